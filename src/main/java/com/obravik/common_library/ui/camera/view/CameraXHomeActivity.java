/*
 * Runs a watermark camera screen: a CameraX preview sits under overlay views showing a group name,
 * a clock ticking from server time, the date and weekday, the address from continuous location, an
 * optional note and a logo, and a shutter tap flattens the preview bitmap and those views into one
 * saved image. Location fixes are cached in SPUtils and feed both reverse geocoding and presenter
 * requests for quality areas. Presenter replies come back through showResult, keyed by a method
 * string such as "WorkGroupTo", "WorkGroupLists" or "uploadFileQualitys", and update the group
 * list, the area label and the upload progress rings. The photoTag flag gates the shutter: a
 * capture clears it, and the navigation, local-save, upload-reply and error paths set it again.
 * cameraTag switches between two modes: mode 1 hides the group and area controls, and mode 2 shows
 * them and sends photos with the selected group ids.
 */
package com.obravik.common_library.ui.camera.view;

import io.reactivex.Observable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.camera.presenter.CameraPresenter;
import com.obravik.common_library.ui.camera.presenter.ICameraContract;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StepCountUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CirclePercentView;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.BaiduGeocoderUtils;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.location.IBaiduGaodeListener;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.camera.FocusImageView;
import com.obravik.common_library.widgets.camera.utils.CameraXPreviewViewTouchListener;
import com.obravik.common_library.widgets.camera.utils.FlashlightUtils;
import com.obravik.common_library.widgets.dialog.CameraConfigDialog;
import com.obravik.common_library.widgets.dialog.ICameraDialogService;
import com.obravik.common_library.widgets.dialog.PatrolEditDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.network_library.model.ServerTimeBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.WorkGroupListBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ZoomState;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.FocusMeteringAction;

/**
 * 水印相机拍照页面。
 */
@Route(path = "/common/cameraXHomeActivity")
public class CameraXHomeActivity extends BaseMvpActivity<ICameraContract.Presenter> implements ICameraContract.View, CameraXConfig.Provider {

    private PubDialog dialogs = null; //定位权限提示对话框
    /**
     * Ids of the work groups whose selectFlag is "1". The list is rebuilt from each "WorkGroupTo"
     * or "WorkGroups" reply and from the group dialog, and is sent with uploads, area queries and
     * doodle navigation.
     */
    private ArrayList<String> qualityGroupList = new ArrayList<>();
    /**
     * Head flags of the same selected groups, filled in the same loops as qualityGroupList so the
     * two lists stay index-aligned; tv_ars_OnClick passes headFlag true when any entry equals "1".
     */
    private List<String> headFlagList = new ArrayList<>();
    /**
     * Id of the current quality area as a string, or empty when none is chosen. It is set by a
     * "QualityAreaLists" reply or event -1177, cleared by event -1176, and sent as areasId with
     * uploads.
     */
    private String areasId = "";
    private LocationUtil locationUtils;
    /**
     * Step count sent as walkSteps. It is seeded from the "StepCount" preferences and replaced
     * when the step sensor answers.
     */
    private int sensorNumber = 0;
    /**
     * While true, the first item of each "QualityAreaLists" reply becomes the area automatically;
     * events -1176 and -1177 set it false so a manual choice is not overwritten by later
     * location-driven queries.
     */
    private boolean tagNull = true; //选择区域默认为true
    /**
     * Marks that the area was picked by hand through event -1177; when the group dialog returns a
     * new selection, both this and tagNull are reset so automatic area choice resumes.
     */
    private boolean tagArea = false;
    /**
     * Shutter gate: onViewClickeds only starts a capture while this is true, and clears it until
     * the capture ends in navigation, a local save, an upload reply or an error.
     */
    private boolean photoTag = true;
    /**
     * Value of the "tag" intent extra, -1 when absent. With 1 the screen skips group and area
     * requests, keeps the login name on the watermark, and the area label closes the screen; -1
     * and -2 add showSetFlag to the area screen bundle.
     */
    private int tag = -1;
    private String time = ""; //系统时间 时:分
    private String date = ""; //系统时间 年月日
    /**
     * Path of the last watermarked file awaiting upload or a local copy; it is cleared once the
     * file is uploaded, copied or deleted, and a non-empty value is what lets the upload reply
     * act.
     */
    private String mPhotoPath = "";
    /**
     * Employer name from the login info, or the nickname when that is empty; used as the watermark
     * name when no group supplies one.
     */
    private String name = "";
    /**
     * Watermark name taken from a group's evaluateEmpNum, falling back to name.
     */
    private String names = "";
    /**
     * Latest device angle quantized to 0, 90, 180 or 270 by the orientation listener.
     */
    private int mOrientation = -1;
    /**
     * Angle most recently applied by rfLayout and used to rotate the captured bitmap. It starts at
     * 0, so a first reading of 0 changes nothing.
     */
    private int mOrientations = 0;
    private OrientationEventListener mOrientationEventListener;
    private FocusImageView focusImageView;
    /**
     * Null until startCamera succeeds, and set back to null when the camera is rebuilt or the
     * screen is destroyed; callers check for null before use.
     */
    private LifecycleCameraController cameraControl = null;
    private Executor executor = null;
    /**
     * Compared by reference against the two DEFAULT selector constants when switching or retrying
     * cameras.
     */
    private CameraSelector cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
    private int colorType = 4; //编辑文字颜色类型
    /**
     * True for camera mode 1, false for mode 2. initEventAndData calls tvCamera(false), so the
     * screen opens in mode 2.
     */
    private boolean cameraTag = true;
    /**
     * Set after the step sensor has answered once; onResume then re-registers the counter instead
     * of waiting for a new one.
     */
    private boolean stepCountTag = false;
    private QualityAreaBean qualityAreaBean;
    /**
     * Counts consecutive delayed location callbacks whose fix had no address; the fifth one
     * triggers a reverse geocode and resets the count to 0.
     */
    private Integer geocoderTag = 0;
    /**
     * Last successful fix; copied into the stored LocationInfo when a photo is taken and when an
     * upload is prepared.
     */
    private AMapLocation mMapLocation;
    /**
     * Position used for area queries and the area screen. A null value blocks the shutter; a
     * failed fix sets it to (0, 0).
     */
    private LatLng mLatLng;
    //计时字段
    private int mSecond = 0;
    private int mMinute = 0;
    private int mHour = 0;
    /**
     * Subscription of the one-second clock ticker. getServerTime disposes the previous one before
     * replacing it, and onDestroy disposes it.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Keeps onResume from sending another server-time request while one is pending; both the
     * success reply and the error path set it back to true.
     */
    private Boolean disposableTag = true;


    /**
     * View references filled by findViewById() during initEventAndData; several of them are the
     * watermark parts that pictureBitmap renders into the photo.
     */
    ImageView ivW;
    FrameLayout linShow;
    TextView tvGroupName;
    TextView tvArs;
    TextView tvArss;
    TextView tvEdit;
    TextView tvCamera1;
    TextView tvWmTitle;
    CirclePercentView circlePercentProgress;
    CirclePercentView circlePercentProgressTo;
    ImageView imgFlashlight;
    FrameLayout linGroups;
    TextView tvEdits;
    LinearLayout linArs;
    TextView tvTop;
    LinearLayout tvWms;
    TextView tvGroup;
    ImageView imgWm;
    TextView tvAddress;
    TextView tvYmd;
    TextView tvTime;
    TextView tvWeather;
    TextView tvTemperature;
    LinearLayout tvWm;
    TextView tvName;
    TextView tvAoiname;
    /**
     * The inner watermark container that pictureBitmap converts to a bitmap and draws at the
     * bottom-left of the photo.
     */
    private LinearLayout linWatermarkIn;
    /**
     * Background container whose right and bottom edges rfLayout uses as reference points when
     * placing the rotated watermark and logo.
     */
    private View linWatermarkBg;
    /**
     * Outer watermark container that rfLayout rotates and shifts to follow the device angle.
     */
    private LinearLayout linWatermark;
    private ImageView imgLogo;
    TextView tvCamera2;

    @Override
    public CameraXConfig getCameraXConfig() {
        // Provides the default Camera2-based configuration, as CameraXConfig.Provider requires.
        return Camera2Config.defaultConfig();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_camerax_home;
    }

    /**
     * Group picker. tv_top_OnClick reuses it when a group list is already loaded and otherwise
     * requests "WorkGroups" so it can be built.
     */
    private CameraConfigDialog groupDialog;
    /**
     * Watermark picker, built on the first non-empty "WorkGroupList" reply and reused afterwards.
     */
    private CameraConfigDialog watermarkDialogs;
    private PreviewView viewFinder;
    /**
     * Last "WorkGroupLists" or "WorkGroupList" reply; its first entry drives the watermark group
     * name.
     */
    private List<WorkGroupListBean> workGroupListBeanList;
    /**
     * Last "WorkGroupTo" or "WorkGroups" reply, or the list returned by the group dialog; its
     * emptiness decides whether tv_top_OnClick reloads.
     */
    private List<WorkGroupListBean> workGroupListBeanLists;
    /**
     * GPS prompt, created once by initGpsStatus and shown again on later resumes while location
     * services stay off.
     */
    private PubDialog gpsStatusdialogs = null;

