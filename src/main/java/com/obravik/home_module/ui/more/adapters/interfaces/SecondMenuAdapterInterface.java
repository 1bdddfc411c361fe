/*
 * Callbacks through which second-menu rows report taps to their host. Each kind of row has its own
 * method. Several methods take an int type, and its meaning is left to the implementer. The
 * important-attendance callback passes both the tapped item and its whole list.
 */
package com.obravik.home_module.ui.more.adapters.interfaces;

import com.obravik.network_library.model.home.GetEmpCountListByImportantJodBean;

import java.util.List;

public interface SecondMenuAdapterInterface {

    /**
     * 重点考勤回调
     */
    void importantAttendanceOnClick(GetEmpCountListByImportantJodBean item, List<GetEmpCountListByImportantJodBean> mList);

    /**
     * 跳转打卡页
     */
    void attendanceClockInOnClick();

    /**
     * 跳转判断矩阵
     */
    void qualityOnClick();

    /**
     * 我的超时
     */
    void overtimeOnClick(int type);

    /**
     * 车辆考勤
     */
    void carAttendanceOnClick();

    /**
     * 耗油异常
     */
    void useOilOnClick(int type);

    /**
     * 维保
     */
    void maintenanceOnClick(int type);

    /**
     * 选择判断矩阵
     */
    void selectQualityOnClick();


    /**
     * 网格化页面跳转
     */
    void gridOnClick();

    /**
     * 大修待处理列表
     */
    void bigFixOnClick(int type);

    /**
     * 项目人员出勤
     */
    void projectPersonAttendanceOnClick();

}
