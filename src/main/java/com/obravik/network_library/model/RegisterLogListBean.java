/*
 * Holds one employee's registration record for a log list. It carries identity and contact
 * details, registration status codes with their labels, and duration strings for four parts of the
 * day. It also holds a list of WorkcalendarInfoListBean work-calendar settings and four check
 * flags that mark the selected registration status. The flags and the list are the only members
 * not given a default, and no member has derived logic.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 登记记录查询bean根项
 */

public class RegisterLogListBean implements Serializable {
    /**
     * String fields start as "", so getters return an empty string rather than null until a setter
     * stores something else. The setters accept null and the getters will then return it.
     */
    private String id = "";
    private String employeeId = "";//员工id
    private String employeeName = "";
    private String userRank = "";
    private String userContact = "";
    /**
     * Photo address string, stored as given and not fetched or checked here.
     */
    private String photoUrl = "";
    private String workNo = "";//工号
    /**
     * Status code as text; its label lives in registerStatusName and is set separately.
     */
    private String registerStatus = "";//0正常1异常
    private String registerStatusName = "";
    /**
     * Durations for morning, forenoon, afternoon and night are kept as raw strings with no unit or
     * format check.
     */
    private String morningDuration = "";
    private String forenoonDuration = "";
    private String afternoonDuration = "";
    private String nightDuration = "";
    /**
     * The second-level status code and its label are set independently; nothing keeps them in
     * step.
     */
    private String registerStatusSecond = "";//报警信息
    private String registerStatusSecondName = "";//报警信息
    private String settingTypeId = "";
    private String registerType = "";
    /**
     * Defaults to false and is read through getTrueUserContact, which uses a get prefix instead of
     * is.
     */
    private boolean trueUserContact;//拨打电话判断
    /**
     * Unlike the string fields, this list has no default, so it is null until set.
     */
    private List<WorkcalendarInfoListBean> workcalendarInfoList;

    //登记状态的选中标记
    private boolean check0;
    /**
     * Four independent flags, all false by default. Setting one does not clear the others, so any
     * one-at-a-time rule has to be kept by the caller.
     */
    private boolean check1;
    private boolean check2;
    private boolean check3;

    public String getAfternoonDuration() {
        return afternoonDuration;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getForenoonDuration() {
        return forenoonDuration;
    }

    public String getId() {
        return id;
    }

    public String getMorningDuration() {
        return morningDuration;
    }

    public String getNightDuration() {
        return nightDuration;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    public String getRegisterStatusName() {
        return registerStatusName;
    }

    public String getRegisterStatusSecond() {
        return registerStatusSecond;
    }

    public String getRegisterStatusSecondName() {
        return registerStatusSecondName;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getSettingTypeId() {
        return settingTypeId;
    }

    public boolean getTrueUserContact() {
        return trueUserContact;
    }

    public String getUserContact() {
        return userContact;
    }

    public String getUserRank() {
        return userRank;
    }

    public String getWorkNo() {
        return workNo;
    }

    public List<WorkcalendarInfoListBean> getWorkcalendarInfoList() {
        return workcalendarInfoList;
    }

    public boolean isCheck0() {
        return check0;
    }

    public boolean isCheck1() {
        return check1;
    }

    public boolean isCheck2() {
        return check2;
    }

    public boolean isCheck3() {
        return check3;
    }

    public void setAfternoonDuration(String afternoonDuration) {
        this.afternoonDuration = afternoonDuration;
    }

    public void setCheck0(boolean check0) {
        this.check0 = check0;
    }

    public void setCheck1(boolean check1) {
        this.check1 = check1;
    }

    public void setCheck2(boolean check2) {
        this.check2 = check2;
    }

    public void setCheck3(boolean check3) {
        this.check3 = check3;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setForenoonDuration(String forenoonDuration) {
        this.forenoonDuration = forenoonDuration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMorningDuration(String morningDuration) {
        this.morningDuration = morningDuration;
    }

    public void setNightDuration(String nightDuration) {
        this.nightDuration = nightDuration;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public void setRegisterStatusName(String registerStatusName) {
        this.registerStatusName = registerStatusName;
    }

    public void setRegisterStatusSecond(String registerStatusSecond) {
        this.registerStatusSecond = registerStatusSecond;
    }

    public void setRegisterStatusSecondName(String registerStatusSecondName) {
        this.registerStatusSecondName = registerStatusSecondName;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setSettingTypeId(String settingTypeId) {
        this.settingTypeId = settingTypeId;
    }

    public void setTrueUserContact(boolean trueUserContact) {
        this.trueUserContact = trueUserContact;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public void setWorkcalendarInfoList(List<WorkcalendarInfoListBean> workcalendarInfoList) {
        this.workcalendarInfoList = workcalendarInfoList;
    }

    /**
     * Non-static inner class, so each entry belongs to an enclosing RegisterLogListBean. Its
     * fields have no defaults: the strings are null and editable is false until set.
     */
    public class WorkcalendarInfoListBean implements Serializable{
        /**
         * Separate from the outer record's settingTypeId; the two are never synchronised here.
         */
        private String settingTypeId;//设置id//0标准工作日1半天工作日2加班3休息日4请假
        private String settingname;//二级名字
        /**
         * The order value is a string, so sorting by it compares text, where "10" comes before
         * "2", unless it is parsed first.
         */
        private String settingOrder;//排序
        /**
         * Time is stored as text with no format check.
         */
        private String settingTime;//设置时间
        private boolean editable;

        public String getSettingOrder() {
            return settingOrder;
        }

        public String getSettingTime() {
            return settingTime;
        }

        public String getSettingTypeId() {
            return settingTypeId;
        }

        public String getSettingname() {
            return settingname;
        }

        public boolean isEditable() {
            return editable;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public void setSettingOrder(String settingOrder) {
            this.settingOrder = settingOrder;
        }

        public void setSettingTime(String settingTime) {
            this.settingTime = settingTime;
        }

        public void setSettingTypeId(String settingTypeId) {
            this.settingTypeId = settingTypeId;
        }

        public void setSettingname(String settingname) {
            this.settingname = settingname;
        }
    }
}
