/*
 * Data holder for one project's ranking entry: score, id, name, rank, rank change, score rate and
 * standard score as strings, plus a display flag that stays false until setChangeColor is called.
 */
package com.obravik.network_library.model.their;

import java.io.Serializable;

public class EvaluateProjectRankListBean implements Serializable {
    /**
     * Numeric values arrive as strings, so comparing or summing them needs parsing first; plain
     * string comparison would order "10" before "9".
     */
    private String evaluateScore;
    private String projectId;
    private String projectName;
    private String projectRank;
    private String rankChange;
    private String scoreRate;
    private String standardScore;
    /**
     * The getter is isChangeColor and the setter is setChangeColor, so JavaBeans introspection
     * names this property changeColor, not isChangeColor.
     */
    private boolean isChangeColor;

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectRank() {
        return projectRank;
    }

    public void setProjectRank(String projectRank) {
        this.projectRank = projectRank;
    }

    public String getRankChange() {
        return rankChange;
    }

    public void setRankChange(String rankChange) {
        this.rankChange = rankChange;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(String scoreRate) {
        this.scoreRate = scoreRate;
    }

    public String getStandardScore() {
        return standardScore;
    }

    public void setStandardScore(String standardScore) {
        this.standardScore = standardScore;
    }

    public boolean isChangeColor() {
        return isChangeColor;
    }

    public void setChangeColor(boolean changeColor) {
        isChangeColor = changeColor;
    }

}
