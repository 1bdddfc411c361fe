/*
 * Carries an image preview request: the images to show, the index of the image to preview, and
 * watermark text. Nothing here checks that position falls inside imageList, and toString prints
 * all three fields for logging.
 */
package com.obravik.web.bean;

import java.util.List;

public class HybridPreviewImageEntity {
    private List<String> imageList;//预览的图片列表
    private int position;//预览的图片索引
    /**
     * 水印的内容
     */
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

    @Override
    public String toString() {
        return "HybridPreviewImageEntity{" +
                "position=" + position +
                ", watermark='" + watermark + '\'' +
                ", imageList=" + imageList +
                '}';
    }
}
