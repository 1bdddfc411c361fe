package com.hikvision.cloud.sdk.core;

/**
 * The outcome of an SDK call that returns nothing.
 */
public interface OnCommonCallBack {
    void onSuccess();

    void onFailed(Exception e);
}
