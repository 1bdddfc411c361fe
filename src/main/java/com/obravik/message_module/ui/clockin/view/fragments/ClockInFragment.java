/*
 * Runs an attendance clock-in screen on an AMap view. isStart asks the presenter for grid
 * settings; that result draws fence circles and polygons and starts locationUtils, whose location
 * callback requests the clock page detail. The page detail fills shared state
 * (clockPageDetailBean, timeGroupType, clockType, isInArea, workType, timePeriodId, addresses) and
 * renders the clock button, the address line, the period cards and a ticking clock. Taps pass
 * through onViewClickedClockIn, clockInChecks and clockInCheck, or through upDateClock for card
 * updates, and end in submitInitiativeClock or on another screen. saveValue stores the clock
 * context in the "clockIn" preference store so that onEvent can submit when a sticky event
 * arrives.
 */
package com.obravik.message_module.ui.clockin.view.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.services.LocationService;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.DeviceUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StepCountUtils;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.common_library.widgets.amap.CommonGaoDeAMap;
import com.obravik.common_library.widgets.amap.LocationModuleUtil;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.ClockInDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.clockin.adapters.ClockInTimeAdapter;
import com.obravik.message_module.ui.clockin.adapters.GridClockInTimeAdapter;
import com.obravik.message_module.ui.clockin.adapters.IClockInOnClick;
import com.obravik.message_module.ui.clockin.presenter.ClockInPresenter;
import com.obravik.message_module.ui.clockin.presenter.IClockInContract;
import com.obravik.message_module.ui.clockin.view.ClockInActivity;
import com.obravik.message_module.ui.clockin.view.FieldClockInActivity;
import com.obravik.network_library.model.clockin.CheckGridBean;
import com.obravik.network_library.model.clockin.ClockInInfoBean;
import com.obravik.network_library.model.clockin.ClockPageDetailBean;
import com.obravik.network_library.model.clockin.GridClockDetailBean;
import com.obravik.network_library.model.clockin.InitiativeClockBean;
import com.obravik.network_library.model.clockin.PeriodBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import com.yanzhenjie.permission.AndPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能考勤
 */
public class ClockInFragment extends BaseFragment<IClockInContract.Presenter> implements IClockInContract.View, IGaodeLocationListener {
    private String TAG = getClass().getSimpleName();
    /**
     * View references. Each is assigned by initViews (or stays null until it runs), so every
     * method that touches them depends on initData having run first.
     */
    TextView tvTime;
    TextView tvType;
    TextView tvGridType;
    TextView tvGridTime;
    RecyclerView rvClockIn;
    RecyclerView gridRvClockIn;
    RelativeLayout clockIn;
    RelativeLayout gridClockIn;
    TextView tvClockInOk;
    TextView tvClockInNumber;
    TextView tvLack;
    TextView tvLackNumber;
    LinearLayout linClockIns;
    TextView tvUsername;
    TextView tvTimeGroupName;
    HeadImageView headImageView;
    TextView tvUnusualCount;
    TextView tvAddress;
    LinearLayout linClockInTo;
    LinearLayout linTime;
    TextView tvSysTime;
    TextView tvMyTime;
    ImageView imgMyClockIn;
    ImageView imgAddress;
    TextureMapView mapView;
    /**
     * Subscription of the one-second ticker that calls logic(). It is disposed before a new ticker
     * is started in the page-detail handler and again in onDestroy, so at most one ticker from
     * this field advances the clock.
     */
    private Disposable disposable;
    /**
     * Components of the displayed clock. They are seeded from the time string of a page-detail
     * result and then advanced once per second by logic(), so the display runs locally between
     * refreshes instead of asking the server every second.
     */
    private int mSecond = 0;
    private int mMinute = 0;
    private int mHour = 0;
    /**
     * Shared dialog for the location-service prompts in onViewClickedClockIn and locationUtils.
     * Each prompt replaces it with a new instance, and the confirm callback dismisses whichever
     * instance the field holds at that moment.
     */
    PubDialog dialogs = null;
    /**
     * Location tracker created by locationUtils, which destroys any previous instance first.
     * onPause, onResume, onHiddenChanged and onDestroy forward pause, resume and destroy calls to
     * it when it is not null.
     */
    protected LocationService locationService;
    /**
     * Latest position from the LocationService callback, or (0,0) when that fix has an empty
     * latitude or longitude. It stays null until the first fix, yet the clock, update and dialog
     * paths read latitude and longitude from it directly.
     */
    private LatLng mLatLng;

    /**
     * Loading dialog created in isStart. It is dismissed by the first page detail, by showError,
     * by the location-service prompt in locationUtils, or by the 30000 ms timer, whichever comes
     * first.
     */
    private LoadingDialog mDialog;
    /**
     * Step counter from mStepCount. Its callback unregisters it after one reading, and onResume
     * registers it again when the re-read interval has passed.
     */
    private StepCountUtils stepCountUtils;
    TextView tvStatistics;
    //打卡参数
    private String clockCount = "";
    /**
     * Starts as "1" before any page detail arrives. Each page detail replaces it, using an empty
     * string when the server omits the value, and clockInChecks and upDateClock branch on it.
     */
    private String timeGroupType = "1";//考勤组类型(1-普通班制 2-排班制 3-自由班制)
    private String clockType = "";//打卡类型 (1-普通考勤 2-拍照打卡)
    private String workType = "";//休息日类型(1-自动对接 2-强制休息)
    private String isInArea = "";//是否在范围内(1是 0否)
    /**
     * Set just before the system location settings are opened. onResume clears it and calls
     * locationUtils again if the location permission is granted, so location starts once the user
     * comes back from settings.
     */
    private boolean isSettingsTag = false;//从手机设置页返回时的tag
    /**
     * 是否开启网格打卡
     */
    private String gridClock = "0";
    /**
     * 当前地址
     */
    private String address = "";
    /**
     * 打卡参数
     */
    private PeriodBean periodBean;//更新打卡参数时,保存当前的打卡类型,(上班0 下班1)
    private ClockPageDetailBean.TimeCurrentPeriodBean.AddressBean addresses;//打卡范围
    private List<ClockPageDetailBean.TimeGroupCacheEntityBean.AddressesBean> beanList;
    private String addrName = "";//地址名字
    private String timePeriodId = "";//时间组id

    /**
     * False for 15000 ms after a successful clock. While it is false, clockInChecks shows a toast
     * and returns. showError sets it back to true at once, so a failed request does not lock the
     * button.
     */
    private boolean btnTag = true;
    private boolean settingUpTag = false;
    /**
     * True means the next page detail reseeds the displayed clock and restarts the ticker. That
     * handler clears it; a successful clock sets it again, so other refreshes leave the running
     * clock alone.
     */
    private boolean isClock = true;

    /**
     * clockInChecks clears it for fresh clocks and card clicks set it for updates. saveValue
     * persists it and onEvent reads the stored copy, not this field, to decide between an update
     * and a new clock.
     */
    private boolean updateTag = false;//更新打卡的tag
    /**
     * Passed as the last argument of getClockPageDetail. The location callback sets it to false
     * after its first request, so only that request, and a post-pause refresh issued before it,
     * pass true.
     */
    private boolean showTag = true;
    /**
     * Set in onPause. The next location fix then requests page detail unconditionally and clears
     * the flag, skipping the distance edge check for that one fix.
     */
    private boolean onPause = false;//是否在暂停状态

    /**
     * Becomes true after the first step reading and is never cleared here. From then on, onResume
     * re-reads every 150000 ms without checking the activity-recognition permission.
     */
    private boolean stepCountTag = false;//是否已获取步数
    private String stepCountTime = "";//期望不频繁检测步数,记录上次获取步数的时间
    /**
     * Initialised when the fragment object is created. Before any step reading, onResume compares
     * the current time with it, and with ACTIVITY_RECOGNITION granted it retries counting at most
     * once every 150000 ms, resetting this stamp on each retry.
     */
    private String stepCountTimes = DateUtils.getFullNowTime();

    /**
     * Accuracy of the latest in-coverage fix as text. It is written before the grid accuracy
     * filter runs, so a rejected fix still updates this value. Every submission sends it.
     */
    private String locationAccuracy = "";//定位精度

    private String locationType = "";//定位类型

    private String locationTypeStr = "";//定位字字符串

    /**
     * Last page-detail result, null until the first one arrives. clockInCheck, clockInChecks,
     * upDateClock, getLate and the showError paths dereference it, so they rely on at least one
     * page detail having been loaded.
     */
    private ClockPageDetailBean clockPageDetailBean;

    /**
     * Result of the last grid test run by checkGridView. refCheckGrid reads it to colour every
     * shape and checkGridView to choose the grid button label.
     */
    private Boolean checkGrid = false;

    /**
     * Extra tolerance that checkGrid adds to each shape and compares with
     * AMapUtils.calculateLineDistance results. It is set only when grid detail reports gridClock
     * "1", and it stays null until then.
     */
    private Float gridClockLimit;


    /**
     * A value of -1 means no distance has been measured yet. Otherwise it holds the smallest
     * distance to a grid shape found by the latest grid test.
     */
    private Float outGridClockLimit = -1.0f;//范围外打卡的距离

    /**
     * 定位精准度限制
     */
    private Float locationAccuracyLimit = -1.0f;

    //多边形覆盖物
    private List<Polygon> polygonList = new ArrayList<>();
    //线圈覆盖物
    private List<Circle> circleList = new ArrayList<>();
    /**
     * Result dialog shown after a successful clock. Both onPause and onResume dismiss it if it is
     * still showing.
     */
    private ClockInDialog clockInDialogDialog;


    /**
     * Countdown of map location successes in gaodeLocationSuccessful. From 5 the first six
     * successes bring it down to -1, and from the seventh success on each call stops the map's own
     * location.
     */
    private int stopLocationTag = 5;//定位成功后特定次数关闭定位
    /**
     * Edge detector for the address-range check in the location callback. It stays true until a
     * fix within an address range sends a refresh, then false until a fix outside a range sends
     * another, so staying on one side sends no requests.
     */
    private boolean mContains = true;
    /**
     * Adapters created on the first page detail that has periods, then only fed new data. The grid
     * adapter exists only in grid mode.
     */
    private ClockInTimeAdapter adapter;
    private GridClockInTimeAdapter gridClockInTimeAdapter;
    /**
     * Label most recently passed to checkClockInBtn. checkGridView puts it back on the grid button
     * when the device is inside a fence, replacing 网格外打卡.
     */
    private String textName = "";
    /**
     * Map wrapper created in initData with this fragment as its listener. Grid shapes are added
     * through its mAMap, and lifecycle methods pause, resume and destroy it.
     */
    protected CommonGaoDeAMap gaodeAmap;
    /**
     * 是否在国外定位
     */
    private Boolean externalTag = false;

    /**
     * Fragments need a public no-argument constructor so the platform can recreate them.
     */
    public ClockInFragment() {
    }

    @Override
    public int bindLayout() {
        return R.layout.message_fragment_clock_in;
    }


