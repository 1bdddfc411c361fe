/*
 * Groups images into one album entry with a name, a first-image path, a date and the list of
 * LocalImg entries. The constructor starts the date at zero and the list as an empty ArrayList, so
 * callers can add to getImages() directly without calling setImages first.
 */
package com.obravik.photo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalImgFolder implements Serializable {

    private long date = 0;
    private String firstImagePath;  //第一张图片的路径
    private String name;            //相册名字
    private List<LocalImg> images;  //相册中的所有图片

    public LocalImgFolder() {
        super();
        this.date = 0;
        this.images = new ArrayList<LocalImg>();
    }

    public long getDate() {
        return date;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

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
     * This replaces the list reference itself, so a list passed here is shared with the caller,
     * and a null makes later getImages() calls return null.
     */
    public void setImages(List<LocalImg> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }
}
