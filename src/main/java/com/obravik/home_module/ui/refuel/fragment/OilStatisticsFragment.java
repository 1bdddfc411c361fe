/*
 * Shows refuelling statistics for one year-month: totals for count, cost and volume, and a bar
 * chart of cost for each returned period. The month arrives as the "searchDate" argument from
 * getInstance. isStart shows and parses it, and the year-month picker can replace it. Each time
 * the month is shown, isStart or a pick sends two presenter requests with the same parameters, one
 * for the count and one for the list. Replies come back through showResult(result, type), which
 * uses the type string to fill the text views or rebuild the chart. initViews must have run before
 * isStart or a pick, because both write to tvDate.
 */
package com.obravik.home_module.ui.refuel.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.VehOilStatisticsCountBean;
import com.obravik.network_library.model.VehOilStatisticsListBean;
import com.obravik.network_library.model.login.LoginBean;

import com.github.mikephil.charting.utils.ViewPortHandler;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.data.BarDataSet;

/**
 * @decription 加油统计
 */
public class OilStatisticsFragment extends BaseFragment<IOilContract.Presenter> implements IOilContract.View {
    View waterMark;
    TextView tvDate;
    TextView tvAddOilCount;
    TextView tvMoney;
    TextView tvQuantity;
    BarChart barChart;

    /**
     * Holds the last list reply, which the chart's value formatter indexes by bar position to get
     * the raw cost string.
     */
    private List<VehOilStatisticsListBean> listChart;

    /**
     * The month in yyyy-MM form, sent as searchDate in both requests; while it is empty, both
     * requests are skipped and a toast is shown instead.
     */
    private String searchDate = "";
    /**
     * The year and month the picker selects when it opens; initData sets them to today, and
     * isStart and each pick overwrite them.
     */
    private int year;
    private int month;

    /**
     * Sends the list request that feeds the chart, with the same dateType, searchDate and
     * timeRange values as getStatisticsData.
     */
    private void getChartData() {

        if (StringUtils.isEmpty(searchDate)) {
            ToastUtils.show("查询日期不能为空!");
            return;
        }
        HttpParams params = new HttpParams(URLs.VEH_OIL_STATISTICS_LIST);
        params.put("dateType", "2");
        params.put("searchDate", searchDate);//月：yyyy-MM
        params.put("timeRange", 5);
        mPresenter.vehOilStatisticsList(params);
    }

    /**
     * Puts the month string into the fragment arguments; initData reads it back from the bundle it
     * receives, defaulting to "".
     */
    public static OilStatisticsFragment getInstance(String searchDate) {
        OilStatisticsFragment truckFragment = new OilStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchDate", searchDate);
        truckFragment.setArguments(bundle);
        return truckFragment;
    }

    /**
     * Formats the current date with the pattern and parses the result as an int, so "MM" yields a
     * string like "07" that becomes 7. Only purely numeric patterns parse.
     */
    private int getIntDate(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String date = sdf.format(new Date());
        return Integer.parseInt(date);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_oil_statistics;
    }

    private void getStatisticsData() {

        if (StringUtils.isEmpty(searchDate)) {
            ToastUtils.show("查询日期不能为空!");
            return;
        }
        HttpParams params = new HttpParams(URLs.VEH_OIL_STATISTICS_COUNT);
        params.put("dateType", "2");
        params.put("searchDate", searchDate);//月：yyyy-MM
        params.put("timeRange", 5);
        mPresenter.vehOilStatisticsCount(params);
    }

    @Override
    public void initData(Bundle bundle) {
        year = getIntDate("yyyy");
        month = getIntDate("MM");
        if (bundle != null) {
            searchDate = bundle.getString("searchDate", "");
        }
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        String name = "";
        if (!StringUtils.isEmpty(loginBean.getEmployerName())) {
            name = loginBean.getEmployerName();
        } else if (!StringUtils.isEmpty(loginBean.getNickName())) {
            name = loginBean.getNickName();
        }


    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initViews();
    }

