/*
 * Shows one vehicle's fuel-consumption details and a fuel-use line chart, loading them through the
 * synthesize presenter. initEventAndData registers with EventBus and binds every view, and isStart
 * depends on that having run: it reads vbiId from the intent, hides the subsystem rows and calls
 * getData. The presenter answers through showResult(result, type). A "codeOilTrend" result
 * replaces singleOilBean, then setValue fills the views and initChart plots one point per day. A
 * "codeAddAttention" result flips the local follow flag and posts event -1119. An incoming event
 * with code -1114 repeats the request.
 */
package com.obravik.common_library.ui.synthesize.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.synthesize.presenter.ISynthesizeContract;
import com.obravik.common_library.ui.synthesize.presenter.SynthesizePresenter;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.SingleOilBean;

import org.greenrobot.eventbus.Subscribe;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * 单车油耗详情
 */
public class OilDetailActivity extends BaseMvpActivity<ISynthesizeContract.Presenter> implements ISynthesizeContract.View {

    /**
     * 车辆图标
     */
    ImageView iconCar;
    /**
     * 车牌号
     */
    TextView tvPlate;
    /**
     * 状态
     */
    TextView tvState;
    /**
     * 车型
     */
    TextView tvModel;
    /**
     * 关注
     */
    TextView tvAttendance;
    /**
     * 地址
     */
    TextView tvAddress;
    /**
     * 今日油耗
     */
    TextView tvTodayOil;
    /**
     * 平均油耗
     */
    TextView tvAvgOil;
    /**
     * 百公里油耗
     */
    TextView tvHundredOil;
    /**
     * 跑车里程
     */
    TextView tvRunMile;
    /**
     * 跑车时长
     */
    TextView tvRunTime;
    /**
     * 作业里程
     */
    LinearLayout linWorkMile;
    /**
     * Value text inside linWorkMile. This row and the three rows below it start hidden and are
     * shown only by the system-code branch in setValue.
     */
    TextView tvWorkMile;
    /**
     * 作业时长
     */
    LinearLayout linWorkTime;
    TextView tvWorkTime;
    /**
     * 转运次数
     */
    LinearLayout linTransfer;
    TextView tvTransferCount;
    /**
     * 收集次数
     */
    LinearLayout linGather;
    TextView tvGatherCount;
    /**
     * 加油次数
     */
    TextView tvOilCount;
    /**
     * 加油量
     */
    TextView tvOilQuantity;
    /**
     * 漏油次数
     */
    TextView tvLeakOilCount;
    /**
     * 漏油量
     */
    TextView tvLeakOilquantity;
    /**
     * 载油量
     */
    TextView tvLoadOil;
    /**
     * 磨合期
     */
    TextView tvRunInPeriod;
    /**
     * 排量
     */
    TextView tvDisplacement;
    /**
     * 燃油类型
     */
    TextView tvFuelType;
    /**
     * 天气布局
     */
    LinearLayout linWeather;
    /**
     * 天气图标
     */
    ImageView iconWeather;
    /**
     * 天气
     */
    TextView tvWeather;
    /**
     * 温度
     */
    TextView tvTemp;
    /**
     * 时间
     */
    TextView tvTime;
    /**
     * 油耗曲线图
     */
    LineChart lineChart;

    /**
     * vbiId
     */
    private String vbiId = "";

    /**
     * 信息
     */
    private SingleOilBean singleOilBean = new SingleOilBean();

