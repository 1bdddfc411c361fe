/*
 * Runs a watermarking camera screen: it shows the camera preview, keeps a location, weather, date
 * and work-group overlay up to date, and on each shutter press stamps that overlay into the photo
 * and uploads it. Location and weather arrive through SDK listener callbacks. Work groups, areas
 * and the save preference come back from the presenter into the two showResult overloads, keyed by
 * the request string passed with each call. The int extra "tag" picks the mode: 1 uploads to one
 * endpoint and then closes, while other values sync the photo to the selected work groups, if any,
 * behind a progress ring. The photoTag flag keeps captures from overlapping, and the lifecycle
 * methods start and release the camera, location updates, step sensors and orientation listener in
 * pairs.
 */
package com.obravik.common_library.ui.camera.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import decor.DecorViewHelper;
import toast.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.R2;
import com.obravik.common_library.ui.camera.presenter.CameraPresenter;
import com.obravik.common_library.ui.camera.presenter.ICameraContract;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.permiss.IPermissionServices;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CirclePercentView;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.camera.CameraProxy;
import com.obravik.common_library.widgets.camera.CameraTextureView;
import com.obravik.common_library.widgets.dialog.CameraConfigDialog;
import com.obravik.common_library.widgets.dialog.ICameraDialogService;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.network_library.model.UserImgSaveBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.WorkGroupListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View side of the camera contract. The presenter built in initPresenter receives
 * requests from here and answers through showResult or showError.
 */
public class CameraActivity extends BaseMvpActivity<ICameraContract.Presenter> implements ICameraContract.View {

    /**
     * Camera preview owned by this screen. initCamera(true) creates it and adds it to lin_mf, and
     * initCamera(false) removes it and sets it to null, so it is null between onPause and
     * onResume.
     */
    CameraTextureView mCameraView;
    /**
     * Shutter callback, built once in initEventAndData and cleared in onDestroy. onViewClickeds
     * will not shoot while it is null.
     */
    private Camera.PictureCallback mPictureCallback;
    private FrameLayout mContainer;
    /**
     * Permission dialog, created on the first location failure only. Later failures find it
     * non-null and do not show it again.
     */
    private PubDialog dialogs = null;
    private LocationUtil locationUtils;
    /**
     * Last fix that reported success. handlePhoto and handlePhotos copy its fields into the stored
     * LocationInfo before uploading. It stays null until the first successful fix.
     */
    private AMapLocation mMapLocation;
    /**
     * Coordinates used for reverse geocoding and area queries. It is null until isStart seeds it
     * from cached or stored values. A failed fix sets it to (0,0), which still lets the shutter
     * work.
     */
    private LatLng mLatLng;

