/*
 * Callback through which a table adapter hands the clicked row's GetClockDailyStatisticsListBean
 * to the page.
 */
package com.obravik.home_module.ui.attendance.table_adapter.interfaces;

import com.obravik.network_library.model.home.GetClockDailyStatisticsListBean;

/**
 * 考勤日统计表格适配器：点击一行后交给页面
 */
public interface TableContentAdapterCallback {

    void getClockDailyStatisticsListBeanClick(GetClockDailyStatisticsListBean clockDailyStatisticsListBean);
}
