/*
 * Shows a weekly alarm-count line chart and, beneath it, the alarm records for one selected week.
 * A matching EventBus event calls getTableData, and its response arrives in showResult under
 * "codeVehicleAlarmStat". That branch rebuilds the chart, selects the last week and calls
 * getListData, whose response fills the record list. Tapping a chart point changes checkedPostion
 * and refetches the list, so checkedPostion is the shared index into both the chart entries and
 * the bean's dayAlarmList. The enlarge and share buttons reuse the stored bean and the selected
 * week, and a share URL response opens a share dialog.
 */
package com.obravik.home_module.ui.analyze.fragment.abnormal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.analyze.adapters.AbnormalAnalyzeRecordAdapter;
import com.obravik.home_module.ui.analyze.fragment.AbnormalAnalyzeFragment;
import com.obravik.home_module.ui.analyze.presenter.DataAnalyzePresenter;
import com.obravik.home_module.ui.analyze.presenter.IDataAnalyzeContract;
import com.obravik.home_module.ui.analyze.view.BigTableActivity;
import com.obravik.home_module.ui.analyze.view.DataAnalyzeActivity;
import com.obravik.home_module.ui.operate1.view.WorkDataActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AbnormalAnalyzeBean;
import com.obravik.network_library.model.NoticeDataBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.github.mikephil.charting.utils.ViewPortHandler;

import org.greenrobot.eventbus.Subscribe;

import com.github.mikephil.charting.highlight.Highlight;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName AbnormalAnalyzeWeekFragment
 * @Description 按周异常分析页签
 */
