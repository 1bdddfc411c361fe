package com.obravik.home_module.ui.home.interfaces;

/**
 * Clicks in the vehicle home page adapter, handed to the vehicle home fragment.
 */
public interface HomePageCarAdapterInterface {

    /**
     * 车辆出勤
     */
    void carAttendanceOnClick();

    /**
     * 车辆异常
     */
    void carExceptionOnClick();

    /**
     * 大修，index 0 为明细，其余为分析图
     */
    void bigFixOnClick(int index);

    /**
     * 维保，index 0 为统计，其余为明细
     */
    void maintenanceOnClick(int index);

    /**
     * 用油，index 0 为统计，其余为明细
     */
    void useOilOnClick(int index);
}
