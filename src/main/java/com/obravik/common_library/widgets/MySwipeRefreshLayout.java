/*
 * Stops the refresh layout from taking gestures that start out horizontal. The first move past the
 * slop decides the direction for the whole gesture. If it is horizontal, every later move skips
 * interception, so the children keep the drag; otherwise events go to the normal pull-to-refresh
 * handling.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新控件：横向滑动（如列表里的横向滚动、ViewPager）不触发刷新，交给子View处理
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    /**
     * 本次手势已判定为横向拖动
     */
    private boolean mIsHorizontalDrag;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mIsHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, it stays uncaptured until the next down.
                if (mIsHorizontalDrag) {
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - mStartX);
                float distanceY = Math.abs(ev.getY() - mStartY);
                // With a slop of 24, moving 30 across and 10 down counts as horizontal, while
                // moving 30 across and 40 down falls through to the parent, which may start a
                // refresh pull.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsHorizontalDrag = false;
                break;
            default:
                break;
        }
        // Down events and undecided moves still reach the parent, so its own drag tracking sees
        // the gesture from the start.
        return super.onInterceptTouchEvent(ev);
    }
}
