/*
 * Holds one image's URL, its upload file name and a boolean tag. All three are fixed at
 * construction and can be changed later through setters, with no checking of any value.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class ImgBean implements Serializable {

    private String imgUrl;
    private String uploadImageName;
    private boolean judgeTag;

    /**
     * This is the only constructor, so every instance must be given all three values, though null
     * strings are accepted.
     */
    public ImgBean(final String imgUrl, final String uploadImageName, final boolean judgeTag) {
        this.imgUrl = imgUrl;
        this.uploadImageName = uploadImageName;
        this.judgeTag = judgeTag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUploadImageName() {
        return uploadImageName;
    }

    public void setUploadImageName(String uploadImageName) {
        this.uploadImageName = uploadImageName;
    }

    public boolean isJudgeTag() {
        return judgeTag;
    }

    public void setJudgeTag(final boolean judgeTag) {
        this.judgeTag = judgeTag;
    }
}
