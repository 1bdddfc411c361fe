/*
 * Vertical LinearLayoutManager that limits the RecyclerView's height to maxLine rows once there
 * are more items than that, using the first child's height as the row height. With fewer items, or
 * before any child has a height, it measures normally.
 */
package com.obravik.common_library.widgets.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 竖向列表最多显示 maxLine 行的高度，超出的可在列表内滚动
 */
public class MaxLineLinearLayoutManager extends LinearLayoutManager {

    private final int maxLine;

    public MaxLineLinearLayoutManager(Context context, int maxLine) {
        super(context);
        this.maxLine = maxLine;
    }

    @Override
    public void setMeasuredDimension(android.graphics.Rect childrenBounds, int wSpec, int hSpec) {
        // This needs a child to measure from and more than maxLine items; otherwise every row fits
        // and the normal height is kept.
        if (getChildCount() > 0 && getItemCount() > maxLine) {
            View firstChild = getChildAt(0);
            // Falls back to the measured height when the child is not laid out yet. Every row is
            // assumed to be as tall as the first one.
            int itemHeight = firstChild.getHeight() > 0 ? firstChild.getHeight() : firstChild.getMeasuredHeight();
            if (itemHeight > 0) {
                // Example: maxLine 3, rows of 100px and 8px padding top and bottom give 316px.
                // AT_MOST lets the list be shorter than this but never taller.
                int height = itemHeight * maxLine + getPaddingTop() + getPaddingBottom();
                super.setMeasuredDimension(childrenBounds,
                        wSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                return;
            }
        }
        super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
    }
}
