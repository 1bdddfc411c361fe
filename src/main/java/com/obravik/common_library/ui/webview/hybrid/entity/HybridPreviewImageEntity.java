/*
 * Holds a list of image strings, an int position and a watermark string, with plain accessors.
 */
package com.obravik.common_library.ui.webview.hybrid.entity;

import java.util.List;

public class HybridPreviewImageEntity {
    private List<String> imageList;
    /**
     * Defaults to 0, and nothing here checks it against the size of imageList.
     */
    private int position;
    private String watermark;

    public List<String> getImageList() {
        return imageList;
    }

    public int getPosition() {
        return position;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }
}
