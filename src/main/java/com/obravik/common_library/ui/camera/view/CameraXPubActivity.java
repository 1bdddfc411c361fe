/*
 * Runs a watermark camera screen: a CameraX LifecycleCameraController feeds a PreviewView,
 * continuous AMap location fills the address lines and caches them in SPUtils, and a clock seeded
 * from the server (or device) time is advanced by a one-second RxJava ticker. Taking a picture
 * grabs the preview bitmap, rotates it to match the device orientation, draws the watermark layout
 * and logo onto it, saves it, and then hands it to a doodle screen, posts it on the event bus, or
 * compresses and uploads it through the presenter, depending on setType and typeTag. Presenter
 * replies come back through showResult and showError, keyed by the same tag strings that
 * uploadPhoto and onResume pass in. The photoTag flag allows one capture at a time, and
 * disposableTag allows one server-time request at a time. initEventAndData must run first because
 * it injects the route parameters and looks up every view that the other methods use.
 */
package com.obravik.common_library.ui.camera.view;

import io.reactivex.Observable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.camera.presenter.CameraPresenter;
import com.obravik.common_library.ui.camera.presenter.ICameraContract;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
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
import com.obravik.common_library.widgets.dialog.PatrolEditDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ServerTimeBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.UploadFileBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import androidx.camera.core.CameraSelector;

//相机预览界面
@Route(path = "/common/CameraXPubActivity")
public class CameraXPubActivity extends BaseMvpActivity<ICameraContract.Presenter> implements ICameraContract.View, CameraXConfig.Provider {

    /**
     * Watermark and control views; the no-argument findViewById() fills them in and wires their
     * clicks, so nothing may read them before initEventAndData has called it.
     */
    TextView tvAddress, tvAoiname, tvYmd, tvTime, tvWeather, tvTemperature, tvName, tvGroup, tvGroupName, tvEdit, tvEdits, tvArs, tvTop;
    LinearLayout tvWm;

    FrameLayout linCircleProgress, linGroups, linWorks;
    CirclePercentView circlePercentProgress;

    ImageView ivW, imgOk, imgFlashlight;
    private ImageView imgLogo;

    LinearLayout linWatermark;
    private LinearLayout linWatermarkIn;
    private View linWatermarkBg;
    private PreviewView viewFinder;
    /**
     * Path of the last saved watermarked photo; after an upload, showResult deletes it or copies
     * it to the gallery and then resets it to empty.
     */
    private String mPhotoPath = "";
    private boolean isCamera = true;
    /**
     * Watermark clock text: date is in TimeUtil.FORMAT2 and time is HH:mm. showError falls back to
     * device time only while both are still empty, and logic() parses date back to move it to the
     * next day.
     */
    private String time = "", date = "";
    /**
     * Capture gate: tv_take_picture_OnClick proceeds only while this is true and clears it at
     * once. The failure, doodle hand-off, compression-error and kept-on-screen upload paths set it
     * back to true.
     */
    private boolean photoTag = true;
    /**
     * Stays -1 until the orientation listener first reports; after that it holds 0, 90, 180 or
     * 270.
     */
    private int mOrientation = -1;
    /**
     * Orientation the watermark was last laid out for. rfLayout() acts only when mOrientation
     * differs from it, and saveBitmap() rotates the captured frame by 360 minus this value.
     */
    private int mOrientations = 0;
    private LocationUtil locationUtils;
    /**
     * Coordinates stamped on the photo; a capture is refused while this is empty. isStart sets it
     * from the cache or from Storage, and every successful fix replaces it.
     */
    private LatLng mLatLng;
    /**
     * Address text sent with overtime uploads and doodle hand-offs. It holds the full AMap address
     * when one exists, otherwise a reverse-geocoded or cached one.
     */
    private String positionAddress;
    /**
     * Subscription of the one-second clock ticker; getServerTime disposes the old one before it
     * starts a new one.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Location-permission dialog; it is created only on the first failure, so later failures do
     * not show it again.
     */
    private PubDialog dialog;


    /**
     * Selects the upload call in uploadPhoto: 0 and 4 use uploadPhoto, 1 and 2 use
     * uploadFileQualitys, and 3 uses the overtime upload. Any other value makes no request. A
     * value of 3 also starts on the front lens.
     */
    @Autowired(name = "typeTag")
    int typeTag = 0;

    /**
     * Index of the note text colour, 0 to 4. It is given to PatrolEditDialog, read back from it,
     * and mapped to a colour by editTextColor().
     */
    private int colorType = 4;

    /**
     * A value of -1 hides the bottom bars and skips every doodle setting. Other values choose the
     * layout in initEventAndData and the route in handlePhoto.
     */
    @Autowired(name = "setType")
    int setType = -1;

    /**
     * Forwarded unchanged to the doodle screen and to the upload calls.
     */
    @Autowired(name = "moduleType")
    String moduleType = "";

    /**
     * Forwarded unchanged to the doodle screen.
     */
    @Autowired(name = "eventTag")
    int eventTag = -1;

    /**
     * Built lazily by initOrientationEvent and reused; only enable and disable change afterwards.
     */
    private OrientationEventListener mOrientationEventListener;
    /**
     * Bound to this activity's lifecycle by startCamera, so the camera opens and closes with the
     * activity. onDestroy unbinds it and sets it to null.
     */
    private LifecycleCameraController cameraControl = null;
    private Executor executor = null;
    /**
     * Lens chosen for the controller. initEventAndData, the startCamera retry and
     * tv_switch_OnClick change it.
     */
    private CameraSelector cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
    /**
     * Capture time, built from today's FORMAT2 date, the watermark's HH:mm and ":00". For example,
     * a watermark showing 08:05 gives a time part of "08:05:00". It is sent with overtime uploads.
     */
    private String photoTime = "";
    /**
     * Counts successful fixes that came with no address. It is not reset by fixes that do have
     * one, so the fifth addressless fix since the last reverse geocode starts a new lookup.
     */
    private Integer geocoderTag = 0;

    //水印时间
    private int mSecond = 0;
    private int mMinute = 0;
    private int mHour = 0;
    /**
     * True while no server-time request is pending. onResume clears it when it sends a request,
     * and both the getServerTime result and the getServerTime error set it back.
     */
    private Boolean disposableTag = true;

    //日志Log打印需要
    private String TAG = getClass().getSimpleName();
    /**
     * GPS-off dialog, created once and shown again on later resumes while GPS stays off.
     */
    private PubDialog gpsStatusdialogs = null;


    @Override
    public ICameraContract.Presenter initPresenter() {
        // The presenter gets this view so it can report through showResult and showError.
        return new CameraPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_camerax_h5;
    }


