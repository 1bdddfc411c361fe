package com.obravik.common_library.widgets.interfaces;

/**
 * 页面给 CommonTopNavBar 的点击回调（与 CommonTopNavBarOnItemListener 相同）
 */
public interface CustomTopNavBarOnItemListener extends CommonTopNavBarOnItemListener {
}
