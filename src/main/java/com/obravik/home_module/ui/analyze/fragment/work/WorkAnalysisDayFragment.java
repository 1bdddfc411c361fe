/*
 * Daily attendance analysis page. It requests seven periods of attendance statistics (dateType 3)
 * and draws them in a combined chart: a line for the attendance rate on the right axis, and
 * grouped bars for attended and unattended counts on the left axis. It then requests a vehicle
 * list for one selected day, filtered by the attended/unattended flag. checkedPostion and isWork
 * are shared state: the chart response sets the day, and checkbox clicks and bar taps change the
 * flag. The list, share and enlarge actions all read this state. Every presenter reply arrives
 * through showResult with a tag naming which request answered.
 */
package com.obravik.home_module.ui.analyze.fragment.work;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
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

import androidx.core.content.ContextCompat;

/**
 * Each presenter request made here is answered through showResult(Object, String) rather than
 * through separate callbacks.
 */
public class WorkAnalysisDayFragment extends BaseFragment<IDataAnalyzeContract.Presenter> implements IDataAnalyzeContract.View {

    /**
     * These views are bound in initData, not initView, so any code touching them must run after
     * initData.
     */
    LinearLayout linTable;
    LinearLayout linIswork;
    ImageView ivIsWork;
    RecyclerView rvList;

    /**
     * Created in isStart by initAdapter. showResult calls setNewData on it, so responses must not
     * arrive before isStart has run.
     */
    private AnalyzeRecordAdapter adapter;

    /**
     * Stays null until the first non-empty chart response; after that it is rebuilt and re-added
     * to linTable on every chart response.
     */
    private CombinedChart chart;
    /**
     * Sent as isDuty in the list and share requests. It is flipped by the checkbox, set true by
     * tapping a bar in the first bar set (attended) and false by tapping the second (unattended).
     */
    private boolean isWork;
    /**
     * Index into workAnalyzeBean's dayStatList for the selected day. -1 means no chart data, and
     * onDiffuse, onShare and onCheckWork stop with a toast while it is -1.
     */
    private int checkedPostion = -1;
    /**
     * Holds the latest chart response, including an empty or null one, because showResult assigns
     * it before any check.
     */
    private WorkAnalyzeBean workAnalyzeBean;

