/*
 * Shows one of three operation metrics (fuel use, waste transfer or road washing), picked by the
 * integer extra "modelType". It shows them as a bar chart of periods plus a list of the rows
 * behind one period. isStart asks the presenter for chart data, and the presenter's reply comes
 * back through showResult, keyed by a string. showResult draws the bars and then asks for the list
 * of the last period; its list reply fills the adapter. Tapping a bar loads the list for that
 * bar's period. Tapping a list row opens IndexDetailActivity with that row's work date and the
 * same modelType.
 */
package com.obravik.home_module.ui.operationindexanalysis.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.watermark.WaterMarkDrawable;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operationindexanalysis.adapters.OperationIndexAnalysisAdapter;
import com.obravik.home_module.ui.operationindexanalysis.presenter.IIndexContract;
import com.obravik.home_module.ui.operationindexanalysis.presenter.IndexPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.OilIndexListBean;
import com.obravik.network_library.model.SevenTrendGarbageBean;
import com.obravik.network_library.model.SevenTrendOilBean;
import com.obravik.network_library.model.TransferIndexListBean;
import com.obravik.network_library.model.WashIndexChartBean;
import com.obravik.network_library.model.WashIndexListBean;
import com.obravik.network_library.model.login.LoginBean;

import com.github.mikephil.charting.utils.ViewPortHandler;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class IndexListActivity extends BaseMvpActivity<IIndexContract.Presenter> implements IIndexContract.View {
    /**
     * View references are null until initViews runs, so anything that touches them (isStart,
     * showResult, initChart) needs initEventAndData to have run first.
     */
    AutoToolbar autoToolbar;
    View waterMark;
    BarChart barChart;
    TextView tvTitleDesc;
    RecyclerView rvList;
    TextView tvDate;
    TextView tvText1;
    TextView tvText1Unit;
    TextView tvText2;
    TextView tvText2Unit;
    TextView tvText3;
    TextView tvText3Unit;
    TextView tvCompare;

    //0 油耗    1 清运   2 清洗
    private int modelType;
    private OperationIndexAnalysisAdapter adapter;
    /**
     * Only the list matching modelType is ever assigned by showResult, so the other two stay null;
     * the bar-selection listener relies on this to pick the right list by checking them for null
     * in order.
     */
    private List<SevenTrendOilBean> listOil;
    private List<SevenTrendGarbageBean> listTransfer;
    private List<WashIndexChartBean> listWash;

    @Override
    public int getLayoutId() {
        return R.layout.activity_operation_index_analysis_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    //绑定控件
    private void initViews() {
        waterMark = findViewById(R.id.view_mark);
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        barChart = (BarChart) findViewById(R.id.bar_chart);
        tvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvText1 = (TextView) findViewById(R.id.tv_text1);
        tvText1Unit = (TextView) findViewById(R.id.tv_text1_unit);
        tvText2 = (TextView) findViewById(R.id.tv_text2);
        tvText2Unit = (TextView) findViewById(R.id.tv_text2_unit);
        tvText3 = (TextView) findViewById(R.id.tv_text3);
        tvText3Unit = (TextView) findViewById(R.id.tv_text3_unit);
        tvCompare = (TextView) findViewById(R.id.tv_compare);
        // Tapping the date header clears the chart's values; the next initChart call then takes
        // whichever data-set branch the chart's state after clearing leads to.
        tvDate.setOnClickListener(view -> onClick());
    }

    @Override
    public void initEventAndData() {
        initViews();

        //设置环境水印
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        String showContent = StringUtils.isEmpty(loginBean.getEmployerName()) ?
                (StringUtils.isEmpty(loginBean.getNickName()) ? "掌上环卫" : "掌上环卫" + loginBean.getNickName())
                : "掌上环卫" + loginBean.getEmployerName();
        Drawable drawable = new WaterMarkDrawable(showContent);
        waterMark.setBackground(drawable);


        // If there is no intent, modelType keeps the field default 0 and the fuel screen is built;
        // a missing extra gives -1 instead, which matches no branch below.
        if (getIntent() != null) {
            modelType = getIntent().getIntExtra("modelType", -1);

            if (modelType == 0) {
                autoToolbar.setTitle("油耗");
                tvTitleDesc.setText("油耗详情");
            } else if (modelType == 1) {
                autoToolbar.setTitle("垃圾处理");
                tvTitleDesc.setText("清运详情");
            } else if (modelType == 2) {
                autoToolbar.setTitle("路面保洁");
                tvTitleDesc.setText("清洗详情");
            } else {
                autoToolbar.setTitle("");
                tvTitleDesc.setText("");
            }
        }

        // Column headers for the list, one set per metric, each with its unit shown on a separate
        // line.
        if (modelType == 0) {
            tvDate.setText("日期");
            tvText1.setText("总油耗");
            tvText1Unit.setText("(L)");
            tvText2.setText("平均油耗");
            tvText2Unit.setText("(L)");
            tvText3.setText("百公里油耗");
            tvText3Unit.setText("(L/百公里)");
            tvCompare.setText("环比");
        } else if (modelType == 1) {
            tvDate.setText("日期");
            tvText1.setText("转运量");
            tvText1Unit.setText("(t)");
            tvText2.setText("转运趟次");
            tvText2Unit.setText("(次)");
            tvText3.setText("转运里程");
            tvText3Unit.setText("(km)");
            tvCompare.setText("环比");

        } else if (modelType == 2) {
            tvDate.setText("日期");
            tvText1.setText("保洁里程");
            tvText1Unit.setText("(km)");
            tvText2.setText("机洗里程");
            tvText2Unit.setText("(km)");
            tvText3.setText("洒水里程");
            tvText3Unit.setText("(km)");
            tvCompare.setText("环比");
        }
    }


    @Override
    public void isStart() {
        // The adapter must exist before the chart request is sent, because every branch of
        // showResult, including the empty-chart path, calls adapter.setNewData.
        initAdapter();
        getChartData();
    }

    public void onClick() {
        barChart.clearValues();
    }

    //获取图表数据
    private void getChartData() {
        // All three branches send the same month-based query (dateType "2", the current month
        // formatted as year-month, and timeRange "5"); only the endpoint and presenter method
        // differ.
        if (modelType == 0) {//油耗
            HttpParams params = new HttpParams(URLs.INDEX_OIL_CHART);
            params.put("dateType", "2");//查询时间类型  2按月
            params.put("searchDate", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));//查询条件为日期或月份
            params.put("timeRange", "5");//时间范围
            mPresenter.queryIndexOilChart(params);

        } else if (modelType == 1) {//清运
            HttpParams params = new HttpParams(URLs.INDEX_TRANSFER_CHART);
            params.put("dateType", "2");//查询时间类型  2按月
            params.put("searchDate", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));//查询条件为日期或月份
            params.put("timeRange", "5");//时间范围
            mPresenter.queryIndexTransferChart(params);
        } else if (modelType == 2) {//清洗
            HttpParams params = new HttpParams(URLs.INDEX_WASH_CHART);
            params.put("dateType", "2");//查询时间类型  2按月
            params.put("searchDate", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));//查询条件为日期或月份
            params.put("timeRange", "5");//时间范围
            mPresenter.queryIndexWashChart(params);
        }

    }

    //获取列表数据
    private void getListData(String startDate, String endDate) {
        // The start and end dates come from a chart bean, either the last one after a chart load
        // or the one under a tapped bar, so the list always matches one bar's period.
        if (modelType == 0) {//油耗
            HttpParams params = new HttpParams(URLs.INDEX_OIL_LIST);
            params.put("startDate", startDate);//开始时间
            params.put("endDate", endDate);//结束时间
            mPresenter.queryIndexOilList(params);
        } else if (modelType == 1) {//清运
            HttpParams params = new HttpParams(URLs.INDEX_TRANSFER_LIST);
            params.put("startDate", startDate);//开始时间
            params.put("endDate", endDate);//结束时间
            mPresenter.queryIndexTransferList(params);
        } else if (modelType == 2) {//清洗
            HttpParams params = new HttpParams(URLs.INDEX_WASH_LIST);
            params.put("startDate", startDate);//开始时间
            params.put("endDate", endDate);//结束时间
            mPresenter.queryIndexWashList(params);
        }

    }

    //初始化列表适配器
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new OperationIndexAnalysisAdapter(this);
        rvList.setAdapter(adapter);
        // A row tap forwards the row's work date as "searchDate" together with modelType; if the
        // row is none of the three bean types, only modelType is put into the bundle.
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Drops a tap that NoDoubleClickUtils reports as a double click, so one quick
                // double tap does not open the detail screen twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                Bundle bundle = new Bundle();
                if (adapter.getData().get(position) instanceof OilIndexListBean) {
                    bundle.putString("searchDate", ((OilIndexListBean) adapter.getData().get(position)).getWorkDate());
                } else if (adapter.getData().get(position) instanceof TransferIndexListBean) {
                    bundle.putString("searchDate", ((TransferIndexListBean) adapter.getData().get(position)).getWorkDate());
                } else if (adapter.getData().get(position) instanceof WashIndexListBean) {
                    bundle.putString("searchDate", ((WashIndexListBean) adapter.getData().get(position)).getWorkDate());
                }
                bundle.putInt("modelType", modelType);
                readyGo(IndexDetailActivity.class, bundle);
            }
        });
    }


    @Override
    public IIndexContract.Presenter initPresenter() {
        return new IndexPresenter();
    }

    @Override
    public void showResult(Object result, String url) {
        // Results are routed by the key string the presenter passes as url; these literals must
        // match the presenter's keys exactly, or the reply is silently ignored.
        if ("codeIndexOilChart".equals(url)) {//油耗
            listOil = (List<SevenTrendOilBean>) result;
            // An empty or null chart reply clears both the chart and the list and returns before
            // any list request, so an old period's rows are not left on screen.
            if (listOil == null || listOil.size() == 0) {
                ToastUtils.show("未查到图表数据!");
                barChart.clear();
                adapter.setNewData(null);
                return;
            }

            // The running maximum starts at 1 and only grows, so the y-axis ceiling set in
            // initChart is at least 1.2 even when every value is zero.
            float maxOil = 1;
            List<String> xVals = new ArrayList<>();
            List<BarEntry> list = new ArrayList<>();
            for (int i = 0; i < listOil.size(); i++) {
                // A work date longer than five characters loses its first five, so a "YYYY-MM"
                // value becomes the label "MM"; shorter strings are used as they are.
                xVals.add(listOil.get(i).getWorkDate().length() > 5 ? listOil.get(i).getWorkDate().substring(5) : listOil.get(i).getWorkDate());
                // Each bar's x is its index i, which lets the selection listener map a tapped bar
                // back to the bean at the same position.
                list.add(new BarEntry(i, (float) listOil.get(i).getOilWear()));
                maxOil = maxOil > listOil.get(i).getOilWear() ? maxOil : (float) listOil.get(i).getOilWear();
            }

            initChart(xVals, list, maxOil);
            // Loads the list for the last bean, matching the bar that initChart highlights by
            // default.
            getListData(listOil.get(listOil.size() - 1).getStartDate(), listOil.get(listOil.size() - 1).getEndDate());

        } else if ("codeIndexTransferChart".equals(url)) {//清运
            listTransfer = (List<SevenTrendGarbageBean>) result;
            if (listTransfer == null || listTransfer.size() == 0) {
                ToastUtils.show("未查到图表数据!");
                barChart.clear();
                adapter.setNewData(null);
                return;
            }
            float maxTransfer = 1;
            List<String> xVals = new ArrayList<>();
            List<BarEntry> list = new ArrayList<>();
            for (int i = 0; i < listTransfer.size(); i++) {
                xVals.add(listTransfer.get(i).getWorkDate().length() > 5 ? listTransfer.get(i).getWorkDate().substring(5) : listTransfer.get(i).getWorkDate());
                list.add(new BarEntry(i, (float) listTransfer.get(i).getTurnTraffic()));
                maxTransfer = maxTransfer > listTransfer.get(i).getTurnTraffic() ? maxTransfer : (float) listTransfer.get(i).getTurnTraffic();
            }
            initChart(xVals, list, maxTransfer);
            getListData(listTransfer.get(listTransfer.size() - 1).getStartDate(), listTransfer.get(listTransfer.size() - 1).getEndDate());
        } else if ("codeIndexWashChart".equals(url)) {//清洗
            listWash = (List<WashIndexChartBean>) result;
            if (listWash == null || listWash.size() == 0) {
                ToastUtils.show("未查到图表数据!");
                barChart.clear();
                adapter.setNewData(null);
                return;
            }
            float maxWash = 1;
            List<String> xVals = new ArrayList<>();
            List<BarEntry> list = new ArrayList<>();
            for (int i = 0; i < listWash.size(); i++) {
                xVals.add(listWash.get(i).getWorkDate().length() > 5 ? listWash.get(i).getWorkDate().substring(5) : listWash.get(i).getWorkDate());
                list.add(new BarEntry(i, (float) listWash.get(i).getCleanMileage()));
                maxWash = maxWash > listWash.get(i).getCleanMileage() ? maxWash : (float) listWash.get(i).getCleanMileage();
            }
            initChart(xVals, list, maxWash);
            getListData(listWash.get(listWash.size() - 1).getStartDate(), listWash.get(listWash.size() - 1).getEndDate());
        } else if ("codeIndexOilList".equals(url)) {//油耗列表
            // List replies replace the adapter data first, then warn when it is empty, so an empty
            // reply still clears the previous rows.
            adapter.setNewData((List<OilIndexListBean>) result);
            if (result == null || ((List<OilIndexListBean>) result).size() == 0) {
                ToastUtils.show("未查到列表数据!");
            }
        } else if ("codeIndexTransferList".equals(url)) {//清运列表
            adapter.setNewData((List<TransferIndexListBean>) result);
            if (result == null || ((List<TransferIndexListBean>) result).size() == 0) {
                ToastUtils.show("未查到列表数据!");
            }
        } else if ("codeIndexWashIndexList".equals(url)) {//清洗列表
            adapter.setNewData((List<WashIndexListBean>) result);
            if (result == null || ((List<WashIndexListBean>) result).size() == 0) {
                ToastUtils.show("未查到列表数据!");
            }
        }
    }

    /**
     * Sets up axes, legend and selection handling, then either swaps new entries into the existing
     * data set or builds a new one. It finally highlights the last bar. max is the largest bar
     * value and sets the y-axis ceiling.
     */
    private void initChart(final List<String> xVals, List<BarEntry> dataEntries, float max) {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        // 是否可以缩放x跟y轴
        barChart.setPinchZoom(false);
        //是否绘制背景
        barChart.setDrawGridBackground(false);
        //禁止Y轴缩放
        barChart.setScaleYEnabled(false);
        barChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                // Looks for the tapped entry by object identity in the data set; its position j
                // equals the index of the bean it came from, which gives the period to load.
                for (int i = 0; i < barChart.getData().getDataSets().size(); i++) {
                    if (h.getDataSetIndex() == 0) {
                        List<BarEntry> list = ((com.github.mikephil.charting.data.BarDataSet) barChart.getBarData().getDataSets().get(i)).getValues();
                        for (int j = 0; j < list.size(); j++) {
                            // Identity comparison works because the chart holds the same BarEntry
                            // objects built in showResult, not copies made by this class.
                            if (list.get(j) == e) {

                                if (listOil != null) {
                                    getListData(listOil.get(j).getStartDate(), listOil.get(j).getEndDate());
                                } else if (listTransfer != null) {
                                    getListData(listTransfer.get(j).getStartDate(), listTransfer.get(j).getEndDate());
                                } else if (listWash != null) {
                                    getListData(listWash.get(j).getStartDate(), listWash.get(j).getEndDate());
                                }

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

        //X坐标
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        //最小间隔设为1
        xAxis.setGranularity(1f);
        //X坐标个数
        xAxis.setLabelCount(xVals.size());
        //X坐标格式
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Out-of-range axis positions get an empty label so the label lookup never indexes
                // outside xVals; other values are truncated to an int index.
                if (value < 0 || value > xVals.size() - 1) {
                    return "";
                } else {
                    return xVals.get((int) value);
                }
            }
        });

        //左边Y坐标
        com.github.mikephil.charting.components.AxisBase mLeftYAxis = barChart.getAxisLeft();
        //关闭Y轴左边 Y轴线
        mLeftYAxis.setDrawGridLines(false);
        //显示格子线
        mLeftYAxis.setGranularityEnabled(true);
        //设置左边Y坐标起点
        mLeftYAxis.setAxisMinimum(0f);
        //设置最大值
        mLeftYAxis.setAxisMaximum(max != 0 ? max + max / 5 : 1);
        //不显示右边Y坐标
        barChart.getAxisRight().setEnabled(false);

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);                      //设置图例显示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);  //图列与X轴底部对齐
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//图例居中
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);    //图例横向排布
        legend.setDrawInside(false);                  //设置图例换行
        legend.setForm(Legend.LegendForm.SQUARE);     //图例为正方形
        legend.setTextSize(10f);

        //bar 赋值
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            ((com.github.mikephil.charting.data.BarDataSet) barChart.getData().getDataSetByIndex(0)).setValues(dataEntries);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {//bar没有值
            //数据类型
            String dataSetTitle = "";
            if (modelType == 0) {//油耗
                dataSetTitle = "油耗详情";
            } else if (modelType == 1) {//清运
                dataSetTitle = "清运详情";
            } else if (modelType == 2) {//清洗
                dataSetTitle = "清洗详情";
            }
            com.github.mikephil.charting.data.BarDataSet barDataSet = new com.github.mikephil.charting.data.BarDataSet(dataEntries, dataSetTitle);
            barDataSet.setDrawIcons(false);
            barDataSet.setColor(Color.parseColor("#3CB3E7"));
            barDataSet.setValueTextSize(8f);

            //设置数据
            final List barDataSets = new ArrayList<>();
            barDataSets.add(barDataSet);
            com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(barDataSets);
            data.setValueTextSize(8f);
            data.setBarWidth(0.5f);
            //y轴数据格式
            data.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {
                // Shows the raw float on top of each bar, e.g. 12.5 is drawn as "12.5" and 3 as
                // "3.0".
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // 通过传入的 value 值进行格式化，然后显示到柱形图顶部
                    return value + "";
                }
            });
            barChart.setData(data);
        }

        //默认高亮最后一个柱形
        List barDataSets = barChart.getBarData().getDataSets();
        List<BarEntry> entryList = ((com.github.mikephil.charting.data.BarDataSet) barChart.getBarData().getDataSets().get(barDataSets.size() - 1)).getValues();
        BarEntry barEntry = entryList.get(entryList.size() - 1);
        // The third argument is the data-set index 0, the only data set this chart ever holds.
        com.github.mikephil.charting.highlight.Highlight highlightOil = new com.github.mikephil.charting.highlight.Highlight(barEntry.getX(), barEntry.getY(), 0);
        highlightOil.setDataIndex(0);
        barChart.highlightValue(highlightOil);
        barChart.invalidate();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String err) {

    }
}
