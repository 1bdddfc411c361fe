/*
 * Holds one employee's register status summary as a serializable bean. It carries identifiers (id,
 * employeeId, userCode, workNo), organisation fields, the name, rank fields, registerCount, a
 * registerDate with its status name, and detailInfo, a list of GetRegisterStatusCountInfoBean
 * entries. The top-level registerDate and registerStatusName sit beside the same pair in each
 * detail entry. Nothing here keeps them consistent or derives one from the other. Every field is a
 * plain String or list that starts as null.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;
import java.util.List;

public class NewGetRegisterStatusCountBean implements Serializable {
    /**
     * detailInfo is null until set. The setter stores the caller's list, so adding to that list
     * afterwards changes what getDetailInfo returns.
     */
    private List<GetRegisterStatusCountInfoBean> detailInfo;
    private String employeeId;
    private String id;
    private String orgId;
    private String orgName;
    private String realName;
    /**
     * registerCount is text and is not checked against detailInfo, so a count of "3" may sit
     * beside a list of any size.
     */
    private String registerCount;
    private String registerDate;
    private String registerStatusName;
    private String userCode;
    /**
     * userRank and userRankName are stored independently, and no lookup maps one to the other.
     */
    private String userRank;
    private String userRankName;
    private String workNo;

    public List<GetRegisterStatusCountInfoBean> getDetailInfo() {
        return this.detailInfo;
    }

    public String getEmployeeId() {
        return this.employeeId;
    }

    public String getId() {
        return this.id;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public String getRealName() {
        return this.realName;
    }

    public String getRegisterCount() {
        return this.registerCount;
    }

    public String getRegisterDate() {
        return this.registerDate;
    }

    public String getRegisterStatusName() {
        return this.registerStatusName;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public String getUserRank() {
        return this.userRank;
    }

    public String getUserRankName() {
        return this.userRankName;
    }

    public String getWorkNo() {
        return this.workNo;
    }

    public void setDetailInfo(List<GetRegisterStatusCountInfoBean> detailInfo) {
        this.detailInfo = detailInfo;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegisterCount(String registerCount) {
        this.registerCount = registerCount;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setRegisterStatusName(String registerStatusName) {
        this.registerStatusName = registerStatusName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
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
