/*
 * Shows one speed-safety alarm, with its details, a map and a form to give feedback on it or
 * transfer it. initEventAndData injects the route extras, looks up the views, builds the map and
 * wires the track and video buttons, then hands over to the base class. When the base class passes
 * an AlarmDetail to setDataToView, the page fills its text fields and places a car marker.
 * Driving-track points are converted on an io thread and drawn on the main thread; alarm-segment
 * points are then drawn as a second, red line on top. The getters at the end supply the base class
 * with ids, views and the remark, and the lifecycle overrides pass events on to the map and free
 * it.
 */
package com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.webview.view.WebViewActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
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
import com.obravik.network_library.model.AlarmFeedbackInfoBean;
import com.obravik.network_library.model.AlarmTransferInfoBean;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.MarkersBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import toast.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>超速安全反馈、详情页面</p>
 */
@Route(path = "/home/car_alert/speedFeedBackDetailsActivity")
public class SpeedFeedBackDetailsActivity extends AbstractAlertFeedBackActivity {
    private String TAG = SpeedFeedBackDetailsActivity.class.getSimpleName();


    /**
     * Every view field below is looked up by id in initView, which runs at the start of
     * initEventAndData, so each one stays null until then.
     */
    AutoToolbar autoToolbar;
    TextView topTextView;
    TextView alertTypeTextView;
    TextView processTextView;
    ImageView topImageView;
    MapContainer mapContainer;

    Button imageButton;
    Button videoButton;
    TextView carProjectTextView;
    LinearLayout modelLinearLayout;
    TextView modeTextView;
    LinearLayout speedLinearLayout;
    TextView normalSpeedTextView;
    TextView maxSpeedTextView;
    TextView bindRegionFlagTextView;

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
    TextView transferPersonTextView;


    LinearLayout reasonLinearLayout;
    EditText remarkEditText;
    TextView countTextView;
    RecyclerView photoRecyclerView;

    LinearLayout processLinearLayout;
    TextView personView;
    TextView timeView;
    TextView remarksView;
    RecyclerView processRecyclerView;

    LinearLayout bottomLinearLayout;
    Button transferButton;
    Space bottomSpace;
    Button submitButton;

    /**
     * Created in initEventAndData after initView; setDataToView gives it the driver list, which is
     * never null.
     */
    private DriverAdapter driverAdapter;

    /**
     * The last detail passed to setDataToView; until then the track button only shows a toast.
     */
    private AlarmDetail alarmDetail;

    /**
     * Built in code by initMap and set back to null in onDestroy, which is why every lifecycle
     * forward first checks it for null.
     */
    MapView mapView = null;
    private GaodeAmap gaodeAmap;
    private Marker marker;
    private Polyline mPolyline;
    /**
     * The red line for the alarm segment, kept apart from mPolyline so that each line can be
     * removed on its own.
     */
    private Polyline motherPolyline;
    /**
     * Alarm-segment points, filled on the io thread in addPolylineInPlayGround and cleared only in
     * onDestroy.
     */
    private List<LatLng> listAllOthers = new ArrayList<>();
    /**
     * Set only when the detail has driving markers and a non-empty alarm-marker list;
     * addPolylineInPlayGround reads it to decide whether to draw the second line.
     */
    private List<MarkersBean> alarmMarkers;
    /**
     * Driving-track points. Each setDataToView call that has driving markers appends to this list
     * instead of replacing it; the list is cleared only in onDestroy.
     */
    private List<LatLng> listAllOther = new ArrayList<>();
    /**
     * The route extras filled by the ARouter inject call under these key names; projectId is later
     * overwritten with the detail's own project id.
     */
    @Autowired(name = "alarmId")
    String alarmId;
    @Autowired(name = "projectId")
    String projectId;
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;
    @Autowired(name = "alarmSourceType")
    String sourceType;
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;
    /**
     * When true, setDataToView shows no feedback form, submit button or transfer button.
     */
    @Autowired(name = "readOnlyMode")
    boolean readOnly;//是否为只读模式（详情模式）

    /**
     * Taken from the detail; while it is empty the video button is hidden and its click returns
     * early.
     */
    private String videoUrl;

