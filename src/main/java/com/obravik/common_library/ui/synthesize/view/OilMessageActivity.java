/*
 * Shows one vehicle's fuel summary, its oil add and leak events, and a chart of oil level and
 * mileage over a chosen date range. initEventAndData binds the views and click listeners, and
 * isStart needs those views. isStart sets both dates to today, builds the car dialog and list
 * adapter, and queries at once if the intent carries a vbiId. Picking a car or a date updates the
 * shared vbiId and date TextViews, which getOilMessage reads to build the presenter request.
 * Replies arrive in showResult under the keys "codeCarList" and "codeOilAddLeak", and showError
 * with "noOilMessage" resets the screen.
 */
package com.obravik.common_library.ui.synthesize.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.OilMessageAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.synthesize.presenter.ISynthesizeContract;
import com.obravik.common_library.ui.synthesize.presenter.SynthesizePresenter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.widgets.MyMarkerView;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.OilAddLeakBean;
import com.obravik.network_library.model.manage.CarInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.qqtheme.framework.picker.DatePicker;
import toast.ToastUtils;

/**
 * 油量消息
 */
public class OilMessageActivity extends BaseMvpActivity<ISynthesizeContract.Presenter> implements ISynthesizeContract.View {


    /**
     * Bound by id in initEventAndData, so all of these stay null until that method has run.
     */
    TextView tvCar;
    TextView tvTimeStart;
    TextView tvTimeEnd;
    TextView tvTodayOil;
    TextView tvAvgOil;
    TextView tvHundredOil;
    TextView tvRunMile;
    TextView tvRunTime;
    LinearLayout linWorkMile;
    TextView tvWorkMile;
    LinearLayout linWorkTime;
    TextView tvWorkTime;
    LinearLayout linTransfer;
    TextView tvTransferCount;
    LinearLayout linGather;
    TextView tvGatherCount;
    TextView tvOilCount;
    TextView tvOilQuantity;
    TextView tvLeakOilCount;
    TextView tvLeakOilquantity;
    RelativeLayout relForm;
    LinearLayout linChart;
    RecyclerView rvList;
    /**
     * Built anew for each result or reset and added to linChart, after any earlier chart is
     * removed, so the container holds at most one chart.
     */
    private LineChart lineChart;
    /**
     * Its data also acts as a cache: onCar shows the dialog directly when it already holds cars,
     * and fetches the list otherwise.
     */
    private MySelectDialog<CarInfoBean> dialogCar;
    private OilMessageAdapter adapter;
    /**
     * Sent as it stands by getOilMessage, even when empty, and matched against the car list to
     * preselect the current car in the dialog.
     */
    private String vbiId = "";
    private String carPlate = ""; // 车牌号
    private String carNumber = ""; // 车辆编号

    /**
     * Picker positions are kept as ints so the next picker opens on the last choice, while the
     * date TextViews hold the strings sent in the request.
     */
    private int yearStart;
    private int monthStart;
    private int dayStart;
    private int yearEnd;
    private int monthEnd;
    private int dayEnd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_message;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Every view is bound before the listeners are set, because the handlers and isStart read
        // these fields.
        tvCar = findViewById(R.id.tv_car);
        tvTimeStart = findViewById(R.id.tv_time_start);
        tvTimeEnd = findViewById(R.id.tv_time_end);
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
        relForm = findViewById(R.id.rel_form);
        linChart = findViewById(R.id.lin_chart);
        rvList = findViewById(R.id.rv_list);

