/*
 * Shows a month's page-by-page list of inspection work records, with summary counts, for a chosen
 * project group and work group, optionally narrowed to selected people. isStart asks the presenter
 * for project groups, and every reply comes back through showResult with a tag string. The
 * "getProjectIdGroupList" reply picks the first project group and requests its work groups. The
 * "WorkGroupList" reply then fills the work-group popup and calls getPhotoList and
 * getInspectionCount, whose replies feed setData and the count labels. Day clicks, popup picks,
 * the people dialog, swipe refresh, load-more and EventBus events all re-enter these request
 * methods. The fields groupId, projectIdGroupId, mPage, isRefresh and createUserCodeList hold the
 * state they share.
 */
package com.obravik.home_module.ui.their.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.dialog.CommonPeopleDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.view.GroupPhotoActivity;
import com.obravik.home_module.ui.circle.view.JobAccountActivity;
import com.obravik.home_module.ui.their.adapter.WorkWorldToAdapter;
import com.obravik.home_module.ui.their.dialog.UserQualityAnalysisMonthDialog;
import com.obravik.home_module.ui.their.presenter.ITheirContract;
import com.obravik.home_module.ui.their.presenter.TheirPresenter;
import com.obravik.home_module.ui.their.view.TheirActivity;
import com.obravik.network_library.model.PeopleListBean;
import com.obravik.network_library.model.WorkEmpBean;
import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;
import com.obravik.network_library.model.work.WorkGroupListBean;

