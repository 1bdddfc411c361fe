/*
 * Lets the user pick a project location on an AMap view and hands latitude, longitude, city and
 * address back to the caller. A point can come from four sources: the launching "data" bundle, the
 * stored current location, a map tap, or a tapped input-tip suggestion. A map tap is
 * reverse-geocoded asynchronously and the answer comes back through getGeocodeSearch. Every source
 * writes the shared lat, lon, city and tvAddress state and moves the one marker. getBundle creates
 * mapView, which initEventAndData passes into GaodeAmap, and isStart then uses both. onSubmit
 * checks that state, sets the result, posts the location on the event bus and finishes.
 */
package com.obravik.common_library.ui.register.project.view;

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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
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
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.work.LoactionBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

import java.util.List;

/**
 * 项目地址
 */
@Route(path = "/common/projectAddressActivity")
public class ProjectAddressActivity extends BaseActivity implements IGaodeLocationListener, TextWatcher {
    /**
     * Request code used by every start overload. ADDRESS_RESULT (11) is the result code onSubmit
     * sets unless h5Tag is 1.
     */
    public static final int ADDRESS_REQUEST = 0x0A;
    public static final int ADDRESS_RESULT = 0x0B;
    /**
     * Result extra keys written by onSubmit. All four values are strings; lat and lon are turned
     * into text by concatenation.
     */
    public static String PROJECT_LAT = "lat";// 维度
    public static String PROJECT_LON = "lon"; // 经度
    public static String PROJECT_CITY = "city"; // 城市
    public static String PROJECT_ADDRESS = "address"; //地址
    /**
     * 编辑框
     */
    EditText etInput;
    /**
     * 列表
     */
    RecyclerView rvList;
    /**
     * 选择地址
     */
    TextView tvAddress;
    /**
     * 维度和经度
     */
    private double lat, lon;
    /**
     * Wraps mapView and exposes mAMap, which the marker, camera moves, fence circle and tap
     * listener all use. It is set to null in onDestroy.
     */
    private GaodeAmap gaodeAmap;

    /**
     * Comes from the stored location, a geocode result or a tip's district. It stays null when the
     * point came only from the launching bundle, and onSubmit passes it through
     * StrUtil.getDefaultValue.
     */
    private String city;
    private SearchAddressListAdapter adapterSearch;
    LinearLayout linList;
    LinearLayout linSearch;
    MapView mapView;
    /**
     * Read from the "tag" int extra, with -1 as the default. The value 1 turns on fence mode: the
     * search bar is hidden, a circle is drawn and map taps are limited to it.
     */
    private int tag = -1;

    /**
     * Assigned only in isStart, and only in fence mode when the stored location is used. Otherwise
     * it stays null, and in fence mode every tap is then rejected.
     */
    private Circle circle;

