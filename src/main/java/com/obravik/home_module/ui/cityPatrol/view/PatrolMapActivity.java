/*
 * Lets the user pick a point by dragging the map under a pin fixed at screen centre. Each settled
 * camera target is reverse-geocoded into the address label. Submit posts the coordinates and
 * address on the event bus with code -1228 and closes the screen. When eventTag stays -1, a
 * QualityAreaBean from the intent extras supplies the start point, the address and a fence drawn
 * as a circle ("0") or a polygon ("1"). A camera stop outside that fence snaps back to the last
 * accepted point. latLng is the shared state: RegionType and each accepted camera stop write it,
 * and submit and searchAddress read it.
 */
package com.obravik.home_module.ui.cityPatrol.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description：事件上报地理位置选择
 */

@Route(path = "/home/patrolMapActivity")
public class PatrolMapActivity extends AppCompatActivity {
    private MapView mapView;
    private AMap aMap;
    private TextView tvAddress;
    /**
     * Last accepted location. It starts at the area point in fenced mode and is updated on each
     * accepted camera stop.
     */
    private LatLng latLng;
    private QualityAreaBean qualityAreaBeanTo;
    /**
     * Injected by ARouter. Keeping the default -1 selects fenced mode, which requires the
     * qualityAreaBeanTo extra.
     */
    @Autowired(name = "eventTag")
    int eventTag = -1;

