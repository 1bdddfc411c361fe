/*
 * Mutable holder for one published evaluation result: a check name, the period it covers, and two
 * ranking lists that share one row type. Each getter returns the stored reference as it is, so
 * lists passed to the setters are neither copied nor defaulted, and a field that was never set
 * reads back as null.
 */
package com.obravik.network_library.model.message;

import java.util.List;

public class EvaluatePublishNewsDetailBean {
    private String checkName;
    private String publishPeriod;
    /**
     * Both lists hold OrgAreaAndProjectRankListBean rows; this class does not control which row
     * fields are filled for each list.
     */
    private List<OrgAreaAndProjectRankListBean> orgAreaRankList;
    private List<OrgAreaAndProjectRankListBean> projectRankList;

    public String getCheckName() {
        return checkName;
    }

    public List<OrgAreaAndProjectRankListBean> getOrgAreaRankList() {
        return orgAreaRankList;
    }

    public List<OrgAreaAndProjectRankListBean> getProjectRankList() {
        return projectRankList;
    }

    public String getPublishPeriod() {
        return publishPeriod;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public void setOrgAreaRankList(List<OrgAreaAndProjectRankListBean> orgAreaRankList) {
        this.orgAreaRankList = orgAreaRankList;
    }

    public void setProjectRankList(List<OrgAreaAndProjectRankListBean> projectRankList) {
        this.projectRankList = projectRankList;
    }

    public void setPublishPeriod(String publishPeriod) {
        this.publishPeriod = publishPeriod;
    }
}
