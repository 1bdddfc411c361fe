/*
 * Wraps a totalCount with two lists of OperateDailyListItemBean, one for current data and one for
 * history. totalCount is text and is not derived from the size of either list, and both lists stay
 * null until set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class OperateDailyListBean implements Serializable {

    private String totalCount;
    private List<OperateDailyListItemBean> currentData;
    private List<OperateDailyListItemBean> historyList;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public List<OperateDailyListItemBean> getCurrentData() {
        return currentData;
    }

    public void setCurrentData(List<OperateDailyListItemBean> currentData) {
        this.currentData = currentData;
    }

    public List<OperateDailyListItemBean> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<OperateDailyListItemBean> historyList) {
        this.historyList = historyList;
    }

}
