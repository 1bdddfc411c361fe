package com.obravik.network_library.model.h5;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class VersionBean implements Serializable {
    private String code;
    private String key;

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }
}
