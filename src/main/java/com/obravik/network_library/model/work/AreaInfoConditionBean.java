/*
 * Groups three lists of query options: projects with coordinates, evaluation types and locales.
 * Each element is modelled by a nested static class. The outer class only stores and returns the
 * list references, with no copying, so a caller that changes a returned list changes this object's
 * state. Each list is null until set. All three nested classes implement Serializable as well,
 * which lets the populated lists go through Java serialization together with the outer object.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;
import java.util.List;

/**
 * 片区信息查询条件
 */

public class AreaInfoConditionBean implements Serializable {

    /**
     * This list is null until setProjectInfoList runs, so callers must check it before iterating.
     * The same applies to the other two lists.
     */
    private List<ProjectInfoListBean> projectInfoList;

    private List<QualityEvaluateTypeListBean> qualityEvaluateTypeList;

    private List<QualityLocaleListBean> qualityLocaleList;

    public List<ProjectInfoListBean> getProjectInfoList() {
        return projectInfoList;
    }

    public List<QualityEvaluateTypeListBean> getQualityEvaluateTypeList() {
        return qualityEvaluateTypeList;
    }

    public List<QualityLocaleListBean> getQualityLocaleList() {
        return qualityLocaleList;
    }

    public void setProjectInfoList(List<ProjectInfoListBean> projectInfoList) {
        this.projectInfoList = projectInfoList;
    }

    public void setQualityEvaluateTypeList(List<QualityEvaluateTypeListBean> qualityEvaluateTypeList) {
        this.qualityEvaluateTypeList = qualityEvaluateTypeList;
    }

    public void setQualityLocaleList(List<QualityLocaleListBean> qualityLocaleList) {
        this.qualityLocaleList = qualityLocaleList;
    }

    /**
     * One project option. It carries its position as latitude and longitude strings, which must be
     * parsed before any numeric or map use.
     */
    public static class ProjectInfoListBean implements Serializable {

        private String positionLat;
        private String positionLon;
        private String projectId;
        private String projectName;

        public String getPositionLat() {
            return positionLat;
        }

        public String getPositionLon() {
            return positionLon;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setPositionLat(String positionLat) {
            this.positionLat = positionLat;
        }

        public void setPositionLon(String positionLon) {
            this.positionLon = positionLon;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }

    /**
     * Pairs an evaluation type code with its display name. Both are plain strings with no lookup
     * or validation.
     */
    public static class QualityEvaluateTypeListBean implements Serializable {

        private String evaluateType;
        private String evaluateTypeName;

        public String getEvaluateType() {
            return evaluateType;
        }

        public String getEvaluateTypeName() {
            return evaluateTypeName;
        }

        public void setEvaluateType(String evaluateType) {
            this.evaluateType = evaluateType;
        }

        public void setEvaluateTypeName(String evaluateTypeName) {
            this.evaluateTypeName = evaluateTypeName;
        }
    }

    /**
     * localId is a primitive int that defaults to 0 when unset, unlike the string ids elsewhere,
     * so 0 cannot be told apart from a missing value.
     */
    public static class QualityLocaleListBean implements Serializable {

        private int localId;
        private String localName;

        public int getLocalId() {
            return localId;
        }

        public String getLocalName() {
            return localName;
        }

        public void setLocalId(int localId) {
            this.localId = localId;
        }

        public void setLocalName(String localName) {
            this.localName = localName;
        }
    }
}
