/*
 * Takes a photo with a live camera preview, stamps it with an on-screen watermark panel (address,
 * area name, date, time, weather, group) and hands the result to a hybrid web page as a base64
 * image over the event bus. The watermark is first filled from the last location cached in
 * SharedPreferences, or else from the stored location info. Continuous location fixes then refresh
 * it, start a live-weather query and, when the fix has no address, a reverse-geocode lookup, and
 * each fix rewrites the cache. The shutter handler checks that a position is known and no capture
 * is running. The picture callback then passes the JPEG bytes to an AsyncTask, which rotates,
 * stamps and encodes the image, closes the screen and posts it with the caller's uuid.
 */
package com.obravik.common_library.ui.camera.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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

import toast.ToastUtils;
import decor.DecorViewHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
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
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.yanzhenjie.permission.Permission;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.R2;
import com.obravik.common_library.ui.camera.presenter.CameraPresenter;
import com.obravik.common_library.ui.camera.presenter.ICameraContract;
import com.obravik.common_library.ui.webview.hybrid.HybridUtils;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridImageEntity;
import com.obravik.common_library.utils.ImageLubanUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.permiss.IPermissionServices;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CirclePercentView;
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
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.WorkGroupListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The MVP view: initPresenter supplies a CameraPresenter, and the presenter reports back through
 * the two showResult overloads (by type string) and showError. The base activity calls
 * getLayoutId, initEventAndData and isStart, and the lifecycle overrides below rebuild the camera,
 * location and sensor listeners on each resume.
 */
