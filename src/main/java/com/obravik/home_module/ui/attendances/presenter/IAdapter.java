package com.obravik.home_module.ui.attendances.presenter;

import com.obravik.network_library.model.attendances.RegisterPointListBean;

/**
 * 打卡类型条目的点击回调
 */
public interface IAdapter {

    /**
     * 点击了第 position 个打卡记录
     */
    void myOnClick(int position, RegisterPointListBean.EmpListBean.ClockListBean clock);
}
