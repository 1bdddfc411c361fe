/*
 * Holds one item of the list that HttpService.getSealList returns: group, department type, name,
 * chart type and version, project and id. Only name and id can be changed once the object is
 * filled.
 */
package com.obravik.network_library.model.seal;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class SealContentTypeBean implements Serializable {
    private String busiContractGroup;
    private String departmentType;
    private String name;
    private String procDefChartType;
    /**
     * A primitive int, so it stays 0 when no value is given, where the String fields stay null.
     */
    private int procDefChartVersion;
    private String projectId;
    private String id;

    public String getBusiContractGroup() {
        return busiContractGroup;
    }

    public String getDepartmentType() {
        return departmentType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProcDefChartType() {
        return procDefChartType;
    }

    public int getProcDefChartVersion() {
        return procDefChartVersion;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
