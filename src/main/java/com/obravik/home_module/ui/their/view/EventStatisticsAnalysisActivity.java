/*
 * Shows event statistics passed in as a JSON list through the route. A combined chart draws one
 * stacked bar per entry for finished and unfinished counts on the left axis, and a curved line of
 * average duration on the right axis. Four text fields and a pie chart of per-type counts describe
 * one chosen entry. initEventAndData runs everything in order: route injection, view lookup,
 * parsing, chart setup, then drawing. The parsed list is reversed once and then shared by index:
 * bar and line entries use the list position as x, and a tap maps its x back to that position to
 * refresh the texts and the pie.
 */
package com.obravik.home_module.ui.their.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.chart.MyColorTemplate;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.presenter.IEventStatisticsContract;
import com.obravik.network_library.model.EventStatisticCountListBean;
import com.obravik.network_library.model.EventStatisticCountListItemBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/home/eventStatisticsAnalysisActivity")
public class EventStatisticsAnalysisActivity extends BaseMvpActivity<IEventStatisticsContract.Presenter> implements IEventStatisticsContract.View {

    private String TAG = EventStatisticsAnalysisActivity.class.getSimpleName();

    /**
     * Found in initViews; both charts and all text views must be set before either chart setup
     * method or showText touches them.
     */
    CombinedChart mCombinedChart;
    PieChart mPieChart;

    TextView tvCount;
    TextView tvFinish;
    TextView tvUnfinish;
    TextView tvDuration;

    /**
     * Filled by ARouter.inject in initEventAndData from the route extra "dateType", and read once
     * in initCombinedChart, where the value 1 rotates the x labels.
     */
    @Autowired(name = "dateType")
    int dateType;
    /**
     * JSON array from the route extra "data", parsed into eventStatisticCountListBeanList; when it
     * is empty the list stays null and showCombinedData draws nothing.
     */
    @Autowired(name = "data")
    String dataJson;

    /**
     * leftAxis and xAxis are captured in initCombinedChart and reconfigured for each dataset in
     * getStackBarData, so chart setup must run before any drawing.
     */
    private YAxis leftAxis;
    private XAxis xAxis;
    /**
     * Parsed, then reversed in showCombinedData; its indexes are the x positions of the bars and
     * the line points.
     */
    private List<EventStatisticCountListBean> eventStatisticCountListBeanList;
    /**
     * The item list last drawn in the pie, kept so showPieChart can skip redrawing the same list
     * object.
     */
    private List<EventStatisticCountListItemBean> eventStatisticCountListItemBeanList;

