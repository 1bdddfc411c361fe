/*
 * Data holder for one publish period's evaluation result: the period id, label and start and end
 * dates as strings; the score, score rate and standard score as floats; the project rank and
 * project count as ints; and the rank change as a string.
 */
package com.obravik.network_library.model.their;

import java.io.Serializable;

public class EvaluationScoreDataListBean implements Serializable {

    private String publishEndDate;
    private float evaluateScore;
    private String publishStartDate;
    /**
     * Int fields default to 0, so an unset rank or count cannot be told apart from a real 0 here.
     */
    private int projectCount;
    private String publishId;
    private int projectRank;
    private String publishPeriod;
    /**
     * Unlike projectRank, the change is kept as a string, so it needs parsing before any
     * arithmetic.
     */
    private String rankChange;
    /**
     * A float keeps about seven significant digits, so results of arithmetic on these values may
     * print with extra digits.
     */
    private float scoreRate;
    private float standardScore;

    public String getPublishEndDate() {
        return publishEndDate;
    }

    public void setPublishEndDate(String publishEndDate) {
        this.publishEndDate = publishEndDate;
    }

    public float getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(float evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getPublishStartDate() {
        return publishStartDate;
    }

    public void setPublishStartDate(String publishStartDate) {
        this.publishStartDate = publishStartDate;
    }

    public int getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(int projectCount) {
        this.projectCount = projectCount;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public int getProjectRank() {
        return projectRank;
    }

    public void setProjectRank(int projectRank) {
        this.projectRank = projectRank;
    }

    public String getPublishPeriod() {
        return publishPeriod;
    }

    public void setPublishPeriod(String publishPeriod) {
        this.publishPeriod = publishPeriod;
    }

    public String getRankChange() {
        return rankChange;
    }

    public void setRankChange(String rankChange) {
        this.rankChange = rankChange;
    }

    public float getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(float scoreRate) {
        this.scoreRate = scoreRate;
    }

    public float getStandardScore() {
        return standardScore;
    }

    public void setStandardScore(float standardScore) {
        this.standardScore = standardScore;
    }
}
