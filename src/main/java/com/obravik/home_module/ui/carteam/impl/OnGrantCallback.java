package com.obravik.home_module.ui.carteam.impl;

/**
 * 授权弹框回调给车队页面
 */
public interface OnGrantCallback {

    /**
     * 确认授权，选中的车辆id
     */
    void onData(String[] vbiIds);

    /**
     * 选中车辆类型，按类型编码查询可授权车辆
     */
    void getDataForType(String classCode);
}
