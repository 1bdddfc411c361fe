/*
 * Bundles three option lists for quality events, one each for event types, locations and
 * evaluation types, as a single serializable object. Each list is null until set and is stored and
 * returned by reference. All three element types come from the model.work package.
 */
package com.obravik.network_library.model;

import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;
import com.obravik.network_library.model.work.QualityLocalListBean;

import java.io.Serializable;
import java.util.List;

public class EventConditionBean implements Serializable {
    /**
     * 检查类型
     */
    private List<QualityEventTypeBean> qualityEventTypeList;
    /**
     * 检查部位
     */
    private List<QualityLocalListBean> qualityLocaleList;
    /**
     * 作业材质
     */
    private List<QualityEvaluateTypeBean> qualityEvaluateTypeList;

    /**
     * Returns the exact list given to setQualityEvaluateTypeList, so changing it changes this
     * bean.
     */
    public List<QualityEvaluateTypeBean> getQualityEvaluateTypeList() {
        return qualityEvaluateTypeList;
    }

    public List<QualityEventTypeBean> getQualityEventTypeList() {
        return qualityEventTypeList;
    }

    public List<QualityLocalListBean> getQualityLocaleList() {
        return qualityLocaleList;
    }

    /**
     * Stores the caller's list without copying it or checking for null.
     */
    public void setQualityEvaluateTypeList(List<QualityEvaluateTypeBean> qualityEvaluateTypeList) {
        this.qualityEvaluateTypeList = qualityEvaluateTypeList;
    }

    public void setQualityEventTypeList(List<QualityEventTypeBean> qualityEventTypeList) {
        this.qualityEventTypeList = qualityEventTypeList;
    }

    public void setQualityLocaleList(List<QualityLocalListBean> qualityLocaleList) {
        this.qualityLocaleList = qualityLocaleList;
    }
}
