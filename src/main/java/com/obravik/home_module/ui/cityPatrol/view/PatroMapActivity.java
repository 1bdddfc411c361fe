/*
 * Lets the user pick a point inside a fenced area on a map and sends it back with its address.
 * onCreate reads a QualityAreaBean from the intent extras and sets up the map. init registers the
 * map listeners, and RegionType then centres the camera on the area and draws its circle or
 * polygon. Once the map loads, a pin stays fixed at the screen centre. After each camera move, the
 * new centre is kept in latLng and reverse-geocoded into tvAddress if it lies inside the drawn
 * shape; otherwise the camera snaps back to the previous latLng. Submit posts latLng and the shown
 * address through EventBus, then closes the screen.
 */
package com.obravik.home_module.ui.cityPatrol.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import toast.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.home_module.R;
import com.obravik.network_library.model.CircleBean;
import com.obravik.network_library.model.enclosure.RegionRangeBean;
import com.obravik.network_library.model.work.QualityAddressBean;
import com.obravik.network_library.model.work.QualityAreaBean;

import java.util.ArrayList;
import java.util.List;

public class PatroMapActivity extends AppCompatActivity {
    /**
     * Area passed in through the intent: getAreasShape "0" means a circle and "1" a polygon, and
     * getAreasRange holds the shape's JSON.
     */
    private QualityAreaBean qualityAreaBeanTo;
    private AMap aMap;
    private MapView mapView;
    private Marker screenMarker = null;
    private Circle circle;
    private Polygon polygon;
    private TextView tvAddress;
    /**
     * Last accepted map centre, first set from the area's lat/lon. It is read by the submit
     * button, by searchAddress, and as the snap-back target when a drag leaves the fence.
     */
    private LatLng latLng;


