/*
 * Carries the details of moving an alarm's handling from one user to another: who it was assigned
 * to, who actually handled it, the transfer status and its source. All of these are Strings held
 * by paired getters and setters.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class AlarmTransferInfoBean implements Serializable {
    /**
     * actualHandleUserCode : 工号
     * actualHandleUserName : 实际处理人
     * handleStatus : 处理转移信息状态
     * handleUserCode : 被转移-工号
     * handleUserName : 被转移用户
     * sourceType : 转移来源
     */

    private String actualHandleUserCode;
    /**
     * No field has a default, so every getter returns null until its setter runs.
     */
    private String actualHandleUserName;
    /**
     * handleStatus is a String here, while AlarmRecordListBean keeps its handleStatus as an int,
     * so values cannot be compared across the two without a conversion.
     */
    private String handleStatus;
    private String handleUserCode;
    private String handleUserName;
    private String sourceType;

    public String getActualHandleUserCode() {
        return actualHandleUserCode;
    }

    public String getActualHandleUserName() {
        return actualHandleUserName;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public String getHandleUserCode() {
        return handleUserCode;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setActualHandleUserCode(String actualHandleUserCode) {
        this.actualHandleUserCode = actualHandleUserCode;
    }

    public void setActualHandleUserName(String actualHandleUserName) {
        this.actualHandleUserName = actualHandleUserName;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setHandleUserCode(String handleUserCode) {
        this.handleUserCode = handleUserCode;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
