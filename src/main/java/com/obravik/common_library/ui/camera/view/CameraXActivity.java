/*
 * Runs a watermark camera screen. It shows a CameraX preview and overlays a live watermark of
 * clock, date, address, area, group or watermark name, a free-text note and a logo. On the shutter
 * it grabs the preview frame, stamps the watermark views onto it as bitmaps and saves it. The
 * saved photo is uploaded through the presenter, passed to a doodle screen, or kept or deleted,
 * depending on settings. Continuous AMap fixes, cached in SPUtils with reverse-geocoding
 * fallbacks, supply the address and feed an area lookup. Presenter replies come back through
 * showResult and showError, keyed by strings such as "getServerTime", "WorkGroupTo" and
 * "uploadFileQuality". The launch extra "tag" and the photoTag capture gate decide which controls
 * show and what follows a shot.
 */
package com.obravik.common_library.ui.camera.view;

import io.reactivex.Observable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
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
import com.obravik.common_library.widgets.camera.utils.FlashlightUtils;
import com.obravik.common_library.widgets.dialog.CameraConfigDialog;
import com.obravik.common_library.widgets.dialog.ICameraDialogService;
import com.obravik.common_library.widgets.dialog.PatrolEditDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.network_library.model.ServerTimeBean;
import com.obravik.network_library.model.UserImgSaveBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.WorkGroupListBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

import androidx.camera.core.CameraSelector;
import androidx.lifecycle.Lifecycle;

