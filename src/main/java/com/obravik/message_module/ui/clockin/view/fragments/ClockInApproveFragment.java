/*
 * Shows a paged list of attendance approval processes, switching between four server-side list
 * kinds chosen in the top nav bar and narrowed by search keywords and one application-type filter.
 * Every refresh also asks the presenter for the waiting count, which is set as the red badge on
 * the first tab. The application types are fetched only while they are not yet loaded, when the
 * filter button or the add button is pressed. The presenter answers through showResult with a tag
 * naming the button that asked, and that tag decides whether the filter popup or the add dialog
 * opens. Choosing a type in the add dialog builds that form's URL and opens it in one of two web
 * containers, and tapping a row opens the process detail the same way. EventBus subscribers,
 * registered in initData and unregistered in onDestroyView, trigger a clearing refresh.
 */
package com.obravik.message_module.ui.clockin.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.clockin.adapters.ClockInApproveAdapter;
import com.obravik.message_module.ui.clockin.presenter.ClockInPresenter;
import com.obravik.message_module.ui.clockin.presenter.IClockInContract;
import com.obravik.network_library.model.clockin.GetAttendanceApplyBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.people.GetWaitingForApproveCountBean;
import com.obravik.network_library.model.people.ProcessApproveBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter builds this fragment from this route path.
 */
@Route(path = "/message/clockInApproveFragment")
public class ClockInApproveFragment extends BaseLoadDataFragment<IClockInContract.Presenter> implements IClockInContract.View {

    private CommonTopNavBar commonTopNavBar;

    private CommonSearchBar commonSearchBar;

    private FilterLayout filterLayout;

    private TextView addTextView;

    /**
     * Created once in initPullDownPopWindow and reused on every later filter click.
     */
    private CommonPullDownPopWindow<FilterBean> commonPullDownPopWindow;

    /**
     * 方法
     */
    private String appendMethod;

    /**
     * Application types as title and service-type pairs, built in showResult from the dictionary
     * entries. The filter popup, the filter layout and the add dialog all read this list, and it
     * stays null until the first successful load.
     */
    private List<FilterBean> filterBeans;

    /**
     * 导航菜单
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("待我审", "showAttendanceWaitingList", true),
            new TopNavBarBean("我已审", "showAttendanceAlreadyList"),
            new TopNavBarBean("我发起", "showAttendanceStartedList"),
            new TopNavBarBean("全部", "showAttendanceAllList")
    );

    /**
     * Bottom弹出框数据
     */
    private List<String> bottomList;


    /**
     * Built once, the first time types are available. Later calls only show it again.
     */
    private CommonBottomChooseDialog addCommonBottomChooseDialog;

    /**
     * Read in initEvent. The add dialog puts its employer name into every application URL, so
     * initEvent must have run before a type is chosen.
     */
    private LoginBean loginBean;

    /* 补卡 */
    private final String FIX_CARD_TYPE = "2";
    /* 加班 */
    private final String OVERTIME_TYPE = "4";
    /* 休假 */
    private final String HOLIDAY_TYPE = "1";
    /* 出差 */
    private final String TRIP_TYPE = "3";
    /* 外出 */
    private final String OUT_TYPE = "5";
    /* 异地办公 */
    private final String HOME_APPLICATION_FOR_EPIDEMIC_PREVENTION_AND_CONTROL = "6";

    /* 筛选类型 */
    private String empType = "";

    @Override
    public int bindLayout() {
        return R.layout.message_fragment_clock_in_approve;
    }

    @Override
    public void findView() {
        super.findView();
        commonTopNavBar = (CommonTopNavBar) findViewById(R.id.commonTopNavBar);
        commonSearchBar = (CommonSearchBar) findViewById(R.id.commonSearchBar);
        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);
        addTextView = (TextView) findViewById(R.id.addTextView);

