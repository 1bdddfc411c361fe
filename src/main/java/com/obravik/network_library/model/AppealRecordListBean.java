/*
 * Carries one entry of an appeal record list: the appeal it belongs to, when it was created, the
 * handling type, the handling user and their rank, an item type code and name, and a remark.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class AppealRecordListBean implements Serializable {

    /**
     * All String fields start as null, unlike the empty-string defaults in AlarmRecordListBean, so
     * getters return null for any value the source did not set.
     */
    private String alarmAppealId;
    private String createTime;
    private String handleTypeName;
    private String handleUserCode;
    private String id;
    /**
     * itemType is an int code and itemTypeName is its text. An unset code reads as 0, and the bean
     * does not keep the pair consistent.
     */
    private int itemType;
    private String itemTypeName;
    private String remark;
    private String userName;
    private String userRankName;

    public String getAlarmAppealId() {
        return alarmAppealId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHandleTypeName() {
        return handleTypeName;
    }

    public String getHandleUserCode() {
        return handleUserCode;
    }

    public String getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRankName() {
        return userRankName;
    }

    public void setAlarmAppealId(String alarmAppealId) {
        this.alarmAppealId = alarmAppealId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHandleTypeName(String handleTypeName) {
        this.handleTypeName = handleTypeName;
    }

    public void setHandleUserCode(String handleUserCode) {
        this.handleUserCode = handleUserCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRankName(String userRankName) {
        this.userRankName = userRankName;
    }
}
