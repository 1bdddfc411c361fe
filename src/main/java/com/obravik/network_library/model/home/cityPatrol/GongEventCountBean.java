/*
 * Holds four event counts and a manager flag as primitives, so counts that were never set read 0
 * and the flag reads false.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;

public class GongEventCountBean implements Serializable{
    /**
     * The explicit false is the same value a boolean field gets by default. The accessor names
     * isManager/setManager make the bean property manager rather than isManager.
     */
    private boolean isManager=false;
    /**
     * allCount is stored as given, and nothing here derives it from the other three counts or
     * checks it against them.
     */
    private int allCount;
    private int reportCount;
    private int timeOutCount;
    private int waitCount;

    public boolean isManager() {
        return isManager;
    }

    public int getAllCount() {
        return allCount;
    }

    public int getReportCount() {
        return reportCount;
    }

    public int getTimeOutCount() {
        return timeOutCount;
    }

    public int getWaitCount() {
        return waitCount;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public void setTimeOutCount(int timeOutCount) {
        this.timeOutCount = timeOutCount;
    }

    public void setWaitCount(int waitCount) {
        this.waitCount = waitCount;
    }
}
