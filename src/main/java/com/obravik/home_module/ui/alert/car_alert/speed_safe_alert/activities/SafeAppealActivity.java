/*
 * Shows the detail of a speed alarm (model "31") or a safety alarm (model "13") and lets the user
 * write and submit an appeal through the inherited feedback flow. initEventAndData first injects
 * the ARouter extras, then initView binds the views and branches on the model, initEvent wires the
 * buttons, and last it calls the superclass. setDataToView overrides the base hook that receives
 * the AlarmDetail and fills every view. For model "31" it also places a car marker on an AMap and
 * draws the driving track, then the alarm points, as polylines after converting the points off the
 * main thread. The activity forwards its lifecycle callbacks to the map, and onDestroy takes all
 * map objects down.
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
import com.amap.api.services.poisearch.PoiResultV2;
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

import io.reactivex.functions.Consumer;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:速度、安全性 告警界面
 */
@Route(path = "/home/car_alert/safeAppealActivity")
public class SafeAppealActivity extends AbstractAlertFeedBackActivity {

    private String TAG = getClass().getSimpleName();

    /**
     * 告警id
     */
    @Autowired(name = "alarmId")
    String alarmId;

    /**
     * 告警类型
     */
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;

    /**
     * 告警类型（名称
     */
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;

    /**
     * 告警来源
     */
    @Autowired(name = "alarmSourceType")
    String sourceType;

    /**
     * projectId
     */
    @Autowired(name = "projectId")
    String projectId;


    /**
     * View fields bound by findViewById in initView; they stay null until initEventAndData has
     * run, so the getters below that return them are only meaningful after that.
     */
    AutoToolbar autoToolbar;
    TextView topTextView;
    TextView alertTypeTextView;
    TextView processTextView;
    ImageView topImageView;
    MapContainer mapContainer;
    Button imageButton;//图片
    Button videoButton; //视频
    TextView carProjectTextView;//项目
    LinearLayout modelLinearLayout;//机型
    TextView modeTextView;
    LinearLayout speedLinearLayout;//速度
    TextView normalSpeedTextView;
    TextView maxSpeedTextView;
    TextView carNoTextView; //车牌号
    LinearLayout durationLinearLayout;
    TextView timeTextView;
    TextView startTextView;
    TextView endTextView;
    TextView addressTextView;//地址
    LinearLayout driverLinearLayout;//驾驶员
    RecyclerView driverRecyclerView;
    LinearLayout transferLinearLayout;//转处理人
    TextView transferPersonTextView;//处理人
    TextView submitTitleView;
    EditText remarkEditText; //处理措施
    TextView countTextView;
    RecyclerView photoRecyclerView;
    LinearLayout bottomLinearLayout;
    Button submitButton;


    /**
     * Created only in initMap, so it exists only for speed alarms; it is reset to null in
     * onDestroy, which the track callback checks before touching the map.
     */
    private GaodeAmap gaodeAmap;
    private Marker marker;
    private DriverAdapter driverAdapter;
    MapView mapView;

    //速度-视频 url
    private String videoUrl;

    //所有轨迹点
    private List<LatLng> listAllOther = new ArrayList<>();
    /**
     * listAllOther collects the driving-track points and listAllOthers collects the alarm points;
     * both are only appended to and are emptied in onDestroy.
     */
    private List<LatLng> listAllOthers = new ArrayList<>();
    private AlarmDetail alarmDetail;

    //告警点
    private List<MarkersBean> alarmMarkers;
    /**
     * mPolyline holds the driving track and motherPolyline the alarm-point line; each is removed
     * before being redrawn and again on destroy.
     */
    private Polyline mPolyline;
    private Polyline motherPolyline;


    @Override
    public String getRemarkText() {
        // Returns null rather than an empty string when the remark box has no text.
        return StringUtils.isEmpty(remarkEditText.getText()) ? null : remarkEditText.getText().toString();
    }

    @Override
    public View getAppealButton() {
        // The submit button is handed to the base class as the view that triggers the appeal.
        return submitButton;
    }

    @Override
    public String getProjectId() {
        return projectId;
    }

