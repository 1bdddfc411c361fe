/*
 * Shows one speed-related vehicle alarm and hands a remark field, photo list and submit button to
 * AbstractAlertFeedBackActivity through its overrides. Route extras are injected first, then
 * initView picks a layout mode from alarmRemindModel: "31" adds an AMap view and a track button,
 * "13" shows the alarm photo instead. When setDataToView receives an AlarmDetail it fills the text
 * fields and, in mode "31", marks the alarm position and converts the driving track and alarm
 * segment into coordinates on a background thread before drawing them as two polylines on the main
 * thread. The map, marker, polylines and track subscription stay in fields so the lifecycle
 * callbacks can forward to the map and release it on destroy.
 */
package com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.webview.view.WebViewActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertFeedBackActivity;
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.adapter.DriverAdapter;
import com.obravik.home_module.ui.alert.widgets.MapContainer;
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.AlarmTransferInfoBean;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.MarkersBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import toast.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/car_alert/speedAppealActivity")
public class SpeedAlertAppealActivity extends AbstractAlertFeedBackActivity {


    /**
     * View references bound by findViewById in initView; they are null before initView runs.
     */
    TextView topTextView;
    TextView alertTypeTextView;
    TextView processTextView;
    ImageView topImageView;
    MapContainer mapContainer;
    Button imageButton;
    Button videoButton;
    TextView carProjectTextView;
    TextView bindRegionFlagTextView;
    LinearLayout modelLinearLayout;
    TextView modeTextView;
    LinearLayout speedLinearLayout;
    TextView normalSpeedTextView;
    TextView maxSpeedTextView;
    TextView carNoTextView;
    TextView timeTextView;
    TextView startTextView;
    TextView endTextView;
    TextView alarmStrategyNameTextView;
    TextView regionNameTextView;
    TextView outSpeedTextView;
    LinearLayout driverLinearLayout;
    RecyclerView driverRecyclerView;
    TextView addressTextView;

    LinearLayout transferLinearLayout;
    //处置移交
    TextView transferPersonTextView;
    TextView submitTitleView;
    EditText remarkEditText;
    TextView countTextView;
    RecyclerView photoRecyclerView;
    LinearLayout bottomLinearLayout;
    Button submitButton;

    /**
     * Route extra; returned by getAlarmId.
     */
    @Autowired(name = "alarmId")
    String alarmId;
    /**
     * Route extra that selects the page mode ("31" map and track, "13" photo); initView switches
     * on it, so it must not be null.
     */
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;

    /**
     * Starts as the route extra but is overwritten by the detail's project id in setDataToView, so
     * getProjectId returns the loaded value afterwards.
     */
    @Autowired(name = "projectId")
    String projectId;
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;
    @Autowired(name = "alarmSourceType")
    String sourceType;

    /**
     * Created only by initMap in mode "31"; every other mode leaves it and mapView null, which is
     * why the lifecycle methods check them first.
     */
    private GaodeAmap gaodeAmap;
    MapView mapView;
    private Marker marker;
    AutoToolbar autoToolbar;
    private DriverAdapter driverAdapter;

    /**
     * Null until setDataToView runs; the track button checks for this before using it.
     */
    private AlarmDetail alarmDetail;
    /**
     * Alarm segment points, set in setDataToView before the driving track subscription starts so
     * addPolylineInPlayGround can read them.
     */
    private List<MarkersBean> alarmMarkers;
    /**
     * mPolyline draws the driving track, motherPolyline the alarm segment; each is removed before
     * being redrawn.
     */
    private Polyline mPolyline, motherPolyline;
    /**
     * Empty or null hides the video button and makes its click do nothing.
     */
    private String videoUrl;
    private String TAG = SpeedAlertAppealActivity.class.getSimpleName();
    /**
     * Coordinates built from the driving markers; the list is emitted as is, so the drawn list and
     * this field are the same object.
     */
    private List<LatLng>listAllOther=new ArrayList<>();
    /**
     * Coordinates built from the alarm markers, emitted to the red overlay the same way.
     */
    private List<LatLng>listAllOthers=new ArrayList<>();
    /**
     * Kept so onDestroy can stop the driving-track conversion if it is still running.
     */
    private Disposable drivingTrackDisposable;

