/*
 * Holds seven counts, each kept as a String rather than a number. Access is through plain
 * accessors, with no totals and no checks between the counts.
 */
package com.obravik.network_library.model.safe;

import java.io.Serializable;

public class SelectEachDangerworkCountDatasBean implements Serializable {
    /**
     * Because the counts are text, adding or comparing them needs parsing first. A null field,
     * which is the default, or non-numeric text will make that parsing throw. Nothing enforces
     * that the separate counts add up to dangerworkNum.
     */
    private String auditingNum;
    private String dangerworkNum;
    private String finishNum;
    private String myAuditingNum;
    private String preFinishNum;
    private String rejectNum;
    private String unSubmitNum;

    public String getAuditingNum() {
        return auditingNum;
    }

    public String getDangerworkNum() {
        return dangerworkNum;
    }

    public String getFinishNum() {
        return finishNum;
    }

    public String getMyAuditingNum() {
        return myAuditingNum;
    }

    public String getPreFinishNum() {
        return preFinishNum;
    }

    public String getRejectNum() {
        return rejectNum;
    }

    public String getUnSubmitNum() {
        return unSubmitNum;
    }

    public void setAuditingNum(String auditingNum) {
        this.auditingNum = auditingNum;
    }

    public void setDangerworkNum(String dangerworkNum) {
        this.dangerworkNum = dangerworkNum;
    }

    public void setFinishNum(String finishNum) {
        this.finishNum = finishNum;
    }

    public void setMyAuditingNum(String myAuditingNum) {
        this.myAuditingNum = myAuditingNum;
    }

    public void setPreFinishNum(String preFinishNum) {
        this.preFinishNum = preFinishNum;
    }

    public void setRejectNum(String rejectNum) {
        this.rejectNum = rejectNum;
    }

    public void setUnSubmitNum(String unSubmitNum) {
        this.unSubmitNum = unSubmitNum;
    }
}
