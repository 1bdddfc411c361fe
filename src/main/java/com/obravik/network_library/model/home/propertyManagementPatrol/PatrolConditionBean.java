/*
 * Holds two lists of option pairs: evaluate types, each a code with a display name, and locales,
 * each an id with a name. The outer class only stores the two lists, while the nested classes
 * carry the entries. All three types implement Serializable, so an instance serializes whole as
 * long as the list objects it holds are serializable too.
 */
package com.obravik.network_library.model.home.propertyManagementPatrol;

import java.io.Serializable;
import java.util.List;

public class PatrolConditionBean implements Serializable {


    private List<QualityEvaluateTypeListBean> qualityEvaluateTypeList;
    private List<QualityLocaleListBean> qualityLocaleList;

    public List<QualityEvaluateTypeListBean> getQualityEvaluateTypeList() {
        return qualityEvaluateTypeList;
    }

    public List<QualityLocaleListBean> getQualityLocaleList() {
        return qualityLocaleList;
    }

    public void setQualityEvaluateTypeList(List<QualityEvaluateTypeListBean> qualityEvaluateTypeList) {
        this.qualityEvaluateTypeList = qualityEvaluateTypeList;
    }

    public void setQualityLocaleList(List<QualityLocaleListBean> qualityLocaleList) {
        this.qualityLocaleList = qualityLocaleList;
    }

    /**
     * Static nested class, so an entry can be created and used without an outer
     * PatrolConditionBean instance.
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
     * Pairs localId with localName; like the type entry, it holds no reference back to the outer
     * bean.
     */
    public static class QualityLocaleListBean implements Serializable {

        private String localId;
        private String localName;

        public String getLocalId() {
            return localId;
        }

        public String getLocalName() {
            return localName;
        }

        public void setLocalId(String localId) {
            this.localId = localId;
        }

        public void setLocalName(String localName) {
            this.localName = localName;
        }
    }
}
