/*
 * Shows one roll-call record (on-duty, absent, leave and rest counts, remark, photos and people)
 * and, depending on the modelType extra, either displays it or lets the user submit it as a new or
 * edited record. initEventAndData reads the intent extras, decides which controls are visible,
 * builds the photo grid and then fills the fields, while isStart begins continuous location so
 * that uploaded photos can carry coordinates and an address. Camera and album results go through
 * handlePhoto, which compresses the images and uploads them through the presenter. The returned
 * URLs come back in showResult under "uploadPhoto" and are added to the grid. Submitting validates
 * the input, builds HttpParams and sends it through the presenter, whose success code returns to
 * showResult to post a refresh event and navigate away; location state is shared through Storage,
 * and settingUpTag and dialogs carry the permission flow across onResume calls.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.WrapContentLinearGridLayoutManager;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ClockRegisterDayListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.RegisterLogListBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 点到管理  --》  新增 编辑 查看
 */
public class ClockDetailActivity extends BaseMvpActivity<IAttendanceContract.Presenter>
        implements IAttendanceContract.View {

    TextView tvEdit;
    TextView tvOrg;
    TextView tvSubmitPeople;
    TextView tvSubmitTime;
    TextView tvState0;
    TextView tvState1;
    TextView tvState2;
    TextView tvState3;
    TextView tvRemark;
    RecyclerView rvPhoto;
    Button btnSubmit;

    /*  点到管理  操作类型  1-新增  2-查看  3-修改  4-日历新增    */
    private int modelType;
    /**
     * Date string from the intent. It is shown as the submission time in modes 1 and 4, and
     * addPeoplePoint sends it as "createTime" only when it is non-empty.
     */
    private String createTime;
    /**
     * Set in setDefaultValue and read only after a successful save in mode 4, when it is passed to
     * ClockCalendarActivity.
     */
    private String orgId;
    //图片
    private GridPhotoAdapter adapterPhoto;
    /**
     * Reused one-element list that holds the latest camera shot; getSystemCameraPhotoSuccess
     * clears it before adding the new path.
     */
    private List<String> photoCamera;
    private String cameraPath="";
    /**
     * Upper limit for the photo grid. The album picker is asked for this value minus the current
     * photo count, so the grid never asks for more than 60 in total.
     */
    private final int maxSelectPhoto = 60;
    /**
     * Record being viewed or edited. initEventAndData replaces it with an empty bean when the
     * extra is absent, so later getter calls never dereference null.
     */
    private ClockRegisterDayListBean detailBean;
    /**
     * People list supplied by the caller. In modes 1, 3 and 4 it feeds the people dialog and is
     * submitted; its items are mutated in place during validation and submission.
     */
    private List<RegisterLogListBean> peoplesBean;//人员数据
    private ProjectOrgListBean orgBean;
    /**
     * Counts and remark passed in by the caller. They are displayed in modes 1, 3 and 4, and
     * state0 to state2 decide whether a photo is required on submit.
     */
    private String state0 = "", state1 = "", state2 = "", state3 = "", remark = "";
    private LocationUtil locationUtils;
    private SimpleDateFormat formatDay;
    /**
     * Location-permission prompt, built once on the first location failure. onResume shows it
     * again after the permission has been granted from system settings.
     */
    private PubDialog dialogs = null;
    /**
     * Set when the permission flow sends the user to system settings, or when an upload finds no
     * coordinates; onResume consumes it by clearing it and requesting permission again.
     */
    private boolean settingUpTag = false;
    /**
     * Counts successful location fixes. Continuous location stops once it exceeds 6, i.e. after
     * the seventh fix.
     */
    private int locationTag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_detail;
    }

    /**
     * Hands the toolbar view to the base activity as the view that sits under the status bar.
     */
    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Binds every view field and wires the three click handlers. It must run before any other code
     * touches these fields, which is why initEventAndData calls it first.
     */
    private void initViews() {
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        tvOrg = (TextView) findViewById(R.id.tv_org);
        tvSubmitPeople = (TextView) findViewById(R.id.tv_submit_people);
        tvSubmitTime = (TextView) findViewById(R.id.tv_submit_time);
        tvState0 = (TextView) findViewById(R.id.tv_state0);
        tvState1 = (TextView) findViewById(R.id.tv_state1);
        tvState2 = (TextView) findViewById(R.id.tv_state2);
        tvState3 = (TextView) findViewById(R.id.tv_state3);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        rvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        tvEdit.setOnClickListener(view -> onEdit());
        findViewById(R.id.lin_peoples).setOnClickListener(view -> toPeoplesDetail());
        btnSubmit.setOnClickListener(view -> toSubmit());
    }

    @Override
    public void initEventAndData() {
        initViews();
        // Day-only pattern, used for the default submission time in mode 1.
        formatDay = new SimpleDateFormat("yyyy-MM-dd");
        // Any extra the caller omits comes back null. StringUtils.isEmpty treats null as empty, so
        // the photo rule in the submit checks still works when the state extras are missing.
        if (getIntent() != null) {
            modelType = getIntent().getIntExtra("modelType", 0);
            createTime = getIntent().getStringExtra("createTime");
            detailBean = (ClockRegisterDayListBean) getIntent().getSerializableExtra("detailBean");
            peoplesBean = (List<RegisterLogListBean>) getIntent().getSerializableExtra("peoplesBean");
            orgBean = (ProjectOrgListBean) getIntent().getSerializableExtra("orgBean");
            state0 = getIntent().getStringExtra("state0");
            state1 = getIntent().getStringExtra("state1");
            state2 = getIntent().getStringExtra("state2");
            state3 = getIntent().getStringExtra("state3");
            remark = getIntent().getStringExtra("remark");
        }

        // Empty placeholder beans keep setDefaultValue and the submit code free of null checks. An
        // empty orgBean has no id, so toAddSubmit rejects it with the organisation message.
        if (detailBean == null) {
            detailBean = new ClockRegisterDayListBean();
        }
        if (orgBean == null) {
            orgBean = new ProjectOrgListBean();
        }
        // Both controls start hidden and each mode turns on only what it needs; any other
        // modelType value leaves both hidden.
        tvEdit.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        if (modelType == 1) {
            tvEdit.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
        } else if (modelType == 2) {
            // In view mode the edit link appears only when signStatus is "0", the project's
            // memberType is "1" and the isMyself extra (default true) is not false. Example:
            // signStatus "0", memberType "1", isMyself false leaves both controls hidden.
            LoginBean.ProjectListBean project1 = Storage.getInstance().getProjectInfo();
            if ("0".equals(detailBean.getSignStatus()) && !StringUtils.isEmpty(project1.getMemberType()) && "1".equals(project1.getMemberType())) {
                tvEdit.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.GONE);
                boolean isMyself = getIntent().getBooleanExtra("isMyself", true);
                if (!isMyself) {
                    tvEdit.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.GONE);
                }
            }
        } else if (modelType == 3) {
            tvEdit.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
        } else if (modelType == 4) {
            tvEdit.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
        }

        // The grid adapter must exist before setDefaultValue runs, because that method loads
        // stored photo URLs into adapterPhoto.
        iniPhoto();
        setDefaultValue();

    }

    @Override
    public void isStart() {
        // Location starts here rather than in initEventAndData. A photo upload later needs the
        // coordinates this stores.
        locationUtils();
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showResult(Object data, String code) {
        // The progress dialog is dismissed before dispatching on the code, so every result code
        // closes whatever upload dialog is showing.
        getDialog().dismiss();
        // Each returned URL is wrapped as a LocalMedia with only pathUrl set. addPeoplePoint and
        // updatePeoplePoint later submit only items that have a pathUrl, so these are the photos
        // that reach the server.
        if ("uploadPhoto".equals(code)) {
            List<UploadBean> uploadBeans = (List<UploadBean>) data;
            if (CollectionUtils.isEmpty(uploadBeans)) {
                return;
            }
            List<LocalMedia> uploadPhotos = new ArrayList<>();
            for (UploadBean item : uploadBeans) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(item.getUrl());
                uploadPhotos.add(localMedia);
            }
            adapterPhoto.addData(uploadPhotos);
        } else if ("codeAddPeoplePoint".equals(code)) {
            ToastUtils.show("新增成功!");
            //刷新列表
            EventBusUtils.post(-1145, "");
            if (modelType == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putString("orgName", tvOrg.getText().toString());
                readyGo(ClockCalendarActivity.class, bundle);
            } else {
                ARouter.getInstance().build("/home/attendanceManageActivity").navigation(this);
            }
            finish();
        } else if ("codeUpdatePeoplePoint".equals(code)) {
            ToastUtils.show("修改成功!");
            //刷新列表
            EventBusUtils.post(-1145, "");
            if (modelType == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putString("orgName", tvOrg.getText().toString());
                readyGo(ClockCalendarActivity.class, bundle);
            } else {
                ARouter.getInstance().build("/home/attendanceManageActivity").navigation(this);
            }
            finish();


        }
    }

    @Override
    public void showError(String code, String msg) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * 图片 start
     */
    private void iniPhoto() {
        photoCamera = new ArrayList<>();
        // Three-column grid. The listener below opens the add dialog and the preview; onDelete has
        // an empty body.
        rvPhoto.setLayoutManager(new WrapContentLinearGridLayoutManager(this, 3));
        adapterPhoto = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Choice 0 takes a camera photo and choice 1 opens the album. The result arrives
                // in getSystemCameraPhotoSuccess or getPhotoSuccess respectively.
                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
                dialog.setOnItemClickLister(which -> {
                    if (which == 0) {
                        takeSystemPhoto();
                    } else if (which == 1) {
                        // Remaining slots. Example: with 58 photos, 60 - 58 = 2, so the picker
                        // allows two more; at 60 the album does not open.
                        int currCount = maxSelectPhoto - CollectionUtils.size(adapterPhoto.getData());//可选数目
                        if (currCount > 0)
                            selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, currCount, 1,
                                    false, true, true));
                    }
                });
                dialog.show();
            }

            @Override
            public void onPreview(int position, LocalMedia media) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The preview list keeps only items that have an uploaded URL (passed through
                // ImageUtils.urlPath) or a compressed local path. previewIndex drops by one for
                // each skipped item before the tapped one. Example: items [none, url, url] with
                // position 2 give two previews and index 1.
                if (CollectionUtils.isNotEmpty(adapterPhoto.getData())) {
                    List<LocalMedia> data1 = new ArrayList<>();
                    int previewIndex = position;
                    for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                        LocalMedia m = adapterPhoto.getData().get(i);
                        if (!StringUtils.isEmpty(m.getPathUrl())) {
                            data1.add(new LocalMedia(0, "", "", ImageUtils.urlPath(m.getPathUrl())));
                        } else if (!StringUtils.isEmpty(m.getCompressPath())) {
                            data1.add(new LocalMedia(0, "", m.getCompressPath(), ""));
                        } else if (i < position) {
                            previewIndex--;
                        }

                    }
                    if (CollectionUtils.isNotEmpty(data1)) {
                        CommonImageDialog dialog1 = new CommonImageDialog(ClockDetailActivity.this, data1, previewIndex);
                        dialog1.show();
                    }
                }
            }

            @Override
            public void onDelete(int position, LocalMedia media) {

            }
        });
        // Defaults to editable with the full limit; setDefaultValue then overrides both per mode.
        adapterPhoto.setEditModel(true);
        adapterPhoto.setMaxSelect(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);
    }

    /**
     * 图片 end
     */


    public void onEdit() {
        // Opens AddPeopleClockActivity in mode 3 with the current record and its creation time.
        // This screen is not finished here.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailBean", detailBean);
        bundle.putInt("modelType", 3);
        bundle.putString("createTime", detailBean.getCreateTime());
        readyGo(AddPeopleClockActivity.class, bundle);
    }

    @Override
    public void onResume() {
        // Location restarts on every resume, undoing onPause. If settingUpTag is set, it is
        // cleared and permission is requested again. A grant re-shows the prompt dialog if one
        // exists, and another trip to settings sets the flag for the next resume. super.onResume
        // runs last.
        if (locationUtils != null)
            locationUtils.startContinueLocation();
        if (settingUpTag) {
            settingUpTag = false;
            UtilPermission.requestPermission(ClockDetailActivity.this, getResources().getString(R.string.permission_location), new IPermissionService() {
                @Override
                public void Successful() {
                    if (dialogs != null)
                        dialogs.show();
                }

                @Override
                public void settingUp() {
                    settingUpTag = true;
                }
            }, PermissionData.Group.LOCATION);

        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Continuous updates stop while the page is in the background; onResume starts them again.
        if (locationUtils != null)
            locationUtils.stopContinueLocation();
    }

    /**
     * The dialog shows the counts currently displayed in the four state views.
     */
    public void toPeoplesDetail() {
        //查看人员弹窗
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        ClockPeopleDetailDialog dialog = new ClockPeopleDetailDialog(this);
        dialog.show();
        dialog.setState0(tvState0.getText().toString());
        dialog.setState1(tvState1.getText().toString());
        dialog.setState2(tvState2.getText().toString());
        dialog.setState3(tvState3.getText().toString());
        // Modes 1, 3 and 4 hand over the local people list. Mode 2 has the dialog load the list
        // using the record's group id, id and creation time.
        if (modelType == 1 || modelType == 3||modelType==4) {
            dialog.setListData(peoplesBean);
        } else if (modelType == 2) {
            dialog.getRegisterLogList(detailBean.getGroupId(), detailBean.getId(), detailBean.getCreateTime());
        }
    }


    /**
     * Runs the mode's validation, then the matching request. In mode 2 or an unknown mode neither
     * branch runs and nothing is sent.
     */
    public void toSubmit() {
        //提交数据到服务器
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (modelType == 1 || modelType==4) {
            if (!toAddSubmit()) {
                return;
            }
        } else if (modelType == 3) {
            if (!toEditSubmit()) {
                return;
            }
        }
        if (modelType == 1 || modelType==4) {

            addPeoplePoint();
        } else if (modelType == 3) {
            updatePeoplePoint();
        }
    }


    /**
     * Checks run in order, and the first failure shows a toast and returns false. The photo rule
     * passes if state0 to state2 are all empty, all "0", or at least one photo exists; state3 is
     * not considered. Example: state0 "5", state1 "0", state2 "0" with no photos fails.
     */
    private boolean toAddSubmit() {
        String userId = Storage.getInstance().getLoginInfo().getEmployerId();
        if (orgBean == null || StringUtils.isEmpty(orgBean.getId())) {
            ToastUtils.show("组织机构不能为空");
            return false;
        }
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.show("提交人员id");
            return false;
        }
        if (!((StringUtils.isEmpty(state0) && StringUtils.isEmpty(state1) && StringUtils.isEmpty(state2)) ||
                (StringUtils.equals("0", state0) && StringUtils.equals("0", state1) && StringUtils.equals("0", state2))
                || (!CollectionUtils.isEmpty(adapterPhoto.getData())))) {
            ToastUtils.show("照片不能为空");
            return false;
        }
        if (CollectionUtils.isEmpty(peoplesBean)) {
            ToastUtils.show("点到详情列表不能为空");
            return false;
        } else {
            for (RegisterLogListBean bean : peoplesBean) {
                // Each person's registerType is overwritten with the project's register time type
                // before the check. The type check therefore fails only when that project value is
                // empty. The write persists even if a later person fails validation.
                bean.setRegisterType(Storage.getInstance().getProjectInfo().getRegisterTimeType());
                if (StringUtils.isEmpty(bean.getEmployeeId())) {
                    ToastUtils.show("员工id不能为空");
                    return false;
                }
                if (StringUtils.isEmpty(bean.getRegisterType())) {
                    ToastUtils.show("点到类型不能为空");
                    return false;
                }
                if (StringUtils.isEmpty(bean.getRegisterStatus())) {
                    ToastUtils.show("点到状态不能为空");
                    return false;
                }
            }
        }
        return true;
    }

    private void addPeoplePoint() {
        // Only items with an uploaded URL are sent, and checkImgUrl is omitted entirely when there
        // are none.
        List<String> images = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(adapterPhoto.getData())) {
            for (LocalMedia m : adapterPhoto.getData()) {
                String path = m.getPathUrl();
                if (!StringUtils.isEmpty(path)) {
                    images.add(path);
                }
            }
        }

        HttpParams params = new HttpParams(URLs.ADD_PEOPLE_POINT);
        params.put("projectOrgId", orgBean.getId());//组织机构id
        params.put("submitterId", Storage.getInstance().getLoginInfo().getEmployerId());//提交人员id

        if (CollectionUtils.isNotEmpty(images))
            params.put("checkImgUrl", images);
        params.put("remark", StrUtil.getDefaultValue(tvRemark.getText(), ""));//备注
        //考勤人员列表
        if (!ObjectUtils.isEmpty(peoplesBean)) {
            // The five schedule fields are cleared first, so values from an earlier attempt do not
            // survive when the calendar list is shorter. They are then filled by position: entry 0
            // gives settingTypeId and the morning duration, and entries 1 to 3 give forenoon,
            // afternoon and night. Example: a two-entry list sets morning and forenoon and leaves
            // afternoon and night "". Entries past the fourth are ignored.
            for (RegisterLogListBean bean : peoplesBean) {
                bean.setSettingTypeId("");
                bean.setMorningDuration("");
                bean.setForenoonDuration("");
                bean.setAfternoonDuration("");
                bean.setNightDuration("");
                List<RegisterLogListBean.WorkcalendarInfoListBean> list = bean.getWorkcalendarInfoList();
                if (CollectionUtils.isNotEmpty(list)) {
                    RegisterLogListBean.WorkcalendarInfoListBean bean1 = list.get(0);
                    if (bean1 != null) {
                        bean.setSettingTypeId(StrUtil.getDefaultValue(bean1.getSettingTypeId(), ""));
                        bean.setMorningDuration(StrUtil.getDefaultValue(bean1.getSettingTime(), ""));
                    }
                    if (list.size() > 1) {
                        RegisterLogListBean.WorkcalendarInfoListBean bean2 = list.get(1);
                        if (bean2 != null) {
                            bean.setForenoonDuration(StrUtil.getDefaultValue(bean2.getSettingTime(), ""));
                        }
                    }
                    if (list.size() > 2) {
                        RegisterLogListBean.WorkcalendarInfoListBean bean3 = list.get(2);
                        if (bean3 != null) {
                            bean.setAfternoonDuration(StrUtil.getDefaultValue(bean3.getSettingTime(), ""));
                        }
                    }
                    if (list.size() > 3) {
                        RegisterLogListBean.WorkcalendarInfoListBean bean4 = list.get(3);
                        if (bean4 != null) {
                            bean.setNightDuration(StrUtil.getDefaultValue(bean4.getSettingTime(), ""));
                        }
                    }
                }
            }
            params.put("empRegisterModelList", peoplesBean);
        }
        if (!StringUtils.isEmpty(createTime)) {
            params.put("createTime", createTime);
        }
        // The presenter reports success through showResult with code "codeAddPeoplePoint".
        mPresenter.addPeoplePoint(params);
    }

    /**
     * Same checks as toAddSubmit, except that the record's own id is required instead of the
     * organisation id.
     */
    private boolean toEditSubmit() {
        String userId = Storage.getInstance().getLoginInfo().getEmployerId();
        if (detailBean == null || StringUtils.isEmpty(detailBean.getId())) {
            ToastUtils.show("主键不能为空");
            return false;
        }
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.show("提交人员id");
            return false;
        }
        if (!((StringUtils.isEmpty(state0) && StringUtils.isEmpty(state1) && StringUtils.isEmpty(state2)) ||
                (StringUtils.equals("0", state0) && StringUtils.equals("0", state1) && StringUtils.equals("0", state2))
                || (!CollectionUtils.isEmpty(adapterPhoto.getData())))) {
            ToastUtils.show("照片不能为空");
            return false;
        }
        if (CollectionUtils.isEmpty(peoplesBean)) {
            ToastUtils.show("点到详情列表不能为空");
            return false;
        } else {
            for (RegisterLogListBean bean : peoplesBean) {
                bean.setRegisterType(Storage.getInstance().getProjectInfo().getRegisterTimeType());
                if (StringUtils.isEmpty(bean.getEmployeeId())) {
                    ToastUtils.show("员工id不能为空");
                    return false;
                }
                if (StringUtils.isEmpty(bean.getRegisterType())) {
                    ToastUtils.show("点到类型不能为空");
                    return false;
                }
                if (StringUtils.isEmpty(bean.getRegisterStatus())) {
                    ToastUtils.show("点到状态不能为空");
                    return false;
                }
            }
        }
        return true;

    }

    private void updatePeoplePoint() {
        List<String> images = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(adapterPhoto.getData())) {
            for (LocalMedia m : adapterPhoto.getData()) {
                String path = m.getPathUrl();
                if (!StringUtils.isEmpty(path)) {
                    images.add(path);
                }
            }
        }

        // Keyed by the record id and the updating employee's id; unlike an add, no createTime is
        // sent. The people and photo mapping matches addPeoplePoint, and success returns as
        // "codeUpdatePeoplePoint".
        HttpParams params = new HttpParams(URLs.UPDATE_PEOPLE_POINT);
        params.put("registerPointId", detailBean.getId());//点到主键id
        params.put("updateEmpId", Storage.getInstance().getLoginInfo().getEmployerId());//提交人员id
        if (CollectionUtils.isNotEmpty(images))
            params.put("checkImgUrl", images);
        params.put("remark", StrUtil.getDefaultValue(tvRemark.getText(), ""));//备注
        //考勤人员列表
        if (!ObjectUtils.isEmpty(peoplesBean)) {
            for (RegisterLogListBean bean : peoplesBean) {
                bean.setSettingTypeId("");
                bean.setMorningDuration("");
                bean.setForenoonDuration("");
                bean.setAfternoonDuration("");
                bean.setNightDuration("");
                List<RegisterLogListBean.WorkcalendarInfoListBean> list = bean.getWorkcalendarInfoList();
                if (CollectionUtils.isNotEmpty(list)) {
                    RegisterLogListBean.WorkcalendarInfoListBean bean1 = list.get(0);
                    if (bean1 != null) {
                        bean.setSettingTypeId(StrUtil.getDefaultValue(bean1.getSettingTypeId(), ""));
                        bean.setMorningDuration(StrUtil.getDefaultValue(bean1.getSettingTime(), ""));
                    }
                    if (list.size() > 1) {
                        RegisterLogListBean.WorkcalendarInfoListBean bean2 = list.get(1);
                        if (bean2 != null) {
                            bean.setForenoonDuration(StrUtil.getDefaultValue(bean2.getSettingTime(), ""));
                        }
                    }
                    if (list.size() > 2) {
                        RegisterLogListBean.WorkcalendarInfoListBean bean3 = list.get(2);
                        if (bean3 != null) {
                            bean.setAfternoonDuration(StrUtil.getDefaultValue(bean3.getSettingTime(), ""));
                        }
                    }
                    if (list.size() > 3) {
                        RegisterLogListBean.WorkcalendarInfoListBean bean4 = list.get(3);
                        if (bean4 != null) {
                            bean.setNightDuration(StrUtil.getDefaultValue(bean4.getSettingTime(), ""));
                        }
                    }
                }
            }
            params.put("empRegisterModelList", peoplesBean);
        }
        mPresenter.updatePeoplePoint(params);
    }


    /**
     * Modes 1, 3 and 4 take the organisation, counts and remark from the intent extras; mode 2 and
     * any other mode take them from detailBean. The submitter is the logged-in user in modes 1 and
     * 4 and the record's submitter otherwise.
     */
    private void setDefaultValue() {
        LoginBean user = Storage.getInstance().getLoginInfo();
        tvOrg.setText(modelType == 1 || modelType == 3 || modelType == 4 ? orgBean.getOrgName() : detailBean.getOrgName());
        // orgId comes from orgBean in modes 1, 3 and 4 and from detailBean's id otherwise. It is
        // read only on a mode 4 success.
        orgId = modelType == 1 || modelType == 3 || modelType == 4 ? orgBean.getId() : detailBean.getId();

        tvSubmitPeople.setText(modelType == 1 || modelType == 4 ? user.getEmployerName() : detailBean.getSubmitterName());

        // Mode 1 shows createTime, or today as yyyy-MM-dd when it is empty. Modes 2 and 3 show the
        // record's time, mode 4 shows createTime as given, and any other mode shows "".
        if (modelType == 1) {
            tvSubmitTime.setText(!StringUtils.isEmpty(createTime) ? createTime : TimeUtils.getNowString(formatDay));
        } else if (modelType == 2 || modelType==3) {
            tvSubmitTime.setText(detailBean.getCreateTime());
        } else if (modelType==4){
           tvSubmitTime. setText(createTime);
        }else {
            tvSubmitTime.setText("");
        }
        tvState0.setText(modelType == 1 || modelType == 3 || modelType == 4 ? state0 : detailBean.getOnDutyTotal());
        tvState1.setText(modelType == 1 || modelType == 3 || modelType == 4 ? state1 : detailBean.getAbsenceTotal());
        tvState2.setText(modelType == 1 || modelType == 3 || modelType == 4 ? state2 : detailBean.getLeaveTotal());
        tvState3.setText(modelType == 1 || modelType == 3 || modelType == 4 ? state3 : detailBean.getRestTotal());
        tvRemark.setText(modelType == 1 || modelType == 3 || modelType == 4 ? remark : detailBean.getRemark());
        // Modes 1 and 4 start with an empty editable grid. Mode 2 loads the stored URLs read-only,
        // with the limit set to the loaded count. Mode 3 loads them editable with the full limit.
        if (modelType == 1) {
            adapterPhoto.setMaxSelect(maxSelectPhoto);
            adapterPhoto.setEditModel(true);
        } else if (modelType == 2) {
            if (detailBean.getCheckImgUrlList() != null) {
                for (int i = 0; i < detailBean.getCheckImgUrlList().size(); i++) {
                    LocalMedia m = new LocalMedia();
                    m.setPathUrl(detailBean.getCheckImgUrlList().get(i));
                    adapterPhoto.addData(m);
                }
            } else {
                adapterPhoto.setNewData(null);
            }
            adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
            adapterPhoto.setEditModel(false);
            adapterPhoto.notifyDataSetChanged();
        } else if (modelType == 3) {
            if (detailBean.getCheckImgUrlList() != null) {
                for (int i = 0; i < detailBean.getCheckImgUrlList().size(); i++) {
                    LocalMedia m = new LocalMedia();
                    m.setPathUrl(detailBean.getCheckImgUrlList().get(i));
                    adapterPhoto.addData(m);
                }
            }
            adapterPhoto.setMaxSelect(maxSelectPhoto);
            adapterPhoto.setEditModel(true);

            adapterPhoto.notifyDataSetChanged();
        }else if (modelType == 4){
            adapterPhoto.setMaxSelect(maxSelectPhoto);
            adapterPhoto.setEditModel(true);
        } else {
            adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
            adapterPhoto.setEditModel(false);
            adapterPhoto.notifyDataSetChanged();
        }
    }

    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        // Camera shots upload with isShow "1"; album picks, handled below, use "0".
        photoCamera.clear();
        photoCamera.add(path);
        handlePhoto(true,photoCamera);
    }

    @Override
    public void getPhotoSuccess(List<String> pathList) {
        // An empty album result is ignored, so no compression or upload dialog starts.
        if (CollectionUtils.isEmpty(pathList)) {
            return;
        }
        //压缩图片
        handlePhoto(false,pathList);
    }

    /**
     * 将图片进行压缩上传
     *
     * @param pathList
     */
    @SuppressLint("CheckResult")
    private void handlePhoto(boolean isShow,final List<String> pathList) {
        // Stops when no coordinates are stored. A longitude or latitude of exactly 0 counts as
        // missing. In that case it sets settingUpTag and calls onResume directly, which restarts
        // location and requests permission at once.
        if (CollectionUtils.isEmpty(pathList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        if (locationInfo.getLon() == 0 || locationInfo.getLat() == 0) {
            ToastUtils.show("上传图片需要经纬度，请允许使用您的定位服务。");
            settingUpTag=true;
            this.onResume();
            return;
        }
        // The upload dialog stays open until showResult or onError dismisses it. locationInfo is
        // captured here, so the address sent is the one stored at the moment the upload started.
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, pathList, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> files) {
                // The compressed files become multipart parts. They are sent with the isShow flag,
                // the stored address, the user's name and the current time as yyyy-MM-dd HH:mm,
                // and the result returns under "uploadPhoto".
                List<MultipartBody.Part> parts = FileUtil.file2Parts(files);
                HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
                params.put("isShow", isShow?"1":"0");
                params.put("address", locationInfo.getAddress());
                params.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                params.put("dateTime", TimeUtils.getNowString(format));
                mPresenter.uploadPhotos(parts, params, "uploadPhoto");
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    private void locationUtils() {
        // The location helper is built once; later calls only restart continuous updates.
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationFailt() {
                    // The permission prompt is built only on the first failure; later failures
                    // reuse it. Confirming requests location permission, and a grant with GPS
                    // switched off opens the GPS settings.
                    if (dialogs == null) {
                        dialogs = new PubDialog(ClockDetailActivity.this, true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请允许使用您的定位服务，方便您正常使用当前功能");
                        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialogs.dismiss();
                                UtilPermission.requestPermission(ClockDetailActivity.this,
                                        getResources().getString(R.string.permission_location), new IPermissionService() {
                                            @Override
                                            public void Successful() {
                                                if (!LocationServiceUtils.getGpsStatus(ClockDetailActivity.this)) {
                                                    LocationServiceUtils.getToOpenGps(ClockDetailActivity.this);
                                                }
                                            }

                                            @Override
                                            public void settingUp() {
                                                settingUpTag = true;
                                            }
                                        }, PermissionData.Group.LOCATION);
                            }
                        });
                    }
                }

                @Override
                public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        // A successful fix is saved to Storage as JSON, which is where handlePhoto
                        // reads the coordinates and address. After the seventh success updates
                        // stop. Because locationTag is never reset, a restart from onResume stops
                        // again after the next fix.
                        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            MLog.e("========定位成功！！==========");
                            LocationInfo info = new LocationInfo();
                            info.setErrorCode(aMapLocation.getErrorCode());
                            info.setErrorMsg(LocationError.errorMsg(aMapLocation.getErrorCode()));
                            info.setLat(aMapLocation.getLatitude());
                            info.setLon(aMapLocation.getLongitude());
                            info.setProvinceName(aMapLocation.getProvince());
                            info.setCityName(aMapLocation.getCity());
                            info.setDistrictName(aMapLocation.getDistrict());
                            info.setAddress(aMapLocation.getAddress());
                            info.setDistrictName(aMapLocation.getDistrict());
                            info.setStreet(aMapLocation.getStreet());
                            info.setStreetNum(aMapLocation.getStreetNum());
                            Storage.getInstance().setLocationInfo(JSON.toJSONString(info));
                            locationTag++;
                            if (locationTag > 6) {
                                locationUtils.stopContinueLocation();
                            }
                        } else if (aMapLocation != null) {
                            // A permission error gets its own message; any other error code is
                            // shown with the SDK's error text.
                            if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                                ToastUtils.show("缺少定位权限、未开启定位服务！");
                            } else {
                                ToastUtils.show("定位失败location Error, ErrCode:"
                                        + aMapLocation.getErrorCode() + ", errInfo:"
                                        + aMapLocation.getErrorInfo());
                            }

                        }
                    }
                }
            }, 2);
            locationUtils.startContinueLocation();
        } else if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }

    }


}
