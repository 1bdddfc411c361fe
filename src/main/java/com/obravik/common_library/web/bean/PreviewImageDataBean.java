/*
 * Serializable holder for an image preview, made of a list of image strings and a selected
 * position.
 */
package com.obravik.common_library.web.bean;

import java.io.Serializable;
import java.util.List;

public class PreviewImageDataBean implements Serializable {
    private List<String> imageList;
    /**
     * Defaults to 0, the first entry, when never set; nothing here checks it against the list
     * size.
     */
    private int position;


    public List<String> getImageList() {
        return imageList;
    }

    /**
     * 当前点击的索引位置
     *
     * @return int
     */
    public int getPosition() {
        return position;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setPosition(int position) {
        this.position = position;
    }


}
