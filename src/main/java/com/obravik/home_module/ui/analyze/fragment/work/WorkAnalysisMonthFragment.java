/*
 * Shows a month-by-month attendance analysis: a combined chart plus a list of vehicle attendance
 * records for the month the user picks. When the event code -1127 arrives, getTableData requests
 * the statistics. showResult then rebuilds the chart from the response, selects the last group and
 * calls getListData to load that group's records into the adapter. Tapping a bar changes
 * checkedPostion and reloads the list. The zoom and share buttons work only while checkedPostion
 * is set. The fields workAnalyzeBean and checkedPostion hold the last response and the index of
 * the selected group, and every handler reads both.
 */
package com.obravik.home_module.ui.analyze.fragment.work;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.analyze.adapters.AnalyzeRecordAdapter;
import com.obravik.home_module.ui.analyze.fragment.WorkAnalyzeFragment;
import com.obravik.home_module.ui.analyze.presenter.DataAnalyzePresenter;
import com.obravik.home_module.ui.analyze.presenter.IDataAnalyzeContract;
import com.obravik.home_module.ui.analyze.view.BigTableActivity;
import com.obravik.home_module.ui.analyze.view.DataAnalyzeActivity;
import com.obravik.home_module.ui.operate1.view.WorkDataActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.WorkAnalyzeBean;
import com.obravik.network_library.model.WorkDataBean;
import com.obravik.network_library.model.login.LoginBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 出勤分析 --> 按月数据统计 Fragment
 */
public class WorkAnalysisMonthFragment extends BaseFragment<IDataAnalyzeContract.Presenter> implements IDataAnalyzeContract.View {

    LinearLayout linTable;
    RecyclerView rvList;

    private CombinedChart chart;
    /**
     * Index into workAnalyzeBean.getDayStatList() for the group being shown; -1 means no chart
     * data is loaded, and onDiffuse and onShare check for that before using it.
     */
    private int checkedPostion = -1;//图表中选中的分组索引
    private AnalyzeRecordAdapter adapter;//数据记录 adapter
    /**
     * Last statistics response; it is replaced on each codeVehicleAttRate result and read by the
     * click, share, zoom and list-loading code.
     */
    private WorkAnalyzeBean workAnalyzeBean;

    /**
     * The arguments Bundle is set but left empty; the fragment reads its context from the parent
     * fragment's activity instead.
     */
    public static WorkAnalysisMonthFragment newInstance() {
        WorkAnalysisMonthFragment fragment = new WorkAnalysisMonthFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_work_analyze_month;
    }

