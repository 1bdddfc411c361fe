/*
 * Describes a delete of records of one data type over a time range, reports itself as a plain
 * RECORD operation, and is parcelled by the base class alone.
 */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;

import com.vivo.healthservice.kit.bean.data.DataType;

/**
 * Deletes this app's records of one data type within [startTime, endTime].
 */
public class Delete extends BaseOperation {

    public Delete(DataType dataType, long startTime, long endTime) {
        // The base list starts empty, so after this it holds only this one type; a null dataType
        // is stored as given.
        dataTypes.add(dataType);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    protected Delete(Parcel in) {
        super(in);
    }

    @Override
    public int getDataRecordType() {
        return RECORD;
    }

    public static final Creator<Delete> CREATOR = new Creator<Delete>() {
        @Override
        public Delete createFromParcel(Parcel in) {
            return new Delete(in);
        }

        @Override
        public Delete[] newArray(int size) {
            return new Delete[size];
        }
    };
}
