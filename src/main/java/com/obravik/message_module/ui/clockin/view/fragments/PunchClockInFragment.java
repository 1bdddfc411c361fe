/*
 * Runs the attendance punch screen: it loads the employee's schedule through the presenter, tracks
 * location, and lets the user punch on or off duty with or without a photo. isStart asks for the
 * schedule and starts continuous location, and each good fix is saved as JSON in Storage, which
 * onDuty, offDuty, handlePhoto and addEmpAttendanceRecord later read back. A punch sets punchType
 * first, then either records directly or compresses and uploads a photo, and the upload result
 * comes back to showResult tagged "0" or "1" before the record is added. showResult also takes the
 * schedule response, fills both lists and either starts a one-minute timer that calls checkPunch
 * or applies the server's enable flags. The fields punchType, forcePhotograph, serviceTime,
 * taskRun and taskPunch carry this state between callbacks.
 */
package com.obravik.message_module.ui.clockin.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.clockin.adapters.PunchPlansAdapter;
import com.obravik.message_module.ui.clockin.adapters.PunchRecordsAdapter;
import com.obravik.message_module.ui.clockin.presenter.ClockInPresenter;
import com.obravik.message_module.ui.clockin.presenter.IClockInContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.EmpAttendancePeriodBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import toast.ToastUtils;

/**
 * description: 考勤打卡
 **/
@Route(path = "/clockin/punchClockInFragment")
public class PunchClockInFragment extends BaseFragment<IClockInContract.Presenter> implements IClockInContract.View {
    TextView tvName;                //名字
    TextView tvDuty;                //职务
    TextView tvCompany;             //公司
    LinearLayout linPunchOn;        //上班打卡
    LinearLayout linPunchOff;       //下班打卡
    /**
     * Shared by onDuty and offDuty and rebuilt only when it is null or not showing, so repeated
     * taps with no usable location do not stack dialogs.
     */
    PubDialog myDialog = null;
    RecyclerView rvList;            //打卡记录
    RecyclerView rvPlan;            //打卡计划
    TextView tv_punch_statistics;
    /**
     * Filled from the schedule response; the value "1" skips the upload question and goes straight
     * to the camera, while the empty default makes both punch methods show the question dialog.
     */
    private String forcePhotograph = "";
    Button btnPunchDetail;
    ImageView img;
    LinearLayout linName;
    LinearLayout linDuty;
    LinearLayout linPunch;
    private PunchRecordsAdapter adapter;
    private PunchPlansAdapter adapterPlan;
    /**
     * Built once, on the first location failure, and shown again from onResume when the permission
     * request started there succeeds.
     */
    PubDialog dialogs = null;

    private String address = "";
    /**
     * Set when the permission flow sends the user to system settings, so onResume knows to ask
     * again and then clears it.
     */
    private boolean settingUpTag = false;
    private LocationUtil locationUtils;
    /**
     * Holds the last fix on success, or (0.0, 0.0) after a failed callback.
     */
    private LatLng mLatLng;             //当前位置(当前的经纬度)

    /**
     * Must be set before any photo or record step, because it is sent as workFlag and as the
     * upload tag that showResult matches on "0" and "1".
     */
    private int punchType;                          //打卡类型(0：上班、1：下班)

    public static PunchClockInFragment getInstance() {
        // Each call returns a new fragment with no arguments; all its data comes from Storage and
        // the presenter.
        return new PunchClockInFragment();
    }

