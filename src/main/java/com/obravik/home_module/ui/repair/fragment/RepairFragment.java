/*
 * Shows a paged, searchable list of records fetched through the presenter, asking for dataType "1"
 * or "2" depending on page (0 or 1). The code expects initData to find the views before doBusiness
 * attaches the search-box listeners and before isStart builds the adapter and requests page 1.
 * Pull-to-refresh, a tap on the empty view and the reset events reload page 1 without search text,
 * while typing, and load-more with a non-empty box, send the search term. The shared fields mPage
 * and isRefresh decide whether a response replaces or appends rows in showResult and setData.
 */
package com.obravik.home_module.ui.repair.fragment;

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

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.repair.adapters.RepairUseAdapter;
import com.obravik.home_module.ui.repair.presenter.IRepairContract;
import com.obravik.home_module.ui.repair.presenter.RepairPresenter;
import com.obravik.home_module.ui.repair.view.RepairDetailActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.DataBaseInfoBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class RepairFragment extends BaseFragment<IRepairContract.Presenter> implements IRepairContract.View {
    /**
     * Chooses the dataType: 0 gives "1", 1 gives "2", and any other value leaves dataType as it
     * was. In this class it is only assigned from the "page" key of savedInstanceState in
     * initData, so without saved state it stays 0.
     */
    private int page;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RepairUseAdapter adapter;
    /**
     * Built in initAdapter and reused for both the no-data and the failure state, with its texts
     * and icon rewritten each time it is shown.
     */
    private View emptView;

    /**
     * Stores page in the fragment arguments under the "page" key.
     */
    public static RepairFragment newInstance(int page) {
        RepairFragment fragment = new RepairFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String dataType = "";
    EditText etInput;
    ImageView imgClose;
    /**
     * One-based page index sent as "current"; setData increments it after each handled response,
     * so after the first page of 20 rows it is 2. mSize is sent as "rowCount" and is also the
     * threshold setData uses to detect the last page.
     */
    private int mPage = 1;
    private int mSize = 20;
    /**
     * True means the next response replaces the list; false means it is appended. Only the
     * load-more listener sets it to false.
     */
    private boolean isRefresh = true;
    @Override
    public int bindLayout() {
        return R.layout.fragment_repair;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void doBusiness() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A new search starts again at page 1 so its results replace the list. Load-more
                // stays off until a successful refresh response turns it back on in showResult.
                isRefresh = true;
                mPage = 1;
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);
                }
                // This goes through getDatas, which sends scenesName and cancels the previous
                // search in flight.
                getDatas();
                if (editable.length() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });

        // The close icon shows only while the box is focused and holds text, and hides whenever
        // focus leaves.
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!TextUtils.isEmpty(etInput.getText())) {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; while registered, onReset receives AnyEventType
        // posts.
        EventBusUtils.register(this);
        imgClose = findViewById(R.id.img_close);
        etInput = findViewById(R.id.etInput);
        rvList = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt("page");
        }
    }

    @Override
    public void isStart() {
        // Same page-to-dataType mapping that refresh, loadMore and onReset repeat before each
        // request.
        if (page == 0) {
            dataType = "1";
        } else if (page == 1) {
            dataType = "2";
        }
        // The adapter and emptView must exist before the first response arrives, because
        // showResult and showError use both without null checks.
        initAdapter();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Only event codes -1111 and -1126 act here; they reload page 1 through getData, without
     * search text. Any other code is ignored.
     */
    @Subscribe
    public void onReset(AnyEventType eventType) {
        if (eventType.getEventCode() == -1111 || eventType.getEventCode() == -1126) {
            isRefresh = true;
            mPage = 1;
            adapter.setEnableLoadMore(false);
            if (page == 0) {
                dataType = "1";
            } else if (page == 1) {
                dataType = "2";
            }
            getData();
        }
    }

    @Override
    public void showError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more marks the footer as failed; a failed refresh just stops the
        // spinner.
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        // The failure view replaces the list only when no rows are shown; rows that are already
        // there stay on screen.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public IRepairContract.Presenter initPresenter() {
        return new RepairPresenter();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void showResult(Object object, String state) {
        if (RepairPresenter.codeMaintainList.equals(state)) {
            List list = (List) object;
            // A null list in either mode, or an empty list on refresh, clears the rows and shows
            // the empty view. An empty load-more page instead falls through to setData, which ends
            // load-more.
            if (null == list || (isRefresh && list.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            if (isRefresh) {
                setData(list);
                // Every refresh path disables load-more first, so it is turned on again only here,
                // after a refresh that returned rows.
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(list);
            }
        }
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RepairUseAdapter(page);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                    // Repeated taps are filtered out; the row is cast to DataBaseInfoBean and
                    // passed to the detail screen as a Serializable under "item".
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        DataBaseInfoBean bean = (DataBaseInfoBean) (adapter.getData().get(position));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", bean);
                        readyGo(RepairDetailActivity.class, bundle);
                    }

            }
        });

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));

        // Inflated against rvList's parent for its layout params, but not attached; the adapter
        // shows it when setEmptyView is called.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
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

        // Bound to rvList so the adapter can request the next page as the list scrolls; setting
        // isRefresh to false makes the response append.
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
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

    private void refresh() {
        // Refresh and load-more run 100 ms later on a Handler bound to the calling thread. Refresh
        // goes through getData, which sends no scenesName.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page == 0) {
                    dataType = "1";
                } else if (page == 1) {
                    dataType = "2";
                }
                getData();
            }
        }, 100);
    }

    private void loadMore() {
        // Same 100 ms delay as refresh. When the search box has text it goes through getDatas, so
        // later pages keep the same filter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page == 0) {
                    dataType = "1";
                } else if (page == 1) {
                    dataType = "2";
                }
                if (etInput != null && !TextUtils.isEmpty(etInput.getText())) {
                    getDatas();
                } else {
                    getData();
                }
            }
        }, 100);
    }

    /**
     * Unfiltered page request; it goes through getMaintainCaseLists, which shows the view's
     * progress dialog.
     */
    private void getData() {
        HttpParams params = new HttpParams(URLs.GET_DBI_LIST);
        params.put("dataType", dataType);
        params.put("current", mPage);
        params.put("rowCount", mSize);
        mPresenter.getMaintainCaseLists(params);
    }

    private void getDatas() {
        HttpParams params = new HttpParams(URLs.GET_DBI_LIST);
        params.put("dataType", dataType);
        params.put("current", mPage);
        params.put("rowCount", mSize);
        // Sends the trimmed box text, or "" when the box is empty.
        if (etInput != null) params.put("scenesName", StringUtils.isEmpty(etInput.getText()) ? "" : etInput.getText().toString().trim());
        mPresenter.getMaintainCaseListsTo(params);
    }

    private void setData(List list) {
        // Incremented for every response handled here, including an empty load-more page.
        mPage++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // With mSize 20, a page of 20 rows calls loadMoreComplete so another page may follow; a
        // page of 7 rows calls loadMoreEnd(isRefresh), which stops further loading.
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
