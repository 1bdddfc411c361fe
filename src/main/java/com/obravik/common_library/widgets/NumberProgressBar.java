/*
 * Draws a horizontal track with a pill-shaped label positioned at the progress point. The track
 * left of the label uses the reached colour and the part to its right uses the unreached colour.
 * setmCurrentDrawTextAndProgress stores a clamped progress and a label, and the colour setters
 * change one paint; each of these redraws. The track length excludes the label width, so the label
 * never runs past the right padding.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条：已完成部分、未完成部分，进度位置上有一个圆角标签显示文字
 */
public class NumberProgressBar extends View {

    /**
     * Progress runs on a scale from 0 to this value.
     */
    private static final int MAX = 100;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    private int mCurrentProgress = 0;
    private String mCurrentDrawText = "";

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density converts the dp sizes used in drawing and measuring into pixels.
        density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.parseColor("#65AA2A"));
        unreachedPaint.setColor(Color.parseColor("#E6E6E6"));
        roundPaint.setColor(Color.parseColor("#65AA2A"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 进度（0~100，超出取边界）与标签文字
     */
    public void setmCurrentDrawTextAndProgress(int progress, String text) {
        mCurrentProgress = Math.max(0, Math.min(MAX, progress));
        // A null text is stored as an empty label, so measureText and drawText always receive a
        // string.
        mCurrentDrawText = text == null ? "" : text;
        invalidate();
    }

    /**
     * 标签底色
     */
    public void setmRoundColor(int color) {
        roundPaint.setColor(color);
        invalidate();
    }

    public void setReachedBarColor(int color) {
        reachedPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired height is 18dp plus the vertical padding. The width is always the spec's
        // size.
        int height = resolveSize((int) (18 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float barHalf = 2 * density;
        // The label is the text width plus 8dp, leaving 4dp on each side.
        float textWidth = textPaint.measureText(mCurrentDrawText) + 8 * density;
        float labelHalfHeight = 8 * density;
        float usable = Math.max(0, right - left - textWidth);
        // With a width of 1000, no padding and a 100px label: usable is 900, so at 50 the label
        // starts at 450. The reached bar spans 0..450, the label 450..550 and the unreached bar
        // 550..1000.
        float labelLeft = left + usable * mCurrentProgress / MAX;

        rect.set(left, centerY - barHalf, labelLeft, centerY + barHalf);
        canvas.drawRect(rect, reachedPaint);
        rect.set(labelLeft + textWidth, centerY - barHalf, right, centerY + barHalf);
        canvas.drawRect(rect, unreachedPaint);

        rect.set(labelLeft, centerY - labelHalfHeight, labelLeft + textWidth, centerY + labelHalfHeight);
        // The corner radius equals half the label height, which gives round ends.
        canvas.drawRoundRect(rect, labelHalfHeight, labelHalfHeight, roundPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(mCurrentDrawText, rect.centerX(), centerY - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
