/*
 * A BarChart subclass that adds no behaviour. Its three constructors forward to the chart
 * library's constructors, so the view can be built in code or inflated from a layout, with or
 * without a style.
 */
package com.obravik.home_module.ui.their.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * 考评得分环比趋势的柱状图（布局里用的图表控件）
 */
public class MyBarChart extends BarChart {

    public MyBarChart(Context context) {
        super(context);
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
