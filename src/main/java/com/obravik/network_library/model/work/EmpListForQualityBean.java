/*
 * Describes one employee entry in a selectable list. It holds identity and organisation fields, a
 * sort key, and an isSelect flag that carries UI selection state alongside the data. The
 * two-argument constructor sets only realName and userCode. The no-argument constructor leaves
 * userCode as "" and every other string field null. userCode is the only field given a non-null
 * starting value.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class EmpListForQualityBean implements Serializable {

    /**
     * isSelect defaults to false. Its accessors are named isSelect and setSelect rather than
     * following the field name.
     */
    private boolean isSelect;
    private String workNo;
    private String actualDealUserCode;
    private String actualDealUserName;
    private String entryDate;
    private String loginname;
    private String id;
    private String orgName;
    private String realName;
    //员工编号
    private String userCode = "";
    //排序
    private String sortLetters;

    public String getActualDealUserCode() {
        return actualDealUserCode;
    }

    public String getActualDealUserName() {
        return actualDealUserName;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getId() {
        return id;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRealName() {
        return realName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getWorkNo() {
        return workNo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setActualDealUserCode(String actualDealUserCode) {
        this.actualDealUserCode = actualDealUserCode;
    }

    public void setActualDealUserName(String actualDealUserName) {
        this.actualDealUserName = actualDealUserName;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    /**
     * 构造方法
     *
     * @param realName 名称
     * @param userCode 员工编号
     */
    public EmpListForQualityBean(String realName, String userCode) {
        this.realName = realName;
        // userCode is taken as given, so passing null replaces the "" default and getUserCode then
        // returns null.
        this.userCode = userCode;

    }

    public EmpListForQualityBean() {
        this.userCode = "";
    }

}
