/*
 * Shows a paged list of approval items under four top tabs, with keyword search and a filter popup
 * whose choices also appear as removable chips. The current tab, keyword, sort order, date range
 * and selected event types live in fields, and getData turns them into a fresh request map for
 * each page. The presenter sends results back through showResult, which picks the handler by tag.
 * The filter popup is built lazily: the first filter click fetches event-type groups, and the
 * popup is built and shown only when that result arrives. Event-bus events with known codes reload
 * both the list and the pending counts.
 */
package com.obravik.home_module.ui.todo.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.routerManager.ToDoHelper;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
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
import com.obravik.common_library.widgets.popupwindow.CustomToDoPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.todo.adapter.TodoListAdapter;
import com.obravik.home_module.ui.todo.presenter.ITodoContract;
import com.obravik.home_module.ui.todo.presenter.TodoPresenter;
import com.obravik.home_module.ui.todo.view.ToDoModuleActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ProcessCenterListBean;
import com.obravik.network_library.model.ProcessCenterListCountBean;
import com.obravik.network_library.model.home.GetProcessEventTypeGroupBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面描述：待办事宜
 */
@Route(path = "/home/homeFragment/toDoFragment")
public class NewToDoFragment extends BaseLoadDataFragment<ITodoContract.Presenter> implements ITodoContract.View {

    /**
     * Class simple name, used only as the log tag for the MLog calls below.
     */
    private String TAG = this.getClass().getSimpleName();
    private CommonTopNavBar commonTopNavBar;
    private CommonSearchBar commonSearchBar;
    private FilterLayout filterLayout;

    /**
     * 弹窗
     */
    private CustomToDoPullDownPopWindow customToDoPullDownPopWindow;

    // 数据

    /**
     * 顶部导航栏
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("待我审", "2", true),
            new TopNavBarBean("我发起", "1"),
            new TopNavBarBean("我已审", "3"),
            new TopNavBarBean("全部", "4")
    );
    /**
     * 选择顶部导航的状态
     */
    private TopNavBarBean selectTopNavBarBean = topNavBarBeanList.get(0);

    /**
     * 时间排序
     */
    private String orderCreateTime = "1";

    /**
     * 开始时间
     */
    private String startDate;

    /**
     * 结束时间
     */
    private String endDate;

    /**
     * 审批类型
     */
    private List<String> processEventTypeList = new ArrayList<>();

    /**
     * 保证只加载一次
     */
    private boolean isLoadData;

    /**
     * 刷新开关Int
     */
    private List<Integer> refreshCodeIntList = Arrays.asList(-1147,
            -1152,
            -1150,
            -1148,
            -1153,
            -1206,
            -1166,
            -1207);

