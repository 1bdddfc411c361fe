package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;

/**
 * A workout record: a Record whose type is a workout type, kept apart by the workout calls.
 */
public class Workout extends Record {

    public Workout() {
    }

    public Workout(Parcel in) {
        super(in);
    }

    public static final Creator<Workout> CREATOR = new Creator<Workout>() {
        @Override
        public Workout createFromParcel(Parcel in) {
            return new Workout(in);
        }

        @Override
        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };
}
