/*
 * Read-only holder for six text fields of a device record: channel number, serial, type, create
 * and update times, and a URL. Nothing in the class assigns them, so each getter returns null
 * unless the field was set by other means.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class DepotDetailBean implements Serializable {
    private String channelNo;
    private String createTime;
    private String deviceSerial;
    private String deviceType;
    private String updateTime;
    private String url;

    public String getChannelNo() {
        return channelNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }
}
