/*
 * Drives a map screen built around one in-progress event: it holds the selected eventId, that
 * event's follower list and process timeline, and a set of layers the user can switch (events,
 * law, Hw worker, manager, team and car, samples), while subclasses draw all markers through the
 * abstract create and remove methods. Each request goes through mPresenter with a string tag, and
 * each reply comes back into showResult(o, tag), which stores the data and calls the matching
 * drawer. A one-second Rx timer started in isStart compares per-layer timestamps with periods in
 * seconds and re-requests whatever is due. The follow button's label doubles as follow state: it
 * reads FOLLOW_STATE_FINISH while the user is following, which blocks leaving the page and drives
 * the keep-alive service.
 */
package com.obravik.lc_library.ui.map.view.realtime;

import io.reactivex.Observable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.CommonGaoDeAMap;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.share.LcShareDialog;
import com.obravik.lc_library.R;
import com.obravik.lc_library.adapter.EventBtnMenuAdapter;
import com.obravik.lc_library.adapter.EventPointAdapter;
import com.obravik.lc_library.adapter.EventProcessAdapter;
import com.obravik.lc_library.adapter.LcFollowPeopleAdapter;
import com.obravik.lc_library.alive.LcAliveNotificationUtil;
import com.obravik.lc_library.alive.LcKeepAliveService;
import com.obravik.lc_library.bean.AttachmentListBean;
import com.obravik.lc_library.bean.LcHwMenuBean;
import com.obravik.lc_library.cluster.sample.LcClusterOverlayS;
import com.obravik.lc_library.cluster.sample.LcClusterS;
import com.obravik.lc_library.dialog.LcMenuPopWindow;
import com.obravik.lc_library.dialog.LcUpdateEventNameDialog;
import com.obravik.lc_library.dialog.SampleDialog;
import com.obravik.lc_library.ui.map.presenter.ILcMapContract;
import com.obravik.lc_library.ui.map.presenter.LcMapPresenter;
import com.obravik.lc_library.utils.BitmapUtil;
import com.obravik.lc_library.utils.NavigationUtils;
import com.obravik.network_library.model.LcAreaSampleListBean;
import com.obravik.network_library.model.LcCarList;
import com.obravik.network_library.model.LcClosePermissionBean;
import com.obravik.network_library.model.LcDictionaryBean;
import com.obravik.network_library.model.LcEmpList;
import com.obravik.network_library.model.LcEventIngListBean;
import com.obravik.network_library.model.LcEventProcessBean;
import com.obravik.network_library.model.LcFollowEventListBean;
import com.obravik.network_library.model.LcLawListBean;
import com.obravik.network_library.model.LcNotCloseEventListBean;
import com.obravik.network_library.model.LcPhoneBean;
import com.obravik.network_library.model.LcSampleListBean;
import com.obravik.network_library.model.LcSampleStyleConfigBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The map belongs to the subclass: this class reads gaodeAmap, bigMarker, markerSampleSelected and
 * the isDraw flags but never assigns them, so a subclass must set them before any handler or reply
 * that uses them runs.
 */
public abstract class AbsLcMapRealtimeActivity extends BaseMvpActivity<ILcMapContract.Presenter> implements ILcMapContract.View, IGaodeLocationListener {

    DrawerLayout drawerLayout;
    LinearLayout linBase, linLeft;
    RecyclerView rvListLeft;
    EventProcessAdapter adapterLeft;
    TextureMapView mapView;
    TextView tvEventName, tvCheckAddress, tvFollowCount, tvMenuEvent, tvMenuLaw, tvMenuSanitation, tvMenuSample,
            tvFollowState,tvSupplementImage;
    ImageView iconEventShow, iconFollowOpen, iconMenu;
    LinearLayout linFollow, linFollowClose;
    RecyclerView rvList,rvFollow,rvListMenu;

    EventPointAdapter adapterIngEvent;
    LcFollowPeopleAdapter adapterFollowPeople;
    EventBtnMenuAdapter adapterBtnMenu;
    //弹窗
    LinearLayout linMenuSampleWindow;
    TextView tvSampleSimple , tvSampleDetail , tvSampleVicinity;
    //法律
    RelativeLayout msgLaw;
    ImageView iconLawPhoto ;
    TextView tvLawName, tvLawJob, tvLawPhone, tvLawOrg;
    //环卫
    RelativeLayout msgHw;
    TextView tvHwName, tvHwJob, tvHwPhone, tvHwOrg;
    ImageView iconHwPhoto;
    LinearLayout linHwNavigation, linHwTrack;
    //车辆
    FrameLayout msgCar;
    TextView tvCarPlate, tvCarState, tvCarType, tvCarDriver, tvCarTeam, tvCarTime, tvCarMile, tvCarSpeed, tvCarAddress;
    //样本
    FrameLayout msgSample;
    LinearLayout linSampleSiteType;
    TextView tvSampleSiteType, tvSampleName, tvSampleDutyPerson, tvSampleAddress, tvSampleTime, tvSampleDate;

    SensorManager sensorManager; //方向传感器
    List<LcSampleListBean> sampleListBeans;
    List<LcSampleStyleConfigBean> sampleListStyleBeans;
    List<LcSampleListBean> sampleTodayRecordList;
    /**
     * Map wrapper used without null checks by camera moves, screenshot sharing, the location
     * button and changeEventLocation; only onDestroy checks it for null.
     */
    CommonGaoDeAMap gaodeAmap;
    Marker markersFollowOwnBg;
    Marker markersFollowOwnPhoto;

    //采样图标选中
    Marker markerSampleSelected;

    /**
     * Marker whose detail card is open; onCarMsgClick and onLawTrack act only when its attached
     * object has the expected type, so a car action taken while another kind of card is open does
     * nothing.
     */
    Marker bigMarker;

    /**
     * Latest follower reply. changeEventLocation needs both this and processBean before it centers
     * on a follower or a process row, and every event switch nulls both so the camera is centered
     * again for the new event.
     */
    private LcFollowEventListBean followBean;
    /**
     * Latest process reply; a null reply is stored as an empty LcEventProcessBean, so
     * changeEventLocation can still go on and find no rows.
     */
    private LcEventProcessBean processBean;
    /**
     * Image URLs waiting to be attached to the event. Camera results, the -1304 event and photo
     * uploads fill it, and supplementImage submits the whole list. The list is cleared when that
     * submit succeeds, when the event changes and when the image chooser opens.
     */
    private List<String> supplementImageList = new ArrayList<>();
    /**
     * Request code passed with the camera route; onActivityResult matches it only when resultCode
     * is 1, not RESULT_OK.
     */
    private int PHOTO_TAG = 0x5a;

    //是否有关闭事件的权限
    private boolean hasPermission;
    /**
     * Intent of the keep-alive service started when the app goes to the background while
     * following. It is kept so onForeground can stop that same service; until the first start it
     * is null, and the stop is skipped.
     */
    private Intent lcKeepAliveService;

    /**
     * 样本显示模式：
     * -1无
     * 0简单监测
     * 1详细监测
     */
    int sampleModel = -1;

    /**
     * Button labels that double as state: changeFollowStateStyle(0) shows FOLLOW_STATE_FINISH
     * while following, any other type shows FOLLOW_STATE_START, and the rest of the class reads
     * the state back from tvFollowState's text.
     */
    private final String FOLLOW_STATE_START = "开始跟进" ,FOLLOW_STATE_FINISH = "结束跟进";

    /**
     * Sent as the angle field by reportLocation; this class never changes it, so it is reported as
     * -1 unless a subclass updates it. markerDirection is sent as "" while it is empty.
     */
    float markerAngle = - 1;
    String markerDirection ;

    /**
     * Sample cluster overlay; removeClusterOverlayS destroys it and sets it to null.
     */
    LcClusterOverlayS mClusterOverlayS;

    List<Marker> markersFollow = new ArrayList<>() ,markersEvent = new ArrayList<>() ,markersLaw = new ArrayList<>() ,
            markersHwWorker = new ArrayList<>() ,markersHwManager = new ArrayList<>(),
            markersHwTeams = new ArrayList<>() ,markersHwCar = new ArrayList<>() ,samplePoints = new ArrayList<>()
            ,sampleLineStartPoints = new ArrayList<>(),sampleAreaPoint = new ArrayList<>(),samplePointsTodayRecord = new ArrayList<>();
    List<Polyline> samplePolylines = new ArrayList<>();
    List<Polygon> samplePolygons = new ArrayList<>();

    /**
     * Main follower from the latest follower reply, meaning the entry whose isMain equals "1". The
     * navigate menu item uses it; it is nulled on event switch and when the follower list comes
     * back empty.
     */
    private LcFollowEventListBean.EmployeeInfoListBean mainBean;

    /**
     * 间隔请求
     */
    io.reactivex.disposables.Disposable taskInterval;

    /**
     * Millisecond stamps of the last request for each refresh; the INTERVAL_ fields are periods in
     * seconds. intervalTask refreshes once the absolute span in whole seconds reaches the period:
     * a stamp at 10 000 ms and a tick at 41 000 ms give 31, which is at least 30.
     */
    private long intervalIngEvent = 0;
    private long INTERVAL_ING_EVENT = 30;
    private long intervalFollow = 0;
    private long INTERVAL_FOLLOW = 30;
    private long intervalProcess = 0;
    private long INTERVAL_PROCESS = 30;
    private long intervalUploadLocation = 0;
    /**
     * This and INTERVAL_FOLLOW are both replaced by the APP_REPORT_RATE dictionary value; the
     * other periods stay at 30 seconds.
     */
    private long INTERVAL_UPLOAD_LOCATION = 30;
    //事件
    private long intervalEvent = 0;
    private long INTERVAL_EVENT = 30;
    //法律法规
    private long intervalLaw = 0;
    private long INTERVAL_LAW = 30;
    //环卫工人
    private long intervalHwWorker = 0;
    private long INTERVAL_HW_WORKER = 30;
    //环卫班长
    private long intervalHwManager = 0;
    private long INTERVAL_HW_MANAGER = 30;
    //环卫机动队
    private long intervalHwTeams = 0;
    private long INTERVAL_HW_TEAMS = 30;
    //车辆
    private long intervalCar = 0;
    private long INTERVAL_CAR = 30;
    //今日样本检测
    private long intervalTodayRecordSample = 0;
    private long INTERVAL_TODAY_RECORD_SAMPLE = 30;
    //各图层的勾选和绘制状态
    boolean isCheckEvent, isDrawEvent, isDrawLaw, isCheckLaw, isCheckHwWorker, isCheckHwManager, isCheckHwTeam, isCheckCar, isCheckSample,
            isDrawFollow, isDrawWorker, isDrawManager, isDrawTeam, isDrawCar, isDrawSample, isClickIngEvent,isDrawTodaySample;
    private boolean isCheckSampleVicinity;

    /**
     * Layer data passed to the subclass drawers. After an empty reply the Hw and car lists become
     * null rather than empty, while the event and law lists take the reply exactly as it arrives.
     */
    List<LcNotCloseEventListBean> listEvent = new ArrayList<>();
    List<LcLawListBean> listLaw = new ArrayList<>();
    List<LcEmpList> listHwWorker = new ArrayList<>();
    List<LcEmpList> listHwManager = new ArrayList<>();
    List<LcEmpList> listHwTeams = new ArrayList<>();
    List<LcCarList> listCars = new ArrayList<>();

    /**
     * Set once the camera has been centered for the current event, so later follower or process
     * replies don't keep moving the map; reset on every event switch and follow change.
     */
    private boolean isLocationEvent = false;

    final float MAX_ZOOM = 18;
    /**
     * Lowest zoom allowed in detailed sample mode; choosing that mode below it moves the camera to
     * 15 around the current target.
     */
    final float MAX_ZOOM_SAMPLE = 15;
    /**
     * Selected event. It starts from the intent extra, which is null if absent, and is set to ""
     * when the in-progress list no longer holds it. Most request methods return early while it is
     * empty.
     */
    private String eventId = "";
    private String eventCode = "";
    private String eventSubmitName = "";

    /**
     * Foreground flag kept by appStatusChangedListener. While it is false, intervalTask skips most
     * refreshes, but location upload and follower refresh keep running.
     */
    private boolean isAppShow = true;
    /**
     * 查询样本点范围
     */
    private String sampleQueryRange = "100000";