    /**
     * These overrides hand the injected extras and the views to the base class.
     */
    @Override
    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    @Override
    public String getAlarmId() {
        return alarmId;
    }

    @Override
    public String getAlarmSourceType() {
        return sourceType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_appeal;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Returns null rather than an empty string when nothing was typed.
     */
    @Override
    public String getRemarkText() {
        return StringUtils.isEmpty(remarkEditText.getText())
                ? null :
                remarkEditText.getText().toString();
    }

    @Override
    public String getProjectId() {
        return projectId;
    }

    @Override
    public RecyclerView setPhotoRecyclerView() {
        return photoRecyclerView;
    }

    @Override
    public View getAppealButton() {
        return submitButton;
    }

    /**
     * Injection must come before initView, which reads alarmRemindModelName and alarmRemindModel;
     * the base class's own setup runs only after the views and listeners exist.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        initView();
        initEvent();
        super.initEventAndData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is non-null only if initMap already ran in mode "31"; otherwise the map
        // lifecycle call is skipped.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    private void initEvent() {
        // Acts only in mode "31"; in mode "13" or any other mode the click does nothing.
        imageButton.setOnClickListener(view -> {
            if (TextUtils.equals(getAlarmRemindModel(), "31")) {
                // alarmDetail is still null if the detail has not arrived, so the click shows a
                // toast instead of navigating.
                if (ObjectUtils.isEmpty(alarmDetail)) {
                    ToastUtils.show("车辆信息为空！");
                    return;
                }
                // Uses the manufacturing number as the license, falling back to the license plate
                // when it is empty, with the alarm begin time formatted by TimeUtil.FORMAT1.
                ARouter.getInstance().build("/contacts/carTrackActivityTo")
                        .withString("license", StringUtils.isEmpty(alarmDetail.getManufacturingNo()) ? alarmDetail.getVbiLicense() : alarmDetail.getManufacturingNo())
                        .withString("typeFlag", "1")
                        .withString("time", TimeUtil.dateString2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT1))
                        .navigation(this);
            }
        });


        videoButton.setOnClickListener(view -> {
            // Ignores rapid repeat taps so only one web page is opened.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (StringUtils.isEmpty(videoUrl)) {
                return;
            }
            // Opens the video URL in WebViewActivity using its business, title and toUrl extras.
            Bundle bundle = new Bundle();
            bundle.putString("business", "视频");
            bundle.putString("title", "视频");
            bundle.putString("toUrl", videoUrl);
            readyGo(WebViewActivity.class, bundle);
        });
    }

    /**
     * The image is hidden and the button reused for the track, because the map takes its place.
     */
    private void initMap() {
        topImageView.setVisibility(View.GONE);
        imageButton.setText("轨迹");
        mapView = new MapView(this);
        mapContainer.addView(mapView);
        // Location, geocode and marker-click callbacks are left empty; the map is used only for
        // display.
        gaodeAmap = new GaodeAmap(this, mapView, new IGaodeLocationListener() {
            @Override
            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

            }

            @Override
            public void gaodeLocationFailt() {

            }

            @Override
            public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

            }

            @Override
            public void getMarkerClick(Marker marker) {

            }
        });
    }

    private void initView() {
        autoToolbar = findViewById(R.id.auto_toolbar);
        topTextView = findViewById(R.id.topTextView);
        alertTypeTextView = findViewById(R.id.alertTypeTextView);
        processTextView = findViewById(R.id.processTextView);
        topImageView = findViewById(R.id.topImageView);
        mapContainer = findViewById(R.id.mapContainer);
        imageButton = findViewById(R.id.imageButton);
        videoButton = findViewById(R.id.videoButton);
        carProjectTextView = findViewById(R.id.carProjectTextView);
        bindRegionFlagTextView = findViewById(R.id.bindRegionFlagTextView);
        modelLinearLayout = findViewById(R.id.modelLinearLayout);
        modeTextView = findViewById(R.id.modeTextView);
        speedLinearLayout = findViewById(R.id.speedLinearLayout);
        normalSpeedTextView = findViewById(R.id.normalSpeedTextView);
        maxSpeedTextView = findViewById(R.id.maxSpeedTextView);
        carNoTextView = findViewById(R.id.carNoTextView);
        timeTextView = findViewById(R.id.timeTextView);
        startTextView = findViewById(R.id.startTextView);
        endTextView = findViewById(R.id.endTextView);
        alarmStrategyNameTextView = findViewById(R.id.alarmStrategyNameTextView);
        regionNameTextView = findViewById(R.id.regionNameTextView);
        outSpeedTextView = findViewById(R.id.outSpeedTextView);
        driverLinearLayout = findViewById(R.id.driverLinearLayout);
        driverRecyclerView = findViewById(R.id.driverRecyclerView);
        addressTextView = findViewById(R.id.addressTextView);
        transferLinearLayout = findViewById(R.id.transferLinearLayout);
        transferPersonTextView = findViewById(R.id.transferPersonTextView);
        submitTitleView = findViewById(R.id.submitTitleView);
        remarkEditText = findViewById(R.id.remarkEditText);
        countTextView = findViewById(R.id.countTextView);
        photoRecyclerView = findViewById(R.id.photoRecyclerView);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        submitButton = findViewById(R.id.submitButton);

        // getDefaultValue substitutes the title when the route name is missing.
        autoToolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));
        //根据修改模式显示页面
        String alarmRemindModel = getAlarmRemindModel();
        // A String switch throws NullPointerException on null; any value other than "31" or "13"
        // leaves the default layout with no map or photo.
        switch (alarmRemindModel) {
            case "31"://图片，轨迹，
                submitTitleView.setText("申诉理由");
                initMap();
                break;
            case "13"://图片
                topImageView.setVisibility(View.VISIBLE);
                imageButton.setText("图片");
                break;
        }


        // The adapter is created empty and filled by setDataToView.
        driverAdapter = new DriverAdapter();
        driverRecyclerView.setAdapter(driverAdapter);
        // Links the remark editor to its character counter.
        setEditTextView(remarkEditText, countTextView);
    }




    @Override
    public void setDataToView(AlarmDetail alarmDetail) {
        // Lets the base class handle the detail first, then keeps it for the track button.
        super.setDataToView(alarmDetail);
        this.alarmDetail = alarmDetail;
        projectId = alarmDetail.getProjectId();
        // Builds the header from whichever parts exist, e.g. speed "60" and plate "A1" with no
        // time give "速度：60km/h 车牌号：A1".
        StringBuilder topContent = new StringBuilder();
        if (!StringUtils.isEmpty(alarmDetail.getSpeed())) {
            topContent.append("速度：" + alarmDetail.getSpeed() + "km/h ");
        }
        if (!StringUtils.isEmpty(alarmDetail.getVbiLicense())) {
            topContent.append("车牌号：" + alarmDetail.getVbiLicense());
        }
        // A begin time of "0" is treated as absent here so no epoch date is shown in the header.
        if (!StringUtils.isEmpty(alarmDetail.getAlarmBeginTime())
                && !"0".equals(alarmDetail.getAlarmBeginTime())) {
            topContent.append("时间：" + TimeUtil.long2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT1));
        }

        topTextView.setText(topContent.toString());

        String photoUrl = alarmDetail.getPhotoUrl();
        GlideUtils.getInstance().loadImage(this, topImageView, photoUrl);
        videoUrl = alarmDetail.getVideoUrl();
        // Without a video the image button stands alone with fully rounded corners; with one it
        // takes the left-rounded shape beside the video button.
        if (TextUtils.isEmpty(videoUrl)) {
            videoButton.setVisibility(View.GONE);
            imageButton.setBackgroundResource(R.drawable.common_bg_75d126_radius_9);
        } else {
            videoButton.setVisibility(View.VISIBLE);
            imageButton.setBackgroundResource(R.drawable.common_bg_75d126_left_radius_10);
        }
        alertTypeTextView.setText(StrUtil.getDefaultValue(alarmDetail.getAlarmTypeName(), ""));
        processTextView.setText("【" + alarmDetail.getCustomHandleName() + "】");
        processTextView.setTextColor(StrUtil.getAlertTextColor(alarmDetail.getCustomHandleStatus()));
        carProjectTextView.setText(StrUtil.getDefaultValue(alarmDetail.getManufacturingNo()));

        // gaodeAmap exists only in mode "31", which is the same check, so the map calls below
        // cannot meet a null map.
        if (TextUtils.equals(getAlarmRemindModel(), "31")) {
            modelLinearLayout.setVisibility(View.VISIBLE);
            modeTextView.setText(StrUtil.getDefaultValue(alarmDetail.getVtiVehTypeName()));
            speedLinearLayout.setVisibility(View.VISIBLE);
            normalSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(alarmDetail.getWorkMaxSpeed(), "km/h", ""));
            maxSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(alarmDetail.getActualMaxSpeed(), "km/h", ""));
            MarkerOptions ooA = new MarkerOptions();
            ooA.setFlat(true);
            // Empty coordinates fall back to "0", so a missing latitude and longitude place the
            // marker at 0.0, 0.0; non-numeric text makes Double.parseDouble throw
            // NumberFormatException.
            double lat = Double.parseDouble((StringUtils.isEmpty(alarmDetail.getPositionLat()) ? "0" : alarmDetail.getPositionLat()));
            double lng = Double.parseDouble((StringUtils.isEmpty(alarmDetail.getPositionLon()) ? "0" : alarmDetail.getPositionLon()));
            ooA.position(new LatLng(lat, lng));
            ooA.title("");

            ooA.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(getResources(), R.mipmap.icon_car_green_s)));

            marker = gaodeAmap.mAMap.addMarker(ooA);

            // Centres the camera on the alarm position just marked.
            gaodeAmap.changeCameraLocation(new LatLng(lat, lng));

            if (!ObjectUtils.isEmpty(alarmDetail.getDrivingMarkers())) {
                // Alarm markers are kept only when present; addPolylineInPlayGround skips the red
                // overlay otherwise.
                if (!ObjectUtils.isEmpty(alarmDetail.getAlarmMarkers())) {
                    alarmMarkers = alarmDetail.getAlarmMarkers();
                }
                // Builds the coordinate list on a new thread and delivers it on the main thread,
                // where map objects may be changed.
                drivingTrackDisposable = Observable.create((ObservableOnSubscribe<List<LatLng>>) emitter -> {
                    for (MarkersBean markersBean:alarmDetail.getDrivingMarkers()) {
                        listAllOther.add(new LatLng(markersBean.getLat(),markersBean.getLng()));
                    }
                    emitter.onNext(listAllOther);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LatLng>>() {
                    @Override
                    public void accept(List<LatLng> latLngs) {
                        // Dismisses the base class's progress dialog once the track is ready.
                        getDialog().dismiss();
                        // Removes any earlier track so two lines are not stacked.
                        if(null!=mPolyline){
                            mPolyline.remove();
                        }
                        // An empty track shows the hint text instead of drawing.
                        if(latLngs.size()>0){
                            addPolylineInPlayGround(latLngs);
                        }else {
                            ToastUtils.show(getResources().getString(R.string.track_values_hint));
                        }

                    }
                });
            }
        }

        // These fields are filled in every mode, including the speeds first set in the mode "31"
        // block.
        carNoTextView.setText(StrUtil.getDefaultValue(alarmDetail.getVbiLicense(), ""));
        timeTextView.setText(StrUtil.getDefaultValue(alarmDetail.getAlarmDuration(), ""));
        // Unlike the header, only an empty begin time is skipped here, so "0" is still formatted.
        if (StringUtils.isEmpty(alarmDetail.getAlarmBeginTime())) {
            startTextView.setText("");
        } else {
            startTextView.setText("开始时间【" + TimeUtil.long2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT1) + "】");
        }
        if (StringUtils.isEmpty(alarmDetail.getAlarmEndTime())) {
            endTextView.setText("");
        } else {
            endTextView.setText("结束时间【" + TimeUtil.long2String(alarmDetail.getAlarmEndTime(), TimeUtil.FORMAT1) + "】");
        }
        alarmStrategyNameTextView.setText(StrUtil.getDefaultValue(alarmDetail.getAlarmStrategyName()));
        normalSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(alarmDetail.getWorkMaxSpeed(), "km/h", ""));
        maxSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(alarmDetail.getActualMaxSpeed(), "km/h", ""));


        // Only "1" shows the yes text; any other value, null included, shows the no text.
        bindRegionFlagTextView.setText(TextUtils.equals(alarmDetail.getBindRegionFlag(), "1") ? "是" : "否");
        regionNameTextView.setText(StrUtil.getDefaultValue(alarmDetail.getRegionName()));
        outSpeedTextView.setText(StrUtil.getDefaultValue(alarmDetail.getOutSpeed()));

        List<DriversBean> drivers = alarmDetail.getDrivers();
        // An empty driver list still goes to the adapter, clearing old rows, while the section
        // stays in its layout visibility.
        if (CollectionUtils.isEmpty(drivers)) {
            drivers = new ArrayList<>();
        } else {
            driverLinearLayout.setVisibility(View.VISIBLE);
        }
        driverAdapter.setNewData(drivers);


        addressTextView.setText(StrUtil.getDefaultValue(alarmDetail.getPositionAddress(), ""));
        // Only an appeal flag of 0 shows the bottom bar that holds the submit button.
        if (alarmDetail.getAppealFlag() == 0) {
            bottomLinearLayout.setVisibility(View.VISIBLE);
        }


        AlarmTransferInfoBean alarmTransferInfo = alarmDetail.getAlarmTransferInfo();
        // The transfer section appears only when transfer info is present.
        if (null != alarmTransferInfo) {
            transferLinearLayout.setVisibility(View.VISIBLE);
            transferPersonTextView.setText(StrUtil.getDefaultValue(alarmTransferInfo.getHandleUserName(), ""));
        }
    }



    /**
     * 行驶轨迹图层
     */
    private void addPolylineInPlayGround(List<LatLng> list) {
        // Draws the driving track with the default texture at width 18, then starts the alarm
        // segment overlay.
        mPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture))
                .addAll(list)
                .useGradient(true)
                .width(18));

        // Converts the alarm markers the same way, off the main thread, and draws them in red once
        // ready.
        if (!ObjectUtils.isEmpty(alarmMarkers) && alarmMarkers.size() > 0) {
            Observable.create((ObservableOnSubscribe<List<LatLng>>) emitter -> {
                for (MarkersBean markersBean:alarmMarkers) {
                    listAllOthers.add(new LatLng(markersBean.getLat(),markersBean.getLng()));
                }
                emitter.onNext(listAllOthers);
                emitter.onComplete();
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LatLng>>() {
                @Override
                public void accept(List<LatLng> latLngs) {
                    getDialog().dismiss();
                    if(null!=motherPolyline){
                        motherPolyline.remove();
                    }
                    if(latLngs.size()>0){
                        addPolylineInPlayGroundOther(latLngs);
                    }else {
                        ToastUtils.show(getResources().getString(R.string.track_values_hint));
                    }

                }
            });
        }
    }

    /**
     * 母图层
     */
    private void addPolylineInPlayGroundOther(List<LatLng> list) {
        // Draws the alarm segment with the red texture, same width and gradient as the driving
        // track.
        motherPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_red))
                .addAll(list)
                .useGradient(true)
                .width(18));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume and pause to the map only when it was created.
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gaodeAmap != null) {
            gaodeAmap.onPauseAmap();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves map state only when a map view exists.
        if (mapView != null) {
            mapView.onSaveInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the pending track conversion so its callback cannot reach the map after
        // destruction.
        EventBusUtils.unregister(this);
        if (drivingTrackDisposable != null) {
            drivingTrackDisposable.dispose();
        }
        if (null!=listAllOthers) {
            listAllOthers.clear();
        }
        if (null!=listAllOther) {
            listAllOther.clear();
        }
        // The map view is detached from its container before its overlays are cleared and the map
        // is destroyed, then both references are nulled.
        if (mapView != null) {
            if (mapContainer != null) {
                mapContainer.removeView(mapView);
            }
            if (gaodeAmap != null) {
                gaodeAmap.mAMap.clear();
                gaodeAmap.amapDestory();
            }
            mapView = null;
            gaodeAmap = null;
        }
        // Releases the marker and polylines held in fields before the base class finishes
        // destruction.
        if (marker != null) {
            marker.remove();
        }
        if (mPolyline != null) {
            mPolyline.remove();
        }
        if (motherPolyline != null) {
            motherPolyline.remove();
        }
        super.onDestroy();
    }



}
