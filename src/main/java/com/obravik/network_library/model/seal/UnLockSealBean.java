/*
 * Holds two URL strings and a status string, each behind a plain getter and setter; all three are
 * null until set.
 */
package com.obravik.network_library.model.seal;

import java.io.Serializable;

public class UnLockSealBean implements Serializable {

    /**
     * Both URLs are kept as raw text; nothing here parses, checks or completes them before a
     * caller uses one.
     */
    private String h5detailUrl;
    private String webdetailUrl;
    private String status;

    public String getH5detailUrl() {
        return h5detailUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getWebdetailUrl() {
        return webdetailUrl;
    }

    public void setH5detailUrl(String h5detailUrl) {
        this.h5detailUrl = h5detailUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWebdetailUrl(String webdetailUrl) {
        this.webdetailUrl = webdetailUrl;
    }
}
