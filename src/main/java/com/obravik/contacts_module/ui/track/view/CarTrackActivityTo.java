/*
 * Shows one vehicle's recorded GPS track on an AMap map and replays it with a moving car marker. A
 * car is chosen by licence lookup or a dialog. A track query then goes through the presenter, and
 * the records come back in showResult(Object). That method converts them on a worker thread and
 * draws the route, its working segments, start and end markers, facility bubbles and stop markers
 * on the main thread. Playback is driven by startMove, startMoves and the playTag state, and they
 * share the points, latLngs, drivinglineLists and index fields filled by getVlues. Comparison
 * tracks, task lines and the car lookup arrive in showResult(Object, String) and are told apart by
 * their tag.
 */
package com.obravik.contacts_module.ui.track.view;

import cn.qqtheme.framework.picker.DateTimePicker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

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
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.SmoothMarker;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.infowindow.view.PointMarkerView;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.amap.service.IMarkerCancelableCallback;
import com.obravik.common_library.widgets.dialog.CarDialog;
import com.obravik.common_library.widgets.dialog.CompareDialog;
import com.obravik.common_library.widgets.dialog.service.ICompareService;
import com.obravik.common_library.widgets.dialog.service.IEditSearchService;
import com.obravik.common_library.widgets.popupwindow.CarTrakPopWindow;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.track.presenter.ITrackContract;
import com.obravik.contacts_module.ui.track.presenter.TrackKlmyPresenter;
import com.obravik.contacts_module.ui.track.presenter.TrackPresenter;
import com.obravik.network_library.model.CarTrackToBean;
import com.obravik.network_library.model.SearchCarBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.navigation.TaskPlanLineBean;
import com.obravik.permission.PermissionUtil;

import io.reactivex.functions.Consumer;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ARouter route lets other screens open this activity by path. The licence, time and typeFlag
 * extras are injected into the fields annotated with Autowired when initEventAndData calls inject.
 */
@Route(path = "/contacts/carTrackActivityTo")
public class CarTrackActivityTo extends BaseMvpActivity<ITrackContract.Presenter> implements ITrackContract.View, IGaodeLocationListener {
    /**
     * The view fields from here down to linSet are bound by findViewById in initViews, and
     * initEventAndData calls that first. Any method that touches them before then sees null.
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
    LinearLayout layoutBottom;
    TextView textStart;
    TextView textEnd;
    TextView textCarName;
    ImageView textTrackImg;
    LinearLayout linRightScreen;
    FrameLayout layoutSearch;
    ImageView textSearch;
    LinearLayout layoutStartTiem;
    LinearLayout layoutEndTime;
    MapView mapView;
    /**
     * The map wrapper is created in initEventAndData with this activity as its location listener.
     * Drawing goes straight through its mAMap field. It is set to null at the end of onDestroy,
     * which is why the lifecycle forwarders check it.
     */
    private GaodeAmap gaodeAmap;
    /**
     * Holds the animated car used for playback. startMove(List) and startMoves destroy the current
     * one and create a new one, and it stays null until the first playback starts.
     */
    private SmoothMarker smoothMarker;
    AutoToolbar autoToolbar;
    TextView textUp;
    TextView textOn;
    LinearLayout btnTask;
    ImageView imgTask;
    TextView textTask;
    TextView textGo;
    LinearLayout layoutGo;
    ImageView imgGo;//线路是否显示
    ImageView imgVs;//线路是否显示
    TextView textVs;//线路是否显示
    LinearLayout layoutVs;//线路是否显示
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    LinearLayout layoutText;
    TextView text11;
    TextView text22;
    TextView text33;
    TextView text44;
    LinearLayout layoutText1;
    TextView textTime1;
    TextView textTime2;
    LinearLayout layoutBottomLin;
    LinearLayout layoutPlay;
    LinearLayout stopTimeLayout;
    TextView stopText;
    LinearLayout linSet;

    /**
     * These info-window text views stay null until getInfoWindowView first inflates the shared
     * layout. The onIndex callbacks write to them only after checking that infoWindowLayout is
     * non-null.
     */
    private TextView text_car_no, text_car_type_no, text_car_type, text_taday, text_latLng, text_direction, text_address, texr_speed, text_times;
    /**
     * The car's current position from the "CTA" lookup, drawn with the green icon. It is the
     * target of the location button, and it is removed once a track with more than two records
     * arrives.
     */
    private Marker carMarker;
    /**
     * Set by makeMarkerCar. startMove(List) and startMoves remove it first whenever it is
     * non-null.
     */
    private Marker marker;
    /**
     * The base route line from addPolylineInPlayGround. layout_go_OnClick only works while this is
     * non-null, and showResult removes the old one before a new track is drawn.
     */
    private Polyline mPolyline;
    /**
     * The comparison route from addPolylineInPlayGroundOther. layout_vs_OnClick only works while
     * it exists, and each new comparison result removes the previous one.
     */
    private Polyline motherPolyline;//对比路线
    /**
     * Today's date, with the month turned to 1 to 12. It is the upper bound of both date pickers
     * and their default selection when no time is set yet.
     */
    private int year, month, day;
    /**
     * One polyline per working segment, created asynchronously in addPolylineInPlayGround and
     * emptied by setRemovePolylines.
     */
    private List<Polyline> mPolylineRed = new ArrayList<>();//红色
    /**
     * The task plan outlines drawn for a "VTL" result. setRemovePolyline clears them together with
     * markerLists.
     */
    private List<Polyline> mPolylineBlue = new ArrayList<>();
    /**
     * Stop-point views filled by UtilMarker.timeMarker. getMarkerClick finds an entry in this list
     * through the clicked marker's zIndex.
     */
    private List<PointMarkerView<String>> listMarkers;

    /**
     * Facility bubbles filled by UtilMarker.addFacilityMarker. setClearMarker recycles their icons
     * and removes them before each new result is drawn.
     */
    private List<Marker> listMarker;
    /**
     * This is true while the bottom panels are visible. onViewClicked flips it and swaps the
     * toggle icon to match.
     */
    private boolean btnTag = true;
    /**
     * The records of the loaded track, in the same order as points. Playback reads
     * drivinglineLists.get(index), so index counts positions in both lists.
     */
    private List<CarTrackToBean.WorkingMarkers> drivinglineLists;//行驶路线列表
    /**
     * The parts of startTime are kept apart so the pickers can preselect them and the compare
     * dialog can reuse the hour and minute. upDate, text_on_OnClick, the start picker and the
     * "CTA" handler write them.
     */
    private String start_year, start_month, start_day, start_hour, start_minute;//开始时间
    private String end_year, end_month, end_day, end_hour, end_minute;
    /**
     * Injected by ARouter and read again from the intent extras in gaodeLocationSuccessful. When
     * it is non-empty, isStart looks the car up instead of centring on the device.
     */
    @Autowired(name = "license")
    String license;//车牌号
    /**
     * vbiId is the selected car's id. It stays empty until CarDialog or the "CTA" result sets it,
     * and the search, task, playback, compare, play, refresh and speed buttons refuse to act while
     * it is empty. vsTime is the date picked for comparison and is shown in the comparison
     * summary.
     */
    private String vbiId, vsTime = "";
    /**
     * The selected car. The info window reads its licence, model and class names on every update,
     * so it has to be set before a track is played.
     */
    private SearchCarBean carBean;
    /**
     * Injected by ARouter and read again from the intent extras in the "CTA" handler. That handler
     * treats it as a date-time when typeFlag is "1" and as a date otherwise.
     */
    @Autowired(name = "time")
    String time;//时间
    /**
     * The start and end markers made by makeMarker, so element 0 is the start.
     * btn_playback_OnClick centres the camera on element 0.
     */
    private ArrayList<Marker> markerList = new ArrayList<>();
    /**
     * Markers made by makeMarkers. setRemovePolyline clears them along with the task outlines.
     */
    private ArrayList<Marker> markerLists = new ArrayList<>();

    //设置颜色
    int colors[] = {Color.argb(255, 0, 255, 0),
            Color.argb(255, 255, 255, 0),
            Color.argb(255, 255, 0, 0)};
    int colorss[] = {Color.argb(0, 255, 24, 57),
            Color.argb(0, 255, 24, 57),
            Color.argb(0, 255, 24, 57)};
    /**
     * Counts how many times startMove(List) and startMoves have run since the last reset.
     * startMove() and startMoveDrag begin a new run only while it is 0. Pausing by seek-bar touch,
     * releasing the seek bar, refresh, a finished run and every new result set it back to 0.
     */
    private int isRun = 0;
    /**
     * The position in points and drivinglineLists that playback has reached. The start methods set
     * it to the starting point, and each onIndex callback moves it forward by one.
     */
    private int index = 0;
    /**
     * The speed passed to SmoothMarker. The speed popup sets it to 100, 400 or 800 for 1x, 2x and
     * 3x.
     */
    private float speed = 100;
    /**
     * A working copy of the route handed to SmoothMarker. The start methods overwrite one element
     * of it and take a sublist, so points itself is never changed by playback.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    private List<LatLng> dragList = new ArrayList<>();
    /**
     * All coordinates of the loaded track, added on the main thread in getVlues. The seek bar
     * maximum equals the record count, so progress values can be used as indexes here.
     */
    private List<LatLng> points = new ArrayList<>();
    /**
     * Filled on a worker thread in getVlues, then copied into points and drawn as the base line on
     * the main thread.
     */
    List<LatLng> latLngss;
    /**
     * The working segments of the last result. addPolylineInPlayGround draws each inner list as a
     * separate red polyline.
     */
    private List<List<CarTrackToBean.WorkingMarkers>> workingMarkers;//二维数组
    /**
     * Track records of the current search. Cleared before each query and extended by
     * showResult.
     */
    List<CarTrackToBean.WorkingMarkers> listAll = new ArrayList<>();
    /**
     * Coordinates of the comparison track. The worker thread in the "getVehTrajectorys" handler
     * appends to this list, and btn_compare_OnClick clears it before each request.
     */
    List<LatLng> listAllOther = new ArrayList<>();

    /**
     * Set to 1 before each query. The no-data branches of both showResult methods choose their
     * message by its value.
     */
    private int pages = 1;
    /**
     * 播放状态
     * -1x,1开始,2暂停,3恢复,4结束
     */
    private int playTag = -1;
    /**
     * 回放倍数
     */
    private int playX = 1;
    /**
     * Query bounds as "yyyy-MM-dd HH:mm:ss" text, which DateUtils.parseDateLong turns into numbers
     * for the request. The fields ending in Other hold the same bounds moved to the comparison
     * date.
     */
    private String startTime = "", startTimeOther = "";
    private String endTime = "", endTimeOther = "";
    /**
     * When this is "1", the "CTA" handler builds a window of 120 minutes on each side of time
     * instead of using a whole day.
     */
    @Autowired(name = "typeFlag")
    String typeFlag = "";//置顶1

    /**
     * This only becomes true when a non-empty "VTL" result arrives. btn_task_OnClick uses it to
     * decide between requesting the lines and removing them.
     */
    private boolean taskTag = false;//任务路线
    /**
     * Matches what layout_go_OnClick last did. showResult sets it to true when a track is drawn
     * and to false when there is none.
     */
    private boolean goLineTag = false;//行驶路线
    /**
     * Matches what layout_vs_OnClick last did. It becomes true when a comparison line is drawn.
     */
    private boolean vsLineTag = false;//对比路线
    /**
     * The stop-duration picker. The item order in listProjects is the order the click handler maps
     * to minutes.
     */
    private PopUtil<String> popProject;
    private List<String> listProjects;

