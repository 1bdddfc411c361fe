/*
 * A query for the summary of one data type, marked SUMMARY so the service can tell it from record
 * and workout queries. It inherits the sort fields and parcel layout of Query.
 */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;

import com.vivo.healthservice.kit.bean.data.DataType;

/**
 * Like Query, for the summary of the records of one data type in a time range.
 */
public class SummaryQuery extends Query {

    /**
     * Sets the inherited fields directly rather than through Query.Builder, so none of the
     * Builder's checks run here.
     */
    public SummaryQuery(DataType dataType, long startTime, long endTime) {
        dataTypes.add(dataType);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    protected SummaryQuery(Parcel in) {
        super(in);
    }

    @Override
    public int getDataRecordType() {
        return SUMMARY;
    }

    public static final Creator<SummaryQuery> CREATOR = new Creator<SummaryQuery>() {
        @Override
        public SummaryQuery createFromParcel(Parcel in) {
            return new SummaryQuery(in);
        }

        @Override
        public SummaryQuery[] newArray(int size) {
            return new SummaryQuery[size];
        }
    };
}
