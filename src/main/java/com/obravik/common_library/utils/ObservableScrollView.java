/*
 * A ScrollView that forwards every change of scroll position to one optional listener, passing
 * itself along with the new and old offsets.
 */
package com.obravik.common_library.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public  class ObservableScrollView extends ScrollView {
    //定义一个接口来监听更新距离
    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Only one listener is kept; setting another replaces it, and setting null stops the
     * callbacks.
     */
    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //重写onScrollChanged，实现监听
    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call runs first, so the ScrollView's own handling finishes before the listener
        // sees the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

}
