/*
 * Shows one day's patrol work records as a paged list, with four summary counts above it, filtered
 * by a project group and an optional work group. isStart requests the project groups. Each reply
 * comes back through showResult, keyed by a method tag, and that reply sets off the next request:
 * first the work groups, then the list and counts. Paging state (mPage, isRefresh) and the current
 * ids (groupId, projectIdGroupIds) are shared by day picks, filter picks, pull-to-refresh,
 * load-more and EventBus refreshes. Each trigger that restarts the list sets mPage to 1 and
 * isRefresh to true before it sends a request.
 */
package com.obravik.home_module.ui.cityPatrolGong.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.FilterLayoutItemClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.view.JobAccountActivity;
import com.obravik.home_module.ui.propertyManagementPatrol.adapters.PatrolRecordAdapterTo;
import com.obravik.home_module.ui.propertyManagementPatrol.presenter.IPropertyManagerPatrolContract;
import com.obravik.home_module.ui.propertyManagementPatrol.presenter.PropertyManagerPatrolPresenter;
import com.obravik.home_module.ui.propertyManagementPatrol.view.PropertyManagementPatrolActivity;
import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;
import com.obravik.network_library.model.work.WorkGroupListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatrolEventFragment extends BaseFragment<IPropertyManagerPatrolContract.Presenter> implements IPropertyManagerPatrolContract.View {

    LinearLayout linRight;
    TextView tvRight;
    FrameLayout topFrameLayout;
    TextView tvClock1;
    LinearLayout linNoCamera;
    TextView tvClock2;
    LinearLayout linCamera;
    TextView tvClock3;
    LinearLayout linLocation;
    TextView tvClock4;
    LinearLayout linPhotoNumber;
    CustomDaysView customDay;
    ImageView redImageView;
    FilterLayout filterLayout;
    MySwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView recyclerView;
    /**
     * Created in adapterData; refreshs, showError and the list replies all dereference it, so
     * adapterData must run before any of them.
     */
    private PatrolRecordAdapterTo adapter;
    //启动页面选择的projectIdGroupIds
    private String projectIdGroupIds = "";
    /**
     * Work group id used by the last list request; "" means no work-group filter. refresh and
     * loadMore reuse this value.
     */
    private String groupId = "";

    private View emptView;
    /**
     * True when the next list reply replaces the rows (first page); false when it appends them
     * (load-more).
     */
    private boolean isRefresh = true;
    /**
     * Next page number to request. setData raises it after each page it handles, so load-more asks
     * for the following page.
     */
    private int mPage = 1;
    /**
     * Page size; a reply with fewer rows than this ends load-more.
     */
    private int mSize = 10;
    /**
     * Built on the first tap of the filter area and then reused, so it keeps pointing at the same
     * filterBeans list.
     */
    private CommonPullDownPopWindow commonPullDownPopWindow;
    /**
     * Work groups offered in the pull-down. WorkGroupList replies clear and refill this same list
     * in place, so an existing pull-down shows the new entries.
     */
    private List<FilterBean> filterBeans = new ArrayList<>();

    /**
     * true 表示页面不可见时提示未显示
     */
    private boolean isShowAutoDialog;

    /**
     * Project-group popup backed by listTypes; listTypes is refilled by the getProjectIdGroupList
     * reply.
     */
    private PopUtil<ProjectIdGroupBean> popTypes;
    private List<ProjectIdGroupBean> listTypes;

    /**
     * Routes taps on the header tiles; the double-click guard drops repeated taps.
     */
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        int id = view.getId();
        if (id == R.id.lin_right) {
            // listTypes stays empty until project groups arrive, so the popup cannot open before
            // then.
            if (listTypes.size() > 0) {
                popTypes.show(linRight);
            }
        } else if (id == R.id.lin_photo_number) {
            ARouter.getInstance().build("/home/tourOnStatisticalActivity")
                    .withString("proGroupId", projectIdGroupIds)
                    .navigation(requireActivity());
        } else if (id == R.id.lin_no_camera) {
            // Opens JobAccountActivity on tab "0" for the current work group and day; the
            // lin_camera branch below does the same on tab "1".
            bundle.putString("groupId", groupId);
            bundle.putString("tab", "0");
            bundle.putString("searchDate", customDay.getTime());
            readyGo(JobAccountActivity.class, bundle);
        } else if (id == R.id.lin_location) {
            // Same statistics route as lin_photo_number, with sortMode set to true.
            ARouter.getInstance()
                    .build("/home/tourOnStatisticalActivity")
                    .withString("proGroupId", projectIdGroupIds)
                    .withBoolean("sortMode", true)
                    .navigation(requireActivity());
        } else if (id == R.id.lin_camera) {
            bundle.putString("groupId", groupId);
            bundle.putString("tab", "1");
            bundle.putString("searchDate", customDay.getTime());
            readyGo(JobAccountActivity.class, bundle);
        }
    }

    @Override
    public IPropertyManagerPatrolContract.Presenter initPresenter() {
        return new PropertyManagerPatrolPresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_partol_event;
    }

    @Override
    public void doBusiness() {
        // doBusiness reads views that initViews binds in initData, so initData has to run first.
        customDay.setActivity(getActivity());
        customDay.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
            @Override
            public void onClick(String time) {
                // A new day restarts paging and reloads both list and counts for the current
                // groupId. The adapter also gets the new day.
                mPage = 1;
                isRefresh = true;
                getPhotoList(groupId);
                getInspectionCount(groupId);
                if (null != adapter) {
                    adapter.setTime(customDay.getTime());
                }
            }
        });
        findViewById(R.id.filterConstraintLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before showing the pull-down, each entry is marked checked exactly when its
                // serviceType matches a chip now in filterLayout, so the pull-down mirrors the
                // chips.
                if (filterBeans != null && filterLayout != null) {
                    for (FilterBean filterBean : filterBeans) {
                        filterBean.setCheck(false);
                        for (FilterBean serviceList : (List<FilterBean>) filterLayout.getList()) {
                            if (StringUtils.equals(serviceList.getServiceType(), filterBean.getServiceType())) {
                                filterBean.setCheck(true);
                                break;
                            }
                        }

                    }
                }
                if (commonPullDownPopWindow == null) {
                    commonPullDownPopWindow = new CommonPullDownPopWindow(getActivity(), filterBeans, "群组选择");
                    commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack() {
                        @Override
                        public void getFilterList(List filterList) {
                            // 处理响应数据选择的结果
                            calculateList(filterList);

                        }

                    });
                }
                commonPullDownPopWindow.show(topFrameLayout);
            }
        });
        // Clearing the chips unchecks every entry, refreshes the open pull-down's list, and
        // reloads with no work-group filter.
        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> list) {
                for (FilterBean filterBean : filterBeans) {
                    filterBean.setCheck(false);
                }
                if (commonPullDownPopWindow != null)
                    commonPullDownPopWindow.notifyAdapterData();
                calculateList(new ArrayList<>());
            }
        });
        // initType must build listTypes and popTypes before any project-group reply fills them;
        // adapterData reads customDay, which initViews has bound.
        initType();
        adapterData();
    }

    /**
     * Only the first selected entry is used. For example, a selection of [A with serviceType "7",
     * B] requests group "7". An empty selection requests "", meaning all groups. The red dot shows
     * whether a filter is active.
     */
    private void calculateList(List<FilterBean> filterList) {
        filterLayout.setList(filterList);
        isRefresh = true;
        mPage = 1;
        if (CollectionUtils.isNotEmpty(filterList)) {
            redImageView.setVisibility(View.VISIBLE);
            getPhotoList(filterList.get(0).getServiceType());
            getInspectionCount(filterList.get(0).getServiceType());
        } else {
            redImageView.setVisibility(View.INVISIBLE);
            getPhotoList("");
            getInspectionCount("");
        }
    }

    /**
     * 获取巡检数据汇总
     */
    private void getInspectionCount(String groupId) {
        // Does not change this.groupId, so callers pass it the same id they pass to getPhotoList.
        // The reply is tagged "InspectionCount".
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("searchDate", customDay.getTime());
        map.put("proGroupId", projectIdGroupIds);
        map.put("selectFlag", "1");
        mPresenter.getInspectionCount(map, "InspectionCount");
    }

    /**
     * 获取定点拍摄拍打卡工作列表
     */

    private void getPhotoList(String groupId) {
        // Stored so that refresh and loadMore repeat the same filter. The page comes from mPage
        // and the size from mSize.
        this.groupId = groupId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("rowCount", mSize);
        map.put("current", mPage);
        map.put("groupId", this.groupId);
        // searchDate is left out if the day view has not been bound yet.
        if (customDay != null)
            map.put("searchDate", customDay.getTime());
        map.put("proGroupId", projectIdGroupIds);
        mPresenter.getInspectionWorkList(map, "InspectionWorkList");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        // Registration is checked first so a second initData does not register twice;
        // onDestroyView undoes it.
        if (!EventBusUtils.isRegister(this))
            EventBusUtils.register(this);
    }

    /**
     * 获取当前选择的项目组id
     */
    public String getProGroupId() {
        return projectIdGroupIds;
    }

    /**
     * 初始化项目组选择
     */
    private void initType() {
        // An existing listTypes is kept because popTypes and the reply handler share this
        // instance. The popup is a third of the screen width plus 40 px.
        if (listTypes == null) {
            listTypes = new ArrayList<>();
        }
        popTypes = new PopUtil<>(getContext(), listTypes);
        popTypes.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        popTypes.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int positions) {
                // Picking a project group saves its id to the "Work" preferences under proGroupId,
                // then requests that group's work groups (sent under the key "groupId"). The list
                // and counts reload once that reply arrives.
                isRefresh = true;
                mPage = 1;
                tvRight.setText(listTypes.get(positions).getWorkGroupName());
                HashMap<String, Object> map = new HashMap<>();
                projectIdGroupIds = listTypes.get(positions).getId();
                SPUtils.getInstance("Work").put("proGroupId", projectIdGroupIds);
                map.put("groupId", listTypes.get(positions).getId());
                mPresenter.getWorkGroupList(map, "WorkGroupList");
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void isStart() {
        // Starts the load chain with an empty parameter map; everything else follows from the
        // getProjectIdGroupList reply.
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getProjectIdGroupList(map, "getProjectIdGroupList");
    }

    /**
     * 初始化各控件
     */
    private void initViews() {
        linRight = (LinearLayout) findViewById(R.id.lin_right);
        tvRight = (TextView) findViewById(R.id.tv_right);
        topFrameLayout = (FrameLayout) findViewById(R.id.topFrameLayout);
        tvClock1 = (TextView) findViewById(R.id.tv_clock1);
        linNoCamera = (LinearLayout) findViewById(R.id.lin_no_camera);
        tvClock2 = (TextView) findViewById(R.id.tv_clock2);
        linCamera = (LinearLayout) findViewById(R.id.lin_camera);
        tvClock3 = (TextView) findViewById(R.id.tv_clock3);
        linLocation = (LinearLayout) findViewById(R.id.lin_location);
        tvClock4 = (TextView) findViewById(R.id.tv_clock4);
        linPhotoNumber = (LinearLayout) findViewById(R.id.lin_photo_number);
        customDay = (CustomDaysView) findViewById(R.id.custom_day);
        redImageView = (ImageView) findViewById(R.id.redImageView);
        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeLayout);
        // All five header tiles share onViewClicked, which tells them apart by view id.
        linRight.setOnClickListener(this::onViewClicked);
        linNoCamera.setOnClickListener(this::onViewClicked);
        linCamera.setOnClickListener(this::onViewClicked);
        linPhotoNumber.setOnClickListener(this::onViewClicked);
        linLocation.setOnClickListener(this::onViewClicked);
    }


    /**
     * 初始化列表、空布局及刷新加载
     */
    private void adapterData() {
        // The empty view is inflated against the RecyclerView's parent for layout params but is
        // not attached; the adapter shows it when needed.
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Tapping the empty view retries from the first page, with load-more turned off
                // until data returns.
                mPage = 1;
                isRefresh = true;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
        adapter = new PatrolRecordAdapterTo();
        adapter.setTime(customDay.getTime());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        //设置上啦加载
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more leaves mPage as setData advanced it, so it fetches the next page and
                // appends it.
                isRefresh = false;
                loadMore();
            }
        }, recyclerView);

        //设置下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                // Load-more is turned off during a refresh so it cannot fire in the middle. A
                // non-empty first-page reply turns it back on.
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
    }

    //下拉刷新回调
    private void refresh() {
        // Waits 100 ms before reloading the list and counts. The Handler posts to the looper of
        // the thread that calls refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPhotoList(groupId);
                getInspectionCount(groupId);
            }
        }, 100);
    }

    //上拉加载更多回调
    private void loadMore() {
        // Fetches only the next list page; the counts stay as they are.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPhotoList(groupId);
            }
        }, 100);
    }


    //设置数据
    private void setData(List results) {
        // For example, with mSize 10: a first page of 10 rows replaces the data, sets mPage to 2
        // and calls loadMoreComplete. A next page of 4 rows is appended, sets mPage to 3 and calls
        // loadMoreEnd(false).
        mPage++;
        int size = results == null ? 0 : results.size();    //本页数据数量
        if (isRefresh) {
            adapter.setNewData(results);
        } else {
            if (size > 0) {
                adapter.addData(results);
            }
        }
        if (size < mSize) {
            // isRefresh is passed through, so a short first page and a short appended page end
            // load-more differently.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    //显示失败的EmptView
    @Override
    public void showError(String msg) {
        // Failed appends mark the load-more footer as failed. The failure empty view is shown only
        // when no rows are displayed, so rows already shown stay after a failed refresh.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) (emptView.findViewById(R.id.tv_info))).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) (emptView.findViewById(R.id.tv_content))).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) (emptView.findViewById(R.id.iv_empty))).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object results) {

    }

    @Override
    public void showResult(Object results, String method) {
        // Each reply is cast to the type its method tag implies.
        if (method.equals("getProjectIdGroupList")) {
            List<ProjectIdGroupBean> list = (List<ProjectIdGroupBean>) results;
            // With no project groups, only the unfiltered list is requested. Counts and work
            // groups are not requested, and listTypes stays empty.
            if (list == null || list.size() <= 0) {
                getPhotoList("");
                return;
            }
            ProjectIdGroupBean nowDefaultType = list.get(0);

            // A project group chosen by the host PropertyManagementPatrolActivity takes precedence
            // over the first entry.
            if (requireActivity() instanceof PropertyManagementPatrolActivity) {
                ProjectIdGroupBean mp = ((PropertyManagementPatrolActivity) requireActivity()).getProjectIdGroupBean();
                if (mp != null) {
                    nowDefaultType = mp;
                }
            }
            String projectName = nowDefaultType.getWorkGroupName();
            tvRight.setText(projectName);
            projectIdGroupIds = nowDefaultType.getId();
            SPUtils.getInstance("Work").put("proGroupId", projectIdGroupIds);
            listTypes.clear();
            listTypes.addAll(list);
            popTypes.setList(listTypes);
            // Finds the default group in the new list to highlight it; if it is not there, no
            // position is set.
            int index = -1;
            for (int i = 0; i < listTypes.size(); i++) {
                if (TextUtils.equals(listTypes.get(i).getId(), nowDefaultType.getId())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                popTypes.setSelectedPosition(index);
            }
            // Only the first entry's projectFlag is checked. The toast shows at once if the
            // fragment is visible; otherwise isShowAutoDialog is set instead.
            if (StringUtils.equals("0", list.get(0).getProjectFlag())) {
                if (isVisible()) {
                    showToast();
                } else {
                    isShowAutoDialog = true;
                }

            }
            // Work groups for the chosen project group come back as "WorkGroupList".
            HashMap<String, Object> map = new HashMap<>();
            map.put("groupId", projectIdGroupIds);
            mPresenter.getWorkGroupList(map, "WorkGroupList");
        } else if (method.equals("WorkGroupList")) {
            List<WorkGroupListBean> list = (List<WorkGroupListBean>) results;
            if (list != null && list.size() > 0) {
                if (this.filterBeans != null) {
                    this.filterBeans.clear();
                } else {
                    this.filterBeans = new ArrayList<>();
                }
                // A single work group is selected automatically as a chip. Null or empty names and
                // ids become "", and the list and counts load for that id.
                if (list.size() == 1) {//当数量为1时，就默认选中及发起请求 其他时候根据选择赋值
                    for (WorkGroupListBean groupListBean : list) {
                        FilterBean filterBean = new FilterBean(groupListBean.getWorkGroupName(), groupListBean.getId());
                        this.filterBeans.add(filterBean);
                    }
                    List<FilterBean> filterList = new ArrayList<>();
                    String tmpTitle = "";
                    if (!StringUtils.isEmpty(list.get(0).getWorkGroupName())) {
                        tmpTitle = list.get(0).getWorkGroupName();
                    }
                    String tmpId = "";
                    if (!StringUtils.isEmpty(list.get(0).getId())) {
                        tmpId = list.get(0).getId();
                    }
                    FilterBean filterBean = new FilterBean();
                    filterBean.setTitle(tmpTitle);
                    filterBean.setServiceType(tmpId);
                    filterList.add(filterBean);
                    redImageView.setVisibility(View.VISIBLE);
                    filterLayout.setList(filterList);// 设置选中数据
                    getPhotoList(tmpId);
                    getInspectionCount(tmpId);

                } else {
                    // With several work groups, no selection is made. They are offered in the
                    // pull-down, and data loads unfiltered.
                    groupId = "";
                    // 置空所有数据
                    filterLayout.setList(new ArrayList<>());
                    redImageView.setVisibility(View.INVISIBLE);
                    for (WorkGroupListBean groupListBean : list) {
                        FilterBean filterBean = new FilterBean(groupListBean.getWorkGroupName(), groupListBean.getId());
                        this.filterBeans.add(filterBean);
                    }
                    getPhotoList("");
                    getInspectionCount("");
                }

            } else {
                // With no work groups, the filter and red dot are cleared and data loads
                // unfiltered.
                this.filterBeans.clear();
                filterLayout.setList(new ArrayList<>());
                redImageView.setVisibility(View.INVISIBLE);
                groupId = "";
                getPhotoList("");
                getInspectionCount("");
            }

        } else if (method.equals("InspectionCount")) {
            InspectionCountBean inspectionCountBean = (InspectionCountBean) results;
            // Empty count strings are shown as "0".
            tvClock1.setText(StringUtils.isEmpty(inspectionCountBean.getNoPhotographCount()) ? "0" : inspectionCountBean.getNoPhotographCount());
            tvClock2.setText(StringUtils.isEmpty(inspectionCountBean.getPhotographCount()) ? "0" : inspectionCountBean.getPhotographCount());
            tvClock3.setText(StringUtils.isEmpty(inspectionCountBean.getUnKeyAreaCount()) ? "0" : inspectionCountBean.getUnKeyAreaCount());
            tvClock4.setText(StringUtils.isEmpty(inspectionCountBean.getKeyAreaCount()) ? "0" : inspectionCountBean.getKeyAreaCount());
        } else if (method.equals("InspectionWorkList")) {
            List list = (List) results;
            // A null or empty first page clears the rows and shows the empty view. Returning before
            // setData leaves mPage unchanged and keeps load-more disabled.
            if (isRefresh && (list == null || list.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) (emptView.findViewById(R.id.tv_info))).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) (emptView.findViewById(R.id.tv_content))).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) (emptView.findViewById(R.id.iv_empty))).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            // A non-empty first page scrolls to the top, replaces the rows, turns load-more back
            // on and stops the spinner. Appended pages only go through setData.
            if (isRefresh) {
                if (recyclerView != null)
                    recyclerView.smoothScrollToPosition(0);
                setData(list);
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(list);
            }

        }
    }

    /**
     * Shows a long toast offset by half the window height from the top.
     */
    private void showToast() {
        int windowHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        Toast toast = Toast.makeText(getActivity(), "您在首页所选项目下无项目组，系统将为你自动切换到你所在的项目组", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, windowHeight / 2);
        toast.show();
    }

    /**
     * 刷新 打卡情况
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventTypes event) {
        if (event == null) {
            return;
        }
        if ("REFRESH_LIST" == event.getEventCode()) {
            refreshs();
        }
    }

    /**
     * Public full reload, the same as pull-to-refresh.
     */
    public void refreshs() {
        isRefresh = true;
        mPage = 1;
        adapter.setEnableLoadMore(false);
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the EventBus subscription made in initData, so no events reach the fragment
        // after its view is destroyed.
        super.onDestroyView();
        if (EventBusUtils.isRegister(this))
            EventBusUtils.unregister(this);
    }
}
