/*
 * Wraps a list of id strings; the list is returned by reference and is null until assigned.
 */
package com.obravik.network_library.model.message.daily;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class DailyIdsBean implements Serializable {
    private List<String> dailyIds;

    public List<String> getDailyIds() {
        return dailyIds;
    }
}