    /**
     * One-time setup: injects route extras, registers for EventBus, binds views, reads the login
     * info and the "tag" extra, then applies brightness, the note editor and the initial camera
     * mode. Camera, location and network work start in isStart.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        findViewById();
        // PreviewView is looked up separately from findViewById() because it is needed right away
        // to pick its implementation mode.
        viewFinder = findViewById(R.id.viewFinder);
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        // Photo mode "1" in the login info switches the preview to COMPATIBLE mode, which renders
        // through a TextureView, so getBitmap and overlay drawing work on devices where the
        // default surface mode does not suit.
        if (StringUtils.equals("1", loginInfo.getPhotoMode())) {
            viewFinder.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        }

        // Alpha 125 of 255 makes the group bar background roughly half transparent.
        linGroups.getBackground().setAlpha(125);
        linWatermark = findViewById(R.id.lin_watermark);
        imgLogo = findViewById(R.id.img_logo);
        linWatermarkIn = findViewById(R.id.lin_watermark_in);
        linWatermarkBg = findViewById(R.id.lin_watermark_bg);
        focusImageView = findViewById(R.id.focus_view);
        hideBottomMenu();

        // Reading the extra only when present keeps tag at -1 for plain launches.
        if (getIntent().getExtras() != null && getIntent().getExtras().get("tag") != null) {
            tag = getIntent().getExtras().getInt("tag", -1);
        }
        name = StringUtils.isEmpty(loginInfo.getEmployerName()) ? loginInfo.getNickName() : loginInfo.getEmployerName();
        //设置窗口的亮度
        BrightnessUtils.setWindowBrightness(getWindow(), 200);
        tvEdit.setVisibility(View.VISIBLE);
        editText();
        // Starts in mode 2 and also stores homeCameraTag false in SPUtils, so the persisted mode
        // matches the screen on every launch.
        tvCamera(false);



    }


    /**
     * Starts the permission-dependent work: step counting, the camera after camera permission, the
     * address shown from cache, continuous location after location permission, and, unless tag is
     * 1, the first group list request.
     */
    @Override
    public void isStart() {
        //获取计步
        mStepCount();
        //获取相机
        PermissionUtil.requestPermission(this, getResources().getString(R.string.permission_camera), () -> {
            startCamera();
        }, PermissionData.Group.CAMERA);

        // A cached latitude in SPUtils means an earlier fix was saved, so that cached address and
        // AOI are shown; otherwise the address is built from the stored LocationInfo.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("locationLatitude", ""))) {

            String address = SPUtils.getInstance().getString("locationaddress", ""); //详细地址
            String latitude = SPUtils.getInstance().getString("locationLatitude", "");
            String longitude = SPUtils.getInstance().getString("locationLongitude", "");
            String mAoiName = SPUtils.getInstance().getString("locationAoiName", "");
            if (tvAddress != null) {
                tvAddress.setText(address);
            }
            if (tvAoiname != null) {
                tvAoiname.setText(mAoiName);
            }
            // Seeds mLatLng from the cached strings, written by the location callback with +"" so
            // they parse back as doubles, so the shutter is usable before the first new fix.
            mLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        } else {
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            String district = StringUtils.isEmpty(locationInfo.getDistrictName()) ? "" : locationInfo.getDistrictName();
            String street = StringUtils.isEmpty(locationInfo.getStreet()) ? "" : locationInfo.getStreet();
            String streetNumber = StringUtils.isEmpty(locationInfo.getStreetNum()) ? "" : locationInfo.getStreetNum();

            // Each missing part contributes "", so district "A", no street and number "5" yields
            // "A5", shown after the city name and a middle dot.
            String address = district + street + streetNumber; //详细地址
            if (tvAddress != null) {
                tvAddress.setText(locationInfo.getCityName() + "·" + address);
            }
            if (tvAoiname != null) {
                tvAoiname.setText(locationInfo.getAoiName());
            }
            mLatLng = new LatLng(locationInfo.getLat(), locationInfo.getLon());

        }
        //开启定位服务
        if (locationUtils == null) {
            PermissionUtil.requestPermission(this, getResources().getString(R.string.permission_location), new IPermissionService() {
                @Override
                public void success() {
                    locationUtils = new LocationUtil(new ILocationListener() {
                        @Override
                        public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                            // Only a non-null fix with LOCATION_SUCCESS updates state; other
                            // results fall to the else branch, which sets mLatLng to (0, 0) and
                            // shows a toast.
                            if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                                mMapLocation = aMapLocation;
                                mLatLng = new LatLng(aMapLocation.getLatitude(), //获取纬度
                                        aMapLocation.getLongitude());//获取经度
                                String district = StringUtils.isEmpty(aMapLocation.getDistrict()) ? "" : aMapLocation.getDistrict();
                                String street = StringUtils.isEmpty(aMapLocation.getStreet()) ? "" : aMapLocation.getStreet();
                                String streetNumber = StringUtils.isEmpty(aMapLocation.getStreetNum()) ? "" : aMapLocation.getStreetNum();
                                String mAoiName = StringUtils.isEmpty(aMapLocation.getAoiName()) ? "" : aMapLocation.getAoiName();

                                // The displayed address joins city, middle dot, district, street
                                // and number; the AOI is kept apart for its own label.
                                String sdddd = district + street + streetNumber;
                                String address = aMapLocation.getCity() + "·" + sdddd; //详细地址
                                // Removing the middle dot and finding nothing left means the fix
                                // carried no city or detail parts, so the cache is filled from the
                                // stored LocationInfo instead.
                                if (StringUtils.isEmpty(address.replace("·", ""))) {
                                    LocationInfo locationInfo = Storage.getInstance().getLocationInfo();

                                    String district2 = StringUtils.isEmpty(locationInfo.getDistrictName()) ? "" : locationInfo.getDistrictName();
                                    String street2 = StringUtils.isEmpty(locationInfo.getStreet()) ? "" : locationInfo.getStreet();
                                    String streetNumber2 = StringUtils.isEmpty(locationInfo.getStreetNum()) ? "" : locationInfo.getStreetNum();

                                    String addressDetails = district2 + street2 + streetNumber2; //详细地址
                                    SPUtils.getInstance().put("locationaddress", locationInfo.getCityName() + "·" + addressDetails);
                                    SPUtils.getInstance().put("locationAoiName", locationInfo.getAoiName());
                                } else {
                                    SPUtils.getInstance().put("locationaddress", address);
                                    SPUtils.getInstance().put("locationAoiName", mAoiName);
                                }
                                // Coordinates are cached as strings so isStart can restore mLatLng
                                // on the next launch.
                                SPUtils.getInstance().put("locationLatitude", aMapLocation.getLatitude() + "");
                                SPUtils.getInstance().put("locationLongitude", aMapLocation.getLongitude() + "");


                                //延时500毫秒执行
                                try {
                                    // The Handler binds to the looper of the thread delivering the
                                    // callback; the runnable reads aMapLocation, address and
                                    // mAoiName captured from this call, 500 ms later.
                                    Handler handler = new Handler();
                                    //延迟执行
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            // A fix without its own address is counted; only on
                                            // the fifth such callback in a row is a reverse
                                            // geocode sent, so queries are throttled while fixes
                                            // keep coming.
                                            if (StringUtils.isEmpty(aMapLocation.getAddress())) {
                                                geocoderTag++;
                                                if (geocoderTag == 5) {
                                                    geocoderTag = 0;
                                                    // Storage.getMapGeocoder() equal to "1" selects
                                                    // GeocodeSearch; any other value uses
                                                    // BaiduGeocoderUtils.
                                                    if (StringUtils.equals("1", Storage.getInstance().getMapGeocoder())) {

                                                        GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(CameraXHomeActivity.this, new IGaodeLocationListener() {
                                                            @Override
                                                            public void getGeocodeSearch(RegeocodeResult result) {
                                                                // The reply is used only with a formatted address
                                                                // and a query point whose latitude is not 0.
                                                                if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null && result.getRegeocodeQuery() != null
                                                                        && result.getRegeocodeQuery().getPoint() != null && result.getRegeocodeQuery().getPoint().getLatitude() != 0) {

                                                                    String district2 = ObjectUtils.isEmpty(result.getRegeocodeAddress().getDistrict()) ? "" : result.getRegeocodeAddress().getDistrict();
                                                                    String street2 = StringUtils.isEmpty(result.getRegeocodeAddress().getStreetNumber().getStreet()) ? "" : result.getRegeocodeAddress().getStreetNumber().getStreet();
                                                                    String streetNumber2 = StringUtils.isEmpty(result.getRegeocodeAddress().getStreetNumber().getNumber()) ? "" : result.getRegeocodeAddress().getStreetNumber().getNumber();
                                                                    String addressDetails = district2 + street2 + streetNumber2; //详细地址
                                                                    String addresser = result.getRegeocodeAddress().getCity() + "·" + addressDetails;
                                                                    String mAoiName = "";
                                                                    //处理aoi的问题
                                                                    if (result.getRegeocodeAddress().getFormatAddress().contains(streetNumber2)) {
                                                                        mAoiName = result.getRegeocodeAddress().getFormatAddress().substring(result.getRegeocodeAddress().getFormatAddress().indexOf(streetNumber2) + streetNumber2.length(), result.getRegeocodeAddress().getFormatAddress().length());
                                                                    }
                                                                    SPUtils.getInstance().put("locationaddress", addresser);
                                                                    SPUtils.getInstance().put("locationAoiName", mAoiName);
                                                                    if (tvAddress != null) {
                                                                        tvAddress.setText(addresser);
                                                                    }
                                                                    if (tvAoiname != null) {
                                                                        tvAoiname.setText(mAoiName);
                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

                                                            }

                                                            @Override
                                                            public void gaodeLocationFailt() {
                                                            }

                                                            @Override
                                                            public void getMarkerClick(Marker marker) {

                                                            }
                                                        });
                                                        //初始化逆地理编码查询条件
                                                        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(mLatLng.latitude, mLatLng.longitude), 200f, GeocodeSearch.AMAP);
                                                        //异步查询
                                                        GeocodeSearch geocodeSearch = geocoderSearchUtils.getGeocodeSearch();
                                                        geocodeSearch.getFromLocationAsyn(query);
                                                    } else {
                                                        // This geocoder takes longitude first, then
                                                        // latitude, as strings. Its reply is moved to the UI
                                                        // thread and updates only the address, leaving the
                                                        // AOI label as it was.
                                                        new BaiduGeocoderUtils("" + aMapLocation.getLongitude(), "" + aMapLocation.getLatitude(), new IBaiduGaodeListener() {
                                                            @Override
                                                            public void getAddress(String address) {
                                                                ThreadUtils.runOnUiThread(new Runnable() {
                                                                    public void run() {
                                                                        SPUtils.getInstance().put("locationaddress", address);
                                                                        if (tvAddress != null) {
                                                                            tvAddress.setText(address);
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }
                                                }
                                            } else {
                                                // A fix that carries an address resets the counter
                                                // and shows the address built from the fix parts,
                                                // not getAddress().
                                                geocoderTag = 0;
                                                if (tvAddress != null) {
                                                    tvAddress.setText(address);
                                                }
                                                if (tvAoiname != null) {
                                                    tvAoiname.setText(mAoiName);
                                                }
                                            }

                                            // Each successful fix re-queries quality areas, but
                                            // only when tag is not 1 and no area was picked by
                                            // hand, so the automatic area follows the user's
                                            // position.
                                            if (tag != 1 && tagNull) {
                                                HashMap<String, Object> hashMap = new HashMap<>();
                                                if (aMapLocation != null) {
                                                    if (!ObjectUtils.isEmpty(mLatLng)) {
                                                        if (ObjectUtils.isEmpty(mLatLng.latitude)) {
                                                            hashMap.put("lat", "0");
                                                        } else {
                                                            // NaN coordinates are sent as "0", and any missing
                                                            // location or mLatLng sends "0" for both, so the
                                                            // server always receives numeric strings.
                                                            hashMap.put("lat", Double.isNaN(mLatLng.latitude) ? "0" : mLatLng.latitude + "");
                                                        }

                                                        if (ObjectUtils.isEmpty(mLatLng.longitude)) {
                                                            hashMap.put("lon", "0");
                                                        } else {
                                                            hashMap.put("lon", Double.isNaN(mLatLng.longitude) ? "0" : mLatLng.longitude + "");
                                                        }

                                                    } else {
                                                        hashMap.put("lat", "0");
                                                        hashMap.put("lon", "0");
                                                    }
                                                } else {
                                                    hashMap.put("lat", "0");
                                                    hashMap.put("lon", "0");
                                                }
                                                // Same query shape as the one built after a group
                                                // change in the group dialog: evaluateFlag "0", and
                                                // evaluateGroupList only when groups are selected.
                                                hashMap.put("evaluateFlag", "0");
                                                if (qualityGroupList != null && qualityGroupList.size() > 0) {
                                                    hashMap.put("evaluateGroupList", qualityGroupList);
                                                }
                                                if (mPresenter != null) {
                                                    mPresenter.getQualityAreaLists(hashMap, "QualityAreaLists");
                                                }
                                            }
                                        }
                                    }, 500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    MLog.e(e.toString());
                                }

                            } else {
                                // A failed fix still sets mLatLng to (0, 0), so onViewClickeds no
                                // longer blocks on a missing position.
                                mLatLng = new LatLng(0, 0);
                                if (aMapLocation != null) {
                                    // A missing permission or disabled service gets a fixed
                                    // message; other failures show the SDK error code and info.
                                    if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                                        ToastUtils.show("缺少定位权限、未开启定位服务！");
                                    } else {
                                        ToastUtils.show("定位失败location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                                    }
                                }
                            }
                        }

                        @Override
                        public void gaodeLocationFailt() {
                            // The dialog is created once; after it is dismissed it does not
                            // reappear, because dialogs stays non-null.
                            if (dialogs == null) {
                                dialogs = new PubDialog(atys, false);
                                dialogs.show();
                                dialogs.setTitle("当前缺少定位权限");
                                dialogs.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                                PubDialog finalDialogs = dialogs;
                                dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {

                                    @Override
                                    public void onConfirmListener() {
                                        finalDialogs.dismiss();
                                        // Confirming asks for location permission again and, once
                                        // granted, opens the GPS settings if the location service
                                        // is still off.
                                        PermissionUtil.requestPermission(CameraXHomeActivity.this, "您需要开启定位权限", new IPermissionService() {
                                            @Override
                                            public void success() {
                                                if (!PermissionUtil.getGpsStatus()) {
                                                    PermissionUtil.goToOpenGps(CameraXHomeActivity.this);
                                                }
                                            }
                                        }, PermissionData.Group.LOCATION);
                                    }
                                });
                            }
                        }
                    });
                    // Continuous updates start as soon as the utility exists, so the first fix
                    // does not wait for the next onResume.
                    locationUtils.startContinueLocation();
                }
            }, PermissionData.Group.LOCATION);
        }

        // Requests the groups for this user; the "WorkGroupTo" reply fills qualityGroupList and
        // chains a sorted "WorkGroupLists" request.
        if (tag != 1) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("showSelf", "1");
            mPresenter.getWorkGroupList(hashMap, "WorkGroupTo");
        }
    }

    /**
     * 计步器初始化！
     */
    private void mStepCount() {
        // Seeds from the last stored count so uploads carry a value before the sensor answers. The
        // callback stores the new count, sets stepCountTag and unregisters, so one reading is
        // taken per registration.
        sensorNumber = SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0);
        stepCountUtils = new StepCountUtils(this, new StepCountUtils.IStepCountResultCallBack() { //stepCountutils计步初始化
            @Override
            public void sensorNumber(Integer booleanCallBackBean) {
                stepCountTag = true;
                MLog.e("考勤拍照步数上传==" + booleanCallBackBean);
                sensorNumber = booleanCallBackBean;
                SPUtils.getInstance("StepCount").put("STEP_COUNT", booleanCallBackBean.intValue());
                if (stepCountUtils != null) {
                    stepCountUtils.unregisterStepCount();
                }
            }
        });
    }

