/*
 * Holds the filter and result values of a patrol statistics request: area, group, date type,
 * search date and site type, plus the patrolpoints and photosCount totals as strings. Apart from
 * the two count defaults, the class is plain storage with matching getters and setters.
 */
package com.obravik.network_library.model.home.propertyManagementPatrol;

import java.io.Serializable;

public class GetPatrolStatictisBean implements Serializable{

    private String areasId;
    private String areasName;
    /**
     * dateType and searchDate are free strings; nothing here checks that they match each other or
     * follow any format.
     */
    private String dateType;
    private String proGroupId;
    private String searchDate;
    private String siteTypeName;

    /**
     * patrolpoints : 0
     * photosCount : 0
     */
    private String patrolpoints = "0";
    /**
     * Like patrolpoints above, this starts as "0", so a fresh instance reports zero rather than
     * null; calling a setter with null still replaces the default.
     */
    private String photosCount = "0";

    public String getAreasId() {
        return areasId;
    }

    public String getAreasName() {
        return areasName;
    }

    public String getDateType() {
        return dateType;
    }

    public String getPatrolpoints() {
        return patrolpoints;
    }

    public String getPhotosCount() {
        return photosCount;
    }

    public String getProGroupId() {
        return proGroupId;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public String getSiteTypeName() {
        return siteTypeName;
    }

    public void setAreasId(String areasId) {
        this.areasId = areasId;
    }

    public void setAreasName(String areasName) {
        this.areasName = areasName;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setPatrolpoints(String patrolpoints) {
        this.patrolpoints = patrolpoints;
    }

    public void setPhotosCount(String photosCount) {
        this.photosCount = photosCount;
    }

    public void setProGroupId(String proGroupId) {
        this.proGroupId = proGroupId;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public void setSiteTypeName(String siteTypeName) {
        this.siteTypeName = siteTypeName;
    }
}
