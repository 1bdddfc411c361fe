/*
 * Holds a single searchProjectId string through a plain getter and setter.
 */
package com.obravik.common_library.ui.webview.bean;

public class H5CallNativeResultBean {
    private String searchProjectId;

    public String getSearchProjectId() {
        return searchProjectId;
    }

    public void setSearchProjectId(String searchProjectId) {
        this.searchProjectId = searchProjectId;
    }
}
