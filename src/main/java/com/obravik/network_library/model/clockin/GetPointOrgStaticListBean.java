/*
 * Holds a set of attendance tallies for an organisation, each as a String with a plain getter and
 * setter that store and return the value unchanged.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;

public class GetPointOrgStaticListBean implements Serializable {
    /**
     * Text, not a number, so any arithmetic needs parsing first.
     */
    private String absentNum;
    private String attendanceNum;
    private String clockNum;
    private String holidayNum;
    private String restNum;
    private String supplyNum;
    /**
     * Nothing checks that this equals the sum of the other counts: absentNum "2" and attendanceNum
     * "8" with totalNum "12" is stored exactly as given.
     */
    private String totalNum;

    public String getAbsentNum() {
        return absentNum;
    }

    public String getAttendanceNum() {
        return attendanceNum;
    }

    public String getClockNum() {
        return clockNum;
    }

    public String getHolidayNum() {
        return holidayNum;
    }

    public String getRestNum() {
        return restNum;
    }

    public String getSupplyNum() {
        return supplyNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setAbsentNum(String absentNum) {
        this.absentNum = absentNum;
    }

    public void setAttendanceNum(String attendanceNum) {
        this.attendanceNum = attendanceNum;
    }

    public void setClockNum(String clockNum) {
        this.clockNum = clockNum;
    }

    public void setHolidayNum(String holidayNum) {
        this.holidayNum = holidayNum;
    }

    public void setRestNum(String restNum) {
        this.restNum = restNum;
    }

    public void setSupplyNum(String supplyNum) {
        this.supplyNum = supplyNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
