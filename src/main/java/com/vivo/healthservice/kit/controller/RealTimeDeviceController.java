/*
 * Client-side entry points for the health service's real-time features: registering and
 * unregistering for real-time or statistic data of a type, publishing and unpublishing a device,
 * sending real-time records, and querying devices by data type. Each public method checks
 * initialisation on the caller's thread and then moves to a background task. That task fetches the
 * IDataManager, validates its argument, packs a RequestData under "healthRequest" and calls
 * dataOperation with an action name. The service answers through a RemoteCallback whose onComplete
 * reads "healthResponse", builds a CallResult and posts it to the UI thread.
 */
package com.vivo.healthservice.kit.controller;

import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.IDataManager;
import com.vivo.healthservice.ipc.RemoteCallback;
import com.vivo.healthservice.kit.CallResult;
import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.bean.data.RealTimeDevice;
import com.vivo.healthservice.kit.bean.data.Record;
import com.vivo.healthservice.kit.bean.dbOperation.RequestData;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.bean.dbOperation.WorkoutInsert;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;
import com.vivo.healthservice.kit.utils.ParcelableUtil;
import com.vivo.healthservice.kit.utils.PermissionUtils;
import com.vivo.healthservice.kit.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 处理实时数据设备相关业务
 */
public final class RealTimeDeviceController extends BaseController {
    /**
     * Log tag for the RemoteException handlers below.
     */
    private static final String TAG = "RealTimeDeviceController";

    /**
     * Hands the IPC holder to BaseController; every method here reads the data manager through
     * mHealthKitIPC at call time.
     */
    public RealTimeDeviceController(HealthKitIPC healthKitIPC) {
        super(healthKitIPC);
    }

