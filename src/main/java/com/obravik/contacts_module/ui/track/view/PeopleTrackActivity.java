/*
 * Shows one employee's recorded positions for a chosen time window on a map, as a polyline, a heat
 * map, work-grid overlays and an animated playback marker. isStart fills a default full-day window
 * and either queries at once when overTimeDate is set or marks the passed position; select sends
 * the track request and, when the start day changes, a work-grid request. showResult routes
 * replies by tag: grids become circles or polygons, and track rows pass through listAll and
 * getVlues into points and the drawn layers. Playback is a state machine in playTag (-1 none, 1
 * ready, 2 playing, 3 paused, 4 finished) that shares points, latLngs, index, isRun and
 * smoothMarker with the seek bar.
 */
package com.obravik.contacts_module.ui.track.view;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.MapDrawUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.SmoothMarker;
import com.obravik.common_library.widgets.amap.infowindow.view.PointMarkerView;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CarTrakPopWindow;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.track.presenter.ITrackContract;
import com.obravik.contacts_module.ui.track.presenter.TrackKlmyPresenter;
import com.obravik.contacts_module.ui.track.presenter.TrackPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarTrackToBean;
import com.obravik.network_library.model.location.GetWorkGridBean;
import com.obravik.network_library.model.track.EmpTrackBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import io.reactivex.functions.Consumer;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import cn.qqtheme.framework.picker.DateTimePicker;
import io.reactivex.schedulers.Schedulers;
import decor.DecorViewHelper;

/**
 * <pre>
 * desc   :人员轨迹
 * </pre>
 */
@Route(path = "/contacts/peopleTrackActivity")
public class PeopleTrackActivity extends BaseMvpActivity<ITrackContract.Presenter> implements ITrackContract.View , IGaodeLocationListener {


    //地图构造
    private GaodeAmap gaodeAmap;
    //右上角
    TextView rightTextView;
    //开始、结束区
    LinearLayout layoutTop;
    //上午与下午
    TextView textUp;
    TextView textOn;
    //选择开始与结束时间
    TextView textStart;
    TextView textEnd;
    //热力与轨迹展示
    LinearLayout linPathType;
    /**
     * Controls whether the heat-map overlay is visible; addHeatMapTile also reads its state when
     * the overlay is first created.
     */
    CheckBox cbHeat;
    /**
     * Controls whether the track polyline is visible; addPolylineInPlayGround also reads its state
     * when the line is first created.
     */
    CheckBox cbTrack;
    //设置播放按钮
    LinearLayout btnPlay;
    /**
     * Icon of the play button, swapped between the play and pause images so it reflects playTag.
     */
    ImageView imageView;

    /**
     * Rewinds playback to the first point and leaves it paused; it acts only while playTag is 2, 3
     * or 4.
     */
    LinearLayout btnRefresh;
    //轨迹播放进度条
    SeekBar seekBar;
    //倍速播放
    LinearLayout btnSet;
    /**
     * Label for the current speed multiple, rewritten by the speed popup in setPopWindow.
     */
    TextView textX;
    //轨迹地图
    MapView mapView;
    //轨迹播放区域
    LinearLayout layoutPlay;

    /**
     * Start and end markers of the current track; each new track reply and onDestroy remove them,
     * recycling their icons first.
     */
    private ArrayList<Marker> markerList = new ArrayList<>();
    private ArrayList<Marker> markerLists = new ArrayList<>();
    /**
     * Incremented each time startMoves or startMove(List) builds a new SmoothMarker. startMove()
     * only starts playback while it is 0, so seeking, replay, refresh, new results and reaching
     * the end all reset it.
     */
    private int isRun = 0;
    /**
     * Playback position shared by points and drivinglineLists. startMove sets it to the seek
     * position, and every onIndex callback increments it after updating the seek bar and info
     * window, so it counts callbacks rather than using the index SmoothMarker reports.
     */
    private int index = 0;
    /**
     * Passed to SmoothMarker.setSpeed on every new marker and to changeSpeed from the popup, which
     * stores 100, 400 or 800 for the 1x, 2x and 3x labels.
     */
    private float speed = 100;
    /**
     * Working copy of points handed to SmoothMarker. startMove refills it from points, startMoves
     * overwrites one element in it, and onIndex rebuilds it from index onward before restarting.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    private List<LatLng> dragList = new ArrayList<>();
    /**
     * Filled on the main thread in getVlues from the parsed coordinates. Playback needs at least
     * two entries, and its size is also the position the seek bar reaches at its far end.
     */
    private List<LatLng> points = new ArrayList<>();  //总的路径

    /**
     * Track line for the current result; it is removed when the next track reply arrives and shown
     * or hidden by cbTrack.
     */
    private Polyline mPolyline;
    /**
     * Beans of the current track, in the same order as points. onIndex and getInfoWindowView read
     * the bean at the playback index to fill the info window.
     */
    private List<EmpTrackBean> drivinglineLists;

    @Autowired(name = "employeeId")
    String employeeId;

    /**经纬度*/
    @Autowired(name = "lat")
    String mLat;
    @Autowired(name = "lng")
    String mLng;
    /**
     * When non-empty, it must split on "-" into year, month and day parts. isStart then uses that
     * day instead of today and queries it at once.
     */
    @Autowired(name = "overTimeDate")
    String overTimeDate;

    /**组织填*/
    private TextView tvName;
    /**
     * These and tvName stay null until getInfoWindowView inflates the info window, which is why
     * onIndex writes to them only when infoWindowLayout is set.
     */
    private TextView tvWorkNo;
    private TextView tvOrganization;
    private TextView tvRank;
    private TextView tvTime;
    private TextView tvLatLng;
    /**
     * Marker that isStart places at the passed lat and lng. It is removed, with its icon recycled,
     * once a track with more than two rows arrives, and again in onDestroy.
     */
    private Marker carMarker;//车marker
    /**
     * Rows of the current track query. select clears it before each request, and the track branch
     * of showResult appends the reply on a worker thread before handing the list to getVlues.
     */
    List<EmpTrackBean> listAll = new ArrayList<>();
    List<LatLng> listAllOther = new ArrayList<>();
    /**
     * select resets it to 1. The fallback branch of showResult reads it to choose between a
     * no-data toast and replaying listAll.
     */
    private int pages = 1;
    /**
     * Today's date, with month made 1-based. It sets the upper bound and the default selection of
     * the date-time picker.
     */
    private int year, month, day;
    /**
     * -1 means no playable track, 1 loaded and ready, 2 playing, 3 paused, and 4 finished.
     * onViewClicked reads it to decide what the play and refresh buttons do.
     */
    private int playTag = -1;
    /**
     * startTime and endTime are text in the form year-month-day hour:minute:second. select
     * requires both to be non-empty and converts them to longs with DateUtils.parseDateLong for
     * the request.
     */
    private String startTime = "";
    private String endTime = "";

