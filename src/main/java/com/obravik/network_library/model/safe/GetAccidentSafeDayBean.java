/*
 * Carries one accidentSafeDay value, kept as a String rather than a number and read-only to
 * callers.
 */
package com.obravik.network_library.model.safe;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class GetAccidentSafeDayBean implements Serializable {
    private String accidentSafeDay;

    public String getAccidentSafeDay() {
        return accidentSafeDay;
    }
}
