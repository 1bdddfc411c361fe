/*
 * Shows one vehicle report as a line chart above a ranked list. The tab tag, taken from the
 * arguments or from the host activity on each radio change, picks which statistic is requested,
 * and the radio position picks the date-range code. The presenter answers through
 * showResult(object, type), whose type string selects the bean class, the chart builder and the
 * list rows. Each result replaces the chart with a new LineChart, fills the adapter or shows the
 * shared empty view, and stops the refresh spinner. The last attendance or alarm bean is kept so
 * the enlarge button can pass it to ChartBigActivity.
 */
package com.obravik.home_module.ui.report.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.chart.MPAndroidChartUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.report.adapters.ReportFormAdapter;
import com.obravik.home_module.ui.report.presenter.IReportContract;
import com.obravik.home_module.ui.report.presenter.ReportPresenter;
import com.obravik.home_module.ui.report.view.ReportFormActivity1;
import com.obravik.home_module.ui.table.ChartBigActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.report.DataAlarmBean1;
import com.obravik.network_library.model.report.DataDutyBean1;
import com.obravik.network_library.model.report.DataEcBean;
import com.obravik.network_library.model.report.DataWorkBean;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

/**
 * 报表
 */
public class ReportFormFragment<T> extends BaseFragment<IReportContract.Presenter> implements
        IReportContract.View, RadioGroup.OnCheckedChangeListener {

    RadioGroup rgTab;
    TextView tvTip;
    RecyclerView rvList;
    LinearLayout linLine;
    LinearLayout linDiffuse;
    /**
     * Selects the request in getData: 0 asks for attendance and 1 for alarms; it is read from the
     * "page" argument and read again from the host activity on every radio change.
     */
    private int tabTag;
    /**
     * Index of the checked radio, 0 to 2; it maps to the dateType code and decides how x-axis
     * labels are cut in initChart1 and initChart3.
     */
    private int tabPosition = 0;
    /**
     * Inflated once in initAdapter and reused for every empty result, so its texts and icon are
     * set again each time it is shown.
     */
    private View emptView;
    /**
     * Null until the first result; after that it always holds the chart currently inside linLine.
     */
    private LineChart mChart;
    private MPAndroidChartUtils chartUtils;
    /**
     * Rows are whichever of the four row bean lists the last result carried, passed in through
     * unchecked casts to T.
     */
    private ReportFormAdapter<T> adapter;
    /**
     * Set only by results of type "1" and "3", possibly to null; results of type "2" and "4" leave
     * it unchanged.
     */
    private T tBean;

    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The float cast on x makes the division fractional, and the result is rounded to at most two
     * decimals by formatting and then parsing it again, e.g. x=1, y=3 gives 33.333… and then
     * "33.33" and 33.33f.
     */
    private float calculate(int x, int y) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后2位
        numberFormat.setMaximumFractionDigits(2);
        float result = (float) x / y * 100;
        return Float.parseFloat(numberFormat.format(result));
    }

    /**
     * Stores the tag under "page", which isStart reads back.
     */
    public static ReportFormFragment newInstance(int tabTag) {
        ReportFormFragment fragment = new ReportFormFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", tabTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * dateType is "3", "4" or "2" for radio positions 0, 1 and 2. Tag 0 sends an attendance
     * request and tag 1 an alarm request, and any other tag sends nothing; the answer comes back
     * through showResult.
     */
    private void getData() {
        String type = "";
        if (tabPosition == 0) {
            type = "3";
        } else if (tabPosition == 1) {
            type = "4";
        } else if (tabPosition == 2) {
            type = "2";
        }

        if (tabTag == 0) {
            //车辆出勤统计
            HttpParams httpParams = new HttpParams(URLs.DATA_ATT_RATE);
            httpParams.put("dateType", type);
            mPresenter.getDataAttRate1(httpParams);

        } else if (tabTag == 1) {
            //车辆异常统计
            HttpParams httpParams = new HttpParams(URLs.DATA_ALARM_RATE);
            httpParams.put("dateType", type);
            mPresenter.getDataAlarm1(httpParams);

        }
    }

    private void initAdapter() {
        // Runs from isStart after initView has bound rvList, because every step here uses the
        // bound views.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReportFormAdapter<>();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                adapter.getData().get(position);
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflating against the list's parent gives correct layout params, while false keeps the
        // view detached until setEmptyView attaches it.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        // Tapping the empty view retries exactly as pull-to-refresh does.
        emptView.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
            refresh();
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                refresh();
            }
        });
    }

    /**
     * getData runs in a later message on the calling thread's looper, 100 ms after the tap or pull
     * event has finished.
     */
    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_report_form;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        linLine = (LinearLayout) findViewById(R.id.lin_line);
        linDiffuse = (LinearLayout) findViewById(R.id.lin_diffuse);

        // The enlarge area passes the kept bean to the full-size chart screen.
        linDiffuse.setOnClickListener(this::onDiffuse);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * The order matters: the tag must be read and chartUtils, adapter and empty view created
     * before getData, because its result reaches showResult, which uses all of them.
     */
    @Override
    public void isStart() {
        // Paired with the unregister call in onDestroy.
        EventBusUtils.register(this);
        if (getArguments() != null) {
            tabTag = getArguments().getInt("page");
        }
        chartUtils = new MPAndroidChartUtils();
        initAdapter();
        rgTab.setOnCheckedChangeListener(this);
        getData();
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showResult(Object object) {
    }

    @Override
    public IReportContract.Presenter initPresenter() {
        return new ReportPresenter();
    }

    /**
     * Type "1" is attendance, "2" work mileage, "3" alarms and "4" driving mileage; any other type
     * draws a new empty chart and leaves the list unchanged.
     */
    @Override
    public void showResult(Object object, String type) {
        // The old chart is removed first so that repeated results replace it rather than stack
        // charts in linLine.
        if (null != mChart) {
            if (null != linLine)
                linLine.removeView(mChart);
            mChart = null;
        }
        mChart = new LineChart(getContext());
        linLine.addView(mChart);
        // addView has already given the chart layout params from linLine, which are changed here
        // rather than created.
        ViewGroup.LayoutParams layoutParams = mChart.getLayoutParams();
        // Both sides match the parent, so the chart fills linLine.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mChart.setLayoutParams(layoutParams);
        // The constant comes first, so a null type simply matches no branch.
        if ("1".equals(type)) {
//            车辆出勤率统计

            DataDutyBean1 dataDutyBean = null;
            // Casting null gives null, so a missing result falls through to the empty-view branch
            // below.
            dataDutyBean = (DataDutyBean1) object;
            // Kept for onDiffuse even when null, which makes that button show its error toast.
            tBean = (T) dataDutyBean;
            if (dataDutyBean != null) {
                if (dataDutyBean.getDayStatList() != null) {
                    if (mChart.getData() != null) {
                        mChart.clearValues();
                    }
                    initChart1(dataDutyBean);
                }
            }
            // The spinner stops whether or not data arrived.
            mSwipeRefreshLayout.setRefreshing(false);
            if (dataDutyBean != null) {
                // Only a non-null, non-empty list replaces the rows; otherwise the list is cleared
                // and the empty view shows the failure icon and messages.
                if (dataDutyBean.getVehicleAttList() != null && dataDutyBean.getVehicleAttList().size() > 0) {
                    adapter.setNewData((List<T>) dataDutyBean.getVehicleAttList());
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                }
            } else {
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }
        } else if ("2".equals(type)) {
//            工作通行里程统计
            DataWorkBean dataWorkBean = null;
            dataWorkBean = (DataWorkBean) object;
            if (dataWorkBean != null) {
                if (dataWorkBean.getDayStatList() != null) {
                    if (mChart.getData() != null) {
                        mChart.clearValues();
                    }
                    initChart2(dataWorkBean);
                }
            }
            mSwipeRefreshLayout.setRefreshing(false);
            if (dataWorkBean != null) {
                if (dataWorkBean.getVehWorkList() != null && dataWorkBean.getVehWorkList().size() > 0) {
                    adapter.setNewData((List<T>) dataWorkBean.getVehWorkList());
                } else {
                    // For the mileage types an empty vehicle list also blanks the chart that
                    // initChart2 has just drawn, so chart and list are shown empty together.
                    if (mChart.getData() != null) {
                        mChart.clearValues();
                    }
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                }
            } else {
                if (mChart.getData() != null) {
                    mChart.clearValues();
                }
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }
        } else if ("3".equals(type)) {
//            车辆异常统计
            DataAlarmBean1 dataAlarmBean = null;
            dataAlarmBean = (DataAlarmBean1) object;
            // Replaces any attendance bean kept earlier, so the enlarge button always uses the
            // latest attendance or alarm result.
            tBean = (T) dataAlarmBean;

            if (dataAlarmBean != null) {
                if (dataAlarmBean.getDayAlarmList() != null) {
                    if (mChart.getData() != null) {
                        mChart.clearValues();
                    }
                    initChart3(dataAlarmBean);
                }
            }
            mSwipeRefreshLayout.setRefreshing(false);
            if (dataAlarmBean != null) {
                if (dataAlarmBean.getVehAlarmList() != null && dataAlarmBean.getVehAlarmList().size() > 0) {
                    adapter.setNewData((List<T>) dataAlarmBean.getVehAlarmList());
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                }
            } else {
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }
        } else if ("4".equals(type)) {
//            车辆行驶里程统计
            DataEcBean dataEcBean = null;
            dataEcBean = (DataEcBean) object;
            if (dataEcBean != null) {
                if (dataEcBean.getDayECList() != null) {
                    if (mChart.getData() != null) {
                        mChart.clearValues();
                    }
                    // Same flow as type "2", but the data comes from the driving mileage lists.
                    initChart4(dataEcBean);
                }
            }
            mSwipeRefreshLayout.setRefreshing(false);
            if (dataEcBean != null) {
                if (dataEcBean.getVehECList() != null && dataEcBean.getVehECList().size() > 0) {
                    adapter.setNewData((List<T>) dataEcBean.getVehECList());
                } else {
                    if (mChart.getData() != null) {
                        mChart.clearValues();
                    }
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                }
            } else {
                if (mChart.getData() != null) {
                    mChart.clearValues();
                }
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initChart1(DataDutyBean1 data) {
        // The tip text is set before the null checks, so it changes even when no chart is drawn.
        tvTip.setText("出勤数量");
        if (data.getDateList() == null) {
            return;
        }
        if (data.getDayStatList() == null) {
            return;
        }
        List<String> xValue = new ArrayList<>();
        ArrayList<Entry> yValue = new ArrayList<>();
        List<DataDutyBean1.DayStatListBean> dayStatList = data.getDayStatList();
        float maxY = 0;
        for (int i = 0; i < dayStatList.size(); i++) {
            DataDutyBean1.DayStatListBean dayStatListBean = dayStatList.get(i);
            if (dayStatListBean != null) {
                if (tabPosition == 0) {
                    // At positions 0 and 2 the first four characters of the date are dropped; at
                    // position 1 the full string is used.
                    xValue.add(dayStatListBean.getWorkDate().substring(4));
                } else if (tabPosition == 1) {
                    xValue.add(dayStatListBean.getWorkDate());
                } else if (tabPosition == 2) {
                    xValue.add(dayStatListBean.getWorkDate().substring(4));
                }
                // Concatenating with "" accepts either a number or a string from the getter; text
                // that is not a number throws NumberFormatException.
                float v = Float.parseFloat(dayStatListBean.getAttendance() + "");
                // Tracks the largest value, and ties reassign the same number; the y-axis top is
                // this plus 2, so values 3, 7 and 5 give a top of 9.
                if (!(maxY > v)) {
                    maxY = v;
                }
                // The x index is the row's position in the source list, so a null row is skipped
                // without moving later entries.
                yValue.add(new Entry(i, v));
            }
        }
        ArrayList<String> legends = new ArrayList<>();
        legends.add("出勤");
        // A new local MPAndroidChartUtils is used here instead of the field.
        MPAndroidChartUtils chartUtils = new MPAndroidChartUtils();
        chartUtils.mLineChar(getContext(),
                mChart, xValue, yValue, null, null, legends, maxY + 2);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * There is no null check on the daily list here, because showResult calls this only when
     * getDayStatList is not null.
     */
    private void initChart2(DataWorkBean dataWorkBean) {
        tvTip.setText("作业里程");
        List<String> xValue = new ArrayList<>();
        ArrayList<Entry> yValue = new ArrayList<>();
        List<DataWorkBean.DayStatListBean> dayStatList = dataWorkBean.getDayStatList();
        float maxY = 0;
        for (int i = 0; i < dayStatList.size(); i++) {
            // Rows with a null or empty date are skipped, but their index is still used for the
            // next entry's x value.
            if (!StringUtils.isEmpty(dayStatList.get(i).getWorkDate())) {
                String workDate = dayStatList.get(i).getWorkDate();
                // Keeps the date from character 5 onward, and a date shorter than five characters
                // throws StringIndexOutOfBoundsException.
                xValue.add(workDate.substring(5, dayStatList.get(i).getWorkDate().length()));

                // Mileage arrives as text, and a value that is not a number throws
                // NumberFormatException.
                float v = Float.parseFloat(dayStatList.get(i).getWorkMileage());
                if (!(maxY > v)) {
                    maxY = v;
                }

                yValue.add(new Entry(i, v));
            }
        }
        ArrayList<String> legends = new ArrayList<>();
        legends.add("日期");
        // The y-axis top is the largest mileage plus 5, so a peak of 40.2 gives a top of 45.2.
        chartUtils.mLineChar(getContext(), mChart, xValue,
                yValue, null, null, legends, maxY + 5);
        // The legend is hidden after the chart is built, and invalidate redraws the chart with
        // that change.
        mChart.getLegend().setEnabled(false);
        mChart.invalidate();
    }

    /**
     * Same steps as initChart1, but with alarm counts per day and the same label cutting by radio
     * position.
     */
    private void initChart3(DataAlarmBean1 data) {
        tvTip.setText("异常数量");
        if (data.getDateList() == null) {
            return;
        }
        if (data.getDayAlarmList() == null) {
            return;
        }

        List<String> xValue = new ArrayList<>();
        ArrayList<Entry> yValue = new ArrayList<>();
        List<DataAlarmBean1.DayAlarmListBean> dayAlarmList = data.getDayAlarmList();
        float maxY = 0;
        for (int i = 0; i < dayAlarmList.size(); i++) {
            DataAlarmBean1.DayAlarmListBean dayAlarmListBean = dayAlarmList.get(i);
            if (dayAlarmListBean != null) {
                if (tabPosition == 0) {
                    xValue.add(dayAlarmListBean.getWorkDate().substring(4));
                } else if (tabPosition == 1) {
                    xValue.add(dayAlarmListBean.getWorkDate());
                } else if (tabPosition == 2) {
                    xValue.add(dayAlarmListBean.getWorkDate().substring(4));
                }
                // A count that is not a number throws NumberFormatException; the axis top is the
                // largest count plus 2.
                float v = Float.parseFloat(dayAlarmListBean.getCount() + "");
                if (!(maxY > v)) {
                    maxY = v;
                }
                yValue.add(new Entry(i, v));
            }
        }
        ArrayList<String> legends = new ArrayList<>();
        legends.add("异常");
        chartUtils.mLineChar(getContext(), mChart, xValue,
                yValue, null, null, legends, maxY + 2);
    }

    /**
     * Same steps as initChart2, but the values come from the daily driving-mileage list.
     */
    private void initChart4(DataEcBean dataWorkBean) {
        tvTip.setText("行驶里程");

        List<String> xValue = new ArrayList<>();
        ArrayList<Entry> yValue = new ArrayList<>();
        List<DataEcBean.DayECListBean> dayStatList = dataWorkBean.getDayECList();
        float maxY = 0;
        for (int i = 0; i < dayStatList.size(); i++) {
            if (!StringUtils.isEmpty(dayStatList.get(i).getWorkDate())) {
                String workDate = dayStatList.get(i).getWorkDate();
                xValue.add(workDate.substring(5, dayStatList.get(i).getWorkDate().length()));

                float v = Float.parseFloat(dayStatList.get(i).getMileage());
                if (!(maxY > v)) {
                    maxY = v;
                }

                yValue.add(new Entry(i, v));
            }
        }
        ArrayList<String> legends = new ArrayList<>();
        legends.add("日期");
        chartUtils.mLineChar(getContext(), mChart, xValue,
                yValue, null, null, legends, maxY + 5);
        mChart.getLegend().setEnabled(false);
        mChart.invalidate();
    }

    /**
     * Each radio sets the date range, takes the current tab tag from the host activity, and
     * requests new data. The cast requires the host to be ReportFormActivity1, and an unknown id
     * does nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.radio1) {
            tabPosition = 0;
            if (getActivity() != null)
                this.tabTag = ((ReportFormActivity1) getContext()).getTabTag();
            getData();
        } else if (checkedId == R.id.radio2) {
            tabPosition = 1;
            if (getActivity() != null)
                this.tabTag = ((ReportFormActivity1) getContext()).getTabTag();
            getData();
        } else if (checkedId == R.id.radio3) {
            tabPosition = 2;
            if (getActivity() != null)
                this.tabTag = ((ReportFormActivity1) getContext()).getTabTag();
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in isStart.
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onRefresh(AnyEventType anyEventType) {

    }

    /**
     * Only an attendance or alarm bean is passed on, as Serializable under "bean"; a null bean
     * shows a toast and no screen is opened.
     */
    public void onDiffuse(View view) {
        Bundle extras = new Bundle();
        if (tBean != null) {
            if (tBean instanceof DataDutyBean1) {
                extras.putSerializable("bean", (DataDutyBean1) tBean);
            } else if (tBean instanceof DataAlarmBean1) {
                extras.putSerializable("bean", (DataAlarmBean1) tBean);
            }

            readyGo(ChartBigActivity.class, extras);
        } else {
            ToastUtils.show("报表数据转化失败!");
        }
    }
}
