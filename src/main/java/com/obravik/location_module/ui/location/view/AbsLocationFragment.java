/*
 * Drives a map screen that shows people, vehicles, facilities and sample points as cluster
 * overlays, with each layer switched by a right-hand toggle or by selections in a side drawer.
 * Data is requested through the presenter in the getMap*Data methods. Results return to showResult
 * keyed by method name, and each layer's previous overlay is destroyed before a new one is built.
 * Marker taps go through clusterClickListener: a single-item cluster opens its bottom panel via
 * getMarkerClick and setBeanAndBottomLayout, while a larger one zooms the camera to fit its items.
 * The three selection lists are shared by the tree adapters, the drawer listener and the request
 * builders; opening the drawer snapshots them and closing it compares against the snapshot to
 * decide whether to reload. All loading happens only while map_current_state equals
 * MAP_INIT_STATE, and the first-time load runs once per loadFirstData cycle, which the
 * project-switch event resets.
 */
package com.obravik.location_module.ui.location.view;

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
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.CommonGaoDeAMap;
import com.obravik.common_library.widgets.amap.cluster.ClusterClickListener;
import com.obravik.common_library.widgets.amap.cluster.ClusterUtils;
import com.obravik.common_library.widgets.amap.cluster.car.ClusterC;
import com.obravik.common_library.widgets.amap.cluster.car.ClusterOverlayC;
import com.obravik.common_library.widgets.amap.cluster.facility.ClusterF;
import com.obravik.common_library.widgets.amap.cluster.facility.ClusterOverlayF;
import com.obravik.common_library.widgets.amap.cluster.people.ClusterOverlayP;
import com.obravik.common_library.widgets.amap.cluster.people.ClusterP;
import com.obravik.common_library.widgets.amap.cluster.quality.ClusterQ;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.location.adapters.LocationCarFacilityTreeAdapter;
import com.obravik.location_module.ui.location.adapters.LocationPeopleTreeAdapter;
import com.obravik.location_module.ui.location.cluster.quality.ClusterOverlayQ;
import com.obravik.location_module.ui.location.presenter.ILocationContract;
import com.obravik.location_module.ui.location.presenter.LocationPresenter;
import com.obravik.location_module.ui.location.utils.AnimaUtils;
import com.obravik.location_module.ui.location.utils.LocationModuleUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.FacTypeCountListBean;
import com.obravik.network_library.model.GroupVehCountListBean;
import com.obravik.network_library.model.OrgEmpCountListBean;
import com.obravik.network_library.model.TreeItem;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.location.GetLocateSearchBean;
import com.obravik.network_library.model.location.QualityAreasInfoBean;
import com.obravik.network_library.model.login.LoginBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 定位页的基类：地图上按开关显示人员、车辆、设施、样本点（聚合显示），侧拉筛选按组织、车辆分组、
 * 设施类型过滤，点击点位弹出底部详情；另有打卡信息（圆圈范围内的打卡点）和人员网格（道路、人员区域、
 * 设施区域）两组开关。控件由 AbsLocationFragment_ViewBinding 绑定。
 * 子类负责填写底部详情、底部按钮的功能、网格和打卡信息的获取与绘制。
 */
public abstract class AbsLocationFragment extends BaseFragment<ILocationContract.Presenter> implements ILocationContract.View, IGaodeLocationListener {

    /**
     * Uses the runtime subclass's simple name, so log lines written from subclasses carry their
     * own class name.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Created in initData. onClick and setBeanAndBottomLayout use it without a null check, so they
     * rely on initData having run first.
     */
    protected CommonGaoDeAMap gaodeAmap;

    /**
     * 只有初始状态才加载、显示数据和右侧控制按钮
     */
    protected int map_current_state = 1;

    /**
     * The only state value this class compares map_current_state against; refresh, showResult and
     * setMapState all test for it.
     */
    protected static final int MAP_INIT_STATE = 1;

    /**
     * 人员网格下的三个开关：道路、人员区域、设施区域
     */
    protected boolean showGridRoad;
    protected boolean showGridPeopleArea;
    protected boolean showGridFacilityArea;

    /* 侧滑部分 */
    DrawerLayout drawerLayout;
    ImageView peopleTreeRedPointImageView;/*人员树，小红点*/
    ImageView peopleTreeImageView;/*人员树，展开收缩图标*/
    RecyclerView peopleTreeRecyclerView;/*人员树列表*/
    ImageView carTreeRedPointImageView;/*车辆树，小红点*/
    ImageView carTreeImageView;/*车辆树，展开收缩图标*/
    RecyclerView carTreeRecyclerView;/*车辆树列表*/
    ImageView facilityTreeRedPointImageView;/*设施树，小红点*/
    ImageView facilityTreeImageView;/*设施树，展开收缩*/
    RecyclerView facilityTreeRecyclerView;/*设施树列表*/
    TextView clearMenuTextView;/*清除选择*/
    /* 地图部分 */
    TextureMapView mapView;
    ConstraintLayout screeningConstraintLayout;/*筛选*/
    ImageView screeningRedPointImageView;/*筛选小红点*/
    /**
     * Column of right-hand switches; setMapState shows it only in the initial state.
     */
    LinearLayout menuLinearLayout;
    TextView showClockMessageTextView;/*打卡信息*/
    TextView showPersonTextView;/*显示人员*/
    TextView showCarTextView;/*显示车辆*/
    TextView showFacilitiesTextView;/*显示设施*/
    TextView showPersonGridTextView;/*人员网格*/
    TextView showBrochureTextView;/*样本点*/
    /**
     * Holds the three grid sub-switches; setRightViewState shows it only while the person-grid
     * switch is on.
     */
    LinearLayout personGridLinearLayout;
    TextView gridRoadTextView;/*网格道路*/
    TextView gridPeopleAreaTextView;/*人员区域*/
    TextView gridFacilityAreaTextView;/*设施区域*/
    LinearLayout pointLinearLayout;/*打卡信息的范围*/
    TextView showDistanceTextView;
    FrameLayout searchFrameLayout;/*搜索*/

    /*--------------人员基础信息-----------------*/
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
    /*--------------打卡信息-----------------*/
    LinearLayout clockContentLinearLayout;
    TextView clockNameTextView;
    TextView clockJobTextView;
    TextView clockPhoneTextView;
    TextView clockGroupTextView;
    TextView clockTimeTextView;
    TextView clockAddressTextView;
    TextView clockStateTextView;
    ImageView clockPersonImageView;
    ImageView clockImageView;
    TextView clockSeeMoreMsgTextView;
    /*--------------车辆信息-----------------*/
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
    /*--------------样本点信息-----------------*/
    FrameLayout sampleLayout;
    LinearLayout linSampleSiteType;
    TextView tvSampleSiteType;
    TextView tvSampleName;
    TextView tvSampleDutyPerson;
    TextView tvSampleAddress;
    TextView tvSampleTime;
    TextView tvSampleDate;
    LinearLayout linSamplePhone;
    /*--------------设施信息-----------------*/
    FrameLayout facilityContentFrameLayout;
    TextView tvNameF;
    TextView tvTypeF;
    TextView tvCodeF;
    TextView tvStateF;
    TextView tvTimeF;
    TextView tvAddressF;

