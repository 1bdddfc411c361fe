/*
 * Holds a project count, a project rank and a rank change as strings that start null, with plain
 * accessors and no numeric parsing.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class EvaluateDataBean implements Serializable {
    private String projectCount;
    private String projectRank;
    private String rankChange;

    public String getProjectCount() {
        return projectCount;
    }

    public String getProjectRank() {
        return projectRank;
    }

    public String getRankChange() {
        return rankChange;
    }

    public void setProjectCount(String projectCount) {
        this.projectCount = projectCount;
    }

    public void setProjectRank(String projectRank) {
        this.projectRank = projectRank;
    }

    public void setRankChange(String rankChange) {
        this.rankChange = rankChange;
    }

    /**
     * Fields print in the order projectRank, projectCount, rankChange, for example
     * EvaluateDataBean{projectRank='1', projectCount='20', rankChange='2'}.
     */
    @Override
    public String toString() {
        return "EvaluateDataBean{" +
                "projectRank='" + projectRank + '\'' +
                ", projectCount='" + projectCount + '\'' +
                ", rankChange='" + rankChange + '\'' +
                '}';
    }
}
