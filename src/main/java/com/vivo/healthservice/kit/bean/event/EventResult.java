package com.vivo.healthservice.kit.bean.event;

/**
 * An event between the health service and this app: a code, a message and the data as text.
 */
public class EventResult {
    private int code;
    private String msg;
    private String data;

    public EventResult(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