    @Override
    public void initData(Bundle bundle) {
        // initAdapter reads rvList, so these views must be bound before isStart runs.
        linTable = (LinearLayout) findViewById(R.id.lin_line);
        rvList = (RecyclerView) findViewById(R.id.rv_list);

        findViewById(R.id.lin_diffuse).setOnClickListener(view -> onDiffuse());
        findViewById(R.id.tv_share).setOnClickListener(view -> onShare());
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void isStart() {
        // Registers for the event that triggers loading and creates the adapter that showResult
        // later fills; showResult calls adapter.setNewData, so it relies on this having run first.
        EventBusUtils.register(this);
        initAdapter();
    }

    @Override
    public IDataAnalyzeContract.Presenter initPresenter() {
        return new DataAnalyzePresenter();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscription made in isStart.
        EventBusUtils.unregister(this);
    }

    /**
     * 获取出勤率统计数据(表格数据)
     */
    public void getTableData() {
        // Requests per-month statistics with dateType 2 and timeRange 7; the result comes back
        // through showResult under the tag codeVehicleAttRate.
        HttpParams params = new HttpParams(URLs.DATA_ATT_RATE);
        params.put("dateType", "2");
        params.put("timeRange", 7);

        SubsystemBean subsystemType = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
        // The subsystem filter is sent only when a subsystem with a non-empty code is selected;
        // otherwise the request carries no system filter.
        if (subsystemType != null && !StringUtils.isEmpty(subsystemType.getSubsystemCode()))
            params.put("systemCode", subsystemType.getSubsystemCode());

        mPresenter.vehicleAttRate(params);
    }

    /**
     * 初始化 adapter
     */
    private void initAdapter() {
        // Record taps open the detail screen for the tapped record, limited to the start and end
        // dates of the chart group held in checkedPostion.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AnalyzeRecordAdapter();
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                WorkDataBean item = (WorkDataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", item);
                // The list is only filled after a group has been selected, so checkedPostion is a
                // valid index here.
                bundle.putString("startDate", workAnalyzeBean.getDayStatList().
                        get(checkedPostion).getStartDate());
                bundle.putString("endDate", workAnalyzeBean.getDayStatList().
                        get(checkedPostion).getEndDate());
                readyGo(WorkDataActivity.class, bundle);
            }
        });
    }

    /**
     * 初始化表格
     */
    private void initChart(List<String> listX, ArrayList<Entry> values, ArrayList<BarEntry> attendanceList, ArrayList<BarEntry> unAttendList,
                           float attendanceMax, float rateMax) {
        // Builds the combined chart from parallel lists that share one index per month. listX
        // holds the labels, values holds the rate line, and the two bar lists hold attended and
        // unattended counts. The two maxima size the left and right axes.
        chart.getDescription().setEnabled(false);

        //不绘制柱状图阴影
        chart.setDrawBarShadow(false);
        //不绘制网格背景
        chart.setDrawGridBackground(false);

        //是否可以在Y轴方向进行放大和缩小
        chart.setScaleYEnabled(false);

        // 设置选中监听
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The bar that was hit is found by matching object identity, in the bar set named
                // by the highlight's data set index (0 for attended, 1 for unattended). Its
                // position k becomes checkedPostion, and the records are reloaded for that month.
                for (int i = 0; i < chart.getData().getDataSets().size(); i++) {
                    if (h.getDataSetIndex() == 0) {
                        //在第一个柱状图数据集中查找被选中的点
                        List<BarEntry> yVals = ((BarDataSet) chart.getBarData().getDataSets().get(0)).getValues();
                        for (int k = 0; k < yVals.size(); k++) {
                            if (yVals.get(k) == e) {
                                //记录选中的索引
                                checkedPostion = k;
                                //刷新 用户点击了哪天 获取数据记录接口
                                getListData();
                            }
                        }
                    } else if (h.getDataSetIndex() == 1) {
                        //在第二个柱状图数据集中查找被选中的点
                        List<BarEntry> yVals = ((BarDataSet) chart.getBarData().getDataSets().get(1)).getValues();
                        for (int k = 0; k < yVals.size(); k++) {
                            if (yVals.get(k) == e) {
                                //记录选中的索引
                                checkedPostion = k;
                                //刷新 用户点击了哪天 获取数据记录接口
                                getListData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        Legend l = chart.getLegend();//设置比例图标示
        l.setEnabled(true);
        l.setTextColor(Color.parseColor("#333333"));
        l.setTextSize(10);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);


        final XAxis xAxis = chart.getXAxis();
        // One label per group, with labels centred between group edges, because each group spans
        // one x unit.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(listX.size());
        xAxis.setAxisMinimum(0f);
        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        //设置轴标签格式接口 用于通过应用轴标签值来修改轴标签
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Any axis value outside 0 to listX.size() gets an empty label. Other values are
                // cut to an int to index the label, so 2.5 shows listX.get(2).
                if (value < 0 || value >= listX.size()) {
                    return "";
                } else {
                    return listX.get((int) value);
                }
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        // Leaves 20% headroom above the tallest bar; for example, a maximum of 50 gives an axis
        // top of 60. An all-zero month set uses 1 so the axis still has a range.
        leftAxis.setAxisMaximum(attendanceMax == 0 ? 1 : attendanceMax + attendanceMax / 5);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        // Same 20% headroom rule for the rate line on the right axis; a maximum rate of 80 gives a
        // top of 96.
        rightAxis.setAxisMaximum(rateMax == 0 ? 1 : rateMax + rateMax / 5);

        //图表数据
        CombinedData data = new CombinedData();
        //构建折线
        data.setData(generateLineData(values));
        //构建2个柱状图
        BarDataSet barDataSetA = new BarDataSet(attendanceList, "已出勤");
        // Both bar sets use the left axis. Only the unattended set draws its values, and those
        // values pass through the integer formatter below.
        barDataSetA.setColor(Color.parseColor("#3CB3E7"));
        barDataSetA.setValueTextSize(8);
        barDataSetA.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSetA.setDrawValues(false);

        BarDataSet barDataSetB = new BarDataSet(unAttendList, "未出勤");
        barDataSetB.setColors(Color.parseColor("#FD9A3A"));
        barDataSetB.setValueTextSize(8);
        barDataSetB.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData barData = new BarData(barDataSetA, barDataSetB);
        barData.setBarWidth(0.35f);
        // With a bar width of 0.35, a bar space of 0.05 and a group space of 0.2, each group is
        // (0.35+0.05)*2+0.2 = 1.0 wide. Starting at x 0, group i therefore spans i to i+1, and the
        // line points at 0.5+i fall on the group centres.
        barData.groupBars(0, 0.2f, 0.05f);

        //柱状图绘制数据值格式化显示
        barData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Drops the fractional part, so 12.7 is drawn as "12".
                return "" + (int) value;
            }
        });

        data.setData(barData);
        chart.setData(data);

        //x轴范围
        float groupSpace = 0.2f;
        // These values must match the arguments passed to groupBars. With them each group is 1.0
        // wide, so the axis maximum equals the number of months; seven months give 7.0.
        float barSpace = 0.05f;
        float barWidth = 0.35f;
        chart.getBarData().setBarWidth(barWidth);
        //x轴最大值 = 每组宽度 * 分组个数
        chart.getXAxis().setAxisMaximum(0f + chart.getBarData().getGroupWidth(groupSpace, barSpace) * attendanceList.size());

        //默认选中最后一个柱子
        List barDataSets = chart.getBarData().getDataSets();
        // Highlights the last entry of the last bar set, which is the unattended bar of the most
        // recent month. showResult sets checkedPostion and loads the list itself after this call.
        List<BarEntry> yVals = ((BarDataSet) barDataSets.get(barDataSets.size() - 1)).getValues();
        BarEntry entry = yVals.get(yVals.size() - 1);
        // Data set index 1 picks the unattended bar set, and data index 1 picks the bar data,
        // which CombinedData orders after the line data.
        Highlight highlight = new Highlight(entry.getX(), entry.getY(), 1);
        highlight.setDataIndex(1);
        chart.highlightValue(highlight);
        chart.invalidate();
    }

    /**
     * Builds the attendance-rate line on the right axis. Its value labels are switched off, so the
     * formatter has no visible effect while drawing of values stays off.
     */
    private LineData generateLineData(ArrayList<Entry> entries) {
        LineData d = new LineData();
        LineDataSet set = new LineDataSet(entries, "出勤率");
        set.setColor(Color.parseColor("#76C453"));
        set.setCircleColor(Color.parseColor("#76C453"));
        set.setCircleRadius(3);
        set.setFillColor(Color.parseColor("#76C453"));
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setValueTextColor(Color.parseColor("#76C453"));
        set.setHighlightEnabled(true);
        set.setValueTextSize(8f);
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);

        d.addDataSet(set);
        d.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return value + "";
            }
        });
        d.setDrawValues(false);

        return d;
    }


    /**
     * 放大按钮被点击
     */
    public void onDiffuse() {
        // Opens the enlarged table with the full response and tag 2; the check stops it before any
        // chart data exists.
        if (checkedPostion == -1) {
            ToastUtils.show("请先获取图表数据!");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", workAnalyzeBean);
        //待放大table的tag
        bundle.putInt("tag", 2);
        readyGo(BigTableActivity.class, bundle);
    }

    /**
     * 分享按钮被点击
     */
    public void onShare() {
        if (checkedPostion == -1) {
            ToastUtils.show("请先获取图表数据!");
            return;
        }
        // Requests a share page for the selected month, sending dateType 2 and timeRange "7"
        // together with the subsystem code; the reply arrives as codeGetSharePageUrl.
        HttpParams params = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        params.put("urlType", "1");
        params.put("dateType", 2);
        params.put("searchDate", workAnalyzeBean.getDayStatList().
                get(checkedPostion).getSearchDate());
        params.put("timeRange", "7");
        SubsystemBean subsystemBean = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
        params.put("subsystemCode", subsystemBean.getSubsystemCode());

        mPresenter.getSharePageUrl(params);
    }

    /**
     * 获取选中时间段的车辆出勤信息列表
     */
    private void getListData() {
        // Loads the vehicle attendance records for the month at checkedPostion, using its
        // searchDate and dateType 2; the reply arrives as codeVehicleDutyStatisticsList.
        SubsystemBean subsystemType = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
        HttpParams params = new HttpParams(URLs.VEHICLE_DUTY_STATISTICS_LIST);
        if (subsystemType != null && !StringUtils.isEmpty(subsystemType.getSubsystemCode()))
            params.put("subsystemCode", subsystemType.getSubsystemCode());
        params.put("dateType", 2);
        params.put("searchDate", workAnalyzeBean.getDayStatList().
                get(checkedPostion).getSearchDate());

        mPresenter.vehicleDutyStatisticsList(params);
    }

    @Subscribe
    public void onType(AnyEventType event) {
        switch (event.getEventCode()) {
            // Only event code -1127 starts a reload; any other code is ignored.
            case -1127:
                getTableData();
                break;
        }
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object o, String s) {
        // Sends each reply to its handler by the tag string. Each handler casts o to the type that
        // tag carries.
        if ("codeVehicleAttRate".equals(s)) {
            //显示 service 表格
            workAnalyzeBean = (WorkAnalyzeBean) o;
            // Clears the selection, the previous chart and the list before anything else, so an
            // empty reply leaves zoom and share disabled.
            checkedPostion = -1;
            if (chart != null) {
                chart.clear();
                linTable.removeView(chart);
            }
            adapter.setNewData(null);

            if (workAnalyzeBean == null
                    || workAnalyzeBean.getDayStatList() == null
                    || workAnalyzeBean.getDayStatList().size() == 0) {
                //仅在当前选中本页面时进行提示
                int analyzeTab = ((DataAnalyzeActivity) getParentFragment().getActivity()).getTabPosition();
                int workAnalyzeTab = ((WorkAnalyzeFragment) getParentFragment()).getTabPosition();
                // The empty-data toast is shown only when the activity's tab is 0 and the parent
                // fragment's tab is 2.
                if (analyzeTab == 0 && workAnalyzeTab == 2) {
                    ToastUtils.show("未查到图表数据!");
                }
                return;
            }

            // A new chart view is created for every response and added to linTable, replacing the
            // one removed above.
            chart = new CombinedChart(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            chart.setLayoutParams(params);
            linTable.addView(chart);

            List<String> listX = new ArrayList<>();
            ArrayList<Entry> values = new ArrayList<>();
            ArrayList<BarEntry> attendanceList = new ArrayList<>();
            ArrayList<BarEntry> unAttendList = new ArrayList<>();
            float attendMax = 0, rateMax = 0;
            for (int i = 0; i < workAnalyzeBean.getDayStatList().size(); i++) {
                WorkAnalyzeBean.DayStatListBean m = workAnalyzeBean.getDayStatList().get(i);
                //仅仅显示月份
                listX.add(m.getSearchDate().length() < 6 ? m.getSearchDate() : m.getSearchDate().substring(5));

                // Line points sit at 0.5+i to match the group centres. An empty attendRate counts
                // as 0.
                values.add(new Entry(0.5f + i, StringUtils.isEmpty(m.getAttendRate()) ? 0 : Float.parseFloat(m.getAttendRate())));
                // Attendance and unattendance are parsed without an empty check, so a null or
                // non-numeric string throws NumberFormatException here.
                attendanceList.add(new BarEntry(i, Float.parseFloat(m.getAttendance())));
                unAttendList.add(new BarEntry(i, Float.parseFloat(m.getUnAttendance())));

                // Takes the larger of the running maximum and both counts, so the left axis fits
                // whichever bar is taller; counts of 30 and 45 give a maximum of 45.
                attendMax = attendMax > Float.parseFloat(m.getAttendance()) ? attendMax : Float.parseFloat(m.getAttendance());
                attendMax = attendMax > Float.parseFloat(m.getUnAttendance()) ? attendMax : Float.parseFloat(m.getUnAttendance());
                float rate = StringUtils.isEmpty(m.getAttendRate()) ? 0 : Float.parseFloat(m.getAttendRate());
                rateMax = rateMax > rate ? rateMax : rate;
            }
            // After the chart is built, the last month is selected to match the default highlight,
            // and its records are requested.
            initChart(listX, values, attendanceList, unAttendList, attendMax, rateMax);
            //默认选中最后一项
            checkedPostion = workAnalyzeBean.getDayStatList().size() - 1;
            //刷新 用户点击了哪天 获取数据记录接口
            getListData();
        } else if ("codeVehicleDutyStatisticsList".equals(s)) {
            //出勤信息数据列表 adapter
            List<WorkDataBean> dataBeans = (List<WorkDataBean>) o;
            // An empty or null reply clears the list, and the toast appears only when this page is
            // the visible tab.
            if (dataBeans == null || dataBeans.size() == 0) {
                //仅在当前选中本页面时进行提示
                int analyzeTab = ((DataAnalyzeActivity) getParentFragment().getActivity()).getTabPosition();
                int workAnalyzeTab = ((WorkAnalyzeFragment) getParentFragment()).getTabPosition();
                if (analyzeTab == 0 && workAnalyzeTab == 2) {
                    ToastUtils.show("未查到列表数据!");
                }
                adapter.setNewData(null);
                return;
            }
            // Each record is tagged with time type 2 before display.
            for (WorkDataBean bean : dataBeans) {
                bean.setTimeTag(2);
            }
            adapter.setNewData(dataBeans);
        } else if ("codeGetSharePageUrl".equals(s)) {
            ShareBean shareBean = (ShareBean) o;
            // The share dialog opens only when a non-empty page link came back; otherwise a
            // failure toast is shown.
            if (shareBean != null && !StringUtils.isEmpty(shareBean.getHtmlUrl())) {
                LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
                SubsystemBean subsystemBean = ((DataAnalyzeActivity) getParentFragment().getActivity())
                        .getSubsystemType();
                // The title joins the project name, a fixed label and the subsystem name. The
                // content joins a fixed label and today's date formatted yyyy-MM-dd.
                String title = projectInfo.getProjectName() + "出勤率分析" + subsystemBean.getSubsystemName();

                String content = "按月数据统计" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));

                new ShareDialog(getContext(), title, content, shareBean.getHtmlUrl()).show();
            } else {
                ToastUtils.show("获取分享链接失败!");
            }
        }
    }

    @Override
    public void showError(String s) {

    }
}
