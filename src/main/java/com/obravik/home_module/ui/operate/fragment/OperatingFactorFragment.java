/*
 * Charts vehicle usage for the host activity's vehicle type: a line chart of attendance as a
 * percentage of total for today, yesterday and the same day last week, and a bar chart of
 * attendance against total per vehicle class. initData binds views and creates the chart helper;
 * doBusiness registers for bus events and fills the line legend; isStart hooks the tabs and
 * fetches only if setTag(true) was called before. A tab change, or bus event -1110 with payload 1,
 * calls getData, which sends a date-type code to the presenter. The reply, tagged "3", redraws
 * both charts.
 */
package com.obravik.home_module.ui.operate.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.widgets.chart.MPAndroidChartUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operate.adapter.ChartOperateTipAdapter;
import com.obravik.home_module.ui.operate.presenter.IOperateContract;
import com.obravik.home_module.ui.operate.presenter.OperatePresenter;
import com.obravik.home_module.ui.operate.view.CarOperateActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ChartTip;
import com.obravik.network_library.model.operation.CarAnalyzeBean;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * 作业因子
 */
public class OperatingFactorFragment extends BaseFragment<IOperateContract.Presenter> implements IOperateContract.View, RadioGroup.OnCheckedChangeListener {

    RadioGroup rgTab;
    TextView tvNewestTime;
    LineChart mChart;
    RecyclerView rvTip;
    BarChart mChart1;
    RecyclerView rvBarChart;
    /**
     * Each adapter fills a one-row colour legend under its chart, in place of the chart's own
     * legend.
     */
    private ChartOperateTipAdapter adapterTip, adapterBarChart;
    private int tabPosition = 0;
    private MPAndroidChartUtils chartUtils;
    /**
     * One-shot flag from setTag: the next isStart fetches once and clears it.
     */
    private boolean tag = false;

    public static OperatingFactorFragment newInstance() {
        OperatingFactorFragment fragment = new OperatingFactorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_operating_factor;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {
        rgTab.setOnCheckedChangeListener(this);
        if (tag) {
            getData();
            tag = false;
        }
    }

    @Override
    public void doBusiness() {
        EventBusUtils.register(this);
        initLineAdapter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // These views are bound here because isStart and doBusiness use them.
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        tvNewestTime = (TextView) findViewById(R.id.tv_newest_time);
        mChart = (LineChart) findViewById(R.id.chart);
        rvTip = (RecyclerView) findViewById(R.id.rv_tip);
        mChart1 = (BarChart) findViewById(R.id.chart1);
        rvBarChart = (RecyclerView) findViewById(R.id.rv_bar_chart);
        chartUtils = new MPAndroidChartUtils();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio1) {
            tabPosition = 0;
            mPresenter.setTabPosition(0);
            getData();
        } else if (checkedId == R.id.radio2) {
            tabPosition = 1;
            mPresenter.setTabPosition(1);
            getData();
        } else if (checkedId == R.id.radio3) {
            tabPosition = 2;
            mPresenter.setTabPosition(2);
            getData();
        }
    }


