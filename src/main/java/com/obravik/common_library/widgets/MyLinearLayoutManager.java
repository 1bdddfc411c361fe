/*
 * A vertical linear layout manager whose vertical scrolling can be turned off at runtime.
 */
package com.obravik.common_library.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 竖向列表布局，setScrollEnabled(false) 后列表自身不滚动，滑动交给外层页面
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Scrolling is enabled by default.
     */
    private boolean isScrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // The parent's answer is also required, so a horizontal orientation never scrolls
        // vertically, whatever the flag says.
        return isScrollEnabled && super.canScrollVertically();
    }
}
