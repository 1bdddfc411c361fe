package com.obravik.home_module.ui.more.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class DateAxisValueFormatter implements IAxisValueFormatter {
    private List<String> titles;

    public DateAxisValueFormatter(List<String> titles) {
        this.titles = titles;
    }

    /**
     * Only x values of exactly 0, 10, 20 and the last index get a label, and all others are blank.
     * Titles must be non-empty, and must hold at least 21 entries if the axis reaches 20.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value == 0) {
            return titles.get(0);
        } else if (value == 10){

            return titles.get(10);
        } else if (value == 20){

            return titles.get(20);
        } else if (value == titles.size() -1) {
            return titles.get(titles.size() -1);
        } else {
            return "";
        }
    }
}
