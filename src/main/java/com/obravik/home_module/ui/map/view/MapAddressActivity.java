/*
 * Shows where one vehicle is on a map, with its details in a marker popup. The vehicle id comes
 * from the intent, and isStart sends it to a presenter chosen by a login flag. showResult then
 * places a marker, moves the camera to the vehicle and opens the popup built by the info window
 * adapter. getBundle must create the map view before initEventAndData wraps it in GaodeAmap and
 * installs the adapter, and both must happen before results can be drawn. Lifecycle calls are
 * forwarded to the map while GaodeAmap exists.
 */
package com.obravik.home_module.ui.map.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.map.presenter.IMapContract;
import com.obravik.home_module.ui.map.presenter.MapKlmyPresenter;
import com.obravik.home_module.ui.map.presenter.MapPresenter;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.permission.PermissionUtil;

import toast.ToastUtils;
import decor.DecorViewHelper;

import java.util.HashMap;

public class MapAddressActivity extends BaseMvpActivity<IMapContract.Presenter> implements IMapContract.View, IGaodeLocationListener {

    MapView mapView;
    private GaodeAmap gaodeAmap;
    TextView tvAddress;
    /**
     * Stays empty until isStart reads a non-empty id from the intent. getData then sends it under
     * the vbiId key.
     */
    private String vbiId = "";
    private TextView texr_speed;
    private TextView text_latLng;
    private TextView text_taday;
    private TextView text_car_type;
    private TextView text_direction;
    private TextView text_car_no;
    private TextView text_address;
    /**
     * Set by showResult, and read by getInfoWindowView to fill the popup. A popup built before any
     * result arrives gets no vehicle text.
     */
    private VehEquipmentBean carBean;
    private TextView text_times;
    private TextView text_car_type_no;
    /**
     * Inflated once and reused for every popup, so its text views are looked up only the first
     * time.
     */
    private View infoWindowLayout;

    /**
     * Both callbacks return the same custom layout, which getInfoWindowView builds.
     */
    private AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            return getInfoWindowFor(MapAddressActivity.this, marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowFor(MapAddressActivity.this, marker);
        }
    };

    /**
     * Static bridge that lets the adapter field reach the instance's private popup builder.
     */
    public static View getInfoWindowFor(MapAddressActivity activity, Marker marker) {
        return activity.getInfoWindowView(marker);
    }

    @Override
    public void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        // initEventAndData wraps this view, so it has to be found and created here first. The
        // bundle lets the map restore its own state.
        mapView = (MapView) findViewById(R.id.map_view);
        mapView.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_address;
    }

    @Override
    public IMapContract.Presenter initPresenter() {
        // A login flag picks the presenter. When the flag is set, details come through
        // MapKlmyPresenter's transmit endpoint; otherwise they come through MapPresenter directly.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new MapKlmyPresenter();
        }
        return new MapPresenter();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String code) {
        // Of the results from either presenter, only those tagged with the detail code are
        // handled.
        if (MapPresenter.codeCarDetail.equals(code)) {
            carBean = ((VehEquipmentBean) result);
            tvAddress.setText(carBean.getAddress());
            // The marker may be null, which the check below handles. The popup is opened only for
            // a marker that was actually placed.
            Marker marker = UtilMarker.addOnlyMarker(this, gaodeAmap.mAMap, carBean);
            // Coordinates arrive as strings and are parsed into a LatLng. The camera then jumps
            // there at zoom level 17.
            double lat = Double.parseDouble(carBean.getShiftLat());
            double shiftLon = Double.parseDouble(carBean.getShiftLon());
            LatLng latLng = new LatLng(lat, shiftLon);
            gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
            if (marker != null) {
                marker.showInfoWindow();
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        tvAddress = (TextView) findViewById(R.id.tv_address);
        (findViewById(R.id.lin_location)).setOnClickListener(v -> onMyLocation());
        gaodeAmap = new GaodeAmap(this, mapView, this);
        // Installing the adapter here means any marker later shown by showResult uses the custom
        // popup.
        gaodeAmap.mAMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    @Override
    public void isStart() {
        // Without a non-empty vbiId extra, no request is made and only a toast is shown.
        if ((getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("vbiId")))) {
            vbiId = getIntent().getStringExtra("vbiId");
            getData();
        } else {
            ToastUtils.show("车辆信息获取失败!");
        }
    }
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vbiId", vbiId);
        mPresenter.getCarDetail(map);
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
        // mapView and gaodeAmap are cleared only when the wrapper existed. After that, the null
        // checks in onResume, onPause, onSaveInstanceState and onMyLocation skip map work.
        if (gaodeAmap != null) {
            gaodeAmap.amapDestory();
            mapView = null;
            gaodeAmap = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Wired to the location button in initEventAndData. It does nothing once onDestroy has cleared
     * the wrapper.
     */
    public void onMyLocation() {
        if (gaodeAmap != null) {
            // 设置当前地图显示为当前位置
            gaodeAmap.changeCameraLocation(15f);
        }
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

    /**
     * 弹出框的布局
     *
     * @param marker 在地图上Marker的对象
     */
    private View getInfoWindowView(Marker marker) {
        if (infoWindowLayout == null) {
            infoWindowLayout = LayoutInflater.from(this).inflate(
                    R.layout.view_cartrak_popupwindow, null);
            DecorViewHelper.getInstance().apply(infoWindowLayout);
            this.text_car_no = (TextView) infoWindowLayout.findViewById(R.id.text_car_no);
            this.text_car_type_no = (TextView) infoWindowLayout.findViewById(R.id.text_car_type_no);
            this.text_car_type = (TextView) infoWindowLayout.findViewById(R.id.text_car_type);
            this.text_taday = (TextView) infoWindowLayout.findViewById(R.id.text_taday);
            this.text_latLng = (TextView) infoWindowLayout.findViewById(R.id.text_latLng);
            this.text_direction = (TextView) infoWindowLayout.findViewById(R.id.text_direction);
            this.text_address = (TextView) infoWindowLayout.findViewById(R.id.text_address);
            this.texr_speed = (TextView) infoWindowLayout.findViewById(R.id.texr_speed);
            this.text_times = (TextView) infoWindowLayout.findViewById(R.id.text_times);
            // Text is filled only on this first build, so later popups reuse the same content.
            if (carBean != null) {
                // Each line pairs a fixed label with a bean value. The address and time lines fall
                // back to the bare label when their value is empty.
                text_address.setText(!StringUtils.isEmpty(carBean.getAddress()) ? "位置：" + carBean.getAddress() : "位置：");
                text_latLng.setText(StringUtils.isEmpty("" + (carBean.getShiftLat())) ? "经纬度：0,0:" : "经纬度：" + carBean.getShiftLat() + "，" + carBean.getShiftLon());
                text_car_no.setText(!StringUtils.isEmpty("" + carBean.getLicense()) ? "车牌：" + carBean.getLicense() : "车牌：");
                text_car_type_no.setText(!StringUtils.isEmpty("" + carBean.getVehTypeName()) ? "型号：" + carBean.getVehTypeName() : "型号：");
                text_car_type.setText(!StringUtils.isEmpty("" + carBean.getVehClass()) ? "车型：" + carBean.getVehClass() : "车型：");
                text_times.setText(!StringUtils.isEmpty(carBean.getRecentAcconTime()) ? "时间：" + carBean.getRecentAcconTime() : "时间：");
                text_direction.setText("方向："+"东北");
            }
        }
        return infoWindowLayout;
    }
}
