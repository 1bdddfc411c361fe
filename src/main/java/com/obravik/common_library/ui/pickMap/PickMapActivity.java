/*
 * Lets the user choose a place on an AMap map and returns it to the caller. Panning ends in
 * onCameraChangeFinish, which starts a reverse geocode of the map centre; getGeocodeSearch then
 * stores lat, lon and city and shows the address in tvAddress. Typing in etInput runs an
 * input-tips query whose results fill a list, and tapping a result sets the same fields and moves
 * the camera. onSubmit hands the stored values back through setResult and an EventBus post.
 * isStart relies on the map wrapper and views that initEventAndData sets up, and initEventAndData
 * relies on the mapView assigned in getBundle.
 */
package com.obravik.common_library.ui.pickMap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.register.adapters.SearchAddressListAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.work.LoactionBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

import java.util.List;

/**
 * 功    能：地图定位(移动地图位置)
 */
public class PickMapActivity extends BaseActivity implements IGaodeLocationListener, TextWatcher {
    RecyclerView rvList;
    LinearLayout linSearch;
    LinearLayout linList;
    MapView mapView;
    TextView tvAddress;
    EditText etInput;
    @Autowired(name = "h5Tag")
    public Integer h5Tag = -1;

    private SearchAddressListAdapter adapterSearch;
    /**
     * Chosen coordinates. A 0 in either one means nothing is chosen, so onSubmit refuses to
     * finish. They are set by getGeocodeSearch, by a list tap, or by the "data" bundle in isStart.
     */
    private double lat;
    private double lon;
    private String city;
    private GaodeAmap gaodeAmap;
    /**
     * Request code used by every start overload. ADDRESS_RESULT is the result code that onSubmit
     * sets first.
     */
    public static final int ADDRESS_REQUEST=10;
    public static final int ADDRESS_RESULT=11;
    public static String PROJECT_LAT="lat";
    public static String PROJECT_LON="lon";
    /**
     * Read from the "tag" extra in initEventAndData, where a value of 1 hides the search bar. None
     * of the start overloads sets this extra.
     */
    private int tag=-1;
    public static String PROJECT_CITY="city";
    public static String PROJECT_ADDRESS="address";
    @Override
    public void gaodeLocationSuccessful(AMapLocation amapLocation) {

    }

    @Override
    public void gaodeLocationFailt() {
        // Asks for the location permission group when locating fails. Nothing runs after the
        // permission is granted.
        PermissionUtil.requestPermission(
                PickMapActivity.this,
                StringUtils.getString(R.string.permission_location),
                new IPermissionService() {
                    @Override
                    public void success() {

                    }
                }, PermissionData.Group.LOCATION);


    }

    @Override
    public void showResult(Object response) {

    }

    @Override
    public void showResult(Object response, String tag) {

    }

    @Override
    public void showError(String msg) {


    }