    /**
     * Supplies the photo list view to the base class.
     */
    @Override
    public RecyclerView setPhotoRecyclerView() {
        return photoRecyclerView;
    }


    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_appeal;
    }

    @Override
    public void initEventAndData() {
        // Order matters: injection must come first because initView reads alarmRemindModelName and
        // alarmRemindModel, and initView must precede initEvent because the listeners attach to
        // views it binds. Calling super last means the views returned by the getters above, such
        // as submitButton and photoRecyclerView, are already bound.
        ARouter.getInstance().inject(this);
        initView();
        initEvent();
        super.initEventAndData();
    }


    @Override
    public String getAlarmId() {
        return alarmId;
    }

    @Override
    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    @Override
    public String getAlarmSourceType() {
        return sourceType;
    }


    /**
     * 初始化控件
     */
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
        modelLinearLayout = findViewById(R.id.modelLinearLayout);
        modeTextView = findViewById(R.id.modeTextView);
        speedLinearLayout = findViewById(R.id.speedLinearLayout);
        normalSpeedTextView = findViewById(R.id.normalSpeedTextView);
        maxSpeedTextView = findViewById(R.id.maxSpeedTextView);
        carNoTextView = findViewById(R.id.carNoTextView);
        durationLinearLayout = findViewById(R.id.durationLinearLayout);
        timeTextView = findViewById(R.id.timeTextView);
        startTextView = findViewById(R.id.startTextView);
        endTextView = findViewById(R.id.endTextView);
        addressTextView = findViewById(R.id.addressTextView);
        driverLinearLayout = findViewById(R.id.driverLinearLayout);
        driverRecyclerView = findViewById(R.id.driverRecyclerView);
        transferLinearLayout = findViewById(R.id.transferLinearLayout);
        transferPersonTextView = findViewById(R.id.transferPersonTextView);
        submitTitleView = findViewById(R.id.submitTitleView);
        remarkEditText = findViewById(R.id.remarkEditText);
        countTextView = findViewById(R.id.countTextView);
        photoRecyclerView = findViewById(R.id.photoRecyclerView);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        submitButton = findViewById(R.id.submitButton);

        autoToolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));

        // A switch on a String throws NullPointerException if the model is null. Models other than
        // "31" and "13" get neither a map nor the top image. The map must be created here, because
        // setDataToView dereferences gaodeAmap for "31".
        switch (getAlarmRemindModel()) {
            case "31"://速度类
                submitTitleView.setText("申诉理由");
                initMap();
                break;
            case "13"://安全性类
                topImageView.setVisibility(View.VISIBLE);
                imageButton.setText("图片");
                break;
        }
        driverAdapter = new DriverAdapter();

        driverRecyclerView.setAdapter(driverAdapter);
        setEditTextView(remarkEditText, countTextView);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        //按钮：速度类打开轨迹页面
        imageButton.setOnClickListener(v -> {
            // Only speed alarms open the track page, so the button does nothing for safety alarms.
            // The license extra prefers the manufacturing number and falls back to the plate
            // license when that is empty. The time extra is the alarm begin time reformatted to
            // FORMAT1.
            if (TextUtils.equals(getAlarmRemindModel(), "31")) {
                //判空   如果alarmDetail 为空就不加载图片了吧
                if (ObjectUtils.isEmpty(alarmDetail)) {
                    ToastUtils.show("车辆信息为空！");
                } else {
                    ARouter.getInstance()
                            .build("/contacts/carTrackActivityTo")
                            .withString("license", !StringUtils.isEmpty(alarmDetail.getManufacturingNo()) ? alarmDetail.getManufacturingNo() : alarmDetail.getVbiLicense())
                            .withString("typeFlag", "1")
                            .withString("time", TimeUtil.dateString2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT1))
                            .navigation(this);

                }
            }

        });

        //视频的点击
        videoButton.setOnClickListener(v -> {
            // Ignores rapid repeat taps. An empty URL also ends the click, because setDataToView
            // hides this button in that case anyway.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (StringUtils.isEmpty(videoUrl)) {
                return;
            }
            // Opens the video URL in the shared web view screen, with "business" and "title" both
            // set to the video label.
            Bundle bundle = new Bundle();
            bundle.putString("business", "视频");
            bundle.putString("title", "视频");
            bundle.putString("toUrl", videoUrl);
            readyGo(WebViewActivity.class, bundle);
        });

    }


    /**
     * The MapView is built in code and added to the container, so only speed alarms carry a map.
     * In the listener, the marker, geocode and location callbacks do nothing, and getPoiResult
     * only forwards to the interface default.
     */
    private void initMap() {
        topImageView.setVisibility(View.GONE);
        imageButton.setText("轨迹");
        mapView = new MapView(this);
        mapContainer.addView(mapView);
        gaodeAmap = new GaodeAmap(this, mapView, new IGaodeLocationListener() {
            @Override
            public void getMarkerClick(Marker marker) {
                //地图标点的点击
            }

            @Override
            public void getPoiResult(PoiResultV2 result) {
                IGaodeLocationListener.super.getPoiResult(result);
            }

            @Override
            public void getGeocodeSearch(RegeocodeResult result) {
                //地图的逆地址解析
            }

            @Override
            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                //高德地图的定位成功
            }

            @Override
            public void gaodeLocationFailt() {
                //高德地图的定位失败
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The MapView receives onCreate only if it already exists once super.onCreate returns; the
        // null check lets safety alarms, which have no map, pass through.
        super.onCreate(savedInstanceState);
        if (mapView != null)
            mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Teardown order: unregister from the event bus, clear the point lists, then detach the
        // map view from its container, clear the map and destroy it. Finally, null the map
        // references so any pending track callback that reaches the main thread later returns
        // early.
        EventBusUtils.unregister(this);
        if (listAllOthers != null)
            listAllOthers.clear();
        if (listAllOther != null)
            listAllOther.clear();

        if (mapView != null) {
            if (mapContainer != null) mapContainer.removeView(mapView);
            if (gaodeAmap != null) {
                gaodeAmap.mAMap.clear();
                gaodeAmap.amapDestory();
            }
            mapView = null;
            gaodeAmap = null;
        }
        // Removes the overlays held by this activity; they are null if nothing was ever drawn.
        if (marker != null) marker.remove();
        if (mPolyline != null) mPolyline.remove();
        if (motherPolyline != null) motherPolyline.remove();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the map along with the activity; for safety alarms gaodeAmap is null
        // and nothing happens.
        if (gaodeAmap != null) gaodeAmap.onPauseAmap();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gaodeAmap != null) gaodeAmap.onResumeAmap();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its state into the same bundle when a map exists.
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    public void setDataToView(AlarmDetail alarmDetail) {
        // Keeps the detail so the track button can read it later; before this call that button
        // only shows the "车辆信息为空" toast.
        super.setDataToView(alarmDetail);
        this.alarmDetail = alarmDetail;
        // Overwrites the routed projectId, so getProjectId returns the detail's project from this
        // point on.
        projectId = alarmDetail.getProjectId();
        // Builds the header from whichever parts are present. Example: speed "80", license "A123",
        // begin time "0" gives "速度：80km/h 车牌号：A123", because a begin time of "0" counts as no
        // time. There is no separator between the license and the time parts.
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(alarmDetail.getSpeed())) {
            builder.append("速度：" + alarmDetail.getSpeed() + "km/h ");
        }
        if (!StringUtils.isEmpty(alarmDetail.getVbiLicense())) {
            builder.append("车牌号：" + alarmDetail.getVbiLicense());
        }
        if (!StringUtils.isEmpty(alarmDetail.getAlarmBeginTime()) && !"0".equals(alarmDetail.getAlarmBeginTime())) {
            builder.append("时间：" + TimeUtil.long2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT1));
        }
        topTextView.setText(builder.toString());
        String photoUrl = alarmDetail.getPhotoUrl();
        GlideUtils.getInstance().loadImage(this, topImageView, photoUrl);
        videoUrl = alarmDetail.getVideoUrl();//视频url
        // Without a video, the image button alone takes the fully rounded background; with a video
        // it takes the left-rounded one, next to the visible video button.
        if (TextUtils.isEmpty(videoUrl)) {
            videoButton.setVisibility(View.GONE);
            imageButton.setBackgroundResource(R.drawable.common_bg_75d126_radius_9);
        } else {
            videoButton.setVisibility(View.VISIBLE);
            imageButton.setBackgroundResource(R.drawable.common_bg_75d126_left_radius_10);
        }
        alertTypeTextView.setText(StrUtil.getDefaultValue(alarmDetail.getAlarmTypeName(), ""));
        // The handle name is shown in brackets, coloured by the handle status through
        // StrUtil.getAlertTextColor.
        processTextView.setText("【" + alarmDetail.getCustomHandleName() + "】");
        processTextView.setTextColor(StrUtil.getAlertTextColor(alarmDetail.getCustomHandleStatus()));
        carProjectTextView.setText(StrUtil.getDefaultValue(alarmDetail.getManufacturingNo(), ""));
        //机型，速度显示(只有速度类有)
        if (getAlarmRemindModel().equals("31")) {
            // Shows the machine type and the standard versus actual maximum speed, each given the
            // "km/h" unit via StrUtil unless the value is missing.
            modelLinearLayout.setVisibility(View.VISIBLE);
            modeTextView.setText(StrUtil.getDefaultValue(alarmDetail.getVehType(), ""));
            speedLinearLayout.setVisibility(View.VISIBLE);
            normalSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(alarmDetail.getWorkMaxSpeed(), "km/h", ""));//标准最大速度
            maxSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(alarmDetail.getActualMaxSpeed(), "km/h", ""));//实际最大速度

            //定位图标
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.setFlat(true);
            // An empty latitude or longitude is parsed as "0", so the marker and camera fall back
            // to (0, 0). A non-numeric value makes Double.parseDouble throw NumberFormatException.
            double positionLat = Double.parseDouble(StringUtils.isEmpty(alarmDetail.getPositionLat()) ? "0" : alarmDetail.getPositionLat());
            double positionLon = Double.parseDouble(StringUtils.isEmpty(alarmDetail.getPositionLon()) ? "0" : alarmDetail.getPositionLon());
            markerOption.position(new LatLng(positionLat, positionLon));
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_car_green_s)));
            markerOption.title("");
            // gaodeAmap is non-null here because initView called initMap for model "31".
            marker = gaodeAmap.mAMap.addMarker(markerOption);
            gaodeAmap.changeCameraLocation(new LatLng(positionLat, positionLon));

            //绘制轨迹（异步获取）
            if (!ObjectUtils.isEmpty(alarmDetail.getDrivingMarkers())) {
                // The alarm markers are stored before the async work starts, so
                // addPolylineInPlayGround, which runs later on the main thread, can find them.
                if (!ObjectUtils.isEmpty(alarmDetail.getAlarmMarkers())) {
                    alarmMarkers = alarmDetail.getAlarmMarkers();
                }
                // Converts each MarkersBean to a LatLng on a new thread and delivers the list on
                // the main thread. The emitted list is the listAllOther field itself, so its
                // points keep adding up if this runs more than once.
                Observable.create((ObservableOnSubscribe<List<LatLng>>) (ObservableEmitter<List<LatLng>> emitter) -> {
                    for (MarkersBean latLng : alarmDetail.getDrivingMarkers()) {
                        listAllOther.add(new LatLng(latLng.getLat(), latLng.getLng()));
                    }
                    emitter.onNext(listAllOther);
                    emitter.onComplete();
                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<LatLng>>() {
                            @Override
                            public void accept(List<LatLng> latLngs) {
                                // The activity may have been destroyed while the points were being
                                // converted; onDestroy has then set gaodeAmap to null and nothing
                                // is drawn.
                                if (gaodeAmap == null) return;
                                // Dismisses the base class's dialog once the track arrives, then
                                // replaces any earlier track. An empty list shows the "no track"
                                // hint instead of drawing.
                                getDialog().dismiss();
                                if (mPolyline != null) mPolyline.remove();
                                if (latLngs.size() > 0) {
                                    addPolylineInPlayGround(latLngs);
                                } else {
                                    ToastUtils.show(getResources().getString(R.string.track_values_hint));
                                }
                            }
                        });
            }

        }
        carNoTextView.setText(StrUtil.getDefaultValue(alarmDetail.getVbiLicense(), ""));
        timeTextView.setText(StrUtil.getDefaultValue(alarmDetail.getAlarmDuration(), ""));
        // Begin and end times are formatted with TimeUtil.long2String into bracketed labels; an
        // empty value leaves the label blank.
        if (StringUtils.isEmpty(alarmDetail.getAlarmBeginTime())) {
            startTextView.setText("");
        } else {
            startTextView.setText("开始时间【" + TimeUtil.long2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT1) + "】");
        }
        if (TextUtils.equals(getAlarmRemindModel(), "13"))//安全性隐藏掉持续时长
        {
            durationLinearLayout.setVisibility(View.GONE);
            endTextView.setVisibility(View.GONE);
        }

        // The end label text is still set for safety alarms even though it was hidden above.
        if (StringUtils.isEmpty(alarmDetail.getAlarmEndTime())) {
            endTextView.setText("");
        } else {
            endTextView.setText("结束时间【" + TimeUtil.long2String(alarmDetail.getAlarmEndTime(), TimeUtil.FORMAT1) + "】");
        }
        List<DriversBean> drivers = alarmDetail.getDrivers();
        // The driver section is shown only when drivers exist; otherwise the adapter receives an
        // empty list rather than null.
        if (CollectionUtils.isEmpty(drivers)) {
            drivers = new ArrayList<>();
        } else {
            driverLinearLayout.setVisibility(View.VISIBLE);
        }
        driverAdapter.setNewData(drivers);
        addressTextView.setText(StrUtil.getDefaultValue(alarmDetail.getPositionAddress(), ""));
        //如果已申诉隐藏输入框
        if (alarmDetail.getAppealFlag() == 0) {
            bottomLinearLayout.setVisibility(View.VISIBLE);
        }
        //如果是转处理过的告警
        AlarmTransferInfoBean alarmTransferInfoDTO = alarmDetail.getAlarmTransferInfo();
        // The transfer row and the handler's name appear only when the detail carries transfer
        // info.
        if (alarmTransferInfoDTO != null) {
            transferLinearLayout.setVisibility(View.VISIBLE);
            transferPersonTextView.setText(StrUtil.getDefaultValue(alarmTransferInfoDTO.getHandleUserName(), ""));
        }
    }

    /**
     * 绘制轨迹
     */
    private void addPolylineInPlayGround(List<LatLng> list) {
        //绘制轨迹
        mPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture))
                .addAll(list)
                .useGradient(true)
                .width(18));
        // 绘制告警点
        if (!ObjectUtils.isEmpty(alarmMarkers) && alarmMarkers.size() > 0) {
            // Runs only after the driving track has been drawn and only when alarm markers exist.
            // It uses the same new-thread conversion into listAllOthers with delivery on the main
            // thread.
            Observable.create((ObservableOnSubscribe<List<LatLng>>) (ObservableEmitter<List<LatLng>> emitter) -> {
                for (MarkersBean latLng : alarmMarkers) {
                    listAllOthers.add(new LatLng(latLng.getLat(), latLng.getLng()));
                }
                emitter.onNext(listAllOthers);
                emitter.onComplete();
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<LatLng>>() {
                        @Override
                        public void accept(List<LatLng> latLngs) {
                            // This callback does not check gaodeAmap for null. It dismisses the
                            // dialog and replaces the previous alarm line.
                            getDialog().dismiss();
                            if (motherPolyline != null) motherPolyline.remove();
                            // addPolylineInPlayGroundOther draws the alarm points with the red
                            // texture at the same width of 18 as the driving track and keeps the
                            // line in motherPolyline. An empty list shows the same hint as for the
                            // track.
                            if (latLngs.size() > 0) {
                                addPolylineInPlayGroundOther(latLngs);
                            } else {
                                ToastUtils.show(getResources().getString(R.string.track_values_hint));
                            }
                        }
                    });
        }
    }

    /**
     * 绘制告警点轨迹
     */
    private void addPolylineInPlayGroundOther(List<LatLng> list) {
        //绘制轨迹
        motherPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_red))
                .addAll(list)
                .useGradient(true)
                .width(18));
    }

}