        // Until another tab is clicked, the first tab's service type is the list kind sent as
        // appendMethod.
        appendMethod = topNavBarBeanList.get(0).getServiceType();
        // 设置导航数据
        commonTopNavBar.setList(topNavBarBeanList);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // 注册EventBus
        EventBusUtils.register(this);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean bean) {
                // A tab click changes the list kind for both getData and the following clearing
                // refresh.
                appendMethod = bean.getServiceType();
                refresh(true);
            }
        });

        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // If the types are not loaded yet, fetch them tagged "CommonSearchBar", and
                // showResult opens the popup once they arrive. Otherwise open the popup at once.
                if (CollectionUtils.isEmpty(filterBeans)) {
                    getAttendanceApplyList("CommonSearchBar");
                } else {
                    initPullDownPopWindow();

                }
            }

            @Override
            public void getSearchStr(String searchStr) {
                // keyWords is read by both getData and refresh. A new search refreshes without
                // clearing.
                keyWords = searchStr;
                refresh(false);

            }
        });

        // The filter layout reports the filters it now holds. Those filters are copied back onto
        // filterBeans as check flags, so the popup shows the same selection before the list is
        // recomputed.
        filterLayout.setFilterLayoutItemClickListener(list -> {

            // Each type is unchecked and then checked again if any entry in list has the same
            // title. Matching is by title alone, so two types sharing a title are both checked.
            for (FilterBean bean : filterBeans) {
                bean.setCheck(false);
                for (FilterBean bean2 : (List<FilterBean>) list) {
                    if (TextUtils.equals(bean.getTitle(), bean2.getTitle())) {
                        bean.setCheck(true);
                    }
                }
            }
            // The popup does not exist until the filter button has opened it once.
            if (commonPullDownPopWindow != null) {
                commonPullDownPopWindow.notifyAdapterData();
            }

            calculateFilterList(list);
        });


        addTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The same lazy load as the filter button, tagged "AddButton", so showResult opens
                // the add dialog instead.
                if (CollectionUtils.isEmpty(filterBeans)) {
                    getAttendanceApplyList("AddButton");
                } else {
                    showAddCommonBottomChooseDialog();
                }
            }
        });

        loginBean = Storage.getInstance().getLoginInfo();
    }

    /**
     * 显示申请类型选择框，选中后跳转到对应申请页面
     */
    private void showAddCommonBottomChooseDialog() {
        if (addCommonBottomChooseDialog == null) {
            bottomList = new ArrayList<>();
            // With no types loaded, nothing is built or shown, and the field stays null, so the
            // next call tries again.
            if (CollectionUtils.isNotEmpty(filterBeans)) {

                for (FilterBean bean : filterBeans) {
                    bottomList.add(StrUtil.getDefaultValue(bean.getTitle()));
                }

                addCommonBottomChooseDialog = new CommonBottomChooseDialog(requireActivity());
                // integer is the chosen row index. bottomList was filled in filterBeans order, so
                // the same index in filterBeans gives the chosen type.
                addCommonBottomChooseDialog.setOnItemClickLister(integer -> {

                    // An index at or beyond the list size is ignored.
                    if (CollectionUtils.isNotEmpty(filterBeans) && filterBeans.size() > integer) {
                        FilterBean filterBean = filterBeans.get(integer);

                        String serviceType = filterBean.getServiceType();

                        String employerName = StrUtil.getDefaultValue(loginBean.getEmployerName());

                        String url = "";

                        /* 跳转到补卡申请 */
                        if (TextUtils.equals(serviceType, FIX_CARD_TYPE)) {
                            url = UrlPath.getInstance().clockinApplyFor(employerName);

                            /* 跳转到加班 */
                        } else if (TextUtils.equals(serviceType, OVERTIME_TYPE)) {
                            url = UrlPath.getInstance().workOvertime(employerName);

                            /* 跳转到休假 */
                        } else if (TextUtils.equals(serviceType, HOLIDAY_TYPE)) {
                            url = UrlPath.getInstance().paidLeave(employerName);

                            /* 跳转到出差 */
                        } else if (TextUtils.equals(serviceType, TRIP_TYPE)) {
                            url = UrlPath.getInstance().onBusinessTrip(employerName, 1);

                            /* 跳转到外出 */
                        } else if (TextUtils.equals(serviceType, OUT_TYPE)) {
                            url = UrlPath.getInstance().onBusinessTrip(employerName, 2);

                            /* 跳转到异地办公 */
                        } else if (TextUtils.equals(serviceType, HOME_APPLICATION_FOR_EPIDEMIC_PREVENTION_AND_CONTROL)) {
                            url = UrlPath.getInstance().onHomeBiz(employerName);
                        }

                        // 是否使用新容器
                        String baseUrl = UrlPath.getInstance().isUseNewWebView(url) ? "/common/baseWebActivity" : "/common/hybridWebViewActivity";

                        ARouter.getInstance().build(baseUrl).withString("toUrl", url).navigation(requireActivity());
                    }
                });
                addCommonBottomChooseDialog.show();
                addCommonBottomChooseDialog.setList(bottomList);
            }
        } else {
            addCommonBottomChooseDialog.show();

        }
    }

    /**
     * @param list 数据
     */
    private void calculateFilterList(List<FilterBean> list) {
        // No selection hides the red dot and clears empType. Only the first selected type is sent,
        // so for a selection of types with codes "1" and "4", empType becomes "1". Either way the
        // list is then reloaded with clearing.
        if (CollectionUtils.isEmpty(list)) {
            commonSearchBar.setRedImageViewVisibility(false);
            empType = "";
        } else {
            commonSearchBar.setRedImageViewVisibility(true);
            empType = list.get(0).getServiceType();
        }
        refresh(true);
    }

    /**
     * 获取补卡、休假类型
     */
    private void getAttendanceApplyList(String tag) {
        // The presenter replies through showResult with this same tag, which picks the UI that
        // opens next.
        mPresenter.getAttendanceApplyList(tag);
    }

    /**
     * 初始化筛选弹出框
     */
    private void initPullDownPopWindow() {
        if (commonPullDownPopWindow == null) {
            // The popup is built over filterBeans, whose check flags the filter layout callback
            // keeps in step. Its callback passes the checked items to the filter layout and then
            // to calculateFilterList.
            commonPullDownPopWindow = new CommonPullDownPopWindow<FilterBean>(requireActivity(), filterBeans);
            commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(checkedList -> {
                filterLayout.setList(checkedList);
                calculateFilterList(checkedList);
            });
        }

        // Anchored below the search bar.
        commonPullDownPopWindow.show(commonSearchBar);
    }

    @Override
    public ClockInPresenter initPresenter() {
        return new ClockInPresenter();
    }

    @Override
    public void isStart() {
        // The first load refreshes without clearing.
        refresh(false);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        ClockInApproveAdapter approveAdapter = new ClockInApproveAdapter();
        approveAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Rapid repeated taps are dropped so that only one detail screen opens.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            ProcessApproveBean bean = approveAdapter.getItem(position);

            // This is the row's own type, not the filter field of the same name, and it is passed
            // with busId to build the detail URL.
            String empType = bean.getEmpType();
            String url = UrlPath.getInstance().processDetail(bean.getBusId(), empType);

            // 是否使用新容器
            String baseUrl = UrlPath.getInstance().isUseNewWebView(url) ? "/common/baseWebActivity" : "/common/hybridWebViewActivity";

            ARouter.getInstance().build(baseUrl).withString("toUrl", url).navigation(requireActivity());
        });
        return approveAdapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View rootView) {
        return (MySwipeRefreshLayout) rootView.findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View rootView) {
        return (RecyclerView) rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public void getData(boolean isClear) {
        // Keywords, empType and projectId are added only when non-empty. appendMethod is always
        // sent, and page and limit come from the paging fields current and rowCount. The reply
        // comes back to showResult tagged "processApprove".
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("keywords", keyWords);
        }
        /* 类型 */
        if (!TextUtils.isEmpty(empType)) {
            params.put("empType", empType);
        }
        /* ProjectID */
        String projectID = Storage.getInstance().getProjectId();
        if (!TextUtils.isEmpty(projectID)) {
            params.put("projectId", projectID);
        }
        params.put("appendMethod", appendMethod);
        params.put("page", current);
        params.put("limit", rowCount);
        mPresenter.processApprove(params, "processApprove", isClear);
    }

    @Override
    public void refresh(boolean isClear) {
        // After the base refresh, the waiting count is requested. It uses the same project,
        // keyword and type filters but no list kind or paging, and showResult puts the total on
        // the first tab's badge.
        super.refresh(isClear);

        Map<String, Object> map = new HashMap<>();
        /* ProjectID */
        String projectID = Storage.getInstance().getProjectId();
        if (!TextUtils.isEmpty(projectID)) {
            map.put("projectId", projectID);
        }
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keywords", keyWords);
        }
        /* 类型 */
        if (!TextUtils.isEmpty(empType)) {
            map.put("empType", empType);
        }
        mPresenter.getAttendanceWaitingCount(map, "getAttendanceWaitingCount");
    }

    /**
     * Delivered on the main thread, so the UI can be touched directly. Only the string code
     * "REFRESH_TO_DO_LIST" reloads the list, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventTypes anyEventType) {
        if (anyEventType == null) {
            return;
        }
        String eventCode = anyEventType.getEventCode();
        if (TextUtils.equals(eventCode, "REFRESH_TO_DO_LIST")) {
            refresh(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops delivery to onRefresh and refreshList once the view is gone.
        super.onDestroyView();
        // 取消注册EventBus
        EventBusUtils.unregister(this);
    }

    /**
     * Integer-coded events. Only -1206 reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType anyEventType) {
        if (anyEventType == null) {
            return;
        }
        int eventCode = anyEventType.getEventCode();
        if (-1206 == eventCode) {
            refresh(true);
        }
    }

    @Override
    public void showResult(Object result, String tag) {

        if (TextUtils.equals(tag, "processApprove")) {
            List<ProcessApproveBean> list = (List<ProcessApproveBean>) result;
            // The page is handed to the base class's loadData.
            loadData(list);

        } else if (TextUtils.equals(tag, "getAttendanceWaitingCount")) {
            // The instanceof check skips results of any other type, and the total goes on the
            // badge at index 0.
            if (result instanceof GetWaitingForApproveCountBean) {
                GetWaitingForApproveCountBean bean = (GetWaitingForApproveCountBean) result;
                commonTopNavBar.setRedCount(0, bean.getTotal());
            }

        } else if (TextUtils.equals(tag, "AddButton") || TextUtils.equals(tag, "CommonSearchBar")) {
            // Each dictionary entry becomes a FilterBean with dicName as its title and dicCode as
            // its service type, with StrUtil defaulting null values. An empty result leaves
            // filterBeans unchanged and opens nothing.
            if (ObjectUtils.isNotEmpty(result)) {
                List<GetAttendanceApplyBean> list = (List<GetAttendanceApplyBean>) result;
                if (CollectionUtils.isNotEmpty(list)) {

                    filterBeans = new ArrayList<>();
                    for (GetAttendanceApplyBean bean : list) {
                        filterBeans.add(new FilterBean(StrUtil.getDefaultValue(bean.getDicName()), StrUtil.getDefaultValue(bean.getDicCode())));
                    }

                    if (TextUtils.equals(tag, "AddButton")) {
                        showAddCommonBottomChooseDialog();
                    } else {
                        initPullDownPopWindow();
                    }
                }
            }
        }
    }
}
