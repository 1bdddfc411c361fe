/*
 * Shows one project's assessment scores: a bar chart of score rates per evaluation period, summary
 * fields for the selected period (period, rank, rank change, scores), and a list of scores by
 * evaluation type. isStart draws six empty bars and asks the presenter for the current project's
 * check tables. Every response comes back through showResult and is told apart by its URL tag. The
 * check-table response picks the first table and requests the chart data. The chart response sets
 * the period radio, selects the last period, requests its type-score list and redraws the chart.
 * Changing the project, table, period type or tapped bar clears or replaces publishId and
 * re-requests, and all requests share the one projectIdList.
 */
package com.obravik.home_module.ui.their.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.ToastDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.adapter.EvaluationScoreAdapter;
import com.obravik.home_module.ui.their.charts.MyBarChart;
import com.obravik.home_module.ui.their.presenter.EvaluationScorePresenter;
import com.obravik.home_module.ui.their.presenter.IEvaluationScoreContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.QualityCheckListBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.their.EvaluateTypeScoreListBean;
import com.obravik.network_library.model.their.EvaluationScoreBean;
import com.obravik.network_library.model.their.EvaluationScoreDataListBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 考核评分
 */
public class EvaluationScoreFragment extends BaseFragment<IEvaluationScoreContract.Presenter> implements IEvaluationScoreContract.View, RadioGroup.OnCheckedChangeListener {

