/*
 * Callback giving the index of the tapped top navigation item.
 */
package com.obravik.common_library.widgets.interfaces;

/**
 * 顶部导航点击了第 position 项
 */
public interface TopNavigationOnClick {
    void topNavigationClick(int position);
}
