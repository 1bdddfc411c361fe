/*
 * Holds one entry of the monthly punch statistics. The constructor sets title, value and type once
 * and only getters read them, so an instance never changes.
 */
package com.obravik.home_module.ui.attendance.bean;

/**
 * 月度打卡统计中的一项：名称、人数、类型（0 缺卡、1 补卡、2 旷工……）
 */
public class PunchStatisticsBean {
    private String title;
    private String value;
    private int type;

    public PunchStatisticsBean(String title, String value, int type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
