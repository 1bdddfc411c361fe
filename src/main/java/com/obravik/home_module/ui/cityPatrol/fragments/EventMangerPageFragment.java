/*
 * Shows one page of city patrol events, filtered by the page's event state, a search keyword and
 * choices from a pull-down filter. A filter click on the search bar first fetches the filter
 * options; processingList turns them into groups, and the popup is built from those groups.
 * Confirmed or removed choices go through getDataAndQuest, which fills three filter lists and
 * calls refresh. getData and getEventCount then build their requests from getRequestMap, and
 * showResult handles each reply by the url tag it came back with. Deletion posts event code -1206,
 * and refreshList reloads the list when it receives that code.
 */
package com.obravik.home_module.ui.cityPatrol.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.FilterLayoutItemClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownMultPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrol.adapters.EventManagerAdapter;
import com.obravik.home_module.ui.cityPatrol.presenter.CityPatrolPresenter;
import com.obravik.home_module.ui.cityPatrol.presenter.ICityPatrolContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.home.cityPatrol.ArriveStateInfoBean;
import com.obravik.network_library.model.home.cityPatrol.CityEventCountBean;
import com.obravik.network_library.model.home.cityPatrol.CityEventListBean;
import com.obravik.network_library.model.home.cityPatrol.EventTypeInfoBean;
import com.obravik.network_library.model.home.cityPatrol.GetCityEventSelectBean;
import com.obravik.network_library.model.home.cityPatrol.PriorityInfoBean;

import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件管理页面
 */
public class EventMangerPageFragment extends BaseLoadDataFragment<ICityPatrolContract.Presenter> implements ICityPatrolContract.View {

    /**
     * Bundle key that newInstance writes and initData reads back to get the page's event state.
     */
    private static final String PAGE_TYPE = "page_type";
    private String TAG = this.getClass().getSimpleName();
    /**
     * Empty means no eventState filter is sent; the values "0" and "1" also turn on count requests
     * and hide the arrive-state filter group.
     */
    private String pageType = "";
    /**
     * 搜索框
     */
    private CommonSearchBar commonSearchBar;
    /**
     * 筛选
     */
    private FilterLayout filterLayout;
    /**
     * 下拉筛选弹框
     */
    private CommonPullDownMultPopWindow commonPullDownMultPopWindow;
    /**
     * 事件类型
     */
    private List<String> eventTypeList = new ArrayList<>();
    /**
     * 紧急度
     */
    private List<String> priorityList = new ArrayList<>();
    /**
     * 到达状态
     */
    private List<String> arriveStateList = new ArrayList<>();


