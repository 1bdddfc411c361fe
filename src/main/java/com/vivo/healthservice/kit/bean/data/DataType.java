/*
 * Describes one kind of health data by its name and its list of fields, and carries both across
 * processes as a Parcelable. Two types count as equal when their names match, whatever their
 * fields are.
 */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A kind of health data, named like "com.vivo.steps.delta", with the fields its records hold.
 */
public final class DataType implements Parcelable {
    /**
     * Built-in steps type with the single STEPS field.
     */
    public static final DataType STEPS_DELTA = new DataType("com.vivo.steps.delta", Field.STEPS);

    private final String name;
    private final List<Field> fields;

    public DataType(String name, Field... fields) {
        this.name = name;
        // Copies the varargs into a new ArrayList, so later writes to the caller's array do not
        // reach this type; passing no fields gives an empty list.
        this.fields = new ArrayList<>(Arrays.asList(fields));
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses the name alone, so a type rebuilt from a parcel matches STEPS_DELTA; a
        // type with a null name equals no type.
        return o instanceof DataType && name != null && name.equals(((DataType) o).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        return "DataType{name='" + name + "', fields=" + fields + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name first, then fields, the order createFromParcel reads them back in.
        dest.writeString(name);
        dest.writeTypedList(fields);
    }

    public static final Creator<DataType> CREATOR = new Creator<DataType>() {
        @Override
        public DataType createFromParcel(Parcel in) {
            String name = in.readString();
            List<Field> fields = in.createTypedArrayList(Field.CREATOR);
            return new DataType(name, fields.toArray(new Field[0]));
        }

        @Override
        public DataType[] newArray(int size) {
            return new DataType[size];
        }
    };
}
