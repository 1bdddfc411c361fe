/*
 * Exposes workout-record delete, insert and query as typed entry points that pass straight to
 * BaseController. It also overrides the base fingerprint hook so that, after the base work, each
 * workout in an insert batch packs its own fingerprint, and then logs the operation's class.
 */
package com.vivo.healthservice.kit.controller;

import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.data.Workout;
import com.vivo.healthservice.kit.bean.dbOperation.BaseOperation;
import com.vivo.healthservice.kit.bean.dbOperation.WorkoutDelete;
import com.vivo.healthservice.kit.bean.dbOperation.WorkoutInsert;
import com.vivo.healthservice.kit.bean.dbOperation.WorkoutQuery;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;

import java.util.List;

public final class WorkoutRecordController extends BaseController {
    private static final String TAG = "WorkoutRecordController";

    public WorkoutRecordController(HealthKitIPC healthServiceIPC) {
        super(healthServiceIPC);
    }

    public void delete(WorkoutDelete workoutDelete, OnCallback<Void> onCallback) {
        super.delete(workoutDelete, onCallback);
    }

    public void insert(WorkoutInsert workoutInsert, OnCallback<Void> onCallback) {
        super.insert(workoutInsert, onCallback);
    }

    @Override
    public void packingFingerprints(BaseOperation operation) {
        super.packingFingerprints(operation);
        for (Workout workout : ((WorkoutInsert) operation).getWorkoutRecords()) {
            workout.packingFingerprint();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("operation type is ");
        stringBuilder.append(operation.getClass());
        VLog.d("ValueFingerprint", stringBuilder.toString());
    }

    public void query(WorkoutQuery workoutQuery, OnCallback<List<Workout>> onCallback) {
        super.query(workoutQuery, onCallback);
    }
}
