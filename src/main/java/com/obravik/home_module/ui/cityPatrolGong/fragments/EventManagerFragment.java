/*
 * Fragment showing a paged, refreshable list of city patrol events, with four status tabs, a
 * keyword search and a pull-down filter popup. The selected tab, the keyword and the filter
 * choices live in fields that getData turns into request parameters for the presenter. Results
 * come back through showResult, routed by the request-name string passed with each call. Every
 * refresh also requests per-tab counts shown as badges. The filter popup is built on the first
 * filter tap once the event-type list arrives. Both the popup and the chip row feed
 * calculateFilterList, which rebuilds the filter fields and reloads.
 */
package com.obravik.home_module.ui.cityPatrolGong.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.FilterLayoutItemClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownMultPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.adapters.EventManagerAdapter;
import com.obravik.home_module.ui.cityPatrolGong.presenter.CityPatrolGongPresenter;
import com.obravik.home_module.ui.cityPatrolGong.presenter.ICityPatrolGongContract;
import com.obravik.network_library.model.EventClasspageBean;
import com.obravik.network_library.model.LcClosePermissionBean;
import com.obravik.network_library.model.RowsResultBean;
import com.obravik.network_library.model.home.cityPatrol.GongEventCountBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Route path under which other screens open this fragment through ARouter.
 */
@Route(path = "/home/homeFragment/eventManagerFragment")
public class EventManagerFragment extends BaseLoadDataFragment<ICityPatrolGongContract.Presenter> implements ICityPatrolGongContract.View {
    private String TAG = getClass().getSimpleName();
    private TextView tvAllProject;
    private CommonSearchBar commonSearchBar;//筛选搜索
    private CommonTopNavBar commonTopNavBar;
    private FilterLayout filterLayout;
    /**
     * Selected serviceType values for each filter group, rebuilt by calculateFilterList and joined
     * by StrUtil.list2Strs in getData; an empty list means that filter is not sent.
     */
    private List<String> checkStatusList = new ArrayList<>();
    private List<String> handleStatusList = new ArrayList<>();
    private List<String> timeOutStatusList = new ArrayList<>();
    private List<String> typeStatusList = new ArrayList<>();
    /**
     * startTime and endTime are either both set or both null, and getData sends the range only
     * when both are non-null.
     */
    private String startTime;
    private String endTime;
    /**
     * Selected tab; its serviceType is sent as searchStatus on every list request.
     */
    private TopNavBarBean currentTopNavBarBean;
    private List<TopNavBarBean> topNavBarBeanList;
    /**
     * Stays null until the first event-type result builds it in setPop; filterOnClick uses the
     * null check to decide between fetching data and showing the existing popup.
     */
    private CommonPullDownMultPopWindow commonPullDownMultPopWindow;


