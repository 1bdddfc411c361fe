/*
 * Shows a paged list of people who did not punch on the day selected in the host
 * PunchStatisticsActivity, with pull-to-refresh, load-more and a shared empty view. doBusiness
 * wires the adapter and listeners, and isStart sends the first request. The page number and the
 * isRefresh flag are shared between the request methods and the presenter callbacks showResult and
 * showError, which use them to replace or append rows and to roll back a failed page. Tapping a
 * row opens PunchDetailActivity for that person and the selected date.
 */
package com.obravik.home_module.ui.attendance.fragment.punch;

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
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.UnPunchAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.punch.PunchDetailActivity;
import com.obravik.home_module.ui.attendance.view.punch.PunchStatisticsActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.PunchStatisticListBean;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

public class UnPunchFragment extends BaseFragment<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    /**
     * Set in initData; initAdapter and initRefresh use both, so initData must run before them.
     */
    SwipeRefreshLayout refreshLayout;
    RecyclerView rvList;

    private UnPunchAdapter adapter;
    /**
     * One-based page number sent as "current"; incremented by loadMore, reset by refresh, and
     * rolled back by showError on failure.
     */
    private int mPage = 1;
    /**
     * Page size sent as "rowCount"; fewer rows back than this means no further page.
     */
    private int mSize = 20;//分页默认20条
    /**
     * True for the first load or a refresh, where rows are replaced; false for load-more, where
     * they are appended.
     */
    private boolean isRefresh = true;
    /**
     * Shared empty view whose text and icon are set by showResult for no data and by showError for
     * failure.
     */
    private View emptView;

    public static UnPunchFragment getInstance() {
        return new UnPunchFragment();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // This adapter is built with a context, unlike the punched list's adapter.
        adapter = new UnPunchAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                PunchStatisticListBean bean = (PunchStatisticListBean) adapter.getData().get(position);
                // A row with no person id shows a toast instead of opening the detail.
                if (StringUtils.isEmpty(bean.getId())) {
                    ToastUtils.show("人员id不能为空！");
                } else {
                    Bundle bundle = new Bundle();
                    // The detail gets the day picked in the host activity at tap time; the cast
                    // throws if the host is another activity.
                    bundle.putString("dutyDate", ((PunchStatisticsActivity) getActivity()).customDayView.getTime());
                    bundle.putString("id", bean.getId());
                    readyGo(PunchDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Runs after initAdapter because it registers the load-more listener on the adapter.
     */
    private void initRefresh() {
        //设置颜色
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.base_color_75D126));
        // Inflated with the list's parent for layout params but not attached; setEmptyView later
        // places it.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty view doubles as a retry button, and rapid repeat taps are ignored.
                if (!NoDoubleClickUtils.isDoubleClick()) refresh();
            }
        });
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {//加载更多
                loadMore();
            }
        }, rvList);
        //设置刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        //刚开始进入时，将下拉刷新禁用；等数据返回之后再开启
        refreshLayout.setEnabled(false);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Deferred 100 ms on the current thread's looper; mPage and isRefresh change only just
        // before the request goes out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage = mPage + 1;
                isRefresh = false;
                getList();
            }
        }, 100);
    }


    /**
     * 刷新
     */
    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage = 1;
                isRefresh = true;
                // Stops load-more firing while the refresh is in flight; it is re-enabled by a
                // non-empty refresh result or by showError.
                adapter.setEnableLoadMore(false);
                getList();
            }
        }, 100);
    }

    private void setData(List data) {
        // Null is treated as an empty page.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            // Nothing is appended when a load-more page is empty.
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // Example with mSize 20: a full page of 20 rows keeps load-more open, while 12 rows end
        // it.
        if (size < mSize) {//不够一页，直接加载完成
            adapter.loadMoreEnd(isRefresh);
        } else {//未加载完成
            adapter.loadMoreComplete();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_unpunch;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    public void doBusiness() {
        initAdapter();
        initRefresh();
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(getContext());
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void isStart() {
        // Initial load with mPage 1 and isRefresh true, so the first page replaces any rows.
        getList();
    }

    /**
     * Requests the people who have not punched (isPunched false) for the selected day; only the
     * "punchStatisticList" tag is handled in showResult.
     */
    public void getList() {
        HttpParams params = new HttpParams(URLs.PUNCH_STT_LIST);
        Map<String, Object> map = params.getMap();
        map.put("searchDate", ((PunchStatisticsActivity) getActivity()).customDayView.getTime());
        map.put("isPunched", false);
        map.put("current", mPage);
        map.put("rowCount", mSize);
        mPresenter.punchStatisticList(params);
    }

    /**
     * Same request as getList, sent through punchStatisticLists instead.
     */
    public void getLists() {
        HttpParams params = new HttpParams(URLs.PUNCH_STT_LIST);
        Map<String, Object> map = params.getMap();
        map.put("searchDate", ((PunchStatisticsActivity) getActivity()).customDayView.getTime());
        map.put("isPunched", false);
        map.put("current", mPage);
        map.put("rowCount", mSize);
        mPresenter.punchStatisticLists(params);
    }

    @Override
    public void showError(String errMsg) {
        refreshLayout.setRefreshing(false);
        if (!isRefresh) {
            // Steps back the page that loadMore advanced, so the next scroll retries it.
            mPage--;
            adapter.loadMoreFail();
        } else {
            // A failed refresh resumes paging after the last page still shown.
            mPage = Math.max(1, (adapter.getData().size() + mSize - 1) / mSize);
            adapter.setEnableLoadMore(true);
        }
        // Only an empty list shows the failure state; rows already loaded stay visible.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showError(String errMsg, String tag) {

    }

    @Override
    public void showResult(Object res) {

    }

    @Override
    public void showResult(Object res, String tag) {
        if (StringUtils.equals(tag, "punchStatisticList")) {
            List data = (List) res;
            // Pull-to-refresh, disabled in initRefresh, becomes usable after the first reply.
            refreshLayout.setEnabled(true);
            // On refresh, a null or empty page shows the empty view. On load-more, a null or empty
            // page falls through to setData, which ends paging and keeps the rows already shown.
            if (isRefresh && (data == null || !(data.size() > 0))) {
                refreshLayout.setRefreshing(false);
                // Drops the old rows so the empty view takes their place.
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            } else {
                if (isRefresh) {
                    setData(data);
                    // Re-enables load-more that refresh had turned off.
                    adapter.setEnableLoadMore(true);
                    refreshLayout.setRefreshing(false);
                } else {
                    // The load-more path does not touch the refresh spinner.
                    setData(data);
                }
            }
        }
    }

}
