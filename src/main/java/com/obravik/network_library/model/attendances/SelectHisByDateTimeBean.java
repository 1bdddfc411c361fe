/*
 * Holds one record made of address, node, time, flow type and state Strings plus a list of image
 * URLs, each with a plain getter and setter and no defaults, so every field is null on a new
 * instance.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;
import java.util.List;

public class SelectHisByDateTimeBean implements Serializable {

    private String clockAddress;
    private String clockNode;
    private String clockTime;
    private String flowType;
    private String state;
    private List<String> imgUrls;

    public String getClockAddress() {
        return clockAddress;
    }

    public String getClockNode() {
        return clockNode;
    }

    public String getClockTime() {
        return clockTime;
    }

    public String getFlowType() {
        return flowType;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getState() {
        return state;
    }

    public void setClockAddress(String clockAddress) {
        this.clockAddress = clockAddress;
    }

    public void setClockNode(String clockNode) {
        this.clockNode = clockNode;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    /**
     * Stores the caller's list itself rather than a copy, so changes made to it afterwards show up
     * through getImgUrls.
     */
    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setState(String state) {
        this.state = state;
    }
}