    /* 搜索选中的点位 */
    private Marker searchMarker;
    /**
     * Marker whose details panel is open. getMarkerClick ignores a second tap on it. Hiding the
     * panels clears its animation and sets it to null, which lets the same marker be opened again.
     */
    protected Marker selectMarker;
    /* 是否已加载过首批数据，切换页面返回时不重复加载 */
    private boolean loadFirstData;

    /**
     * The last car, facility and sample shown in a bottom panel. The bottom buttons act on these
     * values. Each stays null until a panel of that kind has been opened, and it still holds the
     * previous item after the panel closes.
     */
    private CarLocationBean beanCar;
    private FacilityInfoBean beanFacility;
    private QualityAreasInfoBean beanSample;

    /**
     * One overlay per layer, where null means nothing of that layer is drawn. Each is destroyed
     * through its removeMarker method before it is replaced or cleared.
     */
    private ClusterOverlayP mClusterOverlayP;
    private ClusterOverlayC mClusterOverlayC;
    private ClusterOverlayF mClusterOverlayF;
    private ClusterOverlayQ mClusterOverlayQ;

    /**
     * Layer switches read by getOneLevelMapData and onClick. Closing the drawer sets the first
     * three from the tree selections, and search results and project switching turn them all off.
     */
    private boolean isShowMapPerson;
    private boolean isShowMapCar;
    private boolean isShowMapFacility;
    private boolean isShowBrochure;
    private boolean isShowClockMessage;
    private boolean isShowPersonGrid;

    /**
     * isFirstChange marks a camera move in progress, so oldZoom is captured only on the first
     * onCameraChange of a move. onCameraChangeFinish then compares the final zoom against oldZoom
     * and resets the flag.
     */
    private boolean isFirstChange = false;
    private float oldZoom;

    /**
     * peopleTreeAdapter is rebuilt each time the org list arrives, so it can be null before the
     * first response. The car and facility adapters are created once, in initEvent.
     */
    private LocationPeopleTreeAdapter peopleTreeAdapter;
    private LocationCarFacilityTreeAdapter carTreeAdapter;
    private LocationCarFacilityTreeAdapter facilityTreeAdapter;
    /**
     * Deepest child level found while building the org tree. The people adapter is constructed
     * with levelPeople + 2.
     */
    private int levelPeople;

    /**
     * Live drawer selections: org ids, vehicle group ids and facility types. The data requests
     * send them as filters, and an empty list means no filter.
     */
    private final List<String> selectPeopleList = new ArrayList<>();
    private final List<String> selectGroupVehCountListBeanList = new ArrayList<>();
    private final List<String> selectFacTypeCountListBeanList = new ArrayList<>();
    /**
     * Snapshot taken when the drawer opens. When it closes, any difference from the live lists
     * triggers a reload.
     */
    private final List<String> oldSelectPeopleList = new ArrayList<>();
    private final List<String> oldSelectGroupVehCountListBeanList = new ArrayList<>();
    private final List<String> oldSelectFacTypeCountListBeanList = new ArrayList<>();

    /*设置车辆详情*/
    public abstract void setCarLayoutDetails(CarLocationBean carLocationBean);

    /*设置人员详情*/
    public abstract void setPeopleBasicLayoutDetails(EmpLocationBean.DataListBean beanPeople);

    /*车辆底部按钮：1 考勤、2 司机、3 轨迹回放、4 导航*/
    public abstract void carBottomDetailsFunction(CarLocationBean carLocationBean, int type);

    /*设施导航*/
    public abstract void facilityNavigationFunction(FacilityInfoBean facilityInfoBean);

    /*设置设施详情*/
    public abstract void setFacilityLayoutDetails(FacilityInfoBean facilityInfoBean);

    /*设置样本点详情*/
    public abstract void setSampleLayoutDetails(QualityAreasInfoBean qualityAreasInfoBean);

    /*导航到某个位置*/
    public abstract void navigationFunction(String lat, String lng, String address);

    /*打卡信息：以地图中心画出查询范围*/
    public abstract void drawGreenCircle(CameraPosition cameraPosition);

    /*打卡信息：点击范围按钮*/
    public abstract void pointLinearLayoutOnClick(CameraPosition cameraPosition);

    /*打卡信息：获取范围内的打卡点*/
    public abstract void getMessageMapData();

    /*打卡信息：移除打卡点*/
    public abstract void removeMessageMapData();

    /*地图点击*/
    public abstract void aMapOnClick(LatLng latLng);

    /*人员网格*/
    public abstract void getGridData();

    /**
     * Get and remove pairs for each grid sub-switch. onClick calls the single-part getter when
     * another sub-switch is already on, and calls getGridData when this is the first part switched
     * on.
     */
    public abstract void getGridRoadData();

    public abstract void removeGridRoadData();

    public abstract void getGridPeopleAreaData();

    public abstract void removeGridPeopleAreaData();

    public abstract void getGridFacilityAreaData();

    public abstract void removeGridFacilityAreaData();

    /*打卡信息下显示附近的网格*/
    public abstract void getNearGridData();

    public abstract void removeNearGridData();

    /*基类不处理的点位的点击*/
    public abstract void getExMarkerClick(Marker marker);

