/*
 * Shows and submits a roll-call record for one organization: four counts, a remark, an employee
 * list and photos. The "modelType" intent extra picks one of four modes. initEventAndData reads
 * the extras and fills the screen through setDefaultValue for modes 1, 2 and 4, while mode 3 waits
 * until isStart asks the presenter for the record and showResult fills the screen from the reply.
 * Photos from the camera or album pass through handlePhoto1, which compresses them and uploads
 * them with the last location saved by the listener in isStart; the returned URLs are added to the
 * photo adapter. Submitting runs toAddSubmit and then addPeoplePoints, and showResult handles
 * every presenter reply by its tag string, with peopleClockBean and detailBean holding the record
 * that the submit, edit and people-detail actions read.
 */
package com.obravik.home_module.ui.attendances.view;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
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
import com.obravik.home_module.ui.attendance.view.clock.ClockCalendarActivity;
import com.obravik.home_module.ui.attendances.dialog.ClockPeopleDetailsDialog;
import com.obravik.home_module.ui.attendances.presenter.AttendancesPresenter;
import com.obravik.home_module.ui.attendances.presenter.IAttendancesContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.attendances.NormalRegisterDetailViewBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import toast.ToastUtils;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Describe:点到记录详情
 */
public class ClockDetailsActivity extends BaseMvpActivity<IAttendancesContract.Presenter> implements IAttendancesContract.View {
    /**
     * These views are bound in initViews, which initEventAndData calls first, so they are null
     * before that call.
     */
    TextView tvEdit;//Y	编辑
    Button btnSubmit;
    TextView tvOrg;//Y	组织机构
    TextView tvSubmitPeople;//Y	提交人
    TextView tvSubmitTime;//Y	提交时间
    TextView tvState0;//Y	正常点到人数
    TextView tvState1;//Y	请假人数
    TextView tvState2;//Y	外出培训人数
    TextView tvState3;//Y	旷工人数
    TextView tvRemark;//Y	备注
    RecyclerView rvPhoto;//Y	考勤照片
    /**
     * Holds both uploaded photos (pathUrl set) and locally shown ones; its list feeds preview,
     * validation, submit and edit.
     */
    private GridPhotoAdapter adapterPhoto;

    /**
     * Reused one-item list: each camera shot clears it and holds only that path before the upload.
     */
    private List<String> photoCamera;
    /**
     * The album picker is offered only the remainder, e.g. 55 photos already in the grid leave 5
     * more.
     */
    private final int maxSelectPhoto = 60;//最大选择图片数量
    /**
     * Created once in isStart; onResume starts it and onPause stops it, and both skip it while it
     * is still null.
     */
    private LocationUtil locationUtils;
    //数值
    private String orgId;

    /**
     * If the extra is missing this is 0, which matches no branch in initEventAndData, so both
     * buttons stay hidden and setDefaultValue is not called there.
     */
    private int modelType;// 1-新增 2-编辑（针对按组织机构点名的编辑按钮） 3-点到详情 4-按人点名

    /**
     * In modes 1 and 2 a missing extra is replaced by an empty bean, so setDefaultValue can read
     * it and toAddSubmit rejects its empty id.
     */
    private ProjectOrgListBean orgBean;//组织机构

    /**
     * Counts are kept as strings: state0..state3 fill the four count views and, in
     * addPeoplePoints, overwrite statuses "1".."4"; createTime is sent as registerDate.
     */
    private String state0 = "", state1 = "", state2 = "", state3 = "", remark = "", createTime;
    /**
     * After setup both fields point to the same object in every mode that sets them, so a change
     * through one shows through the other.
     */
    private NormalRegisterDetailViewBean peopleClockBean, detailBean;
    /**
     * Pattern yyyy-MM-dd, used for today's date when mode 1 has no createTime.
     */
    private SimpleDateFormat formatDay;
    private boolean hasAuth = false;//是否有管理员权限

