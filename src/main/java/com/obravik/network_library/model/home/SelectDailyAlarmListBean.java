/*
 * Carries one alarm-list entry as seven text fields with plain accessors and a toString that
 * prints all of them in declaration order. Values are stored unchanged, so nothing here checks
 * that url is well formed or that remindCount is numeric.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class SelectDailyAlarmListBean implements Serializable {
    /**
     * alarmRemindModelName sits apart from alarmRemindModel and each has its own setter, so
     * updating one leaves the other as it was.
     */
    private String alarmRemindModelName;

    private String alarmRemindModel;
    /**
     * remindCount is text. A caller computing with it, such as adding 1 to "2" to get 3, needs
     * Integer.parseInt first, which throws NumberFormatException on null or non-numeric values.
     */
    private String remindCount;
    private String remark;
    private String url;
    private String sourceType;
    private String alarmTypeId;

    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    public String getAlarmRemindModelName() {
        return alarmRemindModelName;
    }

    public String getAlarmTypeId() {
        return alarmTypeId;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemindCount() {
        return remindCount;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getUrl() {
        return url;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemindCount(String remindCount) {
        this.remindCount = remindCount;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside quotes, e.g. url='null', which looks the
        // same as a field holding that literal text.
        return "SelectDailyAlarmListBean{" +
                "alarmRemindModelName='" + alarmRemindModelName + '\'' +
                ", alarmRemindModel='" + alarmRemindModel + '\'' +
                ", remindCount='" + remindCount + '\'' +
                ", remark='" + remark + '\'' +
                ", url='" + url + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", alarmTypeId='" + alarmTypeId + '\'' +
                '}';
    }
}
