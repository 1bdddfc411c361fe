/*
 * Shows employees' attendance clock-ins on an AMap map, with one summary panel of counts. It runs
 * in one of two modes chosen by the injected type: 1 covers one organization on a date picked from
 * a day strip, and 2 covers several organizations picked through a filter pop-up and a search bar.
 * isStart sends presenter requests, and each reply comes back through showResult(result, tag),
 * where the tag string decides which fields, counters, polygons and markers it updates. The latest
 * reply for the mode is cached so that toggling the tag checkbox can redraw markers without a new
 * request. A people picker built from the returned names narrows the map to one person through
 * realName.
 */
package com.obravik.home_module.ui.attendances.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.presenter.AttendancesPresenter;
import com.obravik.home_module.ui.attendances.presenter.IAttendancesContract;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.attendances.GetAuthOrgClockMapBean;
import com.obravik.network_library.model.attendances.GetAuthOrgClockMapClockBean;
import com.obravik.network_library.model.attendances.GetAuthOrgClockMapRangeBean;
import com.obravik.network_library.model.attendances.OrgPointInfoBean;
import com.obravik.network_library.model.attendances.PeopleBean;
import com.obravik.network_library.model.attendances.RegisterPointListBean;
import com.obravik.network_library.model.clockin.GetPointOrgStaticListBean;
import com.obravik.network_library.model.home.attendance.GetRegisterOrgListBean;
import com.obravik.network_library.model.login.LoginBean;

import decor.DecorViewHelper;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/peopleStatisticalActivity")
public class PeopleStatisticalActivity extends BaseMvpActivity<IAttendancesContract.Presenter> implements IAttendancesContract.View, IGaodeLocationListener {

    /**
     * Mode switch: 1 sets up the day strip and per-organization requests, 2 sets up the filter and
     * search bar and the multi-organization requests. Any other value sets up neither branch, and
     * isStart then sends nothing.
     */
    @Autowired(name = "type")
    public int type = 1;
    /**
     * Organization id sent only by the type 1 requests, getOrgPointInfo and getRegisterPointLists.
     */
    @Autowired(name = "orgId")
    public String orgId = "";
    /**
     * Sent as workDate in type 1 and as registerDate in type 2. A day click in the strip replaces
     * it before reloading.
     */
    @Autowired(name = "workDate")
    public String workDate = "";
    /**
     * Selected organization ids for type 2. calculateFilterList and retainAll change this list in
     * place, and the same list object goes into the request maps.
     */
    @Autowired(name = "orgIdList")
    public ArrayList<String> orgIdList = new ArrayList<> ();
    MapView mapView;
    AutoToolbar autoToolbar;
    TextView tvCAll;
    TextView tvCOther;
    TextView tvState0;
    TextView tvState1;
    TextView tvState2;
    TextView tvState3;
    TextView tvText;
    ImageView img;
    CustomDaysView customDayView;
    LinearLayout linType2;
    FrameLayout linType1;
    CommonSearchBar commonSearchBar;
    FilterLayout filterLayout;
    /**
     * Map wrapper built in initEventAndData; its mAMap is used directly for markers, polygons,
     * camera moves and the info window adapter.
     */
    private GaodeAmap gaodeAmap;
    /**
     * Last full type 2 map reply, kept so showMakeMarker can redraw markers when the tag checkbox
     * changes.
     */
    private GetAuthOrgClockMapBean getAuthOrgClockMapBean;
    /**
     * Last type 1 point-info reply, kept for the same redraw in showMakeMarker.
     */
    private OrgPointInfoBean bean;
    /**
     * Organization pop-up, created once on first need by initPullDownPopWindow and then reused.
     */
    private CommonPullDownPopWindow<FilterBean> commonPullDownPopWindow;
    /**
     * People picker; onExample rebuilds it on each open, and name-list replies push data into it
     * only when it already exists.
     */
    private MySelectDialog<String> dialogPeople;
    /**
     * Organization options for the pop-up; null until a getRegisterOrgList reply with at least one
     * organization arrives.
     */
    private List<FilterBean> filterBeans;
    /**
     * Every marker added by makeMarker or makeMarkers, so removeMap and showMakeMarker can take
     * them off the map.
     */
    private List<Marker> markerList = new ArrayList<> ();
    /**
     * Region polygons drawn from range data; only removeMap removes them.
     */
    private List<Polygon> polygonList = new ArrayList<> ();
    /**
     * List currently shown in the picker. The search listener swaps in filtered copies of
     * nameListAll.
     */
    private List<String> nameList = new ArrayList<> ();
    /**
     * Full name list from the latest name-list reply, with "全部" always first, used to refill
     * nameList and as the source for search filtering.
     */
    private List<String> nameListAll = new ArrayList<> ();
    /**
     * Name filter for the map requests; the empty string means everyone.
     */
    private String realName = "";
    //标签显示
    private boolean showTag = false;

