/*
 * Keeps the timestamp as text; callers must parse it, and null cannot be parsed.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class ServerTimeBean implements Serializable {
    private String timeStamp;

    public String getTimeStamp() {
        return timeStamp;
    }
}
