/*
 * Shows one vehicle alarm record and lets the user confirm, appeal or transfer it, using the
 * superclass's feedback flow. ARouter injects the launch extras, initView binds the views, and
 * initEvent sets up the screen by reminder model: "13" shows a photo, and "31" builds a map for
 * the driving track. setDataToView fills every section from an AlarmDetail. For model "31" it
 * turns marker beans into LatLng lists on an io thread and draws a textured base track, then a red
 * alarm overlay, on the main thread. Lifecycle callbacks are passed on to the map, and event -1192
 * marks the list item for refresh so the next load posts -1194.
 */
package com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 速度超限|危险驾驶专用
 */
@Route(path = "/home/car_alert/safeAlertDetailsActivity")
public class SafeAlertDetailsActivity extends AbstractAlertFeedBackActivity {

    AutoToolbar autoToolbar;
    TextView topTextView;
    TextView alertTypeTextView;
    TextView processTextView;
    ImageView topImageView;
    // 主体轨迹地图
    MapContainer mapContainer;
    Button imageButton;
    Button videoButton;
    TextView carProjectTextView;
    LinearLayout modelLinearLayout;
    LinearLayout speedLinearLayout;
    TextView modeTextView;
    TextView normalSpeedTextView;
    TextView maxSpeedTextView;
    TextView carNoTextView;
    LinearLayout durationLinearLayout;
    TextView timeTextView;
    TextView startTextView;
    TextView endTextView;
    TextView addressTextView;
    LinearLayout driverLinearLayout;
    LinearLayout transferLinearLayout;
    RecyclerView driverRecyclerView;
    TextView transferPersonTextView;
    LinearLayout handleLinearLayout;
    LinearLayout handleNameLinearLayout;
    LinearLayout handleTimeLinearLayout;
    TextView handleNameTextView;
    TextView handleTimeTextView;
    TextView remarksView;
    RecyclerView processRecyclerView;
    RecyclerView proveRecyclerView;
    LinearLayout personLinearLayout;
    LinearLayout appealProcessLinearLayout;
    RecyclerView appealProcessRecyclerView;
    TextView submitPersonTextView;
    TextView submitTime;
    TextView submitTipsTextView;
    LinearLayout bottomLinearLayout;
    Button appealButton;
    Button transferButton;
    Button submitButton;

    // 定义地图
    private GaodeAmap gaodeAmap;
    /**
     * Set from R.id.mapView in initView. For model "31", initEvent replaces it with a MapView it
     * creates itself. The lifecycle callbacks null-check it because it may not be assigned yet, or
     * may already be released.
     */
    private MapView mapView;
    // 座驾标点
    private Marker marker;
    //小轨迹的数据集合
    private List<LatLng> listAllOther = new ArrayList<>();
    //母轨迹的数据集合
    private List<LatLng> listAllOthers = new ArrayList<>();
    // 底层轨迹线
    private Polyline mPolyline;
    // 红色遮罩线
    private Polyline motherPolyline;
    /**
     * Lists the drivers linked to the alarm. setDataToView gives it an empty list when there are
     * none, so old rows are cleared.
     */
    private DriverAdapter driverAdapter;
    /**
     * Lists the appeal handling records (the "上次申诉记录" section). It is filled only when an appeal
     * record is present.
     */
    private ProcessAdapter appealProcessAdapter;
    /**
     * Read-only photo grid for the handling feedback pictures, shown in processRecyclerView. The
     * inherited processPhotoAdapter is used for appeal evidence in proveRecyclerView instead.
     */
    public GridPhotoAdapter feedBackProcessPhotoAdapter;

    /**
     * Reminder model code. It decides the layout: "13" shows a photo, "31" shows a map track and
     * speed details. It must be non-null, because initEvent switches on it and a Java switch on a
     * null String throws NullPointerException.
     */
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;

    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;

    /**
     * The field name differs from the route key "alarmSourceType". Extras must use the key shown
     * in the annotation.
     */
    @Autowired(name = "alarmSourceType")
    String sourceType;

