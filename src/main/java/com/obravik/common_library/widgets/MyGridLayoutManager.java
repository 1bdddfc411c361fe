/*
 * A grid layout manager that always refuses vertical scrolling, so the enclosing scroll container
 * handles vertical drags.
 */
package com.obravik.common_library.widgets;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 放在可滚动页面中的菜单网格：自身不滚动，全部条目展开显示
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
