/*
 * Wraps the AMap of a MapView or TextureMapView, configures its gestures and location style, and
 * starts continuous location through LocationUtil once the map reports it has loaded, if the
 * caller asked for that. Each fix arrives in gaodeLocationSuccessful, which stores a JSON
 * LocationInfo in Storage and creates the position marker on the first fix. Outside LC mode it
 * also creates a second overlay marker that a Timer adds one second later, then moves both markers
 * on later fixes and forwards the fix to the IGaodeLocationListener. All camera helpers end in
 * changeCamera with a 100 ms animation. The host must call onResumeAmap, onPauseAmap and
 * amapDestory from its own lifecycle, because pausing discards the direction-sensor helper and
 * resuming rebuilds it and rebinds it to the marker.
 */
package com.obravik.common_library.widgets.amap;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationQualityReport;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.BaseMapView;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.amap.service.IMapLoader;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 高德地图
 * 功能点:
 * 1.自定义位置图标
 * 2.持续定位开启
 */

public class CommonGaoDeAMap implements AMap.OnMapLoadedListener, ILocationListener {

    private String TAG = getClass().getSimpleName();

    //方向传感器辅助类
    private SensorEventHelper mSensorHelper;

    //定位针图标
    private Marker mLocMarker;
    //定位到的经纬度
    private LatLng currentLatLng;
    //默认地图缩放级别
    private static final float MAP_DEFAULT_LEVEL = 17;

    /**
     * Stays null when the view passed in is null or is neither a MapView nor a TextureMapView. In
     * that case initAMap skips all setup and no load listener is registered.
     */
    public AMap mAMap;

    /**
     * At most one of mapView and textureMapView is set, matching the view type, and the lifecycle
     * methods forward to whichever is non-null.
     */
    private MapView mapView;

    private TextureMapView textureMapView;

    //进入地图是否定位成功
    private boolean locationIsSuccessful;

    /**
     * Created lazily in onMapLoaded and set back to null by stopLocation.
     */
    private LocationUtil locationUtil;

    //下次定位成功后是否自动移动到当前位置
    private boolean locationSuccessAutoChange = false;

    //定位结果监听
    private IGaodeLocationListener iGaodeLocationListener;

    //是否需要定位
    private boolean initStartLocation = true;

    //是否为LC项目（使用专用定位图标，不显示头顶图标）
    private boolean isLcProject;

    //是否为首次定位
    private boolean isFirstLoc = true;

    private Context context;

    /**
     * One-shot timer for the delayed overlay marker. It is cancelled and replaced on each
     * createTouXiangMarker call.
     */
    private Timer timer;

    private TimerTask task;

    //头顶图标
    private Marker mTouXiangMarker;

    //地图加载完成监听
    private IMapLoader iMapLoader;

    //首次定位成功后是否移动到当前位置
    private boolean autoChangeLocation;

    /**
     * Defaults to starting location automatically.
     */
    public CommonGaoDeAMap(Context context, BaseMapView baseMapView, IGaodeLocationListener iGaodeLocationListener) {
        this(context, baseMapView, true, iGaodeLocationListener);

    }

    /**
     * Defaults to moving the camera to the first fix.
     */
    public CommonGaoDeAMap(Context context, BaseMapView baseMapView, boolean initStartLocation, IGaodeLocationListener iGaodeLocationListener) {
        this(context, baseMapView, initStartLocation, true, iGaodeLocationListener);
    }

    public CommonGaoDeAMap(Context context, BaseMapView baseMapView, boolean initStartLocation, boolean autoChangeLocation, IGaodeLocationListener iGaodeLocationListener) {
        // Defaults to the non-LC icons and no map-load listener.
        this(context, baseMapView, initStartLocation, autoChangeLocation, false, iGaodeLocationListener, null);
    }