    /**
     * Asks for APP_REPORT_RATE; the "dictionary" reply sets the periods for location upload and
     * follower refresh.
     */
    public void dictionary() {
        Map<String, Object> params = new HashMap<>();
        //查询参数type: APP_REPORT_RATE APP上报频率 SELECT_PERIPHERY_SAMPLE_RADIUS 列表查询样本半径
        params.put("dataType", "APP_REPORT_RATE");

        mPresenter.dictionary(params, "dictionary");
    }
    /**
     * Asks for SELECT_PERIPHERY_SAMPLE_RADIUS; the reply replaces sampleQueryRange, which is
     * handed to SampleDialog.
     */
    public void dictionarySampleRange() {
        Map<String, Object> params = new HashMap<>();
        //查询参数type: APP_REPORT_RATE APP上报频率 SELECT_PERIPHERY_SAMPLE_RADIUS 列表查询样本半径
        params.put("dataType", "SELECT_PERIPHERY_SAMPLE_RADIUS");

        mPresenter.dictionary(params, "dictionarySampleRange");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_lc_map_realtime;
    }

    /**
     * Order matters. Views are bound first because every later step uses them, eventId is read
     * from the intent before any request needs it, and the adapters are built after initMap. The
     * label starts as FOLLOW_STATE_START until the in-progress list reports that the user follows
     * the event.
     */
    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);

        initViews();
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        if (getIntent() != null) {
            eventId = getIntent().getStringExtra("eventId");
        }
        initMap();
        initAdapterLeft();
        initAdapterIngList();
        initAdapterMenu();
        initFollowPeopleAdapter();

        changeFollowStateStyle(1);
    }

    /**
     * In this class mapView is assigned only in initViews, which initEventAndData calls; the guard
     * skips the map's onCreate if that has not run by the time super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    /**
     * Follower list. Tapping a follower centers the camera on them and asks the server to make
     * them the main follower. Taps are ignored without close permission, which the
     * hasClosePermission reply sets.
     */
    private void initFollowPeopleAdapter() {
        rvFollow.setLayoutManager(new LinearLayoutManager(this));
        adapterFollowPeople = new LcFollowPeopleAdapter(this);
        rvFollow.setAdapter(adapterFollowPeople);

        adapterFollowPeople.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            if(!hasPermission){
                return;
            }
            LcFollowEventListBean.EmployeeInfoListBean bean = adapterFollowPeople.getItem(position);
            LatLng latLng = new LatLng(bean.getLat(), bean.getLon());
            gaodeAmap.animateCamera(latLng);

            // The setMainFollow reply calls getFollowEventLists, which redraws the followers with
            // the new main one.
            setMainFollow(bean.getUserCode() ,bean.getRealName());
        });
    }

    /**
     * Sends projectId, eventId and the login's employer name under tag "userView"; called at start
     * and on each event switch.
     */
    public void userView() {
        String projectId = SPUtils.getInstance().getString("projectId", "");
        LoginBean bean = Storage.getInstance().getLoginInfo();
        Map<String, Object> params = new HashMap<>();

        params.put("projectId", projectId);
        params.put("htEventId", eventId);
        params.put("userName", StrUtil.getDefaultValue(bean.getEmployerName()));

        mPresenter.userView(params, "userView");
    }

    /**
     * Type 1 shows FOLLOW_STATE_START on the green base colour. Any other value, 0 for example,
     * shows FOLLOW_STATE_FINISH on hex FF5306, which the rest of the class reads as "following".
     */
    private void changeFollowStateStyle(int type) {
        if (type == 1) {
            //开始跟进
            tvFollowState.setText(FOLLOW_STATE_START);
            tvFollowState.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this,R.color.base_color_75D126));
        } else {
            //结束跟进
            tvFollowState.setText(FOLLOW_STATE_FINISH);
            tvFollowState.setBackgroundColor(Color.parseColor("#FF5306"));
        }
    }

    /**
     * Timer variant of getFollowEventList. The stamp is taken before the eventId check, so with no
     * event the timer still waits a full period instead of trying again every second.
     */
    public void getFollowEventLists() {
        intervalFollow = System.currentTimeMillis();
        if (StringUtils.isEmpty(eventId)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("eventId", eventId);

        mPresenter.getFollowEventLists(params, "getFollowEventLists");
    }

    /**
     * Same parameters as getFollowEventLists but a different presenter method; both replies run
     * the same follower handling in showResult.
     */
    public void getFollowEventList() {
        intervalFollow = System.currentTimeMillis();
        if (StringUtils.isEmpty(eventId)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("eventId", eventId);

        mPresenter.getFollowEventList(params, "getFollowEventList");
    }

    /**
     * Stamps the in-progress timer and loads the in-progress events. The reply can clear eventId
     * and finish the page when the current event is not in the list.
     */
    public void getEventIngList() {
        intervalIngEvent = System.currentTimeMillis();
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        mPresenter.getEventIngList(params, "getEventIngList");
    }
    /**
     * Timer variant. Its reply keeps processBean, followBean and isLocationEvent, so the camera is
     * not centered again.
     */
    public void getEventIngLists() {
        intervalIngEvent = System.currentTimeMillis();
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        mPresenter.getEventIngLists(params, "getEventIngLists");
    }

    /**
     * true goes through getEventProcess, whose reply also scrolls to the newest row; false goes
     * through getEventProcesss and only replaces the rows. The stamp is taken before the
     * empty-eventId check, as in getFollowEventLists.
     */
    public void getEventProcessList(boolean isShowDialog) {
        intervalProcess = System.currentTimeMillis();
        if (StringUtils.isEmpty(eventId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("eventId", eventId);
        // Page 1 with limit 9999 fetches the whole timeline in one page.
        params.put("page", 1);
        params.put("limit", 9999);
        if (isShowDialog) {
            mPresenter.getEventProcess(params, "getEventProcess");
        }else{
            mPresenter.getEventProcesss(params, "getEventProcesss");
        }
    }

    /**
     * 环提事件
     */
    private void initAdapterIngList() {
        // Tapping an in-progress event switches the page to it. The ids and follow style come from
        // the row, the cached follower, process and camera state is reset, and the process,
        // followers and userView are requested again.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapterIngEvent = new EventPointAdapter(this);
        rvList.setAdapter(adapterIngEvent);
        adapterIngEvent.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Images picked for the previous event must not be attached to the new one.
            supplementImageList.clear();
            adapterIngEvent.setPosition(position);
            LcEventIngListBean bean = adapterIngEvent.getItem(position);
            tvEventName.setText(StrUtil.getDefaultValue(bean.getEventCode(), ""));

            eventId = bean.getId();
            eventCode = bean.getEventCode();
            eventSubmitName = bean.getReportPersonName();
            // The list is visible when a row is tapped, so this call closes it.
            onPointShowChange();
            if (bean.isUserIsFollowup()) {
                //跟进中
                changeFollowStateStyle(0);
            } else {
                changeFollowStateStyle(1);
            }
            tvCheckAddress.setText("");

            // Nulling these makes changeEventLocation wait for fresh replies for the new event
            // before it centers.
            mainBean = null;
            processBean = null;
            followBean = null;

            isLocationEvent = false;
            getEventProcessList(true);
            removeFollowMarkers();
            getFollowEventList();
            userView();
        });
    }

    /**
     * 事件过程
     */
    private void initAdapterLeft() {
        // Process timeline; item taps are only debounced and do nothing else.
        rvListLeft.setLayoutManager(new LinearLayoutManager(this));
        adapterLeft = new EventProcessAdapter(this);
        rvListLeft.setAdapter(adapterLeft);
        adapterLeft.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
        });
    }

    /**
     * Subclass hook, run after the views are bound and before the adapters are built.
     */
    public abstract void initMap();

    /**
     * Runs start-up in order: close permission, report rate, in-progress list, sensor, then every
     * layer switched on and requested, sample data, the one-second timer, sample radius and
     * userView. Each initial layer request stamps its timer, so the first tick leaves those layers
     * alone. Location upload, still stamped 0, fires at once, and so do follower and process
     * refresh unless a reply has already stamped them.
     */
    @Override
    public void isStart() {
        //注册监听器
        AppUtils.registerAppStatusChangedListener(appStatusChangedListener);

        //检测关闭事件的权限
        Map<String, Object> params = new HashMap<>();
        // The reply sets hasPermission, which gates follower taps and the close-event menu entry.
        mPresenter.hasClosePermission(params, "hasClosePermission");

        //上报频率
        dictionary();
        //进入首先加载
        isClickIngEvent = false;
        // With isClickIngEvent false, the reply neither reports an empty list nor opens the list.
        getEventIngList();

        //创建方向传感器
        createSensor();

        //把状态设置为已勾选
        isCheckEvent = true;
        tvMenuEvent.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_circle_75d126));
        tvMenuEvent.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        getNotCloseEventList();

        //把状态设置为已勾选
        isCheckLaw = true;
        tvMenuLaw.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_circle_a182fb));
        tvMenuLaw.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        getLawList();

        //把状态设置为已勾选
        isCheckHwWorker = true;
        // The Hw strip items start checked in initAdapterMenu, so these flags match them.
        getEmpList(1);

        //把状态设置为已勾选
        isCheckHwManager = true;
        getEmpList(2);

        //把状态设置为已勾选
        isCheckHwTeam = true;
        getEmpList(3);

        //把状态设置为已勾选
        isCheckCar = true;
        getCarList();

        // Colours the Hw button from the strip items, which initAdapterMenu has already filled.
        changeHwBg();

        //把状态设置为已勾选
        isCheckSample = true;
        changeSampleBg1();
        // Draws samples from the cache or starts the config-then-list request chain; today's
        // records are requested alongside.
        getSampleKeepInfo();
        getTodayRecordSampleList(true);

        //每秒检查一次各项定时请求
        taskInterval = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // observeOn puts every tick on the main thread, so intervalTask and the
                        // requests it issues share fields with the click handlers without crossing
                        // threads.
                        intervalTask();
                    }
                });

        dictionarySampleRange();

        userView();
    }

    /**
     * 获取样本监测框配置数据
     */
    private void getSampleStyleConfig() {
        // First step of the sample chain; the "getSampleStyleConfig" reply calls getSampleList
        // when the config is not empty.
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        mPresenter.getSampleStyleConfig(params, "getSampleStyleConfig");
    }

    /**
     * 获取样本监测框数据
     */
    private void getSampleList() {
        // Second step; the "getSampleList" reply caches the list and calls createSampleAreas2.
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        mPresenter.getSampleList(params, "getSampleList");
    }
    /**
     * 获取今日样本监测记录数据
     */
    private void getTodayRecordSampleList(boolean isShowPorgress) {
        // Both branches use tag "getTodayRecordSampleList", so one reply branch serves both the
        // first load and the timer.
        intervalTodayRecordSample = System.currentTimeMillis();
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        if (isShowPorgress) {
            mPresenter.getTodayRecordSampleList(params, "getTodayRecordSampleList");
        }else{
            mPresenter.getTodayRecordSampleLists(params, "getTodayRecordSampleList");
        }
    }

    /**
     * Draws straight away only when both caches are non-empty; otherwise the whole chain reloads,
     * starting with the config.
     */
    private void getSampleKeepInfo() {
        if (ObjectUtils.isEmpty(sampleListStyleBeans) || ObjectUtils.isEmpty(sampleListBeans)) {
            getSampleStyleConfig();
        } else {
            createSampleAreas2();
        }
    }

    /**
     * Colours the sample button from isCheckSample alone, unlike changeSampleBg, which goes by
     * sampleModel.
     */
    private void changeSampleBg1() {
        if (isCheckSample) {
            tvMenuSample.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_circle_75d126));
            tvMenuSample.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        } else {
            tvMenuSample.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_circle_d7dadb));
            tvMenuSample.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_8A9399));
        }
    }

    /**
     *
     * @param type 0 简单 1 详细
     */
    private void changeSampleBg(int type) {
        // Tapping a mode toggles it: tapping the active mode sets sampleModel back to -1, and
        // tapping the other mode replaces it. With sampleModel 0, tapping detail gives 1 and greys
        // simple; tapping simple instead gives -1.
        if(type == 0){
            //简单
            tvSampleDetail.setTextColor(androidx.core.content.ContextCompat.getColor(this,R.color.base_color_8A9399));
            if (sampleModel == 0) {
                tvSampleSimple.setTextColor(androidx.core.content.ContextCompat.getColor(this,R.color.base_color_8A9399));
                sampleModel = -1;
            } else {
                tvSampleSimple.setTextColor(androidx.core.content.ContextCompat.getColor(this,R.color.base_color_65AA2A));
                sampleModel = 0;
            }
        }else if (type == 1){
            //详细
            tvSampleSimple.setTextColor(androidx.core.content.ContextCompat.getColor(this,R.color.base_color_8A9399));
            if (sampleModel == 1) {
                tvSampleDetail.setTextColor(androidx.core.content.ContextCompat.getColor(this,R.color.base_color_8A9399));
                sampleModel = -1;
            } else {
                tvSampleDetail.setTextColor(androidx.core.content.ContextCompat.getColor(this,R.color.base_color_65AA2A));
                sampleModel = 1;
            }
        }

        //图标颜色刷新
        if (sampleModel == -1 && !isCheckSampleVicinity ) {
            // The button turns grey when no mode is active and vicinity is off; otherwise it is
            // green.
            tvMenuSample.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_circle_d7dadb));
            tvMenuSample.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_8A9399));
        } else {
            tvMenuSample.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_circle_75d126));
            tvMenuSample.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * While following, going to the background starts LcKeepAliveService, and coming back stops it
     * and deletes its notification. isAppShow is updated for intervalTask in both cases.
     */
    private Utils.OnAppStatusChangedListener appStatusChangedListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            isAppShow = true;
            if (StringUtils.equals(FOLLOW_STATE_FINISH, tvFollowState.getText().toString()) &&
                    lcKeepAliveService != null) {
                stopService(lcKeepAliveService);
                //清除通知
                LcAliveNotificationUtil.deleteNotification(AbsLcMapRealtimeActivity.this);
            }
        }

        @Override
        public void onBackground(Activity activity) {
            isAppShow = false;
            if (StringUtils.equals(FOLLOW_STATE_FINISH, tvFollowState.getText().toString())) {
                lcKeepAliveService = new Intent(AbsLcMapRealtimeActivity.this, LcKeepAliveService.class);
                startService(lcKeepAliveService);
            }
        }

    };

    /**
     * Runs every second on the main thread. Each block compares its stamp with now in whole
     * seconds, and the request it calls takes a new stamp. Location upload is the exception: it is
     * stamped here because reportLocation does not stamp.
     */
    private void intervalTask() {
        long intervalCur = System.currentTimeMillis();

        //进行中事件列表刷新
        if (isAppShow &&
                Math.abs(TimeUtils.getTimeSpan(intervalIngEvent, intervalCur, 1000)) >= INTERVAL_ING_EVENT) {
            getEventIngLists();
        }

        //位置上传频率
        if (Math.abs(TimeUtils.getTimeSpan(intervalUploadLocation, intervalCur, 1000)) >= INTERVAL_UPLOAD_LOCATION) {
            intervalUploadLocation = intervalCur;
            reportLocation();
        }

        //跟进人员
        if (Math.abs(TimeUtils.getTimeSpan(intervalFollow, intervalCur, 1000)) >= INTERVAL_FOLLOW) {
            // Follower refresh runs even in the background, unlike the in-progress and process
            // refreshes.
            getFollowEventLists();
        }

        //过程刷新
        if (isAppShow &&
                Math.abs(TimeUtils.getTimeSpan(intervalProcess, intervalCur, 1000)) >= INTERVAL_PROCESS) {
            getEventProcessList(false);
        }

        // Layer refreshes also need the layer to be checked, so an unchecked layer stays removed.
        if (isAppShow && isCheckEvent && Math.abs(TimeUtils.getTimeSpan(intervalEvent, intervalCur, 1000)) >= INTERVAL_EVENT) {
            getNotCloseEventLists();
        }
        if (isAppShow && isCheckLaw && Math.abs(TimeUtils.getTimeSpan(intervalLaw, intervalCur, 1000)) >= INTERVAL_LAW) {
            //法律法规
            getLawLists();
        }
        if (isAppShow && isCheckHwWorker && Math.abs(TimeUtils.getTimeSpan(intervalHwWorker, intervalCur, 1000)) >= INTERVAL_HW_WORKER) {
            getEmpLists(1);
        }
        if (isAppShow && isCheckHwManager && Math.abs(TimeUtils.getTimeSpan(intervalHwManager, intervalCur, 1000)) >= INTERVAL_HW_MANAGER) {
            getEmpLists(2);
        }
        if (isAppShow && isCheckHwTeam && Math.abs(TimeUtils.getTimeSpan(intervalHwTeams, intervalCur, 1000)) >= INTERVAL_HW_TEAMS) {
            getEmpLists(3);
        }
        if (isAppShow && isCheckCar && Math.abs(TimeUtils.getTimeSpan(intervalCar, intervalCur, 1000)) >= INTERVAL_CAR) {
            getCarLists();
        }
        if (isAppShow && isCheckSample && Math.abs(TimeUtils.getTimeSpan(intervalTodayRecordSample, intervalCur, 1000)) >= INTERVAL_TODAY_RECORD_SAMPLE) {
            getTodayRecordSampleList(false);
        }
    }


    /**
     * 关闭事件
     */
    private void closeEvent() {
        // Needs an event. Sends the user's name (employer name, else nick name) and the stored
        // location, together with projectId and eventId.
        if (ObjectUtils.isEmpty(eventId)) {
            return;
        }
        String projectId = SPUtils.getInstance().getString("projectId", "");
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        String reportPersonName = StrUtil.getDefaultValue(loginBean.getEmployerName(), loginBean.getNickName());
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();

        Map<String, Object> params = new HashMap<>();
        //	String	上报人姓名
        params.put("reportPersonName", reportPersonName);
        params.put("eventLon", locationInfo.getLon());
        params.put("eventlat", locationInfo.getLat());
        params.put("eventAddress", locationInfo.getAddress());
        params.put("projectId", projectId);
        params.put("eventId", eventId);

        mPresenter.closeEvent(params, "closeEvent");
    }

    /**
     * Needs a selected in-progress row. followUpType is "1" to start and "0" to end; the reply
     * branch reads the button label to tell which of the two succeeded.
     */
    private void followEvent(boolean isFollow) {
        if (ObjectUtils.isEmpty(adapterIngEvent.getData()) || adapterIngEvent.getPosition() == -1) {
            ToastUtils.show("请先选择需跟进的环提事件");
            return;
        }

        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        String reportPersonName = StrUtil.getDefaultValue(loginBean.getEmployerName(), loginBean.getNickName());
        String projectId = SPUtils.getInstance().getString("projectId", "");
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();

        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("eventId", eventId);

        //	String	处理人姓名
        params.put("handleUserName", reportPersonName);
        params.put("eventLon", locationInfo.getLon());
        params.put("eventlat", locationInfo.getLat());
        params.put("eventAddress", locationInfo.getAddress());

        //0为取消跟进，1为开始跟进
        params.put("followUpType", isFollow ? "1" : "0");

        mPresenter.followEvent(params, "followEvent");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    /**
     * Unregisters the status listener, then calls destroyClean and tears down the map wrapper;
     * EventBus is unregistered last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        AppUtils.unregisterAppStatusChangedListener(appStatusChangedListener);

        // Subclass cleanup runs before the map is destroyed.
        destroyClean();

        if (gaodeAmap != null) {
            gaodeAmap.amapDestory();
        }
        if(!ObjectUtils.isEmpty(sensorManager)){
            //传感器的销毁
            sensorManager =null;
        }

        EventBusUtils.unregister(this);
    }

    /**
     * Subclass teardown hook, called by onDestroy before gaodeAmap.amapDestory.
     */
    public abstract void destroyClean();

    /**
     * Removes the sample polygons; called with the other sample removers whenever sample display
     * is turned off.
     */
    public abstract void removeSamplePolygons();

    public abstract void removeSamplePolyLines();

    /**
     * Two result paths. resultCode 1 with PHOTO_TAG returns one already uploaded image in "data".
     * RESULT_OK with request code 66 returns local paths in "outputList" that still have to be
     * compressed and uploaded. Each new image triggers a submit of all pending URLs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            if (requestCode == PHOTO_TAG) {
                UploadBean bean = (UploadBean) data.getSerializableExtra("data");
                if (TextUtils.isEmpty(bean.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    // An empty URL is refused with a toast; any other URL joins the pending list.
                    supplementImageList.add(bean.getUrl());
                    if (!ObjectUtils.isEmpty(supplementImageList)) {
                        supplementImage();
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 66) {
                List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
                if (CollectionUtils.isEmpty(outputList)) {
                    return;
                }
                handlePhoto(outputList);
            }
        }
    }

    /**
     * Most images the local selector lets the user pick at once.
     */
    private int maxSelectPhoto = 3;

    /**
     * 处理图片
     */
    private void handlePhoto(List<String> selectList) {
        // Compresses the chosen files and then uploads them; the "uploadPhotos" reply appends
        // their URLs and calls supplementImage.
        if (CollectionUtils.isEmpty(selectList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        // 200 is passed as the compression size argument. On error the dialog closes and nothing
        // is uploaded.
        LuBanUtils.getInstance().compress(atys, selectList, 200, new LuBanUtils.LuBanCallbackListener() {

            @Override
            public void onError(Throwable error) {
                getDialog().dismiss();
                ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
            }

            @Override
            public void onSuccess(List<File> fileList) {
                getDialog().dismiss();
                if (CollectionUtils.isNotEmpty(fileList)) {
                    // An empty compressed list uploads nothing.
                    List<MultipartBody.Part> files = FileUtil.file2Parts(fileList);
                    mPresenter.uploadPhotos(files, "uploadPhotos");
                }

            }
        });
    }

    /**
     * 补充图片
     */
    private void supplementImage() {
        // Wraps each pending URL in an AttachmentListBean and submits the list with the user's
        // name, stored location, projectId and eventId. The reply clears the list and reloads the
        // process.
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        String reportPersonName = StrUtil.getDefaultValue(loginBean.getEmployerName(), loginBean.getNickName());
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        String projectId = SPUtils.getInstance().getString("projectId", "");

        List<AttachmentListBean> fileCodes = new ArrayList<>();
        for (String url : supplementImageList) {
            AttachmentListBean fileCode = new AttachmentListBean();
            fileCode.setAttachmentUrl(url);
            fileCodes.add(fileCode);
        }
        Map<String, Object> params = new HashMap<>();
        //	String	上报人姓名
        params.put("reportPersonName", reportPersonName);
        params.put("eventLon", locationInfo.getLon());
        params.put("eventlat", locationInfo.getLat());
        params.put("eventAddress", locationInfo.getAddress());
        params.put("projectId", projectId);
        params.put("eventId", eventId);
        params.put("attachmentList", fileCodes);

        mPresenter.supplementImage(params, "supplementImage");

    }

    /**
     * The reply resets intervalIngEvent to 0, so the next tick reloads the in-progress list with
     * the new name.
     */
    private void updateEventName(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("eventId", eventId);
        params.put("eventName", name);
        mPresenter.updateEventName(params, "updateEventName");
    }

    /**
     * Leaving is refused while following.
     */
    public void onPageReturn() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.equals(FOLLOW_STATE_FINISH, tvFollowState.getText().toString())) {
            ToastUtils.show("请先停止跟进");
            return;
        }
        finish();
    }

    /**
     * Closes the floating panels, then shows the share dialog: items 0 and 1 share a map
     * screenshot, item 2 shares a web link.
     */
    public void onPageShare() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        hideHwMenuWindow();
        hideSampleMenuWindow();
        hideMarkerDetailInfo();
        //分享弹窗，微信分享逻辑
        LcShareDialog lcShareDialog = new LcShareDialog(this);
        lcShareDialog.setShowSharePhoto(true);
        lcShareDialog.setOnItemClickListener(new LcShareDialog.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The screenshot is taken only after the storage permission group is granted.
                if (position == 0 || position == 1) {
                    //地图截图分享
                    PermissionUtil.requestPermission(atys, Permission2MessageUtils.LOCATION_TIPS, new IPermissionService() {
                        @Override
                        public void success() {
                            AbsLcMapRealtimeActivity.this.getDialog("加载中...").show();
                            AMap.OnMapScreenShotListener listener = new AMap.OnMapScreenShotListener() {
                                // Only the two-argument callback below is handled.
                                @Override
                                public void onMapScreenShot(Bitmap bitmap) {
                                }

                                @Override
                                public void onMapScreenShot(Bitmap bitmap, int i) {
                                    // A null screenshot closes the loading dialog and shares
                                    // nothing.
                                    if (bitmap == null) {
                                        hiddenDialog();
                                        return;
                                    }
                                    try {
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                                        // Each screenshot is saved as a PNG in the external cache
                                        // folder, named yyyyMMddHHmmss; two shots taken within the
                                        // same second therefore get the same file name.
                                        String path = AbsLcMapRealtimeActivity.this.getExternalCacheDir() + "/lc_share_screen/" + sdf.format(new Date()) + ".png";
                                        FileUtils.createOrExistsFile(path);
                                        FileOutputStream fos = new FileOutputStream(path);
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                        try {
                                            fos.flush();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            fos.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        // The thumbnail bytes come from a 4:3 centre crop
                                        // compressed to at most 102400 bytes; only the
                                        // mini-program share uses them.
                                        byte[] bytes = ImageUtils.compressByQuality(BitmapUtil.centerCrop4To3(bitmap), 102400, true);
                                        hiddenDialog();
                                        // Item 0 sends the full bitmap to a WeChat session. Item 1
                                        // sends a mini-program card whose page path carries
                                        // projectId and eventId and whose title carries eventCode.
                                        if (position == 0) {
                                            // 打开微信分享图片
                                            WeChatUtil.openSharePics(AbsLcMapRealtimeActivity.this,
                                                    SendMessageToWX.Req.WXSceneSession, bitmap, "");
                                        } else if (position == 1) {
                                            //分享微信小程序
                                            String pagePath = "pages/huanti/huanti?projectId="
                                                    + SPUtils.getInstance().getString("projectId", "")
                                                    + "&eventId=" + eventId;
                                            String title = "环提进行中 " + eventCode;

                                            WeChatUtil.shareLcMiniProgram(AbsLcMapRealtimeActivity.this,
                                                    SendMessageToWX.Req.WXSceneSession, pagePath, title, bytes);
                                        }
                                    } catch (FileNotFoundException e) {
                                        hiddenDialog();
                                        e.printStackTrace();
                                    }
                                }
                            };
                            // Starts the asynchronous screenshot; the listener above handles the
                            // result.
                            gaodeAmap.mAMap.getMapScreenShot(listener);

                        }
                    }, com.yanzhenjie.permission.Permission.Group.STORAGE);

                } else if (position == 2) {
                    //获取h5分享链接
                    String s = "/longcheng/LcMapRealtimeActivity";
                    // The in-app route is Base64-encoded with URL_SAFE and NO_WRAP so it fits in
                    // one query value, with no '+', '/' or line breaks.
                    s = Base64.encodeToString(s.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
                    // The link carries projectId, eventId and the encoded route, and is shared
                    // with eventCode as its description.
                    String htmlUrl = "https://share.example/h5/appCallDist/index.html" +
                            "?h5launch=ButlerDetailVC" +
                            "&androidlaunch=htevent" +
                            "&projectId="+
                            SPUtils.getInstance().getString("projectId", "")+
                            "&eventId="+
                            eventId+
                            "&isHasLocation=true"+
                            "&jumpPage="+s;
                    //分享h5链接
                    WeChatUtil.shareLcH5(AbsLcMapRealtimeActivity.this,
                            htmlUrl, "环提事件", eventCode);
                }
            }
        });
        lcShareDialog.show();
    }

    /**
     * Opens the process drawer after closing the floating panels.
     */
    public void onTimeProcess() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        hideHwMenuWindow();
        hideSampleMenuWindow();
        hideMarkerDetailInfo();
        //打开事件过程抽屉
        drawerLayout.openDrawer(linLeft);
    }

    /**
     * The panels close even when the tap is debounced, because the hides run before the
     * double-click check.
     */
    public void onDrawerRight() {
        hideSampleMenuWindow();
        hideHwMenuWindow();
        hideMarkerDetailInfo();
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        drawerLayout.closeDrawer(linLeft);
    }

    /**
     * Toggles the in-progress list and is blocked while following. When there are no rows yet, it
     * reloads with isClickIngEvent true so the reply can open the list or report that none exist.
     */
    public void onPointShow() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        hideHwMenuWindow();
        hideSampleMenuWindow();
        hideMarkerDetailInfo();

        if (StringUtils.equals(FOLLOW_STATE_FINISH, tvFollowState.getText().toString())) {
            ToastUtils.show("请先停止跟进");
            return;
        }
        if (ObjectUtils.isEmpty(adapterIngEvent.getData())) {
            isClickIngEvent = true;
            getEventIngList();
        } else {
            onPointShowChange();
        }
    }

    /**
     * Flips the list's visibility and the arrow icon together.
     */
    private void onPointShowChange() {
        if (rvList.getVisibility() == View.VISIBLE) {
            iconEventShow.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_down));
            rvList.setVisibility(View.GONE);
        } else {
            iconEventShow.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_up));
            rvList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The empty check keeps the target index from becoming -1.
     */
    private void smoothScrollToBottom() {
        if (rvListLeft == null || ObjectUtils.isEmpty(adapterLeft.getData())) {
            return;
        }
        rvListLeft.smoothScrollToPosition(adapterLeft.getData().size() - 1);
    }

    /**
     * Same behaviour as onDrawerRight.
     */
    public void onCloseDrawer() {
        hideSampleMenuWindow();
        hideHwMenuWindow();
        hideMarkerDetailInfo();
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        drawerLayout.closeDrawer(linLeft);
    }

    /**
     * Needs an event. Clears pending images, then offers camera or gallery: the camera route
     * reports back through onActivityResult with PHOTO_TAG, and the gallery starts
     * ImageSelectorActivity for up to maxSelectPhoto images.
     */
    public void onSupplementImage() {
        hideSampleMenuWindow();
        hideHwMenuWindow();
        hideMarkerDetailInfo();
        if (StringUtils.isEmpty(eventId)) {
            ToastUtils.show("缺少事件id");
            return;
        }
        supplementImageList.clear();
        BottomChooseDialogs bottomChooseDialogs = new BottomChooseDialogs(this);
        bottomChooseDialogs.show();
        bottomChooseDialogs.cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomChooseDialogs.dismiss();
                PermissionUtil.requestPermission(atys, getResources().getString(R.string.permission_camera), () -> {
                    Postcard card = ARouter.getInstance().build("/common/CameraXPubActivity")
                            .withInt("setType", 20)
                            .withInt("eventTag", 20);
                    // Passing PHOTO_TAG makes the camera result arrive in onActivityResult.
                    card.navigation(atys, PHOTO_TAG);
                }, PermissionData.Group.CAMERA);

            }
        });
        bottomChooseDialogs.photoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomChooseDialogs.dismiss();
                // With storage already granted the selector opens at once; otherwise an
                // explanation dialog comes first, and the selector opens after the grant.
                if (com.yanzhenjie.permission.AndPermission.hasPermissions(AbsLcMapRealtimeActivity.this, PermissionData.Group.STORAGE)) {
                    ImageSelectorActivity.start(AbsLcMapRealtimeActivity.this, maxSelectPhoto, 1,
                            false, true, true);
                } else {
                    PubDialog pubDialog = new PubDialog(AbsLcMapRealtimeActivity.this);
                    pubDialog.setTitle(Permission2MessageUtils.STORAGE_TTL)
                            .setMessage(Permission2MessageUtils.STORAGE_TO_TIPS)
                            .setConfirmCallback(() -> {
                                pubDialog.dismiss();
                                PermissionUtil.requestPermission(atys,
                                        Permission2MessageUtils.CAMERA_TTL, () -> {
                                            ImageSelectorActivity.start(atys, maxSelectPhoto, 1,
                                                    false, true, true);
                                        }, PermissionData.Group.STORAGE);
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Back is swallowed with a toast while following, matching onPageReturn.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (StringUtils.equals(FOLLOW_STATE_FINISH, tvFollowState.getText().toString())) {
                ToastUtils.show("请先停止跟进");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Collapses the follower list and shows the open icon in its place.
     */
    public void onFollowClose() {
        rvFollow.setVisibility(View.GONE);
        iconFollowOpen.setVisibility(View.VISIBLE);
        linFollowClose.setVisibility(View.GONE);
    }

    public void onFollowOpen() {
        rvFollow.setVisibility(View.VISIBLE);
        iconFollowOpen.setVisibility(View.GONE);
        linFollowClose.setVisibility(View.VISIBLE);
    }

    /**
     * When not following, Android Q and later first ask for background location, then show a
     * confirmation. When following, a dialog confirms ending it.
     */
    public void onFollowState() {
        hideSampleMenuWindow();
        hideHwMenuWindow();
        hideMarkerDetailInfo();
        if (StringUtils.equals(FOLLOW_STATE_START, tvFollowState.getText().toString())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PermissionUtil.requestPermission(ActivityUtils.getTopActivity(), "是否开启后台定位权限", () -> {
                    startFollow();
                }, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"});
            } else {
                startFollow();
            }
        } else {
            PubDialog dialog = new PubDialog(this);
            dialog.setTitle("提示").setMessage("是否结束当前事件的跟进")
                    .setConfirm("确认").setCancel("取消")
                    .setConfirmCallback(() -> {
                        dialog.dismiss();
                        //结束跟进
                        followEvent(false);
                    })
                    .setCancelCallback(() -> {
                        dialog.dismiss();
                    }).show();
        }
    }

    /**
     * Confirmation before followEvent(true); cancel only closes the dialog.
     */
    private void startFollow() {
        PubDialog dialog = new PubDialog(this);
        dialog.setTitle("提示").setMessage("是否开始当前事件的跟进")
                .setConfirm("确认").setCancel("取消")
                .setConfirmCallback(() -> {
                    //跟进环提事件
                    dialog.dismiss();
                    followEvent(true);
                })
                .setCancelCallback(() -> {
                    dialog.dismiss();
                }).show();
    }

    /**
     * Item 0 renames the event, item 1 closes it after confirmation, and item 2 opens navigation
     * to the main follower unless there is none or it is the user.
     */
    public void onIconMenuPop() {
        List<String> strings = new ArrayList<>();
        strings.add("修改名称");
        if (hasPermission) {
            strings.add("关闭事件");
        }
        new LcMenuPopWindow(this, hasPermission, (pos -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (pos == 0) {

                // The rename dialog starts from eventCode; its callback sends the new name.
                LcUpdateEventNameDialog dialog = new LcUpdateEventNameDialog(this, eventCode, (sampleNameNew) -> {
                    //请求接口修改事件名称
                    updateEventName(sampleNameNew);
                });
                dialog.show();
            } else if (pos == 1) {
                hideHwMenuWindow();
                hideSampleMenuWindow();
                hideMarkerDetailInfo();
                //关闭事件
                PubDialog dialog = new PubDialog(this);
                dialog.setTitle("提示").setMessage("您确定环提人员已离开龙城，且要关闭此次环提吗？")
                        .setConfirm("确认").setCancel("取消")
                        .setConfirmCallback(() -> {
                            // closeEvent returns early without eventId, but the dialog is
                            // dismissed either way.
                            closeEvent();
                            dialog.dismiss();
                        })
                        .setCancelCallback(() -> {
                            dialog.dismiss();
                        });
                dialog.show();
            } else if (pos == 2) {
                //导航到当前跟进人
                LoginBean loginBean = Storage.getInstance().getLoginInfo();
                if(mainBean == null){
                    ToastUtils.show("当前事件跟进人数据为空！");
                    return;
                }
                // Compares the main follower's employee id with the login's employer id.
                if (loginBean != null && StringUtils.equals(mainBean.getEmployeeId(), loginBean.getEmployerId())) {
                    ToastUtils.show("当前跟进人是自己，无需进行导航！");
                    return;
                }
                PermissionUtil.requestPermission(this,
                        Permission2MessageUtils.LOCATION_TIPS, new IPermissionService() {
                            @Override
                            public void success() {
                                ARouter.getInstance().build("/longcheng/LcMapNavigationActivity")
                                        .withString("eventId", eventId)
                                        .navigation();
                            }
                        }, PermissionData.Group.LOCATION);
            }
        })).showAsDropDown(iconMenu, -15, 0, 5);
    }

    /**
     * --------------------工具/模块窗口显示刷新操作
     */
    public void hideSampleMenuWindow() {
        linMenuSampleWindow.setVisibility(View.GONE);
    }

    public void hideHwMenuWindow(){
        rvListMenu.setVisibility(View.GONE);
    }

    /**
     * Hides every marker detail card; most handlers call this together with the two menu hides
     * before acting.
     */
    public void hideMarkerDetailInfo() {
        msgHw.setVisibility(View.GONE);
        msgLaw.setVisibility(View.GONE);
        msgCar.setVisibility(View.GONE);
        msgSample.setVisibility(View.GONE);
    }

    public void onRelSampleMsg() {

    }

    /**
     * Binds the views and routes clicks. Several views share one handler that branches on view id,
     * so a new id must also be added to that handler.
     */
    private void initViews() {
        linBase = findViewById(R.id.lin_base);
        drawerLayout = findViewById(R.id.drawer_layout);
        linLeft = findViewById(R.id.lin_left);
        rvListLeft = findViewById(R.id.rv_list_left);
        tvSupplementImage = findViewById(R.id.tv_supplement_image);
        mapView = findViewById(R.id.map_view);

        tvEventName = findViewById(R.id.tv_event_name);
        iconEventShow = findViewById(R.id.icon_event_show);
        rvList = findViewById(R.id.rv_list);
        linFollow = findViewById(R.id.lin_follow);
        tvFollowCount = findViewById(R.id.tv_follow_count);
        iconFollowOpen = findViewById(R.id.icon_follow_open);
        linFollowClose = findViewById(R.id.lin_follow_close);
        rvFollow = findViewById(R.id.rv_follow);
        tvCheckAddress = findViewById(R.id.tv_check_address);
        tvMenuEvent = findViewById(R.id.tv_menu_event);
        tvMenuLaw = findViewById(R.id.tv_menu_law);
        tvMenuSanitation = findViewById(R.id.tv_menu_sanitation);
        rvListMenu = findViewById(R.id.rv_list_menu);
        tvMenuSample = findViewById(R.id.tv_menu_sample);
        linMenuSampleWindow = findViewById(R.id.lin_menu_sample_window);
        tvSampleSimple = findViewById(R.id.tv_sample_simple);
        tvSampleDetail = findViewById(R.id.tv_sample_detail);
        tvSampleVicinity = findViewById(R.id.tv_sample_vicinity);
        tvFollowState = findViewById(R.id.tv_follow_state);
        msgHw = findViewById(R.id.rel_hw_msg);
        tvHwName = findViewById(R.id.tv_hw_name);
        tvHwJob = findViewById(R.id.tv_hw_job);
        tvHwPhone = findViewById(R.id.tv_hw_phone);
        tvHwOrg = findViewById(R.id.tv_hw_org);
        iconHwPhoto = findViewById(R.id.icon_hw_photo);
        linHwNavigation = findViewById(R.id.lin_hw_navigation);
        linHwTrack = findViewById(R.id.lin_hw_track);

        msgLaw = findViewById(R.id.rel_law_msg);
        iconLawPhoto = findViewById(R.id.icon_law_photo);
        tvLawName = findViewById(R.id.tv_law_name);
        tvLawJob = findViewById(R.id.tv_law_job);
        tvLawPhone = findViewById(R.id.tv_law_phone);
        tvLawOrg = findViewById(R.id.tv_law_org);
        msgCar = findViewById(R.id.fl_car_msg);
        tvCarPlate = findViewById(R.id.tv_car_plate);
        tvCarState = findViewById(R.id.tv_car_state);
        tvCarType = findViewById(R.id.tv_car_type);
        tvCarDriver = findViewById(R.id.tv_car_driver);
        tvCarTeam = findViewById(R.id.tv_car_team);
        tvCarTime = findViewById(R.id.tv_car_time);
        tvCarMile = findViewById(R.id.tv_car_mile);
        tvCarSpeed = findViewById(R.id.tv_car_speed);
        tvCarAddress = findViewById(R.id.tv_car_address);
        msgSample = findViewById(R.id.rel_sample_msg);
        linSampleSiteType = findViewById(R.id.lin_sample_site_type);
        tvSampleSiteType = findViewById(R.id.tv_sample_site_type);
        tvSampleName = findViewById(R.id.tv_sample_name);
        tvSampleDutyPerson = findViewById(R.id.tv_sample_duty_person);
        tvSampleAddress = findViewById(R.id.tv_sample_address);
        tvSampleTime = findViewById(R.id.tv_sample_time);
        tvSampleDate = findViewById(R.id.tv_sample_date);

        iconMenu = findViewById(R.id.icon_menu_pop);

        findViewById(R.id.lin_return).setOnClickListener(view -> onPageReturn());
        findViewById(R.id.icon_share).setOnClickListener(view -> onPageShare());
        iconMenu.setOnClickListener(view -> onIconMenuPop());
        //跟进人员打开关闭
        findViewById(R.id.lin_follow_open).setOnClickListener(view -> onFollowOpen());
        findViewById(R.id.lin_follow_close).setOnClickListener(view -> onFollowClose());
        findViewById(R.id.lin_event_point).setOnClickListener(view -> onPointShow());
        findViewById(R.id.rel_times).setOnClickListener(view -> onTimeProcess());

        tvMenuEvent.setOnClickListener(this::onMenu);
        tvMenuLaw.setOnClickListener(this::onMenu);
        tvMenuSanitation.setOnClickListener(this::onMenu);
        tvMenuSample.setOnClickListener(this::onMenu);

        findViewById(R.id.lin_menu_location).setOnClickListener(this::onMenu);
        findViewById(R.id.lin_menu_sample).setOnClickListener(this::onMenu);

        tvSampleSimple.setOnClickListener(this::onSampleWindow);
        tvSampleDetail.setOnClickListener(this::onSampleWindow);
        tvSampleVicinity.setOnClickListener(this::onSampleWindow);

        //事件过程抽屉
        findViewById(R.id.rel_drawer_right).setOnClickListener(view -> onDrawerRight());
        //置顶置底相同功能
        findViewById(R.id.icon_to_top).setOnClickListener(this::onDrawerToTop);
        // Both arrows go to onDrawerToTop, which branches on the id.
        findViewById(R.id.icon_to_bottom).setOnClickListener(this::onDrawerToTop);
        findViewById(R.id.lin_close_drawer).setOnClickListener(view -> onCloseDrawer());

        tvLawPhone.setOnClickListener(view -> {
            onLawCallPhone();
        });
        msgLaw.setOnClickListener(view -> onRelLawMsg());
        //法律法规追踪
        findViewById(R.id.tv_law_track).setOnClickListener(view -> onLawTrack());
        //车辆
        findViewById(R.id.lin_car_phone).setOnClickListener(this::onCarMsgClick);
        findViewById(R.id.lin_car_track).setOnClickListener(this::onCarMsgClick);
        //车辆导航
        findViewById(R.id.lin_car_nav).setOnClickListener(this::onCarMsgClick);
        //样本监测
        findViewById(R.id.tv_sample_duty_person).setOnClickListener(this::onSampleMsgClick);
        findViewById(R.id.lin_sample_nav).setOnClickListener(this::onSampleMsgClick);

        //补充图片
        tvSupplementImage.setOnClickListener(view -> onSupplementImage());

        tvFollowState.setOnClickListener(view -> onFollowState());
    }

    public void onRelLawMsg() {

    }

    public void onLawTrack() {
        if (bigMarker != null) {
            Object obj = bigMarker.getObject();
            if (obj instanceof LcEmpList) {
            }
        }
    }

    public void onRelHwMsg() {

    }

    public void onFlCarMsg() {
    }

    /**
     * Acts on the selected sample marker's LcSampleListBean: the person field dials the duty
     * phone, and the nav button starts navigation to the marker's position.
     */
    public void onSampleMsgClick(View v) {
        if (markerSampleSelected != null) {
            Object obj = markerSampleSelected.getObject();
            if (obj instanceof LcSampleListBean) {
                LcSampleListBean entity = (LcSampleListBean) obj;
                if (v.getId() == R.id.tv_sample_duty_person) {
                    //负责人电话
                    try {
                        List<LcPhoneBean> phoneNameBeans = new ArrayList<>();
                        if (!StringUtils.isEmpty(entity.getDutyPhone())) {
                            // dutyMan and dutyPhone are comma-separated lists paired by index. For
                            // example, "A,B" with "p1,p2" gives two entries and a chooser. Empty
                            // phone slots are skipped. A phone with no name at its index gets an
                            // empty name.
                            String[] dutyMens = (entity.getDutyMan() == null ? "" : entity.getDutyMan()).split(",");
                            String[] dutyPhones = entity.getDutyPhone().split(",");
                            if (dutyMens != null && dutyMens.length > 0
                                    && dutyPhones != null && dutyPhones.length > 0) {
                                for (int i = 0; i < dutyPhones.length; i++) {
                                    if (!StringUtils.isEmpty(dutyPhones[i])) {
                                        LcPhoneBean phoneNameBean = new LcPhoneBean();
                                        phoneNameBean.setName(i < dutyMens.length ? dutyMens[i] : "");
                                        phoneNameBean.setPhone(dutyPhones[i]);
                                        phoneNameBeans.add(phoneNameBean);
                                    }
                                }
                            }
                        }
                        // One number is dialled directly, several open a chooser, and none does
                        // nothing.
                        if (phoneNameBeans.size() == 1) {
                            //直接拨打
                            PhoneUtils.dial(phoneNameBeans.get(0).getPhone());
                        } else if (phoneNameBeans.size() > 1) {
                            //选择拨打电话
                            MySelectDialog dialog = new MySelectDialog<LcPhoneBean>(this);
                            dialog.setSearchShow(false);
                            dialog.setEtHintText("");
                            dialog.setData(phoneNameBeans);
                            dialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                                @Override
                                public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int pos) {
                                    PhoneUtils.dial(((LcPhoneBean) data.get(pos)).getPhone());
                                }
                            });
                            dialog.show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (v.getId() == R.id.lin_sample_nav) {
                    //导航
                    if(markerSampleSelected.getPosition() == null){
                        return;
                    }
                    // Navigation uses the marker's position and labels it with the sample's
                    // address.
                    NavigationUtils.navigationMap(this,
                            markerSampleSelected.getPosition().latitude,
                            markerSampleSelected.getPosition().longitude,
                            entity.getAddress());
                }
            }
        }
    }

    /**
     * After changeSampleBg flips sampleModel, a mode that is now active is drawn, while a mode
     * just turned off clears every sample layer and the detail card.
     */
    public void onSampleWindow(View v){
        hideSampleMenuWindow();
        hideHwMenuWindow();
        hideMarkerDetailInfo();
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }

        if(v.getId() == R.id.tv_sample_simple){
            changeSampleBg(0);

            if(sampleModel == 0){
                getSampleKeepInfo();
            }else{
                msgSample.setVisibility(View.GONE);
                removeClusterOverlayS();
                removeSamplePoints();
                removeSamplePointsToday();
                removeSamplePolyLines();
                removeSampleLineStartPoints();
                removeSampleAreaPoint();
                removeSamplePolygons();
            }
        }else if(v.getId() == R.id.tv_sample_detail){
            changeSampleBg(1);

            // Detail mode needs zoom 15 or more; at zoom 12 the camera moves to 15 with the same
            // target. This runs before the mode check, so it also happens when detail is being
            // turned off.
            if(gaodeAmap.mAMap.getCameraPosition().zoom < MAX_ZOOM_SAMPLE){
                LatLng curLatLng = gaodeAmap.mAMap.getCameraPosition().target;
                gaodeAmap.changeCameraLocation(curLatLng, MAX_ZOOM_SAMPLE);
            }
            if(sampleModel == 1){
                getSampleKeepInfo();
            }else{
                msgSample.setVisibility(View.GONE);
                removeClusterOverlayS();
                removeSamplePoints();
                removeSamplePointsToday();
                removeSamplePolyLines();
                removeSampleLineStartPoints();
                removeSampleAreaPoint();
                removeSamplePolygons();
            }
        }else if(v.getId() == R.id.tv_sample_vicinity){
            // The vicinity option only shows a toast here.
            ToastUtils.show("开发中");
        }
    }

    /**
     * Each branch closes the other floating panels. The event, law and sample toggles are ignored
     * while their isDraw flag is true.
     */
    public void onMenu(View v) {
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        if (v.getId() == R.id.tv_menu_event) {
            hideHwMenuWindow();
            hideSampleMenuWindow();
            hideMarkerDetailInfo();
            //事件-标记 取反，正在绘制直接返回不处理
            if(isDrawEvent){
                return;
            }
            // Checking refetches the layer and the reply redraws it; unchecking removes the
            // markers at once.
            isCheckEvent = !isCheckEvent;
            if (isCheckEvent) {
                tvMenuEvent.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_circle_75d126));
                tvMenuEvent.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
                getNotCloseEventList();
            } else {
                tvMenuEvent.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_circle_d7dadb));
                tvMenuEvent.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_8A9399));
                removeEventMarkers();
            }

        } else if (v.getId() == R.id.tv_menu_law) {
            hideHwMenuWindow();
            hideSampleMenuWindow();
            hideMarkerDetailInfo();
            //法律-标记 取反
            if(isDrawLaw){
                return;
            }
            isCheckLaw = !isCheckLaw;
            if (isCheckLaw) {
                tvMenuLaw.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_circle_a182fb));
                tvMenuLaw.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
                getLawList();
            } else {
                tvMenuLaw.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_circle_d7dadb));
                tvMenuLaw.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_8A9399));
                removeLawMarkers();
            }

        } else if (v.getId() == R.id.tv_menu_sanitation) {
            hideSampleMenuWindow();
            hideMarkerDetailInfo();
            //环卫
            if(rvListMenu.getVisibility() == View.VISIBLE){
                // The Hw button only opens or closes the item strip; the strip items toggle the
                // layers.
                rvListMenu.setVisibility(View.GONE);
            }else{
                rvListMenu.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.tv_menu_sample) {
            hideHwMenuWindow();
            // The sample centre marker is removed before the isDrawSample check, so it goes even
            // when the toggle is then ignored.
            removeSampleCenterMarker();
            hideMarkerDetailInfo();
            //监测-标记 取反
            if(isDrawSample){
                return;
            }
            isCheckSample = !isCheckSample;
            changeSampleBg1();
            if (isCheckSample) {
                getSampleKeepInfo();
            } else {
                msgSample.setVisibility(View.GONE);
                removeClusterOverlayS();
                removeSamplePoints();
                removeSamplePointsToday();
                removeSamplePolyLines();
                removeSampleLineStartPoints();
                removeSampleAreaPoint();
                removeSamplePolygons();
            }

        } else if (v.getId() == R.id.lin_menu_location) {
            hideHwMenuWindow();
            hideSampleMenuWindow();
            hideMarkerDetailInfo();

            // Recenters on the user if location succeeded, otherwise asks for permission again.
            if (gaodeAmap.getLocationIsSuccessful()) {
                gaodeAmap.changeCameraLocation();
            } else {
                //重新授权
                gaodeAmap.showPermissionDialog(true);
            }
        } else if (v.getId() == R.id.lin_menu_sample) {
            //环提补录
            hideHwMenuWindow();
            hideSampleMenuWindow();
            hideMarkerDetailInfo();
            if (StringUtils.isEmpty(eventId)) {
                ToastUtils.show("缺少事件id");
                return;
            }
            // SampleDialog gets eventId and the dictionary radius; on confirm, the process and
            // today's records are reloaded.
            SampleDialog dialog = new SampleDialog(this, eventId,sampleQueryRange);
            dialog.setOnConfirmCallback((LcAreaSampleListBean bean) -> {
                getEventProcessList(true);
                getTodayRecordSampleList(true);
            });
            dialog.show();
        }
    }

    /**
     * Acts on bigMarker's LcCarList: dial the driver, open the track route with the plate, or
     * navigate.
     */
    public void onCarMsgClick(View v) {
        if (bigMarker != null) {
            Object obj = bigMarker.getObject();
            if (obj instanceof LcCarList) {
                LcCarList entity = (LcCarList) obj;
                if (v.getId() == R.id.lin_car_phone) {
                    //电话
                    if (!StringUtils.isEmpty(entity.getDriverContact())) {
                        PhoneUtils.dial(entity.getDriverContact());
                    }
                } else if (v.getId() == R.id.lin_car_track) {
                    //轨迹
                    ARouter.getInstance().build("/contacts/carTrackActivityTo")
                            .withString("license", entity.getVehLicense())
                            .navigation();
                } else if (v.getId() == R.id.lin_car_nav) {
                    //车辆导航
                    if (!StringUtils.isEmpty(entity.getVcpShiftLat()) && !StringUtils.isEmpty(entity.getVcpShiftLon())) {
                        // Latitude and longitude are strings; both must be non-empty before they
                        // are parsed.
                        NavigationUtils.navigationMap(this,
                                Double.parseDouble(entity.getVcpShiftLat()),
                                Double.parseDouble(entity.getVcpShiftLon()), entity.getPositionAddress());
                    }
                }

            }
        }
    }

    /**
     * Closes the panels, then scrolls the process list to the first row or, through
     * smoothScrollToBottom, to the last.
     */
    public void onDrawerToTop(View v) {
        hideSampleMenuWindow();
        hideHwMenuWindow();
        hideMarkerDetailInfo();
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.icon_to_top) {
            rvListLeft.smoothScrollToPosition(0);
        } else if (v.getId() == R.id.icon_to_bottom) {
            smoothScrollToBottom();
        }
    }

    /**
     * Dials the number shown on the law card, if there is one.
     */
    public void onLawCallPhone() {
        if (!StringUtils.isEmpty(tvLawPhone.getText().toString())) {
            PhoneUtils.dial(tvLawPhone.getText().toString());
        }
    }

    /**
     * Main-thread EventBus handler. Code -1304 carries one UploadBean, whose URL joins the pending
     * list and triggers a submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType anyEventType) {
        if (-1304 == anyEventType.getEventCode()) {
            UploadBean obj = (UploadBean) anyEventType.getAnyData();
            supplementImageList.add(obj.getUrl());
            if (!ObjectUtils.isEmpty(supplementImageList)) {
                supplementImage();
            }
        }
    }

    /**
     * 查询事件
     */
    public void getNotCloseEventList() {
        // Stamps the event-layer timer. Both variants use tag "getNotCloseEventList", so one reply
        // branch draws either result.
        intervalEvent = System.currentTimeMillis();
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        mPresenter.notCloseEventList(params, "getNotCloseEventList");
    }
    public void getNotCloseEventLists() {
        intervalEvent = System.currentTimeMillis();
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        mPresenter.notCloseEventLists(params, "getNotCloseEventList");
    }

    /**
     * 查询法律法规
     */
    public void getLawList() {
        // As with the event layer, both law variants use tag "getLawList".
        intervalLaw = System.currentTimeMillis();
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        mPresenter.getLawList(params, "getLawList");
    }

    public void getLawLists() {
        intervalLaw = System.currentTimeMillis();
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        mPresenter.getLawLists(params, "getLawList");
    }

    /**
     * 查询环卫人员 1工人 2班长 3机动队
     */
    public void getEmpList(int type) {
        // type 1, 2 or 3 picks which timer to stamp, and the tag becomes "getEmpList" plus the
        // type, so type 2 gives "getEmpList2", which the manager branch handles. Any other type
        // stamps nothing and matches no branch.
        if (type == 1) {
            intervalHwWorker = System.currentTimeMillis();
        } else if (type == 2) {
            intervalHwManager = System.currentTimeMillis();
        } else if (type == 3) {
            intervalHwTeams = System.currentTimeMillis();
        }

        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("typeOfWorker", type);
        mPresenter.getEmpList(params, "getEmpList" + type);
    }

    /**
     * Timer variant; the tags "getEmpLists1" to "getEmpLists3" have their own branches that do the
     * same work.
     */
    public void getEmpLists(int type) {
        if (type == 1) {
            intervalHwWorker = System.currentTimeMillis();
        } else if (type == 2) {
            intervalHwManager = System.currentTimeMillis();
        } else if (type == 3) {
            intervalHwTeams = System.currentTimeMillis();
        }

        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("typeOfWorker", type);
        mPresenter.getEmpLists(params, "getEmpLists" + type);
    }

    /**
     * 查询车辆
     */
    public void getCarList() {
        // Stamps the car timer; the reply tag differs from the timer variant's, but both branches
        // do the same work.
        intervalCar = System.currentTimeMillis();
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        mPresenter.getCarList(params, "getCarList");
    }

    public void getCarLists() {
        intervalCar = System.currentTimeMillis();
        String projectId = SPUtils.getInstance().getString("projectId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        mPresenter.getCarLists(params, "getCarLists");
    }

    /**
     * The Hw button is green while any item in the strip is checked.
     */
    private void changeHwBg() {
        List<LcHwMenuBean> beans = adapterBtnMenu.getData();
        boolean isCheck = false;
        for (LcHwMenuBean b : beans) {
            if (b.isCheck()) {
                isCheck = true;
                break;
            }
        }
        if (isCheck) {
            tvMenuSanitation.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_circle_75d126));
            tvMenuSanitation.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        } else {
            tvMenuSanitation.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_circle_d7dadb));
            tvMenuSanitation.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_8A9399));
        }
    }

    /**
     * Horizontal strip of four Hw items, hidden at first. Items are matched to layers by label
     * text, so the labels added at the end must match the strings in the click handler.
     */
    private void initAdapterMenu() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvListMenu.setLayoutManager(layoutManager);
        adapterBtnMenu = new EventBtnMenuAdapter(this);
        rvListMenu.setAdapter(adapterBtnMenu);

        rvListMenu.setVisibility(View.GONE);
        adapterBtnMenu.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            LcHwMenuBean bean = adapterBtnMenu.getItem(position);
            // The item flips and is redrawn before its layer flag is updated to match.
            bean.setCheck(!bean.isCheck());
            adapterBtnMenu.notifyItemChanged(position);

            changeHwBg();

            if(StringUtils.equals("工人",bean.getName())){
                //环卫工人
                isCheckHwWorker = bean.isCheck();
                if(bean.isCheck()){
                    getEmpList(1);
                }else{
                    removeHwWorkerMarkers();
                }
            }else if(StringUtils.equals("班长",bean.getName())){
                //环卫班长
                isCheckHwManager = bean.isCheck();
                if(bean.isCheck()){
                    getEmpList(2);
                }else{
                    removeHwManagerMarkers();
                }
            }else if(StringUtils.equals("机动队",bean.getName())){
                //环卫队伍
                isCheckHwTeam= bean.isCheck();
                if(bean.isCheck()){
                    getEmpList(3);
                }else{
                    removeHwTeamsMarkers();
                }
            }else if(StringUtils.equals("车辆",bean.getName())){
                //车辆
                isCheckCar = bean.isCheck();
                if(bean.isCheck()){
                    getCarList();
                }else{
                    removeHwCarMarkers();
                }
            }

        });

        // All four start checked, matching the flags isStart turns on.
        List<LcHwMenuBean> beans = new ArrayList<>();
        beans.add(new LcHwMenuBean("工人", true));
        beans.add(new LcHwMenuBean("班长", true));
        beans.add(new LcHwMenuBean("机动队", true));
        beans.add(new LcHwMenuBean("车辆", true));
        adapterBtnMenu.setNewData(beans);
    }

    /**
     * Subclass hook for the direction sensor, called from isStart.
     */
    public abstract void createSensor();

    /**
     * Forwards saved state to the map view when it is bound.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 实时位置上报
     */
    public void reportLocation() {
        // Reports the stored location with markerDirection (or "") and markerAngle; employeeId and
        // gpsTime are sent empty. Only intervalTask calls it, and intervalTask stamps the timer
        // itself.
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        String direction = "";
        if (!StringUtils.isEmpty(markerDirection)) {
            direction = markerDirection;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("employeeId", "");
        params.put("lat", locationInfo.getLat());
        params.put("lon", locationInfo.getLon());
        params.put("direction", direction);
        params.put("angle", markerAngle);
        params.put("gpsTime", "");
        params.put("address", locationInfo.getAddress());
        mPresenter.reportLocatin(params, "reportLocatin");
    }

    @Override
    public void showResult(Object o) {

    }

    /**
     * Clicking a sample cluster shows the sample card when its first item is non-null; other
     * marker objects are ignored here.
     */
    @Override
    public void getMarkerClick(Marker marker) {
        if (marker != null) {
            Object obj = marker.getObject();
            if (obj != null) {
                if (obj instanceof LcClusterS) {
                    LcClusterS cluster = (LcClusterS) obj;
                    if (ObjectUtils.isEmpty(cluster.mClusterItems)) {
                        return;
                    }
                    LcSampleListBean clusterItem = cluster.mClusterItems.get(0);
                    if (clusterItem == null) {
                        return;
                    }
                    msgSample.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult result) {
    }

    /**
     * Unless isDrawFollow is set, each location fix moves the user's own follower background and
     * photo markers; any exception is printed and dropped.
     */
    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
        //定位成功
        try {
            if (!isDrawFollow) {
                //只更新自己的marker点
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                if (markersFollowOwnBg != null) {
                    markersFollowOwnBg.setPosition(latLng);
                }
                if (markersFollowOwnPhoto != null) {
                    markersFollowOwnPhoto.setPosition(latLng);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void gaodeLocationFailt() {

    }

    /**
     * Centers the camera once per event. While following, it goes to the stored location if that
     * latitude is not 0. Otherwise it waits for both the follower and the process replies, then
     * prefers the main follower. With no followers, it scans process rows from newest to oldest
     * and stops at the first action "4" or "1": actions [1,2,4,3] stop at index 2. If there are
     * followers but none is main, nothing moves and the next reply tries again.
     */
    private void changeEventLocation() {
        if (isLocationEvent) {
            return;
        }

        if (StringUtils.equals(FOLLOW_STATE_FINISH, tvFollowState.getText().toString())) {
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            if (locationInfo != null && locationInfo.getLat() != 0) {
                LatLng latLng = new LatLng(locationInfo.getLat(), locationInfo.getLon());
                gaodeAmap.animateCamera(latLng);
                isLocationEvent = true;
            }
        } else {
            if (followBean == null || processBean == null) {
                return;
            }
            if (!ObjectUtils.isEmpty(followBean.getEmployeeInfoList())) {
                for (LcFollowEventListBean.EmployeeInfoListBean infoListBean : followBean.getEmployeeInfoList()) {
                    if (StringUtils.equals("1", infoListBean.getIsMain())) {
                        LatLng latLng = new LatLng(infoListBean.getLat(), infoListBean.getLon());
                        gaodeAmap.animateCamera(latLng);
                        isLocationEvent = true;
                        return;
                    }
                }
            } else if (!ObjectUtils.isEmpty(processBean.getRows())) {
                for (int i = processBean.getRows().size() - 1; i >= 0; i--) {
                    if (StringUtils.equals("4", processBean.getRows().get(i).getHandleAction())) {
                        // Row coordinates are strings parsed with Double.parseDouble.
                        LatLng latLng = new LatLng(Double.parseDouble(processBean.getRows().get(i).getPositionLat()),
                                Double.parseDouble(processBean.getRows().get(i).getPositionLon()));
                        gaodeAmap.animateCamera(latLng);
                        isLocationEvent = true;
                        break;
                    }
                    if (StringUtils.equals("1", processBean.getRows().get(i).getHandleAction())) {
                        LatLng latLng = new LatLng(Double.parseDouble(processBean.getRows().get(i).getPositionLat()),
                                Double.parseDouble(processBean.getRows().get(i).getPositionLon()));
                        gaodeAmap.animateCamera(latLng);
                        isLocationEvent = true;
                        break;
                    }
                }
            }
        }
    }

//======================跟进===========================

    public abstract void createFollowMarkers(List<LcFollowEventListBean.EmployeeInfoListBean> followPeopleBeansNew);
    /**
     * Called on every event switch and follow change, and when a follower reply comes back empty.
     */
    public abstract void removeFollowMarkers();

//======================事件(绘制，删除)===========================

    //添加事件marker图标
    public abstract void createEventMarkers();
    /**
     * 删除当前所有事件的标记
     */
    public abstract void removeEventMarkers();

//======================法律法规===========================

    //添加法律法规marker图标
    public abstract void createLawMarkers();
    /**
     * 删除当前所有法律的标记
     */
    public abstract void removeLawMarkers();

//======================环卫工人===========================

    //添加工人marker图标
    public abstract void createHwWorkerMarkers();
    //删除工人marker图标
    public abstract void removeHwWorkerMarkers();

//======================环卫班长===========================

    //添加班长marker图标
    public abstract void createHwManagerMarkers();
    //删除班长marker图标
    public abstract void removeHwManagerMarkers();

//======================环卫机动队===========================

    //添加队伍marker图标
    public abstract void createHwTeamsMarkers();
    //删除队伍marker图标
    public abstract void removeHwTeamsMarkers();

//======================环卫车辆===========================

    //添加车辆marker图标
    public abstract void createHwCarMarkers();
    //删除车辆marker图标
    public abstract void removeHwCarMarkers();

//======================样本===========================

    //绘制样本点
    public abstract void createSampleAreas2();

    /**
     * Called by the sample toggle before its isDrawSample check.
     */
    public abstract void removeSampleCenterMarker();

    //绘制 环提补录点
    public abstract void createSampleTodayRecord();
    //删除 环提补录点
    public abstract void removeSampleTodayRecord();

    /**
     * 删除当前所有监测的标记
     */
    public abstract void removeSamplePoints();

    /**
     * Destroys the overlay if there is one and nulls the field, so a second call just assigns null
     * again.
     */
    public void removeClusterOverlayS(){
        if(mClusterOverlayS!=null){
            mClusterOverlayS.onDestroy();
        }
        mClusterOverlayS = null;
    }

    public abstract void removeSampleAreaPoint();

    public abstract void removeSamplePointsToday();

    public abstract void removeSampleLineStartPoints();

    /**
     * Needs an event; sends the chosen follower's code and name.
     */
    public void setMainFollow(String userCode, String realName) {
        if (StringUtils.isEmpty(eventId)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("eventId", eventId);
        params.put("handleUserCode", userCode);
        params.put("handleUserName", realName);

        mPresenter.setMainFollow(params, "setMainFollow");
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * Presenter through which every request in this class goes.
     */
    @Override
    public ILcMapContract.Presenter initPresenter() {
        return new LcMapPresenter();
    }

    @Override
    public void showError(String s) {
        if(StringUtils.equals(s, "followEvent")){
            return;
        }
    }

    /**
     * Central reply router: each request tag has one branch that casts o to the type that request
     * returns. Tags must stay in step with the strings passed by the request methods, and an
     * unmatched tag is ignored.
     */
    @Override
    public void showResult(Object o, String tag) {
        if (StringUtils.equals(tag, "dictionary")) {
            List<LcDictionaryBean> list = (List<LcDictionaryBean>) o;
            if (ObjectUtils.isEmpty(list)) {
                return;
            }
            for (LcDictionaryBean b : list) {
                if (StringUtils.equals(b.getDataType(), "APP_REPORT_RATE") && !StringUtils.isEmpty(b.getDefaultValue())) {
                    // Both periods take the same value in seconds, so "10" makes location upload
                    // and follower refresh run every 10 seconds. Integer.parseInt throws on a
                    // non-numeric value.
                    INTERVAL_UPLOAD_LOCATION = Integer.parseInt(b.getDefaultValue());
                    INTERVAL_FOLLOW = Integer.parseInt(b.getDefaultValue());
                }
            }
        } else if (StringUtils.equals(tag, "dictionarySampleRange")) {
            List<LcDictionaryBean> list = (List<LcDictionaryBean>) o;
            if (ObjectUtils.isEmpty(list)) {
                return;
            }
            // Only the first entry is read.
            if (StringUtils.equals(list.get(0).getDataType(), "SELECT_PERIPHERY_SAMPLE_RADIUS") && !StringUtils.isEmpty(list.get(0).getDefaultValue())) {
                sampleQueryRange = list.get(0).getDefaultValue();
            }
        } else if (StringUtils.equals(tag, "hasClosePermission")) {
            LcClosePermissionBean bean = (LcClosePermissionBean) o;
            // Any value other than "1", null included, means no permission.
            if (StringUtils.equals("1", bean.getCloseHtEvent())) {
                hasPermission = true;
            } else {
                hasPermission = false;
            }
            if (adapterFollowPeople != null) {
                adapterFollowPeople.setHasPermission(hasPermission);
            }
        } else if (StringUtils.equals(tag, "uploadPhotos")) {
            if (o == null) {
                return;
            }
            // Each uploaded URL joins the pending list, then all pending URLs are submitted
            // together.
            List<UploadBean> list = (List<UploadBean>) o;
            if (CollectionUtils.isNotEmpty(list)) {
                for (UploadBean bean : list) {
                    supplementImageList.add(bean.getUrl());
                }
            }
            if (!ObjectUtils.isEmpty(supplementImageList)) {
                supplementImage();
            }
        } else if (StringUtils.equals(tag, "supplementImage")) {
            // On success the pending URLs are cleared and the process is reloaded with the new
            // images.
            supplementImageList.clear();
            getEventProcessList(true);
        } else if (StringUtils.equals(tag, "getEventIngList")) {
            List<LcEventIngListBean> beans = (List<LcEventIngListBean>) o;
            // When the user asked for the list, an empty result is reported and the list collapsed
            // before the page closes below.
            if (isClickIngEvent && ObjectUtils.isEmpty(beans)) {
                ToastUtils.show("当前未查询到进行中的环提事件！");
                rvList.setVisibility(View.GONE);
                iconEventShow.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_down));
            }
            // The selection is cleared and restored only if eventId is still in the list.
            adapterIngEvent.setNewData(beans);
            //上次的选中
            adapterIngEvent.setPosition(-1);
            int currentIndex = -1;
            if (!ObjectUtils.isEmpty(beans)) {
                for (int i = 0; i < beans.size(); i++) {
                    if (StringUtils.equals(eventId, beans.get(i).getId())) {
                        currentIndex = i;
                        break;
                    }
                }
                if (currentIndex != -1) {
                    //选中
                    tvEventName.setText(StrUtil.getDefaultValue(beans.get(currentIndex).getEventCode(), ""));

                    eventId = beans.get(currentIndex).getId();
                    eventCode = beans.get(currentIndex).getEventCode();
                    eventSubmitName = beans.get(currentIndex).getReportPersonName();
                    adapterIngEvent.setPosition(currentIndex);
                    if (beans.get(currentIndex).isUserIsFollowup()) {
                        //跟进中
                        changeFollowStateStyle(0);
                    } else {
                        changeFollowStateStyle(1);
                    }
                    tvCheckAddress.setText("");

                    // Full reset: the event may be new to this page, so the camera is centered
                    // again and the follower markers redrawn.
                    mainBean = null;
                    processBean = null;
                    followBean = null;
                    isLocationEvent = false;
                    getEventProcessList(true);
                    removeFollowMarkers();
                    getFollowEventList();
                    // A load the user asked for also opens the list.
                    if (isClickIngEvent) {
                        onPointShowChange();
                    }
                } else {
                    tvEventName.setText("");

                    eventId = "";
                    eventCode = "";
                    eventSubmitName = "";
                }
            } else {
                tvEventName.setText("");

                eventId = "";
                eventCode = "";
                eventSubmitName = "";
            }
            // If the current event is not in the list, the page ends: state is cleared, -1301 is
            // posted, the main screen is opened if this is the last activity, and the page
            // finishes. The same happens when the page starts without a matching eventId.
            if (ObjectUtils.isEmpty(beans) || currentIndex == -1) {
                ToastUtils.show("当前事件已被关闭");
                adapterIngEvent.setPosition(-1);

                eventId = "";
                eventCode = "";
                eventSubmitName = "";
                tvEventName.setText("");

                changeFollowStateStyle(1);

                //发送eventbus 重新请求
                EventBusUtils.post(-1301);

                //只剩当前页面时回到首页
                if (!ObjectUtils.isEmpty(ActivityUtils.getActivityList()) && ActivityUtils.getActivityList().size() <= 1) {
                    // Opening the main route first leaves a screen in place once this page
                    // finishes.
                    ARouter.getInstance().build("/main_module/mainActivity").navigation();
                }
                finish();
            }
        } else if (StringUtils.equals(tag, "getEventIngLists")) {
            // Timer reply with the same selection logic, but only mainBean is reset and the quiet
            // variants are used, so the camera stays where the user left it.
            List<LcEventIngListBean> beans = (List<LcEventIngListBean>) o;
            adapterIngEvent.setNewData(beans);
            //上次的选中
            adapterIngEvent.setPosition(-1);
            int currentIndex = -1;
            if (!ObjectUtils.isEmpty(beans)) {
                for (int i = 0; i < beans.size(); i++) {
                    if (StringUtils.equals(eventId, beans.get(i).getId())) {
                        currentIndex = i;
                        break;
                    }
                }
                if (currentIndex != -1) {
                    //选中
                    tvEventName.setText(StrUtil.getDefaultValue(beans.get(currentIndex).getEventCode(), ""));

                    eventId = beans.get(currentIndex).getId();
                    eventCode = beans.get(currentIndex).getEventCode();
                    eventSubmitName = beans.get(currentIndex).getReportPersonName();
                    adapterIngEvent.setPosition(currentIndex);
                    if (beans.get(currentIndex).isUserIsFollowup()) {
                        //跟进中
                        changeFollowStateStyle(0);
                    } else {
                        changeFollowStateStyle(1);
                    }
                    tvCheckAddress.setText("");

                    // followBean and processBean are kept here, so centering does not repeat.
                    mainBean = null;
                    getEventProcessList(false);
                    removeFollowMarkers();
                    getFollowEventLists();
                } else {
                    tvEventName.setText("");

                    eventId = "";
                    eventCode = "";
                    eventSubmitName = "";
                }
            } else {
                tvEventName.setText("");

                eventId = "";
                eventCode = "";
                eventSubmitName = "";
            }
            if (ObjectUtils.isEmpty(beans) || currentIndex == -1) {
                ToastUtils.show("当前事件已被关闭");
                adapterIngEvent.setPosition(-1);

                eventId = "";
                eventCode = "";
                eventSubmitName = "";
                tvEventName.setText("");

                changeFollowStateStyle(1);

                //发送eventbus 重新请求
                EventBusUtils.post(-1301);

                //只剩当前页面时回到首页
                if (!ObjectUtils.isEmpty(ActivityUtils.getActivityList()) && ActivityUtils.getActivityList().size() <= 1) {
                    ARouter.getInstance().build("/main_module/mainActivity").navigation();
                }
                finish();
            }
        } else if (StringUtils.equals(tag, "getFollowEventList")) {
            // Fills the follower list and count, centers the camera if that is still due, picks
            // the main follower for the address line and navigation, then redraws or removes the
            // follower markers.
            LcFollowEventListBean bean = (LcFollowEventListBean) o;
            adapterFollowPeople.setNewData(bean.getEmployeeInfoList());
            adapterFollowPeople.setHasPermission(hasPermission);
            if (!ObjectUtils.isEmpty(bean.getEmployeeInfoList())) {
                tvFollowCount.setText("(" + bean.getEmployeeInfoList().size() + ")");
                linFollow.setVisibility(View.VISIBLE);
            } else {
                tvFollowCount.setText("");
                linFollow.setVisibility(View.GONE);
            }

            this.followBean = bean;
            changeEventLocation();

            if (!ObjectUtils.isEmpty(bean.getEmployeeInfoList())) {
                for (LcFollowEventListBean.EmployeeInfoListBean b : bean.getEmployeeInfoList()) {
                    //主跟进
                    if (StringUtils.equals("1", b.getIsMain())) {
                        tvCheckAddress.setText(b.getAddress());

                        // First entry with isMain "1"; if none matches, mainBean keeps its
                        // previous value.
                        this.mainBean = b;

                        break;
                    }
                }
            } else {
                tvCheckAddress.setText("");
                this.mainBean = null;
            }
            //绘制跟进人标记
            if (!ObjectUtils.isEmpty(bean.getEmployeeInfoList())) {
                createFollowMarkers(bean.getEmployeeInfoList());
            } else {
                removeFollowMarkers();
            }

        } else if (StringUtils.equals(tag, "getFollowEventLists")) {
            // Timer reply, handled exactly like "getFollowEventList".
            LcFollowEventListBean bean = (LcFollowEventListBean) o;
            adapterFollowPeople.setNewData(bean.getEmployeeInfoList());
            adapterFollowPeople.setHasPermission(hasPermission);
            if (!ObjectUtils.isEmpty(bean.getEmployeeInfoList())) {
                tvFollowCount.setText("(" + bean.getEmployeeInfoList().size() + ")");
                linFollow.setVisibility(View.VISIBLE);
            } else {
                tvFollowCount.setText("");
                linFollow.setVisibility(View.GONE);
            }

            this.followBean = bean;
            changeEventLocation();

            if (!ObjectUtils.isEmpty(bean.getEmployeeInfoList())) {
                for (LcFollowEventListBean.EmployeeInfoListBean b : bean.getEmployeeInfoList()) {
                    //主跟进
                    if (StringUtils.equals("1", b.getIsMain())) {
                        tvCheckAddress.setText(b.getAddress());

                        this.mainBean = b;

                        break;
                    }
                }
            } else {
                tvCheckAddress.setText("");
                this.mainBean = null;
            }
            //绘制跟进人标记
            if (!ObjectUtils.isEmpty(bean.getEmployeeInfoList())) {
                createFollowMarkers(bean.getEmployeeInfoList());
            } else {
                removeFollowMarkers();
            }
        } else if (StringUtils.equals("setMainFollow", tag)) {
            //设置主跟进人成功
            getFollowEventLists();
        } else if (StringUtils.equals(tag, "getEventProcess")) {
            LcEventProcessBean bean = (LcEventProcessBean) o;
            // A null reply becomes an empty bean, so changeEventLocation still sees a non-null
            // processBean.
            this.processBean = bean != null ? bean : new LcEventProcessBean();
            changeEventLocation();

            if(bean == null){
                return;
            }
            if (ObjectUtils.isEmpty(bean.getRows())) {
                return;
            }
            adapterLeft.setNewData(bean.getRows());
            // Only the dialog variant scrolls to the newest row.
            smoothScrollToBottom();
        } else if (StringUtils.equals(tag, "getEventProcesss")) {
            LcEventProcessBean bean = (LcEventProcessBean) o;
            this.processBean = bean != null ? bean : new LcEventProcessBean();
            changeEventLocation();

            if(bean == null){
                return;
            }
            // Empty rows leave the previous timeline on screen.
            if (ObjectUtils.isEmpty(bean.getRows())) {
                return;
            }
            adapterLeft.setNewData(bean.getRows());
        } else if (StringUtils.equals(tag, "getNotCloseEventList")) {
            // The reply is stored as it arrives, null included, and the subclass draws it.
            listEvent = (List<LcNotCloseEventListBean>) o;
            createEventMarkers();
        } else if (StringUtils.equals(tag, "getLawList")) {
            listLaw = (List<LcLawListBean>) o;
            createLawMarkers();
        } else if (StringUtils.equals(tag, "getEmpList1")) {
            List<LcEmpList> beans = (List<LcEmpList>) o;
            if (ObjectUtils.isEmpty(beans)) {
                // An empty reply nulls the list and removes that layer's markers.
                listHwWorker = null;
                removeHwWorkerMarkers();
                return;
            }
            listHwWorker = beans;
            createHwWorkerMarkers();
        } else if (StringUtils.equals(tag, "getEmpList2")) {
            List<LcEmpList> beans = (List<LcEmpList>) o;
            if (ObjectUtils.isEmpty(beans)) {
                listHwManager = null;
                removeHwManagerMarkers();
                return;
            }
            listHwManager = beans;
            createHwManagerMarkers();
        } else if (StringUtils.equals(tag, "getEmpList3")) {
            List<LcEmpList> beans = (List<LcEmpList>) o;
            if (ObjectUtils.isEmpty(beans)) {
                listHwTeams = null;
                removeHwTeamsMarkers();
                return;
            }
            listHwTeams = beans;
            createHwTeamsMarkers();
        } else if (StringUtils.equals(tag, "getEmpLists1")) {
            List<LcEmpList> beans = (List<LcEmpList>) o;
            if (ObjectUtils.isEmpty(beans)) {
                listHwWorker = null;
                removeHwWorkerMarkers();
                return;
            }
            listHwWorker = beans;
            createHwWorkerMarkers();
        } else if (StringUtils.equals(tag, "getEmpLists2")) {
            List<LcEmpList> beans = (List<LcEmpList>) o;
            if (ObjectUtils.isEmpty(beans)) {
                listHwManager = null;
                removeHwManagerMarkers();
                return;
            }
            listHwManager = beans;
            createHwManagerMarkers();
        } else if (StringUtils.equals(tag, "getEmpLists3")) {
            List<LcEmpList> beans = (List<LcEmpList>) o;
            if (ObjectUtils.isEmpty(beans)) {
                listHwTeams = null;
                removeHwTeamsMarkers();
                return;
            }
            listHwTeams = beans;
            createHwTeamsMarkers();
        } else if (StringUtils.equals(tag, "getCarList")) {
            List<LcCarList> beans = (List<LcCarList>) o;
            if (ObjectUtils.isEmpty(beans)) {
                listCars = null;
                removeHwCarMarkers();
                return;
            }
            listCars = beans;
            createHwCarMarkers();
        } else if (StringUtils.equals(tag, "getCarLists")) {
            List<LcCarList> beans = (List<LcCarList>) o;
            if (ObjectUtils.isEmpty(beans)) {
                listCars = null;
                removeHwCarMarkers();
                return;
            }
            listCars = beans;
            createHwCarMarkers();
        } else if (StringUtils.equals(tag, "getSampleStyleConfig")) {
            //获取到样本监测框配置数据后再查询样本框
            sampleListStyleBeans = (List<LcSampleStyleConfigBean>) o;
            // An empty config ends the chain with a toast.
            if (ObjectUtils.isEmpty(sampleListStyleBeans)) {
                ToastUtils.show("未查询到样本框配置数据");
                return;
            }
            getSampleList();
        } else if (StringUtils.equals(tag, "getSampleList")) {
            //获取到样本监测框数据 进行绘图处理
            sampleListBeans = (List<LcSampleListBean>) o;
            // An empty list gives a toast and nothing is drawn.
            if (ObjectUtils.isEmpty(sampleListBeans)) {
                ToastUtils.show("未查询到样本框数据");
                return;
            }
            createSampleAreas2();
        } else if (StringUtils.equals(tag, "getTodayRecordSampleList")) {
            //获取到环提补录数据 进行绘图处理
            sampleTodayRecordList = (List<LcSampleListBean>) o;
            // Today's records are redrawn on every reply, empty or not.
            createSampleTodayRecord();
        } else if (StringUtils.equals(tag, "followEvent")) {
            // The label tells which action succeeded: FOLLOW_STATE_START means the request started
            // following.
            if (StringUtils.equals(FOLLOW_STATE_START, tvFollowState.getText().toString())) {
                ToastUtils.show("已开始跟进中！");
                changeFollowStateStyle(0);

                //需要清空原始的事件数据和事件标记
                processBean = null;
                // Clearing these caches forces a fresh centering and follower redraw.
                followBean = null;
                isLocationEvent = false;
                //重新获取事件过程
                getEventProcessList(true);
                removeFollowMarkers();
                //重新获取跟进人员
                getFollowEventList();
            } else {
                ToastUtils.show("已结束跟进！");
                changeFollowStateStyle(1);

                //需要清空原始的事件数据和事件标记
                adapterLeft.setNewData(null);
                //直接删除标记
                removeFollowMarkers();
                // Ending clears the timeline and reloads the in-progress list, which closes the
                // page if the event is gone.
                followBean = null;
                processBean = null;
                isLocationEvent = false;
                //重新获取进行中事件
                isClickIngEvent = false;
                getEventIngList();
            }

        } else if (StringUtils.equals(tag, "updateEventName")) {
            // Zero makes the next foreground tick refresh the in-progress list at once; -1308 is
            // posted to other subscribers.
            intervalIngEvent = 0;
            EventBusUtils.post(-1308);
        } else if (StringUtils.equals(tag, "closeEvent")) {
            // Closing resets the follow label, posts -1301 and leaves the page.
            ToastUtils.show("关闭成功");

            hideHwMenuWindow();
            hideSampleMenuWindow();
            hideMarkerDetailInfo();
            //隐藏事件切换窗口
            if (rvList.getVisibility() == View.VISIBLE) {
                iconEventShow.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_down));
                rvList.setVisibility(View.GONE);
            }
            changeFollowStateStyle(1);
            //发送eventbus 重新请求
            EventBusUtils.post(-1301);

            //返回上页
            finish();
        }
    }
}
