/*
 * Draws the image, then shades the top (100 - progress) percent with translucent black and centres
 * the clamped percentage over it. Each setProgress redraws the view.
 */
package com.lorsalia.sdk.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An overlay on a photo being uploaded: the part not yet sent is shaded from the top, with the
 * percentage in the middle.
 */
public class QYSProgressImageView extends AppCompatImageView {
    private final Paint mShadePaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public QYSProgressImageView(Context context) {
        this(context, null);
    }

    public QYSProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadePaint.setColor(Color.parseColor("#99000000"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 14 sp, converted with the scaled density so it follows the user's font size.
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // For example, height 200 at progress 30 shades rows 0 to 140.
        canvas.drawRect(0, 0, width, height * (100 - mProgress) / 100f, mShadePaint);
        // Ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs vertically on the middle line.
        canvas.drawText(mProgress + "%", width / 2f, height / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
