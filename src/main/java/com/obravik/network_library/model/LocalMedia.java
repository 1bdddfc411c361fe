/*
 * Describes one media item as a Serializable bean: local and compressed paths, server URLs,
 * location, text and timeout markers, plus image and album data. Five constructors fill different
 * subsets of fields and leave the rest at their field defaults. isLoaded then reports whether the
 * item has any image source, treating null and empty paths alike. Apart from isLoaded and its
 * helper, each method is a plain getter or setter with no checks.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    /**
     * A boxed Long that defaults to 0L, so an unset date reads as 0. setDate accepts null, after
     * which unboxing the getter's result throws NullPointerException.
     */
    private Long date = 0L;
    /**
     * 原图的地址
     */
    private String path = "";
    /**
     * 压缩后
     */
    private String compressPath = "";
    /**
     * 图片的服务器上的地址 压缩后在服务器上地址
     */
    private String pathUrl = "";
    /**
     * 高清图的服务器上的地址
     */
    private String hdUrl = "";
    /**
     * 是否是高清图
     */
    private boolean hdTag = false;
    private String address;
    private String lat;
    private String lon;
    /**
     * 备注
     */
    private String remark;

    /**
     * Defaults to true, unlike the other boolean flags, which start false.
     */
    private boolean textEnable = true;
    /**
     * 文字
     */
    private String text = "";
    /**
     * 超时标记
     */
    private Boolean overTimeTag = Boolean.FALSE;
    /**
     * 超时时间
     */
    private String overTimeDateTime = "";
    /**
     * No setter exists for this flag, so only the five-argument constructor can make it true; it
     * is fixed after construction.
     */
    private boolean isTag = false;
    private String ids;
    private String photoId;
    /**
     * 工作ID
     */
    private String workId;
    /**
     * 0 means there is no image resource. isLoaded treats any non-zero value as loaded even when
     * every path is empty.
     */
    private int imageId;
    private String albumName;

    public LocalMedia() {
    }

    /**
     * A null argument replaces the "" default with null, which isLoaded still treats as empty.
     */
    public LocalMedia(String path) {
        this.path = path;
    }

    /**
     * The long date is boxed into the Long field, so this constructor never leaves date null.
     */
    public LocalMedia(String path, long date, String albumName) {
        this.path = path;
        this.date = date;
        this.albumName = albumName;
    }

    /**
     * imageId, path, compressPath and pathUrl come from the arguments. hdUrl, text and
     * overTimeDateTime keep their "" defaults, and isTag stays false.
     */
    public LocalMedia(int imageId, String path, String compressPath, String pathUrl) {
        this.imageId = imageId;
        this.path = path;
        this.compressPath = compressPath;
        this.pathUrl = pathUrl;
    }

    public LocalMedia(int imageId, String path, String compressPath, String pathUrl, boolean isTag) {
        this.imageId = imageId;
        this.path = path;
        this.compressPath = compressPath;
        this.pathUrl = pathUrl;
        this.isTag = isTag;
    }

    public String getAddress() {
        return address;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public Long getDate() {
        return date;
    }

    /**
     * hdUrl is not checked by isLoaded, so an item with only hdUrl set reports as not loaded.
     */
    public String getHdUrl() {
        return hdUrl;
    }

    public String getIds() {
        return ids;
    }

    public int getImageId() {
        return imageId;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getOverTimeDateTime() {
        return overTimeDateTime;
    }

    public String getPath() {
        return path;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getRemark() {
        return remark;
    }

    public String getText() {
        return text;
    }

    public String getWorkId() {
        return workId;
    }

    public boolean isHdTag() {
        return hdTag;
    }

    /**
     * 有图片资源ID或任一非空路径时视为已加载
     */
    public boolean isLoaded() {
        // The "" defaults can be replaced with null by setters or constructors, so a null path
        // counts as empty, just like "".
        return imageId != 0 || !isEmptyPath(path) || !isEmptyPath(pathUrl) || !isEmptyPath(compressPath);
    }

    /**
     * Shared by isLoaded's three path checks. For example, new LocalMedia() has imageId 0 and
     * three "" paths, so isLoaded returns false. After setCompressPath("a.jpg"), the last check
     * sees a non-empty value and isLoaded returns true.
     */
    private static boolean isEmptyPath(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Returns the boxed flag as stored. It starts as FALSE, but setOverTimeTag(null) makes it
     * null, so a caller using it in a condition must check for null first.
     */
    public Boolean isOverTimeTag() {
        return overTimeTag;
    }

    public boolean isTag() {
        return isTag;
    }

    public boolean isTextEnable() {
        return textEnable;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setHdTag(boolean hdTag) {
        this.hdTag = hdTag;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOverTimeDateTime(String overTimeDateTime) {
        this.overTimeDateTime = overTimeDateTime;
    }

    public void setOverTimeTag(Boolean overTimeTag) {
        this.overTimeTag = overTimeTag;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextEnable(boolean textEnable) {
        this.textEnable = textEnable;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
