/*
 * Shows one vehicle alarm in detail and lets the user submit feedback on it or transfer it.
 * initEventAndData reads the route extras, binds the views, runs the superclass setup, then builds
 * the photo grids, the map and the button listeners. setDataToView fills the header, map marker,
 * times, drivers, transfer and feedback sections from an AlarmDetail. It also stores the parsed
 * car coordinates in lat/lon, which showResult later reuses. For remind model "15" it requests the
 * alarm's fence with result tag "1", and showResult draws that fence and fits the camera around it
 * and the car. Map lifecycle calls are forwarded from onResume, onPause and onDestroy.
 */
package com.obravik.home_module.ui.alert.car_alert.abnormal;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.webview.view.WebViewActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.UtilMarker;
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
import com.obravik.network_library.model.enclosure.FenceBean;
import com.obravik.network_library.model.enclosure.RegionRangeBean;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：异常详情
 **/

@Route(path = "/home/abnormalDetailsActivity")
public class AbnormalDetailsActivity extends AbstractAlertFeedBackActivity {

    /**
     * Log tag, used only for the fence coordinate log in showResult.
     */
    private String TAG = AbnormalDetailsActivity.class.getSimpleName();
    AutoToolbar autoToolbar;
    TextView topTextView;
    TextView alertTypeTextView;
    TextView processTextView;
    MapContainer mapContainer;
    MapView mapView;
    Button imageButton;
    Button videoButton;
    TextView carProjectTextView;
    LinearLayout modelLinearLayout;
    TextView modeTextView;
    LinearLayout speedLinearLayout;
    TextView normalSpeedTextView;
    TextView maxSpeedTextView;
    TextView carNoTextView;
    LinearLayout durationLinearLayout;
    TextView timeTextView;
    TextView timeTitleTextView;
    TextView startTextView;
    TextView endTextView;
    LinearLayout driverLinearLayout;
    RecyclerView driverRecyclerView;
    TextView addressTextView;
    LinearLayout transferLinearLayout;
    TextView transferPersonTextView;
    EditText remarkEditText;
    TextView countTextView;
    RecyclerView photoRecyclerView;
    RecyclerView processRecyclerView;
    LinearLayout bottomLinearLayout;
    Button transferButton;
    Space bottomSpace;
    Button submitButton;
    TextView personView;
    TextView timeView;
    TextView remarksView;
    LinearLayout processLinearLayout;
    LinearLayout reasonLinearLayout;

    /**
     * Route extra returned by getAlarmId and sent as the "alarmId" parameter of the fence request.
     */
    @Autowired(name = "alarmId")
    String alarmId;
    /**
     * Route extra compared in setDataToView: "15" triggers the fence request and "18" switches the
     * time section to the offline layout.
     */
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;
    @Autowired(name = "alarmSourceType")
    String sourceType;
    /**
     * Route extra, replaced in setDataToView by the project id carried in the alarm detail.
     */
    @Autowired(name = "projectId")
    String projectId;
    //只用作展示详情
    @Autowired(name = "readOnlyMode")
    boolean readOnly;
    /**
     * Used as the toolbar title and as the fallback text when the detail has no alarm type name.
     */
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;
    /**
     * Null until setDataToView runs, so the track-playback click does nothing before the detail
     * arrives.
     */
    private AlarmDetail alarmDetail;
    private DriverAdapter driverAdapter;

    //地图相关
    private GaodeAmap gaodeAmap;
    /**
     * Only cleared in onDestroy; nothing shown here adds to it.
     */
    private List<LatLng> listAllOther = new ArrayList<>();
    /**
     * Only cleared in onDestroy; nothing shown here adds to it.
     */
    private List<LatLng> listAllOthers = new ArrayList<>();
    /**
     * Holds the most recently added car marker; showResult adds another marker and replaces this
     * reference.
     */
    private Marker marker;
    /**
     * Set only when the fence is a polygon (region type "1"), and removed in onDestroy.
     */
    private Polygon onePo;
    //视频播放地址
    private String videoUrl;
    /**
     * Fully opaque red, used as the fence polygon outline.
     */
    int redColors = Color.argb(255, 255, 0, 0);
    /**
     * Light red with alpha 100 of 255, so the map stays visible through the polygon fill.
     */
    int redColor = Color.argb(100, 247, 194, 175);
    /**
     * Parsed in setDataToView and unboxed again in showResult, so a fence result must arrive after
     * setDataToView has run.
     */
    private Double lat, lon;

