/*
 * Holds a maximum and a minimum as text; compare them numerically, because as strings "9" sorts
 * above "10".
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class GetRangeSysDicBean implements Serializable {
    private String maxValue;
    private String minValue;

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }
}
