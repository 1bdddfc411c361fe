/*
 * Shows the details of one vehicle alarm opened through an ARouter route, and lets the user open
 * its track or video and start appeal, transfer or confirm actions through hooks of the abstract
 * feedback base class. initEventAndData injects the route extras, binds the views, runs the base
 * setup and then attaches adapters and click listeners. setDataToView takes the loaded
 * AlarmDetail, fills the views, and shows or hides each section from the bean's status and flag
 * values. For alarm model "31" the screen also hosts an AMap map with a car marker, a driving
 * track polyline and a second polyline from the alarm markers; both point lists are built off the
 * main thread. Map lifecycle calls are forwarded from the activity callbacks, and a -1192 event
 * makes every later load post a -1194 refresh event.
 */
package com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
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
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.adapter.ProcessAdapter;
import com.obravik.home_module.ui.alert.widgets.MapContainer;
import com.obravik.network_library.model.AlarmAppealInfoBean;
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.AlarmFeedbackInfoBean;
import com.obravik.network_library.model.AlarmTransferInfoBean;
import com.obravik.network_library.model.AppealRecordListBean;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.EventRefreshBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.MarkersBean;

import toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/car_alert/speedAlertDetailsActivity")
public class SpeedAlertDetailsActivity extends AbstractAlertFeedBackActivity {

    /**
     * 预警id
     */
    @Autowired(name = "alarmId")
    String alarmId;
    /**
     * 项目id
     */
    @Autowired(name = "projectId")
    String projectId;
    /**
     * 只读模式
     */
    @Autowired(name = "readOnlyMode")
    boolean readOnly;
    /**
     * 预警源
     */
    @Autowired(name = "alarmSourceType")
    String sourceType;
    /**
     * 预警规则
     */
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;
    /**
     * 预警名称
     */
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;
    /**
     * 顶部工具栏
     */
    AutoToolbar autoToolbar;
    /**
     * 顶部文本内容
     */
    TextView topTextView;
    /**
     * 预警类型
     */
    TextView alertTypeTextView;
    /**
     * 流程状态
     */
    TextView processTextView;
    /**
     * 顶部图片
     */
    ImageView topImageView;
    /**
     * 图片按钮
     */
    Button imageButton;
    /**
     * 视频按钮
     */
    Button videoButton;
    /**
     * 项目
     */
    TextView carProjectTextView;
    /**
     * 车辆类型区域
     */
    LinearLayout modelLinearLayout;
    /**
     * 车辆类型
     */
    TextView modeTextView;
    /**
     * 速度区域
     */
    LinearLayout speedLinearLayout;
    /**
     * 常规速度
     */
    TextView normalSpeedTextView;
    /**
     * 最大速度
     */
    TextView maxSpeedTextView;
    /**
     * 车牌号
     */
    TextView carNoTextView;
    /**
     * 预警时长
     */
    TextView timeTextView;
    /**
     * 开始时间
     */
    TextView startTextView;
    /**
     * 结束时间
     */
    TextView endTextView;
    /**
     * 地址
     */
    TextView addressTextView;
    /**
     * 预警策略名称
     */
    TextView alarmStrategyNameTextView;
    /**
     * 电子围栏流域内
     */
    TextView bindRegionFlagTextView;
    /**
     * 围栏名称
     */
    TextView regionNameTextView;
    /**
     * 超速大小
     */
    TextView outSpeedTextView;
    /**
     * 驾驶员
     */
    LinearLayout driverLinearLayout;
    /**
     * 转单布局
     */
    LinearLayout transferLinearLayout;
    /**
     * 转单人
     */
    TextView transferPersonTextView;
    /**
     * 驾驶员列表
     */
    RecyclerView driverRecyclerView;
    /**
     * 提交人布局
     */
    LinearLayout handleNameLinearLayout;
    /**
     * 提交布局
     */
    LinearLayout handleLinearLayout;
    /**
     * 处理时间布局
     */
    LinearLayout handleTimeLinearLayout;
    /**
     * 提交人
     */
    TextView handleNameTextView;
    /**
     * 处理时间
     */
    TextView handleTimeTextView;
    /**
     * 提交备注
     */
    TextView remarksView;
    /**
     * 提交图片
     */
    RecyclerView processRecyclerView;
    /**
     * 预警历史
     */
    LinearLayout personLinearLayout;
    /**
     * 提交审核人
     */
    TextView submitPersonTextView;
    /**
     * 提交时间
     */
    TextView submitTime;
    /**
     * 审核呢文本内容
     */
    TextView submitTipsTextView;
    /**
     * 处理图片
     */
    RecyclerView proveRecyclerView;
    /**
     * 审核过程布局
     */
    LinearLayout appealProcessLinearLayout;
    /**
     * 审核过程列表
     */
    RecyclerView appealProcessRecyclerView;
    /**
     * 底部按钮
     */
    LinearLayout bottomLinearLayout;
    /**
     * 申诉按钮
     */
    Button appealButton;
    /**
     * 转单按钮
     */
    Button transferButton;
    /**
     * 提交按钮
     */
    Button submitButton;

