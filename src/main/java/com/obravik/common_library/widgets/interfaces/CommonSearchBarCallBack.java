/*
 * Search bar callbacks where all three methods default to doing nothing, so a page overrides only
 * those it needs.
 */
package com.obravik.common_library.widgets.interfaces;

/**
 * CommonSearchBar 的回调：选了日期或月份、提交了搜索文字、点了筛选；只需实现用到的那几个
 */
public interface CommonSearchBarCallBack {

    default void getDate(String date) {
    }

    default void getSearchStr(String searchStr) {
    }

    default void filterOnClick() {
    }
}
