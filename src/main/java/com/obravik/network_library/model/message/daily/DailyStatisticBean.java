/*
 * Holds one employee's row in a daily report statistic. The row carries the report key, name,
 * photo address, today's work text, fill and submit type codes, creation time, monthly report
 * count and user code. All fields are strings, including the count and the date, and each passes
 * through its getter and setter unchanged.
 */
package com.obravik.network_library.model.message.daily;

import java.io.Serializable;

public class DailyStatisticBean implements Serializable {
    /**
     * 主键（日报ID）
     */
    private String id;
    /**
     * 员工姓名
     */
    private String realName;
    /**
     * 员工头像URL地址，如果为空显示默认头像
     */
    private String photoUrl;
    /**
     * 今日完成的工作
     */
    private String todayWork;
    /**
     * 填写类型：0手写、1手机语音
     */
    private String fillType;
    /**
     * :提交类型 0:翻版（复制昨天的内容） 1:无内容类型（一条默认内容）2:填写类型（填写的内容）
     */
    private String authType;
    /**
     * 添加时间
     */
    private String createDate;
    /**
     * 月日报次数
     */
    private String monthCount;
    /**
     * 用户编码
     */
    private String userCode;

    /**
     * Returns the submit type code as stored; values other than 0, 1 and 2 are not rejected.
     */
    public String getAuthType() {
        return authType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFillType() {
        return fillType;
    }

    public String getId() {
        return id;
    }

    /**
     * Text such as "15", so parse it before any comparison. As strings "15" sorts before "9".
     */
    public String getMonthCount() {
        return monthCount;
    }

    /**
     * Returns null until set; the field note's default picture applies to both null and empty only
     * if the caller checks for both.
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getTodayWork() {
        return todayWork;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFillType(String fillType) {
        this.fillType = fillType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTodayWork(String todayWork) {
        this.todayWork = todayWork;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
