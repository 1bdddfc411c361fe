/*
 * Carries one daily clock summary: clock flags, hours, times, step counts and the emp/org/project
 * identifiers, all as strings, plus a list of ClockListBean records with one entry per clock node.
 * Values go in only through the setters and come out through the getters, and nothing here parses,
 * checks or derives them. Numeric-looking values such as clockHours "0.00" or steps "5212"
 * therefore stay text, and callers must convert them. ClockListBean is a non-static inner class,
 * so every record is bound to an enclosing GetClockDailyStatisticsListBean instance.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes that value, and bytes Java-serialized from the older shape
 * will then fail to deserialize.
 */
public class GetClockDailyStatisticsListBean implements Serializable {


    /**
     * clockFlag : 1-打卡  2-未打卡
     * clockHourFlag :
     * clockHours : 0.00
     * clockList : [{"clockDate":"12-31","clockLat":"","clockLon":"","clockNode":"上班卡","clockTime":"--:--","isInGrid":"是","step":""}]
     * clockTimes : 0
     * empId :
     * empName :
     * isInGrid : 否  1-在电子围栏打卡 2-不在电子围栏打卡      否不是在电子围栏内打卡
     * orgId : 6
     * orgName :
     * projectId :
     * steps : 5212
     * stepsFlag : 0
     * userCode :
     */

    private String clockFlag;
    private String clockHourFlag;
    private String clockHours;
    private String clockTimes;
    private String empId;
    private String empName;
    /**
     * Kept as a raw String with no mapping. The sample shows the word "否" while the note lists
     * codes 1 and 2, so callers must compare against whichever form actually arrives. The same
     * name is reused per record in ClockListBean.isInGrid, and the two values are independent.
     */
    private String isInGrid;
    private String orgId;
    private String orgName;
    private String projectId;
    /**
     * Both steps and stepsFlag are text. A caller that needs a number must parse it and handle
     * null, because a field that is never set stays null.
     */
    private String steps;
    private String stepsFlag;
    private String userCode;
    /**
     * Null until setClockList is called. The getter hands back this same list object rather than a
     * copy, so changes made through it alter the bean.
     */
    private List<ClockListBean> clockList;

    public String getClockFlag() {
        return clockFlag;
    }

    public String getClockHourFlag() {
        return clockHourFlag;
    }

    public String getClockHours() {
        return clockHours;
    }

    public String getClockTimes() {
        return clockTimes;
    }

    public String getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getIsInGrid() {
        return isInGrid;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSteps() {
        return steps;
    }

    public String getStepsFlag() {
        return stepsFlag;
    }

    public String getUserCode() {
        return userCode;
    }

    public List<ClockListBean> getClockList() {
        return clockList;
    }

    public void setClockFlag(String clockFlag) {
        this.clockFlag = clockFlag;
    }

    public void setClockHourFlag(String clockHourFlag) {
        this.clockHourFlag = clockHourFlag;
    }

    public void setClockHours(String clockHours) {
        this.clockHours = clockHours;
    }

    public void setClockTimes(String clockTimes) {
        this.clockTimes = clockTimes;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setIsInGrid(String isInGrid) {
        this.isInGrid = isInGrid;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setStepsFlag(String stepsFlag) {
        this.stepsFlag = stepsFlag;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setClockList(List<ClockListBean> clockList) {
        this.clockList = clockList;
    }

    /**
     * Because this is a non-static inner class, creating a record needs an outer instance
     * (outer.new ClockListBean()), and each record keeps a hidden reference to that outer bean.
     * Java-serializing a single record therefore also writes the whole enclosing bean, including
     * its list.
     */
    public class ClockListBean implements Serializable{
        /**
         * clockDate : 12-31
         * clockLat :
         * clockLon :
         * clockNode : 上班卡
         * clockTime : --:--
         * isInGrid : 是
         * step :
         */

        private String clockDate;
        private String clockLat;
        private String clockLon;
        private String clockNode;
        /**
         * The sample value "--:--" shows this is not always a parseable time. clockDate likewise
         * comes as month-day ("12-31") with no year, so any date arithmetic must supply the year
         * itself.
         */
        private String clockTime;
        private String isInGrid;
        private String step;

        public String getClockDate() {
            return clockDate;
        }

        public String getClockLat() {
            return clockLat;
        }

        public String getClockLon() {
            return clockLon;
        }

        public String getClockNode() {
            return clockNode;
        }

        public String getClockTime() {
            return clockTime;
        }

        public String getIsInGrid() {
            return isInGrid;
        }

        public String getStep() {
            return step;
        }

        public void setClockDate(String clockDate) {
            this.clockDate = clockDate;
        }

        public void setClockLat(String clockLat) {
            this.clockLat = clockLat;
        }

        public void setClockLon(String clockLon) {
            this.clockLon = clockLon;
        }

        public void setClockNode(String clockNode) {
            this.clockNode = clockNode;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public void setIsInGrid(String isInGrid) {
            this.isInGrid = isInGrid;
        }

        public void setStep(String step) {
            this.step = step;
        }
    }
}