    /**
     * Forwards the saved state to the map only if mapView is already assigned by the time
     * super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    /**
     * Lets the map save its own state alongside the activity's, when a map view exists.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (mapView != null) {
            mapView.onSaveInstanceState(savedInstanceState);
        }
    }

    /**
     * Binds every view field. It runs before super.initEventAndData, so overrides such as
     * getFeedBackButton and getTransferButton return real views if the superclass reads them
     * there.
     */
    private void findViewById() {
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        topTextView = (TextView) findViewById(R.id.topTextView);
        alertTypeTextView = (TextView) findViewById(R.id.alertTypeTextView);
        processTextView = (TextView) findViewById(R.id.processTextView);
        mapContainer = (MapContainer) findViewById(R.id.mapContainer);
        // This layout-inflated map view is replaced by the one created in initMap.
        mapView = (MapView) findViewById(R.id.mapView);
        imageButton = (Button) findViewById(R.id.imageButton);
        videoButton = (Button) findViewById(R.id.videoButton);
        carProjectTextView = (TextView) findViewById(R.id.carProjectTextView);
        modelLinearLayout = (LinearLayout) findViewById(R.id.modelLinearLayout);
        modeTextView = (TextView) findViewById(R.id.modeTextView);
        speedLinearLayout = (LinearLayout) findViewById(R.id.speedLinearLayout);
        normalSpeedTextView = (TextView) findViewById(R.id.normalSpeedTextView);
        maxSpeedTextView = (TextView) findViewById(R.id.maxSpeedTextView);
        carNoTextView = (TextView) findViewById(R.id.carNoTextView);
        durationLinearLayout = (LinearLayout) findViewById(R.id.durationLinearLayout);
        timeTextView = (TextView) findViewById(R.id.timeTextView);
        timeTitleTextView = (TextView) findViewById(R.id.timeTitleTextView);
        startTextView = (TextView) findViewById(R.id.startTextView);
        endTextView = (TextView) findViewById(R.id.endTextView);
        driverLinearLayout = (LinearLayout) findViewById(R.id.driverLinearLayout);
        driverRecyclerView = (RecyclerView) findViewById(R.id.driverRecyclerView);
        addressTextView = (TextView) findViewById(R.id.addressTextView);
        transferLinearLayout = (LinearLayout) findViewById(R.id.transferLinearLayout);
        transferPersonTextView = (TextView) findViewById(R.id.transferPersonTextView);
        reasonLinearLayout = (LinearLayout) findViewById(R.id.reasonLinearLayout);
        remarkEditText = (EditText) findViewById(R.id.remarkEditText);
        countTextView = (TextView) findViewById(R.id.countTextView);
        photoRecyclerView = (RecyclerView) findViewById(R.id.photoRecyclerView);
        processRecyclerView = (RecyclerView) findViewById(R.id.processRecyclerView);
        personView = (TextView) findViewById(R.id.personView);
        timeView = (TextView) findViewById(R.id.timeView);
        remarksView = (TextView) findViewById(R.id.remarksView);
        processLinearLayout = (LinearLayout) findViewById(R.id.processLinearLayout);
        bottomLinearLayout = (LinearLayout) findViewById(R.id.bottomLinearLayout);
        transferButton = (Button) findViewById(R.id.transferButton);
        bottomSpace = (Space) findViewById(R.id.bottomSpace);
        submitButton = (Button) findViewById(R.id.submitButton);
    }

