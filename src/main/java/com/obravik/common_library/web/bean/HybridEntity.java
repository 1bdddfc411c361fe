/*
 * Serializable message holding a uuid, a type string and a data string, with a getter and setter
 * for each field. The two-argument constructor leaves type null, and toString prints all three
 * fields.
 */
package com.obravik.common_library.web.bean;

import java.io.Serializable;

public class HybridEntity implements Serializable {
    private String uuid;
    private String type;
    private String data;

    public HybridEntity() {
    }

    public String getData() {
        return data;
    }


    public String getType() {
        return type;
    }


    public String getUuid() {
        return uuid;
    }

    public void setData(String data) {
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
                ", data='" + data + '\'' +
                '}';
    }

    public HybridEntity(String uuid,String data) {
        this.uuid = uuid;
        this.data = data;
    }
}