    /**
     * Compresses the picked files, then uploads them with the stored location, the user's name and
     * the current time to the minute. isShow is sent as "1" for a camera shot and "0" for album
     * picks. The presenter replies under tag "uploadPhoto" and showResult adds the URLs. An empty
     * list shows a toast and returns before the loading dialog opens.
     */
    @SuppressLint("CheckResult")
    private void handlePhoto1(List<String> result, boolean isShow) {
        if (CollectionUtils.isEmpty(result)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.base_dialog_upload)).show();
        // The loading dialog stays open until showResult handles the upload, showError runs or
        // compression fails.
        LuBanUtils.getInstance().compress(atys, result, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File result) {
                // The single-file callback only hands the file to LuBanCompressHelper; uploads go
                // through the list callback below.
                LuBanCompressHelper.compressFile(this, result);
            }

            @Override
            public void onSuccess(List<File> result) {
                List<MultipartBody.Part> parts = FileUtil.file2Parts(result);
                HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
                // Reads the last location the listener in isStart saved; position is sent as
                // "lon,lat", e.g. 116.4 and 39.9 give "116.4,39.9".
                LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                String position = locationInfo.getLon() + "," + locationInfo.getLat();
                params.put("isShow", isShow ? "1" : "0");
                params.put("position", position);
                params.put("address", locationInfo.getAddress());
                params.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                params.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                mPresenter.uploadPhotos(parts, params, "uploadPhoto");
            }

            @Override
            public void onError(Throwable e) {
                //压缩出现异常
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    /**
     * Sets up a three-column grid that starts editable with the 60-photo cap. setDefaultValue
     * later changes the cap and edit mode per mode and permission, so this must run before it.
     */
    private void iniPhoto() {
        photoCamera = new ArrayList<>();
        rvPhoto.setLayoutManager(new WrapContentLinearGridLayoutManager(this, 3));
        adapterPhoto = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                // A rapid second tap is ignored so the chooser does not open twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
                dialog.setOnItemClickLister(position -> {
                    // Item 0 opens the camera; item 1 opens the album limited to the slots still
                    // free.
                    if (position == 0) {  //拍照
                        takeSystemPhoto();
                    } else if (position == 1) { //相册
                        // Free slots, e.g. 58 photos leave 2; at 60 or more the album does not
                        // open.
                        int selectMaxCount = maxSelectPhoto - CollectionUtils.size(adapterPhoto.getData());
                        if (selectMaxCount > 0) {
                            Intent intent = ImageSelectorActivity.createIntent(atys, selectMaxCount, 1, false, true, true);
                            selectPhotoFromAlbum(intent);
                        }
                    }
                });
                dialog.show();
            }

            // Builds a preview list from photos that have a server URL (passed through
            // ImageUtils.urlPath) or a local compressed path, and skips the rest. Each skipped
            // entry before the tapped one lowers the start index, so the viewer opens on the
            // tapped photo: with data [A url, B empty, C url] and a tap at 2, the list is [A, C]
            // and the index is 1.
            @Override
            public void onPreview(int position, LocalMedia item) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // An empty grid has nothing to preview.
                if (!CollectionUtils.isNotEmpty(adapterPhoto.getData())) {
                    return;
                }

                List<LocalMedia> previewImgs = new ArrayList<>();
                int previewIndex = position;
                for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                    LocalMedia record = adapterPhoto.getData().get(i);
                    // A server URL is used before a local path when both are set.
                    if (!StringUtils.isEmpty(record.getPathUrl())) {
                        previewImgs.add(new LocalMedia(0, "", "", ImageUtils.urlPath(record.getPathUrl())));
                    } else if (!StringUtils.isEmpty(record.getCompressPath())) {
                        previewImgs.add(new LocalMedia(0, "", record.getCompressPath(), ""));
                    } else if (i < position) {
                        previewIndex--;
                    }
                }
                // When no photo can be previewed, no dialog opens.
                if (!CollectionUtils.isNotEmpty(previewImgs)) {
                    return;
                }

