/*
 * Configures MPAndroidChart bar, line and half-pie charts with one shared look: white background,
 * no description, hidden right axis, and integer labels on a left axis that starts at zero. Each
 * setup method styles the chart and its axes first, then calls a data step that builds or
 * refreshes the data sets. The axis formatters are therefore in place before the chart next draws.
 * Bar data comes either as random demo values or as named series from an insertion-ordered map,
 * line data as up to three entry lists, and pie data as a list of entries.
 */
package com.obravik.common_library.widgets.chart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.obravik.common_library.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.github.mikephil.charting.animation.Easing.EasingFunction;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.utils.ColorTemplate;

public class MPAndroidChartUtils {
    /**
     * Fills the chart with 21 random bars at x = 0..20 and labels them with their indices
     * "0".."20". Each height falls in [33.67, 134.67), because Math.random() * 101 spans [0, 101)
     * before the offset is added. If the chart already holds a data set, only the first set's
     * values are swapped, so its colours and width are kept; otherwise a new set is created.
     */
    private void getDataValues(BarChart barChart,List<String> xValues) {
        ArrayList<BarEntry> yVals = new ArrayList<>();
        final List<String> xValues1 = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            xValues1.add(i+"");
            float val = (float) (Math.random() * 101) + 33.666668f;
            yVals.add(new BarEntry(i, val));
        }
        // map to index the entries
        XAxis xAxis = barChart.getXAxis();
        xAxis.setGranularity(1.0f);
        // Requests one label per bar without forcing the count, so the formatter is called with
        // whole bar positions.
        xAxis.setLabelCount(xValues1.size(),false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                // Positions outside 0..20 get an empty label; inside that range the float is
                // truncated to a list index, e.g. 4.0 gives "4".
                if (value < 0 || value > xValues1.size() - 1) {
                    return "";
                } else {
                    String xValue = xValues1.get((int) value);
                    return xValue;
                }

            }
        });
        // On the refresh path the data-level notify recomputes the data's min and max, and the
        // chart-level notify recalculates the axes; both run before invalidate() redraws.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals, "Data Set");
            set1.setColors(ColorTemplate.VORDIPLOM_COLORS);
            set1.setHighlightEnabled(false);

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            // A width of 0.4 leaves a 0.6 gap between bars one x unit apart, and setFitBars pads
            // the x range by half a bar so the end bars are not clipped.
            data.setBarWidth(0.4f);
            barChart.setData(data);
            barChart.setFitBars(true);
        }

        barChart.invalidate();
    }

    /**
     * Applies the fixed bar style with zoom, drag and double-tap turned off, then loads demo
     * values through getDataValues. The left axis range of 0..200 contains every random height,
     * since all of them stay below 134.67.
     */
    public void setAnotherBarChart(BarChart barChart,List<String> xValues) {
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);//是否显示表格颜色
        barChart.setDrawBarShadow(false);//是否显示表格阴影  在数据下面，形如统计图的阴影部分
        barChart.setHighlightFullBarEnabled(false);
        // 禁止双击缩放
        barChart.setDoubleTapToZoomEnabled(false);
        //关掉 缩放，拖动等
        barChart.setDragEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setScaleEnabled(false);
        // 设置边框
        barChart.setDrawBorders(false);
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);//数据描述
        Easing.EasingOption easingOption = Easing.EasingOption.Linear;
        barChart.animateY(1000, easingOption);
        barChart.animateX(1000, easingOption);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        YAxis leftAxis = barChart.getAxisLeft();
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        xAxis.setDrawAxisLine(true);
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(false);
        int color = Color.rgb(102, 102, 102);
        leftAxis.setTextColor(color);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(0);
        // Truncates tick values toward zero, so a tick at 37.5 would read "37".
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                int intValue = (int)value;
                return intValue+"";
            }
        });
        xAxis.setDrawGridLines(false);
        Legend l = barChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setEnabled(false);
        getDataValues(barChart,xValues);
    }

    /**
     * Builds one bar set per map key in insertion order, with bar i of every series at x = i. The
     * set at position k takes colorList.get(k), so colorList needs at least as many entries as the
     * map has keys. The passed xAxis receives the formatter and range, and the caller invalidates
     * the chart afterwards, as mBarChart does.
     */
    public void showBarChart(final List<String> xValues,
                                    LinkedHashMap<String, List<Float>> yValueList, List<Integer> colorList,
                                    XAxis xAxis, BarChart barChart) {
        List barDataSets = new ArrayList<>();//保存Bar数据集
        int currentPosition = 0;
        for (String key : yValueList.keySet()) {
            List<Float> yValues = yValueList.get(key);
            ArrayList<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < yValues.size(); i++) {
                entries.add(new BarEntry(i, yValues.get(i)));
            }
            BarDataSet barDataSet = new BarDataSet(entries, key);
            barDataSet.setColor(colorList.get(currentPosition));
            barDataSets.add(barDataSet);
            currentPosition++;
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                // Labels wrap around: the absolute value is truncated and taken modulo the label
                // count, so with 3 labels a value of 4.5 shows label 1. With an empty list the
                // modulo divides by zero, and the catch turns that into an empty label.
                try{
                    List<String> list = new ArrayList<>();
                    for (String zAxisValue:xValues) {
                        list.add(zAxisValue);
                    }
                    return list.get((int)Math.abs(value) % list.size());
                }catch (Exception e) {
                    return "";
                }

            }
        });
        BarData barData = new BarData(barDataSets);
        // Grouping applies only with several series. A group spans groupSpace + n * (barWidth +
        // barSpace), so two series give 0.70 + 2 * 0.15 = 1.0, which is one x unit per label
        // starting at x = 0. Value texts are hidden only in this grouped case.
        if(barDataSets.size()>1){
            barData.setBarWidth(0.13f);
            barData.groupBars(0, 0.70f, 0.02f);
            barData.setDrawValues(false);
        }
        barChart.setData(barData);
        // The axis spans 0 to the label count, and centred labels draw each label in the middle of
        // its one-unit slot.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(xValues.size());
        xAxis.setCenterAxisLabels(true);
    }
    /**
     * A null chart is ignored. Uses the same fixed style as setAnotherBarChart, but the left axis
     * tops out at yAxisMaxValue, so larger values rise past the top of the axis. invalidate() runs
     * only after showBarChart has set the data.
     */
    public void mBarChart(BarChart barChart,List<String> xValues, LinkedHashMap<String, List<Float>> yValues, List<Integer> valuesColor,float yAxisMaxValue) {
        if (barChart == null) {
            return;
        }
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);//是否显示表格颜色
        barChart.setDrawBarShadow(false);//是否显示表格阴影  在数据下面，形如统计图的阴影部分
        barChart.setHighlightFullBarEnabled(false);
        // 禁止双击缩放
        barChart.setDoubleTapToZoomEnabled(false);
        //关掉 缩放，拖动等
        barChart.setDragEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setScaleEnabled(false);
        // 设置边框
        barChart.setDrawBorders(false);
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);//数据描述
        Easing.EasingOption easingOption = Easing.EasingOption.Linear;
        barChart.animateY(1000, easingOption);
        barChart.animateX(1000, easingOption);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        YAxis leftAxis = barChart.getAxisLeft();
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        xAxis.setDrawAxisLine(true);
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(false);
        int color = Color.rgb(102, 102, 102);
        leftAxis.setTextColor(color);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setAxisMaximum(yAxisMaxValue);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                int intValue = (int)value;
                return intValue+"";
            }
        });
        xAxis.setDrawGridLines(false);
        Legend l = barChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setEnabled(false);
        showBarChart(xValues,yValues,valuesColor, xAxis, barChart);
        barChart.invalidate();
    }

    /**
     * A null chart is ignored. The method resets the chart, styles it, then builds the series
     * through setData. Drag and pinch zoom stay on while Y scaling is off, so zooming stretches
     * only the x axis. Every line is bound to the left axis, which is fixed at 0..yAxisMaxValue.
     */
    public void mLineChar(Context context,LineChart lineChart, List<String> xAxisValues, ArrayList<Entry> firstValues,
                          ArrayList<Entry> SecondValues,ArrayList<Entry> thirdValues, ArrayList<String> itemValues1,float yAxisMaxValue) {
        if (lineChart == null) {
            return;
        }

        lineChart.removeAllViewsInLayout();
        lineChart.removeAllViews();
        // clear() drops any previous data, so the setData call below creates new data sets instead
        // of updating old ones.
        lineChart.clear();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        lineChart.getDescription().setEnabled(false);//描述内容
        // enable touch gestures
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        // enable scaling and dragging
        lineChart.setDragEnabled(true);//拖拽手势
        lineChart.setScaleEnabled(true);//手势缩放
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        // 设置Y轴缩放
        lineChart.setScaleYEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(true);//两手指缩放手势
        lineChart.setBackgroundColor(Color.rgb(255, 255, 255));
        lineChart.animateX(1000);//变换的动画
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);//设置文字指示的形状
        l.setFormSize(5f);
        l.setTextSize(4f);
        l.setTextColor(Color.parseColor("#333333"));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(5f);
        l.setYEntrySpace(5f);
        l.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(10f);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1);
        xAxis.setLabelCount(xAxisValues.size(),false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value,AxisBase axisBase) {
                if (value < 0 || value > xAxisValues.size() - 1) {
                    return "";
                } else {
                    return xAxisValues.get((int) value);
                }

            }
        });
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#333333"));
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setAxisMaximum(yAxisMaxValue);
        leftAxis.setAxisMinimum(0);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                int intValue = (int)value;
                return intValue+"";
            }
        });

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        lineChart.setExtraBottomOffset(5);
        setData(context,lineChart, firstValues,SecondValues,thirdValues, itemValues1);
        lineChart.invalidate();
    }
    /**
     * When the chart still holds data, the sets at indexes 0, 1 and 2 are reused, so that data
     * must contain all three; a null or empty list keeps that series' old values. Otherwise only
     * non-empty lists become sets, each named from itemValues1 at its fixed slot, so a lone
     * thirdValues list still reads itemValues1.get(2). If all three lists are empty, the chart
     * gets data with no sets.
     */
    private void setData(Context context,LineChart lineChart, ArrayList<Entry> firstValues,
                         ArrayList<Entry> SecondValues,ArrayList<Entry> thirdValues, ArrayList<String> itemValues1) {
        LineDataSet set1,set2,set3;
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            set3 = (LineDataSet) lineChart.getData().getDataSetByIndex(2);
            if (firstValues!=null && firstValues.size()!=0){
                set1.setValues(firstValues);
            }
            if (SecondValues!=null && SecondValues.size()!=0){
                set2.setValues(SecondValues);
            }
            if (thirdValues!=null && thirdValues.size()!=0){
                set3.setValues(thirdValues);
            }
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            List sets = new ArrayList<>();
            // create a dataset and give it a type
            if (firstValues!=null && firstValues.size()!=0){
                set1 = new LineDataSet(firstValues, itemValues1.get(0));
                set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                set1.setColor(ContextCompat.getColor(context,R.color.base_color_3cb3e7));
                set1.setLineWidth(2f);
                set1.setFillAlpha(30);
                set1.setHighLightColor(Color.rgb(244, 117, 117));
                set1.setDrawCircleHole(false);
                set1.setDrawCircles(false);
                set1.setHighlightEnabled(true);
                set1.setDrawValues(false);
                sets.add(set1);
            }
            if (SecondValues!=null && SecondValues.size()!=0) {
                set2 = new LineDataSet(SecondValues, itemValues1.get(1));
                set2.setAxisDependency(YAxis.AxisDependency.LEFT);
                set2.setColor(ContextCompat.getColor(context,R.color.base_color_b2dd31));
                set2.setLineWidth(2f);
                set2.setFillAlpha(65);
                set2.setHighLightColor(ContextCompat.getColor(context,R.color.base_color_b2dd31));
                set2.setDrawCircleHole(false);
                set2.setDrawCircles(false);
                set2.setHighlightEnabled(true);
                set2.setDrawValues(false);
                set2.setDrawValues(false);
                sets.add(set2);
            }
            if (thirdValues!=null && thirdValues.size()!=0) {
                set3 = new LineDataSet(thirdValues, itemValues1.get(2));
                set3.setAxisDependency(YAxis.AxisDependency.LEFT);
                set3.setColor(ContextCompat.getColor(context,R.color.base_color_ffb369));
                set3.setLineWidth(2f);
                set3.setFillAlpha(65);
                set3.setHighLightColor(ContextCompat.getColor(context,R.color.base_color_ffb369));
                set3.setDrawCircleHole(false);
                set3.setDrawCircles(false);
                set3.setHighlightEnabled(true);
                set3.setDrawValues(false);
                set3.setDrawValues(false);
                sets.add(set3);
            }
            // create a data object with the datasets
            LineData data = new LineData(sets);
            data.setValueTextColor(Color.parseColor("#333333"));
            data.setValueTextSize(8f);
            // set data
            lineChart.setData(data);
        }
    }

    /**
     *
     * @param pieChart 对象
     * @param ValueList 数据
     *
     */
    public void mPieChart(PieChart pieChart, Context mContext, ArrayList<PieEntry>  ValueList){
        // A null chart is ignored. A max angle of 180 makes the slices fill half a circle, and a
        // rotation of 180 starts them at the left, so they sweep across the top. The two typefaces
        // load from the app's assets. The context must be an Activity and the chart must sit in a
        // RelativeLayout, because moveOffScreen casts both.
        if (pieChart ==  null){ return; }
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
        Typeface tfLight = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
        moveOffScreen(pieChart,mContext);
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setCenterTextTypeface(tfLight);
        pieChart.setCenterText("\n\n今日数据");//中部圆环处钟文字
        pieChart.setCenterTextSize(10);
        pieChart.setCenterTextColor(Color.GRAY);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(80);
        // The hole and the transparent circle share a radius of 55 percent, so no translucent ring
        // shows around the hole.
        pieChart.setHoleRadius(55f);//饼图中间空心大小
        pieChart.setTransparentCircleRadius(55f);
        pieChart.setExtraOffsets(10, 10, 10, 10);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setMaxAngle(180f);
        //开始位置和结束位置
        pieChart.setRotationAngle(180f);
        pieChart.setCenterTextOffset(0, -20);
        //加载数据
        setData(pieChart,ValueList);
        pieChart.animateY(1000, EaseInOutQuad);
        //底部的颜色提示部分
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        // With entry labels off, the label colour, typeface and size set next take effect only if
        // labels are enabled again; slice values still draw through the formatter set in setData.
        pieChart.setDrawEntryLabels(false); //设置是否显示字符
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTypeface(tf);
        pieChart.setEntryLabelTextSize(10f);
    }



    /**
     * Resets all margins of the chart's RelativeLayout parameters to zero and reapplies them. The
     * casts throw ClassCastException for any other parent layout or for a non-Activity context.
     */
    private void moveOffScreen(PieChart pieChart,Context mContext) {
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getHeight();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)pieChart.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        pieChart.setLayoutParams(params);
    }

    /**
     * Wraps the entries in one unnamed set. The second setColors call replaces the material
     * palette, so slices cycle through the two listed colours. Values print in white with no
     * decimal places.
     */
    private void setData(PieChart mPieChart,ArrayList<PieEntry>  ValueList) {
        PieDataSet dataSet = new PieDataSet(ValueList, "");

        dataSet.setSliceSpace(0.5f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        dataSet.setColors(Color.parseColor("#3E99F6"),Color.parseColor("#FFCB1F"));
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new DefaultValueFormatter(0));
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        mPieChart.setData(data);
        mPieChart.invalidate();
    }

    /**
     * Quadratic ease-in-out: the doubled input follows 0.5·t² below 1 and mirrors that curve above
     * it. Traced: 0.25 → 0.5 → 0.125, and 0.75 → 1.5 → 0.5 after the decrement → -0.5·(0.5·(-1.5)
     * - 1) = 0.875. The pre-decrement happens before (input - 2) is read, so both factors use the
     * decremented value.
     */
    private static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            input *= 2;
            if (input < 1) {
                return 0.5f * input * input;
            } else {
                return -0.5f * (--input * (input - 2) - 1);
            }

        }
    };
}
