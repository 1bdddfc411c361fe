/*
 * Holds an average score and a date as text; compared as strings, scores sort lexicographically,
 * so "9.5" comes after "10.0".
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class QualityEvaluateListBean implements Serializable {
    private String avgScore;
    private String evaluateDate;

    public String getAvgScore() {
        return avgScore;
    }

    public String getEvaluateDate() {
        return evaluateDate;
    }
}
