/*
 * Fetches oil-consumption trend data for a chosen subsystem category and an optional vehicle
 * keyword, then draws it as two dual-axis line charts: mileage with oil use, and driving time with
 * oil use. isStart attaches the text watcher, builds the category popup and the vehicle search
 * dropdown, then asks the presenter for categories, vehicles and the trend; replies come back
 * through showResult, keyed by a tag string. Typing filters the cached vehicle list into the
 * dropdown, and picking a vehicle, a category or the day/month buttons all rebuild the request in
 * getTrend. Each non-empty trend reply replaces both charts with new ones, and tapping a point can
 * open a detail screen for that point's vehicle id.
 */
package com.obravik.common_library.ui.synthesize.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.SearchListAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.synthesize.presenter.ISynthesizeContract;
import com.obravik.common_library.ui.synthesize.presenter.SynthesizePresenter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.OilTrendBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.manage.CarInfoBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import decor.DecorViewHelper;

/**
 * @description: 趋势分析
 */
public class TrendActivity extends BaseMvpActivity<ISynthesizeContract.Presenter> implements ISynthesizeContract.View, TextWatcher {
    /**
     * Bound in initEventAndData, which has to run before isStart touches etInput, tvRight and
     * linRight.
     */
    TextView tvRight;
    EditText etInput;
    LinearLayout linChart1;
    LinearLayout linChart2;
    LinearLayout linRight;
    /**
     * Vehicle dropdown under etInput, created in initPopSearch; the chart builders also check
     * whether it is showing to decide whether point values are drawn.
     */
    private PopupWindow popSearch;
    private RecyclerView rvListSearch;
    private SearchListAdapter adapterSearch;
    /**
     * Full vehicle list from the last "codeCarList" reply; afterTextChanged filters this list and
     * skips filtering while it is null or empty.
     */
    private List<CarInfoBean> listSearch;
    /**
     * Category picker built over listType in initType; its selected position chooses the
     * systemCode that getTrend sends once categories are loaded.
     */
    private PopUtil<SubsystemBean> popType;
    /**
     * Empty until the "codeVehSubsystemList" reply, which fills it with an "all" entry (empty
     * code) at index 0, followed by the server's categories.
     */
    private List<SubsystemBean> listType;

    /**
     * Set to 1 by onTypeSelect when the categories have not loaded yet, so the category reply
     * opens the popup itself; 0 when the popup was opened directly.
     */
    private int hasType = 0; // 弹出分类弹框时 是否需要初始化数据

