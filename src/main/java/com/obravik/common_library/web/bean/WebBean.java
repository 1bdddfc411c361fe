/*
 * Serializable record of a URL, a uuid and a WebDataBean payload from another package. It exposes
 * them through plain getters and setters with no checks or defaults.
 */
package com.obravik.common_library.web.bean;

import com.obravik.web.bean.WebDataBean;

import java.io.Serializable;

public class WebBean implements Serializable {
    private WebDataBean data;
    private String url;
    private String uuid;

    public WebDataBean getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setData(WebDataBean data) {
        this.data = data;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
