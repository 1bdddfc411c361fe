/*
 * Holds six inspection count values as strings, set and read through plain accessors. A toString
 * method prints all six together.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class InspectionCountBean implements Serializable {

    /**
     * The counts are strings, so they must be parsed before any arithmetic. Adding the text "3"
     * and "4" concatenates to "34" rather than giving 7.
     */
    private String noPhotographCount;
    private String photographCount;
    private String photosCount;
    private String patrolpoints;
    private String keyAreaCount;
    private String unKeyAreaCount;

    public String getKeyAreaCount() {
        return keyAreaCount;
    }

    public String getNoPhotographCount() {
        return noPhotographCount;
    }

    public String getPatrolpoints() {
        return patrolpoints;
    }

    public String getPhotographCount() {
        return photographCount;
    }

    public String getPhotosCount() {
        return photosCount;
    }

    public String getUnKeyAreaCount() {
        return unKeyAreaCount;
    }

    public void setKeyAreaCount(String keyAreaCount) {
        this.keyAreaCount = keyAreaCount;
    }

    public void setNoPhotographCount(String noPhotographCount) {
        this.noPhotographCount = noPhotographCount;
    }

    public void setPatrolpoints(String patrolpoints) {
        this.patrolpoints = patrolpoints;
    }

    public void setPhotographCount(String photographCount) {
        this.photographCount = photographCount;
    }

    public void setPhotosCount(String photosCount) {
        this.photosCount = photosCount;
    }

    public void setUnKeyAreaCount(String unKeyAreaCount) {
        this.unKeyAreaCount = unKeyAreaCount;
    }

    @Override
    public String toString() {
        // Prints each field in quotes in declaration order. A null field prints as the text null,
        // for example InspectionCountBean{noPhotographCount='3', photographCount='null', …}.
        return "InspectionCountBean{" +
                "noPhotographCount='" + noPhotographCount + '\'' +
                ", photographCount='" + photographCount + '\'' +
                ", photosCount='" + photosCount + '\'' +
                ", patrolpoints='" + patrolpoints + '\'' +
                ", keyAreaCount='" + keyAreaCount + '\'' +
                ", unKeyAreaCount='" + unKeyAreaCount + '\'' +
                '}';
    }
}