    private void initEvent() {
        // Opens track playback for the alarm. The manufacturing number is sent as "license" when
        // present, otherwise the plate; the alarm begin time is reformatted with
        // dateString2String.
        imageButton.setOnClickListener(view -> {
            if (alarmDetail != null) {
                ARouter.getInstance().build("/contacts/carTrackActivityTo")
                        .withString("license", StringUtils.isEmpty(alarmDetail.getManufacturingNo()) ? alarmDetail.getVbiLicense() : alarmDetail.getManufacturingNo())
                        .withString("typeFlag", "1")
                        .withString("time", TimeUtil.dateString2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT1))
                        .navigation(AbnormalDetailsActivity.this);
            }
        });
        // Ignores rapid repeat taps and empty URLs; otherwise opens the video URL in the web view
        // with a "视频" title.
        videoButton.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            if (StringUtils.isEmpty(videoUrl)) return;
            Bundle bundle = new Bundle();
            bundle.putString("business", "视频");
            bundle.putString("title", "视频");
            bundle.putString("toUrl", videoUrl);
            readyGo(WebViewActivity.class, bundle);
        });

    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Relabels the image button, then creates a new MapView in code and adds it to the
        // container. Every later map call goes through this view and the GaodeAmap built on it.
        imageButton.setText("轨迹回放");
        mapView = new MapView(this);
        mapContainer.addView(mapView);
        // Location, geocode and marker callbacks are left empty; only the POI callback delegates
        // to the interface's default implementation.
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
            public void getPoiResult(PoiResultV2 result) {
                IGaodeLocationListener.super.getPoiResult(result);
            }

            @Override
            public void getMarkerClick(Marker marker) {

            }
        });
    }

    @Override
    public void initEventAndData() {
        // Injection must come first so the route extras are set before the views and the
        // superclass use them.
        ARouter.getInstance().inject(this);
        findViewById();
        super.initEventAndData();
        initView();
        initEvent();
    }

    private void initView() {
        // The toolbar title falls back to StrUtil's default value when the model name is missing.
        autoToolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));
        driverAdapter = new DriverAdapter();
        driverRecyclerView.setAdapter(driverAdapter);
        photoRecyclerView.setFocusable(false);
        // Both photo grids use four columns. Making them non-focusable keeps them from taking
        // focus away from the remark field.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        photoRecyclerView.setAdapter(photoAdapter);

        processRecyclerView.setFocusable(false);
        processRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        processRecyclerView.setAdapter(processPhotoAdapter);

        // Builds the map here, so gaodeAmap exists before setDataToView adds the car marker.
        initMap();
        // Links the remark field to its character counter view.
        setEditTextView(remarkEditText, countTextView);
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
    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    @Override
    public String getRemarkText() {
        // Returns null instead of an empty string when the remark is blank.
        if (StringUtils.isEmpty(remarkEditText.getText())) return null;
        return remarkEditText.getText().toString();
    }

    @Override
    public String getProjectId() {
        return projectId;
    }

    @Override
    public View getFeedBackButton() {
        return submitButton;
    }

    @Override
    public Button getTransferButton() {
        return transferButton;
    }

    @Override
    public View getStatusBarView() {
        // Looks the toolbar up again by id rather than using the bound autoToolbar field.
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_abnormal_details;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus and clears the coordinate lists before tearing down the
        // map.
        EventBusUtils.unregister(this);
        if (listAllOthers != null) {
            listAllOthers.clear();
        }
        if (listAllOther != null) {
            listAllOther.clear();
        }

        if (mapView != null) {
            // Detaches the map view from its container, clears every overlay, then destroys the
            // map.
            if (mapContainer != null) {
                mapContainer.removeView(mapView);
            }
            if (gaodeAmap != null) {
                gaodeAmap.mAMap.clear();
                gaodeAmap.amapDestory();
            }
            // Nulling both fields makes any later onResume or onPause skip the map calls through
            // their null checks.
            mapView = null;
            gaodeAmap = null;
        }
        // Removes the stored marker and polygon references; super.onDestroy runs last.
        if (marker != null) {
            marker.remove();
        }
        if (onePo != null) {
            onePo.remove();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes map rendering only when the map was built.
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses map rendering only when the map was built.
        if (gaodeAmap != null) {
            gaodeAmap.onPauseAmap();
        }
    }

    @Override
    public void setDataToView(AlarmDetail alarmDetail) {
        super.setDataToView(alarmDetail);
        this.alarmDetail = alarmDetail;
        projectId = alarmDetail.getProjectId();
        // Appends only the non-empty parts, and a begin time of "0" is skipped. Speed "60" with
        // plate "A1" gives "速度：60km/h 车牌号：A1" followed by the time with no separator.
        StringBuilder topLabel = new StringBuilder();
        if (!StringUtils.isEmpty(alarmDetail.getSpeed()))
            topLabel.append("速度：" + alarmDetail.getSpeed() + "km/h ");
        if (!StringUtils.isEmpty(alarmDetail.getVbiLicense()))
            topLabel.append("车牌号：" + alarmDetail.getVbiLicense());
        if (!StringUtils.isEmpty(alarmDetail.getAlarmBeginTime()))
            if (!"0".equals(alarmDetail.getAlarmBeginTime()))
                topLabel.append("时间：" + TimeUtil.long2String(alarmDetail.getAlarmBeginTime(), TimeUtil.FORMAT1));
        topTextView.setText(topLabel.toString());
        videoUrl = alarmDetail.getVideoUrl();
        // With no video the image button stands alone and gets fully rounded corners; otherwise it
        // gets left-only rounding to sit beside the video button.
        if (TextUtils.isEmpty(videoUrl)) {
            videoButton.setVisibility(View.GONE);
            imageButton.setBackgroundResource(R.drawable.common_bg_75d126_radius_9);
        } else {
            videoButton.setVisibility(View.VISIBLE);
            imageButton.setBackgroundResource(R.drawable.common_bg_75d126_left_radius_10);
        }

        alertTypeTextView.setText("报警类型:" + StrUtil.getDefaultValue(alarmDetail.getAlarmTypeName(), alarmRemindModelName));
        processTextView.setText("【" + alarmDetail.getCustomHandleName() + "】");
        processTextView.setTextColor(StrUtil.getAlertTextColor(alarmDetail.getCustomHandleStatus()));
        carProjectTextView.setText(StrUtil.getDefaultValue(alarmDetail.getManufacturingNo(), ""));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.setFlat(true);
        // A missing coordinate becomes 0, so an alarm without position puts the marker at (0, 0).
        // Non-numeric text makes parseDouble throw.
        lat = Double.parseDouble(StringUtils.isEmpty(alarmDetail.getPositionLat()) ? "0" : alarmDetail.getPositionLat());
        lon = Double.parseDouble(StringUtils.isEmpty(alarmDetail.getPositionLon()) ? "0" : alarmDetail.getPositionLon());
        markerOption.position(new LatLng(lat, lon));
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_car_green_s)));
        markerOption.title("");
        // Adds the car marker and centres the camera on it.
        marker = gaodeAmap.mAMap.addMarker(markerOption);
        gaodeAmap.changeCameraLocation(new LatLng(lat, lon));
        Map<String, Object> params = new HashMap<>();
        params.put("alarmId", alarmId);

        // Only remind model "15" fetches a fence. The "1" tag is the type that showResult matches
        // to draw it.
        if (TextUtils.equals(alarmRemindModel, "15")) {
            mPresenter.getFenceByAlarm(params, "1");
        }
        carNoTextView.setText(StrUtil.getDefaultValue(alarmDetail.getVbiLicense(), ""));
        timeTextView.setText(StrUtil.getDefaultValue(alarmDetail.getAlarmDuration(), ""));
        // Unlike the header, a begin time of "0" is not filtered here and is still formatted.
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

        // For model "18" the section shows offline days instead. The end time is hidden, and the
        // start line is overwritten with the last online time, formatted from a date string.
        if (TextUtils.equals(alarmRemindModel, "18")) {
            timeTitleTextView.setText("离线天数：");
            endTextView.setVisibility(View.GONE);
            if (StringUtils.isEmpty(alarmDetail.getLastOnlineTime())) {
                startTextView.setText("最后在线时间：");
            } else {
                startTextView.setText("最后在线时间：" + TimeUtil.dateString2String(alarmDetail.getLastOnlineTime(), TimeUtil.FORMAT1));
            }
        }

        // 驾驶员
        List<DriversBean> driversBeans = alarmDetail.getDrivers();
        // The driver section is shown only when drivers exist. An empty list is still passed so
        // the adapter always gets a non-null list.
        if (CollectionUtils.isEmpty(driversBeans)) {
            driversBeans = new ArrayList<>();
        } else {
            driverLinearLayout.setVisibility(View.VISIBLE);
        }
        driverAdapter.setNewData(driversBeans);
        addressTextView.setText(StrUtil.getDefaultValue(alarmDetail.getPositionAddress(), ""));
        AlarmTransferInfoBean alarmTransferInfoBean = alarmDetail.getAlarmTransferInfo();
        if (alarmTransferInfoBean != null) {
            transferLinearLayout.setVisibility(View.VISIBLE);
            transferPersonTextView.setText(StrUtil.getDefaultValue(alarmTransferInfoBean.getHandleUserName(), ""));
        }
        // The reason field and submit button appear only when feedback flag is 0 and the screen is
        // not read-only.
        if (alarmDetail.getFeedbackFlag() == 0 && !readOnly) {
            reasonLinearLayout.setVisibility(View.VISIBLE);

            bottomLinearLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);

        }
        // The transfer button appears only when transfer flag is 0 and the screen is not
        // read-only.
        if (alarmDetail.getTransferFlag() == 0 && !readOnly) {
            bottomLinearLayout.setVisibility(View.VISIBLE);
            transferButton.setVisibility(View.VISIBLE);
        }
        // The spacer between the two buttons depends on both flags being 0, regardless of
        // readOnly.
        if (alarmDetail.getTransferFlag() == 0 && alarmDetail.getFeedbackFlag() == 0) {
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            bottomSpace.setVisibility(View.GONE);
        }
        // The handler name and handle time are taken from alarmDetail, not from the feedback bean.
        // Long.valueOf throws if the handle time is not numeric.
        AlarmFeedbackInfoBean alarmFeedbackInfoBean = alarmDetail.getAlarmFeedbackInfo();
        if (alarmFeedbackInfoBean != null) {
            processLinearLayout.setVisibility(View.VISIBLE);
            personView.setText(StrUtil.getDefaultValue(alarmDetail.getHandleUserName()));
            timeView.setText(StrUtil.getDefaultValue(DateUtils.formatDateTime(Long.valueOf(alarmDetail.getAlarmHandleTime()))));
            remarksView.setText(StrUtil.getDefaultValue(alarmFeedbackInfoBean.getRemark()));
            List<String> pictureUrlList = alarmFeedbackInfoBean.getPictureUrlList();
            if (CollectionUtils.isEmpty(pictureUrlList)) {
                processRecyclerView.setVisibility(View.GONE);
            } else {
                processRecyclerView.setVisibility(View.VISIBLE);
                // Appends each picture URL as a LocalMedia to the adapter's existing data. The
                // selection limit is then set to the resulting item count.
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
    public RecyclerView setPhotoRecyclerView() {
        return photoRecyclerView;
    }

    @Override
    public void showResult(Object result, String type) {
        super.showResult(result, type);
        if (TextUtils.equals(type, "1") && ObjectUtils.isNotEmpty(result)) {
            FenceBean fenceBeans = (FenceBean) result;
            if (ObjectUtils.isNotEmpty(fenceBeans)) {
                List<FenceBean> listFence = new ArrayList<>();
                listFence.add(fenceBeans);
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.setFlat(true);
                markerOption.position(new LatLng(lat, lon));
                MLog.e(TAG, "围栏的坐标:" + lat + "," + lon);
                markerOption.icon(
                        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_car_green_s)));
                markerOption.title("");
                marker = gaodeAmap.mAMap.addMarker(markerOption);

                // The bounds builder collects the car position plus fence points, so the final
                // camera shows both.
                LatLngBounds.Builder builders = new LatLngBounds.Builder();
                builders.include(new LatLng(lat, lon));
                String regionRanges = fenceBeans.getRegionRange();
                // Region type "1" is drawn here as a polygon. regionRange is a JSON array whose
                // entries become the polygon vertices, and each vertex is also added to the
                // bounds.
                if (StringUtils.equals("1", fenceBeans.getRegionType())) {//类型: 1多边形
                    //fenceBeans.getRegionRange()解析数据
                    Gson gson = new Gson();
                    TypeToken<List<RegionRangeBean>> token = new TypeToken<List<RegionRangeBean>>() {
                    };
                    List<RegionRangeBean> list = gson.fromJson(regionRanges, token.getType());
                    List<LatLng> polygonPoints = new ArrayList<>();
                    for (RegionRangeBean regionRangeBean : list) {
                        double dlat = Double.parseDouble(regionRangeBean.getLat().toString());
                        double dlon = Double.parseDouble(regionRangeBean.getLon().toString());
                        polygonPoints.add(new LatLng(dlat, dlon));
                        builders.include(new LatLng(dlat, dlon));
                    }
                    // Draws the polygon with a 5-pixel red outline and the translucent fill,
                    // keeping it in onePo for removal.
                    onePo = gaodeAmap.mAMap.addPolygon(new PolygonOptions()
                            .addAll(polygonPoints)
                            .strokeWidth(5f)
                            .strokeColor(redColors)
                            .fillColor(redColor));
                } else {
                    // Every other region type is drawn by UtilMarker.createFence. Only the first
                    // entry of the parsed range is added to the bounds, so an empty array throws
                    // on get(0).
                    UtilMarker.createFence(this, gaodeAmap, gaodeAmap.mAMap, listFence);
                    Gson gson = new Gson();
                    TypeToken<List<RegionRangeBean>> token = new TypeToken<List<RegionRangeBean>>() {
                    };
                    List<RegionRangeBean> list = gson.fromJson(regionRanges, token.getType());
                    double latss = Double.parseDouble(list.get(0).getLat().toString());//纬度
                    double lonss = Double.parseDouble(list.get(0).getLon().toString());//经度
                    builders.include(new LatLng(latss, lonss));

                }

                // Animates the camera to fit all included points, leaving 200 pixels of padding
                // around them.
                gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builders.build(), 200));
            }

        }


    }


}
