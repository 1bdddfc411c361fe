/*
 * Labels only zero or negative Y values, by string concatenation of the float. For example, 0
 * gives "0.0" and -5 gives "-5.0", while every positive value gets an empty label.
 */
package com.obravik.home_module.ui.more.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class DateYxisValueFormatter implements IAxisValueFormatter {
    private String TAG = getClass().getSimpleName();

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value <= 0) {
            return value + "";
        } else {
            return "";
        }

    }
}
