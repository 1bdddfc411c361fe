/*
 * Holds a person's real name, user code and user id as strings that start null, exposed through
 * plain getters and setters with no checks.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class GetApproveListBean implements Serializable {
    private String realName;
    private String userCode;
    private String userId;

    public String getRealName() {
        return realName;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
