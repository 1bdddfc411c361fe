/*
 * Shows a vehicle's recorded route on an AMap map and replays it with an animated car marker. The
 * user picks a vehicle and a time range, and the presenter fetches track points in pages of 1000.
 * Each full page triggers the next request until a short or empty page arrives; the collected
 * records are then drawn as a polyline with start and end markers. Playback is driven by the
 * playTag state and a SmoothMarker whose index callbacks refresh the seek bar and the cached info
 * window, using the shared points, latLngs and index fields. A second query for another day over
 * the same hours draws a comparison line through showResult(Object, String), which also receives
 * the vehicle lookup started from the intent's license.
 */
package com.obravik.contacts_module.ui.track.view;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.SmoothMarker;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.CarDialog;
import com.obravik.common_library.widgets.dialog.CompareDialog;
import com.obravik.common_library.widgets.dialog.service.ICompareService;
import com.obravik.common_library.widgets.dialog.service.IEditSearchService;
import com.obravik.common_library.widgets.popupwindow.CarTrakPopWindow;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.track.presenter.ITrackContract;
import com.obravik.contacts_module.ui.track.presenter.TrackKlmyPresenter;
import com.obravik.contacts_module.ui.track.presenter.TrackPresenter;
import com.obravik.network_library.model.SearchCarBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.track.TrackCarInfoBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import io.reactivex.functions.Consumer;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 车辆轨迹
 */
public class CarTrackActivity extends BaseMvpActivity<ITrackContract.Presenter> implements ITrackContract.View, IGaodeLocationListener {

    /**
     * View references bound in initViews; they stay null until initEventAndData has run it.
     */
    LinearLayout btnLocation;
    LinearLayout btnPlayback;
    LinearLayout btnCompare;
    LinearLayout btnPlay;
    LinearLayout btnRefresh;
    SeekBar seekBar;
    LinearLayout btnSet;
    ImageView imageView;
    TextView textX;
    MapView mapView;
    TextView textStart;
    TextView textEnd;
    TextView textCarName;
    ImageView textTrackImg;
    LinearLayout layoutBottom;
    private GaodeAmap gaodeAmap;
    private boolean btnTag = true;//标记是否展开
    /**
     * Selected vehicle, set by the car dialog or by the license lookup; the info window reads its
     * license, model and class names from it.
     */
    private SearchCarBean carBean;
    /**
     * Id sent as vbiId in every track request; while it is empty, the search handler and every map
     * button handler return early.
     */
    private String vbiId;
    /**
     * Start and end markers added by makeMarker; their icon bitmaps are recycled before removal
     * whenever the track is reset or the screen is destroyed.
     */
    private ArrayList<Marker> markerList = new ArrayList<>();
    /**
     * Coordinates built in getVlues from drivinglineLists, in the same order, and drawn as the
     * main polyline.
     */
    List<LatLng> latLngss;
    /**
     * addPolylineInPlayGround appends one random entry of colors per point here; colorLists and
     * colorss play the same role for the comparison line.
     */
    List<Integer> colorList = new ArrayList<>();//存放颜色
    List<Integer> colorLists = new ArrayList<>();//存放颜色
    List<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();
    List<BitmapDescriptor> bitmapDescriptorss = new ArrayList<>();
    int[] colors = {Color.argb(255, 0, 255, 0), Color.argb(255, 255, 255, 0), Color.argb(255, 255, 0, 0)};
    int[] colorss = {Color.argb(0, 255, 24, 57), Color.argb(0, 255, 24, 57), Color.argb(0, 255, 24, 57)};
    /**
     * Main track line; removed whenever a new result, empty or not, arrives for the main query,
     * and on destroy.
     */
    private Polyline mPolyline;//画线条的数据
    /**
     * Comparison line from the compare query; removed before each redraw and on destroy.
     */
    private Polyline motherPolyline;//画线条的数据
    /**
     * Animated car marker, recreated on every call to startMove(List), so any older reference
     * points at a destroyed animation.
     */
    private SmoothMarker smoothMarker;
    /**
     * Counts animations started since the last reset. startMove() refuses to start unless it is 0,
     * and new data, finished playback, play-after-finish and refresh put it back to 0.
     */
    private int isRun = 0;
    /**
     * Full record list of the current track, parallel to points; the info window shows the record
     * at index from it.
     */
    private List<TrackCarInfoBean> drivinglineLists;
    /**
     * Car marker from makeMarkerCar; it is removed at the start of each animation.
     */
    private Marker marker;
    /**
     * Number of onIndex callbacks since playback began, used as the position in drivinglineLists
     * and points; unlike moveIndex it keeps counting across restarted segments.
     */
    private int index = 0;
    /**
     * Passed to SmoothMarker.setSpeed; the speed popup sets 100, 400 or 800 for 1x, 2x and 3x.
     */
    private float speed = 100;
    /**
     * Points of the segment being animated; rebuilt from points starting at index each time a
     * segment reaches its end.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    /**
     * Every point of the current track, the source from which playback is restarted.
     */
    private List<LatLng> points = new ArrayList<>();
    /**
     * Inflated once by getInfoWindowView and reused; the text views below belong to it and are
     * updated in place during playback.
     */
    private View infoWindowLayout;
    private TextView text_car_no;
    private TextView text_car_type_no;
    private TextView text_car_type;
    private TextView text_taday;
    private TextView text_latLng;
    private TextView text_direction;
    private TextView text_address;
    private TextView texr_speed;
    /**
     * Picker parts kept as the strings the picker returned, so the next picker can be preset with
     * Integer.valueOf. Every path that sets startTime also sets the five start fields, and
     * likewise endTime and the end fields.
     */
    private String start_year;
    private String start_month;
    private String start_day;
    private String start_hour;
    private String start_minute;
    private String end_year;
    private String end_day;
    private String end_hour;
    private String end_minute;
    private String end_month;
    /**
     * Records accumulated over the pages of the main track query; emptied when a new search
     * starts.
     */
    List<TrackCarInfoBean> listAll = new ArrayList<>();
    /**
     * Points accumulated over the pages of the comparison query.
     */
    List<LatLng> listAllOther = new ArrayList<>();
    /**
     * Page number of the next request; shared by the main and comparison queries, so starting
     * either resets it to 1.
     */
    private int pages = 1;
    private int playTag = -1;//-1无数据1待播放2播放中3暂停4播放结束
    /**
     * Selected multiplier 1 to 3, set together with speed.
     */
    private int playX = 1;
    /**
     * Range strings in year-month-day hour:minute:second form, converted by
     * DateUtils.parseDateLong for each request; the Other pair holds the comparison day's range.
     */
    private String startTime = "";
    private String startTimeOther = "";
    private String endTime = "";
    private String endTimeOther = "";
    /**
     * Holds every Rx pipeline started here; disposed in onDestroy so no pending result reaches
     * fields that have been cleared.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * amap添加infowindow配置
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        // 监听amap地图的infowindow刷新状态
        @Override
        public View getInfoContents(Marker marker) {
            // Both adapter callbacks return the same cached view from getInfoWindowView.
            View infoContent = getInfoWindowView(marker);
            return infoContent;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            View infoWindow = getInfoWindowView(marker);
            return infoWindow;
        }
    };
    /**
     * Position and gravity for the speed popup, recomputed by setPopWindow on each opening.
     */
    private int mOffsetX = 0;
    private int mOffsetY = 0;
    private int mGravity = Gravity.START;
    /**
     * License from the launching intent; when it is empty no vehicle lookup is made.
     */
    private String license = "";

