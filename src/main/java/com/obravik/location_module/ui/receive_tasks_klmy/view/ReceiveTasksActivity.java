/*
 * Shows collection vehicles and facilities on an AMap map as two marker cluster layers, with a
 * filtered vehicle list, a search box and detail panels. isStart asks the presenter for task
 * types. showResult then selects the first type and requests core data for it. The core-data
 * result tags vehicles "1" and facilities "2", builds the overlays and fills the list. Marker
 * taps, list rows and search hits all end in searchAfterAction, which centres the camera and fills
 * one of three panels. Every view field is assigned only in initEventAndData, so that must run
 * before any callback that touches these views.
 */
package com.obravik.location_module.ui.receive_tasks_klmy.view;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchView;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.cluster.ClusterUtils;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.receive_tasks_klmy.adapter.ReceiveTaskCarListAdapter;
import com.obravik.location_module.ui.receive_tasks_klmy.adapter.ReceiveTaskSearchAdapter;
import com.obravik.location_module.ui.receive_tasks_klmy.adapter.ReceiveTasksAdapter;
import com.obravik.location_module.ui.receive_tasks_klmy.adapter.ReceiveTasksBottomAdapter;
import com.obravik.location_module.ui.receive_tasks_klmy.cluster.Cluster;
import com.obravik.location_module.ui.receive_tasks_klmy.cluster.ClusterClickListener;
import com.obravik.location_module.ui.receive_tasks_klmy.cluster.ClusterOverlay;
import com.obravik.location_module.ui.receive_tasks_klmy.presenter.IReceiveTasksContract;
import com.obravik.location_module.ui.receive_tasks_klmy.presenter.ReceiveTasksPresenter;
import com.obravik.network_library.model.location.CollectTaskTypeBean;
import com.obravik.network_library.model.location.FacDetailBean;
import com.obravik.network_library.model.location.GarbageVehDetailBean;
import com.obravik.network_library.model.location.QueryCoreCarDetailBean;
import com.obravik.network_library.model.location.QueryCoreChildBean;
import com.obravik.network_library.model.location.QueryCoreDataBean;
import com.obravik.network_library.model.login.LoginBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 收运列表
 *
 * </pre>
 */
@Route(path = "/location/receiveTasksActivity")
public class ReceiveTasksActivity extends BaseMvpActivity<IReceiveTasksContract.Presenter> implements IReceiveTasksContract.View, IGaodeLocationListener {
    // 选择类型
    private CollectTaskTypeBean selectCollectTaskTypeBean;

    // 收运列表
    private RecyclerView recyclerView;
    /**
     * Holds only the vehicles whose task id is non-empty, as filtered by processCarList.
     */
    private ReceiveTasksAdapter receiveTasksAdapter;
    /**
     * Vehicle beans from the last query result that had vehicles, each tagged with device type
     * "1"; searchAction matches them by license.
     */
    private List<QueryCoreChildBean> carList;
    /**
     * Facility beans from the last query result that had facilities, tagged "2"; searchAction
     * matches them by facility name.
     */
    private List<QueryCoreChildBean> faList;

    // 底部收运类型
    private RecyclerView bottomRecyclerView;
    /**
     * Task type options; after a tap, only the tapped item has its select flag set.
     */
    private ReceiveTasksBottomAdapter receiveTasksBottomAdapter;

    // 搜索结果
    private RecyclerView searchRecyclerView;
    /**
     * Holds the vehicle and facility matches for the text in the search box.
     */
    private ReceiveTaskSearchAdapter receiveTaskSearchAdapter;

    // 车辆信息
    private ConstraintLayout carConstraintLayout;
    private TextView taskNameTextView;// 任务名称
    private TextView timesTextView;// 任务收运总量
    private TextView totalRealSiteCountTextView;// 任务已收运总量
    private TextView licenseTextView;// 车牌号
    private TextView mileageTextView;// 运输里程
    private TextView scheduleTimeTextView;// 计划时间
    private TextView workscheduleTimeTextView;//  作业时长
    private TextView totalCollectCountTextView;// 收运总量
    private TextView yiTimesTextView;// 已收运总量

