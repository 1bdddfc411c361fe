/*
 * Plain data holder with the same four fields as AfterEventIntroduceInfo: batch and event ids,
 * introduction text and a photo list. It is a separate type with no shared parent, so a change to
 * one class does not carry over to the other.
 */
package com.obravik.network_library.model.their;

import com.obravik.network_library.model.work.GroupPhotoDetailBean;

import java.io.Serializable;
import java.util.List;

public class BeforeEventIntroduceInfo implements Serializable {

    private String batchId;
    private String eventId;
    private String eventIntroduce;
    private List<GroupPhotoDetailBean.PhotoListBean> photoList;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventIntroduce() {
        return eventIntroduce;
    }

    public void setEventIntroduce(String eventIntroduce) {
        this.eventIntroduce = eventIntroduce;
    }

    public List<GroupPhotoDetailBean.PhotoListBean> getPhotoList() {
        return photoList;
    }

    /**
     * Stores the given reference as is, so later edits to that list are seen through getPhotoList.
     */
    public void setPhotoList(List<GroupPhotoDetailBean.PhotoListBean> photoList) {
        this.photoList = photoList;
    }

}
