/*
 * Holds one evaluation check's id and name, a default display type and the list of period score
 * entries for it, with a toString for inspection.
 */
package com.obravik.network_library.model.their;

import java.io.Serializable;
import java.util.List;

public class EvaluationScoreBean implements Serializable {

    private String defaultShowType;
    private String checkId;
    private String checkName;
    private List<EvaluationScoreDataListBean> dataList;

    public String getDefaultShowType() {
        return defaultShowType;
    }

    public void setDefaultShowType(String defaultShowType) {
        this.defaultShowType = defaultShowType;
    }

    public List<EvaluationScoreDataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<EvaluationScoreDataListBean> dataList) {
        this.dataList = dataList;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    @Override
    public String toString() {
        // dataList prints through List.toString, which calls each element's toString;
        // EvaluationScoreDataListBean has no override, so its elements show as class name and hash
        // code.
        return "EvaluationScoreBean{" +
                "defaultShowType='" + defaultShowType + '\'' +
                ", dataList=" + dataList +
                '}';
    }

}
