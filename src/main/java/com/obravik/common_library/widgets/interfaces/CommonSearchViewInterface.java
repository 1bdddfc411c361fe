/*
 * Search view callback: getText must be implemented, while getShowMode has an empty default.
 */
package com.obravik.common_library.widgets.interfaces;

/**
 * CommonSearchView 的回调：搜索文字，以及切换显示模式
 */
public interface CommonSearchViewInterface {
    void getText(String text);

    default void getShowMode(boolean showMode) {
    }
}