    /**
     * One-time setup, where the order matters: injection fills typeTag and setType before they are
     * read, the views are looked up before use, and cameraSelectorId is settled before
     * startCamera() reads it.
     */
    @Override
    public void initEventAndData() {
        //注入路由参数
        ARouter.getInstance().inject(this);
        findViewById();
        // typeTag 3 starts on CameraSelector.DEFAULT_FRONT_CAMERA instead of CameraSelector.DEFAULT_BACK_CAMERA. This must be set before startCamera() reads
        // cameraSelectorId.
        if (typeTag == 3) {
            cameraSelectorId = CameraSelector.DEFAULT_FRONT_CAMERA;
        }
        linWatermark = findViewById(R.id.lin_watermark);
        imgLogo = findViewById(R.id.img_logo);
        linWatermarkIn = findViewById(R.id.lin_watermark_in);
        linWatermarkBg = findViewById(R.id.lin_watermark_bg);
        viewFinder = findViewById(R.id.viewFinder);
        // A photo mode of "1" forces the preview into COMPATIBLE (TextureView) rendering instead
        // of letting PreviewView choose.
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        if (StringUtils.equals("1", loginInfo.getPhotoMode())) {
            viewFinder.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        }
        // The group bar background is drawn at alpha 125 of 255, about half opaque.
        linGroups.getBackground().setAlpha(125);
        hideBottomMenu();
        startCamera();
        // Sets this window's brightness to 200 on the 0–255 scale without changing the system
        // setting.
        BrightnessUtils.setWindowBrightness(getWindow(), 200);
        if (typeTag == 4) {
            tvEdit.setVisibility(View.VISIBLE);
            editText();
        }

        // Layout by setType: -1 hides both bars; 11 and 12 show only tvWm; 20 shows both and
        // removes the logo background; any other value shows both, and 10 also puts a name on the
        // watermark.
        if (setType == -1) {
            linWorks.setVisibility(View.INVISIBLE);
            tvWm.setVisibility(View.INVISIBLE);
        } else {
            if (setType == 11 || setType == 12) {
                linWorks.setVisibility(View.INVISIBLE);
                tvWm.setVisibility(View.VISIBLE);
            } else if (setType == 20) {
                linWorks.setVisibility(View.VISIBLE);
                tvWm.setVisibility(View.VISIBLE);
                imgLogo.setBackground(null);
            } else {
                linWorks.setVisibility(View.VISIBLE);
                tvWm.setVisibility(View.VISIBLE);
                if (setType == 10) {
                    // The employer name is shown, with the nickname passed as
                    // StrUtil.getDefaultValue's fallback.
                    String employerName = StrUtil.getDefaultValue(loginInfo.getEmployerName(), StrUtil.getDefaultValue(loginInfo.getNickName()));
                    tvName.setText(employerName);
                }
            }
        }

        // The note editor is enabled for every typeTag here, not only for 4.
        tvEdit.setVisibility(View.VISIBLE);
        editText();
    }

