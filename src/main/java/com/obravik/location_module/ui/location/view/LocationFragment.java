/*
 * Shows people, vehicles, facilities and fence shapes on an AMap map and lets the user toggle each
 * layer, search by name, filter through a side drawer and open a detail panel for a tapped marker.
 * Button handlers, the drawer's tree lists and the search box build HttpParams in the getData
 * methods and send them to the presenter. showResult then handles each reply by its code string,
 * drawing cluster overlays, single markers, fence shapes, search rows or drawer lists. The
 * isChecked flags, the selected beans, the marker lists and the cluster overlays are shared by all
 * of these paths. initData must run first because it creates the map, lists, adapters and dialogs
 * the others use, and requestUrl loads nothing until onHiddenChanged has seen the fragment shown
 * once.
 */
package com.obravik.location_module.ui.location.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import toast.ToastUtils;
import decor.DecorViewHelper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.AppInfoUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.LocationCarAdapter;
import com.obravik.common_library.adapters.LocationFacilityAdapter;
import com.obravik.location_module.ui.location.adapters.LocationPeopleTreeAdapter;
import com.obravik.common_library.adapters.SearchListAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CarTypeUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.PropertyAnimation;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.cluster.ClusterClickListener;
import com.obravik.common_library.widgets.amap.cluster.ClusterUtils;
import com.obravik.common_library.widgets.amap.cluster.car.ClusterC;
import com.obravik.common_library.widgets.amap.cluster.car.ClusterOverlayC;
import com.obravik.common_library.widgets.amap.cluster.facility.ClusterF;
import com.obravik.common_library.widgets.amap.cluster.facility.ClusterOverlayF;
import com.obravik.common_library.widgets.amap.cluster.people.ClusterOverlayP;
import com.obravik.common_library.widgets.amap.cluster.people.ClusterP;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.amap.service.IMarkerCancelableCallback;
import com.obravik.common_library.widgets.dialog.NavigationDialog1;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.location_module.R;
import com.obravik.location_module.R2;
import com.obravik.location_module.ui.location.presenter.ILocationContract;
import com.obravik.location_module.ui.location.presenter.LocationPresenter;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.CircleBean;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.FacTypeCountListBean;
import com.obravik.network_library.model.GroupVehCountListBean;
import com.obravik.network_library.model.OrgEmpCountListBean;
import com.obravik.network_library.model.TreeItem;
import com.obravik.network_library.model.enclosure.FenceBean;
import com.obravik.network_library.model.enclosure.RegionRangeBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.request.FenceByVehBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the location listener GaodeAmap reports to, as the search box's
 * TextWatcher and as a map-loaded listener. The three event-bus subscribers at the bottom receive
 * every AnyEventType and each one acts only on its own event codes.
 */