    @Override
    public IEventStatisticsContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_statistics_analysis;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Order matters: injection must fill dateType before initCombinedChart reads it, views must be
     * found before either chart is configured, and the axes captured in initCombinedChart are
     * needed by showCombinedData.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        initViews();
        // The TypeToken keeps the generic element type, so Gson builds each element as an
        // EventStatisticCountListBean.
        if (!StringUtils.isEmpty(dataJson))
            eventStatisticCountListBeanList = GsonUtils.fromJson(dataJson, new TypeToken<List<EventStatisticCountListBean>>() {
            }.getType());
        MLog.e(TAG, "eventStatisticCountListBeanList:::" + eventStatisticCountListBeanList);
        initCombinedChart();
        initPieChart();
        showCombinedData();
    }

    /**
     * Percent mode turns each slice value into a share of the total, e.g. counts 3 and 1 show as
     * 75% and 25% once showPieChart adds a PercentFormatter. Slice labels are hidden, so type
     * names appear only in the vertical legend on the right.
     */
    private void initPieChart() {
        // 饼图
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(0.f, 0f, 0f, 0.f);
        mPieChart.setDragDecelerationFrictionCoef(0f);
        mPieChart.setCenterText("");
        mPieChart.setDrawCenterText(false);
        mPieChart.setDrawHoleEnabled(true); //使圆环中心呈现洞孔,true显示中间空白圆形
        mPieChart.setHoleColor(Color.WHITE);  //圆形图标中心的孔颜色
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setHoleRadius(61f);   //半径
        mPieChart.setTransparentCircleRadius(61f);   // 透明圆环半径

        mPieChart.setRotationAngle(0);// 调整圆形图标起始位置

        // 可旋转
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true); // 可点击


        mPieChart.setTransparentCircleColor(Color.WHITE);

        //图饼显示数据
        mPieChart.setDrawEntryLabels(false);//是否绘制扇形内容
        mPieChart.setEntryLabelColor(Color.WHITE);//标签颜色

        //点击事件
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {


            }
        });

        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mPieChart.getLegend();
        l.setEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setFormToTextSpace(10);//设置距离饼图的距离
        l.setTextSize(16);
        l.setTextColor(Color.parseColor("#1A2833"));
        l.setYOffset(0);
    }

    /**
     * Sets up both y axes starting at 0 and an x axis with one step per entry, then routes taps to
     * the text fields and the pie.
     */
    private void initCombinedChart() {
        mCombinedChart.getDescription().setEnabled(false); //不显示label
        mCombinedChart.setBackgroundColor(Color.WHITE);
        mCombinedChart.setDrawGridBackground(false);
        mCombinedChart.setDrawBarShadow(false);
        mCombinedChart.setHighlightFullBarEnabled(false);
        mCombinedChart.setDrawBorders(false);
        mCombinedChart.setTouchEnabled(true);       // 是否可以触摸可导致chart图缩小变形(拖动事件触发)
        mCombinedChart.setScaleEnabled(false);

        final Legend legend = mCombinedChart.getLegend();
        legend.setWordWrapEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setEnabled(false);

        leftAxis = mCombinedChart.getAxisLeft();
        // The right axis serves the average-duration line and is the only one that draws
        // horizontal grid lines.
        YAxis rightAxis = mCombinedChart.getAxisRight();
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(false);// 不与y轴对齐绘制格网
        leftAxis.setAxisMinimum(0f); // 最小值

        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f); // 最小值

        xAxis = mCombinedChart.getXAxis();
        xAxis.setDrawGridLines(false);   //默认true所以的style线条,设置false即不显示格网线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴显示位置XAxis.XAxisPosition.TOP
        // Granularity 1 keeps labels on whole x values, which are the list indexes.
        xAxis.setGranularity(1f);  //设置X轴的刻度之间的最小间隔
        xAxis.setDrawLabels(true); //如果设置为true，设置自标签计数,而不是不绘制轴线间隔
        if (dateType == 1) {
            xAxis.setLabelRotationAngle(-60f);   // 标签旋转
        }
        mCombinedChart.animateX(0); //设置初始化动画是否进行

        mCombinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Bars and line points both use the list index as x, so truncating x gives the
                // index in the reversed list; e.g. tapping the third bar (x = 2) shows element 2.
                // The size check guards against an x past the end.
                int selectedIndex = (int) e.getX();
                if (CollectionUtils.isNotEmpty(eventStatisticCountListBeanList) && eventStatisticCountListBeanList.size() > selectedIndex) {
                    showText(eventStatisticCountListBeanList.get(selectedIndex));
                    showPieChart(eventStatisticCountListBeanList.get(selectedIndex).getEvaluateTypeCountList());
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void initViews() {
        mCombinedChart = findViewById(R.id.mCombinedChart);
        mPieChart = findViewById(R.id.mPieChart);
        tvCount = findViewById(R.id.tv_count);
        tvFinish = findViewById(R.id.tv_finish);
        tvUnfinish = findViewById(R.id.tv_unfinish);
        tvDuration = findViewById(R.id.tv_duration);
    }

    /**
     * Builds one set of values per index: an x label from searchDate, a two-value stacked bar of
     * finished and unfinished counts, and the average duration parsed as a float.
     */
    private void showCombinedData() {
        if (CollectionUtils.isEmpty(eventStatisticCountListBeanList)) {
            return;
        }
        // After reversal, the element that came first in the JSON is last, so it is drawn
        // rightmost and is the one shown in the texts and the pie at start.
        Collections.reverse(eventStatisticCountListBeanList);
        // x轴数据
        List<String> xAxisValues = new ArrayList<>();
        List<BarEntry> leftYAxisValues = new ArrayList<>();                  // 左侧y轴数据
        List<Float> rightYAxisValues = new ArrayList<>();                   // 右侧y轴数据
        for (int i = 0; i < eventStatisticCountListBeanList.size(); i++) {
            EventStatisticCountListBean bean = eventStatisticCountListBeanList.get(i);
            xAxisValues.add(bean.getSearchDate() + "");

            float[] eachXLegend = new float[2];
            eachXLegend[0] = bean.getFinishCount();
            eachXLegend[1] = bean.getUnFinishCount();
            leftYAxisValues.add(new BarEntry(i, eachXLegend));

            // A null or non-numeric duration throws and leaves 0, so every index still gets a line
            // point; e.g. "1.5" becomes 1.5 while "" becomes 0.
            float avgDuration = 0;
            try {
                avgDuration = Float.parseFloat(bean.getAvgDuration());
            } catch (Exception e) {
            }
            rightYAxisValues.add(avgDuration);
        }

        int[] chartColors = MyColorTemplate.CHARTS_COLORS;
        // Colors 0 and 1 paint the finished and unfinished stack segments, and color 2 paints the
        // duration line.
        showStackCombinedChart(xAxisValues, leftYAxisValues, rightYAxisValues, chartColors[0], chartColors[1], chartColors[2]);

        // Initially show the rightmost entry, the same one a tap on the last bar would select.
        EventStatisticCountListBean bean = eventStatisticCountListBeanList.get(eventStatisticCountListBeanList.size() - 1);
        showText(bean);
        showPieChart(eventStatisticCountListBeanList.get(eventStatisticCountListBeanList.size() - 1).getEvaluateTypeCountList());

    }


    @Override
    public void isStart() {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String code) {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Clearing first drops any earlier data before the combined data is rebuilt; getStackBarData
     * also resizes the shared axes as a side effect.
     */
    public void showStackCombinedChart(List<String> xAxisValues, List<BarEntry> leftYAxisValues, List<Float> rightYAxisValues, int chartColors1, int chartColors2, int chartColors3) {
        // chart图
        mCombinedChart.clear(); //如果view复用则先清理
        // Requests one label fewer than there are entries, without forcing that exact count.
        xAxis.setLabelCount(xAxisValues.size() - 1, false);

        CombinedData data = new CombinedData();
        data.setData(getStackBarData(leftYAxisValues, xAxisValues, chartColors1, chartColors2));
        data.setData(getLineData(rightYAxisValues, chartColors3));
        mCombinedChart.setDrawValueAboveBar(false);
        mCombinedChart.setData(data);
        mCombinedChart.invalidate();
    }

    /**
     * One point per index places each point over its bar centre, and the set is bound to the right
     * axis.
     */
    private LineData getLineData(List<Float> rightYAxisValues, int lineColor) {
        LineData list = new LineData();
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < rightYAxisValues.size(); i++) {
            float val = rightYAxisValues.get(i);
            values.add(new Entry(i, val));
        }
        LineDataSet d = new LineDataSet(values, "");
        d.setColor(lineColor);            //线条颜色
        d.setCircleColor(lineColor);  // 小圆点
        d.setValueTextColor(Color.BLACK); //值的颜色

        d.setCircleRadius(3.0f);//线宽
        d.setHighlightEnabled(true);// 显示圆点,false不显示
        d.setValueTextSize(10f);   //数值字体大小
        d.setMode(LineDataSet.Mode.CUBIC_BEZIER);    //设置折线类型，CUBIC_BEZIER三次样条曲线,LINEAR普通折线
        d.setAxisDependency(YAxis.AxisDependency.RIGHT); // 对应右侧y轴
        d.setDrawValues(false); //不显示坐标值
        d.setCircleColor(lineColor);// 圆点着色
        // With one decimal and an h suffix, 1.5 formats as "1.5h"; value drawing is turned off
        // above, so this only shows if it is enabled.
        d.setValueFormatter(new DefaultValueFormatter(1) {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String s = super.getFormattedValue(value, entry, dataSetIndex, viewPortHandler);
                return s + "h";
            }
        });
        list.addDataSet(d);
        return list;
    }

    private BarData getStackBarData(List<BarEntry> leftYAxisValues, List<String> xAxisValues, int chartColors1, int chartColors2) {
        BarDataSet barDataSet = new BarDataSet(leftYAxisValues, "");
        barDataSet.setStackLabels(new String[] {"", ""});
        barDataSet.setColors(chartColors1, chartColors2);

        barDataSet.setValueTextSize(10f);   //数值字体大小
        barDataSet.setValueTextColor(Color.WHITE); // 数值颜色
        barDataSet.setHighLightColor(androidx.core.content.ContextCompat.getColor(atys, com.obravik.home_module.R.color.base_color_EFF1F2));
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData barData = new BarData();
        // x轴索引由0开始
        barData.setBarWidth(0.5f);
        barData.addDataSet(barDataSet);
        // 根据最大值设置y轴
        float max = 0;
        for (BarEntry val : leftYAxisValues) {
            max = Math.max(val.getY(), max);
        }
        leftAxis.setAxisMaximum(max);
        // Half a unit of padding on each side keeps the 0.5-wide bars, centred on whole x values,
        // fully visible; with 3 entries the range is -0.5 to 2.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum((float) (leftYAxisValues.size() - 0.5));
        // x轴数据
        xAxis.setValueFormatter((value, axis) -> {
            // Casting truncates toward zero, so -0.5 maps to index 0, and the modulo keeps any
            // larger value inside the label list.
            return xAxisValues.get((int) value % xAxisValues.size());
        });
        // 左侧y轴数据
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Left-axis labels are truncated to whole counts, so 2.7 shows as 2.
                return StrUtil.getDefaultValue((Integer) ((int) value));
            }
        });
        return barData;
    }

    // 点击chartview触发显示文本信息
    private void showText(EventStatisticCountListBean bean) {
        // A null bean leaves the previous texts in place.
        if (null == bean) {
            return;
        }
        tvCount.setText(StrUtil.getDefaultValue(bean.getEventCount()));
        tvFinish.setText(StrUtil.getDefaultValue(bean.getFinishCount()));
        tvUnfinish.setText(StrUtil.getDefaultValue(bean.getUnFinishCount()));
        tvDuration.setText(StrUtil.getDefaultValue(bean.getAvgDuration()));
    }

    /**
     * Draws one slice per type count of a single entry, colored by its position in the chart color
     * table.
     */
    private void showPieChart(List<EventStatisticCountListItemBean> eventStatisticCountListItemBeans) {
        // This is a reference comparison: the same list object as last time, e.g. from tapping the
        // same bar again, skips the rebuild. A null list never matches, so it always passes and
        // empties the pie.
        if (eventStatisticCountListItemBeanList != null && eventStatisticCountListItemBeanList == eventStatisticCountListItemBeans) {
            return;
        }
        eventStatisticCountListItemBeanList = eventStatisticCountListItemBeans;
        mPieChart.clear();
        ArrayList<PieEntry> yValues = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // A null or empty list leaves the data set empty, so the pie draws no slices.
        if (CollectionUtils.isNotEmpty(eventStatisticCountListItemBeanList)) {
            for (int i = 0; i < eventStatisticCountListItemBeanList.size(); i++) {
                EventStatisticCountListItemBean bean = eventStatisticCountListItemBeanList.get(i);
                yValues.add(new PieEntry((float) (bean.getCount()), StrUtil.getDefaultValue(bean.getEvaluateTypeName(), "")));
                colors.add(MyColorTemplate.CHARTS_COLORS[i]);
            }
        }
        //饼状图数据集合
        PieDataSet pieDataSet = new PieDataSet(yValues, "");

        pieDataSet.setSliceSpace(0); // 设置饼块之间的间隔
        pieDataSet.setSelectionShift(1f); //设置饼块的大小

        pieDataSet.setColors(colors);

        //饼状图
        PieData pieData = new PieData(pieDataSet);

        pieData.setValueFormatter(new PercentFormatter());

        pieData.setValueTextSize(11f);//设置饼块上文字的大小
        pieData.setValueTextColor(Color.WHITE);//设置饼块上文字的颜色

        mPieChart.setData(pieData);
        // Clears any slice highlight left over from the previous data.
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }
}
