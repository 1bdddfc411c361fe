/*
 * Holds the data for one register detail view as a serializable JavaBean tree. The top-level
 * object carries project, organisation, submitter, date, remark and point fields, plus three
 * lists. Each StatusCountListBean pairs a status code and name with a count. Each EmployeeListBean
 * carries one person's identity, status and photo fields, and it may own a list of
 * WorkCalendarListBean entries. No method does more than read or write a field, so callers fill
 * the tree through setters and read it through getters in any order. The tree can go through Java
 * serialization as one object only if the List instances set on it are themselves serializable.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure. Adding, removing or retyping fields changes it, and forms serialized earlier then
 * fail to deserialize with InvalidClassException.
 */
public class NormalRegisterDetailViewBean implements Serializable {

    /**
     * Defaults to the string "1", so a bean whose setter is never called still reports that kind;
     * setRegisterKind accepts null and will replace it.
     */
    private String registerKind ="1";

    /**
     * Starts as an empty string rather than null, as do registerDate, remark and pointId. Reading
     * these before any set gives "", while projectId, projectName and orgId give null, so the two
     * groups need different empty checks.
     */
    private String submitterName = "";
    private String projectId;
    private String projectName;
    private String orgId;
    private String registerDate = "";
    private String remark = "";
    private String pointId = "";

    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from a stored 0.
     */
    private int projectOrgId;
    private String orgName;
    /**
     * Starts true, so a freshly built bean reports true here until setSignStatus(false) is called.
     */
    private boolean signStatus = true;//签到状态


    /**
     * These three lists stay null until set, and nothing here creates an empty list, so callers
     * must check for null before iterating.
     */
    private List<StatusCountListBean> statusCountList;
    private List<EmployeeListBean> employeeList;
    private List<String> checkImgUrl;

    /**
     * Returns the stored reference itself, not a copy, so changes a caller makes to the list are
     * seen by this bean and by anyone else holding it; the other list getters and setters here
     * share references the same way.
     */
    public List<String> getCheckImgUrl() {
        return checkImgUrl;
    }

