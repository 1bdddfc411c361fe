/*
 * Shows weekly attendance statistics as a combined bar-and-line chart with a list of records for
 * one chosen week beneath it. An EventBus event triggers getTableData, and the presenter answers
 * through showResult, keyed by a type string. The chart reply rebuilds the chart, selects the last
 * week and requests that week's list. Tapping a bar selects another week and requests its list
 * again. checkedPostion is shared state: it holds the selected week's index into getDayStatList,
 * and the list, item-click, enlarge and share actions all read it.
 */
package com.obravik.home_module.ui.analyze.fragment.work;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.CombinedData;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.github.mikephil.charting.utils.ViewPortHandler;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.CombinedChart;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * <pre>
 *     desc   : 出勤分析按周
 *
 * </pre>
 */
public class WorkAnalysisWeekFragment
        extends BaseFragment<IDataAnalyzeContract.Presenter>
        implements IDataAnalyzeContract.View {

    /**
     * Container for the chart; showResult removes the old chart from it and adds a new one on each
     * chart reply.
     */
    LinearLayout linTable;
    RecyclerView rvList;

    private CombinedChart chart;
    private AnalyzeRecordAdapter adapter;

    private WorkAnalyzeBean workAnalyzeBean;
    /**
     * Index of the selected week in getDayStatList, or -1 while no chart data is loaded; onDiffuse
     * and onShare refuse to run at -1.
     */
    private int checkedPostion = -1;

    /**
     * 生成折线数据
     */
    private LineData generateLineData(ArrayList<Entry> list) {
        LineData d = new LineData();

        LineDataSet set = new LineDataSet(list, "出勤率");
        set.setColor(Color.parseColor("#76C453"));
        set.setCircleColor(Color.parseColor("#76C453"));
        set.setCircleRadius(3f);
        set.setFillColor(Color.parseColor("#76C453"));
        set.setMode(LineDataSet.Mode.LINEAR);//折线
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
        d.setDrawValues(false);  // 不显示线得值

        return d;
    }

    /**
     * Gives the fragment an empty arguments Bundle.
     */
    public static WorkAnalysisWeekFragment newInstance() {
        WorkAnalysisWeekFragment fragment = new WorkAnalysisWeekFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_work_analyze_week;
    }

    /**
     * Requests weekly chart data (dateType "4", timeRange 7); systemCode is sent only when the
     * parent activity's subsystem has a non-empty code. The cast requires this fragment to sit in
     * a parent fragment hosted by DataAnalyzeActivity.
     */
    public void getTableData() {
        HttpParams params = new HttpParams(URLs.DATA_ATT_RATE);
        params.put("dateType", "4");
        params.put("timeRange", 7);//按周默认7日
        SubsystemBean subsystemType = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
        if (subsystemType != null && !StringUtils.isEmpty(subsystemType.getSubsystemCode()))
            params.put("systemCode", subsystemType.getSubsystemCode());
        mPresenter.vehicleAttRate(params);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        linTable = findViewById(R.id.lin_line);
        rvList = findViewById(R.id.rv_list);
        // Both handlers are bound here; onDiffuse and onShare do nothing useful until chart data
        // has set checkedPostion.
        findViewById(R.id.lin_diffuse).setOnClickListener(v -> onDiffuse());
        findViewById(R.id.tv_share).setOnClickListener(v -> onShare());
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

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

    /**
     * Registers for events and creates the adapter; showResult calls adapter.setNewData, so the
     * adapter must exist before any reply arrives.
     */
    @Override
    public void isStart() {
        EventBusUtils.register(this);
        initAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in isStart so the destroyed fragment no longer receives events.
        EventBusUtils.unregister(this);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AnalyzeRecordAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so the detail screen opens only once.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                WorkDataBean item = ((WorkDataBean) adapter.getData().get(position));
                Bundle b = new Bundle();
                b.putSerializable("data", item);
                // The list only loads after checkedPostion points at a week, so the dates passed
                // are that week's range.
                b.putString("startDate", workAnalyzeBean.getDayStatList().get(checkedPostion).getStartDate());
                b.putString("endDate", workAnalyzeBean.getDayStatList().get(checkedPostion).getEndDate());
                readyGo(WorkDataActivity.class, b);
            }
        });
    }

    /**
     * listX holds the axis labels, list1 holds line points at i + 0.5, and list2/list3 hold bar
     * counts at i; maxAttendance and maxAttendRate size the left and right axes.
     */
    private void initChart(List<String> listX, ArrayList<Entry> list1, ArrayList<BarEntry> list2, ArrayList<BarEntry> list3, float maxAttendance, float maxAttendRate) {
        chart.getDescription().setEnabled(false);
        //背景阴影
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        //不允许Y轴缩放
        chart.setScaleYEnabled(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The body does not depend on i, so the same match is repeated once per data set
                // in the combined data.
                for (int i = 0; i < chart.getData().getDataSets().size(); i++) {
                    // Data set 0 in the bar data is the attended bars and 1 the unattended bars;
                    // entries are matched by reference, so a tapped line point matches no bar and
                    // leaves the selection unchanged.
                    if (h.getDataSetIndex() == 0) {
                        List<BarEntry> yValues = ((BarDataSet) chart.getBarData().getDataSets().get(0)).getValues();
                        for (int y = 0; y < yValues.size(); y++) {
                            if (yValues.get(y) == e) {
                                checkedPostion = y;
                                getListData();
                            }
                        }
                    } else if (h.getDataSetIndex() == 1) {
                        List<BarEntry> yValues = ((BarDataSet) chart.getBarData().getDataSets().get(1)).getValues();
                        for (int y = 0; y < yValues.size(); y++) {
                            if (yValues.get(y) == e) {
                                checkedPostion = y;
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

        //图例
        Legend l = chart.getLegend();
        l.setEnabled(true);
        l.setTextColor(Color.parseColor("#333333"));
        l.setTextSize(10f);

        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        // One label per week; with granularity 1 the labels fall on whole x values.
        xAxis.setLabelCount(listX.size());
        xAxis.setAxisMinimum(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Centering moves each label between whole x values, so the label for index i sits at i +
        // 0.5, the middle of group i.
        xAxis.setCenterAxisLabels(true);//是否绘制轴线
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis can ask for values outside the label list, such as the final edge at x
                // = size; those get an empty label instead of an index error.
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
        // Leaves 20% headroom above the tallest bar: a maximum of 50 gives an axis top of 60. Zero
        // data gives a top of 1, so the range is never zero.
        leftAxis.setAxisMaximum(maxAttendance == 0 ? 1f : (maxAttendance + (maxAttendance / 5)));//根据数据设定
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        // Same 20% headroom for the rate line: a top rate of 80 gives 96.
        rightAxis.setAxisMaximum(maxAttendRate == 0 ? 1 : (maxAttendRate + (maxAttendRate / 5)));

        CombinedData cData = new CombinedData();
        cData.setData(generateLineData(list1));
        BarDataSet set1 = new BarDataSet(list2, "已出勤");
        set1.setColor(Color.parseColor("#3CB3E7"));//设置柱形图的颜色
        set1.setValueTextSize(8f);

        set1.setAxisDependency(YAxis.AxisDependency.LEFT);//指定数据相对哪个轴
        set1.setDrawValues(false);//设置是否绘制柱形图的值

        BarDataSet set2 = new BarDataSet(list3, "未出勤");
        set2.setColors(Color.parseColor("#FD9A3A"));//设置柱形图的颜色
        set2.setValueTextSize(8f);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData barData = new BarData(set1, set2);
        barData.setBarWidth(0.35f);//设置每组柱形图的宽度
        // With bar width 0.35, bar space 0.05 and group space 0.2, a group is (0.35 + 0.05) * 2 +
        // 0.2 = 1.0 wide, so group i spans i to i + 1 and its middle i + 0.5 matches the line
        // points.
        barData.groupBars(0f, 0.2f, 0.05f);//设置每个柱形之间柱形组之间的间隔,(每组柱形之间的间隔+每个柱形之间的间隔)

        barData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Applies to both bar sets, but only the unattended set draws values; 3.0 is shown
                // as "3".
                return (int) value + "";
            }
        });
        cData.setData(barData);
        chart.setData(cData);
        /**
         *  重点： 将X轴上的点对应到组形图的中间
         */
        chart.getBarData().setBarWidth(0.35f);//每条柱子的宽度
        // The group width is 1.0 here, so 7 weeks give an x maximum of 7, exactly covering all
        // groups.
        chart.getXAxis().setAxisMaximum(0 + chart.getBarData().getGroupWidth(0.2f, 0.05f) * list2.size());//设置X轴最大值

        List barDataSets = chart.getBarData().getDataSets();
        BarDataSet barDataSet = (BarDataSet) chart.getBarData().getDataSets().get(barDataSets.size() - 1);
        List<BarEntry> entryList = barDataSet.getValues();
        // The default selection is the last unattended bar, i.e. the latest week, matching the
        // checkedPostion that showResult sets after this call.
        BarEntry entry1 = entryList.get(entryList.size() - 1);
        Highlight barHighlight = new Highlight(entry1.getX(), entry1.getY(), 1);
        // Data index 1 picks the second data object in the combined data, which is the bar data
        // since the line data was set first.
        barHighlight.setDataIndex(1);//绘制默认唯一
        // This single-argument call does not invoke the selection listener, so showResult selects
        // the week and loads its list itself.
        chart.highlightValue(barHighlight);
        chart.invalidate();
    }

    /**
     * Loads the record list for the week at checkedPostion, which must be a valid index into
     * getDayStatList; note the subsystem key here is "subsystemCode".
     */
    private void getListData() {
        SubsystemBean subsystemType = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
        HttpParams params = new HttpParams(URLs.VEHICLE_DUTY_STATISTICS_LIST);
        if (subsystemType != null && !StringUtils.isEmpty(subsystemType.getSubsystemCode()))
            params.put("subsystemCode", subsystemType.getSubsystemCode());
        params.put("dateType", 4);
        String startDate = workAnalyzeBean.getDayStatList().get(checkedPostion).getStartDate();
        String endDate = workAnalyzeBean.getDayStatList().get(checkedPostion).getEndDate();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        mPresenter.vehicleDutyStatisticsList(params);
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showResult(Object response) {
    }

    @Override
    public void showResult(Object response, String type) {
        if ("codeVehicleAttRate".equals(type)) {
            workAnalyzeBean = (WorkAnalyzeBean) response;
            // Clears the old selection, chart and list first, so an empty reply leaves no stale
            // data on screen.
            checkedPostion = -1;
            if (chart != null) {
                chart.clear();
                linTable.removeView(chart);
            }
            adapter.setNewData(null);
            if (workAnalyzeBean == null || workAnalyzeBean.getDayStatList() == null || workAnalyzeBean.getDayStatList().size() == 0) {
                int tab = ((DataAnalyzeActivity) getParentFragment().getActivity()).getTabPosition();
                int tabSelected = ((WorkAnalyzeFragment) getParentFragment()).getTabPosition();
                // The toast appears only when the activity is on tab 0 and the parent fragment on
                // tab 1; otherwise the empty result returns silently.
                if (tab == 0 && tabSelected == 1) {
                    ToastUtils.show("未查到图表数据!");
                }
                return;
            }
            // A fresh chart is created for every reply instead of reusing the cleared one.
            chart = new CombinedChart(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            chart.setLayoutParams(lp);
            linTable.addView(chart);
            List<String> listX = new ArrayList<>();
            listX.addAll(workAnalyzeBean.getDateList());
            ArrayList<Entry> list1 = new ArrayList<>();
            ArrayList<BarEntry> list2 = new ArrayList<>();
            ArrayList<BarEntry> list3 = new ArrayList<>();
            float maxAttendance = 0;
            float maxAttendRate = 0;
            for (int i = 0; i < workAnalyzeBean.getDayStatList().size(); i++) {
                WorkAnalyzeBean.DayStatListBean data = workAnalyzeBean.getDayStatList().get(i);
                // An empty rate counts as 0, while the attendance strings are parsed as they are.
                float attendRate = StringUtils.isEmpty(data.getAttendRate()) ? 0 : Float.parseFloat(data.getAttendRate());
                list1.add(new Entry(i + 0.5f, attendRate));//添加折线的点
                list2.add(new BarEntry(i, Float.parseFloat(data.getAttendance())));//添加柱条数据
                list3.add(new BarEntry(i, Float.parseFloat(data.getUnAttendance())));
                // maxAttendance is the largest of both attended and unattended counts, since both
                // bar sets share the left axis. The negated comparison replaces the maximum when
                // the value is equal or larger. Example: attendance 40, unattended 10, rate 80
                // give maxima 40 and 80, so the axis tops are 48 and 96.
                if (!(maxAttendance > Float.parseFloat(data.getAttendance())))
                    maxAttendance = Float.parseFloat(data.getAttendance());
                if (!(maxAttendance > Float.parseFloat(data.getUnAttendance())))
                    maxAttendance = Float.parseFloat(data.getUnAttendance());
                if (!(maxAttendRate > attendRate))
                    maxAttendRate = attendRate;
            }
            initChart(listX, list1, list2, list3, maxAttendance, maxAttendRate);
            // Selects the latest week to match the default chart highlight, then loads its list.
            checkedPostion = workAnalyzeBean.getDayStatList().size() - 1;
            getListData();
        } else if ("codeVehicleDutyStatisticsList".equals(type)) {
            List<WorkDataBean> list = (List<WorkDataBean>) response;
            if (list == null || list.size() == 0) {
                int tab = ((DataAnalyzeActivity) getParentFragment().getActivity()).getTabPosition();
                int tabSelected = ((WorkAnalyzeFragment) getParentFragment()).getTabPosition();
                if (tab == 0 && tabSelected == 1) {
                    ToastUtils.show("未查到列表数据!");
                }
                adapter.setNewData(null);
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                // Tags every record with 4, the same value this fragment sends as its weekly
                // dateType, before the adapter shows them.
                list.get(i).setTimeTag(4);
            }
            adapter.setNewData(list);
        } else if ("codeGetSharePageUrl".equals(type)) {
            ShareBean bean = (ShareBean) response;
            if (bean != null && !StringUtils.isEmpty(bean.getHtmlUrl())) {
                LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
                SubsystemBean subsystemType = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
                // The share title joins the stored project name, a fixed label and the subsystem
                // name; the description adds today's date in yyyy-MM-dd form.
                String title = projectInfo.getProjectName() + "出勤率分析" + subsystemType.getSubsystemName();
                String desc = "按周数据统计" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                new ShareDialog(getContext(), title, desc, bean.getHtmlUrl()).show();
            } else {
                ToastUtils.show("获取分享链接失败!");
            }
        }
    }

    //点击 + 按钮
    public void onDiffuse() {
        if (checkedPostion == -1) {
            ToastUtils.show("请先获取图表数据!");
            return;
        }
        Bundle b = new Bundle();
        b.putSerializable("bean", workAnalyzeBean);
        b.putInt("tag", 1);//按周
        readyGo(BigTableActivity.class, b);
    }

    //点击分享按钮
    public void onShare() {
        if (checkedPostion == -1) {
            ToastUtils.show("请先获取图表数据!");
            return;
        }
        HttpParams params = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        params.put("urlType", "1");
        params.put("dateType", 4);
        String startDate = workAnalyzeBean.getDayStatList().get(checkedPostion).getStartDate();
        String endDate = workAnalyzeBean.getDayStatList().get(checkedPostion).getEndDate();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("timeRange", "7");
        params.put("subsystemCode", ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType().getSubsystemCode());
        mPresenter.getSharePageUrl(params);
    }

    @Subscribe
    public void onType(AnyEventType eventType) {
        // Event code -1127 reloads the chart, which in turn reloads the list for the latest week.
        if (eventType.getEventCode() == -1127) {
            getTableData();
        }
    }
}
