/*
 * Callback for a tap on a whole to-do card, carrying that card's list item.
 */
package com.obravik.home_module.ui.todo.adapter.interfacas;

import com.obravik.network_library.model.ProcessCenterListBean;

/**
 * 待办列表整张卡片的点击回调
 */
public interface TodoListAdapterClickListener {

    void onItemClick(ProcessCenterListBean processCenterListBean);
}
