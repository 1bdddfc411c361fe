/*
 * One registration query row as plain data: a person's organisation, work number, name and rank,
 * an overtime date with its type code and label, and the registration date with its second-level
 * status code and label.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * @description 登记查询
 */

public class RegisterStatusStatisticListBean implements Serializable {
    /**
     * Every field is a String with no default, so getters return null for anything never set.
     */
    private String orgId;//组织id
    private String orgName;//组织名称
    private String workNo;//工号
    private String realName;//姓名
    /**
     * Rank, overtime type and second-level status each come as a code and a label stored in
     * separate fields; nothing here keeps a label matching its code.
     */
    private String userRank;//用户等级
    private String userRankName;//用户等级名称
    /**
     * The overtime date is text with no format check. It is independent of registerDate and may be
     * null when no overtime was set.
     */
    private String overtimeDate;//加班日期
    private String overtimeType;//加班类型
    private String overtimeTypeName;//加班类型名称
    /**
     * The registration date is text, so comparing dates as strings only orders them correctly if
     * every value uses the same fixed-width format.
     */
    private String registerDate;//登记日期
    private String registerStatusSecond;//登记二级状态
    private String registerStatusSecondName;//登记二级状态名称

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOvertimeDate() {
        return overtimeDate;
    }

    public String getOvertimeType() {
        return overtimeType;
    }

    public String getOvertimeTypeName() {
        return overtimeTypeName;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getRegisterStatusSecond() {
        return registerStatusSecond;
    }

    public String getRegisterStatusSecondName() {
        return registerStatusSecondName;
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

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOvertimeDate(String overtimeDate) {
        this.overtimeDate = overtimeDate;
    }

    public void setOvertimeType(String overtimeType) {
        this.overtimeType = overtimeType;
    }

    public void setOvertimeTypeName(String overtimeTypeName) {
        this.overtimeTypeName = overtimeTypeName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setRegisterStatusSecond(String registerStatusSecond) {
        this.registerStatusSecond = registerStatusSecond;
    }

    public void setRegisterStatusSecondName(String registerStatusSecondName) {
        this.registerStatusSecondName = registerStatusSecondName;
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
