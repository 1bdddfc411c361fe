package com.hikvision.cloud.sdk.data;

/**
 * The video service's answer to a PTZ command: code "200" is success.
 */
public class PTZResponse {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
