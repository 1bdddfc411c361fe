/*
 * A ViewPager that ignores all touches for paging and changes pages only from code, without
 * animation.
 */
package com.obravik.common_library.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动翻页的ViewPager，只能由代码 setCurrentItem 切换（切换不带动画）
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // It never intercepts, so children receive every touch.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming touches lets them pass up to the parents.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument form is overridden, so setCurrentItem(int, boolean) still
        // animates when called with true.
        super.setCurrentItem(item, false);
    }
}
