/*
 * Bundles three text values, operationType, businessNo and qysQrCode, in a serializable object
 * with plain accessors. Each field is null until its setter runs, and nothing validates the
 * values.
 */
package com.obravik.network_library.model.seal;

import java.io.Serializable;

public class QysQrCodeBean implements Serializable {
    /**
     * operationType : 1
     * businessNo :
     * qysQrCode :
     */

    private String operationType;
    /**
     * operationType is text, so comparing it against a code has to use equals rather than ==.
     */
    private String businessNo;
    private String qysQrCode;


    public String getOperationType() {
        return operationType;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public String getQysQrCode() {
        return qysQrCode;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setQysQrCode(String qysQrCode) {
        this.qysQrCode = qysQrCode;
    }

}
