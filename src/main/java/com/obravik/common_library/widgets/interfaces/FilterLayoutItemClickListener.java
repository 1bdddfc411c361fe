/*
 * Generic callback receiving the filter items that remain after FilterLayout changes.
 */
package com.obravik.common_library.widgets.interfaces;

import java.util.List;

/**
 * FilterLayout 中的筛选项变化后回调剩下的筛选项
 */
public interface FilterLayoutItemClickListener<T> {
    void onItemClick(List<T> list);
}