    /**
     * 初始化EventMangerPageFragment
     */
    public static EventMangerPageFragment newInstance(String pageType) {
        // The page type travels in the fragment arguments, so initData gets it from the bundle
        // rather than from a constructor field.
        EventMangerPageFragment fragment = new EventMangerPageFragment();
        Bundle args = new Bundle();
        args.putString(PAGE_TYPE, pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_event_manger_page;
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        EventManagerAdapter eventManagerAdapter = new EventManagerAdapter();
        // A tap routes by event state: state "0" opens the add page for the event, and any other
        // state, null included, opens the info page; both pass the eventId.
        eventManagerAdapter.setOnItemClickListener((adapter, view, position) -> {
            CityEventListBean item = eventManagerAdapter.getItem(position);
            if (StringUtils.equals("0", item.getEventState())) {
                ARouter.getInstance().build("/home/patrolAddActivity").
                        withString("eventId", item.getEventId()).navigation(requireActivity());
            } else {
                ARouter.getInstance().build("/home/patroEventInfoActivity").
                        withString("eventId", item.getEventId()).navigation(requireActivity());
            }


        });
        // The dialog and its listener are created only once, and the listener reads the deleteItem
        // field, so deleteItem must be set before show for the current row to be the one deleted.
        eventManagerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            deleteItem = eventManagerAdapter.getItem(position);
            if (commonBottomChooseDialog == null) {
                commonBottomChooseDialog = new CommonBottomChooseDialog(requireActivity());
                // On first creation the dialog is shown before its list and listener are set;
                // later taps only call show again.
                commonBottomChooseDialog.show();
                commonBottomChooseDialog.setList(Arrays.asList("删除"));
                commonBottomChooseDialog.setOnItemClickLister(new CommonBottomChooseDialog.OnItemClickLister() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 0 is the only entry, "删除", so any tap on it deletes deleteItem.
                        if (position == 0) {
                            //删除
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("eventId", deleteItem.getEventId());
                            // "deleteCityEvent" is passed where a url normally goes, so showResult
                            // can tell the delete reply apart by this tag.
                            mPresenter.deleteCityEvent(map, "deleteCityEvent");
                        }
                    }
                });

            } else {
                commonBottomChooseDialog.show();
            }

        });
        return eventManagerAdapter;
    }

    /**
     * 底部选择弹框
     */
    private CommonBottomChooseDialog commonBottomChooseDialog;
    /**
     * 底部选择弹框删除的事件：弹框只建一次，每次打开时换成所点的一行
     */
    private CityEventListBean deleteItem;

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View rootView) {
        // The view is looked up through findViewById, and rootView is not used.
        return findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View rootView) {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public void findView() {
        super.findView();
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);
    }

    @Override
    public void getData(boolean showLoading) {
        // The map starts with the current filters. For example, pageType "2", keyword "road",
        // current 1 and rowCount 10 give eventState=2, keyWord=road, current=1, rowCount=10, plus
        // any filter keys.
        Map requestMap = getRequestMap();
        if (!TextUtils.isEmpty(pageType)) {
            requestMap.put("eventState", pageType);
        }
        // keyWords is set by the search bar callback; while it is empty, the keyWord key is left
        // out.
        if (!TextUtils.isEmpty(keyWords)) {
            requestMap.put("keyWord", keyWords);
        }
        requestMap.put("current", current);
        requestMap.put("rowCount", rowCount);
        mPresenter.getCityEventList(requestMap, URLs.GET_CITY_EVENT_LIST_URL, showLoading);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Registered here and unregistered in onDestroyView, so the two subscriber methods get
        // events only while this pair is in effect.
        EventBusUtils.register(this);
        // With no arguments, pageType stays "" and every event state is listed.
        if (bundle != null) {
            pageType = bundle.getString(PAGE_TYPE);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The first filter click only requests the options, and the popup appears once
                // they arrive in showResult; later clicks reuse the same popup, so the options are
                // fetched only once per fragment instance.
                if (commonPullDownMultPopWindow == null) {
                    mPresenter.getCityEventSelect(URLs.GET_CITY_EVENT_SELECT_URL);
                } else {
                    commonPullDownMultPopWindow.show(commonSearchBar);
                }

            }

            @Override
            public void getSearchStr(String karWord) {
                // A new keyword replaces the old one and reloads without a loading indicator.
                keyWords = karWord;
                refresh(false);

            }


        });
        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> data) {
                // Choices removed in the filter layout are pushed back into the popup so both show
                // the same selection, provided the popup exists.
                if (commonPullDownMultPopWindow != null) {
                    commonPullDownMultPopWindow.notifyAdapterData(data);
                }
                // The red mark on the search bar shows only while at least one filter is chosen.
                commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(data));
                getDataAndQuest(data);
            }
        });

    }

    /**
     * 筛选后请求网络查询
     */
    private void getDataAndQuest(List<FilterBean> data) {
        // The lists are cleared and then rebuilt, so a request carries only the current selection;
        // an empty or null selection removes all filters.
        eventTypeList.clear();
        priorityList.clear();
        arriveStateList.clear();
        if (CollectionUtils.isNotEmpty(data)) {
            for (FilterBean filterBean : data) {
                String type = filterBean.getType();
                String serviceType = filterBean.getServiceType();
                // The type strings match the tags set in processingList. For example, a chip with
                // type "priorityInfoList" and serviceType "2" adds "2" to priorityList; unknown
                // types are ignored.
                if (TextUtils.equals(type, "eventTypeInfoList")) {
                    eventTypeList.add(serviceType);
                } else if (TextUtils.equals(type, "priorityInfoList")) {
                    priorityList.add(serviceType);
                } else if (TextUtils.equals(type, "arriveStateInfoList")) {
                    arriveStateList.add(serviceType);
                }
            }
        }
        // The reload shows a loading indicator, unlike the one after a keyword search.
        refresh(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Override
    public void showResult(Object obj, String url) {
        // The option reply is used only when it has the expected bean type; any other object under
        // that url is dropped.
        if (TextUtils.equals(url, URLs.GET_CITY_EVENT_SELECT_URL) && obj instanceof GetCityEventSelectBean) {
            //查询下拉筛选的结果
            GetCityEventSelectBean getCityEventSelectBean = (GetCityEventSelectBean) obj;
            processingList(getCityEventSelectBean);

        } else if (TextUtils.equals(url, URLs.GET_CITY_EVENT_LIST_URL)) {
            //查询列表数据
            List list = (List) obj;
            // The list reply is cast without a check and handed to the base class's loadData.
            loadData(list);

        } else if (TextUtils.equals(url, "deleteCityEvent")) {
            //删除成功
            ToastUtils.show("删除成功");
            // Every registered subscriber receives -1206, this fragment included, so its
            // refreshList reloads the list after the delete.
            EventBusUtils.post(-1206);
        } else if (TextUtils.equals(url, URLs.GET_CITY_EVENT_COUNT_URL)) {
            // A null or empty count reply is ignored.
            if (!ObjectUtils.isNotEmpty(obj)) {
                return;
            }
            List<CityEventCountBean> mList = (List<CityEventCountBean>) obj;
            if (CollectionUtils.isNotEmpty(mList)) {
                for (CityEventCountBean bean : mList) {
                    // Only the count whose status equals this page's type is posted, with code
                    // -1221.
                    if (TextUtils.equals(pageType, bean.getEventStatus())) {
                        EventBusUtils.post(-1221, bean);
                    }
                }
            }
        }
    }

    @Override
    public ICityPatrolContract.Presenter initPresenter() {
        return new CityPatrolPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType anyEventType) {
        if (anyEventType == null) {
            return;
        }
        MLog.e(TAG, "==刷新列表==" + anyEventType.getEventCode());
        // Other codes are only logged.
        if (-1206 == anyEventType.getEventCode()) {
            MLog.e(TAG, "===刷新列表===" );
            refresh(true);
        }

    }

    /**
     * 处理数据
     */
    private void processingList(GetCityEventSelectBean getCityEventSelectBean) {
        // 最外层筛选
        List<FilterTitleBean> list = new ArrayList<>();
        //事件类型
        List<EventTypeInfoBean> eventTypeInfoList = getCityEventSelectBean.getEventTypeInfoList();
        // A group is added only when the server sends options for it; this group is flagged
        // multi-select, and the other two are single-choice by title only.
        if (CollectionUtils.isNotEmpty(eventTypeInfoList)) {
            //事件类型
            List<FilterBean> beanList = new ArrayList<>();
            FilterTitleBean titleBean = new FilterTitleBean();
            titleBean.setMulSelect(true);
            titleBean.setTitle("事件类型(可多选)");
            FilterBean filterBean;
            for (EventTypeInfoBean eventTypeInfoBean : eventTypeInfoList) {
                // Each option keeps its display name and its code, and the code later becomes the
                // serviceType that getDataAndQuest collects.
                filterBean = new FilterBean(StrUtil.getDefaultValue(eventTypeInfoBean.getEventTypeName()),
                        StrUtil.getDefaultValue(eventTypeInfoBean.getEventType()));
                filterBean.setType("eventTypeInfoList");
                beanList.add(filterBean);
            }
            titleBean.setFilterBeanList(beanList);
            list.add(titleBean);
        }

        //紧急度
        List<PriorityInfoBean> priorityInfoList = getCityEventSelectBean.getPriorityInfoList();
        if (CollectionUtils.isNotEmpty(priorityInfoList)) {
            List<FilterBean> beanList = new ArrayList<>();
            FilterTitleBean titleBean = new FilterTitleBean();
            titleBean.setTitle("紧急度(单选)");
            FilterBean filterBean;
            for (PriorityInfoBean priorityInfoBean : priorityInfoList) {
                filterBean = new FilterBean(StrUtil.getDefaultValue(priorityInfoBean.getPriorityName()),
                        StrUtil.getDefaultValue(priorityInfoBean.getPriorityCode()));
                filterBean.setType("priorityInfoList");
                beanList.add(filterBean);
            }
            titleBean.setFilterBeanList(beanList);
            list.add(titleBean);
        }

        //到达状态
        List<ArriveStateInfoBean> arriveStateInfoList = getCityEventSelectBean.getArriveStateInfoList();
        // Pages "0" and "1" never get the arrive-state group, even when the server sends options
        // for it.
        if (!TextUtils.equals(pageType, "1") && !TextUtils.equals(pageType, "0") && CollectionUtils.isNotEmpty(arriveStateInfoList)) {
            List<FilterBean> beanList = new ArrayList<>();
            FilterTitleBean titleBean = new FilterTitleBean();
            titleBean.setTitle("到达状态(单选)");
            FilterBean filterBean;
            for (ArriveStateInfoBean arriveStateInfoBean : arriveStateInfoList) {
                filterBean = new FilterBean(StrUtil.getDefaultValue(arriveStateInfoBean.getArriveStateName()),
                        StrUtil.getDefaultValue(arriveStateInfoBean.getArriveState()));
                filterBean.setType("arriveStateInfoList");
                beanList.add(filterBean);
            }
            titleBean.setFilterBeanList(beanList);
            list.add(titleBean);
        }
        // The popup is built and shown right away, so the first filter click opens it once the
        // reply arrives.
        initPullDownPopWindow(list);
    }

    /**
     * 初始化筛选下拉弹窗
     */
    private void initPullDownPopWindow(List<FilterTitleBean> list) {
        // Each call creates a new popup and replaces the field, so the filterOnClick check sees it
        // from then on.
        commonPullDownMultPopWindow = new CommonPullDownMultPopWindow(requireActivity(), list);
        commonPullDownMultPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack<FilterBean>() {
            @Override
            public void getFilterList(List<FilterBean> data) {
                // Confirming in the popup copies the selection into the filter layout before the
                // reload.
                filterLayout.setList(data);
                commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(data));
                //请求网络 加载数据
                getDataAndQuest(data);
            }
        });
        commonPullDownMultPopWindow.show(commonSearchBar);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventTypes anyEventType) {
        if (anyEventType == null) {
            return;
        }
        MLog.e(TAG, "==刷新列表s==" + anyEventType.getEventCode());
        // The code here is a string, unlike the int codes handled by refreshList.
        if (TextUtils.equals("REFRESH_TO_DO_LIST", anyEventType.getEventCode())) {
            MLog.e(TAG, "===刷新列表s===" );
            refresh(true);
        }
    }
    @Override
    public void refresh(boolean showLoading) {
        super.refresh(showLoading);
        // The counts are requested after the base refresh on every reload, so they follow the
        // current filters.
        getEventCount();
    }
    /**
     * 获取各个状态数量
     */
    private void getEventCount() {
        // Only the "0" and "1" pages request counts.
        if (!TextUtils.equals(pageType, "1") && !TextUtils.equals(pageType, "0")) {
            return;
        }
        // The count request uses the filter map only, without eventState, keyword or paging.
        Map requestMap = getRequestMap();
        mPresenter.getCityEventCount(requestMap, URLs.GET_CITY_EVENT_COUNT_URL);

    }

    private Map getRequestMap() {
        // A new map is built on every call, so getData's extra keys never leak into the count
        // request.
        Map<String, Object> map = new HashMap<>();
        //事件类型
        if (CollectionUtils.isNotEmpty(eventTypeList)) {
            map.put("eventTypeList", eventTypeList);
        }

        // 紧急度
        if (CollectionUtils.isNotEmpty(priorityList)) {
            map.put("priorityList", priorityList);
        }

        // 到达状态
        if (CollectionUtils.isNotEmpty(arriveStateList)) {
            // The arrive-state codes are sent as flags, not as a list: "1" sets overtimeFlag=1 and
            // "2" sets overAreaFlag=1, both codes set both flags, and any other code adds nothing.
            for (String arriveStateInfoBean : arriveStateList) {
                if (TextUtils.equals(arriveStateInfoBean, "1")) {
                    map.put("overtimeFlag", "1");
                } else if (TextUtils.equals(arriveStateInfoBean, "2")) {
                    map.put("overAreaFlag", "1");
                }
            }
        }
        return map;
    }

}