    private List<Marker> listMarker;
    /**
     * Last seek position reported by the listener, including programmatic setProgress calls from
     * onIndex. startMove reads points at this position, so it must stay below the size of points.
     */
    private int seekBarProgress = 0;
    /**
     * The one animated marker. startMoves and startMove(List) destroy the old instance before
     * creating a new one, so only the latest marker moves.
     */
    private SmoothMarker smoothMarker;
    /**
     * Coordinates parsed in getVlues. The polyline and the heat map are both built from this list.
     */
    private List<LatLng> latLngss;
    /**
     * Day whose work grids are currently drawn, as returned by DateUtils.formatDate. select
     * requests grids again only when the start day differs from it.
     */
    private String workDate;
    /**
     * These start and end parts are kept as strings so the picker can be preset from them with
     * Integer.valueOf, which means they must hold numeric text.
     */
    private String start_year;
    private String start_month;
    private String start_day;
    private String start_hour;  //选择时间 时
    private String start_minute;   //选择时间 分
    private String end_year;
    private String end_month;
    private String end_day;
    private String end_hour;   //选择时间 时
    private String end_minute;  //选择时间 分
    /**
     * Heat-map layer for the current result; a new track reply removes it, and cbHeat toggles its
     * visibility.
     */
    private TileOverlay tileOverlay;
    /**
     * Inflated once by getInfoWindowView and reused for every info-window request.
     */
    private View infoWindowLayout;
    /**
     * Point marker views that getMarkerClick looks up by marker z-index; setClearMarker destroys
     * them and empties the list.
     */
    private List<PointMarkerView<String>> listMarkers;

    /**PopupWindow*/
    private int mOffsetX = 0 ;
    private int mOffsetY =  0 ;
    private int mGravity =  Gravity.START;


    @Override
    public int getLayoutId() {
        return R.layout.activity_people_track;
    }

