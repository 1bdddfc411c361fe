/*
 * Shows vehicles, facilities and geofences on an AMap map, and lets the user filter, search and
 * inspect them. Setup has a fixed order: getBundle creates the MapView, initEventAndData builds
 * the marker and fence lists and the GaodeAmap wrapper, and isStart wires the search box, dialogs
 * and adapter before it sends the first requests. Requests go through the presenter. Results
 * return through showResult, whose tag decides whether they fill the search suggestion list,
 * become car or facility markers, or become circle and polygon fences. getMarkerClick handles a
 * tapped marker: it enlarges that marker, shrinks the one selected before, opens its info window
 * and can slide in the driver panel.
 */
package com.obravik.home_module.ui.dispatch.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.SearchListAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.PropertyAnimation;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.amap.service.IMarkerCancelableCallback;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.dispatch.presenter.DispatchPresenter;
import com.obravik.home_module.ui.dispatch.presenter.IDispatchContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.CircleBean;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.enclosure.FenceBean;
import com.obravik.network_library.model.enclosure.RegionRangeBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.permission.PermissionUtil;

import decor.DecorViewHelper;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车机定位页面
 */

@Route(path = "/home/carDispatchActivity")
public class CarDispatchActivity<T> extends BaseMvpActivity<IDispatchContract.Presenter> implements IDispatchContract.View, TextWatcher, IGaodeLocationListener {

    /**
     * Assigned and given onCreate in getBundle. initEventAndData passes it to GaodeAmap, so
     * getBundle must have run first.
     */
    MapView mapView;

    /**
     * Sliding detail panel holding the driver strip. Its visibility is the open or closed state
     * that switchInfo reads, and initEventAndData starts it shifted off-screen.
     */
    FrameLayout linView;

    /**
     * Search box. Its text is sent as the keyword or name with every car and facility request, so
     * the filter columns also honour whatever is typed.
     */
    EditText etInput;

    /**
     * Map wrapper created in initEventAndData and set to null in onDestroy. The lifecycle methods
     * null-check it for that reason.
     */
    private GaodeAmap gaodeAmap;
    //车辆点
    private List<Marker> listMarkerCar;
    //设备点
    private List<Marker> listMarkerFacility;
    /**
     * Suggestion drop-down. showResult sets its height for suggestion results, and
     * afterTextChanged collapses it to 0 and hides it when the text is emptied.
     */
    LinearLayout linList;
    /**
     * Shows the suggestions through adapterSearch, which initAdapter attaches.
     */
    RecyclerView rvList;

    /**
     * Shows the label of the search type picked in dialogSearch.
     */
    TextView tvSearchType;
    /**
     * The three views of the "all cars" column. setCarAllChecked and setCarAllUnCheck always
     * restyle them together.
     */
    LinearLayout linColumnCar;
    ImageView iconColumnCar;
    TextView tvColumnCar;

    /**
     * Views of the online column, restyled as a group by setCarOnlineChecked and
     * setCarOnlineUnCheck.
     */
    LinearLayout linColumnWork;
    ImageView iconColumnWork;
    TextView tvColumnWork;

    /**
     * Views of the offline column, restyled as a group by setCarOfflineChecked and
     * setCarOfflineUnCheck.
     */
    LinearLayout linColumnOffline;
    ImageView iconColumnOffline;
    TextView tvColumnOffline;

    /**
     * Views of the facility column, restyled by setFacilityChecked and setFacilityUnCheck.
     */
    LinearLayout linColumnFacility;
    ImageView iconColumnFacility;
    TextView tvColumnFacility;

    /**
     * Its background image shows whether fences are visible. onRail swaps it each time it flips
     * isCheckedRail.
     */
    ImageView iconRail;

    //车机详情
    LinearLayout linDevice;
    ImageView iconDetailHead;
    /**
     * Receives the driver names that setValueDetail joins.
     */
    TextView tvDetailName;
    /**
     * Receives the distance text from getDistance, measured from the stored location to the
     * selected car.
     */
    TextView tvDetailDistance;
    /**
     * setValueDetail replaces its click listener on each car selection, so it always dials the
     * drivers of the car tapped last.
     */
    Button btnCall;

