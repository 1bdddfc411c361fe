package com.hikvision.cloud.sdk.data;

/**
 * The cloud's answer: code 0 or 200 is success, message explains a failure.
 */
public class BaseResponse {
    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
