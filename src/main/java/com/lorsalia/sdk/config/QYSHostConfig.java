package com.lorsalia.sdk.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the host app tells the seal SDK: the platform's address, the headers every request carries
 * and the broadcast action with which the SDK asks the host for the location.
 */
public final class QYSHostConfig {
    private static final QYSHostConfig INSTANCE = new QYSHostConfig();

    private String host = "";
    private final Map<String, String> header = new LinkedHashMap<>();
    private String broadcastGetLocationAction = "qys_seal_get_location";

    private QYSHostConfig() {
    }

    public static QYSHostConfig getInstance() {
        return INSTANCE;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public synchronized Map<String, String> getHeader() {
        return new LinkedHashMap<>(header);
    }

    public synchronized void putHeader(String key, String value) {
        header.put(key, value);
    }

    public String getBroadcastGetLocationAction() {
        return broadcastGetLocationAction;
    }

    public void setBroadcastGetLocationAction(String action) {
        this.broadcastGetLocationAction = action;
    }
}