    // 是否选中电子围栏
    private boolean isCheckedRail = false;

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * MapView needs onCreate with the saved state before its map is used. This is the only place
     * mapView is assigned.
     */
    @Override
    public void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        mapView = findViewById(R.id.map_view);
        //创建地图
        mapView.onCreate(bundle);
    }

    /**
     * Location fixes are ignored here. moveToOneself and getDistance read the location kept in
     * Storage instead.
     */
    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
    }

    /**
     * When locating fails, asks again for the location permission group. The granted callback does
     * nothing.
     */
    @Override
    public void gaodeLocationFailt() {
        PermissionUtil.requestPermission(CarDispatchActivity.this, StringUtils.getString(R.string.permission_location), () -> {
        }, PermissionData.Group.LOCATION);
    }

    @Override
    public void getPoiResult(PoiResultV2 poiResultV2) {
        IGaodeLocationListener.super.getPoiResult(poiResultV2);
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_dispatch;
    }

    @Override
    public void initEventAndData() {
        // initViews must run first because the list setup and the column styling below use the
        // bound views.
        initViews();
        // The marker and fence lists are created before the map wrapper so that map callbacks and
        // later results always have lists to add to.
        listMarkerCar = new ArrayList<>();
        listMarkerFacility = new ArrayList<>();
        listCircle = new ArrayList<>();
        listPolygon = new ArrayList<>();
        gaodeAmap = new GaodeAmap(this, mapView, this);
        // Tapping empty map closes an open detail panel and removes the info window adapter. Info
        // windows only appear again once getMarkerClick installs the adapter.
        gaodeAmap.mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (linView.getVisibility() == View.VISIBLE) {
                    switchInfo();
                }
                getGaodeAmap(CarDispatchActivity.this).mAMap.setInfoWindowAdapter(null);
            }
        });
        // Centres on the project position only after the map has loaded.
        gaodeAmap.mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                moveMapToProjectCenter(CarDispatchActivity.this);
            }
        });

        // These flags are set to match the highlighted columns, so the first tap on a lit column
        // turns it off. isStart loads the matching data.
        carAllChecked = true;
        setCarAllChecked();
        setCarOnlineUnCheck();
        setCarOfflineUnCheck();

        facilityChecked = true;
        setFacilityChecked();
        // Fences start hidden. Shapes drawn later copy isCheckedRail, so they stay hidden until
        // onRail is tapped.
        iconRail.setBackground(getResources().getDrawable(R.mipmap.icon_rail_uncheck));
        isCheckedRail = false;

        // Pushes the panel 900 scaled units down so that switchInfo can slide it up into view.
        linView.setTranslationY(DecorViewHelper.getInstance().scaleSize(900));
        propertyAnimation = new PropertyAnimation(this, linView);
    }

    @Override
    public void isStart() {
        // The text watcher, dialogs and adapter are set up before any request, because
        // afterTextChanged reads dialogSearch and suggestion results fill adapterSearch.
        etInput.addTextChangedListener(this);
        etInput.setHint(getResources().getString(R.string.dispatch_search_car_hint));
        initDialogType();
        initAdapter();
        initDialogPhone();

        // An empty status means no online filter, which matches the "all cars" column lit in
        // initEventAndData.
        getDataCar("");
        getDataFacility();
        // A role code check decides which fence request is sent: fences bound to the stored driver
        // car, or the general list filtered by fence type.
        if (PermissionCodeUtils.checkRoleCode("10002")) {
            getFenceByVeh();
        } else {
            getDataRail();
        }
    }

    /**
     * Binds the views and routes taps. The three car columns share onColumnClick, which tells them
     * apart by view id, while the facility, fence, locate, search-type and search areas each get
     * their own handler.
     */
    private void initViews() {
        etInput = findViewById(R.id.et_input);
        linList = findViewById(R.id.lin_list);
        rvList = findViewById(R.id.rv_list);

        tvSearchType = findViewById(R.id.tv_search_type);
        linColumnCar = findViewById(R.id.lin_column_car);
        iconColumnCar = findViewById(R.id.icon_column_car);
        tvColumnCar = findViewById(R.id.tv_column_car);

        linColumnWork = findViewById(R.id.lin_column_work);
        iconColumnWork = findViewById(R.id.icon_column_work);
        tvColumnWork = findViewById(R.id.tv_column_work);

        linColumnOffline = findViewById(R.id.lin_column_offline);
        iconColumnOffline = findViewById(R.id.icon_column_offline);
        tvColumnOffline = findViewById(R.id.tv_column_offline);

        linColumnFacility = findViewById(R.id.lin_column_facility);
        iconColumnFacility = findViewById(R.id.icon_column_facility);
        tvColumnFacility = findViewById(R.id.tv_column_facility);

        iconRail = findViewById(R.id.icon_rail);

        linDevice = findViewById(R.id.lin_device);
        iconDetailHead = findViewById(R.id.icon_detail_head);
        tvDetailName = findViewById(R.id.tv_detail_name);
        tvDetailDistance = findViewById(R.id.tv_detail_distance);
        btnCall = findViewById(R.id.btn_detail_call);

        linView = findViewById(R.id.lin_view);

        findViewById(R.id.lin_search_type).setOnClickListener(view -> onSearchType());
        findViewById(R.id.lin_location).setOnClickListener(view -> onLocation());
        linColumnCar.setOnClickListener(this::onColumnClick);
        linColumnWork.setOnClickListener(this::onColumnClick);
        linColumnOffline.setOnClickListener(this::onColumnClick);
        linColumnFacility.setOnClickListener(view -> onFacilityChecked());
        findViewById(R.id.lin_rail).setOnClickListener(view -> onRail());
        findViewById(R.id.lin_search).setOnClickListener(view -> onSearch());

        linColumnCar.setOnClickListener(this::onColumnClick);
        linColumnWork.setOnClickListener(this::onColumnClick);
        linColumnOffline.setOnClickListener(this::onColumnClick);
    }

    /**
     * 选择搜索类型
     */
    public void onSearchType() {
        // dialogSearch is built in isStart, so a tap that comes earlier does nothing.
        if (dialogSearch != null) {
            dialogSearch.show();
        }
    }

    /**
     * 定位到当前位置
     */
    public void onLocation() {
        moveToOneself();
    }

    /**
     * 车辆全部选择状态
     */
    private boolean carAllChecked;
    /**
     * 车辆在线选择状态
     */
    private boolean carOnlineChecked;
    /**
     * 车辆离线选择状态
     */
    private boolean carOffChecked;
    /**
     * 设备选择状态
     */
    private boolean facilityChecked;

    /**
     * 筛选方式
     *
     * @param v
     */
    public void onColumnClick(View v) {
        // Drops a tap that NoDoubleClickUtils reports as a double click, so one quick double tap
        // does not toggle a column twice and send two requests.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        //将车辆的所有状态先置为未选择状态
        setCarAllUnCheck();
        setCarOnlineUnCheck();
        setCarOfflineUnCheck();

        // The columns act like radio buttons that can also be switched off. Tapping the lit column
        // clears the car markers and leaves no column lit. Tapping another column lights it and
        // reloads cars with its status. Example: with "all" lit, tapping online resets all three
        // styles, clears the other flags, lights online and requests status "0".
        int id = v.getId();
        if (id == R.id.lin_column_car) {//车辆全部
            carOnlineChecked = false;
            carOffChecked = false;
            if (carAllChecked) {
                setCarAllUnCheck();
                clearCarMarker();
            } else {
                setCarAllChecked();
                getDataCar("");
            }
            // Each flag flips after its branch, so the branch tests the state from before the tap.
            carAllChecked = !carAllChecked;
        } else if (id == R.id.lin_column_work) {//在线
            carAllChecked = false;
            carOffChecked = false;
            if (carOnlineChecked) {
                setCarOnlineUnCheck();
                clearCarMarker();
            } else {
                setCarOnlineChecked();
                getDataCar("0");
            }
            carOnlineChecked = !carOnlineChecked;
        } else if (id == R.id.lin_column_offline) {//离线
            carAllChecked = false;
            carOnlineChecked = false;
            if (carOffChecked) {
                setCarOfflineUnCheck();
                clearCarMarker();
            } else {
                setCarOfflineChecked();
                getDataCar("3");
            }
            carOffChecked = !carOffChecked;
        }
    }

    /**
     * 设施
     */
    public void onFacilityChecked() {
        // Hiding removes the facility markers locally, with no request. Showing them again fetches
        // them anew, using the current search text.
        if (facilityChecked) {
            setFacilityUnCheck();
            clearFacilityMarker();
        } else {
            setFacilityChecked();
            getDataFacility();
        }
        facilityChecked = !facilityChecked;
    }

    /**
     * 电子围栏
     */
    public void onRail() {
        // Only flips visibility. The shapes themselves are created and replaced solely by
        // showResult tag "3", so toggling keeps the fences already fetched.
        if (isCheckedRail) {
            iconRail.setBackground(getResources().getDrawable(R.mipmap.icon_rail_uncheck));
        } else {
            iconRail.setBackground(getResources().getDrawable(R.mipmap.icon_rail_checked));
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
     * 查询
     */
    public void onSearch() {
    }

    /**
     * Car info window view, inflated and scaled once and then refilled for every car, so a single
     * view is reused for all car windows.
     */
    private View carView;

    /**
     * Fills the cached car view from carLocation. Status has an order of precedence: work status
     * "1" wins, then the enable status texts for repair and no terminal, then online status "0"
     * means online, and anything else means offline.
     */
    private View carDetailView(CarLocationBean carLocation) {
        TextView carTypeNo, carType, carNo, status, stateView, latLngView, directionView, addressView, speedView;
        if (carView == null) {
            carView = LayoutInflater.from(this).inflate(R.layout.map_car_detail, null);
            DecorViewHelper.getInstance().apply(carView);
        }

        carNo = carView.findViewById(R.id.text_car_no);
        carTypeNo = carView.findViewById(R.id.text_car_type_no);
        carType = carView.findViewById(R.id.text_car_type);
        status = carView.findViewById(R.id.text_taday);
        stateView = carView.findViewById(R.id.tv_state);
        latLngView = carView.findViewById(R.id.text_latLng);
        directionView = carView.findViewById(R.id.text_direction);
        addressView = carView.findViewById(R.id.text_address);
        speedView = carView.findViewById(R.id.texr_speed);

        // An empty mileage shows 0km rather than a blank value.
        status.setText(StringUtils.isEmpty(carLocation.getTodayMileage()) ? "当日里程：0km" : "当日里程：" + carLocation.getTodayMileage() + "km");
        if ("1".equals(carLocation.getWorkStatus())) {
            stateView.setText(Html.fromHtml("当前状态：<font color=\"#3E99F6\">作业</font>"));
        } else {
            if ("维修".equals(carLocation.getEnableStatus())) {
                stateView.setText(Html.fromHtml("当前状态：<font color=\"#ff9813\">维修</font>"));
            } else if ("无终端".equals(carLocation.getEnableStatus())) {
                stateView.setText(Html.fromHtml("当前状态：<font color=\"#ff9813\">无终端</font>"));
            } else {
                if ("0".equals(carLocation.getOnlineStatus())) {
                    stateView.setText(Html.fromHtml("当前状态：<font color=\"#75D126\">在线</font>"));
                } else {
                    stateView.setText(Html.fromHtml("当前状态：<font color=\"#bbbbbb\">离线</font>"));
                }
            }
        }

        speedView.setText("车速：" + carLocation.getVcpGpsSpeed() + "km/h");

        addressView.setText(StringUtils.isEmpty(carLocation.getAddress()) ? "位置：" : "位置：" + carLocation.getAddress());
        latLngView.setText(StringUtils.isEmpty("" + carLocation.getVcpShiftLat()) ? "经纬度：" + "0,0:" : "经纬度：" + carLocation.getVcpShiftLat() + "，" + carLocation.getVcpShiftLon());
        // The number line uses whatever is present. Example: inner number A12 with plate B34 gives
        // "车牌：A12(B34)", inner number alone gives "项目车号：A12", plate alone gives "车牌：B34", and
        // neither gives the bare label.
        if (StringUtils.isEmpty(carLocation.getProjectInnerNo()) || StringUtils.isEmpty(carLocation.getVehLicense())) {
            if (!StringUtils.isEmpty(carLocation.getProjectInnerNo())) {
                String carLi = "项目车号：" + carLocation.getProjectInnerNo();
                carNo.setText(carLi);
            } else if (!StringUtils.isEmpty(carLocation.getVehLicense())) {
                String carLi = "车牌：" + carLocation.getVehLicense();
                carNo.setText(carLi);
            } else {
                String carLi = "车牌：";
                carNo.setText(carLi);
            }
        } else {
            String carLi = "车牌：" + carLocation.getProjectInnerNo() + "(" + carLocation.getVehLicense() + ")";
            carNo.setText(carLi);
        }
        carTypeNo.setText(StringUtils.isEmpty("" + carLocation.getVtiName()) ? "型号：" : "型号：" + carLocation.getVtiName());
        carType.setText(StringUtils.isEmpty("" + carLocation.getVehClassName()) ? "车型：" : "车型：" + carLocation.getVehClassName());
        return carView;
    }

    /**
     * Facility info window view, cached and refilled in the same way as carView.
     */
    private View facilityView;

    /**
     * Fills the cached facility view. An enable code outside 0 to 3 leaves the state blank, and
     * the creation time is formatted with TimeUtil.FORMAT1.
     */
    private View facilityDetailView(FacilityInfoBean facility) {
        TextView tvName, typeView, codeView, stateView, timeView, addressView;
        if (facilityView == null) {
            facilityView = LayoutInflater.from(this).inflate(R.layout.map_facility_detail, null);
            DecorViewHelper.getInstance().apply(facilityView);
        }

        tvName = facilityView.findViewById(R.id.tv_name_f);
        codeView = facilityView.findViewById(R.id.tv_code_f);
        typeView = facilityView.findViewById(R.id.tv_type_f);
        timeView = facilityView.findViewById(R.id.tv_time_f);
        stateView = facilityView.findViewById(R.id.tv_state_f);
        addressView = facilityView.findViewById(R.id.tv_address_f);

        // 状态：0：在用 1：停用 2：报废 3：维修
        String isEnable = facility.getIsEnable();
        if ("0".equals(isEnable)) {
            stateView.setText("在用");
        } else if ("1".equals(isEnable)) {
            stateView.setText("停用");
        } else if ("2".equals(isEnable)) {
            stateView.setText("报废");
        } else if ("3".equals(isEnable)) {
            stateView.setText("维修");
        } else {
            stateView.setText("");
        }
        tvName.setText(facility.getFacilityName());
        typeView.setText(facility.getFacilityTypeName());
        codeView.setText(facility.getFacilityCode());
        timeView.setText(TimeUtil.long2String(facility.getCreateTime(), TimeUtil.FORMAT1));
        addressView.setText(facility.getPositionAddress());

        return facilityView;
    }

    /**
     * 信息窗口
     */
    private AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        // Picks the view by the object attached to the marker: car beans get carDetailView,
        // facility beans get facilityDetailView, and markers with any other object get no custom
        // view.
        @Override
        public View getInfoWindow(Marker marker) {
            if (marker.getObject() instanceof CarLocationBean) {
                CarLocationBean carLocationBean = (CarLocationBean) marker.getObject();
                if (carLocationBean == null) {
                    return null;
                }
                return carDetailView(carLocationBean);
            } else if (marker.getObject() instanceof FacilityInfoBean) {
                FacilityInfoBean facilityBean = (FacilityInfoBean) marker.getObject();
                if (facilityBean == null) {
                    return null;
                }
                return facilityDetailView(facilityBean);
            } else {
                return null;
            }
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    /**
     * 显示列表
     */
    private MySelectDialog<String> dialogSearch;
    /**
     * Lists a car's drivers when the call button cannot dial one number straight away. Choosing an
     * entry dials that driver.
     */
    private MySelectDialog<DriversBean> dialogPhone;
    /**
     * Built in initEventAndData around linView and used only by switchInfo for the slide
     * animation.
     */
    private PropertyAnimation propertyAnimation;

    /**
     * Position 0 is cars and position 1 is facilities, and afterTextChanged uses that selected
     * position to choose the request. Setting the text to empty fires afterTextChanged, which
     * collapses the suggestion list, so suggestions of the old type are cleared when the type
     * changes.
     */
    private void initDialogType() {
        List<String> data = new ArrayList<>();
        data.add("车辆");
        data.add("设施");
        tvSearchType.setText(data.get(0));

        dialogSearch = new MySelectDialog<String>(this);
        dialogSearch.setData(data);
        dialogSearch.setSelectPosition(0);
        etInput.setHint(getResources().getString(R.string.location_search_car_hint));
        etInput.setText("");
        dialogSearch.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                tvSearchType.setText(list.get(position) + "");
                //切换搜索类型时清空搜索页面
                if (position == 0) {
                    etInput.setHint(getResources().getString(R.string.location_search_car_hint));
                    etInput.setText("");
                } else if (position == 1) {
                    etInput.setHint(getResources().getString(R.string.location_search_facility_hint));
                    etInput.setText("");
                }
            }
        });
    }

    /**
     * A tapped suggestion becomes the search text and is drawn alone on the map. It goes through
     * showResult with tag "1" or "2", the same path the server results take.
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(CarDispatchActivity.this));
        adapterSearch = new SearchListAdapter();
        rvList.setAdapter(adapterSearch);
        adapterSearch.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Object o = getAdapterSearch(CarDispatchActivity.this).getData().get(position);
                if (o instanceof CarLocationBean) {
                    CarLocationBean bean = (CarLocationBean) o;
                    // A car without a plate is named by its inner number, and a facility without a
                    // name by its code. This setText fires afterTextChanged, which shows the list
                    // and sends another suggestion request, and the list is hidden again a few
                    // lines below.
                    etInput.setText(StringUtils.isEmpty(bean.getVehLicense()) ? bean.getProjectInnerNo() : bean.getVehLicense());
                    List<CarLocationBean> list = new ArrayList();
                    list.add(bean);
                    showResult(list, "1");
                } else if (o instanceof FacilityInfoBean) {
                    FacilityInfoBean bean = (FacilityInfoBean) o;
                    etInput.setText(StringUtils.isEmpty(bean.getFacilityName()) ? bean.getFacilityCode() : bean.getFacilityName());
                    List<FacilityInfoBean> list = new ArrayList();
                    list.add(bean);
                    showResult(list, "2");
                }
                // Moves the cursor to the end of the newly set text.
                if (!TextUtils.isEmpty(etInput.getText().toString())) {
                    etInput.setSelection(etInput.getText().toString().length());
                }
                linList.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(CarDispatchActivity.this);
            }
        });
    }

    private void initDialogPhone() {
        dialogPhone = new MySelectDialog<>(this);
        dialogPhone.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                DriversBean driversBean = (DriversBean) list.get(position);
                // An entry without a phone number is ignored, so an empty number is never dialled.
                if (StringUtils.isEmpty(driversBean.getPhoneNum())) {
                    return;
                }
                PhoneUtils.dial(driversBean.getPhoneNum());
            }
        });
    }

    private SearchListAdapter adapterSearch;

    @Override
    public void onResume() {
        super.onResume();
        // Map lifecycle calls are wrapped in try and catch, and any exception is only printed.
        try {
            if (gaodeAmap != null) {
                gaodeAmap.onResumeAmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the map first, then removes the fence shapes and markers and empties their
        // lists. Every list is null-checked because they are created in initEventAndData.
        try {
            if (gaodeAmap != null) {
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
            if (listMarkerCar != null) {
                clearCarMarker();
            }
            if (listMarkerFacility != null) {
                clearFacilityMarker();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void moveToOneself() {
        // A latitude or longitude of 0 in the stored location counts as no fix and only shows a
        // toast. Otherwise the camera moves there at zoom 13.5, the same zoom as the project
        // centre.
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        if (locationInfo.getLat() == 0 || locationInfo.getLon() == 0) {
            ToastUtils.show("获取当前定位失败!");
        } else {
            LatLng latLng = new LatLng(locationInfo.getLat(), locationInfo.getLon());
            gaodeAmap.changeCameraLocation(latLng, 13.5f);
        }
    }

    /**
     * 定位到设定的中心点
     */
    private void moveToProjectCenter() {
        LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
        // Project coordinates are strings. If either is empty or "0" the move is skipped and the
        // camera stays where it is. Both values are parsed as doubles only after that check.
        if (!StringUtils.isEmpty(projectInfo.getPositionLat()) && !StringUtils.isEmpty(projectInfo.getPositionLon()) && !"0".equals(projectInfo.getPositionLat()) && !"0".equals(projectInfo.getPositionLon())) {
            LatLng latLng = new LatLng(Double.parseDouble(projectInfo.getPositionLat()), Double.parseDouble(projectInfo.getPositionLon()));
            gaodeAmap.changeCameraLocation(latLng, 13.5f);
        }
    }

    /**
     * Fence shapes drawn from showResult tag "3". They are kept so that onRail can toggle them and
     * the next fence result can remove them.
     */
    private List<Circle> listCircle;
    private List<Polygon> listPolygon;

    /**
     * Sends the car query through getCar. The filter columns and isStart use this path, while
     * afterTextChanged uses getDataCars, which sends the same parameters through getCars.
     */
    private void getDataCar(String onlineStatus) {
        HttpParams params = new HttpParams(URLs.VEH_LOCATION);
        params.put("keywords", etInput.getText().toString());
        params.put("onlineStatus", onlineStatus);
        mPresenter.getCar(params);
    }

    private void getDataCars(String onlineStatus) {
        HttpParams params = new HttpParams(URLs.VEH_LOCATION);
        params.put("keywords", etInput.getText().toString());
        params.put("onlineStatus", onlineStatus);
        mPresenter.getCars(params);
    }

    /**
     * Sends the facility query with the search text as name, through getFacility. getDataFacilitys
     * sends the same parameters through getFacilitys and is the variant used while typing.
     */
    private void getDataFacility() {
        HttpParams params = new HttpParams(URLs.FACILITY_LIST);
        params.put("name", etInput.getText().toString());
        mPresenter.getFacility(params);
    }

    private void getDataFacilitys() {
        HttpParams params = new HttpParams(URLs.FACILITY_LIST);
        params.put("name", etInput.getText().toString());
        mPresenter.getFacilitys(params);
    }

    /**
     * Requests the fence list with fenceType "1".
     */
    private void getDataRail() {
        HttpParams params = new HttpParams(URLs.FENCE_LIST);
        params.put("fenceType", "1");
        mPresenter.getRail(params);
    }

    /**
     * Requests the fences for the vbiId of the driver car held in Storage.
     */
    private void getFenceByVeh() {
        HttpParams params = new HttpParams(URLs.GET_FENCE_BY_VEH);
        params.put("vbiId", Storage.getInstance().getDriverCar().getVbiId());
        mPresenter.getFenceByVeh(params);
    }

    /**
     * Kind of the marker tapped last: 0 for a car, 1 for a facility. It starts at 0.
     */
    private int tagType;

    /**
     * 判断点击的是车辆还是设施
     *
     * @param marker
     */
    @Override
    public void getMarkerClick(Marker marker) {
        // The adapter is installed here because a map click and each map result set it to null.
        gaodeAmap.mAMap.setInfoWindowAdapter(infoWindowAdapter);
        // Shrinks the marker selected last of the previous kind unless it is the one tapped now.
        // The code treats a marker's integer z-index as its position in listMarkerCar or
        // listMarkerFacility, so markerIndexCar and markerIndexFacility are read as list indexes.
        if (tagType == 0) {
            int zIndex = (int) marker.getZIndex();
            if (listMarkerCar != null && listMarkerCar.size() != 0) {
                if (markerIndexCar != -1 && markerIndexCar != zIndex) {
                    Marker newmarker = listMarkerCar.get(markerIndexCar);
                    UtilMarker.getAmplificationOrNarrow(CarDispatchActivity.this, newmarker, false);
                }
            }
        } else if (tagType == 1) {
            int zIndex = (int) marker.getZIndex();
            if (listMarkerFacility != null && listMarkerFacility.size() != 0) {
                if (markerIndexFacility != -1 && markerIndexFacility != zIndex) {
                    Marker newmarker = listMarkerFacility.get(markerIndexFacility);
                    UtilMarker.getAmplificationOrNarrow(CarDispatchActivity.this, newmarker, false);
                }
            }
        }
        // Enlarges the tapped marker, records its index, opens its info window and centres on it
        // at the current zoom. A zero car coordinate, or an empty facility coordinate, skips the
        // camera move.
        if (marker.getObject() instanceof CarLocationBean) {
            CarLocationBean bean = (CarLocationBean) marker.getObject();
            if (bean == null) {
                return;
            } else {
                tagType = 0;
                setValueDetail(bean);

                UtilMarker.getAmplificationOrNarrow(CarDispatchActivity.this, marker, true);
                int zIndex = (int) marker.getZIndex();
                if (listMarkerCar != null && listMarkerCar.size() != 0) {
                    if (markerIndexCar != -1 && markerIndexCar != zIndex) {
                        Marker newmarker = listMarkerCar.get(markerIndexCar);
                        UtilMarker.getAmplificationOrNarrow(CarDispatchActivity.this, newmarker, false);
                    }
                }
                markerIndexCar = zIndex;

                // The driver strip appears only for a car with drivers. A closed panel opens only
                // in that case, and an open panel stays open either way.
                if (bean.getDrivers() != null && bean.getDrivers().size() != 0) {
                    linDevice.setVisibility(View.VISIBLE);
                } else {
                    linDevice.setVisibility(View.GONE);
                }

                if (linView.getVisibility() == View.GONE) {
                    if (linDevice.getVisibility() == View.VISIBLE) {
                        switchInfo();
                    }
                }
                marker.showInfoWindow();

                if (bean.getVcpShiftLat() == 0 || bean.getVcpShiftLon() == 0) {
                } else {
                    LatLng latLng1 = new LatLng(bean.getVcpShiftLat(), bean.getVcpShiftLon());
                    gaodeAmap.changeCameraLocation(latLng1, gaodeAmap.mAMap.getCameraPosition().zoom);
                }
            }
        } else if (marker.getObject() instanceof FacilityInfoBean) {
            FacilityInfoBean bean = (FacilityInfoBean) marker.getObject();
            if (bean == null) {
                return;
            } else {
                // A facility selection never changes linDevice or the detail panel.
                tagType = 1;

                UtilMarker.getAmplificationOrNarrow(CarDispatchActivity.this, marker, true);
                int zIndex = (int) marker.getZIndex();
                if (listMarkerFacility != null && listMarkerFacility.size() != 0) {
                    if (markerIndexFacility != -1 && markerIndexFacility != zIndex) {
                        Marker newmarker = listMarkerFacility.get(markerIndexFacility);
                        UtilMarker.getAmplificationOrNarrow(CarDispatchActivity.this, newmarker, false);
                    }
                }
                markerIndexFacility = zIndex;
                marker.showInfoWindow();

                if (StringUtils.isEmpty(bean.getPositionLat()) || StringUtils.isEmpty(bean.getPositionLon())) {
                } else {
                    LatLng latLng1 = new LatLng(Double.parseDouble(bean.getPositionLat()), Double.parseDouble(bean.getPositionLon()));
                    gaodeAmap.changeCameraLocation(latLng1, gaodeAmap.mAMap.getCameraPosition().zoom);
                }
            }
        }
    }

    /**
     * -1 means no marker is enlarged. showResult resets it whenever a new set of markers is drawn.
     */
    private int markerIndexCar = -1;
    private int markerIndexFacility = -1;

    private void setValueDetail(CarLocationBean bean) {
        // A car without drivers updates nothing here. getMarkerClick hides linDevice in that case.
        if ((bean.getDrivers() == null || bean.getDrivers().size() == 0)) {
        } else {
            String name = "";
            for (int i = 0; i < bean.getDrivers().size(); i++) {
                name += "　" + bean.getDrivers().get(i).getEmpName();
            }
            tvDetailName.setText(StringUtils.isEmpty(name) ? "" : name.substring(1));

            String distance = getDistance(new LatLng(bean.getVcpShiftLat(), bean.getVcpShiftLon()));
            tvDetailDistance.setText("距离约" + distance);
            btnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // A single driver with a number is dialled at once. Several drivers, or one
                    // without a number, go to dialogPhone, whose listener skips empty numbers.
                    if (bean.getDrivers().size() == 1 && !StringUtils.isEmpty(bean.getDrivers().get(0).getPhoneNum())) {
                        PhoneUtils.dial(bean.getDrivers().get(0).getPhoneNum());
                    } else {
                        List<DriversBean> objects = new ArrayList<>();
                        objects.addAll(bean.getDrivers());
                        getDialogPhone(CarDispatchActivity.this).setData(objects);
                        getDialogPhone(CarDispatchActivity.this).show();
                    }
                }
            });
        }
    }

    /**
     * Recycles each marker's icon bitmap before removing the marker, then empties the list so the
     * markers drawn next start their indexes over.
     */
    private void clearCarMarker() {
        for (Marker marker : listMarkerCar) {
            if (marker != null) {
                if (marker.getOptions() != null) {
                    if (marker.getOptions().getIcon() != null) {
                        marker.getOptions().getIcon().recycle();
                        marker.remove();
                    }
                }
            }
        }
        listMarkerCar.clear();
    }

    /**
     * Same removal as clearCarMarker, applied to the facility markers.
     */
    private void clearFacilityMarker() {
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
        listMarkerFacility.clear();
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public IDispatchContract.Presenter initPresenter() {
        return new DispatchPresenter(this);
    }

    @Override
    public void showResult(Object l) {
    }

    /**
     * 查询页面回显选择项
     *
     * @param l
     * @param tag
     */
    @Override
    public void showResult(Object l, String tag) {
        // Tags "codeCars" and "codeFacilitys" fill only the suggestion list and return without
        // touching the map. More than 5 rows caps the list at 505 scaled units; 5 rows or fewer
        // wrap their content.
        if ("codeCars".equals(tag)) {
            List<CarLocationBean> s = (List<CarLocationBean>) l;
            adapterSearch.setNewData(s);
            if (getAdapterSearch(this).getData().size() > 5) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linList.getLayoutParams();
                layoutParams.height = DecorViewHelper.getInstance().scaleSize(505);
                linList.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linList.getLayoutParams();
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                linList.setLayoutParams(layoutParams);
            }
            return;
        } else if ("codeFacilitys".equals(tag)) {
            List<FacilityInfoBean> s = (List<FacilityInfoBean>) l;
            adapterSearch.setNewData(s);
            if (getAdapterSearch(this).getData().size() > 5) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linList.getLayoutParams();
                layoutParams.height = DecorViewHelper.getInstance().scaleSize(505);
                linList.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linList.getLayoutParams();
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                linList.setLayoutParams(layoutParams);
            }
            return;
        }
        // For map results, removes the info window adapter and closes an open panel, because the
        // selected marker is about to be replaced.
        gaodeAmap.mAMap.setInfoWindowAdapter(null);
        if (linView.getVisibility() == View.VISIBLE) {
            switchInfo();
        }
        // Tag "1" draws cars. In onFinish, code 0 shows a "no cars found" toast, and code 1 with
        // search text present centres on the first marker at zoom 13.5.
        if ("1".equals(tag)) {
            markerIndexCar = -1;
            List<CarLocationBean> data = (List<CarLocationBean>) l;
            UtilMarker.addCarMarker(this, gaodeAmap.mAMap, data, listMarkerCar, new IMarkerCancelableCallback() {
                @Override
                public void onFinish(int code, int count, int first, int second, int third) {
                    if (code == 0) {
                        ToastUtils.show("未查到车辆信息!");
                    } else if (code == 1) {
                        if (!StringUtils.isEmpty(etInput.getText().toString())) {
                            getGaodeAmap(CarDispatchActivity.this).changeCameraLocation(((Marker) getListMarkerCar(CarDispatchActivity.this).get(0)).getOptions().getPosition(), 13.5f);
                        }
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        } else if ("2".equals(tag)) {
            // Tag "2" draws facilities in the same way. Before centring it also checks that the
            // first marker exists and has options.
            markerIndexFacility = -1;
            List<FacilityInfoBean> data1 = (List<FacilityInfoBean>) l;
            UtilMarker.addFacilityMarker(this, gaodeAmap.mAMap, data1, listMarkerFacility, new IMarkerCancelableCallback() {
                @Override
                public void onFinish(int code, int count, int first, int second, int third) {
                    if (code == 0) {
                        ToastUtils.show("未查到设施信息!");
                    } else if (code == 1) {
                        if (!StringUtils.isEmpty(etInput.getText().toString())) {
                            if (getListMarkerFacility(CarDispatchActivity.this).size() != 0 && ((Marker) getListMarkerFacility(CarDispatchActivity.this).get(0)).getOptions() != null) {
                                getGaodeAmap(CarDispatchActivity.this).changeCameraLocation(((Marker) getListMarkerFacility(CarDispatchActivity.this).get(0)).getOptions().getPosition(), 13.5f);
                            }
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else if ("3".equals(tag)) {
            // Tag "3" replaces every fence. The old circles and polygons are removed first, so a
            // null list leaves the map with no fences.
            for (int i = 0; i < listCircle.size(); i++) {
                Circle circle = listCircle.get(i);
                circle.remove();
            }
            listCircle.clear();
            for (int i = 0; i < listPolygon.size(); i++) {
                Polygon polygon = listPolygon.get(i);
                polygon.remove();
            }
            listPolygon.clear();
            List<FenceBean> list = (List<FenceBean>) l;
            if (list == null) {
                return;
            }
            for (FenceBean bean : list) {
                if (bean == null) {
                } else {
                    // Region type "0" is a circle. Its centre is the first point of the JSON
                    // range, and its radius is regionRadius, or 100 when that is empty. Region
                    // type "1" is a polygon through every range point. New shapes take on the
                    // current fence toggle.
                    if ("0".equals(bean.getRegionType())) {
                        if (StringUtils.isEmpty(bean.getRegionRange())) {
                        } else {
                            List<CircleBean> circleBeans = JSON.parseArray(bean.getRegionRange(), CircleBean.class);
                            if (circleBeans == null || circleBeans.size() == 0) {
                            } else {
                                if (circleBeans.get(0) == null) {
                                } else {
                                    LatLng latLng = new LatLng(circleBeans.get(0).getLat(), circleBeans.get(0).getLon());
                                    double radius = StringUtils.isEmpty(bean.getRegionRadius()) ? 100 : Double.parseDouble(bean.getRegionRadius());

                                    Circle circle = gaodeAmap.setCircle(latLng, radius);
                                    circle.setVisible(isCheckedRail);
                                    listCircle.add(circle);
                                }
                            }
                        }
                    } else if ("1".equals(bean.getRegionType())) {
                        List<LatLng> polygonPoint = new ArrayList<>();
                        List<RegionRangeBean> rangeBeans = JSON.parseArray(bean.getRegionRange(), RegionRangeBean.class);
                        if (rangeBeans == null || rangeBeans.size() == 0) {
                        } else {
                            for (RegionRangeBean rangeBeanss : rangeBeans) {
                                double lat = Double.parseDouble(rangeBeanss.getLat().toString());
                                double lon = Double.parseDouble(rangeBeanss.getLon().toString());
                                polygonPoint.add(new LatLng(lat, lon));
                            }
                            // Cyan outline of width 5 with a faint black fill.
                            int line = Color.parseColor("#00FFFF");
                            int fill = Color.parseColor("#11000000");
                            Polygon polygon = gaodeAmap.mAMap.addPolygon(new PolygonOptions()
                                    .addAll(polygonPoint)
                                    .strokeWidth(5)
                                    .strokeColor(line)
                                    .fillColor(fill));
                            polygon.setVisible(isCheckedRail);
                            listPolygon.add(polygon);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取距离（当前位置和图标位置）
     *
     * @param latLng
     */
    private String getDistance(LatLng latLng) {
        // Straight-line distance from the stored location to the given point. Under 1000 it is
        // shown in metres, otherwise in kilometres, both with two decimals. Example: 850.5 gives
        // "850.50m", and 2340 gives "2.34km".
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        LatLng latLng1 = new LatLng(locationInfo.getLat(), locationInfo.getLon());

        float distance = AMapUtils.calculateLineDistance(latLng1, latLng);
        if (distance < 1000) {
            String s = String.format("%.2f", distance) + "m";
            return s;
        } else {
            String s = String.format("%.2f", distance * 0.001) + "km";
            return s;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text collapses and hides the suggestion list. Any other text shows the list and
        // requests suggestions for the type picked in dialogSearch; cars are requested with no
        // online filter.
        if (StringUtils.isEmpty(s)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linList.getLayoutParams();
            layoutParams.height = 0;
            linList.setLayoutParams(layoutParams);
            linList.setVisibility(View.GONE);
        } else {
            if (linList.getVisibility() != View.VISIBLE) {
                linList.setVisibility(View.VISIBLE);
            }
            if (dialogSearch.getSelectPosition() == 0) {
                getDataCars("");
            } else {
                getDataFacilitys();
            }
        }
    }

    public void switchInfo() {
        // Visibility is the state. From GONE the panel is made visible and slides in. Otherwise it
        // slides out and is set to GONE only when the animation ends, so a call made mid-animation
        // still finds it visible.
        if (linView.getVisibility() == View.GONE) {
            linView.setVisibility(View.VISIBLE);
            propertyAnimation.animateMoveIn(linView, 0, DecorViewHelper.getInstance().scaleSize(210));
        } else {
            propertyAnimation.animateMoveOut(linView, 0, DecorViewHelper.getInstance().scaleSize(210), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    linView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 选中指定的车辆筛选栏（0：全部 1：在线 2：离线），其余置为未选择状态
     */
    private void changeColumn(int index) {
        setCarAllUnCheck();
        setCarOnlineUnCheck();
        setCarOfflineUnCheck();
        if (index == 0) {
            setCarAllChecked();
        } else if (index == 1) {
            setCarOnlineChecked();
        } else if (index == 2) {
            setCarOfflineChecked();
        }
    }

    /**
     * A checked column has a green background with a white icon and text. The matching UnCheck
     * method restores the white background with the dark icon and text.
     */
    private void setCarAllChecked() {
        linColumnCar.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
        iconColumnCar.setBackgroundResource(R.mipmap.icon_map_car_white);
        tvColumnCar.setTextColor(getResources().getColor(R.color.white));
    }

    private void setCarAllUnCheck() {
        linColumnCar.setBackgroundColor(getResources().getColor(R.color.white));
        iconColumnCar.setBackgroundResource(R.mipmap.icon_map_car_black);
        tvColumnCar.setTextColor(getResources().getColor(R.color.base_color_333333));
    }

    private void setCarOnlineChecked() {
        linColumnWork.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
        iconColumnWork.setBackgroundResource(R.mipmap.icon_map_car_online_white);
        tvColumnWork.setTextColor(getResources().getColor(R.color.white));
    }

    private void setCarOnlineUnCheck() {
        linColumnWork.setBackgroundColor(getResources().getColor(R.color.white));
        iconColumnWork.setBackgroundResource(R.mipmap.icon_map_car_online_black);
        tvColumnWork.setTextColor(getResources().getColor(R.color.base_color_333333));
    }

    private void setCarOfflineChecked() {
        linColumnOffline.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
        iconColumnOffline.setBackgroundResource(R.mipmap.icon_map_car_offline_white);
        tvColumnOffline.setTextColor(getResources().getColor(R.color.white));
    }

    private void setCarOfflineUnCheck() {
        linColumnOffline.setBackgroundColor(getResources().getColor(R.color.white));
        iconColumnOffline.setBackgroundResource(R.mipmap.icon_map_car_offline_black);
        tvColumnOffline.setTextColor(getResources().getColor(R.color.base_color_333333));
    }

    private void setFacilityChecked() {
        linColumnFacility.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
        iconColumnFacility.setBackgroundResource(R.mipmap.icon_location_column_facility_white);
        tvColumnFacility.setTextColor(getResources().getColor(R.color.white));
    }

    private void setFacilityUnCheck() {
        linColumnFacility.setBackgroundColor(getResources().getColor(R.color.white));
        iconColumnFacility.setBackgroundResource(R.mipmap.icon_location_column_facility_black);
        tvColumnFacility.setTextColor(getResources().getColor(R.color.base_color_333333));
    }

    /**
     * These static accessors give the anonymous listeners and marker callbacks access to the
     * activity's private fields and methods.
     */
    public static GaodeAmap getGaodeAmap(CarDispatchActivity carDispatchActivity) {
        return carDispatchActivity.gaodeAmap;
    }

    public static List getListMarkerCar(CarDispatchActivity carDispatchActivity) {
        return carDispatchActivity.listMarkerCar;
    }

    public static List getListMarkerFacility(CarDispatchActivity carDispatchActivity) {
        return carDispatchActivity.listMarkerFacility;
    }

    public static View getCarInfoWindow(CarDispatchActivity carDispatchActivity, CarLocationBean carLocation) {
        return carDispatchActivity.carDetailView(carLocation);
    }

    public static View getFacilityInfoWindow(CarDispatchActivity carDispatchActivity, FacilityInfoBean facility) {
        return carDispatchActivity.facilityDetailView(facility);
    }

    public static MySelectDialog getDialogPhone(CarDispatchActivity carDispatchActivity) {
        return carDispatchActivity.dialogPhone;
    }

    public static void moveMapToProjectCenter(CarDispatchActivity carDispatchActivity) {
        carDispatchActivity.moveToProjectCenter();
    }

    public static SearchListAdapter getAdapterSearch(CarDispatchActivity carDispatchActivity) {
        return carDispatchActivity.adapterSearch;
    }

}