    /**
     * @param context
     * @param baseMapView         地图载体
     * @param initStartLocation   自动开启持续定位
     * @param autoChangeLocation  首次定位成功后是否移动到当前位置
     * @param isLcProject         是否使用LC项目定位图标
     * @param iGaodeLocationListener 定位成功监听
     * @param iMapLoader          地图加载完成监听
     */
    public CommonGaoDeAMap(Context context, BaseMapView baseMapView, boolean initStartLocation, boolean autoChangeLocation, boolean isLcProject, IGaodeLocationListener iGaodeLocationListener,  IMapLoader iMapLoader) {
        this.context = context;
        // With a null view the constructor stops here, after storing only the context, so the
        // listener and flags keep their field defaults.
        if (baseMapView == null) {
            ToastUtils.show("地图载体不能为空");
            return;
        }
        if (baseMapView instanceof MapView) {
            mapView = (MapView) baseMapView;
            mAMap = mapView.getMap();
        } else if (baseMapView instanceof TextureMapView) {
            textureMapView = (TextureMapView) baseMapView;
            mAMap = textureMapView.getMap();
        }

        this.initStartLocation = initStartLocation;
        this.autoChangeLocation = autoChangeLocation;
        this.iGaodeLocationListener = iGaodeLocationListener;
        this.isLcProject = isLcProject;
        this.iMapLoader = iMapLoader;
        //初始化AMap对象
        initAMap();
    }

    private void initAMap() {
        if (mAMap == null) {
            return;
        }

        // Rotation and tilt gestures are turned off, so the camera only changes through panning,
        // zoom and the camera helpers below.
        mAMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);//设置logo在左侧
        mAMap.getUiSettings().setZoomControlsEnabled(false);// 设置缩放按钮是否显示
        mAMap.getUiSettings().setRotateGesturesEnabled(false);//禁止旋转
        mAMap.getUiSettings().setTiltGesturesEnabled(false);//禁止倾斜
        // The built-in location layer is disabled and the dot is hidden; the position is drawn
        // with the custom markers created in createBodyMarker instead.
        mAMap.setMyLocationEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
        myLocationStyle.interval(1000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.showMyLocation(false); //设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        mAMap.setMyLocationStyle(myLocationStyle);
        // Registering this load callback is what eventually starts continuous location, in
        // onMapLoaded.
        mAMap.setOnMapLoadedListener(this);
    }

    /**
     * Static accessors used by the anonymous callbacks below to reach this instance's context and
     * listener.
     */
    private static Context getContext(CommonGaoDeAMap commonGaoDeAMap) {
        return commonGaoDeAMap.context;
    }

    private static IGaodeLocationListener getGaodeLocationListener(CommonGaoDeAMap commonGaoDeAMap) {
        return commonGaoDeAMap.iGaodeLocationListener;
    }