    @Override
    public void isStart() {
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("locationLatitude", ""))) {
            //优先使用上次缓存的定位
            String address = SPUtils.getInstance().getString("locationaddress", "");
            String latitude = SPUtils.getInstance().getString("locationLatitude", "");
            String longitude = SPUtils.getInstance().getString("locationLongitude", "");
            String aoiName = SPUtils.getInstance().getString("locationAoiName", "");
            positionAddress = address;
            if (tvAddress != null) {
                tvAddress.setText(address);
            }
            if (tvAoiname != null) {
                tvAoiname.setText(aoiName);
            }
            // The cache holds the coordinates as strings, written by gaodeLocationSuccessful, so
            // they are parsed back here.
            mLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        } else {
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            String detail = (StringUtils.isEmpty(locationInfo.getDistrictName()) ? "" : locationInfo.getDistrictName())
                    + (StringUtils.isEmpty(locationInfo.getStreet()) ? "" : locationInfo.getStreet())
                    + (StringUtils.isEmpty(locationInfo.getStreetNum()) ? "" : locationInfo.getStreetNum());
            // The display form is city, "·", then district, street and number joined with no
            // spaces; empty parts drop out.
            positionAddress = locationInfo.getCityName() + "·" + detail;
            if (tvAddress != null) {
                tvAddress.setText(locationInfo.getCityName() + "·" + detail);
            }
            mLatLng = new LatLng(locationInfo.getLat(), locationInfo.getLon());
        }
        if (locationUtils == null) {
            // This listener receives every continuous fix until onPause stops location or
            // onDestroy releases it.
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationFailt() {
                    if (dialog == null) {
                        dialog = new PubDialog(atys, true);
                        dialog.show();
                        dialog.setTitle("当前缺少定位权限");
                        dialog.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialog.dismiss();
                                // Asks for the LOCATION permission group. If the user grants it
                                // but GPS is still off, the system location settings are opened.
                                PermissionUtil.requestPermission(CameraXPubActivity.this, "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限", new IPermissionService() {
                                    @Override
                                    public void success() {
                                        if (!LocationServiceUtils.getGpsStatus(CameraXPubActivity.this)) {
                                            LocationServiceUtils.getToOpenGps(CameraXPubActivity.this);
                                        }
                                    }
                                }, PermissionData.Group.LOCATION);
                            }
                        });
                    }
                }

                @Override
                public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                    // Only fixes with LOCATION_SUCCESS update state. Other codes only show a
                    // toast, and a null fix is ignored.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        LocationInfo locationInfo = new LocationInfo();
                        locationInfo.setErrorCode(aMapLocation.getErrorCode());
                        locationInfo.setErrorMsg(LocationError.errorMsg(aMapLocation.getErrorCode()));
                        locationInfo.setLat(aMapLocation.getLatitude());
                        locationInfo.setLon(aMapLocation.getLongitude());
                        locationInfo.setProvinceName(aMapLocation.getProvince());
                        locationInfo.setCityName(aMapLocation.getCity());
                        locationInfo.setDistrictName(aMapLocation.getDistrict());
                        locationInfo.setAddress(aMapLocation.getAddress());
                        locationInfo.setAoiName(aMapLocation.getAoiName());
                        locationInfo.setStreet(aMapLocation.getStreet());
                        // Storing the fix as JSON lets isStart and the empty-address fallback read
                        // it back later.
                        Storage.getInstance().setLocationInfo(JSON.toJSONString(locationInfo));
                        MLog.e(aMapLocation.toString());
                        mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        String district = StringUtils.isEmpty(aMapLocation.getDistrict()) ? "" : aMapLocation.getDistrict();
                        String street = StringUtils.isEmpty(aMapLocation.getStreet()) ? "" : aMapLocation.getStreet();
                        String streetNum = StringUtils.isEmpty(aMapLocation.getStreetNum()) ? "" : aMapLocation.getStreetNum();
                        String aoiName = StringUtils.isEmpty(aMapLocation.getAoiName()) ? "" : aMapLocation.getAoiName();
                        // For example, district "A", street "B" and number "12" give detail "AB12"
                        // and a display address of the city followed by "·AB12".
                        String detail = district + street + streetNum;
                        String address = aMapLocation.getCity() + "·" + detail;
                        // positionAddress keeps AMap's full address string, while the screen shows
                        // the shorter composed form.
                        positionAddress = aMapLocation.getAddress();
                        // The address counts as empty when nothing but the separator is left. The
                        // cached display text is then replaced only if the stored city, detail and
                        // AOI name are all non-empty; otherwise the old cache stays.
                        if (StringUtils.isEmpty(address.replace("·", ""))) {
                            //本次定位没有地址时沿用已保存的定位信息
                            LocationInfo lastInfo = Storage.getInstance().getLocationInfo();
                            String lastDetail = (StringUtils.isEmpty(lastInfo.getDistrictName()) ? "" : lastInfo.getDistrictName())
                                    + (StringUtils.isEmpty(lastInfo.getStreet()) ? "" : lastInfo.getStreet())
                                    + (StringUtils.isEmpty(lastInfo.getStreetNum()) ? "" : lastInfo.getStreetNum());
                            if (!StringUtils.isEmpty(lastInfo.getCityName()) && !StringUtils.isEmpty(lastDetail)
                                    && !StringUtils.isEmpty(lastInfo.getAoiName())) {
                                SPUtils.getInstance().put("locationaddress", lastInfo.getCityName() + "·" + lastDetail);
                                SPUtils.getInstance().put("locationAoiName", lastInfo.getAoiName());
                            }
                        } else {
                            SPUtils.getInstance().put("locationaddress", address);
                            SPUtils.getInstance().put("locationAoiName", aoiName);
                        }
                        // The coordinates are cached on every successful fix, even when the
                        // address cache is kept as it was.
                        SPUtils.getInstance().put("locationLatitude", "" + aMapLocation.getLatitude());
                        SPUtils.getInstance().put("locationLongitude", "" + aMapLocation.getLongitude());
                        MLog.e("address=" + address);
                        try {
                            // The view update is posted 500 ms later through a Handler. The
                            // try/catch only logs a failure to post.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (StringUtils.isEmpty(aMapLocation.getAddress())) {
                                        //连续5次没有地址时改用逆地理编码
                                        geocoderTag++;
                                        if (geocoderTag == 5) {
                                            geocoderTag = 0;
                                            // A map geocoder setting of "1" uses AMap's
                                            // GeocodeSearch; any other value uses
                                            // BaiduGeocoderUtils.
                                            if (StringUtils.equals("1", Storage.getInstance().getMapGeocoder())) {
                                                GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(CameraXPubActivity.this, new IGaodeLocationListener() {
                                                    @Override
                                                    public void getGeocodeSearch(RegeocodeResult result) {
                                                        // The result is used only when the address, its
                                                        // formatted text and a query point with a non-zero
                                                        // latitude are all present.
                                                        if (result != null && result.getRegeocodeAddress() != null
                                                                && result.getRegeocodeAddress().getFormatAddress() != null
                                                                && result.getRegeocodeQuery() != null
                                                                && result.getRegeocodeQuery().getPoint() != null
                                                                && result.getRegeocodeQuery().getPoint().getLatitude() != 0.0) {
                                                            String regeoDistrict = ObjectUtils.isEmpty(result.getRegeocodeAddress().getDistrict()) ? ""
                                                                    : result.getRegeocodeAddress().getDistrict();
                                                            String regeoStreet = StringUtils.isEmpty(result.getRegeocodeAddress().getStreetNumber().getStreet()) ? ""
                                                                    : result.getRegeocodeAddress().getStreetNumber().getStreet();
                                                            String regeoNumber = StringUtils.isEmpty(result.getRegeocodeAddress().getStreetNumber().getNumber()) ? ""
                                                                    : result.getRegeocodeAddress().getStreetNumber().getNumber();
                                                            String regeoDetail = regeoDistrict + regeoStreet + regeoNumber;
                                                            String regeoAddress = result.getRegeocodeAddress().getCity() + "·" + regeoDetail;
                                                            String regeoAoiName = "";
                                                            // The AOI name is the part of the formatted address
                                                            // after the street number. For example,
                                                            // "CityRoad12Park" with number "12" gives "Park". If
                                                            // the number is empty, contains("") is true and the
                                                            // whole formatted address becomes the AOI name.
                                                            if (result.getRegeocodeAddress().getFormatAddress().contains(regeoNumber)) {
                                                                regeoAoiName = result.getRegeocodeAddress().getFormatAddress().substring(
                                                                        result.getRegeocodeAddress().getFormatAddress().indexOf(regeoNumber) + regeoNumber.length(),
                                                                        result.getRegeocodeAddress().getFormatAddress().length());
                                                            }
                                                            SPUtils.getInstance().put("locationaddress", regeoAddress);
                                                            SPUtils.getInstance().put("locationAoiName", regeoAoiName);
                                                            // Unlike the cached display address, positionAddress
                                                            // here joins city and detail without the separator.
                                                            positionAddress = result.getRegeocodeAddress().getCity() + regeoDetail;
                                                            if (tvAddress != null) {
                                                                tvAddress.setText(regeoAddress);
                                                            }
                                                            if (tvAoiname != null) {
                                                                tvAoiname.setText(regeoAoiName);
                                                            }
                                                            if (aMapLocation != null) {
                                                                LocationInfo regeoInfo = new LocationInfo();
                                                                regeoInfo.setErrorCode(aMapLocation.getErrorCode());
                                                                regeoInfo.setErrorMsg(LocationError.errorMsg(aMapLocation.getErrorCode()));
                                                                regeoInfo.setLat(aMapLocation.getLatitude());
                                                                regeoInfo.setLon(aMapLocation.getLongitude());
                                                                regeoInfo.setProvinceName(aMapLocation.getProvince());
                                                                regeoInfo.setCityName(aMapLocation.getCity());
                                                                regeoInfo.setDistrictName(aMapLocation.getDistrict());
                                                                // The stored address falls back to a placeholder
                                                                // when the formatted address is empty.
                                                                regeoInfo.setAddress(StringUtils.isEmpty(result.getRegeocodeAddress().getFormatAddress())
                                                                        ? "未获取地址" : result.getRegeocodeAddress().getFormatAddress());
                                                                regeoInfo.setAoiName(aMapLocation.getAoiName());
                                                                regeoInfo.setStreet(aMapLocation.getStreet());
                                                                Storage.getInstance().setLocationInfo(JSON.toJSONString(regeoInfo));
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void gaodeLocationFailt() {

                                                    }

                                                    @Override
                                                    public void gaodeLocationSuccessful(AMapLocation location) {

                                                    }

                                                    @Override
                                                    public void getMarkerClick(Marker marker) {

                                                    }
                                                });
                                                // Looks up addresses within 200 m of the current
                                                // fix, using AMap's "autonavi" coordinate type.
                                                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(mLatLng.latitude, mLatLng.longitude), 200.0F, "autonavi");
                                                geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(query);
                                            } else {
                                                // The longitude is passed before the latitude.
                                                new BaiduGeocoderUtils("" + aMapLocation.getLongitude(), "" + aMapLocation.getLatitude(), new IBaiduGaodeListener() {
                                                    @Override
                                                    public void getAddress(String info) {
                                                        // The address callback is moved onto the UI thread
                                                        // before any view or field is touched.
                                                        ThreadUtils.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                positionAddress = info;
                                                                SPUtils.getInstance().put("locationaddress", info);
                                                                if (tvAddress != null) {
                                                                    tvAddress.setText(info);
                                                                }
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        // When AMap supplies an address, the composed address and
                                        // the AOI name from this fix are shown directly.
                                        positionAddress = aMapLocation.getAddress();
                                        if (tvAddress != null) {
                                            tvAddress.setText(address);
                                        }
                                        if (tvAoiname != null) {
                                            tvAoiname.setText(aoiName);
                                        }
                                    }
                                }
                            }, 500L);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MLog.e(e.toString());
                        }
                    } else if (aMapLocation != null) {
                        // A permission failure gets its own message; any other error code shows
                        // the code and AMap's error text.
                        if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            ToastUtils.show("定位失败location Error, ErrCode:" + aMapLocation.getErrorCode()
                                    + ", errInfo:" + aMapLocation.getErrorInfo());
                        }
                    }
                }
            });
            locationUtils.startContinueLocation();
        }
        tvArs.setVisibility(View.GONE);
        tvGroup.setVisibility(View.GONE);
    }

    /**
     * A no-argument overload; the calls inside resolve to Activity.findViewById(int). Besides the
     * lookups it attaches every click handler, so it must run once before any other method reads
     * these fields.
     */
    private void findViewById() {

        ivW = findViewById(R.id.iv_w);
        tvTop = findViewById(R.id.tv_top);
        linShow = findViewById(R.id.lin_show);
        tvGroupName = findViewById(R.id.tv_group_name);
        circlePercentProgress = findViewById(R.id.circle_percent_progress);
        linCircleProgress = findViewById(R.id.lin_circle_progress);
        linWorks = findViewById(R.id.lin_works);
        tvWm = findViewById(R.id.tv_wm);
        tvGroup = findViewById(R.id.tv_group);
        tvArs = findViewById(R.id.tv_ars);
        imgOk = findViewById(R.id.img_ok);
        tvAddress = findViewById(R.id.tv_address_camera);
        tvAoiname = findViewById(R.id.tv_aoiname);
        tvYmd = findViewById(R.id.tv_ymd);
        tvTime = findViewById(R.id.tv_times);
        linGroups = findViewById(R.id.lin_groups);
        tvEdit = findViewById(R.id.tv_edit);
        tvEdits = findViewById(R.id.tv_edits);
        tvName = findViewById(R.id.tv_name);
        tvWeather = findViewById(R.id.tv_weather);
        tvTemperature = findViewById(R.id.tv_temperature);
        imgFlashlight = findViewById(R.id.img_flashlight);

        tvWm.setOnClickListener(v -> tv_wm_OnClick());

        findViewById(R.id.tv_arss).setOnClickListener(v -> tv_arss_OnClick());
        findViewById(R.id.tv_work).setOnClickListener(v -> tv_work_OnClick());
        findViewById(R.id.tv_take_picture).setOnClickListener(v -> tv_take_picture_OnClick());
        findViewById(R.id.tv_switch).setOnClickListener(v -> tv_switch_OnClick());

        linCircleProgress.setOnClickListener(v -> lin_circle_progress_OnClick());

        imgFlashlight.setOnClickListener(v -> img_flashlight_OnClick());
    }

    /**
     * Toggles the torch on the current controller and updates the icon; rapid repeated taps are
     * ignored.
     */
    public void img_flashlight_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        FlashlightUtils.flashlightTorch(cameraControl, imgFlashlight);
    }
    /**
     * Resizes the watermark text and logo from the "watermarkPicTag" setting, which defaults to
     * "2": "1" multiplies the base sizes by 1.3, "2" by 1.1 (the logo stays at base size), and "3"
     * by 0.9. Any other value leaves the sizes alone. For example, a time base of 50 px becomes 65
     * px at "1". onResume calls it, so a changed setting takes effect on return.
     */
    private void checkWatermark() {
        int watermarkDefault = decor.DecorViewHelper.getInstance().scaleSize(38);
        int timeDefault = decor.DecorViewHelper.getInstance().scaleSize(50);
        int nameDefault = decor.DecorViewHelper.getInstance().scaleSize(35);
        int arsDefault = decor.DecorViewHelper.getInstance().scaleSize(46);
        int logoWithDiy = decor.DecorViewHelper.getInstance().scaleSize(127);
        int logoHeightDiy = decor.DecorViewHelper.getInstance().scaleSize(115);
        // This local string is unrelated to the photoTag capture field.
        String photoTag = SPUtils.getInstance().getString("watermarkPicTag", "2");
        if (StringUtils.equals("1", photoTag)) {
            //大
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, watermarkDefault * 1.3F);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeDefault * 1.3F);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 1.3F);
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 1.3F);
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 1.3F);
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 1.3F);
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 1.3F);
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 1.3F);
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 1.3F);
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, arsDefault * 1.3F);
            // For example, logo bases of 127 by 115 px become (int) 165.1 = 165 by (int) 149.5 =
            // 149.
            imgLogo.getLayoutParams().width = (int) (logoWithDiy * 1.3F);
            imgLogo.getLayoutParams().height = (int) (logoHeightDiy * 1.3F);

        } else if (StringUtils.equals("2", photoTag)) {
            //中
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (watermarkDefault * 1.1));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (timeDefault * 1.1));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (nameDefault * 1.1));
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (nameDefault * 1.1));
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (nameDefault * 1.1));
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (nameDefault * 1.1));
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (nameDefault * 1.1));
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (nameDefault * 1.1));
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (nameDefault * 1.1));
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (arsDefault * 1.1));
            imgLogo.getLayoutParams().width = logoWithDiy;
            imgLogo.getLayoutParams().height = logoHeightDiy;

        } else if (StringUtils.equals("3", photoTag)) {
            //小
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, watermarkDefault * 0.9F);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeDefault * 0.9F);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 0.9F);
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 0.9F);
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 0.9F);
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 0.9F);
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 0.9F);
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 0.9F);
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameDefault * 0.9F);
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, arsDefault * 0.9F);
            imgLogo.getLayoutParams().width = (int) (logoWithDiy * 0.9F);
            imgLogo.getLayoutParams().height = (int) (logoHeightDiy * 0.9F);
        }
    }
    FrameLayout linShow;

    //开始相机连接
    private void startCamera() {
        try {
            executor = Executors.newSingleThreadExecutor();
            cameraControl = new LifecycleCameraController(CameraXPubActivity.this);
            //监听宿主的生命周期
            cameraControl.bindToLifecycle(CameraXPubActivity.this);
            // setController runs only after the future from getInitializationFuture() completes.
            cameraControl.setCameraSelector(cameraSelectorId);
            //绑定 LifecycleCameraController 到预览视图
            cameraControl.getInitializationFuture().addListener(() -> {
                //设置控制器, 以开始相机预览
                viewFinder.setController(cameraControl);
            }, androidx.core.content.ContextCompat.getMainExecutor(CameraXPubActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
            PubDialog dialog = new PubDialog(CameraXPubActivity.this, true);
            dialog.show();
            dialog.setTitle("温馨提示");
            dialog.setMessage("当前摄像头不可用,请点击确定按钮切换摄像头");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    // The old references are dropped before startCamera() builds new ones.
                    if (executor != null) {
                        executor = null;
                    }
                    if (cameraControl != null) {
                        cameraControl = null;
                    }
                    // The retry flips between CameraSelector.DEFAULT_BACK_CAMERA and CameraSelector.DEFAULT_FRONT_CAMERA and calls startCamera() again. If that
                    // also fails, a new dialog offers to switch back.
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
     * Builds the orientation listener once, then enables it when isOption is true or disables it
     * when false. Both calls are safe to repeat; any exception is only printed.
     */
    private void initOrientationEvent(boolean isOption) {
        try {
            if (mOrientationEventListener == null) {
                mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        // Readings exactly on 0, 45, 135, 225 or 315 match no branch and keep the
                        // previous value. For example, a reading of 100 sets mOrientation to 270.
                        if (orientation == ORIENTATION_UNKNOWN) return;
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
            if (mOrientationEventListener != null) {
                if (isOption) {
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
     * 根据屏幕方向调整水印和logo的位置
     */
    private void rfLayout() {
        // The previous orientation starts at 0, so a first reading of 0 changes nothing, which
        // fits the unrotated layout.
        if (mOrientations != mOrientation) {
            int linWatermarkW = (linWatermark.getRight() - linWatermark.getLeft());
            int linWatermarkH = (linWatermark.getBottom() - linWatermark.getTop());
            int imgLogoWith = (imgLogo.getRight() - imgLogo.getLeft());
            // This local int holds the logo height and hides the field, which is why the view is
            // reached through this.imgLogo in this method.
            int imgLogo = (this.imgLogo.getBottom() - this.imgLogo.getTop());
            if (mOrientation == 0 || mOrientation == 360) {
                linWatermark.setRotation(0);
                linWatermark.setTranslationX(0);
                linWatermark.setTranslationY(0);
                this.imgLogo.setRotation(0);
                this.imgLogo.setTranslationX(0);
                this.imgLogo.setTranslationY(0);
            } else if (mOrientation == 90) {
                linWatermark.setRotation(mOrientation);
                int base = decor.DecorViewHelper.getInstance().scaleSize(160);
                int w = (linWatermarkW - linWatermark.getBottom());
                int WTs = linWatermarkW / 2;
                int HTs = linWatermarkH / 2;
                // Rotating a W-by-H block 90° about its centre leaves an H-wide footprint, so
                // shifting by H/2 - W/2 brings it back to the left edge. For example, W=600 and
                // H=200 give a shift of 100 - 300 = -200 px.
                linWatermark.setTranslationX(HTs - WTs);
                linWatermark.setTranslationY(w - (WTs - HTs) + base);
                this.imgLogo.setRotation(mOrientation);
                int bw = decor.DecorViewHelper.getInstance().scaleSize(43);
                int bh = decor.DecorViewHelper.getInstance().scaleSize(29);
                int rfW = imgLogoWith / 2 - imgLogo / 2;
                this.imgLogo.setTranslationX(bh - rfW - this.imgLogo.getLeft());
                this.imgLogo.setTranslationY(bh - bw - rfW);
            } else if (mOrientation == 180) {
                linWatermark.setRotation(mOrientation);
                int base = decor.DecorViewHelper.getInstance().scaleSize(160);
                int h = (linWatermarkH - linWatermark.getBottom()) + base;
                // At 180° the block is moved by the background's right edge minus its own width,
                // which puts it against the opposite corner.
                int w = linWatermarkBg.getRight() - linWatermarkW;
                linWatermark.setTranslationX(w);
                linWatermark.setTranslationY(h);
                this.imgLogo.setRotation(mOrientation);
                int bw = decor.DecorViewHelper.getInstance().scaleSize(43);
                int bh = decor.DecorViewHelper.getInstance().scaleSize(29);
                int topH = imgLogo + bh + base + bh - linWatermarkBg.getBottom();
                int leftW = imgLogoWith + bw + bw - linWatermarkBg.getRight();
                this.imgLogo.setTranslationX(leftW);
                this.imgLogo.setTranslationY(topH);
            } else if (mOrientation == 270) {
                linWatermark.setRotation(mOrientation);
                int base = decor.DecorViewHelper.getInstance().scaleSize(160);
                int HTs = linWatermarkH / 2;
                int HWs = linWatermarkW / 2;
                // At 270° the footprint is aligned to the background's right edge, less the
                // (W-H)/2 shift that the rotation about the centre introduces.
                int w = linWatermarkBg.getRight() - linWatermarkH - (HWs - HTs);
                linWatermark.setTranslationX(w);
                linWatermark.setTranslationY(HTs - HWs);
                this.imgLogo.setRotation(mOrientation);
                int bw = decor.DecorViewHelper.getInstance().scaleSize(29);
                int bh = decor.DecorViewHelper.getInstance().scaleSize(43);
                int rfW = imgLogoWith / 2 - imgLogo / 2;
                int h = bw - rfW + base + imgLogoWith + bh - linWatermarkBg.getBottom();
                this.imgLogo.setTranslationX(bh - bw + rfW);
                this.imgLogo.setTranslationY(h);

            }

            // Recording the orientation stops repeated sensor readings in the same range from
            // redoing the layout.
            mOrientations = mOrientation;
        }
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * Captures only when a location exists and the watermark clock shows a time, and only while
     * photoTag is true. It flashes the ivW overlay for 200 ms, shows a progress dialog, and builds
     * the photo in saveBitmap().
     */
    public void tv_take_picture_OnClick() {
        MLog.e(TAG, "点击按钮了0");
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (ObjectUtils.isEmpty(mLatLng)) {
            ToastUtils.show("未获取到当前位置，无法拍照！");
            return;
        }
        if (tvTime != null) {
            if (ObjectUtils.isEmpty(tvTime.getText().toString())) {
                ToastUtils.show("未获取到服务器系统时间，等待日期时间出现后再进行拍照确认！");
                return;
            }
        }
        if (photoTag) {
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
            if (cameraControl != null) {
                getDialog("图片生成中...").show();
                saveBitmap();
            }

        }
    }

    /**
     * Pads to two digits, so 5 becomes "05" and 12 stays "12".
     */
    private String checkClock(int timeInt) {
        String timeStr;
        if (timeInt > 9) {
            timeStr = timeInt + "";
        } else {
            timeStr = "0" + timeInt;
        }
        return timeStr;
    }

    /**
     * Builds the final photo from the preview rather than from an image capture. The frame must be
     * streaming. It is rotated by 360 minus the last laid-out orientation, and the watermark and
     * logo are drawn on at a scale that matches the photo's size. Every failure dismisses the
     * dialog and sets photoTag back to true.
     */
    private void saveBitmap() {
        if (viewFinder.getPreviewStreamState().getValue() != PreviewView.StreamState.STREAMING) {
            getDialog().dismiss();
            ToastUtils.show("相机对焦初始化未完成，请重新进入拍照操作!");
            photoTag = true;
            return;
        }

        new SimpleDateFormat("yyyyMMdd_HHmmss").format(System.currentTimeMillis());

        // The date comes from the device while the time comes from the watermark clock, so
        // photoTime matches the stamped time to the minute.
        photoTime = TimeUtil.dateToString(TimeUtil.FORMAT2) + " " + tvTime.getText().toString() + ":00";
        Bitmap bitmap = viewFinder.getBitmap();
        if (bitmap == null) {
            getDialog().dismiss();
            ToastUtils.show("图片生成失败，请重新拍照提交!");
            photoTag = true;
            return;
        }
        // For example, with the device at 90° the angle passed is 270; at 0 it is 360.
        Bitmap bitmaps = ImageUtils.rotaingImageView(360 - mOrientations, bitmap);
        // View.draw does not apply the parent's rotation, so the inner watermark layout comes out
        // upright for the rotated photo.
        Bitmap bitmap1 = ConvertUtils.view2Bitmap(linWatermarkIn);
        // The scale maps screen pixels to photo pixels using the photo side that matched the
        // screen width: the height after a 90° or 270° rotation, the width otherwise. For example,
        // a 720-px side on a 1080-px screen gives 0.667, so a 600-px watermark becomes 400 px.
        Float scale = (float) bitmaps.getHeight() / (float) ScreenUtils.getScreenWidth();
        if (mOrientations == 0 || mOrientations == 360 || mOrientations == 180) {
            scale = (float) bitmaps.getWidth() / (float) ScreenUtils.getScreenWidth();
        }
        Bitmap bitmap2 = com.blankj.utilcode.util.ImageUtils.scale(bitmap1, (int) (bitmap1.getWidth() * scale), (int) (bitmap1.getHeight() * scale));//属性的宽/高

        Bitmap bitmap4 = ConvertUtils.view2Bitmap(imgLogo);
        Bitmap bitmap5 = com.blankj.utilcode.util.ImageUtils.scale(bitmap4, (int) (bitmap4.getWidth() * scale), (int) (bitmap4.getHeight() * scale));//属性的宽/高
        int w = decor.DecorViewHelper.getInstance().scaleSize(43);
        int h = decor.DecorViewHelper.getInstance().scaleSize(29);

        // The logo goes in the bottom-right corner, inset by scaleSize(43) px horizontally and
        // scaleSize(29) px vertically, at full opacity (alpha 255).
        Bitmap bitmap6 = com.blankj.utilcode.util.ImageUtils.addImageWatermark(bitmaps, bitmap5, bitmaps.getWidth() - bitmap5.getWidth() - w, bitmaps.getHeight() - bitmap5.getHeight() - h, 255);
        // The watermark goes in the bottom-left corner at x=1, over the photo that already carries
        // the logo.
        String photoPath = ImageUtils.saveBitmaps(com.blankj.utilcode.util.ImageUtils.addImageWatermark(bitmap6, bitmap2, 1, bitmap6.getHeight() - bitmap2.getHeight(), 255), false);
        if (!bitmaps.isRecycled()) {
            bitmaps.recycle();
        }
        if (!bitmap1.isRecycled()) {
            bitmap1.recycle();
        }
        if (!bitmap2.isRecycled()) {
            bitmap2.recycle();
        }
        if (!bitmap6.isRecycled()) {
            bitmap6.recycle();
        }
        // An empty path means the save failed; otherwise the path is kept in mPhotoPath for
        // cleanup after upload.
        if (StringUtils.isEmpty(photoPath)) {
            getDialog().dismiss();
            ToastUtils.show("图片生成失败，请重新拍照提交!");
            photoTag = true;
        } else {
            getDialog().dismiss();
            mPhotoPath = photoPath;
            handlePhoto(photoPath);
        }
    }

    /**
     * 处理拍照事件
     */
    private void handlePhoto(String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        if (setType != -1) {
            if (setType == 0) {
                boolean oilType = SPUtils.getInstance("DoodleSet").getBoolean("oilType", false);
                if (oilType) {
                    ARouter.getInstance().build("/common/doodleActivity").withString("path", path).withInt("eventTag", eventTag).withString("moduleType", moduleType).navigation(this);
                    photoTag = true;
                } else {
                    uploadPhoto(path);
                }
            } else if (setType == 1) {
                boolean maintenanceType = SPUtils.getInstance("DoodleSet").getBoolean("maintenanceType", false);
                if (maintenanceType) {
                    ARouter.getInstance().build("/common/doodleActivity").withString("path", path).withString("moduleType", moduleType).withInt("eventTag", eventTag).navigation(this);
                    photoTag = true;
                } else {
                    uploadPhoto(path);
                }
            } else if (setType == 2) {
                boolean workType = SPUtils.getInstance("DoodleSet").getBoolean("workType", false);
                if (workType) {
                    ARouter.getInstance().build("/common/doodleActivity").withString("path", path).withString("moduleType", moduleType).withInt("eventTag", eventTag).navigation(this);
                    photoTag = true;
                } else {
                    uploadPhoto(path);
                }
            } else if (setType == 4) {
                boolean accidentType = SPUtils.getInstance("DoodleSet").getBoolean("accidentType", false);
                if (accidentType) {
                    ARouter.getInstance().build("/common/doodleActivity").withString("path", path).withString("moduleType", moduleType).withInt("eventTag", eventTag).navigation(this);
                    photoTag = true;
                } else {
                    uploadPhoto(path);
                }
            } else if (setType == 5) {
                boolean safeEventType = SPUtils.getInstance("DoodleSet").getBoolean("safeEventType", false);
                if (safeEventType) {
                    ARouter.getInstance().build("/common/doodleActivity").withString("path", path).withString("moduleType", moduleType).withInt("eventTag", eventTag).navigation(this);
                    photoTag = true;
                } else {
                    uploadPhoto(path);
                }
            } else if (setType == 9) {
                boolean collectType = SPUtils.getInstance("DoodleSet").getBoolean("collectivePhotoType", false);
                if (collectType) {
                    ARouter.getInstance().build("/common/doodleActivity").withString("path", path).withString("moduleType", moduleType).withInt("eventTag", eventTag).navigation(this);
                    photoTag = true;
                } else {
                    uploadPhoto(path);
                }
            } else if (setType == 10) {
                boolean overtimeType = SPUtils.getInstance("DoodleSet").getBoolean("workOvertimeType", false);
                if (overtimeType) {
                    // The overtime doodle hand-off also carries photoTime, the coordinates and the
                    // address, which the overtime upload would otherwise send itself.
                    ARouter.getInstance().build("/common/doodleActivity").withString("path", path).withString("moduleType", moduleType).withInt("eventTag", eventTag).withString("photoTime", photoTime).withString("lat", mLatLng.latitude + "").withString("lon", mLatLng.longitude + "").withString("address", StrUtil.getDefaultValue(positionAddress) + "").navigation(this);
                    photoTag = true;
                } else {
                    uploadPhoto(path);
                }
            } else if (setType == 11) {
                UploadBean uploadBean = new UploadBean();
                uploadBean.setUrl(path);
                // Each of 11 and 12 posts the photo under its own event code; the receiver uploads
                // nothing here.
                EventBusUtils.post(-1261, uploadBean);
                finish();
            } else if (setType == 12) {
                UploadBean uploadBean = new UploadBean();
                uploadBean.setUrl(path);
                EventBusUtils.post(-1262, uploadBean);
                finish();
            } else if (setType == 20) {
                boolean lcEventTypeTag = SPUtils.getInstance("DoodleSet").getBoolean("lcEventType", false);
                if (lcEventTypeTag) {
                    ARouter.getInstance().build("/common/doodleActivity").withString("path", path).withString("moduleType", moduleType).withInt("eventTag", eventTag).navigation(this);
                    photoTag = true;
                } else {
                    uploadPhoto(path);
                }
            } else {
                uploadPhoto(path);
            }
        } else {
            uploadPhoto(path);
        }
    }


    /**
     * Compresses the photo with LuBan (threshold argument 500), then sends it with the call that
     * typeTag selects. The tag string passed to the presenter is the one showResult later matches
     * on.
     */
    private void uploadPhoto(String path) {
        getDialog(getString(R.string.base_dialog_zip)).show();
        LuBanUtils.getInstance().compress(CameraXPubActivity.this, path, 500, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                MultipartBody.Part file2Part;
                // If the compressed file reports an empty size, the original photo is uploaded
                // instead.
                if (ObjectUtils.isEmpty(FileUtils.getSize(file.getPath()))) {
                    file2Part = FileUtil.file2Part(new File(path));
                } else {
                    file2Part = FileUtil.file2Part(file);
                }
                if (typeTag == 0 || typeTag == 4) {
                    mPresenter.uploadPhoto(file2Part, moduleType, "uploadPhotos");
                } else if (typeTag == 1 || typeTag == 2) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("moduleType", moduleType);
                    mPresenter.uploadFileQualitys(file2Part, params, "uploadPhotosTo");
                } else if (typeTag == 3) {
                    //加班
                    Map<String, Object> params = new HashMap<>();
                    if (mLatLng != null) {
                        params.put("positionLon", mLatLng.longitude);
                        params.put("positionLat", mLatLng.latitude);
                        List<String> photoTimeList = new ArrayList<>();
                        photoTimeList.add(photoTime);
                        params.put("photoTimeList", photoTimeList);
                    }
                    params.put("positionAddress", StrUtil.getDefaultValue(positionAddress));
                    mPresenter.overtimePhotoUpload(file2Part, params, URLs.OVER_TIME_PHOTO_UPLOAD_URL);
                }
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
                photoTag = true;
            }
        });
    }

    /**
     * Closes the screen without a result.
     */
    public void tv_wm_OnClick() {
        finish();
    }

    /**
     * Plays the progress ring up to 50% (50 of 100).
     */
    public void lin_circle_progress_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        setData(100, 50);
    }

    public void tv_arss_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        finish();
    }

    public void tv_work_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        ARouter.getInstance().build("/common/doodleSetActivity").withInt("setType", setType).navigation(CameraXPubActivity.this);
    }

    public void tv_switch_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Only CameraSelector.DEFAULT_BACK_CAMERA and CameraSelector.DEFAULT_FRONT_CAMERA are toggled; any other value stays. The new selector goes to the
        // existing controller, which is not rebuilt.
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
     * Animates the ring's "percentage" property from 0 to litP*100/bigP over 500 ms. For example,
     * (100, 50) ends at 50. ObjectAnimator finds the setter on CirclePercentView by reflection.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private void setData(int bigP, float litP) {
        ObjectAnimator animators = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 0f, litP * 100 / bigP);
        animators.setDuration(500);
        animators.start();
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void setDatas(int bigP, float litP) {
        // Same animation, but it starts at 30 and runs for 800 ms; at the end the check mark is
        // shown.
        ObjectAnimator animators = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 30f, litP * 100 / bigP);
        animators.setDuration(800);
        animators.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @SuppressLint("CheckResult")
            @Override
            public void onAnimationEnd(Animator animation) {
                imgOk.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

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
        animators.start();
    }

    /**
     * Starts the clock ticker: any previous subscription is disposed so only one runs, and logic()
     * is called on the main thread every second, the first call one second after subscribing.
     */
    private void getServerTime() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> logic());
    }


    /**
     * 逻辑处理
     */
    private void logic() {
        // Counts seconds from the server reply (or the device time). One tick rolls 23:59:59 over to 00:00:00, and
        // hours wrap at 24, so 24 never shows.
        mSecond += 1;
        if (mSecond == 60) {
            mSecond = 0;
            mMinute += 1;
            if (mMinute == 60) {
                mMinute = 0;
                mHour += 1;
                if (mHour == 24) {
                    mHour = 0;
                }
            }
        }
        //更新Ui
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvYmd != null) {
                    // The date moves forward on the tick that lands on 00:00:00, and FORMAT2 is
                    // used both to parse and to format it.
                    if (mHour == 0 && mMinute == 0 && mSecond == 0) {
                        Date startTime = TimeUtils.string2Date(date, TimeUtil.FORMAT2);
                        date = TimeUtil.getDayAgo1(startTime, 1, TimeUtil.FORMAT2);
                    }
                    tvYmd.setText(date + "  " + TimeUtils.getChineseWeek(date, TimeUtil.FORMAT2));
                }
                if (tvTime != null) {
                    // Seconds are counted but not shown, so the text changes once a minute. For
                    // example, 09:59:59 plus one tick shows "10:00".
                    time = checkClock(mHour) + ":" + checkClock(mMinute);
                    tvTime.setText(checkClock(mHour) + ":" + checkClock(mMinute));
                }
            }
        });
    }

    /**
     * Attaches the note editor to both the placeholder (tvEdit) and the note text (tvEdits).
     * Confirming empty text shows the placeholder again, while non-empty text is shown in tvEdits,
     * which saveBitmap draws into the photo. Either way the chosen colour is kept and applied.
     */
    private void editText() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatrolEditDialog editDialog = new PatrolEditDialog(CameraXPubActivity.this, colorType);
                editDialog.show();
                editDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editDialog.edtNote != null && TextUtils.isEmpty(editDialog.edtNote.getText().toString())) {
                            tvEdit.setVisibility(View.VISIBLE);
                            tvEdits.setVisibility(View.GONE);
                            tvEdits.setText("");
                        } else {
                            tvEdits.setVisibility(View.VISIBLE);
                            tvEdits.setText(editDialog.edtNote.getText().toString());
                            tvEdit.setVisibility(View.GONE);
                        }
                        colorType = editDialog.getColorType();
                        editTextColor();
                        editDialog.dismiss();
                    }
                });
            }
        });
        tvEdits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatrolEditDialog editDialog = new PatrolEditDialog(CameraXPubActivity.this, colorType);
                editDialog.show();
                if (tvEdits != null && editDialog.edtNote != null) {
                    // Editing an existing note starts the dialog with its current text.
                    editDialog.edtNote.setText(tvEdits.getText().toString());
                }
                editDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editDialog.edtNote != null && TextUtils.isEmpty(editDialog.edtNote.getText().toString())) {
                            tvEdit.setVisibility(View.VISIBLE);
                            tvEdits.setVisibility(View.GONE);
                            tvEdits.setText("");
                        } else {
                            tvEdits.setVisibility(View.VISIBLE);
                            tvEdits.setText(editDialog.edtNote.getText().toString());
                            tvEdit.setVisibility(View.GONE);
                        }
                        colorType = editDialog.getColorType();
                        editTextColor();
                        editDialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Applies colour index 0–4 to both note views; any other value leaves their colours unchanged.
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
     * 隐藏虚拟按键
     */
    private void hideBottomMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // hide nav bar
    }

    /**
     * Stops location updates and the orientation listener while the screen is not in front.
     */
    @Override
    public void onPause() {
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
        }
        //禁用orientation监听
        initOrientationEvent(false);
        super.onPause();
    }

    /**
     * Requests server time when no request is pending and the ticker is either missing or still
     * running, so each resume with a live ticker seeds the clock again. It also restarts location
     * and checks GPS. The watermark sizes are applied again so a settings change takes effect.
     */
    @Override
    public void onResume() {
        if ((disposable == null || !disposable.isDisposed()) && disposableTag) {
            disposableTag = false;
            mPresenter.getServerTime("getServerTime");
        }
        if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
        //启用orientation监听
        new Handler().postDelayed(() -> {
            // Enabling waits 500 ms and happens only if the screen is still resumed, so a quick
            // pause does not leave the listener on.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                initOrientationEvent(true);
            }
        }, 500);
        initGpsStatus();
        checkWatermark();
        super.onResume();
    }

    /**
     * Shows the GPS dialog whenever GPS is off; confirming opens the location settings.
     */
    private void initGpsStatus() {
        if (!LocationServiceUtils.getGpsStatus(CameraXPubActivity.this)) {
            if (gpsStatusdialogs == null) {
                gpsStatusdialogs = new PubDialog(this, true);
                gpsStatusdialogs.show();
                gpsStatusdialogs.setTitle("当前缺少定位权限或者服务");
                gpsStatusdialogs.setMessage("请允许水印相机模块使用您的定位，请开启通知栏的定位服务！");
                gpsStatusdialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        gpsStatusdialogs.dismiss();
                        LocationServiceUtils.getToOpenGps(CameraXPubActivity.this);
                    }
                });
            } else {
                if (!gpsStatusdialogs.isShowing()) {
                    gpsStatusdialogs.show();
                }
            }
        }

    }

    /**
     * Releases, in order: the clock ticker, the orientation listener, the camera binding and the
     * location client, then removes files through FileUtil.removeFile().
     */
    @Override
    public void onDestroy() {

        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //禁用orientation监听
        initOrientationEvent(false);
        if (cameraControl != null) {
            cameraControl.unbind();
            cameraControl = null;
        }
        if (executor != null) {
            executor = null;
        }
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        FileUtil.removeFile();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarFullTransparent();
    }

    /**
     * 设置状态栏全透明
     */
    public void setStatusBarFullTransparent() {
        Window window = getWindow();
        //去除半透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(Color.TRANSPARENT);
    }


    /**
     * Supplies CameraX's default Camera2-based configuration.
     */
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }

    /**
     * A failed server-time request arrives as the message "getServerTime". It frees a new request
     * and, if the clock has never been set, starts it from device time. Any other message is shown
     * in a dialog with the error text.
     */
    @Override
    public void showError(String msg) {

        if (StringUtils.equals("getServerTime", msg)) {
            disposableTag = true;
            // Local time is used only when no server reply has filled either field. The ticker
            // then counts on from it.
            if (StringUtils.isEmpty(time) && StringUtils.isEmpty(date)) {
                //网络请求失败了就走本地时间
                ThreadUtils.runOnUiThread(() -> {
                    String ymdTime = TimeUtil.dateToString(TimeUtil.FORMAT2);
                    if (tvYmd != null) {
                        tvYmd.setText(ymdTime + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
                    }
                    time = TimeUtil.timeToString();
                    // The device clock seeds the counters as a server reply does, and the ticker moves it on.
                    date = ymdTime;
                    // The FORMAT6 text must split on ":" into hour, minute and second, because
                    // indexes 0 to 2 are read.
                    String[] times = TimeUtil.dateToString(TimeUtil.FORMAT6).split(":");
                    mHour = Integer.valueOf(times[0]);
                    mMinute = Integer.valueOf(times[1]);
                    mSecond = Integer.valueOf(times[2]);
                    getServerTime();
                    if (tvTime != null) {
                        tvTime.setText(time);
                    }
                });
            }
        } else {
            PubDialog dialog = new PubDialog(this, true);
            dialog.setTitle("提示");
            dialog.setMessage("错误信息:" + msg);
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    /**
     * Only closes the progress dialog; capture is not re-enabled here.
     */
    public void showError(String msg, String tag) {
        getDialog().dismiss();
    }

    @Override
    public void showResult(Object result) {
        getDialog().dismiss();
    }

    /**
     * Handles presenter replies by tag. "getServerTime" seeds the clock, "uploadPhotosTo" and
     * "uploadPhotos" finish an upload, and the overtime URL tag closes the screen.
     */
    @Override
    public void showResult(Object result, String tag) {
        getDialog().dismiss();
        if (StringUtils.equals("getServerTime", tag)) {
            ServerTimeBean serverTimeBean = (ServerTimeBean) result;
            disposableTag = true;
            // An empty timestamp leaves the clock as it is, but disposableTag is already true, so
            // the next resume asks again.
            if (!StringUtils.isEmpty(serverTimeBean.getTimeStamp())) {
                date = TimeUtil.long2String(serverTimeBean.getTimeStamp(), TimeUtil.FORMAT2);
                time = TimeUtil.long2String(serverTimeBean.getTimeStamp(), TimeUtil.FORMAT4);
                String[] str = TimeUtil.long2String(serverTimeBean.getTimeStamp(), TimeUtil.FORMAT6).split(":");
                mHour = Integer.valueOf(str[0]);
                mMinute = Integer.valueOf(str[1]);
                mSecond = Integer.valueOf(str[2]);
                getServerTime();
            }
        } else if (StringUtils.equals("uploadPhotosTo", tag)) {
            List<UploadFileBean> mListData = (List<UploadFileBean>) result;
            // An empty list returns with the dialog closed and photoTag still false.
            if (mListData.size() == 0) {
                return;
            }
            // Only the first uploaded item is posted, under its event code.
            EventBusUtils.post(-1220, mListData.get(0));
            // With typeTag 2 the local photo is deleted and the screen closes. Other quality
            // uploads copy the photo to the gallery and stay open for the next shot.
            if (typeTag == 2) {
                if (!ObjectUtils.isEmpty(mPhotoPath)) {
                    FileUtil.delete(this, mPhotoPath);
                    mPhotoPath = "";
                }
                //关闭当前界面
                finish();
            } else {
                com.obravik.photo.utils.FileUtils.copyFileToPicUri(this, mPhotoPath, false);
                photoTag = true;
            }
        } else if (StringUtils.equals("uploadPhotos", tag)) {
            List<UploadBean> mListData = (List<UploadBean>) result;
            if (mListData.size() == 0) {
                return;
            }
            UploadBean uploadBean = mListData.get(0);
            try {
                if (!ObjectUtils.isEmpty(mPhotoPath)) {
                    //setType 为 20 且未开启涂鸦时保存副本到相册，否则删除本地照片
                    if (setType == 20 && (setType != 20 || !SPUtils.getInstance("DoodleSet").getBoolean("lcEventType", false))) {
                        com.obravik.photo.utils.FileUtils.copyFileToPicUri(this, mPhotoPath, false);
                    } else {
                        FileUtil.delete(this, mPhotoPath);
                    }
                    mPhotoPath = "";
                }
                if (tvEdits != null) {
                    // Spaces are removed from the note, and the remark is set only if text
                    // remains.
                    String text = StrUtil.getDefaultValue(tvEdits.getText()).replaceAll(" ", "");
                    if (!TextUtils.isEmpty(text)) {
                        uploadBean.setRemark(text);
                    }
                }
                // The caller receives the first UploadBean under "data" with result code 1.
                Intent mIntent = new Intent();
                mIntent.putExtra("data", uploadBean);
                this.setResult(1, mIntent);

                // setType 5 also posts the bean on the event bus before closing.
                if (setType == 5) {
                    EventBusUtils.post(-1240, uploadBean);
                }
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(tag, URLs.OVER_TIME_PHOTO_UPLOAD_URL)) {
            finish();
        }
    }
}