    /**
     * 生成infowindow view
     *
     * @param marker
     */
    private View getInfoWindowView(Marker marker) {
        // Inflates and binds only on the first call; later calls return the same view, whose texts
        // the onIndex listener keeps current.
        if (null == infoWindowLayout) {
            infoWindowLayout = LayoutInflater.from(this)
                    .inflate(R.layout.contacts_view_cartrak_popupwindow, null);
            decor.DecorViewHelper.getInstance().apply(infoWindowLayout);
            text_car_no = infoWindowLayout.findViewById(R.id.text_car_no);
            text_car_type_no = infoWindowLayout.findViewById(R.id.text_car_type_no);
            text_car_type = infoWindowLayout.findViewById(R.id.text_car_type);
            text_taday = infoWindowLayout.findViewById(R.id.text_taday);
            text_latLng = infoWindowLayout.findViewById(R.id.text_latLng);
            text_direction = infoWindowLayout.findViewById(R.id.text_direction);
            text_address = infoWindowLayout.findViewById(R.id.text_address);
            texr_speed = infoWindowLayout.findViewById(R.id.texr_speed);
            // Fills the texts from the first record so the window shows the track start before any
            // movement; drivinglineLists must already have been set by getVlues.
            if (drivinglineLists.size() > 0) {
                TrackCarInfoBean bean = drivinglineLists.get(0);
                text_taday.setText(StringUtils.isEmpty(bean.getTodayMileage()) ? "当日里程：0km" : "当日里程：" + bean.getTodayMileage() + "km");
                texr_speed.setText(StringUtils.isEmpty(bean.getSpeed()) ? "车速：0km/h" : "车速：" + bean.getSpeed() + "km/h");
                text_address.setText(StringUtils.isEmpty(bean.getAddress()) ? "位置：" : "位置：" + bean.getAddress());
                text_latLng.setText(StringUtils.isEmpty(String.valueOf(bean.getLat()) + "") ? "经纬度：0,0:" : "经纬度：" + bean.getLat() + "，" + bean.getLng());
                text_car_no.setText(StringUtils.isEmpty(carBean.getLicense() + "") ? "车牌：" : "车牌：" + carBean.getLicense());
                text_car_type_no.setText(StringUtils.isEmpty((carBean.getVtiName() + "")) ? "型号：" : "型号：" + carBean.getVtiName());
                text_car_type.setText(StringUtils.isEmpty((carBean.getVehClassName() + "")) ? "车型：" : "车型：" + carBean.getVehClassName());
                // Maps the heading angle in degrees to one of eight labels in sectors about 45
                // degrees wide. The first test wraps around through 0, so 350 and 10 both fall
                // into it, while 100 falls into the (67, 112] sector.
                Double f1 = bean.getAngle();
                String direction = "";
                if ((f1 >= 338) || (f1 < 22)) {
                    direction = "北";
                } else if ((f1 >= 22) && (f1 <= 67)) {
                    direction = "西北";
                } else if ((f1 > 67) && (f1 <= 112)) {
                    direction = "西";
                } else if ((f1 > 112) && (f1 <= 157)) {
                    direction = "西南";
                } else if ((f1 > 157) && (f1 <= 201)) {
                    direction = "南";
                } else if ((f1 > 201) && (f1 <= 247)) {
                    direction = "东南";
                } else if ((f1 > 247) && (f1 <= 291)) {
                    direction = "东";
                } else if ((f1 > 291) && (f1 < 338)) {
                    direction = "东北";
                }
                text_direction.setText("方向：" + direction);
            }
        }
        return infoWindowLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is assigned only in initEventAndData, so this line relies on that having run
        // inside super.onCreate; the MapView must get onCreate before it can draw.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Forwards to the MapView so the map keeps its own saved state.
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Map resume and pause go through the GaodeAmap wrapper; the null checks cover calls made
        // before it is built.
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gaodeAmap != null) {
            gaodeAmap.onPauseAmap();
        }
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_activity_car_track_to;
    }

    @Override
    public ITrackContract.Presenter initPresenter() {
        // Picks the presenter from the stored login flag; both implement the same contract, so the
        // rest of the screen works the same with either.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new TrackKlmyPresenter();
        } else {
            return new TrackPresenter();
        }
    }

    @Override
    public void initEventAndData() {
        // initViews must run first because the listeners below use seekBar and layoutBottom, and
        // the info window adapter can be set only once gaodeAmap exists.
        initViews();
        mapView = findViewById(R.id.map_view);
        gaodeAmap = new GaodeAmap(this, mapView, this);
        /*车辆轨迹按钮背后点击事件*/
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps the user from dragging the seek bar; its progress is
                // set only by the playback listener and by resets.
                return true;
            }
        });
        // The empty listener makes the bottom panel consume clicks, so they are not handled by the
        // map beneath it.
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        gaodeAmap.mAMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    /**
     * Binds the toolbar views and wires each clickable view to its handler; mapView is bound
     * separately in initEventAndData.
     */
    private void initViews() {
        btnLocation = findViewById(R.id.btn_location);
        btnPlayback = findViewById(R.id.btn_playback);
        btnCompare = findViewById(R.id.btn_compare);
        btnPlay = findViewById(R.id.btn_play);
        btnRefresh = findViewById(R.id.btn_refresh);
        seekBar = findViewById(R.id.seek_bar);
        btnSet = findViewById(R.id.btn_set);
        imageView = findViewById(R.id.img_play);
        textX = findViewById(R.id.text_x);
        textStart = findViewById(R.id.text_start);
        textEnd = findViewById(R.id.text_end);
        textCarName = findViewById(R.id.text_car_name);
        textTrackImg = findViewById(R.id.text_track_img);
        layoutBottom = findViewById(R.id.layout_bottom);
        findViewById(R.id.layout_start_tiem).setOnClickListener(view -> layout_start_tiem_onClick());
        findViewById(R.id.layout_end_time).setOnClickListener(view -> layout_end_time_onClick());
        findViewById(R.id.text_search).setOnClickListener(view -> text_search_onClick());
        findViewById(R.id.layout_search).setOnClickListener(view -> layout_search_onClick());
        findViewById(R.id.text_up).setOnClickListener(view -> text_up_onClick());
        findViewById(R.id.text_on).setOnClickListener(view -> text_on_onClick());
        findViewById(R.id.btn_task).setOnClickListener(view -> btn_task_onClick());
        btnLocation.setOnClickListener(view -> btn_location_OnClick());
        btnPlayback.setOnClickListener(view -> btn_playback_OnClick());
        btnCompare.setOnClickListener(view -> btn_compare_OnClick());
        btnPlay.setOnClickListener(view -> btn_play_OnClick());
        btnRefresh.setOnClickListener(view -> btn_refresh_OnClick());
        btnSet.setOnClickListener(view -> btn_set_OnClick());
        findViewById(R.id.lin_right_screen).setOnClickListener(view -> onViewClicked());
    }

    @Override
    public void isStart() {
        // When the intent carries a non-empty license, asks the presenter for the matching
        // vehicle; the flag CTA routes the answer to the CTA branch of showResult(Object, String),
        // which fills carBean and vbiId.
        license = this.getIntent().getExtras().getString("license", "");
        if (!StringUtils.isEmpty(license)) {
            Map<String, Object> mapRegister = new HashMap<>();
            mapRegister.put("license", license);
            mPresenter.getCarInfo(mapRegister, "CTA");
        }
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
        // Recenters the camera after each successful location fix.
        gaodeAmap.changeCameraLocation();
    }

    @Override
    public void gaodeLocationFailt() {
        // On a failed fix, asks for the location permission group; the success callback is empty,
        // so nothing is retried when permission is granted.
        PermissionUtil.requestPermission(atys, StringUtils.getString(R.string.permission_location), new IPermissionService() {
            @Override
            public void success() {
            }
        }, PermissionData.Group.LOCATION);
    }

    @Override
    public void getMarkerClick(Marker marker) {

    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    @Override
    public void getPoiResult(PoiResultV2 poiResultV2) {
        IGaodeLocationListener.super.getPoiResult(poiResultV2);
    }

    /**
     * Toggles the bottom panel and swaps the arrow icon; btnTag true means the panel is showing.
     */
    public void onViewClicked() {
        if (btnTag) {
            btnTag = false;
            textTrackImg.setImageResource(R.mipmap.icon_operate_index_to);
            layoutBottom.setVisibility(View.GONE);
        } else {
            btnTag = true;
            textTrackImg.setImageResource(R.mipmap.icon_operate_index);
            layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a date-time picker limited to dates from the start of 2018 through today and times
     * from 00:00 to 23:59; Calendar.MONTH is zero-based, hence the + 1.
     */
    public void layout_start_tiem_onClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        cn.qqtheme.framework.picker.DateTimePicker picker = new cn.qqtheme.framework.picker.DateTimePicker(this, 3);
        PickerUtils.setDatePickerType(this, picker);
        picker.setDateRangeStart(2018, 1, 1);
        Calendar rangeEnd = Calendar.getInstance();
        picker.setDateRangeEnd(rangeEnd.get(Calendar.YEAR), rangeEnd.get(Calendar.MONTH) + 1, rangeEnd.get(Calendar.DAY_OF_MONTH));
        picker.setTimeRangeStart(0, 00);
        picker.setTimeRangeEnd(23, 59);
        // With no start chosen yet the picker opens at today 00:00; otherwise it reopens at the
        // stored parts, which must be numeric strings.
        if (StringUtils.isEmpty(startTime)) {
            Calendar c = Calendar.getInstance();
            picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 00, 00);
        } else {
            picker.setSelectedItem(Integer.valueOf(start_year), Integer.valueOf(start_month), Integer.valueOf(start_day), Integer.valueOf(start_hour), Integer.valueOf(start_minute));
        }
        picker.setOnDateTimePickListener(new cn.qqtheme.framework.picker.DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Joins the picker's strings as year-month-day hour:minute with seconds fixed at
                // 00, and keeps each part for the next opening.
                startTime = (year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00");
                start_year = year;
                start_month = month;
                start_day = day;
                start_hour = hour;
                start_minute = minute;
                textStart.setText(startTime);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * Same picker as for the start time, but drawn in red and writing the end fields and endTime.
     */
    public void layout_end_time_onClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        cn.qqtheme.framework.picker.DateTimePicker picker = new cn.qqtheme.framework.picker.DateTimePicker(this, 3);
        PickerUtils.setDatePickerType(this, picker);
        picker.setDateRangeStart(2018, 1, 1);
        Calendar rangeEnd = Calendar.getInstance();
        picker.setDateRangeEnd(rangeEnd.get(Calendar.YEAR), rangeEnd.get(Calendar.MONTH) + 1, rangeEnd.get(Calendar.DAY_OF_MONTH));
        picker.setTimeRangeStart(0, 00);
        picker.setTimeRangeEnd(23, 59);
        if (StringUtils.isEmpty(endTime)) {
            Calendar c = Calendar.getInstance();
            picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 00, 00);
        } else {
            picker.setSelectedItem(Integer.valueOf(end_year), Integer.valueOf(end_month), Integer.valueOf(end_day), Integer.valueOf(end_hour), Integer.valueOf(end_minute));
        }
        picker.setDividerColor(0x99ff0000);
        picker.setTextColor(0xffff0000);
        picker.setLabelTextColor(0xffff0000);
        picker.setOnDateTimePickListener(new cn.qqtheme.framework.picker.DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                endTime = (year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00");
                end_year = year;
                end_month = month;
                end_day = day;
                end_hour = hour;
                end_minute = minute;
                textEnd.setText(endTime);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * Checks vehicle, start and end in that order, showing the matching message for the first one
     * missing.
     */
    public void text_search_onClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(vbiId)) {
            ToastUtils.show(getResources().getString(R.string.track_toast_car));
            return;
        }
        if (StringUtils.isEmpty(startTime)) {
            ToastUtils.show(getResources().getString(R.string.track_toast_start_time));
            return;
        }
        if (StringUtils.isEmpty(endTime)) {
            ToastUtils.show(getResources().getString(R.string.track_toast_end_time));
            return;
        }
        // DateUtils.checkDateHours decides whether the range is acceptable; when it returns false
        // the interval message is shown and nothing is requested.
        if (DateUtils.checkDateHours(endTime, startTime)) {
            getDialog().show();
            // A fresh search starts at page 1 with listAll emptied, so pages from an earlier
            // search are not mixed in; results arrive in showResult(Object), which keeps
            // requesting while each page is full.
            pages = 1;
            listAll.clear();
            Map<String, Object> map = new HashMap<>();
            map.put("vbiId", vbiId);
            map.put("startTime", DateUtils.parseDateLong(startTime));
            map.put("endTime", DateUtils.parseDateLong(endTime));
            map.put("current", pages);
            map.put("rowCount", 1000);
            mPresenter.getVehTrajectory(map);

        } else {
            ToastUtils.show(getResources().getString(R.string.track_toast_tiem_interval));
        }
    }


    public void layout_search_onClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The dialog hands back the chosen vehicle; the map is not redrawn until the next search.
        new CarDialog(this, new IEditSearchService() {

            @Override
            public void getValue(SearchCarBean car) {
                CarTrackActivity.this.carBean = car;
                vbiId = car.getVbiId();
                textCarName.setText(car.getLicense());
            }
        }).show();
    }

    /**
     * Fills today's morning range, 00:00:01 to 12:00:00; the afternoon button starts at 12:00:01,
     * so the two ranges do not share the noon second.
     */
    public void text_up_onClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        String now = DateUtils.getNowDate(), now2 = DateUtils.getNowDate();
        // The result of DateUtils.getNowDate is split on '-' and its first three parts are used as
        // year, month and day, so it must return at least three dash-separated parts.
        String ss[] = now.split("-"), ss2[] = now2.split("-");
        start_year = ss[0];
        start_month = ss[1];
        start_day = ss[2];
        start_hour = "00";
        start_minute = "00";
        end_year = ss2[0];
        end_month = ss2[1];
        end_day = ss2[2];
        end_hour = "12";
        end_minute = "00";

        startTime = start_year + "-" + start_month + "-" + start_day + " " + start_hour + ":" + start_minute + ":01";
        endTime = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute + ":00";
        textStart.setText(startTime);
        textEnd.setText(endTime);
        if (!DateUtils.checkDateHours(endTime, startTime)) {
            ToastUtils.show(getResources().getString(R.string.track_toast_tiem_interval));
        }

    }

    /**
     * Fills today's afternoon range, 12:00:01 to 23:59:59, and warns if DateUtils rejects it.
     */
    public void text_on_onClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        String now = DateUtils.getNowDate(), now2 = DateUtils.getNowDate();
        String ss[] = now.split("-"), ss2[] = now2.split("-");
        start_year = ss[0];
        start_month = ss[1];
        start_day = ss[2];
        start_hour = "12";
        start_minute = "00";
        end_year = ss2[0];
        end_month = ss2[1];
        end_day = ss2[2];
        end_hour = "23";
        end_minute = "59";

        startTime = start_year + "-" + start_month + "-" + start_day + " " + start_hour + ":" + start_minute + ":01";
        endTime = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute + ":59";
        textStart.setText(startTime);
        textEnd.setText(endTime);
        if (!DateUtils.checkDateHours(endTime, startTime)) {
            ToastUtils.show(getResources().getString(R.string.track_toast_tiem_interval));
        }
    }

    public void btn_task_onClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
    }

    @Override
    public void showError(String error) {
        // Closes the loading dialog after a failed request; the map and playback state stay as
        // they were.
        getDialog().cancel();
    }

    @Override
    public void showResult(Object obj) {
        // An empty page ends the main query. On page 1 there is no track; on a later page the
        // previous page held exactly 1000 rows, so what has been collected is drawn. For example,
        // 2000 records arrive as two full pages, the third request returns nothing, and this
        // branch draws the 2000 collected records.
        if (ObjectUtils.isEmpty(obj)) {
            // Resets playback to the no-data state and clears the previous track's markers, line,
            // animation and progress before deciding what to show.
            playTag = -1;
            isRun = 0;
            if (!ObjectUtils.isEmpty(markerList)) {
                for (Marker item : markerList) {
                    if (!ObjectUtils.isEmpty(item)) {
                        // Each marker's icon bitmap is recycled before the marker is removed from
                        // the map.
                        item.getOptions().getIcon().recycle();
                    }
                    item.remove();
                }
                markerList.clear();
            }
            /*设置播放按钮*/
            imageView.setImageResource(R.mipmap.play);
            if (mPolyline != null) {
                mPolyline.remove();
            }
            if (smoothMarker != null) {
                smoothMarker.destroy();
            }
            seekBar.setProgress(0);
            if (pages == 1) {
                ToastUtils.show(getResources().getString(R.string.track_values_hint));
            } else {
                // Drawing and playback need more than two records; with fewer, the too-few message
                // appears.
                if (listAll.size() > 2) {
                    playTag = 1;
                    getVlues(listAll);
                } else {
                    getDialog().dismiss();
                    ToastUtils.show(getResources().getString(R.string.track_values_hints));
                }
            }
            getDialog().dismiss();
        } else {
            // Appends the page on a new thread. A page of exactly 1000 rows may have a successor,
            // so the next page is requested and nothing is emitted; the response re-enters this
            // method. A shorter page ends the query and emits all of listAll. For 2350 records the
            // pages hold 1000, 1000 and 350, and only the third emits, with 2350 entries.
            List<TrackCarInfoBean> info = (List<TrackCarInfoBean>) obj;
            disposables.add(Observable.create(new ObservableOnSubscribe<List<TrackCarInfoBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<TrackCarInfoBean>> emitter) {
                    listAll.addAll(info);
                    if (info.size() == 1000) {
                        pages++;
                        Map<String, Object> map = new HashMap<>();
                        map.put("vbiId", vbiId);
                        map.put("startTime", DateUtils.parseDateLong(startTime));
                        map.put("endTime", DateUtils.parseDateLong(endTime));
                        map.put("current", pages);
                        map.put("rowCount", 1000);
                        mPresenter.getVehTrajectory(map);
                    } else {
                        emitter.onNext(listAll);
                        emitter.onComplete();
                    }
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<TrackCarInfoBean>>() {

                        @Override
                        public void accept(List<TrackCarInfoBean> list) {
                            // On the main thread, clears the old drawing and playback state before
                            // drawing the new track; two or fewer records are reported as too few
                            // to replay.
                            isRun = 0;
                            if (!ObjectUtils.isEmpty(markerList)) {
                                for (Marker item : markerList) {
                                    if (!ObjectUtils.isEmpty(item)) {
                                        item.getOptions().getIcon().recycle();
                                    }
                                    item.remove();
                                }
                                markerList.clear();
                            }
                            /*设置播放按钮*/
                            imageView.setImageResource(R.mipmap.play);
                            if (mPolyline != null) {
                                mPolyline.remove();
                            }
                            if (smoothMarker != null) {
                                smoothMarker.destroy();
                            }
                            seekBar.setProgress(0);
                            if (list.size() > 2) {
                                playTag = 1;
                                getVlues(list);
                            } else {
                                getDialog().dismiss();
                                ToastUtils.show(getResources().getString(R.string.track_values_hints));
                            }
                        }
                    }));
        }
    }

    /**
     * Copies the records into drivinglineLists, so later changes to the passed list do not reach
     * the track being played, and sets the seek bar maximum to the record count. It converts the
     * records to points on a new thread, then on the main thread draws the line with start and end
     * markers and sets playTag to 1.
     */
    private void getVlues(List<TrackCarInfoBean> info) {
        getDialog().dismiss();
        drivinglineLists = new ArrayList<>(info);
        final List<TrackCarInfoBean> track = drivinglineLists;
        points.clear();
        seekBar.setMax(drivinglineLists.size());
        latLngss = new ArrayList<>();
        latLngss.clear();
        disposables.add(Observable.create(new ObservableOnSubscribe<List<LatLng>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LatLng>> emitter) {
                for (TrackCarInfoBean bean : track) {
                    // Each record yields one point in record order, so points entry i matches
                    // drivinglineLists entry i.
                    latLngss.add(new LatLng(bean.getLat().doubleValue(), bean.getLng().doubleValue()));
                }
                emitter.onNext(latLngss);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LatLng>>() {
                    @Override
                    public void accept(List<LatLng> list) {
                        points.clear();
                        points.addAll(list);
                        // With more than two points the camera moves to the first, the start
                        // marker goes there, the end marker goes at the last record, and the line
                        // is drawn.
                        if (list != null && list.size() > 2) {
                            LatLng firstPoint = new LatLng(list.get(0).latitude, list.get(0).longitude);
                            gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.changeLatLng(firstPoint));
                            makeMarker(firstPoint, 1);
                            makeMarker(new LatLng(track.get(track.size() - 1).getLat().doubleValue(), track.get(track.size() - 1).getLng().doubleValue()), 2);
                            addPolylineInPlayGround(latLngss);
                            playTag = 1;
                        } else {
                            ToastUtils.show(getResources().getString(R.string.track_values_hint));
                        }
                    }
                }));
    }

    //起始点终点marker
    private void makeMarker(LatLng latLng, int type) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // type 1 gives the start icon and any other value the end icon; the marker is centered on
        // the point and kept flat.
        if (type == 1) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.start_icon)));
        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.end_icon)));
        }
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.setFlat(true);
        markerOptions.title("");
        Marker carMoveMarker = gaodeAmap.mAMap.addMarker(markerOptions);
        // Keeping the marker in markerList lets showResult and onDestroy recycle its bitmap and
        // remove it; btn_playback_OnClick reads entry 0, the start marker, because getVlues adds
        // it first.
        markerList.add(carMoveMarker);
    }

    //车辆marker
    private void makeMarkerCar(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car));
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.setFlat(true);
        markerOptions.title("");
        // Stored in marker so that startMove(List) removes it before the animated car appears.
        marker = gaodeAmap.mAMap.addMarker(markerOptions);
    }

    /**
     * Draws the main track as one polyline 18 wide with the custom texture and gradient, kept in
     * mPolyline for removal; the loop appends one random entry of colors and the texture per point
     * to colorList and bitmapDescriptors.
     */
    private void addPolylineInPlayGround(List<LatLng> list) {
        List<BitmapDescriptor> textures = new ArrayList<>(); //设置纹理
        textures.add(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture));
        List<Integer> texIndexList = new ArrayList(); //设置使用纹理的顺序
        texIndexList.add(0);
        texIndexList.add(1);
        texIndexList.add(2);
        Random random = new Random();
        for (int i = 0; i < list.size(); i++) {
            colorList.add(colors[random.nextInt(3)]); //随机生成颜色值
            bitmapDescriptors.add(textures.get(0)); //使用第一个纹理
        }
        mPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions().
                setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture))
                .addAll(list)
                .useGradient(true)
                .width(18));
    }

    /**
     * Same drawing for the comparison track with the red texture, stored in motherPolyline; its
     * per-point entries go to colorLists and bitmapDescriptorss.
     */
    private void addPolylineInPlayGroundOther(List<LatLng> list) {
        List<BitmapDescriptor> textures = new ArrayList<>(); //设置纹理
        textures.add(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_red));
        List<Integer> texIndexList = new ArrayList(); //设置使用纹理的顺序
        texIndexList.add(0);
        texIndexList.add(1);
        texIndexList.add(2);
        Random random = new Random();
        for (int i = 0; i < list.size(); i++) {
            colorLists.add(colorss[random.nextInt(3)]); //随机生成颜色值
            bitmapDescriptorss.add(textures.get(0)); //使用第一个纹理
        }
        motherPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_red))
                .addAll(list)
                .useGradient(true)
                .width(18));
    }

    /**
     * Moves the camera to the stored project position; ignored until a vehicle is chosen.
     */
    public void btn_location_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(vbiId)) {
            return;
        }
        moveToProjectCenter();
    }

    public void btn_playback_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(vbiId)) {
            return;
        }
        // Centers the camera on markerList entry 0, the start marker; an empty list means no track
        // has been drawn yet.
        if (markerList.size() > 0) {
            Marker marker = markerList.get(0);
            gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
        } else {
            ToastUtils.show(getResources().getString(R.string.track_toast_v3));
        }
    }

    /**
     * Runs the same checks as a search; because startTime and endTime are non-empty, the hour and
     * minute fields they were built from are set too.
     */
    public void btn_compare_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(vbiId)) {
            ToastUtils.show(getResources().getString(R.string.track_hint));
            return;
        }
        if (StringUtils.isEmpty(vbiId)) {
            ToastUtils.show(getResources().getString(R.string.track_toast_car));
            return;
        }
        if (StringUtils.isEmpty(startTime)) {
            ToastUtils.show(getResources().getString(R.string.track_toast_start_time));
            return;
        }
        if (StringUtils.isEmpty(endTime)) {
            ToastUtils.show(getResources().getString(R.string.track_toast_end_time));
            return;
        }
        if (!DateUtils.checkDateHours(endTime, startTime)) {
            ToastUtils.show(getResources().getString(R.string.track_toast_tiem_interval));
            return;
        }

        // The dialog, preset with the current start date, returns another day as a string; the
        // comparison query is paged like the main one, shares pages with it, and its pages arrive
        // at showResult(Object, String).
        new CompareDialog(this, new ICompareService() {
            @Override
            public void getValues(String time) {
                // The comparison range uses the chosen day with the current range's hours and
                // minutes: for 08:15 to 17:40 it covers that day from 08:15:00 to 17:40:00, with
                // seconds fixed at 00 even when a quick button set 01 or 59.
                startTimeOther = time + " " + start_hour + ":" + start_minute + ":00";
                endTimeOther = time + " " + end_hour + ":" + end_minute + ":00";
                getDialog().show();
                pages = 1;
                listAllOther.clear();
                Map<String, Object> map = new HashMap<>();
                map.put("vbiId", vbiId);
                map.put("startTime", DateUtils.parseDateLong(startTimeOther));
                map.put("endTime", DateUtils.parseDateLong(endTimeOther));
                map.put("current", pages);
                map.put("rowCount", 1000);
                mPresenter.getVehTrajectorys(map);
            }
        }, start_year, start_month, start_day).show();
    }

    /**
     * Steps the playTag state: 1 starts the animation, 2 pauses it, 3 resumes it, 4 rebuilds it
     * from the first point, and -1 reports there is nothing to play.
     */
    public void btn_play_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(vbiId)) {
            ToastUtils.show(getResources().getString(R.string.track_hint));
            return;
        }
        if (playTag == 1) {
            playTag = 2;
            imageView.setImageResource(R.mipmap.pause_icon);
            startMove();
        } else if (playTag == 2) {
            playTag = 3;
            smoothMarker.pauseMove();
            imageView.setImageResource(R.mipmap.play);
        } else if (playTag == 3) {
            playTag = 2;
            smoothMarker.resumeMove();
            imageView.setImageResource(R.mipmap.pause_icon);
        } else if (playTag == 4) {
            // After the end, isRun is reset so startMove() does not refuse, the finished
            // SmoothMarker is destroyed and replaced, and pause then resume are called right after
            // the start.
            playTag = 2;
            isRun = 0;
            smoothMarker.destroy();
            startMove();
            smoothMarker.pauseMove();
            smoothMarker.resumeMove();
            imageView.setImageResource(R.mipmap.pause_icon);
        } else if (playTag == -1) {
            ToastUtils.show(getResources().getString(R.string.track_toast_v1));
        }
    }

    /**
     * Rewinds to the first point and leaves it paused: a new animation is built and paused at
     * once, and state 3 is set, so the next play press resumes from the start. Only states 2, 3
     * and 4 have an animation to rewind.
     */
    public void btn_refresh_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(vbiId)) {
            ToastUtils.show(getResources().getString(R.string.track_hint));
            return;
        }
        if (playTag == 2 || playTag == 3 || playTag == 4) {
            playTag = 3;
            isRun = 0;
            smoothMarker.destroy();
            startMove();
            smoothMarker.pauseMove();
            imageView.setImageResource(R.mipmap.play);
        } else {
            ToastUtils.show(getResources().getString(R.string.track_toast_v2));
        }
    }


    /**
     * Opens the speed popup above the settings button once a vehicle is chosen.
     */
    public void btn_set_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(vbiId)) {
            ToastUtils.show(getResources().getString(R.string.track_hint));
            return;
        }
        /*设置按钮下弹窗*/
        setPopWindow();
    }

    private void setPopWindow() {
        final CarTrakPopWindow popWindow = new CarTrakPopWindow(this);
        // The content is measured before it is shown so that its measured width and height exist
        // for the offset calculation below.
        View contentView = popWindow.getContentView();
        //设置获得宽高
        contentView.measure(makeDropDownMeasureSpec(popWindow.getWidth()),
                makeDropDownMeasureSpec(popWindow.getHeight()));
        TextView text_x1 = contentView.findViewById(R.id.text_x1);
        TextView text_x2 = contentView.findViewById(R.id.text_x2);
        TextView text_x3 = contentView.findViewById(R.id.text_x3);
        text_x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Each choice stores the multiplier and speed for the next animation and, when one
                // exists, changes the running SmoothMarker's speed, passing the current playTag.
                playX = 1;
                speed = 100;
                if (smoothMarker != null) {
                    smoothMarker.changeSpeed(speed, playTag);
                }
                textX.setText("1x");
                popWindow.dismiss();
            }
        });
        text_x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                playX = 2;
                speed = 400;
                if (smoothMarker != null) {
                    smoothMarker.changeSpeed(speed, playTag);
                }
                textX.setText("2x");
                popWindow.dismiss();
            }
        });
        text_x3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                playX = 3;
                speed = 800;
                if (smoothMarker != null) {
                    smoothMarker.changeSpeed(speed, playTag);
                }
                textX.setText("3x");
                popWindow.dismiss();
            }
        });
        //计算偏移，使弹窗显示在按钮上方
        mGravity = Gravity.START;
        // This centres the popup on the button. For example, a popup 300 wide over a button 100
        // wide gives an offset of -100. The offset is positive when the popup is the narrower
        // one.
        mOffsetX = (btnSet.getWidth() - popWindow.getContentView().getMeasuredWidth()) / 2;
        // Moves the popup up by its own height plus the button's, so its bottom edge meets the
        // button's top: a popup 200 high over a button 50 high gives -250.
        mOffsetY = -(popWindow.getContentView().getMeasuredHeight() + btnSet.getHeight());
        PopupWindowCompat.showAsDropDown(popWindow, btnSet, mOffsetX, mOffsetY, mGravity);
    }

    /**
     * Turns a popup layout size into a measure spec: WRAP_CONTENT is measured unconstrained and
     * any other value is taken as an exact size, so a width of 300 gives EXACTLY 300.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    /*移动到项目中心*/
    private void moveToProjectCenter() {
        // Skips when the project latitude or longitude is empty or "0"; otherwise both strings
        // must parse as doubles, and the camera moves there at zoom level 12.
        LoginBean.ProjectListBean bean = Storage.getInstance().getProjectInfo();
        if (StringUtils.isEmpty(bean.getPositionLat())
                || StringUtils.isEmpty(bean.getPositionLon())
                || "0".equals(bean.getPositionLat())
                || "0".equals(bean.getPositionLon())) {
            return;
        }

        LatLng centerLat = new LatLng(Double.parseDouble(bean.getPositionLat()), Double.parseDouble(bean.getPositionLon()));
        gaodeAmap.changeCameraLocation(centerLat, 12);
    }

    /**
     * Starts playback from the first point. It needs at least two points and isRun equal to 0,
     * which the reset paths guarantee; a non-zero isRun shows the track_play_hint message instead.
     */
    public void startMove() {
        if (points.size() < 2) {
            ToastUtils.show(getResources().getString(R.string.track_values_hints));
            return;
        }
        if (isRun == 0) {
            LatLng firstPoint2 = new LatLng(points.get(0).latitude, points.get(0).longitude);
            gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.changeLatLng(firstPoint2));
            index = 0;
            latLngs.clear();
            // latLngs is a working copy: the listener clears and refills it, leaving points whole
            // for a later restart.
            latLngs.addAll(points);
            startMove(latLngs);
        } else {
            ToastUtils.show(getResources().getString(R.string.track_play_hint));
        }
    }

    /**
     * Removes the static car marker, destroys any previous animation, builds a fresh SmoothMarker
     * over the given points and starts it; each call adds one to isRun.
     */
    public void startMove(List<LatLng> latLngList) {
        if (marker != null) {
            marker.remove();
        }
        isRun += 1;
        if (smoothMarker != null) {
            smoothMarker.destroy();
        }
        smoothMarker = new SmoothMarker(gaodeAmap.mAMap); //传入地图对象
        // 设置平滑移动的图标
        smoothMarker.setHasAnim(true);
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car));
        LatLng drivePoint = latLngList.get(0);
        // Finds the index of the list point nearest the first point, writes the first point there
        // and animates from that index to the end; subList is a view backed by latLngList, not a
        // copy.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLngList, drivePoint);
        latLngList.set(pair.first, drivePoint);
        List<LatLng> subList = latLngList.subList(pair.first, latLngList.size());
        // 设置滑动的轨迹左边点
        smoothMarker.setPoints(subList);
        // 设置移动速度
        smoothMarker.setSpeed(speed);

        // Opens the info window on the animated marker; the adapter supplies the cached layout for
        // it.
        if (smoothMarker.getMarker() != null) {
            smoothMarker.getMarker().showInfoWindow();
        }
        smoothMarker.setMoveIndexListener(new SmoothMarker.MoveIndexListener() {

            // Called for each point reached. moveIndex counts within the current segment and
            // drives the seek bar; index counts across segments and selects the record shown.
            @Override
            public void onIndex(int moveIndex) {
                if (null != seekBar) {
                    seekBar.setProgress(moveIndex);
                }
                // Stops updating once every record has been shown, which also keeps get(index) in
                // range.
                if (index >= drivinglineLists.size()) {
                    return;
                }
                TrackCarInfoBean bean = drivinglineLists.get(index);
                if (infoWindowLayout != null) {
                    text_taday.setText(StringUtils.isEmpty(bean.getTodayMileage()) ? "当日里程：0km" : "当日里程：" + bean.getTodayMileage() + "km");
                    texr_speed.setText(StringUtils.isEmpty(bean.getSpeed()) ? "车速：0km/h" : "车速：" + bean.getSpeed() + "km/h");
                    text_address.setText(StringUtils.isEmpty(bean.getAddress()) ? "位置：" : "位置：" + bean.getAddress());
                    text_latLng.setText(StringUtils.isEmpty(String.valueOf(bean.getLat()) + "") ? "经纬度：0,0:" : "经纬度：" + bean.getLat() + "，" + bean.getLng());
                    text_car_no.setText(StringUtils.isEmpty(carBean.getLicense() + "") ? "车牌：" : "车牌：" + carBean.getLicense());
                    text_car_type_no.setText(StringUtils.isEmpty((carBean.getVtiName() + "")) ? "型号：" : "型号：" + carBean.getVtiName());
                    text_car_type.setText(StringUtils.isEmpty((carBean.getVehClassName() + "")) ? "车型：" : "车型：" + carBean.getVehClassName());
                    Double f1 = bean.getAngle();
                    String direction = "";
                    if ((f1 >= 338) || (f1 < 22)) {
                        direction = "北";
                    } else if ((f1 >= 22) && (f1 <= 67)) {
                        direction = "西北";
                    } else if ((f1 > 67) && (f1 <= 112)) {
                        direction = "西";
                    } else if ((f1 > 112) && (f1 <= 157)) {
                        direction = "西南";
                    } else if ((f1 > 157) && (f1 <= 201)) {
                        direction = "南";
                    } else if ((f1 > 201) && (f1 <= 247)) {
                        direction = "东南";
                    } else if ((f1 > 247) && (f1 <= 291)) {
                        direction = "东";
                    } else if ((f1 > 291) && (f1 < 338)) {
                        direction = "东北";
                    }
                    text_direction.setText("方向：" + direction);
                }
                // When the current segment reaches its last point, the remaining points from index
                // onward become a new segment and a new animation starts over them.
                if (moveIndex == latLngs.size() - 1) {
                    latLngs.clear();
                    for (int i = index; i < points.size(); i++) {
                        latLngs.add(points.get(i));
                    }
                    startMove(latLngs);
                }
                // Reaching the last point of the full track marks playback finished with playTag
                // 4, restores the play icon and clears isRun so a later play can start again.
                if (index >= points.size() - 1) {
                    playTag = 4;
                    imageView.setImageResource(R.mipmap.play);
                    isRun = 0;
                }
                // index advances after the record is shown, so the first callback shows record 0.
                index = index + 1;
            }
        });
        smoothMarker.startSmoothMove();
    }

    /**
     * Disposes the Rx pipelines first so no pending callback runs against the lists and map
     * objects cleared below. It then removes the lines and markers, destroys the animation and the
     * map wrapper, and drops its references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (!ObjectUtils.isEmpty(listAll) && listAll.size() > 0) {
            listAll.clear();
            listAll = null;
        }
        if (!ObjectUtils.isEmpty(listAllOther) && listAllOther.size() > 0) {
            listAllOther.clear();
            listAllOther = null;
        }
        if (mPolyline != null) {
            mPolyline.remove();
        }
        if (motherPolyline != null) {
            motherPolyline.remove();
        }
        if (!ObjectUtils.isEmpty(markerList)) {
            for (Marker item : markerList) {
                if (!ObjectUtils.isEmpty(item)) {
                    item.getOptions().getIcon().recycle();
                }
                item.remove();
            }
            markerList.clear();
        }
        latLngs.clear();
        latLngs = null;
        points.clear();
        points = null;
        if (smoothMarker != null) {
            smoothMarker.destroy();
        }

        if (gaodeAmap != null) {
            gaodeAmap.amapDestory();
        }
        if (infoWindowAdapter != null) {
            infoWindowAdapter = null;
        }
        if (infoWindowLayout != null) {
            infoWindowLayout = null;
        }
        mapView = null;
        gaodeAmap = null;
    }

    @Override
    public void showResult(Object obj, String flag) {
        // Receives two kinds of results: flag CTA carries the vehicle lookup from isStart, and any
        // other flag carries a page of the comparison query.
        if (StringUtils.equals(flag, "CTA")) {
            if (!ObjectUtils.isEmpty(obj)) {
                List<SearchCarBean> list = (List<SearchCarBean>) obj;
                // The first vehicle of a non-empty lookup becomes the selected one.
                carBean = list.get(0);
                vbiId = carBean.getVbiId();
                textCarName.setText(carBean.getLicense());
            }
        } else {
            if (!ObjectUtils.isEmpty(obj)) {
                List<TrackCarInfoBean> list = (List<TrackCarInfoBean>) obj;
                // Works like the main paging: each page's points are appended to listAllOther on a
                // new thread, a full page of 1000 requests the next, and a shorter page emits the
                // collected points for drawing on the main thread.
                disposables.add(Observable.create(new ObservableOnSubscribe<List<LatLng>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<LatLng>> emitter) {
                        for (TrackCarInfoBean bean : list) {
                            listAllOther.add(new LatLng(bean.getLat().doubleValue(), bean.getLng().doubleValue()));
                        }
                        if (list.size() == 1000) {
                            pages++;
                            Map<String, Object> map = new HashMap<>();
                            map.put("vbiId", vbiId);
                            map.put("startTime", DateUtils.parseDateLong(startTimeOther));
                            map.put("endTime", DateUtils.parseDateLong(endTimeOther));
                            map.put("current", pages);
                            map.put("rowCount", 1000);
                            mPresenter.getVehTrajectorys(map);
                        } else {
                            emitter.onNext(listAllOther);
                            emitter.onComplete();
                        }
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<LatLng>>() {
                            @Override
                            public void accept(List<LatLng> list) {
                                getDialog().dismiss();
                                if (motherPolyline != null) {
                                    motherPolyline.remove();
                                }
                                if (list.size() > 0) {
                                    addPolylineInPlayGroundOther(list);
                                } else {
                                    ToastUtils.show(getResources().getString(R.string.track_values_hint));
                                }
                            }
                        }));
            } else {
                // An empty page: on page 1 there is no comparison data; on a later page the
                // previous page was full, so the points gathered so far are drawn.
                if (motherPolyline != null) {
                    motherPolyline.remove();
                }
                getDialog().dismiss();
                if (pages == 1) {
                    ToastUtils.show(getResources().getString(R.string.track_values_hints));
                } else {
                    if (listAllOther.size() > 0) {
                        addPolylineInPlayGroundOther(listAllOther);
                    } else {
                        ToastUtils.show(getResources().getString(R.string.track_values_hint));
                    }
                }
                getDialog().dismiss();
            }
        }
    }
}
