package com.hikvision.cloud.sdk.core;

/**
 * The outcome of an SDK call that returns data.
 */
public interface OnCommonCallBackV2<T> {
    void onSuccess(T data);

    void onFailed(Exception e);
}
