/*
 * Implements ICloudAuth by passing each auth-code request straight to the controller it was built
 * with, which delivers the code through the callback.
 */
package com.vivo.healthservice.kit.cloud;

import android.content.Context;

import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.controller.CloudAuthController;

/**
 * Hands cloud authorisation to the controller.
 */
public final class CloudAuthProxy implements ICloudAuth {
    private final Context mContext;
    private final CloudAuthController mController;

    public CloudAuthProxy(Context context, CloudAuthController controller) {
        this.mContext = context;
        this.mController = controller;
    }

    @Override
    public void getAuthCode(OnCallback<String> callback) {
        // No work happens here; threading and errors are the controller's.
        mController.getAuthCode(callback);
    }
}
