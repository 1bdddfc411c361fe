/*
 * Pairs a code with its description for one snow-removal task type; both are plain strings that
 * start null and are set independently, with no check that they match.
 */
package com.obravik.network_library.model.home.taskOrder;

import java.io.Serializable;

/**
 * description：除雪任务类型
 */
public class GetSnowWorkEventSelectBean implements Serializable {
    private String sdCode;
    private String sdDesc;

    public String getSdCode() {
        return sdCode;
    }

    public String getSdDesc() {
        return sdDesc;
    }

    public void setSdCode(String sdCode) {
        this.sdCode = sdCode;
    }

    public void setSdDesc(String sdDesc) {
        this.sdDesc = sdDesc;
    }
}
