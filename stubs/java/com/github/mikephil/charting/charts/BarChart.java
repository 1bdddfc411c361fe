/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, served only from JitPack,
 * not from Maven Central). A bar chart: each entry is a plain rectangle from
 * zero to its value, stacked entries one segment per value.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;

public class BarChart extends BarLineChartBase<BarData> {

    /**
     * Drawing reads none of these flags, unlike MPAndroidChart.
     */
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;
    private boolean highlightFullBarEnabled;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBarEnabled = enabled;
    }

    /** Groups the bars of the data sets side by side (see BarData.groupBars). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) throw new RuntimeException("You need to set data for the chart before grouping bars.");
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float xPadding() {
        // Half a bar goes on each side whatever setFitBars got; MPAndroidChart adds it only with
        // fitBars on.
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawBars(canvas, mData, this);
    }

    static void drawBars(Canvas canvas, BarData data, BarLineChartBase<?> chart) {
        if (data == null) return;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        float half = data.getBarWidth() / 2f;
        float phaseY = chart.getAnimator().getPhaseY();
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible()) continue;
            Transformer trans = chart.getTransformer(set.getAxisDependency());
            float base = Math.max(0f, chart.getAxis(set.getAxisDependency()).getAxisMinimum());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (e == null) continue;
                float left = trans.pixelX(e.getX() - half);
                float right = trans.pixelX(e.getX() + half);
                float[] parts = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float from = base;
                for (int k = 0; k < parts.length; k++) {
                    // Parts pile up in order, so a negative part lowers where the next starts;
                    // MPAndroidChart stacks negative parts down from zero, apart from the positive
                    // ones.
                    float to = from + parts[k] * phaseY;
                    paint.setColor(set.getColor(e.getYVals() != null ? k : j));
                    canvas.drawRect(left, Math.min(trans.pixelY(from), trans.pixelY(to)), right,
                            Math.max(trans.pixelY(from), trans.pixelY(to)), paint);
                    from = to;
                }
            }
        }
    }
}
