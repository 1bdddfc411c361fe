/*
 * Serializable holder for the title text that a vehicle marker's info window shows.
 */
package com.obravik.common_library.widgets.amap.trajectory;

import java.io.Serializable;

/**
 * 车辆点上信息窗显示的内容
 */
public class CarBean implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