    @Autowired(name = "alarmId")
    String alarmId;

    /**
     * When true, setDataToView never makes the bottom action bar visible, so the user cannot act
     * on the alarm.
     */
    @Autowired(name = "readOnlyMode")
    boolean readOnly;

    /**
     * Starts as the route extra. setDataToView overwrites it with the project id from the loaded
     * detail, so getProjectId returns the server's value after the first load.
     */
    @Autowired(name = "projectId")
    String projectId;

    /**
     * Taken from the loaded detail. The video button opens it only when it is non-empty.
     */
    private String videoUrl;

    /**
     * Last detail passed to setDataToView. The track button reads it and shows a toast while it is
     * still null.
     */
    private AlarmDetail alarmDetail;
    /**
     * Alarm segment of the track, drawn as the red overlay. It is replaced only when a load brings
     * a non-empty list, so an empty one keeps the previous value.
     */
    private List<MarkersBean> alarmMarkers;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Set by event -1192 and never reset in this class. Once true, every later setDataToView posts
     * a -1194 refresh event with the current handling status.
     */
    private boolean mustRefreshItem = false;

    @Override
    public int getLayoutId() {
        // Layout inflated by the base activity. initView looks up every view id below inside it.
        return R.layout.activity_safe_alert_details;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Binds all view fields. It must run before initEvent and setDataToView, which use them
     * without null checks.
     */
    private void initView() {
        autoToolbar = findViewById(R.id.auto_toolbar);
        topTextView = findViewById(R.id.topTextView);
        alertTypeTextView = findViewById(R.id.alertTypeTextView);
        processTextView = findViewById(R.id.processTextView);
        topImageView = findViewById(R.id.topImageView);
        mapContainer = findViewById(R.id.mapContainer);
        mapView = findViewById(R.id.mapView);
        imageButton = findViewById(R.id.imageButton);
        videoButton = findViewById(R.id.videoButton);
        carProjectTextView = findViewById(R.id.carProjectTextView);
        modelLinearLayout = findViewById(R.id.modelLinearLayout);
        speedLinearLayout = findViewById(R.id.speedLinearLayout);
        modeTextView = findViewById(R.id.modeTextView);
        normalSpeedTextView = findViewById(R.id.normalSpeedTextView);
        maxSpeedTextView = findViewById(R.id.maxSpeedTextView);
        carNoTextView = findViewById(R.id.carNoTextView);
        durationLinearLayout = findViewById(R.id.durationLinearLayout);
        timeTextView = findViewById(R.id.timeTextView);
        startTextView = findViewById(R.id.startTextView);
        endTextView = findViewById(R.id.endTextView);
        addressTextView = findViewById(R.id.addressTextView);
        driverLinearLayout = findViewById(R.id.driverLinearLayout);
        transferLinearLayout = findViewById(R.id.transferLinearLayout);
        driverRecyclerView = findViewById(R.id.driverRecyclerView);
        transferPersonTextView = findViewById(R.id.transferPersonTextView);
        handleLinearLayout = findViewById(R.id.handleLinearLayout);
        handleNameLinearLayout = findViewById(R.id.handleNameLinearLayout);
        handleTimeLinearLayout = findViewById(R.id.handleTimeLinearLayout);
        handleNameTextView = findViewById(R.id.handleNameTextView);
        handleTimeTextView = findViewById(R.id.handleTimeTextView);
        remarksView = findViewById(R.id.remarksView);
        processRecyclerView = findViewById(R.id.processRecyclerView);
        proveRecyclerView = findViewById(R.id.proveRecyclerView);
        personLinearLayout = findViewById(R.id.personLinearLayout);
        appealProcessLinearLayout = findViewById(R.id.appealProcessLinearLayout);
        appealProcessRecyclerView = findViewById(R.id.appealProcessRecyclerView);
        submitPersonTextView = findViewById(R.id.submitPersonTextView);
        submitTime = findViewById(R.id.submitTime);
        submitTipsTextView = findViewById(R.id.submitTipsTextView);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        appealButton = findViewById(R.id.appealButton);
        transferButton = findViewById(R.id.transferButton);
        submitButton = findViewById(R.id.submitButton);
    }

    @Override
    public String getProjectId() {
        return projectId;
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

    @Override
    public View getConfirmButton() {
        return submitButton;
    }

    @Override
    public Button getTransferButton() {
        return transferButton;
    }

    @Override
    public String getRemarkText() {
        // No remark text is supplied from this screen.
        return null;
    }

    @Override
    public void initEventAndData() {
        // Injection must come first, so the @Autowired extras are set before initView, the
        // superclass setup and the reminder-model switch read them.
        ARouter.getInstance().inject(this);     //注册router注解
        initView();
        // Runs after initView, so the bound buttons exist when the superclass asks for
        // getConfirmButton and getTransferButton. initEvent comes last because it installs
        // adapters and listeners on those views.
        super.initEventAndData();
        initEvent();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view keeps its own state and must get onCreate. It is skipped when no map view
        // has been assigned yet.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    /**
     * 初始化监听
     *
     */
    private void initEvent() {
        autoToolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));
        // Only "13" and "31" get special setup. Any other code keeps the layout defaults and gets
        // no GaodeAmap. The model "31" paths in setDataToView use gaodeAmap without a null check,
        // so they rely on this branch having run.
        switch (getAlarmRemindModel()) {
            case "13":
                imageButton.setText("图片");
                topImageView.setVisibility(View.VISIBLE);
                break;
            case "31":
                // The map is created in code and added to the container, so a map exists only for
                // model "31". The listener callbacks are left empty because this screen only draws
                // on the map.
                mapView = new MapView(this);
                mapContainer.addView(mapView);
                imageButton.setText("轨迹");
                topImageView.setVisibility(View.GONE);
                gaodeAmap = new GaodeAmap(this, mapView, new IGaodeLocationListener() {
                    @Override
                    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

                    }

                    @Override
                    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

                    }

                    @Override
                    public void getMarkerClick(Marker marker) {

                    }

                    @Override
                    public void gaodeLocationFailt() {

                    }
                });
                break;
            default:
                break;
        }

