/*
 * A MPAndroidChart CombinedChart subclass with the two standard view constructors, so it can be
 * built in code or inflated from XML; it adds no behaviour.
 */
package com.obravik.common_library.widgets.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;

/**
 * 代码里创建的柱线组合图，样式与数据由 CombinedChartHelper 设置
 */
public class CustCombinedChart extends CombinedChart {

    public CustCombinedChart(Context context) {
        super(context);
    }

    public CustCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
