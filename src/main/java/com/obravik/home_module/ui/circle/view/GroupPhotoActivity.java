/*
 * Shows a paged list of photo groups for one group id, optionally filtered by a search date taken
 * from the launching intent, and opens PhotoDetailActivity for a tapped entry. Pull-to-refresh and
 * a tap on the empty view reset paging to page 1 and mark the next response as a refresh, while
 * reaching the list end marks it as a load-more. Both paths post getData a little later, which
 * asks the presenter for one page tagged "GroupPhotoList". Replies with that tag in showResult, or
 * errors in showError, use isRefresh to choose between replacing rows, appending rows and showing
 * the empty view.
 */
package com.obravik.home_module.ui.circle.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.adapter.JobPhotoAdapter;
import com.obravik.home_module.ui.circle.presenter.CirclePresenter;
import com.obravik.home_module.ui.circle.presenter.ICircleContract;
import com.obravik.network_library.model.work.GroupPhotoBean;

import java.util.HashMap;
import java.util.List;

public class GroupPhotoActivity extends BaseMvpActivity<ICircleContract.Presenter> implements  ICircleContract.View{
    RecyclerView recyclerView;
    MySwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * One-based page number sent as "current". setData advances it after each reply, and each
     * refresh sets it back to 1.
     */
    private int mPage = 1;
    /**
     * Rows requested per page, sent as "rowCount". A reply shorter than this ends load-more.
     */
    private int mSize = 20;
    private JobPhotoAdapter adapter;
    /**
     * True while the pending request is for the first page. It decides whether rows are replaced
     * or appended, and whether a failure marks the load-more footer.
     */
    private boolean isRefresh = true;
    private View emptView;
    /**
     * Set again from the extras on each getData call, and handed on to the detail screen. It stays
     * null until the first request.
     */
    private String searchDate=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        adapterData();

    }

    /**
     * Builds the adapter and the empty view. Both must exist before any reply arrives, since
     * showResult and showError use them.
     */
    private void adapterData() {
        //刷新
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        //空布局
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        // Retries from page 1. Load-more stays off until a refresh returns rows, so no load-more
        // request overlaps the reload.
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    mPage = 1;
                    isRefresh = true;
                    adapter.setEnableLoadMore(false);
                    refresh();
                }
            }
        });

        adapter = new JobPhotoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                GroupPhotoBean item = (GroupPhotoBean) adapter.getItem(position);
                // Missing values become "" and "0", so the detail screen always receives strings.
                bundle.putString("groupId", StringUtils.isEmpty(item.getQualityGroupId()) ? "" : item.getQualityGroupId());
                bundle.putString("photoCount", StringUtils.isEmpty(item.getPhotoCount()) ? "0" : item.getPhotoCount());
                bundle.putString("date", !StringUtils.isEmpty(searchDate)? searchDate : "");
                readyGo(PhotoDetailActivity.class,bundle);
            }
        });

        //加载更多
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                loadMore();
            }
        }, recyclerView);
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

    private void refresh() {
        // Runs getData 100 ms later on this thread's looper. loadMore does the same; the two
        // differ only in the flags their callers set first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    private void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    @Override
    public void isStart() {
        // The first fetch runs directly with the initial state, page 1 and isRefresh true.
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();

        // searchDate is sent only when non-empty. groupId is always sent, as "" when the extra is
        // absent.
        this.searchDate = getIntent().getExtras().getString("searchDate","");
        if(!StringUtils.isEmpty(searchDate)){
            params.put("searchDate",searchDate);
        }
        String groupId = getIntent().getExtras().getString("groupId", "");
        params.put("groupId", groupId);
        params.put("current", mPage);
        params.put("rowCount", mSize);
        mPresenter.getGroupPhotoList(params, "GroupPhotoList");
    }

    private void setData(List data) {
        // The page advances before the size check. For example, a full first page of 20 rows calls
        // loadMoreComplete, and the next load-more asks for page 2. A page of 7 rows calls
        // loadMoreEnd with isRefresh.
        mPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            // An empty load-more page adds no rows, but size 0 is still below mSize, so load-more
            // ends.
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errorMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more marks the footer. A failed refresh just stops the spinner.
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        // The failure empty view replaces the list only when no rows are shown, so rows loaded
        // earlier stay visible.
        if (adapter.getData().size() <= 0) {
            // 空布局
            adapter.setEmptyView(emptView);
            TextView textView = emptView.findViewById(R.id.tv_info);
            textView.setText(getResources().getString(R.string.base_emptview_failure));
            TextView textView1 = emptView.findViewById(R.id.tv_content);
            textView1.setText(getResources().getString(R.string.base_emptview_msgs));
            final ImageView img = emptView.findViewById(R.id.iv_empty);
            img.setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String flag) {
        if (flag.equals("GroupPhotoList")) {
            // A null reply keeps the current rows when it answers a load-more or when rows already
            // exist. Otherwise it clears the list and shows the no-data texts.
            if (result == null) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (adapter != null) {
                    if (!isRefresh || adapter.getData().size() > 0) {
                        return;
                    }
                }
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                TextView textView = emptView.findViewById(R.id.tv_info);
                textView.setText(getResources().getString(R.string.base_emptview_msg));
                TextView textView1 = emptView.findViewById(R.id.tv_content);
                textView1.setText(getResources().getString(R.string.base_emptview_msgs));
                final ImageView img = emptView.findViewById(R.id.iv_empty);
                img.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            List<GroupPhotoBean> item = (List<GroupPhotoBean>) result;
            // An empty first page shows the same no-data empty view. An empty load-more page falls
            // through to setData, which ends load-more.
            if (isRefresh && item.size() <= 0) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                TextView textView = emptView.findViewById(R.id.tv_info);
                textView.setText(getResources().getString(R.string.base_emptview_msg));
                TextView textView1 = emptView.findViewById(R.id.tv_content);
                textView1.setText(getResources().getString(R.string.base_emptview_msgs));
                final ImageView img = emptView.findViewById(R.id.iv_empty);
                img.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            // A successful refresh turns load-more back on, since every refresh path turned it
            // off, and stops the spinner. A load-more reply leaves the spinner untouched.
            if (isRefresh) {
                setData(item);
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(item);
            }
        }
    }

    @Override
    public ICircleContract.Presenter initPresenter() {
        // Binds the presenter to this view so it can deliver showResult and showError.
        return new CirclePresenter(this);
    }
}