    /**
     * 点位点击：一个元素的聚合点显示详情，多个元素的聚合点把镜头缩放到能看到所有元素
     */
    private final ClusterClickListener clusterClickListener = marker -> {
        // Collects every item's coordinates for the tapped cluster type. A marker whose object is
        // none of the four cluster types goes straight to getMarkerClick without a size check.
        Object object = marker.getObject();
        List<LatLng> points = new ArrayList<>();
        int size;
        if (object instanceof ClusterP) {
            List<EmpLocationBean.DataListBean> items = ((ClusterP) object).getClusterItems();
            size = CollectionUtils.size(items);
            if (items != null) {
                for (EmpLocationBean.DataListBean item : items) {
                    points.add(toLatLng(item.getPositionLat(), item.getPositionLon()));
                }
            }
        } else if (object instanceof ClusterC) {
            List<CarLocationBean> items = ((ClusterC) object).getClusterItems();
            size = CollectionUtils.size(items);
            if (items != null) {
                for (CarLocationBean item : items) {
                    // Cars use their numeric shift coordinates directly, unlike the other beans,
                    // whose string coordinates go through toLatLng.
                    points.add(new LatLng(item.getVcpShiftLat(), item.getVcpShiftLon()));
                }
            }
        } else if (object instanceof ClusterF) {
            List<FacilityInfoBean> items = ((ClusterF) object).getClusterItems();
            size = CollectionUtils.size(items);
            if (items != null) {
                for (FacilityInfoBean item : items) {
                    points.add(toLatLng(item.getPositionLat(), item.getPositionLon()));
                }
            }
        } else if (object instanceof ClusterQ) {
            List<QualityAreasInfoBean> items = ((ClusterQ) object).getClusterItems();
            size = CollectionUtils.size(items);
            if (items != null) {
                for (QualityAreasInfoBean item : items) {
                    points.add(toLatLng(item.getLat(), item.getLon()));
                }
            }
        } else {
            getMarkerClick(marker);
            return;
        }
        // A size of 0 matches neither branch, so tapping an empty cluster does nothing.
        if (size == 1) {
            getMarkerClick(marker);
        } else if (size > 1) {
            // For example, tapping a cluster of three cars builds bounds that cover all three
            // points, and clusterClickAnimateCamera fits them with 200 px padding.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng point : points) {
                builder.include(point);
            }
            clusterClickAnimateCamera(builder);
        }
    };

    /**
     * Passes each string with the fallback "0" to StrUtil.getDefaultValue and parses the result. A
     * non-numeric string still makes Double.parseDouble throw NumberFormatException.
     */
    private static LatLng toLatLng(String lat, String lon) {
        return new LatLng(Double.parseDouble(StrUtil.getDefaultValue(lat, "0")),
                Double.parseDouble(StrUtil.getDefaultValue(lon, "0")));
    }

    @Override
    public int bindLayout() {
        return R.layout.location_location_abs;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {

    }

    /**
     * The map view gets onCreate before CommonGaoDeAMap wraps it, and then listeners are attached
     * to mAMap. initEvent creates the car and facility adapters before setMapState and
     * setRightViewState apply the initial switch and lock state.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice, which would happen if initData ran again.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
        mapView.onCreate(savedInstanceState);
        gaodeAmap = new CommonGaoDeAMap(requireContext(), mapView, true, false, this);
        // Returning true consumes the tap, so the map skips its own default marker-click behaviour
        // and only the cluster listener reacts.
        gaodeAmap.mAMap.setOnMarkerClickListener(marker -> {
            clusterClickListener.onClick(marker);
            return true;
        });
        gaodeAmap.mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                if (!isFirstChange) {
                    isFirstChange = true;
                    oldZoom = position.zoom;
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                isFirstChange = false;
                // 缩放后关闭底部详情，并通知聚合覆盖物重新计算
                if (position.zoom != oldZoom) {
                    hiddenAllBottomLayoutAndAnimationMaker();
                    EventBusUtils.post(-1171, "");
                }
                // 打卡信息模式下，范围圈跟随地图中心，并重新查询范围内的打卡点
                if (isShowClockMessage) {
                    drawGreenCircle(position);
                    getMessageMapData();
                }
            }
        });
        // Any tap on the bare map closes the open detail panel and resets the selected marker
        // before the subclass handles the click.
        gaodeAmap.mAMap.setOnMapClickListener(latLng -> {
            hiddenAllBottomLayoutAndAnimationMaker();
            aMapOnClick(latLng);
        });
        initEvent();
        setMapState();
        setRightViewState();
    }

    /**
     * 右侧开关的选中状态
     */
    private void setRightViewState() {
        // Rebuilds every switch's look from the flags, so callers change the flags first and then
        // call this once.
        setSwitchState(showClockMessageTextView, isShowClockMessage);
        setSwitchState(showPersonTextView, isShowMapPerson);
        setSwitchState(showCarTextView, isShowMapCar);
        setSwitchState(showFacilitiesTextView, isShowMapFacility);
        setSwitchState(showPersonGridTextView, isShowPersonGrid);
        setSwitchState(showBrochureTextView, isShowBrochure);
        setSwitchState(gridRoadTextView, showGridRoad);
        setSwitchState(gridPeopleAreaTextView, showGridPeopleArea);
        setSwitchState(gridFacilityAreaTextView, showGridFacilityArea);
        // Sub-switch rows follow their parents: the grid sub-switches appear only while person
        // grid is on, and the range button only while clock info is on.
        personGridLinearLayout.setVisibility(isShowPersonGrid ? View.VISIBLE : View.GONE);
        pointLinearLayout.setVisibility(isShowClockMessage ? View.VISIBLE : View.GONE);
    }

    /**
     * The selected state drives the switch background and fake bold marks the active label, and
     * both are set together from one flag.
     */
    private static void setSwitchState(TextView textView, boolean on) {
        textView.setSelected(on);
        textView.getPaint().setFakeBoldText(on);
    }

    /**
     * 侧拉菜单和三棵树
     */
    public void initEvent() {
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                // 选择有变化才重新加载；某棵树有选中就打开对应图层，没有就关闭
                if (!LocationModuleUtils.listIsEquals(selectPeopleList, oldSelectPeopleList)
                        || !LocationModuleUtils.listIsEquals(selectGroupVehCountListBeanList, oldSelectGroupVehCountListBeanList)
                        || !LocationModuleUtils.listIsEquals(selectFacTypeCountListBeanList, oldSelectFacTypeCountListBeanList)) {
                    // Each layer's switch is set from whether its tree has any selection, so
                    // clearing a tree in the drawer also turns that layer off when the drawer
                    // closes.
                    isShowMapPerson = CollectionUtils.isNotEmpty(selectPeopleList);
                    isShowMapCar = CollectionUtils.isNotEmpty(selectGroupVehCountListBeanList);
                    isShowMapFacility = CollectionUtils.isNotEmpty(selectFacTypeCountListBeanList);
                    // Panels are hidden and switches redrawn before refresh, so refresh reloads
                    // with the new flags and filters.
                    hiddenAllBottomLayoutAndAnimationMaker();
                    setRightViewState();
                    refresh();
                }
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                // Copies are taken, not references, so later edits to the live lists show up as
                // differences when the drawer closes.
                oldSelectPeopleList.clear();
                oldSelectGroupVehCountListBeanList.clear();
                oldSelectFacTypeCountListBeanList.clear();
                oldSelectPeopleList.addAll(selectPeopleList);
                oldSelectGroupVehCountListBeanList.addAll(selectGroupVehCountListBeanList);
                oldSelectFacTypeCountListBeanList.addAll(selectFacTypeCountListBeanList);
            }
        });

        // Raw generic adapter; rows are cast to GroupVehCountListBean when the selection is
        // rebuilt.
        carTreeAdapter = new LocationCarFacilityTreeAdapter<GroupVehCountListBean>();
        carTreeRecyclerView.setAdapter(carTreeAdapter);
        carTreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object obj = carTreeAdapter.getItem(position);
            if (obj instanceof GroupVehCountListBean) {
                GroupVehCountListBean bean = (GroupVehCountListBean) obj;
                // Toggles the tapped row and then rebuilds the selection from every checked row.
                // The list therefore follows adapter order, not tap order, and cannot hold
                // duplicates of a row.
                bean.setChecked(!bean.isChecked());
                carTreeAdapter.notifyItemChanged(position);
                selectGroupVehCountListBeanList.clear();
                for (Object item : carTreeAdapter.getData()) {
                    if (((GroupVehCountListBean) item).isChecked()) {
                        selectGroupVehCountListBeanList.add(((GroupVehCountListBean) item).getVehGroupId());
                    }
                }
                changeDrawerLayoutChildViewState();
            }
        });

        // Same toggle-and-rebuild pattern as the car tree, collecting facility type codes instead
        // of group ids.
        facilityTreeAdapter = new LocationCarFacilityTreeAdapter<FacTypeCountListBean>();
        facilityTreeRecyclerView.setAdapter(facilityTreeAdapter);
        facilityTreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object obj = facilityTreeAdapter.getItem(position);
            if (obj instanceof FacTypeCountListBean) {
                FacTypeCountListBean bean = (FacTypeCountListBean) obj;
                bean.setChecked(!bean.isChecked());
                facilityTreeAdapter.notifyItemChanged(position);
                selectFacTypeCountListBeanList.clear();
                for (Object item : facilityTreeAdapter.getData()) {
                    if (((FacTypeCountListBean) item).isChecked()) {
                        selectFacTypeCountListBeanList.add(((FacTypeCountListBean) item).getFacilityType());
                    }
                }
                changeDrawerLayoutChildViewState();
            }
        });
    }

    /**
     * 组织树：层级数在数据回来后才知道，所以每次重新创建适配器
     */
    private void initPeopleTree(List<OrgEmpCountListBean> orgList) {
        // levelPeople restarts at 0 and becomes 1 once any root exists; treeChildren raises it to
        // the level of the deepest org whose child list is non-null. Example: a grandchild at
        // level 2 with a non-null child list gives levelPeople 2, so the adapter is built with 4.
        levelPeople = 0;
        List<MultiItemEntity> list = new ArrayList<>();
        if (orgList != null) {
            for (OrgEmpCountListBean bean : orgList) {
                TreeItem treeItem = new TreeItem();
                treeItem.setLevel(0);
                treeItem.setOrgId(bean.getId());
                treeItem.setOrgName(bean.getOrgName());
                treeItem.setEmpCount(bean.getEmpCount());
                treeItem.setEmpSum(bean.getEmpSum());
                treeItem.setEmpSumAll(bean.getEmpSumAll());
                // hasNext needs a non-empty child list, whereas recursion and the level count in
                // treeChildren only need a non-null one. An empty child list therefore adds depth
                // but no expand arrow.
                treeItem.setHasNext(!ObjectUtils.isEmpty(bean.getChildList()));
                levelPeople = Math.max(levelPeople, 1);
                treeChildren(bean.getChildList(), treeItem, 1);
                list.add(treeItem);
            }
        }
        // The adapter is created after the tree is walked because its depth argument comes from
        // levelPeople. It is handed the current people selection and a last-level click callback
        // that updates the red dots.
        peopleTreeAdapter = new LocationPeopleTreeAdapter(levelPeople + 2);
        peopleTreeAdapter.setSelectList(selectPeopleList);
        peopleTreeAdapter.setOnLastClickListener(this::changeDrawerLayoutChildViewState);
        peopleTreeRecyclerView.setAdapter(peopleTreeAdapter);
        peopleTreeAdapter.setNewData(list);
    }

    /**
     * Recursively appends one TreeItem per org, at the given depth, as sub-items of parent. A null
     * list ends the recursion at that branch.
     */
    private void treeChildren(List<OrgEmpCountListBean> list, TreeItem parent, int level) {
        if (list == null) return;
        for (OrgEmpCountListBean bean : list) {
            TreeItem item = new TreeItem();
            item.setLevel(level);
            item.setOrgId(bean.getId());
            item.setOrgName(bean.getOrgName());
            item.setEmpCount(bean.getEmpCount());
            item.setEmpSum(bean.getEmpSum());
            item.setEmpSumAll(bean.getEmpSumAll());
            item.setHasNext(!ObjectUtils.isEmpty(bean.getChildList()));
            if (bean.getChildList() != null) {
                treeChildren(bean.getChildList(), item, level + 1);
                levelPeople = Math.max(levelPeople, level);
            }
            parent.addSubItem(item);
        }
    }

    /**
     * 树的选择变化后更新小红点和“清除选择”
     */
    private void changeDrawerLayoutChildViewState() {
        // Tree dots use INVISIBLE, which keeps their space in the headers, while the screening dot
        // uses GONE.
        peopleTreeRedPointImageView.setVisibility(CollectionUtils.isEmpty(selectPeopleList) ? View.INVISIBLE : View.VISIBLE);
        carTreeRedPointImageView.setVisibility(CollectionUtils.isEmpty(selectGroupVehCountListBeanList) ? View.INVISIBLE : View.VISIBLE);
        facilityTreeRedPointImageView.setVisibility(CollectionUtils.isEmpty(selectFacTypeCountListBeanList) ? View.INVISIBLE : View.VISIBLE);
        boolean anySelected = CollectionUtils.isNotEmpty(selectPeopleList)
                || CollectionUtils.isNotEmpty(selectGroupVehCountListBeanList)
                || CollectionUtils.isNotEmpty(selectFacTypeCountListBeanList);
        // Clear selection is selectable and enabled only while at least one tree has a selection.
        clearMenuTextView.setSelected(anySelected);
        clearMenuTextView.setEnabled(anySelected);
        screeningRedPointImageView.setVisibility(anySelected ? View.VISIBLE : View.GONE);
    }

    public void drawerLayoutViewOnClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.peopleTreeLinearLayout) {
            toggleTree(peopleTreeRecyclerView, peopleTreeImageView);
        } else if (id == R.id.carTreeLinearLayout) {
            toggleTree(carTreeRecyclerView, carTreeImageView);
        } else if (id == R.id.facilityTreeLinearLayout) {
            toggleTree(facilityTreeRecyclerView, facilityTreeImageView);
        } else if (id == R.id.clearMenuTextView) {
            // Clearing only updates the lists, adapters and dots. The map reloads later, when the
            // drawer closes and the listener sees that the selection changed.
            clearPeopleTreeSelect();
            clearCarTreeSelect();
            clearFacTypeSelect();
            changeDrawerLayoutChildViewState();
        }
    }

    /**
     * Flips a tree list between VISIBLE and GONE and swaps the arrow to match: down when
     * collapsed, up when expanded.
     */
    private static void toggleTree(RecyclerView recyclerView, ImageView arrow) {
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            arrow.setBackgroundResource(R.drawable.common_path_down_c5c5c5_3);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            arrow.setBackgroundResource(R.drawable.common_path_up_c5c5c5_3);
        }
    }

    /**
     * Unlike the car and facility clears, this always clears the list and tolerates a null
     * adapter, since the people adapter only exists after the org list has arrived.
     */
    private void clearPeopleTreeSelect() {
        selectPeopleList.clear();
        if (peopleTreeAdapter != null) {
            peopleTreeAdapter.clearSelect();
            peopleTreeAdapter.setSelectList(selectPeopleList);
        }
    }

    private void clearCarTreeSelect() {
        // The adapter's checked rows are reset only when the list actually had something selected.
        if (CollectionUtils.isNotEmpty(selectGroupVehCountListBeanList)) {
            selectGroupVehCountListBeanList.clear();
            if (carTreeAdapter != null) {
                carTreeAdapter.clearSelect();
            }
        }
    }

    private void clearFacTypeSelect() {
        if (CollectionUtils.isNotEmpty(selectFacTypeCountListBeanList)) {
            selectFacTypeCountListBeanList.clear();
            if (facilityTreeAdapter != null) {
                facilityTreeAdapter.clearSelect();
            }
        }
    }

    /**
     * 按开关状态加载人员、车辆、设施、样本点
     */
    public void getOneLevelMapData() {
        // Each enabled layer gets its own request, and each result arrives separately in
        // showResult under its own method name.
        if (isShowMapPerson) {
            getMapPeopleData();
        }
        if (isShowMapCar) {
            getMapCarData();
        }
        if (isShowMapFacility) {
            getMapFacilityData();
        }
        if (isShowBrochure) {
            getMapBrochureData();
        }
    }

    /**
     * 清除地图并按开关重新加载
     */
    public void refresh() {
        // All overlays are removed first so reloaded ones replace the old ones. Outside the
        // initial state the map is simply left empty.
        clearMap();
        if (map_current_state == MAP_INIT_STATE) {
            getOneLevelMapData();
            // getGridData is called once, whichever of the three sub-switches are on.
            if (showGridRoad || showGridPeopleArea || showGridFacilityArea) {
                getGridData();
            }
            if (isShowClockMessage) {
                getMessageMapData();
            }
        }
    }

    /**
     * Car buttons pass beanCar together with type codes 1 to 4, in the order attendance, driver,
     * track playback, navigation. beanCar is still null if no car panel has been opened yet.
     */
    public void bottomDetailViewOnClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.lin_attendance) { //考勤
            carBottomDetailsFunction(beanCar, 1);
        } else if (id == R.id.lin_driver) { //司机
            carBottomDetailsFunction(beanCar, 2);
        } else if (id == R.id.tv_track) { //轨迹回放
            carBottomDetailsFunction(beanCar, 3);
        } else if (id == R.id.tv_navigation) { //车辆导航
            carBottomDetailsFunction(beanCar, 4);
        } else if (id == R.id.tv_navigation_facility) { //设施导航
            facilityNavigationFunction(beanFacility);
        } else if (id == R.id.lin_sample_phone) { //样本点责任人电话
            // A sample without a duty phone ignores the tap.
            if (beanSample != null && !TextUtils.isEmpty(beanSample.getDutyPhone())) {
                LocationModuleUtils.callPhone(beanSample.getDutyPhone());
            }
        } else if (id == R.id.lin_sample_nav) { //样本点导航
            if (beanSample != null) {
                navigationFunction(beanSample.getLat(), beanSample.getLon(), beanSample.getAddress());
            }
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Every handled tap first closes the detail panels, so toggling a layer or opening the drawer
     * does not leave a stale panel open.
     */
    @Override
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        hiddenAllBottomLayoutAndAnimationMaker();
        int id = view.getId();
        if (id == R.id.screeningConstraintLayout) { //筛选
            drawerLayout.openDrawer(GravityCompat.END);
        } else if (id == R.id.showClockMessageTextView) { //打卡信息
            // Turning clock info on draws the range circle at the current camera position and
            // loads clock points and nearby grids; turning it off undoes all three steps.
            isShowClockMessage = !isShowClockMessage;
            setRightViewState();
            if (isShowClockMessage) {
                drawGreenCircle(gaodeAmap.mAMap.getCameraPosition());
                getMessageMapData();
                getNearGridData();
            } else {
                removeCircle();
                removeMessageMapData();
                removeNearGridData();
            }
        } else if (id == R.id.showPersonTextView) { //人员
            // A search-result marker is removed whenever the person, car or facility layer is
            // toggled.
            removeSearchMarker();
            isShowMapPerson = !isShowMapPerson;
            setRightViewState();
            if (isShowMapPerson) {
                getMapPeopleData();
            } else {
                // Switching a layer off also clears its tree selection and red dots, so the next
                // load of that layer is unfiltered.
                clearPeopleTreeSelect();
                changeDrawerLayoutChildViewState();
                removeMarkerP();
            }
        } else if (id == R.id.showCarTextView) { //车辆
            removeSearchMarker();
            isShowMapCar = !isShowMapCar;
            setRightViewState();
            if (isShowMapCar) {
                getMapCarData();
            } else {
                clearCarTreeSelect();
                changeDrawerLayoutChildViewState();
                removeMarkerC();
            }
        } else if (id == R.id.showFacilitiesTextView) { //设施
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
        } else if (id == R.id.showBrochureTextView) { //样本点
            // Sample points have no tree, so toggling them only loads or removes their overlay.
            isShowBrochure = !isShowBrochure;
            setRightViewState();
            if (isShowBrochure) {
                getMapBrochureData();
            } else {
                removeMarkerQ();
            }
        } else if (id == R.id.showPersonGridTextView) { //人员网格
            // Turning person grid on only shows the sub-switches; nothing loads until a sub-switch
            // is picked. Turning it off removes each part that was drawn and clears all three
            // flags.
            isShowPersonGrid = !isShowPersonGrid;
            if (!isShowPersonGrid) {
                // 关闭人员网格时三个子开关一起关闭
                if (showGridRoad) removeGridRoadData();
                if (showGridPeopleArea) removeGridPeopleAreaData();
                if (showGridFacilityArea) removeGridFacilityAreaData();
                showGridRoad = false;
                showGridPeopleArea = false;
                showGridFacilityArea = false;
            }
            setRightViewState();
        } else if (id == R.id.gridRoadTextView) { //网格道路
            // anyOn is read before the toggle. If another grid part is already on, only the road
            // part is added with getGridRoadData; otherwise getGridData loads from scratch.
            // Example: with people area on and road off, tapping road calls getGridRoadData.
            boolean anyOn = showGridPeopleArea || showGridFacilityArea;
            showGridRoad = !showGridRoad;
            setRightViewState();
            if (!showGridRoad) {
                removeGridRoadData();
            } else if (anyOn) {
                getGridRoadData();
            } else {
                getGridData();
            }
        } else if (id == R.id.gridPeopleAreaTextView) { //人员区域
            // Same rule as the road switch, applied to the people area.
            boolean anyOn = showGridRoad || showGridFacilityArea;
            showGridPeopleArea = !showGridPeopleArea;
            setRightViewState();
            if (!showGridPeopleArea) {
                removeGridPeopleAreaData();
            } else if (anyOn) {
                getGridPeopleAreaData();
            } else {
                getGridData();
            }
        } else if (id == R.id.gridFacilityAreaTextView) { //设施区域
            // Same rule as the road switch, applied to the facility area.
            boolean anyOn = showGridRoad || showGridPeopleArea;
            showGridFacilityArea = !showGridFacilityArea;
            setRightViewState();
            if (!showGridFacilityArea) {
                removeGridFacilityAreaData();
            } else if (anyOn) {
                getGridFacilityAreaData();
            } else {
                getGridData();
            }
        } else if (id == R.id.pointLinearLayout) { //打卡信息范围
            pointLinearLayoutOnClick(gaodeAmap.mAMap.getCameraPosition());
        } else if (id == R.id.locationFrameLayout) { //定位
            // Recentres on the device location when a fix exists; otherwise it shows the location
            // permission dialog.
            if (gaodeAmap.getLocationIsSuccessful()) {
                gaodeAmap.changeCameraLocation();
            } else {
                gaodeAmap.showPermissionDialog(true);
            }
        } else if (id == R.id.refreshFrameLayout) { //刷新
            refresh();
        } else if (id == R.id.searchFrameLayout) { //搜索，结果在 onActivityResult 返回
            // The route is resolved by hand with LogisticsCenter.completion to get the destination
            // class and extras. The activity is then started from this fragment, so the result
            // comes back to this fragment's onActivityResult with request code 100.
            Postcard postcard = ARouter.getInstance().build("/location/locationSearchActivity");
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(getActivity(), postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            startActivityForResult(intent, 100);
        }
    }

    /**
     * 关闭打卡信息时调用；子类在此移除范围圈
     */
    public void removeCircle() {
        // In this class it is called only when clock info is switched off, and it only hides the
        // range button.
        pointLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String methodName) {
        // Responses that arrive after the map has left the initial state are dropped, including
        // tree data.
        if (map_current_state != MAP_INIT_STATE) {
            return;
        }
        // methodName identifies which request answered. The casts below expect each code's result
        // to have the matching type.
        if (TextUtils.equals(LocationPresenter.codeOrgEmpCountList, methodName)) { //人员树
            initPeopleTree((List<OrgEmpCountListBean>) result);
        } else if (TextUtils.equals(LocationPresenter.codeGroupVehCountList, methodName)) { //车辆树
            carTreeAdapter.setNewData((List<GroupVehCountListBean>) result);
        } else if (TextUtils.equals(LocationPresenter.codeFacTypeCountList, methodName)) { //设施树
            facilityTreeAdapter.setNewData((List<FacTypeCountListBean>) result);
        } else if (TextUtils.equals(LocationPresenter.codeEmpLocation, methodName)) { //人员
            EmpLocationBean bean = (EmpLocationBean) result;
            // An empty response leaves the layer empty, because getMapPeopleData already removed
            // the old overlay before sending the request.
            if (bean == null || CollectionUtils.isEmpty(bean.getDataList())) return;
            removeMarkerP();
            // Stored so that removeMarkerP can destroy it later. The overlay gets the application
            // context rather than the activity.
            mClusterOverlayP = new ClusterOverlayP(gaodeAmap.mAMap, bean.getDataList(), clusterSize(), requireActivity().getApplicationContext());
        } else if (TextUtils.equals(LocationPresenter.codeVehLocation, methodName)) { //车辆
            List<CarLocationBean> list = (List<CarLocationBean>) result;
            if (CollectionUtils.isEmpty(list)) return;
            removeMarkerC();
            mClusterOverlayC = new ClusterOverlayC(gaodeAmap.mAMap, list, clusterSize(), requireActivity().getApplicationContext());
        } else if (TextUtils.equals(LocationPresenter.codeFacilityList, methodName)) { //设施
            List<FacilityInfoBean> list = (List<FacilityInfoBean>) result;
            if (CollectionUtils.isEmpty(list)) return;
            removeMarkerF();
            mClusterOverlayF = new ClusterOverlayF(gaodeAmap.mAMap, list, clusterSize(), requireActivity().getApplicationContext());
        } else if (TextUtils.equals("getQualityAreasInfo", methodName)) { //样本点
            List<QualityAreasInfoBean> list = (List<QualityAreasInfoBean>) result;
            if (CollectionUtils.isEmpty(list)) return;
            removeMarkerQ();
            mClusterOverlayQ = new ClusterOverlayQ(gaodeAmap.mAMap, list, clusterSize(), requireActivity().getApplicationContext());
        } else if (TextUtils.equals(LocationPresenter.codeAddAttention, methodName)) { //关注、取消关注
            if (beanCar != null) {
                // The attention response only flips the flag locally between "1" and "0" and
                // redraws the car panel. The response body is not read, so beanCar must still be
                // the car that was toggled.
                beanCar.setIsUserAttended(TextUtils.equals("1", beanCar.getIsUserAttended()) ? "0" : "1");
                setCarLayoutDetails(beanCar);
            }
        }
    }

    /**
     * 聚合半径：80dp
     */
    private int clusterSize() {
        return ClusterUtils.dp2px(requireActivity().getApplicationContext(), 80.0f);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void getPoiResult(PoiResultV2 poiResult) {
        IGaodeLocationListener.super.getPoiResult(poiResult);
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

    }

    @Override
    public void gaodeLocationFailt() {

    }

    /*---------- 底部详情 ----------*/

    /**
     * 显示给定的底部详情，隐藏其它详情
     */
    public void showBottomViewVisibility(View view) {
        // Panels are matched by view id. Passing a view that is none of the five hides them all,
        // and a null view leaves every panel as it is. The slide-in animation runs only when a
        // panel goes from hidden to shown, so showing the open panel again does not replay it.
        View[] panels = {basicLinearLayout, clockContentLinearLayout, carFrameLayout, sampleLayout, facilityContentFrameLayout};
        for (View panel : panels) {
            if (panel == null || view == null) continue;
            if (panel.getId() == view.getId()) {
                if (panel.getVisibility() != View.VISIBLE) {
                    panel.setVisibility(View.VISIBLE);
                    AnimaUtils.getInstance().animateMoveIn(panel);
                }
            } else if (panel.getVisibility() != View.GONE) {
                panel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏底部详情并把选中的点位恢复原大小
     */
    private void hiddenAllBottomLayoutAndAnimationMaker() {
        // Clearing selectMarker here is what lets the next tap on the same marker open its panel
        // again.
        if (selectMarker != null) {
            selectMarker.setAnimation(null);
            selectMarker = null;
        }
        View[] panels = {basicLinearLayout, clockContentLinearLayout, carFrameLayout, sampleLayout, facilityContentFrameLayout};
        for (View panel : panels) {
            if (panel != null && panel.getVisibility() == View.VISIBLE) {
                panel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 清除地图上的点位（网格和打卡点由子类处理）
     */
    public void clearMap() {
        removeMarkerP();
        removeMarkerC();
        removeMarkerF();
        removeMarkerQ();
        removeSearchMarker();
        hiddenAllBottomLayoutAndAnimationMaker();
    }

    /**
     * The overlay's onDestroy runs before the field is nulled, and a null field makes repeated
     * removals do nothing. removeMarkerC, removeMarkerF and removeMarkerQ follow the same pattern.
     */
    private void removeMarkerP() {
        if (mClusterOverlayP != null) {
            mClusterOverlayP.onDestroy();
            mClusterOverlayP = null;
        }
    }

    private void removeMarkerC() {
        if (mClusterOverlayC != null) {
            mClusterOverlayC.onDestroy();
            mClusterOverlayC = null;
        }
    }

    private void removeMarkerF() {
        if (mClusterOverlayF != null) {
            mClusterOverlayF.onDestroy();
            mClusterOverlayF = null;
        }
    }

    private void removeMarkerQ() {
        if (mClusterOverlayQ != null) {
            mClusterOverlayQ.onDestroy();
            mClusterOverlayQ = null;
        }
    }

    /**
     * selectMarker is cleared too, because onActivityResult selects the search marker right after
     * adding it, and the selection must not outlive the removed marker.
     */
    private void removeSearchMarker() {
        if (searchMarker != null) {
            searchMarker.remove();
            searchMarker = null;
            selectMarker = null;
        }
    }

    /**
     * 人员：有组织选择时只查这些组织
     */
    private void getMapPeopleData() {
        // Without a presenter the request is skipped and the existing overlay stays.
        if (mPresenter == null) return;
        // The old overlay is removed before the request, so the layer is empty until the response
        // arrives.
        removeMarkerP();
        HttpParams params = new HttpParams(URLs.EMP_LOCATION);
        if (CollectionUtils.isNotEmpty(selectPeopleList)) {
            // A copy of the selection is sent rather than the live list.
            params.put("orgIdList", new ArrayList<>(selectPeopleList));
        }
        mPresenter.getEmpLocation(params);
    }

    /**
     * 车辆：有分组选择时只查这些分组
     */
    private void getMapCarData() {
        if (mPresenter == null) return;
        removeMarkerC();
        // Vehicle requests go through the transmit endpoint. methodName names the remote call, and
        // param carries the filter as a JSON string, which is "{}" when no group is selected.
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getVehLocation.do");
        Map<String, Object> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(selectGroupVehCountListBeanList)) {
            map.put("vehGroupIdList", new ArrayList<>(selectGroupVehCountListBeanList));
        }
        httpParams.put("param", JSON.toJSONString(map));
        mPresenter.getVehLocation(httpParams);
    }

    /**
     * 设施：有类型选择时只查这些类型
     */
    private void getMapFacilityData() {
        if (mPresenter == null) return;
        removeMarkerF();
        // Same transmit shape as the car request, with typeList as the key. For example, selecting
        // types A and B gives param {"typeList":["A","B"]}.
        Map<String, Object> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(selectFacTypeCountListBeanList)) {
            map.put("typeList", new ArrayList<>(selectFacTypeCountListBeanList));
        }
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getFacilityList.do");
        httpParams.put("param", JSON.toJSONString(map));
        mPresenter.getFacilityList(httpParams);
    }

    /**
     * 样本点
     */
    private void getMapBrochureData() {
        if (mPresenter == null) return;
        removeMarkerQ();
        // showResult matches sample results by this same string.
        mPresenter.getQualityAreasInfo("getQualityAreasInfo");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType eventType) {
        if (eventType == null) return;
        // 切换项目：清空选择和图层，下次显示时重新加载
        if (eventType.getEventCode() == -888 && loadFirstData) {
            // The reset runs only after a first load; a project-switch event that arrives before
            // the fragment has loaded anything is ignored.
            if (carTreeAdapter != null) {
                // Setting null data empties both tree lists until initDrawerLayoutData requests
                // them again.
                carTreeAdapter.setNewData(null);
            }
            if (facilityTreeAdapter != null) {
                facilityTreeAdapter.setNewData(null);
            }
            clearPeopleTreeSelect();
            clearCarTreeSelect();
            clearFacTypeSelect();
            changeDrawerLayoutChildViewState();
            // Returning to the initial state lets setMapState show the switches again and unlock
            // the drawer.
            map_current_state = MAP_INIT_STATE;
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawers();
            }
            setMapState();
            isShowMapPerson = false;
            isShowMapCar = false;
            isShowMapFacility = false;
            isShowBrochure = false;
            setRightViewState();
            clearMap();
            // Clearing loadFirstData makes the next onResumeFunction request the dictionary and
            // tree data again, recentre the camera and refresh.
            loadFirstData = false;
        }
    }

    public void setMapState() {
        // Outside the initial state, the switches, filter and search are hidden and the drawer is
        // locked closed, matching showResult and refresh, which do nothing in that state.
        boolean init = map_current_state == MAP_INIT_STATE;
        menuLinearLayout.setVisibility(init ? View.VISIBLE : View.GONE);
        screeningConstraintLayout.setVisibility(init ? View.VISIBLE : View.GONE);
        searchFrameLayout.setVisibility(init ? View.VISIBLE : View.GONE);
        drawerLayout.setDrawerLockMode(init ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public ILocationContract.Presenter initPresenter() {
        return new LocationPresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A fragment that is hidden and shown in place gets no onResume, so visibility changes are
        // routed here to the same resume and pause work.
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            onResumeFunction();
        } else {
            onPauseFunction();
        }
    }

    /**
     * 每个加载周期只取一次码表、侧拉数据、回到项目中心并刷新；地图每次都恢复
     */
    private void onResumeFunction() {
        // The loadFirstData flag stops tab switches from reloading; only the project-switch event
        // clears it.
        if (!loadFirstData) {
            loadFirstData = true;
            mPresenter.getRangeSysDic(URLs.GET_RANGE_SYS_DIC_URL);
            moveToProjectCenter();
            initDrawerLayoutData();
            refresh();
        }
        // The map is resumed on every resume, loaded or not.
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    @Override
    public void isStart() {
        // 首次进入默认显示车辆
        removeSearchMarker();
        // Turns the car layer on and loads it without touching the other switches.
        isShowMapCar = true;
        setRightViewState();
        getMapCarData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is false for a hidden fragment, so a hidden fragment does not load when its
        // activity resumes; onHiddenChanged handles it once it is shown.
        if (isVisible()) {
            onResumeFunction();
        }
    }

    private void onPauseFunction() {
        // Skipped until a first load has happened.
        if (loadFirstData && gaodeAmap != null) {
            gaodeAmap.onPauseAmap();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseFunction();
    }

    @Override
    public void onDestroy() {
        // Unregisters before tearing down the map, so a project-switch event cannot reach the
        // fragment while it is being destroyed.
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
        if (gaodeAmap != null) {
            // Overlays and panels are cleared before the map itself is destroyed.
            clearMap();
            gaodeAmap.amapDestory();
        }
        super.onDestroy();
    }

    /**
     * 镜头移到项目中心
     */
    public void moveToProjectCenter() {
        LoginBean.ProjectListBean project = Storage.getInstance().getProjectInfo();
        if (project == null) return;
        String lat = project.getPositionLat();
        String lon = project.getPositionLon();
        // Empty or "0" coordinates leave the camera where it is. Otherwise the camera moves to the
        // project position at zoom 13.5. A non-numeric string would make parseDouble throw.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon) && !TextUtils.equals("0", lat) && !TextUtils.equals("0", lon)) {
            if (gaodeAmap != null) {
                gaodeAmap.changeCameraLocation(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)), 13.5f);
            }
        }
    }

    /**
     * 侧拉的三棵树
     */
    private void initDrawerLayoutData() {
        if (mPresenter == null) return;
        // Requests the three drawer lists. The vehicle and facility selections are cleared because
        // the new rows replace the old ones, while the people selection is kept and handed to the
        // rebuilt adapter in initPeopleTree.
        HttpParams peopleParams = new HttpParams(URLs.ORG_EMP_COUNT_LIST);
        peopleParams.put("selectAll", false);
        peopleParams.put("isPersonnel", true);
        peopleParams.put("showUnOrg", "0");
        mPresenter.getOrgEmpCountList(peopleParams, false);
        selectGroupVehCountListBeanList.clear();
        mPresenter.getGroupVehCountList(new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT), false);
        selectFacTypeCountListBeanList.clear();
        mPresenter.getFacTypeCountList(new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 搜索页返回 200：清空图层，只显示搜到的人员（1）、车辆（2）或设施（3）
        if (requestCode == 100 && resultCode == 200 && data != null) {
            clearPeopleTreeSelect();
            clearCarTreeSelect();
            clearFacTypeSelect();
            changeDrawerLayoutChildViewState();
            isShowMapPerson = false;
            isShowMapCar = false;
            isShowMapFacility = false;
            isShowBrochure = false;
            setRightViewState();
            clearMap();
            // The search result is written to JSON with Gson and read back as the bean type named
            // by searchType, so only fields with matching names carry over. An unknown searchType
            // adds no marker.
            Serializable extra = data.getSerializableExtra("result");
            if (extra instanceof GetLocateSearchBean) {
                GetLocateSearchBean bean = (GetLocateSearchBean) extra;
                String json = GsonUtils.toJson(bean);
                try {
                    Object object = null;
                    if (TextUtils.equals(bean.getSearchType(), "1")) {
                        object = GsonUtils.fromJson(json, EmpLocationBean.DataListBean.class);
                    } else if (TextUtils.equals(bean.getSearchType(), "2")) {
                        object = GsonUtils.fromJson(json, CarLocationBean.class);
                    } else if (TextUtils.equals(bean.getSearchType(), "3")) {
                        object = GsonUtils.fromJson(json, FacilityInfoBean.class);
                    }
                    if (object != null) {
                        searchMarker = LocationModuleUtils.addSingleObjectMarker(requireActivity(), object, gaodeAmap.mAMap);
                    }
                    // Opening the new marker shows its panel and makes it selectMarker, provided
                    // its object is one of the four bean types.
                    if (searchMarker != null) {
                        getMarkerClick(searchMarker);
                    }
                } catch (Exception e) {
                    MLog.e(TAG, "搜索返回解析异常：" + e);
                }
            }
        }
    }

    @Override
    public void getMarkerClick(Marker marker) {
        // Tapping the already selected marker does nothing until the panels are hidden.
        if (selectMarker != null && TextUtils.equals(selectMarker.getId(), marker.getId())) {
            return;
        }
        Object object = marker.getObject();
        Object item = object;
        // A cluster shows its first item. clusterClickListener sends only single-item clusters
        // here, but search markers and non-cluster markers also arrive through this method.
        if (object instanceof ClusterP) {
            item = first(((ClusterP) object).getClusterItems());
        } else if (object instanceof ClusterC) {
            item = first(((ClusterC) object).getClusterItems());
        } else if (object instanceof ClusterF) {
            item = first(((ClusterF) object).getClusterItems());
        } else if (object instanceof ClusterQ) {
            item = first(((ClusterQ) object).getClusterItems());
        }
        if (item instanceof EmpLocationBean.DataListBean || item instanceof CarLocationBean
                || item instanceof FacilityInfoBean || item instanceof QualityAreasInfoBean) {
            setBeanAndBottomLayout(item);
            selectMarker = marker;
        } else {
            // Anything else, including an empty cluster whose first item is null, goes to the
            // subclass.
            getExMarkerClick(marker);
        }
    }

    private static Object first(List<?> list) {
        return CollectionUtils.isNotEmpty(list) ? list.get(0) : null;
    }

    /**
     * 填写并弹出对应的底部详情，镜头移到该位置（保持缩放级别）
     */
    private void setBeanAndBottomLayout(Object object) {
        // Person, facility and sample coordinates are parsed only when both strings are non-empty,
        // and car coordinates are skipped when either is 0. Without coordinates the panel still
        // opens but the camera does not move.
        LatLng latLng = null;
        if (object instanceof EmpLocationBean.DataListBean) { //人员
            EmpLocationBean.DataListBean beanPeople = (EmpLocationBean.DataListBean) object;
            setPeopleBasicLayoutDetails(beanPeople);
            showBottomViewVisibility(basicLinearLayout);
            if (!TextUtils.isEmpty(beanPeople.getPositionLat()) && !TextUtils.isEmpty(beanPeople.getPositionLon())) {
                latLng = toLatLng(beanPeople.getPositionLat(), beanPeople.getPositionLon());
            }
        } else if (object instanceof CarLocationBean) { //车
            beanCar = (CarLocationBean) object;
            setCarLayoutDetails(beanCar);
            showBottomViewVisibility(carFrameLayout);
            if (beanCar.getVcpShiftLat() != 0 && beanCar.getVcpShiftLon() != 0) {
                latLng = new LatLng(beanCar.getVcpShiftLat(), beanCar.getVcpShiftLon());
            }
        } else if (object instanceof FacilityInfoBean) { //设施
            beanFacility = (FacilityInfoBean) object;
            setFacilityLayoutDetails(beanFacility);
            showBottomViewVisibility(facilityContentFrameLayout);
            if (!TextUtils.isEmpty(beanFacility.getPositionLat()) && !TextUtils.isEmpty(beanFacility.getPositionLon())) {
                latLng = toLatLng(beanFacility.getPositionLat(), beanFacility.getPositionLon());
            }
        } else if (object instanceof QualityAreasInfoBean) { //样本点
            beanSample = (QualityAreasInfoBean) object;
            setSampleLayoutDetails(beanSample);
            showBottomViewVisibility(sampleLayout);
            if (!TextUtils.isEmpty(beanSample.getLat()) && !TextUtils.isEmpty(beanSample.getLon())) {
                latLng = toLatLng(beanSample.getLat(), beanSample.getLon());
            }
        }
        if (latLng != null) {
            // Keeps the current zoom, so opening details only pans the map.
            gaodeAmap.changeCameraLocation(latLng, gaodeAmap.mAMap.getCameraPosition().zoom);
        }
    }

    /**
     * 镜头缩放到能显示聚合点内所有元素
     */
    public void clusterClickAnimateCamera(LatLngBounds.Builder builder) {
        // 200 is the padding in pixels kept between the fitted bounds and the map edges.
        gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
    }
}
