/*
 * Shows fuel consumption statistics for a vehicle selection: a header holds a filter, two averages
 * and a line chart of maximum, minimum and average values per date, above a paged summary list.
 * The filter has two modes, set by cbSearch: one vehicle model, or a subsystem plus a second-level
 * vehicle class. Each mode's options are loaded on demand into MySelectDialog instances through
 * the presenter. Changes to the filter or the time tab end in getData, which turns the dialogs'
 * selections, the tab and mPage into one request, and showResult routes each presenter reply by
 * its method name. The shared fields mPage and isRefresh decide whether a statistics reply
 * replaces the list and rebuilds the chart or only appends a page.
 */
package com.obravik.home_module.ui.refuel.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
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
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.analyze.view.BigTableActivity;
import com.obravik.home_module.ui.refuel.adapter.OilWearAnalyzeAdapter;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarModelBean;
import com.obravik.network_library.model.CarSmallTypeBean;
import com.obravik.network_library.model.OilStatisticsAnalysisBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OilWearAnalyzeFragment extends BaseFragment<IOilContract.Presenter>
        implements IOilContract.View, View.OnClickListener,RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    private CheckBox cbSearch;
    private LinearLayout linCarModel;
    private TextView tvCarModel;
    private LinearLayout linCarType;
    private TextView tvCarSystemType;
    private TextView tvCarSmallType;
    private TextView tvAvgOilwear;
    private TextView tvAvgMile;
    private RadioGroup rgTab;
    private LinearLayout linChart;
    View waterMark;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private OilWearAnalyzeAdapter adapter;
    private MySelectDialog<CarModelBean> modelDialog;
    private MySelectDialog<SubsystemBean> carSystemTypeDialog;
    private MySelectDialog<CarSmallTypeBean> carSmallTypeDialog;
    /**
     * mPage is the page number the next request sends as current; setData advances it once per
     * statistics reply, so after a refresh it already points at page 2. mSize is both the rowCount
     * requested and the threshold that decides whether the last page has arrived.
     */
    private int mPage = 1, mSize = 20;
    /**
     * True when the next statistics reply starts over, replacing the list, the averages and the
     * chart; loadMore sets it false so the reply is only appended.
     */
    private boolean isRefresh = true;
    private View emptView;
    private LineChart lineChart;
    /**
     * Chart rows of the last refreshed reply, kept so the enlarge action can hand them to
     * BigTableActivity.
     */
    private List<OilStatisticsAnalysisBean.ChartListBean> chartList;

    private LinearLayout linDiffuse;

    @Override
    public int bindLayout() {
        return R.layout.fragment_addoil_analyze;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        waterMark = findViewById(R.id.view_mark);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
    }

    /**
     * The order matters: header views are found before the adapter receives the header, and the
     * list gets its adapter before initRefresh attaches the load-more listener to it. The search
     * box starts in model mode, showing the model row and hiding the subsystem and class row.
     */
    @Override
    public void isStart() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_oilwear_analyze, null);
        findView(headView);
        initAdapter();
        initRefresh();
        adapter.setHeaderView(headView);

        cbSearch.setChecked(true);
        cbSearch.setText("车辆型号");
        linCarModel.setVisibility(View.VISIBLE);
        linCarType.setVisibility(View.GONE);
        LoginBean loginData = Storage.getInstance().getLoginInfo();
        if (!StringUtils.isEmpty(loginData.getEmployerName())) {
            loginData.getEmployerName();
        } else if (!StringUtils.isEmpty(loginData.getNickName())) {
            loginData.getNickName();
        }

        initModelDialog();
        initCarSystemTypeDialog();
        initCarSmallTypeDialog();

    }


    /**
     * Binds the header's widgets and routes their clicks and check changes to this fragment, whose
     * onClick and two onCheckedChanged overloads tell the sources apart by view id or listener
     * type.
     */
    private void findView(View headView) {
        cbSearch = headView.findViewById(R.id.cb_search);
        linCarModel = headView.findViewById(R.id.lin_car_model);
        tvCarModel = headView.findViewById(R.id.tv_car_model);
        linCarType = headView.findViewById(R.id.lin_car_type);
        tvCarSystemType = headView.findViewById(R.id.tv_car_system_type);
        tvCarSmallType = headView.findViewById(R.id.tv_car_small_type);
        tvAvgOilwear = headView.findViewById(R.id.tv_avg_oilwear);
        tvAvgMile = headView.findViewById(R.id.tv_avg_mile);
        rgTab = headView.findViewById(R.id.rg_tab);
        linChart = headView.findViewById(R.id.lin_chart);

        linDiffuse = headView.findViewById(R.id.lin_diffuse);
        linDiffuse.setOnClickListener(this);
        linCarModel.setOnClickListener(this);
        tvCarSystemType.setOnClickListener(this);
        tvCarSmallType.setOnClickListener(this);
        cbSearch.setOnCheckedChangeListener(this);
        rgTab.setOnCheckedChangeListener(this);
    }

    public static OilWearAnalyzeFragment getInstance() {
        return new OilWearAnalyzeFragment();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OilWearAnalyzeAdapter();
        rvList.setAdapter(adapter);
    }

    /**
     * Wires three ways of reloading: a tap on the empty view, guarded by NoDoubleClickUtils so a
     * quick second tap does not start a second refresh; the adapter's load-more callback for the
     * next page; and the swipe gesture, which restarts from page 1.
     */
    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    refresh();
                }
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

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Each of the three time tabs restarts paging at page 1 and turns load-more off until the
     * reply turns it on again, so scrolling cannot request a later page of the previous range
     * while the new first page loads.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio0 ||
                checkedId == R.id.radio1 ||
                checkedId == R.id.radio2) {
            mPage = 1;
            isRefresh = true;
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            getData();
        }

    }

    /**
     * A selector opens its dialog only once the dialog holds options; otherwise it asks the
     * presenter for them, and the reply fills the dialog, selects the first item and continues
     * loading, so the first tap loads rather than shows. The class selector also needs a selected
     * subsystem, because classes are queried per subsystem code. The enlarge row passes the chart
     * rows with an oilTag of 0, 1 or 2 matching the checked tab, and refuses when no chart rows
     * are held.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lin_car_model) {
            if (modelDialog != null && modelDialog.getData().size() != 0) {
                modelDialog.show();
            } else {
                mPresenter.queryCarModel();
            }
        } else if (view.getId() == R.id.tv_car_system_type) {
            if (carSystemTypeDialog != null && carSystemTypeDialog.getData().size() != 0) {
                carSystemTypeDialog.show();
            } else {
                mPresenter.getVehSubsystemList();
            }
        } else if (view.getId() == R.id.tv_car_small_type) {
            if (carSystemTypeDialog != null && carSystemTypeDialog.getSelectPosition() != -1) {
                if (carSmallTypeDialog != null && carSmallTypeDialog.getData().size() != 0) {
                    carSmallTypeDialog.show();
                } else {
                    queryCarSmallType();
                }
            } else {
                ToastUtils.show("请先选择子系统!");
            }
        } else if (view.getId() == R.id.lin_diffuse) {
            if (lineChart != null && chartList != null && chartList.size() != 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) chartList);
                if (rgTab.getCheckedRadioButtonId() == R.id.radio0) {
                    bundle.putString("oilTag", "0");
                } else if (rgTab.getCheckedRadioButtonId() == R.id.radio1) {
                    bundle.putString("oilTag", "1");
                } else if (rgTab.getCheckedRadioButtonId() == R.id.radio2) {
                    bundle.putString("oilTag", "2");
                }
                readyGo(BigTableActivity.class, bundle);
            } else {
                ToastUtils.show("请先获取图表数据!");
            }
        }

    }


    /**
     * Picking a model shows its name and reloads from page 1; getData reads the choice back
     * through the dialog's getPositionInfo rather than from this callback.
     */
    private void initModelDialog() {
        modelDialog = new MySelectDialog<>(getContext());
        modelDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                CarModelBean bean = (CarModelBean) data.get(position);
                tvCarModel.setText(bean.getVtiName());
                mPage = 1;
                isRefresh = true;
                if (OilWearAnalyzeFragment.this.adapter != null) {
                    OilWearAnalyzeFragment.this.adapter.setEnableLoadMore(false);
                }
                getData();
            }
        });
    }

    /**
     * @description  查询车辆型号列表
     */
    public void queryCarModel() {
        mPresenter.queryCarModel();
    }

    /**
     * @description  初始化子系统选择弹窗
     */
    private void initCarSystemTypeDialog() {
        carSystemTypeDialog = new MySelectDialog<>(getContext());
        // Choosing a subsystem does not load statistics itself: it queries that subsystem's
        // vehicle classes, and the class reply selects the first class and calls getData, so the
        // list reloads with a class that belongs to the new subsystem.
        carSystemTypeDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                SubsystemBean bean = (SubsystemBean) data.get(position);
                tvCarSystemType.setText(bean.getSubsystemName());
                queryCarSmallType();
            }
        });

    }

    /**
     * @description  初始化车辆小类选择弹窗
     */
    private void initCarSmallTypeDialog() {
        carSmallTypeDialog = new MySelectDialog<>(getContext());
        // Picking a class reloads from page 1 with the new class while the subsystem selection
        // stays as it was.
        carSmallTypeDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                CarSmallTypeBean bean = (CarSmallTypeBean) data.get(position);
                tvCarSmallType.setText(bean.getVehSecondClassName());
                mPage = 1;
                isRefresh = true;
                if (OilWearAnalyzeFragment.this.adapter != null) {
                    OilWearAnalyzeFragment.this.adapter.setEnableLoadMore(false);
                }
                getData();
            }
        });

    }

    /**
     * Requests the class list for the subsystem selected in carSystemTypeDialog, sending its
     * subsystem code as systemCode. With no selection (position -1) it only shows a toast and
     * sends nothing.
     */
    private void queryCarSmallType() {
        if (carSystemTypeDialog != null && carSystemTypeDialog.getSelectPosition() != -1) {
            SubsystemBean positionInfo = carSystemTypeDialog.getPositionInfo();
            HttpParams params = new HttpParams(URLs.CAR_SMALL_TYPES);
            params.put("systemCode", positionInfo.getSubsystemCode());
            mPresenter.queryCarSmallType(params);
        } else {
            ToastUtils.show("请先选择子系统!");
        }

    }


    /**
     * Leaves mPage as setData left it, so this requests the page after the last one received; with
     * two pages loaded it sends current 3. The request is posted through a Handler with a 100 ms
     * delay instead of being made inside the adapter's callback.
     */
    private void loadMore() {
        isRefresh = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    /**
     * Resets to page 1 and disables load-more first, so the adapter cannot ask for a following
     * page of the old results during the 100 ms wait or while the request runs.
     */
    private void refresh() {
        mPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    /**
     * Builds one statistics request from the current header state. In model mode only vtiId is
     * sent; in type mode systemCode and vehSecondClass are sent. A selection that is missing or
     * has an empty id is left out of the request instead of blocking it.
     */
    private void getData() {
        HttpParams params = new HttpParams(URLs.VEH_OIL_STATISTICS_ANALYSIS);
        if (cbSearch.isChecked()) {
            CarModelBean positionInfo = modelDialog.getPositionInfo();
            if (positionInfo != null && !StringUtils.isEmpty(positionInfo.getVtiId())) {
                params.put("vtiId", positionInfo.getVtiId());
            }

        } else {
            SubsystemBean positionInfo = carSystemTypeDialog.getPositionInfo();
            if (positionInfo != null && !StringUtils.isEmpty(positionInfo.getSubsystemCode())) {
                params.put("systemCode", positionInfo.getSubsystemCode());
            }
            CarSmallTypeBean carSmallTypeBean = carSmallTypeDialog.getPositionInfo();
            if (carSmallTypeBean != null && !StringUtils.isEmpty(carSmallTypeBean.getVehSecondClass())) {
                params.put("vehSecondClass", carSmallTypeBean.getVehSecondClass());
            }
        }
        // The tabs map to timeRange 3, 6 and 12; with no tab checked the parameter is omitted.
        if (rgTab.getCheckedRadioButtonId() == R.id.radio0) {
            params.put("timeRange", 3);
        } else if (rgTab.getCheckedRadioButtonId() == R.id.radio1) {
            params.put("timeRange", 6);
        } else if (rgTab.getCheckedRadioButtonId() == R.id.radio2) {
            params.put("timeRange", 12);
        }



        // Paging is by page number and page size, e.g. mPage 2 and mSize 20 send current 2 and
        // rowCount 20.
        params.put("current", mPage);
        params.put("rowCount", mSize);
        mPresenter.vehOilStatisticsAnalysis(params);
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Dispatches presenter replies by method name. The three option replies share one pattern:
     * fill the dialog, show and select the first item, then take the next step (load statistics,
     * or query classes after a subsystem). An empty or null list only shows a toast and stops the
     * chain.
     */
    @Override
    public void showResult(Object result, String method) {
        if ("codeGetVehType".equals(method)) {
            List<CarModelBean> dataList = (List<CarModelBean>) result;
            modelDialog.setData(dataList);
            if (dataList != null && dataList.size() != 0) {
                tvCarModel.setText(dataList.get(0).getVtiName());
                modelDialog.setSelectPosition(0);
                mPage = 1;
                isRefresh = true;
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);
                }
                getData();
            } else {
                ToastUtils.show("未查到车辆型号!");
            }
        } else if ("getVehSubsystemList".equals(method)) {
            List<SubsystemBean> list = (List<SubsystemBean>) result;
            carSystemTypeDialog.setData(list);
            if (list != null && list.size() != 0) {
                tvCarSystemType.setText(list.get(0).getSubsystemName());
                carSystemTypeDialog.setSelectPosition(0);
                queryCarSmallType();
            } else {
                ToastUtils.show("未查到子系统!");
            }
        } else if ("codeCarSmallType".equals(method)) {
            List<CarSmallTypeBean> list = (List<CarSmallTypeBean>) result;
            // Cleared before filling, so an empty class list does not leave the previous
            // subsystem's class name on screen.
            tvCarSmallType.setText("");
            carSmallTypeDialog.setData(list);
            if (list != null && list.size() != 0) {
                tvCarSmallType.setText(list.get(0).getVehSecondClassName());
                carSmallTypeDialog.setSelectPosition(0);

                mPage = 1;
                isRefresh = true;
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);
                }
                getData();

            } else {
                ToastUtils.show("未查到车辆小类!");
            }
        } else if ("codeVehOilStatisticsAnalysis".equals(method)) {

            OilStatisticsAnalysisBean data = (OilStatisticsAnalysisBean) result;

            // A null reply returns without touching the list, the page counter or the refresh
            // spinner.
            if (data == null) {
                return;
            }
            // Averages, chart and chartList change only on a refresh; appended pages change only
            // the list. Empty averages display as 0.
            if (isRefresh) {
                tvAvgOilwear.setText(StringUtils.isEmpty(data.getAvgOilwear()) ? "0" : data.getAvgOilwear());
                tvAvgMile.setText(StringUtils.isEmpty(data.getAvgMileage()) ? "0" : data.getAvgMileage());

                // The previous chart view is cleared and removed and a new LineChart is added to
                // lin_chart with full-size layout, so each refresh begins with an empty chart.
                if(lineChart != null){
                    lineChart.clear();
                    linChart.removeView(lineChart);
                }
                lineChart = new LineChart(getContext());
                linChart.addView(lineChart);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lineChart.setLayoutParams(params);

                // chartList is replaced even when the reply has no chart rows; the new chart then
                // stays empty and the enlarge action reports missing data.
                chartList = data.getChartList();
                if (chartList != null && chartList.size() != 0) {
                    List<String> xValueList = new ArrayList<>();
                    ArrayList<Entry> maxInList = new ArrayList<>();
                    ArrayList<Entry> minInList = new ArrayList<>();
                    ArrayList<Entry> avergeInList = new ArrayList<>();
                    float maxValue = 0;
                    for (int i = 0; i < chartList.size(); i++) {
                        // On the 12-month tab, dates longer than five characters drop their first
                        // five, so a seven-character value keeps its last two; the other tabs show
                        // the date as received.
                        if (rgTab.getCheckedRadioButtonId() == R.id.radio2) {
                            xValueList.add(chartList.get(i).getSearchDate().length() <= 5 ? chartList.get(i).getSearchDate() : chartList.get(i).getSearchDate().substring(5));
                        } else {
                            xValueList.add(chartList.get(i).getSearchDate());
                        }

                        // Empty strings count as 0, while a non-numeric string makes
                        // Float.parseFloat throw NumberFormatException. maxValue ends as the
                        // largest value of all three series over all points, starting from 0; for
                        // a single point with max 8.5, min 3 and avg 5.2 it becomes 8.5.
                        float maxoOilwearF = Float.parseFloat(StringUtils.isEmpty(chartList.get(i).getMaxOilwear()) ? "0" : chartList.get(i).getMaxOilwear());
                        maxValue = maxValue > maxoOilwearF ? maxValue : maxoOilwearF;

                        float minOilwearF = Float.parseFloat(StringUtils.isEmpty(chartList.get(i).getMinOilwear()) ? "0" : chartList.get(i).getMinOilwear());
                        maxValue = maxValue > minOilwearF ? maxValue : minOilwearF;

                        float avgOilwearF = Float.parseFloat(StringUtils.isEmpty(chartList.get(i).getAvgOilwear()) ? "0" : chartList.get(i).getAvgOilwear());
                        maxValue = maxValue > avgOilwearF ? maxValue : avgOilwearF;

                        // Each point uses its index as x, which the axis formatter in initChart
                        // maps back to xValueList.
                        maxInList.add(new Entry(i, maxoOilwearF));
                        minInList.add(new Entry(i, minOilwearF));
                        avergeInList.add(new Entry(i, avgOilwearF));
                    }
                    initChart(xValueList, chartList, maxInList, minInList, avergeInList, maxValue);

                }
            }

            // On a refresh the list is replaced, load-more is turned back on after being turned
            // off when the reload began, and the swipe spinner stops; on a later page the rows are
            // only appended.
            List<OilStatisticsAnalysisBean.SummaryListBean> dataList = data.getSummaryList();
            if (isRefresh) {
                setData(dataList);
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(dataList);
            }
        }
    }

    /**
     * Advances mPage on every reply, empty or not, then replaces or appends according to
     * isRefresh, with a null list counted as size 0. Fewer rows than mSize end paging, passing
     * isRefresh to loadMoreEnd. For example, 7 rows with mSize 20 end it, while 20 rows call
     * loadMoreComplete and allow another request.
     */
    private void setData(List dataList) {
        mPage++;
        final int size = dataList == null ? 0 : dataList.size();

        if (isRefresh) {
            adapter.setNewData(dataList);

        } else {
            if (size > 0) {
                adapter.addData(dataList);
            }
        }
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }

    }

    /**
     * Configures the chart that showResult has just added and attaches three series plotted
     * against the left axis: maximum in red, minimum in blue and average in green. Dragging and
     * highlight-while-dragging are on, while scaling and pinch zoom are off. When every value is
     * below 10, extra offsets of 10 on the left and right are added.
     */
    private void initChart(List<String> xValueList, List<OilStatisticsAnalysisBean.ChartListBean> chartList, ArrayList<Entry> maxInList, ArrayList<Entry> minInList, ArrayList<Entry> avergeInList, float chartMaxValue) {

        lineChart.setTouchEnabled(true);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.animateXY(1000, 1000);
        if(chartMaxValue < 10){
            lineChart.setExtraOffsets(10, 0,10,0);
        }


        // The legend is switched off; its size and placement settings take effect only if it is
        // enabled again.
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        legend.setTextSize(10f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // One forced label per point with granularity 1, so with 6 points the labels sit at x 0 to
        // 5 and each maps to one date.
        xAxis.setLabelCount(xValueList.size(), true);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                String value = "";
                // An x outside the list range, or a null label, prints as an empty string instead
                // of failing with an index error.
                if (v < 0 || v >= xValueList.size()) {
                    value = "";
                } else {
                    if (xValueList.get((int) v) != null) {
                        value = xValueList.get((int) v);
                    }
                }
                return value;
            }
        });

        // The left axis starts at 0, so all three series share a zero baseline.
        YAxis axis12 = lineChart.getAxisLeft();
        axis12.setAxisMinimum(0f);
        axis12.setDrawGridLines(false);
        axis12.setGranularityEnabled(true);
        // The right axis draws its labels in a transparent color, so it takes label space on the
        // right side without showing any values.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawLabels(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextColor(getResources().getColor(android.R.color.transparent));
        rightAxis.setDrawGridLines(false);


        // If the chart already holds data, the three existing sets get new values and both the
        // data and the chart are notified; otherwise the three series are built and set.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(maxInList);

            ((LineDataSet) lineChart.getData().getDataSetByIndex(1)).setValues(minInList);

            ((LineDataSet) lineChart.getData().getDataSetByIndex(2)).setValues(avergeInList);

            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet lineDataSetMax = new LineDataSet(maxInList, "最大值");
            lineDataSetMax.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineDataSetMax.setColor(Color.parseColor("#ff0000"));
            lineDataSetMax.setValueTextSize(10f);
            lineDataSetMax.setMode(LineDataSet.Mode.LINEAR);
            lineDataSetMax.setDrawCircles(false);

            LineDataSet lineDataSetMin = new LineDataSet(minInList, "最小值");
            lineDataSetMin.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineDataSetMin.setColor(Color.parseColor("#3cb3e7"));
            lineDataSetMin.setValueTextSize(10f);
            lineDataSetMin.setMode(LineDataSet.Mode.LINEAR);
            lineDataSetMin.setDrawCircles(false);

            LineDataSet lineAvarge = new LineDataSet(avergeInList, "平均值");
            lineAvarge.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineAvarge.setColor(Color.parseColor("#75D126"));
            lineAvarge.setValueTextSize(10f);
            lineAvarge.setMode(LineDataSet.Mode.LINEAR);
            lineAvarge.setDrawCircles(false);

            LineData lineData4 = new LineData(lineDataSetMax, lineDataSetMin, lineAvarge);

            // Point values are not drawn; the formatter below would print the raw float if they
            // were turned on.
            lineData4.setDrawValues(false);
            lineData4.setValueTextSize(10f);

            lineData4.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "" + value;
                }
            });
            lineChart.setData(lineData4);

        }
        // Forces a redraw so the new settings and data appear.
        lineChart.invalidate();
    }

    /**
     * Switching mode swaps the visible selector row and reloads for that mode. If the mode has no
     * selection yet, the option list is requested first and its reply leads on to getData. In type
     * mode with a subsystem but no class, the classes are queried. Otherwise paging restarts at
     * page 1 straight away.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_search) {
            if (isChecked) {
                cbSearch.setText("车辆型号");
                linCarModel.setVisibility(View.VISIBLE);
                linCarType.setVisibility(View.GONE);

                if (modelDialog.getSelectPosition() == -1) {
                    mPresenter.queryCarModel();
                } else {
                    mPage = 1;
                    isRefresh = true;
                    if (adapter != null) {
                        adapter.setEnableLoadMore(false);
                    }
                    getData();
                }
            } else {
                cbSearch.setText("车辆类型");
                linCarModel.setVisibility(View.GONE);
                linCarType.setVisibility(View.VISIBLE);
                if (carSystemTypeDialog.getSelectPosition() == -1) {
                    mPresenter.getVehSubsystemList();
                } else {
                    if (carSmallTypeDialog.getSelectPosition() == -1) {

                        queryCarSmallType();

                    } else {
                        mPage = 1;
                        isRefresh = true;
                        if (adapter != null) {
                            adapter.setEnableLoadMore(false);
                        }
                        getData();
                    }
                }
            }

        }
    }

    @Override
    public IOilContract.Presenter initPresenter() {
        return new OilPresenter(getContext());
    }

    /**
     * Stops the spinner and completes the load-more state so the user can try again. mPage is not
     * advanced because setData is not reached, so the retry asks for the same page.
     */
    @Override
    public void showError(String errorMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
    }
}
