/*
 * Holds the two String fields mobileNo and smsId, both null until set, behind plain getters and
 * setters; it adds no checks or conversion.
 */
package com.obravik.network_library.model.login;

import java.io.Serializable;

public class SmsBean implements Serializable {
    private String mobileNo;
    private String smsId;

    public String getMobileNo() {
        return mobileNo;
    }

    public String getSmsId() {
        return smsId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }
}
