package com.obravik.home_module.ui.carteam.impl;

import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.team.CarGrantBean;

import java.util.List;

/**
 * 车队页面把查询结果交给授权弹框
 */
public interface OnGrantInfoListener {

    /**
     * 车辆类型
     */
    void onCarType(List<CarTypeBean.VehClassListBean> data);

    /**
     * 可授权车辆
     */
    void onGrantList(List<CarGrantBean> data);
}