    /**
     * Builds the attendance-rate line, bound to the right axis. Value labels are switched off at
     * the end, so the formatter set here produces no visible text.
     */
    private LineData generateLineData(ArrayList<Entry> values1) {
        LineData d = new LineData();
        LineDataSet set = new LineDataSet(values1, "出勤率");
        set.setColor(Color.parseColor("#76C453"));
        set.setCircleColor(Color.parseColor("#76C453"));
        set.setCircleRadius(3f);
        set.setFillColor(Color.parseColor("#76C453"));
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setValueTextColor(Color.parseColor("#76C453"));
        set.setHighlightEnabled(true);
        set.setValueTextSize(8f);
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        d.addDataSet(set);

        //设置数值格式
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
     * Requests the vehicle list for the selected day. It indexes dayStatList with checkedPostion,
     * so it must only run while checkedPostion is a valid index; -1 would throw.
     */
    private void getListData() {
        // This cast requires the fragment to sit inside a parent fragment hosted by
        // DataAnalyzeActivity; anything else fails with a ClassCastException or a null pointer.
        SubsystemBean subsystemType = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
        HttpParams httpParams = new HttpParams(URLs.VEHICLE_DUTY_STATISTICS_LIST);
        // The subsystem filter is only sent when a non-empty code exists; otherwise the request
        // covers all subsystems.
        if (subsystemType != null && !StringUtils.isEmpty(subsystemType.getSubsystemCode())) {
            httpParams.put("subsystemCode", subsystemType.getSubsystemCode());
        }
        httpParams.put("dateType", 3);
        httpParams.put("searchDate", workAnalyzeBean.getDayStatList().get(checkedPostion).getSearchDate());
        httpParams.put("isDuty", isWork);
        mPresenter.vehicleDutyStatisticsList(httpParams);
    }

    /**
     * Builds the list adapter. Tapping a row opens the device detail route with the row's vbiId,
     * tag 2 and the selected day's search date.
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AnalyzeRecordAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops a tap that NoDoubleClickUtils reports as a rapid repeat, so one quick double
            // tap opens only one detail screen.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            // The adapter's items are the WorkDataBean lists passed in by showResult, so the cast
            // matches what setNewData received.
            WorkDataBean workDataBean = (WorkDataBean) adapter.getData().get(position);

            ARouter.getInstance()
                    .build("/contacts/deviceDetailActivity")
                    .withString("vbiId", workDataBean.getVbiId())
                    .withInt("tag", 2)
                    .withString("time", workAnalyzeBean.getDayStatList().get(checkedPostion).getSearchDate())
                    .navigation(requireActivity());
        });
    }

    /**
     * The bundle is empty; the fragment takes all of its inputs from the host activity and the
     * parent fragment.
     */
    public static WorkAnalysisDayFragment newInstance() {
        WorkAnalysisDayFragment fragment = new WorkAnalysisDayFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_work_analyze_day;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
    }

    /**
     * isStart later sets ivIsWork's background, so this binding must already have run by then.
     */
    @Override
    public void initData(Bundle bundle) {
        linTable = findViewById(R.id.lin_line);
        linIswork = findViewById(R.id.lin_iswork);
        ivIsWork = findViewById(R.id.iv_iswork);
        rvList = findViewById(R.id.rv_list);
        findViewById(R.id.lin_diffuse).setOnClickListener(v -> {
            onDiffuse();
        });
        findViewById(R.id.lin_iswork).setOnClickListener(v -> {
            onCheckWork();
        });
        findViewById(R.id.tv_share).setOnClickListener(v -> onShare());
    }

    /**
     * Resets the flag and checkbox icon to unattended and creates a fresh adapter before
     * requesting the chart. The chart response then picks the last day and loads its list.
     */
    @Override
    public void isStart() {
        EventBusUtils.register(this);
        ivIsWork.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_cb_uncheck));
        isWork = false;
        initAdapter();
        getTableData();
    }

    @Override
    public void doBusiness() {
    }

    /**
     * Unregisters from the EventBus registration made in isStart so events stop reaching a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * 事件监听
     */
    @Subscribe
    public void onType(AnyEventType anyEventType) {
        // Event code -1127 triggers a full reload: the chart response handler clears the chart,
        // the list and the selection before redrawing.
        if (anyEventType.getEventCode() == -1127) {
            getTableData();
        }
    }

    /**
     * Opens BigTableActivity with the whole response bean and tag 0. The guard ensures a chart has
     * loaded first.
     */
    public void onDiffuse() {
        if (checkedPostion == -1) {
            ToastUtils.show("请先获取图表数据!");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", workAnalyzeBean);
        bundle.putInt("tag", 0);
        readyGo(BigTableActivity.class, bundle);
    }

    /**
     * Requests a share page link using the same day and isDuty values as the list, plus urlType
     * "1" and timeRange "7". The reply arrives under the tag codeGetSharePageUrl.
     */
    public void onShare() {
        if (checkedPostion == -1) {
            ToastUtils.show("请先获取图表数据!");
            return;
        }
        HttpParams httpParams = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        httpParams.put("urlType", "1");
        httpParams.put("dateType", 3);
        httpParams.put("searchDate", workAnalyzeBean.getDayStatList().get(checkedPostion).getSearchDate());
        httpParams.put("isDuty", isWork);
        httpParams.put("timeRange", "7");
        httpParams.put("subsystemCode", ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType().getSubsystemCode());
        mPresenter.getSharePageUrl(httpParams);
    }

    /**
     * The icon and flag are flipped before the data check. Without chart data the checkbox still
     * toggles and only the list reload is skipped. For example, isWork false shows the checked
     * icon, becomes true, and then reloads the list for attended vehicles.
     */
    public void onCheckWork() {
        if (isWork) {
            ivIsWork.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_cb_uncheck));
        } else {
            ivIsWork.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_cb_checked));
        }
        isWork = !isWork;
        if (checkedPostion == -1) {
            ToastUtils.show("请先获取图表数据!");
            return;
        }
        getListData();
    }

    /**
     * 获取出勤率图表数据
     */
    public void getTableData() {
        // The chart request sends dateType as the string "3" and the subsystem under the key
        // systemCode. The list request instead uses the number 3 and the key subsystemCode.
        HttpParams httpParams = new HttpParams(URLs.DATA_ATT_RATE);
        httpParams.put("dateType", "3");
        httpParams.put("timeRange", 7);
        SubsystemBean subsystemType = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
        if (subsystemType != null && !StringUtils.isEmpty(subsystemType.getSubsystemCode())) {
            httpParams.put("systemCode", subsystemType.getSubsystemCode());
        }
        mPresenter.vehicleAttRate(httpParams);
    }

    @Override
    public IDataAnalyzeContract.Presenter initPresenter() {
        return new DataAnalyzePresenter();
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String tag) {
        // Chart response: it resets all chart-derived state first, so an empty reply leaves no
        // stale chart, list or selection behind.
        if ("codeVehicleAttRate".equals(tag)) {
            workAnalyzeBean = (WorkAnalyzeBean) result;
            // Resetting to -1 before the empty check keeps the action guards active when this
            // response has no days.
            checkedPostion = -1;

            // Removes the previous chart view so that linTable never holds more than one chart.
            if (chart != null) {
                chart.clear();
                linTable.removeView(chart);
            }
            adapter.setNewData(null);

            // An empty response shows a toast only when both the activity's tab and the parent
            // fragment's tab are at position 0.
            if (workAnalyzeBean == null || workAnalyzeBean.getDayStatList() == null || workAnalyzeBean.getDayStatList().size() == 0) {
                int tabPosition = ((DataAnalyzeActivity) getParentFragment().getActivity()).getTabPosition();
                int tabPositionThis = ((WorkAnalyzeFragment) getParentFragment()).getTabPosition();

                if (tabPosition == 0 && tabPositionThis == 0) {
                    ToastUtils.show("未查到图表数据!");
                }
                return;
            }

            // The chart is created in code at full size inside linTable, rather than being
            // declared in the layout.
            chart = new CombinedChart(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            chart.setLayoutParams(params);
            linTable.addView(chart);
            List<String> xLable = new ArrayList<String>();;
            ArrayList<Entry> values1 = new ArrayList<Entry>();;
            ArrayList<BarEntry> values2 = new ArrayList<BarEntry>();;
            ArrayList<BarEntry> values3 = new ArrayList<BarEntry>();;
            float totalmax1 = 0;
            float totalmax2 = 0;
            for (int i = 0; i < workAnalyzeBean.getDayStatList().size(); i++) {
                WorkAnalyzeBean.DayStatListBean bean = workAnalyzeBean.getDayStatList().get(i);
                // A label of six or more characters drops its first five. A ten-character
                // yyyy-MM-dd string therefore keeps only its month-day part, for example "05-17".
                xLable.add(bean.getSearchDate().length() < 6 ? bean.getSearchDate() : bean.getSearchDate().substring(5));
                // The line point sits at i + 0.5, the middle of day i's bar group, and an empty
                // rate plots as 0. The two counts are parsed without an empty check, so they must
                // be numeric strings or parseFloat throws.
                values1.add(new Entry(i + 0.5f, StringUtils.isEmpty(bean.getAttendRate()) ? 0 : Float.parseFloat(bean.getAttendRate())));
                values2.add(new BarEntry(i, Float.parseFloat(bean.getAttendance())));
                values3.add(new BarEntry(i, Float.parseFloat(bean.getUnAttendance())));

                // totalmax1 becomes the largest count of either bar kind. For example, attended 12
                // and unattended 30 give 30. The negated comparison also takes the value when it
                // is equal.
                if (!(totalmax1 > Float.parseFloat(bean.getAttendance()))) {
                    totalmax1 = Float.parseFloat(bean.getAttendance());
                }
                if (!(totalmax1 > Float.parseFloat(bean.getUnAttendance()))) {
                    totalmax1 = Float.parseFloat(bean.getUnAttendance());
                }

                // totalmax2 tracks the highest attendance rate, skipping days whose rate is empty.
                if (!StringUtils.isEmpty(bean.getAttendRate()) && !(totalmax2 > Float.parseFloat(bean.getAttendRate()))) {
                    totalmax2 = Float.parseFloat(bean.getAttendRate());
                }
            }

            initChart(xLable, values1, values2, values3, totalmax1, totalmax2);
            // The latest day is selected by default and its list is requested right away. This
            // matches the highlight that initChart places on the last entry.
            checkedPostion = workAnalyzeBean.getDayStatList().size() - 1;
            getListData();
        } else if ("codeVehicleDutyStatisticsList".equals(tag)) {
            // List response: each item gets time tag 3, the value used for daily data here, before
            // it is handed to the adapter.
            List<WorkDataBean> list = (List<WorkDataBean>) result;
            if (list == null || list.size() == 0) {
                int tabPosition = ((DataAnalyzeActivity) getParentFragment().getActivity()).getTabPosition();
                int tabPositionThis = ((WorkAnalyzeFragment) getParentFragment()).getTabPosition();
                if (tabPosition == 0 && tabPositionThis == 0) {
                    ToastUtils.show("未查到列表数据!");
                }
                adapter.setNewData(null);
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                WorkDataBean workDataBean = list.get(i);
                workDataBean.setTimeTag(3);
            }

            adapter.setNewData(list);
        } else if ("codeGetSharePageUrl".equals(tag)) {
            // Share response: without a link URL only a toast is shown. Otherwise the title joins
            // the project name, the analysis name and the subsystem name.
            ShareBean shareBean = (ShareBean) result;
            if (shareBean == null || StringUtils.isEmpty(shareBean.getHtmlUrl())) {
                ToastUtils.show("获取分享链接失败!");
                return;
            }

            LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
            SubsystemBean subsystemType = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
            String title = projectInfo.getProjectName() + "出勤率分析" + subsystemType.getSubsystemName();
            // The description carries today's date in yyyy-MM-dd format, not the selected day.
            String desc = "按日数据统计" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
            new ShareDialog(getContext(), title, desc, shareBean.getHtmlUrl()).show();
        }
    }

    /**
     * 初始化表格
     *
     * @param values1 出勤率
     * @param values2 已出勤
     * @param values3 未出勤
     */
    private void initChart(List<String> xLable, ArrayList<Entry> values1, ArrayList<BarEntry> values2, ArrayList<BarEntry> values3, float totalmax1, float totalmax2) {
        // 描述设置为false代表不在表格中显示该标记
        chart.getDescription().setEnabled(false);
        //关闭柱形图背景阴影
        chart.setDrawBarShadow(false);
        //设置表格网格不显示
        chart.setDrawGridBackground(false);

        // Only horizontal zoom is allowed, so the fixed y-axis maximums set below always stay in
        // effect.
        chart.setScaleYEnabled(false);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                for (int i = 0; i < chart.getData().getDataSets().size(); i++) {
                    // Data index 1 is the bar data, which comes after the line data in the
                    // combined data. Set 0 there holds the attended bars.
                    if (h.getDataIndex() == 1 && h.getDataSetIndex() == 0) {
                        isWork = true;
                        ivIsWork.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_cb_checked));
                        List<BarEntry> barEntries = ((BarDataSet) chart.getBarData().getDataSets().get(0)).getValues();
                        for (int j = 0; j < barEntries.size(); j++) {
                            // Entries are matched by identity to find which day was tapped. That
                            // index becomes checkedPostion, and the list is reloaded for it.
                            if (barEntries.get(j) == e) {
                                checkedPostion = j;
                                getListData();
                            }
                        }
                    } else if (h.getDataSetIndex() == 1) {
                        isWork = false;
                        ivIsWork.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_cb_uncheck));
                        List<BarEntry> barEntries = ((BarDataSet) chart.getBarData().getDataSets().get(1)).getValues();
                        for (int j = 0; j < barEntries.size(); j++) {
                            if (barEntries.get(j) == e) {
                                checkedPostion = j;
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

        Legend mLegend = chart.getLegend();
        mLegend.setEnabled(true);
        mLegend.setTextColor(Color.parseColor("#333333"));
        mLegend.setTextSize(10f);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        //x轴样式设置
        XAxis xAxis = chart.getXAxis();
        // A granularity of 1 with one label per day gives a single label per day's group; the
        // formatter below maps each integer value to its day.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xLable.size());
        xAxis.setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values outside the label list produce an empty label instead of an index error.
                if (value < 0 || value >= xLable.size()) {
                    return "";
                }
                return xLable.get((int) value);
            }
        });

        //左轴样式设置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        // Adds 20% headroom above the largest count; for example, 30 gives an axis maximum of 36.
        // A maximum of 0 uses 1, so an all-zero chart still has a valid axis range.
        leftAxis.setAxisMaximum(totalmax1 == 0 ? 1 : totalmax1 + totalmax1 / 5);

        //右轴样式设置
        YAxis rightAxis = chart.getAxisRight();
        // Rate axis with the same 20% headroom, for example 85 gives 102, and with 1 used when
        // every rate is 0 or empty.
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        //设置右轴最大值
        rightAxis.setAxisMaximum(totalmax2 == 0 ? 1f : totalmax2 + totalmax2 / 5);

        CombinedData data = new CombinedData();
        data.setData(generateLineData(values1));

        BarDataSet dataSet1 = new BarDataSet(values2, "已出勤");
        dataSet1.setColor(Color.parseColor("#3CB3E7"));
        dataSet1.setValueTextSize(8f);
        dataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarDataSet dataSet2 = new BarDataSet(values3, "未出勤");
        dataSet2.setColors(Color.parseColor("#FD9A3A"));
        dataSet2.setValueTextSize(8f);
        dataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData barData = new BarData(dataSet1, dataSet2);
        // With width 0.35, group space 0.2 and bar space 0.05, one group spans (0.35 + 0.05) × 2 +
        // 0.2 = 1.0. Each day therefore fills exactly one x unit.
        barData.setBarWidth(0.35f);
        // Grouping starts at x = 0, which matches the x-axis minimum and the centred labels.
        barData.groupBars(0, 0.2f, 0.05f);
        barData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Bar values are counts, so they are shown as whole numbers.
                return ((int) value) + "";
            }
        });
        data.setData(barData);

        chart.setData(data);

        chart.getBarData().setBarWidth(0.35f);
        // Stretches the x-axis to one unit per day; seven days give a maximum of 7.
        chart.getXAxis().setAxisMaximum(0 + chart.getBarData().getGroupWidth(0.2f, 0.05f) * values2.size());

        // 初始化第一次显示图表表格的时候 数据值的标记显示(手动调用标记图标行为)
        List<?> barDataSets = chart.getBarData().getDataSets();
        // Takes the last entry of the last bar set, which is the unattended bar of the latest day.
        List<BarEntry> lastBarEntries = ((BarDataSet) chart.getBarData().getDataSets().get(barDataSets.size() - 1)).getValues();
        BarEntry entryBarData = lastBarEntries.get(lastBarEntries.size() - 1);

        // 设置当前第几个表格处于高亮状态
        Highlight highlight = new Highlight(entryBarData.getX(), entryBarData.getY(), 1);
        // dataIndex属性设置为 1，表示高亮表格中第 2 条线，默认表格从 0 开始，0 表示第 1 条线（lineData）
        highlight.setDataIndex(1);
        // Marks that bar as the default selection, so the chart shows the same day that showResult
        // sets in checkedPostion.
        chart.highlightValue(highlight);

        chart.invalidate();
    }
}
