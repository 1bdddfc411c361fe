/*
 * Shows a searchable, paged list of maintenance records inside a CarCheckActivity, with
 * swipe-to-refresh, load-more and an empty/error view. Every load builds a parameter map from the
 * activity's subsystem, the search text, mPage and mSize, then hands it to the presenter. The
 * answer comes back through showResult or showError, which read isRefresh to decide whether to
 * replace or append rows. initView must run before isStart, because isStart binds the text
 * listener and calls initAdapter, which also inflates emptView. The result handlers then rely on
 * emptView.
 */
package com.obravik.home_module.ui.upkeep.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.upkeep.adapters.CarKeepAdapter;
import com.obravik.home_module.ui.upkeep.presenter.IUpkeepContract;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepKlmyPresenter;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepPresenter;
import com.obravik.home_module.ui.upkeep.view.CarCheckActivity;
import com.obravik.network_library.model.CarKeepBean;
import com.obravik.network_library.model.SubsystemBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

public class CarKeepFragment extends BaseFragment<IUpkeepContract.Presenter> implements TextWatcher, IUpkeepContract.View {

    /**
     * Bound in initView. Every later step assumes these views are non-null.
     */
    EditText etInput;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout linInputClean;

    private CarKeepAdapter adapter;

    /**
     * Next page to request, sent as "current" and starting at 1. Each refresh path resets it to 1,
     * and only setData advances it, so a failed load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Sent as "rowCount" and used again in setData: a page with fewer rows than this is treated as
     * the last one.
     */
    private int mSize = 20;
    /**
     * Set before each request and read when the result arrives: true replaces the list, false
     * appends to it.
     */
    private boolean isRefresh = true;
    private View emptView;