    public List<EmployeeListBean> getEmployeeList() {
        return employeeList;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPointId() {
        return pointId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getProjectOrgId() {
        return projectOrgId;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getRegisterKind() {
        return registerKind;
    }

    public String getRemark() {
        return remark;
    }

    public List<StatusCountListBean> getStatusCountList() {
        return statusCountList;
    }

    public String getSubmitterName() {
        return submitterName;
    }

    public boolean isSignStatus() {
        return signStatus;
    }

    public void setCheckImgUrl(List<String> checkImgUrl) {
        this.checkImgUrl = checkImgUrl;
    }

    public void setEmployeeList(List<EmployeeListBean> employeeList) {
        this.employeeList = employeeList;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectOrgId(int projectOrgId) {
        this.projectOrgId = projectOrgId;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setRegisterKind(String registerKind) {
        this.registerKind = registerKind;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignStatus(boolean signStatus) {
        this.signStatus = signStatus;
    }

    public void setStatusCountList(List<StatusCountListBean> statusCountList) {
        this.statusCountList = statusCountList;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }

    /**
     * One row of per-status counts. All three fields are Strings and start null, so a caller that
     * needs countNum as a number must parse it, and Integer.parseInt throws NumberFormatException
     * on null or non-numeric text.
     */
    public static class StatusCountListBean implements Serializable {

        private String registerStatus;
        private String registerStatusName;
        private String countNum;

        public String getCountNum() {
            return countNum;
        }

        public String getRegisterStatus() {
            return registerStatus;
        }

        public String getRegisterStatusName() {
            return registerStatusName;
        }

        public void setCountNum(String countNum) {
            this.countNum = countNum;
        }

        public void setRegisterStatus(String registerStatus) {
            this.registerStatus = registerStatus;
        }

        public void setRegisterStatusName(String registerStatusName) {
            this.registerStatusName = registerStatusName;
        }
    }

    /**
     * One employee's entry in employeeList, with identity fields, two sets of status fields, photo
     * data and an optional list of WorkCalendarListBean entries.
     */
    public static class EmployeeListBean implements Serializable {
        /**
         * Four independent flags that start false; nothing in this class links them to each other
         * or to any status field, so each one is set and read on its own.
         */
        private boolean check0;
        private boolean check1;
        private boolean check2;
        private boolean check3;

        /**
         * photoUrl and the status-related Strings start as "", while identity fields such as
         * realName, userCode and employeeId start null.
         */
        private String photoUrl = "";
        private String registerStatus = "";
        private String realName;
        private String registerSecondName = "";
        private String registerSecondStatus = "";
        private String userContact;
        private String userRank;
        private String userCode;
        private String userGender;
        private String registerStatusName = "";
        private String userRankName;
        private String workNo;
        /**
         * registerStatusSecond, registerStatusSecondName, registerSecondStatus and
         * registerSecondName are four separate fields, each with its own getter and setter;
         * writing one leaves the others unchanged.
         */
        private String registerStatusSecond = "";
        private String registerStatusSecondName = "";
        private String employeeId;
        private List<WorkCalendarListBean> workCalendarList;
        /**
         * Unlike the other fields, this one is package-private, so classes in the same package can
         * reach it directly as well as through getPhotoList and setPhotoList.
         */
        List<String> photoList;

        public String getEmployeeId() {
            return employeeId;
        }

        public List<String> getPhotoList() {
            return photoList;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getRealName() {
            return realName;
        }

        public String getRegisterSecondName() {
            return registerSecondName;
        }

        public String getRegisterSecondStatus() {
            return registerSecondStatus;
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

        public List<WorkCalendarListBean> getWorkCalendarList() {
            return workCalendarList;
        }

        public String getWorkNo() {
            return workNo;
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

        public void setPhotoList(List<String> photoList) {
            this.photoList = photoList;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRegisterSecondName(String registerSecondName) {
            this.registerSecondName = registerSecondName;
        }

        public void setRegisterSecondStatus(String registerSecondStatus) {
            this.registerSecondStatus = registerSecondStatus;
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

        public void setWorkCalendarList(List<WorkCalendarListBean> workCalendarList) {
            this.workCalendarList = workCalendarList;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }

        /**
         * Static nested class, so it can be created without an EmployeeListBean instance even
         * though it is declared inside one.
         */
        public static class WorkCalendarListBean implements Serializable {

            /**
             * Every String here starts non-null: settingTime and settingTimes start as "0" and
             * parse to 0 before being set, and the rest start as "". The setters still accept
             * null.
             */
            private String employeeId = "";
            private String settingName = "";
            /**
             * A boxed Boolean starting true. After setEditAuth(null) it is null, and unboxing it
             * in a condition then throws NullPointerException.
             */
            private Boolean editAuth = true;
            private String realName = "";
            private String settingTime = "0";
            private String settingTimes = "0";
            private String settingOrder = "";
            private String settingTypeId = "";

            public Boolean getEditAuth() {
                return editAuth;
            }

            public String getEmployeeId() {
                return employeeId;
            }

            public String getRealName() {
                return realName;
            }

            public String getSettingName() {
                return settingName;
            }

            public String getSettingOrder() {
                return settingOrder;
            }

            public String getSettingTime() {
                return settingTime;
            }

            public String getSettingTimes() {
                return settingTimes;
            }

            public String getSettingTypeId() {
                return settingTypeId;
            }

            /**
             * Returns the same field as getEditAuth, so either name reads the same value.
             */
            public Boolean isEditAuth() {
                return editAuth;
            }

            public void setEditAuth(Boolean editAuth) {
                this.editAuth = editAuth;
            }

            public void setEmployeeId(String employeeId) {
                this.employeeId = employeeId;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setSettingName(String settingName) {
                this.settingName = settingName;
            }

            public void setSettingOrder(String settingOrder) {
                this.settingOrder = settingOrder;
            }

            public void setSettingTime(String settingTime) {
                this.settingTime = settingTime;
            }

            public void setSettingTimes(String settingTimes) {
                this.settingTimes = settingTimes;
            }

            public void setSettingTypeId(String settingTypeId) {
                this.settingTypeId = settingTypeId;
            }
        }
    }
}
