/*
 * Draws a full grey ring, a green arc that starts at 12 o'clock and grows clockwise with the
 * percentage, and the whole-number percentage centred as text. setPercentage clamps the value and
 * redraws. Because the getter and setter pair is named percentage, an animator can drive it by
 * that property name.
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
 * 圆环进度：灰色底环上按百分比画出进度弧，中间显示百分数。
 * 上传时用 ObjectAnimator 的 "percentage" 属性做动画。
 */
public class CirclePercentView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * 0 到 100
     */
    private float percentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and converted to pixels with the density; 4dp at density 3 gives a
        // 12px stroke.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#65AA2A"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public float getPercentage() {
        return percentage;
    }

    /**
     * 设置百分比，超出 0~100 时取边界值
     */
    public void setPercentage(float percentage) {
        this.percentage = Math.max(0f, Math.min(100f, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is a centred square inset by half the stroke so the stroke stays inside the
        // view. For a 300x200 view with a 12px stroke: size 200, left 56, top 6, and the oval
        // spans 56..244 by 6..194.
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // A start angle of -90 is the top of the ring. A value of 25 sweeps 90 degrees, ending at
        // 3 o'clock.
        canvas.drawArc(oval, -90, 360 * percentage / 100f, false, progressPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        // The cast truncates, so 99.9 is shown as 99%.
        canvas.drawText((int) percentage + "%", getWidth() / 2f, baseline, textPaint);
    }
}
