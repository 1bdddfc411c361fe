/*
 * Drawable that repeats one text in rows tilted by DEGREES across its bounds. The canvas is moved
 * to the bounds and rotated about their centre, and a grid wide enough to cover the rotated
 * corners is filled. setAlpha and setColorFilter act on the single Paint.
 */
package com.obravik.common_library.widgets.watermark;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 页面背景水印：把给定文字倾斜着铺满整个区域
 */
public class WaterMarkDrawable extends Drawable {

    /**
     * Negative degrees rotate the canvas counter-clockwise, so the rows rise to the right.
     */
    private static final float DEGREES = -25f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mText;

    public WaterMarkDrawable(String text) {
        // A null text becomes empty, and draw then returns at once, so this drawable renders
        // nothing.
        this.mText = text == null ? "" : text;
        mPaint.setColor(0x1A000000);
        mPaint.setTextSize(ConvertUtils.sp2px(14));
    }

    @Override
    public void draw(Canvas canvas) {
        if (mText.isEmpty()) {
            return;
        }
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        float textWidth = mPaint.measureText(mText);
        // Each copy takes the text's measured width plus a 40dp gap, and rows are 80dp apart.
        float stepX = textWidth + ConvertUtils.dp2px(40);
        float stepY = ConvertUtils.dp2px(80);
        // 旋转后四角也要铺到，所以在对角线长度的范围内铺
        int diagonal = (int) Math.sqrt(width * width + height * height);
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // Rotated about the centre of the bounds after the translate, so the tilt keeps the grid
        // centred on the drawable.
        canvas.rotate(DEGREES, width / 2f, height / 2f);
        for (float y = (height - diagonal) / 2f; y < (height + diagonal) / 2f; y += stepY) {
            for (float x = (width - diagonal) / 2f; x < (width + diagonal) / 2f; x += stepX) {
                canvas.drawText(mText, x, y, mPaint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // Replaces the alpha of the paint's colour, so a later setAlpha overrides the faint
        // default instead of multiplying it.
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
