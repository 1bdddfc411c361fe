/*
 * Pairs a label with an int colour for a chart legend entry; both are fixed at construction.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class ChartTip implements Serializable {
    private int color;
    private String name;

    /**
     * Arguments go name first, then colour.
     */
    public ChartTip(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }
}
