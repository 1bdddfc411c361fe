/*
 * Shows a paged list of overtime records that can be narrowed by a status tab, an organization
 * filter and a search keyword, with badge counts on some tabs. The first onResume loads the
 * organization list, the counts and the first page, and the presenter hands each result back
 * through showResult, which picks a branch by method name. Tab clicks, searches, filter picks and
 * two EventBus codes all change the shared selection fields and then ask for the list again, and
 * filter changes and events also refresh the counts. Registration with EventBus happens in
 * initData and is undone in onDestroy.
 */
package com.obravik.home_module.ui.attendance.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.constant.BuryingPointConstant;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.FilterLayoutItemClickListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.OvertimeAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.substitute.AddSubstituteActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.OvertimeCountBean;
import com.obravik.network_library.model.OvertimeListBean;
import com.obravik.network_library.model.ProjectOrgListBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 加班情况
 */
public class OverTimeFragment extends BaseLoadDataFragment<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    /**
     * Filter entries for the organization popup, built when the organization list result arrives;
     * each new result replaces the whole list.
     */
    private List<FilterBean> filterBeans;

    /**
     * Stays null until the organization list has arrived, so the filter button does nothing before
     * then.
     */
    private CommonPullDownPopWindow<FilterBean> commonPullDownPopWindow;

    private TextView overTimeStatisticsTextView;

    private CommonTopNavBar commonTopNavBar;

    /**
     * Each tab's service type is sent as showStatus, and the last tab sends an empty string. The
     * order matters: showResult puts badge counts on positions 0, 1 and 3, and changePagePosition
     * picks tabs by index.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(new TopNavBarBean("待审核", "1", true),
            new TopNavBarBean("待提交", "0"),
            new TopNavBarBean("已审核", "2"),
            new TopNavBarBean("已驳回", "3"),
            new TopNavBarBean("全部", ""));

    /**
     * Starts on the first tab, so the first load asks for showStatus "1".
     */
    private TopNavBarBean selectTopNavBarBean = topNavBarBeanList.get(0);

    private CommonSearchBar commonSearchBar;

    /**
     * Null means no organization filter, and the count, list, statistics and add requests then
     * leave out orgId.
     */
    private FilterBean selectFilterBean;

    /**
     * Becomes true on the first onResume. Before that, changePagePosition only records the tab so
     * that the first load uses it.
     */
    private boolean isLoadData;

    private FilterLayout filterLayout;

    private TextView addTextView;

    public static OverTimeFragment getInstance() {
        return new OverTimeFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_over_time_new;
    }

    /**
     * An index past the end is ignored, and so is any call made before findView has set up the nav
     * bar; in that case the selected tab stays as it was. For example, position 2 selects the tab
     * with service type "2" and, once data has loaded, reloads the list.
     */
    public void changePagePosition(int position) {
        if (position < CollectionUtils.size(topNavBarBeanList)) {
            if (commonTopNavBar != null) {
                commonTopNavBar.setSelectPosition(position);
                selectTopNavBarBean = topNavBarBeanList.get(position);
                if (isLoadData) {
                    refresh(true);
                }
            }
        }
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter();
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {

        OvertimeAdapter adapter = new OvertimeAdapter();

        // Opening a record passes its processId to the detail route; the double-click guard stops
        // a fast second tap from opening the page twice.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                OvertimeListBean overtimeListBean = adapter.getItem(position);
                ARouter.getInstance().
                        build("/home/overtimeDetailToActivity")
                        .withString("processId", overtimeListBean.getProcessId())
                        .navigation(requireActivity());
            }
        });

        return adapter;
    }

    @Override
    public boolean createTopMargin() {
        return true;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View view) {
        return (MySwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View view) {
        return (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void findView() {
        super.findView();
        overTimeStatisticsTextView = (TextView) findViewById(R.id.overTimeStatisticsTextView);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // turned back on afterwards.
        Paint paint = overTimeStatisticsTextView.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);
        commonTopNavBar = (CommonTopNavBar) findViewById(R.id.commonTopNavBar);
        commonSearchBar = (CommonSearchBar) findViewById(R.id.commonSearchBar);
        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);
        addTextView = (TextView) findViewById(R.id.addTextView);

        commonTopNavBar.setList(topNavBarBeanList);

        // The statistics link is shown only when the stored permission code list contains this
        // code.
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0128003")) {
            overTimeStatisticsTextView.setVisibility(View.VISIBLE);
        } else {
            overTimeStatisticsTextView.setVisibility(View.GONE);
        }

        // The add button is shown only when the current project member type is "1".
        if (TextUtils.equals(Storage.getInstance().getProjectInfo().getMemberType(), "1")) {
            addTextView.setVisibility(View.VISIBLE);
        } else {
            addTextView.setVisibility(View.GONE);
        }

    }

    /**
     * Builds one page request from the shared state: the logged-in employer id, the selected
     * organization if there is one, the selected tab's status, the paging values and the keyword.
     * Results come back through showResult.
     */
    @Override
    public void getData(boolean isShowError) {
        HttpParams httpParams = new HttpParams(URLs.GET_OVERTIME_LIST);
        httpParams.put("seflSearchFlag", "1");
        httpParams.put("handleEmpId", Storage.getInstance().getLoginInfo().getEmployerId());
        if (selectFilterBean != null) {
            httpParams.put("orgId", selectFilterBean.getServiceType());
        }
        httpParams.put("showStatus", selectTopNavBarBean.getServiceType());
        httpParams.put("current", current);
        httpParams.put("rowCount", rowCount);

        // An empty or null keyword is left out, so clearing the search returns the list without a
        // keyword.
        if (!TextUtils.isEmpty(keyWords)) {
            httpParams.put("keywords", keyWords);
        }

        mPresenter.getOvertimeList(httpParams, isShowError);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The check stops a second registration if initData runs again on the same instance.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();

        overTimeStatisticsTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                BuryingPointUtils.onEventObject(requireActivity(), BuryingPointConstant.OVERTIME_STATISTICS_CLICK);

                // With no organization selected, a null orgBean is passed to the statistics page.
                ProjectOrgListBean projectOrgListBean = null;
                if (selectFilterBean != null) {
                    projectOrgListBean = new ProjectOrgListBean();
                    projectOrgListBean.setId(selectFilterBean.getServiceType());
                    projectOrgListBean.setOrgName(selectFilterBean.getTitle());
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("orgBean", projectOrgListBean);
                ARouter.getInstance().build("/home/overtimeStatisticsActivity")
                        .with(bundle)
                        .navigation(requireActivity())

                ;
            }
        });

        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean topNavBarBean) {
                // Changing tabs reloads only the list. The badge counts do not depend on the
                // status, so they are not requested again.
                selectTopNavBarBean = topNavBarBean;
                refresh(true);
            }
        });
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                if (commonPullDownPopWindow != null) {
                    commonPullDownPopWindow.show(commonSearchBar);
                }
            }

            @Override
            public void getSearchStr(String str) {
                // The keyword is kept in the shared field that getData reads, so later tab or
                // filter reloads keep the search. This path calls refresh with false, while every
                // other reload passes true.
                keyWords = str;
                refresh(false);
            }
        });

        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> list) {


                // Re-checks the popup entries so they match what remains in the filter layout,
                // matching by title. Any entry whose title matches is checked, so two
                // organizations with the same name would both be checked.
                for (FilterBean filterBean : filterBeans) {
                    filterBean.setCheck(false);
                    for (FilterBean filterBean1 : list) {
                        if (TextUtils.equals(filterBean.getTitle(), filterBean1.getTitle())) {
                            filterBean.setCheck(true);
                        }
                    }

                }

                if (commonPullDownPopWindow != null) {
                    commonPullDownPopWindow.notifyAdapterData();
                }

                // Removing a chip in the filter layout goes through the same selection logic as a
                // popup choice.
                calculateFilterList(list);

            }
        });

        addTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the add screen with modelType 0 and, when a filter is set, the selected
                // organization's id.
                bundle.putInt("modelType", 0);
                if (selectFilterBean != null) {
                    bundle.putString("orgId", selectFilterBean.getServiceType());
                }
                readyGo(AddSubstituteActivity.class, bundle);

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
    }

    /**
     * Null events are ignored. Either of the two codes reloads both the badge counts and the list.
     */
    @Subscribe
    public void onRefresh(AnyEventType eventType) {
        if (eventType == null) {
            return;
        }
        if (eventType.getEventCode() == -1148 || eventType.getEventCode() == -1147) {
            getOvertimeCount();
            refresh(true);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads data. Later resumes keep what is shown, and refreshes come
        // from events or user actions.
        if (!isLoadData) {
            isLoadData = true;

            getProjectOrgList();
            getOvertimeCount();
            refresh(true);
        }
    }

    /**
     * The "projectOrgList" tag is the same tag that showResult checks to build the filter popup.
     */
    public void getProjectOrgList() {

        HttpParams httpParams = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        httpParams.put("queryType", "0");

        mPresenter.getProjectOrgList(httpParams, "projectOrgList");
    }

    /**
     * Sends the same self-search flag and organization filter as the list request, so the badges
     * match the filtered list.
     */
    public void getOvertimeCount() {

        HttpParams httpParams = new HttpParams(URLs.GET_OVERTIME_COUNT);
        if (selectFilterBean != null) {
            httpParams.put("orgId", selectFilterBean.getServiceType());
        }
        httpParams.put("seflSearchFlag", "1");

        mPresenter.getOvertimeCount(httpParams);

    }

    @Override
    public void isStart() {

    }

    /**
     * Errors are dropped here, so a failed request leaves the current list, badges and popup
     * unchanged.
     */
    @Override
    public void showError(String errorMsg, String methodName) {

    }

    @Override
    public void showResult(Object result, String methodName) {

        if (TextUtils.equals("projectOrgList", methodName)) {
            // A null result is treated as an empty list, so the popup still gets its leading entry
            // with service type "0". For example, two organizations give three entries, the first
            // being that leading entry. Choosing it sends orgId "0" rather than leaving the filter
            // out.
            List<ProjectOrgListBean> list = (List<ProjectOrgListBean>) result;

            if (list == null) {
                list = new ArrayList<>();
            }
            filterBeans = new ArrayList<>();
            filterBeans.add(new FilterBean("全部", "0"));

            if (CollectionUtils.isNotEmpty(list)) {
                for (ProjectOrgListBean projectOrgListBean : list) {
                    filterBeans.add(new FilterBean(projectOrgListBean.getOrgName(), projectOrgListBean.getId()));
                }
            }

            // A new popup is made each time this result arrives, built on the new entry list. Its
            // callback fills the filter layout and then updates the selection.
            commonPullDownPopWindow = new CommonPullDownPopWindow<>(requireActivity(), filterBeans, "组织");

            commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(selectList -> {
                filterLayout.setList(selectList);
                calculateFilterList(selectList);
            });
        } else if (TextUtils.equals(methodName, "codeOvertimeCount")) {
            if (result instanceof OvertimeCountBean) {
                OvertimeCountBean overtimeCountBean = (OvertimeCountBean) result;
                // Badge indices are tab positions: 0 for the first status tab, 1 for the second
                // and 3 for the fourth. The other tabs get no badge, and a null total shows as
                // "0".
                commonTopNavBar.setRedCount(0, StrUtil.getDefaultValue(overtimeCountBean.getPrepVerifyTotal(), "0"));
                commonTopNavBar.setRedCount(1, StrUtil.getDefaultValue(overtimeCountBean.getPrepCommitTotal(), "0"));
                commonTopNavBar.setRedCount(3, StrUtil.getDefaultValue(overtimeCountBean.getPrepRejectTotal(), "0"));
            }
        } else if ("codeGetOvertimeList".equals(methodName)) {
            // The list result goes to the base class's loadData, which handles paging and the
            // refresh view.
            loadData((List<OvertimeListBean>) result);
        }
    }

    /**
     * Only the first entry of the list is used as the organization filter, and an empty or null
     * list clears it. The red dot on the search bar shows whether a filter is set. The counts and
     * the list are both reloaded because both requests depend on the filter.
     */
    private void calculateFilterList(List<FilterBean> list) {
        if (CollectionUtils.isEmpty(list)) {
            selectFilterBean = null;
            commonSearchBar.setRedImageViewVisibility(false);
        } else {
            selectFilterBean = list.get(0);
            commonSearchBar.setRedImageViewVisibility(true);
        }

        getOvertimeCount();
        refresh(true);
    }
}
