/*
 * Wraps ViewPager so that an IllegalArgumentException thrown while intercepting or handling a
 * touch event is printed and swallowed instead of crashing.
 */
package com.pelronix.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 拦截触摸事件处理中抛出的 IllegalArgumentException，避免崩溃
 */
class ZLViewPager : ViewPager {

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        // This is reached only after a caught exception, and the event is then reported as not
        // consumed.
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        return false
    }
}
