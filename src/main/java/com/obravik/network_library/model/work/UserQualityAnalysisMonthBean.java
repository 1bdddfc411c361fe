/*
 * Holds one monthly quality analysis row for a group: its type and name, plus target figures for
 * hours, a count, patrol points and photos, and an uncompleted count. Every field is a String that
 * defaults to null, and the setters do no validation.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class UserQualityAnalysisMonthBean implements Serializable {
    private String groupType;
    private String qualityGroupName;
    /**
     * Figures are kept as text, so a caller must parse them before comparing or summing. For
     * example, "8.5" needs Double.parseDouble, while Integer.parseInt throws NumberFormatException
     * on it, as it also does on an empty string.
     */
    private String targetHours;
    private String targetNum;
    private String targetPatrolPoints;
    private String targetPhotosNum;
    private String unCompletionNum;

    public String getGroupType() {
        return groupType;
    }

    public String getQualityGroupName() {
        return qualityGroupName;
    }

    public String getTargetHours() {
        return targetHours;
    }

    public String getTargetNum() {
        return targetNum;
    }

    public String getTargetPatrolPoints() {
        return targetPatrolPoints;
    }

    public String getTargetPhotosNum() {
        return targetPhotosNum;
    }

    public String getUnCompletionNum() {
        return unCompletionNum;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setQualityGroupName(String qualityGroupName) {
        this.qualityGroupName = qualityGroupName;
    }

    public void setTargetHours(String targetHours) {
        this.targetHours = targetHours;
    }

    public void setTargetNum(String targetNum) {
        this.targetNum = targetNum;
    }

    public void setTargetPatrolPoints(String targetPatrolPoints) {
        this.targetPatrolPoints = targetPatrolPoints;
    }

    public void setTargetPhotosNum(String targetPhotosNum) {
        this.targetPhotosNum = targetPhotosNum;
    }

    public void setUnCompletionNum(String unCompletionNum) {
        this.unCompletionNum = unCompletionNum;
    }
}