    private Sensor mStepDetector, mStepCount;//定义传感器类型的对象
    private SensorManager mSensorManager;//声明一个传感器管理类
    private SensorEventListener mListener, mListeners;//监听接口
    /**
     * Latest step counter reading, sent as walkSteps with each upload; it is 0 until a reading
     * arrives.
     */
    private int SensorNumber = 0;//所走步数
    private CameraProxy mCameraProxy;
    /**
     * True selects camera id 0 and false selects id 1. initCamera reads it when it recreates the
     * preview, and tv_switch_OnClick flips it.
     */
    private boolean isCamera = true;
    private OrientationEventListener mOrientationEventListener;
    /**
     * Watermark rotation in degrees (0, 90, 180 or 270), derived from the device angle; it is -1
     * until the first reading.
     */
    private int mOrientation = -1;
    /**
     * Rotation currently applied to the watermark layout. rfLayout compares it with mOrientation
     * to skip repeat work, and ImageSaveTask rotates the photo by its negative.
     */
    private int mOrientations = 0;
    private LinearLayout linWatermark;
    private View linWatermarkBg;
    private CameraConfigDialog watermarkDialogs, groupDialog;//水印dialog
    /**
     * workGroupListBeanList holds the watermark candidates, whose first entry is the default.
     * workGroupListBeanLists holds all groups together with their sync selection.
     */
    private List<WorkGroupListBean> workGroupListBeanList, workGroupListBeanLists;
    @BindView(R2.id.lin_groups)
    FrameLayout linGroups;
    @BindView(R2.id.tv_group)
    TextView tvGroup;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_ymd)
    TextView tvYmd;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_weather)
    TextView tvWeather;
    @BindView(R2.id.iv_w)
    ImageView ivW;
    @BindView(R2.id.tv_arss)
    TextView tvArss;
    @BindView(R2.id.tv_ars)
    TextView tvArs;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_aoiname)
    TextView tvAoiname;
    @BindView(R2.id.tv_wm)
    LinearLayout tvWm;
    @BindView(R2.id.tv_top)
    TextView tvTop;
    @BindView(R2.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R2.id.iv_ok)
    ImageView imgOk;
    @BindView(R2.id.circlePercentProgress)
    CirclePercentView circlePercentProgress;
    @BindView(R2.id.lin_circle_progress)
    FrameLayout linCircleProgress;
    @BindView(R2.id.lin_works)
    FrameLayout linWorks;
    @BindView(R2.id.lin_show)
    FrameLayout linShow;
    @BindView(R2.id.tv_home)
    TextView tvHome;
    @BindView(R2.id.tv_temperature)
    TextView tvTemperature;
    /**
     * Screen mode from the launching intent: 1 is the single-upload mode, -2 only relabels the
     * home button, and -1 means the extra was absent.
     */
    private int tag = -1;
    /**
     * Time text last shown on the watermark. It is sent as waterTime, so the server gets the same
     * time that was drawn into the image.
     */
    private String time = "";
    //区域名称（默认当前区域）
    private QualityAreaBean qualityAreaBean;
    //区域id
    private String areasId = "";
    /**
     * Path of the last saved watermarked photo. It is kept until the upload result decides whether
     * the file is deleted, then reset to empty.
     */
    private String mPhotoPath = "";
    //当前登录用户名称
    private String name = "";
    /**
     * Ids of the groups whose selectFlag is "1". These are the upload targets, the syncGroupList
     * filter for watermark queries and the evaluateGroupList for area queries.
     */
    private List<String> qualityGroupList = new ArrayList<>();
    /**
     * headFlag values of the same selected groups, kept in the same order as qualityGroupList.
     */
    private List<String> headFlagList = new ArrayList<>();
    /**
     * True while the area is still chosen automatically. Once the user picks or clears an area in
     * onEvent it becomes false, and from then on location fixes and area responses no longer
     * overwrite that choice.
     */
    private boolean tagNull = true;
    /**
     * Capture gate. It is cleared when the shutter fires and set again when saving fails, when a
     * photo is not uploaded, or when an upload result or error arrives, so a second press is
     * ignored while a photo is being processed.
     */
    private boolean photoTag = true;
    @Override

    public int getLayoutId() {
        return R.layout.common_activity_camera;
    }

    /**
     * Runs once at setup: it injects router extras, subscribes to the event bus (paired with the
     * unregister in onDestroy), builds the shutter callback, reads the mode and creates the camera
     * preview.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);

        // An alpha of 125 out of 255 makes the group bar background about half transparent.
        linGroups.getBackground().setAlpha(125);
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        mPictureCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Android's Camera stops its preview after a picture is taken, so the preview is
                // restarted before the bytes are processed in the background.
                mCameraProxy.startPreview(mCameraView.getSurfaceTexture());
                // An empty buffer gives no photo, so the capture gate reopens right away instead
                // of waiting for ImageSaveTask.
                if (data.length > 0)
                    new ImageSaveTask().execute(data);
                else
                    photoTag = true;
            }
        };

        mContainer = (FrameLayout) findViewById(R.id.lin_mf);
        linWatermark = (LinearLayout) findViewById(R.id.lin_watermark);
        linWatermarkBg = findViewById(R.id.lin_watermark_bg);
        hideBottomMenu();
        //读取页面标识 tag
        if (getIntent().getExtras() != null)
            if (getIntent().getExtras().get("tag") != null)
                tag = getIntent().getExtras().getInt("tag", -1);
        // Mode 1 hides the work-group controls and the area row, shows the alternate close button
        // and sets the name to the logged-in user. Watermark results never change tvName in this
        // mode.
        if (tag == 1) {
            //隐藏今日工作
            tvWm.setVisibility(View.INVISIBLE);
            tvTop.setVisibility(View.INVISIBLE);
            linWorks.setVisibility(View.INVISIBLE);
            tvArss.setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.lin_ars)).setVisibility(View.GONE);
            tvName.setText(StringUtils.isEmpty(loginBean.getEmployerName()) ? loginBean.getNickName() : loginBean.getEmployerName());
        }
        // Mode -2 only changes the home button text; everything else follows the default path.
        if (tag == -2) {
            tvHome.setText("返回");
        }
        // The employer name is used first, and the nickname when it is empty. This name appears
        // whenever a watermark entry has no evaluateEmpNum.
        name = StringUtils.isEmpty(loginBean.getEmployerName()) ? loginBean.getNickName() : loginBean.getEmployerName();
        // Only creates the preview here. onResume calls initCamera(true) again, which returns
        // early because both fields are already set.
        initCamera(true);
    }

    /**
     * Runs the data side of startup. It seeds the overlay from the last known location, starts
     * continuous location and the step sensors once, then asks the presenter for work groups
     * (except in mode 1) and for the photo save preference.
     */
    @Override
    public void isStart() {
        // An empty cached latitude means the location callback has not yet stored a fix in
        // preferences, so the stored LocationInfo supplies address and coordinates. Otherwise the
        // preference keys written by that callback are used.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("locationLatitude", ""))) {
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            // Joins district, street and number, treating empty parts as empty strings. For
            // example district "D", no street and number "5" give "D5", which is shown as the
            // city, a dot and "D5".
            String addr = (StringUtils.isEmpty(locationInfo.getDistrictName()) ? "" : locationInfo.getDistrictName()) + (StringUtils.isEmpty(locationInfo.getStreet()) ? "" : locationInfo.getStreet()) + (StringUtils.isEmpty(locationInfo.getStreetNum()) ? "" : locationInfo.getStreetNum());
            if (tvAddress != null)
                tvAddress.setText(locationInfo.getCityName() + "·" + addr);
            if (tvAoiname != null)
                tvAoiname.setText(locationInfo.getAoiName());
            String ymd = TimeUtil.dateToString(TimeUtil.FORMAT2);
            if (tvYmd != null)
                tvYmd.setText(ymd + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
            time = TimeUtil.timeToString();
            if (tvTime != null)
                tvTime.setText(time);
            //获取经纬度
            mLatLng = new LatLng(Double.valueOf(locationInfo.getLat()), Double.valueOf(locationInfo.getLon()));
        } else {
            String address = SPUtils.getInstance().getString("locationaddress", "");
            String latitude = SPUtils.getInstance().getString("locationLatitude", "");
            String longitude = SPUtils.getInstance().getString("locationLongitude", "");
            String aoiName = SPUtils.getInstance().getString("locationAoiName", "");
            if (tvAddress != null)
                tvAddress.setText(address);
            if (tvAoiname != null)
                tvAoiname.setText(aoiName);
            String ymd = TimeUtil.dateToString(TimeUtil.FORMAT2);
            if (tvYmd != null)
                tvYmd.setText(ymd + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
            time = TimeUtil.timeToString();
            if (tvTime != null)
                tvTime.setText(time);
            // Both coordinates are parsed from preference strings that the location callback below
            // writes by appending an empty string to each number.
            mLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        }
        // Keeps isStart from creating a second LocationUtil or registering the sensors twice if it
        // runs again; onPause and onResume pause and resume the existing ones.
        if (locationUtils == null) {
            //启动定位
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                    //定位成功回调信息，设置相关消息
                    //错误码参照设置位置为空 并弹出提示
                    if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        mMapLocation = aMapLocation;
                        //获取经纬度
                        mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // Weather needs a city name. Without one, the weather and temperature
                        // labels keep their previous text.
                        if (!ObjectUtils.isEmpty(mMapLocation.getCity())) {
                            //根据城市拿天气
                            // 检索参数为城市和天气类型，实况天气为WEATHER_TYPE_LIVE、天气预报为WEATHER_TYPE_FORECAST
                            WeatherSearchQuery mquery = new WeatherSearchQuery(mMapLocation.getCity(), WeatherSearchQuery.WEATHER_TYPE_LIVE);
                            // Building the search can throw the SDK's exception. It is caught, and
                            // weather is skipped when the object is still null.
                            WeatherSearch mweathersearch = null; try { mweathersearch = new WeatherSearch(CameraActivity.this); } catch (com.amap.api.services.core.AMapException e) { e.printStackTrace(); }
                            if (mweathersearch != null) {
                            mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {

                                @Override
                                public void onWeatherForecastSearched(LocalWeatherForecastResult arg0, int arg1) {

                                }

                                @Override
                                public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                                    // Weather updates only on a success code with a live result. A
                                    // degree sign is appended to the temperature, so "26" becomes
                                    // "26°".
                                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                                        if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                                            String weather = weatherLiveResult.getLiveResult().getWeather();
                                            String Temperature = weatherLiveResult.getLiveResult().getTemperature() + "°";
                                            if (tvWeather != null)
                                                tvWeather.setText(StringUtils.isEmpty(weather) ? "" : weather);
                                            if (tvTemperature != null)
                                                tvTemperature.setText(StringUtils.isEmpty(Temperature) ? "" : Temperature);
                                        }
                                    }
                                }
                            });
                            // The query is set before the async search starts. The result arrives
                            // in onWeatherLiveSearched, and forecast callbacks are ignored.
                            mweathersearch.setQuery(mquery);
                            mweathersearch.searchWeatherAsyn(); //异步搜索
                            }
                        }
                        String district = StringUtils.isEmpty(aMapLocation.getDistrict()) ? "" : aMapLocation.getDistrict();
                        String street = StringUtils.isEmpty(aMapLocation.getStreet()) ? "" : aMapLocation.getStreet();
                        String streetNum = StringUtils.isEmpty(aMapLocation.getStreetNum()) ? "" : aMapLocation.getStreetNum();
                        String aoiName = StringUtils.isEmpty(aMapLocation.getAoiName()) ? "" : aMapLocation.getAoiName();
                        String addr = district + street + streetNum;
                        // Checks whether city and address parts are blank once the separator is
                        // removed. If they are, the stored LocationInfo supplies the text cached
                        // for the next start; otherwise the fix itself does.
                        if (StringUtils.isEmpty((aMapLocation.getCity() + "·" + addr).replace("·", ""))) {
                            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                            String add = (StringUtils.isEmpty(locationInfo.getDistrictName()) ? "" : locationInfo.getDistrictName()) + (StringUtils.isEmpty(locationInfo.getStreet()) ? "" : locationInfo.getStreet()) + (StringUtils.isEmpty(locationInfo.getStreetNum()) ? "" : locationInfo.getStreetNum());
                            SPUtils.getInstance().put("locationaddress", locationInfo.getCityName() + "·" + add);
                            SPUtils.getInstance().put("locationAoiName", locationInfo.getAoiName());
                        } else {
                            SPUtils.getInstance().put("locationaddress", aMapLocation.getCity() + "·" + addr);
                            SPUtils.getInstance().put("locationAoiName", aoiName);
                        }
                        // Coordinates are saved as strings so that the next isStart can seed
                        // mLatLng before any fix arrives.
                        SPUtils.getInstance().put("locationLatitude", aMapLocation.getLatitude() + "");
                        SPUtils.getInstance().put("locationLongitude", aMapLocation.getLongitude() + "");
                        // Refreshes the overlay 500 ms after the fix. This try covers only
                        // scheduling the task; exceptions thrown inside run() are not caught here.
                        try {
                            //逆地理编码
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // When the fix carries no formatted address, a reverse geocode
                                    // within 200 m of mLatLng fills in address and AOI
                                    // asynchronously. Otherwise the fix's own parts are shown at
                                    // once.
                                    if (StringUtils.isEmpty(aMapLocation.getAddress())) {
                                        //初始化地图逆地址 解析地址
                                        final GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(CameraActivity.this, new IGaodeLocationListener() {

                                            @Override
                                            public void getMarkerClick(Marker marker) {

                                            }

                                            @Override
                                            public void gaodeLocationFailt() {

                                            }

                                            @Override
                                            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

                                            }

                                            @Override
                                            public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
                                                // Ignores results with no formatted address or query
                                                // point, or with latitude 0, so a (0,0) query never
                                                // overwrites the labels.
                                                if (regeocodeResult != null
                                                        && regeocodeResult.getRegeocodeAddress() != null
                                                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null &&
                                                        regeocodeResult.getRegeocodeQuery() != null &&
                                                        regeocodeResult.getRegeocodeQuery().getPoint() != null &&
                                                        regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                                                    //获取经纬度
                                                    String district = ObjectUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getDistrict()) ? "" : regeocodeResult.getRegeocodeAddress().getDistrict();
                                                    String street = StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet()) ? "" : regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet();
                                                    String streetNum = StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber()) ? "" : regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();
                                                    String addr = district + street + streetNum;
                                                    // The AOI text is whatever follows the first
                                                    // occurrence of the street number in the formatted
                                                    // address. For example "Road 12 Tower A" with number
                                                    // "12" gives " Tower A". An empty number matches at
                                                    // index 0 and yields the whole formatted address.
                                                    String aoiNames = "";
                                                    if (regeocodeResult.getRegeocodeAddress().getFormatAddress().contains(streetNum)) {
                                                        aoiNames = regeocodeResult.getRegeocodeAddress().getFormatAddress().substring(regeocodeResult.getRegeocodeAddress().getFormatAddress().indexOf(streetNum) + streetNum.length(), regeocodeResult.getRegeocodeAddress().getFormatAddress().length());
                                                    }
                                                    // Writes the geocoded text to the same preference
                                                    // keys as the fix, so the next start shows it.
                                                    SPUtils.getInstance().put("locationaddress", regeocodeResult.getRegeocodeAddress().getCity() + "·" + addr);
                                                    SPUtils.getInstance().put("locationAoiName", aoiNames);
                                                    if (tvAddress != null)
                                                        tvAddress.setText(regeocodeResult.getRegeocodeAddress().getCity() + "·" + addr);
                                                    if (tvAoiname != null)
                                                        tvAoiname.setText(aoiNames);
                                                }
                                            }
                                        });
                                        // 获取经纬度
                                        LatLonPoint point = new LatLonPoint(mLatLng.latitude, mLatLng.longitude);
                                        // The radius is 200 m around mLatLng as it stands when the
                                        // delayed task runs, which may already be from a later
                                        // fix.
                                        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
                                        //异步获取地址
                                        geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(query);
                                    } else {
                                        if (tvAddress != null)
                                            tvAddress.setText(aMapLocation.getCity() + "·" + addr);
                                        if (tvAoiname != null)
                                            tvAoiname.setText(aoiName);
                                    }
                                    // Date and time are refreshed on each fix, so the watermark
                                    // time follows the latest location update rather than the
                                    // shutter press.
                                    String ymd = TimeUtil.dateToString(TimeUtil.FORMAT2);
                                    if (tvYmd != null)
                                        tvYmd.setText(ymd + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
                                    time = TimeUtil.timeToString();
                                    if (tvTime != null)
                                        tvTime.setText(time);
                                    //请求区域名称
                                    if (tag != 1) {
                                        // The area lookup runs only outside mode 1 and only while
                                        // tagNull is true, so a manual choice by the user is never
                                        // replaced.
                                        if (tagNull) {
                                            HashMap<String, Object> map = new HashMap<>();
                                            if (aMapLocation != null) {
                                                if (!ObjectUtils.isEmpty(mLatLng)) {

                                                    // Missing or NaN coordinates are sent as "0". For
                                                    // example a NaN latitude with longitude 120.5 sends
                                                    // lat "0" and lon "120.5".
                                                    if (ObjectUtils.isEmpty(mLatLng.latitude))
                                                        map.put("lat", "0");
                                                    else
                                                        map.put("lat", Double.isNaN(mLatLng.latitude) ? "0" : mLatLng.latitude + "");
                                                    if (ObjectUtils.isEmpty(mLatLng.longitude))
                                                        map.put("lon", "0");
                                                    else
                                                        map.put("lon", Double.isNaN(mLatLng.longitude) ? "0" : mLatLng.longitude + "");
                                                } else {
                                                    map.put("lat", "0");
                                                    map.put("lon", "0");
                                                }
                                            } else {
                                                map.put("lat", "0");
                                                map.put("lon", "0");
                                            }
                                            // evaluateGroupList is added only when some groups are
                                            // selected. The reply is handled under the
                                            // "QualityAreaLists" key in showResult.
                                            map.put("evaluateFlag", "0");
                                            if (null != qualityGroupList && qualityGroupList.size() > 0)
                                                map.put("evaluateGroupList", qualityGroupList);
                                            if (null != mPresenter)
                                                mPresenter.getQualityAreaLists(map, "QualityAreaLists");
                                        }
                                    }
                                }
                            }, 500);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MLog.e(e.toString());
                        }
                    } else {
                        // Zero coordinates still count as a position, so the shutter stays usable
                        // after a failed fix.
                        mLatLng = new LatLng(0, 0);
                        if (aMapLocation != null) {
                            // Permission errors get their own message; other errors show the SDK's
                            // code and error info.
                            if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION)
                                ToastUtils.show("缺少定位权限、未开启定位服务！");
                            else
                                ToastUtils.show("定位失败location Error, ErrCode:"
                                        + aMapLocation.getErrorCode() + ", errInfo:"
                                        + aMapLocation.getErrorInfo());

                        }
                    }
                }

                // Shows the permission dialog the first time only. Confirming dismisses it and
                // requests the location permission group. When permission is granted and location
                // services are off, the user is sent to turn them on.
                @Override
                public void gaodeLocationFailt() {
                    //定位失败回调信息，设置相关消息
                    //弹出未检测到定位权限，请打开权限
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
                                UtilPermission.requestPermission(CameraActivity.this, "您需要开启定位权限", new IPermissionServices() {
                                    @Override
                                    public void Successful() {

                                        if (!LocationServiceUtils.getGpsStatus(CameraActivity.this)) {
                                            //位置判断，进入定位功能
                                            LocationServiceUtils.getToOpenGps(CameraActivity.this);
                                        }
                                    }

                                    @Override
                                    public void settingUp() {

                                    }
                                }, com.yanzhenjie.permission.Permission.Group.LOCATION);
                            }
                        });
                    }
                }
            });
            //启动持续定位
            locationUtils.startContinueLocation();

            // Step sensors are optional: each listener is created and registered only if the
            // device reports that sensor.
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mStepDetector = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            if (mStepDetector != null) {
                mListener = new MySensorEventListener();
                mSensorManager.registerListener(mListener, mStepDetector, SensorManager.SENSOR_DELAY_FASTEST);
            }
            mStepCount = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (mStepCount != null) {
                mListeners = new MySensorEventListeners();
                mSensorManager.registerListener(mListeners, mStepCount, SensorManager.SENSOR_DELAY_FASTEST);
            }
        }
        // Outside mode 1 the selected work groups are fetched first. Their response, under the key
        // "WorkGroupTo", chains into the watermark request.
        if (tag != 1) {
            //获取水印
            HashMap<String, Object> map = new HashMap<>();
            map.put("showSelf", "1");
            mPresenter.getWorkGroupList(map, "WorkGroupTo");
        }
        // Requested in every mode. The result arrives in showResult(Object) and sets the
        // cameraImgSave preference.
        mPresenter.getUserImgSaveFlag();
    }

    /**
     * 拦截虚拟按键
     */
    private void hideBottomMenu() {
        // API 12 to 18 can only hide the navigation bar. From API 19 the immersive sticky flag
        // also hides the status bar, and both hide again after the user swipes them into view.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }

    }

    /**
     * 拦截虚拟按键
     */
    private void hideVirtualKey() {
        // Sets the hide-navigation flag through the window attributes; any failure is only
        // printed.
        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化相机
     */
    private void initCamera(boolean isInit) {
        // With true, creates the preview only when none exists, choosing the camera id from
        // isCamera. With false, tears down in order: texture, proxy, view, then fields. Any
        // exception is printed and swallowed, leaving the fields as they were at that point.
        try {
            if (isInit) {
                // Stops repeated calls, such as initEventAndData followed by onResume, from
                // stacking a second preview.
                if (mCameraView != null && mCameraProxy != null)
                    return;
                mCameraView = new CameraTextureView(this);
                mCameraProxy = mCameraView.getCameraProxy();
                if (isCamera) {
                    mCameraProxy.setCameraId(0);
                } else {
                    mCameraProxy.setCameraId(1);
                }
                mContainer.addView(mCameraView);
            } else if (mCameraProxy != null) {
                // The texture is released before the proxy is destroyed. Both fields are then set
                // to null so the next initCamera(true) builds fresh ones.
                if (mCameraView.getSurfaceTexture() != null) {
                    mCameraView.getSurfaceTexture().release();
                }
                mCameraProxy.onDestroy();
                if (mContainer != null && mCameraView != null)
                    mContainer.removeView(mCameraView);
                mCameraProxy = null;
                mCameraView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测方向
     */
    private void initOrientationEvent(boolean flag) {
        // Creates the listener on the first call only, then enables or disables it according to
        // flag.
        try {
            if (mOrientationEventListener == null) {
                mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                    public void onOrientationChanged(int orientation) {
                        // An unknown orientation, for example a device lying flat, keeps the last
                        // rotation.
                        if (orientation == ORIENTATION_UNKNOWN) {
                            return;
                        }
                        // Sorts device angles into watermark rotations: 46 to 134 gives 270, 136
                        // to 224 gives 180, 226 to 314 gives 90, and 316 to 359 or 1 to 44 give 0.
                        // The exact boundaries 0, 45, 135, 225 and 315 keep the previous rotation.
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
                if (flag) {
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
     * 旋转水印
     */
    private void rfLayout() {
        // Rotates the watermark layout and shifts it so it lines up with the edge the user sees as
        // the bottom. It returns at once when the rotation has not changed.
        if (mOrientations == mOrientation)
            return;
        // Width and height come from the current layout bounds; before the first layout pass both
        // are 0.
        int w = linWatermark.getRight() - linWatermark.getLeft();
        int h = linWatermark.getBottom() - linWatermark.getTop();
        switch (mOrientation) {
            case 0:
            // The orientation listener never produces 360, but the switch treats it the same as 0.
            case 360:
                linWatermark.setRotation(0);
                linWatermark.setTranslationX(0);
                linWatermark.setTranslationY(0);
                break;
            case 90:
                linWatermark.setRotation(mOrientation);
                // Example for 90: with w 600, h 200 and bottom 1800, xs = 100 - 300 = -200 and dp
                // = (600 - 1800) - 200 + margin = margin - 1400. Integer division drops halves
                // before the float conversion.
                int margin = DecorViewHelper.getInstance().scaleSize(160);
                float right = w - linWatermark.getBottom();
                float xs = h / 2 - w / 2;
                float dp = right - (w / 2 - h / 2) + margin;
                linWatermark.setTranslationX(xs);
                linWatermark.setTranslationY(dp);
                break;
            case 180:
                linWatermark.setRotation(mOrientation);
                int margins = DecorViewHelper.getInstance().scaleSize(160);
                // For 180 the layout is shifted horizontally by the background's right edge minus
                // its width, and down by h minus its bottom plus the scaled margin.
                float rights = h - linWatermark.getBottom() + margins;
                float xss = linWatermarkBg.getRight() - w;
                linWatermark.setTranslationX(xss);
                linWatermark.setTranslationY(rights);
                break;
            case 270:
                linWatermark.setRotation(mOrientation);
                // For 270 the x shift is the background's right edge minus h, less half the
                // difference between w and h. The y shift h/2 - w/2 gives -200 for w 600 and h
                // 200.
                float xss0 = linWatermarkBg.getRight() - h;
                float rightss = (w / 2 - h / 2);
                float dps = xss0 - rightss;
                linWatermark.setTranslationX(dps);
                linWatermark.setTranslationY(h / 2 - w / 2);
                break;
        }
        // Records the applied rotation; ImageSaveTask reads it to turn the photo to match.
        mOrientations = mOrientation;
    }

    /**
     * 设置进度条
     */
    private void setData(int total, float fill) {
        // Animates the ring from 0 to fill as a percentage of total: setData(100, 30) ends at 30
        // and setData(100, 50) ends at 50.
        ObjectAnimator progressAnim = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 0, fill * 100 / total);
        progressAnim.setDuration(500);
        progressAnim.start();
    }

    /**
     * 设置进度条
     */
    private void setDatas(int total, float fill) {
        // Continues the ring from 30, where handlePhoto's setData(100, 30) ends, up to
        // fill*100/total; setDatas(1, 1) and setDatas(100, 100) both end at 100. At the end the
        // check mark appears, and 400 ms later the work area replaces the progress view.
        ObjectAnimator progressAnim = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 30, fill * 100 / total);
        progressAnim.setDuration(800);
        progressAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (imgOk != null)
                    imgOk.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (linWorks != null)
                            linWorks.setVisibility(View.VISIBLE);
                        if (linCircleProgress != null)
                            linCircleProgress.setVisibility(View.GONE);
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
        progressAnim.start();
    }

    /**
     * Code -1176 clears the area and -1177 carries the chosen QualityAreaBean. Both set tagNull to
     * false, so later location fixes and area responses no longer replace the user's choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        if (event.getEventCode() == -1176) {
            tvArs.setText("未选择");
            tagNull = false;
            areasId = "";
        } else if (event.getEventCode() == -1177) {
            //选择区域回调区域
            tagNull = false;
            qualityAreaBean = (QualityAreaBean) event.getAnyData();
            // The id is kept as a string, so 15 becomes "15", and is sent as areasId with each
            // upload.
            areasId = qualityAreaBean.getAreaId() + "";
            tvArs.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "未选择" : qualityAreaBean.getAreaName());
        }
    }

    /**
     * Releases what onResume started, before the superclass call: location updates, both step
     * listeners, the camera and the orientation listener.
     */
    @Override
    public void onPause() {
        if (locationUtils != null) {
            //停止持续定位
            locationUtils.stopContinueLocation();
        }
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mListeners, mStepCount);
            mSensorManager.unregisterListener(mListener, mStepDetector);//注销传感器监听
        }
        initCamera(false);
        initOrientationEvent(false);
        super.onPause();
    }

    /**
     * Restarts the same resources; initCamera(true) recreates the preview that onPause removed.
     */
    @Override
    public void onResume() {
        if (locationUtils != null) {
            //启动持续定位
            locationUtils.startContinueLocation();
        }
        if (mSensorManager != null) {
            mSensorManager.registerListener(mListeners, mStepCount, SensorManager.SENSOR_DELAY_FASTEST);
            mSensorManager.registerListener(mListener, mStepDetector, SensorManager.SENSOR_DELAY_FASTEST);
        }
        initCamera(true);
        // Orientation tracking starts 500 ms later and only if the activity is still resumed, so a
        // quick pause in between leaves it off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    initOrientationEvent(true);
                }
            }
        }, 500);
        super.onResume();
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * Unregisters from the bus first, releases the sensors and camera, clears temporary files
     * through FileUtil, shuts down location, and then posts event -1180 with an empty payload for
     * other subscribers.
     */
    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mListeners, mStepCount);
            mSensorManager.unregisterListener(mListener, mStepDetector);//注销传感器监听
            mSensorManager = null;
        }
        // Tears down camera and orientation only when a preview still exists; after onPause both
        // are already off.
        if (mCameraView != null) {
            initCamera(false);
            initOrientationEvent(false);
        }
        if (mPictureCallback != null)
            mPictureCallback = null;
        FileUtil.removeFile();
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        EventBusUtils.post(-1180, "");
        super.onDestroy();
    }

    @Override
    protected ICameraContract.Presenter initPresenter() {
        // 将 this 传递给 Presenter
        return new CameraPresenter(this);
    }

    /**
     * Handles the save-preference list. For each entry with isSelected "1", code "1" stores
     * cameraImgSave "1" and code "2" stores "2", so the last selected entry wins. With no selected
     * entry the previous value stays.
     */
    @Override
    public void showResult(Object o) {
        //----------------------------------获取到了保存图片标识--------------------------------------
        if (!ObjectUtils.isEmpty(o)) {
            List<UserImgSaveBean> list = (List<UserImgSaveBean>) o;
            if (CollectionUtils.isNotEmpty(list)) {
                for (UserImgSaveBean bean : list) {
                    // Only the value "1" keeps the local photo after a successful team upload.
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

    /**
     * Ends a failed upload. Outside mode 1 it restores the work area, shows a sync-failed banner
     * for 800 ms, deletes the local photo and rescans media so the gallery drops it. The capture
     * gate reopens in every mode.
     */
    @Override
    public void showError(String msg) {
        if (tag != 1) {
            linWorks.setVisibility(View.VISIBLE);
            linCircleProgress.setVisibility(View.GONE);
            if (tvGroupName != null) {
                tvGroupName.setText("同步失败");
                linShow.setBackground(getDrawable(R.color.base_color_FEBE00));
            }
            if (linShow != null)
                linShow.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (linShow != null)
                        linShow.setVisibility(View.GONE);
                }
            }, 800);
            //删除本地照片并刷新相册
            if (!ObjectUtils.isEmpty(mPhotoPath)) {
                FileUtils.delete(mPhotoPath);
                // KitKat and later rescan the storage root and the deleted path; older versions
                // broadcast a media-mounted intent for the storage root instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(CameraActivity.this, new String[]{Environment
                            .getExternalStorageDirectory().toString()}, null, null);
                    MediaScannerConnection.scanFile(CameraActivity.this, new String[]{mPhotoPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                } else {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
                            .parse("file://" + Environment.getExternalStorageDirectory())));
                }
                mPhotoPath = "";
            }
        }
        photoTag = true;
    }

    /**
     * This two-argument error overload does nothing.
     */
    public void showError(String msg, String type) {
    }

    /**
     * Dispatches presenter responses by the exact key passed with each request; a key that matches
     * no branch is ignored.
     */
    @Override
    public void showResult(Object o, String str) {
        // Mode 1 upload: a non-empty response list is posted as event -1190 and the screen closes,
        // while an empty list only reopens the capture gate.
        if (StringUtils.equals("uploadFileQualitys", str)) {
            List<?> list = (List<?>) o;
            if (null != list && list.size() > 0) {
                EventBusUtils.post(-1190, list);
                finish();
            } else {
                photoTag = true;
            }
        } else if (StringUtils.equals("uploadFileFailure", str)) {
            // The failure key finishes the ring at 100 and swaps the views back, as a success
            // does, without touching the local photo.
            setDatas(1, 1);
        } else if (StringUtils.equals("uploadFileQuality", str)) {
            //按设置保留或删除本地照片
            if (!ObjectUtils.isEmpty(mPhotoPath)) {
                // Keeps the local file only when cameraImgSave is "1"; any other value, including
                // unset, deletes it. FileUtil.removeFile runs either way.
                if (!StringUtils.equals("1", SPUtils.getInstance().getString("cameraImgSave", "")))
                    FileUtils.delete(mPhotoPath);
                FileUtil.removeFile();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(CameraActivity.this, new String[]{Environment
                            .getExternalStorageDirectory().toString()}, null, null);
                    MediaScannerConnection.scanFile(CameraActivity.this, new String[]{mPhotoPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                } else {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
                            .parse("file://" + Environment.getExternalStorageDirectory())));
                }
                mPhotoPath = "";
            }
            setDatas(100, 100);
            photoTag = true;
        } else if (StringUtils.equals("QualityAreaLists", str)) {
            List<QualityAreaBean> list = (List<QualityAreaBean>) o;
            // Ignored once the user has picked or cleared an area. Otherwise the first returned
            // area becomes the default, and an empty list shows the placeholder label and clears
            // areasId.
            if (tagNull) {
                if (null != list && list.size() > 0) {
                    qualityAreaBean = list.get(0);
                    areasId = qualityAreaBean.getAreaId() + "";
                    tvArs.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "未选择" : qualityAreaBean.getAreaName());
                } else {
                    areasId = "";
                    tvArs.setText("未选择");
                }
            }
        } else if (str.equals("WorkGroupTo")) {
            //获取勾选的工作组
            workGroupListBeanLists = (List<WorkGroupListBean>) o;
            // Initial group load. Clearing before the null check means an empty response also
            // wipes the earlier selection and requests no watermarks. Otherwise entries with
            // selectFlag "1" are marked and collected, the top label shows their count, and the
            // watermark list is requested for those groups.
            qualityGroupList.clear();
            headFlagList.clear();
            if (null != workGroupListBeanLists && workGroupListBeanLists.size() > 0) {
                qualityGroupList.clear();
                headFlagList.clear();
                for (int i = 0; i < workGroupListBeanLists.size(); i++) {
                    // selectFlag is appended to an empty string, so the flag is compared as text
                    // whatever its type.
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
                //获取水印
                HashMap<String, Object> map = new HashMap<>();
                map.put("showSelf", "1");
                map.put("syncGroupList", qualityGroupList);
                map.put("sortFlag", "2");
                mPresenter.getWorkGroupList(map, "WorkGroupLists");
            }
        } else if (str.equals("WorkGroups")) {
            //弹出今日工作组团弹窗
            workGroupListBeanLists = (List<WorkGroupListBean>) o;
            // Runs the same selection pass as the initial load, then builds a new group dialog
            // from the full list each time this response arrives. An empty response instead builds
            // an empty dialog once and reuses it afterwards.
            if (null != workGroupListBeanLists && workGroupListBeanLists.size() > 0) {
                if (null != workGroupListBeanLists && workGroupListBeanLists.size() > 0) {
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
                    //获取水印
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("showSelf", "1");
                    map.put("syncGroupList", qualityGroupList);
                    map.put("sortFlag", "2");
                    mPresenter.getWorkGroupList(map, "WorkGroupLists");
                }
                //弹出今日工作组团弹窗
                    groupDialog = new CameraConfigDialog(CameraActivity.this, false, workGroupListBeanLists, new ICameraDialogService() {
                        @Override
                        public void getValue(Object o) {
                            // The dialog returns its edited list, and only entries with selectFlag
                            // "1" become sync targets.
                            workGroupListBeanLists = (List<WorkGroupListBean>) o;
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
                            //获取水印
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("showSelf", "1");
                            map.put("syncGroupList", qualityGroupList);
                            map.put("sortFlag", "2");
                            mPresenter.getWorkGroupList(map, "WorkGroupLists");
                            // The area list is requested again for the new group set; showResult
                            // applies it only while tagNull is true.
                            HashMap<String, Object> maps = new HashMap<>();
                            if (!ObjectUtils.isEmpty(mLatLng)) {
                                if (ObjectUtils.isEmpty(mLatLng.latitude))
                                    maps.put("lat", "0");
                                else
                                    maps.put("lat", Double.isNaN(mLatLng.latitude) ? "0" : mLatLng.latitude + "");
                                if (ObjectUtils.isEmpty(mLatLng.longitude))
                                    maps.put("lon", "0");
                                else
                                    maps.put("lon", Double.isNaN(mLatLng.longitude) ? "0" : mLatLng.longitude + "");
                            } else {
                                maps.put("lat", "0");
                                maps.put("lon", "0");
                            }
                            maps.put("evaluateFlag", "0");
                            if (null != qualityGroupList && qualityGroupList.size() > 0)
                                maps.put("evaluateGroupList", qualityGroupList);
                            if (null != mPresenter)
                                mPresenter.getQualityAreaLists(maps, "QualityAreaLists");
                        }
                    });
            } else {
                // Built only when no dialog exists yet; its callback ignores the value it is
                // given.
                if (groupDialog == null)
                    groupDialog = new CameraConfigDialog(CameraActivity.this, false, new ArrayList<>(), new ICameraDialogService() {
                        @Override
                        public void getValue(Object o) {

                        }
                    });
            }
            groupDialog.show();
        } else if (str.equals("WorkGroupLists")) {
            //获取水印
            workGroupListBeanList = (List<WorkGroupListBean>) o;
            // The first entry is the default watermark. Its watermark name, or its group name when
            // that is empty, goes on the overlay. Outside mode 1, its evaluateEmpNum, or the user
            // name when that is empty, replaces tvName.
            if (null != workGroupListBeanList && workGroupListBeanList.size() > 0) {
                workGroupListBeanList.get(0).setShowImg(true);
                tvGroup.setText(StringUtils.isEmpty(workGroupListBeanList.get(0).getWatermarkName()) ? workGroupListBeanList.get(0).getWorkGroupName() : workGroupListBeanList.get(0).getWatermarkName());
                if (tag != 1)
                    tvName.setText(StringUtils.isEmpty(workGroupListBeanList.get(0).getEvaluateEmpNum()) ? name : workGroupListBeanList.get(0).getEvaluateEmpNum());
                tvGroup.setVisibility(View.VISIBLE);
            } else {
                if (tag != 1)
                    tvName.setText(name);
            }
        } else if (str.equals("WorkGroupList")) {
            //弹出水印弹窗
            workGroupListBeanList = (List<WorkGroupListBean>) o;
            // Manual watermark pick: the dialog is created on the first non-empty response only
            // and shown each time. Its callback applies the chosen entry the same way as the
            // default. Empty data only shows a toast.
            if (null != workGroupListBeanList && workGroupListBeanList.size() > 0) {
                workGroupListBeanList.get(0).setShowImg(true);
                if (watermarkDialogs == null) {
                    watermarkDialogs = new CameraConfigDialog(CameraActivity.this, true, workGroupListBeanList, new ICameraDialogService() {
                        @Override
                        public void getValue(Object o) {
                            WorkGroupListBean bean = (WorkGroupListBean) o;
                            tvGroup.setText(StringUtils.isEmpty(bean.getWatermarkName()) ? bean.getWorkGroupName() : bean.getWatermarkName());
                            if (tag != 1)
                                tvName.setText(StringUtils.isEmpty(bean.getEvaluateEmpNum()) ? name : bean.getEvaluateEmpNum());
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
     * Replays the ring animation from 0 to 50.
     */
    @OnClick(R2.id.lin_circle_progress)
    public void lin_circle_progress_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            setData(100, 50);
        }
    }

    /**
     * Posts -1191 with an empty payload for other subscribers, then closes the screen.
     */
    @OnClick(R2.id.tv_work)
    public void tv_work_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            EventBusUtils.post(-1191, "");
            finish();
        }
    }

    /**
     * With no dialog or no cached list, the watermarks are fetched under "WorkGroupList", and
     * showResult then shows the dialog. Otherwise a fresh dialog is built from the cached list on
     * each tap.
     */
    @OnClick(R2.id.tv_wm)
    public void tv_wm_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (watermarkDialogs == null || null == workGroupListBeanList || workGroupListBeanList.size() == 0) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("showSelf", "1");
                map.put("syncGroupList", qualityGroupList);
                map.put("sortFlag", "2");
                mPresenter.getWorkGroupList(map, "WorkGroupList");
            } else {
                watermarkDialogs = new CameraConfigDialog(CameraActivity.this, true, workGroupListBeanList, new ICameraDialogService() {
                    @Override
                    public void getValue(Object o) {
                        WorkGroupListBean bean = (WorkGroupListBean) o;
                        tvGroup.setText(StringUtils.isEmpty(bean.getWatermarkName()) ? bean.getWorkGroupName() : bean.getWatermarkName());
                        if (tag != 1)
                            tvName.setText(StringUtils.isEmpty(bean.getEvaluateEmpNum()) ? name : bean.getEvaluateEmpNum());
                        tvGroup.setVisibility(View.VISIBLE);
                    }
                });
                watermarkDialogs.show();
            }
        }
    }

    /**
     * Mode 1 just closes. Otherwise it opens the area picker with the current area id (empty if
     * none), the selected group ids, and headFlag true when any selected group has headFlag "1".
     * headFlag is left out when no groups are selected. The cast to ArrayList holds because
     * qualityGroupList is created as one and never reassigned, and the picked area returns through
     * onEvent.
     */
    @OnClick(R2.id.tv_ars)
    public void tv_ars_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (tag == 1) {
                finish();
            } else {
                Bundle bundle = new Bundle();
                if (null != qualityAreaBean)
                    bundle.putString("id", qualityAreaBean.getAreaId() + "");
                else
                    bundle.putString("id", "");
                bundle.putString("evaluateFlag", "0");
                //同步团队ID
                bundle.putStringArrayList("list", (ArrayList<String>) qualityGroupList);
                if (null != headFlagList && headFlagList.size() > 0) {
                    boolean flag = false;
                    for (String str : headFlagList) {
                        if (StringUtils.equals("1", str))
                            flag = true;
                    }
                    bundle.putBoolean("headFlag", flag);
                }
                readyGo(AppraisalActivity.class, bundle);
            }
        }
    }

    @OnClick(R2.id.tv_arss)
    public void tv_arss_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            finish();
        }
    }

    /**
     * Reuses the group dialog when it exists and has data; otherwise it fetches groups under
     * "WorkGroups", which builds the dialog and shows it.
     */
    @OnClick(R2.id.tv_top)
    public void tv_top_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (groupDialog != null && null != workGroupListBeanLists && workGroupListBeanLists.size() != 0)
                groupDialog.show();
            else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("showSelf", "1");
                mPresenter.getWorkGroupList(map, "WorkGroups");
            }
        }
    }

    /**
     * Switches to the other camera id and restarts the preview on the same texture.
     */
    @OnClick(R2.id.tv_switch)
    public void tv_switch_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (isCamera) {
                mCameraProxy.switchCamera(1);
                mCameraProxy.startPreview(mCameraView.getSurfaceTexture());
            } else {
                mCameraProxy.switchCamera(0);
                mCameraProxy.startPreview(mCameraView.getSurfaceTexture());
            }
            // Flipping isCamera makes a preview recreated later open the camera that is now in
            // use.
            isCamera = !isCamera;
        }
    }

    //拍照按钮
    @OnClick(4274)
    public void onViewClickeds() {
        // Refuses to shoot before any position exists. Otherwise it closes the capture gate, takes
        // the picture and shows ivW for 200 ms.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (null == mLatLng) {
                ToastUtils.show("未获取到当前位置，无法拍照！");
                return;
            }
            // A press made while a photo is still being processed falls through here and does
            // nothing.
            if (photoTag) {
                photoTag = false;
                //拍照
                if (mCameraProxy != null && mPictureCallback != null)
                    mCameraProxy.takePicture(mPictureCallback);
                else {
                    ToastUtils.show("相机初始化异常！请退出当前页面后重试~~");
                    return;
                }
                if (ivW != null)
                    ivW.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ivW != null)
                            ivW.setVisibility(View.GONE);
                    }
                }, 200);
            }
        }
    }

    /**
     * 传感器变化的监听
     */
    public class MySensorEventListeners implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Android reports the step counter as steps since the last reboot while the sensor is
            // active; the float value is cut to an int.
            if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                //走的步数
                SensorNumber = (int) event.values[0];

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    /**
     * 传感器变化的监听
     */
    public class MySensorEventListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only events from a step counter sensor update SensorNumber; other sensor types are
            // ignored.
            if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                //走的步数
                SensorNumber = (int) event.values[0];

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    /**
     * Builds the final image. The overlay views are captured on the main thread, the JPEG is
     * decoded, rotated, stamped and saved in the background, and the returned path picks the
     * upload route back on the main thread. An empty path means failure.
     */
    private class ImageSaveTask extends AsyncTask<byte[], Void, String> {
        private Bitmap currentBitmap;
        private Bitmap areaBitmap;

        @Override
        protected void onPreExecute() {
            // Views must be drawn on the main thread, so the overlay is captured here, along with
            // the area label when a real area is chosen outside mode 1.
            currentBitmap = ConvertUtils.view2Bitmap(linWatermark);
            if (tag != 1 && !StringUtils.isEmpty(tvArs.getText().toString()) && !StringUtils.equals("未选择", tvArs.getText().toString()))
                areaBitmap = ConvertUtils.view2Bitmap(tvArs);
        }

        @Override
        protected String doInBackground(byte[]... params) {
            try {
                //生成图片
                Bitmap loadedImage = BitmapFactory.decodeByteArray(params[0], 0, params[0].length);
                // 处理旋转
                int rotation = 0;
                // The rotation comes from the proxy. If the proxy was already released, it is
                // fetched again from the view and the rotation stays 0.
                if (mCameraProxy != null) {
                    rotation = mCameraProxy.getLatestRotation();
                } else {
                    mCameraProxy = mCameraView.getCameraProxy();
                }
                Bitmap rotatedImage = ImageUtils.rotateBitmap(loadedImage, rotation,
                        mCameraProxy.isFrontCamera(), true);

                //添加水印
                //水印等比率缩放
                Float scaleWidth = Float.valueOf(rotatedImage.getWidth()) / Float.valueOf(ScreenUtils.getScreenWidth());//计算缩放比例
                // Scales the overlay by photo width over screen width so it keeps its on-screen
                // proportion. A 3000 px photo on a 1080 px screen gives about 2.78, so a 1080 x
                // 300 overlay becomes about 3000 x 833.
                int w = (int) (scaleWidth * currentBitmap.getWidth());
                int h = (int) (scaleWidth * currentBitmap.getHeight());
                Bitmap currentBitmaps = com.blankj.utilcode.util.ImageUtils.scale(currentBitmap, w, h);
                int x = currentBitmaps.getWidth();
                int y = currentBitmaps.getHeight();
                // Rotates the photo opposite to the watermark rotation, pivoting on half the
                // scaled overlay's size.
                Bitmap orientedImage = com.blankj.utilcode.util.ImageUtils.rotate(rotatedImage, 0 - mOrientations, x / 2, y / 2);
                Bitmap watermarkedImage;
                // For 90 and 270 the stamp's y uses the unrotated width, which equals the image
                // height after a quarter turn. A 3000 x 4000 photo at 90 with an 833 px overlay
                // puts it at y 2167, 1 px from the left.
                if (mOrientations != 0 && mOrientations != 360 && mOrientations != 180)
                    watermarkedImage = com.blankj.utilcode.util.ImageUtils.addImageWatermark(orientedImage, currentBitmaps, 1, rotatedImage.getWidth() - currentBitmaps.getHeight(), 255);
                else
                    watermarkedImage = com.blankj.utilcode.util.ImageUtils.addImageWatermark(orientedImage, currentBitmaps, 1, rotatedImage.getHeight() - currentBitmaps.getHeight(), 255);
                //添加区域名称水印
                if (areaBitmap != null) {
                    // The area label is stamped over the first stamp, at the scaled offsets 43 and
                    // 86 from the top-left.
                    watermarkedImage = com.blankj.utilcode.util.ImageUtils.addImageWatermark(watermarkedImage, areaBitmap, DecorViewHelper.getInstance().scaleSize(43), DecorViewHelper.getInstance().scaleSize(86), 255);
                }
                // 保存图片
                String savedPath = ImageUtils.saveBitmaps(watermarkedImage);
                //释放bitmap
                rotatedImage.recycle();
                currentBitmap.recycle();
                currentBitmaps.recycle();
                orientedImage.recycle();
                watermarkedImage.recycle();
                return savedPath;
            } catch (Exception e) {
                // Any failure returns an empty path, which onPostExecute treats as a failed
                // capture.
                e.printStackTrace();
                ToastUtils.show("拍照处理异常，请退出拍照页面后重新进入拍照页面！");
                return "";
            }
        }

        @Override
        protected void onPostExecute(String path) {
            // An empty path reopens the gate. Mode 1 always uploads. In other modes the photo is
            // uploaded only when sync groups are selected; with none, the file stays on disk and
            // the gate reopens.
            if (StringUtils.isEmpty(path)) {
                photoTag = true;
            } else {
                mPhotoPath = path;
                if (tag == 1) {
                    handlePhotos(path);
                } else {
                    //上传图片到团队
                    if (qualityGroupList.size() > 0)
                        handlePhoto(path);
                    else
                        photoTag = true;
                }
            }
        }
    }

    /**
     * 上传到视频界面
     */
    private void handlePhotos(String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // Returns when the base class's activity reference is null.
        if (atys == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                //创建表单体对象
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), new File(path));
                // The saved file's name becomes the part's filename.
                MultipartBody.Part part = MultipartBody.Part.createFormData("photourl", new File(path).getName(), requestBody);
                //获取水印信息
                HashMap<String, Object> map = new HashMap<>();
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
                    locationInfo.setPoiName(mMapLocation.getPoiName());
                    locationInfo.setStreet(mMapLocation.getStreet());
                    Storage.getInstance().setLocationInfo(JSON.toJSONString(locationInfo));
                }
                // walkSteps is the latest step counter value, or 0 if no reading arrived.
                map.put("walkSteps", SensorNumber);
                // The separator dot is removed, so a shown address of city, dot and "D5" is sent
                // as the city followed directly by "D5".
                if (tvAddress != null)
                    map.put("address", tvAddress.getText().toString().replace("·", ""));
                map.put("qualityGroupList", qualityGroupList);
                map.put("areasId", areasId);
                map.put("waterTime", time);
                mPresenter.uploadFileQuality(part, map, "uploadFileQualitys");
            }
        }).start();
    }

    private void handlePhoto(String path) {
        // Team upload. It resets the ring, shows it in place of the work area and animates it to
        // 30, then builds the same multipart form on a worker thread. The presenter gets the form
        // on the main thread under the key "uploadFileQuality", and the result returns to
        // showResult or showError.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        if (atys == null) {
            return;
        }
        if (circlePercentProgress != null)
            circlePercentProgress.setPercentage(0);
        if (imgOk != null)
            imgOk.setVisibility(View.GONE);
        if (linCircleProgress != null)
            linCircleProgress.setVisibility(View.VISIBLE);
        if (linWorks != null)
            linWorks.setVisibility(View.GONE);
        setData(100, 30);
        new Thread(new Runnable() {
            @Override
            public void run() {
                //创建表单体对象
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), new File(path));
                MultipartBody.Part part = MultipartBody.Part.createFormData("photourl", new File(path).getName(), requestBody);
                //获取水印信息
                HashMap<String, Object> map = new HashMap<>();
                // Unlike handlePhotos, the LocationInfo stored here leaves out the AOI and POI
                // names.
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
                map.put("walkSteps", SensorNumber);
                if (tvAddress != null)
                    map.put("address", tvAddress.getText().toString().replace("·", ""));
                map.put("qualityGroupList", qualityGroupList);
                map.put("areasId", areasId);
                map.put("waterTime", time);
                // The form is built off the main thread; the request and the banner start back on
                // it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //上传表单
                        mPresenter.uploadFileQuality(part, map, "uploadFileQuality");
                        //滚动展示上传到团队
                        if (qualityGroupList.size() > 0) {
                            // The banner shows the number of selected groups for 800 ms.
                            if (tvGroupName != null) {
                                tvGroupName.setText("开始同步到：" + qualityGroupList.size() + "个团队");
                                linShow.setBackground(getDrawable(R.color.base_color_75D126));
                            }
                            if (linShow != null)
                                linShow.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (linShow != null)
                                        linShow.setVisibility(View.GONE);
                                }
                            }, 800);
                        }
                    }
                });
            }
        }).start();
    }
}
