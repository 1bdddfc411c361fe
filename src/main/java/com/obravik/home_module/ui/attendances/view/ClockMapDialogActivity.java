/*
 * Shows one employee's clock records for a day as a dialog-style screen. It has a header with
 * name, job, phone and sex icon, a list of records, and a map with the allowed ranges drawn as
 * polygons and a marker for each record. The org id, user code and work date come from the intent;
 * isStart sends them to the presenter, and showResult handles the reply tagged getClockRecordList.
 * The map view is created in getBundle and configured in initMap, so both must run before a reply
 * is drawn. The same three values are forwarded when the punch record screen is opened.
 */
package com.obravik.home_module.ui.attendances.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.adapter.AdapterPeopleClockMap;
import com.obravik.home_module.ui.attendances.presenter.AttendancesPresenter;
import com.obravik.home_module.ui.attendances.presenter.IAttendancesContract;
import com.obravik.network_library.model.attendances.ClockRecordBean;
import com.obravik.network_library.model.login.LoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

public class ClockMapDialogActivity extends BaseMvpActivity<IAttendancesContract.Presenter> implements IAttendancesContract.View{
    RecyclerView rvList;
    TextView seePunchRecordTextView;
    FilletRelativeLayout closeFilletRelativeLayout;
    TextView tvName;
    ImageView imgSex;
    TextView tvRankName;
    TextView tvPhone;
    TextureMapView mapView;

    /**
     * Taken from mapView in initMap; every polygon and marker in showResult is drawn on it.
     */
    private AMap aMap;

    /**
     * Shows the day's records; each reply with data refills it.
     */
    private AdapterPeopleClockMap adapter;
    private List<Marker> listMarker = new ArrayList<>();

    /**
     * These three values feed both the record request and the punch record route.
     */
    private String orgId = "";
    private String userCode = "";
    private String workDate = "";