                CommonImageDialog showImages = new CommonImageDialog(ClockDetailsActivity.this, previewImgs, previewIndex);
                showImages.show();
            }

            @Override
            public void onDelete(int position, LocalMedia item) {
            }
        });
        // The grid starts editable with the full cap; setDefaultValue narrows this per mode.
        adapterPhoto.setEditModel(true);
        adapterPhoto.setMaxSelect(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);
    }

    /**
     * Binds the views and wires the edit, submit and people-detail clicks; every other method
     * relies on these fields being set here.
     */
    private void initViews() {
        tvEdit = findViewById(R.id.tv_edit);
        btnSubmit = findViewById(R.id.btn_submit);
        tvOrg = findViewById(R.id.tv_org);
        tvSubmitPeople = findViewById(R.id.tv_submit_people);
        tvSubmitTime = findViewById(R.id.tv_submit_time);
        tvState0 = findViewById(R.id.tv_state0);
        tvState1 = findViewById(R.id.tv_state1);
        tvState2 = findViewById(R.id.tv_state2);
        tvState3 = findViewById(R.id.tv_state3);
        tvRemark = findViewById(R.id.tv_remark);
        rvPhoto = findViewById(R.id.rv_photo);

        tvEdit.setOnClickListener(v -> onEdit());
        btnSubmit.setOnClickListener(v -> toSubmit());
        // The people row opens the per-employee breakdown in toPeoplesDetail.
        findViewById(R.id.lin_peoples).setOnClickListener(v -> toPeoplesDetail());
    }

    @Override
    public IAttendancesContract.Presenter initPresenter() {
        return new AttendancesPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_detail;
    }

    /**
     * Reads the extras, hides both buttons, prepares the photo grid, then fills the screen per
     * mode. Modes 1, 2 and 4 take the counts, remark and record from the intent. Mode 3 keeps the
     * submit button hidden and waits for the request made in isStart. The last check hides submit
     * in every mode when hasAuth is false.
     */
    @Override
    public void initEventAndData() {
        initViews();
        formatDay = new SimpleDateFormat("yyyy-MM-dd");

        if (getIntent() != null) {
            hasAuth = getIntent().getBooleanExtra("hasAuth", false);
            //接收数据
            modelType = getIntent().getIntExtra("modelType", 0);
            createTime = getIntent().getStringExtra("createTime");
            orgBean = (ProjectOrgListBean) getIntent().getSerializableExtra("orgBean");
        }
        // Both buttons start hidden; each mode then shows only what it uses.
        tvEdit.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        // Must run before setDefaultValue, which configures adapterPhoto.
        iniPhoto();

        if (modelType == 1) {     //新增
            tvEdit.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            state0 = getIntent().getStringExtra("state0");
            state1 = getIntent().getStringExtra("state1");
            state2 = getIntent().getStringExtra("state2");
            state3 = getIntent().getStringExtra("state3");
            remark = getIntent().getStringExtra("remark");

            peopleClockBean = (NormalRegisterDetailViewBean) getIntent().getSerializableExtra("peopleClockBean");
            // Both names refer to one object; a missing extra gets one empty bean for both, so
            // setDefaultValue and toAddSubmit have a bean to read.
            detailBean = peopleClockBean;
            if (detailBean == null) {
                detailBean = new NormalRegisterDetailViewBean();
                peopleClockBean = detailBean;
            }
            // setDefaultValue reads orgBean's name and id in mode 1.
            if (orgBean == null) {
                orgBean = new ProjectOrgListBean();
            }
            setDefaultValue();
        } else if (modelType == 2) {
            tvEdit.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            MLog.e("===========modelType============" + modelType);
            state0 = getIntent().getStringExtra("state0");
            state1 = getIntent().getStringExtra("state1");
            state2 = getIntent().getStringExtra("state2");
            state3 = getIntent().getStringExtra("state3");
            remark = getIntent().getStringExtra("remark");

            peopleClockBean = (NormalRegisterDetailViewBean) getIntent().getSerializableExtra("peopleClockBean");
            detailBean = peopleClockBean;
            MLog.e("===peopleClockBean===" + (peopleClockBean == null ? 0 : CollectionUtils.size(peopleClockBean.getEmployeeList())));
            if (detailBean == null) {
                detailBean = new NormalRegisterDetailViewBean();
                peopleClockBean = detailBean;
            }
            if (orgBean == null)
                orgBean = new ProjectOrgListBean();
            setDefaultValue();
        } else if (modelType == 3) {
            btnSubmit.setVisibility(View.GONE);
        } else if (modelType == 4) {
            tvEdit.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            state0 = getIntent().getStringExtra("state0");
            state1 = getIntent().getStringExtra("state1");
            state2 = getIntent().getStringExtra("state2");
            state3 = getIntent().getStringExtra("state3");
            remark = getIntent().getStringExtra("remark");

            peopleClockBean = (NormalRegisterDetailViewBean) getIntent().getSerializableExtra("peopleClockBean");
            detailBean = peopleClockBean;
            // Edit is shown only when isSignStatus is false; here it does not depend on hasAuth,
            // unlike the mode 3 reply in showResult.
            if (peopleClockBean.isSignStatus()) {
                tvEdit.setVisibility(View.GONE);
            } else {
                tvEdit.setVisibility(View.VISIBLE);
            }
            setDefaultValue();
        }
        // 没有权限隐藏按钮
        if (!hasAuth) {
            // Runs after every branch, so it overrides the VISIBLE set for modes 1, 2 and 4.
            btnSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Prompt dialog for the location permission; the failure callback builds it once, and onResume
     * shows it again after a permission grant.
     */
    private PubDialog dialogs = null;

    /**
     * 定位相关
     */
    @Override
    public void isStart() {
        // Location is started once per activity; later calls reuse locationUtils. The listener
        // stores each good fix in Storage, where handlePhoto1 reads it, and stops updates after
        // that fix until onResume starts them again.
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation location) {
                    // Only a successful fix is stored; any other code only shows a toast, with its
                    // own text for a permission error.
                    if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        MLog.e("========定位成功！！==========");
                        LocationInfo locationInfo = new LocationInfo();
                        locationInfo.setErrorCode(location.getErrorCode());
                        locationInfo.setErrorMsg(LocationError.errorMsg(location.getErrorCode()));
                        locationInfo.setLat(location.getLatitude());
                        locationInfo.setLon(location.getLongitude());
                        locationInfo.setProvinceName(location.getProvince());
                        locationInfo.setCityName(location.getCity());
                        locationInfo.setDistrictName(location.getDistrict());
                        locationInfo.setAddress(location.getAddress());
                        locationInfo.setDistrictName(location.getDistrict());
                        locationInfo.setStreet(location.getStreet());
                        locationInfo.setStreetNum(location.getStreetNum());
                        // Saved as JSON; handlePhoto1 reads it back through getLocationInfo.
                        Storage.getInstance().setLocationInfo(JSON.toJSONString(locationInfo));
                        // One good fix is enough; onResume starts updates again.
                        locationUtils.stopContinueLocation();
                    } else if (location != null) {
                        if (location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            ToastUtils.show("定位失败location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());

                        }
                    }
                }

                @Override
                public void gaodeLocationFailt() {
                    // Because dialogs is never reset to null, the prompt is built and shown only
                    // on the first failure.
                    if (dialogs == null) {
                        dialogs = new PubDialog(ClockDetailsActivity.this, true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请允许使用您的定位服务，方便您正常使用当前功能");
                        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialogs.dismiss();
                                // After confirm, asks for the location permission group; on
                                // success it checks GPS and offers to open the GPS switch when it
                                // is off. A trip to system settings sets settingUpTag for
                                // onResume.
                                UtilPermission.requestPermission(ClockDetailsActivity.this,
                                        getResources().getString(R.string.permission_location),
                                        new IPermissionService() {
                                            @Override
                                            public void Successful() {
                                                //提醒打开GPS
                                                if (!LocationServiceUtils.getGpsStatus(ClockDetailsActivity.this))
                                                    LocationServiceUtils.getToOpenGps(ClockDetailsActivity.this);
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
            }, 5);
            locationUtils.startContinueLocation();
        }
        //详情在进行接口请求
        if (modelType == 3) {
            // Mode 3 loads the record for createTime and the organization's id; the reply arrives
            // in showResult under tag "getNormalRegisterDetailView". This sits outside the null
            // check, so it runs on every isStart call.
            Map<String, String> param = new HashMap<>();
            param.put("registerDate", createTime);
            param.put("orgId", orgBean.getId());
            mPresenter.getNormalRegisterDetailView(param, "getNormalRegisterDetailView", true);
        }
    }

    /**
     * Set when the permission flow sends the user to system settings; onResume clears it and asks
     * once more.
     */
    private boolean settingUpTag = false;//是否跳转到设置页面

    /**
     * Restarts location if isStart created it. If the user is back from settings, asks for the
     * location permission again, and on success shows the earlier prompt dialog again.
     */
    @Override
    public void onResume() {
        //定位
        if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
        if (settingUpTag) {
            settingUpTag = false;
            //再次去添加权限
            UtilPermission.requestPermission(ClockDetailsActivity.this,
                    getResources().getString(R.string.permission_location),
                    new IPermissionService() {
                        @Override
                        public void Successful() {
                            if (dialogs != null) {
                                dialogs.show();
                            }
                        }

                        @Override
                        public void settingUp() {
                            settingUpTag = true;
                        }

                    }, PermissionData.Group.LOCATION);
        }
        super.onResume();
    }

    /**
     * Stops location updates while paused; onResume starts them again.
     */
    @Override
    public void onPause() {
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
        }
        super.onPause();
    }

    /**
     * 设置初始值
     */
    private void setDefaultValue() {
        // Fills the header, counts, remark and photo grid from either the intent values or
        // detailBean, depending on modelType. Modes 1, 3 and 4 take the organization from orgBean
        // and mode 2 from detailBean; modes 1 and 4 name the logged-in user as submitter. Counts
        // come from state0..state3 in modes 1, 2 and 4, otherwise from detailBean's status list by
        // position 0..3, so that list needs at least four entries in that order.
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        tvOrg.setText(modelType == 1 || modelType == 3 || modelType == 4 ? orgBean.getOrgName() : detailBean.getOrgName());
        orgId = modelType == 1 || modelType == 3 || modelType == 4 ? orgBean.getId() : detailBean.getOrgId();
        tvSubmitPeople.setText(modelType == 1 || modelType == 4 ? loginBean.getEmployerName() : detailBean.getSubmitterName());
        // Mode 1 shows createTime, or today's date as yyyy-MM-dd when it is empty.
        if (modelType == 1) {
            tvSubmitTime.setText(StringUtils.isEmpty(createTime) ? TimeUtils.getNowString(formatDay) : createTime);
        } else if (modelType == 2 || modelType == 3) {
            tvSubmitTime.setText(detailBean.getRegisterDate());
        } else if (modelType == 4) {//按人点名，时间为页面带过来的时间
            tvSubmitTime.setText(createTime);
        } else {
            tvSubmitTime.setText("");
        }
        tvState0.setText(modelType == 1 || modelType == 2 || modelType == 4 ? state0 : detailBean.getStatusCountList().get(0).getCountNum());
        tvState1.setText(modelType == 1 || modelType == 2 || modelType == 4 ? state1 : detailBean.getStatusCountList().get(1).getCountNum());
        tvState2.setText(modelType == 1 || modelType == 2 || modelType == 4 ? state2 : detailBean.getStatusCountList().get(2).getCountNum());
        tvState3.setText(modelType == 1 || modelType == 2 || modelType == 4 ? state3 : detailBean.getStatusCountList().get(3).getCountNum());
        tvRemark.setText(modelType == 1 || modelType == 2 || modelType == 4 ? remark : detailBean.getRemark());
        //图片设置
        if (modelType == 1) {
            // Mode 1 loads no saved photos; with auth the grid stays editable up to 60, without it
            // the cap equals the current count and editing is off.
            if (hasAuth) {
                adapterPhoto.setMaxSelect(maxSelectPhoto);
                adapterPhoto.setEditModel(true);
            } else {
                adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
                adapterPhoto.setEditModel(false);
            }
        } else if (modelType == 2) {
            // Modes 2 and 4 append the saved URLs to what the grid already holds; when the record
            // has no URL list, the adapter gets setNewData(null) instead.
            if (detailBean.getCheckImgUrl() != null) {
                for (int i = 0; i < detailBean.getCheckImgUrl().size(); i++) {
                    LocalMedia pic = new LocalMedia();
                    pic.setPathUrl(detailBean.getCheckImgUrl().get(i));
                    adapterPhoto.addData(pic);
                }
            } else {
                adapterPhoto.setNewData(null);
            }
            if (hasAuth) {
                adapterPhoto.setMaxSelect(maxSelectPhoto);
                adapterPhoto.setEditModel(true);
            } else {
                // Without auth the cap becomes the photo count, e.g. 3 saved photos give a cap of
                // 3, and editing is off.
                adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
                adapterPhoto.setEditModel(false);
            }
            adapterPhoto.notifyDataSetChanged();
        } else if (modelType == 3) {
            if (detailBean.getCheckImgUrl() != null)
                for (int i = 0; i < detailBean.getCheckImgUrl().size(); i++) {
                    LocalMedia pic = new LocalMedia();
                    pic.setPathUrl(detailBean.getCheckImgUrl().get(i));
                    adapterPhoto.addData(pic);
                }
            // Mode 3 is read-only whatever hasAuth says.
            adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
            adapterPhoto.setEditModel(false);
            adapterPhoto.notifyDataSetChanged();
        } else if (modelType == 4) {
            if (detailBean.getCheckImgUrl() != null) {
                for (int i = 0; i < detailBean.getCheckImgUrl().size(); i++) {
                    LocalMedia pic = new LocalMedia();
                    pic.setPathUrl(detailBean.getCheckImgUrl().get(i));
                    adapterPhoto.addData(pic);
                }
            } else {
                adapterPhoto.setNewData(null);
            }
            if (hasAuth) {
                adapterPhoto.setMaxSelect(maxSelectPhoto);
                adapterPhoto.setEditModel(true);
            } else {
                adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
                adapterPhoto.setEditModel(false);
            }
            adapterPhoto.notifyDataSetChanged();
        } else {
            // Any other mode keeps the grid contents and applies only the auth rule.
            if (hasAuth) {
                adapterPhoto.setMaxSelect(maxSelectPhoto);
                adapterPhoto.setEditModel(true);
            } else {
                adapterPhoto.setMaxSelect(adapterPhoto.getData().size());
                adapterPhoto.setEditModel(false);
            }
            adapterPhoto.notifyDataSetChanged();
        }
    }

    /**
     * 提交
     */
    public void toSubmit() {
        // Validation runs first and stops on the first failed check. Modes 1, 2 and 4 then build
        // and send the request through addPeoplePoints; mode 3 sends nothing.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if ((modelType == 1 || modelType == 4) && !toAddSubmit()) {
            return;
        }
        if ((modelType == 2) && !toAddSubmit()) {
            return;
        }
        /* 针对新增和按组织机构编辑 */
        if (modelType == 1 || modelType == 4) {
            addPeoplePoints();
        } else if (modelType == 2) {
            addPeoplePoints();
        }
    }

    /**
     * 提交校验
     */
    private boolean toAddSubmit() {
        // Checks in order: org id, the logged-in employer id, photos when counts are given, a
        // non-empty employee list, then each employee's id and status. The first failure shows a
        // toast and returns false.
        String empId = Storage.getInstance().getLoginInfo().getEmployerId();
        if (orgBean == null || StringUtils.isEmpty(orgBean.getId())) {
            ToastUtils.show("组织机构不能为空");
            return false;
        }
        if (StringUtils.isEmpty(empId)) {
            ToastUtils.show("提交人员id");
            return false;
        }
        //前三个状态的人数不全为空且不全为0时，照片不能为空
        if (!((StringUtils.isEmpty(state0) && StringUtils.isEmpty(state1) && StringUtils.isEmpty(state2)) || (StringUtils.equals("0", state0) && StringUtils.equals("0", state1) && StringUtils.equals("0", state2)))) {
            // Photos are optional only when the first three counts are all empty or all "0";
            // state3 plays no part. With "5", "0", "0" a photo is required, and so it is with "",
            // "0", "0", since that mix is neither all empty nor all "0".
            if (CollectionUtils.isEmpty(adapterPhoto.getData())) {
                ToastUtils.show("照片不能为空");
                return false;
            }
        }
        //校验点到详情
        if (CollectionUtils.isEmpty(peopleClockBean.getEmployeeList())) {
            ToastUtils.show("点到详情列表不能为空");
            return false;
        }
        // Every employee entry needs an id and a status; one bad entry blocks the whole submit.
        for (NormalRegisterDetailViewBean.EmployeeListBean bean : peopleClockBean.getEmployeeList()) {
            if (StringUtils.isEmpty(bean.getEmployeeId())) {
                ToastUtils.show("员工id不能为空");
                return false;
            }
            if (StringUtils.isEmpty(bean.getRegisterStatus())) {
                ToastUtils.show("点到状态不能为空");
                return false;
            }
        }
        return true;
    }

    /**
     * 按组织机构新增点到
     */
    private void addPeoplePoints() {

        //照片
        List<String> photos = new ArrayList<String>();
        // Only entries with a server URL are sent; photos with only a local path are left out.
        if (CollectionUtils.isNotEmpty(adapterPhoto.getData())) {
            for (LocalMedia record : adapterPhoto.getData()) {
                String path = record.getPathUrl();
                if (!StringUtils.isEmpty(path)) {
                    photos.add(path);
                }
            }
        }
        // The org id and name here come from peopleClockBean, while toAddSubmit checked orgBean.
        Map<String, Object> params = new HashMap<>();
        params.put("registerKind", peopleClockBean.getRegisterKind());
        params.put("orgId", peopleClockBean.getOrgId());//组织机构Id
        params.put("orgName", peopleClockBean.getOrgName());//组织机构名称
        // Only mode 2 sends pointId, which names the existing record being changed.
        if (modelType == 2) {
            params.put("pointId", peopleClockBean.getPointId());//点名ID，仅编辑时传
        }
        params.put("employeeList", peopleClockBean.getEmployeeList());//各员工点到列表
        params.put("remark", remark);//备注
        params.put("checkImgUrl", photos);//点名照片集合
        params.put("registerDate", createTime);//点到时间

        // Rewrites the record's status counts in place from the screen's strings: status "1" gets
        // state0, "2" gets state1, "3" gets state2 and "4" gets state3, while any other status
        // keeps its value. peopleClockBean keeps the new counts after this call.
        List<NormalRegisterDetailViewBean.StatusCountListBean> statusCountList = peopleClockBean.getStatusCountList();
        for (NormalRegisterDetailViewBean.StatusCountListBean statusCountListBean : statusCountList) {

            if (StringUtils.equals("1", statusCountListBean.getRegisterStatus())) {
                statusCountListBean.setCountNum(state0);
            } else if (StringUtils.equals("2", statusCountListBean.getRegisterStatus())) {
                statusCountListBean.setCountNum(state1);
            } else if (StringUtils.equals("3", statusCountListBean.getRegisterStatus())) {
                statusCountListBean.setCountNum(state2);
            } else if (StringUtils.equals("4", statusCountListBean.getRegisterStatus())) {
                statusCountListBean.setCountNum(state3);
            }
        }
        params.put("statusCountList", statusCountList);//各状态考勤人数列表
        params.put("submitterId", Storage.getInstance().getLoginInfo().getEmployerId());//提交人
        // The submitter name is read back from the view that setDefaultValue filled.
        params.put("submitterName", tvSubmitPeople.getText().toString());//提交人姓名
        // The reply arrives in showResult under tag "confirmNormalRegisterView".
        mPresenter.confirmNormalRegisterView(params, "confirmNormalRegisterView", true);
    }

    /**
     * Opens the people dialog with the four counts as shown on screen, and the employee list when
     * it has entries; the values are set after show().
     */
    public void toPeoplesDetail() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        ClockPeopleDetailsDialog dialog = new ClockPeopleDetailsDialog(this);
        dialog.show();
        dialog.setState0(tvState0.getText().toString());
        dialog.setState1(tvState1.getText().toString());
        dialog.setState2(tvState2.getText().toString());
        dialog.setState3(tvState3.getText().toString());
        if (CollectionUtils.isNotEmpty(peopleClockBean.getEmployeeList()))
            dialog.setListData(peopleClockBean.getEmployeeList());
    }

    /**
     * 编辑
     */
    public void onEdit() {
        // Opens the people roll-call screen in mode 2 with this record's date, organization,
        // remark, hasAuth and uploaded photo URLs; photos with only a local path are not passed.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        //点到照片
        ArrayList<String> photos = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(adapterPhoto.getData())) {
            for (LocalMedia record : adapterPhoto.getData()) {
                String path = record.getPathUrl();
                if (!StringUtils.isEmpty(path)) {
                    photos.add(path);
                }
            }
        }
        ARouter.getInstance().build("/home/peopleClockActivity")
                .withString("registerDate", createTime)
                .withBoolean("hasAuth", hasAuth)
                .withString("orgId", orgBean.getId())
                .withString("orgName", orgBean.getOrgName())
                .withString("remark", detailBean.getRemark())
                .withStringArrayList("checkImgUrl", photos)
                .withInt("modelType", 2).navigation(this);
    }


    /**
     * Only closes the loading dialog; the message itself is not shown here.
     */
    @Override
    public void showError(String errorMsg) {
        getDialog().dismiss();
    }

    @Override
    public void showResult(Object results) {

    }

    /**
     * photoCamera keeps only this shot, which is uploaded with isShow on.
     */
    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        photoCamera.clear();
        photoCamera.add(path);
        handlePhoto1(photoCamera, true);
    }

    /**
     * Album picks are uploaded with isShow off; an empty pick does nothing.
     */
    @Override
    public void getPhotoSuccess(List<String> path) {
        if (CollectionUtils.isEmpty(path)) {
            return;
        }
        handlePhoto1(path, false);
    }

    /**
     * Handles presenter replies by tag. The detail reply fills mode 3, the confirm reply closes
     * this screen and the people screens, and the upload reply appends photos. The add and update
     * replies route to the calendar or the attendance list.
     */
    @Override
    public void showResult(Object bean, String tag) {
        if ("getNormalRegisterDetailView".equals(tag)) {
            detailBean = (NormalRegisterDetailViewBean) bean;
            peopleClockBean = (NormalRegisterDetailViewBean) bean;
            // Edit is shown only with auth and when isSignStatus is false.
            if (hasAuth) {
                if (peopleClockBean.isSignStatus()) {
                    tvEdit.setVisibility(View.GONE);
                } else {
                    tvEdit.setVisibility(View.VISIBLE);
                }
            } else {
                tvEdit.setVisibility(View.GONE);
            }
            setDefaultValue();
        } else if ("confirmNormalRegisterView".equals(tag)) {
            ToastUtils.show("新增成功!");
            // Posts an event to listeners before the screens close; the add and update replies
            // post the same code.
            EventBusUtils.post(-1145, "");
            // Finishes every open ClockDetailsActivity and PeopleClockActivity in the activity
            // list, then this one.
            for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                if (ActivityUtils.getActivityList().get(i) instanceof ClockDetailsActivity) {
                    ActivityUtils.getActivityList().get(i).finish();
                }
                if (ActivityUtils.getActivityList().get(i) instanceof PeopleClockActivity) {
                    ActivityUtils.getActivityList().get(i).finish();
                }
            }
            finish();
        } else if ("uploadPhoto".equals(tag)) {
            List<UploadBean> upImages = (List<UploadBean>) bean;
            if (CollectionUtils.isEmpty(upImages)) return;
            // Maps each returned URL to a LocalMedia on a new thread. It then appends them on the
            // main thread, calls FileUtil.removeFile and closes the loading dialog that
            // handlePhoto1 opened.
            Observable.create(emitter -> {
                List<LocalMedia> pathsList = new ArrayList();
                for (UploadBean result : upImages) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(result.getUrl());
                    pathsList.add(media);
                }
                emitter.onNext(pathsList);
                emitter.onComplete();
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        adapterPhoto.addData((List<LocalMedia>) result);
                        //删除图片
                        FileUtil.removeFile();
                        getDialog().dismiss();
                    });
        } else if ("codeAddPeoplePoint".equals(tag)) {
            ToastUtils.show("新增成功!");
            EventBusUtils.post(-1145, "");
            // Mode 4 returns to the calendar for this organization with its id and shown name;
            // other modes route to the attendance management screen.
            if (modelType == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putString("orgName", tvOrg.getText().toString());
                readyGo(ClockCalendarActivity.class, bundle);
            } else
                ARouter.getInstance().build("/home/attendanceManageActivity").navigation(this);
            finish();
        } else if ("codeUpdatePeoplePoint".equals(tag)) {
            ToastUtils.show("修改成功!");
            EventBusUtils.post(-1145, "");
            // Same routing as the add reply; only the toast text differs.
            if (modelType == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putString("orgName", tvOrg.getText().toString());
                readyGo(ClockCalendarActivity.class, bundle);
            } else
                ARouter.getInstance().build("/home/attendanceManageActivity").navigation(this);
            finish();

        }
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }
}
