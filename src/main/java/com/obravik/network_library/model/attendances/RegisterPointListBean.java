/*
 * Models one register result as a tree of serializable beans: the outer object holds head counts,
 * flags and a remark next to a list of EmpListBean entries, and each entry holds its own list of
 * ClockListBean records and a list of WorkCalendarBean entries. None of the classes computes
 * anything, and every getter and setter passes the reference straight through. Counts and flags
 * therefore stay exactly as set and are never checked against the lists, and lists are shared with
 * whoever passed them in rather than copied.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;
import java.util.List;

/**
 * The five Integer totals and four Boolean flags are boxed, so each starts null until set; code
 * that unboxes them, for example in an if or in arithmetic, throws NullPointerException when a
 * value was never filled in.
 */
public class RegisterPointListBean implements Serializable {


    /**
     * absenteeism, attendance, leave, rest and unPoint are independent numbers; nothing here sums
     * them or ties them to the size of empList, so a list of 3 entries can sit beside an
     * attendance of 5.
     */
    private Integer absenteeism;
    private Integer attendance;
    private Boolean canEdit;
    private Boolean confirmFlag;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getEmpList, and the field stays null until set.
     */
    private List<EmpListBean> empList;
    private Boolean hasGroupPhoto;
    private Integer leave;
    /**
     * Unlike the other outer fields this one starts as an empty string, so it reads non-null on a
     * new instance; setRemark(null) still puts null back.
     */
    private String remark = "";
    private Integer rest;
    private Boolean showSchedule;
    private Integer unPoint;


    public Integer getAbsenteeism() {
        return absenteeism;
    }

