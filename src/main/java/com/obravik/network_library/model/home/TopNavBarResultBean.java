/*
 * Holds one navigation entry as a serviceType code and a title, both text. Because serviceType is
 * a string, matching the sample code 0 needs "0".equals(serviceType) rather than a numeric
 * comparison.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class TopNavBarResultBean implements Serializable {

    /**
     * serviceType : 0
     * title : 个人开工
     */

    private String serviceType;
    private String title;

    public String getServiceType() {
        return serviceType;
    }

    public String getTitle() {
        return title;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
