/*
 * Fetches the EZVIZ app key and access token with a blocking GET authorized by a bearer OAuth
 * token, then uses them to set up EZOpenSDK. A response counts as valid only if its code is 0 or
 * 200 and both its data and the two values are present. On a valid response, it optionally
 * overrides the SDK URLs, calls initLib, and then sets the access token. Every outcome is posted
 * to mAccountInfoCallback through the main executor. Because execute() blocks, run() belongs on a
 * background thread.
 */
package com.hikvision.cloud.sdk.core;

import android.text.TextUtils;

import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.cst.ApiCst;
import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;
import com.hikvision.cloud.sdk.data.EZAccountInfoResponse;
import com.hikvision.cloud.sdk.http.HttpManager;
import com.hikvision.cloud.sdk.http.ProcessedResponse;
import com.hikvision.cloud.sdk.http.SimpleHttpCallback;
import com.hikvision.cloud.sdk.util.LogUtils;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 获取萤石AppKey和AccessToken任务
 *
 */
public class EZAccountInfoTask implements Runnable {

    /**
     * All four fields are set once in the constructor. When the callback is null, each result is
     * dropped.
     */
    final AccountInfoCallback mAccountInfoCallback;
    final String mOauthToken;
    final String ezApiUrl;
    final String ezAuthUrl;

    public EZAccountInfoTask(String oauthToken, String ezApiUrl, String ezAuthUrl,
                             AccountInfoCallback accountInfoCallback) {
        mOauthToken = oauthToken;
        this.ezApiUrl = ezApiUrl;
        this.ezAuthUrl = ezAuthUrl;
        mAccountInfoCallback = accountInfoCallback;
    }

    @Override
    public void run() {
        // With the token "abc", the header becomes "bearer abc".
        Request request = new Request.Builder()
                .url(ApiCst.getCloudRequestUrl(ApiCst.EZVIZ_ACCOUNT_INFO))
                .header("Authorization", String.format("bearer %s", mOauthToken)).get().build();

        try {
            // 同步请求萤石账号信息
            Response response = HttpManager.getInstance().getHttpClient().newCall(request).execute();
            final ProcessedResponse<EZAccountInfoResponse> processedResponse = new SimpleHttpCallback<>(
                    EZAccountInfoResponse.class).onHandleResponse(response);
            // This path covers a failure reported by SimpleHttpCallback and passes on its error
            // code and message.
            if (!processedResponse.isSuccess()) {
                // 请求服务失败...
                onCallbackFailed(processedResponse.getErrorCode().getCode(), processedResponse.getErrorCode().getMsg());
                return;
            }

            EZAccountInfoResponse accountInfoResponse = processedResponse.getData();
            // Only codes 0 and 200 are accepted, and a null code is rejected before any
            // comparison. For example, code 401 fails, and a server message "bad token" makes the
            // text SDK_INIT_ERROR's message plus ",bad token".
            if (accountInfoResponse.getCode() == null
                    || (!accountInfoResponse.getCode().equals(0) && accountInfoResponse.getCode() != 200)
                    || accountInfoResponse.getData() == null) {
                String errorMsg = CloudErrorCode.SDK_INIT_ERROR.getMsg();
                if (accountInfoResponse.getMessage() != null) {
                    errorMsg += "," + accountInfoResponse.getMessage();
                }
                onCallbackFailed(CloudErrorCode.SDK_INIT_ERROR.getCode(), errorMsg);
                return;
            }

            String accessToken = accountInfoResponse.getData().getToken();
            String appKey = accountInfoResponse.getData().getAppKey();
            // Both values must be present before initLib is called.
            if (accessToken == null || appKey == null) {
                onCallbackFailed(CloudErrorCode.SDK_INIT_ERROR.getCode(), "accessToken or appKey is null");
                return;
            }
            //初始化
            try {
                // 设置 API 服务地址，为空则不设置
                if (!TextUtils.isEmpty(ezApiUrl)) {
                    // The ezAuthUrl is written whenever ezApiUrl is non-empty, even if ezAuthUrl
                    // itself is empty or null.
                    EZOpenSDK.API_URL = ezApiUrl;
                    EZOpenSDK.WEB_URL = ezAuthUrl;
                }
                // 初始化 EZVIZ SDK。
                EZOpenSDK.initLib(CloudOpenSDK.getInstance().getApplicationContext(), appKey);
                // 获取到access token，传递到openSDK
                EZOpenSDK.getInstance().setAccessToken(accessToken);
                onCallbackSuccess(appKey, accessToken);
            } catch (Exception e) {
                onCallbackFailed(CloudErrorCode.SDK_INIT_ERROR.getCode(), e.getMessage());
            }
        } catch (Exception e) {
            // This catch covers network and parsing errors and hands the raw exception to the
            // callback.
            LogUtils.error(String.format("method:%s,\nerror:%s", "SDK.init",
                    e.getMessage()));
            onCallbackFailed(e);
        }
    }

    /**
     * Each callback is posted to the main executor, so the listener never runs on the thread that
     * called run().
     */
    private void onCallbackFailed(final Exception e) {
        HttpManager.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (mAccountInfoCallback != null) {
                    mAccountInfoCallback.onFailed(e);
                }
            }
        });
    }

    private void onCallbackFailed(final int errCode, final String errMsg) {
        HttpManager.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (mAccountInfoCallback != null) {
                    // The code and message are wrapped in BaseException(errMsg, errCode), so
                    // onFailed always receives an exception.
                    mAccountInfoCallback.onFailed(new BaseException(errMsg, errCode));
                }
            }
        });
    }

    private void onCallbackSuccess(final String appKey, final String accessToken) {
        HttpManager.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (mAccountInfoCallback != null) {
                    mAccountInfoCallback.onSuccess(appKey, accessToken);
                }
            }
        });
    }

}
