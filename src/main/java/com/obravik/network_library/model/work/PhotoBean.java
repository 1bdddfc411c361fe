/*
 * Holds an id and a url that callers set; the class has setters only.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class PhotoBean implements Serializable {
    private String id;
    private String url;

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
