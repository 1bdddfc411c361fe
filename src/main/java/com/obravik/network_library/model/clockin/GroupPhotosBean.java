/*
 * Groups a list of photo strings with an organisation id, a work date and creator fields, using
 * plain accessors.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;
import java.util.List;

public class GroupPhotosBean implements Serializable {

    /**
     * A text timestamp with no format enforced here.
     */
    private String createTime;
    private String createUser;
    private String orgId;
    /**
     * Null until set; the getter returns, and the setter keeps, the same list object, so outside
     * changes to it are visible through this bean.
     */
    private List<String> photoList;
    private String workDate;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getOrgId() {
        return orgId;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