    /**
     * Location callbacks from the map wrapper are not used by this screen.
     */
    @Override
    public void gaodeLocationFailt() {

    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation location) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_people_statistical;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Order matters here: inject must run before type is read, and initViews must run before
     * GaodeAmap is built because it needs mapView.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        initViews();
        gaodeAmap = new GaodeAmap(this, mapView, this);
        gaodeAmap.mAMap.setInfoWindowAdapter(infoWindowAdapter);
        if (type == 1) {
            autoToolbar.setTitle("打卡信息");
            linType1.setVisibility(View.GONE);
            linType2.setVisibility(View.VISIBLE);
            // The day strip gets the activity and the injected date, and a picked day is written
            // back to workDate.
            customDayView.setActivity(this);
            customDayView.setTimeDay(workDate);
            customDayView.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
                @Override
                public void onClick(String date) {
                    workDate = date;
                    // isStart also clears realName and the shown name, so a new day shows
                    // everyone.
                    isStart();
                }
            });
        } else if (type == 2) {
            autoToolbar.setTitle("统计信息");
            linType1.setVisibility(View.VISIBLE);
            linType2.setVisibility(View.GONE);
            commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
                @Override
                public void filterOnClick() {
                    // The first tap fetches the organization list, and its getRegisterOrgList
                    // reply opens the pop-up; later taps open the cached pop-up at once.
                    if (CollectionUtils.isEmpty(filterBeans)) {
                        getRegisterOrgList();
                    } else {
                        initPullDownPopWindow();
                    }
                }
            });
            // Called with the chips still selected after one is removed from the filter layout.
            filterLayout.setFilterLayoutItemClickListener(list -> {
                //处理状态
                if (filterBeans != null) {
                    // Each option is unchecked, then rechecked when a remaining chip has the same
                    // title, so two organizations with the same name are both checked.
                    for (FilterBean filterBean : filterBeans) {
                        filterBean.setCheck(false);
                        for (FilterBean currentSelectFilterBean : (List<FilterBean>) list) {
                            if (TextUtils.equals(filterBean.getTitle(), currentSelectFilterBean.getTitle())) {
                                filterBean.setCheck(true);
                            }
                        }
                    }
                }
                if (commonPullDownPopWindow != null) {
                    // Refreshes the pop-up's check marks so they match the chips the next time it
                    // opens.
                    commonPullDownPopWindow.notifyAdapterData();
                }
                // Rebuilds orgIdList from the remaining chips and reloads all type 2 data.
                calculateFilterList(list);
            });
        }
        // Placeholder shown until a statistics reply arrives: the clocked count in green, then
        // "/", then the total.
        tvCAll.setText(Html.fromHtml("<font color=\"#75D126\">" + "0" + "</font>" + "/" + "0"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must receive the saved state here; mapView has to be assigned by initViews
        // before this line runs.
        mapView.onCreate(savedInstanceState);
    }

    private void initViews() {
        mapView = findViewById(R.id.map_view);
        autoToolbar = findViewById(R.id.auto_toolbar);
        tvCAll = findViewById(R.id.tv_c_all);
        tvCOther = findViewById(R.id.tv_c_other);
        tvState0 = findViewById(R.id.tv_state0);
        tvState1 = findViewById(R.id.tv_state1);
        tvState2 = findViewById(R.id.tv_state2);
        tvState3 = findViewById(R.id.tv_state3);
        tvText = findViewById(R.id.tv_text);
        img = findViewById(R.id.img);
        customDayView = findViewById(R.id.custom_day);
        linType2 = findViewById(R.id.lin_type2);
        linType1 = findViewById(R.id.lin_type1);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);
        // The name text, the search icon and the people row all open the same people picker
        // through onExample.
        tvText.setOnClickListener(this::onExample);
        findViewById(R.id.img_search).setOnClickListener(this::onExample);
        findViewById(R.id.lin_people).setOnClickListener(this::onExample);
        findViewById(R.id.lin_img).setOnClickListener(v -> linImg());
    }

    /**
     * Toggles between one marker per employee (first clock only) and a marker for every clock.
     */
    public void linImg() {
        // Ignores rapid repeat taps so the flag is not flipped twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (showTag) {
            // The image is chosen from the value before the flip, then showTag is inverted.
            img.setImageResource(R.mipmap.common_checkbox_icon);
        } else {
            img.setImageResource(R.mipmap.common_checkbox_icons);
        }
        showTag = !showTag;
        // Redraws from the cached reply, with no network call and no camera move.
        showMakeMarker();
    }

    /**
     * Replaces only the markers: polygons stay and the camera is not moved, so it works on
     * whatever reply was last cached for the mode.
     */
    private void showMakeMarker() {
        if (markerList != null && markerList.size() > 0) {
            for (Marker marker : markerList) {
                if (marker != null && marker.getOptions() != null && marker.getOptions().getIcon() != null) {
                    // Each icon descriptor is recycled before its marker is removed.
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
        }
        // The list is emptied even for entries that were skipped above.
        markerList.clear();
        if (type == 1) {
            // 数据尚未返回时不绘制
            if (bean != null && bean.getEmpList() != null && bean.getEmpList().size() > 0) {
                for (OrgPointInfoBean.EmpListBean orgPointInfoBean : bean.getEmpList()) {
                    if (orgPointInfoBean.getClockedList() != null && orgPointInfoBean.getClockedList().size() > 0) {
                        if (showTag) {
                            makeMarkersTo(orgPointInfoBean.getClockedList());
                        } else {
                            // With the tag off, only index 0 of each employee's clock list gets a
                            // marker.
                            for (int i = 0; i < orgPointInfoBean.getClockedList().size(); i++) {
                                // Type 1 coordinates arrive as strings and are parsed with
                                // Double.valueOf, which throws NumberFormatException on text that
                                // is not a number.
                                LatLng latlng = new LatLng(Double.valueOf(orgPointInfoBean.getClockedList().get(i).getClockLat()), Double.valueOf(orgPointInfoBean.getClockedList().get(i).getClockLon()));
                                if (i == 0) {
                                    // Info window text here is the employee's name and the clock
                                    // date and time joined by a space, for example "2024-05-01
                                    // 08:30" style values from the record.
                                    makeMarker(latlng, orgPointInfoBean.getClockedList().get(i).getClockNode(), orgPointInfoBean.getRealName(), orgPointInfoBean.getClockedList().get(i).getClockDate() + " " + orgPointInfoBean.getClockedList().get(i).getClockTime(), orgPointInfoBean.getClockedList().get(i).getImgUrls());
                                }
                            }
                        }
                    }
                }
            }
        } else if (type == 2) {
            // 数据尚未返回时不绘制
            if (getAuthOrgClockMapBean != null && getAuthOrgClockMapBean.getEmployeeList() != null && getAuthOrgClockMapBean.getEmployeeList().size() > 0) {
                for (GetAuthOrgClockMapBean.EmployeeListBean employeeListBean : getAuthOrgClockMapBean.getEmployeeList()) {
                    if (employeeListBean.getClockList() != null && employeeListBean.getClockList().size() > 0) {
                        if (showTag) {
                            makeMarkers(employeeListBean.getClockList());
                        } else {
                            for (int i = 0; i < employeeListBean.getClockList().size(); i++) {
                                // Type 2 coordinates are already numbers, so no parsing is needed.
                                LatLng latlng = new LatLng(employeeListBean.getClockList().get(i).getClockLat(), employeeListBean.getClockList().get(i).getClockLon());
                                if (i == 0) {
                                    makeMarker(latlng, employeeListBean.getClockList().get(i).getClockNode(), employeeListBean.getClockList().get(i).getRealName(), employeeListBean.getClockList().get(i).getClockTime(), employeeListBean.getClockList().get(i).getClockImgUrl());
                                }
                            }

                        }


                    }
                }
            }
        }
    }

    /**
     * Adds one marker whose icon is an inflated layout. type "1", "2" and "0" pick the on, off and
     * sign icons; any other value leaves the image with no background.
     */
    private void makeMarker(LatLng latLng, String type, String name, String time, List<String> imgUrl) {
        LayoutInflater inflater = LayoutInflater.from(this);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        View markerView = inflater.inflate(R.layout.common_view_marker_images, null);
        DecorViewHelper.getInstance().apply(markerView);
        ImageView imageView = markerView.findViewById(R.id.icon_marker);
        if (StringUtils.equals(type, "1")) {
            //上班
            imageView.setBackgroundResource(R.mipmap.common_clock_on_icon);
        } else if (StringUtils.equals(type, "2")) {
            //下班
            imageView.setBackgroundResource(R.mipmap.common_clock_down_icon);
        } else if (StringUtils.equals(type, "0")) {
            //签到
            imageView.setBackgroundResource(R.mipmap.common_clock_sign_icon);
        }
        // The view is turned into a bitmap once, so later changes to markerView don't reach the
        // marker.
        markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
        // Centers the icon on the point, and setFlat keeps it lying on the map plane.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.setFlat(true);
        //标题不能为空
        //使用我们自定义的marker
        markerOptions.title("");
        //创建marker
        Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
        // The PeopleBean is attached to the marker because getInfoWindowView reads name, time and
        // image URLs back from it.
        PeopleBean peopleBean = new PeopleBean();
        peopleBean.setName(name);
        peopleBean.setTime(time);
        peopleBean.setImgUrls(imgUrl);
        marker.setObject(peopleBean);
        // Tracked so the marker can be removed on the next redraw or reload.
        markerList.add(marker);
    }

    /**
     * Draws every clock for one employee, splitting the clocks into pairs and switching icon set
     * by pair. Five clocks give groups [0,1], [2,3], [4]; groups 0 and 2 use makeMarker icons and
     * group 1 uses makeMarkers icons.
     */
    private void makeMarkers(List<GetAuthOrgClockMapClockBean> list) {
        List<List<GetAuthOrgClockMapClockBean>> list1 = groupList(list);
        MLog.e("groupList===" + list1.size());
        for (int i = 0; i < list1.size(); i++) {
            // Even group index uses makeMarker icons, odd uses the alternate makeMarkers icons.
            if (i % 2 == 0) {
                for (GetAuthOrgClockMapClockBean data : list1.get(i)) {
                    makeMarker(new LatLng(data.getClockLat(), data.getClockLon()), data.getClockNode(), data.getRealName(), data.getClockTime(), data.getClockImgUrl());
                }
            } else {
                for (GetAuthOrgClockMapClockBean data : list1.get(i)) {
                    makeMarkers(new LatLng(data.getClockLat(), data.getClockLon()), data.getClockNode(), data.getRealName(), data.getClockTime(), data.getClockImgUrl());
                }
            }
        }


    }

    /**
     * 按每组两条分组
     *
     * @param dataList 列表
     */
    private List<List<GetAuthOrgClockMapClockBean>> groupList(List<GetAuthOrgClockMapClockBean> dataList) {
        // toIndex is a length, not an index, and only shrinks for the last short group. With 5
        // items, i=0 takes [0,2), i=2 takes [2,4), and i=4 finds 4+2>5, sets toIndex=1 and takes
        // [4,5). An empty list gives no groups.
        List<List<GetAuthOrgClockMapClockBean>> groups = new ArrayList<> ();
        int pageSize = 2;
        int listSize = dataList.size(); // 列表的大小
        int toIndex = pageSize; // 结束位置，初始为 pageSize
        for (int i = 0; i < dataList.size(); i += pageSize) {
            if (i + pageSize > listSize) { // 作用为 toIndex 最后没有 pageSize 条数据则剩余几条储存几条
                toIndex = listSize - i;
            }
            // subList returns views backed by dataList rather than copies.
            List<GetAuthOrgClockMapClockBean> newList = dataList.subList(i, i + toIndex); // 将第 i 至 i + toIndex 条数据存入 List
            groups.add(newList); // 保存已经分类好的数据
        }
        return groups;
    }

    /**
     * Same as makeMarker, including the attached PeopleBean and the tracking in markerList, but
     * types "1" and "2" use the alternate icons; "0" keeps the same sign icon.
     */
    private void makeMarkers(LatLng latLng, String type, String name, String time, List<String> imgUrl) {
        LayoutInflater inflater = LayoutInflater.from(this);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        View markerView = inflater.inflate(R.layout.common_view_marker_images, null);
        DecorViewHelper.getInstance().apply(markerView);
        ImageView imageView = markerView.findViewById(R.id.icon_marker);
        if (StringUtils.equals(type, "1")) {
            //上班
            imageView.setBackgroundResource(R.mipmap.common_clock_on_icons);
        } else if (StringUtils.equals(type, "2")) {
            //下班
            imageView.setBackgroundResource(R.mipmap.common_clock_down_icons);
        } else if (StringUtils.equals(type, "0")) {
            //签到
            imageView.setBackgroundResource(R.mipmap.common_clock_sign_icon);
        }
        markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.setFlat(true);
        //标题不能为空
        //使用我们自定义的marker
        markerOptions.title("");
        //创建marker
        Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
        PeopleBean peopleBean = new PeopleBean();
        peopleBean.setName(name);
        peopleBean.setTime(time);
        peopleBean.setImgUrls(imgUrl);
        marker.setObject(peopleBean);
        markerList.add(marker);
    }

    /**
     * Type 1 version of makeMarkers, with the same pairing and icon switching. Here the name comes
     * from each clock record and the time text is the clock time alone, without the date.
     */
    private void makeMarkersTo(List<OrgPointInfoBean.ClockedListBean> list) {
        List<List<OrgPointInfoBean.ClockedListBean>> list1 = groupListTo(list);
        for (int i = 0; i < list1.size(); i++) {
            if (i % 2 == 0) {
                for (OrgPointInfoBean.ClockedListBean data : list1.get(i)) {
                    makeMarker(new LatLng(Double.valueOf(data.getClockLat()), Double.valueOf(data.getClockLon())), data.getClockNode(), data.getRealName(), data.getClockTime(), data.getImgUrls());
                }
            } else {
                for (OrgPointInfoBean.ClockedListBean data : list1.get(i)) {
                    makeMarkers(new LatLng(Double.valueOf(data.getClockLat()), Double.valueOf(data.getClockLon())), data.getClockNode(), data.getRealName(), data.getClockTime(), data.getImgUrls());
                }
            }
        }
    }

    /**
     * Same pairing as groupList, for type 1 clock records; returns subList views of dataList.
     */
    private List<List<OrgPointInfoBean.ClockedListBean>> groupListTo(List<OrgPointInfoBean.ClockedListBean> dataList) {
        List<List<OrgPointInfoBean.ClockedListBean>> groups = new ArrayList<> ();
        int pageSize = 2;
        int listSize = dataList.size(); // 列表的大小
        int toIndex = pageSize; // 结束位置，初始为 pageSize
        for (int i = 0; i < dataList.size(); i += pageSize) {
            if (i + pageSize > listSize) { // 作用为 toIndex 最后没有 pageSize 条数据则剩余几条储存几条
                toIndex = listSize - i;
            }
            List<OrgPointInfoBean.ClockedListBean> newList = dataList.subList(i, i + toIndex); // 将第 i 至 i + toIndex 条数据存入 List
            groups.add(newList); // 保存已经分类好的数据
        }
        return groups;
    }

    /**
     * Full reload for the current mode, called after date, filter and person changes.
     */
    @Override
    public void isStart() {
        if (type == 1) {
            // Clearing the name filter means every date change shows all people.
            realName = "";
            tvText.setText("");
            getOrgPointInfo(true);
            // The roster request takes no name, so the picker always lists everyone.
            getRegisterPointLists(true);
        } else if (type == 2) {
            // The map reply appends polygons and markers without clearing, so old ones are removed
            // first.
            removeMap();
            // Four independent requests. Each reply is routed by its tag in showResult and sets
            // its own fields, so the order in which replies arrive doesn't change those fields.
            getRegisterOrgLists();
            getAuthOrgClockMap();
            getAuthOrgClockMaps();
            getPointOrgStaticList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map wrapper follows the activity lifecycle; the null check covers calls before
        // initEventAndData has built it.
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gaodeAmap != null) {
            gaodeAmap.onPauseAmap();
        }
    }

    @Override
    public void onDestroy() {
        if (gaodeAmap != null) {
            // Map resources are released before the base class tears down.
            gaodeAmap.amapDestory();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            // Forwards the state the map view needs to restore itself in onCreate.
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Clears the whole map overlay, polygons and markers together, and empties both tracking
     * lists.
     */
    private void removeMap() {
        if (polygonList != null && polygonList.size() > 0) {
            for (Polygon polygon : polygonList) {
                polygon.remove();
            }
        }
        if (markerList != null && markerList.size() > 0) {
            for (Marker marker : markerList) {
                if (marker != null && marker.getOptions() != null && marker.getOptions().getIcon() != null) {
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
        }
        polygonList.clear();
        markerList.clear();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void getPoiResult(PoiResultV2 poiResult) {
        IGaodeLocationListener.super.getPoiResult(poiResult);
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult result) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {
        // Each branch matches a tag string passed in one of the request methods below; renaming
        // one side without the other drops that reply silently.
        if (StringUtils.equals("getPointOrgStaticList", tag)) {
            GetPointOrgStaticListBean getPointOrgStaticListBean = (GetPointOrgStaticListBean) result;
            if (!ObjectUtils.isEmpty(getPointOrgStaticListBean)) {
                // Empty count strings show as "0". For clockNum "12" and totalNum "30", the text
                // is a green 12 followed by "/30".
                String tv = "<font color=\"#75D126\">" + (StringUtils.isEmpty(getPointOrgStaticListBean.getClockNum()) ? "0" : getPointOrgStaticListBean.getClockNum()) + "</font>";
                // The total is shown as returned, with no "0" fallback.
                tvCAll.setText(Html.fromHtml(tv + "/" + getPointOrgStaticListBean.getTotalNum()));
                tvCOther.setText(StringUtils.isEmpty(getPointOrgStaticListBean.getSupplyNum()) ? "0" : getPointOrgStaticListBean.getSupplyNum());
                tvState0.setText(StringUtils.isEmpty(getPointOrgStaticListBean.getAttendanceNum()) ? "0" : getPointOrgStaticListBean.getAttendanceNum());
                tvState1.setText(StringUtils.isEmpty(getPointOrgStaticListBean.getHolidayNum()) ? "0" : getPointOrgStaticListBean.getHolidayNum());
                tvState2.setText(StringUtils.isEmpty(getPointOrgStaticListBean.getAbsentNum()) ? "0" : getPointOrgStaticListBean.getAbsentNum());
                tvState3.setText(StringUtils.isEmpty(getPointOrgStaticListBean.getRestNum()) ? "0" : getPointOrgStaticListBean.getRestNum());
            }
        } else if (StringUtils.equals("getAuthOrgClockMaps", tag)) {
            // Reply to the request without keyWord, so the picker lists every employee even while
            // the map is filtered to one person.
            GetAuthOrgClockMapBean getAuthOrgClockMapBeans = (GetAuthOrgClockMapBean) result;
            nameList.clear();
            nameListAll.clear();
            // "全部" heads the list; picking it clears realName instead of filtering.
            nameList.add("全部");
            if (getAuthOrgClockMapBeans.getEmployeeList() != null && getAuthOrgClockMapBeans.getEmployeeList().size() > 0) {
                for (GetAuthOrgClockMapBean.EmployeeListBean employeeListBean : getAuthOrgClockMapBeans.getEmployeeList()) {
                    nameList.add(employeeListBean.getRealName());
                }
            }
            // nameListAll keeps a copy so searches can filter from the full list.
            nameListAll.addAll(nameList);
            if (dialogPeople != null) {
                dialogPeople.setData(nameList);
            }
        } else if (StringUtils.equals("getAuthOrgClockMap", tag)) {
            // Reply to the keyword-filtered request; it draws polygons and markers and moves the
            // camera, and is cached for showMakeMarker.
            getAuthOrgClockMapBean = (GetAuthOrgClockMapBean) result;
            List<LatLng> listRoute = new ArrayList<> ();
            //地图范围
            if (getAuthOrgClockMapBean.getRegionList() != null && getAuthOrgClockMapBean.getRegionList().size() > 0) {
                for (GetAuthOrgClockMapRangeBean regionListBean : getAuthOrgClockMapBean.getRegionList()) {
                    List<LatLng> latLngs = new ArrayList<> ();
                    for (GetAuthOrgClockMapRangeBean.RegionRange rangeListBean : regionListBean.getRegionRange()) {
                        LatLng latLng = new LatLng(rangeListBean.getLat(), rangeListBean.getLon());
                        latLngs.add(latLng);
                        listRoute.add(latLng);
                    }

                    //创建图形显示设置类
                    //描边颜色
                    int strokeColor = Color.argb(255, 255, 83, 6);
                    //填充颜色
                    int fillColor = Color.argb(100, 117, 209, 38);
                    // Five-pixel outline over a fill with alpha 100 of 255, so the area stays
                    // see-through.
                    PolygonOptions polygonOptions = new PolygonOptions().addAll(latLngs)
                            .strokeWidth(5)
                            .strokeColor(strokeColor)
                            .fillColor(fillColor);

                    //图形显示在地图上
                    Polygon polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                    polygonList.add(polygon);
                }
            }
            // Every clock point is collected whatever showTag is, so the camera fits all of them
            // even when only first clocks are drawn.
            List<LatLng> listRouteClockPoint = new ArrayList<> ();
            if (getAuthOrgClockMapBean.getEmployeeList() != null && getAuthOrgClockMapBean.getEmployeeList().size() > 0) {
                for (GetAuthOrgClockMapBean.EmployeeListBean employeeListBean : getAuthOrgClockMapBean.getEmployeeList()) {
                    if (employeeListBean.getClockList() != null && employeeListBean.getClockList().size() > 0) {
                        if (showTag) {
                            for (int i = 0; i < employeeListBean.getClockList().size(); i++) {
                                listRouteClockPoint.add(new LatLng(employeeListBean.getClockList().get(i).getClockLat(), employeeListBean.getClockList().get(i).getClockLon()));
                            }
                            makeMarkers(employeeListBean.getClockList());
                        } else {
                            for (int i = 0; i < employeeListBean.getClockList().size(); i++) {
                                LatLng latlng = new LatLng(employeeListBean.getClockList().get(i).getClockLat(), employeeListBean.getClockList().get(i).getClockLon());
                                listRouteClockPoint.add(latlng);
                                if (i == 0) {
                                    makeMarker(latlng, employeeListBean.getClockList().get(i).getClockNode(), employeeListBean.getClockList().get(i).getRealName(), employeeListBean.getClockList().get(i).getClockTime(), employeeListBean.getClockList().get(i).getClockImgUrl());
                                }
                            }
                        }
                    }
                }
            }
            //构造显示范围
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Camera choice: fit all clock points first, else fit the region vertices, else center
            // on the stored project position.
            if (listRouteClockPoint.size() > 0) {
                for (LatLng latLng : listRouteClockPoint) {
                    builder.include(latLng);
                }
                // Fits the bounds with 200 px of padding on each side.
                gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            } else if (listRoute.size() > 0) {
                for (LatLng latLng : listRoute) {
                    builder.include(latLng);
                }
                gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            } else {
                //如果没有打卡点和范围的话，就移动到项目位置
                LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
                if (!StringUtils.isEmpty(projectInfo.getPositionLat())
                        && !StringUtils.isEmpty(projectInfo.getPositionLon())
                        && !"0".equals(projectInfo.getPositionLat())
                        && !"0".equals(projectInfo.getPositionLon())) {
                    LatLng latLng = new LatLng(Double.parseDouble(projectInfo.getPositionLat()), Double.parseDouble(projectInfo.getPositionLon()));
                    // Jumps at zoom 15 without animation.
                    gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
                }
            }
        } else if (StringUtils.equals("getRegisterOrgLists", tag)) {
            // Builds the filter chips for ids already in orgIdList, in orgIdList order, using
            // names from this reply.
            List<GetRegisterOrgListBean> getRegisterOrgListBeans = (List<GetRegisterOrgListBean>) result;
            // With no ids selected, the chips are left as they were.
            if (orgIdList != null && orgIdList.size() > 0) {
                List<FilterBean> filterBeans1 = new ArrayList<> ();
                for (String s : orgIdList) {
                    for (GetRegisterOrgListBean getRegisterOrgListBean : getRegisterOrgListBeans) {
                        // An id with no matching organization in the reply gets no chip.
                        if (StringUtils.equals(s, getRegisterOrgListBean.getOrgId())) {
                            FilterBean filterBean = new FilterBean();
                            filterBean.setTitle(getRegisterOrgListBean.getOrgName());
                            filterBean.setServiceType(getRegisterOrgListBean.getOrgId());
                            filterBeans1.add(filterBean);
                        }
                    }
                }
                filterLayout.setList(filterBeans1);
            }

        } else if (StringUtils.equals("getRegisterOrgList", tag)) {
            // Builds the pop-up options from this reply, replacing any earlier list.
            List<GetRegisterOrgListBean> getRegisterOrgListBeans = (List<GetRegisterOrgListBean>) result;
            if (CollectionUtils.isNotEmpty(getRegisterOrgListBeans)) {
                filterBeans = new ArrayList<> ();
                for (GetRegisterOrgListBean getRegisterOrgListBean : getRegisterOrgListBeans) {
                    FilterBean filterBean = new FilterBean(getRegisterOrgListBean.getOrgName(), getRegisterOrgListBean.getOrgId());
                    // An option starts checked when its service type equals an id already in
                    // orgIdList.
                    for (String s : orgIdList) {
                        if (StringUtils.equals(s, filterBean.getServiceType())) {
                            filterBean.setCheck(true);
                        }
                    }
                    filterBeans.add(filterBean);
                }
                // orgIdList then keeps only the ids that were returned, which are the checked
                // options, until a filter choice runs calculateFilterList.
                List<String> returnedIds = new ArrayList<> ();
                for (FilterBean filterBean : filterBeans) {
                    returnedIds.add(filterBean.getServiceType());
                }
                orgIdList.retainAll(returnedIds);
                // Opens the pop-up once the options exist, completing the first filter tap.
                initPullDownPopWindow();
            }
        } else if (StringUtils.equals("getRegisterPointList", tag)) {
            // Type 1 roster reply; it fills the picker the same way as the type 2 name list.
            RegisterPointListBean getRegisterPointListBean = (RegisterPointListBean) result;
            nameList.clear();
            nameListAll.clear();
            nameList.add("全部");
            if (getRegisterPointListBean.getEmpList() != null && getRegisterPointListBean.getEmpList().size() > 0) {
                for (RegisterPointListBean.EmpListBean employeeListBean : getRegisterPointListBean.getEmpList()) {
                    nameList.add(employeeListBean.getRealName());
                }
            }
            nameListAll.addAll(nameList);
            if (dialogPeople != null) {
                dialogPeople.setData(nameList);
            }
        } else if (StringUtils.equals("getOrgPointInfo", tag)) {
            // Type 1 reply: sets the counters, draws ranges and markers, moves the camera and is
            // cached in bean.
            bean = (OrgPointInfoBean) result;
            String tv = "<font color=\"#75D126\">" + (bean.getClocked()) + "</font>";

            tvCAll.setText(Html.fromHtml(tv + "/" + bean.getTotalPerson()));
            // Appending "" turns each returned value into the text of its counter.
            tvCOther.setText(bean.getAddClocked() + "");
            tvState0.setText(bean.getAttendance() + "");
            tvState1.setText(bean.getLeave() + "");
            tvState2.setText(bean.getAbsenteeism() + "");
            tvState3.setText(bean.getRest() + "");
            //地图范围
            List<LatLng> listRoute = new ArrayList<> ();
            if (bean.getRangeList() != null && bean.getRangeList().size() > 0) {
                // Each inner list is one polygon's vertices; all vertices also feed the camera
                // fallback.
                for (List<OrgPointInfoBean.RangeListBean> rangeListBeanList : bean.getRangeList()) {
                    List<LatLng> latLngs = new ArrayList<> ();
                    for (OrgPointInfoBean.RangeListBean rangeListBean : rangeListBeanList) {
                        LatLng latLng = new LatLng(rangeListBean.getLat(), rangeListBean.getLon());
                        latLngs.add(latLng);
                        listRoute.add(latLng);
                    }

                    //创建图形显示设置类
                    //描边颜色
                    int strokeColor = Color.argb(255, 255, 83, 6);
                    //填充颜色
                    int fillColor = Color.argb(100, 117, 209, 38);
                    PolygonOptions polygonOptions = new PolygonOptions().addAll(latLngs)
                            .strokeWidth(5)
                            .strokeColor(strokeColor)
                            .fillColor(fillColor);

                    //图形显示在地图上
                    Polygon polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                    polygonList.add(polygon);
                }
            }
            // Collects every clock point for the camera, while markers follow showTag.
            List<LatLng> listRouteClockPoint = new ArrayList<> ();
            if (bean.getEmpList() != null && bean.getEmpList().size() > 0) {
                for (OrgPointInfoBean.EmpListBean employeeListBean : bean.getEmpList()) {
                    if (employeeListBean.getClockedList() != null && employeeListBean.getClockedList().size() > 0) {
                        if (showTag) {
                            for (int i = 0; i < employeeListBean.getClockedList().size(); i++) {
                                listRouteClockPoint.add(new LatLng(Double.valueOf(employeeListBean.getClockedList().get(i).getClockLat()), Double.valueOf(employeeListBean.getClockedList().get(i).getClockLon())));
                            }
                            makeMarkersTo(employeeListBean.getClockedList());
                        } else {
                            // With the tag off, only each employee's first clock gets a marker,
                            // but all points still extend the bounds.
                            for (int i = 0; i < employeeListBean.getClockedList().size(); i++) {
                                LatLng latlng = new LatLng(Double.valueOf(employeeListBean.getClockedList().get(i).getClockLat()), Double.valueOf(employeeListBean.getClockedList().get(i).getClockLon()));
                                listRouteClockPoint.add(latlng);
                                if (!showTag) {
                                    if (i == 0) {
                                        makeMarker(latlng, employeeListBean.getClockedList().get(i).getClockNode(), employeeListBean.getRealName(), employeeListBean.getClockedList().get(i).getClockDate() + " " + employeeListBean.getClockedList().get(i).getClockTime(), employeeListBean.getClockedList().get(i).getImgUrls());
                                    }
                                } else {
                                    makeMarker(latlng, employeeListBean.getClockedList().get(i).getClockNode(), employeeListBean.getRealName(), employeeListBean.getClockedList().get(i).getClockDate() + " " + employeeListBean.getClockedList().get(i).getClockTime(), employeeListBean.getClockedList().get(i).getImgUrls());
                                }
                            }
                        }

                    }
                }
            }
            //构造显示范围
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Same three-step camera choice as the type 2 reply.
            if (listRouteClockPoint.size() > 0) {
                for (LatLng latLng : listRouteClockPoint) {
                    builder.include(latLng);
                }
                gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            } else if (listRoute.size() > 0) {
                for (LatLng latLng : listRoute) {
                    builder.include(latLng);
                }
                gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            } else {
                //如果没有打卡点和范围的话，就移动到项目位置
                LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
                if (!StringUtils.isEmpty(projectInfo.getPositionLat())
                        && !StringUtils.isEmpty(projectInfo.getPositionLon())
                        && !"0".equals(projectInfo.getPositionLat())
                        && !"0".equals(projectInfo.getPositionLon())) {
                    LatLng latLng = new LatLng(Double.parseDouble(projectInfo.getPositionLat()), Double.parseDouble(projectInfo.getPositionLon()));
                    gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
                }
            }
        }
    }

    /**
     * 获取组织打卡点信息
     */
    private void getOrgPointInfo(boolean showDialog) {
        // Clears the map first because the reply appends overlays; the name picker also comes
        // here, so a name change redraws too.
        removeMap();
        Map<String, String> params = new HashMap<> ();
        params.put("orgId", orgId);
        params.put("workDate", workDate);
        params.put("realName", realName);
        // showDialog is passed to the presenter unchanged.
        mPresenter.getOrgPointInfo(params, "getOrgPointInfo", showDialog);
    }

    /**
     * 获取班组成员
     */
    private void getRegisterPointLists(boolean showDialog) {
        // Sends no realName, so the reply lists the whole roster for the picker.
        Map<String, String> params = new HashMap<> ();
        params.put("orgId", orgId);
        params.put("workDate", workDate);
        mPresenter.getRegisterPointList(params, "getRegisterPointList", showDialog);
    }

    /**
     * 获取打卡统计信息
     */
    private void getPointOrgStaticList() {
        // Counter request for the selected organizations on the current date and the stored
        // project.
        Map<String, Object> params = new HashMap<> ();
        params.put("orgIdList", orgIdList);
        params.put("registerDate", workDate);
        params.put("searchProjectId", Storage.getInstance().getProjectId());
        mPresenter.getPointOrgStaticList(params, "getPointOrgStaticList", true);
    }

    /**
     * 获取用户关联的班组列表
     */
    private void getRegisterOrgLists() {
        // Same presenter call as getRegisterOrgList but with a different tag: this reply builds
        // the chips, the other builds the pop-up options.
        Map<String, Object> params = new HashMap<> ();
        params.put("searchProjectId", Storage.getInstance().getProjectId());
        params.put("registerDate", workDate);
        mPresenter.getRegisterOrgList(params, "getRegisterOrgLists", true);
    }

    /**
     * 获取地图打卡点
     */
    private void getAuthOrgClockMaps() {
        // Same endpoint as getAuthOrgClockMap without keyWord; its reply only fills the name list.
        Map<String, Object> params = new HashMap<> ();
        params.put("orgIdList", orgIdList);
        params.put("registerDate", workDate);
        params.put("searchProjectId", Storage.getInstance().getProjectId());
        mPresenter.getAuthOrgClockMap(params, "getAuthOrgClockMaps", true);
    }

    /**
     * 按人员姓名获取地图打卡点
     */
    private void getAuthOrgClockMap() {
        // Sends realName as keyWord; its reply drives the map drawing.
        Map<String, Object> params = new HashMap<> ();
        params.put("orgIdList", orgIdList);
        params.put("registerDate", workDate);
        params.put("keyWord", realName);
        params.put("searchProjectId", Storage.getInstance().getProjectId());
        mPresenter.getAuthOrgClockMap(params, "getAuthOrgClockMap", true);
    }

    @Override
    public IAttendancesContract.Presenter initPresenter() {
        return new AttendancesPresenter();
    }

    private void getRegisterOrgList() {
        Map<String, Object> params = new HashMap<> ();
        params.put("searchProjectId", Storage.getInstance().getProjectId());
        params.put("registerDate", workDate);
        mPresenter.getRegisterOrgList(params, "getRegisterOrgList", true);
    }

    /**
     * Built once with the filterBeans list current at that moment, then shown anchored under the
     * search bar on each call.
     */
    private void initPullDownPopWindow() {
        if (commonPullDownPopWindow == null) {
            commonPullDownPopWindow = new CommonPullDownPopWindow<>(this, filterBeans, "请选择组织(可多选)", true);
            // The pop-up hands back the chosen options, which become the chips and the new filter.
            commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(list -> {
                filterLayout.setList(list);
                calculateFilterList(list);
            });
        }
        if (commonPullDownPopWindow != null) {
            commonPullDownPopWindow.show(commonSearchBar);
        }
    }

    /**
     * Turns the chosen options into orgIdList using their service type as the id, then reloads.
     */
    private void calculateFilterList(List<FilterBean> filterBeanList) {
        orgIdList.clear();
        if (CollectionUtils.isNotEmpty(filterBeanList)) {
            for (FilterBean filterBean : filterBeanList) {
                orgIdList.add(filterBean.getServiceType());
            }
            // The red dot on the search bar shows whether any organization filter is active.
            commonSearchBar.setRedImageViewVisibility(true);
        } else {
            commonSearchBar.setRedImageViewVisibility(false);
        }
        // A new organization set resets the person filter and its text before isStart reloads.
        realName = "";
        if (commonSearchBar != null) {
            commonSearchBar.setSearchText("");
        }
        isStart();
    }

    /**
     * One info window view is inflated once and reused for every marker.
     */
    private View infoWindowLayout;
    private TextView name;
    private TextView time;
    private TextView photo;
    /**
     * Both callbacks return the same cached view, so the custom layout shows for every marker.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return getInfoWindowView(marker);
        }
    };

    @Override
    public void getMarkerClick(Marker marker) {
        // Opens the marker's info window only if it is not already showing.
        if (!marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        }

    }

    /**
     * Fills the shared view from the marker's attached PeopleBean. Every marker created here
     * carries one, so the cast holds for them.
     */
    private View getInfoWindowView(final Marker marker) {
        if (infoWindowLayout == null) {
            infoWindowLayout = LayoutInflater.from(this).inflate(
                    R.layout.common_people_infowindow, null);
            DecorViewHelper.getInstance().apply(infoWindowLayout);
            name = (TextView) infoWindowLayout.findViewById(R.id.tv_name);
            time = (TextView) infoWindowLayout.findViewById(R.id.tv_time);
            photo = (TextView) infoWindowLayout.findViewById(R.id.tv_photo);
        }
        final PeopleBean peopleBean = (PeopleBean) marker.getObject();
        if (name != null) {
            name.setText(peopleBean.getName());
        }
        if (time != null) {
            time.setText(peopleBean.getTime());
        }

        if (photo != null) {
            // The listener is replaced on each call, so the photo button uses the data of the
            // marker now shown.
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No images means the tap does nothing.
                    if (ObjectUtils.isEmpty(peopleBean.getImgUrls()) || peopleBean.getImgUrls().size() <= 0) {
                        return;
                    }
                    List<LocalMedia> localMedias = new ArrayList<> ();
                    for (int i = 0; i < peopleBean.getImgUrls().size(); i++) {
                        // Each URL is wrapped in a LocalMedia for the image dialog.
                        localMedias.add(new LocalMedia(0, "", "", peopleBean.getImgUrls().get(i)));
                    }
                    // The viewer opens at the first image.
                    new CommonImageDialog(PeopleStatisticalActivity.this, localMedias, 0).show();
                }
            });
        }

        return infoWindowLayout;
    }

    /**
     * Single-choice picker with search. Type 1 applies the chosen name to the map only, and type 2
     * reloads everything with it.
     */
    private void initPeople() {
        dialogPeople = new MySelectDialog<String>(this);
        dialogPeople.setSearchShow(true);
        dialogPeople.setEtHintText("请输入人员姓名");
        dialogPeople.setMultipleChoice(false);
        dialogPeople.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List currentSelctList, int position) {
                // position indexes the list currently shown, so a pick from filtered search
                // results maps to the right name.
                String s = (String) currentSelctList.get(position);
                if (type == 1) {
                    if (StringUtils.equals("全部", s)) {
                        tvText.setText("");
                        realName = "";
                    } else {
                        tvText.setText(s);
                        realName = s;
                    }
                    // Calls getOrgPointInfo directly rather than isStart, which would clear
                    // realName in type 1.
                    getOrgPointInfo(true);
                } else if (type == 2) {
                    if (StringUtils.equals("全部", s)) {
                        commonSearchBar.setSearchText("");
                        realName = "";
                    } else {
                        commonSearchBar.setSearchText(s);
                        realName = s;
                    }
                    // In type 2, isStart keeps realName, so the keyword request uses the new name.
                    isStart();
                }
            }
        });
        dialogPeople.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String s) {
                // An empty query restores the full list.
                if (ObjectUtils.isEmpty(s)) {
                    nameList.clear();
                    nameList.addAll(nameListAll);
                    dialogPeople.setData(nameList);
                } else {
                    List<String> list = new ArrayList<> ();
                    for (String s1 : nameListAll) {
                        // Case-sensitive substring match over all names, "全部" included.
                        if (s1.contains(s.toString())) {
                            list.add(s1);
                        }
                    }
                    dialogPeople.setData(list);
                }
            }
        });
    }

    /**
     * Opens the people picker; it is rebuilt each time from the latest names.
     */
    public void onExample(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // nameListAll stays empty until a name-list reply arrives, and then holds at least "全部";
        // before that, a toast is shown instead.
        if (nameListAll != null && nameListAll.size() > 0) {
            initPeople();
            nameList.clear();
            nameList.addAll(nameListAll);
            dialogPeople.setData(nameList);
            dialogPeople.show();
        } else {
            ToastUtils.show("没有人名列表数据");
        }
    }

}
