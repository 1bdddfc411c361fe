package com.obravik.common_library.ui.webview.bean;

import java.io.Serializable;

/**
 * One native route handed to a web page (in the "Routers" extra): the key the page names and the ARouter path.
 */
public class RouterBean implements Serializable {
    private String key;
    private String value;

    public RouterBean() {
    }

    public RouterBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
