/*
 * Holds one set of attendance counts: total, attendance, leave, missCard, late, fieldwork, rest,
 * an attendance rate and a jodType. Every value is a String and is passed through unchanged.
 * toString gives a debug dump of all nine fields.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class GetEmpCountListByEmpBean implements Serializable {

    /**
     * total : 55
     * fieldwork : 2
     * attendance : 50
     * missCard : 0
     * leave : 1
     * jodType : 4
     * attendanceRate : 90.9
     * late : 2
     * rest : 0
     */

    private String total;
    private String fieldwork;
    private String attendance;
    private String missCard;
    private String leave;
    private String jodType;
    /**
     * Text such as "90.9", never computed here. In the sample it matches attendance 50 of total 55
     * as a percentage (50 / 55 ≈ 0.909), but no code keeps the three values consistent if one of
     * them is set alone.
     */
    private String attendanceRate;
    private String late;
    private String rest;

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getAttendanceRate() {
        return attendanceRate;
    }

    public void setAttendanceRate(String attendanceRate) {
        this.attendanceRate = attendanceRate;
    }

    public String getFieldwork() {
        return fieldwork;
    }

    public void setFieldwork(String fieldwork) {
        this.fieldwork = fieldwork;
    }

    public String getJodType() {
        return jodType;
    }

    public void setJodType(String jodType) {
        this.jodType = jodType;
    }

    public String getLate() {
        return late;
    }

    public void setLate(String late) {
        this.late = late;
    }

    public String getLeave() {
        return leave;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public String getMissCard() {
        return missCard;
    }

    public void setMissCard(String missCard) {
        this.missCard = missCard;
    }

    public String getRest() {
        return rest;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * The fields print in a different order from their declarations, and each value is wrapped in
     * single quotes. A null field therefore prints as total='null', which looks the same as the
     * four-letter string "null".
     */
    @Override
    public String toString() {
        return "GetEmpCountListByEmpBean{" +
                "total='" + total + '\'' +
                ", attendance='" + attendance + '\'' +
                ", leave='" + leave + '\'' +
                ", missCard='" + missCard + '\'' +
                ", late='" + late + '\'' +
                ", fieldwork='" + fieldwork + '\'' +
                ", attendanceRate='" + attendanceRate + '\'' +
                ", jodType='" + jodType + '\'' +
                ", rest='" + rest + '\'' +
                '}';
    }
}
