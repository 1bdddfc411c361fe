/*
 * Holds one injured-person image as a full URL and a nullable Long sort order; it has the same
 * fields as AccidentImgList but no toString, so it prints in Object's default form.
 */
package com.obravik.network_library.model.safe;

/**
 * 受伤人员图片信息
 */
public class InvestigateImgList {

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
}
