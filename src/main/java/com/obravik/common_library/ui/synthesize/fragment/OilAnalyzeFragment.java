/*
 * Fragment that shows fuel-consumption figures, vehicle attendance and weather for the subsystem
 * selected in the hosting SynthesizeAnalyzeActivity. doBusiness registers with the event bus and
 * binds every view, so isStart, changeType and showResult depend on it having run first. A request
 * is made by getOilData when isStart runs on tab 0 or an event with code -1131 arrives; it sends
 * the activity's subsystem code to the presenter. showResult handles "codeOilAnalyze" responses:
 * it stores the bean, fills the text views via setValue and, for an empty subsystem code, rebuilds
 * a grouped bar chart of today's versus average fuel per system.
 */
package com.obravik.common_library.ui.synthesize.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.OilAnalyzeAdapter;
import com.obravik.common_library.ui.synthesize.presenter.ISynthesizeContract;
import com.obravik.common_library.ui.synthesize.presenter.SynthesizePresenter;
import com.obravik.common_library.ui.synthesize.view.OilDetailActivity;
import com.obravik.common_library.ui.synthesize.view.OilMessageActivity;
import com.obravik.common_library.ui.synthesize.view.SynthesizeAnalyzeActivity;
import com.obravik.common_library.ui.synthesize.view.TrendActivity;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.OilAnalyzeBean;
import com.obravik.network_library.model.SubsystemBean;

import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.data.BarDataSet;

import com.github.mikephil.charting.highlight.Highlight;

import org.greenrobot.eventbus.Subscribe;

public class OilAnalyzeFragment extends BaseFragment<ISynthesizeContract.Presenter> implements ISynthesizeContract.View {
    /**
     * The view fields below are null until doBusiness binds them with findViewById.
     */
    TextView tvTotalOil;
    TextView tvAvgOil;
    TextView tvHundredOil;
    LinearLayout linWork;
    TextView tvAvgWorkMile;
    LinearLayout linTransfer;
    TextView tvAvgTransferCount;
    LinearLayout linGather;
    TextView tvAvgGatherCount;
    LinearLayout linOther;
    RecyclerView rvList;
    private OilAnalyzeAdapter adapter;
    TextView tvOilGather;
    TextView tvChassisGather;
    TextView tvSupportOil;
    LinearLayout linWeather;
    ImageView iconWeather;
    TextView tvWeather;
    TextView tvTemp;
    TextView tvTime;
    /**
     * A new chart replaces this one on each all-subsystem result in showResult. It stays null
     * until the first such result.
     */
    private BarChart barChart;
    TextView tvTotalRunMile;
    TextView tvAvgRunMile;
    TextView tvTotalCar;
    TextView tvWorkTate;
    TextView tvWorkCount;
    TextView tvNoWorkCount;
    LinearLayout linChart;
    /**
     * Starts as an empty instance and is replaced by each "codeOilAnalyze" result.
     */
    private OilAnalyzeBean oilAnalyzeBean = new OilAnalyzeBean();

    /**
     * isStart calls this, so each call installs a new layout manager and a new adapter on rvList.
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OilAnalyzeAdapter();
        rvList.setAdapter(adapter);
    }


    /**
     * Builds a two-series grouped bar chart: xVals are the group labels, yVals are today's values,
     * yVals2 are the averages, and max is the largest value, used to size the y axis. Tapping a
     * bar opens TrendActivity.
     */
    private void initChart(final List<String> xVals, ArrayList<BarEntry> yVals, ArrayList<BarEntry> yVals2, float max) {
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleYEnabled(false);
        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextSize(10f);
//X轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // With granularity 1 and centred labels, one label falls at the middle of each one-unit
        // group.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Positions outside 0..size-1 get no label, and in-range positions are truncated
                // to an index. For example, with 3 groups the centred labels sit at 0.5, 1.5 and
                // 2.5, which map to xVals 0, 1 and 2.
                if (value < 0 || value > xVals.size() - 1) {
                    return "";
                }
                return xVals.get((int) value);
            }
        });
