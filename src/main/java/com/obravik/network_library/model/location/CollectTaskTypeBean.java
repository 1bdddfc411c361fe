/*
 * Carries task statistics for one type: task count, completed count and completion rate, plus a
 * type code, its display name and a selection flag, all set and read through plain accessors.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;

public class CollectTaskTypeBean implements Serializable {
    /**
     * The counts and the rate are stored as strings, so any arithmetic or comparison needs parsing
     * by the caller, and nothing checks the rate against the two counts.
     */
    private String completedCount;
    private String completionRate;
    private String taskCount;
    private String type;
    private String typeName;
    private boolean isSelect;

    public String getCompletedCount() {
        return completedCount;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCompletedCount(String completedCount) {
        this.completedCount = completedCount;
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
