/*
 * Holds a set of employee values under the driv prefix: id, number, sign, state, type, an overdue
 * date and the URLs of a front and a back image, all as strings. There is no logic or check; each
 * getter returns what its setter last stored, and null before that.
 */
package com.obravik.network_library.model.home.setting;

import java.io.Serializable;

public class GetEmployeeDrivBean implements Serializable{

    private String drivBackImgUrl;
    private String drivImgUrl;
    private String drivNumber;
    private String drivSign;
    /**
     * drivState and drivType are free strings; no set of allowed values is enforced here.
     */
    private String drivState;
    private String drivType;
    private String id;
    /**
     * overdueDate is kept as a string and never parsed, so comparing it with the current date is
     * left to the caller.
     */
    private String overdueDate;

    public String getDrivBackImgUrl() {
        return drivBackImgUrl;
    }

    public String getDrivImgUrl() {
        return drivImgUrl;
    }

    public String getDrivNumber() {
        return drivNumber;
    }

    public String getDrivSign() {
        return drivSign;
    }

    public String getDrivState() {
        return drivState;
    }

    public String getDrivType() {
        return drivType;
    }

    public String getId() {
        return id;
    }

    public String getOverdueDate() {
        return overdueDate;
    }

    public void setDrivBackImgUrl(String drivBackImgUrl) {
        this.drivBackImgUrl = drivBackImgUrl;
    }

    public void setDrivImgUrl(String drivImgUrl) {
        this.drivImgUrl = drivImgUrl;
    }

    public void setDrivNumber(String drivNumber) {
        this.drivNumber = drivNumber;
    }

    public void setDrivSign(String drivSign) {
        this.drivSign = drivSign;
    }

    public void setDrivState(String drivState) {
        this.drivState = drivState;
    }

    public void setDrivType(String drivType) {
        this.drivType = drivType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOverdueDate(String overdueDate) {
        this.overdueDate = overdueDate;
    }
}
