/*
 * Holds an inspection name and a list of InspectionWorkBean.PhotoListBean photo entries, and
 * prints both in toString.
 */
package com.obravik.network_library.model.home.quality;

import com.obravik.network_library.model.work.InspectionWorkBean;

import java.io.Serializable;
import java.util.List;

public class EvaluateToEventBean implements Serializable{

    private List<InspectionWorkBean.PhotoListBean> pics;
    private String inspectionName;

    public String getInspectionName() {
        return inspectionName;
    }

    public List<InspectionWorkBean.PhotoListBean> getPics() {
        return pics;
    }

    public void setInspectionName(String inspectionName) {
        this.inspectionName = inspectionName;
    }

    public void setPics(List<InspectionWorkBean.PhotoListBean> pics) {
        this.pics = pics;
    }

    /**
     * Joins the parts with string concatenation, so a null list or name prints as null; for
     * example, pics null and inspectionName A give EvaluateToEventBean{pics=null,
     * inspectionName='A'}.
     */
    @Override
    public String toString() {
        return "EvaluateToEventBean{" +
                "pics=" + pics +
                ", inspectionName='" + inspectionName + '\'' +
                '}';
    }
}
