/*
 * Saves a list of workouts, derives the distinct data types from them, and reports WORKOUT so the
 * service can keep them apart from plain records. The workout list follows the base fields in the
 * parcel.
 */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;

import com.vivo.healthservice.kit.bean.data.Workout;

import java.util.List;

/**
 * Saves workout records; the data types are those of the workouts.
 */
public class WorkoutInsert extends BaseOperation {
    private List<Workout> workoutRecords;

    public WorkoutInsert(List<Workout> workoutRecords) {
        // The list is kept by reference, not copied.
        this.workoutRecords = workoutRecords;
        for (Workout workout : workoutRecords) {
            // Deduplicates with DataType.equals, which compares names only: two workouts of the
            // same type add one entry.
            if (!dataTypes.contains(workout.getDataType())) {
                dataTypes.add(workout.getDataType());
            }
        }
    }

    protected WorkoutInsert(Parcel in) {
        super(in);
        // Workout.CREATOR makes the list read back as Workout objects, taken from just after the
        // base fields.
        workoutRecords = in.createTypedArrayList(Workout.CREATOR);
    }

    public List<Workout> getWorkoutRecords() {
        return workoutRecords;
    }

    @Override
    public int getDataRecordType() {
        return WORKOUT;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(workoutRecords);
    }

    public static final Creator<WorkoutInsert> CREATOR = new Creator<WorkoutInsert>() {
        @Override
        public WorkoutInsert createFromParcel(Parcel in) {
            return new WorkoutInsert(in);
        }

        @Override
        public WorkoutInsert[] newArray(int size) {
            return new WorkoutInsert[size];
        }
    };
}
