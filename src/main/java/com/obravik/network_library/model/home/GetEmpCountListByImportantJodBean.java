/*
 * Holds one group's attendance counts, shaped like GetEmpCountListByEmpBean, plus a display name,
 * an image URL and the list of emp ids in the group. All values are stored and returned as given:
 * counts stay text and nothing is recomputed from empIdList. toString dumps every field for
 * debugging.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class GetEmpCountListByImportantJodBean implements Serializable {

    /**
     * total : 6
     * fieldwork : 0
     * attendance : 6
     * missCard : 0
     * leave : 0
     * jodType : 1
     * attendanceRate : 100.0
     * name : 机手
     * late : 0
     * empIdList : []
     * imgUrl :
     * rest : 0
     */

    private String total;
    private String fieldwork;
    private String attendance;
    private String missCard;
    private String leave;
    private String jodType;
    private String attendanceRate;
    private String name;
    private String late;
    /**
     * The sample shows an empty imgUrl, so callers that load an image must handle both empty and
     * null before using it.
     */
    private String imgUrl;
    private String rest;
    /**
     * No code checks this list against total, so its size can differ from the count. The sample
     * pairs total "6" with an empty list. The getter exposes the same list object, not a copy.
     */
    private List<String> empIdList;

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

    public List<String> getEmpIdList() {
        return empIdList;
    }

    public void setEmpIdList(List<String> empIdList) {
        this.empIdList = empIdList;
    }

    public String getFieldwork() {
        return fieldwork;
    }

    public void setFieldwork(String fieldwork) {
        this.fieldwork = fieldwork;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
     * Unlike the other fields, empIdList is appended without quotes, through List.toString. Ids
     * "a" and "b" print as empIdList=[a, b], and a null list prints as empIdList=null.
     */
    @Override
    public String toString() {
        return "GetEmpCountListByImportantJodBean{" +
                "total='" + total + '\'' +
                ", attendance='" + attendance + '\'' +
                ", leave='" + leave + '\'' +
                ", missCard='" + missCard + '\'' +
                ", late='" + late + '\'' +
                ", fieldwork='" + fieldwork + '\'' +
                ", attendanceRate='" + attendanceRate + '\'' +
                ", name='" + name + '\'' +
                ", jodType='" + jodType + '\'' +
                ", empIdList=" + empIdList +
                ", imgUrl='" + imgUrl + '\'' +
                ", rest='" + rest + '\'' +
                '}';
    }
}