    // 车辆信息
    private ConstraintLayout carListConstraintLayout;
    private TextView vehTextView;// 车牌号
    private TextView vehClassNameTextView;// 车辆车型
    private TextView workTimeTextView;// 车辆作业时长
    private TextView mileageListTextView;// 车辆里程
    private TextView driveTimeTextView;// 驾驶时间
    private TextView collectCountTextView;// 车辆收运总量
    private TextView realCollectCountTextView;// 车辆实际收运总量
    private RecyclerView siteRecyclerView;
    private ReceiveTaskCarListAdapter receiveTaskCarListAdapter;

    // 地点信息
    private ConstraintLayout facilityConstraintLayout;
    /**
     * Its onCreate, resume, pause and destroy steps are forwarded from this activity, partly
     * through gaodeAmap.
     */
    private TextureMapView mapView;

    /**
     * Wraps the map; its mAMap is used directly for listeners and overlays, and the field is set
     * to null in onDestroy.
     */
    private GaodeAmap gaodeAmap;
    /**
     * Button that recentres the map on the device position.
     */
    private FrameLayout locationFrameLayout;
    /**
     * Button that reloads the task types.
     */
    private FrameLayout refreshFrameLayout;

    private TextView nameTextView;// 预警名称姓名
    private TextView addressTextView;// 预警地点
    private TextView timeTextView;// 预警时间
    private TextView manYiTextView;// 是否满溢
    private TextView statusTextView;// 工单状态
    private TextView onlineTextView;// 工单在线状态
    private LinearLayout seeLinearLayout;// 查看详情

    /**
     * Its text changes drive searchAction through getText in initEventAndData.
     */
    private CommonSearchView commonSearchView;

    // 车辆
    private ClusterOverlay<QueryCoreChildBean> mClusterOverlay;
    // 设施
    private ClusterOverlay<QueryCoreChildBean> mClusterOverlayF;

    /**
     * Static accessor used by the anonymous listeners below to reach this instance's map wrapper.
     */
    public static GaodeAmap getGaodeAmap(ReceiveTasksActivity activity) {
        return activity.gaodeAmap;
    }

    /**
     * Returns null until a query result has contained at least one vehicle.
     */
    public static ClusterOverlay getClusterOverlay(ReceiveTasksActivity activity) {
        return activity.mClusterOverlay;
    }
    /**
     * Returns null until a query result has contained at least one facility.
     */
    public static ClusterOverlay getFacilityClusterOverlay(ReceiveTasksActivity activity) {
        return activity.mClusterOverlayF;
    }

    public static RecyclerView getSearchRecyclerView(ReceiveTasksActivity activity) {
        return activity.searchRecyclerView;
    }

    /**
     * Entry point used by the search box callback to run searchAction on this instance.
     */
    public static void runSearchText(ReceiveTasksActivity activity, String value) {
        activity.searchAction(value);
    }

