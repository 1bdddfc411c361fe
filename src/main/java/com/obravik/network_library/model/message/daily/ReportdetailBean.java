/*
 * Holds one record of twenty fields with no setters: texts, names, ids, dates, status strings, an
 * int like status and a list of picture entries. Nothing is validated or derived here; each getter
 * returns its field unchanged, so any parsing, formatting or null handling falls to the caller.
 */
package com.obravik.network_library.model.message.daily;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class ReportdetailBean implements Serializable {
    private String createDate;
    private String photoUrl;
    private String realName;
    private String todayWork;
    private String clockAuth;
    private String coordinateWork;
    private String createUserCode;
    private String employeeId;
    private String firstId;
    private String id;
    /**
     * Kept as a string rather than a boolean, so callers must compare its text; no parsing happens
     * in this class.
     */
    private String isCanUpdate;
    private String lastId;
    /**
     * Primitive int, so it reads 0 when never assigned, the same as an explicit 0.
     */
    private int likeStatus;
    /**
     * A list of strings here, whereas TabCountBean keeps picList as one string, so code that moves
     * data between the two must convert it.
     */
    private List<String> picList;
    private String readStatus;
    private String remark;
    private String title;
    private String undoneWork;
    /**
     * Dates stay strings, so sorting records by date relies on their text format rather than on
     * any date arithmetic.
     */
    private String updateDate;
    private String vestedDate;

    public String getCreateDate() {
        return createDate;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getTodayWork() {
        return todayWork;
    }

    public String getClockAuth() {
        return clockAuth;
    }

    public String getCoordinateWork() {
        return coordinateWork;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getFirstId() {
        return firstId;
    }

    public String getId() {
        return id;
    }

    public String getIsCanUpdate() {
        return isCanUpdate;
    }

    public String getLastId() {
        return lastId;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public List<String> getPicList() {
        return picList;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public String getUndoneWork() {
        return undoneWork;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getVestedDate() {
        return vestedDate;
    }
}
