package com.vivo.healthservice.kit.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.data.UserInfo;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;
import com.vivo.healthservice.kit.utils.ParcelableUtil;
import com.vivo.healthservice.kit.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's account and the data permissions this app holds in the health service.
 */
public final class PermissionController extends BaseController {
    private static final String TAG = "PermissionController";
    /**
     * The health service's screen on which the user takes back this app's data permissions.
     */
    public static final String ACTION_REVOKE_AUTH = "com.vivo.healthservice.action.REVOKE_AUTH";

    public PermissionController(HealthKitIPC healthKitIPC) {
        super(healthKitIPC);
    }

    public void getUserInfo(OnCallback<UserInfo> callback) {
        send("getUserInfo", new Bundle(), null, callback, new ResponseReader<UserInfo>() {
            @Override
            public UserInfo read(ResponseData responseData) {
                return ParcelableUtil.getData(responseData, UserInfo.CREATOR);
            }
        });
    }

    public void setUserInfo(UserInfo userInfo, OnCallback<Void> callback) {
        send("setUserInfo", userInfo, null, callback, null);
    }

    /**
     * Has the user log in to the health account.
     */
    public void jumpLoginPage(OnCallback<Void> callback) {
        send("jumpLoginPage", new Bundle(), null, callback, null);
    }

    /**
     * Asks the user for the given permissions; the result holds the permissions granted. An
     * empty list gives -102 at once.
     */
    public void requestDataAuth(List<Permission> permissions, OnCallback<List<Permission>> callback) {
        if (permissions == null || permissions.isEmpty()) {
            callOnUiThread(callback, ResultUtils.buildResult(-102));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("permissions", new ArrayList<>(permissions));
        send("requestDataAuth", bundle, permissions, callback, new ResponseReader<List<Permission>>() {
            @Override
            public List<Permission> read(ResponseData responseData) {
                return ParcelableUtil.getDataList(responseData, Permission.CREATOR);
            }
        });
    }

    /**
     * Opens the health service's screen for taking back this app's permissions; its outcome comes
     * back to the activity's onActivityResult under requestCode.
     */
    public void revokeDataAuth(Activity activity, int requestCode) {
        Intent intent = new Intent(ACTION_REVOKE_AUTH);
        intent.putExtra("health_package_name", activity.getPackageName());
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            VLog.e(TAG, "revokeDataAuth: " + e);
        }
    }
}
