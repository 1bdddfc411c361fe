/*
 * Carries the settings of one customer-service entry, such as its description, icon, jump URL,
 * phone number, type and view type, as independent string properties that start as null and change
 * only through their setters.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class CustomerServicePhoneBean implements Serializable {
    private String serviceDesc;
    private String serviceIcon;
    private String serviceJumpUrl;
    private String servicePhoneNum;
    /**
     * The type code and its display name are separate fields, and neither setter updates the
     * other.
     */
    private String serviceType;
    private String serviceTypeName;
    /**
     * Stored as a String with no validation, so any value the source provides is kept as is.
     */
    private String serviceViewType;

    public String getServiceDesc() {
        return serviceDesc;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public String getServiceJumpUrl() {
        return serviceJumpUrl;
    }

    public String getServicePhoneNum() {
        return servicePhoneNum;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getServiceViewType() {
        return serviceViewType;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public void setServiceJumpUrl(String serviceJumpUrl) {
        this.serviceJumpUrl = serviceJumpUrl;
    }

    public void setServicePhoneNum(String servicePhoneNum) {
        this.servicePhoneNum = servicePhoneNum;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setServiceViewType(String serviceViewType) {
        this.serviceViewType = serviceViewType;
    }
}
