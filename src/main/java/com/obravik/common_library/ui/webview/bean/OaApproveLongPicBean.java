/*
 * Serializable holder of the three identifiers described below, and the value type
 * BaseUiListener.addLongPic accepts. Every field is a plain string with a getter and setter and
 * starts null.
 */
package com.obravik.common_library.ui.webview.bean;

import java.io.Serializable;

public class OaApproveLongPicBean implements Serializable {

    /**
     * busId : 菜单 id
     * processId : 流程节点 id
     * type : 流程类型
     */
    private String busId;
    private String processId;
    private String type;

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
