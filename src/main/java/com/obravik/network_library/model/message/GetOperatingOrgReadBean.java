/*
 * Holds six strings with no setters: an organization and a project, each by id and name, plus a
 * level and a title.
 */
package com.obravik.network_library.model.message;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class GetOperatingOrgReadBean implements Serializable {
    /**
     * Kept as text rather than a number, so ordering entries by level needs parsing first.
     */
    private String level;
    private String orgId;
    private String orgName;
    private String projectId;
    private String projectName;
    private String title;

    public String getLevel() {
        return level;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getTitle() {
        return title;
    }
}