    @Override
    public void getBundle(Bundle bundle) {
        // mapView is assigned here and given the saved state. initEventAndData builds GaodeAmap
        // over mapView, so this method has to run first.
        super.getBundle(bundle);
        mapView=(MapView)findViewById(R.id.map_view);
        mapView.onCreate(bundle);

    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
        // If any part of the reply is missing, the choice is cleared: lat and lon go to 0 and the
        // address is hidden, so onSubmit will reject. The coordinates are taken from the query
        // point, which is the map centre that was looked up, not from the returned address.
        if(regeocodeResult!=null&&regeocodeResult.getRegeocodeAddress()!=null&&regeocodeResult.getRegeocodeAddress().getFormatAddress()!=null&&regeocodeResult.getRegeocodeQuery()!=null){
            // Only latitude is checked for 0. For example, a point at latitude 0 takes the
            // clearing branch even when the address is valid.
            if(regeocodeResult.getRegeocodeQuery().getPoint()!=null&&regeocodeResult.getRegeocodeQuery().getPoint().getLatitude()!=0){
                lat=regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
                lon=regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();
                city=regeocodeResult.getRegeocodeAddress().getCity();
                tvAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                tvAddress.setVisibility(View.VISIBLE);
            }else {
                lat=0;
                lon=0;
                tvAddress.setText("");
                tvAddress.setVisibility(View.GONE);
            }

        }else {
            lat=0;
            lon=0;
            tvAddress.setText("");
            tvAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMarkerClick(Marker marker) {

    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void getPoiResult(PoiResultV2 poiResultV2) {
        IGaodeLocationListener.super.getPoiResult(poiResultV2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_ac_pick_map;
    }

    /**
     * 主页面跳转
     *
     */
    public static void start(Activity atys) {
        Intent intent = new Intent(atys, PickMapActivity.class);
        atys.startActivityForResult(intent, ADDRESS_REQUEST);
    }

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), PickMapActivity.class);
        fragment.startActivityForResult(intent, ADDRESS_REQUEST);
    }

    public static void start(Activity atys, Bundle bundle) {
        Intent intent = new Intent(atys, PickMapActivity.class);
        // isStart reads the "lat" and "lon" doubles from this bundle to place the map.
        intent.putExtra("data", bundle);
        atys.startActivityForResult(intent, ADDRESS_REQUEST);
    }

    /**
     * 获取组件
     *
     */
    private void findViewById() {
        etInput=(EditText)findViewById(R.id.et_input);
        linList=(LinearLayout)findViewById(R.id.lin_list);
        rvList=(RecyclerView)findViewById(R.id.rv_list);
        tvAddress=(TextView)findViewById(R.id.tv_address);
        linSearch=(LinearLayout)findViewById(R.id.lin_search);
        // Click handlers are attached here, so this must run before the user can submit or
        // recentre the map.
        findViewById(R.id.tv_submit).setOnClickListener(view -> onSubmit());
        findViewById(R.id.lin_location).setOnClickListener(view -> onLocationMyself());
    }
    private void initAdapter(){
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapterSearch=new SearchAddressListAdapter();
        rvList.setAdapter(adapterSearch);
        adapterSearch.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores taps that NoDoubleClickUtils treats as repeats.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Tip tip=adapterSearch.getData().get(position);
                // A tip with no point or with a zero coordinate cannot be used as a location, so
                // it only shows a toast.
                if(tip!=null&&tip.getPoint()!=null&&tip.getPoint().getLatitude()!=0&&tip.getPoint().getLongitude()!=0){
                    // setText fires onTextChanged, which shows the list and queries again. That is
                    // why the list is hidden again at the end of this branch.
                    etInput.setText(StringUtils.isEmpty(tip.getName()) ? "":tip.getName());
                    lat=tip.getPoint().getLatitude();
                    lon=tip.getPoint().getLongitude();
                    // The district text is used both as the city and as the address prefix. For
                    // example, district "X" and name "Y" show "XY".
                    city = tip.getDistrict();
                    tvAddress.setText(tip.getDistrict() + tip.getName());
                    tvAddress.setVisibility(View.VISIBLE);
                    LatLng latLng = new LatLng(lat, lon);
                    // If this move ends in onCameraChangeFinish, the reverse geocode of the new
                    // centre can replace the values set here when its reply reaches
                    // getGeocodeSearch.
                    gaodeAmap.changeCameraLocation(latLng);
                    if(!TextUtils.isEmpty(etInput.getText())){
                        etInput.setSelection(etInput.getText().toString().length());
                    }
                    linList.setVisibility(View.GONE);
                }else {
                    ToastUtils.show("该地区无法获取经纬度!");
                }
            }
        });

    }
    @Override
    public void initEventAndData() {
        // Fills h5Tag from the intent before anything reads it.
        ARouter.getInstance().inject(this);
        findViewById();
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            tag=getIntent().getExtras().getInt("tag",-1);
        }
        gaodeAmap=new GaodeAmap(this,mapView,this);
        mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng latLng=cameraPosition.target;
                // A new geocoder helper is built for every finished camera move. This activity is
                // passed in, and its getGeocodeSearch is the method that takes a RegeocodeResult.
                GeocoderSearchUtils geocoderSearchUtils=new GeocoderSearchUtils(atys,PickMapActivity.this);
                // Looks up the address within 200 metres of the map centre, with the point given
                // in AMap's own "autonavi" coordinates.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200.0f,
                        "autonavi");
                geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(query);
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });
        // Hides the search bar, so a place can only be chosen by panning the map.
        if(tag==1){
            linSearch.setVisibility(View.GONE);
        }

    }

    @Override
    public void isStart() {
        // The address stays hidden until a geocode reply or a list tap fills it.
        tvAddress.setVisibility(View.GONE);
        if (getIntent() != null && getIntent().getBundleExtra("data") != null) {
            Bundle bundle = getIntent().getBundleExtra("data");
            double lat = bundle.getDouble("lat", 0.0);
            double lon = bundle.getDouble("lon", 0.0);
            // A bundle whose lat or lon is 0 leaves the camera where it is and does not fall back
            // to the stored location.
            if (lat != 0 && lon != 0) {
               this.lat=lat;
               this.lon=lon;
                LatLng latLng = new LatLng(this.lat, this.lon);
                gaodeAmap.changeCameraLocation(latLng,12);
            }
        } else {
           loadCustomAction();

        }
        linList.setVisibility(View.GONE);
        // The text watcher and the list adapter are attached only now, after the initial camera
        // move.
        etInput.addTextChangedListener(this);
        initAdapter();

    }
    /**
     * 当前定位
     */
    public void onLocationMyself() {
        loadCustomAction();
    }
    private void loadCustomAction() {
        // Uses the last location kept by Storage. If either coordinate is 0.0, it counts as no
        // location.
        LocationInfo vehicleInfo = Storage.getInstance().getLocationInfo();
        if (vehicleInfo != null && vehicleInfo.getLat() != 0.0 && vehicleInfo.getLon() != 0.0) {
            LatLng latLng = new LatLng(vehicleInfo.getLat(), vehicleInfo.getLon());
            gaodeAmap.changeCameraLocation(latLng,12);
        } else {
            ToastUtils.show("获取当前定位失败!");
        }
    }
    /**
     * 提交
     */
    public void onSubmit() {
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        // Requires both coordinates and a non-empty address. getGeocodeSearch and a list tap set
        // all three together.
        if(lat==0||lon==0||StringUtils.isEmpty(tvAddress.getText().toString())){
            ToastUtils.show("请先移动屏幕选择位置!");
            return;
        }
        Intent intent = new Intent();
        // Coordinates are sent as strings; for example, 30.25 becomes "30.25".
        intent.putExtra(PROJECT_LAT, lat + "");
        intent.putExtra(PROJECT_LON, lon + "");
        intent.putExtra(PROJECT_CITY, StrUtil.getDefaultValue(city));
        // All whitespace is removed; for example, "A B\nC" becomes "ABC".
        intent.putExtra(PROJECT_ADDRESS,tvAddress.getText().toString().replaceAll("\\s", ""));
        setResult(ADDRESS_RESULT, intent);

        LoactionBean loaction = new LoactionBean();
        loaction.setLat(lat + "");
        loaction.setLon(lon + "");
        loaction.setTvAddress(tvAddress.getText().toString().replaceAll("\\s", ""));
        // Posts the same values under code -1186 to EventBus listeners, whatever h5Tag is.
        EventBusUtils.post(-1186, loaction);
        if(h5Tag==1){
            // The key "address" equals PROJECT_ADDRESS, so this replaces the address string with
            // the LoactionBean. The second setResult then replaces ADDRESS_RESULT with RESULT_OK.
            intent.putExtra("address",loaction);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        try {
            if (gaodeAmap != null) {
                // The fields are nulled after release, so the null checks in onPause, onResume and
                // onSaveInstanceState skip the map later. Any exception is only printed, and
                // super.onDestroy still runs.
                gaodeAmap.amapDestory();
            }
            mapView = null;
            gaodeAmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 暂停地图
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (gaodeAmap != null) {
                // Pauses the map through the wrapper after the activity's own pause.
                gaodeAmap.onPauseAmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复地图
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (gaodeAmap != null) {
                // Resumes the map through the wrapper after the activity's own resume.
                gaodeAmap.onResumeAmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存地图状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            if (mapView != null) {
                // Stores the map's state in outState. getBundle later passes the saved bundle back
                // to mapView.onCreate.
                mapView.onSaveInstanceState(outState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Blank or whitespace-only text hides the list and skips the query. Any other change
            // issues a new tips request.
            if(StringUtils.isEmpty(charSequence.toString().trim())){
                linList.setVisibility(View.GONE);
                return;
            }
        linList.setVisibility(View.VISIBLE);
        initPoi();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
    private void initPoi(){
        // Queries with the trimmed input text, an empty city string and setCityLimit(true).
        String key= StrUtil.getDefaultValue(etInput.getText()).trim();
        InputtipsQuery inputquery = new InputtipsQuery(
                key, "");
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                // Each reply replaces the whole list shown in linList.
                adapterSearch.setNewData(list);

            }
        });
        inputTips.requestInputtipsAsyn();
    }



}
