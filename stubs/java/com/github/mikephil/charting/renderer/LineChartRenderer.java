/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, served only from JitPack,
 * not from Maven Central). Draws the line data sets of a chart: straight
 * segments between the points (cubic modes are drawn straight too), an optional fill below, and
 * circles on the points.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {

    /** The range of entry indices to draw. */
    protected static class XBounds {
        public int min;
        public int max;
        public int range;

        /**
         * This always spans every entry and ignores the chart, whereas the library limits the
         * range to the x values currently visible.
         */
        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            min = 0;
            max = Math.max(0, dataSet.getEntryCount() - 1);
            range = max - min;
        }
    }

    protected LineDataProvider mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Canvas mBitmapCanvas;
    protected XBounds mXBounds = new XBounds();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.mChart = chart;
        this.mAnimator = animator;
        this.mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.STROKE);
    }

    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        mBitmapCanvas = c;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        // Clearing the path effect means a dashed line set on the data set is never drawn, and
        // STEPPED mode is drawn straight too; the library dashes the line and draws steps.
        mRenderPaint.setPathEffect(null);
        drawLinear(c, dataSet);
        if (dataSet.isDrawCirclesEnabled()) drawCircles(c, dataSet);
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        if (dataSet.isDrawFilledEnabled()) drawLinearFill(c, dataSet, trans, mXBounds);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        float phaseY = mAnimator.getPhaseY();
        for (int j = mXBounds.min; j < mXBounds.max; j++) {
            Entry a = dataSet.getEntryForIndex(j);
            Entry b = dataSet.getEntryForIndex(j + 1);
            if (a == null || b == null) continue;
            float[] pts = {a.getX(), a.getY() * phaseY, b.getX(), b.getY() * phaseY};
            trans.pointValuesToPixel(pts);
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawLines(pts, mRenderPaint);
        }
    }

    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, Transformer trans, XBounds bounds) {
        Path path = new Path();
        // The fill always ends at the content bottom, and the data set's fill formatter and fill
        // drawable are not used; the library asks the fill formatter where the fill ends.
        float bottom = mViewPortHandler.contentBottom();
        float phaseY = mAnimator.getPhaseY();
        boolean started = false;
        float lastX = 0;
        for (int j = bounds.min; j <= bounds.max; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            if (e == null) continue;
            float x = trans.pixelX(e.getX());
            float y = trans.pixelY(e.getY() * phaseY);
            if (!started) {
                path.moveTo(x, bottom);
                started = true;
            }
            path.lineTo(x, y);
            lastX = x;
        }
        if (!started) return;
        path.lineTo(lastX, bottom);
        path.close();
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(dataSet.getFillColor());
        fill.setAlpha(dataSet.getFillAlpha());
        c.drawPath(path, fill);
    }

    private void drawCircles(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setStyle(Paint.Style.FILL);
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            Entry e = dataSet.getEntryForIndex(j);
            if (e == null) continue;
            circle.setColor(dataSet.getCircleColor(j));
            c.drawCircle(trans.pixelX(e.getX()), trans.pixelY(e.getY() * mAnimator.getPhaseY()),
                    dataSet.getCircleRadius(), circle);
        }
    }
}
