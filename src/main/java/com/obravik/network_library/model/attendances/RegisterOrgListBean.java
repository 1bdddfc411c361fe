/*
 * Holds one organisation entry: its id and name as Strings, a respUserCode String and a hasAuth
 * flag, each only stored and returned.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;

public class RegisterOrgListBean implements Serializable {

    private String orgId;
    private String orgName;
    /**
     * Primitive boolean, so an entry built without a call to setHasAuth reads false.
     */
    private boolean hasAuth;
    private String respUserCode;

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
