/*
 * Serializable wrapper that pairs a PushVCBeanDataBean payload with an Id and a uuid string, each
 * exposed through a getter and setter.
 */
package com.obravik.common_library.ui.webview.bean;

import java.io.Serializable;

public class PushVCBean implements Serializable {
    private PushVCBeanDataBean data;
    /**
     * The field name starts with a capital letter, and getId and setId read and write it.
     */
    private String Id;
    private String uuid;

    public PushVCBeanDataBean getData() {
        return data;
    }

    public String getId() {
        return Id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setData(PushVCBeanDataBean data) {
        this.data = data;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