    // 初始化控件
    private void findViewById() {
        // Every view field stays null until this method runs, so isStart, setValue and initChart
        // must only be called after it; findViewById returns null for an id missing from the
        // layout, and that field would then fail on first use.
        iconCar = findViewById(R.id.icon_car);
        tvPlate = findViewById(R.id.tv_plate);
        tvState = findViewById(R.id.tv_state);
        tvModel = findViewById(R.id.tv_model);

        tvAttendance = findViewById(R.id.tv_attendance);
        tvAddress = findViewById(R.id.tv_address);
        tvTodayOil = findViewById(R.id.tv_today_oil);
        tvAvgOil = findViewById(R.id.tv_avg_oil);
        tvHundredOil = findViewById(R.id.tv_hundred_oil);

        tvRunMile = findViewById(R.id.tv_run_mile);
        tvRunTime = findViewById(R.id.tv_run_time);
        linWorkMile = findViewById(R.id.lin_work_mile);
        tvWorkMile = findViewById(R.id.tv_work_mile);
        linWorkTime = findViewById(R.id.lin_work_time);
        tvWorkTime = findViewById(R.id.tv_work_time);
        linTransfer = findViewById(R.id.lin_transfer);
        tvTransferCount = findViewById(R.id.tv_transfer_count);
        linGather = findViewById(R.id.lin_gather);
        tvGatherCount = findViewById(R.id.tv_gather_count);

        tvOilCount = findViewById(R.id.tv_oil_count);
        tvOilQuantity = findViewById(R.id.tv_oil_quantity);
        tvLeakOilCount = findViewById(R.id.tv_leak_oil_count);
        tvLeakOilquantity = findViewById(R.id.tv_leak_oil_quantity);
        tvLoadOil = findViewById(R.id.tv_load_oil);

        tvRunInPeriod = findViewById(R.id.tv_run_in_period);
        tvDisplacement = findViewById(R.id.tv_displacement);
        tvFuelType = findViewById(R.id.tv_fuel_type);

        linWeather = findViewById(R.id.lin_weather);
        iconWeather = findViewById(R.id.icon_weather);
        tvWeather = findViewById(R.id.tv_weather);
        tvTemp = findViewById(R.id.tv_temp);
        tvTime = findViewById(R.id.tv_time);

        lineChart = findViewById(R.id.line_chart);

        // The remark text and its icon both open the vehicle detail screen; the share button calls
        // onShare, whose body is empty.
        tvAttendance.setOnClickListener(view -> onAttention());
        findViewById(R.id.tv_remark).setOnClickListener(view -> onDetail());
        findViewById(R.id.icon_remark).setOnClickListener(view -> onDetail());
        findViewById(R.id.tv_track).setOnClickListener(view -> onTtrack());

        findViewById(R.id.tv_share).setOnClickListener(view -> onShare());
        findViewById(R.id.tv_oil_query).setOnClickListener(view -> onOilQuery());
    }

    // 请求数据
    private void getData() {
        // vbiId is the empty string unless isStart found a "vbiId" intent extra. The reply comes
        // back through showResult, whose "codeOilTrend" branch expects a SingleOilBean.
        HttpParams params = new HttpParams(URLs.GET_OIL_SINGLE);
        params.put("vbiId", vbiId);
        params.put("timeRange", 10);
        mPresenter.singleOilConsume(params);
    }

    // 初始化曲线图
    private void initChart(List<String> listX, ArrayList<Entry> list) {
        // Runs on every "codeOilTrend" result, including reloads triggered by the -1114 event, so
        // all axis and chart settings are applied again each time.
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        // enable dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);

        lineChart.setDrawGridBackground(false);
        // 设置点击突出标记线，并开启拖曳竖线效果
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);
        // 关闭Y轴缩放
        lineChart.setScaleYEnabled(false);

        // Animates the line along the x axis over 1000 milliseconds on each load.
        lineChart.animateX(1000);

        Legend l = lineChart.getLegend();

