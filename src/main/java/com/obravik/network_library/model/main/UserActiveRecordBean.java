/*
 * Holds one record with text fields, creator and modifier ids, read counts and a few flags, all
 * filled only through setters with no checks. Types are mixed: allReaders and showTimeDuration are
 * ints defaulting to 0, and isSeeOver is a boolean defaulting to false. Every other field,
 * including counts such as readCounts and unReadCount, is a String that stays null until set.
 * toString renders the whole state as one line for logging.
 */
package com.obravik.network_library.model.main;

import java.io.Serializable;

public class UserActiveRecordBean implements Serializable {
    /**
     * Stored as an int, while readCounts and unReadCount are Strings, so comparing or adding them
     * needs a parse, which this class does not do.
     */
    private int allReaders;
    private String content;
    private String contentLevel;
    /**
     * A String; this class neither parses nor checks its format.
     */
    private String createTime;
    private String createUserId;
    private String createUserName;
    private String isTop;
    private String modifyUserId;
    private String noticeId;
    private String noticeinfoid;
    private String publishState;
    private String readCounts;
    private String readedPeople;
    private String reader;
    /**
     * The field keeps the is prefix, but the accessors are isSeeOver and setSeeOver, so bean-style
     * tools see a property named seeOver, not isSeeOver.
     */
    private boolean isSeeOver;
    /**
     * Defaults to 0 when never set; the class attaches no unit to it.
     */
    private int showTimeDuration;
    private String start;
    private String title;
    private String unReadCount;

    public int getAllReaders() {
        return allReaders;
    }

    public String getContent() {
        return content;
    }

    public String getContentLevel() {
        return contentLevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeinfoid() {
        return noticeinfoid;
    }

    public String getPublishState() {
        return publishState;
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

    public int getShowTimeDuration() {
        return showTimeDuration;
    }

    public String getStart() {
        return start;
    }

    public String getTitle() {
        return title;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public boolean isSeeOver() {
        return isSeeOver;
    }

    public void setAllReaders(int allReaders) {
        this.allReaders = allReaders;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentLevel(String contentLevel) {
        this.contentLevel = contentLevel;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeinfoid(String noticeinfoid) {
        this.noticeinfoid = noticeinfoid;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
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

    /**
     * The parameter seeOver differs from the field isSeeOver, so the assignment needs no this
     * prefix.
     */
    public void setSeeOver(boolean seeOver) {
        isSeeOver = seeOver;
    }

    public void setShowTimeDuration(int showTimeDuration) {
        this.showTimeDuration = showTimeDuration;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * Builds one line listing every field except isSeeOver, with showTimeDuration moved to the
     * end. String fields are wrapped in single quotes and ints are not, so title "A" and
     * allReaders 3 print as title='A' and allReaders=3. A null String prints as 'null', which
     * looks the same as the text "null".
     */
    @Override
    public String toString() {
        return "UserActiveRecordBean{" +
                "allReaders=" + allReaders +
                ", content='" + content + '\'' +
                ", contentLevel='" + contentLevel + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createUserId='" + createUserId + '\'' +
                ", createUserName='" + createUserName + '\'' +
                ", isTop='" + isTop + '\'' +
                ", modifyUserId='" + modifyUserId + '\'' +
                ", noticeId='" + noticeId + '\'' +
                ", noticeinfoid='" + noticeinfoid + '\'' +
                ", publishState='" + publishState + '\'' +
                ", readCounts='" + readCounts + '\'' +
                ", readedPeople='" + readedPeople + '\'' +
                ", reader='" + reader + '\'' +
                ", start='" + start + '\'' +
                ", title='" + title + '\'' +
                ", unReadCount='" + unReadCount + '\'' +
                ", showTimeDuration=" + showTimeDuration +
                '}';
    }
}