    //点击获取焦点开启定位
    @Override
    public void isStart() {
        //首先获取排班
        getEmpAttendancePeriod();
        //获取当前考勤统计权限
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0128001")) {
            // Here a missing permission code uses GONE, while initData uses INVISIBLE for the same
            // code, so after isStart the hidden link also gives up its layout space.
            tv_punch_statistics.setVisibility(View.VISIBLE);
        } else {
            tv_punch_statistics.setVisibility(View.GONE);
        }
        // The location helper and its listener are made only once, so further isStart calls only
        // refresh the schedule and permission check; later restarts of location come from
        // onResume.
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationFailt() {
                    // Because the dialog is kept in a field and only built when null, this
                    // callback shows it at most once; later failures rely on onResume to show it
                    // again.
                    if (dialogs == null) {
                        dialogs = new PubDialog(getActivity(), true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请允许“员工考勤”模块使用您的定位，方便您正常使用打卡考勤");
                        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialogs.dismiss();
                                if (PunchClockInFragment.this.getContext() != null) {
                                    // The Successful callback opens the GPS settings when GPS is
                                    // off, and settingUp marks that the user left for system
                                    // settings so onResume can ask again.
                                    UtilPermission.requestPermission(PunchClockInFragment.this.getContext(), PunchClockInFragment.this.getResources().getString(R.string.permission_location), new IPermissionService() {
                                        @Override
                                        public void Successful() {
                                            if (!LocationServiceUtils.getGpsStatus(getContext())) {
                                                LocationServiceUtils.getToOpenGps(getContext());
                                            }
                                        }

                                        @Override
                                        public void settingUp() {
                                            settingUpTag = true;
                                        }
                                    }, PermissionData.Group.LOCATION);
                                }
                            }
                        });
                    }
                }

                /**
                 * 高德定位成功
                 *
                 * @param aMapLocation 高德位置信息
                 */
                @Override
                public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                    // A fix counts only when the error code equals LOCATION_SUCCESS; any other
                    // code, or a null location, goes to the failure branch.
                    if (null != aMapLocation && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        MLog.e(aMapLocation.toStr());
                        // The LatLng is kept in the field, while the full address record below is
                        // what the punch methods actually check.
                        mLatLng = new LatLng(aMapLocation.getLatitude(),
                                aMapLocation.getLongitude());
                        // 位置信息把他存到Storage
                        LocationInfo locationInfo = new LocationInfo();
                        locationInfo.setErrorCode(aMapLocation.getErrorCode());
                        locationInfo.setErrorMsg(LocationError.errorMsg(aMapLocation.getErrorCode()));
                        locationInfo.setLat(aMapLocation.getLatitude());
                        locationInfo.setLon(aMapLocation.getLongitude());
                        locationInfo.setProvinceName(aMapLocation.getProvince());
                        locationInfo.setCityName(aMapLocation.getCity());
                        locationInfo.setDistrictName(aMapLocation.getDistrict());
                        locationInfo.setAddress(aMapLocation.getAddress());
                        locationInfo.setDistrictName(aMapLocation.getDistrict());
                        locationInfo.setStreet(aMapLocation.getStreet());
                        locationInfo.setStreetNum(aMapLocation.getStreetNum());
                        // After the fix is saved, continuous location is stopped, so each start
                        // yields one stored fix; onResume starts it again.
                        Storage.getInstance().setLocationInfo(JSON.toJSONString(locationInfo));
                        //停止连续定位
                        locationUtils.stopContinueLocation();
                    } else {
                        // A failure only zeroes mLatLng and does not touch Storage, so a fix saved
                        // earlier still passes the check in onDuty and offDuty.
                        mLatLng = new LatLng(0.0, 0.0);
                        if (null != aMapLocation) {
                            // The permission error gets its own message; any other code shows the
                            // numeric code and the error text from the location result.
                            if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                                ToastUtils.show("缺少定位权限、未开启定位服务！");
                            } else {
                                ToastUtils.show("定位失败" + "location Error, ErrCode:"
                                        + aMapLocation.getErrorCode() + ", errInfo:"
                                        + aMapLocation.getErrorInfo());
                            }
                        }
                    }
                }
            });
            //开启连续定位
            locationUtils.startContinueLocation();
        }
    }

    /**
     * 无双击的上班
     */
    public void onDuty() {
        // A second tap inside the double-click window is ignored, so one tap cannot open two
        // dialogs or start two punches.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        // Any null record, a latitude or longitude of exactly 0.0, or an empty address counts as
        // no location; for example a stored lat 0.0 with a real address still blocks the punch.
        if (locationInfo == null || locationInfo.getLat() == 0.0 || locationInfo.getLon() == 0.0 || StringUtils.isEmpty(locationInfo.getAddress())) {
            // The dialog is built and shown on each failed check unless one is already showing.
            if (myDialog == null || !myDialog.isShowing()) {
                myDialog = new PubDialog(getActivity(), true);
                myDialog.show();
                myDialog.setTitle("当前缺少定位权限");
                myDialog.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                myDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        myDialog.dismiss();
                        // Once permission is granted, GPS is checked as well and the user is sent
                        // to turn it on if it is off.
                        PermissionUtil.requestPermission(getActivity(), Permission2MessageUtils.LOCATION_TIPS, () -> {
                            if (!PermissionUtil.getGpsStatus()) {
                                PermissionUtil.goToOpenGps(requireActivity());
                            }
                        }, PermissionData.Group.LOCATION);
                    }
                });
            }
        } else {
            // Must be set before the camera or record call, since later callbacks read the field,
            // not a parameter.
            punchType = 0;
            // With forced photos the camera opens at once and there is no path that records
            // without a photo.
            if (StringUtils.equals(forcePhotograph, "1")) {
                //开启系统相机
                takeSystemPhoto(true);
            } else {
                // This dialog is local to each punch, so it is not reused and nothing else can
                // dismiss it.
                PubDialog dialog = new PubDialog(getContext());
                dialog.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("上班打卡");
                dialog.setMessage("是否需要上传上班打卡照片");
                dialog.setCancel("不上传");
                dialog.setConfirm("上传");
                // Although the callback method is called onConfirmListener, it is attached to the
                // cancel button ("不上传"), so choosing it records the punch with isPhoto false and
                // no photoUrl.
                dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        //不上传照片
                        addEmpAttendanceRecord(false, "");
                        dialog.dismiss();
                    }
                });
                // The confirm button dismisses the dialog before opening the camera, and the
                // record is only added after the photo upload returns.
                dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialog.dismiss();
                        //开启系统相机
                        takeSystemPhoto(true);
                    }
                });
            }
        }
    }

    /**
     * 无双击的下班打卡
     */
    public void offDuty() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        // Same location check and dialog as onDuty, sharing the myDialog field, so an open dialog
        // from either button blocks another.
        if (locationInfo == null || locationInfo.getLat() == 0.0 || locationInfo.getLon() == 0.0 || StringUtils.isEmpty(locationInfo.getAddress())) {
            if (myDialog == null || !myDialog.isShowing()) {
                myDialog = new PubDialog(getActivity(), true);
                myDialog.show();
                myDialog.setTitle("当前缺少定位权限");
                myDialog.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                myDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        myDialog.dismiss();
                        PermissionUtil.requestPermission(getActivity(), Permission2MessageUtils.LOCATION_TIPS, () -> {
                            if (!PermissionUtil.getGpsStatus()) {
                                PermissionUtil.goToOpenGps(requireActivity());
                            }
                        }, PermissionData.Group.LOCATION);
                    }
                });
            }
        } else {
            // Off duty is sent as workFlag 1 and as upload tag "1".
            punchType = 1;
            if (StringUtils.equals(forcePhotograph, "1")) {
                // Unlike the on-duty path, forced photos here first request the camera permission
                // and open the camera only once it is granted.
                PermissionUtil.requestPermission(getContext(), getResources().getString(R.string.permission_camera), () -> takeSystemPhoto(true), PermissionData.Group.CAMERA);
            } else {
                PubDialog dialog = new PubDialog(getContext());
                dialog.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("下班打卡");
                dialog.setMessage("是否需要上传下班打卡照片");
                dialog.setCancel("不上传");
                dialog.setConfirm("上传");
                // As in onDuty, this cancel-button callback records straight away without a photo.
                dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        //不上传照片
                        addEmpAttendanceRecord(false, "");
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialog.dismiss();
                        //开启系统相机
                        takeSystemPhoto(true);
                    }
                });
            }
        }
    }

    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        // A camera photo follows the same compress and upload path as a photo from the picker
        // screen.
        handlePhoto(path);
    }

    //处理选图页面返回的照片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 66 with RESULT_OK is handled, and only the first path in "outputList"
        // is used; an empty or missing list returns without a toast.
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(outputList)) {
                return;
            }
            handlePhoto(outputList.get(0));
        }
    }

    /**
     * 处理拍照数据
     *
     * @param path 照片地址
     */
    private void handlePhoto(String path) {
        //上传照片
        if (StringUtils.isEmpty(path)) {
            // An empty path stops here before any dialog or compression starts.
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The progress dialog is dismissed in both the error and success callbacks, so each
        // outcome closes it.
        getDialog(getString(R.string.dialog_compress)).show();
        // The file is compressed with 200 as the size argument before upload, and the upload only
        // starts in onSuccess.
        LuBanUtils.getInstance().compress(requireActivity(), path, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(StringUtils.getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                PersonnelRouterHelper helper = new PersonnelRouterHelper();
                // The compressed file becomes the multipart part; both branches below send the
                // same part and differ only in form fields.
                MultipartBody.Part requestBody = FileUtil.file2Part(file);
                //判断是否为直属项目,直属项目上传时附带位置和水印信息
                if (helper.isDirectlyProject()) {
                    String uploadPhotoUrl = URLs.UPLOADFILE_URL;
                    HttpParams httpParams = new HttpParams(uploadPhotoUrl);
                    LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                    // Longitude comes first, so lon 116.4 and lat 39.9 give "116.4,39.9"; the
                    // stored location must be present, since it is used without a null check.
                    String position = locationInfo.getLon() + "," + locationInfo.getLat();

                    //是否显示水印
                    httpParams.getMap().put("isShow", "1");
                    httpParams.getMap().put("position", position);
                    httpParams.getMap().put("address", locationInfo.getAddress());
                    httpParams.getMap().put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                    httpParams.getMap().put("moduleType", "clockInModule");
                    // punchType + "" turns 0 or 1 into the tag that showResult uses to tell an
                    // on-duty upload from an off-duty one.
                    mPresenter.uploadPhoto(requestBody, httpParams, punchType + "");
                } else {
                    String uploadPhotoUrl = URLs.UPLOADFILE_URL;
                    // Outside a direct project only moduleType is sent, with no position, address
                    // or name.
                    HttpParams httpParams = new HttpParams(uploadPhotoUrl);
                    httpParams.getMap().put("moduleType", "clockInModule");
                    mPresenter.uploadPhoto(requestBody, httpParams, punchType + "");
                }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.message_fragment_attendance_punch;
    }

    @Override
    public ClockInPresenter initPresenter() {
        return new ClockInPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
    }

    @Override
    public void doBusiness() {

    }

    /**
     * 初始界面数据(加载用户界面数据)
     *
     * @param savedInstanceState 参数
     */

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be bound first, since every later step in this method uses them.
        initViews();
        // Logs the full permission code list of the logged-in user.
        MLog.e("==列表数据==" + Storage.getInstance().getLoginInfo().getPermissionCodeList().toString());
        // 获取打卡统计
        Paint paint = tv_punch_statistics.getPaint();
        // Sets the underline flag on the statistics link's paint so it draws as a link.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);

        //权限问题
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ012800401")) {
            // INVISIBLE keeps the hidden avatar, name and duty rows in the layout so the header
            // does not shift.
            img.setVisibility(View.VISIBLE);
            linName.setVisibility(View.VISIBLE);
            linDuty.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.INVISIBLE);
            linName.setVisibility(View.INVISIBLE);
            linDuty.setVisibility(View.INVISIBLE);
        }

        //权限问题
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ012800402")) {
            // Each block below shows or hides one control based on a single permission code.
            btnPunchDetail.setVisibility(View.VISIBLE);
        } else {
            btnPunchDetail.setVisibility(View.INVISIBLE);
        }

        //权限问题
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0128001")) {
            tv_punch_statistics.setVisibility(View.VISIBLE);
        } else {
            tv_punch_statistics.setVisibility(View.INVISIBLE);
        }

        //权限问题
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ012800404")) {
            // Hiding this container hides both punch buttons, whatever the timer later enables.
            linPunch.setVisibility(View.VISIBLE);
        } else {
            linPunch.setVisibility(View.INVISIBLE);
        }
        //员工名字
        tvName.setText(Storage.getInstance().getLoginInfo().getEmployerName());
        //员工职务
        tvDuty.setText(Storage.getInstance().getLoginInfo().getUserRank());
        //单位名字
        tvCompany.setText(Storage.getInstance().getLoginInfo().getCompanyName());
        //判断用户头像
        String url = Storage.getInstance().getLoginInfo().getPhotoUrl();
        // The avatar is loaded only when a photo URL exists, with 12 passed to the loader and
        // icon_people as the fallback image.
        if (!StringUtils.isEmpty(url)) {
            MLog.e("==url==" + url);
            GlideUtils.getInstance().loadImage(getActivity(), img, url, 12, R.mipmap.icon_people);
        }

        //打卡按钮
        linPunchOn.setEnabled(false);
        // Both buttons start disabled and grey; only the schedule response, through checkPunch or
        // taskPunch1, can enable them.
        linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
        linPunchOff.setEnabled(false);
        linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
        //进入考勤统计
        tv_punch_statistics.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the statistics screen by route path with no extra data.
                ARouter.getInstance().build("/home/punchStatisticsActivity")
                        .navigation(requireActivity());
            }
        });

        // Adapters are built last, after the views they attach to are bound.
        initAdapterPlan();
        initAdapter();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * 初始化view的各控件
     */
    private void initViews() {
        // Binds every field used later; calling any other setup before this would hit null views.
        tv_punch_statistics = (TextView) findViewById(R.id.tv_punch_statistics);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvDuty = (TextView) findViewById(R.id.tv_duty);
        tvCompany = (TextView) findViewById(R.id.tv_company);
        linPunchOn = (LinearLayout) findViewById(R.id.lin_punch_on);
        linPunchOff = (LinearLayout) findViewById(R.id.lin_punch_off);
        btnPunchDetail = (Button) findViewById(R.id.btn_punch_detail);
        img = (ImageView) findViewById(R.id.img);
        linName = (LinearLayout) findViewById(R.id.lin_name);
        linDuty = (LinearLayout) findViewById(R.id.lin_duty);
        linPunch = (LinearLayout) findViewById(R.id.lin_punch);
        rvPlan = (RecyclerView) findViewById(R.id.rv_plan);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        // Each click goes through a method that has its own double-click guard.
        btnPunchDetail.setOnClickListener(v -> onPunchDetail());
        linPunchOn.setOnClickListener(v -> onDuty());
        linPunchOff.setOnClickListener(v -> offDuty());
    }

    private void initAdapterPlan() {
        // The plan list shows the schedule entries and is also the data source for the timer and
        // checkPunch.
        rvPlan.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterPlan = new PunchPlansAdapter();
        rvPlan.setAdapter(adapterPlan);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The records list always gets the full schedule list, even when the plan list is left
        // empty.
        adapter = new PunchRecordsAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Repeated taps inside the guard window are ignored so the map screen opens once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // PunchClockInFragment.this.adapter is needed because the callback's own parameter
                // named adapter hides the field.
                EmpAttendancePeriodBean.ListBean bean = PunchClockInFragment.this.adapter.getData().get(position);
                // The list is put in the bundle only when it is non-empty, so the map screen gets
                // an empty bundle for entries with no records.
                if (bean.getAttendanceList() != null && bean.getAttendanceList().size() != 0) {
                    bundle.putSerializable("bean", (Serializable) bean.getAttendanceList());
                }
                //打开地图
                ARouter.getInstance().build("/home/punchMapActivity")
                        .with(bundle)
                        .navigation(requireActivity());
            }
        });
    }

    @Override
    public void showResult(Object result, String date) {
        // The tag string chooses the branch: schedule response, upload results "0" or "1", or a
        // recorded punch.
        if ("codeEmpAttendancePeriod".equals(date)) {//获取打卡考勤周期
            EmpAttendancePeriodBean bean = (EmpAttendancePeriodBean) result;
            // A null or empty flag is stored as "", which means no forced photo.
            forcePhotograph = StringUtils.isEmpty(bean.getForcePhotograph()) ? "" : bean.getForcePhotograph();
            // Buttons are reset to disabled before any branch below can enable them, so stale
            // states from an older schedule never remain.
            linPunchOn.setEnabled(false);
            linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
            linPunchOff.setEnabled(false);
            linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
            // A null list clears both lists and leaves the buttons disabled, with no timer
            // started.
            if (bean.getList() == null) {
                ToastUtils.show("未查询到排班记录");
                adapterPlan.setNewData(null);
                adapter.setNewData(null);
                return;
            }
            List<EmpAttendancePeriodBean.ListBean> list = bean.getList();
            // An empty list starts the flag as false, so the plan list stays empty for it.
            boolean flag = !list.isEmpty();
            //判断排班数据是否完整
            for (int i = 0; i < list.size(); i++) {
                // The plan list is filled only when every entry has a title, begin and end time.
                flag = flag && !StringUtils.isEmpty(list.get(i).getAttendanceTitle())
                        && !StringUtils.isEmpty(list.get(i).getBeginTime())
                        && !StringUtils.isEmpty(list.get(i).getEndTime());
            }
            // For example, with two entries where the second has no end time, the plan list gets
            // null and the records list gets both; tastPunch then finds no plan data and does not
            // start a timer.
            adapterPlan.setNewData(flag ? list : null);
            adapter.setNewData(list);
            //判断是展示上下班时间进行打卡考勤
            for (int i = 0; i < bean.getList().size(); i++) {
                // If any entry lacks a date, server time, begin or end time, the buttons follow
                // the server's enable flags instead of the local clock, and the old timer is
                // stopped without being restarted.
                if (StringUtils.isEmpty(bean.getList().get(i).getAttendanceDate())
                        || StringUtils.isEmpty(bean.getList().get(i).getCurrentTime())
                        || StringUtils.isEmpty(bean.getList().get(i).getBeginTime())
                        || StringUtils.isEmpty(bean.getList().get(i).getEndTime())) {
                    // Any earlier timer is stopped so it cannot re-enable buttons against the new
                    // data.
                    if (taskPunch != null) {
                        taskPunch.dispose();
                    }
                    taskPunch1(bean.getList());
                    return;
                }
            }
            // Disposing first means a refresh after a punch replaces the timer instead of running
            // two.
            if (taskPunch != null) {
                taskPunch.dispose();
            }
            tastPunch();
        } else if ("0".equals(date)) {//拍照的逻辑
            // Upload results for on and off duty are handled the same way; the tag only has to
            // match a known value.
            if (result == null) {
                return;
            }
            List<UploadBean> bean = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(bean)) {
                return;
            }
            // Only the first upload's URL is used, and the record is added with isPhoto true.
            addEmpAttendanceRecord(true, bean.get(0).getUrl());
        } else if ("1".equals(date)) {
            if (result == null) {
                return;
            }
            List<UploadBean> bean = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(bean)) {
                return;
            }
            addEmpAttendanceRecord(true, bean.get(0).getUrl());
        } else if ("codeAddEmpAttendanceRecord".equals(date)) {
            // A recorded punch triggers a fresh schedule load, which rebuilds the lists, the timer
            // and the button states.
            ToastUtils.show("打卡成功");
            getEmpAttendancePeriod();
        }
    }

    /**
     * 添加打卡考勤记录
     *
     * @param isPhoto 是否是照片
     * @param url     ..
     */
    private void addEmpAttendanceRecord(boolean isPhoto, String url) {
        // Reads the stored location again at record time; it is used without a null check, relying
        // on the check done when the punch started.
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        String loadUrl = URLs.ADD_EMP_ATTENDANCE_RECORD;
        HttpParams httpParams = new HttpParams(loadUrl);
        httpParams.put("empId", Storage.getInstance().getLoginInfo().getEmployerId());
        // punchType is sent as read now, so it must not change between the tap and this call.
        httpParams.put("workFlag", punchType);
        httpParams.put("positionLocation", locationInfo.getAddress());
        httpParams.put("positionLon", locationInfo.getLon());
        httpParams.put("positionLat", locationInfo.getLat());
        // photoUrl is sent only for photo punches, and an empty URL is sent as "".
        if (isPhoto) {
            url = StringUtils.isEmpty(url) ? "" : url;
            httpParams.put("photoUrl", url);
        }
        mPresenter.addEmpAttendanceRecord(httpParams);
    }

    /**
     * 获取打卡考勤周期
     */
    private void getEmpAttendancePeriod() {
        String loadUrl = URLs.GET_EMP_ATTENDANCE_PERIOD;
        HttpParams httpParams = new HttpParams(loadUrl);
        // The schedule is loaded for the logged-in employee only; the result returns to showResult
        // with the schedule tag.
        httpParams.put("empId", Storage.getInstance().getLoginInfo().getEmployerId());
        mPresenter.getEmpAttendancePeriod(httpParams);
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void onDestroy() {
        // The timer and location updates are stopped here so neither runs after the fragment is
        // gone.
        super.onDestroy();
        if (taskPunch != null && !taskPunch.isDisposed()) {
            taskPunch.dispose();
        }
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
            locationUtils.onDestroy();
        }
    }

    @Override
    public void showError(String event) {
        // A failed schedule load leaves both buttons disabled and grey; other error events change
        // nothing.
        if ("codeEmpAttendancePeriodError".equals(event)) {
            linPunchOn.setEnabled(false);
            linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
            linPunchOff.setEnabled(false);
            linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
        }
    }

    @Override
    public void onResume() {
        // Location is restarted on every resume, because a good fix stops it in the success
        // callback.
        if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
        // Returning from system settings clears the flag and asks again; success re-shows the
        // location dialog built in gaodeLocationFailt, and another trip to settings sets the flag
        // again.
        if (settingUpTag) {
            settingUpTag = false;
            UtilPermission.requestPermission(getContext(), getResources().getString(R.string.permission_location), new IPermissionService() {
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
     * Holds the current interval subscription; showResult disposes it before starting a new one,
     * and onDestroy disposes it too.
     */
    private Disposable taskPunch;        //定时任务
    /**
     * Server time as a "date time" string, taken from the first plan entry and moved forward one
     * minute per tick.
     */
    private String serviceTime = "";
    /**
     * Set on the first tick and cleared when a timer starts, so each timer's first tick skips the
     * 60 s advance.
     */
    private boolean taskRun = false;

    //时间线方案
    private void tastPunch() {
        // Reads the plan list, which is empty when the schedule was incomplete, and in that case
        // no timer starts.
        List<EmpAttendancePeriodBean.ListBean> data = adapterPlan.getData();
        if (data.size() == 0) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < adapterPlan.getData().size(); i++) {
            EmpAttendancePeriodBean.ListBean attendanceBean = data.get(i);
            if (i == 0) {
                // Server time comes only from the first entry; later entries add key times but do
                // not change it.
                serviceTime = attendanceBean.getAttendanceDate() + " " + attendanceBean.getCurrentTime();
            }
            //提前一小时
            list.add(TimeUtils.millis2String((TimeUtils.string2Millis(attendanceBean.getAttendanceDate() + " " + attendanceBean.getBeginTime())) - 3600 * 1000));
            // Each entry adds three key times, for example begin 09:00:00 and end 18:00:00 give
            // 08:00:00, 09:00:00 and 18:00:00 on that entry's date.
            list.add(attendanceBean.getAttendanceDate() + " " + attendanceBean.getBeginTime());
            list.add(attendanceBean.getAttendanceDate() + " " + attendanceBean.getEndTime());
        }
        //定时任务
        taskRun = false;
        // Ticks start at once and repeat every 60 s; they are observed on the main thread because
        // checkPunch changes views.
        Observable.interval(0, 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                //观察者在主线程
                .observeOn(AndroidSchedulers.mainThread())
                //订阅者
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is saved when the subscription starts, so a later
                        // showResult or onDestroy can stop this timer.
                        taskPunch = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The first tick keeps the server time as given; each later tick adds
                        // 60,000 ms, so 08:59:00 becomes 09:00:00 on tick 1.
                        if (taskRun) {
                            serviceTime = TimeUtils.millis2String(TimeUtils.string2Millis(serviceTime) + 60 * 1000);
                        } else {
                            taskRun = true;
                        }
                        // The first tick always runs checkPunch, so the buttons reflect the server
                        // time right away.
                        if (aLong == 0) {
                            checkPunch(serviceTime);
                            return;
                        }
                        // Later ticks check the buttons only when the moved time equals a key time
                        // exactly; since the time moves in whole minutes, a key time is met only
                        // if its seconds match those of the server time.
                        for (int i = 0; i < list.size(); i++) {
                            if (serviceTime.equals(list.get(i))) {
                                checkPunch(serviceTime);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //按接口返回的上下班标志设置打卡按钮
    private void taskPunch1(List<EmpAttendancePeriodBean.ListBean> attendances) {
        // A null or empty list leaves both buttons disabled.
        if (attendances == null || attendances.size() == 0) {
            linPunchOn.setEnabled(false);
            linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
            linPunchOff.setEnabled(false);
            linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
            return;
        }
        // Each entry overwrites both buttons, so the last entry's flags decide; for example flags
        // "1" then "0" end with the on-duty button disabled.
        for (int i = 0; i < attendances.size(); i++) {
            if (attendances.get(i).getOnWorkEnableFlag().equals("1")) {
                linPunchOn.setEnabled(true);
                linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg));
            } else {
                linPunchOn.setEnabled(false);
                linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
            }
            if (attendances.get(i).getOffWorkEnableFlag().equals("1")) {
                linPunchOff.setEnabled(true);
                linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg));
            } else {
                linPunchOff.setEnabled(false);
                linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
            }
        }
    }

    /**
     * 根据当前时间刷新上下班打卡按钮状态
     */
    private void checkPunch(String date) {
        // Both buttons start disabled, and only the checks below can enable them.
        linPunchOn.setEnabled(false);
        linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
        linPunchOff.setEnabled(false);
        linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg_grey));
        List<EmpAttendancePeriodBean.ListBean> data = adapterPlan.getData();
        for (int i = 0; i < data.size(); i++) {
            EmpAttendancePeriodBean.ListBean bean = data.get(i);
            // Each span is the current time minus the entry's begin or end time in whole minutes,
            // so it is negative before that time.
            long dateLast1 = TimeUtils.getTimeSpan(date, bean.getAttendanceDate() + " " + bean.getBeginTime(), 60 * 1000);
            long dateLast2 = TimeUtils.getTimeSpan(date, bean.getAttendanceDate() + " " + bean.getEndTime(), 60 * 1000);
            // The on-duty window runs from 60 minutes before begin until end; for begin 09:00 and
            // end 18:00 at 08:30, the spans are -30 and -570, so the button can be enabled.
            if (dateLast1 >= -60 && dateLast2 < 0) {
                // With no records in the window the on-duty button is enabled at once.
                if (bean.getAttendanceList() == null || bean.getAttendanceList().size() == 0) {
                    linPunchOn.setEnabled(true);
                    linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg));
                } else {
                    boolean runFlag = false;
                    //判断是否有打卡记录
                    for (int j = 0; j < bean.getAttendanceList().size(); j++) {
                        // Any record with workFlag "0" means this entry already has an on-duty
                        // punch, which keeps the button disabled.
                        if (bean.getAttendanceList().get(j).getWorkFlag().equals("0")) {
                            runFlag = true;
                        }
                    }
                    if (!runFlag) {
                        linPunchOn.setEnabled(true);
                        linPunchOn.setBackground(getResources().getDrawable(R.mipmap.punch_bg));
                    }
                }
            }
            // Only the first entry sets an off-duty time, using its begin time; for later entries
            // the string stays empty and the check is skipped.
            String offWorkDate = "";
            if (i == 0) {
                offWorkDate = bean.getAttendanceDate() + " " + bean.getBeginTime();
            }
            if (!StringUtils.isEmpty(offWorkDate)) {
                long dateOnLast1 = TimeUtils.getTimeSpan(date, offWorkDate, 60 * 1000);
                // Once the current time reaches the first entry's begin, for example 09:00 against
                // 09:00 giving 0, off duty is enabled whatever the records or end time.
                if (dateOnLast1 >= 0) {
                    linPunchOff.setEnabled(true);
                    linPunchOff.setBackground(getResources().getDrawable(R.mipmap.punch_bg));
                }
            }
        }
    }

    /**
     * 无双击的打卡详情
     */
    public void onPunchDetail() {
        // Repeated taps inside the guard window are ignored, so the detail screen opens only once.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        //路由到打卡详情
        ARouter.getInstance().build("/home/punchDetailActivity")
                .navigation(requireActivity());
    }
}
