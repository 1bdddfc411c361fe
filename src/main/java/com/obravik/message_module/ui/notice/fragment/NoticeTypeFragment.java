/*
 * Shows one anomaly type's alarm-count rows as a page inside NoticeFragment's pager. The type
 * comes from the fragment arguments, while the parent sets alarmModel and the remind-model filter
 * through setters and then calls refresh or requestUrl. requestUrl sends all three values to the
 * presenter, and showResult puts the returned rows in the adapter or shows an empty view. Tapping
 * a row opens the alert list for that row's remind model.
 */
package com.obravik.message_module.ui.notice.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.routerManager.AlertRouterHelper;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.notice.adapters.NoticesNewAdapter;
import com.obravik.message_module.ui.notice.presenter.INoticeContract;
import com.obravik.message_module.ui.notice.presenter.NoticePresenter;
import com.obravik.network_library.model.notice.AlarmRemindCountBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoticeTypeFragment extends BaseFragment<INoticeContract.Presenter> implements INoticeContract.View {
    private String TAG = this.getClass().getSimpleName();

    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private NoticesNewAdapter adapter;
    private View emptView;
    private String anomalyType = "";
    /**
     * Keeps "1" until the parent calls setAlarmModel, which it does for each page it creates.
     */
    private String alarmModel = "1";

    /**
     * A null value means no remind-model filter, and requestUrl sends an empty list in its place.
     */
    private List<String> alarmRemindModelList;

    private static final String ARG_PARAM1 = "anomalyType";

    @Override
    public int bindLayout() {
        return R.layout.message_fragment_remind;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        rvList = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        if (getArguments() != null) {
            // A missing key or missing arguments leaves anomalyType as the empty string.
            anomalyType = getArguments().getString(ARG_PARAM1, "");
        }
        initAdapter();
    }

    @Override
    public void isStart() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    private void initAdapter() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // The empty view is inflated against the list's parent without being attached. The adapter
        // shows it only when showResult or showError finds no rows, and tapping it triggers a
        // reload.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);

        emptView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refresh();
            }
        });

        adapter = new NoticesNewAdapter();
        rvList.setAdapter(adapter);
        // A double-click guard and a null check stop the same alert list from opening twice or
        // opening for a missing row.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            AlarmRemindCountBean item = this.adapter.getItem(position);
            if (NoDoubleClickUtils.isNotDoubleClick() && item != null) {
                String alarmTypeId = item.getAlarmTypeId();
                AlertRouterHelper.routerAlertList(requireActivity(), item.getAlarmRemindModel(), item.getAlarmRemindModelName(),
                        alarmTypeId, null, null);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    @Override
    public void onResume() {
        // Only the page whose type equals the parent's menuType reloads, and it also makes the
        // parent refetch its badge counts. Hidden pages do nothing extra, and a fragment with no
        // parent does nothing extra.
        NoticeFragment fragment = (NoticeFragment) getParentFragment();
        if (fragment != null) {
            if (StringUtils.equals(anomalyType, fragment.menuType)) {
                requestUrl();
                fragment.onResume();
                MLog.e(TAG, "===NoticeTypeFragment onResume===");
            }
        }
        super.onResume();
    }


    public void refresh() {
        // Waits 100 ms on a Handler bound to the calling thread's looper. It then turns off
        // load-more and requests data, and it skips both if initData has not yet created the
        // adapter.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);
                    requestUrl();
                }
            }
        }, 100L);
    }

    public void requestUrl() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("alarmModel", alarmModel);
        params.put("anomalyType", anomalyType);
        // Converts a null filter to an empty list, so the parameter is never null.
        params.put("alarmRemindModelList", alarmRemindModelList == null ? new ArrayList<String>() : alarmRemindModelList);
        MLog.e(TAG, "===NoticeTypeFragment requestUrl===");
        // A missing presenter means no request is sent and the list stays as it is.
        if(mPresenter != null){
            mPresenter.selectAlarmRemindModelCountList(params, "codeAlarmCount");
        }
    }

    @Override
    public INoticeContract.Presenter initPresenter() {
        return new NoticePresenter();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String request) {
        // Any non-empty result is treated as the row list. An empty result clears the rows, and in
        // both cases the spinner stops and an empty list gets the "no data" texts.
        if (!ObjectUtils.isEmpty(result)) {
            List<AlarmRemindCountBean> alarmRemindCountBeans = (List) result;
            adapter.setNewData(alarmRemindCountBeans);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.setNewData(new ArrayList<>());
        }
        mSwipeRefreshLayout.setRefreshing(false);
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getContext().getResources().getString(R.string.base_emptview_msg));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getContext().getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            emptView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String msg) {
        // On error, rows already shown are kept. The failure texts appear only when the list is
        // empty.
        mSwipeRefreshLayout.setRefreshing(false);
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Stores the anomaly type under "anomalyType", and initData reads it back.
     */
    public static NoticeTypeFragment newInstance(String anomalyType) {
        NoticeTypeFragment fragment = new NoticeTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, anomalyType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setAlarmRemindModelList(List<String> alarmRemindModelList) {
        this.alarmRemindModelList = alarmRemindModelList;
    }

    public void setAlarmModel(String alarmModel) {
        this.alarmModel = alarmModel;
    }

}
