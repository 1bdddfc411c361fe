/*
 * Wraps an AMap MapView for one screen. It sets up the map UI and keeps an AMapLocationClient
 * reporting high-accuracy fixes. It saves each fix as LocationInfo JSON through Storage and passes
 * successes, permission failures, marker clicks and reverse-geocode results to the
 * IGaodeLocationListener. The same instance receives walk-route results and draws route overlays,
 * circles and track polylines on mAMap. The fields mLatLng, privLocation and isFirstLoc carry
 * state between the location callbacks and the camera and drawing methods. onResumeAmap and
 * onPauseAmap follow the host lifecycle, and amapDestory comes last because it sets mAMap to null,
 * which the camera and drawing methods need.
 */
package com.obravik.common_library.widgets.amap;

import android.content.Context;
import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationQualityReport;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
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
 * 高德工具类
 */
public class GaodeNgtAmap implements AMapLocationListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener,
        RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener {
    private IGaodeLocationListener mGaodeListener;
    /**
     * Zoom level used by the changeCameraLocation overloads that take no scale.
     */
    public static final float MAP_DEFAUTLEVE = 17f;
    private GeocodeSearch geocoderSearch;
    private Context context;
    private MapView mapView;
    /**
     * Starts true and is cleared on the first permission error, so gaodeLocationFailt fires at
     * most once per instance; nothing here sets it back to true.
     */
    private boolean permissionTag = true;
    /**
     * While true, the next successful fix goes to the listener even if locationChangedTag is
     * false; every failed fix sets it back to true.
     */
    private boolean isFirstLoc = true;
    private boolean isErrorFirst = false;
    /**
     * Gets one overlay per walk path from every successful walk search; overlays from earlier
     * searches stay in the list and on the map when a new search arrives.
     */
    private CopyOnWriteArrayList<WalkRouteOverlay> walkRouteOverlayList = new CopyOnWriteArrayList<>();
    public AMap mAMap;
    public boolean markerTag = true;
    public boolean showTag = true;
    private Marker mLocMarker;
    private Marker mTouXiangMarker;
    /**
     * Camera target for changeCameraLocation(). It holds the latest successful fix, null before
     * any callback, (-1, -1) after failures with no success yet, or whatever setmLatLng last
     * stored.
     */
    private LatLng mLatLng;
    private Circle circle;
    private Polyline polyline;
    private final List<Polyline> polylineList = new CopyOnWriteArrayList<>();
    /**
     * Last successful fix. It is the start point of the next drawLines segment, and once it is
     * non-null, later failures leave mLatLng unchanged.
     */
    private AMapLocation privLocation;
    private String mAddress;
    private String mCity;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationClientOption;
    private MyLocationStyle myLocationStyle;
    /**
     * 是否需要让定位图标移动
     */
    private boolean locationChangedTag = false;
    /**
     * Location updates start inside the constructor, so mGaodeListener must be ready for callbacks
     * as soon as the instance exists. An exception after the UI settings is printed and swallowed,
     * so fields set after the failing step, such as mSensorHelper or routeSearch, can stay null.
     */
    public GaodeNgtAmap(final Context context, MapView mapView, IGaodeLocationListener mGaodeListener) {
        this.mGaodeListener = mGaodeListener;
        this.context = context;
        this.mapView = mapView;
        mAMap = mapView.getMap();
        mAMap.getUiSettings().setLogoPosition(0);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
        mAMap.getUiSettings().setTiltGesturesEnabled(false);
        try {
            geocoderSearch = new GeocodeSearch(context);
            geocoderSearch.setOnGeocodeSearchListener(this);
            mAMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.showMyLocation(true);
            // FILL_COLOR is declared further down, but Java runs field initializers before the
            // constructor body, so its value is already set here.
            myLocationStyle.radiusFillColor(FILL_COLOR);
            mAMap.setMyLocationStyle(myLocationStyle);
            mAMap.setOnMapLoadedListener(this);
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(Utils.getApp());
            }
            if (mLocationClientOption == null) {
                mLocationClientOption = new AMapLocationClientOption();
                mLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式为高精度模式
                mLocationClientOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
                // Continuous mode: with the 2000 ms interval below, onLocationChanged keeps firing
                // about every two seconds until stopLocation or onDestroy.
                mLocationClientOption.setOnceLocation(false);//可选，设置是否单次定位
                // 可选，设置是否开启wifi主动扫描: AMapLocationClientOption 11.1.001 has no setWifiActiveScan (only its getter), so the call is dropped
                mLocationClientOption.setGpsFirst(true);//可选，设置是否gps优先，只在高精度模式下有效
                mLocationClientOption.setWifiScan(true); //可选，设置是否开启wifi扫描
                mLocationClientOption.setMockEnable(false);//可选，设置是否使用模拟位置
                mLocationClientOption.setInterval(2000);//可选，设置定位间隔为2秒
            }
            mLocationClient.setLocationListener(this);//设置定位监听
            mLocationClient.setLocationOption(mLocationClientOption);
            mLocationClient.startLocation();
            mAMap.setOnMarkerClickListener(this);

            // The sensor helper made here is dropped in onPauseAmap and rebuilt in onResumeAmap.
            mSensorHelper = new SensorEventHelper(context);
            mSensorHelper.registerSensorListener();

            routeSearch = new RouteSearch(context);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every non-null fix, success or not, into a LocationInfo with a readable error message
     * and stores it as JSON, overwriting the previous entry.
     */
    private void analysisLocation(AMapLocation aMapLocation) {
        LocationInfo info = new LocationInfo();
        info.setErrorCode(aMapLocation.getErrorCode());
        info.setErrorMsg(LocationError.errorMsg(aMapLocation.getErrorCode()));
        info.setLat(aMapLocation.getLatitude());
        info.setLon(aMapLocation.getLongitude());
        info.setProvinceName(aMapLocation.getProvince());
        info.setCityName(aMapLocation.getCity());
        info.setDistrictName(aMapLocation.getDistrict());
        info.setAddress(aMapLocation.getAddress());
        info.setStreet(aMapLocation.getStreet());
        // Stays 0 unless the fix succeeded with GPS status OK; then it is 1 for good GPS accuracy
        // and 2 otherwise. Example: a successful fix with GPS status OK but accuracy not good
        // stores 2.
        int gpsWeight = 0;
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // GPS状态正常时，根据GPS精度区分强弱
            if (aMapLocation.getLocationQualityReport().getGPSStatus() == AMapLocationQualityReport.GPS_STATUS_OK) {
                if (aMapLocation.getGpsAccuracyStatus() == AMapLocation.GPS_ACCURACY_GOOD) {
                    gpsWeight = 1;
                } else {
                    gpsWeight = 2;
                }
            }
        }
        info.setGpsStatus(gpsWeight);
        String locationInfo = JSON.toJSONString(info);
        Storage.getInstance().setLocationInfo(locationInfo);
    }

    /**
     * 销毁地图
     */
    public void amapDestory() {
        if (!ObjectUtils.isEmpty(mSensorHelper)) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper = null;
        }
        if (!ObjectUtils.isEmpty(mLocationClient)) {
            mLocationClient.onDestroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mAMap != null) {
            mAMap.clear();
        }
        if (mLocMarker != null) {
            mLocMarker.remove();
        }
        if (mTouXiangMarker != null) {
            mTouXiangMarker.remove();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        mLatLng = null;
        mAddress = null;
        mAMap = null;
    }

    /**
     * 改变相机
     */
    public void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // Animates over 100 ms; callback may be null, as the changeCameraLocation overloads pass
        // it.
        mAMap.animateCamera(update, 100, callback);
    }

    /**
     * 地图回到当前定位坐标
     */
    public void changeCameraLocation() {
        // mLatLng is null before the first fix and (-1, -1) after a failed one with no earlier
        // success, and the camera target follows that value.
        CameraPosition mCameraPosition = new CameraPosition(mLatLng, MAP_DEFAUTLEVE, 0, 0);
        changeCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition), null);
    }

    //地图绘制移动轨迹折线
    public void drawLines(AMapLocation newLocation) {

        // No segment is drawn until one successful fix exists, because privLocation is the start
        // point.
        if (privLocation == null) {
            return;
        }
        //使用PolylineOptions构造折线
        if (newLocation.getLatitude() != 0.0 && newLocation.getLongitude() != 0.0
                && privLocation.getLongitude() != 0.0 && privLocation.getLatitude() != 0.0) {
            PolylineOptions ooPolyline = new PolylineOptions();
            ooPolyline.add(new LatLng(privLocation.getLatitude(), privLocation.getLongitude()));
            ooPolyline.add(new LatLng(newLocation.getLatitude(), newLocation.getLongitude()));
            ooPolyline.width(18).geodesic(true).color(Color.argb(178, 241, 131, 2));
            // The newest segment is held in polyline, and every segment is kept in polylineList
            // so setRemovePolyline removes the whole track.
            polyline = mAMap.addPolyline(ooPolyline);
            polylineList.add(polyline);
        }
    }

    public GeocodeSearch getGeocodeSearch() {
        return geocoderSearch;
    }

    public LatLng getmLatLng() {
        return mLatLng;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            analysisLocation(aMapLocation);
        } else {
            Storage.getInstance().setLocationInfo("");
        }
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            mCity = aMapLocation.getCity();
            mAddress = aMapLocation.getAddress();

            isErrorFirst = true;
            // The first success after construction or after any failure always reaches the
            // listener; later ones do only while locationChangedTag is true. Example: success,
            // success, failure, success with the tag false reports the first and the fourth.
            if (isFirstLoc) {
                isFirstLoc = false;
                mGaodeListener.gaodeLocationSuccessful(aMapLocation);
            } else {
                if (locationChangedTag) {
                    mGaodeListener.gaodeLocationSuccessful(aMapLocation);
                }
            }

            // privLocation moves only after the listener call, so a drawLines call made inside
            // gaodeLocationSuccessful still draws from the previous fix to this one.
            privLocation = aMapLocation;
        } else {
            // A failure before any successful fix leaves (-1, -1) in mLatLng rather than null, so
            // getmLatLng callers must check for that value. Later failures keep the last good position.
            if (privLocation == null) {
                mLatLng = new LatLng(-1, -1);
            }
            // 错误码12：缺少定位权限
            if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                // The listener hears about the permission error once, but every occurrence is
                // logged.
                if (permissionTag) {
                    permissionTag = false;
                    mGaodeListener.gaodeLocationFailt();
                }
                MLog.e("定位失败" + "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                isErrorFirst = false;
            }
            // Any failure, permission or not, makes the next success count as a first fix.
            isFirstLoc = true;
        }
    }

    @Override
    public void onMapLoaded() {
        // Re-arms first-fix reporting when the map finishes loading before any position is known.
        if (mLatLng == null) {
            isFirstLoc = true;
        }
    }

    /**
     * 点击图标事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker != null) {
            if (marker.getPosition() != null) {
                mGaodeListener.getMarkerClick(marker);
            }
        }
        // Returning true marks the click as handled, so the map's default marker behaviour is
        // skipped; a null marker or one without a position is also swallowed.
        return true;
    }

    public void onPauseAmap() {
        // The sensor helper is unregistered and discarded, not kept, so onResumeAmap builds a
        // fresh one. Location stops only if the client reports it started.
        if (!ObjectUtils.isEmpty(mSensorHelper)) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        if (!ObjectUtils.isEmpty(mLocationClient) && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * 地址解析,逆地理编码
     *
     * @param rCode  代码
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only CODE_AMAP_SUCCESS with a formatted address reaches the listener. Every other outcome shows
        // the raw code as a toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                mGaodeListener.getGeocodeSearch(result);

            } else {
                ToastUtils.show(""+rCode);
            }
        } else {
            ToastUtils.show(""+rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    /**
     * Reuses the sensor helper if one is left; otherwise it builds a new one and attaches
     * mLocMarker when that exists. Location restarts whether or not it was stopped.
     */
    public void onResumeAmap() {
        if (!ObjectUtils.isEmpty(mSensorHelper)) {
            mSensorHelper.registerSensorListener();
        } else {
            SensorEventHelper sensorEventHelper = new SensorEventHelper(context);
            mSensorHelper = sensorEventHelper;
            mSensorHelper.registerSensorListener();
            if (ObjectUtils.isEmpty(mSensorHelper.getCurrentMarker())) {
                if (!ObjectUtils.isEmpty(mLocMarker)) {
                    mSensorHelper.setCurrentMarker(mLocMarker);
                }
            }
        }
        if (!ObjectUtils.isEmpty(mLocationClient)) {
            mLocationClient.startLocation();
        }
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * 改变相机
     */
    public void changeCameraLocation(LatLng latLng) {
        CameraPosition mCameraPosition = new CameraPosition(latLng, MAP_DEFAUTLEVE, 0, 0);
        changeCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition), null);
    }

    /**
     * 改变相机
     */
    public void changeCameraLocation(float scale) {
        // Same target as changeCameraLocation(); only the zoom comes from scale.
        CameraPosition mCameraPosition = new CameraPosition(mLatLng, scale, 0, 0);
        changeCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition), null);
    }

    /**
     * 改变相机
     */
    public void changeCameraLocation(LatLng latLng, float scale) {
        CameraPosition mCameraPosition = new CameraPosition(latLng, scale, 0, 0);
        changeCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition), null);
    }

    /**
     * Cancelled by amapDestory when set.
     */
    Timer timer;
    TimerTask task;
    private WalkRouteOverlay walkRouteOverlay;
    private RouteSearch routeSearch;
    private SensorEventHelper mSensorHelper;
    /**
     * Translucent fill for the my-location accuracy circle, applied in the constructor.
     */
    private int FILL_COLOR = Color.argb(10, 0, 0, 180);

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
        // Each path in a successful result gets its own overlay, drawn and zoomed to. With several
        // paths the camera ends on the last one, and walkRouteOverlay keeps only that last
        // overlay.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    for (WalkPath walkPath : walkRouteResult.getPaths()) {
                        walkRouteOverlay = new WalkRouteOverlay(context, mAMap,
                                walkPath, walkRouteResult.getStartPos(),
                                walkRouteResult.getTargetPos());// 绘制起点终点图标
                        // removeFromMap runs on the overlay just built, before addToMap; overlays
                        // from earlier searches are left on the map.
                        walkRouteOverlay.removeFromMap();
                        walkRouteOverlay.addToMap();
                        walkRouteOverlay.zoomToSpan();
                        walkRouteOverlayList.add(walkRouteOverlay);
                    }
                }
            }
        } else if (rCode == 27) {
            // Codes 27 and 32 get their own messages; every other failure code gets the general
            // route error below.
            ToastUtils.show("搜索失败,请检查网络连接！");
        } else if (rCode == 32) {
            ToastUtils.show("key验证无效！");
        } else {
            ToastUtils.show("路径规划出错了或者距离太远不能步行到达！");
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {

    }

    /**
     * 移除地图上的圆
     */
    public void removeCircle() {
        // Removes the single circle drawn by setCircle(LatLng).
        if (circle != null) {
            circle.remove();
        }
    }

    public void setCircle(LatLng center) {
        // Only one circle made this way exists at a time, because the previous one is removed
        // first. Its radius is 2000 m, and setRadius(double) resizes it.
        if (circle != null) {
            circle.remove();
        }
        CircleOptions circleOptions = new CircleOptions().center(center).radius(2000)
                .strokeColor(Color.argb(180, 222, 232, 247)).fillColor(Color.argb(180, 222, 232, 247))
                .strokeWidth(0);
        circle = mAMap.addCircle(circleOptions);
    }

    /**
     * 在地图上画圆
     */
    public Circle setCircleMore(LatLng center, Double radius) {
        // A null radius falls back to 2000 m. The circle is not tracked here, so the caller holds
        // and removes it and resizes it with setRadius(Circle, double).
        CircleOptions circleOptions = new CircleOptions().center(center).radius(ObjectUtils.isEmpty(radius) ? 2000 : radius)
                .strokeColor(Color.argb(180, 222, 232, 247))
                .fillColor(Color.argb(180, 222, 232, 247))
                .strokeWidth(0);
        Circle circleResult = mAMap.addCircle(circleOptions);
        return circleResult;
    }

    public Circle setCircle(LatLng center, double radius) {
        // Red outline with a fully transparent fill; like setCircleMore, the result is returned
        // rather than stored in circle.
        CircleOptions circleOptions = new CircleOptions().center(center).radius(radius)
                .strokeColor(Color.argb(255, 248, 10, 10)).fillColor(Color.argb(0, 255, 255, 255))
                .strokeWidth(5);
        Circle circleResult = mAMap.addCircle(circleOptions);
        return circleResult;
    }

    public void setRadius(double radius) {
        // Acts only on the circle from setCircle(LatLng); with none drawn it shows a toast
        // instead.
        if (circle != null) {
            circle.setRadius(radius);
        } else {
            ToastUtils.show("请先画一个圆！");
        }
    }

    public void setRadius(Circle circle, double radius) {
        if (circle != null) {
            circle.setRadius(radius);
        } else {
            ToastUtils.show("请先画一个圆！");
        }
    }

    /**
     * 移除 轨迹 折线
     */
    public void setRemovePolyline() {
        // The list is emptied too, so the next drawLines call starts a fresh track.
        for (Polyline line : polylineList) {
            line.remove();
        }
        polylineList.clear();
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /**
     * Fits the camera to all given points with 200 px padding; the list must not be null.
     */
    public void setLatLngBounds(List<LatLng> latLngs) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));

        }
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
    }

    public void setGestures(boolean gestures) {
        // Switches rotate and tilt together, both of which the constructor turns off.
        mAMap.getUiSettings().setRotateGesturesEnabled(gestures);
        mAMap.getUiSettings().setTiltGesturesEnabled(gestures);
    }

    /**
     * 设置图标的定位标题框
     */
    public void setInfoWindowShow(Marker marker) {
        if (marker != null) {
            // A new InfoWinAdapter is installed on every call, and it casts each marker's object
            // to CarBean, so marker must carry one.
            mAMap.setInfoWindowAdapter(new InfoWinAdapter(context));
            marker.showInfoWindow();
        }
    }

    /**
     * 设置定位菜单显示方式
     */
    public void setLocation(int setMyLocationType) {
        mAMap.setMyLocationType(setMyLocationType);
    }


    /**
     * 设置图标是否随着更新而移动
     * @param locationChangedTag
     */
    public void setLocationChangedTag(boolean locationChangedTag){
        this.locationChangedTag = locationChangedTag;
    }


    public void setmLatLng(LatLng mLatLng) {
        // Overrides the target used by changeCameraLocation() and getmLatLng until the next
        // successful fix replaces it; failed fixes keep it only once a success has happened.
        this.mLatLng = mLatLng;
    }
}
