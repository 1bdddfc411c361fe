/*
 * Shows one person's clock-in history for a month: a collapsible calendar tinted by each day's
 * status, a list of the selected day's punches, and a map with a marker per punch and polygons for
 * clock-in regions. Route parameters are injected first; initData turns the searched month into
 * startDate/endDate, and initCalendar uses those to set the selectable interval and the first
 * selected day (registerDate). When isStart runs it requests the month's day statuses; that result
 * tints the calendar, is cached, and loads the selected day. Each day load either shows a rest-day
 * remark or sends the record and map requests, whose results come back through showResult by tag.
 */
package com.obravik.home_module.ui.attendance.view.punch;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CalendarState;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.PunchRecordAAdapter;
import com.obravik.home_module.ui.attendance.help.CustomInnerPainter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.attendances.GetAuthOrgClockMapBean;
import com.obravik.network_library.model.attendances.GetAuthOrgClockMapClockBean;
import com.obravik.network_library.model.attendances.GetAuthOrgClockMapRangeBean;
import com.obravik.network_library.model.attendances.GetDayStatusListBean;
import com.obravik.network_library.model.attendances.PeopleBean;
import com.obravik.network_library.model.attendances.SelectHisByDateBean;
import com.obravik.network_library.model.attendances.SelectHisByDateTimeBean;
import com.obravik.network_library.model.login.LoginBean;

import decor.DecorViewHelper;
import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 打卡记录
 */
@Route(path = "/home/punchRecordActivity")//路由
public class PunchRecordActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View, IGaodeLocationListener {

    private String TAG = this.getClass().getSimpleName();

    //calendar
    private Miui10Calendar calendar;
    private RecyclerView centerRecyclerView;
    private ImageView pullImageView;
    private TextView monthTextView;
    private TextView emptyTextView;

    //Calendar
    private CustomInnerPainter innerPainter;
    //日期缓存
    private List<GetDayStatusListBean> allCalendarList;

    /**
     * Adapter for the selected day's punch list; replaced wholesale with setNewData, or cleared
     * with null for empty days.
     */
    private PunchRecordAAdapter punchRecordAAdapter;
    private TextureMapView mapView;

    /**
     * Wraps the map view; its mAMap is used directly for markers, polygons, camera moves and the
     * info window adapter.
     */
    private GaodeAmap gaodeAmap;

    /**
     * Single-element list built from orgId in initEventAndData and sent as the orgIdList field of
     * getAuthOrgClockMap.
     */
    private List<String> orgIdList;
    /**
     * Receives each Marker created by makeMarker.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Inflated once in getInfoWindowView and reused for every marker's info window; name, time and
     * photo are views inside it.
     */
    private View infoWindowLayout;//图层
    private TextView name, time, photo;

    //注册日期--针对于外面的日历表
    private String registerDate;
    /**
     * First and last day of the searched month from initData; for the current month initCalendar
     * replaces endDate with today.
     */
    private String startDate, endDate;
    /**
     * Read once when the activity is constructed and sent with every map request.
     */
    private String searchProjectId = Storage.getInstance().getProjectId();
    /**
     * Makes initCalendar run its body only on the first call.
     */
    private boolean setRangerFlag = true;

