/*
 * Describes one like or comment on a daily report. It carries the author, an optional reply
 * target, a delete flag and a boolean ownership flag. String fields pass through unchanged and are
 * null until set.
 */
package com.obravik.network_library.model.message.daily;

import java.io.Serializable;

public class ListByDailyBean implements Serializable {
    /**
     * 主键
     */
    private String id;
    /**
     * 点赞:0 评论:1
     */
    private String type;
    /**
     * 日报ID keyid
     */
    private String dailyId;
    /**
     * 评论内容  为空时评论创建时间
     */
    private String comment;
    /**
     * 创建人
     */
    private String createUserCode;
    /**
     * 是否删除 0:未删除 1:已删除
     */
    private String delFlag;
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 是否可以删除 0不可以删除
     */
    private boolean isCreateUser;
    /**
     * 员工名称
     */
    private String createUserName;
    /**
     * 员工头像地址
     */
    private String photoUrl;
    /**
     * 回复人
     */
    private String replyUserCode;
    /**
     * 回复人
     */
    private String replyUserName;

    public String getComment() {
        return comment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getDailyId() {
        return dailyId;
    }

    /**
     * Text code; compare with equals, e.g. "1".equals(getDelFlag()), which also returns false when
     * the field is null.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    /**
     * A primitive boolean, so it is false on a new instance and never null, unlike the string
     * codes in this class.
     */
    public boolean getIsCreateUser() {
        return isCreateUser;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Reply code and name are both null until set; a null pair can be read as a comment that
     * replies to no one.
     */
    public String getReplyUserCode() {
        return replyUserCode;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    /**
     * Type code as stored and not checked, so branching on it should also cover values besides 0
     * and 1, and null.
     */
    public String getType() {
        return type;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Writes the field behind getIsCreateUser. The assignment needs no this prefix because the
     * parameter name differs from the field.
     */
    public void setCreateUser(boolean createUser) {
        isCreateUser = createUser;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setDailyId(String dailyId) {
        this.dailyId = dailyId;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setReplyUserCode(String replyUserCode) {
        this.replyUserCode = replyUserCode;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
