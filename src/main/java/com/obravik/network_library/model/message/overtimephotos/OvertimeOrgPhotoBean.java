/*
 * Holds one organization's overtime photos for a single date, together with a real name and user
 * code, as a Serializable bean. Every getter returns its field as stored and every setter
 * overwrites it, with no checks or copies. For Java serialization to succeed, the list given to
 * setPhotoList must itself be serializable.
 */
package com.obravik.network_library.model.message.overtimephotos;

import java.io.Serializable;
import java.util.List;

public class OvertimeOrgPhotoBean implements Serializable {
    /**
     * 当前组织机构
     */
    private String orgId;

    /**
     * 当前组织名称
     */
    private String orgName;

    private String overtimeDate;

    /**
     * Kept by reference and null until set: the setter stores the caller's list, so later changes
     * to that list also show through getPhotoList.
     */
    private List<OvertimeOrgPhotoItemBean> photoList;

    private String realName;

    private String userCode;

    /**
     * Starts true on construction, unlike the other fields, which start null; only isEx and setEx
     * read or change it.
     */
    private boolean isEx = true;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOvertimeDate() {
        return overtimeDate;
    }

    public List<OvertimeOrgPhotoItemBean> getPhotoList() {
        return photoList;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserCode() {
        return userCode;
    }

    public boolean isEx() {
        return isEx;
    }

    public void setEx(boolean ex) {
        isEx = ex;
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

    public void setPhotoList(List<OvertimeOrgPhotoItemBean> photoList) {
        this.photoList = photoList;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