        proveRecyclerView.setFocusable(false);
        // Four-column grid for the appeal evidence photos, backed by the inherited
        // processPhotoAdapter.
        proveRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        proveRecyclerView.setAdapter(processPhotoAdapter);

        // 驾驶警报人员
        driverAdapter = new DriverAdapter();
        driverRecyclerView.setAdapter(driverAdapter);

        // 上次申诉记录
        appealProcessAdapter = new ProcessAdapter();
        appealProcessRecyclerView.setAdapter(appealProcessAdapter);

        processRecyclerView.setFocusable(false);
        processRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Adding and deleting are no-ops, so the grid is display-only. Preview opens the tapped
        // picture unless the tap repeats too quickly.
        feedBackProcessPhotoAdapter = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
            }

            @Override
            public void onPreview(int position, LocalMedia localMedia) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                onMyPreview(feedBackProcessPhotoAdapter, position);
            }

            @Override
            public void onDelete(int position, LocalMedia localMedia) {

            }
        });
        processPhotoAdapter.setEditModel(false);
        processRecyclerView.setAdapter(feedBackProcessPhotoAdapter);

        imageButton.setOnClickListener(v -> {
            // Only model "31" has a track screen. For other models the button does nothing.
            if (TextUtils.equals(getAlarmRemindModel(), "31")) {
                if (alarmDetail == null && ObjectUtils.isEmpty(alarmDetail)) {
                    ToastUtils.show("车辆信息为空！");
                    return;
                }
                // The track screen is keyed by manufacturing number and falls back to the licence
                // plate when that number is empty. The alarm start time is passed formatted with
                // FORMAT1 so the track opens at the alarm.
                String mfrNo = !StringUtils.isEmpty(alarmDetail.getManufacturingNo()) ? alarmDetail.getManufacturingNo() :
                        alarmDetail.getVbiLicense();
                ARouter.getInstance()
                        .build("/contacts/carTrackActivityTo")
                        .withString("license", mfrNo)
                        .withString("typeFlag", "1")
                        .withString("time", TimeUtil.dateString2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT1))
                        .navigation(SafeAlertDetailsActivity.this);
            }
        });

        appealButton.setOnClickListener(v -> {

            // Appeal goes through the superclass check first, with this key naming the appeal
            // action. goAppealFunction opens the appeal screen.
            checkBatchHandleAlarm("checkBatchHandleAlarmFeedBackAppeal");
        });

        videoButton.setOnClickListener(v -> {
            // Without a video URL the tap is ignored. The button is also hidden in that case by
            // setDataToView.
            if (!StringUtils.isEmpty(videoUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("business", "视频");
                bundle.putString("title", "视频");
                bundle.putString("toUrl", videoUrl);
                readyGo(WebViewActivity.class, bundle);
            }
        });
    }

    /**
     * The static accessors below give the anonymous RxJava callbacks direct access to this
     * activity's private track state.
     */
    public static List getAlarmMarkers(SafeAlertDetailsActivity activity) {
        return activity.alarmMarkers;
    }

    public static List getListAllOther(SafeAlertDetailsActivity activity) {
        return activity.listAllOther;
    }

    public static List getListAllOthers(SafeAlertDetailsActivity activity) {
        return activity.listAllOthers;
    }

    public static Polyline getPolyline(SafeAlertDetailsActivity activity) {
        return activity.mPolyline;
    }

    public static Polyline getMotherPolyline(SafeAlertDetailsActivity activity) {
        return activity.motherPolyline;
    }

    /**
     * Draws the base driving track with a custom texture, width 18. Then, if alarm markers exist,
     * it builds the red alarm overlay. The overlay is started from here, so it is added only after
     * the base track.
     */
    private void addPolylineInPlayGround(List<LatLng> list) {
        if (gaodeAmap == null) {
            return;
        }
        // Keeps the handle so the next load can remove this line before drawing a new one.
        mPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture))
                .addAll(list)
                .useGradient(true)
                .width(18));

        if (!ObjectUtils.isEmpty(alarmMarkers) && alarmMarkers.size() > 0) {
            // Converts MarkersBean to LatLng on an io thread and delivers the list on the main
            // thread, because map overlays must be changed on the UI thread.
            Observable
                    .create(new ObservableOnSubscribe<List<LatLng>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<LatLng>> emitter) {
                            List<LatLng> points = new ArrayList<>();
                            for (MarkersBean bean : alarmMarkers) {
                                points.add(new LatLng(bean.getLat(), bean.getLng()));
                            }
                            emitter.onNext(points);
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<LatLng>>() {
                        @Override
                        public void accept(List<LatLng> strings) {
                            // Dismisses the superclass loading dialog.
                            getDialog().dismiss();
                            // Replaces the list reference with the freshly built list rather than
                            // filling the existing one.
                            listAllOthers = strings;
                            // Removes the previous red overlay so repeated loads do not stack
                            // lines.
                            if (getMotherPolyline(SafeAlertDetailsActivity.this) != null) {
                                getMotherPolyline(SafeAlertDetailsActivity.this).remove();
                            }
                            // An empty point list draws nothing and shows the "no track values"
                            // hint instead.
                            if (strings.size() > 0) {
                                drawMotherTrackPolyline(SafeAlertDetailsActivity.this, strings);
                            } else {
                                ToastUtils.show(getResources().getString(R.string.track_values_hint));
                            }
                        }
                    });
        }
    }

    public static void drawTrackPolyline(SafeAlertDetailsActivity activity, List list) {
        activity.addPolylineInPlayGround(list);
    }

    /**
     * Same drawing as the base track but with the red texture, so the alarm segment stands out
     * along the route. It does nothing when no map exists.
     */
    private void addPolylineInPlayGroundOther(List<LatLng> list) {
        if (gaodeAmap == null) {
            return;
        }
        motherPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_red))
                .addAll(list)
                .useGradient(true)
                .width(18));
    }

    public static void drawMotherTrackPolyline(SafeAlertDetailsActivity activity, List list) {
        activity.addPolylineInPlayGroundOther(list);
    }

    @Override
    public void goAppealFunction() {
        // Forwards the same identifying extras this screen was opened with, using projectId as
        // updated by the last load.
        ARouter.getInstance()
                .build("/home/car_alert/safeAppealActivity")
                .withString("alarmRemindModel", getAlarmRemindModel())
                .withString("alarmRemindModelName", alarmRemindModelName)
                .withString("alarmSourceType", getAlarmSourceType())
                .withString("alarmId", getAlarmId())
                .withString("projectId", getProjectId())
                .navigation(SafeAlertDetailsActivity.this);
    }

    @Override
    public void setDataToView(AlarmDetail alarmDetailTmp) {
        // The superclass handles its own part of the detail first. This method then fills the
        // speed and dangerous-driving fields.
        super.setDataToView(alarmDetailTmp);
        MLog.e(TAG, "===获取到了数据===");
        this.alarmDetail = alarmDetailTmp;
        // Tells the list screen to update this alarm's status and name. It happens only after
        // event -1192 has set the flag.
        if (mustRefreshItem) {
            EventBusUtils.post(-1194, new EventRefreshBean(true, getAlarmId(), alarmDetailTmp.getCustomHandleStatus(), alarmDetailTmp.getCustomHandleName()));
        }
        projectId = alarmDetailTmp.getProjectId();
        StringBuilder sb = new StringBuilder();
        // Builds the header line. Each part is appended only when present. For example, speed
        // "45", plate "A12345" and start time "0" give "速度：45km/h 车牌号：A12345", because a begin
        // time of "0" is left out.
        if (!StringUtils.isEmpty(alarmDetailTmp.getSpeed())) {
            sb.append("速度：" + alarmDetailTmp.getSpeed() + "km/h ");
        }
        if (!StringUtils.isEmpty(alarmDetailTmp.getVbiLicense())) {
            sb.append("车牌号：" + alarmDetailTmp.getVbiLicense());
        }
        if (!StringUtils.isEmpty(alarmDetailTmp.getAlarmBeginTime()) && !"0".equals(alarmDetailTmp.getAlarmBeginTime())) {
            sb.append("时间：" + TimeUtil.long2String(alarmDetailTmp.getAlarmBeginTime(), TimeUtil.FORMAT1));
        }
        topTextView.setText(sb.toString());
        String photoUrl = alarmDetailTmp.getPhotoUrl();
        // The header photo is always loaded, but it is visible only for model "13".
        GlideUtils.getInstance().loadImage(this, topImageView, photoUrl);
        videoUrl = alarmDetailTmp.getVideoUrl();
        // With no video the image button stands alone with all corners rounded. With a video it
        // sits left of the video button and is rounded on the left only.
        if (TextUtils.isEmpty(videoUrl)) {
            videoButton.setVisibility(View.GONE);
            imageButton.setBackgroundResource(R.drawable.common_bg_75d126_radius_9);
        } else {
            videoButton.setVisibility(View.VISIBLE);
            imageButton.setBackgroundResource(R.drawable.common_bg_75d126_left_radius_10);
        }
        alertTypeTextView.setText(StrUtil.getDefaultValue(alarmDetailTmp.getAlarmTypeName(), ""));
        // Hidden by default and shown again only for handling status 6 or 7. A reload that changes
        // the status therefore hides a stale handler section.
        handleNameLinearLayout.setVisibility(View.GONE);
        processTextView.setText("【" + alarmDetailTmp.getCustomHandleName() + "】");
        processTextView.setTextColor(StrUtil.getAlertTextColor(alarmDetailTmp.getCustomHandleStatus()));
        // Statuses 6 and 7 show who handled the alarm and when, plus any feedback remark and
        // pictures.
        if (alarmDetailTmp.getCustomHandleStatus() == 6 || alarmDetailTmp.getCustomHandleStatus() == 7) {
            handleNameLinearLayout.setVisibility(View.VISIBLE);
            handleNameTextView.setText(StrUtil.getDefaultValue(alarmDetailTmp.getHandleUserName(), ""));
            handleTimeTextView.setText(TimeUtil.long2String(alarmDetailTmp.getAlarmHandleTime(), TimeUtil.FORMAT1));
            handleTimeLinearLayout.setVisibility(View.VISIBLE);
            AlarmFeedbackInfoBean alarmFeedbackInfoBean = alarmDetailTmp.getAlarmFeedbackInfo();
            if (alarmFeedbackInfoBean != null) {
                handleLinearLayout.setVisibility(View.VISIBLE);
                remarksView.setText(alarmFeedbackInfoBean.getRemark());
                List<String> pictureUrlList = alarmFeedbackInfoBean.getPictureUrlList();
                if (CollectionUtils.isEmpty(pictureUrlList)) {
                    processRecyclerView.setVisibility(View.GONE);
                } else {
                    processRecyclerView.setVisibility(View.VISIBLE);
                    // Cleared before refilling so a reload does not duplicate pictures.
                    feedBackProcessPhotoAdapter.getData().clear();
                    for (int n = 0; n < pictureUrlList.size(); n++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(pictureUrlList.get(n));
                        feedBackProcessPhotoAdapter.addData(localMedia);
                    }
                    // Caps selection at the number of loaded pictures. For example, 3 URLs give a
                    // max of 3, so the grid cannot grow past what the server sent.
                    feedBackProcessPhotoAdapter.setMaxSelect(feedBackProcessPhotoAdapter.getData().size());
                    feedBackProcessPhotoAdapter.notifyDataSetChanged();
                }
            }
        }
        carProjectTextView.setText(StrUtil.getDefaultValue(alarmDetailTmp.getManufacturingNo(), ""));

        // Speed details, the position marker and the tracks apply to model "31" only. This block
        // relies on the map that initEvent created for that model.
        if (getAlarmRemindModel().equals("31")) {
            modelLinearLayout.setVisibility(View.VISIBLE);
            modeTextView.setText("" + alarmDetailTmp.getVehType());
            speedLinearLayout.setVisibility(View.VISIBLE);
            normalSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(alarmDetailTmp.getWorkMaxSpeed(), "km/h", ""));
            maxSpeedTextView.setText(StrUtil.getDefaultValueExcpetUnit(alarmDetailTmp.getActualMaxSpeed(), "km/h", ""));

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.setFlat(true);
            // An empty coordinate becomes "0", so the marker falls back to latitude 0 and
            // longitude 0. A non-numeric string throws NumberFormatException here.
            double poitLat = Double.parseDouble(StringUtils.isEmpty(alarmDetailTmp.getPositionLat()) ? "0" : alarmDetailTmp.getPositionLat());
            double poitLon = Double.parseDouble(StringUtils.isEmpty(alarmDetailTmp.getPositionLon()) ? "0" : alarmDetailTmp.getPositionLon());
            markerOptions.position(new LatLng(poitLat, poitLon));
            markerOptions.title("");
            markerOptions
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.mipmap.icon_car_green_s)));
            // Clears all overlays before adding the new marker, so a reload after event -1192 does
            // not leave an old marker or tracks behind.
            gaodeAmap.mAMap.clear();
            listAllOther.clear();
            marker = gaodeAmap.mAMap.addMarker(markerOptions);
            // Centres the camera on the alarm position.
            gaodeAmap.changeCameraLocation(new LatLng(poitLat, poitLon));
            // 绘制轨迹
            if (!ObjectUtils.isEmpty(alarmDetailTmp.getDrivingMarkers())) {
                if (!ObjectUtils.isEmpty(alarmDetailTmp.getAlarmMarkers())) {
                    alarmMarkers = alarmDetailTmp.getAlarmMarkers();
                }
                Observable
                        .create(new ObservableOnSubscribe<List<LatLng>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<LatLng>> emitter) {
                                List<LatLng> points = new ArrayList<>();
                                // Reads the detail captured by the enclosing call, not the
                                // alarmDetail field, so a newer load cannot change the points of
                                // this conversion.
                                for (MarkersBean bean : alarmDetailTmp.getDrivingMarkers()) {
                                    points.add(new LatLng(bean.getLat(), bean.getLng()));
                                }
                                emitter.onNext(points);
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<LatLng>>() {
                            @Override
                            public void accept(List<LatLng> strings) {
                                getDialog().dismiss();
                                listAllOther = strings;
                                // Removes any earlier base track before drawing the new one.
                                if (getPolyline(SafeAlertDetailsActivity.this) != null) {
                                    getPolyline(SafeAlertDetailsActivity.this).remove();
                                }
                                if (strings.size() > 0) {
                                    drawTrackPolyline(SafeAlertDetailsActivity.this, strings);
                                } else {
                                    ToastUtils.show(getResources().getString(R.string.track_values_hint));
                                }
                            }
                        });
            }
        }

        carNoTextView.setText(StrUtil.getDefaultValue(alarmDetailTmp.getVbiLicense()));
        timeTextView.setText(StrUtil.getDefaultValue(alarmDetailTmp.getAlarmDuration()));
        // The start time here is parsed with dateString2String, while the header above uses
        // long2String for the same value.
        if (StringUtils.isEmpty(alarmDetailTmp.getAlarmBeginTime())) {
            startTextView.setText("");
        } else {
            startTextView.setText("开始时间【" + TimeUtil.dateString2String(alarmDetailTmp.getAlarmBeginTime(), TimeUtil.FORMAT1) + "】");
        }
        // 13 时不显示持续时间和结束时间
        if (TextUtils.equals(getAlarmRemindModel(), "13")) {
            durationLinearLayout.setVisibility(View.GONE);
            endTextView.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(alarmDetailTmp.getAlarmEndTime())) {
            endTextView.setText("");
        } else {
            endTextView.setText("结束时间【" + TimeUtil.dateString2String(alarmDetailTmp.getAlarmEndTime(), TimeUtil.FORMAT1) + "】");
        }
        List<DriversBean> listDrivers = alarmDetailTmp.getDrivers();
        // A missing driver list becomes an empty list so the adapter is cleared. The driver
        // section is made visible only when drivers exist.
        if (CollectionUtils.isEmpty(listDrivers)) {
            listDrivers = new ArrayList<>();
        } else {
            driverLinearLayout.setVisibility(View.VISIBLE);
        }
        driverAdapter.setNewData(listDrivers);
        addressTextView.setText(StrUtil.getDefaultValue(alarmDetailTmp.getPositionAddress(), ""));

        // When confirm, appeal and transfer are all flagged 1, the bar is hidden. Otherwise it is
        // shown unless readOnly, in which case it keeps its current visibility.
        if (1 == alarmDetailTmp.getConfirmFlag() && 1 == alarmDetailTmp.getAppealFlag() && 1 == alarmDetailTmp.getTransferFlag()) {
            bottomLinearLayout.setVisibility(View.GONE);
        } else if ((!readOnly)) {
            bottomLinearLayout.setVisibility(View.VISIBLE);
        }

        // Each action button is shown when its flag is 0 and hidden otherwise.
        if (0 == alarmDetailTmp.getConfirmFlag()) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.GONE);
        }
        if (0 == alarmDetailTmp.getAppealFlag()) {
            appealButton.setText("申诉");
            appealButton.setVisibility(View.VISIBLE);
        } else {
            appealButton.setVisibility(View.GONE);
        }
        if (0 == alarmDetailTmp.getTransferFlag()) {
            transferButton.setVisibility(View.VISIBLE);
        } else {
            transferButton.setVisibility(View.GONE);
        }
        AlarmTransferInfoBean alarmTransferInfoBean = alarmDetailTmp.getAlarmTransferInfo();
        // Shows the transfer target only when transfer info is present. This section is not hidden
        // again by a later load.
        if (alarmTransferInfoBean != null) {
            transferLinearLayout.setVisibility(View.VISIBLE);
            transferPersonTextView.setText(StrUtil.getDefaultValue(alarmTransferInfoBean.getHandleUserName(), ""));
        }

        MLog.e(TAG, "===重新赋值了0===");
        // 申诉记录
        AlarmAppealInfoBean alarmAppealInfoBean = alarmDetailTmp.getAlarmAppealInfo();
        // 申诉记录展示
        if (0 == alarmDetailTmp.getAppealProcessFlag() && alarmAppealInfoBean != null) {
            List<AppealRecordListBean> listRecords = alarmAppealInfoBean.getAlarmHandleRecordsList();
            if (!CollectionUtils.isEmpty(listRecords)) {
                personLinearLayout.setVisibility(View.VISIBLE);
                // The submitter, time and remark come from the first record in the list. The full
                // list goes to appealProcessAdapter below.
                AppealRecordListBean appealRecordListBean = listRecords.get(0);
                submitPersonTextView.setText(StrUtil.getDefaultValue(appealRecordListBean.getUserName(), ""));
                submitTime.setText(StrUtil.getDefaultValue(TimeUtil.long2String(appealRecordListBean.getCreateTime(), TimeUtil.FORMAT1), ""));
                submitTipsTextView.setText(StrUtil.getDefaultValue(appealRecordListBean.getRemark(), ""));
                // 申诉记录的图片凭证
                List<String> appealPicUrls = alarmAppealInfoBean.getPictureUrlList();
                // No evidence pictures: the adapter gets an empty list and the grid is hidden, so
                // pictures from an earlier load do not remain.
                if (CollectionUtils.isEmpty(appealPicUrls)) {
                    processPhotoAdapter.setNewData(new ArrayList<>());
                    proveRecyclerView.setVisibility(View.GONE);
                } else {
                    proveRecyclerView.setVisibility(View.VISIBLE);
                    // Clears the old evidence before appending, so a reload shows each picture
                    // once. The max selection is then set to the new count.
                    if (!CollectionUtils.isEmpty(processPhotoAdapter.getData())) {
                        processPhotoAdapter.getData().clear();
                        processPhotoAdapter.notifyDataSetChanged();
                    }
                    for (int n = 0; n < appealPicUrls.size(); n++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(appealPicUrls.get(n));
                        processPhotoAdapter.addData(localMedia);
                    }
                    processPhotoAdapter.setMaxSelect(processPhotoAdapter.getData().size());
                    processPhotoAdapter.notifyDataSetChanged();
                }
                appealProcessLinearLayout.setVisibility(View.VISIBLE);
                appealProcessAdapter.setNewData(listRecords);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map exists only for model "31", so the resume and pause forwarding is skipped
        // otherwise.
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
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves map state along with the activity's own state.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the track lists and removes the marker and lines before the map is destroyed.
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
        // Detaches the map view and destroys the map, then drops both references. The null checks
        // in the other lifecycle callbacks then skip them.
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
        // Stops onMyEvent from receiving events before the base class tears down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(AnyEventType msg) {
        switch (msg.getEventCode()) {
            // Marks the alarm for list refresh and calls isStart(). Each setDataToView after that
            // posts event -1194.
            case -1192:
                mustRefreshItem = true;
                isStart();
                break;
        }
    }
}