    /**
     * Lists the appeal handling records; it is filled only when appealProcessFlag is 0 and the
     * appeal info holds at least one record.
     */
    private ProcessAdapter appealProcessAdapter;
    private DriverAdapter driverAdapter;
    /**
     * Read-only grid for the feedback pictures of an alarm with handle status 6 or 7; its data is
     * cleared and refilled on each load.
     */
    public GridPhotoAdapter feedBackProcessPhotoAdapter;
    /**
     * Last bean passed to setDataToView; the track button reads the manufacturing number, plate
     * and begin time from it, and it is null until the first load.
     */
    private AlarmDetail alarmDetail;
    /**
     * Created in initEvent only for model "31"; the map code in setDataToView dereferences it for
     * that model, and onDestroy nulls it after destroying the map.
     */
    private GaodeAmap gaodeAmap;
    MapContainer mapContainer;
    /**
     * Built in code and added to mapContainer only for model "31", so it stays null for every
     * other model.
     */
    MapView mapView;
    private String TAG = SpeedAlertDetailsActivity.class.getSimpleName();
    /**
     * Updated only from a bean whose alarm marker list is non-empty, so a later bean without alarm
     * markers leaves the previous list in place for addPolylineInPlayGround.
     */
    private List<MarkersBean> alarmMarkers;
    /**
     * Driving track points: cleared on the main thread before each reload, then filled on a
     * background thread.
     */
    private List<LatLng> listAllOther = new ArrayList<>();
    /**
     * Points of the alarm-marker line, rebuilt in addPolylineInPlayGround.
     */
    private List<LatLng> listAllOthers = new ArrayList<>();
    private Marker marker;
    /**
     * Kept so the old track can be removed before a new one is drawn, and again in onDestroy.
     */
    private Polyline mPolyline;
    private Polyline motherPolyline;
    private String videoUrl;//视频地址
    /**
     * Set by the -1192 event and never reset in this class, so once set, every later load posts
     * the -1194 refresh.
     */
    private boolean mustRefreshItem = false;//是否必须刷新预警列表

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_alert_details;
    }

    @Override
    public void initEventAndData() {
        // Injection comes first because initView reads alarmRemindModelName for the title and
        // initEvent switches on alarmRemindModel.
        ARouter.getInstance().inject(this);
        // Views are bound before the base setup runs and before initEvent attaches adapters and
        // listeners to them.
        initView();
        super.initEventAndData();
        initEvent();

    }

    /**
     * Depends on initView having bound the views and on the injected alarm model; it configures
     * the header per model and wires every adapter and button listener.
     */
    private void initEvent() {
        // Only "13" and "31" change the header; any other model keeps the layout defaults and gets
        // no map.
        switch (getAlarmRemindModel()) {
            case "13":
                topImageView.setVisibility(View.VISIBLE);
                imageButton.setText("图片");
                break;
            //超速预警
            case "31":
                topImageView.setVisibility(View.GONE);
                // Only this branch creates the map, so every map call elsewhere is guarded by a
                // null check or by the same "31" test.
                mapView = new MapView(this);
                mapContainer.addView(mapView);
                imageButton.setText("轨迹");
                // The location, geocode and marker callbacks are left empty; the map here only
                // shows the marker and tracks built from the alarm data.
                gaodeAmap = new GaodeAmap(this, mapView, new IGaodeLocationListener() {
                    @Override
                    public void gaodeLocationFailt() {

                    }

                    @Override
                    public void gaodeLocationSuccessful(AMapLocation mAmapLocation) {

                    }

                    @Override
                    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

                    }

                    @Override
                    public void getMarkerClick(Marker marker) {

                    }

                    @Override
                    public void getPoiResult(PoiResultV2 poiResultV2) {
                        // Falls through to the interface's default handling of POI results.
                        IGaodeLocationListener.super.getPoiResult(poiResultV2);

                    }
                });

                break;
        }
        // Four-column grid showing the appeal proof pictures held by the inherited
        // processPhotoAdapter.
        proveRecyclerView.setFocusable(false);
        proveRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        proveRecyclerView.setAdapter(processPhotoAdapter);
        driverAdapter = new DriverAdapter();
        driverRecyclerView.setAdapter(driverAdapter);
        appealProcessAdapter = new ProcessAdapter();
        appealProcessRecyclerView.setAdapter(appealProcessAdapter);
        processRecyclerView.setFocusable(false);
        processRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // onAdd only swallows double taps and adds nothing, and onDelete is empty, so this grid
        // acts as a viewer; onPreview opens the tapped picture through the inherited onMyPreview.
        feedBackProcessPhotoAdapter = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
            }

            @Override
            public void onDelete(int position, LocalMedia localMedia) {

            }

            @Override
            public void onPreview(int position, LocalMedia localMedia) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                onMyPreview(feedBackProcessPhotoAdapter, position);
            }
        });
        // The appeal photo adapter is put in non-editing mode, so its grid also only displays
        // pictures.
        processPhotoAdapter.setEditModel(false);
        processRecyclerView.setAdapter(feedBackProcessPhotoAdapter);

        imageButton.setOnClickListener(v -> {
            // The button acts only for model "31", where its label is the track caption; for "13"
            // a tap does nothing.
            if (TextUtils.equals(getAlarmRemindModel(), "31")) {
                // Holds only before the first load has stored a bean; the user then gets a toast
                // instead of a navigation.
                if (alarmDetail == null && ObjectUtils.isEmpty(alarmDetail)) {
                    ToastUtils.show("车辆信息为空！");
                } else {
                    // The track screen is keyed by the manufacturing number when it is non-empty,
                    // else by the plate; for example an empty manufacturing number with plate P
                    // sends "P". The begin time is reformatted with FORMAT1.
                    ARouter.getInstance().build("/contacts/carTrackActivityTo").withString("license", !StringUtils.isEmpty(alarmDetail.getManufacturingNo()) ? alarmDetail.getManufacturingNo() : alarmDetail.getVbiLicense()
                    ).withString("typeFlag", "1").withString("time", TimeUtil.dateString2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT1))
                            .navigation(this);
                }
            }
        });

        appealButton.setOnClickListener(v -> {
            // Passes a tag string to the inherited checkBatchHandleAlarm, which decides what
            // happens before the appeal flow.
            checkBatchHandleAlarm("checkBatchHandleAlarmFeedBackAppeal");
        });
        videoButton.setOnClickListener(v -> {
            // Without a URL there is nothing to open; setDataToView also hides this button in that
            // case.
            if (StringUtils.isEmpty(videoUrl)) {
                return;
            }
            // The video opens in the shared web view, with its URL under the toUrl key and the
            // same caption used for business and title.
            Bundle bundle = new Bundle();
            bundle.putString("business", "视频");
            bundle.putString("title", "视频");
            bundle.putString("toUrl", videoUrl);
            readyGo(WebViewActivity.class, bundle);

        });

    }


    /**
     * Binds every view field from the layout and sets the toolbar title from the routed alarm
     * name, with StrUtil supplying a default when it is absent.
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
        bindRegionFlagTextView = findViewById(R.id.bindRegionFlagTextView);
        speedLinearLayout = findViewById(R.id.speedLinearLayout);
        normalSpeedTextView = findViewById(R.id.normalSpeedTextView);
        maxSpeedTextView = findViewById(R.id.maxSpeedTextView);
        carNoTextView = findViewById(R.id.carNoTextView);
        timeTextView = findViewById(R.id.timeTextView);
        startTextView = findViewById(R.id.startTextView);
        endTextView = findViewById(R.id.endTextView);
        addressTextView = findViewById(R.id.addressTextView);
        alarmStrategyNameTextView = findViewById(R.id.alarmStrategyNameTextView);
        regionNameTextView = findViewById(R.id.regionNameTextView);
        outSpeedTextView = findViewById(R.id.outSpeedTextView);
        driverLinearLayout = findViewById(R.id.driverLinearLayout);
        driverRecyclerView = findViewById(R.id.driverRecyclerView);
        transferLinearLayout = findViewById(R.id.transferLinearLayout);
        transferPersonTextView = findViewById(R.id.transferPersonTextView);
        handleLinearLayout = findViewById(R.id.handleLinearLayout);
        handleNameLinearLayout = findViewById(R.id.handleNameLinearLayout);
        handleTimeLinearLayout = findViewById(R.id.handleTimeLinearLayout);
        handleNameTextView = findViewById(R.id.handleNameTextView);
        handleTimeTextView = findViewById(R.id.handleTimeTextView);
        remarksView = findViewById(R.id.remarksView);
        processRecyclerView = findViewById(R.id.processRecyclerView);
        personLinearLayout = findViewById(R.id.personLinearLayout);
        submitPersonTextView = findViewById(R.id.submitPersonTextView);
        submitTime = findViewById(R.id.submitTime);
        submitTipsTextView = findViewById(R.id.submitTipsTextView);
        proveRecyclerView = findViewById(R.id.proveRecyclerView);
        appealProcessLinearLayout = findViewById(R.id.appealProcessLinearLayout);
        appealProcessRecyclerView = findViewById(R.id.appealProcessRecyclerView);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        appealButton = findViewById(R.id.appealButton);
        transferButton = findViewById(R.id.transferButton);
        submitButton = findViewById(R.id.submitButton);
        autoToolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));
    }

    @Override
    public String getAlarmId() {
        return alarmId;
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
    public Button getTransferButton() {
        return transferButton;
    }

    @Override
    public View getStatusBarView() {
        // Looks the toolbar up directly instead of reading autoToolbar, so the result does not
        // depend on initView having run.
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public String getAlarmSourceType() {
        return sourceType;
    }

    @Override
    public String getRemarkText() {
        return null;
    }

    @Override
    public View getConfirmButton() {
        MLog.e("测试1111111111111111111");
        return submitButton;
    }

    @Override
    public void goAppealFunction() {
        // Forwards this screen's model, name, source, alarm id and project id, so the appeal
        // screen opens on the same alarm; after a load the project id is the bean's, not the
        // routed one.
        ARouter.getInstance().build("/home/car_alert/speedAppealActivity")
                .withString("alarmRemindModel", getAlarmRemindModel())
                .withString("alarmRemindModelName", alarmRemindModelName)
                .withString("alarmSourceType", getAlarmSourceType())
                .withString("alarmId", getAlarmId())
                .withString("projectId", getProjectId())
                .navigation(this);
    }

    /**
     * Fills every section from one AlarmDetail. Sections are first reset or recomputed from the
     * bean so that a reload after an action reflects the new status.
     */
    @Override
    public void setDataToView(AlarmDetail bean) {
        // The base class handles the bean first; this override only adds this screen's views.
        super.setDataToView(bean);
        MLog.e(TAG, "===获取到了数据===");

        alarmDetail = bean;
        // After a -1192 event, -1194 listeners receive this alarm's id with its current handle
        // status and handle name.
        if (mustRefreshItem) {
            EventBusUtils.post(-1194, new EventRefreshBean(true, getAlarmId(), bean.getCustomHandleStatus(), bean.getCustomHandleName()));
        }
        // Replaces the routed project id with the bean's, so goAppealFunction forwards the loaded
        // value.
        projectId = bean.getProjectId();
        // Header text joins only the parts present; for example speed "60", plate "A1" and begin
        // time "0" give "速度：60km/h 车牌号：A1", since an empty or "0" begin time is skipped.
        StringBuilder about = new StringBuilder();
        if (!StringUtils.isEmpty(bean.getSpeed())) {
            about.append("速度：" + bean.getSpeed() + "km/h ");
        }
        if (!StringUtils.isEmpty(bean.getVbiLicense())) {
            about.append("车牌号：" + bean.getVbiLicense());
        }
        if (!StringUtils.isEmpty(bean.getAlarmBeginTime()) && !"0".equals(bean.getAlarmBeginTime())) {
            about.append("时间：" + TimeUtil.long2String(bean.getAlarmBeginTime(), TimeUtil.FORMAT1));
        }
        topTextView.setText(about.toString());

        String photoUrl = bean.getPhotoUrl();
        GlideUtils.getInstance().loadImage(this, topImageView, photoUrl);
        videoUrl = bean.getVideoUrl();
        // With no video the button is hidden and the image button takes one background drawable;
        // with a video both buttons show and the image button takes the other.
        if (TextUtils.isEmpty(videoUrl)) {
            videoButton.setVisibility(View.GONE);
            imageButton.setBackgroundResource(R.drawable.common_bg_75d126_radius_9);
        } else {
            videoButton.setVisibility(View.VISIBLE);
            imageButton.setBackgroundResource(R.drawable.common_bg_75d126_left_radius_10);
        }
        alertTypeTextView.setText(StrUtil.getDefaultValue(bean.getAlarmTypeName(), ""));
        // Reset to hidden on every load and shown again only for statuses 6 and 7, so a reload
        // with another status does not keep the old handler name.
        handleNameLinearLayout.setVisibility(View.GONE);
        // The handle name is wrapped in 【】 and coloured by status through StrUtil.
        processTextView.setText("【" + bean.getCustomHandleName() + "】");
        processTextView.setTextColor(StrUtil.getAlertTextColor(bean.getCustomHandleStatus()));
        // Only statuses 6 and 7 fill the handler name, handle time and feedback sections; no other
        // status makes them visible here.
        switch (bean.getCustomHandleStatus()) {
            case 6:
            case 7:
                handleNameLinearLayout.setVisibility(View.VISIBLE);
                handleNameTextView.setText(StrUtil.getDefaultValue(bean.getHandleUserName(), ""));
                handleTimeTextView.setText(TimeUtil.long2String(bean.getAlarmHandleTime(), TimeUtil.FORMAT1));
                handleTimeLinearLayout.setVisibility(View.VISIBLE);
                AlarmFeedbackInfoBean alarmFeedbackInfo = bean.getAlarmFeedbackInfo();
                if (alarmFeedbackInfo != null) {
                    handleLinearLayout.setVisibility(View.VISIBLE);
                    remarksView.setText(alarmFeedbackInfo.getRemark());
                    List<String> pictureUrlList = alarmFeedbackInfo.getPictureUrlList();
                    if (CollectionUtils.isEmpty(pictureUrlList)) {
                        processRecyclerView.setVisibility(View.GONE);
                    } else {
                        processRecyclerView.setVisibility(View.VISIBLE);
                        // Old pictures are removed before refilling so a reload does not duplicate
                        // them; the selection cap then equals the count, e.g. three URLs give
                        // three items and a cap of three.
                        feedBackProcessPhotoAdapter.getData().clear();
                        for (int i = 0; i < pictureUrlList.size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPathUrl(pictureUrlList.get(i));
                            feedBackProcessPhotoAdapter.addData(localMedia);
                        }
                        feedBackProcessPhotoAdapter.setMaxSelect(feedBackProcessPhotoAdapter.getData().size());
                        feedBackProcessPhotoAdapter.notifyDataSetChanged();
                    }
                }
                break;

        }
        carProjectTextView.setText(StrUtil.getDefaultValue(bean.getManufacturingNo(), ""));
        // Vehicle type, speed rows and the map are handled only for model "31", and this block
        // relies on initEvent having created gaodeAmap for that same model.
        if (getAlarmRemindModel().equals("31")) {
            modelLinearLayout.setVisibility(View.VISIBLE);
            modeTextView.setText(StrUtil.getDefaultValue(bean.getVtiVehTypeName()));
            speedLinearLayout.setVisibility(View.VISIBLE);
            normalSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(bean.getWorkMaxSpeed(), "km/h", ""));
            maxSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(bean.getActualMaxSpeed(), "km/h", ""));
            MarkerOptions options = new MarkerOptions();
            options.setFlat(true);
            // An empty coordinate is read as "0", so a missing position places the marker at
            // latitude 0, longitude 0; a non-numeric string makes parseDouble throw
            // NumberFormatException.
            double postionLat = Double.parseDouble(StringUtils.isEmpty(bean.getPositionLat()) ? "0" : bean.getPositionLat());
            double postionLon = Double.parseDouble(StringUtils.isEmpty(bean.getPositionLon()) ? "0" : bean.getPositionLon());
            options.position(new LatLng(postionLat, postionLon));
            options.title("");
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_car_green_s)));
            // Clearing the map drops the marker and both polylines of any earlier load before the
            // new marker is added.
            gaodeAmap.mAMap.clear();
            // Emptied on the main thread so the background loop below starts with no points.
            listAllOther.clear();
            marker = gaodeAmap.mAMap.addMarker(options);
            gaodeAmap.changeCameraLocation(new LatLng(postionLat, postionLon));
            // Tracks are drawn only when driving markers exist; without them the map shows just
            // the car marker at the alarm position.
            if (!ObjectUtils.isEmpty(bean.getDrivingMarkers())) {
                if (!ObjectUtils.isEmpty(bean.getAlarmMarkers())) {
                    alarmMarkers = bean.getAlarmMarkers();
                }
                // Points are converted on a new thread and delivered on the main thread, where the
                // map objects are changed.
                Observable.create((ObservableOnSubscribe<List<LatLng>>) emitter -> {
                    for (MarkersBean bean1 : bean.getDrivingMarkers()) {
                        listAllOther.add(new LatLng(bean1.getLat(), bean1.getLng()));
                    }
                    emitter.onNext(listAllOther);
                    emitter.onComplete();
                }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LatLng>>() {
                    @Override
                    public void accept(List<LatLng> latLngs) {
                        // The dialog from getDialog is dismissed once the points arrive, whether
                        // or not a track is drawn.
                        getDialog().dismiss();
                        // Removes the previous track so repeated loads do not stack lines.
                        if (mPolyline != null) {
                            mPolyline.remove();
                        }
                        // An empty list shows the no-track hint instead of drawing.
                        if (latLngs.size() > 0) {
                            addPolylineInPlayGround(latLngs);
                        } else {
                            ToastUtils.show(getResources().getString(R.string.track_values_hint));
                        }
                    }
                });
            }

        }
        carNoTextView.setText(StrUtil.getDefaultValue(bean.getVbiLicense()));
        timeTextView.setText(StrUtil.getDefaultValue(bean.getAlarmDuration()));
        if (StringUtils.isEmpty(bean.getAlarmBeginTime())) {
            startTextView.setText("");
        } else {
            startTextView.setText("开始时间【" + TimeUtil.dateString2String(bean.getAlarmBeginTime(), TimeUtil.FORMAT1) + "】");
        }
        if (StringUtils.isEmpty(bean.getAlarmEndTime())) {
            endTextView.setText("");
        } else {
            endTextView.setText("结束时间【" + TimeUtil.dateString2String(bean.getAlarmEndTime(), TimeUtil.FORMAT1) + "】");
        }
        alarmStrategyNameTextView.setText(StrUtil.getDefaultValue(bean.getAlarmStrategyName()));
        // These speed rows are filled for every model, repeating the values the "31" block sets.
        normalSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(bean.getWorkMaxSpeed(), "km/h", ""));
        maxSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(bean.getActualMaxSpeed(), "km/h", ""));
        // Only the exact string "1" reads as yes; null or any other value shows no.
        bindRegionFlagTextView.setText(TextUtils.equals(bean.getBindRegionFlag(), "1") ? "是" : "否");
        regionNameTextView.setText(StrUtil.getDefaultValue(bean.getRegionName()));
        outSpeedTextView.setText(StrUtil.getDefaultValue(bean.getOutSpeed()));
        List<DriversBean> drivers = bean.getDrivers();
        // A null or empty list becomes an empty one so the adapter drops old rows; the driver
        // section is only ever made visible here, never hidden.
        if (CollectionUtils.isEmpty(drivers)) {
            drivers = new ArrayList<>();
        } else {
            driverLinearLayout.setVisibility(View.VISIBLE);
        }
        driverAdapter.setNewData(drivers);
        addressTextView.setText(StrUtil.getDefaultValue(bean.getPositionAddress(), ""));
        // Hidden when the confirm, appeal and transfer flags are all 1; otherwise shown unless
        // read-only, in which case it keeps its current visibility. For example flags 1, 0, 1 with
        // readOnly false show the bar with only the appeal button.
        if (bean.getConfirmFlag() == 1 && bean.getAppealFlag() == 1 && bean.getTransferFlag() == 1) {
            bottomLinearLayout.setVisibility(View.GONE);
        } else if (!readOnly) {
            bottomLinearLayout.setVisibility(View.VISIBLE);
        }
        // For each of the three buttons, a flag of 0 shows it and any other value hides it.
        if (bean.getConfirmFlag() == 0) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.GONE);
        }
        if (bean.getAppealFlag() == 0) {
            appealButton.setText("申诉");
            appealButton.setVisibility(View.VISIBLE);
        } else {
            appealButton.setVisibility(View.GONE);
        }
        if (bean.getTransferFlag() == 0) {
            transferButton.setVisibility(View.VISIBLE);
        } else {
            transferButton.setVisibility(View.GONE);
        }
        AlarmTransferInfoBean alarmTransferInfo = bean.getAlarmTransferInfo();
        // The transfer section is shown only when transfer info exists and is not hidden again
        // when a later load has none.
        if (alarmTransferInfo != null) {
            transferLinearLayout.setVisibility(View.VISIBLE);
            transferPersonTextView.setText(StrUtil.getDefaultValue(alarmTransferInfo.getHandleUserName(), ""));
        }
        MLog.e(TAG, "===重新赋值了0===");

        //申诉处理过程
        AlarmAppealInfoBean alarmAppealInfo = bean.getAlarmAppealInfo();
        // Appeal history appears only when appealProcessFlag is 0, appeal info exists and it holds
        // at least one record; the first record supplies the submitter, time and remark.
        if (bean.getAppealProcessFlag() == 0 && alarmAppealInfo != null) {
            List<AppealRecordListBean> alarmHandleRecordsList = alarmAppealInfo.getAlarmHandleRecordsList();
            if (!CollectionUtils.isEmpty(alarmHandleRecordsList)) {
                personLinearLayout.setVisibility(View.VISIBLE);
                AppealRecordListBean appealRecordListBean = alarmHandleRecordsList.get(0);
                submitPersonTextView.setText(StrUtil.getDefaultValue(appealRecordListBean.getUserName(), ""));
                submitTime.setText(StrUtil.getDefaultValue(TimeUtil.long2String(appealRecordListBean.getCreateTime(), TimeUtil.FORMAT1), ""));
                submitTipsTextView.setText(StrUtil.getDefaultValue(appealRecordListBean.getRemark(), ""));
                List<String> pictureUrlList = alarmAppealInfo.getPictureUrlList();
                if (CollectionUtils.isEmpty(pictureUrlList)) {
                    // With no pictures the grid is emptied and hidden, so pictures from an earlier
                    // load do not linger.
                    processPhotoAdapter.setNewData(new ArrayList<>());
                    proveRecyclerView.setVisibility(View.GONE);
                } else {
                    proveRecyclerView.setVisibility(View.VISIBLE);
                    // Pictures already present are cleared before adding, so reloads do not
                    // duplicate them.
                    if (!CollectionUtils.isEmpty(processPhotoAdapter.getData())) {
                        processPhotoAdapter.getData().clear();
                        processPhotoAdapter.notifyDataSetChanged();
                    }
                    for (int i = 0; i < pictureUrlList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(pictureUrlList.get(i));
                        processPhotoAdapter.addData(localMedia);
                    }
                    processPhotoAdapter.setMaxSelect(processPhotoAdapter.getData().size());
                    processPhotoAdapter.notifyDataSetChanged();
                }
                appealProcessLinearLayout.setVisibility(View.VISIBLE);
                // The whole record list, the first record included, feeds the appeal process list.
                appealProcessAdapter.setNewData(alarmHandleRecordsList);
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // mapView exists only for model "31", so other models save no map state.
        if (mapView != null) {
            mapView.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // gaodeAmap exists only for model "31", so other models skip the map resume and pause
        // calls.
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // mapView is assigned only in initEvent, so onCreate reaches it only if that has already
        // run when super.onCreate returns.
        if (mapView != null) {
            mapView.onCreate(bundle);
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
    public void onDestroy() {
        // Teardown order: drop the point lists, remove the marker and both polylines, detach and
        // destroy the map, unregister from the event bus, then let the base class finish.
        if (listAllOthers != null) {
            listAllOthers.clear();
        }
        if (listAllOther != null) {
            listAllOther.clear();
        }

        if (marker != null) {
            marker.remove();
        }

        if (mPolyline != null) {
            mPolyline.remove();
        }
        if (motherPolyline != null) {
            motherPolyline.remove();
        }

        if (mapView != null) {
            // Detaching the view and destroying the map happen only for model "31"; nulling both
            // fields keeps the guarded lifecycle methods off a destroyed map.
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
        // Stops onMyEvent deliveries before the base teardown runs.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * 超速预警添加轨迹
     */
    private void addPolylineInPlayGround(List<LatLng> latLngList) {
        // Draws the driving track with the first custom texture, gradient on and width 18, and
        // keeps it in mPolyline so a reload or onDestroy can remove it.
        mPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture))
                .addAll(latLngList)
                .useGradient(true)
                .width(18));
        // With no alarm markers only the driving track is drawn; otherwise their points are
        // converted on a new thread and drawn over the track as a second line.
        if (ObjectUtils.isEmpty(alarmMarkers) || alarmMarkers.size() <= 0) {

        } else {
            // Cleared first so repeated calls do not accumulate points from earlier loads.
            listAllOthers.clear();
            Observable.create((ObservableOnSubscribe<List<LatLng>>) emitter -> {
                for (MarkersBean bean1 : alarmMarkers) {
                    listAllOthers.add(new LatLng(bean1.getLat(), bean1.getLng()));
                }
                emitter.onNext(listAllOthers);
                emitter.onComplete();
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LatLng>>() {
                @Override
                public void accept(List<LatLng> latLngs) {
                    // The dialog is dismissed again here; removing motherPolyline stops repeated
                    // loads from stacking alarm lines.
                    getDialog().dismiss();
                    if (motherPolyline != null) {
                        motherPolyline.remove();
                    }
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
     * 超速预警添加异常轨迹
     */
    private void addPolylineInPlayGroundOther(List<LatLng> latLngList) {
        // Uses a different texture resource from the driving track, with the same width and
        // gradient, so the alarm stretch shows over it; stored for later removal.
        motherPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_red))
                .addAll(latLngList)
                .useGradient(true)
                .width(18));
    }

    /**
     * Delivered on the main thread; only code -1192 is handled and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(AnyEventType event) {
        switch (event.getEventCode()) {
            case -1192:
                // The flag makes this and every later setDataToView post the -1194 refresh;
                // isStart is the inherited follow-up call.
                mustRefreshItem = true;
                isStart();
                break;
        }
    }
}