    /**
     * 开始注册设备实时数据
     *
     * @param realTimeDevice 实时设备
     * @param callback       回调参数
     */
    public final void registerRealTimeData(final RealTimeDevice realTimeDevice, final OnCallback<Record> callback) {
        // When checkInit returns false the method returns at once and nothing is scheduled; all
        // later checks run on the background thread, so even a null device is reported
        // asynchronously.
        if (!checkInit(callback)) {
            return;
        }
        // The IPC work runs off the caller's thread; results reach the callback only through
        // callOnUiThread, never directly from this task.
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                // The data manager is looked up again on each call; if it is null the caller gets
                // -121 and no request is built.
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }
                // This check follows the manager check, so with both the manager and the device
                // missing the caller sees -121, not -142.
                if (null == realTimeDevice) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }
                Bundle bundle = new Bundle();
                // The request bundle holds kit classes, so it is given the kit's class loader,
                // which is what Bundle uses when its parcelables are read back.
                bundle.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(mContext.getPackageName());
                // Registration attaches a read permission built from the device's data type name;
                // the returned list is cast to ArrayList to fit setPermissions.
                requestData.setPermissions((ArrayList) PermissionUtils.buildReadPermission(realTimeDevice.getDataTypeName()));
                // The action set here and the one passed to dataOperation below are the same
                // string; every method in this class keeps the two in step.
                requestData.setAction("registerRealTimeData");
                requestData.setMemoryData(realTimeDevice);
                bundle.putParcelable("healthRequest", requestData);
                try {
                    // The service replies through this stub; onComplete may run on a binder thread
                    // rather than the UI thread, which is why the result is posted with
                    // callOnUiThread.
                    dataManager.dataOperation("registerRealTimeData", bundle, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            // When the service replies with a null bundle nothing is posted, so
                            // the caller receives no result for that request.
                            if (bundle != null) {
                                // The class loader must be set before getParcelable so
                                // ResponseData and the classes inside it can be resolved.
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                // The Record payload is unpacked with Record.CREATOR and delivered
                                // together with the response code.
                                Record record = ParcelableUtil.getData(responseData, Record.CREATOR);
                                final CallResult callResult = ResultUtils.buildResult(responseData.getCode(), record);
                                callOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null callback is accepted; the result is then simply
                                        // dropped. The same holds in every method of this class.
                                        if (callback != null) {
                                            callback.onCallResult(callResult);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } catch (RemoteException e) {
                    // Only a RemoteException from dataOperation is caught here; it is logged and
                    // reported to the caller as -122.
                    VLog.e(TAG, "registerRealTimeData: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 关闭注册设备实时数据
     *
     * @param realTimeDevice 实时设备
     * @param callback       回调
     */
    public final void unregisterRealTimeData(final RealTimeDevice realTimeDevice, final OnCallback<Void> callback) {
        // Mirrors registerRealTimeData, but the callback is typed Void, so only a code comes back.
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }
                // Same order of checks as registration: a missing manager (-121) wins over a null
                // device (-142).
                if (null == realTimeDevice) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                // Unlike registration, no permissions are attached to the unregister request.
                requestData.setPkgName(mContext.getPackageName());
                requestData.setAction("unregisterRealTimeData");
                // The device object itself is sent as memory data, as in registration.
                requestData.setMemoryData(realTimeDevice);
                bundle.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation("unregisterRealTimeData", bundle, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                // Only the response code is forwarded; any payload in the response
                                // is not read.
                                final CallResult callResult = ResultUtils.buildResult(responseData.getCode());
                                callOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onCallResult(callResult);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } catch (RemoteException e) {
                    // Failure of the remote call is reported as -122, the same code the register
                    // path uses.
                    VLog.e(TAG, "unregisterRealTimeData: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 开始注册统计数据
     *
     * @param dataType 数据类型
     * @param callback 回调参数
     */
    public final void registerStatisticData(final DataType dataType, final OnCallback<Record> callback) {
        // Registers for statistic data of a whole data type rather than a specific device, and
        // yields a Record like registerRealTimeData.
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }
                // A null data type is reported as -142, after the manager check.
                if (null == dataType) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(mContext.getPackageName());
                // The read permission is derived from the data type's name.
                requestData.setPermissions((ArrayList) PermissionUtils.buildReadPermission(dataType.getName()));
                requestData.setAction("registerStatisticData");
                // The request reuses RealTimeDevice as its carrier: a device built with only the
                // data type name set, so the service receives the type in the same form as a
                // device.
                RealTimeDevice realTimeDevice = new RealTimeDevice.Builder()
                        .setDataTypeName(dataType.getName())
                        .build();
                requestData.setMemoryData(realTimeDevice);
                bundle.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation("registerStatisticData", bundle, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                // The reply is unpacked exactly as in registerRealTimeData: a
                                // Record via Record.CREATOR plus the response code.
                                Record record = ParcelableUtil.getData(responseData, Record.CREATOR);
                                final CallResult callResult = ResultUtils.buildResult(responseData.getCode(), record);
                                callOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onCallResult(callResult);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } catch (RemoteException e) {
                    // Logged with this method's name so failures can be told apart from the
                    // real-time variant.
                    VLog.e(TAG, "registerStatisticData: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 关闭注册统计数据
     *
     * @param dataType 数据类型
     * @param callback 回调
     */
    public final void unregisterStatisticData(final DataType dataType, final OnCallback<Void> callback) {
        // Undoes registerStatisticData and returns only a code.
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }
                if (null == dataType) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(mContext.getPackageName());
                // No permissions are attached, matching unregisterRealTimeData.
                requestData.setAction("unregisterStatisticData");
                // The carrier device is built the same way as in registerStatisticData, with only
                // the data type name.
                RealTimeDevice realTimeDevice = new RealTimeDevice.Builder()
                        .setDataTypeName(dataType.getName())
                        .build();
                requestData.setMemoryData(realTimeDevice);
                bundle.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation("unregisterStatisticData", bundle, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                // Only the response code is passed on.
                                final CallResult callResult = ResultUtils.buildResult(responseData.getCode());
                                callOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onCallResult(callResult);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } catch (RemoteException e) {
                    VLog.e(TAG, "unregisterStatisticData: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }


    /**
     * 发布实时设备
     *
     * @param realTimeDevice 实时设备
     * @param callback       回调参数
     */
    public final void publishRealTimeDevice(final RealTimeDevice realTimeDevice, final OnCallback<Void> callback) {
        // Publishes a device from this app; the callback receives only a code.
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }
                // A null device is reported as -142 once the manager is known to be present.
                if (null == realTimeDevice) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(mContext.getPackageName());
                // The caller's own device object is stamped with this app's package name before
                // sending, so the change remains visible on the object that was passed in.
                realTimeDevice.setPkgName(mContext.getPackageName());
                // No permissions are attached to publish requests.
                requestData.setAction("publishRealTimeDevice");
                requestData.setMemoryData(realTimeDevice);
                bundle.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation("publishRealTimeDevice", bundle, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                // Only the response code is forwarded.
                                final CallResult callResult = ResultUtils.buildResult(responseData.getCode());
                                callOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onCallResult(callResult);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } catch (RemoteException e) {
                    VLog.e(TAG, "publishRealTimeDevice: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 发送实时数据
     *
     * @param record 发布数据
     * @param callback 发布回调
     */
    public final void sendRealTimeData(final Record record, final OnCallback<Void> callback) {
        // Sends one real-time record to the service; the callback receives only a code.
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }
                // A null record is reported as -142.
                if (null == record) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(mContext.getPackageName());
                // The permission attached is a read permission for the record's data type name,
                // built the same way as for registration.
                requestData.setPermissions((ArrayList) PermissionUtils.buildReadPermission(record.getDataTypeName()));
                requestData.setAction("sendRealTimeData");
                // The record itself is the memory data, not a device.
                requestData.setMemoryData(record);
                bundle.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation("sendRealTimeData", bundle, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                // Only the response code is forwarded.
                                final CallResult callResult = ResultUtils.buildResult(responseData.getCode());
                                callOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onCallResult(callResult);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } catch (RemoteException e) {
                    VLog.e(TAG, "sendRealTimeData: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 取消发布实时设备
     *
     * @param realTimeDevice 实时设备
     * @param callback       回调
     */
    public final void unPublishRealTimeDevice(final RealTimeDevice realTimeDevice, final OnCallback<Void> callback) {
        // Reverses publishRealTimeDevice and returns only a code.
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }
                if (null == realTimeDevice) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(mContext.getPackageName());
                // The device is stamped with this app's package name exactly as in
                // publishRealTimeDevice, again changing the caller's object.
                realTimeDevice.setPkgName(mContext.getPackageName());
                requestData.setAction("unPublishRealTimeDevice");
                requestData.setMemoryData(realTimeDevice);
                bundle.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation("unPublishRealTimeDevice", bundle, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                // Only the response code is forwarded.
                                final CallResult callResult = ResultUtils.buildResult(responseData.getCode());
                                callOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onCallResult(callResult);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } catch (RemoteException e) {
                    VLog.e(TAG, "unPublishRealTimeDevice: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }

    /**
     * 查询实时设备
     *
     * @param dataType 数据类型
     * @param callback 回调
     */
    public final void queryRealTimeDevices(final DataType dataType, final OnCallback<List<RealTimeDevice>> callback) {
        // Queries the devices available for a data type; the callback receives a list of
        // RealTimeDevice.
        if (!checkInit(callback)) {
            return;
        }
        callOnBackThread(new Runnable() {
            @Override
            public void run() {
                IDataManager dataManager = mHealthKitIPC.getDataManager();
                if (dataManager == null) {
                    callOnUiThread(callback, ResultUtils.buildResult(-121));
                    return;
                }
                if (null == dataType) {
                    callOnUiThread(callback, ResultUtils.buildResult(-142));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.setClassLoader(WorkoutInsert.class.getClassLoader());
                RequestData requestData = ResultUtils.getRequestData();
                requestData.setPkgName(mContext.getPackageName());
                // A read permission for the data type's name is attached.
                requestData.setPermissions((ArrayList) PermissionUtils.buildReadPermission(dataType.getName()));
                requestData.setAction("queryRealTimeDevices");
                // The DataType itself is the memory data here, not a RealTimeDevice wrapper as in
                // the statistic methods.
                requestData.setMemoryData(dataType);
                bundle.putParcelable("healthRequest", requestData);
                try {
                    dataManager.dataOperation("queryRealTimeDevices", bundle, new RemoteCallback.Stub() {
                        @Override
                        public void onComplete(Bundle bundle) throws RemoteException {
                            if (bundle != null) {
                                bundle.setClassLoader(Permission.class.getClassLoader());
                                ResponseData responseData = bundle.getParcelable("healthResponse");
                                // Devices are read as a list with RealTimeDevice.CREATOR into a
                                // raw ArrayList.
                                ArrayList realTimeDeviceArrayList = ParcelableUtil.getDataList(responseData, RealTimeDevice.CREATOR);
                                // This is the only method in the class that also forwards the
                                // response message alongside the code and payload.
                                final CallResult callResult = ResultUtils.buildResult(responseData.getCode(), responseData.getMsg(), realTimeDeviceArrayList);
                                callOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onCallResult(callResult);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } catch (RemoteException e) {
                    // A failed remote call is logged and reported as -122.
                    VLog.e(TAG, "queryRealTimeDevices: " + e);
                    callOnUiThread(callback, ResultUtils.buildResult(-122));
                }
            }
        });
    }
}