    /**
     * 刷新开关String
     */
    private List<String> refreshCodeStringList = Arrays.asList("REFRESH_TO_DO_LIST", "REFRESH_LIST");

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_to_do;
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        // The adapter's own row callback matches the whole-row click below: it marks the item with
        // router type 1 and routes it in mode 0.
        TodoListAdapter adapter = new TodoListAdapter(processCenterListBean -> {
            processCenterListBean.setRouterType(1);
            new ToDoHelper((BaseMvpActivity) requireActivity()).router(processCenterListBean, 0);
        });
        // Child clicks are told apart by view id, so the reject and pass buttons in the row layout
        // must keep these ids; any other child view is ignored.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Drops rapid repeat taps so one press does not route the same item twice.
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                ProcessCenterListBean processCenterListBean = adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.rejectTextView) {//退改
                    new ToDoHelper((BaseMvpActivity) requireActivity())
                            .router(processCenterListBean, 4);
                } else if (id == R.id.passTextView) {//通过
                    new ToDoHelper((BaseMvpActivity) requireActivity())
                            .router(processCenterListBean, 3); // 直接审批通过
                }
            }

        });
        adapter.setOnItemClickListener((adapter12, view, position) -> {
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                ProcessCenterListBean processCenterListBean = adapter.getItem(position);
                // Sets the router type on the bean held by the adapter before routing, so the
                // change stays on that list item until the list reloads.
                processCenterListBean.setRouterType(1);
                new ToDoHelper((BaseMvpActivity) requireActivity())
                        .router(processCenterListBean, 0);
            }
        });
        return adapter;
    }


    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View rootView) {
        // This id, and the RecyclerView id below, must exist in the layout returned by bindLayout,
        // or the base class gets null views.
        return rootView.findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View rootView) {
        return rootView.findViewById(R.id.toDoRecyclerView);
    }

    @Override
    public void findView() {
        super.findView();
        // Checked first so that a repeated findView does not register the same subscriber twice;
        // onDestroy undoes this.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        // The first bean is built as selected, which matches selectTopNavBarBean's default of that
        // same bean.
        commonTopNavBar.setList(topNavBarBeanList);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);
    }

    @Override
    public void getData(boolean isRefresh) {
        // Rebuilt on every call, so a filter cleared in calculateFilterList is simply left out.
        // current, rowCount and keyWords come from the base class.
        Map<String, Object> map = new HashMap<>();
        // For example, the default tab sends "2", and the tab at index 1 sends "1".
        map.put("searchFlag", selectTopNavBarBean.getServiceType());// 顶tab类型 1发起 2待审 3已审 4全部
        map.put("current", current); // 当前页码
        map.put("rowCount", rowCount); // 查询行数
        // An empty or null keyword is left out, not sent as an empty value.
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("key", keyWords);
        }

        if (!TextUtils.isEmpty(orderCreateTime)) {
            map.put("orderCreateTime", orderCreateTime); //排序 时间，正序 2倒序 1
        }
        // Dates are sent only as a pair: if just one end is set, neither is sent.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            map.put("startDate", startDate); //开始时间
            map.put("endDate", endDate); // 结束时间
        }
        if (CollectionUtils.isNotEmpty(processEventTypeList)) {
            map.put("processEventTypeList", processEventTypeList); //审批类型
        }
        // The page comes back in showResult under the PROCESS_CENTER_LIST tag and goes to
        // loadData.
        mPresenter.getProcessCenterList(map, isRefresh, URLs.PROCESS_CENTER_LIST);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClickPosition(int position) {
                // The position indexes topNavBarBeanList, so the bar must keep the same order as
                // that list.
                selectTopNavBarBean = topNavBarBeanList.get(position);
                refresh(true);
            }
        });

        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // 筛选事件
                if (customToDoPullDownPopWindow == null) {
                    // Only the first filter click takes this path. processingList then builds the
                    // popup, and every later click reopens that same popup without fetching the
                    // groups again.
                    mPresenter.getProcessEventTypeGroup(URLs.GET_PROCESS_EVENT_TYPE_GROUP_URL);
                } else {
                    showPopWindow();
                }
            }

            @Override
            public void getSearchStr(String str) {
                // Writes the base class keyword field that getData reads. Unlike the tab and
                // filter paths, this calls refresh with false.
                NewToDoFragment.this.keyWords = str;
                refresh(false);
            }
        });

        filterLayout.setFilterLayoutItemClickListener(list -> {
            // Removing a chip from the filter layout updates the popup's selection to match, if
            // the popup exists, and then recomputes the request fields.
            if (customToDoPullDownPopWindow != null) {
                customToDoPullDownPopWindow.notifyAdapterData(list);
            }
            calculateFilterList(list);
        });

    }

    @Override
    public boolean createTopMargin() {
        return true;
    }

    /**
     * 计算筛选栏的集合
     *
     * @param list 筛选内容集合
     */
    private void calculateFilterList(List<FilterBean> list) {
        // The search bar's red dot is shown whenever at least one filter item is active.
        commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(list));
        // Every filter field goes back to its default before the loop. A filter missing from the
        // new list is cleared, and the sort returns to "1".
        startDate = null;
        endDate = null;
        orderCreateTime = "1";
        processEventTypeList.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            for (FilterBean filterBean : list) {
                String type = filterBean.getType();
                // These type strings must match those set on the filter titles in processingList.
                if (TextUtils.equals(type, "time_year_month_day")) {
                    startDate = filterBean.getObjStr1();
                    endDate = filterBean.getObjStr2();
                } else if (TextUtils.equals(type, "SORT_TIME")) {
                    // Takes the option's value: "2" for ascending and "1" for descending, as
                    // labelled in processingList. If the list holds both, the later one wins.
                    orderCreateTime = filterBean.getServiceType();
                } else if (TextUtils.equals(type, "type_child_items")) {
                    // Each selected type code is added. Duplicates in the list are kept.
                    processEventTypeList.add(filterBean.getServiceType());
                }
            }
        }
        // Reloads the list, then the counts, so the tab badge reflects the same dates and types.
        refresh(true);
        getProcessCenterListCount(); // 更新统计数
    }

    /**
     * 展示筛选弹窗
     *
     * @param processEventTypeGroupBeanList 审批类型分组
     */
    private void processingList(List<GetProcessEventTypeGroupBean> processEventTypeGroupBeanList) {
        // Builds up to three sections: the time range, the sort order, and the approval types only
        // when groups were returned.
        List<FilterTitleBean> filterTitleBeans = new ArrayList<>();
        FilterTitleBean filterTitleBean = new FilterTitleBean();// 时间
        filterTitleBean.setType("time_year_month_day");
        filterTitleBean.setTitle("选择时间范围");
        List<FilterBean> dateList = new ArrayList<>();
        // A single placeholder item with empty name and value, so the time section has an entry
        // for the popup to work with.
        dateList.add(new FilterBean("", "", filterTitleBean.getType()));
        filterTitleBean.setFilterBeanList(dateList);
        filterTitleBeans.add(filterTitleBean);
        FilterTitleBean filterTitleBean2 = new FilterTitleBean();// 时间排序
        filterTitleBean2.setTitle("选择时间排序(单选)");
        filterTitleBean2.setType("SORT_TIME");
        filterTitleBean2.setFilterBeanList(Arrays.asList(
                new FilterBean("按创建时间正序", "2", filterTitleBean2.getType()),
                new FilterBean("按创建时间倒序", "1", filterTitleBean2.getType())
        ));
        filterTitleBeans.add(filterTitleBean2);

        if (CollectionUtils.isNotEmpty(processEventTypeGroupBeanList)) {
            // Nests one multi-select sub-section per group. Each child item's value is the type
            // code, which calculateFilterList collects into processEventTypeList.
            FilterTitleBean filterTitleBean3 = new FilterTitleBean();// 类型
            filterTitleBean3.setTitle("选择审批类型 (可多选)");
            filterTitleBean3.setType("type_child_items");
            List<FilterTitleBean> filterTitleBeanList = new ArrayList<>();
            for (GetProcessEventTypeGroupBean getProcessEventTypeGroupBean : processEventTypeGroupBeanList) {
                FilterTitleBean filterTitleBean4 = new FilterTitleBean();
                filterTitleBean4.setMulSelect(true);
                filterTitleBean4.setEx(true);
                filterTitleBean4.setTitle(getProcessEventTypeGroupBean.getTypeGroupName());
                List<GetProcessEventTypeGroupBean> getProcessEventTypeGroupBeanList = getProcessEventTypeGroupBean.getProcessEventTypeList();
                // A group with no child types is still added, just without an item list.
                if (CollectionUtils.isNotEmpty(getProcessEventTypeGroupBeanList)) {
                    List<FilterBean> filterBeanList = new ArrayList<>();
                    for (GetProcessEventTypeGroupBean getProcessEventTypeGroupBean1 : getProcessEventTypeGroupBeanList) {
                        FilterBean filterBean = new FilterBean(StrUtil.getDefaultValue(getProcessEventTypeGroupBean1.getTypeName()), StrUtil.getDefaultValue(getProcessEventTypeGroupBean1.getTypeCode()), filterTitleBean3.getType());
                        filterBeanList.add(filterBean);
                    }
                    filterTitleBean4.setFilterBeanList(filterBeanList);
                }
                filterTitleBeanList.add(filterTitleBean4);
            }
            filterTitleBean3.setSonFilterTitleBeanList(filterTitleBeanList);
            filterTitleBeans.add(filterTitleBean3);
        }
        //  创建弹窗
        if (customToDoPullDownPopWindow == null) {
            customToDoPullDownPopWindow = new CustomToDoPullDownPopWindow(requireActivity(), filterTitleBeans);
            customToDoPullDownPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack<FilterBean>() {
                @Override
                public void getFilterList(List<FilterBean> list) {
                    // The popup's selection is mirrored into the chips before the request fields
                    // are recomputed.
                    filterLayout.setList(list);
                    calculateFilterList(list);
                }
            });
        }
        // 展示
        showPopWindow();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Passes whenever the fragment is not hidden, or is visible. refreshData then makes sure
        // only the first such call loads anything.
        if (!isHidden() || isVisible()) {
            refreshData();
        }
    }

    /**
     * 更新待审批数
     */
    @Override
    public void isStart() {
        // Loads the count with the current date and type filters. The result is handled under
        // "codeProcessCenterListCount".
        getProcessCenterListCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in findView, so the event bus stops delivering events to a
        // destroyed fragment.
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again goes through the same one-time guard as onResume.
        if (!isHidden()) {
            refreshData();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // isLoadData is never reset in this class, so after the first load, reloads come only from
        // tab, search, filter and event-bus actions.
        if (!isLoadData) {
            isLoadData = true;
            MLog.e(TAG, "===获取数据了===");
            refresh(true);
        }
    }

    /**
     * 展示弹窗
     */
    private void showPopWindow() {
        if (customToDoPullDownPopWindow != null) {
            customToDoPullDownPopWindow.show(commonSearchBar);
        }
    }


    /**
     * 获取待审批数
     */
    public void getProcessCenterListCount() {
        // 拼装参数
        HttpParams httpParams = new HttpParams(URLs.PROCESS_CENTER_LIST_COUNT);
        // Uses the same date and type rules as getData, but not the tab, keyword or sort, so the
        // count does not change with those.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            httpParams.put("startDate", startDate); //开始时间
            httpParams.put("endDate", endDate); // 结束时间
        }
        if (CollectionUtils.isNotEmpty(processEventTypeList)) {
            httpParams.put("processEventTypeList", processEventTypeList); //审批类型
        }
        mPresenter.getProcessCenterListCount(httpParams);
    }

    /**
     * 获取待审批数--给所在Activity
     */
    public void getProcessCenterListCountForActivity() {
        // No filters are added, so the host activity gets the count without filters. The distinct
        // tag sends the result to the activity branch in showResult.
        HttpParams httpParams = new HttpParams(URLs.PROCESS_CENTER_LIST_COUNT);
        mPresenter.getProcessCenterListCount(httpParams, "getProcessCenterListCounts");
    }

    @Override
    public void showResult(Object data, String tag) {
        // Tags are matched exactly. A tag matching no branch is ignored.
        if (TextUtils.equals(URLs.PROCESS_CENTER_LIST, tag)) {
            loadData((List<ProcessCenterListBean>) data);
        } else if (TextUtils.equals(tag, "getUserProcessTypeGroup") && ObjectUtils.isNotEmpty(data)) {
            List list = (List) data;
        } else if (TextUtils.equals(tag, URLs.GET_PROCESS_EVENT_TYPE_GROUP_URL)) {
            // The group list drives processingList, which builds the popup on first use and shows
            // it.
            List<GetProcessEventTypeGroupBean> processEventTypeGroupBeanList = (List<GetProcessEventTypeGroupBean>) data;
            processingList(processEventTypeGroupBeanList);
        } else if (TextUtils.equals("getProcessCenterListCounts", tag)) {
            if (data instanceof ProcessCenterListCountBean) {
                if (getActivity() instanceof ToDoModuleActivity) {
                    ((ToDoModuleActivity) getActivity())
                            .showNumber(((ProcessCenterListCountBean) data).getWaitingDealCount());
                }
            }
        } else if ("codeProcessCenterListCount".equals(tag)) {
            // Sets the waiting count as the badge on tab 0, the "待我审" tab, and then asks for the
            // count without filters for the host activity. One filtered result therefore triggers
            // a second request.
            if (data instanceof ProcessCenterListCountBean) {
                ProcessCenterListCountBean processCenterListCountBean = (ProcessCenterListCountBean) data;
                commonTopNavBar.setRedCount(0, processCenterListCountBean.getWaitingDealCount());
                getProcessCenterListCountForActivity();
            }
        }
    }

    /**
     * 刷新请求
     *
     * @param anyEventTypes 刷新字符串
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onRefresh(AnyEventTypes anyEventTypes) {
        // EventBus only posts objects that exist, so this guard covers direct calls.
        if (null == anyEventTypes) {
            return;
        }
        String eventCode = anyEventTypes.getEventCode();
        MLog.e(TAG, "刷新String：：：" + eventCode);
        // Only "REFRESH_TO_DO_LIST" and "REFRESH_LIST" reload the list and counts. Other codes are
        // only logged.
        if (refreshCodeStringList.contains(eventCode)) {
            MLog.e(TAG, "刷新了");
            refresh(true);
            getProcessCenterListCount();
        }
    }

    /**
     * 刷新请求
     *
     * @param anyEventType 刷新请求Int
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onRefresh(AnyEventType anyEventType) {
        if (null == anyEventType) {
            return;
        }
        // contains boxes this int to Integer and compares by value, so any of the eight codes in
        // refreshCodeIntList triggers a reload.
        int eventCode = anyEventType.getEventCode();
        MLog.e(TAG, "刷新int：：：" + anyEventType.getEventCode());
        if (refreshCodeIntList.contains(eventCode)) {
            MLog.e(TAG, "刷新了");
            refresh(true);
            getProcessCenterListCount();
        }

    }

    @Override
    public ITodoContract.Presenter initPresenter() {
        // Called by the base class, which stores the result in mPresenter, the field that every
        // request above goes through.
        return new TodoPresenter();
    }


}
