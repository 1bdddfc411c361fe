/*
 * A query for workout records of one data type, marked WORKOUT so BaseController.query reads the
 * answer with Workout.CREATOR instead of Record.CREATOR.
 */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;

import com.vivo.healthservice.kit.bean.data.DataType;

/**
 * Like Query, for the workout records of one data type in a time range.
 */
public class WorkoutQuery extends Query {

    /**
     * Fills the inherited fields directly, so Query.Builder's checks are not applied; start and
     * end are kept as given.
     */
    public WorkoutQuery(DataType dataType, long startTime, long endTime) {
        dataTypes.add(dataType);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    protected WorkoutQuery(Parcel in) {
        super(in);
    }

    @Override
    public int getDataRecordType() {
        return WORKOUT;
    }

    public static final Creator<WorkoutQuery> CREATOR = new Creator<WorkoutQuery>() {
        @Override
        public WorkoutQuery createFromParcel(Parcel in) {
            return new WorkoutQuery(in);
        }

        @Override
        public WorkoutQuery[] newArray(int size) {
            return new WorkoutQuery[size];
        }
    };
}
