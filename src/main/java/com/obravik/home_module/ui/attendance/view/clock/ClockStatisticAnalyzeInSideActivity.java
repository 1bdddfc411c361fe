/*
 * Group-internal clock-in statistics screen opened through an ARouter route; its injected project
 * id and organisation id list are sent with every request. On start it asks the presenter only for
 * the monthly chart data. showResult turns the rows into labels and two position-aligned series,
 * first from getShallPointCountNum and second from getUnPointCountNum. createBarChart draws them
 * as grouped bars, highlights the first month and requests that month's organisation list. Tapping
 * another month requests the list again through getOrgRegisterStaticList, and lightIndex stops a
 * repeat request for the month already shown.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.ClockAnalyzeAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.attendances.GetRegisterStaticChartBean;

import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 集团内部统计分析
 */
@Route(path = "/home/clockStatisticAnalyzeInSideActivity")
public class ClockStatisticAnalyzeInSideActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View{
    @Autowired(name = "searchProjectId")
    String searchProjectId;
    @Autowired(name = "orgIdList")
    ArrayList<String> orgIdList;
    @Autowired(name = "searchMonth")
    String searchMonth;
    private ClockAnalyzeAdapter adapter;
    private BarChart barChart;
    /**
     * Position of the month whose organisation list is shown, or -1 before any chart is built; the
     * selection listener reads it to skip repeat requests.
     */
    private int lightIndex = -1;
    private RecyclerView recyclerView;
    private String TAG = getClass().getSimpleName();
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
        // Must run before isStart builds its request, otherwise searchProjectId and orgIdList are
        // still null when they are put into the map.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        barChart = findViewById(R.id.bar_chart);
        recyclerView = findViewById(R.id.rv_list);
        adapter = new ClockAnalyzeAdapter<>();
        // The adapter starts empty and gets its rows from the getOrgRegisterStaticList branch of
        // showResult.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void isStart() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("searchProjectId", searchProjectId);
        requestMap.put("orgIdList", orgIdList);
        // The second argument is the tag that showResult compares to send this reply to the chart
        // branch.
        mPresenter.getRegisterStaticChart(requestMap, "getRegisterStaticChart");
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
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
        // TextUtils.equals also accepts a null tag, which then matches neither branch and is
        // ignored.
        if (TextUtils.equals(tag, "getRegisterStaticChart")) {
            List<GetRegisterStaticChartBean> list = (List<GetRegisterStaticChartBean>) result;
            // A null or empty result clears the chart and leaves it visible in its no-data state;
            // no list request is made, so the list keeps its previous rows.
            if (ObjectUtils.isEmpty(list)) {
                barChart.clearValues();
                barChart.clear();
                barChart.setVisibility(View.VISIBLE);
                return;
            }
            List<String> xVals = new ArrayList<>();//x轴
            List<BarEntry> countAccountEntryList = new ArrayList<>();
            List<BarEntry> registEntryList = new ArrayList<>();
            String countAccountVal = null;
            String registVal = null;
            for (int i = 0; i < list.size(); i++) {
                xVals.add(list.get(i).getStaticMonth());
                // Each count is read with "0" passed to StrUtil.getDefaultValue as the default and
                // then parsed; non-numeric text makes Float.parseFloat throw
                // NumberFormatException.
                countAccountVal = StrUtil.getDefaultValue(list.get(i).getShallPointCountNum(), "0");
                registVal = StrUtil.getDefaultValue(list.get(i).getUnPointCountNum(), "0");
                // x = i ties both entries to label xVals.get(i), which the formatter and the
                // selection listener rely on.
                countAccountEntryList.add(new BarEntry(i, Float.parseFloat(countAccountVal)));
                registEntryList.add(new BarEntry(i, Float.parseFloat(registVal)));
            }
            createBarChart(xVals, countAccountEntryList, registEntryList);
        } else if (TextUtils.equals(tag, "getOrgRegisterStaticList")) {
            List list = (List) result;
            // The organisation rows for the selected month replace whatever the adapter held
            // before.
            adapter.setNewData(list);
        }

    }

    private void getOrgRegisterStaticList(String dateStr) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("searchProjectId", searchProjectId);
        // dateStr is a label from the chart rows' getStaticMonth, so the list request uses the
        // same month text that the axis shows.
        requestMap.put("searchMonth", dateStr);
        requestMap.put("orgIdList", orgIdList);
        mPresenter.getOrgRegisterStaticList(requestMap, "getOrgRegisterStaticList");
    }

    /**
     * 创建内部人员过程信息统计图
     *
     * @param list
     */
    private void createBarChart(final List<String> list, List<BarEntry> countAccountEntryList, List<BarEntry> registerEntryList) {
        // Chart styling repeats on every call; only the data branch below depends on whether
        // datasets already exist.
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleYEnabled(false);//Y轴缩放
        barChart.animateXY(1000, 1000);
        barChart.getLegend().setEnabled(false);//图例
        //右侧左边不显示
        YAxis right = barChart.getAxisRight();
        right.setEnabled(false);

        //设置X轴的位置
        XAxis xAxis = barChart.getXAxis();
        // A granularity of 1 keeps labels on whole steps, which the formatter casts to label
        // positions.
        xAxis.setGranularity(1);
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.base_color_999999));
        xAxis.setTextSize(10);
        xAxis.setAxisMinimum(0);
        // The visible x range is 0 to 2, which holds two one-unit groups given the sizes passed to
        // groupBars.
        xAxis.setAxisMaximum(2);

        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Out-of-range positions such as -1 or list.size() return an empty label instead
                // of throwing.
                if (value < 0 || value > list.size() - 1) {
                    return "";
                } else {
                    return list.get((int) value);
                }
            }
        });

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0);
        axisLeft.setTextSize(10);
        axisLeft.setTextColor(getResources().getColor(R.color.base_color_999999));

        // On a repeat call the existing datasets are reused: dataset 0 gets the first series and
        // dataset 1 the second. Both notify calls are needed so that data bounds and axes are
        // recomputed.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            com.github.mikephil.charting.data.BarDataSet set1 = (com.github.mikephil.charting.data.BarDataSet) barChart.getData().getDataSetByIndex(0);
            com.github.mikephil.charting.data.BarDataSet set2 = (com.github.mikephil.charting.data.BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(countAccountEntryList);//应打卡
            set2.setValues(registerEntryList);//未打卡
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // The dataset order in BarData fixes dataset index 0 for the first series, and the
            // default highlight below uses that index.
            com.github.mikephil.charting.data.BarDataSet fullRegDataSet = new com.github.mikephil.charting.data.BarDataSet(countAccountEntryList, "");
            fullRegDataSet.setColor(getResources().getColor(R.color.base_color_fd9a3a));

            com.github.mikephil.charting.data.BarDataSet registerDataSet = new com.github.mikephil.charting.data.BarDataSet(registerEntryList, "");
            registerDataSet.setColor(getResources().getColor(R.color.base_blue));
            com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(fullRegDataSet, registerDataSet);

            data.setValueTextSize(10f);
            data.setBarWidth(0.35f);
            data.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // String concatenation prints each value as a float, so 7 appears as 7.0.
                    return value + "";
                }
            });
            barChart.setData(data);
        }

        // Each group is 2 × (0.35 + 0.05) + 0.2 = 1.0 units wide, so month i spans i to i+1 and
        // its centred label at i + 0.5 truncates to i. The call must come after setData because it
        // shifts the entries' x values.
        barChart.groupBars(0f, 0.2f, 0.05f);
        barChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                if (barChart == null) {
                    return;
                }
                // The tapped entry is found by reference in either dataset, and its position j
                // indexes both the series and the label list.
                for (int i = 0; i < barChart.getData().getDataSets().size(); i++) {
                    BarEntry barEntry;
                    List<BarEntry> values = ((com.github.mikephil.charting.data.BarDataSet) barChart.getBarData().getDataSets().get(i)).getValues();
                    for (int j = 0; j < values.size(); j++) {
                        barEntry = values.get(j);
                        if (barEntry == e) {
                            // 选中其他月份时刷新下方列表
                            if (lightIndex != j) {
                                getOrgRegisterStaticList(list.get(j));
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

        List sets = barChart.getBarData().getDataSets();
        // The first month is highlighted by default and its organisation list is requested here,
        // because isStart asks only for the chart. The emptiness checks skip both steps when there
        // is no dataset or entry.
        if (CollectionUtils.isNotEmpty(sets)) {
            List<BarEntry> entries = ((com.github.mikephil.charting.data.BarDataSet) sets.get(0)).getValues();
            if (CollectionUtils.isNotEmpty(entries)) {
                BarEntry lastEntry = entries.get(0);
                com.github.mikephil.charting.highlight.Highlight highlight = new com.github.mikephil.charting.highlight.Highlight(lastEntry.getX(), lastEntry.getY(), 0);
                barChart.highlightValue(highlight);
                // Set before the request so that tapping month 0 afterwards does not fetch its
                // list again.
                lightIndex = 0;
                //集团列表信息统计
                getOrgRegisterStaticList(list.get(0));
            }
        }
        barChart.invalidate();
        // The chart becomes visible only after data, grouping and highlight are in place.
        barChart.setVisibility(View.VISIBLE);
    }
}
