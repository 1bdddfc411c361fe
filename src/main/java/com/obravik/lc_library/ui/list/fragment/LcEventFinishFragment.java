/*
 * Lists the current project's finished events in a paged RecyclerView with pull-to-refresh,
 * load-more, keyword search and a time-range filter. Each trigger sets mPage and isRefresh and
 * then calls getList or getLists. Both build the same query from startTime, endTime and keyword
 * but call different presenter methods under the shared tag "getEventFinishList". showResult
 * replaces the adapter data when isRefresh is true and appends otherwise, and reports the total to
 * the host LcEventListActivity as tab 1's count; showError rolls back a failed load-more page.
 * EventBus registration in initData is paired with unregistration in onDestroy.
 */
package com.obravik.lc_library.ui.list.fragment;

import cn.qqtheme.framework.picker.DatePicker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownTimePopWindow;
import com.obravik.lc_library.R;
import com.obravik.lc_library.adapter.LcEventListAdapter;
import com.obravik.lc_library.ui.list.LcEventListActivity;
import com.obravik.lc_library.ui.list.presenter.ILcEventListContract;
import com.obravik.lc_library.ui.list.presenter.LcEventListPresenter;
import com.obravik.network_library.model.LcEventFinishListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class LcEventFinishFragment extends BaseFragment<ILcEventListContract.Presenter> implements ILcEventListContract.View {

    CommonSearchBar commonSearchBar;
    FilterLayout filterLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvList;
    private LcEventListAdapter adapter;
    private CommonPullDownTimePopWindow commonPullDownTimePopWindow;
    /**
     * Current filter values; when one is null or empty its parameter is left out of the request.
     * calculateFilterList rebuilds startTime and endTime from the filter chips.
     */
    private String startTime, endTime, keyword;
    /**
     * Decides whether the next result replaces the list (true) or is appended to it (false); every
     * trigger sets it together with mPage before requesting.
     */
    private boolean isRefresh = true;
    private int mPage = 1;
    /**
     * Page size, sent as "limit".
     */
    private int mSize = 20;
    private View viewEmpty;

    public static LcEventFinishFragment newInstance() {
        return new LcEventFinishFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_lc_event_finish;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initViews must run before the other init steps because they use the fields it sets.
        EventBusUtils.register(this);
        initViews();
        initFilter();
        initAdapter();
        initRefresh();
    }

    /**
     * 获取控件
     */
    private void initViews() {
        commonSearchBar = (CommonSearchBar) findViewById(R.id.commonSearchBar);
        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
    }

    private void initFilter() {
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The pop-up window is created on the first filter tap and reused after that.
                if (commonPullDownTimePopWindow == null) {
                    initPullDownTimePopWindow();
                }
                commonPullDownTimePopWindow.show(commonSearchBar);
            }

            @Override
            public void getSearchStr(String word) {
                // A new keyword restarts from page 1; this path calls getLists, unlike the other
                // triggers, which call getList.
                keyword = word;
                mPage = 1;
                isRefresh = true;
                getLists();
            }
        });
    }

    private void initPullDownTimePopWindow() {
        commonPullDownTimePopWindow = new CommonPullDownTimePopWindow(requireActivity());
        // A chosen range becomes a chip of type "time" titled with both times joined by "到".
        // addFilterLayout then replaces any earlier time chip and reloads page 1.
        commonPullDownTimePopWindow.setCommonPullDownTimePopWindowCallBack((startTime, endTime) -> {
            this.startTime = startTime;
            this.endTime = endTime;
            FilterBean filterBean = new FilterBean();
            filterBean.setTitle(this.startTime + "到" + this.endTime);
            filterBean.setType("time");
            filterBean.setObjStr1(this.startTime);
            filterBean.setObjStr2(this.endTime);
            addFilterLayout(filterBean, true);
        });
        commonPullDownTimePopWindow.setOnLcProjectCallBack(new CommonPullDownTimePopWindow.OnLcProjectCallBack() {
            @Override
            public void callback(DatePicker picker) {
                //显示所选日期是星期几
                String weekDay = TimeUtils.getChineseWeek(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" +
                        picker.getSelectedDay()+" 00:00:00");
                picker.setTitleText(weekDay.replace("周","星期"));
            }
        });
        // Fires when the chips in the filter layout change; the remaining chips are read back into
        // startTime and endTime before page 1 is reloaded.
        filterLayout.setFilterLayoutItemClickListener(list -> {
            calculateFilterList(list);
            mPage = 1;
            isRefresh = true;
            getList();
        });
    }

    /**
     * 筛选条件
     */
    private void calculateFilterList(List<FilterBean> list) {
        // Both times are cleared first, so removing the time chip drops the range; if several
        // "time" chips exist, the last one wins. The search bar's red marker shows whenever any
        // chip remains.
        startTime = "";
        endTime = "";
        if (CollectionUtils.isEmpty(list)) {
            commonSearchBar.setRedImageViewVisibility(false);
        } else {
            commonSearchBar.setRedImageViewVisibility(true);
            for (FilterBean filterBean : list) {
                if (TextUtils.equals(filterBean.getType(), "time")) {
                    startTime = filterBean.getObjStr1();
                    endTime = filterBean.getObjStr2();
                }
            }
        }
    }

    /**
     * 添加筛选条件
     */
    private void addFilterLayout(FilterBean filterBean, boolean isSearch) {
        // An existing chip of the same type is removed before the new one is added, so each type
        // keeps only one chip; an empty layout gets a fresh one-item list instead.
        List<FilterBean> oldList = filterLayout.getList();
        List<FilterBean> newList = new ArrayList<>();
        newList.add(filterBean);
        if (CollectionUtils.isEmpty(oldList)) {
            filterLayout.setList(newList);
        } else {
            //先删除相同条件
            Iterator<FilterBean> it = oldList.iterator();
            while (it.hasNext()) {
                FilterBean next = it.next();
                if (TextUtils.equals(filterBean.getType(), next.getType())) {
                    it.remove();
                }
            }
            // This adds to the layout's own list in place, which is why notifyAdapter is called
            // here rather than setList.
            oldList.addAll(newList);
            filterLayout.notifyAdapter();
        }
        // Recomputes the times from the whole chip list; with isSearch false only the chips change
        // and no request is sent.
        calculateFilterList(filterLayout.getList());
        if (isSearch) {
            mPage = 1;
            isRefresh = true;
            getList();
        }
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LcEventListAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int i) {

            }
        });
        adapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int i) {
                // Only the icon_location child navigates, passing the row's id and event code;
                // other child views do nothing.
                LcEventFinishListBean.RowsBean bean = LcEventFinishFragment.this.adapter.getItem(i);
                if (view.getId() == R.id.icon_location) {
                    ARouter.getInstance().build("/longcheng/LcEventCountListActivity").withString("eventId", bean.getId())
                            .withString("eventCode", bean.getEventCode())
                            .navigation();
                }
            }
        });
        // Inflated against the RecyclerView's parent without attaching it, so the adapter can show
        // it when there is no data; showResult and showError rewrite its texts.
        viewEmpty = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(viewEmpty);
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the empty view that passes the double-click check retries from page 1.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    mPage = 1;
                    isRefresh = true;
                    getList();
                }
            }
        });
    }

    private void initRefresh() {
        // 刷新：从第一页重新加载
        refreshLayout.setOnRefreshListener(layout -> {
            mPage = 1;
            isRefresh = true;
            getList();
        });
        // 加载下一页
        refreshLayout.setOnLoadMoreListener(layout -> {
            // mPage is increased before the request; showError undoes this if the request fails.
            mPage++;
            isRefresh = false;
            getList();
        });
    }

    @Override
    public void isStart() {
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void doBusiness() {
    }

    /**
     * 获取列表数据
     */
    public void getList() {
        // The project id is read from SPUtils under "projectId", with "" as the default. With
        // keyword "pump" on page 2 the map holds projectId, keywords=pump, page=2 and limit=20,
        // and empty time fields are left out.
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        if (!StringUtils.isEmpty(startTime)) {
            params.put("searchStartTime", startTime);
        }
        if (!StringUtils.isEmpty(endTime)) {
            params.put("searchEndTime", endTime);
        }
        if (!StringUtils.isEmpty(keyword)) {
            params.put("keywords", keyword);
        }
        params.put("page", mPage);
        params.put("limit", mSize);
        // If the presenter is not attached, the request is skipped and mPage and isRefresh stay as
        // already set.
        if (mPresenter != null) {
            mPresenter.getEventFinishList(params, "getEventFinishList");
        }
    }

    /**
     * 获取列表数据
     */
    public void getLists() {
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        if (!StringUtils.isEmpty(startTime)) {
            params.put("searchStartTime", startTime);
        }
        if (!StringUtils.isEmpty(endTime)) {
            params.put("searchEndTime", endTime);
        }
        if (!StringUtils.isEmpty(keyword)) {
            params.put("keywords", keyword);
        }
        params.put("page", mPage);
        params.put("limit", mSize);
        if (mPresenter != null) {
            // Differs from getList only in the presenter method; the reply still carries the tag
            // "getEventFinishList", so showResult handles both the same way.
            mPresenter.getEventFinishLists(params, "getEventFinishList");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onEventBus(AnyEventType eventType) {
        // Any of these three event codes reloads the list from page 1.
        if (eventType.getEventCode() == -1300 ||
                eventType.getEventCode() == -1301 ||
                eventType.getEventCode() == -1302) {
            mPage = 1;
            isRefresh = true;
            getList();
        }
    }


    @Override
    public void showError(String tag) {
        // Both loading indicators stop before the tag check, so they end even for other tags.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (StringUtils.equals(tag, "getEventFinishList")) {
            // A failed load-more gives its page back: if page 3 fails, mPage returns to 2 and the
            // next load-more asks for 3 again. A failed refresh stays on page 1.
            if (!isRefresh && mPage > 1) {
                mPage--;
            }
            ((TextView) viewEmpty.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) viewEmpty.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) viewEmpty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String tag) {
        // Here the indicators stop only for this tag, unlike in showError.
        if (StringUtils.equals(tag, "getEventFinishList")) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            LcEventFinishListBean bean = (LcEventFinishListBean) result;
            // The total goes to the activity as tab 1's count; the cast requires the host to be
            // LcEventListActivity.
            if (bean != null) {
                ((LcEventListActivity) getActivity()).setTableValue(1, bean.getTotal());
            }
            // A refresh replaces the rows, and a missing or empty page clears the list so the
            // empty view shows. A load-more appends only non-empty pages and otherwise leaves the
            // existing rows alone.
            if (isRefresh) {
                if (bean != null && !ObjectUtils.isEmpty(bean.getRows())) {
                    adapter.setNewData(bean.getRows());
                } else {
                    adapter.setNewData(null);
                }
            } else {
                if (bean != null && !ObjectUtils.isEmpty(bean.getRows())) {
                    adapter.addData(bean.getRows());
                }
            }
            // Resets the empty view to the no-data message, since an earlier error may have left
            // it showing the failure message.
            if (adapter.getData().size() <= 0) {
                ((TextView) viewEmpty.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) viewEmpty.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) viewEmpty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            }
        }
    }

    @Override
    public ILcEventListContract.Presenter initPresenter() {
        return new LcEventListPresenter();
    }
}