@Route(path = "/common/CameraXActivity")
public class CameraXActivity extends BaseMvpActivity<ICameraContract.Presenter> implements ICameraContract.View, CameraXConfig.Provider {
    /**
     * Preview surface of the camera controller; pictureBitmap also reads the captured frame from
     * it through getBitmap, so the shot is the preview image, not a separate capture.
     */
    private PreviewView viewFinder;
    CirclePercentView circlePercentProgress;
    FrameLayout linCircleProgress;
    private ImageView imgLogo;
    ImageView ivW;
    TextView tvTop;
    FrameLayout linShow;
    TextView tvGroupName;
    FrameLayout linWorks;
    FrameLayout linWorkss;
    LinearLayout tvWms;
    TextView tvGroup;
    TextView tvArs;
    TextView tvArss;
    ImageView imgOk;
    TextView tvAddress;
    private LinearLayout linWatermark;
    private LinearLayout linWatermarkIn;
    private View linWatermarkBg;
    TextView tvYmd;
    TextView tvTime;
    TextView tvWeather;
    TextView tvTemperature;
    LinearLayout tvWm;
    TextView tvName;
    TextView tvAoiname;
    TextView tvHome;
    FrameLayout linGroups;
    TextView tvEdit;
    TextView tvEdits;
    ImageView imgFlashlight;
    /**
     * Watermark candidates filled by the "WorkGroupLists" and "WorkGroupList" results; the first
     * entry becomes the default watermark and the watermark dialog is built over this list.
     */
    private List<WorkGroupListBean> workGroupListBeanList;
    /**
     * Sync-group list filled by the "WorkGroupTo" and "WorkGroups" results and replaced by the
     * group dialog's selection; when non-empty it is posted as event -1256 from onDestroy.
     */
    private List<WorkGroupListBean> workGroupListBeanLists;
    private PubDialog dialogs = null;
    /**
     * Ids of the groups whose select flag is "1". They go with uploads, area queries, the
     * AppraisalActivity bundle and doodle routes. Every place that fills it also appends to
     * headFlagList in the same order, so both lists stay index-aligned.
     */
    private ArrayList<String> qualityGroupList = new ArrayList<>();
    private List<String> headFlagList = new ArrayList<>();//1=组长
    private QualityAreaBean qualityAreaBean;
    /**
     * Area id attached to uploads as "areasId"; an empty string means no area and is set by area
     * results or by events -1176 and -1177.
     */
    private String areasId = "";
    /**
     * Step count sent as "walkSteps"; seeded from the "StepCount" preferences and replaced by the
     * first step-counter callback.
     */
    private int sensorNumber = 0;
    /**
     * While true, each successful location fix triggers an area query and its first result is
     * applied to the area label; events -1176 and -1177 set it false so a manual choice is not
     * overwritten.
     */
    private boolean tagNull = true;
    /**
     * Set only by event -1177 (area picked); lets the group dialog turn automatic area lookup back
     * on when new groups are chosen after a manual pick.
     */
    private boolean tagArea = false;
    /**
     * Capture gate: onViewClickeds sets it false before composing a photo, and every failure path,
     * doodle route, upload result or upload error sets it back to true, so a second tap is ignored
     * while a photo is in flight.
     */
    private boolean photoTag = true;
    /**
     * Mode from the launch extras, -1 when absent. 1 hides the group and area controls and uploads
     * through handlePhotos, 2 uploads only with sync groups, and -2 relabels the home button.
     */
    private int tag = -1;
    private boolean sendEvent = true;
//    判断是否发送 -1191通知
    private String time = "";
    /**
     * Watermark date in TimeUtil.FORMAT2; seeded from the server timestamp or the device clock and
     * moved forward by logic when the counters wrap to midnight.
     */
    private String date = "";
    /**
     * Saved photo awaiting an upload outcome; showResult or showError keeps or deletes the file
     * and then resets this to "".
     */
    private String mPhotoPath = "";
    /**
     * Display name, the employer name or else the nickname; shown when a chosen group has no
     * evaluateEmpNum.
     */
    private String name = "";
    /**
     * mOrientation is the latest orientation bucket (0, 90, 180 or 270) and mOrientations the one
     * rfLayout last applied; pictureBitmap rotates the frame by 360 minus mOrientations.
     */
    private int mOrientation = OrientationEventListener.ORIENTATION_UNKNOWN, mOrientations = 0;
    /**
     * Null until startCamera succeeds and after it is unbound; the shutter, switch and torch
     * handlers read it.
     */
    private LifecycleCameraController cameraControl = null;
    private Executor executor = null;
    private CameraSelector cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
    private LatLng mLatLng;
    private LocationUtil locationUtils;
    private int colorType = 4;//4=绿，0=黑，1=白，2=橙，3=蓝
    private AMapLocation mMapLocation;
    private StepCountUtils stepCountUtils;
    private boolean stepCountTag = false;
    /**
     * Counts successful fixes that carry no address; on the fifth the fallback reverse geocoder
     * runs and the counter restarts at 0.
     */
    private Integer geocoderTag = 0;
    private int mSecond;//当前秒
    private int mMinute;//当前分钟
    private int mHour;//当前小时
    private io.reactivex.disposables.Disposable disposable;//定时任务订阅
    private CameraConfigDialog watermarkDialogs;
    private CameraConfigDialog groupDialog;
    /**
     * True while a server-time request may be sent; onResume clears it before requesting, and
     * either showResult or showError for "getServerTime" sets it back.
     */
    private Boolean disposableTag = true;
    /**
     * Location-service prompt, built once and re-shown by initGpsStatus while the service stays
     * off.
     */
    private PubDialog gpsStatusdialogs = null;
    private OrientationEventListener mOrientationEventListener;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_camerax;
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * Registers for EventBus events before anything can post -1176 or -1177, binds views through
     * findViewById() before the mode switches touch them, then starts the camera and wires the
     * note editor.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        findViewById();
        viewFinder = (PreviewView) findViewById(R.id.viewFinder);
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        // A stored photoMode of "1" switches the preview to COMPATIBLE mode, the
        // TextureView-backed implementation; pictureBitmap's getBitmap call works in either mode.
        if (StringUtils.equals("1", loginBean.getPhotoMode())) {
            viewFinder.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        }
        // Alpha 125 of 255 leaves the group panel background about half transparent over the
        // preview.
        Drawable drawableS = linGroups.getBackground();
        drawableS.setAlpha(125);
        linWatermark = findViewById(R.id.lin_watermark);
        imgLogo = findViewById(R.id.img_logo);
        linWatermarkIn = findViewById(R.id.lin_watermark_in);
        linWatermarkBg = findViewById(R.id.lin_watermark_bg);
        hideBottomMenu();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tag = extras.getInt("tag", -1);
            sendEvent = extras.getBoolean("sendEvent", true);
        }
        // Mode 1 swaps the group and watermark controls for their alternatives, hides the area row
        // and shows the user's name at once, since no group result will set it.
        if (tag == 1) {
            tvWm.setVisibility(View.INVISIBLE);
            tvTop.setVisibility(View.INVISIBLE);
            linWorks.setVisibility(View.INVISIBLE);
            linWorkss.setVisibility(View.VISIBLE);
            tvWms.setVisibility(View.VISIBLE);
            tvArss.setVisibility(View.VISIBLE);
            LinearLayout linArs = findViewById(R.id.lin_ars);
            linArs.setVisibility(View.GONE);
            linGroups.setVisibility(View.GONE);
            tvName.setText(StringUtils.isEmpty(loginBean.getEmployerName()) ? loginBean.getNickName() : loginBean.getEmployerName());
        }
        if (tag == -2) {
            tvHome.setText("返回");
        }
        // Same fallback as the mode-1 name: employer name when present, else nickname; group
        // results fall back to this value.
        name = StringUtils.isEmpty(loginBean.getEmployerName()) ? loginBean.getNickName() : loginBean.getEmployerName();
        startCamera();
        // Window brightness 200 on the 0 to 255 scale, applied to this window only.
        BrightnessUtils.setWindowBrightness(getWindow(), 200);
        tvEdit.setVisibility(View.VISIBLE);
        editText();
    }

    @Override
    public void isStart() {
        mStepCount();
        // The cached latitude decides the source: cached address, AOI name and coordinates from an
        // earlier fix win over the stored LocationInfo.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("locationLatitude", ""))) {
            String str = SPUtils.getInstance().getString("locationaddress", "");
            String lat = SPUtils.getInstance().getString("locationLatitude", "");
            String lon = SPUtils.getInstance().getString("locationLongitude", "");
            String aoiName = SPUtils.getInstance().getString("locationAoiName", "");
            if (tvAddress != null) {
                tvAddress.setText(str);
            }
            if (tvAoiname != null) {
                tvAoiname.setText(aoiName);
            }
            mLatLng = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
        } else {
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            // Joins district, street and number while skipping empty parts; district "A", street
            // "" and number "5" give "A5", shown as city·A5.
            String detailedAddress =
                    (StringUtils.isEmpty(locationInfo.getDistrictName()) ? "" : locationInfo.getDistrictName())
                            + (StringUtils.isEmpty(locationInfo.getStreet()) ? "" : locationInfo.getStreet())
                            + (StringUtils.isEmpty(locationInfo.getStreetNum()) ? "" : locationInfo.getStreetNum());
            if (tvAddress != null) {
                tvAddress.setText(locationInfo.getCityName() + "·" + detailedAddress);
            }
            if (tvAoiname != null) {
                tvAoiname.setText(locationInfo.getAoiName());
            }
            mLatLng = new LatLng(locationInfo.getLat(), locationInfo.getLon());
        }
        // The client is built once, so repeated calls do not stack listeners; onPause stops it and
        // onResume restarts it.
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation amapLocation) {//高德定位
                    // A successful fix is cached in mMapLocation and mLatLng and its address
                    // strings are written to SPUtils, so the next launch starts with them.
                    if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        mMapLocation = amapLocation;
                        mLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        String province = StringUtils.isEmpty(amapLocation.getDistrict()) ? "" : amapLocation.getDistrict();
                        String city = StringUtils.isEmpty(amapLocation.getStreet()) ? "" : amapLocation.getStreet();
                        String address = StringUtils.isEmpty(amapLocation.getStreetNum()) ? "" : amapLocation.getStreetNum();
                        String aoiName = StringUtils.isEmpty(amapLocation.getAoiName()) ? "" : amapLocation.getAoiName();
                        String addressStr = province + city + address;
                        String cityAddress = amapLocation.getCity() + "·" + addressStr;
                        // When the city and all the parts are empty, so that only the separator
                        // remains, the stored LocationInfo address is cached instead of an empty
                        // one.
                        if (StringUtils.isEmpty(cityAddress.replace("·", ""))) {
                            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                            String detailedAddress =
                                    (StringUtils.isEmpty(locationInfo.getDistrictName()) ? "" : locationInfo.getDistrictName())
                                            + (StringUtils.isEmpty(locationInfo.getStreet()) ? "" : locationInfo.getStreet())
                                            + (StringUtils.isEmpty(locationInfo.getStreetNum()) ? "" : locationInfo.getStreetNum());
                            SPUtils.getInstance().put("locationaddress", locationInfo.getCityName() + "·" + detailedAddress);
                            SPUtils.getInstance().put("locationAoiName", locationInfo.getAoiName());
                        } else {
                            SPUtils.getInstance().put("locationaddress", cityAddress);
                            SPUtils.getInstance().put("locationAoiName", aoiName);
                        }
                        SPUtils.getInstance().put("locationLatitude", amapLocation.getLatitude() + "");
                        SPUtils.getInstance().put("locationLongitude", amapLocation.getLongitude() + "");
                        try {
                            // The watermark update, the geocoding fallback and the area query run
                            // 500 ms after the fix rather than inside the callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // A fix without an address only advances geocoderTag, so with
                                    // the counter at 4 the next such fix makes it 5, runs one
                                    // reverse-geocode and resets it to 0.
                                    if (StringUtils.isEmpty(amapLocation.getAddress())) {
                                        geocoderTag++;
                                        if (geocoderTag == 5) {
                                            geocoderTag = 0;
                                            // A map geocoder setting of "1" selects the AMap
                                            // GeocoderSearch path; any other value uses the Baidu
                                            // geocoder utility with longitude first.
                                            if (StringUtils.equals(
                                                    "1", Storage.getInstance().getMapGeocoder())) {
                                                GeocoderSearchUtils geocoderSearch =
                                                        new GeocoderSearchUtils(
                                                                CameraXActivity.this, new IGaodeLocationListener() {
                                                            @Override
                                                            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                                                            }

                                                            @Override
                                                            public void gaodeLocationFailt() {
                                                            }

                                                            @Override
                                                            public void getGeocodeSearch(RegeocodeResult result) {
                                                                // The result is used only when the address,
                                                                // formatted address, query and point are all present
                                                                // and the point's latitude is not 0.
                                                                if (result != null
                                                                        && result.getRegeocodeAddress() != null
                                                                        && result.getRegeocodeAddress().getFormatAddress() != null
                                                                        && result.getRegeocodeQuery() != null
                                                                        && result.getRegeocodeQuery().getPoint() != null
                                                                        && result.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                                                                    String province = ObjectUtils.isEmpty(result.getRegeocodeAddress().getDistrict()) ? "" : result.getRegeocodeAddress().getDistrict();
                                                                    String city = StringUtils.isEmpty(result.getRegeocodeAddress().getStreetNumber().getStreet()) ? "" : result.getRegeocodeAddress().getStreetNumber().getStreet();
                                                                    String address = StringUtils.isEmpty(result.getRegeocodeAddress().getStreetNumber().getNumber()) ? "" : result.getRegeocodeAddress().getStreetNumber().getNumber();
                                                                    String addressStr = province + city + address;
                                                                    String cityAddress = result.getRegeocodeAddress().getCity() + "·" + addressStr;
                                                                    String aoi = "";
                                                                    // The AOI is the text after the street number inside
                                                                    // the formatted address; "Road12Park" with number
                                                                    // "12" gives "Park", and an empty number matches at
                                                                    // index 0, so the whole formatted address is used.
                                                                    if (result.getRegeocodeAddress().getFormatAddress().contains(address)) {
                                                                        aoi = result.getRegeocodeAddress().getFormatAddress().substring(result.getRegeocodeAddress().getFormatAddress().
                                                                                indexOf(address) + address.length(), result.getRegeocodeAddress().getFormatAddress().length());
                                                                    }
                                                                    SPUtils.getInstance().put("locationaddress", cityAddress);
                                                                    SPUtils.getInstance().put("locationAoiName", aoi);
                                                                    if (tvAddress != null) {
                                                                        tvAddress.setText(cityAddress);
                                                                    }
                                                                    if (tvAoiname != null) {
                                                                        tvAoiname.setText(aoi);
                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void getMarkerClick(Marker arg0) {
                                                            }
                                                        });
                                                // Reverse-geocodes the current mLatLng within a 200
                                                // m radius, with coordinates given in the AMap
                                                // system; the answer arrives in getGeocodeSearch.
                                                RegeocodeQuery query = new RegeocodeQuery(
                                                        new LatLonPoint(mLatLng.latitude, mLatLng.longitude), 200, "autonavi");
                                                geocoderSearch.getGeocodeSearch().getFromLocationAsyn(query);
                                            } else {
                                                new BaiduGeocoderUtils(amapLocation.getLongitude() + "",
                                                        amapLocation.getLatitude() + "", new IBaiduGaodeListener() {
                                                    @Override
                                                    public void getAddress(String address) {
                                                        // The Baidu callback's address is cached and shown
                                                        // on the UI thread; the AOI label is left as it was.
                                                        ThreadUtils.runOnUiThread(() -> {
                                                            SPUtils.getInstance().put("locationaddress", address);
                                                            if (tvAddress != null) {
                                                                tvAddress.setText(address);
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        // The fix carried an address, so the strings built above
                                        // are shown directly.
                                        if (tvAddress != null) {
                                            tvAddress.setText(cityAddress);
                                        }
                                        if (tvAoiname != null) {
                                            tvAoiname.setText(aoiName);
                                        }
                                    }
                                    // Automatic area lookup runs only outside mode 1 and while no
                                    // area has been chosen or cleared by hand; NaN coordinates are
                                    // sent as "0".
                                    if (tag != 1 && tagNull) {
                                        HashMap<String, Object> params = new HashMap<>();
                                        if (amapLocation != null) {
                                            if (!ObjectUtils.isEmpty(mLatLng)) {
                                                if (ObjectUtils.isEmpty(mLatLng.latitude)) {
                                                    params.put("lat", "0");
                                                } else {
                                                    params.put("lat", Double.isNaN(mLatLng.latitude) ? "0" : mLatLng.latitude + "");
                                                }
                                                if (ObjectUtils.isEmpty(mLatLng.longitude)) {
                                                    params.put("lon", "0");
                                                } else {
                                                    params.put("lon", Double.isNaN(mLatLng.longitude) ? "0" : mLatLng.longitude + "");
                                                }
                                            } else {
                                                params.put("lat", "0");
                                                params.put("lon", "0");
                                            }
                                        } else {
                                            params.put("lat", "0");
                                            params.put("lon", "0");
                                        }
                                        // evaluateFlag "0" matches the flag passed to
                                        // AppraisalActivity; the group list is added only when
                                        // groups are selected.
                                        params.put("evaluateFlag", "0");
                                        if (qualityGroupList != null && qualityGroupList.size() > 0) {
                                            params.put("evaluateGroupList", qualityGroupList);
                                        }
                                        if (mPresenter != null) {
                                            mPresenter.getQualityAreaLists(params, "QualityAreaLists");
                                        }
                                    }
                                }
                            }, 500);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MLog.e(e.toString());
                        }
                    } else {
                        // A failed fix sets the position to (0, 0); since onViewClickeds checks
                        // only for null, shooting stays possible.
                        mLatLng = new LatLng(0, 0);
                        if (amapLocation != null) {
                            if (amapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                                ToastUtils.show("缺少定位权限、未开启定位服务！");
                            } else {
                                ToastUtils.show("定位失败location Error, ErrCode:" +
                                        amapLocation.getErrorCode() + ", errInfo:"
                                        + amapLocation.getErrorInfo());
                            }
                        }
                    }
                }

                @Override
                public void gaodeLocationFailt() {//定位失败
                    // The permission dialog is built once and the field is never cleared, so later
                    // failures do not show it again.
                    if (dialogs == null) {
                        dialogs = new PubDialog(atys, true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                        PubDialog finalDialogs = dialogs;
                        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                finalDialogs.dismiss();
                                // Asks for the location permission group; once granted, the GPS
                                // settings screen opens only if the location service is still off.
                                PermissionUtil.requestPermission(CameraXActivity.this, "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限",
                                        new IPermissionService() {
                                            @Override
                                            public void success() {//权限获取成功
                                                if (!PermissionUtil.getGpsStatus()) {//去开启地理位置服务
                                                    PermissionUtil.goToOpenGps(CameraXActivity.this);
                                                }
                                            }
                                        }, PermissionData.Group.LOCATION);
                            }
                        });
                    }
                }
            });
            locationUtils.startContinueLocation();//开启定位
        }
        // The "WorkGroupTo" result selects sync groups and then requests "WorkGroupLists" for the
        // default watermark; mode 1 skips both.
        if (tag != 1) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("showSelf", "1");
            mPresenter.getWorkGroupList(params, "WorkGroupTo");
        }
        // Its reply arrives in showResult(Object), which stores "cameraImgSave" for the mode-2
        // keep-or-delete choice.
        mPresenter.getUserImgSaveFlag();
    }

    /**
     * Binds every view field and click listener; it must run before any other use of these fields,
     * and the listeners route to the named handlers below.
     */
    private void findViewById() {
        ivW = findViewById(R.id.iv_w);
        tvTop = findViewById(R.id.tv_top);
        linShow = findViewById(R.id.lin_show);
        tvGroupName = findViewById(R.id.tv_group_name);
        circlePercentProgress = findViewById(R.id.circle_percent_progress);
        linCircleProgress = findViewById(R.id.lin_circle_progress);
        linWorks = findViewById(R.id.lin_works);
        linWorkss = findViewById(R.id.lin_workss);
        tvWms = findViewById(R.id.tv_wms);
        tvGroup = findViewById(R.id.tv_group);
        tvArs = findViewById(R.id.tv_ars);
        tvArss = findViewById(R.id.tv_arss);
        imgOk = findViewById(R.id.img_ok);
        tvAddress = findViewById(R.id.tv_address_camera);
        tvYmd = findViewById(R.id.tv_ymd);
        tvTime = findViewById(R.id.tv_times);
        tvWeather = findViewById(R.id.tv_weather);
        tvTemperature = findViewById(R.id.tv_temperature);
        tvWm = findViewById(R.id.tv_wm);
        tvName = findViewById(R.id.tv_name);
        tvAoiname = findViewById(R.id.tv_aoiname);
        tvHome = findViewById(R.id.tv_home);
        linGroups = findViewById(R.id.lin_groups);
        tvEdit = findViewById(R.id.tv_edit);
        tvEdits = findViewById(R.id.tv_edits);
        imgFlashlight = findViewById(R.id.img_flashlight);
        tvTop.setOnClickListener(v -> tv_top_OnClick());
        findViewById(R.id.tv_take_picture).setOnClickListener(v -> onViewClickeds());
        findViewById(R.id.tv_work).setOnClickListener(v -> tv_work_OnClick());
        findViewById(R.id.tv_switch).setOnClickListener(v -> tv_switch_OnClick());
        linCircleProgress.setOnClickListener(v -> lin_circle_progress_OnClick());
        imgFlashlight.setOnClickListener(v -> img_flashlight_OnClick());
        tvArs.setOnClickListener(v -> tv_ars_OnClick());
        tvArss.setOnClickListener(v -> tv_arss_OnClick());
        linWorkss.setOnClickListener(v -> lin_workss_OnClick());
        tvWms.setOnClickListener(v -> tv_wms_OnClick());
        tvWm.setOnClickListener(v -> tv_wm_OnClick());

    }

    //隐藏底部导航栏并全屏
    private void hideBottomMenu() {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again, without
        // clearing the flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    //隐藏虚拟按键
    private void hideVirtualKey() {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
//闪光灯
    public void img_flashlight_OnClick() {
        // Each handler is guarded by NoDoubleClickUtils, so a quick second tap is dropped; here
        // the torch is toggled through the current controller and the icon updated.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            FlashlightUtils.flashlightTorch(cameraControl, imgFlashlight);
        }
    }
//选择水印
    public void tv_wm_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // With a dialog and a non-empty watermark list already held, a fresh dialog is built
            // over that list; otherwise the list is fetched with the current sync groups and the
            // "WorkGroupList" result opens the dialog.
            if (watermarkDialogs != null && workGroupListBeanList != null && workGroupListBeanList.size() != 0) {
                watermarkDialogs = new CameraConfigDialog(CameraXActivity.this, true, workGroupListBeanList, new ICameraDialogService() {
                    @Override
                    public void getValue(Object data) {
                        // The watermark name wins over the group name; evaluateEmpNum replaces the
                        // display name outside mode 1 and falls back to name when empty.
                        WorkGroupListBean groupListBean = (WorkGroupListBean) data;
                        tvGroup.setText(StringUtils.isEmpty(groupListBean.getWatermarkName()) ?
                                groupListBean.getWorkGroupName() : groupListBean.getWatermarkName());
                        if (tag != 1) {
                            tvName.setText(StringUtils.isEmpty(groupListBean.getEvaluateEmpNum()) ? name : groupListBean.getEvaluateEmpNum());
                        }
                        tvGroup.setVisibility(View.VISIBLE);
                    }
                });
                watermarkDialogs.show();
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("showSelf", "1");
                params.put("syncGroupList", qualityGroupList);
                params.put("sortFlag", "2");
                mPresenter.getWorkGroupList(params, "WorkGroupList");
            }
        }
    }
