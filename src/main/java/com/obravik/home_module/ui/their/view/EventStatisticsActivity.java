/*
 * Shows event statistics for a chosen week or month as a summary header, a tappable table and a
 * side drawer of filters. Date-tab changes, week or month picks, the filter OK button and taps on
 * the empty view all end in getData. getData sends one parameter map to the presenter twice: once
 * for the table rows and once for the totals. Replies come back through showResult(Object,
 * String), which routes by request URL. The drawer snapshots the three filter adapters as JSON
 * when it opens and restores them when it closes, unless OK or Reset has cleared the snapshots
 * first.
 */
package com.obravik.home_module.ui.their.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.utils.StringUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.MondayWeekView;
import com.obravik.common_library.widgets.dialog.EventStatisticsDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.adapter.EvaluationStatisticsFilterAdapter;
import com.obravik.home_module.ui.their.presenter.EventStatisticsPresenter;
import com.obravik.home_module.ui.their.presenter.IEventStatisticsContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.EventConditionBean;
import com.obravik.network_library.model.EventStatisticCountListBean;
import com.obravik.network_library.model.EventStatisticListBean;
import com.obravik.network_library.model.EventStatisticListItemBean;
import com.obravik.network_library.model.FormsInfo;
import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;
import com.obravik.network_library.model.work.QualityLocalListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import decor.DecorViewHelper;
import androidx.core.content.ContextCompat;

/**
 * Screen reached through the router path below. The MVP base class drives it: getLayoutId,
 * initEventAndData and isStart are hooks, and the presenter answers through the showResult and
 * showError callbacks.
 */
@Route(path = "/home/eventStatisticsActivity")
public class EventStatisticsActivity extends BaseMvpActivity<IEventStatisticsContract.Presenter> implements IEventStatisticsContract.View, RadioGroup.OnCheckedChangeListener {
    /**
     * View references, all bound in initViews, which must run before initCoverage, initEvent or
     * any click handler touches them.
     */
    DrawerLayout drawerLayout;
    ImageView ivType;
    RecyclerView rvType, rvArea,rvPlaceType;
    LinearLayout layoutType, layoutArea,layoutPlaceType;
    ImageView ivArea, ivPlaceType;

    /**
     * One adapter per filter group (event type, area and place type), all of the same class;
     * filterToList and resetAdapter tell them apart only by the bean class of each item.
     */
    private EvaluationStatisticsFilterAdapter typeEvaluationStatisticsFilterAdapter, areaEvaluationStatisticsFilterAdapter,placeTypeEvaluationStatisticsFilterAdapter;

    RadioGroup rgTab;
    MondayWeekView customWeekView;
    CustomMonthsView customMonthView;
    /**
     * Summary header fields, filled only from the first element of the count response.
     */
    TextView tvEvent, tvUntreated, tvUntreatedTotal, tvProcessed, tvProcessing, tvTimeConsuming;
    /**
     * Holds exactly one child at a time, either the table or emptyView, swapped by showTable.
     */
    FrameLayout frameLayout;
    private View emptyView;

    /**
     * Rows of the table, rebuilt from scratch on each list response in the same order as the
     * response, so a row index also indexes the response list.
     */
    private List<FormsInfo> tableDataList = new ArrayList<>();
    private SmartTable<FormsInfo> table;
    private List<Column> columns = new ArrayList<>();
    private EventStatisticsDialog eventStatisticsDialog;

    /**
     * 1 means a week range sent as startDate/endDate (yyyy-MM-dd); 2 means a month sent as
     * searchDate (yyyy-MM); getData sends only the pair matching this value.
     */
    private int dateType = 1;
    private String startDate, endDate;
    private String searchDate;
    /**
     * Ids picked in the drawer, filled only by filter(); a list is omitted from the request while
     * it is empty, so an empty list means no filter on that dimension.
     */
    private List<String> eventTypeList = new ArrayList<>();
    private List<String> localeIdList = new ArrayList<>();
    private List<String> evaluateTypeList = new ArrayList<>();
    /**
     * JSON snapshots of the three adapters taken when the drawer opens; null or empty means there
     * is nothing to restore when it closes.
     */
    private String bakTypeListStr = null;
    private String bakLocaleIdListStr = null;
    private String bakEvaluateTypeListStr = null;

