/*
 * Adapts OkHttp's asynchronous Callback into two typed results delivered on the main executor.
 * onResponse runs onHandleResponse to turn the status and body into a ProcessedResponse. A 200
 * body is parsed as JSON into clazz, and other statuses are mapped to a CloudErrorCode; onSuccess
 * or onError is then posted. Transport failures and any exception during handling also reach
 * onError, with a null error code. HttpManager.init must have run so the main executor exists.
 */
package com.hikvision.cloud.sdk.http;

import android.text.TextUtils;

import com.ezviz.utils.JsonUtils;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;
import com.hikvision.cloud.sdk.util.LogUtils;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

/**
 * 网络请求回调
 *
 * @param <T> 成功回调返回的数据
 */
public abstract class HttpCallback<T> implements Callback {


    /**
     * Target type for JSON parsing of a successful body.
     */
    protected Class<T> clazz;

    public HttpCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    private void sendHttpErrorInfo(final int httpCode, final String errMsg, final CloudErrorCode errInfo) {
        // Subclass callbacks run on the main executor, not on OkHttp's network thread.
        HttpManager.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                onError(httpCode, errMsg, errInfo);
            }
        });
    }

    private void sendHttpSuccessInfo(final int httpCode, final T response) {
        HttpManager.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                onSuccess(httpCode, response);
            }
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtils.error(e.getMessage());
        // -1 marks that no HTTP status was received; errInfo is null, so callers fall back to the
        // exception message.
        sendHttpErrorInfo(-1, e.getMessage(), null);
    }

    public ProcessedResponse<T> onHandleResponse(Response response) throws Exception {
        ProcessedResponse<T> dataResponse = new ProcessedResponse<>();
        int httpCode = response.code();
        dataResponse.setHttpCode(response.code());
        // Only exactly 200 is parsed; an empty body counts as SERVER_RETURN_DATA_ERROR, while
        // other statuses such as 204 fall to the else branch and end in SERVER_STATUS_ERROR.
        if (httpCode == 200) {
            String resStr = response.body().string();
            if (TextUtils.isEmpty(resStr)) {
                dataResponse.setSuccess(false);
                dataResponse.setErrorCode(CloudErrorCode.SERVER_RETURN_DATA_ERROR);
            } else {
                dataResponse.setSuccess(true);
                T t = JsonUtils.fromJson(resStr,clazz);
                dataResponse.setData(t);
            }
        } else {
            dataResponse.setSuccess(false);
            // The unread body is closed here so the connection is released.
            response.body().close();
            // 401 is read as an expired token once the SDK has initialized, otherwise as a wrong
            // client id or secret; either way needAuthorization is set.
            if (httpCode == 401) {
                // accessToken过期或secret错误
                if (CloudOpenSDK.getInstance().isInitSuccess()) {
                    // 初始化成功的情况下说明Token过期
                    dataResponse.setErrorCode(CloudErrorCode.SDK_TOKEN_EXPIRE_ERROR);
                } else {
                    dataResponse.setErrorCode(CloudErrorCode.SDK_CLIENTID_OR_SECRET_ERROR);
                }
                dataResponse.setNeedAuthorization(true);
            } else if (httpCode == 429) {
                // 超出限流阈值
                dataResponse.setErrorCode(CloudErrorCode.SERVER_REQUEST_OVER_LIMIT);
            } else if (httpCode >= 400 && httpCode < 500) {
                // 通用错误
                dataResponse.setErrorCode(CloudErrorCode.SERVER_REQUEST_ERROR);
            } else if (httpCode >= 500) {
                // 服务端异常
                dataResponse.setErrorCode(CloudErrorCode.SERVER_STATUS_ERROR);
            } else {
                dataResponse.setErrorCode(CloudErrorCode.SERVER_STATUS_ERROR);
            }
        }
        return dataResponse;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ProcessedResponse<T> result = null;
        try {
            result = onHandleResponse(response);
            if (!result.isSuccess()) {
                CloudErrorCode errInfo = result.getErrorCode();
                sendHttpErrorInfo(result.getHttpCode(), errInfo.getMsg(), errInfo);
                return;
            }
            sendHttpSuccessInfo(result.getHttpCode(), result.getData());
        } catch (Exception e) {
            // If onHandleResponse itself threw, result is still null, so the code reported is -1
            // even when a status was received.
            sendHttpErrorInfo(result == null ? -1 : result.getHttpCode(), e.getMessage(), null);
        }
    }


    /**
     * 网络请求失败处理
     */
    public abstract void onError(int httpCode, String errMsg, CloudErrorCode errInfo);

    /**
     * 网络请求成功处理
     */
    public abstract void onSuccess(int httpCode, T data);

}
