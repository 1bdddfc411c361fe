/*
 * Describes one collected content item: who collected it, which content it points to and how to
 * reach it, plus creation and modification stamps. Its fields are set and read one by one through
 * plain accessors with no checks. Reference fields start as null except mediaType, which starts as
 * an empty string, and the numeric fields start at zero.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class CollectionBean implements Serializable {
    private String collectorUserId;
    private String contentId;
    private String contentTitle;
    private String contentType;
    private String contentTypeName;
    /**
     * Times are held as long values, and 0 is what an instance holds before setCreateTime or
     * setModifyTime runs, so an unset time cannot be told apart from an explicit zero.
     */
    private long createTime;
    private String createUserId;
    private String directUrl;
    private String id;
    private long modifyTime;
    private String modifyUserId;
    private String photoUrl;
    /**
     * Defaults to 0 when never set, the same as an explicit zero.
     */
    private int start;

    /**
     * Accepts null as well, which replaces the empty-string default, so getMediaType can return
     * null after this call.
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * The initializer runs when the object is constructed, whatever its position among the
     * members, so getMediaType returns an empty string, not null, on a fresh instance.
     */
    private String mediaType = "";

    public String getMediaType() {
        return mediaType;
    }

    public String getCollectorUserId() {
        return collectorUserId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentTypeName() {
        return contentTypeName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public String getId() {
        return id;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getStart() {
        return start;
    }

    public void setCollectorUserId(String collectorUserId) {
        this.collectorUserId = collectorUserId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentTypeName(String contentTypeName) {
        this.contentTypeName = contentTypeName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
