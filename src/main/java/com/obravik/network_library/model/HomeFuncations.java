/*
 * Pairs an int imageId with a name. imageId reads 0 and name reads null until assigned.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class HomeFuncations implements Serializable {
    private int imageId;
    private String name;

    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }
}
