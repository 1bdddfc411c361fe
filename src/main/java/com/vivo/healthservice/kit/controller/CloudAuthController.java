package com.vivo.healthservice.kit.controller;

import android.os.Bundle;

import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;
import com.vivo.healthservice.kit.utils.ParcelableUtil;

/**
 * Asks the health service for the token that lets the app's server read the user's health data
 * from the cloud.
 */
public final class CloudAuthController extends BaseController {

    public CloudAuthController(HealthKitIPC healthKitIPC) {
        super(healthKitIPC);
    }

    public void getAuthCode(OnCallback<String> callback) {
        send("getAuthCode", new Bundle(), null, callback, new ResponseReader<String>() {
            @Override
            public String read(ResponseData responseData) {
                Bundle data = ParcelableUtil.getData(responseData, Bundle.CREATOR);
                return data == null ? null : data.getString("auth_code");
            }
        });
    }
}
