/*
 * Shows one refuel record's location on an AMap map: the record arrives as a serializable "bean"
 * extra of one of two record types, gets a marker, and the camera is centred on it when it has
 * coordinates. getBundle binds the MapView and forwards the saved state. initEventAndData then
 * builds the GaodeAmap helper around that view. isStart reads the bean and places the marker, so
 * it must run after the helper exists. The location callbacks from GaodeAmap only take over the
 * camera when the record had no usable position. onDestroy releases the markers and the map view.
 */
package com.obravik.home_module.ui.refuel.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.network_library.model.OilHistroyListBean;
import com.obravik.network_library.model.VehOilStatisticsHistoryBean;
import com.obravik.permission.PermissionUtil;

import toast.ToastUtils;

public class OilMapAddressActivity extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View,IGaodeLocationListener {
    MapView mapView;
    TextView tvAddress;
    Marker marker1;
    Marker marker2;
    private GaodeAmap gaodeAmap;
    /**
     * Set once isStart finds non-zero coordinates in the record. While true, device location fixes
     * no longer recentre the map, so the record's point stays in view.
     */
    private boolean hasLocation;
    private VehOilStatisticsHistoryBean vehOilStatisticsHistoryBean;
    private OilHistroyListBean histroyListBean;
    public int getLayoutId() {
        return R.layout.activity_oil_map_address;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        tvAddress=findViewById(R.id.tv_address);
        // GaodeAmap receives mapView, so getBundle must already have bound it, and this activity
        // as the location listener. The placeholder text stays until isStart finds coordinates.
        gaodeAmap = new GaodeAmap(this, mapView, this);
        tvAddress.setText("当前没有位置信息");
    }

    public void isStart() {
        // Both the intent and the "bean" extra must be present. Without them, no marker is added
        // and the placeholder address remains.
        if(getIntent()==null || getIntent().getSerializableExtra("bean")==null){
            ToastUtils.show("数据传递失败!");
            return;
        }
        if(getIntent().getSerializableExtra("bean") instanceof VehOilStatisticsHistoryBean){
            vehOilStatisticsHistoryBean= (VehOilStatisticsHistoryBean) getIntent().getSerializableExtra("bean");
            // The marker is added whatever the coordinates are. Only the camera move and the
            // address text depend on the check below.
            marker1 = UtilMarker.addOilAddressMarker(this, gaodeAmap.mAMap, vehOilStatisticsHistoryBean);
            double lat=vehOilStatisticsHistoryBean.getPositionLat();
            double lng=vehOilStatisticsHistoryBean.getPositionLon();
            LatLng lastSelectedLatln=new LatLng(lat,lng);
            // A zero latitude or longitude counts as "no position". For example, lat 31.2 with lng
            // 0 leaves the camera where it is, keeps the placeholder text and keeps hasLocation
            // false.
            if(lat!=0 && lng!=0){
                hasLocation = true;
                // Zoom level 17 centres closely on the refuel point.
                gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastSelectedLatln, 17));
                tvAddress.setText(vehOilStatisticsHistoryBean.getAddress());
            }
        }else if(getIntent().getSerializableExtra("bean") instanceof OilHistroyListBean){
            histroyListBean= (OilHistroyListBean) getIntent().getSerializableExtra("bean");
             marker2 = UtilMarker.addOilAddressMarker(this, gaodeAmap.mAMap, histroyListBean);
             double lat=histroyListBean. getPositionLat();
             double lng=histroyListBean.getPositionLon();
             if(lat!=0 && lng!=0){
                 LatLng lastSelectedLatln=new LatLng(lat,lng);
                 hasLocation = true;
                 gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastSelectedLatln, 17));
                 tvAddress.setText(histroyListBean.getAddress());
             }
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both marker fields are checked because only the one matching the bean type is ever
        // assigned.
        if (marker1 != null) {
            marker1.destroy();
        }
        if(marker2!= null){
            marker2.destroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {//有变化时
        // Device position is only used as a fallback view when the record gave no coordinates.
        if (!hasLocation) {
            gaodeAmap.changeCameraLocation();
        }
    }

    @Override
    public void gaodeLocationFailt() {
        // A failed fix asks for the location permission group again. The grant callback is empty,
        // so nothing is retried here.
        PermissionUtil.requestPermission(this, StringUtils.getString(R.string.permission_location), () -> {
        }, PermissionData.Group.LOCATION);
    }
    /**
     * Binds the MapView and forwards savedInstanceState to it. The map view needs this before it
     * can be used.
     */
    public void getBundle(Bundle savedInstanceState) {
        super.getBundle(savedInstanceState);
        mapView = findViewById(R.id.map_view);
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void getPoiResult(PoiResultV2 poiResultV2) {//poi搜索的结果回调
        IGaodeLocationListener.super.getPoiResult(poiResultV2);
    }

    @Override
    public void getMarkerClick(Marker marker) {//地图Marker的点击事件回调

    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    @Override
    public void showResult(Object t) {

    }

    @Override
    public void showResult(Object t, String type) {

    }

    @Override
    public IOilContract.Presenter initPresenter() {
        return new OilPresenter(this);
    }
}
