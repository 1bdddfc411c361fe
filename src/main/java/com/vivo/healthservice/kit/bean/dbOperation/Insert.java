/*
 * Wraps a list of records to save and derives the operation's data types from them, one entry per
 * distinct type. The record list is written to the parcel after the base fields and read back in
 * the same order.
 */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;

import com.vivo.healthservice.kit.bean.data.Record;

import java.util.List;

/**
 * Saves records; the data types are those of the records.
 */
public class Insert extends BaseOperation {
    private List<Record> records;

    public Insert(List<Record> records) {
        // The list is kept by reference, not copied.
        this.records = records;
        for (Record record : records) {
            // contains uses DataType.equals, so types are deduplicated by name: three records of
            // two types give two entries.
            if (!dataTypes.contains(record.getDataType())) {
                dataTypes.add(record.getDataType());
            }
        }
    }

    protected Insert(Parcel in) {
        super(in);
        // Must follow super(in), because the base fields come first in the parcel.
        records = in.createTypedArrayList(Record.CREATOR);
    }

    public List<Record> getRecords() {
        return records;
    }

    @Override
    public int getDataRecordType() {
        return RECORD;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(records);
    }

    public static final Creator<Insert> CREATOR = new Creator<Insert>() {
        @Override
        public Insert createFromParcel(Parcel in) {
            return new Insert(in);
        }

        @Override
        public Insert[] newArray(int size) {
            return new Insert[size];
        }
    };
}
