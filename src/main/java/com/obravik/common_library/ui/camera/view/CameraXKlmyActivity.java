/*
 * Runs a watermark camera screen: a CameraX preview sits under an overlay panel that shows time,
 * date, address, area, weather, group and an optional note. The shutter grabs the preview bitmap,
 * stamps the overlay and logo onto it and saves it. The saved file is then uploaded through the
 * presenter, handed to the doodle route, or copied or deleted according to stored flags. Location
 * fixes feed the address labels, the SPUtils cache keys, a live weather query and an area query.
 * Presenter replies return through showResult keyed by a type string, and the flags photoTag,
 * tagNull, tagArea and qualityGroupList tie these paths together while a one-second Rx interval
 * advances the watermark clock.
 */
package com.obravik.common_library.ui.camera.view;

import io.reactivex.Observable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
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
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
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
import com.obravik.common_library.ui.camera.presenter.CameraKlmyPresenter;
import com.obravik.common_library.ui.camera.presenter.ICameraContract;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StepCountUtils;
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
import com.obravik.common_library.widgets.dialog.CameraConfigDialog;
import com.obravik.common_library.widgets.dialog.ICameraDialogService;
import com.obravik.common_library.widgets.dialog.PatrolEditDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.network_library.model.ServerTimeBean;
import com.obravik.network_library.model.UserImgSaveBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.WorkGroupListBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.camera.core.CameraSelector;

/**
 * Acts both as the MVP view for ICameraContract and as the CameraXConfig provider. The launch tag
 * read from the extras (1, 2, -2 or anything else) decides which widgets show, whether groups and
 * areas are loaded, and where the finished photo goes.
 */
@Route(path = "/common/CameraXKlmyActivity")
public class CameraXKlmyActivity extends BaseMvpActivity<ICameraContract.Presenter> implements ICameraContract.View, CameraXConfig.Provider {
    /**
     * Location-permission dialog, created on the first location failure. Because it stays non-null
     * after dismissal, later failures never build or show a second one.
     */
    private PubDialog dialogs = null;
    /**
     * GPS-service dialog built once by initGpsStatus and shown again on later resumes while the
     * service stays off.
     */
    private PubDialog gpsStatusdialogs = null;
    /**
     * Subscription of the one-second ticker that drives logic(). getServerTime replaces it and
     * onDestroy disposes it.
     */
    private io.reactivex.disposables.Disposable disposable;
    CirclePercentView circlePercentProgress;
    /**
     * Area picker, built lazily on the first tap with the list current at that moment. Later taps
     * only reshow it, so newer area replies do not reach an existing picker.
     */
    private MySelectDialog<QualityAreaBean> selectDialog;
    /**
     * groupDialog picks the groups to sync to and is rebuilt from each non-empty "WorkGroups"
     * reply. watermarkDialogs picks the group whose watermark name is stamped on the photo.
     */
    private CameraConfigDialog groupDialog, watermarkDialogs;
    /**
     * Ids of the groups whose selectFlag is "1". The list goes out as evaluateGroupList in area
     * queries, syncGroupList in group queries and qualityGroupList in uploads and doodle routes.
     * For tag 2 and the default mode, its size decides between an upload and a local-only save.
     */
    private ArrayList<String> qualityGroupList = new ArrayList<>();
    /**
     * Head flags of the selected groups, refilled in the same loops as qualityGroupList so both
     * lists stay index-aligned.
     */
    private List<String> headFlagList = new ArrayList<>();
    /**
     * Id of the chosen area as a string, or "" when none is chosen. It is sent with every upload
     * and doodle route.
     */
    private String areasId = "";
    private List<QualityAreaBean> qualityAreaBeanList;
    private QualityAreaBean qualityAreaBean;
    private int sensorNumber = 0;
    /**
     * tagNull true lets area replies auto-pick the first area. tagArea true marks a pick made by
     * the user that a later group change releases again.
     */
    private boolean tagNull = true, tagArea = false;
    /**
     * Shutter gate. It is cleared when a capture starts and set back to true by capture failures,
     * upload outcomes, the doodle route or a local-only save.
     */
    private boolean photoTag = true;
    /**
     * Launch mode taken from the extras; -1 when none is given.
     */
    private int tag = -1;
    /**
     * When true, the work button posts event -1191 before it closes the screen.
     */
    private boolean sendEvent = true;
    /**
     * Watermark time as shown, in hour:minute form. It is refreshed on every tick and sent as
     * waterTime with uploads and doodle routes.
     */
    private String time = "";
    /**
     * Watermark date in FORMAT2. logic() moves it on by one day when the clock passes midnight.
     */
    private String date = "";
    /**
     * File of the last watermarked photo while its outcome is pending. It is reset to "" once the
     * file is deleted or copied.
     */
    private String mPhotoPath = "";
    private String name = "";
    /**
     * mOrientation is the latest sensor bucket (0, 90, 180 or 270; -1 before any reading).
     * mOrientations is the bucket last applied to the layout. It starts at 0, so a first reading
     * of 0 changes nothing.
     */
    private int mOrientation = -1, mOrientations = 0;
    private PreviewView viewFinder;
    /**
     * Null after unbind or after a failed start; the shutter returns early while it is null.
     */
    private LifecycleCameraController cameraControl = null;
    private Executor executor = null;
    /**
     * Flipped by the switch button and by the camera-failure dialog, and applied through
     * setCameraSelector.
     */
    private CameraSelector cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
    /**
     * Index 0 to 4 of the note text color used by editTextColor. It starts at 4 and is passed into
     * PatrolEditDialog.
     */
    private int colorType = 4;

    /**
     * linWatermark is rotated by rfLayout, linWatermarkIn is rendered to the bitmap stamped on the
     * photo, and linWatermarkBg gives the reference bounds for the rotated offsets.
     */
    private LinearLayout linWatermark;
    private ImageView imgLogo;
    private LinearLayout linWatermarkIn;
    private View linWatermarkBg;
    /**
     * Set once the step callback has delivered a count; from then on onResume re-registers the
     * step counter.
     */
    private boolean stepCountTag = false;
    /**
     * workGroupListBeanList holds the watermark-group replies ("WorkGroupLists", "WorkGroupList").
     * workGroupListBeanLists holds the sync-group replies ("WorkGroupTo", "WorkGroups") and is
     * posted as event -1256 on destroy.
     */
    private List<WorkGroupListBean> workGroupListBeanList;
    private List<WorkGroupListBean> workGroupListBeanLists;
    private StepCountUtils stepCountUtils;
    private LocationUtil locationUtils;
    /**
     * Counts successful fixes that have an empty address text. At 5 it returns to 0 and a reverse
     * geocode runs.
     */
    private Integer geocoderTag = 0;
    /**
     * Clock counters seeded from the server or device time and advanced with carries by logic().
     */
    private int mSecond = 0;
    private int mMinute = 0;
    private int mHour = 0;
    /**
     * True while no server-time request is pending. onResume sends a request only when it is true,
     * and both the reply and the error set it back.
     */
    private Boolean disposableTag = true;
    /**
     * Last known coordinates. While null the shutter refuses to shoot, and a failed fix sets it to
     * (0,0).
     */
    private LatLng mLatLng;
    /**
     * Last successful fix; its fields are copied into the stored LocationInfo before an upload or
     * doodle route.
     */
    private AMapLocation mMapLocation;

    TextView tvArss;

    ImageView imgOk;

    ImageView ivW;

    TextView tvTop;

    FrameLayout linShow;

    TextView tvGroupName;

    FrameLayout linCircleProgress;

    FrameLayout linWorks;

    FrameLayout linWorkss;

    LinearLayout tvWms;

    TextView tvGroup;

    TextView tvArs;