    public Integer getAttendance() {
        return attendance;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public Boolean getConfirmFlag() {
        return confirmFlag;
    }

    public List<EmpListBean> getEmpList() {
        return empList;
    }

    public Boolean getHasGroupPhoto() {
        return hasGroupPhoto;
    }

    public Integer getLeave() {
        return leave;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getRest() {
        return rest;
    }

    public Boolean getShowSchedule() {
        return showSchedule;
    }

    public Integer getUnPoint() {
        return unPoint;
    }

    /**
     * Returns the same field as getConfirmFlag, so the two accessors cannot disagree, and both
     * yield null while the flag is unset.
     */
    public Boolean isConfirmFlag() {
        return confirmFlag;
    }

    public void setAbsenteeism(Integer absenteeism) {
        this.absenteeism = absenteeism;
    }

    public void setAttendance(Integer attendance) {
        this.attendance = attendance;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setConfirmFlag(Boolean confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public void setEmpList(List<EmpListBean> empList) {
        this.empList = empList;
    }

    public void setHasGroupPhoto(Boolean hasGroupPhoto) {
        this.hasGroupPhoto = hasGroupPhoto;
    }

    public void setLeave(Integer leave) {
        this.leave = leave;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRest(Integer rest) {
        this.rest = rest;
    }

    public void setShowSchedule(Boolean showSchedule) {
        this.showSchedule = showSchedule;
    }

    public void setUnPoint(Integer unPoint) {
        this.unPoint = unPoint;
    }

    /**
     * Static nested, so an instance holds no reference to an outer RegisterPointListBean and
     * serializes on its own; it carries one employee's row with its clock records and calendar
     * settings.
     */
    public static class EmpListBean implements Serializable {

        /**
         * clockList, workCalendarList and imgUrls start null, unlike most String fields below,
         * which start as empty strings and so read non-null until a setter passes null.
         */
        private List<ClockListBean> clockList;
        private String empId = "";
        /**
         * hasLeaveProcess starts as Boolean.FALSE while hasPointLeave starts null, so only the
         * first can be unboxed on a fresh instance without a NullPointerException.
         */
        private Boolean hasLeaveProcess = Boolean.FALSE;
        private Boolean hasPointLeave;
        private String groupId;
        private List<WorkCalendarBean> workCalendarList;
        /**
         * The balance fields are Strings with no default and no numeric parsing here, so any
         * arithmetic on them needs the caller to parse the text and handle null or non-numeric
         * values.
         */
        private String holidayBalance;
        private String isHolidaySub;
        private String jobName = "";
        private String leaveId;
        private String orgId = "";
        private String phone = "";
        private String pointStatus = "";
        private String pointedBalance;
        private String pointedHolidayBalance;
        private String pointedYearBalance;
        private String photoUrl = "";
        private String realName = "";
        private String runningDesc;
        private String sex = "";
        private String subStatus = "";
        private String subStatusName = "";
        private String totalBalance;
        private String userCode = "";
        private String workDate = "";
        private String workNo = "";
        private String yearBalance;
        private List<String> imgUrls;
        /**
         * hasClock and showTag are primitive booleans, so they are false on a new object and can
         * never be null; showTag's explicit false initializer gives the same value as the default.
         */
        private boolean hasClock;
        private boolean showTag = false;

        public List<ClockListBean> getClockList() {
            return clockList;
        }

        public String getEmpId() {
            return empId;
        }

        public String getGroupId() {
            return groupId;
        }

        public Boolean getHasLeaveProcess() {
            return hasLeaveProcess;
        }

        public Boolean getHasPointLeave() {
            return hasPointLeave;
        }

        public String getHolidayBalance() {
            return holidayBalance;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getIsHolidaySub() {
            return isHolidaySub;
        }

        public String getJobName() {
            return jobName;
        }

        public String getLeaveId() {
            return leaveId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getPointStatus() {
            return pointStatus;
        }

        public String getPointedBalance() {
            return pointedBalance;
        }

        public String getPointedHolidayBalance() {
            return pointedHolidayBalance;
        }

        public String getPointedYearBalance() {
            return pointedYearBalance;
        }

        public String getRealName() {
            return realName;
        }

        public String getRunningDesc() {
            return runningDesc;
        }

        public String getSex() {
            return sex;
        }

        public String getSubStatus() {
            return subStatus;
        }

        public String getSubStatusName() {
            return subStatusName;
        }

        public String getTotalBalance() {
            return totalBalance;
        }

        public String getUserCode() {
            return userCode;
        }

        public List<WorkCalendarBean> getWorkCalendarList() {
            return workCalendarList;
        }

        public String getWorkDate() {
            return workDate;
        }

        public String getWorkNo() {
            return workNo;
        }

        public String getYearBalance() {
            return yearBalance;
        }

        /**
         * Uses the is prefix to match the primitive boolean type of hasClock, so it can never
         * return null.
         */
        public boolean isHasClock() {
            return hasClock;
        }

        public boolean isShowTag() {
            return showTag;
        }

        public void setClockList(List<ClockListBean> clockList) {
            this.clockList = clockList;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setHasClock(boolean hasClock) {
            this.hasClock = hasClock;
        }

        public void setHasLeaveProcess(Boolean hasLeaveProcess) {
            this.hasLeaveProcess = hasLeaveProcess;
        }

        public void setHasPointLeave(Boolean hasPointLeave) {
            this.hasPointLeave = hasPointLeave;
        }

        public void setHolidayBalance(String holidayBalance) {
            this.holidayBalance = holidayBalance;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public void setIsHolidaySub(String isHolidaySub) {
            this.isHolidaySub = isHolidaySub;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setLeaveId(String leaveId) {
            this.leaveId = leaveId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setPointStatus(String pointStatus) {
            this.pointStatus = pointStatus;
        }

        public void setPointedBalance(String pointedBalance) {
            this.pointedBalance = pointedBalance;
        }

        public void setPointedHolidayBalance(String pointedHolidayBalance) {
            this.pointedHolidayBalance = pointedHolidayBalance;
        }

        public void setPointedYearBalance(String pointedYearBalance) {
            this.pointedYearBalance = pointedYearBalance;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRunningDesc(String runningDesc) {
            this.runningDesc = runningDesc;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setShowTag(boolean showTag) {
            this.showTag = showTag;
        }

        public void setSubStatus(String subStatus) {
            this.subStatus = subStatus;
        }

        public void setSubStatusName(String subStatusName) {
            this.subStatusName = subStatusName;
        }

        public void setTotalBalance(String totalBalance) {
            this.totalBalance = totalBalance;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setWorkCalendarList(List<WorkCalendarBean> workCalendarList) {
            this.workCalendarList = workCalendarList;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }

        public void setYearBalance(String yearBalance) {
            this.yearBalance = yearBalance;
        }

        /**
         * Static nested in EmpListBean, so it needs no enclosing instance; it carries one record
         * with the same clockDate, clockId, clockNode, clockTime, imgUrl, planId and userCode
         * fields as RegisterPointClockBean, plus two flags, a list of image URLs and two position
         * indexes.
         */
        public static class ClockListBean implements Serializable {

            /**
             * allTag and canAddClock are primitive booleans that start false; allTag's false
             * initializer matches the default.
             */
            private boolean allTag = false;
            private boolean canAddClock;
            private String clockDate;
            private String clockId;
            private String clockNode;
            private String clockTime;
            private String imgUrl;
            private List<String> imgUrls;
            /**
             * The declaration of mainPosition uses a chained assignment: position = -1 runs first
             * inside that initializer, and its value, autoboxed to Integer, then becomes
             * mainPosition. After construction the two are separate fields, so setPosition and
             * setMainPosition change only their own value and the pair can drift apart.
             */
            private Integer position;
            // both positions start at -1
            private Integer mainPosition = position = -1;
            private String planId;
            /**
             * pointStatus starts empty while the other String fields start null.
             */
            private String pointStatus = "";
            private String userCode;

            public String getClockDate() {
                return clockDate;
            }

            public String getClockId() {
                return clockId;
            }

            public String getClockNode() {
                return clockNode;
            }

            public String getClockTime() {
                return clockTime;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public List<String> getImgUrls() {
                return imgUrls;
            }

            /**
             * Returns the boxed Integer, -1 unless a setter changed it; setMainPosition(null)
             * makes this null, and unboxing that into an int throws NullPointerException.
             */
            public Integer getMainPosition() {
                return mainPosition;
            }

            public String getPlanId() {
                return planId;
            }

            public String getPointStatus() {
                return pointStatus;
            }

            /**
             * Same rule as getMainPosition: -1 by default, and null after setPosition(null).
             */
            public Integer getPosition() {
                return position;
            }

            public String getUserCode() {
                return userCode;
            }

            public boolean isAllTag() {
                return allTag;
            }

            public boolean isCanAddClock() {
                return canAddClock;
            }

            public void setAllTag(boolean allTag) {
                this.allTag = allTag;
            }

            public void setCanAddClock(boolean canAddClock) {
                this.canAddClock = canAddClock;
            }

            public void setClockDate(String clockDate) {
                this.clockDate = clockDate;
            }

            public void setClockId(String clockId) {
                this.clockId = clockId;
            }

            public void setClockNode(String clockNode) {
                this.clockNode = clockNode;
            }

            public void setClockTime(String clockTime) {
                this.clockTime = clockTime;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setImgUrls(List<String> imgUrls) {
                this.imgUrls = imgUrls;
            }

            public void setMainPosition(Integer mainPosition) {
                this.mainPosition = mainPosition;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }

            public void setPointStatus(String pointStatus) {
                this.pointStatus = pointStatus;
            }

            public void setPosition(Integer position) {
                this.position = position;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }
        }

    }

    /**
     * Static nested directly in RegisterPointListBean, not inside EmpListBean, yet EmpListBean's
     * workCalendarList holds these; each entry pairs an employee id and name with one setting's
     * name, order, type id, time text and edit flag.
     */
    public static class WorkCalendarBean implements Serializable {

        /**
         * editAuth is a boxed Boolean with no default, so it is null until set.
         */
        private Boolean editAuth;
        private String employeeId;
        private String realName;
        private String settingName;
        /**
         * settingOrder is stored as text, so comparing two values compares strings unless a caller
         * parses them; for example "10" comes before "9" under String.compareTo.
         */
        private String settingOrder;
        /**
         * settingTime and settingTimes start as empty strings, the only defaults in this class;
         * all other fields start null.
         */
        private String settingTime = "";
        private String settingTimes = "";
        private String settingTypeId;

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

        /**
         * Returns settingTimes, a separate field from settingTime; the two getters differ only by
         * the trailing s, and this class never keeps them in step.
         */
        public String getSettingTimes() {
            return settingTimes;
        }

        public String getSettingTypeId() {
            return settingTypeId;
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
