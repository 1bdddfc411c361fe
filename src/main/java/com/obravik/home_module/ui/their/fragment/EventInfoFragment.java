/*
 * Shows one filtered, paged list of quality events with pull-to-refresh, load-more, keyword
 * search, tap-to-open and long-press delete. Requests go out through the presenter from getData,
 * getDatas or getListData, and replies come back through showResult, which tells them apart by
 * tag. The shared fields mPage, isRefresh and keyWords decide which page is requested and whether
 * a reply replaces the list or extends it. getData and getDatas also send a count request, and the
 * reply is passed to the parent EventMgtFragment for its tab badges. showError and the list branch
 * of showResult use the adapter and empty view that adapterData builds.
 */
package com.obravik.home_module.ui.their.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.adapter.EventInfoAdapter;
import com.obravik.home_module.ui.their.presenter.ITheirContract;
import com.obravik.home_module.ui.their.presenter.TheirPresenter;
import com.obravik.network_library.model.work.QualityEventBean;
import com.obravik.network_library.model.work.QualityEventCountBean;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 质量事件
 */
public class EventInfoFragment extends BaseFragment<ITheirContract.Presenter> implements ITheirContract.View {
    RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private EventInfoAdapter adapter;
    /**
     * Next page number to request, starting at 1. setData advances it after each list reply;
     * refresh, search, delete and the empty-view tap reset it to 1.
     */
    private int mPage = 1;
    /**
     * Rows per request, sent as rowCount. A reply shorter than this ends load-more.
     */
    private int mSize = 20;
    private View emptyView;
    /**
     * True when the next list reply should replace the adapter data, false when the reply should
     * be appended after the current rows.
     */
    private boolean isRefresh = true;
    /**
     * Selects the eventState filter: 0, 1, 2 and 3 send "1", "3", "4" and "0". Any other value,
     * including the default -1, sends no eventState. It is only assigned from the saved-state
     * bundle in initData.
     */
    private int page = -1;
    private CommonSearchBar commonSearchBar;
    /**
     * Search text from the search bar. When non-empty it is sent as keyWord on every list and
     * count request until the user changes it.
     */
    private String keyWords;

