/*
 * Callback giving the index of the tapped bottom navigation item.
 */
package com.obravik.common_library.widgets.interfaces;

/**
 * 底部导航点击了第 position 项
 */
public interface BottomNavigationOnClick {
    void bottomNavigationClick(int position);
}
