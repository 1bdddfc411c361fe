package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.vivo.healthservice.kit.bean.data.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * A data operation sent to the health service: the data types it touches and a time range.
 * getDataRecordType says which records it carries or asks for: RECORD, WORKOUT or SUMMARY.
 */
public abstract class BaseOperation implements Parcelable {
    public static final int RECORD = 1;
    public static final int WORKOUT = 2;
    public static final int SUMMARY = 3;

    protected List<DataType> dataTypes = new ArrayList<>();
    protected long startTime;
    protected long endTime;

    protected BaseOperation() {
    }

    protected BaseOperation(Parcel in) {
        dataTypes = in.createTypedArrayList(DataType.CREATOR);
        startTime = in.readLong();
        endTime = in.readLong();
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public abstract int getDataRecordType();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(dataTypes);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }
}
