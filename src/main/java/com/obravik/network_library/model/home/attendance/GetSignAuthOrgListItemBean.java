/*
 * Holds one organization entry in a sign-authorization list: an id, a display name, a responsible
 * user code and two flags, each read and written through plain accessors with no checks. Every
 * field starts as null or false until its setter runs.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;

public class GetSignAuthOrgListItemBean implements Serializable {
    /**
     * These three are declared on one line, but each is an independent String.
     */
    private String orgId, orgName, respUserCode;
    private boolean hasAuth;
    private boolean signFlag;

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

    public boolean isSignFlag() {
        return signFlag;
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

    public void setSignFlag(boolean signFlag) {
        this.signFlag = signFlag;
    }

    @Override
    public String toString() {
        // Prints orgId, orgName, respUserCode and hasAuth, and quotes hasAuth the same way as the
        // text fields.
        return "GetSignAuthOrgListItemBean{" +
                "orgId='" + orgId + '\'' +
                ", orgName='" + orgName + '\'' +
                ", respUserCode='" + respUserCode + '\'' +
                ", hasAuth='" + hasAuth + '\'' +
                '}';
    }
}
