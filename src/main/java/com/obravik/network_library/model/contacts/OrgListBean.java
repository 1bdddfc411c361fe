/*
 * Holds a name and a project id that have no setters, plus a sort key and a selection flag that
 * callers can overwrite.
 */
package com.obravik.network_library.model.contacts;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class OrgListBean implements Serializable {
    private String name;
    private String projectId;
    private String sortLetters;
    /**
     * Starts false, so every entry reads as unselected until setSelect(true) is called.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
