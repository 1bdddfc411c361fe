/*
 * Holds one month's point in a chart series, made of staticMonth as text plus three count strings,
 * with plain getters and setters.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;

public class GetRegisterStaticChartBean implements Serializable {
    /**
     * The counts stay strings, so a chart that needs numbers must parse each one. Sorting points
     * by staticMonth as text only puts them in date order if every value uses the same fixed-width
     * format.
     */
    private String pointCountNum;
    private String shallPointCountNum;
    private String staticMonth;
    private String unPointCountNum;

    public String getPointCountNum() {
        return this.pointCountNum;
    }

    public String getShallPointCountNum() {
        return this.shallPointCountNum;
    }

    public String getStaticMonth() {
        return this.staticMonth;
    }

    public String getUnPointCountNum() {
        return this.unPointCountNum;
    }

    public void setPointCountNum(String pointCountNum) {
        this.pointCountNum = pointCountNum;
    }

    public void setShallPointCountNum(String shallPointCountNum) {
        this.shallPointCountNum = shallPointCountNum;
    }

    public void setStaticMonth(String staticMonth) {
        this.staticMonth = staticMonth;
    }

    public void setUnPointCountNum(String unPointCountNum) {
        this.unPointCountNum = unPointCountNum;
    }
}