    /**
     * Request code matched in onActivityResult to hand the health authorization result back to
     * StepCountUtils.
     */
    private static final int REQUEST_OAUTH_REQUEST_CODE = 1000;
    private StepCountUtils stepCountUtils;

    /**
     * Hides the navigation and status bars; with IMMERSIVE_STICKY a swipe shows them briefly and
     * they hide again on their own.
     */
    private void hideBottomMenu() { //隐藏导航栏
        // 隐藏方式一
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Sets only the hide-navigation flag through the window attributes; failures are printed and
     * ignored.
     */
    private void hideVirtualKey() {
        try {

            Window _window = getWindow();
            WindowManager.LayoutParams params = _window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            _window.setAttributes(params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only results with code 1000 are parsed, and only while the step helper exists; other results
     * go to the base class alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (stepCountUtils != null) {
            if (requestCode == REQUEST_OAUTH_REQUEST_CODE) {
                HealthKitAuthResult result = stepCountUtils.getmSettingController().parseHealthKitAuthResultFromIntent(data);
                stepCountUtils.huaweiCheck(result);
            }
        }
    }

    /**
     * Installs pinch-to-zoom and tap-to-focus on the preview. Zoom multiplies the current ratio by
     * the gesture delta, so ratio 2.0 with delta 1.1 asks for 2.2; until the camera reports a zoom
     * state, pinches are ignored.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initCameraPreviewListener() {
        // The LiveData is fetched once; its latest value is read on every pinch.
        LiveData zoomState = cameraControl.getZoomState();
        CameraXPreviewViewTouchListener cameraXPreviewViewTouchListener = new CameraXPreviewViewTouchListener(this);
        cameraXPreviewViewTouchListener.setCustomTouchListener(new CameraXPreviewViewTouchListener.CustomTouchListener() {
            @Override
            public void zoom(float delta) {
                if (zoomState.getValue() != null) {
                    float currentZoomRatio = ((ZoomState) zoomState.getValue()).getZoomRatio();
                    cameraControl.setZoomRatio(currentZoomRatio * delta);
                }
            }


            @Override
            public void click(float x, float y) {
                // Two actions are built at the touched point, differing only in the metering flag
                // (FLAG_AF and FLAG_AE), each with a 3-second auto-cancel. The first one for which
                // isFocusMeteringSupported returns true is started; if neither passes, the tap
                // does nothing.
                MeteringPoint meteringPoint = viewFinder.getMeteringPointFactory().createPoint(x, y);
                FocusMeteringAction action = new FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AF)
                        .setAutoCancelDuration(3, TimeUnit.SECONDS)
                        .build();
                FocusMeteringAction action1 = new FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AE)
                        .setAutoCancelDuration(3, TimeUnit.SECONDS)
                        .build();
                MLog.e("action==" + cameraControl.getCameraInfo().isFocusMeteringSupported(action));
                MLog.e("action1==" + cameraControl.getCameraInfo().isFocusMeteringSupported(action1));
                if (cameraControl.getCameraInfo().isFocusMeteringSupported(action)) {
                    focusclick(action, x, y);
                } else if (cameraControl.getCameraInfo().isFocusMeteringSupported(action1)) {
                    focusclick(action1, x, y);
                }
            }

            @Override
            public void doubleClick(float x, float y) {

            }

        });
        // Replaces any earlier touch listener, so startCamera can call this again after a rebuild.
        viewFinder.setOnTouchListener(cameraXPreviewViewTouchListener);
    }

    /**
     * Shows the focus ring at the tapped point and starts the action. The ring is told to
     * disappear when the returned future completes, and that listener runs on the main thread.
     */
    private void focusclick(FocusMeteringAction action, float x, float y) {
        // Cancelling the previous action first lets a new tap replace a running focus, instead of
        // competing with it.
        cameraControl.getCameraControl().cancelFocusAndMetering();
        //释放触摸焦点控制
        focusImageView.setDisappear(false);
        Point point = new Point((int) x, (int) y);
        focusImageView.startFocus(point);
        ListenableFuture future = cameraControl.getCameraControl().startFocusAndMetering(action);
        future.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    // The listener runs after the future completes, so get() returns at once; a
                    // cancelled or failed action throws and is caught, leaving the ring as it is.
                    FocusMeteringResult result = (FocusMeteringResult) future.get();
                    focusImageView.setDisappear(true);

                    if (result.isFocusSuccessful()) {
                        focusImageView.onFocusSuccess();
                    } else {
                        focusImageView.onFocusSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, androidx.core.content.ContextCompat.getMainExecutor(this));
    }

    /**
     * Builds a LifecycleCameraController tied to this activity's lifecycle, selects the lens, and
     * attaches it to the preview once initialization finishes on the main thread. On failure a
     * dialog offers to flip to the other lens and call this method again.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void startCamera() {
        try {
            // A new single-thread executor is made for each attempt; it is shut down when the
            // camera is rebuilt or the screen is destroyed.
            executor = Executors.newSingleThreadExecutor();
            cameraControl = new LifecycleCameraController(this);
            cameraControl.bindToLifecycle(this);
            cameraControl.setCameraSelector(cameraSelectorId);
            ListenableFuture cameraProviderFuture = cameraControl.getInitializationFuture();

            cameraProviderFuture.addListener(() -> {
                // setController waits for the initialization future, so the preview is only
                // attached to a controller that has finished setting up.
                viewFinder.setController(cameraControl);
            }, androidx.core.content.ContextCompat.getMainExecutor(this));
            // Runs right after the controller is created; the gesture handlers read its zoom state
            // and camera info when touched.
            initCameraPreviewListener();

        } catch (Exception e) {
            e.printStackTrace();
            PubDialog pubDialog = new PubDialog(this, true);
            pubDialog.show();
            pubDialog.setTitle("温馨提示");
            pubDialog.setMessage("当前摄像头不可用,请点击确定按钮切换摄像头");
            pubDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    if (executor != null) {
                        ((ExecutorService) executor).shutdown();
                        executor = null;
                    }
                    if (cameraControl != null) {
                        cameraControl = null;
                    }
                    // The retry flips between the two default lenses, so a failing back camera is
                    // retried as the front camera and the other way round.
                    if (cameraSelectorId == CameraSelector.DEFAULT_BACK_CAMERA) {
                        cameraSelectorId = CameraSelector.DEFAULT_FRONT_CAMERA;
                    } else {
                        cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
                    }
                    startCamera();

                }
            });
        }
    }


    /**
     * Refreshes time and location on each resume. A server-time request goes out only when none is
     * pending; the orientation listener is enabled after 500 ms and only if the screen is still
     * resumed, so a quick pause does not leave it running.
     */
    @Override
    public void onResume() {
        if ((disposable == null || !disposable.isDisposed()) && disposableTag) {
            disposableTag = false;
            //获取服务器系统时间
            mPresenter.getServerTime("getServerTime");
        }
        if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    initOrientationEvent(true);
                }
            }
        }, 500);
        // After a first reading, the counter is re-registered so the next resume takes a fresh
        // count; before that nothing is done here, because mStepCount already registered it.
        if (stepCountTag) {
            if (stepCountUtils == null) {
                mStepCount();
            } else {
                stepCountUtils.registerStepCount();
            }
        }
        //检查gps
        initGpsStatus();
        //设置水印字体大小
        checkWatermark();
        super.onResume();
    }

    /**
     * Scales watermark text and the logo by the "watermarkPicTag" preference, default "2": "1"
     * uses 1.3 times the base sizes, "2" uses 1.1, "3" uses 0.9, and any other value leaves sizes
     * unchanged. If scaleSize(50) gives 60 px, the time text is 78, 66 or 54 px.
     */
    private void checkWatermark() {
        int fontSize_155 = decor.DecorViewHelper.getInstance().scaleSize(38); //群组名
        int fontSize_165 = decor.DecorViewHelper.getInstance().scaleSize(50); //时间
        int fontSize_167 = decor.DecorViewHelper.getInstance().scaleSize(35); //姓名

        int fontSize_166 = decor.DecorViewHelper.getInstance().scaleSize(46); //区域

        int w = decor.DecorViewHelper.getInstance().scaleSize(127);
        int h = decor.DecorViewHelper.getInstance().scaleSize(115);
        String watermarkPicTag = SPUtils.getInstance().getString("watermarkPicTag", "2");
        if (StringUtils.equals("1", watermarkPicTag)) {//first
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_155 * 1.3F);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_165 * 1.3F);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 1.3F);
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 1.3F);
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 1.3F);
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 1.3F);
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 1.3F);
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 1.3F);
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 1.3F);

            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_166 * 1.3F);
            // The logo's layout params are changed in place; "2" uses the base 127 by 115 size
            // unscaled, while "1" and "3" multiply it by their factor.
            imgLogo.getLayoutParams().width = (int) (w * 1.3F);
            imgLogo.getLayoutParams().height = (int) (h * 1.3F);
        } else if (StringUtils.equals("2", watermarkPicTag)) {//mediems
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize_155 * 1.1));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize_165 * 1.1));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize_167 * 1.1));
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize_167 * 1.1));
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize_167 * 1.1));
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize_167 * 1.1));
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize_167 * 1.1));
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize_167 * 1.1));
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize_167 * 1.1));

            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize_166 * 1.1));
            imgLogo.getLayoutParams().width = w;
            imgLogo.getLayoutParams().height = h;
        } else if (StringUtils.equals("3", watermarkPicTag)) {//last
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_155 * 0.9F);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_165 * 0.9F);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 0.9F);
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 0.9F);
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 0.9F);
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 0.9F);
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 0.9F);
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 0.9F);
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_167 * 0.9F);

            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize_166 * 0.9F);
            imgLogo.getLayoutParams().width = (int) (w * 0.9F);
            imgLogo.getLayoutParams().height = (int) (h * 0.9F);
        }
    }

    /**
     * Checks the location service on each resume. The prompt is built once with a button that
     * opens the GPS settings, and is shown again on later resumes while the service is off.
     */
    private void initGpsStatus() {
        boolean gpsStatus = LocationServiceUtils.getGpsStatus(this);
        if (!gpsStatus) {
            if (gpsStatusdialogs == null) {
                gpsStatusdialogs = new PubDialog(this, true);
                gpsStatusdialogs.show();
                gpsStatusdialogs.setTitle("当前缺少定位权限或者服务");
                gpsStatusdialogs.setMessage("请允许水印相机模块使用您的定位，请开启通知栏的定位服务！");
                gpsStatusdialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        gpsStatusdialogs.dismiss();
                        LocationServiceUtils.getToOpenGps(CameraXHomeActivity.this);
                    }
                });
            } else {
                if (!gpsStatusdialogs.isShowing()) {
                    gpsStatusdialogs.show();
                }
            }
        }
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * Enables or disables one lazily created orientation listener. Readings are quantized: 100
     * becomes 270, 200 becomes 180, 300 becomes 90 and 10 becomes 0; exact boundaries such as 45,
     * 135, 225, 315 and 0 match no branch and keep the previous angle.
     */
    private void initOrientationEvent(boolean isOpen) {
        try {
            if (mOrientationEventListener == null) {
                mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        if (orientation == ORIENTATION_UNKNOWN) {
                            return;
                        }
                        if (orientation > 45 && orientation < 135) {
                            mOrientation = 270;
                            rfLayout();
                        } else if (orientation > 135 && orientation < 225) {
                            mOrientation = 180;
                            rfLayout();
                        } else if (orientation > 225 && orientation < 315) {
                            mOrientation = 90;
                            rfLayout();
                        } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                            mOrientation = 0;
                            rfLayout();
                        }
                    }
                };
            }
            // Passing false before the listener exists still creates it, then disables it; onPause
            // and onDestroy rely on this being harmless.
            if (mOrientationEventListener != null) {
                if (isOpen) {
                    mOrientationEventListener.enable();
                } else {
                    mOrientationEventListener.disable();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates the watermark and logo to the latest angle, only when it differs from the one
     * applied last. Sizes come from the current left, right, top and bottom edges, which rotation
     * and translation do not change, so repeated calls start from the unrotated box.
     */
    private void rfLayout() {
        if (mOrientations != mOrientation) {
            int watermarkWidth = linWatermark.getRight() - linWatermark.getLeft();
            int watermarkHeight = linWatermark.getBottom() - linWatermark.getTop();

            int logoWidth = imgLogo.getRight() - imgLogo.getLeft();
            int logoHeight = imgLogo.getBottom() - imgLogo.getTop();

            // Angle 0 clears rotation and translation, restoring the layout's own placement.
            if (mOrientation == 0 || mOrientation == 360) {
                linWatermark.setRotation(0);
                linWatermark.setTranslationX(0);
                linWatermark.setTranslationY(0);

                imgLogo.setRotation(0);
                imgLogo.setTranslationX(0);
                imgLogo.setTranslationY(0);
            } else if (mOrientation == 90) {
                linWatermark.setRotation(mOrientation);

                int p_top = decor.DecorViewHelper.getInstance().scaleSize(160);

                int move = watermarkWidth - linWatermark.getBottom();//控件底部到容器底部的距离
                int halfWidth = watermarkWidth / 2;
                int halfHeight = watermarkHeight / 2;
                // For a 600 by 200 watermark, halfWidth is 300 and halfHeight 100, so the X shift
                // is -200, which brings the rotated box's left edge back to where the unrotated
                // box started.
                linWatermark.setTranslationX(halfHeight - halfWidth);
                // With the same box, bottom 1800 and p_top 160, move is 600 - 1800 = -1200, so the
                // Y shift is -1200 - 200 + 160 = -1240 pixels.
                float translationY = (float) (move - (halfWidth - halfHeight) + p_top);
                linWatermark.setTranslationY(translationY);

                imgLogo.setRotation(mOrientation);
                int p_start = decor.DecorViewHelper.getInstance().scaleSize(43);
                int p_bottom = decor.DecorViewHelper.getInstance().scaleSize(29);
                // halfs is half the logo's width minus half its height; for a 127 by 115 logo that
                // is 63 - 57 = 6, the offset a quarter turn adds on each side.
                int halfs = logoWidth / 2 - logoHeight / 2;
                float translationXs = p_bottom - halfs - imgLogo.getLeft();
                imgLogo.setTranslationX(translationXs);
                float translationYs = p_bottom - p_start - halfs;
                imgLogo.setTranslationY(translationYs);
            } else if (mOrientation == 180) {
                linWatermark.setRotation(mOrientation);

                int p_top = decor.DecorViewHelper.getInstance().scaleSize(160);
                float translationY = watermarkHeight - linWatermark.getBottom() + (float) p_top;
                // At 180 degrees the rotated box is shifted so its right edge lines up with the
                // background's right edge.
                float translationX = linWatermarkBg.getRight() - watermarkWidth;
                linWatermark.setTranslationX(translationX);
                linWatermark.setTranslationY(translationY);

                imgLogo.setRotation(mOrientation);
                int p_start = decor.DecorViewHelper.getInstance().scaleSize(43);
                int p_bottom = decor.DecorViewHelper.getInstance().scaleSize(29);
                float translationYs = logoHeight + p_bottom + p_top + p_bottom - linWatermarkBg.getBottom();
                float translationXs = logoWidth + p_start + p_start - linWatermarkBg.getRight();
                imgLogo.setTranslationX(translationXs);
                imgLogo.setTranslationY(translationYs);
            } else if (mOrientation == 270) {
                linWatermark.setRotation(mOrientation);

                int p_top = decor.DecorViewHelper.getInstance().scaleSize(160);
                // The names are swapped against the 90-degree branch: halfWidth here is half the
                // watermark height and halfHeight half its width.
                int halfWidth = watermarkHeight / 2;
                int halfHeight = watermarkWidth / 2;
                float translationX = linWatermarkBg.getRight() - watermarkHeight - (halfHeight - halfWidth);
                linWatermark.setTranslationX(translationX);
                linWatermark.setTranslationY(halfWidth - halfHeight);

                imgLogo.setRotation(mOrientation);
                int p_bottom = decor.DecorViewHelper.getInstance().scaleSize(29);
                int p_start = decor.DecorViewHelper.getInstance().scaleSize(43);
                int halfs = logoWidth / 2 - logoHeight / 2;
                float translationYs = (p_bottom - halfs + p_top) + (float) (logoWidth + p_start) - linWatermarkBg.getBottom();
                imgLogo.setTranslationX(p_start - p_bottom + halfs);
                imgLogo.setTranslationY(translationYs);
            }
            // Recording the applied angle lets later readings of the same angle skip the layout
            // work, and gives pictureBitmap the rotation to undo.
            mOrientations = mOrientation;
        }
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12".
     */
    private String checkClock(int temp) {
        if (temp > 9) {
            return temp + "";
        } else {
            return "0" + temp;
        }
    }

    /**
     * Runs on the main thread. Event -1176 clears the area and -1177 carries a QualityAreaBean to
     * use; both turn off automatic area selection, and -1177 also sets tagArea.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        if (event.getEventCode() == -1176) {
            tvArs.setText("未选择");
            tagNull = false;
            areasId = "";
        } else if (event.getEventCode() == -1177) {
            tagNull = false;
            tagArea = true;
            qualityAreaBean = (QualityAreaBean) event.getAnyData();
            areasId = "" + qualityAreaBean.getAreaId();
            tvArs.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "空数据" : qualityAreaBean.getAreaName());
        }
    }

    /**
     * Builds the watermarked photo from the preview frame rather than a full-resolution capture:
     * the frame is rotated back by the applied angle, overlays are scaled to its size and drawn
     * on, and the result is saved and routed. Early exits reset photoTag so the shutter works
     * again.
     */
    private void pictureBitmap() {
        PreviewView.StreamState value = viewFinder.getPreviewStreamState().getValue();
        // Before the preview is streaming, getBitmap has no frame to return, so the capture is
        // refused.
        if (value != PreviewView.StreamState.STREAMING) {
            ToastUtils.show("相机对焦初始化未完成，请重新进入拍照操作!");
            photoTag = true;
            return;
        }

        new SimpleDateFormat("yyyyMMdd_HHmmss").format(System.currentTimeMillis()); //时间戳
        Bitmap preview = viewFinder.getBitmap();
        // A null frame is treated as a broken camera: the controller is unbound and startCamera
        // rebuilds it.
        if (preview == null) {
            ToastUtils.show("获取拍照图片失败，请重新拍照!");
            photoTag = true;
            if (executor != null) {
                ((ExecutorService) executor).shutdown();
                executor = null;
            }
            if (cameraControl != null) {
                cameraControl.unbind();
                cameraControl = null;
            }
            startCamera();
            return;
        }
        // Rotates by 360 minus the applied angle; at 90 the frame turns 270 degrees so it matches
        // the rotated watermark.
        preview = ImageUtils.rotaingImageView(360 - mOrientations, preview); //旋转预览图片
        /**
         * 水印布局
         */
        Bitmap childLayout = ConvertUtils.view2Bitmap(linWatermarkIn);
        // f converts screen pixels to frame pixels. A 1080 by 2340 frame rotated to 2340 by 1080
        // on a 1080-wide screen gives f = 1080 / 1080 = 1.0; at 0 or 180 the frame width is used
        // instead.
        Float f = (float) preview.getHeight() / (float) ScreenUtils.getScreenWidth();
        if (mOrientations == 0 || mOrientations == 360 || mOrientations == 180) {
            f = (float) preview.getWidth() / (float) ScreenUtils.getScreenWidth();
        }
        Bitmap childLayoutScale = com.blankj.utilcode.util.ImageUtils.scale(childLayout, (int) (childLayout.getWidth() * f), (int) (childLayout.getHeight() * f));

        /**
         * logo壳
         */
        Bitmap childLogo = ConvertUtils.view2Bitmap(imgLogo);
        Bitmap childLogoScale = com.blankj.utilcode.util.ImageUtils.scale(childLogo, (int) (childLogo.getWidth() * f), (int) (childLogo.getHeight() * f));

        int p_start = decor.DecorViewHelper.getInstance().scaleSize(43);
        int p_bottom = decor.DecorViewHelper.getInstance().scaleSize(29);

        // The logo goes at the bottom-right corner, inset by p_start and p_bottom; these margins
        // are screen sizes and are not multiplied by f.
        Bitmap logoWater = com.blankj.utilcode.util.ImageUtils.addImageWatermark(preview, childLogoScale, preview.getWidth() - childLogoScale.getWidth() - p_start, preview.getHeight() - childLogoScale.getHeight() - p_bottom, 255);
        // The watermark layout is drawn at x = 1 with its bottom on the frame's bottom edge, over
        // the image that already carries the logo.
        Bitmap mWater = com.blankj.utilcode.util.ImageUtils.addImageWatermark(logoWater, childLayoutScale, 1, logoWater.getHeight() - childLayoutScale.getHeight(), 255);
        // The area label is only burned in for mode 2, and only when an area is shown rather than
        // empty or "未选择".
        if (!cameraTag && !StringUtils.isEmpty(tvArs.getText().toString()) && !StringUtils.equals("未选择", tvArs.getText().toString())) {
            Bitmap txt = ConvertUtils.view2Bitmap(tvArs);
            Bitmap txtScale = com.blankj.utilcode.util.ImageUtils.scale(txt, (int) (txt.getWidth() * f), (int) (txt.getHeight() * f));
            mWater = com.blankj.utilcode.util.ImageUtils.addImageWatermark(mWater, txtScale, decor.DecorViewHelper.getInstance().scaleSize(43), decor.DecorViewHelper.getInstance().scaleSize(86), 255);
            txt.recycle();
        }

        // Saved first, so the file exists before the EXIF write and before any routing below.
        String photoPath = ImageUtils.saveBitmaps(mWater, false);
        MLog.e("========photoPath==========" + photoPath);

        if (!preview.isRecycled()) {
            preview.recycle();
        }
        if (!childLayout.isRecycled()) {
            childLayout.recycle();
        }
        if (!childLayoutScale.isRecycled()) {
            childLayoutScale.recycle();
        }
        if (!logoWater.isRecycled()) {
            logoWater.recycle();
        }

        // pictureBitmap runs from a click on the main thread, so this runnable runs at once,
        // before pictureBitmap returns.
        runOnUiThread(new Runnable() {
            @SuppressLint("ObsoleteSdkInt")
            @Override
            public void run() {
                mPhotoPath = photoPath;

                // Called before the location is stored below, so the EXIF write reads the
                // LocationInfo left by the previous save.
                addExifData(mPhotoPath);

                //保存定位信息
                if (mMapLocation != null) {
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setErrorCode(mMapLocation.getErrorCode());
                    locationInfo.setErrorMsg(LocationError.errorMsg(mMapLocation.getErrorCode()));
                    locationInfo.setLat(mMapLocation.getLatitude());
                    locationInfo.setLon(mMapLocation.getLongitude());
                    locationInfo.setProvinceName(mMapLocation.getProvince());
                    locationInfo.setCityName(mMapLocation.getCity());
                    locationInfo.setDistrictName(mMapLocation.getDistrict());
                    locationInfo.setAddress(mMapLocation.getAddress());
                    locationInfo.setAoiName(mMapLocation.getAoiName());
                    locationInfo.setStreet(mMapLocation.getStreet());
                    Storage.getInstance().setLocationInfo(JSON.toJSONString(locationInfo));
                }
                // Routing: mode 1 with "picDeal" opens the doodle screen, with savePicTag "3" only
                // copies to the gallery, otherwise uploads. Mode 2 with "qualityDeal" opens the
                // doodle screen; with groups selected it otherwise uploads, even with savePicTag
                // "3"; without groups "3" copies locally and any other value uploads.
                if (cameraTag) {
                    if (SPUtils.getInstance().getBoolean("picDeal", false)) {
                        ARouter.getInstance().build("/common/doodleActivity")
                                .withString("path", photoPath).withString("time", time).withInt("eventTag", 8).withString("moduleType", "qualityModule").withString("areasId", areasId).withString("cameraType", cameraTag ? "1" : "2").withString("address", tvAddress.getText().toString().replace("·", ""))
                                .withStringArrayList("qualityGroupList", qualityGroupList).withInt("sensorNumber", sensorNumber)
                                .navigation(CameraXHomeActivity.this);
                        // The doodle screen takes over the file, so the shutter is freed here and
                        // mPhotoPath is left set.
                        photoTag = true;
                    } else {
                        if (StringUtils.equals("3", SPUtils.getInstance().getString("savePicTag", "2"))) {
                            // A local-only save copies the file to the gallery and clears
                            // mPhotoPath, so a later upload reply will not copy it again.
                            com.obravik.photo.utils.FileUtils.copyFileToPicUri(CameraXHomeActivity.this, mPhotoPath, false);
                            mPhotoPath = "";
                            photoTag = true;
                            ToastUtils.show("本地保存成功！");
                        } else {
                            handlePhotos(photoPath);
                        }
                    }
                } else {
                    if (qualityGroupList != null && qualityGroupList.size() > 0) {
                        if (SPUtils.getInstance().getBoolean("qualityDeal", false)) {
                            ARouter.getInstance().build("/common/doodleActivity")
                                    .withString("path", photoPath).withString("time", time).withInt("eventTag", 8).withString("moduleType", "qualityModule").withString("areasId", areasId).withString("cameraType", cameraTag ? "1" : "2").withString("address", tvAddress.getText().toString().replace("·", ""))
                                    .withStringArrayList("qualityGroupList", qualityGroupList).withInt("sensorNumber", sensorNumber)
                                    .navigation(CameraXHomeActivity.this);
                            photoTag = true;
                        } else {
                            handlePhotos(photoPath);
                        }
                    } else {
                        if (SPUtils.getInstance().getBoolean("qualityDeal", false)) {
                            ARouter.getInstance().build("/common/doodleActivity")
                                    .withString("path", photoPath).withString("time", time).withInt("eventTag", 8).withString("moduleType", "qualityModule").withString("areasId", areasId).withString("cameraType", cameraTag ? "1" : "2").withString("address", tvAddress.getText().toString().replace("·", ""))
                                    .withStringArrayList("qualityGroupList", qualityGroupList).withInt("sensorNumber", sensorNumber)
                                    .navigation(CameraXHomeActivity.this);
                            photoTag = true;
                        } else {
                            if (StringUtils.equals("3", SPUtils.getInstance().getString("savePicTag", "2"))) {
                                photoTag = true;
                                com.obravik.photo.utils.FileUtils.copyFileToPicUri(CameraXHomeActivity.this, mPhotoPath, false);
                                mPhotoPath = "";
                                ToastUtils.show("本地保存成功！");
                            } else {
                                handlePhotos(photoPath);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 拍照并上传接口
     *
     * @param path
     */
    private void handlePhotos(String path) {
        // Compresses the photo, then uploads it with location, steps, groups, area, watermark time
        // and mode. The progress ring animates to 30% first; the presenter reply finishes it in
        // showResult.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片生成失败，请重新拍照提交!");
            photoTag = true;
            return;
        }
        // Without an activity context nothing is compressed or uploaded.
        if (atys == null) return;
        // Mode 1, and mode 2 without groups, use the first ring; mode 2 with groups uses the
        // second ring. showResult and showError pick their rings by matching conditions.
        if (cameraTag) {
            if (circlePercentProgress != null) {
                circlePercentProgress.setPercentage(0);
            }
            setData(100, 30);
        } else {
            if (qualityGroupList != null && qualityGroupList.size() > 0) {
                if (circlePercentProgressTo != null) {
                    circlePercentProgressTo.setPercentage(0);
                }
                setDataTo(100, 30);
            } else {
                setData(100, 30);
            }
        }
        /**
         * 压缩
         */
        LuBanUtils.getInstance().compress(atys,
                path, 500,
                new LuBanUtils.LuBanCallbackListener() {
                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        mPhotoPath = "";
                        photoTag = true;
                        //压缩文件异常弹窗提示
                        ToastUtils.show(atys.getString(R.string.zip_exception));

                    }

                    @Override
                    public void onSuccess(File result) {
                        MultipartBody.Part part = null;//上传服务器的文件参数
                        // If the compressed file reports an empty size, the original file at path
                        // is written with EXIF and uploaded instead.
                        if (ObjectUtils.isEmpty(FileUtils.getSize(result.getPath()))) {
                            addExifData(path);
                            part = FileUtil.file2Part(new File(path));
                        } else {

                            //写入exif数据
                            addExifData(result.getAbsolutePath());
                            part = FileUtil.file2Part(result);
                        }
                        HashMap<String, Object> data = new HashMap<>();
                        if (mMapLocation != null) {
                            LocationInfo locationInfo = new LocationInfo();
                            locationInfo.setErrorCode(mMapLocation.getErrorCode());
                            locationInfo.setErrorMsg(LocationError.errorMsg(mMapLocation.getErrorCode()));
                            locationInfo.setLat(mMapLocation.getLatitude());
                            locationInfo.setLon(mMapLocation.getLongitude());
                            locationInfo.setProvinceName(mMapLocation.getProvince());
                            locationInfo.setCityName(mMapLocation.getCity());
                            locationInfo.setDistrictName(mMapLocation.getDistrict());
                            locationInfo.setAddress(mMapLocation.getAddress());
                            locationInfo.setAoiName(mMapLocation.getAoiName());
                            locationInfo.setStreet(mMapLocation.getStreet());
                            Storage.getInstance().setLocationInfo(JSON.toJSONString(locationInfo));
                        }
                        // walkSteps is whatever sensorNumber holds now, the stored or latest
                        // reading.
                        data.put("walkSteps", sensorNumber); //步数
                        if (tvAddress != null) {
                            data.put("address", tvAddress.getText().toString().replace("·", ""));//拍照地址
                        }
                        data.put("qualityGroupList", qualityGroupList);//接收的团队id
                        data.put("areasId", areasId);//评价区域id
                        // The watermark's HH:mm string, kept by logic(), so the server gets the
                        // time shown on the photo.
                        data.put("waterTime", time);//水印时间
                        data.put("moduleType", "qualityModule");//场景模式
                        data.put("cameraType", cameraTag ? "1" : "2");//相机类型
                        // In mode 2, savePicTag "1" or "2", the default being "2", both send
                        // saveFlag "1"; "3" and mode 1 send no saveFlag.
                        if (!cameraTag) {
                            if (StringUtils.equals("1", SPUtils.getInstance().getString("savePicTag", "2"))) {
                                data.put("saveFlag", "1");
                            } else if (StringUtils.equals("2", SPUtils.getInstance().getString("savePicTag", "2"))) {
                                data.put("saveFlag", "1");
                            }
                        }
                        // The "uploadFileQualitys" tag routes the reply to the upload branch of
                        // showResult.
                        mPresenter.uploadFileQuality(part, data, "uploadFileQualitys");

                    }
                });
    }

    /**
     * Stops location updates and the orientation listener while the screen is in the background;
     * onResume starts both again.
     */
    @Override
    public void onPause() {
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
        }
        initOrientationEvent(false);
        super.onPause();
    }

    /**
     * Releases resources in turn: ticker, EventBus, step counter, camera controller, executor,
     * orientation listener, temporary files and location. Event -1180 is posted before
     * super.onDestroy().
     */
    @Override
    public void onDestroy() {
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }//解除EventBus
        EventBusUtils.unregister(this);
        if (stepCountUtils != null) {
            stepCountUtils.unregisterStepCount();
        }
        if (cameraControl != null) {
            cameraControl.unbind();
            cameraControl = null;
        }
        if (executor != null) {
            ((ExecutorService) executor).shutdown();
            executor = null;
        }
        initOrientationEvent(false);
        FileUtil.removeFile();
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        EventBusUtils.post(-1180, "");
        super.onDestroy();
    }

    /**
     * Shutter handler. It refuses to capture without a position or a shown time, then, while
     * photoTag is true and a camera exists, clears photoTag, flashes ivW for 200 ms and builds the
     * photo.
     */
    public void onViewClickeds() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (mLatLng == null) {
            ToastUtils.show("未获取到当前位置，无法拍照！");
            return;
        }

        // tvTime is first filled from the server time or, on error, the device clock, so an empty
        // label means no watermark time exists yet.
        if (tvTime != null && ObjectUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtils.show("未获取到服务器系统时间，等待日期时间出现后再进行拍照确认！");
            return;
        }
        if (photoTag) {
            if (cameraControl != null) {
                photoTag = false;

                if (ivW != null) {
                    ivW.setVisibility(View.VISIBLE);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ivW != null) {
                            ivW.setVisibility(View.GONE);
                        }
                    }
                }, 200);
                pictureBitmap();
            }

        }
    }

    public void img_flashlight_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Hands the controller and the icon to FlashlightUtils, which toggles the torch.
        FlashlightUtils.flashlightTorch(cameraControl, imgFlashlight);
    }

    /**
     * 跳转到编辑界面
     */
    private void editText() {
        // Both the placeholder and the note label open the same editor. An empty note shows the
        // placeholder again and clears the label; otherwise the label shows the text and the
        // placeholder hides. The chosen color is stored and applied to both.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PatrolEditDialog dialog = new PatrolEditDialog(CameraXHomeActivity.this, colorType);
                dialog.show();
                dialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog.edtNote != null && TextUtils.isEmpty(dialog.edtNote.getText().toString())) {
                            tvEdit.setVisibility(View.VISIBLE);
                            tvEdits.setVisibility(View.GONE);
                            tvEdits.setText("");
                        } else {
                            tvEdits.setVisibility(View.VISIBLE);
                            tvEdits.setText(dialog.edtNote.getText().toString());
                            tvEdit.setVisibility(View.GONE);
                        }
                        colorType = dialog.getColorType();
                        editTextColor();
                        dialog.dismiss();
                    }
                });

            }
        });

        tvEdits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PatrolEditDialog dialog = new PatrolEditDialog(CameraXHomeActivity.this, colorType);
                dialog.show();
                if (tvEdits != null && dialog.edtNote != null) {
                    // Opening from the note label pre-fills the editor with the current note.
                    dialog.edtNote.setText(tvEdits.getText().toString());
                }

                dialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog.edtNote != null && TextUtils.isEmpty(dialog.edtNote.getText().toString())) {
                            tvEdit.setVisibility(View.VISIBLE);
                            tvEdits.setVisibility(View.GONE);
                            tvEdits.setText("");
                        } else {
                            tvEdits.setVisibility(View.VISIBLE);
                            tvEdits.setText(dialog.edtNote.getText().toString());
                            tvEdit.setVisibility(View.GONE);
                        }
                        colorType = dialog.getColorType();
                        editTextColor();
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Applies colorType 0 to 4 to both labels; other values leave the colors unchanged. Until the
     * first confirm this is not called, so the initial color comes from the layout, not from
     * colorType 4.
     */
    private void editTextColor() {
        switch (colorType) {
            case 0:
                tvEdit.setTextColor(getResources().getColor(R.color.base_color_000000));
                tvEdits.setTextColor(getResources().getColor(R.color.base_color_000000));

                break;
            case 1:
                tvEdit.setTextColor(getResources().getColor(R.color.white));
                tvEdits.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tvEdit.setTextColor(getResources().getColor(R.color.base_color_FF8F06));
                tvEdits.setTextColor(getResources().getColor(R.color.base_color_FF8F06));
                break;
            case 3:
                tvEdit.setTextColor(getResources().getColor(R.color.base_color_45A9FF));
                tvEdits.setTextColor(getResources().getColor(R.color.base_color_45A9FF));
                break;
            case 4:
                tvEdit.setTextColor(getResources().getColor(R.color.base_color_75D126));
                tvEdits.setTextColor(getResources().getColor(R.color.base_color_75D126));
                break;
        }
    }

    /**
     * Binds the view fields and wires every click handler; it must run before anything else in
     * initEventAndData touches a view.
     */
    private void findViewById() {
        ivW = (ImageView) findViewById(R.id.iv_w);
        tvTop = (TextView) findViewById(R.id.tv_top);
        linShow = (FrameLayout) findViewById(R.id.lin_show);
        tvGroupName = (TextView) findViewById(R.id.tv_group_name);
        tvWms = (LinearLayout) findViewById(R.id.tv_wms);
        tvGroup = (TextView) findViewById(R.id.tv_group);

        tvArs = (TextView) findViewById(R.id.tv_ars);
        tvArss = (TextView) findViewById(R.id.tv_arss);
        tvAddress = (TextView) findViewById(R.id.tv_address_camera);

        tvYmd = (TextView) findViewById(R.id.tv_ymd);
        tvTime = (TextView) findViewById(R.id.tv_times);
        tvWeather = (TextView) findViewById(R.id.tv_weather);
        tvTemperature = (TextView) findViewById(R.id.tv_temperature);
        tvWm = (LinearLayout) findViewById(R.id.tv_wm);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvAoiname = (TextView) findViewById(R.id.tv_aoiname);
        linGroups = (FrameLayout) findViewById(R.id.lin_groups);

        tvEdit = (TextView) findViewById(R.id.tv_edit);
        tvEdits = (TextView) findViewById(R.id.tv_edits);
        tvCamera1 = (TextView) findViewById(R.id.tv_camera1);
        tvCamera2 = (TextView) findViewById(R.id.tv_camera2);


        tvWmTitle = (TextView) findViewById(R.id.tv_wm_title);
        imgWm = (ImageView) findViewById(R.id.img_wm);

        linArs = (LinearLayout) findViewById(R.id.lin_ars);

        circlePercentProgress = (CirclePercentView) findViewById(R.id.circle_percent_progress);
        circlePercentProgressTo = (CirclePercentView) findViewById(R.id.circle_percent_progress_to);

        imgFlashlight = (ImageView) findViewById(R.id.img_flashlight);

        findViewById(R.id.tv_pic).setOnClickListener(view -> {
            tv_pic();
        });
        tvCamera1.setOnClickListener(view -> {
            tv_camera1();
        });
        tvCamera2.setOnClickListener(view -> {
            tv_camera2();
        });
        tvTop.setOnClickListener(view -> {
            tv_top_OnClick();
        });
        tvWms.setOnClickListener(view -> {
            tv_wms_OnClick();
        });

        tvWm.setOnClickListener(view -> {
            tv_wm_OnClick();
        });
        findViewById(R.id.tv_switch).setOnClickListener(view -> {
            tv_switch_OnClick();
        });
        imgFlashlight.setOnClickListener(view -> {
            img_flashlight_OnClick();
        });
        tvArs.setOnClickListener(view -> {
            tv_ars_OnClick();
        });
        tvArss.setOnClickListener(view -> {
            tv_arss_OnClick();
        });
        findViewById(R.id.tv_take_picture).setOnClickListener(view -> {
            onViewClickeds();
        });
        findViewById(R.id.tv_set).setOnClickListener(view -> {
            tv_set();
        });
    }

    @Override
    public ICameraContract.Presenter initPresenter() {
        // The presenter reports back to this activity through showResult and showError, using the
        // tag strings passed with each request.
        return new CameraPresenter(this);
    }

    @Override
    public void showResult(Object object) {

    }

    /**
     * 将经纬度写入图片exif
     *
     * @param path
     */
    private void addExifData(String path) {
        // Writes the stored LocationInfo coordinates as "lat,lon" into the EXIF UserComment tag,
        // so 30.5 and 114.3 become "30.5,114.3". A negative latitude or longitude skips the write,
        // and I/O failures are printed and ignored.
        try {
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            double lat = locationInfo.getLat();
            double lon = locationInfo.getLon();
            if (lat < 0 || lon < 0) {
                return;
            }
            androidx.exifinterface.media.ExifInterface exifInterface = new androidx.exifinterface.media.ExifInterface(path);
            exifInterface.setAttribute("UserComment", lat + "," + lon);
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showError(String errorMsg, String method) {

    }


    /**
     * "getServerTime" as the argument means the time request failed; any other value is handled as
     * a failed upload.
     */
    @Override
    public void showError(String errorMsg) {
        if (StringUtils.equals("getServerTime", errorMsg)) {
            disposableTag = true;
            // A clock that is already running keeps ticking rather than being reset from the
            // device.
            if (!StringUtils.isEmpty(time) || !StringUtils.isEmpty(date)) {
                return;
            }
            ThreadUtils.runOnUiThread(new Runnable() {
                public void run() {

                    // Seeds date, time and the counters from the device clock, then starts the
                    // ticker, so the shutter's time check can pass without the server.
                    String ymd = TimeUtil.dateToString(TimeUtil.FORMAT2);
                    if (tvYmd != null) {
                        tvYmd.setText(ymd + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
                    }
                    time = TimeUtil.timeToString();
                    // The device clock seeds the counters as a server reply does, and the ticker moves it on.
                    date = ymd;
                    String[] times = TimeUtil.dateToString(TimeUtil.FORMAT6).split(":");
                    mHour = Integer.valueOf(times[0]);
                    mMinute = Integer.valueOf(times[1]);
                    mSecond = Integer.valueOf(times[2]);
                    getServerTime();
                    if (tvTime != null) {
                        tvTime.setText(time);
                    }

                }
            });


        } else {
            // The upload failure banner shows for 800 ms; the pending file is deleted and the
            // shutter freed so the user can take the photo again.
            if (tvGroupName != null) {
                tvGroupName.setText("同步失败");
                linShow.setBackground(getDrawable(R.color.base_color_FEBE00));
            }
            if (linShow != null) {
                linShow.setVisibility(View.VISIBLE);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (linShow != null) {
                        linShow.setVisibility(View.GONE);
                    }

                }
            }, 800);
            if (!ObjectUtils.isEmpty((mPhotoPath))) {
                FileUtil.delete(this, mPhotoPath);
                mPhotoPath = "";
            }

            photoTag = true;
            // Resets the ring for the current mode to 0; both animations go from 0 to 0.
            if (cameraTag) {
                setData(100, 0);
            } else {
                setDataTo(100, 0);
            }

        }

    }

    @Override
    public void showResult(Object o, String method) {
        // The timestamp gives the date string, the HH:mm time and the counters split on ":"; an
        // empty timestamp leaves the previous values and ticker in place.
        if (StringUtils.equals("getServerTime", method)) {
            ServerTimeBean timeBean = (ServerTimeBean) o;
            disposableTag = true;
            if (!StringUtils.isEmpty(timeBean.getTimeStamp())) {
                date = TimeUtil.long2String(timeBean.getTimeStamp(), TimeUtil.FORMAT2);
                time = TimeUtil.long2String(timeBean.getTimeStamp(), TimeUtil.FORMAT4);
                String timeStr = TimeUtil.long2String(timeBean.getTimeStamp(), TimeUtil.FORMAT6);
                String[] a = timeStr.split(":");
                mHour = Integer.valueOf(a[0]);
                mMinute = Integer.valueOf(a[1]);
                mSecond = Integer.valueOf(a[2]);
                getServerTime();
            }

        } else if (StringUtils.equals("uploadFileQualitys", method)) {

            // Only a pending photo path is finished; with an empty path the reply changes nothing,
            // including photoTag.
            if (!ObjectUtils.isEmpty(mPhotoPath)) {
                FileUtil.removeFile();
                // savePicTag "1" deletes the local file after upload; other values copy it to the
                // gallery.
                if (StringUtils.equals("1", SPUtils.getInstance().getString("savePicTag", "2"))) {
                    FileUtil.delete(this, mPhotoPath);
                } else {
                    com.obravik.photo.utils.FileUtils.copyFileToPicUri(this, mPhotoPath, false);
                }
                if (cameraTag) {
                    // The ring animates from 30 to 100%, then resets to 0 when the animation ends.
                    setDatas(100, 100);
                    tvGroupName.setText("已同步");
                    linShow.setBackground(getDrawable(R.color.base_color_75D126));
                    if (linShow != null) {
                        linShow.setVisibility(View.VISIBLE);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (linShow != null) {
                                linShow.setVisibility(View.GONE);
                            }
                        }
                    }, 600);
                } else {
                    // The same rule as handlePhotos picks the ring: the second ring only when
                    // groups are selected.
                    if (qualityGroupList != null && qualityGroupList.size() > 0) {
                        setDatasTo(100, 100);
                    } else {
                        setDatas(100, 100);
                    }
                    if (qualityGroupList.size() > 0) {
                        if (tvGroupName != null) {
                            tvGroupName.setText("已同步到：" + qualityGroupList.size() + "个团队");
                            linShow.setBackground(getDrawable(R.color.base_color_75D126));
                        } else {
                            tvGroupName.setText("已同步");
                            linShow.setBackground(getDrawable(R.color.base_color_75D126));
                        }
                    } else {
                        tvGroupName.setText("已同步");
                        linShow.setBackground(getDrawable(R.color.base_color_75D126));
                    }
                    if (linShow != null) {
                        linShow.setVisibility(View.VISIBLE);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (linShow != null) {
                                linShow.setVisibility(View.GONE);
                            }

                        }
                    }, 600);
                }

                mPhotoPath = "";
                photoTag = true;
            }
        } else if (StringUtils.equals("QualityAreaLists", method)) {
            // Automatic mode takes the first area of the reply, or "未选择" for an empty reply; after
            // a manual choice the label is reset to "未选择" and areasId cleared.
            List<QualityAreaBean> qualityAreaBeanList = (List<QualityAreaBean>) o;
            if (tagNull) {
                if (qualityAreaBeanList != null && qualityAreaBeanList.size() > 0) {
                    qualityAreaBean = qualityAreaBeanList.get(0);
                    areasId = "" + qualityAreaBean.getAreaId();
                    tvArs.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "空数据" : qualityAreaBean.getAreaName());
                } else {
                    areasId = "";
                    tvArs.setText("未选择");
                }
            } else {
                tvArs.setText("未选择");
                areasId = "";
            }
        } else if (method.equals("WorkGroupTo")) {
            //拍照同步打卡数据
            workGroupListBeanLists = (List<WorkGroupListBean>) o;
            // Initial group load: groups with selectFlag "1" are marked and collected, the top
            // label shows their count, and a sorted "WorkGroupLists" request fetches the group
            // that names the watermark.
            qualityGroupList.clear();
            if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
                //拍照同步
                qualityGroupList.clear();
                headFlagList.clear();
                for (int i = 0; i < workGroupListBeanLists.size(); i++) {
                    // selectFlag is joined with "" before comparing, so a null flag becomes "null"
                    // and counts as unselected.
                    if (StringUtils.equals("1", "" + workGroupListBeanLists.get(i).getSelectFlag())) {
                        workGroupListBeanLists.get(i).setShowImg(true);
                        qualityGroupList.add(workGroupListBeanLists.get(i).getId());
                        headFlagList.add(workGroupListBeanLists.get(i).getHeadFlag());
                    }
                }
                if (qualityGroupList.size() > 0) {
                    tvTop.setText("拍照同步" + qualityGroupList.size() + "个团队");
                    tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_tops));
                } else {
                    tvTop.setText("拍照同步未开始");
                    tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_top));
                }
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("showSelf", "1");
                // The selected ids and sortFlag "2" are sent so the reply's first entry is the
                // group used for the watermark.
                hashMap.put("syncGroupList", qualityGroupList);//选中团队
                hashMap.put("sortFlag", "2");
                mPresenter.getWorkGroupList(hashMap, "WorkGroupLists");
            }
        } else if (method.equals("WorkGroups")) {
            //拍照同步配置
            workGroupListBeanLists = (List<WorkGroupListBean>) o;
            if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
                //拍照同步配置
                if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
                    qualityGroupList.clear();
                    headFlagList.clear();
                    for (int i = 0; i < workGroupListBeanLists.size(); i++) {
                        if (StringUtils.equals("1", "" + workGroupListBeanLists.get(i).getSelectFlag())) {
                            workGroupListBeanLists.get(i).setShowImg(true);
                            qualityGroupList.add(workGroupListBeanLists.get(i).getId());
                            headFlagList.add(workGroupListBeanLists.get(i).getHeadFlag());
                        }
                    }
                    if (qualityGroupList.size() > 0) {
                        tvTop.setText("拍照同步" + qualityGroupList.size() + "个团队");
                        tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_tops));
                    } else {
                        tvTop.setText("拍照同步未开始");
                        tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_top));
                    }
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("showSelf", "1");
                    hashMap.put("syncGroupList", qualityGroupList);//选中团队
                    hashMap.put("sortFlag", "2");
                    mPresenter.getWorkGroupList(hashMap, "WorkGroupLists");
                }
                // The group dialog is built again from each non-empty reply.
                    groupDialog = new CameraConfigDialog(CameraXHomeActivity.this, false, tag, true, workGroupListBeanLists, new ICameraDialogService() {
                        @Override
                        public void getValue(Object o) {
                            // A new group selection releases a hand-picked area, so the area query
                            // below can pick one automatically again.
                            if (tagNull == false && tagArea) {
                                tagNull = true;
                                tagArea = false;
                            }
                            workGroupListBeanLists = (List<WorkGroupListBean>) o;
                            qualityGroupList.clear();
                            headFlagList.clear();
                            for (WorkGroupListBean workGroupListBean : workGroupListBeanLists) {
                                if (StringUtils.equals("1", workGroupListBean.getSelectFlag())) {
                                    qualityGroupList.add(workGroupListBean.getId());
                                    headFlagList.add(workGroupListBean.getHeadFlag());
                                }
                            }

                            if (qualityGroupList.size() > 0) {
                                tvTop.setText("拍照同步" + qualityGroupList.size() + "个团队");
                                tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_tops));
                            } else {
                                tvTop.setText("拍照同步未开始");
                                tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_top));
                            }
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("showSelf", "1");
                            hashMap.put("syncGroupList", qualityGroupList);//选中团队
                            hashMap.put("sortFlag", "2");
                            mPresenter.getWorkGroupList(hashMap, "WorkGroupLists");


                            HashMap<String, Object> hashMap1 = new HashMap<>();
                            // NaN coordinates are sent as "0", and a null mLatLng sends "0" for
                            // both.
                            if (!ObjectUtils.isEmpty(mLatLng)) {
                                if (ObjectUtils.isEmpty(mLatLng.latitude)) {
                                    hashMap1.put("lat", "0");
                                } else {
                                    hashMap1.put("lat", Double.isNaN(mLatLng.latitude) ? "0" : mLatLng.latitude + "");
                                }

                                if (ObjectUtils.isEmpty(mLatLng.longitude)) {
                                    hashMap1.put("lon", "0");
                                } else {
                                    hashMap1.put("lon", Double.isNaN(mLatLng.longitude) ? "0" : mLatLng.longitude + "");
                                }

                            } else {
                                hashMap1.put("lat", "0");
                                hashMap1.put("lon", "0");
                            }
                            hashMap1.put("evaluateFlag", "0");
                            if (qualityGroupList != null && qualityGroupList.size() > 0) {
                                hashMap1.put("evaluateGroupList", qualityGroupList);
                            }
                            if (mPresenter != null) {
                                mPresenter.getQualityAreaLists(hashMap1, "QualityAreaLists");
                            }

                        }
                    });
                groupDialog.show();
            } else {
                // An empty reply shows an empty picker, built once and reused.
                if (groupDialog == null) {
                    groupDialog = new CameraConfigDialog(CameraXHomeActivity.this, false, new ArrayList(), new ICameraDialogService() {
                        @Override
                        public void getValue(Object o) {

                        }
                    });
                }
                groupDialog.show();
            }
        } else if (method.equals("WorkGroupLists")) {
            // The first group supplies the watermark name, its watermarkName or else
            // workGroupName. Unless tag is 1, the person name becomes its evaluateEmpNum or the
            // login name.
            workGroupListBeanList = (List<WorkGroupListBean>) o;
            if (workGroupListBeanList != null && workGroupListBeanList.size() > 0) {
                workGroupListBeanList.get(0).setShowImg(true);

                tvGroup.setText(StringUtils.isEmpty(workGroupListBeanList.get(0).getWatermarkName()) ? workGroupListBeanList.get(0).getWorkGroupName() : workGroupListBeanList.get(0).getWatermarkName());
                if (tag != 1) {
                    names = StringUtils.isEmpty(workGroupListBeanList.get(0).getEvaluateEmpNum()) ? name : workGroupListBeanList.get(0).getEvaluateEmpNum();
                }
                // With tag 1, names stays empty unless the watermark picker set it, so the label
                // shows that value.
                tvName.setText(names);

                tvGroup.setVisibility(View.VISIBLE);
            } else {
                if (tag != 1) {
                    tvName.setText(name);
                }
            }
        } else if (method.equals("WorkGroupList")) {
            // Reply for the watermark picker, built on the first non-empty list; later replies
            // show the same picker with its original list.
            workGroupListBeanList = (List<WorkGroupListBean>) o;
            if (workGroupListBeanList != null && workGroupListBeanList.size() > 0) {
                workGroupListBeanList.get(0).setShowImg(true);
                if (watermarkDialogs == null) {
                    watermarkDialogs = new CameraConfigDialog(CameraXHomeActivity.this, true, workGroupListBeanList, new ICameraDialogService() {
                        @Override
                        public void getValue(Object o) {
                            WorkGroupListBean workGroupListBean = (WorkGroupListBean) o;
                            tvGroup.setText(StringUtils.isEmpty(workGroupListBean.getWatermarkName()) ? workGroupListBean.getWorkGroupName() : workGroupListBean.getWatermarkName());
                            names = StringUtils.isEmpty(workGroupListBean.getEvaluateEmpNum()) ? name : workGroupListBean.getEvaluateEmpNum();
                            if (tag != 1) {
                                tvName.setText(names);
                            }
                            tvGroup.setVisibility(View.VISIBLE);
                        }
                    });
                }
                watermarkDialogs.show();
            } else {
                ToastUtils.show("水印数据为空！");
            }
        }


    }

    /***
     * 按服务器时间每秒计时
     */
    private void getServerTime() {
        // Disposing the old subscription first keeps a single ticker even when the server time is
        // fetched again. The interval first fires one second after subscribing and delivers on the
        // main thread.
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        this.disposable = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> {
            logic();
        });
    }

    /**
     * Advances the server-seeded (or device-seeded) clock by one second per tick. For example, 13:59:59 becomes
     * 14:00:00: seconds wrap at 60 into minutes, and minutes wrap at 60 into hours. Hours wrap
     * from 23 back to 0 without touching the date here.
     */
    private void logic() {
        mSecond++;
        if (mSecond == 60) {
            mSecond = 0;
            mMinute++;
            if (mMinute == 60) {
                mMinute = 0;
                mHour++;
                if (mHour == 24) {
                    mHour = 0;
                }
            }
        }
        // observeOn already delivers ticks on the main thread, so this runnable runs inline.
        ThreadUtils.runOnUiThread(new Runnable() {
            public void run() {
                if (tvYmd != null) {
                    // The date rolls over when the counters wrap to 00:00:00. The new date is
                    // computed from the current date string through TimeUtil.getDayAgo1 with an
                    // offset of 1.
                    if (mHour == 0 && mMinute == 0 && mSecond == 0) {
                        Date date2 = TimeUtils.string2Date(date, TimeUtil.FORMAT2);
                        date = TimeUtil.getDayAgo1(date2, 1, TimeUtil.FORMAT2);
                    }
                    // The weekday is derived from the date string each tick, so it follows a
                    // rollover as well.
                    String week = TimeUtils.getChineseWeek(date, TimeUtil.FORMAT2);//当前星期
                    tvYmd.setText(date + "  " + week);
                }
                if (tvTime != null) {
                    // time is refreshed every tick and is what uploads send as waterTime and the
                    // doodle screen receives.
                    time = checkClock(mHour) + ":" + checkClock(mMinute);
                    tvTime.setText(checkClock(mHour) + ":" + checkClock(mMinute));
                }
            }
        });

    }


    /**
     * 跳转到区域列表
     */
    public void tv_ars_OnClick() {
        // With tag 1 the area label closes the screen. Otherwise the area screen gets the current
        // area id, selected groups, the head flag when any group has head flag "1", showSetFlag
        // for tag -1 or -2, and the coordinates as strings.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (tag == 1) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            if (qualityAreaBean != null) {
                bundle.putString("id", "" + qualityAreaBean.getAreaId());
            } else {
                bundle.putString("id", "");
            }

            bundle.putString("evaluateFlag", "0");
            bundle.putStringArrayList("list", qualityGroupList);
            if (headFlagList != null && headFlagList.size() > 0) {
                boolean faceTag = false;
                for (String flag : headFlagList) {
                    if (StringUtils.equals("1", flag)) {
                        faceTag = true;
                    }
                }
                // headFlag is added only when headFlagList is non-empty; otherwise the key is left
                // out.
                bundle.putBoolean("headFlag", faceTag);
            }

            if (tag == -2 || tag == -1) {
                if (qualityGroupList != null && qualityGroupList.size() > 0) {
                    bundle.putBoolean("showSetFlag", true);
                } else {
                    bundle.putBoolean("showSetFlag", false);
                }

            }
            bundle.putString("mLat", mLatLng.latitude + "");
            bundle.putString("mLon", mLatLng.longitude + "");
            readyGo(AppraisalActivity.class, bundle);
        }

    }

    /**
     * 关闭
     */
    public void tv_arss_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        finish();
    }

    /**
     * 相机1
     */
    public void tv_camera1() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        tvCamera(true);
    }


    /**
     * 相机2
     */
    public void tv_camera2() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        tvCamera(false);
    }

    /**
     * Stores the mode in the field and in the "homeCameraTag" preference, then styles the two
     * tabs. Mode 1 hides the sync label, group bar and area controls, mode 2 shows them, and both
     * reset the watermark name to the login name.
     */
    private void tvCamera(boolean cameraTag) {
        this.cameraTag = cameraTag;
        SPUtils.getInstance().put("homeCameraTag", this.cameraTag);
        if (this.cameraTag) {
            tvCamera1.setTextColor(getResources().getColor(R.color.white));
            tvCamera1.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_86));
            tvCamera2.setTextColor(getResources().getColor(R.color.base_color_686868));
            tvCamera2.setBackground(null);
            tvTop.setVisibility(View.GONE);
            linGroups.setVisibility(View.GONE);
            tvWmTitle.setTextColor(getResources().getColor(R.color.base_color_D7DADB));
            imgWm.setImageResource(R.mipmap.icon_wk_f);
            tvArs.setVisibility(View.GONE);
            linArs.setVisibility(View.GONE);
            tvName.setText(name);
        } else {
            tvCamera2.setTextColor(getResources().getColor(R.color.white));
            tvCamera2.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_86));
            tvCamera1.setTextColor(getResources().getColor(R.color.base_color_686868));
            tvCamera1.setBackground(null);
            tvTop.setVisibility(View.VISIBLE);
            linGroups.setVisibility(View.VISIBLE);
            tvWmTitle.setTextColor(getResources().getColor(R.color.base_color_5E656A));
            imgWm.setImageResource(R.mipmap.icon_wk_t);
            tvArs.setVisibility(View.VISIBLE);
            linArs.setVisibility(View.VISIBLE);
            tvName.setText(name);
        }
    }

    /**
     * 跳转照片列表
     */
    public void tv_pic() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Opens the photo list screen.
        ARouter.getInstance().build("/home/pictureTabActivity").navigation(this);
    }

    /**
     * 跳转拍照设置
     */
    public void tv_set() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The settings screen receives the current mode.
        ARouter.getInstance().build("/home/PictureSetActivity").withBoolean("cameraTag", cameraTag).navigation(this);
    }

    /**
     * 选择拍照团队
     */
    public void tv_top_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The picker is reused only while a group list is loaded; otherwise "WorkGroups" is
        // requested, and its reply builds and shows the picker.
        if (groupDialog != null) {
            if (workGroupListBeanLists == null || workGroupListBeanLists.size() == 0) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("showSelf", "1");
                mPresenter.getWorkGroupList(hashMap, "WorkGroups");
            } else {
                groupDialog.show();
            }
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("showSelf", "1");
            mPresenter.getWorkGroupList(hashMap, "WorkGroups");

        }
    }

    /**
     * 关闭
     */
    public void tv_wms_OnClick() {
        finish();
    }


    /**
     * Mode 1 ignores taps on the watermark label; mode 2 opens the watermark screen.
     */
    public void tv_wm_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (cameraTag) {
            return;
        }
        ARouter.getInstance().build("/home/theirActivity").navigation(this);
    }

    /**
     * 切换前后摄像
     */
    public void tv_switch_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The focus ring is destroyed before switching, so an indicator from the old lens does not
        // stay on the new preview.
        if (focusImageView != null) {
            focusImageView.destroy();
        }
        // Toggles between CameraSelector.DEFAULT_BACK_CAMERA and CameraSelector.DEFAULT_FRONT_CAMERA; any other selector value is left as it is. The new selector
        // is passed to the existing controller, and nothing is rebuilt.
        if (cameraSelectorId == CameraSelector.DEFAULT_BACK_CAMERA) {
            cameraSelectorId = CameraSelector.DEFAULT_FRONT_CAMERA;
        } else if (cameraSelectorId == CameraSelector.DEFAULT_FRONT_CAMERA) {
            cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
        }
        if (cameraControl != null) {
            cameraControl.setCameraSelector(cameraSelectorId);
        }

    }

    /**
     * 上传进度动画
     */
    private void setData(int total, float success) {
        // Animates the first ring's "percentage" property from 0 to success * 100 / total over 500
        // ms; (100, 30) gives 30.
        ObjectAnimator animator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 0, (success * 100 / total));
        animator.setDuration(500);
        animator.start();
    }

    private void setDatas(int total, float success) {
        // Animates the first ring from 30 to success * 100 / total over 800 ms, then resets it to
        // 0 on end; (100, 100) runs 30 to 100, then 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 30, (success * 100 / total));
        animator.setDuration(800);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator p0) {
            }

            @Override
            public void onAnimationEnd(Animator p0) {
                setData(100, 0);
            }

            @Override
            public void onAnimationCancel(Animator p0) {
            }

            @Override
            public void onAnimationRepeat(Animator p0) {
            }

        });
        animator.start();
    }

    private void setDataTo(int total, float success) {
        // Same as setData, for the second ring used in mode 2 when groups are selected.
        ObjectAnimator animator = ObjectAnimator.ofFloat(circlePercentProgressTo, "percentage", 0, (success * 100 / total));
        animator.setDuration(500);
        animator.start();
    }

    private void setDatasTo(int total, float success) {
        // Same as setDatas for the second ring, ending with a reset to 0 through setDataTo.
        ObjectAnimator animator = ObjectAnimator.ofFloat(circlePercentProgressTo, "percentage", 30, (success * 100 / total));
        animator.setDuration(800);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator p0) {
            }

            @Override
            public void onAnimationEnd(Animator p0) {
                setDataTo(100, 0);
            }

            @Override
            public void onAnimationCancel(Animator p0) {
            }

            @Override
            public void onAnimationRepeat(Animator p0) {
            }

        });
        animator.start();
    }
}
