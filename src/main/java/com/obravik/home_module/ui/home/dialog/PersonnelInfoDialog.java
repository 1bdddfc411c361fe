/*
 * Shows a centered, full-width dialog holding a bar chart that compares two float series across
 * labelled rows. onCreate sets the layout, sizes the window, applies DecorViewHelper to the decor
 * view and then calls initView, which must come after setContentView because it looks up the chart
 * by id. initView fills the DictModel list with fixed rows, splits each row into a label and two
 * values, and passes them with two colors to MPAndroidChartUtils.
 */
package com.obravik.home_module.ui.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.obravik.common_library.widgets.chart.MPAndroidChartUtils;
import com.obravik.home_module.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import decor.DecorViewHelper;

//人员信息柱状图对话框
public class PersonnelInfoDialog extends AppCompatDialog {
    private BarChart barChart;
    private List<BarEntry> boyList = new ArrayList<>();
    private List<BarEntry> girlList = new ArrayList<>();
    /**
     * Rows that feed the chart; initView appends to this list and does not clear it first.
     */
    private List<DictModel> list = new ArrayList<>();

    public PersonnelInfoDialog(@NonNull Context context) {
        super(context, R.style.common_dialogstyle);
    }

    /**
     * Splits the rows into three parallel lists by index, so label i, boy value i and girl value i
     * always describe the same row.
     */
    private void initView() {
        barChart = findViewById(R.id.chart1);
        Integer itemValue = getContext().getResources().getColor(R.color.base_color_3cb3e7);
        Integer feeValue = getContext().getResources().getColor(R.color.base_color_fd9a3a);
        List<Integer> colors = Arrays.asList(itemValue, feeValue);
        // LinkedHashMap keeps the two series in insertion order, and the colors list is built in
        // that same order.
        LinkedHashMap<String, List<Float>> linkedHashMap = new LinkedHashMap<>();

        List<String> lableList = new ArrayList<>();
        List<Float> boylist = new ArrayList<>();
        List<Float> girllist = new ArrayList<>();

        list.add(new DictModel("30以下",28f,30f));
        list.add(new DictModel("30-40",30f,27f));
        list.add(new DictModel("30-40",25f,31f));
        list.add(new DictModel("30-40",34f,23f));
        list.add(new DictModel("30-40",34f,23f));
        list.add(new DictModel("65以上",34f,23f));

        // With the six rows above this gives labels 30以下, 30-40 four times and 65以上, a boy series
        // of 28, 30, 25, 34, 34, 34 and a girl series of 30, 27, 31, 23, 23, 23.
        for (int i = 0; i < list.size(); i++) {
            lableList.add(list.get(i).getTitle());
            boylist.add(list.get(i).getBoyCnt());
            girllist.add(list.get(i).getGirlCnt());
        }
        linkedHashMap.put("数值", boylist);
        linkedHashMap.put("总数", girllist);
        new MPAndroidChartUtils().mBarChart(barChart, lableList, linkedHashMap, colors, 39.0f);

    }


    /**
     * Returns early when there is no window; otherwise the dialog spans the screen width and is
     * only as tall as its content.
     */
    private void initWindow() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personnel_info_dialog);
        initWindow();
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        initView();
    }


    /**
     * Inner, non-static class, so each instance is tied to an enclosing dialog; it holds one chart
     * row as a title and two boxed Float counts.
     */
    public class DictModel {
        public String title;
        public Float boyCnt;
        public Float girlCnt;
        public DictModel(String name, Float boy,Float girl){
            this.title = name;
            this.boyCnt = boy;
            this.girlCnt = girl;
        }

        public Float getBoyCnt() {
            return boyCnt;
        }

        public Float getGirlCnt() {
            return girlCnt;
        }

        public String getTitle() {
            return title;
        }

        public void setBoyCnt(Float boyCnt) {
            this.boyCnt = boyCnt;
        }

        public void setGirlCnt(Float girlCnt) {
            this.girlCnt = girlCnt;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
