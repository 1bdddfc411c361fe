/*
 * Holds one clock record as a serializable bean: clock time and date, plan and clock ids, an image
 * URL, a numeric clock node, the canAddClock flag, and two user codes. Every method only stores or
 * returns a field, so the record can be filled and read in any order.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;

public class RegisterPointClock implements Serializable {

    /**
     * clockTime and clockDate are separate Strings, and nothing here combines or checks them, so
     * their format is whatever the caller stores.
     */
    private String clockTime;
    private String planId;
    private String clockId;
    private String imgUrl;
    /**
     * A primitive int defaulting to 0, unlike the String clockNode in
     * OrgPointInfoBean.ClockedListBean, so values moved between the two need conversion.
     */
    private int clockNode;
    private String clockDate;
    /**
     * Starts false until setCanAddClock(true) is called.
     */
    private boolean canAddClock;

    /**
     * createUserCode and userCode are separate fields that both start null; setting one never
     * fills the other.
     */
    private String createUserCode;
    private String userCode;

    public String getClockDate() {
        return clockDate;
    }

    public String getClockId() {
        return clockId;
    }

    public int getClockNode() {
        return clockNode;
    }

    public String getClockTime() {
        return clockTime;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPlanId() {
        return planId;
    }

    public String getUserCode() {
        return userCode;
    }

    public boolean isCanAddClock() {
        return canAddClock;
    }

    public void setCanAddClock(boolean canAddClock) {
        this.canAddClock = canAddClock;
    }

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public void setClockId(String clockId) {
        this.clockId = clockId;
    }

    public void setClockNode(int clockNode) {
        this.clockNode = clockNode;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
