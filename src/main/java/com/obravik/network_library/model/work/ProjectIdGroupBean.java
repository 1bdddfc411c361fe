/*
 * Holds one work group's id and name with two flags, all as Strings set and read through plain
 * accessors. toString lists the four fields for logging or debugging.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class ProjectIdGroupBean implements Serializable {
    private String headFlag;
    private String id;
    private String projectFlag;
    private String workGroupName;

    public String getHeadFlag() {
        return headFlag;
    }

    public String getId() {
        return id;
    }

    public String getProjectFlag() {
        return projectFlag;
    }

    public String getWorkGroupName() {
        return workGroupName;
    }

    public void setHeadFlag(String headFlag) {
        this.headFlag = headFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectFlag(String projectFlag) {
        this.projectFlag = projectFlag;
    }

    public void setWorkGroupName(String workGroupName) {
        this.workGroupName = workGroupName;
    }

    /**
     * Builds the text by concatenation, so a null field appears as null inside the quotes, for
     * example headFlag='null'.
     */
    @Override
    public String toString() {
        return "ProjectIdGroupBean{" +
                "headFlag='" + headFlag + '\'' +
                ", id='" + id + '\'' +
                ", projectFlag='" + projectFlag + '\'' +
                ", workGroupName='" + workGroupName + '\'' +
                '}';
    }
}
