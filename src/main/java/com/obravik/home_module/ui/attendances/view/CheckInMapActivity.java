/*
 * Shows on a map where employees clocked in, with one marker per record and a search bar that
 * filters by employee name. When the screen starts, getData asks the presenter for records using
 * the routed id and keyword. The reply comes back through showResult under the matching tag, which
 * centres the camera on the first record and builds a marker for each. Each marker carries a
 * PeopleBean with name, time and photo URL, which the shared info window reads when the marker is
 * tapped. A new search removes the current markers before asking again.
 */
package com.obravik.home_module.ui.attendances.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.presenter.AttendancesPresenter;
import com.obravik.home_module.ui.attendances.presenter.IAttendancesContract;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.attendances.PeopleBean;
import com.obravik.network_library.model.home.attendance.EmpClockAddressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

/**
 * 全部人打卡记录地图
 */
@Route(path = "/home/checkInMapActivity")
public class CheckInMapActivity extends BaseMvpActivity<IAttendancesContract.Presenter> implements IAttendancesContract.View, IGaodeLocationListener {
    private CommonSearchBar commonSearchBar;
    TextureMapView mapView;
    /**
     * Created in initEventAndData, so the lifecycle methods check it for null before forwarding to
     * it.
     */
    private GaodeAmap gaodeAmap;
    //私有部分
    private List<Marker> markerList = new ArrayList<>();
    /**
     * A single info-window view, inflated on first use and reused for every marker; name, time and
     * photo point into it.
     */
    private View infoWindowLayout;
    private TextView name;
    private TextView time;
    private TextView photo;

