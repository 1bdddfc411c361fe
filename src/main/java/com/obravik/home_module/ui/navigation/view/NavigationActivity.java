/*
 * Shows a vehicle-tracking map screen: an AMap map with a traffic layer, facility markers, a
 * vehicle's planned task routes and its trajectory for today, each switched from a row of buttons.
 * Clicks go through onViewClicked, which either clears an overlay at once or asks the presenter
 * for data under a method tag ("DVLISTS", "DVLIST", "FAC", "VTL", "TT"). The presenter answers
 * through showResult(data, method), which switches on the same tag, turns the matching toggle on
 * and draws the overlay. The selected vehicle id vbiId is shared state: task and trajectory
 * requests are refused until it is set, and picking another vehicle resets both overlays. Location
 * fixes arrive through the IGaodeLocationListener callbacks of the GaodeNgtAmap wrapper, whose
 * lifecycle calls this activity forwards.
 */
package com.obravik.home_module.ui.navigation.view;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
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
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.popwindow.PopNavUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.GaodeNgtAmap;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.amap.service.IMarkerCancelableCallback;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.navigation.presenter.INavigationContract;
import com.obravik.home_module.ui.navigation.presenter.NavigationPresenter;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.navigation.TaskPlanLineBean;
import com.obravik.network_library.model.navigation.TodayTraBean;
import com.obravik.permission.PermissionUtil;

import io.reactivex.functions.Consumer;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path; the route's "tag" extra is written into the field below
 * by the inject call in initEventAndData.
 */
