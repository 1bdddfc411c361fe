/*
 * Describes one member as eleven String properties covering identity, company, login, rank, type
 * and role, each with a plain getter and setter. Fields are independent: setting one never touches
 * another, and all start null.
 */
package com.obravik.network_library.model.seal;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, any change to the field set alters the derived serial version
 * and breaks reading older serialized instances.
 */
public class WfRoleMemberBean implements Serializable {

    /**
     * Identifiers are held as String even where they may look numeric, so compare them with equals
     * rather than ==, and expect null until set.
     */
    private String employeeId;
    private String companyId;
    private String companyName;
    private String loginName;
    private String workNo;
    private String realName;
    private String userRankName;
    private String userTypeName;
    /**
     * A second login name kept separately from loginName; nothing here keeps the two in step, so
     * each must be set on its own.
     */
    private String carhouseLoginName;
    /**
     * The role code and role name are set independently, and no check ties one to the other.
     */
    private String roleCode;
    private String roleName;

    /**
     * Getters return the stored reference unchanged, null for fields never set.
     */
    public String getCarhouseLoginName() {
        return carhouseLoginName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getRealName() {
        return realName;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getUserRankName() {
        return userRankName;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public String getWorkNo() {
        return workNo;
    }

    /**
     * Setters accept any value, including null, and overwrite without validation.
     */
    public void setCarhouseLoginName(String carhouseLoginName) {
        this.carhouseLoginName = carhouseLoginName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setUserRankName(String userRankName) {
        this.userRankName = userRankName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
