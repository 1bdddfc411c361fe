/*
 * Lists project rankings for one evaluation publish and highlights each entry whose projectId
 * matches the one passed in. ARouter injects the route extras projectId, publishId and
 * publishPeriod, and then the list and empty view are built and the listeners attached. Requests
 * go through EvaluationScorePresenter, and each response comes back through showResult(Object,
 * String), which branches on the request URL. Tapping a highlighted row requests the area and
 * organisation ranking and shows it in an EvaluationScoreRankingDialog. That dialog is created on
 * the first non-empty response and reused afterwards.
 */
package com.obravik.home_module.ui.their.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.adapter.EvaluationScoreRankingAdapter;
import com.obravik.home_module.ui.their.dialog.EvaluationScoreRankingDialog;
import com.obravik.home_module.ui.their.presenter.EvaluationScorePresenter;
import com.obravik.home_module.ui.their.presenter.IEvaluationScoreContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.their.EvaluateProjectRankListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 项目排名
 */
@Route(path = "/home/evaluationScoreRankingActivity")
public class EvaluationScoreRankingActivity extends BaseMvpActivity<IEvaluationScoreContract.Presenter>
        implements IEvaluationScoreContract.View {
    @Autowired(name = "projectId")
    public String projectId;
    @Autowired(name = "publishId")
    public String publishId;
    @Autowired(name = "publishPeriod")
    public String publishPeriod;
    private RecyclerView recyclerView;
    private TextView timeTextView;
    private EvaluationScoreRankingAdapter evaluationScoreRankingAdapter;
    private View emptyView;
    private EvaluationScoreRankingDialog evaluationScoreRankingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_evaluation_score_ranking;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection must run before initView, which writes publishPeriod into the period label;
        // without it, string concatenation would print "null".
        ARouter.getInstance().inject(this);
        initView();
        initEvent();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        evaluationScoreRankingAdapter = new EvaluationScoreRankingAdapter();
        recyclerView.setAdapter(evaluationScoreRankingAdapter);
        timeTextView = findViewById(R.id.timeTextView);
        timeTextView.setText("考评周期: " + publishPeriod);

        // The RecyclerView's parent is used here only for layout params, and the view is not
        // attached; showResult hands it to the adapter when the ranking list comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
    }


    private void initEvent() {
        // Tapping the empty view repeats the ranking request through isStart.
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isStart();
            }
        });
        evaluationScoreRankingAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Only rows that showResult flagged as the current project respond; the double-click
            // check runs second, so taps on other rows never reach it.
            if (evaluationScoreRankingAdapter.getItem(position).isChangeColor() && !NoDoubleClickUtils.isDoubleClick()) {
                // Once the dialog exists it is reopened with its earlier content, so the area
                // ranking is requested only until one non-empty response arrives.
                if (evaluationScoreRankingDialog != null) {
                    evaluationScoreRankingDialog.show();
                } else {
                    Map<String, String> map = new HashMap<>();
                    // The server key is checkProjectId, but it carries the same projectId used for
                    // highlighting.
                    map.put("checkProjectId", projectId);
                    map.put("publishId", publishId);
                    mPresenter.evaluateAreaOrgRankList(map, URLs.EVALUATE_AREA_ORG_RANK_LIST_URL);
                }
            }

        }));
    }


    @Override
    public IEvaluationScoreContract.Presenter initPresenter() {
        return new EvaluationScorePresenter();
    }

    @Override
    public void isStart() {
        Map<String, String> map = new HashMap<>();
        map.put("publishId", StrUtil.getDefaultValue(publishId));
        mPresenter.evaluateProjectRankList(map, URLs.EVALUATE_PROJECT_RANK_LIST_URL);
    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public void showResult(Object object, String url) {
        if (TextUtils.equals(url, URLs.EVALUATE_PROJECT_RANK_LIST_URL)) {
            List<EvaluateProjectRankListBean> list = (List<EvaluateProjectRankListBean>) object;
            if (CollectionUtils.isNotEmpty(list)) {
                // Marks every bean whose projectId equals the current one; TextUtils.equals treats
                // two nulls as equal, so a missing projectId also matches beans that have none.
                for (EvaluateProjectRankListBean bean : list) {
                    if (TextUtils.equals(projectId, bean.getProjectId())) {
                        bean.setChangeColor(true);
                    }
                }
                evaluationScoreRankingAdapter.setNewData(list);
            } else {
                // A null or empty list clears the rows and swaps in the empty view with its
                // failure message, content text and icon.
                evaluationScoreRankingAdapter.setNewData(null);
                evaluationScoreRankingAdapter.setEmptyView(emptyView);
                ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(url, URLs.EVALUATE_AREA_ORG_RANK_LIST_URL)) {
            List list = (List) object;
            if (CollectionUtils.isNotEmpty(list)) {
                // The dialog is built and shown only on the first non-empty response; any later
                // response only replaces its content through setContent.
                if (evaluationScoreRankingDialog == null) {
                    evaluationScoreRankingDialog = new EvaluationScoreRankingDialog(this, "啦啦啦啦");
                    evaluationScoreRankingDialog.show();
                }
                evaluationScoreRankingDialog.setContent(list);
            }
        }
    }

    @Override
    public void showError(String error) {

    }
}
