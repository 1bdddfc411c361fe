/*
 * Callback receiving the text submitted from a SearchView.
 */
package com.obravik.common_library.widgets.interfaces;

/**
 * SearchView 提交的搜索文字
 */
public interface SearchViewInterface {
    void getText(String text);
}
