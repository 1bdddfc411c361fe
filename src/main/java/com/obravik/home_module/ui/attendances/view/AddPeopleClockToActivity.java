/*
 * Shows one organisation's attendance roll call for one work date and lets a user with authority
 * check it, change it and submit it as confirmed. Route parameters are injected first. isStart
 * then asks the presenter for the employee list and for the dates that still need a roll call.
 * Each presenter reply comes back through showResult, which picks a branch by the tag string
 * passed with the request. EventBus events patch single rows or add uploaded photos to the open
 * group-photo dialog. The fields orgId, registerDate, hasAuth, infoTag and editTag hold the
 * current page state, and most handlers read or change them. The edit button opens a second copy
 * of this page with editTag set, and a successful confirmation closes every copy.
 */
package com.obravik.home_module.ui.attendances.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.constant.BuryingPointConstant;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.RedPointTextView;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindows;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.adapter.AdapterAddPeopleClockTo;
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
import com.obravik.network_library.model.home.attendance.GetOrgNotPointDateBean;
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
 * 考勤确认
 */
@Route(path = "/home/addPeopleClockToActivity")
public class AddPeopleClockToActivity extends BaseMvpActivity<IAttendancesContract.Presenter>
    implements IAttendancesContract.View {
  AutoToolbar autoToolbar;
  TextView filterTextView;
  TextView longPicTextView;
  private CommonSearchBar commonSearchBar;
  LinearLayout linTop;

  /**
   * Built only after the first organisation list arrives, so it stays null until then and
   * filterOnClick requests that list first.
   */
  private CommonPullDownPopWindows commonPullDownMultPopWindow;
  TextView tvEdit;
  TextView tvCollective;
  TextView tvContent;
  FrameLayout linDate;
  TextView tvTime;
  RedPointTextView redPointTextView;

  ImageView redImageView;

  TextView tvType;
  SwipeRefreshLayout mSwipeRefreshLayout;

  RecyclerView rvList;
  Button btnNext;
  TextView tvState0;
  TextView tvState1;
  TextView tvState2;
  TextView tvState3;
  /**
   * Created on the first date tap and reused after that; only its list and its selected position
   * are refreshed on each open.
   */
  private CommonSelectDialog dialogDate;
  /**
   * Dates returned by getOrgNotPointDate. The date dialog shows this list in the same order, so a
   * clicked position indexes straight into it.
   */
  private List<String> orgNotPointList;
  /**
   * Replaced by each search-bar submission and sent as realName with every employee-list request.
   */
  private String keyWord = "";
  /**
   * Never reassigned in this class; it is sent only with the organisation-list request.
   */
  private String registerType = "1";
  private List<GetRegisterOrgListBean> registerOrgList;
  /**
   * Holds the organisation ids picked in the filter popup. getDataAndQuest clears and refills it,
   * then copies its first entry into orgId.
   */
  private List<String> getRegisterOrgList = new ArrayList<>();
  /**
   * Route parameter. The date dialog can reassign it, and it is sent as workDate or registerDate
   * with nearly every request.
   */
  @Autowired(name = "registerDate")
  public String registerDate = "";

  /**
   * Route parameter, overwritten whenever the filter picks an organisation. It decides button
   * visibility, adapter editing, and whether the remark and photo dialogs can be edited.
   */
  @Autowired(name = "hasAuth")
  public boolean hasAuth = false;
  /**
   * True only when the page is opened by onBtnEdit. It hides the date picker and the toolbar back
   * button, blocks the organisation filter, and makes the back key do nothing.
   */
  @Autowired(name = "editTag")
  public boolean editTag = false;
  /**
   * The route value only hides the submit button at start. Every list response then replaces it
   * with the server's confirm flag.
   */
  @Autowired(name = "infoTag")
  public boolean infoTag = false;
  private AdapterAddPeopleClockTo adapterAddPeopleClock;
  /**
   * Starts true and is flipped by onType. The adapter gets it in its constructor and again after
   * each flip.
   */
  private boolean typeTag = true;
  @Autowired(name = "orgId")
  public String orgId = "";
  @Autowired(name = "orgName")
  public String orgName = "";
  /**
   * Taken from each list or stats reply. Submission is refused while it is not zero.
   */
  private Integer unPoint = 0; //未点到的人数
  /**
   * Filled from the last list reply or by remark(), and sent with the confirmation request.
   */
  private String remark = ""; //默认备注信息
  private CollectivePhotoDialog collectivePhotoDialog;
  /**
   * Group photos shared with CollectivePhotoDialog. The getGroupPhoto reply replaces its contents,
   * and so does photoNumber.
   */
  private List<LocalMedia> selectList = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_add_people_clocks;
  }

  @Override
  public void initEventAndData() {
    // Must run before anything reads the @Autowired fields, because the adapter flags and the
    // toolbar title below depend on them.
    ARouter.getInstance().inject(this);
    // Paired with the unregister call in onDestroy, so event handlers stop reaching a destroyed
    // page.
    EventBusUtils.register(this);
    initViews();
    // Here infoTag is still the route value. Button visibility is decided again once the list
    // reply arrives.
    if (infoTag) {
      btnNext.setVisibility(View.GONE);
    }
    rvList.setLayoutManager(new LinearLayoutManager(this));
    // The adapter gets the starting flags here. Later replies update hasAuth, infoTag, canEdit and
    // showSchedule through setters.
    adapterAddPeopleClock = new AdapterAddPeopleClockTo(typeTag, hasAuth, infoTag);
    rvList.setAdapter(adapterAddPeopleClock);
    adapterAddPeopleClock.setTime(registerDate);
    autoToolbar.setTitle("(" + registerDate + ")考勤确认");

    commonSearchBar = findViewById(R.id.commonSearchBar);
    commonSearchBar.setRedImageViewVisibility(true);
    commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
      @Override
      public void filterOnClick() {
        // In edit mode the organisation must not change, so the filter tap is ignored.
        if (editTag) {
          return;
        }
        // The first tap only requests the organisation list; the getRegisterOrgList reply builds
        // and shows the popup. Later taps reuse the popup that was built.
        if (commonPullDownMultPopWindow == null) {
          getRegisterOrgList();
        } else {
          commonPullDownMultPopWindow.show(commonSearchBar);
        }
      }

      @Override
      public void getSearchStr(String msg) {
        // Each submitted search replaces the keyword and reloads the list without a progress
        // dialog.
        keyWord = msg;
        //搜索数据查询
        getRegisterPointLists(false);
      }
    });
    filterTextView.setText(orgName);
    mSwipeRefreshLayout.setColorSchemeColors(
        getResources().getColor(R.color.base_color_75D126));
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refresh();
      }
    });
    // Outside edit mode the long-picture link and the date picker are shown. In edit mode the date
    // picker and the back button are hidden, and onKeyDown also swallows the back key.
    if(!editTag){
      longPicTextView.setVisibility(View.VISIBLE);
      linDate.setVisibility(View.VISIBLE);
    }else{
      linDate.setVisibility(View.GONE);
      autoToolbar.leftBtn.setVisibility(View.GONE);
    }
  }

  @Override
  public void isStart() {
    // Also runs when a REFRESH_LIST event arrives, so that event reloads both the list and the
    // unconfirmed-date markers.
    getRegisterPointLists(true);
    getOrgNotPointDate();
  }


  /**
   * The reply, tagged getRegisterPointList, redraws the whole page in showResult, including
   * buttons, remark, counters and group photo.
   */
  private void getRegisterPointLists(boolean isShowProgress) {
    Map<String, Object> params = new HashMap<>();
    params.put("orgId", orgId);
    params.put("realName", keyWord);
    params.put("workDate", registerDate);
    mPresenter.getRegisterPointList(params, "getRegisterPointList", isShowProgress);
  }

  private void refresh() {
    // The reload is posted 100 ms later on the current thread's looper. The spinner stops in
    // showResult or in showError.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        getRegisterPointLists(false);
      }
    }, 100);
  }

  private void initViews() {
    // The click listener is attached by looking up the id directly, so it does not depend on
    // linDate being assigned further down.
    findViewById(R.id.lin_date).setOnClickListener(v -> onLinDate());
    findViewById(R.id.lin_ps_s).setOnClickListener(v -> onLinPs());
    tvEdit = (TextView) findViewById(R.id.tv_edit);
    tvEdit.setOnClickListener(view -> onBtnEdit());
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
    longPicTextView = (TextView) findViewById(R.id.longPicTextView);
    tvCollective = (TextView) findViewById(R.id.tv_collective);
    tvContent = (TextView) findViewById(R.id.tv_content);
    tvTime = (TextView) findViewById(R.id.tvTime);
    redPointTextView = findViewById(R.id.redPointTextView);
    redImageView = (ImageView) findViewById(R.id.redImageView);
    tvContent.setOnClickListener(v -> tvContent());
    tvCollective.setOnClickListener(v -> tvCollective());
    longPicTextView.setOnClickListener(v -> this.longPicTextViewOnClick());
    linDate = (FrameLayout) findViewById(R.id.lin_date);
    autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);

    btnNext.setOnClickListener(v -> onBtnNext());
    tvType.setOnClickListener(v -> onType());
  }

  @Override
  public IAttendancesContract.Presenter initPresenter() {
    return new AttendancesPresenter();
  }

  @Override
  public View getStatusBarView() {
    return findViewById(R.id.auto_toolbar);
  }

  /**
   * Only the current organisation is queried. registerDate is parsed and reformatted with the
   * yyyy-MM pattern, so the search covers the whole month.
   */
  private void getOrgNotPointDate() {
    List<String> list = new ArrayList();
    list.add(orgId);
    Map<String, Object> params = new HashMap<>();
    params.put("searchMonth",
        DateUtils.formatDate(DateUtils.parseDate(registerDate, "yyyy-MM"), "yyyy-MM"));
    params.put("orgIdList", list);
    params.put("searchProjectId", Storage.getInstance().getProjectId());
    mPresenter.getOrgNotPointDate(params, "getOrgNotPointDate");
  }


  @Override
  public void showResult(Object result, String tag) {
    if (StringUtils.equals("getOrgNotPointDate", tag)) {
      GetOrgNotPointDateBean bean = (GetOrgNotPointDateBean) result;
      orgNotPointList = bean.getDateList();
      // One unconfirmed date shows a plain dot. Several show a count badge. A null or empty list
      // hides both markers.
      if (orgNotPointList != null && orgNotPointList.size() > 0) {
        if (orgNotPointList.size() == 1) {
          redImageView.setVisibility(View.VISIBLE);
          redPointTextView.setVisibility(View.GONE);
        } else {
          redImageView.setVisibility(View.GONE);
          redPointTextView.setVisibility(View.VISIBLE);
          redPointTextView.setText(String.valueOf(orgNotPointList.size()));
        }
      } else {
        redImageView.setVisibility(View.GONE);
        redPointTextView.setVisibility(View.GONE);
      }
    }else if(StringUtils.equals("getGroupPhoto", tag)){ //获取集体照
      GroupPhotosBean bean = ((GroupPhotosBean) result);
      if(ObjectUtils.isEmpty(bean)){
        return;
      }
      // Replaced wholesale with the server's photo URLs. The label shows the count against a cap
      // of 60.
      selectList.clear();
      for(String photo : bean.getPhotoList()){
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPathUrl(photo);
        selectList.add(localMedia);
      }
      if(tvCollective!=null){
        tvCollective.setText("集体照 (" + selectList.size() + "/60)");
      }
    } else if(StringUtils.equals("saveGroupPhoto", tag)){ //保存集体照
      // photoNumber updated selectList before the save request, so the label here shows the new
      // count.
      if (collectivePhotoDialog != null) {
        collectivePhotoDialog.dismiss();
      }
      if(tvCollective!=null){
        tvCollective.setText("集体照 (" + selectList.size() + "/60)");
      }
    } else if (StringUtils.equals("uploadPhotos", tag)) {
      if (result == null) {
        return;
      }
      // Each uploaded file becomes a LocalMedia holding the server URL and id, and is appended to
      // the dialog if one is open. FileUtil.removeFile runs only when the list is not empty.
      List<UploadBean> urlBeanList = (List<UploadBean>) result;
      if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(urlBeanList)) {
        for (UploadBean urlBean : urlBeanList) {
          //网络地址
          LocalMedia photo = new LocalMedia();
          String webPath = urlBean.getUrl();
          photo.setPathUrl(webPath);
          photo.setIds(urlBean.getId());
          try {
            if (collectivePhotoDialog != null) {
              collectivePhotoDialog.addData(photo);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        FileUtil.removeFile();
      }
    } else if(StringUtils.equals("confirmRegisterPoint", tag)){ //考勤确认提交
      //关闭所有考勤确认页面
      for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
        if (ActivityUtils.getActivityList().get(i) instanceof AddPeopleClockToActivity) {
          ActivityUtils.getActivityList().get(i).finish();
        }
      }

    }else if (StringUtils.equals("getRegisterOrgLists", tag)) {
      // Reply to getRegisterPointList(): only the four counters and unPoint are refreshed, and the
      // rows are left as they are.
      RegisterPointListBean bean = ((RegisterPointListBean) result);
      tvState0.setText("" + bean.getAttendance());
      tvState1.setText("" + bean.getAbsenteeism());
      tvState2.setText("" + bean.getLeave());
      tvState3.setText("" + bean.getRest());
      unPoint = bean.getUnPoint();
    } else if (StringUtils.equals("getRegisterPointList", tag)) {
      // The spinner is stopped before any early return, so both the empty path and the full path
      // clear it.
      mSwipeRefreshLayout.setRefreshing(false);
      RegisterPointListBean bean = ((RegisterPointListBean) result);
      if (ObjectUtils.isEmpty(bean)) {
        adapterAddPeopleClock.setHasAuth(hasAuth);
        adapterAddPeopleClock.setNewData(new ArrayList<>());
        return;
      }
      // The server's confirm flag replaces infoTag. The edit copy still gives the adapter false,
      // so rows stay editable there.
      infoTag = bean.isConfirmFlag();
      if(editTag){
        adapterAddPeopleClock.setInfoTag(false);
      }else {
        adapterAddPeopleClock.setInfoTag(infoTag);
      }

      // Without authority both buttons are hidden. With authority, an unconfirmed day shows
      // submit. A confirmed day shows edit in view mode and hides it in edit mode, and in edit
      // mode btnNext keeps whatever visibility it had.
      if (hasAuth) {
        if (bean.isConfirmFlag()) {
          if(editTag){
            tvEdit.setVisibility(View.GONE);
          }else {
            tvEdit.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
          }
        } else{
          tvEdit.setVisibility(View.GONE);
          btnNext.setVisibility(View.VISIBLE);
        }
      }else{
        tvEdit.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
      }
      // With no employees the rows are cleared and the method returns early. Remark, counters,
      // unPoint and group photo then keep their earlier values.
      if (CollectionUtils.isEmpty(bean.getEmpList())) {
        adapterAddPeopleClock.setHasAuth(hasAuth);
        adapterAddPeopleClock.setCanEdit(bean.getCanEdit());
        adapterAddPeopleClock.setShowSchedule(bean.getShowSchedule());
        adapterAddPeopleClock.setNewData(new ArrayList<>());
        return;
      }
      if (adapterAddPeopleClock != null) {
        adapterAddPeopleClock.setHasAuth(hasAuth);
        adapterAddPeopleClock.setCanEdit(bean.getCanEdit());
        adapterAddPeopleClock.setShowSchedule(bean.getShowSchedule());
        adapterAddPeopleClock.setNewData(bean.getEmpList());
      }
      // An empty remark shows the placeholder prompt to users with authority and hides the label
      // from others. A non-empty remark is shown as is. tvContent() compares the label with that
      // same prompt.
      tvContent.setVisibility(View.VISIBLE);
      if(StringUtils.isEmpty(bean.getRemark())){
        tvContent.setText( StringUtils.isEmpty(bean.getRemark())?"":bean.getRemark());
        if(hasAuth){
          tvContent.setText(StringUtils.isEmpty(bean.getRemark())?"请输入备注(100字)":bean.getRemark());
        }else{
          tvContent.setVisibility(View.GONE);
          tvContent.setText(StringUtils.isEmpty(bean.getRemark())?"":bean.getRemark());
        }
      }else{
        tvContent.setText(StringUtils.isEmpty(bean.getRemark())?"":bean.getRemark());
      }
      // Stored as an empty string when the server has none, so the placeholder text is never
      // submitted.
      remark = StringUtils.isEmpty(bean.getRemark())?"":bean.getRemark();
      tvState0.setText("" + bean.getAttendance());
      tvState1.setText("" + bean.getAbsenteeism());
      tvState2.setText("" + bean.getLeave());
      tvState3.setText("" + bean.getRest());
      unPoint = bean.getUnPoint();
      //集合照
      if(bean.getHasGroupPhoto()){  //显示集体照
        tvCollective.setVisibility(View.VISIBLE);
        getGroupPhoto();
      }else{
        tvCollective.setVisibility(View.GONE);
      }

    } else if (StringUtils.equals("getRegisterOrgList", tag)) {
      // The popup is built only for a non-empty list. filterOnClick requests this list only while
      // the popup is null.
      registerOrgList = (List<GetRegisterOrgListBean>) result;
      if (CollectionUtils.isNotEmpty(registerOrgList)) {
        registerOrgList(registerOrgList);
      }
    } else if (TextUtils.equals(tag, URLs.GET_REGISTER_POINT_HTML_URL)) {
      if (!(result instanceof SingleStringBean)) {
        return;
      }
      SingleStringBean bean = (SingleStringBean) result;
      String url = bean.getHtmlUrl();
      if (!TextUtils.isEmpty(url)) {
        if (!url.startsWith("http")) {
          url = Consts.HOST + url;
        }

        ARouter.getInstance().build("/common/pinTuDialogActivity")
            .withString("url", url).navigation(this);
      }
    }
  }

  private void getRegisterOrgList() {
    Map<String, Object> params = new HashMap<>();
    params.put("registerType", registerType);
    params.put("registerDate", registerDate);
    params.put("searchProjectId", Storage.getInstance().getProjectId());
    mPresenter.getRegisterOrgList(params, "getRegisterOrgList", true);
  }


  /**
   * All organisations go under one group. The one matching the current orgId starts checked, and
   * only the flat item list reaches the popup.
   */
  private void registerOrgList(List<GetRegisterOrgListBean> registerOrgList) {
    List<FilterTitleBean> filterTitleBeanList = new ArrayList<>();
    List<FilterBean> filterTypeList = new ArrayList<>(); //组织机构
    FilterTitleBean filterTitleBean = new FilterTitleBean();
    filterTitleBean.setTitle("组织机构");
    for (GetRegisterOrgListBean bean : registerOrgList) {
      FilterBean filterType = new FilterBean(
          StrUtil.getDefaultValue(bean.getOrgName()),
          StrUtil.getDefaultValue(bean.getOrgId())
      );
      filterType.setType("registerOrgList");
      if (StringUtils.equals(orgId, bean.getOrgId())) {
        filterType.setCheck(true);
      }
      filterTypeList.add(filterType);
    }
    filterTitleBean.setFilterBeanList(filterTypeList);
    filterTitleBeanList.add(filterTitleBean);

    initPullDownPopWindow(filterTypeList);
  }

  private void initPullDownPopWindow(List<FilterBean> filterTypeList) {
    commonPullDownMultPopWindow = new CommonPullDownPopWindows(
        this, filterTypeList, "组织机构");
    //设置筛选回调内容
    commonPullDownMultPopWindow.setCommonPullDownPopWindowCallBack(
        new CommonPullDownPopWindowCallBack<FilterBean>(){
          @Override
          public void getFilterList(List<FilterBean> list) {
            // Uses the first selected item. Its getServiceType value is matched against
            // organisation ids to copy that organisation's authority, name and id before the list
            // and the unconfirmed dates are reloaded.
            filterTextView.setText(list.get(0).getTitle());
            if (registerOrgList != null && registerOrgList.size() > 0) {
              for (GetRegisterOrgListBean bean : registerOrgList) {
                //权限
                if (StringUtils.equals(list.get(0).getServiceType(), bean.getOrgId())) {
                  hasAuth = bean.isHasAuth();
                  orgName = bean.getOrgName();
                  orgId = bean.getOrgId();
                }
              }
            }
            getDataAndQuest(list);
            getOrgNotPointDate();
          }
        });
    //设置筛选窗口展示依附在哪个View的下面
    commonPullDownMultPopWindow.show(commonSearchBar);
  }


  /**
   * 获取多选筛选框设置的筛选条件
   */
  private void getDataAndQuest(List<FilterBean> filterBeans) {
    // Keeps only items of the registerOrgList type, points orgId at the first collected id and
    // reloads the list with a progress dialog.
    if (CollectionUtils.isNotEmpty(filterBeans)) {
      getRegisterOrgList.clear();
      for (FilterBean filterBean : filterBeans) {
        String filterType = filterBean.getType();
        String filterID = filterBean.getServiceType();
        if (TextUtils.equals(filterType, "registerOrgList")) {
          getRegisterOrgList.add(filterID);
        }
        orgId = getRegisterOrgList.get(0);
        getRegisterPointLists(true);
      }
    }
  }

  /**
   * Opens another copy of this page for the same date, organisation and authority with editTag
   * true. This page stays underneath it.
   */
  public void onBtnEdit() {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    ARouter.getInstance().build("/home/addPeopleClockToActivity")
        .withString("registerDate", registerDate)
        .withBoolean("hasAuth", hasAuth)
        .withString("orgId", orgId)
        .withString("orgName", orgName)
        .withBoolean("editTag", true)
        .navigation(this);
  }

  /**
   * Checks run in order: double click, authority, organisation, all four counters at zero, then
   * pending unhandled people. Only then is the colour-coded summary shown, and its confirm button
   * sends organisation, date and remark.
   */
  public void onBtnNext() {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    if (!hasAuth) {
      ToastUtils.show("无权限操作，请联系管理员！");
      return;
    }
    if(StringUtils.isEmpty(orgId)){
      ToastUtils.show("组织机构不能为空");
      return;
    }
    // The counters are read back from their labels, so this check depends on a list or stats reply
    // having filled them.
    if (StringUtils.equals("0", tvState0.getText().toString())
        && StringUtils.equals("0", tvState1.getText().toString())
        && StringUtils.equals("0", tvState2.getText().toString())
        && StringUtils.equals("0", tvState3.getText().toString())) {
      ToastUtils.show("签到数据不能为空！");
      return;
    }
    if (unPoint != 0) {
      ToastUtils.show("当前有未点到数据未处理，请处理后提交！");
      return;
    }
    //提交
    String atte = "出勤：<font color=\"#75D126\">" + tvState0.getText().toString() + "</font>";
    String abse = "旷工：<font color=\"#FF5306\">" + tvState1.getText().toString() + "</font>";
    String leav = "请假：<font color=\"#FF8F06\">" + tvState2.getText().toString() + "</font>";
    String rest = "休息：<font color=\"#45A9FF\">" + tvState3.getText().toString() + "</font>";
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
        Map<String, Object> params = new HashMap<>();
        params.put("orgId", orgId);
        params.put("workDate", registerDate);
        params.put("remark", remark);
        mPresenter.confirmRegisterPoint(params, "confirmRegisterPoint", true);
      }
    });
    dialog.show();
    // Html.fromHtml turns the font tags into coloured counts and the br tag into a line break.
    dialog.dialogMessage.setText(Html.fromHtml("请确认当前考勤点到属实无误<br></br>" + atte + "、" + abse + "、" + leav + "、" + rest));
  }

  @Override
  public void showError(String msg) {
    // Failures only stop the pull-to-refresh spinner; no message is shown here.
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showResult(Object result) {

  }

  public void onLinDate() {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    // The listener reads orgNotPointList when it is clicked, so a dialog built once still uses the
    // latest dates.
    if (dialogDate == null) {
      dialogDate = new CommonSelectDialog(this);
      dialogDate.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
        @Override
        public void onItemClickListener(List list, Object obj, int position) {
          registerDate = orgNotPointList.get(position);
          autoToolbar.setTitle("(" + registerDate + ")考勤确认");
          getRegisterPointLists(true);
        }
      });
    }
    dialogDate.show();
    dialogDate.setTitleName("请选择未点到日期");
    // The dialog pre-selects the position of the current date if it is in the list. With no dates
    // it gets an empty list.
    if (orgNotPointList != null && orgNotPointList.size() > 0) {
      dialogDate.setList(orgNotPointList);
      for (int i = 0; i < orgNotPointList.size(); i++) {
        if (StringUtils.equals(registerDate, orgNotPointList.get(i))) {
          dialogDate.setSelectPosition(i);
        }
      }
    } else {
      List list = new ArrayList();
      dialogDate.setList(list);
    }
  }

  public void onLinPs() {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    // Records a tracking event, then opens the statistics page with type 1 for the current
    // organisation and date.
    BuryingPointUtils.onEventObject(atys, BuryingPointConstant.ATTENDANCE_CONFIRMATION_BOTTOM_CLICK);

    ARouter.getInstance().build("/home/peopleStatisticalActivity")
        .withInt("type", 1)
        .withString("orgId", orgId)
        .withString("workDate", registerDate)
        .navigation(this);
  }

  /**
   * Toggles between two row layouts, hides or shows the top block, and redraws every row.
   */
  public void onType() {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    if (adapterAddPeopleClock != null) {
      if (typeTag) {
        typeTag = false;
        tvType.setText("图");
        linTop.setVisibility(View.GONE);
      } else {
        typeTag = true;
        tvType.setText("表");
        linTop.setVisibility(View.VISIBLE);
      }
      adapterAddPeopleClock.setTypeTag(typeTag);
      adapterAddPeopleClock.notifyDataSetChanged();
    }
  }

  /**
   * Same query as getRegisterPointLists, but tagged "getRegisterOrgLists", so the reply refreshes
   * only the counters and unPoint.
   */
  public void getRegisterPointList() {
    Map<String, Object> params = new HashMap<>();
    params.put("orgId", orgId);
    params.put("realName", keyWord);
    params.put("workDate", registerDate);
    MLog.e("是否进入数据");
    mPresenter.getRegisterPointList(params, "getRegisterOrgLists", false);
  }

  /**
   * Runs on the main thread and picks a branch by numeric event code. Two codes add uploaded
   * photos to an open group-photo dialog, and one updates a single clock entry.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AnyEventType anyEventType) {
    if (anyEventType.getEventCode() == -1250) {
      List<UploadBean> urlBeanList = (List<UploadBean>) anyEventType.getAnyData();
      if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(urlBeanList)) {
        for (UploadBean urlBean : urlBeanList) {
          //网络地址
          LocalMedia photo = new LocalMedia();
          String webPath = urlBean.getUrl();
          photo.setPathUrl(webPath);
          photo.setIds(urlBean.getId());

          try {
            if (collectivePhotoDialog != null) {
              collectivePhotoDialog.addData(photo);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }

        }
      }
    } else if (-1223 == anyEventType.getEventCode()) {
      // Fetches fresh counters, then patches the row at mainPosition and its clock entry at
      // position in place, and redraws only that row.
      RegisterPointListBean.EmpListBean.ClockListBean clockListBean =
          ((RegisterPointListBean.EmpListBean.ClockListBean) anyEventType.getAnyData());
      if (adapterAddPeopleClock != null) {
        MLog.e("是否进入数据");
        getRegisterPointList();
        adapterAddPeopleClock
            .getData().get(clockListBean.getMainPosition()).setHasClock(true);
        adapterAddPeopleClock
            .getData().get(clockListBean.getMainPosition()).setPointStatus(clockListBean.getPointStatus());
        adapterAddPeopleClock
            .getData().get(clockListBean.getMainPosition()).setImgUrls(clockListBean.getImgUrls());
        adapterAddPeopleClock
            .getData().get(clockListBean.getMainPosition())
            .getClockList().set(clockListBean.getPosition(), clockListBean);
        adapterAddPeopleClock.notifyItemChanged(clockListBean.getMainPosition());
      }
    } else if (-1220 == anyEventType.getEventCode()) {

      // A single uploaded file is appended to the group-photo dialog only if one is open.
      UploadFileBean uploadFileBean = (UploadFileBean) anyEventType.getAnyData();
      LocalMedia photo = new LocalMedia();
      //网络地址
      String webPath = uploadFileBean.getUrl();
      photo.setPathUrl(webPath);
      photo.setIds(uploadFileBean.getId());
      if (collectivePhotoDialog != null) {
        collectivePhotoDialog.addData(photo);
      }
    }
  }

  /**
   * 获取数据，刷新列表
   *
   * @param eventType Event events
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshList(AnyEventTypes eventType) {
    // A REFRESH_LIST event reruns both start-up requests.
    if (eventType == null) {
      return;
    }
    if (TextUtils.equals(eventType.getEventCode(), "REFRESH_LIST")) {
      isStart();
    }
  }

  /**
   * 点击备注事件
   */
  public void tvContent() {
    // Shows the placeholder as an empty remark. The dialog is read-only on a confirmed day outside
    // edit mode; otherwise hasAuth decides whether it can be edited.
    if (NoDoubleClickUtils.isNotDoubleClick()) {
      if(StringUtils.equals("请输入备注(100字)", tvContent.getText().toString().trim())){
        if(infoTag  && !editTag){
          new PhotoRemarkDialog(this, false).show();
        }else{
          new PhotoRemarkDialog(this, hasAuth).show();
        }
      }else{
        if(infoTag  && !editTag){
          new PhotoRemarkDialog(this, tvContent.getText().toString().trim(), false).show();
        }else{
          new PhotoRemarkDialog(this, tvContent.getText().toString().trim(), hasAuth).show();
        }
      }
    }
  }

  /**
   * 设置备注
   */
  public void remark(String remark) {
    // Sets both the value sent on submit and the visible label.
    this.remark = remark;
    tvContent.setText(remark);
  }

  /**
   * 集体照
   */
  public void tvCollective() {
    // A new dialog is built on every tap over the shared selectList. It is read-only under the
    // same rule as the remark dialog.
    if (NoDoubleClickUtils.isNotDoubleClick()) {
      if(infoTag && !editTag){
        collectivePhotoDialog = new CollectivePhotoDialog(atys, selectList, false);
      }else{
        collectivePhotoDialog = new CollectivePhotoDialog(atys, selectList, hasAuth);
      }
      collectivePhotoDialog.show();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 66 is handled. Its "outputList" extra carries picked image paths for
    // upload.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 66:
          List<String> list = (List<String>) data.getSerializableExtra("outputList");
          handlePhoto(list);
          break;
      }
    }
  }


  /**
   * An empty list only shows a toast. Otherwise the images are compressed with LuBan, and the
   * loading dialog is dismissed on both outcomes. On success the images are sent as multipart
   * parts tagged uploadPhotos.
   */
  private void handlePhoto(List<String> list) {
    if (CollectionUtils.isEmpty(list)) {
      ToastUtils.show("图片地址为空!");
      return;
    }
    getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
    LuBanUtils.getInstance().compress(atys, list, 200, new LuBanUtils.LuBanCallbackListener() {
      @Override
      public void onError(Throwable e) {
        getDialog().dismiss();
        ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
      }

      @Override
      public void onSuccess(List<File> files) {
        getDialog().dismiss();
        List<MultipartBody.Part> parts = FileUtil.file2Parts(files);
        mPresenter.uploadPhotos(parts, "uploadPhotos");
      }
    });
  }

  //获取集体照
  private void getGroupPhoto(){
    // The reply, tagged getGroupPhoto, replaces selectList and updates the photo count label.
    Map<String, Object> params = new HashMap<>();
    params.put("orgId", orgId);
    params.put("workDate", registerDate);
    mPresenter.getGroupPhoto(params, "getGroupPhoto", true);
  }

  //保存集体照
  private void saveGroupPhoto(List<String> photoList){
    // Sends the whole photo URL list for this organisation and date. The reply closes the dialog
    // and refreshes the count.
    Map<String, Object> params = new HashMap<>();
    params.put("orgId", orgId);
    params.put("workDate", registerDate);
    params.put("photoList", photoList);
    mPresenter.saveGroupPhoto(params, "saveGroupPhoto", true);
  }

  //监听回传图片
  public void photoNumber(List<LocalMedia> list) {
    // selectList is replaced by the dialog's list before saving, so the save reply can show the
    // new count.
    selectList.clear();
    List<String> photoUrls = new ArrayList<>();
    for (LocalMedia localMedia : list){
      photoUrls.add(localMedia.getPathUrl());
    }
    selectList.addAll(list);
    saveGroupPhoto(photoUrls);
  }

  //监听点击事件
  public void longPicTextViewOnClick() {
    if (NoDoubleClickUtils.isNotDoubleClick()) {
      // StrUtil.getDefaultValue is applied to orgId and registerDate before sending. The reply
      // opens the long-picture page in showResult.
      Map<String, Object> params = new HashMap<>();
      params.put("orgId", StrUtil.getDefaultValue(orgId));
      params.put("workDate", StrUtil.getDefaultValue(registerDate));
      mPresenter.getRegisterPointHtml(params, URLs.GET_REGISTER_POINT_HTML_URL);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Outside edit mode the back key finishes the page. In edit mode it is consumed without
    // finishing, so that copy closes only through a successful confirmation.
    if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
      if(!editTag){
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onDestroy(){
    super.onDestroy();
    EventBusUtils.unregister(this);
   }

}
