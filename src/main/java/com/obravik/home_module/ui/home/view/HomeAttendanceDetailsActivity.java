/*
 * Shows one day's clock-in records for the current project as a list and as map markers, filtered
 * by job type and by a name search. initEventAndData reads the job type and the job-type list from
 * the intent, seeds the filter and builds the map, search bar and list; isStart then asks for the
 * clock list. Every presenter answer comes back through showResult, keyed by the tag string passed
 * with the request. A clock-list answer refills the list, clears the map, then requests positions
 * for those employees and the project's regions; those answers redraw markers and polygons. The
 * filter (empIdList), workDate and realName are shared by every request, and markerList and
 * polygonList record what removeMap must delete.
 */
package com.obravik.home_module.ui.home.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.interfaces.CommonSearchBarCallBack;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.AttendanceDetailsAdapter;
import com.obravik.home_module.ui.home.dialog.ClockInRecordDialog;
import com.obravik.home_module.ui.home.dialog.PersonnelBaseInfoDialog;
import com.obravik.home_module.ui.home.presenter.HomePresenter;
import com.obravik.home_module.ui.home.presenter.IHomeContract;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.attendances.PeopleBean;
import com.obravik.network_library.model.home.ClockRecordListBean;
import com.obravik.network_library.model.home.ClockRecordListByPositionBean;
import com.obravik.network_library.model.home.EmpCountInfoBean;
import com.obravik.network_library.model.home.GetEmpCountListByImportantJodBean;
import com.obravik.network_library.model.home.OrgRegionsBean;
import com.obravik.network_library.model.home.SelectHisByDatesBeans;
import com.obravik.network_library.model.login.LoginBean;

import decor.DecorViewHelper;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤详情
 */
