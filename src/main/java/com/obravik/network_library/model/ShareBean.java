/*
 * Exposes one URL string with no setter, null until deserialization or reflection fills it.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class ShareBean implements Serializable {
    private String htmlUrl;

    public String getHtmlUrl() {
        return htmlUrl;
    }
}
