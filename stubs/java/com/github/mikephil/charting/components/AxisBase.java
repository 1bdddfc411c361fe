/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, served only from JitPack,
 * not from Maven Central). An axis: its range (from the data or set by the
 * app), its labels and lines.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean centerAxisLabels;
    private boolean gridDashedLine;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean customAxisMin;
    private boolean customAxisMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;
    private int decimals;
    private float labelStep;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    /** How far a label stands past its value: half a step, between two entries, when centred. */
    public float getLabelShift() {
        return centerAxisLabels ? labelStep / 2f : 0f;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** Number of labels, kept between 2 and 25 as the library does. */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashedLine = true;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The app's formatter, or one that writes as many decimals as the label step needs. */
    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter != null) return valueFormatter;
        return new DefaultValueFormatter(decimals);
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        mAxisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        mAxisMinimum = min;
    }

    public void resetAxisMaximum() {
        customAxisMax = false;
    }

    public void resetAxisMinimum() {
        customAxisMin = false;
    }

    /** Sets the range from the data's bounds where the app set none. */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? mAxisMinimum : dataMin;
        float max = customAxisMax ? mAxisMaximum : dataMax;
        if (max - min == 0f) {
            max += 1f;
            min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /**
     * The values the labels stand at: about labelCount of them on a round step (1, 2, 5 times a
     * power of ten, at least the granularity), or exactly labelCount when forced. Centred, a
     * step before the first as well, whose label stands in the first interval.
     */
    public float[] getLabelValues() {
        int count = Math.max(2, labelCount);
        double range = Math.abs(mAxisMaximum - mAxisMinimum);
        if (forceLabels || range == 0) {
            double step = range / (count - 1);
            labelStep = (float) step;
            decimals = digitsFor(step);
            float[] values = new float[count];
            for (int i = 0; i < count; i++) values[i] = (float) (mAxisMinimum + i * step);
            return values;
        }
        double step = range / count;
        if (granularityEnabled && step < granularity) step = granularity;
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double sig = step / magnitude;
        step = (sig > 5 ? 10 : sig > 2 ? 5 : sig > 1 ? 2 : 1) * magnitude;
        labelStep = (float) step;
        decimals = digitsFor(step);
        double first = Math.ceil(mAxisMinimum / step) * step - (centerAxisLabels ? step : 0);
        int n = 0;
        for (double v = first; v <= mAxisMaximum + step * 1e-6; v += step) n++;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = (float) (first + i * step);
        return values;
    }

    private static int digitsFor(double step) {
        return step <= 0 ? 0 : Math.max(0, (int) Math.ceil(-Math.log10(step)));
    }

}
