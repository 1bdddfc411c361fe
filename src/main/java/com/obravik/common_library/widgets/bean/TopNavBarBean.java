/*
 * Serializable holder for one top navigation tab: its title, a service type code, a checked flag,
 * and a red-dot badge given as a flag plus a count string.
 */
package com.obravik.common_library.widgets.bean;

import java.io.Serializable;

public class TopNavBarBean implements Serializable {
    private String title;
    /**
     * Held as text rather than a number and set only through setRedCount; no constructor fills it,
     * so it starts null.
     */
    private String redCount;
    private boolean showRedPoint;
    private String serviceType;
    private boolean isCheck;

    public TopNavBarBean() {
    }

    public TopNavBarBean(String title, String serviceType) {
        this.title = title;
        this.serviceType = serviceType;
    }

    /**
     * Same as the two-argument constructor but also sets the checked state; showRedPoint still
     * starts false.
     */
    public TopNavBarBean(String title, String serviceType, boolean check) {
        this.title = title;
        this.isCheck = check;
        this.serviceType = serviceType;
    }

    public String getRedCount() {
        return redCount;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setRedCount(String redCount) {
        this.redCount = redCount;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