public class HomeAttendanceDetailsActivity extends BaseMvpActivity<IHomeContract.Presenter> implements IHomeContract.View, IGaodeLocationListener {
    private CommonSearchBar commonSearchBar;
    private AttendanceDetailsAdapter adapter;
    private RecyclerView rvList;
    /**
     * Filled only on the first filter click, with one "one"-typed entry per bean in list; the
     * popup keeps using these same objects afterwards.
     */
    private List<FilterBean> filterBeans = new ArrayList<>();
    private CommonPullDownPopWindow commonPullDownMultPopWindow;
    private String keyWords = "";
    private MapView mapView;
    private GaodeAmap gaodeAmap;
    /**
     * Every marker drawn by makeMarker or makeMarkers, in drawing order; removeMap empties it and
     * a tv_isPoint click searches it.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Region polygons drawn from the getOrgRegion answer, kept so removeMap can take them off the
     * map.
     */
    private List<Polygon> polygonList = new ArrayList<>();
    /**
     * Starts as today's date from DateUtils and is replaced by the date picked in the search bar;
     * sent with the clock, position and history requests.
     */
    private String workDate = DateUtils.getNowDate();
    /**
     * Holds selected jodType values, not employee ids; getClockRecordList expands them into ids
     * through list.
     */
    private List<String> empIdList = new ArrayList<>();
    /**
     * Inflated once on the first info-window request and reused for every marker afterwards.
     */
    private View infoWindowLayout;
    private String jodType;
    /**
     * Job-type beans from the intent; each gives a name and jodType for the filter and the
     * employee ids for that type.
     */
    private List<GetEmpCountListByImportantJodBean> list;
    private String realName = "";
    /**
     * Latest position answer; only its first record is used to centre the camera.
     */
    List<ClockRecordListByPositionBean> clockRecordListByPositionBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_attendance_details;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public IHomeContract.Presenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initEventAndData() {
        // Without extras, jodType and list stay null and the filter starts empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            jodType = getIntent().getExtras().getString("jodType", "");
            list = (List<GetEmpCountListByImportantJodBean>) getIntent().getExtras().getSerializable("list");
            MLog.e("list==" + list.toString());
            // The first request is filtered to the job type the screen was opened with, matching
            // the entry that filterOnClick marks as checked.
            empIdList.add(jodType);
        }
        mapView = findViewById(R.id.map_view);
        // This activity is passed as the location and marker listener, so marker taps arrive in
        // getMarkerClick.
        gaodeAmap = new GaodeAmap(this, mapView, this);
        // The adapter is installed before any marker exists, so every info window goes through
        // getInfoContents.
        gaodeAmap.mAMap.setInfoWindowAdapter(infoWindowAdapter);
        iniView();
        initAdapter();
    }

    @Override
    public void isStart() {
        // The boolean is passed unchanged as the presenter's third argument; date and filter
        // changes pass true, name searches pass false.
        getClockRecordList(true);
        //设置当前项目
        LoginBean.ProjectListBean projectListBean = Storage.getInstance().getProjectInfo();
        // The camera moves only when both project coordinates are non-empty and neither is the
        // string "0". For example, a latitude of "0" leaves the map's default view until a
        // position answer arrives.
        if (!StringUtils.isEmpty(projectListBean.getPositionLat()) && !StringUtils.isEmpty(projectListBean.getPositionLon())
                && !"0".equals(projectListBean.getPositionLat()) && !"0".equals(projectListBean.getPositionLon())) {
            LatLng latLng = new LatLng(Double.parseDouble(projectListBean.getPositionLat()), Double.parseDouble(projectListBean.getPositionLon()));
            gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    /**
     * Callback from the filter popup with the checked entries; it rebuilds empIdList and reloads.
     */
    private void calculateList(List<FilterBean> single) {
        // The red dot marks an active filter, so it shows only when at least one entry is checked.
        commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(single));
        empIdList.clear();
        if (CollectionUtils.isNotEmpty(single)) {
            for (FilterBean filterBean : single) {
                if (TextUtils.equals(filterBean.getType(), "one")) {
                    // Only entries of type "one" count, and their service type is what
                    // getClockRecordList matches against each bean's jodType.
                    empIdList.add(StrUtil.getDefaultValue(filterBean.getServiceType()));
                }
            }
            getClockRecordList(true);
        } else {
            // Clearing every choice selects every job type in list, not none. With types A and B,
            // the request then covers both.
            if (list != null && list.size() > 0) {
                for (GetEmpCountListByImportantJodBean bean :list
                ) {
                    empIdList.add(bean.getJodType());
                }
            }
            getClockRecordList(true);

        }
    }

    private void iniView() {
        commonSearchBar = findViewById(R.id.commonSearchBar);
        // On from the start because the screen opens already filtered to jodType.
        commonSearchBar.setRedImageViewVisibility(true);
        commonSearchBar.setCommonSearchBarCallBack(new CommonSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The popup is built only once. Later clicks reopen it with the same entries and
                // check states, so list is read just on that first click.
                if (commonPullDownMultPopWindow == null) {
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (GetEmpCountListByImportantJodBean bean : list) {
                            FilterBean filterBean = new FilterBean(bean.getName(), bean.getJodType(), "one");
                            // Pre-checks the entry for the job type the screen was opened with, so
                            // the popup agrees with the seeded empIdList.
                            if (TextUtils.equals(bean.getJodType(), jodType)) {
                                filterBean.setCheck(true);
                            }
                            filterBeans.add(filterBean);
                        }
                    }
                    setPop();
                } else {
                    commonPullDownMultPopWindow.show(commonSearchBar);
                }
            }

            @Override
            public void getSearchStr(String string) {
                realName = string;
                getClockRecordList(false);
            }

            @Override
            public void getDate(String date) {
                workDate = date;
                getClockRecordList(true);
            }
        });
    }

    /**
     * Builds the clock-list request from the project id, workDate, realName and the current
     * filter.
     */
    private void getClockRecordList(boolean b) {
        Map<String, Object> parames = new HashMap<>();
        parames.put("projectId", Storage.getInstance().getProjectId());
        parames.put("workDate", workDate);
        parames.put("realName", realName);
        // Expands each selected job type into the employee ids of the bean in list with the same
        // jodType. For example, with selected ["A"], and A holding [e1, e2] and B holding [e3], it
        // sends [e1, e2]. An empty filter leaves the "empIdList" key out.
        if (empIdList != null && empIdList.size() > 0) {
            List<String> empIdListAll = new ArrayList<>();
            for (String s : empIdList
            ) {
                for (GetEmpCountListByImportantJodBean bean :list
                     ) {
                    if(TextUtils.equals(s,bean.getJodType())){
                        empIdListAll.addAll(bean.getEmpIdList());
                    }
                }
            }
            parames.put("empIdList", empIdListAll);
        }
        // The raw selected job types are always sent alongside the expanded ids.
        parames.put("empIdLists",empIdList);
        mPresenter.getClockRecordList(parames, "getClockRecordList", b);
    }

    /**
     * 根据工地位置批量获取所有人的最新打卡记录
     *
     * @param empIds
     */
    private void getClockRecordListByPosition(List<String> empIds) {
        // The empIds are the employee ids from the latest clock list, so positions match the rows
        // in the list.
        Map<String, Object> parames = new HashMap<>();
        parames.put("projectId", Storage.getInstance().getProjectId());
        parames.put("workDate", workDate);
        parames.put("empIdList", empIds);
        parames.put("empIdLists",empIdList);
        mPresenter.getClockRecordListByPosition(parames, "getClockRecordListByPosition", false);
    }

    private void initAdapter() {
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttendanceDetailsAdapter();
        rvList.setAdapter(adapter);
        // Child clicks are dispatched by view id on the row's ClockRecordListBean.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ClockRecordListBean bean = (ClockRecordListBean) adapter1.getData().get(position);
            // Tapping the clock-on or clock-off cell opens the same history for that person on the
            // current workDate.
            if (view.getId() == R.id.tv_on1) {
                selectHisByDate(bean.getUserCode(), workDate, bean.getEmpId());
            } else if (view.getId() == R.id.tv_off1) {
                selectHisByDate(bean.getUserCode(), workDate, bean.getEmpId());
            } else if (view.getId() == R.id.tv_isPoint) {
                MLog.e("111peopleBean==" + bean.getUserCode());
                MLog.e("111peopleBean==" + bean.getRealName());
                MLog.e("111peopleBean==" + bean.getEmpId());
                // Linear search for the marker whose attached PeopleBean has the row's empId. The
                // first match opens its info window and centres on it at zoom 15; with no match,
                // for a row without coordinates or before positions arrive, nothing happens.
                for (Marker marker : markerList
                     ) {
                    PeopleBean peopleBean = (PeopleBean) marker.getObject();
                    MLog.e("222peopleBean==" + peopleBean.getUserCode());
                    MLog.e("222peopleBean==" + peopleBean.getName());
                    MLog.e("222peopleBean==" + peopleBean.getEmpId());
                    if (StringUtils.equals(bean.getEmpId(), peopleBean.getEmpId())) {
                        marker.showInfoWindow();
                        gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15));
                        break;
                    }
                }
            } else if (view.getId() == R.id.tv_name) {
                // Opens the personnel summary; its answer arrives under "getEmpCountInfo".
                getEmpCountInfo(workDate, bean.getUserCode(), bean.getEmpId());
            }
        });
    }

    private void getEmpCountInfo(String workDate, String userCode, String id) {
        Map<String, Object> parames = new HashMap<>();
        // The chosen work date is sent as the start date of the summary.
        parames.put("startDate", workDate);
        parames.put("userCode", userCode);
        parames.put("empId", id);
        mPresenter.getEmpCountInfo(parames, "getEmpCountInfo", true);
    }

    private void setPop() {
        // The final true and the title make this a multi-select popup; each confirmation goes to
        // calculateList.
        commonPullDownMultPopWindow = new CommonPullDownPopWindow(this, filterBeans, "岗位选择(可多选)", true);
        //选中筛选按钮回调
        commonPullDownMultPopWindow.setCommonPullDownPopWindowCallBack(this::calculateList);
        commonPullDownMultPopWindow.show(commonSearchBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so mapView must already be assigned by then or this call
        // throws; the other lifecycle methods check for null instead.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gaodeAmap != null)
            gaodeAmap.onResumeAmap();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (gaodeAmap != null)
            gaodeAmap.onPauseAmap();
    }


    @Override
    public void onDestroy() {
        // The map is torn down before the base class finishes destroying the activity.
        if (gaodeAmap != null)
            gaodeAmap.amapDestory();
        super.onDestroy();
    }

    @Override
    public void showResult(Object result, String from) {
        // The from tag equals the second argument of the presenter call that produced the result.
        if (TextUtils.equals(from, "selectHisByDate")) {
            SelectHisByDatesBeans bean = (SelectHisByDatesBeans) result;
            // The dialog opens only when that day has at least one clock entry.
            if (bean.getClockList() != null && bean.getClockList().size() > 0) {
                new ClockInRecordDialog(this, bean.getClockList()).show();
            }
        } else if (TextUtils.equals(from, "getOrgRegion")) {
            List<OrgRegionsBean> list = (List<OrgRegionsBean>) result;
            if (list != null && list.size() > 0) {
                for (OrgRegionsBean orgRegionsBean : list
                ) {
                    List<LatLng> pointList = new ArrayList<>();
                    // Each region's range points become one polygon's vertices, with string
                    // coordinates parsed as doubles.
                    for (OrgRegionsBean.RegionRangeBean range : orgRegionsBean.getRegionRange()
                    ) {
                        pointList.add(new LatLng(Double.valueOf(range.getLat()), Double.valueOf(range.getLon())));
                    }
                    int strokeColor = Color.argb(255, 255, 83, 6);
                    // An alpha of 100 out of 255 gives about 39% opacity, so the map stays visible
                    // under the fill.
                    int fillColor = Color.argb(100, 117, 209, 38);
                    PolygonOptions options = new PolygonOptions().addAll(pointList).strokeWidth(5).strokeColor(strokeColor).fillColor(fillColor);
                    Polygon polygon = gaodeAmap.mAMap.addPolygon(options);
                    // Recorded so the next removeMap deletes it.
                    polygonList.add(polygon);
                }
            }
        } else if (TextUtils.equals(from, "getEmpCountInfo")) {
            EmpCountInfoBean bean = (EmpCountInfoBean) result;
            if (bean != null) {
                new PersonnelBaseInfoDialog(this, bean, workDate).show();
            }
        } else if (TextUtils.equals(from, "getClockRecordListByPosition")) {
            // Old markers and polygons were cleared when the clock list arrived, so only the
            // latest position result is shown.
            clockRecordListByPositionBeanList = (List<ClockRecordListByPositionBean>) result;
            if (clockRecordListByPositionBeanList != null && clockRecordListByPositionBeanList.size() > 0) {
                // Draws the markers grouped in pairs with alternating icon sets.
                makeMarkersTo(clockRecordListByPositionBeanList);
                // The camera centres on the first record at zoom 15 when it has coordinates.
                if (!StringUtils.isEmpty(clockRecordListByPositionBeanList.get(0).getClockLat()) && !StringUtils.isEmpty(clockRecordListByPositionBeanList.get(0).getClockLon())) {
                    LatLng latLng = new LatLng(Double.parseDouble(clockRecordListByPositionBeanList.get(0).getClockLat()), Double.parseDouble(clockRecordListByPositionBeanList.get(0).getClockLon()));
                    gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                }
            } else {
                //设置当前项目
                LoginBean.ProjectListBean projectListBean = Storage.getInstance().getProjectInfo();
                if (!StringUtils.isEmpty(projectListBean.getPositionLat()) && !StringUtils.isEmpty(projectListBean.getPositionLon())
                        && !"0".equals(projectListBean.getPositionLat()) && !"0".equals(projectListBean.getPositionLon())) {
                    LatLng latLng = new LatLng(Double.parseDouble(projectListBean.getPositionLat()), Double.parseDouble(projectListBean.getPositionLon()));
                    gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                }
            }
        } else if (TextUtils.equals(from, "getClockRecordList")) {
            // This local list hides the field of the same name only inside this branch.
            List<ClockRecordListBean> list = (List<ClockRecordListBean>) result;
            if (list != null && list.size() > 0) {
                if (adapter != null)
                    adapter.setNewData(list);
                List<String> empIds = new ArrayList<>();
                for (ClockRecordListBean bean : list
                     ) {
                    empIds.add(bean.getEmpId());
                }
                // Overlays are cleared before the two follow-up requests, whose answers arrive
                // separately and redraw markers and polygons.
                removeMap();
                getClockRecordListByPosition(empIds);
                getOrgRegion();
            } else {
                // An empty answer clears the list and the map but sends no follow-up, so the
                // camera stays where it was.
                if (adapter != null)
                    adapter.setNewData(new ArrayList<>());
                removeMap();
            }
        }
    }

    private void selectHisByDate(String userCode, String workDate, String empId) {
        Map<String, Object> parames = new HashMap<>();
        parames.put("userCode", userCode);
        parames.put("empId", empId);
        parames.put("workDate", workDate);
        // History is looked up by user code and empId for the current workDate; the answer arrives
        // under "selectHisByDate".
        mPresenter.selectHisByDate(parames, "selectHisByDate", true);
    }

    @Override
    public void showResult(Object o) {

    }

    private void getOrgRegion() {
        Map<String, Object> parames = new HashMap<>();
        parames.put("projectId", Storage.getInstance().getProjectId());
        // Regions are requested per project only, so they ignore the job-type and name filters.
        mPresenter.getOrgRegion(parames, "getOrgRegion", false);
    }

    private void removeMap() {
        // Each polygon is taken off the map before the list is emptied.
        if (polygonList != null && polygonList.size() > 0) {
            for (Polygon polygon : polygonList
            ) {
                polygon.remove();
            }
            polygonList.clear();
        }
        if (markerList != null && markerList.size() > 0) {
            for (Marker marker : markerList
            ) {
                // Recycles the icon bitmap and removes the marker only when marker, options and
                // icon are all present; markerList is cleared either way.
                if (marker != null && marker.getOptions() != null && marker.getOptions().getIcon() != null) {
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
            markerList.clear();
        }
    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

    }

    @Override
    public void gaodeLocationFailt() {

    }

    @Override
    public void getMarkerClick(Marker marker) {
        // Opens the info window only if it isn't already shown, so tapping again keeps it open.
        if (!marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        }
    }

    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            // Returning null here makes the map draw its own frame around the view from
            // getInfoContents.
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView(marker);
        }
    };

    private TextView name;
    private TextView time;
    private TextView photo;

    /**
     * Rebinds the one shared layout to the PeopleBean attached to the tapped marker and returns
     * it.
     */
    private View getInfoWindowView(Marker marker) {
        // The name, time and photo fields are set only here, so they stay null until the first
        // info window is built.
        if (infoWindowLayout == null) {
            infoWindowLayout = LayoutInflater.from(this).inflate(R.layout.common_people_infowindow, null);
            DecorViewHelper.getInstance().apply(infoWindowLayout);
            name = infoWindowLayout.findViewById(R.id.tv_name);
            time = infoWindowLayout.findViewById(R.id.tv_time);
            photo = infoWindowLayout.findViewById(R.id.tv_photo);
        }
        PeopleBean peopleBean = (PeopleBean) marker.getObject();
        if (name != null) {
            name.setText(peopleBean.getName());
        }
        if (time != null) {
            time.setText(peopleBean.getTime());
        }
        // The photo link is shown only when the person has at least one image URL.
        if (!ObjectUtils.isEmpty(peopleBean.getImgUrls()) && peopleBean.getImgUrls().size() > 0) {
            photo.setVisibility(View.VISIBLE);
        } else {
            photo.setVisibility(View.GONE);
        }
        if (photo != null) {
            // A new listener is set on each call so it captures the current marker's bean, not the
            // previous one's.
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ObjectUtils.isEmpty(peopleBean.getImgUrls()) && peopleBean.getImgUrls().size() > 0) {
                        List<LocalMedia> localMediaList = new ArrayList<>();
                        for (int i = 0; i < peopleBean.getImgUrls().size(); i++) {
                            // Each URL becomes a LocalMedia with 0 and empty strings for its other
                            // fields; the dialog opens at the first image.
                            LocalMedia localMedia = new LocalMedia(0, "", "", peopleBean.getImgUrls().get(i));
                            localMediaList.add(localMedia);
                        }
                        new CommonImageDialog(HomeAttendanceDetailsActivity.this, localMediaList, 0).show();
                    } else {
                        ToastUtils.show("没有照片！");
                    }
                }
            });
        }
        return infoWindowLayout;
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    /**
     * 标记
     *
     * @param latLng
     * @param state
     * @param name
     */
    private void makeMarker(LatLng latLng, String state, String name, String time, List<String> imgUrls, String userCode, String empId) {
        //添加自定义布局
        LayoutInflater inflater = LayoutInflater.from(this);
        MarkerOptions ooe = new MarkerOptions();
        ooe.position(latLng);
        // The marker is drawn from an inflated layout that is turned into a bitmap icon below.
        View markview = inflater.inflate(R.layout.common_view_marker_images, null);
        DecorViewHelper.getInstance().apply(markview);
        View icon_marker = (ImageView) markview.findViewById(R.id.icon_marker);
        // The clock node picks the icon: "1" and "2" give the on and off icons and "0" the sign
        // icon; any other value keeps the layout's own background.
        if (StringUtils.equals(state, "1")) {
            icon_marker.setBackgroundResource(R.mipmap.common_clock_on_icon);
        } else if (StringUtils.equals(state, "2")) {
            icon_marker.setBackgroundResource(R.mipmap.common_clock_down_icon);
        } else if (StringUtils.equals(state, "0")) {
            icon_marker.setBackgroundResource(R.mipmap.common_clock_sign_icon);
        }
        ooe.icon(BitmapDescriptorFactory.fromView(markview));
        ooe.title("");
        // The anchor at (0.5, 0.5) centres the icon on the clock position rather than pinning its
        // bottom edge there.
        ooe.anchor(0.5F, 0.5F);
        ooe.setFlat(true);
        Marker markerInfo = gaodeAmap.mAMap.addMarker(ooe);
        PeopleBean peopleBean = new PeopleBean();
        peopleBean.setName(name);
        peopleBean.setUserCode(userCode);
        peopleBean.setTime(time);
        peopleBean.setImgUrls(imgUrls);
        peopleBean.setEmpId(empId);
        // The attached PeopleBean is what the info window and the tv_isPoint search read back from
        // the marker.
        markerInfo.setObject(peopleBean);

        markerList.add(markerInfo);
    }

    /**
     * Same as makeMarker, except that nodes "1" and "2" use the plural icon variants; node "0"
     * uses the same sign icon.
     */
    private void makeMarkers(LatLng latLng, String state, String name, String time, List<String> imgUrls, String userCode, String empId) {
        //添加自定义布局
        LayoutInflater inflater = LayoutInflater.from(this);
        MarkerOptions ooe = new MarkerOptions();
        ooe.position(latLng);
        View markview = inflater.inflate(R.layout.common_view_marker_images, null);
        DecorViewHelper.getInstance().apply(markview);
        View icon_marker = (ImageView) markview.findViewById(R.id.icon_marker);
        if (StringUtils.equals(state, "1")) {
            icon_marker.setBackgroundResource(R.mipmap.common_clock_on_icons);
        } else if (StringUtils.equals(state, "2")) {
            icon_marker.setBackgroundResource(R.mipmap.common_clock_down_icons);
        } else if (StringUtils.equals(state, "0")) {
            icon_marker.setBackgroundResource(R.mipmap.common_clock_sign_icon);
        }
        ooe.icon(BitmapDescriptorFactory.fromView(markview));
        ooe.title("");
        ooe.anchor(0.5F, 0.5F);
        ooe.setFlat(true);
        Marker markerInfo = gaodeAmap.mAMap.addMarker(ooe);
        PeopleBean peopleBean = new PeopleBean();
        peopleBean.setName(name);
        peopleBean.setUserCode(userCode);
        peopleBean.setTime(time);
        peopleBean.setImgUrls(imgUrls);
        peopleBean.setEmpId(empId);
        markerInfo.setObject(peopleBean);

        markerList.add(markerInfo);
    }

    /**
     * 根据点位分组同时画点
     *
     * @param pointList
     */
    private void makeMarkersTo(List<ClockRecordListByPositionBean> pointList) {
        // Groups of two alternate icon sets. With five records, the groups are [0,1], [2,3] and
        // [4], so records 0, 1 and 4 use makeMarker and 2 and 3 use makeMarkers.
        List<List<ClockRecordListByPositionBean>> result = groupListTo(pointList);
        for (int j = 0; j < result.size(); j++) {
            if (j % 2 == 0) {
                for (ClockRecordListByPositionBean bean : result.get(j)
                ) {
                    // Records missing a latitude or longitude get no marker and cannot be found by
                    // a tv_isPoint click.
                    if (!StringUtils.isEmpty(bean.getClockLat()) && !StringUtils.isEmpty(bean.getClockLon()))
                        makeMarker(new LatLng(Double.valueOf(bean.getClockLat()), Double.valueOf(bean.getClockLon())),bean.getClockNode(),bean.getRealName(),bean.getClockTime(),bean.getImgUrls(),bean.getUserCode(),bean.getEmpId());
                }
            } else {
                for (ClockRecordListByPositionBean bean : result.get(j)
                ) {
                    if (!StringUtils.isEmpty(bean.getClockLat()) && !StringUtils.isEmpty(bean.getClockLon()))
                        makeMarkers(new LatLng(Double.valueOf(bean.getClockLat()), Double.valueOf(bean.getClockLon())),bean.getClockNode(),bean.getRealName(),bean.getClockTime(),bean.getImgUrls(),bean.getUserCode(),bean.getEmpId());
                }
            }
        }
    }

    /**
     * 集合分组
     *
     * @param source 来源集合
     * @return
     */
    private List<List<ClockRecordListByPositionBean>> groupListTo(List<ClockRecordListByPositionBean> source) {
        // Splits the source into consecutive groups of two, with a shorter last group when the
        // size is odd.
        List<List<ClockRecordListByPositionBean>> result = new ArrayList<>();
        int size = source.size();
        int length = 2;

        for (int j = 0; j < source.size(); j += 2) {
            int fromIndex = j;
            // Shrinks only the final group. For size 5: j=0 gives [0,2), j=2 gives [2,4), and j=4
            // sets length to 1, giving [4,5). An empty source gives an empty result.
            if (j + 2 > size) {
                length = size - fromIndex;
            }
            // subList returns views backed by the source, so the source must not change size while
            // the groups are in use.
            List<ClockRecordListByPositionBean> newList = source.subList(fromIndex, fromIndex + length);
            result.add(newList);
        }
        return result;
    }
}
