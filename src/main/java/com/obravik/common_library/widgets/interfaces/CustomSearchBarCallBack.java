package com.obravik.common_library.widgets.interfaces;

/**
 * 页面给 CommonSearchBar 的回调（与 CommonSearchBarCallBack 相同）
 */
public interface CustomSearchBarCallBack extends CommonSearchBarCallBack {
}
