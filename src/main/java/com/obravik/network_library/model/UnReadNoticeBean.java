/*
 * Carries the read and unread details of one notice, all as strings, in a serializable bean with
 * only getters and setters. No field has an initializer, so any field the source never sets reads
 * back as null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class UnReadNoticeBean implements Serializable {

    private String allReaders;
    private String createTime;
    private String createUserId;
    private String modifyUserId;
    private String noticeinfoid;
    /**
     * readCounts and both unread counts are Strings, so callers must parse them before doing
     * arithmetic and must handle null or non-numeric text.
     */
    private String readCounts;
    private String readedPeople;
    private String reader;
    private String start;
    /**
     * unReadCount and unreadCount are two separate fields that differ only in letter case, and
     * each has its own getter and setter. Setting one never changes the other, so callers must
     * read the field that their data source actually fills.
     */
    private String unReadCount;
    private String unreadCount;

    public String getAllReaders() {
        return allReaders;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getNoticeinfoid() {
        return noticeinfoid;
    }

    public String getReadCounts() {
        return readCounts;
    }

    public String getReadedPeople() {
        return readedPeople;
    }

    public String getReader() {
        return reader;
    }

    public String getStart() {
        return start;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setAllReaders(String allReaders) {
        this.allReaders = allReaders;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setNoticeinfoid(String noticeinfoid) {
        this.noticeinfoid = noticeinfoid;
    }

    public void setReadCounts(String readCounts) {
        this.readCounts = readCounts;
    }

    public void setReadedPeople(String readedPeople) {
        this.readedPeople = readedPeople;
    }

    public void setReader(String reader) {
        this.reader = reader;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }
}
