package com.obravik.network_library.model.work;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class QualityGroupProjectBean implements Serializable {
    private String projectId;
    private List<String> projectName;

    public String getProjectId() {
        return projectId;
    }

    public List<String> getProjectName() {
        return projectName;
    }
}
