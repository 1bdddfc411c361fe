/*
 * Shows a paged, pull-to-refresh list of events that a search bar, a multi-section filter popup
 * and a chip row (FilterLayout) can narrow down. The popup is built lazily: the first filter tap
 * asks the presenter for event classes, and showResult passes them to setPop, which builds and
 * shows the window. Both the popup's confirm callback and the chip row feed calculateFilterList.
 * It rebuilds the status lists and the time range, then refreshes. getData turns that shared
 * filter state into request parameters. An EventBus subscription registered in initEventAndData
 * refreshes the list on a "REFRESH_LIST" event, and onDestroy unregisters it.
 */
package com.obravik.home_module.ui.cityPatrolGong.view;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.FilterLayoutItemClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownMultPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.adapters.EventManagerAdapter;
import com.obravik.home_module.ui.cityPatrolGong.presenter.CityPatrolGongPresenter;
import com.obravik.home_module.ui.cityPatrolGong.presenter.ICityPatrolGongContract;
import com.obravik.network_library.model.EventClasspageBean;
import com.obravik.network_library.model.RowsResultBean;
import com.obravik.network_library.model.home.cityPatrol.EventGongBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/eventGongListAllProjectActivity")
public class EventGongListAllProjectActivity extends BaseLoadDataActivity<ICityPatrolGongContract.Presenter>
        implements ICityPatrolGongContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_gong_list_all_project;
    }

    private CommonSearchBar commonSearchBar;

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void findView() {
        // Injects any router extras before the views are looked up.
        ARouter.getInstance().inject(this);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        commonSearchBar.setSearchHint("请输入提交人/处理人/样本框名称");

        filterLayout = findViewById(R.id.filterLayout);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The first tap fetches event classes, and the popup is created later in setPop;
                // later taps reuse the existing window.
                if (commonPullDownMultPopWindow == null) {
                    mPresenter.getEventClasspage("getEventClasspage");
                } else commonPullDownMultPopWindow.show(commonSearchBar);
            }

            @Override
            public void getSearchStr(String searchStr) {
                // The typed text replaces keyWords and triggers a reload that getData builds from
                // it.
                keyWords = searchStr;
                refresh(false);
            }
        });

        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> mList) {
                // Removing a chip sends the remaining selections back to the popup so both widgets
                // agree, then recomputes the filters.
                commonPullDownMultPopWindow.notifyAdapterData(mList);
                commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(mList));
                calculateFilterList(mList);
            }
        });
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        // The isRegister check avoids registering the same subscriber twice if this method runs
        // again.
        if (!EventBusUtils.isRegister(this))
            EventBusUtils.register(this);
    }

    @Override
    public ICityPatrolGongContract.Presenter initPresenter() {
        return new CityPatrolGongPresenter();
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        EventManagerAdapter eventManagerAdapter = new EventManagerAdapter();
        eventManagerAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Debounces taps, then opens the details screen for the tapped row's event id.
                if (NoDoubleClickUtils.isNotDoubleClick()) {
                    EventGongBean eventGongBean = eventManagerAdapter.getItem(position);
                    ARouter.getInstance().build("/home/eventGongDetailsActivity")
                            .withString("eventId", eventGongBean.getId())
                            .navigation(EventGongListAllProjectActivity.this);
                }
            }
        });
        return eventManagerAdapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public void getData(boolean isShowLoading) {
        // Always sends searchStatus "0", projectId and the paging values current and rowCount;
        // each optional filter is added only when it is non-empty.
        Map<String, Object> maps = new HashMap<>();
        maps.put("searchStatus", "0");
        if (!TextUtils.isEmpty(keyWords))
            maps.put("keywords", keyWords);
        //抽查状态
        if (CollectionUtils.isNotEmpty(checkStatusList))
            maps.put("checkStatus", StrUtil.list2Strs(checkStatusList));
        //超时状态
        if (CollectionUtils.isNotEmpty(timeOutStatusList))
            maps.put("timeOutStatus", StrUtil.list2Strs(timeOutStatusList));
        //处理状态
        if (CollectionUtils.isNotEmpty(handleStatusList))
            maps.put("handleStatus", StrUtil.list2Strs(handleStatusList));

        // The time range is sent only when both ends are set, which calculateFilterList guarantees
        // by setting them as a pair.
        if (startTime != null && endTime != null) {
            maps.put("beginTime", startTime);
            maps.put("endTime", endTime);
        }
        //事件类型
        if (CollectionUtils.isNotEmpty(typeStatusList))
            maps.put("eventTypeList", StrUtil.list2Strs(typeStatusList));
        maps.put("projectId", Storage.getInstance().getProjectId());
        maps.put("page", current);
        maps.put("limit", rowCount);
        mPresenter.getAllProjectEventList(maps, isShowLoading, "getAllProjectEventList");
    }


    @Override
    public void showResult(Object obj, String action) {
        // The action string tells the responses apart: list pages go to loadData, and the
        // event-class reply builds the filter popup.
        if (TextUtils.equals(action, "getAllProjectEventList") && obj instanceof RowsResultBean) {
            loadData(((RowsResultBean) obj).getRows());
        } else if (StringUtils.equals("getEventClasspage", action)) {
            setPop((List<EventClasspageBean>) obj);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventTypes anyEventTypes) {
        // Ignores null events and any code other than "REFRESH_LIST".
        if (anyEventTypes == null) return;
        if (StringUtils.equals("REFRESH_LIST", anyEventTypes.getEventCode())) {
            refresh(true);
        }
    }

    /**
     * Null until the first event-class reply reaches setPop.
     */
    private CommonPullDownMultPopWindow commonPullDownMultPopWindow;//筛选
    /**
     * The selected filter codes for each popup section; calculateFilterList rebuilds them from
     * scratch on every change.
     */
    private List<String> checkStatusList = new ArrayList<>();
    private List<String> handleStatusList = new ArrayList<>();
    private List<String> timeOutStatusList = new ArrayList<>();
    private List<String> typeStatusList = new ArrayList<>();
    private FilterLayout filterLayout;
    private String startTime, endTime;

    //赋值
    private void setPop(List<EventClasspageBean> beans) {
        // Every section's beans carry a type tag ("one" to "four" or the time type) that
        // calculateFilterList later uses to sort selections into the matching list.
        List<FilterTitleBean> listAll = new ArrayList<>();
        List<FilterBean> checkStatus = new ArrayList<>();
        FilterTitleBean filterTitleBean1 = new FilterTitleBean();
        filterTitleBean1.setMulSelect(true);
        filterTitleBean1.setTitle("抽查状态(可多选)");
        checkStatus.add(new FilterBean("已解决", "1", "one"));
        checkStatus.add(new FilterBean("未解决", "0", "one"));
        filterTitleBean1.setFilterBeanList(checkStatus);
        listAll.add(filterTitleBean1);

        List<FilterBean> handleStatus = new ArrayList<>();
        FilterTitleBean filterTitleBean2 = new FilterTitleBean();
        filterTitleBean2.setMulSelect(false);
        filterTitleBean2.setTitle("处理状态");
        handleStatus.add(new FilterBean("待办", "1", "two"));
        handleStatus.add(new FilterBean("办结", "2", "two"));
        filterTitleBean2.setFilterBeanList(handleStatus);
        listAll.add(filterTitleBean2);

        List<FilterBean> timeOutStatus = new ArrayList<>();
        FilterTitleBean filterTitleBean3 = new FilterTitleBean();//超时状态
        filterTitleBean3.setMulSelect(true);
        filterTitleBean3.setTitle("超时状态(可多选)");
        timeOutStatus.add(new FilterBean("已超时", "1", "three"));
        timeOutStatus.add(new FilterBean("未超时", "0", "three"));
        filterTitleBean3.setFilterBeanList(timeOutStatus);
        listAll.add(filterTitleBean3);

        // The time section holds one empty bean, which the popup fills with the start and end
        // strings read back as objStr1 and objStr2.
        FilterTitleBean filterTimeTitleBean = new FilterTitleBean();
        filterTimeTitleBean.setType("time_year_month_day");
        filterTimeTitleBean.setTitle("选择时间范围");
        List<FilterBean> filterBeanlists = new ArrayList<>();
        filterBeanlists.add(new FilterBean("", "", filterTimeTitleBean.getType()));
        filterTimeTitleBean.setFilterBeanList(filterBeanlists);
        listAll.add(filterTimeTitleBean);

        // The event-type section appears only when the server returned classes, with each class id
        // used as the filter value.
        if (CollectionUtils.isNotEmpty(beans)) {
            List<FilterBean> typeFilters = new ArrayList<>();
            FilterTitleBean filterTitleBean4 = new FilterTitleBean();
            filterTitleBean4.setTitle("事件类型(可多选)");
            filterTitleBean4.setMulSelect(true);
            for (EventClasspageBean bean : beans) {
                typeFilters.add(new FilterBean(bean.getNodeName(), bean.getId(), "four"));
            }
            filterTitleBean4.setFilterBeanList(typeFilters);
            listAll.add(filterTitleBean4);
        }
        // listAll always holds at least the four fixed sections, so this branch always creates the
        // window before show is called.
        if (CollectionUtils.isNotEmpty(listAll)) {
            commonPullDownMultPopWindow = new CommonPullDownMultPopWindow(this, listAll);
            //多选确定
            commonPullDownMultPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack<FilterBean>() {
                @Override
                public void getFilterList(List<FilterBean> filterLists) {
                    filterLayout.setList(filterLists);
                    calculateFilterList(filterLists);
                }
            });
        }
        commonPullDownMultPopWindow.show(commonSearchBar);
    }

    //计算筛选条件
    private void calculateFilterList(List<FilterBean> list) {
        // Every list and both times are reset first, so a deselected option disappears from the
        // next request instead of lingering.
        commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(list));
        checkStatusList.clear();
        handleStatusList.clear();
        timeOutStatusList.clear();
        typeStatusList.clear();
        startTime = null;
        endTime = null;
        if (CollectionUtils.isNotEmpty(list)) {
            for (FilterBean b : list) {
                // A partial range is dropped; for example, a start with no end leaves both times
                // null, so getData sends no time filter.
                if (TextUtils.equals(b.getType(), "time_year_month_day")) {
                    if (!TextUtils.isEmpty(b.getObjStr1()) && !TextUtils.isEmpty(b.getObjStr2())) {
                        startTime = b.getObjStr1();
                        endTime = b.getObjStr2();
                    }
                } else if (TextUtils.equals(b.getType(), "one")) {
                    // Example: beans typed "one" with value "1" and "three" with value "0" give
                    // checkStatusList ["1"] and timeOutStatusList ["0"].
                    checkStatusList.add(StrUtil.getDefaultValue(b.getServiceType()));
                } else if (TextUtils.equals(b.getType(), "two")) {
                    handleStatusList.add(StrUtil.getDefaultValue(b.getServiceType()));
                } else if (TextUtils.equals(b.getType(), "three")) {
                    timeOutStatusList.add(StrUtil.getDefaultValue(b.getServiceType()));
                } else if (TextUtils.equals(b.getType(), "four")) {
                    typeStatusList.add(StrUtil.getDefaultValue(b.getServiceType()));
                }
            }
        }
        // Always reloads with a loading indicator, even when the filter list is empty, so clearing
        // the filters restores the full list.
        refresh(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initEventAndData.
        EventBusUtils.unregister(this);
    }
}
