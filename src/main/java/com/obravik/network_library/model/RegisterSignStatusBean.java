/*
 * Signature status for a registration: a status code and its label, both defaulting to "", plus a
 * list of signature image URLs.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 签名状态bean
 */

public class RegisterSignStatusBean implements Serializable{
    //签名状态0未签名1已签名
    private String signStatus = "";
    //签名状态名称
    private String signStatusName = "";
    //图片列表
    private List<String> signImgUrlList;

    /**
     * Unlike the two strings, the image list has no default, so it is null until setSignImgUrlList
     * is called.
     */
    public List<String> getSignImgUrlList() {
        return signImgUrlList;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getSignStatusName() {
        return signStatusName;
    }

    public void setSignImgUrlList(List<String> signImgUrlList) {
        this.signImgUrlList = signImgUrlList;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setSignStatusName(String signStatusName) {
        this.signStatusName = signStatusName;
    }
}