// 设置左右两边的Y轴样式和显示数据
        AxisBase axisLeft = barChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0f);
        // Adds 20% headroom above the tallest bar, so max 50 gives an axis top of 60. If every
        // value is 0, the maximum equals the minimum.
        axisLeft.setAxisMaximum(max + max / 5);
        barChart.getAxisRight().setEnabled(false);
        // Reuse path: it updates datasets 0 and 1 in place, so it assumes an existing chart holds
        // exactly these two sets. showResult always passes a freshly created chart, so it reaches
        // the creation branch below.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) (barChart.getData()).getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) (barChart.getData()).getDataSetByIndex(1);
            set1.setValues(yVals);
            set2.setValues(yVals2);
            (barChart.getData()).notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // Creates the two series labelled total fuel and average fuel in the legend, with
            // in-bar value text turned off.
            BarDataSet set1 = new BarDataSet(yVals, "总油耗");
            set1.setColor(Color.parseColor("#FD9A3A"));
            set1.setDrawValues(false);
            BarDataSet set2 = new BarDataSet(yVals2, "平均油耗");
            set2.setColor(Color.parseColor("#18A8DF"));
            set2.setDrawValues(false);
            com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set1, set2);
            data.setValueTextSize(10f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, com.github.mikephil.charting.data.Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return value + "";
                }
            });
            barChart.setData(data);
        }
        // Bar width 0.35, bar space 0.05 and group space 0.2 give a group width of 2 × (0.35 +
        // 0.05) + 0.2 = 1.0. The x axis therefore runs from 0 to the number of groups.
        barChart.getBarData().setBarWidth(0.35f);
        barChart.getXAxis().setAxisMinimum(0f);
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(0.2f, 0.05f) * xVals.size());
        // Moves bar x positions so group i covers [i, i+1). This must follow setBarWidth, because
        // the group width depends on it.
        barChart.groupBars(0, 0.2f, 0.05f);
        barChart.invalidate();
        // Finds the tapped entry's position by identity in each dataset and uses that position to
        // pick from the activity's type list. This assumes type-list position i matches bar i. The
        // chosen SubsystemBean is passed to TrendActivity under "type".
        barChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(com.github.mikephil.charting.data.Entry e, Highlight h) {
                List<SubsystemBean> typeList = ((SynthesizeAnalyzeActivity) getActivity()).getTypeList();
                for (int j = 0; j < barChart.getData().getDataSets().size(); j++) {
                    List<BarEntry> values = ((BarDataSet) barChart.getBarData().getDataSets().get(j)).getValues();
                    for (int i = 0; i < values.size(); i++) {
                        float x = h.getDataSetIndex() == 0 ? 0 : h.getDataSetIndex();
                        if (values.get(i) == e) {
                            SubsystemBean subsystemBean = typeList.get(i);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("type", subsystemBean);
                            readyGo(TrendActivity.class, bundle);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    public static OilAnalyzeFragment newInstance() {
        return new OilAnalyzeFragment();
    }

    public int bindLayout() {
        return R.layout.fragment_oil_analyze;
    }

    /**
     * The event's data must be a SubsystemBean, or the cast throws. The chart container is shown
     * only when that bean's subsystem code is empty.
     */
    @Subscribe
    public void changeType(AnyEventType anyEventType) {
        if (anyEventType.getEventCode() == -1131) {
            getOilData();
            SubsystemBean bean = (SubsystemBean) anyEventType.getAnyData();
            if (StringUtils.isEmpty(bean.getSubsystemCode())) {
                linChart.setVisibility(View.VISIBLE);
            } else {
                linChart.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Click handlers are attached as lambdas here, so onWidgetClick is not involved for these
     * three buttons.
     */
    public void doBusiness() {
        EventBusUtils.register(this);
        tvTotalOil = findViewById(R.id.tv_total_oil);
        tvAvgOil = findViewById(R.id.tv_avg_oil);
        tvHundredOil = findViewById(R.id.tv_hundred_oil);
        tvTotalRunMile = findViewById(R.id.tv_total_run_mile);
        tvAvgRunMile = findViewById(R.id.tv_avg_run_mile);
        linWork = findViewById(R.id.lin_work);
        tvAvgWorkMile = findViewById(R.id.tv_avg_work_mile);
        linTransfer = findViewById(R.id.lin_transfer);
        tvAvgTransferCount = findViewById(R.id.tv_avg_transfer_count);
        linGather = findViewById(R.id.lin_gather);
        tvAvgGatherCount = findViewById(R.id.tv_avg_gather_count);
        linOther = findViewById(R.id.lin_other);
        rvList = findViewById(R.id.rv_list);
        tvOilGather = findViewById(R.id.tv_oil_gather);
        tvChassisGather = findViewById(R.id.tv_chassis_gather);
        tvSupportOil = findViewById(R.id.tv_support_oil);
        linWeather = findViewById(R.id.lin_weather);
        iconWeather = findViewById(R.id.icon_weather);
        tvWeather = findViewById(R.id.tv_weather);
        tvTemp = findViewById(R.id.tv_temp);
        tvTime = findViewById(R.id.tv_time);
        tvTotalCar = findViewById(R.id.tv_total_car);
        tvWorkTate = findViewById(R.id.tv_work_tate);
        tvWorkCount = findViewById(R.id.tv_work_count);
        tvNoWorkCount = findViewById(R.id.tv_no_work_count);
        linChart = findViewById(R.id.lin_chart);
        findViewById(R.id.tv_share).setOnClickListener(view -> tvShare());
        findViewById(R.id.tv_oil_query).setOnClickListener(view -> onOilQuery());
        findViewById(R.id.tv_trend).setOnClickListener(view -> onTrend());
    }

    /**
     * The activity's current subsystem code is sent as "systemCode" with the GET_OIL_CONSUME URL.
     * The view is then filled when showResult receives a "codeOilAnalyze" response.
     */
    public void getOilData() {
        SubsystemBean type = ((SynthesizeAnalyzeActivity) getActivity()).getType();
        HttpParams params = new HttpParams(URLs.GET_OIL_CONSUME);
        params.put("systemCode", type.getSubsystemCode());
        mPresenter.oilConsume(params);
    }

    public void initData(Bundle bundle) {
    }

    public void initView(Bundle bundle, View view) {
    }

    /**
     * Resets the subsystem rows to show only linOther and rebuilds the adapter. Data is requested
     * here only when the activity is on tab 0, and other tabs rely on the -1131 event.
     */
    public void isStart() {
        int tabPosition = ((SynthesizeAnalyzeActivity) getActivity()).getTabPosition();
        linWork.setVisibility(View.GONE);
        linTransfer.setVisibility(View.GONE);
        linGather.setVisibility(View.GONE);
        linOther.setVisibility(View.VISIBLE);
        initAdapter();
        if (tabPosition == 0) {
            getOilData();
        }
    }

    /**
     * This unregister pairs with the register call in doBusiness.
     */
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    public void onOilQuery() {
        readyGo(OilMessageActivity.class);
    }

    public void onTrend() {
        readyGo(TrendActivity.class);
    }

    public void onWidgetClick(View view) {
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Opens OilDetailActivity with a fixed vbiId string in the bundle.
     */
    public void tvShare() {
        Bundle bundle = new Bundle();
        bundle.putString("vbiId", "100000129");
        readyGo(OilDetailActivity.class, bundle);
    }

    public ISynthesizeContract.Presenter initPresenter() {
        return new SynthesizePresenter();
    }

    public void showResult(Object result) {
    }

    /**
     * Responses for other api types are ignored. setValue runs before the chart logic, so the
     * chart container's visibility is already set by the time a chart is added.
     */
    @Override
    public void showResult(Object result, String apiType) {
        if ("codeOilAnalyze".equals(apiType)) {
            oilAnalyzeBean = (OilAnalyzeBean) result;
            setValue(oilAnalyzeBean);
            String subsystemCode = ((SynthesizeAnalyzeActivity) getActivity()).getType().getSubsystemCode();
            if (StringUtils.isEmpty(subsystemCode)) {
                List<String> xValues = new ArrayList<>();
                ArrayList<BarEntry> yValue1 = new ArrayList<>();
                ArrayList<BarEntry> yValue2 = new ArrayList<>();
                float maxValue = 0;
                // Empty strings count as 0, but a non-numeric string throws NumberFormatException.
                // maxValue is updated whenever a value is at least the current maximum, so today
                // "12.5" and average "8" leave it at 12.5. Negative values never raise it above
                // its start of 0.
                for (int i = 0; i < oilAnalyzeBean.getOilConsumeList().size(); i++) {
                    OilAnalyzeBean.OilConsumeListBean bean = oilAnalyzeBean.getOilConsumeList().get(i);
                    xValues.add(bean.getSystemName());
                    yValue1.add(new BarEntry(i, StringUtils.isEmpty(bean.getTodayOilwear()) ? 0 : Float.parseFloat(bean.getTodayOilwear())));
                    yValue2.add(new BarEntry(i, StringUtils.isEmpty(bean.getAvgOilwear()) ? 0 : Float.parseFloat(bean.getAvgOilwear())));
                    if (!StringUtils.isEmpty(bean.getTodayOilwear()) && !(maxValue > Float.parseFloat(bean.getTodayOilwear()))) {
                        maxValue = Float.parseFloat(bean.getTodayOilwear());
                    }
                    if (!StringUtils.isEmpty(bean.getAvgOilwear()) && !(maxValue > Float.parseFloat(bean.getAvgOilwear()))) {
                        maxValue = Float.parseFloat(bean.getAvgOilwear());
                    }
                }
                // Drops the previous chart before adding a new one, so linChart holds one chart at
                // most. Each new BarChart has no data, which sends initChart down its creation
                // path.
                if (barChart != null) {
                    barChart.clear();
                    linChart.removeView(barChart);
                }
                barChart = new BarChart(this.getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                barChart.setLayoutParams(layoutParams);
                linChart.addView(barChart);
                initChart(xValues, yValue1, yValue2, maxValue);
            } else {
                // A specific subsystem has no chart, so any previous one is cleared and detached
                // from the container.
                if (barChart != null) {
                    barChart.clear();
                    linChart.removeView(barChart);
                }
            }

        }
    }


    /**
     * Axis formatter that uses two decimals and digit grouping, so 1234.5 becomes "1,234.50" in a
     * locale that uses those separators.
     */
    public class MyValueFormatter implements IAxisValueFormatter {
        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return mFormat.format(value);
        }
    }

    /**
     * Resets all subsystem rows and then shows exactly one, chosen by subsystem code. linChart is
     * made visible here only for an empty subsystem code, and showResult decides whether a chart
     * is placed in it.
     */
    private void setValue(OilAnalyzeBean oilAnalyzeBean) {
        linWork.setVisibility(View.GONE);
        linTransfer.setVisibility(View.GONE);
        linGather.setVisibility(View.GONE);
        linOther.setVisibility(View.GONE);
        linChart.setVisibility(StringUtils.isEmpty(((SynthesizeAnalyzeActivity) getActivity()).getType().getSubsystemCode()) ? View.VISIBLE : View.GONE);
        // Each empty figure shows as a zero with its unit, for example "0L". Mileage at the next
        // lines uses a null check instead of an emptiness check.
        tvTotalOil.setText(StringUtils.isEmpty(oilAnalyzeBean.getTotalOilwear()) ? "0L" : oilAnalyzeBean.getTotalOilwear() + "L");
        tvAvgOil.setText(StringUtils.isEmpty(oilAnalyzeBean.getAvgOilwear()) ? "0L" : oilAnalyzeBean.getAvgOilwear() + "L");
        tvHundredOil.setText(StringUtils.isEmpty(oilAnalyzeBean.getFuelForHundred()) ? "0L" : oilAnalyzeBean.getFuelForHundred() + "L");
        tvTotalRunMile.setText(oilAnalyzeBean.getTotalMileage() == null ? "0km" : oilAnalyzeBean.getTotalMileage() + "km");
        tvAvgRunMile.setText(StringUtils.isEmpty(oilAnalyzeBean.getAvgMileage()) ? "0km" : oilAnalyzeBean.getAvgMileage() + "km");
        SubsystemBean type = ((SynthesizeAnalyzeActivity) getActivity()).getType();
        // The subsystem code must be non-null because equals is called on it. An empty code
        // matches none of these branches and shows linOther. For example, "collect" shows the
        // gather row with the average count plus "次".
        if (type.getSubsystemCode().equals("qszyxt") || type.getSubsystemCode().equals("political")) {
            linWork.setVisibility(View.VISIBLE);
            tvAvgWorkMile.setText(StringUtils.isEmpty(oilAnalyzeBean.getAvgWorkMileage()) ? "0km" : oilAnalyzeBean.getAvgWorkMileage() + "km");
        } else if (type.getSubsystemCode().equals("collect")) {
            linGather.setVisibility(View.VISIBLE);
            tvAvgGatherCount.setText(StringUtils.isEmpty(oilAnalyzeBean.getAvgCollectNumber()) ? "0次" : oilAnalyzeBean.getAvgCollectNumber() + "次");
        } else if (type.getSubsystemCode().equals("ljqyxt")) {
            linTransfer.setVisibility(View.VISIBLE);
            tvAvgTransferCount.setText(StringUtils.isEmpty(oilAnalyzeBean.getAvgFrequency()) ? "0趟" : oilAnalyzeBean.getAvgFrequency() + "趟");
        } else {
            linOther.setVisibility(View.VISIBLE);
        }
        tvOilGather.setText(oilAnalyzeBean.getOilwearCollectCount() + "台");
        tvChassisGather.setText(oilAnalyzeBean.getChassisCollectCount() + "台");
        tvSupportOil.setText(oilAnalyzeBean.getNoOilwearCollectCount() + "台");
        // The weather block is hidden only when all five weather fields are empty. INVISIBLE keeps
        // its space in the layout. If any one field is present, the block shows, and the other
        // text fields are set as they come.
        if (StringUtils.isEmpty(oilAnalyzeBean.getWeatherIconUrl()) && StringUtils.isEmpty(oilAnalyzeBean.getTodayWeather()) && StringUtils.isEmpty(oilAnalyzeBean.getTodayMinTemperature()) && StringUtils.isEmpty(oilAnalyzeBean.getTodayMaxTemperature()) && StringUtils.isEmpty(oilAnalyzeBean.getCurrentDate())) {
            linWeather.setVisibility(View.INVISIBLE);
        } else {
            linWeather.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(oilAnalyzeBean.getWeatherIconUrl())) {
                iconWeather.setVisibility(View.VISIBLE);
                String data = StrUtil.getDefaultValue(oilAnalyzeBean.getWeatherIconUrl());
                // A relative icon path is prefixed with the host and "/hjcarService", so
                // "/img/a.png" becomes HOST + "/hjcarService/img/a.png". Paths starting with
                // "http" are used as they are.
                if (!data.startsWith("http")) {
                    data = Consts.HOST + "/hjcarService" + data;
                }
                GlideUtils.getInstance().loadImage(requireActivity(), iconWeather, data, R.mipmap.icon_weather_fine);
            } else {
                iconWeather.setVisibility(View.GONE);
            }
            tvWeather.setText(oilAnalyzeBean.getTodayWeather());
            tvTemp.setText(oilAnalyzeBean.getTodayMinTemperature() + "℃~" + oilAnalyzeBean.getTodayMaxTemperature() + "℃");
            tvTime.setText(oilAnalyzeBean.getCurrentDate());
        }
        // Builds per-subsystem breakdowns of attending and non-attending vehicles. Each subsystem
        // with a nonzero count adds "、" plus its name and number, for example "、A3". A zero
        // overall total suppresses its whole breakdown.
        String addWorkStr = "", noWorkStr = "";
        if (oilAnalyzeBean.getVehSubsystemDutyList() != null && oilAnalyzeBean.getVehSubsystemDutyList().size() != 0) {
            for (OilAnalyzeBean.VehSubsystemDutyListBean bean : oilAnalyzeBean.getVehSubsystemDutyList()) {
                if (oilAnalyzeBean.getAttendCount() != 0 && bean.getAttendanceNumber() != 0) {
                    addWorkStr += "、" + bean.getVehSubsystemName() + bean.getAttendanceNumber();
                }
                if (oilAnalyzeBean.getUnattendCount() != 0 && bean.getUnattendedNumber() != 0) {
                    noWorkStr += "、" + bean.getVehSubsystemName() + bean.getUnattendedNumber();
                }
            }
        }
        if (StringUtils.isEmpty(addWorkStr)) {
            addWorkStr = "";
        } else {
            // substring(1) drops the leading separator, and every "类" character is then removed
            // from the names. For example, "、清扫类5、收集类2" becomes "清扫5、收集2".
            addWorkStr = addWorkStr.substring(1).replaceAll("类", "");
        }
        if (StringUtils.isEmpty(noWorkStr)) {
            noWorkStr = "";
        } else {
            noWorkStr = noWorkStr.substring(1).replaceAll("类", "");
        }
        tvTotalCar.setText(oilAnalyzeBean.getVehTotalCount() + "台");
        tvWorkTate.setText(oilAnalyzeBean.getAttendRate() + "%");
        // The breakdown is appended in parentheses only when non-empty, for example "8台(A3、B5)".
        // Otherwise only the count and unit are shown.
        if (StringUtils.isEmpty(addWorkStr)) {
            tvWorkCount.setText(oilAnalyzeBean.getAttendCount() + "台");
        } else {
            tvWorkCount.setText(oilAnalyzeBean.getAttendCount() + "台(" + addWorkStr + ")");
        }
        if (StringUtils.isEmpty(noWorkStr)) {
            tvNoWorkCount.setText(oilAnalyzeBean.getUnattendCount() + "台");
        } else {
            tvNoWorkCount.setText(oilAnalyzeBean.getUnattendCount() + "台(" + noWorkStr + ")");
        }
    }
}
