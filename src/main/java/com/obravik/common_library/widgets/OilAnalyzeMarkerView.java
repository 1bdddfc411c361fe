package com.obravik.common_library.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.obravik.common_library.R;

import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.highlight.Highlight;

/*
 * 图表中显示点的信息
 *
 */
@SuppressLint("ViewConstructor")
public class OilAnalyzeMarkerView extends MarkerView {

    private LinearLayout linItem;
    private TextView tvMaxValue;
    private TextView tvMinValue;
    private TextView tvAvgValue;
    private float coord = 0;
    private String maxValue = "";
    private String minValue = "";
    private String avgValue = "";

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context  上下文
     */
    public OilAnalyzeMarkerView(Context context) {
        super(context, R.layout.common_custom_oil_analyze_marker_view);
        linItem = findViewById(R.id.lin_item);
        tvMaxValue = findViewById(R.id.tv_max_value);
        tvMinValue = findViewById(R.id.tv_min_value);
        tvAvgValue = findViewById(R.id.tv_avg_value);
    }


    /*
     *  获取偏移量：点位于屏幕左半边时显示在点的右侧，否则显示在点的左侧，垂直方向居中
     */
    @Override
    public MPPointF getOffset() {
        // Left of the screen middle, the marker sits 30px right of the point. Otherwise its right
        // edge ends 30px left of it, so it stays on screen. The -height/2 centres it vertically on
        // the point.
        if (coord < ScreenUtils.getScreenWidth()/2){
            return new MPPointF(30, -(getHeight() / 2));
        }else {
            return new MPPointF(-(getWidth()+30), -(getHeight() / 2));
        }
    }

    /**
     * Each call updates only the field picked by highlight.getDataSetIndex() (0, 1 or 2). The other two keep
     * their last value, or "" if never set, so the marker can show values from different calls.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        coord = highlight.getDrawX();
        // The row holding linItem is visible only when highlight.getDataSetIndex() is 2.
        if (highlight.getDataSetIndex() == 2){
            linItem.setVisibility(View.VISIBLE);
        }else {
            linItem.setVisibility(View.GONE);
        }

        if (highlight.getDataSetIndex() == 0){
            maxValue = ""+e.getY();
        }else if (highlight.getDataSetIndex() == 1){
            minValue = ""+e.getY();
        }else if (highlight.getDataSetIndex() == 2){
            avgValue = ""+e.getY();
        }
        tvMaxValue.setText("最大值："+maxValue);
        tvMinValue.setText("最小值："+minValue);
        tvAvgValue.setText("平均值："+avgValue);
        // Called after the texts are set, because MarkerView's refreshContent measures and lays
        // out the view, and the size must match the new text.
        super.refreshContent(e, highlight);
    }
}