public class AbnormalAnalyzeWeekFragment extends BaseFragment<IDataAnalyzeContract.Presenter>
    implements IDataAnalyzeContract.View {
    /**
     * Index of the selected week in dayAlarmList and of its chart entry. -1 means nothing is
     * selected; onShare rejects that state, and each new statistics result resets to it before
     * picking the last week.
     */
    private int checkedPostion = -1;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Container that the chart is added to and removed from; doBusiness looks it up.
     */
    LinearLayout linTable;
    RecyclerView rvList;
    private AbnormalAnalyzeRecordAdapter adapter;
    /**
     * Created anew for each non-empty statistics result and detached from linTable before the next
     * one, so it is null until the first chart is drawn.
     */
    private LineChart chart;
    /**
     * Latest weekly statistics result, which may be null; onDiffuse and onShare refuse to act
     * while it is null.
     */
    private AbnormalAnalyzeBean abnormalAnalyzeBean;

    /**
     * Requests the records for the week at checkedPostion, so checkedPostion must be a valid
     * dayAlarmList index before this is called. The response comes back in showResult as
     * "codeVehicleAlarmStatisticsList".
     */
    private void getListData() {
        HttpParams httpParams = new HttpParams(URLs.VEHICLE_ALARM_STATISTICS_LIST);
        SubsystemBean subsystemBean = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
        // The subsystem code is sent only when a subsystem with a non-empty code is chosen;
        // otherwise the request has no subsystemCode key at all.
        if (subsystemBean != null && !StringUtils.isEmpty(subsystemBean.getSubsystemCode())) {
            httpParams.put("subsystemCode", subsystemBean.getSubsystemCode());
        }
        httpParams.put("dateType", 4);
        httpParams.put("hasAlarm", true);
        httpParams.put("startDate", abnormalAnalyzeBean.getDayAlarmList().get(checkedPostion).getStartDate());
        httpParams.put("endDate", abnormalAnalyzeBean.getDayAlarmList().get(checkedPostion).getEndDate());
        mPresenter.vehicleAlarmStatisticsList(httpParams);
    }

    /**
     * Sets up the record list once, from isStart; tapping a row opens WorkDataActivity for that
     * record.
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AbnormalAnalyzeRecordAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores taps that NoDoubleClickUtils reports as repeats, so one quick double tap
                // doesn't open two screens.
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                NoticeDataBean noticeDataBean = (NoticeDataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", noticeDataBean);
                // The range is read at tap time, so it follows checkedPostion, which is the week
                // whose records the list currently shows.
                bundle.putString("startDate", abnormalAnalyzeBean.getDayAlarmList().get(checkedPostion).getStartDate());
                bundle.putString("endDate", abnormalAnalyzeBean.getDayAlarmList().get(checkedPostion).getEndDate());
                readyGo(WorkDataActivity.class, bundle);
            }
        });
    }

    /**
     * Styles the chart, plots one point per week with labels from xList, highlights the last point
     * and registers the tap listener that drives week selection.
     */
    private void initChart(final List<String> xList, ArrayList<Entry> chartData1, float maxNum) {
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(true);
        chart.setScaleYEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.animateX(1000);

        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setTextColor(Color.parseColor("#333333"));
        l.setTextSize(10f);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        // Granularity 1 together with one label per entry keeps exactly one label per week index.
        xAxis.setGranularity(1);
        xAxis.setLabelCount(xList.size());
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Each label comes from the x value truncated to an integer, so 2.0 gives
                // xList.get(2). Values outside 0..size-1, or null labels, yield an empty string so
                // stray axis positions stay blank.
                if ((value < 0) || (value >= xList.size())
                    || (xList.get((int) value) == null)) {
                    return "";
                }
                return xList.get((int) value);
            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#333333"));
        // Adds 20% headroom above the highest count, so a maximum of 10 gives an axis top of 12.
        // When all counts are 0 the axis spans 0 to 1, so the range is never empty.
        leftAxis.setAxisMaximum(maxNum != 0 ? maxNum + maxNum / 5 : 1);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);

        chart.getAxisRight().setEnabled(false);
        // A chart that already holds a data set gets its values replaced in place; otherwise a new
        // styled set is built.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(chartData1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(chartData1, "异常数量");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#3CB3E7"));
            set1.setCircleColor(Color.parseColor("#333333"));
            set1.setValueTextSize(8f);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setDrawCircleHole(false);

            LineData data = new LineData(set1);
            data.setValueTextColor(Color.parseColor("#333333"));
            data.setValueTextSize(8f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Point labels show only the integer part of the count, so 7.0 is drawn as
                    // "7".
                    return (int) value + "";
                }
            });
            chart.setData(data);
        }
        // Highlights the last week to match the selection that showResult sets right after this
        // call; chartData1 must not be empty here.
        setHighlight(xList.size() - 1, chartData1.get(chartData1.size() - 1).getY());
        chart.invalidate();
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Finds the tapped entry by reference rather than by value, so two weeks with
                // equal counts are told apart. Its index equals the week's dayAlarmList index
                // because the entries were built in that order.
                for (int dataset = 0; dataset < chart.getData().getDataSets().size(); dataset++) {
                    List<Entry> entries = ((LineDataSet) chart.getData().getDataSets().get(dataset)).getValues();
                    for (int index = 0; index < entries.size(); index++) {
                        if (entries.get(index) == e) {
                            checkedPostion = index;
                            getListData();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * The arguments bundle is empty; nothing in this fragment reads from it.
     */
    public static AbnormalAnalyzeWeekFragment newInstance() {
        AbnormalAnalyzeWeekFragment fragment = new AbnormalAnalyzeWeekFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setHighlight(float xVal, float yVal) {
        if (chart == null) {
            return;
        }
        // Data set index 0 matches the single line set created in initChart. Passing false to
        // highlightValue keeps the selection listener from firing, so no extra list request is
        // made.
        Highlight highlight = new Highlight(xVal, yVal, 0);
        highlight.setDataIndex(0);
        chart.highlightValue(highlight, false);
    }

    @Override
    public int bindLayout() {
        // Reuses the daily tab's layout; doBusiness looks up the views this fragment needs.
        return R.layout.fragment_abnormal_analyze_day;
    }

    @Override
    public void doBusiness() {
        linTable = (LinearLayout) findViewById(R.id.lin_line);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        findViewById(R.id.lin_diffuse).setOnClickListener(view -> onDiffuse());
        findViewById(R.id.tv_share).setOnClickListener(view -> onShare());
    }

    /**
     * Asks for seven weekly periods of alarm statistics. A null subsystem sends an empty
     * systemCode rather than leaving the key out. The response is handled in showResult as
     * "codeVehicleAlarmStat".
     */
    public void getTableData() {
        HttpParams httpParams = new HttpParams(URLs.DATA_ALARM_RATE);
        httpParams.put("dateType", "4");
        httpParams.put("timeRange", 7);
        //根据子系统编码查询
        SubsystemBean subsystemBean = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
        httpParams.put("systemCode", subsystemBean == null ? "" : subsystemBean.getSubsystemCode());
        mPresenter.vehicleAlarmStat(httpParams);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void isStart() {
        // Pairs with the unregister call in onDestroy; while registered, onType can trigger a
        // reload.
        EventBusUtils.register(this);
        initAdapter();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    public void onDiffuse() {
        // Requires a loaded statistics result, because the full-size table is drawn from that same
        // bean.
        if (abnormalAnalyzeBean == null) {
            ToastUtils.show("请先获取图表数据!");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", abnormalAnalyzeBean);
        bundle.putInt("tag", 1);//按周统计
        readyGo(BigTableActivity.class, bundle);
    }

    public void onShare() {
        // 没有选中的数据点时无法取到起止日期
        if (abnormalAnalyzeBean == null || checkedPostion < 0) {
            ToastUtils.show("请先获取图表数据!");
            return;
        }
        // Builds the share request from the same week and subsystem as the current list; the URL
        // returns to showResult as "codeGetSharePageUrl".
        HttpParams httpParams = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        httpParams.put("urlType", "2");
        httpParams.put("dateType", 4);
        httpParams.put("startDate", abnormalAnalyzeBean.getDayAlarmList().get(checkedPostion).getStartDate());
        httpParams.put("endDate", abnormalAnalyzeBean.getDayAlarmList().get(checkedPostion).getEndDate());
        httpParams.put("timeRange", "7");
        httpParams.put("subsystemCode", ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType().getSubsystemCode());
        mPresenter.getSharePageUrl(httpParams);
    }

    @Subscribe
    public void onType(AnyEventType anyEventType) {
        // Only this event code reloads the weekly statistics; all other events are ignored.
        if (anyEventType.getEventCode() == -1127) {
            getTableData();
        }
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String code) {
        if ("codeVehicleAlarmStat".equals(code)) {//按周异常统计
            abnormalAnalyzeBean = (AbnormalAnalyzeBean) result;
            // Selection is cleared first, so that when the result is empty no stale index outlives
            // the data it pointed into.
            checkedPostion = -1;
            if (chart != null) {
                // The old chart is cleared and detached so that exactly one chart sits in linTable
                // after each result.
                chart.clear();
                linTable.removeView(chart);
            }
            if (abnormalAnalyzeBean == null || abnormalAnalyzeBean.getDayAlarmList() == null || abnormalAnalyzeBean.getDayAlarmList().size() == 0) {
                int dataAnalyzePosition = ((DataAnalyzeActivity) getParentFragment().getActivity()).getTabPosition();
                int abnormalAnalyzePosition = ((AbnormalAnalyzeFragment) getParentFragment()).getTabPosition();
                // The empty-data toast appears only when the activity's and the parent fragment's
                // tab positions both equal 1.
                if (dataAnalyzePosition == 1 && abnormalAnalyzePosition == 1)
                    ToastUtils.show("未查到图表数据!");
                adapter.setNewData(null);
                return;
            }
            chart = new LineChart(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            chart.setLayoutParams(params);
            linTable.addView(chart);


            List<String> dateList = new ArrayList<>();
            dateList.addAll(abnormalAnalyzeBean.getDateList());
            ArrayList<Entry> values1 = new ArrayList<>();
            float maxNum = 0;
            // Loops over dateList but reads dayAlarmList at the same index, so dayAlarmList must
            // have at least as many items as dateList. Each count must parse as a float, or
            // parseFloat throws NumberFormatException.
            for (int i = 0; i < abnormalAnalyzeBean.getDateList().size(); i++) {
                AbnormalAnalyzeBean.DayAlarmListBean dayAlarmListBean = abnormalAnalyzeBean.getDayAlarmList().get(i);
                values1.add(new BarEntry(i, Float.parseFloat(dayAlarmListBean.getCount())));
                // Tracks the largest count for the axis maximum; counts of 3, 8 and 5 give 8.
                maxNum = maxNum > Float.parseFloat(dayAlarmListBean.getCount()) ? maxNum : Float.parseFloat(dayAlarmListBean.getCount());
            }
            initChart(dateList, values1, maxNum);
            // Picks the last week, matching the highlight set in initChart, then loads its
            // records.
            checkedPostion = abnormalAnalyzeBean.getDayAlarmList().size() - 1;
            getListData();
        } else if ("codeVehicleAlarmStatisticsList".equals(code)) {//异常记录-列表
            List<NoticeDataBean> beans = (List<NoticeDataBean>) result;
            if (beans == null || beans.size() == 0) {
                int dataAnalyzePosition = ((DataAnalyzeActivity) getParentFragment().getActivity()).getTabPosition();
                int abnormalAnalyzePosition = ((AbnormalAnalyzeFragment) getParentFragment()).getTabPosition();
                if (dataAnalyzePosition == 1 && abnormalAnalyzePosition == 1)
                    ToastUtils.show("未查到列表数据!");
                // A null or empty result clears the list so that records from an earlier week
                // aren't left showing.
                adapter.setNewData(null);
                return;
            }
            adapter.setNewData(beans);
        } else if ("codeGetSharePageUrl".equals(code)) {//分享
            ShareBean shareBean = (ShareBean) result;
            if (shareBean == null) {
                ToastUtils.show("获取分享链接失败!");
                return;
            }
            LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
            SubsystemBean subsystemType = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
            // The title joins the project name, the analysis label and the subsystem name; the
            // content carries today's date as yyyy-MM-dd.
            String title = projectInfo.getProjectName() + "异常分析" + subsystemType.getSubsystemName();
            String content = "按周数据统计" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
            ShareDialog shareDialog = new ShareDialog(getContext(), title, content, shareBean.getHtmlUrl());
            shareDialog.show();
        }
    }

    @Override
    public IDataAnalyzeContract.Presenter initPresenter() {
        // Supplies the presenter behind mPresenter, whose responses arrive in showResult keyed by
        // their code.
        return new DataAnalyzePresenter();
    }
}
