/*
 * Holds one employee's attendance clock data as a serializable value object. It carries identity
 * fields, a list of clock records, and rangeList, which is a list of point lists made of
 * latitude/longitude pairs. Both nested beans are static classes, so each can be built and
 * serialized on its own. Every member is a plain field with a getter and a setter, and no method
 * checks, copies or derives anything. Callers therefore own the lists they pass in, and any later
 * change to those lists shows through the getters.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;
import java.util.List;

public class ClockRecordBean implements Serializable {
    /**
     * empId is a primitive int, so an object that was never filled in reports 0, not null.
     */
    private int empId;
    private String jobName;
    private String phone;
    /**
     * There are two levels of nesting: the outer list holds groups, and each inner list holds
     * RangeListBean points. Either level may be null, because nothing here fills it in.
     */
    private List<List<RangeListBean>> rangeList;
    private String realName;
    private List<RecordsBean> records;
    /**
     * sex starts as an empty string rather than null, so a fresh object returns "" until a setter
     * stores something else. setSex(null) can still put null back.
     */
    private String sex = "";
    private String userCode;

    public static class RangeListBean implements Serializable {
        /**
         * These are boxed Doubles, so a point whose coordinate was never set reports null rather
         * than 0.0.
         */
        private Double lat;
        private Double lon;

        public Double getLat() {
            return this.lat;
        }

        public Double getLon() {
            return this.lon;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLon(Double lon) {
            this.lon = lon;
        }
    }

    public static class RecordsBean implements Serializable {
        /**
         * canAddClock is a primitive boolean and defaults to false.
         */
        private boolean canAddClock;
        private String clockAddress;
        private Double clockLat;
        private Double clockLon;
        /**
         * clockNode starts as "" while the other strings in this record start as null.
         */
        private String clockNode = "";
        private String clockTime;
        private List<String> imgUrls;
        /**
         * roundTag is a boxed Integer that starts at 0. setRoundTag(null) replaces that with null,
         * and unboxing the getter's result to int would then throw NullPointerException.
         */
        private Integer roundTag = 0;

        public String getClockAddress() {
            return this.clockAddress;
        }

        public Double getClockLat() {
            return this.clockLat;
        }

        public Double getClockLon() {
            return this.clockLon;
        }

        public String getClockNode() {
            return this.clockNode;
        }

        public String getClockTime() {
            return this.clockTime;
        }

        public List<String> getImgUrls() {
            return this.imgUrls;
        }

        public Integer getRoundTag() {
            return this.roundTag;
        }

        public boolean isCanAddClock() {
            return this.canAddClock;
        }

        public void setCanAddClock(boolean canAddClock) {
            this.canAddClock = canAddClock;
        }

        public void setClockAddress(String clockAddress) {
            this.clockAddress = clockAddress;
        }

        public void setClockLat(Double clockLat) {
            this.clockLat = clockLat;
        }

        public void setClockLon(Double clockLon) {
            this.clockLon = clockLon;
        }

        public void setClockNode(String clockNode) {
            this.clockNode = clockNode;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public void setRoundTag(Integer roundTag) {
            this.roundTag = roundTag;
        }
    }

    public int getEmpId() {
        return this.empId;
    }

    public String getJobName() {
        return this.jobName;
    }

    public String getPhone() {
        return this.phone;
    }

    public List<List<RangeListBean>> getRangeList() {
        return this.rangeList;
    }

    public String getRealName() {
        return this.realName;
    }

    public List<RecordsBean> getRecords() {
        return this.records;
    }

    public String getSex() {
        return this.sex;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRangeList(List<List<RangeListBean>> rangeList) {
        this.rangeList = rangeList;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
