/*
 * A grid layout manager whose layout pass absorbs IndexOutOfBoundsException and only prints the
 * stack trace.
 */
package com.obravik.common_library.widgets;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度随内容的网格布局：数据变化引起的 IndexOutOfBoundsException 只记录不崩溃
 */
public class WrapContentLinearGridLayoutManager extends GridLayoutManager {

    public WrapContentLinearGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If an index error is raised, the rest of that layout pass is skipped.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
