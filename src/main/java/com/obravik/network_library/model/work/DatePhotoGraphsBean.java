/*
 * Gives a name to a list of DatePhotoGraphBean entries and keeps both exactly as they were set.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;
import java.util.List;

public class DatePhotoGraphsBean implements Serializable {

    private String name;

    /**
     * This field has package access, so other classes in the same package can reach it without
     * going through the accessors.
     */
    List<DatePhotoGraphBean> datePhotoGraphBeanList;

    public List<DatePhotoGraphBean> getDatePhotoGraphBeanList() {
        return datePhotoGraphBeanList;
    }

    public String getName() {
        return name;
    }

    public void setDatePhotoGraphBeanList(List<DatePhotoGraphBean> datePhotoGraphBeanList) {
        this.datePhotoGraphBeanList = datePhotoGraphBeanList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