    /**
     * Filled by ARouter.inject; used only to seed orgIdList.
     */
    @Autowired(name = "orgId")
    String orgId;
    /**
     * Identifies the person whose statuses, records and map points are requested.
     */
    @Autowired(name = "userCode")
    String userCode;
    /**
     * Expected as year-month separated by a dash; replaced by the first two parts of workDate when
     * that is given.
     */
    @Autowired(name = "searchMonth")
    String searchMonth;
    /**
     * Optional full date; when present it fixes the searched month and becomes the initially
     * selected day.
     */
    @Autowired(name = "workDate")
    String workDate;

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        // The presenter reports back through this activity's showResult(result, tag), using the
        // tag passed with each request.
        return new AttendancePresenter(this);
    }

    @Override
    public void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        //地图
        mapView = findViewById(R.id.mapView);
        // The map SDK needs onCreate forwarded with the saved state; initEventAndData hands this
        // mapView to GaodeAmap.
        mapView.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_punch_record;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEventAndData() {
        // Must come first: every step below reads the injected route parameters.
        ARouter.getInstance().inject(this);

        // Passing this as the listener routes marker taps to getMarkerClick; the adapter makes
        // info windows come from getInfoWindowView.
        gaodeAmap = new GaodeAmap(this, mapView, this);
        gaodeAmap.mAMap.setInfoWindowAdapter(infoWindowAdapter);

        // initView must precede the month label and initEvent, which use the views and adapter it
        // creates.
        initView();
        orgIdList = new ArrayList<>();
        orgIdList.add(orgId);

        // From a date of the form year-month-day, keeps the first two dash parts as searchMonth so
        // the month always agrees with workDate.
        if(!TextUtils.isEmpty(workDate) && workDate.contains("-")) {
            String[] split = workDate.split("-");
            if (split != null){
                if(split.length > 1){
                    searchMonth = split[0] +"-" + split[1];
                }
            }
        }

        MLog.e(TAG,"searchMonth:::"+searchMonth +",workDate:::"+workDate);

        // Strips one leading zero from the month part, so "05" becomes "5" and "12" stays, then
        // appends 月 for the label.
        if(!TextUtils.isEmpty(searchMonth) && searchMonth.contains("-")) {
            String[] split = searchMonth.split("-");
            if (split != null){
                if(split.length > 1){
                    String month = split[1];
                    if(!TextUtils.isEmpty(month)){
                        if(month.startsWith("0")){
                            month = month.substring(1);
                        }
                        monthTextView.setText(month +"月");
                    }
                }
            }
        }

        // initData has to run before initCalendar, which needs startDate and endDate.
        initEvent();
        initData();
        initCalendar();
    }

    private void initCalendar(){
        if(setRangerFlag){
            setRangerFlag = false;
            //如果选择的当前月，就只能选择到当前这天，不然从 开始时间到结束时间，都可以选择
            try {
                // The current month formatted as yyyy-MM; it equals searchMonth only when that
                // uses the same four-digit year and two-digit month.
                SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM");
                String nowDate = TimeUtils.getNowString(fm);
                if(TextUtils.equals(nowDate,searchMonth)){
                    // For the current month the selectable range stops at today and today is
                    // selected first.
                    endDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                    registerDate = DateUtils.getNowDate();
                }else{
                    // For another month the first day is selected first.
                    registerDate = startDate;
                }

                // A passed workDate overrides both choices above.
                if(!TextUtils.isEmpty(workDate)){
                    registerDate = workDate;
                }

                // Sets the selectable range and the initially selected day; any exception is only
                // logged.
                calendar.setDateInterval(startDate,endDate,registerDate);
            }catch (Exception e){
                MLog.e("initCalendar异常："+e);
            }
        }
    }

    private void initData() {
        try {
            // year and month stay 0 when searchMonth is empty or has no dash part; a non-numeric
            // part throws and the empty catch leaves startDate and endDate as they were.
            int year = 0;
            int month = 0;

            if (!TextUtils.isEmpty(searchMonth)) {
                String[] splits = searchMonth.split("-");

                if(splits != null){
                    int length = splits.length;
                    if(length >  1){
                        year = Integer.parseInt(splits[0]);
                        month = Integer.parseInt(splits[1]);
                    }
                }
            }

            startDate = DateUtils.getFirstDayOfMonth(year, month);
            endDate = DateUtils.getLastDayOfMonth(year, month);
        }catch (Exception e){
        }
    }

    private void initEvent() {
        calendar.setWeekHoldEnable(true);
        // The arrow image follows the calendar's state: up-width icon in month view, down-width
        // icon otherwise.
        calendar.setOnCalendarStateChangedListener(calendarState -> {
            if (calendarState == CalendarState.MONTH) {
                pullImageView.setBackgroundResource(R.mipmap.common_grey_up_width);
            } else {
                pullImageView.setBackgroundResource(R.mipmap.common_grey_down_width);
            }
        });

        // Reloads only when the chosen day differs from registerDate, so callbacks repeating the
        // current day send no new requests.
        calendar.setOnCalendarChangedListener((baseCalendar, year, month, localDate, dateChangeBehavior) -> {
            if(localDate != null){
                String newRegisterDate = localDate.toString();

                if(!TextUtils.equals(newRegisterDate, registerDate)){
                    registerDate = newRegisterDate;
                    goToGetHisByDate(registerDate);
                }
            }
        });

        // Tapping the frame toggles between week and month view.
        findViewById(R.id.exFrameLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (calendar.getCalendarState() == CalendarState.WEEK) {
                    calendar.toMonth();
                } else {
                    calendar.toWeek();
                }
            }
        });

        // Tapping a child view in a row opens that punch's images; each URL is wrapped in a
        // LocalMedia with 0 and empty strings, and a row without images gives a toast.
        punchRecordAAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SelectHisByDateTimeBean selectHisByDateTimeBean = punchRecordAAdapter.getItem(position);

            List<String> imgUrls = selectHisByDateTimeBean.getImgUrls();
            if (CollectionUtils.isNotEmpty(imgUrls)) {
                List<LocalMedia> localMedias = new ArrayList<>();
                for (int i = 0; i < imgUrls.size(); i++) {
                    localMedias.add(new LocalMedia(0, "", "", imgUrls.get(i)));
                }

                new CommonImageDialog(PunchRecordActivity.this, localMedias).show();
            } else {
                ToastUtils.show("暂无图片");
            }

        });
    }

    private void initView() {
        calendar = findViewById(R.id.calendar);
        pullImageView = findViewById(R.id.pullImageView);
        monthTextView = findViewById(R.id.monthTextView);
        // The painter is bound to this calendar here but only installed in setData2Calendar once
        // statuses arrive.
        innerPainter = new CustomInnerPainter(this,calendar);

        centerRecyclerView = findViewById(R.id.centerRecyclerView);
        emptyTextView = findViewById(R.id.emptyTextView);
        punchRecordAAdapter = new PunchRecordAAdapter();
        centerRecyclerView.setAdapter(punchRecordAAdapter);
    }

