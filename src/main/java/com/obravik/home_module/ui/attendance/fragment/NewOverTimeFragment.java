/*
 * Shows the current user's overtime requests as a paged, refreshable list split into status tabs,
 * with an organisation filter, keyword search, per-status badge counts, and entry points to
 * statistics, a new-request screen and item details. Once started, it asks the presenter for the
 * organisation list and the status counts. The organisation result builds the pull-down filter,
 * and a choice there (mirrored in the filter layout) sets selectFilterBean, then reloads counts
 * and list. getData builds the list request from the chosen tab, organisation, paging and
 * keywords. Presenter results return through showResult, routed by task code, and EventBus events
 * with two specific codes trigger the same reload.
 */
package com.obravik.home_module.ui.attendance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;

import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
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
import com.obravik.home_module.ui.attendance.view.overtime.AddOvertimeToActivity;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimeStatisticsActivity1;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.OvertimeCountBean;
import com.obravik.network_library.model.OvertimeListBean;
import com.obravik.network_library.model.ProjectOrgListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NewOverTimeFragment extends BaseLoadDataFragment<IAttendanceContract.Presenter> implements IAttendanceContract.View{

    //统计
    private TextView overTimeStatisticsTextView;
    private CommonTopNavBar commonTopNavBar;
    private CommonSearchBar commonSearchBar;
    private FilterLayout filterLayout;
    private TextView addTextView;


   private CommonPullDownPopWindow<FilterBean> commonPullDownPopWindow;

   /**
    * Only the first chosen organisation is kept; null means no organisation filter, otherwise its
    * service type is sent as orgId.
    */
   private FilterBean selectFilterBean; //筛选条件

   /**
    * The second argument is the status value sent as showStatus, with "" for the all tab.
    * showResult sets badges by tab index 0, 1 and 3, so reordering this list moves the badges onto
    * the wrong tabs.
    */
   private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("待审核", "1",true),
            new TopNavBarBean("待提交", "0"),
            new TopNavBarBean("已审核", "2"),
            new TopNavBarBean("已驳回", "3"),
            new TopNavBarBean("全部", ""));

    /**
     * Starts on the pending-review tab (status "1"), matching the entry flagged true above.
     */
    private TopNavBarBean selectTopNavBarBean = topNavBarBeanList.get(0);

    /**
     * Stays null until the organisation list arrives in showResult; the filter listener and popup
     * rely on it afterwards.
     */
    private List<FilterBean> filterBeans;


    /**
     * 更改筛选条件
     */
    private void calculateFilterList(List<FilterBean> filterBeanList) {
        // Only the first element is used, so choosing [A, B] filters by A alone; the red dot on
        // the search bar marks that a filter is active.
        if (CollectionUtils.isEmpty(filterBeanList)) {
            selectFilterBean = null;
            commonSearchBar.setRedImageViewVisibility(false);
        } else {
            selectFilterBean = filterBeanList.get(0);
            commonSearchBar.setRedImageViewVisibility(true);
        }
        //重新加载各种状态的数量
        getOvertimeCount();
        refresh(true);

    }
    public static NewOverTimeFragment getInstance() {
        return new NewOverTimeFragment();
    }
    @Override
    public int bindLayout() {
        return R.layout.home_fragment_over_time_new;
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        OvertimeAdapter adapter = new OvertimeAdapter();
        // Opens the detail route with the tapped item's processId; NoDoubleClickUtils drops rapid
        // repeated taps.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (NoDoubleClickUtils.isNotDoubleClick()){
                OvertimeListBean bean = adapter.getItem(position);

                Postcard route = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/overtimeDetailToActivity");
                route.withString("processId",bean.getProcessId());
                route.navigation();

            }
        });
        return adapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View view) {
        return findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View view) {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public void findView() {
        super.findView();
        overTimeStatisticsTextView = findViewById(R.id.overTimeStatisticsTextView);
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);
        addTextView = findViewById(R.id.addTextView);

        commonTopNavBar.setList(topNavBarBeanList);


        // The statistics entry is visible only to users who hold this permission code.
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0128003")) {
            overTimeStatisticsTextView.setVisibility(View.VISIBLE);
        } else {
            overTimeStatisticsTextView.setVisibility(View.GONE);
        }

        // The add button shows only when the project member type equals "1"; TextUtils.equals
        // treats a null member type as not equal.
        if (TextUtils.equals(Storage.getInstance().getProjectInfo().getMemberType(),"1")) {
            addTextView.setVisibility(View.VISIBLE);
        } else {
            addTextView.setVisibility(View.GONE);
        }
    }


    @Override
    public void getData(boolean clearList) {
        HttpParams params = new HttpParams(ApiUrls.OVERTIME_LIST);
        // Fixed search flag plus the handling employee id from the login info, so the list is tied
        // to the current user.
        params.put("seflSearchFlag","1");
        params.put("handleEmpId",Storage.getInstance().getLoginInfo().getEmployerId());
        if (selectFilterBean != null) {
            params.put("orgId", selectFilterBean.getServiceType());
        }

        // The all tab sends an empty status.
        params.put("showStatus",selectTopNavBarBean.getServiceType());
        params.put("current", current);
        params.put("rowCount", rowCount);
        // Keywords are left out when null or empty.
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("keywords", keyWords);
        }
        // List results come back to showResult under the task code codeGetOvertimeList.
        mPresenter.getOvertimeList(params,clearList);
    }
    /**
     * 获取加班各种状态的数量
     */
    public void getOvertimeCount() {
        // Sends only orgId, not status, so one response fills every tab badge.
        HttpParams params = new HttpParams(ApiUrls.OVERTIME_COUNT);
        if (selectFilterBean != null) {
            params.put("orgId", selectFilterBean.getServiceType());
        }

        mPresenter.getOvertimeCount(params);
    }
    /**
     * 获取组织列表
     */
    public void getProjectOrgList(){
        HttpParams params = new HttpParams(ApiUrls.PROJECT_ORG_LIST);
        params.put("queryType","0");
        // This task code is the one showResult matches to build the filter options.
        mPresenter.getProjectOrgList(params,"projectOrgList");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Balanced by unregister in onDestroy.
        EventBusUtils.register(this);

    }

    @Override
    public void initEvent() {
        super.initEvent();

        overTimeStatisticsTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Without a filter, a null organisation bean is put in the bundle.
                ProjectOrgListBean projectOrgListBean = null;
                if (selectFilterBean != null) {
                    projectOrgListBean = new ProjectOrgListBean();
                    projectOrgListBean.setId(selectFilterBean.getServiceType());
                    projectOrgListBean.setOrgName(selectFilterBean.getTitle());
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("orgBean",projectOrgListBean);
                readyGo(OvertimeStatisticsActivity1.class,bundle);
            }
        });


        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean selectBean) {
                // Only showStatus changes with the tab, so the counts, which ignore status, are
                // not reloaded.
                selectTopNavBarBean = selectBean;
                refresh(true);

            }
        });


        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The popup exists only after the organisation list has arrived; before that,
                // tapping the filter does nothing.
                if (commonPullDownPopWindow != null){
                    commonPullDownPopWindow.show(commonSearchBar);
                }
            }

            @Override
            public void getSearchStr(String searchStr) {
                // Stores the search text that getData sends as keywords, then reloads.
                keyWords = searchStr;
                refresh(false);
            }
        });

        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> filterBeanList) {
                // The layout reports its remaining selection, for example after a chip is removed.
                // Check flags in the popup list are re-synced by matching titles before the filter
                // is applied.
                for (FilterBean bean : filterBeans) {
                    bean.setCheck(false);
                    for (FilterBean selectBean : filterBeanList) {
                        if (TextUtils.equals(bean.getTitle(),selectBean.getTitle())){
                            bean.setCheck(true);
                        }
                    }
                }
                if (commonPullDownPopWindow != null){
                    commonPullDownPopWindow.notifyAdapterData();
                }
                calculateFilterList(filterBeanList);
            }
        });



        addTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the add screen in mode 0, passing the current organisation id when one is
                // chosen.
                bundle.putInt("modelType",0);
                if (selectFilterBean != null) {
                    bundle.putString("orgId",selectFilterBean.getServiceType());
                }
                readyGo(AddOvertimeToActivity.class,bundle);


            }
        });
    }

    @Override
    public void isStart() {
        super.isStart();
        // Both the organisation list and the counts are fetched again each time isStart runs.
        getProjectOrgList();
        getOvertimeCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);

    }

    @Subscribe
    public void onRefresh(AnyEventType eventType){
        // Events with code -1147 or -1148 reload both the counts and the list.
        if (eventType != null && eventType.getEventCode() == -1147 || eventType.getEventCode() == -1148) {
            getOvertimeCount();
            refresh(true);
        }
    }

    @Override
    public void showError(String errorCode, String errorMsg) {

    }

    @Override
    public void showResult(Object result, String taskCode) {

        // Builds the options with "全部" (value "0") first, then one per organisation by name and
        // id, so two organisations give three options.
        if (TextUtils.equals("projectOrgList",taskCode)) {
            List<ProjectOrgListBean> projectOrgListBeanList = (List<ProjectOrgListBean>) result;
            if (projectOrgListBeanList == null) {
                projectOrgListBeanList = new ArrayList<>();
            }
            filterBeans = new ArrayList<>();
            filterBeans.add(new FilterBean("全部","0"));
            if (CollectionUtils.isNotEmpty(projectOrgListBeanList)) {
                for (ProjectOrgListBean bean : projectOrgListBeanList) {
                    filterBeans.add(new FilterBean(bean.getOrgName(), bean.getId()));
                }
            }
            // The popup is rebuilt on every organisation result. Its selection first updates the
            // filter layout, then applies the filter.
            commonPullDownPopWindow = new CommonPullDownPopWindow<>(requireActivity(), filterBeans, "组织");
            commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(selectFilterBeans -> {
                filterLayout.setList(selectFilterBeans);
                calculateFilterList(selectFilterBeans);
            });

        } else if (TextUtils.equals(taskCode,"codeOvertimeCount")) {
            // Badges go to tab indexes 0, 1 and 3, with missing totals shown as "0"; the approved
            // and all tabs get no badge.
            if (result instanceof OvertimeCountBean) {
                OvertimeCountBean bean = (OvertimeCountBean) result;
                commonTopNavBar.setRedCount(0, StrUtil.getDefaultValue(bean.getPrepVerifyTotal(),"0"));
                commonTopNavBar.setRedCount(1, StrUtil.getDefaultValue(bean.getPrepCommitTotal(),"0"));
                commonTopNavBar.setRedCount(3, StrUtil.getDefaultValue(bean.getPrepRejectTotal(),"0"));
            }
        } else if ("codeGetOvertimeList".equals(taskCode)) {
            loadData((List<OvertimeListBean>) result);
        }
    }

    @Override
    protected IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(getContext());
    }

    @Override
    public boolean createTopMargin() {
        return true;
    }
}
