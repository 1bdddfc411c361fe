package com.obravik.network_library.model.h5;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class VersionBean implements Serializable {
    /**
     * The H5 package version; kept as an int in SPUtils under key and compared with newer ones.
     */
    private int code;
    private String key;

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }
}
