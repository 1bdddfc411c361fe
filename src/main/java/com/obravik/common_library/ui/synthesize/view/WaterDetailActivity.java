/*
 * Shows a water-usage detail screen: a map inside a scroll view, a query-date picker, and text
 * fields for vehicle, water and work figures. getBundle finds the map view and passes it the
 * saved-state bundle. isStart then wraps it in GaodeAmap, sets up touch sharing with the scroll
 * view, and, once the map loads, centers it on the stored project position and places a facility
 * marker there. The chosen date lives in year, month and day, which start at today and are updated
 * by the picker. onResume, onPause and onDestroy forward to the map wrapper, which is null before
 * isStart and after onDestroy.
 */
package com.obravik.common_library.ui.synthesize.view;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.synthesize.presenter.ISynthesizeContract;
import com.obravik.common_library.ui.synthesize.presenter.SynthesizePresenter;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import cn.qqtheme.framework.picker.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 耗水详情
 */
public class WaterDetailActivity extends BaseMvpActivity<ISynthesizeContract.Presenter> implements ISynthesizeContract.View, IGaodeLocationListener{

    /**
     * Holds the map. The map touch listener toggles this view's interception so map drags do not
     * scroll the page.
     */
    NestedScrollView scrollView;

    EditText etInput;
    TextView tvSearchTime;//查询时间

    TextView tvPlate;//车牌号
    TextView tvType;//类型
    TextView tvDriver;//司机
    TextView tvPhone;//电话
    ImageView iconWeather;//天气ICON
    TextView tvWeather;//天气
    TextView tvTemp;//温度
    TextView tvTime;//时间

    TextView tvWaterCount;//加水次数
    TextView tvWaterQuantity;//加水量
    TextView tvWaterId;//加水电子
    TextView tvStopTime;//静止时间
    TextView tvWaterTime;//加水时间

    TextView tvRunMile;//行驶里程
    TextView tvRunTime;//行驶时间
    TextView tvWorkMile;//作业里程
    TextView tvWorkArea;//作业面积
    TextView tvWorkTime;//作业时间


    /**
     * Found and given onCreate in getBundle. GaodeAmap is built on it later, in isStart.
     */
    TextureMapView mapView;//地图

    /**
     * Created in isStart, so the lifecycle methods check it for null before forwarding.
     */
    private GaodeAmap gaodeAmap;


