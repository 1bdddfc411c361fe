/*
 * Wraps the vbiId given to its constructor. There is no setter, so the value is fixed after
 * creation.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 查询单车信息的请求参数(以JSON放进 maintainParam)
 */
public class MaintVehInfoParam implements Serializable {
    private String vbiId;

    public MaintVehInfoParam(String vbiId) {
        this.vbiId = vbiId;
    }

    public String getVbiId() {
        return vbiId;
    }
}
