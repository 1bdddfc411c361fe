/*
 * Carries an id and a process id as two independent mutable strings with no checks, so null or
 * empty values are stored exactly as given.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class OrderApproveBean implements Serializable {
    private String id;
    private String processId;

    public void setId(String id) {
        this.id = id;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getId() {
        return id;
    }

    public String getProcessId() {
        return processId;
    }
}
