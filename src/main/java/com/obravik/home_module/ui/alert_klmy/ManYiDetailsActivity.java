/*
 * Shows the details of one overflow alarm: an alarm position on an embedded map, device and timing
 * fields, and a button that opens a dispatch web page. initEventAndData injects the intent extras,
 * runs the base setup and then binds the views and creates the map. isStart and onResume both call
 * getNewData, which passes the alarm parameters to the presenter. The AlarmDetail that reaches
 * setDataToView fills the views, places the marker and picks the button's target. The map's
 * lifecycle calls are forwarded to GaodeAmap or MapView only while those objects exist.
 */
package com.obravik.home_module.ui.alert_klmy;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertFeedBackActivity;
import com.obravik.home_module.ui.alert.widgets.MapContainer;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AlarmDetail;


import java.util.HashMap;
import java.util.Map;

/**
 * 预警 - 满溢告警详情页面
 */
@Route(path = "/home/manYiDetailsActivity")
public class ManYiDetailsActivity extends AbstractAlertFeedBackActivity {
    /**
     * Both views are bound in initView; mapContainer hosts the MapView that initMap creates in
     * code rather than in the layout.
     */
    AutoToolbar autoToolbar;
    MapContainer mapContainer;
    /**
     * These five fields are filled from the extras of the same name, except sourceType, which
     * comes from "alarmSourceType".
     */
    @Autowired(name = "alarmId")
    String alarmId;
    @Autowired(name = "alarmRemindModel")
    String alarmRemindModel;
    @Autowired(name = "alarmRemindModelName")
    String alarmRemindModelName;
    @Autowired(name = "projectId")
    String projectId;
    @Autowired(name = "alarmSourceType")
    String sourceType;
    private HorizontalView projectView, durationView, startTimeView, endTimeView, addressView;        // 所属项目，告警时长，告警开始时间，告警结束时间，告警地址
    private Button submitButton;  // 调派按钮
    MapView mapView;
    private GaodeAmap gaodeAmap;
    /**
     * Holds the single alarm-position marker; setDataToView replaces it and onDestroy removes it.
     */
    private Marker marker;

    private TextView typeTextView, deviceNoTextView, stateTextView;    //  设备类型，设备编号，告警状态

    /**
     * Builds the request from the four getters, leaving out any that are null or empty. For
     * example, alarmId "a1" with no projectId sends only alarmId plus any other non-empty values.
     * isShow is passed through unchanged: true from isStart, false from onResume.
     */
    private void getNewData(boolean isShow) {
        Map<String, String> paramsMap = new HashMap<>();
        if (!StringUtils.isEmpty(getAlarmRemindModel())) {
            paramsMap.put("alarmRemindModel", getAlarmRemindModel());
        }
        if (!StringUtils.isEmpty(getAlarmId())) {
            paramsMap.put("alarmId", getAlarmId());
        }
        if (!StringUtils.isEmpty(getProjectId())) {
            paramsMap.put("projectId", getProjectId());
        }
        // The value is sent under the key "sourceType", not the extra's name "alarmSourceType".
        if (!TextUtils.isEmpty(getAlarmSourceType())) {
            paramsMap.put("sourceType", getAlarmSourceType());
        }

        mPresenter.getManYiAlarmDetail(paramsMap, isShow, URLs.GET_NEW_ALARM_DETAIL);
    }

    /**
     * Creates the MapView at runtime and adds it to the container, so mapContainer must already be
     * bound before this runs.
     */
    private void initMap() {
        mapView = new MapView(this);
        mapContainer.addView(mapView);

        // The listener's callbacks do nothing, except getPoiResult, which defers to the
        // interface's default. GaodeAmap's mAMap is later used for the marker and for the camera.
        gaodeAmap = new GaodeAmap(this, mapView, new IGaodeLocationListener() {
            @Override
            public void gaodeLocationSuccessful(AMapLocation amapLocation) {

            }

            @Override
            public void gaodeLocationFailt() {

            }

            @Override
            public void getPoiResult(PoiResultV2 poiResult) {
                IGaodeLocationListener.super.getPoiResult(poiResult);
            }

            @Override
            public void getMarkerClick(Marker marker) {

            }

            @Override
            public void getGeocodeSearch(RegeocodeResult result) {

            }
        });
    }

