/*
 * Data holder for one evaluation type's scores: the type code and name, the score and standard
 * score as doubles, and the rank, score rate, project average and rank change as strings. toString
 * builds a one-line text of most of these fields.
 */
package com.obravik.network_library.model.their;

import java.io.Serializable;

public class EvaluateTypeScoreListBean implements Serializable {
    private String  evaluateType;
    private String  evaluateTypeName;
    /**
     * Primitive doubles default to 0.0, so an unset score reads the same as a real zero; the same
     * holds for standardScore.
     */
    private double  evaluateScore;
    private String  evaluateRank;
    private double  standardScore ;
    private String scoreRate ;
    private String projectAvgScore;
    private String rankChange;

    public String getRankChange() {
        return rankChange;
    }

    public void setRankChange(String rankChange) {
        this.rankChange = rankChange;
    }

    public String getProjectAvgScore() {
        return projectAvgScore;
    }

    public void setProjectAvgScore(String projectAvgScore) {
        this.projectAvgScore = projectAvgScore;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public String getEvaluateTypeName() {
        return evaluateTypeName;
    }

    public void setEvaluateTypeName(String evaluateTypeName) {
        this.evaluateTypeName = evaluateTypeName;
    }

    public double getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(double evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getEvaluateRank() {
        return evaluateRank;
    }

    public void setEvaluateRank(String evaluateRank) {
        this.evaluateRank = evaluateRank;
    }

    public double getStandardScore() {
        return standardScore;
    }

    public void setStandardScore(double standardScore) {
        this.standardScore = standardScore;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(String scoreRate) {
        this.scoreRate = scoreRate;
    }

    @Override
    public String toString() {
        // String fields are quoted in the output, but scoreRate and projectAvgScore are not. With
        // evaluateType "A" and evaluateScore 85.5, the text starts
        // EvaluateTypeScoreListItemBean{evaluateType='A', evaluateTypeName=...,
        // evaluateScore=85.5, and null strings print as null.
        return "EvaluateTypeScoreListItemBean{" +
                "evaluateType='" + evaluateType + '\'' +
                ", evaluateTypeName='" + evaluateTypeName + '\'' +
                ", evaluateScore=" + evaluateScore +
                ", evaluateRank='" + evaluateRank + '\'' +
                ", standardScore=" + standardScore +
                ", scoreRate=" + scoreRate +
                ", projectAvgScore=" + projectAvgScore +
                '}';
    }
}
