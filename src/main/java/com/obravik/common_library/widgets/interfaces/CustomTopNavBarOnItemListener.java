/*
 * Abstract class that overrides both callbacks with empty bodies. It cannot be created directly,
 * but an anonymous subclass compiles with no overrides and fills in only the callback it needs.
 */
package com.obravik.common_library.widgets.interfaces;

import com.obravik.common_library.widgets.bean.TopNavBarBean;

/**
 * 页面给 CommonTopNavBar 的点击回调：两个方法都默认什么也不做，页面只覆盖用到的那个
 */
public abstract class CustomTopNavBarOnItemListener implements CommonTopNavBarOnItemListener {

    @Override
    public void setOnItemClickPosition(int position) {
    }

    @Override
    public void setOnItemClick(TopNavBarBean topNavBarBean) {
    }
}
