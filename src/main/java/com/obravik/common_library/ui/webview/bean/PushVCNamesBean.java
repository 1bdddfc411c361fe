package com.obravik.common_library.ui.webview.bean;

import java.io.Serializable;

/**
 * A page's pushVCNames call: the reply uuid, its data and the route key to look up.
 */
public class PushVCNamesBean implements Serializable {
    private String uuid;
    private String data;
    private String key;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
