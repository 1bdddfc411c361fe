/*
 * Holds one count entry: an approval status and its name, a countNum and a delFlag, all Strings
 * with plain getters and setters and no defaults.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class MaintainListCountBean implements Serializable {

    private String approvalStatus;
    private String approvalStatusName;
    /**
     * countNum is text, so parse it before summing entries. "2" + "3" gives "23", and
     * Integer.parseInt throws NumberFormatException on null or empty input.
     */
    private String countNum;
    private String delFlag;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalStatusName() {
        return approvalStatusName;
    }

    public String getCountNum() {
        return countNum;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovalStatusName(String approvalStatusName) {
        this.approvalStatusName = approvalStatusName;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}
