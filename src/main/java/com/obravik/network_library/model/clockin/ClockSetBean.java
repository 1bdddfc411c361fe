/*
 * Holds one user's clock-in settings in nine private fields, each read by a getter and replaced by
 * a setter that assigns the argument as given, with no validation, defaulting or cross-field
 * checks. The Integer fields are boxed, so an unset value reads back as null rather than 0.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;

public class ClockSetBean implements Serializable {
    /**
     * Boxed Integer, so a caller that unboxes it into an int gets a NullPointerException when the
     * field was never set.
     */
    private Integer autoOff;
    private Integer autoTo;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 创建人
     */
    private String createUserCode;
    /**
     * 删除标记
     */
    private Integer delFlag;
    /**
     * 音效震动
     */
    private Integer soundShake;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 更新人
     */
    private String updateUserCode;
    /**
     * 用户code
     */
    private String userCode;

    /**
     * Returns the stored value unchanged: null if setAutoOff was never called or was given null.
     */
    public Integer getAutoOff() {
        return autoOff;
    }

    public Integer getAutoTo() {
        return autoTo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public Integer getSoundShake() {
        return soundShake;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserCode() {
        return updateUserCode;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * Accepts null, which puts the value back into its unset state.
     */
    public void setAutoOff(Integer autoOff) {
        this.autoOff = autoOff;
    }

    public void setAutoTo(Integer autoTo) {
        this.autoTo = autoTo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public void setSoundShake(Integer soundShake) {
        this.soundShake = soundShake;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserCode(String updateUserCode) {
        this.updateUserCode = updateUserCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