    /**
     * Selected query date. It is set to today in isStart, replaced on each pick, and used as the
     * picker's initial selection.
     */
    private int year;
    private int month;
    private int day;

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_detail;
    }

    @Override
    public void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        mapView = findViewById(R.id.map_view);
        // The bundle is forwarded so the map view can restore its state. It must get onCreate
        // before GaodeAmap uses it.
        mapView.onCreate(bundle);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {

        scrollView = findViewById(R.id.scroll_view);

        etInput = findViewById(R.id.et_input);
        tvSearchTime = findViewById(R.id.tv_search_time);
        tvPlate = findViewById(R.id.tv_plate);
        tvType = findViewById(R.id.tv_type);
        tvDriver = findViewById(R.id.tv_driver);
        tvPhone = findViewById(R.id.tv_phone);
        iconWeather = findViewById(R.id.icon_weather);
        tvWeather = findViewById(R.id.tv_weather) ;
        tvTemp = findViewById(R.id.tv_temp);
        tvTime = findViewById(R.id.tv_time);

        tvWaterCount = findViewById(R.id.tv_water_count);
        tvWaterQuantity = findViewById(R.id.tv_water_quantity);
        tvWaterId = findViewById(R.id.tv_water_id);
        tvStopTime = findViewById(R.id.tv_stop_time);
        tvWaterTime = findViewById(R.id.tv_water_time);

        tvRunMile = findViewById(R.id.tv_run_mile);
        tvRunTime = findViewById(R.id.tv_run_time);
        tvWorkMile = findViewById(R.id.tv_work_mile);
        tvWorkArea = findViewById(R.id.tv_work_area);
        tvWorkTime = findViewById(R.id.tv_work_time);

        findViewById(R.id.lin_search_time).setOnClickListener((view)-> onSearchTime());

    }

    @Override
    public void isStart() {
        // This activity is passed as the IGaodeLocationListener, so location and search results
        // come back to the overrides below.
        gaodeAmap = new GaodeAmap(this, mapView, this);

        gaodeAmap.mAMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // On DOWN, the scroll view is told not to intercept touches, so a drag pans the
                // map. UP hands scrolling back.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }else if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
            }
        });

        gaodeAmap.mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {//地图加载成功回调
            @Override
            public void onMapLoaded() {
                // Both steps wait for the map-loaded callback, so the camera move and the marker
                // apply to a ready map.
                moveToProjectCenter();

                // The marker bean reuses the project's stored latitude and longitude, so the
                // marker sits at the same point the camera centers on.
                FacilityInfoBean bean = new FacilityInfoBean();
                bean.setFacilityName("加水电");
                bean.setPositionLat(Storage.getInstance().getProjectInfo().getPositionLat());
                bean.setPositionLon(Storage.getInstance().getProjectInfo().getPositionLon());
                UtilMarker.addFacility(WaterDetailActivity.this, gaodeAmap.mAMap,bean);

            }
        });

        // Each part is parsed from today's date. For example, "MM" gives text such as "03", which
        // parses to 3.
        year = getIntDate("yyyy");
        month = getIntDate("MM");
        day = getIntDate("dd");

        // Shown as yyyy-MM-dd, with zero padding.
        tvSearchTime.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
    }

    public void onSearch(){

    }

    /////获//取//时//间////////////////////////////////////////////////



    public void onSearchTime() {
        getDateDialog();
    }

    private void getDateDialog() {
        DatePicker datePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        PickerUtils.setDatePickerType(this, datePicker);
        datePicker.setSubmitText("确定");
        datePicker.setCancelText("取消");

        // The end of the range is recomputed from the clock each time the dialog opens, so dates
        // after today cannot be picked.
        datePicker.setRangeEnd(getIntDate("yyyy"), getIntDate("MM") , getIntDate("dd"));
        // Reopens on the last picked date, or on today if nothing has been picked.
        datePicker.setSelectedItem(year, month , day);

        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker reports strings, which are parsed back into the int fields for the
                // next opening.
                WaterDetailActivity.this.year = Integer.parseInt(year);
                WaterDetailActivity.this.month = Integer.parseInt(month);
                WaterDetailActivity.this.day = Integer.parseInt(day);

                // The label is built directly from the picker's strings.
                String time = year + "-" + month+ "-" + day;
                tvSearchTime.setText(time);
            }
        });

        datePicker.show();
        PickerUtils.setPickerTypeface(datePicker);
    }



    private int getIntDate(String str){
        // The pattern must produce digits only, or parseInt throws NumberFormatException. "dd"
        // yields, for example, "07", which gives 7.
        String date = new SimpleDateFormat(str).format(new Date());
        return Integer.parseInt(date);
    }

    /////定//位//项//目//中//心////////////////////////////////////////////////

    @Override
    public void gaodeLocationSuccessful(AMapLocation location) {

    }

    @Override
    public void gaodeLocationFailt() {
        // When locating fails, the location permission group is requested, with a prompt from
        // R.string.permission_location. The success callback does nothing.
        PermissionUtil.requestPermission(this, StringUtils.getString(com.obravik.common_library.R.string.permission_location), new IPermissionService() {
            @Override
            public void success() {

            }
        }, PermissionData.Group.LOCATION);
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    @Override
    public void getPoiResult(PoiResultV2 result) {
        // Defers to the interface's default implementation.
        IGaodeLocationListener.super.getPoiResult(result);
    }

    @Override
    public void getMarkerClick(Marker marker) {

    }

    private void moveToProjectCenter(){
        LoginBean.ProjectListBean projectListBean = Storage.getInstance().getProjectInfo();
        // Moves the camera only when both coordinates are non-empty and not "0". Otherwise the map
        // keeps its default view.
        if(!StringUtils.isEmpty(projectListBean.getPositionLat()) && !StringUtils.isEmpty(projectListBean.getPositionLon()) && !"0".equals(projectListBean.getPositionLat()) && !"0".equals(projectListBean.getPositionLon())){
            LatLng location  = new LatLng(Double.parseDouble(projectListBean.getPositionLat()),Double.parseDouble(projectListBean.getPositionLon()));
            // Zoom level 13.5.
            gaodeAmap.changeCameraLocation(location,13.5f);
        }

    }
    /////////////////////////////////////////////////////////////

    private void setValue(){
        // Clears the detail fields and leaves only unit suffixes, such as "km" for mileage and "h"
        // for durations.
        tvPlate.setText("");
        tvType.setText("");
        tvDriver.setText("");
        tvPhone.setText("");
        tvWeather.setText("");
        tvTemp.setText("");
        tvTime.setText("");
        tvWaterCount.setText("次");
        tvWaterQuantity.setText("L");
        tvWaterId.setText("");
        tvStopTime.setText("h");
        tvWaterTime.setText("");
        tvRunMile.setText("km");
        tvRunTime.setText("h");
        tvWorkMile.setText("km");
        tvWorkArea.setText("m");
        tvWorkTime.setText("h");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Map lifecycle calls are skipped until isStart has created the wrapper.
        if (gaodeAmap != null){
            gaodeAmap.onResumeAmap();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gaodeAmap != null){
            gaodeAmap.onPauseAmap();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (gaodeAmap != null){
            // Releases the map through the wrapper, then drops both references, which also makes
            // the resume and pause checks skip.
            gaodeAmap.amapDestory();
        }
        mapView = null;
        gaodeAmap = null;
    }

    ///////////////////////////////////////////////////////////////
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object object) {

    }
    @Override
    public void showResult(Object object, String tag) {

    }

    @Override
    public ISynthesizeContract.Presenter initPresenter() {
        // Uses the same presenter type as the analysis screen. Every result callback in this class
        // has an empty body.
        return new SynthesizePresenter();
    }
}
