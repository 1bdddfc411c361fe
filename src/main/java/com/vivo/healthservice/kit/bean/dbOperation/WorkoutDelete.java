/*
 * Deletes workout records of one data type over a time range. It differs from Delete only in
 * reporting WORKOUT as its record type, which BaseController copies into the request's parameter
 * type.
 */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;

import com.vivo.healthservice.kit.bean.data.DataType;

/**
 * Deletes this app's workout records of one data type within [startTime, endTime].
 */
public class WorkoutDelete extends BaseOperation {

    public WorkoutDelete(DataType dataType, long startTime, long endTime) {
        // The base list starts empty, so this type becomes the only entry in dataTypes.
        dataTypes.add(dataType);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    protected WorkoutDelete(Parcel in) {
        super(in);
    }

    @Override
    public int getDataRecordType() {
        return WORKOUT;
    }

    public static final Creator<WorkoutDelete> CREATOR = new Creator<WorkoutDelete>() {
        @Override
        public WorkoutDelete createFromParcel(Parcel in) {
            return new WorkoutDelete(in);
        }

        @Override
        public WorkoutDelete[] newArray(int size) {
            return new WorkoutDelete[size];
        }
    };
}
