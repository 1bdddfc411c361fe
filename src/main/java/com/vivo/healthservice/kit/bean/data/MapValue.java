package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;

/**
 * One entry of a map field (format 7): a plain value with its own format.
 */
public class MapValue extends Value {

    public MapValue() {
    }

    protected MapValue(Parcel in) {
        super(in);
    }

    public static final Creator<MapValue> CREATOR = new Creator<MapValue>() {
        @Override
        public MapValue createFromParcel(Parcel in) {
            return new MapValue(in);
        }

        @Override
        public MapValue[] newArray(int size) {
            return new MapValue[size];
        }
    };
}
