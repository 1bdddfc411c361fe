/*
 * Lists seal tasks page by page for one tab of SealProActivity, with keyword search,
 * pull-to-refresh and load-more. initData binds the views and reads the tab index, doBusiness
 * builds the adapter and registers for EventBus, and isStart or event -1150 reloads the first page
 * when this fragment's tab is the one selected. Every request goes through the presenter with the
 * tag "getMyPendingList", and replies come back through showResult or showError. mPage, isRefresh
 * and the adapter's load-more state are shared by all of these paths, so each entry point resets
 * mPage and isRefresh before it asks for data. Tapping a row opens an add or a detail screen
 * chosen by the row's business status.
 */
package com.obravik.home_module.ui.process.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.process.adapters.SealProAdapter;
import com.obravik.home_module.ui.process.presenter.ISealContract;
import com.obravik.home_module.ui.process.presenter.SealPresenter;
import com.obravik.home_module.ui.process.view.AddSealActivity;
import com.obravik.home_module.ui.process.view.SealDetailActivity;
import com.obravik.home_module.ui.process.view.SealProActivity;
import com.obravik.network_library.model.seal.SealListBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SealProFragment extends BaseFragment<ISealContract.Presenter> implements ISealContract.View, TextWatcher {
    private String type = "";
    EditText etInput;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SealProAdapter adapter;
    /**
     * Next page number to request; set to 1 by every refresh path and raised by setData after each
     * reply that has rows.
     */
    private int mPage = 1;
    /**
     * Rows asked for per page; a reply shorter than this ends paging.
     */
    private int mSize = 20;
    /**
     * True when the pending reply should replace the list, false when it should be appended.
     */
    private boolean isRefresh = true;
    private View emptView;
    /**
     * Stays -1 unless restored from saved state under "page"; it selects taskType in the request
     * maps and is forwarded to the opened screens.
     */
    private int page = -1;

    ImageView imgClose;

    /**
     * The tab index is stored in the arguments under "page" and read back into pagePosition in
     * initData.
     */
    public static SealProFragment newInstance(int page) {
        SealProFragment fragment = new SealProFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SealProAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Guard against a fast double tap opening two screens.
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                SealListBean dataBean = (SealListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getId());
                bundle.putString("taskId", dataBean.getTaskId());
                bundle.putString("processInstanceId", dataBean.getProcessInstanceId());
                bundle.putString("taskName", dataBean.getTaskName());
                bundle.putInt("businessStatus", dataBean.getBusinessStatus());
                bundle.putString("contractQiyuesuoId", dataBean.getContractQiyuesuoId());
                bundle.putString("taskStatus", StringUtils.isEmpty(dataBean.getTaskStatus()) ? "" : dataBean.getTaskStatus());
                bundle.putInt("page", page);

                // Status 0 and 9 open AddSealActivity; 1, 2, 3, 4, 8, 10 and 11 open
                // SealDetailActivity; any other status opens nothing. Each screen gets the same
                // bundle.
                if (dataBean.getBusinessStatus() == 0) {
                    readyGo(AddSealActivity.class, bundle);
                } else if (dataBean.getBusinessStatus() == 1) {
                    readyGo(SealDetailActivity.class, bundle);
                } else if (dataBean.getBusinessStatus() == 2) {
                    readyGo(SealDetailActivity.class, bundle);
                }   else if (dataBean.getBusinessStatus() == 3) {
                    readyGo(SealDetailActivity.class, bundle);
                } else if (dataBean.getBusinessStatus() == 4) {
                    readyGo(SealDetailActivity.class, bundle);
                } else if (dataBean.getBusinessStatus() == 8) {
                    readyGo(SealDetailActivity.class, bundle);
                } else if (dataBean.getBusinessStatus() == 9) {
                    readyGo(AddSealActivity.class, bundle);
                }else if (dataBean.getBusinessStatus() == 10) {
                    readyGo(SealDetailActivity.class, bundle);
                }else if (dataBean.getBusinessStatus() == 11) {
                    readyGo(SealDetailActivity.class, bundle);
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it when the data is empty.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        // Tapping the empty view retries from page 1, with load-more switched off until the reply
        // arrives.
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                mPage = 1;
                isRefresh = true;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });

        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isRefresh goes false first so that showResult appends the next page instead of
                // replacing the list.
                isRefresh = false;
                loadMore();
            }
        }, rvList);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                // Load-more is switched off during a refresh so that a scroll cannot request a
                // later page while page 1 is loading.
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });

    }

    private void loadMore() {
        // Handler() binds to the calling thread's looper; the request goes out 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_seal_pro;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        etInput = (EditText) findViewById(R.id.etInput);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        imgClose = (ImageView) findViewById(R.id.img_close);
        findViewById(R.id.lin_search).setOnClickListener(v -> {
            onSearch();
        });
        imgClose.setOnClickListener(view -> {
            onViewClicked();
        });
        // Only a saved state restores page; a fresh instance keeps -1.
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt("page");
        }
        // The watcher is attached here, before doBusiness creates the adapter, which is why
        // afterTextChanged checks the adapter for null.
        etInput.addTextChangedListener(this);
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon appears on focus only when there is text, and hides whenever
                // focus leaves the field.
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etInput.getText())) {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });

        if (getArguments() != null) {
            pagePosition = getArguments().getInt("page");
        }
    }

    @Override
    public void doBusiness() {
        initAdapter();
        // Registration here is matched by the unregister in onDestroy.
        EventBusUtils.register(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Index of this fragment's tab, compared with the host's selected tab before loading.
     */
    private int pagePosition;

    @Override
    public void isStart() {
        mPage = 1;
        isRefresh = true;
        if (getActivity() != null) {
            // Casts the host to SealProActivity, so this fragment works only inside that Activity;
            // a hidden tab skips the request.
            if (((SealProActivity) getActivity()).getTabPosition() == pagePosition) {
                getData();
            }
        }
    }

    @Subscribe
    public void onRef(AnyEventType anyEventType) {
        // Any other event code is ignored.
        if (-1150 == anyEventType.getEventCode()) {
            isStart();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        isRefresh = true;
        mPage = 1;
        if (adapter != null) adapter.setEnableLoadMore(false);
        // Every edit, including clearing through the close icon, restarts at page 1 through
        // getMyPendingLists.
        getDatas();
        if (s.length() > 0) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onDestroy() {
        // Unregistered before super so that no event reaches a destroyed fragment.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public ISealContract.Presenter initPresenter() {
        return new SealPresenter(getActivity());
    }

    @Override
    public void showResult(Object object, String method) {
        // A non-empty reply is treated as a list of SealListBean.
        if (!ObjectUtils.isEmpty(object)) {
            List<SealListBean> list = (List<SealListBean>) object;
            if (list == null && isRefresh && list.size() <= 0) {//空页面
                if (adapter.getData().size() <= 0) {// on the first page, no data
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // A refreshed first page replaces the data, turns load-more back on and stops the
            // spinner; a later page is only appended.
            if (isRefresh) {
                setData(list);
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {//加载更多
                setData(list);
            }
        } else {
            // An empty reply ends load-more, and it shows the empty view when this was a refresh
            // or nothing is loaded yet; rows from earlier pages stay on screen.
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.loadMoreEnd(false);
            if (adapter != null) {
                if (isRefresh || adapter.getData().size() <= 0) {// on the first page, no data
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    private void setData(List<SealListBean> list) {
        // The counter rises even for a short page, so the next request would ask for the following
        // page.
        mPage++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // With mSize 20: a full page of 20 rows calls loadMoreComplete and waits for the next
        // scroll; a page of 7 ends paging through loadMoreEnd.
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        // Clearing the text fires afterTextChanged, which reloads page 1 and hides the icon.
        etInput.setText("");
    }

    public void onSearch() {
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        // Searches from page 1 with the trimmed text in contractSubject.
        isRefresh = true;
        mPage = 1;
        adapter.setEnableLoadMore(false);
        getData();
    }

    public void getData() {
        Map map = new HashMap();
        // Request keys: rowCount is the page size, current the page number, contractSubject the
        // trimmed search text, empty when the field is blank.
        map.put("rowCount", mSize);
        map.put("current", mPage);
        if (etInput != null)
            map.put("contractSubject", TextUtils.isEmpty(etInput.getText()) ? "" : etInput.getText().toString().trim());
        // Tabs 0 to 3 map to taskType "1" to "4"; for any other value, including -1, no taskType
        // is sent.
        if (page == 0) {
            map.put("taskType", "1");
        } else if (page == 1) {
            map.put("taskType", "2");
        } else if (page == 2) {
            map.put("taskType", "3");
        } else if (page == 3) {
            map.put("taskType", "4");
        }
        // Exceptions thrown while building or sending the request are printed and dropped, so the
        // list keeps its current state.
        try {
            if (mPresenter != null)
                mPresenter.getMyPendingList(map, "getMyPendingList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same request as getData, except that it always resets to page 1 first and has no exception
     * guard.
     */
    public void getDataTo() {
        Map map = new HashMap();
        mPage = 1;
        map.put("rowCount", mSize);
        map.put("current", mPage);
        if (etInput != null)
            map.put("contractSubject", TextUtils.isEmpty(etInput.getText()) ? "" : etInput.getText().toString().trim());
        if (page == 0) {
            map.put("taskType", "1");
        } else if (page == 1) {
            map.put("taskType", "2");
        } else if (page == 2) {
            map.put("taskType", "3");
        } else if (page == 3) {
            map.put("taskType", "4");
        }
        if (mPresenter != null)
            mPresenter.getMyPendingList(map, "getMyPendingList");
    }

    /**
     * Page-1 request used for text edits; it calls getMyPendingLists but keeps the tag
     * "getMyPendingList", so replies come back through the same showResult handling.
     */
    public void getDatas() {
        Map map = new HashMap();
        mPage = 1;
        map.put("rowCount", mSize);
        map.put("current", mPage);
        if (etInput != null)
            map.put("contractSubject", StringUtils.isEmpty(etInput.getText()) ? "" : etInput.getText().toString().trim());
        if (page == 0) {
            map.put("taskType", "1");
        } else if (page == 1) {
            map.put("taskType", "2");
        } else if (page == 2) {
            map.put("taskType", "3");
        } else if (page == 3) {
            map.put("taskType", "4");
        }
        if (mPresenter != null)
            mPresenter.getMyPendingLists(map, "getMyPendingList");
    }
    @Override
    public void showError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more is marked as failed; a failed refresh just stops the spinner.
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        // Rows already shown are kept on error. The empty view appears only when nothing is
        // loaded.
        if (adapter.getData().size() <= 0) {// on the first page, no data
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
