/*
 * Shows the start and end punches of one attendance record on two separate maps, each with its
 * time, address, location marker and optional photo. The records arrive as the "bean" serializable
 * extra. initEventAndData takes the first entry whose workFlag is "0" as the start punch and the
 * last entry whose workFlag is "1" as the end punch, then fills each half of the screen from that
 * entry. Both maps first center on the stored device location and only move when a punch has
 * usable coordinates. Tapping a photo opens an image dialog over that half's media list. A failed
 * location from the map helper triggers a location permission request.
 */
package com.obravik.home_module.ui.attendance.view.punch;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.bumptech.glide.Glide;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.EmpAttendancePeriodBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.permission.PermissionUtil;

import com.bumptech.glide.request.RequestOptions;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/punchMapActivity")
public class PunchMapActivity extends BaseMvpActivity<IAttendanceContract.Presenter>
        implements IAttendanceContract.View, IGaodeLocationListener {

    /**
     * Start-punch widgets and map helper; the End group below mirrors them for the end punch.
     */
    MapView mapViewBegin;
    TextView tvBeginTime, tvBeginAddress;
    ImageView imageBegin;
    private GaodeAmap gaodeAmapBegin;

    MapView mapViewEnd;
    TextView tvEndTime, tvEndAddress;
    ImageView imageEnd;
    private GaodeAmap gaodeAmapEnd;

    /**
     * The punch entries from the intent; null when the extra is missing.
     */
    private List<EmpAttendancePeriodBean.ListBean.AttendanceListBean> detailBean;
    /**
     * Each list gets at most one entry, the punch's raw photo URL, and is handed to the image
     * dialog on tap.
     */
    private List<LocalMedia> localMediaBegin, localMediaEnd;

    @Override
    public void getBundle(Bundle savedInstanceState) {
        super.getBundle(savedInstanceState);
        // onCreate is only forwarded to a map view that is already assigned; the views are looked
        // up in initEventAndData.
        if (null != mapViewBegin) mapViewBegin.onCreate(savedInstanceState);
        if (null != mapViewEnd)   mapViewEnd  .onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_punch_map;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);

        mapViewBegin = findViewById(R.id.map_view_begin);
        tvBeginTime = findViewById(R.id.tv_begin_time);
        tvBeginAddress = findViewById(R.id.tv_begin_address);
        imageBegin = findViewById(R.id.image_begin);

        mapViewEnd = findViewById(R.id.map_view_end);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvEndAddress = findViewById(R.id.tv_end_address);
        imageEnd = findViewById(R.id.image_end);

        imageBegin.setOnClickListener(view -> imageBegin());
        imageEnd.setOnClickListener(view -> imageEnd());

        localMediaBegin = new ArrayList<>();
        localMediaEnd = new ArrayList<>();

        //本地定位
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        // Both maps start at zoom 17 over the locally stored location, so a punch without
        // coordinates still shows a map.
        LatLng latLngCenter = new LatLng(locationInfo.getLat(),
                locationInfo.getLon());

        gaodeAmapBegin = new GaodeAmap(this, mapViewBegin,this);
        gaodeAmapBegin.changeCameraLocation(latLngCenter, 17);
        // Photos stay hidden unless a punch has a photo URL.
        imageBegin.setVisibility(View.GONE);

        gaodeAmapEnd = new GaodeAmap(this, mapViewEnd,this);
        gaodeAmapEnd.changeCameraLocation(latLngCenter, 17);
        imageEnd.setVisibility(View.GONE);

        // With no intent, both halves keep their default text and the stored-location maps.
        if (null == getIntent()){
            return;
        }
        detailBean = (List<EmpAttendancePeriodBean.ListBean.AttendanceListBean>) getIntent().getSerializableExtra("bean");


        if (!(null == detailBean || detailBean.size() == 0)){

            EmpAttendancePeriodBean.ListBean.AttendanceListBean beginBean = null, endBean = null;

            // Only the first workFlag "0" entry is kept, because beginBean is no longer null after
            // it. Every workFlag "1" entry overwrites endBean, so the last one wins. Entries with
            // other flags are skipped.
            for (int i = 0; i < detailBean.size(); i++) {
                if (detailBean.get(i).getWorkFlag().equals("0") && null == beginBean){
                    beginBean = detailBean.get(i);
                }else if (detailBean.get(i).getWorkFlag().equals("1")){
                    endBean = detailBean.get(i);
                }
            }

            if (!(null == beginBean)){
                tvBeginTime.setText(beginBean.getAttendanceTime());
                tvBeginAddress.setText(beginBean.getPositionLocation());

                // StringUtils.isEmpty is checked first, so parseDouble only runs on non-empty
                // text. A coordinate that parses to exactly 0 counts as missing, which leaves the
                // map at the stored location with no marker.
                if (!(StringUtils.isEmpty(beginBean.getPositionLat()) ||
                        StringUtils.isEmpty(beginBean.getPositionLon()) ||
                        Double.parseDouble(beginBean.getPositionLat()) == 0 ||
                        Double.parseDouble(beginBean.getPositionLon()) == 0)){
                    LatLng latLng = new LatLng(
                            Double.parseDouble(beginBean.getPositionLat()),
                            Double.parseDouble(beginBean.getPositionLon()));
                    gaodeAmapBegin.changeCameraLocation(latLng, 17);
                    buildMarkerBegin(latLng);
                }

                if (!StringUtils.isEmpty(beginBean.getPhotoUrl())){
                    // The dialog gets the raw URL, while Glide loads the form returned by
                    // ImageUtils.urlPath. The placeholder and the error image use the same color
                    // resource.
                    LocalMedia local = new LocalMedia();
                    local.setPathUrl(beginBean.getPhotoUrl());
                    localMediaBegin.add(local);
                    Glide.with(this)
                            .load(ImageUtils.urlPath(beginBean.getPhotoUrl()))
                            .apply(new RequestOptions().placeholder(R.color.base_color_e6e6e6).error(R.color.base_color_e6e6e6))
                            .into(imageBegin);
                    imageBegin.setVisibility(View.VISIBLE);
                }
            }
            // Same steps as the start punch, applied to the end map, the end text views and
            // localMediaEnd.
            if (!(null == endBean)){
                tvEndTime.setText(endBean.getAttendanceTime());
                tvEndAddress.setText(endBean.getPositionLocation());

                if (!(StringUtils.isEmpty(endBean.getPositionLat()) ||
                        StringUtils.isEmpty(endBean.getPositionLon()) ||
                        Double.parseDouble(endBean.getPositionLat()) == 0 ||
                        Double.parseDouble(endBean.getPositionLon()) == 0)){
                    LatLng latLng = new LatLng(
                            Double.parseDouble(endBean.getPositionLat()),
                            Double.parseDouble(endBean.getPositionLon()));
                    gaodeAmapEnd.changeCameraLocation(latLng, 17);
                    buildMarkerEnd(latLng);
                }

                if (!StringUtils.isEmpty(endBean.getPhotoUrl())){
                    LocalMedia local = new LocalMedia();
                    local.setPathUrl(endBean.getPhotoUrl());
                    localMediaEnd.add(local);
                    Glide.with(this)
                            .load(ImageUtils.urlPath(endBean.getPhotoUrl()))
                            .apply(new RequestOptions().placeholder(R.color.base_color_e6e6e6).error(R.color.base_color_e6e6e6))
                            .into(imageEnd);
                    imageEnd.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    /**
     * Location failure only asks for the location permission group; the granted callback is empty,
     * so nothing is retried here.
     */
    @Override
    public void gaodeLocationFailt() {
        PermissionUtil.requestPermission(PunchMapActivity.this,
                StringUtils.getString(R.string.permission_location),
                () -> {

                }, PermissionData.Group.LOCATION);
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

    }

    @Override
    public void getGeocodeSearch(RegeocodeResult result) {

    }

    @Override
    public void getPoiResult(PoiResultV2 result) {
        // Defers to the interface's default handling.
        IGaodeLocationListener.super.getPoiResult(result);
    }

    @Override
    public void getMarkerClick(Marker marker) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showResult(Object o, String code) {

    }

    @Override
    public void showError(String code, String message) {

    }

    /**
     * A rapid second tap shows a toast and opens no dialog. Otherwise the dialog opens over
     * localMediaBegin, which is empty when the punch had no photo; the image is hidden in that
     * case.
     */
    public void imageBegin() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            ToastUtils.show("图片不存在");
            return;
        }

        new CommonImageDialog(this, localMediaBegin).show();
    }

    /**
     * Unlike imageBegin, a rapid second tap returns without a toast.
     */
    public void imageEnd() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        new CommonImageDialog(this, localMediaEnd).show();
    }

    /**
     * Anchor (0.5, 0.55) centers the icon horizontally and places the coordinate just below its
     * vertical middle.
     */
    private void buildMarkerBegin(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_punch_address));
        markerOptions.anchor(0.5f, 0.55f);
        // The marker is added through the helper's mAMap field, onto the start map only.
        gaodeAmapBegin.mAMap.addMarker(markerOptions);
    }

    private void buildMarkerEnd(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_punch_address));
        markerOptions.anchor(0.5f, 0.55f);
        gaodeAmapEnd.mAMap.addMarker(markerOptions);
    }
}
