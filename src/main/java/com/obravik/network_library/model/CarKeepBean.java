/*
 * Holds one vehicle maintenance entry: the current and next maintenance mileage and time, record
 * and alarm ids, vehicle and group details, an overdue day count as text, a rule text and a flag
 * for whether handling is allowed. Every field is read and written directly, with no checks or
 * derived values. Most String fields start as "", but alarmId and overdueDay have no initializer
 * and start null, so callers must handle both empty and null depending on the field.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class CarKeepBean implements Serializable  {

    /**
     * alarmId starts null, unlike its neighbours, so a bean built without a setter call returns
     * null here rather than "".
     */
    private String alarmId;
    /**
     * Mileage and time for the current and next maintenance are plain text. Nothing here compares
     * them or works out the next values from the current ones and maintainRule, so the caller
     * supplies all four.
     */
    private String currentMaintainMileage="";
    private String currentMaintainTime="";
    private String nextMaintainMileage="";
    private String nextMaintainTime="";
    private String maintainRecordId="";
    private String productSerialNo="";
    private String projectInnerNo="";
    private String vbiId="";
    private String vehClass="";
    private String vehClassName="";
    private String vehGroupId="";
    private String vehGroupName="";
    private String vehLicense="";
    private String vtiId="";
    private String vtiName="";
    private String vtiPicture="";
    /**
     * Primitive, so it starts false: a new bean says handling is not allowed until
     * setAllowHandle(true) is called. Its accessors isAllowHandle and setAllowHandle name the
     * JavaBeans property allowHandle, not isAllowHandle.
     */
    private boolean isAllowHandle;
    /**
     * overdueDay is text with a null default. A caller reading it as a number must parse it and
     * handle null, empty or non-numeric values itself.
     */
    private String overdueDay;
    private String maintainRule="";

    public String getAlarmId() {
        return alarmId;
    }

    public String getCurrentMaintainMileage() {
        return currentMaintainMileage;
    }

    public String getCurrentMaintainTime() {
        return currentMaintainTime;
    }

    public String getMaintainRecordId() {
        return maintainRecordId;
    }

    public String getMaintainRule() {
        return maintainRule;
    }

    public String getNextMaintainMileage() {
        return nextMaintainMileage;
    }

    public String getNextMaintainTime() {
        return nextMaintainTime;
    }

    public String getOverdueDay() {
        return overdueDay;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    public String getVbiId() {
        return vbiId;
    }

    public String getVehClass() {
        return vehClass;
    }

    public String getVehClassName() {
        return vehClassName;
    }

    public String getVehGroupId() {
        return vehGroupId;
    }

    public String getVehGroupName() {
        return vehGroupName;
    }

    public String getVehLicense() {
        return vehLicense;
    }

    public String getVtiId() {
        return vtiId;
    }

    public String getVtiName() {
        return vtiName;
    }

    public String getVtiPicture() {
        return vtiPicture;
    }

    public boolean isAllowHandle() {
        return isAllowHandle;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAllowHandle(boolean allowHandle) {
        isAllowHandle = allowHandle;
    }

    public void setCurrentMaintainMileage(String currentMaintainMileage) {
        this.currentMaintainMileage = currentMaintainMileage;
    }

    public void setCurrentMaintainTime(String currentMaintainTime) {
        this.currentMaintainTime = currentMaintainTime;
    }

    public void setMaintainRecordId(String maintainRecordId) {
        this.maintainRecordId = maintainRecordId;
    }

    public void setMaintainRule(String maintainRule) {
        this.maintainRule = maintainRule;
    }

    public void setNextMaintainMileage(String nextMaintainMileage) {
        this.nextMaintainMileage = nextMaintainMileage;
    }

    public void setNextMaintainTime(String nextMaintainTime) {
        this.nextMaintainTime = nextMaintainTime;
    }

    public void setOverdueDay(String overdueDay) {
        this.overdueDay = overdueDay;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public void setVehClassName(String vehClassName) {
        this.vehClassName = vehClassName;
    }

    public void setVehGroupId(String vehGroupId) {
        this.vehGroupId = vehGroupId;
    }

    public void setVehGroupName(String vehGroupName) {
        this.vehGroupName = vehGroupName;
    }

    public void setVehLicense(String vehLicense) {
        this.vehLicense = vehLicense;
    }

    public void setVtiId(String vtiId) {
        this.vtiId = vtiId;
    }

    public void setVtiName(String vtiName) {
        this.vtiName = vtiName;
    }

    /**
     * vtiPicture is stored as the given text; nothing here loads or checks it.
     */
    public void setVtiPicture(String vtiPicture) {
        this.vtiPicture = vtiPicture;
    }
}
