/*
 * Pairs a check id with a check name, both strings that remain null unless deserialization or
 * reflection fills them.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class QualityCheckListBean implements Serializable {
    private String checkId;
    private String checkName;

    public String getCheckId() {
        return checkId;
    }

    public String getCheckName() {
        return checkName;
    }
}
