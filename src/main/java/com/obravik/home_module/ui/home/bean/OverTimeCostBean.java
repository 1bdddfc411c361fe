/*
 * Serializable pair of two network-layer results, a statistics object and a chart object, filled
 * separately by their setters and printed together by toString. Either one may be null if its
 * setter has not run.
 */
package com.obravik.home_module.ui.home.bean;

import com.obravik.network_library.model.home.GetOvertimeBudgetChartBean;
import com.obravik.network_library.model.home.HomeOvertimeStaticBean;

import java.io.Serializable;

/**
 * 加点费
 */
public class OverTimeCostBean implements Serializable {

    /**
     * 加点费统计
     */
    private HomeOvertimeStaticBean homeOvertimeStaticBean;

    /**
     * 加点费曲线统计图
     */
    private GetOvertimeBudgetChartBean getOvertimeBudgetChartBean;

    public GetOvertimeBudgetChartBean getGetOvertimeBudgetChartBean() {
        return getOvertimeBudgetChartBean;
    }

    public HomeOvertimeStaticBean getHomeOvertimeStaticBean() {
        return homeOvertimeStaticBean;
    }

    public void setGetOvertimeBudgetChartBean(GetOvertimeBudgetChartBean getOvertimeBudgetChartBean) {
        this.getOvertimeBudgetChartBean = getOvertimeBudgetChartBean;

    }

    public void setHomeOvertimeStaticBean(HomeOvertimeStaticBean homeOvertimeStaticBean) {
        this.homeOvertimeStaticBean = homeOvertimeStaticBean;

    }

    /**
     * Builds the text from each member's own toString, so its content depends on those classes; an
     * unset member prints as "null".
     */
    @Override
    public String toString() {
        return "OverTimeCostBean{" +
                "homeOvertimeStaticBean=" + homeOvertimeStaticBean +
                ", getOvertimeBudgetChartBean=" + getOvertimeBudgetChartBean +
                '}';
    }
}
