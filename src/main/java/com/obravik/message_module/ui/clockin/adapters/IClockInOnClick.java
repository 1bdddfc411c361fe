/*
 * Single-method callback; implementers receive the PeriodBean of the tapped period item.
 */
package com.obravik.message_module.ui.clockin.adapters;

import com.obravik.network_library.model.clockin.PeriodBean;

/**
 * 打卡时段的点击回调
 */
public interface IClockInOnClick {

    void setonClick(PeriodBean periodBean);
}
