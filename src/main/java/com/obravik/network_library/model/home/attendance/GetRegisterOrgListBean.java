/*
 * Holds one organization entry with group id, organization id and name, responsible user code and
 * an authorization flag. hasAuth is a primitive boolean, so an entry whose flag was never set
 * reads as false, the same as an explicit false.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;

public class GetRegisterOrgListBean implements Serializable {
    /**
     * The accessors keep the capitalized ID spelling, unlike orgId, so the two identifier
     * properties differ in case.
     */
    private String groupID;
    private boolean hasAuth;
    private String orgId;
    private String orgName;
    private String respUserCode;

    public String getGroupID() {
        return groupID;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRespUserCode() {
        return respUserCode;
    }

    public boolean isHasAuth() {
        return hasAuth;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHasAuth(boolean hasAuth) {
        this.hasAuth = hasAuth;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRespUserCode(String respUserCode) {
        this.respUserCode = respUserCode;
    }
}