    private void getData() {
        String dateType = "";
        if (tabPosition == 0) {
            // Tab 0 sends "3", tab 1 sends "4", tab 2 sends "2"; any other tabPosition sends an
            // empty string.
            dateType = "3";
        } else if (tabPosition == 1) {
            dateType = "4";
        } else if (tabPosition == 2) {
            dateType = "2";

        }
        String carType = ((CarOperateActivity) getActivity()).getCarType();
        HttpParams params = new HttpParams(URLs.CAR_VEHICLE_USE);
        params.put("dateType", dateType);
        params.put("vehCode", carType);
        mPresenter.getDataUseAnalyze(params);
        // Unlike the request, the header shows only the current time, not a range.
        tvNewestTime.setText(DateUtils.getNowString());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onReset(AnyEventType baseEvent) {
        // Reloads only when both conditions hold.
        if (baseEvent.getEventCode() == -1110 && (int) baseEvent.getAnyData() == 1) {
            getData();
        }
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    @Override
    public void showResult(Object res) {
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public IOperateContract.Presenter initPresenter() {
        return new OperatePresenter(getContext());
    }

    @Override
    public void showResult(Object res, String method) {
        if ("3".equals(method)) {
            //车辆使用情况
            CarAnalyzeBean bean = (CarAnalyzeBean) res;
            initLineChar(bean);
            initBarChart(bean.getVehClassAttList());
        }

    }

    /**
     * Returns x / y * 100 rounded to at most two decimals, e.g. 7 / 9 → 77.777… → "77.78" → 77.78.
     * The US locale keeps '.' as the decimal mark, so parseFloat can read it back.
     */
    private float calculate(float x, float y) {
        // 创建一个数值格式化对象
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        // 设置精确到小数点后2位
        numberFormat.setMaximumFractionDigits(2);
        return Float.parseFloat(numberFormat.format(x / y * 100));

    }

    private void initLineAdapter() {
        // The grid has one column per entry, so all three tips sit in one row, in the same order
        // as the chart series.
        List<ChartTip> list = new ArrayList<>();
        list.add(new ChartTip("今日", R.color.base_color_3cb3e7));
        list.add(new ChartTip("昨日", R.color.base_color_b2dd31));
        list.add(new ChartTip("上周同日", R.color.base_color_ffb369));

        rvTip.setLayoutManager(new GridLayoutManager(getContext(), list.size()));
        adapterTip = new ChartOperateTipAdapter(getContext());
        rvTip.setAdapter(adapterTip);
        adapterTip.setNewData(list);

    }

    private void initLineChar(CarAnalyzeBean bean) {

        /**
         *    这里的涉及到是一个折线图表，所以用ArrayList<Entry>来存储数值，Entry对象表示一个点坐标，Entry内部也是用x，y来表示坐标点。
         *
         */
        List<String> xValues = new ArrayList<>();
        ArrayList<Entry> yValues1 = new ArrayList<>();
        ArrayList<Entry> yValues2 = new ArrayList<>();
        ArrayList<Entry> yValues3 = new ArrayList<>();
        List<CarAnalyzeBean.TodayAttListBean> listToday = bean.getTodayAttList();
        List<CarAnalyzeBean.YesterdayAttListBean> listYesterday = bean.getYesterdayAttList();
        List<CarAnalyzeBean.LastWeekAttListBean> listLastWeek = bean.getLastWeekAttList();
        float maxNum = 0;
        // Today's list sets the number of x positions, and the other two lists are read at the
        // same index. A point is skipped when its attendance or total is null, which leaves a gap
        // in that line. maxNum tracks the largest percentage across all three lines.
        for (int i = 0; i < listToday.size(); i++) {


            xValues.add(i + "");
            if (listToday.size() != 0 && listToday.get(i) != null && listToday.get(i).getAttendance() != null && listToday.get(i).getTotal() != null) {
                float value = calculate(Float.parseFloat(listToday.get(i).getAttendance()), Float.parseFloat(listToday.get(i).getTotal()));
                maxNum = maxNum > value ? maxNum : value;
                yValues1.add(new Entry(i, value));
            }
            if (listYesterday.size() != 0 && listYesterday.get(i) != null && listYesterday.get(i).getAttendance() != null && listYesterday.get(i).getTotal() != null) {
                float value = calculate(Float.parseFloat(listYesterday.get(i).getAttendance()), Float.parseFloat(listYesterday.get(i).getTotal()));
                maxNum = maxNum > value ? maxNum : value;
                yValues2.add(new Entry(i, value));
            }
            if (listLastWeek.size() != 0 && listLastWeek.get(i) != null && listLastWeek.get(i).getAttendance() != null && listLastWeek.get(i).getTotal() != null) {
                float value = calculate(Float.parseFloat(listLastWeek.get(i).getAttendance()), Float.parseFloat(listLastWeek.get(i).getTotal()));
                maxNum = maxNum > value ? maxNum : value;
                yValues3.add(new Entry(i, value));
            }
        }


        ArrayList<String> list = new ArrayList<>();
        list.add("今日");
        list.add("昨日");
        list.add("上周同日");
        /***折线图例 标签 设置***/
        chartUtils.mLineChar(getContext(), mChart, xValues, yValues1, yValues2, yValues3, list, maxNum + 5);
        Legend legend = mChart.getLegend();
        // The built-in legend is hidden because rvTip shows the colour key.
        legend.setEnabled(false);
        mChart.invalidate();


    }

    private void initBarChart(List<CarAnalyzeBean.VehClassAttListBean> list) {
        // LinkedHashMap keeps the "数值" series first and "总数" second, matching the color list order
        // and the order of the legend entries below.
        LinkedHashMap<String, List<Float>> map = new LinkedHashMap<>();
        List<String> list1 = new ArrayList<>();
        List<Float> list2 = new ArrayList<>();
        List<Float> list3 = new ArrayList<>();
        List<Integer> colorValuesRemark = Arrays.asList(
                getResources().getColor(R.color.base_color_3cb3e7),
                getResources().getColor(R.color.base_color_fd9a3a));

        float maxNum = 0;
        // maxNum comes from totals only; attendance values are parsed but not compared.
        for (CarAnalyzeBean.VehClassAttListBean bean : list) {
            list1.add(bean.getVehClass());
            list2.add(Float.parseFloat(bean.getAttendance()));
            float value = Float.parseFloat(bean.getTotal());
            list3.add(value);
            maxNum = maxNum > value ? maxNum : value;
        }
        map.put("数值", list2);
        map.put("总数", list3);

        new MPAndroidChartUtils().mBarChart(mChart1, list1, map, colorValuesRemark, maxNum + 5);


        List<ChartTip> list4 = new ArrayList<>();
        list4.add(new ChartTip("出勤", R.color.base_color_3cb3e7));
        list4.add(new ChartTip("总数", R.color.base_color_fd9a3a));

        rvBarChart.setLayoutManager(new GridLayoutManager(getContext(), list4.size()));
        // A new legend adapter is created on each reply, so repeated loads replace the legend
        // instead of adding to it.
        adapterBarChart = new ChartOperateTipAdapter(getContext());
        rvBarChart.setAdapter(adapterBarChart);
        adapterBarChart.setNewData(list4);

    }


}
