/*
 * Shows a paged, pull-to-refresh ranking list of vehicles for the host activity's vehicle type
 * over a date range picked by a three-button tab. isStart registers for bus events, hooks the
 * tabs, builds the adapter and asks for page 1. getData turns the current tab, page and size into
 * request parameters and hands them to the presenter, which answers through showResult(res, "2")
 * or showError. Three fields are shared by every path: tabPosition, mPage and isRefresh. Each
 * reload path (tab change, swipe, empty-view tap, bus event) first sets mPage to 1, sets isRefresh
 * to true and turns load-more off before fetching.
 */
package com.obravik.home_module.ui.operate.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operate.adapter.CarRankAdapter;
import com.obravik.home_module.ui.operate.presenter.IOperateContract;
import com.obravik.home_module.ui.operate.presenter.OperatePresenter;
import com.obravik.home_module.ui.operate.view.CarOperateActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.operation.CarRankBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CarRankFragment extends BaseFragment<IOperateContract.Presenter> implements IOperateContract.View, RadioGroup.OnCheckedChangeListener {


    RadioGroup rgTab;
    TextView tvNewestTime;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;

    private CarRankAdapter adapter;
    /**
     * Picks the start date in getData and is mirrored into the presenter on each tab change.
     */
    private int tabPosition = 0; //0-今日，1-近7天，2-近一月
    private View emptView;//空界面

    /**
     * Page sent as "current"; setData advances it after each response, so the next load-more asks
     * for the following page.
     */
    private int mPage = 1;//当前页码
    /**
     * Sent as "rowCount" and compared in setData: a page shorter than this is treated as the last
     * one.
     */
    private int mSize = 20;//页面条数
    /**
     * True means the reply replaces the list; false means it is appended, and showError then
     * reports a failed load-more.
     */
    private boolean isRefresh = true;//是否是刷新

    public static CarRankFragment newInstance() {
        CarRankFragment fragment = new CarRankFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_car_rank;
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Binds the views that isStart and initAdapter use, so these must be set before either
        // runs.
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        tvNewestTime = (TextView) findViewById(R.id.tv_newest_time);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
    }


    @Override
    public void isStart() {
        // Paired with the unregister in onDestroy so onReset stops receiving events once the
        // fragment is gone.
        EventBusUtils.register(this);
        rgTab.setOnCheckedChangeListener(this);
        initAdapter();
        getData();
    }

    @Override
    public void doBusiness() {

    }



    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every branch restarts paging and turns load-more off until a refresh reply arrives,
        // where showResult turns it back on for the new range.
        if (checkedId == R.id.radio1) {
            tabPosition = 0;
            mPresenter.setTabPosition(0);
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            getData();
        } else if (checkedId == R.id.radio2) {
            tabPosition = 1;
            mPresenter.setTabPosition(1);
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            getData();
        } else if (checkedId == R.id.radio3) {
            tabPosition = 2;
            mPresenter.setTabPosition(2);
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            getData();
        }
    }

    private void getData() {
        // Stays empty if tabPosition is outside 0..2; the end date is always the current time.
        String start = "";
        if (tabPosition == 0) {
            //今日

            start = DateUtils.getNowString();
        } else if (tabPosition == 1) {
            //近7天
            start = DateUtils.sevenDays();
        } else if (tabPosition == 2) {
            //近一月
            start = DateUtils.pastMonth();
        }

        // The cast means this fragment only works inside CarOperateActivity; any other host throws
        // ClassCastException here.
        String carType = ((CarOperateActivity) getActivity()).getCarType();
        HttpParams params = new HttpParams(URLs.CAR_RANK);
        params.put("startDate", start);
        params.put("endDate", DateUtils.getNowString());
        params.put("vehCode", carType);
        params.put("current", mPage);
        params.put("rowCount", mSize);

        mPresenter.getDataRank(params);
        // The header shows the requested range as start, a spaced slash, and now, matching the
        // startDate and endDate just sent.
        tvNewestTime.setText(start + "　/　" + DateUtils.getNowString());

    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CarRankAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Repeated taps are dropped; a tap opens the detail route with the row's vbiId.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    CarRankBean.RowsBean item = (CarRankBean.RowsBean) adapter.getData().get(position);

                    ARouter.getInstance().build("/contacts/deviceDetailActivity").withString("vbiId", item.getVbiId()).navigation(requireActivity());
                }

            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));

        // Inflated with rvList's parent only for layout params and not attached; the adapter shows
        // it as its empty view later.
        emptView = getLayoutInflater().inflate(
                R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);

        // Tapping the empty view retries from page 1 through the same reset steps as a swipe
        // refresh.
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    mPage = 1;
                    isRefresh = true;
                    adapter.setEnableLoadMore(false);
                    refresh();
                }
            }
        });

        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more clears isRefresh so setData appends; mPage was already advanced by the
                // previous reply.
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

    private void loadMore() {
        // Runs getData after 100 ms on the calling thread's looper instead of at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }

        }, 100L);

    }

    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }

        }, 100L);
    }

    /**
     * Example: on a refresh, 20 rows replace the list, mPage goes from 1 to 2 and loading is
     * marked complete; a later page of 7 rows is appended and, since 7 < 20, loading ends. mPage
     * rises even when the reply is empty.
     */
    private void setData(List data) {
        mPage++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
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
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onReset(AnyEventType baseEvent) {
        if (baseEvent.getEventCode() == -1110) {
            if ((int) baseEvent.getAnyData() == 0) {
                mPage = 1;
                isRefresh = true;
                adapter.setEnableLoadMore(false);
                getData();
            }
        } else if (baseEvent.getEventCode() == -1114) {
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            getData();
        }
    }

    @Override
    public void showResult(Object res) {
    }

    @Override
    public void showError(String error) {
        // Stops the spinner on every failure; rows already shown stay visible, and the failure
        // empty view appears only when the list is empty.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().size() > 0) {
            return;
        }
        adapter.setEmptyView(emptView);
        ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
        ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
        ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
    }

    @Override
    public IOperateContract.Presenter initPresenter() {
        return new OperatePresenter(getContext());
    }

    @Override
    public void showResult(Object res, String method) {
        // Only replies tagged "2" are handled; other tags are ignored.
        if ("2".equals(method)) {
            //车辆排行
            CarRankBean bean = (CarRankBean) res;
            // A null reply, or a refresh with no rows, clears the list and shows the empty view.
            // An empty load-more page goes on to setData, which ends loading.
            if (bean == null || (isRefresh && (bean.getRows() == null || bean.getRows().size() <= 0))) {
                //数据为空，或刷新时数据条数为0，显示空界面
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData((List) null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }

            // Both branches go through setData; after a refresh, load-more is also re-enabled and
            // the spinner stopped.
            if (isRefresh) {
                setData(bean.getRows());
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(bean.getRows());
            }

        }
    }
}
