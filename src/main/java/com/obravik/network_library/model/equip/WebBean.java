/*
 * Exposes one URL string with no setter, null until deserialization or reflection fills it.
 */
package com.obravik.network_library.model.equip;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class WebBean implements Serializable {
    private String h5Url;

    public String getH5Url() {
        return h5Url;
    }
}
