/*
 * Serializable wrapper around a single PreviewImageDataBean describing an image preview; it holds
 * no other state.
 */
package com.obravik.common_library.web.bean;

import java.io.Serializable;

/**
 * <p>
 *  预览图片
 * </p>
 */
public class PreviewImageBean implements Serializable  {


    private PreviewImageDataBean data;


    public PreviewImageDataBean getData() {
        return data;
    }

    public void setData(PreviewImageDataBean data) {
        this.data = data;
    }


}
