/*
 * Holds one organization's registration status: counts, registration time, submitter and
 * responsible user, plus four boolean flags for clock, authorization, registration and sign state.
 * Counts and time are Strings, so numeric or date use needs parsing by the caller. Each flag is a
 * primitive boolean that reads false until set, so a missing value and an explicit false look the
 * same.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;

public class GetRegisterStatusOrgBean implements Serializable {
    /**
     * The four flags are independent; nothing here makes registerFlag or signFlag depend on
     * clockFlag or hasAuth.
     */
    private boolean clockFlag;
    /**
     * countNum and registerNum are set separately; nothing checks that registerNum stays at or
     * below countNum.
     */
    private String countNum;
    private boolean hasAuth;
    private String orgId;
    private String orgName;
    private boolean registerFlag;
    private String registerNum;
    private String registerTime;
    private String respUserCode;
    private boolean signFlag;
    private String submitterName;

    public String getCountNum() {
        return countNum;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRegisterNum() {
        return registerNum;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getRespUserCode() {
        return respUserCode;
    }

    public String getSubmitterName() {
        return submitterName;
    }

    public boolean isClockFlag() {
        return clockFlag;
    }

    public boolean isHasAuth() {
        return hasAuth;
    }

    public boolean isRegisterFlag() {
        return registerFlag;
    }

    public boolean isSignFlag() {
        return signFlag;
    }

    public void setClockFlag(boolean clockFlag) {
        this.clockFlag = clockFlag;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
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

    public void setRegisterFlag(boolean registerFlag) {
        this.registerFlag = registerFlag;
    }

    public void setRegisterNum(String registerNum) {
        this.registerNum = registerNum;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setRespUserCode(String respUserCode) {
        this.respUserCode = respUserCode;
    }

    public void setSignFlag(boolean signFlag) {
        this.signFlag = signFlag;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }
}
