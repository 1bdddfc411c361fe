/*
 * Extends AlarmListBaseBean with fields describing one alarm entry: explanation, images, name,
 * status, begin date, creation details, id, project name and source type. Each field is stored
 * exactly as set and is null until then. The class adds no logic; its accessors only read and
 * write the fields declared here.
 */
package com.obravik.network_library.model;

import java.util.List;

public class OperateSpecialAlarmListBean extends AlarmListBaseBean{
    private String alarmExplain;
    /**
     * alarmImgArr and alarmImgList are separate fields. Setting one neither fills nor updates the
     * other, so a reader must use whichever of the two was populated.
     */
    private List<String> alarmImgArr;
    private String alarmImgList;
    private String alarmName;
    private String alarmStatus;
    /**
     * beginDate and createTime are plain strings; no parsing or format check happens when they are
     * set.
     */
    private String beginDate;
    private String createTime;
    private String createUser;
    private String id;
    private String projectName;
    private String sourceType;

    public String getAlarmExplain() {
        return alarmExplain;
    }

    public void setAlarmExplain(String alarmExplain) {
        this.alarmExplain = alarmExplain;
    }

    public List<String> getAlarmImgArr() {
        return alarmImgArr;
    }

    public void setAlarmImgArr(List<String> alarmImgArr) {
        this.alarmImgArr = alarmImgArr;
    }

    public String getAlarmImgList() {
        return alarmImgList;
    }

    public void setAlarmImgList(String alarmImgList) {
        this.alarmImgList = alarmImgList;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
