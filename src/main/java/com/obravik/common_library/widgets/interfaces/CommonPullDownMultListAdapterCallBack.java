/*
 * Callback with one method, invoked when an item in the pull-down multi-select list is clicked.
 */
package com.obravik.common_library.widgets.interfaces;

/**
 * 下拉多选列表中某项被点击
 */
public interface CommonPullDownMultListAdapterCallBack {
    void adapterOnItemClick();
}
