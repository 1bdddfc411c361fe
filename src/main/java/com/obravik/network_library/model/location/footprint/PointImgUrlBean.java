/*
 * Holds an image name and an image URL, which can be set through either constructor or through the
 * setters.
 */
package com.obravik.network_library.model.location.footprint;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class PointImgUrlBean implements Serializable {
    private String imgName;
    private String imgUrl;

    public PointImgUrlBean() {
    }

    /**
     * Takes the URL first and the name second, the reverse of the field order, so swapped
     * arguments still compile without any error.
     */
    public PointImgUrlBean(String imgUrl, String imgName) {
        this.imgUrl = imgUrl;
        this.imgName = imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
