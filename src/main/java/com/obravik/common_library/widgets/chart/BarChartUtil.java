/*
 * Sets up an MPAndroidChart BarChart as a grouped chart, with two series side by side for each x
 * category, percent-formatted values and x labels taken from a name list. createChart must install
 * the data through setData before it sizes and groups the bars, because getBarData() and groupBars
 * act on data that is already set. The x-axis formatter reads listXName each time it is called to
 * turn an axis position into a name.
 */
package com.obravik.common_library.widgets.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class BarChartUtil {

    /**
     * listY1 and listY2 are expected to hold one entry per category, since the x axis spans 0 to
     * listY1.size() with one unit per group.
     */
    public static void createChart(BarChart barChart, final List<String> listXName, final List<BarEntry> listY1, final List<BarEntry> listY2) {

        //设置数据
        setData(barChart, listY1, listY2);
        barChart.getBarData().setBarWidth(0.35f);//柱子宽度
        /**
         * 注意，这是柱状图的比例尺，不是两个柱子的位置点坐标
         * 即设置坐标轴最小值
         */
        barChart.getXAxis().setAxisMinimum(0);//左侧x=0

        //最大数量
        barChart.getXAxis().setAxisMaximum(listY1.size());

        // Group width is groupSpace + 2 × (barWidth + barSpace) = 0.2 + 2 × (0.35 + 0.05) = 1.0,
        // so each pair of bars fills exactly one x unit starting at 0. Changing the bar width or
        // either space without rebalancing the others breaks this fit with the axis range.
        barChart.groupBars(0, 0.2f, 0.05f);//两个数据柱子间距离




        barChart.invalidate();

        // 选中监听
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //点击的哪个bar的数据
                for (int i = 0; i < listY1.size(); i++) {
                    if (listY1.get(i).toString().contains(e.toString()))
                        break;
                }
                for (int i = 0; i < listY2.size(); i++) {
                    if (listY2.get(i).toString().contains(e.toString()))
                        break;
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });


        barChart.getDescription().setEnabled(false);//描述

        barChart.setPinchZoom(false);

        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleYEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBorders(false);

        barChart.setExtraBottomOffset(10f);
        barChart.setBottom(10);

        /**
         * 下面的说明
         */
        Legend l = barChart.getLegend();
        //位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);


        //自定义的x轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        // Labels are centred under each group, so the formatter below receives positions that fall
        // between whole numbers.
        xAxis.setCenterAxisLabels(true);


        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // The float is truncated to an index, so 1.5 maps to listXName.get(1). Any value
                // below 0 or past the last name gives a blank label.
                if (value < 0 || value > listXName.size() - 1)
                    return "";
                return listXName.get((int) value);
            }
        });

        //自定义y轴
        YAxis leftAxis = barChart.getAxisLeft();

        leftAxis.setValueFormatter(new PercentFormatter());//主要格式
        leftAxis.setDrawGridLines(false);//去除网格

        // Leaves 35 percent of the axis range free above the tallest bar, with the axis pinned at
        // zero.
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0);//左侧y=0

        barChart.getAxisRight().setEnabled(false);//关闭右边的y轴

    }

    /**
     * 设置数据
     *
     * @param mChart
     * @param listY1
     * @param listY2
     */
    private static void setData(BarChart mChart, List<BarEntry> listY1, List<BarEntry> listY2) {
        // If the chart already has data, the existing sets are reused in place and the chart is
        // told to recompute, which keeps their colours and formatter. This branch expects data
        // sets at both index 0 and index 1. Otherwise two new coloured sets are built and wrapped
        // in BarData with percent value labels.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            DataSet primarySet1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            DataSet primarySet2 = (BarDataSet) mChart.getData().getDataSetByIndex(1);

            primarySet1.setValues(listY1);
            primarySet2.setValues(listY2);

            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet primarySet1 = new BarDataSet(listY1, "Company A");
            int color1 = Color.rgb(104, 241, 175);
            primarySet1.setColor(color1);

            BarDataSet primarySet2 = new BarDataSet(listY2, "Company B");
            int color2 = Color.rgb(164, 228, 251);
            primarySet2.setColor(color2);

            BarData dataSets = new BarData(primarySet1, primarySet2);
            dataSets.setValueFormatter(new PercentFormatter());
            mChart.setData(dataSets);
        }
    }
}
