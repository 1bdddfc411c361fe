/*
 * Generic envelope for page-to-native requests: uuid identifies the request, type names the
 * capture kind, and data holds the payload. ReceiveImpl parses it with the raw class, so data
 * arrives as a fastjson JSONObject.
 */
package com.obravik.web.bean;

import java.io.Serializable;

public class HybridEntity<T> implements Serializable {
    private String uuid;//uuid
    private String type;//类型（拍照：photo，拍视频：video，拍文档：document）
    private T data;

    public HybridEntity() {
    }

    /**
     * Leaves type null; it can be set afterwards with setType.
     */
    public HybridEntity(String uuid, T data) {
        this.uuid = uuid;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "HybridEntity{" +
                "uuid='" + uuid + '\'' +
                ", type='" + type + '\'' +
                ", data=" + data +
                '}';
    }
}