    /**
     * H5页面标记
     */
    @Autowired(name = "h5Tag")
    public Integer h5Tag = -1;

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_ac_project_address;
    }

    @Override
    public void initEventAndData() {
        // Fills h5Tag from the "h5Tag" extra through the Autowired injector; onSubmit later reads
        // that value.
        ARouter.getInstance().inject(this);
        etInput = (EditText) findViewById(R.id.et_input);

        linList = (LinearLayout) findViewById(R.id.lin_list);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        linSearch = findViewById(R.id.lin_search);

        //提交
        findViewById(R.id.tv_submit).setOnClickListener(view -> onSubmit());
        //定位当前
        findViewById(R.id.lin_location).setOnClickListener(view -> onLocationMyself());
        // getExtras() is null when the activity is started through start(Activity) or
        // start(Fragment), since those put no extras, so tag keeps -1.
        if (getIntent() != null && getIntent().getExtras()!=null) {
            tag = getIntent().getExtras().getInt("tag", -1);
        }
        //高德地图初始化
        gaodeAmap = new GaodeAmap(this, mapView, this);
        // In fence mode a point can only come from a map tap inside the circle or from the stored
        // location.
        if (tag == 1) {
            linSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        // The map view is looked up here because MapView.onCreate needs the saved-state bundle
        // passed to this method.
        mapView = findViewById(R.id.map_view);
        mapView.onCreate(bundle);
    }

    @Override
    public void isStart() {
        // The address line stays hidden until some source supplies a point.
        tvAddress.setVisibility(View.GONE);
        if (getIntent() != null) {
            if (getIntent().getBundleExtra("data") != null) {
                Bundle bundle = getIntent().getBundleExtra("data");
                if (bundle != null) {
                    double bundleLat = bundle.getDouble("lat", 0d);
                    double bundleLon = bundle.getDouble("lon", 0d);
                    String address = bundle.getString("address", "");
                    // A zero latitude or longitude counts as "no value", so a point lying exactly
                    // on the equator or prime meridian falls through to the stored location.
                    if (bundleLat != 0d && bundleLon != 0d) {
                        lat = bundleLat;
                        lon = bundleLon;
                        tvAddress.setText(address);
                        tvAddress.setVisibility(View.VISIBLE);


                        //显示地图
                        LatLng point = new LatLng(lat, lon);
                        // One marker is reused by every selection path; it is created the first
                        // time it is needed and only moved after that.
                        if (mMarker == null) {
                            mMarker = UtilMarker.createProjectMarker(gaodeAmap.mAMap, point);
                        } else {
                            mMarker.setPosition(point);
                        }
                        if (gaodeAmap != null)
                            gaodeAmap.changeCameraLocation(point, 12f);
                    }
                }
            }
        }
        // Used only when the bundle gave no usable point. Because lat is already nonzero when the
        // bundle did supply one, the fence circle below is then never drawn.
        if (lat == 0d || lon == 0d) {
            //获取当前坐标
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            if (locationInfo != null) {
                if (locationInfo.getLat() != 0.0 && locationInfo.getLon() != 0.0) {
                    lat = locationInfo.getLat();
                    lon = locationInfo.getLon();
                    city = locationInfo.getCityName();
                    tvAddress.setText(locationInfo.getAddress());
                    tvAddress.setVisibility(View.VISIBLE);
                    //显示地图
                    LatLng point = new LatLng(lat, lon);
                    if (mMarker == null) {
                        mMarker = UtilMarker.createProjectMarker(gaodeAmap.mAMap, point);
                    } else {
                        mMarker.setPosition(point);
                    }
                    // Fence radius of 2000 (metres in the AMap circle API) around the stored
                    // location.
                    if (tag == 1) {
                        circle = gaodeAmap.setCircleMore(new LatLng(lat, lon), 2000d); // 设置围栏
                    }
                    gaodeAmap.changeCameraLocation(point, 12f);

                }
            }
        }
        // The tip list stays hidden until text is typed. The text listener is attached after the
        // initial setup, so setup does not trigger a search.
        linList.setVisibility(View.GONE);
        etInput.addTextChangedListener(this);
        //地图点击事件
        gaodeAmap.mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // In fence mode a tap is accepted only inside the circle. A tap outside, or a
                // missing circle, only shows a toast.
                if (tag == 1) {
                    //围栏判断，只能范围内选择！
                    if (circle != null) {
                        if (circle.contains(latLng)) {
                            if (mMarker == null) {
                                mMarker = UtilMarker.createProjectMarker(gaodeAmap.mAMap, latLng);
                            } else {
                                mMarker.setPosition(latLng);
                            }
                            // Reverse-geocodes the tapped point within a 200 radius. The marker
                            // moves at once, but lat, lon and the address change only when
                            // getGeocodeSearch receives the answer.
                            new GeocoderSearchUtils(ProjectAddressActivity.this, ProjectAddressActivity.this)
                                    .getGeocodeSearch().getFromLocationAsyn(
                                    new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200f, "autonavi"));
                        } else {
                            ToastUtils.show("不在围栏内，无法选择！");
                        }
                    } else {
                        ToastUtils.show("围栏不存在！");
                    }

                } else {
                    if (mMarker == null) {
                        mMarker = UtilMarker.createProjectMarker(gaodeAmap.mAMap, latLng);
                    } else {
                        mMarker.setPosition(latLng);
                    }
                    new GeocoderSearchUtils(ProjectAddressActivity.this, ProjectAddressActivity.this)
                            .getGeocodeSearch().getFromLocationAsyn(
                            new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200f, "autonavi"));
                }
            }
        });
        //初始化列表
        initAdapter();

    }


    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String msg) {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * 结果处理
     */
    @Override
    public void getGeocodeSearch(RegeocodeResult result) {
        // Accepts only a complete answer with a nonzero latitude. The coordinates are taken from
        // the query point, which is the tapped spot, not from the returned address.
        if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null
                && result.getRegeocodeQuery() != null && result.getRegeocodeQuery().getPoint() != null && result.getRegeocodeQuery().getPoint().getLatitude() != 0d) {
            lat = result.getRegeocodeQuery().getPoint().getLatitude();
            lon = result.getRegeocodeQuery().getPoint().getLongitude();
            city = result.getRegeocodeAddress().getCity();
            tvAddress.setText(result.getRegeocodeAddress().getFormatAddress());
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            // On a failed lookup the selection is cleared so onSubmit refuses to submit, while the
            // marker stays where it was tapped.
            lat = 0d;
            lon = 0d;
            tvAddress.setText("");
            tvAddress.setVisibility(View.GONE);
        }
    }


    /**
     * 获取地址
     */
    @Override
    public void getPoiResult(PoiResultV2 poiResult) {
        // Defers to the interface's default handling; POI results play no part here.
        IGaodeLocationListener.super.getPoiResult(poiResult);
    }


    /**
     * 初始化列表
     */
    private void initAdapter() {
        //设置布局
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapterSearch = new SearchAddressListAdapter();
        rvList.setAdapter(adapterSearch);
        adapterSearch.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // A second tap arriving too quickly is dropped.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Tip suggestion = adapterSearch.getData().get(position);
                // A tip with no point or a zero coordinate cannot be placed on the map.
                if (suggestion == null || suggestion.getPoint() == null || suggestion.getPoint().getLatitude() == 0d || suggestion.getPoint().getLongitude() == 0d) {
                    ToastUtils.show("该地区无法获取经纬度!");
                } else {
                    etInput.setText(StringUtils.isEmpty(suggestion.getName()) ? "" : suggestion.getName());
                    lat = suggestion.getPoint().getLatitude();
                    lon = suggestion.getPoint().getLongitude();
                    city = suggestion.getDistrict();
                    // District and name are joined with no separator.
                    tvAddress.setText(suggestion.getDistrict() + suggestion.getName());
                    tvAddress.setVisibility(View.VISIBLE);

                    //显示地图
                    LatLng point = new LatLng(lat, lon);
                    if (mMarker == null) {
                        mMarker = UtilMarker.createProjectMarker(gaodeAmap.mAMap, point);
                    } else {
                        mMarker.setPosition(point);
                    }
                    // Uses the camera overload without the 12f zoom given elsewhere, so the zoom
                    // level is whatever GaodeAmap's one-argument version applies.
                    gaodeAmap.changeCameraLocation(point);
                    // Puts the cursor after the last character.
                    if (!TextUtils.isEmpty(etInput.getText()))
                        etInput.setSelection(etInput.getText().toString().length()); // 光标在最后一个字符位置
                    linList.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Every overload uses ADDRESS_REQUEST. Only the Bundle overload passes "data", whose "lat",
     * "lon" and "address" keys isStart reads. The Fragment overload delivers the result to the
     * fragment.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ProjectAddressActivity.class);
        context.startActivityForResult(intent, ADDRESS_REQUEST);
    }

    public static void start(Activity context, Bundle bundle) {
        Intent intent = new Intent(context, ProjectAddressActivity.class);
        intent.putExtra("data", bundle);
        context.startActivityForResult(intent, ADDRESS_REQUEST);
    }

    public static void start(Fragment frag) {
        Intent intent = new Intent(frag.getContext(), ProjectAddressActivity.class);
        frag.startActivityForResult(intent, ADDRESS_REQUEST);
    }

    /**
     * 获取当前位置
     */
    public void onLocationMyself() {
        // Only recentres the camera. The marker, lat and lon are left as they were, so a submit
        // still uses the previous pick.
        LocationInfo info = Storage.getInstance().getLocationInfo();
        if (info != null) {
            if (info.getLat() != 0d && info.getLon() != 0d) {
                LatLng point = new LatLng(info.getLat(), info.getLon());
                gaodeAmap.changeCameraLocation(point, 12f);
                return;
            }
        }
        ToastUtils.show("获取当前定位失败!");
    }

    /**
     * 提交
     */
    public void onSubmit() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Submitting needs nonzero coordinates and a non-empty address, which only a successful
        // pick provides.
        if (lat == 0d || lon == 0d || StringUtils.isEmpty(tvAddress.getText().toString())) {
            ToastUtils.show("请先点击屏幕选择位置!");
        } else {
            Intent data = new Intent();
            // For example, a latitude of 30.5 is sent as the string "30.5".
            data.putExtra(PROJECT_LAT, lat + "");
            data.putExtra(PROJECT_LON, lon + "");
            data.putExtra(PROJECT_CITY, StrUtil.getDefaultValue(city));
            // Removes every whitespace character from the address, including inner spaces.
            data.putExtra(PROJECT_ADDRESS, tvAddress.getText().toString().replaceAll("\\s", ""));
            setResult(ADDRESS_RESULT, data);
            LoactionBean bean = new LoactionBean();
            bean.setLat(lat + "");
            bean.setLon(lon + "");
            bean.setTvAddress(tvAddress.getText().toString().replaceAll("\\s", ""));
            // Posted under event code -1186 before finishing, whatever the value of h5Tag.
            EventBusUtils.post(-1186, bean);
            // For H5 callers the result becomes RESULT_OK, and the "address" extra, which is the
            // same key as PROJECT_ADDRESS, is overwritten with the bean. The second setResult is
            // the one that takes effect.
            if (h5Tag.intValue() == 1) {
                //h5定位
                data.putExtra("address", bean);
                setResult(Activity.RESULT_OK, data);
            }
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map errors are caught and printed so the base lifecycle still completes.
        try {
            if (mapView != null)
                mapView.onSaveInstanceState(outState);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the map's lifecycle in step with the activity; gaodeAmap is null after onDestroy.
        try {
            if (gaodeAmap != null)
                gaodeAmap.onResumeAmap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (gaodeAmap != null)
                gaodeAmap.onPauseAmap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Tears down the map, then drops the references and removes the marker. super.onDestroy
        // runs even when this cleanup throws.
        try {
            if (gaodeAmap != null)
                gaodeAmap.amapDestory();
            mapView = null;
            gaodeAmap = null;
            if (mMarker != null) {
                mMarker.remove();
            }
            mMarker = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Shared by isStart, the tap listener and tip selection, and removed in onDestroy.
     */
    private Marker mMarker;

    @Override
    public void getMarkerClick(Marker marker) {
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

    }

    @Override
    public void gaodeLocationFailt() {
        // A failed location fix leads to a request for the location permission group; the success
        // callback does nothing.
        PermissionUtil.requestPermission(this, StringUtils.getString(R.string.permission_location), new IPermissionService() {
            @Override
            public void success() {
            }
        }, PermissionData.Group.LOCATION);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Blank or whitespace-only input hides the list. Any other change starts a new tip query,
        // one per keystroke.
        if (StringUtils.isEmpty(s.toString().trim())) {
            linList.setVisibility(View.GONE);
        } else {
            linList.setVisibility(View.VISIBLE);
            initPoi();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void initPoi() {
        // Captured so the async callback can tell whether its reply still matches the box's text.
        String keyName = StrUtil.getDefaultValue(etInput.getText()).trim();
        //第一个参数表示提示关键字，第二个参数默认代表全国，也可以为城市区号
        InputtipsQuery inputquery = new InputtipsQuery(keyName, "");
        inputquery.setCityLimit(true);//设置限定城市
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            /**
             * 得到提示词
             */
            @Override
            public void onGetInputtips(List<Tip> tipList, int rCode) {
                // Only a successful reply for the current input replaces the list.
                if (rCode != AMapException.CODE_AMAP_SUCCESS
                        || !keyName.equals(StrUtil.getDefaultValue(etInput.getText()).trim())) {
                    // For example, a reply for "ab" that arrives after "abc" has been typed is
                    // discarded here.
                    return;
                }
                // Replaces the whole list with the new tips.
                adapterSearch.setNewData(tipList);
            }
        });
        //发起异步请求
        inputTips.requestInputtipsAsyn();
    }

}
