package com.hikvision.cloud.sdk;

import android.app.Application;
import android.content.Context;

import com.hikvision.cloud.sdk.core.AccountInfoCallback;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.EZAccountInfoTask;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.http.HttpManager;
import com.hikvision.cloud.sdk.util.LogUtils;
import com.videogo.openapi.EZOpenSDK;

/**
 * Entry of the cloud video SDK: init fetches the video service account with the cloud token and
 * starts the video service; then players can be created.
 */
public final class CloudOpenSDK {
    private static final CloudOpenSDK INSTANCE = new CloudOpenSDK();

    private Context mApplicationContext;
    private volatile boolean mInitSuccess;
    private boolean mDataCacheEncrypt;
    private String mDataCacheEncryptKey;

    private CloudOpenSDK() {
    }

    public static CloudOpenSDK getInstance() {
        return INSTANCE;
    }

    public static EZOpenSDK getEZOpenSDK() {
        return EZOpenSDK.getInstance();
    }

    public CloudOpenSDK setLogDebugMode(boolean debugMode) {
        LogUtils.setDebugMode(debugMode);
        return this;
    }

    public CloudOpenSDK setDataCacheEncrypt(boolean encrypt, String key) {
        mDataCacheEncrypt = encrypt;
        mDataCacheEncryptKey = key;
        return this;
    }

    /**
     * Fetches the account off the main thread; the callback is told on the main thread.
     */
    public void init(Application application, String oauthToken, final OnCommonCallBack callBack) {
        mApplicationContext = application.getApplicationContext();
        mInitSuccess = false;
        HttpManager.getInstance().init(mApplicationContext);
        HttpManager.getInstance().getWorkExecutor().execute(new EZAccountInfoTask(oauthToken, null, null, new AccountInfoCallback() {
            @Override
            public void onSuccess(String appKey, String accessToken) {
                mInitSuccess = true;
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (callBack != null) {
                    callBack.onFailed(e);
                }
            }
        }));
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public boolean isInitSuccess() {
        return mInitSuccess;
    }

    /**
     * A player for the device's channel; null before a successful init.
     */
    public CloudVideoPlayer createPlayer(String deviceSerial, int channelNo) {
        if (!mInitSuccess) {
            return null;
        }
        return new CloudVideoPlayer(deviceSerial, channelNo);
    }
}
