/*
 * Shows vehicle use as two charts: a line chart of attendance rate and a stacked bar chart of job
 * counts per vehicle class. A radio group picks one of three period modes. A mode change, host
 * event -1127, or starting while the host's tab position is 2 calls getData, which sends the
 * period and subsystem to the presenter's vehicleUse request. The reply comes back through
 * showResult with type "codeVehicleUse". There both charts are rebuilt from scratch and the reply
 * is kept in useAnalyzeBean, which the enlarge buttons later reuse.
 */
package com.obravik.home_module.ui.analyze.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.widgets.chart.ChartHelper;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.analyze.presenter.DataAnalyzePresenter;
import com.obravik.home_module.ui.analyze.presenter.IDataAnalyzeContract;
import com.obravik.home_module.ui.analyze.view.BigTableActivity;
import com.obravik.home_module.ui.analyze.view.DataAnalyzeActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.UseAnalyzeBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.data.LineData;

public class UseAnalyzeFragment extends BaseFragment<IDataAnalyzeContract.Presenter> implements IDataAnalyzeContract.View, RadioGroup.OnCheckedChangeListener {
    RadioGroup rgTab;
    TextView tvNoData;

    LinearLayout linTable;
    private LineChart chart;
    /**
     * Period mode, 0, 1 or 2, set by radio1, radio2 and radio3. It picks the request parameters in
     * getData, the x label format in showResult and the "tag" sent to the enlarged view.
     */
    private int radioPosition = 0;

    LinearLayout linTable2;
    private BarChart chart2;

    TextView tvTip;
    TextView tvTip2;

    /**
     * Index of the tapped line-chart point, set by the value-selected listener. reset sets it to
     * -1 before each reload so an old selection is dropped.
     */
    private int clickIndex;
    /**
     * Latest reply; null until the first result arrives, and replaced whole by each new one.
     */
    private UseAnalyzeBean useAnalyzeBean;


    /**
     * Handles clicks on both enlarge buttons. Each button first checks that the list behind its
     * own chart is non-empty; if not, it shows a toast and returns. It then opens BigTableActivity
     * with the whole bean, "tag" equal to radioPosition, and "tagType" 0 for the attendance chart
     * or 1 for the job-count chart.
     */
    public void onDiffuse(View view) {
        Bundle bundle = new Bundle();
        if(view.getId()==R.id.lin_diffuse){
            if(useAnalyzeBean==null||useAnalyzeBean.getAttendanceRateList()==null||useAnalyzeBean.getAttendanceRateList().size()==0){
                ToastUtils.show("图表数据为空时不能跳转!");
                return;
            }
            bundle.putSerializable("bean", useAnalyzeBean);
            if (radioPosition == 0) {
                bundle.putInt("tag", 0);
            } else if (radioPosition == 1) {
                bundle.putInt("tag", 1);
            } else if (radioPosition == 2) {
                bundle.putInt("tag", 2);
            }
            bundle.putInt("tagType", 0);
            readyGo(BigTableActivity.class, bundle);
        }else if(view.getId()==R.id.lin_diffuse2){
            if(useAnalyzeBean==null||useAnalyzeBean.getVehClassWorkList()==null||useAnalyzeBean.getVehClassWorkList().size()==0){
                ToastUtils.show("图表数据为空时不能跳转!");
                return;
            }
            bundle.putSerializable("bean", useAnalyzeBean);
            if (radioPosition == 0) {
                bundle.putInt("tag", 0);
            } else if (radioPosition == 1) {
                bundle.putInt("tag", 1);
            } else if (radioPosition == 2) {
                bundle.putInt("tag", 2);
            }
            bundle.putInt("tagType", 1);
            readyGo(BigTableActivity.class, bundle);
        }

    }


