/*
 * Holds one employee clock-in record: address, coordinates, step, time, employee name, id and a
 * URL. Every value, including latitude, longitude and time, is a String, so any numeric or date
 * use needs parsing by the caller.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;

public class EmpClockAddressBean implements Serializable {
    /**
     * The getter and setter keep this field's spelling, so renaming it means renaming all three
     * together.
     */
    private String clcokAddress;
    /**
     * Latitude and longitude are stored separately as text; nothing checks their range or that
     * both are present.
     */
    private String clockLat;
    private String clockLon;
    private String clockStep;
    private String clockTime;
    private String empName;
    private String id;
    private String url;

    public String getClcokAddress() {
        return clcokAddress;
    }

    public String getClockLat() {
        return clockLat;
    }

    public String getClockLon() {
        return clockLon;
    }

    public String getClockStep() {
        return clockStep;
    }

    public String getClockTime() {
        return clockTime;
    }

    public String getEmpName() {
        return empName;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setClcokAddress(String clcokAddress) {
        this.clcokAddress = clcokAddress;
    }

    public void setClockLat(String clockLat) {
        this.clockLat = clockLat;
    }

    public void setClockLon(String clockLon) {
        this.clockLon = clockLon;
    }

    public void setClockStep(String clockStep) {
        this.clockStep = clockStep;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