    /**
     * The latest seek-bar progress. startMove() uses it as the index to start from, and play from
     * state 1, play from state 4 and refresh reset it to 0.
     */
    private int seekBarProgress = 0;
    /**
     * The minimum stop length in minutes, sent as stopRangeStart with both the track and the
     * comparison queries. It defaults to 5 and the stop-duration popup sets it to 5, 10, 30 or 60.
     */
    private int timeValue = 5;
    /**
     * 0 selects the morning preset, 1 the afternoon preset and 2 a time picked by hand. timeBtn
     * colours the two preset buttons from it.
     */
    private int timeBtnTag = 0;
    /**
     * Every background conversion subscription is added here. onDestroy disposes them first, so no
     * main-thread callback draws on a map that is being torn down.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Both callbacks return the same single view from getInfoWindowView, so every marker that
     * shows an info window uses the one shared track layout.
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
    /**
     * Inflated on first use and reused afterwards. The playback callbacks update its text views in
     * place.
     */
    private View infoWindowLayout;

    @Override
    public int getLayoutId() {
        return R.layout.contacts_activity_car_track_to;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Draws one working segment with the red texture, 18 px wide, and keeps it in mPolylineRed so
     * it can later be hidden or removed. An empty or null list is ignored.
     */
    private void addPolylineInPlayRed(List<LatLng> latLngs) {
        if (ObjectUtils.isEmpty(latLngs) || latLngs.size() <= 0) {
            return;
        }
        Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture_red))
                .addAll(latLngs).useGradient(true)
                .width(18));
        mPolylineRed.add(polyline);
    }

    /**
     * Draws one task outline in green at alpha 178 (about 70% opaque) and keeps it in
     * mPolylineBlue for setRemovePolyline. An empty or null list is ignored.
     */
    private void addPolylineInPlayBlue(List<LatLng> latLngs) {
        if (ObjectUtils.isEmpty(latLngs) || latLngs.size() <= 0) {
            return;
        }
        Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .color(Color.argb(178, 6, 188, 6))
                .addAll(latLngs).useGradient(true)
                .width(18));
        mPolylineBlue.add(polyline);
    }

    /**
     * Draws the base route and then replaces the red working segments. The old red lines are
     * removed straight away. Each segment of workingMarkers is converted to coordinates on its own
     * new thread and drawn on the main thread, so the red lines appear after this method returns
     * and in no fixed order. This method reassigns mPolyline without removing the old one;
     * showResult does that earlier.
     */
    private void addPolylineInPlayGround(List<LatLng> latLngs) {
        mPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture))
                .addAll(latLngs).useGradient(true)
                .width(18));
        // The old segments have to go before the new conversions are scheduled. Otherwise the red
        // lines of the previous track would stay next to the new ones.
        setRemovePolylines();

        // The loop works on a local copy of the reference, so it runs over the segment lists
        // present now even if the field is replaced while it runs.
        List<List<CarTrackToBean.WorkingMarkers>> workingMarkers = this.workingMarkers;
        if (!ObjectUtils.isEmpty(workingMarkers) && workingMarkers.size() > 0) {

            for (List<CarTrackToBean.WorkingMarkers> mLists : workingMarkers) {
                // Each segment has its own Observable and its own disposable in the shared
                // container. One segment can finish or be disposed without affecting the others.
                disposables.add(Observable.create((ObservableOnSubscribe<List<LatLng>>) emitter -> {
                            List<LatLng> list = new ArrayList<>();
                            for (CarTrackToBean.WorkingMarkers markers : mLists) {
                                list.add(new LatLng(markers.getLat().doubleValue(), markers.getLng().doubleValue()));
                            }
                            emitter.onNext(list);
                            emitter.onComplete();
                        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<LatLng>>() {
                            @Override
                            public void accept(List<LatLng> latLngs) {
                                addPolylineInPlayRed(latLngs);
                            }
                        }));
            }
        }
    }

    /**
     * Draws the comparison route in red at alpha 178 and keeps it in motherPolyline. It does not
     * remove an earlier line; its callers do that first.
     */
    private void addPolylineInPlayGroundOther(List<LatLng> latLngs) {
        motherPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .color(Color.argb(178, 255, 0, 0))
                .addAll(latLngs).useGradient(true)
                .width(18));
    }

    /**
     * An onTouch listener that returns true consumes every touch, so passing true freezes the seek
     * bar and passing false lets it be dragged. Each call installs a new listener that replaces
     * the previous one.
     */
    private void checkSeekBar(boolean is) {
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return is;
            }
        });
    }

    /**
     * Inflates and binds the info-window layout only on the first call and fills it from the first
     * record of drivinglineLists and from carBean. Later calls return the same view untouched,
     * because the playback callbacks keep its texts up to date.
     */
    private View getInfoWindowView(final Marker marker) {
        if (infoWindowLayout == null) {
            infoWindowLayout = LayoutInflater.from(this).inflate(R.layout.contacts_view_cartrak_popupwindow, null);
            decor.DecorViewHelper.getInstance().apply(infoWindowLayout);
            text_car_no = (TextView) infoWindowLayout.findViewById(R.id.text_car_no);
            text_car_type_no = (TextView) infoWindowLayout.findViewById(R.id.text_car_type_no);
            text_car_type = (TextView) infoWindowLayout.findViewById(R.id.text_car_type);
            text_taday = (TextView) infoWindowLayout.findViewById(R.id.text_taday);
            text_latLng = (TextView) infoWindowLayout.findViewById(R.id.text_latLng);
            text_direction = (TextView) infoWindowLayout.findViewById(R.id.text_direction);
            text_address = (TextView) infoWindowLayout.findViewById(R.id.text_address);
            texr_speed = (TextView) infoWindowLayout.findViewById(R.id.texr_speed);
            text_times = (TextView) infoWindowLayout.findViewById(R.id.text_times);
            // With an empty record list the views keep their layout defaults until playback writes
            // to them.
            if (drivinglineLists.size() > 0) {
                CarTrackToBean.WorkingMarkers markers = drivinglineLists.get(0);
                text_taday.setText(StringUtils.isEmpty(markers.getTodayMileage()) ? "当日里程：0" + "km" : "当日里程：" + markers.getTodayMileage() + "km");
                texr_speed.setText(StringUtils.isEmpty(markers.getSpeed()) ? "车速：0" + "km/h" : "车速：" + markers.getSpeed() + "km/h");
                text_address.setText(StringUtils.isEmpty(markers.getAddress()) ? "位置：" : "位置：" + markers.getAddress());
                text_latLng.setText(StringUtils.isEmpty(markers.getLat() + "") ? "经纬度：0,0" + ":" : "经纬度：" + markers.getLat() + "，" + markers.getLng());
                text_car_no.setText(StringUtils.isEmpty(carBean.getLicense() + "") ? "车牌：" : "车牌：" + carBean.getLicense());
                text_car_type_no.setText(StringUtils.isEmpty(carBean.getVtiName() + "") ? "型号：" : "型号：" + carBean.getVtiName());
                text_car_type.setText(StringUtils.isEmpty(carBean.getVehClassName() + "") ? "车型：" : "车型：" + carBean.getVehClassName());
                text_times.setText(StringUtils.isEmpty(markers.getGpsTime()) ? "时间：" : "时间：" + markers.getGpsTime());
                // The heading becomes one of eight compass labels. For example, 90 falls in the
                // range above 67 up to 112 and gives east, 200 falls in the range above 157 up to
                // 201 and gives south, and 350 is above 337 and gives north.
                Double angle = markers.getAngle();
                String direction = "";
                if (angle > 337 || angle < 23) {
                    direction = "北";
                } else if (angle >= 23 && angle <= 67) {
                    direction = "东北";
                } else if (angle > 67 && angle <= 112) {
                    direction = "东";
                } else if (angle > 112 && angle <= 157) {
                    direction = "东南";
                } else if (angle > 157 && angle <= 201) {
                    direction = "南";
                } else if (angle > 201 && angle <= 247) {
                    direction = "西南";
                } else if (angle > 247 && angle <= 291) {
                    direction = "西";
                } else if (angle > 291 && angle <= 337) {
                    direction = "西北";
                }
                text_direction.setText("方向：" + direction);
            }


        }
        return infoWindowLayout;
    }

    /**
     * Loads a record list for playback. It stores the records and sets the seek bar's maximum to
     * their count, converts them to coordinates on a new thread, and back on the main thread fills
     * points, drops the start and end markers, draws the route and sets playTag to 1. A track
     * needs more than two points; with exactly two, it shows a toast and playback stays disabled.
     */
    private void getVlues(final List<CarTrackToBean.WorkingMarkers> info) {
        // Closes the loading dialog shown by the search, because from here the rest of the work
        // happens without a network wait.
        getDialog().dismiss();
        drivinglineLists = info;
        points.clear();
        // The maximum is the record count, so a progress value p refers to points.get(p) and
        // drivinglineLists.get(p), except when p equals the maximum.
        seekBar.setMax(drivinglineLists.size());
        latLngss = new ArrayList<>();
        latLngss.clear();
        disposables.add(Observable.create(new ObservableOnSubscribe<List<LatLng>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LatLng>> emitter) {
                for (CarTrackToBean.WorkingMarkers markers : info) {
                    latLngss.add(new LatLng(markers.getLat().doubleValue(), markers.getLng().doubleValue()));
                }
                emitter.onNext(latLngss);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())//异步线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//主线程
                .subscribe(new Consumer<List<LatLng>>() {
                    @Override
                    public void accept(List<LatLng> latLngs) {
                        points.addAll(latLngs);
                        // For example, three records give a start marker at the first coordinate,
                        // an end marker at the last record and a drawn route. Two records or fewer
                        // give a toast, playTag -1 and a locked seek bar.
                        if (latLngs != null && latLngs.size() > 2) {
                            checkSeekBar(false);
                            LatLng startLatLng = new LatLng(latLngs.get(0).latitude,
                                    latLngs.get(0).longitude);
                            gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.changeLatLng(startLatLng));
                            makeMarker(startLatLng, 1);
                            makeMarker(new LatLng(info.get(info.size() - 1).getLat().doubleValue(), info.get(info.size() - 1).getLng().doubleValue()), 2);
                            // Draws the base line and schedules the red working segments, which
                            // addPolylineInPlayGround reads from the workingMarkers field.
                            addPolylineInPlayGround(latLngss);
                            playTag = 1;
                        } else {
                            ToastUtils.show(getResources().getString(R.string.track_values_hint));
                            playTag = -1;
                            checkSeekBar(true);
                        }
                    }
                }));
    }

    /**
     * Binds every view field and attaches its click handler. It must run before any other method
     * reads a view field.
     */
    private void initViews() {
        btnLocation = (LinearLayout) findViewById(R.id.btn_location);
        btnPlayback = (LinearLayout) findViewById(R.id.btn_playback);
        btnCompare = (LinearLayout) findViewById(R.id.btn_compare);
        btnPlay = (LinearLayout) findViewById(R.id.btn_play);
        btnRefresh = (LinearLayout) findViewById(R.id.btn_refresh);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        btnSet = (LinearLayout) findViewById(R.id.btn_set);
        imageView = (ImageView) findViewById(R.id.img_play);
        textX = (TextView) findViewById(R.id.text_x);
        layoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
        textStart = (TextView) findViewById(R.id.text_start);
        textEnd = (TextView) findViewById(R.id.text_end);
        textCarName = (TextView) findViewById(R.id.text_car_name);
        textTrackImg = (ImageView) findViewById(R.id.text_track_img);
        linRightScreen = (LinearLayout) findViewById(R.id.lin_right_screen);
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        textUp = (TextView) findViewById(R.id.text_up);
        textOn = (TextView) findViewById(R.id.text_on);
        layoutStartTiem = (LinearLayout) findViewById(R.id.layout_start_tiem);
        layoutEndTime = (LinearLayout) findViewById(R.id.layout_end_time);
        layoutSearch = (FrameLayout) findViewById(R.id.layout_search);
        textSearch = (ImageView) findViewById(R.id.text_search);
        btnTask = (LinearLayout) findViewById(R.id.btn_task);
        imgTask = (ImageView) findViewById(R.id.img_task);
        textTask = (TextView) findViewById(R.id.text_task);
        textGo = (TextView) findViewById(R.id.text_go);
        layoutGo = (LinearLayout) findViewById(R.id.layout_go);
        imgVs = (ImageView) findViewById(R.id.img_vs);
        imgGo = (ImageView) findViewById(R.id.img_go);
        textVs = (TextView) findViewById(R.id.text_vs);
        layoutVs = (LinearLayout) findViewById(R.id.layout_vs);
        text1 = (TextView) findViewById(R.id.text_1);
        text2 = (TextView) findViewById(R.id.text_2);
        text3 = (TextView) findViewById(R.id.text_3);
        text4 = (TextView) findViewById(R.id.text_4);
        layoutText = (LinearLayout) findViewById(R.id.layout_text);
        text11 = (TextView) findViewById(R.id.text_11);
        text22 = (TextView) findViewById(R.id.text_22);
        text33 = (TextView) findViewById(R.id.text_33);
        text44 = (TextView) findViewById(R.id.text_44);
        layoutText1 = (LinearLayout) findViewById(R.id.layout_text1);
        textTime1 = (TextView) findViewById(R.id.text_time1);
        textTime2 = (TextView) findViewById(R.id.text_time2);
        layoutBottomLin = (LinearLayout) findViewById(R.id.layout_bottom_lin);
        layoutPlay = (LinearLayout) findViewById(R.id.layout_play);
        stopTimeLayout = (LinearLayout) findViewById(R.id.stop_time_layout);
        stopText = (TextView) findViewById(R.id.stop_text);
        linSet = (LinearLayout) findViewById(R.id.lin_set);
        layoutStartTiem.setOnClickListener(v -> layout_start_tiem_OnClick());
        layoutEndTime.setOnClickListener(v -> layout_end_time_OnClick());
        textSearch.setOnClickListener(v -> text_search_OnClick());
        layoutSearch.setOnClickListener(v -> layout_search_OnClick());
        textUp.setOnClickListener(v -> text_up_OnClick());
        textOn.setOnClickListener(v -> text_on_OnClick());
        btnTask.setOnClickListener(v -> btn_task_OnClick());
        layoutGo.setOnClickListener(v -> layout_go_OnClick());
        layoutVs.setOnClickListener(v -> layout_vs_OnClick());
        stopTimeLayout.setOnClickListener(v -> stop_time_layout_OnClick());
        // The location button centres the camera on the car marker when a car has been looked up,
        // and on the device location otherwise.
        btnLocation.setOnClickListener(this::onViewClickeds);
        btnPlayback.setOnClickListener(v -> btn_playback_OnClick());
        btnCompare.setOnClickListener(v -> btn_compare_OnClick());
        btnPlay.setOnClickListener(v -> btn_playback_OnClick());
        btnRefresh.setOnClickListener(v -> btn_refresh_OnClick());
        btnSet.setOnClickListener(v -> btn_set_OnClick());
        btnPlay.setOnClickListener(v -> btn_play_OnClick());
        linRightScreen.setOnClickListener(v -> onViewClicked());
    }


    /**
     * Adds a start marker when start is 1 and an end marker for any other value. The icon is
     * centred on the point and lies flat on the map. The marker goes into markerList, which
     * showResult and onDestroy clear.
     */
    private void makeMarker(LatLng latLng, int start) {
        MarkerOptions option = new MarkerOptions();
        option.position(latLng);
        if (start == 1) {
            option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.start_icon)));
        } else {
            option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.end_icon)));
        }
        option.anchor(0.5f, 0.5f);
        option.setFlat(true);
        option.title("");
        Marker marker = gaodeAmap.mAMap.addMarker(option);
        markerList.add(marker);
    }

    /**
     * Adds the car icon as a flat, centred marker and stores it in the marker field. The start
     * methods remove it before playback.
     */
    private void makeMarkerCar(LatLng latLng) {
        MarkerOptions option = new MarkerOptions();
        option.position(latLng);
        option.icon(BitmapDescriptorFactory.fromResource(R.mipmap.cartrack_car_icon));
        option.anchor(0.5f, 0.5f);
        option.setFlat(true);
        option.title("");
        marker = gaodeAmap.mAMap.addMarker(option);
    }

    /**
     * Works like makeMarker but stores the marker in markerLists, so setRemovePolyline removes it
     * together with the task outlines.
     */
    private void makeMarkers(LatLng latLng, int start) {
        MarkerOptions option = new MarkerOptions();
        option.position(latLng);
        if (start == 1) {
            option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.start_icon)));
        } else {
            option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.end_icon)));
        }
        option.anchor(0.5f, 0.5f);
        option.setFlat(true);
        option.title("");
        Marker marker = gaodeAmap.mAMap.addMarker(option);
        markerLists.add(marker);
    }

    /**
     * Moves the camera to the stored project position at zoom 12. It does nothing when either
     * coordinate is empty or is the text "0", so an unset position never sends the camera to 0,0.
     */
    private void moveToProjectCenter() {
        LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
        if (!StringUtils.isEmpty(projectInfo.getPositionLat()) && !StringUtils.isEmpty(projectInfo.getPositionLon())
                && !"0".equals(projectInfo.getPositionLat()) && !"0".equals(projectInfo.getPositionLon())) {

            LatLng latLng = new LatLng(Double.parseDouble(projectInfo.getPositionLat()),
                    Double.parseDouble(projectInfo.getPositionLon()));
            gaodeAmap.changeCameraLocation(latLng, 12);
        }
    }

    /**
     * Removes the facility bubbles and the stop markers from the previous result. Each icon bitmap
     * is recycled before its marker is removed, and both lists are emptied so stale zIndex lookups
     * in getMarkerClick find nothing.
     */
    private void setClearMarker() {
        if (listMarker != null && listMarker.size() > 0) {
            for (Marker marker : listMarker) {
                if (!ObjectUtils.isEmpty(marker)) {
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
            listMarker.clear();
        }
        if (listMarkers != null && listMarkers.size() > 0) {
            for (PointMarkerView<String> marker : listMarkers) {
                if (marker != null) {
                    // The view is released first and then its underlying map marker is removed.
                    marker.destory();
                }
                if (!ObjectUtils.isEmpty(marker.getMarker())) {
                    marker.getMarker().getOptions().getIcon().recycle();
                    marker.getMarker().remove();
                }
            }
            listMarkers.clear();

        }
    }

    /**
     * Shows the playback-speed popup above the speed button. Each of its three options sets playX
     * and speed (1x gives 100, 2x gives 400, 3x gives 800), passes the new speed with the current
     * playTag to a running SmoothMarker, updates the label and closes the popup.
     */
    @SuppressLint("SetTextI18n")
    private void setPopWindow() {
        final CarTrakPopWindow carTrakPopWindow = new CarTrakPopWindow(CarTrackActivityTo.this);
        View contentView = carTrakPopWindow.getContentView();
        // The content is measured before the popup is shown, so the offsets below can use its
        // measured width and height.
        contentView.measure(makeDropDownMeasureSpec(carTrakPopWindow.getWidth()),
                makeDropDownMeasureSpec(carTrakPopWindow.getHeight()));
        TextView view = contentView.findViewById(R.id.text_x1);
        TextView view1 = contentView.findViewById(R.id.text_x2);
        TextView view2 = contentView.findViewById(R.id.text_x3);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    playX = 1;
                    speed = 100;
                    if (smoothMarker != null) {
                        smoothMarker.changeSpeed(speed, playTag);
                    }
                    textX.setText("1x");
                    carTrakPopWindow.dismiss();
                }

            }
        });
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    playX = 2;
                    speed = 400;
                    if (smoothMarker != null) {
                        smoothMarker.changeSpeed(speed, playTag);
                    }
                    textX.setText("2x");
                    carTrakPopWindow.dismiss();
                }

            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    playX = 3;
                    speed = 800;
                    if (smoothMarker != null) {
                        smoothMarker.changeSpeed(speed, playTag);
                    }
                    textX.setText("3x");
                    carTrakPopWindow.dismiss();
                }

            }
        });
        mGravity = Gravity.START;
        // Example: a 300 px wide popup over a 100 px button gives an x offset of -100. The y offset
        // is minus the popup height plus the button height, e.g. -(200 + 60) = -260. This places
        // the popup directly above the button instead of below it.
        mOffsetX = (btnSet.getWidth() - carTrakPopWindow.getContentView().getMeasuredWidth()) / 2;
        mOffsetY = -(carTrakPopWindow.getContentView().getMeasuredHeight() + btnSet.getHeight());
        PopupWindowCompat.showAsDropDown(carTrakPopWindow, btnSet, mOffsetX, mOffsetY, mGravity);
    }

    /**
     * Turns a popup dimension into a MeasureSpec. WRAP_CONTENT becomes UNSPECIFIED, so the content
     * measures to its natural size. Any fixed size becomes EXACTLY; for example, a width of 300
     * gives EXACTLY 300.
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

    /**
     * Clears what a task result drew: the green outlines and any markers in markerLists. It runs
     * when the task toggle is switched off, before a new task result is drawn, and in onDestroy.
     */
    private void setRemovePolyline() {
        if (!ObjectUtils.isEmpty(mPolylineBlue)) {
            for (Polyline polyline : mPolylineBlue) {
                if (!ObjectUtils.isEmpty(polyline)) {
                    polyline.remove();
                }
            }
            mPolylineBlue.clear();
        }
        if (!ObjectUtils.isEmpty(markerLists)) {
            for (Marker mark : markerLists) {
                if (!ObjectUtils.isEmpty(mark)) {
                    mark.getOptions().getIcon().recycle();
                    mark.remove();
                }
            }
            markerLists.clear();
        }
    }

    /**
     * Removes only the red working segments. The base line, the markers and the comparison line
     * are left in place.
     */
    private void setRemovePolylines() {
        if (!ObjectUtils.isEmpty(mPolylineRed)) {
            for (Polyline polyline : mPolylineRed) {
                if (!ObjectUtils.isEmpty(polyline)) {
                    polyline.remove();
                }
            }
            mPolylineRed.clear();
        }
    }

    /**
     * Gives the active preset button the green background and the other one grey. State 2, a time
     * picked by hand, turns both buttons grey.
     */
    private void timeBtn() {
        if (timeBtnTag == 0) {
            textUp.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_8));
            textOn.setBackground(getResources().getDrawable(R.drawable.common_bg_bbbbbb_radius_8));
        } else if (timeBtnTag == 1) {
            textUp.setBackground(getResources().getDrawable(R.drawable.common_bg_bbbbbb_radius_8));
            textOn.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_8));
        } else if (timeBtnTag == 2) {
            textUp.setBackground(getResources().getDrawable(R.drawable.common_bg_bbbbbb_radius_8));
            textOn.setBackground(getResources().getDrawable(R.drawable.common_bg_bbbbbb_radius_8));
        }
    }

    /**
     * The morning preset for today. Assuming DateUtils.getNowDate returns a date whose year, month
     * and day are separated by "-", a result of Y-M-D gives a start of "Y-M-D 00:00:01" and an end
     * of "Y-M-D 12:00:00".
     */
    private void upDate() {
        String start = DateUtils.getNowDate();
        String end = DateUtils.getNowDate();
        String[] start_time = start.split("-");
        String[] end_time = end.split("-");
        start_year = start_time[0];
        start_month = start_time[1];
        start_day = start_time[2];
        start_hour = "00";
        start_minute = "00";
        end_year = end_time[0];
        end_month = end_time[1];
        end_day = end_time[2];
        end_hour = "12";
        end_minute = "00";
        // The start seconds are 01 and the end seconds 00. The compare dialog later copies the
        // last two characters of the displayed start and end times.
        startTime = start_year + "-" + start_month + "-" + start_day + " " + start_hour + ":" + start_minute + ":01";
        endTime = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute + ":00";
        textStart.setText(startTime);
        textEnd.setText(endTime);

    }


    /**
     * Injection has to come first so that license, time and typeFlag are set before anything uses
     * them. Then come the view bindings, the stop-duration popup, today's date, the map and the
     * seek-bar listeners, and last the info-window adapter.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        initViews();


        listProjects = new ArrayList<>();
        listProjects.add("停留5分钟以上");
        listProjects.add("停留10分钟以上");
        listProjects.add("停留30分钟以上");
        listProjects.add("停留1小时以上");
        popProject = new PopUtil<>(this, listProjects);
        // The popup is 300 px narrower than the screen.
        popProject.setWidth(ScreenUtils.getScreenWidth() - 300);
        popProject.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                stopText.setText(listProjects.get(position));
                // Picking item 0, 1, 2 or 3 sets the minimum stop to 5, 10, 30 or 60 minutes for
                // the next query.
                switch (position) {
                    case 0:
                        timeValue = 5;
                        break;
                    case 1:
                        timeValue = 10;
                        break;
                    case 2:
                        timeValue = 30;
                        break;
                    case 3:
                        timeValue = 60;
                        break;
                    default:
                        break;
                }
            }
        });


        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;//月跟系统月份少一个月
        day = calendar.get(Calendar.DAY_OF_MONTH);
        listMarker = new ArrayList<>();
        listMarkers = new ArrayList<>();
        mapView = (MapView) findViewById(R.id.map_view);
        // Passing this activity as the listener routes location results to gaodeLocationSuccessful
        // and gaodeLocationFailt.
        gaodeAmap = new GaodeAmap(this, mapView, this);
        // The seek bar rejects touches until a playable track has been loaded.
        checkSeekBar(true);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This only records the position. Playback jumps there when the user lets go, in
                // onStopTrackingTouch.
                seekBarProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the bar pauses a run that has started. playTag becomes 3, and isRun is
                // reset to 0 so the restart on release is accepted.
                if (smoothMarker != null) {
                    playTag = 3;
                    imageView.setImageResource(R.mipmap.play);
                    isRun = 0;
                    smoothMarker.pauseMove();
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restarts playback from the dropped position when there are at least two points.
                // When the thumb is at the maximum (for example 50 of 50 points), the progress is
                // moved back two to 48, so startMove reads a valid index with a point after it.
                if (points.size() > 1) {
                    playTag = 2;
                    isRun = 0;
                    imageView.setImageResource(R.mipmap.pause_icon);
                    if (points.size() == seekBarProgress) {
                        seekBarProgress = seekBarProgress - 2;
                    }
                    startMove();
                }
            }
        });
        // An empty click listener makes the bottom panel clickable, so taps on it are consumed and
        // do not reach the map underneath.
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Every marker that shows an info window on this map uses the shared track layout.
        gaodeAmap.mAMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    /**
     * The popup offsets and gravity are computed in setPopWindow just before the popup is shown.
     */
    private int mOffsetX = 0;
    private int mOffsetY = 0;
    private int mGravity = Gravity.START;


    /**
     * The presenter class is chosen once, from the stored login flag, and both classes implement
     * the same contract.
     */
    @Override
    public ITrackContract.Presenter initPresenter() {
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (loginBean.isKlmyDszFlag()) {
            return new TrackKlmyPresenter();
        }
        return new TrackPresenter();
    }

    /**
     * Sets the default morning window first. Then it either requests the car that matches the
     * injected licence, whose result comes back under the "CTA" tag, or centres on the device
     * location when there is no licence.
     */
    @Override
    public void isStart() {
        upDate();
        if (!StringUtils.isEmpty(license)) {
            Map<String, Object> map = new HashMap<>();
            map.put("license", license);
            mPresenter.getCarInfo(map, "CTA");
        } else {
            gaodeAmap.changeCameraLocation();
        }
    }

    /**
     * The MapView needs its own onCreate. mapView is assigned in initEventAndData and must already
     * be non-null when this line runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    /**
     * Forwards resume to the map wrapper. The null check covers calls after onDestroy has cleared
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
     * Lets the MapView store its own state in the same bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Tears everything down in an order that is safe for the map. Background subscriptions are
     * disposed first, then markers have their bitmaps recycled and are removed, then lines,
     * markers and the animated car go, and last the map itself is destroyed. Everything is inside
     * one try, so an exception skips the remaining steps but does not crash the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            disposables.dispose();
            if (carMarker != null) {
                carMarker.getOptions().getIcon().recycle();
                carMarker.remove();
                carMarker = null;
            }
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
            setRemovePolyline();
            setRemovePolylines();
            setClearMarker();
            if (!ObjectUtils.isEmpty(markerList)) {
                for (Marker marker : markerList) {
                    if (!ObjectUtils.isEmpty(marker)) {
                        marker.getOptions().getIcon().recycle();
                        marker.remove();
                    }
                }
                markerList.clear();
            }
            latLngs.clear();
            latLngs = null;
            points.clear();
            points = null;
            dragList.clear();
            dragList = null;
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When locating fails, location permission is requested again with a grant callback that does
     * nothing.
     */
    @Override
    public void gaodeLocationFailt() {
        PermissionUtil.requestPermission(CarTrackActivityTo.this,
                StringUtils.getString(R.string.permission_location),
                () -> {
                },
                PermissionData.Group.LOCATION);
    }

    /**
     * Reads the licence from the intent extras again. It only centres on the device when there is
     * none, so a car lookup keeps the camera on the car.
     */
    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            license = getIntent().getExtras().getString("license", "");
        }
        if (StringUtils.isEmpty(license)) {
            gaodeAmap.changeCameraLocation();
        }
    }

    /**
     * A stop marker carries its record as the marker object. Clicking it toggles that stop's info
     * window, which shows the stop length in minutes and its start and end times. Markers without
     * a stop length are ignored.
     */
    @Override
    public void getMarkerClick(Marker marker) {
        if (!ObjectUtils.isEmpty(marker) && marker.getObject() instanceof CarTrackToBean.WorkingMarkers) {
            CarTrackToBean.WorkingMarkers stopMarker = (CarTrackToBean.WorkingMarkers) marker.getObject();
            if (!ObjectUtils.isEmpty(stopMarker.getDiffTimes())) {
                // zIndex 即停留点在 listMarkers 中的下标
                int position = (int) marker.getZIndex();
                if (!ObjectUtils.isEmpty(listMarkers.get(position))) {
                    PointMarkerView<String> markerView = listMarkers.get(position);
                    if (markerView.isShowInfoWindow()) {
                        markerView.hideInfoWindow();
                    } else {
                        String stay = "停留" + stopMarker.getDiffTimes() + "分钟";
                        markerView.showInfoWindow(Html.fromHtml(" <font  color='#FF0000'>" + stay + "</font>").toString()
                                + "\n开始时间：" + stopMarker.getStartTime()
                                + "\n结束时间：" + stopMarker.getEndTime());
                    }
                }
            }
        }
    }

    /*******************************************************
     * 扩展方法
     ******************************************************/

    /***************************************
     * 按钮点击
     ***************************************/
    public void onViewClickeds(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (carMarker != null) {
            gaodeAmap.changeCameraLocation(carMarker.getPosition());
        } else {
            gaodeAmap.changeCameraLocation();
        }
    }

    boolean mTag = false;

    /**
     * Shows or hides the bottom panels, the play bar and the settings row together, and swaps the
     * toggle icon to match.
     */
    public void onViewClicked() {
        if (btnTag) {
            btnTag = false;
            textTrackImg.setImageResource(R.mipmap.icon_operate_index_to);
            layoutBottom.setVisibility(View.GONE);
            layoutPlay.setVisibility(View.GONE);
            layoutBottomLin.setVisibility(View.GONE);
            linSet.setVisibility(View.GONE);
        } else {
            btnTag = true;
            textTrackImg.setImageResource(R.mipmap.icon_operate_index);
            layoutBottom.setVisibility(View.VISIBLE);
            layoutPlay.setVisibility(View.VISIBLE);
            layoutBottomLin.setVisibility(View.VISIBLE);
            linSet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs a track query for the selected car. It checks for a car, both times and an allowed
     * interval using DateUtils.checkDateHours with the end time first, then shows the loading
     * dialog and sends both times as parsed values with the minimum stop length. The result
     * arrives in showResult(Object).
     */
    public void text_search_OnClick() {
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
        if (!DateUtils.checkDateHours(endTime, startTime)) {
            ToastUtils.show(getResources().getString(R.string.track_toast_tiem_interval));
            return;
        } else {
            getDialog().show();
            pages = 1;
            // showResult appends the new records to a copy of listAll, so it has to be emptied
            // before a new query or the old records would be merged in.
            listAll.clear();
            Map<String, Object> map = new HashMap<>();
            map.put("vbiId", vbiId);
            map.put("startTime", DateUtils.parseDateLong(startTime));
            map.put("endTime", DateUtils.parseDateLong(endTime));
            //运动停留时长起
            map.put("stopRangeStart", timeValue);
            mPresenter.getVehTrajectoryPlus(map, "");
        }
    }

    /**
     * Applies the morning preset and marks it as active.
     */
    public void text_up_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        upDate();
        timeBtnTag = 0;
        timeBtn();
    }


    /**
     * The afternoon preset for today, from "Y-M-D 12:00:01" to "Y-M-D 23:59:59". The times and
     * labels are set before the interval check, so when the check fails they stay changed and only
     * the preset highlight is not updated.
     */
    public void text_on_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        String start = DateUtils.getNowDate();
        String end = DateUtils.getNowDate();
        String[] start_time = start.split("-");
        String[] end_time = end.split("-");
        start_year = start_time[0];
        start_month = start_time[1];
        start_day = start_time[2];
        start_hour = "12";
        start_minute = "00";
        end_year = end_time[0];
        end_month = end_time[1];
        end_day = end_time[2];
        end_hour = "23";
        end_minute = "59";
        startTime = start_year + "-" + start_month + "-" + start_day + " " + start_hour + ":" + start_minute + ":01";
        endTime = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute + ":59";
        textStart.setText(startTime);
        textEnd.setText(endTime);
        if (DateUtils.checkDateHours(endTime, startTime)) {
            timeBtnTag = 1;
            timeBtn();
            return;
        } else {
            ToastUtils.show(getResources().getString(R.string.track_toast_tiem_interval));
            return;
        }


    }

    /**
     * A date-time picker limited to 2018-01-01 through today, with any hour and minute. It
     * preselects the current start parts, which must be numeric text for Integer.valueOf. A pick
     * sets seconds to 00 and marks the time as picked by hand.
     */
    public void layout_start_tiem_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        DateTimePicker picker = new DateTimePicker(this, 3);
        PickerUtils.setDatePickerType(this, picker);
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(year, month, day);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        if (StringUtils.isEmpty(startTime)) {
            picker.setSelectedItem(year, month, day, 0, 0);
        } else {
            picker.setSelectedItem(Integer.valueOf(start_year), Integer.valueOf(start_month), Integer.valueOf(start_day), Integer.valueOf(start_hour), Integer.valueOf(start_minute));
        }
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                startTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                start_year = year;
                start_month = month;
                start_day = day;
                start_hour = hour;
                start_minute = minute;
                textStart.setText(startTime);
                timeBtnTag = 2;
                timeBtn();
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * Works the same way as the start picker but writes the end fields and endTime.
     */
    public void layout_end_time_OnClick() {

        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        DateTimePicker picker = new DateTimePicker(this, 3);
        PickerUtils.setDatePickerType(this, picker);
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(year, month, day);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        if (StringUtils.isEmpty(endTime)) {
            picker.setSelectedItem(year, month, day, 0, 0);
        } else {
            picker.setSelectedItem(Integer.valueOf(end_year), Integer.valueOf(end_month), Integer.valueOf(end_day), Integer.valueOf(end_hour), Integer.valueOf(end_minute));
        }
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                endTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                end_year = year;
                end_month = month;
                end_day = day;
                end_hour = hour;
                end_minute = minute;
                textEnd.setText(endTime);
                timeBtnTag = 2;
                timeBtn();
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * Opens the car search dialog. The chosen car becomes carBean and supplies vbiId. The label
     * shows "inner number(licence)" when both exist, otherwise whichever one exists, otherwise
     * nothing.
     */
    public void layout_search_OnClick() {

        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        final CarDialog carDialog = new CarDialog(CarTrackActivityTo.this, new IEditSearchService() {
            @Override
            public void getValue(final SearchCarBean bean) {
                carBean = bean;
                vbiId = bean.getVbiId();
                if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getLicense())) {
                    textCarName.setText(carBean.getProjectInnerNo() + "(" + carBean.getLicense() + ")");
                } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                    textCarName.setText(carBean.getProjectInnerNo());
                } else if (!StringUtils.isEmpty(bean.getLicense())) {
                    textCarName.setText(carBean.getLicense());
                } else {
                    textCarName.setText("");
                }
            }
        });
        carDialog.show();

    }

    /**
     * Shows or hides the whole driving route. Hiding pauses a running playback and hides the car,
     * the red segments, the base line, the start and end markers, the facility bubbles, the stop
     * markers and their info windows, and the summary. Showing restores them, closes the stop info
     * windows and opens the car's info window. It needs a drawn base line first.
     */
    public void layout_go_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (!ObjectUtils.isEmpty(mPolyline)) {
            if (goLineTag) {
                goLineTag = false;
                imgGo.setImageResource(R.mipmap.gray_c_bg);
                textGo.setTextColor(getResources().getColor(R.color.base_color_999999));
                if (playTag == 2) {
                    playTag = 3;
                    smoothMarker.pauseMove();
                    imageView.setImageResource(R.mipmap.play);
                }
                if (!ObjectUtils.isEmpty(smoothMarker)) {
                    smoothMarker.setVisible(false);
                }
                if (!ObjectUtils.isEmpty(mPolylineRed) && mPolylineRed.size() > 0) {
                    for (Polyline polyline : mPolylineRed) {
                        if (!ObjectUtils.isEmpty(polyline)) {
                            polyline.setVisible(false);
                        }
                    }

                }
                if (!ObjectUtils.isEmpty(mPolyline)) {
                    mPolyline.setVisible(false);
                }
                if (!ObjectUtils.isEmpty(markerList) && markerList.size() > 0) {
                    for (Marker marker : markerList) {
                        if (!ObjectUtils.isEmpty(marker)) {
                            marker.setVisible(false);
                        }
                    }
                }
                if (listMarker != null && listMarker.size() > 0) {
                    for (Marker marker : listMarker) {
                        if (!ObjectUtils.isEmpty(marker)) {
                            marker.setVisible(false);
                        }
                    }

                }
                if (listMarkers != null && listMarkers.size() > 0) {
                    try {
                        for (PointMarkerView<String> marker : listMarkers) {
                            if (!ObjectUtils.isEmpty(marker.getMarker())) {
                                marker.getMarker().setVisible(false);
                            }
                            marker.hideInfoWindow();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                layoutText.setVisibility(View.GONE);
            } else {
                goLineTag = true;
                layoutText.setVisibility(View.VISIBLE);
                imgGo.setImageResource(R.mipmap.blue_round);
                textGo.setTextColor(getResources().getColor(R.color.base_color_333333));
                if (!ObjectUtils.isEmpty(smoothMarker)) {
                    smoothMarker.setVisible(true);
                    if (smoothMarker.getMarker() != null) {
                        smoothMarker.getMarker().showInfoWindow();
                    }
                }
                if (!ObjectUtils.isEmpty(mPolylineRed) && mPolylineRed.size() > 0) {
                    for (Polyline polyline : mPolylineRed) {
                        if (!ObjectUtils.isEmpty(polyline)) {
                            polyline.setVisible(true);
                        }
                    }

                }
                if (!ObjectUtils.isEmpty(mPolyline)) {
                    mPolyline.setVisible(true);
                }

                if (!ObjectUtils.isEmpty(markerList) && markerList.size() > 0) {
                    for (Marker marker : markerList) {
                        if (!ObjectUtils.isEmpty(marker)) {
                            marker.setVisible(true);
                        }
                    }
                }
                if (listMarker != null && listMarker.size() > 0) {
                    for (Marker marker : listMarker) {
                        if (!ObjectUtils.isEmpty(marker)) {
                            marker.setVisible(true);
                        }
                    }

                }
                if (listMarkers != null && listMarkers.size() > 0) {
                    for (PointMarkerView<String> marker : listMarkers) {
                        if (marker != null) {
                            marker.hideInfoWindow();
                        }
                        if (!ObjectUtils.isEmpty(marker.getMarker())) {
                            marker.getMarker().setVisible(true);
                        }

                    }
                }
            }
        } else {
            ToastUtils.show("请查询出运行路径后再操作！");
        }
    }

    /**
     * Shows or hides the comparison line and its summary. It needs a comparison result first.
     */
    public void layout_vs_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (!ObjectUtils.isEmpty(motherPolyline)) {
            if (vsLineTag) {
                vsLineTag = false;
                textVs.setTextColor(getResources().getColor(R.color.base_color_999999));
                imgVs.setImageResource(R.mipmap.gray_c_bg);
                if (!ObjectUtils.isEmpty(motherPolyline)) {
                    motherPolyline.setVisible(false);
                }

                layoutText1.setVisibility(View.GONE);
            } else {
                vsLineTag = true;
                layoutText1.setVisibility(View.VISIBLE);
                textVs.setTextColor(getResources().getColor(R.color.base_color_333333));
                imgVs.setImageResource(R.mipmap.red_round);
                if (!ObjectUtils.isEmpty(motherPolyline)) {
                    motherPolyline.setVisible(true);
                }

            }
        } else {
            ToastUtils.show("请查询出对比路径后再操作！");
        }
    }

    /**
     * Turning the toggle off removes the task outlines at once. Turning it on only sends the
     * request; taskTag becomes true when a non-empty "VTL" result arrives.
     */
    public void btn_task_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(vbiId)) {
            ToastUtils.show("请选择车辆！");
            return;
        }
        if (taskTag) {
            taskTag = false;
            imgTask.setImageResource(R.mipmap.task_img);
            btnTask.setBackgroundColor(getResources().getColor(R.color.white));
            textTask.setTextColor(getResources().getColor(R.color.base_color_333333));
            setRemovePolyline();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("vbiId", vbiId);
            mPresenter.getVehicleTaskPlanLine(map, "VTL");
        }

    }

    /**
     * Only moves the camera to the start marker. It does not change the playback state.
     */
    public void btn_playback_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (StringUtils.isEmpty(vbiId)) {
            ToastUtils.show(getResources().getString(R.string.track_hint));
            return;
        }
        if (markerList.size() > 0) {
            Marker marker = markerList.get(0);
            gaodeAmap.changeCameraLocation(marker.getPosition());
        } else {
            ToastUtils.show(getResources().getString(R.string.track_toast_v3));
        }
    }

    /**
     * Checks the same things as the search, then opens the compare dialog preset to the start
     * date. The chosen date is combined with the current hours, minutes and the last two
     * characters of the shown times. For example, a start of "… 08:30:01" and a picked date D give
     * "D 08:30:01". The result arrives under the "getVehTrajectorys" tag.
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

        final CompareDialog compareDialog = new CompareDialog(CarTrackActivityTo.this, new ICompareService() {
            @Override
            public void getValues(String time) {
                vsTime = time;
                startTimeOther = time + " " + start_hour + ":" + start_minute + ":" + textStart.getText().toString().substring(textStart.getText().toString().length() - 2, textStart.getText().toString().length());
                endTimeOther = time + " " + end_hour + ":" + end_minute + ":" + textEnd.getText().toString().substring(textEnd.getText().toString().length() - 2, textEnd.getText().toString().length());
                getDialog().show();
                listAllOther.clear();
                Map<String, Object> map = new HashMap<>();
                map.put("vbiId", vbiId);
                map.put("startTime", DateUtils.parseDateLong(startTimeOther));
                map.put("endTime", DateUtils.parseDateLong(endTimeOther));
                map.put("stopRangeStart", timeValue);
                mPresenter.getVehTrajectoryPluss(map, "getVehTrajectorys");
            }
        }, start_year, start_month, start_day);
        compareDialog.show();
    }

    /**
     * Steps through the playback states. State 1 starts from the first point, 2 pauses, 3 resumes,
     * 4 restarts from the first point, and -1 shows that nothing is loaded. The seek bar is
     * unlocked in every state that plays or pauses.
     */
    public void btn_play_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (!StringUtils.isEmpty(vbiId)) {
            //-1x,1开始,2暂停,3恢复,4结束
            if (playTag == 1) {
                playTag = 2;
                imageView.setImageResource(R.mipmap.pause_icon);
                seekBarProgress = 0;
                startMove();
                checkSeekBar(false);
            } else if (playTag == 2) {
                playTag = 3;
                smoothMarker.pauseMove();
                imageView.setImageResource(R.mipmap.play);
                checkSeekBar(false);
            } else if (playTag == 3) {
                playTag = 2;
                smoothMarker.resumeMove();
                imageView.setImageResource(R.mipmap.pause_icon);
                checkSeekBar(false);
            } else if (playTag == 4) {
                playTag = 2;
                isRun = 0;
                seekBarProgress = 0;
                // startMove creates a new SmoothMarker, and the pause and resume calls that follow
                // act on that new one.
                smoothMarker.destroy();
                startMove();
                smoothMarker.pauseMove();
                smoothMarker.resumeMove();
                imageView.setImageResource(R.mipmap.pause_icon);

                checkSeekBar(false);
            } else if (playTag == -1) {
                ToastUtils.show(getResources().getString(R.string.track_toast_v1));
            }
        } else {
            ToastUtils.show(getResources().getString(R.string.track_hint));
        }
    }

    /**
     * Rewinds to the first point but leaves playback paused in state 3, so the next press of play
     * resumes from the start. This works only after playback has begun.
     */
    public void btn_refresh_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (!StringUtils.isEmpty(vbiId)) {
            if (playTag == 2 || playTag == 3 || playTag == 4) {
                playTag = 3;
                isRun = 0;
                seekBarProgress = 0;
                smoothMarker.destroy();
                startMove();
                smoothMarker.pauseMove();
                imageView.setImageResource(R.mipmap.play);
                checkSeekBar(false);
            } else {
                ToastUtils.show(getResources().getString(R.string.track_toast_v2));
            }
        } else {
            ToastUtils.show(getResources().getString(R.string.track_hint));
        }
    }

    /**
     * The popup is placed relative to btnSet, and any exception while building or showing it is
     * only printed.
     */
    public void btn_set_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (!StringUtils.isEmpty(vbiId)) {
            try {
                setPopWindow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.show(getResources().getString(R.string.track_hint));
        }

    }

    /**
     * The stop-duration list opens under its row, and a choice there updates timeValue and the row
     * text.
     */
    public void stop_time_layout_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        popProject.show(stopTimeLayout);
    }

    /**
     * Starts playback at seekBarProgress. It needs at least two points and an isRun of 0;
     * otherwise it shows a toast. It copies points into latLngs, sets index to the start position
     * and hands over to startMoves.
     */
    public void startMove() {
        try {
            if (points.size() < 2) {
                ToastUtils.show(getResources().getString(R.string.track_values_hints));
                playTag = -1;
                checkSeekBar(true);
                return;
            }
            if (isRun == 0) {
                // The progress can equal the record count, so the seek-bar release handler moves
                // it back before calling here. Any out-of-range index is caught by the surrounding
                // try.
                LatLng startLatLng = new LatLng(points.get(seekBarProgress).latitude,
                        points.get(seekBarProgress).longitude);
                gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.changeLatLng(startLatLng));
                index = seekBarProgress;
                latLngs.clear();
                latLngs.addAll(points);
                startMoves(latLngs);
            } else {
                ToastUtils.show(getResources().getString(R.string.track_play_hint));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like startMove() but plays the given list from its first element, with index starting
     * at 0. The parameter hides the dragList field.
     */
    public void startMoveDrag(List<LatLng> dragList) {
        if (dragList.size() < 2) {
            ToastUtils.show(getResources().getString(R.string.track_values_hints));
            playTag = -1;
            checkSeekBar(true);
            return;
        }
        if (isRun == 0) {
            LatLng startLatLng = new LatLng(dragList.get(0).latitude,
                    dragList.get(0).longitude);
            gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.changeLatLng(startLatLng));
            index = 0;
            latLngs.clear();
            latLngs.addAll(dragList);
            startMove(latLngs);
        } else {
            ToastUtils.show(getResources().getString(R.string.track_play_hint));
        }
    }

    /**
     * Replaces any earlier car with a new SmoothMarker and plays the list from its first element.
     * The onIndex callback advances the shared index, updates the seek bar, the camera and the
     * info window, and restarts from points when latLngs is used up. It marks the end when index
     * reaches the last point.
     */
    public void startMove(List<LatLng> latLng) {

        try {
            if (marker != null) {
                marker.remove();
            }
            // isRun counts starts, so startMove() rejects a new start until something resets the
            // count to 0.
            isRun++;
            if (smoothMarker != null) {
                smoothMarker.destroy();
            }
            smoothMarker = new SmoothMarker(gaodeAmap.mAMap);
            smoothMarker.setHasAnim(true);
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.cartrack_car_icon));//设置smoothmarker的样式
            // 选取定位的点在轨迹线上最近的点，对轨迹线重新设置。
            LatLng latLng1 = latLng.get(0);
            // The first element is itself on the line, so its nearest point is normally at its own
            // index 0, or at an earlier identical point. Setting that index to the point and
            // taking the sublist from it keeps the whole list for playback.
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLng, latLng1);
            latLng.set(pair.first, latLng1);
            List<LatLng> latLngs1 = latLng.subList(pair.first, latLng.size());
            smoothMarker.setPoints(latLngs1);
            smoothMarker.setSpeed(speed);
            if (smoothMarker.getMarker() != null) {
                smoothMarker.getMarker().showInfoWindow();
            }
            smoothMarker.setMoveIndexListener(new SmoothMarker.MoveIndexListener() {

                @Override
                public void onIndex(int pindex) {
                    if (seekBar != null) {
                        // The seek bar is not updated when index equals the record count, which is
                        // also its maximum.
                        if (index != drivinglineLists.size()) {
                            seekBar.setProgress(index);
                        }
                    }
                    // Past the last record there is no data to show, so the callback stops before
                    // reading from drivinglineLists.
                    if (index >= drivinglineLists.size()) {
                        return;

                    }

                    CarTrackToBean.WorkingMarkers markers = drivinglineLists.get(index);
                    gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(markers.getLat().doubleValue(), markers.getLng().doubleValue())));
                    if (infoWindowLayout != null) {
                        text_taday.setText(StringUtils.isEmpty(markers.getTodayMileage()) ? "当日里程：0" + "km" : "当日里程：" + markers.getTodayMileage() + "km");
                        texr_speed.setText(StringUtils.isEmpty(markers.getSpeed()) ? "车速：0" + "km/h" : "车速：" + markers.getSpeed() + "km/h");
                        text_address.setText(StringUtils.isEmpty(markers.getAddress()) ? "位置：" : "位置：" + markers.getAddress());
                        text_latLng.setText(StringUtils.isEmpty(markers.getLat() + "") ? "经纬度：0,0" + ":" : "经纬度：" + markers.getLat() + "，" + markers.getLng());
                        text_car_no.setText(StringUtils.isEmpty(carBean.getLicense() + "") ? "车牌：" : "车牌：" + carBean.getLicense());
                        text_car_type_no.setText(StringUtils.isEmpty(carBean.getVtiName() + "") ? "型号：" : "型号：" + carBean.getVtiName());
                        text_car_type.setText(StringUtils.isEmpty(carBean.getVehClassName() + "") ? "车型：" : "车型：" + carBean.getVehClassName());
                        text_times.setText(StringUtils.isEmpty(markers.getGpsTime() + "") ? "时间：" : "时间：" + markers.getGpsTime());
                        // Heading in degrees, clockwise from north. Above 337 or below 23 is
                        // north, 23 to 67 northeast, above 67 to 112 east, and so on round to
                        // northwest up to 337.
                        Double angle = markers.getAngle();
                        String direction = "";
                        if (angle > 337 || angle < 23) {
                            direction = "北";
                        } else if (angle >= 23 && angle <= 67) {
                            direction = "东北";
                        } else if (angle > 67 && angle <= 112) {
                            direction = "东";
                        } else if (angle > 112 && angle <= 157) {
                            direction = "东南";
                        } else if (angle > 157 && angle <= 201) {
                            direction = "南";
                        } else if (angle > 201 && angle <= 247) {
                            direction = "西南";
                        } else if (angle > 247 && angle <= 291) {
                            direction = "西";
                        } else if (angle > 291 && angle <= 337) {
                            direction = "西北";
                        }
                        text_direction.setText("方向：" + direction);
                    }


                    // When the copied list is used up before the track ends, playback continues
                    // with the rest of points, starting at the current index.
                    if (index == latLngs.size() - 1) {
                        latLngs.clear();
                        for (int i = index; i < points.size(); i++) {
                            latLngs.add(points.get(i));
                        }
                        startMove(latLngs);
                    }
                    // For example, with 100 points playback counts as finished when index reaches
                    // 99. playTag then becomes 4 and isRun 0, so play restarts from the start.
                    if (index >= points.size() - 1) {
                        playTag = 4;
                        imageView.setImageResource(R.mipmap.play);
                        isRun = 0;

                    }
                    index++;
                }
            });
            smoothMarker.startSmoothMove();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Works like startMove(List), but it snaps to latLng.get(index), where index was set from
     * seekBarProgress, so playback begins at the dragged position. For example, index 4 normally
     * keeps points 4 onward.
     */
    public void startMoves(List<LatLng> latLng) {

        try {
            if (marker != null) {
                marker.remove();
            }
            isRun++;
            if (smoothMarker != null) {
                smoothMarker.destroy();
            }
            smoothMarker = new SmoothMarker(gaodeAmap.mAMap);
            smoothMarker.setHasAnim(true);
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.cartrack_car_icon));//设置smoothmarker的样式

            // 选取定位的点在轨迹线上最近的点，对轨迹线重新设置。
            LatLng latLng1 = latLng.get(index);
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLng, latLng1);
            latLng.set(pair.first, latLng1);
            List<LatLng> latLngs1 = latLng.subList(pair.first, latLng.size());
            smoothMarker.setPoints(latLngs1);
            smoothMarker.setSpeed(speed);
            if (smoothMarker.getMarker() != null) {
                smoothMarker.getMarker().showInfoWindow();
            }
            smoothMarker.setMoveIndexListener(new SmoothMarker.MoveIndexListener() {

                @Override
                public void onIndex(int pindex) {
                    if (seekBar != null) {
                        if (index != drivinglineLists.size()) {
                            seekBar.setProgress(index);
                        }
                    }
                    // This only returns once index is past the record count.
                    if (index > drivinglineLists.size()) {
                        return;

                    }

                    // An empty record list shows a data toast instead of updating the camera and
                    // the info window.
                    if (drivinglineLists.size() > 0) {
                        CarTrackToBean.WorkingMarkers markers = drivinglineLists.get(index);
                        gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(markers.getLat().doubleValue(), markers.getLng().doubleValue())));
                        if (infoWindowLayout != null) {
                            text_taday.setText(StringUtils.isEmpty(markers.getTodayMileage()) ? "当日里程：0" + "km" : "当日里程：" + markers.getTodayMileage() + "km");
                            texr_speed.setText(StringUtils.isEmpty(markers.getSpeed()) ? "车速：0" + "km/h" : "车速：" + markers.getSpeed() + "km/h");
                            text_address.setText(StringUtils.isEmpty(markers.getAddress()) ? "位置：" : "位置：" + markers.getAddress());
                            text_latLng.setText(StringUtils.isEmpty(markers.getLat() + "") ? "经纬度：0,0" + ":" : "经纬度：" + markers.getLat() + "，" + markers.getLng());
                            text_car_no.setText(StringUtils.isEmpty(carBean.getLicense() + "") ? "车牌：" : "车牌：" + carBean.getLicense());
                            text_car_type_no.setText(StringUtils.isEmpty(carBean.getVtiName() + "") ? "型号：" : "型号：" + carBean.getVtiName());
                            text_car_type.setText(StringUtils.isEmpty(carBean.getVehClassName() + "") ? "车型：" : "车型：" + carBean.getVehClassName());
                            text_times.setText(StringUtils.isEmpty(markers.getGpsTime() + "") ? "时间：" : "时间：" + markers.getGpsTime());
                            Double angle = markers.getAngle();
                            String direction = "";
                            if (angle > 337 || angle < 23) {
                                direction = "北";
                            } else if (angle >= 23 && angle <= 67) {
                                direction = "东北";
                            } else if (angle > 67 && angle <= 112) {
                                direction = "东";
                            } else if (angle > 112 && angle <= 157) {
                                direction = "东南";
                            } else if (angle > 157 && angle <= 201) {
                                direction = "南";
                            } else if (angle > 201 && angle <= 247) {
                                direction = "西南";
                            } else if (angle > 247 && angle <= 291) {
                                direction = "西";
                            } else if (angle > 291 && angle <= 337) {
                                direction = "西北";
                            }
                            text_direction.setText("方向：" + direction);
                        }
                    } else {
                        ToastUtils.show("数据异常，请刷新数据后再使用该功能！");
                    }


                    if (index == latLngs.size() - 1) {
                        latLngs.clear();
                        for (int i = index; i < points.size(); i++) {
                            latLngs.add(points.get(i));
                        }
                        startMove(latLngs);
                    }
                    // This variant ends one point earlier than startMove(List): with 100 points it
                    // marks the end when index reaches 98.
                    if (index >= points.size() - 2) {
                        playTag = 4;
                        imageView.setImageResource(R.mipmap.play);
                        isRun = 0;

                    }
                    index++;
                }
            });
            smoothMarker.startSmoothMove();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /*******************************************************
     * 数据处理
     ******************************************************/


    @Override
    public void showResult(Object result) {
        // For a non-empty track result, the old facility and stop markers and the red segments are
        // removed first. The new records are appended to a copy of listAll on a worker thread, and
        // on the main thread the copy replaces listAll and the old markers, base line and car are
        // removed. More than two records lead to drawing; two or fewer lead to the no-track state.
        if (!ObjectUtils.isEmpty(result)) {
            CarTrackToBean carTrackToBean = ((CarTrackToBean) result);
            setClearMarker();
            setRemovePolylines();
            List<CarTrackToBean.WorkingMarkers> appended = new ArrayList<>(listAll);
            disposables.add(Observable.create((ObservableOnSubscribe<List<CarTrackToBean.WorkingMarkers>>) emitter -> {
                        // This appends to a copy of listAll rather than replacing it, so callers
                        // clear listAll before each new query.
                        appended.addAll(carTrackToBean.getDrivingMarkers());
                        emitter.onNext(appended);
                        emitter.onComplete();
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<CarTrackToBean.WorkingMarkers>>() {
                        @Override
                        public void accept(List<CarTrackToBean.WorkingMarkers> listAll) {
                            CarTrackActivityTo.this.listAll = listAll;
                            isRun = 0;
                            if (!ObjectUtils.isEmpty(markerList)) {
                                for (Marker marker : markerList) {
                                    if (!ObjectUtils.isEmpty(marker)) {
                                        marker.getOptions().getIcon().recycle();
                                        marker.remove();
                                    }
                                }
                                markerList.clear();
                            }

                            imageView.setImageResource(R.mipmap.play);
                            if (mPolyline != null) {
                                mPolyline.remove();
                            }
                            if (smoothMarker != null) {
                                smoothMarker.destroy();
                            }
                            seekBar.setProgress(0);
                            // For example, two records turn the route toggle off, hide the
                            // summary, close the loading dialog, show a toast and lock the seek
                            // bar.
                            if (listAll.size() <= 2) {
                                layoutText.setVisibility(View.GONE);
                                goLineTag = false;
                                imgGo.setImageResource(R.mipmap.gray_c_bg);
                                textGo.setTextColor(getResources().getColor(R.color.base_color_999999));
                                getDialog().dismiss();
                                ToastUtils.show(getResources().getString(R.string.track_values_hints));
                                playTag = -1;
                                checkSeekBar(true);
                            } else {
                                // A real track replaces the current-position car marker, and its
                                // bitmap is recycled before removal.
                                if (carMarker != null) {
                                    carMarker.getOptions().getIcon().recycle();
                                    carMarker.remove();
                                    carMarker = null;
                                }
                                playTag = 1;
                                layoutText.setVisibility(View.VISIBLE);
                                // The summary shows the start date, and its four figures come from
                                // the result. Missing figures are shown as 0.
                                textTime2.setText("查询日期：" + start_year + "-" + start_month + "-" + start_day);
                                text1.setText(ObjectUtils.isEmpty(carTrackToBean.getTodayDrivingMileage()) ? "行驶里程：0km" : "行驶里程：" + carTrackToBean.getTodayDrivingMileage() + "km");
                                text2.setText(ObjectUtils.isEmpty(carTrackToBean.getTodayDrivingTimes()) ? "行驶时长：0h" : "行驶时长：" + carTrackToBean.getTodayDrivingTimes() + "h");
                                text3.setText(ObjectUtils.isEmpty(carTrackToBean.getTodayWorkMileage()) ? "作业里程：0km" : "作业里程：" + carTrackToBean.getTodayWorkMileage() + "km");
                                // The subsystem code chooses the fourth figure: "ljqyxt" shows a
                                // transfer count, "collect" shows a collection count, and any
                                // other code shows work hours. The third figure is hidden in the
                                // first two cases.
                                if ("ljqyxt".equals(carTrackToBean.getSubSystemCode())) {
                                    //转运趟次
                                    text4.setText(ObjectUtils.isEmpty(carTrackToBean.getTransshipmentCount()) ? "转运趟次：" + "0次" : "转运趟次：" + carTrackToBean.getTransshipmentCount() + "次");
                                    text3.setVisibility(View.GONE);

                                } else if ("collect".equals(carTrackToBean.getSubSystemCode())) {
                                    //收集趟次
                                    text4.setText(ObjectUtils.isEmpty(carTrackToBean.getCollectCount()) ? "收集趟次：" + "0次" : "收集趟次：" + carTrackToBean.getCollectCount() + "次");
                                    text3.setVisibility(View.GONE);
                                } else {
                                    //作业时长
                                    text4.setText(ObjectUtils.isEmpty(carTrackToBean.getTodayWorkTimes()) ? "作业时长：0h" : "作业时长：" + carTrackToBean.getTodayWorkTimes() + "h");
                                    text3.setVisibility(View.VISIBLE);
                                }
                                goLineTag = true;
                                imgGo.setImageResource(R.mipmap.blue_round);
                                textGo.setTextColor(getResources().getColor(R.color.base_color_333333));
                                // This is stored before getVlues because addPolylineInPlayGround,
                                // which getVlues reaches, reads this field for the red segments.
                                workingMarkers = carTrackToBean.getWorkingMarkers();
                                getVlues(listAll);

                                //气泡
                                disposables.add(Observable.create((ObservableOnSubscribe<List<FacilityInfoBean>>) emitter -> {
                                            List<FacilityInfoBean> list2 = new ArrayList<>();
                                            // Each facility is mapped into a FacilityInfoBean. The
                                            // duty status name becomes the facility name, the
                                            // empty-state image becomes the icon, the duty status
                                            // becomes the type and the work status becomes the
                                            // enabled flag.
                                            for (CarTrackToBean.FacsBean bean : carTrackToBean.getFacs()) {
                                                FacilityInfoBean bean1 = new FacilityInfoBean();
                                                bean1.setPositionLat(bean.getPositionLat());
                                                bean1.setPositionLon(bean.getPositionLon());
                                                bean1.setFacilityName(bean.getDutyStatusName());
                                                bean1.setIconUrl(bean.getImageEmptyUrl());
                                                bean1.setFacilityType(bean.getDutyStatus());
                                                bean1.setIsEnable(bean.getWorkStatus());
                                                list2.add(bean1);
                                            }

                                            emitter.onNext(list2);
                                            emitter.onComplete();
                                        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<List<FacilityInfoBean>>() {
                                            @Override
                                            public void accept(List<FacilityInfoBean> list) {
                                                //--------------------添加设备气泡
                                                UtilMarker.addFacilityMarker(atys, gaodeAmap.mAMap,
                                                        list, listMarker, new IMarkerCancelableCallback() {
                                                            @Override
                                                            public void onFinish(int zoom, int inX, int outX, int inY, int outY) {
                                                            }

                                                            @Override
                                                            public void onCancel() {
                                                            }
                                                        });
                                                if (!ObjectUtils.isEmpty(carTrackToBean.getStopTimeList()) && carTrackToBean.getStopTimeList().size() > 0) {
                                                    // The list passed on begins with a second copy of
                                                    // the first stop. For example, stops [A, B] are
                                                    // passed as [A, A, B].
                                                    List<CarTrackToBean.WorkingMarkers> timeMaker = new ArrayList<>();
                                                    timeMaker.add(carTrackToBean.getStopTimeList().get(0));
                                                    timeMaker.addAll(carTrackToBean.getStopTimeList());
                                                    UtilMarker.timeMarker(atys, gaodeAmap.mAMap,
                                                            timeMaker, listMarkers, new IMarkerCancelableCallback() {
                                                                @Override
                                                                public void onFinish(int zoom, int inX, int outX, int inY, int outY) {
                                                                }

                                                                @Override
                                                                public void onCancel() {
                                                                }
                                                            });
                                                }
                                            }
                                        }));
                            }
                        }
                    }));
        } else {
            // For an empty or null result, the route toggle is greyed, markers, the base line and
            // the car are removed, and playback is disabled. When pages is 1 the user gets a
            // no-data toast; otherwise the records already in listAll are played again if there
            // are more than two.
            imgGo.setImageResource(R.mipmap.gray_c_bg);
            textGo.setTextColor(getResources().getColor(R.color.base_color_999999));

            isRun = 0;
            if (!ObjectUtils.isEmpty(markerList)) {
                for (Marker marker : markerList) {
                    if (!ObjectUtils.isEmpty(marker)) {
                        marker.getOptions().getIcon().recycle();
                        marker.remove();
                    }
                }
                markerList.clear();
            }
            playTag = -1;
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
                playTag = -1;
                checkSeekBar(true);
            } else {
                if (listAll.size() > 2) {
                    playTag = 1;
                    checkSeekBar(false);
                    getVlues(listAll);
                } else {
                    getDialog().dismiss();
                    ToastUtils.show(getResources().getString(R.string.track_values_hints));
                    playTag = -1;
                    checkSeekBar(true);
                }
            }
            // This runs after the branches above, so stale facility and stop markers and red
            // segments are cleared in both cases.
            setClearMarker();
            setRemovePolylines();
            getDialog().dismiss();
        }


    }


    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    @Override
    public void getPoiResult(PoiResultV2 poiResultV2) {
        IGaodeLocationListener.super.getPoiResult(poiResultV2);
    }

    /**
     * On a presenter error only the loading dialog is cancelled; the map and the playback state
     * are left as they were.
     */
    @Override
    public void showError(String error) {
        getDialog().cancel();
    }

    /**
     * Dispatches a tagged result. "VTL" draws the task outlines, "CTA" sets up the looked-up car
     * and may start a query, and "getVehTrajectorys" draws the comparison route. Any other tag is
     * handled as a comparison with no data.
     */
    @Override
    public void showResult(Object t, String url) {
        if (StringUtils.equals("VTL", url)) {
            if (!ObjectUtils.isEmpty(t)) {
                taskTag = true;
                imgTask.setImageResource(R.mipmap.task_img_to);
                btnTask.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                textTask.setTextColor(getResources().getColor(R.color.white));
                // The previous task outlines are removed before the new ones are drawn, so only
                // one task is visible at a time.
                setRemovePolyline();
                TaskPlanLineBean taskPlanLineBean = ((TaskPlanLineBean) t);
                //地图界限
                if (!ObjectUtils.isEmpty(taskPlanLineBean.getRegionRangeObj()) && taskPlanLineBean.getRegionRangeObj().size() > 0) {
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    for (List<TaskPlanLineBean.RegionRangeObjBean> list : taskPlanLineBean.getRegionRangeObj()) {
                        List<LatLng> latLngs = new ArrayList<>();
                        for (TaskPlanLineBean.RegionRangeObjBean bean : list) {
                            latLngs.add(new LatLng(bean.getLat().doubleValue(), bean.getLon().doubleValue()));
                            boundsBuilder.include(new LatLng(bean.getLat().doubleValue(), bean.getLon().doubleValue()));
                        }
                        addPolylineInPlayBlue(latLngs);
                    }
                    gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
                }
            } else {
                taskTag = false;
                imgTask.setImageResource(R.mipmap.task_img);
                btnTask.setBackgroundColor(getResources().getColor(R.color.white));
                textTask.setTextColor(getResources().getColor(R.color.base_color_333333));
                ToastUtils.show("没有查询到任务路线！");
                playTag = -1;
            }
        } else if (StringUtils.equals(url, "CTA")) {
            if (!ObjectUtils.isEmpty(t)) {
                // Only the first car of the returned list is used.
                carBean = (((List<SearchCarBean>) t).get(0));
                vbiId = carBean.getVbiId();
                if (!StringUtils.isEmpty(carBean.getProjectInnerNo()) && !StringUtils.isEmpty(carBean.getLicense())) {
                    textCarName.setText(carBean.getProjectInnerNo() + "(" + carBean.getLicense() + ")");
                } else if (!StringUtils.isEmpty(carBean.getProjectInnerNo())) {
                    textCarName.setText(carBean.getProjectInnerNo());
                } else if (!StringUtils.isEmpty(carBean.getLicense())) {
                    textCarName.setText(carBean.getLicense());
                } else {
                    textCarName.setText("");
                }
                // A missing coordinate stays 0, so the camera and the car marker fall back to 0 on
                // that axis.
                double lat = 0;
                double lon = 0;

                if (!StringUtils.isEmpty(carBean.getVcpShiftLat())) {
                    lat = Double.valueOf(carBean.getVcpShiftLat());

                }
                if (!StringUtils.isEmpty(carBean.getVcpShiftLon())) {
                    lon = Double.valueOf(carBean.getVcpShiftLon());
                }
                gaodeAmap.changeCameraLocation(new LatLng(lat, lon));
                MarkerOptions option = new MarkerOptions();
                option.position(new LatLng(lat, lon));
                option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_car_green_s)));
                option.anchor(0.5f, 0.5f);
                option.setFlat(true);
                option.title("");
                carMarker = gaodeAmap.mAMap.addMarker(option);

                //位置置顶，当日绑定，时间当前时间
                time = getIntent().getExtras().getString("time", "");
                typeFlag = getIntent().getExtras().getString("typeFlag", "");
                // With typeFlag "1", the bounds are two values derived from time by
                // DateUtils.addDateMinut with 120 minutes. Each bound is split on "-", space or
                // ":", so "Y-M-D 08:30:00" gives [Y, M, D, 08, 30, 00]. This branch only fills the
                // fields and does not query.
                if (StringUtils.equals("1", typeFlag)) {
                    if (!StringUtils.isEmpty(time)) {
                        startTime = DateUtils.addDateMinut(time, 120, false);
                        endTime = DateUtils.addDateMinut(time, 120, true);
                        String[] start_time = startTime.split("[- :]");
                        String[] end_time = endTime.split("[- :]");
                        start_year = start_time[0];
                        start_month = start_time[1];
                        start_day = start_time[2];
                        start_hour = start_time[3];
                        start_minute = start_time[4];
                        end_year = end_time[0];
                        end_month = end_time[1];
                        end_day = end_time[2];
                        end_hour = end_time[3];
                        end_minute = end_time[4];
                        textStart.setText(startTime);
                        textEnd.setText(endTime);
                    }
                } else {
                    // Otherwise time is read as a date Y-M-D. The window runs from "Y-M-D
                    // 00:01:01" to "Y-M-D 23:59:00", and the same checks and request as
                    // text_search_OnClick follow straight away.
                    if (!StringUtils.isEmpty(time)) {
                        String[] start_time = time.split("-");
                        String[] end_time = time.split("-");
                        start_year = start_time[0];
                        start_month = start_time[1];
                        start_day = start_time[2];
                        start_hour = "00";
                        start_minute = "01";
                        end_year = end_time[0];
                        end_month = end_time[1];
                        end_day = end_time[2];
                        end_hour = "23";
                        end_minute = "59";
                        startTime = start_year + "-" + start_month + "-" + start_day + " " + start_hour + ":" + start_minute + ":01";
                        endTime = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute + ":00";
                        textStart.setText(startTime);
                        textEnd.setText(endTime);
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
                        } else {
                            getDialog().show();
                            pages = 1;
                            listAll.clear();
                            Map<String, Object> map = new HashMap<>();
                            map.put("vbiId", vbiId);
                            map.put("startTime", DateUtils.parseDateLong(startTime));
                            map.put("endTime", DateUtils.parseDateLong(endTime));
                            //运动停留时长起
                            map.put("stopRangeStart", timeValue);
                            mPresenter.getVehTrajectoryPlus(map, "");

                        }
                    }
                }
            }
        } else if (StringUtils.equals(url, "getVehTrajectorys")) {
            if (!ObjectUtils.isEmpty(t)) {
                CarTrackToBean carTrackToBean = ((CarTrackToBean) t);
                // The worker thread appends the driving coordinates to listAllOther, which
                // btn_compare_OnClick emptied before the request, and passes that same list on.
                disposables.add(Observable.create((ObservableOnSubscribe<List<LatLng>>) emitter -> {
                            for (CarTrackToBean.WorkingMarkers markers : carTrackToBean.getDrivingMarkers()) {
                                listAllOther.add(new LatLng(markers.getLat().doubleValue(), markers.getLng().doubleValue()));
                            }
                            emitter.onNext(listAllOther);
                            emitter.onComplete();
                        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<LatLng>>() {
                            @Override
                            public void accept(List<LatLng> latLngs) {
                                getDialog().dismiss();
                                //每一次更换只剩下这一条
                                if (motherPolyline != null) {
                                    motherPolyline.remove();
                                }
                                // With coordinates, the comparison summary is filled using the
                                // same subsystem rules as the main track, and the line is drawn
                                // with its toggle on. With none, the summary is hidden, a leftover
                                // line is cleared and a toast is shown.
                                if (latLngs.size() > 0) {
                                    layoutText1.setVisibility(View.VISIBLE);
                                    textTime1.setText("对比日期：" + vsTime);
                                    text11.setText(ObjectUtils.isEmpty(carTrackToBean.getTodayDrivingMileage()) ? "行驶里程：0km" : "行驶里程：" + carTrackToBean.getTodayDrivingMileage() + "km");
                                    text22.setText(ObjectUtils.isEmpty(carTrackToBean.getTodayDrivingTimes()) ? "行驶时长：0h" : "行驶时长：" + carTrackToBean.getTodayDrivingTimes() + "h");
                                    text33.setText(ObjectUtils.isEmpty(carTrackToBean.getTodayWorkMileage()) ? "作业里程：0km" : "作业里程：" + carTrackToBean.getTodayWorkMileage() + "km");
                                    if ("ljqyxt".equals(carTrackToBean.getSubSystemCode())) {
                                        //转运趟次
                                        text44.setText(ObjectUtils.isEmpty(carTrackToBean.getTransshipmentCount()) ? "转运趟次：" + "0次" : "转运趟次：" + carTrackToBean.getTransshipmentCount() + "次");
                                        text33.setVisibility(View.GONE);

                                    } else if ("collect".equals(carTrackToBean.getSubSystemCode())) {
                                        //收集趟次
                                        text44.setText(ObjectUtils.isEmpty(carTrackToBean.getCollectCount()) ? "收集趟次：" + "0次" : "收集趟次：" + carTrackToBean.getCollectCount() + "次");
                                        text33.setVisibility(View.GONE);
                                    } else {
                                        //作业时长
                                        text44.setText(ObjectUtils.isEmpty(carTrackToBean.getTodayWorkTimes()) ? "作业时长：0h" : "作业时长：" + carTrackToBean.getTodayWorkTimes() + "h");
                                        text33.setVisibility(View.VISIBLE);
                                    }

                                    vsLineTag = true;
                                    textVs.setTextColor(getResources().getColor(R.color.base_color_333333));
                                    imgVs.setImageResource(R.mipmap.red_round);
                                    addPolylineInPlayGroundOther(latLngs);
                                } else {
                                    layoutText1.setVisibility(View.GONE);
                                    if (!ObjectUtils.isEmpty(motherPolyline)) {
                                        motherPolyline.remove();
                                        textVs.setTextColor(getResources().getColor(R.color.base_color_999999));
                                        imgVs.setImageResource(R.mipmap.gray_c_bg);
                                        vsLineTag = false;
                                        motherPolyline = null;
                                    }
                                    ToastUtils.show(getResources().getString(R.string.track_values_hint));
                                    playTag = -1;
                                    checkSeekBar(true);
                                }
                            }
                        }));
            } else {
                // An empty comparison result removes any earlier comparison line and turns its
                // toggle off.
                if (!ObjectUtils.isEmpty(motherPolyline)) {
                    motherPolyline.remove();
                    textVs.setTextColor(getResources().getColor(R.color.base_color_999999));
                    imgVs.setImageResource(R.mipmap.gray_c_bg);
                    vsLineTag = false;
                    motherPolyline = null;
                }
            }
        } else {
            // Removes the comparison line before choosing a message. When pages is 1 it reports no
            // data; otherwise it redraws listAllOther while listAll holds records.
            if (motherPolyline != null) {
                motherPolyline.remove();
            }
            getDialog().dismiss();
            if (pages == 1) {
                ToastUtils.show(getResources().getString(R.string.track_values_hints));
                playTag = -1;
                checkSeekBar(true);
            } else {
                if (listAll.size() > 0) {
                    addPolylineInPlayGroundOther(listAllOther);
                } else {
                    ToastUtils.show(getResources().getString(R.string.track_values_hint));
                    playTag = -1;
                    checkSeekBar(true);
                }
            }
            getDialog().dismiss();
        }
    }
}