//根据日期获取打卡记录
    private void goToGetHisByDate(String registerDate){
        //根据日期先判断是否是假日
        GetDayStatusListBean dayStatusListBean = getDayStatusListBeanForDate(registerDate);
        // The rest flag is compared as the string "true". A rest day shows its remark and sends no
        // requests; a day missing from the cache, or any day before statuses load, sends both
        // requests.
        if(dayStatusListBean != null && TextUtils.equals(dayStatusListBean.getRest(),"true")){
            //是休息日的话，就清空
            showEmptyContent(dayStatusListBean.getRemark());
        }else{
        selectHisByDate();
        getAuthOrgClockMap();
        }
    }

    /**
     * Linear search on exact string equality of timeDate; returns the first match, or null for an
     * empty cache or empty date.
     */
    private GetDayStatusListBean getDayStatusListBeanForDate(String date) {
        if (CollectionUtils.isNotEmpty(allCalendarList) && !TextUtils.isEmpty(date)) {
            for (GetDayStatusListBean getDayStatusListBean : allCalendarList) {
                if (TextUtils.equals(getDayStatusListBean.getTimeDate(), date)) {
                    return getDayStatusListBean;
                }
            }
        }
        return null;
    }

    //IGaodeLocationListener 方法

    @Override
    public void gaodeLocationSuccessful(AMapLocation amapLocation) {

    }

    @Override
    public void gaodeLocationFailt() {

    }

    @Override
    public void getGeocodeSearch(RegeocodeResult data) {

    }

    @Override
    public void getPoiResult(PoiResultV2 poiResultV2) {
        // Delegates to the interface's default implementation.
        IGaodeLocationListener.super.getPoiResult(poiResultV2);
    }

    @Override
    public void getMarkerClick(Marker data) {
        // Only opens the window; tapping a marker whose window is already shown does nothing.
        if (!data.isInfoWindowShown()) {
            data.showInfoWindow();
        }
    }

    /**
     * 获取InfoWindow布局
     */
    private View getInfoWindowView(Marker marker) {
        // Inflated on first use only; later calls reuse the same view and just refill its fields.
        if (infoWindowLayout == null) {
            // 显示InfoWindow内容
            infoWindowLayout = View.inflate(PunchRecordActivity.this, R.layout.common_people_infowindow, null);
            DecorViewHelper.getInstance().apply(infoWindowLayout);
            name = infoWindowLayout.findViewById(R.id.tv_name);
            time = infoWindowLayout.findViewById(R.id.tv_time);
            photo = infoWindowLayout.findViewById(R.id.tv_photo);
        }

        // Every marker added by makeMarker carries a PeopleBean, which this cast relies on.
        PeopleBean peopleBean = (PeopleBean) marker.getObject();
        if (name != null) {
            // StrUtil.getDefaultValue is applied to each text before display.
            name.setText(StrUtil.getDefaultValue(peopleBean.getName()));
        }
        if (time != null) {
            // Shows the value stored with setTime, which makeMarker fills with the punch's clock
            // time.
            time.setText(StrUtil.getDefaultValue(peopleBean.getTime()));
        }
        if (photo != null) {
            // The listener is replaced on every call, so the photo button always opens the images
            // of the marker whose window was built last; the dialog is given 0 as an extra
            // argument.
            photo.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (CollectionUtils.isNotEmpty(peopleBean.getImgUrls())) {
                        List<LocalMedia> localMedias = new ArrayList<>();
                        for (int i = 0; i < peopleBean.getImgUrls().size(); i++) {
                            localMedias.add(new LocalMedia(0, "", "", peopleBean.getImgUrls().get(i)));
                        }

                        new CommonImageDialog(PunchRecordActivity.this, localMedias, 0).show();
                    }else {
                        ToastUtils.show("暂无图片");
                    }
                }
            });
        }

        return infoWindowLayout;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forward map lifecycle events; the null checks cover calls made before initEventAndData
        // created gaodeAmap.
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
    public void onDestroy() {
        if (gaodeAmap != null) {
            // The map is torn down before the activity's own onDestroy.
            gaodeAmap.amapDestory();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            // Lets the map view save its own state into the same bundle.
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Both callbacks return the same shared view from getInfoWindowView.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        // 监听InfoWindow的呈现
        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView(marker);
        }

        // 监听InfoWindow的图片刷新
        @Override
        public View getInfoWindow(Marker marker) {
            return getInfoWindowView(marker);
        }
    };

    @Override
    public void isStart() {
        // Starts the chain: month statuses first, and the day's records and map follow from that
        // result.
        getDayStatusList();
    }

    //获取一个月的日期状态
    private void getDayStatusList() {
        // Requests the status of every day between startDate and endDate for userCode.
        Map map = new HashMap();

        map.put("endDate",endDate);
        map.put("startDate",startDate);
        map.put("userCode",userCode);
        // The tag string here selects the branch in showResult.
        mPresenter.getDayStatusList(map,"getDayStatusList");
    }

    private void getAuthOrgClockMap() {
        Map map = new HashMap();
        // registerDate is the currently selected day, so the map shows that day's punches.
        map.put("registerDate",registerDate);
        map.put("searchProjectId",searchProjectId);
        map.put("orgIdList",orgIdList);
        map.put("userCode",userCode);
        mPresenter.getAuthOrgClockMap(map,"getAuthOrgClockMap");
    }

    //查询个人详细打卡记录
    private void selectHisByDate() {
        Map map = new HashMap();
        // The selected day is sent under the clockTime key.
        map.put("clockTime",registerDate);
        map.put("userCode",userCode);

        mPresenter.selectHisByDate(map,"selectHisByDate");
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showError(String msg) {
    }

    /**
     * Dispatches presenter results by the tag each request passed; results of an unexpected type
     * for their tag are skipped.
     */
    @Override
    public void showResult(Object result, String tag) {
        if(TextUtils.equals(tag,"getDayStatusList")){
            // Tint the calendar, then cache the list before goToGetHisByDate so its rest-day check
            // can see the statuses.
            List<GetDayStatusListBean> list = (List<GetDayStatusListBean>) result;
            setData2Calendar(list);

            allCalendarList = list;
            goToGetHisByDate(registerDate);
        }else  if(TextUtils.equals(tag,"selectHisByDate")){
            if(result instanceof SelectHisByDateBean) {
                SelectHisByDateBean selectHisByDateBean = (SelectHisByDateBean) result;
                List<SelectHisByDateTimeBean> timeClockList = selectHisByDateBean.getTimeClockList();

                // Entries with no clock time are dropped first; if none remain, the empty message
                // is shown instead of the list.
                timeClockList = processList(timeClockList);

                if (CollectionUtils.isEmpty(timeClockList)) {
                    showEmptyContent("无打卡记录");
                } else {
                    emptyTextView.setVisibility(View.GONE);
                    centerRecyclerView.setVisibility(View.VISIBLE);
                    punchRecordAAdapter.setNewData(timeClockList);
                }
            }
        }else  if(TextUtils.equals(tag,"getAuthOrgClockMap")){
            if(result instanceof GetAuthOrgClockMapBean){
                GetAuthOrgClockMapBean getAuthOrgClockMapBean = (GetAuthOrgClockMapBean) result;
                // Redraws the map from scratch for the selected day.
                setMap(getAuthOrgClockMapBean);
            }
        }
    }

    @Override
    public void showError(String msg, String tag) {
    }

    /**
     * 清除暂无打卡时间的记录
     */
    private List<SelectHisByDateTimeBean> processList(List<SelectHisByDateTimeBean> timeClockList) {
        // Removes entries with an empty clock time through the iterator, which avoids a
        // ConcurrentModificationException, and mutates the list taken from the result bean; a null
        // or empty list is returned unchanged.
        if(CollectionUtils.isNotEmpty(timeClockList)){
            for (Iterator<SelectHisByDateTimeBean> iterator = timeClockList.iterator(); iterator.hasNext();) {
                SelectHisByDateTimeBean selectHisByDateTimeBean = iterator.next();
                String clockTime = selectHisByDateTimeBean.getClockTime();
                if(TextUtils.isEmpty(clockTime)){
                    iterator.remove();
                }
            }
        }

        return timeClockList;
    }

    /**
     * Hides the list, clears its data and shows the given remark as the empty text.
     */
    private void showEmptyContent(String remark) {
        emptyTextView.setVisibility(View.VISIBLE);
        centerRecyclerView.setVisibility(View.GONE);
        punchRecordAAdapter.setNewData(null);
        emptyTextView.setText(StrUtil.getDefaultValue(remark));
    }

    /**
     * 设置多人打点地图
     */
    private void setMap(GetAuthOrgClockMapBean getAuthOrgClockMapBean) {
        // Clearing removes the previous day's markers and polygons; zoom is then capped at level
        // 15.
        gaodeAmap.mAMap.clear();
        gaodeAmap.mAMap.setMaxZoomLevel(15);

        //定位到中心点
        List<LatLng> centerPointList = new ArrayList<>();
        List<GetAuthOrgClockMapBean.EmployeeListBean> employeeList = getAuthOrgClockMapBean.getEmployeeList();
        if (CollectionUtils.isNotEmpty(employeeList)) {
            for (GetAuthOrgClockMapBean.EmployeeListBean employeeListBean : employeeList) {
                List<GetAuthOrgClockMapClockBean> clockList = employeeListBean.getClockList();
                if (CollectionUtils.isNotEmpty(clockList)) {
                    for (GetAuthOrgClockMapClockBean getAuthOrgClockMapClockBean : clockList) {
                        // Coordinates arrive as strings, with "0" supplied as the default, and are
                        // parsed with Double.parseDouble, which throws on non-numeric text.
                        LatLng latLng = new LatLng(Double.parseDouble(StrUtil.getDefaultValue(getAuthOrgClockMapClockBean.getClockLat(), "0")),
                                Double.parseDouble(StrUtil.getDefaultValue(getAuthOrgClockMapClockBean.getClockLon(), "0")));

                        // The clock node picks the marker icon, and the clock time is passed in
                        // the slot makeMarker stores as the time.
                        makeMarker(latLng, getAuthOrgClockMapClockBean.getClockNode(),
                                getAuthOrgClockMapClockBean.getRealName(), getAuthOrgClockMapClockBean.getClockTime(), getAuthOrgClockMapClockBean.getClockImgUrl());

                        centerPointList.add(latLng);
                    }
                }
            }
        }

        //Marker点处理居中
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // With at least one punch point, the camera fits all of them with 200 pixels of padding.
        if (CollectionUtils.isNotEmpty(centerPointList)) {
            for (LatLng pointLatLng : centerPointList) {
                builder.include(pointLatLng);
            }
            gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
        }

        //地图上画围栏
        List<GetAuthOrgClockMapRangeBean> regionList = getAuthOrgClockMapBean.getRegionList();
        if (CollectionUtils.isNotEmpty(regionList)) {
            for (GetAuthOrgClockMapRangeBean getAuthOrgClockMapRangeBean : regionList) {

                List<LatLng> latLngList = new ArrayList<>();
                List<GetAuthOrgClockMapRangeBean.RegionRange> regionRangeList = getAuthOrgClockMapRangeBean.getRegionRange();

                for (GetAuthOrgClockMapRangeBean.RegionRange regionRange : regionRangeList) {
                    latLngList.add(new LatLng(regionRange.getLat(), regionRange.getLon()));
                    // Region vertices also go into the bounds builder, but that camera move
                    // happens only when there are no punch points.
                    builder.include(new LatLng(regionRange.getLat(), regionRange.getLon()));
                }

                // 定义颜色  范围
                int strokeColor = Color.argb(255, 255, 83, 6);// 边框颜色
                int fillColor = Color.argb(100, 117, 209, 38);// 填充颜色

                PolygonOptions polygonOptions = new PolygonOptions()
                        .addAll(latLngList)
                        .strokeWidth(5)  // 多边形的边框
                        .strokeColor(strokeColor)  // 边框颜色
                        .fillColor(fillColor);   // 多边形的填充色
                // One polygon is added per region, each with a 5-pixel border.
                gaodeAmap.mAMap.addPolygon(polygonOptions);
            }

            // With no punch points, frame the regions instead: the bounds builder then holds only
            // region vertices.
            if(CollectionUtils.isEmpty(centerPointList)){
                gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            }
        } else {
            //这里是地图的中心
            LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
            String positionLat = projectInfo.getPositionLat();
            String positionLon = projectInfo.getPositionLon();

            if (TextUtils.isEmpty(positionLat) || TextUtils.isEmpty(positionLon)
                    || TextUtils.equals("0", positionLat) || TextUtils.equals("0", positionLon)
                    ) {
                //这里是地图的中心,没有坐标就显示默认
            } else {
                LatLng latLng_project = new LatLng(Double.parseDouble(projectInfo.getPositionLat()),
                        Double.parseDouble(projectInfo.getPositionLon()));

                // The project position is used only when no punch point already set the camera.
                if(CollectionUtils.isEmpty(centerPointList)){
                    //定位到中心点
                    gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLng(latLng_project));
                }
            }
        }
    }

    //设置日历颜色
    private void setData2Calendar(List<GetDayStatusListBean> list) {
        //设置背景颜色
        List<String> list1 = new ArrayList<>();
        List<String> list2 = new ArrayList<>();
        // Status "1" dates go to list1 and "2" dates to list2; other statuses are not tinted. The
        // painter is set again on the calendar after its lists change.
        if (CollectionUtils.isNotEmpty(list)) {
            for (GetDayStatusListBean getDayStatusListBean : list) {
                String timeDate = getDayStatusListBean.getTimeDate();
                String status = getDayStatusListBean.getStatus();
                if (TextUtils.equals("2", status)) {
                    list2.add(timeDate);
                } else if (TextUtils.equals("1", status)) {
                    list1.add(timeDate);
                }
            }
        }
        innerPainter.setPointList(list1, list2);
        calendar.setCalendarPainter(innerPainter);
    }

    /**
     * Marker点
     */
    private void makeMarker(LatLng latLng, String jobNo, String name, String deptName, List<String> imgUrls) {
        // jobNo is the punch's clock node and deptName its clock time; the name and time end up in
        // the attached PeopleBean.
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng);

        // 将view to bitmap
        View markerView = View.inflate(PunchRecordActivity.this, R.layout.common_view_marker_images, null);
        DecorViewHelper.getInstance().apply(markerView);
        ImageView icon_marker = markerView.findViewById(R.id.icon_marker);

        // "1", "2" and "0" pick the clock-on, clock-down and sign icons; any other value keeps the
        // layout's default image.
        if (StringUtils.equals(jobNo, "1")) {
            icon_marker.setBackgroundResource(R.mipmap.common_clock_on_icon);
        } else if (StringUtils.equals(jobNo, "2")) {
            icon_marker.setBackgroundResource(R.mipmap.common_clock_down_icon);
        } else if (StringUtils.equals(jobNo, "0")) {
            icon_marker.setBackgroundResource(R.mipmap.common_clock_sign_icon);
        }

        // The inflated view is rendered into the marker's bitmap icon.
        markerOption.icon(BitmapDescriptorFactory.fromView(markerView));
        markerOption.title("");

        Marker addMarker = gaodeAmap.mAMap.addMarker(markerOption);

        PeopleBean peopleBean = new PeopleBean();
        peopleBean.setName(name);
        peopleBean.setTime(deptName);
        peopleBean.setImgUrls(imgUrls);
        // getInfoWindowView reads this PeopleBean back when the marker's window opens.
        addMarker.setObject(peopleBean);

        //Marker锚点设置
        markerOption.anchor(0.5f, 0.5f);
        markerOption.setFlat(true);//设置marker平贴地图效果

        markerList.add(addMarker);
    }

}
