/*
 * Grid layout manager whose scrolling can be switched off: each direction scrolls only while the
 * flag is set and the underlying grid allows that direction.
 */
package com.obravik.common_library.adapters.upload;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局：放在可滚动的页面里时展开显示全部条目，setScrollEnabled(false) 后自身不再滚动，
 * 滑动交给外层页面
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Defaults to true, so the grid scrolls like a normal GridLayoutManager until
     * setScrollEnabled(false) is called.
     */
    private boolean isScrollEnabled = true;

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // For a vertical grid with the flag false, this returns false, so the grid does not scroll
        // itself.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
