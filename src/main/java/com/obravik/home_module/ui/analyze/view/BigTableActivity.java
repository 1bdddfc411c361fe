/*
 * Shows one enlarged chart, picked by the type of the serializable "bean" extra in the launching
 * intent: a combined bar-and-line attendance chart, a line chart of abnormal counts, a usage trend
 * as a line or a stacked bar chart, or a three-line fuel chart. isStart reads the "tag" and
 * "tagType" extras, removes and clears any earlier chart of the same kind, adds a new chart that
 * fills linTable, and then calls the matching init method. That method turns the bean into chart
 * entries and styles the axes. The "tag" value decides how date strings are cut into x-axis
 * labels, and tvTip shows a caption above the chart. The presenter callbacks have empty bodies, so
 * the charts draw only from intent data.
 */
package com.obravik.home_module.ui.analyze.view;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.widgets.chart.ChartHelper;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.analyze.presenter.DataAnalyzePresenter;
import com.obravik.home_module.ui.analyze.presenter.IDataAnalyzeContract;
import com.obravik.network_library.model.AbnormalAnalyzeBean;
import com.obravik.network_library.model.OilStatisticsAnalysisBean;
import com.obravik.network_library.model.UseAnalyzeBean;
import com.obravik.network_library.model.WorkAnalyzeBean;

import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;

/**
 * Implements the data-analysis view contract and creates a DataAnalyzePresenter, but every
 * showResult and showError body is empty, so only the intent extras read in isStart reach the
 * charts.
 */
public class BigTableActivity extends BaseMvpActivity<IDataAnalyzeContract.Presenter> implements IDataAnalyzeContract.View {


    /**
     * Container that receives exactly one programmatically created chart per isStart branch, sized
     * to fill it.
     */
    LinearLayout linTable;
    /**
     * Caption text set by each chart branch, e.g. "出勤数据" for attendance or "作业数" for the stacked
     * usage bars.
     */
    TextView tvTip;

    /**
     * One field per chart kind, so isStart can find and remove the chart it added earlier before
     * adding a new one of the same kind.
     */
    private LineChart chartOil;
    private LineChart chartAbnormal;
    private CombinedChart chartWork;
    private LineChart chartUseLine;
    private BarChart chartUseBar;


