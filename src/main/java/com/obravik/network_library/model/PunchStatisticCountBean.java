/*
 * Reports two counts as text, so callers must parse them; Integer.parseInt("12") gives 12, while
 * parsing null throws.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class PunchStatisticCountBean implements Serializable {
    private String noPunchCount;
    private String punchCount;

    public String getNoPunchCount() {
        return noPunchCount;
    }

    public String getPunchCount() {
        return punchCount;
    }
}
