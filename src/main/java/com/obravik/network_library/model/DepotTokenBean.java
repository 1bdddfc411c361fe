/*
 * Wraps a single access token string, read through its getter and null until set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class DepotTokenBean implements Serializable {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
