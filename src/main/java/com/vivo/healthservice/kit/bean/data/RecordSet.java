/*
 * Groups Records of one data type under a type name and sends them as one Parcelable. Records join
 * one at a time through addRecord, which checks the record's resolved type name first. They can
 * also join through RecordSet.Builder, which accepts any record without checks and hands its own
 * list to the built set. The parcel holds the type name followed by the typed record list, and
 * each record is written and read through Record's own parcel code.
 */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.vivo.healthservice.kit.utils.CheckHelper;
import com.vivo.healthservice.kit.utils.DataTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 代表一组Record，会有相同的dataType和datatype下有相同fieds。
 */
public final class RecordSet implements Parcelable, Comparable<RecordSet> {
    /**
     * compareTo orders sets by this name, and getDataType resolves it through DataTypeUtils on
     * every call.
     */
    private String dataTypeName;

    /**
     * For a set made with the DataType constructor this is null until the first successful
     * addRecord; the Builder path always supplies a list.
     */
    private List<Record> records;

    public RecordSet(DataType dataType) {
        this.dataTypeName = dataType.getName();
    }

    private RecordSet(String dataTypeName, List<Record> records) {
        this.dataTypeName = dataTypeName;
        this.records = records;
    }

    public RecordSet(Parcel in) {
        dataTypeName = in.readString();
        records = in.createTypedArrayList(Record.CREATOR);
    }

    public static final Creator<RecordSet> CREATOR = new Creator<RecordSet>() {
        @Override
        public RecordSet createFromParcel(Parcel in) {
            return new RecordSet(in);
        }

        @Override
        public RecordSet[] newArray(int size) {
            return new RecordSet[size];
        }
    };


    /**
     * Ignores null. It adds a record only when both this set's type name and the record's resolved
     * type name are non-empty; otherwise the record is dropped without error. The list is created
     * on the first add.
     */
    public void addRecord(Record record) {
        if (record == null) {
            return;
        }
        if (!TextUtils.isEmpty(dataTypeName) && !TextUtils.isEmpty(record.getDataType().getName())) {
            CheckHelper.checkArgument(!dataTypeName.equals(record.getDataType().getName()), "The datatype must be the same");
            if (records == null) {
                records = new ArrayList<>();
            }
            records.add(record);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DataType getDataType() {
        return DataTypeUtils.getDatabase().getDataType(dataTypeName);
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public List<Record> getRecords() {
        return records;
    }

    public RecordSet setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
        return this;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return "RecordSet{" + "dataTypeName='" + dataTypeName + '\'' + ", records=" + records + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataTypeName);
        // writeTypedList writes each Record through its writeToParcel, and RecordSet(Parcel) reads
        // them back in the same order through Record.CREATOR.
        dest.writeTypedList(records);
    }

    @Override
    public int compareTo(RecordSet o) {
        if (o == null) {
            return 1;
        }
        if (dataTypeName == null || o.getDataTypeName() == null) {
            return 0;
        } else {
            return getDataTypeName().compareTo(o.getDataTypeName());
        }
    }

    /**
     * 创建RecordSet的builder对象
     */
    public static class Builder {
        private String dataTypeName;
        private List<Record> records;

        public Builder(DataType dataType) {
            this.dataTypeName = dataType.getName();
            this.records = new ArrayList<>();
        }

        public Builder(String dataTypeName) {
            this.dataTypeName = dataTypeName;
            this.records = new ArrayList<>();
        }

        /**
         * 新增record对象
         *
         * @param record
         * @return
         */
        public Builder addRecord(Record record) {
            // Performs no type check, unlike RecordSet.addRecord, so records of any type, or null,
            // are appended.
            records.add(record);
            return this;
        }

        /**
         * 设置record对象列表
         *
         * @param records record对象列表
         * @return
         */
        public Builder addRecords(Iterable<Record> records) {
            for (Record r :
                    records) {
                addRecord(r);
            }
            return this;
        }

        public RecordSet build() {
            // Hands over the builder's own list, not a copy, so records added to this builder
            // afterwards also appear in the built set.
            return new RecordSet(dataTypeName, records);
        }

    }
}
