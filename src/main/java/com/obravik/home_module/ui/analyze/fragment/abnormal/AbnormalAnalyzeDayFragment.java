/*
 * Charts the daily count of vehicle alarms for the selected subsystem as a line and lists the
 * alarm records for the chosen day. Starting the fragment registers for events, sets up the list
 * and asks the presenter for seven days of statistics. showResult handles results by type string:
 * the statistics rebuild the chart, select the last day and request its records, and the record
 * list fills the adapter. Tapping a chart point changes checkedPostion and requests that day's
 * records. The parent fragment and its activity are cast to AbnormalAnalyzeFragment and
 * DataAnalyzeActivity, so this fragment only works when hosted there.
 */
package com.obravik.home_module.ui.analyze.fragment.abnormal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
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
import com.obravik.home_module.ui.analyze.adapters.AbnormalAnalyzeRecordAdapter;
import com.obravik.home_module.ui.analyze.fragment.AbnormalAnalyzeFragment;
import com.obravik.home_module.ui.analyze.presenter.DataAnalyzePresenter;
import com.obravik.home_module.ui.analyze.presenter.IDataAnalyzeContract;
import com.obravik.home_module.ui.analyze.view.BigTableActivity;
import com.obravik.home_module.ui.analyze.view.DataAnalyzeActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AbnormalAnalyzeBean;
import com.obravik.network_library.model.NoticeDataBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The view side of the data-analysis contract: the presenter answers through showResult(Object,
 * String), and the string decides which branch runs.
 */
public class AbnormalAnalyzeDayFragment extends BaseFragment<IDataAnalyzeContract.Presenter> implements IDataAnalyzeContract.View {
    /**
     * The container the chart is added to and removed from; a new LineChart is created for each
     * statistics load.
     */
    LinearLayout linTable;
    RecyclerView rvList;

    private LineChart chart;
    private AbnormalAnalyzeRecordAdapter adapter;
    private int checkedPostion = -1;//点击的折现图选中点
    /**
     * The last statistics response, kept because the record request, item clicks, share and
     * enlarge all read the selected day's searchDate from it.
     */
    private AbnormalAnalyzeBean abnormalAnalyzeBean;

    @Override
    public IDataAnalyzeContract.Presenter initPresenter() {
        return new DataAnalyzePresenter();
    }

