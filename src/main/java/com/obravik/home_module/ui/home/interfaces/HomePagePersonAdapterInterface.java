package com.obravik.home_module.ui.home.interfaces;

import com.obravik.network_library.model.home.GetEmpCountListByImportantJodBean;

import java.util.List;

/**
 * Clicks in the personnel home page adapter, handed to the personnel home fragment.
 */
public interface HomePagePersonAdapterInterface {

    /**
     * 项目人员出勤
     */
    void projectPersonAttendanceOnClick();

    /**
     * 重点岗位出勤
     */
    void importantAttendanceOnClick(GetEmpCountListByImportantJodBean bean, List<GetEmpCountListByImportantJodBean> beanList);

    /**
     * 考勤打卡
     */
    void attendanceClockInOnClick();

    /**
     * 加班
     */
    void overtimeOnClick();

    /**
     * 选择质量群组
     */
    void selectQualityOnClick();

    /**
     * 质量
     */
    void qualityOnClick();
}
