/*
 * Shared base for the kit's controllers. Each call first checks the connection through
 * HealthKitIPC, then moves to one shared background thread, where it wraps the operation in a
 * RequestData inside a Bundle and hands it to the remote data manager. The service answers through
 * a RemoteCallback, and the response code, message and any data read from the reply go back to the
 * caller's OnCallback on the main thread. query, insert and delete differ only in the action name,
 * the permissions they ask for and how the reply data is read.
 */
package com.vivo.healthservice.kit.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.IDataManager;
import com.vivo.healthservice.ipc.RemoteCallback;
import com.vivo.healthservice.kit.CallResult;
import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.data.Record;
import com.vivo.healthservice.kit.bean.data.Workout;
import com.vivo.healthservice.kit.bean.dbOperation.BaseOperation;
import com.vivo.healthservice.kit.bean.dbOperation.RequestData;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;
import com.vivo.healthservice.kit.utils.ParcelableUtil;
import com.vivo.healthservice.kit.utils.PermissionUtils;
import com.vivo.healthservice.kit.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What every controller shares: the IPC, work on a background thread, results on the UI thread,
 * and the query, insert and delete calls that send a BaseOperation to the data manager.
 */
public abstract class BaseController {
    private static final String TAG = "BaseController";
    /**
     * One thread shared by all controllers, so requests are handed to the service one after
     * another, in the order they were submitted.
     */
    private static final ExecutorService BACK_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread posts
     * them.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    protected final HealthKitIPC mHealthKitIPC;
    protected final Context mContext;

    /**
     * Reads the data of a successful response.
     */
    protected interface ResponseReader<DATA> {
        DATA read(ResponseData responseData);
    }

    public BaseController(HealthKitIPC healthKitIPC) {
        this.mHealthKitIPC = healthKitIPC;
        this.mContext = healthKitIPC.getContext();
    }

    /**
     * Connects to the health service if needed; when that fails the callback gets -147 and false
     * is returned.
     */
    protected boolean checkInit(OnCallback callback) {
        // Runs on the caller's thread on every request, before any background work is queued.
        if (mHealthKitIPC.init()) {
            return true;
        }
        callOnUiThread(callback, ResultUtils.buildResult(-147));
        return false;
    }

    protected void callOnBackThread(Runnable runnable) {
        BACK_EXECUTOR.execute(runnable);
    }

    protected void callOnUiThread(Runnable runnable) {
        UI_HANDLER.post(runnable);
    }

    protected void callOnUiThread(final OnCallback callback, final CallResult callResult) {
        // A null callback means the caller does not want the result, so nothing is posted.
        if (callback == null) {
            return;
        }
        callOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onCallResult(callResult);
            }
        });
    }

    /**
     * Packs what an operation needs before it is sent; the record controllers add the records'
     * fingerprints.
     */
    public void packingFingerprints(BaseOperation baseOperation) {
        // The base version only logs the operation's class name.
        VLog.d("ValueFingerprint", "packing " + baseOperation.getClass().getSimpleName());
    }

    protected <DATA> void query(final BaseOperation query, final OnCallback<List<DATA>> callback) {
        send("query", query, PermissionUtils.buildReadPermissions(query), callback, new ResponseReader<List<DATA>>() {
            @Override
            @SuppressWarnings("unchecked")
            public List<DATA> read(ResponseData responseData) {
                // The record type picks the creator: WORKOUT operations read Workout objects, and
                // every other type reads plain Records.
                Parcelable.Creator creator = query.getDataRecordType() == BaseOperation.WORKOUT ? Workout.CREATOR : Record.CREATOR;
                List<DATA> list = ParcelableUtil.getDataList(responseData, creator);
                // The cast to Record holds for both creators because Workout extends Record; each
                // fingerprint is unpacked before the list reaches the caller.
                for (Object item : list) {
                    ((Record) item).unpackingFingerprint();
                }
                return list;
            }
        });
    }

    protected void insert(BaseOperation insert, OnCallback<Void> callback) {
        if (insert != null) {
            // Fingerprints are added before send, so they go into the marshalled payload; a null
            // insert skips this, and send then reports -142 once the connection check passes.
            packingFingerprints(insert);
        }
        send("insert", insert, PermissionUtils.buildWritePermissions(insert), callback, null);
    }

    protected void delete(BaseOperation delete, OnCallback<Void> callback) {
        // Deletes, like inserts, pass no reader, so the callback gets the code and message with
        // null data.
        send("delete", delete, PermissionUtils.buildWritePermissions(delete), callback, null);
    }

    /**
     * Sends one action with its payload to the data manager on the background thread. The
     * callback gets -121 without a data manager, -142 without a payload, -122 when the call
     * fails, else the service's code with the data the reader takes from the response.
     */
    protected <DATA> void send(final String action, final Parcelable payload, final List<Permission> permissions,
                               final OnCallback<DATA> callback, final ResponseReader<DATA> reader) {
        // A failed connection has already been reported as -147 here, and nothing is queued.
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                // The data manager is fetched again on the background thread, so a connection lost
                // after checkInit gives -121.
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }
                if (payload == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }
                Bundle bundle = new Bundle();
                // The bundle uses the class loader of the kit's own classes for the RequestData it
                // carries.
                bundle.setClassLoader(BaseOperation.class.getClassLoader());
                // The RequestData comes from ResultUtils; this method sets only the fields below.
                final RequestData requestData = ResultUtils.getRequestData();
                if (payload instanceof BaseOperation) {
                    // Only operations carry a record type; other payloads leave paramsType as
                    // ResultUtils returned it.
                    requestData.setParamsType(((BaseOperation) payload).getDataRecordType());
                }
                requestData.setPkgName(mContext.getPackageName());
                if (permissions != null) {
                    // Copied into a new ArrayList, the type RequestData stores.
                    requestData.setPermissions(new ArrayList<>(permissions));
                }
                requestData.setAction(action);
                // The payload is marshalled last, after the header fields are set.
                requestData.setMemoryData(payload);
                bundle.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation(action, bundle, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle result) throws RemoteException {
                            // The payload bytes are released as soon as any answer arrives, before
                            // the result is inspected.
                            requestData.close();
                            if (result == null) {
                                // A null result ends the call without notifying the callback.
                                return;
                            }
                            result.setClassLoader(Permission.class.getClassLoader());
                            ResponseData responseData = result.getParcelable("healthResponse");
                            // Data is read only on code 100 and only when a reader is given: a
                            // query answered with 100 gets its record list, while any other code
                            // gives null data with the service's code and message.
                            DATA data = reader != null && responseData.getCode() == 100 ? reader.read(responseData) : null;
                            callOnUiThread(callback, ResultUtils.buildResult(responseData.getCode(), responseData.getMsg(), data));
                        }
                    });
                } catch (Exception e) {
                    // Any exception from the remote call, RemoteException included, is logged, the
                    // payload is released, and the caller gets -122.
                    VLog.e(TAG, action + " error e: " + e);
                    requestData.close();
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }
}
