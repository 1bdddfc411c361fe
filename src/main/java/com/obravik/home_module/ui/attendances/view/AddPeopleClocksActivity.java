/*
 * Shows the per-person roll-call list for one organization on one date, with the count of each
 * attendance state. The user can switch organization, search by name, toggle the list layout, edit
 * a remark, manage a group photo, request a long image and submit a confirmation. ARouter fills
 * the route extras at the start of initEventAndData, before the adapter and views read them. Each
 * presenter call carries a string tag, and showResult(result, tag) branches on that tag. orgId,
 * registerDate, keyWord, hasAuth, remark, selectList and unPoint are shared across these handlers,
 * and EventBus events from other screens patch single rows or add photos.
 */
package com.obravik.home_module.ui.attendances.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindows;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.adapter.AdapterAddPeopleClock;
import com.obravik.home_module.ui.attendances.dialog.CollectivePhotoDialog;
import com.obravik.home_module.ui.attendances.dialog.PeopleSubmitDailog;
import com.obravik.home_module.ui.attendances.dialog.PhotoRemarkDialog;
import com.obravik.home_module.ui.attendances.presenter.AttendancesPresenter;
import com.obravik.home_module.ui.attendances.presenter.IAttendancesContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.attendances.RegisterPointListBean;
import com.obravik.network_library.model.clockin.GroupPhotosBean;
import com.obravik.network_library.model.home.attendance.GetRegisterOrgListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.UploadFileBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加打卡点页面
 */
@Route(path = "/home/addPeopleClocksActivity")
public class AddPeopleClocksActivity extends BaseMvpActivity<IAttendancesContract.Presenter> implements IAttendancesContract.View {

    /**
     * View fields stay null until initViews binds them. tvState0 to tvState3 hold the attendance,
     * absenteeism, leave and rest counts as text, and onBtnNext reads those texts back.
     */
    RecyclerView rvList;
    TextView tvType;
    TextView tvState0;
    TextView tvState1;
    TextView tvState2;
    TextView tvState3;
    LinearLayout linTop;
    Button btnNext;
    TextView filterTextView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvEdit;
    TextView longPicTextView;
    TextView tvCollective;
    TextView tvContent;

    /**
     * Created once in initEventAndData; each list response replaces its rows through setNewData.
     */
    private AdapterAddPeopleClock adapterAddPeopleClock;

    /**
     * Sent as realName in the list requests and updated from the search bar callback.
     */
    private String keyWord = ""; //关键字过滤
    /**
     * Sent only with the organization list request and not reassigned in this class.
     */
    private String registerType = "1"; //初始显示考情点，传1
    /**
     * Filled from the getRegisterOrgList response; the popup callback uses it to map a picked id
     * back to its name and permission.
     */
    private List<GetRegisterOrgListBean> registerOrgList;
    /**
     * Rebuilt on every filter pick from the picked items of type registerOrgList; its first entry
     * becomes orgId.
     */
    private List<String> getRegisterOrgList = new ArrayList<>();

    private CommonSearchBar commonSearchBar;
    private CommonPullDownPopWindows commonPullDownMultPopWindow;

