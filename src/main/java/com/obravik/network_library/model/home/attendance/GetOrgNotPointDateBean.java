package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class GetOrgNotPointDateBean implements Serializable {
    private String dateList;

    public String getDateList() {
        return dateList;
    }
}
