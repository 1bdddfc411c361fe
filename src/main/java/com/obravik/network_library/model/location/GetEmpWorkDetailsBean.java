/*
 * Gathers one employee's work details: identity, rank code and rank name, organization, photo,
 * contact, latitude and longitude. It also holds two lists, the clock-in records as EmpClockInBean
 * entries and a list of GridStaticBean entries. Both lists are stored and returned by reference
 * and start null, so callers should check them before iterating.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;
import java.util.List;

public class GetEmpWorkDetailsBean implements Serializable {
    private List<EmpClockInBean> empClockInList;
    private String empType;
    private List<GridStaticBean> gridStaticList;
    /**
     * Latitude and longitude are strings, so they must be parsed before use; an unset position
     * reads as null.
     */
    private String lat;
    private String lon;
    private String orgName;
    private String photoUrl;
    private String realName;
    private String userContact;
    /**
     * userRank holds a code and userRankName its display text; the two are set independently and
     * nothing keeps them in step.
     */
    private String userRank;
    private String userRankName;
    /**
     * workNo is a string, so leading zeros or letters in a work number are kept as given.
     */
    private String workNo;

    public List<EmpClockInBean> getEmpClockInList() {
        return empClockInList;
    }

    public String getEmpType() {
        return empType;
    }

    public List<GridStaticBean> getGridStaticList() {
        return gridStaticList;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserContact() {
        return userContact;
    }

    public String getUserRank() {
        return userRank;
    }

    public String getUserRankName() {
        return userRankName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setEmpClockInList(List<EmpClockInBean> empClockInList) {
        this.empClockInList = empClockInList;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public void setGridStaticList(List<GridStaticBean> gridStaticList) {
        this.gridStaticList = gridStaticList;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public void setUserRankName(String userRankName) {
        this.userRankName = userRankName;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
