/*
 * Groups local images under one folder, with a name, the path of its first image and a date. It is
 * Serializable like the LocalImg entries it holds.
 */
package com.pelronix.base.photo.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片的文件夹
 */
public class LocalImgFolder implements Serializable {
    private String firstImagePath; // 第一张照片的地址
    private String name; // 文件夹的名称
    private long   date   = 0L;    // 文件夹的创建时间
    /**
     * Starts as an empty list, so callers can add to it without a null check.
     */
    private List<LocalImg> images = new ArrayList<>(); // 存放文件夹中所有的照片

    public long getDate() {
        return date;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    /**
     * Returns the live list, so changes made by the caller alter this folder.
     */
    public List<LocalImg> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    /**
     * Replaces the list reference itself.
     */
    public void setImages(List<LocalImg> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }
}
