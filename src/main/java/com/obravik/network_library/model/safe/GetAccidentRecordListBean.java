/*
 * Holds one row of the accident record list: record id, document number, level, cause, response
 * type, site, time, type codes with display names, report time, reporter and injured count. All
 * fields are Strings and the bean implements Serializable. It shares many field names with
 * GetAccidentRecordDetailBean but carries no image or audio lists, vehicle fields or edit flag.
 */
package com.obravik.network_library.model.safe;

import java.io.Serializable;

/**
 * Description:事故记录
 */
public class GetAccidentRecordListBean implements Serializable {

    /**
     * accidentId is the record identifier and accidentNum the document number; they are separate
     * fields and need not match.
     */
    private String accidentId;        //事故编号
    /**
     * Level, cause, response type and type kind each come as a code and a matching ...Name display
     * string; set both when building a row by hand.
     */
    private String accidentLevel;        //事故级别
    private String accidentLevelName;          //事故级别
    private String accidentNum;         //单据号
    private String accidentReason;        //事故类型
    private String accidentReasonName;         //事故类型
    private String accidentResponseType;        //应急响应
    private String accidentResponseTypeName;         //应急响应
    private String accidentSite;        //事故地点
    /**
     * Kept as text, so string order matches time order only when every value uses one fixed-width
     * format.
     */
    private String accidentTime;         //发生时间
    private String accidentType;           //事故情况
    private String accidentTypeKind;        //事故代码
    private String accidentTypeKindName;         //事故代码
    private String accidentTypeName;         //事故类型
    /**
     * Same as accidentTime: text, so sort by parsed time unless every value shares one fixed-width
     * format.
     */
    private String createTime;         //上报时间
    /**
     * The reporter's name as text, not an id.
     */
    private String createUserName;          //上报人
    /**
     * A count held as a String; null and blank need handling before it is parsed or shown.
     */
    private String injurePersonNum;         //受伤人员
    /**
     * Project identifier with no annotation, named as in the detail bean.
     */
    private String projectId;

    public String getAccidentId() {
        return accidentId;
    }

    public String getAccidentLevel() {
        return accidentLevel;
    }

    public String getAccidentLevelName() {
        return accidentLevelName;
    }

    public String getAccidentNum() {
        return accidentNum;
    }

    public String getAccidentReason() {
        return accidentReason;
    }

    public String getAccidentReasonName() {
        return accidentReasonName;
    }

    public String getAccidentResponseType() {
        return accidentResponseType;
    }

    public String getAccidentResponseTypeName() {
        return accidentResponseTypeName;
    }

    public String getAccidentSite() {
        return accidentSite;
    }

    public String getAccidentTime() {
        return accidentTime;
    }

    public String getAccidentType() {
        return accidentType;
    }

    public String getAccidentTypeKind() {
        return accidentTypeKind;
    }

    public String getAccidentTypeKindName() {
        return accidentTypeKindName;
    }

    public String getAccidentTypeName() {
        return accidentTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getInjurePersonNum() {
        return injurePersonNum;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setAccidentId(String accidentId) {
        this.accidentId = accidentId;
    }

    public void setAccidentLevel(String accidentLevel) {
        this.accidentLevel = accidentLevel;
    }

    public void setAccidentLevelName(String accidentLevelName) {
        this.accidentLevelName = accidentLevelName;
    }

    public void setAccidentNum(String accidentNum) {
        this.accidentNum = accidentNum;
    }

    public void setAccidentReason(String accidentReason) {
        this.accidentReason = accidentReason;
    }

    public void setAccidentReasonName(String accidentReasonName) {
        this.accidentReasonName = accidentReasonName;
    }

    public void setAccidentResponseType(String accidentResponseType) {
        this.accidentResponseType = accidentResponseType;
    }

    public void setAccidentResponseTypeName(String accidentResponseTypeName) {
        this.accidentResponseTypeName = accidentResponseTypeName;
    }

    public void setAccidentSite(String accidentSite) {
        this.accidentSite = accidentSite;
    }

    public void setAccidentTime(String accidentTime) {
        this.accidentTime = accidentTime;
    }

    public void setAccidentType(String accidentType) {
        this.accidentType = accidentType;
    }

    public void setAccidentTypeKind(String accidentTypeKind) {
        this.accidentTypeKind = accidentTypeKind;
    }

    public void setAccidentTypeKindName(String accidentTypeKindName) {
        this.accidentTypeKindName = accidentTypeKindName;
    }

    public void setAccidentTypeName(String accidentTypeName) {
        this.accidentTypeName = accidentTypeName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setInjurePersonNum(String injurePersonNum) {
        this.injurePersonNum = injurePersonNum;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
