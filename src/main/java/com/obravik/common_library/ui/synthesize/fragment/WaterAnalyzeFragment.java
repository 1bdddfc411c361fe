/*
 * Shows the water-use tab of the composite analysis screen. It has a summary list, a bar chart
 * with one bar per vehicle category, and buttons for details and sharing. doBusiness registers
 * with the event bus and binds every view. isStart then fills the list and chart, and it calls
 * getWaterData only when the host activity reports tab position 1. An event with code -1131 also
 * triggers getWaterData. onDestroy unregisters from the bus. Results from SynthesizePresenter come
 * back through showResult, where the flag tells the responses apart.
 */
package com.obravik.common_library.ui.synthesize.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.WaterAnalyzeAdapter;
import com.obravik.common_library.ui.synthesize.presenter.ISynthesizeContract;
import com.obravik.common_library.ui.synthesize.presenter.SynthesizePresenter;
import com.obravik.common_library.ui.synthesize.view.SynthesizeAnalyzeActivity;
import com.obravik.common_library.ui.synthesize.view.WaterDetailActivity;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.BarDataSet;

import com.github.mikephil.charting.highlight.Highlight;

/**
 * @Description 综合分析/用水分析
 */
public class WaterAnalyzeFragment extends BaseFragment<ISynthesizeContract.Presenter> implements ISynthesizeContract.View {

    /**
     * These view fields stay null until doBusiness assigns them, so isStart, setValue and
     * initChart need doBusiness to have run first.
     */
    TextView tvType;
    TextView tvWaterCount;
    TextView tvWaterQuantity;
    TextView tvAvgWaterCount;
    RecyclerView rvList;
    LinearLayout linWork;
    TextView tvWorkMile;
    TextView tvWorkTime;
    TextView tvWorkArea;
    LinearLayout linTransfer;
    TextView tvTransferCount;
    LinearLayout linGather;
    TextView tvGatherCount;
    BarChart barChart;

    /**
     * Created in initAdapter; each call replaces the previous adapter and its data.
     */
    private WaterAnalyzeAdapter adapter;

    /**
     * Takes no arguments and sets no Bundle, so the fragment's state comes only from the host
     * activity and bus events.
     */
    public static WaterAnalyzeFragment newInstance() {
        WaterAnalyzeFragment fragment = new WaterAnalyzeFragment();
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_water_analyze;
    }

    @Override
    public void doBusiness() {
        // Pairs with the unregister call in onDestroy; without it, changeType would receive no
        // events.
        EventBusUtils.register(this);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvWaterCount = (TextView) findViewById(R.id.tv_water_count);
        tvWaterQuantity = (TextView) findViewById(R.id.tv_water_quantity);
        tvAvgWaterCount = (TextView) findViewById(R.id.tv_avg_water_count);
        linWork = (LinearLayout) findViewById(R.id.lin_work);
        tvWorkMile = (TextView) findViewById(R.id.tv_work_mile);
        tvWorkTime = (TextView) findViewById(R.id.tv_work_time);
        tvWorkArea = (TextView) findViewById(R.id.tv_work_area);
        linTransfer = (LinearLayout) findViewById(R.id.lin_transfer);
        tvTransferCount = (TextView) findViewById(R.id.tv_transfer_count);
        linGather = (LinearLayout) findViewById(R.id.lin_gather);
        tvGatherCount = (TextView) findViewById(R.id.tv_gather_count);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        barChart = (BarChart) findViewById(R.id.bar_chart);
        // Both lambdas ignore the clicked view and call the matching public method.
        findViewById(R.id.tv_detail).setOnClickListener(v -> onDetail());
        findViewById(R.id.tv_share).setOnClickListener(v -> onShare());
    }

    @Override
    public void isStart() {
        initAdapter();
        // The cast assumes the host is SynthesizeAnalyzeActivity; any other host throws
        // ClassCastException here. At other tab positions no request is made, and only the list
        // and chart below are built.
        if (((SynthesizeAnalyzeActivity) getActivity()).getTabPosition() == 1) {
            getWaterData();
        }

        // 图表假数据
        List<String> mXAxis = new ArrayList<>();
        // Labels are looked up by index in the axis formatter, so the order here must match the x
        // values of the entries below.
        mXAxis.add("垃圾车");
        mXAxis.add("压缩车");
        mXAxis.add("市政车");
        mXAxis.add("扫路车");
        mXAxis.add("洗扫车");
        mXAxis.add("洒水车");


        // In each BarEntry the first argument is the x index into mXAxis (0 to 5 for six labels)
        // and the second is the bar height.
        List<BarEntry> yVals1 = new ArrayList<>();
        yVals1.add(new BarEntry(0f, 4f));
        yVals1.add(new BarEntry(1f, 6f));
        yVals1.add(new BarEntry(2f, 8f));
        yVals1.add(new BarEntry(3f, 3f));
        yVals1.add(new BarEntry(4f, 7f));
        yVals1.add(new BarEntry(5f, 6f));


        initChart(mXAxis, yVals1);
    }

