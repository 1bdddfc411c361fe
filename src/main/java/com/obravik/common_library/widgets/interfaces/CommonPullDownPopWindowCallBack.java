/*
 * Generic callback receiving the filter items selected in a pull-down filter window.
 */
package com.obravik.common_library.widgets.interfaces;

import java.util.List;

/**
 * 下拉筛选窗确定后回调选中的筛选项
 */
public interface CommonPullDownPopWindowCallBack<T> {
    void getFilterList(List<T> list);
}
