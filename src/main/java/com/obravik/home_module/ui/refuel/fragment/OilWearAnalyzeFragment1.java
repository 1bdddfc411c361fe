/*
 * Shows a vehicle fuel-consumption analysis screen: a list header holds a filter, a 3/6/12 tab
 * group, two average figures and a three-series line chart, and below it sits a paged list of
 * summary rows. The filter is either one vehicle model, or a subsystem followed by one of that
 * subsystem's small types. isStart does all setup: it inflates the header, wires the adapter and
 * refresh, builds the three selection dialogs and asks the presenter for vehicle models. Each
 * presenter reply arrives in showResult, keyed by a tag string. Filter replies preselect their
 * first item and chain onward to getData, and the analysis reply rebuilds the chart on a refresh
 * and fills the list. mPage and isRefresh are shared by every fetch path: resets set them to page
 * 1 and replace mode before getData, and setData advances mPage after each page.
 */
package com.obravik.home_module.ui.refuel.fragment;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.OilAnalyzeMarkerView;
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

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Serves as the presenter's view and as listener for header clicks, the tab group and the search
 * checkbox; the two onCheckedChanged overloads are told apart only by their parameter types.
 */
public class OilWearAnalyzeFragment1 extends BaseFragment<IOilContract.Presenter> implements IOilContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Page number sent as current in getData. It is reset to 1 before each fresh query and
     * incremented by setData once a page is shown, so after the first page it holds 2 for the next
     * load-more.
     */
    private int mPage = 1;
    /**
     * Rows requested per page, sent as rowCount; setData compares the returned count with it to
     * decide whether more pages may exist.
     */
    private int mSize = 20;
    /**
     * True when the next analysis reply should replace the list, the averages and the chart; false
     * only for load-more, where showResult appends rows and leaves the chart untouched.
     */
    private boolean isRefresh = true;
    private OilWearAnalyzeAdapter adapter;
    /**
     * Empty-state view whose tap triggers refresh, with repeated taps filtered out.
     */
    private View emptView;
    /**
     * Checked means the query filters by vehicle model; unchecked means it filters by subsystem
     * and small type. getData reads this to choose which parameters to send.
     */
    private CheckBox cbSearch;
    private LinearLayout linCarModel;
    private TextView tvCarModel;
    private LinearLayout linCarType;
    private TextView tvCarSystemType;
    private TextView tvCarSmallType;
    private TextView tvAvgOilwear;
    private TextView tvAvgMile;
    private RadioGroup rgTab;
    /**
     * Each dialog holds both a fetched list and the current choice. getData reads the choice
     * through getPositionInfo, while onClick and onCheckedChanged test getData().size() and
     * compare getSelectPosition() with -1 to decide between showing a dialog and fetching its
     * list.
     */
    private MySelectDialog<CarModelBean> modelDialog;
    private MySelectDialog<SubsystemBean> carSystemTypeDialog;
    private MySelectDialog<CarSmallTypeBean> carSmallTypeDialog;
    private LinearLayout linChart;
    /**
     * Replaced by a fresh instance on every refresh reply in showResult and added to linChart; it
     * stays null until the first analysis reply, and onClick checks for that before opening the
     * large table.
     */
    private LineChart lineChart;
    private LinearLayout linDiffuse;
    /**
     * Chart rows from the last refresh reply; onClick passes them on to BigTableActivity.
     */
    private List<OilStatisticsAnalysisBean.ChartListBean> chartList;

    View waterMark;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Returns a fragment without arguments; all of its state is built later in isStart.
     */
    public static OilWearAnalyzeFragment1 getInstance() {
        return new OilWearAnalyzeFragment1();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_addoil_analyze;
    }

    /**
     * Binds only views of the fragment layout; the header's views are bound later in findView
     * because the header is inflated in isStart.
     */
    @Override
    public void initView(Bundle savedInstanceState, View v) {
        waterMark = findViewById(R.id.view_mark);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);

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
     * Order matters here: initAdapter must create the adapter before initRefresh registers
     * load-more on it and before setHeaderView, and findView must bind the header fields before
     * anything reads them.
     */
    @Override
    public void isStart() {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.head_oilwear_analyze, null);
        findView(header);
        initAdapter();
        initRefresh();
        // adapter添加headerview

        adapter.setHeaderView(header);

        // 默认查询车辆型号, 且隐藏车辆类型的下拉布局
        cbSearch.setChecked(true);
        // The label and visibility repeat the checked branch of onCheckedChanged, because
        // CompoundButton calls its listener only when the state actually changes.
        cbSearch.setText("车辆型号");
        linCarModel.setVisibility(View.VISIBLE);
        linCarType.setVisibility(View.GONE);

        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        if (!StringUtils.isEmpty(loginInfo.getEmployerName())) {
            String employerName = loginInfo.getEmployerName();
        } else if (!StringUtils.isEmpty(loginInfo.getNickName())) {
            String nickName = loginInfo.getNickName();
        }

        // The dialogs must exist before queryCarModel, since the model reply stores its list in
        // modelDialog.
        initModelDialog();
        initCarSystemTypeDialog();
        initCarSmallTypeDialog();
        queryCarModel();
    }

    /**
     * 查询车辆型号列表
     */
    public void queryCarModel() {
        mPresenter.queryCarModel();
    }

    /**
     * Binds views from the inflated header rather than the fragment layout and registers this
     * fragment as click and check listener; every header field is null until this runs.
     */
    private void findView(View header) {
        cbSearch = header.findViewById(R.id.cb_search);

        linCarModel = header.findViewById(R.id.lin_car_model);
        tvCarModel = header.findViewById(R.id.tv_car_model);

        linCarType = header.findViewById(R.id.lin_car_type);
        tvCarSystemType = header.findViewById(R.id.tv_car_system_type);
        tvCarSmallType = header.findViewById(R.id.tv_car_small_type);

        tvAvgOilwear = header.findViewById(R.id.tv_avg_oilwear);
        tvAvgMile = header.findViewById(R.id.tv_avg_mile);
        rgTab = header.findViewById(R.id.rg_tab);

        linChart = header.findViewById(R.id.lin_chart);
        linDiffuse = header.findViewById(R.id.lin_diffuse);

        linDiffuse.setOnClickListener(this);
        linCarModel.setOnClickListener(this);
        tvCarSystemType.setOnClickListener(this);
        tvCarSmallType.setOnClickListener(this);

        cbSearch.setOnCheckedChangeListener(this);
        rgTab.setOnCheckedChangeListener(this);
    }

    // ================================== 初始化方法 ===================================================

    private void initAdapter() {

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OilWearAnalyzeAdapter();
        rvList.setAdapter(adapter);
    }

    /**
     * Wires the three ways to reload: a swipe and an empty-view tap both call refresh, while the
     * adapter's load-more callback calls loadMore.
     */
    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));

        // Inflated against the list's parent without attaching, so it gets that parent's layout
        // params but is not added to it.
        emptView = getLayoutInflater()
                .inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick())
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
     * Resets to page 1 in replace mode and disables load-more, so the footer cannot request
     * another page while page 1 loads; load-more is switched back on in showResult when the
     * refresh reply arrives.
     */
    private void refresh() {
        mPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        // getData is posted to run 100 ms later on the current thread's looper instead of at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);

    }

    /**
     * Keeps mPage as setData last advanced it, so the request asks for the next page; append mode
     * makes showResult add the rows instead of replacing them.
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
     * Picking a model updates the label and restarts the query from page 1 with load-more off, the
     * same reset used by every filter change.
     */
    private void initModelDialog() {
        modelDialog = new MySelectDialog(getContext());
        modelDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                CarModelBean item = (CarModelBean) data.get(position);
                tvCarModel.setText(item.getVtiName());
                mPage = 1;
                isRefresh = true;
                if (OilWearAnalyzeFragment1.this.adapter != null) {
                    OilWearAnalyzeFragment1.this.adapter.setEnableLoadMore(false);
                }
                getData();
            }
        });
    }

    /**
     * Choosing a subsystem does not query the analysis directly: it fetches that subsystem's small
     * types, and that reply preselects the first one and then calls getData.
     */
    private void initCarSystemTypeDialog() {
        carSystemTypeDialog = new MySelectDialog<>(getContext());
        carSystemTypeDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                SubsystemBean item = (SubsystemBean) data.get(position);
                tvCarSystemType.setText(item.getSubsystemName());
                queryCarSmallType();
            }
        });
    }

    /**
     * Picking a small type restarts the analysis query from page 1; the subsystem chosen earlier
     * is sent alongside it by getData.
     */
    private void initCarSmallTypeDialog() {
        carSmallTypeDialog = new MySelectDialog<>(getContext());
        carSmallTypeDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                CarSmallTypeBean item = (CarSmallTypeBean) data.get(position);
                tvCarSmallType.setText(item.getVehSecondClassName());
                mPage = 1;
                isRefresh = true;
                if (OilWearAnalyzeFragment1.this.adapter != null) {
                    OilWearAnalyzeFragment1.this.adapter.setEnableLoadMore(false);
                }
                getData();
            }
        });
    }

    /**
     * 查询车辆小类型
     */
    private void queryCarSmallType() {
        // Sends the chosen subsystem's code as systemCode; with no subsystem chosen it only shows
        // a toast asking for one.
        if (carSystemTypeDialog != null && carSystemTypeDialog.getPositionInfo() != null) {
            SubsystemBean selectType = carSystemTypeDialog.getPositionInfo();//选中的子系统
            HttpParams httpParams = new HttpParams(URLs.CAR_SMALL_TYPES);
            httpParams.put("systemCode", selectType.getSubsystemCode());
            mPresenter.queryCarSmallType(httpParams);
        } else {
            ToastUtils.show("请先选择子系统!");
        }
    }

    /**
     * @param lists     X坐标
     * @param chartList 对象集合
     * @param values1   最大油耗
     * @param values2   最小油耗
     * @param values3   平均油耗
     */
    private void initChart(List<String> lists, List<OilStatisticsAnalysisBean.ChartListBean> chartList,
                           ArrayList<Entry> values1, ArrayList<Entry> values2,
                           ArrayList<Entry> values3, float minValue) {

        //设置手势滑动事件
        lineChart.setTouchEnabled(true);
        // From showResult this always receives a freshly created chart whose data is null, so the
        // else branch further down builds the three data sets.
        lineChart.getDescription().setEnabled(false);
        lineChart.setDragEnabled(true);
        //设置缩放
        lineChart.setScaleEnabled(false);
        //网格
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(false);

        // Both axes animate over 1000 ms each.
        lineChart.animateXY(1000, 1000);
        // 创建MarkerView对象
        MarkerView mv = new OilAnalyzeMarkerView(getContext());
        mv.setChartView(lineChart);
        //设置标记

        lineChart.setMarker(mv);

        // minValue carries the largest plotted value; extra left and right offsets of 10 dp are
        // added only when it is under 10, e.g. a peak of 8.5 gets them and a peak of 12 does not.
        if (minValue < 10) {
            lineChart.setExtraOffsets(10.0f, 0f, 10.f, 0f);
        }

        //设置折线图的图例，即 Lengend
        Legend mLegend = lineChart.getLegend();
        mLegend.setEnabled(false);
        mLegend.setTextSize(10);
        // 设置图例的位置
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        // 获取横坐标
        XAxis xl = lineChart.getXAxis();
        xl.setTextSize(10);

        xl.setDrawLabels(true);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 plus a forced label count equal to the number of points puts one label on
        // each integer x index, e.g. six points get labels at 0 through 5.
        xl.setGranularity(1f);
        xl.setDrawGridLines(false);
        xl.setLabelCount(lists.size(), true);//setlabelCount
        xl.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Positions outside 0 to size-1 and null labels give an empty string; the cast
                // truncates, so 2.7 would read the label at index 2.
                if (value < 0 || value >= lists.size() || lists.get((int) value) == null) {
                    return "";
                } else {
                    return lists.get((int) value);
                }
            }
        });

        // 获取左侧纵坐标
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);

        // The right axis draws its labels in a transparent colour, so it reserves label space on
        // that side while showing no text.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawLabels(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextColor(getResources().getColor(android.R.color.transparent));
        rightAxis.setDrawGridLines(false);


        // This reuse path expects three data sets at indices 0, 1 and 2, in max, min and average
        // order.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet)lineChart.getData().getDataSetByIndex(0)).setValues(values1);
            ((LineDataSet)lineChart.getData().getDataSetByIndex(1)).setValues(values2);
            ((LineDataSet)lineChart.getData().getDataSetByIndex(2)).setValues(values3);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // 初始化的数据源
            LineDataSet set1, set2, set3;
            // 新建一组数据
            set1 = new LineDataSet(values1, "最大值");
            // Max and min series are drawn as dashed smooth curves, 10 on and 5 off, without point
            // circles.
            set1.enableDashedLine(10f, 5f, 0f);

            set1.setDrawIcons(false);
            set1.setHighlightEnabled(false);

            set1.setColor(getResources().getColor(R.color.base_color_oil_chart_max));

            set1.setDrawCircles(false);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            set2 = new LineDataSet(values2, "最小值");
            set2.enableDashedLine(10f, 5f, 0f);
            set2.setDrawIcons(false);
            set2.setHighlightEnabled(false);
            set2.setColor(getResources().getColor(R.color.base_color_oil_chart_min));
            set2.setDrawCircles(false);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.enableDashedHighlightLine(10f, 5f, 0f);

            set3 = new LineDataSet(values3, "平均值");
            set3.setDrawIcons(false);
            set3.setHighlightEnabled(false);

            set3.setColor(getResources().getColor(R.color.base_color_oil_chart_avg));

            set3.setDrawCircles(false);

            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.enableDashedHighlightLine(10f, 5f, 0f);
            // Only the average series is filled; its shade comes from a drawable on API 18 and
            // later, otherwise from plain black.
            set3.setDrawFilled(true);
            // 填充区域的下边界取左侧纵坐标的最小值
            set3.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill's lower edge is read from the left axis minimum each time the fill
                    // is drawn, so it follows the axis range.
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                int oilChartShade = R.drawable.oil_chart_shade;
                Drawable drawable = ContextCompat.getDrawable(getContext(), oilChartShade);
                set3.setFillDrawable(drawable);
            } else {
                set3.setFillColor(Color.BLACK);
            }
            //加入数据集
            com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(set1, set2, set3);
            data.setValueTextSize(10);
            // Values print through float-to-string concatenation, e.g. 7.5f shows as 7.5 and 8f as
            // 8.0.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry
                        entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return value + "";
                }
            });
            // 设置数据
            lineChart.setData(data);
        }

        lineChart.invalidate();

        // Selecting one point highlights every series at the same index, so the marker covers max,
        // min and average together; e.g. touching the average at x=3 highlights all three curves
        // at x=3.
        lineChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                List lineDataSets = lineChart.getData().getDataSets();//取出数据集
                // One highlight slot per data set, filled by the two passes below.
                com.github.mikephil.charting.highlight.Highlight[] highlights = new com.github.mikephil.charting.highlight.Highlight[lineDataSets.size()];//通过下标赋予不同的highlight
                int postion = 0;
                for (int j = 0; j < lineDataSets.size(); j++) {
                    List<Entry> entrys = ((LineDataSet)lineDataSets.get(j)).getValues();
                    for (int i = 0; i < entrys.size(); i++) {
                        // Entries are matched by their string form, which holds both x and y; when
                        // several series match, the last one sets postion, and when none match
                        // postion stays 0.
                        if (e.toString().equals(entrys.get(i).toString())) {
                            highlights[j] = (new com.github.mikephil.charting.highlight.Highlight(entrys.get(i).getX(), entrys.get(i).getY(), j));
                            postion = i;
                        }
                    }
                }
                // The second pass overwrites every slot with that series' entry at postion, so
                // even series that did not match get a highlight.
                for (int j = 0; j < lineDataSets.size(); j++) {
                    List<Entry> entrys = ((LineDataSet)lineDataSets.get(j)).getValues();
                    for (int i = 0; i < entrys.size(); i++) {
                        if (postion == i) {
                            highlights[j] = (new com.github.mikephil.charting.highlight.Highlight(entrys.get(i).getX(), entrys.get(i).getY(), j));
                        }
                    }
                }
                lineChart.highlightValues(highlights);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }


    /**
     * Each of the three tabs restarts from page 1; getData maps radio0, radio1 and radio2 to
     * timeRange 3, 6 and 12.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.radio0 || checkedId == R.id.radio1 || checkedId == R.id.radio2) {
            mPage = 1;
            isRefresh = true;
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            getData();
        }
    }

    /**
     * Each filter row opens its dialog when that dialog already has items, otherwise it fetches
     * the list; the fetch reply preselects the first item and queries without opening the dialog.
     */
    @Override
    public void onClick(View viewId) {
        if (viewId.getId() == R.id.lin_car_model) {
            if (modelDialog != null && modelDialog.getData().size() != 0) {
                modelDialog.show();
            } else {
                mPresenter.queryCarModel();
            }
        } else if (viewId.getId() == R.id.tv_car_system_type) {
            if (carSystemTypeDialog != null && carSystemTypeDialog.getData().size() != 0) {
                carSystemTypeDialog.show();
            } else {
                mPresenter.getVehSubsystemList();
            }
        } else if (viewId.getId() == R.id.tv_car_small_type) {
            // Small types depend on a chosen subsystem, so nothing is fetched or shown until one
            // is chosen.
            if (carSystemTypeDialog == null || carSystemTypeDialog.getSelectPosition() == -1) {
                ToastUtils.show("请先选择子系统!");
            } else {
                if (carSmallTypeDialog != null && carSmallTypeDialog.getData().size() != 0) {
                    carSmallTypeDialog.show();
                } else {
                    queryCarSmallType();
                }
            }
        } else if (viewId.getId() == R.id.lin_diffuse) {
            // The large-table screen needs chart rows from a refresh reply.
            if (lineChart == null || chartList == null || chartList.size() == 0) {
                ToastUtils.show("请先获取图表数据!");
                return;
            }

            Bundle bundle = new Bundle();
            // The chart rows travel as one Serializable extra under bean, with oilTag 0, 1 or 2
            // naming the checked tab.
            bundle.putSerializable("bean", (Serializable)chartList);
            if (rgTab.getCheckedRadioButtonId() == R.id.radio0) {
                bundle.putString("oilTag", "0");
            } else if (rgTab.getCheckedRadioButtonId() == R.id.radio1) {
                bundle.putString("oilTag", "1");
            } else if (rgTab.getCheckedRadioButtonId() == R.id.radio2) {
                bundle.putString("oilTag", "2");
            }
            readyGo(BigTableActivity.class, bundle);
        }
    }

    @Override
    public void showResult(Object o) {

    }

    /**
     * The presenter gets this fragment's context; its replies come back through showResult and
     * showError.
     */
    @Override
    public IOilContract.Presenter initPresenter() {
        return new OilPresenter(getContext());
    }

    @Override
    public void showResult(Object o, String tag) {
        if ("codeGetVehType".equals(tag)) { //查询车辆型号
            List<CarModelBean> list = (List<CarModelBean>) o;
            // The reply is handed to the dialog before the empty check, so an empty reply replaces
            // any earlier list there too.
            modelDialog.setData(list);
            if (list == null || list.size() == 0) {
                ToastUtils.show("未查到车辆型号!");
                return;
            }
            // The first model becomes the selection, so the following getData sends its vtiId.
            tvCarModel.setText(list.get(0).getVtiName());
            modelDialog.setSelectPosition(0);
            mPage = 1;
            isRefresh = true;
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            getData();
        } else if ("getVehSubsystemList".equals(tag)) { //查询车辆系统类型（得先选系统再选小类型，否则查不到小类型）
            // Small types can only be queried for a chosen subsystem, so the first subsystem is
            // preselected and its small types fetched at once.
            List<SubsystemBean> list = (List<SubsystemBean>) o;
            carSystemTypeDialog.setData(list);
            if (list == null || list.size() == 0) {
                ToastUtils.show("未查到子系统!");
                return;
            }
            tvCarSystemType.setText(list.get(0).getSubsystemName());
            carSystemTypeDialog.setSelectPosition(0);
            queryCarSmallType();
        } else if ("codeCarSmallType".equals(tag)) { //查询车辆小类型
            List<CarSmallTypeBean> list = (List<CarSmallTypeBean>) o;
            // The label is cleared first, so an empty reply does not leave the previous
            // subsystem's small type on screen.
            tvCarSmallType.setText("");
            carSmallTypeDialog.setData(list);
            if (list == null || list.size() == 0) {
                ToastUtils.show("未查到车辆小类!");
                return;
            }
            tvCarSmallType.setText(list.get(0).getVehSecondClassName());
            carSmallTypeDialog.setSelectPosition(0);
            mPage = 1;
            isRefresh = true;
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            getData();

        } else if ("codeVehOilStatisticsAnalysis".equals(tag)) { //油耗分析
            // A null reply leaves the list, chart and spinners as they are.
            OilStatisticsAnalysisBean bean = (OilStatisticsAnalysisBean) o;
            if (bean == null) {
                return;
            }
            // 下拉刷新
            if (isRefresh) {
                // Averages show 0 when the server value is empty.
                tvAvgOilwear.setText(StringUtils.isEmpty(bean.getAvgOilwear()) ? "0" : bean.getAvgOilwear());
                tvAvgMile.setText(StringUtils.isEmpty(bean.getAvgMileage()) ? "0" : bean.getAvgMileage());
                // The old chart is cleared and removed, and a new LineChart fills linChart on
                // every refresh, so initChart always configures a blank chart.
                if (lineChart != null) {
                    lineChart.clear();
                    linChart.removeView(lineChart);
                }
                lineChart = new LineChart(getContext());
                linChart.addView(lineChart);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lineChart.setLayoutParams(linearParams);

                // chartList is replaced even when the reply has no chart rows; in that case no
                // chart data is set and onClick refuses to open the table.
                chartList = bean.getChartList();
                if (chartList != null && chartList.size() != 0) {
                    //---------------------------- 做X,Y坐标的值--------------------------

                    List<String> xValues = new ArrayList<>();

                    ArrayList<Entry> values1 = new ArrayList<>();
                    ArrayList<Entry> values2 = new ArrayList<>();
                    ArrayList<Entry> values3 = new ArrayList<>();

                    // Starts at 0 and ends as the largest value across all three series, with
                    // empty strings counted as 0; e.g. max 9.2, min 5.1, avg 7.0 gives 9.2.
                    float minValue = 0;//所有数据中的最大值

                    for (int i = 0; i < chartList.size(); i++) {
                        //X轴坐标
                        if (rgTab.getCheckedRadioButtonId() == R.id.radio2) {
                            // On the 12-unit tab, labels longer than five characters keep only the
                            // text after the fifth, e.g. a seven-character label keeps its last
                            // two characters.
                            xValues.add(chartList.get(i).getSearchDate().length() > 5
                                    ? chartList.get(i).getSearchDate().substring(5) : chartList.get(i).getSearchDate());
                        } else {
                            xValues.add(chartList.get(i).getSearchDate());
                        }
                        //Y轴坐标
                        //最大值
                        float sum = Float.parseFloat(StringUtils.isEmpty(chartList.get(i).getMaxOilwear()) ? "0" : chartList.get(i).getMaxOilwear());
                        minValue = minValue > sum ? minValue : sum;
                        // The x value is the row index, which the axis formatter maps back to
                        // xValues.
                        values1.add(new Entry(i, sum));
                        //最小值
                        sum = Float.parseFloat(StringUtils.isEmpty(chartList.get(i).getMinOilwear()) ? "0" : chartList.get(i).getMinOilwear());
                        minValue = minValue > sum ? minValue : sum;
                        values2.add(new Entry(i, sum));
                        //平均值
                        sum = Float.parseFloat(StringUtils.isEmpty(chartList.get(i).getAvgOilwear()) ? "0" : chartList.get(i).getAvgOilwear());
                        minValue = minValue > sum ? minValue : sum;
                        values3.add(new Entry(i, sum));
                    }
                    //-------------------------- 折线图数据填充----------------------------
                    //将需要的数据传入方法中

                    initChart(xValues, chartList, values1, values2, values3, minValue);
                }
            }

            // Summary rows feed the list in both modes.
            List<OilStatisticsAnalysisBean.SummaryListBean> oilList = bean.getSummaryList();
            // After a refresh reply, load-more is switched back on and the swipe spinner stops;
            // append replies only add rows.
            if (isRefresh) {
                setData(oilList);
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(oilList);
            }
        }
    }

    /**
     * Builds the analysis query from the current filters: vtiId in model mode, or systemCode and
     * vehSecondClass in type mode, each sent only when chosen and non-empty. timeRange comes from
     * the tab, and paging from mPage and mSize.
     */
    private void getData() {
        HttpParams httpParams = new HttpParams(URLs.VEH_OIL_STATISTICS_ANALYSIS);
        //根据车辆型号还是车辆小类型查询
        if (cbSearch.isChecked()) {
            // With no model chosen, vtiId is left out and the query runs without a model filter.
            CarModelBean modelBean = modelDialog.getPositionInfo();
            if (modelBean != null && !StringUtils.isEmpty(modelBean.getVtiId())) {
                httpParams.put("vtiId", modelBean.getVtiId());
            }
        } else {
            SubsystemBean subSysBean = carSystemTypeDialog.getPositionInfo();
            if (subSysBean != null && !StringUtils.isEmpty(subSysBean.getSubsystemCode())) {
                httpParams.put("systemCode", subSysBean.getSubsystemCode());
            }
            CarSmallTypeBean smallBean = carSmallTypeDialog.getPositionInfo();
            if (smallBean != null && !StringUtils.isEmpty(smallBean.getVehSecondClass())) {
                httpParams.put("vehSecondClass", smallBean.getVehSecondClass());
            }
        }
        // If no tab is checked, timeRange is left out.
        if (rgTab.getCheckedRadioButtonId() == R.id.radio0) {
            httpParams.put("timeRange", 3);
        } else if (rgTab.getCheckedRadioButtonId() == R.id.radio1) {
            httpParams.put("timeRange", 6);
        } else if (rgTab.getCheckedRadioButtonId() == R.id.radio2) {
            httpParams.put("timeRange", 12);
        }
        httpParams.put("current", mPage);
        httpParams.put("rowCount", mSize);
        mPresenter.vehOilStatisticsAnalysis(httpParams);
    }

    /**
     * mPage advances even for an empty page, so the next load-more asks for the page after it.
     */
    private void setData(List list) {
        mPage++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // A page of fewer than 20 rows, e.g. 13, ends loading; a full page of exactly 20 keeps
        // load-more armed, so when the total is a multiple of 20 one more empty page is requested
        // before loading ends.
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Stops both spinners; mPage and isRefresh stay as they were because setData is not reached,
     * so a retried load-more asks for the same page.
     */
    @Override
    public void showError(String errorMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
    }

    /**
     * Switching mode reuses any earlier choice: with nothing chosen yet it fetches the needed
     * list, whose reply then queries; otherwise it queries straight away from page 1.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.cb_search) {
            if (isChecked) {
                cbSearch.setText("车辆型号");
                linCarModel.setVisibility(View.VISIBLE);
                linCarType.setVisibility(View.GONE);
                if (modelDialog.getSelectPosition() == -1) {
                    queryCarModel();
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
                // Type mode needs both a subsystem and a small type, so it fetches whichever is
                // still missing, in that order, before querying.
                if (carSystemTypeDialog.getSelectPosition() == -1) {
                    mPresenter.getVehSubsystemList();
                } else if (carSmallTypeDialog.getSelectPosition() == -1) {//车辆小类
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
