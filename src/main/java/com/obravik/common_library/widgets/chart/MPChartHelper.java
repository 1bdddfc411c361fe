/*
 * Formats numbers as short decimal strings and uses that formatting in a combined bar-and-line
 * chart. setCombineChart styles the axes and legend, then builds bar data on the left axis and
 * line data on the right axis through the two generate helpers. It assigns both as one
 * CombinedData and only then reads the data's x range to pad the x axis. A separate helper builds
 * three random demo line series.
 */
package com.obravik.common_library.widgets.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;

import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.ColorTemplate;

public class MPChartHelper {
    /**
     * 小数点后保留的位数
     */
    public static String double2String(Double value, int digits, String defaultValue) {
        // A null value returns defaultValue unchanged; any other value goes through the primitive
        // overload.
        if (value == null) {
            return defaultValue;
        }
        return double2String(value, digits);
    }
    /**
     * Formats with the default locale's NumberFormat, using at most digits fraction digits and no
     * grouping, then strips trailing zeros from the fraction. A fraction of only zeros leaves just
     * the integer part. With digits = 2, 3.14159 gives "3.14" and 1234.5 gives "1234.5". Where the
     * locale's decimal separator is not ".", the formatted string is returned unchanged.
     */
    public static String double2String(double value, int digits) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        int maxLength = digits;
        numberFormat.setMaximumFractionDigits(maxLength);
        numberFormat.setGroupingUsed(false);
        String result = numberFormat.format(value);
        if (result.contains(".")) {
            String string1 = result.split("\\.")[0];
            String string2 = result.split("\\.")[1];
            // Scans the fraction from its last digit backwards and cuts after the first non-zero
            // digit, so "50" becomes "5".
            for (int i = string2.length(); i > 0; i--) {
                String sub = string2.substring(i-1, i);
                if (!sub.equals("0")) {
                    return string1 + "." + string2.substring(0, i);
                }
            }
            return string1;
        }
        return result;
    }
    /**
     * Places one bar per value at x = index on the left axis. A width of 0.9 leaves 0.1 between
     * neighbouring bars, and values print with up to two decimals through double2String.
     */
    private static BarData generateBarData(List<Float> result,final String barName) {
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        for (int index = 0; index < result.size(); index++) {
            float barData = result.get(index);
            entries1.add(new BarEntry(index, barData));
        }
        BarDataSet set1 = new BarDataSet(entries1,barName);
        set1.setColor(Color.rgb(51, 181, 230));
        set1.setValueTextColor(Color.rgb(32, 32, 32));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData d = new BarData(set1);
        d.setValueTextSize(10f);
        d.setBarWidth(0.9f);
        d.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return double2String(value,2);
            }
        });
        return d;
    }

    /**
     * Places one point per value at x = index, bound to the right axis so the line scales
     * independently of the bars; value labels use the same two-decimal formatting.
     */
    private static LineData generateLineData(List<Float> result,final String lineName) {
        ArrayList<Entry> entries = new ArrayList<>();
        int lineDataSize = result.size();
        for (int index = 0; index < lineDataSize; index++) {
            float lineData =  result.get(index);
            entries.add(new Entry(index , lineData));
        }
        LineDataSet set = new LineDataSet(entries, lineName);
        set.setColor(Color.rgb(233, 196, 21));
        set.setLineWidth(1.5f);
        set.setCircleColor(Color.rgb(244, 219, 100));
        set.setCircleColorHole(Color.WHITE);
        set.setValueTextColor(Color.rgb(233, 196, 21));
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set.setHighlightEnabled(true);
        LineData d = new LineData(set);
        d.setValueTextSize(10f);
        d.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return double2String(value,2);
            }
        });
        return d;
    }

    /**
     * Builds three random series: 20 points in [50, 65) on the left axis, and 19 points in [450,
     * 480) plus 20 points in [500, 530) on the right axis, so the low series is not flattened by
     * the high ones. Circles and highlighting are switched off after the sets are wrapped in
     * LineData.
     */
    private static LineData generateLineDatas() {
        ArrayList<Entry> zeroValue = new ArrayList<Entry>();
        for (int i = 0; i < 20; i++) {
            float x = 50.0f;
            float randomF=(float)(Math.random()*15);
            x=x+randomF;
            zeroValue.add(new Entry(i, x));
        }

        ArrayList<Entry> FristValue = new ArrayList<Entry>();
        for (int i = 0; i < 19; i++) {
            float x = 450.0f;
            float randomF=(float)(Math.random()*30);
            x=x+randomF;
            FristValue.add(new Entry(i, x));
        }
        ArrayList<Entry> SecondValue = new ArrayList<Entry>();
        for (int i = 0; i < 20; i++) {
            float x = 500.0f;
            float randomF=(float)(Math.random()*30);
            x=x+randomF;
            SecondValue.add(new Entry(i, x));
        }

        LineDataSet set1 = new LineDataSet(zeroValue, "今日");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ColorTemplate.getHoloBlue());
        set1.setCircleColor(Color.GRAY);
        set1.setLineWidth(2.0f);
        set1.setCircleRadius(3.0f);
        set1.setFillAlpha(65);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);

        LineDataSet set2 = new LineDataSet(FristValue, "昨日");
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set2.setColor(Color.RED);
        set2.setCircleColor(Color.GRAY);
        set2.setLineWidth(2.0f);
        set2.setCircleRadius(3.0f);
        set2.setFillAlpha(65);
        set2.setFillColor(Color.RED);
        set2.setDrawCircleHole(false);
        set2.setHighLightColor(Color.rgb(244, 117, 117));

        LineDataSet set3 = new LineDataSet(SecondValue, "上周同日");
        set3.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set3.setColor(Color.YELLOW);
        set3.setCircleColor(Color.GRAY);
        set3.setLineWidth(2.0f);
        set3.setCircleRadius(3.0f);
        set3.setFillAlpha(65);
        set3.setFillColor(ColorTemplate.colorWithAlpha(Color.YELLOW, 200));
        set3.setDrawCircleHole(false);
        set3.setHighLightColor(Color.rgb(244, 117, 117));

        LineData cd = new LineData(set1, set2, set3);

        cd.setValueTextColor(Color.GRAY);
        cd.setValueTextSize(9f);
        set1.setDrawCircles(false);
        set2.setDrawCircles(false);
        set3.setDrawCircles(false);
        set1.setHighlightEnabled(false);
        set2.setHighlightEnabled(false);
        set3.setHighlightEnabled(false);

        return cd;
    }


    /**
     * The plotted data comes from xValue as bars and lineData as a line. Of the list arguments, xAxisValues supplies
     * the x labels and lineData sets the left axis bounds.
     */
    public static void setCombineChart(CombinedChart combinedChart,final List<String> xAxisValues,List<Float> xValue,List<Float> lineData,String barName, String lineName){
        combinedChart.getDescription().setEnabled(false);//描述
        combinedChart.setPinchZoom(false);
        combinedChart.setScaleYEnabled(false);//Y轴缩放
        // Bars are drawn first, so the line is painted on top of them.
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        XAxis xAxis2 = combinedChart.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的位置 默认在顶部
        xAxis2.setDrawGridLines(false);
        xAxis2.setGranularity(1);
        // A label count of 7 is a target, not forced. The formatter blanks every position outside
        // xAxisValues, including the padding slots at -1 and n added below.
        xAxis2.setLabelCount(7);
        xAxis2.setXOffset(0f);
        xAxis2.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                if (value < 0 || value > xAxisValues.size() - 1) {
                    return "";
                } else {
                    return xAxisValues.get((int)value);
                }
            }
        });

        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//设置Y轴文字的位置 默认为这个位置
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                int intValue = (int)value;
                return intValue+"";
            }
        });
        // The left axis runs from 90% of the smallest to 110% of the largest line value, so values
        // of 50..200 give 45..220. An empty lineData makes Collections.min throw
        // NoSuchElementException. The bars use this left axis while the line is plotted on the
        // right axis, whose range stays automatic.
        float min = Double.valueOf(Collections.min(lineData)*0.9).floatValue();
        float max = Double.valueOf(Collections.max(lineData)*1.1).floatValue();
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);

        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//设置值的位置
        rightAxis.setDrawGridLines(false);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                int intValue = (int)value;

                return intValue+"";
            }
        });
        Legend legend = combinedChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);//设置水平排列顺序
        legend.setForm(Legend.LegendForm.SQUARE);//底部value的边框
        legend.setTextSize(12f);
        // The x padding below reads getCombinedData(), so it has to follow setData.
        CombinedData data = new CombinedData();
        data.setData(generateBarData(xValue, barName));
        data.setData(generateLineData(lineData, lineName));
        combinedChart.setData(data);
        // One extra unit on each side keeps the 0.9-wide end bars fully visible: n values at x =
        // 0..n-1 give an axis from -1 to n.
        xAxis2.setAxisMinimum(combinedChart.getCombinedData().getXMin() - 1);
        xAxis2.setAxisMaximum(combinedChart.getCombinedData().getXMax() + 1);
        combinedChart.setExtraTopOffset(30f);
        combinedChart.setExtraBottomOffset(10f);
        combinedChart.animateX(1500);
        combinedChart.invalidate();
    }
}
