/*
 * Configures a CombinedChart to show bars on the left axis and a line on the right axis over
 * shared category labels. showCombinedChartHome sets the chart, axis and legend options first. It
 * then builds one bar set and one line set, placing each value at its list index, wraps them in
 * CombinedData and animates the draw.
 */
package com.obravik.common_library.widgets.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱线组合图：柱子按左轴（如金额），折线按右轴（如次数），横轴为各项的名称（如月份）
 */
public class CombinedChartHelper {

    private final CombinedChart mChart;

    public CombinedChartHelper(CombinedChart chart) {
        mChart = chart;
    }

    /**
     * @param xAxisValues 横轴名称，与两组数值一一对应
     * @param barValues   柱子的数值（左轴）
     * @param lineValues  折线的数值（右轴）
     */
    public void showCombinedChartHome(final List<String> xAxisValues, List<Float> barValues, List<Float> lineValues,
                                      String barName, String lineName, int barColor, int lineColor, Context context) {
        if (mChart == null) {
            return;
        }
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(false);
        // Bars are drawn first so the line stays on top of them.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 stops the axis from labelling fractional positions, which would repeat the
        // same name after rounding.
        xAxis.setGranularity(1f);
        // Half a slot of margin on each side keeps the first and last bars whole: 12 labels give a
        // range of −0.5 to 11.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(xAxisValues.size() - 0.5f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Rounds the axis position to a label index; positions outside 0 to size − 1 get
                // an empty label.
                int index = Math.round(value);
                return index >= 0 && index < xAxisValues.size() ? xAxisValues.get(index) : "";
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        // Both axes start at 0, so bar heights and line points are measured from zero.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawGridLines(false);

        Legend legend = mChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        List<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < barValues.size(); i++) {
            // The x value is the list index, matching the label index the formatter maps back to a
            // name.
            barEntries.add(new BarEntry(i, barValues.get(i)));
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, barName);
        barDataSet.setColor(barColor);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData barData = new BarData(barDataSet);
        // Bars take half of each unit slot, leaving equal gaps between neighbours.
        barData.setBarWidth(0.5f);

        List<Entry> lineEntries = new ArrayList<>();
        for (int i = 0; i < lineValues.size(); i++) {
            lineEntries.add(new Entry(i, lineValues.get(i)));
        }
        LineDataSet lineDataSet = new LineDataSet(lineEntries, lineName);
        lineDataSet.setColor(lineColor);
        lineDataSet.setCircleColor(lineColor);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        LineData lineData = new LineData(lineDataSet);

        CombinedData data = new CombinedData();
        data.setData(barData);
        data.setData(lineData);
        mChart.setData(data);
        // Runs the draw animation along the x axis over 1000 ms.
        mChart.animateX(1000);
        mChart.invalidate();
    }
}
