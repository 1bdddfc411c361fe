/*
 * A linear layout manager whose smooth scrolls bring the target item to the centre of the
 * RecyclerView, not just into view, at a slower speed. Only smoothScrollToPosition is overridden;
 * each call builds a fresh CenterSmoothScroller for the requested position.
 */
package com.obravik.common_library.widgets.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLinearLayoutManager extends LinearLayoutManager{
    public CenterLinearLayoutManager(Context context) {
        super(context);
    }

    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // The state argument is not used. startSmoothScroll replaces any smooth scroll
                // already running with this new one.
                CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
                centerSmoothScroller.setTargetPosition(position);
                startSmoothScroll(centerSmoothScroller);

        }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the shift that puts the view's centre on the box's centre, ignoring
            // snapPreference. For example, a box of 0..1000 and a view of 100..300 give 500 - 200
            // = 300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, scaled by screen density; at 480 dpi this is about 0.21 ms
            // per pixel.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