//关闭
    public void tv_wms_OnClick() {
        finish();
    }
//拍照同步分组
    public void tv_top_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Shows the cached group dialog when both it and its list exist; otherwise the
            // "WorkGroups" result builds the dialog and shows it.
            if (groupDialog != null && workGroupListBeanLists != null && workGroupListBeanLists.size() != 0) {
                groupDialog.show();
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("showSelf", "1");
                mPresenter.getWorkGroupList(params, "WorkGroups");
            }
        }
    }

    public void lin_workss_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Opens the doodle settings screen with setType 8; the setting it stores
            // ("theirEventType") is read by pictureBitmap in mode 1.
            ARouter.getInstance().build("/common/doodleSetActivity")
                    .withInt("setType", 8)
                    .navigation(CameraXActivity.this);
        }
    }
//关闭照相
    public void tv_arss_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            finish();
        }
    }
//选择区域
    public void tv_ars_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Mode 1 only closes. Other modes open AppraisalActivity with the current area id (""
            // when none), the selected group ids and the position.
            if (tag == 1) {
                finish();
            } else {
                Bundle bundle = new Bundle();
                if (qualityAreaBean != null) {
                    bundle.putString("id", qualityAreaBean.getAreaId() + "");
                } else {
                    bundle.putString("id", "");
                }
                bundle.putString("evaluateFlag", "0");
                bundle.putStringArrayList("list", qualityGroupList);
                // headFlag is true when any selected group carries head flag "1"; with no selected
                // groups the key is left out of the bundle.
                if (headFlagList != null && headFlagList.size() > 0) {
                    boolean leader = false;
                    for (String flag : headFlagList) {
                        if (StringUtils.equals("1", flag)) {
                            leader = true;
                        }
                    }
                    bundle.putBoolean("headFlag", leader);
                }
                // showSetFlag is sent only in modes -1 and -2, true exactly when sync groups are
                // selected.
                if (tag == -1 || tag == -2) {
                    if (qualityGroupList != null && qualityGroupList.size() > 0) {
                        bundle.putBoolean("showSetFlag", true);
                    } else {
                        bundle.putBoolean("showSetFlag", false);
                    }
                }
                // mLatLng is assigned in isStart from the cache or stored info, and replaced by
                // fixes, before this can be tapped.
                bundle.putString("mLat", mLatLng.latitude + "");
                bundle.putString("mLon", mLatLng.longitude + "");
                readyGo(AppraisalActivity.class, bundle);
            }
        }
    }
