/*
 * Shows city patrol events and area fences on an AMap map, with keyword search, a filter window
 * and a detail panel that slides in from the bottom. Every event query is built from shared
 * fields: event type, event state, priority, the arrival flags and the keyword. The filter window,
 * the filter chips and the search bar rewrite these fields before each query. The presenter
 * answers through showResult, which branches on a type tag: filter options build the pull-down
 * window, area data becomes circles and polygons, and event lists become two cluster overlays
 * split by priority code, each tab keeping its own processed and unprocessed counts. Tapping a
 * marker or a search result fills the detail panel and moves the camera. initData must run before
 * getData, because the views, the map wrapper and the shape lists it creates are used by every
 * later step.
 */
package com.obravik.home_module.ui.cityPatrol.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SearchListToAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.PropertyAnimation;
import com.obravik.common_library.widgets.amap.cluster.ClusterClickListener;
import com.obravik.common_library.widgets.amap.cluster.ClusterUtils;
import com.obravik.common_library.widgets.amap.cluster.event.ClusterEvent;
import com.obravik.common_library.widgets.amap.cluster.event.ClusterOverlayEvent;
import com.obravik.common_library.widgets.amap.cluster.event.ClusterOverlayEventTo;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.FilterLayoutItemClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownMultPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrol.presenter.ILocationContract;
import com.obravik.home_module.ui.cityPatrol.presenter.LocationPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CircleBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.enclosure.RegionRangeBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.home.cityPatrol.ArriveStateInfoBean;
import com.obravik.network_library.model.home.cityPatrol.CityEventListBean;
import com.obravik.network_library.model.home.cityPatrol.EventStateInfoBean;
import com.obravik.network_library.model.home.cityPatrol.EventTypeInfoBean;
import com.obravik.network_library.model.home.cityPatrol.GetCityEventSelectBean;
import com.obravik.network_library.model.home.cityPatrol.PriorityInfoBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.work.QualityAreaBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import decor.DecorViewHelper;

import androidx.core.content.ContextCompat;

/**
 * Serves as the presenter's view, the map wrapper's listener and a TextWatcher; the TextWatcher
 * callbacks and the class's own onMapLoaded are left empty.
 */
public class PatrolMapFragment<T> extends BaseFragment<ILocationContract.Presenter> implements ILocationContract.View, IGaodeLocationListener, TextWatcher, AMap.OnMapLoadedListener {
    MapView mapView;
    private CommonSearchBar commonSearchBar;
    private FilterLayout filterLayout;
    private CommonPullDownMultPopWindow commonPullDownMultPopWindow;
    private SearchListToAdapter adapterSearch;
    LinearLayout linList;
    RecyclerView rvList;
    private EmpLocationBean.DataListBean beanPeople;
    private CityEventListBean beanCar;
    private FacilityInfoBean beanFacility;
    ImageView imgRail;
    private GaodeAmap gaodeAmap;
    /**
     * Fence shapes now on the map, kept so they can be removed before a redraw, toggled by onRail
     * and removed in onDestroy.
     */
    private List<Circle> listCircle;
    private List<Polygon> listPolygon;
    /**
     * Whether fences are shown; onRail flips it and each newly drawn shape takes its value, so a
     * redraw keeps the current choice.
     */
    private boolean isCheckedRail = true;

    //事件详情弹窗
    FrameLayout linViewCar;
    LinearLayout linStatusCar;
    //未处理、已处理数量
    TextView tvModelOnline, tvModelOffline;
    //事件的tab
    LinearLayout linEventTab1, linEventTab2;
    TextView tvEventNum1, tvEventNum2, tvStatusTab1, tvStatusTab2;
    //事件详情版块
    TextView tvId, tvEventType1, tvEventType2, tvEventType3, tvEventType4;
    ImageView imgEvent;
    TextView tvType, tvName, tvAddress, tvTime, tvTimeConsuming;

    //是否首次加载数据
    private boolean isStart = true;

    /**
     * Cluster overlay for events whose priority code is not 1; built only from the full event-list
     * result and destroyed before each rebuild.
     */
    private ClusterOverlayEvent mClusterOverlayC;
    /**
     * Cluster overlay for events with priority code 1; rebuilt by both the full event-list result
     * and the "getCityEventList" result.
     */
    private ClusterOverlayEventTo mClusterOverlayP;

    private PropertyAnimation propertyAnimationCar;
    /**
     * Filter selections grouped by FilterBean type tag; getDataAndQuest rebuilds them and every
     * event query sends them.
     */
    private List<String> eventTypeList = new ArrayList<>();
    private List<String> priorityList = new ArrayList<>();
    private List<String> priorityLists = new ArrayList<>();
    private List<String> arriveStateList = new ArrayList<>();
    private List<String> eventStateList = new ArrayList<>();
    /**
     * Each flag is either "1" or empty, derived from the arrival-state selections: arrival value
     * "1" sets overtimeFlag and "2" sets overAreaFlag.
     */
    private String overAreaFlag = "";
    private String overtimeFlag = "";
    /**
     * true while the first tab is selected; showResult writes a result's counts to the shared
     * labels only for the selected tab.
     */
    private boolean tabTag = true;
    /**
     * Search text from the search bar, sent as keyWord in every event query; filter changes leave
     * it as it is.
     */
    private String keyWords = "";

    //第一个tab的已处理和未处理数量
    private int eventTag = 0, eventTags = 0;
    //第二个tab的已处理和未处理数量
    private int eventsTag = 0, eventsTags = 0;

    //详情事件Id
    private String eventId = "";

    /**
     * When this equals "1", processingList leaves out the arrival-state filter group.
     */
    private String pageType = "";

    public PatrolMapFragment() {
    }

