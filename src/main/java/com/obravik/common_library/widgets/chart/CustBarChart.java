/*
 * A MPAndroidChart BarChart subclass with the two standard view constructors, so it can be built
 * in code or inflated from XML; it adds no behaviour.
 */
package com.obravik.common_library.widgets.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * 代码里创建、填满父布局的柱状图（各页面自己设置样式与数据）
 */
public class CustBarChart extends BarChart {

    public CustBarChart(Context context) {
        super(context);
    }

    public CustBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