    /**
     * Last totals response, kept for the analysis screen; getData clears it, so the analysis
     * button does nothing until the new totals arrive.
     */
    private List<EventStatisticCountListBean> eventStatisticCountListBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_statistics;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Order matters: initViews binds the widgets, initCoverage creates the adapters and sets the
     * default dates, and initTable builds the columns before any list reply can call showTable.
     */
    @Override
    public void initEventAndData() {
        initViews();
        initCoverage();

        initTable();

        // Inflated with no parent so showTable can add it to frameLayout; tapping it reloads the
        // data, with a double-tap guard so two quick taps don't send two request pairs.
        emptyView = LayoutInflater.from(this).inflate(R.layout.common_view_empty_for_aty, null);
        DecorViewHelper.getInstance().apply(emptyView);
        emptyView.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                getData();
            }
        });

        initEvent();
    }

    @Override
    public void showResult(Object obj) {

    }

    /**
     * Filter options load once here, while getData reloads the table and totals for the dates set
     * in initCoverage.
     */
    @Override
    public void isStart() {
        mPresenter.getEventCondition(URLs.EC_URL);

        getData();
    }

    @Override
    public IEventStatisticsContract.Presenter initPresenter() {
        return new EventStatisticsPresenter(this);
    }

    /**
     * Each tab resets its picker to the current period and refetches; for example, on a Thursday
     * the week tab requests its Monday through that Thursday, and the month tab requests the
     * current yyyy-MM.
     */
    @Override
    public void onCheckedChanged(@NonNull RadioGroup radioGroup, int id) {
        if (id == R.id.radio2) {
            dateType = 1;
            customMonthView.setVisibility(View.GONE);
            customWeekView.setVisibility(View.VISIBLE);
            customWeekView.setInitWeek();
            startDate = TimeUtil.getWeekStartMonday(new Date(), new SimpleDateFormat("yyyy-MM-dd"));
            endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            getData();
        } else if (id == R.id.radio3) {
            dateType = 2;
            customWeekView.setVisibility(View.GONE);
            customMonthView.setVisibility(View.VISIBLE);
            customMonthView.setInitMonth();
            searchDate = new SimpleDateFormat("yyyy-MM").format(new Date());
            getData();
        }
    }

    /**
     * Single click handler for the toolbar, drawer and analysis views; the shared double-click
     * guard drops a second tap in quick succession on any of them.
     */
    public void onClickView(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.lin_right) {
            if (drawerLayout != null) {
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        } else if (view.getId() == R.id.layout_analysis) {
            // Nothing to pass while the totals are missing or still being reloaded.
            if (CollectionUtils.isEmpty(eventStatisticCountListBeanList)) {
                return;
            }
            String json = GsonUtils.toJson(eventStatisticCountListBeanList);
            MLog.e("传递的json:" + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            // The analysis screen receives the raw totals list as JSON, plus dateType so it can
            // read it as week or month data.
            ARouter.getInstance().build("/home/eventStatisticsAnalysisActivity").withInt("dateType", dateType).withString("data", json).navigation(atys);
        } else if (view.getId() == R.id.layout_type) {
            // Each header toggles its group between expanded and collapsed and flips the arrow
            // icon to match; the adapter holds the expand flag.
            if (typeEvaluationStatisticsFilterAdapter.getExpand()) {
                ivType.setImageResource(R.mipmap.icon_down4);
                typeEvaluationStatisticsFilterAdapter.setExpand(false);
            } else {
                ivType.setImageResource(R.mipmap.icon_top4);
                typeEvaluationStatisticsFilterAdapter.setExpand(true);
            }
        } else if (view.getId() == R.id.layout_area) {
            if (areaEvaluationStatisticsFilterAdapter.getExpand()) {
                ivArea.setImageResource(R.mipmap.icon_down4);
                areaEvaluationStatisticsFilterAdapter.setExpand(false);
            } else {
                ivArea.setImageResource(R.mipmap.icon_top4);
                areaEvaluationStatisticsFilterAdapter.setExpand(true);
            }
        } else if (view.getId() == R.id.layout_place_type) {
            if (placeTypeEvaluationStatisticsFilterAdapter.getExpand()) {
                ivPlaceType.setImageResource(R.mipmap.icon_down4);
                placeTypeEvaluationStatisticsFilterAdapter.setExpand(false);
            } else {
                ivPlaceType.setImageResource(R.mipmap.icon_top4);
                placeTypeEvaluationStatisticsFilterAdapter.setExpand(true);
            }
        } else if (view.getId() == R.id.btn_reset) {
            // Clearing the snapshots first means closing the drawer keeps the cleared checkmarks
            // instead of restoring the opening state. Reset alone does not touch the filter lists
            // or refetch; that waits for OK.
            bakTypeListStr = null;
            bakLocaleIdListStr = null;
            bakEvaluateTypeListStr = null;
            reset();
        } else if (view.getId() == R.id.btn_ok) {
            // The snapshots are cleared before the drawer closes, so onDrawerClosed finds nothing
            // to restore and the applied selection stays on screen.
            filter();
            //每次过滤之后都把备份的数据清空
            bakTypeListStr = null;
            bakLocaleIdListStr = null;
            bakEvaluateTypeListStr = null;
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawers();
            }
        }
    }

    @Override
    public void showResult(Object obj, String url) {
        // Routes by request URL: the filter-condition, list and totals replies each update a
        // different part of the screen. A null result leaves everything as it was.
        if (obj == null) {
            return;
        }
        if (url.equals(URLs.EC_URL)) {
            if (obj instanceof EventConditionBean) {
                EventConditionBean conditionBean = (EventConditionBean) obj;
                List<QualityEventTypeBean> qualityEventTypeList = conditionBean.getQualityEventTypeList();
                List<QualityLocalListBean> qualityLocalList = conditionBean.getQualityLocaleList();
                List<QualityEvaluateTypeBean> qualityEvaluateTypeList = conditionBean.getQualityEvaluateTypeList();
                // A group's expand header shows only when it has more than 6 options, for example
                // 7 or more. An empty or missing list leaves that adapter's current items in
                // place.
                if (CollectionUtils.isNotEmpty(qualityEventTypeList)) {
                    if (qualityEventTypeList.size() > 6) {
                        layoutType.setVisibility(View.VISIBLE);
                    } else {
                        layoutType.setVisibility(View.GONE);
                    }
                    typeEvaluationStatisticsFilterAdapter.replaceData(qualityEventTypeList);
                }
                if (CollectionUtils.isNotEmpty(qualityLocalList)) {
                    if (qualityLocalList.size() > 6) {
                        layoutArea.setVisibility(View.VISIBLE);
                    } else {
                        layoutArea.setVisibility(View.GONE);
                    }
                    areaEvaluationStatisticsFilterAdapter.replaceData(qualityLocalList);
                }
                if (CollectionUtils.isNotEmpty(qualityEvaluateTypeList)) {
                    if (qualityEvaluateTypeList.size() > 6) {
                        layoutPlaceType.setVisibility(View.VISIBLE);
                    } else {
                        layoutPlaceType.setVisibility(View.GONE);
                    }
                    placeTypeEvaluationStatisticsFilterAdapter.replaceData(qualityEvaluateTypeList);
                }
            }
        } else if (url.equals(URLs.ESL_URL)) {
            // Unchecked cast; the presenter is expected to deliver a list of
            // EventStatisticListBean for this URL.
            showTable((List<EventStatisticListBean>) obj);
        } else if (url.equals(URLs.ESCL_URL)) {
            eventStatisticCountListBeanList = (List<EventStatisticCountListBean>) obj;

            // Defaults are empty strings, so an empty reply or a null first element blanks the
            // header instead of keeping old numbers.
            String count = "";
            String unFinishedCount = "";
            String grandUnFinishedCount = "";
            String finishedCount = "";
            String sumPoints = "";
            String averageHours = "";
            if (CollectionUtils.isNotEmpty(eventStatisticCountListBeanList)) {
                EventStatisticCountListBean countBean = eventStatisticCountListBeanList.get(0);
                if (countBean != null) {
                    count = StrUtil.getDefaultValue(countBean.getEventCount());
                    unFinishedCount = StrUtil.getDefaultValue(countBean.getUnFinishCount());
                    grandUnFinishedCount = StrUtil.getDefaultValue(countBean.getGrandUnFinishCount());
                    finishedCount = StrUtil.getDefaultValue(countBean.getFinishCount());
                    sumPoints = StrUtil.getDefaultValue(countBean.getEventPoints(),"");
                    averageHours = StrUtil.getDefaultValue(countBean.getAvgDuration(),"");
                }
            }
            tvEvent.setText(count);
            tvUntreated.setText(unFinishedCount);
            tvUntreatedTotal.setText(grandUnFinishedCount);
            tvProcessed.setText(finishedCount);
            tvProcessing.setText(sumPoints);
            // The hour suffix is always appended, so an empty average shows the suffix alone.
            tvTimeConsuming.setText(averageHours + "小时");
        }
    }

    @Override
    public void showError(@NonNull String errorMsg) {

    }

    /**
     * Gives the drawer open-snapshot / close-restore behavior, so selections changed without
     * pressing OK are undone when the drawer closes.
     */
    private void initEvent() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            // Serializes the current beans, including their selected state, so later checkbox
            // changes in the adapters don't alter the snapshot.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                //侧边栏打开，则开始备份
                if (CollectionUtils.isNotEmpty(typeEvaluationStatisticsFilterAdapter.getData())) {
                    bakTypeListStr = GsonUtils.toJson(typeEvaluationStatisticsFilterAdapter.getData());
                }
                if (CollectionUtils.isNotEmpty(areaEvaluationStatisticsFilterAdapter.getData())) {
                    bakLocaleIdListStr = GsonUtils.toJson(areaEvaluationStatisticsFilterAdapter.getData());
                }
                if (CollectionUtils.isNotEmpty(placeTypeEvaluationStatisticsFilterAdapter.getData())) {
                    bakEvaluateTypeListStr = GsonUtils.toJson(placeTypeEvaluationStatisticsFilterAdapter.getData());
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                //侧边栏一关闭，则把备份的数据回复到adapter中
                if (!TextUtils.isEmpty(bakTypeListStr)) {
                    List<QualityEventTypeBean> bakList = GsonUtils.fromJson(bakTypeListStr, new TypeToken<List<QualityEventTypeBean>>() {
                    }.getType());
                    MLog.e("备份的bakList:" + bakList);
                    if (CollectionUtils.isNotEmpty(bakList)) {
                        typeEvaluationStatisticsFilterAdapter.replaceData(bakList);
                    }
                }
                if (!TextUtils.isEmpty(bakLocaleIdListStr)) {
                    List<QualityLocalListBean> bakLocalIdList = GsonUtils.fromJson(bakLocaleIdListStr, new TypeToken<List<QualityLocalListBean>>() {
                    }.getType());
                    MLog.e("备份的bakLocalIdList:" + bakLocalIdList);
                    if (CollectionUtils.isNotEmpty(bakLocalIdList)) {
                        areaEvaluationStatisticsFilterAdapter.replaceData(bakLocalIdList);
                    }
                }
                if (!TextUtils.isEmpty(bakEvaluateTypeListStr)) {
                    List<QualityEvaluateTypeBean> bakEvaluateTypeList = GsonUtils.fromJson(bakEvaluateTypeListStr, new TypeToken<List<QualityEvaluateTypeBean>>() {
                    }.getType());
                    MLog.e("备份的bakEvaluateTypeList:" + bakEvaluateTypeList);
                    if (CollectionUtils.isNotEmpty(bakEvaluateTypeList)) {
                        placeTypeEvaluationStatisticsFilterAdapter.replaceData(bakEvaluateTypeList);
                    }
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * A transparent scrim keeps the screen behind the drawer fully visible; the drawer starts
     * closed.
     */
    private void initCoverage() {
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.closeDrawers();

        rgTab.setOnCheckedChangeListener(this);

        typeEvaluationStatisticsFilterAdapter = new EvaluationStatisticsFilterAdapter();
        rvType.setAdapter(typeEvaluationStatisticsFilterAdapter);

        areaEvaluationStatisticsFilterAdapter = new EvaluationStatisticsFilterAdapter();
        rvArea.setAdapter(areaEvaluationStatisticsFilterAdapter);

        placeTypeEvaluationStatisticsFilterAdapter = new EvaluationStatisticsFilterAdapter();
        rvPlaceType.setAdapter(placeTypeEvaluationStatisticsFilterAdapter);

        // A week pick sets the range and switches to week mode before fetching, so the request
        // always carries the picked pair.
        customWeekView.setOnWeekClickListener(new MondayWeekView.OnWeekClickListener() {
            @Override
            public void onClick(String startTime, String endTime) {
                startDate = startTime;
                endDate = endTime;
                dateType = 1;
                getData();
            }
        });
        customMonthView.setActivity(this);
        // A month pick sends only searchDate; the week range fields keep their last values but
        // getData ignores them in month mode.
        customMonthView.setOnMonthClickListener(new CustomMonthsView.OnMonthClickListener() {
            @Override
            public void onClick(String yearMonth) {
                searchDate = yearMonth;
                dateType = 2;
                getData();
            }
        });

        // Defaults are the current week's Monday through today and the current month, so the first
        // fetch has valid dates whichever tab is active.
        startDate = TimeUtil.getWeekStartMonday(new Date(), new SimpleDateFormat("yyyy-MM-dd"));
        endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        searchDate = new SimpleDateFormat("yyyy-MM").format(new Date());
        MLog.e("startDate:::" + startDate + ",endDate:::" + endDate);
        // Clicking the week button goes through onCheckedChanged when it changes the checked tab,
        // which shows the week view and fetches that range.
        findViewById(R.id.radio2).performClick();
    }

    /**
     * Binds every widget the other methods use and sends all clickable views to onClickView.
     */
    private void initViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        rgTab = findViewById(R.id.rg_tab);
        customWeekView = findViewById(R.id.custom_week);
        customMonthView = findViewById(R.id.custom_month);
        frameLayout = findViewById(R.id.frame_table);

        tvEvent = findViewById(R.id.tv_event);
        tvUntreated = findViewById(R.id.tv_untreated);
        tvUntreatedTotal = findViewById(R.id.tv_untreated_total);
        tvProcessed = findViewById(R.id.tv_processed);
        tvProcessing = findViewById(R.id.tv_processing);
        tvTimeConsuming = findViewById(R.id.tv_time_consuming);

        layoutType = findViewById(R.id.layout_type);
        ivType = findViewById(R.id.iv_type);
        rvType = findViewById(R.id.rv_type);
        layoutArea = findViewById(R.id.layout_area);
        ivArea = findViewById(R.id.iv_area);
        rvArea = findViewById(R.id.rv_area);

        layoutPlaceType = findViewById(R.id.layout_place_type);
        ivPlaceType = findViewById(R.id.iv_place_type);
        rvPlaceType = findViewById(R.id.rv_place_type);

        findViewById(R.id.lin_right).setOnClickListener(this::onClickView);
        findViewById(R.id.layout_analysis).setOnClickListener(this::onClickView);
        layoutType.setOnClickListener(this::onClickView);
        layoutArea.setOnClickListener(this::onClickView);
        layoutPlaceType.setOnClickListener(this::onClickView);
        findViewById(R.id.btn_reset).setOnClickListener(this::onClickView);
        findViewById(R.id.btn_ok).setOnClickListener(this::onClickView);
    }

    /**
     * 获取列表数据
     */
    private void getData() {
        // Each call fires two independent requests whose replies may arrive in any order;
        // showResult tells them apart by URL.
        eventStatisticCountListBeanList = null;
        HashMap<String, Object> params = new HashMap<>();

        if (dateType == 1) {
            params.put("startDate", startDate);
            params.put("endDate", endDate);
        } else if (dateType == 2) {
            params.put("searchDate", searchDate);
        }
        // dateType is always sent; for example, month mode with event types a and b picked sends
        // searchDate, dateType=2 and eventTypeList=[a,b], but no locale or evaluate-type keys.
        params.put("dateType", dateType);

        if (CollectionUtils.isNotEmpty(eventTypeList)) {
            params.put("eventTypeList", eventTypeList);
        }
        if (CollectionUtils.isNotEmpty(localeIdList)) {
            params.put("localeIdList", localeIdList);
        }
        if (CollectionUtils.isNotEmpty(evaluateTypeList)) {
            params.put("evaluateTypeList", evaluateTypeList);
        }

        mPresenter.getEventStatisticList(params,URLs.ESL_URL);
        mPresenter.getEventStatisticCountList(params,URLs.ESCL_URL);
    }

    /**
     * Rebuilds all three id lists from the checkmarks now in the adapters, then refetches with
     * them.
     */
    private void filter() {
        //每一次过滤之前都先清空之前的数据
        eventTypeList.clear();
        localeIdList.clear();
        evaluateTypeList.clear();
        filterToList(typeEvaluationStatisticsFilterAdapter);
        filterToList(areaEvaluationStatisticsFilterAdapter);
        filterToList(placeTypeEvaluationStatisticsFilterAdapter);
        getData();
    }

    /**
     * The target list is chosen by bean class, not by which adapter is passed in, so each bean's
     * id lands in its own dimension's list.
     */
    private void filterToList(EvaluationStatisticsFilterAdapter adapter) {
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            for (Object bean : adapter.getData()) {
                if (bean instanceof QualityEventTypeBean) {
                    QualityEventTypeBean qualityEventTypeBean = (QualityEventTypeBean) bean;
                    if (qualityEventTypeBean.isSelect()) {
                        //过滤出所选中的type
                        eventTypeList.add(qualityEventTypeBean.getEventType());
                    }
                } else if (bean instanceof QualityLocalListBean) {
                    QualityLocalListBean qualityLocalListBean = (QualityLocalListBean) bean;
                    if (qualityLocalListBean.isSelect()) {
                        //过滤出所选中的localId
                        localeIdList.add(qualityLocalListBean.getLocaleId());
                    }
                } else if (bean instanceof QualityEvaluateTypeBean) {
                    QualityEvaluateTypeBean qualityEvaluateTypeBean = (QualityEvaluateTypeBean) bean;
                    if (qualityEvaluateTypeBean.isSelect()) {
                        //过滤出所选中的evaluateType
                        evaluateTypeList.add(qualityEvaluateTypeBean.getEvaluateType());
                    }
                }
            }
        }
    }

    /**
     * Columns bind to the FormsInfo fields name0..name6 by name, and the first two are fixed so
     * they stay visible when scrolling sideways. The row click handler relies on this column
     * order.
     */
    private void initTable() {
        table = new SmartTable<>(this);

        columns.clear();
        Column<String> name0 = new Column<>("区域集", "name0");
        name0.setFixed(true);
        columns.add(name0);
        Column<String> name1 = new Column<>("场所类型", "name1");
        name1.setFixed(true);
        columns.add(name1);
        Column<String> name2 = new Column<>("事件类型", "name2");
        columns.add(name2);
        Column<String> name3 = new Column<>("事件数", "name3");
        columns.add(name3);
        Column<String> name4 = new Column<>("已处理", "name4");
        columns.add(name4);
        Column<String> name5 = new Column<>("未处理", "name5");
        columns.add(name5);
        Column<String> name6 = new Column<>("平均耗时", "name6");
        columns.add(name6);

        // These FontStyle setters are static, called on the class rather than on this table.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 12));
        FontStyle.setDefaultTextColor(getResources().getColor(R.color.base_color_333333));
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setFixedCountRow(false);
        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);

        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(this, R.color.base_color_E0E7EC)));
    }

    /**
     * Clearing first is required because a view can have only one parent; adding table or
     * emptyView again while still attached would throw.
     */
    private void removeAllViews() {
        if (frameLayout != null) {
            if (frameLayout.getChildCount() > 0) {
                frameLayout.removeAllViews();
            }
        }
    }

    /**
     * Unchecks every option in all three groups; the id lists used by getData stay as they are
     * until OK runs filter().
     */
    private void reset() {
        resetAdapter(typeEvaluationStatisticsFilterAdapter);
        resetAdapter(areaEvaluationStatisticsFilterAdapter);
        resetAdapter(placeTypeEvaluationStatisticsFilterAdapter);
    }

    private void resetAdapter(EvaluationStatisticsFilterAdapter adapter) {
        // Only the selected flag changes, and the refresh tells the list to redraw the cleared
        // checkmarks.
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            for (Object bean : adapter.getData()) {
                if (bean instanceof QualityEvaluateTypeBean) {
                    QualityEvaluateTypeBean qualityEvaluateTypeBean = (QualityEvaluateTypeBean) bean;
                    qualityEvaluateTypeBean.setSelect(false);
                } else if (bean instanceof QualityEventTypeBean) {
                    QualityEventTypeBean qualityEventTypeBean = (QualityEventTypeBean) bean;
                    qualityEventTypeBean.setSelect(false);
                } else if (bean instanceof QualityLocalListBean) {
                    QualityLocalListBean qualityLocalListBean = (QualityLocalListBean) bean;
                    qualityLocalListBean.setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any open dialog closes first, so an empty list closes the old dialog and shows nothing
     * instead of keeping stale events.
     */
    private void showEventDialog(List<EventStatisticListItemBean> list) {
        if (eventStatisticsDialog != null) {
            eventStatisticsDialog.cancel();
            eventStatisticsDialog = null;
        }
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        eventStatisticsDialog = new EventStatisticsDialog(this);
        eventStatisticsDialog.setContent(list);
        eventStatisticsDialog.show();
    }

    private void showTable(List<EventStatisticListBean> eventStatisticListBeanList) {
        removeAllViews();

        // An empty or null reply shows the empty view, which the user can tap to retry.
        if (CollectionUtils.isEmpty(eventStatisticListBeanList)) {
            frameLayout.addView(emptyView);
            return;
        }
        // The table is null after onDestroy, so it is rebuilt here before being attached.
        if (table == null) {
            initTable();
        }
        frameLayout.addView(table);

        tableDataList.clear();
        for (EventStatisticListBean eventStatisticListBean : eventStatisticListBeanList) {
            FormsInfo formsInfo = new FormsInfo();
            // Empty names show "-" so a cell is never blank; counts are turned into text as they
            // are, and the average duration gets the hour suffix.
            formsInfo.setName0("" + (TextUtils.isEmpty(eventStatisticListBean.getLocaleName()) ? "-" : StringUtil.addSpaceInMiddle(eventStatisticListBean.getLocaleName(), 5)));
            formsInfo.setName1("" + (TextUtils.isEmpty(eventStatisticListBean.getEvaluateTypeName()) ? "-" : StringUtil.addSpaceInMiddle(eventStatisticListBean.getEvaluateTypeName(), 5)));
            formsInfo.setName2("" + (TextUtils.isEmpty(eventStatisticListBean.getEventTypeName()) ? "-" : StringUtil.addSpaceInMiddle(eventStatisticListBean.getEventTypeName(), 5)));
            formsInfo.setName3("" + eventStatisticListBean.getEventCount());
            formsInfo.setName4("" + eventStatisticListBean.getFinishCount());
            formsInfo.setName5("" + eventStatisticListBean.getUnFinishCount());
            formsInfo.setName6(eventStatisticListBean.getAvgDuration() + "小时");

            tableDataList.add(formsInfo);
        }

        TableData<FormsInfo> tableData = new TableData<>("", tableDataList, columns);
        table.setTableData(tableData);
        tableData.setOnRowClickListener(new TableData.OnRowClickListener<FormsInfo>() {
            @Override
            public void onClick(Column column, FormsInfo rowValue, int col, int row) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only the three count columns (3, 4 and 5) open a dialog. For example, tapping
                // row 2 in column 4 shows getFinishEventInfo() of the third response bean, which
                // lines up because tableDataList was built in response order. The size check skips
                // a row with no matching bean.
                if (col > 2 && col < 6) {
                    if (CollectionUtils.isNotEmpty(eventStatisticListBeanList) && eventStatisticListBeanList.size() > row) {
                        if (col == 3) {
                            //全部
                            showEventDialog(eventStatisticListBeanList.get(row).getAllEventInfo());
                        } else if (col == 4) {
                            //已处理
                            showEventDialog(eventStatisticListBeanList.get(row).getFinishEventInfo());
                        } else if (col == 5) {
                            //未处理
                            showEventDialog(eventStatisticListBeanList.get(row).getUnFinishEventInfo());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops the table, closes any dialog and clears the snapshots so nothing from this screen
        // is reused after it is destroyed.
        super.onDestroy();
        removeAllViews();
        if (table != null) {
            table.destroyDrawingCache();
            table = null;
        }
        if (eventStatisticsDialog != null) {
            eventStatisticsDialog.dismiss();
            eventStatisticsDialog = null;
        }

        bakTypeListStr = null;
        bakEvaluateTypeListStr = null;
        bakLocaleIdListStr = null;
    }

}
