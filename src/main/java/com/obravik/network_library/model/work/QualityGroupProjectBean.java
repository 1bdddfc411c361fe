/*
 * Pairs a read-only projectId and projectName; it is the row type of
 * HttpService.getQualityGroupProject.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class QualityGroupProjectBean implements Serializable {
    private String projectId;
    private String projectName;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }
}
