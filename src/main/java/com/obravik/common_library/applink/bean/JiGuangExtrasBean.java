/*
 * Serializable holder of string extras attached to a notification, read and written only through
 * getter and setter pairs; being Serializable, it can be carried in an Intent or Bundle.
 */
package com.obravik.common_library.applink.bean;

import java.io.Serializable;

/**
 * @des 极光推送的extras
 */
public class JiGuangExtrasBean implements Serializable {

    /**
     * needDetailFlag, dealType and processTaskId start as empty strings, so their getters return
     * "" until a setter stores something else. Every other field starts as null.
     */
    private String needDetailFlag = "";
    private String busId;
    private String url;

    private String executionId;

    private String dealType = "";
    /**
     * showPosition is kept as a String, while the to-do route in WXRouterHelper passes
     * showPosition as an int, so code forwarding it there would need to parse it first.
     */
    private String showPosition;
    private String definitionId;

    private String empType;

    private String processTaskId = "";

    public String getShowPosition() {
        return showPosition;
    }

    public void setShowPosition(String showPosition) {
        this.showPosition = showPosition;
    }

    public String getProcessTaskId() {
        return processTaskId;
    }

    public void setProcessTaskId(String processTaskId) {
        this.processTaskId = processTaskId;
    }

    public String getExecutionId() {
        return executionId;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public String getDefinitionId() {
        return definitionId;
    }

    public void setDefinitionId(String definitionId) {
        this.definitionId = definitionId;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getNeedDetailFlag() {
        return needDetailFlag;
    }

    public void setNeedDetailFlag(String needDetailFlag) {
        this.needDetailFlag = needDetailFlag;
    }

    public String getEmpType() {
        return empType;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
