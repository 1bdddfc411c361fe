/*
 * Generic single-choice callback giving the whole list, the chosen item and its index.
 */
package com.obravik.common_library.widgets.dialog.select.interfaces;

import java.util.List;

/**
 * 单选列表选中一项：全部数据、选中的那一项及其位置
 */
public interface OnSelectSingleItemListener<T> {
    void onItemClickListener(List<T> list, T item, int position);
}
