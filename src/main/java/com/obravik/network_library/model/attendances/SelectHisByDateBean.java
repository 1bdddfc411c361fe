package com.obravik.network_library.model.attendances;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class SelectHisByDateBean implements Serializable {
    private String timeClockList;

    public String getTimeClockList() {
        return timeClockList;
    }
}
