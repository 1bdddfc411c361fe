/*
 * Shows a centered dialog with two charts built from one statistics request: a bar chart of
 * per-group counts and a combined chart of monthly amount and count series. onCreate inflates the
 * layout, sizes the window, wires the close button and adds both chart views to their containers,
 * and onStart sends the request each time the dialog starts. The success callback passes the group
 * list to chartData and gives the month lists to CombinedChartHelper, which reaches the combined
 * chart through getCombinedChart. A chart is filled only when its list is non-empty, so an empty
 * or missing list leaves that chart as it was.
 */
package com.obravik.home_module.ui.home.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.widgets.chart.CombinedChartHelper;
import com.obravik.common_library.widgets.chart.CustBarChart;
import com.obravik.common_library.widgets.chart.CustCombinedChart;
import com.obravik.common_library.widgets.chart.MyColorTemplate;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.home.LargeMaintainStatisticsBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class AnalysisDiagramDialog extends AppCompatDialog {


    /**
     * Created in initBarChart during onCreate, which runs before onStart sends the request, so
     * chartData always finds it set.
     */
    private BarChart chart;

    public AnalysisDiagramDialog(Context context) {
        super(context, R.style.common_dialogstyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_analysis_diagram_dialog);
        initWindow();
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        // The two chart init calls follow setContentView because both find their container views
        // by id in the inflated layout.
        initView();
        initBarChart();
        initCombinedChart();
    }

    @Override
    public void onStart() {
        // Runs on every start, so each time the dialog is shown the statistics are requested again
        // and the charts are refreshed from the new response.
        getData();
    }

    /**
     * Entry i gets x = i and y = that item's count. max is the largest count, which the caller has
     * already raised to at least 10. The left axis top becomes max plus a fifth when max is above
     * 10, and 10 otherwise. For example, counts 3, 25 and 12 give max 25 and an axis top of 30,
     * while counts that are all 10 or less give a top of 10.
     */
    private void chartData(List<LargeMaintainStatisticsBean.YearAmountGroupBean> list, Float max) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            float val = list.get(i).getCount().floatValue();
            values.add(new BarEntry(i, val));
        }
        // The cast truncates the axis value to an index into this list, which works because
        // entries sit at x = 0 to size-1 and initChart sets a granularity of 1.
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return list.get((int) value).getTitle();
            }
        });
        // On a later load the existing data set is reused and its values are replaced, then both
        // the data and the chart are told to recompute. Only the first load builds a new BarData
        // with a fixed color and fit-bars.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(values, "Data Set");
            set1.setColor(Color.rgb(51, 192, 255));
            set1.setDrawValues(true);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            chart.setData(data);
            chart.setFitBars(true);
        }

        // Applied to the whole BarData after either branch, so value labels are hidden even though
        // the new set was created with value drawing on.
        chart.getData().setDrawValues(false);
        // Width is in x units; with entries one unit apart, each bar fills 0.3 of its slot.
        chart.getBarData().setBarWidth(0.3f);
        chart.getAxisLeft().setAxisMaximum(max > 10 ? max + max / 5 : 10);
        chart.invalidate();
    }

    /**
     * Builds params from the URL, passes the map through ECodeUtils.encryptionCode, and subscribes
     * with a LoadingDialog on the dialog's context. Both callbacks act only while getContext() is
     * non-null, and an error only shows its display message as a toast.
     */
    private void getData() {
        String url = URLs.GET_LARGE_MAINTAIN_STATISTICS_URL;
        HttpParams params = new HttpParams(url);
        Api.setSubscribe(Api.getInstance()
                        .getAPIService()
                        .getLargeMaintainStatistics(
                                url,
                                ECodeUtils.encryptionCode(params.getMap())),
                new LoadingDialog(getContext()),
                new ProgressSubscriberCallBack<Response<LargeMaintainStatisticsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getContext() != null) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<LargeMaintainStatisticsBean> response) {
                        if (getContext() != null) {
                            LargeMaintainStatisticsBean module = response.module;

                            //yearAmountGroup
                            if (module.getYearAmountGroup() != null && module.getYearAmountGroup().size() > 0) {
                                // max starts at 0 and ends at the largest count. The value passed
                                // on is never below 10, so chartData's axis top is at least 10.
                                float max = 0.0F;
                                for (LargeMaintainStatisticsBean.YearAmountGroupBean bean : module.getYearAmountGroup()) {
                                    max = Math.max(max, bean.getCount().floatValue());
                                }
                                chartData(module.getYearAmountGroup(), max > 10 ? max : 10);
                            }

                            //yearAmountMonth
                            if (module.getYearAmountMonth() != null && module.getYearAmountMonth().size() > 0) {
                                // A new helper wraps the combined chart from initCombinedChart on
                                // every successful load.
                                CombinedChartHelper chartHelper = new CombinedChartHelper(getCombinedChart(AnalysisDiagramDialog.this));
                                List<String> list = new ArrayList<>();
                                List<Float> list1 = new ArrayList<>();
                                List<Float> list2 = new ArrayList<>();
                                // The three lists stay index-aligned: position k holds month k's
                                // label, amount and count.
                                for (LargeMaintainStatisticsBean.YearAmountMonthBean bean : module.getYearAmountMonth()) {
                                    list.add(bean.getMonthCN());
                                    list1.add(Float.valueOf(bean.getAmount()));
                                    list2.add(Float.valueOf(bean.getCount()));
                                }

                                chartHelper.showCombinedChartHome(list, list1, list2,
                                        "test1",
                                        "test2",
                                        MyColorTemplate.CHARTS_COLORS[0],
                                        Color.parseColor("#33C0FF"),
                                        getContext());
                            }
                        }
                    }
                });
    }

    /**
     * Creates the bar chart in code, makes it fill the lin_line container, and applies initChart's
     * styling before any data is set.
     */
    private void initBarChart() {
        LinearLayout linLine = findViewById(R.id.lin_line);

        chart = new CustBarChart(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        chart.setLayoutParams(layoutParams);
        linLine.addView(chart);
        initChart();
    }

    private CombinedChart mCombinedChart;

    /**
     * Only creates and attaches the combined chart; its styling and data come later from
     * CombinedChartHelper in the success callback.
     */
    private void initCombinedChart() {

        LinearLayout linLine = findViewById(R.id.lin_lines);

        mCombinedChart = new CustCombinedChart(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mCombinedChart.setLayoutParams(layoutParams);
        linLine.addView(mCombinedChart);
    }

    /**
     * Static accessor that the request callback uses to reach this dialog's combined chart.
     */
    public static CombinedChart getCombinedChart(AnalysisDiagramDialog dialog) {
        return dialog.mCombinedChart;
    }

    /**
     * These settings are made once. chartData later changes only the data, the x formatter and the
     * left-axis maximum, so everything set here stays in place across reloads.
     */
    private void initChart() {
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setDrawValueAboveBar(true);
        chart.setBackgroundColor(Color.WHITE);
        chart.animateX(1000);

        chart.getDescription().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(-60f);
        xAxis.setTextSize(8f);

        YAxis leftAxis = chart.getAxisLeft();
        // The value is cast to int, so fractions are truncated; for example, 12.8 shows as 12.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String tempText = "";
                tempText += (int) value;
                return String.valueOf(tempText);
            }
        });
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(false);
        // Fixes the bottom of the axis at 0; chartData sets only the top.
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawGridLines(false);
        chart.animateY(1500);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        chart.getAxisRight().setEnabled(false); // no right axis
    }

    private final RectF onValueSelectedRectF = new RectF();

    private void initView() {
        TextView titleTextView = findViewById(R.id.titleTextView);
        titleTextView.setText("大额维修趋势分析图");
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Centers the window and stretches it to full width, with height following content; does
     * nothing if the dialog has no window.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
