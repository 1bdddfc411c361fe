/*
 * Draws a single vertical dashed line whose x position follows progress out of maxValue across the
 * view width minus 80 px. The color and stroke width come from the dotted_line_view attributes,
 * with red and 3 px as defaults. setProgress stores the values and onDraw turns them into the line
 * position.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;

public class DottedLineView extends View {
    private int lineColor;
    private int lineWidth;
    private Paint mPaint;
    private int width;
    private String TAG = DottedLineView.class.getSimpleName();
    private float progress = 0;
    private float maxValue = 100;
    public DottedLineView(Context context) {
        this(context, null);
    }

    public DottedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.dotted_line_view);
        lineColor = typedArray.getColor(R.styleable.dotted_line_view_lineColor, Color.RED);
        lineWidth = typedArray.getDimensionPixelSize(R.styleable.dotted_line_view_lineWidth, 3);
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(lineColor);
        mPaint.setStrokeWidth(lineWidth);
        // Dashes and gaps of 6 px each; the view switches to a software layer, which it draws the
        // dash effect through.
        mPaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // Example: a 480 px wide view gives 400, and progress 25 of 100 puts the line at x = 100.
        width = getWidth() - 80;
        MLog.e(TAG,"宽度："+getWidth()+",progress:"+progress+",maxValue:"+maxValue);
        float lineX = 0;
        // With maxValue 0 or less the line stays at x = 0 instead of dividing by zero.
        if (maxValue > 0) {
            lineX = (width * progress / maxValue);
        }

        MLog.e(TAG,"当前的宽度：："+lineX);
        canvas.drawLine(lineX, 0, lineX, height, mPaint);
    }

    /**
     * Clamps progress into [0, maxProgress] but does not call invalidate, so the new position
     * appears only on the next redraw.
     */
    public void setProgress(float progress,float maxProgress) {

        this.progress = progress;

        if (progress < 0) {
            this.progress = 0;
        } else if (progress > maxProgress) {
            this.progress = maxProgress;
        }
        maxValue = maxProgress;
    }


}
