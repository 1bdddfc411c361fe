/*
 * Serializable pair of a uuid and a typed list of data items, where the caller chooses the element
 * type.
 */
package com.obravik.common_library.web.bean;

import java.io.Serializable;
import java.util.List;

public class PostWebBean<T> implements Serializable{
    private String uuid;
    private List<T> data;
    public List<T> getData() {
        return data;
    }
    public String getUuid() {
        return uuid;
    }
    public void setData(List<T> data) {
        this.data = data;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
