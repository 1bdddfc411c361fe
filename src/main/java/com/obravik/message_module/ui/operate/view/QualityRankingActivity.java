/*
 * Shows one published quality evaluation: its check name, its evaluation period and two ranking
 * lists, one for regions and one for projects, each in its own card. initEventAndData wires two
 * QualityRankingAdapter instances and builds projectMap from the project list in the stored login
 * info. isStart requests the detail for the injected businessId. showResult fills the header, tags
 * region rows with type 0 and project rows with type 1, and marks project rows whose projectId is
 * in projectMap as viewable. Tapping a viewable project row opens a score page for that project
 * and publication.
 */
package com.obravik.message_module.ui.operate.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.operate.adapters.QualityRankingAdapter;
import com.obravik.message_module.ui.operate.presenter.IOperatingContract;
import com.obravik.message_module.ui.operate.presenter.OperatingPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.message.EvaluatePublishNewsDetailBean;
import com.obravik.network_library.model.message.OrgAreaAndProjectRankListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/message/qualityRankingActivity")
public class QualityRankingActivity extends BaseMvpActivity<OperatingPresenter> implements IOperatingContract.View {
    /**
     * Filled by ARouter.inject from the "businessId" extra; it is both the request key in isStart
     * and the publishId passed when a project's score page is opened.
     */
    @Autowired(name = "businessId")
    public String businessId;
    private String checkName;
    private TextView checkNameTextView;
    private TextView publishPeriodTextView;
    /**
     * Kept from the last result so that a project tap can pass it on; it is null until showResult
     * has handled a detail.
     */
    private String publishPeriod;
    private CardView regionCardView;
    private CardView projectCardView;
    private RecyclerView regionRecyclerView;
    private RecyclerView projectRecyclerView;
    private QualityRankingAdapter regionQualityRankingAdapter;
    private QualityRankingAdapter projectQualityRankingAdapter;
    /**
     * Maps each project id in the stored login info to its entry; only the keys are read, to
     * decide which project rows become clickable.
     */
    private HashMap<String, LoginBean.ProjectListBean> projectMap;

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_quality_ranking;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);

        checkNameTextView = findViewById(R.id.checkNameTextView);
        publishPeriodTextView = findViewById(R.id.publishPeriodTextView);
        regionCardView = findViewById(R.id.regionCardView);
        projectCardView = findViewById(R.id.projectCardView);
        regionRecyclerView = findViewById(R.id.regionRecyclerView);
        projectRecyclerView = findViewById(R.id.projectRecyclerView);

        regionQualityRankingAdapter = new QualityRankingAdapter();
        projectQualityRankingAdapter = new QualityRankingAdapter();
        regionRecyclerView.setAdapter(regionQualityRankingAdapter);
        projectRecyclerView.setAdapter(projectQualityRankingAdapter);
        projectMap = new HashMap<>();
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        if (loginInfo != null) {
            List<LoginBean.ProjectListBean> projectListBeanList = loginInfo.getProjectList();
            if (CollectionUtils.isNotEmpty(projectListBeanList)) {
                for (LoginBean.ProjectListBean projectListBean : projectListBeanList) {
                    // Entries with an empty or null projectId are skipped, so the map never holds
                    // a null key and a rank row without an id matches nothing.
                    if (!TextUtils.isEmpty(projectListBean.getProjectId())) {
                        projectMap.put(projectListBean.getProjectId(), projectListBean);
                    }
                }
            }
        }

        // Only the project list gets a click listener, so region rows never navigate. A project
        // row opens the score page only when it is non-null, has canSee set and carries a
        // non-empty projectId.
        projectQualityRankingAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                OrgAreaAndProjectRankListBean orgAreaAndProjectRankListBean = projectQualityRankingAdapter.getItem(position);
                if (null != orgAreaAndProjectRankListBean && orgAreaAndProjectRankListBean.isCanSee() && !TextUtils.isEmpty(orgAreaAndProjectRankListBean.getProjectId())) {
                    ARouter.getInstance().build("/home/evaluationScoreWithoutChartActivity")
                            .withString("publishId", businessId)
                            .withString("projectId", orgAreaAndProjectRankListBean.getProjectId())
                            .withString("projectName", orgAreaAndProjectRankListBean.getProjectName())
                            .withString("publishPeriod", publishPeriod)
                            .navigation(QualityRankingActivity.this);
                }
            }
        });
    }

    @Override
    public void isStart() {
        // The map carries only businessId, and the URL constant passed here is the same value that
        // showResult compares the tag against.
        Map paramsMap = new HashMap<>();
        paramsMap.put("businessId", businessId);
        mPresenter.evaluatePublishNewsDetail(paramsMap, URLs.EVALUATE_PUBLISH_NEWS_DETAIL_URL);
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public OperatingPresenter initPresenter() {
        return new OperatingPresenter();
    }

    @Override
    public void showResult(Object data, String tag) {
        // Checking both the tag and the runtime type means other results, or a payload of another
        // type, are ignored before any cast.
        if (TextUtils.equals(tag, URLs.EVALUATE_PUBLISH_NEWS_DETAIL_URL) && data instanceof EvaluatePublishNewsDetailBean) {
            EvaluatePublishNewsDetailBean evaluatePublishNewsDetailBean = (EvaluatePublishNewsDetailBean) data;
            checkName = evaluatePublishNewsDetailBean.getCheckName();
            checkNameTextView.setText(StrUtil.getDefaultValue(checkName));
            publishPeriod = evaluatePublishNewsDetailBean.getPublishPeriod();
            publishPeriodTextView.setText("考评周期:" + StrUtil.getDefaultValue(publishPeriod));

            List<OrgAreaAndProjectRankListBean> orgAreaAndProjectRankListBeanList = evaluatePublishNewsDetailBean.getOrgAreaRankList();
            // An empty or null region list hides the whole region card; otherwise each row is
            // tagged type 0 before the adapter gets the list.
            if (CollectionUtils.isEmpty(orgAreaAndProjectRankListBeanList)) {
                regionCardView.setVisibility(View.GONE);
            } else {
                regionCardView.setVisibility(View.VISIBLE);
                for (OrgAreaAndProjectRankListBean orgAreaAndProjectRankListBean : orgAreaAndProjectRankListBeanList) {
                    orgAreaAndProjectRankListBean.setType(0);
                }
                regionQualityRankingAdapter.setNewData(orgAreaAndProjectRankListBeanList);
            }

            List<OrgAreaAndProjectRankListBean> projectOrgAreaAndProjectRankListBeanList = evaluatePublishNewsDetailBean.getProjectRankList();
            // An empty or null project list hides the project card in the same way as the region
            // card.
            if (CollectionUtils.isEmpty(projectOrgAreaAndProjectRankListBeanList)) {
                projectCardView.setVisibility(View.GONE);
            } else {
                projectCardView.setVisibility(View.VISIBLE);
                // Project rows get type 1, and this loop only ever sets canSee to true: a
                // projectId found in projectMap unlocks the row, while every other row keeps the
                // value it arrived with. For example, with login projects p1 and p2 and rank rows
                // p1 and p3, only p1 is marked here.
                for (OrgAreaAndProjectRankListBean orgAreaAndProjectRankListBean : projectOrgAreaAndProjectRankListBeanList) {
                    orgAreaAndProjectRankListBean.setType(1);
                    if (projectMap.containsKey(orgAreaAndProjectRankListBean.getProjectId())) {
                        orgAreaAndProjectRankListBean.setCanSee(true);
                    }
                }
                projectQualityRankingAdapter.setNewData(projectOrgAreaAndProjectRankListBeanList);
            }
        }

    }

    @Override
    public void showError(String msg) {

    }
}
