/*
 * Holds a list of Strings and a version String, both null until their setters are called.
 */
package com.obravik.network_library.model.main;

import java.io.Serializable;
import java.util.List;

public class GetWorkCalendarBean implements Serializable {
    private List<String> workCalendarList;
    private String workCalendarVersion;

    /**
     * Returns the stored list itself, so changes made through it alter this bean; a caller must
     * handle null when no list was set.
     */
    public List<String> getWorkCalendarList() {
        return workCalendarList;
    }

    public String getWorkCalendarVersion() {
        return workCalendarVersion;
    }

    public void setWorkCalendarList(List<String> workCalendarList) {
        this.workCalendarList = workCalendarList;
    }

    public void setWorkCalendarVersion(String workCalendarVersion) {
        this.workCalendarVersion = workCalendarVersion;
    }
}