    /**
     * The arguments bundle is empty; no parameters are passed in.
     */
    public static AbnormalAnalyzeDayFragment newInstance() {
        Bundle args = new Bundle();
        AbnormalAnalyzeDayFragment fragment = new AbnormalAnalyzeDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_abnormal_analyze_day;  //碎片的layout
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {
        // initAdapter and showResult read these fields, so they have to be assigned before either
        // of them runs.
        linTable = (LinearLayout) findViewById(R.id.lin_line);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        findViewById(R.id.lin_diffuse).setOnClickListener(v -> onDiffuse());
        findViewById(R.id.tv_share).setOnClickListener(v -> onShare());
    }

    /**
     * Requests the statistics with dateType "3" and timeRange 7; the system code is sent as an
     * empty string when the activity has no subsystem selected.
     */
    public void getTableData() {
        HttpParams httpParams = new HttpParams(URLs.DATA_ALARM_RATE);
        httpParams.put("dateType", "3");
        httpParams.put("timeRange", 7);
        // The host activity is reached through the parent fragment, so this throws if the fragment
        // is not nested or the activity is another type.
        DataAnalyzeActivity activity = (DataAnalyzeActivity) getParentFragment().getActivity();
        SubsystemBean subsystemBean = activity.getSubsystemType();
        httpParams.put("systemCode", subsystemBean == null ? "" : subsystemBean.getSubsystemCode());
        mPresenter.vehicleAlarmStat(httpParams);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AbnormalAnalyzeRecordAdapter();
        rvList.setAdapter(adapter);
        // Clicks are ignored while NoDoubleClickUtils reports a double click; otherwise the device
        // detail route opens with the record's vbiId, tag 3 and the selected day's searchDate.
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                NoticeDataBean model = (NoticeDataBean) baseQuickAdapter.getData().get(position);
                ARouter.getInstance().build("/contacts/deviceDetailActivity")
                        .withString("vbiId", model.getVbiId())
                        .withInt("tag", 3)
                        .withString("time", abnormalAnalyzeBean.getDayAlarmList().get(checkedPostion).getSearchDate())
                        .navigation(requireActivity());
            }
        });
    }

    @Override
    public void isStart() {
        // Registration here is paired with the unregister in onDestroy.
        EventBusUtils.register(this);
        initAdapter();
        getTableData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onType(AnyEventType eventType) {
        // Only event code -1127 reloads the statistics; every other code is ignored.
        if (eventType.getEventCode() == -1127) {
            getTableData();
        }
    }

    @Override
    public void showResult(Object data) {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showResult(Object data, String type) {
        if ("codeVehicleAlarmStat".equals(type)) {
            // checkedPostion is reset to -1 so that enlarge and share are refused until a new
            // chart has been built. The old chart is cleared and detached because a fresh one is
            // added below.
            abnormalAnalyzeBean = (AbnormalAnalyzeBean) data;
            checkedPostion = -1;
            if (chart != null) {
                chart.clear();
                linTable.removeView(chart);
            }

            // With no daily data the chart stays removed and checkedPostion stays -1. The toast
            // appears only when the activity's tab position is 1 and the parent's is 0; other tab
            // combinations stay silent.
            if (abnormalAnalyzeBean == null || abnormalAnalyzeBean.getDayAlarmList() == null || abnormalAnalyzeBean.getDayAlarmList().size() == 0) {
                DataAnalyzeActivity activity = (DataAnalyzeActivity) getParentFragment().getActivity();
                int tabPosition = activity.getTabPosition();

                AbnormalAnalyzeFragment fragment = (AbnormalAnalyzeFragment) getParentFragment();
                int tabPosition2 = fragment.getTabPosition();
                if (tabPosition == 1 && tabPosition2 == 0) {
                    ToastUtils.show("未查到图表数据!");
                }
                return;
            }
            // The chart fills linTable in both directions.
            chart = new LineChart(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            chart.setLayoutParams(lp);
            linTable.addView(chart);

            List<String> listX = new ArrayList<>();
            ArrayList<Entry> list1 = new ArrayList<>();
            float maxY = 0;
            // Builds one x label and one entry per day. A searchDate shorter than 6 characters is
            // used whole; a longer one drops its first five characters, so a 10-character value
            // keeps characters 5 to 9. The count string is parsed as a float, and maxY keeps the
            // running maximum.
            for (int i = 0; i < abnormalAnalyzeBean.getDateList().size(); i++) {
                AbnormalAnalyzeBean.DayAlarmListBean bean = abnormalAnalyzeBean.getDayAlarmList().get(i);
                listX.add(bean.getSearchDate().length() < 6 ? bean.getSearchDate() : bean.getSearchDate().substring(5));
                list1.add(new BarEntry(i, Float.parseFloat(bean.getCount())));
                maxY = (maxY > Float.parseFloat(bean.getCount())) ? maxY : Float.parseFloat(bean.getCount());
            }
            initChart(listX, list1, maxY);

            //初始化列表
            checkedPostion = abnormalAnalyzeBean.getDayAlarmList().size() - 1;
            getListData();

        } else if ("codeVehicleAlarmStatisticsList".equals(type)) {
            // An empty or null list clears the adapter so an earlier day's records are not left on
            // screen; the toast follows the same tab rule as the chart.
            List<NoticeDataBean> listData = (List<NoticeDataBean>) data;
            if (listData == null || listData.size() == 0) {
                DataAnalyzeActivity activity = (DataAnalyzeActivity) getParentFragment().getActivity();
                int tabPosition = activity.getTabPosition();

                AbnormalAnalyzeFragment fragment = (AbnormalAnalyzeFragment) getParentFragment();
                int tabPosition2 = fragment.getTabPosition();

                if (tabPosition == 1 && tabPosition2 == 0) {
                    ToastUtils.show("未查到列表数据!");
                }
                adapter.setNewData(null);
                return;
            }
            adapter.setNewData(listData);

        } else if ("codeGetSharePageUrl".equals(type)) {
            // A null ShareBean ends with a failure toast. Otherwise the title joins the stored
            // project name, the fixed text and the subsystem name, and the subtitle ends with
            // today's date formatted as yyyy-MM-dd.
            ShareBean shareBean = (ShareBean) data;
            if (shareBean == null) {
                ToastUtils.show("获取分享链接失败!");
                return;
            }
            LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
            SubsystemBean subsystemType = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
            String title = projectInfo.getProjectName() + "异常分析" + subsystemType.getSubsystemName();
            String subtitle = "按日数据统计" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
            new ShareDialog(getContext(), title, subtitle, shareBean.getHtmlUrl()).show();
        }
    }

    /**
     * Passes the whole statistics bean, serialized, with tag 0 to BigTableActivity; it is refused
     * while no chart has been loaded.
     */
    public void onDiffuse() {
        if (checkedPostion == -1) {
            ToastUtils.show("请先获取图表数据!");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", abnormalAnalyzeBean);
        bundle.putInt("tag", 0);
        readyGo(BigTableActivity.class, bundle);
    }

    /**
     * Asks for a share page for the selected day with urlType "2", dateType 3, hasAlarm true and
     * timeRange "7", plus the subsystem code.
     */
    public void onShare() {
        if (checkedPostion == -1) {
            ToastUtils.show("请先获取图表数据!");
            return;
        }
        HttpParams httpParams = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        httpParams.put("urlType", "2");
        httpParams.put("dateType", 3);
        httpParams.put("searchDate", abnormalAnalyzeBean.getDayAlarmList().get(checkedPostion).getSearchDate());
        httpParams.put("hasAlarm", true);
        httpParams.put("timeRange", "7");
        SubsystemBean subsystemType = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
        httpParams.put("subsystemCode", subsystemType.getSubsystemCode());
        mPresenter.getSharePageUrl(httpParams);
    }

    /**
     * Requests the alarm records for the day at checkedPostion, which has to be a valid index into
     * getDayAlarmList. subsystemCode is added only when a subsystem with a non-empty code is
     * selected.
     */
    private void getListData() {
        HttpParams httpParams = new HttpParams(URLs.VEHICLE_ALARM_STATISTICS_LIST);
        DataAnalyzeActivity activity = (DataAnalyzeActivity) getParentFragment().getActivity();
        SubsystemBean subsystemType = activity.getSubsystemType();
        if (subsystemType != null && !StringUtils.isEmpty(subsystemType.getSubsystemCode())) {
            httpParams.put("subsystemCode", subsystemType.getSubsystemCode());
        }
        httpParams.put("dateType", 3);
        httpParams.put("hasAlarm", true);
        httpParams.put("searchDate", abnormalAnalyzeBean.getDayAlarmList().get(checkedPostion).getSearchDate());
        mPresenter.vehicleAlarmStatisticsList(httpParams);
    }

    /**
     * Styles the chart and installs the data. X values are day indexes, and the formatter maps
     * them back to the labels in listX.
     */
    private void initChart(List<String> listX, ArrayList<Entry> list1, float maxY) {
        chart.getDescription().setEnabled(false);

        chart.setTouchEnabled(true);//设置交互
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);//设置拖动
        chart.setScaleEnabled(true);//设置缩放
        chart.setDrawGridBackground(false);//设置绘制背景
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(true);//设置捏挤缩放
        chart.setScaleYEnabled(false);
        chart.setBackgroundColor(Color.WHITE);

        chart.animateX(1000);

        Legend l = chart.getLegend();

        // The legend is hidden, so its color, size and alignment settings below have no visible
        // effect.
        l.setEnabled(false);
        l.setTextColor(Color.parseColor("#333333"));
        l.setTextSize(10);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setGranularity(1f);
        // One label per day with granularity 1, so each index gets its own label.
        xAxis.setLabelCount(listX.size());
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        final IAxisValueFormatter axisValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Indexes outside listX, and null labels, are shown as an empty string instead of
                // throwing.
                if (value < 0 || value >= listX.size()) {
                    return "";
                } else if (listX.get((int) value) != null) {
                    return listX.get((int) value);
                } else {
                    return "";
                }
            }
        };
        xAxis.setValueFormatter(axisValueFormatter);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#333333"));
        // Leaves 20% headroom above the highest count: maxY 10 gives a maximum of 10 / 5 + 10 =
        // 12. An all-zero week gives a maximum of 1, so the axis still has a range.
        leftAxis.setAxisMaximum(maxY != 0 ? maxY / 5 + maxY : 1);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // The chart was created just before this call, so it has no data yet and the else branch
        // builds the data set.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(list1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            set1 = new LineDataSet(list1, "异常数量");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#3CB3E7"));
            set1.setCircleColor(Color.parseColor("#333333"));
            set1.setValueTextSize(8);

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
                    // Point labels are truncated to whole numbers: 3.7 is shown as "3".
                    return "" + (int) value;
                }
            });

            // set data
            chart.setData(data);

        }
        // Highlights the last day to match the checkedPostion set after this method returns.
        setHighlight(listX.size() - 1, list1.get(list1.size() - 1).getY());
        chart.invalidate();

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Finds the tapped entry's index by identity in the single data set, then makes it
                // the selected day and reloads the record list for it.
                for (int i = 0; i < chart.getData().getDataSets().size(); i++) {
                    List<Entry> entries = ((LineDataSet) chart.getData().getDataSets().get(i)).getValues();
                    for (int j = 0; j < entries.size(); j++) {
                        if (entries.get(j) == e) {
                            checkedPostion = j;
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
     * The highlight is placed on data set 0. Passing false to highlightValue keeps the selection
     * listener from firing, so this call does not request records itself.
     */
    private void setHighlight(float x, float y) {
        if (chart == null)
            return;
        Highlight highlight = new Highlight(x, y, 0);
        highlight.setDataIndex(0);
        chart.highlightValue(highlight, false);
    }
}
