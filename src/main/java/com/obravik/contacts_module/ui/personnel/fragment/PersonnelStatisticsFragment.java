/*
 * Shows employee statistics for a month: a bar chart of employee counts per date, a totals line
 * and a list. requestData, run from isStart, asks the presenter for the summary and the list using
 * the month view's time, and results come back to showResult keyed by a code string. A summary
 * result rebuilds the chart and fills the totals from its last entry. Tapping a bar re-requests
 * the summary for that bar's date under a second code that only updates the totals, and reloads
 * the list for that date. Views must be bound in initView before doBusiness or any request uses
 * them.
 */
package com.obravik.contacts_module.ui.personnel.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.PersonnelStatisticsAdapter;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.people.EmployeeStatisticSummaryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 员工动态统计
 */
public class PersonnelStatisticsFragment extends BaseFragment<IPersonnelContract.Presenter>
        implements IPersonnelContract.View {

    /**
     * View references stay null until initView binds them; every method below reads them without
     * null checks except the bar tap listener.
     */
    BarChart barChart;
    RecyclerView rvList;
    TextView tvDesc;
    CustomMonthsView customMonthView;
    /**
     * Created in initAdapter during doBusiness; showResult writes list results into it, so a list
     * result arriving before then would hit null.
     */
    private PersonnelStatisticsAdapter adapter;

    /**
     * Arguments are an empty Bundle; the fragment reads no arguments.
     */
    public static PersonnelStatisticsFragment newInstance() {
        Bundle bundle = new Bundle();
        PersonnelStatisticsFragment fragment = new PersonnelStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_personnel_statistics;
    }

    @Override
    public void doBusiness() {
        customMonthView.setActivity(getActivity());
        // On a month tap the chart request reads customMonthView.getTime() inside getChartDatas,
        // while the list request uses the tapped month string directly.
        customMonthView.setOnMonthClickListener(new CustomMonthsView.OnMonthClickListener() {
            @Override
            public void onClick(String month) {
                loadChartDatas(PersonnelStatisticsFragment.this);
                loadListDatas(PersonnelStatisticsFragment.this, month);
            }
        });
        initAdapter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void isStart() {
        // Requests both chart and list data each time the base class calls isStart.
        requestData();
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
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(getContext());
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tvDesc = findViewById(R.id.tv_desc);
        customMonthView = findViewById(R.id.custom_month);
        barChart = findViewById(R.id.bar_chart);
        rvList = findViewById(R.id.rv_list);
        findViewById(R.id.tv_time).setOnClickListener(v -> onTime());


    }

    /**
     * 时间筛选
     */
    public void onTime() {
        selectTime();
    }

    /**
     * 时间筛选
     */
    private void selectTime() {

    }

    /**
     * 请求页面数据
     */
    public void requestData() {
        // Both requests go out together; their results come back separately through showResult
        // under different codes, so chart and list fill independently.
        getChartDatas();
        getListDatas(customMonthView.getTime());
    }

    /**
     * 获取图表数据
     */
    private void getChartDatas() {
        HttpParams params = new HttpParams(URLs.EMPLOYEE_STATISTIC_SUMMARY);
        params.put("searchDate", customMonthView.getTime());
        // The one-argument presenter call is used here; the bar tap handler passes the
        // refreshEmployeeStatisticSummary code instead, which showResult treats as a totals-only
        // update.
        mPresenter.employeeStatisticSummary(params);
    }


    /**
     * 获取列表数据
     */
    private void getListDatas(String searchDate) {
        HttpParams params = new HttpParams(URLs.EMPLOYEE_STATISTIC_LIST);
        params.put("searchDate", searchDate);
        mPresenter.employeeStatisticList(params);
    }

    private void initAdapter() {
        // Keeps the list from taking focus.
        rvList.setFocusable(false);
        adapter = new PersonnelStatisticsAdapter();
        rvList.setAdapter(adapter);
    }

    @Override
    public void showResult(Object result, String code) {
        // Dispatch on the code string; the summary code rebuilds the chart, the refresh code only
        // rewrites the totals text, and the list code refills the adapter. Unknown codes are
        // ignored.
        if ("codeEmployeeStatisticSummary".equals(code)) {
            List<EmployeeStatisticSummaryBean> datas = (List<EmployeeStatisticSummaryBean>) result;
            // Null or empty data clears the chart, shows the totals labels with no numbers and
            // returns before any index into datas.
            if (ObjectUtils.isEmpty(datas)) {
                barChart.clearValues();
                barChart.clear();
                barChart.setVisibility(View.VISIBLE);
                tvDesc.setText("总计：新签人数：\t\t离职人数：\t\t累计人数：");
                return;
            }
            List<String> listX = new ArrayList<>();
            List<BarEntry> list = new ArrayList<>();
            // Each bean's position i becomes the bar's x value and its index in listX, so the axis
            // formatter and tap handler can map a bar back to its date. Example: dates A, B, C
            // give bars at x 0, 1, 2.
            for (int i = 0; i < datas.size(); i++) {
                listX.add(datas.get(i).getSearchDate());
                // An empty count draws a zero-height bar; any other text must parse as a float or
                // Float.parseFloat throws NumberFormatException.
                float employeeCount = StringUtils.isEmpty(datas.get(i).getEmployeeCount()) ? 0 : Float.parseFloat(datas.get(i).getEmployeeCount());
                list.add(new BarEntry(i, employeeCount));
            }

            createBarChart(listX, list);

            // Totals come from the last bean only, the same entry createBarChart highlights, so
            // text and selection agree.
            String entryCount = datas.get(datas.size() - 1).getEntryCount();
            String departureCount = datas.get(datas.size() - 1).getDepartureCount();
            String employeeCount = datas.get(datas.size() - 1).getEmployeeCount();
            tvDesc.setText("总计：新签人数：" + entryCount + "\t\t离职人数：" + departureCount + "\t\t累计人数：" + employeeCount);

        } else if (TextUtils.equals(code, "refreshEmployeeStatisticSummary")) {
            List<EmployeeStatisticSummaryBean> datas = (List<EmployeeStatisticSummaryBean>) result;
            if (CollectionUtils.isEmpty(datas)) {
                barChart.clearValues();
                barChart.clear();
                barChart.setVisibility(View.VISIBLE);
                tvDesc.setText("总计：新签人数：\t\t离职人数：\t\t累计人数：");
                return;
            }
            // As with the full summary, the last bean of the returned list supplies the totals.
            EmployeeStatisticSummaryBean bean = datas.get(datas.size() - 1);
            String entryCount = bean.getEntryCount();
            String departureCount = bean.getDepartureCount();
            String employeeCount = bean.getEmployeeCount();
            tvDesc.setText("总计：新签人数：" + entryCount + "\t\t离职人数：" + departureCount + "\t\t累计人数：" + employeeCount);
        } else if ("codeEmployeeStatisticList".equals(code)) {
            List datas = (List) result;
            adapter.setNewData(datas);
        }
    }


    /**
     * 创建图表
     */
    private void createBarChart(final List<String> listX, List<BarEntry> list) {
        //是否绘制描述
        barChart.getDescription().setEnabled(false);
        //触摸X和Y轴独立缩放
        barChart.setPinchZoom(false);
        //不绘制柱形阴影
        barChart.setDrawBarShadow(false);
        //不绘制网格背景
        barChart.setDrawGridBackground(false);
        //Y轴缩放关闭
        barChart.setScaleYEnabled(false);
        // The 1000 ms animation runs on every rebuild, including month changes.
        barChart.animateXY(1000, 1000);
        //隐藏图例
        barChart.getLegend().setEnabled(false);
        //是否绘制右轴线
        barChart.getAxisRight().setEnabled(false);

        //x坐标轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //是否绘制坐标轴线
        xAxis.setDrawGridLines(false);
        //标签文字的颜色
        xAxis.setTextColor(getResources().getColor(R.color.base_color_999999));
        //标签文字的大小
        xAxis.setTextSize(10);
        //在轴上设置间隔，如果为true，则绘制该值的标签
        xAxis.setGranularity(1);
        // Maps an axis value back to its date label; the float is truncated by the cast. With
        // labels A, B, C, value 2 gives C, while -1 or 3 give an empty label so out-of-range ticks
        // show nothing.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0 || value > listX.size() - 1) {
                    return "";
                } else {
                    return listX.get((int) value);
                }

            }
        });

        //y坐标轴
        YAxis yAxis = barChart.getAxisLeft();
        //显示左轴
        yAxis.setEnabled(true);
        //是否绘制坐标轴线
        yAxis.setDrawGridLines(false);
        // Bars start at zero, matching the non-negative counts parsed above.
        yAxis.setAxisMinimum(0f);
        //标签文字的大小
        yAxis.setTextSize(10);
        //设置轴标签的颜色
        yAxis.setTextColor(getResources().getColor(R.color.base_color_999999));

        //已有数据时只更新数据集
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) barChart.getData().getDataSetByIndex(0)).setValues(list);
            // When a data set already exists only its entries are replaced, so the color and value
            // formatter from first creation are kept; both notify calls are needed so the data and
            // the chart recompute ranges for the new entries.
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            //新建数据集
            BarDataSet barDataSet = new BarDataSet(list, "");
            barDataSet.setColor(getResources().getColor(R.color.base_color_fd9a3a));
            //柱形图表所需的用于显示数据的栏数据
            BarData barData = new BarData(barDataSet);
            //所有DataSet的数据文本大小（DP）
            barData.setValueTextSize(10);
            //柱形的宽度
            barData.setBarWidth(0.4f);
            // Shows the raw float text, so a count of 12 is drawn as 12.0.
            barData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return value + "";
                }
            });
            barChart.setData(barData);
        }

        //添加点击监听,点击判断区域
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Guards against a callback after the chart reference is gone.
                if (barChart == null) {
                    return;
                }

                // Finds the tapped entry by reference identity; j is then its x index into listX,
                // and the labeled break stops both loops at the first match. Only taps on data set
                // 0 count.
                outer:
                for (int i = 0; i < barChart.getBarData().getDataSets().size(); i++) {
                    List<BarEntry> barEntries = ((BarDataSet) barChart.getBarData().getDataSets().get(i)).getValues();
                    for (int j = 0; j < barEntries.size(); j++) {
                        if (h.getDataSetIndex() == 0 && barEntries.get(j) == e) {
                            HttpParams params = new HttpParams(URLs.EMPLOYEE_STATISTIC_SUMMARY);
                            params.put("searchDate", listX.get(j));
                            // The refresh code makes showResult update just the totals line for
                            // the tapped date.
                            mPresenter.employeeStatisticSummary(params, "refreshEmployeeStatisticSummary");

                            // Reloads the list for the tapped bar's date, not the month view's
                            // time.
                            loadListDatas(PersonnelStatisticsFragment.this, listX.get(j));
                            break outer;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // Picks the last entry of the last data set, the newest date, whose totals tvDesc already
        // shows.
        List<IBarDataSet> sets = barChart.getBarData().getDataSets();
        List<BarEntry> barEntries = ((BarDataSet) barChart.getBarData().getDataSets().get(sets.size() - 1)).getValues();
        BarEntry entry = barEntries.get(barEntries.size() - 1);
        // Data set index 0 is the only set this method ever creates.
        Highlight highlight = new Highlight(entry.getX(), entry.getY(), 0);
        highlight.setDataIndex(0);
        barChart.highlightValue(highlight);
        barChart.invalidate();
        barChart.setVisibility(View.VISIBLE);
    }


    /**
     * 请求数据
     */
    public static void loadChartDatas(PersonnelStatisticsFragment fragment) {
        // Static wrappers let the anonymous month listener reach the private request methods
        // through the fragment instance.
        fragment.getChartDatas();
    }

    public static void loadListDatas(PersonnelStatisticsFragment fragment, String time) {
        fragment.getListDatas(time);
    }
}
