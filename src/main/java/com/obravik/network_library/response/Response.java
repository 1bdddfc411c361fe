/*
 * Generic envelope that Gson fills from a JSON reply: the keys intfCode, code and codedes give the
 * status fields, and datas is bound to the typed payload field module.
 */
package com.obravik.network_library.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <pre>
 *     @desc : 请求返回模型
 * </pre>
 */

public class Response<T> implements Serializable {

    @SerializedName("intfCode")
    private String intfCode;

    @SerializedName("code")
    private int code;

    @SerializedName("codedes")
    private String codedes;

    /**
     * 真正的模型数据
     */
    @SerializedName("datas")
    public T module;

    public int getCode() {
        return code;
    }

    public String getCodedes() {
        return codedes;
    }

    public String getIntfCode() {
        return intfCode;
    }

    /**
     * module is public and has no setter, so it is assigned by deserialization or by direct field
     * access.
     */
    public T getModule() {
        return module;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodedes(String codedes) {
        this.codedes = codedes;
    }

    public void setIntfCode(String intfCode) {
        this.intfCode = intfCode;
    }
}