    public static PatrolMapFragment newInstance() {
        PatrolMapFragment fragment = new PatrolMapFragment();
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_patrol_map;
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Runs the initial load once: the event query with the current filters, plus the area list
     * under the "getCityAreaList" tag that showResult matches. isStart is cleared first, so
     * repeated calls do nothing.
     */
    public void getData() {
        if (isStart) {
            isStart = false;

            getDataValue();
            mPresenter.getCityAreaList(new HashMap<>(), "getCityAreaList");
        }
    }

    /**
     * Turns the full current set of FilterBean selections into request fields and queries again.
     * Each bean goes into the list named by its type tag, which processingList assigned. Example:
     * arrival selections "1" and "2" give overtimeFlag "1" and overAreaFlag "1"; no arrival
     * selection leaves both empty.
     */
    private void getDataAndQuest(List<FilterBean> list) {

        // Cleared first so that a deselected option is dropped instead of lingering from the
        // previous query.
        eventTypeList.clear();
        priorityList.clear();
        priorityLists.clear();
        arriveStateList.clear();
        eventStateList.clear();

        if (CollectionUtils.isNotEmpty(list)) {
            for (FilterBean bean : list) {
                String type = bean.getType();
                String serviceType = bean.getServiceType();
                if (TextUtils.equals(type, "eventTypeInfoList")) {
                    eventTypeList.add(serviceType);
                } else if (TextUtils.equals(type, "priorityInfoList")) {
                    priorityList.add(serviceType);
                    priorityLists.add(serviceType);
                } else if (TextUtils.equals(type, "arriveStateInfoList")) {
                    arriveStateList.add(serviceType);
                } else if (TextUtils.equals(type, "eventStateInfoList")) {
                    eventStateList.add(serviceType);
                }
            }
        }
        // Both flags are reset before the loop, so an arrival state that is no longer selected
        // stops filtering.
        overAreaFlag = "";
        overtimeFlag = "";
        if (arriveStateList.size() > 0) {
            for (String s : arriveStateList) {
                if (StringUtils.equals("1", s)) {
                    overtimeFlag = "1";
                } else if (StringUtils.equals("2", s)) {
                    overAreaFlag = "1";
                }
            }
        } else {
            overAreaFlag = "";
            overtimeFlag = "";
        }
        // Counters and labels drop to zero until the new result recounts them; tab switches read
        // these fields, so all of them are reset together.
        tvEventNum1.setText("0");
        tvEventNum2.setText("0");
        eventTag = 0;
        eventTags = 0;
        eventsTag = 0;
        eventsTags = 0;
        tvModelOnline.setText("0");
        tvModelOffline.setText("0");
        getDataValue();
    }

    /**
     * Sends the event query built from the shared filter fields; getDataAndQuest, the refresh
     * button and getData all go through here. Returns without a request while no presenter is
     * attached.
     */
    private void getDataValue() {
        if (mPresenter == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("priorityList", priorityLists);
        map.put("eventTypeList", eventTypeList);
        map.put("eventStateList", eventStateList);
        map.put("overAreaFlag", overAreaFlag);
        map.put("overtimeFlag", overtimeFlag);
        map.put("keyWord", keyWords);
        mPresenter.getCityEventList(map, URLs.GET_CITY_EVENT_LIST_URL, true);
    }

    /**
     * Builds the same query body as getDataValue but sends it through getCityEventLists, posted on
     * a new Handler to run after 300 ms; the search bar is its only caller.
     */
    private void getDataValues() {
        Map<String, Object> map = new HashMap<>();
        map.put("priorityList", priorityLists);
        map.put("eventTypeList", eventTypeList);
        map.put("eventStateList", eventStateList);
        map.put("overAreaFlag", overAreaFlag);
        map.put("overtimeFlag", overtimeFlag);
        map.put("keyWord", keyWords);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //查询有无事件
                mPresenter.getCityEventLists(map, URLs.GET_CITY_EVENT_LIST_URL, false);
            }
        }, 300);
    }

    @Override
    public ILocationContract.Presenter initPresenter() {
        return new LocationPresenter();
    }

    /**
     * Binds views, wires the search, filter and map listeners, then creates the map. initViews
     * must come first, because the listeners and the lines after them use linViewCar, linStatusCar
     * and the tab views.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        initViews();
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The filter window can only be built once its options arrive. The first tap
                // therefore requests them, and showResult then builds and shows the window; later
                // taps reuse the same window.
                if (commonPullDownMultPopWindow == null) {
                    //获取筛选条件
                    mPresenter.getCityEventSelect(URLs.GET_CITY_EVENT_SELECT_URL);
                } else {
                    commonPullDownMultPopWindow.show(commonSearchBar);
                }
            }

            @Override
            public void getSearchStr(String sName) {
                // A submitted search closes an open detail panel, recomputes the arrival flags
                // from the current selections, zeroes the counters and then requests the search
                // list.
                keyWords = sName;

                if (linViewCar != null) {
                    if (linViewCar.getVisibility() == View.VISIBLE) {
                        setViewGoneCar();
                    }
                }
                if (arriveStateList.size() > 0) {
                    for (String s : arriveStateList) {
                        if (StringUtils.equals("1", s)) {
                            overtimeFlag = "1";
                        } else if (StringUtils.equals("2", s)) {
                            overAreaFlag = "1";
                        }
                    }
                } else {
                    overAreaFlag = "";
                    overtimeFlag = "";
                }
                tvEventNum1.setText("0");
                tvEventNum2.setText("0");
                eventTag = 0;
                eventTags = 0;
                eventsTag = 0;
                eventsTags = 0;
                tvModelOnline.setText("0");
                tvModelOffline.setText("0");
                getDataValues();
            }
        });
        // 筛选框点击监听
        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> list) {
                // Removing a chip in the filter bar first updates the pull-down window's
                // selection, then queries again, so both widgets hold the same set.
                if (commonPullDownMultPopWindow != null) {
                    commonPullDownMultPopWindow.notifyAdapterData(list);
                }

                getDataAndQuest(list);

            }
        });


        // The detail panel starts hidden; setViewVisibilityCar shows it once an event is chosen.
        linViewCar.setVisibility(View.GONE);
        linStatusCar.setVisibility(View.VISIBLE);
        // MapView.onCreate is called before the GaodeAmap wrapper is built on this map view; each
        // listener below is attached to that wrapper's mAMap.
        mapView.onCreate(savedInstanceState);
        gaodeAmap = new GaodeAmap(getContext(), mapView, this);
//        设置地图样式
        gaodeAmap.mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath("file:///android_asset/style.data")
                .setStyleExtraPath("file:///android_asset/style_extra.data"));

//        监听地图转动事件
        gaodeAmap.mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Posts code -1171 with an empty payload each time a camera move ends, for
                // whichever subscriber handles that code.
                EventBusUtils.post(-1171, "");
            }
        });
        //监听地图点击事件,点击以后详情弹窗消失
        gaodeAmap.mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            // Tapping the map closes the detail panel; taps on the panel itself do not get here,
            // because its touch listener consumes them.
            @Override
            public void onMapClick(LatLng latLng) {
                if (linViewCar != null) {
                    if (linViewCar.getVisibility() == View.VISIBLE) {
                        setViewGoneCar();
                    }
                }
            }
        });

        //监听高德地图加载成功事件
        gaodeAmap.mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            // Once the map has loaded, centers it on the stored project position.
            @Override
            public void onMapLoaded() {
                moveToProjectCenter();
            }
        });

        // Created here, so drawing area results in showResult and toggling in onRail both depend
        // on initData having run.
        listCircle = new ArrayList<>();
        listPolygon = new ArrayList<>();
//        详情布局消耗触摸事件，避免事件传递到下面的高德地图
        linViewCar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
//        设置详情弹窗的初始位置
        linViewCar.setTranslationY(DecorViewHelper.getInstance().scaleSize(546));
        propertyAnimationCar = new PropertyAnimation(getContext(), linViewCar);
        initAdapter();
    }

    /**
     * Choosing a search result fills the detail panel, shows it, moves the camera to the event at
     * zoom 20, then hides the result list and the keyboard.
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterSearch = new SearchListToAdapter();
        rvList.setAdapter(adapterSearch);
        adapterSearch.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener<CityEventListBean>() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that NoDoubleClickUtils counts as a repeat.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                Object obj = adapterSearch.getData().get(position);
                if (obj instanceof CityEventListBean) {
                    CityEventListBean bean = (CityEventListBean) obj;
                    // The search bar then shows the chosen event's number.
                    commonSearchBar.setSearchText(bean.getEventNo());
                    setValueDetailC(bean);
                    if (linViewCar != null) {
                        if (linViewCar.getVisibility() == View.GONE) {
                            setViewVisibilityCar();
                        }
                    }
                    try {
                        double mLatitude = bean.getPositionLat();
                        double mLongitude = bean.getPositionLon();
                        // A zero latitude or longitude is treated as missing, and the camera stays
                        // where it is.
                        if (mLatitude != 0 && mLongitude != 0) {
                            LatLng locationPoint = new LatLng(mLatitude, mLongitude);
                            MLog.e("gaodeAmap.mAMap.getCameraPosition().zoom==" + gaodeAmap.mAMap.getCameraPosition().zoom);
                            gaodeAmap.changeCameraLocation(locationPoint, 20);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                linList.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(getActivity());
            }
        });
    }

    /**
     * Builds the filter window's groups in this order: event type (multi-select), event state,
     * priority, arrival state. Each option carries the type tag that getDataAndQuest later sorts
     * by, so the tags here and there must match. A group is added only when its option list is not
     * empty.
     */
    private void processingList(GetCityEventSelectBean resultBean) {
        /**
         * 修改排序的地方,修改标题都在这
         */
        List<FilterTitleBean> filterTitleBeanList = new ArrayList<>();
        List<EventTypeInfoBean> eventTypeInfoList = resultBean.getEventTypeInfoList();
        if (CollectionUtils.isNotEmpty(eventTypeInfoList)) {
            List<FilterBean> filterBeanList = new ArrayList<>();
            FilterTitleBean filterTitleBean = new FilterTitleBean();
            filterTitleBean.setMulSelect(true);
            filterTitleBean.setTitle("事件类型(可多选)");
            for (EventTypeInfoBean bean : eventTypeInfoList) {
                FilterBean filterBean = new FilterBean(StrUtil.getDefaultValue(bean.getEventTypeName()), StrUtil.getDefaultValue(bean.getEventType()));
                filterBean.setType("eventTypeInfoList");
                filterBeanList.add(filterBean);
            }
            filterTitleBean.setFilterBeanList(filterBeanList);
            filterTitleBeanList.add(filterTitleBean);
        }
        List<EventStateInfoBean> eventStateInfoList = resultBean.getEventStateInfoList();
        if (CollectionUtils.isNotEmpty(eventStateInfoList)) {
            List<FilterBean> filterBeanList = new ArrayList<>();
            FilterTitleBean filterTitleBean = new FilterTitleBean();
            filterTitleBean.setTitle("事件状态（单选）");
            for (EventStateInfoBean bean : eventStateInfoList) {
                // Event state "0" is never offered as a choice.
                if (!StringUtils.equals("0", bean.getEventState())) {
                    FilterBean filterBean = new FilterBean(StrUtil.getDefaultValue(bean.getEventStateName()), StrUtil.getDefaultValue(bean.getEventState()));
                    filterBean.setType("eventStateInfoList");
                    filterBeanList.add(filterBean);
                }
            }
            filterTitleBean.setFilterBeanList(filterBeanList);
            filterTitleBeanList.add(filterTitleBean);
        }
        List<PriorityInfoBean> priorityInfoList = resultBean.getPriorityInfoList();
        if (CollectionUtils.isNotEmpty(priorityInfoList)) {
            List<FilterBean> filterBeanList = new ArrayList<>();
            FilterTitleBean filterTitleBean = new FilterTitleBean();
            filterTitleBean.setTitle("紧急度（单选）");
            for (PriorityInfoBean bean : priorityInfoList) {
                FilterBean filterBean = new FilterBean(StrUtil.getDefaultValue(bean.getPriorityName()), StrUtil.getDefaultValue(bean.getPriorityCode()));
                filterBean.setType("priorityInfoList");
                filterBeanList.add(filterBean);
            }
            filterTitleBean.setFilterBeanList(filterBeanList);
            filterTitleBeanList.add(filterTitleBean);
        }
        List<ArriveStateInfoBean> arriveStateInfoList = resultBean.getArriveStateInfoList();
        // The arrival-state group is added only when pageType is not "1" and arrival options
        // exist.
        if (!TextUtils.equals(pageType, "1") && CollectionUtils.isNotEmpty(arriveStateInfoList)) {
            List<FilterBean> filterBeanList = new ArrayList<>();
            FilterTitleBean filterTitleBean = new FilterTitleBean();
            filterTitleBean.setTitle("到达状态（单选）");
            for (ArriveStateInfoBean bean : arriveStateInfoList) {
                FilterBean filterBean = new FilterBean(StrUtil.getDefaultValue(bean.getArriveStateName()), StrUtil.getDefaultValue(bean.getArriveState()));
                filterBean.setType("arriveStateInfoList");
                filterBeanList.add(filterBean);
            }
            filterTitleBean.setFilterBeanList(filterBeanList);
            filterTitleBeanList.add(filterTitleBean);
        }
        // Builds the window and shows it at once, which completes the first filter tap.
        initPullDownPopWindow(filterTitleBeanList);
    }

    /**
     * Shows the first event of the tapped cluster in the detail panel and centers on the marker at
     * the current zoom. A marker whose object is not a ClusterEvent, or a cluster with no items,
     * changes nothing.
     */
    @Override
    public void getMarkerClick(Marker marker) {
        if (marker.getObject() instanceof ClusterEvent) {
            MLog.e("是否进入11111");
            ClusterEvent rouBean = (ClusterEvent) marker.getObject();
            if (!ObjectUtils.isEmpty(rouBean)) {
                if (rouBean.getClusterItems().size() > 0) {
                    beanCar = rouBean.getClusterItems().get(0);
                    setValueDetailC(beanCar);
                    if (linViewCar != null) {
                        if (linViewCar.getVisibility() == View.GONE) {
                            setViewVisibilityCar();
                        }
                    }
                    // A zero coordinate is treated as missing and skips the recentering.
                    if (marker.getPosition().latitude != 0 && marker.getPosition().longitude != 0) {
                        LatLng locationPoint = marker.getPosition();
                        gaodeAmap.changeCameraLocation(locationPoint, gaodeAmap.mAMap.getCameraPosition().zoom);
                    }
                }
            }
        }
    }

    /**
     * Centers at zoom 13.5 on the stored project's position; an empty or "0" latitude or longitude
     * leaves the camera where it is.
     */
    private void moveToProjectCenter() {
        LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
        if (StringUtils.isEmpty(projectInfo.getPositionLat())
                || StringUtils.isEmpty(projectInfo.getPositionLon())
                || "0".equals(projectInfo.getPositionLat())
                || "0".equals(projectInfo.getPositionLon())) {
            return;
        }
        LatLng locationPoint = new LatLng(
                Double.parseDouble(projectInfo.getPositionLat()),
                Double.parseDouble(projectInfo.getPositionLon()));
        gaodeAmap.changeCameraLocation(locationPoint, 13.5f);
    }

    /**
     * Centers at zoom 13.5 on the last stored location; a zero coordinate counts as having no fix
     * and shows a failure toast instead.
     */
    private void moveToOneself() {
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        if (locationInfo.getLat() != 0 && locationInfo.getLon() != 0) {
            LatLng locationPoint = new LatLng(locationInfo.getLat(), locationInfo.getLon());
            gaodeAmap.changeCameraLocation(locationPoint, 13.5f);
        } else {
            ToastUtils.show("获取当前定位失败!");
        }
    }

    /**
     * Each confirmation in the window copies the selections to the filter bar and queries again
     * with them, keeping both widgets in step.
     */
    private void initPullDownPopWindow(List<FilterTitleBean> filterTitleBeanList) {
        commonPullDownMultPopWindow = new CommonPullDownMultPopWindow(requireActivity(), filterTitleBeanList);
        commonPullDownMultPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack<FilterBean>() {
            @Override
            public void getFilterList(List<FilterBean> list) {

                filterLayout.setList(list);
                getDataAndQuest(list);

            }
        });
        commonPullDownMultPopWindow.show(commonSearchBar);
    }

    /**
     * Passes resume and pause on to the map wrapper; the null check covers calls made before
     * initData has built it.
     */
    @Override
    public void onResume() {
        MLog.e("=====LocationFragment=====onResume");
        super.onResume();
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    @Override
    public void onPause() {
        MLog.e("=====LocationFragment=====onPause");
        super.onPause();
        if (gaodeAmap != null) {
            gaodeAmap.onPauseAmap();
        }
    }

    /**
     * Unregisters from EventBus first, then tears down the map and every shape and overlay. The
     * teardown is one try block, so an exception is printed and the steps after it are skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);

        try {
            if (gaodeAmap != null) {
                gaodeAmap.amapDestory();
            }
            // Both fields are nulled after the map is destroyed; onResume and onPause check
            // gaodeAmap for null before using it.
            mapView = null;
            gaodeAmap = null;
            if (listCircle != null) {
                for (int i = 0; i < listCircle.size(); i++) {
                    listCircle.get(i).remove();
                }
                listCircle.clear();
            }
            if (listPolygon != null) {
                for (int i = 0; i < listPolygon.size(); i++) {
                    listPolygon.get(i).remove();
                }
                listPolygon.clear();
            }
            removeMarkerP();
            mClusterOverlayP = null;
            removeMarkerC();
            mClusterOverlayC = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every view field and wires the tab, detail, location, refresh and fence buttons;
     * each id must exist in the layout from bindLayout, since later code uses these fields without
     * null checks.
     */
    private void initViews() {
        mapView = findViewById(R.id.map_view);
        linList = findViewById(R.id.lin_list);
        rvList = findViewById(R.id.rv_list);
        imgRail = findViewById(R.id.img_rail);
        linViewCar = findViewById(R.id.lin_view_car);
        linStatusCar = findViewById(R.id.lin_status_car);
        tvModelOnline = findViewById(R.id.tv_model_online);
        tvModelOffline = findViewById(R.id.tv_model_offline);

        linEventTab1 = findViewById(R.id.lin_event_tab1);
        linEventTab2 = findViewById(R.id.lin_event_tab2);
        tvEventNum1 = findViewById(R.id.tv_event_num1);
        tvEventNum2 = findViewById(R.id.tv_event_num2);
        tvStatusTab1 = findViewById(R.id.tv_status_tab1);
        tvStatusTab2 = findViewById(R.id.tv_status_tab2);

        tvId = findViewById(R.id.tv_id);
        tvEventType1 = findViewById(R.id.tv_event_type1);
        tvEventType2 = findViewById(R.id.tv_event_type2);

        tvEventType3 = findViewById(R.id.tv_event_type3);
        tvEventType4 = findViewById(R.id.tv_event_type4);

        imgEvent = findViewById(R.id.img_event);
        tvType = findViewById(R.id.tv_type);
        tvName = findViewById(R.id.tv_name);
        tvAddress = findViewById(R.id.tv_address);
        tvTime = findViewById(R.id.tv_time);
        tvTimeConsuming = findViewById(R.id.tv_time_consuming);
        linEventTab1.setOnClickListener(this::onStatusTab);
        linEventTab2.setOnClickListener(this::onStatusTab);
        // The detail row shares onStatusTab, which opens the event detail page.
        findViewById(R.id.lin_info).setOnClickListener(this::onStatusTab);

        findViewById(R.id.lin_location).setOnClickListener(this::onFuncation);
        findViewById(R.id.lin_refresh).setOnClickListener(this::onFuncation);
        findViewById(R.id.lin_rail).setOnClickListener(view -> onRail());

    }

    /**
     * The detail row opens the event detail route with the last chosen eventId, which is empty
     * until an event has been picked. Each tab swaps the highlighted background and text colors
     * and sets tabTag, so later results update the labels for the right tab. It then copies that
     * tab's stored counts to the shared labels.
     */
    public void onStatusTab(View view) {
        if (view.getId() == R.id.lin_info) {//详情
            ARouter.getInstance().build("/home/patroEventInfoActivity")
                    .withString("eventId", eventId)
                    .navigation(requireActivity());
        } else if (view.getId() == R.id.lin_event_tab1) {//上面
            tabTag = true;
            linEventTab1.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_top_left_radius_10));
            linEventTab2.setBackground(getResources().getDrawable(R.drawable.common_bg_edf9e1_top_right_radius_10));
            tvStatusTab1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvStatusTab2.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color_1C2C4A));
            // The unprocessed count goes to tvModelOnline and the processed count to
            // tvModelOffline, the same as in showResult.
            tvModelOnline.setText("" + eventTags);
            tvModelOffline.setText("" + eventTag);
        } else if (view.getId() == R.id.lin_event_tab2) {//下面
            tabTag = false;
            linEventTab2.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_top_right_radius_10));
            linEventTab1.setBackground(getResources().getDrawable(R.drawable.common_bg_edf9e1_top_left_radius_10));
            tvStatusTab2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvStatusTab1.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color_1C2C4A));
            tvModelOnline.setText("" + eventsTags);
            tvModelOffline.setText("" + eventsTag);
        }
    }

    /**
     * 功能事件
     *
     * @param view
     */
    public void onFuncation(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Location recenters on the device; refresh reloads events with the current filters.
        int viewId = view.getId();
        if (viewId == R.id.lin_location) {// 功能(定位)
            moveToOneself();
        } else if (viewId == R.id.lin_refresh) {// 功能(刷新)
            // Refresh removes both overlays and zeroes the counters before querying again, so old
            // markers disappear while the request is running.
            removeMarkerP();
            removeMarkerC();
            tvEventNum1.setText("0");
            tvEventNum2.setText("0");
            eventTag = 0;
            eventTags = 0;
            eventsTag = 0;
            eventsTags = 0;
            tvModelOnline.setText("0");
            tvModelOffline.setText("0");
            getDataValue();
        }
    }

    /**
     * Toggles visibility of every stored circle and polygon. The icon depends on the state before
     * the flip: hiding fences sets common_checkbox_icon and showing them sets
     * common_checkbox_icons.
     */
    public void onRail() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (isCheckedRail) {
            imgRail.setImageResource(R.mipmap.common_checkbox_icon);
        } else {
            imgRail.setImageResource(R.mipmap.common_checkbox_icons);
        }

        isCheckedRail = !isCheckedRail;

        for (int i = 0; i < listPolygon.size(); i++) {
            Polygon polygon = listPolygon.get(i);
            polygon.setVisible(isCheckedRail);
        }

        for (int i = 0; i < listCircle.size(); i++) {
            Circle circle = listCircle.get(i);
            circle.setVisible(isCheckedRail);
        }
    }

    /**
     * 清空第一个tab的事件标记
     */
    private void removeMarkerC() {
        // Besides destroying the overlay, this also zeroes the shared count labels, which
        // removeMarkerP leaves alone; the null checks let it run when the views are not set.
        if (mClusterOverlayC != null) {
            mClusterOverlayC.onDestroy();
        }
        if (tvModelOnline != null) {
            tvModelOnline.setText("0");
        }
        if (tvModelOffline != null) {
            tvModelOffline.setText("0");
        }
    }

    /**
     * 清空第二个tab的事件标记
     */
    private void removeMarkerP() {
        if (mClusterOverlayP != null) {
            mClusterOverlayP.onDestroy();
        }
    }

    /**
     * Both overlays share this listener. A cluster holding one event opens that event's detail; a
     * larger cluster moves the camera to fit all its events with a padding of 200. Example: a
     * cluster of three events gets bounds covering all three points.
     */
    private ClusterClickListener clusterClickListener = new ClusterClickListener() {
        @Override
        public void onClick(Marker marker) {
            if (marker.getObject() instanceof ClusterEvent) {
                List<CityEventListBean> itemList = ((ClusterEvent) marker.getObject()).getClusterItems();
                if (itemList.size() == 1) {
                    getMarkerClick(marker);
                } else {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (CityEventListBean markerBean : itemList) {
                        double lat = markerBean.getPositionLat();
                        double lon = markerBean.getPositionLon();
                        builder.include(new LatLng(lat, lon));
                    }
                    LatLngBounds latLngBounds = builder.build();
                    gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200));
                }
            } else {
                getMarkerClick(marker);
            }
        }
    };

    /**
     * 设置事件详情数据
     *
     * @param bean
     */
    private void setValueDetailC(CityEventListBean bean) {
        // Fills the detail panel from one event and stores its eventId for the detail page. Empty
        // text fields show as blank, and the three boolean flags toggle the overtime tag, the
        // marked icon and the over-area tag.
        MLog.e("参数数据===" + bean.toString());

        eventId = StringUtils.isEmpty(bean.getEventId()) ? "" : bean.getEventId();

        tvId.setText(StringUtils.isEmpty(bean.getEventNo()) ? "" : bean.getEventNo());
        tvEventType1.setText(StringUtils.isEmpty(bean.getPriorityName()) ? "" : bean.getPriorityName());

        if (bean.isOvertimeFlag()) {
            tvEventType2.setVisibility(View.VISIBLE);
        } else {
            tvEventType2.setVisibility(View.GONE);
        }

        if (bean.isMarkedFlag()) {
            imgEvent.setVisibility(View.VISIBLE);
        } else {
            imgEvent.setVisibility(View.GONE);
        }

        if (bean.isOverAreaFlag()) {
            tvEventType3.setVisibility(View.VISIBLE);
        } else {
            tvEventType3.setVisibility(View.GONE);
        }

        tvType.setText(StringUtils.isEmpty(bean.getEventTypeName()) ? "" : bean.getEventTypeName());
        // When no handler user is set, the line shows the handling organization instead.
        tvName.setText(StringUtils.isEmpty(bean.getHandleUserName()) ? "事件处理方： " + bean.getProjectOrgName() : "处理人： " + bean.getHandleUserName());
        tvAddress.setText(StringUtils.isEmpty(bean.getPositionAddress()) ? "" : bean.getPositionAddress());
        String time = "";
        time = "【" + bean.getCreateUserName() + "】" + "创建于" + bean.getCreateTime();
        tvTime.setText(StringUtils.isEmpty(time) ? "" : time);
        tvTimeConsuming.setText(StringUtils.isEmpty(bean.getDuration()) ? "耗时：" : "耗时：" + bean.getDuration());

        // States "1" and "4" show as pending and "2" as in progress, all in green; "3" shows as
        // processed in grey. Any other value keeps the previous event's text and color.
        if (StringUtils.equals("1", bean.getEventState())) {
            tvEventType4.setText("待处理");
            tvEventType4.setTextColor(getResources().getColor(R.color.base_color_75D126));
        } else if (StringUtils.equals("2", bean.getEventState())) {
            tvEventType4.setText("处理中");
            tvEventType4.setTextColor(getResources().getColor(R.color.base_color_75D126));
        } else if (StringUtils.equals("3", bean.getEventState())) {
            tvEventType4.setText("已处理");
            tvEventType4.setTextColor(getResources().getColor(R.color.base_color_8A9399));
        } else if (StringUtils.equals("4", bean.getEventState())) {
            tvEventType4.setText("待处理");
            tvEventType4.setTextColor(getResources().getColor(R.color.base_color_75D126));
        }
    }

    /**
     * Visibility becomes GONE only when the slide-out ends, so visibility checks made during the
     * animation still see VISIBLE.
     */
    private void setViewGoneCar() {
        propertyAnimationCar.animateMoveOut(linViewCar, 0, DecorViewHelper.getInstance().scaleSize(546), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                linViewCar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The view is made visible before the slide-in starts, since a GONE view would not draw the
     * animation.
     */
    private void setViewVisibilityCar() {
        linViewCar.setVisibility(View.VISIBLE);
        propertyAnimationCar.animateMoveIn(linViewCar, 0, DecorViewHelper.getInstance().scaleSize(546));
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

    }

    @Override
    public void gaodeLocationFailt() {

    }

    /**
     * Routes presenter results by type tag; each branch casts object to the type it expects for
     * that tag.
     */
    @Override
    public void showResult(Object object, String type) {

        if (TextUtils.equals(type, URLs.GET_CITY_EVENT_SELECT_URL) && object instanceof GetCityEventSelectBean) {
            GetCityEventSelectBean resultBean = (GetCityEventSelectBean) object;
            processingList(resultBean);
        } else if ("getCityAreaList".equals(type)) {
            // Old fences are removed before the null check, so a null result leaves the map with
            // no fences.
            List<QualityAreaBean> listSmart = (List<QualityAreaBean>) object;
            for (int i = 0; i < listCircle.size(); i++) {
                listCircle.get(i).remove();
            }
            listCircle.clear();
            for (int i = 0; i < listPolygon.size(); i++) {
                listPolygon.get(i).remove();
            }
            listPolygon.clear();

            if (listSmart == null) return;
            for (QualityAreaBean h : listSmart) {
                // Shape "0" is a circle centered on the first point in areasRange; shapes "1" and
                // "2" are polygons through every point.
                if (StringUtils.equals("0", h.getAreasShape())) {//0==圆形，1、2==多边形

                    if (StringUtils.isEmpty(h.getAreasRange())) continue;

                    List<CircleBean> listCircles = JSON.parseArray(h.getAreasRange(), CircleBean.class);
                    if (listCircles == null || listCircles.size() == 0) continue;
                    if (listCircles.get(0) == null) continue;
                    LatLng center = new LatLng(listCircles.get(0).getLat(), listCircles.get(0).getLon());

                    CircleOptions options = null;
                    // An empty radius string defaults to 100 meters.
                    double radius = StringUtils.isEmpty(h.getRadius()) ? 100 : Double.parseDouble(h.getRadius());

                    // evaluateType 100 to 106 picks a color pair: an opaque stroke and the same
                    // RGB at alpha 100 for the fill. Example: 102 gives stroke
                    // argb(255,51,207,186) over fill argb(100,51,207,186). Any other value leaves
                    // options null, and no circle is drawn.
                    if (100 == h.getEvaluateType().intValue()) {
                        options = new CircleOptions().center(center).radius(ObjectUtils.isEmpty(radius) ? 100 : radius).strokeColor(Color.argb(255, 255, 83, 6)).fillColor(Color.argb(100, 255, 83, 6)).strokeWidth(5);
                    } else if (101 == h.getEvaluateType().intValue()) {
                        options = new CircleOptions().center(center).radius(ObjectUtils.isEmpty(radius) ? 100 : radius).strokeColor(Color.argb(255, 28, 44, 74)).fillColor(Color.argb(100, 28, 44, 74)).strokeWidth(5);
                    } else if (102 == h.getEvaluateType().intValue()) {
                        options = new CircleOptions().center(center).radius(ObjectUtils.isEmpty(radius) ? 100 : radius).strokeColor(Color.argb(255, 51, 207, 186)).fillColor(Color.argb(100, 51, 207, 186)).strokeWidth(5);
                    } else if (103 == h.getEvaluateType().intValue()) {
                        options = new CircleOptions().center(center).radius(ObjectUtils.isEmpty(radius) ? 100 : radius).strokeColor(Color.argb(255, 138, 147, 153)).fillColor(Color.argb(100, 138, 147, 153)).strokeWidth(5);
                    } else if (104 == h.getEvaluateType().intValue()) {
                        options = new CircleOptions().center(center).radius(ObjectUtils.isEmpty(radius) ? 100 : radius).strokeColor(Color.argb(255, 137, 168, 49)).fillColor(Color.argb(100, 137, 168, 49)).strokeWidth(5);
                    } else if (105 == h.getEvaluateType().intValue()) {
                        options = new CircleOptions().center(center).radius(ObjectUtils.isEmpty(radius) ? 100 : radius).strokeColor(Color.argb(255, 255, 0, 61)).fillColor(Color.argb(100, 255, 0, 61)).strokeWidth(5);
                    } else if (106 == h.getEvaluateType().intValue()) {
                        options = new CircleOptions().center(center).radius(ObjectUtils.isEmpty(radius) ? 100 : radius).strokeColor(Color.argb(255, 69, 169, 255)).fillColor(Color.argb(100, 69, 169, 255)).strokeWidth(5);
                    }
                    if (options != null) {
                        Circle circleCity = gaodeAmap.mAMap.addCircle(options);
                        // New shapes follow the current fence toggle.
                        circleCity.setVisible(isCheckedRail);
                        listCircle.add(circleCity);
                    }
                } else if (StringUtils.equals("1", h.getAreasShape())) {//0==圆形，1、2==多边形
                    List<LatLng> list = new ArrayList<>();
                    // Each vertex's lat and lon are turned into text with toString and then parsed
                    // as doubles.
                    List<RegionRangeBean> listSmarts = JSON.parseArray(h.getAreasRange(), RegionRangeBean.class);
                    if (listSmarts == null || listSmarts.size() == 0) continue;
                    for (RegionRangeBean bean : listSmarts) {
                        double lat = Double.parseDouble(bean.getLat().toString());
                        double lon = Double.parseDouble(bean.getLon().toString());
                        list.add(new LatLng(lat, lon));
                    }
                    // Default cyan stroke and nearly transparent fill, kept when evaluateType is
                    // outside 100 to 106; unlike circles, a polygon is drawn in every case.
                    int strokeColor = Color.parseColor("#00FFFF");//边框颜色
                    int fillColor = Color.parseColor("#11000000");//填充颜色
                    if (100 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 255, 83, 6);//边框颜色
                        fillColor = Color.argb(100, 255, 83, 6);//填充颜色
                    } else if (101 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 28, 44, 74);//边框颜色
                        fillColor = Color.argb(100, 28, 44, 74);//填充颜色
                    } else if (102 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 51, 207, 186);//边框颜色
                        fillColor = Color.argb(100, 51, 207, 186);//填充颜色
                    } else if (103 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 138, 147, 153);
                        fillColor = Color.argb(100, 138, 147, 153);
                    } else if (104 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 137, 168, 49);
                        fillColor = Color.argb(100, 137, 168, 49);
                    } else if (105 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 255, 0, 61);
                        fillColor = Color.argb(100, 255, 0, 61);
                    } else if (106 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 69, 169, 255);
                        fillColor = Color.argb(100, 69, 169, 255);
                    }
                    PolygonOptions polygonOptions = new PolygonOptions()
                            /*多边形的顶点坐标*/
                            .addAll(list)
                            .strokeWidth(5)//设置线宽，单位像素
                            /**设置多边形的边框颜色*/
                            .strokeColor(strokeColor)
                            /**多边形的填充色*/
                            .fillColor(fillColor);
                    Polygon polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                    polygon.setVisible(isCheckedRail);
                    listPolygon.add(polygon);
                } else if (StringUtils.equals("2", h.getAreasShape())) {//0==圆形，1、2==多边形
                    List<LatLng> list = new ArrayList<>();
                    // Parsed and drawn the same way as shape "1".
                    List<RegionRangeBean> listSmarts = JSON.parseArray(h.getAreasRange(), RegionRangeBean.class);
                    if (listSmarts == null || listSmarts.size() == 0) continue;
                    for (RegionRangeBean bean : listSmarts) {
                        double lat = Double.parseDouble(bean.getLat().toString());
                        double lon = Double.parseDouble(bean.getLon().toString());
                        list.add(new LatLng(lat, lon));
                    }
                    int strokeColor = Color.parseColor("#00FFFF");//边框颜色
                    int fillColor = Color.parseColor("#11000000");//填充颜色
                    if (100 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 255, 83, 6);//边框颜色
                        fillColor = Color.argb(100, 255, 83, 6);//填充颜色
                    } else if (101 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 28, 44, 74);//边框颜色
                        fillColor = Color.argb(100, 28, 44, 74);//填充颜色
                    } else if (102 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 51, 207, 186);//边框颜色
                        fillColor = Color.argb(100, 51, 207, 186);//填充颜色
                    } else if (103 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 138, 147, 153);
                        fillColor = Color.argb(100, 138, 147, 153);
                    } else if (104 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 137, 168, 49);
                        fillColor = Color.argb(100, 137, 168, 49);
                    } else if (105 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 255, 0, 61);
                        fillColor = Color.argb(100, 255, 0, 61);
                    } else if (106 == h.getEvaluateType().intValue()) {
                        strokeColor = Color.argb(255, 69, 169, 255);
                        fillColor = Color.argb(100, 69, 169, 255);
                    }
                    PolygonOptions polygonOptions = new PolygonOptions()
                            /*多边形的顶点坐标*/
                            .addAll(list)
                            .strokeWidth(5)//设置线宽，单位像素
                            /**设置多边形的边框颜色*/
                            .strokeColor(strokeColor)
                            /**多边形的填充色*/
                            .fillColor(fillColor);
                    Polygon polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                    polygon.setVisible(isCheckedRail);
                    listPolygon.add(polygon);
                }

            }
        } else if ("getCityEventLists".equals(type)) {
            // Search-list result: a null list empties the dropdown. Otherwise the list is shown,
            // with its height set to the scaled size 505 when it holds more than five events.
            // Example: six matches get the fixed height, while five wrap their content.
            List<CityEventListBean> listSmart = (List<CityEventListBean>) object;
            if (listSmart == null) {
                adapterSearch.setNewData(null);
                return;
            }
            adapterSearch.setNewData(listSmart);
            linList.setVisibility(View.VISIBLE);
            if (adapterSearch.getData().size() > 5) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linList.getLayoutParams();
                params.height = DecorViewHelper.getInstance().scaleSize(505);
                linList.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linList.getLayoutParams();
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                linList.setLayoutParams(params);
            }
        } else if ("getCityEventList".equals(type)) {
            // Treats the whole list as second-tab events. Events in state "3" count as processed
            // and the rest as unprocessed, and only the second-tab overlay is rebuilt.
            List<CityEventListBean> listSmart = (List<CityEventListBean>) object;

            if (listSmart == null) {
                return;
            }
            // Here the second tab's total is the size of the whole list.
            tvEventNum2.setText("" + listSmart.size());
            int pStatusEvent = 0;
            for (CityEventListBean bean : listSmart) {
                if (StringUtils.equals("3", bean.getEventState())) {
                    pStatusEvent++;
                }
            }

            //第二个tab的状态值
            eventsTag = pStatusEvent;
            eventsTags = listSmart.size() - pStatusEvent;

            // The labels change only while the second tab is selected; the fields keep the counts
            // for a later tab switch.
            if (!tabTag) {
                tvModelOnline.setText("" + eventsTags);
                tvModelOffline.setText("" + eventsTag);
            }

            // The old overlay is destroyed before it is replaced, so markers do not pile up.
            removeMarkerP();
            mClusterOverlayP = new ClusterOverlayEventTo(gaodeAmap.mAMap,
                    listSmart,
                    ClusterUtils.dp2px(getActivity().getApplicationContext(), 80),
                    getActivity().getApplicationContext()
            );
            mClusterOverlayP.setOnClusterClickListener(clusterClickListener);
        } else if (URLs.GET_CITY_EVENT_LIST_URL.equals(type)) {
            // Full event list: removes both overlays, splits the events by priority code and
            // counts processed events in each group. Example: five events, two with priority code
            // 1 (one of them in state "3") and three others (one in state "3"), give tab totals 3
            // and 2, with eventTags 2, eventTag 1, eventsTags 1 and eventsTag 1.
            List<CityEventListBean> listSmart = (List<CityEventListBean>) object;

            removeMarkerC();
            removeMarkerP();
            // The overlays are removed before the null check, so a null list leaves the map
            // without event markers while the counters keep their reset values.
            if (listSmart == null) {
                return;
            }
            //紧急度编码为1的事件放在第二个tab，其余放在第一个tab
            List<CityEventListBean> deviceWarning = new ArrayList<>();
            List<CityEventListBean> normalEvent = new ArrayList<>();

            int nStatusEvent = 0;
            int pStatusEvent = 0;
            for (CityEventListBean bean : listSmart) {
                // Priority code 1 goes to the second tab's list and overlay; every other code goes
                // to the first tab.
                if (bean.getPriorityCode() == 1) {
                    deviceWarning.add(bean);
                    if (StringUtils.equals("3", bean.getEventState())) {
                        pStatusEvent++;
                    }
                } else {
                    normalEvent.add(bean);
                    if (StringUtils.equals("3", bean.getEventState())) {
                        nStatusEvent++;
                    }
                }
            }
            // First tab total; its counts reach the labels only while that tab is selected.
            tvEventNum1.setText("" + normalEvent.size());
            //第一个tab的状态值
            eventTag = nStatusEvent;
            eventTags = normalEvent.size() - nStatusEvent;
            if (tabTag) {
                tvModelOnline.setText("" + eventTags);
                tvModelOffline.setText("" + eventTag);
            }

            // The cluster radius is 80 dp converted to pixels, the same for both overlays.
            mClusterOverlayC = new ClusterOverlayEvent(gaodeAmap.mAMap,
                    normalEvent,
                    ClusterUtils.dp2px(getActivity().getApplicationContext(), 80),
                    getActivity().getApplicationContext()
            );
            mClusterOverlayC.setOnClusterClickListener(clusterClickListener);

            tvEventNum2.setText("" + deviceWarning.size());
            //第二个tab的状态值
            eventsTag = pStatusEvent;
            eventsTags = deviceWarning.size() - pStatusEvent;

            if (!tabTag) {
                tvModelOnline.setText("" + eventsTags);
                tvModelOffline.setText("" + eventsTag);
            }

            mClusterOverlayP = new ClusterOverlayEventTo(gaodeAmap.mAMap,
                    deviceWarning,
                    ClusterUtils.dp2px(getActivity().getApplicationContext(), 80),
                    getActivity().getApplicationContext()
            );
            mClusterOverlayP.setOnClusterClickListener(clusterClickListener);
        }
    }

    @Override
    public void showResult(Object result) {
    }

    /**
     * Presenter errors are not shown, and the map keeps whatever it last drew.
     */
    @Override
    public void showError(String msg) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    @Override
    public void getPoiResult(PoiResultV2 result) {
        // Delegates to the listener interface's default implementation.
        IGaodeLocationListener.super.getPoiResult(result);
    }

    @Subscribe
    public void onEvent(AnyEventType event) {

    }

    /**
     * Does nothing here; the recentering after load is done by the listener set in initData.
     */
    @Override
    public void onMapLoaded() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