public class CameraH5Activity extends BaseMvpActivity<ICameraContract.Presenter> implements ICameraContract.View {
    @BindView(R2.id.tv_group)
    TextView tvGroup;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_ars)
    TextView tvArs;
    @BindView(R2.id.lin_works)
    FrameLayout linWorks;
    @BindView(R2.id.lin_groups)
    FrameLayout linGroups;
    @BindView(R2.id.lin_circle_progress)
    FrameLayout linCircleProgress;
    @BindView(R2.id.lin_show)
    FrameLayout linShow;
    @BindView(R2.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R2.id.img_ok)
    ImageView imgOk;
    @BindView(R2.id.circle_progress)
    CirclePercentView circlePercentProgress;
    //水印time
    @BindView(R2.id.tv_ymd)
    TextView tvYmd;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    //水印
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_aoiname)
    TextView tvAoiname;
    @BindView(R2.id.tv_weather)
    TextView tvWeather;
    @BindView(R2.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R2.id.iv_w)
    ImageView ivW;
    @BindView(R2.id.tv_top)
    TextView tvTop;
    private CameraTextureView mCameraView;
    /**
     * Ids of the groups ticked in the group dialog, sent as qualityGroupList with an upload; the
     * dialog callback clears and rebuilds it on every selection, so it never holds stale ids.
     */
    private List<String> qualityGroupList = new ArrayList<>();
    private QualityAreaBean qualityAreaBean;
    /**
     * Area id taken from the first QualityAreaBean of the last area list, as a string; reset to
     * empty when that list is empty or null.
     */
    private String areasId = "";

    private SensorEventListener mListener;
    private SensorManager mSensorManager;
    private Sensor mStepDetector;
    private Sensor mStepCount;
    /**
     * Latest cumulative step count written by either sensor listener, reported as walkSteps; it
     * stays 0 until a step-counter event arrives.
     */
    private int SensorNumber = 0;
    /**
     * True selects camera id 0 when the camera is rebuilt and means the next switch goes to the
     * front camera; it flips after every switch, so a rebuild after pause reopens the last chosen
     * camera.
     */
    private boolean isCamera = true;
    /**
     * Gates the handling of "QualityAreaLists" results; it starts true and this class never
     * reassigns it.
     */
    private boolean tagNull = true;
    /**
     * Panel that onPreExecute snapshots into the watermark bitmap and that rfLayout rotates and
     * shifts to follow the device orientation.
     */
    LinearLayout linWatermark; // -水印
    private View linWatermarkBg;
    private FrameLayout linMf;
    /**
     * Created together with mCameraView in initCamera(true) and set to null together with it in
     * initCamera(false); the code relies on the two being non-null or null as a pair.
     */
    private CameraProxy mCameraProxy;
    private CameraConfigDialog watermarkDialogs, groupDialog;//组别水印dialog，分组dialog
    private LocationUtil locationUtils;
    /**
     * Stays null until isStart reads a cached or stored position. The shutter refuses to fire
     * while it is null, and the upload and the event both send it as "longitude,latitude".
     */
    private LatLng mLatLng;
    /**
     * Time shown on the watermark, refreshed on each location fix rather than at the shutter, and
     * sent as waterTime so the sent value matches the stamped text.
     */
    private String time = "";
    private SensorEventListener mListeners;
    /**
     * The first list holds the groups used for the watermark-name dialog and the second the groups
     * used for the sync-selection dialog; each is replaced by the next matching presenter result.
     */
    private List<WorkGroupListBean> workGroupListBeanList, workGroupListBeanLists;

    /**
     * Read from the "requestType" extra; -2 hides the group label on the watermark.
     */
    private int requestType = 0;

    /**
     * Capture gate: the shutter sets it false, and it returns to true when the picture data is
     * empty, when takePicture throws, or once doInBackground has built the stamped image.
     */
    private boolean photoTag = true;

    /**
     * Permission dialog; it is kept after dismissal, so the null check in gaodeLocationFailt shows
     * it only on the first failure.
     */
    private PubDialog dialog;
    /**
     * While true, onPictureTaken drops the captured data; onPostExecute sets it back to false.
     */
    private boolean isHandler = false;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_camera_h5;
    }


    /**
     * Binds the views that ButterKnife does not handle and builds the picture callback before the
     * camera view exists, so the shutter always has a callback to pass. It then hides the
     * navigation bar and creates the camera preview.
     */
    @Override
    public void initEventAndData() {
        linWatermark = findViewById(R.id.lin_watermark);
        linWatermarkBg = findViewById(R.id.lin_watermark_bg);
        linMf = findViewById(R.id.lin_mf);
        // Alpha runs from 0 to 255, so 125 leaves the group panel about 49% opaque.
        linGroups.getBackground().setAlpha(125);//0~255透明度值
        mPictureCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                if (isHandler) {
                    return;
                }

                // android.hardware.Camera stops the preview after takePicture, so it is restarted
                // on the same texture to keep the viewfinder live while the photo is processed.
                mCameraProxy.startPreview(mCameraView.getSurfaceTexture());
                // No task runs for empty data, so the gate is reopened here; otherwise the shutter
                // would stay locked.
                if (data.length > 0) {
                    new ImageSaveTask().execute(data);
                } else {
                    photoTag = true;
                }
            }
        };

        hideBottomMenu();
        initCamera(true);
    }

    /**
     * Fills the watermark from the cached fix, or from stored location info when no cached
     * latitude exists, so a position is available before the first live fix. It sets up location,
     * weather and step sensors on the first call only, then applies the intent extras and asks the
     * presenter for the image-save setting.
     */
    @Override
    public void isStart() {
        // The latitude key is written only after a successful live fix, so its presence means
        // every cached field below comes from an earlier fix.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("locationLatitude", ""))) {
            String address = SPUtils.getInstance().getString("locationaddress", "");
            String lat = SPUtils.getInstance().getString("locationLatitude", "");
            String lon = SPUtils.getInstance().getString("locationLongitude", "");
            String aiName = SPUtils.getInstance().getString("locationAoiName", "");
            if (tvAddress != null) {
                tvAddress.setText(address);
            }
            if (tvAoiname != null) {
                tvAoiname.setText(aiName);
            }
            String ymd = TimeUtil.dateToString();
            if (tvYmd != null) {
                tvYmd.setText(ymd + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
            }
            time = TimeUtil.timeToString();
            if (tvTime != null) {
                tvTime.setText(time);
            }
            // The cached coordinates were stored as double plus "", so Double.valueOf reads them
            // back exactly; a non-numeric value would throw NumberFormatException here.
            mLatLng = new LatLng(Double.valueOf(lat).doubleValue(), Double.valueOf(lon).doubleValue());
        } else {
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            String address = "";
            // Each missing part becomes "", so the label is city, "·", then district, street and
            // number joined; with district "B", street "C", number "1" and city "A" it reads
            // "A·BC1".
            String districts = StringUtils.isEmpty(locationInfo.getDistrictName()) ? "" : locationInfo.getDistrictName();
            String street = StringUtils.isEmpty(locationInfo.getStreet()) ? "" : locationInfo.getStreet();
            String streetNum = StringUtils.isEmpty(locationInfo.getStreetNum()) ? "" : locationInfo.getStreetNum();
            address = districts + street + streetNum;
            if (tvAddress != null) {
                tvAddress.setText(locationInfo.getCityName() + "·" + address);
            }
            String ymd = TimeUtil.dateToString();
            if (tvYmd != null) {
                tvYmd.setText(ymd + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
            }
            time = TimeUtil.timeToString();
            if (tvTime != null) {
                tvTime.setText(time);
            }
            mLatLng = new LatLng(Double.valueOf(locationInfo.getLat()).doubleValue(), Double.valueOf(locationInfo.getLon()).doubleValue());
        }
        // Creating the LocationUtil once keeps a later isStart from starting a second location
        // stream or registering the sensors twice; later calls only refresh the labels and the
        // intent data.
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                    if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        MLog.e(aMapLocation.toString());
                        mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        String address = "";
                        String districts = StringUtils.isEmpty(aMapLocation.getDistrict()) ? "" : aMapLocation.getDistrict();
                        String street = StringUtils.isEmpty(aMapLocation.getStreet()) ? "" : aMapLocation.getStreet();
                        String streetNum = StringUtils.isEmpty(aMapLocation.getStreetNum()) ? "" : aMapLocation.getStreetNum();
                        String aoiName = StringUtils.isEmpty(aMapLocation.getAoiName()) ? "" : aMapLocation.getAoiName();
                        address = districts + street + streetNum;
                        // Same layout as the stored fallback: city, "·", then district, street and
                        // number, each empty when missing.
                        String addressStr = aMapLocation.getCity() + "·" + address;
                        // Weather is looked up only when the fix names a city, because the live
                        // query is keyed by city name.
                        if (!ObjectUtils.isEmpty(aMapLocation.getCity())) {
                            WeatherSearchQuery mquery = new WeatherSearchQuery(aMapLocation.getCity()
                                    , WeatherSearchQuery.WEATHER_TYPE_LIVE);// 检索参数为城市和天气类型，实况天气为WEATHER_TYPE_LIVE、天气预报为WEATHER_TYPE_FORECAST
                            // The WeatherSearch constructor can throw AMapException; in that case
                            // the object stays null and both null checks below skip the query.
                            WeatherSearch mweathersearch = null; try { mweathersearch = new WeatherSearch(CameraH5Activity.this); } catch (com.amap.api.services.core.AMapException e) { e.printStackTrace(); }
                            if (mweathersearch != null) mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                                @Override
                                public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int i) {
                                    // Only CODE_AMAP_SUCCESS updates the weather labels. Any other
                                    // code leaves the previous text in place.
                                    if (i == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS) {
                                        if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                                            String weather = weatherLiveResult.getLiveResult().getWeather();
                                            String temperature = weatherLiveResult.getLiveResult().getTemperature() + "°";
                                            if (tvWeather != null) {
                                                tvWeather.setText(StringUtils.isEmpty(weather) ? "" : weather);
                                            }
                                            if (tvTemperature != null) {
                                                tvTemperature.setText(StringUtils.isEmpty(temperature) ? "" : temperature);
                                            }

                                        }
                                    }
                                }

                                @Override
                                public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

                                }
                            });
                            if (mweathersearch != null) {
                                mweathersearch.setQuery(mquery);
                                mweathersearch.searchWeatherAsyn();//异步搜索
                            }
                        }
                        // With the separator removed, an empty string means the fix gave no usable
                        // address. The cache is then refilled from stored location info, but only
                        // when its city, address and area name are all non-empty; otherwise the
                        // cache keeps its earlier values.
                        String address_start = addressStr.replace("·", "");
                        if (StringUtils.isEmpty(address_start)) {
                            LocationInfo locationInfo1 = Storage.getInstance().getLocationInfo();
                            String laddress = "";
                            String districts1 = StringUtils.isEmpty(locationInfo1.getDistrictName()) ? "" : locationInfo1.getDistrictName();
                            String street1 = StringUtils.isEmpty(locationInfo1.getStreet()) ? "" : locationInfo1.getStreet();
                            String streetNum1 = StringUtils.isEmpty(locationInfo1.getStreetNum()) ? "" : locationInfo1.getStreetNum();
                            laddress = districts1 + street1 + streetNum1;
                            if (!StringUtils.isEmpty(locationInfo1.getCityName()) && !StringUtils.isEmpty(laddress) && !StringUtils.isEmpty(locationInfo1.getAoiName())) {
                                SPUtils.getInstance().put("locationaddress", locationInfo1.getCityName() + "·" + laddress);
                                SPUtils.getInstance().put("locationAoiName", locationInfo1.getAoiName());
                            }
                        } else {
                            SPUtils.getInstance().put("locationaddress", addressStr);
                            SPUtils.getInstance().put("locationAoiName", aoiName);
                        }
                        // Coordinates are cached on every successful fix, even when the address
                        // was not, so the next isStart takes the cache branch.
                        SPUtils.getInstance().put("locationLatitude", aMapLocation.getLatitude() + "");
                        SPUtils.getInstance().put("locationLongitude", aMapLocation.getLongitude() + "");

                        MLog.e("address=" + addressStr);
                        try {
                            // Relabels 500 ms after the fix on the calling thread's looper, inside
                            // the try so a failure to create or post the Handler is logged instead
                            // of thrown.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // A fix with no formatted address triggers a reverse-geocode
                                    // of mLatLng within 200 m; otherwise the address and area name
                                    // built from this fix are shown directly.
                                    if (StringUtils.isEmpty(aMapLocation.getAddress())) {
                                        GeocoderSearchUtils utils = new GeocoderSearchUtils(CameraH5Activity.this, new IGaodeLocationListener() {
                                            @Override
                                            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

                                            }

                                            @Override
                                            public void getGeocodeSearch(RegeocodeResult result) {
                                                // A result is used only when it has a formatted
                                                // address and its query point has a non-zero
                                                // latitude, so an empty or zero-point reply leaves
                                                // the labels and cache alone.
                                                if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                                                    if (result.getRegeocodeQuery() != null && result.getRegeocodeQuery().getPoint() != null
                                                            && result.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                                                        String address = "";
                                                        String districts = ObjectUtils.isEmpty(result.getRegeocodeAddress().getDistrict()) ? "" : result.getRegeocodeAddress().getDistrict();
                                                        String street = StringUtils.isEmpty(result.getRegeocodeAddress().getStreetNumber().getStreet()) ? "" : result.getRegeocodeAddress().getStreetNumber().getStreet();
                                                        String streetNum = StringUtils.isEmpty(result.getRegeocodeAddress().getStreetNumber().getNumber()) ? "" : result.getRegeocodeAddress().getStreetNumber().getNumber();
                                                        address = districts + street + streetNum;
                                                        String addressStr = result.getRegeocodeAddress().getCity() + "·" + address;
                                                        String aoiname = "";
                                                        // The area name is whatever follows the street
                                                        // number in the formatted address:
                                                        // "XDistRoad12Plaza" with number "12" gives "Plaza".
                                                        // When the number is empty, indexOf("") is 0, so the
                                                        // whole formatted address becomes the area name.
                                                        if (result.getRegeocodeAddress().getFormatAddress().contains(streetNum)) {
                                                            aoiname = result.getRegeocodeAddress().getFormatAddress().substring(result.getRegeocodeAddress().getFormatAddress().indexOf(streetNum) + streetNum.length(), result.getRegeocodeAddress().getFormatAddress().length());
                                                        }
                                                        SPUtils.getInstance().put("locationaddress", addressStr);
                                                        SPUtils.getInstance().put("locationAoiName", aoiname);
                                                        if (tvAddress != null) {
                                                            tvAddress.setText(addressStr);
                                                        }

                                                        if (tvAoiname != null) {
                                                            tvAoiname.setText(aoiname);
                                                        }


                                                    }
                                                }

                                            }

                                            @Override
                                            public void getMarkerClick(Marker marker) {

                                            }

                                            @Override
                                            public void gaodeLocationFailt() {
                                            }
                                        });
                                        //第一个参数表示一个Latlng(经纬度)，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                                        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(mLatLng.latitude, mLatLng.longitude), 200, GeocodeSearch.AMAP);
                                        utils.getGeocodeSearch().getFromLocationAsyn(query);//异步逆地理编码请求
                                    } else {
                                        if (tvAddress != null) {
                                            tvAddress.setText(addressStr);
                                        }
                                        if (tvAoiname != null) {
                                            tvAoiname.setText(aoiName);
                                        }
                                    }
                                    // Date and time are refreshed on every fix, whichever address
                                    // branch ran.
                                    String ymd = TimeUtil.dateToString();
                                    if (tvYmd != null) {
                                        tvYmd.setText(ymd + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
                                    }
                                    time = TimeUtil.timeToString();
                                    if (tvTime != null) {
                                        tvTime.setText(time);
                                    }
                                }
                            }, 500L);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MLog.e(e.toString());
                        }

                    } else {
                        // A null fix is ignored. A permission error gets its own message, and any
                        // other code is shown with its error info.
                        if (aMapLocation != null) {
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
                    if (dialog == null) {
                        dialog = new PubDialog(atys, true);
                        dialog.show();
                        dialog.setTitle("当前缺少定位权限");
                        dialog.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialog.dismiss();
                                if (!LocationServiceUtils.getGpsStatus(CameraH5Activity.this)) {
                                    LocationServiceUtils.getToOpenGps(CameraH5Activity.this);
                                } else {
                                    UtilPermission.requestPermission(CameraH5Activity.this, "您需要开启定位权限", new IPermissionServices() {
                                        @Override
                                        public void settingUp() {

                                        }

                                        @Override
                                        public void Successful() {

                                        }
                                    }, Permission.Group.LOCATION);
                                }
                            }
                        });
                    }

                }
            });
            // Continuous mode keeps delivering fixes to gaodeLocationSuccessful; onPause stops it
            // and onResume restarts it.
            locationUtils.startContinueLocation();//开始连续定位
            //获取传感器管理服务
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            //获取计步传感器
            mStepDetector = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            // A device may lack either step sensor, so each listener is created and registered
            // only if its sensor exists; the unregister calls in onPause and onDestroy receive
            // null for a missing one.
            if (mStepDetector != null) {
                mListener = new MySensorEventListener();
                //注册传感器，注册监听器
                mSensorManager.registerListener(mListener, mStepDetector, SensorManager.SENSOR_DELAY_FASTEST);
            }
            mStepCount = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (mStepCount != null) {
                mListeners = new MySensorEventListeners();
                //注册传感器，注册监听器
                mSensorManager.registerListener(mListeners, mStepCount, SensorManager.SENSOR_DELAY_FASTEST);
            }


        }
        // The area label is hidden here, after the location setup, so it stays hidden whatever the
        // area result later writes into it.
        tvArs.setVisibility(View.GONE);
        if (tvGroup != null) {
            tvGroup.setText(getIntent().getStringExtra("evaluateGroupName"));
        }
        tvName.setText(getIntent().getStringExtra("evaluateEmpNum"));
        requestType = getIntent().getIntExtra("requestType", 0);
        if (requestType == -2) {
            if (tvGroup != null) {
                tvGroup.setVisibility(View.GONE);
            }
        }
        // The presenter answers through showResult(Object), which sets the "cameraImgSave" flag
        // read by ImageSaveTask.
        mPresenter.getUserImgSaveFlag();

    }


    /**
     * 计步传感器类
     */
    public class MySensorEventListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            //计步器返回的是累计步数
            if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                int stepNum = (int) event.values[0];
                SensorNumber = stepNum;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }


    /**
     * 计步传感器类
     */
    public class MySensorEventListeners implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            //计步器返回的是累计步数
            if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                int stepNum = (int) event.values[0];
                SensorNumber = stepNum;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }

    @OnClick({R2.id.tv_arss})
    public void tv_arss_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        finish();
    }

    @OnClick({R2.id.tv_take_picture})
    public void tv_take_picture_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (mLatLng == null) {
            ToastUtils.show("未获取到当前位置，无法拍照！");
            return;
        }

        if (!photoTag) {
            return;
        }
        photoTag = false;
        try {
            if (mPictureCallback != null) {
                mCameraProxy.takePicture(mPictureCallback);
            }
        } catch (Exception e) {
            // takePicture threw, so no callback will arrive; reopening the gate here keeps the
            // shutter usable.
            e.printStackTrace();
            photoTag = true;
        }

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
    }

    /**
     * Entry point for callers. The uuid is not shown on screen; it is sent back unchanged in the
     * HybridEntity so the caller can match the image to its request.
     */
    public static void start(Context context, int requestType, String uuid, String evaluateGroupName, String evaluateEmpNum) {
        Intent intent = new Intent(context, CameraH5Activity.class);
        intent.putExtra("evaluateGroupName", evaluateGroupName);
        intent.putExtra("evaluateEmpNum", evaluateEmpNum);// 工号
        intent.putExtra("requestType", requestType);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }


    @OnClick({R2.id.tv_ars})
    public void tv_ars_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        if (qualityAreaBean != null) {
            bundle.putString("id", qualityAreaBean.getAreaId() + "");
        } else {
            bundle.putString("id", "");
        }
        readyGo(AppraisalActivity.class, bundle);
    }

    @OnClick({R2.id.tv_work})
    public void tv_work_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        finish();
    }

    /**
     * Runs after each capture. onPreExecute snapshots the watermark view and the applied
     * orientation on the UI thread, so the background work never reads views. onPostExecute then
     * sends the encoded image or shows a toast.
     */
    private class ImageSaveTask extends AsyncTask<byte[], Void, String> {
        private Bitmap watermarkView;
        private int orientations;

        @Override
        protected void onPreExecute() {
            watermarkView = ConvertUtils.view2Bitmap(linWatermark);//生成水印bitmap
            // Taking a copy fixes the stamp angle at the moment of capture, even if the phone
            // turns while the image is processed.
            orientations = mOrientations;
        }

        @Override
        protected String doInBackground(byte[]... data) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data[0], 0, data[0].length);
            int rotation = 0;
            // If the camera was torn down by onPause, the proxy is fetched again from the view, so
            // the front-camera check below still has an object to query; the rotation then stays
            // 0.
            if (mCameraProxy != null) {
                rotation = mCameraProxy.getLatestRotation();
            } else {
                mCameraProxy = mCameraView.getCameraProxy();
            }

            bitmap = ImageUtils.rotateBitmap(bitmap, rotation, mCameraProxy.isFrontCamera(), true);
            Bitmap v_bitmap = watermarkView;
            // Scales the watermark from screen pixels to photo pixels. A 3000 px wide photo on a
            // 1080 px screen gives a scale of about 2.78, so a 600x200 watermark becomes 1666x555.
            Float scale = Float.valueOf(bitmap.getWidth()) / Float.valueOf(ScreenUtils.getScreenWidth());
            Bitmap v_bitmaps = com.blankj.utilcode.util.ImageUtils.scale(v_bitmap, (int) (scale * v_bitmap.getWidth()), (int) (scale * v_bitmap.getHeight()));
            int top_bitmap_w = v_bitmaps.getWidth();
            int top_bitmap_h = v_bitmaps.getHeight();
            // Turns the photo back by the applied watermark angle, so a shot taken at 90 is
            // rotated by -90 before the stamp is placed.
            Bitmap v_mirrorBitmap = com.blankj.utilcode.util.ImageUtils.rotate(bitmap, 0 - orientations, top_bitmap_w / 2, top_bitmap_h / 2);
            // Builds the saved photo from the raw JPEG: decode it, turn it upright, stamp the
            // on-screen watermark view onto it, optionally save it, and return it as base64. It
            // runs off the UI thread and uses the watermark bitmap and rotation captured on the
            // UI thread before it started.
            Bitmap v_watermarkBitmap;
            // The stamp goes at x = 1, with its bottom on the image's bottom edge. At 90 or 270
            // the rotated photo's height equals the upright photo's width, so that is used: a
            // 3000x4000 upright photo with a 555 px stamp puts it at y = 2445.
            if (orientations == 0 || orientations == 360 || orientations == 180) {
                v_watermarkBitmap = com.blankj.utilcode.util.ImageUtils.addImageWatermark(v_mirrorBitmap, v_bitmaps, 1, bitmap.getHeight() - top_bitmap_h, 255);
            } else {
                v_watermarkBitmap = com.blankj.utilcode.util.ImageUtils.addImageWatermark(v_mirrorBitmap, v_bitmaps, 1, bitmap.getWidth() - top_bitmap_h, 255);
            }
            // The gate reopens before encoding, so the next shot can start while this one is still
            // being saved and encoded.
            photoTag = true;
            // "1" comes from showResult(Object) when the first save option is selected; it also
            // stores the stamped image locally.
            if (StringUtils.equals("1", SPUtils.getInstance().getString("cameraImgSave", ""))) {
                ImageUtils.saveBitmaps(v_watermarkBitmap);
            }
            String base64 = HybridUtils.bitmapToBase64(v_watermarkBitmap);
            // All five bitmaps are recycled only after the base64 string exists, because the
            // encoder still reads the stamped one.
            bitmap.recycle();
            v_bitmap.recycle();
            v_bitmaps.recycle();
            v_mirrorBitmap.recycle();
            v_watermarkBitmap.recycle();
            return base64;
        }

        @Override
        protected void onPostExecute(String base64) {
            isHandler = false;
            if (StringUtils.isEmpty(base64)) {
                return;
            }
            String cc = "";
            if (tvAddress != null && !ObjectUtils.isEmpty(tvAddress.toString())) {
                cc = tvAddress.getText().toString();
            }
            if (!StringUtils.equals("", cc.replace("·", ""))) {
                finish();
                HybridImageEntity hybridImageEntity = new HybridImageEntity();
                hybridImageEntity.setAddress(cc.replace("·", ""));
                if (mLatLng != null) {
                    // Longitude comes first, e.g. "116.39,39.90", the same order used for the
                    // upload field.
                    hybridImageEntity.setPosition(mLatLng.longitude + "," + mLatLng.latitude);
                }
                hybridImageEntity.setWalkSteps(CameraH5Activity.this.SensorNumber);
                hybridImageEntity.setData(base64);
                hybridImageEntity.setWaterTime(time);
                EventBusUtils.post("TYPE_EXA", new HybridEntity(getIntent().getStringExtra("uuid"), hybridImageEntity));
            } else {
                ToastUtils.show("水印地址为空，无法提交");
            }
        }
    }

    //翻转找组件的旋转位置
    private int mOrientation = -1;
    /**
     * Angle last applied to the watermark layout; ImageSaveTask also reads it to rotate the photo,
     * so the on-screen stamp and the saved stamp use the same angle.
     */
    private int mOrientations = 0;

    /**
     * Creates the orientation listener lazily and only once, then enables or disables it; any
     * exception from the sensor setup is printed and swallowed.
     */
    private void initOrientationEvent(boolean enable) {
        try {
            if (mOrientationEventListener == null) {
                mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                            return;//手机平放时，检测不到有效的角度
                        }
                        // Maps sensor degrees to a watermark angle: 100 gives 270, 200 gives 180,
                        // 270 gives 90, 10 gives 0. Exact boundaries such as 45, 135, 225, 315 or
                        // 0 match no branch and keep the previous angle.
                        if (orientation > 45 && orientation < 135) {//手机顺时针旋转90度。
                            mOrientation = 270;
                            rfLayout();
                        } else if (orientation > 135 && orientation < 225) {//手机倒置 。
                            mOrientation = 180;
                            rfLayout();
                        } else if (orientation > 225 && orientation < 315) {//手机逆时针旋转90度。
                            mOrientation = 90;
                            rfLayout();
                        } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {//手机处于正常状态
                            mOrientation = 0;
                            rfLayout();
                        }
                    }
                };
            }
            if (mOrientationEventListener != null) {
                if (enable) {
                    mOrientationEventListener.enable();//开启
                } else {
                    mOrientationEventListener.disable();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OrientationEventListener mOrientationEventListener;

    /**
     * 根据手机方向旋转水印布局
     */
    private void rfLayout() {
        if (mOrientations == mOrientation) return;//当旋转角度没变化时，跳过旋转布局操作
        int v_w = linWatermark.getRight() - linWatermark.getLeft();
        int v_h = linWatermark.getBottom() - linWatermark.getTop();
        if (mOrientation == 0 || mOrientation == 360) {
            linWatermark.setRotation(0);
            linWatermark.setTranslationX(0);
            linWatermark.setTranslationY(0);
        } else if (mOrientation == 90) {
            linWatermark.setRotation(mOrientation);
            // The offset of 160 is converted to pixels through DecorViewHelper so the watermark
            // sits at the same visual distance on every screen.
            int px5 = DecorViewHelper.getInstance().scaleSize(160);
            // For a 600x200 panel turned 90 degrees about its centre, the footprint's left edge
            // moves right by 300 - 100 = 200, so a shift of 100 - 300 = -200 brings it back to the
            // original left edge.
            linWatermark.setTranslationX((v_h / 2) - (v_w / 2));
            linWatermark.setTranslationY((v_w - linWatermark.getBottom()) - (((v_w / 2) - (v_h / 2))) + px5);
        } else if (mOrientation == 180) {
            linWatermark.setRotation(mOrientation);
            int px5 = DecorViewHelper.getInstance().scaleSize(160);

            float aa_t = (v_h - linWatermark.getBottom()) + px5;
            // At 180 the panel is shifted right by the background's right edge minus its own
            // width, which puts it against the right side.
            float aa_l = linWatermarkBg.getRight() - v_w;
            linWatermark.setTranslationX(aa_l);
            linWatermark.setTranslationY(aa_t);
        } else if (mOrientation == 270) {
            linWatermark.setRotation(mOrientation);
            // At 270 the same half-size difference is taken off the background's right edge, so
            // the rotated footprint ends at that edge.
            float aa_l = linWatermarkBg.getRight() - v_h - (((v_w / 2) - (v_h / 2)));
            linWatermark.setTranslationX(aa_l);
            linWatermark.setTranslationY((v_h / 2) - (v_w / 2));
        }

        // The applied angle is recorded last, so the early return above skips only angles that
        // were already laid out.
        mOrientations = mOrientation;
    }


    /**
     * 拍照时进度，生成bitmap时进度
     */
    private void setData(int percentMax, float percent) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 0F, percent * 100 / percentMax);
        mAnimator.setDuration(500);
        mAnimator.start();
    }

    /**
     * 上传后进度
     */
    private void setDatas(int percentMax, float percent) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 30F, percent * 100 / percentMax);
        mAnimator.setDuration(800);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imgOk.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linWorks.setVisibility(View.VISIBLE);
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
        mAnimator.start();
    }

    /**
     * 上传照片
     *
     * @param photo_url 图片地址
     */
    private void handlePhoto(String photo_url) {
        if (StringUtils.isEmpty(photo_url)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        circlePercentProgress.setPercentage(0F);
        imgOk.setVisibility(View.GONE);
        linCircleProgress.setVisibility(View.VISIBLE);
        linWorks.setVisibility(View.GONE);
        // The maximum used by setData, so 30 reads as 30%.
        int zip = 100;
        setData(zip, 30);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageLubanUtil.lubanImageZIP(atys, photo_url, new ImageLubanUtil.LubanCallbackLisener() {
                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(atys.getString(R.string.zip_exception));
                        linWorks.setVisibility(View.VISIBLE);
                        linCircleProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(File file) {
                        RequestBody fileRQ = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part photo = MultipartBody.Part.createFormData("photourl", file.getName(), fileRQ);
                        HashMap<String, Object> hashMap = new HashMap<>();
                        String cc = "";
                        if (tvAddress != null && !ObjectUtils.isEmpty(tvAddress.toString())) {
                            cc = tvAddress.getText().toString();
                        }
                        hashMap.put("position", mLatLng.longitude + "," + mLatLng.latitude);
                        hashMap.put("walkSteps", SensorNumber);
                        hashMap.put("address", cc);//水印地址
                        hashMap.put("qualityGroupList", qualityGroupList);//组别id
                        hashMap.put("areasId", areasId);//问题代码id
                        hashMap.put("waterTime", time);//水印时间
                        mPresenter.uploadFileQuality(photo, hashMap, "uploadFileQuality");//上传接口
                        // When groups are selected, a banner names their count for 800 ms.
                        if (qualityGroupList.size() > 0) {
                            if (tvGroupName != null) {
                                tvGroupName.setText("开始同步到：" + qualityGroupList.size() + "个团队");
                            }
                            linShow.setVisibility(View.VISIBLE);
                            //使用Handler的postDelayed(Runnable,time)方法
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    linShow.setVisibility(View.GONE);
                                }
                            }, 800);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 隐藏虚拟按键
     */
    private void hideBottomMenu() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION// 隐藏导航栏
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;// hide
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    //camera 启动
    private void initCamera(boolean full) {
        if (full) {
            if (mCameraView == null && mCameraProxy == null) {
                mCameraView = new CameraTextureView(CameraH5Activity.this);
                mCameraProxy = mCameraView.getCameraProxy();
                if (isCamera) {
                    mCameraProxy.setCameraId(0);
                } else {
                    mCameraProxy.setCameraId(1);
                }
                linMf.addView(mCameraView);
            }
        } else {
            if (mCameraProxy != null) {
                if (mCameraView.getSurfaceTexture() != null) {
                    mCameraView.getSurfaceTexture().release();
                }
                mCameraProxy.onDestroy();
                if (linMf != null && mCameraView != null) {
                    linMf.removeView(mCameraView);
                }
                mCameraProxy = null;
                mCameraView = null;
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarFullTransparent();
    }

    /**
     * 设置全透明状态栏
     */
    protected void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //需要用以下FLAG先去除FLAG_TRANSLUCENT_STATUS
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //布局延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要以下这句才能改变状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onDestroy() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mListeners, mStepCount);//销毁传感器
            mSensorManager.unregisterListener(mListener, mStepDetector);//销毁传感器
            mSensorManager = null;
        }
        if (mCameraProxy != null) {
            initCamera(false);
            initOrientationEvent(false);
        }

        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();//停止连续定位
        }
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mListeners, mStepCount);//注销传感器
            mSensorManager.unregisterListener(mListener, mStepDetector);//注销传感器
        }
        initCamera(false);
        initOrientationEvent(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (locationUtils != null) {
            locationUtils.startContinueLocation();//重新定位
        }
        if (mSensorManager != null) {
            mSensorManager.registerListener(mListeners, mStepCount, SensorManager.SENSOR_DELAY_FASTEST);//注册传感器
            mSensorManager.registerListener(mListener, mStepDetector, SensorManager.SENSOR_DELAY_FASTEST);//注册传感器
        }
        initCamera(true);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    initOrientationEvent(true);
                }
            }
        }, 500);
        super.onResume();

    }

    /**
     * Assigned in initEventAndData; the shutter checks it for null before calling takePicture.
     */
    private Camera.PictureCallback mPictureCallback;

    @OnClick({R2.id.lin_circle_progress})
    public void lin_circle_progress_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        setData(100, 50);
    }


    /**
     * 切换
     */
    @OnClick({R2.id.tv_switch})
    public void tv_switch_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (isCamera) {
            mCameraProxy.switchCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
            mCameraProxy.startPreview(mCameraView.getSurfaceTexture());
        } else {
            mCameraProxy.switchCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
            mCameraProxy.startPreview(mCameraView.getSurfaceTexture());
        }
        isCamera = !isCamera;
    }

    @Override
    protected ICameraContract.Presenter initPresenter() {
        return new CameraPresenter(this);
    }

    @Override
    public void showResult(Object result) {
        if (!ObjectUtils.isEmpty(result)) {
            List<UserImgSaveBean> data = (List<UserImgSaveBean>) result;
            if (CollectionUtils.isNotEmpty(data)) {
                for (UserImgSaveBean item : data) {
                    if (StringUtils.equals("1", item.getImgSaveCode())) {
                        if (StringUtils.equals("1", item.getIsSelected())) {
                            SPUtils.getInstance().put("cameraImgSave", "1");
                        }
                    } else if (StringUtils.equals("2", item.getImgSaveCode())) {
                        if (StringUtils.equals("1", item.getIsSelected())) {
                            SPUtils.getInstance().put("cameraImgSave", "2");
                        }
                    }
                }
            }
        }

    }

    @Override
    public void showResult(Object result, String type) {
        if (StringUtils.equals("uploadFileFailure", type)) {
            setDatas(1, 1);
        } else if (StringUtils.equals("uploadFileQuality", type)) {
            setDatas(100, 100);
        } else if (StringUtils.equals("QualityAreaLists", type)) {
            // The first area in the list becomes the current area; a null or empty list clears
            // areasId and shows "未选择".
            List<QualityAreaBean> list = (List<QualityAreaBean>) result;
            if (tagNull) {
                if (list != null && list.size() > 0) {
                    qualityAreaBean = list.get(0);
                    areasId = qualityAreaBean.getAreaId() + "";
                    tvArs.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "空数据" : qualityAreaBean.getAreaName());
                } else {
                    areasId = "";
                    tvArs.setText("未选择");
                }
            }
        } else if (type.equals("WorkGroups")) {//分组list
            workGroupListBeanLists = (List<WorkGroupListBean>) result;
            if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
                // The dialog is built on the first non-empty list and reused afterwards, so later
                // results only show it again with the list it was built from.
                if (groupDialog == null) {
                    groupDialog = new CameraConfigDialog(CameraH5Activity.this, false, workGroupListBeanLists, new ICameraDialogService() {
                        @Override
                        public void getValue(Object value) {
                            // The dialog returns the whole list. Items with showImg set are
                            // collected as the sync targets, and the top banner shows their count
                            // or, when there are none, the not-started text.
                            workGroupListBeanLists = (List<WorkGroupListBean>) value;
                            qualityGroupList.clear();
                            for (WorkGroupListBean item : workGroupListBeanLists) {
                                if (item.isShowImg()) {
                                    qualityGroupList.add(item.getId());
                                }
                            }

                            if (qualityGroupList.size() > 0) {
                                if (tvTop != null) {
                                    tvTop.setText("拍照同步" + qualityGroupList.size() + "个团队");
                                    tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_tops));
                                }
                            } else {
                                if (tvTop != null) {
                                    tvTop.setText("拍照同步未开始");
                                    tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_top));
                                }
                            }

                        }
                    });
                }
                groupDialog.show();
            }
        } else if (type.equals("WorkGroupLists")) {//得到水印的分组
            // The first group is marked selected, and its watermark name, or "" when it has none,
            // becomes the group label.
            workGroupListBeanList = (List<WorkGroupListBean>) result;
            if (workGroupListBeanList != null && workGroupListBeanList.size() > 0) {
                workGroupListBeanList.get(0).setShowImg(true);
                if (tvGroup != null) {
                    tvGroup.setText(StringUtils.isEmpty(workGroupListBeanList.get(0).getWatermarkName()) ? "" : workGroupListBeanList.get(0).getWatermarkName());
                }
            }
        } else if (type.equals("WorkGroupList")) {//分组
            // Marks the first group selected like the branch above, then shows the watermark-name
            // dialog, which is built only on the first call; a selection there updates the group
            // label.
            workGroupListBeanList = (List<WorkGroupListBean>) result;
            if (workGroupListBeanList != null && workGroupListBeanList.size() > 0) {
                workGroupListBeanList.get(0).setShowImg(true);
            }
            if (watermarkDialogs == null) {
                watermarkDialogs = new CameraConfigDialog(CameraH5Activity.this, true, workGroupListBeanList, new ICameraDialogService() {
                    @Override
                    public void getValue(Object value) {
                        WorkGroupListBean item = (WorkGroupListBean) value;
                        if (tvGroup != null) {
                            tvGroup.setText(StringUtils.isEmpty(item.getWatermarkName()) ? "" : item.getWatermarkName());
                        }
                    }
                });
            }
            watermarkDialogs.show();
        }
    }


    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void showError(String msg) {
        linWorks.setVisibility(View.VISIBLE);
        linCircleProgress.setVisibility(View.GONE);
    }

    /**
     * Ignores both the type and the message.
     */
    public void showError(String type, String msg) {

    }

}
