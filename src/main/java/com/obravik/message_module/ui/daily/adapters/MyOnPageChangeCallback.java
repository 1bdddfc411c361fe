/*
 * Drives an endless vertical pager whose first and last pages are placeholders. onPageSelected
 * records the position and reports whether it is a placeholder. Once scrolling settles,
 * onPageScrollStateChanged jumps without animation from a placeholder to the real page at the
 * other end.
 */
package com.obravik.message_module.ui.daily.adapters;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 日报详情上下翻页：首尾两页是占位页，翻到占位页、滑动停下后无动画跳回另一头的真实页，
 * 两个真实页轮流显示，可以一直翻下去。每次选中新页面都通知页面刷新 Fragment 的数据。
 */
public class MyOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public interface ChangeViewCallback {
        /**
         * @param indexPage 选中的是否是首尾占位页
         * @param position  选中的页面
         */
        void changeView(boolean indexPage, int position);
    }

    private final ViewPager2 viewPager2;
    private final int count;
    /**
     * Holds -1 until the first selection, which matches neither placeholder index, so an early
     * idle event causes no jump.
     */
    private int currentPosition = -1;
    private ChangeViewCallback changeViewCallback;

    public MyOnPageChangeCallback(ViewPager2 viewPager2, int count) {
        this.viewPager2 = viewPager2;
        this.count = count;
    }

    public void setChangeViewCallback(ChangeViewCallback changeViewCallback) {
        this.changeViewCallback = changeViewCallback;
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        if (changeViewCallback != null) {
            // With count 4, positions 0 and 3 are reported as placeholders and 1 and 2 as real
            // pages.
            changeViewCallback.changeView(position == 0 || position == count - 1, position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Jumping mid-scroll would cut off the swipe, so it waits for idle; with two pages or
        // fewer there is no real page to jump to.
        if (state != ViewPager2.SCROLL_STATE_IDLE || count <= 2) {
            return;
        }
        if (currentPosition == 0) {
            // With count 4, landing on 0 jumps to 2 and landing on 3 jumps to 1, so the two real
            // pages alternate.
            viewPager2.setCurrentItem(count - 2, false);
        } else if (currentPosition == count - 1) {
            viewPager2.setCurrentItem(1, false);
        }
    }
}
