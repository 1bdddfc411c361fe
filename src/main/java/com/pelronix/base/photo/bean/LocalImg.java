/*
 * Holds one local image's path, the name of the folder it belongs to and its added time. It is
 * Serializable, so instances can be written with Java serialization.
 */
package com.pelronix.base.photo.bean;

import java.io.Serializable;

/**
 * 图片信息
 */
public class LocalImg implements Serializable {
    /**
     * 图片的路径
     */
    private String path  = "";
    /**
     * 图片所属文件夹
     */
    private String albumName;
    /**
     * 添加时间
     */
    private Long   date  = 0L;

    /**
     * The no-argument form leaves path as an empty string, date at zero and albumName null.
     */
    public LocalImg() {
    }

    /**
     * Stores the given values as they are, so a null path or date replaces the defaults.
     */
    public LocalImg(String path, String albumName, Long date) {
        super();
        this.path = path;
        this.albumName = albumName;
        this.date = date;
    }

    public String getAlbumName() {
        return albumName;
    }

    public Long getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "LocalImg{" +
                "path='" + path + '\'' +
                ", albumName='" + albumName + '\'' +
                ", date=" + date +
                '}';
    }
}