    /**
     * Creates a page and stores its index under "page" in the fragment arguments.
     */
    public static EventInfoFragment newInstance(int Page) {
        EventInfoFragment fragment = new EventInfoFragment();
        Bundle args = new Bundle();
        args.putInt("page", Page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the adapter and the empty view and wires every list gesture. emptyView is inflated
     * against the RecyclerView's parent without being attached, so the adapter can show it later.
     */
    private void adapterData() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                mPage = 1;
                isRefresh = true;
                // Load-more stays off until the refreshed first page arrives, because only the
                // refresh branch of showResult turns it back on. This keeps a load-more from being
                // appended while the list is being replaced.
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
        adapter = new EventInfoAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new MyBaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(MyBaseQuickAdapter adapter1, View view, final int position) {
                final QualityEventBean qualityEventBean = (QualityEventBean) adapter1.getData().get(position);
                // An event whose state name is "已处理" gets no menu; returning false leaves the long
                // press unhandled.
                if(TextUtils.equals( qualityEventBean.getEventStateName(),"已处理")){
                    return false;
                }
                // Only the event's creator may delete it; anyone else gets a toast.
                if (!qualityEventBean.isCreateUserFlag() ){
                    ToastUtils.show("只能处理当前自己的事件！");
                    return false;
                }
                final PubDialog dialog=new PubDialog(getContext(),false);
                dialog.setTitle("删除此条信息");
                dialog.setMessage("您确认要删除此条信息吗？");
                dialog.setConfirm("确定");
                dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        HashMap<String, Object> params = new HashMap<>();
                        // The id is sent as a string. The reply arrives in showResult under the
                        // tag "deleteQualityEvent".
                        params.put("eventId",qualityEventBean.getEventId()+"");
                        mPresenter.deleteQualityEvent(params, "deleteQualityEvent");
                          dialog.dismiss();
                    }
                });
                dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return true;
            }
        });
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                QualityEventBean qualityEventBean = (QualityEventBean) adapter.getData().get(position);
                // getEventState is turned into a string so the comparison works whatever its type.
                // A draft opens the editor with tag 3; any other state opens the detail screen.
                if (TextUtils.equals("0", qualityEventBean.getEventState() + "")) {//0：草稿
                    ARouter.getInstance().build("/home/newTheirEventActivity")
                            .withInt("tag", 3).withString("eventId", StrUtil.getDefaultValue(qualityEventBean.getEventId()))
                            .navigation(requireActivity());
                } else {
                    QualityEventBean qualityEventBean1 = (QualityEventBean) adapter.getData().get(position);
                    ARouter.getInstance().build("/home/eventInfoActivity")
                            .withString("eventId", qualityEventBean1.getEventId() + "")
                            .navigation(requireActivity());
                }
            }
        });
        // Reaching the end of the list switches to append mode and fetches mPage through getDatas
        // after a 100 ms delay.
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                loadMore();
            }
        }, recyclerView);
        // Pull-to-refresh performs the same reset as the empty-view tap.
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

    /**
     * Delays getDatas by 100 ms on a Handler bound to the current thread's looper.
     */
    private void loadMore() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, 100);
    }

    /**
     * Works like loadMore but goes through getData, which calls getQualityEventList instead of
     * getQualityEventLists.
     */
    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getData();
            }
        }, 100);

    }

    /**
     * 绑定适配器数据
     */
    private void setData(List data) {
        // mPage advances even on an empty reply. Example: a refresh that returns 20 rows replaces
        // the list, moves mPage from 1 to 2 and calls loadMoreComplete. A following load-more that
        // returns 7 rows appends them, moves mPage to 3 and ends load-more, because 7 < 20.
        mPage++;
        int size;
        // A null list counts as zero rows.
        if (data == null) {
            size = 0;
        } else {
            size = data.size();
        }
        // A refresh replaces the data, even with null. When appending, an empty reply changes
        // nothing.
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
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

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_quality_event_manager_info;
    }

    @Override
    public void doBusiness() {
        adapterData();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // page is only restored when a saved state exists; otherwise it keeps -1.
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt("page");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        recyclerView = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipe_layout);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        // A search restarts at page 1 in replace mode and sends the request at once. It skips the
        // 100 ms delay and does not disable load-more.
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void getSearchStr(String str) {
                keyWords = str;
                mPage = 1;
                isRefresh = true;
                getDatas();
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {
        // Loads the first page and the counts straight away through getData.
        getData();
    }


    /**
     * Sets the next page number without changing isRefresh. EventMgtFragment calls this before
     * getDatas.
     */
    public void setPage(int astronaut) {
        this.mPage = astronaut;
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public ITheirContract.Presenter initPresenter() {
        return new TheirPresenter(getActivity());
    }

    @Override
    public void showError(String result) {
        // Any error stops the refresh spinner, and a failed append marks load-more as failed. The
        // failure empty view appears only when no rows are on screen, so earlier rows stay
        // visible.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptyView);
            ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object result, String tag) {
        // Counts go to the parent's tab badges. The cast requires this fragment to be hosted by an
        // EventMgtFragment.
        if (TextUtils.equals(tag, "QualityEventCount")) {
            List<QualityEventCountBean> qualityEventCountBeanList = (List<QualityEventCountBean>) result;
            if (CollectionUtils.isNotEmpty(qualityEventCountBeanList)) {
                ((EventMgtFragment) getParentFragment()).setTab(qualityEventCountBeanList);
            }
        } else if (tag.equals("deleteQualityEvent")) {
            ToastUtils.show("删除成功！");
            // After the -1112 post, the list restarts from page 1 in replace mode and isStart
            // reloads it.
            EventBusUtils.post(-1112,"");
            mPage = 1;
            isRefresh = true;
            isStart();
        } else if (tag.equals("getQualityEventList")) {
            if (result == null) {
                // A null reply is ignored while appending to a non-empty list, so the existing
                // rows survive. Otherwise the list is cleared and the empty view is shown.
                if (adapter == null || (!isRefresh && adapter.getData().size() > 0)) return;
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);  //清空
                adapter.setEmptyView(emptyView);
                ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            List<QualityEventBean> list = (List<QualityEventBean>) result;
            // An empty first page shows the same empty view, and load-more is not re-enabled in
            // this branch.
            if (isRefresh && list.size() <= 0) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
                ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptyView.setVisibility(View.VISIBLE);
                return;
            }

            // Only a refresh re-enables load-more and stops the spinner. An append relies on the
            // loadMoreEnd or loadMoreComplete call in setData.
            if(isRefresh){
                setData(list);
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }else{
                setData(list);
            }
        }

    }

    /**
     * Requests badge counts with the same keyword and eventState filter as the list, tagged
     * "QualityEventCount". Nothing is sent while mPresenter is null.
     */
    private void qualityEventCount() {
        HashMap<String, Object> qualityEventList = new HashMap<>();
        if (!TextUtils.isEmpty(keyWords)){
            qualityEventList.put("keyWord", keyWords);
        }
        if (page == 0) {
            qualityEventList.put("eventState", "1");
        } else if (page == 1) {
            qualityEventList.put("eventState", "3");
        } else if (page == 2) {
            qualityEventList.put("eventState", "4");

        } else if (page == 3) {
            qualityEventList.put("eventState", "0");
        }
        if (mPresenter != null) {
            mPresenter.getQualityEventCounts(qualityEventList, "QualityEventCount");
        }

    }

    /**
     * Builds the query for page mPage with rowCount mSize. It sends the count request first and
     * then the list request; nothing is sent while mPresenter is null.
     */
    public void getData() {
        HashMap<String, Object> qualityEventList = new HashMap<>();
        if (!TextUtils.isEmpty(keyWords)){
            qualityEventList.put("keyWord", keyWords);
        }
        qualityEventList.put("rowCount", mSize);
        qualityEventList.put("current", mPage);
        qualityEventCount();
        if (page == 0) {
            qualityEventList.put("eventState", "1");
        } else if (page == 1) {
            qualityEventList.put("eventState", "3");
        } else if (page == 2) {
            qualityEventList.put("eventState", "4");
        } else if (page == 3) {
            qualityEventList.put("eventState", "0");
        }
        if (mPresenter != null) {
            mPresenter.getQualityEventList(qualityEventList, "getQualityEventList");
        }

    }

    /**
     * Sends the same query as getData through getQualityEventLists. The reply carries the same
     * tag, so showResult handles both alike.
     */
    public void getDatas() {
        HashMap<String, Object> qualityEventList = new HashMap<>();
        if (!TextUtils.isEmpty(keyWords)){
            qualityEventList.put("keyWord", keyWords);
        }
        qualityEventList.put("rowCount", mSize);
        qualityEventList.put("current", mPage);
        qualityEventCount();
        if (page == 0) {
            qualityEventList.put("eventState", "1");
        } else if (page == 1) {
            qualityEventList.put("eventState", "3");
        } else if (page == 2) {
            qualityEventList.put("eventState", "4");
        } else if (page == 3) {
            qualityEventList.put("eventState", "0");
        }
        if (mPresenter != null) {
            mPresenter.getQualityEventLists(qualityEventList, "getQualityEventList");
        }

    }

    /**
     * Works like getDatas but sends no count request.
     */
    public void getListData() {
        HashMap<String, Object> qualityEventList = new HashMap<>();
        if (!TextUtils.isEmpty(keyWords)){
            qualityEventList.put("keyWord", keyWords);
        }
        qualityEventList.put("rowCount", mSize);
        qualityEventList.put("current", mPage);
        if (page == 0) {
            qualityEventList.put("eventState", "1");
        } else if (page == 1) {
            qualityEventList.put("eventState", "3");
        } else if (page == 2) {
            qualityEventList.put("eventState", "4");
        } else if (page == 3) {
            qualityEventList.put("eventState", "0");
        }

        if (mPresenter != null) {
            mPresenter.getQualityEventLists(qualityEventList, "getQualityEventList");
        }

    }
}