    TextView titleTextView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_map_dialog;
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * Creates the map view with the saved state; initMap later reads its map, so this has to run
     * before initEventAndData.
     */
    @Override
    public void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        mapView = findViewById(R.id.map_view);
        mapView.onCreate(bundle);
    }

    @Override
    public void initEventAndData() {
        rvList=findViewById(R.id.rv_list);
        tvName=findViewById(R.id.tv_name);
        imgSex=findViewById(R.id.img_sex);
        tvRankName=findViewById(R.id.tv_rank_name);
        tvPhone=findViewById(R.id.tv_phone);
        seePunchRecordTextView=findViewById(R.id.seePunchRecordTextView);
        closeFilletRelativeLayout=findViewById(R.id.closeFilletRelativeLayout);
        titleTextView = findViewById(R.id.titleTextView);

        if (getIntent() != null) {
                // getStringExtra returns null for a missing key, so a missing extra replaces the
                // "" default with null.
                orgId = getIntent().getStringExtra("orgId");
                userCode = getIntent().getStringExtra("userCode");
                workDate = getIntent().getStringExtra("workDate");
        }

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter=new AdapterPeopleClockMap();
        rvList.setAdapter(adapter);
        titleTextView.setText("打卡信息");
        // Runs before any reply can arrive, because showResult draws on aMap.
        initMap();

        closeFilletRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the displayed number, or an empty string when no phone has been shown.
                PhoneUtils.dial(StringUtils.isEmpty(tvPhone.getText().toString())?"":tvPhone.getText().toString());
            }
        });
        seePunchRecordTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Forwards the same three keys so the record screen loads the same employee and
                // day.
                ARouter.getInstance().build("/home/punchRecordActivity")
                        .withString("orgId", orgId)
                        .withString("userCode", userCode)
                        .withString("workDate", workDate)
                        .navigation(atys);
            }
        });
    }

    @Override
    public void isStart() {
        Map<String, String> empClockRecordParams = new HashMap<>();
        empClockRecordParams.put("orgId", orgId);
        empClockRecordParams.put("userCode", userCode);
        empClockRecordParams.put("workDate", workDate);

        // false turns off the loading flag for this request; the reply arrives in showResult under
        // this tag.
        mPresenter.getClockRecordList(empClockRecordParams,
                "getClockRecordList",false);
    }

    @Override
    public void onDestroy() {
        if (mapView!=null){
            // The map view is released before the base class tears the activity down.
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView!=null){
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView!=null){
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView!=null){
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {
        if (StringUtils.equals("getClockRecordList",tag)){
            // The record link is shown as soon as a reply arrives, even an empty one.
            seePunchRecordTextView.setVisibility(View.VISIBLE);
            ClockRecordBean clockRecordBean= (ClockRecordBean) result;
            // An empty reply returns here, leaving the header, list and map untouched.
            if (ObjectUtils.isEmpty(clockRecordBean)){
                return;
            }else {
                tvName.setText(StringUtils.isEmpty(clockRecordBean.getRealName())?"":clockRecordBean.getRealName());
                // The job name is wrapped in brackets, so "Foreman" becomes "(Foreman)"; an empty
                // job name gives an empty label.
                tvRankName.setText(StringUtils.isEmpty(clockRecordBean.getJobName())?"":"("+clockRecordBean.getJobName()+")");
                tvPhone.setText(StringUtils.isEmpty(clockRecordBean.getPhone())?"":clockRecordBean.getPhone());
                // "0" picks the woman icon; any other value, null included, picks the man icon.
                if (StringUtils.equals("0",clockRecordBean.getSex())){
                    imgSex.setImageResource(R.mipmap.common_woman_icon);
                }else {
                    imgSex.setImageResource(R.mipmap.common_man_icon);
                }
            }

            //处理数据，走地图
            List<LatLng> latLngs=new ArrayList<>();
            // Each inner list is one polygon. Its points are also gathered in latLngs so the
            // camera can fall back on them.
            if (!ObjectUtils.isEmpty(clockRecordBean.getRangeList()) && clockRecordBean.getRangeList().size()>0){
                for (List<ClockRecordBean.RangeListBean> listRange :clockRecordBean.getRangeList()) {
                    List<LatLng> polygonPoints = new ArrayList<>();
                    for (ClockRecordBean.RangeListBean bean :
                            listRange) {
                        polygonPoints.add(new LatLng(bean.getLat(),bean.getLon()));
                        latLngs.add(new LatLng(bean.getLat(),bean.getLon()));
                    }
                    // The stroke is fully opaque; the fill has alpha 100 of 255, so the map shows
                    // through the range.
                    int strokeColor =  Color.argb(255, 255, 83, 6);
                    int fillColor = Color.argb(100, 117, 209, 38);
                    PolygonOptions options = new PolygonOptions().addAll(polygonPoints).strokeWidth(5).strokeColor(strokeColor).fillColor(fillColor);
                    aMap.addPolygon(options);
                }
            }

            // Record points, which the camera fits first when there are any.
            List<LatLng> recordLatLngs=new ArrayList<>();
            if (!ObjectUtils.isEmpty(clockRecordBean.getRecords()) && clockRecordBean.getRecords().size()>0){
                List<ClockRecordBean.RecordsBean> records = clockRecordBean.getRecords();
                // Tags alternate in pairs by position: indices 0 and 1 get 0, 2 and 3 get 1, 4 and
                // 5 get 0, and 6 and 7 get 1, so i = 6 gives 1. From index 8 on nothing is set,
                // and the bean keeps its own tag.
                for (int i=0;i<records.size();i++){
                    if (i==0){
                        records.get(i).setRoundTag(0);
                    }else if (i==1){
                        records.get(i).setRoundTag(0);
                    }else if (i==2){
                        records.get(i).setRoundTag(1);
                    }else if (i==3){
                        records.get(i).setRoundTag(1);
                    }else if (i==4){
                        records.get(i).setRoundTag(0);
                    }else if (i==5){
                        records.get(i).setRoundTag(0);
                    }else if (i==6){
                        records.get(i).setRoundTag(1);
                    }else if (i==7){
                        records.get(i).setRoundTag(1);
                    }
                    LatLng latLng=new LatLng(records.get(i).getClockLat(),records.get(i).getClockLon());
                    recordLatLngs.add(latLng);

                    // The round tag and clock node together pick the marker icon.
                    makeMarker(latLng,records.get(i).getRoundTag(),records.get(i).getClockNode());
                }
                // Handed over after tagging, so the list sees the same tags as the markers.
                adapter.setNewData(records);
            }else {
                // With no records, the list is cleared.
                adapter.setNewData(new ArrayList<ClockRecordBean.RecordsBean>());
            }

            // The camera fits the record points, or else the range points, with 200 pixels of
            // padding either way.
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            if (recordLatLngs.size()>0){
                for (LatLng ll : recordLatLngs) {
                    boundsBuilder.include(ll);
                }
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
            }else {
                if (latLngs.size()>0){
                    for (LatLng ll : latLngs) {
                        boundsBuilder.include(ll);
                    }
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
                }else {
                    // With no points at all, the camera falls back to the stored project position.
                    LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
                    // Both coordinates must be non-empty and not the string "0"; otherwise the
                    // camera stays where it is.
                    if (!StringUtils.isEmpty(projectInfo.getPositionLat()) && !StringUtils.isEmpty(projectInfo.getPositionLon()) && !"0".equals(projectInfo.getPositionLat()) && !"0".equals(projectInfo.getPositionLon())) {
                        // 移动之前的项目地址
                        LatLng latLng = new LatLng(Double.parseDouble(projectInfo.getPositionLat()),Double.parseDouble(projectInfo.getPositionLon()));
                        // Jumps without animation to zoom 15 on the project position.
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    }
                }
            }
        }
    }

    /**
     * Fetches the map from mapView, so getBundle must have created the view first. Zoom buttons,
     * rotation gestures and tilt gestures are switched off.
     */
    private void initMap(){
        listMarker=new ArrayList<>();
        aMap = mapView.getMap();
        //隐藏缩放按钮
        UiSettings setting= aMap.getUiSettings();
        setting.setZoomControlsEnabled(false);
        setting.setRotateGesturesEnabled(false);
        setting.setTiltGesturesEnabled(false);
    }

    /**
     * Builds an icon from an inflated layout and adds a marker at the point. A round tag of 0 or 1
     * picks between two icon sets for clock nodes "1" and "2", and "0" gets the same sign icon
     * under either tag. Any other tag or node leaves the layout's own look. The marker is not
     * stored anywhere in this class.
     */
    private void makeMarker(LatLng latLng, int roundTag, String clockNode) {
        LayoutInflater factory = LayoutInflater.from(this);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        View view = factory.inflate(R.layout.common_view_marker_images, null);
        DecorViewHelper.getInstance().apply(view);
        ImageView iconMarker = view.findViewById(R.id.icon_marker);
        if (roundTag==0){
            if (StringUtils.equals(clockNode,"1")){
                iconMarker.setBackgroundResource(R.mipmap.common_clock_on_icon);
            }else if (StringUtils.equals(clockNode,"2")){
                iconMarker.setBackgroundResource(R.mipmap.common_clock_down_icon);
            }else if (StringUtils.equals(clockNode,"0")){
                iconMarker.setBackgroundResource(R.mipmap.common_clock_sign_icon);
            }
        }else if (roundTag==1){
            if (StringUtils.equals(clockNode,"1")){
                iconMarker.setBackgroundResource(R.mipmap.common_clock_on_icons);
            }else if (StringUtils.equals(clockNode,"2")){
                iconMarker.setBackgroundResource(R.mipmap.common_clock_down_icons);
            }else if (StringUtils.equals(clockNode,"0")){
                iconMarker.setBackgroundResource(R.mipmap.common_clock_sign_icon);
            }
        }

        markerOption.icon(BitmapDescriptorFactory.fromView(view));
        // Centres the icon on the point and lays it flat on the map surface.
        markerOption.anchor(0.5f, 0.5f);
        markerOption.setFlat(true);
        aMap.addMarker(markerOption);
    }

    @Override
    public IAttendancesContract.Presenter initPresenter() {
        return new AttendancesPresenter();
    }
}
