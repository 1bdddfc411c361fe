/*
 * Pairs an id with a nodeName, both strings with getters only and null until set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class EventClasspageBean implements Serializable {
    private String id;
    private String nodeName;

    public String getId() {
        return id;
    }

    public String getNodeName() {
        return nodeName;
    }
}