public class LocationFragment<T> extends BaseFragment<ILocationContract.Presenter> implements ILocationContract.View,
        IGaodeLocationListener, TextWatcher, AMap.OnMapLoadedListener {
    /**
     * The map's lifecycle is forwarded by hand: onCreate in initData, pause and resume through
     * GaodeAmap in onPause and onResume, and GaodeAmap's destroy in onDestroy, which also drops
     * this reference.
     */
    @BindView(R2.id.map_view)
    MapView mapView;
    /**
     * Holds the search result list; showResult sets its height to a fixed value or to wrap
     * content, and afterTextChanged sets it to 0 and hides it when the box is emptied.
     */
    @BindView(R2.id.lin_list)
    LinearLayout linList;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.lin_coverage)
    LinearLayout linCoverage;
    @BindView(R2.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R2.id.lin_people)
    LinearLayout linPeople;
    @BindView(R2.id.icon_people)
    ImageView iconPeople;
    @BindView(R2.id.icon_coverage)
    ImageView iconCoverage;
    @BindView(R2.id.icon_car)
    ImageView iconCar;
    @BindView(R2.id.icon_driver)
    ImageView iconDriver;
    @BindView(R2.id.lin_car)
    LinearLayout linCar;
    @BindView(R2.id.lin_facility)
    LinearLayout linFacility;
    @BindView(R2.id.icon_facility)
    ImageView iconFacility;
    /**
     * People detail panel; it is shown and hidden only through setViewVisibilityPeople and
     * setViewGonePeople, and getMarkerClick opens one panel while closing the other two.
     */
    @BindView(R2.id.lin_view_people)
    FrameLayout linViewPeople;
    @BindView(R2.id.tv_state_people)
    TextView tvStatePeople;
    @BindView(R2.id.tv_bind_card)
    TextView tvBindCard;


    @BindView(R2.id.tv_driver)
    TextView tvDriver;
    @BindView(R2.id.role_tv)
    TextView roleTv;
    @BindView(R2.id.tv_speed)
    TextView tvSpeed;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_plate)
    TextView tvPlate;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_mile)
    TextView tvMile;
    @BindView(R2.id.tv_team)
    TextView tvTeam;
    @BindView(R2.id.icon_attendance)
    ImageView iconAttendance;
    @BindView(R2.id.tv_attendance)
    TextView tvAttendance;
    @BindView(R2.id.lin_view_car)
    FrameLayout linViewCar;
    @BindView(R2.id.tv_state_f)
    TextView tvStateF;
    @BindView(R2.id.tv_name_f)
    TextView tvNameF;
    @BindView(R2.id.tv_type_f)
    TextView tvTypeF;
    @BindView(R2.id.tv_code_f)
    TextView tvCodeF;
    @BindView(R2.id.tv_time_f)
    TextView tvTimeF;
    @BindView(R2.id.tv_address_f)
    TextView tvAddressF;
    @BindView(R2.id.lin_view_facility)
    FrameLayout linViewFacility;
    @BindView(R2.id.rv_group_facility)
    RecyclerView rvGroupFacility;
    @BindView(R2.id.tv_group_facility)
    TextView tvGroupFacility;
    @BindView(R2.id.rv_group_car)
    RecyclerView rvGroupCar;
    @BindView(R2.id.tv_group_car)
    TextView tvGroupCar;
    /**
     * Content of the coverage drawer; initCoverage gives it a touch listener that consumes every
     * touch.
     */
    @BindView(R2.id.lin_group)
    LinearLayout linGroup;
    @BindView(R2.id.tv_group_people)
    TextView tvGroupPeople;
    @BindView(R2.id.rv_group_people)
    RecyclerView rvGroupPeople;
    @BindView(R2.id.tv_name_people)
    TextView tvNamePeople;
    @BindView(R2.id.tv_post_people)
    TextView tvPostPeople;
    @BindView(R2.id.tv_company_people)
    TextView tvCompanyPeople;
    @BindView(R2.id.tv_phone_people)
    TextView tvPhonePeople;
    @BindView(R2.id.tv_time_people)
    TextView tvTimePeople;
    @BindView(R2.id.tv_address_people)
    TextView tvAddressPeople;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.icon_rail)
    ImageView iconRail;
    @BindView(R2.id.lin_clean_input)
    LinearLayout linCleanInput;
    @BindView(R2.id.tv_model_online)
    TextView tvModelOnline;//在线车辆
    @BindView(R2.id.tv_model_offline)
    TextView tvModelOffline;//离线车辆
    @BindView(R2.id.tv_model_repair)
    TextView tvModelRepair;//维修车辆
    @BindView(R2.id.lin_status_car)
    LinearLayout linStatusCar;
    @BindView(R2.id.tv_status_people_online)
    TextView tvStatusPeopleOnline;//在线人员
    @BindView(R2.id.tv_status_people_offline)
    TextView tvStatusPeopleOffline;//离线人员
    @BindView(R2.id.lin_status_people)
    LinearLayout linStatusPeople;
    @BindView(R2.id.tv_status_tab_car)
    TextView tvStatusTabCar;
    @BindView(R2.id.tv_status_tab_people)
    TextView tvStatusTabPeople;
    /**
     * Label of the current search type, which the search dialog's click listener rewrites.
     */
    @BindView(R2.id.tv_search_type)
    TextView tvSearchType;



    /**
     * Markers that UtilMarker draws for single results (the people, car and facility "To" codes
     * and "44"); removeMarkerP, removeMarkerC and removeMarkerF recycle their icons and take them
     * off the map.
     */
    private List<Marker> listMarkerPeople;//加载的人员图标
    private List<Marker> listMarkerCar;//加载的车辆图标
    private List<Marker> listMarkerFacility;//加载的设施图标


    /**
     * Circle fences; every fence reply removes and clears them before drawing new ones, and each
     * circle starts with the visibility held in isCheckedRail.
     */
    private List<Circle> listCircle;//加载的地图圈

    /**
     * Polygon fences, handled like listCircle: removed on each fence reply, visibility from
     * isCheckedRail, and toggled together with the circles by onRail.
     */
    private List<Polygon> listPolygon;//加载的地图界

    /**
     * The three selected beans are set by getMarkerClick and read by the detail panel buttons;
     * each stays null until a marker of its type is tapped and keeps its value after the panel
     * closes.
     */
    private EmpLocationBean.DataListBean beanPeople;//当前选中的人员
    private CarLocationBean beanCar;//当前选中的车辆
    private FacilityInfoBean beanFacility;//当前选中的设施
    /**
     * The dialog's selected position picks the search type: 0 cars, 1 people, 2 facilities.
     * getDataCar, getDataPeople, getDataFacility and afterTextChanged all compare against these
     * positions.
     */
    private MySelectDialog<String> dialogSearch;

    /**
     * The layer flags decide which data requestUrl and refresh reload. changeState flips them,
     * resetIcon clears them, and a tap on a drawer entry clears the matching flag. Cars start on
     * in initData and the other two start off.
     */
    private boolean isCheckedPeople;//人员在地图上是否显示
    private boolean isCheckedCar;//车辆在地图上是否显示
    private boolean isCheckedFacility;//设施在地图上是否显示

    private PropertyAnimation propertyAnimationPeople;//人员信息框动画
    private PropertyAnimation propertyAnimationCar;//车辆信息框动画
    private PropertyAnimation propertyAnimationFacility;//设施信息框动画

    /**
     * Fence visibility; new circles and polygons take this value when created, and onRail flips it
     * and applies it to all existing shapes.
     */
    private boolean isCheckedRail;//围栏是否显示

    /**
     * Set the first time the fragment becomes visible; requestUrl returns at once while it is
     * false, so events that arrive earlier load nothing.
     */
    private boolean isLoadFirstData = false;

    /**
     * Expanded state of the three drawer sections; the header clicks flip them and the refresh
     * button sets them back to collapsed.
     */
    private boolean isSpreadPeople;//是否展开组织树
    private boolean isSpreadCar;//是否展开分组
    private boolean isSpreadFacility;//是否展开分组

    /**
     * Arrow icons placed at the end of the drawer section headers: the up icon while a section is
     * expanded, the down icon while it is collapsed.
     */
    private Drawable groupDrawableTop;//展开分组树图标
    private Drawable groupDrawableDown;//收起分组树图标
    private GaodeAmap gaodeAmap;
    private SearchListAdapter adapterSearch;
    private LocationCarAdapter adapterCoverageCar;//车辆树目录
    private LocationFacilityAdapter adapterCoverageFacility;//设施目录
    private LocationPeopleTreeAdapter adapterCoveragePeople;//人员目录
    private List<GroupVehCountListBean> listCoverageCar;//车辆目录
    private List<OrgEmpCountListBean> listCoveragePeople;//组织目录
    private List<FacTypeCountListBean> listCoverageFacility;//设施目录
    /**
     * Cluster overlays are rebuilt on each full-layer reply; removeMarkerP, removeMarkerC and
     * removeMarkerF call onDestroy on the old overlay before a new one is made.
     */
    private ClusterOverlayC mClusterOverlayC;//车辆聚合组件
    private ClusterOverlayP mClusterOverlayP;//人员聚合组件
    private ClusterOverlayF mClusterOverlayF;//设施聚合组件
    /**
     * Deepest organisation level found while building the people tree; initPeopleTree passes
     * levelPeople + 2 to the tree adapter.
     */
    private int levelPeople = 0;//当前组织最大层级
    /**
     * Driver picker used when a vehicle has several drivers or its one driver has no phone number;
     * tapping a row dials that driver.
     */
    private MySelectDialog<DriversBean> dialogPhone;
    /**
     * Starts true and follows onHiddenChanged; gaodeLocationSuccessful uses it to pause the map
     * again when a location fix arrives while the fragment is hidden.
     */
    private boolean mHidden = true;
    /**
     * Becomes true the first time onHiddenChanged resumes the map, so hiding the fragment calls
     * onPause only after that resume has happened.
     */
    private boolean isStart = false;
    /**
     * Shared click handler for the three cluster overlays. A cluster with one item is treated like
     * a tap on a single marker. A larger cluster moves the camera to the bounds of all its items,
     * so a tap on a group zooms in on it.
     */
    private ClusterClickListener clusterClickListener = new ClusterClickListener() {
        @Override
        public void onClick(Marker marker) {
            if (marker.getObject() instanceof ClusterP) {
                //人员
                ClusterP clusterP = (ClusterP) marker.getObject();
                List<EmpLocationBean.DataListBean> list = clusterP.getClusterItems();
                // One item: hand the marker to getMarkerClick, which reads the cluster's first
                // item and opens its panel.
                if (list.size() == 1) {
                    getMarkerClick(marker);
                } else {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (EmpLocationBean.DataListBean item : list) {
                        // Empty coordinate strings become 0, so such an item pulls the bounds
                        // toward latitude 0, longitude 0. A non-numeric string makes parseDouble
                        // throw.
                        double latitude = StringUtils.isEmpty(item.getPositionLat()) ? 0 : Double.parseDouble(item.getPositionLat());
                        double longitude = StringUtils.isEmpty(item.getPositionLon()) ? 0 : Double.parseDouble(item.getPositionLon());
                        builder.include(new LatLng(latitude, longitude));
                    }

                    LatLngBounds bounds = builder.build();
                    // newLatLngBounds keeps 200 pixels of padding between the items and the map
                    // edges.
                    gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
                }
            } else if (marker.getObject() instanceof ClusterC) {
                //车辆
                ClusterC clusterC = (ClusterC) marker.getObject();
                List<CarLocationBean> list = clusterC.getClusterItems();
                if (list.size() == 1) {
                    getMarkerClick(marker);
                } else {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (CarLocationBean item : list) {
                        // Vehicle coordinates are already doubles, so no parsing or empty check is
                        // needed here.
                        double latitude = item.getVcpShiftLat();
                        double longitude = item.getVcpShiftLon();
                        builder.include(new LatLng(latitude, longitude));
                    }

                    LatLngBounds bounds = builder.build();
                    gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
                }
            } else if (marker.getObject() instanceof ClusterF) {
                //设施
                ClusterF clusterF = (ClusterF) marker.getObject();
                List<FacilityInfoBean> list = clusterF.getClusterItems();
                if (list.size() == 1) {
                    getMarkerClick(marker);
                } else {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (FacilityInfoBean item : list) {
                        double latitude = StringUtils.isEmpty(item.getPositionLat()) ? 0 : Double.parseDouble(item.getPositionLat());
                        double longitude = StringUtils.isEmpty(item.getPositionLon()) ? 0 : Double.parseDouble(item.getPositionLon());
                        builder.include(new LatLng(latitude, longitude));
                    }

                    LatLngBounds bounds = builder.build();
                    gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
                }
            } else {
                // Any other marker object goes to getMarkerClick, which handles the plain bean
                // types and ignores the rest.
                getMarkerClick(marker);
            }
        }
    };


    @Override
    public int bindLayout() {
        return R.layout.location_fragment_location;
    }

    @Override
    protected ILocationContract.Presenter initPresenter() {
        return new LocationPresenter();
    }

    /**
     * Left empty; this screen's setup is all in initData, and loading starts from onHiddenChanged
     * and requestUrl.
     */
    @Override
    public void doBusiness() {

    }

    @Override
    public void isStart() {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Builds the whole screen. Order matters: the marker lists exist before anything that removes
     * markers, mapView.onCreate runs before GaodeAmap uses the map, and the text watcher is
     * attached before initDialogSearch clears the box.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData(Bundle savedInstanceState) {
        // Registers the three @Subscribe methods below; onDestroy unregisters them.
        EventBusUtils.register(this);

        // Created before any remove call, because removeMarkerP, removeMarkerC and removeMarkerF,
        // which run from afterTextChanged and showResult, iterate these lists.
        listMarkerPeople = new ArrayList<>();
        listMarkerCar = new ArrayList<>();
        listMarkerFacility = new ArrayList<>();


        // All detail panels start hidden, so the first marker tap takes the visibility == GONE
        // branch in getMarkerClick and animates the panel in.
        linViewPeople.setVisibility(View.GONE);
        linViewCar.setVisibility(View.GONE);
        linViewFacility.setVisibility(View.GONE);
        // The vehicle counters are shown first, matching the car layer being on.
        linStatusCar.setVisibility(View.VISIBLE);
        linStatusPeople.setVisibility(View.GONE);
        // The phone dialog is built once here and refilled with the current vehicle's drivers each
        // time onCallPhoneCar shows it.
        initDialogPhone();

        // Sets up the drawer and the car and facility lists; the people list is built later, when
        // the organisation tree arrives.
        initCoverage();
        linCoverage.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_white_bg));
        iconCoverage.setBackground(getResources().getDrawable(R.mipmap.icon_coverage_black));
        linPeople.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_white_bg));
        iconPeople.setBackground(getResources().getDrawable(R.mipmap.icon_group_people_black));
        linCar.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_green_bg));
        iconCar.setBackground(getResources().getDrawable(R.mipmap.icon_map_car_white));
        linFacility.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_white_bg));
        iconFacility.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_facility_black));
        // The car layer starts on, so the first requestUrl loads vehicles while people and
        // facilities stay off.
        isCheckedCar = true;
        isCheckedFacility = false;
        // Fences start hidden; shapes drawn later copy isCheckedRail and stay invisible until
        // onRail turns them on.
        iconRail.setBackground(getResources().getDrawable(R.mipmap.icon_rail_uncheck));
        isCheckedRail = false;

        // MapView needs onCreate with the saved state before its map is used, so this comes before
        // GaodeAmap is built.
        mapView.onCreate(savedInstanceState);

        // GaodeAmap gets this fragment as its location listener; its mAMap is the map that every
        // marker, cluster, circle and polygon below is drawn on.
        gaodeAmap = new GaodeAmap(getContext(), mapView, this);//高德地图


        // Applies a custom map style read from two files in the app's assets.
        gaodeAmap.mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath("file:///android_asset/style.data")
                .setStyleExtraPath("file:///android_asset/style_extra.data"));

        // Each finished camera move posts event -1171 with an empty string to the bus for any
        // subscriber; this class does not handle that code itself.
        gaodeAmap.mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                EventBusUtils.post(-1171, "");
            }
        });

        // A tap on the map outside any marker closes whichever detail panels are open.
        gaodeAmap.mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (linViewPeople.getVisibility() == View.VISIBLE) {
                    setViewGonePeople();
                }
                if (linViewCar.getVisibility() == View.VISIBLE) {
                    setViewGoneCar();
                }
                if (linViewFacility.getVisibility() == View.VISIBLE) {
                    setViewGoneFacility();
                }
            }
        });

        // Centres on the stored project position once the map has loaded; requestUrl centres again
        // on each data reload.
        gaodeAmap.mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                moveToProjectCenter();
            }
        });

        // When AppInfoUtils reports the model string "MUMU", zoom buttons are turned on at zoom
        // position 1.
        if (StringUtils.equals(AppInfoUtils.getModel(), "MUMU")) {
            gaodeAmap.mAMap.getUiSettings().setZoomControlsEnabled(true);
            gaodeAmap.mAMap.getUiSettings().setZoomPosition(1);
        }


        // Fence lists are created after the map so that both fence codes and onRail can always
        // iterate them.
        listCircle = new ArrayList<>();
        listPolygon = new ArrayList<>();

        // Returning true consumes every touch on the panel, so taps and drags on it do not reach
        // the views beneath it, such as the map.
        linViewPeople.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        linViewCar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        linViewFacility.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The panels start shifted by the same DecorViewHelper.getInstance().scaleSize(...) argument that their move-in and
        // move-out animations use: 546 for people and car, 560 for facility. Changing one of these
        // values means changing all three places for that panel.
        linViewPeople.setTranslationY(DecorViewHelper.getInstance().scaleSize(546));
        // Each panel has its own PropertyAnimation; the setViewVisibility and setViewGone methods
        // use it to slide the panel in and out.
        propertyAnimationPeople = new PropertyAnimation(getContext(), linViewPeople);

        linViewCar.setTranslationY(DecorViewHelper.getInstance().scaleSize(546));
        propertyAnimationCar = new PropertyAnimation(getContext(), linViewCar);

        linViewFacility.setTranslationY(DecorViewHelper.getInstance().scaleSize(560));
        propertyAnimationFacility = new PropertyAnimation(getContext(), linViewFacility);

        // The driver label text comes from CarTypeUtil, followed by a full-width colon.
        roleTv.setText(CarTypeUtil.getDriverRole() + "：");

        // Every edit now reaches afterTextChanged, which starts a search request for each
        // non-empty change.
        etInput.addTextChangedListener(this);

        // initAdapter must run before initDialogSearch: clearing the box there calls
        // afterTextChanged, which works on linList and the marker lists.
        initAdapter();
        initDialogSearch();

    }

    /**
     * 搜索类型Tab框
     */
    private void initDialogSearch() {
        // The list order fixes the positions used everywhere: index 0 cars, 1 people, 2
        // facilities. The label is set to the first entry to match setSelectPosition(0).
        List<String> listData = new ArrayList<>();
        listData.add("车辆");
        listData.add("人员");
        listData.add("设施");
        tvSearchType.setText(listData.get(0));
        dialogSearch = new MySelectDialog<>(getContext());
        dialogSearch.setData(listData);
        dialogSearch.setSelectPosition(0);
        // The hint is set to the car search hint to match the default position. Clearing the text
        // resets any earlier results through afterTextChanged.
        etInput.setHint(getResources().getString(R.string.location_search_car_hint));
        etInput.setText("");
        // Choosing a type updates the label and hint and clears the box, so results of the old
        // type disappear and the next keystroke searches the new type.
        dialogSearch.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                tvSearchType.setText("" + data.get(position));
                if (position == 0) {
                    etInput.setHint(getResources().getString(R.string.location_search_car_hint));
                    etInput.setText("");
                } else if (position == 1) {
                    etInput.setHint(getResources().getString(R.string.location_search_people_hint));
                    etInput.setText("");
                } else if (position == 2) {
                    etInput.setHint(getResources().getString(R.string.location_search_facility_hint));
                    etInput.setText("");
                }
            }
        });
    }

    /**
     * 搜索结果框
     */
    private void initAdapter() {
        // Result rows hold people, vehicle or facility beans, and the click handler branches on
        // each row's runtime type.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterSearch = new SearchListAdapter();
        rvList.setAdapter(adapterSearch);
        adapterSearch.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores a second tap within NoDoubleClickUtils' interval.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // All three layer toggles are switched off because the chosen result replaces
                // every marker on the map; showResult removes the old markers itself.
                resetIconP();
                resetIconC();
                resetIconF();
                Object object = adapterSearch.getData().get(position);
                if (object instanceof EmpLocationBean.DataListBean) {
                    EmpLocationBean.DataListBean bean = (EmpLocationBean.DataListBean) object;
                    // The chosen name goes into the box before showResult, so the callback's
                    // non-empty-text check passes and the camera zooms to the single marker.
                    // Setting the text also starts a fresh search in afterTextChanged.
                    etInput.setText(bean.getRealName() != null ? bean.getRealName() : "");
                    EmpLocationBean empLocationBean = new EmpLocationBean();
                    List<EmpLocationBean.DataListBean> list = new ArrayList<>();
                    list.add(bean);
                    empLocationBean.setDataList(list);
                    // The bean is wrapped in a one-item EmpLocationBean because the
                    // "codeEmpLocationTo" branch reads getDataList.
                    showResult(empLocationBean, "codeEmpLocationTo");
                } else if (object instanceof CarLocationBean) {
                    CarLocationBean bean = (CarLocationBean) object;
                    // The box shows the licence plate, or the inner number when there is no
                    // licence.
                    etInput.setText(!StringUtils.isEmpty(bean.getVehLicense()) ? bean.getVehLicense() : bean.getProjectInnerNo());
                    List<CarLocationBean> list = new ArrayList<>();
                    list.add(bean);
                    showResult(list, "codeVehLocationTo");
                } else if (object instanceof FacilityInfoBean) {
                    FacilityInfoBean bean = (FacilityInfoBean) object;
                    etInput.setText(!StringUtils.isEmpty(bean.getFacilityName()) ? bean.getFacilityName() : bean.getFacilityCode());
                    List<FacilityInfoBean> list = new ArrayList<>();
                    list.add(bean);
                    // Uses code "44", the same single-marker path that facility replies take.
                    showResult(list, "44");
                }
                // Puts the cursor after the inserted name.
                if (!TextUtils.isEmpty(etInput.getText())) {
                    etInput.setSelection(etInput.getText().toString().length());
                }
                // Hiding the list after setText keeps the results of the search that setText
                // started out of view; later replies change the list contents but not its
                // visibility.
                linList.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(getActivity());
            }
        });
    }

    /**
     * 清除输入框
     */
    @OnClick(R2.id.lin_clean_input)
    void onCleanInput() {
        // Clearing the text runs the empty branch of afterTextChanged, which hides the list and
        // removes markers of layers that are off.
        etInput.setText("");
    }

    /**
     * 初始化电话呼叫对话框
     */
    private void initDialogPhone() {
        // Rows are DriversBean objects that onCallPhoneCar sets just before showing the dialog.
        dialogPhone = new MySelectDialog<>(getContext());
        dialogPhone.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                DriversBean driversBean = (DriversBean) data.get(position);
                // A driver without a number is ignored, so the dialog stays open with nothing
                // dialled.
                if (StringUtils.isEmpty(driversBean.getPhoneNum())) return;
                PhoneUtils.dial(driversBean.getPhoneNum());
            }
        });
    }

    /**
     * 初始化查看覆盖范围
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initCoverage() {
        // Consumes touches on the drawer content so they do not fall through to the map.
        linGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Loaded once and shared by the three section headers to show expanded or collapsed.
        groupDrawableTop = ContextCompat.getDrawable(getContext(), R.mipmap.icon_top4);
        groupDrawableDown = ContextCompat.getDrawable(getContext(), R.mipmap.icon_down4);

        // A scrim colour of 0 is fully transparent, so the map behind an open drawer is not
        // dimmed.
        drawerLayout.setScrimColor(0);
        drawerLayout.closeDrawers();
        // The drawer listener keeps the coverage button's styling in line with the drawer state
        // and fetches the drawer's data lazily.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                linCoverage.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_white_bg));
                iconCoverage.setBackground(getResources().getDrawable(R.mipmap.icon_coverage_black));
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                linCoverage.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_green_bg));
                iconCoverage.setBackground(getResources().getDrawable(R.mipmap.icon_coverage_white));
                // Each list is fetched only while its field is null; refresh and requestUrl set
                // the fields back to null so the next opening reloads them.
                if (listCoveragePeople == null) {
                    getOrgEmpCountList();
                }
                if (listCoverageCar == null) {
                    getGroupVehCountList();
                }
                if (listCoverageFacility == null) {
                    getFacTypeCountList();
                }
            }
        });

        // Only the car and facility lists can be built here; the people tree needs levelPeople,
        // which is known only after "codeOrgEmpCountList" arrives.
        initCarTree();
        initFacilityTree();
    }

    /**
     * 初始化车辆覆盖范围目录结构
     */
    private void initCarTree() {
        // Not focusable, so the list does not take focus away from the rest of the drawer.
        rvGroupCar.setFocusable(false);
        rvGroupCar.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterCoverageCar = new LocationCarAdapter(getContext());
        rvGroupCar.setAdapter(adapterCoverageCar);

        // Tapping a vehicle group turns off the global car toggle and switches to filtering by the
        // checked groups.
        adapterCoverageCar.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                isCheckedCar = false;
                linCar.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_white_bg));
                iconCar.setBackground(getResources().getDrawable(R.mipmap.icon_map_car_black));

                GroupVehCountListBean bean = (GroupVehCountListBean) adapter.getData().get(position);
                // Flips this group's check, then collects every checked group id to decide what to
                // load.
                bean.setChecked(!bean.isChecked());
                adapter.notifyDataSetChanged();
                List<Object> list = new ArrayList<>();
                for (GroupVehCountListBean car : adapterCoverageCar.getData()) {
                    if (car.isChecked()) {
                        list.add(car.getVehGroupId());
                    }
                }
                // Any checked group reloads vehicles, and getDataCar sends the same ids. Because
                // isCheckedCar is cleared at the top, an empty selection always reaches
                // removeMarkerC.
                if (list.size() != 0) {
                    getDataCar();
                } else if (isCheckedCar) {
                    getDataCar();
                } else {
                    removeMarkerC();
                }
            }
        });
    }

    /**
     * 初始化设施覆盖范围树结构
     */
    private void initFacilityTree() {
        rvGroupFacility.setFocusable(false);
        rvGroupFacility.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterCoverageFacility = new LocationFacilityAdapter(getContext());
        rvGroupFacility.setAdapter(adapterCoverageFacility);
        adapterCoverageFacility.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Same flow as the vehicle groups: the global facility toggle goes off, the tapped
                // type is flipped, and checked types reload facilities, otherwise the facility
                // markers are removed.
                isCheckedFacility = false;
                linFacility.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_white_bg));
                iconFacility.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_facility_black));

                FacTypeCountListBean bean = (FacTypeCountListBean) adapter.getData().get(position);
                bean.setChecked(!bean.isChecked());
                adapter.notifyDataSetChanged();
                List<Object> list = new ArrayList<>();
                for (FacTypeCountListBean facility : adapterCoverageFacility.getData()) {
                    if (facility.isChecked()) {
                        list.add(facility.getFacilityType());
                    }
                }
                if (list.size() != 0) {
                    getDataFacility();
                } else if (isCheckedFacility) {
                    getDataFacility();
                } else {
                    removeMarkerF();
                }

            }
        });
    }

    /**
     * 初始化人员覆盖范围树结构
     */
    private void initPeopleTree(List<MultiItemEntity> list) {
        // Runs on every organisation reply and builds a new adapter each time, because its depth
        // depends on the levelPeople just computed.
        rvGroupPeople.setFocusable(false);
        rvGroupPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        // Example: a tree root, then A, then B, then C, where C has no child list, gives
        // levelPeople 2, so the adapter is built with 4.
        adapterCoveragePeople = new LocationPeopleTreeAdapter(levelPeople + 2);
        rvGroupPeople.setAdapter(adapterCoveragePeople);
        adapterCoveragePeople.setNewData(list);

        // The adapter reports a change to the selection; the global people toggle goes off and the
        // selected organisation ids decide between reloading and clearing.
        adapterCoveragePeople.setOnLastClickListener(new LocationPeopleTreeAdapter.OnLastClickListener() {
            @Override
            public void onClick() {
                // isCheckedPeople is false from here on, so an empty selection always reaches
                // removeMarkerP.
                isCheckedPeople = false;
                linPeople.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_white_bg));
                iconPeople.setBackground(getResources().getDrawable(R.mipmap.icon_group_people_black));
                if (adapterCoveragePeople.getSelectList().size() != 0) {
                    getDataPeople();
                } else if (isCheckedPeople) {
                    getDataPeople();
                } else {
                    removeMarkerP();
                }
            }
        });
    }

    /**
     * 地图切片点击，显示对应的详情信息
     */
    @Override
    public void getMarkerClick(Marker marker) {
        // Dispatches on the marker's object: plain beans from single-result markers, or cluster
        // objects from the overlays. Each branch stores the bean, fills its panel, opens it and
        // closes the other two, then recentres at the current zoom.
        if (marker.getObject() instanceof EmpLocationBean.DataListBean) {
            //人员
            beanPeople = (EmpLocationBean.DataListBean) marker.getObject();
            if (beanPeople == null) return;
            setValueDetailP(beanPeople);
            if (linViewPeople.getVisibility() == View.GONE) {
                setViewVisibilityPeople();
            }
            if (linViewCar.getVisibility() == View.VISIBLE) {
                setViewGoneCar();
            }
            if (linViewFacility.getVisibility() == View.VISIBLE) {
                setViewGoneFacility();
            }
            // The camera moves only when both coordinate strings are present; the panel is already
            // open either way.
            if (!StringUtils.isEmpty(beanPeople.getPositionLat()) && !StringUtils.isEmpty(beanPeople.getPositionLon())) {
                LatLng latLng = new LatLng(Double.parseDouble(beanPeople.getPositionLat()), Double.parseDouble(beanPeople.getPositionLon()));
                gaodeAmap.changeCameraLocation(latLng, gaodeAmap.mAMap.getCameraPosition().zoom);
            }
        } else if (marker.getObject() instanceof CarLocationBean) {
            //车辆
            beanCar = (CarLocationBean) marker.getObject();
            if (beanCar == null) return;
            setValueDetailC(beanCar);
            if (linViewPeople.getVisibility() == View.VISIBLE) {
                setViewGonePeople();
            }
            if (linViewCar.getVisibility() == View.GONE) {
                setViewVisibilityCar();
            }
            if (linViewFacility.getVisibility() == View.VISIBLE) {
                setViewGoneFacility();
            }
            // A vehicle with latitude or longitude 0 keeps its panel open but does not move the
            // camera.
            if (beanCar.getVcpShiftLat() == 0 || beanCar.getVcpShiftLon() == 0) return;
            LatLng latLng = new LatLng(beanCar.getVcpShiftLat(), beanCar.getVcpShiftLon());
            gaodeAmap.changeCameraLocation(latLng, gaodeAmap.mAMap.getCameraPosition().zoom);
        } else if (marker.getObject() instanceof FacilityInfoBean) {
            //设施
            beanFacility = (FacilityInfoBean) marker.getObject();
            if (beanFacility == null) return;
            setValueDetailF(beanFacility);
            if (linViewPeople.getVisibility() == View.VISIBLE) {
                setViewGonePeople();
            }
            if (linViewCar.getVisibility() == View.VISIBLE) {
                setViewGoneCar();
            }
            if (linViewFacility.getVisibility() == View.GONE) {
                setViewVisibilityFacility();
            }
            // Missing facility coordinates end the method after the panel is shown.
            if (StringUtils.isEmpty(beanFacility.getPositionLat()) || StringUtils.isEmpty(beanFacility.getPositionLon())) {
                return;
            }
            LatLng latLng = new LatLng(Double.parseDouble(beanFacility.getPositionLat()),
                    Double.parseDouble(beanFacility.getPositionLon()));
            gaodeAmap.changeCameraLocation(latLng, gaodeAmap.mAMap.getCameraPosition().zoom);
        } else if (marker.getObject() instanceof ClusterP) {
            //人员聚合图层
            ClusterP clusterP = (ClusterP) marker.getObject();
            // A cluster marker shows its first item's details; an empty cluster does nothing.
            if (ObjectUtils.isEmpty(clusterP)) return;
            if (clusterP.getClusterItems().size() <= 0) return;
            beanPeople = clusterP.getClusterItems().get(0);
            setValueDetailP(beanPeople);
            if (linViewPeople.getVisibility() == View.GONE) {
                setViewVisibilityPeople();
            }
            if (linViewCar.getVisibility() == View.VISIBLE) {
                setViewGoneCar();
            }
            if (linViewFacility.getVisibility() == View.VISIBLE) {
                setViewGoneFacility();
            }
            if (!StringUtils.isEmpty(beanPeople.getPositionLat()) && !StringUtils.isEmpty(beanPeople.getPositionLon())) {
                LatLng latLng = new LatLng(Double.parseDouble(beanPeople.getPositionLat()), Double.parseDouble(beanPeople.getPositionLon()));
                gaodeAmap.changeCameraLocation(latLng, gaodeAmap.mAMap.getCameraPosition().zoom);
            }
        } else if (marker.getObject() instanceof ClusterC) {
            //车辆聚合图层
            ClusterC clusterC = (ClusterC) marker.getObject();
            if (ObjectUtils.isEmpty(clusterC)) return;
            if (clusterC.getClusterItems().size() <= 0) return;
            // Vehicle clusters follow the same rule as single vehicles: a zero coordinate skips
            // the camera move.
            beanCar = clusterC.getClusterItems().get(0);
            setValueDetailC(beanCar);
            if (linViewPeople.getVisibility() == View.VISIBLE) {
                setViewGonePeople();
            }
            if (linViewCar.getVisibility() == View.GONE) {
                setViewVisibilityCar();
            }
            if (linViewFacility.getVisibility() == View.VISIBLE) {
                setViewGoneFacility();
            }
            if (beanCar.getVcpShiftLat() == 0 || beanCar.getVcpShiftLon() == 0) return;
            LatLng latLng = new LatLng(beanCar.getVcpShiftLat(), beanCar.getVcpShiftLon());
            gaodeAmap.changeCameraLocation(latLng, gaodeAmap.mAMap.getCameraPosition().zoom);
        } else if (marker.getObject() instanceof ClusterF) {
            //设施聚合图层
            ClusterF clusterF = (ClusterF) marker.getObject();
            if (ObjectUtils.isEmpty(clusterF)) return;
            if (clusterF.getClusterItems().size() <= 0) return;
            beanFacility = clusterF.getClusterItems().get(0);
            setValueDetailF(beanFacility);
            if (linViewPeople.getVisibility() == View.VISIBLE) {
                setViewGonePeople();
            }
            if (linViewCar.getVisibility() == View.VISIBLE) {
                setViewGoneCar();
            }
            if (linViewFacility.getVisibility() == View.GONE) {
                setViewVisibilityFacility();
            }
            if (!StringUtils.isEmpty(beanFacility.getPositionLat()) && !StringUtils.isEmpty(beanFacility.getPositionLon())) {
                LatLng latLng = new LatLng(Double.parseDouble(beanFacility.getPositionLat()), Double.parseDouble(beanFacility.getPositionLon()));
                gaodeAmap.changeCameraLocation(latLng, gaodeAmap.mAMap.getCameraPosition().zoom);
            }
        }
    }

    /**
     * 处理请求结果
     */
    @Override
    public void showResult(Object response, String code) {
        // The three search-list codes only refill the result list. "codeAddAttention" updates the
        // vehicle panel. Every other code first closes open panels and then draws markers,
        // clusters or fences, or fills a drawer list.
        if ("codeEmpLocations".equals(code) && response instanceof EmpLocationBean) {
            EmpLocationBean bean = (EmpLocationBean) response;
            if (bean == null) {
                adapterSearch.setNewData(null);
            } else {
                List<EmpLocationBean.DataListBean> list = bean.getDataList();
                adapterSearch.setNewData(list);
                // More than 5 results fixes the list height at DecorViewHelper.getInstance().scaleSize(505), so 6 results get
                // the fixed height and 5 results wrap their content. The same rule is repeated for
                // each result type below.
                if (adapterSearch.getData().size() > 5) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linList.getLayoutParams();
                    layoutParams.height = DecorViewHelper.getInstance().scaleSize(505);
                    linList.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linList.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    linList.setLayoutParams(layoutParams);
                }
            }
        } else if ("codeVehLocations".equals(code)) {
            // The cast is unchecked; a null response goes straight to setNewData.
            List<CarLocationBean> list = (List<CarLocationBean>) response;
            adapterSearch.setNewData(list);
            if (adapterSearch.getData().size() > 5) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linList.getLayoutParams();
                layoutParams.height = DecorViewHelper.getInstance().scaleSize(505);
                linList.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linList.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                linList.setLayoutParams(layoutParams);
            }
        } else if ("codeFacilityLists".equals(code)) {
            List<FacilityInfoBean> list = (List<FacilityInfoBean>) response;
            adapterSearch.setNewData(list);
            if (adapterSearch.getData().size() > 5) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linList.getLayoutParams();
                layoutParams.height = DecorViewHelper.getInstance().scaleSize(505);
                linList.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linList.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                linList.setLayoutParams(layoutParams);
            }
        } else if ("codeAddAttention".equals(code)) {
            // The attention request was built from this same beanCar, so the local flag is flipped
            // to match: "1" becomes "0", any other value becomes "1". The panel is then redrawn.
            if ("1".equals(beanCar.getIsUserAttended())) {
                beanCar.setIsUserAttended("0");
            } else {
                beanCar.setIsUserAttended("1");
            }
            setValueDetailC(beanCar);
        } else {
            // Any map data reply closes all detail panels, because their beans may no longer match
            // what is drawn.
            if (linViewPeople.getVisibility() == View.VISIBLE) {
                setViewGonePeople();
            }
            if (linViewCar.getVisibility() == View.VISIBLE) {
                setViewGoneCar();
            }
            if (linViewFacility.getVisibility() == View.VISIBLE) {
                setViewGoneFacility();
            }
            // People layer reply: the counters are zeroed first so a null reply still shows 0,
            // then the old overlay is removed and a new cluster overlay is built from the whole
            // list.
            if ("codeEmpLocation".equals(code)) {
                EmpLocationBean empBean = (EmpLocationBean) response;
                int onlineCount = 0;
                int offlineCount = 0;
                tvStatusPeopleOnline.setText("0");
                tvStatusPeopleOffline.setText("0");
                if (empBean == null) {
                    return;
                }
                List<EmpLocationBean.DataListBean> list = empBean.getDataList();
                if (list == null) {
                    return;
                }
                removeMarkerP();
                // The overlay gets an 80 dp value converted to pixels and the application context,
                // and reports taps to clusterClickListener.
                mClusterOverlayP = new ClusterOverlayP(gaodeAmap.mAMap, list, ClusterUtils.dp2px(getActivity().getApplicationContext(), 80f), getActivity().getApplicationContext());
                mClusterOverlayP.setOnClusterClickListener(clusterClickListener);

                // Online status "2" counts as online and "3" as offline; other values are in
                // neither count. Example: statuses 2, 2, 3, 1 show 2 online and 1 offline.
                for (EmpLocationBean.DataListBean item : list) {
                    if (StringUtils.equals(item.getOnlineStatus(), "2")) {
                        onlineCount++;
                    } else if (StringUtils.equals(item.getOnlineStatus(), "3")) {
                        offlineCount++;
                    }
                }
                tvStatusPeopleOnline.setText(onlineCount + "");
                tvStatusPeopleOffline.setText(offlineCount + "");
            } else if ("codeEmpLocationTo".equals(code) && response instanceof EmpLocationBean) {
                EmpLocationBean bean = (EmpLocationBean) response;
                if (bean == null) return;
                if (ObjectUtils.isEmpty(bean.getDataList())) return;
                // A single-result reply replaces all three layers, so only the chosen person
                // remains on the map.
                removeMarkerP();
                removeMarkerC();
                removeMarkerF();

                // UtilMarker adds the markers to listMarkerPeople and reports the counts back
                // through onFinish.
                UtilMarker.addPeopleMarker(getContext(), gaodeAmap.mAMap, bean.getDataList(),
                        listMarkerPeople, new IMarkerCancelableCallback() {
                    @Override
                    public void onFinish(int count, int count1, int count2, int count3, int i3) {
                        tvStatusPeopleOnline.setText(count1 + "");
                        tvStatusPeopleOffline.setText(count2 + "");
                        // With no match a toast is shown. With exactly one match, and text in the
                        // box, the camera zooms to 13.5 on the first marker.
                        if (count == 0) {
                            ToastUtils.show("未查到人员信息!");
                        } else if (count == 1) {
                            if (!StringUtils.isEmpty(etInput.getText().toString())) {
                                gaodeAmap.changeCameraLocation(listMarkerPeople.get(0).getOptions().getPosition(), 13.5f);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else if ("codeVehLocationTo".equals(code)) {
                // Vehicle single-result reply: clears every layer, draws the vehicles as plain
                // markers and fills the three vehicle counters from the callback.
                List<CarLocationBean> list = (List<CarLocationBean>) response;
                if (list == null) return;
                removeMarkerP();
                removeMarkerC();
                removeMarkerF();
                UtilMarker.addCarMarker(getContext(), gaodeAmap.mAMap, list,
                        listMarkerCar, new IMarkerCancelableCallback() {
                    @Override
                    public void onFinish(int count, int count1, int count2, int count3, int i3) {
                        tvModelOnline.setText(count1 + "");
                        tvModelOffline.setText(count2 + "");
                        tvModelRepair.setText(count3 + "");
                        if (count == 0) {
                            ToastUtils.show("未查到车辆信息!");
                        } else if (count == 1) {
                            if (!StringUtils.isEmpty(etInput.getText().toString())) {
                                gaodeAmap.changeCameraLocation(listMarkerCar.get(0).getOptions().getPosition(), 13.5f);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

            } else if ("20".equals(code)) {
                // Full vehicle layer reply: counters are zeroed before the null check, then the
                // old overlay is replaced by a new cluster overlay.
                List<CarLocationBean> list = (List<CarLocationBean>) response;
                int offlineCount = 0;
                int onlineCount = 0;
                int repairCount = 0;//维修数
                tvModelOnline.setText("0");
                tvModelOffline.setText("0");
                tvModelRepair.setText("0");
                if (list == null) {
                    return;
                }
                removeMarkerC();
                mClusterOverlayC = new ClusterOverlayC(gaodeAmap.mAMap, list, ClusterUtils.dp2px(getActivity().getApplicationContext(), 80f), getActivity().getApplicationContext());
                mClusterOverlayC.setOnClusterClickListener(clusterClickListener);
                // Repair status is tested before online status, so a vehicle under repair counts
                // only as repair. Example: repair with online "0", normal with "0", normal with
                // "3" gives online 1, offline 1, repair 1.
                for (CarLocationBean item : list) {
                    if (StringUtils.equals(item.getEnableStatus(), "维修")) {
                        repairCount++;//维修数
                    } else if (StringUtils.equals(item.getOnlineStatus(), "0")) {
                        onlineCount++;
                    } else if (StringUtils.equals(item.getOnlineStatus(), "3")) {
                        offlineCount++;
                    }
                }
                tvModelOnline.setText(onlineCount + "");
                tvModelOffline.setText(offlineCount + "");
                tvModelRepair.setText(repairCount + "");
            } else if ("44".equals(code)) {
                // Facility single-result reply (also used for search selections): every layer is
                // cleared and the facilities are drawn as markers, with a toast or zoom as for
                // people.
                List<FacilityInfoBean> list = (List<FacilityInfoBean>) response;
                if (list == null) return;
                removeMarkerP();
                removeMarkerC();
                removeMarkerF();
                UtilMarker.addFacilityMarker(getContext(), gaodeAmap.mAMap, list,
                        listMarkerFacility, new IMarkerCancelableCallback() {
                    @Override
                    public void onFinish(int count, int count1, int count2, int count3, int i3) {
                        if (count == 0) {
                            ToastUtils.show("未查到设施信息!");
                        } else if (count == 1) {
                            if (!StringUtils.isEmpty(etInput.getText().toString())) {
                                if (listMarkerFacility.size() != 0) {
                                    if (listMarkerFacility.get(0).getOptions() != null) {
                                        gaodeAmap.changeCameraLocation(listMarkerFacility.get(0).getOptions().getPosition(), 13.5f);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else if ("42".equals(code)) {
                // Full facility layer reply: only facility clusters are replaced, and no counters
                // are kept for facilities.
                List<FacilityInfoBean> list = (List<FacilityInfoBean>) response;
                if (list == null) return;
                removeMarkerF();
                mClusterOverlayF = new ClusterOverlayF(gaodeAmap.mAMap, list, ClusterUtils.dp2px(getActivity().getApplicationContext(), 80f), getActivity().getApplicationContext());
                mClusterOverlayF.setOnClusterClickListener(clusterClickListener);
            } else if ("21".equals(code)) {
                // Old fences are removed before the null check, so a null reply leaves the map
                // without fences.
                for (int i = 0; i < listCircle.size(); i++) {
                    listCircle.get(i).remove();
                }
                listCircle.clear();
                for (int i = 0; i < listPolygon.size(); i++) {
                    listPolygon.get(i).remove();
                }
                listPolygon.clear();
                List<FenceBean> list = (List<FenceBean>) response;
                if (list == null) return;

                for (FenceBean bean : list) {
                    if (bean == null) continue;

                    // Region type "0" is a circle whose centre is the first point of the JSON
                    // range; type "1" is a polygon over all points. Any other type is skipped.
                    if ("0".equals(bean.getRegionType())) {
                        if (StringUtils.isEmpty(bean.getRegionRange())) continue;
                        List<CircleBean> listRange = JSON.parseArray(bean.getRegionRange(), CircleBean.class);
                        if (listRange == null || listRange.size() == 0 || listRange.get(0) == null) {
                            continue;
                        }
                        LatLng latLng = new LatLng(listRange.get(0).getLat().doubleValue(), listRange.get(0).getLon().doubleValue());
                        // An empty radius string gives a 100 m circle; otherwise the string is
                        // parsed.
                        double radius = StringUtils.isEmpty(bean.getRegionRadius()) ? 100 : Double.parseDouble(bean.getRegionRadius());
                        Circle circle = gaodeAmap.setCircle(latLng, radius);
                        circle.setVisible(isCheckedRail);
                        listCircle.add(circle);
                    } else if ("1".equals(bean.getRegionType())) {
                        // Each point's lat and lon are turned into strings and parsed, so any
                        // numeric type in the JSON is accepted.
                        List<LatLng> latLngList = new ArrayList<>();
                        List<RegionRangeBean> listRange = JSON.parseArray(bean.getRegionRange(), RegionRangeBean.class);
                        if (listRange == null || listRange.size() == 0) continue;
                        for (RegionRangeBean obj : listRange) {
                            double lat = Double.parseDouble(obj.getLat().toString());
                            double lng = Double.parseDouble(obj.getLon().toString());
                            latLngList.add(new LatLng(lat, lng));
                        }
                        // Cyan outline, 5 wide. The fill has alpha 0x11 on black, so it is almost
                        // transparent.
                        int strokeColor = Color.parseColor("#00FFFF");
                        int fillColor = Color.parseColor("#11000000");
                        PolygonOptions polygonOptions = new PolygonOptions().addAll(latLngList)
                                .strokeWidth(5)
                                .strokeColor(strokeColor)
                                .fillColor(fillColor);
                        Polygon polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                        polygon.setVisible(isCheckedRail);
                        listPolygon.add(polygon);
                    }
                }

            } else if ("codeGetFenceByVeh".equals(code)) {
                // Same drawing rules as "21", for the fences returned for the stored vehicle; an
                // empty list leaves no fences.
                for (int i = 0; i < listCircle.size(); i++) {
                    listCircle.get(i).remove();
                }
                listCircle.clear();
                for (int i = 0; i < listPolygon.size(); i++) {
                    listPolygon.get(i).remove();
                }
                listPolygon.clear();
                List<FenceByVehBean> list = (List<FenceByVehBean>) response;
                if (list == null || list.size() == 0) return;
                for (FenceByVehBean bean : list) {
                    if ("0".equals(bean.getRegionType())) {
                        if (StringUtils.isEmpty(bean.getRegionRange())) continue;
                        List<CircleBean> listRange = JSON.parseArray(bean.getRegionRange(), CircleBean.class);
                        if (listRange == null || listRange.size() == 0 || listRange.get(0) == null) {
                            continue;
                        }
                        LatLng latLng = new LatLng(listRange.get(0).getLat().doubleValue(), listRange.get(0).getLon().doubleValue());
                        double radius = StringUtils.isEmpty(bean.getRegionRadius()) ? 100 : Double.parseDouble(bean.getRegionRadius());
                        Circle circle = gaodeAmap.setCircle(latLng, radius);
                        circle.setVisible(isCheckedRail);
                        listCircle.add(circle);
                    } else if ("1".equals(bean.getRegionType())) {
                        List<LatLng> latLngList = new ArrayList<>();
                        List<RegionRangeBean> listRange = JSON.parseArray(bean.getRegionRange(), RegionRangeBean.class);
                        if (listRange == null || listRange.size() == 0) continue;
                        for (RegionRangeBean obj : listRange) {
                            double lat = Double.parseDouble(obj.getLat().toString());
                            double lng = Double.parseDouble(obj.getLon().toString());
                            latLngList.add(new LatLng(lat, lng));
                        }
                        int strokeColor = Color.parseColor("#00FFFF");
                        int fillColor = Color.parseColor("#11000000");
                        Polygon polygon = gaodeAmap.mAMap.addPolygon(new PolygonOptions().addAll(latLngList)
                                .strokeWidth(5)
                                .strokeColor(strokeColor)
                                .fillColor(fillColor));
                        polygon.setVisible(isCheckedRail);
                        listPolygon.add(polygon);
                    }
                }

            } else if ("codeOrgEmpCountList".equals(code)) {
                // A null reply leaves listCoveragePeople null, so the next drawer opening fetches
                // the tree again.
                listCoveragePeople = (List<OrgEmpCountListBean>) response;
                if (listCoveragePeople == null) {
                    if (adapterCoveragePeople != null) {
                        adapterCoveragePeople.setNewData(null);
                    }
                    return;
                }
                // Depth is counted from zero for each reply, and any root sets it to at least 1.
                levelPeople = 0;
                List<MultiItemEntity> list = new ArrayList<>();
                for (OrgEmpCountListBean bean : listCoveragePeople) {
                    TreeItem treeItem = new TreeItem();
                    treeItem.setLevel(0);
                    treeItem.setOrgId(bean.getId());
                    treeItem.setOrgName(bean.getOrgName());
                    treeItem.setEmpCount(bean.getEmpCount());
                    treeItem.setEmpSum(bean.getEmpSum());
                    // hasNext is true only when the child list has elements, while treeChids still
                    // recurses into a non-null empty list.
                    treeItem.setHasNext(!ObjectUtils.isEmpty(bean.getChildList()));
                    levelPeople = Math.max(levelPeople, 1);
                    treeChids(bean.getChildList(), treeItem, 1);
                    list.add(treeItem);
                }
                initPeopleTree(list);
            } else if ("codeGroupVehCountList".equals(code)) {
                // The stored list decides whether the drawer fetches again; a null reply is stored
                // as null, so the next opening retries.
                listCoverageCar = (List<GroupVehCountListBean>) response;
                adapterCoverageCar.setNewData(listCoverageCar);
            } else if ("codeFacTypeCountList".equals(code)) {
                listCoverageFacility = (List<FacTypeCountListBean>) response;
                adapterCoverageFacility.setNewData(listCoverageFacility);
            }
        }

    }

    /**
     * 组织树递归
     */
    private void treeChids(List<OrgEmpCountListBean> list, TreeItem treeItem, int level) {
        // Builds TreeItem children one level down and attaches them to treeItem. Each bean with a
        // non-null child list is expanded recursively and then raises levelPeople to its own
        // level.
        if (list == null) return;
        for (OrgEmpCountListBean bean : list) {
            TreeItem item = new TreeItem();
            item.setLevel(level);
            item.setOrgId(bean.getId());
            item.setOrgName(bean.getOrgName());
            item.setEmpCount(bean.getEmpCount());
            item.setEmpSum(bean.getEmpSum());
            item.setHasNext(!ObjectUtils.isEmpty(bean.getChildList()));
            if (bean.getChildList() != null) {
                treeChids(bean.getChildList(), item, level + 1);
                // Runs after the recursion, so with root, A, B, C, B's call leaves 2 and A's later
                // max(2, 1) keeps 2.
                levelPeople = Math.max(levelPeople, level);
            }
            // The child is attached after its whole subtree is built.
            treeItem.addSubItem(item);
        }
    }

    /**
     * 人员信息详情页面（底部）
     */
    private void setValueDetailP(EmpLocationBean.DataListBean bean) {
        // The name line is "name(work number)" when both exist, otherwise whichever exists,
        // otherwise empty.
        if (!StringUtils.isEmpty(bean.getRealName()) && !StringUtils.isEmpty(bean.getWorkNo())) {
            tvNamePeople.setText(bean.getRealName() + "(" + bean.getWorkNo() + ")");
        } else if (!StringUtils.isEmpty(bean.getRealName())) {
            tvNamePeople.setText(bean.getRealName());
        } else if (!StringUtils.isEmpty(bean.getWorkNo())) {
            tvNamePeople.setText(bean.getWorkNo());
        } else {
            tvNamePeople.setText("");
        }
        tvStatePeople.setText(bean.getOnlineStatusName());
        // Status "2" gets a green badge and "3" a grey one; any other status keeps the badge from
        // the previous bean.
        if (bean.getOnlineStatus().equals("2")) {
            tvStatePeople.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_green50));
        } else if (bean.getOnlineStatus().equals("3")) {
            tvStatePeople.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_grey50));
        }
        // Card text depends only on whether the bean has a non-empty tbiId.
        tvBindCard.setText(StringUtils.isEmpty(bean.getTbiId()) ? "未绑定手环或胸卡" : "已绑定手环或胸卡");
        tvPostPeople.setText(bean.getUserRankName());
        tvCompanyPeople.setText(bean.getOrgName());
        tvPhonePeople.setText(bean.getUserContact());
        tvTimePeople.setText(bean.getVcpGpsTime());
        tvAddressPeople.setText(bean.getPositionAddress());

    }

    /**
     * 车辆信息详情页面（底部）
     */
    private void setValueDetailC(CarLocationBean bean) {
        // The title is "inner number(licence)" when both exist, otherwise whichever one exists.
        if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
            tvPlate.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
        } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
            tvPlate.setText(bean.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
            tvPlate.setText(bean.getVehLicense());
        } else {
            tvPlate.setText("");
        }

        // Badge order: work status "1", then the two enable-status texts, then online status "0";
        // anything else shows offline in grey.
        if ("1".equals(bean.getWorkStatus())) {
            tvState.setText("作业");
            tvState.setBackground(getResources().getDrawable(R.drawable.shape_blue50));
        } else if ("维修".equals(bean.getEnableStatus())) {
            tvState.setText("维修");
            tvState.setBackground(getResources().getDrawable(R.drawable.shape_orange50));
        } else if ("无终端".equals(bean.getEnableStatus())) {
            tvState.setText("无终端");
            tvState.setBackground(getResources().getDrawable(R.drawable.shape_orange50));
        } else if ("0".equals(bean.getOnlineStatus())) {
            tvState.setText("在线");
            tvState.setBackground(getResources().getDrawable(R.drawable.shape_green50));
        } else {
            tvState.setText("离线");
            tvState.setBackground(getResources().getDrawable(R.drawable.shape_grey50));
        }

        tvType.setText(bean.getVehClassName());
        String name = "";
        // No drivers gives an empty line and one driver shows "name(phone)" when a phone exists.
        // Several drivers are joined with commas: "A" and "B" build ",A,B", which becomes "A,B".
        if (bean.getDrivers() == null || bean.getDrivers().size() == 0) {
            name = "";
        } else if (bean.getDrivers().size() == 1) {
            if (StringUtils.isEmpty(bean.getDrivers().get(0).getPhoneNum())) {
                name = bean.getDrivers().get(0).getEmpName();
            } else {
                name = bean.getDrivers().get(0).getEmpName() + "(" + bean.getDrivers().get(0).getPhoneNum() + ")";
            }
        } else {
            for (int i = 0; i < bean.getDrivers().size(); i++) {
                name += "," + bean.getDrivers().get(i).getEmpName();
            }
            if (!StringUtils.isEmpty(name)) {
                name = name.substring(1);
            }
        }
        tvDriver.setText(name);
        tvTeam.setText(bean.getVehGroupName());
        // Speed is rounded to a whole number, for example 42.6 shows as 43km/h.
        tvSpeed.setText(Math.round(bean.getVcpGpsSpeed()) + "km/h");
        // Today's mileage is parsed and truncated toward zero, so "12.8" shows as 12km; an empty
        // value shows 0km.
        tvMile.setText(StringUtils.isEmpty(bean.getTodayMileage()) ? "0km" :
                (int) Double.parseDouble(bean.getTodayMileage()) + "km");
        // An empty formatted time shows a grey placeholder through Html.fromHtml.
        String string = TimeUtil.long2String(bean.getRecentAcconTime(), TimeUtil.FORMAT1);
        if (StringUtils.isEmpty(string)) {
            tvTime.setText(Html.fromHtml("<font color=\"#999999\">暂无时间</font>"));
        } else {
            tvTime.setText(string);
        }
        // A null or blank address shows the grey placeholder.
        if (StringUtils.isEmpty(bean.getAddress()) || StringUtils.isEmpty(bean.getAddress().trim())) {
            tvAddress.setText(Html.fromHtml("<font color=\"#999999\">暂无地址</font>"));
        } else {
            tvAddress.setText(bean.getAddress().trim());
        }
        // The attention icon and label follow isUserAttended; onCarDetailClick sends isCancel from
        // the same flag.
        if ("1".equals(bean.getIsUserAttended())) {
            iconAttendance.setBackground(getResources().getDrawable(R.mipmap.icon_attention));
            tvAttendance.setText("取消关注");
        } else {
            iconAttendance.setBackground(getResources().getDrawable(R.mipmap.icon_unattention));
            tvAttendance.setText("关注");
        }
    }

    /**
     * 设施信息详情页面（底部）
     */
    private void setValueDetailF(FacilityInfoBean bean) {
        // isEnable "0" to "3" map to four status labels; any other value, including null, clears
        // the label.
        String enable = bean.getIsEnable();
        if ("0".equals(enable)) {
            tvStateF.setText("在用");
        } else if ("1".equals(enable)) {
            tvStateF.setText("停用");
        } else if ("2".equals(enable)) {
            tvStateF.setText("报废");
        } else if ("3".equals(enable)) {
            tvStateF.setText("维修");
        } else {
            tvStateF.setText("");
        }

        tvNameF.setText(bean.getFacilityName());
        tvTypeF.setText(bean.getFacilityTypeName());
        tvCodeF.setText(bean.getFacilityCode());
        tvTimeF.setText(TimeUtil.long2String(bean.getCreateTime(), TimeUtil.FORMAT1));
        tvAddressF.setText(bean.getPositionAddress());

    }

    /**
     * One handler for the locate, refresh, coverage and three layer buttons, each identified by
     * view id.
     */
    @OnClick({R2.id.lin_coverage, R2.id.lin_people, R2.id.lin_facility,
            R2.id.lin_car, R2.id.lin_location, R2.id.lin_refresh})
    void onFuncation(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (view.getId() == R.id.lin_location) {
            //定位到自己位置
            moveToOneself();
        } else if (view.getId() == R.id.lin_refresh) {
            etInput.setText("");
            // When the role check for "10002" passes, the fences come from the stored vehicle;
            // otherwise the general fence list is requested.
            if (PermissionCodeUtils.checkRoleCode("10002")) {
                getFenceByVeh();
            } else {
                getDataRail();
            }
            // Only the layers that are on are reloaded.
            if (isCheckedPeople) {
                getDataPeople();
            }
            if (isCheckedCar) {
                getDataCar();
            }
            if (isCheckedFacility) {
                getDataFacility();
            }
            // Drawer data is dropped and every section collapsed, so opening the drawer again
            // fetches fresh lists.
            listCoveragePeople = null;
            if (adapterCoveragePeople != null) {
                adapterCoveragePeople.setNewData(null);
            }
            isSpreadPeople = false;
            rvGroupPeople.setVisibility(View.GONE);
            tvGroupPeople.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, groupDrawableDown, null);

            listCoverageCar = null;
            if (adapterCoverageCar != null) {
                adapterCoverageCar.setNewData(null);
            }
            isSpreadCar = false;
            rvGroupCar.setVisibility(View.GONE);
            tvGroupCar.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, groupDrawableDown, null);

            listCoverageFacility = null;
            if (adapterCoverageFacility != null) {
                adapterCoverageFacility.setNewData(null);
            }
            isSpreadFacility = false;
            rvGroupFacility.setVisibility(View.GONE);
            tvGroupFacility.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, groupDrawableDown, null);
        } else if (view.getId() == R.id.lin_coverage) {
            changeStateCoverage();
        } else if (view.getId() == R.id.lin_people) {
            etInput.setText("");

            // Clearing the tree selection means the reload below is not filtered by organisation.
            if (adapterCoveragePeople != null) {//选中、展开状态取消
                adapterCoveragePeople.setSelectList(null);
                adapterCoveragePeople.notifyDataSetChanged();
            }
            // Acts on the old flag value: on means remove the markers, off means load them.
            // changeStatePeople then flips the flag.
            if (isCheckedPeople) {
                removeMarkerP();
            } else {
                getDataPeople();
            }
            changeStatePeople();
        } else if (view.getId() == R.id.lin_facility) {
            etInput.setText("");
            if (adapterCoverageFacility != null) {//选中、展开状态取消
                // Unchecks every facility type so getDataFacility sends an empty typeList.
                for (FacTypeCountListBean bean : adapterCoverageFacility.getData()) {
                    bean.setChecked(false);
                }
                adapterCoverageFacility.notifyDataSetChanged();
            }
            if (isCheckedFacility) {
                removeMarkerF();
            } else {
                getDataFacility();
            }

            changeStateFacility();
        } else if (view.getId() == R.id.lin_car) {
            etInput.setText("");
            if (adapterCoverageCar != null) {//选中、展开状态取消
                for (GroupVehCountListBean bean : adapterCoverageCar.getData()) {
                    bean.setChecked(false);
                }
                adapterCoverageCar.notifyDataSetChanged();
            }
            if (isCheckedCar) {
                removeMarkerC();
            } else {
                getDataCar();
            }
            changeStateCar();
        }
    }

    /**
     * 打开查看覆盖范围目录
     */
    private void changeStateCoverage() {
        // Opens or closes the end-side drawer; the drawer listener updates the button styling.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * 查看人员覆盖范围按钮状态改变
     */
    private void changeStatePeople() {
        // Turning the layer off also closes the people and facility panels.
        if (isCheckedPeople) {
            linPeople.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_white_bg));
            iconPeople.setBackground(getResources().getDrawable(R.mipmap.icon_group_people_black));
            if (linViewPeople.getVisibility() == View.VISIBLE) {
                setViewGonePeople();
            }
            if (linViewFacility.getVisibility() == View.VISIBLE) {
                setViewGoneFacility();
            }
        } else {
            linPeople.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_green_bg));
            iconPeople.setBackground(getResources().getDrawable(R.mipmap.icon_group_people_white));
        }
        isCheckedPeople = !isCheckedPeople;
    }

    /**
     * 查看车辆覆盖范围按钮状态改变
     */
    private void changeStateCar() {
        // Turning the car layer off closes all three panels.
        if (isCheckedCar) {
            linCar.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_white_bg));
            iconCar.setBackground(getResources().getDrawable(R.mipmap.icon_map_car_black));
            if (linViewPeople.getVisibility() == View.VISIBLE) {
                setViewGonePeople();
            }
            if (linViewCar.getVisibility() == View.VISIBLE) {
                setViewGoneCar();
            }
            if (linViewFacility.getVisibility() == View.VISIBLE) {
                setViewGoneFacility();
            }
        } else {
            linCar.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_green_bg));
            iconCar.setBackground(getResources().getDrawable(R.mipmap.icon_map_car_white));
        }
        isCheckedCar = !isCheckedCar;
    }

    /**
     * 查看设施范围按钮状态改变
     */
    private void changeStateFacility() {
        if (isCheckedFacility) {
            linFacility.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_white_bg));
            iconFacility.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_facility_black));
            if (linViewPeople.getVisibility() == View.VISIBLE) {
                setViewGonePeople();
            }
            if (linViewCar.getVisibility() == View.VISIBLE) {
                setViewGoneCar();
            }
            if (linViewFacility.getVisibility() == View.VISIBLE) {
                setViewGoneFacility();
            }
        } else {
            linFacility.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_green_bg));
            iconFacility.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_facility_white));
        }
        isCheckedFacility = !isCheckedFacility;
    }

    /**
     * 当切换视图到地图的时候更新地图图标
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // The first time the fragment is shown, isLoadFirstData is set before requestUrl, so
        // requestUrl passes its guard and later shows do not reload.
        super.onHiddenChanged(hidden);
        if (!isHidden() && !isLoadFirstData) {
            isLoadFirstData = true;//防止重复获取
            requestUrl();
        }
        mHidden = hidden;

        // Each time the fragment is shown, the base permission group is requested and the map is
        // resumed by calling onResume directly. Both callbacks are empty, so the answer does not
        // change this screen.
        if (!mHidden) {
            PermissionUtils
                    .permission(PermissionData.Group.BASE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {

                        }

                        @Override
                        public void onDenied() {


                        }
                    })
                    .request();
            onResume();
            isStart = true;
        } else {
            // Hiding pauses the map only after an earlier show set isStart.
            if (isStart) {
                onPause();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // gaodeAmap is null before initData and after onDestroy.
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

    public void requestUrl() {
        // Reloads the whole screen: clears the search, recentres on the project, reloads fences
        // and the active layers, closes the drawer and drops the drawer lists so they refetch.
        if (!isLoadFirstData) return;//页面未显示过时不请求数据

        etInput.setText("");
        //定位默认到项目中心位置
        moveToProjectCenter();
        if (PermissionCodeUtils.checkRoleCode("10002")) {
            getFenceByVeh();
        } else {
            getDataRail();
        }
        if (isCheckedPeople) {
            getDataPeople();
        }
        if (isCheckedCar) {
            getDataCar();
        }
        if (isCheckedFacility) {
            getDataFacility();
        }
        // drawerLayout is checked because event -888 can reach this method at any time after
        // registration.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        }
        listCoveragePeople = null;
        if (adapterCoveragePeople != null) {
            adapterCoveragePeople.setNewData(null);
        }
        listCoverageCar = null;
        if (adapterCoverageCar != null) {
            adapterCoverageCar.setNewData(null);
        }
        listCoverageFacility = null;
        if (adapterCoverageFacility != null) {
            adapterCoverageFacility.setNewData(null);
        }

    }

    /**
     * 获取车辆分组目录
     */
    private void getGroupVehCountList() {
        HttpParams params = new HttpParams(ApiUrls.GROUP_VEH_COUNT_LIST);
        mPresenter.getGroupVehCountList(params, true);
    }

    /**
     * 操作按钮--获取车位置列表
     */
    private void getDataCar() {
        // Full vehicle layer request. The keyword is added only when the search type is cars; the
        // checked group ids are always sent, as an empty list when none are checked.
        if (mPresenter == null) return;
        HttpParams params = new HttpParams(ApiUrls.VEH_LOCATION);
        if (dialogSearch.getSelectPosition() == 0) {
            //按车搜索
            params.put("keywords", etInput.getText().toString());
        }
        if (adapterCoverageCar != null) {
            List<Object> list = new ArrayList<>();
            for (GroupVehCountListBean bean : adapterCoverageCar.getData()) {
                if (bean.isChecked()) {
                    list.add(bean.getVehGroupId());
                }
            }
            params.put("vehGroupIdList", list);
        }
        mPresenter.getVehLocation(params);
    }

    /**
     * 搜索车辆列表
     */
    private void getDataCars() {
        // Same parameters as getDataCar but sent through getVehLocations on the concrete
        // LocationPresenter; afterTextChanged calls it while the user types.
        if (mPresenter == null) return;
        HttpParams params = new HttpParams(ApiUrls.VEH_LOCATION);
        if (dialogSearch.getSelectPosition() == 0) {
            //按车搜索
            params.put("keywords", etInput.getText().toString());
        }
        if (adapterCoverageCar != null) {
            List<Object> list = new ArrayList<>();
            for (GroupVehCountListBean bean : adapterCoverageCar.getData()) {
                if (bean.isChecked()) {
                    list.add(bean.getVehGroupId());
                }
            }
            params.put("vehGroupIdList", list);
        }
        ((LocationPresenter) mPresenter).getVehLocations(params);
    }

    /**
     * 获取组织树（查看覆盖范围）
     */
    private void getOrgEmpCountList() {
        // Fixed flags for the organisation tree request; the drawer listener sends it only while
        // listCoveragePeople is null.
        HttpParams params = new HttpParams(ApiUrls.ORG_EMP_COUNT_LIST);
        params.put("selectAll", false);
        params.put("isPersonnel", true);
        params.put("showUnOrg", "0");
        mPresenter.getOrgEmpCountList(params, true);
    }

    /**
     * 操作按钮--获取人员地图切片数据
     */
    private void getDataPeople() {
        // Full people layer request; the keyword is added only for search type 1, and orgIdList
        // only when the tree has a selection.
        if (mPresenter == null) return;
        HttpParams params = new HttpParams(ApiUrls.EMP_LOCATION);
        if (dialogSearch.getSelectPosition() == 1) {
            //按人员搜索
            params.put("keywords", etInput.getText().toString());
        }
        if (adapterCoveragePeople != null && !ObjectUtils.isEmpty(adapterCoveragePeople.getSelectList())) {
            params.put("orgIdList", adapterCoveragePeople.getSelectList());
        }

        mPresenter.getEmpLocation(params);
    }

    /**
     * 搜索人员列表
     */
    private void getDataPeoples() {
        // Search version of getDataPeople with identical parameters, sent through getEmpLocations
        // while typing.
        if (mPresenter == null) return;
        HttpParams params = new HttpParams(ApiUrls.EMP_LOCATION);
        if (dialogSearch.getSelectPosition() == 1) {
            //按人员搜索
            params.put("keywords", etInput.getText().toString());
        }
        if (adapterCoveragePeople != null && !ObjectUtils.isEmpty(adapterCoveragePeople.getSelectList())) {
            params.put("orgIdList", adapterCoveragePeople.getSelectList());
        }

        ((LocationPresenter) mPresenter).getEmpLocations(params);
    }

    /**
     * 获取设施列表统计信息（查看覆盖范围）
     */
    private void getFacTypeCountList() {
        HttpParams params = new HttpParams(ApiUrls.FAC_TYPE_COUNT_LIST);
        mPresenter.getFacTypeCountList(params, true);
    }

    /**
     * 操作按钮--获取设施切片数据
     */
    private void getDataFacility() {
        // Facility searches put the text under "name", not "keywords". typeList holds the checked
        // types and may be empty.
        if (mPresenter == null) return;
        HttpParams params = new HttpParams(ApiUrls.FACILITY_LIST);
        if (dialogSearch.getSelectPosition() == 2) {
            //按设施搜索
            params.put("name", etInput.getText().toString());
        }
        if (adapterCoverageFacility != null) {
            List<Object> list = new ArrayList<>();
            for (FacTypeCountListBean bean : adapterCoverageFacility.getData()) {
                if (bean.isChecked()) {
                    list.add(bean.getFacilityType());
                }
            }
            params.put("typeList", list);
        }
        mPresenter.getFacilityList(params);
    }

    /**
     * 搜索设施列表
     */
    private void getDataFacilitys() {
        // Search version of getDataFacility with the same parameters, sent through
        // getFacilityLists.
        if (mPresenter == null) return;
        HttpParams params = new HttpParams(ApiUrls.FACILITY_LIST);
        if (dialogSearch.getSelectPosition() == 2) {
            //按设施搜索
            params.put("name", etInput.getText().toString());
        }
        if (adapterCoverageFacility != null) {
            List<Object> list = new ArrayList<>();
            for (FacTypeCountListBean bean : adapterCoverageFacility.getData()) {
                if (bean.isChecked()) {
                    list.add(bean.getFacilityType());
                }
            }
            params.put("typeList", list);
        }
        ((LocationPresenter) mPresenter).getFacilityLists(params);
    }

    /**
     * 获取电子围栏地图切片数据
     */
    private void getDataRail() {
        // Requests fence type "1". The cast holds because initPresenter returns a
        // LocationPresenter.
        HttpParams params = new HttpParams(ApiUrls.RAIL_LIST);
        params.put("fenceType", "1");
        ((LocationPresenter) mPresenter).getRail(params);
    }

    /**
     * 移除人员地图切片
     */
    private void removeMarkerP() {
        if (listMarkerPeople != null) {
            for (Marker marker : listMarkerPeople) {
                // Only markers that have options and an icon get their icon recycled and are
                // removed from the map.
                if (marker != null && marker.getOptions() != null && marker.getOptions().getIcon() != null) {
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
        }

        // The old people overlay is destroyed but the field keeps pointing at it until a new
        // overlay replaces it.
        if (mClusterOverlayP != null) {
            mClusterOverlayP.onDestroy();
        }

        // The null checks let this run from onDestroy and from callbacks after views are gone.
        if (tvStatusPeopleOnline != null) {
            tvStatusPeopleOnline.setText("0");//在线人员
        }
        if (tvStatusPeopleOffline != null) {
            tvStatusPeopleOffline.setText("0");//离线人员
        }
    }

    /**
     * 移除车辆地图切片
     */
    private void removeMarkerC() {
        if (listMarkerCar != null) {
            for (Marker marker : listMarkerCar) {
                if (marker != null && marker.getOptions() != null && marker.getOptions().getIcon() != null) {
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
        }

        if (mClusterOverlayC != null) {
            mClusterOverlayC.onDestroy();
        }

        if (tvModelOnline != null) {
            tvModelOnline.setText("0");//在线车辆
        }
        if (tvModelOffline != null) {
            tvModelOffline.setText("0");//离线车辆
        }
        if (tvModelRepair != null) {
            tvModelRepair.setText("0");//维修车辆
        }
    }

    /**
     * 移除设施地图切片
     */
    private void removeMarkerF() {
        // Like removeMarkerC, but facilities have no counters to reset.
        if (listMarkerFacility != null) {
            for (Marker marker : listMarkerFacility) {
                if (marker != null && marker.getOptions() != null && marker.getOptions().getIcon() != null) {
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
        }

        if (mClusterOverlayF != null) {
            mClusterOverlayF.onDestroy();
        }
    }

    /**
     * 将地图移动到我的位置
     */
    private void moveToOneself() {
        // Reads the last stored location; a latitude or longitude of exactly 0 counts as no fix
        // and shows a toast.
        LocationInfo info = Storage.getInstance().getLocationInfo();
        if (info.getLat() == 0 || info.getLon() == 0) {
            ToastUtils.show("获取当前定位失败!");
            return;
        }
        LatLng latLng = new LatLng(info.getLat(), info.getLon());
        // Zoom 13.5 is the same fixed level used for the project centre and single search results.
        gaodeAmap.changeCameraLocation(latLng, 13.5f);
    }

    /**
     * 将地图移动到项目中心
     */
    private void moveToProjectCenter() {
        LoginBean.ProjectListBean bean = Storage.getInstance().getProjectInfo();
        // Empty or "0" coordinate strings leave the camera where it is.
        if (StringUtils.isEmpty(bean.getPositionLat()) || StringUtils.isEmpty(bean.getPositionLon())
                || "0".equals(bean.getPositionLat()) || "0".equals(bean.getPositionLon())) {
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(bean.getPositionLat()), Double.parseDouble(bean.getPositionLon()));
        gaodeAmap.changeCameraLocation(latLng, 13.5f);
    }

    /**
     * 获取当前车辆的电子围栏数据
     */
    private void getFenceByVeh() {
        HttpParams params = new HttpParams(ApiUrls.FENCE_BY_VEH);
        // Fences are requested for the stored driver vehicle; an empty vbiId sends nothing and
        // keeps the fences already drawn.
        String vbiId = Storage.getInstance().getDriverCar().getVbiId();
        if (TextUtils.isEmpty(vbiId)) {
            return;
        }
        params.put("vbiId", vbiId);
        ((LocationPresenter) mPresenter).getFenceByVeh(params);
    }

    /**
     * 重置车辆选中图标状态
     */
    private void resetIconC() {
        // Turns the car layer off and restyles its button without touching markers; callers remove
        // markers themselves.
        isCheckedCar = false;
        if (linCar != null) {
            linCar.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_white_bg));
        }
        if (iconCar != null) {
            iconCar.setBackground(getResources().getDrawable(R.mipmap.icon_map_car_black));
        }
    }

    /**
     * 重置设施选中图标状态
     */
    private void resetIconF() {
        isCheckedFacility = false;
        if (linFacility != null) {
            linFacility.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_white_bg));
        }
        if (iconFacility != null) {
            iconFacility.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_facility_black));
        }
    }

    /**
     * 重置人员选中图标状态
     */
    private void resetIconP() {
        isCheckedPeople = false;
        if (linPeople != null) {
            linPeople.setBackground(getResources().getDrawable(R.mipmap.icon_location_column_white_bg));
        }
        if (iconPeople != null) {
            iconPeople.setBackground(getResources().getDrawable(R.mipmap.icon_group_people_black));
        }
    }

    /**
     * 打开人员信息详情框
     */
    private void setViewVisibilityPeople() {
        // The panel is made visible first so the slide-in can be seen; it starts from the offset
        // set in initData.
        linViewPeople.setVisibility(View.VISIBLE);
        propertyAnimationPeople.animateMoveIn(linViewPeople, 0, DecorViewHelper.getInstance().scaleSize(546));
    }

    /**
     * 人员信息详情框隐藏
     */
    private void setViewGonePeople() {
        // The panel is set to GONE only when the slide-out ends, so it stays on screen while it
        // moves. A check made during the animation still sees VISIBLE.
        propertyAnimationPeople.animateMoveOut(linViewPeople, 0, DecorViewHelper.getInstance().scaleSize(546), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                linViewPeople.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 打开车辆详情框
     */
    private void setViewVisibilityCar() {
        linViewCar.setVisibility(View.VISIBLE);
        propertyAnimationCar.animateMoveIn(linViewCar, 0, DecorViewHelper.getInstance().scaleSize(546));
    }

    /**
     * 车辆详情框隐藏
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
     * 打开设施详情框
     */
    private void setViewVisibilityFacility() {
        linViewFacility.setVisibility(View.VISIBLE);
        propertyAnimationFacility.animateMoveIn(linViewFacility, 0, DecorViewHelper.getInstance().scaleSize(560));
    }

    /**
     * 设施详情框隐藏
     */
    private void setViewGoneFacility() {
        // Facility panels use 560 instead of 546 for the slide distance, matching their initial
        // offset.
        propertyAnimationFacility.animateMoveOut(linViewFacility, 0, DecorViewHelper.getInstance().scaleSize(560), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                linViewFacility.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 跳转轨迹页面
     */
    @OnClick(4441)
    void onTrackPeople() {
        // Opens the people track route with the selected person's id and coordinates; with no
        // selection a toast is shown.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (beanPeople != null) {
            Postcard postcard = ARouter.getInstance().build("/contacts/peopleTrackActivity");
            postcard.withString("employeeId", beanPeople.getEmployeeId());
            postcard.withString("lat", beanPeople.getPositionLat());
            postcard.withString("lng", beanPeople.getPositionLon());
            postcard.navigation();
        } else {
            ToastUtils.show("人员识别异常");
        }

    }

    @OnClick({R2.id.tv_track, R2.id.lin_attendance, R2.id.tv_navigation, R2.id.tv_alarm})
    void onCarDetailClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // Every car panel action needs a selected vehicle with a vbiId.
        if (beanCar == null || StringUtils.isEmpty(beanCar.getVbiId())) {
            ToastUtils.show("未找到车辆信息，请重新选择车辆！");
        } else {
            if (view.getId() == R.id.tv_track) {
                // The track route gets the inner number, falling back to the licence.
                Postcard postcard = ARouter.getInstance().build("/contacts/carTrackActivityTo");
                postcard.withString("license", !StringUtils.isEmpty(beanCar.getProjectInnerNo()) ? beanCar.getProjectInnerNo() : beanCar.getVehLicense());
                postcard.navigation();
            } else if (view.getId() == R.id.lin_attendance) {
                HttpParams params = new HttpParams(ApiUrls.ADD_ATTENTION);
                params.put("contentId", beanCar.getVbiId());
                params.put("contentType", "1");
                // isCancel is true when the vehicle is already followed; the "codeAddAttention"
                // reply then flips the local flag.
                params.put("isCancel", ("1".equals(beanCar.getIsUserAttended())));
                mPresenter.addAttention(params);
            } else if (view.getId() == R.id.tv_navigation) {
                // Scans installed packages for two known map app package names and offers "amap"
                // and/or "baidu" keys to the navigation dialog; with neither installed a toast is
                // shown.
                List<String> properties = new ArrayList<>();
                PackageManager manager = getContext().getPackageManager();
                List<PackageInfo> listAll = manager.getInstalledPackages(0);
                for (PackageInfo packageInfo : listAll) {
                    if ("com.autonavi.minimap".equals(packageInfo.packageName)) {
                        properties.add("amap");
                    } else if ("com.baidu.BaiduMap".equals(packageInfo.packageName)) {
                        properties.add("baidu");
                    }
                }
                if (properties.size() == 0) {
                    ToastUtils.show("未找到地图软件!");
                    return;
                }
                // Vehicle navigation uses the shifted coordinates and an address made of city plus
                // area.
                double lat = beanCar.getVcpShiftLat();
                double lng = beanCar.getVcpShiftLon();
                String address = beanCar.getVcpCity() + beanCar.getVcpArea();
                NavigationDialog1 dialog = new NavigationDialog1(getContext(), properties);
                dialog.setMapValue(lat, lng, address);
                dialog.show();
            } else if (view.getId() == R.id.tv_alarm) {
                // A second double-click check and null check inside this branch; the outer checks
                // have already passed.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (beanCar == null) return;
                Postcard postcard = ARouter.getInstance().build("/contacts/deviceDetailActivity");
                postcard.withInt("pageIndex", 1);
                postcard.withString("vbiId", beanCar.getVbiId());
                postcard.navigation();
            }
        }
    }

    /**
     * 车辆关注后刷新车辆信息
     */
    @Subscribe
    public void onCarMessage(AnyEventType type) {
        // Default thread mode, so this runs on the posting thread. Both codes close any open panel
        // and then change the stored vehicle.
        int eventCode = type.getEventCode();
        if (-1119 == eventCode) {
            if (beanCar == null) return;
            if (linViewPeople.getVisibility() == View.VISIBLE) {
                setViewGonePeople();
            }
            if (linViewCar.getVisibility() == View.VISIBLE) {
                setViewGoneCar();
            }
            if (linViewFacility.getVisibility() == View.VISIBLE) {
                setViewGoneFacility();
            }
            // Event -1119 carries the new attention flag as a String.
            String isUserAttended = (String) type.getAnyData();
            beanCar.setIsUserAttended(isUserAttended);
        } else if (-1133 == eventCode) {
            if (beanCar == null) return;
            if (linViewPeople.getVisibility() == View.VISIBLE) {
                setViewGonePeople();
            }
            if (linViewCar.getVisibility() == View.VISIBLE) {
                setViewGoneCar();
            }
            if (linViewFacility.getVisibility() == View.VISIBLE) {
                setViewGoneFacility();
            }
            // Event -1133 carries a CarLocationBean whose fields are copied into beanCar; the
            // inner number takes the payload's product serial number.
            CarLocationBean bean = (CarLocationBean) type.getAnyData();
            this.beanCar.setVehLicense(bean.getVehLicense());
            this.beanCar.setProjectInnerNo(bean.getProductSerialNo());
            this.beanCar.setVehGroupName(bean.getVehGroupName());
            this.beanCar.setDrivers(bean.getDrivers());
        }
    }

    /**
     * 跳转设备详细信息
     */
    @OnClick(3718)
    void onToDetail() {
        // Uses isNotDoubleClick and leaves when it is false.
        if (!(NoDoubleClickUtils.isNotDoubleClick())) return;
        Postcard postcard = ARouter.getInstance().build("/contacts/deviceDetailActivity");
        postcard.withString("vbiId", beanCar.getVbiId());
        postcard.navigation();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs on every edit of the search box, including edits made in code by setText.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is shown only while there is text.
        if (s.toString().equals("")) {
            linCleanInput.setVisibility(View.GONE);
        } else {
            linCleanInput.setVisibility(View.VISIBLE);
        }
        // Emptying the box collapses and hides the result list, then removes the markers of layers
        // that are off.
        if (StringUtils.isEmpty(s)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linList.getLayoutParams();
            layoutParams.height = 0;
            linList.setLayoutParams(layoutParams);
            linList.setVisibility(View.GONE);
            // People markers are removed when the layer is off and no organisation is selected in
            // the tree.
            if (!isCheckedPeople &&
                    (adapterCoveragePeople == null || ObjectUtils.isEmpty(adapterCoveragePeople.getSelectList()))) {
                removeMarkerP();
            }
            // For cars and facilities the test is whether the drawer list has any entries at all,
            // not whether any entry is checked.
            if (!isCheckedCar &&
                    (adapterCoverageCar == null || ObjectUtils.isEmpty(adapterCoverageCar.getData()))) {
                removeMarkerC();
            }
            if (!isCheckedFacility &&
                    (adapterCoverageFacility == null || ObjectUtils.isEmpty(adapterCoverageFacility.getData()))) {
                removeMarkerF();
            }
        } else {
            // Each keystroke sends one search request of the selected type; replies refill the
            // list through the search codes in showResult.
            if (linList.getVisibility() != View.VISIBLE) {
                linList.setVisibility(View.VISIBLE);
            }

            if (dialogSearch.getSelectPosition() == 0) {
                //按车搜索
                getDataCars();
            } else if (dialogSearch.getSelectPosition() == 1) {
                //按人员搜索
                getDataPeoples();
            } else if (dialogSearch.getSelectPosition() == 2) {
                //按设施搜索
                getDataFacilitys();
            }
        }
    }

    @OnClick(3722)
    void onCallPhonePeople() {
        // Dials the selected person's contact number, or shows a toast when there is none.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (beanPeople != null && !StringUtils.isEmpty(beanPeople.getUserContact())) {
            PhoneUtils.dial(beanPeople.getUserContact());
        } else {
            ToastUtils.show("该员工未配置手机号");
        }
    }

    @OnClick({R2.id.icon_driver, 3720})
    void onCallPhoneCar() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (beanCar != null && beanCar.getDrivers() != null && beanCar.getDrivers().size() != 0) {
            // One driver with a number is dialled straight away. Several drivers, or one without a
            // number, open the picker dialog.
            if (beanCar.getDrivers().size() == 1 && !StringUtils.isEmpty(beanCar.getDrivers().get(0).getPhoneNum())) {
                PhoneUtils.dial(beanCar.getDrivers().get(0).getPhoneNum());
            } else {
                // A copy of the drivers list is given to the dialog.
                List<DriversBean> list = new ArrayList<>();
                list.addAll(beanCar.getDrivers());
                dialogPhone.setData(list);
                dialogPhone.show();
            }
        } else {
            ToastUtils.show("该车辆未配置司机!");
        }
    }

    /**
     * 跳转导航（设施）
     */
    @OnClick({R2.id.tv_navigation_facility})
    void onNavigationFacility() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // Same package scan as vehicle navigation.
        List<String> properties = new ArrayList<>();
        PackageManager manager = getContext().getPackageManager();
        List<PackageInfo> listAll = manager.getInstalledPackages(0);
        for (PackageInfo packageInfo : listAll) {
            if ("com.autonavi.minimap".equals(packageInfo.packageName)) {
                properties.add("amap");
            } else if ("com.baidu.BaiduMap".equals(packageInfo.packageName)) {
                properties.add("baidu");
            }
        }
        if (properties.size() == 0) {
            ToastUtils.show("未找到地图软件!");
            return;
        }

        // Facilities with an empty coordinate string cannot be navigated to. Other coordinates
        // must be numeric strings; otherwise parseDouble throws.
        if (StringUtils.isEmpty(beanFacility.getPositionLat()) || StringUtils.isEmpty(beanFacility.getPositionLon())) {
            ToastUtils.show("未找到设施位置!");
            return;
        }
        double lat = Double.parseDouble(beanFacility.getPositionLat());
        double lng = Double.parseDouble(beanFacility.getPositionLon());
        // Facility navigation uses the facility's own address string.
        String address = beanFacility.getPositionAddress();
        NavigationDialog1 dialog = new NavigationDialog1(getContext(), properties);
        dialog.setMapValue(lat, lng, address);
        dialog.show();
    }

    /**
     * 选择状态
     */
    @OnClick({R2.id.tv_status_tab_car, R2.id.tv_status_tab_people})
    void onStatusTab(View view) {
        // Switches between the vehicle and people counter rows and swaps the tab colours.
        if (view.getId() == R.id.tv_status_tab_car) {
            linStatusCar.setVisibility(View.VISIBLE);
            tvStatusTabCar.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvStatusTabCar.setBackgroundResource(R.color.base_color_75D126);
            linStatusPeople.setVisibility(View.GONE);
            tvStatusTabPeople.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color_333333));
            tvStatusTabPeople.setBackgroundResource(R.color.base_color_999999);
        } else if (view.getId() == R.id.tv_status_tab_people) {
            linStatusCar.setVisibility(View.GONE);
            tvStatusTabCar.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color_333333));
            tvStatusTabCar.setBackgroundResource(R.color.base_color_999999);
            linStatusPeople.setVisibility(View.VISIBLE);
            tvStatusTabPeople.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvStatusTabPeople.setBackgroundResource(R.color.base_color_75D126);
        }
    }

    /**
     * 选择搜索类型
     */
    @OnClick(3755)
    void onSearchType() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // dialogSearch is normally set by initData; it is created here only if it is missing.
        if (dialogSearch != null) {
            dialogSearch.show();
        } else {
            initDialogSearch();
            dialogSearch.show();
        }
    }

    /**
     * 车辆树形结构
     */
    @OnClick(3701)
    void onCarTree() {
        // Expands or collapses the vehicle group list and swaps the header arrow; refresh
        // collapses it again.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (isSpreadCar) {
            rvGroupCar.setVisibility(View.GONE);
            tvGroupCar.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, groupDrawableDown, null);
        } else {
            rvGroupCar.setVisibility(View.VISIBLE);
            tvGroupCar.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, groupDrawableTop, null);
        }
        isSpreadCar = !isSpreadCar;
    }

    /**
     * 设施树形结构
     */
    @OnClick(3725)
    void onFacilityTree() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (isSpreadFacility) {
            rvGroupFacility.setVisibility(View.GONE);
            tvGroupFacility.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, groupDrawableDown, null);
        } else {
            rvGroupFacility.setVisibility(View.VISIBLE);
            tvGroupFacility.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, groupDrawableTop, null);
        }
        isSpreadFacility = !isSpreadFacility;
    }

    /**
     * 人员树形展开与收起
     */
    @OnClick(3741)
    void onPeopleTree() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (isSpreadPeople) {
            rvGroupPeople.setVisibility(View.GONE);
            tvGroupPeople.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, groupDrawableDown, null);
        } else {
            rvGroupPeople.setVisibility(View.VISIBLE);
            tvGroupPeople.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, groupDrawableTop, null);
        }
        isSpreadPeople = !isSpreadPeople;
    }

    /**
     * 围栏显示与隐藏
     */
    @OnClick({R2.id.lin_rail})
    void onRail() {
        // The icon shows the old state, then the flag is flipped and applied to every polygon and
        // circle already drawn.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (isCheckedRail) {
            iconRail.setBackground(getResources().getDrawable(R.mipmap.icon_rail_uncheck));
        } else {
            iconRail.setBackground(getResources().getDrawable(R.mipmap.icon_rail_checked));
        }
        isCheckedRail = !isCheckedRail;
        for (int i = 0; i < listPolygon.size(); i++) {
            listPolygon.get(i).setVisible(isCheckedRail);
        }
        for (int i = 0; i < listCircle.size(); i++) {
            listCircle.get(i).setVisible(isCheckedRail);
        }
    }

    @Subscribe
    public void onEvent(AnyEventType anyEvent) {
        int eventCode = anyEvent.getEventCode();
        // Event -1121 reloads only the fences, choosing the source by the same role check as
        // refresh.
        if (eventCode == -1121) {
            if (PermissionCodeUtils.checkRoleCode("10002")) {
                getFenceByVeh();
            } else {
                getDataRail();
            }
        }
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
        // A successful fix posts event -1215 when the permission code list contains
        // "APPCGJ0150000" and either the project is direct or the "10002" role check passes.
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0150000")) {
            if (new PersonnelRouterHelper().isDirectlyProject() ||
                    PermissionCodeUtils.checkRoleCode("10002")) {
                EventBusUtils.post(-1215, "");
            }
        }
        // A fix that arrives while the fragment is hidden pauses the map again.
        if (mHidden) {
            onPause();
        }
    }

    @Override
    public void gaodeLocationFailt() {
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    @Override
    public void showResult(Object response) {

    }

    /**
     * 显示错误信息
     *
     * @param errorInfo 错误信息
     */
    @Override
    public void showError(String errorInfo) {

    }

    @Override
    public void onDestroy() {
        // Unregisters first so no event handler runs while the fields below are being cleared.
        EventBusUtils.unregister(this);
        // Map cleanup is wrapped so that an exception is printed and super.onDestroy still runs.
        try {
            if (gaodeAmap != null) {//消除引用
                gaodeAmap.amapDestory();
            }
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
            // Markers are removed and each overlay is destroyed before its reference is dropped.
            removeMarkerP();
            mClusterOverlayP = null;
            removeMarkerC();
            mClusterOverlayC = null;
            removeMarkerF();
            mClusterOverlayF = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType eventType) {
        if (eventType == null) {
            return;
        }

        // Runs on the main thread; event -888 reloads everything through requestUrl, which does
        // nothing before the first show.
        switch (eventType.getEventCode()) {
            case -888:
                requestUrl();
                break;
            default:
                break;
        }
    }


}
