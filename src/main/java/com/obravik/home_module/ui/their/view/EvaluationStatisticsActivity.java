/*
 * Drives a score-statistics screen that shows period averages and rankings either as a table or as
 * a bar-chart list. On start the presenter is asked for three selector sources: projects with
 * their locales, check lists, and evaluate types. The first check list and evaluate type are taken
 * as defaults, and every data request waits until both checkId and evaluateType are set. All
 * responses come back through showResult(Object, String), which dispatches on the URL; the
 * statistics response is stored and showView() redraws the frame in the current mode. The time
 * range comes from the week, month and season tabs. The project and locale filter lives in an end
 * drawer, which snapshots its selection on open and restores it on close unless OK or Reset was
 * pressed.
 */
package com.obravik.home_module.ui.their.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.draw.TextImageDrawFormat;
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
import com.obravik.common_library.widgets.CustomSeasonView;
import com.obravik.common_library.widgets.MondayWeekView;
import com.obravik.common_library.widgets.dialog.EvaluationStatisticsDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.adapter.EvaluationStatisticsChartsAdapter;
import com.obravik.home_module.ui.their.adapter.EvaluationStatisticsFilterAdapter;
import com.obravik.home_module.ui.their.dialog.AreaDialog;
import com.obravik.home_module.ui.their.presenter.EvaluationStatisticsPresenter;
import com.obravik.home_module.ui.their.presenter.IEvaluationStatisticsContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.FormsInfo;
import com.obravik.network_library.model.QualityCheckListBean;
import com.obravik.network_library.model.QualityEvaluateListBean;
import com.obravik.network_library.model.QualityProjectLocalSelectorBean;
import com.obravik.network_library.model.QualityStaticListBean;
import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.model.work.QualityLocalListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Desc 评分统计
 */
