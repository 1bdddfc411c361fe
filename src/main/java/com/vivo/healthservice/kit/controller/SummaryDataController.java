/*
 * Fetches summary data for a SummaryQuery from the health service. On a background thread the
 * manager and query are checked, and a RequestData is built with the query as memory data. It is
 * rejected if its packed length is too large; otherwise it is sent as a "query" action with read
 * permissions. The callback unpacks a SummaryDataInfo and posts the CallResult to the UI thread.
 * The RequestData is closed when the service answers or the call throws.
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
import com.vivo.healthservice.kit.bean.data.SummaryDataInfo;
import com.vivo.healthservice.kit.bean.dbOperation.RequestData;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.bean.dbOperation.SummaryQuery;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;
import com.vivo.healthservice.kit.utils.ParcelableUtil;
import com.vivo.healthservice.kit.utils.PermissionUtils;
import com.vivo.healthservice.kit.utils.ResultUtils;

import java.util.ArrayList;

/**
 * @Description 处理SummaryData相关数据库业务
 */
public final class SummaryDataController extends BaseController {
    private static final String TAG = "SummaryDataController";

    public SummaryDataController(HealthKitIPC healthKitIPC) {
        super(healthKitIPC);
    }

    /**
     * 数据查询
     *
     * @param query           query对象，描述查询哪些数据
     * @param completeResult 回调结果
     */
    public final void get(final SummaryQuery query,
                          final OnCallback<SummaryDataInfo> completeResult) {
        // When checkInit returns false nothing is scheduled.
        if (!checkInit(completeResult)) {
            return;
        }
        callOnBackThread(() -> {
            IDataManager dataManager = mHealthKitIPC.getDataManager();
            // A missing data manager is reported as -121 before the query is looked at.
            if (dataManager == null) {
                callOnUiThread(completeResult, ResultUtils.buildResult(-121));
                return;
            }
            // A null query is reported as -142.
            if (null == query) {
                callOnUiThread(completeResult, ResultUtils.buildResult(-142));
                return;
            }
            Bundle bundle = new Bundle();
            // The bundle uses the class loader of the kit's SummaryQuery class.
            bundle.setClassLoader(SummaryQuery.class.getClassLoader());
            RequestData requestData = ResultUtils.getRequestData();
            // The params type comes from the query's record type.
            requestData.setParamsType(query.getDataRecordType());
            // Memory data must be set before the size check because getDataLength measures the
            // packed query; for example, 10485761 bytes gives -140 and nothing is sent.
            requestData.setMemoryData(query);
            // Requests larger than 10 MB are rejected
            if (requestData.getDataLength() > 10485760) {
                callOnUiThread(completeResult, ResultUtils.buildResult(-140));
                return;
            }
            requestData.setPkgName(mContext.getPackageName());
            // Permissions are built from the whole query, not from a single type name.
            requestData.setPermissions((ArrayList) PermissionUtils.buildReadPermissions(query));
            requestData.setAction("query");
            bundle.putParcelable("healthRequest", requestData);
            try {
                dataManager.dataOperation("query", bundle, new RemoteCallback.Stub() {
                    @Override
                    public void onComplete(Bundle bundle) throws RemoteException {
                        // The request is closed as soon as the service answers, before the
                        // response is examined and even when the bundle is null.
                        if (null != requestData) {
                            requestData.close();
                        }
                        if (bundle != null) {
                            bundle.setClassLoader(Permission.class.getClassLoader());
                            // The response class loader is set first so ResponseData can be
                            // resolved.
                            ResponseData reponseData = bundle.getParcelable("healthResponse");
                            SummaryDataInfo summaryDataInfo = ParcelableUtil.getData(reponseData, SummaryDataInfo.CREATOR);
                            // The SummaryDataInfo payload is paired with the response code.
                            final CallResult callResult = ResultUtils.buildResult(reponseData.getCode(), summaryDataInfo);
                            callOnUiThread(() -> {
                                if (completeResult != null) {
                                    completeResult.onCallResult(callResult);
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                // Any exception, not only RemoteException, lands here; the request is closed and
                // the caller gets -122.
                VLog.e(TAG, "query error e: " + e);
                requestData.close();
                callOnUiThread(completeResult, ResultUtils.buildResult(-122));
            }
        });
    }

}
