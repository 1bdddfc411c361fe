/*
 * Chart marker that shows the bar and line values at the highlighted x index, taken from two
 * parallel lists given at construction. refreshContent saves the highlight's drawn x, which
 * getOffset then reads to put the marker on the side of the touch that has more screen room.
 */
package com.obravik.common_library.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.obravik.common_library.R;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

import com.github.mikephil.charting.highlight.Highlight;

@SuppressLint("ViewConstructor")
public class AnalysDiagramMarkerView extends MarkerView {
    /**
     * Drawn x of the last highlight in pixels. It is zero until refreshContent first runs.
     */
    private float coord = 0;
    private String maxValue = "";
    private String minValue = "";
    private String avgValue = "";
    private LinearLayout linItem;
    private TextView tvMaxValue,tvMinValue,tvAvgValue;
    private List<Float> barChartY;
    private List<Float> lineChartY;

    public AnalysDiagramMarkerView(Context context, List<Float> barChartY, List<Float> lineChartY) {
        super(context, R.layout.common_analys_diagram_marker_view);
        this.barChartY = barChartY;
        this.lineChartY = lineChartY;

        linItem = (LinearLayout) findViewById(R.id.lin_item);
        tvMaxValue = (TextView) findViewById(R.id.tv_max_value);
        tvMinValue = (TextView) findViewById(R.id.tv_min_value);
    }

    @Override
    public MPPointF getOffset() {
        // Show the marker on the right of the touch point in the left half of the screen, otherwise on the left
        if (coord < ScreenUtils.getScreenWidth() / 2) {
            return new MPPointF(30, -getHeight() / 2);
        } else {
            return new MPPointF(-(getWidth() + 30), -getHeight() / 2);
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        this.coord = highlight.getDrawX();
        // The highlight x is cut to an int and used as the index into both lists, so x 3.0 reads
        // element 3 of each. Every list needs an element for each x the chart can highlight.
        int index = (int) highlight.getX();

        maxValue = barChartY.get(index) + "";
        minValue = lineChartY.get(index) + "";

        tvMaxValue.setText("金额：" + maxValue);
        tvMinValue.setText("次数：" + minValue);

        // This comes after the text is set because the superclass call measures and lays out the
        // marker with its new contents.
        super.refreshContent(e, highlight);
    }

}
