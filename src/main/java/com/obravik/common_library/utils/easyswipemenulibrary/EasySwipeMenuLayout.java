/*
 * Lays out a row in which the first child fills the layout's width and each later visible child
 * sits to its right, beyond the right edge, so those later children form a menu that appears when
 * the content is scrolled left. A horizontal move past the touch slop is taken from the children
 * in onInterceptTouchEvent. After that, onTouchEvent follows the finger with scrollTo, clamped
 * between 0 and the menu width. On release, smoothScrollTo snaps fully open or closed through the
 * Scroller, which computeScroll advances frame by frame. The two touch callbacks share mDownX and
 * mLastX, and whichever callback sees the down event resets them.
 */
package com.obravik.common_library.utils.easyswipemenulibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑显示菜单的列表项：第一个子View是内容，其余子View依次排在内容右边作为菜单；
 * 左滑超过菜单宽度一半时展开，否则收起；resetStatus() 收起菜单
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Animates scrollX for smoothScrollTo; computeScroll reads the current position from it on
     * each frame.
     */
    private final Scroller mScroller;
    /**
     * Minimum horizontal travel, in pixels, before a move counts as a swipe rather than a tap.
     */
    private final int mTouchSlop;
    /**
     * mDownX is where the gesture started; mLastX is the X of the previous event, and onTouchEvent
     * takes each move's delta from it.
     */
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the spec's size whatever its mode. The height is the tallest visible child,
        // then fitted to the height spec by resolveSize.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Child 0 is forced to exactly the layout's width so it covers the visible area. Menu
            // children keep their own layout width, so a button declared 60dp wide measures 60dp.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed end to end from x=0 and stretched to the layout's height. With
        // content 1080px wide and two 200px menu items, the items sit at 1080..1280 and
        // 1280..1480, out of view until scrolled.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margins are accepted here, but onMeasure and onLayout do not apply them.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 菜单的总宽度
     */
    private int getMenuWidth() {
        // The result is the largest scrollX that onTouchEvent allows. It reads measured widths, so
        // it depends on a measure pass having already run.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on a down lets the children still receive the press, for example
                // a click on the content.
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is checked. Once it exceeds the slop, the parent is asked
                // not to intercept, so an enclosing vertical list cannot take the gesture.
                // Returning true sends the rest of the gesture to onTouchEvent.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This runs when no child consumed the down; returning true keeps the rest of the
                // gesture coming here.
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, which raises scrollX and reveals the
                // menu. For example, with a 400px menu at scrollX 350, a left move of 80 gives
                // 430, which is clamped to 400.
                int dx = (int) (mLastX - ev.getX());
                mLastX = ev.getX();
                int target = Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
                scrollTo(target, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // With a 400px menu, a release at scrollX 201 opens to 400 and a release at 200
                // closes to 0, because the test is a strict greater-than against the integer half.
                smoothScrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * 收起菜单
     */
    public void resetStatus() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // The animation moves from the current position by the remaining distance over 250 ms.
        // invalidate starts the redraws that call computeScroll.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset turns false once the animation has finished, which ends the
        // invalidate loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }
}
