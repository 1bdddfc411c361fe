/*
 * Draws a horizontal progress bar as a rounded rectangle whose right edge scales with
 * progress/maxProgress, then draws the progress number as text just past the bar. The two-argument
 * constructor reads colours from the progress_view styleable and then builds both paints.
 * setProgress stores the values that the next onDraw reads.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;

public class ProgressView extends View {
    private String TAG = ProgressView.class.getSimpleName();
    private Paint mPaint;
    private Paint textPaint;
    private float progress = 0;
    private float maxProgress = 100;
    private int contentColor = Color.BLUE;
    private int textColor = Color.BLACK;
    private String text = "" ;
    private RectF mRectF = new RectF();

    public ProgressView(Context context) {
        this(context, null);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(contentColor);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float drawWidth = 0;
        // 80 px on the right are kept out of the bar so the text drawn after its end has room;
        // e.g. width 480, progress 50 and max 100 give drawWidth 400 * 50 / 100 = 200.
        int followRight = getWidth()-80;
        MLog.e(TAG,"宽度："+getWidth());
        // A maxProgress of zero or below would divide by zero or flip the bar, so the width falls
        // back to 0 instead.
        if (maxProgress>0){
            drawWidth = followRight * progress / maxProgress;
        }else {
            drawWidth = 0;
        }

        MLog.e(TAG,"drawWidth："+drawWidth);
        mRectF.left = mRectF.top;
        mRectF.right = drawWidth ;
        mRectF.bottom = getMeasuredHeight();
        float cornerRadius = 20f;
        canvas.drawRoundRect(mRectF, cornerRadius, cornerRadius, mPaint);

        Rect textRect = new Rect();
        textPaint.setTextSize(20f);
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        // getTextBounds measures from the baseline, so subtracting the bounds' centre from the
        // view's middle centres the text vertically; e.g. height 60 and a bounds centre of -7 give
        // a baseline at 37.
        int textY = (getHeight() / 2) - textRect.centerY();
        // The text starts 10 px right of the bar's end, so it moves along with the progress.
        canvas.drawText(text, (int) drawWidth+10, textY, textPaint);
    }

    /**
     * Progress is clamped into 0..maxProgress using the new maxProgress; e.g. (-5, 100) stores 0
     * and (150, 100) stores 100.
     */
    public void setProgress(float progress, float maxProgress) {
        this.progress = progress;
        if(progress < 0){
            this.progress = 0;
        } else if(progress > maxProgress){
            this.progress = maxProgress;
        }

        this.maxProgress = maxProgress;
        text = progress + "";
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.progress_view);
        contentColor = a.getColor(R.styleable.progress_view_contentColor, Color.BLUE);
        textColor = a.getColor(R.styleable.progress_view_textColor, Color.BLACK);
        a.recycle();

        // init() runs after the attributes are read, so the paints get the styled colours rather
        // than the field defaults.
        init();
    }
}
