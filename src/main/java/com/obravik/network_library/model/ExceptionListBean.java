/*
 * Describes one alarm record with twenty-two text fields and one boolean read flag, each with a
 * getter and a setter and no logic. It shares alarmId, customHandleName, customHandleStatus and
 * the read flag with EventRefreshBean. Here, though, customHandleStatus is a String, while
 * EventRefreshBean uses an int. Copying a value between the two therefore needs Integer.parseInt
 * or String.valueOf, and nothing in these classes does that conversion.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class ExceptionListBean implements Serializable {

    /**
     * alarmBeginTime, alarmHandleTime and createTime are text. Sorting them compares characters,
     * which matches time order only if every value uses the same fixed-width format.
     */
    private String alarmBeginTime;
    private String alarmContent;
    private String alarmHandleTime;
    /**
     * alarmId is a String, so two ids must be compared with equals(); == compares references.
     */
    private String alarmId;
    private String alarmName;
    /**
     * alarmRemindModel and alarmRemindModelName are stored independently, so changing one leaves
     * the other as it was.
     */
    private String alarmRemindModel;
    private String alarmRemindModelName;
    private String alarmTypeId;
    private String createTime;
    private String customHandleName;
    /**
     * customHandleStatus is text here. Comparing it with an int status requires parsing it first.
     */
    private String customHandleStatus;
    private String manufacturingNo;
    private String month;
    private String outCast;
    /**
     * outCast and outValue are kept as text, so any numeric use needs parsing first.
     */
    private String outValue;
    private String positionAddress;
    private String sourceType;
    private String terminalId;
    private String vbiLicense;
    private String vehClass;
    private String vehType;
    private String warningTypeName;
    /**
     * isRead is the only non-String field. It starts false, so a record whose flag was never set
     * reads as unread.
     */
    private boolean isRead;//事项是否已读

    public String getAlarmBeginTime() {
        return alarmBeginTime;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public String getAlarmHandleTime() {
        return alarmHandleTime;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    public String getAlarmRemindModelName() {
        return alarmRemindModelName;
    }

    public String getAlarmTypeId() {
        return alarmTypeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomHandleName() {
        return customHandleName;
    }

    public String getCustomHandleStatus() {
        return customHandleStatus;
    }

    public String getManufacturingNo() {
        return manufacturingNo;
    }

    public String getMonth() {
        return month;
    }

    public String getOutCast() {
        return outCast;
    }

    public String getOutValue() {
        return outValue;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getVbiLicense() {
        return vbiLicense;
    }

    public String getVehClass() {
        return vehClass;
    }

    public String getVehType() {
        return vehType;
    }

    public void setAlarmBeginTime(String alarmBeginTime) {
        this.alarmBeginTime = alarmBeginTime;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public void setAlarmHandleTime(String alarmHandleTime) {
        this.alarmHandleTime = alarmHandleTime;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setAlarmRemindModel(String alarmRemindModel) {
        this.alarmRemindModel = alarmRemindModel;
    }

    public void setAlarmRemindModelName(String alarmRemindModelName) {
        this.alarmRemindModelName = alarmRemindModelName;
    }

    public void setAlarmTypeId(String alarmTypeId) {
        this.alarmTypeId = alarmTypeId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomHandleName(String customHandleName) {
        this.customHandleName = customHandleName;
    }

    public void setCustomHandleStatus(String customHandleStatus) {
        this.customHandleStatus = customHandleStatus;
    }

    public void setManufacturingNo(String manufacturingNo) {
        this.manufacturingNo = manufacturingNo;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setOutCast(String outCast) {
        this.outCast = outCast;
    }

    public void setOutValue(String outValue) {
        this.outValue = outValue;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setVbiLicense(String vbiLicense) {
        this.vbiLicense = vbiLicense;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }

    /**
     * The read accessors use the isRead()/setRead() form, the same as in EventRefreshBean.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getWarningTypeName() {
        return warningTypeName;
    }

    public void setWarningTypeName(String warningTypeName) {
        this.warningTypeName = warningTypeName;
    }
}
