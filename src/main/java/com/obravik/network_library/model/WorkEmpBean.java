/*
 * Serializable holder of three strings for one person: an image URL, a real name and a user code.
 * All three start as null and are stored and returned unchanged.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class WorkEmpBean implements Serializable {

    private String personUrl;
    private String realName;
    private String userCode;

    public String getPersonUrl() {
        return personUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setPersonUrl(String personUrl) {
        this.personUrl = personUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
