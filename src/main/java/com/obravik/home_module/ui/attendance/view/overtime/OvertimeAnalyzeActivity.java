/*
 * Shows overtime totals as a bar chart with a detail list under it. On start it requests a summary
 * for the current month with timeRange 2, and results arrive in showResult keyed by a method name.
 * Each summary row becomes one bar labelled by its search date, then the detail list is requested
 * for the date of row index 1. Tapping a bar requests the detail list for that bar's date, and
 * detail results replace the adapter's data. The chart's axis labels and its selection listener
 * read the same date list given to createBarChart.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.OvertimeStatisticsAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.OvertimeStatisticSummaryBean;

import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: OvertimeAnalyzeActivity
 * @description: 加班统计分析
 */
public class OvertimeAnalyzeActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    BarChart barChart;
    RecyclerView rvList;

    /**
     * Read from the "orgId" intent extra; stays empty when there is no intent, and becomes null
     * when the extra is absent.
     */
    private String orgId = "";

    private OvertimeStatisticsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_overtime_analyze;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        barChart = findViewById(R.id.bar_chart);
        rvList = findViewById(R.id.rv_list);

        if (getIntent() != null) {
            orgId = getIntent().getStringExtra("orgId");
        }

        // The adapter must exist before showResult runs, since both result branches write to it.
        initAdapter();

    }

    @Override
    public void isStart() {

        // Starts the load chain: the summary result fills the chart and then triggers the first
        // list request.
        getChartDatas();

    }

    @Override
    public void showError(String method) {
    }

    @Override
    public void showResult(Object object) {
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    @Override
    public void showError(String message, String method) {
    }

    @Override
    public void showResult(Object object, String method) {

        // Summary rows: bar i gets x = i and its height from daysSum, and searchDates keeps that
        // bar's label at the same index i.
        if ("codeOvertimeStatisticSummary".equals(method)) {
            List<OvertimeStatisticSummaryBean> beans = (List<OvertimeStatisticSummaryBean>) object;
            // A null or empty result clears the chart and empties the list, and no detail request
            // is sent.
            if (ObjectUtils.isEmpty(beans)) {
                barChart.clearValues();
                barChart.clear();
                barChart.setVisibility(View.VISIBLE);
                adapter.setNewData(null);
                return;
            }
            List<String> searchDates = new ArrayList<>();
            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                searchDates.add(beans.get(i).getSearchDate());
                // With three rows the bars sit at x = 0, 1, 2; a daysSum that is not a decimal
                // number makes parseFloat throw.
                entries.add(new BarEntry((float) (i), Float.parseFloat(beans.get(i).getDaysSum())));// 这里x轴坐标为i（0，1，2，3，4） 如果写成i+1 则为（1，2，3，4，5） 看个人习惯
            }
            createBarChart(searchDates, entries);

            // Loads the list for the date of row index 1, not for the highlighted last bar; with a
            // single row the list is emptied instead.
            if (beans.size() >= 2) getListDatas(beans.get(1).getSearchDate());
            else adapter.setNewData(null);
        } else if ("codeOvertimeStatisticAnalysis".equals(method)) {
            // The raw list goes straight to the adapter without a type check.
            List beans = (List) object;
            adapter.setNewData(beans);
        }
    }

    /**
     * Sends only searchDate; the reply is handled in the codeOvertimeStatisticAnalysis branch of
     * showResult.
     */
    private void getListDatas(String searchDate) {
        List<String> orgIds = new ArrayList<>();
        orgIds.add(orgId);
        HttpParams httpParams = new HttpParams(URLs.OVERTIME_STATISTIC_ANALYSIS);
        httpParams.put("searchDate", searchDate);
        mPresenter.overtimeStatisticAnalysis(httpParams);
    }

    private void getChartDatas() {
        List<String> orgIds = new ArrayList<>();
        orgIds.add(orgId);
        HttpParams httpParams = new HttpParams(URLs.OVERTIME_STATISTIC_SUMMARY);
        // searchDate is the current month in year-month form, taken from the device clock.
        httpParams.put("searchDate", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));
        httpParams.put("timeRange", "2");
        mPresenter.overtimeStatisticSummary(httpParams);
    }

    /**
     * Styles the chart, then either swaps the new entries into the existing first data set or
     * builds fresh bar data, so repeated calls reuse one data set. listX must line up index for
     * index with list2 and must not be empty, because the last entry is highlighted at the end.
     */
    private void createBarChart(List<String> listX, List<BarEntry> list2) {
        // 是否显示 description 标签
        barChart.getDescription().setEnabled(false);
        // 是否 启用 X，Y 轴同时缩放
        barChart.setPinchZoom(false);
        // 是否 绘制柱状阴影
        barChart.setDrawBarShadow(false);
        // 是否 绘制网格背景
        barChart.setDrawGridBackground(false);
        // 是否 启用 Y 轴缩放
        barChart.setScaleYEnabled(false);
        // 绘图时间
        barChart.animateXY(1000, 1000);
        // 禁用/隐藏 图例， 自定义 Legend
        barChart.getLegend().setEnabled(false);
        // 禁用/隐藏 右边 Y 轴
        barChart.getAxisRight().setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        // 设置 x 轴文字位置 默认是显示在顶部的
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 是否绘制 x轴上的每个点对应的线
        xAxis.setDrawGridLines(false);
        // 设置 X轴的文字颜色
        xAxis.setTextColor(getResources().getColor(R.color.base_color_999999));
        // 设置 X轴的文字大小
        xAxis.setTextSize(10f);
        // 让 X 轴显示所有坐标点
        xAxis.setGranularity(1f);
        // 设置 x 轴显示值的格式(默认为整数，此处是将值转成文字展示)
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Axis values outside 0..size-1 get no label; with 3 dates, -1 or 3 gives an empty
                // string and 1.0 gives the second date. The cast truncates fractional values.
                if (value < 0 || value > listX.size() - 1) {
                    return "";
                }
                return listX.get((int) value);
            }
        });

        YAxis axisLeft = barChart.getAxisLeft();
        // 启用 左边 Y 轴
        axisLeft.setEnabled(true);
        // 是否绘制 Y 轴上每个值对应的线
        axisLeft.setDrawGridLines(false);
        // 设置 Y 轴的最小值
        axisLeft.setAxisMinimum(0f);
        // 设置 Y 轴文字大小
        axisLeft.setTextSize(10f);
        // 设置 Y 轴文字颜色
        axisLeft.setTextColor(getResources().getColor(R.color.base_color_999999));
        com.github.mikephil.charting.data.BarDataSet barDataSet;

        // On a repeat call only the values change; the colour, bar width and value formatter set
        // when the data set was built stay as they were.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) { // 如果有数据了，就更新数据
            barDataSet = (com.github.mikephil.charting.data.BarDataSet) barChart.getData().getDataSetByIndex(0);
            barDataSet.setValues(list2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // 0.用数据得到数据集对象
            barDataSet = new com.github.mikephil.charting.data.BarDataSet(list2, "");
            barDataSet.setColor(getResources().getColor(R.color.base_color_fd9a3a));

            // 1.得到图表数据对象
            com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(barDataSet);
            // 2.设置图表数据显示样式
            barData.setValueTextSize(10f);
            // Bar width is in x units, so each bar fills 0.2 of the 1.0 step between dates.
            barData.setBarWidth(0.2f);
            // 3.设置图表数据的数值显示格式
            barData.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler
                        viewPortHandler) {
                    // Prints the raw float with no rounding, such as 1.5 or 2.0.
                    return value + "";
                }
            });
            // 4.设置图表数据显示
            barChart.setData(barData);
        }

        // A new listener is set on each call, so its captured listX always matches the current
        // labels.
        barChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                //e为选中的Entry 类型为BarEntry，h为Highlight
                //类型非数据类型，可获取选中的x轴和y轴的pix和val

                if (barChart == null)
                    return;

                //遍历数据集
                for (int i = 0; i < barChart.getData().getDataSets().size(); i++) {
                    com.github.mikephil.charting.data.BarDataSet dataSet = (com.github.mikephil.charting.data.BarDataSet) barChart.getBarData().getDataSets().get(i);
                    List<BarEntry> lines = dataSet.getValues(); //获取某个数据集实体集

                    for (int j = 0; j < lines.size(); j++) {
                        // Matches by identity: entry j of data set 0 has the same index j in
                        // listX, so the tapped bar's own date is sent to getListDatas.
                        if (h.getDataSetIndex() == 0 && lines.get(j) == e) {
                            String selectXVal = listX.get(j); //选中的x轴的value
                            getListDatas(selectXVal);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                //未选中
            }
        });

        // 默认选中近期1条
        List barLines = barChart.getBarData().getDataSets();
        // Takes the last entry of the last data set, which is the final summary row because only
        // one data set is built. The entry list is not empty here because showResult returns early
        // on empty input.
        List<BarEntry> lines = ((com.github.mikephil.charting.data.BarDataSet) barChart.getBarData().getDataSets().get(barLines.size() - 1)).getValues(); //获取集合 的实体集
        BarEntry entry = lines.get(lines.size() - 1);
        // Data set index 0 matches the single data set built above.
        com.github.mikephil.charting.highlight.Highlight highlight = new com.github.mikephil.charting.highlight.Highlight(entry.getX(), entry.getY(), 0);
        highlight.setDataIndex(0); //设置获取第几个数据集
        barChart.highlightValue(highlight);

        barChart.invalidate();
        // Made visible again because the empty-result branch can leave the chart cleared.
        barChart.setVisibility(View.VISIBLE);
    }

    /**
     * A vertical list that the adapter fills with the detail rows.
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OvertimeStatisticsAdapter();
        rvList.setAdapter(adapter);
    }
}
