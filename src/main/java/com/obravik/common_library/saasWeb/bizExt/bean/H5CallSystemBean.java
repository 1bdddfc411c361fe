/*
 * Plain serializable holder filled from the call's JSON by property name, for example through
 * fastjson in WebUtilsExt.getTBean, and read back through its getters. Any field the JSON omits
 * stays null, or 0 for index.
 */
package com.obravik.common_library.saasWeb.bizExt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The "data" of a SaaS page's h5CallSystem call: phone to dial, place to navigate to, images to preview, statistics event, toast and log text.
 */
public class H5CallSystemBean implements Serializable {
    private String phoneNumber;
    /**
     * Coordinates are kept as text, so a reader must parse them itself and cope with null or
     * non-numeric values.
     */
    private String lat;
    private String lon;
    private String address;
    private List<String> images;
    /**
     * The position in images of the picture to show first; as an int it is 0 when absent, and
     * nothing here checks it against the list size.
     */
    private int index;
    private String eventName;
    private String msg;
    private String text;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
