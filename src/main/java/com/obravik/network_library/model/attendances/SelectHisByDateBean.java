/*
 * Wraps a list of SelectHisByDateTimeBean entries, returned by reference, so edits by callers
 * change this object's list.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class SelectHisByDateBean implements Serializable {
    private List<SelectHisByDateTimeBean> timeClockList;

    public List<SelectHisByDateTimeBean> getTimeClockList() {
        return timeClockList;
    }
}
