/*
 * Holds a creation time and two image URLs, url and minUrl, all strings with no setters that only
 * deserialization or reflection fills.
 */
package com.obravik.network_library.model.home.propertyManagementPatrol;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class GetPatrolDetailsItemPhotoBean implements Serializable {
    private String createTime;
    private String minUrl;
    private String url;

    public String getCreateTime() {
        return createTime;
    }

    public String getMinUrl() {
        return minUrl;
    }

    public String getUrl() {
        return url;
    }
}
