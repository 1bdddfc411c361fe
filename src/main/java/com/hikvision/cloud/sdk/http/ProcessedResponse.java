/*
 * Exposes the parts of an answer as mutable fields. Until a setter runs they keep Java's defaults:
 * httpCode 0, success and needAuthorization false, errorCode and data null.
 */
package com.hikvision.cloud.sdk.http;

import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;

/**
 * An HTTP answer once read: its status, whether it carried data, the data, or the SDK's error.
 */
public class ProcessedResponse<T> {
    /**
     * Holds the raw HTTP status, kept apart from success, so a 200 status can still go with
     * success false.
     */
    private int httpCode;
    private boolean success;
    private boolean needAuthorization;
    /**
     * Stays null unless setErrorCode records one of the SDK's own codes.
     */
    private CloudErrorCode errorCode;
    private T data;

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isNeedAuthorization() {
        return needAuthorization;
    }

    public void setNeedAuthorization(boolean needAuthorization) {
        this.needAuthorization = needAuthorization;
    }

    public CloudErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(CloudErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
