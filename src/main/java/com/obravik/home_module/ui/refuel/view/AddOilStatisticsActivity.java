/*
 * Shows refuelling figures for one month, held in searchDate as a "yyyy-MM" string, taken from the
 * launching intent or picked later in a year-month picker. Each load sends three presenter
 * requests with the same date: a count/cost/volume summary, a per-period cost list drawn as a bar
 * chart, and a paged ranking list shown in a RecyclerView. Replies come back through showResult,
 * keyed by a code string, and failures through showError. Paging state (mPage, isRefresh) is
 * shared between the request builder, the reply handler and the refresh and load-more callbacks.
 * Tapping a ranking row opens SingleOilListActivity for that vehicle, limited to the selected
 * month.
 */
package com.obravik.home_module.ui.refuel.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.adapter.AddOilStatisticsAdapter;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.OilHistroyListBean;
import com.obravik.network_library.model.VehOilStatisticsCountBean;
import com.obravik.network_library.model.VehOilStatisticsListBean;
import com.obravik.network_library.model.login.LoginBean;

import com.github.mikephil.charting.utils.ViewPortHandler;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddOilStatisticsActivity extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View {
    View waterMark;
    TextView tvDate, tvAddOilCount, tvMoney, tvQuantity;
    BarChart barChart;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private AddOilStatisticsAdapter adapter;
    private View emptView;

    /**
     * Selected year and month, preselected in the picker; first set from the device clock, then
     * replaced by the parsed searchDate in isStart and by each pick.
     */
    private int year, month;//年，月
    //******************分页字段******************//
    private int mPage = 1;
    /**
     * Page size sent as "rowCount"; a reply shorter than this is taken as the last page.
     */
    private int mSize = 20;
    /**
     * True when the next ranking reply replaces the list, false when it is appended by load-more;
     * showError also reads it to choose between stopping the spinner only or failing load-more.
     */
    private boolean isRefresh = true;
    /**
     * Month under query in "yyyy-MM" form; every request method returns early with a toast while
     * it is empty.
     */
    private String searchDate = "";
    /**
     * Last chart reply, kept so the chart's value formatter can map a bar back to its source item.
     */
    private List<VehOilStatisticsListBean> listChart;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_oil_statistics;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        initViews();
        // getIntDate parses the formatted clock value as an int, so a leading zero in "MM" is
        // dropped and month ends up in 1..12.
        year = getIntDate("yyyy");
        month = getIntDate("MM");
        if (getIntent() != null)
            searchDate = getIntent().getStringExtra("searchDate");
        LoginBean info = Storage.getInstance().getLoginInfo();
        if (!StringUtils.isEmpty(info.getEmployerName())) {
            String userName = info.getEmployerName();
        } else if (!StringUtils.isEmpty(info.getNickName())) {
            String nickName = info.getNickName();
        }
    }

    private void initViews() {
        waterMark = findViewById(R.id.view_mark);
        tvDate = findViewById(R.id.tv_date);
        tvAddOilCount = findViewById(R.id.tv_add_oil_count);
        tvMoney = findViewById(R.id.tv_money);
        tvQuantity = findViewById(R.id.tv_quantity);
        barChart = findViewById(R.id.bar_chart);
        rvList = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);

        findViewById(R.id.lin_date).setOnClickListener(view -> onDateDialog());
    }

    @Override
    public void isStart() {
        // Builds the header text by turning the "-" into 年 and appending 月, then recovers year and
        // month from the fixed positions of "yyyy-MM": the first four characters and everything
        // after the dash.
        if (!StringUtils.isEmpty(searchDate)) {
            tvDate.setText(searchDate.replace("-", "年") + "月");
            if (searchDate.length() >= 7) {
                year = Integer.parseInt(searchDate.substring(0, 4));
                month = Integer.parseInt(searchDate.substring(5));
            }
        } else {
            tvDate.setText("");
        }
        // The adapter must exist before initRefresh, which attaches the load-more listener to it,
        // and both must exist before any ranking reply reaches showResult.
        initAdapter();
        initRefresh();
        getStatisticsData();
        getChartData();
        // Paging is reset just before getRankData because that method reads mPage; load-more stays
        // off until the first page arrives and showResult enables it.
        mPage = 1;
        isRefresh = true;
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        getRankData();
    }

    /**
     * Applies styling to the bar chart and then either updates the existing first dataset in place
     * or builds a new dataset when the chart holds none. The left axis runs from 0 to maxValue
     * plus a fifth, so the tallest bar keeps headroom: a maxValue of 500 gives an axis maximum of
     * 600.
     */
    private void initChart(List<String> listX,
                           ArrayList<BarEntry> values,
                           final List<VehOilStatisticsListBean> listChart,
                           float maxValue) {
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);//如果禁用,在x和y轴分别缩放。
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);//一组数据间是否添加背景
        barChart.setScaleYEnabled(false);
        //设置动画效果
        barChart.animateXY(1000, 1000);
        //图例
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        //位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);
        //大小
        legend.setTextSize(10);

        //x轴的标签
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.base_color_999999));
        xAxis.setTextSize(10);
        // Granularity 1 keeps axis labels on whole indices, one per bar, so the formatter below
        // can use the value as a list index.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase base) {
                // Positions outside 0..size-1 get an empty label instead of an out-of-range
                // lookup.
                if (value < 0 || value > listX.size() - 1) {
                    return "";
                }
                return listX.get((int) value);
            }
        });
        /**
         * 左侧y轴
         */
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setEnabled(false);
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextSize(10);
        axisLeft.setTextColor(getResources().getColor(R.color.base_color_999999));
        axisLeft.setAxisMaximum(maxValue + maxValue / 5);
        //右侧y轴
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);
        // This branch only applies when a dataset is still attached; showResult clears the chart
        // before calling here, so a new reply normally goes through the else branch.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            com.github.mikephil.charting.data.BarDataSet set1 = (com.github.mikephil.charting.data.BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            com.github.mikephil.charting.data.BarDataSet set1;
            // create a dataset and give it a type
            set1 = new com.github.mikephil.charting.data.BarDataSet(values, "");
            set1.setColor(getResources().getColor(R.color.base_color_fd9a3a));
            set1.setDrawValues(false);
            //设置是否默认当前预显示柱形值
            com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set1);
            data.setValueTextSize(10f);
            data.setBarWidth(0.4f);
            data.setDrawValues(false);
            //设置是否默认当前预显示柱形值  end
            data.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                    if (listChart.size() > 0) {
                        int index = (int) entry.getX();
                        return listChart.get(index).getOilAddCost() + "";
                    } else {
                        return value + "";
                    }
                }
            });
            barChart.setData(data);

        }
        barChart.invalidate();
    }


    /**
     * Formats the current time with the given pattern and parses the result as an int, so only
     * all-digit patterns such as "yyyy" or "MM" work here.
     */
    private int getIntDate(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String str = sdf.format(new Date());
        return Integer.parseInt(str);
    }

    public void onDateDialog() {
        initDateSelect();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddOilStatisticsAdapter();
        rvList.setAdapter(adapter);
        // Ignores rapid repeat taps, and does nothing while no month is selected because the date
        // range below is built from searchDate.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            OilHistroyListBean oilHistroyListBean = (OilHistroyListBean) adapter1.getData().get(position);
            if (oilHistroyListBean != null && !StringUtils.isEmpty(searchDate)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                // Parses the "yyyy-MM" month into a Calendar, which lands on the first day of that
                // month and gives startDate.
                Date date = TimeUtils.string2Date(searchDate, new SimpleDateFormat("yyyy-MM"));
                calendar.setTime(date);
                calendar.add(Calendar.DATE, 0);
                String startDate = TimeUtils.date2String(calendar.getTime(), sdf);
                // Moving one month ahead and then setting day 0 steps back to the last day of the
                // selected month, giving endDate; for a June search this gives July 1 and then
                // June 30.
                calendar.add(Calendar.MONTH, 1);
                calendar.set(Calendar.DAY_OF_MONTH, 0);
                String endDate = TimeUtils.date2String(calendar.getTime(), sdf);
                Bundle bundle = new Bundle();
                bundle.putString("vbiId", oilHistroyListBean.getVbiId());
                bundle.putString("plate", oilHistroyListBean.getVehLicense());
                bundle.putString("carNo", oilHistroyListBean.getProjectInnerNo());
                bundle.putString("carType", oilHistroyListBean.getVehClassName());
                bundle.putString("carNumber", oilHistroyListBean.getVtiName());
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                readyGo(SingleOilListActivity.class, bundle);
            }
        });
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // The empty view is inflated once and reused; tapping it re-runs the first-page request,
        // behind the same double-tap guard.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                refresh();
            }
        });
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvList);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    /**
     * Marks the next reply as an append; mPage was already advanced by the previous setData, so
     * the following page is requested after a short delay.
     */
    private void loadMore() {
        isRefresh = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getRankData();
            }
        }, 100);
    }

    /**
     * Starts over from page 1 and turns load-more off so a scroll cannot request a later page
     * while the first one is being reloaded.
     */
    private void refresh() {
        mPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getRankData();
            }
        }, 100);
    }

    /**
     * Advances mPage for every reply it handles, then replaces or appends rows according to
     * isRefresh. A reply of exactly mSize rows (20) keeps load-more open; a shorter one, such as 7
     * rows, ends it, and passing isRefresh to loadMoreEnd hides the end footer when the whole list
     * fits on page one.
     */
    private void setData(List data) {
        mPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 获取列表统计数据
     */
    private void getStatisticsData() {
        if (StringUtils.isEmpty(searchDate)) {
            ToastUtils.show("查询日期不能为空!");
            return;
        }
        // All three requests send the same dateType, searchDate and timeRange, so the summary,
        // chart and ranking cover the same month.
        HttpParams params = new HttpParams(URLs.VEH_OIL_STATISTICS_COUNT);
        params.put("dateType", "2");
        params.put("searchDate", searchDate);
        params.put("timeRange", 5);
        mPresenter.vehOilStatisticsCount(params);
    }

    /**
     * 获取图表数据
     */
    private void getChartData() {
        if (StringUtils.isEmpty(searchDate)) {
            ToastUtils.show("查询日期不能为空!");
            return;
        }
        HttpParams params = new HttpParams(URLs.VEH_OIL_STATISTICS_LIST);
        params.put("dateType", "2");
        params.put("searchDate", searchDate);
        params.put("timeRange", 5);
        mPresenter.vehOilStatisticsList(params);
    }

    /**
     * 获取列表数据
     */
    private void getRankData() {
        if (StringUtils.isEmpty(searchDate)) {
            ToastUtils.show("查询日期不能为空!");
            return;
        }
        HttpParams params = new HttpParams(URLs.VEH_OIL_STATISTICS_RANK);
        params.put("dateType", "2");
        params.put("searchDate", searchDate);
        params.put("timeRange", 5);
        // Only the ranking request is paged, using mPage and mSize.
        params.put("current", mPage);
        params.put("rowCount", mSize);
        mPresenter.vehOilStatisticsRank(params);
    }

    private void initDateSelect() {
        cn.qqtheme.framework.picker.DatePicker dateSelect = new cn.qqtheme.framework.picker.DatePicker(this, cn.qqtheme.framework.picker.DatePicker.YEAR_MONTH);
        PickerUtils.setDatePickerType(this, dateSelect);
        dateSelect.setSubmitText("确定");
        dateSelect.setCancelText("取消");
        // The picker is limited to a year-month range from 2000-01 to the current month, and opens
        // on the currently selected year and month.
        dateSelect.setRangeStart(2000, 1);
        dateSelect.setRangeEnd(getIntDate("yyyy"), getIntDate("MM"));
        dateSelect.setSelectedItem(year, month);
        dateSelect.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String s, String s1) {
                // Rebuilds searchDate from the picked year and month strings, then repeats the
                // isStart load sequence: summary and chart first, then a paging reset before the
                // ranking request, which reads mPage.
                searchDate = s + "-" + s1;
                year = Integer.parseInt(s);
                month = Integer.parseInt(s1);
                String dateStr = s + "年" + s1 + "月";
                tvDate.setText(dateStr);
                getStatisticsData();
                getChartData();
                mPage = 1;
                isRefresh = true;
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);
                }
                getRankData();
            }
        });
        dateSelect.show();
        PickerUtils.setPickerTypeface(dateSelect);
    }

    @Override
    public IOilContract.Presenter initPresenter() {
        return new OilPresenter(this);
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object data, String code) {
        // Presenter replies are told apart by code; a missing summary bean becomes an empty one,
        // so each field falls back to "0" or "0.00".
        if ("codeVehOilStatisticsCount".equals(code)) {
            VehOilStatisticsCountBean oilStatisticsBean = (VehOilStatisticsCountBean) data;
            if (oilStatisticsBean == null) {
                oilStatisticsBean = new VehOilStatisticsCountBean();
            }
            String oilAddCount = StringUtils.isEmpty(oilStatisticsBean.getOilAddCount()) ? "0" : oilStatisticsBean.getOilAddCount();
            tvAddOilCount.setText("共计加油" + oilAddCount + "次");
            String oilAddCost = StringUtils.isEmpty(oilStatisticsBean.getOilAddCost()) ? "0.00" : oilStatisticsBean.getOilAddCost();
            tvMoney.setText(oilAddCost);
            String oilAddVolume = StringUtils.isEmpty(oilStatisticsBean.getOilAddVolume()) ? "0.00" : oilStatisticsBean.getOilAddVolume();
            tvQuantity.setText(oilAddVolume);
        } else if ("codeVehOilStatisticsList".equals(code)) {
            // The chart is cleared before the empty check so an empty month shows no bars from a
            // previous month.
            listChart = (List<VehOilStatisticsListBean>) data;
            if (barChart != null) {
                barChart.clear();
            }
            if (listChart == null || listChart.size() == 0) {
                return;
            }
            List<String> listX = new ArrayList<>();
            ArrayList<BarEntry> values = new ArrayList<>();
            // maxValue starts at 1, so a month whose costs are all zero still gets a positive axis
            // maximum of 1.2. Empty cost strings count as 0, and each bar's x is its list index so
            // the formatters can look items up.
            float maxValue = 1f;
            for (int i = 0; i < listChart.size(); i++) {
                listX.add(listChart.get(i).getSearchDate());
                float alertNum = 0;
                if (!StringUtils.isEmpty(listChart.get(i).getOilAddCost())) {
                    alertNum = Float.parseFloat(listChart.get(i).getOilAddCost());
                }
                values.add(new BarEntry(i, alertNum));
                if (!(maxValue > alertNum)) {
                    maxValue = alertNum;
                }
            }
            initChart(listX, values, listChart, maxValue);
        } else if ("codeVehOilStatisticsRank".equals(code)) {
            List<OilHistroyListBean> historyLists = (List<OilHistroyListBean>) data;
            // A null reply, or an empty first page, shows the empty view with the failure icon and
            // stops the spinner. An empty reply during load-more falls through to setData, which
            // ends load-more because its size is below mSize.
            if (historyLists == null || isRefresh && historyLists.size() <= 0) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            // Only a refresh turns load-more back on and stops the swipe spinner; an appended page
            // just goes through setData.
            if (isRefresh) {
                setData(historyLists);
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(historyLists);
            }
        }
    }

    /**
     * On failure the spinner always stops; during load-more the adapter is told the load failed,
     * and since setData did not run, mPage still points at the page that failed.
     */
    @Override
    public void showError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
    }

}
