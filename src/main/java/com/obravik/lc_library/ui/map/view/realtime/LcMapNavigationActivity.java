/*
 * Shows an event's followers on an AMap map and draws a driving route from the user's stored
 * location to the main follower. A one-second ticker, or the refresh button, asks the presenter
 * for the follower list, and the reply comes back through showResult tagged "getFollowEventLists".
 * That reply drives createFollowMarkers, which builds the markers on an IO thread and then calls
 * getNavPath. Location fixes move the user's own two markers, and the orientation sensor rotates
 * the background one. Going to the background starts a keep-alive service, and coming back stops
 * it.
 */
package com.obravik.lc_library.ui.map.view.realtime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.CommonGaoDeAMap;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.lc_library.R;
import com.obravik.lc_library.alive.LcAliveNotificationUtil;
import com.obravik.lc_library.alive.LcKeepAliveService;
import com.obravik.lc_library.ui.map.presenter.ILcMapContract;
import com.obravik.lc_library.ui.map.presenter.LcMapPresenter;
import com.obravik.network_library.model.LcFollowEventListBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;

import de.hdodenhof.circleimageview.CircleImageView;

import decor.DecorViewHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ARouter path under which other modules open this screen; callers pass the event through the
 * "eventId" extra.
 */
@Route(path = "/longcheng/LcMapNavigationActivity")
public class LcMapNavigationActivity extends BaseMvpActivity<ILcMapContract.Presenter> implements ILcMapContract.View, IGaodeLocationListener {
    //地图
    TextureMapView mapView;

    /**
     * Wraps the map view and reports location fixes back to this activity; its mAMap is used for
     * the style, markers, polyline and camera.
     */
    private CommonGaoDeAMap gaodeAmap;

    /**
     * True while a marker rebuild is running; it blocks overlapping rebuilds and keeps location
     * fixes from moving the own markers meanwhile, and is cleared at the end of the worker or on
     * error.
     */
    boolean isDrawFollow;


    //地图跟进人大图标
    Marker markersFollowOwnBg;
    /**
     * With the field above, the current user's pair of markers: a rotatable background arrow and a
     * photo marker at the same centre-anchored position; set by createFollowMarkers or
     * drawOwnLocationMarker and nulled by removeFollowMarkers.
     */
    Marker markersFollowOwnPhoto;

    //地图跟进人头部
    List<Marker> markersFollow = new ArrayList<>();


    //获取数据时间
    private long intervalFollow = 0;
    /**
     * Minimum seconds between timed fetches; intervalFollow holds the millisecond time of the last
     * request and starts at 0, so the very first tick always fetches.
     */
    private long INTERVAL_FOLLOW = 10;

    //定时器
    Disposable taskInterval;

    /**
     * Cleared while the app is in the background so the ticker stops fetching followers.
     */
    private boolean isAppShow = true;

    /**
     * Taken from the intent; when it is empty or null no request is ever sent.
     */
    private String eventId = "";

    /**
     * Compass label for the last accepted heading; a heading in the gaps between the bands keeps
     * the previous label.
     */
    String markerDirection;
    SensorManager sensorManager;
    SensorEventListener sensorListener;
    /**
     * Last accepted heading in degrees; -1 means no reading yet, and drawOwnLocationMarker then
     * leaves its marker unrotated.
     */
    float markerAngle = -1;

    /**
     * Null until the app first goes to the background; the foreground callback uses it to decide
     * whether there is a service to stop.
     */
    private Intent lcKeepAliveService;