    /**
     * Keeps beans whose task id is neither null nor empty. For example, ids "a", "" and null leave
     * only the "a" bean. A null or empty input replaces the list with an empty one.
     */
    private void processCarList(List<QueryCoreChildBean> data) {
        List<QueryCoreChildBean> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(data)) {
            for (QueryCoreChildBean bean : data) {
                if (!TextUtils.isEmpty(bean.getTaskId())) {
                    list.add(bean);
                }
            }
        }
        receiveTasksAdapter.setNewData(list);
    }

    /**
     * Both overlays are destroyed first, so markers of the previous type are cleared even when no
     * type is selected and no request is sent.
     */
    private void queryCoreData() {
        removeMarkerF();
        removeMarkerC();
        if (selectCollectTaskTypeBean != null) {
            mPresenter.queryCoreData(selectCollectTaskTypeBean.getType());
        }
    }

    private void removeMarkerC() {
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
    }

    private void removeMarkerF() {
        if (mClusterOverlayF != null) {
            mClusterOverlayF.onDestroy();
        }
    }

    /**
     * Matches with String.contains, so the match is case-sensitive and on substrings: "A1" finds
     * license "XA12". Vehicle matches come before facility matches. A null license or name goes
     * through StrUtil.getDefaultValue before matching.
     */
    private void searchAction(String value) {
        List<QueryCoreChildBean> carSearchList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(carList)) {
            for (QueryCoreChildBean bean : carList) {
                if (StrUtil.getDefaultValue(bean.getLicense()).contains(value)) {
                    carSearchList.add(bean);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(faList)) {
            for (QueryCoreChildBean bean : faList) {
                if (StrUtil.getDefaultValue(bean.getFacilityName()).contains(value)) {
                    carSearchList.add(bean);
                }
            }
        }
        receiveTaskSearchAdapter.setNewData(carSearchList);
    }

    /**
     * Centres the camera at zoom 19 on the bean's parsed coordinates. It hides all three panels,
     * then shows the one that fits the device type and the selected task type.
     */
    private void searchAfterAction(QueryCoreChildBean bean) {
        gaodeAmap.changeCameraLocation(new LatLng(StrUtil.parserDouble(bean.getLat()), StrUtil.parserDouble(bean.getLon())), 19);
        if (TextUtils.equals(bean.getDeviceType(), "1")) {
            // 车辆设备
            facilityConstraintLayout.setVisibility(View.GONE);
            carListConstraintLayout.setVisibility(View.GONE);
            carConstraintLayout.setVisibility(View.GONE);

            // For task type "3" the vehicle gets the panel with per-site collection rows; every
            // other type gets the task summary panel.
            if (TextUtils.equals(selectCollectTaskTypeBean.getType(), "3")) {
                carListConstraintLayout.setVisibility(View.VISIBLE);
                GarbageVehDetailBean garbageVehDetailBean = bean.getGarbageVehDetail();
                // A missing detail is replaced by an empty bean, so every label is rewritten
                // through getDefaultValue rather than keeping the last vehicle's text.
                if (garbageVehDetailBean == null) {
                    garbageVehDetailBean = new GarbageVehDetailBean();
                }
                vehTextView.setText(StrUtil.getDefaultValue(garbageVehDetailBean.getLicense()));
                vehClassNameTextView.setText(StrUtil.getDefaultValue(garbageVehDetailBean.getVehClassName()));
                workTimeTextView.setText(StrUtil.getDefaultValue(garbageVehDetailBean.getWorkTime()));
                mileageListTextView.setText(StrUtil.getDefaultValue(garbageVehDetailBean.getDriveMileage()));
                driveTimeTextView.setText(StrUtil.getDefaultValue(garbageVehDetailBean.getDriveTime()));
                realCollectCountTextView.setText(StrUtil.getDefaultValue(garbageVehDetailBean.getRealCollectCount()));
                collectCountTextView.setText(StrUtil.getDefaultValue(garbageVehDetailBean.getCollectCount()));

                // Fills the site list inside the panel from the detail's facility list.
                receiveTaskCarListAdapter.setNewData(garbageVehDetailBean.getFacList());
            } else {
                carConstraintLayout.setVisibility(View.VISIBLE);
                // Same rule as above: a null detail becomes an empty bean so no stale values stay
                // on screen.
                QueryCoreCarDetailBean vehDetailBean = bean.getVehDetail();
                if (vehDetailBean == null) {
                    vehDetailBean = new QueryCoreCarDetailBean();
                }
                taskNameTextView.setText(StrUtil.getDefaultValue(vehDetailBean.getTaskName()));
                timesTextView.setText(StrUtil.getDefaultValue(vehDetailBean.getTotalRealCollectCount()));
                totalRealSiteCountTextView.setText(StrUtil.getDefaultValue(vehDetailBean.getTotalRealSiteCount()));
                licenseTextView.setText(StrUtil.getDefaultValue(vehDetailBean.getLicense()));
                mileageTextView.setText(StrUtil.getDefaultValue(vehDetailBean.getDriveMileage()));
                scheduleTimeTextView.setText(StrUtil.getDefaultValue(vehDetailBean.getScheduleTime()));
                workscheduleTimeTextView.setText(StrUtil.getDefaultValue(vehDetailBean.getWorkTime()));
                totalCollectCountTextView.setText(StrUtil.getDefaultValue(vehDetailBean.getTotalCollectCount()));
                yiTimesTextView.setText(StrUtil.getDefaultValue(vehDetailBean.getRealCollectCount()));
            }

        } else {
            // 设备设施
            facilityConstraintLayout.setVisibility(View.VISIBLE);
            carConstraintLayout.setVisibility(View.GONE);
            carListConstraintLayout.setVisibility(View.GONE);
            // Any bean whose device type is not "1" lands here, including facilities tagged "2".
            FacDetailBean facDetailBean = bean.getFacDetail();
            if (facDetailBean == null) {
                facDetailBean = new FacDetailBean();
            }
            // Captured as an effectively final local so the click listener below opens the task of
            // this bean, not a later one.
            String taskId = facDetailBean.getTaskId();
            nameTextView.setText(StrUtil.getDefaultValue(facDetailBean.getFacilityName()));
            addressTextView.setText(StrUtil.getDefaultValue(facDetailBean.getAddress()));
            timeTextView.setText(StrUtil.getDefaultValue(facDetailBean.getAlarmTime()));
            manYiTextView.setText(StrUtil.getDefaultValue(facDetailBean.getGarbageOverflow()));
            statusTextView.setText(StrUtil.getDefaultValue(facDetailBean.getTaskStatus()));
            // Maps the online flag to the two fixed labels.
            onlineTextView.setText(StrUtil.getDefaultValue(facDetailBean.isOnline() ? "在线" : "离线"));
            // The details link needs both a task id and the smart-bucket flag. Otherwise the row
            // is hidden, so the listener set for an earlier bean cannot be reached.
            if (!TextUtils.isEmpty(taskId) && facDetailBean.isSmartBucket()) {
                seeLinearLayout.setVisibility(View.VISIBLE);
                seeLinearLayout.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Appends "&id=" and the task id to the public H5 path. The result goes to
                        // the hybrid web view route as the "toUrl" extra.
                        String toUrl = UrlPath.getInstance().getPublicUrl("/h5/klmy-businessDist/#/car-dispatch-detail");
                        toUrl += "&id=" + taskId;
                        ARouter.getInstance().build("/common/hybridWebViewActivity")
                                .withString("toUrl", toUrl)
                                .navigation(ReceiveTasksActivity.this.atys);
                    }
                });
            } else {
                seeLinearLayout.setVisibility(View.GONE);
            }
        }
    }

    //聚合点点击，调整可视区域
    public void clusterClickAnimateCamera(LatLngBounds.Builder builder) {
        // Fits the camera to the bounds with 200 pixels of padding on each side, animated.
        LatLngBounds build = builder.build();
        gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(build, 200));
    }


    /**
     * A cluster with one item opens that item's details. A larger cluster zooms to the bounds of
     * its items: three beans at different points give a box around all three. Items that are not
     * QueryCoreChildBean are left out of the bounds. A marker whose object is not a Cluster goes
     * to getMarkerClick, which ignores it.
     */
    private final ClusterClickListener clusterClickListener = marker -> {
        Object object = marker.getObject();
        if (object instanceof Cluster) {
            Cluster cluster = (Cluster) object;
            List<Object> clusterItems = cluster.getClusterItems();
            if (CollectionUtils.size(clusterItems) == 1) {
                getMarkerClick(marker);
            } else {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (Object item : clusterItems) {
                    if (item instanceof QueryCoreChildBean) {
                        QueryCoreChildBean bean = (QueryCoreChildBean) item;
                        double latDouble = StrUtil.parserDouble(bean.getLat());
                        double lonDouble = StrUtil.parserDouble(bean.getLon());
                        builder.include(new LatLng(latDouble, lonDouble));
                    }
                }
                clusterClickAnimateCamera(builder);
            }
        } else {
            getMarkerClick(marker);
        }
    };

    /**
     * Layout inflated for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.location_ac_receive_tasks_klmy;
    }

    @Nullable
    @Override
    public View getStatusBarView() {
        // No view is supplied for status-bar handling.
        return null;
    }

    @Override
    public IReceiveTasksContract.Presenter initPresenter() {
        return new ReceiveTasksPresenter();
    }

    /**
     * Errors from the presenter are not shown to the user.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String fromAction) {
        // The action name decides how result is cast. It must be a List of CollectTaskTypeBean for
        // "collectTaskTypeList"; a QueryCoreDataBean is expected for "queryCoreData".
        if (TextUtils.equals("collectTaskTypeList", fromAction)) {
            List<CollectTaskTypeBean> list = (List<CollectTaskTypeBean>) result;
            // The first type is flagged and queried before the adapter gets the list, so it shows
            // as selected. An empty list sends no query and keeps the previous selection.
            if (CollectionUtils.isNotEmpty(list)) {
                CollectTaskTypeBean bean = list.get(0);
                bean.setSelect(true);
                selectCollectTaskTypeBean = list.get(0);
                queryCoreData();
            }
            receiveTasksBottomAdapter.setNewData(list);
        } else if (TextUtils.equals("queryCoreData", fromAction)) {
            if (result instanceof QueryCoreDataBean) {
                QueryCoreDataBean bean = (QueryCoreDataBean) result;
                List<QueryCoreChildBean> vehLocation = bean.getVehLocation();
                List<QueryCoreChildBean> facLocation = bean.getFacLocation();
                // Beans are tagged "1" before the overlay is built, so later taps on them take the
                // vehicle branch of searchAfterAction.
                if (CollectionUtils.isNotEmpty(vehLocation)) {
                    for (QueryCoreChildBean queryCoreChildBean : vehLocation) {
                        queryCoreChildBean.setDeviceType("1");
                    }
                    // 添加车辆图标
                    carList = vehLocation;
                    // Vehicles are clustered within an 80 dp radius converted to pixels; the
                    // overlay draws on the same AMap.
                    mClusterOverlay = new ClusterOverlay<>(gaodeAmap.mAMap, vehLocation,
                            ClusterUtils.dp2px(this, 80f), this);
                }
                if (CollectionUtils.isNotEmpty(facLocation)) {
                    for (QueryCoreChildBean queryCoreChildBean : facLocation) {
                        queryCoreChildBean.setDeviceType("2");
                        // Only under task type "3" do facility beans get that task type written
                        // onto them; otherwise their task type is left as received.
                        if (selectCollectTaskTypeBean != null && TextUtils.equals(selectCollectTaskTypeBean.getType(), "3")) {
                            queryCoreChildBean.setTaskType(selectCollectTaskTypeBean.getType());
                        }
                    }
                    // 添加设备设施图标
                    faList = facLocation;
                    mClusterOverlayF = new ClusterOverlay<>(gaodeAmap.mAMap, facLocation,
                            ClusterUtils.dp2px(this, 80f), this);
                }

                // Runs even when the result has no vehicles, so the list is then cleared.
                processCarList(vehLocation);
            }
        }
    }

    /**
     * mapView is assigned only in initEventAndData, so this line needs that method to have run
     * inside super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Looks up every view and registers map, list, search and button listeners; no data request is
     * made here.
     */
    @Override
    public void initEventAndData() {
        mapView = findViewById(R.id.mapView);
        gaodeAmap = new GaodeAmap(this, mapView, this);
        gaodeAmap.setLocationChangedTag(true);
        //点击事件
        gaodeAmap.mAMap.setOnMarkerClickListener(marker -> {
            clusterClickListener.onClick(marker);
            return true;
        });
        // Tapping empty map hides all three detail panels.
        gaodeAmap.mAMap.setOnMapClickListener(latLng -> {
            carConstraintLayout.setVisibility(View.GONE);
            facilityConstraintLayout.setVisibility(View.GONE);
            carListConstraintLayout.setVisibility(View.GONE);
        });
        //地图移动监听事件
        gaodeAmap.mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            /*
             * 地图移动结束后调用此方法
             * @param cameraPosition 地图当前位置的CameraPosition
             */
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // After each camera move, both overlays recompute their clusters for the new zoom;
                // the null checks cover the time before data has arrived.
                if (getClusterOverlay(ReceiveTasksActivity.this) != null) {
                    getClusterOverlay(ReceiveTasksActivity.this).onZoom();
                }
                if (getFacilityClusterOverlay(ReceiveTasksActivity.this) != null) {
                    getFacilityClusterOverlay(ReceiveTasksActivity.this).onZoom();
                }
            }
        });

        bottomRecyclerView = findViewById(R.id.bottomRecyclerView);
        receiveTasksBottomAdapter = new ReceiveTasksBottomAdapter();
        // Task types are laid out three per row.
        bottomRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        bottomRecyclerView.setAdapter(receiveTasksBottomAdapter);
        // Every item is rewritten so exactly one is selected: tapping position 1 of three leaves
        // only index 1 true. A new query for the tapped type follows.
        receiveTasksBottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CollectTaskTypeBean> data = receiveTasksBottomAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                CollectTaskTypeBean bean = data.get(i);
                bean.setSelect(i == position);
            }
            selectCollectTaskTypeBean = receiveTasksBottomAdapter.getItem(position);
            receiveTasksBottomAdapter.notifyDataSetChanged();
            queryCoreData();
        });

        locationFrameLayout = findViewById(R.id.locationFrameLayout);
        refreshFrameLayout = findViewById(R.id.refreshFrameLayout);

        locationFrameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // After the wrapper's own recentre call, the camera also moves to the current
                // device position at the current zoom.
                getGaodeAmap(ReceiveTasksActivity.this).changeCameraLocation();
                Location location = getGaodeAmap(ReceiveTasksActivity.this).mAMap.getMyLocation();
                // 尚未获取到定位时不再移动
                if (location == null) {
                    // Returns when no fix has arrived, so the camera is not moved to a missing
                    // position.
                    return;
                }
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                getGaodeAmap(ReceiveTasksActivity.this).changeCameraLocation(latLng, getGaodeAmap(ReceiveTasksActivity.this).mAMap.getCameraPosition().zoom);
            }
        });

        refreshFrameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Reloads the task types, and the first type becomes selected again, replacing the
                // user's choice.
                isStart();
            }
        });

        commonSearchView = findViewById(R.id.commonSearchView);
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getShowMode(boolean showMode) {
               CommonSearchViewInterface.super.getShowMode(showMode);
            }

            @Override
            public void getText(String text) {
                // Empty text hides the result list; any other text reruns searchAction on each
                // change.
                if (TextUtils.isEmpty(text)) {
                    getSearchRecyclerView(ReceiveTasksActivity.this).setVisibility(View.GONE);
                } else {
                    getSearchRecyclerView(ReceiveTasksActivity.this).setVisibility(View.VISIBLE);
                    runSearchText(ReceiveTasksActivity.this, text);
                }
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        receiveTasksAdapter = new ReceiveTasksAdapter();
        recyclerView.setAdapter(receiveTasksAdapter);
        receiveTasksAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A list row is handled like a marker tap.
            searchAfterAction(receiveTasksAdapter.getItem(position));
        });

        searchRecyclerView = findViewById(R.id.searchRecyclerView);
        receiveTaskSearchAdapter = new ReceiveTaskSearchAdapter();
        searchRecyclerView.setAdapter(receiveTaskSearchAdapter);
        // The hit's license is written into the box with auto search switched off. A Handler on
        // this thread turns auto search back on 500 ms later. The result list and keyboard are
        // hidden before the panel opens.
        receiveTaskSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            QueryCoreChildBean item = receiveTaskSearchAdapter.getItem(position);
            commonSearchView.setAutoSearch(false);
            commonSearchView.setText(StrUtil.getDefaultValue(item.getLicense()));
            KeyboardUtils.hideSoftInput(commonSearchView);
            searchRecyclerView.setVisibility(View.GONE);
            new Handler().postDelayed(() -> commonSearchView.setAutoSearch(true), 500);
            searchAfterAction(item);
        });


        // Panel views are bound here; searchAfterAction dereferences them, so no tap handler above
        // can run usefully before this point.
        carConstraintLayout = findViewById(R.id.carConstraintLayout);
        taskNameTextView = findViewById(R.id.taskNameTextView);
        timesTextView = findViewById(R.id.timesTextView);
        totalRealSiteCountTextView = findViewById(R.id.totalRealSiteCountTextView);
        licenseTextView = findViewById(R.id.licenseTextView);
        mileageTextView = findViewById(R.id.mileageTextView);
        scheduleTimeTextView = findViewById(R.id.scheduleTimeTextView);
        workscheduleTimeTextView = findViewById(R.id.workscheduleTimeTextView);
        totalCollectCountTextView = findViewById(R.id.totalCollectCountTextView);
        yiTimesTextView = findViewById(R.id.yiTimesTextView);

        carListConstraintLayout = findViewById(R.id.carListConstraintLayout);
        vehTextView = findViewById(R.id.vehTextView);
        vehClassNameTextView = findViewById(R.id.vehClassNameTextView);
        workTimeTextView = findViewById(R.id.workTimeTextView);
        mileageListTextView = findViewById(R.id.mileageListTextView);
        driveTimeTextView = findViewById(R.id.driveTimeTextView);
        collectCountTextView = findViewById(R.id.collectCountTextView);
        realCollectCountTextView = findViewById(R.id.realCollectCountTextView);
        siteRecyclerView = findViewById(R.id.siteRecyclerView);
        receiveTaskCarListAdapter = new ReceiveTaskCarListAdapter();
        siteRecyclerView.setAdapter(receiveTaskCarListAdapter);

        facilityConstraintLayout = findViewById(R.id.facilityConstraintLayout);
        nameTextView = findViewById(R.id.nameTextView);
        addressTextView = findViewById(R.id.addressTextView);
        timeTextView = findViewById(R.id.timeTextView);
        manYiTextView = findViewById(R.id.manYiTextView);
        statusTextView = findViewById(R.id.statusTextView);
        onlineTextView = findViewById(R.id.onlineTextView);
        seeLinearLayout = findViewById(R.id.seeLinearLayout);
    }

    /**
     * Map resume errors are printed rather than rethrown, so the activity keeps resuming.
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
     * Same guard as onResume for the map pause call.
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
     * Overlays are destroyed while gaodeAmap.mAMap still exists, then the map itself. References
     * are cleared before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        mapView.removeAllViews();
        removeMarkerC();
        removeMarkerF();
        if (gaodeAmap != null) {
            gaodeAmap.amapDestory();
        }
        mapView = null;
        gaodeAmap = null;
        super.onDestroy();
    }

    @Override
    public void isStart() {
        mPresenter.collectTaskTypeList();
    }

    /**
     * Moves the camera only on the first fix. The project's stored position at zoom 12 is used
     * when both values are non-empty and parse to more than 0: "43.8" and "87.6" move there.
     * Otherwise the wrapper's own zoom-12 move is used.
     */
    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
        if (isFirstLoadLocation) {
            isFirstLoadLocation = false;
            //设置地图显示
            LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
            if (projectInfo != null) {
                String lat = projectInfo.getPositionLat();
                String lon = projectInfo.getPositionLon();
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                    double latDouble = StrUtil.parserDouble(lat);
                    double lonDouble = StrUtil.parserDouble(lon);
                    if (latDouble > 0 && lonDouble > 0) {
                        gaodeAmap.changeCameraLocation(new LatLng(latDouble, lonDouble), 12f);
                        return;
                    }
                }
            }
            gaodeAmap.changeCameraLocation(12f);
        }
    }
    /**
     * Starts true for each new activity and is cleared on the first location callback.
     */
    private boolean isFirstLoadLocation =true;

    /**
     * Location failures leave the camera where it is.
     */
    @Override
    public void gaodeLocationFailt() {

    }

    @Override
    public void getPoiResult(PoiResultV2 poiResult) {
        IGaodeLocationListener.super.getPoiResult(poiResult);
    }

    @Override
    public void getMarkerClick(Marker marker) {
        Object object = marker.getObject();
        if (object instanceof Cluster) {
            Cluster cluster = (Cluster) object;
            if (CollectionUtils.isNotEmpty(cluster.getClusterItems())) {
                Object object1 = cluster.getClusterItems().get(0);
                if (object1 instanceof QueryCoreChildBean) {
                    QueryCoreChildBean bean = (QueryCoreChildBean) object1;
                    searchAfterAction(bean);
                }
            }
        }
    }

    /**
     * Reverse-geocode results are not used on this screen.
     */
    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }
}
