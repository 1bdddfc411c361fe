/*
 * Shows a paged list of join applications, filtered by one approval status read from the bundle.
 * Requests go through the presenter with a page number and a page size of 20, and the presenter
 * calls back showResult or showError. Page 1 replaces the list and later pages are appended. mPage
 * is shared state: setData advances it after each non-empty page, while refresh, search edits and
 * refreshData reset it to 1. Pull-to-refresh, a tap on the empty view and the first start load
 * without a dialog, while load-more and text edits use the request that shows a progress dialog.
 */
package com.obravik.home_module.ui.demo.fragment;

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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.demo.adapters.ApplyJoinQryAdapter;
import com.obravik.home_module.ui.demo.presenter.DemoPresenter;
import com.obravik.home_module.ui.demo.presenter.IDemoContract;
import com.obravik.home_module.ui.demo.view.JoinDetailActivity;
import com.obravik.network_library.model.demo.ApplyJoinBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoinQryFragment extends BaseFragment<IDemoContract.Presenter> implements IDemoContract.View {

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView rvList;
    EditText etInput;
    LinearLayout linSearch;


    private View         emptView;
    /**
     * 1-based page number, sent as "current". Once a page has arrived it names the next page to
     * request, because setData increments it.
     */
    private int          mPage    = 1;
    /**
     * Rows per page, sent as "rowCount". A reply shorter than this tells setData there are no more
     * pages.
     */
    private int          mSize    = 20;
    /**
     * Approval status filter. When it is empty the request carries no approvalStatusList at all.
     */
    private String       status   = "";
    private String keywords = "";


    private ApplyJoinQryAdapter adapter;


    public static JoinQryFragment newInstance() {
        return new JoinQryFragment();
    }

    @Override
    public IDemoContract.Presenter initPresenter() {
        return new DemoPresenter(getContext());
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_project_qry;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void initData(Bundle bundle) {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        etInput = (EditText) findViewById(R.id.et_input);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        linSearch = (LinearLayout) findViewById(R.id.lin_search);
        // bundle is dereferenced directly, so it must be non-null here. A missing "status" key
        // gives "" and therefore no status filter.
        status = bundle.getString("status", "");
        linSearch.setVisibility(View.GONE);


    }

    @Override
    public void doBusiness() {
        initAdapter();
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts at page 1, so the reply replaces the list instead of being
                // appended to it.
                mPage = 1;
                keywords = s.toString();
                getList();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops the adapter's rows when the fragment is destroyed.
        super.onDestroy();
        if (adapter != null) {
            adapter.setNewData(null);
        }
    }

    @Override
    public void isStart() {
        getLists();
    }

    /**
     * Resets to page 1 and reloads without a progress dialog.
     */
    public void refreshData(String id) {
        mPage = 1;
        getLists();
    }

    /**
     * Does not reset mPage. After pages have loaded this requests the next one and showResult
     * appends it. For example, once page 1 has arrived mPage is 2.
     */
    public void refreshDatas() {
        getLists();
    }

    /**
     * Builds the page query and sends it through applyJoinList, which shows a progress dialog.
     * With status "3" and mPage 1 the map is approvalStatusList ["3"], current "1", rowCount "20";
     * the numbers are sent as strings.
     */
    private void getList() {
        List<String> list = new ArrayList<>();
        list.add(status);
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(status)) {
            map.put("approvalStatusList", list);
        }
        map.put("current", mPage+"");
        map.put("rowCount", mSize+"");
        mPresenter.applyJoinList(map);
    }

    /**
     * Same query as getList, but sent through applyJoinLists, which loads without a progress
     * dialog.
     */
    private void getLists() {
        List<String> list = new ArrayList<>();
        list.add(status);
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(status)) {
            map.put("approvalStatusList", list);
        }
        map.put("current", mPage+"");
        map.put("rowCount", mSize+"");
        mPresenter.applyJoinLists(map);
    }

    private void initAdapter() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against the list's parent for its layout params but not attached. showResult
        // and showError hand it to the adapter only when the list has no rows.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so that one tap starts only one refresh.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                refresh();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ApplyJoinQryAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The tapped bean travels to JoinDetailActivity as a Serializable under the key
                // "item".
                ApplyJoinBean item = (ApplyJoinBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", item);
                readyGo(JoinDetailActivity.class, bundle);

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

    private void loadMore() {
        // After 100 ms, requests page mPage, which setData has already moved past the last page
        // loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getList();
            }
        }, 100);
    }

    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage = 1;
                // Load-more is switched off while page 1 reloads and is switched back on in
                // showResult only when page 1 returns rows. This keeps the list from asking for a
                // further page during the refresh.
                adapter.setEnableLoadMore(false);
                getLists();
            }
        }, 100);
    }

    private void setData(boolean isRefresh, List data) {
        // Incremented before the rows are applied, so the next request asks for the following
        // page.
        mPage++;

        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A short page ends paging. With mSize 20, a reply of 7 rows calls loadMoreEnd, while
        // exactly 20 rows calls loadMoreComplete and allows another request.
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String code) {
        // The code argument is not read. Every reply that reaches here is cast to a list of
        // ApplyJoinBean.
        if (!ObjectUtils.isEmpty(result)) {
            List<ApplyJoinBean> refreshBean = (List<ApplyJoinBean>) result;
            if (refreshBean != null && refreshBean.size() > 0) {
                boolean isRefresh = mPage == 1;
                if (isRefresh) {
                    setData(isRefresh, refreshBean);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, refreshBean);
                }


            } else {
                // An empty first page clears the list, while an empty later page only ends paging.
                if (mPage == 1) {
                    adapter.setNewData(new ArrayList<ApplyJoinBean>());
                } else {
                    adapter.loadMoreEnd();
                }

            }

        } else {
            if (mPage == 1) {
                adapter.setNewData(new ArrayList<ApplyJoinBean>());
            } else {
                adapter.loadMoreEnd();
            }

        }

        mSwipeRefreshLayout.setRefreshing(false);

        // The empty view appears only when no rows are shown, so an empty later page leaves the
        // earlier rows in place.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            emptView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String errorMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a later page marks load-more as failed. mPage was not advanced, so a retry asks for
        // the same page again.
        if (mPage > 1) {
            adapter.loadMoreFail();
        }
        // With no rows to show, the empty view carries the failure message instead of the no-data
        // message.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }
}
