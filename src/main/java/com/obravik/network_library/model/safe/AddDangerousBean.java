/*
 * Carries the request fields for declaring a job: the applying team and the job type, which is
 * held twice, as workType and workTypeStr.
 */
package com.obravik.network_library.model.safe;

import java.io.Serializable;

/**
 * Description:作业申报请求参数
 */
public class AddDangerousBean implements Serializable {

    private String applicantTeam;//申请班组
    private String workType;//作业类型
    /**
     * Set apart from workType; neither setter updates the other, so a caller that needs both must
     * fill both.
     */
    private String workTypeStr;//作业类型

    public String getApplicantTeam() {
        return applicantTeam;
    }

    public String getWorkType() {
        return workType;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public void setApplicantTeam(String applicantTeam) {
        this.applicantTeam = applicantTeam;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }
}
