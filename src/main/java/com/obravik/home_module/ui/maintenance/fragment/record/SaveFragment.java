/*
 * Shows a paged list of maintenance log rows in a swipe-refresh RecyclerView, and requests pages
 * from MaintenancePresenter as a ProxyMaintainLogParam serialized to JSON under "maintainParam".
 * Pull-to-refresh, a tap on the empty view and load-more all reach getList, which reads the shared
 * mPage, mSize and isRefresh. showResult with flag "codeProxyMaintainLogList" passes rows to
 * setData, which replaces or appends them and advances mPage. showError shows a failure state.
 * initRefresh needs the adapter made by initAdapter and the views bound in initView.
 */
package com.obravik.home_module.ui.maintenance.fragment.record;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.MaintRecordTabListAdapter;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.MaintainLogListBean;
import com.obravik.network_library.model.ProxyMaintainLogParam;

import java.util.List;

/**
 * 保养Tab页
 */
public class SaveFragment extends BaseFragment<IMaintenanceContract.Presenter>
        implements IMaintenanceContract.View {
    SwipeRefreshLayout refreshLayout;

    RecyclerView rvList;

    private MaintRecordTabListAdapter adapter;

    /**
     * Next page to request. setData adds one per delivered page, and refresh resets it to 1.
     */
    private int mPage = 1;
    private int mSize = 20;
    private View emptView;
    /**
     * True for a first-page request, whose result replaces the list. loadMore sets it false so the
     * rows are appended instead.
     */
    private boolean isRefresh = true;


    public static SaveFragment newInstance() {
        Bundle bundle = new Bundle();
        SaveFragment instance = new SaveFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_maint_save_tab;
    }

    @Override
    public void doBusiness() {
        initAdapter();
        initRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        refreshLayout = findViewById(R.id.swipe_layout);
        rvList = findViewById(R.id.rv_list);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(getContext());
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MaintRecordTabListAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                MaintainLogListBean.RowsBean bean = (MaintainLogListBean.RowsBean) adapter.getData().get(position);

            }
        });
    }

    private void initRefresh() {
        refreshLayout.setColorSchemeColors(getResources()
                .getColor(R.color.base_color_75D126));

        // Inflated against the list's parent only for layout params. A tap on it, filtered for
        // rapid repeats by NoDoubleClickUtils, runs refresh.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty,
                (ViewGroup) rvList.getParent(), false);

        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    refresh();
                }
            }
        });

        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvList);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Page and limit are sent as strings, under "maintainParam" as one JSON string; no keyword is
     * added here.
     */
    public void getList() {
        ProxyMaintainLogParam param = new ProxyMaintainLogParam();
        param.setPage(mPage + "");
        param.setLimit(mSize + "");
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        httpParams.put("maintainParam", JSON.toJSONString(param));
        mPresenter.proxyMaintainLogList(httpParams, true);
    }

    private void loadMore() {
        isRefresh = false;
        // Keeps mPage as setData left it, and runs getList after 100 ms on a Handler that uses the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getList();
            }
        }, 100);
    }

    private void refresh() {
        mPage = 1;
        isRefresh = true;
        // Load-more stays off until showResult receives the first page and re-enables it, so no
        // next-page request uses the reset mPage.
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getList();
            }
        }, 100);
    }

    private void setData(List list) {
        // With mSize 20, a refresh that returns 20 rows replaces the list, sets mPage to 2 and
        // completes load-more. A load-more that returns 5 rows appends them, sets mPage to 3 and
        // calls loadMoreEnd(false). Null counts as 0 rows.
        mPage++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }

        if (size < mSize) {
            //最后一页（第一页）不显示数据
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showResult(Object data, String flag) {
        if (flag.equals("codeProxyMaintainLogList")) {
            MaintainLogListBean bean = (MaintainLogListBean) data;
            // A null body, or null or empty rows on the first page, clears the list and shows the
            // empty view. Null or empty rows on a later page instead reach setData and end
            // load-more.
            if (bean == null ||
                    (isRefresh && (bean.getRows() == null || bean.getRows().size() <= 0))) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                TextView info = emptView.findViewById(R.id.tv_info);
                info.setText(getResources().getString(R.string.base_emptview_msg));
                TextView content = emptView.findViewById(R.id.tv_content);
                content.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView cimg = emptView.findViewById(R.id.iv_empty);
                cimg.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }

            // Rows can still be null or empty here only during load-more. setData counts that as 0
            // rows and ends load-more.
            List<MaintainLogListBean.RowsBean> rows = bean.getRows();
            if (isRefresh) {
                setData(rows);
                adapter.setEnableLoadMore(true);
                refreshLayout.setRefreshing(false);
            } else {
                setData(rows);
            }
        }
    }

    @Override
    public void showError(String errMsg) {
        // Every error is handled here, whatever its message. A load-more failure is marked on the
        // footer, and the empty view shows the failure text while the rows already in the adapter
        // stay.
        refreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        adapter.setEmptyView(emptView);
        TextView info = emptView.findViewById(R.id.tv_info);
        info.setText(getResources().getString(R.string.base_emptview_failure));

        TextView content = emptView.findViewById(R.id.tv_content);
        content.setText(getResources().getString(R.string.base_emptview_msgs));

        ImageView cimg = emptView.findViewById(R.id.iv_empty);
        cimg.setImageResource(R.mipmap.base_empty_failure_ico2);
    }
}
