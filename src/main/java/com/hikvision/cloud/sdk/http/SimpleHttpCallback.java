package com.hikvision.cloud.sdk.http;

import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;

/**
 * An HttpCallback used only to read a synchronous answer with onHandleResponse.
 */
public class SimpleHttpCallback<T> extends HttpCallback<T> {

    public SimpleHttpCallback(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public void onError(int httpCode, String errMsg, CloudErrorCode errInfo) {
    }

    @Override
    public void onSuccess(int httpCode, T data) {
    }
}