    private Marker screenMarker = null;
    /**
     * The circle and polygon fields hold the fence used for the contains checks. They stay null
     * when the range data is empty or unparseable.
     */
    private Circle circle;
    private Polygon polygon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the eventTag checks below, or the default value would always
        // be seen.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_patro_map);
        if (eventTag == -1) {
            qualityAreaBeanTo = (QualityAreaBean) getIntent().getExtras().getSerializable("qualityAreaBeanTo");
        }
        mapView = findViewById(R.id.map_view);
        tvAddress = findViewById(R.id.tv_address);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        mapView.getMap().getUiSettings().setLogoPosition(0);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);
        mapView.getMap().getUiSettings().setTiltGesturesEnabled(false);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against double taps. The submitted address is whatever text the label
                // shows at that moment.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    QualityAddressBean qualityAddressBean = new QualityAddressBean();
                    qualityAddressBean.setPositionLat(latLng.latitude);
                    qualityAddressBean.setPositionLon(latLng.longitude);
                    qualityAddressBean.setAddress(tvAddress.getText().toString());
                    // The point and address are posted under event code -1228; they reach
                    // whichever subscriber listens for that code.
                    EventBusUtils.post(-1228, qualityAddressBean);
                    finish();
                }
            }
        });
        // initMap assigns aMap, which RegionType uses, so the two must run in this order.
        initMap();
        if (eventTag == -1) {
            RegionType();
        }
    }

    private void RegionType() {
        // Also seeds latLng, so submit and the snap-back have a point before any drag. The camera
        // opens at zoom 15.
        latLng = new LatLng(qualityAreaBeanTo.getLat().doubleValue(), qualityAreaBeanTo.getLon().doubleValue());
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        // The stroke is opaque grey and the fill is light blue at alpha 180 of 255, about 70%
        // opaque.
        int color = Color.argb(255, 0x8A, 0x93, 0x99);
        int colorA = Color.argb(180, 222, 232, 247);
        tvAddress.setText(StringUtils.isEmpty(qualityAreaBeanTo.getAreaAddress()) ? "" : qualityAreaBeanTo.getAreaAddress());
        if ("0".equals(qualityAreaBeanTo.getAreasShape())) {
            if (StringUtils.isEmpty(qualityAreaBeanTo.getAreasRange())) {
                return;
            }
            // For a circle, only the first JSON entry is used, as the centre. The radius is read
            // in metres and defaults to 100 when empty, so a radius of "250" draws a 250 m circle.
            List<CircleBean> circleLatLonList = JSON.parseArray(qualityAreaBeanTo.getAreasRange(), CircleBean.class);
            // These early returns leave circle null. onCameraChangeFinish then returns at once, so
            // drags neither move latLng nor refresh the address.
            if (circleLatLonList == null || circleLatLonList.size() == 0 || circleLatLonList.get(0) == null) {
                return;
            }
            LatLng latLng1 = new LatLng(circleLatLonList.get(0).getLat().doubleValue(), circleLatLonList.get(0).getLon().doubleValue());
            double rad = StringUtils.isEmpty(qualityAreaBeanTo.getRadius()) ? 100 : Double.parseDouble(qualityAreaBeanTo.getRadius());
            CircleOptions circleOptions = new CircleOptions()
                    .center(latLng1)//圆心
                    .radius(rad)//半径，单位米
                    .strokeColor(color)//边画线
                    .fillColor(colorA)//填充色
                    .strokeWidth(10);//边框宽度
            circle = aMap.addCircle(circleOptions);// 圆
        } else if ("1".equals(qualityAreaBeanTo.getAreasShape())) {
            List<LatLng> pointList = new ArrayList<>();
            // Each polygon entry's lat and lon are turned into text and parsed as doubles. The
            // points are joined in array order to form the outline.
            List<RegionRangeBean> regionRangeBeanList = JSON.parseArray(qualityAreaBeanTo.getAreasRange(), RegionRangeBean.class);
            if (regionRangeBeanList == null || regionRangeBeanList.size() == 0) {
                return;
            }
            for (RegionRangeBean regionRangeBean : regionRangeBeanList) {
                double lat = Double.parseDouble(regionRangeBean.getLat().toString());
                double lon = Double.parseDouble(regionRangeBean.getLon().toString());
                pointList.add(new LatLng(lat, lon));
            }
            polygon = aMap.addPolygon(new PolygonOptions()
                    .addAll(pointList)
                    .strokeWidth(5)
                    .strokeColor(color)
                    .fillColor(colorA));
        }
    }

    private void addMarkerInScreenCenter() {
        // The camera target is converted to screen pixels, and setPositionByPixels pins the marker
        // there. The map then moves beneath it while the marker stays at the centre.
        LatLng target = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(target);
        screenMarker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_needle)));
        //设置Marker在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
    }

    /**
     * 地图加载完成后添加Markers
     */
    private void addMarkersToMap() {
        // 在地图中间添加ScreenMaker
        addMarkerInScreenCenter();
    }

    /**
     * dip 转为 PX
     */
    private static int dip2px(Context context, float dipValue) {
        // Multiplies by the screen density and adds 0.5 so the int cast rounds to nearest; for
        // example, 10 dip at density 2.75 gives 27.5 + 0.5 = 28.
        float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * fontScale + 0.5f);
    }

    private void initMap() {
        //初始化地图
        if (aMap == null) {
            // The map object is fetched only once and reused.
            aMap = mapView.getMap();
        }
        //监听地图是否加载完成
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The centre pin is added only after the map reports it has loaded.
                addMarkersToMap();
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // In fenced mode, only a stop inside the fence is accepted. A stop outside moves
                // the camera back to the previous latLng at the current zoom and shows a toast,
                // and the address is left unchanged. Any other shape value, and any non-fenced
                // mode, accepts every target.
                if (eventTag == -1) {
                    if ("0".equals(qualityAreaBeanTo.getAreasShape())) {
                        if (circle == null) {
                            return;
                        }
                        if (circle.contains(cameraPosition.target)) {
                            latLng = cameraPosition.target;
                            //逆地理编码查询
                            searchAddress();
                        } else {
                            //重置地图位置在圆内
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, cameraPosition.zoom));
                            ToastUtils.show("拖动不能超出围栏区域范围！");
                            return;
                        }
                    } else if ("1".equals(qualityAreaBeanTo.getAreasShape())) {
                        if (polygon == null) {
                            return;
                        }
                        if (polygon.contains(cameraPosition.target)) {
                            latLng = cameraPosition.target;
                            //逆地理编码查询
                            searchAddress();
                        } else {
                            //重置地图位置在多边形内
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, cameraPosition.zoom));
                            ToastUtils.show("拖动不能超出围栏区域范围！");
                            return;
                        }
                    } else {
                        latLng = cameraPosition.target;
                        //逆地理编码查询
                        searchAddress();
                    }
                } else {
                    latLng = cameraPosition.target;
                    //逆地理编码查询
                    searchAddress();
                }
            }
        });

    }

    private void searchAddress() {
        // A new helper is created for each query. Only its reverse-geocode callback does any work.
        GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(this, new IGaodeLocationListener() {
            @Override
            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

            }

            @Override
            public void gaodeLocationFailt() {
            }

            @Override
            public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    // The label changes only when the reply carries a formatted address and the
                    // queried point has a non-zero latitude.
                    if (regeocodeResult.getRegeocodeQuery() != null && regeocodeResult.getRegeocodeQuery().getPoint() != null && regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                        if (tvAddress != null) tvAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                    }
                }
            }

            @Override
            public void getMarkerClick(Marker marker) {
            }
        });
        // The query covers a 200 m radius around latLng, using AMap's own coordinate type
        // "autonavi". The reply arrives asynchronously through getGeocodeSearch above.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, "autonavi");
        geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(query);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view's native resources are released along with the activity.
        mapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the bundle so the map view can restore its state when onCreate receives it
        // again.
        mapView.onSaveInstanceState(outState);
    }
}
