/*
 * Holds a project count, a project rank and a rank change as strings that start null, with plain
 * accessors and no numeric parsing.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class CheckTaskDataBean implements Serializable {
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
     * CheckTaskDataBean{projectRank='3', projectCount='12', rankChange='-1'}.
     */
    @Override
    public String toString() {
        return "CheckTaskDataBean{" +
                "projectRank='" + projectRank + '\'' +
                ", projectCount='" + projectCount + '\'' +
                ", rankChange='" + rankChange + '\'' +
                '}';
    }
}
