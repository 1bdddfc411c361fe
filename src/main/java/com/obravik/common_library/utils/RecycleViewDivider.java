/*
 * Draws divider lines for a RecyclerView laid out with LinearLayoutManager constants. A divider
 * comes from the theme's list divider, from a given drawable, or from a solid paint colour.
 * getItemOffsets reserves mDividerHeight pixels beside each item, and onDraw paints a bar into
 * that gap for each attached child. With VERTICAL the bars are vertical, to the right of each
 * item; with HORIZONTAL they are horizontal, under each item.
 */
package com.obravik.common_library.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

/**
 * recyclerView分割线
 */

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute read by the two-argument constructor to get the default divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;
    private Paint mPaint;
    private int mOrientation;
    /**
     * Bar thickness in pixels. It is 1 unless the drawable constructor or the four-argument
     * constructor changes it.
     */
    private int mDividerHeight = 1;

    public RecycleViewDivider(Context context, int orientation) {
        // Any value other than the two LinearLayoutManager constants is rejected before the theme
        // is read.
        if (orientation != LinearLayoutManager.VERTICAL
                && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u53c2\u6570\uff01");
        }
        mOrientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Can be null if the theme defines no list divider; both draw methods check for null
        // before using it.
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        // Replaces the theme drawable. The result has to be non-null, because its height is read
        // next.
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // Thickness is the drawable's intrinsic height. A drawable without an intrinsic size
        // reports -1 and keeps the current thickness.
        if (mDivider.getIntrinsicHeight() > 0) {
            mDividerHeight = mDivider.getIntrinsicHeight();
        }
    }

    /**
     * 自定义分割线
     *
     * @param orientation 列表方向
     * @param dividerHeight 分割线高度
     * @param dividerColor 分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Chaining here also loads the theme divider, so unless the theme has none, both that
        // drawable and the paint rectangle are drawn.
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Any orientation other than VERTICAL takes the horizontal path; the constructor allows
        // only these two constants.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // The bars span the parent's padded height, not only the child's height.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child with right edge 300, rightMargin 8 and thickness 2 gets a bar from
            // x=308 to x=310.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            // When both a drawable and a paint exist, the paint rectangle is drawn over the
            // drawable.
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Only attached children are visited, so bars are drawn only for the items currently laid
        // out.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child with bottom 120, bottomMargin 0 and thickness 1 gets a bar from
            // y=120 to y=121.
            final int top = child.getBottom() + param.bottomMargin;
            final int bottom = top + mDividerHeight;

            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item reserves mDividerHeight where its bar is drawn: to its right for VERTICAL,
        // below itself otherwise, the last item included.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }
}