@Route(path = "/home/evaluationStatisticsActivity")
public class EvaluationStatisticsActivity extends BaseMvpActivity<IEvaluationStatisticsContract.Presenter>
        implements IEvaluationStatisticsContract.View, RadioGroup.OnCheckedChangeListener {

    /**
     * Log tag, also handed out through the static getTag accessor at the end of the class.
     */
    private String TAG = EvaluationStatisticsActivity.class.getSimpleName();

    /**
     * Adapter for the chart rows; it is attached to rvChart once, when the chart view is first
     * inflated.
     */
    private EvaluationStatisticsChartsAdapter evaluationStatisticsChartsAdapter = new EvaluationStatisticsChartsAdapter();
    /**
     * Lists the locales of the currently selected projects, grouped by the index of their parent
     * project; it is created in initCoverage, so initCoverage must run before initEvent.
     */
    private EvaluationStatisticsFilterAdapter areaEvaluationStatisticsFilterAdapter;
    private EvaluationStatisticsFilterAdapter projectEvaluationStatisticsFilterAdapter;
    /**
     * Rebuilt by filterToList from the selected project beans. The whole beans, not bare ids, are
     * sent under the "projectIdList" key.
     */
    private List<QualityProjectLocalSelectorBean.ProjectListItemBean> projectIdList = new ArrayList<>();
    /**
     * Rebuilt by filterToList with only the selected locales of selected projects, and sent as
     * "loacaleList" when not empty.
     */
    private List<QualityLocalListBean> loacaleList = new ArrayList<>();
    /**
     * Stays null until a check list is chosen, either by default from the first check-list
     * response or from the dialog; filterGetData sends nothing while it is empty.
     */
    private String checkId = null;
    /**
     * Same rule as checkId, filled from the evaluate-type response or dialog.
     */
    private String evaluateType = null;
    /**
     * Period selector sent to the server: 4 for the week tab, 2 for the month tab, 5 for the
     * season tab. It starts at 4 to match the default week tab.
     */
    private int searchType = 4;
    /**
     * Sent unchanged in every statistics request; nothing in this class changes it.
     */
    private int showType = 2;

    /**
     * true shows the table, false shows the chart list; the iv_change button flips it.
     */
    private boolean showTable = true;

    private List<QualityCheckListBean> qualityCheckListBeanList = new ArrayList<>();
    private List<QualityEvaluateTypeBean> qualityEvaluateTypeBeanList = new ArrayList<>();

    /**
     * Both selection dialogs are built lazily on first click and then reused, so their item list
     * and listener are set only once.
     */
    private MySelectDialog<QualityCheckListBean> qualityCheckListBeanMySelectDialog;
    private MySelectDialog<QualityEvaluateTypeBean> qualityEvaluateTypeBeanMySelectDialog;

    private View chartView;
    private TextView tvAverage;
    private TextView firstTextView;
    private TextView lastTextView;
    private RecyclerView rvChart;
    private View emptyView;
    /**
     * Rebuilt from scratch on every showTable call and dropped in onDestroy.
     */
    private SmartTable<FormsInfo> table;
    private EvaluationStatisticsDialog evaluationStatisticsDialog;
    /**
     * Row buffer reused across redraws; showTable clears it before filling it again.
     */
    private List<FormsInfo> testData = new ArrayList<>();
    private List<Column> columns = new ArrayList<>();
    /**
     * Latest statistics response. getData sets it to null before each request, so a redraw before
     * the reply shows the empty view.
     */
    private QualityStaticListBean qualityStaticListBean;
    /**
     * JSON snapshot of the project filter taken when the drawer opens. It is non-null only while a
     * restore on close is wanted, and OK and Reset set it to null so that closing the drawer keeps
     * the new choice.
     */
    private String bakListStr = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_statistics;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * The order matters: initViews finds the views, initCoverage builds the adapters and default
     * dates on those views, and initEvent attaches listeners to the adapters.
     */
    @Override
    public void initEventAndData() {
        initViews();
        initCoverage();
        initEvent();
    }

    private void initEvent() {
        // Backup and restore of the project filter: changes made in the drawer are undone when it
        // closes unless OK or Reset cleared the snapshot.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The snapshot is taken only when there is project data. Serialising to JSON and
                // parsing it back on close yields separate bean objects, so selection changes made
                // later in the drawer do not touch the snapshot.
                if (CollectionUtils.isNotEmpty(projectEvaluationStatisticsFilterAdapter.getData())) {
                    //记录本次筛选的条件
                    bakListStr = GsonUtils.toJson(projectEvaluationStatisticsFilterAdapter.getData());
                }

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // A null or empty snapshot means OK or Reset was used, or no project data existed
                // on open, so the current selection is kept.
                if (!TextUtils.isEmpty(bakListStr)) {
                    //表示打开过滤器之前是有筛选的
                    List<QualityProjectLocalSelectorBean.ProjectListItemBean> bakList = GsonUtils.fromJson(bakListStr, new TypeToken<List<QualityProjectLocalSelectorBean.ProjectListItemBean>>() {
                    }.getType());
                    MLog.e("备份的bakList:" + bakList);

                    if (CollectionUtils.isEmpty(bakList)) {
                        return;
                    }

                    //恢复筛选条件
                    projectEvaluationStatisticsFilterAdapter.replaceData(bakList);
                    // Rebuilds the area list from the restored beans: the locales of every
                    // selected project, in project order.
                    List<QualityLocalListBean> tmp = new ArrayList<>();
                    for (Object o : bakList) {
                        if (o instanceof QualityProjectLocalSelectorBean.ProjectListItemBean) {
                            QualityProjectLocalSelectorBean.ProjectListItemBean projectListItemBean = (QualityProjectLocalSelectorBean.ProjectListItemBean) o;

                            if (projectListItemBean.isSelect() && CollectionUtils.isNotEmpty(projectListItemBean.getLocalList())) {
                                //转化成local集合
                                tmp.addAll(projectListItemBean.getLocalList());
                            }

                        }
                    }

                    areaEvaluationStatisticsFilterAdapter.replaceData(tmp);
                    // fatherPosition is the index of the locale's project, set when the project
                    // list arrives. Collections.sort is stable, so locales keep their order within
                    // a project. Example: with projects 2 and 0 selected, the locales of project 0
                    // come first.
                    Collections.sort(EvaluationStatisticsActivity.this.areaEvaluationStatisticsFilterAdapter.getData(), new Comparator<Object>() {
                        @Override
                        public int compare(Object o, Object t1) {
                            if (o instanceof QualityLocalListBean && t1 instanceof QualityLocalListBean) {
                                MLog.e(TAG, "===修改了顺序了===");
                                return ((QualityLocalListBean) o).getFatherPosition() - ((QualityLocalListBean) t1).getFatherPosition();
                            }

                            return 0;
                        }
                    });

                    areaEvaluationStatisticsFilterAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Reacts when a project is tapped in the drawer. Its locales are added to the area list or
        // removed from it, depending on the project's new isSelect state. Projects without locales
        // leave the area list as it is.
        projectEvaluationStatisticsFilterAdapter.setOnProjectClickListener(o -> {
            if (!(o instanceof QualityProjectLocalSelectorBean.ProjectListItemBean)) {
                return;
            }

            QualityProjectLocalSelectorBean.ProjectListItemBean projectListItemBean = (QualityProjectLocalSelectorBean.ProjectListItemBean) o;
            List<QualityLocalListBean> localList = projectListItemBean.getLocalList();
            if (CollectionUtils.isEmpty(localList)) {
                return;
            }

            if (projectListItemBean.isSelect()) {
                addAdapter(localList);

            } else {
                removeAdapter(localList);
            }
        });
    }

    /**
     * Appends a project's locales to the area list and keeps it grouped by parent project. An
     * empty list is simply replaced and needs no sort.
     */
    private void addAdapter(List<QualityLocalListBean> localList) {
        if (CollectionUtils.isEmpty(areaEvaluationStatisticsFilterAdapter.getData())) {
            areaEvaluationStatisticsFilterAdapter.replaceData(localList);

        } else {
            areaEvaluationStatisticsFilterAdapter.getData().addAll(localList);
            // The same stable sort by fatherPosition as on drawer close, so newly added locales
            // move into their project's position instead of sitting at the end.
            Collections.sort(areaEvaluationStatisticsFilterAdapter.getData(), new Comparator<Object>() {
                @Override
                public int compare(Object o, Object t1) {
                    if (o instanceof QualityLocalListBean && t1 instanceof QualityLocalListBean) {
                        MLog.e(TAG, "===修改了顺序了===");
                        return ((QualityLocalListBean) o).getFatherPosition() - ((QualityLocalListBean) t1).getFatherPosition();
                    }

                    return 0;
                }
            });
            areaEvaluationStatisticsFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears each locale's selection flag before removing it, so re-adding the project later shows
     * its locales unselected. Removal goes through List.remove(Object) and therefore depends on
     * the bean's equals.
     */
    private void removeAdapter(List<QualityLocalListBean> localList) {
        for (QualityLocalListBean removeBean : localList) {
            removeBean.setSelect(false);

            if (areaEvaluationStatisticsFilterAdapter.getData().contains(removeBean)) {
                MLog.e(TAG, "===移除了===");
                areaEvaluationStatisticsFilterAdapter.getData().remove(removeBean);
            }
        }

        areaEvaluationStatisticsFilterAdapter.notifyDataSetChanged();
    }

    /**
     * Both lists are cleared first so that the selection is rebuilt from the adapter state each
     * time instead of piling up across calls.
     */
    private void filter() {
        projectIdList.clear();
        loacaleList.clear();
        filterToList();
        filterGetData();
    }

    /**
     * A locale counts only if it is selected and its project is selected too; a selected locale
     * under an unselected project is ignored.
     */
    private void filterToList() {

        if (CollectionUtils.isNotEmpty(projectEvaluationStatisticsFilterAdapter.getData())) {
            for (Object o : projectEvaluationStatisticsFilterAdapter.getData()) {
                if (!(o instanceof QualityProjectLocalSelectorBean.ProjectListItemBean)) {
                    continue;
                }
                QualityProjectLocalSelectorBean.ProjectListItemBean projectListItemBean = (QualityProjectLocalSelectorBean.ProjectListItemBean) o;
                if (projectListItemBean.isSelect()) {
                    projectIdList.add(projectListItemBean);
                    List<QualityLocalListBean> localList = projectListItemBean.getLocalList();
                    if (CollectionUtils.isNotEmpty(localList)) {
                        for (QualityLocalListBean localListBean : localList) {
                            if (localListBean.isSelect()) {
                                loacaleList.add(localListBean);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Common gate for every statistics request. Tab changes, date pickers, empty-view taps and
     * selector responses all pass through here, and nothing is sent until both checkId and
     * evaluateType exist.
     */
    private void filterGetData() {
        if (TextUtils.isEmpty(checkId) || TextUtils.isEmpty(evaluateType)) {
            return;
        }

        MLog.e(TAG, "查询的数据checkId：" + checkId + ",evaluateType:" + evaluateType);
        getData();
    }

    private void getData() {
        // Clearing the previous result first means a failed request, whose showError does nothing,
        // leaves the screen drawing the empty view on the next redraw.
        qualityStaticListBean = null;
        mPresenter.getQualityStaticList(getRequestMap(), URLs.QSL_URL);
    }

    /**
     * Builds the shared query. Week and season send searchStartTime and searchEndTime, month sends
     * searchMonth, and any other searchType sends neither. The row-click detail request starts
     * from this same map.
     */
    private Map getRequestMap() {
        Map map = new HashMap();
        if (searchType == 4 || searchType == 5) {
            map.put("searchStartTime", searchStartTime);
            map.put("searchEndTime", searchEndTime);

        } else if (searchType == 2) {
            map.put("searchMonth", searchMonth);
        }
        map.put("showType", showType);
        map.put("searchType", searchType);
        map.put("evaluateType", evaluateType);
        map.put("checkId", checkId);

        if (CollectionUtils.isNotEmpty(projectIdList)) {
            map.put("projectIdList", projectIdList);
        }

        if (CollectionUtils.isNotEmpty(loacaleList)) {
            map.put("loacaleList", loacaleList);
        }

        return map;
    }

    /**
     * Builds the empty view and the filter adapters, wires the date pickers, and sets the default
     * week range ending today.
     */
    private void initCoverage() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.common_view_empty_for_aty, null);
        decor.DecorViewHelper.getInstance().apply(emptyView);
        // Tapping the empty view retries the current query, with the double-click guard stopping
        // repeated requests.
        emptyView.setOnClickListener(view -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                filterGetData();
            }
        });



        // Scrim colour 0 leaves the content behind the open drawer undimmed.
        drawerLayout.setScrimColor(0);
        drawerLayout.closeDrawers();
        // The listener must be set before the performClick below so that the click reaches
        // onCheckedChanged.
        rgTab.setOnCheckedChangeListener(this);

        projectEvaluationStatisticsFilterAdapter = new EvaluationStatisticsFilterAdapter();
        rvProject.setAdapter(projectEvaluationStatisticsFilterAdapter);

        areaEvaluationStatisticsFilterAdapter = new EvaluationStatisticsFilterAdapter();
        // The area list starts expanded; only the project list gets the expand toggle.
        areaEvaluationStatisticsFilterAdapter.setExpand(true);
        rvArea.setAdapter(areaEvaluationStatisticsFilterAdapter);

        //周
        customWeekView.setOnWeekClickListener((start, end) -> {
            searchStartTime = start;
            searchEndTime = end;

            searchType = 4;
            filterGetData();
        });
        customMonthView.setActivity(this);
        customMonthView.setOnMonthClickListener(month -> {
            searchMonth = month;

            searchType = 2;
            filterGetData();

        });
        customSeasonView.setOnWeekClickListener((start, end) -> {
            searchStartTime = start;
            searchEndTime = end;
            searchType = 5;
            filterGetData();
        });

        //默认加载近一周的数据
        searchStartTime = TimeUtil.getWeekStartMonday(new Date(), new SimpleDateFormat("yyyy-MM-dd"));
        searchEndTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        searchMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
        // Clicking the week tab runs onCheckedChanged if it was not already checked. That
        // recomputes the same defaults and calls filterGetData, which sends nothing yet because no
        // selector response has arrived.
        findViewById(R.id.radio2).performClick();
    }

    private String searchStartTime;
    private String searchEndTime;
    private String searchMonth;

    /**
     * Fires the three selector requests together. Their answers can arrive in any order: whichever
     * of the check-list and evaluate-type replies comes last finds both values set and triggers
     * the first statistics request.
     */
    @Override
    public void isStart() {
        mPresenter.getQualityProjectLocalSelector(URLs.QPLS_URL);
        mPresenter.getQualityCheckSelector(URLs.QCS_URL);
        mPresenter.getQualityEvaluateTypeSelector(URLs.QETS_URL);
    }

    @Override
    public IEvaluationStatisticsContract.Presenter initPresenter() {
        return new EvaluationStatisticsPresenter(this);
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Views found in initViews; initCoverage and later code rely on them being non-null.
     */
    TextView tvArea;
    TextView tvCheck;
    LinearLayout layoutProject;
    ImageView ivProject;
    RecyclerView rvProject;
    RecyclerView rvArea;
    TextView tvCount;
    FrameLayout frameLayout;

    CustomSeasonView customSeasonView;
    CustomMonthsView customMonthView;
    MondayWeekView customWeekView;
    RadioGroup rgTab;
    ImageView ivChange;
    DrawerLayout drawerLayout;

    /**
     * Every clickable control is routed to onClickView, which branches on the view id.
     */
    private void initViews() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        customWeekView = (MondayWeekView) findViewById(R.id.custom_week);
        customMonthView = (CustomMonthsView) findViewById(R.id.custom_month);
        customSeasonView = (CustomSeasonView) findViewById(R.id.custom_season);
        frameLayout = (FrameLayout) findViewById(R.id.frame_table);
        ivChange = (ImageView) findViewById(R.id.iv_change);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvCheck = (TextView) findViewById(R.id.tv_check);
        layoutProject = (LinearLayout) findViewById(R.id.layout_project);
        ivProject = (ImageView) findViewById(R.id.iv_project);
        rvProject = (RecyclerView) findViewById(R.id.rv_project);
        rvArea = (RecyclerView) findViewById(R.id.rv_area);
        tvCount = (TextView) findViewById(R.id.tv_count);
        findViewById(R.id.lin_right).setOnClickListener(this::onClickView);
        ivChange.setOnClickListener(this::onClickView);
        findViewById(R.id.layout_market).setOnClickListener(this::onClickView);
        findViewById(R.id.layout_table).setOnClickListener(this::onClickView);
        layoutProject.setOnClickListener(this::onClickView);
        findViewById(R.id.layout_area).setOnClickListener(this::onClickView);
        findViewById(R.id.btn_reset).setOnClickListener(this::onClickView);
        findViewById(R.id.btn_ok).setOnClickListener(this::onClickView);

    }

    /**
     * Each tab shows only its own picker, resets that picker and its dates to the current period,
     * sets searchType, and queries again. The season tab starts at TimeUtil's season start date
     * and ends today.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.radio2) {//选中第二个
            customMonthView.setVisibility(View.GONE);
            customSeasonView.setVisibility(View.GONE);
            customWeekView.setVisibility(View.VISIBLE);
            customWeekView.setInitWeek();

            //通过更改开始结束时间获取数据
            searchStartTime = TimeUtil.getWeekStartMonday(new Date(), new SimpleDateFormat("yyyy-MM-dd"));
            searchEndTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            searchType = 4;
            filterGetData();
        } else if (checkedId == R.id.radio3) {//选中第三个
            customWeekView.setVisibility(View.GONE);
            customSeasonView.setVisibility(View.GONE);
            customMonthView.setVisibility(View.VISIBLE);
            customMonthView.setInitMonth();

            searchMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
            searchType = 2;
            filterGetData();
        } else if (checkedId == R.id.radio4) {//选中第四个
            customWeekView.setVisibility(View.GONE);
            customMonthView.setVisibility(View.GONE);
            customSeasonView.setVisibility(View.VISIBLE);
            searchStartTime = TimeUtil.getSeasonStartDate(new Date(), new SimpleDateFormat("yyyy-MM-dd"));
            searchEndTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            customSeasonView.init();

            searchType = 5;
            filterGetData();

        }
    }


    /**
     * Central click handler for the toolbar, the selectors and the drawer buttons.
     */
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.lin_right) {
            if (drawerLayout != null) {
                // The drawer on the end edge is the one toggled here.
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }

        } else if (id == R.id.iv_change) {
            // Only the display mode changes here: showView redraws from the stored response
            // without a new request.
            showTable = !showTable;
            showView();

        } else if (id == R.id.layout_market) {
            // The dialog opens only after the evaluate-type response has filled the list. Picking
            // an item updates the label and evaluateType, then runs a full filter rebuild and
            // request.
            if (CollectionUtils.isNotEmpty(qualityEvaluateTypeBeanList)) {
                if (qualityEvaluateTypeBeanMySelectDialog == null) {
                    qualityEvaluateTypeBeanMySelectDialog = new MySelectDialog<QualityEvaluateTypeBean>(EvaluationStatisticsActivity.this);
                    qualityEvaluateTypeBeanMySelectDialog.setOnItemClickListener((baseQuickAdapter, objects, position) ->
                    {
                        QualityEvaluateTypeBean qualityEvaluateTypeBean = qualityEvaluateTypeBeanList.get(position);
                        if (qualityEvaluateTypeBean != null) {
                            tvArea.setText(StrUtil.getDefaultValue(qualityEvaluateTypeBean.getEvaluateTypeName()));
                            evaluateType = qualityEvaluateTypeBean.getEvaluateType();
                            filter();
                        }
                    });
                    qualityEvaluateTypeBeanMySelectDialog.setData(qualityEvaluateTypeBeanList);
                    // Position 0 matches the default taken from the first evaluate-type response.
                    qualityEvaluateTypeBeanMySelectDialog.setSelectPosition(0);
                }
                qualityEvaluateTypeBeanMySelectDialog.show();
            }

        } else if (id == R.id.layout_table) {
            // Mirrors the evaluate-type selector. String concatenation turns the chosen check id
            // into the text form sent in requests.
            if (CollectionUtils.isNotEmpty(qualityCheckListBeanList)) {//考评检查清单
                if (qualityCheckListBeanMySelectDialog == null) {
                    qualityCheckListBeanMySelectDialog = new MySelectDialog<QualityCheckListBean>(EvaluationStatisticsActivity.this);
                    qualityCheckListBeanMySelectDialog.setOnItemClickListener((baseQuickAdapter, objects, position) ->
                    {
                        QualityCheckListBean qualityCheckListBean = qualityCheckListBeanList.get(position);
                        if (qualityCheckListBean != null) {
                            tvCheck.setText(StrUtil.getDefaultValue(qualityCheckListBean.getCheckName()));
                            checkId = qualityCheckListBean.getCheckId() + "";
                            filter();
                        }
                    });
                    qualityCheckListBeanMySelectDialog.setData(qualityCheckListBeanList);
                    qualityCheckListBeanMySelectDialog.setSelectPosition(0);
                }
                qualityCheckListBeanMySelectDialog.show();
            }

        } else if (id == R.id.layout_project) {
            // Toggles the collapsed or expanded state of the project list and swaps the arrow
            // icon; this row is visible only when more than six projects exist.
            if (projectEvaluationStatisticsFilterAdapter.getExpand()) {
                ivProject.setImageResource(R.mipmap.icon_down4);
                projectEvaluationStatisticsFilterAdapter.setExpand(false);
            } else {
                ivProject.setImageResource(R.mipmap.icon_top4);
                projectEvaluationStatisticsFilterAdapter.setExpand(true);
            }
        } else if (id == R.id.btn_reset) {
            // Clearing the snapshot before resetting stops the drawer-close restore from bringing
            // the old selection back. Reset does not send a request or close the drawer.
            bakListStr = null;
            reset();

        } else if (id == R.id.btn_ok) {
            // OK commits the drawer selection: the snapshot is dropped, the request lists are
            // rebuilt and sent, and the drawer closes without a restore.
            bakListStr = null;
            filter();
            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
            }
        }
    }


    /**
     * Clears every project and locale flag and empties the area list, but only when project data
     * exists. The lists used for requests are left unchanged until the next filter().
     */
    private void reset() {

        if (CollectionUtils.isNotEmpty(projectEvaluationStatisticsFilterAdapter.getData())) {
            for (Object o : projectEvaluationStatisticsFilterAdapter.getData()) {
                if (!(o instanceof QualityProjectLocalSelectorBean.ProjectListItemBean)) {
                    continue;
                }
                QualityProjectLocalSelectorBean.ProjectListItemBean projectListItemBean = (QualityProjectLocalSelectorBean.ProjectListItemBean) o;
                projectListItemBean.setSelect(false);
                List<QualityLocalListBean> localList = projectListItemBean.getLocalList();
                if (CollectionUtils.isNotEmpty(localList)) {
                    for (QualityLocalListBean localListBean : localList) {
                        localListBean.setSelect(false);
                    }
                }
            }

            areaEvaluationStatisticsFilterAdapter.getData().clear();
            projectEvaluationStatisticsFilterAdapter.notifyDataSetChanged();
            areaEvaluationStatisticsFilterAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Dialogs are dismissed before the activity goes away. The frame is then emptied and the table
     * and chart view are released.
     */
    @Override
    public void onDestroy() {
        dismissIfDialog(evaluationStatisticsDialog);
        dismissIfDialog(qualityCheckListBeanMySelectDialog);
        dismissIfDialog(qualityEvaluateTypeBeanMySelectDialog);
        super.onDestroy();
        removeAllViews();

        if (table != null) {
            table.destroyDrawingCache();
            table = null;
        }
        chartView = null;
        bakListStr = null;
    }


    private static void dismissIfDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private List<QualityStaticListBean.EvaluateTableBean> evaluateTable;

    /**
     * Redraws the frame for the current mode. Clearing the frame first matters because emptyView
     * and chartView are single reused instances, and a view cannot be added while it still has a
     * parent.
     */
    private void showView() {
        removeAllViews();
        if (showTable) {//显示table
            ivChange.setBackgroundResource(R.mipmap.icon_table);
            if (qualityStaticListBean == null
                    || CollectionUtils.isEmpty(qualityStaticListBean.getEvaluateTable())) {//空页面
                frameLayout.addView(emptyView);
                return;
            }

            showTable();

        } else {//显示chart
            ivChange.setBackgroundResource(R.mipmap.icon_charts);
            if (qualityStaticListBean == null
                    || CollectionUtils.isEmpty(qualityStaticListBean.getEvaluateTable())) {//空页面
                frameLayout.addView(emptyView);

                // In chart mode the average-line label is blanked so that a stale value does not
                // remain on the chart header.
                if (tvAverage != null) {
                    tvAverage.setText("");
                }

                return;
            }

            showCharts();

        }
    }


    /**
     * Inflated once and kept in chartView; later redraws reuse the same view and adapter.
     */
    private void initCharts() {
        chartView = LayoutInflater.from(this).inflate(R.layout.layout_charts, null);
        decor.DecorViewHelper.getInstance().apply(chartView);
        tvAverage = (TextView) chartView.findViewById(R.id.tv_average);
        firstTextView = (TextView) chartView.findViewById(R.id.firstTextView);
        lastTextView = (TextView) chartView.findViewById(R.id.lastTextView);
        rvChart = (RecyclerView) chartView.findViewById(R.id.rv_chart);
        rvChart.setAdapter(evaluationStatisticsChartsAdapter);
    }

    /**
     * Fills the chart list from the stored response; showView has already checked that the
     * response and its rows exist.
     */
    private void showCharts() {
        removeAllViews();
        if (chartView == null) {
            initCharts();
        }

        // Period labels follow searchType (4 week, 2 month, 5 season); any other value keeps the
        // labels from the previous draw.
        if (searchType == 4) {
            firstTextView.setText("本周平均分");
            lastTextView.setText("上周平均分");
        } else if (searchType == 2) {
            firstTextView.setText("本月平均分");
            lastTextView.setText("上月平均分");
        } else if (searchType == 5) {
            firstTextView.setText("本季度平均分");
            lastTextView.setText("上季度平均分");
        }
        tvAverage.setText("平均线 " + qualityStaticListBean.getTotalAvgLine());//平均线

        List<QualityStaticListBean.EvaluateTableBean> evaluateTable = qualityStaticListBean.getEvaluateTable();
        if (CollectionUtils.isEmpty(evaluateTable)) {
            return;
        }

        //取平均线与本期、上期得分中的最大值
        float maxValue = qualityStaticListBean.getTotalAvgLine();
        for (QualityStaticListBean.EvaluateTableBean evaluateTableBean : evaluateTable) {
            if (maxValue < evaluateTableBean.getAvgScore()) {
                maxValue = evaluateTableBean.getAvgScore();
            }

            if (maxValue < evaluateTableBean.getLastAvgScore()) {
                maxValue = evaluateTableBean.getLastAvgScore();
            }

        }

        // The shared average line and maximum are written onto every row, so each row carries the
        // same reference values.
        for (QualityStaticListBean.EvaluateTableBean evaluateTableBean : evaluateTable) {
            evaluateTableBean.setTotalAvgLine(qualityStaticListBean.getTotalAvgLine());
            evaluateTableBean.setMaxValue(maxValue);
        }

        evaluationStatisticsChartsAdapter.replaceData(evaluateTable);
        frameLayout.addView(chartView);
    }

    private void removeAllViews() {
        if (frameLayout != null && frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
    }

    /**
     * Builds a new table with eight columns bound by field name to FormsInfo's name0 to name7. The
     * first two columns are fixed, so they stay in place when the table scrolls sideways.
     */
    private void initTable() {
        table = new SmartTable(this);
        columns.clear();
        Column areaColumn = new Column("重点区域", "name0");//重点区域
        areaColumn.setFixed(true);
        columns.add(areaColumn);
        Column localeColumn = new Column("区域集", "name1");//区域集
        localeColumn.setFixed(true);
        columns.add(localeColumn);
        columns.add(new Column("所属项目", "name2"));//项目名称
        columns.add(new Column("平均得分", "name3"));
        String currentWeek = "本周排名";
        // Rank headers follow searchType: 4 is week, 5 is season, and anything else, including 2,
        // is month.
        if (searchType == 4) {
            currentWeek = "本周排名";
        } else if (searchType == 5) {
            currentWeek = "本季度排名";
        } else {
            currentWeek = "本月排名";
        }
        columns.add(new Column(currentWeek, "name4"));
        int paddingTitle = DensityUtils.dp2px(this, 15);
        String nextWeek = "上周排名";
        if (searchType == 4) {
            nextWeek = "上周排名";
        } else if (searchType == 5) {
            nextWeek = "上季度排名";
        } else {
            nextWeek = "上月排名";
        }

        columns.add(new Column(nextWeek, "name5"));//上期排名，排名变化，考评次数
        // The rank-change column draws an icon next to its text with 15dp padding.
        columns.add(new Column("排名变化", "name6", new TextImageDrawFormat<String>(paddingTitle, paddingTitle, 2, 2) {
            @Override
            public int getResourceID(String s, String value, int position) {
                // The row's icon comes from the evaluateTable field, which showTable assigns after
                // initTable; it is read at draw time, when it is already set. An empty value, "0"
                // or "-" gives no icon, a leading "-" such as "-3" gives the down icon, and
                // anything else such as "2" gives the up icon.
                if (CollectionUtils.isNotEmpty(evaluateTable) && evaluateTable.size() > position) {
                    QualityStaticListBean.EvaluateTableBean evaluateTableBean = evaluateTable.get(position);
                    String rankChange = evaluateTableBean.getRankChange();
                    if (TextUtils.isEmpty(rankChange) || "0".equals(rankChange) || "-".equals(rankChange)) {
                        return R.color.base_transparent;
                    } else if (rankChange.startsWith("-")) {
                        return R.mipmap.icon_down_green;
                    } else {
                        return R.mipmap.icon_top_red;
                    }

                } else {
                    MLog.e(TAG, "表格里面的字段：：：s:" + s + ",value:" + value + ",position:" + position);
                    return R.color.base_transparent;
                }

            }

            @Override
            public Context getContext() {
                return EvaluationStatisticsActivity.this;
            }
        }));

        columns.add(new Column("考评次数", "name7"));


        // FontStyle defaults are static, so these text settings apply to tables the library
        // creates after this call, not only to this one.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 12));
        FontStyle.setDefaultTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_333333));
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setFixedCountRow(false);
        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);
        // The column header row gets a flat background colour.
        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(androidx.core.content.ContextCompat.getColor(EvaluationStatisticsActivity.this, R.color.base_color_E0E7EC)));
    }

    /**
     * Rebuilds the whole table on every call, because the column titles depend on searchType.
     */
    private void showTable() {
        removeAllViews();
        if (table != null) {
            table.destroyDrawingCache();
            table = null;
        }

        initTable();

        testData.clear();

        // The table is placed in the frame before its data is set; an empty row list leaves a
        // table with headers only.
        frameLayout.addView(table);

        evaluateTable = qualityStaticListBean.getEvaluateTable();
        if (CollectionUtils.isEmpty(evaluateTable)) {
            return;
        }

        for (QualityStaticListBean.EvaluateTableBean evaluateTableBean : evaluateTable) {
            QualityStaticListBean.AraeBean areaBean = evaluateTableBean.getAreaBean();

            FormsInfo formsInfo = new FormsInfo();

            // Each cell starts as "-". The rank-change text defaults to "0" instead, and the icon
            // for that column is chosen separately from getRankChange.
            String area = "-";
            String locale = "-";
            String project = "-";
            String avg = "-";//平均分
            String currentTotal = "-";//本期排名
            String nextTotal = "-";//上期排名
            String changeState = "-";//变化状态
            String evaluateNum = "-";//考评次数

            if (areaBean != null) {
                area = StrUtil.getDefaultValue(areaBean.getAreaName(), "-");
                QualityLocalListBean localeBean = areaBean.getLocaleBean();
                if (localeBean != null) {
                    locale = StrUtil.getDefaultValue(localeBean.getLocaleName(), "-");
                }
            }

            project = StrUtil.getDefaultValue(evaluateTableBean.getProjectName(), "-");

            avg = StrUtil.getDefaultValue(evaluateTableBean.getAvgScore());

            currentTotal = StrUtil.getDefaultValue(evaluateTableBean.getCurrentRank(), "-");

            nextTotal = StrUtil.getDefaultValue(evaluateTableBean.getLastRank(), "-");

            changeState = StrUtil.getDefaultValue(evaluateTableBean.getShowRankChange(), "0");

            evaluateNum = StrUtil.getDefaultValue(evaluateTableBean.getEvaluateCount(), "-");

            //超过5个字，做分行显示
            if (area.length() > 5) {
                area = StringUtil.addSpaceInMiddle(area, 5);
            }
            formsInfo.setName0(area);

            //超过5个字，做分行显示
            if (locale.length() > 5) {
                locale = StringUtil.addSpaceInMiddle(locale, 5);
            }
            formsInfo.setName1(locale);

            //超过5个字，做分行显示
            if (project.length() > 5) {
                project = StringUtil.addSpaceInMiddle(project, 5);
            }
            formsInfo.setName2(project);
            formsInfo.setName3(avg);
            formsInfo.setName4(currentTotal);
            formsInfo.setName5(nextTotal);
            formsInfo.setName6(changeState);
            formsInfo.setName7(evaluateNum);

            testData.add(formsInfo);
        }

        // 加载数据
        TableData tableData = new TableData("", testData, columns);
        table.setTableData(tableData);
        // Row taps are guarded against double clicks and checked against the row count. The first
        // column opens an area dialog for the row. Any other column requests daily scores using
        // the current query plus the row's areaId, and the reply is shown by
        // showEvaluationStatisticsDialog.
        tableData.setOnRowClickListener((TableData.OnRowClickListener<FormsInfo>) (column, t, columnIndex, rowIndex) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            if (evaluateTable.size() > rowIndex) {
                if (columnIndex == 0) {
                    new AreaDialog(this, evaluateTable.get(rowIndex)).show();
                } else {
                    QualityStaticListBean.EvaluateTableBean evaluateTableBean1 = evaluateTable.get(rowIndex);
                    if (evaluateTableBean1 == null) {
                        return;
                    }

                    QualityStaticListBean.AraeBean areaBean1 = evaluateTableBean1.getAreaBean();
                    if (areaBean1 == null) {
                        return;
                    }

                    Map requestMap = getRequestMap();

                    requestMap.put("areaId", areaBean1.getAreaId());
                    mPresenter.getDailyEvaluateScore(requestMap, URLs.DES_URL);
                }
            }
        });

    }

    /**
     * Dispatches each presenter reply by request URL. A null result is ignored for every URL, and
     * list replies are cast without checking their type.
     */
    @Override
    public void showResult(Object result, String url) {
        if (result == null) {
            return;
        }

        if (url.equals(URLs.QPLS_URL)) {
            if (result instanceof QualityProjectLocalSelectorBean) {
                QualityProjectLocalSelectorBean qualityProjectLocalSelectorBean = (QualityProjectLocalSelectorBean) result;
                List<QualityProjectLocalSelectorBean.ProjectListItemBean> projectLocalSelectors = qualityProjectLocalSelectorBean.getProjectList();

                if (CollectionUtils.isNotEmpty(projectLocalSelectors)) {

                    // The expand toggle for projects appears only when there are more than six,
                    // for example shown at 7 and hidden at 6.
                    layoutProject.setVisibility(projectLocalSelectors.size() > 6 ? View.VISIBLE : View.GONE);

                    // Each locale is tagged with the index of its project. Sorting on this tag
                    // keeps the area list grouped in project order when projects are added or
                    // restored.
                    for (int i = 0; i < projectLocalSelectors.size(); i++) {
                        List<QualityLocalListBean> localList = projectLocalSelectors.get(i).getLocalList();
                        if (CollectionUtils.isNotEmpty(localList)) {
                            for (QualityLocalListBean listBean : localList) {
                                listBean.setFatherPosition(i);
                            }
                        }
                    }

                    projectEvaluationStatisticsFilterAdapter.replaceData(projectLocalSelectors);
                }

            }

        } else if (url.equals(URLs.QSL_URL)) {
            if (result instanceof QualityStaticListBean) {
                // Stores the reply for later mode switches; tvCount shows the total returned by
                // the server.
                qualityStaticListBean = ((QualityStaticListBean) result);

                tvCount.setText(StrUtil.getDefaultValue(qualityStaticListBean.getTotalNum()));//检查项目总数

                showView();
            }

        } else if (url.equals(URLs.QCS_URL)) {//考评检查清单
            List<QualityCheckListBean> qualityCheckListBeans = (List<QualityCheckListBean>) result;
            if (CollectionUtils.isNotEmpty(qualityCheckListBeans)) {
                // addAll appends, so a repeated reply would add duplicate entries. The first entry
                // becomes the default check, and a request is sent if the evaluate type is already
                // known.
                qualityCheckListBeanList.addAll(qualityCheckListBeans);
                QualityCheckListBean qualityCheckListBean = qualityCheckListBeanList.get(0);
                checkId = qualityCheckListBean.getCheckId() + "";
                tvCheck.setText(StrUtil.getDefaultValue(qualityCheckListBean.getCheckName()));

                filterGetData();
            }

        } else if (url.equals(URLs.QETS_URL)) {
            List<QualityEvaluateTypeBean> qualityEvaluateTypeBeans = (List<QualityEvaluateTypeBean>) result;
            if (CollectionUtils.isNotEmpty(qualityEvaluateTypeBeans)) {
                // Mirrors the check-list branch: the first evaluate type becomes the default, and
                // this reply can be the one that enables the first statistics request.
                qualityEvaluateTypeBeanList.addAll(qualityEvaluateTypeBeans);
                QualityEvaluateTypeBean qualityEvaluateTypeBean = qualityEvaluateTypeBeanList.get(0);
                evaluateType = qualityEvaluateTypeBean.getEvaluateType();
                tvArea.setText(StrUtil.getDefaultValue(qualityEvaluateTypeBean.getEvaluateTypeName()));

                filterGetData();
            }
        } else if (url.equals(URLs.DES_URL)) {
            // Reply to a row tap in the table. An empty list shows nothing.
            List<QualityEvaluateListBean> qualityEvaluateTypeBeans = (List<QualityEvaluateListBean>) result;
            if (CollectionUtils.isNotEmpty(qualityEvaluateTypeBeans)) {
                showEvaluationStatisticsDialog(qualityEvaluateTypeBeans);
            }

        }

    }

    /**
     * Only one detail dialog exists at a time: the previous one is cancelled and dropped before a
     * new one is built with the new rows.
     */
    private void showEvaluationStatisticsDialog(List<QualityEvaluateListBean> data) {
        if (evaluationStatisticsDialog != null) {
            evaluationStatisticsDialog.cancel();
            evaluationStatisticsDialog = null;
        }

        if (CollectionUtils.isEmpty(data)) {
            return;
        }

        evaluationStatisticsDialog = new EvaluationStatisticsDialog(this);
        evaluationStatisticsDialog.setContent(data);
        evaluationStatisticsDialog.show();
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * The static accessors below expose this instance's private filter state, adapters, table rows
     * and tag to callers that hold the activity.
     */
    public static String getBakListStr(EvaluationStatisticsActivity activity) {
        return activity.bakListStr;
    }

    public static void setBakListStr(EvaluationStatisticsActivity activity, String bakListStr) {
        activity.bakListStr = bakListStr;
    }

    public static EvaluationStatisticsFilterAdapter getProjectFilterAdapter(EvaluationStatisticsActivity activity) {
        return activity.projectEvaluationStatisticsFilterAdapter;
    }

    public static EvaluationStatisticsFilterAdapter getAreaFilterAdapter(EvaluationStatisticsActivity activity) {
        return activity.areaEvaluationStatisticsFilterAdapter;
    }

    public static List getEvaluateTable(EvaluationStatisticsActivity activity) {
        return activity.evaluateTable;
    }

    public static String getTag(EvaluationStatisticsActivity activity) {
        return activity.TAG;
    }
}
