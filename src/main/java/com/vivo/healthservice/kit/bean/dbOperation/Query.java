/*
 * Describes a read of one data type over a time range, with an optional sort order. It is also the
 * base for the workout and summary queries, which set the same fields through their own
 * constructors. The sort fields follow the base fields in the parcel.
 */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;

import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.utils.CheckHelper;

/**
 * Asks for the records of one data type whose time range lies within [startTime, endTime].
 */
public class Query extends BaseOperation {
    /**
     * 0 until setSortOrder is called; sorting by start time is orderType 1.
     */
    private int orderType;
    /**
     * Results are ascending when no sort order is given.
     */
    private boolean ascending = true;

    protected Query() {
    }

    protected Query(Parcel in) {
        super(in);
        orderType = in.readInt();
        // Any non-zero int reads as true, matching the 1 or 0 written in writeToParcel.
        ascending = in.readInt() != 0;
    }

    public void setSortOrder(QuerySortOrder sortOrder) {
        // A null order keeps the current values.
        if (sortOrder != null) {
            this.orderType = sortOrder.orderType;
            this.ascending = sortOrder.ascending;
        }
    }

    public int getOrderType() {
        return orderType;
    }

    public boolean isAscending() {
        return ascending;
    }

    @Override
    public int getDataRecordType() {
        return RECORD;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(orderType);
        dest.writeInt(ascending ? 1 : 0);
    }

    public static final Creator<Query> CREATOR = new Creator<Query>() {
        @Override
        public Query createFromParcel(Parcel in) {
            return new Query(in);
        }

        @Override
        public Query[] newArray(int size) {
            return new Query[size];
        }
    };

    public static class Builder {
        private final DataType dataType;
        private long startTime;
        private long endTime;

        public Builder(DataType dataType) {
            this.dataType = dataType;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * The data type must be set and the range must not end before it starts.
         */
        public Query build() {
            CheckHelper.checkNotNull(dataType, "the dataType is null");
            CheckHelper.checkArgument(endTime < startTime, "endTime is before startTime");
            Query query = new Query();
            // Start and end stay 0 when their setters are not called.
            query.dataTypes.add(dataType);
            query.startTime = startTime;
            query.endTime = endTime;
            return query;
        }
    }
}