//编辑
    private void editText() {
        // The placeholder (tvEdit) and the note (tvEdits) swap visibility: confirming empty text
        // shows the placeholder and clears the note, and any other text shows the note. The
        // dialog's color choice is always kept in colorType.
        tvEdit.setOnClickListener(v -> {
            PatrolEditDialog patrolEditDialog = new PatrolEditDialog(this, colorType);
            patrolEditDialog.show();
            patrolEditDialog.tvConfirm.setOnClickListener(v1 -> {
                if (patrolEditDialog.edtNote != null && TextUtils.isEmpty(patrolEditDialog.edtNote.getText().toString())) {
                    tvEdit.setVisibility(View.VISIBLE);
                    tvEdits.setVisibility(View.GONE);
                    tvEdits.setText("");
                } else {
                    tvEdits.setVisibility(View.VISIBLE);
                    tvEdits.setText(patrolEditDialog.edtNote.getText().toString());
                    tvEdit.setVisibility(View.GONE);
                }
                colorType = patrolEditDialog.getColorType();
                editTextColor();
                patrolEditDialog.dismiss();
            });
        });
        tvEdits.setOnClickListener(v -> {
            PatrolEditDialog patrolEditDialog = new PatrolEditDialog(this, colorType);
            patrolEditDialog.show();
            // Reopening from the note pre-fills the dialog with the current note text, so it can
            // be edited rather than retyped.
            if (tvEdits != null && patrolEditDialog.edtNote != null) {
                patrolEditDialog.edtNote.setText(tvEdits.getText().toString());
            }
            patrolEditDialog.tvConfirm.setOnClickListener(v1 -> {
                if (patrolEditDialog.edtNote != null && TextUtils.isEmpty(patrolEditDialog.edtNote.getText().toString())) {
                    tvEdit.setVisibility(View.VISIBLE);
                    tvEdits.setVisibility(View.GONE);
                    tvEdits.setText("");
                } else {
                    tvEdits.setVisibility(View.VISIBLE);
                    tvEdits.setText(patrolEditDialog.edtNote.getText().toString());
                    tvEdit.setVisibility(View.GONE);
                }
                colorType = patrolEditDialog.getColorType();
                editTextColor();
                patrolEditDialog.dismiss();
            });
        });
    }
//编辑颜色
    private void editTextColor() {
        //颜色 4=绿，0=黑，1=白，2=橙，3=蓝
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

    public void lin_circle_progress_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Animates the ring from 0 to 50 percent of a maximum of 100.
            setData(100, 50.0f);
        }
    }
//切换摄像头
    public void tv_switch_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Flips between the default back and front selectors; the controller is updated only
            // when it exists, and otherwise startCamera uses the new selector.
            if (cameraSelectorId == CameraSelector.DEFAULT_BACK_CAMERA) {
                cameraSelectorId = CameraSelector.DEFAULT_FRONT_CAMERA;
            } else if (cameraSelectorId == CameraSelector.DEFAULT_FRONT_CAMERA) {
                cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
            }
            if (cameraControl != null) {
                cameraControl.setCameraSelector(cameraSelectorId);
            }
        }
    }

    public void tv_work_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Event -1191 is posted before closing unless the launch extras set sendEvent to
            // false.
            if (sendEvent) {
                EventBusUtils.post(-1191, "");
            }
            finish();
        }
    }
//启动每秒走时的定时器
    private void getServerTime() {
        // Disposing the previous ticker keeps one running, so each new server time restarts
        // counting from the fresh values.
        if (disposable != null) {
            disposable.dispose();
        }
        // Ticks are emitted on an io thread and observed on the main thread; logic also posts its
        // view updates to the UI thread.
        disposable = Observable.interval(1, TimeUnit.SECONDS)//每隔一秒发送一个数字 0 1 2 3....
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    logic();//每隔一秒都做的事情
                });
    }
//每隔一秒进行时间更换
    private void logic() {
        // Counts the clock forward from the server time (or the device time), one second per tick, carrying seconds
        // into minutes and minutes into hours. 23:59:59 wraps to 00:00:00.
        ++mSecond;
        // For example 09:59:59 becomes 10:00:00: the second reaches 60 and resets, then the minute
        // does, and the hour becomes 10.
        if (mSecond == 60) {
            mSecond = 0;
            ++mMinute;
            if (mMinute == 60) {
                mMinute = 0;
                ++mHour;
                if (mHour == 24) {
                    mHour = 0;
                }
            }
        }
        //主线程中回调
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvYmd != null) {
                    // The date is moved forward one day when the clock wraps to 00:00:00.
                    if (mHour == 0 && mMinute == 0 && mSecond == 0) {
                        date = TimeUtil.getDayAgo1(
                                TimeUtils.string2Date(date, TimeUtil.FORMAT2), 1, TimeUtil.FORMAT2);
                    }
                    tvYmd.setText(date + "  " + TimeUtils.getChineseWeek(date, TimeUtil.FORMAT2));
                }
                if (tvTime != null) {
                    // Only hours and minutes are shown, zero-padded: hour 9 and minute 5 give
                    // "09:05"; seconds only drive the carry.
                    time = checkClock(mHour) + ":" + checkClock(mMinute);
                    tvTime.setText(checkClock(mHour) + ":" + checkClock(mMinute));
                }
            }
        });
    }