    /**
     * 设定地图中心点
     */
    private void RegionType() {

        // Sets latLng before any drag, so the snap-back and submit always have a starting point.
        latLng = new LatLng(qualityAreaBeanTo.getLat(), qualityAreaBeanTo.getLon());
        //移动地图
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        tvAddress.setText(StringUtils.isEmpty(qualityAreaBeanTo.getAreaAddress()) ? "" : qualityAreaBeanTo.getAreaAddress());
        // Circle fence: only the first CircleBean of the parsed range gives the centre, and an
        // empty range or empty list draws nothing, leaving circle null.
        if ("0".equals(qualityAreaBeanTo.getAreasShape())) {
            if (StringUtils.isEmpty(qualityAreaBeanTo.getAreasRange())) {
                return;
            }
            List<CircleBean> circleList = JSON.parseArray(qualityAreaBeanTo.getAreasRange(), CircleBean.class);
            if (circleList == null || circleList.size() == 0 || circleList.get(0) == null) {
                return;
            }
            LatLng latLng_circle = new LatLng(circleList.get(0).getLat(), circleList.get(0).getLon());
            // Radius comes from the string field and falls back to 100 when empty; for example
            // "250" gives a circle of radius 250.0.
            double judge_range = StringUtils.isEmpty(qualityAreaBeanTo.getRadius()) ? 100 : Double.parseDouble(qualityAreaBeanTo.getRadius());
            CircleOptions options = new CircleOptions().center(latLng_circle)
                    .radius(judge_range)
                    .strokeColor(Color.argb(255, 138, 147, 153))
                    .fillColor(Color.argb(180, 222, 232, 247))
                    .strokeWidth(10);
            // Kept so the camera listener can test whether the new centre lies inside it.
            circle = aMap.addCircle(options);
        } else if ("1".equals(qualityAreaBeanTo.getAreasShape())) {
            List<LatLng> polygonList = new ArrayList<>();
            // Polygon fence: vertices are added in list order, and each coordinate is parsed from
            // its string form whatever type the bean holds.
            List<RegionRangeBean> regionRangeList = JSON.parseArray(qualityAreaBeanTo.getAreasRange(), RegionRangeBean.class);
            if (regionRangeList == null || regionRangeList.size() == 0) {
                return;
            }
            for (RegionRangeBean regionRangeBean : regionRangeList) {
                double lat = Double.parseDouble(regionRangeBean.getLat().toString());
                double lon = Double.parseDouble(regionRangeBean.getLon().toString());
                polygonList.add(new LatLng(lat, lon));
            }
            int strokeColor = Color.argb(255, 138, 147, 153); //边框颜色
            int fillColor = Color.argb(180, 222, 232, 247); //填充颜色
            polygon = aMap.addPolygon(new PolygonOptions()
                    .addAll(polygonList).strokeWidth(5)
                    .strokeColor(strokeColor)
                    .fillColor(fillColor));
        }


    }


    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter() {
        LatLng coord = aMap.getCameraPosition().target;
        // Converts the current camera target, which is the map centre, into screen pixels for
        // placing the pin.
        Point screenPosition = aMap.getProjection().toScreenLocation(coord);
        screenMarker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_needle)));
        //设置Marker在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
    }

    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap() {
        // Only the centre pin is added here.
        addMarkerInScreenCenter();
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and rounding half up; 10dp at
     * density 2.75 gives 27.5 + 0.5, so 28.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void init() {

        // Reuses an existing map object so repeated calls do not fetch it again.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // The pin is placed only after the map has loaded, so the centre-to-pixel projection
        // refers to the laid-out view.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addMarkersToMap();
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            // Runs once a pan or zoom ends and accepts or reverts the new centre.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // 地图中心不能拖出围栏区域
                if ("0".equals(qualityAreaBeanTo.getAreasShape())) {
                    // If no circle was drawn (empty or bad range), the move is neither accepted
                    // nor reverted, and latLng keeps its old value.
                    if (circle == null) {
                        return;
                    }
                    if (circle.contains(cameraPosition.target)) {
                        latLng = cameraPosition.target;
                        searchAddress();
                    } else {
                        // Moves back to the last accepted point at the current zoom, so the user
                        // keeps the zoom level but loses the out-of-fence drag.
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, cameraPosition.zoom));
                        ToastUtils.show("拖动不能超出围栏区域范围！");
                    }
                } else if ("1".equals(qualityAreaBeanTo.getAreasShape())) {
                    if (polygon == null) {
                        return;
                    }
                    if (polygon.contains(cameraPosition.target)) {
                        latLng = cameraPosition.target;
                        searchAddress();
                    } else {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, cameraPosition.zoom));
                        ToastUtils.show("拖动不能超出围栏区域范围！");
                    }
                } else {
                    // Any other shape value has no fence, so every new centre is accepted.
                    latLng = cameraPosition.target;
                    searchAddress();
                }


            }
        });
    }

    // 搜索地址
    private void searchAddress() {
        // A new geocoder helper is built on every call; of its callbacks, only the reverse-geocode
        // result does anything.
        GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(this, new IGaodeLocationListener() {
            @Override
            public void getGeocodeSearch(RegeocodeResult result) {
                // Drops results with no formatted address, no query point, or a query latitude of
                // exactly 0, leaving the previous address text in place.
                if (result == null
                        || result.getRegeocodeAddress() == null
                        || result.getRegeocodeAddress().getFormatAddress() == null
                        || result.getRegeocodeQuery() == null
                        || result.getRegeocodeQuery().getPoint() == null
                        || result.getRegeocodeQuery().getPoint().getLatitude() == 0) {
                    return;
                }
                if (tvAddress != null) {
                    tvAddress.setText(result.getRegeocodeAddress().getFormatAddress());
                }
            }

            @Override
            public void gaodeLocationSuccessful(AMapLocation location) {

            }

            @Override
            public void gaodeLocationFailt() {

            }

            @Override
            public void getMarkerClick(Marker marker) {

            }
        });
        // Reverse-geocodes the current latLng, searching within 200 of the point; the answer
        // arrives asynchronously through getGeocodeSearch.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200f, "autonavi");
        geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(regeocodeQuery);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes the bundle on to the map view so its state is saved along with the activity's.
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patro_map);

        // The extras must hold this bean; every later step reads qualityAreaBeanTo without a null
        // check.
        qualityAreaBeanTo = (QualityAreaBean) getIntent().getExtras().getSerializable("qualityAreaBeanTo");

        mapView = (MapView) findViewById(R.id.map_view);
        tvAddress = findViewById(R.id.tv_address);
        // The map view must receive onCreate before getMap() and its UI settings are used below.
        mapView.onCreate(savedInstanceState);
        mapView.getMap().getUiSettings().setLogoPosition(0);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);//设置地图默认缩放按钮是否显示
        mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);//设置地图是否可以通过手势旋转
        mapView.getMap().getUiSettings().setTiltGesturesEnabled(false);//设置地图是否可以通过手势倾斜
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that NoDoubleClickUtils reports as a double click, so a quick
                // second tap does not post the result twice.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    QualityAddressBean qualityAddressBean = new QualityAddressBean();
                    qualityAddressBean.setPositionLat(latLng.latitude);
                    qualityAddressBean.setPositionLon(latLng.longitude);
                    qualityAddressBean.setAddress(tvAddress.getText().toString());
                    // Posts the chosen point with whatever address text is shown, under event code
                    // -1228. If no geocode has returned yet, that text is still the area's own
                    // address.
                    EventBusUtils.post(-1228, qualityAddressBean);
                    finish();

                }
            }
        });
        // init runs first because it assigns aMap, which RegionType uses, and it registers the
        // camera listener before RegionType moves the camera.
        init();
        RegionType();
    }

    @Override
    protected void onDestroy() {
        // The map view follows the activity's lifecycle: it is destroyed here, paused in onPause
        // and resumed in onResume.
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
        mapView.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
        mapView.onResume();

    }

}
