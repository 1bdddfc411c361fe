/*
 * Mutable row of a ranking table, used for both the area list and the project list in
 * EvaluatePublishNewsDetailBean. It keeps the rank, area, project, current and previous scores, a
 * change text, a click permission flag and an int type that gives the direction.
 */
package com.obravik.network_library.model.message;

public class OrgAreaAndProjectRankListBean {
    private String rank; //排名
    private String orgAreaName; //所在区域名称
    private String projectId; //所属项目ID
    private String projectName;//项目名称
    private String score;//总分
    private String lastScore;//上期分数
    private String rankChange;//变化情况
    private boolean isCanSee;//管理人员是否能点击查看
    /**
     * An unset field reads 0, so it falls into the "not shown" case along with any value other
     * than 1 or 2.
     */
    private int type;//1为上升，2为下降，其他的不显示


    public String getLastScore() {
        return lastScore;
    }

    public String getOrgAreaName() {
        return orgAreaName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRank() {
        return rank;
    }

    public String getRankChange() {
        return rankChange;
    }

    public String getScore() {
        return score;
    }

    public int getType() {
        return type;
    }

    public boolean isCanSee() {
        return isCanSee;
    }

    /**
     * The getter and setter together form the bean property canSee, while the field itself is
     * named isCanSee; tools that read fields rather than accessors see the field name.
     */
    public void setCanSee(boolean canSee) {
        isCanSee = canSee;
    }

    public void setLastScore(String lastScore) {
        this.lastScore = lastScore;
    }

    public void setOrgAreaName(String orgAreaName) {
        this.orgAreaName = orgAreaName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRankChange(String rankChange) {
        this.rankChange = rankChange;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setType(int type) {
        this.type = type;
    }
}
