/*
 * Holds display details for one employee on a spot task: job, organization, photo address, a
 * posting period, real name and work number, all Strings with get/set pairs and no checks. A new
 * instance has every field null, so callers that render it must handle missing values.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;

public class SpotTaskEmpInfoBean implements Serializable {
    private String jobName;
    private String orgName;
    private String photoUrl;
    /**
     * A single String; this class does no parsing or format check on it.
     */
    private String posteringPeriod;
    private String realName;
    private String workNo;

    public String getJobName() {
        return jobName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPosteringPeriod() {
        return posteringPeriod;
    }

    public String getRealName() {
        return realName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPosteringPeriod(String posteringPeriod) {
        this.posteringPeriod = posteringPeriod;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
