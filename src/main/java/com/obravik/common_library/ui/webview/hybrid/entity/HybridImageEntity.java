/*
 * Plain holder for a list of uploads plus accompanying address, position, time and data strings
 * and a step count. Accessors only read or replace fields, and the list is kept by reference.
 */
package com.obravik.common_library.ui.webview.hybrid.entity;

import com.obravik.network_library.model.upload.UploadBean;

import java.util.List;

public class HybridImageEntity {
    /**
     * Null until set; the getter returns the same list instance.
     */
    private List<UploadBean> uploadBeanList;
    private String address;
    private String position;
    private String waterTime;
    private String data;
    /**
     * Primitive, so it reads 0 rather than null when never set.
     */
    private int walkSteps;

    public String getAddress() {
        return address;
    }

    public String getData() {
        return data;
    }

    public String getPosition() {
        return position;
    }

    public List<UploadBean> getUploadBeanList() {
        return uploadBeanList;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public String getWaterTime() {
        return waterTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setUploadBeanList(List<UploadBean> uploadBeanList) {
        this.uploadBeanList = uploadBeanList;
    }

    public void setWalkSteps(int walkSteps) {
        this.walkSteps = walkSteps;
    }

    public void setWaterTime(String waterTime) {
        this.waterTime = waterTime;
    }
}