    private String TAG = EvaluationScoreFragment.class.getSimpleName();
    private TextView projectTextView, tableTextView, timeTextView, rankingTextView, rankingNumTextView, projectCountTextView, actualScoreTextView, totalTextView, simpleTotalTextView;
    private ImageView rankingImageView;
    private RadioGroup radio;
    private RadioButton weekRadioButton, monthRadioButton, seasonRadioButton;
    private MyBarChart mbarchart;
    private LinearLayout bottomLinearLayout;
    private RecyclerView recyclerView;
    private EvaluationScoreAdapter evaluationScoreAdapter;
    /** 当前选中的项目 */
    private LoginBean.ProjectListBean currentProjectListBean;
    /**
     * Popup over allProjectList itself, so doBusiness refills that list in place and then calls
     * notifyDataSetChanged instead of handing the popup a new list.
     */
    private PopUtil<LoginBean.ProjectListBean> projectPopTypes;
    private List<LoginBean.ProjectListBean> allProjectList = new ArrayList<>();
    /**
     * Holds at most the current project's id; getQualityCheckSelector clears and refills it, and
     * the same list object goes into every later request map.
     */
    private List<String> projectIdList = new ArrayList<>();
    /**
     * Check tables returned for the current project; the table dialog reads positions from this
     * list.
     */
    private List<QualityCheckListBean> qualityCheckListBeanList = new ArrayList<>();
    /**
     * publishType is "1" month, "2" week or "3" season, or null before any is known, in which case
     * it is left out of the chart request; publishId is the selected period's id and is cleared
     * whenever the project, table or type changes; publishPeriod is the displayed period text, set
     * by setViewValue and needed for the ranking screen.
     */
    private String publishType = null, publishId, publishPeriod;
    /** 弹出警告框 */
    private ToastDialog toastDialog;
    /** 页面重新显示时是否弹出警告框 */
    private boolean isShowAutoDialog;
    /** 当前选中的考核评分数据 */
    private EvaluationScoreDataListBean evaluationScoreDataListBean;
    /**
     * Selected check table; its checkId goes into the chart request and the detail URL.
     */
    private QualityCheckListBean selectQualityCheckListBean;
    /**
     * Built lazily on first use and then reused.
     */
    private MySelectDialog<QualityCheckListBean> qualityCheckDialog;
    /** 柱状图数据 */
    private List<EvaluationScoreDataListBean> evaluationScoreBeanDataList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_evaluation_score;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public IEvaluationScoreContract.Presenter initPresenter() {
        return new EvaluationScorePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        projectTextView = findViewById(R.id.projectTextView);//项目
        tableTextView = findViewById(R.id.tableTextView);//检查表
        radio = findViewById(R.id.radio);//Radio
        weekRadioButton = findViewById(R.id.weekRadioButton);//周
        monthRadioButton = findViewById(R.id.monthRadioButton);//月
        seasonRadioButton = findViewById(R.id.seasonRadioButton);//季
        timeTextView = findViewById(R.id.timeTextView);//考评周期
        rankingTextView = findViewById(R.id.rankingTextView);//排名
        projectCountTextView = findViewById(R.id.projectCountTextView);//项目总数
        rankingImageView = findViewById(R.id.rankingImageView);//排名上升或下降
        rankingNumTextView = findViewById(R.id.rankingNumTextView);//排名变化数值
        mbarchart = findViewById(R.id.barChart);//环比趋势
        actualScoreTextView = findViewById(R.id.actualScoreTextView);//实得分
        totalTextView = findViewById(R.id.totalTextView);//总分
        simpleTotalTextView = findViewById(R.id.simpleTotalTextView);//换算后的总分
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);//考核评分布局
        recyclerView = findViewById(R.id.recyclerView);//考核评分列表
        projectPopTypes = new PopUtil<>(getContext(), allProjectList);
        // Popup width is a third of the screen plus 40, e.g. a 1080-wide screen gives 360 + 40 =
        // 400.
        projectPopTypes.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        initBarChart();
        evaluationScoreAdapter = new EvaluationScoreAdapter();
        recyclerView.setAdapter(evaluationScoreAdapter);
        // Must run after the views, popup and adapter above exist, because it attaches listeners
        // to each of them.
        initEvent();
    }

    private void initEvent() {
        // The per-id handling for these four views is in onWidgetClick.
        findViewById(R.id.rightLinearLayout).setOnClickListener(this);//排名
        findViewById(R.id.projectLinearLayout).setOnClickListener(this);//项目选项
        findViewById(R.id.tableLinearLayout).setOnClickListener(this);//检查表选择
        findViewById(R.id.rankingLinearLayout).setOnClickListener(this);//排名参看
        radio.setOnCheckedChangeListener(this);//RadioGroup
        mbarchart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {//柱状图点击事件
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // An empty list means the chart shows only setZoneCharts placeholder bars, so taps
                // on them are ignored.
                if (CollectionUtils.isEmpty(evaluationScoreBeanDataList))//柱状图数据不做显示
                    return;
                // Finds the tapped entry by identity; its index equals the position in
                // evaluationScoreBeanDataList because setTableData builds one entry per list
                // element, padding included.
                for (int j = 0; j < mbarchart.getData().getDataSets().size(); j++) {
                    BarDataSet dataSet = (BarDataSet) mbarchart.getBarData().getDataSets().get(j);
                    List<BarEntry> entrys = dataSet.getValues();
                    for (int i = 0; i < entrys.size(); i++) {
                        if (entrys.get(i) == e) {
                            // Guards against an index beyond the data list.
                            if (evaluationScoreBeanDataList.size() > i) {
                                evaluationScoreDataListBean = evaluationScoreBeanDataList.get(i);
                                setViewValue(evaluationScoreDataListBean);
                                String p = evaluationScoreDataListBean.getPublishId();
                                // Padding beans carry no publishId, so tapping a padded bar blanks
                                // the summary fields but leaves publishId and the list request
                                // unchanged.
                                if (TextUtils.isEmpty(p))//点击之后 检查表数据接口没数据不进行下一步操作
                                    return;
                                publishId = p;
                                // setViewValue has just hidden the bottom list; the type-score
                                // response shows it again if it is non-empty.
                                evaluateTypeScoreList(publishId);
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

        // Switching project resets the period, reloads the new project's check tables and blanks
        // the page, including a placeholder chart; the project saved in Storage is not changed.
        projectPopTypes.setOnItemClickListener(i -> {
            if (CollectionUtils.isEmpty(allProjectList))
                return;
            publishId = null;
            currentProjectListBean = allProjectList.get(i);
            getQualityCheckSelector();
            setViewValue(null);//默认清空页面
        });

        evaluationScoreAdapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so the web page is not opened twice.
                if (!NoDoubleClickUtils.isNotDoubleClick())
                    return;

                // Without a selected period there are no start and end dates for the detail URL.
                if (evaluationScoreDataListBean == null)
                    return;

                int viewId = view.getId();
                if (viewId == R.id.scoreTextView) {//详情
                    EvaluateTypeScoreListBean evaluateTypeScoreListBean = evaluationScoreAdapter.getData().get(position);
                    // Stays an empty string when no table is selected and is passed through
                    // StrUtil.getDefaultValue.
                    String checkId = "";
                    if (selectQualityCheckListBean != null) {
                        checkId = selectQualityCheckListBean.getCheckId() + "";
                    }
                    //URL跳转
                    String scoreUrl = UrlPath.getInstance()
                            .getEvaluationScoreUrl(evaluationScoreDataListBean.getPublishStartDate(), evaluationScoreDataListBean.getPublishEndDate(),
                                    currentProjectListBean.getProjectId(), StrUtil.getDefaultValue(checkId),
                                    evaluateTypeScoreListBean.getEvaluateType());
                    // The login info flag picks the web screen: "1" opens baseWebActivity, any
                    // other value opens noticeWebViewActivity with an empty title and pageTag 1.
                    if (TextUtils.equals("1", Storage.getInstance().getLoginInfo().getPhotoChannelSwitch())) {
                        ARouter.getInstance().build("/common/baseWebActivity").withString("toUrl", scoreUrl).navigation(requireActivity());//跳转到WebView
                    } else {
                        ARouter.getInstance().build("/common/noticeWebViewActivity")
                                .withString("title", "")//标题
                                .withString("toUrl", scoreUrl)//URL
                                .withInt("pageTag", 1)
                                .navigation(requireActivity());//跳转到WebView
                    }
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        // Starts from the project saved in Storage.
        currentProjectListBean = Storage.getInstance().getProjectInfo();

        // Cleared first so that a repeated call does not duplicate entries.
        allProjectList.clear();
        List<LoginBean.ProjectListBean> projectList = Storage.getInstance().getLoginInfo().getProjectList();
        // On these early returns allProjectList stays empty, which later stops the project popup
        // and every check-table request.
        if (CollectionUtils.isEmpty(projectList)) {
            ToastUtils.show("没有找到项目列表");
            return;
        }
        if (currentProjectListBean == null) {
            ToastUtils.show("当前没有选择项目");
            // An empty bean replaces null so later null checks pass, but with allProjectList empty
            // no request is ever sent for it.
            currentProjectListBean = new LoginBean.ProjectListBean();
            return;
        }
        allProjectList.addAll(projectList);
        for (int i = 0; i < allProjectList.size(); i++) {
            // Marks the stored project in the popup; if no id matches, no position is set.
            if (currentProjectListBean.getProjectId().equals(allProjectList.get(i).getProjectId())) {
                projectPopTypes.setSelectedPosition(i);
                break;
            }
        }
        projectPopTypes.notifyDataSetChanged();
    }

    @Override
    public void onWidgetClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.rightLinearLayout || viewId == R.id.rankingLinearLayout) {//考评排名
            // publishId is checked before publishPeriod, so with no period chosen the first
            // message is shown.
            if (TextUtils.isEmpty(publishId)) {
                ToastUtils.show("请选择考评周期再尝试");
                return;
            }
            if (TextUtils.isEmpty(publishPeriod)) {
                ToastUtils.show("暂无考评周期可查");
                return;
            }
            ARouter.getInstance().build("/home/evaluationScoreRankingActivity")
                    .withString("publishId", publishId)
                    .withString("publishPeriod", publishPeriod)
                    .withString("projectId", currentProjectListBean.getProjectId())
                    .navigation(requireActivity());
        } else if (viewId == R.id.projectLinearLayout) {//项目
            // Opens the popup only when projects were loaded in doBusiness.
            if (CollectionUtils.isEmpty(allProjectList) || currentProjectListBean == null)
                return;
            projectPopTypes.show(findViewById(R.id.projectLinearLayout));
        } else if (viewId == R.id.tableLinearLayout) {//检查表选择
            showQualityCheckDialog();
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {
        // The result is cast to the type expected for each tag without a check.
        if (TextUtils.equals(tag, URLs.QCS_URL)) {//检查表选择返回
            List<QualityCheckListBean> beanList = (List<QualityCheckListBean>) result;
            // Clears the previous project's tables, chart data and table selection before taking
            // the new response.
            qualityCheckListBeanList.clear();
            evaluationScoreBeanDataList.clear();
            selectQualityCheckListBean = null;
            // With no tables, no chart request is sent.
            if (CollectionUtils.isNotEmpty(beanList)) {//默认显示第一个
                qualityCheckListBeanList.addAll(beanList);
                selectQualityCheckListBean = qualityCheckListBeanList.get(0);
                tableTextView.setText(StrUtil.getDefaultValue(selectQualityCheckListBean.getCheckName()));
                evaluateScoreBarChart();
            }
        } else if (tag.equals(URLs.EVALUATE_SCORE_BAR_CHART_URL)) {//考核评分柱状图接口返回
            evaluationScoreBeanDataList.clear();
            if (result instanceof EvaluationScoreBean) {
                EvaluationScoreBean evaluationScoreBean = (EvaluationScoreBean) result;
                if (evaluationScoreBean != null) {
                    // Set before setChecked so onCheckedChanged sees the type it already holds and
                    // returns early; otherwise checking the radio would send a second chart
                    // request.
                    publishType = evaluationScoreBean.getDefaultShowType();
                    if (TextUtils.equals("1", publishType)) {//月
                        monthRadioButton.setChecked(true);
                    } else if (TextUtils.equals("2", publishType)) {//周
                        weekRadioButton.setChecked(true);
                    } else if (TextUtils.equals("3", publishType)) {//季
                        seasonRadioButton.setChecked(true);
                    }
                    List<EvaluationScoreDataListBean> list = evaluationScoreBean.getDataList();
                    if (CollectionUtils.isNotEmpty(list)) {
                        evaluationScoreBeanDataList.addAll(list);
                        // After the reversal the last element, which is the first one the server
                        // returned, is chosen as the current period, and it is also the rightmost
                        // bar that setTableData highlights.
                        Collections.reverse(evaluationScoreBeanDataList);//倒序
                        evaluationScoreDataListBean = evaluationScoreBeanDataList.get(evaluationScoreBeanDataList.size() - 1);
                        // A missing id becomes the default value instead of null, and the
                        // type-score request is still sent with it.
                        publishId = StrUtil.getDefaultValue(evaluationScoreDataListBean.getPublishId());
                        evaluateTypeScoreList(publishId);
                        setViewValue(evaluationScoreDataListBean);//显示页面数据
                    } else {
                        // When the fragment is hidden, the warning is kept for onHiddenChanged
                        // instead of being shown now.
                        if (isVisible()) {
                            showToastDialog();
                        } else {
                            isShowAutoDialog = true;//跳转到其他页面时不进行弹出
                        }
                    }
                }
            } else {
                if (isVisible()) {
                    showToastDialog();
                } else {
                    isShowAutoDialog = true;//跳转到其他页面时不进行弹出
                }
            }
            // Runs for every chart response; for empty or missing data it draws the placeholder
            // bars.
            setTableData();
        } else if (tag.equals(URLs.EVALUATE_TYPE_SCORE_LIST_URL)) {//考核评分列表接口返回
            List<EvaluateTypeScoreListBean> evaluateTypeScoreListBeanList = (List<EvaluateTypeScoreListBean>) result;
            // An empty or missing list hides the list area and leaves the adapter's old rows in
            // place.
            if (CollectionUtils.isNotEmpty(evaluateTypeScoreListBeanList)) {
                bottomLinearLayout.setVisibility(View.VISIBLE);
                evaluationScoreAdapter.setNewData(evaluateTypeScoreListBeanList);
            } else {
                bottomLinearLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void isStart() {
        // The placeholder chart is drawn first so the chart is not blank while the requests are
        // pending.
        setZoneCharts();
        getQualityCheckSelector();
    }

    private void getQualityCheckSelector() {
        // Returns before touching the views if no project is selected.
        if (currentProjectListBean == null)
            return;

        // The project name is shown even when no request follows.
        projectTextView.setText(StrUtil.getDefaultValue(currentProjectListBean.getProjectName()));

        if (CollectionUtils.isEmpty(allProjectList))
            return;

        Map<String, Object> map = new HashMap<>();
        // Clearing and adding one id means later chart and type-score requests all use the id set
        // here.
        projectIdList.clear();
        projectIdList.add(currentProjectListBean.getProjectId());
        map.put("projectList", projectIdList);//项目id集合
        mPresenter.getQualityCheckSelector(map, URLs.QCS_URL);
    }

    /**
     * 初始化图表
     */
    private void initBarChart() {
        setBarChartProperties();
        setXAxis();
        setYAxis();
    }

    /**
     * 设置BarChart信息
     */
    private void setBarChartProperties() {
        mbarchart.setDrawBarShadow(false);
        mbarchart.setDrawValueAboveBar(true);
        mbarchart.getDescription().setEnabled(false);
        mbarchart.setPinchZoom(false);
        mbarchart.setDrawGridBackground(false);
        // 设置自定义背景色
        mbarchart.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // 重置缩放
        mbarchart.zoom(1f, 1f, 0f, 0f);
        // 设置动画
        mbarchart.animateY(1500);
        /* 隐藏掉右下角的标注 */
        mbarchart.getLegend().setEnabled(false);

        mbarchart.setScaleEnabled(false);
        mbarchart.setTouchEnabled(true);
        mbarchart.setDragEnabled(true);
    }

    /**
     * 设置x轴
     */
    private void setXAxis() {
        XAxis xAxis = mbarchart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x steps at whole bar indices; the formatter returns "" so the labels
        // are blank, whatever the count and angle.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10);
        xAxis.setValueFormatter((value, axis) -> "");
        xAxis.setLabelRotationAngle(-40);
    }

    /**
     * 设置y轴
     */
    private void setYAxis() {
        YAxis leftAxis = mbarchart.getAxisLeft();//y轴左侧
        leftAxis.setDrawGridLines(true);
        // Starting the y axis at 0 keeps the zero-height placeholder bars on the baseline.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(true);
        YAxis rightAxis = mbarchart.getAxisRight();//y轴右侧
        rightAxis.setEnabled(false);
    }

    /**
     * 获取考核评分柱状图
     */
    private void evaluateScoreBarChart() {
        Map<String, Object> map = new HashMap<>();
        // checkId and publishType are added only when known; e.g. if publishType is still null,
        // the server's default type comes back and sets the radio.
        if (selectQualityCheckListBean != null) {
            map.put("checkId", selectQualityCheckListBean.getCheckId());//检查表id
        }
        if (!TextUtils.isEmpty(publishType)) {
            map.put("publishType", publishType);//考评周期类别 1 月 2 周 3季
        }
        map.put("projectIdList", projectIdList);//项目id集合
        mPresenter.evaluateScoreBarChart(map, URLs.EVALUATE_SCORE_BAR_CHART_URL);
    }

    /**
     * 获取考核评分类型列表
     *
     * @param publishId 考核编码Id
     */
    private void evaluateTypeScoreList(String publishId) {
        Map<String, Object> map = new HashMap<>();
        // Uses the same shared projectIdList as the chart request.
        map.put("projectIdList", projectIdList);//项目id集合
        map.put("publishId", publishId);//考核编码id
        mPresenter.evaluateTypeScoreList(map, URLs.EVALUATE_TYPE_SCORE_LIST_URL);
    }

    //设置页面数据
    private void setViewValue(EvaluationScoreDataListBean evaluationScoreDataListBean) {
        // Null becomes an empty bean, so every field falls back to its default ("--", "0" or an
        // empty period), and the chart is reset to the placeholder.
        if (evaluationScoreDataListBean == null) {
            evaluationScoreDataListBean = new EvaluationScoreDataListBean();
            setZoneCharts();//显示空柱状图
        }
        // Stored for the ranking screen, where an empty value blocks navigation.
        publishPeriod = StrUtil.getDefaultValue(evaluationScoreDataListBean.getPublishPeriod(), "");
        timeTextView.setText("考评周期: " + publishPeriod);//考评周期
        rankingTextView.setText(StrUtil.getDefaultValue(evaluationScoreDataListBean.getProjectRank(), "--"));//项目排名
        projectCountTextView.setText(StrUtil.getDefaultValue(evaluationScoreDataListBean.getProjectCount(), "--"));//项目总数
        //排名上升或下降
        String rankingNum = evaluationScoreDataListBean.getRankChange();
        String rankingStr = "";
        // Examples: "-3" shows the down icon and "3"; "0" shows no icon and empty text; "2" shows
        // the up icon and "2"; empty or "--" shows no icon.
        if (!TextUtils.isEmpty(rankingNum) && !rankingNum.equals("--")) {
            if (rankingNum.startsWith("-")) {
                rankingImageView.setBackgroundResource(R.mipmap.common_down_yellow);
                rankingStr = rankingNum.replace("-", "");
            } else if (rankingNum.equals("0")) {
                rankingImageView.setBackgroundResource(R.color.base_transparent);
            } else {
                rankingImageView.setBackgroundResource(R.mipmap.common_up_green);
                rankingStr = rankingNum;
            }
        } else {
            rankingImageView.setBackgroundResource(R.color.base_transparent);
        }
        rankingNumTextView.setText(StrUtil.getDefaultValue(rankingStr));
        //环比趋势
        actualScoreTextView.setText(StrUtil.getDefaultValue(evaluationScoreDataListBean.getScoreRate(), "0"));//实得分
        totalTextView.setText(StrUtil.getDefaultValue(evaluationScoreDataListBean.getEvaluateScore(), "0"));//总分
        simpleTotalTextView.setText(StrUtil.getDefaultValue(evaluationScoreDataListBean.getStandardScore(), "0"));//换算后的总分
        // Always hidden here; only a non-empty type-score response shows it again.
        bottomLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Turns evaluationScoreBeanDataList into the chart, or the placeholder when it is empty.
     */
    private void setTableData() {
        if (CollectionUtils.isEmpty(evaluationScoreBeanDataList)) {
            mbarchart.clear();
            setZoneCharts();
        } else {
            List<BarEntry> yVals1 = new ArrayList<>();
            //防止柱状图显示太窄
            if (evaluationScoreBeanDataList.size() < 6) {
                int n = 6 - evaluationScoreBeanDataList.size();
                for (int i = 0; i < n; i++) {
                    evaluationScoreBeanDataList.add(0, new EvaluationScoreDataListBean());
                }
            }
            //柱状图数据
            for (int i = 0; i < evaluationScoreBeanDataList.size(); i++) {
                EvaluationScoreDataListBean evaluationScoreDataListBean = evaluationScoreBeanDataList.get(i);
                yVals1.add(new BarEntry(i, evaluationScoreDataListBean.getScoreRate()));
            }

            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "");
            // Values above the bars are not drawn, so the text colour, size and 3-decimal
            // formatter below have no visible effect.
            set1.setDrawValues(false); // 是否显示柱状图顶部值
            set1.setColor(Color.parseColor("#3398DB")); // 柱子颜色
            set1.setValueTextColor(Color.parseColor("#000000"));// 顶部文字颜色
            set1.setValueTextSize(40); // 顶部文字大小
            set1.setValueFormatter(new DefaultValueFormatter(3));//保留3位小数

            BarData data = new BarData(set1);
            data.setValueTextSize(10f);
            // Each bar takes 0.2 of one x unit, leaving wide gaps between the bars.
            data.setBarWidth(0.2f);// 宽度
            data.setValueTextColor(Color.parseColor("#1C2C4A"));//数值文字颜色
            mbarchart.setData(data);
            List dataSets = mbarchart.getBarData().getDataSets();
            // Highlights the last entry, the rightmost bar, which matches the period chosen in
            // showResult. MPAndroidChart's single-argument highlightValue does not call the
            // selection listener, so no request is fired.
            BarDataSet barDataSet = (BarDataSet) mbarchart.getBarData().getDataSets().get(dataSets.size() - 1);
            List<BarEntry> values = barDataSet.getValues();
            BarEntry barEntry = values.get(values.size() - 1);
            Highlight highlight = new Highlight(barEntry.getX(), barEntry.getY(), 0);
            mbarchart.highlightValue(highlight);
        }
        // Redraws the chart for both the placeholder and the real data.
        mbarchart.invalidate();
    }

    /**
     * Draws six zero-height bars with the same style as setTableData and highlights the last one;
     * used on start and whenever the page is blanked.
     */
    public void setZoneCharts() {
        List<BarEntry> yVals1 = new ArrayList<>();
        //防止柱状图显示太窄
        //柱状图数据
        for (int i = 0; i < 6; i++) {
            yVals1.add(new BarEntry(i, 0f));
        }

        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "");
        set1.setDrawValues(false); // 是否显示柱状图顶部值
        set1.setColor(Color.parseColor("#3398DB")); // 柱子颜色
        set1.setValueTextColor(Color.parseColor("#000000"));// 顶部文字颜色
        set1.setValueTextSize(40); // 顶部文字大小
        set1.setValueFormatter(new DefaultValueFormatter(3));//保留3位小数

        BarData data = new BarData(set1);
        data.setValueTextSize(10f);
        data.setBarWidth(0.2f);// 宽度
        data.setValueTextColor(Color.parseColor("#1C2C4A"));//数值文字颜色
        mbarchart.setData(data);
        List dataSets = mbarchart.getBarData().getDataSets();
        BarDataSet barDataSet = (BarDataSet) mbarchart.getBarData().getDataSets().get(dataSets.size() - 1);
        List<BarEntry> values = barDataSet.getValues();
        BarEntry barEntry = values.get(values.size() - 1);
        Highlight highlight = new Highlight(barEntry.getX(), barEntry.getY(), 0);
        mbarchart.highlightValue(highlight);
    }

    //检查表选择弹窗
    private void showQualityCheckDialog() {
        // With no tables loaded, only a toast is shown.
        if (CollectionUtils.isEmpty(qualityCheckListBeanList)) {
            ToastUtils.show("没有找到可用的检查表");
            return;
        }
        // The listener, data and start position are set only when the dialog is first built; later
        // calls just show it.
        if (qualityCheckDialog == null) {
            qualityCheckDialog = new MySelectDialog<>(getContext());
            qualityCheckDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {//确定
                    if (CollectionUtils.isEmpty(qualityCheckListBeanList))
                        return;
                    // Choosing a table clears the period, requests the chart for that table with
                    // the current publishType, and blanks the page until the response.
                    publishId = null;//清空处理
                    selectQualityCheckListBean = qualityCheckListBeanList.get(position);
                    tableTextView.setText(StrUtil.getDefaultValue(selectQualityCheckListBean.getCheckName()));
                    evaluateScoreBarChart();//考评评分柱状图
                    setViewValue(null);
                }
            });

            // Defaults to the first row when nothing is selected or no checkId matches.
            int selectPosition = 0;
            if (selectQualityCheckListBean != null) {
                for (int i = 0; i < qualityCheckListBeanList.size(); i++) {
                    QualityCheckListBean bean = qualityCheckListBeanList.get(i);
                    if (selectQualityCheckListBean.getCheckId() == bean.getCheckId()) {
                        selectPosition = i;
                        break;
                    }
                }
            }

            qualityCheckDialog.setData(qualityCheckListBeanList);
            qualityCheckDialog.setSelectPosition(selectPosition);
        }
        qualityCheckDialog.show();
    }

    private void showToastDialog() {
        // The flag is reset first, so a pending warning is shown at most once.
        isShowAutoDialog = false;
        if (getContext() == null)
            return;
        String infoStr;
        // Any publishType other than "1" or "2", including null, uses the season text.
        if (TextUtils.equals(publishType, "1")) {//月
            infoStr = "此检查表按月考评周期暂未发布考评成绩";
        } else if (TextUtils.equals(publishType, "2")) {//周
            infoStr = "此检查表按周考评周期暂未发布考评成绩";
        } else {//季
            infoStr = "此检查表按季考评周期暂未发布考评成绩";
        }
        toastDialog = new ToastDialog(getContext());
        toastDialog.showAndAutoClose();
        // The content is set after showing the dialog.
        toastDialog.setContent(infoStr);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Re-selecting the current type returns early; this is also what makes the setChecked
        // calls in showResult skip a reload.
        if (checkedId == R.id.weekRadioButton) {
            if (TextUtils.equals(publishType, "2"))
                return;
            publishType = "2";
        } else if (checkedId == R.id.monthRadioButton) {
            if (TextUtils.equals(publishType, "1"))
                return;
            publishType = "1";
        } else {
            if (TextUtils.equals(publishType, "3"))
                return;
            publishType = "3";
        }
        // A new type starts with no period until the chart response selects one.
        publishId = null;//清空处理
        evaluateScoreBarChart();//刷新柱状图
        setViewValue(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shows a warning that came in while the fragment was hidden.
        if (!hidden) {//显示
            if (isShowAutoDialog) {
                showToastDialog();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that may still be open so it does not outlive the fragment.
        if (toastDialog != null) {
            toastDialog.manualClose();
        }
    }
}
