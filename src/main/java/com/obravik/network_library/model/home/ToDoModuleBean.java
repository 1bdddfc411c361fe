/*
 * Combines a waitingDealCount string with a list of ProcessCenterListBean entries. The count is
 * stored independently of the list, so nothing ensures it equals processList.size(). The list is
 * returned as the same reference that was set.
 */
package com.obravik.network_library.model.home;

import com.obravik.network_library.model.ProcessCenterListBean;

import java.io.Serializable;
import java.util.List;

public class ToDoModuleBean implements Serializable {

    private String waitingDealCount;
    private List<ProcessCenterListBean> processList;

    public List<ProcessCenterListBean> getProcessList() {
        return processList;
    }

    public String getWaitingDealCount() {
        return waitingDealCount;
    }

    public void setProcessList(List<ProcessCenterListBean> processList) {
        this.processList = processList;
    }

    public void setWaitingDealCount(String waitingDealCount) {
        this.waitingDealCount = waitingDealCount;
    }
}