        // Each lambda forwards to a public handler, so the same actions can also be started from
        // code.
        tvCar.setOnClickListener(v -> onCar());
        tvTimeStart.setOnClickListener(v -> onTimeStart());
        tvTimeEnd.setOnClickListener(v -> onTimeEnd());
    }

    @Override
    public void isStart() {
        // The chart area stays hidden until a result with at least one date arrives.
        relForm.setVisibility(View.GONE);

        // All system-specific rows start hidden, and setValue later shows only the group that
        // matches the result's system code.
        linWorkMile.setVisibility(View.GONE);
        linWorkTime.setVisibility(View.GONE);
        linTransfer.setVisibility(View.GONE);
        linGather.setVisibility(View.GONE);
        // Both ends start on today, so the first range spans 0 days and passes the 31-day check;
        // getIntDate("MM") turns "03" into 3.
        yearStart = getIntDate("yyyy");
        monthStart = getIntDate("MM");
        dayStart = getIntDate("dd");
        // Uses the yyyy-MM-dd pattern that getTimeInterval parses, so the displayed text can be
        // measured directly.
        String endTimeStart = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        tvTimeStart.setText(endTimeStart);
        yearEnd = getIntDate("yyyy");
        monthEnd = getIntDate("MM");
        dayEnd = getIntDate("dd");
        String endTimeEnd = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        tvTimeEnd.setText(endTimeEnd);
        // The dialog and adapter must exist before getOilMessage runs, because showResult and
        // showError write into both.
        initDialogCar();
        initAdapter();

        // A query starts only when the caller passes a non-empty vbiId. The label joins number and
        // plate, so "A12" and "X1" give "A12(X1)", and falls back to whichever one is present.
        if (getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("vbiId"))) {
            vbiId = getIntent().getStringExtra("vbiId");
            carPlate = getIntent().getStringExtra("carPlate");
            carNumber = getIntent().getStringExtra("carNumber");
            if (!StringUtils.isEmpty(carNumber) && !StringUtils.isEmpty(carPlate)) {
                tvCar.setText(carNumber + "(" + carPlate + ")");
            } else if (!StringUtils.isEmpty(carNumber)) {
                tvCar.setText(carNumber);
            } else if (!StringUtils.isEmpty(carPlate)) {
                tvCar.setText(carPlate);
            } else {
                tvCar.setText("");
            }
            // No range check is needed here because both dates were just set to today.
            getOilMessage();
        }

    }

    @Override
    public ISynthesizeContract.Presenter initPresenter() {
        return new SynthesizePresenter();
    }


    private void initAdapter() {
        // A vertical list of the oil change records taken from each oil result.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OilMessageAdapter();
        rvList.setAdapter(adapter);
    }

    private void initDialogCar() {
        // The search box calls getCarLists with the typed text, and the click listener below
        // selects a car and requeries.
        dialogCar = new MySelectDialog<>(this);
        dialogCar.setSearchShow(true);
        dialogCar.setEtHintText("请输入车牌号/项目车号/出厂编号");
        dialogCar.setOnItemClickListener(new MySelectDialog.OnItemClickListener<CarInfoBean>() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List<CarInfoBean> datas, int position) {
                // The bean is read from the adapter's current data at the clicked position, not
                // from the datas parameter.
                CarInfoBean bean = (CarInfoBean) adapter.getData().get(position);
                // vbiId changes before the range check, so a rejected range still leaves the new
                // car selected for the next date pick.
                vbiId = bean.getVbiId();
                // Same label rule as in isStart, using the project inner number and the vehicle
                // license.
                if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
                    tvCar.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
                } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                    tvCar.setText(bean.getProjectInnerNo());
                } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
                    tvCar.setText(bean.getVehLicense());
                } else {
                    tvCar.setText("");
                }
                // A range longer than 31 days only shows a toast and sends no request.
                if (!getTimeInterval()) {
                    ToastUtils.show("查询时间间隔不能大于31天!");
                } else {
                    getOilMessage();
                }
            }
        });
        dialogCar.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String text) {
                getCarLists(text);
            }
        });
    }

    /**
     * Formats the current time with the pattern and parses the result, so "dd" on the fifth gives
     * "05" and then 5; a non-numeric pattern would throw NumberFormatException.
     */
    private int getIntDate(String format) {
        return Integer.parseInt(new SimpleDateFormat(format).format(new Date()));
    }

    /**
     * 获取车辆列表
     */
    private void getCarList(String keyword) {
        // Called from onCar with an empty keyword. This path uses getVehList, while typed searches
        // go through getVehLists.
        HttpParams httpParams = new HttpParams(URLs.CAR_LIST);
        httpParams.put("keywords", keyword);
        mPresenter.getVehList(httpParams);
    }

    private void getOilMessage() {
        // The dates come from the TextViews, so the request carries exactly the displayed
        // yyyy-MM-dd strings.
        HttpParams httpParams = new HttpParams(URLs.OIL_ADD_LEAK);
        httpParams.put("vbiId", vbiId);
        httpParams.put("startDate", tvTimeStart.getText().toString());
        httpParams.put("endDate", tvTimeEnd.getText().toString());
        mPresenter.oilAddLeak(httpParams);
    }

    // 判断时间间隔不要大于31天
    private boolean getTimeInterval() {
        // Measures the span in whole days. Math.abs makes the order irrelevant, so an end date
        // before the start still passes when it is close enough; 31 days apart passes and 32
        // fails.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long time = TimeUtils.getTimeSpan(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), format, TimeConstants.DAY);
        if (Math.abs(time) <= 31) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 按关键字搜索车辆列表
     */
    private void getCarLists(String keyword) {
        // Called on every search text change with the typed keyword.
        HttpParams httpParams = new HttpParams(URLs.CAR_LIST);
        httpParams.put("keywords", keyword);
        mPresenter.getVehLists(httpParams);
    }

    /**
     * 按钮 分享
     */
    public void onShare() {

    }

    /**
     * 按钮 选择车辆
     */
    public void onCar() {
        // Ignores rapid repeat taps. When the list is empty it fetches, and showResult opens the
        // dialog once a non-empty list arrives.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (dialogCar != null && dialogCar.getData().size() != 0) {
                dialogCar.show();
            } else {
                getCarList("");
            }
        }
    }

    /**
     * 选择开始时间
     */
    public void onTimeStart() {
        timeStart();
    }

    /**
     * 选择结束时间
     */
    public void onTimeEnd() {
        timeEnd();
    }

    private void timeStart() {
        // The range ends at today, so no future date can be picked, and the picker opens on the
        // last chosen start date.
        final DatePicker dateTimePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        PickerUtils.setDatePickerType(this, dateTimePicker);
        dateTimePicker.setSubmitText("确定");
        dateTimePicker.setCancelText("取消");
        dateTimePicker.setRangeEnd(getIntDate("yyyy"), getIntDate("MM"), getIntDate("dd"));
        dateTimePicker.setSelectedItem(yearStart, monthStart, dayStart);
        dateTimePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Keeps the picked parts for the next opening and writes year-month-day into the
                // TextView exactly as the picker returned them.
                yearStart = Integer.parseInt(year);
                monthStart = Integer.parseInt(month);
                dayStart = Integer.parseInt(day);
                String all = year + "-" + month + "-" + day;
                tvTimeStart.setText(all);
                // Checks run in order: range, then whether a car label is shown, then the query. A
                // missing car therefore only reports once the range is valid.
                if (!getTimeInterval()) {
                    ToastUtils.show("查询时间间隔不能大于31天!");
                } else if (StringUtils.isEmpty(tvCar.getText().toString())) {
                    ToastUtils.show("请选择查询车辆!");
                } else {
                    getOilMessage();
                }
            }
        });
        dateTimePicker.show();
        PickerUtils.setPickerTypeface(dateTimePicker);
    }

    private void timeEnd() {
        // Mirrors timeStart for the end date. Nothing ties it to the start date apart from the
        // 31-day check after picking.
        final DatePicker dateTimePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        PickerUtils.setDatePickerType(this, dateTimePicker);
        dateTimePicker.setSubmitText("确定");
        dateTimePicker.setCancelText("取消");
        dateTimePicker.setRangeEnd(getIntDate("yyyy"), getIntDate("MM"), getIntDate("dd"));
        dateTimePicker.setSelectedItem(yearEnd, monthEnd, dayEnd);
        dateTimePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                yearEnd = Integer.parseInt(year);
                monthEnd = Integer.parseInt(month);
                dayEnd = Integer.parseInt(day);
                String all = year + "-" + month + "-" + day;
                tvTimeEnd.setText(all);
                if (!getTimeInterval()) {
                    ToastUtils.show("查询时间间隔不能大于31天!");
                } else if (StringUtils.isEmpty(tvCar.getText().toString())) {
                    ToastUtils.show("请选择查询车辆!");
                } else {
                    getOilMessage();
                }
            }
        });
        dateTimePicker.show();
        PickerUtils.setPickerTypeface(dateTimePicker);
    }

    @Override
    public void showError(String msg) {
        // Only "noOilMessage" is handled and any other message is ignored. setValue(null) refills
        // the summary from an empty bean, a blank chart replaces the old one so no stale lines
        // remain, and the record list is emptied.
        if ("noOilMessage".equals(msg)) {
            setValue(null);
            relForm.setVisibility(View.GONE);
            if (lineChart != null) {
                lineChart.clear();
                linChart.removeView(lineChart);
            }
            lineChart = new LineChart(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lineChart.setLayoutParams(params);
            linChart.addView(lineChart);
            adapter.setNewData(null);
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String key) {
        // The "no car data" toast shows only when the dialog was empty and the new list is empty
        // too. setData then replaces the dialog data even with an empty or null list.
        if ("codeCarList".equals(key)) { // 车辆列表
            List<CarInfoBean> list = (List<CarInfoBean>) result;
            if (dialogCar.getData().size() == 0) {
                if (list == null || list.size() == 0) {
                    ToastUtils.show("未查到车辆数据!");
                }
            }
            dialogCar.setData(list);
            if (list != null && list.size() != 0) {
                // Every match moves the selection, so with duplicate vbiId values the last match
                // wins.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getVbiId().equals(vbiId)) {
                        dialogCar.setSelectPosition(i);
                    }
                }
                // The dialog opens only for a non-empty list and is not reopened if it is already
                // showing.
                if (!dialogCar.isShowing()) {
                    dialogCar.show();
                }
            }
        } else if ("codeOilAddLeak".equals(key)) {
            // dateData gives the x labels, oilLevelList the left-axis oil values and milData the
            // right-axis mileage, all aligned by index.
            OilAddLeakBean bean = (OilAddLeakBean) result;
            List<String> xList = bean.getDateData();
            List<OilAddLeakBean.OilLevelList> yList = bean.getOilLevelList();
            List<String> zList = bean.getMilData();
            // The record list and summary are filled before the chart branch, so they update even
            // when no dates come back.
            adapter.setNewData(bean.getOilChangeList());
            setValue(bean);
            // With no dates the chart area is hidden and the chart cleared, but it stays in the
            // container.
            if (CollectionUtils.isEmpty(xList)) {
                relForm.setVisibility(View.GONE);
                if (lineChart != null) {
                    lineChart.clear();
                }
            } else {
                relForm.setVisibility(View.VISIBLE);
                List<String> xAxis = new ArrayList<>();
                ArrayList<Entry> yeYEntries = new ArrayList<>();
                ArrayList<Entry> yeYAddLeakEntries = new ArrayList<>();
                float yE = 0;
                float yeE = 0;
                for (int i = 0; i < xList.size(); i++) {
                    String x = "";
                    // Labels longer than five characters lose their first five, so "yyyy-MM-dd"
                    // shows as "MM-dd".
                    if (xList.get(i).length() > 5) {
                        x = xList.get(i).substring(5);
                    } else {
                        x = xList.get(i);
                    }
                    xAxis.add(x);
                    // Missing or unparseable mileage becomes 0 rather than skipping the point,
                    // which keeps indexes aligned with the labels.
                    float y = getListValueMile(i, zList); //里程
                    yeYEntries.add(new Entry(i, y));
                    float yelue = getListValueOil(i, yList); // 油量
                    // Type 1 attaches the add-oil icon and type 2 the leak icon; set1 draws icons,
                    // so these mark events on the oil line.
                    if (yList.get(i).getAddLeakType() == 1) {
                        yeYAddLeakEntries.add(new Entry(i, yelue, getResources().getDrawable(R.mipmap.icon_add_oil)));
                    } else if (yList.get(i).getAddLeakType() == 2) {
                        yeYAddLeakEntries.add(new Entry(i, yelue, getResources().getDrawable(R.mipmap.icon_leak_oil)));
                    } else {
                        yeYAddLeakEntries.add(new Entry(i, yelue));
                    }
                    // The running maxima become the axis tops after the loop.
                    yE = Math.max(yE, y);
                    yeE = Math.max(yeE, yelue);
                }
                if (lineChart != null) {
                    lineChart.clear();
                    linChart.removeView(lineChart);
                }
                // A fresh chart is used each time, so initChart always finds no data and builds
                // new data sets.
                lineChart = new LineChart(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lineChart.setLayoutParams(params);
                linChart.addView(lineChart);
                // Each axis top gets one fifth of headroom, so an oil maximum of 50 gives 60 and a
                // mileage maximum of 200 gives 240. Oil goes first for the left axis and mileage
                // second for the right; all-zero values give a top of 0.
                initChart(xAxis, yeYAddLeakEntries, yeYEntries, yeE + yeE / 5, yE + yE / 5);
            }
        }
    }

    /**
     * Returns 0 when the list is null, shorter than x, the level is empty, or parsing fails.
     */
    private float getListValueOil(int x, List<OilAddLeakBean.OilLevelList> yList) {
        float yelue = 0;
        if (yList != null && yList.size() > x) {
            OilAddLeakBean.OilLevelList oilLevelList = yList.get(x);
            try {
                if (!StringUtils.isEmpty(oilLevelList.getOilLevel())) {
                    yelue = Float.parseFloat(oilLevelList.getOilLevel());
                }
            } catch (Exception e) {
                yelue = 0;
            }
        }
        return yelue;
    }

    /**
     * Returns 0 for a null or short list and for unparseable text, so one bad value cannot break
     * the chart.
     */
    private float getListValueMile(int x, List<String> zList) {
        if (zList != null && zList.size() > x) {
            String yVlue = zList.get(x);
            try {
                return Float.parseFloat(yVlue);
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    private void setValue(OilAddLeakBean bean) {
        // A null bean is swapped for a new empty one, so the error path can reuse the same
        // formatting with units.
        if (bean == null) bean = new OilAddLeakBean();
        tvTodayOil.setText(bean.getTodayOilwear() + "L");
        tvAvgOil.setText(bean.getAvgOilwear() + "L");
        tvHundredOil.setText(bean.getFuelForHundred() + "L");
        tvRunMile.setText(bean.getDriverMileage() + "km");
        tvRunTime.setText(bean.getDriverTime() + "h");
        // 按系统类型显示作业里程/作业时长、转运次数或收集次数
        linWorkMile.setVisibility(View.GONE);
        linWorkTime.setVisibility(View.GONE);
        linTransfer.setVisibility(View.GONE);
        linGather.setVisibility(View.GONE);
        // Both "qszyxt" and "political" show work mileage and work time. Because all four rows
        // were hidden above, any other code, including "qtclxt", shows none of them.
        if ("qszyxt".equals(bean.getSystemCode()) || "political".equals(bean.getSystemCode())) {
            linWorkMile.setVisibility(View.VISIBLE);
            linWorkTime.setVisibility(View.VISIBLE);
            tvWorkMile.setText(bean.getWorkMileage() + "km");
            tvWorkTime.setText(bean.getWorkTime() + "h");
        } else if ("ljqyxt".equals(bean.getSystemCode())) {
            linTransfer.setVisibility(View.VISIBLE);
            tvTransferCount.setText(bean.getTodayTrips() + "次");
        } else if ("collect".equals(bean.getSystemCode())) {
            linGather.setVisibility(View.VISIBLE);
            tvGatherCount.setText(bean.getCollectNumber() + "次");
        } else if ("qtclxt".equals(bean.getSystemCode())) {
            // 无额外显示项
        }

        // Add and leak counts and quantities appear for every system code.
        tvOilCount.setText(bean.getAddOilCount() + "次");
        tvOilQuantity.setText(bean.getAddOilQuantity() + "L");
        tvLeakOilCount.setText(bean.getLeakOilCount() + "次");
        tvLeakOilquantity.setText(bean.getLeakOilQuantity() + "L");
    }

    private void initChart(final List<String> xAxis, ArrayList<Entry> yeYAddLeakEntries, ArrayList<Entry> yeYEntries, float yeE, float yE) {
        // Touch, drag and horizontal zoom stay on, and vertical scaling is off, so zooming only
        // stretches the date axis.
        lineChart.getDescription().setEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);
        lineChart.setScaleYEnabled(false);
        lineChart.animateX(1000);

        // The marker is tied to this chart instance, which is why it is created again with every
        // new chart.
        MyMarkerView mv = new MyMarkerView(this, R.layout.chart_marker_view);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        Legend l = lineChart.getLegend();
        // The legend is styled below but stays disabled.
        l.setEnabled(false);
        l.setTextColor(Color.parseColor("#333333"));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(10f);
        XAxis xAxiss = lineChart.getXAxis();
        xAxiss.setTextSize(10f);
        // Labels are rotated to fit many dates. Granularity 1 puts at most one label on each
        // integer index.
        xAxiss.setLabelRotationAngle(-75f);
        xAxiss.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxiss.setTextColor(Color.parseColor("#333333"));
        xAxiss.setGranularity(1f);
        xAxiss.setDrawGridLines(false);
        xAxiss.setDrawAxisLine(true);
        xAxiss.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps the axis value to the label list and returns an empty string outside it,
                // for example at negative positions while panning.
                if (value < 0 || value >= xAxis.size())
                    return "";
                else {
                    return xAxis.get((int) value) != null ? xAxis.get((int) value) : "";
                }

            }

        });
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#333333"));
        // The left axis runs from 0 to the padded oil maximum and the right axis from 0 to the
        // padded mileage maximum.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setAxisMaximum(yeE);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setTextColor(Color.parseColor("#333333"));
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setGranularityEnabled(true);
        rightAxis.setAxisMaximum(yE);
        // Only a chart that already holds data reuses its two sets here. Because every call in
        // this class gets a new chart, the else branch runs.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(yeYAddLeakEntries);
            lineDataSet.setDrawIcons(true);
            LineDataSet lineDataSet2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            lineDataSet2.setValues(yeYEntries);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {

            // The oil set uses the left axis with cubic smoothing and icons. The mileage set uses
            // the right axis with straight segments, and both hide circles and highlights.
            LineDataSet set1 = new LineDataSet(yeYAddLeakEntries, "油耗");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#75D126"));
            set1.setValueTextColor(Color.parseColor("#75D126"));
            set1.setValueTextSize(8f);
            set1.setLineWidth(2f);
            set1.setDrawIcons(true);
            set1.setHighlightEnabled(false);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawCircles(false);
            set1.setDrawValues(true);
            LineDataSet set2 = new LineDataSet(yeYEntries, "里程");
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set2.setColor(Color.parseColor("#DA662D"));
            set2.setValueTextColor(Color.parseColor("#DA662D"));
            set2.setValueTextSize(8f);
            set2.setMode(LineDataSet.Mode.LINEAR);
            set2.setLineWidth(2f);
            set2.setDrawCircles(false);
            set2.setDrawValues(true);
            set2.setHighlightEnabled(false);
            LineData data = new LineData(set1, set2);
            data.setDrawValues(true);
            data.setValueTextSize(8f);
            // Value labels use plain float-to-string conversion, so 12.5 shows as "12.5" and 12 as
            // "12.0".
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return value + "";
                }
            });

            lineChart.setData(data);
        }
        // Forces a redraw so the new data and axis settings appear at once.
        lineChart.invalidate();
    }

}
