/*
 * A ViewPager that turns an IllegalArgumentException raised during touch interception into a
 * logged stack trace.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片翻页用的ViewPager：子View（如缩放图片）触摸处理中抛出的 IllegalArgumentException 不致崩溃
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // When the exception is caught, false is returned, so this event is not intercepted
            // and the children keep it.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