import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class WorkWorldFragment extends BaseFragment<ITheirContract.Presenter>
        implements  ITheirContract.View{

    /**
     * These view references are looked up in initViews, which initView calls, so doBusiness and
     * every request method rely on initView having run first.
     */
    RecyclerView recyclerView;
    MySwipeRefreshLayout mSwipeRefreshLayout;
    AutoToolbar autoToolbar;
    /**
     * Created in adapterData; its time and group id are kept in step with the day view and the
     * selected group so its rows match the current query.
     */
    private WorkWorldToAdapter adapter;
    CustomDaysView customDayView;
    TextView textProject;
    LinearLayout layoutProject;
    LinearLayout linTimeDay;
    /**
     * These five labels show the counts from InspectionCountBean, with an empty value shown as
     * "0".
     */
    TextView tvClock1;
    TextView tvClock2;
    TextView tvClock3;
    TextView tvClock4;
    TextView tvClock5;
    LinearLayout linNoCamera;
    LinearLayout linCamera;
    LinearLayout linLocation;
    LinearLayout linPhotoNumber;
    LinearLayout linRight;
    TextView tvRight;
    TextView textPersonnel;
    /**
     * Work-group popup over listType; when there is more than one work group, index 0 is a made-up
     * "全部" entry that has no id.
     */
    private PopUtil<WorkGroupListBean> popType;
    private List<WorkGroupListBean> listType;
    /**
     * Project-group popup over listTypes, which the "getProjectIdGroupList" reply fills.
     */
    private PopUtil<ProjectIdGroupBean> popTypes;
    private List<ProjectIdGroupBean> listTypes;
    private CommonPeopleDialog commonPeopleDialog;
    /**
     * Cached people list for the personnel filter; null makes the next personnel tap fetch it
     * again, and cleanPersonnel resets it to null.
     */
    private List<WorkEmpBean> workEmpBeanList;
    private View emptView;
    /**
     * Current work group id sent with each request; "" stands for all work groups, and only
     * getPhotoList writes it.
     */
    private String groupId = "";
    /**
     * One-based page sent as "current"; setData adds one after each page arrives. Refresh sets 1,
     * the first page arrives and makes it 2, and load-more then asks for page 2.
     */
    private int mPage = 1;
    /**
     * Page size sent as "rowCount"; a page shorter than this tells the adapter there is nothing
     * more to load.
     */
    private int mSize = 5;
    /**
     * True makes setData replace the list, false makes it append; load-more sets it false and
     * every reload path sets it true.
     */
    private boolean isRefresh = true;
    /**
     * Selected project group id, sent as "proGroupId"; each change is also stored under
     * "proGroupId" in the "Work" SPUtils file.
     */
    private String projectIdGroupId ="";
    /**
     * User codes chosen in the people dialog; getPhotoList sends them only when the list is
     * non-empty.
     */
    private List<String> createUserCodeList = new ArrayList<>();
    /**
     * Set when the project-switch toast is due while the fragment is not visible, so
     * onHiddenChanged can show it later.
     */
    private boolean isShowAutoDialog;


    public static WorkWorldFragment newInstance() {
        return new WorkWorldFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_work_world;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initViews();
    }

    @Override
    public void doBusiness() {
        // Registers for onRefresh events; onDestroy unregisters.
        EventBusUtils.register(this);
        Calendar cal = Calendar.getInstance();

        // 得到前一个月
        cal.add(Calendar.MONTH, -1);

        customDayView.setActivity(getActivity());
        customDayView.setSmallSize();
        // A new day clears the people filter, because the cached people list was fetched for the
        // old date. It then restarts paging and reloads the list and counts for the current group.
        customDayView.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
            @Override
            public void onClick(String str) {
                cleanPersonnel();
                mPage = 1;
                isRefresh = true;
                getPhotoList(groupId);
                getInspectionCount(groupId);
                if(adapter !=null){
                    adapter.setTime(customDayView.getTime());
                }
            }
        });
        // adapterData reads customDayView.getTime(), so it runs after the day view is set up
        // above.
        adapterData();
        initType();
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public ITheirContract.Presenter initPresenter() {
        return new TheirPresenter(getActivity());
    }

    /**
     * Routes each presenter reply by its tag; each branch casts result to the type its matching
     * request returns.
     */
    @Override
    public void showResult(Object result, String where) {
        // The first project group becomes the selection and the popup list is replaced with the
        // full reply.
        if(where.equals("getProjectIdGroupList")){
            List<ProjectIdGroupBean> list = (List<ProjectIdGroupBean>) result;

            if(list!=null&&list.size()>0){
                tvRight.setText(list.get(0).getWorkGroupName());

                projectIdGroupId = list.get(0).getId();
                SPUtils.getInstance("Work")
                        .put("proGroupId",projectIdGroupId);
                //切换项目组

                listTypes.clear();
                listTypes.addAll(list);

                popTypes.setList(listTypes);
                // A projectFlag of "0" on the first entry triggers the switch toast. It is shown
                // now if visible, otherwise deferred through isShowAutoDialog.
                if(StringUtils.equals("0",list.get(0).getProjectFlag())){

                    /**
                     * 提示弹窗
                     */
                    if(isVisible()){
                        showToast();
                    }else {
                        isShowAutoDialog = true;
                    }


                }
                // Asks for this project group's work groups; the "WorkGroupList" reply then loads
                // the list and counts.
                HashMap<String,Object> map = new HashMap<>();
                map.put("groupId",list.get(0).getId());
                if(adapter!=null){
                    adapter.setGroupId(projectIdGroupId);
                }
                mPresenter.getWorkGroupList(map,"WorkGroupList");
                getUserQualityAnalysisMonth();

            }else {
                // With no project groups, the list is requested with an empty group id and
                // whatever projectIdGroupId holds now, and counts are not requested.
                getPhotoList("");
            }

        }else if(where.equals("InspectionWorkList")){

            List list = (List) result;

            // Accepts the page unless it is null or an empty first page. An empty refresh shows
            // the empty view, while an empty load-more page reaches setData, which ends loading
            // because 0 < mSize.
            if(list!=null&&(!(isRefresh && list!=null && list.size()<=0))){

                if(isRefresh){

                    setData(list);
                    // Load-more is switched back on here after the swipe refresh, empty view and
                    // people dialog paths turn it off before reloading.
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);

                }else {
                    setData(list);
                }

            }else{

                // No data for a reload: the list is cleared and the empty view is shown with the
                // "no data" texts and image.
                mSwipeRefreshLayout.setRefreshing(false); // 刷新完成
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty))
                        .setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);

            }

        }else if(where.equals("InspectionCount")){

            InspectionCountBean bean = (InspectionCountBean) result;

            tvClock1.setText(StringUtils.isEmpty(bean.getNoPhotographCount()) ? "0" : bean.getNoPhotographCount());
            tvClock2.setText(StringUtils.isEmpty(bean.getPhotographCount()) ? "0" : bean.getPhotographCount());
            tvClock3.setText(StringUtils.isEmpty(bean.getUnKeyAreaCount()) ? "0" : bean.getUnKeyAreaCount());
            tvClock4.setText(StringUtils.isEmpty(bean.getPhotosCount()) ? "0" : bean.getPhotosCount());
            tvClock5.setText(StringUtils.isEmpty(bean.getKeyAreaCount()) ? "0" : bean.getKeyAreaCount());

        }
        else if(where.equals("WorkGroupList")){
            // Exactly one work group is selected directly. Several get a "全部" entry in front and
            // load with an empty group id. An empty reply loads all groups but leaves the popup
            // list as it was.
            List<WorkGroupListBean> list = (List<WorkGroupListBean>) result;
            if(list.size()>0){

                if(list.size()==1){

                    textProject.setText(StringUtils.isEmpty(list.get(0).getWorkGroupName())?"": list.get(0).getWorkGroupName());

                    getPhotoList(StringUtils.isEmpty(list.get(0).getId())?"": list.get(0).getId());
                    getInspectionCount(list.get(0).getId());
                    if(adapter!=null){
                        adapter.setGroupId(list.get(0).getId());
                    }

                    // The list object is reused rather than replaced because popType was built
                    // over it in initType.
                    listType.clear();
                    listType.addAll(list);
                    popType.setList(listType);
                    popType.setSelectedPosition(0);

                }else {

                    textProject.setText("全部");

                    getPhotoList("");
                    getInspectionCount("");
                    if(adapter!=null){
                        adapter.setGroupId("");
                    }

                    listType.clear();
                    // This entry carries only a name, so position 0 in the popup has no id, and
                    // the popup click handler treats it as the aggregate entry.
                    WorkGroupListBean bean = new WorkGroupListBean();
                    bean.setWorkGroupName("全部");
                    listType.add(bean);
                    listType.addAll(list);
                    popType.setList(listType);
                    popType.setSelectedPosition(0);
                }
            }else {
                textProject.setText("全部");

                getPhotoList("");
                getInspectionCount("");
                if(adapter!=null){
                    adapter.setGroupId("");
                }
            }

        }else if(where.equals("getWorkEmpList")){
            // A non-empty list is cached and shown in a fresh dialog. An empty one stays null, so
            // the next personnel tap asks the server again.
            List<WorkEmpBean> list = (List<WorkEmpBean>) result;
            workEmpBeanList = list;
            if(workEmpBeanList!=null&&workEmpBeanList.size()>0){
                /**
                 * 弹窗
                 */
                PeoPleDialog(workEmpBeanList);
            }else {
                workEmpBeanList = null;
                ToastUtils.show("当前没有人员数据！");
            }
        }else if(where.equals("getUserQualityAnalysisMonth")){
            // The dialog appears only when the month analysis returned rows. Its confirm button
            // dismisses it and calls tab3AddPhoto, which assumes the host activity is a
            // TheirActivity.
            List data = (List) result;
            if (CollectionUtils.isNotEmpty(data)) {
                UserQualityAnalysisMonthDialog dialog = new UserQualityAnalysisMonthDialog(mActivity, data);
                dialog.show();
                dialog.dialogConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ((TheirActivity)getActivity()).tab3AddPhoto();
                    }
                });
            }
        }
    }

    /**
     * Parses the day view's time with "yyyy-MM" and reformats it, then sends the same month as
     * both start and end, so the query covers one month. The date stays "" if the day view is
     * null.
     */
    private void getUserQualityAnalysisMonth() {
        String searchDate = "";
        if (customDayView!=null) {
            searchDate =  DateUtils.formatDate(DateUtils.parseDate(customDayView.getTime(), "yyyy-MM"),"yyyy-MM");
        }

        HashMap<String,Object> map = new HashMap<>();
        map.put("searchStartTime",searchDate);
        map.put("searchEndTime",searchDate);
        map.put("projectGroupId",projectIdGroupId);
        mPresenter.getUserQualityAnalysisMonth(map,"getUserQualityAnalysisMonth");
    }

    /**
     * Stops the refresh spinner. A failed load-more page is reported to the adapter, and if the
     * list is still empty the empty view shows the failure text.
     */
    @Override
    public void showError(String s) {
        mSwipeRefreshLayout.setRefreshing(false); // 刷新完成
        if (!isRefresh) {
            adapter.loadMoreFail();
        }

        if(adapter.getData().size()<=0){

            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty))
                    .setImageResource(R.mipmap.base_empty_failure_ico2);
        }

    }

    /**
     * Starts the loading chain; the project-group request needs no parameters.
     */
    @Override
    public void isStart() {
        HashMap<String,Object> map = new HashMap<>();
        mPresenter.getProjectIdGroupList(map,"getProjectIdGroupList");

    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * The deferred toast is shown at most once per deferral, because the flag is cleared before
     * showing it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if(isShowAutoDialog){
                isShowAutoDialog = false;
                showToast();
            }
        }
    }

    /**
     * The toast is anchored to the top and pushed down by half the window height, so it sits near
     * the middle of the screen.
     */
    @SuppressLint("WrongConstant")
    private void showToast() {
        int windowHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        Toast toast = Toast.makeText(getActivity(), "您在首页所选项目下无项目组，系统将为你自动切换到你所在的项目组", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, windowHeight/2);
        toast.show();
    }

    /**
     * Event -1188 reloads only the counts. Event -1178 reloads the list and counts and keeps the
     * people filter, while -1180 clears that filter first. Event -1256 carries work groups, and
     * one that is marked selected can switch the project group.
     */
    @Subscribe
    public void onRefresh(AnyEventType evenType){
        if(evenType.getEventCode()==-1188){
            getInspectionCount(groupId);
        }else  if(evenType.getEventCode()==-1178){ //刷新巡场列表
            mPage = 1;
            isRefresh = true;
            getPhotoList(groupId);
            getInspectionCount(groupId);
        }else  if(evenType.getEventCode()==-1180){ //刷新巡场列表
            cleanPersonnel();
            mPage = 1;
            isRefresh = true;
            getPhotoList(groupId);
            getInspectionCount(groupId);
        }else  if(evenType.getEventCode()==-1256){
            // A bean with selectFlag "1" is matched to the project group whose id equals its
            // parentId, or, when parentId is "0", to the one with its own id. The break leaves
            // only the inner loop, so each selected bean can start its own switch and request.
            List<WorkGroupListBean> workGroupListBeanList = (List<WorkGroupListBean>) evenType.getAnyData();

            if(listTypes!=null&&listTypes.size()>0){

                for(WorkGroupListBean bean :workGroupListBeanList){

                    if(StringUtils.equals("1", bean.getSelectFlag()+"")){
                        for(ProjectIdGroupBean b :listTypes){

                            if(StringUtils.equals(b.getId(),bean.getParentId())){
                                cleanPersonnel();
                                isRefresh = true;
                                mPage = 1;
                                tvRight.setText(b.getWorkGroupName());

                                HashMap<String,Object> map = new HashMap<>();
                                projectIdGroupId = b.getId();

                                SPUtils.getInstance("Work")
                                        .put("proGroupId",projectIdGroupId);
                                map.put("groupId",b.getId());
                                // This switch sends the same request as the project popup, but it
                                // does not ask for the month quality analysis.
                                mPresenter.getWorkGroupList(map,"WorkGroupList");
                                break;
                            }else if(StringUtils.equals("0",bean.getParentId())){
                                if(StringUtils.equals(b.getId(),bean.getId())){
                                    cleanPersonnel();
                                    isRefresh = true;
                                    mPage = 1;
                                    tvRight.setText(b.getWorkGroupName());

                                    HashMap<String,Object> map = new HashMap<>();
                                    projectIdGroupId = b.getId();

                                    SPUtils.getInstance("Work")
                                            .put("proGroupId",projectIdGroupId);
                                    map.put("groupId",b.getId());
                                    mPresenter.getWorkGroupList(map,"WorkGroupList");

                                    break;
                                }
                            }

                        }
                    }

                }

            }

        }

    }

    /**
     * Ignores rapid repeat taps, then routes by view id.
     */
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }



        Bundle bundle = new Bundle();
        int i = view.getId();
        if (i == R.id.rightLinearLayout) {
            // Opens the web page for the current project group's quality statistics.
            ARouter.getInstance().build("/common/baseWebActivity")
                    .withString("toUrl",
                    UrlPath.getInstance().getQualityStatistic(projectIdGroupId)).navigation(getActivity());
        }else if (i == R.id.lin_right) {
            // The popups open only when their lists hold entries; until the group replies arrive
            // they stay closed.
            if(listTypes.size()>0){
                popTypes.show(linRight);
            }
        } else if (i == R.id.layout_project) {
            if(listType.size()>0){
                popType.show(layoutProject);
            }
        } else if (i == R.id.layout_personnel) {

            // The first tap, or the first after cleanPersonnel, fetches people for the current
            // group, project group and date. The reply shows the dialog through PeoPleDialog, and
            // later taps reopen that same dialog.
            if(workEmpBeanList==null){
                HashMap<String,Object> map = new HashMap<>();
                map.put("groupId",groupId);
                map.put("proGroupId",projectIdGroupId);
                map.put("searchDate",customDayView.getTime());
                mPresenter.getWorkEmpList(map,"getWorkEmpList");
            }else {
                if(commonPeopleDialog!=null){
                    commonPeopleDialog.show();
                }
            }


        } else if (i == R.id.lin_photo_number) {
            //巡场照片
            Bundle bundle1 = new Bundle();
            // The photo screen gets the same date and work group as the list.
            bundle1.putString("searchDate",customDayView.getTime());
            bundle1.putString("groupId",groupId);
            readyGo(GroupPhotoActivity.class, bundle1);

        } else if (i == R.id.lin_no_camera) {
            //未拍摄
            bundle.putString("groupId",groupId);
            // Tab "0" opens the job account screen on the not-photographed side; the lin_camera
            // branch below passes "1".
            bundle.putString("tab","0");
            bundle.putString("searchDate",customDayView.getTime());

            readyGo(JobAccountActivity.class, bundle);

        } else if (i == R.id.lin_photo_ok) {

            // This branch and lin_location open the same route for the project group; only
            // lin_location adds sortMode true.
            ARouter.getInstance().build("/home/tourOnStatisticalActivity")
                    .withString("proGroupId", projectIdGroupId).navigation(requireActivity());

        } else if (i == R.id.lin_location) {
            ARouter.getInstance().build("/home/tourOnStatisticalActivity")
                    .withString("proGroupId", projectIdGroupId).withBoolean("sortMode", true).navigation(requireActivity());
        } else if (i == R.id.lin_camera) {
            //已拍摄
            bundle.putString("groupId",groupId);
            bundle.putString("tab","1");
            bundle.putString("searchDate",customDayView.getTime());
            readyGo(JobAccountActivity.class, bundle);

        }
    }

    /**
     * Builds a new dialog from the fetched people, mapping userCode to id, realName to name and
     * personUrl to url. Confirming a selection replaces createUserCodeList and reloads from page
     * 1.
     */
    private void PeoPleDialog(List<WorkEmpBean> list) {
        commonPeopleDialog = new CommonPeopleDialog(mActivity);

        commonPeopleDialog.setOnSelectedListener(new CommonPeopleDialog.OnSelectedListener() {
            @Override
            public void onClick(List<PeopleListBean> list) {
                if(createUserCodeList!=null){
                    createUserCodeList.clear();
                    for(PeopleListBean bean : list){
                        createUserCodeList.add(bean.getId());
                    }
                    setTextPersonnel();
                    isRefresh = true;
                    mPage = 1;
                    // Load-more stays off until the reloaded first page arrives, so an old scroll
                    // cannot append to the list being replaced.
                    adapter.setEnableLoadMore(false);
                    refresh();

                }
            }
        });

        List<PeopleListBean> list1 = new ArrayList<>(list.size());
        for (WorkEmpBean bean : list) {
            PeopleListBean bean1 = new PeopleListBean();
            bean1.setId(bean.getUserCode());
            bean1.setName(bean.getRealName());
            bean1.setUrl(bean.getPersonUrl());
            list1.add(bean1);
        }

        commonPeopleDialog.setAllPeoples(list1);

        commonPeopleDialog.show();
    }

    /**
     * Moves mPage forward even for an empty page. With mSize 5, a page of 5 calls loadMoreComplete
     * so more can be requested, while a page of 3 calls loadMoreEnd.
     */
    private void setData(List list) {


        mPage ++ ;
        int size = list == null ? 0 : list.size();
        if ( isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }

        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }

    }
    /**
     * Runs 100 ms later on the looper of the calling thread, then reloads both the list and the
     * counts for the current groupId.
     */
    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPhotoList(groupId);
                getInspectionCount(groupId);
            }
        }, 100);
    }


    /**
     * Loads only the next page; counts do not change when paging.
     */
    private void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPhotoList(groupId);
            }
        }, 100);

    }


    @SuppressLint("WrongConstant")
    private void adapterData() {



        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));

        // Inflated against the recycler's parent for its layout params but not attached; the
        // adapter shows it through setEmptyView.
        emptView = getLayoutInflater().inflate(
                R.layout.common_view_empty_for_aty,
                (ViewGroup) recyclerView.getParent(), false);
        // Tapping the empty view restarts from page 1 through the same delayed refresh as a swipe.
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!NoDoubleClickUtils.isDoubleClick()){
                    //重新加载

                    mPage = 1;
                    isRefresh = true;
                    adapter.setEnableLoadMore(false);
                    refresh();

                }
            }
        });
        adapter = new WorkWorldToAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setTime(customDayView.getTime());
        //上拉加载更多
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                loadMore();
            }
        }, recyclerView);
        // A swipe restarts paging and turns off load-more until the first page returns.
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
     * Unlike getPhotoList it does not change groupId; counts use the given id, the day view's date
     * and the project group.
     */
    private void getInspectionCount(String id) {
        HashMap<String ,Object> map = new HashMap<>();
        map.put("groupId",id);
        map.put("searchDate",customDayView.getTime());
        map.put("proGroupId",projectIdGroupId);
        mPresenter.getInspectionCount(map,"InspectionCount");
    }

    /**
     * Storing the id in groupId means later refreshes, load-more, events and filters reuse the
     * last group asked for.
     */
    private void getPhotoList(String id) {

        groupId=id;

        HashMap<String ,Object> map = new HashMap<>();
        map.put("rowCount",mSize);
        map.put("current",mPage);
        map.put("groupId",groupId);
        if(customDayView!=null){
            map.put("searchDate",customDayView.getTime());
        }
        map.put("proGroupId",projectIdGroupId);
        // The key is omitted for an empty list, so no people filter is sent.
        if(createUserCodeList!=null&&createUserCodeList.size()>0){
            map.put("createUserCodeList",createUserCodeList);
        }
        mPresenter.getInspectionWorkList(map,"InspectionWorkList");

    }

    /**
     * Builds both popups once over lists that are kept and refilled in place, so clear and addAll
     * followed by setList update what the popups show.
     */
    private void initType() {
        /**
         * 项目组
         */

        if(listType ==null){

            listType = new ArrayList<>();

        }

        popType = new PopUtil<>(getContext(), listType);

        // Width is a third of the screen plus 140 px; on a 1080 px wide screen that is 360 + 140 =
        // 500. The project popup below gets 360 + 40 = 400.
        popType.setWidth(100 + ScreenUtils.getScreenWidth() / 3 + 40);

        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

                // Any new work group clears the people filter and restarts paging before loading.
                cleanPersonnel();
                mPage = 1;
                isRefresh = true;

                textProject.setText(listType.get(position).getWorkGroupName());

                // Position 0 is handled as the aggregate entry: the adapter gets the project group
                // id, and the list and counts are requested with an empty group id.
                if(position==0){

                    if(adapter !=null){
                        adapter.setGroupId(projectIdGroupId);
                    }

                    getPhotoList("");
                    getInspectionCount("");
                }else {
                    if(adapter!=null){
                        adapter.setGroupId(listType.get(position).getId());
                    }
                    getPhotoList(listType.get(position).getId());
                    getInspectionCount(listType.get(position).getId());
                }


            }
        });


        /**
         * 项目组
         */

        if(listTypes ==null){

            listTypes = new ArrayList<>();

        }

        popTypes = new PopUtil<>(getContext(), listTypes);

        popTypes.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);

        // Picking a project group stores its id, asks for its work groups (whose reply reloads
        // list and counts), and requests the month quality analysis.
        popTypes.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                cleanPersonnel();
                isRefresh = true;
                mPage = 1;

                tvRight.setText(listTypes.get(position).getWorkGroupName());

                HashMap<String,Object> map = new HashMap<>();

                projectIdGroupId = listTypes.get(position).getId();

                SPUtils.getInstance("Work")
                        .put("proGroupId",projectIdGroupId);
                map.put("groupId",listTypes.get(position).getId());
                mPresenter.getWorkGroupList(map,"WorkGroupList");

                getUserQualityAnalysisMonth();

            }
        });

    }

    /**
     * Clears both the selection and the cached people list, so the next personnel tap fetches
     * people for the new group or date.
     */
    private void cleanPersonnel() {
        if (createUserCodeList != null) {
            createUserCodeList.clear();
            workEmpBeanList = null;
            setTextPersonnel();
        }
    }

    /**
     * The label shows the count of selected people, or the plain prompt when none are chosen.
     */
    private void setTextPersonnel(){
        if (createUserCodeList != null && createUserCodeList.size()>0) {
            textPersonnel.setText("已筛选"+createUserCodeList.size()+"人");
        } else {
            textPersonnel.setText("筛选人");
        }
    }

    /**
     * Every clickable row is sent to onViewClicked; three of them are looked up only to attach the
     * listener and are not kept in fields.
     */
    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeLayout);
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        customDayView = (CustomDaysView) findViewById(R.id.custom_day);
        textProject = (TextView) findViewById(R.id.text_project);
        layoutProject = (LinearLayout) findViewById(R.id.layout_project);
        linTimeDay = (LinearLayout) findViewById(R.id.lin_time_day);
        tvClock1 = (TextView) findViewById(R.id.tv_clock1);
        tvClock2 = (TextView) findViewById(R.id.tv_clock2);
        tvClock3 = (TextView) findViewById(R.id.tv_clock3);
        tvClock4 = (TextView) findViewById(R.id.tv_clock4);
        tvClock5 = (TextView) findViewById(R.id.tv_clock5);
        linNoCamera = (LinearLayout) findViewById(R.id.lin_no_camera);
        linCamera = (LinearLayout) findViewById(R.id.lin_camera);
        linLocation = (LinearLayout) findViewById(R.id.lin_location);
        linPhotoNumber = (LinearLayout) findViewById(R.id.lin_photo_number);
        linRight = (LinearLayout) findViewById(R.id.lin_right);
        tvRight = (TextView) findViewById(R.id.tv_right);
        textPersonnel = (TextView) findViewById(R.id.text_personnel);
        linNoCamera.setOnClickListener(this::onViewClicked);
        linCamera.setOnClickListener(this::onViewClicked);
        linPhotoNumber.setOnClickListener(this::onViewClicked);
        linLocation.setOnClickListener(this::onViewClicked);
        layoutProject.setOnClickListener(this::onViewClicked);
        linRight.setOnClickListener(this::onViewClicked);
        findViewById(R.id.rightLinearLayout).setOnClickListener(this::onViewClicked);
        findViewById(R.id.layout_personnel).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_photo_ok).setOnClickListener(this::onViewClicked);
    }

}
