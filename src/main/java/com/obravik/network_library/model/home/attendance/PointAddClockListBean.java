/*
 * Exposes one real name string with no setter, null until deserialization or reflection fills it.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class PointAddClockListBean implements Serializable {
    private String realName;

    public String getRealName() {
        return realName;
    }
}
