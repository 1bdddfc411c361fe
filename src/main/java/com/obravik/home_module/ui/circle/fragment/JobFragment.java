/*
 * Lists per-person work statistics for one group and date, with swipe-to-refresh and an empty or
 * failure view. Arguments from newInstance are read in initData, which also finds the views that
 * initAdapter later needs, and isStart triggers the first refresh. Each refresh resets paging and,
 * after a short delay, sends the current filters through the presenter with the request id
 * "getWorkStatisticsList". showResult matches that id and either replaces the rows, appends them,
 * or shows the empty view. Callers can change the name filter, sort and date, and
 * setSortAndLoadList reloads at once.
 */
package com.obravik.home_module.ui.circle.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.adapter.JobAccountAdapter;
import com.obravik.home_module.ui.circle.presenter.CirclePresenter;
import com.obravik.home_module.ui.circle.presenter.ICircleContract;

import java.util.HashMap;
import java.util.List;

/**
 * 作业
 */
public class JobFragment extends BaseFragment<ICircleContract.Presenter> implements ICircleContract.View {
    RecyclerView recyclerView;
    MySwipeRefreshLayout mSwipeRefreshLayout;
    private JobAccountAdapter adapter;
    private View emptView;
    private String groupId = "";
    private String searchDate = "";
    private String isTakePhoto = "";
    private String realName = "";
    /**
     * Sort is sent only when this is non-empty, and sortOrder is sent along with it.
     */
    private String sortField;
    private int sortOrder;
    /**
     * Incremented on every delivered page and reset to 1 by refresh.
     */
    private int mPage = 1;
    private int mSize = 20;
    /**
     * True for a reload from the top; it decides whether results replace or extend the list.
     */
    private boolean isRefresh = true;
    /**
     * Tab index from the arguments; stays -1 until initData reads a bundle.
     */
    private int page = -1;

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("searchDate", searchDate);
        params.put("realName", realName);
        if (!TextUtils.isEmpty(sortField)) {
            params.put("sortField", sortField);
            params.put("sortOrder", sortOrder);
        }
        // Maps the tab to the isTakePhoto filter: 0 sends "", 1 sends "0", 2 sends "1". Any other
        // value, such as the default -1, leaves the key out.
        if (page == 0) {
            params.put("isTakePhoto", "");
        } else if (page == 1) {
            params.put("isTakePhoto", "0");
        } else if (page == 2) {
            params.put("isTakePhoto", "1");
        }
        // The string passed here is the request id that showResult compares against.
        if (mPresenter != null) {
            mPresenter.getWorkStatisticsList(params, "getWorkStatisticsList");
        }
    }

    /**
     * Relies on recyclerView and mSwipeRefreshLayout already having been found in initData.
     */
    private void initAdapter() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty,
                (ViewGroup) recyclerView.getParent(), false);
        // Tapping the empty view retries by running a full refresh.
        emptView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                JobFragment.this.refresh();
            }
        });
        adapter = new JobAccountAdapter();
        adapter.setTime(searchDate);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    /**
     * Adds to mPage even on a refresh. On a later page a null or empty batch leaves the rows
     * untouched, while a refresh with null clears them.
     */
    private void setData(List data) {
        mPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_job;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void doBusiness() {
        initAdapter();
    }

    @Override
    public void initData(Bundle bundle) {
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeLayout);

        // Missing keys make getString return null, and that null then goes out as groupId or
        // searchDate.
        if (bundle != null) {
            page = bundle.getInt("page");
            groupId = bundle.getString("groupId");
            searchDate = bundle.getString("searchDate");
            // Also writes groupId into the shared-preferences file named "groupId".
            SPUtils.getInstance("groupId").put("groupId", groupId);
        }
    }

    @Override
    public ICircleContract.Presenter initPresenter() {
        return new CirclePresenter(mActivity);
    }

    @Override
    public void isStart() {
        refresh();
    }

    public void refresh() {
        // The reload runs 100 ms later on the Handler's thread; several calls within that window
        // each post their own request.
        new Handler().postDelayed(() -> {
            mPage = 1;
            isRefresh = true;
            if (adapter != null) {
                // Load-more stays off while a reload is in flight and is turned back on only when
                // a non-empty refresh arrives.
                adapter.setEnableLoadMore(false);
            }
            getData();
        }, 100);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    public static JobFragment newInstance(int page, String groupId, String searchDate) {
        JobFragment fragment = new JobFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putString("groupId", groupId);
        bundle.putString("searchDate", searchDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * 排序
     */
    public void setSortAndLoadList(String sortField, int sortOrder) {
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        refresh();
    }

    /**
     * Uses adapter, which exists only after doBusiness has run initAdapter. It does not reload the
     * list; a refresh has to follow.
     */
    public void setTime(String searchDate) {
        this.searchDate = searchDate;
        adapter.setTime(searchDate);
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String requestId) {
        if (TextUtils.equals(requestId, "getWorkStatisticsList")) {
            // A null result counts as empty only on a refresh or while the list holds no rows, so
            // a null page during load-more leaves the existing rows shown.
            if (result == null) {
                if (adapter != null && (isRefresh || adapter.getData().size() <= 0)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    //内容
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                }
            } else {
                // A non-null result is cast to a List.
                List data = (List) result;
                // An empty first page clears the rows and shows the empty view; an empty later
                // page goes to setData and changes nothing.
                if (isRefresh && data.size() <= 0) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    //内容
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                } else {
                    if (isRefresh) {
                        setData(data);
                        adapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        setData(data);
                    }
                }
            }
        }
    }

    /**
     * A failure stops the spinner and shows the failure text only when no rows are on screen;
     * existing rows stay visible.
     */
    @Override
    public void showError(String errorMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            //内容
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }
}
