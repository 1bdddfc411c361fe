/*
 * Serializable page request: url is the route to open, uuid a locally held id, and data a
 * WebDataBean payload; plain accessors with no checks.
 */
package com.obravik.web.bean;

import java.io.Serializable;

public class WebBean implements Serializable {
    private WebDataBean data;
    private String url;/**路由*/
    private String uuid;/**本地持有的一个id*/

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
