/*
 * Carries one clock point shown on the map as a serializable bean with plain getters and setters.
 * It holds coordinates, date, time, a name, a list of image URLs, clockNode and roundTag.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;
import java.util.List;

public class GetAuthOrgClockMapClockBean implements Serializable {
    /**
     * This list of image URL strings is null until setClockImgUrl is called. The setter stores the
     * caller's list without copying it.
     */
    private List<String> clockImgUrl;
    /**
     * These are primitive doubles, so unset coordinates read as 0.0 rather than null. A point at
     * latitude 0.0, longitude 0.0 cannot be told apart from one that was never filled in.
     */
    private double clockLat;
    private double clockLon;
    /**
     * clockNode has no initializer and stays null until set. clockDate, clockTime and realName, by
     * contrast, start as empty strings.
     */
    private String clockNode;
    private String clockDate = "";
    private String clockTime = "";
    private String realName = "";
    /**
     * roundTag is an int, so it can never be null and defaults to 0.
     */
    private int roundTag = 0;

    public String getClockDate() {
        return this.clockDate;
    }

    public List<String> getClockImgUrl() {
        return this.clockImgUrl;
    }

    public double getClockLat() {
        return this.clockLat;
    }

    public double getClockLon() {
        return this.clockLon;
    }

    public String getClockNode() {
        return this.clockNode;
    }

    public String getClockTime() {
        return this.clockTime;
    }

    public String getRealName() {
        return this.realName;
    }

    public int getRoundTag() {
        return this.roundTag;
    }

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public void setClockImgUrl(List<String> clockImgUrl) {
        this.clockImgUrl = clockImgUrl;
    }

    public void setClockLat(double clockLat) {
        this.clockLat = clockLat;
    }

    public void setClockLon(double clockLon) {
        this.clockLon = clockLon;
    }

    public void setClockNode(String clockNode) {
        this.clockNode = clockNode;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRoundTag(int roundTag) {
        this.roundTag = roundTag;
    }
}
