/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, served only from JitPack,
 * not from Maven Central). Draws a y axis: its line, labels, grid lines and
 * limit lines.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer {

    protected YAxis mYAxis;
    protected ViewPortHandler mViewPortHandler;
    protected Transformer mTrans;
    protected Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mGridPaint = new Paint();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        this.mViewPortHandler = viewPortHandler;
        this.mYAxis = yAxis;
        this.mTrans = trans;
        mGridPaint.setColor(0x40808080);
    }

    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) return;
        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mYAxis.getAxisLineWidth());
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    /**
     * The library's method takes only the canvas and gets pixel sizes from the axis itself; here
     * the caller passes the screen density, and labels always sit outside the content area.
     */
    public void renderAxisLabels(Canvas c, float density) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize() * density);
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? mViewPortHandler.contentLeft() - 4 * density : mViewPortHandler.contentRight() + 4 * density;
        for (float v : mYAxis.getLabelValues()) {
            String text = mYAxis.getValueFormatter().getFormattedValue(v, mYAxis);
            c.drawText(text == null ? "" : text, x, mTrans.pixelY(v) + mAxisLabelPaint.getTextSize() / 3, mAxisLabelPaint);
        }
    }

    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) return;
        for (float v : mYAxis.getLabelValues()) {
            float y = mTrans.pixelY(v);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
        }
    }

    public void renderLimitLines(Canvas c) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (LimitLine line : mYAxis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            float y = mTrans.pixelY(line.getLimit());
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, paint);
            if (line.getLabel() != null) {
                paint.setColor(line.getTextColor());
                // Doubling is a fixed factor here; the library uses the limit line's own text
                // size, already converted from dp to pixels.
                paint.setTextSize(line.getTextSize() * 2);
                c.drawText(line.getLabel(), mViewPortHandler.contentLeft() + 4, y - 4, paint);
            }
        }
    }
}
