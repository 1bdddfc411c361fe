/*
 * Describes one cell of an attendance table: an int type, a title, a string flag and, optionally,
 * the daily clock records that belong to the cell. Three constructors set progressively more
 * fields, and every field also has a setter.
 */
package com.obravik.home_module.ui.attendance.bean;

import com.obravik.network_library.model.home.GetClockDailyStatisticsListBean;

import java.util.List;

public class TableContentCellBean {
    private int type;
    private String title;
    private String flag;

    private List<GetClockDailyStatisticsListBean.ClockListBean> clockListBeanList;

    /**
     * Leaves flag and the clock list null, so callers reading either must handle null.
     */
    public TableContentCellBean(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public List<GetClockDailyStatisticsListBean.ClockListBean> getClockListBeanList() {
        return clockListBeanList;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Despite the is- prefix, this returns the String flag, which is null unless it was set.
     */
    public String isFlag() {
        return flag;
    }

    public void setClockListBeanList(List<GetClockDailyStatisticsListBean.ClockListBean> clockListBeanList) {
        this.clockListBeanList = clockListBeanList;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TableContentCellBean(int type, String title, String flag) {
        this.type = type;
        this.title = title;
        this.flag = flag;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this cell.
     */
    public TableContentCellBean(int type, String title, String flag, List<GetClockDailyStatisticsListBean.ClockListBean> clockListBeanList) {
        this.type = type;
        this.title = title;
        this.flag = flag;
        this.clockListBeanList = clockListBeanList;
    }
}
