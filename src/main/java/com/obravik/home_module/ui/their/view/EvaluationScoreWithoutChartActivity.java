/*
 * Shows one project's evaluation score without a chart: the period, its rank among all projects,
 * the change in rank, and a list of scores per evaluation type. ARouter injects the route extras,
 * the shared score layout is trimmed by hiding its chart and selector views, and isStart sends a
 * bar-chart request and a type-score request through EvaluationScorePresenter. Both responses
 * return through showResult(Object, String). The bar-chart response fills checkId, the publish
 * dates and publishPeriod; item taps later use these to build a web URL, and header taps use them
 * to open the ranking screen. Until that response arrives, those fields keep their injected or
 * null values.
 */
package com.obravik.home_module.ui.their.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.adapter.EvaluationScoreAdapter;
import com.obravik.home_module.ui.their.presenter.EvaluationScorePresenter;
import com.obravik.home_module.ui.their.presenter.IEvaluationScoreContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.their.EvaluateTypeScoreListBean;
import com.obravik.network_library.model.their.EvaluationScoreBean;
import com.obravik.network_library.model.their.EvaluationScoreDataListBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 考评分数
 */
@Route(path = "/home/evaluationScoreWithoutChartActivity")
public class EvaluationScoreWithoutChartActivity extends BaseMvpActivity<IEvaluationScoreContract.Presenter>
        implements IEvaluationScoreContract.View, View.OnClickListener {

    /**
     * ARouter fills these from the route extras; publishPeriod is later replaced by the value in
     * the bar-chart response.
     */
    @Autowired(name = "projectId")
    public String projectId;
    @Autowired(name = "publishId")
    public String publishId;
    @Autowired(name = "publishPeriod")
    public String publishPeriod;
    @Autowired(name = "projectName")
    public String projectName;

    private TextView projectTextView;
    private ImageView projectImageView;
    private TextView tableTextView;
    private ImageView tableImageView;
    private RadioGroup radio;
    private TextView timeTextView;
    private TextView rankingTextView;
    private TextView projectCountTextView;
    private ImageView rankingImageView;
    private TextView rankingNumTextView;
    private LinearLayout chartLinearLayout;
    private LinearLayout bottomLinearLayout;
    private RecyclerView recyclerView;
    private EvaluationScoreAdapter evaluationScoreAdapter;

    /**
     * Set from the bar-chart response and sent as part of each item's web URL.
     */
    private String checkId;  //考评方案id
    private String checkName; //考评方案name
    /**
     * Both dates come from the first dataList entry of the bar-chart response and stay null before
     * it arrives.
     */
    private String publishStartDate;
    private String publishEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_evaluation_score;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection must come before initView, which writes projectName into the header.
        ARouter.getInstance().inject(this);
        initView();

        initEvent();
    }

    private void initView() {
        projectTextView = findViewById(R.id.projectTextView);
        projectImageView = findViewById(R.id.projectImageView);
        tableTextView = findViewById(R.id.tableTextView);
        tableImageView = findViewById(R.id.tableImageView);
        radio = findViewById(R.id.radio);
        timeTextView = findViewById(R.id.timeTextView);
        rankingTextView = findViewById(R.id.rankingTextView);
        projectCountTextView = findViewById(R.id.projectCountTextView);
        rankingImageView = findViewById(R.id.rankingImageView);
        rankingNumTextView = findViewById(R.id.rankingNumTextView);
        chartLinearLayout = findViewById(R.id.chartLinearLayout);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        recyclerView = findViewById(R.id.recyclerView);

        // The shared layout's chart area, radio group and two header image views are hidden for
        // this chart-less screen.
        projectImageView.setVisibility(View.GONE);
        tableImageView.setVisibility(View.GONE);
        radio.setVisibility(View.GONE);
        chartLinearLayout.setVisibility(View.GONE);

        evaluationScoreAdapter = new EvaluationScoreAdapter();
        recyclerView.setAdapter(evaluationScoreAdapter);

        projectTextView.setText(StrUtil.getDefaultValue(projectName));
    }


    private void initEvent() {
        // Both header areas lead to the same ranking navigation in onClick.
        findViewById(R.id.rightLinearLayout).setOnClickListener(this);
        findViewById(R.id.rankingLinearLayout).setOnClickListener(this);
        evaluationScoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            EvaluateTypeScoreListBean bean = evaluationScoreAdapter.getItem(position);
            if (!NoDoubleClickUtils.isDoubleClick() && bean != null) {
                // The URL combines the publish dates and checkId from the latest bar-chart
                // response, the injected projectId and the tapped row's evaluateType; a tap before
                // that response arrives builds it from whatever getDefaultValue returns for null.
                String url = UrlPath.getInstance().getEvaluationScoreUrl(StrUtil.getDefaultValue(publishStartDate),
                        StrUtil.getDefaultValue(publishEndDate), StrUtil.getDefaultValue(projectId),
                        StrUtil.getDefaultValue(checkId), bean.getEvaluateType());
                // A photo channel switch of "1" in the stored login info opens the URL in
                // baseWebActivity; any other value opens noticeWebViewActivity with an empty title
                // and pageTag 1.
                if (TextUtils.equals("1", Storage.getInstance().getLoginInfo().getPhotoChannelSwitch())) {
                    ARouter.getInstance()
                            .build("/common/baseWebActivity")
                            .withString("toUrl", url)
                            .navigation(this);
                } else {
                    ARouter.getInstance()
                            .build("/common/noticeWebViewActivity")
                            .withString("title", "")
                            .withString("toUrl", url)
                            .withInt("pageTag", 1)
                            .navigation(this);
                }
            }
        });
    }

    @Override
    public IEvaluationScoreContract.Presenter initPresenter() {
        return new EvaluationScorePresenter();
    }

    @Override
    public void isStart() {
        // One map serves both requests: publishId plus a one-element projectIdList, which is why
        // the values are typed Object.
        Map<String, Object> map = new HashMap<>();
        map.put("publishId", publishId);
        List<String> projectIdList = new ArrayList<>();
        projectIdList.add(projectId);
        map.put("projectIdList", projectIdList);
        mPresenter.evaluateScoreBarChart(map, URLs.EVALUATE_SCORE_BAR_CHART_URL);
        mPresenter.evaluateTypeScoreList(map, URLs.EVALUATE_TYPE_SCORE_LIST_URL);
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // publishId is checked before publishPeriod, so a missing publishId shows the first
        // message even when the period is also empty.
        if (v.getId() == R.id.rightLinearLayout || v.getId() == R.id.rankingLinearLayout) {
            if (TextUtils.isEmpty(publishId)) {
                ToastUtils.show("请选择考评周期再尝试");
                return;
            }
            if (TextUtils.isEmpty(publishPeriod)) {
                ToastUtils.show("暂无考评周期可查");
                return;
            }
            // The extra names match the @Autowired fields of EvaluationScoreRankingActivity, which
            // uses projectId to highlight this project's row.
            ARouter.getInstance()
                    .build("/home/evaluationScoreRankingActivity")
                    .withString("publishId", publishId)
                    .withString("publishPeriod", publishPeriod)
                    .withString("projectId", projectId)
                    .navigation(this);
        }
    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public void showResult(Object object, String url) {
        // Responses are told apart by the URL that isStart passed to the presenter.
        if (TextUtils.equals(url, URLs.EVALUATE_TYPE_SCORE_LIST_URL)) {
            List<EvaluateTypeScoreListBean> list = (List<EvaluateTypeScoreListBean>) object;
            if (CollectionUtils.isNotEmpty(list)) {
                bottomLinearLayout.setVisibility(View.VISIBLE);
                evaluationScoreAdapter.setNewData(list);
            } else {
                // An empty or null type-score list hides the whole bottom section and leaves any
                // rows the adapter already had.
                bottomLinearLayout.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(url, URLs.EVALUATE_SCORE_BAR_CHART_URL) && object instanceof EvaluationScoreBean) {
            EvaluationScoreBean evaluationScoreBean = (EvaluationScoreBean) object;
            if (evaluationScoreBean != null) {
                checkId = evaluationScoreBean.getCheckId();
                checkName = evaluationScoreBean.getCheckName();
                tableTextView.setText(StrUtil.getDefaultValue(checkName));
                List<EvaluationScoreDataListBean> dataList = evaluationScoreBean.getDataList();
                if (CollectionUtils.isNotEmpty(dataList)) {
                    // Only the first dataList entry feeds the header; any further entries are
                    // ignored.
                    setViewValue(dataList.get(0));
                }
            }
        }
    }

    private void setViewValue(EvaluationScoreDataListBean bean) {
        publishStartDate = bean.getPublishStartDate();
        publishEndDate = bean.getPublishEndDate();
        // Overwrites the injected period; when the response has none, the fallback is "", and
        // onClick then stops navigation with a toast.
        publishPeriod = StrUtil.getDefaultValue(bean.getPublishPeriod(), "");
        timeTextView.setText("考评周期: " + publishPeriod);
        // Rank and project count pass through Integer.valueOf and then StrUtil.getDefaultValue
        // with "--" as the fallback.
        rankingTextView.setText(StrUtil.getDefaultValue(Integer.valueOf(bean.getProjectRank()), "--"));
        projectCountTextView.setText(StrUtil.getDefaultValue(Integer.valueOf(bean.getProjectCount()), "--"));
        String num = "";
        String rankChange = bean.getRankChange();
        // Rank change is shown as an arrow plus a number: "-3" gives the down icon and "3", "0"
        // gives a transparent background and no number, "5" gives the up icon and "5", and an
        // empty value or "--" gives a transparent background and no number.
        if (!TextUtils.isEmpty(rankChange) && !rankChange.equals("--")) {
            if (rankChange.startsWith("-")) {
                rankingImageView.setBackgroundResource(R.mipmap.common_down_yellow);
                // replace strips every '-', not just the leading one.
                num = rankChange.replace("-", "");
            } else if (rankChange.equals("0")) {
                rankingImageView.setBackgroundResource(R.color.base_transparent);
            } else {
                rankingImageView.setBackgroundResource(R.mipmap.common_up_green);
                num = rankChange;
            }
        } else {
            rankingImageView.setBackgroundResource(R.color.base_transparent);
        }
        rankingNumTextView.setText(StrUtil.getDefaultValue(num));
    }

    @Override
    public void showError(String error) {

    }
}
