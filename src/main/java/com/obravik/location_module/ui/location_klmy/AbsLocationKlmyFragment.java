/*
 * Provides the abstract base for a Gaode (AMap) map screen that shows cars, facilities and events
 * as clustered markers and filters cars and facilities through two checkable trees in an end-side
 * drawer. Buttons, the drawer and search results change the show toggles and selection lists.
 * getMapCarData, getMapFacilityData and getMapEventData then ask the presenter for data, and
 * showResult turns each answer into a cluster overlay. Marker taps go through
 * clusterClickListener: a group zooms the camera to fit its members, and a single item goes to
 * getMarkerClick. getMarkerClick fills a bottom panel through the abstract setters and enlarges
 * the tapped marker. initData must run before onResumeFunction, because loading uses the map and
 * views it creates. The loadFirstData flag limits that first load to once until a project switch
 * event clears it.
 */
package com.obravik.location_module.ui.location_klmy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.constant.BuryingPointConstant;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.CommonGaoDeAMap;
import com.obravik.common_library.widgets.amap.cluster.ClusterClickListener;
import com.obravik.common_library.widgets.amap.cluster.ClusterUtils;
import com.obravik.common_library.widgets.amap.cluster.car.ClusterC;
import com.obravik.common_library.widgets.amap.cluster.event_klmy.ClusterEKlmy;
import com.obravik.common_library.widgets.amap.cluster.facility.ClusterF;
import com.obravik.common_library.widgets.amap.cluster.people.ClusterP;
import com.obravik.common_library.widgets.amap.cluster.quality.ClusterQ;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.location.adapters.LocationCarFacilityTreeAdapter;
import com.obravik.location_module.ui.location.cluster.car.ClusterOverlayC;
import com.obravik.location_module.ui.location.cluster.event.ClusterOverlayE;
import com.obravik.location_module.ui.location.cluster.facility.ClusterOverlayF;
import com.obravik.location_module.ui.location.presenter.ILocationContract;
import com.obravik.location_module.ui.location.presenter.KlmyLocationPresenter;
import com.obravik.location_module.ui.location.utils.AnimaUtils;
import com.obravik.location_module.ui.location.utils.LocationModuleUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.FacTypeCountListBean;
import com.obravik.network_library.model.GroupVehCountListBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.location.EventKlmyBean;
import com.obravik.network_library.model.location.GetLocateSearchBean;
import com.obravik.network_library.model.login.LoginBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;


