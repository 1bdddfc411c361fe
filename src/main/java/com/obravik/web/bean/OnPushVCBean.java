/*
 * Serializable holder for a refresh flag kept as a string and a uuid; the accessors do no
 * conversion, and toString lists both fields for logging.
 */
package com.obravik.web.bean;

import java.io.Serializable;

public class OnPushVCBean implements Serializable {
    private String refresh;
    private String uuid;

    public String getRefresh() {
        return refresh;
    }

    public String getUuid() {
        return uuid;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "OnPushVCBean{" +
                "refresh='" + refresh + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
