/*
 * Serializable pair of a project grouping result and an inspection count result, both
 * network-layer types, stored through separate setters and printed together by toString; neither
 * field has a default, so both start null.
 */
package com.obravik.home_module.ui.home.bean;

import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;

import java.io.Serializable;

/**
 * 质量整改对象bean
 */
public class QualityBean implements Serializable {

    /**
     * 处理任务
     */
    private ProjectIdGroupBean projectIdGroupBean;


    /**
     * 分类整改list
     */

    private InspectionCountBean inspectionCountBean;

    public InspectionCountBean getInspectionCountBean() {
        return inspectionCountBean;
    }

    public ProjectIdGroupBean getProjectIdGroupBean() {
        return projectIdGroupBean;
    }

    public void setInspectionCountBean(InspectionCountBean inspectionCountBean) {
        this.inspectionCountBean = inspectionCountBean;

    }

    public void setProjectIdGroupBean(ProjectIdGroupBean projectIdGroupBean) {
        this.projectIdGroupBean = projectIdGroupBean;

    }

    /**
     * The output depends on each member's own toString; an unset member appears as "null".
     */
    @Override
    public String toString() {
        return "QualityBean{" +
                "projectIdGroupBean=" + projectIdGroupBean +
                ", inspectionCountBean=" + inspectionCountBean +
                '}';
    }
}
