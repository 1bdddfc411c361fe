/*
 * Holds four strings set once in the constructor. There are no getters, so the values are read
 * only by serialisation or toString.
 */
package com.hikvision.cloud.sdk.data;

/**
 * The environment a usage event comes from: the system and the app.
 */
public class EventEnvInfo extends BaseBean {
    private String os;
    private String osVersion;
    private String appId;
    private String appVersion;

    public EventEnvInfo(String os, String osVersion, String appId, String appVersion) {
        this.os = os;
        this.osVersion = osVersion;
        this.appId = appId;
        this.appVersion = appVersion;
    }

    @Override
    public String toString() {
        // Each value is quoted, so a null field prints as 'null' inside the quotes.
        return "EventEnvInfo{os='" + os + "', osVersion='" + osVersion + "', appId='" + appId + "', appVersion='" + appVersion + "'}";
    }
}
