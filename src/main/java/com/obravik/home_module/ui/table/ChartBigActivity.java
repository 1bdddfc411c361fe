/*
 * Shows one enlarged chart for a Serializable bean passed in the launching Intent under the key
 * "bean". initEventAndData hides both the line and bar containers, then picks a builder by the
 * bean's runtime type (and, for CarAnalyzeBean1, by the "type" extra) and reveals only the
 * matching container. The three line builders share one pattern: collect date labels and values,
 * track the largest value, and hand both to MPAndroidChartUtils.mLineChar. The bar builder turns
 * per-class attendance into stacked entries for ChartHelper.createChart. initViews must run first,
 * because every builder writes through the view fields it binds.
 */
package com.obravik.home_module.ui.table;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.common_library.widgets.chart.ChartHelper;
import com.obravik.common_library.widgets.chart.MPAndroidChartUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.model.operation.CarAnalyzeBean1;
import com.obravik.network_library.model.report.DataAlarmBean1;
import com.obravik.network_library.model.report.DataDutyBean1;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图图表
 */
public class ChartBigActivity<T> extends BaseActivity {

    /**
     * Container and chart views bound by initViews; both containers start hidden and at most one
     * is made visible per launch.
     */
    LinearLayout linLine;
    LinearLayout linBar;
    LineChart mLineChart;
    BarChart mBarChart;
    TextView tvTip;

