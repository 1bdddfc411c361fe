/*
 * Serves as the single entry point of the kit: one lazily created instance owns a HealthKitIPC
 * object and hands it to every controller, so the permission, record, workout, health record,
 * cloud auth, real-time device, summary and event controllers all share it. Callers get the
 * instance with getInstance, then use the controllers through their getters or call the few direct
 * methods. Those methods either delegate to the permission controller or query the health manager
 * through the IPC object. isScenesDataAvailable calls HealthKitIPC.init before each query and goes
 * on only when init returns true, and listeners passed to addConnectListener go to the same IPC
 * object.
 */
package com.vivo.healthservice.kit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.IHealthManager;
import com.vivo.healthservice.kit.bean.data.UserInfo;
import com.vivo.healthservice.kit.cloud.CloudAuthProxy;
import com.vivo.healthservice.kit.cloud.ICloudAuth;
import com.vivo.healthservice.kit.controller.CloudAuthController;
import com.vivo.healthservice.kit.controller.EventController;
import com.vivo.healthservice.kit.controller.HealthRecordController;
import com.vivo.healthservice.kit.controller.PermissionController;
import com.vivo.healthservice.kit.controller.RealTimeDeviceController;
import com.vivo.healthservice.kit.controller.RecordController;
import com.vivo.healthservice.kit.controller.SummaryDataController;
import com.vivo.healthservice.kit.controller.WorkoutRecordController;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;

public final class HealthKitManager {
    private static final String TAG = "HealthKitManager";
    /**
     * volatile, so a thread that reads a non-null value in the unlocked check of getInstance sees
     * a fully constructed manager.
     */
    private static volatile HealthKitManager instance;
    private Context mContext;
    private EventController mEventController;
    private HealthKitIPC mHealthKitIPC;
    private HealthRecordController mHealthRecordController;
    private ICloudAuth mCloudAuthorizer;
    private PermissionController mPermissionController;
    private RealTimeDeviceController mRealTimeDeviceController;
    private RecordController mRecordController;
    private SummaryDataController mSummaryDataController;
    private WorkoutRecordController mWorkoutRecordController;

    /**
     * Double-checked locking: only the first caller builds the instance, from its application
     * context, so the argument of every later call is ignored; a null context on that first call
     * throws NullPointerException.
     */
    public static final HealthKitManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HealthKitManager.class) {
                if (instance == null) {
                    instance = new HealthKitManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private HealthKitManager(Context context) {
        this.mContext = context;
        // The IPC object is created first because every controller below takes it in its
        // constructor.
        this.mHealthKitIPC = new HealthKitIPC(this.mContext);
        this.mPermissionController = new PermissionController(this.mHealthKitIPC);
        this.mRecordController = new RecordController(this.mHealthKitIPC);
        this.mWorkoutRecordController = new WorkoutRecordController(this.mHealthKitIPC);
        this.mHealthRecordController = new HealthRecordController(this.mHealthKitIPC);
        this.mCloudAuthorizer = new CloudAuthProxy(this.mContext.getApplicationContext(), new CloudAuthController(this.mHealthKitIPC));
        this.mRealTimeDeviceController = new RealTimeDeviceController(this.mHealthKitIPC);
        this.mSummaryDataController = new SummaryDataController(this.mHealthKitIPC);
        this.mEventController = new EventController(this.mHealthKitIPC);
    }

    public final boolean isSupportHealthKit() {
        // True only when the package com.vivo.healthservice is signed with the same certificate as
        // the android platform package; if either package is missing, checkSignatures returns a
        // non-match code and this yields false.
        boolean support = this.mContext.getPackageManager().checkSignatures("com.vivo.healthservice", "android") == PackageManager.SIGNATURE_MATCH;
        return support;
    }

    /**
     * Returns 1 or 0 from the remote answer, -122 when the remote call throws RemoteException, and
     * -147 when HealthKitIPC.init returns false, so callers must tell the negative codes apart
     * from a plain false.
     */
    public final int isScenesDataAvailable() {
        if (this.mHealthKitIPC.init()) {
            IHealthManager healthManager = this.mHealthKitIPC.getHealthManager();
            try {
                return healthManager.isScenesDataAvailable() ? 1 : 0;
            } catch (RemoteException localRemoteException) {
                VLog.e(TAG, "getStepDataAvailable: " + localRemoteException);
                return -122;
            }
        }
        return -147;
    }

    public final void getUserInfo(OnCallback<UserInfo> callback) {
        this.mPermissionController.getUserInfo(callback);
    }

    public final void setUserInfo(UserInfo userInfo, OnCallback<Void> callback) {
        this.mPermissionController.setUserInfo(userInfo, callback);
    }

    public final void addConnectListener(IConnectListener listener) {
        this.mHealthKitIPC.addListener(listener);
    }

    public final PermissionController getPermissionController() {
        return this.mPermissionController;
    }

    public final RecordController getRecordController() {
        return this.mRecordController;
    }

    public final WorkoutRecordController getWorkoutRecordController() {
        return this.mWorkoutRecordController;
    }

    public final HealthRecordController getHealthRecordController() {
        return this.mHealthRecordController;
    }

    public final ICloudAuth getAuthorizer() {
        return this.mCloudAuthorizer;
    }

    public final RealTimeDeviceController getRealTimeDeviceController() {
        return this.mRealTimeDeviceController;
    }

    public final SummaryDataController getSummaryDataController() {
        return this.mSummaryDataController;
    }

    public final EventController getEventController() {
        return this.mEventController;
    }
}
