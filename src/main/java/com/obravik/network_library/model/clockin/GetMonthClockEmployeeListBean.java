/*
 * Describes one employee row in a monthly clock-in listing, with identity, organisation, contact
 * and rank fields plus clockCount and supplyNum, all kept as String. Each setter only assigns its
 * argument and each getter returns it, so values are exactly what was last set, and null until
 * then, with no parsing or trimming.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;

public class GetMonthClockEmployeeListBean implements Serializable {
    /**
     * A count held as text, so callers must parse it before adding or comparing: as strings, "10"
     * sorts before "9".
     */
    private String clockCount;
    /**
     * An identifier separate from userCode and workNo; nothing here links them or checks them
     * against each other.
     */
    private String employeeId;
    private String orgId;
    private String orgName;
    private String realName;
    /**
     * Also text; an empty or null value is not turned into zero here.
     */
    private String supplyNum;
    private String userCode;
    private String userContact;
    private String userGender;
    /**
     * Independent of userRankName: setting one never updates the other.
     */
    private String userRank;
    private String userRankName;
    private String workNo;

    public String getClockCount() {
        return clockCount;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRealName() {
        return realName;
    }

    public String getSupplyNum() {
        return supplyNum;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserContact() {
        return userContact;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserRank() {
        return userRank;
    }

    public String getUserRankName() {
        return userRankName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setClockCount(String clockCount) {
        this.clockCount = clockCount;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSupplyNum(String supplyNum) {
        this.supplyNum = supplyNum;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public void setUserRankName(String userRankName) {
        this.userRankName = userRankName;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
