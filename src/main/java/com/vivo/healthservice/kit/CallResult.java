package com.vivo.healthservice.kit;

/**
 * The outcome of a kit call: the service's code (100 is success), its message and the data.
 */
public class CallResult<DATA> {
    private int code;
    private String msg;
    private DATA data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DATA getData() {
        return data;
    }

    public void setData(DATA data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 100;
    }

    @Override
    public String toString() {
        return "CallResult{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
