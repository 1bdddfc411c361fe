/*
 * Callback receiving the start and end times chosen in the time filter window.
 */
package com.obravik.common_library.widgets.interfaces;

/**
 * 时间筛选窗确定后回调开始、结束时间
 */
public interface CommonPullDownTimePopWindowCallBack {
    void getFilterList(String startTime, String endTime);
}
