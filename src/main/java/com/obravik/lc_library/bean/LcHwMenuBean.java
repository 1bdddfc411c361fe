/*
 * Pairs a name with a check flag for one map layer button. The name is fixed at construction,
 * while check can be flipped later with setCheck.
 */
package com.obravik.lc_library.bean;

/**
 * 实时地图上方的图层按钮（工人、车辆、事件……），check 表示该图层是否显示
 */
public class LcHwMenuBean {
    private String name;
    private boolean check;

    public LcHwMenuBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