    /**
     * 创建位置图标
     *
     * @param latlng
     */
    private void createBodyMarker(LatLng latlng) {
        // Removing the old marker first keeps at most one position marker on the map across
        // repeated calls.
        if (mLocMarker != null) {
            mLocMarker.remove();
        }

        MarkerOptions options = new MarkerOptions();
        // The LC icon is anchored at its exact center, while the other icon is anchored at 0.55 of
        // its height.
        if (isLcProject) {
            options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_my_location));
            options.anchor(0.5f, 0.5f);
        } else {
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.common_bg_touxiang)));
            options.anchor(0.5f, 0.55f);
        }

        options.position(latlng);
        mLocMarker = mAMap.addMarker(options);
        mLocMarker.setClickable(false);
        // Converts the coordinate to a screen point through the current projection and places the
        // marker by pixels at that point.
        Point point = mAMap.getProjection().toScreenLocation(latlng);
        mLocMarker.setPositionByPixels(point.x, point.y);
        //方向传感器绑定当前位置图标
        if (mSensorHelper != null) {
            mSensorHelper.setCurrentMarker(mLocMarker);
        }

        if (!isLcProject) {
            createTouXiangMarker();
        }
    }

    /**
     * 创建头顶图标
     *
     */
    private void createTouXiangMarker() {
        // Cancelling the previous timer stops repeated calls from stacking several pending overlay
        // tasks.
        if (null != timer) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer thread, so it hops to the UI thread to touch the map.
                // If the context is not an Activity, or the Activity is finishing, no overlay is
                // created.
                if (getContext(CommonGaoDeAMap.this) instanceof Activity) {
                    if (!(((Activity) getContext(CommonGaoDeAMap.this)).isFinishing())) {
                        ((Activity) getContext(CommonGaoDeAMap.this)).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (mTouXiangMarker != null) {
                                        mTouXiangMarker.remove();
                                    }

                                    MarkerOptions options = new MarkerOptions();
                                    options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext(CommonGaoDeAMap.this).getResources(), R.mipmap.common_img_tou)));
                                    options.anchor(0.5f, 0.5f);

                                    // The overlay copies mLocMarker's current position and screen
                                    // point. Any exception while building it is only printed.
                                    options.position(mLocMarker.getPosition());
                                    mTouXiangMarker = mAMap.addMarker(options);
                                    mTouXiangMarker.setClickable(false);
                                    Point point = mAMap.getProjection().toScreenLocation(mLocMarker.getPosition());
                                    mTouXiangMarker.setPositionByPixels(point.x, point.y);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }

            }
        };
        // Runs once, 1000 ms after scheduling.
        timer.schedule(task, 1000);

    }


    /**
     * 初始化方向传感器对象
     */
    private void initSensor() {
        // Created lazily, so onResumeAmap makes a fresh helper after onPauseAmap has set this to
        // null.
        if (null == mSensorHelper) {
            mSensorHelper = new SensorEventHelper(context);
        }
    }


    /**
     * 获取方向传感器当前绑定的位置图标
     *
     * @return
     */
    public Marker getLocationMarker() {
        // Returns null whenever the sensor helper is absent, for example after onPauseAmap, even
        // if a position marker exists.
        if (mSensorHelper != null) {
            return mSensorHelper.getCurrentMarker();
        }
        return null;
    }


    /**
     * 开启定位获取权限
     */
    public void getPermission() {
        // On success it only checks whether GPS is on and opens the GPS prompt if it is off; it
        // does not start location itself.
        PermissionUtil.requestPermission(context, "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限", new IPermissionService() {
            @Override
            public void success() {
                if (getContext(CommonGaoDeAMap.this) instanceof Activity) {
                    if (!(((Activity) getContext(CommonGaoDeAMap.this)).isFinishing())) {
                        if (!LocationServiceUtils.getGpsStatus(getContext(CommonGaoDeAMap.this))) {
                            LocationServiceUtils.getToOpenGps(getContext(CommonGaoDeAMap.this));
                        }
                    }
                }
            }
        }, PermissionData.Group.LOCATION);
    }


    /**
     * 搜索POI
     *
     * @param mcontext
     * @param keyWord
     */
    public void searchPoi(Context mcontext, String keyWord) {
        try {
            // The query passes null as its second argument and asks for a page size of 20.
            PoiSearchV2.Query query = new PoiSearchV2.Query(keyWord, null);
            query.setPageSize(20);
            PoiSearchV2 poiSearchV2 = new PoiSearchV2(mcontext, query);
            // Results arrive asynchronously and go to the listener's getPoiResult. The int result
            // code is not forwarded, and single-item searches are ignored.
            poiSearchV2.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResultV2 poiResultV2, int i) {
                    if (getGaodeLocationListener(CommonGaoDeAMap.this) != null) {
                        getGaodeLocationListener(CommonGaoDeAMap.this).getPoiResult(poiResultV2);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

                }
            });
            poiSearchV2.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    /**
     * 定位成功回调
     *
     * @param location
     */
    @Override
    public void gaodeLocationSuccessful(AMapLocation location) {
        locationIsSuccessful = true;

        // The fix is saved to Storage before any marker or listener work, so stored info is up to
        // date even when the listener is not called below.
        analysisLocation(location);

        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Only the first fix creates the markers and, when autoChangeLocation is set, centers the
        // camera at the default zoom of 17.
        if (isFirstLoc) {
            isFirstLoc = false;
            createBodyMarker(currentLatLng);
            if (autoChangeLocation) {
                //需要移动到当前位置
                changeCameraLocation(currentLatLng);
            }

            if (iGaodeLocationListener != null) {
                iGaodeLocationListener.gaodeLocationSuccessful(location);
            }
        } else {
            // On later fixes both markers are moved, and the listener is notified only while
            // mLocMarker is non-null.
            if (mLocMarker != null) {
                mLocMarker.setPosition(currentLatLng);
                if (mTouXiangMarker != null) {
                    mTouXiangMarker.setPosition(currentLatLng);
                }
                if (iGaodeLocationListener != null) {
                    iGaodeLocationListener.gaodeLocationSuccessful(location);
                }
            }
        }

        // A one-shot flag armed by showPermissionDialog(true). The first fix after it recenters
        // the camera and clears the flag.
        if (locationSuccessAutoChange) {
            locationSuccessAutoChange = false;
            //自动刷新定位
            changeCameraLocation();
        }

    }

    /**
     * 定位失败回调
     */
    @Override
    public void gaodeLocationFailt() {
        locationIsSuccessful = false;
        // The stored info is overwritten on failure, so earlier coordinates do not linger in
        // Storage.
        Storage.getInstance().setLocationInfo("");
        if (iGaodeLocationListener != null) {
            iGaodeLocationListener.gaodeLocationFailt();
        }
    }

    private void analysisLocation(AMapLocation location) {
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.setErrorCode(location.getErrorCode());
        locationInfo.setErrorMsg(LocationError.errorMsg(location.getErrorCode()));
        locationInfo.setLat(location.getLatitude());
        locationInfo.setLon(location.getLongitude());
        locationInfo.setProvinceName(location.getProvince());
        locationInfo.setCityName(location.getCity());
        locationInfo.setDistrictName(location.getDistrict());
        locationInfo.setAddress(location.getAddress());
        locationInfo.setStreet(location.getStreet());
        //0: 定位失败或GPS不可用, 1: GPS信号好, 2: GPS信号差
        int gpsStatus = 0;
        // The && ensures the quality report is read only for a successful fix. For example,
        // success with GPS OK but poor accuracy gives 2, and any error code gives 0.
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS && location.getLocationQualityReport().getGPSStatus() == AMapLocationQualityReport.GPS_STATUS_OK) {
            gpsStatus = location.getGpsAccuracyStatus() == AMapLocation.GPS_ACCURACY_GOOD ? 1 : 2;
        }
        locationInfo.setGpsStatus(gpsStatus);
        // Serialized with fastjson, and the stored string is replaced on every fix.
        String locationInfoStr = JSON.toJSONString(locationInfo);
        Storage.getInstance().setLocationInfo(locationInfoStr);

    }

    /**
     * 定位成功后移动，默认级别为17
     */
    public void changeCameraLocation() {
        // Does nothing before the first fix, because currentLatLng is still null.
        if (currentLatLng != null) {
            changeCameraLocation(currentLatLng);
        }
    }

    /**
     * 移动地址
     *
     * @param latLng
     */
    public void changeCameraLocation(LatLng latLng) {
        changeCameraLocation(latLng, MAP_DEFAULT_LEVEL);
    }

    /**
     * 以指定缩放级别移动到当前定位位置
     *
     * @param level 缩放级别
     */
    public void changeCameraLocation(float level) {
        // currentLatLng may be null here; the null check in the two-argument overload then makes
        // this a no-op.
        changeCameraLocation(currentLatLng, level);
    }

    /**
     * 地图移动中心点，并设置缩放级别
     *
     * @param latLng 经纬度
     * @param level  缩放级别
     */
    public void changeCameraLocation(LatLng latLng, float level) {
        if (latLng != null) {
            // The camera position is built with tilt 0 and bearing 0, so moving also resets any
            // tilt or bearing.
            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, level, 0, 0)), null);
        }

    }


    /**
     * 动画移动地位置
     *
     * @param latLng
     */
    public void animateCamera(LatLng latLng) {
        // Changes only the center and keeps the current zoom, unlike the changeCameraLocation
        // overloads.
        mAMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * 地图移动动作
     *
     * @param cameraUpdate
     * @param cancelableCallback
     */
    public void changeCamera(CameraUpdate cameraUpdate, AMap.CancelableCallback cancelableCallback) {
        // Every camera change animates over 100 ms and passes the optional callback through.
        mAMap.animateCamera(cameraUpdate, 100, cancelableCallback);
    }

    /**
     * 创建位置点
     *
     * @param latLng
     */
    public void createBodyMarkers(LatLng latLng) {
        // Reuses existing markers and moves them; the markers are built only when none exists yet.
        if (mLocMarker != null) {
            mLocMarker.setPosition(latLng);
            if (mTouXiangMarker != null) {
                mTouXiangMarker.setPosition(latLng);
            }
        } else {
            createBodyMarker(latLng);
        }

    }

    /**
     * 销毁地图及定位相关资源
     */
    public void amapDestory() {
        // Teardown releases the sensor and location, destroys the map view, clears the map,
        // removes both markers and cancels any pending overlay task.
        if (!ObjectUtils.isEmpty(mSensorHelper)) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper = null;
        }
        if (locationUtil != null) {
            locationUtil.onDestroy();
        }
        if (mapView != null) mapView.onDestroy();
        if (textureMapView != null) textureMapView.onDestroy();
        if (mAMap != null) {
            mAMap.clear();
        }
        if (mLocMarker != null) {
            mLocMarker.remove();
        }
        if (mTouXiangMarker != null) {
            mTouXiangMarker.remove();
        }
        if (null != timer) {
            timer.cancel();
        }
        if (null != task) {
            task.cancel();
        }
    }

    /**
     * 地图加载完成回调
     */
    @Override
    public void onMapLoaded() {
        // Location starts only after the map has loaded, reusing an existing LocationUtil if one
        // is left over.
        if (initStartLocation) {
            //持续定位开启
            if (locationUtil == null) {
                locationUtil = new LocationUtil(this, 2);
            }
            locationUtil.startContinueLocation();
        }
        if (iMapLoader != null) {
            iMapLoader.onMapLoader();
        }
    }

    /**
     * 停止地图刷新
     */
    public void onPauseAmap() {
        if (mapView != null) {
            mapView.onPause();
        }
        if (textureMapView != null) {
            textureMapView.onPause();
        }

        // Pausing drops the sensor helper entirely, unbinding its marker first. Location is
        // stopped but locationUtil is kept so that resume can restart it.
        if (!ObjectUtils.isEmpty(mSensorHelper)) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        if (locationUtil != null) {
            locationUtil.stopContinueLocation();
        }
    }

    /**
     * 地图刷新
     */
    public void onResumeAmap() {
        if (mapView != null) {
            mapView.onResume();
        }
        if (textureMapView != null) {
            textureMapView.onResume();
        }
        // Rebuilds the sensor helper dropped by onPauseAmap and binds it to the position marker if
        // one exists.
        initSensor();
        mSensorHelper.registerSensorListener();
        if (ObjectUtils.isEmpty(mSensorHelper.getCurrentMarker())) {
            if (!ObjectUtils.isEmpty(mLocMarker)) {
                mSensorHelper.setCurrentMarker(mLocMarker);
            }
        }
        // Before the map has loaded, locationUtil is still null, so location starts in onMapLoaded
        // instead.
        if (locationUtil != null) {
            locationUtil.startContinueLocation();
        }
    }

    public boolean getLocationIsSuccessful() {
        return locationIsSuccessful;
    }

    public void showPermissionDialog(boolean isSuccess) {
        // Passing true arms recentering on the next successful fix. Confirming the dialog
        // dismisses it and requests the location permission.
        locationSuccessAutoChange = isSuccess;
        PubDialog pubDialog = new PubDialog(context);
        pubDialog.setTitle("提示")
                .setMessage("定位权限或者定位服务没有被允许,定位失败,请先允许后再尝试")
                .setConfirm("去允许")
                .setConfirmCallback(() -> {
                    pubDialog.dismiss();
                    getPermission();
                }).show();
    }

    public void stopLocation() {
        // Clearing initStartLocation stops a later onMapLoaded from restarting location, and the
        // null locationUtil stops onResumeAmap from restarting it.
        initStartLocation = false;
        if (locationUtil != null) {
            locationUtil.stopContinueLocation();
            locationUtil.onDestroy();
        }
        locationUtil = null;
    }
}