import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbsLocationKlmyFragment extends BaseFragment<ILocationContract.Presenter> implements ILocationContract.View, IGaodeLocationListener {

    /**
     * Because getClass() is used, log lines carry the concrete subclass name rather than this
     * abstract class name.
     */
    protected String TAG = getClass().getSimpleName();
    protected CommonGaoDeAMap gaodeAmap;

    /**
     * Every data result and every refresh checks this value. In the shown code it is only ever set
     * to MAP_INIT_STATE, so markers are drawn and the filter and search controls stay visible
     * while it holds that value.
     */
    protected int map_current_state = 1;

    protected static final int MAP_INIT_STATE = 1;

    /* 侧滑部分 */
    DrawerLayout drawerLayout;
    /* 地图部分 */
    TextureMapView mapView;
    ConstraintLayout screeningConstraintLayout;/*筛选*/
    ImageView screeningRedPointImageView;/*筛选小红点*/
    ImageView carTreeRedPointImageView;/*车辆树，小红点*/
    ImageView carTreeImageView;/*车辆树，展开收缩图标*/
    RecyclerView carTreeRecyclerView;/*车辆树列表*/
    ImageView facilityTreeRedPointImageView;/*设施树，小红点*/
    ImageView facilityTreeImageView;/*设施树，展开收缩*/
    RecyclerView facilityTreeRecyclerView;/*设施树列表*/
    TextView clearMenuTextView;/*清除选择*/
    LinearLayout menuLinearLayout;
    TextView showCarTextView;/*显示车辆*/
    TextView showFacilitiesTextView;/*显示设施*/
    TextView showEventTextView;/*显示事件*/
    FrameLayout searchFrameLayout;/*搜索*/

    /*--------------基础定位信息布局-----------------*/
    LinearLayout basicLinearLayout;
    TextView basicNameTextView;
    ImageView voltageImageView;/* 电量图标 */

    TextView voltageTextViw;
    TextView basicJobTextView;
    TextView basicPhoneTextView;
    TextView basicGroupTextView;
    CardView basicPersonCardView;
    ImageView basicPersonImageView;
    TextView trackPlayBackTextView;/* 轨迹回放 */
    TextView basicSeeMoreMsgTextView;/* 查看更多信息 */
    /* 车辆的底部弹起页面 */
    FrameLayout carFrameLayout;
    TextView tvPlate;
    TextView tvState;
    TextView tvType;
    TextView tvDriver;
    ImageView iconDriver;
    TextView tvTeam;
    TextView tvSpeed;
    TextView tvMile;
    TextView tvTime;
    TextView tvAddress;
    ImageView iconAttendance;
    TextView roleTv;
    TextView tvAttendance;
    /*---------------设施信息弹出框-----------------*/
    FrameLayout facilityContentFrameLayout;
    TextView tvNameF;
    TextView tvTypeF;
    TextView tvStateF;
    TextView tvCodeF;
    TextView tvTimeF;
    TextView tvAddressF;
    /*----------------选中Marker动画-------------------*/
    /**
     * Marker点击放大动画
     */
    private Animation expandAnimation;
    /**
     * Marker点击缩小动画
     */
    private Animation reductionAnimation;
    /*搜索选中的点位*/
    private Marker    searchMarker;

    /* 是否首次加载数据的判断，用来处理切换页面返回所带来的生命周期问题 */
    private boolean loadFirstData;

    /**
     * Holds the car last shown in the car panel. It is handed to carBottomDetailsFunction by the
     * panel buttons and flipped by the attention result. It stays null until a car marker has been
     * tapped.
     */
    private CarLocationBean       beanCar;
    /**
     * Holds the facility last shown in the facility panel, which the facility navigation button
     * passes on. It is null until a facility marker has been tapped.
     */
    private FacilityInfoBean beanFacility;

    /**
     * Each overlay is replaced when a new result arrives and destroyed by the matching
     * removeMarker method. The fields are not nulled afterwards, so onDestroy may run again on the
     * same overlay.
     */
    private       ClusterOverlayC        mClusterOverlayC;
    private       ClusterOverlayF        mClusterOverlayF;
    private       ClusterOverlayE        mClusterOverlayE;

    /**
     * Holds the marker currently drawn at 110 percent. reductionMarker and removeSearchMarker set
     * it back to null, and getMarkerClick compares marker ids against it to ignore repeated taps.
     */
    protected Marker      selectMarker;

    /**
     * These lists are walked by removeMarkerC, removeMarkerF and removeMarkerE, which recycle each
     * marker icon and remove the marker from the map.
     */
    private List<Marker> listMarkerCar      = new ArrayList<>();
    private List<Marker> listMarkerFacility = new ArrayList<>();
    private List<Marker> listMarkerEvent    = new ArrayList<>();

    /**
     * 是否显示车辆
     */
    private boolean isShowMapCar;
    /**
     * 是否显示设施
     */
    private boolean isShowMapFacility;

    /**
     * Marks that a camera move is in progress, so only the first onCameraChange call of a gesture
     * records the starting zoom.
     */
    private boolean isFirstChange = false;

    /**
     * Holds the zoom at the start of the current camera move. onCameraChangeFinish compares the
     * final zoom with it to tell a zoom apart from a plain pan.
     */
    private float oldZoom;

    /**
     * Copies of both selection lists taken when the drawer opens. On close, the live lists are
     * compared with these copies so the map reloads only if the filter really changed.
     */
    private List<String> oldSelectGroupVehCountListBeanList = new ArrayList<>();
    private List<String> oldSelectFacTypeCountListBeanList = new ArrayList<>();

    private LocationCarFacilityTreeAdapter carTreeAdapter;
    private LocationCarFacilityTreeAdapter facilityTreeAdapter;

    /**
     * Hold the vehGroupId and facilityType strings of the checked tree rows. The car and facility
     * requests send them as vehGroupIdList and typeList, and an empty list means no filter is
     * sent.
     */
    private List<String> selectGroupVehCountListBeanList = new ArrayList<>();
    private List<String> selectFacTypeCountListBeanList  = new ArrayList<>();

    /**
     * 是否显示事件
     */
    private boolean isShowEvent;

    /**
     * 清除地图并重新加载一级地图数据
     */
    public void refresh() {
        // Markers are cleared first, so a reload never stacks new overlays on old ones. Data is
        // then fetched again only for the toggles that are on, and only in the initial map state.
        clearMap();
        if (map_current_state == MAP_INIT_STATE) {
            getOneLevelMapData();
        }

    }

    /**
     * 点位点击事件 回调
     */
    private ClusterClickListener clusterClickListener = marker -> {
        // The object attached to a marker tells which kind of point was tapped: a cluster wrapper
        // from an overlay, or a plain bean on a search marker.
        Object object = marker.getObject();
        // Quality clusters are ignored on tap.
        if (object instanceof ClusterQ) {
            return;
        }
        if (object instanceof ClusterP) {
            List<EmpLocationBean.DataListBean> dataListBeans =
                ((ClusterP) marker.getObject()).getClusterItems();
            // A cluster holding exactly one item is handled like a single point. A larger cluster
            // falls through to the else branch, which zooms the camera until its members can
            // separate.
            if (CollectionUtils.size(dataListBeans) == 1) {
                getMarkerClick(marker);
            }
            else {
                // The bounds grow to cover every member's position. clusterClickAnimateCamera then
                // fits them on screen.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (EmpLocationBean.DataListBean dataListBean : dataListBeans) {
                    // Person coordinates arrive as strings, with "0" as the default value. A
                    // string that is not a number makes Double.parseDouble throw a
                    // NumberFormatException.
                    final double         clatitude      = Double.parseDouble(
                        StrUtil.getDefaultValue(dataListBean.getPositionLat(),
                            "0"));
                    final double         clongtitude    = Double.parseDouble(
                        StrUtil.getDefaultValue(dataListBean.getPositionLon(),
                            "0"));
                    LatLng eachMarkerLoc = new LatLng(clatitude, clongtitude);
                    builder.include(eachMarkerLoc);
                }
                clusterClickAnimateCamera(builder);
            }
        }
        else if (object instanceof ClusterC) {
            List<CarLocationBean> carLocationBeanList =
                ((ClusterC) marker.getObject()).getClusterItems();
            if (CollectionUtils.size(carLocationBeanList) == 1) {
                getMarkerClick(marker);
            }
            else {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (CarLocationBean carLocationBean : carLocationBeanList) {
                    // Car positions are already doubles, so they are used without parsing.
                    final double         clatitude =
                        carLocationBean.getVcpShiftLat();
                    final double         clongtitude =
                        carLocationBean.getVcpShiftLon();
                    LatLng eachMarkerLoc = new LatLng(clatitude, clongtitude);
                    builder.include(eachMarkerLoc);
                }
                clusterClickAnimateCamera(builder);
            }
        }
        else if (object instanceof ClusterF) { //设施多个
            List<FacilityInfoBean> facilityInfoBeansList =
                ((ClusterF) marker.getObject()).getClusterItems();
            if (CollectionUtils.size(facilityInfoBeansList) == 1) {
                getMarkerClick(marker);
            }
            else {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (FacilityInfoBean facilityInfoBeans : facilityInfoBeansList) {
                    final double  latitude  = Double.parseDouble(
                        StrUtil.getDefaultValue(facilityInfoBeans.getPositionLat(),
                            "0"));
                    final double  longitude = Double.parseDouble(
                        StrUtil.getDefaultValue(facilityInfoBeans.getPositionLon(),
                            "0"));
                    final LatLng latLng    = new LatLng(latitude, longitude);
                    builder.include(latLng);
                }
                clusterClickAnimateCamera(builder);
            }
        }
        else if (object instanceof ClusterEKlmy) { //事件多个
            List<EventKlmyBean> klmyBeansList =
                ((ClusterEKlmy) marker.getObject()).getClusterItems();
            // Event clusters follow the same rule: a single event is opened through
            // getMarkerClick, and a group widens the bounds.
            if (CollectionUtils.size(klmyBeansList) == 1) {
                getMarkerClick(marker);
            }
            else {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (EventKlmyBean klmyBeans : klmyBeansList) {
                    final double         latitude  = Double.parseDouble(StrUtil.getDefaultValue(klmyBeans.getPositionLat(), "0"));
                    final double         longitude = Double.parseDouble(StrUtil.getDefaultValue(klmyBeans.getPositionLon(), "0"));
                    final LatLng latLng    = new LatLng(latitude, longitude);
                    builder.include(latLng);
                }
                clusterClickAnimateCamera(builder);
            }
        }
        else {
            // Any other object, such as a bean on a search marker, goes straight to
            // getMarkerClick.
            getMarkerClick(marker);
        }
    };

    @Override
    public int bindLayout() {
        // Layout that initViews reads every view id from.
        return R.layout.location_location_abs_klmy;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {

    }

    /*地图点击*/
    public abstract void aMapOnClick(LatLng mLatLng);

    /*车底部详情功能*/
    public abstract void carBottomDetailsFunction(CarLocationBean carLocationBean, int giveType);

    /*设施导航功能*/
    public abstract void facilityNavigationFunction(FacilityInfoBean facilityBean);

    /*设置车详情*/
    public abstract void setCarLayoutDetails(CarLocationBean carLocationBean);

    /*设置设施详情*/
    public abstract void setFacilityLayoutDetails(FacilityInfoBean facilityBean);

    @Override
    public void initData(Bundle savedInstanceState) {
        // The check avoids registering twice when initData runs again for the same instance.
        // refreshList depends on this registration to receive the project switch event.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
        // Views must be bound first, because the next line uses mapView and the map listeners use
        // the panels and buttons.
        initViews();
        // The AMap SDK needs the view's onCreate, with the saved state, before the map object
        // behind it is used.
        mapView.onCreate(savedInstanceState);
        gaodeAmap = new CommonGaoDeAMap(requireContext(), mapView, true, false, this);
        // Applies a custom map style loaded from two asset files.
        gaodeAmap.mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true).setStyleDataPath("file:///android_asset/style.data").setStyleExtraPath("file:///android_asset/style_extra.data"));
        //点击事件
        gaodeAmap.mAMap.setOnMarkerClickListener(marker -> {
            clusterClickListener.onClick(marker);
            // Returning true consumes the tap, so the SDK's own marker handling does not run and
            // clusterClickListener decides everything.
            return true;
        });
        //地图的事件
        gaodeAmap.mAMap.setOnCameraChangeListener(
            new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition position) {
                    // onCameraChange fires many times during one gesture. Only the first call
                    // stores the starting zoom.
                    if (!isFirstChange) {
                        isFirstChange = true;
                        oldZoom = position.zoom;
                    }
                }

                @Override
                public void onCameraChangeFinish(CameraPosition position) {
                    // Resetting the flag here lets the next gesture record a fresh starting zoom.
                    isFirstChange = false;
                    // A pure pan keeps the zoom equal, so panels stay open. A zoom from 13.5 to
                    // 15, for example, differs from oldZoom, so the panels close and the selected
                    // marker shrinks.
                    if (!(position.zoom == oldZoom)) {
                        hiddenAllBottomLayoutAndAnimationMaker();
                        // Posts event code -1171 with an empty payload after each zoom change.
                        // Other subscribers can react to it.
                        EventBusUtils.post(-1171, "");
                    }
                }
            });
        //地图点击
        gaodeAmap.mAMap.setOnMapClickListener(mLatLng -> {
            // A tap on empty map closes any detail panel before the subclass handles the tap.
            hiddenAllBottomLayoutAndAnimationMaker();
            aMapOnClick(mLatLng);
        });
        /*---------------事件-------------*/
        initEvent();

        //初始化状态
        setMapState();
        //初始化右侧控制面板的状态
        setRightViewState();

    }

    /**
     * 设置 右侧控制面板的状态
     */
    private void setRightViewState() {
        // Each toggle button is drawn selected and in fake bold exactly when its show flag is
        // true.
        showCarTextView.setSelected(isShowMapCar);
        showCarTextView.getPaint().setFakeBoldText(isShowMapCar);

        showFacilitiesTextView.setSelected(isShowMapFacility);
        showFacilitiesTextView.getPaint().setFakeBoldText(isShowMapFacility);

        showEventTextView.setSelected(isShowEvent);
        showEventTextView.getPaint().setFakeBoldText(isShowEvent);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // All lookups go through the root view of bindLayout's layout, so every id here must exist
        // in it.
        drawerLayout = findViewById(R.id.drawerLayout);
        mapView = findViewById(R.id.mapView);
        screeningConstraintLayout = findViewById(R.id.screeningConstraintLayout);
        screeningRedPointImageView = findViewById(R.id.screeningRedPointImageView);
        carTreeRedPointImageView = findViewById(R.id.carTreeRedPointImageView);
        carTreeImageView = findViewById(R.id.carTreeImageView);
        carTreeRecyclerView = findViewById(R.id.carTreeRecyclerView);
        facilityTreeRedPointImageView = findViewById(R.id.facilityTreeRedPointImageView);
        facilityTreeImageView = findViewById(R.id.facilityTreeImageView);
        facilityTreeRecyclerView = findViewById(R.id.facilityTreeRecyclerView);
        clearMenuTextView = findViewById(R.id.clearMenuTextView);
        menuLinearLayout = findViewById(R.id.menuLinearLayout);
        showCarTextView = findViewById(R.id.showCarTextView);
        showFacilitiesTextView = findViewById(R.id.showFacilitiesTextView);
        showEventTextView = findViewById(R.id.showEventTextView);
        searchFrameLayout = findViewById(R.id.searchFrameLayout);
        basicLinearLayout = findViewById(R.id.basicLinearLayout);
        basicNameTextView = findViewById(R.id.basicNameTextView);
        voltageImageView = findViewById(R.id.voltageImageView);
        voltageTextViw = findViewById(R.id.voltageTextViw);
        basicJobTextView = findViewById(R.id.basicJobTextView);
        basicPhoneTextView = findViewById(R.id.basicPhoneTextView);
        basicGroupTextView = findViewById(R.id.basicGroupTextView);
        basicPersonCardView = findViewById(R.id.basicPersonCardView);
        basicPersonImageView = findViewById(R.id.basicPersonImageView);
        trackPlayBackTextView = findViewById(R.id.trackPlayBackTextView);
        basicSeeMoreMsgTextView = findViewById(R.id.basicSeeMoreMsgTextView);
        carFrameLayout = findViewById(R.id.carFrameLayout);
        tvPlate = findViewById(R.id.tv_plate);
        tvState = findViewById(R.id.tv_state);
        tvType = findViewById(R.id.tv_type);
        tvDriver = findViewById(R.id.tv_driver);
        iconDriver = findViewById(R.id.icon_driver);
        tvTeam = findViewById(R.id.tv_team);
        tvSpeed = findViewById(R.id.tv_speed);
        tvMile = findViewById(R.id.tv_mile);
        tvTime = findViewById(R.id.tv_time);
        tvAddress = findViewById(R.id.tv_address);
        iconAttendance = findViewById(R.id.icon_attendance);
        roleTv = findViewById(R.id.roleTv);
        tvAttendance = findViewById(R.id.tv_attendance);
        facilityContentFrameLayout = findViewById(R.id.facilityContentFrameLayout);
        tvNameF = findViewById(R.id.tv_name_f);
        tvTypeF = findViewById(R.id.tv_type_f);
        tvCodeF = findViewById(R.id.tv_code_f);
        tvStateF = findViewById(R.id.tv_state_f);
        tvTimeF = findViewById(R.id.tv_time_f);
        tvAddressF = findViewById(R.id.tv_address_f);

        // Clicks go to three dispatchers: bottom panel actions, drawer tree controls, and the map
        // toolbar handled by onClick.
        findViewById(R.id.lin_attendance).setOnClickListener(this::bottomDetailViewOnClick);
        findViewById(R.id.lin_driver).setOnClickListener(this::bottomDetailViewOnClick);
        findViewById(R.id.tv_track).setOnClickListener(this::bottomDetailViewOnClick);
        findViewById(R.id.tv_navigation).setOnClickListener(this::bottomDetailViewOnClick);
        findViewById(R.id.tv_navigation_facility).setOnClickListener(this::bottomDetailViewOnClick);
        findViewById(R.id.carTreeLinearLayout).setOnClickListener(this::drawerLayoutViewOnClick);
        findViewById(R.id.facilityTreeLinearLayout).setOnClickListener(this::drawerLayoutViewOnClick);
        findViewById(R.id.clearMenuTextView).setOnClickListener(this::drawerLayoutViewOnClick);
        findViewById(R.id.screeningConstraintLayout).setOnClickListener(this::onClick);
        findViewById(R.id.showCarTextView).setOnClickListener(this::onClick);
        findViewById(R.id.showFacilitiesTextView).setOnClickListener(this::onClick);
        findViewById(R.id.showEventTextView).setOnClickListener(this::onClick);
        findViewById(R.id.locationFrameLayout).setOnClickListener(this::onClick);
        findViewById(R.id.refreshFrameLayout).setOnClickListener(this::onClick);
        findViewById(R.id.searchFrameLayout).setOnClickListener(this::onClick);
    }

    /**
     * 关于侧拉菜单的事件
     */
    public void initEvent() {

        // The drawer listener keeps a snapshot of the selections on open and compares against it
        // on close. It also slides the main content while the drawer moves.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                // The map reloads only when either selection list differs from its snapshot.
                // Opening and closing the drawer without changes costs no network calls.
                if (!LocationModuleUtils.listIsEquals(selectGroupVehCountListBeanList, oldSelectGroupVehCountListBeanList) || !LocationModuleUtils.listIsEquals(selectFacTypeCountListBeanList, oldSelectFacTypeCountListBeanList)) {
                    // The show flags follow the filters. For example, checking two car groups and
                    // no facility type turns cars on and facilities off, and refresh then loads
                    // only the filtered cars. The event flag is left unchanged.
                    isShowMapCar = CollectionUtils.isNotEmpty(selectGroupVehCountListBeanList);
                    isShowMapFacility = CollectionUtils.isNotEmpty(selectFacTypeCountListBeanList);
                    hiddenAllBottomLayoutAndAnimationMaker();
                    setRightViewState();
                    refresh();
                }
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                // Clearing before addAll makes the snapshot match the current selection exactly,
                // with no entries left from an earlier opening.
                oldSelectGroupVehCountListBeanList.clear();
                oldSelectFacTypeCountListBeanList.clear();
                oldSelectGroupVehCountListBeanList.addAll(selectGroupVehCountListBeanList);
                oldSelectFacTypeCountListBeanList.addAll(selectFacTypeCountListBeanList);
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                final View mContent = drawerLayout.getChildAt(0);
                // The expression reduces to width times slideOffset. A 300 px drawer that is half
                // open moves the content 150 px left, so the content tracks the drawer opening
                // from the end side.
                float distance = drawerView.getMeasuredWidth() * (1 - (1 - slideOffset));
                mContent.setTranslationX(-distance);
            }
        });

        // Tree data arrives later through showResult under the code codeGroupVehCountList.
        carTreeAdapter = new LocationCarFacilityTreeAdapter<GroupVehCountListBean>();
        carTreeRecyclerView.setAdapter(carTreeAdapter);
        carTreeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            final Object obj = carTreeAdapter.getItem(position);
            if (obj instanceof GroupVehCountListBean) {
                final GroupVehCountListBean bean = (GroupVehCountListBean) obj;
                // A tap flips the row's checked flag in place. adaptersChange then rebuilds the
                // selection list from all rows.
                bean.setChecked(!bean.isChecked());
                carTreeAdapter.notifyItemChanged(position);
                adaptersChange("carTree");
            }
        });

        // Facility tree data arrives through showResult under the code codeFacTypeCountList.
        facilityTreeAdapter = new LocationCarFacilityTreeAdapter<FacTypeCountListBean>();
        facilityTreeRecyclerView.setAdapter(facilityTreeAdapter);
        facilityTreeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            final Object obj = facilityTreeAdapter.getItem(position);
            if (obj instanceof FacTypeCountListBean) {
                final FacTypeCountListBean bean = (FacTypeCountListBean) obj;
                bean.setChecked(!bean.isChecked());
                facilityTreeAdapter.notifyItemChanged(position);
                adaptersChange("facilityTree");
            }
        });


    }

    /**
     * 选取车辆和设施的树之后的改变
     *
     * @param msg carTree -- 车辆树; facilityTree -- 设施树
     */
    private void adaptersChange(String msg) {
        // Only the tree named by msg is rebuilt. The other tree's selection list stays as it was.
        if (TextUtils.equals(msg, "carTree")) {
            // The list is rebuilt from scratch on every tap, so it always mirrors the checked
            // rows, in adapter order and without duplicates from repeated taps.
            selectGroupVehCountListBeanList.clear();
            if (carTreeAdapter != null) {
                List<GroupVehCountListBean> list = carTreeAdapter.getData();
                if (CollectionUtils.isNotEmpty(list)) {
                    for (GroupVehCountListBean bean : list) {
                        if (bean.isChecked()) {
                            selectGroupVehCountListBeanList.add(bean.getVehGroupId());
                        }
                    }
                }
            }

        }

        // Facility types are collected the same way, from each checked row's getFacilityType
        // value.
        if (TextUtils.equals(msg, "facilityTree")) {
            selectFacTypeCountListBeanList.clear();
            if (facilityTreeAdapter != null) {
                List<FacTypeCountListBean> list = facilityTreeAdapter.getData();
                if (CollectionUtils.isNotEmpty(list)) {
                    for (FacTypeCountListBean bean : list) {
                        if (bean.isChecked()) {
                            selectFacTypeCountListBeanList.add(bean.getFacilityType());
                        }
                    }
                }
            }
        }

        // The indicators are refreshed after each rebuild, so the red dots and the clear button
        // match the new selection.
        changeDrawerLayoutChildViewState();
    }

    /**
     * 当树取消选择之后，需要改变其他需要联系在一起的地方
     */
    private void changeDrawerLayoutChildViewState() {
        // Tree red dots use INVISIBLE and keep their space. The filter red dot below uses GONE.
        carTreeRedPointImageView.setVisibility(CollectionUtils.isEmpty(selectGroupVehCountListBeanList) ? View.INVISIBLE : View.VISIBLE);
        facilityTreeRedPointImageView.setVisibility(CollectionUtils.isEmpty(selectFacTypeCountListBeanList) ? View.INVISIBLE : View.VISIBLE);
        // The clear button is enabled, and the filter dot shown, when at least one of the two
        // trees has a selection.
        if (CollectionUtils.isNotEmpty(selectGroupVehCountListBeanList) || CollectionUtils.isNotEmpty(selectFacTypeCountListBeanList)) {
            clearMenuTextView.setSelected(true);
            clearMenuTextView.setEnabled(true);
            screeningRedPointImageView.setVisibility(View.VISIBLE);
        } else {
            clearMenuTextView.setSelected(false);
            clearMenuTextView.setEnabled(false);
            screeningRedPointImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the drawer's own controls: expanding and collapsing each tree, and clearing all
     * selections.
     */
    public void drawerLayoutViewOnClick(View view) {
        // Taps arriving too quickly after the previous one are dropped.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int id = view.getId();
        // The header toggles its list between VISIBLE and GONE and switches the arrow icon to
        // match.
        if (id == R.id.carTreeLinearLayout) {
            if (carTreeRecyclerView.getVisibility() == View.VISIBLE) {
                carTreeRecyclerView.setVisibility(View.GONE);
                carTreeImageView.setBackgroundResource(R.drawable.common_path_down_c5c5c5_3);
            } else {
                carTreeRecyclerView.setVisibility(View.VISIBLE);
                carTreeImageView.setBackgroundResource(R.drawable.common_path_up_c5c5c5_3);
            }
        } else if (id == R.id.facilityTreeLinearLayout) {
            if (facilityTreeRecyclerView.getVisibility() == View.VISIBLE) {
                facilityTreeRecyclerView.setVisibility(View.GONE);
                facilityTreeImageView.setBackgroundResource(R.drawable.common_path_down_c5c5c5_3);
            } else {
                facilityTreeRecyclerView.setVisibility(View.VISIBLE);
                facilityTreeImageView.setBackgroundResource(R.drawable.common_path_up_c5c5c5_3);
            }
        } else if (id == R.id.clearMenuTextView) {
            // Clearing only changes the selection here. The map reloads when the drawer closes and
            // the lists differ from the snapshot.
            clearAllTreeSelect();
        }
    }

    /**
     * 清除所有选择
     */
    private void clearAllTreeSelect() {
        // Both trees are cleared before the indicators are updated, so they reflect the empty
        // state.
        clearCarTreeSelect();
        clearFacTypeSelect();
        changeDrawerLayoutChildViewState();
    }

    /**
     * 清除车辆树选择
     */
    private void clearCarTreeSelect() {
        // Nothing happens when the list is already empty. This avoids calling clearSelect on the
        // adapter without need.
        if (CollectionUtils.isNotEmpty(selectGroupVehCountListBeanList)) {
            selectGroupVehCountListBeanList.clear();
            if (carTreeAdapter != null) {
                carTreeAdapter.clearSelect();
            }

        }

    }

    /**
     * 清除设施树选择
     */
    private void clearFacTypeSelect() {
        // Same rule as for the car tree: only a non-empty selection is cleared.
        if (CollectionUtils.isNotEmpty(selectFacTypeCountListBeanList)) {
            selectFacTypeCountListBeanList.clear();
            if (facilityTreeAdapter != null) {
                facilityTreeAdapter.clearSelect();
            }
        }

    }

    /**
     * 按开关状态加载车辆和设施数据
     */
    public void getOneLevelMapData() {
        // Cars, facilities and events are fetched here according to their toggles.
        if (isShowMapCar) {
            // Each enabled toggle starts its own request. Results come back separately through
            // showResult, keyed by method name.
            getMapCarData();
        }

        if (isShowMapFacility) {
            getMapFacilityData();
        }

        if (isShowEvent) {
            getMapEventData();
        }

    }

    /**
     * Routes the buttons of the car and facility panels to the subclass. Each call uses the bean
     * of the panel last opened, which may still be null if none was shown.
     */
    public void bottomDetailViewOnClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.lin_attendance) { //考勤
            // The second argument tells which car action was chosen: 1 for attendance, 2 for
            // driver, 3 for track playback and 4 for navigation.
            carBottomDetailsFunction(beanCar, 1);
        } else if (id == R.id.lin_driver) { //司机
            carBottomDetailsFunction(beanCar, 2);
        } else if (id == R.id.tv_track) { //轨迹回放
            carBottomDetailsFunction(beanCar, 3);
        } else if (id == R.id.tv_navigation) { //车辆导航
            carBottomDetailsFunction(beanCar, 4);
        } else if (id == R.id.tv_navigation_facility) { //设施导航
            // Facility navigation uses the facility last shown in its panel.
            facilityNavigationFunction(beanFacility);

        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Handles the map toolbar. Every action first closes open panels. The refresh button runs
     * refresh through lockView10Seconds, which ignores further refresh taps for 10 seconds.
     */
    @Override
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // Panels and the enlarged marker are reset before any branch runs, so no action leaves a
        // stale detail view on screen.
        hiddenAllBottomLayoutAndAnimationMaker();
        int id = view.getId();
        if (id == R.id.screeningConstraintLayout) {
            /*---------------筛选------------------*/
            BuryingPointUtils.onEventObject(requireActivity(), BuryingPointConstant.LOC_LAYER_CLICK);
            drawerLayout.openDrawer(GravityCompat.END);

        } else if (id == R.id.showCarTextView) {
            /*-----------显示车辆-----------------*/
            BuryingPointUtils.onEventObject(requireActivity(), BuryingPointConstant.LOC_VEHICLE_CLICK);
            // Toggling a layer first removes any search result marker, so it does not stay mixed
            // with layer markers.
            removeSearchMarker();
            // Turning cars on requests fresh data. Turning them off also clears the car tree
            // filter, so it cannot reappear on the next drawer comparison, and removes the car
            // markers.
            isShowMapCar = !isShowMapCar;
            setRightViewState();
            if (isShowMapCar) {
                getMapCarData();
            } else {
                clearCarTreeSelect();
                changeDrawerLayoutChildViewState();
                removeMarkerC();
            }

        } else if (id == R.id.showFacilitiesTextView) {
            /*----------显示设施------------------------*/
            BuryingPointUtils.onEventObject(requireActivity(), BuryingPointConstant.LOC_FACILITIES_CLICK);
            removeSearchMarker();
            isShowMapFacility = !isShowMapFacility;
            setRightViewState();
            if (isShowMapFacility) {
                getMapFacilityData();
            } else {
                clearFacTypeSelect();
                changeDrawerLayoutChildViewState();
                removeMarkerF();
            }

        } else if (id == R.id.showEventTextView) {
            /*------------显示事件-----------------*/
            removeSearchMarker();
            // The event layer has no tree filter, so turning it off only removes event markers.
            isShowEvent = !isShowEvent;
            setRightViewState();
            if (isShowEvent) {
                getMapEventData();
            } else {
                // Removes the event overlay when the event layer is turned off.
                removeMarkerE();
            }

        } else if (id == R.id.locationFrameLayout) {
            /*-------------------定位-----------------*/
            if (gaodeAmap.getLocationIsSuccessful()) {
                // Recenters on the user's location only if a fix was obtained. Otherwise the
                // permission dialog is shown.
                gaodeAmap.changeCameraLocation();
            } else {
                gaodeAmap.showPermissionDialog(true);
            }

        } else if (id == R.id.refreshFrameLayout) {
            /*-------------刷新------------------*/
            lockView10Seconds(findViewById(R.id.refreshFrameLayout), 10, this::refresh);

        } else if (id == R.id.searchFrameLayout) {
            /*--------------搜索--------------------*/
            Postcard postcard =
                ARouter.getInstance().build("/location/locationSearchActivity");
            // completion fills in the postcard's route data, so getDestination returns the
            // activity class and an explicit Intent can be built.
            LogisticsCenter.completion(postcard);
            Intent  intent   = new Intent(getActivity(),
                postcard.getDestination());
            Bundle  bundle   = postcard.getExtras();
            intent.putExtras(bundle);
            // Request code 100 is matched in onActivityResult, which also expects result code 200.
            startActivityForResult(intent, 100);

        }

    }

    /**
     * 执行任务后锁定该控件，延迟指定秒数后解锁
     */
    public void lockView10Seconds(View view, int delaySeconds, Runnable runnable) {
        // The view's tag works as a lock. Any non-null tag means the action ran recently, so the
        // call does nothing.
        if (view.getTag() == null) {
            // The tag is set before the runnable runs, so a second tap that arrives while the
            // action executes is ignored too.
            view.setTag("running");
            runnable.run();
            // A single-thread scheduler times the unlock. A new one is created for each accepted
            // call.
            ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
            // The first run comes after delaySeconds. Because it shuts the service down at once,
            // the 1 second period never produces a second run.
            service.scheduleAtFixedRate(() -> {
                service.shutdown();
                // The tag is cleared on the UI thread, since views belong to it. After that the
                // next tap runs the action again.
                ThreadUtils.runOnUiThread(() -> view.setTag(null));
            }, delaySeconds, 1L, TimeUnit.SECONDS);
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String methodName) {

        // Results are told apart by methodName. These strings must match the ones the presenter
        // passes back for each request.
        if (TextUtils.equals("codeGroupVehCountList", methodName)) { //车辆树
            List<GroupVehCountListBean> list = (List<GroupVehCountListBean>) result;
            // setNewData replaces the tree rows. Check states come from the new beans, not from
            // earlier selections.
            carTreeAdapter.setNewData(list);

        } else if (TextUtils.equals("codeFacTypeCountList", methodName)) { //设施树
            List<FacTypeCountListBean> list = (List<FacTypeCountListBean>) result;
            facilityTreeAdapter.setNewData(list);

        } else if (TextUtils.equals("20", methodName)) { //显示车辆
            // Cars are drawn only in the initial map state.
            if (map_current_state == MAP_INIT_STATE) {
                List<CarLocationBean> listBeans = (List<CarLocationBean>) result;
                // An empty result returns early. The old car overlay was already removed before
                // the request, so no car markers remain.
                if (CollectionUtils.isEmpty(listBeans)) {
                    return;
                }
                // Builds the car cluster overlay on the map, with a distance of 80 dp converted to
                // pixels.
                mClusterOverlayC = new ClusterOverlayC(gaodeAmap.mAMap, listBeans, ClusterUtils.dp2px(requireActivity().getApplicationContext(), 80.0f), requireActivity().getApplicationContext());
            }

        } else if (TextUtils.equals("42", methodName)) { //显示设施
            if (map_current_state == MAP_INIT_STATE) {
                List<FacilityInfoBean> listBeans = (List<FacilityInfoBean>) result;
                if (CollectionUtils.isEmpty(listBeans)) {
                    return;
                }
                // Facility results build their own cluster overlay with the same 80 dp distance.
                mClusterOverlayF = new ClusterOverlayF(gaodeAmap.mAMap, listBeans, ClusterUtils.dp2px(requireActivity().getApplicationContext(), 80.0f), requireActivity().getApplicationContext());
            }

        } else if (TextUtils.equals(methodName, "getEventKlmyList")) {//显示事件
            // Event results are drawn only in the initial state and are skipped when empty, like
            // cars and facilities.
            if (map_current_state == MAP_INIT_STATE) {
                List<EventKlmyBean> listBeans = (List<EventKlmyBean>) result;
                if (CollectionUtils.isEmpty(listBeans)) {
                    return;
                }
                //展示事件
                mClusterOverlayE = new ClusterOverlayE(gaodeAmap.mAMap, listBeans, ClusterUtils.dp2px(requireActivity().getApplicationContext(), 80.0f), requireActivity().getApplicationContext());
            }
        } else if (TextUtils.equals("codeAddAttention", methodName)) {
            // The attention result flips the stored flag for the car last shown and redraws its
            // panel. Any value other than "1" becomes "1", and "1" becomes "0".
            if (beanCar != null) {
                if (TextUtils.equals("1", beanCar.getIsUserAttended())) {
                    beanCar.setIsUserAttended("0");
                } else {
                    beanCar.setIsUserAttended("1");
                }
                setCarLayoutDetails(beanCar);
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    //搜索的坐标返回
    @Override
    public void getPoiResult(PoiResultV2 poiResult) {
        // Falls back to the interface's default handling of search results.
        IGaodeLocationListener.super.getPoiResult(poiResult);
    }

    //逆地理编码结果
    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

    }

    @Override
    public void gaodeLocationFailt() {

    }

    /*----------点击之后底部弹出框和展示数据-----------*/

    /**
     * 显示对应的底部弹出框，隐藏其他弹出框
     */
    public void showBottomViewVisibility(View view) {
        // Each of the three panels is compared with the target. The match is shown and the others
        // are hidden, so at most one panel is open at a time.
        setBottomViewVisibility(view, basicLinearLayout);
        setBottomViewVisibility(view, carFrameLayout);
        setBottomViewVisibility(view, facilityContentFrameLayout);
    }

    /**
     * 底部弹出框显示或隐藏
     *
     * @param view1 需要显示的View
     * @param view2 待处理的底部弹出框
     */
    private void setBottomViewVisibility(View view1, View view2) {
        if (view1 != null && view2 != null) {
            // Views are matched by id, so passing any of the three panel views selects that panel.
            if (view1.getId() == view2.getId()) { //展示对应id布局
                // The move-in animation runs only when the panel was not already visible. Opening
                // a second item of the same kind swaps content without animating again.
                if (view2.getVisibility() != View.VISIBLE) {
                    view2.setVisibility(View.VISIBLE);
                    AnimaUtils.getInstance().animateMoveIn(view2);
                }
            } else { //隐藏其他布局
                // A panel that is already GONE is left alone.
                if (view2.getVisibility() == View.GONE) return;
                view2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏底部弹出的page和移除选中的Maker
     */
    private void hiddenAllBottomLayoutAndAnimationMaker() {
        // The enlarged marker is shrunk first. reductionMarker also drops the selectMarker
        // reference.
        if (selectMarker != null) {
            reductionMarker();
        }
        // Each panel is hidden only if it is visible. Panels in any other state are not touched.
        if (basicLinearLayout.getVisibility() == View.VISIBLE) {
            basicLinearLayout.setVisibility(View.GONE);
        }
        if (carFrameLayout.getVisibility() == View.VISIBLE) {
            carFrameLayout.setVisibility(View.GONE);
        }
        if (facilityContentFrameLayout.getVisibility() == View.VISIBLE) {
            facilityContentFrameLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 清除地图相关数据
     */
    public void clearMap() {
        // Removes all three layers and the search marker, then closes panels. The panels are
        // closed last, after selectMarker may already have been cleared by removeSearchMarker.
        removeMarkerC();
        removeMarkerF();
        removeMarkerE();
        removeSearchMarker();
        hiddenAllBottomLayoutAndAnimationMaker();

    }

    /**
     * 清除车辆相关的点
     */
    private void removeMarkerC() {
        // A car marker is removed only when its options and icon are non-null. The icon bitmap is
        // recycled just before removal.
        if (listMarkerCar != null) {
            for (Marker marker2 : listMarkerCar) {
                if (marker2 != null) {
                    if (marker2.getOptions() != null) {
                        if (marker2.getOptions().getIcon() != null) {
                            marker2.getOptions().getIcon().recycle();
                            marker2.remove();
                        }
                    }
                }
            }
        }
        // The overlay manages its own cluster markers and releases them in onDestroy.
        if (mClusterOverlayC != null) {
            mClusterOverlayC.onDestroy();
        }
    }

    /**
     * 清除设施相关的点
     */
    private void removeMarkerF() {

        // Unlike the car method, the facility marker loop runs only when a facility overlay
        // exists.
        if (mClusterOverlayF != null) {

            for (Marker marker : listMarkerFacility) {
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
        if (mClusterOverlayF != null) {
            mClusterOverlayF.onDestroy();
        }
    }

    /**
     * 清除事件相关的点
     */
    private void removeMarkerE() {
        // Event markers are walked only when an event overlay exists, as for facilities.
        if (mClusterOverlayE != null) {
            for (Marker marker3 : listMarkerEvent) {
                if (marker3 != null) {
                    if (marker3.getOptions() != null) {
                        if (marker3.getOptions().getIcon() != null) {
                            marker3.getOptions().getIcon().recycle();
                            marker3.remove();
                        }
                    }
                }
            }
        }
        if (mClusterOverlayE != null) {
            mClusterOverlayE.onDestroy();
        }
    }

    /**
     * 显示车辆
     */
    private void getMapCarData() {
        // Without a presenter nothing is requested, and the current markers stay.
        if (mPresenter == null) return;
        // The old overlay is removed before the request, so the result in showResult replaces it
        // instead of adding to it.
        removeMarkerC();
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getVehLocation.do");
        Map<String, Object> map = new HashMap<>();
        List<String> vehGroupIdList = new ArrayList<>();
        // Checked groups are sent as a filter. With groups g1 and g2 checked the param is
        // {"vehGroupIdList":["g1","g2"]}. With none checked it is {} and no group filter is sent.
        if (CollectionUtils.isNotEmpty(selectGroupVehCountListBeanList)) {
            vehGroupIdList.addAll(selectGroupVehCountListBeanList);
            if (CollectionUtils.isNotEmpty(vehGroupIdList)) {
                map.put("vehGroupIdList", vehGroupIdList);
            }

        }
        // The JSON body goes in param, and methodName names the backend path that the transmit
        // endpoint forwards to.
        httpParams.put("param", JSON.toJSONString(map));
        // The answer comes back in showResult under the code "20".
        mPresenter.getVehLocation(httpParams);
    }

    /**
     * 显示设施
     */
    private void getMapFacilityData() {
        // Same rule as for cars: no presenter means no request, and old markers are removed before
        // each request.
        if (mPresenter == null) return;
        removeMarkerF();

        // Checked facility types are sent as typeList. An empty selection leaves the map empty, so
        // no type filter is sent.
        Map<String, Object> map = new HashMap<>();
        List<String> typeList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(selectFacTypeCountListBeanList)) {
            typeList.addAll(selectFacTypeCountListBeanList);
            if (CollectionUtils.isNotEmpty(typeList)) {
                map.put("typeList", typeList);
            }

        }
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getFacilityList.do");
        httpParams.put("param", JSON.toJSONString(map));
        mPresenter.getFacilityList(httpParams);
    }

    /**
     * 显示事件
     */
    private void getMapEventData() {
        // Events have no filter, so only the method name is passed.
        if (mPresenter == null) return;
        removeMarkerE();
        // The string passed here is the same key that showResult matches for event results.
        mPresenter.getEventKlmyList("getEventKlmyList");

    }

    /* MARK添加和重置方法 */

    /**
     * 移除搜索Marker
     */
    private void removeSearchMarker() {
        // Removing the search marker also drops selectMarker, because that reference may point at
        // the marker just removed.
        if (searchMarker != null) {
            searchMarker.remove();
            searchMarker = null;
            selectMarker = null;
        }
    }

    /**
     * 选择后的Marker的放大
     */
    public void expandMarker() {
        // Enlarges the current selectMarker. The animation is created once and then reused.
        MLog.e(TAG, "放大了动画");
        if (selectMarker != null) {
            if (expandAnimation == null) {
                // The scale runs from 1 to 1.1 on both axes with zero duration, so the marker
                // jumps straight to 110 percent and stays there.
                expandAnimation = new ScaleAnimation(1, 1.1f, 1, 1.1f);
                expandAnimation.setDuration(0);
                expandAnimation.setFillMode(1);
            }
            selectMarker.setAnimation(expandAnimation);
            selectMarker.startAnimation();
        }
    }

    /**
     * 恢复放大后的Marker
     * <p>
     * maker初始的大小
     */
    private void reductionMarker() {
        // Reverses expandMarker, from 1.1 back to 1, and then forgets the selection.
        MLog.e(TAG, "点击缩小了动画" + selectMarker);
        if (selectMarker != null) {
            if (reductionAnimation == null) {
                reductionAnimation = new ScaleAnimation(1.1f, 1f, 1.1f, 1f);
                reductionAnimation.setDuration(0);
                reductionAnimation.setFillMode(1);
            }
            selectMarker.setAnimation(reductionAnimation);
            selectMarker.startAnimation();
            // Clearing the reference lets the next getMarkerClick treat any marker as a new
            // selection.
            selectMarker = null;
        }
    }

    /**
     * Runs on the main thread because it touches views and the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType eventType) {
        if (eventType == null) return;
        // Code -888 means the project was switched.
        if (eventType.getEventCode() == -888) {
            MLog.e(TAG, "===收到了切换项目===");
            // The reset runs only if the current project's data was loaded. Otherwise the next
            // onResumeFunction performs a full first load anyway.
            if (loadFirstData) {
                if (carTreeAdapter != null) {
                    carTreeAdapter.setNewData(null);
                }
                if (facilityTreeAdapter != null) {
                    facilityTreeAdapter.setNewData(null);
                }
                clearAllTreeSelect();
                // The state goes back to initial before setMapState, so the controls it shows
                // match that state.
                map_current_state = MAP_INIT_STATE;
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawers();
                }
                setMapState();
                // Car and facility layers are turned off before clearing. The event flag keeps its
                // value.
                isShowMapCar = false;
                isShowMapFacility = false;
                setRightViewState();
                clearMap();
                // Clearing the flag makes the next onResumeFunction fetch dictionaries, the drawer
                // trees and markers for the new project.
                loadFirstData = false;
            }
        }
    }

    /**
     * Shows the map controls only in the initial state. Everything is first hidden and the drawer
     * locked, then reopened for MAP_INIT_STATE.
     */
    public void setMapState() {
        menuLinearLayout.setVisibility(View.GONE);
        screeningConstraintLayout.setVisibility(View.GONE);
        searchFrameLayout.setVisibility(View.GONE);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (map_current_state == MAP_INIT_STATE) {
            searchFrameLayout.setVisibility(View.VISIBLE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            menuLinearLayout.setVisibility(View.VISIBLE);
            screeningConstraintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ILocationContract.Presenter initPresenter() {
        // Every subclass uses this presenter, and its results come back through showResult.
        return new KlmyLocationPresenter();
    }

    /**
     * Fragments shown or hidden by a transaction get no onResume or onPause, so visibility changes
     * call the same resume and pause helpers here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) { //展示
            onResumeFunction();
        } else { //隐藏
            onPauseFunction();
        }
    }

    private void onResumeFunction() {
        // The first load runs once per project. It fetches the system dictionary, centers the
        // camera, loads the drawer trees and then refreshes the markers.
        if (!loadFirstData) {
            loadFirstData = true;
            //获取系统码表
            mPresenter.getRangeSysDic(URLs.GET_RANGE_SYS_DIC_URL);
            moveToProjectCenter();
            initDrawerLayoutData();
            refresh();
        }
        // The map view is resumed on every show, not only on the first load.
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    /**
     * Toggles the car layer the same way the car button does. When this turns cars off, markers
     * and the tree selection are left as they are.
     */
    @Override
    public void isStart() {
        removeSearchMarker();
        isShowMapCar = !isShowMapCar;
        setRightViewState();
        if (isShowMapCar) {
            getMapCarData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility check keeps a hidden fragment from loading data when its host resumes.
        // onHiddenChanged covers the moment it is shown.
        if (isVisible()) {
            onResumeFunction();
        }
    }

    private void onPauseFunction() {
        // The map is paused only after a first load, which matches the point where
        // onResumeFunction resumes it.
        if (loadFirstData) {
            if (gaodeAmap != null) {
                gaodeAmap.onPauseAmap();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseFunction();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops project switch events from reaching a fragment being
        // destroyed.
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
        // Markers and icon bitmaps are released before the map itself is destroyed.
        if (gaodeAmap != null) {
            clearMap();
            gaodeAmap.amapDestory();
        }
        super.onDestroy();

    }

    /**
     * 切换到项目中心位置
     */
    public void moveToProjectCenter() {
        // Reads the current project's stored center coordinates.
        LoginBean.ProjectListBean projectListBean = Storage.getInstance().getProjectInfo();
        // The camera moves only when both coordinates are non-empty and neither is the string "0",
        // so a project without a set center keeps the current view.
        if (!TextUtils.isEmpty(projectListBean.getPositionLat()) && !TextUtils.isEmpty(projectListBean.getPositionLon()) && !TextUtils.equals("0", projectListBean.getPositionLat()) && !TextUtils.equals("0", projectListBean.getPositionLon())) {
            LatLng latLng = new LatLng(Double.parseDouble(projectListBean.getPositionLat()), Double.parseDouble(projectListBean.getPositionLon()));
            if (gaodeAmap != null) {
                // Centers the camera on the project at zoom level 13.5.
                gaodeAmap.changeCameraLocation(latLng, 13.5f);
            }
        }

    }

    /**
     * 初始化侧拉的数据
     */
    private void initDrawerLayoutData() {
        //人员
        getDrawerPeopleList();

        //车辆
        getDrawerCarList();

        //设施
        getDrawerFacilityList();
    }

    private void getDrawerPeopleList() {
        // Requests the organisation staff counts, without selecting all, for personnel only and
        // with showUnOrg set to "0".
        HttpParams params = new HttpParams(URLs.ORG_EMP_COUNT_LIST);
        params.put("selectAll", false);
        params.put("isPersonnel", true);
        params.put("showUnOrg", "0");
        mPresenter.getOrgEmpCountList(params, false);
    }

    private void getDrawerCarList() {
        // The car selection is cleared before new tree data arrives, so no group ids from the
        // previous tree stay in use as a filter.
        selectGroupVehCountListBeanList.clear();
        if (mPresenter == null) return;
        HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        mPresenter.getGroupVehCountList(params, false);
    }

    private void getDrawerFacilityList() {
        // The facility selection is cleared for the same reason before the facility tree is
        // reloaded.
        selectFacTypeCountListBeanList.clear();
        HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        mPresenter.getFacTypeCountList(params, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a search result with result code 200 and an Intent is handled. A cancelled search
        // leaves the map untouched.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            // A search result replaces every layer. Filters and all three toggles are cleared and
            // the map emptied, so only the found item is shown.
            clearAllTreeSelect();
            isShowMapCar = false;
            isShowMapFacility = false;
            isShowEvent = false;
            setRightViewState();
            clearMap();
            // Result is read from the extra named result and used only if it is a
            // GetLocateSearchBean.
            Serializable serializableExtra = data.getSerializableExtra("result");
            if (serializableExtra instanceof GetLocateSearchBean){
                GetLocateSearchBean bean = (GetLocateSearchBean) serializableExtra;
                // The search bean is serialised to JSON and read back as the concrete bean type.
                // This copies every field the two classes share under the same names.
                String result = GsonUtils.toJson(bean);
                if (!TextUtils.isEmpty(result)) {
                    // Search type "1" is a person, "2" a car and "3" a facility. Any other type
                    // adds no marker.
                    String locateSearchBeanType = bean.getSearchType();
                    try {

                        // A person result adds a single person marker whose object is the person
                        // bean.
                        if (TextUtils.equals(locateSearchBeanType, "1")) {
                            EmpLocationBean.DataListBean dataListBean = GsonUtils.fromJson(result, EmpLocationBean.DataListBean.class);
                            if (dataListBean != null) {
                                searchMarker = LocationModuleUtils.addSingleObjectMarker(requireActivity(), dataListBean, gaodeAmap.mAMap);
                            }
                        } else if (TextUtils.equals(locateSearchBeanType, "2")) {
                            CarLocationBean carLocationBean = GsonUtils.fromJson(result, CarLocationBean.class);
                            if (carLocationBean != null) {
                                searchMarker = LocationModuleUtils.addSingleObjectMarker(requireActivity(), carLocationBean, gaodeAmap.mAMap);
                            }
                        } else if (TextUtils.equals(locateSearchBeanType, "3")) {
                            FacilityInfoBean facilityBean = GsonUtils.fromJson(result, FacilityInfoBean.class);
                            if (facilityBean != null) {
                                searchMarker = LocationModuleUtils.addSingleObjectMarker(requireActivity(), facilityBean, gaodeAmap.mAMap);
                            }
                        }

                        // The new marker is selected at once. Car and facility results open their
                        // panel and recenter, as a tap would.
                        if (searchMarker != null) {
                            getMarkerClick(searchMarker);
                        }
                    } catch (Exception e) {
                        // Parse or marker errors are logged and leave the map empty.
                        MLog.e(TAG, "搜索返回解析异常：" + e);
                    }
                }
            }


        }
    }

    /**
     * Selects one marker. Any previous selection is shrunk, a repeated tap on the same marker is
     * ignored, the item's details are shown, and the new marker is enlarged.
     */
    @Override
    public void getMarkerClick(Marker marker) {
        MLog.e("点击Marker");
        Object object = marker.getObject();
        // Shrinking a different selected marker also clears selectMarker, so the next check passes
        // and the new marker can be handled.
        if (selectMarker != null && !TextUtils.equals(selectMarker.getId(), marker.getId())) {
            reductionMarker();
        }
        // A second tap on the marker already selected does nothing, so its panel is not opened or
        // animated twice.
        if (selectMarker != null && TextUtils.equals(selectMarker.getId(), marker.getId())) {
            return;
        }
        if (object instanceof ClusterP) {
            ClusterP dateBean = (ClusterP) marker.getObject();
            if (CollectionUtils.isNotEmpty(dateBean.getClusterItems())) {
                // For a single-item cluster, the first and only item supplies the panel data.
                setBeanAndBottomLayout(dateBean.getClusterItems().get(0));
            }
        } else if (object instanceof ClusterC) {
            ClusterC dateBean = (ClusterC) marker.getObject();
            if (CollectionUtils.isNotEmpty(dateBean.getClusterItems())) {
                setBeanAndBottomLayout(dateBean.getClusterItems().get(0));
            }
        } else if (object instanceof ClusterF) {
            ClusterF dateBean = (ClusterF) marker.getObject();
            if (CollectionUtils.isNotEmpty(dateBean.getClusterItems())) {
                setBeanAndBottomLayout(dateBean.getClusterItems().get(0));
            }

        } else if (object instanceof ClusterEKlmy) {
            ClusterEKlmy clusterEvent = (ClusterEKlmy) marker.getObject();
            if (CollectionUtils.isNotEmpty(clusterEvent.getClusterItems())) {
                EventKlmyBean eventBean = clusterEvent.getClusterItems().get(0);
                // The event id is appended to the public H5 page address, and the page opens in
                // the shared web view activity instead of a bottom panel.
                String url = UrlPath.getInstance().getPublicUrl("/h5/klmy-businessDist/#/add-event") +
                    "&eventId=" + eventBean.getEventId();
                ARouter.getInstance().build("/common/hybridWebViewActivity").withString("toUrl", url).navigation();
            }
        } else if (object instanceof EmpLocationBean.DataListBean || object instanceof CarLocationBean || object instanceof FacilityInfoBean) {
            //直接自己的bean
            setBeanAndBottomLayout(object);
        }
        // The tapped marker becomes the selection and is enlarged. This covers event markers too,
        // even though they open a web page.
        if (selectMarker == null || !TextUtils.equals(selectMarker.getId(),
            marker.getId())) {
            selectMarker = marker;
            expandMarker();
        }

    }

    /**
     * 通用设置
     *
     * @param object
     */
    private void setBeanAndBottomLayout(Object object) {
        // Only car and facility beans open a panel. Any other object leaves latLng null, so the
        // camera does not move.
        LatLng latLng = null;
        if (object instanceof CarLocationBean) { //车
            beanCar = (CarLocationBean) object;
            setCarLayoutDetails(beanCar);
            showBottomViewVisibility(carFrameLayout);

            // A zero latitude or longitude counts as no position. The panel still opens, but the
            // camera stays where it is.
            if (beanCar.getVcpShiftLat() != 0 && beanCar.getVcpShiftLon() != 0) {
                latLng = new LatLng(beanCar.getVcpShiftLat(),
                    beanCar.getVcpShiftLon());
            }

        } else if (object instanceof FacilityInfoBean) {//设施
            beanFacility = (FacilityInfoBean) object;
            setFacilityLayoutDetails(beanFacility);
            showBottomViewVisibility(facilityContentFrameLayout);

            // Facility coordinates are parsed only when both strings are non-empty. A non-numeric
            // string makes parseDouble throw a NumberFormatException.
            if (!TextUtils.isEmpty(beanFacility.getPositionLat()) && !TextUtils.isEmpty(beanFacility.getPositionLon())) {
                latLng = new LatLng(Double.parseDouble(beanFacility.getPositionLat()), Double.parseDouble(beanFacility.getPositionLon()));
            }

        }

        if (latLng != null) {
            // Recenters on the item at the current zoom, so selecting a point pans the map without
            // zooming it.
            gaodeAmap.changeCameraLocation(latLng, gaodeAmap.mAMap.getCameraPosition().zoom);
        }
    }

    /**
     * 更新摄像头的位置信息-聚合点位精确跳转
     */
    public void clusterClickAnimateCamera(LatLngBounds.Builder builder) {
        // Builds the rectangle covering every cluster member that the caller added.
        LatLngBounds bounds = builder.build();
        // Animates the camera to fit the bounds with 200 px of padding, so the members spread
        // apart and their markers can be tapped one by one.
        gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));

    }

}