    @Override
    public int getLayoutId() {
        return R.layout.ac_speed_feed_back_details;
    }

    @Override
    public void initEventAndData() {
        // Injection has to come first, so that the title and the getters see the routed extras.
        ARouter.getInstance().inject(this);
        // Views are bound before initEvent sets listeners on them, and both steps run before
        // super.initEventAndData, so the views from getTransferButton, getFeedBackButton and
        // setPhotoRecyclerView already exist when they are asked for.
        initView();
        initEvent();
        super.initEventAndData();

        autoToolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));

        driverAdapter = new DriverAdapter();
        driverRecyclerView.setAdapter(driverAdapter);

        // Both photo grids have four columns; this one uses the inherited photoAdapter, and the
        // lower one uses processPhotoAdapter to show the photos of an existing feedback.
        photoRecyclerView.setFocusable(false);
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        photoRecyclerView.setAdapter(photoAdapter);


        processRecyclerView.setFocusable(false);
        processRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        processRecyclerView.setAdapter(processPhotoAdapter);
    }

    /**
     * <p>初始化View</p>
     */
    private void initView() {
        // Each lookup is cast to its field's type, and an id that the layout lacks leaves its
        // field null.
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        topTextView = (TextView) findViewById(R.id.topTextView);
        alertTypeTextView = (TextView) findViewById(R.id.alertTypeTextView);
        processTextView = (TextView) findViewById(R.id.processTextView);
        topImageView = (ImageView) findViewById(R.id.topImageView);
        mapContainer = (MapContainer) findViewById(R.id.mapContainer);
        imageButton = (Button) findViewById(R.id.imageButton);
        videoButton = (Button) findViewById(R.id.videoButton);
        carProjectTextView = (TextView) findViewById(R.id.carProjectTextView);
        modelLinearLayout = (LinearLayout) findViewById(R.id.modelLinearLayout);
        speedLinearLayout = (LinearLayout) findViewById(R.id.speedLinearLayout);
        modeTextView = (TextView) findViewById(R.id.modeTextView);
        normalSpeedTextView = (TextView) findViewById(R.id.normalSpeedTextView);
        maxSpeedTextView = (TextView) findViewById(R.id.maxSpeedTextView);
        bindRegionFlagTextView = (TextView) findViewById(R.id.bindRegionFlagTextView);
        carNoTextView = (TextView) findViewById(R.id.carNoTextView);
        timeTextView = (TextView) findViewById(R.id.timeTextView);
        startTextView = (TextView) findViewById(R.id.startTextView);
        endTextView = (TextView) findViewById(R.id.endTextView);
        alarmStrategyNameTextView = (TextView) findViewById(R.id.alarmStrategyNameTextView);
        regionNameTextView = (TextView) findViewById(R.id.regionNameTextView);
        outSpeedTextView = (TextView) findViewById(R.id.outSpeedTextView);
        driverLinearLayout = (LinearLayout) findViewById(R.id.driverLinearLayout);
        driverRecyclerView = (RecyclerView) findViewById(R.id.driverRecyclerView);
        addressTextView = (TextView) findViewById(R.id.addressTextView);
        transferLinearLayout = (LinearLayout) findViewById(R.id.transferLinearLayout);
        transferPersonTextView = (TextView) findViewById(R.id.transferPersonTextView);
        reasonLinearLayout = (LinearLayout) findViewById(R.id.reasonLinearLayout);
        remarkEditText = (EditText) findViewById(R.id.remarkEditText);
        countTextView = (TextView) findViewById(R.id.countTextView);
        photoRecyclerView = (RecyclerView) findViewById(R.id.photoRecyclerView);
        processLinearLayout = (LinearLayout) findViewById(R.id.processLinearLayout);
        personView = (TextView) findViewById(R.id.personView);
        timeView = (TextView) findViewById(R.id.timeView);
        remarksView = (TextView) findViewById(R.id.remarksView);
        processRecyclerView = (RecyclerView) findViewById(R.id.processRecyclerView);
        bottomLinearLayout = (LinearLayout) findViewById(R.id.bottomLinearLayout);
        transferButton = (Button) findViewById(R.id.transferButton);
        bottomSpace = (Space) findViewById(R.id.bottomSpace);
        submitButton = (Button) findViewById(R.id.submitButton);

        // initMap uses mapContainer and the two buttons found above, so it must run after those
        // lookups; the inherited setEditTextView gets the remark field together with its counter
        // view.
        initMap();
        setEditTextView(remarkEditText, countTextView);
    }

    private void initMap() {

        // The live map takes the place of the static top image, and the image button is relabelled
        // to open the track page.
        topImageView.setVisibility(View.GONE);

        imageButton.setText("轨迹");
        mapView = new MapView(this);
        mapContainer.addView(mapView);
        // The location and geocode callbacks do nothing here, and the POI callback defers to the
        // interface's default method.
        gaodeAmap = new GaodeAmap(this, mapView, new IGaodeLocationListener() {
            @Override
            public void gaodeLocationSuccessful(AMapLocation location) {

            }

            @Override
            public void gaodeLocationFailt() {

            }

            @Override
            public void getGeocodeSearch(RegeocodeResult result) {
                //地址定位成功
            }

            @Override
            public void getPoiResult(PoiResultV2 poiResultV2) {
                IGaodeLocationListener.super.getPoiResult(poiResultV2);
            }

            @Override
            public void getMarkerClick(Marker marker) {
                //点击标注


            }
        });
    }


    /**
     * <p>初始化事件</p>
     */
    private void initEvent() {
        imageButton.setOnClickListener(v -> {

            // The button only reacts when the remind model equals one of these two codes; for any
            // other model a click does nothing.
            if (TextUtils.equals(getAlarmRemindModel(), "31") ||
                    TextUtils.equals(getAlarmRemindModel(), "12")){

                // alarmDetail is null until setDataToView has run, so an early tap shows a toast
                // and does not navigate.
                if (ObjectUtils.isEmpty(alarmDetail)){
                    ToastUtils.show("车辆信息为空！");
                }else {
                    //显示轨迹

                    ARouter.getInstance()
                            .build("/contacts/carTrackActivityTo")
                            .withString("license",!StringUtils.isEmpty(alarmDetail.getManufacturingNo())?alarmDetail.getManufacturingNo():alarmDetail.getVbiLicense())
                            .withString("typeFlag", "1")
                            .withString("time",TimeUtil.dateString2String(alarmDetail.getAlarmBeginTime(),TimeUtil.FORMAT1))
                            .navigation(SpeedFeedBackDetailsActivity.this);
                }
            }

        });

        videoButton.setOnClickListener(v -> {
            // The double-click guard is checked first, so a rapid second tap is dropped even when
            // a URL exists.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            if (StringUtils.isEmpty(videoUrl)) {
                return;
            }

            // The web page gets the URL under "toUrl", with business and title both set to the
            // same label.
            Bundle bundle = new Bundle();
            bundle.putString("business", "视频");
            bundle.putString("title", "视频");
            bundle.putString("toUrl", videoUrl);
            readyGo(WebViewActivity.class, bundle);

        });
    }

    @Override
    public void setDataToView(AlarmDetail alarmDetail) {
        // The base class handles the detail first; the detail is then kept for the track button,
        // and projectId is replaced so getProjectId returns the detail's project from now on.
        super.setDataToView(alarmDetail);

        this.alarmDetail = alarmDetail;

        this.projectId = alarmDetail.getProjectId();

        // Only non-empty parts are appended, and a begin time of "0" is skipped. For example,
        // speed "85", plate "A123" and begin time "0" give "速度：85km/h 车牌号：A123".
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(alarmDetail.getSpeed())) {
            sb.append("速度：" + alarmDetail.getSpeed() + "km/h ");
        }
        if (!StringUtils.isEmpty(alarmDetail.getVbiLicense())) {
            sb.append("车牌号：" + alarmDetail.getVbiLicense());
        }
        if (!StringUtils.isEmpty(alarmDetail.getAlarmBeginTime()) && !"0".equals(alarmDetail.getAlarmBeginTime())) {
            sb.append("时间：" + TimeUtil.long2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT1));
        }
        topTextView.setText(sb.toString());

        String photoUrl = alarmDetail.getPhotoUrl();
        GlideUtils.getInstance().loadImage(this, topImageView, photoUrl);

        videoUrl = alarmDetail.getVideoUrl();
        // With no video only the track button shows and it gets the fully rounded background; with
        // a video it gets the left-rounded one and the video button sits beside it.
        if (TextUtils.isEmpty(videoUrl)) {
            videoButton.setVisibility(View.GONE);
            imageButton.setBackgroundResource(R.drawable.common_bg_75d126_radius_9);
        } else {
            videoButton.setVisibility(View.VISIBLE);
            imageButton.setBackgroundResource(R.drawable.common_bg_75d126_left_radius_10);
        }

        alertTypeTextView.setText(StrUtil.getDefaultValue(alarmDetail.getAlarmTypeName(), ""));
        // The handle name goes inside the brackets, and the text colour comes from the handle
        // status through StrUtil.getAlertTextColor.
        processTextView.setText("【" + alarmDetail.getCustomHandleName() + "】");
        processTextView.setTextColor(StrUtil.getAlertTextColor(alarmDetail.getCustomHandleStatus()));

        carProjectTextView.setText(StrUtil.getDefaultValue(alarmDetail.getManufacturingNo(), ""));

        // The model and speed rows are always made visible for this alert type.
        modelLinearLayout.setVisibility(View.VISIBLE);

        modeTextView.setText(StrUtil.getDefaultValue(alarmDetail.getVtiVehTypeName()));


        speedLinearLayout.setVisibility(View.VISIBLE);

        alarmStrategyNameTextView.setText(StrUtil.getDefaultValue(alarmDetail.getAlarmStrategyName()));

        // Both speeds are shown with the km/h unit through getDefaultValueExcpetUnit.
        normalSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(alarmDetail.getWorkMaxSpeed(), "km/h", ""));
        maxSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(alarmDetail.getActualMaxSpeed(), "km/h", ""));

        // Only the exact string "1" shows yes; null or any other value shows no.
        bindRegionFlagTextView.setText(TextUtils.equals(alarmDetail.getBindRegionFlag(), "1") ? "是" : "否");

        regionNameTextView.setText(StrUtil.getDefaultValue(alarmDetail.getRegionName()));

        outSpeedTextView.setText(StrUtil.getDefaultValue(alarmDetail.getOutSpeed()));

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setFlat(true);//设置marker平贴地图效果
        // An empty coordinate becomes 0, so a detail with no position puts the marker at 0,0 and
        // moves the camera there; a non-numeric string makes parseDouble throw
        // NumberFormatException.
        double lat = Double.parseDouble(StringUtils.isEmpty(alarmDetail.getPositionLat()) ? "0" : alarmDetail.getPositionLat());
        double lon = Double.parseDouble(StringUtils.isEmpty(alarmDetail.getPositionLon()) ? "0" : alarmDetail.getPositionLon());
        LatLng latLng = new LatLng(lat, lon);

        markerOptions.position(latLng);
        markerOptions.title("");
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_car_green_s)));
        marker = gaodeAmap.mAMap.addMarker(markerOptions);
        gaodeAmap.changeCameraLocation(latLng);


        // The track is drawn only when driving markers exist, and only then are the alarm markers
        // saved for the red segment.
        if (!ObjectUtils.isEmpty(alarmDetail.getDrivingMarkers())) {
            if (!ObjectUtils.isEmpty(alarmDetail.getAlarmMarkers())) {
                alarmMarkers = alarmDetail.getAlarmMarkers();
            }

            // Marker beans are turned into LatLng points on an io thread, and the result is
            // delivered on the main thread, where the map can be changed.
            Observable.create(new ObservableOnSubscribe<List<LatLng>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<LatLng>> emitter) {
                            for (MarkersBean markersBean : alarmDetail.getDrivingMarkers()) {
                                listAllOther.add(new LatLng(markersBean.getLat(), markersBean.getLng()));
                            }
                            emitter.onNext(listAllOther);
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<LatLng>>() {
                        @Override
                        public void accept(List<LatLng> r) {
                            // onDestroy sets gaodeAmap to null, so a result that arrives after the
                            // page is destroyed is dropped.
                            if (gaodeAmap == null) return;
                            getDialog().dismiss();
                            // Any earlier track line is removed first, so that a redraw does not
                            // leave two lines on the map.
                            if (mPolyline != null) {
                                mPolyline.remove();
                            }
                            if (r.size() > 0) {
                                addPolylineInPlayGround(r);
                            } else {
                                ToastUtils.show(getResources().getString(R.string.track_values_hint));
                            }
                        }
                    });
        }


        carNoTextView.setText(StrUtil.getDefaultValue(alarmDetail.getVbiLicense(), ""));
        timeTextView.setText(StrUtil.getDefaultValue(alarmDetail.getAlarmDuration(), ""));

        // Unlike the top summary, these rows do not skip a "0" begin time; only an empty value
        // leaves a row blank.
        if (StringUtils.isEmpty(alarmDetail.getAlarmBeginTime())) {
            startTextView.setText("");
        } else {
            startTextView.setText(
                    "开始时间【" + TimeUtil.long2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT1) + "】");
        }

        if (StringUtils.isEmpty(alarmDetail.getAlarmEndTime())) {
            endTextView.setText("");
        } else {
            endTextView.setText(
                    "结束时间【" + TimeUtil.long2String(alarmDetail.getAlarmEndTime(), TimeUtil.FORMAT1) + "】");
        }

        List<DriversBean> drivers = alarmDetail.getDrivers();
        // A missing driver list is replaced with an empty one, so the adapter never gets null. The
        // driver section is only ever made visible here, never hidden.
        if (CollectionUtils.isEmpty(drivers)) {

            drivers = new ArrayList<>();
        } else {
            driverLinearLayout.setVisibility(View.VISIBLE);
        }

        driverAdapter.setNewData(drivers);

        addressTextView.setText(StrUtil.getDefaultValue(alarmDetail.getPositionAddress(), ""));

        //转派
        AlarmTransferInfoBean transferInfo = alarmDetail.getAlarmTransferInfo();
        // The transfer section appears only when transfer info exists, and the handler name falls
        // back to an empty string.
        if (transferInfo != null) {
            transferLinearLayout.setVisibility(View.VISIBLE);
            transferPersonTextView.setText(StrUtil.getDefaultValue(transferInfo.getHandleUserName(), ""));
        }

        // These blocks only ever show views, so the layout's default visibility applies to every
        // other case. For example, readOnly false, feedbackFlag 0 and transferFlag 1 show the form
        // and the submit button, but no transfer button and no spacer.
        if (!readOnly && alarmDetail.getFeedbackFlag() == 0) {//未处理,非只读模式
            reasonLinearLayout.setVisibility(View.VISIBLE);
            bottomLinearLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }

        if (!readOnly && alarmDetail.getTransferFlag() == 0) {//未转派
            bottomLinearLayout.setVisibility(View.VISIBLE);
            transferButton.setVisibility(View.VISIBLE);
        }

        // The spacer is shown only when both buttons are visible, and is hidden in every other
        // case.
        if (!readOnly && alarmDetail.getTransferFlag() == 0 && alarmDetail.getFeedbackFlag() == 0) {//转派和未处理
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            bottomSpace.setVisibility(View.GONE);
        }

        //处理意见
        AlarmFeedbackInfoBean feedbackInfoBean = alarmDetail.getAlarmFeedbackInfo();
        // The existing feedback section is filled only when feedback info is present; the handler
        // name and handle time come from the detail, not from the feedback bean.
        if (feedbackInfoBean != null) {
            processLinearLayout.setVisibility(View.VISIBLE);

            personView.setText(alarmDetail.getHandleUserName());
            timeView.setText(DateUtils.formatDateTime(Long.valueOf(alarmDetail.getAlarmHandleTime())));
            remarksView.setText(feedbackInfoBean.getRemark());

            List<String> pictureUrlList = feedbackInfoBean.getPictureUrlList();
            if (CollectionUtils.isEmpty(pictureUrlList)) {
                processRecyclerView.setVisibility(View.GONE);
            } else {
                processRecyclerView.setVisibility(View.VISIBLE);

                // Each URL is wrapped in a LocalMedia and appended. The max-select count is then
                // set to the number of photos, so the grid holds just those photos.
                for (int i = 0; i < pictureUrlList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(pictureUrlList.get(i));
                    processPhotoAdapter.addData(localMedia);
                }
                processPhotoAdapter.setMaxSelect(processPhotoAdapter.getData().size());
                processPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View getStatusBarView() {
        // The toolbar is looked up again by id instead of through autoToolbar, so this works even
        // before initView has run.
        return findViewById(R.id.auto_toolbar);
    }


    /**
     * <p>获取备注</p>
     */
    @Override
    public String getRemarkText() {
        // Returns null for an empty remark rather than an empty string.
        return StringUtils.isEmpty(remarkEditText.getText()) ? null : remarkEditText.getText().toString();
    }

    @Override
    public RecyclerView setPhotoRecyclerView() {
        // Hands the base class the grid for the new feedback photos.
        return photoRecyclerView;
    }

    @Override
    public Button getTransferButton() {
        return transferButton;
    }

    @Override
    public View getFeedBackButton() {
        return submitButton;
    }

    @Override
    public String getAlarmId() {
        // These getters give the base class the routed extras; each one is null before the inject
        // call, and getProjectId gives the detail's project once setDataToView has run.
        return alarmId;
    }

    @Override
    public String getAlarmSourceType() {
        return sourceType;
    }

    @Override
    public String getProjectId() {
        return projectId;
    }

    @Override
    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is created inside initEventAndData, so it gets the saved state here only if it
        // already exists when super.onCreate returns.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy: the event bus is unregistered and both point lists
        // are emptied.
        EventBusUtils.unregister(this);

        if (listAllOthers != null) {
            listAllOthers.clear();
        }
        if (listAllOther != null) {
            listAllOther.clear();
        }

        // The view is removed from its container and the map is cleared and destroyed; both
        // references are then set to null, so a track result that arrives later sees gaodeAmap as
        // null and returns.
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
        // The marker and both lines are removed last; each is null if it was never drawn.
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


    @Override
    public void onPause() {
        super.onPause();
        // The map gets pause and resume only once it exists.
        if (gaodeAmap != null) {
            gaodeAmap.onPauseAmap();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    /**
     * 在地图上绘制线
     */
    private void addPolylineInPlayGround(List<LatLng> latLngs) {
        // The driving track is drawn with the default texture, a gradient and width 18, and stored
        // in mPolyline so that a later redraw can remove it.
        mPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions().
                setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture)) // 设置线段的自定义
                .addAll(latLngs)
                .useGradient(true)
                .width(18));

        // The red alarm segment is built only after the track line exists, with the same
        // io-to-main conversion into listAllOthers, so it is drawn on top of the track.
        if (!ObjectUtils.isEmpty(alarmMarkers) && alarmMarkers.size() > 0) {
            Observable.create(new ObservableOnSubscribe<List<LatLng>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<LatLng>> emitter) {
                            for (MarkersBean markersBean : alarmMarkers) {
                                listAllOthers.add(new LatLng(markersBean.getLat(), markersBean.getLng()));
                            }
                            emitter.onNext(listAllOthers);
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<LatLng>>() {
                        @Override
                        public void accept(List<LatLng> r) {
                            getDialog().dismiss();
                            if (motherPolyline != null) {
                                motherPolyline.remove();
                            }
                            if (r.size() > 0) {
                                addPolylineInPlayGroundOther(r);
                            } else {
                                ToastUtils.show(getResources().getString(R.string.track_values_hint));
                            }
                        }
                    });

        }

    }


    private void addPolylineInPlayGroundOther(List<LatLng> latLngs) {
        // The red-textured line is stored in motherPolyline, which is removed before each redraw
        // and in onDestroy.
        motherPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions().
                setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_red)) // 设置线段的自定义

                .addAll(latLngs)
                .useGradient(true)
                .width(18));
    }
}
