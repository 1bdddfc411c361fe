/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller that lines the
 * target item up with the start of the list, at a pace set by screen density.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerView滑动更平稳
 */
public class SmoothLayoutManager extends LinearLayoutManager {
    public SmoothLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel, equal to 50 ms per inch of screen; at 480 dpi
                // each pixel takes about 0.104 ms, so a 1000 px scroll lasts about 104 ms.
                return 50f / (float) displayMetrics.densityDpi;
            }

        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
