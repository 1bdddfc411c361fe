/*
 * Names one field of a data type together with the int value format it holds, and moves both
 * through a parcel as a string followed by an int.
 */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named field of a data type, with the value format it holds (see Value).
 */
public final class Field implements Parcelable {
    /**
     * Format 1 is Value's int slot, so step counts are whole numbers.
     */
    public static final Field STEPS = new Field("steps", 1);

    private final String name;
    private final int format;

    public Field(String name, int format) {
        this.name = name;
        this.format = format;
    }

    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    @Override
    public String toString() {
        return "Field{name='" + name + "', format=" + format + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(format);
    }

    public static final Creator<Field> CREATOR = new Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so the name is read before the format, as written.
            return new Field(in.readString(), in.readInt());
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };
}
