/*
 * Carries one daily work report: its text sections, author and timestamp fields, read, like and
 * comment counters, photo addresses and edit flags, plus a local ellipsized flag. Every field
 * except ellipsized is a string, counts and dates included, so any arithmetic or date comparison
 * must parse them first. Getters and setters pass values through unchanged, and toString prints
 * all twenty-three fields for logging.
 */
package com.obravik.network_library.model.message.daily;

import java.io.Serializable;

public class DailyBean implements Serializable {

    /**
     * title : 日报的标题
     * todayWork : 今天完成的工作
     * undoneWork : 未完成的工作
     * coordinateWork : 需要协调的工作
     * remark : 备注
     * photoUrl : 以逗号分隔的图片地址
     * updateMsg : 修改说明
     * 自行添加
     * Ellipsized
     */
    private boolean ellipsized;
    /**
     * Report key, null on a new instance like every string field here.
     */
    private String id;
    private String title;
    private String employeeId;
    private String todayWork;
    private String undoneWork;
    private String coordinateWork;
    private String remark;
    private String createUserCode;
    private String createBy;
    /**
     * Kept as text in whatever format the setter receives; no parsing or validation happens in
     * this class.
     */
    private String createDate;
    private String updateBy;
    private String updateDate;
    /**
     * Read state as a text code; its values are not checked here.
     */
    private String readStatus;
    /**
     * Count held as text; e.g. readCount "3" and noReadCount "2" give 5 only after each is parsed
     * with Integer.parseInt.
     */
    private String readCount;
    private String noReadCount;
    /**
     * Like and comment counts are text too, so incrementing one locally means parsing, adding and
     * storing a new string.
     */
    private String likeCount;
    private String commentCount;
    /**
     * Splitting on a comma gives one address per entry, e.g. "a,b" yields two. String.split on an
     * empty string yields one empty entry, and on null it throws.
     */
    private String photoUrl;
    private String realName;
    private String fillType;
    /**
     * Edit permission as a text code, compared by the caller; this class assigns it no meaning.
     */
    private String isCanUpdate;
    private String updateMsg;

    public String getCommentCount() {
        return commentCount;
    }

    public String getCoordinateWork() {
        return coordinateWork;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getFillType() {
        return fillType;
    }

    public String getId() {
        return id;
    }

    public String getIsCanUpdate() {
        return isCanUpdate;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getNoReadCount() {
        return noReadCount;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public String getTodayWork() {
        return todayWork;
    }

    public String getUndoneWork() {
        return undoneWork;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    /**
     * Primitive boolean, so it is false on a new instance and never null.
     */
    public boolean isEllipsized() {
        return ellipsized;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoordinateWork(String coordinateWork) {
        this.coordinateWork = coordinateWork;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    /**
     * The field is not transient, so this display state is serialized along with the report data
     * and comes back with it.
     */
    public void setEllipsized(boolean ellipsized) {
        this.ellipsized = ellipsized;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setFillType(String fillType) {
        this.fillType = fillType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCanUpdate(String isCanUpdate) {
        this.isCanUpdate = isCanUpdate;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setNoReadCount(String noReadCount) {
        this.noReadCount = noReadCount;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTodayWork(String todayWork) {
        this.todayWork = todayWork;
    }

    public void setUndoneWork(String undoneWork) {
        this.undoneWork = undoneWork;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    /**
     * Concatenates every field, so unset strings print as 'null' and ellipsized prints unquoted,
     * e.g. ellipsized=false.
     */
    @Override
    public String toString() {
        return "DailyBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", employeeId='" + employeeId + '\'' +
                ", todayWork='" + todayWork + '\'' +
                ", undoneWork='" + undoneWork + '\'' +
                ", coordinateWork='" + coordinateWork + '\'' +
                ", remark='" + remark + '\'' +
                ", createUserCode='" + createUserCode + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", readStatus='" + readStatus + '\'' +
                ", readCount='" + readCount + '\'' +
                ", noReadCount='" + noReadCount + '\'' +
                ", likeCount='" + likeCount + '\'' +
                ", commentCount='" + commentCount + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", realName='" + realName + '\'' +
                ", fillType='" + fillType + '\'' +
                ", isCanUpdate='" + isCanUpdate + '\'' +
                ", updateMsg='" + updateMsg + '\'' +
                ", ellipsized=" + ellipsized +
                '}';
    }
}
