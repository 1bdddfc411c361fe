/*
 * Tabbed alarm list in which each tab is an alarm type and the open tab drives the server query.
 * Tab choice, search keywords and the two filter groups of the pull-down popup all end in refresh,
 * which leads to getData. getData sends a list request and a count request through the presenter.
 * showResult routes the list to the base loader and the counts to tab badges by position. EventBus
 * events can mark a single row read in place or reload the list. A row tap opens a detail screen
 * chosen by the item's alarm type id.
 */
package com.obravik.home_module.ui.alert_klmy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownMultPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.presenter.CarAlertKlmyPresenter;
import com.obravik.home_module.ui.alert.car_alert.presenter.ICarAlertContract;
import com.obravik.home_module.ui.alert_klmy.adapter.AlertKlmyAdapter;
import com.obravik.home_module.ui.upkeep.view.MaintainDetailActivity;
import com.obravik.home_module.ui.upkeep.view.check.YearCheckDetailActivity;
import com.obravik.home_module.ui.upkeep.view.insurance.InsuranceDetailActivity;
import com.obravik.network_library.model.CarKeepBean;
import com.obravik.network_library.model.EventRefreshBean;
import com.obravik.network_library.model.InsuranceListBean;
import com.obravik.network_library.model.YearCheckBean;
import com.obravik.network_library.model.home.alert.SelectAlarmKlmyBean;
import com.obravik.network_library.model.home.alert.SelectAlarmListCountKlmyBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 报警
 */
@Route(path = "/home/car_alert/alertKlmyActivity")
public class AlertKlmyActivity extends BaseLoadDataActivity<ICarAlertContract.Presenter> implements ICarAlertContract.View {
    private CommonTopNavBar commonTopNavBar;
    private CommonSearchBar commonSearchBar;

    private FilterLayout filterLayout;

    /**
     * Each tab's service type is sent as alarmTypeId. The list order matters, because showResult
     * sets badge counts by index 0–6, so garbage overflow ("7") sits at index 3.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("超时停靠", "1", true)
            , new TopNavBarBean("区域偏离", "2")
            , new TopNavBarBean("超速提醒", "3")
            , new TopNavBarBean("垃圾满溢", "7")
            , new TopNavBarBean("年检提醒", "4")
            , new TopNavBarBean("保险提醒", "5")
            , new TopNavBarBean("保养提醒", "6")
    );

    private CommonPullDownMultPopWindow commonPullDownMultPopWindow;

    /**
     * Empty means the filter is not sent; both values are set in abstractCalculateFilterList.
     */
    private String readFlag = "";
    private String handleStatus = "";

    /**
     * Set in findView, by tab click, or from resourceType; getData reads it on every request.
     */
    public TopNavBarBean selectTopNavBarBean;
    /**
     * Filled by ARouter injection from the "resourceType" extra, for example "5" to open on the
     * insurance tab.
     */
    @Autowired(name = "resourceType")
    String resourceType = "";

    /**
     * Typed handle on the adapter so onMyItemClick can read SelectAlarmKlmyBean items directly.
     */
    AlertKlmyAdapter alertKlmyAdapter = null;


    /**
     * Linear search for the row with this alarm id, which also sets its read flag as a side
     * effect; returns its index, or -1 if there is no adapter, no data, no match, or an element
     * that is not a SelectAlarmKlmyBean.
     */
    private int getItemPosition(String alarm_id, boolean item_is_read) {
        if (null == adapter) {
            return -1;
        }
        List dataList = adapter.getData();
        if (CollectionUtils.isEmpty(dataList)) {
            return -1;
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (!(dataList.get(i) instanceof SelectAlarmKlmyBean)) {
                return -1;
            }
            SelectAlarmKlmyBean view = (SelectAlarmKlmyBean) dataList.get(i);
            if (view.getAlarmId().equals(alarm_id)) {
                view.setRead(item_is_read);
                return i;
            }
        }
        return -1;
    }