    /**
     * Both charts are created anew on each non-empty trend reply and stay null until the first
     * one.
     */
    private LineChart lineChart1;
    private LineChart lineChart2;
    /**
     * Also read by showResult to decide how much of each date string to keep as an x-axis label.
     */
    private int dateType = 3; //查询范围（2=月、3=日）
    /**
     * Starts empty and is replaced by the "type" intent extra when present; it gives the
     * systemCode until the popup has a selection and sets the initial selection when categories
     * arrive.
     */
    private SubsystemBean subsystemBean = new SubsystemBean();
    /**
     * Holds the last trend reply; the chart tap listeners use it to map a tapped point's index
     * back to its dataList entry.
     */
    private OilTrendBean oilTrendBean = new OilTrendBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_trend;
    }

    @Override
    public ISynthesizeContract.Presenter initPresenter() {
        return new SynthesizePresenter();
    }

    @Override
    public void initEventAndData() {
        linRight = findViewById(R.id.lin_right);
        tvRight = findViewById(R.id.tv_right);
        etInput = findViewById(R.id.et_input);
        linChart1 = findViewById(R.id.lin_chart1);
        linChart2 = findViewById(R.id.lin_chart2);


        linRight.setOnClickListener(view -> {
            onTypeSelect();
        });

        findViewById(R.id.tv_day_trend).setOnClickListener(view -> {
            onDayTrend();
        });

        findViewById(R.id.tv_month_trend).setOnClickListener(view -> {
            onMonthTrend();
        });
    }

    @Override
    public void isStart() {
        // getTrend and the chart builders read popType and popSearch, so both popups are created
        // here before any request is sent.
        etInput.addTextChangedListener(this);
        if (getIntent() != null && getIntent().getSerializableExtra("type") != null) {
            subsystemBean = (SubsystemBean) getIntent().getSerializableExtra("type");
        }
        initType(); //分类 选择
        initPopSearch(); //输入框
        mPresenter.getVehSubsystemList(); //获取分类信息
        getCarList(); //获取车辆列表
        getTrend();
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void onDestroy() {
        // Closing a showing dropdown here keeps its window from outliving the activity.
        if (popSearch != null && popSearch.isShowing()) {
            popSearch.dismiss();
        }
        super.onDestroy();
    }

    // 车辆列表
    private void getCarList() {
        // showResult's "codeCarList" branch caches the resulting list for the search filter.
        HttpParams params = new HttpParams(URLs.CAR_LIST);
        mPresenter.getVehLists(params);
    }

    // 获取趋势图信息
    private void getTrend() {
        HttpParams params = new HttpParams(URLs.GET_OIL_TREND);
        // Uses the subsystemBean code while categories are missing or nothing is selected, and
        // otherwise the selected entry's code; position 0 ("全部") sends the empty code. For
        // example, entries ["全部", A, B] with position 2 selected send B's code.
        if (listType == null || listType.size() == 0 || popType.getSelectedPosition() == -1 ) {
            if ( subsystemBean != null ) {
                params.put("systemCode",subsystemBean.getSubsystemCode());
            }
        } else {
            params.put("systemCode",listType.get(popType.getSelectedPosition()).getSubsystemCode());
        }
        // Whitespace is stripped, so a keyword typed as "AB 123" is sent as "AB123".
        if ( !TextUtils.isEmpty(etInput.getText()) ) {
            String name = etInput.getText().toString().replaceAll("\\s", "");
            params.put("keyWords", name);
        }
        params.put("dateType",dateType);     //查询范围（2=月、3=日）
        // timeRange stays 10 for both day and month queries; only dateType changes.
        params.put("timeRange", 10);
        mPresenter.oilConsumeTrend(params);
    }

    /**
     * Sets up lineChart1 with mileage on the left axis and oil use on the right. listX gives one
     * label per entry index, and maxLeft and maxRight are the series maxima used to pad each axis.
     * Because showResult passes a freshly created chart, getData() is null here and the else
     * branch builds the two data sets.
     */
    private void initChart(List<String> listX, ArrayList<Entry> list1, ArrayList<Entry> list2, float maxLeft, float maxRight) {
        lineChart1.getDescription().setEnabled(false);

        lineChart1.setTouchEnabled(true);
        lineChart1.setDragDecelerationFrictionCoef(0.9f);
        lineChart1.setDragEnabled(true);
        lineChart1.setScaleEnabled(true);
        lineChart1.setDrawGridBackground(false);
        lineChart1.setHighlightPerDragEnabled(true);
        lineChart1.setPinchZoom(true);
        // Only horizontal zoom is allowed, so the padded Y ranges set below stay fixed.
        lineChart1.setScaleYEnabled(false);
        lineChart1.animateX(1000);

        Legend l = lineChart1.getLegend();
        l.setEnabled(true);
        l.setTextColor(Color.parseColor("#333333"));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(10f);

        XAxis xAxis = lineChart1.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setGranularity(1f);
        // One label is requested per data point, matching the granularity of 1 between entry
        // indices.
        xAxis.setLabelCount(listX.size());
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Entry x values are indices 0..n-1. Values outside that range, which can appear
                // at the edges while zooming, get an empty label, and the int cast truncates, so
                // 2.7 shows listX[2].
                if (value < 0 || value >= listX.size() || listX.get((int) value) == null) {
                    return "";
                }
                return listX.get((int) value);
            }
        });

        YAxis leftAxis = lineChart1.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#333333"));
        // Both axes start at 0. When a maximum is positive, the top is set to that maximum plus a
        // fifth (a max of 50 gives 60) to leave headroom; a maximum of 0 leaves the top to the
        // library.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        if (maxLeft > 0) {
            leftAxis.setAxisMaximum(maxLeft + maxLeft / 5);
        }

        YAxis rightAxis = lineChart1.getAxisRight();
        rightAxis.setTextColor(Color.parseColor("#333333"));
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setGranularityEnabled(true);
        if (maxRight > 0) {
            rightAxis.setAxisMaximum(maxRight + maxRight / 5);
        }

        // This path updates data sets 0 and 1 in place, so it depends on exactly the two sets that
        // the else branch creates.
        if (lineChart1.getData() != null && lineChart1.getData().getDataSetCount() > 0) {
            ((LineDataSet) lineChart1.getData().getDataSetByIndex(0)).setValues(list1);
            ((LineDataSet) lineChart1.getData().getDataSetByIndex(1)).setValues(list2);

            lineChart1.getData().notifyDataChanged();
            lineChart1.notifyDataSetChanged();
        } else {
            //左边Y轴数据
            LineDataSet set1 = new LineDataSet(list1, "里程");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#FD9A3A"));
            set1.setValueTextColor(Color.parseColor("#FD9A3A"));
            set1.setValueTextSize(8f);
            set1.setLineWidth(2f);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawCircles(false);
            // Point values are drawn only when a keyword has been entered and the dropdown is
            // closed, so the unfiltered view stays unlabelled.
            if (!StringUtils.isEmpty(etInput.getText().toString().replaceAll("\\s", "")) && !popSearch.isShowing()) {
                set1.setDrawValues(true);
            } else {
                set1.setDrawValues(false);
            }

            //右边Y轴数据
            LineDataSet set2 = new LineDataSet(list2, "油耗");
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set2.setColor(Color.parseColor("#18A8DF"));
            set2.setValueTextColor(Color.parseColor("#18A8DF"));
            set2.setValueTextSize(8f);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setLineWidth(2f);
            set2.setDrawCircles(false);
            if (!StringUtils.isEmpty(etInput.getText().toString().replaceAll("\\s", "")) && !popSearch.isShowing()) {
                set2.setDrawValues(true);
            } else {
                set2.setDrawValues(false);
            }

            LineData data = new LineData(set1, set2);
            data.setValueTextSize(8f);
            lineChart1.setData(data);
        }

        lineChart1.invalidate();

        // Finds the tapped entry by reference in either data set. Its index ii doubles as the
        // dataList index because showResult built the entries in dataList order with x = i. It
        // opens OilDetailActivity with that entry's vbiId, does nothing when the vbiId is empty,
        // and stops at the first match.
        lineChart1.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() { }

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                for (int i = 0; i < lineChart1.getData().getDataSets().size(); i++) {
                    List<Entry> values = ((LineDataSet) lineChart1.getData().getDataSets().get(i)).getValues();
                    for (int ii = 0; ii < values.size(); ii++) {
                        if (values.get(ii) == e) {
                            if (oilTrendBean != null && !StringUtils.isEmpty(oilTrendBean.getDataList().get(ii).getVbiId())) { //查询车辆详情趋势
                                Bundle bundle = new Bundle();
                                bundle.putString("vbiId", oilTrendBean.getDataList().get(ii).getVbiId());
                                readyGo(OilDetailActivity.class,bundle);
                            }
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Same setup as initChart, but for lineChart2, with driving time on the left axis and oil use
     * on the right. It differs in setting one value color for the whole LineData and in showing a
     * prompt when a tapped point has no vehicle id.
     */
    private void initChart2(List<String> listX, ArrayList<Entry> list1, ArrayList<Entry> list2, float maxLeft, float maxRight) {
        lineChart2.getDescription().setEnabled(false);
        lineChart2.setTouchEnabled(true);
        lineChart2.setDragDecelerationFrictionCoef(0.9f);
        lineChart2.setDragEnabled(true);
        lineChart2.setScaleEnabled(true);
        lineChart2.setDrawGridBackground(false);
        lineChart2.setHighlightPerDragEnabled(true);
        lineChart2.setPinchZoom(true);
        lineChart2.setScaleYEnabled(false);
        lineChart2.animateX(1000);

        Legend l = lineChart2.getLegend();
        l.setEnabled(true);
        l.setTextColor(Color.parseColor("#333333"));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(10f);

        XAxis xAxis = lineChart2.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(listX.size());
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0 || value >= listX.size() || listX.get((int) value) == null) {
                    return "";
                }
                return listX.get((int) value);
            }
        });

        YAxis leftAxis = lineChart2.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#333333"));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        if (maxLeft > 0) {
            leftAxis.setAxisMaximum(maxLeft + maxLeft / 5);
        }

        YAxis rightAxis = lineChart2.getAxisRight();
        rightAxis.setTextColor(Color.parseColor("#333333"));
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setGranularityEnabled(true);
        if (maxRight > 0) {
            rightAxis.setAxisMaximum(maxRight + maxRight / 5);
        }

        if (lineChart2.getData() != null && lineChart2.getData().getDataSetCount() > 0) {
            ((LineDataSet) lineChart2.getData().getDataSetByIndex(0)).setValues(list1);
            ((LineDataSet) lineChart2.getData().getDataSetByIndex(1)).setValues(list2);

            lineChart2.getData().notifyDataChanged();
            lineChart2.notifyDataSetChanged();
        } else {
            //左边Y轴数据
            LineDataSet set1 = new LineDataSet(list1, "时长");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#FD9A3A"));
            set1.setValueTextSize(8f);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setLineWidth(2f);
            set1.setDrawCircles(false);
            if (!StringUtils.isEmpty(etInput.getText().toString().replaceAll("\\s", "")) && !popSearch.isShowing()) {
                set1.setDrawValues(true);
            } else {
                set1.setDrawValues(false);
            }

            //右边Y轴数据
            LineDataSet set2 = new LineDataSet(list2, "油耗");
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set2.setColor(Color.parseColor("#18A8DF"));
            set2.setValueTextSize(8f);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setLineWidth(2f);
            set2.setDrawCircles(false);
            if (!StringUtils.isEmpty(etInput.getText().toString().replaceAll("\\s", "")) && !popSearch.isShowing()) {
                set2.setDrawValues(true);
            } else {
                set2.setDrawValues(false);
            }

            LineData data = new LineData(set1, set2);
            // Colors the value text of both sets at once, unlike lineChart1, where each set's
            // value text matches its line color.
            data.setValueTextColor(Color.parseColor("#75D126"));
            data.setValueTextSize(8f);
            lineChart2.setData(data);
        }

        lineChart2.invalidate();

        lineChart2.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() { }

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                for (int i = 0; i < lineChart2.getData().getDataSets().size(); i++) {
                    List<Entry> values = ((LineDataSet) lineChart2.getData().getDataSets().get(i)).getValues();
                    for (int ii = 0; ii < values.size(); ii++) {
                        if (values.get(ii) == e) {
                            // The index lookup works as in lineChart1's listener; here an empty
                            // vbiId shows a toast asking the user to pick a vehicle instead of
                            // doing nothing.
                            if (oilTrendBean != null && !StringUtils.isEmpty(oilTrendBean.getDataList().get(ii).getVbiId())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vbiId", oilTrendBean.getDataList().get(ii).getVbiId());
                                readyGo(OilDetailActivity.class,bundle);
                            } else {
                                ToastUtils.show("请选择车辆");
                            }
                            return;
                        }
                    }
                }
            }
        });
    }


    // 初始化PopuWindow 车牌列表选择框
    private void initPopSearch() {
        // Creates the vehicle dropdown once; afterTextChanged later fills its adapter and shows or
        // hides it.
        View v = LayoutInflater.from(this).inflate(R.layout.pop_car_list, null);
        DecorViewHelper.getInstance().apply(v);
        popSearch = new PopupWindow(v);
        popSearch.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popSearch.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-focusable popup leaves keyboard focus in etInput, so typing continues while the
        // list is open. Without outside touch it stays until afterTextChanged, a selection or
        // onDestroy dismisses it.
        popSearch.setFocusable(false);
        popSearch.setOutsideTouchable(false);
        rvListSearch = v.findViewById(R.id.rv_list);
        adapterSearch = new SearchListAdapter(); //车辆列表
        rvListSearch.setLayoutManager(new LinearLayoutManager(this));
        rvListSearch.setAdapter(adapterSearch);
        adapterSearch.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps, so one selection does not send several trend
                // requests.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                CarInfoBean carInfoBean = (CarInfoBean) adapter.getData().get(position);
                // setText fires afterTextChanged, which refilters and may reopen the dropdown. The
                // dismiss that follows closes it again, so it must come after setText, and
                // refreshTrend then sends the new text as keyWords.
                etInput.setText(StrUtil.getDefaultValue(carInfoBean.getVehLicense(),carInfoBean.getProjectInnerNo()));
                if(!TextUtils.isEmpty(etInput.getText()))
                    etInput.setSelection(etInput.getText().toString().length());
                popSearch.dismiss();
                refreshTrend(TrendActivity.this);
            }
        });
    }

    private void initType() {
        if (listType == null) {
            listType = new ArrayList<>();
        }
        popType = new PopUtil<>(this, listType);
        // A third of the screen width plus 40 px; for example, a 1080 px wide screen gives 400.
        popType.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The label comes from listType at the clicked position, and getTrend reads the
                // popup's selected position to pick the new systemCode.
                tvRight.setText(listType.get(position).getSubsystemName());
                refreshTrend(TrendActivity.this);
            }
        });
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showResult(Object result, String tag) {
        // Rebuilds listType with "全部" at index 0, so server categories shift by one. The selection
        // starts at 0, and the loop moves it to the last entry whose code equals subsystemBean's;
        // codes ["", "A", "B"] with a preselected "B" end at position 2.
        if ("codeVehSubsystemList".equals(tag)) {
            List<SubsystemBean> list = (List<SubsystemBean>) result;
            listType.clear();
            listType.add(new SubsystemBean("", "全部"));
            listType.addAll(list);
            popType.setList(listType);
            popType.setSelectedPosition(0);
            for (int i=0;i<listType.size();i++) {
                if (subsystemBean != null && subsystemBean.getSubsystemCode().equals(listType.get(i).getSubsystemCode())) {
                    popType.setSelectedPosition(i);
                }
            }
            tvRight.setText(listType.get(popType.getSelectedPosition()).getSubsystemName());
            // Opens the picker here when the user tapped it before the categories had arrived.
            if (hasType == 1) {
                popType.show(linRight);
            }
        } else if ("codeCarList".equals(tag)) {  // 车辆列表
            listSearch = (List<CarInfoBean>) result;
            // The list is stored even when empty, and afterTextChanged then closes the dropdown
            // instead of filtering.
            if (listSearch == null || listSearch.size() == 0) {
                ToastUtils.show("没有查到车辆!");
            }
        } else if ("codeOilTrend".equals(tag)) {  // 获取趋势图
            oilTrendBean = (OilTrendBean) result;
            // An empty or missing dataList hides both chart containers and shows a toast instead
            // of drawing.
            if (oilTrendBean != null && oilTrendBean.getDataList() != null && oilTrendBean.getDataList().size() != 0) {
                List<String> ListX = new ArrayList<>();
                ArrayList<Entry> values1 = new ArrayList<>();      //里程数据
                ArrayList<Entry> values2 = new ArrayList<>();      //油耗数据
                ArrayList<Entry> values3 = new ArrayList<>();      //时长数据
                List<OilTrendBean.DataListBean> dataList = oilTrendBean.getDataList();
                float maxY1 = 0; //左边Y轴最大值
                float maxY2 = 0; //右边Y轴最大值

                float maxY3 = 0; //时长最大值
                for (int i = 0;i < dataList.size(); i++) {
                    OilTrendBean.DataListBean dataListBean = dataList.get(i);
                    // Day mode keeps the date text from index 8, so "yyyy-MM-dd" becomes "dd".
                    // Month mode keeps it from index 5, so "yyyy-MM" becomes "MM". Strings shorter
                    // than the cut are kept whole.
                    if (dateType == 3) {
                        ListX.add(dataListBean.getSearchDate().length() < 9 ? dataListBean.getSearchDate() : dataListBean.getSearchDate().substring(8)); //获取 日
                    } else {
                        ListX.add(dataListBean.getSearchDate().length() < 6 ? dataListBean.getSearchDate() : dataListBean.getSearchDate().substring(5)); //截取月份
                    }

                    // x is the list index, which ties each point back to dataList in the tap
                    // listeners; empty values are plotted as 0.
                    values1.add(new Entry(i, StringUtils.isEmpty(dataListBean.getDrivingMileage()) ? 0: Float.parseFloat(dataListBean.getDrivingMileage())));
                    values2.add(new Entry(i, StringUtils.isEmpty(dataListBean.getOilWear()) ? 0: Float.parseFloat(dataListBean.getOilWear())));
                    values3.add(new Entry(i, StringUtils.isEmpty(dataListBean.getDrivingTime()) ? 0: Float.parseFloat(dataListBean.getDrivingTime())));

                    // The maxima start at 0 and only grow, so a series that is all empty or zero
                    // leaves 0, and the chart builders then leave that axis top to the library.
                    if (!StringUtils.isEmpty(dataListBean.getDrivingMileage())) {
                        if (maxY1 < Float.parseFloat(dataListBean.getDrivingMileage()))
                            maxY1 = Float.parseFloat(dataListBean.getDrivingMileage());
                    }
                    if (!StringUtils.isEmpty(dataListBean.getDrivingTime())) {
                        if (maxY3 < Float.parseFloat(dataListBean.getDrivingTime()))
                            maxY3 = Float.parseFloat(dataListBean.getDrivingTime());
                    }
                    if (!StringUtils.isEmpty(dataListBean.getOilWear())) {
                        if (maxY2 < Float.parseFloat(dataListBean.getOilWear()))
                            maxY2 = Float.parseFloat(dataListBean.getOilWear());
                    }
                }

                linChart1.setVisibility(View.VISIBLE);
                linChart2.setVisibility(View.VISIBLE);

                // The old chart is cleared and removed before a new one fills the container, so
                // initChart always starts from empty data.
                if (lineChart1 != null) {
                    lineChart1.clear();     //切换趋势图 前,先删除容器中的 老图表
                    linChart1.removeView(lineChart1);
                }
                lineChart1 = new LineChart(this);
                LinearLayout.LayoutParams layoutParamsLineCharts = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                lineChart1.setLayoutParams(layoutParamsLineCharts);
                linChart1.addView(lineChart1); //在容器中添加 图表
                initChart(ListX, values1, values2, maxY1, maxY2); //里程和油耗 数据

                if (lineChart2 != null) {
                    lineChart2.clear();     //切换趋势图 前,先删除容器中的 老图表
                    linChart2.removeView(lineChart2);
                }
                lineChart2 = new LineChart(this);
                LinearLayout.LayoutParams layoutParamsLineCharts2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                lineChart2.setLayoutParams(layoutParamsLineCharts2);
                linChart2.addView(lineChart2);
                // values2 (oil use) is passed to both charts as the right-axis series, while each
                // chart gets its own left-axis series.
                initChart2(ListX, values3, values2, maxY3, maxY2); //时长和油耗 数据
            } else {
                ToastUtils.show("图表数据获取失败!");
                linChart1.setVisibility(View.GONE);
                linChart2.setVisibility(View.GONE);
            }
        }
    }

    public void onDayTrend() {
        // Keeps the current category and keyword and changes only the range before refetching.
        dateType = 3;
        getTrend();
    }

    public void onMonthTrend() {
        // Same as onDayTrend, but with the month range, which also changes how showResult cuts the
        // labels.
        dateType = 2;
        getTrend();
    }

    public void onTypeSelect() {
        // Opens the picker at once if categories are loaded; otherwise it flags hasType and
        // requests them, and showResult opens the picker on arrival.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (listType.size() > 0) {
            hasType = 0;
            popType.show(linRight);
        } else {
            hasType = 1;
            mPresenter.getVehSubsystemList();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clearing the text closes the dropdown without touching the adapter data.
        if (editable.toString().equals("")) {
            popSearch.dismiss();
            return;
        }
        // Filtering reuses the adapter's own list. It is cleared and refilled with the vehicles
        // whose inner number or licence contains the typed text as a case-sensitive substring,
        // then handed back through setNewData.
        List<CarInfoBean> listNew = adapterSearch.getData();
        if(!editable.toString().equals("")&&listSearch!=null&&listSearch.size()!=0){
            String edit = editable.toString();
            listNew.clear();
            for (int i = 0; i < listSearch.size(); i++) {
                if (listSearch.get(i).getProjectInnerNo().contains(edit) || listSearch.get(i).getVehLicense().contains(edit)) {
                    listNew.add(listSearch.get(i));
                }
            }
            adapterSearch.setNewData(listNew);
            if (listNew.size() == 0) {
                popSearch.dismiss();
                return;
            }
            // Five rows or fewer wrap their content; longer results are capped at a scaled height
            // of 505 so the list scrolls inside the dropdown.
            if (adapterSearch.getData().size() <= 5) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rvListSearch.getLayoutParams();
                linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                rvListSearch.setLayoutParams(linearParams);
            } else {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rvListSearch.getLayoutParams();
                linearParams.height = DecorViewHelper.getInstance().scaleSize(505);
                rvListSearch.setLayoutParams(linearParams);
            }
            // The dropdown is shown only if it is not already open, so each keystroke while it is
            // open just refreshes its rows.
            if (!popSearch.isShowing()) {
                popSearch.showAsDropDown(etInput);
            }
        } else
            popSearch.dismiss();

    }

    /**
     * 刷新趋势图
     */
    public static void refreshTrend(TrendActivity activity) {
        // Reruns the trend request with the activity's current category, keyword and dateType; the
        // search and category click handlers call it.
        activity.getTrend();
    }

    public static PopupWindow getPopSearch(TrendActivity activity) {
        // Returns the activity's own dropdown instance, so callers act on the same popup this
        // class shows and dismisses.
        return  activity.popSearch;
    }

    public static LineChart getLineChart1(TrendActivity activity) {
        // Null until the first non-empty trend reply, and a different instance after each later
        // one.
        return activity.lineChart1;
    }

    public static LineChart getLineChart2(TrendActivity activity) {
        // Like getLineChart1, but for the time/oil chart, which is also replaced on every
        // non-empty trend reply.
        return activity.lineChart2;
    }

    public static List getListType(TrendActivity activity) {
        // Returns the live category list, which showResult clears and refills whenever categories
        // arrive.
        return activity.listType;
    }

    public static OilTrendBean getOilTrendBean(TrendActivity activity) {
        // Returns the last trend reply as stored by showResult, which may be null or empty.
        return activity.oilTrendBean;
    }
}
