/*
 * Shows one alarm on a map screen: the car's position as a marker, the fence it crossed, the alarm
 * details in a bottom panel, and, for overspeed alarms, the driven track with the alarm points
 * drawn over it. Setup reads the alarm id, tag and coordinates from the intent extras, then asks
 * the presenter for the fence, the detail and a read update. Results come back through the two
 * showResult overloads and are told apart by a code string ("1", "DTL", "RED"). Point lists are
 * built on a new thread with RxJava and drawn on the main thread. The bottom panel slides in and
 * out using a height measured after layout.
 */
package com.obravik.contacts_module.ui.abnormal.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CarTypeUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.PropertyAnimation;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.adapters.CarDriverAdapter1;
import com.obravik.contacts_module.ui.abnormal.presenter.AbnormalKlmyPresenter;
import com.obravik.contacts_module.ui.abnormal.presenter.AbnormalPresenter;
import com.obravik.contacts_module.ui.abnormal.presenter.IAbnormalContract;
import com.obravik.contacts_module.ui.track.view.CarTrackActivityTo;
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.MarkersBean;
import com.obravik.network_library.model.enclosure.FenceBean;
import com.obravik.network_library.model.enclosure.RegionRangeBean;
import com.obravik.network_library.model.track.TrackCarInfoBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map-backed alarm detail screen reached through its router path; it acts as the contract's view
 * and as the map wrapper's location listener.
 */