    /**
     * Index of the initially selected tab, filled from the arguments by the inject call in
     * findView; values above 3 fall back to the first tab.
     */
    @Autowired(name = "showTabPosition")
    public int showTabPosition = 0;

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_event_manager_gong;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View rootView) {
        return rootView.findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View rootView) {
        return rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public boolean createTopMargin() {
        return true;
    }

    @Override
    public void findView() {
        // Injection must run before the tab list is built below, because the selection flags read
        // showTabPosition.
        ARouter.getInstance().inject(this);
        commonTopNavBar = (CommonTopNavBar) findViewById(R.id.commonTopNavBar);
        tvAllProject = (TextView) findViewById(R.id.tv_all_project);
        tvAllProject.setVisibility(View.GONE);
        commonSearchBar = (CommonSearchBar) findViewById(R.id.commonSearchBar);
        commonSearchBar.setSearchHint("请输入提交人/处理人/样本框名称");
        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);

        // Each tab holds its label, the serviceType sent as searchStatus, and its initial selected
        // flag; the order here fixes the badge indexes 0–3 used in showResult.
        topNavBarBeanList = Arrays.asList(
                new TopNavBarBean("我待办的", "1", showTabPosition == 0 || showTabPosition > 3),
                new TopNavBarBean("我上报的", "2", showTabPosition == 1),
                new TopNavBarBean("全部", "0", showTabPosition == 2),
                new TopNavBarBean("超时", "3", showTabPosition == 3)
        );
        commonTopNavBar.setList(topNavBarBeanList);
        commonTopNavBar.setSelectPosition(showTabPosition);
        // Clamps out-of-range positions, e.g. showTabPosition 5 selects index 0, matching the
        // first tab's flag above.
        currentTopNavBarBean = topNavBarBeanList.get(showTabPosition > 3 ? 0 : showTabPosition);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The guard avoids registering twice if initData runs again for the same instance.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
    }
    @Override
    public void initEvent() {
        super.initEvent();
        // This entry starts hidden and is shown only when the permission result returns "1".
        tvAllProject.setOnClickListener(v -> {
            ARouter.getInstance().build("/home/eventGongListAllProjectActivity").navigation();
        });
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean topNavBarBean) {
                // Switching tabs keeps the keyword and filters and reloads with a progress bar.
                currentTopNavBarBean = topNavBarBean;
                refresh(true);
            }
        });
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void getSearchStr(String value) {
                // keyWords is the field getData reads; a search reloads without a progress bar.
                keyWords = value;
                EventManagerFragment.this.refresh(false);
            }

            @Override
            public void filterOnClick() {
                // The first tap only fetches event types, and the popup is built and shown when
                // that result reaches setPop; later taps reuse the same popup and its selections.
                if (commonPullDownMultPopWindow == null) {
                    mPresenter.getEventClasspage("getEventClasspage");
                } else {
                    commonPullDownMultPopWindow.show(commonSearchBar);
                }
            }
        });
        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> data) {
                // Removing a chip pushes the remaining selection back into the popup so both
                // widgets agree, then recalculates the request filters.
                commonPullDownMultPopWindow.notifyAdapterData(data);
                commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(data));
                calculateFilterList(data);
            }
        });
    }

    @Override
    public void isStart() {
        super.isStart();
        // The all-projects permission is re-queried every time isStart runs, so the entry's
        // visibility follows the latest server answer.
        getPermission();//查询是否具有全部项目权限
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
    }

    @Override
    public void getData(boolean isLoadMore) {
        // Parameters are rebuilt from the current fields on each call, so optional filters that
        // are now empty are simply left out.
        Map<String, Object> params = new HashMap<>();
        params.put("searchStatus", currentTopNavBarBean.getServiceType());
        //搜索关键字
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("keywords", keyWords);
        }

        if (CollectionUtils.isNotEmpty(checkStatusList)) {
            params.put("checkStatus", StrUtil.list2Strs(checkStatusList));//抽查状态
        }

        if (CollectionUtils.isNotEmpty(timeOutStatusList)) {
            params.put("timeOutStatus", StrUtil.list2Strs(timeOutStatusList));//超时状态 0 未超时 1 已超时
        }

        if (CollectionUtils.isNotEmpty(handleStatusList)) {
            params.put("handleStatus", StrUtil.list2Strs(handleStatusList));//处理状态
        }

        // The date range is sent only as a pair.
        if (startTime != null && endTime != null) {
            params.put("beginTime", startTime);
            params.put("endTime", endTime);
        }

        if (CollectionUtils.isNotEmpty(typeStatusList)) {
            params.put("eventTypeList", StrUtil.list2Strs(typeStatusList));//事件类型
        }
        // page and limit come from the base class paging fields current and rowCount; the project
        // id comes from app storage.
        params.put("projectId", Storage.getInstance().getProjectId());
        params.put("page", current);
        params.put("limit", rowCount);
        // The "getEventList" tag must match the first branch of showResult, or the rows will never
        // be loaded.
        mPresenter.getEventList(params, isLoadMore, "getEventList");

    }

    @Override
    public ICityPatrolGongContract.Presenter initPresenter() {
        return new CityPatrolGongPresenter();
    }

    @Override
    public void showResult(Object o, String name) {
        // Dispatches on the tag given to each presenter call; the instanceof checks keep an
        // unexpected payload from being loaded as list rows.
        if (TextUtils.equals(name, "getEventList") && o instanceof RowsResultBean) {
            loadData(((RowsResultBean) o).getRows());
        } else if (TextUtils.equals(name, "getEventCount") && o instanceof GongEventCountBean) {
            GongEventCountBean data = (GongEventCountBean) o;
            // Badge indexes follow the tab order built in findView: to-do, reported, all, timed
            // out.
            commonTopNavBar.setRedCount(0, String.valueOf(data.getWaitCount()));
            commonTopNavBar.setRedCount(1, String.valueOf(data.getReportCount()));
            commonTopNavBar.setRedCount(2, String.valueOf(data.getAllCount()));
            commonTopNavBar.setRedCount(3, String.valueOf(data.getTimeOutCount()));
        } else if (TextUtils.equals(name, "hasClosePermission")) {
            // "1" shows the all-projects entry; any other value hides it.
            if (TextUtils.equals("1", ((LcClosePermissionBean) o).getAllEventList())) {
                tvAllProject.setVisibility(View.VISIBLE);
            } else {
                tvAllProject.setVisibility(View.GONE);
            }
        } else if(StringUtils.equals("getEventClasspage", name)){
            // The event-type list arrives only after the first filter tap and is used to build the
            // popup.
            setPop((List<EventClasspageBean>) o);
        }
    }


    /**
     * 是否具有全部项目权限
     */
    private void getPermission() {
        mPresenter.hasClosePermission("hasClosePermission");
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        EventManagerAdapter eventManagerAdapter = new EventManagerAdapter();
        eventManagerAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so the details screen is not opened twice.
                if (NoDoubleClickUtils.isNotDoubleClick()) {
                    // Opens the details screen with the id of the tapped row.
                    ARouter.getInstance().build("/home/eventGongDetailsActivity").withString("eventId", eventManagerAdapter.getItem(position).getId()).navigation(EventManagerFragment.this.requireActivity());
                }
            }
        });
        return eventManagerAdapter;
    }

    @Override
    public void refresh(boolean withProgressbar) {
        // Every reload path, whether tab switch, search, filter change or bus event, ends here, so
        // the badge counts are re-requested alongside the list.
        super.refresh(withProgressbar);
        mPresenter.getEventCount("getEventCount");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventTypes any) {
        if (any == null)
            return;
        // Only events with the REFRESH_LIST code reload the list; any other event is ignored.
        if ("REFRESH_LIST" == any.getEventCode()) {
            MLog.e(TAG, "===刷新列表===");
            refresh(true);
        }
    }

    //构建并显示筛选弹窗
    private void setPop(List<EventClasspageBean> data) {
        // Each FilterBean is tagged with its group code ("one" to "four" or the date type), and
        // calculateFilterList uses that tag to route a selection into the matching field.
        List<FilterTitleBean> filterTitleBeanList = new ArrayList<>();
        // 抽查状态
        List<FilterBean> checkFilterBeanList = new ArrayList<>();
        FilterTitleBean checkFilterTitleBean = new FilterTitleBean();
        checkFilterTitleBean.setMulSelect(true);
        checkFilterTitleBean.setTitle("抽查状态(可多选)");
        checkFilterBeanList.add(new FilterBean("已解决", "1", "one"));
        checkFilterBeanList.add(new FilterBean("未解决", "0", "one"));
        checkFilterTitleBean.setFilterBeanList(checkFilterBeanList);
        filterTitleBeanList.add(checkFilterTitleBean);

        //处理状态
        List<FilterBean> handleFilterBeanList = new ArrayList<>();
        FilterTitleBean handleFilterTitleBean = new FilterTitleBean();
        // Handle status is the only single-select group, so at most one value is expected in
        // handleStatusList.
        handleFilterTitleBean.setMulSelect(false);
        handleFilterTitleBean.setTitle("处理状态");
        handleFilterBeanList.add(new FilterBean("待办", "1", "two"));
        handleFilterBeanList.add(new FilterBean("办结", "2", "two"));
        handleFilterTitleBean.setFilterBeanList(handleFilterBeanList);
        filterTitleBeanList.add(handleFilterTitleBean);

        //超时状态 0 未超时 1 已超时
        List<FilterBean> timeOutFilterBeanList = new ArrayList<>();
        FilterTitleBean timeOutFilterTitleBean = new FilterTitleBean();
        timeOutFilterTitleBean.setMulSelect(true);
        timeOutFilterTitleBean.setTitle("超时状态(可多选)");
        timeOutFilterBeanList.add(new FilterBean("已超时", "1", "three"));
        timeOutFilterBeanList.add(new FilterBean("未超时", "0", "three"));
        timeOutFilterTitleBean.setFilterBeanList(timeOutFilterBeanList);
        filterTitleBeanList.add(timeOutFilterTitleBean);

        //选择时间
        FilterTitleBean filterDateTitleBean = new FilterTitleBean();
        filterDateTitleBean.setType("time_year_month_day");
        filterDateTitleBean.setTitle("选择时间范围");
        List<FilterBean> dateFilterBeanList = new ArrayList<>();
        // The date group holds one empty placeholder entry; calculateFilterList reads the chosen
        // range from objStr1 and objStr2 of entries carrying this type.
        dateFilterBeanList.add(new FilterBean("", "", filterDateTitleBean.getType()));
        filterDateTitleBean.setFilterBeanList(dateFilterBeanList);
        filterTitleBeanList.add(filterDateTitleBean);

        //事件类型
        if (CollectionUtils.isNotEmpty(data)) {
            List<FilterBean> typeFilterBeanList = new ArrayList<>();
            FilterTitleBean typeFilterTitleBean = new FilterTitleBean();
            typeFilterTitleBean.setTitle("事件类型(可多选)");
            typeFilterTitleBean.setMulSelect(true);
            for (EventClasspageBean item : data) {
                typeFilterBeanList.add(new FilterBean(item.getNodeName(), item.getId(), "four"));
            }
            typeFilterTitleBean.setFilterBeanList(typeFilterBeanList);
            filterTitleBeanList.add(typeFilterTitleBean);
        }
        // The list always has at least the fixed groups at this point, so the popup is created on
        // every call.
        if (CollectionUtils.isNotEmpty(filterTitleBeanList)) {
            commonPullDownMultPopWindow = new CommonPullDownMultPopWindow(requireActivity(), filterTitleBeanList);
            // When the popup returns a selection, it fills the chip row and recalculates the
            // request filters.
            commonPullDownMultPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack<FilterBean>() {
                @Override
                public void getFilterList(List<FilterBean> data) {
                    filterLayout.setList(data);
                    calculateFilterList(data);
                }
            });
        }
        // The popup is shown right after it is first built, which completes the tap that requested
        // the event types.
        commonPullDownMultPopWindow.show(commonSearchBar);
    }

    /**
     * Clears every filter field first and refills it from the full current selection, so anything
     * the user deselected disappears. For example, [("已解决","1","one"), ("待办","1","two")] gives
     * checkStatusList ["1"], handleStatusList ["1"], and no time range, so getData sends only
     * checkStatus and handleStatus.
     */
    private void calculateFilterList(List<FilterBean> data) {
        MLog.e(TAG, "获取数据");
        commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(data));
        checkStatusList.clear();
        handleStatusList.clear();
        timeOutStatusList.clear();
        typeStatusList.clear();
        startTime = null;
        endTime = null;

        if (CollectionUtils.isNotEmpty(data)) {
            for (FilterBean filterBean : data) {
                if (TextUtils.equals(filterBean.getType(), "time_year_month_day")) {
                    // A half-filled range is dropped, leaving both ends null so no time filter is
                    // sent.
                    if (!TextUtils.isEmpty(filterBean.getObjStr1()) && !TextUtils.isEmpty(filterBean.getObjStr2())) {
                        startTime = filterBean.getObjStr1();
                        endTime = filterBean.getObjStr2();
                    }
                } else if (TextUtils.equals(filterBean.getType(), "one")) {
                    checkStatusList.add(StrUtil.getDefaultValue(filterBean.getServiceType()));
                } else if (TextUtils.equals(filterBean.getType(), "two")) {
                    handleStatusList.add(StrUtil.getDefaultValue(filterBean.getServiceType()));
                } else if (TextUtils.equals(filterBean.getType(), "three")) {
                    timeOutStatusList.add(StrUtil.getDefaultValue(filterBean.getServiceType()));
                } else if (TextUtils.equals(filterBean.getType(), "four")) {
                    typeStatusList.add(StrUtil.getDefaultValue(filterBean.getServiceType()));
                }
            }
        }
        // Always reloads with a progress bar, even when the selection did not change.
        refresh(true);
    }
}