    private void initView() {
        autoToolbar = findViewById(R.id.auto_toolbar);
        mapContainer = findViewById(R.id.mapContainer);

        // The title comes from the injected model name, passed through StrUtil.getDefaultValue.
        autoToolbar.setTitle(StrUtil.getDefaultValue(alarmRemindModelName));

        // Runs after mapContainer is found because initMap adds the new MapView to it.
        initMap();

        typeTextView = findViewById(R.id.typeTextView);
        deviceNoTextView = findViewById(R.id.deviceNoTextView);
        stateTextView = findViewById(R.id.stateTextView);

        projectView = findViewById(R.id.projectView);
        durationView = findViewById(R.id.durationView);
        startTimeView = findViewById(R.id.startTimeView);
        endTimeView = findViewById(R.id.endTimeView);
        addressView = findViewById(R.id.addressView);

        submitButton = findViewById(R.id.submitButton);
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
    public int getLayoutId() {
        return R.layout.home_ac_man_yi_details;
    }

    @Override
    public String getProjectId() {
        return projectId;
    }

    @Override
    public String getRemarkText() {
        // No remark text is supplied to the base class.
        return "";
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection comes first so that the five fields hold the extra values before the base
        // setup runs and before initView reads alarmRemindModelName for the title.
        ARouter.getInstance().inject(this);
        super.initEventAndData();
        initView();
    }

    @Override
    public void isStart() {
        getNewData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map's onCreate is forwarded only if mapView already exists when super.onCreate
        // returns.
        if (mapView != null)
            mapView.onCreate(savedInstanceState);
    }

    /**
     * Teardown removes the marker, detaches the MapView, clears and destroys the map, and then
     * nulls the references. The later null checks in this class therefore skip any map work after
     * destruction.
     */
    @Override
    public void onDestroy() {
        if (marker != null) {
            marker.remove();
        }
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
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gaodeAmap != null)
            gaodeAmap.onPauseAmap();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (gaodeAmap != null)
            gaodeAmap.onResumeAmap();

        // Requests the detail again each time the page returns to the foreground, this time with
        // isShow false.
        getNewData(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    public void setDataToView(AlarmDetail alarmDetail) {
        super.setDataToView(alarmDetail);
        // A parsed latitude or longitude of exactly 0 skips the map update. For example, 31.2 with
        // 0 leaves the map and the old marker unchanged.
        double latitude = StrUtil.parserDouble(alarmDetail.getPositionLat());
        double longitude = StrUtil.parserDouble(alarmDetail.getPositionLon());
        if (latitude != 0 && longitude != 0) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.setFlat(true);
            markerOptions.position(new LatLng(latitude, longitude));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.common_klmy_bg_l1)));
            markerOptions.title("");

            // The previous marker is removed first so at most one alarm marker is on the map.
            if (marker != null) {
                marker.remove();
            }
            marker = gaodeAmap.mAMap.addMarker(markerOptions);
            // Moves the camera onto the new alarm position.
            gaodeAmap.changeCameraLocation(new LatLng(latitude, longitude));
        }


        // Type and device number go through getDefaultValue; the other fields below are set
        // directly from the detail.
        typeTextView.setText(StrUtil.getDefaultValue(alarmDetail.getFacilityType()));
        deviceNoTextView.setText(StrUtil.getDefaultValue(alarmDetail.getFacilityName()));
        projectView.setText(alarmDetail.getProjectName());
        durationView.setText(alarmDetail.getAlarmDuration());
        String beginTime = alarmDetail.getAlarmBeginTime();
        // Begin and end times are formatted with FORMAT1 only when non-empty; an empty or null
        // value is set as it is.
        if (!TextUtils.isEmpty(beginTime)) {
            beginTime = TimeUtil.long2String(beginTime, TimeUtil.FORMAT1);
        }
        startTimeView.setText(beginTime);
        String endTime = alarmDetail.getAlarmEndTime();
        if (!TextUtils.isEmpty(endTime)) {
            endTime = TimeUtil.long2String(endTime, TimeUtil.FORMAT1);
        }
        endTimeView.setText(endTime);
        addressView.setText(alarmDetail.getPositionAddress());

        // The scheduling id decides both the state label and which page the button opens.
        String schedulingId = alarmDetail.getSchedulingId();
        // The button is shown in both branches; only its click target differs.
        submitButton.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(schedulingId)) {
            // No scheduling id means the alarm has not been dispatched, so the button leads to the
            // add-dispatch page.
            stateTextView.setText("未调派");

            submitButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // The URL starts from the public base, gets "&" unless it already ends with
                    // one, and then takes alarmId, an optional alarmRemindModel, alarmProjectId
                    // and an optional sourceType. For example, alarm 7 in project 3 with neither
                    // optional value gives base + "&alarmId=7&alarmProjectId=3".
                    StringBuilder url = new StringBuilder(UrlPath.getInstance().getPublicUrl("/h5/klmy-businessDist/#/add-car-dispatch"));
                    if (!url.toString().endsWith("&")) {
                        url.append("&");
                    }
                    url.append("alarmId=");
                    // The alarm id and project id come from the loaded detail, not from the intent
                    // extras.
                    url.append(alarmDetail.getAlarmId());

                    if (!TextUtils.isEmpty(getAlarmRemindModel())) {
                        url.append("&alarmRemindModel=");
                        url.append(getAlarmRemindModel());
                    }

                    url.append("&alarmProjectId=");
                    url.append(alarmDetail.getProjectId());

                    if (!TextUtils.isEmpty(getAlarmSourceType())) {
                        url.append("&sourceType=");
                        url.append(getAlarmSourceType());
                    }

                    String newUrl = url.toString();
                    // The page opens in the hybrid web view, which receives the URL as "toUrl" and
                    // navigates from the base class's atys context.
                    ARouter.getInstance().build("/common/hybridWebViewActivity")
                            // 满溢调派
                            .withString("toUrl", newUrl)
                            .navigation(atys);
                }
            });
        } else {
            // A scheduling id marks the alarm as already dispatched, so the button shows that
            // dispatch's detail.
            stateTextView.setText("已调派");

            submitButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // The id is appended with "&" directly, without the trailing-ampersand check
                    // used in the other branch.
                    String url = UrlPath.getInstance().getPublicUrl("/h5/klmy-businessDist/#/car-dispatch-detail") + "&id=" + schedulingId;
                    ARouter.getInstance().build("/common/hybridWebViewActivity")
                            // 满溢调派详情
                            .withString("toUrl", url)
                            .navigation(atys);
                }
            });
        }
    }
}
