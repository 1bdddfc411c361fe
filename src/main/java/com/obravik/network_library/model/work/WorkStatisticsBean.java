/*
 * Holds one person's work statistics: user code, real name and photo address, quality group id and
 * name, first and last photo times, and figures for distance, patrol points, photo count, steps
 * and work time. Every field is a String that starts null, and each setter stores its argument
 * unchanged.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class WorkStatisticsBean implements Serializable {
    /**
     * Figures such as distance, walkSteps and photosCount are text, so totals need parsing first.
     * Adding "1200" and "800" as strings concatenates them into "1200800" rather than giving 2000.
     */
    private String distance;
    /**
     * startPhotoTime and endPhotoTime are stored separately as given, and nothing here checks that
     * the start comes before the end.
     */
    private String endPhotoTime;
    /**
     * The field and its accessors spell patrolpoints in lower case, so the JavaBeans property name
     * is patrolpoints, unlike targetPatrolPoints in UserQualityAnalysisMonthBean.
     */
    private String patrolpoints;
    private String personUrl;
    private String photosCount;
    private String qualityGroupId;
    private String qualityGroupName;
    private String realName;
    private String startPhotoTime;
    private String userCode;
    private String walkSteps;
    private String workTime;

    public String getDistance() {
        return distance;
    }

    public String getEndPhotoTime() {
        return endPhotoTime;
    }

    public String getPatrolpoints() {
        return patrolpoints;
    }

    public String getPersonUrl() {
        return personUrl;
    }

    public String getPhotosCount() {
        return photosCount;
    }

    public String getQualityGroupId() {
        return qualityGroupId;
    }

    public String getQualityGroupName() {
        return qualityGroupName;
    }

    public String getRealName() {
        return realName;
    }

    public String getStartPhotoTime() {
        return startPhotoTime;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getWalkSteps() {
        return walkSteps;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEndPhotoTime(String endPhotoTime) {
        this.endPhotoTime = endPhotoTime;
    }

    public void setPatrolpoints(String patrolpoints) {
        this.patrolpoints = patrolpoints;
    }

    public void setPersonUrl(String personUrl) {
        this.personUrl = personUrl;
    }

    public void setPhotosCount(String photosCount) {
        this.photosCount = photosCount;
    }

    public void setQualityGroupId(String qualityGroupId) {
        this.qualityGroupId = qualityGroupId;
    }

    public void setQualityGroupName(String qualityGroupName) {
        this.qualityGroupName = qualityGroupName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setStartPhotoTime(String startPhotoTime) {
        this.startPhotoTime = startPhotoTime;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setWalkSteps(String walkSteps) {
        this.walkSteps = walkSteps;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
