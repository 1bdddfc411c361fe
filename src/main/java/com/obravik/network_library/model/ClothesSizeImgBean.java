/*
 * Read-only holder for one clothes-size image string.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class ClothesSizeImgBean implements Serializable {
    private String clothesSizeImg;

    public String getClothesSizeImg() {
        return clothesSizeImg;
    }
}
