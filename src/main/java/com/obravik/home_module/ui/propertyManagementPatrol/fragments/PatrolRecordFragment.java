/*
 * Shows a day's patrol photo records and four count tiles for one project group and an optional
 * work group. isStart asks the presenter for project groups. The result picks a group, either the
 * first one or the one the host activity holds, saves its id in SPUtils "Work" and requests that
 * group's work groups. The work-group result sets the filter chips and starts the list and count
 * requests. Their results fill the paged list and the tiles. Each list request reads
 * projectIdGroupIds, groupId, mPage and the day from customDay, and isRefresh decides whether a
 * page replaces the rows or is appended to them.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.fragments;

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
import com.obravik.home_module.ui.propertyManagementPatrol.adapters.PatrolRecordAdapter;
import com.obravik.home_module.ui.propertyManagementPatrol.presenter.IPropertyManagerPatrolContract;
import com.obravik.home_module.ui.propertyManagementPatrol.presenter.PropertyManagerPatrolPresenter;
import com.obravik.home_module.ui.propertyManagementPatrol.view.PropertyManagementPatrolActivity;
import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;
import com.obravik.network_library.model.work.WorkGroupListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PatrolRecordFragment extends BaseFragment<IPropertyManagerPatrolContract.Presenter> implements IPropertyManagerPatrolContract.View {

    /**
     * Looked up in initViews. tvClock1 to tvClock4 show the counts from the InspectionCount
     * result, and the lin rows open detail screens through onViewClicked.
     */
    CustomDaysView customDay;
    ImageView redImageView;
    FilterLayout filterLayout;
    FrameLayout topFrameLayout;
    RecyclerView recyclerView;
    LinearLayout linRight;
    TextView tvRight;
    TextView tvClock1;
    LinearLayout linNoCamera;
    TextView tvClock2;
    LinearLayout linCamera;
    TextView tvClock3;
    LinearLayout linLocation;
    TextView tvClock4;
    LinearLayout linPhotoNumber;
    MySwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Project group picker. It is built over listTypes, which showResult clears and refills in
     * place.
     */
    private PopUtil<ProjectIdGroupBean> popTypes;
    private PatrolRecordAdapter adapter;
    private List<ProjectIdGroupBean> listTypes;
    /**
     * Current project group id. It is sent as proGroupId with every list and count request and
     * stays "" until a group is chosen or loaded.
     */
    private String projectIdGroupIds="";
    /**
     * getPhotoList overwrites this on every call, so refresh and load-more reuse the last group
     * requested.
     */
    private String groupId = "";//select service group id
    /**
     * True when the next InspectionWorkList result is page 1 and replaces the rows; false when
     * load-more appends it.
     */
    private boolean isRefresh = true;
    /**
     * Sent as "current". It starts at 1, is reset to 1 by the reload paths and is incremented in
     * setData after every page result.
     */
    private int mPage = 1;
    /**
     * Sent as "rowCount". A page with fewer rows than this ends paging.
     */
    private int mSize = 10;
    private View emptView;
    /**
     * Work-group entries for the pull-down popup, rebuilt from each non-empty WorkGroupList
     * result.
     */
    private List<FilterBean> filterBeans = new ArrayList<>();
    private CommonPullDownPopWindow commonPullDownPopWindow;
    /**
     * Set when the project-flag toast arrives while the fragment is not visible; showPendingToast
     * shows it later.
     */
    private boolean isShowAutoDialog;

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_patrol_record;
    }

    @Override
    public IPropertyManagerPatrolContract.Presenter initPresenter() {
        return new PropertyManagerPatrolPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        initViews();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * Wires the day picker, the filter popup and the chip clicks, then builds the picker and the
     * adapter. initType has to run before the project-group result arrives, because showResult
     * fills popTypes.
     */
    @Override
    public void doBusiness() {
        customDay.setActivity(getActivity());
        customDay.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
            @Override
            public void onClick(String date) {
                // A new day reloads page 1 for the current group and passes the new date to the
                // adapter.
                mPage=1;
                isRefresh=true;
                getPhotoList(groupId);
                getInspectionCount(groupId);
                if(adapter!=null){
                    adapter.setTime(customDay.getTime());
                }
            }
        });
        findViewById(R.id.filterConstraintLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Syncs the popup's check marks with the chips before reopening it. Each entry is
                // checked when any chip has its service type.
                if (filterBeans != null && filterLayout != null) {
                    for (FilterBean filterBean : filterBeans) {
                        filterBean.setCheck(false);
                        for (FilterBean bean : (List<FilterBean>) filterLayout.getList()) {
                            if (StringUtils.equals(bean.getServiceType(), filterBean.getServiceType())) {
                                filterBean.setCheck(true);
                                break;
                            }
                        }
                    }
                }
                // The popup is created on first open and reused after that. Its callback hands the
                // chosen entries to calculateList.
                if (commonPullDownPopWindow == null) {
                    commonPullDownPopWindow = new CommonPullDownPopWindow<FilterBean>(getActivity(),
                            filterBeans, "群组选择");
                    commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack() {
                        @Override
                        public void getFilterList(List list) {
                            calculateList(list);
                        }
                    });
                }
                commonPullDownPopWindow.show(topFrameLayout);
            }
        });
        // Clicking a chip clears every popup check and then passes an empty list to calculateList.
        // That drops the chips and reloads page 1 with groupId "".
        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> datas) {
                for (FilterBean filterBean : filterBeans) {
                    filterBean.setCheck(false);
                }
                if (commonPullDownPopWindow != null) {
                    commonPullDownPopWindow.notifyAdapterData();
                }
                calculateList(new ArrayList());
            }
        });
        initType();
        adapterData();
    }


    /**
     * Starts the load chain with an empty parameter map. The reply comes back in showResult under
     * the tag getProjectIdGroupList.
     */
    @Override
    public void isStart() {
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getProjectIdGroupList(map, "getProjectIdGroupList");
    }

    /**
     * The empty view is inflated against the RecyclerView's parent without being attached; the
     * adapter shows it only when a page-1 result is empty or a request fails with no rows.
     */
    private void adapterData() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the empty view retries like pull-to-refresh. The double-click guard
                // drops quick repeat taps.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    mPage = 1;
                    isRefresh = true;
                    // Load-more stays off while page 1 reloads. It is switched back on only after
                    // a non-empty page 1 arrives in showResult.
                    adapter.setEnableLoadMore(false);
                    refresh();
                }
            }
        });

        adapter = new PatrolRecordAdapter();
        adapter.setTime(customDay.getTime());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for page mPage with the current groupId. setData then appends the rows.
                isRefresh = false;
                loadMore();
            }
        }, recyclerView);
        // Pull-to-refresh resets paging and reloads both the list and the counts.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
    }

    /**
     * Shows the chosen entries as chips and reloads page 1, but only the first entry's service
     * type is sent as the group id. For example, picking groups A and B requests only A's records.
     * An empty or null list hides the red dot and sends "".
     */
    private void calculateList(List<FilterBean> filterBeans) {
        filterLayout.setList(filterBeans);
        isRefresh=true;
        mPage=1;
        if (CollectionUtils.isNotEmpty(filterBeans)) {
            redImageView.setVisibility(View.VISIBLE);
            getPhotoList(filterBeans.get(0).getServiceType());
            getInspectionCount(filterBeans.get(0).getServiceType());
        } else {
            redImageView.setVisibility(View.INVISIBLE);
            getPhotoList("");
            getInspectionCount("");
        }
    }

    /**
     * Fetches the tile counts. Unlike getPhotoList it leaves the groupId field unchanged, and it
     * always sends selectFlag "1".
     */
    private void getInspectionCount(String groupId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("searchDate", customDay.getTime());
        map.put("proGroupId", projectIdGroupIds);
        map.put("selectFlag","1");
        mPresenter.getInspectionCount(map, "InspectionCount");
    }

    /**
     * Stores the group id first so that later loadMore and refresh calls repeat it. searchDate is
     * added only when customDay exists.
     */
    private void getPhotoList(String groupId) {
        this.groupId = groupId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("rowCount", mSize);
        map.put("current", mPage);
        map.put("groupId", this.groupId);
        if (customDay != null) {
            map.put("searchDate", customDay.getTime());
        }
        map.put("proGroupId", projectIdGroupIds);
        mPresenter.getInspectionWorkList(map, "InspectionWorkList");
    }

    /**
     * Reuses listTypes if it already exists. The popup width is a third of the screen plus 40 px,
     * for example 1080 / 3 + 40 = 400.
     */
    private void initType() {
        if (listTypes == null) {
            listTypes = new ArrayList<>();
        }
        popTypes = new PopUtil<>(getContext(), listTypes);
        popTypes.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        popTypes.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Choosing a project group resets paging, shows its name, stores and persists its
                // id and requests its work groups. The list and counts reload when that
                // WorkGroupList result arrives.
                isRefresh = true;
                mPage = 1;
                tvRight.setText(listTypes.get(position).getWorkGroupName());
                HashMap<String, Object> map = new HashMap<>();
                projectIdGroupIds=listTypes.get(position).getId();
                SPUtils.getInstance("Work").put("proGroupId",projectIdGroupIds);
                map.put("groupId", listTypes.get(position).getId());
                mPresenter.getWorkGroupList(map, "WorkGroupList");
            }
        });
    }

    /**
     * All five lin rows route their clicks to onViewClicked.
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
        linRight.setOnClickListener(this::onViewClicked);
        linNoCamera.setOnClickListener(this::onViewClicked);
        linCamera.setOnClickListener(this::onViewClicked);
        linPhotoNumber.setOnClickListener(this::onViewClicked);
        linLocation.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Returns "" until a project group has been loaded or picked.
     */
    public String getProGroupId(){
        return projectIdGroupIds;
    }

    /**
     * Ignores double clicks. lin_right opens the picker only after groups have loaded. The two
     * camera rows open JobAccountActivity with tab "0" or "1", the current groupId and the day.
     * The photo-number and location rows open the same route, and the location row adds sortMode
     * true.
     */
    public void onViewClicked(View view) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            Bundle bundle = new Bundle();
            int id = view.getId();
            if (id == R.id.lin_right) {
                if (listTypes.size() > 0)
                    popTypes.show(linRight);
            } else if (id == R.id.lin_photo_number) {
                ARouter.getInstance().build("/home/tourOnStatisticalActivity")
                        .withString("proGroupId", projectIdGroupIds).navigation(requireActivity());
            } else if (id == R.id.lin_no_camera) {
                bundle.putString("groupId", groupId);
                bundle.putString("tab", "0");
                bundle.putString("searchDate", customDay.getTime());
                readyGo(JobAccountActivity.class, bundle);
            } else if (id == R.id.lin_location) {
                ARouter.getInstance().build("/home/tourOnStatisticalActivity")
                        .withString("proGroupId", projectIdGroupIds).withBoolean("sortMode", true)
                        .navigation(requireActivity());
            } else if (id == R.id.lin_camera) {
                bundle.putString("groupId", groupId);
                bundle.putString("tab", "1");
                bundle.putString("searchDate", customDay.getTime());
                readyGo(JobAccountActivity.class, bundle);
            }
        }
    }

    /**
     * The list request runs 100 ms after load-more fires, using whatever groupId is set at that
     * moment.
     */
    private void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPhotoList(groupId);
            }
        }, 100L);
    }

    /**
     * After 100 ms, requests page 1 and the counts for the current groupId.
     */
    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPhotoList(groupId);
                getInspectionCount(groupId);
            }
        }, 100L);
    }

    /**
     * A public page-1 reload. adapterData must already have run, because it dereferences adapter.
     */
    public void refreshs() {
        isRefresh = true;
        mPage = 1;
        adapter.setEnableLoadMore(false);
        refresh();
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Dispatches on the request tag passed to the presenter. Each branch casts result to the type
     * that request returns.
     */
    @Override
    public void showResult(Object result, String tag) {
        if (tag.equals("getProjectIdGroupList")) {
            List<ProjectIdGroupBean> projectIdGroupIdList = (List<ProjectIdGroupBean>) result;
            if (projectIdGroupIdList!=null&&projectIdGroupIdList.size()>0){
                // Defaults to the first group, but a group held by the host
                // PropertyManagementPatrolActivity takes precedence.
                ProjectIdGroupBean projectIdGroupBean =projectIdGroupIdList.get(0) ;
                if (requireActivity() instanceof PropertyManagementPatrolActivity) {
                    ProjectIdGroupBean changeProjectIdGroupBean=((PropertyManagementPatrolActivity) requireActivity()).getProjectIdGroupBean();
                    if (changeProjectIdGroupBean!=null) {
                        projectIdGroupBean = changeProjectIdGroupBean;
                    }
                }
                tvRight.setText(projectIdGroupBean.getWorkGroupName());
                projectIdGroupIds=projectIdGroupBean.getId();
                SPUtils.getInstance("Work").put("proGroupId",projectIdGroupIds);
                listTypes.clear();
                listTypes.addAll(projectIdGroupIdList);
                popTypes.setList(listTypes);
                // Finds the chosen group's index by id for the picker highlight. If the host's
                // group is not in the list, position stays -1 and no highlight is set.
                int position = -1;
                for (int i = 0; i < listTypes.size(); i++) {
                    if (TextUtils.equals(listTypes.get(i).getId(), projectIdGroupBean.getId())){
                        position=i;
                        break;
                    }
                }
                if (position!=-1){
                    popTypes.setSelectedPosition(position);
                }
                // The flag is read from the first group in the list, not from the chosen one. The
                // toast shows now if the fragment is visible, otherwise it is deferred to
                // showPendingToast.
                if (StringUtils.equals("0",projectIdGroupIdList.get(0).getProjectFlag())) {
                    if (isVisible()) {
                        showToast();
                    } else {
                        isShowAutoDialog = true;
                    }
                }

                // Requests the work groups of the chosen project group; the WorkGroupList branch
                // continues from here.
                HashMap<String, Object> map = new HashMap<>();
                map.put("groupId", projectIdGroupIds);
                mPresenter.getWorkGroupList(map, "WorkGroupList");
            }else {
                // With no project groups, only the list is requested, with groupId "" and the
                // current projectIdGroupIds; the counts are not requested.
                getPhotoList("");
            }
        } else if (tag.equals("WorkGroupList")) {
            List<WorkGroupListBean> workGroupListBeans = (List<WorkGroupListBean>) result;
            if (workGroupListBeans != null && workGroupListBeans.size() > 0) {
                if (filterBeans != null) {
                    filterBeans.clear();
                } else {
                    filterBeans = new ArrayList<>();
                }
                // With exactly one work group, that group becomes the single chip, the red dot
                // shows, and the list and counts load for its id.
                if (workGroupListBeans.size() == 1) {
                    //1个以下展示
                    for (WorkGroupListBean bean : workGroupListBeans) {
                        FilterBean filterBean = new FilterBean(bean.getWorkGroupName(), bean.getId());
                        filterBeans.add(filterBean);
                    }
                    List<FilterBean> filterBeanList = new ArrayList<>();
                    String workGroupName = "";
                    String groupId = "";
                    if (!StringUtils.isEmpty(workGroupListBeans.get(0).getWorkGroupName())) {
                        workGroupName = workGroupListBeans.get(0).getWorkGroupName();
                    }
                    if (!StringUtils.isEmpty(workGroupListBeans.get(0).getId())) {
                        groupId = workGroupListBeans.get(0).getId();
                    }
                    FilterBean workGroupListBean = new FilterBean();
                    workGroupListBean.setTitle(workGroupName);
                    workGroupListBean.setServiceType(groupId);
                    filterBeanList.add(workGroupListBean);
                    redImageView.setVisibility(View.VISIBLE);
                    filterLayout.setList(filterBeanList);
                    getPhotoList(groupId);
                    getInspectionCount(groupId);
                } else {
                    //1个以上不展示
                    groupId = "";
                    filterLayout.setList(new ArrayList<>());
                    redImageView.setVisibility(View.INVISIBLE);
                    for (WorkGroupListBean bean : workGroupListBeans) {
                        FilterBean filterBean = new FilterBean(bean.getWorkGroupName(), bean.getId());
                        filterBeans.add(filterBean);
                    }
                    getPhotoList("");
                    getInspectionCount("");
                }
            } else {
                // A null or empty result clears the filter and loads everything with "".
                filterLayout.setList(new ArrayList<>());
                redImageView.setVisibility(View.INVISIBLE);
                groupId = "";
                getPhotoList("");
                getInspectionCount("");
            }
        } else if (tag.equals("InspectionCount")) {
            // A blank count shows as "0".
            InspectionCountBean inspectionCountBean = (InspectionCountBean) result;
            tvClock1.setText(StringUtils.isEmpty(inspectionCountBean.getNoPhotographCount()) ? "0" : inspectionCountBean.getNoPhotographCount());
            tvClock2.setText(StringUtils.isEmpty(inspectionCountBean.getPhotographCount()) ? "0" : inspectionCountBean.getPhotographCount());
            tvClock3.setText(StringUtils.isEmpty(inspectionCountBean.getUnKeyAreaCount()) ? "0" : inspectionCountBean.getUnKeyAreaCount());
            tvClock4.setText(StringUtils.isEmpty(inspectionCountBean.getKeyAreaCount()) ? "0" : inspectionCountBean.getKeyAreaCount());
        } else if (tag.equals("InspectionWorkList")) {//拍照列表查询
            List photoListBean = (List) result;
            // A null or empty first page shows the empty view and clears the rows. A null or empty
            // later page goes to setData, which ends paging and keeps the rows already shown.
            if (!isRefresh || (photoListBean != null && photoListBean.size() > 0)) {
                // On page 1 the list scrolls to the top, the rows are replaced, load-more is
                // switched back on and the spinner stops.
                if (isRefresh) {
                    if (recyclerView != null)
                        recyclerView.smoothScrollToPosition(0);
                    setData(photoListBean);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(photoListBean);
                }
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Advances mPage even when the page is empty, then replaces or appends the rows. For example,
     * with mSize 10, a full page 1 gives mPage 2 and loadMoreComplete. A page 2 of 4 rows gives
     * mPage 3, appends them and calls loadMoreEnd(false).
     */
    private void setData(List photoListBean) {
        mPage += 1;
        int size = photoListBean == null ? 0 : photoListBean.size();
        if (isRefresh) {
            adapter.setNewData(photoListBean);
        } else {
            if (size > 0) {
                adapter.addData(photoListBean);
            }
        }
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Stops the spinner and marks load-more as failed only for a load-more request. The failure
     * empty view is set only when the adapter holds no rows, so rows already shown stay on screen.
     */
    @Override
    public void showError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    /**
     * A toast deferred while the fragment was not visible is shown when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        showPendingToast();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same check when a hidden fragment is shown again.
        if (!hidden) {
            showPendingToast();
        }
    }

    private void showPendingToast() {
        // The flag is cleared before showing, so each deferred toast appears once.
        if (isShowAutoDialog && isVisible()) {
            isShowAutoDialog = false;
            showToast();
        }
    }

    private void showToast() {
        // Places the toast half the display height down from the top, roughly at mid-screen.
        int y = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 2;
        Toast toast = Toast.makeText(getActivity(), "您在首页所选项目下无项目组，系统将为你自动切换到你所在的项目组", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, y);
        toast.show();
    }
}