    public static UseAnalyzeFragment newInstance() {
        Bundle args = new Bundle();

        UseAnalyzeFragment fragment = new UseAnalyzeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IDataAnalyzeContract.Presenter initPresenter() {
        return new DataAnalyzePresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_use_analyze;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * Only binds views and click handlers; the listeners that start loading are attached later, in
     * isStart.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        rgTab = findViewById(R.id.rg_tab);
        linTable = findViewById(R.id.lin_line);
        linTable2 = findViewById(R.id.lin_chart2);
        tvTip = findViewById(R.id.tv_tip);
        tvTip2 = findViewById(R.id.tv_tip2);
        tvNoData = findViewById(R.id.tv_no_data);
        findViewById(R.id.lin_diffuse).setOnClickListener(this::onDiffuse);
        findViewById(R.id.lin_diffuse2).setOnClickListener(this::onDiffuse);
    }

    /**
     * Registers for bus events and for radio changes, then loads at once only when the host's tab
     * position is 2. Otherwise loading waits for requestData or event -1127. The cast requires the
     * host to be a DataAnalyzeActivity.
     */
    @Override
    public void isStart() {
        EventBusUtils.register(this);
        rgTab.setOnCheckedChangeListener(this);
        if (((DataAnalyzeActivity) getActivity()).getTabPosition() == 2)
            getData();
    }

    /**
     * A checked id other than the three radios leaves radioPosition unchanged but still triggers a
     * reload.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio1) {
            radioPosition = 0;
        } else if (checkedId == R.id.radio2) {
            radioPosition = 1;
        } else if (checkedId == R.id.radio3) {
            radioPosition = 2;
        }
        reset();
    }

    private void reset() {
        clickIndex = -1;
        getData();
    }

    /**
     * Builds the vehicle-use query: dateType is 3, 4 or 2 for modes 0, 1 and 2, and timeRange is 7
     * in every mode. systemCode is the host's selected subsystem code, or an empty string when
     * none is selected. The reply arrives later through showResult.
     */
    private void getData() {
        HttpParams params = new HttpParams(URLs.CAR_VEHICLE_USE);
        if (radioPosition == 0) {
            params.put("dateType", 3);
            params.put("timeRange", 7);
        } else if (radioPosition == 1) {
            params.put("dateType", 4);
            params.put("timeRange", 7);
        } else if (radioPosition == 2) {
            params.put("dateType", 2);
            params.put("timeRange", 7);
        }
        SubsystemBean subsystemBean = ((DataAnalyzeActivity) getActivity()).getSubsystemType();
        params.put("systemCode", subsystemBean == null ? "" : subsystemBean.getSubsystemCode());
        mPresenter.vehicleUse(params);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Only results tagged "codeVehicleUse" are handled. A null result leaves the charts as they
     * are, but it has already replaced useAnalyzeBean, so the enlarge buttons then refuse to open.
     */
    @Override
    public void showResult(Object result, String type) {
        if ("codeVehicleUse".equals(type)) {
            useAnalyzeBean = (UseAnalyzeBean) result;
            if (useAnalyzeBean == null)
                return;
            tvTip.setText("出勤率(%)");


            // Each reply gets a new chart instead of updating the old one. The old chart is
            // removed from its container and cleared first, so only one chart fills the layout.
            if (chart != null) {
                linTable.removeView(chart);
                chart.clear();
            }
            chart = new LineChart(getContext());
            LinearLayout.LayoutParams params2 =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
            chart.setLayoutParams(params2);
            linTable.addView(chart);

            // Builds x labels from dateList and one point per index from attendanceRateList. Modes
            // 0 and 2 drop the first four characters of each date, so a six-character label keeps
            // its last two; mode 1 keeps labels whole. Mode 0 counts points by the rate list,
            // while modes 1 and 2 count by the date list, so both lists need the same length.
            if (radioPosition == 0) {
                List<String> xList = new ArrayList<>();
                for (String month : useAnalyzeBean.getDateList()) {
                    xList.add(month.substring(4));
                }
                ArrayList<BarEntry> values = new ArrayList<>();
                for (int i = 0; i < useAnalyzeBean.getAttendanceRateList().size(); i++) {
                    UseAnalyzeBean.AttendanceRateListBean bean = useAnalyzeBean.getAttendanceRateList().get(i);
                    values.add(new BarEntry(i, (float) bean.getAttendanceRate()));
                }
                initChart(xList, values);
            } else if (radioPosition == 1) {
                List<String> xList = new ArrayList<>();
                xList.addAll(useAnalyzeBean.getDateList());
                ArrayList<BarEntry> values = new ArrayList<>();
                for (int i = 0; i < useAnalyzeBean.getDateList().size(); i++) {
                    UseAnalyzeBean.AttendanceRateListBean bean = useAnalyzeBean.getAttendanceRateList().get(i);
                    values.add(new BarEntry(i, (float) bean.getAttendanceRate()));
                }
                initChart(xList, values);
            } else if (radioPosition == 2) {
                List<String> xList = new ArrayList<>();
                for (String month : useAnalyzeBean.getDateList()) {
                    xList.add(month.substring(4));
                }
                ArrayList<BarEntry> values = new ArrayList<>();
                for (int i = 0; i < useAnalyzeBean.getDateList().size(); i++) {
                    UseAnalyzeBean.AttendanceRateListBean bean = useAnalyzeBean.getAttendanceRateList().get(i);
                    values.add(new BarEntry(i, (float) bean.getAttendanceRate()));
                }
                initChart(xList, values);
            }

            tvTip2.setText("作业数");


            if (chart2 != null) {
                linTable2.removeView(chart2);
                chart2.clear();
            }
            chart2 = new BarChart(getContext());
            LinearLayout.LayoutParams params3 =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
            chart2.setLayoutParams(params3);
            linTable2.addView(chart2);

            // A missing or empty class list shows the no-data text and a toast instead of bars,
            // and the newly added bar chart stays empty.
            if (useAnalyzeBean.getVehClassWorkList() != null && useAnalyzeBean.getVehClassWorkList().size() != 0) {
                tvNoData.setVisibility(View.GONE);
                ArrayList<String> xList = new ArrayList<>();
                ArrayList<BarEntry> values = new ArrayList<>();
                // Stack labels, one per vehicle class in list order, matching the order of the
                // values in each stacked entry.
                String[] units = new String[useAnalyzeBean.getVehClassWorkList().size()];
                for (int i = 0; i < useAnalyzeBean.getVehClassWorkList().size(); i++) {
                    units[i] = useAnalyzeBean.getVehClassWorkList().get(i).getVehClass();
                }
                // One stacked bar per date index i. Its x label is trimmed by four characters only
                // in mode 0, unlike the line chart, which also trims in mode 2.
                for (int i = 0; i < useAnalyzeBean.getDateList().size(); i++) {
                    if (radioPosition == 0) {
                        xList.add(useAnalyzeBean.getDateList().get(i).substring(4));
                    } else if (radioPosition == 1) {
                        xList.add(useAnalyzeBean.getDateList().get(i));
                    } else if (radioPosition == 2) {
                        xList.add(useAnalyzeBean.getDateList().get(i));
                    }
                    float[] vals;
                    // With n classes the stack has n values, so totals 3 and 5 give [3, 5] at that
                    // date. With a single class it still has two slots, with slot 1 kept at 0, so
                    // a total of 6 gives [6, 0].
                    if (useAnalyzeBean.getVehClassWorkList().size() == 1) {
                        vals = new float[2];
                    } else {
                        vals = new float[useAnalyzeBean.getVehClassWorkList().size()];
                    }
                    for (int j = 0; j < useAnalyzeBean.getVehClassWorkList().size(); j++) {
                        if (useAnalyzeBean.getVehClassWorkList().size() == 1) {
                            vals[1] = 0;
                        }
                        // Reads class j's entry at date index i, so each class's attendanceList
                        // must be at least as long as dateList.
                        vals[j] = useAnalyzeBean.getVehClassWorkList().get(j).getAttendanceList().get(i).getTotal();
                    }
                    values.add(new BarEntry(i, vals));
                }
                ChartHelper.createChart(chart2, xList, values, units);
            } else {
                ToastUtils.show("无法查询到车辆作业数!");
                tvNoData.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Sets up the line chart just created in showResult and fills it from values, where point i
     * lines up with label i in xList. It must run after the field chart has been replaced, since
     * every setting here targets that field.
     */
    private void initChart(List<String> xList, ArrayList values) {
        // no description text
        chart.getDescription().setEnabled(false);

        chart.setTouchEnabled(true);

        // 设置触摸事件后阻尼摩擦系数
        chart.setDragDecelerationFrictionCoef(0.9f);

        // 使图表（当所有轴中的总缩放大于1时）可拖动。
        chart.setDragEnabled(true);

        // 启用/禁用两个轴上的缩放
        chart.setScaleEnabled(true);

        // 启用/禁用网格上的绘图背景。
        chart.setDrawGridBackground(false);


        // 拖动时启用高亮显示。
        chart.setHighlightPerDragEnabled(true);

        // 设置两个Y能通过双指放大拖动缩放的范围
        chart.setPinchZoom(true);

        chart.setScaleYEnabled(false);

        // 为图形设置自定义背景绘图
        chart.setBackgroundColor(Color.WHITE);

        chart.animateX(1000);

        // 获取图例 -- 单个图例的静态图信息
        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setTextColor(Color.parseColor("#333333"));
        l.setTextSize(10f);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        XAxis xAxis = chart.getXAxis();


        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置X轴数值位于底部
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setGranularity(1f);// 设置轴上的最小间隔
        // One label per date with a step of 1, so the formatter is asked for whole indices.
        xAxis.setLabelCount(xList.size());
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // Turns an axis value into a label by truncating it to an index. Values outside 0..size-1
        // or null labels give an empty string; with three labels, 2.0 shows xList[2] and 3.0 shows
        // nothing.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0 || value >= xList.size()) {
                    return "";
                }

                if (xList.get((int) value) == null) {
                    return "";
                } else {
                    return xList.get((int) value);
                }
            }
        });

        YAxis leftAxis = chart.getAxisLeft();// 获取左侧Y轴
        leftAxis.setTextColor(Color.parseColor("#333333"));
        leftAxis.setAxisMinimum(0f);// 设置轴最小值
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        chart.getAxisRight().setEnabled(false);


        // showResult always passes a new chart with no data set yet, so the else branch builds the
        // data set. The first branch would instead put new values into the existing first data
        // set.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            ((LineDataSet) chart.getData().getDataSetByIndex(0))
                    .setValues(values);
            chart.getData().notifyDataChanged();
            // 通知数据已更改
            chart.notifyDataSetChanged();
        } else {
            // 创建一个数据集并给它一个类型
            LineDataSet set1 = new LineDataSet(values, "异常数量");
            // 在左或右轴上设置线条
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#3CB3E7"));// 线的颜色
            set1.setCircleColor(Color.parseColor("#333333"));// 每个圆点的颜色

            set1.setValueTextSize(8f);
            set1.setLineWidth(2f);

            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);

            set1.setDrawCircleHole(false);

            LineData data = new LineData(set1);
            data.setValueTextColor(Color.parseColor("#333333"));
            data.setValueTextSize(8f);

            // 将图表的数据设置为创建的数据
            chart.setData(data);
        }


        chart.invalidate();// 刷新
        // Stores the tapped point's position in clickIndex. Each data set's text form is split on
        // "Entry", and the piece found inside the selected entry's text gives the position.
        // Subtracting 1 skips piece 0, the text before the first "Entry", so the first point maps
        // to 0; a later data set overwrites an earlier match.
        chart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                for (int j = 0; j < chart.getData().getDataSets().size(); j++) {
                    String temp = chart.getData().getDataSets().get(j).toString();
                    String[] split = temp.split("Entry");

                    for (int o = 0; o < split.length; o++) {
                        if (e.toString().contains(split[o].trim())) {
                            clickIndex = o - 1;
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
     * Bus subscriber. Only event code -1127 acts, reloading under the same tab-position condition
     * as isStart.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onType(AnyEventType anyEventType) {
        switch (anyEventType.getEventCode()) {
            case -1127:
                if (((DataAnalyzeActivity) getActivity()).getTabPosition() == 2)
                    getData();
                break;
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Lets the host start a load with the current mode and subsystem.
     */
    public void requestData() {
        getData();
    }

    //卸载掉需要接收Event事件的地方
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
