/*
 * Clips its children to a rounded rectangle whose radius comes from the circle_Radius attribute,
 * defaulting to 0. draw opens one layer and fills the rounded shape into it with srcPaint. It then
 * opens a second layer that uses desPaint with SRC_IN, draws the children there, and restores both
 * layers. onLayout resizes roundRect to the view bounds, so the clip follows the current size.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obravik.common_library.R;

/**
 * description：带圆角的View
 */
public class FilletRelativeLayout extends RelativeLayout  {

    /**
     * 圆角矩形的半径
     */
    private float circleRadius = 0;

    /**
     * Its SRC_IN mode keeps the children's pixels only where the rounded rectangle was drawn in
     * the layer below.
     */
    private final Paint desPaint = new Paint();

    /**
     * 画源图的画笔
     */
    private final Paint srcPaint = new Paint();

    /**
     * 圆角矩形
     */
    private final RectF roundRect = new RectF();

    public FilletRelativeLayout(Context context) {
        super(context, null);
    }

    public FilletRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilletRelativeLayoutLayout);
        circleRadius =typedArray.getDimension(R.styleable.FilletRelativeLayoutLayout_circle_Radius, 0);
        typedArray.recycle();

        desPaint.setAntiAlias(true);
        desPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        srcPaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        //开起画源图
        canvas.saveLayer(roundRect, srcPaint, Canvas.ALL_SAVE_FLAG);
        //画圆角
        canvas.drawRoundRect(roundRect, circleRadius, circleRadius, srcPaint);
        //开写目标图
        canvas.saveLayer(roundRect, desPaint, Canvas.ALL_SAVE_FLAG);
        //画子view
        super.draw(canvas);
        //关闭图层
        canvas.restore();
        // Two restores pair with the two saveLayer calls; the first merges the children through
        // SRC_IN, the second writes the rounded result onto the canvas.
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //设置空间为圆角矩形
        roundRect.set(0,0,getWidth(),getHeight());
    }
}
