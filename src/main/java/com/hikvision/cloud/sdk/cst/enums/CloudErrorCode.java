/*
 * Numbers the SDK's errors from 60001 to 60011 with no gaps. Each constant fixes its number and
 * message when it is constructed.
 */
package com.hikvision.cloud.sdk.cst.enums;

/**
 * The SDK's own error codes, each with its message.
 */
public enum CloudErrorCode {
    SDK_INIT_ERROR(60001, "SDK初始化失败"),
    SDK_TOKEN_EXPIRE_ERROR(60002, "token已过期"),
    SDK_CLIENTID_OR_SECRET_ERROR(60003, "clientId或clientSecret错误"),
    SERVER_RETURN_DATA_ERROR(60004, "服务器返回数据为空"),
    SERVER_REQUEST_OVER_LIMIT(60005, "请求次数超过限制"),
    SERVER_REQUEST_ERROR(60006, "请求错误"),
    SERVER_STATUS_ERROR(60007, "服务器异常"),
    OPERATION_TIME_OUT(60008, "操作超时"),
    PTZ_OPERATE_ERROR(60009, "云台操作失败"),
    GET_INTERCOMCALLSTATUS_ERROR(60010, "获取设备可视对讲呼叫状态失败"),
    SYNCHRO_SIGNAL_ERROR(60011, "设备可视对讲信令发送失败");

    /**
     * Both fields are final, so a constant's number and message never change once set.
     */
    private final int code;
    private final String msg;

    CloudErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