    /**
     * Set from the "bean" Intent extra by an unchecked cast; what is drawn is decided by
     * instanceof checks on it, so T itself does not limit what is shown.
     */
    private T bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_big;
    }

    @Override
    public void initEventAndData() {

        // Views must be bound before the visibility calls below, which would otherwise hit null
        // fields.
        initViews();
        linLine.setVisibility(View.GONE);
        linBar.setVisibility(View.GONE);

        // With no extras nothing is drawn and both containers stay hidden.
        if (getIntent() != null && getIntent().getExtras() != null) {

            bean = (T) getIntent().getSerializableExtra("bean");

            if (bean instanceof CarAnalyzeBean1) {

                // For CarAnalyzeBean1 the "type" extra chooses the chart; any value other than
                // "line" or "bar", including a missing one, leaves the screen empty.
                String type = getIntent().getExtras().getString("type");

                if ("line".equals(type)) {
                    linLine.setVisibility(View.VISIBLE);
                    initLineChar((CarAnalyzeBean1) bean);
                } else if ("bar".equals(type)) {
                    linBar.setVisibility(View.VISIBLE);
                    initBarChart((CarAnalyzeBean1) bean);
                }

            } else if (bean instanceof DataDutyBean1) {

                // Duty and alarm beans ignore the type extra and always use the line chart.
                linLine.setVisibility(View.VISIBLE);
                initChart1((DataDutyBean1) bean);

            } else if (bean instanceof DataAlarmBean1) {

                linLine.setVisibility(View.VISIBLE);
                initChart2((DataAlarmBean1) bean);
            }
        }
    }

    @Override
    public void isStart() {
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String url) {

    }

    @Override
    public void showError(String message) {
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    private void initViews() {
        linLine = findViewById(R.id.lin_line);
        linBar = findViewById(R.id.lin_bar);
        mLineChart = findViewById(R.id.line_chart);
        mBarChart = findViewById(R.id.bar_chart);
        tvTip = findViewById(R.id.tv_tip);
    }

    /**
     * * 初始化折线图
     */
    private void initLineChar(CarAnalyzeBean1 bean) {

        tvTip.setText("出勤率(%)");
        // maxValue starts at 0, so it never drops below 0; with an empty list the final argument
        // passed to mLineChar is 2.
        float maxValue = 0;
        List<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();
        List<CarAnalyzeBean1.AttendanceRateListBean> attendanceRateList = bean.getAttendanceRateList();

        for (int i = 0; i < attendanceRateList.size(); i++) {
            CarAnalyzeBean1.AttendanceRateListBean item = attendanceRateList.get(i);
            if (item == null) continue;

            xVals.add(item.getWorkDate());
            // The value goes through its string form, so the getter's result must print as a
            // number that Float.parseFloat accepts, or a NumberFormatException is thrown.
            float yVal = Float.parseFloat(item.getAttendanceRate() + "");

            // Replaces maxValue whenever yVal is not smaller, so after the loop it holds the
            // largest value seen; for example, rates 80, 95 and 90 leave 95.
            if (!(maxValue > yVal)) {
                maxValue = yVal;
            }

            // The x coordinate is the source index i, so a skipped null item leaves a gap in x
            // instead of shifting later points.
            yVals.add(new Entry(i, yVal));
        }

        ArrayList<String> legendTitle = new ArrayList<>();
        legendTitle.add("出勤率");

        MPAndroidChartUtils mpAndroidChartUtils = new MPAndroidChartUtils();
        // Besides the labels, points and single legend title, the last argument is the largest
        // value plus 2, so a maximum of 95 is passed as 97.
        mpAndroidChartUtils.mLineChar(this, mLineChart, xVals, yVals, null, null, legendTitle, maxValue + 2.0f);
        mLineChart.setExtraLeftOffset(25);
        mLineChart.setExtraRightOffset(30);
    }

    /**
     * Same flow as initLineChar, but plots each day's attendance count from getDayStatList, with
     * the same maxValue plus 2 rule.
     */
    private void initChart1(DataDutyBean1 bean) {

        tvTip.setText("出勤数量");
        float maxValue = 0;
        List<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();

        List<DataDutyBean1.DayStatListBean> dayStatList = bean.getDayStatList();
        for (int j = 0; j < dayStatList.size(); j++) {
            DataDutyBean1.DayStatListBean entity = dayStatList.get(j);
            if (entity == null) continue;

            xVals.add(entity.getWorkDate());
            float yVal = Float.parseFloat(entity.getAttendance() + "");

            if (!(maxValue > yVal)) {
                maxValue = yVal;
            }

            yVals.add(new Entry(j, yVal));
        }

        ArrayList<String> legendTitle = new ArrayList<>();
        legendTitle.add("出勤");

        MPAndroidChartUtils mpAndroidChartUtils = new MPAndroidChartUtils();
        mpAndroidChartUtils.mLineChar(this, mLineChart, xVals, yVals, null, null, legendTitle, maxValue + 2.0f);
        mLineChart.setExtraLeftOffset(25);
        mLineChart.setExtraRightOffset(30);
    }

    /**
     * Same flow again, plotting each day's alarm count from getDayAlarmList.
     */
    private void initChart2(DataAlarmBean1 bean) {

        tvTip.setText("异常数量");
        float maxValue = 0;
        List<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();

        List<DataAlarmBean1.DayAlarmListBean> dayAlarmList = bean.getDayAlarmList();
        for (int j = 0; j < dayAlarmList.size(); j++) {
            DataAlarmBean1.DayAlarmListBean entity = dayAlarmList.get(j);
            if (entity == null) continue;

            xVals.add(entity.getWorkDate());
            float yVal = Float.parseFloat(entity.getCount() + "");

            if (!(maxValue > yVal)) {
                maxValue = yVal;
            }

            yVals.add(new Entry(j, yVal));
        }

        ArrayList<String> legendTitle = new ArrayList<>();
        legendTitle.add("异常");

        MPAndroidChartUtils mpAndroidChartUtils = new MPAndroidChartUtils();
        mpAndroidChartUtils.mLineChar(this, mLineChart, xVals, yVals, null, null, legendTitle, maxValue + 2.0f);
        mLineChart.setExtraLeftOffset(25);
        mLineChart.setExtraRightOffset(30);

    }

    /**
     * 初始化柱状图
     */
    private void initBarChart(CarAnalyzeBean1 bean) {

        // Each guard shows a toast and returns before any entry is built, leaving the now visible
        // bar container without data.
        if (bean == null) {
            ToastUtils.show("实体类为空!");
            return;
        }

        if (bean.getDateList() == null || bean.getDateList().size() == 0) {
            ToastUtils.show("时间数据有异常!");
            return;
        }

        if (bean.getVehClassWorkList() == null || bean.getVehClassWorkList().size() == 0) {
            ToastUtils.show("柱状图数据有异常!");
            return;
        }

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<>();

        // One legend title per vehicle class, in list order, so legendTitle[k] labels stack
        // segment k.
        String[] legendTitle = new String[bean.getVehClassWorkList().size()];
        for (int i = 0; i < bean.getVehClassWorkList().size(); i++) {
            legendTitle[i] = bean.getVehClassWorkList().get(i).getVehClass();
        }

        for (int i = 0; i < bean.getDateList().size(); i++) {

            xVals.add(bean.getDateList().get(i));

            // Each date becomes one stacked bar with one segment per class; a single class still
            // gets a two-slot array whose second slot stays 0.
            float[] yArr1;
            if (bean.getVehClassWorkList().size() == 1) {
                yArr1 = new float[2];
            } else {
                yArr1 = new float[bean.getVehClassWorkList().size()];
            }

            for (int k = 0; k < bean.getVehClassWorkList().size(); k++) {

                if (bean.getVehClassWorkList().size() == 1) {
                    yArr1[1] = 0;
                }

                // Reads the i-th attendance entry of class k, so every class's attendance list
                // needs at least as many entries as getDateList, or get(i) throws
                // IndexOutOfBoundsException. For example, dates d0 and d1 with classes A and B
                // give bars (0, [A0, B0]) and (1, [A1, B1]).
                yArr1[k] = bean.getVehClassWorkList().get(k).getAttendanceList().get(i).getTotal();
            }

            yVals.add(new BarEntry(i, yArr1));
        }

        ChartHelper.createChart(mBarChart, xVals, yVals, legendTitle);
    }

}
