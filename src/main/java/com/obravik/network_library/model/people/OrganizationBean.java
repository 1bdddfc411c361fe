/*
 * Holds one row of mixed data: an organisation name and count, alongside a person's real name and
 * work number. It also carries an int level and a show flag. Strings start as null, level as 0 and
 * show as false, and the accessors store values without checks.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

/**
 * <p>
 * <b>OrganizationBean</b>
 * <p>
 * 描述：在职统计-统计详情-组织人员
 */

public class OrganizationBean implements Serializable {

    private String orgName;
    private String empCountAll;
    private String realName;
    private String workNo;
    /**
     * The show flag defaults to false, so a row is marked not shown until setShow(true) is called.
     */
    private boolean show;
    /**
     * The level is a plain int with no range check. Zero is both the default and a value a caller
     * may set on purpose, so the two cannot be told apart.
     */
    private int level;

    public String getEmpCountAll() {
        return empCountAll;
    }

    public int getLevel() {
        return level;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRealName() {
        return realName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public boolean isShow() {
        return show;
    }

    public void setEmpCountAll(String empCountAll) {
        this.empCountAll = empCountAll;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
