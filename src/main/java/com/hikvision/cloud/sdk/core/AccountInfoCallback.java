package com.hikvision.cloud.sdk.core;

/**
 * The video service account fetched from the cloud, or why it could not be.
 */
public interface AccountInfoCallback {
    void onSuccess(String appKey, String accessToken);

    void onFailed(Exception e);
}