    /**
     * For a yyyy-MM value, the dash becomes 年 and 月 is appended for display; year is the first
     * four characters and month is everything from index 5, so "07" parses to 7. The length check
     * guards the substrings; a shorter non-empty value keeps the default year and month but is
     * still requested.
     */
    @Override
    public void isStart() {
        if (!StringUtils.isEmpty(searchDate)) {
            tvDate.setText(searchDate.replace("-", "年") + "月");
            if (searchDate.length() >= 7) {
                year = Integer.parseInt(searchDate.substring(0, 4));
                month = Integer.parseInt(searchDate.substring(5));
            }
        } else {
            tvDate.setText("");
        }
        getStatisticsData();
        getChartData();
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
    public void showResult(Object result) {
    }

    @Override
    public IOilContract.Presenter initPresenter() {
        return new OilPresenter(getContext());
    }


    @Override
    public void showResult(Object result, String type) {
        // A null count reply is replaced by an empty bean, so the defaults apply: "0" for the
        // count and "0.00" for cost and volume.
        if ("codeVehOilStatisticsCount".equals(type)) {
            VehOilStatisticsCountBean data = (VehOilStatisticsCountBean) result;
            if (data == null) {
                data = new VehOilStatisticsCountBean();
            }
            String oilAddCount = StringUtils.isEmpty(data.getOilAddCount()) ? "0" : data.getOilAddCount();
            tvAddOilCount.setText("共计加油" + oilAddCount + "次");
            String oilAddCost = StringUtils.isEmpty(data.getOilAddCost()) ? "0.00" : data.getOilAddCost();
            tvMoney.setText(oilAddCost);
            String oilAddVolume = StringUtils.isEmpty(data.getOilAddVolume()) ? "0.00" : data.getOilAddVolume();
            tvQuantity.setText(oilAddVolume);

        } else if ("codeVehOilStatisticsList".equals(type)) {
            listChart = (List<VehOilStatisticsListBean>) result;
            // The chart is cleared before the empty check, so a month with no rows shows an empty
            // chart instead of the previous month's bars.
            if (barChart != null) {
                barChart.clear();
            }
            if (listChart == null || listChart.size() == 0) {
                return;
            }
            List<String> list = new ArrayList<>();
            ArrayList<BarEntry> list1 = new ArrayList<>();
            // Bar i gets x = i and y = its parsed cost, with an empty cost counting as 0. Labels
            // are stored at the same index, so the axis formatter can map x back to the period
            // string.
            for (int i = 0; i < listChart.size(); i++) {
                list.add(listChart.get(i).getSearchDate());
                float oilAddCost = 0;
                if (!StringUtils.isEmpty(listChart.get(i).getOilAddCost())) {
                    oilAddCost = Float.parseFloat(listChart.get(i).getOilAddCost());
                }
                list1.add(new BarEntry(i, oilAddCost));
            }
            initChart(list, list1, listChart);

        }
    }

    /**
     * Configures the chart's appearance and axes, then either replaces the entries of an existing
     * first data set in place or builds a new data set and BarData.
     */
    private void initChart(final List<String> listX, ArrayList<BarEntry> list, final List<VehOilStatisticsListBean> listChart) {
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleYEnabled(false);  //设置Y轴不缩放
        barChart.animateXY(1000, 1000); // 立即执行的动画

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setTextSize(10f);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.base_color_999999));
        xAxis.setTextSize(10f);
        // Granularity 1 keeps the axis on whole indices, so each tick maps to one entry of listX.
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Ticks outside 0 to size-1 get an empty label; otherwise x 2.0 becomes
                // listX.get(2).
                if (value < 0 || value > listX.size() - 1)
                    return "";
                return listX.get((int) value);
            }
        });
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
        // A minimum of 0 makes the bars start at the baseline even though the left axis itself is
        // hidden.
        leftAxis.setAxisMinimum(0);//设置Y轴最小值
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(getResources().getColor(R.color.base_color_999999));  //设置Y轴文字颜色
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);     //关闭右侧Y轴
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(list);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(list, "");
            set1.setColor(getResources().getColor(R.color.base_color_fd9a3a));
            set1.setDrawValues(false);
            com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set1);
            data.setValueTextSize(10f);
            // Each bar takes 0.4 of one x unit, leaving a gap between neighbouring bars.
            data.setBarWidth(0.4f);
            data.setDrawValues(false);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    if (listChart.size() > 0) {
                        int position = (int) entry.getX();
                        String oilAddCost = listChart.get(position).getOilAddCost();
                        return oilAddCost + "";
                    } else {
                        return value + "";
                    }
                }
            });
            barChart.setData(data);
        }
        barChart.invalidate();
    }

    //日期选择控件
    private void initDateSelect() {
        cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(getActivity(), cn.qqtheme.framework.picker.DatePicker.YEAR_MONTH);
        PickerUtils.setDatePickerType(getActivity(), picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        // The picker range runs from month 1 of 2000 to the current month, so future months cannot
        // be chosen.
        picker.setRangeStart(2000, 1);
        picker.setRangeEnd(getIntDate("yyyy"), getIntDate("MM"));
        //设置当前年月
        picker.setSelectedItem(year, month);

        picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // Updates searchDate, year and month together, so the next time the picker opens
                // it selects this month. It then shows the new label and reloads both requests.
                searchDate = year + "-" + month;
                OilStatisticsFragment.this.year = Integer.parseInt(year);
                OilStatisticsFragment.this.month = Integer.parseInt(month);
                String date = year + "年" + month + "月";
                tvDate.setText(date);
                getStatisticsData();//统计数据
                getChartData();//图表数据
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    private void initViews() {
        // Binds every view this fragment writes to; showResult and isStart use these fields
        // without null checks, except for barChart in the list branch.
        waterMark = findViewById(R.id.view_mark);
        tvDate = findViewById(R.id.tv_date);
        tvAddOilCount = findViewById(R.id.tv_add_oil_count);
        tvMoney = findViewById(R.id.tv_money);
        tvQuantity = findViewById(R.id.tv_quantity);
        barChart = findViewById(R.id.bar_chart);

        // Each click builds and shows a new picker through initDateSelect.
        findViewById(R.id.lin_date).setOnClickListener(view -> onDateDialog());
    }

    public void onDateDialog() {
        initDateSelect();
    }
}
