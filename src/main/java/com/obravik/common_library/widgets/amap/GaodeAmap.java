/*
 * Wraps an AMap map view (a MapView or a TextureMapView) together with a continuous location
 * client, a geocoder, a route searcher and a sensor helper, and sends their callbacks to one
 * IGaodeLocationListener. Each location callback is saved to Storage as JSON. A successful one
 * also places or moves two markers: a base marker added at once, and an avatar marker added one
 * second later by a Timer that posts to the UI thread. Walk route results replace earlier
 * overlays, reverse-geocode results and marker clicks go to the listener, and callers drive the
 * lifecycle through onPauseAmap, onResumeAmap and amapDestory, with camera, circle and polyline
 * helpers for drawing.
 */
package com.obravik.common_library.widgets.amap;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationQualityReport;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.overlay.WalkRouteOverlay;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.network_library.model.location.LocationInfo;

import toast.ToastUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The constructor registers this object for location, map-loaded, marker-click, route and geocode
 * callbacks, so fields such as mLatLng, mLocMarker and isFirstLoc are read and written from
 * several of these callbacks.
 */
public class GaodeAmap implements AMapLocationListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Zoom level that changeCameraLocation() and changeCameraLocation(LatLng) apply.
     */
    public static final float MAP_DEFAUTLEVE = 17;
    /**
     * One-shot guard: gaodeLocationFailt is reported only on the first permission failure seen by
     * this object, and the flag is never set back to true.
     */
    private boolean permissionTag = true;
    private Context context;
    public AMap mAMap;
    private RouteSearch routeSearch;
    private MapView mapView;
    private TextureMapView textureMapView;
    private WalkRouteOverlay walkRouteOverlay;
    /**
     * Overlays drawn by the latest successful walk search; each non-empty result removes and
     * clears them before adding its own.
     */
    private CopyOnWriteArrayList<WalkRouteOverlay> walkRouteOverlayList = new CopyOnWriteArrayList<>();
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationClientOption;
    private GeocodeSearch geocoderSearch;
    /**
     * Last successful location; null until the first success. It decides whether a failure resets
     * mLatLng and whether drawLines has a start point.
     */
    private AMapLocation privLocation;
    private Polyline polyline;

    private com.amap.api.maps.model.Marker mLocMarker;

    private com.amap.api.maps.model.Marker mTouXiangMarker;
    private MyLocationStyle myLocationStyle;
    /**
     * True means the next successful location recreates both markers and notifies the listener
     * whatever locationChangedTag is; set back to true on every failed location.
     */
    private boolean isFirstLoc = true;

    /**
     * Null before any callback, (-1, -1) after a failure with no earlier success, otherwise the
     * last successful position; nulled again by amapDestory.
     */
    private LatLng mLatLng;
    private String mCity;
    private String mAddress;

    private SensorEventHelper mSensorHelper;

    private Circle circle;
    private IGaodeLocationListener mGaodeListener;
    /**
     * When false, successful locations after the first leave both markers where they are.
     */
    public boolean markerTag = true;
    /**
     * When true, every successful location after the first is also forwarded to the listener, but
     * only while mLocMarker exists.
     */
    private boolean locationChangedTag = false;

    /**
     * UI settings are applied before the try block, so they hold even if setting up location
     * fails. Inside the try, a failing step skips every step after it, which can leave
     * geocoderSearch, mLocationClient, mSensorHelper or routeSearch null.
     */
    public GaodeAmap(Context context, MapView mapView, IGaodeLocationListener mGaodeListener) {
        this.mGaodeListener = mGaodeListener;
        this.context = context;
        this.mapView = mapView;
        mAMap = mapView.getMap();
        mAMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        // 隐藏地图自带缩放按钮
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        // 地图旋转手势事件禁用
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
        // 地图俯仰角手势事件禁用
        mAMap.getUiSettings().setTiltGesturesEnabled(false);
        try {
            geocoderSearch = new GeocodeSearch(context);
            geocoderSearch.setOnGeocodeSearchListener(this);
            // My-location is switched off, given a style that hides the built-in dot, and switched
            // back on, so the SDK's own point is never drawn and the two custom markers show the
            // position instead.
            mAMap.setMyLocationEnabled(false);
            myLocationStyle = new MyLocationStyle();
            //不显示高德自带的定位点
            myLocationStyle.showMyLocation(false);
            mAMap.setMyLocationStyle(myLocationStyle);
            mAMap.setMyLocationEnabled(true);
            mAMap.setOnMapLoadedListener(this);
            //初始化定位
            if (null == mLocationClient) {
                // Built with the application context from Utils rather than the passed context.
                mLocationClient = new AMapLocationClient(Utils.getApp());
            }
            if (null == mLocationClientOption) {
                // 创建定位请求
                mLocationClientOption = new AMapLocationClientOption();
                //设置高精度
                mLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置返回地址信息
                mLocationClientOption.setNeedAddress(true);
                //设置连续定位
                mLocationClientOption.setOnceLocation(false);
                // 设置GPS优先
                mLocationClientOption.setGpsFirst(true);
                // 设置wifi扫描
                mLocationClientOption.setWifiScan(true);
                // 设置获取最新的定位结果
                mLocationClientOption.setOnceLocationLatest(true);
                //禁止模拟定位
                mLocationClientOption.setMockEnable(false);
                // In continuous mode the client delivers a result about every 2000 ms, and each
                // one lands in onLocationChanged.
                mLocationClientOption.setInterval(2000);
            }
            // The listener and options are set before startLocation so the client's first result
            // already reaches this object.
            mLocationClient.setLocationListener(this);
            // 给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationClientOption);
            // 启动定位
            mLocationClient.startLocation();
            // 设置标记的监听事件
            mAMap.setOnMarkerClickListener(this);
            // 初始化传感器监听处理
            mSensorHelper = new SensorEventHelper(context);
            // 注册传感器
            mSensorHelper.registerSensorListener();
            // 初始化路线搜索
            routeSearch = new RouteSearch(context);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
            //没有同意隐私合规的提示
            ToastUtils.show("隐私合规没有被同意，地图定位功能无法使用，请重新进入并且同意后再使用");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same setup as the MapView constructor, except that textureMapView is filled while mapView
     * stays null. The lifecycle methods check both fields.
     */
    public GaodeAmap(Context context, TextureMapView textureMapView, IGaodeLocationListener mGaodeListener) {
        this.mGaodeListener = mGaodeListener;
        this.context = context;
        this.textureMapView = textureMapView;
        mAMap = textureMapView.getMap();
        mAMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        // 隐藏地图自带缩放按钮
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        // 地图旋转手势事件禁用
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
        // 地图俯仰角手势事件禁用
        mAMap.getUiSettings().setTiltGesturesEnabled(false);
        try {
            geocoderSearch = new GeocodeSearch(context);
            geocoderSearch.setOnGeocodeSearchListener(this);
            mAMap.setMyLocationEnabled(false);
            myLocationStyle = new MyLocationStyle();
            //不显示高德自带的定位点
            myLocationStyle.showMyLocation(false);
            mAMap.setMyLocationStyle(myLocationStyle);
            mAMap.setMyLocationEnabled(true);
            mAMap.setOnMapLoadedListener(this);
            //初始化定位
            if (null == mLocationClient) {
                mLocationClient = new AMapLocationClient(Utils.getApp());
            }
            // Unlike the MapView constructor, this one does not ask for the latest single fix.
            if (null == mLocationClientOption) {
                // 创建定位请求
                mLocationClientOption = new AMapLocationClientOption();
                //设置高精度
                mLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置返回地址信息
                mLocationClientOption.setNeedAddress(true);
                //设置连续定位
                mLocationClientOption.setOnceLocation(false);
                // 设置wifi主动扫描: AMapLocationClientOption 11.1.001 has no setWifiActiveScan (only its getter), so the call is dropped
                // 设置GPS优先
                mLocationClientOption.setGpsFirst(true);
                // 设置wifi扫描
                mLocationClientOption.setWifiScan(true);
                //禁止模拟定位
                mLocationClientOption.setMockEnable(false);
                mLocationClientOption.setInterval(2000);
            }
            mLocationClient.setLocationListener(this);
            // 给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationClientOption);
            // 启动定位
            mLocationClient.startLocation();
            // 设置标记的监听事件
            mAMap.setOnMarkerClickListener(this);
            // 初始化传感器监听处理
            mSensorHelper = new SensorEventHelper(context);
            // 注册传感器
            mSensorHelper.registerSensorListener();
            // 初始化路线搜索
            routeSearch = new RouteSearch(context);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
            //没有同意隐私合规的提示
            ToastUtils.show("隐私合规没有被同意，地图定位功能无法使用，请重新进入并且同意后再使用");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位成功后回调函数
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Storage is rewritten on every callback, failed ones included; a null callback stores an
        // empty string.
        if (null != amapLocation) {
            analysisLocation(amapLocation);
        } else {
            Storage.getInstance().setLocationInfo("");
        }
        if (amapLocation != null
                && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            mLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            mCity = amapLocation.getCity();
            mAddress = amapLocation.getAddress();

            LatLng mCurrentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            // After a failure isFirstLoc is true again, so a run of failure then success rebuilds
            // both markers and calls gaodeLocationSuccessful even if locationChangedTag is false.
            if (isFirstLoc) {
                isFirstLoc = false;
                createBodyMarker(mCurrentLatLng);
                // The listener runs before privLocation is updated at the end of this branch.
                // Inside the callback, privLocation still holds the previous success, which is
                // what drawLines(amapLocation) needs as its start point.
                mGaodeListener.gaodeLocationSuccessful(amapLocation);
            } else {
                if (null != mLocMarker) {
                    if (markerTag) {
                        mLocMarker.setPosition(mCurrentLatLng);
                        mTouXiangMarker.setPosition(mCurrentLatLng);
                    }
                    if (locationChangedTag)
                        mGaodeListener.gaodeLocationSuccessful(amapLocation);
                }
            }
            // Stored only on success, so failures never overwrite the last good location.
            privLocation = amapLocation;
        } else {
            // A failed fix before any good one sets mLatLng to (-1, -1), not null. The null check
            // in onMapLoaded then no longer applies. Later failures keep the last good position.
            if (privLocation == null) {
                mLatLng = new LatLng(-1, -1);
            }
            // Only the permission error code is logged and reported; other failures change nothing
            // apart from Storage, mLatLng (first time only) and isFirstLoc.
            if (null != amapLocation && amapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                if (permissionTag) {
                    permissionTag = false;
                    mGaodeListener.gaodeLocationFailt();
                }
                MLog.e("定位失败"
                        + "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
            // Makes the next success go through createBodyMarker, which replaces both markers.
            isFirstLoc = true;
        }
    }

    /**
     * Copies the location's error code, coordinates and address parts into a LocationInfo and
     * stores it with fastjson. The message comes from LocationError for the same code, so a failed
     * result is stored with its code and message too.
     */
    private void analysisLocation(AMapLocation mLocation) {
        LocationInfo info = new LocationInfo();
        info.setErrorCode(mLocation.getErrorCode());
        info.setErrorMsg(LocationError.errorMsg(mLocation.getErrorCode()));
        info.setLat(mLocation.getLatitude());
        info.setLon(mLocation.getLongitude());
        info.setProvinceName(mLocation.getProvince());
        info.setCityName(mLocation.getCity());
        info.setDistrictName(mLocation.getDistrict());
        info.setAddress(mLocation.getAddress());
        info.setAoiName(mLocation.getAoiName());
        info.setDistrictName(mLocation.getDistrict());
        info.setStreet(mLocation.getStreet());
        info.setStreetNum(mLocation.getStreetNum());
        // 0 when the location failed or the quality report's GPS status is not OK, 1 when GPS
        // accuracy is good, 2 otherwise; for example a success with GPS status OK but weak
        // accuracy stores 2.
        int gpsStatus = 0;
        if (mLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS && mLocation.getLocationQualityReport().getGPSStatus() == AMapLocationQualityReport.GPS_STATUS_OK) {
            if (mLocation.getGpsAccuracyStatus() == AMapLocation.GPS_ACCURACY_GOOD) {
                gpsStatus = 1;
            } else {
                gpsStatus = 2;
            }
        }
        info.setGpsStatus(gpsStatus);
        // 保存定位信息
        String json = JSON.toJSONString(info);
        Storage.getInstance().setLocationInfo(json);
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    for (WalkRouteOverlay oldOverlay : walkRouteOverlayList) {
                        oldOverlay.removeFromMap();
                    }
                    walkRouteOverlayList.clear();
                    // Each returned path gets its own overlay with the result's shared start and
                    // target points, and each is added, zoomed to and kept in the list.
                    for (WalkPath walkPath : result.getPaths()) {
                        walkRouteOverlay = new WalkRouteOverlay(
                                context, mAMap, walkPath,
                                result.getStartPos(),
                                result.getTargetPos());
                        walkRouteOverlay.removeFromMap();
                        walkRouteOverlay.addToMap();
                        walkRouteOverlay.zoomToSpan();
                        walkRouteOverlayList.add(walkRouteOverlay);
                    }
                }
            }
        } else if (errorCode == 27) {
            ToastUtils.show("搜索失败,请检查网络连接！");
        } else if (errorCode == 32) {
            ToastUtils.show("key验证无效！");
        } else {
            ToastUtils.show("路径规划出错了或者距离太远不能步行到达！");
        }
    }

    /**
     * Only walk routes are handled; drive, bus and ride results are ignored.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
        // The listener gets the result only on success with a non-null formatted address.
        // Otherwise the raw code is toasted, which on a success with a missing address is the
        // success code itself.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                mGaodeListener.getGeocodeSearch(result);
            } else {
                ToastUtils.show(errorCode + "");
            }
        } else {
            ToastUtils.show(errorCode + "");
        }
    }

    /**
     * Forward geocode results are ignored; only reverse geocoding reaches the listener.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int errorCode) {
    }

    /**
     * 地图加载成功后的回调
     */
    @Override
    public void onMapLoaded() {
        // Forces the next successful location to create markers while no position is recorded.
        // After amapDestory mLatLng is null as well, so this also applies then.
        if (mLatLng == null)
            isFirstLoc = true;
    }

    /**
     * 地图锚点的定位点击回调
     *
     * @param marker 点击后获取的marker
     * @return
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as handled, so the map's default marker-click behaviour
        // does not run; even a null marker returns true.
        if (marker != null) {
            mGaodeListener.getMarkerClick(marker);
        }
        return true;
    }


    /**
     * Installs a fresh InfoWinAdapter on every call. The adapter is set on the whole map, so it
     * serves every marker's info window, not just this one.
     */
    public void setInfoWindowShow(Marker marker) {
        if (marker != null) {
            mAMap.setInfoWindowAdapter(new InfoWinAdapter(context));
            marker.showInfoWindow(); //显示信息窗口
        }
    }

    /**
     * Removes any previous base marker, then adds a non-clickable one anchored slightly below its
     * centre (0.55 of the height), sets it to the projected screen point of its own coordinate,
     * and gives it to the sensor helper for rotation. mSensorHelper must be non-null here.
     */
    private void createBodyMarker(LatLng latlngMarker) {
        if (mLocMarker != null) {
            mLocMarker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.common_bg_touxiang)));


        options.anchor(0.5f, 0.55f);
        options.position(latlngMarker);
        mLocMarker = mAMap.addMarker(options);
        mLocMarker.setClickable(false);
        Point point = mAMap.getProjection().toScreenLocation(latlngMarker);
        mLocMarker.setPositionByPixels(point.x, point.y);
        mSensorHelper.setCurrentMarker(mLocMarker);//定位图标旋转
        //延迟创建头像图标
        createTouXiangMarker();
    }

    /**
     * Any pending timer is cancelled first, so two calls within one second produce one avatar
     * marker. The TimerTask runs on the timer thread and posts the marker work to the UI thread,
     * so context must be an Activity. The base marker's position is read when the task runs, so
     * the avatar follows any move made during the delay, and exceptions there, such as a null
     * mLocMarker, are only printed.
     */
    private void createTouXiangMarker() {
        if (timer != null)
            timer.cancel();
        // The Timer and TimerTask are kept in fields so a later call or amapDestory can cancel
        // them.
        Timer t = timer = new Timer();
        t.schedule(task = new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mTouXiangMarker != null) {
                                mTouXiangMarker.remove();
                            }
                            MarkerOptions options = new MarkerOptions();
                            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                            context.getResources(),
                                            R.mipmap.common_img_tou)));
                            // Centred anchor, while the base marker uses 0.55, so the avatar sits
                            // slightly above the base marker's anchor point.
                            options.anchor(0.5f, 0.5f);
                            options.position(mLocMarker.getPosition());
                            mTouXiangMarker = mAMap.addMarker(options);
                            mTouXiangMarker.setClickable(false);
                            Point point = mAMap.getProjection().toScreenLocation(
                                    mLocMarker.getPosition());
                            mTouXiangMarker.setPositionByPixels(point.x, point.y);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }, 1000);

    }

    /**
     * Tears down in order: sensor, location client, map views, overlays, markers, timer.
     * Afterwards mAMap is null, and the drawing and camera helpers use it without a check, so none
     * of them may be called after this.
     */
    public void amapDestory() {
        if (!ObjectUtils.isEmpty(mSensorHelper)) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper = null;
        }
        if (!ObjectUtils.isEmpty(mLocationClient)) {
            mLocationClient.onDestroy();
        }
        // Exceptions from MapView destruction are swallowed; TextureMapView destruction is not
        // wrapped.
        try {
            if (mapView != null)
                mapView.onDestroy();
        } catch (Exception e) {
        }
        if (textureMapView != null)
            textureMapView.onDestroy();
        if (mAMap != null)
            mAMap.clear();
        if (mLocMarker != null)
            mLocMarker.remove();
        if (mTouXiangMarker != null)
            mTouXiangMarker.remove();
        if (timer != null)
            timer.cancel();
        if (task != null)
            task.cancel();
        mLatLng = null;
        mAddress = null;
        mAMap = null;
    }

    /**
     * Drops the sensor helper entirely (unregistered, marker detached, nulled) instead of only
     * unregistering it. Location stops only if the client reports it started, and whichever map
     * view exists is paused.
     */
    public void onPauseAmap() {
        if (!ObjectUtils.isEmpty(mSensorHelper)) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        if (!ObjectUtils.isEmpty(mLocationClient) && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
        if (mapView != null)
            mapView.onPause();
        if (textureMapView != null)
            textureMapView.onPause();
    }

    /**
     * Because onPauseAmap nulls the helper, a resume after a pause takes the else branch, building
     * a new helper and reattaching mLocMarker if one exists. Location restarts whenever a client
     * exists.
     */
    public void onResumeAmap() {
        if (!ObjectUtils.isEmpty(mSensorHelper)) {
            mSensorHelper.registerSensorListener();
        } else {
            mSensorHelper = new SensorEventHelper(context);
            // 注册传感器
            mSensorHelper.registerSensorListener();
            if (ObjectUtils.isEmpty(mSensorHelper.getCurrentMarker()) && !ObjectUtils.isEmpty(mLocMarker)) {
                mSensorHelper.setCurrentMarker(mLocMarker);
            }
        }

        if (!ObjectUtils.isEmpty(mLocationClient)) {
            mLocationClient.startLocation();
        }
        if (mapView != null)
            mapView.onResume();
        if (textureMapView != null)
            textureMapView.onResume();

    }

    /**
     * 绘制线路最好的react，设置padding
     *
     * @param latLngs
     */
    public void setLatLngBounds(List<LatLng> latLngs) {
        // Builds bounds that contain every point and animates to them with 200 pixels of padding;
        // latLngs must be non-null.
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (int j = 0; j < latLngs.size(); j++)
            b.include(latLngs.get(j));
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 200));
    }

    /**
     * 动画移动相机位置
     */
    public void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // Every camera move here animates over 100 ms; callback may be null, as the overloads
        // below pass.
        mAMap.animateCamera(update, 100, callback);
    }

    /**
     * 移动到定位地点
     */
    public void changeCameraLocation() {
        // Uses the last good fix. This is null before any fix, and (-1, -1) after a failure with no
        // earlier good fix.
        CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLng, MAP_DEFAUTLEVE, 0, 0));
        changeCamera(camera, null);
    }

    /**
     * 移动到定位地点
     */
    public void changeCameraLocation(LatLng latlng) {
        // Explicit point at zoom 17 with no tilt and no bearing.
        CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, MAP_DEFAUTLEVE, 0, 0));
        changeCamera(camera, null);
    }

    /**
     * Uses mLatLng as the centre, with the caller's zoom.
     */
    public void changeCameraLocation(float zoom) {
        CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLng, zoom, 0, 0));
        changeCamera(camera, null);
    }

    /**
     * Explicit point and zoom, no tilt and no bearing.
     */
    public void changeCameraLocation(LatLng latlng, float zoom) {
        CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, zoom, 0, 0));
        changeCamera(camera, null);
    }

    /**
     * 定位到相应地点，并绘制圆圈
     */
    public void setCircle(LatLng latlng) {
        //根据经纬度划分区域
        if (circle != null) {
            // Only the circle held in the field is replaced, so circles from setCircleMore or
            // setCircle(LatLng, double) stay on the map.
            circle.remove();
        }
        CircleOptions options = new CircleOptions()
                .center(latlng) //圆心
                .radius(2000) //半径
                .strokeColor(Color.argb(180, 222, 232, 247)) //线颜色(ARGB格式)
                .fillColor(Color.argb(180, 222, 232, 247))  //填充颜色
                .strokeWidth(0); //线宽
        // Kept in the field so removeCircle and setRadius(double) can act on it later; radius 2000
        // m with matching translucent stroke and fill.
        circle = mAMap.addCircle(options);
    }

    /**
     * Not tracked in a field, so the caller owns the returned circle and must remove it. A null
     * radius falls back to 2000.
     */
    public Circle setCircleMore(LatLng latlng, Double radius) {
        //根据经纬度划分区域
        CircleOptions options = new CircleOptions()
                .center(latlng) //圆心
                .radius(ObjectUtils.isEmpty(radius) ? 2000 : radius) //半径
                .strokeColor(Color.argb(180, 222, 232, 247)) //线颜色(ARGB格式)
                .fillColor(Color.argb(180, 222, 232, 247))  //填充颜色
                .strokeWidth(0); //线宽
        return mAMap.addCircle(options);
    }

    /**
     * 定位到相应地点，并绘制圆圈
     */
    public Circle setCircle(LatLng latlng, double radius) {
        //绘制颜色圆形，划分区域
        CircleOptions options = new CircleOptions()
                .center(latlng) //圆心
                .radius(radius) //半径
                .strokeColor(Color.argb(255, 248, 10, 10)) //分界线颜色(ARGB格式)
                .fillColor(Color.argb(0, 255, 255, 255))  //填充颜色
                .strokeWidth(5); //线宽
        return mAMap.addCircle(options);
    }

    /**
     * 移除区域的弹窗划分
     */
    public void removeCircle() {
        // Removes only the circle created by setCircle(LatLng).
        if (circle != null) {
            circle.remove();
        }
    }

    /**
     * 根据半径设置元的大小
     */
    public void setRadius(double radius) {
        // Resizes the tracked circle from setCircle(LatLng); with none drawn, the user gets a
        // toast.
        if (circle != null) {
            circle.setRadius(radius);
        } else {
            ToastUtils.show("请先画一个圆！");
        }
    }


    /**
     * 根据半径设置元的大小
     */
    public void setRadius(Circle circle, double radius) {
        // Same as setRadius(double), but for a circle the caller holds, such as one returned by
        // setCircleMore.
        if (circle != null) {
            circle.setRadius(radius);
        } else {
            ToastUtils.show("请先画一个圆！");
        }
    }

    /**
     * 开启地图手势
     */
    public void setGestures(boolean gestures) {
        // Switches only the rotate and tilt gestures, which the constructor disabled; the zoom
        // controls stay hidden.
        mAMap.getUiSettings().setRotateGesturesEnabled(gestures);
        mAMap.getUiSettings().setTiltGesturesEnabled(gestures);
    }

    public boolean locationEnabled = true;

    /**
     * Draws one red geodesic segment, 18 wide, from privLocation to the given location. Nothing is
     * drawn before the first success or when either point has a zero latitude or longitude. Each
     * call adds a new polyline and overwrites the field.
     */
    public void drawLines(AMapLocation amapLocation) {
        if (privLocation == null)    //不记录第1个点
            return;
        if (amapLocation.getLatitude() != 0 && amapLocation.getLongitude() != 0 &&
                privLocation.getLongitude() != 0 && privLocation.getLatitude() != 0) {
            PolylineOptions realPolylineOptions = new PolylineOptions();
            realPolylineOptions.add(new LatLng(privLocation.getLatitude(), privLocation.getLongitude())); //添加第一个经纬度
            realPolylineOptions.add(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())); //添加第二个经纬度
            realPolylineOptions.width(18)//设置画笔宽度
                    .geodesic(true)   //设置划线为直线还是圆弧
                    .color(Color.argb(255, 227, 64, 54));//添加划线的颜色
            polyline = mAMap.addPolyline(realPolylineOptions);
        }
    }

    /**
     * Removes only the most recent segment from drawLines, since each call overwrote the field;
     * earlier segments stay on the map.
     */
    public void setRemovePolyline() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    TimerTask task;

    Timer timer;

    /**
     * Callers start reverse geocoding through this object, and its results arrive in
     * onRegeocodeSearched; null if the constructor failed before creating it.
     */
    public GeocodeSearch getGeocodeSearch() {
        return geocoderSearch;
    }

    /**
     * 实时定位回传设置
     *
     * @param locationChangedTag
     */
    public void setLocationChangedTag(boolean locationChangedTag) {
        this.locationChangedTag = locationChangedTag;
    }

    public LatLng getmLatLng() {
        return mLatLng;
    }

    /**
     * Overrides the centre used by changeCameraLocation() and changeCameraLocation(float) until
     * the next location callback replaces it.
     */
    public void setmLatLng(LatLng mLatLng) {
        this.mLatLng = mLatLng;
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public String getmAddress() {
        return mAddress;
    }

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }
}
