/*
 * Holds one attachment entry of an event: an id, two lists of UploadBean images, three single
 * UploadBean images and two text notes, each with a plain getter and setter. Instances sit inside
 * EventGongDetailBean's attachment list and, being Serializable, are written out with it.
 */
package com.obravik.network_library.model.home.cityPatrol;

import com.obravik.network_library.model.upload.UploadBean;

import java.io.Serializable;
import java.util.List;

public class EventGongDetailChildBean implements Serializable{
    private String eventChildId;
    /**
     * imgs and imgsAfter are lists, while imgsCentre, imgsFar and imgsNear each hold one
     * UploadBean. Getters return the stored references, and each one is null until set.
     */
    private List<UploadBean> imgs;
    private List<UploadBean> imgsAfter;
    private UploadBean imgsCentre;
    private UploadBean imgsFar;
    private UploadBean imgsNear;
    /**
     * mark and markAfter are independent strings, so setting one leaves the other unchanged.
     */
    private String mark;
    private String markAfter;

    public String getEventChildId() {
        return eventChildId;
    }

    public List<UploadBean> getImgs() {
        return imgs;
    }

    public List<UploadBean> getImgsAfter() {
        return imgsAfter;
    }

    public UploadBean getImgsCentre() {
        return imgsCentre;
    }

    public UploadBean getImgsFar() {
        return imgsFar;
    }

    public UploadBean getImgsNear() {
        return imgsNear;
    }

    public String getMark() {
        return mark;
    }

    public String getMarkAfter() {
        return markAfter;
    }

    public void setEventChildId(String eventChildId) {
        this.eventChildId = eventChildId;
    }

    public void setImgs(List<UploadBean> imgs) {
        this.imgs = imgs;
    }

    public void setImgsAfter(List<UploadBean> imgsAfter) {
        this.imgsAfter = imgsAfter;
    }

    public void setImgsCentre(UploadBean imgsCentre) {
        this.imgsCentre = imgsCentre;
    }

    public void setImgsFar(UploadBean imgsFar) {
        this.imgsFar = imgsFar;
    }

    public void setImgsNear(UploadBean imgsNear) {
        this.imgsNear = imgsNear;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMarkAfter(String markAfter) {
        this.markAfter = markAfter;
    }
}
