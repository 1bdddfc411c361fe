/*
 * Shows on a map where one worker took photos on one day, grouped into clusters of nearby shots.
 * getPhotoList sends the worker code, the day and the group ids to the presenter, which answers
 * through showResult. The "getEmpPhotoAddressList" reply is clustered by checkValues on a
 * background scheduler. Then, on the main thread, addPolylineInPlay joins the first point of each
 * cluster and makeMarker places one numbered marker per cluster. Each marker's z-index holds its
 * cluster's position in empPhotoAddresBeanList, which getMarkerClick uses to open that cluster's
 * photos. The day arrows, the date picker and the worker picker each change mTimeDay or userCode,
 * clear the map and fetch again.
 */
package com.obravik.home_module.ui.circle.view;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.presenter.CirclePresenter;
import com.obravik.home_module.ui.circle.presenter.ICircleContract;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.WorkEmpBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.their.EmpPhotoAddresBean;
import com.obravik.network_library.model.their.EmpPhotoAddressListBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached through ARouter at this path; the launching intent must carry extras, since
 * initEventAndData, getPhotoList and onLinDownClicked read userCode, realName, time, groupId and
 * evaluateType from getIntent().getExtras().
 */
@Route(path = "/home/photoTraceActivity")
public class PhotoTraceActivity extends BaseMvpActivity<ICircleContract.Presenter>
        implements ICircleContract.View, IGaodeLocationListener {
    TextView tvTime;
    TextView tvName;
    TextView tvSum;
    private MapView mapView;
    private GaodeAmap gaodeAmap;

    /**
     * Formats and parses the yyyy-MM-dd day strings used in mTimeDay, the time label and the
     * searchDate request parameter; the date-picker code also slices this same fixed layout by
     * character offset.
     */
    private SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * sdf1, sdf2 and sdf3 pull today's year, month and day out as separate numbers for the date
     * picker's upper bound.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
    private SimpleDateFormat sdf3 = new SimpleDateFormat("dd");

    /**
     * Earliest day the date picker offers; it is read by offsets 0-4, 5-7 and 8-10 as year, month
     * and day.
     */
    private String defaultDay = "2018-01-01";
    /**
     * Must stay in yyyy-MM-dd form, including a value taken from the "time" intent extra, because
     * the arrow buttons parse it with sdfDay and the date picker slices it by offset.
     */
    private String mTimeDay;//日
    /**
     * Worker whose photos are fetched; it is empty until set from the intent or from the worker
     * picker.
     */
    private String userCode = "";
    /**
     * Starts true and is cleared by the first showError, so the fallback camera move there happens
     * at most once.
     */
    private boolean tag = true;
    private List<Polyline> mPolyline = new ArrayList<>();

    /**
     * Filled by checkValues on the background thread, then read on the main thread by makeMarker
     * and getMarkerClick; a marker's z-index is an index into this list.
     */
    private List<EmpPhotoAddresBean> empPhotoAddresBeanList;//按距离分组后的拍照点集合
    /**
     * Holds the first point of each cluster, in cluster order; these become the vertices of the
     * route polyline.
     */
    private List<LatLng> latLngList;
    /**
     * Handle to the running clustering job; it is disposed before a new job starts and in
     * onDestroy, so a stale result is not drawn over a newer day or onto a destroyed map.
     */
    private Disposable groupDisposable;
    @Override
    public void showResult(Object data) {
    }

    @Override
    public ICircleContract.Presenter initPresenter() {
        return new CirclePresenter(this);
    }

    /**
     * Presenter callback routed by request tag: "getWorkEmpLists" feeds the worker picker,
     * "getEmpPhotoAddressList" feeds the map, and any other tag is ignored.
     */
    @Override
    public void showResult(Object data, String tag) {
        if (tag.equals("getWorkEmpLists")) {
            List<WorkEmpBean> workEmpBeanList = (List<WorkEmpBean>) data;
            if (!ObjectUtils.isEmpty(workEmpBeanList) && workEmpBeanList.size() > 0) {
                // The picker dialog takes EmpListForQualityBean items, so each WorkEmpBean's real
                // name and user code are copied into one.
                List<EmpListForQualityBean> empListForQualityBeanList = new ArrayList<>();
                for (WorkEmpBean item : workEmpBeanList) {
                    EmpListForQualityBean empListForQualityBean = new EmpListForQualityBean();
                    empListForQualityBean.setRealName(item.getRealName());
                    empListForQualityBean.setUserCode(item.getUserCode());
                    empListForQualityBeanList.add(empListForQualityBean);
                }


                PinYinSelectDialog pinYinSelectDialog = new PinYinSelectDialog(PhotoTraceActivity.this);
                pinYinSelectDialog.show();
                pinYinSelectDialog.setData(empListForQualityBeanList);
                // Picking a worker replaces userCode and the name label, then reloads the current
                // day's photos for that worker; the dialog closes whether or not the picked item
                // had the expected type.
                pinYinSelectDialog.setOnItemClickListener(new PinYinSelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(List results, int positon) {
                        Object resultsItem = results.get(positon);
                        if (resultsItem instanceof EmpListForQualityBean) {
                            EmpListForQualityBean selectEmpListForQualityBean = (EmpListForQualityBean) resultsItem;
                            userCode = selectEmpListForQualityBean.getUserCode();
                            tvName.setText(selectEmpListForQualityBean.getRealName());
                            getPhotoList();
                        }
                        pinYinSelectDialog.dismiss();
                    }
                });
            } else {
                ToastUtils.show("没有查询到用户信息");
            }
        } else if (tag.equals("getEmpPhotoAddressList")) {
            // The map is cleared and any unfinished clustering of an older reply is cancelled
            // before this reply is handled, even when this reply turns out to be empty.
            cleanMarker();
            if (groupDisposable != null) {
                groupDisposable.dispose();
            }
            if (data != null) {
                List<EmpPhotoAddressListBean> empPhotoAddressListBeans = (List<EmpPhotoAddressListBean>) data;
                if (!ObjectUtils.isEmpty(empPhotoAddressListBeans) && empPhotoAddressListBeans.size() > 0) {
                    // Shows the raw photo count, not the number of clusters drawn.
                    tvSum.setText(empPhotoAddressListBeans.size() + "");

                    // Clustering loops over every photo and measures distances, so it runs on
                    // Schedulers.single(); that scheduler has one thread, so jobs run one at a
                    // time off the main thread.
                    groupDisposable = Observable.create(new ObservableOnSubscribe<List<EmpPhotoAddresBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<EmpPhotoAddresBean>> e) throws Exception {
                            // Both shared lists are rebuilt from scratch for this reply before
                            // checkValues appends to them.
                            empPhotoAddresBeanList = new ArrayList<>();
                            latLngList = new ArrayList<>();
                            // The first photo seeds the first cluster; a null or empty coordinate
                            // is read as "0" so that Double.valueOf gets a number.
                            String latString = ObjectUtils.isEmpty(empPhotoAddressListBeans.get(0).getLat()) ? "0" : empPhotoAddressListBeans.get(0).getLat();
                            String lonString = ObjectUtils.isEmpty(empPhotoAddressListBeans.get(0).getLon()) ? "0" : empPhotoAddressListBeans.get(0).getLon();
                            LatLng latLng = new LatLng(Double.valueOf(latString), Double.valueOf(lonString));
                            // checkValues removes grouped items from empPhotoAddressListBeans as
                            // it goes, so the reply list is consumed by this call.
                            checkValues(latLng, empPhotoAddressListBeans);
                            e.onNext(empPhotoAddresBeanList);
                            e.onComplete();
                        }
                    }).subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<EmpPhotoAddresBean>>() {
                                @Override
                                public void accept(List<EmpPhotoAddresBean> empPhotoAddresBeanList) throws Exception {
                                    // The route is drawn first, then the markers; the parameter
                                    // here is the same list object that checkValues filled and the
                                    // job emitted.
                                    addPolylineInPlay(latLngList);
                                    makeMarker(empPhotoAddresBeanList);
                                }
                            });
                } else {
                    ToastUtils.show("没有找到拍照图片轨迹！");
                }
            } else {
                ToastUtils.show("没有找到拍照图片轨迹！");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_trace;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Binds the views and click handlers, then reads the initial worker, name label and day from
     * the intent extras; with no "time" extra the day defaults to today. The map wrapper is
     * created last and reports marker taps and location events back to this activity as its
     * IGaodeLocationListener.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        tvTime = findViewById(R.id.tv_time);
        tvName = findViewById(R.id.tv_name);
        tvSum = findViewById(R.id.tv_sum);

        findViewById(R.id.lin_left).setOnClickListener((clickedView) -> onLinLeftClicked());
        findViewById(R.id.lin_right).setOnClickListener((clickedView) -> onLinRightClicked());
        findViewById(R.id.lin_down).setOnClickListener((clickedView) -> onLinDownClicked());
        tvTime.setOnClickListener((clickedView) -> onTvTimeClicked());

        userCode = getIntent().getExtras().getString("userCode", "");
        tvName.setText(getIntent().getExtras().getString("realName", ""));
        String time = getIntent().getExtras().getString("time", "");
        if (StringUtils.isEmpty(time)) {
            mTimeDay = sdfDay.format(new Date());
        } else {
            mTimeDay = time;
        }
        tvTime.setText(mTimeDay);

        mapView = findViewById(R.id.map_view);
        gaodeAmap = new GaodeAmap(this, mapView, this);
    }

    @Override
    public void isStart() {
        // First load uses the worker and day set up in initEventAndData.
        getPhotoList();
    }

    /**
     * mapView is used right after super.onCreate, so it must already be bound by then; the only
     * assignment to it here is in initEventAndData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    /**
     * Overlays are cleared and the clustering job is disposed while the map still exists; only
     * then is the MapView destroyed and the references dropped, because cleanMarker dereferences
     * gaodeAmap.
     */
    @Override
    public void onDestroy() {
        //先清除所有的覆盖物
        cleanMarker();

        // Disposing stops the main-thread callback of a job still running, so it cannot draw onto
        // a destroyed map.
        if (groupDisposable != null) {
            groupDisposable.dispose();
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        if (gaodeAmap != null) {
            gaodeAmap = null;
        }

        if (empPhotoAddresBeanList != null) {
            empPhotoAddresBeanList.clear();
        }
        empPhotoAddresBeanList = null;
        if (latLngList != null) {
            latLngList.clear();
        }
        latLngList = null;
        super.onDestroy();
    }

    /**
     * 保存地图状态
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (mapView != null) {
            mapView.onSaveInstanceState(savedInstanceState);
        }
    }

    @Override
    public void getPoiResult(PoiResultV2 result) {
        IGaodeLocationListener.super.getPoiResult(result);
    }

    /**
     * 获取高德自定义marker点击事件
     *
     * @param marker
     */
    @Override
    public void getMarkerClick(Marker marker) {
        if (marker != null) {
            // makeMarker set each marker's z-index to its cluster index, so truncating it back to
            // int gives the position in empPhotoAddresBeanList.
            int index = (int) marker.getZIndex();
            if (empPhotoAddresBeanList != null && empPhotoAddresBeanList.size() > 0) {
                // Each photo in the tapped cluster becomes one LocalMedia with its full image URL,
                // coordinates and address; nothing opens for a cluster without photos.
                List<LocalMedia> selectList = new ArrayList<>();
                List<EmpPhotoAddressListBean> empPhotoAddressListBeans = empPhotoAddresBeanList.get(index).getEmpPhotoAddressListBeanList();
                if (empPhotoAddressListBeans != null && empPhotoAddressListBeans.size() > 0) {
                    for (EmpPhotoAddressListBean item : empPhotoAddressListBeans) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(ImageUtils.urlPath(item.getUrl()));
                        localMedia.setLat(item.getLat());
                        localMedia.setLon(item.getLon());
                        localMedia.setAddress(item.getAddress());
                        selectList.add(localMedia);
                    }
                    CommonImageDialog commonImageDialog = new CommonImageDialog(PhotoTraceActivity.this, selectList);
                    commonImageDialog.show();
                }
            }
        }
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    @Override
    public void gaodeLocationFailt() {
        // When locating fails, the location permission is requested; the success callback does
        // nothing here.
        PermissionUtil.requestPermission(PhotoTraceActivity.this,
                StringUtils.getString(R.string.permission_location), new IPermissionService() {
                    @Override
                    public void success() {
                    }
                }, PermissionData.Group.LOCATION);
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
    }

    /**
     * 选择人员
     */
    public void onLinDownClicked() {
        // Repeated taps within NoDoubleClickUtils' window are ignored, so the worker list is not
        // requested twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The worker list is asked for with the same group, project group and day as the photo
        // query, and the reply comes back through showResult under "getWorkEmpLists".
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", getIntent().getExtras().getString("groupId", ""));
        params.put("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));
        params.put("searchDate", tvTime.getText().toString());
        mPresenter.getWorkEmpList(params, "getWorkEmpLists");
    }

    /**
     * 前一天
     */
    public void onLinLeftClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        //减一天
        Date one = TimeUtils.string2Date(mTimeDay, sdfDay);
        TimeUtil.getDayAgo1(one, -1, sdfDay);
        // Steps back one day by parsing mTimeDay with sdfDay and formatting the result in the same
        // layout.
        String mYesterday = TimeUtil.getDayAgo1(one, -1, sdfDay);
        String day = mYesterday;
        mTimeDay = day;
        tvTime.setText(day);
        cleanMarker();//先清除所有的覆盖物

        // The cluster lists are emptied too, so a marker tap before the new reply arrives finds no
        // clusters instead of the previous day's.
        if (empPhotoAddresBeanList != null) {
            empPhotoAddresBeanList.clear();
        }
        if (latLngList != null) {
            latLngList.clear();
        }
        getPhotoList();
    }

    /**
     * 后一天
     */
    public void onLinRightClicked() {
        // Computes the next day in the same yyyy-MM-dd layout as today's string below.
        Date one = TimeUtils.string2Date(mTimeDay, sdfDay);
        String mYesterday = TimeUtil.getDayAgo1(one, 1, sdfDay);
        String dayString = sdfDay.format(new Date());
        // Zero-padded yyyy-MM-dd strings compare in the same order as the days they name, so a
        // negative result means the next day lies after today and the move is refused; moving onto
        // today itself gives 0 and is allowed.
        int dur = dayString.compareTo(mYesterday);
        if (dur < 0) {
            ToastUtils.show("不能超过当前时间!");
            return;
        }
        String day = mYesterday;
        mTimeDay = day;
        tvTime.setText(day);
        cleanMarker();//先清除所有的覆盖物
        getPhotoList();
    }

    public void onTvTimeClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(this, 0);
        PickerUtils.setDatePickerType(this, picker);
        //初始化当前时间
        int mCurrentYear = Integer.parseInt(sdf1.format(new Date()));
        int mCurrentMonth = Integer.parseInt(sdf2.format(new Date()));
        int mCurrentDay = Integer.parseInt(sdf3.format(new Date()));
        picker.setUseWeight(true);
        // The picker spans defaultDay to today; substring offsets 0-4, 5-7 and 8-10 pick year,
        // month and day out of the yyyy-MM-dd layout.
        picker.setRangeStart(Integer.parseInt(defaultDay.substring(0, 4)), Integer.parseInt(defaultDay.substring(5, 7)),
                Integer.parseInt(defaultDay.substring(8, 10)));
        picker.setRangeEnd(mCurrentYear, mCurrentMonth, mCurrentDay);//结束
        // Pre-selects the shown day; Integer.parseInt throws if mTimeDay does not hold digits at
        // those offsets.
        picker.setSelectedItem(Integer.parseInt(mTimeDay.substring(0, 4)), Integer.parseInt(mTimeDay.substring(5, 7)),
                Integer.parseInt(mTimeDay.substring(8, 10)));
        picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with dashes into the new day, which then drives the
                // label, the map reset and the reload.
                mTimeDay = year + "-" + month + "-" + day;
                tvTime.setText(mTimeDay);
                cleanMarker();//先清除所有的覆盖物

                getPhotoList();
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);//设置字体
    }

    @Override
    public void showError(String errorMessage) {
        // On the first error only, the camera falls back to the last stored location; the move is
        // skipped when both coordinates are 0, which is taken as no fix.
        if (tag) {
            tag = false;
            //定位数据
            LocationInfo mLocationInfo = Storage.getInstance().getLocationInfo();
            if (mLocationInfo != null) {
                if (mLocationInfo.getLat() != 0 || mLocationInfo.getLon() != 0) {
                    gaodeAmap.changeCameraLocation(new LatLng(mLocationInfo.getLat(), mLocationInfo.getLon()));
                }
            }
        }
    }

    /**
     * 获取某人拍照位置list
     */
    private void getPhotoList() {
        // The count label is reset to 0 before each query, so it stays 0 if the reply holds no
        // photos.
        tvSum.setText(0 + "");
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", getIntent().getExtras().getString("groupId", ""));
        params.put("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));
        params.put("userCode", userCode);
        // searchDate comes from the label, which every day change updates together with mTimeDay.
        params.put("searchDate", tvTime.getText().toString());
        params.put("evaluateType", getIntent().getExtras().getString("evaluateType", ""));
        mPresenter.getEmpPhotoAddressList(params, "getEmpPhotoAddressList");
    }

    /**
     * 取出数据
     *
     * @param startLatLng
     * @param list
     */
    private void checkValues(LatLng startLatLng, List<EmpPhotoAddressListBean> list) {
        // Splits list into runs of consecutive photos that lie under 250 m from the run's first
        // photo. Each run becomes one EmpPhotoAddresBean positioned at startLatLng, which is also
        // appended to latLngList. The run is then removed from list, and the method recurses on
        // what remains, starting at its first photo. Example: with photos A, then B 100 m from A,
        // then C 400 m from A, then D 50 m from A, C ends the first run, giving A+B; the recursion
        // on C and D puts D in C's run only if D is under 250 m from C, otherwise D forms its own
        // run.
        if (list.size() > 0) {
            EmpPhotoAddresBean empPhotoAddresBean = new EmpPhotoAddresBean();
            List<EmpPhotoAddressListBean> empPhotoAddressListBeansgroup = new ArrayList<>();

            empPhotoAddresBean.setLatLng(startLatLng);
            latLngList.add(startLatLng);

            for (EmpPhotoAddressListBean item : list) {

                String latString = ObjectUtils.isEmpty(item.getLat()) ? "0" : item.getLat();
                String lonString = ObjectUtils.isEmpty(item.getLon()) ? "0" : item.getLon();
                LatLng endLatLng = new LatLng(Double.valueOf(latString), Double.valueOf(lonString));
                MLog.e("开始=" + startLatLng + ",结束" + endLatLng);

                float distance;
                // calculateLineDistance gives metres between the points; the seed photo measures 0
                // from itself, so the first item always joins the run.
                distance = AMapUtils.calculateLineDistance(startLatLng, endLatLng);
                MLog.e("distance=" + distance);
                if (distance < 250) {//距离小于250米归为同一组
                    empPhotoAddressListBeansgroup.add(item);
                    // This is the only exit that does not recurse; each recursive call removes at
                    // least its seed item, so the list shrinks until this branch is reached.
                    if (empPhotoAddressListBeansgroup.size() == list.size()) {//剩余的点都已归入当前组
                        empPhotoAddresBean.setEmpPhotoAddressListBeanList(empPhotoAddressListBeansgroup);
                        empPhotoAddresBeanList.add(empPhotoAddresBean);
                        list.removeAll(empPhotoAddressListBeansgroup);
                        return;
                    }
                } else {
                    if (empPhotoAddressListBeansgroup.size() == 0) {//当前组为空时放入当前点
                        empPhotoAddressListBeansgroup.add(item);
                    }
                    // The first far photo closes the run; it stays in list and, once the run
                    // before it is removed, is first and seeds the next run.
                    empPhotoAddresBean.setEmpPhotoAddressListBeanList(empPhotoAddressListBeansgroup);
                    empPhotoAddresBeanList.add(empPhotoAddresBean);
                    list.removeAll(empPhotoAddressListBeansgroup);

                    //以剩余的第一个点为起点继续分组
                    String latString2 = ObjectUtils.isEmpty(list.get(0).getLat()) ? "0" : list.get(0).getLat();
                    String lonString2 = ObjectUtils.isEmpty(list.get(0).getLon()) ? "0" : list.get(0).getLon();
                    checkValues(new LatLng(Double.valueOf(latString2), Double.valueOf(lonString2)), list);
                    return;
                }
            }
        }
    }

    /**
     * 取地址列表添加覆盖物
     *
     * @param empPhotoAddresBeanList
     */
    private void makeMarker(List<EmpPhotoAddresBean> empPhotoAddresBeanList) {
        // Adds one marker per cluster in cluster order and collects every cluster position into
        // bounds for the final camera move.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < empPhotoAddresBeanList.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(empPhotoAddresBeanList.get(i).getLatLng());//定位
            builder.include(empPhotoAddresBeanList.get(i).getLatLng());

            LayoutInflater inflater = LayoutInflater.from(this);
            View viewInfo;
            // The first cluster gets the start badge and the last gets the end badge, both showing
            // the cluster's photo count; with a single cluster only the start badge is drawn
            // because this branch is tested first.
            if (i == 0) {//起点
                viewInfo = inflater.inflate(R.layout.marker_pts, null);
                ImageView img_bg = viewInfo.findViewById(R.id.img_bg);
                TextView tv_number = viewInfo.findViewById(R.id.tv_number);
                tv_number.setText("" + empPhotoAddresBeanList.get(i).getEmpPhotoAddressListBeanList().size());
                TextView tv_name = viewInfo.findViewById(R.id.tv_name);
                tv_name.setText("起");
                img_bg.setImageResource(R.mipmap.home_pt_start_img);
            } else if (i == empPhotoAddresBeanList.size() - 1) {//终点
                viewInfo = inflater.inflate(R.layout.marker_pts, null);
                ImageView img_bg = viewInfo.findViewById(R.id.img_bg);
                TextView tv_number = viewInfo.findViewById(R.id.tv_number);
                tv_number.setText("" + empPhotoAddresBeanList.get(i).getEmpPhotoAddressListBeanList().size());
                TextView tv_name = viewInfo.findViewById(R.id.tv_name);
                tv_name.setText("终");
                img_bg.setImageResource(R.mipmap.home_pt_end_img);

                LatLng mLatLng = empPhotoAddresBeanList.get(i).getLatLng();
                // The camera is first pointed at the end cluster; the bounds animation after the
                // loop then asks the map to frame all clusters.
                gaodeAmap.changeCameraLocation(mLatLng);
            } else {
                viewInfo = inflater.inflate(R.layout.marker_pt, null);
                ImageView img_bg = viewInfo.findViewById(R.id.img_bg);
                TextView tv_number = viewInfo.findViewById(R.id.tv_number);
                tv_number.setText("" + empPhotoAddresBeanList.get(i).getEmpPhotoAddressListBeanList().size());
                img_bg.setImageResource(R.mipmap.home_pt_icon_img);
            }
            decor.DecorViewHelper.getInstance().apply(viewInfo);
            // The inflated view is turned into the marker bitmap, so its text and image must be
            // set before this call.
            markerOption.icon(BitmapDescriptorFactory.fromView(viewInfo));
            markerOption.setFlat(true);//该Marker是否扁平
            markerOption.title("");
            //在地图上添加Marker，并显示
            Marker marker = gaodeAmap.mAMap.addMarker(markerOption);
            // The z-index carries the cluster index that getMarkerClick reads back; start and end
            // markers are raised above the rest with setToTop.
            marker.setZIndex(i);
            if (i == 0 || i == empPhotoAddresBeanList.size() - 1) {
                marker.setToTop();
            }
        }

        if (CollectionUtils.isNotEmpty(empPhotoAddresBeanList)) {
            // Frames every cluster position with 200 pixels of padding; with no clusters, the
            // stored location is used instead when it is non-zero.
            gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
        } else {
            //定位数据
            LocationInfo mLocationInfo = Storage.getInstance().getLocationInfo();
            if (mLocationInfo != null) {
                if (mLocationInfo.getLat() != 0 || mLocationInfo.getLon() != 0) {
                    gaodeAmap.changeCameraLocation(new LatLng(mLocationInfo.getLat(), mLocationInfo.getLon()));
                }
            }
        }
    }

    /**
     * 描绘历史轨迹
     *
     * @param latLngList
     */
    private void addPolylineInPlay(List<LatLng> latLngList) {
        // Nothing is drawn for an empty list; otherwise one custom-textured gradient line of width
        // 16 joins the cluster seed points in order.
        if (ObjectUtils.isEmpty(latLngList) || latLngList.size() <= 0) {
            return;
        }

        Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_green_to)).addAll(latLngList).useGradient(true).width(16));
        mPolyline.add(polyline);
    }

    /**
     * 清除所有路线
     */
    private void cleanMarker() {
        // mAMap.clear() removes every overlay, markers and route line alike, which is why each
        // reload starts with it.
        gaodeAmap.mAMap.clear();
    }
}