    /**
     * ARouter injection must come first so that employeeId, lat, lng and overTimeDate are set
     * before anything reads them. initViews must run before GaodeAmap is built from mapView and
     * before any listener is attached to the seek bar or the check boxes.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        initViews();
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 value the picker expects;
        // for example, a stored 2 becomes 3.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);

        listMarker = new ArrayList<>();
        listMarkers = new ArrayList<>();

        gaodeAmap = new GaodeAmap(this, mapView, this);

        // 设置热力与轨迹展示
        configPath();
        //设置播放进度条
        checkSeekBar(true);
        // checkSeekBar(true) in the line above blocks touches on the seek bar until a track with
        // enough points loads and a later call unblocks it.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                seekBarProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Grabbing the thumb pauses any running marker and sets playTag to 3 and isRun to
                // 0, so startMove accepts a restart when the thumb is released.
                if (smoothMarker != null) {
                    playTag = 3;
                    imageView.setImageResource(R.mipmap.play);
                    isRun = 0;
                    smoothMarker.pauseMove();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb restarts playback from seekBarProgress in state 2, provided
                // at least two points exist.
                if (CollectionUtils.size(points) > 1) {
                    playTag = 2;
                    isRun = 0;
                    imageView.setImageResource(R.mipmap.pause_icon);

                    // The seek bar's maximum is the bean count, which equals the size of points,
                    // so a drop at the far end would read past the list in startMove. Stepping
                    // back two positions avoids that: with 10 points, a progress of 10 becomes 8.
                    if (CollectionUtils.size(points) == seekBarProgress) {
                        seekBarProgress = seekBarProgress - 2;
                    }
                    startMove();
                }
            }
        });

        //加载自定义的弹出框
        gaodeAmap.mAMap.setInfoWindowAdapter(infoWindowAdapter);
        // With both halves selected the window is the whole day, which matches the window
        // upDate(true) fills in isStart.
        textUp.setSelected(true);
        textOn.setSelected(true);
    }

    /**
     * 绘制圆
     * @param latLng
     * @param radius
     * @param strokeColor
     * @param fillColor
     * @return
     */
    private Circle drawCircle(LatLng latLng, double radius, int strokeColor, int fillColor) {
        // Adds the circle directly to the map with a fixed stroke width of 10 and returns it, so
        // the caller can keep it in allBaseOverlayList for later removal.
        return gaodeAmap.mAMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(radius)
                .fillColor(fillColor)
                .strokeColor(strokeColor)
                .strokeWidth(10));
    }

    /**
     * 绘制多边形
     * @param latLngs
     * @param strokeColor
     * @param fillColor
     * @return
     */
    private Polygon drawGrid(List<LatLng> latLngs, int strokeColor, int fillColor) {
        // An empty or null vertex list returns null and draws nothing, so callers must check for
        // null before keeping the result.
        if (CollectionUtils.isNotEmpty(latLngs)) {
            Polygon polygon = gaodeAmap.mAMap.addPolygon(new PolygonOptions()
                    .addAll(latLngs)
                    .strokeWidth(10)
                    .strokeColor(strokeColor)
                    .usePolylineStroke(true)
                    .fillColor(fillColor));
            MLog.e("===画了一个多边形===");
            return polygon;
        }
        return null;
    }
    /**
     * Work-grid shapes drawn for workDate. removeAllOverlayList takes them off the map when the
     * day changes and in onDestroy.
     */
    private List<BaseOverlay> allBaseOverlayList = new ArrayList<>();

    /**
     * Uses the iterator's own remove so the list can shrink while it is walked. Polygons,
     * polylines and circles are removed from both the map and the list, while any other overlay
     * type stays in the list.
     */
    private void removeAllOverlayList() {
        Iterator<BaseOverlay> it = allBaseOverlayList.iterator();
        while (it.hasNext()) {
            BaseOverlay baseOverlay = it.next();
            if(baseOverlay instanceof Polygon){
                ((Polygon) baseOverlay).remove();
                it.remove();
            }else if(baseOverlay instanceof Polyline){
                ((Polyline) baseOverlay).remove();
                it.remove();
            }else if(baseOverlay instanceof Circle){
                ((Circle) baseOverlay).remove();
                it.remove();
            }
        }
    }

    /**
     * Grid type "2" draws a circle centred on gridRange with gridRadius, and every other type
     * draws a polygon from the gridRange vertex text. An empty grid id or range ends the whole
     * loop through return, while a bad circle centre or radius only skips that one item through
     * continue.
     */
    private void showNearWorkGridList(List<GetWorkGridBean> listDatas) {
        for (GetWorkGridBean item : listDatas) {
            if (TextUtils.isEmpty(item.getGridId())) {
                return;
            }

            // The stroke and the fill use the same item colour and differ only in the alpha text
            // passed to MapDrawUtils.str2AlphaColor.
            int strokeColor = MapDrawUtils.str2AlphaColor(item.getColour(), "20"); //外框颜色
            int fillColor = MapDrawUtils.str2AlphaColor(item.getColour(), "10"); //填充颜色

            String gridRange = item.getGridRange();

            if (TextUtils.isEmpty(gridRange)) {
                return;
            }

            if (TextUtils.equals(item.getGridType(), "2")) { //圆形网格
                LatLng latLng = MapDrawUtils.str2LatLng(gridRange);
                // A missing radius defaults to "0", which the radius <= 0 check then skips.
                // Non-numeric text would make Double.parseDouble throw NumberFormatException.
                double radius = Double.parseDouble(StrUtil.getDefaultValue(item.getGridRadius(), "0"));
                if (latLng == null || radius <= 0) {
                    continue;
                }
                Circle circle = drawCircle(latLng, radius, strokeColor, fillColor);
                if (circle != null) {
                    allBaseOverlayList.add(circle);
                }
            } else {
                Polygon polygo = drawGrid(MapDrawUtils.str2LatLngs(gridRange), strokeColor, fillColor);
                if (polygo != null) {
                    allBaseOverlayList.add(polygo);
                }
            }
        }
    }

    /**
     * 设置视图
     */
    private void initViews() {
        // The half-day toggles are routed to onTimeStage; the start, end and search rows go to
        // onTimeClicked; play, refresh and speed go to onViewClicked(View).
        rightTextView = findViewById(R.id.rightTextView);
        layoutTop = findViewById(R.id.layout_top);
        textUp = findViewById(R.id.text_up);
        textOn = findViewById(R.id.text_on);
        textStart = findViewById(R.id.tv_start_time);
        textEnd = findViewById(R.id.tv_end_time);
        linPathType = findViewById(R.id.lin_path_type);
        cbHeat = findViewById(R.id.checkbox0);
        cbTrack = findViewById(R.id.checkbox1);
        btnPlay = findViewById(R.id.btn_play);
        imageView = findViewById(R.id.img_play);
        btnRefresh = findViewById(R.id.btn_refresh);
        seekBar = findViewById(R.id.seek_bar);
        btnSet = findViewById(R.id.btn_set);
        textX = findViewById(R.id.text_x);
        mapView = findViewById(R.id.map_view);
        layoutPlay = findViewById(R.id.layout_play);
        textUp.setOnClickListener(this::onTimeStage);
        textOn.setOnClickListener(this::onTimeStage);
        findViewById(R.id.lin_start_time).setOnClickListener(this::onTimeClicked);
        findViewById(R.id.lin_end_time).setOnClickListener(this::onTimeClicked);
        findViewById(R.id.text_search).setOnClickListener(this::onTimeClicked);
        btnPlay.setOnClickListener(this::onViewClicked);
        btnRefresh.setOnClickListener(this::onViewClicked);
        btnSet.setOnClickListener(this::onViewClicked);
        // The lambda drops the View argument so the no-argument overload runs and collapses or
        // expands the panels.
        findViewById(R.id.lin_right_screen).setOnClickListener(view -> onViewClicked());
    }

    /**
     * 设置热力图
     */
    private void addHeatMapTile(List<LatLng> latLnglist) {
        // With fewer than two points it only shows a toast and leaves tileOverlay unchanged.
        if (CollectionUtils.size(latLnglist) < 2) {
            ToastUtils.show("轨迹点过少，无法绘制热力图");
            return;
        }
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        // 设置热力图绘制的数据
        builder.data(latLnglist);
        // 构造热力图对象
        HeatmapTileProvider heatmapTileProvider = builder.build();
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        tileOverlayOptions.tileProvider(heatmapTileProvider);
        // The new layer starts shown or hidden to match cbHeat, since the checkbox listener only
        // reacts to later toggles.
        tileOverlay = gaodeAmap.mAMap.addTileOverlay(tileOverlayOptions);
        tileOverlay.setVisible(cbHeat.isChecked());
    }

    @SuppressLint("CheckResult")
    private void addPolylineInPlayGround(List<LatLng> list) {

        // Draws a textured gradient line of width 18 and shows or hides it according to cbTrack,
        // so an unchecked box keeps a new line hidden.
        mPolyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture) )
                .addAll(list)
                .useGradient(true)
                .width(18));
        mPolyline.setVisible(cbTrack.isChecked());
    }

    /**
     * 设置热力与轨迹设置
     */
    private void configPath(){
        // Both listeners ignore toggles until their overlay exists, and each overlay reads its
        // checkbox when created, so the order of toggling and loading does not matter.
        cbHeat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (null == tileOverlay) {
                    return;
                }
                if (isChecked) {
                    tileOverlay.setVisible(true);
                }
                else
                {
                    tileOverlay.setVisible(false);
                }
            }
        });

        cbTrack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (null == mPolyline) {
                    return;
                }
                if (isChecked) {
                    mPolyline.setVisible(true);
                }
                else
                {
                    mPolyline.setVisible(false);
                }
            }
        });
    }



    /**
     * Returning true from onTouch consumes the event, so isCheck true blocks dragging and false
     * lets the SeekBar handle touches. Each call replaces the previous listener.
     */
    private void checkSeekBar(boolean isCheck) {
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isCheck;
            }
        });
    }

    /**
     * @param isState 是否是全天
     * 更新预览时间
     */
    private void upDate(boolean isState) {
        // 获取开始时间
        String startDate = DateUtils.getNowDate();
        // Builds the window on today's date or on overTimeDate when set. With isState true it runs
        // from 00:00:00 to 23:59:59; with false the end hour is "11", giving 00:00:00 to 11:59:59.
        String endDate = DateUtils.getNowDate();
        if (!StringUtils.isEmpty(overTimeDate)) {
            startDate = overTimeDate;
            endDate = overTimeDate;
        }
        // Each date must split into at least three parts, or reading index 2 throws
        // ArrayIndexOutOfBoundsException.
        String[] split1 = startDate.split("-");
        String[] split2 = endDate.split("-");
        start_year = split1[0];
        start_month = split1[1];
        start_day = split1[2];
        start_hour = "00";
        start_minute = "00";

        end_year = split2[0];
        end_month = split2[1];
        end_day = split2[2];
        end_hour = "11";
        if (isState) {
            end_hour = "23";
        }
        end_minute = "59";
        // Seconds are fixed at :00 for the start and :59 for the end, so the window covers both
        // end minutes in full.
        startTime = start_year + "-" + start_month + "-" + start_day + " " + start_hour + ":" + start_minute + ":00";
        endTime = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute + ":59";
        textStart.setText(startTime);
        textEnd.setText(endTime);
    }

    /**
     * The header label serves as the state flag: while it shows the collapse text, a tap hides the
     * three panels and switches the label to the expand text, and the next tap does the reverse.
     */
    public void onViewClicked() {
        if (TextUtils.equals(rightTextView.getText(), "收起")) {
            rightTextView.setText("展开");
            layoutTop.setVisibility(View.GONE);
            linPathType.setVisibility(View.GONE);
            layoutPlay.setVisibility(View.GONE);
        } else {
            rightTextView.setText("收起");
            layoutTop.setVisibility(View.VISIBLE);
            linPathType.setVisibility(View.VISIBLE);
            layoutPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for the location permission group; the success callback is empty, so granting the
     * permission does not repeat anything here.
     */
    @Override
    public void gaodeLocationFailt() {
        PermissionUtil.requestPermission(atys, StringUtils.getString(R.string.permission_location), new IPermissionService() {
            @Override
            public void success() {
            }
        }, PermissionData.Group.LOCATION);
    }

    /**
     * Reads employeeId again from the extras with "" as the default. The camera moves through the
     * no-argument changeCameraLocation only when no employee is known.
     */
    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
        if(getIntent() != null && getIntent().getExtras() != null) {
            employeeId = getIntent().getExtras().getString("employeeId", "");
        }
        if(TextUtils.isEmpty(employeeId)) {
            gaodeAmap.changeCameraLocation();
        }
    }

    /**
     * Both branches first set a full-day window. With overTimeDate the track is queried at once;
     * otherwise, with an employee, the camera centres on the passed position and a marker is
     * placed there, and nothing is queried until search is tapped.
     */
    @Override
    public void isStart() {
        if(!StringUtils.isEmpty(overTimeDate)) {
            upDate(true);
            select();
        }else{
            upDate(true);
            if(!TextUtils.isEmpty(employeeId)) {
                // A missing lat or lng becomes 0, so the marker lands at latitude 0 and longitude
                // 0. Non-numeric text throws from Double.parseDouble.
                double lat = Double.parseDouble(StrUtil.getDefaultValue(mLat, "0"));
                double lng = Double.parseDouble(StrUtil.getDefaultValue(mLng, "0"));
                gaodeAmap.changeCameraLocation(new LatLng(lat, lng));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(lat, lng));
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_people_move)));
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.setFlat(true);
                markerOptions.title("");
                carMarker = gaodeAmap.mAMap.addMarker(markerOptions);
            }else{
                gaodeAmap.changeCameraLocation();
            }
        }
    }

    /**
     * 是否添加开始结束标记
     * @param latLng
     * @param isStartMarker
     */
    private void makeMarker(LatLng latLng, int isStartMarker) {
        // A value of 1 picks the start icon and any other value the end icon. The marker is kept
        // in markerList so that the next track reply removes it.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        if (isStartMarker == 1) { //开始点
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.start_icon)));
        } else {//结束点
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.end_icon)));
        }
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.setFlat(true);
        markerOptions.title("");
        Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
        markerList.add(marker);
    }

    /**
     * Left empty because replies arrive through the two-argument showResult, which dispatches on
     * the tag.
     */
    @SuppressLint("CheckResult")
    @Override
    public void showResult(Object data) {

    }

    /**
     * textUp is the morning half and textOn the afternoon half. Both selected gives 00:00:00 to
     * 23:59:59, only morning gives 00:00:00 to 11:59:59, and only afternoon gives 12:00:00 to
     * 23:59:59; deselecting the last selected half keeps the previous window. The branches that
     * concatenate strings directly use today's date and do not update start_year through
     * end_minute.
     */
    public void onTimeStage(View view) {
        if (view.getId() == R.id.text_up) {
            if (textUp.isSelected()) {
                textUp.setSelected(false);
                if (textOn.isSelected()) {
                    // Here the morning half was deselected while the afternoon half stays
                    // selected, so the window becomes the afternoon: 12:00:00 to 23:59:59 today.
                    String startDate = DateUtils.getNowDate() + " 12:00:00";
                    String endDate = DateUtils.getNowDate() + " 23:59:59";
                    startTime = startDate;
                    endTime = endDate;
                    textStart.setText(startDate);
                    textEnd.setText(endDate);

                }
            } else {
                textUp.setSelected(true);
                if (textOn.isSelected()) {
                    String startDate = DateUtils.getNowDate() + " 00:00:00";
                    String endDate = DateUtils.getNowDate() + " 23:59:59";
                    startTime = startDate;
                    endTime = endDate;

                    textStart.setText(startDate);
                    textEnd.setText(endDate);
                } else {
                    // Morning only goes through upDate(false), so this one branch uses
                    // overTimeDate when it is set.
                    upDate(false);
                }
            }
        }
        if (view.getId() == R.id.text_on) {
            if (textOn.isSelected()) {
                textOn.setSelected(false);
                if (textUp.isSelected()) {
                    String startDate = DateUtils.getNowDate() + " 00:00:00";
                    String endDate = DateUtils.getNowDate() + " 11:59:59";
                    startTime = startDate;
                    endTime = endDate;

                    textStart.setText(startDate);
                    textEnd.setText(endDate);
                }
            } else {
                textOn.setSelected(true);
                if (textUp.isSelected()) {
                    String startDate = DateUtils.getNowDate() + " 00:00:00";
                    String endDate = DateUtils.getNowDate() + " 23:59:59";
                    startTime = startDate;
                    endTime = endDate;

                    textStart.setText(startDate);
                    textEnd.setText(endDate);
                } else {

                    // Afternoon only, with morning off: the date parts are stored as well, so the
                    // picker later opens on 12:00 and 23:59.
                    String startDate = DateUtils.getNowDate();
                    String endDate = DateUtils.getNowDate();
                    String[] split1 = startDate.split("-");
                    String[] split2 = endDate.split("-");
                    start_year = split1[0];
                    start_month = split1[1];
                    start_day = split1[2];
                    start_hour = "12";
                    start_minute = "00";

                    end_year = split2[0];
                    end_month = split2[1];
                    end_day = split2[2];
                    end_hour = "23";
                    end_minute = "59";
                    startTime = start_year + "-" + start_month + "-" + start_day + " " + start_hour + ":" + start_minute + ":00";
                    endTime = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute + ":59";
                    textStart.setText(startTime);
                    textEnd.setText(endTime);
                    // Uses the same check as select. A false result only shows the interval toast,
                    // and the window is kept.
                    boolean compare = DateUtils.checkDateHours(endTime, startTime);
                    if(!compare) ToastUtils.show(getResources().getString(R.string.track_toast_tiem_interval));
                }
            }
        }
    }

    /**
     * 选择时间
     * @param view
     */
    public void onTimeClicked(View view) {
        // The double-click guard applies to the search button too. A picker is created on every
        // call, but only the two time rows show it.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        DateTimePicker datePicker = new DateTimePicker(this, 3);
        PickerUtils.setDatePickerType(PeopleTrackActivity.this, datePicker);

        int id = view.getId();
        if (id == R.id.text_search) {
            select();
        } else if (id == R.id.lin_start_time) {
            // Choosing a start or end time by hand clears both half-day toggles, because the
            // window is no longer a preset half or full day.
            textOn.setSelected(false);
            textUp.setSelected(false);
            datePicker.setDateRangeStart(2018, 1, 1);
            datePicker.setDateRangeEnd(year, month, day);
            datePicker.setTimeRangeStart(0, 0);
            datePicker.setTimeRangeEnd(23, 59);
            // Without a start time the picker opens on today at 00:00; otherwise it reopens on the
            // stored parts, which Integer.valueOf parses.
            if (TextUtils.isEmpty(startTime)) {
                datePicker.setSelectedItem(year, month, day, 0, 0);
            } else {
                datePicker.setSelectedItem(Integer.valueOf(start_year), Integer.valueOf(start_month), Integer.valueOf(start_day), Integer.valueOf(start_hour), Integer.valueOf(start_minute));
            }
            datePicker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                @Override
                public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                    // The picked strings are joined as they are, with seconds fixed at :00. An end
                    // pick of 18 and 30 therefore gives an end of 18:30:00, not 18:30:59 as upDate
                    // produces.
                    startTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                    start_year = year;
                    start_month = month;
                    start_day = day;
                    start_hour = hour;
                    start_minute = minute;
                    textStart.setText(startTime);
                }
            });

            datePicker.show();
            PickerUtils.setPickerTypeface(datePicker);
        } else if (id == R.id.lin_end_time) {
            textOn.setSelected(false);
            textUp.setSelected(false);
            datePicker.setDateRangeStart(2018, 1, 1);
            datePicker.setDateRangeEnd(year, month, day);
            datePicker.setTimeRangeStart(0, 0);
            datePicker.setTimeRangeEnd(23, 59);
            if (TextUtils.isEmpty(endTime)) {
                datePicker.setSelectedItem(year, month, day, 0, 0);
            } else {
                datePicker.setSelectedItem(Integer.valueOf(end_year), Integer.valueOf(end_month), Integer.valueOf(end_day), Integer.valueOf(end_hour), Integer.valueOf(end_minute));
            }
            datePicker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                @Override
                public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                    endTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                    end_year = year;
                    end_month = month;
                    end_day = day;
                    end_hour = hour;
                    end_minute = minute;
                    textEnd.setText(endTime);
                }
            });

            datePicker.show();
            PickerUtils.setPickerTypeface(datePicker);
        }
    }

    /**
     * 根据时间查询
     */
    private void select() {
        // Checks the employee, start and end in that order and stops at the first missing one with
        // a toast.
        if (TextUtils.isEmpty(employeeId)) {
            ToastUtils.show("无法识别当前人员，请联系管理员");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.show(getResources().getString(R.string.track_toast_start_time));
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.show(getResources().getString(R.string.track_toast_end_time));
            return;
        }
        // A true result from checkDateHours(endTime, startTime) lets the query proceed; a false
        // result falls through to the error toasts below.
        boolean res = DateUtils.checkDateHours(endTime, startTime);
        if (res) {
            getDialog().show();
            // 根据人员id，开始、结束时间，拿到对应轨迹
            pages = 1;
            // Clearing here means the append in showResult holds only rows received since this
            // query was sent.
            listAll.clear();
            Long startTimes = DateUtils.parseDateLong(startTime);
            HttpParams params = new HttpParams(URLs.GET_EMP_TRACK);
            params.put("employeeId", employeeId);
            // Both times are sent as the longs from DateUtils.parseDateLong, and the reply is
            // matched by the tag "getEmpTrack".
            params.put("startTime", startTimes);
            params.put("endTime", DateUtils.parseDateLong(endTime));
            mPresenter.getEmpTrack(params, "getEmpTrack");

            String formatDate = DateUtils.formatDate(startTimes);
            MLog.e("在这里得到日期:::"+formatDate);
            MLog.e("PeopleTrack", "请求的开始时间："+startTime+",结束时间："+ endTime);
            //1. 先判断之前请求的网格时间已经选中的周期不是同一天， 如果已经选择的天数，变化时，
            if ( TextUtils.isEmpty(workDate) || !TextUtils.equals(workDate, formatDate)) {
                //2.先清空网格图,再重新绘制
                removeAllOverlayList();
                // workDate is updated before the grid request returns, so a repeated search on the
                // same day skips the grid reload even if this request fails.
                workDate = formatDate;

                Map empParams = new HashMap<>();
                empParams.put("workDate", workDate);
                empParams.put("empId", employeeId);

                mPresenter.getEmpWorkGridList(empParams, URLs.GET_EMP_WORK_GRID_LIST_URL);
            }
        } else {
            // The texts are compared as strings, which follows time order only when both use the
            // same zero-padded layout; this comparison just chooses which toast to show.
            if (endTime.compareTo(startTime) < 0) {
                ToastUtils.show("开始时间不能大于结束时间");
            } else {
                ToastUtils.show(getResources().getString(R.string.track_toast_tiem_interval));
            }
        }
    }


    /**
     * Each option stores its speed in the field, so the next marker uses it. It also changes the
     * running marker at once through changeSpeed with the current playTag and updates the label.
     */
    private void setPopWindow() {
        final CarTrakPopWindow popWindow = new CarTrakPopWindow(this);

        View contentView = popWindow.getContentView();
        // The content is measured before the popup is shown, because the offset maths below needs
        // getMeasuredWidth and getMeasuredHeight, which are zero until a measure pass.
        contentView.measure(makeDropDownMeasureSpec(popWindow.getWidth()), makeDropDownMeasureSpec(popWindow.getHeight()));
        final TextView text_x1 = (TextView) contentView.findViewById(R.id.text_x1);
        final TextView text_x2 = (TextView) contentView.findViewById(R.id.text_x2);
        final TextView text_x3 = (TextView) contentView.findViewById(R.id.text_x3);



        // The labels 1x, 2x and 3x map to speeds 100, 400 and 800, so the steps are not
        // proportional to the labels.
        text_x1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                speed = 100f;
                if (smoothMarker != null) {
                    smoothMarker.changeSpeed(speed, playTag);
                }
                textX.setText("1x");
                popWindow.dismiss();
            }
        });

        text_x2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                speed = 400;
                if (smoothMarker != null) {
                    smoothMarker.changeSpeed(speed, playTag);
                }
                textX.setText("2x");
                popWindow.dismiss();
            }
        });

        text_x3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                speed = 800;
                if (smoothMarker != null) {
                    smoothMarker.changeSpeed(speed, playTag);
                }
                textX.setText("3x");
                popWindow.dismiss();
            }
        });
        mGravity = Gravity.START;
        // Centres the popup over btnSet and lifts it above the button by its own height plus the
        // button's. A 300×240 popup over a 100×60 button gives offsets -100 and -300.
        mOffsetX = (btnSet.getWidth() - popWindow.getContentView().getMeasuredWidth()) / 2;
        mOffsetY = (-(popWindow.getContentView().getMeasuredHeight() + btnSet.getHeight()));
        PopupWindowCompat.showAsDropDown(popWindow,btnSet, mOffsetX, mOffsetY,  mGravity);
    }

    /**
     * WRAP_CONTENT maps to UNSPECIFIED, where the size is ignored and the view measures to its
     * content. Any other value is treated as an exact size through EXACTLY.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode = (measureSpec == RelativeLayout.LayoutParams.WRAP_CONTENT) ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    /**
     * Every button here needs a known employee, otherwise a hint toast is shown. The play button
     * steps playTag: 1 starts from point 0, 2 pauses, 3 resumes, 4 replays, and -1 shows a no-data
     * toast.
     */
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (!TextUtils.isEmpty(employeeId)) {
            int id = view.getId();
            if (id == R.id.btn_play) {
                // Ready state: start from the first point, and unlock the seek bar so it can be
                // dragged during playback.
                if (playTag == 1) {
                    playTag = 2;
                    imageView.setImageResource(R.mipmap.pause_icon);
                    seekBarProgress = 0;
                    startMove();
                    checkSeekBar(false);
                } else if (playTag == 2) {//暂停播放
                    playTag = 3;
                    smoothMarker.pauseMove();
                    imageView.setImageResource(R.mipmap.play);
                    checkSeekBar(false);
                } else if (playTag == 3) {//继续播放
                    playTag = 2;
                    smoothMarker.resumeMove();
                    imageView.setImageResource(R.mipmap.pause_icon);
                    checkSeekBar(false);
                } else if (playTag == 4) {//重播
                    playTag = 2;
                    isRun = 0;
                    seekBarProgress = 0;
                    smoothMarker.destroy();
                    startMove();
                    smoothMarker.pauseMove();
                    smoothMarker.resumeMove();
                    imageView.setImageResource(R.mipmap.pause_icon);
                    checkSeekBar(false);
                } else if (playTag == -1) {
                    ToastUtils.show(getResources().getString(R.string.track_toast_v1));
                }
            } else if (id == R.id.btn_refresh) {

                // Refresh rebuilds the marker at the first point but pauses it at once with
                // playTag 3, so the next play tap resumes from the start.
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
            } else if (id == R.id.btn_set) {
                // An exception while building or placing the popup is only printed, so a failed
                // speed menu leaves the screen as it was.
                try {
                    setPopWindow();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.show(getResources().getString(R.string.track_hint));
        }
    }

    /**
     * @param info 轨迹集合
     */
    @SuppressLint("CheckResult")
    private void getVlues(List<EmpTrackBean> info) {
        // The seek bar's maximum becomes the bean count, so a progress value maps directly to a
        // position in points and drivinglineLists.
        getDialog().dismiss();
        drivinglineLists = info;
        //添加轨迹
         points.clear();
         seekBar.setMax(drivinglineLists.size());
         latLngss=new ArrayList<>();
         latLngss.clear();
        // Coordinates are parsed on a new thread and delivered on the main thread, where points is
        // filled and every map object is created.
        Observable.create(new ObservableOnSubscribe<List<LatLng>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LatLng>> emitter) {
                // Each bean's lat and lng must parse as doubles. latLngss gets the coordinates
                // for the line and heat map; points is filled from them on the main thread.
                for (EmpTrackBean bean : info) {
                    latLngss.add(new LatLng(Double.parseDouble(bean.getLat()),
                            Double.parseDouble(bean.getLng())));
                }
                emitter.onNext(latLngss);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LatLng>>() {
                    @Override
                    public void accept(List<LatLng> latLngs) {
                        // points is filled only here, so a startMove that runs before this
                        // callback sees fewer than two points and stops.
                        points.addAll(latLngs);
                        // At least three points are needed: the camera moves to the first point,
                        // the start and end markers are placed, the line and heat map are drawn,
                        // and playTag becomes 1. Fewer points lock the seek bar with playTag -1.
                        if (CollectionUtils.size(latLngs) > 2) {
                            checkSeekBar(false);
                            //让地图标注中心位置移动到指定现点上
                            LatLng latLng = new LatLng(latLngs.get(0).latitude, latLngs.get(0).longitude);
                            gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                            makeMarker(latLng, 1);

                            //结束点
                            makeMarker(new LatLng(Double.parseDouble(info.get(info.size() -1).getLat()), Double.parseDouble(info.get(info.size() -1).getLng())), 2);

                            // The line and the heat map share latLngss, which holds the same
                            // coordinates as points.
                            addPolylineInPlayGround(latLngss);
                            addHeatMapTile(latLngss);
                            playTag = 1;
                        } else {
                            ToastUtils.show(getResources().getString(R.string.track_values_hint));
                            playTag = -1;
                            checkSeekBar(true);
                        }
                    }
                });

    }

    /**
     * Only the progress dialog is cancelled; the previous track, overlays and playTag stay as they
     * were.
     */
    @Override
    public void showError(String msg) {
        getDialog().cancel();
    }

    /**
     * Dispatches on the tag. Grid rows are drawn, track rows are appended to listAll and replayed,
     * and any other tag resets playback.
     */
    @SuppressLint("CheckResult")
    @Override
    public void showResult(Object object, String tag) {
        if (TextUtils.equals(URLs.GET_EMP_WORK_GRID_LIST_URL, tag)) {
            // The presenter must deliver List<GetWorkGridBean> under this tag, or the cast fails
            // when the items are used.
            List<GetWorkGridBean> rows = (List<GetWorkGridBean>) object;
            MLog.e("里面有多少条网格数据:" + CollectionUtils.size(rows));
            showNearWorkGridList(rows);
        } else if (TextUtils.equals(tag, "getEmpTrack")){
            List<EmpTrackBean> listDatas = (List<EmpTrackBean>) object;
            if (listDatas == null) {
                listDatas = new ArrayList<>();
            }
            setClearMarker();  // 清除上一次的点
            final List<EmpTrackBean> finalList = listDatas;

            Observable.create(new ObservableOnSubscribe<List<EmpTrackBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<EmpTrackBean>> emitter) {
                    // This runs on a worker thread and appends to listAll, so listAll holds all
                    // rows received since select last cleared it.
                    listAll.addAll(finalList);
                    emitter.onNext(listAll);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<EmpTrackBean>>() {
                        @Override
                        public void accept(List<EmpTrackBean> list) {
                            // All state from the previous track is cleared before the new one is
                            // drawn: markers with recycled icons, the line, the heat map, the
                            // moving marker and the seek bar. isRun returns to 0 so that startMove
                            // accepts the next run.
                            isRun = 0;
                            if (CollectionUtils.isNotEmpty(markerList)) {//清除上一次数据，只保留当前最新的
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
                            if (tileOverlay != null) {
                                tileOverlay.remove();
                            }
                            if (smoothMarker != null) {
                                smoothMarker.destroy();
                            }
                            seekBar.setProgress(0);

                            // More than two rows are needed for playback; with two rows, for
                            // example, the dialog closes, a toast shows and the seek bar stays
                            // locked.
                            if (list.size() > 2) {
                                // The position marker from isStart is removed only when a playable
                                // track replaces it.
                                if (carMarker != null) {
                                    carMarker.getOptions().getIcon().recycle();
                                    carMarker.remove();
                                    carMarker = null;
                                }
                                playTag = 1;
                                getVlues(list);
                            } else {
                                getDialog().dismiss();
                                ToastUtils.show(getResources().getString(R.string.track_values_hints));
                                playTag = -1;
                                checkSeekBar(true);
                            }
                        }
                    });


        } else {
            // For any other tag the playback state is reset, but the heat-map layer is left on the
            // map.
            playTag = -1;
            isRun = 0;
            if (CollectionUtils.isNotEmpty(markerList)) {//清除上一次数据，只保留当前最新的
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

            // select always sets pages to 1, so this branch shows the no-data toast and locks the
            // seek bar; replaying listAll from here requires more than two accumulated rows.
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
            setClearMarker();
            getDialog().dismiss();
        }
    }

    // 多个自定义  marker
    private void setClearMarker() {

        // Removes every marker in listMarker and every point view in listMarkers, recycling icons,
        // and then empties both lists. It runs before each new track reply and in onDestroy.
        if (listMarker != null && listMarker.size() > 0) {//清除上一次数据，只保留当前最新的
            for (Marker marker : listMarker) {
                if (!ObjectUtils.isEmpty(marker)) {
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
            listMarker.clear();
        }

        if (CollectionUtils.isNotEmpty(listMarkers)) {
            for (PointMarkerView<String> pointMarkerView : listMarkers) {
                if (pointMarkerView != null) {
                    // The point view is destroyed before its underlying marker is removed from the
                    // map.
                    pointMarkerView.destory();
                }

                if (!ObjectUtils.isEmpty(pointMarkerView.getMarker())) {
                    pointMarkerView.getMarker().getOptions().getIcon().recycle();
                    pointMarkerView.getMarker().remove();
                }
            }
            listMarkers.clear();
        }
    }

    /**
     * Removes each marker in markerLists, recycling its icon, and then empties the list; onDestroy
     * calls it.
     */
    private void setRemovePolyline() {
        if (!ObjectUtils.isEmpty(markerLists)) {
            for (Marker marker : markerLists) {
                if (!ObjectUtils.isEmpty(marker)) {
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }

            }
            markerLists.clear();
        }
    }

    /**
     * 选取两点经纬度制定的直线移动
     */
    public void startMove() {
        // Needs at least two points, otherwise it locks the seek bar with playTag -1. It starts
        // only while isRun is 0, otherwise it shows the busy toast. Exceptions are printed rather
        // than rethrown.
        try {
            if (CollectionUtils.size(points) < 2) {
                ToastUtils.show(getResources().getString(R.string.track_values_hints));
                playTag = -1;
                checkSeekBar(true);
                return;
            }
            if (isRun == 0) {
                // seekBarProgress must be below the size of points, which the onStopTrackingTouch
                // adjustment keeps true for a drop at the far end.
                LatLng latLng = new LatLng(points.get(seekBarProgress).latitude, points.get(seekBarProgress).longitude);
                gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));


                // index starts at the seek position, so the seek bar and info window continue from
                // where the user dropped the thumb.
                index = seekBarProgress;

                // latLngs is a fresh copy of points, so the set() in startMoves changes the copy
                // and points stays intact.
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
     * 选取两点经纬度制定的直线移动
     */
    public void startMoves(List<LatLng> latLngList) {
        // Builds a new marker starting at the point at index. calShortestDistancePoint gives a
        // position in the list through pairs.first; that slot is overwritten with the point at
        // index, and the marker animates the sublist from there to the end. For example, position
        // 5 of 10 animates points 5 to 9.
        try {
            isRun++;
            if (smoothMarker != null) {
                smoothMarker.destroy();
            }
            //移动的点
            smoothMarker = new SmoothMarker(gaodeAmap.mAMap);
            smoothMarker.setHasAnim(false);

            smoothMarker.setDescriptor(BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_people_move));

            Pair pairs = SpatialRelationUtil.calShortestDistancePoint(latLngList, latLngList.get(index));
            latLngList.set(((int) (pairs.first)), latLngList.get(index));
            List<LatLng> drivingLineList = latLngList.subList(((int) (pairs.first)), latLngList.size());
            smoothMarker.setPoints(drivingLineList);

            smoothMarker.setSpeed(speed);

            if (smoothMarker.getMarker() != null) {
                smoothMarker.getMarker().showInfoWindow();
            }
            // The callback ignores its own index argument and works from the activity's counter.
            // In order, it moves the seek bar, fills the info window, chains a restart at the last
            // point, marks the run finished, and then increments the counter.
            smoothMarker.setMoveIndexListener(new SmoothMarker.MoveIndexListener() {
                @Override
                public void onIndex(final int index) {
                    // The progress is not updated once the counter equals the bean count.
                    if (seekBar != null && PeopleTrackActivity.this.index != drivinglineLists.size()) {
                        seekBar.setProgress(PeopleTrackActivity.this.index);
                    }

                    if(PeopleTrackActivity.this.index > drivinglineLists.size())
                    {
                        return;
                    }
                    if(CollectionUtils.isNotEmpty(drivinglineLists)) {
                        EmpTrackBean info = drivinglineLists.get(PeopleTrackActivity.this.index);
                        gaodeAmap.mAMap.animateCamera(CameraUpdateFactory
                                .newLatLng(new LatLng(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()))));
                        if(infoWindowLayout != null) {
                            tvName.setText("姓名：" + StrUtil.getDefaultValue(info.getRealName()));
                            tvWorkNo.setText("工号：" + StrUtil.getDefaultValue(info.getWorkNo()));
                            tvOrganization.setText("组织：" + StrUtil.getDefaultValue(info.getOrgName()));
                            tvRank.setText("岗位：" + StrUtil.getDefaultValue(info.getUserRankName()));
                            tvTime.setText("时间：" + StrUtil.getDefaultValue(info.getGpsTime()));
                            tvLatLng.setText("经纬度：" + StrUtil.getDefaultValue(info.getLat(), "0") + "，" + StrUtil.getDefaultValue(info.getLng(), "0"));
                        }
                    } else {
                        ToastUtils.show("数据异常，请刷新数据后再使用该功能！");
                    }

                    // When the counter reaches the last position of latLngs, latLngs is rebuilt
                    // from points starting at index, and startMove(List) replaces the marker to
                    // continue from there.
                    if (PeopleTrackActivity.this.index == latLngs.size() - 1) {
                        latLngs.clear();
                        for (int i = PeopleTrackActivity.this.index; i < points.size(); i++) {
                            latLngs.add(points.get(i));
                        }

                        startMove(latLngs);
                    }
                    // Reaching points.size() - 2 marks playback finished: playTag 4 makes the next
                    // play tap a replay, and isRun 0 lets startMove run again. With 10 points, the
                    // callback at index 8 sets this.
                    if (PeopleTrackActivity.this.index >= points.size() - 2) {
                        playTag = 4;
                        imageView.setImageResource(R.mipmap.play);
                        isRun = 0;
                    }
                    // The counter advances after all checks, so each callback handles one bean in
                    // order.
                    PeopleTrackActivity.this.index++;
                }
            });

            smoothMarker.startSmoothMove();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 选取直线路劲移动
     */
    public void startMove(List<LatLng> latLngList) {
        // Works like startMoves but starts from the first element of the list it is given, which
        // onIndex in startMoves passes as the remaining points.
        try {
            isRun++;

            if (smoothMarker != null) {
                smoothMarker.destroy();
            }
            //移动的点
            smoothMarker = new SmoothMarker(gaodeAmap.mAMap);
            smoothMarker.setHasAnim(false);
            //选取移动图标
            smoothMarker.setDescriptor(BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_people_move));

            //从制定的位置移动
            Pair pairs = SpatialRelationUtil.calShortestDistancePoint(latLngList, latLngList.get(0));
            // For the list's own first point, the slot found by calShortestDistancePoint is
            // overwritten with that same point before the sublist is taken.
            latLngList.set(((int) (pairs.first)), latLngList.get(0));
            List<LatLng> drivingLineList = latLngList.subList(((int) (pairs.first)), latLngList.size());
            smoothMarker.setPoints(drivingLineList);

            smoothMarker.setSpeed(speed);

            if (smoothMarker.getMarker() != null) {
                smoothMarker.getMarker().showInfoWindow();
            }
            smoothMarker.setMoveIndexListener(new SmoothMarker.MoveIndexListener() {
                @Override
                public void onIndex(final int index) {
                    if (seekBar != null && PeopleTrackActivity.this.index != drivinglineLists.size()) {
                        seekBar.setProgress(PeopleTrackActivity.this.index);
                    }

                    // Here the callback returns as soon as the counter reaches the bean count, and
                    // the finished state below is set at points.size() - 1 rather than - 2.
                    if(PeopleTrackActivity.this.index >= drivinglineLists.size())
                    {
                        return;
                    }
                    EmpTrackBean info = drivinglineLists.get(PeopleTrackActivity.this.index);
                    gaodeAmap.mAMap.animateCamera(CameraUpdateFactory
                            .newLatLng(new LatLng(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()))));
                    if(infoWindowLayout != null){
                        tvName.setText("姓名：" + StrUtil.getDefaultValue(info.getRealName()));
                        tvWorkNo.setText("工号：" + StrUtil.getDefaultValue(info.getWorkNo()));
                        tvOrganization.setText("组织：" + StrUtil.getDefaultValue(info.getOrgName()));
                        tvRank.setText("岗位：" + StrUtil.getDefaultValue(info.getUserRankName()));
                        tvTime.setText("时间：" + StrUtil.getDefaultValue(info.getGpsTime()));
                        tvLatLng.setText("经纬度：" + StrUtil.getDefaultValue(info.getLat(), "0") + "，" + StrUtil.getDefaultValue(info.getLng(), "0"));
                    }
                    if (PeopleTrackActivity.this.index == latLngs.size() - 1) {
                        latLngs.clear();
                        for (int i = PeopleTrackActivity.this.index; i < points.size(); i++) {
                            latLngs.add(points.get(i));
                        }

                        startMove(latLngs);
                    }
                    if (PeopleTrackActivity.this.index >= points.size() - 1) {
                        playTag = 4;
                        imageView.setImageResource(R.mipmap.play);
                        isRun = 0;
                    }
                    PeopleTrackActivity.this.index++;
                }
            });

            smoothMarker.startSmoothMove();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//创建infoWindow的方法
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        // Both callbacks return the same cached view, so a marker shows that layout whichever
        // callback the map uses.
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
     * 创建自定义view
     * @param marker
     * @return
     */
    private View getInfoWindowView(Marker marker) {
        //定制一个View
        if (infoWindowLayout == null) {
            // The layout is inflated only once; the marker argument is ignored, and the same view
            // is returned for every marker.
            infoWindowLayout = LayoutInflater.from(PeopleTrackActivity.this).inflate(R.layout.view_people_trak_popupwindow, null);
            DecorViewHelper.getInstance().apply(infoWindowLayout);
            tvName = infoWindowLayout.findViewById(R.id.tv_name);
            tvWorkNo = infoWindowLayout.findViewById(R.id.tv_work_no);
            tvOrganization = infoWindowLayout.findViewById(R.id.tv_organization);
            tvRank = infoWindowLayout.findViewById(R.id.tv_rank);
            tvTime = infoWindowLayout.findViewById(R.id.tv_time);
            tvLatLng = infoWindowLayout.findViewById(R.id.tv_latLng);
            // The window first shows the first bean of the track, and onIndex later rewrites these
            // text views as playback advances.
            if(CollectionUtils.isNotEmpty(drivinglineLists)){
                EmpTrackBean info = drivinglineLists.get(0);
                tvName.setText("姓名：" + StrUtil.getDefaultValue(info.getRealName()));
                tvWorkNo.setText("工号：" + StrUtil.getDefaultValue(info.getWorkNo()));
                tvOrganization.setText("组织：" + StrUtil.getDefaultValue(info.getOrgName()));
                tvRank.setText("岗位：" + StrUtil.getDefaultValue(info.getUserRankName()));
                tvTime.setText("时间：" + StrUtil.getDefaultValue(info.getGpsTime()));
                tvLatLng.setText("经纬度：" + StrUtil.getDefaultValue(info.getLat(), "0") + "，" + StrUtil.getDefaultValue(info.getLng(), "0"));
            }
        }
        return infoWindowLayout;
    }

    /**
     * *****************************************************************************************
     * 描述：标注点
     * ******************************************************************************************
     * @param pointMarker 标注点操作接口
     */
    @Override
    public void getMarkerClick(Marker pointMarker) {
        // Acts only on markers whose attached object is a WorkingMarkers with non-empty diffTimes.
        // A second click on the same point hides its info window.
        if (ObjectUtils.isNotEmpty(pointMarker)) {
            if (pointMarker.getObject() instanceof CarTrackToBean.WorkingMarkers) {
                CarTrackToBean.WorkingMarkers list = (CarTrackToBean.WorkingMarkers) pointMarker.getObject();
                if (ObjectUtils.isNotEmpty(list.getDiffTimes())) {
                    // The z-index, cast to an int (3.0 becomes 3), is used as the position in
                    // listMarkers, so markers must be created with their list position as z-index.
                    int index = (int) pointMarker.getZIndex();
                    if (CollectionUtils.size(listMarkers) > index && ObjectUtils.isNotEmpty(listMarkers.get(index))) {
                        PointMarkerView pointMarkerView = listMarkers.get(index);
                        if(pointMarkerView.isShowInfoWindow()) pointMarkerView.hideInfoWindow();
                        else{
                            String diff = "停留"+list.getDiffTimes()+"分钟"; //infoWindows 添加数据
                            String titleString = " <font  color='#FF0000'>" + diff + "</font>"; //infoWindows 添加数据
                            String lngLatString = "\n" + "开始时间：" + list.getStartTime() + "\n" + "结束时间：" + list.getEndTime();
                            // Html.fromHtml(...).toString() returns plain text, so the font-colour
                            // markup in the title does not carry into the window text.
                            pointMarkerView.showInfoWindow(Html.fromHtml(titleString).toString() + lngLatString);
                        }
                    }
                }
            }
        }
    }


    /**
     * A flag in the stored login info chooses between the two presenters; both implement
     * ITrackContract.Presenter, so the view calls them the same way.
     */
    @Override
    public ITrackContract.Presenter initPresenter() {
        //根据登录信息中的标记来区别请求的是哪个接口
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new TrackKlmyPresenter();
        }
        return new TrackPresenter();
    }

    /**
     * The map view must receive onCreate with the saved state, which needs mapView to be bound by
     * the time super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Pause and resume are forwarded to the map wrapper only while it exists, because onDestroy
     * sets it to null.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(gaodeAmap != null) {
            gaodeAmap.onPauseAmap();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    /**
     * The map view's own state is saved into the same bundle that onCreate later passes back to
     * mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Removes the grid overlays, markers with recycled icons, the line, the moving marker and the
     * map, and then sets the references to null. An exception stops the remaining steps and is
     * only printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            removeAllOverlayList();

            if (carMarker != null) {
                carMarker.getOptions().getIcon().recycle();
                carMarker.remove();
                carMarker = null;
            }

            if (CollectionUtils.isNotEmpty(listAll)) {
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
            setRemovePolyline();
            setClearMarker();
            if (CollectionUtils.isNotEmpty(markerList)) {//清除上一次数据，只保留当前最新的
                for (Marker marker : markerList) {
                    if (!ObjectUtils.isEmpty(marker)) {
                        marker.getOptions().getIcon().recycle();
                        marker.remove();
                    }
                }
                markerList.clear();
            }

            // latLngs, points and dragList are set to null after clearing, so any playback code
            // that runs after this point would find them null.
            latLngs.clear();
            latLngs = null;
            points.clear();
            points = null;
            dragList.clear();
            dragList = null;

            if (smoothMarker != null) {
                smoothMarker.destroy();
            }

            if(gaodeAmap != null)
            {
                gaodeAmap.amapDestory();
            }
            if(infoWindowAdapter != null)
            {
                infoWindowAdapter = null;
            }
            if(infoWindowLayout != null)
            {
                infoWindowLayout = null;
            }
            mapView = null;
            gaodeAmap = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult result) {

    }

    /**
     * Passes the POI result to the interface's default handling.
     */
    @Override
    public void getPoiResult(PoiResultV2 poiResult) {
        IGaodeLocationListener.super.getPoiResult(poiResult);
    }

    /**
     * Returns the toolbar view the base activity uses as its status-bar view.
     */
    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }
}