    /**
     * Both callbacks return the same inflated layout, so whichever one the map asks for, the
     * marker's PeopleBean is shown in it.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView(marker);

        }
    };
    /**
     * Set from the intent extra of the same name by the inject call; stays "" if absent, and is
     * sent as "id" in every request.
     */
    @Autowired(name = "id")
    public String id = "";
    /**
     * The name filter is null until it is given in the intent or typed in the search bar, and it
     * is sent as "empName".
     */
    @Autowired(name = "keyWord")
    public String keyWord;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_checkin_map;
    }

    @Override
    public void initEventAndData() {
        // Must run before anything reads id or keyWord, so the routed extras are in place before
        // the first request.
        ARouter.getInstance().inject(this);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        mapView = findViewById(R.id.map_view);
        // gaodeAmap has to exist before its mAMap is used on the next line and before any
        // lifecycle forwarding.
        gaodeAmap = new GaodeAmap(this, mapView, this);
        //点位弹框
        gaodeAmap.mAMap.setInfoWindowAdapter(infoWindowAdapter);
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void getSearchStr(String searchStr) {
                // A search replaces the keyword, clears the old markers, then requests again
                // without the loading flag; an empty string is sent as it is.
                keyWord = searchStr;
                removeMap();
                getData(false);
            }

            @Override
            public void filterOnClick() {
            }
        });
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result, String tag) {
        // The tag must equal the one getData passes; replies with other tags are ignored here.
        if (StringUtils.equals("getEmpClockAddress", tag)) {
            List<EmpClockAddressBean> mData = (List<EmpClockAddressBean>) result;
            // A null or empty list leaves the existing markers and camera as they are.
            if (mData != null && mData.size() > 0) {
                // The fresh list holds only this reply's markers; earlier markers leave the map
                // only through removeMap, as on search.
                this.markerList = new ArrayList<>();
                // Centres on the first record at zoom level 15; later records may fall outside the
                // view.
                gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(mData.get(0).getClockLat()), Double.valueOf(mData.get(0).getClockLon())), 15));
                for (EmpClockAddressBean bean : mData) {
                    // Each record has one photo URL, wrapped in a list because PeopleBean and the
                    // image dialog work with lists.
                    List<String> imgUrl = new ArrayList<>();
                    imgUrl.add(bean.getUrl());
                    makeMarker(new LatLng(Double.valueOf(bean.getClockLat()), Double.valueOf(bean.getClockLon())), bean.getEmpName(), bean.getClockTime(), imgUrl);
                }
            }
        }
    }

    @Override
    public void showResult(Object result) {

    }
    /**
     * Builds the request from the current id and keyWord; HashMap accepts a null keyWord.
     * showLoading is passed straight on to the presenter.
     */
    private void getData(boolean showLoading) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("empName", keyWord);
        mPresenter.getEmpClockAddress(map, "getEmpClockAddress", showLoading);
    }

    @Override
    public IAttendancesContract.Presenter initPresenter() {
        return new AttendancesPresenter();
    }

    @Override
    public void isStart() {
        // The first load passes true, unlike the search callback, which passes false.
        getData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mapView is only assigned in initEventAndData, so that must already have run inside
        // super.onCreate for this call to reach a view.
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gaodeAmap != null) {
            gaodeAmap.onPauseAmap();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        if (gaodeAmap != null) {
            // Map resources are released before the base class tears the activity down.
            gaodeAmap.amapDestory();
        }
        super.onDestroy();
    }

    /**
     * The layout is inflated on the first call; later calls only rewrite the text and the photo
     * listener. Each call binds a new click listener to this marker's PeopleBean, so the photo
     * button opens the images of the marker shown last.
     */
    private View getInfoWindowView(Marker marker) {
        if (infoWindowLayout == null) {
            infoWindowLayout = LayoutInflater.from(this).inflate(
                    R.layout.common_people_infowindow, null);
            DecorViewHelper.getInstance().apply(infoWindowLayout);
            name = infoWindowLayout.findViewById(R.id.tv_name);
            time = infoWindowLayout.findViewById(R.id.tv_time);
            photo = infoWindowLayout.findViewById(R.id.tv_photo);
        }
        // The cast relies on makeMarker having attached a PeopleBean to each marker it added.
        PeopleBean peopleBean = (PeopleBean) marker.getObject();
        if (name != null) {
            name.setText(peopleBean.getName());
        }
        if (time != null) {
            time.setText(peopleBean.getTime());
        }
        if (photo != null) {
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing opens when the marker has no image URLs.
                    if (!ObjectUtils.isEmpty(peopleBean.getImgUrls()) && peopleBean.getImgUrls().size()>0){
                        List<LocalMedia> localMediaList = new ArrayList<>();
                        for (int i =0;i<peopleBean.getImgUrls().size();i++){
                            localMediaList.add(new LocalMedia(0,"","",peopleBean.getImgUrls().get(i)));
                        }
                        CommonImageDialog mCommonImageDialog = new CommonImageDialog(CheckInMapActivity.this, localMediaList, 0);
                        mCommonImageDialog.show();
                    }
                }
            });
        }
        return infoWindowLayout;

    }

    private void makeMarker(LatLng latLng, String name, String time, List<String> imaUrls) {
        LayoutInflater factory = LayoutInflater.from(this);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        // The icon is drawn from an inflated view, so each marker gets its own bitmap, which
        // removeMap later recycles.
        View view = factory.inflate(R.layout.common_view_marker_images, null);
        DecorViewHelper.getInstance().apply(view);
        ImageView iconMarker = view.findViewById(R.id.icon_marker);
        iconMarker.setBackgroundResource(R.mipmap.common_clock_sign_icon);
        markerOption.icon(BitmapDescriptorFactory.fromView(view));
        markerOption.title("");
        Marker marker = gaodeAmap.mAMap.addMarker(markerOption);
        PeopleBean peopleBean = new PeopleBean();
        peopleBean.setName(name);
        peopleBean.setTime(time);
        peopleBean.setImgUrls(imaUrls);
        // Stored on the marker so getInfoWindowView can read the name, time and photos back on
        // tap.
        marker.setObject(peopleBean);
        markerOption.anchor(0.5f, 0.5f);
        markerOption.setFlat(true);
        // Kept so removeMap can find the marker again.
        markerList.add(marker);
    }

    /**
     * Recycles each marker's icon bitmap, then removes the marker from the map; a marker whose
     * options or icon is null stays on the map. The list itself is not emptied here.
     */
    private void removeMap() {
        if (markerList != null && markerList.size() > 0) {
            for (Marker marker : markerList) {
                if (marker != null) {
                    if (marker.getOptions() != null) {
                        if (marker.getOptions().getIcon() != null) {
                            marker.getOptions().getIcon().recycle();
                            marker.remove();
                        }
                    }

                }
            }
        }
    }

    /**
     * 解析poi搜索
     *
     * @param result PoiResultV2
     */
    @Override
    public void getPoiResult(PoiResultV2 result) {
        // Defers to the interface's default handling.
        IGaodeLocationListener.super.getPoiResult(result);
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
        //逆地理编码
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

    }

    @Override
    public void gaodeLocationFailt() {

    }

    @Override
    public void getMarkerClick(Marker marker) {
        // The first tap shows the window; a tap on a marker whose window is already open leaves it
        // open.
        if (!marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        }
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }
}
