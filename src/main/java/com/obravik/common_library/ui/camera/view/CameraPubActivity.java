/*
 * Camera screen that shows a live preview with a location, date, time and weather overlay,
 * captures a photo, burns the overlay into it, saves it and uploads it through the presenter.
 * Location arrives from a cached copy in SPUtils or Storage and then from continuous AMap fixes;
 * this fills the overlay text and mLatLng, and a shot is refused until mLatLng is set. A shutter
 * tap goes through takePicture, then mPictureCallback, then ImageSaveTask, which composites the
 * photo off the UI thread, then handlePhoto, then the presenter, and finally showResult. The
 * photoTag flag allows only one capture in flight, and mOrientations carries the watermark
 * rotation from the orientation listener into the saved image. The camera and sensor are created
 * after short delays on start and resume and released on pause, so every access to mCameraProxy
 * assumes the activity is resumed.
 */
package com.obravik.common_library.ui.camera.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import toast.ToastUtils;
import decor.DecorViewHelper;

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
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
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
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.camera.CameraProxy;
import com.obravik.common_library.widgets.camera.CameraTextureView;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.UploadFileBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 类描述：拍照页面
 */
public class CameraPubActivity extends BaseMvpActivity<ICameraContract.Presenter> implements ICameraContract.View {

    @BindView(R2.id.img_ok)
    ImageView imgOk;
    @BindView(R2.id.tv_top)
    TextView tvTop;
    @BindView(R2.id.lin_groups)
    FrameLayout linGroups;
    @BindView(R2.id.tv_ars)
    TextView tvArs;
    @BindView(R2.id.tv_group)
    TextView tvGroup;
    @BindView(R2.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R2.id.tv_weather)
    TextView tvWeather;
    @BindView(R2.id.tv_ymd)
    TextView tvYmd;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.circle_progress)
    CirclePercentView circlePercentProgress;
    @BindView(R2.id.lin_circle_progress)
    FrameLayout linCircleProgress;
    @BindView(R2.id.iv_w)
    ImageView ivW;
    @BindView(R2.id.lin_show)
    FrameLayout linShow;
    @BindView(R2.id.tv_temperature)
    TextView tvTemperature;
    /**
     * Path of the last saved watermarked photo. It is set in ImageSaveTask.onPostExecute and
     * deleted and reset to "" after a successful "uploadPhotos" result.
     */
    private String mPhotoPath = "";
    /**
     * True while the back camera is selected. initCamera reads it to choose the facing, and the
     * switch button flips it after each switch.
     */
    private boolean isCamera = true;
    /**
     * Last formatted time string written to tvTime; it is refreshed on every location update.
     */
    private String time = "";
    /**
     * Capture gate. The shutter clears it, and it is set back when the frame is empty, when
     * takePicture throws, after compositing in doInBackground, or when saving yields an empty
     * path. While it is false, shutter taps do nothing.
     */
    private boolean photoTag = true;

    /**
     * Overlay view that is both shown on screen and rendered into the photo by view2Bitmap;
     * rfLayout rotates and shifts it to match the device orientation.
     */
    LinearLayout linWatermark;
    private View linWatermarkBg;
    /**
     * The camera proxy and texture view are created together in initCamera(true) and set to null
     * together in initCamera(false), so they are both null or both set.
     */
    private CameraProxy mCameraProxy;
    private Camera.PictureCallback mPictureCallback;
    private CameraTextureView mCameraView;
    private OrientationEventListener mOrientationEventListener;

    //方向变换参数
    private int mOrientation = -1;  // mOrientation 与mOrientations相等时什么都不做 否则才进行旋转水印
    /**
     * Orientation currently applied to the watermark. It starts at 0 to match the unrotated
     * layout, and ImageSaveTask reads it to rotate and stamp the photo.
     */
    private int mOrientations = 0;
    private FrameLayout previewContainer;
    private LocationUtil locationUtils;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_aoiname)
    TextView tvAoiname;
    @BindView(R2.id.lin_work)
    FrameLayout linWorks;
    /**参数传递 0上传照片 1、2上传文件，2上传成功后关闭页面*/
    int typeTag = 0;
    /**
     * Position used as the condition for taking a photo and as the reverse-geocoding point. It is
     * set from the SPUtils cache or Storage in isStart and replaced by each successful fix.
     */
    private LatLng mLatLng;
    /**
     * When true, onPictureTaken ignores the frame entirely. In this class it is only ever assigned
     * false, in onPostExecute.
     */
    private boolean isHandler = false;
    /**
     * True between onResume and onPause. The delayed camera and orientation start-ups check it so
     * they do nothing if the activity was paused during the delay.
     */
    private boolean mResumed = false;

    /**
     * Hides the navigation bar. On API 12–18 only the navigation flag is set. On API 19 and later,
     * fullscreen and immersive-sticky are added so that bars shown by a swipe hide again by
     * themselves. API 11 and below are left unchanged.
     */
    private void hideBottomMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_camera_h5;
    }

    @Override
    protected ICameraContract.Presenter initPresenter() {
        return new CameraPresenter(this);
    }

    /**
     * Injection must run first so that typeTag holds the intent extra before any upload decides
     * between uploadPhoto and uploadFileQualitys.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        linWatermark = (LinearLayout) findViewById(R.id.lin_watermark);
        linWatermarkBg = findViewById(R.id.lin_watermark_bg);
        previewContainer = (FrameLayout) findViewById(R.id.lin_mf);
        // Sets the group panel background to alpha 125 out of 255, which is roughly half
        // transparent.
        linGroups.getBackground().setAlpha(125);
        mPictureCallback = new Camera.PictureCallback() {
            // android.hardware.Camera stops the preview after takePicture, so the preview is
            // restarted before saving. An empty frame re-enables the shutter instead of starting
            // ImageSaveTask.
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                if (isHandler) {
                    return;
                }
                mCameraProxy.startPreview(mCameraView.getSurfaceTexture());
                if (data.length > 0) {
                    new ImageSaveTask().execute(data);
                } else {
                    photoTag = true;
                }
            }
        };

        hideBottomMenu();
        // Opens the camera 200 ms later. onResume posts the same call, but initCamera only builds
        // the view when both camera fields are null, so the second call adds nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //开启摄像头
                initCamera(true);
            }
        }, 200);
    }

    /**
     * Fills the overlay from the last known location, preferring the coordinates cached in SPUtils
     * by an earlier fix and falling back to Storage's LocationInfo. It then creates the continuous
     * AMap locator once; each fix updates the views, mLatLng, the weather and the SPUtils cache.
     * The cached coordinates are parsed with Double.valueOf, so they are expected to be the
     * numeric strings written by the fix handler.
     */
    @Override
    public void isStart() {
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("locationLatitude", ""))) {
            String address = SPUtils.getInstance().getString("locationaddress", "");
            String locationLatitude = SPUtils.getInstance().getString("locationLatitude", "");
            String locationLongitude = SPUtils.getInstance().getString("locationLongitude", "");
            String locationAoiName = SPUtils.getInstance().getString("locationAoiName", "");
            if (tvAddress != null) {
                tvAddress.setText(address);
            }
            if (tvAoiname != null) {
                tvAoiname.setText(locationAoiName);
            }
            String dates = TimeUtil.dateToString();
            if (tvYmd != null) {
                tvYmd.setText(dates + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
            }
            time = TimeUtil.timeToString();
            if (tvTime != null) {
                tvTime.setText(time);
            }
            // The cache stores coordinates as latitude + "". For example, 31.2 is written as
            // "31.2", and Double.valueOf restores 31.2.
            mLatLng = new LatLng(Double.valueOf(locationLatitude), Double.valueOf(locationLongitude));
        } else {
            LocationInfo info = Storage.getInstance().getLocationInfo();
            String street = "";
            String district = "";
            String number = "";
            if (!StringUtils.isEmpty(info.getDistrictName())) {
                district = info.getDistrictName();
            }
            if (!StringUtils.isEmpty(info.getStreet())) {
                street = info.getStreet();
            }
            if (!StringUtils.isEmpty(info.getStreetNum())) {
                number = info.getStreetNum();
            }
            // Blank parts become "", so the displayed text is city + "·" + district + street +
            // number. For example, city "C", district "D", street "S" and a blank number give
            // "C·DS".
            String address = district + street + number;
            if (tvAddress != null) {
                tvAddress.setText(info.getCityName() + "·" + address);
            }
            String dates = TimeUtil.dateToString();
            if (tvYmd != null) {
                tvYmd.setText(dates + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
            }
            time = TimeUtil.timeToString();
            if (tvTime != null) {
                tvTime.setText(time);
            }
            mLatLng = new LatLng(Double.valueOf(info.getLat()), Double.valueOf(info.getLon()));
        }

        // The locator is built only on the first call. After that, onResume restarts it and
        // onPause stops it, so repeated isStart calls do not add listeners.
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                    if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {//定位成功
                        MLog.e(aMapLocation.toString());
                        mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        String district = "";
                        String street = "";
                        String number = "";
                        String aoiName = "";
                        if (!StringUtils.isEmpty(aMapLocation.getDistrict())) {
                            district = aMapLocation.getDistrict();
                        }
                        if (!StringUtils.isEmpty(aMapLocation.getStreet())) {
                            street = aMapLocation.getStreet();
                        }
                        if (!StringUtils.isEmpty(aMapLocation.getStreetNum())) {
                            number = aMapLocation.getStreetNum();
                        }
                        if (!StringUtils.isEmpty(aMapLocation.getAoiName())) {
                            aoiName = aMapLocation.getAoiName();
                        }
                        String address = district + street + number;
                        // Builds the same "city·district street number" form as the cached
                        // fallback, so the empty check below can strip "·" to test whether any
                        // address text came back.
                        address = aMapLocation.getCity() + "·" + address;

                        // Labelled block: if the WeatherSearch constructor throws AMapException,
                        // "break weather" skips the whole weather query and continues with address
                        // caching.
                        weather: if (!ObjectUtils.isEmpty(aMapLocation.getCity())) {
                            WeatherSearchQuery mquery = new WeatherSearchQuery(aMapLocation.getCity(), WeatherSearchQuery.WEATHER_TYPE_LIVE);
                            //第一个参数表示城市名或者城市区域编码
                            WeatherSearch mweathersearch; try { mweathersearch = new WeatherSearch(CameraPubActivity.this); } catch (com.amap.api.services.core.AMapException e) { e.printStackTrace(); break weather; }
                            mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                                @Override
                                public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int i) {
                                    String weathar = "";
                                    String wendue = "";
                                    if (i == AMapException.CODE_AMAP_SUCCESS) {
                                        if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                                            weathar = localWeatherLiveResult.getLiveResult().getWeather();
                                            wendue = localWeatherLiveResult.getLiveResult().getTemperature() + "°";
                                            if (tvWeather != null) {
                                                weathar = StringUtils.isEmpty(weathar) ? "" : weathar;
                                                tvWeather.setText(weathar);
                                            }
                                            if (tvTemperature != null) {
                                                wendue = StringUtils.isEmpty(wendue) ? "" : wendue;
                                                tvTemperature.setText(wendue);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

                                }
                            });
                            mweathersearch.setQuery(mquery);
                            mweathersearch.searchWeatherAsyn(); //异步搜索
                        }
                        // If the fix has no address text, the Storage copy is cached instead, but
                        // only when its city, composed address and AOI name are all non-empty.
                        // Otherwise the earlier cached values stay in place.
                        if (StringUtils.isEmpty(address.replace("·", ""))) {
                            LocationInfo info = Storage.getInstance().getLocationInfo();
                            String addressTemp = "";
                            String streetTemp = "";
                            String districtTemp = "";
                            String numberTemp = "";

                            if (!StringUtils.isEmpty(info.getDistrictName())) {
                                districtTemp = info.getDistrictName();
                            }
                            if (!StringUtils.isEmpty(info.getStreet())) {
                                streetTemp = info.getStreet();
                            }
                            if (!StringUtils.isEmpty(info.getStreetNum())) {
                                numberTemp = info.getStreetNum();
                            }
                            addressTemp = districtTemp + streetTemp + numberTemp;
                            if (!StringUtils.isEmpty(info.getCityName())
                                    && !StringUtils.isEmpty(addressTemp)
                                    && !StringUtils.isEmpty(info.getAoiName())) {

                                SPUtils.getInstance().put("locationaddress", info.getCityName() + "·" + addressTemp);
                                SPUtils.getInstance().put("locationAoiName", info.getAoiName());
                            }

                        } else {
                            SPUtils.getInstance().put("locationaddress", address);
                            SPUtils.getInstance().put("locationAoiName", aoiName);
                        }

                        // Coordinates are cached on every successful fix, even when the address
                        // was not, so the next isStart can restore mLatLng from them.
                        SPUtils.getInstance().put("locationLatitude", aMapLocation.getLatitude() + "");
                        SPUtils.getInstance().put("locationLongitude", aMapLocation.getLongitude() + "");
                        MLog.e("address=" + address);
                        try {
                            // Copies the current values for the anonymous Runnable, because
                            // address and aoiName are reassigned above and so cannot be captured
                            // directly.
                            String addressStr = address;
                            String aoiNames = aoiName;

                            // After 500 ms, shows either the fix's own address or the result of a
                            // reverse geocode, then refreshes the date and time. The runnable
                            // reads mLatLng when it runs, so a newer fix in the meantime changes
                            // the geocoded point.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // When the fix has no formatted address, reverse-geocodes
                                    // mLatLng within 200 m. The result overwrites both the SPUtils
                                    // cache and the address views.
                                    if (StringUtils.isEmpty(aMapLocation.getAddress())) {
                                        GeocoderSearchUtils geocoderSearchUtil = new GeocoderSearchUtils(CameraPubActivity.this, new IGaodeLocationListener() {
                                            @Override
                                            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

                                            }

                                            @Override
                                            public void getMarkerClick(Marker marker) {

                                            }

                                            @Override
                                            public void gaodeLocationFailt() {

                                            }

                                            @Override
                                            public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

                                                if (regeocodeResult != null
                                                        && regeocodeResult.getRegeocodeAddress() != null
                                                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null
                                                ) {
                                                    // A query point with latitude 0 is treated as having
                                                    // no usable position, and the result is ignored.
                                                    if (regeocodeResult.getRegeocodeQuery() != null
                                                            && regeocodeResult.getRegeocodeQuery().getPoint() != null
                                                            && regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                                                        //解析result获取位置描述信息

                                                        String district = "";
                                                        String street = "";
                                                        String number = "";
                                                        String aoiName = "";

                                                        if (!ObjectUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getDistrict())) {
                                                            district = regeocodeResult.getRegeocodeAddress().getDistrict();
                                                        }
                                                        if (!StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet())) {
                                                            street = regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet();
                                                        }
                                                        if (!StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber())) {
                                                            number = regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();
                                                        }
                                                        String address = district + street + number;
                                                        address = regeocodeResult.getRegeocodeAddress().getCity() + "·" + address;
                                                        // The AOI name is the part of the formatted address
                                                        // after the street number. For example, a formatted
                                                        // address "…Road 12 Tower A" with number "12" gives
                                                        // " Tower A". If the number is "", contains("") is
                                                        // true and indexOf returns 0, so the whole formatted
                                                        // address becomes the AOI name.
                                                        if (regeocodeResult.getRegeocodeAddress().getFormatAddress().contains(number)) {
                                                            aoiName = regeocodeResult.getRegeocodeAddress().getFormatAddress().substring(regeocodeResult.getRegeocodeAddress().getFormatAddress().indexOf(number) + number.length(), regeocodeResult.getRegeocodeAddress().getFormatAddress().length());

                                                        }
                                                        SPUtils.getInstance().put("locationaddress", address);
                                                        SPUtils.getInstance().put("locationAoiName", aoiName);
                                                        if (tvAddress != null) {
                                                            tvAddress.setText(address);
                                                        }
                                                        if (tvAoiname != null) {
                                                            tvAoiname.setText(aoiName);
                                                        }

                                                    }
                                                }
                                            }
                                        });
                                        LatLonPoint latLonPoint = new LatLonPoint(mLatLng.latitude, mLatLng.longitude);
                                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP); // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                                        geocoderSearchUtil.getGeocodeSearch().getFromLocationAsyn(query);
                                    } else {
                                        // The fix already has an address, so the values computed
                                        // from this fix are shown directly.
                                        if (tvAddress != null) {
                                            tvAddress.setText(addressStr);
                                        }
                                        if (tvAoiname != null) {
                                            tvAoiname.setText(aoiNames);
                                        }
                                    }
                                    String dates = TimeUtil.dateToString();
                                    if (tvYmd != null) {
                                        tvYmd.setText(dates + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
                                    }
                                    time = TimeUtil.timeToString();
                                    if (tvTime != null) {
                                        tvTime.setText(time);
                                    }
                                }
                            }, 500);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MLog.e(e.toString());
                        }
                    } else if (aMapLocation != null) {
                        // A missing-permission or disabled-service error gets its own toast. Any
                        // other failure shows the AMap error code and info.
                        if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            ToastUtils.show("定位失败location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    }
                }

                @Override
                public void gaodeLocationFailt() {
                    // The dialog field is never set back to null in this class, so the permission
                    // dialog is built and shown only on the first failure. After a grant, the GPS
                    // settings are opened if GPS is off.
                    if (dialog == null) {
                        dialog = new PubDialog(CameraPubActivity.this.atys,true);
                        dialog.show();
                        dialog.setTitle("当前缺少定位权限");
                        dialog.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialog.dismiss();
                                UtilPermission.requestPermission(CameraPubActivity.this, "您需要开启定位权限", new IPermissionServices() {
                                    @Override
                                    public void Successful() {
                                        if (!LocationServiceUtils.getGpsStatus(CameraPubActivity.this)) {
                                            LocationServiceUtils.getToOpenGps(CameraPubActivity.this);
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
            locationUtils.startContinueLocation();
        }

        // Both views are hidden on every isStart call, after the overlay is filled.
        tvArs.setVisibility(View.GONE);
        tvGroup.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent status bar is set after super.onCreate so that the window and its decor
        // view already exist.
        setStatusBarFullTransparent();
    }

    /**
     * 设置全透明状态栏
     */
    protected void setStatusBarFullTransparent() {
        // On API 21 and later, the content is laid out under the status bar and the bar color is
        // set to transparent, which needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. On API 19–20 only the
        // translucent flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //21表示5.0
            Window window = getWindow();

            //添加Flag把状态栏设为可绘制模式
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            //设置状态栏为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 初始化相机
     */
    private void initCamera(boolean isInit) {
        try {
            if (isInit) {
                if (mCameraView == null && mCameraProxy == null) {
                    mCameraView = new CameraTextureView(this);
                    mCameraProxy = mCameraView.getCameraProxy();
                    if (isCamera) {
                        mCameraProxy.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
                    } else {
                        mCameraProxy.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    }
                    previewContainer.addView(mCameraView);
                }
            } else {
                if (mCameraProxy != null) {
                    if (mCameraView.getSurfaceTexture() != null) {
                        mCameraView.getSurfaceTexture().release();
                    }

                    mCameraProxy.onDestroy();
                    if (previewContainer != null) {
                        if (mCameraView != null) {
                            previewContainer.removeView(mCameraView);
                        }
                    }
                    mCameraProxy = null;
                    mCameraView = null;
                }
            }
        } catch (Exception e) {
            ToastUtils.show("初始化相机失败，请退出后重新进入！");
            e.printStackTrace();
        }
    }

    /**
     * 初始化屏幕方向监听
     */
    private void initOrientationEvent(boolean enable) {
        try {
            if (mOrientationEventListener == null) {
                mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                    @Override
                    public void onOrientationChanged(int dir) {
                        if (dir == ORIENTATION_UNKNOWN) return;
                        //设置mOrientation，用于获取最后的方向值
                        if (dir > 45 && dir < 135) {
                            mOrientation = 270;
                            rfLayout();
                        } else if (dir > 135 && dir < 225) {
                            mOrientation = 180;
                            rfLayout();
                        } else if (dir > 225 && dir < 315) {
                            mOrientation = 90;
                            rfLayout();
                        } else if ((dir > 315 && dir < 360) || (dir > 0 && dir < 45)) {
                            mOrientation = 0;
                            rfLayout();
                        }
                    }
                };
            }
            if (mOrientationEventListener != null) {
                if (enable) {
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
     * Rotates the overlay around its centre, which is the default pivot, and translates it so the
     * rotated box sits along a screen edge. It does nothing when the requested orientation is
     * already applied, and it records the applied value at the end for ImageSaveTask.
     */
    private void rfLayout() {
        if (mOrientations == mOrientation) {
            return;
        }
        // These are layout bounds. setRotation and setTranslation do not change them, so width and
        // height stay those of the unrotated overlay.
        int width = linWatermark.getRight() - linWatermark.getLeft();
        int height = linWatermark.getBottom() - linWatermark.getTop();

        switch (mOrientation) {
            case 0:
            case 360:
                linWatermark.setRotation(0f);
                linWatermark.setTranslationX(0);
                linWatermark.setTranslationY(0);
                break;
            case 90:
                linWatermark.setRotation(mOrientation);
                int rightbottom = DecorViewHelper.getInstance().scaleSize(160);
                int paddingbottom = width - linWatermark.getBottom();
                int right = width / 2;
                int left = height / 2;
                // After a 90° turn, the box's visual left edge moves by width/2 − height/2. For
                // example, width 600 and height 200 give tx = 100 − 300 = −200, which brings it
                // back to the left. ty adds the gap below the overlay and a 160 offset scaled by
                // DecorViewHelper.
                float tx = left - right;
                float ty = paddingbottom - (right - left) + rightbottom;
                linWatermark.setTranslationX(tx);
                linWatermark.setTranslationY(ty);
                break;
            case 180:
                linWatermark.setRotation(mOrientation);
                int rightbottom1 = DecorViewHelper.getInstance().scaleSize(160);
                // For 180°, the box moves down by the space below its bottom plus the scaled 160
                // offset, and right so that its right edge follows the background view's right
                // edge.
                float ty1 = height - linWatermark.getBottom() + rightbottom1;
                float tx1 = linWatermarkBg.getRight() - width;
                linWatermark.setTranslationX(tx1);
                linWatermark.setTranslationY(ty1);
                break;
            case 270:
                linWatermark.setRotation(mOrientation);
                int left_1 = height / 2;
                int right_1 = width / 2;
                // For 270°, the rotated box, whose visual width is height, is placed against the
                // background's right edge, and its centre correction (right_1 − left_1) is
                // subtracted. ty lifts it by (height − width)/2.
                float tx_1 = linWatermarkBg.getRight() - height - (right_1 - left_1);
                float ty_1 = left_1 - right_1;
                linWatermark.setTranslationX(tx_1);
                linWatermark.setTranslationY(ty_1);
                break;
        }

        mOrientations = mOrientation;
    }

    /**
     * Stops location and clears mResumed before releasing the camera and sensor, so that delayed
     * start-ups posted by onResume find mResumed false and do nothing.
     */
    @Override
    public void onPause() {
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
        }
        mResumed = false;
        initCamera(false);
        initOrientationEvent(false);
        super.onPause();
    }

    /**
     * locationUtils is still null on the first resume and is started later in isStart. The camera
     * starts after 200 ms and the orientation listener after 500 ms, and each runs only if the
     * activity is still resumed.
     */
    @Override
    public void onResume() {
        if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
        mResumed = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mResumed) {
                    initCamera(true);
                }
            }
        }, 200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mResumed) {
                    initOrientationEvent(true);
                }
            }
        }, 500);

        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The camera is released only if it is still held; after onPause it has already been set
        // to null.
        if (mCameraProxy != null) {
            initCamera(false);
            initOrientationEvent(false);
        }
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        FileUtil.removeFile();
        super.onDestroy();
    }

    @Override
    public void showResult(Object result) {
        getDialog().dismiss();
    }

    /**
     * "uploadPhotosTo" posts the first UploadFileBean with event code -1220 and finishes only when
     * typeTag is 2. "uploadPhotos" deletes the local file, asks the media scanner to refresh, and
     * returns the first UploadBean with result code 1. An empty list returns early and leaves the
     * screen open.
     */
    @Override
    public void showResult(Object result, String tag) {
        getDialog().dismiss();
        if (StringUtils.equals("uploadPhotosTo",tag)) {
            List<UploadFileBean> lists = (List<UploadFileBean>) result;
            if (lists.size() == 0) return;
            UploadFileBean data = lists.get(0);
            EventBusUtils.post(-1220,data);
            if(typeTag == 2){
                finish();
            }
        } else if (StringUtils.equals("uploadPhotos",tag)) {
            List<UploadBean> list = (List<UploadBean>) result;
            if (list.size() == 0) return;
            UploadBean mBean = list.get(0);
            try {
                if (!ObjectUtils.isEmpty(mPhotoPath)) {
                    FileUtils.delete(mPhotoPath);
                    // On API 19 and later, the storage root and the deleted path are rescanned.
                    // Older versions get a MEDIA_MOUNTED broadcast for the whole external storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        MediaScannerConnection.scanFile(this, new String[]{Environment.getExternalStorageDirectory().toString()}, null, null);
                        //扫描文件
                        MediaScannerConnection.scanFile(this, new String[]{mPhotoPath},
                                null, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });
                    } else {
                        sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_MOUNTED,
                                Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                    }
                    mPhotoPath = "";
                }
                Intent intent = new Intent();
                intent.putExtra("data", mBean);
                setResult(1, intent);
                finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the upload progress overlay and shows a dialog that adds a "please retake" instruction
     * to the message. The local dialog here shadows the field used for the location-permission
     * dialog.
     */
    @Override
    public void showError(String msg) {
        linWorks.setVisibility(View.GONE);
        linCircleProgress.setVisibility(View.GONE);
        PubDialog dialog = new PubDialog(this,true);
        dialog.setTitle("提示");
        dialog.setMessage(msg + ",请重新拍照提交！");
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

    /**
     * The tagged error variant only dismisses the base class's loading dialog.
     */
    public void showError(String msg, String tag) {
        getDialog().dismiss();
    }

    @OnClick(R2.id.tv_arss)
    public void tv_arss_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            finish();
        }
    }

    @OnClick(R2.id.tv_work)
    public void tv_work_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            finish();
        }
    }

    /**
     * 切换摄像头
     */
    @OnClick(R2.id.tv_switch)
    public void tv_switch_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (isCamera) {
                mCameraProxy.switchCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
                mCameraProxy.startPreview(mCameraView.getSurfaceTexture());
            } else {
                mCameraProxy.switchCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
                mCameraProxy.startPreview(mCameraView.getSurfaceTexture());
            }
            isCamera = !isCamera;
        }
    }

    @OnClick(R2.id.tv_take_picture)
    public void tv_take_picture_OnClick() {
        // Refuses to shoot until a position is known. photoTag is cleared before takePicture so
        // that double taps cannot start a second capture. ivW is shown for 200 ms as a shutter
        // flash.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (ObjectUtils.isEmpty(mLatLng)) {
                ToastUtils.show("未获取到当前位置，无法拍照！");
                return;
            }
            if (photoTag) {
                photoTag = false;
                try {
                    if (mPictureCallback != null) {
                        mCameraProxy.takePicture(mPictureCallback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    photoTag = true;
                }
                if (ivW != null) {
                    ivW.setVisibility(View.VISIBLE);
                }
                //动画-200毫秒消失
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ivW != null) {
                            ivW.setVisibility(View.GONE);
                        }
                    }
                }, 200);

            }
        }
    }


    /**
     * 保存图片异步类
     */
    private class ImageSaveTask extends AsyncTask<byte[], Void, String> {

        private int ro = 0;
        private boolean isFront = false;

        @Override
        protected void onPreExecute() {
            if (mCameraProxy != null) {
                ro = mCameraProxy.getLatestRotation();
                isFront = mCameraProxy.isFrontCamera();
            } else if (mCameraView != null) {
                isFront = mCameraView.getCameraProxy().isFrontCamera();
            }
        }

        @Override
        protected String doInBackground(byte[]... datas) {
            // 将byte数组 转换成bitmap
            Bitmap bitmap = BitmapFactory.decodeByteArray(datas[0], 0, datas[0].length);
            bitmap = ImageUtils.rotateBitmap(bitmap, ro, isFront, true);
            Bitmap waterbitmap = ConvertUtils.view2Bitmap(linWatermark);
            //获取图片宽/手机宽的比例值
            Float result = Float.valueOf(bitmap.getWidth()) / Float.valueOf(ScreenUtils.getScreenWidth());
            int outWidth = (int) (waterbitmap.getWidth() * result);
            int outHeight = (int) (waterbitmap.getHeight() * result);
            Bitmap bitmapStamp = com.blankj.utilcode.util.ImageUtils.scale(waterbitmap, outWidth, outHeight);
            int w = bitmapStamp.getWidth();
            int h = bitmapStamp.getHeight();
            // 按屏幕方向旋转照片
            Bitmap rotatedBitmap = com.blankj.utilcode.util.ImageUtils.rotate(bitmap, 0 - mOrientations, w / 2, h / 2);
            Bitmap resultBitmap;
            // The stamp is drawn at x = 1 along the bottom edge. For 90 and 270 the rotated
            // photo's height is the original width, so the y position is computed from
            // bitmap.getWidth().
            if (mOrientations == 0 || mOrientations == 360) {
                resultBitmap = com.blankj.utilcode.util.ImageUtils.addImageWatermark(rotatedBitmap, bitmapStamp, 1, bitmap.getHeight() - bitmapStamp.getHeight(), 255);
            } else if (mOrientations == 180) {
                resultBitmap = com.blankj.utilcode.util.ImageUtils.addImageWatermark(rotatedBitmap, bitmapStamp, 1, bitmap.getHeight() - bitmapStamp.getHeight(), 255);
            } else {
                resultBitmap = com.blankj.utilcode.util.ImageUtils.addImageWatermark(rotatedBitmap, bitmapStamp, 1, bitmap.getWidth() - bitmapStamp.getHeight(), 255);
            }

            // The shutter is re-enabled here, on the background thread, before saving. All
            // intermediate bitmaps are recycled after the save.
            photoTag = true;
            String path = ImageUtils.saveBitmaps(resultBitmap);
            bitmap.recycle();
            waterbitmap.recycle();
            bitmapStamp.recycle();
            rotatedBitmap.recycle();
            resultBitmap.recycle();
            return path;
        }

        /**
         * An empty saved path only re-enables the shutter. A non-empty path goes to upload.
         */
        @Override
        protected void onPostExecute(String result) {
            isHandler = false;
            mPhotoPath = result;
            if (StringUtils.isEmpty(mPhotoPath)) {
                photoTag = true;
            } else {
                handlePhoto(mPhotoPath);
            }
        }
    }

    private void handlePhoto(String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        File photoFile = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), photoFile);
        MultipartBody.Part body_1 = MultipartBody.Part.createFormData("photourl", photoFile.getName(), requestFile);
        if (typeTag == 0) {
            mPresenter.uploadPhoto(body_1, "uploadPhotos");
        }else if (typeTag == 1||typeTag == 2) {
            mPresenter.uploadFileQualitys(body_1, new HashMap<String, Object>(), "uploadPhotosTo");
        }

    }

    @OnClick(R2.id.lin_circle_progress)
    public void lin_circle_progress_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Animates the progress ring to 50 out of 100, which is 50%.
            setData(100, 50);
        }
    }

    /**
     * 设置正在进度条
     */
    private void setData(int max, float progress) {
        // ObjectAnimator drives the "percentage" property through the view's setter. The end value
        // is progress * 100 / max; for example, 50 out of 100 gives 50.
        ObjectAnimator animator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 0, progress * 100 / max);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * 设置正在进度条
     */
    private void setDatas(int max, float progress) {
        // Starts the ring at 30 and animates to the target over 800 ms. When the animation ends,
        // the check mark is shown, and the working and progress overlays are hidden 400 ms later.
        ObjectAnimator animator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 30, progress * 100 / max);
        animator.setDuration(800);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                imgOk.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linWorks.setVisibility(View.GONE);
                        linCircleProgress.setVisibility(View.GONE);
                    }
                }, 400);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Location-permission dialog used by gaodeLocationFailt. It is kept in a field so that a
     * second failure reuses it instead of showing another one.
     */
    private PubDialog dialog;

}
