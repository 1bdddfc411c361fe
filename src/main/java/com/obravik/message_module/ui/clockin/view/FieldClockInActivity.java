/*
 * Runs a field or late clock-in screen. It reads the punch context from the launching intent,
 * tracks the user's location on a map that also shows the configured clock-in fences, lets one
 * photo be attached, and on submit packs the coordinates, address, remark and photo into a
 * ClockInInfoBean. GaodeAmap reports each location fix through the IGaodeLocationListener
 * callbacks, which update the shared mLatLng, marker and address text. Submitting reads those
 * fields, so it cannot succeed before one successful fix. A photo arrives as an EventBus event
 * that appends to selectList. The finished bean is both posted on EventBus and returned as the
 * activity result before the screen finishes.
 */
package com.obravik.message_module.ui.clockin.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.ClockInImageAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.clockin.presenter.ClockInPresenter;
import com.obravik.message_module.ui.clockin.presenter.IClockInContract;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.clockin.ClockInInfoBean;
import com.obravik.network_library.model.clockin.ClockPageDetailBean;
import com.obravik.permission.PermissionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 外勤打卡
 */
@Route(path = "/message/fieldClockInActivity")
public class FieldClockInActivity extends BaseMvpActivity<IClockInContract.Presenter> implements
        IClockInContract.View, IGaodeLocationListener {

    /**
     * Created in getBundle and given the saved state there; initEventAndData then wraps it in
     * GaodeAmap, so it must already exist by that point. It is nulled in onDestroy.
     */
    MapView mapView;
    private GaodeAmap gaodeAmap;
    /**
     * Created on the first successful fix and only moved after that; removed in onDestroy.
     */
    private Marker marker;

    TextView tvAddress;
    EditText remarkEditText;
    Button btnAdd;
    AutoToolbar autoToolbar;

    public RecyclerView rvPhoto;

    /**
     * 上下班打卡地址
     */
    private ClockPageDetailBean.TimeCurrentPeriodBean.AddressBean addresses;
    /**
     * Work addresses from the launching intent; each gets a fence drawn around its lat/lon,
     * labelled with its time range, on the first fix.
     */
    private List<ClockPageDetailBean.TimeGroupCacheEntityBean.AddressesBean> beanList;
    /**
     * A value of 1 selects late clock-in mode, which hides the map, changes the texts and uses
     * different event codes; any other value, including the default -1, is field mode.
     */
    private Integer tag = -1;
    /**
     * When this equals "2", a photo is required before submit.
     */
    private String clockType = "";

    private String createType = "";
    public ClockInImageAdapter adapterPhoto;
    /**
     * Shared with adapterPhoto, which renders it. The adapter max is set to 1, and submit sends
     * only the first entry.
     */
    public List<LocalMedia> selectList = new ArrayList<>();
    /**
     * When false, field mode shows a warning dialog on entry.
     */
    private Boolean flowType = false;

    /**
     * Last successful fix. It stays null until one arrives, and submit refuses while it is null.
     */
    private LatLng mLatLng;
    /**
     * Shared location-problem dialog, so repeated failures do not stack a new dialog while one is
     * still showing.
     */
    PubDialog dialogs = null;
    private String url;
    private String source;



    @Override
    public IClockInContract.Presenter initPresenter() {
        return new ClockInPresenter();
    }

    @Override
    public void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        mapView = findViewById(R.id.map_view);
        mapView.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_field_clock_in;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Set true when the permission helper reports the settingUp case during a location permission
     * request.
     */
    private boolean settingUpTag = false;
    /**
     * Builds a one-column, non-scrolling photo list; its add tile asks for camera permission and
     * then opens the camera screen with typeTag 2. The double-click guard stops two camera screens
     * opening from fast taps. Photos are added to selectList only in onEvent.
     */
    private void iniPhoto() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager);
        adapterPhoto = new ClockInImageAdapter(this, selectList, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                PermissionUtil.requestPermission(this, getResources().getString(R.string.permission_camera), () -> {
                    ARouter.getInstance()
                            .build("/common/CameraClockInActivity")
                            .withInt("typeTag", 2)
                            .navigation(atys);
                }, PermissionData.Group.CAMERA);
            }
        });
        adapterPhoto.setSelectMax(1);
        rvPhoto.setAdapter(adapterPhoto);
        // Tapping a photo opens a preview dialog at the tapped position. The preview list is
        // rebuilt from each entry's pathUrl via ImageUtils.urlPath, and nothing opens when
        // selectList is empty.
        adapterPhoto.setOnItemClickListener((position, v) -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            if (CollectionUtils.isNotEmpty(selectList)) {
                List<LocalMedia> list = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    list.add(new LocalMedia(0, "", "", ImageUtils.urlPath(selectList.get(i).getPathUrl())));
                }
                new CommonImageDialog(this, list, position).show();
            }
        });
    }

    private void initViews() {
        tvAddress = findViewById(R.id.tv_address);
        remarkEditText = findViewById(R.id.remarkEditText);
        btnAdd = findViewById(R.id.btn_add);
        autoToolbar = findViewById(R.id.auto_toolbar);
        // The submit button is routed to onViewClickeds.
        btnAdd.setOnClickListener(this::onViewClickeds);

    }

    @Override
    public void initEventAndData() {
        // Injection and EventBus registration happen before anything else, so the photo event can
        // be received for the whole life of the screen.
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        initViews();
        rvPhoto = findViewById(R.id.rv_photo);
        // Passing this as the listener routes location callbacks into gaodeLocationSuccessful and
        // gaodeLocationFailt below.
        gaodeAmap = new GaodeAmap(this, mapView, this);
        gaodeAmap.setLocationChangedTag(true);
        // The launching intent must carry extras: with no extras bundle these reads throw
        // NullPointerException.
        addresses = (ClockPageDetailBean.TimeCurrentPeriodBean.AddressBean) getIntent().getExtras().getSerializable("addresses");
        beanList = (List<ClockPageDetailBean.TimeGroupCacheEntityBean.AddressesBean>) getIntent().getExtras().getSerializable("beanList");
        tag = getIntent().getExtras().getInt("tag", -1);
        clockType = getIntent().getExtras().getString("type", "");
        createType = getIntent().getExtras().getString("createType", "");
        source = getIntent().getExtras().getString("source");
        flowType = getIntent().getExtras().getBoolean("flowType", false);
        MLog.e("=参数=" + ("addresses=" + addresses
                + "beanList=" + new Gson().toJson(beanList)
                + "clockType=" + clockType
                + "source=" + source
                + "flowType=" + flowType));
        // Late mode hides the map and switches the button, title and remark hint to late clock-in
        // wording.
        if (tag == 1) {
            mapView.setVisibility(View.GONE);
            btnAdd.setText("迟到打卡");
            autoToolbar.setTitle("迟到打卡");
            remarkEditText.setHint("请填写迟到说明");
        } else {
            if (!flowType) {
                // This local dialog is independent of the dialogs field; confirm only dismisses
                // it.
                PubDialog dialogs = new PubDialog(this, false);
                dialogs.show();
                dialogs.setTitle("提示");
                dialogs.setMessage("一经发现日常外勤卡打卡地址为家庭住址等非工作场合的，一律视为“无效外勤卡”，按“缺卡”考核管理执行，点击确认继续完成外勤打卡，点击取消则退出外勤打卡");
                dialogs.setGravity(Gravity.LEFT);
                dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialogs.dismiss();
                    }
                });
            }
        }
        // Optional coordinates pre-centre the camera at zoom 15 before the first fix. mLng must be
        // present whenever mLat is, because Double.valueOf of a null string throws.
        String mLat = getIntent().getStringExtra("mLat");
        String mLng = getIntent().getStringExtra("mLng");
        if (!StringUtils.isEmpty(mLat)) {
            LatLng latLng = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
            gaodeAmap.changeCameraLocation(latLng, 15);
        }
        // Runs last, after rvPhoto has been looked up.
        iniPhoto();
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

            MLog.e("=参数=" + aMapLocation.toStr());
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            mLatLng = latLng;
            if (marker == null) {
                if (!ObjectUtils.isEmpty(latLng) && !ObjectUtils.isEmpty(latLng.latitude)) {
                    marker = UtilMarker.createClockInMarker(gaodeAmap.mAMap, latLng, this);
                    gaodeAmap.changeCameraLocation(latLng, 15);
                    if (beanList != null && beanList.size() > 0) {
                        for (ClockPageDetailBean.TimeGroupCacheEntityBean.AddressesBean bean : beanList) {
                            LatLng latLng2 = new LatLng(bean.getLat(), bean.getLon());
                            UtilMarker.createClockInFence(gaodeAmap, latLng2, bean.getTimeRange());
                        }
                    }
                }
            } else {
                if (!ObjectUtils.isEmpty(latLng) && !ObjectUtils.isEmpty(latLng.latitude)) {
                    marker.setPosition(latLng);
                }
            }

            if (tvAddress != null) {
                if (StringUtils.isEmpty(aMapLocation.getAddress())) {
                    // The helper's listener uses only the failure callback and the geocode result;
                    // its other callbacks are empty.
                    GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(this, new IGaodeLocationListener() {
                        @Override
                        public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

                        }

                        @Override
                        public void gaodeLocationFailt() {
                            // Shows the same location prompt as the activity's own failure
                            // callback, unless one is already showing.
                            if (dialogs == null || (dialogs != null && !dialogs.isShowing())) {
                                dialogs = new PubDialog(FieldClockInActivity.this, true);
                                dialogs.show();
                                dialogs.setTitle("当前缺少定位权限或者服务");
                                dialogs.setMessage("请允许“员工考勤”模块使用您的定位，请开启通知栏的定位服务或者点击确认权限");
                                dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                                    @Override
                                    public void onConfirmListener() {
                                        dialogs.dismiss();
                                        // If GPS is off, confirm sends the user to turn it on;
                                        // otherwise it requests the location permission group.
                                        if (!LocationServiceUtils.getGpsStatus(FieldClockInActivity.this)) {
                                            LocationServiceUtils.getToOpenGps(FieldClockInActivity.this);
                                        } else {
                                            UtilPermission.requestPermission(FieldClockInActivity.this, getResources().getString(R.string.permission_location), new IPermissionService() {

                                                @Override
                                                public void settingUp() {
                                                    settingUpTag = true;
                                                }

                                                @Override
                                                public void Successful() {
                                                }

                                            }, PermissionData.Group.LOCATION);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
                            // A result is accepted only when a formatted address exists and the
                            // query point has a nonzero latitude; otherwise the label shows a
                            // not-found placeholder.
                            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null
                                    && regeocodeResult.getRegeocodeQuery() != null && regeocodeResult.getRegeocodeQuery().getPoint() != null
                                    && regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                                tvAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                            } else {
                                tvAddress.setText(("未获取到地址..."));
                            }
                        }

                        @Override
                        public void getMarkerClick(Marker marker) {

                        }

                    });

                    //设置异步逆地理编码请求
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(mLatLng.latitude, mLatLng.longitude), 200, GeocodeSearch.AMAP);
                    geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(query);
                } else {
                    // This branch is reached only when the fix's address is non-empty, so the text
                    // is always that address.
                    tvAddress.setText(StringUtils.isEmpty(aMapLocation.getAddress()) ? "" : aMapLocation.getAddress());
                }
            }
        }
    }

    @Override
    public void gaodeLocationFailt() {
        MLog.e("回调失败！！！");
        if (dialogs == null || (dialogs != null && !dialogs.isShowing())) {
            dialogs = new PubDialog(this, true);
            dialogs.show();
            dialogs.setTitle("当前缺少定位权限或者服务");
            dialogs.setMessage("请允许“员工考勤”模块使用您的定位，请开启通知栏的定位服务或者点击确认权限");
            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialogs.dismiss();
                    if (!LocationServiceUtils.getGpsStatus(FieldClockInActivity.this)) {
                        LocationServiceUtils.getToOpenGps(FieldClockInActivity.this);
                    } else {
                        UtilPermission.requestPermission(FieldClockInActivity.this, getResources().getString(R.string.permission_location), new IPermissionService() {
                            @Override
                            public void settingUp() {
                                settingUpTag = true;
                            }

                            @Override
                            public void Successful() {
                            }

                        }, PermissionData.Group.LOCATION);
                    }
                }
            });
        }
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result, String from) {

    }

    @Override
    public void getMarkerClick(Marker marker) {

    }

    /**
     * Event code -1213 carries a String URL that becomes a new selectList entry. Any other payload
     * type for that code would fail the cast.
     */
    @Subscribe
    public void onEvent(AnyEventType event) {
        if (-1213 == event.getEventCode()) {
            url = (String) event.getAnyData();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(url);
            selectList.add(localMedia);
            adapterPhoto.notifyDataSetChanged();
        }
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    /**
     * Saves the map state with the activity state; any exception from the map is printed and
     * swallowed.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            if (mapView != null) {
                //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
                mapView.onSaveInstanceState(outState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the map's lifecycle in step with the activity; errors are printed and swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (gaodeAmap != null) {
                gaodeAmap.onResumeAmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the map alongside the activity, with the same swallowing of errors.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (gaodeAmap != null) {
                gaodeAmap.onPauseAmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters from EventBus first so no photo event reaches the destroyed screen, then
     * destroys the map, drops references and removes the marker.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBusUtils.unregister(this);
            if (gaodeAmap != null) {
                gaodeAmap.amapDestory();
            }
            mapView = null;
            gaodeAmap = null;
            if (marker != null) {
                marker.remove();
            }
            marker = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: a photo when clockType is "2", then a fix. The bean always gets a
     * non-null URL list, either empty or holding the first photo. Coordinates become strings by
     * concatenation, so a latitude of 30.5 gives "30.5". The address is whatever tvAddress shows,
     * which may still be empty if geocoding has not returned.
     */
    public void onViewClickeds(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (view.getId() == R.id.btn_add) {
            if (StringUtils.equals("2", clockType) && selectList.size() <= 0) {
                toast.ToastUtils.show("拍照图片不能为空！");
                return;
            }
            if (ObjectUtils.isEmpty(mLatLng)) {
                toast.ToastUtils.show("经纬度不能为空！");
                return;
            }
            if (ObjectUtils.isEmpty(mLatLng.latitude)) {
                toast.ToastUtils.show("经纬度不能为空！");
                return;
            }
            List<String> list = new ArrayList<>();
            ClockInInfoBean bean = new ClockInInfoBean();
            if (selectList.size() > 0) {
                list.add(selectList.get(0).getPathUrl());
                bean.setListUrl(list);
            } else {
                bean.setListUrl(list);
            }
            bean.setClockLat(mLatLng.latitude + "");
            bean.setClockLon(mLatLng.longitude + "");
            bean.setRemark(remarkEditText.getText().toString());
            bean.setAddress(tvAddress.getText().toString());
            bean.setCreateType(createType);
            MLog.e("dealEventBus", "source:::" + source);
            // Event code depends on mode and source. Late mode from "home" posts -1247 plainly,
            // and from any other source posts -1225 as sticky. Field mode posts -1248 or -1212 on
            // the same split. Sticky posts stay available to a subscriber that registers later.
            if (tag == 1) {
                if (TextUtils.equals(source, "home")) {
                    EventBus.getDefault().post(new AnyEventType(-1247, bean));
                } else {
                    EventBus.getDefault().postSticky(new AnyEventType(-1225, bean));
                }
            } else {
                if (TextUtils.equals(source, "home")) {
                    EventBus.getDefault().post(new AnyEventType(-1248, bean));
                } else {
                    EventBus.getDefault().postSticky(new AnyEventType(-1212, bean));
                }
            }

            // The same bean is returned as the activity result before the screen closes, so
            // callers waiting on the result and EventBus subscribers both receive it.
            Intent intent = new Intent();
            intent.putExtra("result", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
