/*
 * Holds one accident scene image as a full URL plus an ordering number; the order is a Long, so a
 * missing value stays null instead of defaulting to zero.
 */
package com.obravik.network_library.model.safe;

/**
 * 事故图片信息
 */
public class AccidentImgList {

    /**
     * 图片完整路径
     */
    private String fullImgUrl;
    /**
     * 图片顺序
     */
    private Long imgSort;

    public String getFullImgUrl() {
        return fullImgUrl;
    }

    public void setFullImgUrl(String fullImgUrl) {
        this.fullImgUrl = fullImgUrl;
    }


    public Long getImgSort() {
        return imgSort;
    }

    public void setImgSort(Long imgSort) {
        this.imgSort = imgSort;
    }

    @Override
    public String toString() {
        return "AccidentImgList{" +
                "fullImgUrl='" + fullImgUrl + '\'' +
                ", imgSort=" + imgSort +
                '}';
    }
}
