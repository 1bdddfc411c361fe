package com.obravik.network_library.model.home;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class HomeAppStatisticsKlmyBean implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