    /**
     * Registered in initEventAndData and unregistered in onDestroy, so it only reacts while this
     * activity exists.
     */
    private Utils.OnAppStatusChangedListener appStatusChangedListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            isAppShow = true;
            // Stops the service and clears the notification only if a background transition has
            // already started the service.
            if (lcKeepAliveService != null) {
                //app从后台唤醒，进入前台
                stopService(lcKeepAliveService);
                //进入app，自动删除常驻通知栏
                LcAliveNotificationUtil.deleteNotification(LcMapNavigationActivity.this);
            }
        }

        @Override
        public void onBackground(Activity activity) {
            isAppShow = false;
            //app进入后台
            // 启动服务
            lcKeepAliveService = new Intent(LcMapNavigationActivity.this, LcKeepAliveService.class);
            // A fresh intent is built on every background transition and replaces the previous
            // one.
            startService(lcKeepAliveService);
        }
    };


    @Override
    public int getLayoutId() {
        // Keeps the screen on while this activity's window is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_lc_map_navigation;
    }

    /**
     * Binds the views, reads eventId, sets up the map and its style, and registers the sensor;
     * fetching itself is started by isStart.
     */
    @Override
    public void initEventAndData() {
        mapView = findViewById(R.id.map_view);

        // The back button closes the screen; refresh forces a follower fetch.
        findViewById(R.id.lin_return).setOnClickListener(view -> onReturn());
        findViewById(R.id.tv_refresh).setOnClickListener(view -> onRefresh());

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);

        //监听app切换退入后台
        AppUtils.registerAppStatusChangedListener(appStatusChangedListener);

        // getStringExtra returns null when the extra is missing, and getFollowEventLists treats
        // that like an empty id.
        if (getIntent() != null) {
            eventId = getIntent().getStringExtra("eventId");
        }

        //高德
        gaodeAmap = new CommonGaoDeAMap(this, mapView, true, false, true, LcMapNavigationActivity.this, null);
        //加载自定义地图样式
        gaodeAmap.mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true)
                .setStyleDataPath("file:///android_asset/style.data")
                .setStyleExtraPath("file:///android_asset/style_extra.data"));

        //定位我的位置
        gaodeAmap.mAMap.setOnMapLoadedListener(() -> {
            // Once the map is loaded, centres on the last stored location at zoom 18; the
            // positive-coordinate check skips a missing or zeroed fix.
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            if (locationInfo!=null&&locationInfo.getLat()>0&&locationInfo.getLon()>0){
                LatLng target = new LatLng(locationInfo.getLat(), locationInfo.getLon());
                gaodeAmap.changeCameraLocation(target, 18);
            }
        });


        // Registers the heading listener that rotates the own background marker.
        createSensor();
    }

    //传感器
    private void createSensor() {
        // Makes registration happen only once; onDestroy nulls sensorManager after unregistering.
        if (sensorManager != null) {
            return;
        }
        markerDirection = "";
        markerAngle = -1;
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // For the orientation sensor, values[0] is the azimuth in degrees.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        SensorEventListener listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float x = event.values[0];
                //和上次记录数据做比较，如果差别大于2，则需处理
                if (Math.abs(sensorDec - x) >= 2) {
                    // Only changes of at least 2 degrees are taken; for example, after 90 a
                    // reading of 91.5 is ignored and 92.3 is taken. Because sensorDec starts at 0,
                    // first readings below 2 are also ignored.
                    sensorDec = x;
                    String msg = String.valueOf(sensorDec);
                    markerAngle = sensorDec;
                    // Each band is open at both ends; for example, 355 gives 北 and 45 gives 东北,
                    // while 67 falls between 65 and 70 and keeps the old label. The 380 bound lets
                    // this band cover 340 to 360.
                    if (sensorDec > 340 && sensorDec < 380) {
                        markerDirection = "北";
                    }
                    if (sensorDec > 70 && sensorDec < 110) {
                        markerDirection = "东";
                    }
                    if (sensorDec > 160 && sensorDec < 200) {
                        msg = "正南 " + msg + "°";
                        System.out.println("角度=" + msg);
                        markerDirection = "南";
                    }
                    if (sensorDec > 250 && sensorDec < 290) {
                        markerDirection = "西";
                    }
                    if (sensorDec > 25 && sensorDec < 65) {
                        markerDirection = "东北";
                    }
                    if (sensorDec > 115 && sensorDec < 155) {
                        markerDirection = "东南";
                    }
                    if (sensorDec > 205 && sensorDec < 245) {
                        markerDirection = "西南";
                    }
                    if (sensorDec > 295 && sensorDec < 335) {
                        markerDirection = "西北";
                    }

                    // The marker is turned by 360 minus the heading; for example, a heading of 90
                    // gives a rotate angle of 270.
                    try {
                        if (markersFollowOwnBg != null) {
                            //地图大图标
                            markersFollowOwnBg.setRotateAngle(360 - markerAngle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };

        sensorListener = listener;
        // SENSOR_DELAY_UI gives a rate suited to UI updates; the listener is kept so onDestroy can
        // unregister it.
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Last accepted azimuth, against which the 2-degree threshold is measured.
     */
    private float sensorDec = 0f;


    //返回
    public void onReturn() {
        finish();
    }

    public void onRefresh() {
        // Refresh takes the isDraw=true presenter path; the timer takes the other one.
        getFollowEventLists(true);
    }

    /*****************数据获取和展示******************************/
    @Override
    public ILcMapContract.Presenter initPresenter() {
        return new LcMapPresenter();
    }

    @Override
    public void showResult(Object data, String url) {
        // Both presenter fetch methods tag their reply with this url, so timed and manual fetches
        // both end here.
        if (StringUtils.equals(url, "getFollowEventLists")) {
            LcFollowEventListBean lcFollowEventListBean = (LcFollowEventListBean) data;
            LoginBean loginInfo = Storage.getInstance().getLoginInfo();
            if (lcFollowEventListBean != null && !ObjectUtils.isEmpty(lcFollowEventListBean.getEmployeeInfoList())) {
                //地图展示跟进人
                createFollowMarkers(lcFollowEventListBean.getEmployeeInfoList());
                //判断是否包含自己
                boolean isHave = false;
                //跟进人包含自己
                for (LcFollowEventListBean.EmployeeInfoListBean employeeInfoListBean : lcFollowEventListBean.getEmployeeInfoList()) {
                    // A follower is matched to the logged-in user by comparing employeeId with the
                    // login's employerId.
                    if (loginInfo != null && StringUtils.equals(employeeInfoListBean.getEmployeeId(), loginInfo.getEmployerId())) {
                        isHave = true;
                        break;
                    }
                }

                // When the user is not among the followers, their own marker is drawn from the
                // stored location instead, with z-index 888/889 so it sits above follower markers.
                if (!isHave) {
                    drawOwnLocationMarker();
                }
            } else {
                // An empty or missing list clears the map, tells the user and closes the screen.
                removeFollowMarkers();
                ToastUtils.show("当前事件跟进人数据为空！");
                finish();
            }
        }
    }

    @Override
    public void showResult(Object data) {

    }


    //IGaodeLocationListener
    @Override
    public void gaodeLocationSuccessful(AMapLocation amapLocation) {
        try {
            // Skipped while a rebuild is running, because the own markers are being replaced then.
            if (!isDrawFollow) {
                LatLng targetNow = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                if (markersFollowOwnBg != null) {
                    markersFollowOwnBg.setPosition(targetNow);
                }
                if (markersFollowOwnPhoto != null) {
                    markersFollowOwnPhoto.setPosition(targetNow);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void gaodeLocationFailt() {
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
    }

    @Override
    public View getStatusBarView() {
        return null;
    }


    //地图=================================>
    @SuppressLint("CheckResult")
    private void createFollowMarkers(List<LcFollowEventListBean.EmployeeInfoListBean> employeeInfoListBeans) {
        try {
            // A reply that arrives during a rebuild is dropped rather than queued.
            if (isDrawFollow) {
                return;
            }
            isDrawFollow = true;
            // The old markers are removed on the calling thread before the worker starts drawing
            // new ones.
            removeFollowMarkers();

            // The login is read once here and used for every comparison inside the worker.
            LoginBean loginBean = Storage.getInstance().getLoginInfo();

            // Inflating views and loading photos happens on an IO thread; the Glide submit().get()
            // calls block this worker until each image is ready or fails.
            Observable.create((ObservableOnSubscribe<String>) emitter -> {

                //绘制跟进人
                int sort = 333;
                // sort starts at 333 and goes up by one per marker. For example, the user's pair
                // gets 333 and 334 and the next main follower gets 335.
                for (int i = 0; i < employeeInfoListBeans.size(); i++) {
                    double lat = employeeInfoListBeans.get(i).getLat();
                    double lon = employeeInfoListBeans.get(i).getLon();
                    // Followers with a zero or negative coordinate get no marker.
                    if (lat <= 0 || lon <= 0) {
                        continue;
                    }
                    LatLng location = new LatLng(lat, lon);
                    if (loginBean != null && StringUtils.equals(employeeInfoListBeans.get(i).getEmployeeId(), loginBean.getEmployerId())) {
                        // If the user is the main follower there is nothing to navigate to; the
                        // return also leaves the worker, so getNavPath is not called.
                        if (StringUtils.equals("1", employeeInfoListBeans.get(i).getIsMain())) {
                            ToastUtils.show("当前跟进人是自己，无需进行导航！");
                            finish();
                            return;
                        }

                        //自己
                        View inflateBg = View.inflate(LcMapNavigationActivity.this, R.layout.view_marker_follow_own_bg, null);
                        DecorViewHelper.getInstance().apply(inflateBg);
                        ImageView viewById = inflateBg.findViewById(R.id.icon);
                        viewById.setBackground(ContextCompat.getDrawable(LcMapNavigationActivity.this, R.mipmap.icon_lc_check_marker1));

                        //设置图片
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.anchor(0.5f, 0.5f);
                        markerOptions.position(location);
                        markerOptions.icon(BitmapDescriptorFactory.fromView(inflateBg));
                        markersFollowOwnBg = gaodeAmap.mAMap.addMarker(markerOptions);
                        // The angle arrives as a string; for example, "30" gives a rotate angle of
                        // 330, and an empty one gives 360.
                        if (!StringUtils.isEmpty(employeeInfoListBeans.get(i).getAngle())) {
                            //传感器角度，地图角度分布
                            markersFollowOwnBg.setRotateAngle(360 - Float.parseFloat(employeeInfoListBeans.get(i).getAngle()));
                        } else {
                            markersFollowOwnBg.setRotateAngle(360 - 0);
                        }
                        markersFollowOwnBg.setObject(employeeInfoListBeans.get(i));
                        markersFollowOwnBg.setZIndex(sort);
                        sort++;


                        //自己
                        View inflate = View.inflate(LcMapNavigationActivity.this, R.layout.view_marker_follow_own_photo, null);
                        DecorViewHelper.getInstance().apply(inflate);
                        CircleImageView imagePhoto = inflate.findViewById(R.id.image_photo);
                        imagePhoto.setVisibility(View.VISIBLE);
                        ImageView iconWarn = inflate.findViewById(R.id.icon_warn);
                        iconWarn.setVisibility(View.GONE);
                        // Only a URL starting with "http" is loaded; anything else shows the
                        // default icon.
                        if (!StringUtils.isEmpty(employeeInfoListBeans.get(i).getPhotoUrl()) && employeeInfoListBeans.get(i).getPhotoUrl().startsWith("http")) {
                            //显示图片
                            BaseRequestOptions<?> options = new RequestOptions();
                            options.placeholder(R.mipmap.icon_lc_check_marker_warn2).error(R.mipmap.icon_lc_check_marker_warn2);
                            // The blocking get() returns the bitmap directly, and with the options
                            // above a failed load is meant to fall back to the warning icon.
                            imagePhoto.setImageBitmap(Glide.with(LcMapNavigationActivity.this).asBitmap().load(employeeInfoListBeans.get(i).getPhotoUrl()).apply(options).submit().get());

                        } else {
                            //默认图片
                            imagePhoto.setBackground(ContextCompat.getDrawable(LcMapNavigationActivity.this, R.mipmap.icon_lc_check_marker_warn2));
                        }
                        //设置图片
                        MarkerOptions markerOptions1 = new MarkerOptions();
                        markerOptions1.anchor(0.5f, 0.5f);
                        markerOptions1.position(location);
                        markerOptions1.icon(BitmapDescriptorFactory.fromView(inflate));
                        markersFollowOwnPhoto = gaodeAmap.mAMap.addMarker(markerOptions1);
                        markersFollowOwnPhoto.setObject(employeeInfoListBeans.get(i));
                        markersFollowOwnPhoto.setZIndex(sort);
                        sort++;

                    } else if (StringUtils.equals("1", employeeInfoListBeans.get(i).getIsMain())) {

                        //主头
                        View inflate = View.inflate(LcMapNavigationActivity.this, R.layout.view_marker_follow_head1, null);
                        DecorViewHelper.getInstance().apply(inflate);
                        ImageView imageView = inflate.findViewById(R.id.icon);
                        imageView.setBackground(ContextCompat.getDrawable(LcMapNavigationActivity.this, R.mipmap.icon_lc_check_marker));
                        // Unlike the own marker, this rotates the icon view itself before it
                        // becomes the marker image, and uses the angle as given rather than 360
                        // minus it.
                        if (!StringUtils.isEmpty(employeeInfoListBeans.get(i).getAngle())) {
                            //传感器角度，地图角度分布
                            imageView.setRotation(Float.parseFloat(employeeInfoListBeans.get(i).getAngle()));
                        } else {
                            imageView.setRotation(0);
                        }
                        CircleImageView imagePhoto = inflate.findViewById(R.id.image_photo);
                        ImageView iconWarn = inflate.findViewById(R.id.icon_warn);
                        iconWarn.setBackground(ContextCompat.getDrawable(LcMapNavigationActivity.this, R.mipmap.icon_lc_check_marker_warn2));
                        if (!StringUtils.isEmpty(employeeInfoListBeans.get(i).getPhotoUrl()) && employeeInfoListBeans.get(i).getPhotoUrl().startsWith("http")) {
                            //显示图片
                            imagePhoto.setVisibility(View.VISIBLE);
                            iconWarn.setVisibility(View.GONE);
                            BaseRequestOptions<?> options = new RequestOptions();
                            options.placeholder(R.mipmap.icon_lc_check_marker_warn2).error(R.mipmap.icon_lc_check_marker_warn2);
                            imagePhoto.setImageBitmap(Glide.with(LcMapNavigationActivity.this).asBitmap().load(employeeInfoListBeans.get(i).getPhotoUrl()).apply(options).submit().get());

                        } else {
                            //默认图片
                            imagePhoto.setVisibility(View.GONE);
                            iconWarn.setVisibility(View.VISIBLE);
                        }

                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(inflate);
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.icon(bitmap);
                        markerOptions.anchor(0.5f, 0.5f);
                        markerOptions.position(location);
                        Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                        marker.setObject(employeeInfoListBeans.get(i));
                        marker.setZIndex(sort);
                        // Guarded by the same lock as removeFollowMarkers, because the list is
                        // filled on the worker and cleared elsewhere.
                        synchronized (markersFollow) {
                            markersFollow.add(marker);
                        }
                        sort++;
                    }
                }
                // The flag is cleared before the route search, so a new reply can trigger a
                // rebuild while the route is still being fetched.
                isDrawFollow = false;
                getNavPath();
            }).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(s -> {

                    }, throwable -> {
                        // Any error in the worker clears the flag so later replies can rebuild
                        // again.
                        isDrawFollow = false;
                    });
        } catch (Exception e) {
            // Covers exceptions thrown while setting up the worker on the calling thread.
            isDrawFollow = false;
            e.printStackTrace();
        }


    }

    /***************定时器***************/
    @Override
    public void isStart() {
        //启动定时器
        taskInterval = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Runs on the main thread every second. It fetches only when the app is in the
                    // foreground and at least 10 seconds have passed since the last request; for
                    // example, with a request at t, ticks up to about t+10s are skipped.
                    if (isAppShow && Math.abs(TimeUtils.getTimeSpan(intervalFollow, System.currentTimeMillis(), TimeConstants.SEC)) >= INTERVAL_FOLLOW) {
                        //获取跟进人
                        getFollowEventLists(false);
                    }
                });
    }

    //获取跟进人
    public void getFollowEventLists(boolean isDraw) {
        // The timestamp is updated before the eventId check, so even with no event id the ticker
        // waits a full interval before trying again.
        intervalFollow = System.currentTimeMillis();
        if (StringUtils.isEmpty(eventId)) {
            return;
        }
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("eventId", eventId);
        // isDraw only picks which presenter method to call; both report back under the same url.
        if (isDraw) {
            mPresenter.getFollowEventList(stringStringHashMap, "getFollowEventLists");
        } else {
            mPresenter.getFollowEventLists(stringStringHashMap, "getFollowEventLists");
        }
    }

    /***********************地图***********************************************************/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the map lifecycle only if mapView has already been looked up.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker so no fetch or callback runs after the activity is gone.
        if (taskInterval != null) {
            taskInterval.dispose();
        }
        taskInterval = null;


        if (gaodeAmap != null) {
            gaodeAmap.amapDestory();
        }

        // Unregisters the heading listener and nulls the manager, which also resets createSensor's
        // guard.
        if (!ObjectUtils.isEmpty(sensorManager)) {
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
        }

        // Removes the route line from the map before the listener is unregistered.
        removePolyline();

        // Without this, the app-status listener would keep a reference to this destroyed activity.
        AppUtils.unregisterAppStatusChangedListener(appStatusChangedListener);

    }

    @Override
    public void getMarkerClick(Marker marker) {
    }

    @Override
    public void showError(String msg) {
    }

    //移除跟进人标记
    private void removeFollowMarkers() {
        // Removes the own pair and all head markers and nulls the references; safe to call when
        // nothing has been drawn yet.
        try {
            if (markersFollowOwnBg != null) {
                markersFollowOwnBg.remove();
            }
            markersFollowOwnBg = null;
            if (markersFollowOwnPhoto != null) {
                markersFollowOwnPhoto.remove();
            }
            markersFollowOwnPhoto = null;
            // Holds the list lock while removing and clearing so the worker cannot add to it at
            // the same time.
            synchronized (markersFollow) {
                for (Marker marker : markersFollow) {
                    marker.remove();
                }
                markersFollow.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPoiResult(PoiResultV2 poiResultV2) {
        IGaodeLocationListener.super.getPoiResult(poiResultV2);
    }


    /********************************导航**************************************/
    private Polyline polyline;

    private void getNavPath() {
        try {
            // The route starts from the stored location; a missing or non-positive latitude closes
            // the screen.
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            if (locationInfo == null || locationInfo.getLat() <= 0) {
                ToastUtils.show("当前定位信息获取失败！");
                finish();
                return;
            }
            //获取起点坐标
            LatLonPoint latLonFrom = new LatLonPoint(locationInfo.getLat(), locationInfo.getLon());
            //获取终点坐标
            if (ObjectUtils.isEmpty(markersFollow)) {
                ToastUtils.show("当前事件跟进人数据为空！");
                finish();
                return;
            }
            // The destination is the first head marker, which is the first main follower with
            // valid coordinates in list order.
            Marker marker = markersFollow.get(0);
            LatLonPoint latLonTo = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);

            // Builds a driving query with mode 0 and no passing points or avoid areas, then
            // searches asynchronously; the result arrives in onDriveRouteSearched.
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonFrom, latLonTo);
            //初始化routeSearch 对象
            RouteSearch routeSearch = new RouteSearch(LcMapNavigationActivity.this);

            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult result, int rCode) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
                    //移除
                    removePolyline();
                    // The old line is removed first, so a search with no paths leaves no route on
                    // the map.
                    if (result == null || ObjectUtils.isEmpty(result.getPaths())) {
                        return;
                    }
                    //获取规划路线
                    List<LatLonPoint> allPoints = result.getPaths().get(0).getPolyline();

                    // Only the first returned path is drawn.
                    if (ObjectUtils.isEmpty(allPoints)) {
                        return;
                    }
                    //缩放至最大级别
                    LatLngBounds.Builder builders = new LatLngBounds.Builder();
                    // The zoom-in is followed by a fit to the route bounds below, which sets where
                    // the camera ends up.
                    gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.zoomBy(gaodeAmap.mAMap.getMaxZoomLevel()));
                    List<LatLng> latLngList = new ArrayList<>();
                    for (LatLonPoint latLonPoint : allPoints) {
                        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        latLngList.add(latLng);
                        builders.include(latLng);
                    }
                    addPolyline(latLngList);
                    // Fits every route point into view with 100 pixels of padding.
                    gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builders.build(), 100));
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }
            });
            //线路查询
            RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
            //异步查询
            routeSearch.calculateDriveRouteAsyn(driveRouteQuery);

        } catch (Exception e) {
            // Failures while building or starting the search are only logged; the screen stays
            // open without a route.
            e.printStackTrace();
        }
    }

    /**
     * 生成轨迹线
     *
     * @param points
     */
    private void addPolyline(List<LatLng> points) {
        // 绘制渐变的线条
        int realDriverResId = R.mipmap.custtexture;
        List<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();
        bitmapDescriptors.add(BitmapDescriptorFactory.fromResource(realDriverResId));


        polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(realDriverResId))
                .setUseTexture(true).addAll(points).useGradient(true).width(18));
    }

    private void removePolyline() {
        // Removes the line from the map; the field still points at the removed line afterwards.
        if (polyline != null) {
            polyline.remove();
        }
    }

    /**
     * Draws the user's own background and photo markers at the stored location; it is used when
     * the follower list does not include the user. It returns early without a valid location or
     * login.
     */
    private void drawOwnLocationMarker() {
        try {
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            // The same positive-latitude check as getNavPath, so a zeroed stored location draws
            // nothing.
            if (locationInfo == null || locationInfo.getLat() <= 0) {
                return;
            }
            LoginBean loginBean = Storage.getInstance().getLoginInfo();
            if (loginBean == null) {
                return;
            }
            LatLng location = new LatLng(locationInfo.getLat(), locationInfo.getLon());

            //自己
            View inflateBg = View.inflate(LcMapNavigationActivity.this, R.layout.view_marker_follow_own_bg, null);
            DecorViewHelper.getInstance().apply(inflateBg);
            ImageView viewById = inflateBg.findViewById(R.id.icon);
            viewById.setBackground(ContextCompat.getDrawable(LcMapNavigationActivity.this, R.mipmap.icon_lc_check_marker1));

            //设置图片
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.position(location);
            markerOptions.icon(BitmapDescriptorFactory.fromView(inflateBg));
            markersFollowOwnBg = gaodeAmap.mAMap.addMarker(markerOptions);
            markersFollowOwnBg.setObject(loginBean);
            // Uses the last sensor heading if one was taken; for example, 120 gives a rotate angle
            // of 240.
            if (markerAngle != -1) {
                //传感器角度，地图角度分布
                markersFollowOwnBg.setRotateAngle(360 - markerAngle);
            }
            // 888 and 889 put the own pair above every follower marker, which count up from 333.
            markersFollowOwnBg.setZIndex(888);

            //自己
            View inflate = View.inflate(LcMapNavigationActivity.this, R.layout.view_marker_follow_own_photo, null);
            DecorViewHelper.getInstance().apply(inflate);
            CircleImageView imagePhoto = inflate.findViewById(R.id.image_photo);
            imagePhoto.setVisibility(View.VISIBLE);
            ImageView iconWarn = inflate.findViewById(R.id.icon_warn);
            iconWarn.setVisibility(View.GONE);
            // This runs on the caller's thread, and the Glide get() below blocks it until the
            // photo is loaded.
            if (!StringUtils.isEmpty(loginBean.getPhotoUrl()) && loginBean.getPhotoUrl().startsWith("http")) {
                //显示图片
                BaseRequestOptions<?> options = new RequestOptions();
                options.placeholder(R.mipmap.icon_lc_check_marker_warn2).error(R.mipmap.icon_lc_check_marker_warn2);
                imagePhoto.setImageBitmap(Glide.with(LcMapNavigationActivity.this).asBitmap().load(loginBean.getPhotoUrl()).apply(options).submit().get());

            } else {
                //默认图片
                imagePhoto.setBackground(ContextCompat.getDrawable(LcMapNavigationActivity.this, R.mipmap.icon_lc_check_marker_warn2));
            }
            //设置图片
            MarkerOptions markerOptions1 = new MarkerOptions();
            markerOptions1.anchor(0.5f, 0.5f);
            markerOptions1.position(location);
            markerOptions1.icon(BitmapDescriptorFactory.fromView(inflate));
            markersFollowOwnPhoto = gaodeAmap.mAMap.addMarker(markerOptions1);
            markersFollowOwnPhoto.setObject(loginBean);
            // The photo is drawn one level above its background so the arrow stays underneath.
            markersFollowOwnPhoto.setZIndex(889);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
