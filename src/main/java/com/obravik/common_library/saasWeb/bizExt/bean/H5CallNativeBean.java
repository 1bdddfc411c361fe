package com.obravik.common_library.saasWeb.bizExt.bean;

import java.io.Serializable;

/**
 * The "data" of a SaaS page's h5CallNative call: the token it sets, the privacy consent ("1" = accepted), the url to reload.
 */
public class H5CallNativeBean implements Serializable {
    private String token;
    private String accepted;
    private String url;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccepted() {
        return accepted;
    }

    public void setAccepted(String accepted) {
        this.accepted = accepted;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
