/*
 * Shows a map centred through GaodeAmap, which reports location results back to this activity. A
 * location fix moves the camera, and a failed fix asks for the location permission group. Activity
 * lifecycle calls are forwarded to the map wrapper so it resumes, pauses, saves state and is
 * released together with the screen.
 */
package com.obravik.home_module.ui.map.view;

import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.home_module.R;
import com.obravik.permission.PermissionUtil;


public class MapActivty extends BaseActivity implements IGaodeLocationListener {
    MapView mapView;
    private GaodeAmap gaodeAmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_activty;
    }

    @Override
    public void initEventAndData() {
        mapView = (MapView) findViewById(R.id.map_view);
        // GaodeAmap receives this activity as its listener, so its location outcomes arrive in the
        // two gaode callbacks below.
        gaodeAmap = new GaodeAmap(this, mapView, this);
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation amapLocation) {
        gaodeAmap.changeCameraLocation();
    }

    @Override
    public void gaodeLocationFailt() {
        // The grant callback is empty, so nothing requests location again here once permission is
        // given.
        PermissionUtil.requestPermission(this,
                StringUtils.getString(R.string.permission_location),
                () -> {
                },
                PermissionData.Group.LOCATION);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on mapView having already been assigned in initEventAndData. The map view needs
        // the saved state to restore itself.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void onDestroy() {
        super.onDestroy();
        if (gaodeAmap != null) {
            gaodeAmap.amapDestory();
        }
        // Clearing both references lets the null checks in the other lifecycle callbacks skip map
        // work after destruction.
        mapView = null;
        gaodeAmap = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String code) {

    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    @Override
    public void getPoiResult(PoiResultV2 result) {
        // Defers to the interface's default handling of search results.
        IGaodeLocationListener.super.getPoiResult(result);
    }

    @Override
    public void getMarkerClick(Marker marker) {

    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
