/*
 * Non-generic envelope fixed to a login payload; with no annotations, the JSON keys must match the
 * field names code, codedes and datas.
 */
package com.obravik.network_library.response;

import com.obravik.network_library.model.login.LoginBean;

import java.io.Serializable;

/**
 * <pre>
 *     @desc : 请求返回模型
 * </pre>
 */

public class ResponseTest implements Serializable {
    private int code;
    private String codedes;
    public LoginBean datas;

    public int getCode() {
        return code;
    }

    public String getCodedes() {
        return codedes;
    }

    /**
     * The getter and setter named module read and write the datas field.
     */
    public LoginBean getModule() {
        return datas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodedes(String codedes) {
        this.codedes = codedes;
    }

    public void setModule(LoginBean datas) {
        this.datas = datas;
    }

}