//时分秒时间格式调整
    private String checkClock(int value) {
        // Pads single digits: 7 gives "07" and 12 gives "12".
        StringBuilder sb = new StringBuilder();
        sb = value > 9 ? sb.append(value) : sb.append("0" + value);
        return sb.toString();
    }

    /**
     * Completion animation: 800 ms from 30 percent to the target, then the check mark, and 400 ms
     * later the work row returns and the ring hides. (100, 100) and (1, 1.0) both reach 100
     * percent.
     */
    private void setDatas(int maximum, float currentValue) {
        ObjectAnimator percentAnimator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage",
                30f, (100f * currentValue / maximum));
        percentAnimator.setDuration(800);//设置动画持续时间
        percentAnimator.addListener(new Animator.AnimatorListener() {//添加回调
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (imgOk != null) {
                    imgOk.setVisibility(View.VISIBLE);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (linWorks != null) {
                            linWorks.setVisibility(View.VISIBLE);
                        }
                        if (linCircleProgress != null) {
                            linCircleProgress.setVisibility(View.GONE);
                        }
                    }
                }, 400);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        percentAnimator.start();//开始执行动画
    }

    /**
     * Starts at 0 and runs 500 ms; handlePhoto calls it with 30 of 100, which matches the 30
     * percent start of setDatas.
     */
    private void setData(int maximum, float currentValue) {
        ObjectAnimator percentAnimator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage",
                0f, (100f * currentValue / maximum));
        percentAnimator.setDuration(500);//设置动画持续时间
        percentAnimator.start();//开始执行动画
    }

    /**
     * Resets the progress ring, builds the multipart body and form fields on a new thread, then
     * calls the presenter on the UI thread with key "uploadFileQuality"; the reply clears the ring
     * and the file.
     */
    private void handlePhoto(String photoPath) {
        //生成图片失败,请重新拍照
        if (StringUtils.isEmpty(photoPath)) {
            ToastUtils.show("图片生成失败，请重新拍照提交!");
            return;
        }
        if (atys == null) return;
        if (circlePercentProgress != null) {
            circlePercentProgress.setPercentage(0);
        }
        if (imgOk != null) {
            imgOk.setVisibility(View.GONE);
        }
        if (linCircleProgress != null) {
            linCircleProgress.setVisibility(View.VISIBLE);
        }
        if (linWorks != null) {
            linWorks.setVisibility(View.GONE);
        }
        setData(100, 30);//占位的圈圈
        new Thread(new Runnable() {
            @Override
            public void run() {
                MultipartBody.Part part = FileUtil.file2Part(new File(photoPath));
                HashMap<String, Object> files = new HashMap<>();
                // The fix behind the watermark is stored as LocationInfo JSON, which later becomes
                // the fallback address in isStart.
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
                    locationInfo.setStreet(mMapLocation.getStreet());
                    Storage.getInstance().setLocationInfo(JSON.toJSONString(locationInfo));
                }
                files.put("walkSteps", sensorNumber);
                if (tvAddress != null) {
                    // The address is sent as shown, with the "·" separator removed.
                    files.put("address", tvAddress.getText().toString().replace("·", ""));
                }
                files.put("qualityGroupList", qualityGroupList);
                files.put("areasId", areasId);
                files.put("waterTime", time);
                files.put("moduleType", "qualityModule");//质量安全
                // Outside mode 2, saveFlag "1" is added when savePicTag is "1" or "2" (the default
                // is "2"); any other value omits it.
                if (tag != 2) {
                    if (StringUtils.equals("1", SPUtils.getInstance().getString("savePicTag", "2"))) {
                        files.put("saveFlag", "1");
                    } else if (StringUtils.equals("2", SPUtils.getInstance().getString("savePicTag", "2"))) {
                        files.put("saveFlag", "1");
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.uploadFileQuality(part, files, "uploadFileQuality");
                        // When groups are selected, a green banner shows the number of groups for
                        // 800 ms.
                        if (qualityGroupList.size() > 0) {
                            if (tvGroupName != null) {
                                tvGroupName.setText("开始同步到：" + qualityGroupList.size() + "个团队");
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
                            }, 800);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Mode-1 upload. It compresses with LuBanUtils at 500 and falls back to the original file when
     * the compressed size string is empty, then uploads with key "uploadFileQualitys", whose reply
     * posts -1190 and closes the screen.
     */
    private void handlePhotos(String photoPath) {
        if (StringUtils.isEmpty(photoPath)) {
            ToastUtils.show("图片生成失败，请重新拍照提交!");
            return;
        }
        if (atys == null) return;
        LuBanUtils.getInstance().compress(atys, photoPath, 500, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                MultipartBody.Part part = ObjectUtils.isEmpty(FileUtils.getSize(file.getPath())) ?
                        FileUtil.file2Part(new File(photoPath)) : FileUtil.file2Part(file);
                HashMap<String, Object> files = new HashMap<>();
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
                files.put("walkSteps", sensorNumber);
                if (tvAddress != null) {
                    files.put("address", tvAddress.getText().toString().replace("·", ""));
                }
                files.put("qualityGroupList", qualityGroupList);
                files.put("areasId", areasId);
                files.put("waterTime", time);
                files.put("moduleType", "qualityModule");//质量安全
                mPresenter.uploadFileQuality(part, files, "uploadFileQualitys");
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure closes the base dialog, shows the compression error and
                // reopens the capture gate; nothing is uploaded.
                getDialog().dismiss();
                ToastUtils.show(atys.getString(R.string.zip_exception));
                photoTag = true;
            }
        });
    }

    /**
     * Shutter. It refuses when there is no position or no watermark time, then takes the gate. The
     * preview must be STREAMING with a bitmap available before pictureBitmap runs, and otherwise
     * the gate reopens.
     */
    public void onViewClickeds() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (mLatLng == null) {
                ToastUtils.show("未获取到当前位置，无法拍照！");
                return;
            }
            if (tvTime != null && ObjectUtils.isEmpty(tvTime.getText().toString())) {
                ToastUtils.show("未获取到服务器系统时间，等待日期时间出现后再进行拍照确认！");
                return;
            }
            if (photoTag) {
                photoTag = false;
                if (cameraControl != null) {
                    // ivW flashes for 200 ms as capture feedback, whether or not the shot
                    // succeeds.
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
                    PreviewView.StreamState streamState = viewFinder.getPreviewStreamState().getValue();
                    if (viewFinder.getBitmap() == null || streamState != PreviewView.StreamState.STREAMING) {
                        ToastUtils.show("获取拍照图片失败，相机对焦初始化未完成，请重新拍照!");
                        photoTag = true;
                    } else {
                        pictureBitmap();
                    }
                } else {
                    photoTag = true;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType type) {
        // -1176 clears the area and -1177 applies the area carried by the event; both stop
        // automatic area lookup by clearing tagNull.
        if (type.getEventCode() == -1176) {
            tvArs.setText("未选择");
            tagNull = false;
            areasId = "";
        } else if (type.getEventCode() == -1177) {
            tagNull = false;
            tagArea = true;
            qualityAreaBean = (QualityAreaBean) type.getAnyData();
            areasId = qualityAreaBean.getAreaId() + "";
            tvArs.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "空数据" : qualityAreaBean.getAreaName());
        }
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        // Supplies the default Camera2 backend configuration through CameraXConfig.Provider.
        return Camera2Config.defaultConfig();
    }

    /**
     * Creates a single-thread executor and a controller bound to this activity's lifecycle. The
     * preview is attached only once initialization completes, on the main executor. If setup
     * throws, confirming the dialog flips the lens and calls startCamera again.
     */
    private void startCamera() {
        try {
            executor = Executors.newSingleThreadExecutor();
            cameraControl = new LifecycleCameraController(this);
            cameraControl.bindToLifecycle(this);
            cameraControl.setCameraSelector(cameraSelectorId);
            cameraControl.getInitializationFuture().addListener(() -> {
                viewFinder.setController(cameraControl);
            }, androidx.core.content.ContextCompat.getMainExecutor(this));
        } catch (Exception e) {
            e.printStackTrace();
            PubDialog dialog = new PubDialog(this, true);
            dialog.show();
            dialog.setTitle("温馨提示");
            dialog.setMessage("当前摄像头不可用,请点击确定按钮切换摄像头");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    if (executor != null) {
                        executor = null;
                    }
                    if (cameraControl != null) {
                        cameraControl = null;
                    }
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

    private void pictureBitmap() {
        // Checks the stream state again because it can change between the shutter check and this
        // call; this path returns without reopening photoTag.
        if (viewFinder.getPreviewStreamState().getValue() != PreviewView.StreamState.STREAMING) {
            ToastUtils.show("相机对焦初始化未完成，请重新进入拍照操作!");
            return;
        }
        Bitmap previewBitmap = viewFinder.getBitmap();
        // A null frame drops the controller and executor and rebuilds the camera with the same
        // selector, with the gate reopened so the user can retry.
        if (previewBitmap == null) {
            ToastUtils.show("获取拍照图片失败，请重新拍照!");
            photoTag = true;
            if (executor != null) {
                executor = null;
            }
            if (cameraControl != null) {
                cameraControl.unbind();
                cameraControl = null;
            }
            startCamera();
            return;
        }
        // Rotates by 360 minus the applied orientation: 90 gives 270, and 0 gives a full 360 turn
        // that leaves the frame upright.
        Bitmap bitmap = ImageUtils.rotaingImageView(360 - mOrientations, previewBitmap);//旋转图片 动作
        Bitmap bl = ConvertUtils.view2Bitmap(linWatermarkIn);
        // Maps on-screen watermark pixels to photo pixels. In landscape (90 or 270) the bitmap
        // height corresponds to the screen width, so a 2160-pixel side over a 1080-pixel screen
        // gives scale 2 and doubles the watermark and logo.
        Float scale = bitmap.getHeight() / (float) ScreenUtils.getScreenWidth();
        if (mOrientations == 0 || mOrientations == 360 || mOrientations == 180) {
            scale = bitmap.getWidth() / (float) ScreenUtils.getScreenWidth();
        }
        Bitmap scaleBitmap = com.blankj.utilcode.util.ImageUtils.scale(bl, (int) (bl.getWidth() * scale),
                (int) (bl.getHeight() * scale));//水印左下角
        Bitmap bitmap1 = ConvertUtils.view2Bitmap(imgLogo);
        Bitmap scaleBitmaps = com.blankj.utilcode.util.ImageUtils.scale(bitmap1,
                (int) (bitmap1.getWidth() * scale),
                (int) (bitmap1.getHeight() * scale));//掌上环卫icon
        // The logo is placed at the bottom-right corner, inset by the scaleSize-adjusted 43
        // horizontally and 29 vertically.
        int icWidth = decor.DecorViewHelper.getInstance().scaleSize(43);
        int icHeight = decor.DecorViewHelper.getInstance().scaleSize(29);
        Bitmap delScaleBitmap = com.blankj.utilcode.util.ImageUtils.addImageWatermark(bitmap,
                scaleBitmaps, bitmap.getWidth() - scaleBitmaps.getWidth() - icWidth,
                bitmap.getHeight() - scaleBitmaps.getHeight() - icHeight,
                255);//贴 logo 右下角
        // The text watermark is pasted flush with the bottom, one pixel from the left edge, over
        // the logo-stamped copy.
        Bitmap delScaleBitmaps = com.blankj.utilcode.util.ImageUtils.addImageWatermark(delScaleBitmap,
                scaleBitmap, 1, delScaleBitmap.getHeight() - scaleBitmap.getHeight(), 255);
        // Outside mode 1, the area label is stamped near the top-left at scaled offsets 43 and 86,
        // but only when it is neither empty nor the unselected placeholder.
        if (tag != 1) {
            if (!StringUtils.isEmpty(tvArs.getText().toString()) && !StringUtils.equals("未选择", tvArs.getText().toString())) {
                Bitmap bitmap2 = ConvertUtils.view2Bitmap(tvArs);
                Bitmap scaleBitmap2 = com.blankj.utilcode.util.ImageUtils.scale(bitmap2,
                        (int) (bitmap2.getWidth() * scale),
                        (int) (bitmap2.getHeight() * scale));
                delScaleBitmaps = com.blankj.utilcode.util.ImageUtils.addImageWatermark(delScaleBitmaps,
                        scaleBitmap2, decor.DecorViewHelper.getInstance().scaleSize(43),
                        decor.DecorViewHelper.getInstance().scaleSize(86), 255);
                bitmap2.recycle();
            }
        }
        // The composed bitmap is saved and the intermediates are recycled afterwards, so the saved
        // file no longer depends on them.
        String photoPath = ImageUtils.saveBitmaps(delScaleBitmaps, false);//此步获取照片路径，保存照片
        MLog.e("========photoPath==========" + photoPath);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (!bl.isRecycled()) {
            bl.recycle();
        }
        if (!scaleBitmap.isRecycled()) {
            scaleBitmap.recycle();
        }
        if (!delScaleBitmap.isRecycled()) {
            delScaleBitmap.recycle();
        }
        // Routing by mode runs on the UI thread because it starts screens, changes views and calls
        // the presenter.
        runOnUiThread(new Runnable() {
            @SuppressLint("ObsoleteSdkInt")
            @Override
            public void run() {
                mPhotoPath = photoPath;
                // Mode 1 stores the fix, then either opens the doodle screen with all upload
                // fields (the theirEventType setting) and reopens the gate, or compresses and
                // uploads directly.
                if (tag == 1) {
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
                    if (SPUtils.getInstance("DoodleSet").getBoolean("theirEventType", false)) {
                        ARouter.getInstance().build("/common/doodleActivity")
                                .withString("path", photoPath)
                                .withString("time", time)
                                .withInt("eventTag", 8)
                                .withString("moduleType", "qualityModule")
                                .withString("areasId", areasId)
                                .withString("address", tvAddress.getText().toString().replace("·", ""))
                                .withStringArrayList("qualityGroupList", qualityGroupList)
                                .withInt("sensorNumber", sensorNumber)
                                .navigation(CameraXActivity.this);
                        photoTag = true;
                    } else {
                        handlePhotos(photoPath);
                    }
                } else if (tag == 2) {
                    // Mode 2 uploads only with sync groups; without them the photo is copied to
                    // the gallery when cameraImgSave is "1", otherwise deleted.
                    if (qualityGroupList.size() > 0) {
                        handlePhoto(photoPath);
                    } else {
                        photoTag = true;
                        if (StringUtils.equals("1", SPUtils.getInstance().getString("cameraImgSave", ""))) {
                            com.obravik.photo.utils.FileUtils.copyFileToPicUri(CameraXActivity.this, mPhotoPath, false);
                        } else {
                            FileUtil.delete(CameraXActivity.this, mPhotoPath);
                        }
                        mPhotoPath = "";
                    }
                } else {
                    // Other modes with sync groups go to the doodle screen (cameraType "2") when
                    // qualityDeal is set, else upload directly; without groups the photo is copied
                    // to the gallery.
                    if (qualityGroupList != null && qualityGroupList.size() > 0) {
                        if (SPUtils.getInstance().getBoolean("qualityDeal", false)) {
                            ARouter.getInstance().build("/common/doodleActivity")
                                    .withString("path", photoPath)
                                    .withString("time", time)
                                    .withInt("eventTag", 8)
                                    .withString("moduleType", "qualityModule")
                                    .withString("cameraType", "2")
                                    .withString("areasId", areasId)
                                    .withString("address", tvAddress.getText().toString().replace("·", ""))
                                    .withStringArrayList("qualityGroupList", qualityGroupList)
                                    .withInt("sensorNumber", sensorNumber)
                                    .navigation(CameraXActivity.this);
                            photoTag = true;
                        } else {
                            handlePhoto(photoPath);
                        }
                    } else {
                        photoTag = true;
                        com.obravik.photo.utils.FileUtils.copyFileToPicUri(CameraXActivity.this, mPhotoPath, false);
                        mPhotoPath = "";
                    }
                }
            }
        });
    }

    /**
     * Seeds the count from preferences, then keeps the first callback's count, persists it and
     * unregisters; stepCountTag lets onResume register again.
     */
    private void mStepCount() {
        sensorNumber = SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0);
        stepCountUtils = new StepCountUtils(CameraXActivity.this, new StepCountUtils.IStepCountResultCallBack() {
            @Override
            public void sensorNumber(Integer sensor) {
                stepCountTag = true;
                MLog.e("考勤拍照步数上传==" + sensor);
                sensorNumber = sensor;
                SPUtils.getInstance("StepCount").put("STEP_COUNT", sensorNumber);
                if (stepCountUtils != null) {
                    stepCountUtils.unregisterStepCount();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Requests server time on resume unless a request is pending (disposableTag false) or the
        // ticker has been disposed; the reply restarts the ticker from the server clock.
        if ((disposable == null || !disposable.isDisposed()) && disposableTag) {
            disposableTag = false;
            mPresenter.getServerTime("getServerTime");
        }
        if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
        if (stepCountTag) {
            if (stepCountUtils == null) {
                mStepCount();
            } else {
                stepCountUtils.registerStepCount();
            }
        }
        initGpsStatus();//获取定位权限是否开启
        //开启屏幕方向监听
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    initOrientationEvent(true);
                }
            }
        }, 500);
        // Watermark sizes are reapplied from the stored watermarkPicTag on every resume.
        checkWatermark();
        super.onResume();
    }

    /**
     * Scales the base sizes by watermarkPicTag: "1" gives 1.3, "2" (the default) gives 1.1 for
     * text and the base logo size, and "3" gives 0.9; other values change nothing. A base of 35 px
     * at 1.3 gives 45.5 px.
     */
    private void checkWatermark() {
        int timeSize = decor.DecorViewHelper.getInstance().scaleSize(50);
        int groupSize = decor.DecorViewHelper.getInstance().scaleSize(38);
        int fontSize = decor.DecorViewHelper.getInstance().scaleSize(35);
        int ardSize = decor.DecorViewHelper.getInstance().scaleSize(46);
        int iconW = decor.DecorViewHelper.getInstance().scaleSize(127);
        int iconH = decor.DecorViewHelper.getInstance().scaleSize(115);
        String watermarkPicTag = SPUtils.getInstance().getString("watermarkPicTag", "2");
        if (StringUtils.equals("1", watermarkPicTag)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, groupSize * 1.3f);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize * 1.3f);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 1.3f);
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 1.3f);
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 1.3f);
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 1.3f);
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 1.3f);
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 1.3f);
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 1.3f);
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, ardSize * 1.3f);
            imgLogo.getLayoutParams().width = (int) (iconW * 1.3f);
            imgLogo.getLayoutParams().height = (int) (iconH * 1.3f);
        } else if (StringUtils.equals("2", watermarkPicTag)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (groupSize * 1.1));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (timeSize * 1.1));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize * 1.1));
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize * 1.1));
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize * 1.1));
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize * 1.1));
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize * 1.1));
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize * 1.1));
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (fontSize * 1.1));
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (ardSize * 1.1));
            imgLogo.getLayoutParams().width = iconW;
            imgLogo.getLayoutParams().height = iconH;
        } else if (StringUtils.equals("3", watermarkPicTag)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, groupSize * 0.9f);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize * 0.9f);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 0.9f);
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 0.9f);
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 0.9f);
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 0.9f);
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 0.9f);
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 0.9f);
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * 0.9f);
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, ardSize * 0.9f);
            imgLogo.getLayoutParams().width = (int) (iconW * 0.9f);
            imgLogo.getLayoutParams().height = (int) (iconH * 0.9f);
        }
    }

    /**
     * Builds the listener on first use; true enables it and false disables it. Bucketed readings
     * update mOrientation and call rfLayout.
     */
    private void initOrientationEvent(boolean disable) {
        try {
            if (mOrientationEventListener == null)
                mOrientationEventListener = new OrientationEventListener(this,
                        SensorManager.SENSOR_DELAY_NORMAL) {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        if (orientation == ORIENTATION_UNKNOWN) {
                            return;
                        }
                        // A device turned to 100 degrees falls in 45 to 135 and maps to view
                        // rotation 270; readings of exactly 0, 45, 135, 225 or 315 match no range
                        // and leave the bucket unchanged.
                        if (orientation > 45 && orientation < 135) {
                            mOrientation = 270;
                            rfLayout();
                        } else if (orientation > 135 && orientation < 225) {
                            mOrientation = 180;
                            rfLayout();
                        } else if (orientation > 225 && orientation < 315) {
                            mOrientation = 90;
                            rfLayout();
                        } else if ((orientation > 315 && orientation < 360)
                                || (orientation > 0 && orientation < 45)) {
                            mOrientation = 0;
                            rfLayout();
                        }
                    }
                };
            if (mOrientationEventListener != null) {
                if (disable) {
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
     * Acts only when the bucket changed. It rotates the watermark and logo about their centers and
     * translates them toward the edge that is visually the bottom, using a scaled 160 offset, then
     * records the applied orientation for pictureBitmap.
     */
    private void rfLayout() {
        if (mOrientations != mOrientation) {
            int linWmWidth = linWatermark.getRight() - linWatermark.getLeft();
            int linWmHetght = linWatermark.getBottom() - linWatermark.getTop();
            int iconW = imgLogo.getRight() - imgLogo.getLeft();
            int iconH = imgLogo.getBottom() - imgLogo.getTop();
            //按屏幕方向旋转并平移水印与 logo
            switch (mOrientation) {
                case 90:
                    linWatermark.setRotation(90);
                    int navigation = decor.DecorViewHelper.getInstance().scaleSize(160);
                    float W = linWmWidth - linWatermark.getBottom();
                    // Rotating a view about its center keeps its box centered, so height/2 -
                    // width/2 realigns the left edge: width 600 and height 200 give -200.
                    float newX = (linWmHetght / 2) - (linWmWidth / 2);
                    linWatermark.setTranslationX(newX);
                    linWatermark.setTranslationY(W - (linWmWidth / 2 - linWmHetght / 2) + navigation);
                    imgLogo.setRotation(mOrientation);//旋转图片 动作
                    int marginX = decor.DecorViewHelper.getInstance().scaleSize(43);
                    int marginY = decor.DecorViewHelper.getInstance().scaleSize(29);
                    W = iconW / 2 - iconH / 2;
                    newX = marginY - W - imgLogo.getLeft();
                    imgLogo.setTranslationX(newX);
                    newX = marginY - marginX - W;
                    imgLogo.setTranslationY(newX);
                    break;
                case 180:
                    linWatermark.setRotation(180);
                    navigation = decor.DecorViewHelper.getInstance().scaleSize(160);
                    W = linWmHetght - linWatermark.getBottom() + navigation;
                    newX = linWatermarkBg.getRight() - linWmWidth;
                    linWatermark.setTranslationX(newX);
                    linWatermark.setTranslationY(W);
                    imgLogo.setRotation(mOrientation);//旋转图片 动作
                    marginX = decor.DecorViewHelper.getInstance().scaleSize(43);
                    marginY = decor.DecorViewHelper.getInstance().scaleSize(29);
                    W = (iconH + marginY + navigation + marginY) - linWatermarkBg.getBottom();
                    newX = iconW + marginX + marginX - linWatermarkBg.getRight();
                    imgLogo.setTranslationX(newX);
                    imgLogo.setTranslationY(W);
                    break;
                case 270:
                    linWatermark.setRotation(270);
                    navigation = decor.DecorViewHelper.getInstance().scaleSize(160);
                    W = linWmWidth / 2 - linWmHetght / 2;
                    newX = linWatermarkBg.getRight() - linWmHetght - W;
                    linWatermark.setTranslationX(newX);
                    linWatermark.setTranslationY(linWmHetght / 2 - linWmWidth / 2);
                    imgLogo.setRotation(mOrientation);//旋转图片 动作
                    marginY = decor.DecorViewHelper.getInstance().scaleSize(29);
                    marginX = decor.DecorViewHelper.getInstance().scaleSize(43);
                    W = marginY - (iconW / 2 - iconH / 2) + navigation + iconW + marginX - linWatermarkBg.getBottom();
                    imgLogo.setTranslationX(marginX - marginY + (iconW / 2 - iconH / 2));
                    imgLogo.setTranslationY(W);
                    break;
                case 0:
                // 0 and 360 both undo every rotation and translation, returning the overlay to its
                // layout position.
                case 360:
                    linWatermark.setRotation(0);
                    linWatermark.setTranslationX(0);
                    linWatermark.setTranslationY(0);
                    imgLogo.setRotation(0);//旋转图片 动作
                    imgLogo.setTranslationX(0);
                    imgLogo.setTranslationY(0);
                    break;
            }
            mOrientations = mOrientation;
        }
    }

    /**
     * The dialog is built once and shown again on later resumes if it was dismissed; confirming
     * opens the location service settings.
     */
    private void initGpsStatus() {
        if (!LocationServiceUtils.getGpsStatus(this)) {//判断地理位置服务是否开启
            if (gpsStatusdialogs == null) {
                gpsStatusdialogs = new PubDialog(this, true);
                gpsStatusdialogs.show();
                gpsStatusdialogs.setTitle("当前缺少定位权限或者服务");
                gpsStatusdialogs.setMessage("请允许水印相机模块使用您的定位，请开启通知栏的定位服务！");
                gpsStatusdialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        gpsStatusdialogs.dismiss();
                        LocationServiceUtils.getToOpenGps(CameraXActivity.this);
                    }
                });
            } else if (!gpsStatusdialogs.isShowing()) {
                gpsStatusdialogs.show();
            }
        }
    }

    public void showError(String errorMsg, String tag) {
    }

    @Override
    public void showError(String errorMsg) {
        // The error text doubles as the request key: a "getServerTime" failure clears the pending
        // flag and, only when no time or date exists yet, seeds the clock from the device.
        if (StringUtils.equals("getServerTime", errorMsg)) {
            disposableTag = true;
            if (StringUtils.isEmpty(time) && StringUtils.isEmpty(date)) {
                //主线程中回调
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String today = TimeUtil.dateToString(TimeUtil.FORMAT2);
                        if (tvYmd != null) {
                            tvYmd.setText(today + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
                        }
                        time = TimeUtil.timeToString();
                        // The device clock seeds the counters as a server reply does, and the ticker moves it on.
                        date = today;
                        // The device time in FORMAT6 is split on ":" into hour, minute and second
                        // before the ticker starts.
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
            }
        } else {
            // Any other error is handled as a failed upload. Temporary files are removed, and
            // outside mode 1 the ring is reset, a yellow failure banner shows for 800 ms and the
            // photo is deleted; the gate always reopens.
            FileUtil.removeFile();
            if (tag != 1) {
                linWorks.setVisibility(View.VISIBLE);
                linCircleProgress.setVisibility(View.GONE);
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
                if (!ObjectUtils.isEmpty(mPhotoPath)) {
                    FileUtil.delete(this, mPhotoPath);
                    mPhotoPath = "";
                }
            }
            photoTag = true;
        }
    }

    @Override
    public void showResult(Object result) {
        // Stores "1" or "2" in cameraImgSave for the selected entry with code "1" or "2"; later
        // selected entries overwrite earlier ones and no selection leaves the old value.
        if (!ObjectUtils.isEmpty(result)) {
            List<UserImgSaveBean> userImgSaveBeans = (List<UserImgSaveBean>) result;
            if (CollectionUtils.isNotEmpty(userImgSaveBeans)) {
                for (UserImgSaveBean userImgSaveBean : userImgSaveBeans) {
                    if (StringUtils.equals("1", userImgSaveBean.getImgSaveCode())) {
                        if (StringUtils.equals("1", userImgSaveBean.getIsSelected())) {
                            SPUtils.getInstance().put("cameraImgSave", "1");
                        }
                    } else if (StringUtils.equals("2", userImgSaveBean.getImgSaveCode())) {
                        if (StringUtils.equals("1", userImgSaveBean.getIsSelected())) {
                            SPUtils.getInstance().put("cameraImgSave", "2");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showResult(Object result, String type) {
        if (StringUtils.equals("getServerTime", type)) {
            ServerTimeBean serverTimeBean = (ServerTimeBean) result;
            disposableTag = true;
            // A non-empty server timestamp sets date, time and the counters and restarts the
            // ticker; an empty one leaves any running ticker alone.
            if (!StringUtils.isEmpty(serverTimeBean.getTimeStamp())) {
                date = TimeUtil.long2String(serverTimeBean.getTimeStamp(), TimeUtil.FORMAT2);
                time = TimeUtil.long2String(serverTimeBean.getTimeStamp(), TimeUtil.FORMAT4);
                String str = TimeUtil.long2String(serverTimeBean.getTimeStamp(), TimeUtil.FORMAT6);
                String[] dateTime = str.split(":");
                mHour = Integer.valueOf(dateTime[0]);
                mMinute = Integer.valueOf(dateTime[1]);
                mSecond = Integer.valueOf(dateTime[2]);
                getServerTime();
            }
        } else if (StringUtils.equals("uploadFileQualitys", type)) {
            // Mode-1 upload reply: a non-empty path list is posted as event -1190 and the screen
            // closes; an empty list keeps the screen open.
            FileUtil.removeFile();
            List<String> filePath = ((List<String>) result);
            if (filePath != null && filePath.size() > 0) {
                EventBusUtils.post(-1190, filePath);
                finish();
            }
        } else if (StringUtils.equals("uploadFileFailure", type)) {
            // Completes the ring to 100 percent (1 of 1).
            setDatas(1, 1.0f);
        } else if (StringUtils.equals("uploadFileQuality", type)) {
            MLog.e("目录地址查看==" +
                    new String[]{Environment.getExternalStorageDirectory().toString()});
            List<String> filePath = ((List<String>) result);
            if (CollectionUtils.isNotEmpty(filePath)) {
                EventBusUtils.post(-1260, filePath);
            }
            // The photo is kept or deleted: in mode 2 cameraImgSave "1" copies it to the gallery;
            // otherwise savePicTag "1" deletes it and any other value copies it.
            if (!ObjectUtils.isEmpty(mPhotoPath)) {
                FileUtil.removeFile();
                if (tag == 2) {
                    String cameraImgSave = SPUtils.getInstance().getString("cameraImgSave", "");
                    MLog.e("=============cameraImgSave=================" + cameraImgSave);
                    MLog.e("=============mPhotoPath=================" + mPhotoPath);
                    if (StringUtils.equals("1", cameraImgSave)) {
                        com.obravik.photo.utils.FileUtils.copyFileToPicUri(this, mPhotoPath, false);
                    } else {
                        FileUtil.delete(this, mPhotoPath);
                    }
                } else {
                    if (StringUtils.equals("1", SPUtils.getInstance().getString("savePicTag", "2"))) {
                        FileUtil.delete(this, mPhotoPath);
                    } else {
                        com.obravik.photo.utils.FileUtils.copyFileToPicUri(this, mPhotoPath, false);
                    }
                }
                mPhotoPath = "";
            }
            // Finishes the ring from 30 to 100 percent and reopens the capture gate.
            setDatas(100, 100.0f);
            photoTag = true;
        } else if (StringUtils.equals("QualityAreaLists", type)) {
            List<QualityAreaBean> areaBeans = (List<QualityAreaBean>) result;
            // An area result is applied only while automatic lookup is on; the first area wins,
            // and an empty list clears the selection.
            if (tagNull) {
                if (areaBeans != null && areaBeans.size() > 0) {
                    qualityAreaBean = areaBeans.get(0);
                    areasId = qualityAreaBean.getAreaId() + "";
                    tvArs.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "空数据" : qualityAreaBean.getAreaName());
                } else {
                    areasId = "";
                    tvArs.setText("未选择");
                }
            } else {
                tvArs.setText("未选择");
                areasId = "";
            }
        } else if (type.equals("WorkGroupTo")) {
            // Collects the groups flagged "1", marks them shown and labels the sync button with
            // their count, then requests "WorkGroupLists" for the default watermark; a null or
            // empty list only clears qualityGroupList.
            workGroupListBeanLists = (List<WorkGroupListBean>) result;
            qualityGroupList.clear();
            if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
                qualityGroupList.clear();
                headFlagList.clear();
                for (int i = 0; i < workGroupListBeanLists.size(); i++) {
                    if (StringUtils.equals("1", workGroupListBeanLists.get(i).getSelectFlag() + "")) {//1:选中同步 2:不同步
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
                HashMap<String, Object> params = new HashMap<>();
                params.put("showSelf", "1");
                params.put("syncGroupList", qualityGroupList);
                params.put("sortFlag", "2");
                mPresenter.getWorkGroupList(params, "WorkGroupLists");
            }
        } else if (type.equals("WorkGroups")) {
            // Same selection pass as "WorkGroupTo", then a new group dialog is built over the list
            // each time; an empty list reuses or creates a dialog with no entries.
            workGroupListBeanLists = (List<WorkGroupListBean>) result;
            if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
                if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
                    qualityGroupList.clear();
                    headFlagList.clear();
                    for (int i = 0; i < workGroupListBeanLists.size(); i++) {
                        if (StringUtils.equals("1", workGroupListBeanLists.get(i).getSelectFlag() + "")) {//1:选中同步 2:不同步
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
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("showSelf", "1");
                    params.put("syncGroupList", qualityGroupList);
                    params.put("sortFlag", "2");
                    mPresenter.getWorkGroupList(params, "WorkGroupLists");
                }
                    groupDialog = new CameraConfigDialog(CameraXActivity.this, false, tag, workGroupListBeanLists,
                            new ICameraDialogService() {
                                @Override
                                public void getValue(Object data) {
                                    // Choosing groups after a manual pick (-1177) turns automatic
                                    // lookup back on; after a clear (-1176) tagArea is false and
                                    // lookup stays off.
                                    if (!tagNull && tagArea) {
                                        tagNull = true;
                                        tagArea = false;
                                    }
                                    workGroupListBeanLists = (List<WorkGroupListBean>) data;
                                    qualityGroupList.clear();
                                    headFlagList.clear();
                                    for (WorkGroupListBean groupListBean : workGroupListBeanLists) {
                                        if (StringUtils.equals("1", groupListBean.getSelectFlag())) {
                                            qualityGroupList.add(groupListBean.getId());
                                            headFlagList.add(groupListBean.getHeadFlag());
                                        }
                                    }
                                    if (qualityGroupList.size() > 0) {
                                        tvTop.setText("拍照同步" + qualityGroupList.size() + "个团队");
                                        tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_tops));
                                    } else {
                                        tvTop.setText("拍照同步未开始");
                                        tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_top));
                                    }
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("showSelf", "1");
                                    params.put("syncGroupList", qualityGroupList);
                                    params.put("sortFlag", "2");
                                    mPresenter.getWorkGroupList(params, "WorkGroupLists");
                                    // Confirming groups repeats the area query with the new groups
                                    // and current position, NaN sent as "0", so the area label
                                    // follows the selection.
                                    HashMap<String, Object> params1 = new HashMap<>();
                                    if (!ObjectUtils.isEmpty(mLatLng)) {
                                        if (ObjectUtils.isEmpty(mLatLng.latitude)) {
                                            params1.put("lat", "0");
                                        } else {
                                            params1.put("lat", Double.isNaN(mLatLng.latitude) ? "0" : mLatLng.latitude + "");
                                        }
                                        if (ObjectUtils.isEmpty(mLatLng.longitude)) {
                                            params1.put("lon", "0");
                                        } else {
                                            params1.put("lon", Double.isNaN(mLatLng.longitude) ? "0" : mLatLng.longitude + "");
                                        }
                                    } else {
                                        params1.put("lat", "0");
                                        params1.put("lon", "0");
                                    }
                                    params1.put("evaluateFlag", "0");
                                    if (qualityGroupList != null && qualityGroupList.size() > 0) {
                                        params1.put("evaluateGroupList", qualityGroupList);
                                    }
                                    if (mPresenter != null) {
                                        mPresenter.getQualityAreaLists(params1, "QualityAreaLists");
                                    }
                                }
                            });
                groupDialog.show();
            } else {
                if (groupDialog == null) {
                    groupDialog = new CameraConfigDialog(CameraXActivity.this, false, new ArrayList<WorkGroupListBean>(), new ICameraDialogService() {
                        @Override
                        public void getValue(Object data) {
                        }
                    });
                }
                groupDialog.show();
            }
        } else if (type.equals("WorkGroupLists")) {
            // The first watermark entry becomes the default: watermark name, else group name, plus
            // evaluateEmpNum or the display name outside mode 1.
            workGroupListBeanList = (List<WorkGroupListBean>) result;
            if (workGroupListBeanList != null && workGroupListBeanList.size() > 0) {
                workGroupListBeanList.get(0).setShowImg(true);
                tvGroup.setText(StringUtils.isEmpty(workGroupListBeanList.get(0).getWatermarkName()) ?
                        workGroupListBeanList.get(0).getWorkGroupName() : workGroupListBeanList.get(0).getWatermarkName());
                if (tag != 1) {
                    tvName.setText(StringUtils.isEmpty(workGroupListBeanList.get(0).getEvaluateEmpNum()) ? name : workGroupListBeanList.get(0).getEvaluateEmpNum());
                }
                tvGroup.setVisibility(View.VISIBLE);
            } else {
                if (tag != 1) {
                    tvName.setText(name);
                }
            }
        } else if (type.equals("WorkGroupList")) {
            workGroupListBeanList = (List<WorkGroupListBean>) result;
            if (workGroupListBeanList != null && workGroupListBeanList.size() > 0) {
                workGroupListBeanList.get(0).setShowImg(true);
                // The watermark dialog is built once over the first list received and then reused,
                // even when later results replace the list.
                if (watermarkDialogs == null) {
                    watermarkDialogs = new CameraConfigDialog(CameraXActivity.this, true, workGroupListBeanList, new ICameraDialogService() {
                        @Override
                        public void getValue(Object data) {
                            WorkGroupListBean groupListBean = (WorkGroupListBean) data;
                            tvGroup.setText(StringUtils.isEmpty(groupListBean.getWatermarkName()) ?
                                    groupListBean.getWorkGroupName() : groupListBean.getWatermarkName());
                            if (tag != 1) {
                                tvName.setText(StringUtils.isEmpty(groupListBean.getEvaluateEmpNum()) ? name : groupListBean.getEvaluateEmpNum());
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

    @Override
    public ICameraContract.Presenter initPresenter() {
        return new CameraPresenter(this);
    }

    @Override
    public void onDestroy() {
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();//断开
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
            EventBusUtils.post(-1256, workGroupListBeanLists);
        }
        EventBusUtils.unregister(this);
        if (cameraControl != null) {
            cameraControl.unbind();
            cameraControl = null;
        }
        if (executor != null) {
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

    @Override
    public void onPause() {
        // Stops location and orientation updates while hidden; onResume restarts both, the
        // orientation listener after its 500 ms delay.
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
        }
        initOrientationEvent(false);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (stepCountUtils != null) {
            // Request code 1000 carries the HealthKit authorization result, which is parsed and
            // passed back to the step counter.
            if (requestCode == 1000) {//华为运动健康授权返回
                HealthKitAuthResult mAuthResult = stepCountUtils.getmSettingController().parseHealthKitAuthResultFromIntent(data);
                stepCountUtils.huaweiCheck(mAuthResult);
            }
        }
    }
}
