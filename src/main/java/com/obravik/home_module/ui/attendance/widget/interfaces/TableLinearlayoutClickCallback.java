/*
 * Implementers receive the clicked row's data object; the interface keeps no state and has one
 * method.
 */
package com.obravik.home_module.ui.attendance.widget.interfaces;

import com.obravik.network_library.model.home.GetClockDailyStatisticsListBean;

/**
 * 考勤日统计表格一行的点击回调
 */
public interface TableLinearlayoutClickCallback {

    void onItemClick(GetClockDailyStatisticsListBean clockDailyStatisticsListBean);
}