    //作为判断
    private Integer tag = -1;
    private int tabPosition;

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_car_check_child;
    }

    /**
     * Stores only "position", so tag stays -1 unless the arguments also carry a "tag" key.
     */
    public static CarKeepFragment newInstance(int position){
        CarKeepFragment carKeepFragment=new CarKeepFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("position",position);
        carKeepFragment.setArguments(bundle);
        return carKeepFragment;
    }

    @Override
    public void initData(Bundle bundle) {
        // A missing key leaves -1 for both tag and tabPosition.
        if (bundle != null) {
            tag = bundle.getInt("tag", -1);
            tabPosition= bundle.getInt("position", -1);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        etInput = findViewById(R.id.et_input);
        rvList = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        linInputClean = findViewById(R.id.lin_input_clean);

        // Clearing the text goes through afterTextChanged, which reloads page 1 and hides this
        // button.
        findViewById(R.id.lin_input_clean).setOnClickListener(view -> onViewClicked());
    }

    @Override
    public void isStart() {
        // Registered here and unregistered in onDestroy. The text listener is added before
        // initAdapter, which is why afterTextChanged null-checks the adapter.
        EventBusUtils.register(this);
        etInput.addTextChangedListener(this);
        initAdapter();
        // The first load runs only when the host pager is at position 1 or this instance filters
        // by tag. Otherwise it waits for a -1125 event or user input.
        if (((CarCheckActivity)getActivity()).getPagerPosition()==1||tag!=-1) {
            getMaintainRecordList();
        }
    }

    @Subscribe
    public void onType(AnyEventType anyEventType) {
        int code = anyEventType.getEventCode();

        switch (code) {
            case -1125: {
                // The reload happens only when the host reports isShow1 or tag is set. Load-more
                // is switched off so its footer cannot request a page while page 1 is being
                // fetched.
                if (((CarCheckActivity)getActivity()).isShow1()||tag!=-1) {
                    mPage = 1;
                    isRefresh = true;
                    if (adapter != null) adapter.setEnableLoadMore(false);
                    getMaintainRecordList();
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onWidgetClick(View v) {
    }

    @Override
    public IUpkeepContract.Presenter initPresenter() {
        // The presenter is picked once, from the stored login flag. Both presenters serve the same
        // contract.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new UpkeepKlmyPresenter(getContext());
        }
        return new UpkeepPresenter(getContext());
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String type) {
        // Only this result type is handled. The activity's count is refreshed on every page,
        // load-more included.
        if ("codeMaintainRecordList".equals(type)) {
            //刷新数量
            ((CarCheckActivity)getActivity()).getMaintainCount();
            List<CarKeepBean> beans = (List<CarKeepBean>) result;
            // A null or empty first page clears the list and shows the empty view. A null or empty
            // later page falls through to setData with size 0, which ends load-more.
            if (isRefresh && (beans == null || beans.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                TextView tvinfo = emptView.findViewById(R.id.tv_info);
                tvinfo.setText(getResources().getString(R.string.base_emptview_msg));
                TextView tvcontent = emptView.findViewById(R.id.tv_content);
                tvcontent.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView ivEmpty = emptView.findViewById(R.id.iv_empty);
                ivEmpty.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            } else {
                // A refresh that returned rows turns load-more back on, since each refresh path
                // switches it off first.
                if (isRefresh) {
                    setData(beans);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(beans);
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more marks the footer as failed. Because mPage was not advanced, a
        // retry requests the same page.
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        // The failure text appears only when no rows are shown. Rows already loaded stay visible
        // after an error.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            TextView tvinfo = emptView.findViewById(R.id.tv_info);
            tvinfo.setText(getResources().getString(R.string.base_emptview_failure));
            TextView tvcontent = emptView.findViewById(R.id.tv_content);
            tvcontent.setText(getResources().getString(R.string.base_emptview_msgs));
            ImageView ivEmpty = emptView.findViewById(R.id.iv_empty);
            ivEmpty.setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit resets to page 1 and sends a request at once through getMaintainRecordLists,
        // with no delay, so fast typing sends one request per change.
        mPage = 1;
        isRefresh = true;
        if (adapter != null) adapter.setEnableLoadMore(false);
        getMaintainRecordLists();
        if (s.length() > 0) {
            linInputClean.setVisibility(View.VISIBLE);
        } else {
            linInputClean.setVisibility(View.GONE);
        }
    }

    /**
     * 获取维保列表
     */
    public void getMaintainRecordList() {

        // The casts require the host to be a CarCheckActivity. systemCode is sent only when a
        // subsystem with a non-empty code is selected.
        SubsystemBean subsystemBean=((CarCheckActivity)getActivity()).getSubsystemBean();
        HashMap<String, Object> params = new HashMap<>();
        if (subsystemBean!=null && !StringUtils.isEmpty(subsystemBean.getSubsystemCode())) {
            params.put("systemCode", subsystemBean.getSubsystemCode());
        }
        params.put("isShowNoTerminal", true);
        params.put("keywords", etInput.getText().toString());
        params.put("current", mPage);
        params.put("rowCount", mSize);
        /**
         * tag==-1 进入Tab0
         * tag!=-1 进入Tab1，需要筛选保养提醒机器
         */
        if(tag!=-1) params.put("onlyWithRemind", true);
        mPresenter.getMaintainRecordList(params);
    }

    /**
     * Builds the same parameters as getMaintainRecordList but calls a different presenter method.
     * Text edits use this path.
     */
    private void getMaintainRecordLists() {

        SubsystemBean subsystemBean= ((CarCheckActivity)getActivity()).getSubsystemBean();
        HashMap<String, Object> params = new HashMap<>();
        if (subsystemBean!=null && !StringUtils.isEmpty(subsystemBean.getSubsystemCode())) {
            params.put("systemCode", subsystemBean.getSubsystemCode());
        }
        params.put("isShowNoTerminal", true);
        params.put("keywords", etInput.getText().toString());
        params.put("current", mPage);
        params.put("rowCount", mSize);
        /**
         * tag==-1 进入Tab0
         * tag!=-1 进入Tab1，需要筛选保养提醒机器
         */
        if(tag!=-1) params.put("onlyWithRemind", true);
        mPresenter.getMaintainRecordLists(params);
    }

    public void onViewClicked() {
        etInput.setText("");
    }

    private void initAdapter() {

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CarKeepAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                CarKeepBean item = (CarKeepBean) adapter.getData().get(position);
                // The whole item is serialized to JSON and built into the detail URL, which is
                // opened in the common web activity.
                String toUrl=UrlPath.getInstance().getMaintainDetail(new Gson().toJson(item));
                ARouter.getInstance().build("/common/baseWebActivity").withString("toUrl",toUrl).navigation(getActivity());
            }
        });

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Created here, so showResult and showError work only after initAdapter has run.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Tapping the empty view reloads page 1 after the same 100 ms delay as a swipe
                    // refresh.
                    mPage = 1;
                    isRefresh = true;
                    refresh();
                }
            }
        });
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isRefresh is cleared before the request, so setData appends the rows that come
                // back.
                isRefresh = false;
                loadMore();

            }
        }, rvList);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
    }

    private void setData(List<CarKeepBean> data) {
        // mPage is advanced before the size check. For example, a full page of 20 on page 1 leaves
        // mPage at 2 and calls loadMoreComplete, while 7 rows call loadMoreEnd(isRefresh).
        mPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            // An empty later page adds nothing. Its size of 0 is below mSize, so load-more ends.
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void refresh() {
        // Posted to the current thread's looper after 100 ms. The activity check skips the request
        // if the fragment has been detached in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                adapter.setEnableLoadMore(false);
                getMaintainRecordList();
            }
        }, 100);
    }

    private void loadMore() {
        // Unlike refresh, this leaves load-more enabled, because the adapter is waiting for this
        // request's result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                getMaintainRecordList();
            }
        }, 100);
    }
}
