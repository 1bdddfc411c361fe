/*
 * Holds three count values and a manager flag as a mutable bean with plain accessors.
 */
package com.obravik.network_library.model;

public class LcWgEventCountBean {

    // 总处置
    private String assistNum;
    // 总处理
    private String handleNum;
    // 超时
    private String timeOutNum;

    /**
     * The counts above are text rather than numbers, so they start null and need parsing before
     * any arithmetic; this flag starts false.
     */
    private boolean isManager = false;

    public String getAssistNum() {
        return assistNum;
    }

    public String getHandleNum() {
        return handleNum;
    }

    public String getTimeOutNum() {
        return timeOutNum;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setAssistNum(String assistNum) {
        this.assistNum = assistNum;
    }

    public void setHandleNum(String handleNum) {
        this.handleNum = handleNum;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public void setTimeOutNum(String timeOutNum) {
        this.timeOutNum = timeOutNum;
    }
}