    TextView tvAddress;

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
     * Binds the views and routes each click to its *_OnClick handler. It must run before any code
     * that reads these fields, which is why initEventAndData calls it right after registering the
     * event bus.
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
        tvTop.setOnClickListener(view -> tv_top_OnClick());
        findViewById(R.id.tv_take_picture).setOnClickListener(view -> onViewClickeds());
        findViewById(R.id.tv_work).setOnClickListener(view -> tv_work_OnClick());
        findViewById(R.id.tv_switch).setOnClickListener(view -> tv_switch_OnClick());
        linCircleProgress.setOnClickListener(view -> lin_circle_progress_OnClick());
        imgFlashlight.setOnClickListener(view -> img_flashlight_OnClick());
        tvArs.setOnClickListener(view -> tv_ars_OnClick());
        tvArss.setOnClickListener(view -> tv_arss_OnClick());
        linWorkss.setOnClickListener(view -> lin_workss_OnClick());
        tvWms.setOnClickListener(view -> tv_wms_OnClick());
        tvWm.setOnClickListener(view -> tv_wm_OnClick());
    }

    /**
     * Registers for bus events so onEvent receives -1176 and -1177, binds the views, reads the
     * extras into tag and sendEvent, adjusts the widgets for the mode, then starts the camera and
     * wires the note dialogs.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        findViewById();
        viewFinder = (PreviewView) findViewById(R.id.viewFinder);
        LoginBean bean = Storage.getInstance().getLoginInfo();
        // A photoMode of "1" switches the preview to COMPATIBLE mode, which draws through a
        // TextureView. Otherwise the PreviewView default mode stays.
        if (StringUtils.equals("1", bean.getPhotoMode())) {
            viewFinder.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        }
        // An alpha of 125 out of 255 leaves the group panel background about half transparent.
        linGroups.getBackground().setAlpha(125);
        linWatermark = findViewById(R.id.lin_watermark);
        imgLogo = findViewById(R.id.img_logo);
        linWatermarkIn = findViewById(R.id.lin_watermark_in);
        linWatermarkBg = findViewById(R.id.lin_watermark_bg);
        hideBottomMenu();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.tag = bundle.getInt("tag", -1);
            // A non-empty "tagStr" overrides the int extra. For example, tag 2 with tagStr "1"
            // yields mode 1.
            String tagStr = bundle.getString("tagStr");
            if (!TextUtils.isEmpty(tagStr)) {
                this.tag = StrUtil.parserInt(tagStr);
            }
            this.sendEvent = bundle.getBoolean("sendEvent", true);
        }
        // Mode 1 hides the sync, watermark and area controls and shows the alternate exit buttons.
        // It writes the user name into tvName now, because group replies skip tvName in this mode.
        if (tag == 1) {
            tvWm.setVisibility(View.INVISIBLE);
            tvTop.setVisibility(View.INVISIBLE);
            linWorks.setVisibility(View.INVISIBLE);
            linWorkss.setVisibility(View.VISIBLE);
            tvWms.setVisibility(View.VISIBLE);
            tvArss.setVisibility(View.VISIBLE);
            findViewById(R.id.lin_ars).setVisibility(View.GONE);
            linGroups.setVisibility(View.GONE);
            tvName.setText(StringUtils.isEmpty(bean.getEmployerName()) ? bean.getNickName() : bean.getEmployerName());
        }
        // Mode -2 only relabels the home button.
        if (tag == -2) {
            tvHome.setText("返回");
        }
        // Fallback name for the watermark: the employer name, or the nickname when that is empty.
        // Group replies without evaluateEmpNum show it.
        name = StringUtils.isEmpty(bean.getEmployerName()) ? bean.getNickName() : bean.getEmployerName();
        startCamera();
        // Sets this window's brightness to 200 on the 0 to 255 scale, so the preview is bright
        // regardless of the system setting.
        BrightnessUtils.setWindowBrightness(getWindow(), 200);
        tvEdit.setVisibility(View.VISIBLE);
        editText();
    }

    /**
     * Loads the step count, seeds the address labels and coordinates from the cache, starts
     * continuous location once, and requests the sync groups (except in mode 1) and the image-save
     * flag.
     */
    @Override
    public void isStart() {
        //步数
        mStepCount();
        String address = "", Latitude = "", Longitude = "", AoiName = "";
        // A non-empty cached latitude means an earlier fix wrote the keys below. That fix's
        // address and coordinates show at once, with the strings parsed by Double.valueOf.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("locationLatitude", ""))) {
            address = SPUtils.getInstance().getString("locationaddress", "");
            Latitude = SPUtils.getInstance().getString("locationLatitude", "");
            Longitude = SPUtils.getInstance().getString("locationLongitude", "");
            AoiName = SPUtils.getInstance().getString("locationAoiName", "");
            if (tvAddress != null) {
                tvAddress.setText(address);
            }
            if (tvAoiname != null) {
                tvAoiname.setText(AoiName);
            }
            mLatLng = new LatLng(Double.valueOf(Latitude), Double.valueOf(Longitude));
        } else {
            // With no cached fix, the stored LocationInfo supplies the label as
            // "city·district+street+number" and gives the coordinates.
            LocationInfo locInfo = Storage.getInstance().getLocationInfo();
            String roadAddress = (StringUtils.isEmpty(locInfo.getDistrictName()) ? "" : locInfo.getDistrictName()) +
                    (StringUtils.isEmpty(locInfo.getStreet()) ? "" : locInfo.getStreet()) +
                    (StringUtils.isEmpty(locInfo.getStreetNum()) ? "" : locInfo.getStreetNum());
            if (tvAddress != null) {
                tvAddress.setText(locInfo.getCityName() + "·" + roadAddress);
            }
            if (tvAoiname != null) {
                tvAoiname.setText(locInfo.getAoiName());
            }
            mLatLng = new LatLng(locInfo.getLat(), locInfo.getLon());
        }
        // The location utility is created only once per screen; onResume and onPause later start
        // and stop its updates.
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                    // Only a fix with LOCATION_SUCCESS refreshes the coordinates, the cache and
                    // the labels; any other result goes to the else branch below.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        mMapLocation = aMapLocation;
                        mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        if (!ObjectUtils.isEmpty(mMapLocation.getCity())) {
                            // The live weather query uses the fix's city name. Its reply arrives
                            // later on the listener, which fills the weather label and the
                            // temperature with a "°" suffix.
                            WeatherSearchQuery mquery = new WeatherSearchQuery(mMapLocation.getCity(),
                                    WeatherSearchQuery.WEATHER_TYPE_LIVE);

                            try {
                                WeatherSearch mWeatherSearch = new WeatherSearch(atys);
                                mWeatherSearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                                    @Override
                                    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
                                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                                            String weatherText = "", temperatureText = "";
                                            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                                                weatherText = localWeatherLiveResult.getLiveResult().getWeather();
                                                temperatureText = localWeatherLiveResult.getLiveResult().getTemperature() + "°";
                                                if (tvWeather != null) {
                                                    tvWeather.setText(StringUtils.isEmpty(weatherText) ? "" : weatherText);
                                                }
                                                if (tvTemperature != null) {
                                                    tvTemperature.setText(StringUtils.isEmpty(temperatureText) ? "" : temperatureText);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

                                    }
                                });
                                mWeatherSearch.setQuery(mquery);
                                mWeatherSearch.searchWeatherAsyn();
                            } catch (AMapException e) {
                                e.printStackTrace();
                            }
                        }
                        // Builds the label "city·district+street+number"; for example, city "A",
                        // district "B" and empty street parts give "A·B".
                        String addressText = "", streetText = "", wardText = "", AoiText;
                        addressText = StringUtils.isEmpty(aMapLocation.getDistrict()) ? "" : aMapLocation.getDistrict();
                        streetText = StringUtils.isEmpty(aMapLocation.getStreet()) ? "" : aMapLocation.getStreet();
                        wardText = StringUtils.isEmpty(aMapLocation.getStreetNum()) ? "" : aMapLocation.getStreetNum();
                        AoiText = StringUtils.isEmpty(aMapLocation.getAoiName()) ? "" : aMapLocation.getAoiName();
                        String roadAddress = addressText + streetText + wardText;
                        String title1 = aMapLocation.getCity() + "·" + roadAddress;
                        // If nothing but the "·" separator is left, the stored LocationInfo fills
                        // the cached address and AOI instead.
                        if (StringUtils.isEmpty(title1.replace("·", ""))) {
                            LocationInfo locInfo = Storage.getInstance().getLocationInfo();
                            roadAddress = (StringUtils.isEmpty(locInfo.getDistrictName()) ? "" : locInfo.getDistrictName()) +
                                    (StringUtils.isEmpty(locInfo.getStreet()) ? "" : locInfo.getStreet()) +
                                    (StringUtils.isEmpty(locInfo.getStreetNum()) ? "" : locInfo.getStreetNum());
                            SPUtils.getInstance().put("locationaddress", locInfo.getCityName() + "·" + roadAddress);
                            SPUtils.getInstance().put("locationAoiName", locInfo.getAoiName());
                        } else {
                            SPUtils.getInstance().put("locationaddress", title1);
                            SPUtils.getInstance().put("locationAoiName", AoiText);
                        }
                        // The coordinates are cached on every successful fix, and isStart reads
                        // them back on the next start.
                        SPUtils.getInstance().put("locationLatitude", aMapLocation.getLatitude() + "");
                        SPUtils.getInstance().put("locationLongitude", aMapLocation.getLongitude() + "");
                        try {
                            String finalAoiText = AoiText;
                            // The label update runs 500 ms later through a Handler on the calling
                            // thread's looper. Any failure while posting is only logged.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (StringUtils.isEmpty(aMapLocation.getAddress())) {
                                        //地址为空时累计5次后重新逆地理编码
                                        geocoderTag += 1;
                                        if (geocoderTag == 5) {
                                            geocoderTag = 0;
                                            // A stored map-geocoder setting of "1"
                                            // reverse-geocodes through GeocoderSearchUtils; any
                                            // other value uses BaiduGeocoderUtils with the fix's
                                            // coordinates.
                                            if (StringUtils.equals("1", Storage.getInstance().getMapGeocoder())) {
                                                GeocoderSearchUtils mGeocoderUtils = new GeocoderSearchUtils(atys, new IGaodeLocationListener() {
                                                    @Override
                                                    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
                                                        // Every link in the reply chain is checked,
                                                        // including a non-zero query latitude, before the
                                                        // labels or the cache are touched.
                                                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null &&
                                                                regeocodeResult.getRegeocodeAddress().getFormatAddress() != null &&
                                                                regeocodeResult.getRegeocodeQuery() != null &&
                                                                regeocodeResult.getRegeocodeQuery().getPoint() != null &&
                                                                regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                                                            String addressText = "", AoiText = "", streetText = "", wardText = "";
                                                            addressText = ObjectUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getDistrict()) ? "" : regeocodeResult.getRegeocodeAddress().getDistrict();
                                                            streetText = StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet()) ? "" : regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet();
                                                            wardText = StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber()) ? "" : regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();
                                                            String roadAddress = addressText + streetText + wardText;
                                                            String title1 = regeocodeResult.getRegeocodeAddress().getCity() + "·" + roadAddress;
                                                            // The AOI text is the part of the formatted address
                                                            // after the street number. For example,
                                                            // "XRoad12Park" with number "12" gives "Park"; an
                                                            // empty number matches at index 0 and keeps the
                                                            // whole address.
                                                            if (regeocodeResult.getRegeocodeAddress().getFormatAddress().contains(wardText)) {
                                                                AoiText = regeocodeResult.getRegeocodeAddress().getFormatAddress().substring(regeocodeResult.getRegeocodeAddress().getFormatAddress().indexOf(wardText) + wardText.length(), regeocodeResult.getRegeocodeAddress().getFormatAddress().length());
                                                            }
                                                            SPUtils.getInstance().put("locationaddress", title1);
                                                            SPUtils.getInstance().put("locationAoiName", AoiText);
                                                            if (tvAddress != null) {
                                                                tvAddress.setText(title1);
                                                            }
                                                            if (tvAoiname != null) {
                                                                tvAoiname.setText(AoiText);
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void getPoiResult(PoiResultV2 poiResultV2) {
                                                        IGaodeLocationListener.super.getPoiResult(poiResultV2);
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
                                                // The query uses mLatLng, already set from this fix,
                                                // with a 200 m radius and AMAP coordinates.
                                                LatLonPoint latLonPoint = new LatLonPoint(mLatLng.latitude, mLatLng.longitude);
                                                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                                                mGeocoderUtils.getGeocodeSearch().getFromLocationAsyn(regeocodeQuery);
                                            } else {
                                                new BaiduGeocoderUtils(aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "", new IBaiduGaodeListener() {
                                                    @Override
                                                    public void getAddress(String addressText) {
                                                        // Posts to the UI thread before writing the cache
                                                        // and the label, since the callback thread is not
                                                        // fixed here.
                                                        ThreadUtils.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                SPUtils.getInstance().put("locationaddress", addressText);
                                                                if (tvAddress != null) {
                                                                    tvAddress.setText(addressText);
                                                                }
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        // A fix with an address shows the title and AOI text built
                                        // above, not the fallback values written to the cache.
                                        if (tvAddress != null) {
                                            tvAddress.setText(title1);
                                        }
                                        if (tvAoiname != null) {
                                            tvAoiname.setText(finalAoiText);
                                        }
                                    }
                                    // The area list is queried automatically only outside tag 1,
                                    // and only while tagNull is true. Once the user clears or
                                    // picks an area (events -1176 and -1177, or the area dialog), new fixes no
                                    // longer overwrite the choice.
                                    if (tag != 1) {
                                        if (tagNull) {
                                            // NaN or missing coordinates are sent as "0"; for
                                            // example, a NaN latitude produces lat "0".
                                            HashMap<String, Object> pms = new HashMap<>();
                                            if (aMapLocation != null) {
                                                if (!ObjectUtils.isEmpty(mLatLng)) {
                                                    if (ObjectUtils.isEmpty(mLatLng.latitude)) {
                                                        pms.put("lat", "0");
                                                    } else {
                                                        pms.put("lat", Double.isNaN(mLatLng.latitude) ? "0" : mLatLng.latitude + "");
                                                    }
                                                    if (ObjectUtils.isEmpty(mLatLng.longitude)) {
                                                        pms.put("lon", "0");
                                                    } else {
                                                        pms.put("lon", Double.isNaN(mLatLng.longitude) ? "0" : mLatLng.longitude + "");
                                                    }
                                                } else {
                                                    pms.put("lat", "0");
                                                    pms.put("lon", "0");
                                                }
                                            } else {
                                                pms.put("lat", "0");
                                                pms.put("lon", "0");
                                            }
                                            // evaluateFlag is always "0" here. The group filter is
                                            // added only when at least one group is selected, so
                                            // with none selected the query carries no group list.
                                            pms.put("evaluateFlag", "0");
                                            if (qualityGroupList != null && qualityGroupList.size() > 0) {
                                                pms.put("evaluateGroupList", qualityGroupList);
                                            }
                                            //查询区域
                                            if (mPresenter != null) {
                                                mPresenter.getQualityAreaLists(pms, "QualityAreaLists");
                                            }
                                        }
                                    }
                                }
                            }, 500);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MLog.e(e.toString());
                        }
                    } else {
                        // A failed fix still sets non-null coordinates (0,0), so the shutter's
                        // null check does not block a photo afterwards.
                        mLatLng = new LatLng(0, 0);
                        if (aMapLocation != null) {
                            // A missing permission gets its own toast; any other failure toasts
                            // its error code and info.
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

                @Override
                public void gaodeLocationFailt() {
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
                                PermissionUtil.requestPermission(atys,"掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限", new IPermissionService() {
                                    @Override
                                    public void success() {
                                        if (!PermissionUtil.getGpsStatus()) {
                                            PermissionUtil.goToOpenGps(atys);
                                        }
                                    }
                                }, PermissionData.Group.LOCATION);
                            }
                        });
                    }
                }
            });
            locationUtils.startContinueLocation();
        }
        // The "WorkGroupTo" reply rebuilds the selected groups and then chains a "WorkGroupLists"
        // request for the watermark group.
        if (tag != 1) {
            HashMap<String, Object> pms = new HashMap<>();
            pms.put("showSelf", "1");
            mPresenter.getWorkGroupList(pms, "WorkGroupTo");
        }
        //获取用户相册照片保存标识
        mPresenter.getUserImgSaveFlag();
    }

    /**
     * Animates the progress ring from 0 to 50 percent (50 × 100 / 100).
     */
    public void lin_circle_progress_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        setData(100, 50);
    }

    /**
     * Supplies the default Camera2 backend when CameraX initializes through this provider.
     */
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }

    /**
     * Toggles the torch through the current controller and updates the icon; the controller may be
     * null while the camera is rebuilding.
     */
    public void img_flashlight_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        FlashlightUtils.flashlightTorch(cameraControl, imgFlashlight);
    }

    /**
     * Opens the doodle settings screen with setType 8.
     */
    public void lin_workss_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        ARouter.getInstance().build("/common/doodleSetActivity")
                .withInt("setType", 8)
                .navigation(this);
    }

    public void tv_wms_OnClick() {
        finish();
    }

    public void tv_arss_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        finish();
    }

    /**
     * Posts event -1191 only when the launcher did not pass sendEvent false, then closes the
     * screen.
     */
    public void tv_work_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (sendEvent) {
            EventBusUtils.post(-1191, "");
        }
        finish();
    }

    /**
     * In mode 1 the button closes the screen. Otherwise the picker opens only once an area reply
     * has filled qualityAreaBeanList.
     */
    public void tv_ars_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (tag == 1) {
            finish();
        } else if (CollectionUtils.isNotEmpty(qualityAreaBeanList)) {
            if (selectDialog == null) {
                selectDialog = new MySelectDialog<>(atys);
                selectDialog.show();
                selectDialog.setTitle("选择区域");
                selectDialog.setEtHintText("请输入关键字搜索");
                selectDialog.setSearchShow(true);
                selectDialog.setOnItemClickListener((adapter, list, position) -> {
                    // A manual pick clears tagNull, so later fixes stop re-querying and replacing
                    // the area. It sets tagArea so a group change can release the pick.
                    tagNull = false;
                    tagArea = true;
                    qualityAreaBean = (QualityAreaBean) list.get(position);
                    areasId = qualityAreaBean.getAreaId() + "";
                    tvArs.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "空数据" : qualityAreaBean.getAreaName());
                });
                selectDialog.setData(qualityAreaBeanList);
                // Highlights the first entry, which matches the area an area reply auto-picks.
                selectDialog.setSelectPosition(0);
            } else {
                selectDialog.show();
            }
        }
    }

    public void tv_switch_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // This toggles the selector between CameraSelector.DEFAULT_BACK_CAMERA and CameraSelector.DEFAULT_FRONT_CAMERA. Any other value is left unchanged.
        if (cameraSelectorId == CameraSelector.DEFAULT_BACK_CAMERA) {
            cameraSelectorId = CameraSelector.DEFAULT_FRONT_CAMERA;
        } else if (cameraSelectorId == CameraSelector.DEFAULT_FRONT_CAMERA) {
            cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
        }
        // With no controller the new selector waits until startCamera applies it.
        if (cameraControl != null) {
            cameraControl.setCameraSelector(cameraSelectorId);
        }
    }

    /**
     * Request code 1000 carries the health-kit authorization result. It is parsed through the step
     * utility's settings controller and ignored while no step utility exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (stepCountUtils != null) {
            if (requestCode == 1000) {
                // 从返回结果中，解析授权结果
                HealthKitAuthResult authResult = stepCountUtils.getmSettingController().parseHealthKitAuthResultFromIntent(data);
                stepCountUtils.huaweiCheck(authResult);
            }
        }
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12".
     */
    private String checkClock(int i) {
        if (i > 9) {
            return "" + i;
        }
        return "0" + i;
    }

    /**
     * Creates a lifecycle-bound controller with the current selector. If construction throws, a
     * dialog offers to retry with the other camera, and each further failure shows another dialog.
     */
    private void startCamera() {
        try {
            executor = Executors.newSingleThreadExecutor();
            cameraControl = new LifecycleCameraController(this);
            cameraControl.bindToLifecycle(this);
            cameraControl.setCameraSelector(cameraSelectorId);
            // The preview is attached only after the initialization future completes, on the main
            // executor, so PreviewView receives a ready controller.
            cameraControl.getInitializationFuture().addListener(() -> viewFinder.setController(cameraControl), androidx.core.content.ContextCompat.getMainExecutor(this));
        } catch (Exception e) {
            e.printStackTrace();
            PubDialog dialog = new PubDialog(atys, true);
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
                    // Unlike the switch button, any selector other than the back camera becomes
                    // the back camera here.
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
     * The placeholder label opens an empty note dialog and the note label opens one prefilled with
     * the current note. On confirm, empty text restores the placeholder and non-empty text shows
     * the note in place of it.
     */
    private void editText() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PatrolEditDialog patrolEditDialog = new PatrolEditDialog(atys,
                        colorType);
                patrolEditDialog.show();
                patrolEditDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (patrolEditDialog.edtNote != null && TextUtils.isEmpty(patrolEditDialog.edtNote.getText().toString())) {
                            tvEdit.setVisibility(View.VISIBLE);
                            tvEdits.setVisibility(View.GONE);
                            tvEdits.setText("");
                        } else {
                            tvEdits.setVisibility(View.VISIBLE);
                            tvEdits.setText(patrolEditDialog.edtNote.getText().toString());
                            tvEdit.setVisibility(View.GONE);
                        }
                        // The color is taken even when the note is empty, so the placeholder also
                        // takes the chosen color.
                        colorType = patrolEditDialog.getColorType();
                        editTextColor();
                        patrolEditDialog.dismiss();
                    }
                });
            }
        });
        tvEdits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PatrolEditDialog patrolEditDialog = new PatrolEditDialog(atys,
                        colorType);
                patrolEditDialog.show();

                if (tvEdits != null) {
                    if (patrolEditDialog.edtNote != null) {
                        patrolEditDialog.edtNote.setText(tvEdits.getText().toString());
                    }
                }
                patrolEditDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                    }
                });
            }
        });
    }

    /**
     * Maps color indexes 0 to 4 onto both note labels; any other value leaves their colors
     * unchanged.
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

    private void checkWatermark() {
        // The base sizes in px come from DecorViewHelper.scaleSize; each setting below multiplies
        // them.
        int widthDimension30 = decor.DecorViewHelper.getInstance().scaleSize(38);
        int widthDimension50 = decor.DecorViewHelper.getInstance().scaleSize(50);
        int widthDimension35 = decor.DecorViewHelper.getInstance().scaleSize(35);
        int widthDimension46 = decor.DecorViewHelper.getInstance().scaleSize(46);
        int widthDimension127 = decor.DecorViewHelper.getInstance().scaleSize(127);
        int widthDimension115 = decor.DecorViewHelper.getInstance().scaleSize(115);
        // This local tag is the watermark size setting, not the launch-mode field. "1" scales by
        // 1.3, "2" (the default) by 1.1 and "3" by 0.9, while other values change nothing. For
        // example, a 40 px base becomes 52 px under "1".
        String tag = SPUtils.getInstance().getString("watermarkPicTag", "2");
        if (StringUtils.equals("1", tag)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension30 * 1.3f);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension50 * 1.3f);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 1.3f);
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 1.3f);
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 1.3f);
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 1.3f);
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 1.3f);
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 1.3f);
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 1.3f);
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension46 * 1.3f);
            int imgLogoWidth = (int) (widthDimension127 * 1.3f);
            int imgLogoHeight = (int) (widthDimension115 * 1.3f);
            imgLogo.getLayoutParams().width = imgLogoWidth;
            imgLogo.getLayoutParams().height = imgLogoHeight;
        } else if (StringUtils.equals("2", tag)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (widthDimension30 * 1.1));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (widthDimension50 * 1.1));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (widthDimension35 * 1.1));
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (widthDimension35 * 1.1));
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (widthDimension35 * 1.1));
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (widthDimension35 * 1.1));
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (widthDimension35 * 1.1));
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (widthDimension35 * 1.1));
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (widthDimension35 * 1.1));
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (widthDimension46 * 1.1));
            // Under setting "2" the logo keeps its unscaled base box; only the text sizes get the
            // 1.1 factor.
            imgLogo.getLayoutParams().width = widthDimension127;
            imgLogo.getLayoutParams().height = widthDimension115;
        } else if (StringUtils.equals("3", tag)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension30 * 0.9f);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension50 * 0.9f);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 0.9f);
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 0.9f);
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 0.9f);
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 0.9f);
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 0.9f);
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 0.9f);
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension35 * 0.9f);
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthDimension46 * 0.9f);
            int imgLogoWidth = (int) (widthDimension127 * 0.9f);
            int imgLogoHeight = (int) (widthDimension115 * 0.9f);
            imgLogo.getLayoutParams().width = imgLogoWidth;
            imgLogo.getLayoutParams().height = imgLogoHeight;
        }
    }

    /**
     * Hides the navigation and status bars. With IMMERSIVE_STICKY, an edge swipe shows them
     * briefly and they hide again by themselves.
     */
    private void hideBottomMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void hideVirtualKey() {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = 0x00000002;
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every resume. While the location service is off it shows one reusable dialog, and
     * confirming dismisses it and opens the location settings.
     */
    private void initGpsStatus() {
        if (!LocationServiceUtils.getGpsStatus(this)) {
            if (gpsStatusdialogs == null) {
                gpsStatusdialogs = new PubDialog(this, true);
                gpsStatusdialogs.show();
                gpsStatusdialogs.setTitle("当前缺少定位权限或者服务");
                gpsStatusdialogs.setMessage("请允许水印相机模块使用您的定位，请开启通知栏的定位服务！");
                gpsStatusdialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        gpsStatusdialogs.dismiss();
                        LocationServiceUtils.getToOpenGps(atys);
                    }
                });
            } else if (!gpsStatusdialogs.isShowing()) {
                gpsStatusdialogs.show();
            }
        }
    }

    /**
     * Stops the ticker, posts the sync groups as -1256 when there are any, and unregisters from
     * the bus before releasing the picker, camera, orientation listener, temporary files and
     * location. Event -1180 is posted last, before super.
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
        if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
            EventBusUtils.post(-1256, workGroupListBeanLists);
        }
        EventBusUtils.unregister(this);
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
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

    /**
     * -1176 clears the area to the "未选择" label, and -1177 adopts the QualityAreaBean payload as
     * the chosen area. Both clear tagNull, but only -1177 sets tagArea, so only that pick is
     * released by a later group change.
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
            areasId = qualityAreaBean.getAreaId() + "";
            tvArs.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "空数据" : qualityAreaBean.getAreaName());
        }
    }

    /**
     * Stops location updates and the orientation listener while the screen is not in front;
     * onResume turns them back on.
     */
    @Override
    public void onPause() {
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
        }
        initOrientationEvent(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // First resume: disposable is null and the flag is true, so time is requested and the flag
        // drops. A resume while the request is pending skips the request, and a resume after the
        // reply requests again and restarts the ticker.
        if ((disposable == null || !disposable.isDisposed()) && disposableTag) {
            disposableTag = false;
            mPresenter.getServerTime("getServerTime");
        }
        if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
        // The step counter is registered again only after a count has arrived; before that,
        // mStepCount builds it when needed.
        if (stepCountTag) {
            if (stepCountUtils == null) {
                mStepCount();
            } else {
                stepCountUtils.registerStepCount();
            }
        }
        initGpsStatus();

        // Enables the orientation listener 500 ms later and only if the screen is still resumed,
        // so a quick pause does not leave it running.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    initOrientationEvent(true);
                }
            }
        }, 500);
        // Re-reads the watermark size setting on every resume.
        checkWatermark();
        super.onResume();
    }

    /**
     * Creates the listener on first use, then enables it for true and disables it for false.
     * Readings above 45 and below 135 give 270, 136 to 224 give 180, and 226 to 314 give 90. 316
     * to 359 and 1 to 44 give 0, while exactly 0, 45, 135, 225 or 315 keep the last bucket; for
     * example, 100 gives 270.
     */
    private void initOrientationEvent(boolean tag) {
        try {
            if (mOrientationEventListener == null) {
                mOrientationEventListener = new OrientationEventListener(this,
                        SensorManager.SENSOR_DELAY_NORMAL) {
                    @Override
                    public void onOrientationChanged(int degree) {
                        if (degree == ORIENTATION_UNKNOWN) {
                            return;
                        }
                        if (degree > 45 && degree < 135) {
                            mOrientation = 270;
                            rfLayout();
                        } else if (degree > 135 && degree < 225) {
                            mOrientation = 180;
                            rfLayout();
                        } else if (degree > 225 && degree < 315) {
                            mOrientation = 90;
                            rfLayout();
                        } else if ((degree > 315 && degree < 360) || (degree > 0 && degree < 45)) {
                            mOrientation = 0;
                            rfLayout();
                        }
                    }
                };
            }
            if (mOrientationEventListener != null) {
                if (tag) {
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
     * Rotates the watermark panel and the logo to the current bucket and shifts them back into
     * place using their laid-out sizes. It returns early when the bucket is unchanged, and
     * pictureBitmap later uses the recorded bucket to rotate the capture.
     */
    private void rfLayout() {
        if (mOrientations == mOrientation) {
            return;
        }
        int linWatermarkW, linWatermarkH, imgLogoW, imgLogoH;
        // The sizes come from layout bounds, which rotation and translation do not change, so
        // repeated calls measure the unrotated box.
        linWatermarkW = linWatermark.getRight() - linWatermark.getLeft();
        linWatermarkH = linWatermark.getBottom() - linWatermark.getTop();
        imgLogoW = imgLogo.getRight() - imgLogo.getLeft();
        imgLogoH = imgLogo.getBottom() - imgLogo.getTop();
        if (mOrientation == 0 || mOrientation == 360) {
            linWatermark.setRotation(0);
            linWatermark.setTranslationX(0);
            linWatermark.setTranslationY(0);
            imgLogo.setRotation(0);
            imgLogo.setTranslationX(0);
            imgLogo.setTranslationY(0);
        } else if (mOrientation == 90) {
            linWatermark.setRotation(mOrientation);
            int margin160 = decor.DecorViewHelper.getInstance().scaleSize(160);
            float f1 = (linWatermarkW - linWatermark.getBottom());
            // Rotating about its center turns a W×H panel into an H×W box. For W 600 and H 200 its
            // visible left edge moves right by 200, and a shift of H/2 − W/2 = −200 brings it
            // back.
            int linWatermarkAdd = (linWatermarkW / 2 - linWatermarkH / 2);
            linWatermark.setTranslationX(linWatermarkH / 2 - linWatermarkW / 2);
            linWatermark.setTranslationY((f1 - linWatermarkAdd) + margin160);
            //水印logo
            imgLogo.setRotation(mOrientation);
            int margin43 = decor.DecorViewHelper.getInstance().scaleSize(43);
            int margin29 = decor.DecorViewHelper.getInstance().scaleSize(29);
            int imgLogoAdd = (imgLogoW / 2 - imgLogoH / 2);
            float f2 = margin29 - imgLogoAdd - imgLogo.getLeft();
            imgLogo.setTranslationX(f2);
            float f3 = margin29 - margin43 - imgLogoAdd;
            imgLogo.setTranslationY(f3);
        } else if (mOrientation == 180) {
            linWatermark.setRotation(mOrientation);
            int margin160 = decor.DecorViewHelper.getInstance().scaleSize(160);
            float f1 = ((linWatermarkH - linWatermark.getBottom()) + margin160);
            // At 180 degrees the panel is shifted so its right side meets the background's right
            // edge (bgRight − W).
            float f2 = (linWatermarkBg.getRight() - linWatermarkW);
            linWatermark.setTranslationX(f2);
            linWatermark.setTranslationY(f1);
            //水印logo
            imgLogo.setRotation(mOrientation);
            int margin43 = decor.DecorViewHelper.getInstance().scaleSize(43);
            int margin29 = decor.DecorViewHelper.getInstance().scaleSize(29);
            float f3 = (imgLogoH + margin29 + margin160 + margin29 - linWatermarkBg.getBottom());
            float f4 = (imgLogoW + margin43 + margin43 - linWatermarkBg.getRight());
            imgLogo.setTranslationX(f4);
            imgLogo.setTranslationY(f3);
        } else if (mOrientation == 270) {
            linWatermark.setRotation(mOrientation);
            int margin160 = decor.DecorViewHelper.getInstance().scaleSize(160);
            int linWatermarkAdd = (linWatermarkW / 2 - linWatermarkH / 2);
            float f1 = (linWatermarkBg.getRight() - linWatermarkH - linWatermarkAdd);
            linWatermark.setTranslationX(f1);
            linWatermark.setTranslationY((linWatermarkH / 2 - linWatermarkW / 2));
            //水印logo
            imgLogo.setRotation(mOrientation);
            int margin29 = decor.DecorViewHelper.getInstance().scaleSize(29);
            int margin43 = decor.DecorViewHelper.getInstance().scaleSize(43);
            int imgLogoAdd = (imgLogoW / 2 - imgLogoH / 2);
            float f3 = (margin29 - imgLogoAdd + margin160 + imgLogoW + margin43 - linWatermarkBg.getBottom());
            float f2 = (margin43 - margin29 + imgLogoAdd);
            imgLogo.setTranslationX(f2);
            imgLogo.setTranslationY(f3);
        }
        // Recording the bucket last keeps the early return in sync with what is actually drawn.
        mOrientations = mOrientation;
    }

    /**
     * 拍照操作
     */
    @SuppressLint("RestrictedApi")
    public void onViewClickeds() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Checks run in order: a position must exist, the clock must have shown a time, and no
        // capture may already be in flight.
        if (mLatLng == null) {
            ToastUtils.show("未获取到当前位置，无法拍照！");
        } else if (tvTime != null && ObjectUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtils.show("未获取到服务器系统时间，等待日期时间出现后再进行拍照确认！");
        } else {
            if (photoTag) {
                // The gate closes before anything else, so taps during a capture are ignored until
                // an outcome sets it back.
                photoTag = false;
                if (cameraControl == null) {
                    return;
                }
                // The flash overlay shows for 200 ms as shutter feedback.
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
                // A photo is taken only while the preview is streaming and can give a bitmap;
                // otherwise the gate reopens for another try.
                if (viewFinder.getBitmap() != null && viewFinder.getPreviewStreamState().getValue() == PreviewView.StreamState.STREAMING) {
                    pictureBitmap();
                } else {
                    ToastUtils.show("获取拍照图片失败，相机对焦初始化未完成，请重新拍照!");
                    photoTag = true;
                }
            }
        }
    }

    /**
     * 水印
     */
    private void pictureBitmap() {
        if (viewFinder.getPreviewStreamState().getValue() != PreviewView.StreamState.STREAMING) {
            ToastUtils.show("相机对焦初始化未完成，请重新进入拍照操作!");
            return;
        }
        // A null bitmap unbinds and rebuilds the camera with the same selector and reopens the
        // gate.
        Bitmap capture = viewFinder.getBitmap();
        if (capture == null) {
            ToastUtils.show("获取拍照图片失败，请重新拍照!");
            photoTag = true;
            if (executor != null) {
                executor = null;
            }
            if (cameraControl != null) {
                cameraControl.unbind();
                cameraControl = null;
            }
            this.startCamera();
            return;
        }
        // Rotates by 360 minus the applied bucket: bucket 90 gives 270, and bucket 0 gives 360.
        Bitmap mTakePhoto = ImageUtils.rotaingImageView(360 - mOrientations, capture);
        Bitmap rootView = ConvertUtils.view2Bitmap(linWatermarkIn);
        // k converts screen pixels to photo pixels. It is the photo width over the screen width
        // for buckets 0 and 180, and the photo height over the screen width for buckets 90 and
        // 270. For example, a 1080 px photo on a 720 px screen gives 1.5, so a 600×200 panel
        // becomes 900×300.
        Float k, kt = (float) mTakePhoto.getHeight() / ScreenUtils.getScreenWidth();
        if (mOrientations == 0 || mOrientations == 360 || mOrientations == 180) {
            k = (float) mTakePhoto.getWidth() / ScreenUtils.getScreenWidth();
        } else {
            k = kt;
        }
        Bitmap rootViews = com.blankj.utilcode.util.ImageUtils.scale(rootView, (int) (k * rootView.getWidth()), (int) (k * rootView.getHeight()));
        //------------logo
        Bitmap logoImage = ConvertUtils.view2Bitmap(imgLogo);
        logoImage = com.blankj.utilcode.util.ImageUtils.scale(logoImage, (int) (k * logoImage.getWidth()), (int) (k * logoImage.getHeight()));
        int margin43 = decor.DecorViewHelper.getInstance().scaleSize(43);
        int margin29 = decor.DecorViewHelper.getInstance().scaleSize(29);
        // The logo is stamped at the bottom right, inset by margins in screen pixels that k does
        // not scale, fully opaque.
        Bitmap mTakePhotos = com.blankj.utilcode.util.ImageUtils.addImageWatermark(mTakePhoto, logoImage, mTakePhoto.getWidth() - logoImage.getWidth() - margin43, mTakePhoto.getHeight() - logoImage.getHeight() - margin29, 255);
        // The scaled panel is stamped along the bottom edge, 1 px from the left.
        Bitmap watermarkPhoto = com.blankj.utilcode.util.ImageUtils.addImageWatermark(mTakePhotos, rootViews, 1, mTakePhotos.getHeight() - rootViews.getHeight(), 255);
        if (tag != 1) {
            // The area label is stamped near the top left only when an area name is shown instead
            // of the "未选择" placeholder.
            if (!StringUtils.isEmpty(tvArs.getText().toString()) && !StringUtils.equals("未选择", tvArs.getText().toString())) {
                Bitmap tvArsView = ConvertUtils.view2Bitmap(tvArs);
                watermarkPhoto = com.blankj.utilcode.util.ImageUtils.addImageWatermark(watermarkPhoto, com.blankj.utilcode.util.ImageUtils.scale(tvArsView, (int) (k * tvArsView.getWidth()), (int) (k * tvArsView.getHeight())), decor.DecorViewHelper.getInstance().scaleSize(43), decor.DecorViewHelper.getInstance().scaleSize(86), 255);
                tvArsView.recycle();
            }
        }
        String photoPath = ImageUtils.saveBitmaps(watermarkPhoto, false);
        MLog.e("========photoPath==========" + photoPath);
        // The intermediate bitmaps are recycled once the composite is saved to a file.
        if (!mTakePhoto.isRecycled()) {
            mTakePhoto.recycle();
        }
        if (!rootView.isRecycled()) {
            rootView.recycle();
        }
        if (!rootViews.isRecycled()) {
            rootViews.recycle();
        }
        if (!mTakePhotos.isRecycled()) {
            mTakePhotos.recycle();
        }
        String finalPhotoPath = photoPath;
        // Routes the saved file by mode. Mode 1 stores the fix and then either goes to the doodle
        // screen or compresses and uploads. Mode 2 uploads when groups are chosen, otherwise
        // deletes or copies the file. The default mode goes to the doodle screen or uploads when
        // groups are chosen, otherwise copies to the gallery.
        runOnUiThread(new Runnable() {
            @SuppressLint("ObsoleteSdkInt")
            @Override
            public void run() {
                mPhotoPath = finalPhotoPath;
                if (tag == 1) {//进入拍照
                    if (mMapLocation != null) {
                        LocationInfo loc = new LocationInfo();
                        loc.setErrorCode(mMapLocation.getErrorCode());
                        loc.setErrorMsg(LocationError.errorMsg(mMapLocation.getErrorCode()));
                        loc.setLat(mMapLocation.getLatitude());
                        loc.setLon(mMapLocation.getLongitude());
                        loc.setProvinceName(mMapLocation.getProvince());
                        loc.setCityName(mMapLocation.getCity());
                        loc.setDistrictName(mMapLocation.getDistrict());
                        loc.setAddress(mMapLocation.getAddress());
                        loc.setAoiName(mMapLocation.getAoiName());
                        loc.setStreet(mMapLocation.getStreet());
                        Storage.getInstance().setLocationInfo(JSON.toJSONString(loc));
                    }
                    if (SPUtils.getInstance("DoodleSet").getBoolean("theirEventType", false)) {
                        ARouter.getInstance().build("/common/doodleActivity")
                                .withString("path", finalPhotoPath)
                                .withString("time", time)
                                .withInt("eventTag", 8)
                                .withString("moduleType", "qualityModule")
                                .withString("areasId", areasId)
                                .withString("address", tvAddress.getText().toString().replace("·", ""))
                                .withStringArrayList("qualityGroupList", qualityGroupList)
                                .withInt("sensorNumber", sensorNumber)
                                .navigation(atys);
                        // The doodle route returns no upload result here, so the gate reopens
                        // right after navigating.
                        photoTag = true;
                    } else {
                        CameraXKlmyActivity.this.handlePhotos(finalPhotoPath);
                    }
                } else if (tag == 2) {
                    if (qualityGroupList.size() > 0) {
                        CameraXKlmyActivity.this.handlePhoto(finalPhotoPath);
                    } else {
                        photoTag = true;
                        String tag1 = SPUtils.getInstance().getString("cameraImgSave", "");
                        // Only a save setting of "1" keeps a copy in the gallery; any other value
                        // deletes the local file.
                        if (!StringUtils.equals("1", tag1)) {
                            FileUtil.delete(atys, mPhotoPath);
                        } else {
                            com.obravik.photo.utils.FileUtils.copyFileToPicUri(atys, mPhotoPath, false);
                        }
                        mPhotoPath = "";
                    }
                } else {
                    if (qualityGroupList != null && qualityGroupList.size() > 0) {
                        if (SPUtils.getInstance().getBoolean("qualityDeal", false)) {
                            ARouter.getInstance().build("/common/doodleActivity")
                                    .withString("path", finalPhotoPath)
                                    .withString("time", time)
                                    .withInt("eventTag", 8)
                                    .withString("moduleType", "qualityModule")
                                    .withString("cameraType", "2")
                                    .withString("areasId", areasId)
                                    .withString("address", tvAddress.getText().toString().replace("·", ""))
                                    .withStringArrayList("qualityGroupList", qualityGroupList)
                                    .withInt("sensorNumber", sensorNumber)
                                    .navigation(atys);
                            photoTag = true;
                        } else {
                            CameraXKlmyActivity.this.handlePhoto(finalPhotoPath);
                        }
                    } else {
                        photoTag = true;
                        com.obravik.photo.utils.FileUtils.copyFileToPicUri(atys, mPhotoPath, false);
                        mPhotoPath = "";
                    }
                }
            }
        });
    }

    /**
     * Shows the sync dialog directly when it exists with a non-empty list. Otherwise it requests
     * "WorkGroups", whose reply builds and shows the dialog.
     */
    public void tv_top_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (groupDialog == null || workGroupListBeanLists == null || workGroupListBeanLists.size() == 0) {
            HashMap<String, Object> pms = new HashMap<>();
            pms.put("showSelf", "1");
            mPresenter.getWorkGroupList(pms, "WorkGroups");
        } else {
            groupDialog.show();
        }
    }

    /**
     * Requests "WorkGroupList" when the dialog or the list is missing. Otherwise it builds a fresh
     * dialog from the current list on each tap, with the same callback as the reply handler.
     */
    public void tv_wm_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (watermarkDialogs == null || workGroupListBeanList == null || workGroupListBeanList.size() == 0) {
            HashMap<String, Object> pms = new HashMap<>();
            pms.put("showSelf", "1");
            pms.put("syncGroupList", qualityGroupList);
            pms.put("sortFlag", "2");
            mPresenter.getWorkGroupList(pms, "WorkGroupList");
        } else {
            watermarkDialogs = new CameraConfigDialog(this, true, workGroupListBeanList, new ICameraDialogService() {
                @Override
                public void getValue(Object bean) {
                    WorkGroupListBean wb = (WorkGroupListBean) bean;
                    tvGroup.setText(StringUtils.isEmpty(wb.getWatermarkName()) ? wb.getWorkGroupName() : wb.getWatermarkName());
                    if (tag != 1) {
                        tvName.setText(StringUtils.isEmpty(wb.getEvaluateEmpNum()) ? name : wb.getEvaluateEmpNum());
                    }
                    tvGroup.setVisibility(View.VISIBLE);
                }
            });
            watermarkDialogs.show();
        }
    }

    /**
     * Animates the ring from 0 to time × 100 / totalTime percent; for example, (100, 30) ends at
     * 30.
     */
    private void setData(final int totalTime, final float time) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 0.0f, time * 100.0f / totalTime);
        anim.setDuration(500);
        anim.start();
    }

    /**
     * Animates from 30 to the target over 800 ms; both (100, 100) and (1, 1) end at 100. When it
     * ends the tick shows, and 400 ms later the ring gives way to the work panel.
     */
    private void setDatas(final int totalTime, final float time) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 30.0f, time * 100.0f / totalTime);
        anim.setDuration(800);
        anim.addListener(new Animator.AnimatorListener() {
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
        anim.start();
    }

    @Override
    public ICameraContract.Presenter initPresenter() {
        return new CameraKlmyPresenter(this);
    }

    public void showError(String error, String type) {

    }

    /**
     * Handles the image-save flag list. A selected entry with code "1" or "2" writes that code to
     * "cameraImgSave", a later selected entry overrides an earlier one, and with none selected the
     * stored value stays.
     */
    @Override
    public void showResult(Object result) {
        if (!ObjectUtils.isEmpty(result)) {
            List<UserImgSaveBean> mList = (List<UserImgSaveBean>) result;
            if (CollectionUtils.isNotEmpty(mList)) {
                for (UserImgSaveBean bean : mList) {
                    if (StringUtils.equals("1", bean.getImgSaveCode())) {
                        if (StringUtils.equals("1", bean.getIsSelected())) {
                            SPUtils.getInstance().put("cameraImgSave", "1");
                        }
                    } else if (StringUtils.equals("2", bean.getImgSaveCode())) {
                        if (StringUtils.equals("1", bean.getIsSelected())) {
                            SPUtils.getInstance().put("cameraImgSave", "2");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        // A failed time request releases the request flag. Device time is used only if no time or
        // date has been set yet; otherwise the running ticker continues.
        if (StringUtils.equals("getServerTime", error)) {
            disposableTag = true;
            if (StringUtils.isEmpty(time) && StringUtils.isEmpty(date)) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String chineseweekdate = TimeUtil.dateToString(TimeUtil.FORMAT2);
                        if (tvYmd != null) {
                            tvYmd.setText(chineseweekdate + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
                        }
                        time = TimeUtil.timeToString();
                        // The device clock seeds the counters as a server reply does, and the ticker moves it on.
                        date = chineseweekdate;
                        // The FORMAT6 text is split into hour, minute and second fields; for
                        // example, "08:05:09" gives 8, 5 and 9.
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
            return;
        }
        // Any other error is treated as a failed upload: temporary files are removed and, outside
        // mode 1, the work panel returns, "同步失败" shows for 800 ms and the photo file is deleted.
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
                FileUtil.delete(atys, mPhotoPath);
                mPhotoPath = "";
            }
        }
        // The gate reopens for every error outside the time request.
        photoTag = true;
    }

    @Override
    public void showResult(Object result, String type) {
        if (StringUtils.equals("getServerTime", type)) {
            ServerTimeBean bean = (ServerTimeBean) result;
            disposableTag = true;
            // An empty timestamp leaves the previous clock values and the ticker as they are.
            if (!StringUtils.isEmpty(bean.getTimeStamp())) {
                date = TimeUtil.long2String(bean.getTimeStamp(), TimeUtil.FORMAT2);
                time = TimeUtil.long2String(bean.getTimeStamp(), TimeUtil.FORMAT4);
                String[] time = TimeUtil.long2String(bean.getTimeStamp(), TimeUtil.FORMAT6).split(":");
                mHour = Integer.valueOf(time[0]);
                mMinute = Integer.valueOf(time[1]);
                mSecond = Integer.valueOf(time[2]);
                getServerTime();
            }
        } else if (StringUtils.equals("uploadFileQualitys", type)) {
            FileUtil.removeFile();
            List uploadFile = (List) result;
            if (uploadFile != null && uploadFile.size() > 0) {
                EventBusUtils.post(-1190, uploadFile);
                finish();
            }
        } else if (StringUtils.equals("uploadFileFailure", type)) {
            // (1, 1) finishes the ring at 100 percent.
            setDatas(1, 1);
        } else if (StringUtils.equals("uploadFileQuality", type)) {// 上传文件-质量
            MLog.e("目录地址查看==" + new String[]{Environment.getExternalStorageDirectory().toString()});
            List uploadFile = (List) result;
            // A non-empty result is broadcast as -1260 together with a "REFRESH_LIST" event.
            if (CollectionUtils.isNotEmpty(uploadFile)) {
                EventBusUtils.post(-1260, uploadFile);
                EventBusUtils.post("REFRESH_LIST", "");
            }
            if (!ObjectUtils.isEmpty(mPhotoPath)) {
                FileUtil.removeFile();
                // Mode 2 keeps a gallery copy only when "cameraImgSave" is "1". Other modes delete
                // the file when "savePicTag" is "1" and copy it otherwise, including the default
                // "2".
                if (tag == 2) {
                    String tag1 = SPUtils.getInstance().getString("cameraImgSave", "");
                    MLog.e("=============cameraImgSave=================" + tag1);
                    MLog.e("=============mPhotoPath=================" + mPhotoPath);
                    if (!StringUtils.equals("1", tag1)) {
                        FileUtil.delete(atys, mPhotoPath);
                    } else {
                        com.obravik.photo.utils.FileUtils.copyFileToPicUri(this, mPhotoPath, false);
                    }
                } else {
                    if (StringUtils.equals("1", SPUtils.getInstance().getString("savePicTag", "2"))) {
                        FileUtil.delete(atys, mPhotoPath);
                    } else {
                        com.obravik.photo.utils.FileUtils.copyFileToPicUri(this, mPhotoPath, false);
                    }
                }
                mPhotoPath = "";
            }
            setDatas(100, 100);
            photoTag = true;
        } else if (StringUtils.equals("QualityAreaLists", type)) {
            List<QualityAreaBean> qualityAreaBeans = (List<QualityAreaBean>) result;
            // While tagNull holds, a non-empty reply caches the list and auto-picks its first
            // area. When tagNull is off, the reply resets the label to "未选择" and clears the area
            // id.
            if (tagNull) {
                if (qualityAreaBeans != null && qualityAreaBeans.size() > 0) {
                    qualityAreaBeanList = new ArrayList<>();
                    qualityAreaBeanList.addAll(qualityAreaBeans);
                    qualityAreaBean = qualityAreaBeans.get(0);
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
            workGroupListBeanLists = (List<WorkGroupListBean>) result;
            qualityGroupList.clear();
            // The selection is rebuilt from entries whose selectFlag text is "1"; for example,
            // three such entries give "拍照同步3个团队" and switch the banner to the active background.
            if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
                qualityGroupList.clear();
                headFlagList.clear();
                for (int i = 0; i < workGroupListBeanLists.size(); i++) {
                    if (StringUtils.equals("1", workGroupListBeanLists.get(i).getSelectFlag() + "")) {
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
                HashMap<String, Object> pms = new HashMap<>();
                pms.put("showSelf", "1");
                pms.put("syncGroupList", qualityGroupList);
                pms.put("sortFlag", "2");
                // The watermark-group request carries the new selection, and its reply sets the
                // group name on the watermark.
                mPresenter.getWorkGroupList(pms, "WorkGroupLists");
            }
        } else if (type.equals("WorkGroups")) {
            workGroupListBeanLists = (List<WorkGroupListBean>) result;
            if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
                if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
                    qualityGroupList.clear();
                    headFlagList.clear();
                    for (int i = 0; i < workGroupListBeanLists.size(); i++) {
                        if (StringUtils.equals("1", workGroupListBeanLists.get(i).getSelectFlag() + "")) {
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
                    HashMap<String, Object> pms = new HashMap<>();
                    pms.put("showSelf", "1");
                    pms.put("syncGroupList", qualityGroupList);
                    pms.put("sortFlag", "2");
                    mPresenter.getWorkGroupList(pms, "WorkGroupLists");
                }
                // The group dialog is built again from each non-empty "WorkGroups" result.
                    groupDialog = new CameraConfigDialog(this, false, tag, workGroupListBeanLists, new ICameraDialogService() {
                        @Override
                        public void getValue(Object list) {
                            // An area picked through event -1177 or the dialog is released when the groups
                            // change. This lets the following area query auto-select again.
                            if (!tagNull && tagArea) {
                                tagNull = true;
                                tagArea = false;
                            }
                            // The dialog returns the whole list, and the selection is recomputed
                            // from its flags. Both the watermark groups and the area list are then
                            // requested again for the new groups.
                            workGroupListBeanLists = (List<WorkGroupListBean>) list;
                            qualityGroupList.clear();
                            headFlagList.clear();
                            for (WorkGroupListBean bean : workGroupListBeanLists) {
                                if (StringUtils.equals("1", bean.getSelectFlag())) {
                                    qualityGroupList.add(bean.getId());
                                    headFlagList.add(bean.getHeadFlag());
                                }
                            }
                            if (qualityGroupList.size() > 0) {
                                tvTop.setText("拍照同步" + qualityGroupList.size() + "个团队");
                                tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_tops));
                            } else {
                                tvTop.setText("拍照同步未开始");
                                tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_top));
                            }
                            HashMap<String, Object> pms = new HashMap<>();
                            pms.put("showSelf", "1");
                            pms.put("syncGroupList", qualityGroupList);
                            pms.put("sortFlag", "2");
                            mPresenter.getWorkGroupList(pms, "WorkGroupLists");
                            HashMap<String, Object> pm = new HashMap<>();
                            if (!ObjectUtils.isEmpty(mLatLng)) {
                                if (ObjectUtils.isEmpty(mLatLng.latitude)) {
                                    pm.put("lat", "0");
                                } else {
                                    pm.put("lat", Double.isNaN(mLatLng.latitude) ? "0" : mLatLng.latitude + "");
                                }
                                if (ObjectUtils.isEmpty(mLatLng.longitude)) {
                                    pm.put("lon", "0");
                                } else {
                                    pm.put("lon", Double.isNaN(mLatLng.longitude) ? "0" : mLatLng.longitude + "");
                                }
                            } else {
                                pm.put("lat", "0");
                                pm.put("lon", "0");
                            }
                            pm.put("evaluateFlag", "0");
                            if (qualityGroupList != null && qualityGroupList.size() > 0) {
                                pm.put("evaluateGroupList", qualityGroupList);
                            }
                            if (mPresenter != null) {
                                mPresenter.getQualityAreaLists(pm, "QualityAreaLists");
                            }
                        }
                    });
                groupDialog.show();
            } else {
                // An empty reply builds an empty dialog once and shows it on every call.
                if (groupDialog == null) {
                    groupDialog = new CameraConfigDialog(this, false, new ArrayList<>(), new ICameraDialogService() {
                        @Override
                        public void getValue(Object list) {

                        }
                    });
                }
                groupDialog.show();
            }
        } else if (type.equals("WorkGroupLists")) {
            workGroupListBeanList = (List<WorkGroupListBean>) result;
            // The first entry becomes the watermark group; its watermark name, or its group name
            // when that is empty, is stamped. Outside mode 1 its evaluateEmpNum replaces the user
            // name when present.
            if (workGroupListBeanList != null && workGroupListBeanList.size() > 0) {
                workGroupListBeanList.get(0).setShowImg(true);
                tvGroup.setText(StringUtils.isEmpty(workGroupListBeanList.get(0).getWatermarkName()) ? workGroupListBeanList.get(0).getWorkGroupName() : workGroupListBeanList.get(0).getWatermarkName());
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
            // The dialog is built only on the first non-empty reply; an empty reply just shows a
            // toast.
            if (workGroupListBeanList != null && workGroupListBeanList.size() > 0) {
                workGroupListBeanList.get(0).setShowImg(true);
                if (watermarkDialogs == null) {
                    watermarkDialogs = new CameraConfigDialog(this, true, workGroupListBeanList, new ICameraDialogService() {
                        @Override
                        public void getValue(Object bean) {
                            WorkGroupListBean wb = (WorkGroupListBean) bean;
                            tvGroup.setText(StringUtils.isEmpty(wb.getWatermarkName()) ? wb.getWorkGroupName() : wb.getWatermarkName());
                            if (tag != 1) {
                                tvName.setText(StringUtils.isEmpty(wb.getEvaluateEmpNum()) ? name : wb.getEvaluateEmpNum());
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

    /**
     * 处理照片的方法
     *
     * @param path 照片路径
     */
    private void handlePhoto(String path) {
        // An empty path stops before any progress UI appears and leaves the gate closed.
        if (StringUtils.isEmpty(path)) {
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
        // The ring jumps to 30 percent while a worker thread builds the multipart part and the
        // parameters. The presenter call itself is posted back to the UI thread.
        setData(100, 30f);
        new Thread(new Runnable() {
            @Override
            public void run() {
                MultipartBody.Part part = FileUtil.file2Part(new File(path));

                HashMap<String, Object> pms = new HashMap<>();

                if (mMapLocation != null) {
                    LocationInfo loc = new LocationInfo();
                    loc.setErrorCode(mMapLocation.getErrorCode());
                    loc.setErrorMsg(LocationError.errorMsg(mMapLocation.getErrorCode()));
                    loc.setLat(mMapLocation.getLatitude());
                    loc.setLon(mMapLocation.getLongitude());
                    loc.setProvinceName(mMapLocation.getProvince());
                    loc.setCityName(mMapLocation.getCity());
                    loc.setDistrictName(mMapLocation.getDistrict());
                    loc.setAddress(mMapLocation.getAddress());
                    loc.setStreet(mMapLocation.getStreet());
                    Storage.getInstance().setLocationInfo(JSON.toJSONString(loc));
                }

                // The step count, the address without "·", the groups, the area, the shown time
                // and the module type chosen by the login flag all go with the upload.
                pms.put("walkSteps", sensorNumber);
                if (tvAddress != null) {
                    pms.put("address", tvAddress.getText().toString().replace("·", ""));
                }
                pms.put("qualityGroupList", qualityGroupList);
                pms.put("areasId", areasId);
                pms.put("waterTime", time);
                pms.put("moduleType", Storage.getInstance().getLoginInfo().isKlmyDszFlag() ? "klmyBiz" : "qualityModule");
                // Outside mode 2, a "savePicTag" of "1" or "2" (the default) adds saveFlag "1";
                // any other value leaves it out.
                if (tag != 2) {
                    if (StringUtils.equals("1", SPUtils.getInstance().getString("savePicTag", "2"))) {
                        pms.put("saveFlag", "1");
                    } else if (StringUtils.equals("2", SPUtils.getInstance().getString("savePicTag", "2"))) {
                        pms.put("saveFlag", "1");
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.uploadFileQuality(part, pms, "uploadFileQuality");
                        // The "开始同步到：N个团队" banner shows for 800 ms only when groups are selected.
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
     * 处理照片的方法
     *
     * @param path 照片路径
     */
    private void handlePhotos(String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片生成失败，请重新拍照提交!");
            return;
        }
        if (atys == null) return;
        // Compresses the file through LuBanUtils with the threshold 500, then uploads under type
        // "uploadFileQualitys". A compression error dismisses the dialog, shows a toast and
        // reopens the gate.
        LuBanUtils.getInstance().compress(atys, path, 500, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> files) {
                LuBanUtils.LuBanCallbackListener.super.onSuccess(files);
            }

            @Override
            public void onSuccess(File aFile) {
                // When the compressed file's size text is empty, the uncompressed original is sent
                // instead.
                MultipartBody.Part part = ObjectUtils.isEmpty(FileUtils.getSize(aFile.getPath())) ? FileUtil.file2Part(new File(path)) : FileUtil.file2Part(aFile);
                HashMap<String, Object> pm = new HashMap<>();
                if (mMapLocation != null) {
                    LocationInfo loc = new LocationInfo();
                    loc.setErrorCode(mMapLocation.getErrorCode());
                    loc.setErrorMsg(LocationError.errorMsg(mMapLocation.getErrorCode()));
                    loc.setLat(mMapLocation.getLatitude());
                    loc.setLon(mMapLocation.getLongitude());
                    loc.setProvinceName(mMapLocation.getProvince());
                    loc.setCityName(mMapLocation.getCity());
                    loc.setDistrictName(mMapLocation.getDistrict());
                    loc.setAddress(mMapLocation.getAddress());
                    loc.setAoiName(mMapLocation.getAoiName());
                    loc.setStreet(mMapLocation.getStreet());
                    Storage.getInstance().setLocationInfo(JSON.toJSONString(loc));
                }
                pm.put("walkSteps", sensorNumber);
                if (tvAddress != null) {
                    pm.put("address", tvAddress.getText().toString().replace("·", ""));
                }
                pm.put("qualityGroupList", qualityGroupList);
                pm.put("areasId", areasId);
                pm.put("waterTime", time);
                pm.put("moduleType", Storage.getInstance().getLoginInfo().isKlmyDszFlag() ? "klmyBiz" : "qualityModule");
                mPresenter.uploadFileQuality(part, pm, "uploadFileQualitys");
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(atys.getString(R.string.zip_exception));
                photoTag = true;
            }
        });
    }

    /**
     * Seeds the count from the "StepCount" store (0 when absent). The callback stores each new
     * count, marks the counter as used for onResume, and unregisters after the first reading.
     */
    private void mStepCount() {
        sensorNumber = SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0);
        stepCountUtils = new StepCountUtils(this, new StepCountUtils.IStepCountResultCallBack() {
            @Override
            public void sensorNumber(Integer number) {
                stepCountTag = true;
                MLog.e("考勤拍照步数上传==" + number);
                sensorNumber = number;
                SPUtils.getInstance("StepCount").put("STEP_COUNT", number);
                if (stepCountUtils != null) {
                    stepCountUtils.unregisterStepCount();
                }
            }
        });
    }

    /**
     * This is a one-second tick that advances the server-based (or device-based) clock with carries. For example,
     * 09:59:59 becomes 10:00:00, and 23:59:59 becomes 00:00:00.
     */
    private void logic() {
        if (++mSecond == 60) {
            mSecond = 0;
            if (++mMinute == 60) {
                mMinute = 0;
                if (++mHour == 24) {
                    mHour = 0;
                }
            }
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvYmd != null) {
                    // The date is recomputed through getDayAgo1 with offset 1, on the tick whose
                    // new value is 00:00:00.
                    if(mHour==0 && mMinute ==0 && mSecond ==0){
                        Date date1 = TimeUtils.string2Date(CameraXKlmyActivity.this.date, TimeUtil.FORMAT2);
                        date =TimeUtil.getDayAgo1(date1,1,TimeUtil.FORMAT2);
                     }
                    tvYmd.setText(CameraXKlmyActivity.this.date + "  " + TimeUtils.getChineseWeek(CameraXKlmyActivity.this.date,TimeUtil.FORMAT2));

                }
                if (tvTime != null) {
                    // The time field tracks each tick, so waterTime in an upload matches the
                    // label; seconds are not shown, and 9 and 5 give "09:05".
                    time = checkClock(mHour) + ":" + checkClock(mMinute);
                    tvTime.setText(checkClock(mHour) + ":" + checkClock(mMinute));
                }
            }
        });
    }

    /**
     * Disposes any earlier ticker so only one interval runs. The new one first fires after 1 s and
     * calls logic() on the main thread.
     */
    private void getServerTime() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> logic());
    }

}