@Route(path = "/contacts/fenceByAlarmActivity")
public class FenceByAlarmActivity extends BaseMvpActivity<IAbnormalContract.Presenter>
        implements IAbnormalContract.View, IGaodeLocationListener {
    /**
     * View references are bound in initViews; they stay null until that runs.
     */
    AutoToolbar autoToolbar;
    MapView mapView;
    TextView abnormalTypeTv;
    TextView noTv;
    TextView licenseTv;
    TextView modeTv;
    TextView durationTv;
    TextView normalSpeedTv;
    TextView maxSpeedTv;
    TextView roleTv;
    TextView startDateTv;
    TextView endDateTv;
    TextView text9;
    TextView addressTv;
    LinearLayout layoutSpeed;
    TextView tvSolveState;
    TextView tvTrack;
    TextView tvTimeTitle;
    LinearLayout linSolveMsg;
    TextView tvSolvePeople;
    TextView tvSolveTime;
    TextView tvSolveDesc;
    TextView tvSolve;
    RecyclerView rvDriver;
    LinearLayout linDetail;
    ImageView imageControl;

    /**
     * Fed with the alarm's drivers when a "DTL" result arrives.
     */
    private CarDriverAdapter1 adapterDriver;
    private Marker marker; //车辆marker
    /**
     * Stays null until the "DTL" result arrives; onViewClicked checks for that before building the
     * track bundle.
     */
    private AlarmDetail detail;
    /**
     * Stays 0 until the first global layout after a "DTL" result has measured linDetail.
     */
    private int animationHight;  //necessary property for animation: the view's height
    /**
     * Wraps mapView; the lifecycle callbacks guard against null because onDestroy clears it.
     */
    private GaodeAmap gaodeAmap;
    private PropertyAnimation animation;
    /**
     * Fence polygon, set only when the fence region type is "1".
     */
    private Polygon onePo;
    /**
     * The code also treats 2 as an overspeed alarm, which shows the speed row and draws the track.
     */
    private int mAlarmTag = -1;  //1：围栏告警
    /**
     * Starts at 1 and is raised by one each time a trajectory page comes back full.
     */
    private int pages = 1; //页码
    /**
     * Set by addPolylineInPlayGround and removed before each redraw and in onDestroy.
     */
    private Polyline mPolyline;   //轨迹线
    private String alarmTypeName = "告警信息";
    private String alarmId;
    /**
     * Red line drawn by addPolylineInPlayGroundOther; both the alarm-point path and the paginated
     * trajectory path replace it.
     */
    private Polyline motherPolyline;   //异常轨迹线
    /**
     * True while the panel is shown; setViewGone clears it only when its animation ends.
     */
    private boolean isViewShow; //底部显隐
    private List<MarkersBean> alarmMarkers;  //异常告警点
    /**
     * Only the overspeed track subscription is kept here so onDestroy can dispose it.
     */
    private Disposable trackDisposable;
    /**
     * Both the "DTL" track builder, which clears it first, and the paginated trajectory loader,
     * which keeps adding to it across pages, write to this list.
     */
    List<LatLng> listAllOther = new ArrayList<>();
    /**
     * Cleared and refilled from alarmMarkers before each red line is drawn.
     */
    List<LatLng> listAllOthers = new ArrayList<>();
    /**
     * Opaque red used for the fence outline.
     */
    int redColors = Color.argb(255, 255, 0, 0);
    /**
     * Fill colour with alpha 100 of 255, so the map stays visible under the fence.
     */
    int redColor = Color.argb(100, 247, 194, 175);
    /**
     * Read from the "position" extra (-1 if absent) and sent back with the -1132 event.
     */
    private int position;  //列表点击位置

    /**
     * The login info's flag chooses the presenter; both implement the same contract, so the rest
     * of the screen does not depend on which one is used.
     */
    @Override
    public IAbnormalContract.Presenter initPresenter() {
        return Storage.getInstance().getLoginInfo().isKlmyDszFlag() ? new AbnormalKlmyPresenter() : new AbnormalPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_activity_fence_by_alarm;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Views must be bound before the map wrapper and the animation are built, because
     * PropertyAnimation takes linDetail. The panel starts shown, so the toggle icon starts as the
     * down arrow.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        initViews();
        mapView = findViewById(R.id.map_view);
        gaodeAmap = new GaodeAmap(this, mapView, this);
        animation = new PropertyAnimation(this, linDetail);
        isViewShow = true;
        imageControl.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.home_down));
    }

    /**
     * Needs the launching intent to carry extras, because every getExtras() result here is used
     * without a null check. The fence request is sent only for tag 1; the detail and read-state
     * requests are always sent with the same alarmId.
     */
    @Override
    public void isStart() {
        EventBusUtils.register(this);
        position = getIntent().getExtras().getInt("position", -1);
        mAlarmTag = getIntent().getExtras().getInt("tag", -1);   //1：围栏告警
        alarmTypeName = getIntent().getExtras().getString("alarmTypeName", "告警信息");
        alarmId = getIntent().getExtras().getString("alarmId");
        autoToolbar.titleContent.setText(alarmTypeName);
        roleTv.setText(CarTypeUtil.getDriverRole2());
        initDriverAdapter();
        Map<String, Object> map = new HashMap<>();
        map.put("alarmId", alarmId);
        // The "1" code passed here is the one showResult uses to pick the fence branch.
        if (mAlarmTag == 1) {   //围栏告警
            mPresenter.getFenceByAlarm(map, "1");
        }
        MarkerOptions options = new MarkerOptions();
        options.setFlat(true);
        // An empty or missing coordinate string becomes 0, so a car without a position is placed
        // at 0,0, not skipped.
        double lat = Double.parseDouble(StringUtils.isEmpty(getIntent().getExtras().getString("lat")) ? "0" : getIntent().getExtras().getString("lat"));
        double lon = Double.parseDouble(StringUtils.isEmpty(getIntent().getExtras().getString("lon")) ? "0" : getIntent().getExtras().getString("lon"));
        options.position(new LatLng(lat, lon));
        options.title("");
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_car_green_s)));
        // Places the car at once, before any request returns, and centres the camera on it.
        marker = gaodeAmap.mAMap.addMarker(options);
        gaodeAmap.changeCameraLocation(new LatLng(lat, lon));
        // The result comes back to showResult under the "DTL" code.
        mPresenter.getAlarmDetail(map, "DTL");
        Map<String, Object> params = new HashMap<>();
        params.put("alarmId", alarmId);
        mPresenter.updateAlarmRead(params);
    }

    /**
     * 司机列表初始化
     */
    private void initDriverAdapter() {
        rvDriver.setLayoutManager(new LinearLayoutManager(this));
        adapterDriver = new CarDriverAdapter1();
        rvDriver.setAdapter(adapterDriver);
    }

    /**
     * Binds every view and wires the three click targets: the track link, the handle button and
     * the panel toggle.
     */
    private void initViews() {
        autoToolbar = findViewById(R.id.auto_toolbar);
        mapView = findViewById(R.id.map_view);
        abnormalTypeTv = findViewById(R.id.abnormalTypeTv);
        noTv = findViewById(R.id.noTv);
        licenseTv = findViewById(R.id.licenseTv);
        modeTv = findViewById(R.id.modeTv);
        durationTv = findViewById(R.id.durationTv);
        normalSpeedTv = findViewById(R.id.normalSpeedTv);
        maxSpeedTv = findViewById(R.id.maxSpeedTv);
        roleTv = findViewById(R.id.roleTv);
        startDateTv = findViewById(R.id.startDateTv);
        endDateTv = findViewById(R.id.endDateTv);
        text9 = findViewById(R.id.text9);
        addressTv = findViewById(R.id.addressTv);
        layoutSpeed = findViewById(R.id.layout_speed);
        tvSolveState = findViewById(R.id.tv_solve_state);
        tvTrack = findViewById(R.id.tv_track);
        tvTimeTitle = findViewById(R.id.tv_time_title);
        linSolveMsg = findViewById(R.id.lin_solve_msg);
        tvSolvePeople = findViewById(R.id.tv_solve_people);
        tvSolveTime = findViewById(R.id.tv_solve_time);
        tvSolveDesc = findViewById(R.id.tv_solve_desc);
        tvSolve = findViewById(R.id.tv_solve);
        rvDriver = findViewById(R.id.rv_list);
        linDetail = findViewById(R.id.lin_detail);
        imageControl = findViewById(R.id.image_control);
        tvTrack.setOnClickListener(view -> onViewClicked());
        tvSolve.setOnClickListener(view -> onSolve());
        findViewById(R.id.lin_control).setOnClickListener(view -> onControl());
    }

    /**
     * Routes presenter results by code: "1" is the fence detail, "DTL" is the alarm detail, "RED"
     * is the read-state reply. Any other code is ignored.
     */
    @Override
    public void showResult(Object obj, String code) {
        if ("1".equals(code) && !ObjectUtils.isEmpty(obj)) {    //围栏详情查询,获取围栏范围 点集
            // The empty check above has already rejected null, so this check only catches an empty
            // bean.
            FenceBean bean = (FenceBean) obj;
            if (ObjectUtils.isEmpty(bean)) {
                return;
            }
            // Wrapped in a one-item list because UtilMarker.createFence takes a list of fences.
            List<FenceBean> data = new ArrayList<>();
            data.add(bean);
            MarkerOptions options = new MarkerOptions();
            options.setFlat(true);
            double lat = Double.parseDouble(StringUtils.isEmpty(getIntent().getExtras().getString("lat")) ? "0" : getIntent().getExtras().getString("lat"));
            double lon = Double.parseDouble(StringUtils.isEmpty(getIntent().getExtras().getString("lon")) ? "0" : getIntent().getExtras().getString("lon"));
            options.position(new LatLng(lat, lon));
            options.title("");
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_car_green_s)));
            // Adds a second car marker at the same intent position and keeps only this newer one
            // in the field.
            this.marker = gaodeAmap.mAMap.addMarker(options);
            // The bounds start from the car's position, so the final camera move shows the car and
            // the fence together.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(lat, lon));
            String regionRange = bean.getRegionRange();  //围栏范围数据
            // Region type "1" is a point list drawn here as a polygon, and every vertex widens the
            // bounds. Other types are drawn by UtilMarker, and only their first point is added to
            // the bounds.
            if (StringUtils.equals("1", bean.getRegionType())) {
                // regionRange is a JSON array of objects with lat and lon; each value is read
                // through toString, so a number or a numeric string both parse.
                List<RegionRangeBean> regionRangeBeans = new Gson().fromJson(regionRange,
                        new TypeToken<List<RegionRangeBean>>() {
                        }.getType());
                List<LatLng> latLngList = new ArrayList<>();
                for (RegionRangeBean regionRangeBean : regionRangeBeans) {
                    double dlat = Double.parseDouble(regionRangeBean.getLat().toString());
                    double dlon = Double.parseDouble(regionRangeBean.getLon().toString());
                    latLngList.add(new LatLng(dlat, dlon));
                    builder.include(new LatLng(dlat, dlon));
                }
                onePo = gaodeAmap.mAMap.addPolygon(new PolygonOptions()
                        .addAll(latLngList)
                        .strokeWidth(5)
                        .strokeColor(redColors)
                        .fillColor(redColor));
            } else {
                UtilMarker.createFence(this, gaodeAmap, gaodeAmap.mAMap, data);
                List<RegionRangeBean> regionRangeBeans = new Gson().fromJson(regionRange,
                        new TypeToken<List<RegionRangeBean>>() {
                        }.getType());
                // For the non-polygon types, only the first point is used, so the array must hold
                // at least one entry.
                double lat1 = Double.parseDouble(regionRangeBeans.get(0).getLat().toString());
                double lon1 = Double.parseDouble(regionRangeBeans.get(0).getLon().toString());
                builder.include(new LatLng(lat1, lon1));
            }
            // 200 is the padding in pixels that newLatLngBounds keeps between the bounds and the
            // map edge.
            gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
        } else if (StringUtils.equals("DTL", code)) {
            if (!ObjectUtils.isEmpty(obj)) {
                detail = (AlarmDetail) obj;
                abnormalTypeTv.setText(detail.getAlarmTypeName());
                // Type "61" hides the whole handling area; the same id also switches the time
                // fields to offline wording further down.
                if (detail.getAlarmTypeId().equals("61")) {  //离线告警不显示处理状态
                    linSolveMsg.setVisibility(View.GONE);
                    tvSolve.setVisibility(View.GONE);
                    tvSolveState.setVisibility(View.INVISIBLE);
                } else {
                    // Handling status "1" shows the handler, time and note; "0" marks the alarm
                    // unhandled; any other value hides the whole block. getHandleStatus and
                    // getAlarmTypeId are compared by calling equals on them, so they must not be
                    // null.
                    if (detail.getHandleStatus().equals("1")) {
                        linSolveMsg.setVisibility(View.VISIBLE);
                        tvSolve.setVisibility(View.GONE);
                        tvSolveState.setVisibility(View.VISIBLE);
                        tvSolveState.setText("已处理");
                        tvSolveState.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_999999));
                        tvSolvePeople.setText(detail.getHandlerEmpName());
                        // A handle time of 0 is shown as an empty string, not as the epoch date.
                        tvSolveTime.setText(detail.getAlarmHandleTime() == 0 ? "" : TimeUtils.millis2String(detail.getAlarmHandleTime()));
                        tvSolveDesc.setText(detail.getHandleContent());
                    } else if (detail.getHandleStatus().equals("0")) {
                        tvSolveState.setVisibility(View.VISIBLE);
                        tvSolveState.setText("未处理");
                        tvSolveState.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_ff0000));
                        // When the role check for "10002" passes, the handle button is hidden;
                        // otherwise an unhandled alarm shows it.
                        if (PermissionCodeUtils.checkRoleCode("10002")) {
                            linSolveMsg.setVisibility(View.GONE);
                            tvSolve.setVisibility(View.GONE);
                        } else {
                            linSolveMsg.setVisibility(View.GONE);
                            tvSolve.setVisibility(View.VISIBLE);
                        }
                    } else {
                        linSolveMsg.setVisibility(View.GONE);
                        tvSolve.setVisibility(View.GONE);
                        tvSolveState.setText("");
                        tvSolveState.setVisibility(View.INVISIBLE);
                    }
                }
                // The panel height is known only after layout. The listener removes itself on
                // first call, so it records the height once per detail load; setViewVisibility and
                // setViewGone use that value.
                linDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        linDetail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        animationHight = linDetail.getHeight();   //get the view's height
                    }
                });
                // For offline alarms the start field shows the last online time and the end field
                // is hidden. Otherwise both begin and end times are formatted with FORMAT1 when
                // present, and only the label is shown when empty.
                if (StringUtils.equals(detail.getAlarmTypeId(), "61")) {
                    tvTimeTitle.setText("离线天数：");
                    endDateTv.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(detail.getLastOnlineTime())) {
                        startDateTv.setText("最后在线时间：");
                    } else {
                        startDateTv.setText("最后在线时间：" + TimeUtil.dateString2String(detail.getLastOnlineTime(), TimeUtil.FORMAT1));
                    }
                } else {
                    endDateTv.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(detail.getAlarmBeginTime())) {
                        startDateTv.setText("开始时间：");
                    } else {
                        startDateTv.setText("开始时间：" + TimeUtil.dateString2String(detail.getAlarmBeginTime(), TimeUtil.FORMAT1));
                    }
                    if (StringUtils.isEmpty(detail.getAlarmEndTime())) {
                        endDateTv.setText("结束时间：");
                    } else {
                        endDateTv.setText("结束时间：" + TimeUtil.dateString2String(detail.getAlarmEndTime(), TimeUtil.FORMAT1));
                    }
                }
                noTv.setText(detail.getManufacturingNo());
                licenseTv.setText(detail.getVbiLicense());
                modeTv.setText(detail.getVtiVehTypeName());
                durationTv.setText(detail.getAlarmDuration());
                // Speeds get a "km/h" unit through StrUtil; what is shown for an empty value is
                // decided there.
                normalSpeedTv.setText(StrUtil.getDefaultValueExcpetUnit(detail.getWorkMaxSpeed(), "km/h", ""));
                maxSpeedTv.setText(StrUtil.getDefaultValueExcpetUnit(detail.getActualMaxSpeed(), "km/h", ""));
                addressTv.setText(detail.getPositionAddress());
                adapterDriver.setNewData(detail.getDrivers());
                // With more than three drivers the list is held to a fixed height of 160. The
                // value is set straight on LayoutParams, so it is in pixels.
                if (adapterDriver.getData().size() > 3) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvDriver.getLayoutParams();
                    layoutParams.height = 160;
                    rvDriver.setLayoutParams(layoutParams);
                }
                // Reset on each "DTL" result, so after a refresh the listener reads the newest
                // adapter data.
                adapterDriver.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                        // Fast repeat taps are dropped so only one call dialog opens.
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        DriversBean bean = adapterDriver.getData().get(position);
                        PubDialog dialog = new PubDialog(FenceByAlarmActivity.this, false);
                        // A driver with no phone number still gets the dialog, with an empty
                        // message.
                        dialog.setTitle("联系电话").setMessage(StringUtils.isEmpty(bean.getPhoneNum()) ? "" : bean.getPhoneNum()).setConfirm("呼叫")
                                .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                    @Override
                                    public void onConfirmListener() {
                                        PhoneUtils.dial(bean.getPhoneNum());
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelCallback(new PubDialog.PubDialogCallback() {
                                    @Override
                                    public void onConfirmListener() {
                                    }
                                });
                        dialog.show();
                    }
                });
                // Tag 2 is the only case that shows the speed row and builds a track; every other
                // tag hides the row.
                if (mAlarmTag == 2) { //超速告警
                    layoutSpeed.setVisibility(View.VISIBLE);
                } else {
                    layoutSpeed.setVisibility(View.GONE);
                }
                if (mAlarmTag == 2 && !ObjectUtils.isEmpty(detail.getDrivingMarkers())) { //超速告警  并且轨迹点不为空
                    // alarmMarkers is set only when the detail has alarm points; otherwise it
                    // keeps its earlier value.
                    if (!ObjectUtils.isEmpty(detail.getAlarmMarkers())) {
                        alarmMarkers = detail.getAlarmMarkers();  //异常告警点
                    }
                    // Turning the driving points into LatLng runs on a new thread; drawing runs on
                    // the main thread, where map objects are added. The subscription is stored so
                    // onDestroy can dispose it.
                    trackDisposable = Observable.create(new ObservableOnSubscribe<List<LatLng>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<LatLng>> emitter) {
                            // The shared listAllOther is cleared and refilled, so the emitted list
                            // holds only these points.
                            listAllOther.clear();
                            for (MarkersBean markerBean : detail.getDrivingMarkers()) {
                                listAllOther.add(new LatLng(markerBean.getLat(), markerBean.getLng()));
                            }
                            // The shared list itself is emitted, not a copy.
                            emitter.onNext(listAllOther);
                            emitter.onComplete();
                        }
                    })
                            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<LatLng>>() {
                                @Override
                                public void accept(List<LatLng> pointList) {
                                    // Closes the base activity's loading dialog before drawing.
                                    getDialog().dismiss();
                                    // The earlier track line is removed, so a refreshed detail
                                    // does not stack lines.
                                    if (mPolyline != null) {
                                        mPolyline.remove();
                                    }
                                    if (pointList.size() > 0) {
                                        addPolylineInPlayGround(pointList);
                                    } else {
                                        ToastUtils.show(getResources().getString(R.string.track_values_hint));
                                    }
                                }
                            });
                }
            }
        } else if (StringUtils.equals("RED", code)) {
            // The list position read in isStart is posted with event code -1132 on the event bus.
            EventBusUtils.post(-1132, position);
        }
    }

    /**
     * Any presenter error only cancels the loading dialog; no message is shown.
     */
    @Override
    public void showError(String msg) {
        getDialog().cancel();
    }

    /**
     * Handles one page of trajectory points from getVehTrajectorys. A full page of 1000 asks for
     * the next page, and a shorter page draws everything gathered so far as the red line. It also
     * adds another car marker and recentres the camera on each call, pages included.
     */
    @Override
    public void showResult(Object obj) {
        MarkerOptions options = new MarkerOptions();
        options.setFlat(true);
        double lat = Double.parseDouble(StringUtils.isEmpty(getIntent().getExtras().getString("lat")) ? "0" : getIntent().getExtras().getString("lat"));
        double lon = Double.parseDouble(StringUtils.isEmpty(getIntent().getExtras().getString("lon")) ? "0" : getIntent().getExtras().getString("lon"));
        options.position(new LatLng(lat, lon));
        options.title("");
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_car_green_s)));
        this.marker = gaodeAmap.mAMap.addMarker(options);
        gaodeAmap.changeCameraLocation(new LatLng(lat, lon));
        if (!ObjectUtils.isEmpty(obj)) {
            List<TrackCarInfoBean> list = (List<TrackCarInfoBean>) obj;
            if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
                // This subscription is not kept in a field, so onDestroy cannot dispose it.
                Observable.create(new ObservableOnSubscribe<List<LatLng>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<LatLng>> emitter) {
                        // Points are appended without clearing, so each page adds to the earlier
                        // pages' points in listAllOther.
                        for (TrackCarInfoBean carInfoBean : list) {
                            listAllOther.add(new LatLng(carInfoBean.getLat(), carInfoBean.getLng()));
                        }
                        // A full page of 1000 means more may follow. The next page is requested
                        // here, on the background thread, and nothing is emitted for this page.
                        // The next showResult call continues the chain.
                        if (list.size() == 1000) { //大于一千点 接着查询
                            pages++;
                            Map<String, Object> params = new HashMap<>();
                            Intent intent = getIntent();
                            long time = intent.getExtras().getLong("time");
                            params.put("vbiId", StringUtils.isEmpty(intent.getExtras().getString("vbiId")) ? "" : intent.getExtras().getString("vbiId"));
                            // The window is the intent's "time" plus and minus ten minutes (600000
                            // ms). For example, time 1,000,000 gives start 400,000 and end
                            // 1,600,000.
                            params.put("startTime", time - 10 * 60 * 1000);
                            params.put("endTime", time + 10 * 60 * 1000);
                            params.put("current", pages);
                            params.put("rowCount", 1000);
                            mPresenter.getVehTrajectorys(params);
                        } else {
                            // Only a short last page (fewer than 1000 points) emits the
                            // accumulated list.
                            emitter.onNext(listAllOther);
                            emitter.onComplete();
                        }
                    }
                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<LatLng>>() {
                            @Override
                            public void accept(List<LatLng> pointList) {
                                getDialog().dismiss();
                                if (motherPolyline != null) {
                                    motherPolyline.remove();
                                }
                                if (pointList.size() > 0) {
                                    addPolylineInPlayGroundOther(pointList);
                                } else {
                                    ToastUtils.show(getResources().getString(R.string.track_values_hint));
                                }
                            }
                        });
            } else {
                getDialog().dismiss();
                // An empty page after the first is a normal end of paging, so the "no track" toast
                // is shown only when page 1 is empty.
                if (pages == 1) {
                    ToastUtils.show(getResources().getString(R.string.track_values_hint));
                }
            }
        } else {
            getDialog().dismiss();
            ToastUtils.show(getResources().getString(R.string.track_values_hint));
        }
    }

    /**
     * Marker taps are not handled on this screen.
     */
    @Override
    public void getMarkerClick(Marker marker) {

    }

    /**
     * 绘制轨迹 车轨迹点不为空
     */
    private void addPolylineInPlayGround(final List<LatLng> pointList) {
        mPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture))
                .addAll(pointList)
                .useGradient(true)
                .width(18));
        // The red line is drawn only for a non-empty alarmMarkers list; otherwise only the normal
        // track is shown.
        if (!ObjectUtils.isEmpty(alarmMarkers) && alarmMarkers.size() > 0) {
            Observable.create(new ObservableOnSubscribe<List<LatLng>>() {
                @Override
                public void subscribe(ObservableEmitter<List<LatLng>> emitter) {
                    listAllOthers.clear();
                    for (MarkersBean markerBean : alarmMarkers) {
                        listAllOthers.add(new LatLng(markerBean.getLat(), markerBean.getLng()));
                    }
                    emitter.onNext(listAllOthers);
                    emitter.onComplete();
                }
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<LatLng>>() {
                        @Override
                        public void accept(List<LatLng> pointList) {
                            // Dismisses the loading dialog again; the track subscriber has already
                            // done so.
                            getDialog().dismiss();
                            if (motherPolyline != null) {
                                motherPolyline.remove();
                            }
                            if (pointList.size() > 0) {
                                addPolylineInPlayGroundOther(pointList);
                            } else {
                                ToastUtils.show(getResources().getString(R.string.track_values_hint));
                            }
                        }
                    });
        }
    }

    /**
     * 绘制轨迹 异常告警点不为空
     */
    private void addPolylineInPlayGroundOther(final List<LatLng> pointList) {
        //增加异常轨迹线
        motherPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_red))
                .addAll(pointList)
                .useGradient(true)
                .width(18));
    }

    /**
     * Forwards resume to the map wrapper; the null check covers calls after onDestroy has cleared
     * it.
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
     * Saves the map view's state with the activity state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Disposes the overspeed track subscription, frees the map, removes every drawn overlay still
     * referenced, then drops the map references and unregisters from the event bus that isStart
     * registered with.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (trackDisposable != null) {
            trackDisposable.dispose();
        }
        if (gaodeAmap != null) {
            gaodeAmap.amapDestory();
        }
        if (marker != null) {
            marker.remove();
        }
        if (onePo != null) {
            onePo.remove();
        }
        if (mPolyline != null) {
            mPolyline.remove();
        }
        if (motherPolyline != null) {
            motherPolyline.remove();
        }
        mapView = null;
        gaodeAmap = null;
        EventBusUtils.unregister(this);
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation amapLocation) {
    }

    @Override
    public void gaodeLocationFailt() {
    }

    /**
     * mapView must already be assigned when super.onCreate returns, or this call throws; the map
     * view then gets the saved state bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Opens the car track screen for this alarm. The manufacturing number is used as the "license"
     * key when present, else the plate, and the alarm begin time is passed in FORMAT1 when
     * present.
     */
    public void onViewClicked() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // With the null test first, the empty check only adds a case for a non-null but empty
            // detail.
            if (detail == null && ObjectUtils.isEmpty(detail)) {
                ToastUtils.show("车辆信息为空！");
                return;
            }
            Bundle bundle = new Bundle();
            //有编号时用编号查询轨迹
            bundle.putString(
                    "license", !StringUtils.isEmpty(detail.getManufacturingNo()) ?
                            detail.getManufacturingNo() : detail.getVbiLicense());
            // Passes typeFlag "1" and the alarm begin time so the track screen can use them.
            bundle.putString("typeFlag", "1");
            if (!StringUtils.isEmpty(detail.getAlarmBeginTime()))
                bundle.putString("time", TimeUtil.dateString2String(detail.getAlarmBeginTime(), TimeUtil.FORMAT1));
            readyGo(CarTrackActivityTo.class, bundle);
        }
    }

    @Override
    public void getPoiResult(PoiResultV2 poiResult) {
        IGaodeLocationListener.super.getPoiResult(poiResult);
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult result) {

    }

    /**
     * Toggles the bottom panel on the isViewShow flag.
     */
    public void onControl() {
        if (isViewShow) {
            setViewGone();
        } else {
            setViewVisibility();
        }
    }

    /**
     * Show the view from the bottom of the screen
     */
    private void setViewVisibility() {
        animation.animateMoveIn(linDetail,   //animation target
                0,
                decor.DecorViewHelper.getInstance().scaleSize(this.animationHight - 90)  //distance derived from (animationHight - 90)
        );
        isViewShow = true;
        imageControl.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.home_down));
    }

    /**
     * Hide the view to the bottom out of the screen
     */
    private void setViewGone() {
        animation.animateMoveOut(linDetail,
                0,
                decor.DecorViewHelper.getInstance().scaleSize(this.animationHight - 90),
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isViewShow = false;
                        imageControl.setBackground(androidx.core.content.ContextCompat.getDrawable(FenceByAlarmActivity.this, R.mipmap.home_up));
                    }
                });
    }

    /**
     * Event code -1142 re-requests the alarm detail, so the "DTL" branch redraws the handling
     * status and panel.
     */
    @Subscribe
    public void onRefreshMsg (AnyEventType event) {
        if (event.getEventCode() == -1142) {
            Map<String, Object> map = new HashMap<>();
            map.put("alarmId", alarmId);
            mPresenter.getAlarmDetail(map, "DTL");
        }
    }

    /**
     * Opens the handling dialog for this alarm. A missing alarmId shows a toast and stops.
     */
    public void onSolve() {
        if (StringUtils.isEmpty(alarmId)) {
            ToastUtils.show("异常ID获取失败!");
            return;
        }
        AbnormalSolveDialog dialog = new AbnormalSolveDialog(this, alarmId);
        dialog.show();
    }
}