        // The legend is disabled, so the text and alignment settings after this line have no
        // visible effect unless it is enabled again.
        l.setEnabled(false);
        l.setTextColor(Color.parseColor("#333333"));
        l.setTextSize(10f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        // Granularity 1, with the label count equal to the number of dates, keeps labels on whole
        // x values, which are the list indices. For example, 7 dates give x values 0 to 6 and 7
        // labels.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(listX.size());
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        // A new formatter is set on each call, so it always reads the listX of the latest load
        // rather than an earlier one.
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {//设置坐标

            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // x is cast to an int index into listX. With 3 dates, 1.0 shows listX.get(1),
                // while 3.0 or -1.0 shows "". A null date also shows "".
                if (value < 0 || value >= listX.size()) {
                    return "";
                } else {
                    if (listX.get((int) value) != null) {
                        return listX.get((int) value);
                    } else {
                        return "";
                    }
                }
            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#333333"));
        // The left axis always starts at 0. parseOilWear turns unreadable values into 0, so those
        // points sit on the baseline.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        // On a reload the chart already holds a data set, so the new entries replace its values in
        // place. On the first load a new styled data set is created instead.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(list);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // The "油耗" label would only appear in the legend, which is disabled above.
            LineDataSet set1 = new LineDataSet(list, "油耗");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#75D126"));
            set1.setValueTextSize(8f);
            // Draws a smoothed curve with no point circles and no value labels, so the value text
            // size and color settings below are not visible.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setLineWidth(2f);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);

            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.parseColor("#75D126"));
            data.setValueTextSize(8f);
            // set data
            lineChart.setData(data);
        }
        // Forces a redraw so the new or updated data appears.
        lineChart.invalidate();
        lineChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                for (int i = 0; i < lineChart.getData().getDataSets().size(); i++) {
                    List<Entry> list = ((LineDataSet) lineChart.getData().getDataSets()
                            .get(i)).getValues();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j) == e) {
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

    /**
     * 加载数据
     */
    private void setValue() {
        // Falls back to an empty bean so that every getter call below can run.
        if (singleOilBean == null) {
            singleOilBean = new SingleOilBean();
        }

        // Manufacturing number and licence are combined when both are present. For example, "A1"
        // and "B2" show as "A1(B2)". If only one is present, only that one is shown; if neither
        // is, the text is empty.
        if (!StringUtils.isEmpty(singleOilBean.getManufacturingNo()) && !StringUtils.isEmpty(singleOilBean.getVbiLicense())) {
            tvPlate.setText(singleOilBean.getManufacturingNo() + "(" + singleOilBean.getVbiLicense() + ")");
        } else {
            if (!StringUtils.isEmpty(singleOilBean.getManufacturingNo())) {
                tvPlate.setText(singleOilBean.getManufacturingNo());
            } else if (!StringUtils.isEmpty(singleOilBean.getVbiLicense())) {
                tvPlate.setText(singleOilBean.getVbiLicense());
            } else {
                tvPlate.setText("");
            }
        }

        // "1" means the user already follows this vehicle, so the button offers to cancel.
        tvAttendance.setText("1".equals(singleOilBean.getIsUserAttended()) ? "取消关注" : "关注");
        tvModel.setText(singleOilBean.getVtiVehTypeName());

        // When there is no position, grey placeholder text is shown and any earlier right-hand
        // icon is removed. Otherwise the location icon is placed to the right of the address.
        if (StringUtils.isEmpty(singleOilBean.getCurrentPosition())) {
            tvAddress.setText(Html.fromHtml("<font color=\"#999999\">暂无地址</font>"));
            tvAddress.setCompoundDrawables(null, null, null, null);
        } else {
            tvAddress.setText(singleOilBean.getCurrentPosition());
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_location_window_address2);
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(),
                    rightDrawable.getIntrinsicHeight());
            tvAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        }

        // Order sets precedence: work status "1" wins over the enable status, which wins over
        // online status. For example, workStatus "1" with onlineStatus "0" shows 作业. onlineStatus
        // "0" means 在线, and any other value, null included, shows 离线.
        if ("1".equals(singleOilBean.getWorkStatus())) {
            tvState.setText("作业");
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_3e99f6_radius_50));
        } else if ("维修".equals(singleOilBean.getEnableStatus())) {
            tvState.setText("维修");
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_ff9813_radius_50));
        } else if ("无终端".equals(singleOilBean.getEnableStatus())) {
            tvState.setText("无终端");
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_ff9813_radius_50));
        } else if ("0".equals(singleOilBean.getOnlineStatus())) {
            tvState.setText("在线");
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_50));
        } else {
            tvState.setText("离线");
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_bbbbbb_radius_50));
        }

        // Units are appended to the values as returned; no number formatting or rounding is done
        // here.
        tvTodayOil.setText(singleOilBean.getTodayOilwear() + "L");
        tvAvgOil.setText(singleOilBean.getAvgOilwear() + "L");
        tvHundredOil.setText(singleOilBean.getFuelForHundred() + "L");
        tvRunMile.setText(singleOilBean.getDriverMileage() + "km");
        tvRunTime.setText(singleOilBean.getDriverTime() + "h");

        // 根据不同的子系统显示不同的内容
        linWorkMile.setVisibility(View.GONE);
        linWorkTime.setVisibility(View.GONE);
        linTransfer.setVisibility(View.GONE);
        linGather.setVisibility(View.GONE);
        // At most one row group is shown. "qtclxt" and any unlisted system code leave all four
        // rows hidden.
        if ("qszyxt".equals(singleOilBean.getSystemCode())
                || "political".equals(singleOilBean.getSystemCode())) {
            linWorkMile.setVisibility(View.VISIBLE);
            linWorkTime.setVisibility(View.VISIBLE);
            tvWorkMile.setText(singleOilBean.getWorkMileage() + "km");
            tvWorkTime.setText(singleOilBean.getWorkTime() + "h");
        } else if ("ljqyxt".equals(singleOilBean.getSystemCode())) {
            linTransfer.setVisibility(View.VISIBLE);
            tvTransferCount.setText(singleOilBean.getTodayTrips() + "次");
        } else if ("collect".equals(singleOilBean.getSystemCode())) {
            linGather.setVisibility(View.VISIBLE);
            tvGatherCount.setText(singleOilBean.getCollectNumber() + "次");
        } else if ("qtclxt".equals(singleOilBean.getSystemCode())) {
        }

        tvOilCount.setText(singleOilBean.getAddOilCount() + "次");
        tvOilQuantity.setText(singleOilBean.getAddOilQuantity() + "L");
        tvLeakOilCount.setText(singleOilBean.getLeakOilCount() + "次");
        tvLeakOilquantity.setText(singleOilBean.getLeakOilQuantity() + "L");
        // Empty fuel load shows "0L". Empty displacement or fuel type shows an empty string, with
        // no unit added.
        tvLoadOil.setText(StringUtils.isEmpty(singleOilBean.getFuelLoad()) ? "0L" : singleOilBean.getFuelLoad() + "L");

        tvRunInPeriod.setText("1".equals(singleOilBean.getBreakInPeriod()) ? "是" : "否");
        tvDisplacement.setText(StringUtils.isEmpty(singleOilBean.getDisplacement()) ? "" : singleOilBean.getDisplacement() + "");
        tvFuelType.setText(StringUtils.isEmpty(singleOilBean.getOilType()) ? "" : singleOilBean.getOilType() + "");

        // 天气
        if (StringUtils.isEmpty(singleOilBean.getWeatherIconUrl()) &&
                StringUtils.isEmpty(singleOilBean.getTodayWeather()) &&
                StringUtils.isEmpty(singleOilBean.getTodayMinTemperature()) &&
                StringUtils.isEmpty(singleOilBean.getTodayMaxTemperature()) &&
                StringUtils.isEmpty(singleOilBean.getCurrentDate())) {
            linWeather.setVisibility(View.INVISIBLE);
        } else {
            linWeather.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmpty(singleOilBean.getWeatherIconUrl())) {
                iconWeather.setVisibility(View.VISIBLE);
                String url = StrUtil.getDefaultValue(singleOilBean.getWeatherIconUrl());
                // Relative icon paths are joined to the host. For example, "/w/1.png" becomes
                // Consts.HOST + "/hjcarService/w/1.png". Paths starting with "http" are used
                // unchanged.
                if (!url.startsWith("http")) {
                    url = Consts.HOST + "/hjcarService" + url;
                }
                GlideUtils.getInstance().loadImage(this, iconWeather, url, R.mipmap.icon_weather_fine);
            } else {
                iconWeather.setVisibility(View.GONE);
            }

            tvWeather.setText(singleOilBean.getTodayWeather());
            // Min 12 and max 20 give "12℃~20℃".
            tvTemp.setText(singleOilBean.getTodayMinTemperature() + "℃~" + singleOilBean.getTodayMaxTemperature() + "℃");
            tvTime.setText(singleOilBean.getCurrentDate());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Registration is paired with the unregister call in onDestroy, and it lets reFresh
        // receive events.
        EventBusUtils.register(this);
        findViewById();
    }

    @Override
    public void isStart() {
        // Without the extra, vbiId stays "" and the request is still sent.
        if (getIntent() != null && getIntent().getStringExtra("vbiId") != null) {
            vbiId = getIntent().getStringExtra("vbiId");
        }
        // The subsystem rows stay hidden until setValue decides which one, if any, to show.
        linWorkMile.setVisibility(View.GONE);
        linWorkTime.setVisibility(View.GONE);
        linTransfer.setVisibility(View.GONE);
        linGather.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * The type tag decides how result is used. Any type other than the two handled here is
     * ignored.
     */
    @Override
    public void showResult(Object result, String type) {
        // 关注
        if ("codeAddAttention".equals(type)) {
            // On success the follow flag is toggled locally without another request. The new
            // value, "1" or "0", is posted with event code -1119 to EventBus subscribers.
            if ("1".equals(singleOilBean.getIsUserAttended())) {
                singleOilBean.setIsUserAttended("0");
            } else {
                singleOilBean.setIsUserAttended("1");
            }
            tvAttendance.setText("1".equals(singleOilBean.getIsUserAttended()) ? "取消关注" : "关注");
            EventBusUtils.post(-1119, singleOilBean.getIsUserAttended());
            return;
        }

        if ("codeOilTrend".equals(type)) {
            // A null result is ignored, so the views keep whatever data was shown before.
            if (result == null) {
                return;
            }
            // The result must be a SingleOilBean, or this cast throws ClassCastException.
            singleOilBean = (SingleOilBean) result;

            setValue();

            List<String> xList = new ArrayList<>();
            ArrayList<Entry> yList = new ArrayList<>();
            // Each point's x is its list index i. That is why the axis formatter can turn x back
            // into searchDate. An empty or non-numeric oil value is plotted as 0.
            for (int i = 0; singleOilBean.getOilConsumeList() != null && i < singleOilBean.getOilConsumeList().size(); i++) {
                SingleOilBean.OilConsumeListBean oilConsumeListBean = singleOilBean.getOilConsumeList().get(i);
                xList.add(oilConsumeListBean.getSearchDate());
                yList.add(new Entry(i, parseOilWear(oilConsumeListBean.getOilWear())));
            }

            // xList and yList always have the same length, because both are filled once for each
            // list element.
            initChart(xList, yList);
        }
    }

    /**
     * "12.5" gives 12.5f. Null, "" and non-numeric text such as "abc" all give 0f, so a single bad
     * value cannot stop the chart from being built.
     */
    private float parseOilWear(String oilWear) {
        if (StringUtils.isEmpty(oilWear)) {
            return 0f;
        }
        try {
            return Float.parseFloat(oilWear);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    //***********************监听事件**********************************************************************************************

    /**
     * 关注
     */
    public void onAttention() {
        // isCancel is true when the vehicle is currently followed, so the same call either follows
        // or unfollows. The result returns as "codeAddAttention".
        if (!NoDoubleClickUtils.isDoubleClick()) {
            HttpParams params = new HttpParams(URLs.ADD_ATTENTION);
            params.put("contentId", singleOilBean.getVbiId());
            params.put("contentType", "1");
            params.put("isCancel", "1".equals(singleOilBean.getIsUserAttended()));
            mPresenter.addAttention(params);
        }
    }

    /**
     * 跳转详情
     */
    public void onDetail() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Uses the vbiId held in the loaded bean, not the vbiId field read from the intent.
            ARouter.getInstance()
                    .build("/contacts/carDetailActivity")
                    .withString("vbiId", singleOilBean.getVbiId())
                    .navigation(this);
        }
    }

    /**
     * 分享
     */
    public void onShare() {

    }

    /**
     * 油耗查询
     */
    public void onOilQuery() {
        // Passes the vehicle id, licence and manufacturing number from the loaded bean to
        // OilMessageActivity.
        Bundle bundle = new Bundle();
        bundle.putString("vbiId", singleOilBean.getVbiId());
        bundle.putString("carPlate", singleOilBean.getVbiLicense());
        bundle.putString("carNumber", singleOilBean.getManufacturingNo());
        readyGo(OilMessageActivity.class, bundle);
    }

    /**
     * 轨迹
     */
    public void onTtrack() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Uses the same priority as the plate text: the manufacturing number when present,
            // otherwise the licence.
            ARouter.getInstance()
                    .build("/contacts/carTrackActivityTo")
                    .withString("license", !StringUtils.isEmpty(singleOilBean.getManufacturingNo()) ? singleOilBean.getManufacturingNo() : singleOilBean.getVbiLicense())
                    .navigation(this);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public ISynthesizeContract.Presenter initPresenter() {
        return new SynthesizePresenter();
    }

    @Override
    public void onDestroy() {
        // Unregistering matches the register call in initEventAndData, so reFresh is not called
        // after the activity is destroyed.
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void reFresh(AnyEventType eventType) {
        // Code -1114 repeats the request with the same vbiId. The reply goes through showResult
        // again, and initChart then updates the existing data set in place.
        if (-1114 == eventType.getEventCode()) {
            // 重新请求数据
            getData();
        }
    }
}
