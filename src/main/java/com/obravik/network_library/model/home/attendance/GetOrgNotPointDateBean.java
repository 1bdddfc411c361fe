/*
 * Wraps a list of dates kept as strings; the list is returned by reference and is null until
 * assigned.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class GetOrgNotPointDateBean implements Serializable {
    private List<String> dateList;

    public List<String> getDateList() {
        return dateList;
    }
}
