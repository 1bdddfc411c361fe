/*
 * Holds a message and a needSelfPoint value as strings, with plain getters and setters; being
 * Serializable lets it pass through Java serialization such as Bundle extras.
 */
package com.obravik.home_module.ui.attendance.bean;

import java.io.Serializable;

public class AddSubstituteSubmitBean implements Serializable {

    private String msg;
    private String needSelfPoint;

    public String getMsg() {
        return msg;
    }

    public String getNeedSelfPoint() {
        return needSelfPoint;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNeedSelfPoint(String needSelfPoint) {
        this.needSelfPoint = needSelfPoint;
    }
}
