/*
 * Holds one alarm list entry as seven strings, among them an id, the content, a remind-model code
 * and its name, a date-time and a source type, each set and returned unchanged.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class GetVehAlarmListBean implements Serializable {
    private String alarmContent;
    private String alarmId;
    /**
     * The code and its display name are separate fields and nothing ties them together; both are
     * kept as received.
     */
    private String alarmRemindModel;
    private String alarmRemindModelName;
    /**
     * A plain string with no format enforced, so sorting or comparing entries by time needs
     * parsing by the caller.
     */
    private String dateTime;
    private String projectId;
    private String sourceType;

    public String getAlarmContent() {
        return alarmContent;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    public String getAlarmRemindModelName() {
        return alarmRemindModelName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmRemindModel(String alarmRemindModel) {
        this.alarmRemindModel = alarmRemindModel;
    }

    public void setAlarmRemindModelName(String alarmRemindModelName) {
        this.alarmRemindModelName = alarmRemindModelName;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }


}
