/*
 * Fetches and draws a line chart of the last seven days of one operating figure: fuel use,
 * transferred garbage, cleaning mileage or attendance rate. newInstance stores a position in the
 * arguments and initData reads it back. isStart then loads fuel data only for position 0, and the
 * other get*Data methods must be called from outside. Each get method sends the same
 * dateType/searchDate/timeRange parameters through a presenter call. Results come back through
 * showResult(obj, tag), which picks the bean type by tag, builds labels, two entry lists and a
 * peak value, and hands them to initChart. lineChart is bound in initView, so results must not
 * arrive before it.
 */
package com.obravik.home_module.ui.operationindexanalysis.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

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
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operationindexanalysis.presenter.IIndexContract;
import com.obravik.home_module.ui.operationindexanalysis.presenter.IndexPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.SevenTrendAttendanceBean;
import com.obravik.network_library.model.SevenTrendGarbageBean;
import com.obravik.network_library.model.SevenTrendOilBean;
import com.obravik.network_library.model.WashIndexChartBean;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 最近7日趋势折线图 <p>
 */
public class SevenTrendFragment extends BaseFragment<IIndexContract.Presenter> implements IIndexContract.View {
    /**
     * Tab index taken from the arguments; stays 0 when no bundle is given, which is also the one
     * value that makes isStart load data.
     */
    private int position;
    /**
     * Bound in initView and shared by showResult and initChart; it stays null until initView has
     * run.
     */
    LineChart lineChart;

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so a bundle without "position"
            // behaves like position 0.
            position = bundle.getInt("position");
        }
    }

    @Override
    public IIndexContract.Presenter initPresenter() {
        return new IndexPresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_seven_trend;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // The cast requires the layout's line_chart view to be a LineChart.
        lineChart = (LineChart) findViewById(R.id.line_chart);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object obj) {

    }

    /**
     * Dispatches on the tag string, and a tag matching no branch is silently ignored. Every branch
     * casts obj without checking element types and reads the same two series: a period average
     * (values1) and the daily value (values2).
     */
    @Override
    public void showResult(Object obj, String tag) {
        if ("codeIndexOilChart".equals(tag)) {
            List<SevenTrendOilBean> list = (List<SevenTrendOilBean>) obj;
            // An empty or null result clears the chart so the previous series does not stay on
            // screen, and it also removes the data sets, so the next initChart call rebuilds them.
            if (list == null || list.size() == 0) {
                ToastUtils.show("未查到油耗图表数据!");
                lineChart.clear();
                return;
            }
            List<String> xValue = new ArrayList<>();
            ArrayList<Entry> values1 = new ArrayList<>();
            ArrayList<Entry> values2 = new ArrayList<>();
            // Starting at 1 makes the peak max(1, all values); for averages 3.5 and daily 4.2 it
            // ends at 4.2, while all-zero data still yields 1.
            float maxValue = 1;
            for (int i = 0; i < list.size(); i++) {
                // Dates longer than five characters lose their first five, so a yyyy-MM-dd string
                // keeps only its MM-dd part; a null date throws here.
                xValue.add(list.get(i).getWorkDate().length() > 5 ? list.get(i).getWorkDate().substring(5) : list.get(i).getWorkDate());
                // X is the list index rather than the date, which is why the axis formatter maps
                // indexes back to xValue labels.
                values1.add(new Entry(i, (float) list.get(i).getAvgOilwear()));
                values2.add(new Entry(i, (float) list.get(i).getOilWear()));
                // Written as "not greater", the test replaces the peak whenever the value is equal
                // or larger.
                if (!(maxValue > list.get(i).getAvgOilwear())) {
                    maxValue = (float) list.get(i).getAvgOilwear();
                }
                if (!(maxValue > list.get(i).getOilWear())) {
                    maxValue = (float) list.get(i).getOilWear();
                }
            }
            initChart(xValue, values1, values2, maxValue);
        } else if ("codeIndexTransferChart".equals(tag)) {
            // Same steps as the fuel branch, using the average and daily transfer amounts.
            List<SevenTrendGarbageBean> list = (List<SevenTrendGarbageBean>) obj;
            if (list == null || list.size() == 0) {
                ToastUtils.show("未查到垃圾量图表数据!");
                lineChart.clear();
                return;
            }
            List<String> xValue = new ArrayList<>();
            ArrayList<Entry> values1 = new ArrayList<>();
            ArrayList<Entry> values2 = new ArrayList<>();
            float maxValue = 1;
            for (int i = 0; i < list.size(); i++) {
                xValue.add(list.get(i).getWorkDate().length() > 5 ? list.get(i).getWorkDate().substring(5) : list.get(i).getWorkDate());
                values1.add(new Entry(i, (float) list.get(i).getAvgTurnTraffic()));
                values2.add(new Entry(i, (float) list.get(i).getTurnTraffic()));
                if (!(maxValue > list.get(i).getAvgTurnTraffic())) {
                    maxValue = (float) list.get(i).getAvgTurnTraffic();
                }
                if (!(maxValue > list.get(i).getTurnTraffic())) {
                    maxValue = (float) list.get(i).getTurnTraffic();
                }
            }
            initChart(xValue, values1, values2, maxValue);
        } else if ("codeIndexWashChart".equals(tag)) {
            // Same steps, using the average and daily cleaning mileage.
            List<WashIndexChartBean> list = (List<WashIndexChartBean>) obj;
            if (list == null || list.size() == 0) {
                ToastUtils.show("未查到里程图表数据!");
                lineChart.clear();
                return;
            }
            List<String> xValue = new ArrayList<>();
            ArrayList<Entry> values1 = new ArrayList<>();
            ArrayList<Entry> values2 = new ArrayList<>();
            float maxValue = 1;
            for (int i = 0; i < list.size(); i++) {
                xValue.add(list.get(i).getWorkDate().length() > 5 ? list.get(i).getWorkDate().substring(5) : list.get(i).getWorkDate());
                values1.add(new Entry(i, (float) list.get(i).getAvgCleanMileage()));
                values2.add(new Entry(i, (float) list.get(i).getCleanMileage()));
                if (!(maxValue > list.get(i).getAvgCleanMileage())) {
                    maxValue = (float) list.get(i).getAvgCleanMileage();
                }
                if (!(maxValue > list.get(i).getCleanMileage())) {
                    maxValue = (float) list.get(i).getCleanMileage();
                }
            }
            initChart(xValue, values1, values2, maxValue);
        } else if ("codeSevenTrendAttendance".equals(tag)) {
            // Same steps, using the average and daily attendance rate.
            List<SevenTrendAttendanceBean> list = (List<SevenTrendAttendanceBean>) obj;
            if (list == null || list.size() == 0) {
                ToastUtils.show("未查到出勤图表数据!");
                lineChart.clear();
                return;
            }
            List<String> xValue = new ArrayList<>();
            ArrayList<Entry> values1 = new ArrayList<>();
            ArrayList<Entry> values2 = new ArrayList<>();
            float maxValue = 1;
            for (int i = 0; i < list.size(); i++) {
                xValue.add(list.get(i).getWorkDate().length() > 5 ? list.get(i).getWorkDate().substring(5) : list.get(i).getWorkDate());
                values1.add(new Entry(i, (float) list.get(i).getAvgAttendRate()));
                values2.add(new Entry(i, (float) list.get(i).getAttendRate()));
                if (!(maxValue > list.get(i).getAvgAttendRate())) {
                    maxValue = (float) list.get(i).getAvgAttendRate();
                }
                if (!(maxValue > list.get(i).getAttendRate())) {
                    maxValue = (float) list.get(i).getAttendRate();
                }
            }
            initChart(xValue, values1, values2, maxValue);
        }
    }

    /**
     * Styles the chart on every call, then either swaps new values into the two existing data sets
     * or creates them on the first call. maxValue sets the ceiling of both Y axes, so the two
     * lines share one scale.
     */
    private void initChart(List<String> xValue, ArrayList<Entry> values1, ArrayList<Entry> values2, float maxValue) {

        // 不显示图表的描述
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        // 允许拖动
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);
        // Horizontal zoom only; with the Y range fixed below, vertical scaling would just distort
        // it.
        lineChart.setScaleYEnabled(false);
        lineChart.animateX(1000);

        // 不显示图例
        Legend legend = lineChart.getLegend();
        // With the legend disabled, the legend styling that follows has no visible effect unless
        // it is re-enabled.
        legend.setEnabled(false);
        legend.setTextColor(Color.parseColor("#333333"));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(10f);

        //X轴的设置
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        // 最小间隔为1
        xAxis.setGranularity(1f);
        // One label per day; with granularity 1 the axis asks for whole indexes 0..size-1.
        xAxis.setLabelCount(xValue.size());
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis can ask for positions outside the data (e.g. -1 or size when padded or
                // panned), so these get an empty label instead of an index error; the int cast
                // truncates fractional values.
                if (value < 0 || value >= xValue.size() || xValue.get((int) value) == null) {
                    return "";
                } else {
                    return xValue.get((int) value);
                }
            }
        });

        //左侧Y轴的设置
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setTextColor(Color.parseColor("#333333"));
        axisLeft.setDrawGridLines(false);
        axisLeft.setGranularityEnabled(true);
        axisLeft.setAxisMinimum(0);
        // Adds 20% headroom above the peak: a peak of 4.2 gives an axis maximum of 5.04, and the
        // floor of 1 gives at least 1.2.
        float maxV = maxValue / 5f + maxValue;
        axisLeft.setAxisMaximum(maxV);
        YAxis axisRight = lineChart.getAxisRight();
        // The right axis is hidden but still scales set2, so its range is set to the same 0..maxV
        // as the left axis.
        axisRight.setEnabled(false);
        axisRight.setTextColor(Color.parseColor("#333333"));
        axisRight.setAxisMinimum(0);
        axisRight.setDrawGridLines(false);
        axisRight.setGranularityEnabled(true);
        if (maxValue > 0)
            axisRight.setAxisMaximum(maxV);

        // Reuse assumes the data holds the two sets created below at indexes 0 and 1.
        // notifyDataChanged recomputes the data bounds and notifyDataSetChanged makes the chart
        // pick them up.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(values1);
            ((LineDataSet) lineChart.getData().getDataSetByIndex(1)).setValues(values2);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            LineDataSet set2;
            // The average line: left axis, red, no circles and no tap highlight.
            set1 = new LineDataSet(values1, "平均数");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setHighlightEnabled(false);
            set1.setColor(Color.parseColor("#FD717C"));
            set1.setValueTextColor(Color.parseColor("#FD717C"));
            set1.setValueTextSize(8f);
            set1.setLineWidth(2f);
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setDrawCircles(false);
            set1.setCircleColor(Color.parseColor("#FD717C"));
            set1.setDrawValues(false);

            // The daily line: right axis, green, with circles at each point.
            set2 = new LineDataSet(values2, "7日数据");
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set2.setColor(Color.parseColor("#75D126"));
            set2.setValueTextColor(Color.parseColor("#75D126"));
            set2.setValueTextSize(8f);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setLineWidth(2f);
            set2.setDrawCircles(true);
            // This later call overrides the CUBIC_BEZIER mode set above, so the line is drawn
            // straight.
            set2.setMode(LineDataSet.Mode.LINEAR);
            set2.setCircleColor(Color.parseColor("#75D126"));
            set2.setDrawValues(false);
            // create a data object with the data sets
            LineData data = new LineData(set1, set2);
            data.setValueTextSize(8f);
            // Turns a value into its plain float text, e.g. 4.2f becomes "4.2".
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return value + "";
                }
            });
            // set data
            lineChart.setData(data);
        }
        // Runs after both the reuse and create paths to trigger a redraw.
        lineChart.invalidate();
    }

    @Override
    public void isStart() {
        // Only the first tab fetches on its own; the other tabs rely on getAttendanceData,
        // getMileData or getTransferData being called elsewhere.
        if (position == 0) {
            getOilData();
        }
    }

    /**
     * Factory that passes position through the arguments Bundle, so initData can read it back
     * under the same "position" key.
     */
    public static SevenTrendFragment newInstance(int position) {
        SevenTrendFragment fragment = new SevenTrendFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 最近7日出勤率
     */
    public void getAttendanceData() {
        // All four requests share dateType "3", timeRange "7" and today's date as yyyy-MM-dd; only
        // the URL and presenter method differ.
        HttpParams httpParams = new HttpParams(URLs.INDEX_SEVEN_TREND_ATTENDANCE);
        httpParams.put("dateType", "3");
        // A new SimpleDateFormat is built on every call rather than shared.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        httpParams.put("searchDate", TimeUtils.getNowString(dateFormat));
        httpParams.put("timeRange", "7");
        mPresenter.querySevenTrendAttendance(httpParams);
    }

    /**
     * 最近7日里程数
     */
    public void getMileData() {
        // The mileage request goes to the wash chart endpoint and presenter method, matching the
        // codeIndexWashChart branch that reads cleaning mileage.
        HttpParams httpParams = new HttpParams(URLs.INDEX_WASH_CHART);
        httpParams.put("dateType", "3");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        httpParams.put("searchDate", TimeUtils.getNowString(dateFormat));
        httpParams.put("timeRange", "7");
        mPresenter.queryIndexWashChart(httpParams);
    }

    /**
     * 最近7日垃圾量
     */
    public void getTransferData() {
        // Same parameters as the attendance request, sent to the transfer chart endpoint.
        HttpParams httpParams = new HttpParams(URLs.INDEX_TRANSFER_CHART);
        httpParams.put("dateType", "3");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        httpParams.put("searchDate", TimeUtils.getNowString(dateFormat));
        httpParams.put("timeRange", "7");
        mPresenter.queryIndexTransferChart(httpParams);
    }

    /**
     * 最近7日油耗
     */
    public void getOilData() {
        // Same parameters, sent to the fuel chart endpoint; isStart calls this for position 0.
        HttpParams httpParams = new HttpParams(URLs.INDEX_OIL_CHART);
        httpParams.put("dateType", "3");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        httpParams.put("searchDate", TimeUtils.getNowString(dateFormat));
        httpParams.put("timeRange", "7");
        mPresenter.queryIndexOilChart(httpParams);
    }
}
