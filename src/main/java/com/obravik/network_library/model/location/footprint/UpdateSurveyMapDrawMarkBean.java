/*
 * Carries the fields for changing a mark: its id, a new name and remark, and a list of images
 * given as name and URL pairs.
 */
package com.obravik.network_library.model.location.footprint;

import java.io.Serializable;
import java.util.List;

public class UpdateSurveyMapDrawMarkBean implements Serializable{

    private String id;
    private String markName;
    private String markRemark;
    private List<ImgListBean> imgList;

    public String getId() {
        return id;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public String getMarkName() {
        return markName;
    }

    public String getMarkRemark() {
        return markRemark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public void setMarkRemark(String markRemark) {
        this.markRemark = markRemark;
    }

    /**
     * A non-static inner class, so each ImgListBean holds a hidden reference to an
     * UpdateSurveyMapDrawMarkBean. It must be created as outer.new ImgListBean(), and serializing
     * one also writes that outer bean.
     */
    public class ImgListBean implements Serializable {

        private String imgName;
        private String imgUrl;

        public String getImgName() {
            return imgName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