    private WorkAnalyzeBean workAnalyzeBean;//出勤数据对象
    private AbnormalAnalyzeBean abnormalAnalyzeBean;//异常数据对象
    private UseAnalyzeBean useAnalyzeBean;//使用趋势数据对象
    private List<OilStatisticsAnalysisBean.ChartListBean> oilData;//油耗统计数据列表
    /**
     * Date label mode from the "tag" extra: 0 and 2 drop the first four characters of each date
     * string (except in the stacked usage bars, where 2 keeps the full string), and 1 keeps it
     * whole; with any other value no labels are added.
     */
    private int tag;
    /**
     * Only the value "2" changes the fuel chart labels; any other string keeps the full search
     * date.
     */
    private String oilTag = "";//油耗tag
    /**
     * Used only for usage data: 0 draws the attendance-rate line, 1 draws the stacked bars per
     * vehicle class, and any other value draws nothing.
     */
    private int tagType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_chart;
    }

    @Override
    public void initEventAndData() {
        // isStart and the init methods write to these two views, so these lookups must already
        // have run before isStart is called.
        linTable = findViewById(R.id.lin_table);
        tvTip = findViewById(R.id.tv_tip);

    }

    @Override
    public IDataAnalyzeContract.Presenter initPresenter() {
        return new DataAnalyzePresenter();
    }

    @Override
    public void isStart() {
        // Without an intent there is no bean to chart, so the screen stays empty.
        if (getIntent() == null)
            return;
        tag = getIntent().getIntExtra("tag", 0);
        tagType = getIntent().getIntExtra("tagType", 0);
        // The branches test the bean with instanceof, which is false for null, so a missing "bean"
        // extra falls through every branch and adds no chart.
        if (getIntent().getSerializableExtra("bean") instanceof WorkAnalyzeBean) {
            workAnalyzeBean = (WorkAnalyzeBean) getIntent().getSerializableExtra("bean");
            // Removing and clearing the previous chart keeps a repeated isStart from stacking a
            // second chart of the same kind in linTable.
            if (chartWork != null) {
                linTable.removeView(chartWork);
                chartWork.clear();
            }
            chartWork = new CombinedChart(this);
            // MATCH_PARENT in both directions lets the single chart take the whole container.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            chartWork.setLayoutParams(lp);
            linTable.addView(chartWork);
            initChartWork();
        } else if (getIntent().getSerializableExtra("bean") instanceof AbnormalAnalyzeBean) {
            abnormalAnalyzeBean = (AbnormalAnalyzeBean) getIntent().getSerializableExtra("bean");
            if (chartAbnormal != null) {
                linTable.removeView(chartAbnormal);
                chartAbnormal.clear();
            }
            chartAbnormal = new LineChart(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            chartAbnormal.setLayoutParams(lp);
            linTable.addView(chartAbnormal);
            initChartAbnormal();
        } else if (getIntent().getSerializableExtra("bean") instanceof UseAnalyzeBean) {
            useAnalyzeBean = (UseAnalyzeBean) getIntent().getSerializableExtra("bean");
            // The usage bean can be drawn two ways; the tagType extra picks the line chart of
            // rates or the stacked bar chart of work counts.
            if (tagType == 0) {
                if (chartUseLine != null) {
                    linTable.removeView(chartUseLine);
                    chartUseLine.clear();
                }
                chartUseLine = new LineChart(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                chartUseLine.setLayoutParams(lp);
                linTable.addView(chartUseLine);
                initChartUse1();
            } else if (tagType == 1) {
                tvTip.setText("作业数");
                if (chartUseBar != null) {
                    linTable.removeView(chartUseBar);
                    chartUseBar.clear();
                }
                chartUseBar = new BarChart(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                chartUseBar.setLayoutParams(lp);
                linTable.addView(chartUseBar);
                ArrayList<String> x = new ArrayList<>();
                ArrayList<BarEntry> y = new ArrayList<>();
                // One vehicle class name per stacked series, in the same order as the values put
                // into each BarEntry below, so segment j is named type[j].
                String[] type = new String[useAnalyzeBean.getVehClassWorkList().size()];
                for (int i = 0; i < useAnalyzeBean.getVehClassWorkList().size(); i++) {
                    type[i] = useAnalyzeBean.getVehClassWorkList().get(i).getVehClass();
                }
                // Builds one x label and one stacked entry per date. With tag 0 an entry such as
                // "abcdefgh" becomes the label "efgh". Tags 1 and 2 keep the string whole, and any
                // other tag adds a bar with no label.
                for (int i = 0; i < useAnalyzeBean.getDateList().size(); i++) {
                    if (tag == 0) {
                        x.add(useAnalyzeBean.getDateList().get(i).substring(4));
                    } else if (tag == 1) {
                        x.add(useAnalyzeBean.getDateList().get(i));
                    } else if (tag == 2) {
                        x.add(useAnalyzeBean.getDateList().get(i));
                    }

                    float[] val;
                    // With a single vehicle class the array still gets two slots, the second left
                    // at 0, so each BarEntry carries two stack values; e.g. a lone total of 7
                    // becomes {7, 0}.
                    if (useAnalyzeBean.getVehClassWorkList().size() == 1) {
                        val = new float[2];
                    } else {
                        val = new float[useAnalyzeBean.getVehClassWorkList().size()];
                    }
                    for (int j = 0; j < useAnalyzeBean.getVehClassWorkList().size(); j++) {
                        if (useAnalyzeBean.getVehClassWorkList().size() == 1) {
                            // Writes the padding zero for the single-class case; the next line
                            // then fills slot 0, so the order of the two writes does not matter.
                            val[1] = 0f;
                        }
                        // Index i lines each class's attendance list up with dateList, so every
                        // class list needs at least as many items as there are dates or get(i)
                        // throws.
                        val[j] = useAnalyzeBean.getVehClassWorkList().get(j).getAttendanceList().get(i).getTotal();
                    }
                    // Stacked entry at x = i, one bar per date index.
                    y.add(new BarEntry(i, val));
                }
                // The labels, the stacked entries and the class names go to
                // ChartHelper.createChart, which is given the bar chart to draw into.
                ChartHelper.createChart(chartUseBar, x, y, type);
            }
        } else if (getIntent().getSerializableExtra("bean") instanceof List) {
            oilData = (List<OilStatisticsAnalysisBean.ChartListBean>) getIntent().getSerializableExtra("bean");

            // Read only in this branch, so oilTag keeps its earlier value for the other chart
            // kinds.
            oilTag = getIntent().getStringExtra("oilTag");
            if (chartOil != null) {
                linTable.removeView(chartOil);
                chartOil.clear();
            }
            chartOil = new LineChart(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            chartOil.setLayoutParams(lp);
            linTable.addView(chartOil);
            initChartOil();
        }

    }

    /**
     * Presenter results are ignored on this screen; all data comes from the intent.
     */
    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String method) {
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public View getStatusBarView() {
        // The toolbar view is handed back as the status bar view.
        return findViewById(R.id.auto_toolbar);
    }


    /**
     * 作业统计分析图
     */
    private void initChartWork() {
        // Caption for the attendance chart; label trimming below follows the same tag rules as the
        // other line charts.
        tvTip.setText("出勤数据");
        final List<String> x = new ArrayList<>();
        // Tags 0 and 2 both drop the first four characters of each date, and tag 1 keeps the full
        // string.
        if (tag == 0) {
            for (String date : workAnalyzeBean.getDateList()) {
                x.add(date.substring(4));
            }
        } else if (tag == 1) {
            x.addAll(workAnalyzeBean.getDateList());
        } else if (tag == 2) {
            for (String date : workAnalyzeBean.getDateList()) {
                x.add(date.substring(4));
            }
        }
        ArrayList<Entry> lineData = new ArrayList<>();//折线
        ArrayList<BarEntry> yAttendance = new ArrayList<>();//已出勤
        ArrayList<BarEntry> yNoAttendance = new ArrayList<>();//未出勤
        // maxX tracks the largest attendance rate for the right axis, and maxY the largest bar
        // value for the left axis. minY stays 0, so both axes start at zero.
        float maxX = 0;
        float maxY = 0;
        float minY = 0;
        // One line point and two bars per day. The point sits at j + 0.5, because after groupBars
        // each group spans j to j + 1 (see the width worked out below), so the point lands at the
        // group's centre.
        for (int j = 0; j < workAnalyzeBean.getDayStatList().size(); j++) {
            WorkAnalyzeBean.DayStatListBean dayStatListBean = workAnalyzeBean.getDayStatList().get(j);
            // An empty rate string is drawn as 0 instead of being parsed.
            lineData.add(new Entry(j + 0.5f, StringUtils.isEmpty(dayStatListBean.getAttendRate()) ? 0f : Float.parseFloat(dayStatListBean.getAttendRate())));

            // Attendance and non-attendance strings are parsed with no empty check, so they must
            // be numeric or Float.parseFloat throws NumberFormatException.
            yAttendance.add(new BarEntry(j, Float.parseFloat(dayStatListBean.getAttendance())));
            yNoAttendance.add(new BarEntry(j, Float.parseFloat(dayStatListBean.getUnAttendance())));

            // The empty if-branch only keeps maxY as the running maximum; maxY grows to any value
            // that is at least as large.
            if (maxY > Float.parseFloat(dayStatListBean.getAttendance())) {
            } else {
                maxY = Float.parseFloat(dayStatListBean.getAttendance());

            }
            // The same running maximum also covers non-attendance, so the left axis fits the
            // taller of the two bars for every day.
            if (maxY > Float.parseFloat(dayStatListBean.getUnAttendance())) {
            } else {
                maxY = Float.parseFloat(dayStatListBean.getUnAttendance());

            }
            float attendRate = StringUtils.isEmpty(dayStatListBean.getAttendRate()) ? 0f : Float.parseFloat(dayStatListBean.getAttendRate());
            // Running maximum of the rate, used to scale the right axis that the line depends on.
            if (maxX > attendRate) {
            } else {
                maxX = attendRate;

            }
        }
        //设置好数据
        //设置样式
        chartWork.getDescription().setEnabled(false);//不显示描述文字
        chartWork.setDrawBarShadow(false);//不显示阴影
        chartWork.setDrawGridBackground(false);//不显示网格
        chartWork.setBackgroundColor(Color.WHITE);//设置背景色

        Legend mLegend = chartWork.getLegend();
        mLegend.setEnabled(true);
        mLegend.setTextColor(Color.parseColor("#333333"));
        mLegend.setTextSize(10f);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        //设置坐标轴
        XAxis mXAxis = chartWork.getXAxis();
        mXAxis.setGranularity(1f);//设置间隔
        // One label slot per date string.
        mXAxis.setLabelCount(x.size());
        mXAxis.setAxisMinimum(0f);
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Centred labels sit between grid positions, so each date appears under the middle of its
        // unit-wide bar group instead of at its left edge.
        mXAxis.setCenterAxisLabels(true);
        mXAxis.setDrawGridLines(false);
        mXAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Positions outside the label list give an empty label; inside, the cast
                // truncates, e.g. 2.5 shows x.get(2).
                if (value < 0 || value >= x.size()) {
                    return "";
                }

                return x.get((int) value);
            }
        });

        YAxis axisL = chartWork.getAxisLeft();
        axisL.setEnabled(true);
        axisL.setDrawGridLines(false);
        axisL.setAxisMinimum(minY);
        // Adds 20% headroom above the tallest bar, e.g. maxY 50 gives an axis top of 60. If every
        // count is 0 the range collapses to 0..0.
        axisL.setAxisMaximum(maxY + (maxY / 5));

        YAxis axisR = chartWork.getAxisRight();
        axisR.setEnabled(true);
        axisR.setDrawGridLines(false);
        axisR.setAxisMinimum(minY);
        // The right axis is scaled from the largest rate with the same 20% headroom, e.g. a top
        // rate of 90 gives 108.
        axisR.setAxisMaximum(maxX + (maxX / 5));


        /**
         *   1、组合表样式
         */
        com.github.mikephil.charting.data.CombinedData combinedData = new com.github.mikephil.charting.data.CombinedData();

        ///////////////////////////////////
        //////组合图合并 第一种-在组合表中写折线图 出勤率颜色#76C453
        LineData lineChartData = new LineData();
        LineDataSet lineDataSet = new LineDataSet(lineData, "出勤率");
        lineDataSet.setColor(Color.parseColor("#76C453"));// 折线的颜色 线
        lineDataSet.setLineWidth(1.0f); // 设置线宽
        lineDataSet.setCircleColor(Color.parseColor("#76C453"));//设置圆点的颜色 点
        lineDataSet.setCircleRadius(3f);//设置折线点的大小
        lineDataSet.setFillColor(Color.parseColor("#76C453"));//设置选中点时候的线
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setValueTextSize(8f);
        lineDataSet.setValueTextColor(Color.parseColor("#76C453"));
        // Putting the rate on the right axis keeps its scale apart from the attendance counts on
        // the left.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineChartData.addDataSet(lineDataSet);
        // Value labels are off, so the formatter below only takes effect if drawing values is
        // switched on again.
        lineChartData.setDrawValues(false);
        lineChartData.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return value + "";
            }
        });
        // The line data goes into the combined data first, so it comes before the bar data inside
        // the CombinedData.
        combinedData.setData(lineChartData);

        ////////////////////////第二种 柱状图
        com.github.mikephil.charting.data.BarDataSet attDataSet = new com.github.mikephil.charting.data.BarDataSet(yAttendance, "已出勤");
        attDataSet.setColor(Color.parseColor("#3CB3E7"));
        attDataSet.setValueTextSize(8f);
        // Both bar sets use the left axis, whose top was taken from maxY.
        attDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        com.github.mikephil.charting.data.BarDataSet noAttDataSet = new com.github.mikephil.charting.data.BarDataSet(yNoAttendance, "未出勤");
        noAttDataSet.setColors(Color.parseColor("#FD9A3A"));
        noAttDataSet.setValueTextSize(8f);
        noAttDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        com.github.mikephil.charting.data.BarData mBarData = new com.github.mikephil.charting.data.BarData(attDataSet, noAttDataSet);
        // Bar value labels are hidden here as well; the integer formatter below only applies if
        // they are shown.
        mBarData.setDrawValues(false);
        float barWidth = 0.35f;//柱条宽度
        mBarData.setBarWidth(barWidth);
        // groupBars(fromX 0, groupSpace 0.2, barSpace 0.05) with width 0.35 gives a group width of
        // 2 × (0.35 + 0.05) + 0.2 = 1.0, so group j covers j to j + 1 and the line point at j +
        // 0.5 sits at its centre.
        mBarData.groupBars(0F, 0.2f, 0.05f);
        mBarData.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (int) value + "";
            }
        });
        combinedData.setData(mBarData);
        chartWork.setData(combinedData);
        // Sets the 0.35 bar width again on the bar data the chart now holds, so the group width
        // used next matches the one used by groupBars.
        chartWork.getBarData().setBarWidth(0.35f);//设置柱状图宽度
        // The x-axis maximum is group width × number of days, e.g. 7 days × 1.0 = 7.0, so with the
        // minimum at 0 every group fits exactly.
        chartWork.getXAxis().setAxisMaximum(0f + chartWork.getBarData().getGroupWidth(0.2f, 0.05f) * yAttendance.size());
        /////////////////////////////////////
        List<?> iBarDataSetList2 = chartWork.getBarData().getDataSets();
        //获得最后一组
        com.github.mikephil.charting.data.BarDataSet barDataSet2 = (com.github.mikephil.charting.data.BarDataSet) chartWork.getBarData().getDataSets().get(iBarDataSetList2.size() - 1);
        List<BarEntry> list = barDataSet2.getValues();
        BarEntry barEntry = null;
        // Picks the last day's entry; an empty dayStatList leaves this list empty, and get(-1)
        // then throws.
        barEntry = list.get(list.size() - 1);//获取最后一条数据
        // Data-set index 1 is the second bar set, matching barDataSet2, and data index 1 selects
        // the bar data inside the CombinedData, where the line data was added first.
        com.github.mikephil.charting.highlight.Highlight highlight = new com.github.mikephil.charting.highlight.Highlight(barEntry.getX(), barEntry.getY(), 1);
        highlight.setDataIndex(1);
        chartWork.highlightValue(highlight);//高亮选中 最后一条
        // Redraws so the styling, the data and the highlighted last day all show.
        chartWork.invalidate();


    }

    /**
     * 异常统计分析图
     */
    private void initChartAbnormal() {
        tvTip.setText("异常数量");
        // Labels follow the same tag rules: tags 0 and 2 trim the first four characters, and tag 1
        // keeps the date whole.
        final List<String> x = new ArrayList<>();
        if (tag == 0) {
            for (String date : abnormalAnalyzeBean.getDateList()) {
                x.add(date.substring(4));
            }
        } else if (tag == 1) {
            x.addAll(abnormalAnalyzeBean.getDateList());
        } else if (tag == 2) {
            for (String date : abnormalAnalyzeBean.getDateList()) {
                x.add(date.substring(4));
            }
        }
        ArrayList<Entry> lineData = new ArrayList<>();//折线
        float maxAbnormal = 0;
        // The loop runs over dateList but reads dayAlarmList.get(j), so the alarm list needs at
        // least as many items as there are dates.
        for (int j = 0; j < abnormalAnalyzeBean.getDateList().size(); j++) {
            AbnormalAnalyzeBean.DayAlarmListBean dayAlarmListBean = abnormalAnalyzeBean.getDayAlarmList().get(j);
            // A BarEntry is an Entry, so it can feed the line data set; count strings must be
            // numeric or parsing throws.
            lineData.add(new BarEntry(j, Float.parseFloat(dayAlarmListBean.getCount())));
            if (maxAbnormal > Float.parseFloat(dayAlarmListBean.getCount())) {
            } else {
                // Running maximum of the counts, used for the left axis top.
                maxAbnormal = Float.parseFloat(dayAlarmListBean.getCount());
            }
        }
        // no description text
        chartAbnormal.getDescription().setEnabled(false);
        // enable touch gestures
        chartAbnormal.setTouchEnabled(true);
        chartAbnormal.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        chartAbnormal.setDragEnabled(true);
        chartAbnormal.setScaleEnabled(true);
        chartAbnormal.setDrawGridBackground(false);
        chartAbnormal.setHighlightPerDragEnabled(true);

        chartAbnormal.setPinchZoom(true);
        // With Y scaling off, pinch and drag zoom only along the time axis.
        chartAbnormal.setScaleYEnabled(false);
        chartAbnormal.setBackgroundColor(Color.WHITE);
        chartAbnormal.animateX(1000);
        Legend mLegend = chartAbnormal.getLegend();
        mLegend.setEnabled(false);
        mLegend.setTextColor(Color.parseColor("#333333"));
        mLegend.setTextSize(10f);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        XAxis xAxis = chartAbnormal.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setGranularity(1f);//设置间隔
        xAxis.setLabelCount(x.size());
        // Labels sit on the points, since this chart has no bar groups to centre under.
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Positions outside the list or null list entries give an empty label, so stray
                // ticks show nothing.
                if (value < 0 || value >= x.size() || x.get((int) value) == null) {
                    return "";
                }

                return x.get((int) value);
            }
        });

        YAxis leftAxis = chartAbnormal.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#333333"));
        // 20% headroom over the largest count, e.g. 10 alarms gives an axis top of 12.
        leftAxis.setAxisMaximum(maxAbnormal + (maxAbnormal / 5));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        YAxis rightAxis = chartAbnormal.getAxisRight();
        // Only the left axis is shown, so every count is read against one scale.
        rightAxis.setEnabled(false);
        // set data
        if (chartAbnormal.getData() != null &&
                chartAbnormal.getData().getDataSetCount() > 0) {
            ((LineDataSet) chartAbnormal.getData().getDataSetByIndex(0)).setValues(lineData);
            chartAbnormal.getData().notifyDataChanged();
            chartAbnormal.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet mLineDataSet = new LineDataSet(lineData, "异常数量");
            mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet.setColor(Color.parseColor("#3CB3E7"));//折线颜色
            mLineDataSet.setCircleColor(Color.parseColor("#333333"));//折点颜色
            mLineDataSet.setValueTextSize(8f);//折线字体大小
            mLineDataSet.setLineWidth(2f);//折线宽度
            mLineDataSet.setCircleRadius(3f);//折点大小
            mLineDataSet.setFillAlpha(65);
            mLineDataSet.setDrawCircleHole(false);

            LineData data = new LineData(mLineDataSet);
            data.setValueTextColor(Color.parseColor("#333333"));
            data.setValueTextSize(8f);
            data.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Counts are shown as whole numbers; the cast truncates, e.g. 3.0 becomes "3".
                    return (int) value + "";
                }
            });
            // set data
            chartAbnormal.setData(data);
        }
        // dont forget to refresh the drawing
        chartAbnormal.invalidate();
    }

    /**
     * 油耗统计分析图
     */
    private void initChartOil() {
        // With no rows the method returns before configuring anything, leaving the new chart
        // empty.
        if (oilData == null || oilData.size() == 0)
            return;
        final List<String> xAxisValue = new ArrayList<>();
        ArrayList<Entry> maxOilWear = new ArrayList<>();//最大油耗
        ArrayList<Entry> minOilWear = new ArrayList<>();//最小油耗
        ArrayList<Entry> avgOilWear = new ArrayList<>();//平均油耗
        float maxValue = 0;
        for (int i = 0; i < oilData.size(); i++) {
            // With oilTag "2", dates longer than five characters lose their first five, e.g.
            // "abcdefghij" becomes "fghij". Shorter strings are kept as they are.
            if (oilTag.equals("2")) {
                xAxisValue.add(oilData.get(i).getSearchDate().length() <= 5 ? oilData.get(i).getSearchDate() : oilData.get(i).getSearchDate().substring(5));
            } else {
                xAxisValue.add(oilData.get(i).getSearchDate());

            }
            // Empty strings are taken as "0" before parsing; other non-numeric text throws
            // NumberFormatException.
            float maxValueTemp = Float.parseFloat(StringUtils.isEmpty(oilData.get(i).getMaxOilwear()) ? "0" : oilData.get(i).getMaxOilwear());
            if (maxValue > maxValueTemp) {
            } else {
                maxValue = maxValueTemp;

            }
            float minValueTemp = Float.parseFloat(StringUtils.isEmpty(oilData.get(i).getMinOilwear()) ? "0" : oilData.get(i).getMinOilwear());
            // maxValue is one running maximum over the max, min and average values together, so it
            // ends up as the highest value of any series.
            if (maxValue > minValueTemp) {
            } else {
                maxValue = minValueTemp;

            }
            float avgValueTemp = Float.parseFloat(StringUtils.isEmpty(oilData.get(i).getAvgOilwear()) ? "0" : oilData.get(i).getAvgOilwear());
            if (maxValue > avgValueTemp) {
            } else {
                maxValue = avgValueTemp;

            }
            // All three series use the row index i as x, so position i lines up with
            // xAxisValue.get(i).
            maxOilWear.add(new Entry(i, maxValueTemp));
            minOilWear.add(new Entry(i, minValueTemp));
            avgOilWear.add(new Entry(i, avgValueTemp));
        }
        // The labels, the three series and the overall maximum go to initOilChart, which styles
        // the chart and attaches the data.
        initOilChart(xAxisValue, maxOilWear, minOilWear, avgOilWear, maxValue);
    }

    private void initOilChart(final List<String> x,
                              ArrayList<Entry> maxOilWear,
                              ArrayList<Entry> minOilWear,
                              ArrayList<Entry> avgOilWear,
                              float maxValue) {
        chartOil.setTouchEnabled(true);
        chartOil.getDescription().setEnabled(false);
        chartOil.setDragEnabled(true);
        chartOil.setScaleEnabled(true);
        chartOil.setDrawGridBackground(false);
        chartOil.setHighlightPerDragEnabled(true);
        chartOil.setPinchZoom(false);
        // 设置动画效果
        chartOil.animateXY(1000, 1000);
        // Small values get 10 extra units of side offset on the left and right; at 10 or above no
        // extra offset is added.
        if (maxValue < 10) {
            chartOil.setExtraOffsets(10, 0, 10, 0);
        }
        // 设置比例图标示，就是那个一组y的value的
        Legend mLegend = chartOil.getLegend();
        mLegend.setEnabled(false);
        mLegend.setTextSize(10f);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        XAxis xAxis = chartOil.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Forcing the label count spreads exactly x.size() labels evenly across the axis range,
        // and the formatter maps each position back to a list index.
        xAxis.setLabelCount(x.size(), true);
        xAxis.setDrawGridLines(false);
        // Positions outside the list, and null entries, give an empty label.
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                if (value < 0 || value >= x.size() || x.get((int) value) == null) {
                    return "";
                }

                return x.get((int) value);
            }
        });

        // 设置Y轴
        com.github.mikephil.charting.components.AxisBase leftAxis = chartOil.getAxisLeft();
        // The Y axis starts at 0, so the lines are read against a zero baseline; no maximum is
        // set, so the top comes from the data.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = chartOil.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawLabels(true);
        rightAxis.setDrawAxisLine(false);
        // Right-axis labels are drawn in a transparent colour, so they take the same room as
        // visible labels but show nothing.
        rightAxis.setTextColor(androidx.core.content.ContextCompat.getColor(this, android.R.color.transparent));
        rightAxis.setDrawGridLines(false);
        // Data set indexes 0, 1 and 2 hold max, min and average in that order, matching the
        // LineData built in the else branch; a new chart from isStart always takes the else
        // branch.
        if (chartOil.getData() != null &&
                chartOil.getData().getDataSetCount() > 0) {
            ((LineDataSet) chartOil.getData().getDataSetByIndex(0)).setValues(maxOilWear);
            ((LineDataSet) chartOil.getData().getDataSetByIndex(1)).setValues(minOilWear);
            ((LineDataSet) chartOil.getData().getDataSetByIndex(2)).setValues(avgOilWear);
            chartOil.getData().notifyDataChanged();
            chartOil.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(maxOilWear, "最大值");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#ff0000"));
            set1.setValueTextSize(10f);
            set1.setMode(LineDataSet.Mode.LINEAR);
            // Circles are off for all three sets, so only the lines are drawn.
            set1.setDrawCircles(false);

            LineDataSet set2 = new LineDataSet(minOilWear, "最小值");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(Color.parseColor("#3cb3e7"));
            set2.setValueTextSize(10f);
            set2.setMode(LineDataSet.Mode.LINEAR);
            set2.setDrawCircles(false);

            LineDataSet set3 = new LineDataSet(avgOilWear, "平均值");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor(Color.parseColor("#75D126"));
            set3.setValueTextSize(10f);
            set3.setMode(LineDataSet.Mode.LINEAR);
            set3.setDrawCircles(false);

            // create a data object with the data sets
            LineData data = new LineData(set1, set2, set3);
            // Point values are hidden, so the formatter only matters if value drawing is turned
            // on.
            data.setDrawValues(false);
            data.setValueTextSize(10f);
            data.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return value + "";
                }
            });
            // set data
            chartOil.setData(data);
        }
        // dont forget to refresh the drawing
        chartOil.invalidate();
    }


    /**
     * 使用趋势统计分析图（带颜色的）
     */
    private void initChartUse1() {
        // Caption for the attendance-rate line; labels follow the same tag trimming as the other
        // line charts.
        tvTip.setText("出勤率(%)");
        final List<String> x = new ArrayList<>();
        if (tag == 0) {
            for (String date : useAnalyzeBean.getDateList()) {
                x.add(date.substring(4));
            }
        } else if (tag == 1) {
            x.addAll(useAnalyzeBean.getDateList());
        } else if (tag == 2) {
            for (String date : useAnalyzeBean.getDateList()) {
                x.add(date.substring(4));
            }
        }
        ArrayList<Entry> lineData = new ArrayList<>();//折线
        // Points come from attendanceRateList while labels come from dateList, so the two lists
        // are expected to line up by index.
        for (int j = 0; j < useAnalyzeBean.getAttendanceRateList().size(); j++) {
            UseAnalyzeBean.AttendanceRateListBean attendanceRateListBean = useAnalyzeBean.getAttendanceRateList().get(j);
            // The rate is cast to float and placed at x = j, one point per rate entry.
            lineData.add(new BarEntry(j, (float) attendanceRateListBean.getAttendanceRate()));
        }
        // no description text
        chartUseLine.getDescription().setEnabled(false);
        // enable touch gestures
        chartUseLine.setTouchEnabled(true);

        // enable scaling and dragging
        chartUseLine.setDragEnabled(true);
        chartUseLine.setDragDecelerationFrictionCoef(0.9f);
        chartUseLine.setScaleEnabled(true);
        chartUseLine.setDrawGridBackground(false);
        chartUseLine.setHighlightPerDragEnabled(true);

        chartUseLine.setPinchZoom(true);
        // Vertical scaling is off, so zoom works only along the date axis.
        chartUseLine.setScaleYEnabled(false);
        chartUseLine.setBackgroundColor(Color.WHITE);
        chartUseLine.animateX(1000);
        Legend mLegend = chartUseLine.getLegend();
        mLegend.setEnabled(false);
        mLegend.setTextColor(Color.parseColor("#333333"));
        mLegend.setTextSize(10f);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        XAxis xAxis = chartUseLine.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setGranularity(1f);//设置间隔
        xAxis.setLabelCount(x.size());
        // Labels sit on the points, because this chart has no bar groups.
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Positions outside the label list, and null labels, give an empty string.
                if (value < 0 || value >= x.size() || x.get((int) value) == null) {
                    return "";
                }

                return x.get((int) value);
            }
        });

        YAxis leftAxis = chartUseLine.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#333333"));
        // No axis maximum is set here, so the top of the rate axis comes from the data.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        YAxis rightAxis = chartUseLine.getAxisRight();
        rightAxis.setEnabled(false);
        // set data
        if (chartUseLine.getData() != null &&
                chartUseLine.getData().getDataSetCount() > 0) {
            ((LineDataSet) chartUseLine.getData().getDataSetByIndex(0)).setValues(lineData);
            chartUseLine.getData().notifyDataChanged();
            chartUseLine.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet mLineDataSet = new LineDataSet(lineData, "异常数量");
            mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet.setColor(Color.parseColor("#3CB3E7"));//折线颜色
            mLineDataSet.setCircleColor(Color.parseColor("#333333"));//折点颜色
            mLineDataSet.setValueTextSize(8f);//折线字体大小
            mLineDataSet.setLineWidth(2f);//折线宽度
            mLineDataSet.setCircleRadius(3f);//折点大小
            mLineDataSet.setFillAlpha(65);
            mLineDataSet.setDrawCircleHole(false);

            // No value formatter is set here, unlike the abnormal chart, so point values use the
            // chart's own formatting.
            LineData data = new LineData(mLineDataSet);
            data.setValueTextColor(Color.parseColor("#333333"));
            data.setValueTextSize(8f);
            // set data
            chartUseLine.setData(data);
        }
        // dont forget to refresh the drawing
        chartUseLine.invalidate();
    }

}