    /**
     * Views are looked up in initData through initViews instead of here.
     */
    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    /**
     * The presenter reports results through showResult(Object, String) using the tag passed with
     * each request, and reports failures through showError.
     */
    @Override
    public IClockInContract.Presenter initPresenter() {
        return new ClockInPresenter();
    }


    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Shows the info row, the address row and the period list only for holders of their permission
     * codes. INVISIBLE, not GONE, keeps their layout space.
     */
    @Override
    public void doBusiness() {
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0150003")) {
            linInf.setVisibility(View.VISIBLE);
        } else {
            linInf.setVisibility(View.INVISIBLE);
        }
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0150004")) {
            linAddress.setVisibility(View.VISIBLE);
        } else {
            linAddress.setVisibility(View.INVISIBLE);
        }
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0150005")) {
            rvClockIn.setVisibility(View.VISIBLE);
        } else {
            rvClockIn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void isStart() {
        MLog.e(TAG, "===============isStart==============");
        // Registration is needed for onEvent to receive the sticky clock events; onDestroyView
        // unregisters.
        EventBusUtils.register(this);
        mDialog = new LoadingDialog(getActivity(), "加载中...");
        mDialog.show();
        // Safety timeout: the loader closes after 30000 ms even if neither a result nor an error
        // arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        }, 30000);

        // Grid settings are requested with no parameters. Their result starts location, which in
        // turn requests page detail, so this call starts the whole loading chain.
        Map<String, Object> params = new HashMap<String, Object>();
        mPresenter.getGridClockDetail(params, "getGridClockDetail", true);

        // Step counting starts in parallel with loading. Submissions read the stored count and
        // default to 0 until a reading exists.
        mStepCount();
    }

    /**
     * Builds a step counter whose callback records the reading time, stores the count under
     * STEP_COUNT in the StepCount preference store and unregisters the counter, so each
     * registration yields one reading.
     */
    private void mStepCount() {
        stepCountUtils = new StepCountUtils(getActivity(), new StepCountUtils.IStepCountResultCallBack() {
            @Override
            public void sensorNumber(Integer number) {
                stepCountTag = true;
                stepCountTime = DateUtils.getFullNowTime();
                MLog.e("获取步数==" + number);

                // Storing the count lets every submission path and the onEvent handlers read the
                // same value, even after the fragment is recreated.
                SPUtils.getInstance("StepCount").put("STEP_COUNT", number.intValue());

                if (stepCountUtils != null)
                    stepCountUtils.unregisterStepCount();
            }
        });
    }


    /**
     * Containers assigned in initViews: the abnormal-count row and the two button containers,
     * which checkClockInBtn switches between depending on grid mode.
     */
    LinearLayout linAbnormal;
    FrameLayout linClockIn;
    FrameLayout linGridClockIn;

    /**
     * 初始化布局
     */
    private void initViews() {
        // Every view field is assigned here, so nothing that uses a view should run before
        // initData has called this method.
        rvClockIn = findViewById(R.id.rv_clock_in);
        gridRvClockIn = findViewById(R.id.grid_rv_clock_in);
        clockIn = findViewById(R.id.clock_in);
        gridClockIn = findViewById(R.id.grid_clock_in);
        tvClockInOk = findViewById(R.id.tv_clock_in_ok);
        tvClockInNumber = findViewById(R.id.tv_clock_in_number);
        tvLack = findViewById(R.id.tv_lack);
        tvLackNumber = findViewById(R.id.tv_lack_number);
        linClockIns = findViewById(R.id.lin_clock_ins);
        tvUsername = findViewById(R.id.tv_username);
        tvTimeGroupName = findViewById(R.id.tv_timeGroupName);
        headImageView = findViewById(R.id.headImageView);
        tvUnusualCount = findViewById(R.id.tv_unusualCount);

        linClockInTo = findViewById(R.id.lin_clock_in_to);
        linTime = findViewById(R.id.lin_time);
        tvSysTime = findViewById(R.id.tv_sys_time);
        tvMyTime = findViewById(R.id.tv_my_time);
        tvStatistics = findViewById(R.id.tv_statistics);

        linClockIn = findViewById(R.id.lin_clock_in);
        linGridClockIn = findViewById(R.id.lin_grid_clock_in);
        tvType = findViewById(R.id.tv_type);
        tvGridType = findViewById(R.id.tv_grid_type);
        tvTime = findViewById(R.id.tv_time);
        tvGridTime = findViewById(R.id.tv_grid_time);
        tvAddress = findViewById(R.id.tv_address);
        imgMyClockIn = findViewById(R.id.img_my_clock_in);
        imgAddress = findViewById(R.id.img_address);

        linAbnormal = findViewById(R.id.lin_abnormal);

        linInf = findViewById(R.id.lin_inf);
        linAddress = findViewById(R.id.lin_address);
        mapView = findViewById(R.id.map_view);

        viewLine = findViewById(R.id.view_line);

        // The normal button, the grid button and the statistics text all start a clock through the
        // same handler; only the abnormal row opens a web page instead.
        clockIn.setOnClickListener(this::onViewClickedClockIn);
        gridClockIn.setOnClickListener(this::onViewClickedClockIn);
        linAbnormal.setOnClickListener(this::onViewClicked);
        tvStatistics.setOnClickListener(this::onViewClickedClockIn);
    }

    public void onViewClicked(View view) {
        // Taps that come too quickly after the previous one are dropped here and in
        // onViewClickedClockIn.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The abnormal row opens the URL from UrlPath.getAbnormalStatistics in the hybrid web
        // view.
        if (view.getId() == R.id.lin_abnormal) {
            String abnormalStatistics = UrlPath.getInstance().getAbnormalStatistics();
            HybridWebViewActivity.start(getActivity(), abnormalStatistics);
        }
    }

    /**
     * Gate before any clock: the location service must be on, then the emulator check runs unless
     * the stored manufacturer matches a listed value, and only then does clockInChecks run.
     */
    public void onViewClickedClockIn(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // When LocationServiceUtils.getGpsStatus is false, the tap ends with a prompt. Confirming
        // opens the system settings if the service is still off, flagging isSettingsTag so
        // onResume restarts location; otherwise it requests the location permission with an empty
        // callback.
        if (!LocationServiceUtils.getGpsStatus(getContext())) {
            dialogs = new PubDialog(getActivity(), true);
            dialogs.show();
            dialogs.setTitle("当前缺少定位权限或者服务");
            dialogs.setMessage("请允许“员工考勤”模块使用您的定位，请开启通知栏的定位服务或者点击确认权限");
            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialogs.dismiss();
                    if (getContext() != null) {
                        if (!LocationServiceUtils.getGpsStatus(getContext())) {
                            isSettingsTag = true;
                            LocationServiceUtils.getToOpenGps(getContext());
                        } else {
                            PermissionUtil.requestPermission(getContext(), getResources().getString(R.string.permission_location), () -> {
                            }, PermissionData.Group.LOCATION);
                        }
                    }
                }
            });
            return;
        }
        //指定厂商设备不做模拟器检测
        if (StringUtils.equals(SPUtils.getInstance("Const").getString("APP_MANF", ""), "HUAWEI")
                || StringUtils.equals(SPUtils.getInstance("Const").getString("APP_MANF", ""), "Homecare")
                || StringUtils.equals(SPUtils.getInstance("Const").getString("APP_MANF", ""), "4G")
                || StringUtils.equals(SPUtils.getInstance("Const").getString("APP_MANF", ""), "SOP")
                || StringUtils.equals(SPUtils.getInstance("Const").getString("APP_MANF", ""), "ZTE")
                || StringUtils.equals(SPUtils.getInstance("Const").getString("APP_MANF", ""), "Everest")) {
            // A stored APP_MANF value equal to one of the six listed values skips the emulator
            // check entirely.
            clockInChecks();
        } else if (DeviceUtil.isEmulator()) {
            // Other devices that DeviceUtil.isEmulator flags only see a notice with a dismiss
            // button; no clock is attempted.
            PubDialog alertDialog = new PubDialog(getActivity(), false);
            alertDialog.show();
            alertDialog.setTitle("提示");
            alertDialog.setMessage("检测到您使用模拟器进行打卡！无法进行打卡！");
            alertDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    alertDialog.dismiss();
                }
            });
        } else {
            clockInChecks();
        }
    }

    /**
     * 打卡方法
     */
    private void clockInCheck() {
        // Routes a fresh clock by clockType. "1" branches on isInArea, "2" goes to the camera
        // screen, and any other value, including null, submits at once with the current position
        // and the plain address.
        if (StringUtils.equals(clockType, "1")) {
            //======普通考勤
            if (!StringUtils.isEmpty(isInArea) && StringUtils.equals("1", isInArea)) {
                //园区内
                if (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimeType()) && !StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getElasticDisplay())) {
                    // timeType "2" combined with elasticDisplay other than "1" always routes
                    // through the late-clock confirmation in getLate, which continues on
                    // FieldClockInActivity with tag 1.
                    getLate();
                } else {
                    // Inside the area, an address photo flag of "1" turns a normal clock into a
                    // camera clock after the camera permission is granted.
                    if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag()) && StringUtils.equals("1", clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag())) {
                        //启用拍照打卡
                        PermissionUtil.requestPermission(getActivity(), getActivity().getResources().getString(R.string.permission_camera), () -> {
                            // The context is persisted before navigation because the submission
                            // happens later in onEvent, which reads updateTag, timePeriodId, step
                            // and periodBean back from the clockIn store.
                            saveValue(updateTag, address, timePeriodId, periodBean, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0));
                            ARouter.getInstance()
                                    .build("/common/CameraClockInActivity")
                                    .withInt("typeTag", 1)
                                    .navigation(requireActivity());
                        }, PermissionData.Group.CAMERA);
                    } else {
                        // The address sent is addrName when set, otherwise address. If both are
                        // empty, submitInitiativeClock reverse-geocodes the position before
                        // sending.
                        submitInitiativeClock(mLatLng.latitude, mLatLng.longitude, timePeriodId, "", null, "", "" + SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0), locationAccuracy, locationType, (StringUtils.isEmpty(addrName) ? StringUtils.isEmpty(address) ? "" : address : addrName), "");
                    }
                }
            } else { //园区外
                // Outside the area, the current range, all group ranges, the position and the
                // clock type are bundled for FieldClockInActivity, which continues the clock.
                Bundle bundle = new Bundle();
                bundle.putSerializable("addresses", addresses);
                bundle.putSerializable("beanList", (Serializable) beanList);
                bundle.putString("mLat", mLatLng.latitude + "");
                bundle.putString("mLng", mLatLng.longitude + "");
                // The address photo flag forces type "2" in the bundle; otherwise the group's
                // clockType is passed through unchanged.
                if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag()) && StringUtils.equals("1", clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag())) {
                    //启用拍照打卡
                    bundle.putString("type", "2");
                } else {
                    bundle.putString("type", (clockType));
                }
                //园区外打卡
                if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) && StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                    // flowType is added when the current node's flow type is "2" or "5": the
                    // on-duty flow type for node "1", the off-duty one for node "2".
                    if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()) && (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType())
                            || StringUtils.equals("5", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()))) {
                        bundle.putBoolean("flowType", true);
                    }
                } else if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) && StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                    if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()) && (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType())
                            || StringUtils.equals("5", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()))) {
                        bundle.putBoolean("flowType", true);
                    }
                }
                saveValue(updateTag, address, timePeriodId, periodBean, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0));
                readyGo(FieldClockInActivity.class, bundle);
            }
        } else if (StringUtils.equals(clockType, "2")) {
            //=============拍照考勤
            if (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimeType()) && !StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getElasticDisplay())) {
                // The late check here mirrors the in-area one above; photo groups otherwise always
                // go through the camera, with no in-area distinction.
                getLate();
            } else {
                PermissionUtil.requestPermission(getActivity(), getActivity().getResources().getString(R.string.permission_camera), () -> {
                    saveValue(updateTag, address, timePeriodId, periodBean, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0));
                    ARouter.getInstance()
                            .build("/common/CameraClockInActivity")
                            .withInt("typeTag", 1)
                            .navigation(requireActivity());
                }, PermissionData.Group.CAMERA);
            }
        } else {
            //=============普通打卡
            submitInitiativeClock(mLatLng.latitude, mLatLng.longitude, timePeriodId, "", null, "", "" + SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0), locationAccuracy, locationType, address, "");

        }
    }


    private void clockInChecks() {
        // A tap on the main button is a new clock, so the update flag is cleared before any
        // saveValue call can persist it.
        updateTag = false;
        try {
            // While the 15000 ms cooldown after a success runs, the tap only shows a toast.
            if (!btnTag) {
                ToastUtils.show("15秒后才可打卡！");
                return;
            } else {
                // Only the regular shift type "1" adds off-duty time checks. There, node "2"
                // counts as the off-duty card, and a rest-day workType "2" clocks without prompts.
                if (StringUtils.equals(timeGroupType, "1")) {
                    //======普通班制=========
                    if (StringUtils.equals("2", StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getNode()) ? "" : clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                        //下班
                        if (StringUtils.equals(workType, "2")) {
                            //休息日 正常打卡
                            clockInCheck();
                        } else {
                            // Time prompts need a work date and an isNext other than "1";
                            // otherwise the off-duty clock proceeds without confirmation.
                            if (!StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getWorkDate())) {
                                if (clockPageDetailBean.getTimeCurrentPeriod().getIsNext() == null || !StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getIsNext())) {
                                    // Elastic and work times get ":00" appended before parsing.
                                    // The elastic prompt uses <=, so a tap in the exact elastic
                                    // minute still prompts; the early-leave prompt uses <, so
                                    // tapping at the work time itself does not.
                                    if (!StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getElasticDate())) {
                                        //配置了弹性打卡
                                        if (DateUtils.parseDateLongTime(DateUtils.getNowTime()) <= DateUtils.parseDateLongTime(clockPageDetailBean.getTimeCurrentPeriod().getElasticDate() + ":00")) {
                                            //未到弹性下班时间，提示。
                                            PubDialog dialogs = new PubDialog(getActivity(), false);
                                            dialogs.show();
                                            dialogs.setTitle("提示");
                                            dialogs.setMessage("还未到弹性下班时间，是否打下班卡");
                                            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                                                @Override
                                                public void onConfirmListener() {
                                                    dialogs.dismiss();
                                                    clockInCheck();
                                                }
                                            });
                                        } else {
                                            clockInCheck();
                                        }
                                    } else {
                                        // Without an elastic time, tapping before the work time
                                        // asks whether to record an early-leave clock; confirming
                                        // continues to clockInCheck.
                                        if (DateUtils.parseDateLongTime(DateUtils.getNowTime()) < DateUtils.parseDateLongTime(clockPageDetailBean.getTimeCurrentPeriod().getWorkDate() + ":00")) {
                                            //未到下班时间
                                            PubDialog dialogs = new PubDialog(getActivity(), false);
                                            dialogs.show();
                                            dialogs.setTitle("提示");
                                            dialogs.setMessage("请确认是否打早退卡");
                                            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                                                @Override
                                                public void onConfirmListener() {
                                                    dialogs.dismiss();
                                                    clockInCheck();
                                                }
                                            });
                                        } else {
                                            clockInCheck();
                                        }
                                    }
                                } else {
                                    clockInCheck();
                                }
                            } else {
                                //正常打卡
                                clockInCheck();
                            }
                        }
                    } else {
                        //上班
                        clockInCheck();
                    }
                } else if (StringUtils.equals(timeGroupType, "3")) {
                    //==========自由班制================
                    PermissionUtil.requestPermission(getActivity(), getActivity().getResources().getString(R.string.permission_camera), () -> {
                        // Free shifts always clock through the camera with typeTag 3, after saving
                        // the context that onEvent will need.
                        saveValue(updateTag, address, timePeriodId, periodBean, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0));
                        ARouter.getInstance()
                                .build("/common/CameraClockInActivity")
                                .withInt("typeTag", 3)
                                .navigation(requireActivity());
                    }, PermissionData.Group.CAMERA);
                } else {
                    //其他
                    clockInCheck();
                }
            }
        } catch (Exception e) {
            // Any exception on these paths, for example when no page detail has loaded, is only
            // printed, so the tap silently does nothing.
            e.printStackTrace();
        }
    }


    View viewLine;
    LinearLayout linInf;
    LinearLayout linAddress;

    /**
     * 打卡统计的显示
     */
    private void linClockIns(int type) {
        // The requested visibility applies only when the statistics permission code is held;
        // without it the row becomes INVISIBLE even when GONE was requested.
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0150005")) {
            linClockIns.setVisibility(type);
        } else {
            linClockIns.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showResult(Object result) {

    }


    @Override
    public void showError(String errorMsg) {
        // Dismisses the loader and re-enables the button, then scans the error text for two codes.
        // SALARY_66 offers a forced resubmission and SALARY_68 offers an out-of-range field clock;
        // any other error is only logged.
        MLog.e("errorMessage" + errorMsg);
        if (mDialog != null) {
            mDialog.dismiss();
        }
        btnTag = true;
        if (!StringUtils.isEmpty(errorMsg) && (errorMsg.contains("SALARY_66"))) {
            //非常用设备
            PubDialog dialogs = new PubDialog(getActivity(), false);
            dialogs.show();
            dialogs.setTitle("系统警示");
            dialogs.setTitleColor(R.color.base_color_red);
            dialogs.setMessage("系统检测出此次考勤打卡使用的手机为非常用机型，是否继续打卡！");
            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialogs.dismiss();
                    // The confirm path reads the error text itself as a JSON object of request
                    // parameters, adds isForceClock "1" and sends the same request again through
                    // the presenter.
                    Map<String, Object> params = new Gson().fromJson(errorMsg, new TypeToken<Map<Object, Object>>() {
                    }.getType());

                    params.put("isForceClock", "1");
                    mPresenter.getInitiativeClock(params, "getInitiativeClock");
                }
            });
        } else if (!StringUtils.isEmpty(errorMsg) && (errorMsg.contains("SALARY_68"))) {
            PubDialog dialogs = new PubDialog(getActivity(), false);
            dialogs.show();
            dialogs.setTitle("提示");
            dialogs.setTitleColor(R.color.base_color_red);
            dialogs.setMessage("检测出此次考勤打卡不在考勤范围内，是否继续打外勤卡！");
            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialogs.dismiss();
                    // The field-clock bundle here matches clockInCheck's, except that it adds
                    // createType "2" and carries no type key.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addresses", addresses);
                    bundle.putSerializable("beanList", (Serializable) beanList);
                    bundle.putString("mLat", mLatLng.latitude + "");
                    bundle.putString("mLng", mLatLng.longitude + "");
                    bundle.putString("createType", "2");
                    if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) && StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                        if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()) && (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType())
                                || StringUtils.equals("5", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()))) {
                            bundle.putBoolean("flowType", true);
                        }
                    } else if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) && StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                        if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()) && (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType())
                                || StringUtils.equals("5", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()))) {
                            bundle.putBoolean("flowType", true);
                        }
                    }
                    // The context is saved before FieldClockInActivity opens so that onEvent can
                    // complete the clock later.
                    saveValue(updateTag, address, timePeriodId, periodBean, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0));
                    readyGo(FieldClockInActivity.class, bundle);
                }
            });
        }

    }

    private void logic() {
        // Advances the local clock one second with carry, e.g. 09:59:59 becomes 10:00:00 and
        // 23:59:59 wraps to 00:00:00.
        mSecond += 1;
        if (mSecond == 60) {
            mSecond = 0;
            mMinute += 1;
            if (mMinute == 60) {
                mMinute = 0;
                mHour += 1;
                if (mHour == 24) {
                    mHour = 0;
                }
            }
        }
        // The label update is posted to the UI thread. The grid time label is also updated in grid
        // mode, so both buttons show the same time.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTime.setText(checkClock(mHour) + ":" + checkClock(mMinute) + ":" + checkClock(mSecond));
                if (StringUtils.equals("1", gridClock)) {
                    //开启了网格打卡
                    tvGridTime.setText(checkClock(mHour) + ":" + checkClock(mMinute) + ":" + checkClock(mSecond));
                }
            }
        });
    }

    /**
     * 格式化时钟
     *
     * @param time
     * @return
     */
    private String checkClock(int time) {
        // Pads to two digits: 7 gives "07" and 12 gives "12".
        if (time > 9) {
            return time + "";
        } else {
            return "0" + time;
        }
    }


    @Override
    public void showResult(Object result, String tag) {
        // Grid settings result. It records the accuracy limit and grid mode, draws the fence
        // shapes when grid mode is on, and then starts location through locationUtils.
        if (StringUtils.equals("getGridClockDetail", tag)) {
            GridClockDetailBean gridClockDetailBean = (GridClockDetailBean) result;
            if (!StringUtils.isEmpty(gridClockDetailBean.getLocationAccuracyLimit())) {
                // The accuracy limit is stored even when grid mode is off, but locationUtils
                // applies it only in grid mode. Float.valueOf throws on text that is not a number.
                locationAccuracyLimit = Float.valueOf(gridClockDetailBean.getLocationAccuracyLimit());
            }
            // gridClock is replaced on every grid result, and checkClockInBtn, logic and
            // submitInitiativeClock read it afterwards.
            gridClock = gridClockDetailBean.getGridClock();
            if (StringUtils.equals("1", gridClock)) {
                gridClockLimit = (float) gridClockDetailBean.getGridClockLimit();

                // Old shapes are removed before new ones are drawn, so repeated grid results do
                // not stack overlays or leave stale shapes in checkGrid.
                removePolygon();
                if (CollectionUtils.isNotEmpty(gridClockDetailBean.getRanges())) {
                    for (GridClockDetailBean.RangesBean bean : gridClockDetailBean.getRanges()) {
                        // gridType "2" is drawn as a circle, with gridRange parsed to a centre and
                        // gridRadius used as the radius; any other type becomes a polygon from the
                        // point list in gridRange. Entries with an empty range are skipped.
                        if (StringUtils.equals("2", bean.getGridType())) {
                            //圆圈
                            String gridRange = bean.getGridRange();
                            if (TextUtils.isEmpty(gridRange)) {
                                continue;
                            }
                            LatLng latLng = LocationModuleUtil.str2LatLng(gridRange);
                            // Double.valueOf throws if the radius text is missing or not a number.
                            Double radus = Double.valueOf(bean.getGridRadius());
                            CircleOptions circleOptions = new CircleOptions().center(latLng).radius(radus)//中心点半径
                                    .strokeColor(Color.parseColor("#45A9FF")).fillColor(Color.parseColor("#2045A9FF")).strokeWidth(10);
                            if (circleOptions != null) {
                                Circle circle = gaodeAmap.mAMap.addCircle(circleOptions);
                                circleList.add(circle);
                            }
                        } else {
                            String gridRange = bean.getGridRange();
                            if (TextUtils.isEmpty(gridRange)) {
                                continue;
                            }
                            //多边形
                            List<LatLng> latLngList = LocationModuleUtil.str2LatLngs(gridRange);
                            // A polygon is drawn only if its range parses to at least one point.
                            if (CollectionUtils.isNotEmpty(latLngList)) {
                                PolygonOptions polygonOpt = new PolygonOptions().addAll(latLngList)
                                        .strokeWidth(10).strokeColor(Color.parseColor("#45A9FF")).usePolylineStroke(true).fillColor(Color.parseColor("#2045A9FF"));
                                Polygon polygon = gaodeAmap.mAMap.addPolygon(polygonOpt);
                                if (polygon != null) {
                                    polygonList.add(polygon);
                                }
                            }
                        }
                    }
                    // The camera moves to the first polygon's first vertex, or to the first
                    // circle's centre when no polygon was drawn.
                    if (CollectionUtils.isNotEmpty(polygonList)) {
                        gaodeAmap.changeCameraLocation(polygonList.get(0).getPoints().get(0));
                    } else if (CollectionUtils.isNotEmpty(circleList)) {
                        gaodeAmap.changeCameraLocation(circleList.get(0).getCenter());
                    }
                }
            } else {
                // With grid mode off, the map's own location updates are stopped; positions for
                // clocking come from LocationService instead.
                if (gaodeAmap != null) gaodeAmap.stopLocation();
            }

            // Location starts right away when permission is already held, otherwise from the
            // permission success callback. If the permission is refused, locationUtils never runs
            // and page detail is never requested.
            if (!PermissionUtil.hasPermission(requireActivity(), PermissionData.Group.LOCATION)) {
                PermissionUtil.requestPermission(ClockInFragment.this, Permission2MessageUtils.LOCATION_TIPS, new IPermissionService() {
                    @Override
                    public void success() {
                        locationUtils();
                    }
                }, PermissionData.Group.LOCATION);
                return;
            } else {
                locationUtils();
            }
        } else if (StringUtils.equals("getInitiativeClock", tag)) {//手动打卡
            // A successful clock locks the button for 15000 ms; the posted runnable unlocks it.
            btnTag = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnTag = true;
                }
            }, 15000);
            if (!ObjectUtils.isEmpty(result)) {

                InitiativeClockBean clockBean = (InitiativeClockBean) result;
                // An abroad clock time, when present, replaces the server clock time. The first
                // two colon parts label the result dialog: if formatTime yields "08:59:30", the
                // label is "08:59".
                String str = DateUtils.formatTime(DateUtils.parseDate(clockBean.getClockTime()));
                if (!StringUtils.isEmpty(clockBean.getAbroadClockTime())) {
                    str = DateUtils.formatTime(DateUtils.parseDate(clockBean.getAbroadClockTime()));
                }
                String[] split = str.split(":");
                String hour = split[0];//小时
                String minute = split[1];//分钟
                try {
                    // Dialog construction or showing errors are printed and do not stop the page
                    // refresh below.
                    clockInDialogDialog = new ClockInDialog(getActivity(), clockBean.getResultType(), clockBean.getClockNode(), clockBean.getCreateType(), hour + ":" + minute, clockBean.getElasticDisplay());
                    if (getActivity() != null) {
                        clockInDialogDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // After a clock, page detail is requested again with the last position. isClock
                // makes that result reseed the displayed clock.
                Map<String, Object> paramsMaps = new HashMap<>();
                paramsMaps.put("clockLon", mLatLng.longitude);
                paramsMaps.put("clockLat", mLatLng.latitude);
                //手动更新首页
                isClock = true;
                mPresenter.getClockPageDetail(paramsMaps, "getClockPageDetail", showTag);
            }
        } else if (StringUtils.equals("getClockPageDetail", tag)) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            // Page detail result: the loader is dismissed first, so a slow location does not keep
            // it open after data arrives.
            clockPageDetailBean = (ClockPageDetailBean) result;
            if (!ObjectUtils.isEmpty(clockPageDetailBean)) {
                // The drift check runs only for positions inside AMap data coverage. Server minus
                // phone time within ±300000 ms (five minutes) keeps the clock button; beyond that,
                // e.g. server 09:00:00 and phone 09:06:00 giving -360000, both times are shown
                // instead.
                if (!ObjectUtils.isEmpty(mLatLng) && CoordinateConverter.isAMapDataAvailable(mLatLng.latitude, mLatLng.longitude)) {
                    Long currentTime = DateUtils.parseDateLong(clockPageDetailBean.getCurrentTime());//系统时间
                    Long responsityTime = DateUtils.parseDateLong(DateUtils.getFullNowTime());//本地时间

                    if (currentTime - responsityTime <= 0 && -300000 <= currentTime - responsityTime) {
                        //显示打卡按钮
                        linClockInTo.setVisibility(View.VISIBLE);
                        linTime.setVisibility(View.GONE);
                    } else if (0 <= currentTime - responsityTime && currentTime - responsityTime <= 300000) {
                        linClockInTo.setVisibility(View.VISIBLE);
                        linTime.setVisibility(View.GONE);

                    } else {
                        linClockInTo.setVisibility(View.GONE);
                        linTime.setVisibility(View.VISIBLE);
                        tvSysTime.setText("本地标准时间为" + clockPageDetailBean.getCurrentTime());
                        tvMyTime.setText("你的手机时间为" + DateUtils.getFullNowTime());

                    }
                }
                // These ranges travel in the bundles built by clockInCheck, getLate, upDateClock
                // and showError.
                addresses = clockPageDetailBean.getTimeCurrentPeriod().getAddress();
                beanList = clockPageDetailBean.getTimeGroupCacheEntity().getAddresses();
                timeGroupType = StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getTimeGroupType()) ? "" : clockPageDetailBean.getTimeGroupCacheEntity().getTimeGroupType();
                // For free shifts the activity is told the group type, and the abnormal row and
                // its divider are hidden.
                if (StringUtils.equals("3", timeGroupType)) {
                    //==自由班制==
                    ((ClockInActivity) getActivity()).setTimeGroupType(timeGroupType);
                    viewLine.setVisibility(View.GONE);
                    linAbnormal.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                    linAbnormal.setVisibility(View.VISIBLE);
                }
                // An empty unusual count shows as "0".
                tvUnusualCount.setText(StringUtils.isEmpty(clockPageDetailBean.getUnusualCount()) ? "0" : clockPageDetailBean.getUnusualCount());

                // Inside AMap coverage the displayed clock starts from the server time. Otherwise,
                // including when no position exists yet, it starts from DateUtils.getNowTime.
                String times = DateUtils.getNowTime();
                if (!ObjectUtils.isEmpty(mLatLng)) {
                    if (CoordinateConverter.isAMapDataAvailable(mLatLng.latitude, mLatLng.longitude)) {
                        //国内使用服务器当前时间
                        times = DateUtils.formatTime(DateUtils.parseDate(clockPageDetailBean.getCurrentTime()));
                    }
                }
                // The clock is reseeded only on the first page detail and after a successful
                // clock; other refreshes keep the running ticker.
                if (isClock) {
                    isClock = false;
                    if (disposable != null) disposable.dispose();
                    tvTime.setText(times);
                    if (StringUtils.equals("1", gridClock)) {
                        //开启了网格打卡
                        tvGridTime.setText(times);
                    }
                    // The time text needs three colon parts: "09:05:07" seeds hour 9, minute 5 and
                    // second 7.
                    String[] split = times.split(":");
                    mHour = Integer.valueOf(split[0]);//小时
                    mMinute = Integer.valueOf(split[1]);//分钟
                    mSecond = Integer.valueOf(split[2]);//秒
                    // A one-second interval calls logic on the main thread. The old subscription
                    // was disposed above, so ticks are not doubled.
                    disposable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> logic());
                }
            }
            //用户信息
            if (!ObjectUtils.isEmpty(clockPageDetailBean.getPersonInfo())) {
                tvUsername.setText(StringUtils.isEmpty(clockPageDetailBean.getPersonInfo().getRealName()) ? "" : clockPageDetailBean.getPersonInfo().getRealName());
                // Photo URLs containing "http" are used as they are, an empty URL falls back to
                // the name, and anything else is first passed through ImageUtils.urlPath.
                if (!StringUtils.isEmpty(clockPageDetailBean.getPersonInfo().getPhotoUrl()) && clockPageDetailBean.getPersonInfo().getPhotoUrl().contains("http")) {
                    headImageView.setImageUrl(clockPageDetailBean.getPersonInfo().getPhotoUrl(), StringUtils.isEmpty(clockPageDetailBean.getPersonInfo().getRealName()) ? "" : clockPageDetailBean.getPersonInfo().getRealName());
                } else if (StringUtils.isEmpty(clockPageDetailBean.getPersonInfo().getPhotoUrl())) {
                    headImageView.setImageUrl("", StringUtils.isEmpty(clockPageDetailBean.getPersonInfo().getRealName()) ? "" : clockPageDetailBean.getPersonInfo().getRealName());
                } else {
                    headImageView.setImageUrl(ImageUtils.urlPath(clockPageDetailBean.getPersonInfo().getPhotoUrl()), StringUtils.isEmpty(clockPageDetailBean.getPersonInfo().getRealName()) ? "" : clockPageDetailBean.getPersonInfo().getRealName());
                }

            }
            if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod())) {
                // workType and isInArea are refreshed only when a current period exists; otherwise
                // they keep their previous values.
                workType = StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getWorkType()) ? "" : clockPageDetailBean.getTimeGroupCacheEntity().getWorkType();//休息日类型(1-自动对接 2-强制休息)
                isInArea = StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getIsInArea()) ? "" : clockPageDetailBean.getTimeCurrentPeriod().getIsInArea();
                // isInArea "1" takes the in-area labels. workType "2" shows 今日休息 with the
                // statistics row hidden; otherwise the label comes from timeType and node.
                if (!StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getIsInArea()) && StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getIsInArea())) {//返回isInArea(1是 0否)
                    //园区内
                    if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getWorkType()) && StringUtils.equals("2", clockPageDetailBean.getTimeGroupCacheEntity().getWorkType())) {
                        //休息--休息日
                        linClockIns(View.GONE);
                        checkClockInBtn("今日休息", R.mipmap.common_clock_in_icon);

                        // The address line prefers the period's address name and falls back to the
                        // device address; only the regular shift type "1" uses the green 已进入考勤范围
                        // prefix.
                        if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getClockType()) && StringUtils.equals("2", clockPageDetailBean.getTimeGroupCacheEntity().getClockType())) {
                            //启用拍照打卡

                            tvAddress.setText("您的位置：" + (ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getAddress()) ? address :
                                    clockPageDetailBean.getTimeCurrentPeriod().getAddress().getAddrName()));
                        } else if (StringUtils.equals(timeGroupType, "2")) {
                            tvAddress.setText("您的位置：" + (ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getAddress()) ? address :
                                    clockPageDetailBean.getTimeCurrentPeriod().getAddress().getAddrName()));
                        } else if (StringUtils.equals(timeGroupType, "1")) {
                            tvAddress.setText(ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getAddress()) ?
                                    Html.fromHtml("<font  color='#75D126'>已进入考勤范围：</font>") + address :
                                    Html.fromHtml("<font  color='#75D126'>已进入考勤范围：</font>" + clockPageDetailBean.getTimeCurrentPeriod().getAddress().getAddrName()));
                        } else {
                            tvAddress.setText("您的位置：" + (ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getAddress()) ? address :
                                    clockPageDetailBean.getTimeCurrentPeriod().getAddress().getAddrName()));
                        }
                        imgAddress.setImageResource(R.mipmap.common_clockin_position_t);
                        // timePeriodId is taken from the current period here and in every branch
                        // below, and it becomes the id of fresh clocks.
                        timePeriodId = clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId();
                        if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getAddress())) {
                            addrName = (ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getAddress()) ? "" : clockPageDetailBean.getTimeCurrentPeriod().getAddress().getAddrName());
                        }
                    } else {
                        //上下班
                        timePeriodId = clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId();
                        // For timeType "1", node "0", "1" and any other value give 签到, 上班打卡 and
                        // 下班打卡. Other timeTypes show 弹性打卡 only for node "1" with elasticDisplay
                        // "1", and 迟到打卡 with the late icon in every other case.
                        linClockIns(View.VISIBLE);
                        // timeType(1 是普通班制)
                        if (StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getTimeType())) {
                            if (StringUtils.equals("0", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                                checkClockInBtn("签到", R.mipmap.common_clock_in_icon);
                            } else if (StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                                checkClockInBtn("上班打卡", R.mipmap.common_clock_in_icon);
                            } else {
                                checkClockInBtn("下班打卡", R.mipmap.common_clock_in_icon);
                            }
                        } else {
                            if (!ObjectUtils.isEmpty(clockPageDetailBean) && !ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod())) {
                                if (!StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getNode()) && StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                                    if (StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getElasticDisplay())) {
                                        checkClockInBtn("弹性打卡", R.mipmap.common_clock_in_icon);
                                    } else {
                                        checkClockInBtn("迟到打卡", R.mipmap.common_clock_in_late_icon);
                                    }
                                } else {
                                    checkClockInBtn("迟到打卡", R.mipmap.common_clock_in_late_icon);
                                }
                            } else {
                                checkClockInBtn("迟到打卡", R.mipmap.common_clock_in_late_icon);
                            }
                        }
                        // addrName is updated only when the period has an address, so an earlier
                        // name can remain in place when a later period has none.
                        if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getAddress())) {
                            addrName = (ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getAddress()) ? "" : clockPageDetailBean.getTimeCurrentPeriod().getAddress().getAddrName());
                        }
                        // Photo groups show 您的位置 with the period's address name, or the device
                        // address when that name is empty.
                        if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getClockType()) && StringUtils.equals("2", clockPageDetailBean.getTimeGroupCacheEntity().getClockType())) {
                            //启用拍照打卡
                            if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getAddress())) {
                                tvAddress.setText("您的位置：" + (StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getAddress().getAddrName()) ? address :
                                        clockPageDetailBean.getTimeCurrentPeriod().getAddress().getAddrName()));
                            } else {
                                tvAddress.setText("您的位置：" + address);
                            }

                        } else {
                            // Non-photo groups with a period address show it in green as in range;
                            // without one, shift types "2" and other types show the plain device
                            // position.
                            if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getAddress())) {
                                tvAddress.setText(Html.fromHtml("<font  color='#75D126'>已进入考勤范围：</font>" + (ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getAddress()) ? address :
                                        clockPageDetailBean.getTimeCurrentPeriod().getAddress().getAddrName())));
                            } else if (StringUtils.equals(timeGroupType, "2")) {
                                tvAddress.setText((ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) ? "" : "") + "您的位置：" + address);
                            } else if (StringUtils.equals(timeGroupType, "1")) {
                                tvAddress.setText(Html.fromHtml(ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getAddress()) ?
                                        ("<font  color='#75D126'>已进入考勤范围：</font>" + address) : ("<font  color='#75D126'>已进入考勤范围：</font>" + clockPageDetailBean.getTimeCurrentPeriod().getAddress())));
                            } else {
                                tvAddress.setText((ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) ? "" : "") + "您的位置：" + address);
                            }

                        }
                        imgAddress.setImageResource(R.mipmap.common_clockin_position_t);
                    }
                } else {
                    //园区外
                    if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getClockType()) && StringUtils.equals("2", clockPageDetailBean.getTimeGroupCacheEntity().getClockType())) {
                        // Outside the area, photo groups show a plain position line; a rest day
                        // gets 今日休息 and a working day gets the same timeType and node labels as
                        // inside the area.
                        if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getWorkType()) && StringUtils.equals("2", clockPageDetailBean.getTimeGroupCacheEntity().getWorkType())) {
                            //休息--休息日
                            linClockIns(View.GONE);
                            checkClockInBtn("今日休息", R.mipmap.common_clock_in_icon);
                            tvAddress.setText("您的位置：" + address);
                            imgAddress.setImageResource(R.mipmap.common_clockin_position_t);
                            timePeriodId = clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId();
                        } else {
                            timePeriodId = clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId();
                            linClockIns(View.VISIBLE);
                            if (StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getTimeType())) {
                                //普通班次
                                if (StringUtils.equals("0", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                                    checkClockInBtn("签到", R.mipmap.common_clock_in_icon);
                                } else if (StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                                    checkClockInBtn("上班打卡", R.mipmap.common_clock_in_icon);
                                } else {
                                    checkClockInBtn("下班打卡", R.mipmap.common_clock_in_icon);
                                }
                            } else {
                                if (!ObjectUtils.isEmpty(clockPageDetailBean) && !ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod())) {
                                    if (!StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getNode()) && StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                                        if (StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getElasticDisplay())) {
                                            checkClockInBtn("弹性打卡", R.mipmap.common_clock_in_icon);
                                        } else {
                                            checkClockInBtn("迟到打卡", R.mipmap.common_clock_in_late_icon);
                                        }
                                    } else {
                                        checkClockInBtn("迟到打卡", R.mipmap.common_clock_in_late_icon);
                                    }
                                } else {
                                    checkClockInBtn("迟到打卡", R.mipmap.common_clock_in_late_icon);
                                }
                            }
                            tvAddress.setText((StringUtils.isEmpty(address) ? "" : "") + "您的位置：" + address);
                            imgAddress.setImageResource(R.mipmap.common_clockin_position_t);
                        }
                    } else {
                        // Non-photo groups outside the area show an orange 未在考勤范围 prefix. A
                        // working day gets the 外勤打卡 field button; a rest day gets 今日休息.
                        if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getWorkType()) && StringUtils.equals("2", clockPageDetailBean.getTimeGroupCacheEntity().getWorkType())) {
                            //休息--休息日
                            linClockIns(View.GONE);
                            checkClockInBtn("今日休息", R.mipmap.common_clock_in_icon);
                            tvAddress.setText(Html.fromHtml((!StringUtils.isEmpty(address) ? ("<font  color='#FF9345'>未在考勤范围：</font>" + address) : "<font  color='#FF9345'>未在考勤范围：</font>")));
                            imgAddress.setImageResource(R.mipmap.common_clockin_position_f);
                            timePeriodId = clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId();
                        } else {
                            //外勤打卡
                            timePeriodId = clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId();
                            linClockIns(View.VISIBLE);
                            tvAddress.setText(Html.fromHtml((!StringUtils.isEmpty(address) ? ("<font  color='#FF9345'>未在考勤范围：</font>" + address) : "<font  color='#FF9345'>未在考勤范围：</font>")));
                            imgAddress.setImageResource(R.mipmap.common_clockin_position_f);
                            checkClockInBtn("外勤打卡", R.mipmap.common_clock_in_field_icon);
                        }

                    }
                }

            }

            // clockType is copied here, after the button was chosen; clockInCheck branches on it
            // and every card built below carries it. The clock icon shows for type "1" and hides
            // for "2".
            if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity())) {
                tvTimeGroupName.setText(StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getTimeGroupName()) ? "" :
                        clockPageDetailBean.getTimeGroupCacheEntity().getTimeGroupName());
                clockType = clockPageDetailBean.getTimeGroupCacheEntity().getClockType();
                if (StringUtils.equals("1", clockPageDetailBean.getTimeGroupCacheEntity().getClockType())) {//打卡类型 (1-普通考勤 2-拍照打卡)
                    imgMyClockIn.setVisibility(View.VISIBLE);
                } else if (StringUtils.equals("2", clockPageDetailBean.getTimeGroupCacheEntity().getClockType())) {
                    imgMyClockIn.setVisibility(View.GONE);
                }
            }
            // Builds the period cards. Each server period gives an on-duty card (type "0") and an
            // off-duty card (type "1"), except free shifts with clock count "1", which get at most
            // one type "3" card.
            if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList()) && clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().size() > 0) {
                List<PeriodBean> item = new ArrayList<>();
                clockCount = StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getClockCount()) ? "" : clockPageDetailBean.getTimeGroupCacheEntity().getClockCount();
                // Shift types other than free shifts. The loop also counts clocked cards and
                // missing cards for the counter row.
                if (!StringUtils.equals("3", timeGroupType)) {
                    // These locals shadow the clockCount field only inside this block.
                    int clockCount = 0;//已打卡
                    int nonviolateCount = 0;//缺卡
                    for (int i = 0; i < clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().size(); i++) {
                        ClockPageDetailBean.TimeGroupCacheEntityBean.PeriodListBean periodListBean = clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().get(i);
                        PeriodBean periodBean = new PeriodBean();
                        periodBean.setWorkDate(periodListBean.getToWorkDate());
                        periodBean.setClockDate(periodListBean.getToClockDate());
                        periodBean.setResultType(periodListBean.getToResultType());
                        periodBean.setCreateType(periodListBean.getToCreateType());
                        periodBean.setClockType(clockType);
                        periodBean.setId(periodListBean.getId());
                        periodBean.setType("0");
                        periodBean.setFlowType(periodListBean.getToFlowType());
                        periodBean.setTimeGroupType(timeGroupType);
                        periodBean.setIsNext(periodListBean.getIsNext());
                        periodBean.setElasticDisplay(periodListBean.getElasticDisplay());
                        periodBean.setAbroadClockDate(periodListBean.getToAbroadClockDate());
                        // On-duty card update rules: only the current period's card can be
                        // updatable. A clocked card becomes updatable if createType is "2" and the
                        // off card is unclocked; the work-time check below and the shift type "2"
                        // rule then override; any flow type clears it last.
                        if (!StringUtils.equals(periodListBean.getId(), StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId()) ? "" : clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId())) {
                            periodBean.setUpdate(false);
                        } else {
                            if (!StringUtils.isEmpty(periodListBean.getToClockDate())) {
                                periodBean.setUpdate(false);
                                if (StringUtils.equals("2", periodListBean.getToCreateType()) && !StringUtils.isEmpty(periodListBean.getToClockDate())) {
                                    if (!StringUtils.isEmpty(periodListBean.getOffClockDate())) {
                                        periodBean.setUpdate(false);
                                    } else {
                                        periodBean.setUpdate(true);
                                    }
                                }
                            }

                            if (StringUtils.equals("2", periodListBean.getToCreateType()) && !StringUtils.isEmpty(periodListBean.getToWorkDate())) {
                                try {
                                    // plus is the period's work time minus now, both parsed with
                                    // parseDateLongs. A positive value, e.g. a 09:00 start checked
                                    // at 08:50, keeps a createType "2" card updatable; parse
                                    // errors are printed and the earlier flag stays.
                                    long plus = DateUtils.parseDateLongs(periodListBean.getToWorkDate()) - DateUtils.parseDateLongs(DateUtils.getNowTimes());
                                    if (plus > 0) {
                                        periodBean.setUpdate(true);
                                    } else {
                                        periodBean.setUpdate(false);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            // For shift type "2", a clocked on-duty card with no off-duty clock is
                            // updatable regardless of the time check; only a flow type below can
                            // clear it.
                            if (StringUtils.equals("2", timeGroupType) && !StringUtils.isEmpty(periodListBean.getToClockDate()) && StringUtils.isEmpty(periodListBean.getOffClockDate())) {
                                periodBean.setUpdate(true);
                            }
                            if (!StringUtils.isEmpty(periodListBean.getToFlowType())) {
                                //==流程打卡==
                                periodBean.setUpdate(false);
                            }
                        }

                        //判断已打卡没有
                        if (!StringUtils.isEmpty(periodListBean.getToClockDate())) {
                            // A card counts as clocked when it has a clock date, and as missing
                            // when its result type is "0" and it has no flow type.
                            clockCount += 1;
                        }
                        //判断是否有缺卡
                        if (StringUtils.equals(periodListBean.getToResultType(), "0") && StringUtils.isEmpty(periodListBean.getToFlowType())) {
                            //==流程打卡==
                            nonviolateCount += 1;
                        }

                        //下班卡
                        PeriodBean periodBean2 = new PeriodBean();
                        periodBean2.setWorkDate(periodListBean.getOffWorkDate());
                        periodBean2.setClockDate(periodListBean.getOffClockDate());
                        periodBean2.setResultType(periodListBean.getOffResultType());
                        periodBean2.setCreateType(periodListBean.getOffCreateType());
                        periodBean2.setClockType(clockType);
                        periodBean2.setId(periodListBean.getId());
                        periodBean2.setType("1");
                        periodBean2.setFlowType(periodListBean.getOffFlowType());
                        periodBean2.setTimeGroupType(timeGroupType);
                        periodBean2.setIsNext(periodListBean.getIsNext());
                        periodBean2.setAbroadClockDate(periodListBean.getOffAbroadClockDate());

                        // Cards are appended in on/off pairs, so item.size() is always twice the
                        // period count in this branch.
                        item.add(periodBean);
                        item.add(periodBean2);

                        //判断已打卡没有
                        if (!StringUtils.isEmpty(periodListBean.getOffClockDate())) {
                            clockCount += 1;
                        }
                        //判断是否有缺卡
                        if (StringUtils.equals(periodListBean.getOffResultType(), "0") && StringUtils.isEmpty(periodListBean.getOffFlowType())) {
                            //==流程打卡==
                            nonviolateCount += 1;
                        }
                        //判断是否更新
                        if (!StringUtils.equals(periodListBean.getId(), StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId()) ? "" : clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId())) {
                            // Off-duty card of another period: it is updatable when it is the only
                            // period, or when the next period is the current one and the server
                            // time is still before that period's work time, e.g. 12:30 before a
                            // 13:00 start. Parse errors clear the flag.
                            periodBean2.setUpdate(false);
                            if (clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().size() == 1) {
                                periodBean2.setUpdate(true);
                            } else {
                                periodBean2.setUpdate(false);
                            }
                            try {
                                if (i < clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().size() - 1) {
                                    if (StringUtils.equals(clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().get(i + 1).getId(), (StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId()) ? "" : clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId()))) {
                                        //更新的时间组是跨班次
                                        if (DateUtils.parseDateLongs(DateUtils.parseDate(clockPageDetailBean.getCurrentTime()).getHours() + ":" + DateUtils.parseDate(clockPageDetailBean.getCurrentTime()).getMinutes()) < DateUtils.parseDateLongs(clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().get(i + 1).getToWorkDate())) {
                                            //可以更新
                                            periodBean2.setUpdate(true);
                                        } else {
                                            periodBean2.setUpdate(false);
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                periodBean2.setUpdate(false);
                            }

                        } else {
                            // In the current period, a clocked off-duty card is updatable unless
                            // its result is "0" or it has a flow type.
                            if (!StringUtils.equals("0", periodListBean.getOffResultType()) && !StringUtils.isEmpty(periodListBean.getOffClockDate())) {
                                //===最后一次打卡可更新======
                                periodBean2.setUpdate(true);
                            }
                            if (!StringUtils.isEmpty(periodListBean.getOffFlowType())) {
                                //==流程打卡==
                                periodBean2.setUpdate(false);
                            }
                        }
                    }
                    // The counter row needs more than two cards, i.e. at least two periods. With 4
                    // cards and 3 clocked it shows "3" and "/4", plus the missing count when that
                    // is not zero.
                    if (item.size() > 2) {
                        linClockIns(View.VISIBLE);
                        tvClockInOk.setText(clockCount + "");//已打卡
                        tvClockInNumber.setText("/" + item.size());//总的打卡数
                        //缺卡
                        if (nonviolateCount != 0) {
                            tvLack.setVisibility(View.VISIBLE);
                            tvLackNumber.setVisibility(View.VISIBLE);
                            tvLackNumber.setText(nonviolateCount + "");
                        } else {
                            tvLack.setVisibility(View.GONE);
                            tvLackNumber.setVisibility(View.GONE);
                        }
                    } else {
                        linClockIns(View.GONE);
                    }
                } else if (StringUtils.equals("1", clockCount)) {
                    // Free shift with clock count "1": the counter row is hidden, and a single
                    // type "3" card appears only once the first period has an on-duty clock date.
                    // That card is always marked updatable.
                    linClockIns(View.GONE);
                    ClockPageDetailBean.TimeGroupCacheEntityBean.PeriodListBean bean = clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().get(0);
                    if (!StringUtils.isEmpty(bean.getToClockDate())) {
                        PeriodBean periodBean = new PeriodBean();
                        periodBean.setWorkDate(bean.getToWorkDate());
                        periodBean.setClockDate(bean.getToClockDate());
                        periodBean.setResultType(bean.getToResultType());
                        periodBean.setCreateType(bean.getToCreateType());
                        periodBean.setClockType(clockType);
                        periodBean.setId(bean.getId());
                        periodBean.setType("3");
                        periodBean.setFlowType(bean.getToFlowType());
                        periodBean.setTimeGroupType(timeGroupType);
                        periodBean.setClockCount(clockCount);
                        periodBean.setIsNext(bean.getIsNext());
                        periodBean.setUpdate(true);
                        periodBean.setAbroadClockDate(bean.getToAbroadClockDate());
                        item.add(periodBean);

                    }
                } else {
                    // Free shifts with other clock counts build on/off pairs like the branch
                    // above, but without the shift type "2" rule; the same counter row logic
                    // follows.
                    int clockCount = 0;//已打卡
                    int nonviolateCount = 0;//缺卡
                    for (int i = 0; i < clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().size(); i++) {
                        ClockPageDetailBean.TimeGroupCacheEntityBean.PeriodListBean periodListBean = clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().get(i);
                        PeriodBean periodBean = new PeriodBean();
                        periodBean.setWorkDate(periodListBean.getToWorkDate());
                        periodBean.setClockDate(periodListBean.getToClockDate());
                        periodBean.setResultType(periodListBean.getToResultType());
                        periodBean.setCreateType(periodListBean.getToCreateType());
                        periodBean.setClockType(clockType);
                        periodBean.setId(periodListBean.getId());
                        periodBean.setType("0");
                        periodBean.setFlowType(periodListBean.getToFlowType());
                        periodBean.setTimeGroupType(timeGroupType);
                        periodBean.setIsNext(periodListBean.getIsNext());
                        periodBean.setElasticDisplay(periodListBean.getElasticDisplay());
                        periodBean.setAbroadClockDate(periodListBean.getToAbroadClockDate());
                        if (!StringUtils.equals(periodListBean.getId(), StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId()) ? "" : clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId())) {
                            periodBean.setUpdate(false);
                        } else {
                            if (!StringUtils.isEmpty(periodListBean.getToClockDate())) {
                                periodBean.setUpdate(false);
                                //判断跨班次特殊属性
                                if (StringUtils.equals("2", periodListBean.getToCreateType()) && !StringUtils.isEmpty(periodListBean.getToClockDate())) {
                                    if (!StringUtils.isEmpty(periodListBean.getOffClockDate())) {
                                        periodBean.setUpdate(false);
                                    } else {
                                        periodBean.setUpdate(true);
                                    }
                                }
                            }

                            if (StringUtils.equals("2", periodListBean.getToCreateType()) && !StringUtils.isEmpty(periodListBean.getToWorkDate())) {
                                try {
                                    long plus = DateUtils.parseDateLongs(periodListBean.getToWorkDate()) - DateUtils.parseDateLongs(DateUtils.getNowTimes());
                                    if (plus > 0) {
                                        periodBean.setUpdate(true);
                                    } else {
                                        periodBean.setUpdate(false);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            if (!StringUtils.isEmpty(periodListBean.getToFlowType())) {
                                //==流程打卡==
                                periodBean.setUpdate(false);
                            }
                        }

                        //判断已打卡没有
                        if (!StringUtils.isEmpty(periodListBean.getToClockDate())) {
                            clockCount += 1;
                        }
                        //判断是否有缺卡
                        if (StringUtils.equals(periodListBean.getToResultType(), "0") && StringUtils.isEmpty(periodListBean.getToFlowType())) {
                            //==流程打卡==
                            nonviolateCount += 1;
                        }

                        //下班卡
                        PeriodBean periodBean2 = new PeriodBean();
                        periodBean2.setWorkDate(periodListBean.getOffWorkDate());
                        periodBean2.setClockDate(periodListBean.getOffClockDate());
                        periodBean2.setResultType(periodListBean.getOffResultType());
                        periodBean2.setCreateType(periodListBean.getOffCreateType());
                        periodBean2.setClockType(clockType);
                        periodBean2.setId(periodListBean.getId());
                        periodBean2.setType("1");
                        periodBean2.setFlowType(periodListBean.getOffFlowType());
                        periodBean2.setIsNext(periodListBean.getIsNext());
                        periodBean2.setTimeGroupType(timeGroupType);
                        periodBean2.setAbroadClockDate(periodListBean.getOffAbroadClockDate());

                        item.add(periodBean);
                        item.add(periodBean2);

                        //判断已打卡没有
                        //下班
                        if (!StringUtils.isEmpty(periodListBean.getOffClockDate())) {
                            clockCount += 1;
                        }
                        //判断缺卡
                        if (StringUtils.equals(periodListBean.getOffResultType(), "0") && StringUtils.isEmpty(periodListBean.getOffFlowType())) {
                            //==流程打卡==
                            nonviolateCount += 1;
                        }
                        if (!StringUtils.equals(periodListBean.getId(), StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId()) ? "" : clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId())) {
                            periodBean2.setUpdate(false);
                            if (clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().size() == 1) {
                                periodBean2.setUpdate(true);
                            } else {
                                periodBean2.setUpdate(false);
                            }
                            try {
                                if (i < clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().size() - 1) {
                                    if (StringUtils.equals(clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().get(i + 1).getId(), (StringUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId()) ? "" : clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getId()))) {
                                        //更新的时间组是跨班次
                                        ClockPageDetailBean.TimeGroupCacheEntityBean.PeriodListBean periodListBeans = clockPageDetailBean.getTimeGroupCacheEntity().getPeriodList().get(i + 1);
                                        if (DateUtils.parseDateLongs(DateUtils.parseDate(clockPageDetailBean.getCurrentTime()).getHours() + ":" + DateUtils.parseDate(clockPageDetailBean.getCurrentTime()).getMinutes()) < DateUtils.parseDateLongs(periodListBeans.getToWorkDate())) {
                                            //可以更新
                                            periodBean2.setUpdate(true);
                                        } else {
                                            periodBean2.setUpdate(false);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                periodBean2.setUpdate(false);
                            }
                        } else {
                            if (!StringUtils.isEmpty(periodListBean.getOffFlowType())) {
                                //==流程打卡==
                                periodBean.setUpdate(false);
                            }
                            if (!StringUtils.equals("0", periodListBean.getOffResultType()) && !StringUtils.isEmpty(periodListBean.getOffClockDate())) {
                                //===最后一次打卡可更新======
                                periodBean2.setUpdate(true);
                            }
                        }
                    }
                    if (item.size() > 2) {
                        linClockIns(View.VISIBLE);
                        tvClockInOk.setText(clockCount + "");//已打卡
                        tvClockInNumber.setText("/" + item.size());
                        //缺卡
                        if (nonviolateCount != 0) {
                            tvLack.setVisibility(View.VISIBLE);
                            tvLackNumber.setVisibility(View.VISIBLE);
                            tvLackNumber.setText(nonviolateCount + "");
                        } else {
                            tvLack.setVisibility(View.GONE);
                            tvLackNumber.setVisibility(View.GONE);
                        }
                    } else {
                        linClockIns(View.GONE);
                    }
                }

                // Adapters are created once, with their click handlers; later page details only
                // replace their data.
                if (adapter == null) {
                    rvClockIn.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    adapter = new ClockInTimeAdapter(new IClockInOnClick() {
                        @Override
                        public void setonClick(PeriodBean periodBean) {
                            // A card's update click stores the card and sets updateTag, so
                            // upDateClock and a later saveValue or onEvent treat the clock as an
                            // update of that card.
                            ClockInFragment.this.periodBean = periodBean;
                            updateTag = true;
                            PubDialog dialogs = new PubDialog(getActivity(), false);
                            dialogs.show();
                            dialogs.setTitle("更新打卡");
                            String clockDate = periodBean.getClockDate();
                            // The prompt shows the abroad clock date when present, otherwise the
                            // recorded clock date.
                            dialogs.setMessage("是否确认将打卡时间由【" + (!StringUtils.isEmpty(periodBean.getAbroadClockDate()) ? periodBean.getAbroadClockDate() : clockDate) + "已打卡】更新为当前时间");
                            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    dialogs.dismiss();
                                    upDateClock();
                                }
                            });
                        }
                    });
                    rvClockIn.setAdapter(adapter);
                    MLog.e("数据结果=" + new Gson().toJson(item));
                    adapter.setNewData(item);
                    // Item clicks open the personal statistics page only for holders of the
                    // statistics permission code.
                    adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(MyBaseQuickAdapter adapter, View v, int position) {
                            //加权限
                            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0150001")) {
                                String pStatistics = UrlPath.getInstance().getPStatistics();
                                HybridWebViewActivity.start(getActivity(), pStatistics);
                            }
                        }
                    });

                } else {
                    adapter.setNewData(item);
                }

                //开启了网格打卡
                if (StringUtils.equals("1", gridClock)) {
                    // In grid mode a vertical list shows the same card list with the same update
                    // and statistics handlers.
                    if (gridClockInTimeAdapter == null) {
                        gridRvClockIn.setLayoutManager(new LinearLayoutManager(getActivity()));
                        gridClockInTimeAdapter = new GridClockInTimeAdapter(new IClockInOnClick() {
                            @Override
                            public void setonClick(PeriodBean periodBean) {
                                ClockInFragment.this.periodBean = periodBean;
                                updateTag = true;
                                PubDialog dialogs = new PubDialog(getActivity(), false);
                                dialogs.show();
                                dialogs.setTitle("更新打卡");
                                String clockDate = periodBean.getClockDate();
                                dialogs.setMessage("是否确认将打卡时间由【" + (!StringUtils.isEmpty(periodBean.getAbroadClockDate()) ? periodBean.getAbroadClockDate() : clockDate) + "已打卡】更新为当前时间");
                                dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                                    @Override
                                    public void onConfirmListener() {
                                        dialogs.dismiss();
                                        upDateClock();
                                    }
                                });
                            }
                        });
                        gridRvClockIn.setAdapter(gridClockInTimeAdapter);
                        gridClockInTimeAdapter.setNewData(item);
                        gridClockInTimeAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(MyBaseQuickAdapter adapter, View v, int position) {
                                //加权限
                                if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0150001")) {
                                    String pStatistics = UrlPath.getInstance().getPStatistics();
                                    HybridWebViewActivity.start(getActivity(), pStatistics);
                                }
                            }
                        });
                    } else {
                        gridClockInTimeAdapter.setNewData(item);
                    }
                }
            }
        }
    }

    /**
     * Adds the grid result to a request. toGridDistance is "-1" when checkGrid hits, otherwise the
     * smallest measured distance as text, which is "-1.0" when no shape was measured.
     */
    private void putCheckGrid(Map<String, Object> params, LatLng latLng) {
        CheckGridBean checkGridBean = checkGrid(latLng);
        if (checkGridBean.getCheckGrid()) {
            params.put("toGridDistance", "-1");
        } else {
            params.put("toGridDistance", checkGridBean.getOutGridClockLimit());
        }
        // The coordinates written here are the same values submitInitiativeClock already put,
        // taken back from the LatLng.
        params.put("clockLon", latLng.longitude);
        params.put("clockLat", latLng.latitude);
    }


    /**
     * 判断当前是否在电子围栏
     */
    private CheckGridBean checkGrid(LatLng latLng) {
        // Polygons are tested first, then circles, and the first hit returns. Every miss keeps the
        // smallest distance in outGridClockLimit: the nearest edge point for polygons, the centre
        // for circles.
        CheckGridBean checkGridBean = new CheckGridBean();
        // Reset so each call measures afresh instead of keeping a distance from an earlier
        // position.
        outGridClockLimit = -1.0f;
        try {
            if (CollectionUtils.isNotEmpty(polygonList)) {
                for (Polygon polygon : polygonList) {
                    // A point inside a polygon is a hit immediately. Otherwise the distance to the
                    // polygon's nearest point is compared with gridClockLimit, e.g. 30 m within a
                    // 50 m limit is a hit.
                    if (LocationModuleUtil.isPtInPoly(latLng, polygon.getPoints())) {
                        checkGridBean.setCheckGrid(true);
                        return checkGridBean;
                    } else {
                        Pair<Integer, LatLng> doubleLatLngPair = SpatialRelationUtil.calShortestDistancePoint(polygon.getPoints(), latLng);
                        if (!ObjectUtils.isEmpty(doubleLatLngPair.second)) {
                            float distance = AMapUtils.calculateLineDistance(latLng, doubleLatLngPair.second);
                            if (distance <= gridClockLimit) {
                                checkGridBean.setCheckGrid(true);
                                return checkGridBean;
                            } else {
                                if (outGridClockLimit < 0) {
                                    outGridClockLimit = distance;
                                } else if (outGridClockLimit > distance) {
                                    outGridClockLimit = distance;
                                }
                            }
                        }
                    }
                }
            }
            if (CollectionUtils.isNotEmpty(circleList)) {
                for (Circle circle : circleList) {
                    // Circles hit when the centre distance is at most the radius plus the limit.
                    // With radius 100 and limit 50, a point 140 m out hits; at 200 m it misses and
                    // records 200.
                    float distance = AMapUtils.calculateLineDistance(latLng, circle.getCenter());
                    double limitDistance = circle.getRadius();
                    if (distance <= (gridClockLimit + limitDistance)) {
                        checkGridBean.setCheckGrid(true);
                        return checkGridBean;
                    } else {
                        if (outGridClockLimit < 0) {
                            outGridClockLimit = distance;
                        } else if (outGridClockLimit > distance) {
                            outGridClockLimit = distance;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during the test yields a miss that carries the distance found so far.
            checkGridBean.setCheckGrid(false);
            checkGridBean.setOutGridClockLimit(outGridClockLimit + "");
            return checkGridBean;
        }
        checkGridBean.setCheckGrid(false);
        checkGridBean.setOutGridClockLimit(outGridClockLimit + "");
        return checkGridBean;
    }


    /**
     * 开启定位，定位成功后刷新打卡页面
     */
    private void locationUtils() {
        // Without the location service this prompts, dismisses the loader and returns. Confirming
        // either opens settings (isSettingsTag lets onResume retry) or, when the service is on by
        // then, calls this method again.
        if (!LocationServiceUtils.getGpsStatus(getContext())) {
            dialogs = new PubDialog(getActivity(), true);
            dialogs.show();
            dialogs.setTitle("当前缺少定位权限或者服务");
            dialogs.setMessage("请允许“员工考勤”模块使用您的定位，请开启通知栏的定位服务！");
            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialogs.dismiss();
                    if (getContext() != null) {
                        if (!LocationServiceUtils.getGpsStatus(getContext())) {
                            isSettingsTag = true;
                            LocationServiceUtils.getToOpenGps(getContext());
                            return;
                        } else {
                            //已打开定位
                            locationUtils();
                        }
                    }
                }
            });
            if (mDialog != null) {
                mDialog.dismiss();
            }
            return;
        }

        // The previous service is destroyed so that only one callback stream writes the shared
        // location fields.
        if (locationService != null) locationService.destroy();
        locationService = new LocationService(getActivity(), true, 2, (LocationInfo info) -> {
            try {
                LocationInfo aMapLocation = info;
                // Inside AMap coverage the callback records accuracy, location type and a composed
                // address. Outside it only sets externalTag, which makes submissions add
                // abroadClockTime, and takes the provided address when one is present.
                if (!ObjectUtils.isEmpty(aMapLocation)&&CoordinateConverter.isAMapDataAvailable(aMapLocation.getLat(), aMapLocation.getLon())) {
                    //国内环境
                    locationAccuracy = aMapLocation.getLocationAccuracy() + "";

                    MLog.e("aMapLocation.getAccuracy()=" + aMapLocation.getLocationAccuracy() + "=" + "locationAccuracyLimit" + "=" + locationAccuracyLimit);
                    // In grid mode with a positive limit, a fix less accurate than the limit is
                    // dropped, e.g. accuracy 45 with limit 30; only locationAccuracy has already
                    // changed by then.
                    if (StringUtils.equals("1", gridClock) && locationAccuracyLimit > 0 && aMapLocation.getLocationAccuracy() > locationAccuracyLimit) {
                        //定位精度超出限制时忽略本次定位
                        return;
                    }


                    // Type codes map to the labels in the cases. Code 2 and an empty type leave
                    // the previous label in place, so a label can carry over from an earlier fix.
                    if (!ObjectUtils.isEmpty(aMapLocation.getLocationType())) {
                        int i = aMapLocation.getLocationType();
                        switch (i) {
                            case 1:
                                locationTypeStr = "," + "GPS定位";
                                break;
                            case 2:
                                break;
                            case 4:
                                locationTypeStr = "," + "缓存定位";
                                break;
                            case 5:
                                locationTypeStr = "," + "Wifi定位";
                                break;
                            case 6:
                                locationTypeStr = "," + "基站定位";
                                break;
                            case 11:
                                locationTypeStr = "," + "模糊定位大致位置";
                                break;
                            default:
                                locationTypeStr = "," + "类型code码" + i;
                                break;
                        }
                    }

                    // locationType is the provider followed by the label: provider "gps" with code
                    // 1 gives "gps,GPS定位".
                    locationType = aMapLocation.getProvider() + locationTypeStr;

                    String province = StringUtils.isEmpty(aMapLocation.getDistrictName()) ? "" : aMapLocation.getDistrictName();
                    String street = StringUtils.isEmpty(aMapLocation.getStreet()) ? "" : aMapLocation.getStreet();
                    String number = StringUtils.isEmpty(aMapLocation.getStreetNum()) ? "" : aMapLocation.getStreetNum();
                    String feature = StringUtils.isEmpty(aMapLocation.getAoiName()) ? "" : aMapLocation.getAoiName();
                    // The district, street and number form the short address. "city·short" and the
                    // AOI name go to the default preference store, and the full address from the
                    // fix is used when present, otherwise the short one.
                    String sss = province + street + number;
                    String address0 = aMapLocation.getCityName() + "·" + sss;
                    SPUtils.getInstance().put("locationaddress", address0);
                    SPUtils.getInstance().put("locationAoiName", feature);
                    if (!StringUtils.isEmpty(aMapLocation.getAddress())) {
                        this.address = aMapLocation.getAddress();
                    } else {
                        this.address = sss;
                    }
                    externalTag = false;
                } else {
                    //国外使用
                    externalTag = true;
                    if (!StringUtils.isEmpty(aMapLocation.getAddress())) {
                        this.address = aMapLocation.getAddress();
                    }
                }
                // A missing coordinate becomes (0,0), which is still stored and sent to the
                // server.
                if (ObjectUtils.isEmpty(aMapLocation.getLat()) || ObjectUtils.isEmpty(aMapLocation.getLon())) {
                    mLatLng = new LatLng(0, 0);
                } else {
                    mLatLng = new LatLng(aMapLocation.getLat(), aMapLocation.getLon());
                }
                //开启了网格打卡
                if (StringUtils.equals("1", gridClock)) {
                    // In grid mode the user marker moves with each fix and, once page detail
                    // exists, the grid button and shape colours are recomputed.
                    if (gaodeAmap != null)
                        gaodeAmap.createBodyMarkers(mLatLng);

                    if (clockPageDetailBean != null) {
                        checkGridView();
                    }
                }

                Map<String, Object> params = new HashMap<>();
                params.put("clockLon", mLatLng.longitude);
                params.put("clockLat", mLatLng.latitude);

                // Latitude and longitude are also kept as strings in the default preference store.
                SPUtils.getInstance().put("locationLatitude", mLatLng.latitude + "");
                SPUtils.getInstance().put("locationLongitude", mLatLng.longitude + "");
                // After a pause the first fix always refreshes page detail and clears the flag.
                if (onPause) {
                    onPause = false;
                    mPresenter.getClockPageDetail(params, "getClockPageDetail", showTag);
                } else {
                    if (clockPageDetailBean != null) {
                        // With distance checking on, the fix is compared with each configured
                        // address. A refresh goes out only when the in-range state flips against
                        // mContains: the first fix 80 m from an address with timeRange 100
                        // refreshes and sets mContains false, and later in-range fixes send
                        // nothing.
                        if (clockPageDetailBean.getChekcDistance()) {
                            if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getAddresses()) && clockPageDetailBean.getTimeGroupCacheEntity().getAddresses().size() > 0) {
                                for (ClockPageDetailBean.TimeGroupCacheEntityBean.AddressesBean bean : beanList) {
                                    double lat = bean.getLat();
                                    double lon = bean.getLon();
                                    double dis = UtilMarker.getDis(lat, lon, mLatLng.latitude, mLatLng.longitude);
                                    if (dis <= Double.valueOf(bean.getTimeRange())) {
                                        if (mContains) {
                                            mContains = false;
                                            mPresenter.getClockPageDetail(params, "getClockPageDetail", showTag);
                                            showTag = false;
                                            return;
                                        } else {
                                            continue;
                                        }
                                    } else {
                                        // Every out-of-range address rewrites the address line
                                        // with the plain device position.
                                        ThreadUtils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (tvAddress != null)
                                                    tvAddress.setText("您的位置：" + address);
                                            }
                                        });
                                        if (mContains) {
                                            continue;
                                        } else {
                                            mContains = true;
                                            mPresenter.getClockPageDetail(params, "getClockPageDetail", showTag);
                                            showTag = false;
                                            return;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Without distance checking, every accepted fix requests page detail.
                            mPresenter.getClockPageDetail(params, "getClockPageDetail", showTag);
                            showTag = false;
                        }
                    } else {
                        // The first fix, before any page detail exists, always requests it.
                        mPresenter.getClockPageDetail(params, "getClockPageDetail", showTag);
                        showTag = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any error in the callback is printed and shown as a toast with its message.
                ToastUtils.show("定位成功走Detail异常:" + e.getMessage());
            }
        });

        // Nothing is delivered until execute is called; the callback above then runs for each fix.
        locationService.execute();
    }

    private void checkClockInBtn(String tag, int imgRes) {
        // The label is kept in textName so checkGridView can put it back when the device is inside
        // a fence.
        textName = tag;
        tvType.setText(tag);
        clockIn.setBackground(getResources().getDrawable(imgRes));

        // In grid mode the grid button gets its own background for 迟到打卡, 外勤打卡 or anything else,
        // and checkGridView may then replace the label with 网格外打卡.
        if (StringUtils.equals("1", gridClock)) {
            tvGridType.setText(tag);
            if (StringUtils.equals("迟到打卡", tag)) {
                gridClockIn.setBackground(getResources().getDrawable(R.mipmap.common_grid_clockin_late));
            } else if (StringUtils.equals("外勤打卡", tag)) {
                gridClockIn.setBackground(getResources().getDrawable(R.mipmap.common_grid_clockin_field));
            } else {
                gridClockIn.setBackground(getResources().getDrawable(R.mipmap.common_grid_clockin_normal));
            }
            checkGridView();
        }

        // Grid mode shows only the grid button container, otherwise only the normal one.
        if (StringUtils.equals("1", gridClock)) {
            //开启了网格打卡
            linClockIn.setVisibility(View.GONE);
            linGridClockIn.setVisibility(View.VISIBLE);
        } else {
            linClockIn.setVisibility(View.VISIBLE);
            linGridClockIn.setVisibility(View.GONE);
        }
    }

    /**
     * 网格打卡背景
     */
    private void checkGridView() {
        // Runs checkGrid on the current position. A hit shows the normal background and the stored
        // label, a miss the field background and 网格外打卡, and refCheckGrid colours every shape to
        // match.
        checkGrid = checkGrid(mLatLng).getCheckGrid();
        refCheckGrid();
        if (checkGrid) {
            gridClockIn.setBackground(getResources().getDrawable(R.mipmap.common_grid_clockin_normal));
            tvGridType.setText(textName);
        } else {
            gridClockIn.setBackground(getResources().getDrawable(R.mipmap.common_grid_clockin_field));
            tvGridType.setText("网格外打卡");
        }
    }


    private void getLate() {
        // Late confirmation: confirming opens FieldClockInActivity with tag 1 and the same range,
        // type and flowType rules as clockInCheck's out-of-area bundle.
        PubDialog dialogs = new PubDialog(getActivity(), false);
        dialogs.show();
        dialogs.setTitle("提示");
        dialogs.setMessage("请确认是否提交迟到打卡");
        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialogs.dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable("addresses", addresses);
                bundle.putSerializable("beanList", (Serializable) beanList);
                bundle.putString("mLat", mLatLng.latitude + "");
                bundle.putString("mLng", mLatLng.longitude + "");
                bundle.putInt("tag", 1);
                if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag()) && StringUtils.equals("1", clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag())) {
                    //启用拍照打卡
                    bundle.putString("type", "2");
                } else {
                    bundle.putString("type", clockType);
                }
                if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) && StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                    if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()) && (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType())
                            || StringUtils.equals("5", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()))) {
                        bundle.putBoolean("flowType", true);
                    }
                } else if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) && StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                    if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()) && (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType())
                            || StringUtils.equals("5", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()))) {
                        bundle.putBoolean("flowType", true);
                    }
                }
                saveValue(updateTag, address, timePeriodId, periodBean, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0));
                readyGo(FieldClockInActivity.class, bundle);
            }
        });

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding and showing the fragment pauses and resumes both the map and the location
        // service.
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            onResumeFunction();
            if (locationService != null) locationService.onResumeFunction();
        } else {
            onPauseFunction();
            if (locationService != null) locationService.onPauseFunction();
        }
    }


    public void onActivityResultValue(int requestCode, int resultCode, Intent data) {
        try {
            // Request code 1000 is parsed as a HealthKit authorization result and passed to the
            // step counter; other codes are ignored and any failure is only printed.
            if (stepCountUtils != null) {
                switch (requestCode) {
                    case 1000:
                        HealthKitAuthResult result = stepCountUtils.getmSettingController().parseHealthKitAuthResultFromIntent(data);
                        stepCountUtils.huaweiCheck(result);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Releases the ticker, the location service, the fence overlays and the map.
        super.onDestroy();
        MLog.e("onSaveInstanceState==onDestroy");
        if (disposable != null) disposable.dispose();
        if (locationService != null) locationService.destroy();
        removePolygon();
        if (gaodeAmap != null) gaodeAmap.amapDestory();
    }

    @Override
    public void onDestroyView() {
        // Sticky events are cleared before unregistering, so a clock event left on the bus is not
        // delivered again on the next registration.
        EventBus.getDefault().removeAllStickyEvents();
        EventBusUtils.unregister(this);
        super.onDestroyView();
    }

    //公共事件监听
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // Builds a submission from a sticky clock event. updateTag and periodBean are read from
        // the clockIn store that saveValue wrote. For codes -1216 and -1212 a stored update uses
        // the card id, with clockUpdate "1" for type "0" and "2" for type "1"; a new clock uses
        // timePeriodId, or the stored one when it is empty.
        boolean tag = SPUtils.getInstance("clockIn").getBoolean("updateTag");
        String strings = SPUtils.getInstance("clockIn").getString("periodBean", "");
        if (-1216 == event.getEventCode()) {
            if (tag) {
                ClockInInfoBean anyData = (ClockInInfoBean) event.getAnyData();
                // If the fragment lost periodBean, the card is rebuilt from the stored JSON. When
                // nothing was stored or parsing fails, an empty card gives an empty clockUpdate
                // and no card id.
                if (periodBean == null) {
                    PeriodBean periodBean = new PeriodBean();
                    if (!StringUtils.isEmpty(strings)) {
                        try {
                            periodBean = JSON.parseObject(strings, PeriodBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // This path sends the step value saved with the context; the others read the
                    // current STEP_COUNT.
                    int aInt = SPUtils.getInstance("clockIn").getInt("step", 0);
                    String clockUpdate = "";//更新类型
                    if (StringUtils.equals("0", periodBean.getType())) {
                        clockUpdate = "1";
                    } else if (StringUtils.equals("1", periodBean.getType())) {
                        clockUpdate = "2";
                    }

                    submitInitiativeClock(Double.valueOf(anyData.getClockLat()), Double.valueOf(anyData.getClockLon()), periodBean.getId(), clockUpdate, anyData.getListUrl(), anyData.getRemark(), "" + aInt, locationAccuracy, locationType, anyData.getAddress(), "");
                } else {
                    String clockUpdate = "";//更新类型
                    if (StringUtils.equals("0", periodBean.getType())) {
                        clockUpdate = "1";
                    } else if (StringUtils.equals("1", periodBean.getType())) {
                        clockUpdate = "2";
                    }
                    submitInitiativeClock(Double.valueOf(anyData.getClockLat()), Double.valueOf(anyData.getClockLon()), periodBean.getId(), clockUpdate, anyData.getListUrl(), anyData.getRemark(), "" + SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0), locationAccuracy, locationType, address, "");

                }
            } else {
                ClockInInfoBean anyData = (ClockInInfoBean) event.getAnyData();

                // A recreated fragment has no timePeriodId yet, so the stored one is used.
                if (StringUtils.isEmpty(timePeriodId)) {
                    String string = SPUtils.getInstance("clockIn").getString("timePeriodId", "");
                    int aInt = SPUtils.getInstance("clockIn").getInt("step", 0);
                    submitInitiativeClock(Double.valueOf(anyData.getClockLat()), Double.valueOf(anyData.getClockLon()), string, "", anyData.getListUrl(), anyData.getRemark(), "" + aInt, locationAccuracy, locationType, anyData.getAddress(), "");
                } else {
                    submitInitiativeClock(Double.valueOf(anyData.getClockLat()), Double.valueOf(anyData.getClockLon()), timePeriodId, "", anyData.getListUrl(), anyData.getRemark(), "" + SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0), locationAccuracy, locationType, anyData.getAddress(), "");
                }
            }
        } else if (-1225 == event.getEventCode()) {
            // Code -1225 always submits a new clock with no clockUpdate and no createType.
            ClockInInfoBean anyData = (ClockInInfoBean) event.getAnyData();
            submitInitiativeClock(Double.valueOf(anyData.getClockLat()), Double.valueOf(anyData.getClockLon()), StringUtils.isEmpty(timePeriodId) ? SPUtils.getInstance("clockIn").getString("timePeriodId", "") : timePeriodId, "", anyData.getListUrl(), anyData.getRemark(), "" + SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0), locationAccuracy, locationType, anyData.getAddress(), "");
        } else if (-1212 == event.getEventCode()) {
            // Code -1212 sends createType "2", except when the update card had to be rebuilt from
            // storage, which passes no createType.
            if (tag) {
                if (periodBean == null) {
                    PeriodBean periodBean = new PeriodBean();
                    if (!StringUtils.isEmpty(strings)) {
                        try {
                            periodBean = JSON.parseObject(strings, PeriodBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    int aInt = SPUtils.getInstance("clockIn").getInt("step", 0);
                    ClockInInfoBean anyData = (ClockInInfoBean) event.getAnyData();
                    String clockUpdate = "";//更新类型
                    if (StringUtils.equals("0", periodBean.getType())) {
                        clockUpdate = "1";
                    } else if (StringUtils.equals("1", periodBean.getType())) {
                        clockUpdate = "2";
                    }
                    submitInitiativeClock(Double.valueOf(anyData.getClockLat()), Double.valueOf(anyData.getClockLon()), periodBean.getId(), clockUpdate, anyData.getListUrl(), anyData.getRemark(), "" + SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0), locationAccuracy, locationType, anyData.getAddress(), "");
                } else {
                    ClockInInfoBean anyData = (ClockInInfoBean) event.getAnyData();
                    String clockUpdate = "";//更新类型
                    if (StringUtils.equals("0", periodBean.getType())) {
                        clockUpdate = "1";
                    } else if (StringUtils.equals("1", periodBean.getType())) {
                        clockUpdate = "2";
                    }
                    submitInitiativeClock(Double.valueOf(anyData.getClockLat()), Double.valueOf(anyData.getClockLon()), periodBean.getId(), clockUpdate, anyData.getListUrl(), anyData.getRemark(), "" + SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0), locationAccuracy, locationType, anyData.getAddress(), "2");
                }
            } else {
                ClockInInfoBean anyData = (ClockInInfoBean) event.getAnyData();
                submitInitiativeClock(Double.valueOf(anyData.getClockLat()), Double.valueOf(anyData.getClockLon()), StringUtils.isEmpty(timePeriodId) ? SPUtils.getInstance("clockIn").getString("timePeriodId", "") : timePeriodId, "", anyData.getListUrl(), anyData.getRemark(), "" + SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0), locationAccuracy, locationType, anyData.getAddress(), "2");
            }
        }
    }

    /**
     * 更新打卡
     */
    private void upDateClock() {
        // Re-clocks the card held in periodBean, routed by the card's own clock type. "1" submits
        // directly in the area (or via the camera when address photos are on) and goes to
        // FieldClockInActivity outside it, "2" uses the camera and "3" submits directly. Free
        // shifts always use the camera with typeTag 3.
        if (ObjectUtils.isEmpty(mLatLng) || ObjectUtils.isEmpty(mLatLng.latitude)) {
            ToastUtils.show("经纬度不能为空，请开启定位权限或者定位服务！");
            return;
        }
        // Shift type "2" and the other shift types below follow the same routes.
        if (StringUtils.equals(timeGroupType, "3")) {
            //==自由班制==
            PermissionUtil.requestPermission(getActivity(), StringUtils.getString(R.string.permission_camera), () -> {
                saveValue(updateTag, address, timePeriodId, periodBean, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0));
                ARouter.getInstance()
                        .build("/common/CameraClockInActivity")
                        .withInt("typeTag", 3)
                        .navigation(requireActivity());
            }, PermissionData.Group.CAMERA);
        } else if (StringUtils.equals(timeGroupType, "2")) {
            //==排班制=
            if (StringUtils.equals("1", periodBean.getClockType())) {
                //===普通打卡
                if (!StringUtils.isEmpty(isInArea) && StringUtils.equals("1", isInArea)) {
                    //园区内
                    if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag()) && StringUtils.equals("1", clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag())) {
                        //启用拍照打卡
                        PermissionUtil.requestPermission(getActivity(), StringUtils.getString(R.string.permission_camera), () -> {
                            saveValue(updateTag, address, timePeriodId, periodBean, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0));
                            ARouter.getInstance()
                                    .build("/common/CameraClockInActivity")
                                    .withInt("typeTag", 1)
                                    .navigation(requireActivity());
                        }, PermissionData.Group.CAMERA);
                    } else {
                        String clockUpdate = "";//更新类型
                        // The card type picks the update kind: an on-duty card ("0") sends
                        // clockUpdate "1", an off-duty card ("1") sends "2", and anything else
                        // sends none.
                        if (StringUtils.equals("0", periodBean.getType())) {
                            clockUpdate = "1";
                        } else if (StringUtils.equals("1", periodBean.getType())) {
                            clockUpdate = "2";
                        }
                        // In the area the address name of the range is preferred over the device
                        // address.
                        submitInitiativeClock(mLatLng.latitude, mLatLng.longitude, periodBean.getId(), clockUpdate, null, "", "" + SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0), locationAccuracy, locationType, (StringUtils.isEmpty(addrName) ? address : addrName), "");
                    }
                } else { //园区外
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addresses", addresses);
                    bundle.putSerializable("beanList", (Serializable) beanList);
                    bundle.putString("mLat", mLatLng.latitude + "");
                    bundle.putString("mLng", mLatLng.longitude + "");
                    if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag()) && StringUtils.equals("1", clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag())) {
                        //启用拍照打卡
                        bundle.putString("type", "2");
                    } else {
                        bundle.putString("type", (periodBean.getClockType()));
                    }

                    // flowType comes from the tapped card rather than from the current period as
                    // in clockInCheck, set when it is "2" or "5".
                    if (!ObjectUtils.isEmpty(periodBean) && StringUtils.equals("0", periodBean.getType())) {
                        if (!ObjectUtils.isEmpty(periodBean.getFlowType()) && (StringUtils.equals("2", periodBean.getFlowType())
                                || StringUtils.equals("5", periodBean.getFlowType()))) {
                            bundle.putBoolean("flowType", true);
                        }
                    } else if (!ObjectUtils.isEmpty(periodBean) && StringUtils.equals("1", periodBean.getType())) {
                        if (!ObjectUtils.isEmpty(periodBean.getFlowType()) && (StringUtils.equals("2", periodBean.getFlowType())
                                || StringUtils.equals("5", periodBean.getFlowType()))) {
                            bundle.putBoolean("flowType", true);
                        }
                    }
                    saveValue(updateTag, address, timePeriodId, periodBean, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0));
                    readyGo(FieldClockInActivity.class, bundle);
                }
            } else if (StringUtils.equals("2", periodBean.getClockType())) {
                //===拍照打卡
                PermissionUtil.requestPermission(getActivity(), StringUtils.getString(R.string.permission_camera), () -> {
                    saveValue(updateTag, address, timePeriodId, periodBean, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0));
                    ARouter.getInstance()
                            .build("/common/CameraClockInActivity")
                            .withInt("typeTag", 1)
                            .navigation(requireActivity());
                }, PermissionData.Group.CAMERA);
            } else if (StringUtils.equals("3", periodBean.getClockType())) {
                //===普通打卡
                String clockUpdate = "";//更新类型
                if (StringUtils.equals("0", periodBean.getType())) {
                    clockUpdate = "1";
                } else if (StringUtils.equals("1", periodBean.getType())) {
                    clockUpdate = "2";
                }
                submitInitiativeClock(mLatLng.latitude, mLatLng.longitude, periodBean.getId(), clockUpdate, null, "", "" + SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0), locationAccuracy, locationType, address, "");
            }
        } else {
            // Same routing as shift type "2" above, reached for every shift type other than "2"
            // and "3".
            MLog.e("periodBean.getClockType()==" + periodBean.getClockType());
            if (StringUtils.equals("1", periodBean.getClockType())) {
                //===普通打卡
                if (!StringUtils.isEmpty(isInArea) && StringUtils.equals("1", isInArea)) {
                    //园区内
                    if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag()) && StringUtils.equals("1", clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag())) {
                        //启用拍照打卡
                        PermissionUtil.requestPermission(getActivity(), StringUtils.getString(R.string.permission_camera), () -> {
                            saveValue(updateTag, address, timePeriodId, periodBean, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0));
                            ARouter.getInstance()
                                    .build("/common/CameraClockInActivity")
                                    .withInt("typeTag", 1)
                                    .navigation(requireActivity());
                        }, PermissionData.Group.CAMERA);
                    } else {
                        String clockUpdate = "";//更新类型
                        if (StringUtils.equals("0", periodBean.getType())) {
                            clockUpdate = "1";
                        } else if (StringUtils.equals("1", periodBean.getType())) {
                            clockUpdate = "2";
                        }
                        submitInitiativeClock(mLatLng.latitude, mLatLng.longitude, periodBean.getId(), clockUpdate, null, "", "" + SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0), locationAccuracy, locationType, (StringUtils.isEmpty(addrName) ? address : addrName), "");
                    }
                } else { //园区外
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addresses", addresses);
                    bundle.putSerializable("beanList", (Serializable) beanList);
                    bundle.putString("mLat", mLatLng.latitude + "");
                    bundle.putString("mLng", mLatLng.longitude + "");
                    if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag()) && StringUtils.equals("1", clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag())) {
                        //启用拍照打卡
                        bundle.putString("type", "2");
                    } else {
                        bundle.putString("type", (periodBean.getClockType()));
                    }

                    if (!ObjectUtils.isEmpty(periodBean) && StringUtils.equals("0", periodBean.getType())) {
                        if (!ObjectUtils.isEmpty(periodBean.getFlowType()) && (StringUtils.equals("2", periodBean.getFlowType())
                                || StringUtils.equals("5", periodBean.getFlowType()))) {
                            bundle.putBoolean("flowType", true);
                        }
                    } else if (!ObjectUtils.isEmpty(periodBean) && StringUtils.equals("1", periodBean.getType())) {
                        if (!ObjectUtils.isEmpty(periodBean.getFlowType()) && (StringUtils.equals("2", periodBean.getFlowType())
                                || StringUtils.equals("5", periodBean.getFlowType()))) {
                            bundle.putBoolean("flowType", true);
                        }
                    }
                    saveValue(updateTag, address, timePeriodId, periodBean, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0));
                    readyGo(FieldClockInActivity.class, bundle);
                }
            } else if (StringUtils.equals("2", periodBean.getClockType())) {
                //===拍照打卡
                PermissionUtil.requestPermission(getActivity(), StringUtils.getString(R.string.permission_camera), () -> {
                    saveValue(updateTag, address, timePeriodId, periodBean, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0));
                    ARouter.getInstance()
                            .build("/common/CameraClockInActivity")
                            .withInt("typeTag", 1)
                            .navigation(requireActivity());
                }, PermissionData.Group.CAMERA);
            } else if (StringUtils.equals("3", periodBean.getClockType())) {
                //===普通打卡
                String clockUpdate = "";//更新类型
                if (StringUtils.equals("0", periodBean.getType())) {
                    clockUpdate = "1";
                } else if (StringUtils.equals("1", periodBean.getType())) {
                    clockUpdate = "2";
                }
                submitInitiativeClock(mLatLng.latitude, mLatLng.longitude, periodBean.getId(), clockUpdate, null, "", "" + SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0), locationAccuracy, locationType, address, "");
            }
        }
    }

    /**
     * 手动提交打卡
     *
     * @param latitude
     * @param longitude
     * @param timePeriodId 时间组id
     * @param clockUpdate  更新类型
     * @param imgUrls
     * @param remark
     * @param step
     */
    private void submitInitiativeClock(Double latitude, Double longitude, String timePeriodId, String clockUpdate, List<String> imgUrls, String remark,
                                       String step, String locationAccuracy, String locationType, String clockAddress, String type) {
        // Builds the clock request. clockUpdate, imgUrls, remark and createType are added only
        // when not empty; step, accuracy and location type are always added. Grid mode adds
        // toGridDistance and abroad fixes add the phone time.
        Map<String, Object> params = new HashMap<>();
        params.put("clockLon", longitude);
        params.put("clockLat", latitude);
        params.put("timePeriodId", timePeriodId);
        // An empty clockUpdate leaves the key out, so the request is sent as a new clock rather
        // than an update.
        if (!StringUtils.isEmpty(clockUpdate)) {
            params.put("clockUpdate", clockUpdate);
        }
        if (CollectionUtils.isNotEmpty(imgUrls)) {
            params.put("imgUrls", imgUrls);
        }
        if (!StringUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        params.put("step", step);
        params.put("locationAccuracy", locationAccuracy);
        params.put("locationType", locationType);

        if (!StringUtils.isEmpty(type)) {
            params.put("createType", type);
        }

        if (StringUtils.equals("1", gridClock)) {
            //开启网格打卡
            putCheckGrid(params, new LatLng(latitude, longitude));
        }
        //国外使用当前打卡时间
        if (externalTag) {
            // Outside AMap coverage the phone time is sent as the clock time.
            params.put("abroadClockTime", DateUtils.getFullNowTime());
        }
        // An address that is empty or made only of "·" characters, e.g. "·", triggers reverse
        // geocoding, which sends the request from its callback; any other address is sent at once.
        if (StringUtils.isEmpty(clockAddress) || StringUtils.isEmpty(clockAddress.replace("·", ""))) {
            geocoderSearchUtils(params, latitude, longitude);
        } else {
            params.put("clockAddress", clockAddress);
            mPresenter.getInitiativeClock(params, "getInitiativeClock");
        }
    }

    /**
     * 逆地理编码得到地址后提交打卡
     */
    private void geocoderSearchUtils(Map<String, Object> params, Double latitude, Double longitude) {
        // The request is sent only when the geocode result has a formatted address and a query
        // point with a non-zero latitude; other results send nothing and show nothing, and only
        // the failure callback shows a toast.
        GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(getActivity(), new IGaodeLocationListener() {
            @Override
            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

            }

            @Override
            public void gaodeLocationFailt() {
                ToastUtils.show("逆地理编码失败，请重新再试！");
            }

            @Override
            public void getMarkerClick(Marker marker) {

            }

            @Override
            public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
                MLog.e("走逆向地址编码");
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                ) {
                    String formatAddress = null;
                    if (regeocodeResult.getRegeocodeAddress().getFormatAddress() != null && regeocodeResult.getRegeocodeQuery() != null && regeocodeResult.getRegeocodeQuery().getPoint() != null
                            && regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                        formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                        params.put("clockAddress", formatAddress);
                        mPresenter.getInitiativeClock(params, "getInitiativeClock");
                    }
                }
            }
        });
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // The query searches within 200 around the clock position; its result arrives in
        // getGeocodeSearch above.
        RegeocodeQuery latLng = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(latLng);
    }

    /**
     * 保存当前参数
     */
    private void saveValue(boolean updateTag, String address, String timePeriodId, PeriodBean periodBean, Integer step) {
        // Stores the clock context in the clockIn store so onEvent can submit after another
        // screen, even from a recreated fragment. periodBean is written only when it is not null,
        // so a card saved by an earlier update can stay stored.
        SPUtils.getInstance("clockIn").put("updateTag", updateTag);
        SPUtils.getInstance("clockIn").put("address", address);
        SPUtils.getInstance("clockIn").put("timePeriodId", timePeriodId);
        SPUtils.getInstance("clockIn").put("step", step.intValue());
        if (periodBean != null) {
            SPUtils.getInstance("clockIn").put("periodBean", JSON.toJSONString(periodBean));
        }

    }


    /**
     * Closes the result dialog, pauses location and the map, and sets onPause so that the next fix
     * refreshes page detail.
     */
    @Override
    public void onPause() {
        if (clockInDialogDialog != null && clockInDialogDialog.isShowing()) {
            clockInDialogDialog.dismiss();
        }
        if (locationService != null) locationService.onPauseFunction();

        onPause = true;
        onPauseFunction();
        super.onPause();
    }

    @Override
    public void onResume() {
        // A result dialog still showing when the screen returns is closed.
        if (clockInDialogDialog != null && clockInDialogDialog.isShowing()) {
            clockInDialogDialog.dismiss();
        }
        if (isSettingsTag) {
            isSettingsTag = false;
            //持续调用定位
            if (AndPermission.hasPermissions(requireActivity(), PermissionData.Group.LOCATION)) {
                // Returning from location settings restarts location only if the location
                // permission is now held.
                locationUtils();
            }
        }

        // After a first step reading, steps are re-read at most once every 150000 ms (2.5
        // minutes). Before any reading, a retry follows the same interval from stepCountTimes and
        // only with the ACTIVITY_RECOGNITION permission.
        if (stepCountTag) {
            Long currentTime = DateUtils.parseDateLong(DateUtils.getFullNowTime());//当前时间
            Long stepTime = DateUtils.parseDateLong(stepCountTime);//上次获取步数的时间
            //2.5分钟以上才会去检测步数
            if (currentTime - stepTime > 150000) {
                if (stepCountUtils == null) {
                    mStepCount();
                } else {
                    stepCountUtils.registerStepCount();
                }
            }
        } else {
            if (AndPermission.hasPermissions(this, "android.permission.ACTIVITY_RECOGNITION")) {
                Long currentTime = DateUtils.parseDateLong(DateUtils.getFullNowTime());//当前时间
                Long stepTime = DateUtils.parseDateLong(stepCountTimes);//上次检测步数的时间
                //2.5分钟以上才会去检测步数
                if (currentTime - stepTime > 150000) {
                    stepCountTimes = DateUtils.getFullNowTime();
                    if (stepCountUtils == null) {
                        mStepCount();
                    } else {
                        stepCountUtils.registerStepCount();
                    }
                }
            }
        }


        // Location resumes only when the host ClockInActivity reports getClockInLinearLayout as
        // true; the cast assumes that host activity.
        ClockInActivity activity = (ClockInActivity) getActivity();
        if (activity != null && activity.getClockInLinearLayout()) {
            if (locationService != null) locationService.onResumeFunction();
        }

        // The map is resumed on every resume, whatever that flag says.
        onResumeFunction();
        super.onResume();


    }

    //定位生命周期管理
    private void onPauseFunction() {
        if (gaodeAmap != null) gaodeAmap.onPauseAmap();
    }

    private void onResumeFunction() {
        if (gaodeAmap != null) gaodeAmap.onResumeAmap();
    }


    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
        MLog.e("定位成功！");
        // Map location updates stop from the seventh success on, with stopLocationTag starting at
        // 5.
        if (stopLocationTag < 0) {
            gaodeAmap.stopLocation();
        } else {
            stopLocationTag--;
        }
    }


    @Override
    public void gaodeLocationFailt() {

    }

    @Override
    public void getMarkerClick(Marker marker) {

    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    /**
     * 初始化地图
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The views must be looked up before mapView.onCreate, which takes the saved state as the
        // AMap view requires.
        initViews();
        //获取地图控件引用
        mapView.onCreate(savedInstanceState);
        // The wrapper reports map location and marker events back to this fragment through
        // IGaodeLocationListener.
        gaodeAmap = new CommonGaoDeAMap(requireContext(), mapView, true, true, this);
        // The custom map style is loaded from two asset files.
        gaodeAmap.mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath("file:///android_asset/style.data")
                .setStyleExtraPath("file:///android_asset/style_extra.data"));
    }

    /******************对所有线圈进行渲染*******************/
    private void refCheckGrid() {
        // All shapes share one colour pair chosen by checkGrid. Each fill uses its stroke colour
        // with a 0x20 alpha prefix, and the miss pair is the same one used when the shapes are
        // drawn.
        if (CollectionUtils.isNotEmpty(polygonList)) {
            for (Polygon polygon : polygonList) {
                if (checkGrid) {
                    polygon.setFillColor(Color.parseColor("#2075D126"));
                    polygon.setStrokeColor(Color.parseColor("#75D126"));
                } else {
                    polygon.setFillColor(Color.parseColor("#2045A9FF"));
                    polygon.setStrokeColor(Color.parseColor("#45A9FF"));
                }
            }
        }

        if (CollectionUtils.isNotEmpty(circleList)) {
            for (Circle circle : circleList) {
                if (checkGrid) {
                    circle.setFillColor(Color.parseColor("#2075D126"));
                    circle.setStrokeColor(Color.parseColor("#75D126"));
                } else {
                    circle.setFillColor(Color.parseColor("#2045A9FF"));
                    circle.setStrokeColor(Color.parseColor("#45A9FF"));
                }
            }
        }
    }

    /**
     * Removes every overlay from the map and then empties both lists, so checkGrid and
     * refCheckGrid never see removed shapes.
     */
    private void removePolygon() {
        if (CollectionUtils.isNotEmpty(polygonList)) {
            for (Polygon polygon : polygonList) {
                polygon.remove();
            }
        }

        if (CollectionUtils.isNotEmpty(circleList)) {
            for (Circle circle : circleList) {
                circle.remove();
            }
        }
        polygonList.clear();
        circleList.clear();
    }

}