    public void getWaterData(){
    }

    /**
     * 初始化列表
     */
    private void initAdapter() {
        // Uses a vertical LinearLayoutManager; setNewData with three strings gives exactly three
        // rows.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WaterAnalyzeAdapter();
        rvList.setAdapter(adapter);

        List<String> data = new ArrayList<>();
        data.add("清扫类车辆");
        data.add("转运类车辆");
        data.add("收集类车辆");

        adapter.setNewData(data);
    }


    /**
     * 初始化图表
     */
    private void initChart(List<String> mXAxis, List<BarEntry> yVals1) {
        // Also installs the selection listener, so this must run after barChart is bound in
        // doBusiness.
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);

        barChart.setPinchZoom(false);

        barChart.setDrawGridBackground(false);
        // Pinch zoom is off, so X and Y scale separately, and Y scaling is blocked; the axis
        // minimum of 0 therefore stays fixed while users zoom horizontally.
        barChart.setScaleYEnabled(false); // 不允许Y轴缩放
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Walks every data set; for a highlight in set 0 it scans set i, for set 1 it
                // scans set 1. It returns at the first entry that is the same object as e, and
                // changes no state.
                for (int i = 0; i < barChart.getData().getDataSets().size(); i++) {
                    //判断是哪种数据
                    if (h.getDataSetIndex() == 0) {
                        //获取柱状图数据
                        List<BarEntry> list = ((BarDataSet) barChart.getBarData().getDataSets().get(i)).getValues();
                        //循环遍历，找到当前选中的数据在数据结合中的位置
                        for (int j = 0; j < list.size(); j++) {
                            // Uses ==, so it matches by reference, not by BarEntry equality.
                            if (list.get(j) == e) {
                                return;
                            }
                        }
                    } else if (h.getDataSetIndex() == 1) {
                        //获取第二组柱状图数据
                        List<BarEntry> list = ((BarDataSet) barChart.getBarData().getDataSets().get(1)).getValues();
                        //循环遍历，找到当前选中的数据在数据结合中的位置
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j) == e) {
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // -----------------------------------------------------------------x轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps ticks on whole numbers, so each tick maps to exactly one label in
        // the formatter below.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(mXAxis.size());
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Values outside 0..size-1 get an empty label. With six labels, -1 and 6 show
                // nothing. The cast truncates, so 2.7 shows mXAxis.get(2).
                if (value < 0 || value > mXAxis.size() - 1) {
                    return "";
                }
                return mXAxis.get((int) value);
            }
        });
        // -----------------------------------------------------------------左侧y轴
        com.github.mikephil.charting.components.AxisBase leftAxis = barChart.getAxisLeft();
        // Pins the bar baseline at zero so heights compare from a common floor.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        // -----------------------------------------------------------------右侧y轴
        barChart.getAxisRight().setEnabled(false);
        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);

        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);//数据表示图形的形状
        legend.setTextSize(10f);
        // -----------------------------------------------------------------样式数据
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "车辆");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#FD9A3A"));
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSets);
            data.setValueTextSize(10f);
            // Bars are 0.5 wide against an x spacing of 1, leaving a gap of half a unit between
            // neighbouring categories.
            data.setBarWidth(0.5f);
            barChart.setData(data);
        }
    }

    /**
     * Writes the summary texts and makes the work, transfer and gather sections visible; it needs
     * the fields bound by doBusiness.
     */
    private void setValue() {
        tvType.setText("转运类\u30005台");
        tvWaterCount.setText("5次");
        tvWaterQuantity.setText("5L");
        tvAvgWaterCount.setText("5次");
        linWork.setVisibility(View.VISIBLE);
        tvWorkMile.setText("5km");
        tvWorkTime.setText("5h");
        tvWorkArea.setText("5km");
        linTransfer.setVisibility(View.VISIBLE);
        tvTransferCount.setText("5次");
        linGather.setVisibility(View.VISIBLE);
        tvGatherCount.setText("5次");
    }

    /**
     * 分享
     */
    public void onShare(){
    }

    /**
     * 详情
     */
    public void onDetail(){
        // Passes the detail activity class to BaseFragment's readyGo; no extras are attached.
        readyGo(WaterDetailActivity.class);
    }

    /**
     * Receives every AnyEventType posted on the bus; only code -1131 reloads, and other codes fall
     * through the switch unchanged.
     */
    @Subscribe
    public void changeType(AnyEventType event){
        switch (event.getEventCode()) {
            case -1131:
                getWaterData();
                break;
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object response, String flag) {
        // Calling equals on the constant means a null flag yields false rather than a
        // NullPointerException.
        if (SynthesizePresenter.codeWaterAnalyze.equals(flag)) {

        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public ISynthesizeContract.Presenter initPresenter() {
        // Each fragment creates its own presenter, so request state such as disposables is not
        // shared with other screens.
        return new SynthesizePresenter();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        // Unregisters after the superclass teardown, matching the register call in doBusiness.
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
