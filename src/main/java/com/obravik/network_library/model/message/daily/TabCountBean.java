/*
 * Holds one record with the twenty fields named as in ReportdetailBean, except that picList is a
 * single string, plus three people lists and their counts: read, starred and unread. Each list
 * holds UnreadListBean entries of a photo URL and a real name. Counts and lists are separate
 * fields, so nothing here keeps a count equal to the size of its list.
 */
package com.obravik.network_library.model.message.daily;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class TabCountBean implements Serializable {
    private String clockAuth;
    private String coordinateWork;
    private String createDate;
    private String createUserCode;
    private String employeeId;
    private String firstId;
    private String id;
    private String isCanUpdate;
    private String lastId;
    /**
     * Primitive, so it reads 0 if never assigned.
     */
    private int likeStatus;
    private String photoUrl;
    /**
     * One string here, unlike the list in ReportdetailBean, so splitting it into separate pictures
     * is left to callers.
     */
    private String picList;
    /**
     * A count kept as text; Integer.parseInt("3") gives 3, while null or blank text throws
     * NumberFormatException, so guard before parsing.
     */
    private String readCount;
    /**
     * Uses the same element type as starList and unreadList, so code written for one list works
     * for all three.
     */
    private List<UnreadListBean> readList;
    private String readStatus;
    private String realName;
    private String remark;
    private String starCount;
    private List<UnreadListBean> starList;
    private String title;
    private String todayWork;
    private String undoneWork;
    private String unreadCount;
    private List<UnreadListBean> unreadList;
    private String updateDate;
    private String vestedDate;

    public String getClockAuth() {
        return clockAuth;
    }

    public String getCoordinateWork() {
        return coordinateWork;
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

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPicList() {
        return picList;
    }

    public String getReadCount() {
        return readCount;
    }

    /**
     * Returned by reference, so edits by callers change this object's list; the value is null
     * until assigned.
     */
    public List<UnreadListBean> getReadList() {
        return readList;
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

    public String getStarCount() {
        return starCount;
    }

    public List<UnreadListBean> getStarList() {
        return starList;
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

    public String getUnreadCount() {
        return unreadCount;
    }

    public List<UnreadListBean> getUnreadList() {
        return unreadList;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getVestedDate() {
        return vestedDate;
    }

    /**
     * Static and Serializable, so list entries serialize together with the record; despite its
     * name it is also the element type of the read and star lists.
     */
    public static class UnreadListBean implements Serializable {
        private String photoUrl;
        private String realName;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getRealName() {
            return realName;
        }
    }
}
