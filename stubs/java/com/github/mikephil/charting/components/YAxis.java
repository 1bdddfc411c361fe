/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, served only from JitPack,
 * not from Maven Central). A y axis, left or right; the range gets room above
 * the data (space top) as the library gives it.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency axisDependency;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean drawZeroLine;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public YAxis(AxisDependency position) {
        this.axisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    /** Room above the highest value, in percent of the whole range. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) range = Math.max(1f, Math.abs(dataMax));
        super.calculate(dataMin - range / 100f * spaceBottom, dataMax + range / 100f * spaceTop);
    }
}