    /**
     * Route extra sent as workDate or registerDate in every request, so one screen covers a single
     * day.
     */
    @Autowired(name = "registerDate")
    public String registerDate = "";
    /**
     * Starts as the route extra, but picking another organization in the popup replaces it with
     * that organization's permission.
     */
    @Autowired(name = "hasAuth")
    public boolean hasAuth = false;//有无权限 true 有 false 没有 ,可编辑栏中，是否有编辑点击按钮
    @Autowired(name = "editTag")
    public boolean editTag = false;//标记（是否是编辑），是编辑传true
    @Autowired(name = "infoTag")
    public boolean infoTag = false;//详情标记，是详情传true
    /**
     * Toggled by onType and pushed into the adapter, which draws rows in table or graph form.
     */
    private boolean typeTag = true; //标记是表还是图  true 是表  false 是图  默认是表
    @Autowired(name = "orgId")
    public String orgId = "";
    @Autowired(name = "orgName")
    public String orgName = "";
    /**
     * Count of people not yet roll-called, taken from the last list or counter response; onBtnNext
     * refuses to submit while it is not 0.
     */
    private Integer unPoint = 0; //未点到数据
    /**
     * Holds the real remark, never the hint text; onBtnNext sends it with the confirmation.
     */
    private String remark = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_people_clocks;
    }


    @Override
    public IAttendancesContract.Presenter initPresenter() {
        return new AttendancesPresenter();
    }


    /**
     * 获取登记点列表界面
     */
    public void getRegisterPointList() {
        // Same parameters as getRegisterPointLists but tagged getRegisterOrgLists, so showResult
        // refreshes only the four counters and unPoint and leaves the rows untouched.
        Map map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("realName", keyWord);
        map.put("workDate", registerDate);
        mPresenter.getRegisterPointList(map, "getRegisterOrgLists", false);
    }

    /**
     * 组织机构筛选列表界面
     */
    private void getRegisterOrgList() {
        // The response, tagged getRegisterOrgList, builds the organization popup in
        // registerOrgList.
        Map map = new HashMap<>();
        map.put("registerType", registerType);
        map.put("registerDate", registerDate);
        map.put("searchProjectId", Storage.getInstance().getProjectId());
        mPresenter.getRegisterOrgList(map, "getRegisterOrgList", true);
    }

    /**
     * 集体照
     */
    private void getGroupPhoto() {
        // Called after a list load that reports a group photo; the response refills selectList and
        // the photo count label.
        Map map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("workDate", registerDate);
        mPresenter.getGroupPhoto(map, "getGroupPhoto", true);
    }

    /**
     * 集体照
     */
    private void saveGroupPhoto(List<String> list) {
        // On success the save branch of showResult closes the photo dialog and updates the count
        // label from selectList.
        Map map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("workDate", registerDate);
        map.put("photoList", list);
        mPresenter.saveGroupPhoto(map, "saveGroupPhoto", true);
    }

    @Override
    public void isStart() {
        // First load of the list for the current orgId and date, with the loading dialog shown.
        getRegisterPointLists(true);
    }

    /**
     * 组织机构筛选
     *
     * @param filterBeanList
     */
    private void registerOrgList(List<GetRegisterOrgListBean> filterBeanList) {
        List<FilterTitleBean> stringList = new ArrayList<>();
        List<FilterBean> filterBeans = new ArrayList<>();
        FilterTitleBean titleBean = new FilterTitleBean();
        titleBean.setTitle("组织机构");
        // Each organization becomes one FilterBean, with its name as the title and its id as the
        // service type; StrUtil.getDefaultValue fills null fields. The current orgId is
        // pre-checked, so the popup opens with it selected.
        for (GetRegisterOrgListBean bean : filterBeanList) {
            FilterBean filterBean = new FilterBean(StrUtil.getDefaultValue(bean.getOrgName()),
                    StrUtil.getDefaultValue(bean.getOrgId()));
            // getDataAndQuest keeps only items carrying this type when collecting the picked ids.
            filterBean.setType("registerOrgList");
            if (StringUtils.equals(orgId, bean.getOrgId())) {
                filterBean.setCheck(true);
            }
            filterBeans.add(filterBean);
        }
        titleBean.setFilterBeanList(filterBeans);
        stringList.add(titleBean);
        // A new popup is built on each organization list response and stored, so later filter taps
        // reuse it.
        initPullDownPopWindow(filterBeans);
    }

    private void initPullDownPopWindow(List<FilterBean> stringList) {
        // The popup anchors to the search bar, and its callback receives the checked items.
        commonPullDownMultPopWindow = new CommonPullDownPopWindows<FilterBean>(this, stringList, "组织机构");
        commonPullDownMultPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack<FilterBean>() {
            @Override
            public void getFilterList(List<FilterBean> filterBeanList) {
                filterTextView.setText(filterBeanList.get(0).getTitle());
                if (registerOrgList != null && registerOrgList.size() > 0) {
                    for (GetRegisterOrgListBean bean : registerOrgList) {
                        // Matching the picked id against the loaded organizations carries over
                        // that organization's permission and name. For example, picking one whose
                        // isHasAuth is false makes onBtnNext show the no-permission toast.
                        if (StringUtils.equals(filterBeanList.get(0).getServiceType(), bean.getOrgId())) {
                            hasAuth = bean.isHasAuth();
                            orgName = bean.getOrgName();
                            orgId = bean.getOrgId();
                        }
                    }
                }
                getDataAndQuest(filterBeanList);
            }
        });
        commonPullDownMultPopWindow.show(commonSearchBar);
    }

    private void getDataAndQuest(List<FilterBean> filterBeanList) {
        // An empty pick changes nothing, and the current organization stays loaded.
        if (CollectionUtils.isNotEmpty(filterBeanList)) {
            String filterType;
            getRegisterOrgList.clear();
            for (FilterBean bean : filterBeanList) {
                filterType = bean.getType();
                String filterServiceType = bean.getServiceType();
                if (TextUtils.equals(filterType, "registerOrgList")) {
                    getRegisterOrgList.add(filterServiceType);
                }
                // Runs inside the loop, so each picked item sets orgId to the first collected id
                // and reloads; a single picked organization gives one request.
                orgId = getRegisterOrgList.get(0);
                getRegisterPointLists(true);
            }
        }
    }

    @Override
    public void initEventAndData() {
        // Must run first, because the visibility checks below and the adapter constructor read
        // infoTag, editTag and hasAuth.
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        initViews();
        // INVISIBLE rather than GONE keeps the button's space in the detail layout.
        if (infoTag)
            btnNext.setVisibility(View.INVISIBLE);//不可提交
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the initial modes; hasAuth is pushed again through setHasAuth on every
        // list response, since picking an organization can change it.
        adapterAddPeopleClock = new AdapterAddPeopleClock(typeTag, hasAuth, infoTag);
        rvList.setAdapter(adapterAddPeopleClock);
        commonSearchBar = (CommonSearchBar) findViewById(R.id.commonSearchBar);
        commonSearchBar.setRedImageViewVisibility(true);
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // In edit mode the organization is fixed, so the filter tap does nothing.
                if (editTag) {
                    //若编辑页面，不允许修改页面
                    return;
                }
                // With no popup yet, the organization list is requested and the popup appears when
                // the response arrives. Later taps reshow the stored popup without fetching again.
                if (getCommonPullDownMultPopWindow(AddPeopleClocksActivity.this) == null) {
                    //更新列表
                    getRegisterOrgList();
                } else {
                    //显示
                    getCommonPullDownMultPopWindow(AddPeopleClocksActivity.this)
                            .show(getCommonSearchBar(AddPeopleClocksActivity.this));
                }
            }

            @Override
            public void getSearchStr(String searchStr) {
                // A new search term reloads the list without the loading dialog.
                keyWord = searchStr;
                getRegisterPointLists(false);
            }
        });

        filterTextView.setText(orgName);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The long image button shows only outside edit mode; its visibility is not otherwise
        // changed here.
        if (!editTag) //非编辑时显示长图按钮
            longPicTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Static accessors and forwarders that read a field of, or call a method on, the given
     * activity instance.
     */
    public static CommonPullDownPopWindows getCommonPullDownMultPopWindow(AddPeopleClocksActivity activity) {
        return activity.commonPullDownMultPopWindow;
    }

    public static CommonSearchBar getCommonSearchBar(AddPeopleClocksActivity activity) {
        return activity.commonSearchBar;
    }

    public static List getRegisterOrgs(AddPeopleClocksActivity activity) {
        return activity.registerOrgList;
    }

    public static String getRemark(AddPeopleClocksActivity activity) {
        return activity.remark;
    }

    public static void setKeyWord(AddPeopleClocksActivity activity, String keyWord) {
        activity.keyWord = keyWord;
    }

    public static void handleFilterList(AddPeopleClocksActivity activity, List list) {
        activity.getDataAndQuest(list);
    }

    public static void loadRegisterOrgList(AddPeopleClocksActivity activity) {
        activity.getRegisterOrgList();
    }

    /**
     * Tagged getRegisterPointList, so the full list branch of showResult runs: rows, counters,
     * remark and group photo.
     */
    private void getRegisterPointLists(boolean showLoadingDialog) {
        Map map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("realName", keyWord);
        map.put("workDate", registerDate);
        mPresenter.getRegisterPointList(map, "getRegisterPointList", showLoadingDialog);
    }

    private void initViews() {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvType = (TextView) findViewById(R.id.tv_type);
        linTop = (LinearLayout) findViewById(R.id.lin_top);
        btnNext = (Button) findViewById(R.id.btn_next);
        tvState0 = (TextView) findViewById(R.id.tv_state0);
        tvState1 = (TextView) findViewById(R.id.tv_state1);
        tvState2 = (TextView) findViewById(R.id.tv_state2);
        tvState3 = (TextView) findViewById(R.id.tv_state3);
        filterTextView = (TextView) findViewById(R.id.filterTextView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        longPicTextView = (TextView) findViewById(R.id.longPicTextView);
        tvCollective = (TextView) findViewById(R.id.tv_collective);
        tvContent = (TextView) findViewById(R.id.tv_content);
        // Each click is routed to a same-named handler method below.
        findViewById(R.id.lin_ps_s).setOnClickListener(view -> onLinPs());
        tvEdit.setOnClickListener(view -> onBtnEdit());
        tvContent.setOnClickListener(view -> tvContent());
        tvCollective.setOnClickListener(view -> tvCollective());
        longPicTextView.setOnClickListener(view -> longPicTextViewOnClick());
        btnNext.setOnClickListener(view -> onBtnNext());
        tvType.setOnClickListener(view -> onType());
    }

    public static void fetchRegisterPoints(AddPeopleClocksActivity activity, boolean showLoading) {
        activity.getRegisterPointLists(showLoading);
    }

    public static void triggerRefresh(AddPeopleClocksActivity activity) {
        activity.refresh();
    }

    private void refresh() {
        // The reload runs on this thread's Handler 100 ms later, without a dialog. The swipe
        // spinner stops when the list result or an error comes back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchRegisterPoints(AddPeopleClocksActivity.this, false);
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData, so no events reach a destroyed screen.
        EventBusUtils.unregister(this);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void showError(String msg) {
        // Only stops the pull-to-refresh spinner; the message is not shown.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {
        // Each uploaded file's URL and id is added to the open group photo dialog, and then
        // FileUtil.removeFile is called. The upload result is ignored if no dialog has been
        // created.
        if (StringUtils.equals("uploadPhotos", tag)) {
            if (result == null) return;
            List<UploadBean> list = (List<UploadBean>) result;
            if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(list)) {
                for (UploadBean bean : list) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(bean.getUrl());
                    media.setIds(bean.getId());
                    try {
                        if (collectivePhotoDialog != null) {
                            collectivePhotoDialog.addData(media);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                FileUtil.removeFile();
            }
        } else if (StringUtils.equals("confirmRegisterPoint", tag)) {
            //发送成功
            for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                if (ActivityUtils.getActivityList().get(i) instanceof AddPeopleClocksActivity)
                    ActivityUtils.getActivityList().get(i).finish();
            }
        } else if (StringUtils.equals("getRegisterOrgLists", tag)) {
            // Counter-only refresh requested by getRegisterPointList, for example after a clock
            // record is edited.
            RegisterPointListBean pointListBean = (RegisterPointListBean) result;
            tvState0.setText("" + pointListBean.getAttendance());
            tvState1.setText("" + pointListBean.getAbsenteeism());
            tvState2.setText("" + pointListBean.getLeave());
            tvState3.setText("" + pointListBean.getRest());
            unPoint = pointListBean.getUnPoint();
        } else if (StringUtils.equals("getRegisterPointList", tag)) {
            mSwipeRefreshLayout.setRefreshing(false);
            RegisterPointListBean pointListBean = (RegisterPointListBean) result;
            // The edit button appears only in detail mode, for a record the server marks as
            // confirmed, and when the user has permission.
            if (infoTag && pointListBean != null && pointListBean.isConfirmFlag() && hasAuth) {
                tvEdit.setVisibility(View.VISIBLE);
            } else {
                tvEdit.setVisibility(View.GONE);
            }
            // A null or empty response, or one without people, clears the rows and returns early.
            // The counters, remark and group photo keep their previous values.
            if (ObjectUtils.isEmpty(pointListBean)) {
                adapterAddPeopleClock.setHasAuth(hasAuth);
                adapterAddPeopleClock.setNewData(new ArrayList<>());
                return;
            }
            if (CollectionUtils.isEmpty(pointListBean.getEmpList())) {
                adapterAddPeopleClock.setHasAuth(hasAuth);
                adapterAddPeopleClock.setNewData(new ArrayList<>());
                return;
            }
            if (adapterAddPeopleClock != null) {
                adapterAddPeopleClock.setHasAuth(hasAuth);
                adapterAddPeopleClock.setNewData(pointListBean.getEmpList());
            }
            tvContent.setVisibility(View.VISIBLE);
            // An empty remark shows the hint when the user has permission, which tvContent()
            // recognizes and answers by opening an empty dialog. Without permission the remark
            // view is hidden. A non-empty remark is shown as it is.
            if (StringUtils.isEmpty(pointListBean.getRemark())) {
                tvContent.setText(StringUtils.isEmpty(pointListBean.getRemark()) ? "" : pointListBean.getRemark());
                if (hasAuth) {
                    tvContent.setText(StringUtils.isEmpty(pointListBean.getRemark()) ? "请输入备注(100字)" : pointListBean.getRemark());
                } else {
                    tvContent.setVisibility(View.GONE);
                    tvContent.setText(StringUtils.isEmpty(pointListBean.getRemark()) ? "" : pointListBean.getRemark());
                }
            } else {
                tvContent.setText(StringUtils.isEmpty(pointListBean.getRemark()) ? "" : pointListBean.getRemark());
            }
            // The field keeps the real text, so the hint shown in tvContent is not what gets
            // submitted.
            remark = StringUtils.isEmpty(pointListBean.getRemark()) ? "" : pointListBean.getRemark();
            tvState0.setText("" + pointListBean.getAttendance());
            tvState1.setText("" + pointListBean.getAbsenteeism());
            tvState2.setText("" + pointListBean.getLeave());
            tvState3.setText("" + pointListBean.getRest());
            unPoint = pointListBean.getUnPoint();
            // The group photo entry shows only when the response reports one, and its photos are
            // fetched right away.
            if (pointListBean.getHasGroupPhoto()) {
                tvCollective.setVisibility(View.VISIBLE);
                getGroupPhoto();
            } else {
                tvCollective.setVisibility(View.GONE);
            }

        } else if (StringUtils.equals("getRegisterOrgList", tag)) {
            // An empty list builds no popup, so the next filter tap requests the list again.
            registerOrgList = (List<GetRegisterOrgListBean>) result;
            if (CollectionUtils.isNotEmpty(registerOrgList)) {
                registerOrgList(registerOrgList);
            }
        } else if (StringUtils.equals("getGroupPhoto", tag)) {
            GroupPhotosBean groupPhotosBean = (GroupPhotosBean) result;
            if (!ObjectUtils.isEmpty(groupPhotosBean)) {
                // Replaces selectList with the server's photo URLs; the label shows the count out
                // of 60, for example 3 photos gives a count of 3/60.
                selectList.clear();
                for (String photoList : groupPhotosBean.getPhotoList()) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(photoList);
                    selectList.add(media);
                }
                if (tvCollective != null) {
                    tvCollective.setText("集体照" + " (" + selectList.size() + "/60)");
                }
            }
        } else if (StringUtils.equals("saveGroupPhoto", tag)) {
            // Closes the photo dialog and shows the count already set in selectList by
            // photoNumber.
            if (collectivePhotoDialog != null) {
                collectivePhotoDialog.dismiss();
            }
            if (tvCollective != null) {
                tvCollective.setText("集体照" + " (" + selectList.size() + "/60)");
            }
        } else if (TextUtils.equals(tag, URLs.GET_REGISTER_POINT_HTML_URL)) { //获取考勤点html长图路径
            // Relative paths get Consts.HOST as a prefix; for example, "/a/b.html" becomes
            // Consts.HOST + "/a/b.html". An empty URL opens nothing.
            if (result instanceof SingleStringBean) {
                SingleStringBean dataBean = (SingleStringBean) result;
                String htmlUrl = dataBean.getHtmlUrl();
                if (!TextUtils.isEmpty(htmlUrl)) {
                    if (!htmlUrl.startsWith("http")) {
                        htmlUrl = Consts.HOST + htmlUrl;
                    }
                    ARouter.getInstance().build("/common/pinTuDialogActivity")
                            .withString("url", htmlUrl).navigation(this);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // The event carries an edited clock record, with mainPosition as the row and position as
        // the index in that row's clockList. The counters are refetched while the row is patched
        // in place. For example, mainPosition 2 and position 0 replace the first clock of the
        // third row and redraw only that row.
        if (-1223 == event.getEventCode()) {  //修改出勤记录
            RegisterPointListBean.EmpListBean.ClockListBean clockInBean = (RegisterPointListBean.EmpListBean.ClockListBean) event.getAnyData();
            if (adapterAddPeopleClock != null) {
                getRegisterPointList();//手动刷新
                adapterAddPeopleClock.getData().get(clockInBean.getMainPosition()).setHasClock(true);
                adapterAddPeopleClock.getData().get(clockInBean.getMainPosition()).setPointStatus(clockInBean.getPointStatus());
                adapterAddPeopleClock.getData().get(clockInBean.getMainPosition()).setImgUrls(clockInBean.getImgUrls());
                adapterAddPeopleClock.getData().get(clockInBean.getMainPosition()).getClockList().set(clockInBean.getPosition(), clockInBean);
                adapterAddPeopleClock.notifyItemChanged(clockInBean.getMainPosition());
            }
        } else if (-1220 == event.getEventCode()) {  //编辑集体照
            // Adds the uploaded photo to the group photo dialog; the event is ignored if the
            // dialog was never opened.
            UploadFileBean uploadFileBean = (UploadFileBean) event.getAnyData();
            LocalMedia media = new LocalMedia();
            media.setPathUrl(uploadFileBean.getUrl());
            media.setIds(uploadFileBean.getId());
            if (collectivePhotoDialog != null) {
                collectivePhotoDialog.addData(media);
            }

        }
    }

    //人员统计点击
    public void onLinPs() {
        // Opens the statistics screen for the same organization and date, with type 1.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        ARouter.getInstance().build("/home/peopleStatisticalActivity")
                .withInt("type", 1).withString("orgId", orgId).withString("workDate", registerDate).navigation(this);

    }

    //编辑点击
    public void onBtnEdit() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Opens a new instance of this screen with editTag true and infoTag left at its default of
        // false, so submit is visible and the filter is locked. The current organization and
        // permission carry over.
        ARouter.getInstance().build("/home/addPeopleClocksActivity")
                .withString("registerDate", registerDate)
                .withBoolean("hasAuth", hasAuth)
                .withString("orgId", orgId)
                .withString("orgName", orgName)
                .withBoolean("editTag", true).navigation(this);

    }

    //提交点击
    public void onBtnNext() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Checks run in order: permission, organization, counts not all "0", then no people left
        // unroll-called. The counts are compared as the text that showResult wrote.
        if (!hasAuth) {
            ToastUtils.show("无权限操作，请联系管理员！");
            return;
        }
        if (StringUtils.isEmpty(orgId)) {
            ToastUtils.show("组织机构不能为空");
            return;
        }
        if (StringUtils.equals("0", tvState0.getText().toString()) && StringUtils.equals("0", tvState1.getText().toString())
                && StringUtils.equals("0", tvState2.getText().toString()) && StringUtils.equals("0", tvState3.getText().toString())) {
            ToastUtils.show("签到数据不能为空！");
            return;
        }
        if (unPoint != 0) {
            ToastUtils.show("当前有未点到数据未处理，请处理后提交！");
            return;
        }
        // Each count is wrapped in a colored font tag, and the four are joined into the HTML
        // message of the confirm dialog.
        String chuQinStr = "出勤：<font color=\"#75D126\">" + tvState0.getText().toString() + "</font>";
        String kuangGongStr = "旷工：<font color=\"#FF5306\">" + tvState1.getText().toString() + "</font>";
        String qingJiaStr = "请假：<font color=\"#FF8F06\">" + tvState2.getText().toString() + "</font>";
        String xiuXiStr = "休息：<font color=\"#45A9FF\">" + tvState3.getText().toString() + "</font>";
        PeopleSubmitDailog dialog = new PeopleSubmitDailog(this);
        dialog.setTitle("确认提交");
        dialog.setCancel("取消");
        dialog.setConfirm("提交");
        dialog.setCancelCallback(new PeopleSubmitDailog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
            }
        });
        dialog.setConfirmCallback(new PeopleSubmitDailog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                Map map = new HashMap<>();
                map.put("orgId", orgId);
                map.put("workDate", registerDate);
                map.put("remark", remark);
                // Sends the organization, date and stored remark; success finishes every instance
                // of this screen.
                mPresenter.confirmRegisterPoint(map, "confirmRegisterPoint", true);
            }
        });
        dialog.show();
        dialog.dialogMessage.setText(Html.fromHtml("请确认当前考勤点到属实无误<br></br>"
                + chuQinStr + "、" + kuangGongStr + "、" + qingJiaStr + "、" + xiuXiStr));

    }

    //表图切换
    public void onType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (adapterAddPeopleClock != null) {
            // Table mode shows the linTop header and graph mode hides it; the adapter then redraws
            // every row in the new form.
            if (typeTag) {
                typeTag = false;//图
                tvType.setText("图");
                linTop.setVisibility(View.GONE);
            } else {
                typeTag = true;//表
                tvType.setText("表");
                linTop.setVisibility(View.VISIBLE);
            }
            adapterAddPeopleClock.setTypeTag(typeTag);
            adapterAddPeopleClock.notifyDataSetChanged();
        }
    }

    //备注
    public void remark(String text) {
        // Stores edited text as the remark to submit and shows it in place of the hint.
        remark = text;
        tvContent.setText(text);
    }

    //上传集体照点击
    public void tvCollective() {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            // In detail mode the dialog opens read-only; otherwise it is editable only with
            // permission. A new dialog is built on each tap and handed selectList.
            if (infoTag) { //详情传过来的false
                collectivePhotoDialog = new CollectivePhotoDialog(atys, selectList, false);
            } else {
                collectivePhotoDialog = new CollectivePhotoDialog(atys, selectList, hasAuth);
            }
            collectivePhotoDialog.show();
        }
    }

    /**
     * Read by the upload, event and save handlers; it stays null until the first tap on the group
     * photo entry.
     */
    private CollectivePhotoDialog collectivePhotoDialog;

    //上传集体照 多图回调
    public void photoNumber(List<LocalMedia> photoResults) {
        // Replaces selectList with the chosen photos and saves their URLs; the count label updates
        // when the save succeeds.
        selectList.clear();
        List<String> list = new ArrayList<>();
        for (LocalMedia bean : photoResults) {
            list.add(bean.getPathUrl());
        }
        selectList.addAll(photoResults);
        saveGroupPhoto(list);
    }

    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Matched against the request code in onActivityResult.
     */
    private static final int REQUEST_CODE = 66;

    //备注点击
    public void tvContent() {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            // The hint text means no remark exists yet, so the dialog opens empty; otherwise the
            // current text is passed in for editing. In detail mode the dialog is read-only.
            if (StringUtils.equals("请输入备注(100字)", tvContent.getText().toString().trim())) {
                if (infoTag) {
                    new PhotoRemarkDialog(this, false).show();
                } else {
                    new PhotoRemarkDialog(this, hasAuth).show();
                }
            } else {
                if (infoTag) {
                    new PhotoRemarkDialog(this, tvContent.getText().toString().trim(), false).show();
                } else {
                    new PhotoRemarkDialog(this, tvContent.getText().toString().trim(), hasAuth).show();
                }

            }
        }
    }

    public void longPicTextViewOnClick() {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            Map map = new HashMap<>();
            // Null values become StrUtil defaults. The tag is the URL constant, so the long image
            // branch of showResult matches it.
            map.put("orgId", StrUtil.getDefaultValue(orgId));
            map.put("workDate", StrUtil.getDefaultValue(registerDate));
            mPresenter.getRegisterPointHtml(map, URLs.GET_REGISTER_POINT_HTML_URL);
        }
    }

    private void handlePhoto(List<String> list) {
        // An empty list only shows a toast; otherwise the upload dialog stays visible while
        // LuBanUtils compresses the list.
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, list, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                // Per-file success hands the file to LuBanCompressHelper.compressFile.
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> files) {
                // Once all files are ready, they become multipart parts and are uploaded under the
                // uploadPhotos tag, whose result fills the group photo dialog.
                getDialog().dismiss();
                List<MultipartBody.Part> list = FileUtil.file2Parts(files);
                mPresenter.uploadPhotos(list, "uploadPhotos");
            }

            @Override
            public void onError(Throwable throwable) {
                getDialog().dismiss();
                ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with REQUEST_CODE are handled, and an empty or missing outputList extra
        // is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else if (requestCode == REQUEST_CODE) {
            List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
            if (com.blankj.utilcode.util.CollectionUtils.isEmpty(outputList))
                return;
            handlePhoto(outputList);
        }
    }
}
