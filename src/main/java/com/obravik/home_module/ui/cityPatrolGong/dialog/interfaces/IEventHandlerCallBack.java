/*
 * Callback contract that hands back a list of handling selections as one result.
 */
package com.obravik.home_module.ui.cityPatrolGong.dialog.interfaces;

import com.obravik.network_library.model.home.cityPatrol.LcHandleSelectBean;

import java.util.List;

public interface IEventHandlerCallBack {
    void result(List<LcHandleSelectBean> data);
}
