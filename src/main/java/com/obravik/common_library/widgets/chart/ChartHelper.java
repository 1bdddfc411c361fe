/*
 * Sets up an MPAndroidChart BarChart as a single stacked bar series on a white background, with
 * integer y labels, category names on the x axis and a bottom legend built from stack labels.
 * createChart first clears any existing content, then styles the axes and legend, attaches the
 * data, and finally fits and redraws the chart. The x formatter reads listX each time it is called
 * to turn an axis position into a name.
 */
package com.obravik.common_library.widgets.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

/**
 * @description：图表工具类
 */
public class ChartHelper {

    public static void createChart(BarChart barChart, ArrayList<String> listX, ArrayList<BarEntry> values,
                                   String[] setLables) {
        if (barChart == null)
            return;
        // Child views and then chart data are cleared, so each call restyles a chart that starts
        // out empty.
        barChart.removeAllViewsInLayout();
        barChart.removeAllViews();
        barChart.clear();

        barChart.notifyDataSetChanged();
        barChart.invalidate();


        barChart.setBackgroundColor(Color.WHITE);
        barChart.setScaleYEnabled(false);
        // if more than 40 entries are displayed in the chart, no values will be
        // drawn
        barChart.getDescription().setEnabled(false);
        barChart.setMaxVisibleValueCount(40);
        barChart.setPinchZoom(true); // 是否可以捏合放大缩小
        barChart.setDragEnabled(true);// 设置可移动
        barChart.setScaleEnabled(true);
        barChart.setTouchEnabled(true);// 设置点击

        barChart.setDrawGridBackground(false);

        barChart.setDrawBarShadow(false);

        barChart.setDrawValueAboveBar(false);
        barChart.setHighlightFullBarEnabled(false);

        AxisBase leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);// 不显示y左轴平行于x轴的网格线。
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            //设置显示值为整型
            public String getFormattedValue(float value, AxisBase axis) {

                // The cast truncates, so a tick at 2.5 is labelled 2.
                return (int) value + "";
            }
        });//格式化y左轴坐标
        leftAxis.setAxisMinimum(0f);

        AxisBase rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);//隐藏右轴

        XAxis xLabels = barChart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);

        xLabels.setDrawGridLines(false);// 不显示x轴平行于y轴的网格线。
        xLabels.setGranularity(1f);
        // Asks for seven labels, while granularity 1 keeps them on whole category positions.
        xLabels.setLabelCount(7);//设置x轴标签显示个数。
        xLabels.setXOffset(0f);//设置标签文本与图表之间的距离。
        xLabels.setTextColor(Color.parseColor("#333333"));//设置x轴标签颜色。
        xLabels.setTextSize(10f);//设置标签文本大小。

        Legend mLegend = barChart.getLegend(); // 设置比例图标示，就是那个一组y的value的
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setFormSize(8f); // 设置窗体说明的大小。
        mLegend.setFormToTextSpace(4f); // 设置水平方向上表单项之间的间隔（dp）
        mLegend.setXEntrySpace(6f);//设置标签文本与标签本身之间的距离。
        mLegend.setTextColor(Color.parseColor("#333333"));
        barChart.animateY(1000); // 立即执行的动画,y轴

        xLabels.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Positions below 0 or past the last name give a blank label. Other positions are
                // truncated to an index, so 3.0 shows listX.get(3).
                if ((value < 0) || (value > listX.size() - 1))
                    return "";
                return listX.get((int) value);
            }
        });

        // When data is present, only the entries of the first data set are swapped, and its
        // colours and stack labels stay as they are.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            // Copies one colour per stack label from the library's material palette.
            // System.arraycopy throws IndexOutOfBoundsException if setLables is longer than that
            // palette.
            int[] colors = new int[setLables.length];
            System.arraycopy(ColorTemplate.MATERIAL_COLORS, 0, colors, 0, setLables.length);
            set1.setColors(colors);
            set1.setStackLabels(setLables);//设置图例标签文本
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(8f);
            // Each bar takes half of its one-unit x slot.
            data.setBarWidth(0.5f);
            data.setValueTextColor(Color.WHITE);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                                ViewPortHandler viewPortHandler) {
                    // Zero and negative segments get no text, and positive values are truncated,
                    // so 3.9 prints as 3.
                    if (value <= 0) {
                        return "";
                    } else {
                        return (int) value + "";
                    }
                }
            });
            barChart.setData(data);
        }
        // Adds half a bar width of padding at each end of the x range, so the first and last bars
        // are drawn in full.
        barChart.setFitBars(true);
        barChart.invalidate();

    }


}