@Route(path = "/home/navigationActivity")
public class NavigationActivity extends BaseMvpActivity<INavigationContract.Presenter>
        implements INavigationContract.View, IGaodeLocationListener {

    /**
     * Route extra: 1 lets isStart reuse the vehicle kept in Storage; any other value, including 0
     * when the extra is absent, always fetches the vehicle list.
     */
    @Autowired(name = "tag")
    public int tag;

    /**
     * Views are bound in initView, and mapView in initEventAndData; all of them are null before
     * initEventAndData has run.
     */
    MapView mapView;
    ImageView imgFacilities;
    TextView textFacilities;
    LinearLayout btnFacilities;
    ImageView imgLocation;
    TextView textLocation;
    LinearLayout btnLocation;
    ImageView imgTask;
    TextView textTask;
    LinearLayout btnTask;
    ImageView imgTasks;
    TextView textTasks;
    ImageView layoutTasks;
    ImageView imgTrajectory;
    TextView textTrajectory;
    LinearLayout layoutTrajectory;
    TextView textCar;
    LinearLayout layoutCar;
    TextView textLinInfo1;
    TextView textLinInfo2;
    LinearLayout layoutLin;
    ImageView mapRoad;

    /**
     * The facilities, task and trajectory flags become true only in showResult once non-empty data
     * arrives, so an empty or failed request leaves the toggle off; tasksTag instead flips
     * directly on click.
     */
    private boolean facilitiesTag = false;
    private boolean taskTag = false;
    private boolean tasksTag = false;
    private boolean trajectoryTag = false;
    /**
     * True until the first successful fix, which only centres the camera on the project; after
     * that every fix is drawn.
     */
    private boolean locationChangedTag = true;
    /**
     * Mirrors the traffic layer that isStart switches on; the road button flips flag and layer
     * together.
     */
    private boolean roadTag = true;

    /**
     * Vehicle picker, rebuilt from the fresh list on each "DVLIST" result.
     */
    private PopNavUtil<DriverVehListBean> popProject;
    /**
     * Selected vehicle id, sent as "vbiId" with task and trajectory requests; empty means no
     * vehicle chosen, and those two buttons then only show a toast.
     */
    private String vbiId = "";
    /**
     * Facility markers; created in initEventAndData and emptied by setClearMarker.
     */
    private List<Marker> listMarker;

    /**
     * Start and end markers of today's track from makeMarker; removed together with the track
     * lines in setRemovePolylines.
     */
    private ArrayList<Marker> markerList = new ArrayList<>();

    /**
     * Each list is cleared by a matching remove method: mPolylineBlue holds task-plan routes
     * (setRemovePolyline), while mPolylineBlues holds today's running track and mPolylineRed its
     * work segments (both cleared in setRemovePolylines).
     */
    private List<Polyline> mPolylineBlue = new ArrayList<>();
    private List<Polyline> mPolylineBlues = new ArrayList<>();
    private List<Polyline> mPolylineRed = new ArrayList<>();
    private List<Polyline> mPolylineReds = new ArrayList<>();

    List<Integer> colorList = new ArrayList<>();

    List<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();
    int[] colors = new int[]{Color.argb(255, 0, 255, 0),
            Color.argb(255, 255, 255, 0), Color.argb(255, 255, 0, 0),};

    /**
     * Draws one task-plan route as a solid green line with alpha 178 of 255 and width 18, and
     * records it so setRemovePolyline can take it off the map.
     */
    private void addPolylineInPlayBlue(List<LatLng> latLngList) {
        Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .color(Color.argb(178, 6, 188, 6))
                .addAll(latLngList)
                .useGradient(true)
                .width(18));
        mPolylineBlue.add(polyline);
    }

    /**
     * Callers pass only lists of more than two points, so first and last elements exist: the first
     * gets a start marker (type 1), the last an end marker.
     */
    private void addPolylineInPlayBlues(List<LatLng> latLngList) {
        makeMarker(new LatLng(latLngList.get(0).latitude, latLngList.get(0).longitude), 1);

        makeMarker(new LatLng(latLngList.get(latLngList.size() - 1).latitude, latLngList.get(latLngList.size() - 1).longitude), 2);

        // The track is drawn with a tiled texture rather than a colour and recorded in
        // mPolylineBlues for setRemovePolylines.
        Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture))
                .addAll(latLngList)
                .useGradient(true)
                .width(18));
        mPolylineBlues.add(polyline);

        // Each work segment is emitted as its own list and drawn as a separate red polyline.
        // This reads the bean field set by the latest "TT" result.
        if (!ObjectUtils.isEmpty(workTrajectoryObj) && workTrajectoryObj.size() > 0) {
            // 开启线程处理转为点
            Observable.create(new ObservableOnSubscribe<List<LatLng>>() {
                // Runs on a new thread, turning each segment's lat/lon values into LatLng points,
                // so the map itself is only touched in the consumer on the main thread; onComplete
                // follows the last segment.
                @Override
                public void subscribe(ObservableEmitter<List<LatLng>> emitter) {
                    for (List<TodayTraBean.WorkTrajectoryObjBean> workTrajectoryObj : bean.getWorkTrajectoryObj()) {
                        List<LatLng> latLngs = new ArrayList<>();
                        for (TodayTraBean.WorkTrajectoryObjBean historyRunningTrajectoryObj : workTrajectoryObj) {
                            LatLng latLng = new LatLng(historyRunningTrajectoryObj.getLat().doubleValue(), historyRunningTrajectoryObj.getLon().doubleValue());
                            latLngs.add(latLng);
                        }
                        emitter.onNext(latLngs);
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<LatLng>>() {
                        @Override
                        public void accept(List<LatLng> latLngs) {
                            // A segment of two or fewer points is not drawn, and each such segment
                            // raises its own hint toast, so three short segments give three
                            // toasts.
                            if (latLngs != null && latLngs.size() > 2) {
                                addPolylineInPlayRed(latLngs);
                            } else {
                                ToastUtils.show(getResources().getString(R.string.track_values_hint));
                            }
                        }
                    });
        }

    }

    /**
     * Draws one work segment with the red texture at the track's width; it is removed with the
     * track in setRemovePolylines.
     */
    private void addPolylineInPlayRed(List<LatLng> latLngList) {

        Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_red))
                .addAll(latLngList)
                .useGradient(true)
                .width(18));
        mPolylineRed.add(polyline);
    }

    private void addPolylineInPlayReds(List<LatLng> latLngList) {
        Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .color(Color.argb(255, 227, 64, 54))
                .addAll(latLngList)
                .useGradient(true)
                .width(18));
        mPolylineReds.add(polyline);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_navigation;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public INavigationContract.Presenter initPresenter() {
        return new NavigationPresenter();
    }

    /**
     * Injects route extras into tag, binds the views, then creates the map wrapper with this
     * activity as its location listener and turns its location-change handling on.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        initView();

        listMarker = new ArrayList<>();
        mapView = (MapView) this.findViewById(R.id.map_view);
        // Every later overlay and camera call goes through this wrapper's mAMap, so no map call
        // may come before this line.
        gaodeAmap = new GaodeNgtAmap(this, mapView, this);
        gaodeAmap.setLocationChangedTag(true);
    }

    /**
     * Turns traffic on, matching roadTag's initial true, then picks the vehicle: with tag 1 and a
     * stored vehicle it becomes current without a request; otherwise "DVLISTS" is fetched and
     * showResult takes its first entry.
     */
    @Override
    public void isStart() {
        gaodeAmap.mAMap.setTrafficEnabled(true);// 显示实时路况
        if (tag == 1) {
            if (ObjectUtils.isEmpty(Storage.getInstance().getDriverCar())) {
                mPresenter.getDriverVehList(new HashMap(), "DVLISTS");
            } else {
                DriverVehListBean bean = Storage.getInstance().getDriverCar();
                // The label shows the licence plate, or the project inner number when the plate is
                // empty.
                textCar.setText(StringUtils.isEmpty(bean.getVehLicense()) ? bean.getProjectInnerNo() : bean.getVehLicense());
                vbiId = bean.getVbiId();
            }
        } else {
            mPresenter.getDriverVehList(new HashMap(), "DVLISTS");
        }
    }

    /**
     * Binds the views and routes every clickable one to onViewClicked, which tells them apart by
     * view id.
     */
    private void initView() {

        imgFacilities = (ImageView) findViewById(R.id.img_facilities);
        textFacilities = (TextView) findViewById(R.id.text_facilities);
        btnFacilities = (LinearLayout) findViewById(R.id.btn_facilities);
        imgLocation = (ImageView) findViewById(R.id.img_location);
        textLocation = (TextView) findViewById(R.id.text_location);
        btnLocation = (LinearLayout) findViewById(R.id.btn_location);
        imgTask = (ImageView) findViewById(R.id.img_task);
        textTask = (TextView) findViewById(R.id.text_task);
        btnTask = (LinearLayout) findViewById(R.id.btn_task);
        imgTasks = (ImageView) findViewById(R.id.img_tasks);
        textTasks = (TextView) findViewById(R.id.text_tasks);
        layoutTasks = (ImageView) findViewById(R.id.layout_tasks);
        imgTrajectory = (ImageView) findViewById(R.id.img_trajectory);
        textTrajectory = (TextView) findViewById(R.id.text_trajectory);
        layoutTrajectory = (LinearLayout) findViewById(R.id.layout_trajectory);
        textCar = (TextView) findViewById(R.id.text_car);
        layoutCar = (LinearLayout) findViewById(R.id.layout_car);
        textLinInfo1 = (TextView) findViewById(R.id.text_lin_info1);
        textLinInfo2 = (TextView) findViewById(R.id.text_lin_info2);
        layoutLin = (LinearLayout) findViewById(R.id.layout_lin);
        mapRoad = (ImageView) findViewById(R.id.map_road);

        btnFacilities.setOnClickListener(this::onViewClicked);
        btnLocation.setOnClickListener(this::onViewClicked);
        btnTask.setOnClickListener(this::onViewClicked);
        layoutTasks.setOnClickListener(this::onViewClicked);
        layoutTrajectory.setOnClickListener(this::onViewClicked);
        layoutCar.setOnClickListener(this::onViewClicked);
        mapRoad.setOnClickListener(this::onViewClicked);
    }


    /**
     * A click inside NoDoubleClickUtils' double-click window is dropped before any state changes;
     * maps is filled only for the task and trajectory requests.
     */
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        int i = view.getId();
        // The icon is swapped along with the flag so it always shows the current traffic state.
        if (i == R.id.map_road) {
            if (roadTag) {
                roadTag = false;
                mapRoad.setImageResource(R.mipmap.lukuang);
                gaodeAmap.mAMap.setTrafficEnabled(false);
            } else {
                roadTag = true;
                mapRoad.setImageResource(R.mipmap.lukuang2);
                gaodeAmap.mAMap.setTrafficEnabled(true);
            }
        } else if (i == R.id.layout_car) {
            // Fetches under "DVLIST", whose result opens the picker, unlike "DVLISTS", which
            // selects the first vehicle silently.
            mPresenter.getDriverVehList(new HashMap(), "DVLIST");
        } else if (i == R.id.btn_facilities) {
            // Switching off is immediate; switching on only sends "FAC", and the flag stays false
            // until the answer arrives in showResult.
            if (facilitiesTag) {
                facilitiesTag = false;
                imgFacilities.setImageResource(R.mipmap.facilities_img);
                textFacilities.setTextColor(getResources().getColor(R.color.base_color_333333));
                btnFacilities.setBackgroundColor(getResources().getColor(R.color.white));
                setClearMarker();
            } else {
                mPresenter.getFacilityList(new HashMap(), "FAC");
            }
        } else if (i == R.id.btn_location) {
            gaodeAmap.changeCameraLocation();
        } else if (i == R.id.btn_task) {
            // Without a chosen vehicle a toast is shown and nothing is sent.
            if (StringUtils.isEmpty(vbiId)) {
                ToastUtils.show("请选择车辆！");
                return;
            }
            // Off restores the idle look, hides the route info bar and removes task lines; on
            // requests "VTL" for the current vehicle.
            if (taskTag) {
                taskTag = false;
                imgTask.setImageResource(R.mipmap.task_img);
                btnTask.setBackgroundColor(getResources().getColor(R.color.white));
                textTask.setTextColor(getResources().getColor(R.color.base_color_333333));
                layoutLin.setVisibility(View.GONE);
                setRemovePolyline();
            } else {
                maps.put("vbiId", vbiId);
                mPresenter.getVehicleTaskPlanLine(maps, "VTL");
            }
        } else if (i == R.id.layout_tasks) {
            // tasksTag starts false, so the first click enters tracking: camera re-centred,
            // gestures and location-change handling on, setLocation(3). The next click reverses
            // these, clears the wrapper's own polyline and calls setLocation(6).
            if (tasksTag) {
                tasksTag = false;
                layoutTasks.setImageResource(R.mipmap.new_work_to);
                gaodeAmap.setLocationChangedTag(false);
                gaodeAmap.setGestures(false);
                gaodeAmap.setRemovePolyline();
                gaodeAmap.setLocation(6);
            } else {
                tasksTag = true;
                layoutTasks.setImageResource(R.mipmap.new_work);
                gaodeAmap.changeCameraLocation();
                gaodeAmap.setGestures(true);
                gaodeAmap.setLocationChangedTag(true);
                gaodeAmap.setLocation(3);
            }
        } else if (i == R.id.layout_trajectory) {
            // Same gate as the task button; off clears track, segments and markers, on requests
            // "TT".
            if (StringUtils.isEmpty(vbiId)) {
                ToastUtils.show("请选择车辆！");
                return;
            }
            if (trajectoryTag) {
                trajectoryTag = false;
                imgTrajectory.setImageResource(R.mipmap.icon_trajectory);
                layoutTrajectory.setBackgroundColor(getResources().getColor(R.color.white));
                textTrajectory.setTextColor(getResources().getColor(R.color.base_color_333333));
                setRemovePolylines();
            } else {
                maps.put("vbiId", vbiId);
                mPresenter.getTodayTrajectory(maps, "TT");
            }
        }
    }

    /**
     * MapView must get the saved bundle in onCreate; mapView is used here unchecked, so it has to
     * be assigned by the time super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mapView.onCreate(bundle);
    }

    /**
     * Removes every overlay this activity drew, stops location-change handling, destroys the map
     * and nulls both references so later resume, pause and save calls skip them. Any exception in
     * this sequence is caught and printed, so teardown does not end in a crash.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            setClearMarker();
            setRemovePolylines();
            setRemovePolyline();

            gaodeAmap.setLocationChangedTag(false);
            gaodeAmap.setRemovePolyline();

            if (gaodeAmap != null) {
                gaodeAmap.amapDestory();
            }
            mapView = null;
            gaodeAmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The wrapper is null after onDestroy, hence the check.
     */
    @Override
    public void onResume() {
        super.onResume();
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

    /**
     * Lets MapView write its own state into the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (mapView != null) {
            mapView.onSaveInstanceState(bundle);
        }
    }

    /**
     * Removes the task lines from the map and empties the list, so the next VTL result starts from
     * a blank map.
     */
    private void setRemovePolyline() {
        if (!ObjectUtils.isEmpty(mPolylineBlue)) {
            for (Polyline polyline : mPolylineBlue) {
                polyline.remove();
            }
            mPolylineBlue.clear();
        }
    }

    /**
     * Clears everything drawn for the trajectory: running track, work segments and start/end
     * markers. Each marker's icon bitmap is recycled before the marker is removed; null entries
     * are skipped.
     */
    private void setRemovePolylines() {
        if (!ObjectUtils.isEmpty(mPolylineBlues)) {
            for (int i = 0; i < mPolylineBlues.size(); i++) {
                mPolylineBlues.get(i).remove();
            }
            mPolylineBlues.clear();
        }
        if (!ObjectUtils.isEmpty(mPolylineRed)) {
            for (int i = 0; i < mPolylineRed.size(); i++) {
                mPolylineRed.get(i).remove();
            }
            mPolylineRed.clear();
        }

        if (!ObjectUtils.isEmpty(markerList)) {
            for (Marker marker : markerList) {
                if (!ObjectUtils.isEmpty(marker)) {
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
            markerList.clear();
        }
    }

    /**
     * Defers to the interface's default handling.
     */
    @Override
    public void getPoiResult(PoiResultV2 result) {
        IGaodeLocationListener.super.getPoiResult(result);
    }

    /**
     * On a failed fix, asks for the location permission group with a hint text; the grant callback
     * is empty, so nothing is retried from here.
     */
    @Override
    public void gaodeLocationFailt() {
        PermissionUtil.requestPermission(atys,
                StringUtils.getString(R.string.permission_location),
                () -> {
                },
                PermissionData.Group.LOCATION);
    }

    /**
     * Only the first fix after start is spent on centring, since the flag is cleared here; every
     * later fix is passed to drawLines.
     */
    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
        if (locationChangedTag) {
            locationChangedTag = false;
            moveToProjectCenter();
        } else {
            gaodeAmap.drawLines(aMapLocation);
        }
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    @Override
    public void getMarkerClick(Marker marker) {

    }

    /**
     * 项目在界面正中间
     */
    private void moveToProjectCenter() {
        // Project coordinates are stored as strings; empty or exactly "0" counts as unset and
        // leaves the camera where it is. Otherwise values such as "30.5" and "114.3" are parsed
        // and the camera moves there at zoom 12.
        LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();

        if (StringUtils.isEmpty(projectInfo.getPositionLat())
                || StringUtils.isEmpty(projectInfo.getPositionLon())
                || "0".equals(projectInfo.getPositionLat())
                || "0".equals(projectInfo.getPositionLon())) {
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(projectInfo.getPositionLat()),
                Double.parseDouble(projectInfo.getPositionLon()));
        gaodeAmap.changeCameraLocation(latLng, 12.0f);
    }

    @Override
    public void showResult(Object data) {

    }

    /**
     * Dispatches presenter answers by the tag sent with the request; each branch checks data is
     * non-empty before casting it to the type that request returns.
     */
    @Override
    public void showResult(Object data, String method) {
        // The first vehicle becomes current; an empty list leaves vbiId unchanged and shows no
        // toast.
        if (StringUtils.equals("DVLISTS", method)) {
            if (!ObjectUtils.isEmpty(data)) {
                List<DriverVehListBean> beans = (List<DriverVehListBean>) data;
                if (!ObjectUtils.isEmpty(beans) && beans.size() > 0) {
                    textCar.setText(StringUtils.isEmpty(beans.get(0).getVehLicense()) ? beans.get(0).getProjectInnerNo() : beans.get(0).getVehLicense());
                    vbiId = beans.get(0).getVbiId();
                }
            }
        } else if (StringUtils.equals("DVLIST", method)) {
            // Opens the picker anchored under the car button, 150 narrower than the screen width;
            // null data and an empty list give the same no-vehicle toast.
            if (!ObjectUtils.isEmpty(data)) {
                List<DriverVehListBean> beans = (List<DriverVehListBean>) data;
                if (!ObjectUtils.isEmpty(beans) && beans.size() > 0) {
                    popProject = new PopNavUtil<>(this, beans);
                    //设置PopWindow宽度
                    popProject.setWidth(ScreenUtils.getScreenWidth() - 150);
                    popProject.show(layoutCar);
                    //设置item点击事件
                    popProject.setOnItemClickListener(new PopNavUtil.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            textCar.setText(StringUtils.isEmpty(beans.get(position).getVehLicense()) ? beans.get(position).getProjectInnerNo() : beans.get(position).getVehLicense());
                            vbiId = beans.get(position).getVbiId();
                            taskTag = false;
                            imgTask.setImageResource(R.mipmap.task_img);
                            btnTask.setBackgroundColor(getResources().getColor(R.color.white));
                            textTask.setTextColor(getResources().getColor(R.color.base_color_333333));
                            layoutLin.setVisibility(View.GONE);
                            setRemovePolyline();
                            trajectoryTag = false;
                            imgTrajectory.setImageResource(R.mipmap.icon_trajectory);
                            layoutTrajectory.setBackgroundColor(getResources().getColor(R.color.white));
                            textTrajectory.setTextColor(getResources().getColor(R.color.base_color_333333));
                            setRemovePolylines();
                        }
                    });
                } else {
                    ToastUtils.show("未查询到车辆信息！");
                }
            } else {
                ToastUtils.show("未查询到车辆信息！");
            }
        } else if (StringUtils.equals("FAC", method)) {
            // The toggle turns on as soon as data is non-empty. listMarker is handed to UtilMarker
            // with the map, and setClearMarker later removes whatever markers that list holds;
            // both animation callbacks do nothing.
            if (!ObjectUtils.isEmpty(data)) {
                facilitiesTag = true;
                imgFacilities.setImageResource(R.mipmap.facilities_img_to);
                textFacilities.setTextColor(getResources().getColor(R.color.white));
                btnFacilities.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));

                List bean = (List) data;
                if (bean == null) {
                    return;
                }
                UtilMarker.addFacilityMarkerAnimateCamera(this, gaodeAmap.mAMap, bean, listMarker, new IMarkerCancelableCallback() {
                    @Override
                    public void onFinish(int time, int width, int height, int widthPixels, int heightPixels) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                // Empty answer: the toggle is reset to its idle look and a toast is shown.
                facilitiesTag = false;
                imgFacilities.setImageResource(R.mipmap.facilities_img);
                textFacilities.setTextColor(getResources().getColor(R.color.base_color_333333));
                btnFacilities.setBackgroundColor(getResources().getColor(R.color.white));
                ToastUtils.show("未查询到设施设备！");
            }
        } else if (StringUtils.equals("VTL", method)) {
            // Old task lines are removed before new ones are drawn, so repeated results never
            // stack. The info bar keeps only its label prefix when route name or update date is
            // empty.
            if (!ObjectUtils.isEmpty(data)) {
                taskTag = true;
                imgTask.setImageResource(R.mipmap.task_img_to);
                btnTask.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                textTask.setTextColor(getResources().getColor(R.color.white));
                setRemovePolyline();

                TaskPlanLineBean bean = (TaskPlanLineBean) data;
                layoutLin.setVisibility(View.VISIBLE);
                textLinInfo1.setText(StringUtils.isEmpty(bean.getRegionName()) ? "路线：" : "路线：" + bean.getRegionName());
                textLinInfo2.setText(StringUtils.isEmpty(bean.getTaskPlanUpdateDate()) ? "更新日期：" : "更新日期：" + bean.getTaskPlanUpdateDate());
                //显示多份轨迹数据
                if (!ObjectUtils.isEmpty(bean.getRegionRangeObj()) && bean.getRegionRangeObj().size() > 0) {
                    // Each inner list of region points is one route drawn as its own line; every
                    // point also goes into one bounds builder, so the camera then fits all routes
                    // at once with padding 200.
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

                    for (List<TaskPlanLineBean.RegionRangeObjBean> regionRangeObj : bean.getRegionRangeObj()) {
                        List<LatLng> latLngs = new ArrayList<>();
                        for (TaskPlanLineBean.RegionRangeObjBean taskPlanLoc : regionRangeObj) {
                            LatLng latLng = new LatLng(taskPlanLoc.getLat().doubleValue(), taskPlanLoc.getLon().doubleValue());
                            latLngs.add(latLng);
                            boundsBuilder.include(new LatLng(taskPlanLoc.getLat().doubleValue(), taskPlanLoc.getLon().doubleValue()));
                        }

                        addPolylineInPlayBlue(latLngs);
                    }
                    gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
                }

            } else {
                ToastUtils.show("未查询到任务路线！");
            }
        } else if (StringUtils.equals("TT", method)) {
            // Needs more than two running points, else the toggle stays off and a toast is shown.
            // The result is kept in fields because addPolylineInPlayBlues reads its work segments
            // later on the main thread.
            if (!ObjectUtils.isEmpty(data)) {
                bean = (TodayTraBean) data;
                if (!ObjectUtils.isEmpty(bean.getRunningTrajectoryObj()) && bean.getRunningTrajectoryObj().size() > 2) {
                    trajectoryTag = true;
                    imgTrajectory.setImageResource(R.mipmap.icon_trajectory_to);
                    layoutTrajectory.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                    textTrajectory.setTextColor(getResources().getColor(R.color.white));

                    // Both objects are filled on a new thread and read only in the consumer, which
                    // runs after onNext and thus after the loop has finished.
                    List<LatLng> latLngs = new ArrayList<>();
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    workTrajectoryObj = bean.getWorkTrajectoryObj();
                    // 开启线程处理转为点
                    Observable.create(new ObservableOnSubscribe<List<LatLng>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<LatLng>> emitter) {
                            for (TodayTraBean.RunningTrajectoryObjBean runningTrajectoryObj : bean.getRunningTrajectoryObj()) {
                                LatLng latLng = new LatLng(runningTrajectoryObj.getLat().doubleValue(), runningTrajectoryObj.getLon().doubleValue());
                                latLngs.add(latLng);
                                boundsBuilder.include(new LatLng(runningTrajectoryObj.getLat().doubleValue(), runningTrajectoryObj.getLon().doubleValue()));
                            }
                            emitter.onNext(latLngs);
                            emitter.onComplete();
                        }
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<LatLng>>() {
                                @Override
                                public void accept(List<LatLng> latLngs) {
                                    // The camera is fitted before drawing; e.g. 50 points give one
                                    // textured track, two markers and then one red line per work
                                    // segment of more than two points.
                                    if (latLngs != null && latLngs.size() > 2) {
                                        gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
                                        addPolylineInPlayBlues(latLngs);
                                    } else {
                                        ToastUtils.show(getResources().getString(R.string.track_values_hint));
                                    }
                                }
                            });
                } else {
                    ToastUtils.show("未查询到轨迹数据！");
                }
            } else {
                ToastUtils.show("未查询到轨迹路线！");
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * 清覆盖物
     */
    private void setClearMarker() {
        // Nothing happens for a null or empty list; each icon bitmap is recycled before its marker
        // is removed, and null entries are skipped.
        if (null != listMarker && listMarker.size() > 0) {
            for (int i = 0; i < listMarker.size(); i++) {
                if (!ObjectUtils.isEmpty(listMarker.get(i))) {
                    listMarker.get(i).getOptions().getIcon().recycle();
                    listMarker.get(i).remove();
                }
            }
            listMarker.clear();
        }
    }


    /**
     * Latest today-trajectory result, replaced on each "TT" answer and read again when the work
     * segments are converted.
     */
    private TodayTraBean bean;
    /**
     * Work segments of that result, one list of points each; addPolylineInPlayBlues converts them
     * only when this is non-empty.
     */
    List<List<TodayTraBean.WorkTrajectoryObjBean>> workTrajectoryObj;

    /**
     * Map wrapper whose mAMap carries all overlays; set in initEventAndData and nulled in
     * onDestroy.
     */
    private GaodeNgtAmap gaodeAmap;

    /**
     * Type 1 gives the start icon, any other type the end icon. Anchor 0.5/0.5 centres the icon on
     * the point, and a flat marker lies on the map surface; markerList lets setRemovePolylines
     * recycle the icon and remove the marker.
     */
    private void makeMarker(LatLng latLng, int type) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        if (type == 1) {
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.start_icon)));
        } else {
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.end_icon)));
        }
        options.anchor(0.5f, 0.5f);
        options.setFlat(true);
        options.title("");
        Marker marker = gaodeAmap.mAMap.addMarker(options);
        markerList.add(marker);
    }
}
