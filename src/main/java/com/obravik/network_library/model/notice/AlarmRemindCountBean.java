/*
 * Holds one reminder-count entry for an alarm type or anomaly type, with names, totals, unread
 * figures, a check flag, a remark, a link and a read marker. Fields are stored and returned
 * through plain accessors with no checks. The counts therefore stay as text, and any arithmetic on
 * them needs parsing first.
 */
package com.obravik.network_library.model.notice;

import java.io.Serializable;

public class AlarmRemindCountBean implements Serializable {

    /**
     * No field here has an initializer, so the strings read as null until set and isRead reads as
     * false.
     */
    private String alarmRemindModel;
    private String alarmTypeName;//名称
    private String alarmCount;//总数
    private String alarmUnread;//未读
    private String alarmRemindModelName;
    private String alarmTypeId;
    private String anomalyType;
    private String anomalyTypeName;
    /**
     * This is a string, not a boolean, and the bean does not interpret it; whatever text is stored
     * is returned unchanged.
     */
    private String checkFlag;
    private String remindType;
    /**
     * This is kept separately from alarmUnread, and neither value is computed from the other, so
     * whoever fills the bean decides which one is set.
     */
    private String remindCount;//未读数量
    private String remark;
    /**
     * The value is stored as plain text, and nothing here checks that it is a valid address.
     */
    private String url;
    /**
     * The accessors are isRead and setRead, so under JavaBean naming the property is called read.
     * setRead assigns the field directly because the parameter name differs.
     */
    private boolean isRead;

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemindCount() {
        return remindCount;
    }

    public void setRemindCount(String remindCount) {
        this.remindCount = remindCount;
    }

    public String getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(String checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getAlarmCount() {
        return alarmCount;
    }

    public String getAlarmTypeId() {
        return alarmTypeId;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public String getAlarmUnread() {
        return alarmUnread;
    }

    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    public void setAlarmRemindModel(String alarmRemindModel) {
        this.alarmRemindModel = alarmRemindModel;
    }

    public String getAlarmRemindModelName() {
        return alarmRemindModelName;
    }

    public void setAlarmRemindModelName(String alarmRemindModelName) {
        this.alarmRemindModelName = alarmRemindModelName;
    }

    public String getAnomalyType() {
        return anomalyType;
    }

    public void setAnomalyType(String anomalyType) {
        this.anomalyType = anomalyType;
    }

    public String getAnomalyTypeName() {
        return anomalyTypeName;
    }

    public void setAnomalyTypeName(String anomalyTypeName) {
        this.anomalyTypeName = anomalyTypeName;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public void setAlarmCount(String alarmCount) {
        this.alarmCount = alarmCount;
    }

    public void setAlarmTypeId(String alarmTypeId) {
        this.alarmTypeId = alarmTypeId;
    }

    public void setAlarmTypeName(String alarmTypeName) {
        this.alarmTypeName = alarmTypeName;
    }

    public void setAlarmUnread(String alarmUnread) {
        this.alarmUnread = alarmUnread;
    }
}
