/*
 * Holds share details exposed only through getters: four text fields, a mini-program type string
 * and an integer type.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class WebShareBean implements Serializable {
    private String content;
    private String miniprogramType;
    private String path;
    private String title;
    /**
     * Primitive, so it reads 0 when never assigned, and that cannot be told apart from an explicit
     * zero.
     */
    private int type;
    private String url;

    public String getContent() {
        return content;
    }

    public String getMiniprogramType() {
        return miniprogramType;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
