/*
 * Stand-in for BannerViewPager 3.x (com.github.zhpanvip:BannerViewPager, served only from JitPack,
 * not from Maven Central). Shows one page at a time, built by the adapter;
 * a swipe turns the page, a tap goes to the click listener, and dots at the bottom mark the
 * current page. Pages turn only on swipes here: the auto-play loop is not run.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Renders one page at a time and switches pages with no scroll animation, unlike the library,
 * which hosts its pages in a ViewPager2.
 */
public class BannerViewPager<T> extends RelativeLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final float density;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;
    private BaseViewHolder<T> currentPage;
    private int currentItem;
    private int normalColor = Color.parseColor("#8C18171C");
    private int checkedColor = Color.parseColor("#8C6C6D72");
    private final int[] indicatorMargin = new int[4];
    private final float[] cornerRadii = new float[8];
    private boolean looping;
    private float downX;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * The top margin is stored but never read by this stub's drawing.
     */
    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMargin[0] = left;
        indicatorMargin[1] = top;
        indicatorMargin[2] = right;
        indicatorMargin[3] = bottom;
        return this;
    }

    /** Rounds the corners of the pages (pixels). */
    public BannerViewPager<T> setRoundCorner(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        cornerRadii[0] = cornerRadii[1] = topLeft;
        cornerRadii[2] = cornerRadii[3] = topRight;
        cornerRadii[4] = cornerRadii[5] = bottomRight;
        cornerRadii[6] = cornerRadii[7] = bottomLeft;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
        return this;
    }

    /** Marks the banner as playing; here pages still turn only on swipes. */
    public void startLoop() {
        looping = true;
    }

    /** Fills the banner with the items and shows the first page. */
    public void create(List<T> data) {
        if (adapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        adapter.setData(data);
        showPage(0);
    }

    /**
     * Each turn inflates and binds a fresh page through the adapter; the library recycles page
     * views instead.
     */
    private void showPage(int position) {
        removeAllViews();
        currentPage = null;
        int count = adapter == null ? 0 : adapter.getData().size();
        if (count == 0) return;
        currentItem = ((position % count) + count) % count;
        currentPage = adapter.createPage(this, currentItem);
        addView(currentPage.itemView);
    }

    /**
     * Taking every touch here means views inside a page never get their own clicks, as they can in
     * the library.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && currentPage != null) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > 16 * density) {
                showPage(currentItem + (dx < 0 ? 1 : -1));
            } else if (onPageClickListener != null) {
                onPageClickListener.onPageClick(currentPage.itemView, currentItem);
            }
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        Path clip = new Path();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadii, Path.Direction.CW);
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        int count = adapter == null ? 0 : adapter.getData().size();
        if (count < 2) return;
        float radius = 4 * density;
        float gap = 8 * density;
        float width = count * 2 * radius + (count - 1) * gap;
        float x = (getWidth() - width) / 2f + radius + indicatorMargin[0] - indicatorMargin[2];
        float y = getHeight() - indicatorMargin[3] * density - radius - 4 * density;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == currentItem ? checkedColor : normalColor);
            canvas.drawCircle(x, y, radius, dotPaint);
            x += 2 * radius + gap;
        }
    }
}