    @Override
    public void findView() {
        super.findView();
        // The layout is the model lists' one: this screen shows its own bar, autoToolbar, in place of theirs.
        findViewById(R.id.auto_toolbar).setVisibility(View.GONE);
        findViewById(R.id.autoToolbar).setVisibility(View.VISIBLE);
        // Injection must come before the resourceType check below, otherwise the field is still
        // "".
        ARouter.getInstance().inject(this);
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);
        commonTopNavBar.setList(topNavBarBeanList);
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean topNavBarBean) {
                // Storing the tab before refresh lets getData send the new alarmTypeId.
                selectTopNavBarBean = topNavBarBean;
                refresh(true);
            }
        });
        // The first tab whose service type equals resourceType is selected and highlighted; for
        // example, "7" selects index 3.
        if (!TextUtils.isEmpty(resourceType)) {
            for (int i = 0; i < topNavBarBeanList.size(); i++) {
                TopNavBarBean topNavBarBean = topNavBarBeanList.get(i);
                if (TextUtils.equals(topNavBarBean.getServiceType(), resourceType)) {
                    selectTopNavBarBean = topNavBarBean;
                    commonTopNavBar.setSelectPosition(i);
                    break;
                }
            }
        } else {
            // With no resourceType the first tab, timeout docking ("1"), is used.
            selectTopNavBarBean = topNavBarBeanList.get(0);
        }

    }

    @Override
    public void getData(boolean isRefresh) {
        // alarmTypeId is always sent; keywords, handleStatus and readFlag only when non-empty;
        // current and rowCount come from the base paging state.
        Map<String, Object> map = new HashMap();
        map.put("alarmTypeId", selectTopNavBarBean.getServiceType());
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keywords", keyWords);
        }
        if (!TextUtils.isEmpty(handleStatus)) {
            map.put("handleStatus", handleStatus);
        }
        if (!TextUtils.isEmpty(readFlag)) {
            map.put("readFlag", readFlag);
        }

        map.put("current", current);
        map.put("rowCount", rowCount);
        mPresenter.selectAlarmList(map, isRefresh, "selectAlarmList");
        // The count request is issued on every page load, so the badges refresh along with the
        // list.
        mPresenter.selectAlarmListCount("selectAlarmListCount");
    }


    @Override
    public CommonSearchBar createCommonSearchBar() {
        return commonSearchBar;
    }

    @Override
    public FilterLayout createFilterLayout() {
        return filterLayout;
    }

    @Override
    public boolean createTopMargin() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_abstract_alert_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        // Registered after base setup and unregistered in onDestroy, so events reach only a live
        // screen.
        EventBusUtils.register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        if (null == event) {
            return;
        }
        // Codes -1194 and -1193 carry an EventRefreshBean; payloads of any other type are ignored.
        if (event.getEventCode() == -1194
                || event.getEventCode() == -1193) {
            Object obj = event.getAnyData();
            if (obj instanceof EventRefreshBean) {
                EventRefreshBean eventRefreshBean = (EventRefreshBean) obj;
                String alarm_id = eventRefreshBean.getAlarmId();
                // A read event with an id updates only that row in place; for example, alarm id
                // "A1" at index 2 is flagged read and item 2 is redrawn.
                if (!StringUtils.isEmpty(alarm_id) && eventRefreshBean.isRead()) {
                    int position = getItemPosition(alarm_id, eventRefreshBean.isRead());
                    if (position != -1) {
                        if (null != adapter && CollectionUtils.isNotEmpty(adapter.getData())) {
                            // Extra bounds check before notifying the single changed row.
                            if (position < adapter.getData().size()) {
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }
                } else {
                    // Any other payload of these codes, with no id or not marked read, calls
                    // isStart().
                    isStart();
                }

            }
        } else if (event.getEventCode() == -1224) {
            // -1224 reloads the whole list.
            refresh(true);
        }
    }

    @Override
    public void commonSearchBarFilterOnClick() {
        initPullDownPopWindow();
    }

    private void initPullDownPopWindow() {
        // The popup is built once and reused on later opens.
        if (null == commonPullDownMultPopWindow) {
            List<FilterTitleBean> filterTitleBeanList = new ArrayList<>();

            FilterTitleBean allsercteVisitTitleBean1 = new FilterTitleBean();
            allsercteVisitTitleBean1.setMulSelect(false);
            allsercteVisitTitleBean1.setTitle("状态选择(单选)");
            List<FilterBean> filterBeanList1 = new ArrayList<>();
            // "3" here and "4" in the reading group mean "all"; the type tags "one" and "two" name
            // the group each choice belongs to.
            filterBeanList1.add(new FilterBean("全部", "3", "one"));
            filterBeanList1.add(new FilterBean("未处理", "0", "one"));
            filterBeanList1.add(new FilterBean("已处理", "1", "one"));
            allsercteVisitTitleBean1.setFilterBeanList(filterBeanList1);
            filterTitleBeanList.add(allsercteVisitTitleBean1);


            FilterTitleBean filterTitleBean2 = new FilterTitleBean();
            filterTitleBean2.setMulSelect(false);
            filterTitleBean2.setTitle("阅读状态(单选)");
            List<FilterBean> filterBeanList2 = new ArrayList<>();
            filterBeanList2.add(new FilterBean("全部", "4", "two"));
            filterBeanList2.add(new FilterBean("未阅读", "0", "two"));
            filterBeanList2.add(new FilterBean("已阅读", "1", "two"));
            filterTitleBean2.setFilterBeanList(filterBeanList2);
            filterTitleBeanList.add(filterTitleBean2);

            commonPullDownMultPopWindow = new CommonPullDownMultPopWindow(this, filterTitleBeanList);
            // Hands the popup to the base class, which wires its selection events.
            setAbstractCommonPullDownPopWindowEvent(commonPullDownMultPopWindow);
        }
        commonPullDownMultPopWindow.show(commonSearchBar);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.contentRecyclerView);
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public void abstractCalculateFilterList(List<FilterBean> filterList) {
        // Both filters are cleared first, so a group with no choice sends nothing, and the last
        // choice in each group wins. For example, [("0","one"), ("4","two")] gives handleStatus
        // "0" and readFlag "", so only handleStatus is sent.
        readFlag = "";
        handleStatus = "";
        if (CollectionUtils.isNotEmpty(filterList)) {
            for (FilterBean filterBean : filterList) {
                if (TextUtils.equals(filterBean.getType(), "one")) {
                    handleStatus = filterBean.getServiceType();
                    if (TextUtils.equals("3", handleStatus)) {
                        handleStatus = "";
                    }
                } else if (TextUtils.equals(filterBean.getType(), "two")) {
                    readFlag = filterBean.getServiceType();
                    if (TextUtils.equals("4", readFlag)) {
                        readFlag = "";
                    }
                }
            }
        }
        refresh(true);
    }


    @Override
    public MyBaseQuickAdapter createAdapter() {
        // The adapter's own callback and the row click both go through onMyItemClick.
        alertKlmyAdapter = new AlertKlmyAdapter(this::onMyItemClick);
        alertKlmyAdapter.setOnItemClickListener((adapter, view, position) -> onMyItemClick(position));
        return alertKlmyAdapter;
    }

    /**
     * Ids "4", "5" and "6" pass the item's detail bean as a Serializable to a detail activity; the
     * insurance screen reads it under "carBean" and the others under "bean". Ids "1", "2", "3" and
     * "7" route through ARouter with a model code, a name, the source type, the project id and the
     * alarm id. Any other id does nothing.
     */
    private void onMyItemClick(int position) {
        SelectAlarmKlmyBean item = alertKlmyAdapter.getItem(position);

        if (TextUtils.equals(item.getAlarmTypeId(), "4")) {//年检
            YearCheckBean inspectionDetail = item.getInspectionDetail();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", inspectionDetail);
            readyGo(YearCheckDetailActivity.class, bundle);
        } else if (TextUtils.equals(item.getAlarmTypeId(), "5")) {//保险
            InsuranceListBean insuranceDetail = item.getInsuranceDetail();
            Bundle bundle = new Bundle();
            bundle.putSerializable("carBean", insuranceDetail);
            readyGo(InsuranceDetailActivity.class, bundle);
        } else if (TextUtils.equals(item.getAlarmTypeId(), "6")) {//保养
            CarKeepBean bean = item.getMaintainDetail();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            readyGo(MaintainDetailActivity.class, bundle);
        } else if (TextUtils.equals(item.getAlarmTypeId(), "1")) {//超时停靠
            ARouter.getInstance().build("/home/abnormalDetailsActivity")
                    .withString("alarmRemindModel", "14")
                    .withString("alarmRemindModelName", "超时停靠提醒")
                    .withString("alarmSourceType", item.getSourceType())
                    .withString("projectId", item.getProjectId())
                    .withString("alarmId", item.getAlarmId())
                    .navigation(atys);
        } else if (TextUtils.equals(item.getAlarmTypeId(), "2")) {//区域偏离
            ARouter.getInstance().build("/home/abnormalDetailsActivity")
                    .withString("alarmRemindModel", "15")
                    .withString("alarmRemindModelName", "区域偏离提醒")
                    .withString("alarmSourceType", item.getSourceType())
                    .withString("projectId", item.getProjectId())
                    .withString("alarmId", item.getAlarmId())
                    .navigation(atys);
        } else if (TextUtils.equals(item.getAlarmTypeId(), "3")) {//超速
            ARouter.getInstance().build("/home/car_alert/speedFeedBackDetailsActivity")
                    .withString("alarmRemindModel", "12")
                    .withString("alarmRemindModelName", "超速提醒")
                    .withString("alarmSourceType", item.getSourceType())
                    .withString("projectId", item.getProjectId())
                    .withString("alarmId", item.getAlarmId())
                    .navigation(atys);
        } else if (TextUtils.equals(item.getAlarmTypeId(), "7")) {//满溢
            ARouter.getInstance().build("/home/manYiDetailsActivity").withString("alarmRemindModel", "7")
                    .withString("alarmRemindModelName", "满溢异常")
                    .withString("alarmSourceType", item.getSourceType())
                    .withString("projectId", item.getProjectId())
                    .withString("alarmId", item.getAlarmId())
                    .navigation(atys);
        }
    }


    @Override
    public void showResult(Object obj, String method) {
        if (TextUtils.equals("selectAlarmList", method)) {
            // Unchecked cast: the presenter is expected to return a list of SelectAlarmKlmyBean
            // for this method name.
            List<SelectAlarmKlmyBean> selectAlarmBeanList = (List<SelectAlarmKlmyBean>) obj;
            loadData(selectAlarmBeanList);
        } else if (TextUtils.equals(method, "selectAlarmListCount")) {
            if (obj instanceof SelectAlarmListCountKlmyBean) {
                SelectAlarmListCountKlmyBean selectAlarmListCountBean = (SelectAlarmListCountKlmyBean) obj;
                // Badge indexes 0–6 follow the order of topNavBarBeanList.
                commonTopNavBar.setRedCount(0, selectAlarmListCountBean.getTimeOutDockingCount());
                commonTopNavBar.setRedCount(1, selectAlarmListCountBean.getDeviationRegionCount());
                commonTopNavBar.setRedCount(2, selectAlarmListCountBean.getOverSpeedCount());
                commonTopNavBar.setRedCount(3, selectAlarmListCountBean.getGarbageOverflowCount());

                commonTopNavBar.setRedCount(4, selectAlarmListCountBean.getInspectionCount());
                commonTopNavBar.setRedCount(5, selectAlarmListCountBean.getInsuranceCount());
                commonTopNavBar.setRedCount(6, selectAlarmListCountBean.getMaintainCount());
            }
        }
    }

    @Override
    public ICarAlertContract.Presenter initPresenter() {
        // The presenter reports back through showResult with the method names passed in getData.
        return new CarAlertKlmyPresenter(this);
    }
}
