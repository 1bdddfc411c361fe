/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, served only from JitPack,
 * not from Maven Central). The base of charts with x and y axes: it fits the
 * axes to the data, draws grid, axis lines, labels, limit lines and value texts, and the
 * subclass draws the data itself.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    protected YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    /**
     * These settings are stored but read nowhere here, so in this stub they change nothing;
     * MPAndroidChart uses them for the grid background, borders, gestures and highlighting.
     */
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private int maxVisibleValueCount = 100;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    /** Drops the data but keeps the chart's settings. */
    public void clearValues() {
        clear();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Scales the touch matrix by the given factors around the point (x, y), then redraws. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mViewPortHandler.getMatrixTouch().postScale(scaleX, scaleY, x, y);
        invalidate();
    }

    /** Extra room on x on each side of the data (bars need half a bar). */
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected float[] contentRoom() {
        // Fixed margins chosen only by whether each axis is enabled; MPAndroidChart sizes the
        // offsets from the width and height of the axis labels.
        return new float[]{mAxisLeft.isEnabled() ? 36f : 8f, 12f, mAxisRight.isEnabled() ? 36f : 8f,
                mXAxis.isEnabled() ? 20f : 8f};
    }

    /** Fits the axes to the data sets that depend on each. */
    protected void calcAxes() {
        float leftMin = Float.MAX_VALUE, leftMax = -Float.MAX_VALUE;
        float rightMin = Float.MAX_VALUE, rightMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                leftMin = Math.min(leftMin, set.getYMin());
                leftMax = Math.max(leftMax, set.getYMax());
            } else {
                rightMin = Math.min(rightMin, set.getYMin());
                rightMax = Math.max(rightMax, set.getYMax());
            }
        }
        if (leftMin > leftMax) {
            leftMin = rightMin;
            leftMax = rightMax;
        }
        if (rightMin > rightMax) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        mXAxis.calculate(mData.getXMin() - xPadding(), mData.getXMax() + xPadding());
        mAxisLeft.calculate(leftMin, leftMax);
        mAxisRight.calculate(rightMin, rightMax);
        float xRange = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        mLeftAxisTransformer.prepare(mXAxis.getAxisMinimum(), xRange, mAxisLeft.getAxisMinimum(),
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepare(mXAxis.getAxisMinimum(), xRange, mAxisRight.getAxisMinimum(),
                mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        calcAxes();
        // Grid and limit lines come only from the left axis and no vertical grid is drawn, while
        // MPAndroidChart also draws those of the right axis and of the x axis when enabled.
        mAxisRendererLeft.renderGridLines(canvas);
        drawData(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas, mDensity);
        mAxisRendererRight.renderAxisLabels(canvas, mDensity);
        mAxisRendererLeft.renderLimitLines(canvas);
        drawXAxis(canvas);
        drawValues(canvas);
        drawMarker(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    /** Where an entry's value text and marker stand. */
    protected float[] pixelOf(IDataSet<? extends Entry> set, Entry e) {
        float[] p = {e.getX(), e.getY() * mAnimator.getPhaseY()};
        getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
        return p;
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        if (mXAxis.isDrawAxisLineEnabled()) {
            p.setColor(mXAxis.getAxisLineColor());
            p.setStrokeWidth(mXAxis.getAxisLineWidth());
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, p);
        }
        if (!mXAxis.isDrawLabelsEnabled()) return;
        p.setColor(mXAxis.getTextColor());
        p.setTextSize(mXAxis.getTextSize() * mDensity);
        p.setTextAlign(Paint.Align.CENTER);
        float textY = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? y - mXAxis.getYOffset() * mDensity : y + mXAxis.getYOffset() * mDensity + p.getTextSize();
        for (float v : mXAxis.getLabelValues()) {
            float x = mLeftAxisTransformer.pixelX(v + mXAxis.getLabelShift());
            if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsRight(x)) continue;
            String text = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
            canvas.drawText(text == null ? "" : text, x, textY, p);
        }
    }

    private void drawValues(Canvas canvas) {
        // The cap ignores zoom and still draws at exactly the limit; MPAndroidChart draws values
        // only while the count is below the limit times the x zoom.
        if (mData.getEntryCount() > maxVisibleValueCount) return;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isVisible() || !set.isDrawValuesEnabled()) continue;
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize() * mDensity);
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (e == null) continue;
                String text = formatValue(set, e, i);
                float[] p = pixelOf(set, e);
                // Text stands 4 times mDensity above the point for every value, also below zero;
                // MPAndroidChart's bar renderer places it by drawValueAboveBar and the value's
                // sign.
                canvas.drawText(text == null ? "" : text, p[0], p[1] - 4 * mDensity, mValuePaint);
            }
        }
    }

    /** The entry whose x lies nearest the tap, over all data sets. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (e == null) continue;
                float[] p = pixelOf(set, e);
                float d = Math.abs(p[0] - x) * 1000 + Math.abs(p[1] - y);
                if (d < bestDist) {
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                    best.setDraw(p[0], p[1]);
                    if (mData instanceof CombinedData) {
                        // Of combined data, data 0 is the line data and data 1 the bar data, whose sets come first here.
                        BarData bars = ((CombinedData) mData).getBarData();
                        best.setDataIndex(bars != null && i < bars.getDataSetCount() ? 1 : 0);
                    }
                }
            }
        }
        return best;
    }
}
