/*
 * Carries one self-check upload: a detail id, image URLs, a text message and voice uploads as
 * UploadBean objects. Plain getters and setters store and return the given references without
 * copying or checking them.
 */
package com.obravik.message_module.ui.safe.bean;

import com.obravik.network_library.model.upload.UploadBean;

import java.util.List;

public class SafeSelfCheckUploadBean {
    private String detailId;
    private List<String> imgUrls;
    private String msg;
    private List<UploadBean> voiceUrls;

    public String getDetailId() {
        return detailId;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getMsg() {
        return msg;
    }

    public List<UploadBean> getVoiceUrls() {
        return voiceUrls;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setVoiceUrls(List<UploadBean> voiceUrls) {
        this.voiceUrls = voiceUrls;
    }
}
