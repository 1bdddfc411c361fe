/*
 * Shows an organisation's monthly clock-in figures as a grouped two-series bar chart, with a
 * per-organisation list for one month below it. On start it asks the presenter for the current
 * month's summary and, separately, for the current month's list. The presenter answers through
 * showResult, and the tag decides which branch handles the data. Summary rows become x labels plus
 * two BarEntry lists aligned by position, which createBarChart draws and preselects. Tapping a bar
 * of a different month requests the list again using that month's label, and lightIndex records
 * which month the list currently shows.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.ClockAnalyzeAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.RegisterStatisticSummaryBean;

import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ClockStatisticAnalyzeActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View{
    BarChart barChart;
    RecyclerView rvList;
    private ClockAnalyzeAdapter adapter;
    /**
     * Position of the month whose list is shown; -1 until the chart is first built. The selection
     * listener compares against it so that tapping the same month again does not send another
     * request.
     */
    private int lightIndex = -1;
    /**
     * Optional organisation filter from the launching intent; when it is null or empty, both
     * requests leave the orgId parameter out.
     */
    private String orgId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_statistic_analyze;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        barChart = findViewById(R.id.bar_chart);
        rvList = findViewById(R.id.rv_list);
        if(getIntent() != null){
            orgId = getIntent().getStringExtra("orgId");
        }
        // Runs after the views are bound, because initAdapter needs rvList to be non-null.
        initAdapter();
    }

    @Override
    public void isStart() {
        getChartDatas();
        // The list is requested for the current month without waiting for the chart;
        // createBarChart later highlights the last month but does not request the list itself.
        getListDatas(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    /**
     * 创建企业统计
     * @param list
     */
    private void createBarChart(final List<String> list, List<BarEntry> fullRegEntryList, List<BarEntry> registerEntryList){
        // Parameters are parallel: label list.get(i) belongs to the entries with x = i in both
        // entry lists, and the first list becomes dataset 0.
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleYEnabled(false);//Y轴缩放
        barChart.animateXY(1000,1000);
        barChart.getLegend().setEnabled(false);//图例
        //右侧左边不显示
        YAxis right = barChart.getAxisRight();
        right.setEnabled(false);

        //设置X轴的位置
        XAxis xAxis = barChart.getXAxis();
        // A granularity of 1 keeps axis labels on whole steps, which the formatter below casts to
        // label positions.
        xAxis.setGranularity(1);
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.base_color_999999));
        xAxis.setTextSize(10);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(2);

        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Positions outside the label list, e.g. -1 or list.size(), get an empty label
                // instead of causing an IndexOutOfBoundsException.
                if(value < 0 || value > list.size() - 1) {
                    return "";
                }else {
                    return list.get((int)value);
                }
            }
        });

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0);
        axisLeft.setTextSize(10);
        axisLeft.setTextColor(getResources().getColor(R.color.base_color_999999));

        // On later calls the existing datasets are reused: index 0 gets the first series and index
        // 1 the second. notifyDataChanged recomputes the data bounds, and notifyDataSetChanged
        // makes the chart recompute its axes.
        if(barChart.getData() != null && barChart.getData().getDataSetCount() > 0){
            com.github.mikephil.charting.data.BarDataSet set1 = (com.github.mikephil.charting.data.BarDataSet) barChart.getData().getDataSetByIndex(0);
            com.github.mikephil.charting.data.BarDataSet set2 = (com.github.mikephil.charting.data.BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(fullRegEntryList);//打卡人数
            set2.setValues(registerEntryList);//未打卡
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        }else{
            // On the first call the two datasets are created with empty labels, since the legend
            // is off. Their order in BarData fixes the dataset indexes 0 and 1 that the reuse
            // branch and the default highlight depend on.
            com.github.mikephil.charting.data.BarDataSet fullRegDataSet = new com.github.mikephil.charting.data.BarDataSet(fullRegEntryList, "");
            fullRegDataSet.setColor(getResources().getColor(R.color.base_color_fd9a3a));

            com.github.mikephil.charting.data.BarDataSet registerDataSet = new com.github.mikephil.charting.data.BarDataSet(registerEntryList, "");
            registerDataSet.setColor(getResources().getColor(R.color.base_blue));
            com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(fullRegDataSet, registerDataSet);

            data.setValueTextSize(10f);
            data.setBarWidth(0.35f);
            data.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Plain string concatenation prints floats with a fraction, so a count of 12
                    // shows as 12.0.
                    return value + "";
                }
            });
            barChart.setData(data);
        }

        // With a bar width of 0.35, a bar space of 0.05 and a group space of 0.2, each group spans
        // 2 × (0.35 + 0.05) + 0.2 = 1.0 x units. Month i therefore covers i to i+1, and its
        // centred label at i + 0.5 is truncated to i by the formatter. The call must follow
        // setData because it moves the entries' x values.
        barChart.groupBars(0f, 0.2f, 0.05f);
        barChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                if(barChart == null){
                    return;
                }
                // The tapped entry is matched by reference against every dataset, so tapping
                // either bar of a month gives that month's index j, which also indexes the label
                // list.
                for(int i = 0; i<barChart.getData().getDataSets().size(); i++){
                    BarEntry barEntry;
                    List<BarEntry> values = ((com.github.mikephil.charting.data.BarDataSet)barChart.getBarData().getDataSets().get(i)).getValues();
                    for(int j = 0; j<values.size(); j++){
                        barEntry = values.get(j);
                        if(barEntry == e){
                            // 选中其他月份时刷新下方列表
                            if(lightIndex != j){
                                getListDatas(list.get(j));
                            }
                            lightIndex = j;
                            return;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // 默认选中最后一项
        List sets = barChart.getBarData().getDataSets();
        com.github.mikephil.charting.data.BarDataSet set = (com.github.mikephil.charting.data.BarDataSet) sets.get(sets.size() - 1);
        List<BarEntry> entries = set.getValues();
        BarEntry lastEntry = entries.get(entries.size() - 1);
        com.github.mikephil.charting.highlight.Highlight highlight = new com.github.mikephil.charting.highlight.Highlight(lastEntry.getX(), lastEntry.getY(),1);
        barChart.highlightValue(highlight);
        // Set here so that tapping the preselected month later does not request its list a second
        // time.
        lightIndex = entries.size() - 1;

        barChart.invalidate();
        barChart.setVisibility(View.VISIBLE);
    }

    private void getChartDatas(){
        // The summary is always requested for the month of the device clock, formatted as yyyy-MM.
        HttpParams params = new HttpParams(URLs.REGISTER_STATISTIC_SUMMARY);
        params.put("searchDate", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));
        if(!StringUtils.isEmpty(orgId)) {
            params.put("orgId", orgId);
        }
        mPresenter.registerStatisticSummary(params);
    }

    /**
     * dateStr is either the current month or an x-axis label taken from a summary row's
     * searchDate.
     */
    private void getListDatas(String dateStr){
        HttpParams params = new HttpParams(URLs.REGISTER_ORG_STATISTIC_LIST);
        params.put("searchDate", dateStr);
        if(!StringUtils.isEmpty(orgId)) {
            params.put("orgId", orgId);
        }
        mPresenter.registerOrgStatisticList(params);
    }

    private void initAdapter(){
        // Starts with no data; showResult fills it when the list result arrives.
        adapter = new ClockAnalyzeAdapter<>();
        rvList.setAdapter(adapter);
    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String errMsg, String tag) {

    }

    @Override
    public void showResult(Object result, String tag) {
        // Tags separate the two asynchronous replies, because both requests deliver their results
        // through this one callback.
        if("codeRegisterStatisticSummary".equals(tag)){
            List<RegisterStatisticSummaryBean> chartsList = (List<RegisterStatisticSummaryBean>) result;
            // A null or empty summary clears the chart data but keeps the chart visible, so the
            // library's no-data state is shown; the list is left as it is.
            if(ObjectUtils.isEmpty(chartsList)){
                barChart.clearValues();
                barChart.clear();
                barChart.setVisibility(View.VISIBLE);
                return;
            }

            List<String> xVals = new ArrayList<String>();//x轴
            List<BarEntry> fullRegEntryList = new ArrayList<BarEntry>();
            List<BarEntry> noRegEntryList = new ArrayList<BarEntry>();
            for(int i = 0; i<chartsList.size(); i++){
                xVals.add(chartsList.get(i).getSearchDate());

                // Blank counts become "0" before Float.parseFloat, and non-numeric text would
                // throw NumberFormatException here.
                String fullRegVal = StringUtils.isEmpty(chartsList.get(i).getFullRegCount()) ? "0" : chartsList.get(i).getFullRegCount();
                String noRegVal = StringUtils.isEmpty(chartsList.get(i).getNoRegisterCount()) ? "0" : chartsList.get(i).getNoRegisterCount();
                fullRegEntryList.add(new BarEntry(i, Float.parseFloat(fullRegVal)));
                noRegEntryList.add(new BarEntry(i, Float.parseFloat(noRegVal)));
            }
            createBarChart(xVals, fullRegEntryList, noRegEntryList);
        }else if("codeRegisterOrgStatisticList".equals(tag)){
            List orgStatisticsList = (List) result;
            // Replaces the adapter's current rows with those for the requested month.
            adapter.setNewData(orgStatisticsList);
        }
    }
}
