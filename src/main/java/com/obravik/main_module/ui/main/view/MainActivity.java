/*
 * Hosts the app's main screen: a bottom bar switches among up to four routed fragments, while
 * background work runs alongside it. That work is a heartbeat that uploads activity records and
 * shows notices, step counting, a shake sensor, daily attendance settings, and automatic clock-in
 * through location. A version check runs first; pending app links, the deep link and the
 * pre-employment check wait until that check (or its dialog) finishes. The presenter returns every
 * server reply to showResult, which branches on a type string, so the tags passed to presenter
 * calls must match the branches there. EventBus events from other screens trigger menu loads, link
 * handling, clock-in, step recount and sensor toggling.
 */
package com.obravik.main_module.ui.main.view;

import io.reactivex.Observable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Space;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.igexin.sdk.PushManager;
import com.taobao.sophix.SophixManager;
import com.umeng.analytics.MobclickAgent;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.applink.AppLinkConfig;
import com.obravik.common_library.applink.AppLinkManager;
import com.obravik.common_library.constant.BuryingPointConstant;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.services.LocationService;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.CalendarUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.StepCountUtils;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.BottomNavigationLottieView;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.ClockInDialog;
import com.obravik.common_library.widgets.dialog.DownLoadDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.checkin.CheckInDialog;
import com.obravik.common_library.widgets.download.listener.DownloadListener;
import com.obravik.common_library.widgets.download.util.DownloadUtil;
import com.obravik.main_module.R;
import com.obravik.main_module.ui.dialog.NoticeDialog;
import com.obravik.main_module.ui.main.listener.MySensorEventListener;
import com.obravik.main_module.ui.main.popwindow.MainMenuDialog;
import com.obravik.main_module.ui.main.presenter.IMainContract;
import com.obravik.main_module.ui.main.presenter.MainPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AppVersionBean;
import com.obravik.network_library.model.checkin.CurrentEmpTaskBean;
import com.obravik.network_library.model.clockin.AutoClockBean;
import com.obravik.network_library.model.clockin.ClockSetBean;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.main.GetWorkCalendarBean;
import com.obravik.network_library.model.main.PreEmploymentBean;
import com.obravik.network_library.model.main.UserActiveRecordBean;
import com.obravik.permission.PermissionUtil;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through ARouter at this path; it also receives app foreground and background
 * callbacks, which start and stop the heartbeat.
 */
@Route(path = "/main_module/mainActivity")
public class MainActivity extends BaseMvpActivity<IMainContract.Presenter> implements IMainContract.View, Utils.OnAppStatusChangedListener {
    /**
     * Log tag from the runtime class name, used by the sensor and location-release logs.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Time of the last back press in milliseconds; starts at 0, so the first press is always more
     * than 3000 ms later and only shows the toast.
     */
    private long exitTime = 0;

    /**
     * Overlay shown while the quick menu dialog is open; its empty click listener swallows taps on
     * the content behind it.
     */
    private View emptyView;
    private BottomNavigationLottieView bottomNavigationLottieView;

    /**
     * Fragments in bottom-bar order: home first, then location, contacts and settings when the
     * login has a bottom menu. It stays null until the background build in initView finishes.
     */
    private List<Fragment> list;
    private Space space;

    /**
     * Location service for automatic clock-in; each startLocation call replaces it, and onDestroy
     * releases it.
     */
    private LocationService doCardLocationService;
    private MainMenuDialog mainMenuDialog;

    //心跳定时任务
    private Disposable disposable;

    //用于自动打卡功能-倒计时
    private Disposable disposables;

    //用于自动打卡-定位工具类
    private LocationUtil locationUtils;

    //用于快捷菜单
    private List<HomePageMenuBean> addMenuList = new ArrayList<>();
    /**
     * Auto clock-in result dialog; onPause and onResume dismiss it if it is still showing.
     */
    private ClockInDialog clockInDialogDialog;
    private DownLoadDialog downLoadDialog;
    /**
     * Menu code of the first bottom quick-menu item; it decides whether the middle tab opens the
     * menu dialog or the camera.
     */
    private String bottomQuickMenuStr;

    /**
     * Queue of notices from heartbeat replies, kept unique by notice id; entries are marked seen
     * as they are shown, and the list is cleared once none remain unseen.
     */
    private List<UserActiveRecordBean> showNoticeList = new ArrayList<>();
    private CheckInDialog checkInDialog;

    /**
     * Seconds to wait before the automatic clock-in location starts, taken from the server reply.
     */
    private Long countdown = 0L;
    private PubDialog dialogs = null;
    /**
     * Latest step count from the step sensor; sent as "step" in the -1215 clock-in request.
     */
    private Integer sensorNumber = 0;

    private PubDialog notifyPubDialog;

    /**
     * Data string of the intent that opened this activity, or of the latest new intent; opened as
     * an in-app link only after the version check is done.
     */
    private String lcJumpUrl;

    private StepCountUtils stepCountUtils;
    /**
     * Set after the first step reading; onResume then uses the 5 minute rule instead of the 2.5
     * minute retry rule.
     */
    private boolean stepCountTag = false;
    /**
     * Time of the last step reading, as the string DateUtils.getFullNowTime gives.
     */
    private String stepCountTime = "";
    /**
     * Time of the last retry in onResume when no reading has arrived; set when the activity is
     * created, so the first retry waits 2.5 minutes.
     */
    private String stepCountTimes = DateUtils.getFullNowTime();

    private MySensorEventListener mySensorEventListener;
    private SensorManager sensorManager;

    private NoticeDialog noticeDialog;

    /**
     * Tracks whether the accelerometer listener is registered, so repeated register or unregister
     * calls do nothing twice.
     */
    private boolean isRegisterSensor = false;



    @Override
    public int getLayoutId() {
        return R.layout.main_ac_main;
    }


    /**
     * Runs before isStart; it registers for EventBus events and sets APP_DOWNLOAD to true, which
     * blocks notice popups until the version check clears it.
     */
    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        AppLinkConfig.setSp("APP_DOWNLOAD", true);
        //初始化个推
        PushManager.getInstance().initialize(Utils.getApp());
        initView();
        initEvent();
        // Writes a default of "2" only when no value is stored, so a value chosen earlier is kept.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("savePicTag"))) {
            SPUtils.getInstance().put("savePicTag", "2");
        }


    }


    @Override
    public IMainContract.Presenter initPresenter() {
        return new MainPresenter();
    }


    /**
     * Startup work after the views exist: reads the deep link, starts step counting when allowed,
     * sends the first heartbeat and starts the periodic one, then runs the patch, clock-set,
     * version, location and calendar checks.
     */
    @Override
    public void isStart() {
        //拿到最外层跳转url
        lcJumpUrl = getIntent().getDataString();
        LogUtils.e("接收到的跳转链接:" + lcJumpUrl);

        //计步传感器
        if (!RomUtils.isHuawei()) {
            //非华为,拥有权限时执行

            if (PermissionUtil.hasPermission(atys, "android.permission.ACTIVITY_RECOGNITION")) {
                // On other ROMs step counting needs the ACTIVITY_RECOGNITION permission; on Huawei
                // it also runs while STEP_CANCEL is true, which is its default.
                mStepCount();
            }
        } else {
            //华为

            if (SPUtils.getInstance("StepCount").getBoolean("STEP_CANCEL", true)) {
                //无弹窗,执行
                mStepCount();
            } else if (PermissionUtil.hasPermission(atys, "android.permission.ACTIVITY_RECOGNITION")) {
                //拥有权限,执行
                mStepCount();
            }
        }
        // Sends one heartbeat at once; initHeartWorker repeats it after 5 s and then every 60 s.
        startLoadActiveRecord();


        // 监听应用前后台
        AppUtils.registerAppStatusChangedListener(this);

        // 清理文件
        FileUtil.removeFile();

        //Sophix热修复启动时，查询最新补丁包
        if (!TextUtils.isEmpty(SPUtils.getInstance("Const").getString("isStartApp"))) {
            // The patch query runs only when the "Const" preferences hold a non-empty isStartApp
            // value, and requestSophix limits it further.
            requestSophix();
        }


        // 心跳服务
        initHeartWorker();

        // The same permission-code and role gate as startLocation; only users who pass it get
        // clock settings and automatic clock-in.
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0150000") && (new PersonnelRouterHelper().isDirectlyProject() || PermissionCodeUtils.checkRoleCode("10002"))) {
            // The ClockIn "time" key holds the date of the last fetch, and showResult writes it,
            // so the settings are fetched at most once a day unless the request fails.
            if (!StringUtils.equals(SPUtils.getInstance("ClockIn").getString("time", ""), DateUtils.getNowDate())) {
                //每天获取一次考勤设置
                mPresenter.getClockSet(new HashMap<>(), "getClockSet");
            }

        }
        //延迟时间
        long time = 500L;
        //华为手机延迟3s
        if (RomUtils.isHuawei()) {
            time = 3000L;
        }
        boolean stepCount = SPUtils.getInstance("StepCount").getBoolean("VIVO_ACCREDIT", false);
        //VIVO手机已授权时延迟3s
        if (RomUtils.isVivo() && stepCount) {
            time = 3000L;
        }
        // The delay is 500 ms by default, or 3000 ms on Huawei ROMs and on Vivo ROMs once
        // VIVO_ACCREDIT is set.
        long finalTime = time;
        new Handler().postDelayed(() -> {
            // The delayed task can run after the activity is torn down, so it returns if the
            // presenter is gone.
            if (null == mPresenter) return;
            //加载版本更新数据
            mPresenter.getAppVersion();

            MLog.e("首页自动打卡");
            startLocation();

            if (CalendarUtils.isHaveEvent(Utils.getApp())) {
                //日历变更
                mPresenter.getWorkCalendar(URLs.GET_WORK_CALENDAR_URL);
            }
        }, finalTime);

        // 获取系统字典信息
        mPresenter.getSysDicListInfo();

    }

    /**
     * Request code 1000 carries the Huawei Health Kit authorization result; it is parsed and
     * handed back to the step counter, and errors are only printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            //1000 华为运动健康授权结果
            if (stepCountUtils == null) {
                return;
            }
            if (requestCode == 1000) {
                HealthKitAuthResult result = stepCountUtils.getmSettingController().parseHealthKitAuthResultFromIntent(data);
                stepCountUtils.huaweiCheck(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initEvent() {
        bottomNavigationLottieView.setBottomNavigationOnClick(position -> {
            // Bottom positions map to fragment indexes 0, 1, 2 and 3 for tabs 0, 1, 3 and 4;
            // position 2 is the quick action and switches no page.
            if (position == 0) {
                onPageChange(0);
            } else if (position == 1) {
                //定位
                onPageChange(1);
            } else if (position == 2) {
                //如果等于快捷菜单,那么弹出菜单
                if (TextUtils.equals(bottomQuickMenuStr, "APPBOTTOM02001000")) {
                    // The menu opens only once the -888 event has loaded items; with an empty list
                    // the tap does nothing.
                    if (CollectionUtils.isNotEmpty(addMenuList)) {
                        mainMenuDialog.show();
                        mainMenuDialog.setData(addMenuList);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.equals(bottomQuickMenuStr, "APPBOTTOM02002000")) {
                    BuryingPointUtils.onEventObject(atys, BuryingPointConstant.HOME_CAMERA_EVENT);
                    if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
                        ARouter.getInstance().build("/common/cameraXHomeKlmyActivity").navigation(this);
                    } else {
                        ARouter.getInstance().build("/common/cameraXHomeActivity").navigation(atys);

                    }
                }
            } else if (position == 3) {
                //通讯录
                onPageChange(2);
            } else {
                //设置
                onPageChange(3);
            }
        });

        // Hides the tap-blocking overlay when the quick menu closes, matching the VISIBLE set when
        // it opened.
        mainMenuDialog.setOnDismissListener(dialog -> emptyView.setVisibility(View.GONE));

        // 拦截点击
        emptyView.setOnClickListener(v -> {
        });

    }


    /**
     * 心跳上传行为记录
     */
    private void initHeartWorker() {
        // Stops any running heartbeat first, so calling this again from onForeground never leaves
        // two timers running.
        cancelDisposable(disposable);
        // Emits after 5 s and then every 60 s on the io scheduler, and delivers to the main
        // thread, where each tick sends one heartbeat.
        disposable = Observable
                .interval(5, 60, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    startLoadActiveRecord();
                });
    }


    /**
     * Binds the views, builds the fragment list off the main thread, and sets up the bottom bar
     * from the stored login info.
     */
    private void initView() {
        space = findViewById(R.id.space);
        bottomNavigationLottieView = findViewById(R.id.bottomNavigationLottieView);
        emptyView = findViewById(R.id.emptyView);

        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        List<HomePageMenuBean> bottomQuickMenu = loginInfo.getBottomQuickMenu();

        // Fragments are built on a new thread through ARouter, then added on the main thread with
        // index 0 shown; tab taps before this finishes find an empty list and are ignored.
        Observable.<List<Fragment>>create(emitter -> {
            if (list == null) {
                list = new ArrayList<>();
            }
            // Home is always first. The other three are added only with a bottom menu, so without
            // one the list holds just this fragment.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/home/homeFragment").navigation();
            list.add(fragment);

            // The same three tabs come in one of two route sets, chosen by the same flag that
            // picks the camera screen in initEvent.
            if (loginInfo.isHasBottomMenu()) {
                if (loginInfo.isKlmyDszFlag()) {
                    Fragment fragment01 = (Fragment) ARouter.getInstance().build("/location_klmy/newLocationKlmyFragment").navigation();
                    list.add(fragment01);

                    Fragment fragment02 = (Fragment) ARouter.getInstance().build("/contacts_klmy/contactsKlmyFragment").navigation();
                    list.add(fragment02);

                    Fragment fragment03 = (Fragment) ARouter.getInstance().build("/home/homeFragment/settingFragment/settingKlmyFragment").navigation();
                    list.add(fragment03);
                } else {
                    Fragment fragment01 = (Fragment) ARouter.getInstance().build("/location/locationFragment").navigation();
                    list.add(fragment01);

                    Fragment fragment02 = (Fragment) ARouter.getInstance().build("/contacts/contactsFragment").navigation();
                    list.add(fragment02);

                    Fragment fragment03 = (Fragment) ARouter.getInstance().build("/home/homeFragment/settingFragment").navigation();
                    list.add(fragment03);
                }

            }
            emitter.onNext(list);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Adds every fragment to homeFrameLayout and shows index 0, then selects tab 0
                    // to match.
                    FragmentUtils.add(getSupportFragmentManager(), o, R.id.homeFrameLayout, 0);
                    bottomNavigationLottieView.setDefaultSelectPosition(0);
                });

        mainMenuDialog = new MainMenuDialog(this);

        // The bar and its spacer show only if the login has a bottom menu and at least one
        // quick-menu entry; otherwise both are hidden.
        if (loginInfo.isHasBottomMenu() && CollectionUtils.isNotEmpty(bottomQuickMenu)) {
            space.setVisibility(View.VISIBLE);
            bottomNavigationLottieView.setVisibility(View.VISIBLE);
            // Only the first quick-menu entry is used; its code sets the middle tab's icon here
            // and its action in initEvent.
            bottomQuickMenuStr = bottomQuickMenu.get(0).getMenuCode();
            if (TextUtils.equals(bottomQuickMenuStr, "APPBOTTOM02001000")) {
                bottomNavigationLottieView.setThreeImageView(R.mipmap.common_bottom_add);
            } else if (TextUtils.equals(bottomQuickMenuStr, "APPBOTTOM02002000")) {
                bottomNavigationLottieView.setThreeImageView(R.drawable.common_bottom_camera);
            }
        } else {
            bottomNavigationLottieView.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
        }
    }

    /**
     * Waits out the server's countdown and then starts continuous location; the first successful
     * fix is sent as the clock-in request.
     */
    private void autoClock(AutoClockBean autoClockBean) {
        if (null != disposables) {
            disposables.dispose();
        }
        // Any earlier countdown is disposed first, so a new reply restarts the wait instead of
        // running two timers.
        countdown = Long.valueOf(autoClockBean.getCountdown());
        disposables = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((time) -> {
                    // The interval emits 0 one second after subscribing and then counts up. With a
                    // countdown of 3, tick 4 at about 5 s is the first where 3 - 4 < 0, and
                    // location starts there.
                    if (countdown - time < 0) {
                        if (null != disposables) {
                            disposables.dispose();
                        }
                        // The location helper is created once and reused, so later countdowns only
                        // restart location on it.
                        if (null == locationUtils) {
                            locationUtils = new LocationUtil(new ILocationListener() {
                                @Override
                                public void gaodeLocationFailt() {
                                    // The permission dialog is created once; later failures reuse
                                    // the field and do not show it again.
                                    if (null == dialogs) {
                                        dialogs = new PubDialog(MainActivity.this, true);
                                        dialogs.show();
                                        dialogs.setTitle("温馨提示");
                                        dialogs.setMessage("员工考勤打卡应用缺少必要权限,请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                                        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                                            @Override
                                            public void onConfirmListener() {
                                                dialogs.dismiss();

                                                // With GPS on, it requests the location permission
                                                // group and opens GPS settings if GPS is off after
                                                // the grant; with GPS off, it opens GPS settings
                                                // directly.
                                                if (LocationServiceUtils.getGpsStatus(MainActivity.this)) {
                                                    PermissionUtil.requestPermission(atys, Permission2MessageUtils.LOCATION_TIPS, () -> {
                                                        if (!LocationServiceUtils.getGpsStatus(MainActivity.this)) {
                                                            //  打开gps
                                                            LocationServiceUtils.getToOpenGps(MainActivity.this);
                                                        }
                                                    }, PermissionData.Group.LOCATION);
                                                } else {
                                                    //  打开gps
                                                    LocationServiceUtils.getToOpenGps(MainActivity.this);
                                                }

                                            }
                                        });
                                    }
                                }

                                @Override
                                public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                                    // Only a fix with the success code and a non-null location is
                                    // used; a null location fails quietly, and other errors show a
                                    // toast with the error code.
                                    if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                                        MLog.e(aMapLocation.toStr());
                                        //可在其中解析amapLocation获取相应内容。
                                        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("clockLon", latLng.longitude);
                                        params.put("clockLat", latLng.latitude);

                                        // The clock-in request goes out only while the app is in
                                        // the foreground, but location stops either way, so a
                                        // background fix is dropped.
                                        if (AppUtils.isAppForeground()) {
                                            mPresenter.autoClock(params, "autoClock");
                                        }
                                        locationUtils.stopContinueLocation();
                                    } else {
                                        //定位失败
                                        if (null != aMapLocation) {
                                            if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                                                ToastUtils.show("缺少定位权限、未开启定位服务！");
                                            } else {
                                                ToastUtils.show("定位失败" + "location Error, ErrCode:"
                                                        + aMapLocation.getErrorCode() + ", errInfo:"
                                                        + aMapLocation.getErrorInfo());
                                            }
                                        }
                                    }
                                }
                            }, 5);
                        }
                        locationUtils.startContinueLocation();
                    }
                });
    }

    /**
     * Creates a step counter whose callback takes one reading, stores it in memory and in the
     * StepCount preferences, then unregisters; later readings need registerStepCount or a new
     * instance.
     */
    private void mStepCount() {
        stepCountUtils = new StepCountUtils(MainActivity.this, new StepCountUtils.IStepCountResultCallBack() {
            @Override
            public void sensorNumber(Integer number) {
                // Marks that a reading exists and records its time; onResume measures its 5 minute
                // rule from this time.
                stepCountTag = true;
                stepCountTime = DateUtils.getFullNowTime();
                MLog.e("首页获取步数执行首页步数==" + number);
                sensorNumber = number;
                SPUtils.getInstance("StepCount").put("STEP_COUNT", number);
                if (stepCountUtils != null) {
                    stepCountUtils.unregisterStepCount();
                }
            }
        });
    }

    /**
     * Shows the fragment at the index and hides the rest; an index past the list is ignored, for
     * example any index above 0 when only home was built.
     */
    private void onPageChange(int position) {
        if (CollectionUtils.isNotEmpty(list)) {
            if (position < CollectionUtils.size(list)) {
                FragmentUtils.showHide(position, list);
            }
        }
    }

    /**
     * Queues notices whose id is not yet queued. If the queue is empty, the first new one gets
     * duration 7 and the rest get 3: three new notices into an empty queue become 7, 3, 3.
     */
    private void doNotice(List<UserActiveRecordBean> list) {
        for (UserActiveRecordBean userActiveRecordBean : list) {
            if (!isContains(userActiveRecordBean)) {
                if (CollectionUtils.isEmpty(showNoticeList)) {
                    userActiveRecordBean.setShowTimeDuration(7);
                } else {
                    userActiveRecordBean.setShowTimeDuration(3);
                }
                showNoticeList.add(userActiveRecordBean);
            }
        }
        if (CollectionUtils.isNotEmpty(showNoticeList)) {
            showNoticeDialog();
        }
    }

    /**
     * Compares notice ids only; TextUtils.equals treats two null ids as equal.
     */
    private boolean isContains(UserActiveRecordBean bean) {
        for (UserActiveRecordBean userActiveRecordBean : showNoticeList) {
            if (TextUtils.equals(userActiveRecordBean.getNoticeId(), bean.getNoticeId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one heartbeat request from the stored province, city and district, and tags it
     * "HEART" so showResult can route the reply.
     */
    private void startLoadActiveRecord() {
        //获取定位信息
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        HttpParams params = new HttpParams(URLs.ADD_USER_ACTIVE_RECORD);
        params.put("provinceName", locationInfo.getProvinceName());
        params.put("cityName", locationInfo.getCityName());
        params.put("districtName", locationInfo.getDistrictName());
        if (null != mPresenter) {
            mPresenter.addUserActiveRecord(params, "HEART");
        }
    }


    /**
     * Runs on the main thread; events are told apart by their integer code, and codes with no case
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        if (event == null) return;
        switch (event.getEventCode()) {
            // Loads the quick-menu items that the middle tab shows, and runs the organization
            // check; its reply tag matches no branch in showResult.
            case -888:
                //获取快捷菜单
                mPresenter.getHomePageFastMenu(URLs.GET_HOME_PAGE_FAST_MENU_URL);
                //检测该帐号是否有未开启时间段考勤规则的组织
                mPresenter.checkOvertimeOrgMember(URLs.CHECK_OVER_TIME_ORG_MEMBER_URL);
                break;
            case -1195:
                AppLinkManager.getInstance().wxOpen(this);
                break;
            case -1211:
                AppLinkManager.getInstance().jiGuangOpen(this);
                break;
            case -1215:
                // Posted by the location service in startLocation; it clocks in with the stored
                // coordinates and the last step count.
                LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                HashMap<String, Object> params = new HashMap<>();
                params.put("clockLon", locationInfo.getLon());
                params.put("clockLat", locationInfo.getLat());
                params.put("step", sensorNumber);//步数

                mPresenter.autoClock(params, "autoClock");
                break;
            case -1309:
                mPresenter.updateUserCid(Storage.getInstance().getGetTuiCID(), URLs.BIND_GE_TUI_URL);
                break;
            case -1258:
                // Restarts step counting on request, reusing the counter if it exists.
                if (null != stepCountUtils) {
                    stepCountUtils.registerStepCount();
                } else {
                    mStepCount();
                }
                break;
            case -1305:
                // Only a Boolean payload is acted on; true registers the shake sensor and false
                // unregisters it.
                Object anyData = event.getAnyData();
                if (anyData instanceof Boolean) {
                    Boolean isRegisterSensor = (Boolean) anyData;
                    MLog.e(TAG, "接收到日报摇一摇订阅：" + isRegisterSensor);
                    if (isRegisterSensor) {
                        registerSensor();
                    } else {
                        unRegisterSensor();
                    }
                }

                break;

        }
    }

    /**
     * Disposes only a live subscription and swallows any exception, so it is a no-op for null or
     * already disposed values.
     */
    private void cancelDisposable(Disposable d) {
        if (null != d && !d.isDisposed()) {
            try {
                d.dispose();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Registers the accelerometer listener at UI rate only when daily tips are enabled in storage
     * and no listener is already registered; the manager and listener are created lazily and
     * reused.
     */
    private void registerSensor() {
        try {
            if (Storage.getInstance().getRegisterDailyTips()) {
                if (sensorManager == null) {
                    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                }
                if (mySensorEventListener == null) {
                    mySensorEventListener = new MySensorEventListener(atys);
                }
                // The flag is set only after a successful registration, so an exception leaves it
                // false and the next call can try again.
                if (sensorManager != null && !isRegisterSensor) {
                    sensorManager.registerListener(mySensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
                    isRegisterSensor = true;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the flag before unregistering, so a later registerSensor can register again; it does
     * nothing if no listener was ever registered.
     */
    private void unRegisterSensor() {
        try {
            if (sensorManager != null && isRegisterSensor && mySensorEventListener != null) {
                isRegisterSensor = false;
                sensorManager.unregisterListener(mySensorEventListener);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tears down the app-status listener, both timers, the location helper, link flags, the update
     * dialog, the step sensor and the EventBus subscription; the back-press exit and onDestroy
     * both call it.
     */
    private void releaseResources() {
        AppUtils.unregisterAppStatusChangedListener(this);
        cancelDisposable(disposable);
        cancelDisposable(disposables);

        if (locationUtils != null) {
            locationUtils.onDestroy();
        }

        // 清除App链接标记
        AppLinkManager.getInstance().clearAppLink();

        if (downLoadDialog != null && downLoadDialog.isShowing()) {
            downLoadDialog.dismiss();
        }
        if (stepCountUtils != null) stepCountUtils.unregisterStepCount();

        EventBusUtils.unregister(this);
    }

    /**
     * Takes the service as a parameter and does not clear the field, so a released service stays
     * referenced until startLocation replaces it.
     */
    private void releaseLocationService(LocationService doCardLocationService) {
        if (doCardLocationService != null) {
            MLog.e(TAG, "=====手动销毁定位=====");
            doCardLocationService.destroy();
        }
    }

    /**
     * Runs from the delayed startup task: it drops any previous service, then starts a new one
     * only for users who pass the auto clock-in gate and hold the location permission group.
     */
    private void startLocation() {
        //先释放之前的定位服务
        releaseLocationService(doCardLocationService);

        //判断是否拥有自动打卡权限-- 外勤
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0150000") &&
                (new PersonnelRouterHelper().isDirectlyProject() || PermissionCodeUtils.checkRoleCode("10002"))) {
            if (PermissionUtil.hasPermission(this, PermissionData.Group.LOCATION)) {
                // The callback ignores the location it receives and only posts event -1215; that
                // handler reads coordinates from Storage instead.
                doCardLocationService = new LocationService(this, false, 5, false, locationInfo -> EventBusUtils.post(-1215, ""));
                doCardLocationService.execute();
            }
        }
    }


    /**
     * A deep link that arrives while this activity already exists is opened at once, without
     * waiting for the version check as the startup link does.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        lcJumpUrl = intent.getDataString();
        LogUtils.e("接收到的跳转链接:" + lcJumpUrl);
        if (!StringUtils.isEmpty(lcJumpUrl)) {
            AppLinkManager.getInstance().h5OpenApp(this, lcJumpUrl);
        }
    }

    /**
     * Back needs two presses within 3 seconds: the first shows a toast and stores the time, the
     * second reports to analytics, releases resources, finishes and ends the process.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: presses at 10000 ms and 12000 ms differ by 2000, which is not over 3000, so
            // the second press exits; a second press at 14000 ms would only show the toast again.
            if ((System.currentTimeMillis() - exitTime) > 3000) {
                ToastUtils.show("再按一次离开掌上环卫");
                exitTime = System.currentTimeMillis();
            } else {
                //退出时通知统计
                MobclickAgent.onKillProcess(getApplicationContext());
                releaseResources();
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dismisses a showing clock-in dialog before pausing and stops shake detection while the
     * screen is not visible.
     */
    @Override
    public void onPause() {
        if (null != clockInDialogDialog && clockInDialogDialog.isShowing()) {
            clockInDialogDialog.dismiss();
        }
        super.onPause();
        unRegisterSensor(); // 注销传感器
    }

    /**
     * Registers the shake sensor again and re-runs step counting when the last reading or retry is
     * too old; the clock-in dialog is dismissed here too.
     */
    @Override
    public void onResume() {
        registerSensor();
        if (stepCountTag) {
            //距上次计步超过5分钟则重新计步
            boolean mStepCount = SPUtils.getInstance("StepCount").getBoolean("STEP_CANCEL", true);
            // Both times are parsed to milliseconds; 5 minutes is 300000 ms, so a reading taken 6
            // minutes ago triggers a recount while STEP_CANCEL is true.
            long NowTime = DateUtils.parseDateLong(DateUtils.getFullNowTime());
            long stepTime = DateUtils.parseDateLong(stepCountTime);
            if (mStepCount && NowTime - stepTime > 5 * 60 * 1000) {
                if (stepCountUtils == null) {
                    //计步传感器
                    mStepCount();
                } else {
                    stepCountUtils.registerStepCount();
                }
            }
        } else {
            //STEP_CANCEL为false且拥有权限时，超过2.5分钟重新计步
            boolean mStepCount = SPUtils.getInstance("StepCount").getBoolean("STEP_CANCEL", true);
            // Without any reading yet, it retries only when STEP_CANCEL is false and the
            // activity-recognition permission is held.
            if (!mStepCount && PermissionUtil.hasPermission(atys, "android.permission.ACTIVITY_RECOGNITION")) {
                long NowTime = DateUtils.parseDateLong(DateUtils.getFullNowTime());
                long stepTime = DateUtils.parseDateLong(stepCountTimes);
                // 2.5 * 60 * 1000 is 150000.0, so the long difference is compared as a double; the
                // retry time is reset before counting restarts, so the next retry waits another
                // 150 s.
                if (NowTime - stepTime > 2.5 * 60 * 1000) {
                    stepCountTimes = DateUtils.getFullNowTime();
                    if (stepCountUtils == null) {
                        //计步传感器
                        mStepCount();
                    } else {
                        stepCountUtils.registerStepCount();
                    }

                }
            }
        }

        if (null != clockInDialogDialog && clockInDialogDialog.isShowing()) {
            clockInDialogDialog.dismiss();
        }

        super.onResume();
    }

    /**
     * Releases the clock-in location service and shared resources, then closes the
     * notification-permission dialog if it is showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseLocationService(doCardLocationService);
        releaseResources();
        if (null != notifyPubDialog && notifyPubDialog.isShowing()) {
            notifyPubDialog.dismiss();
        }
    }

    /**
     * Single entry for presenter replies; each branch checks the type tag given with its request,
     * and most check the result class before casting.
     */
    @Override
    public void showResult(Object result, String type) {
        if (TextUtils.equals("getCurrentEmpTask", type)) {
            if (result instanceof CurrentEmpTaskBean) {
                CurrentEmpTaskBean currentEmpTaskBean = (CurrentEmpTaskBean) result;
                // Shows the check-in dialog on the top activity only when the employee is in a
                // task; if one is still showing, no second one is made.
                if (currentEmpTaskBean.getIsInTask() == 1) {
                    if (null == checkInDialog) {
                        checkInDialog = new CheckInDialog(ActivityUtils.getTopActivity(), currentEmpTaskBean);
                        checkInDialog.show();
                    } else if (!checkInDialog.isShowing()) {
                        checkInDialog = new CheckInDialog(ActivityUtils.getTopActivity(), currentEmpTaskBean);
                        checkInDialog.show();
                    }
                }

            }
        } else if (TextUtils.equals("getClockSet", type)) {
            // Stores the settings along with today's date; the date is what limits isStart to one
            // fetch a day.
            if (result instanceof ClockSetBean) {
                ClockSetBean clockSetBean = (ClockSetBean) result;

                SPUtils.getInstance("ClockIn").put("time", DateUtils.getNowDate());
                SPUtils.getInstance("ClockIn").put("autoTo", clockSetBean.getAutoTo());
                SPUtils.getInstance("ClockIn").put("autoOff", clockSetBean.getAutoOff());
                SPUtils.getInstance("ClockIn").put("soundShake", clockSetBean.getSoundShake());

            }
        } else if (TextUtils.equals("autoClock", type)) {
            if (result instanceof AutoClockBean) {
                AutoClockBean autoClockBean = (AutoClockBean) result;
                // Status "0" shows the result dialog and starts the countdown, "-1" stops a
                // running countdown, "1" starts the countdown with no dialog, and other statuses
                // do nothing.
                if (!StringUtils.isEmpty(autoClockBean.getStatus()) && StringUtils.equals(autoClockBean.getStatus(), "0")) {
                    //如果status值为0，则模拟倒计时
                    String nowTime = DateUtils.formatTime(DateUtils.parseDate(autoClockBean.getClockInfo().getClockTime()));
                    if (!StringUtils.isEmpty(autoClockBean.getAbroadClockTime())) {
                        nowTime = DateUtils.formatTime(DateUtils.parseDate(autoClockBean.getAbroadClockTime()));
                    }
                    // The displayed time keeps only the first two ":" parts of the formatted clock
                    // time, or of the abroad time when present, so "08:30:15" would show as
                    // "08:30".
                    String hour = nowTime.split(":")[0];
                    String minute = nowTime.split(":")[1];
                    clockInDialogDialog = new ClockInDialog(ActivityUtils.getTopActivity(), autoClockBean.getClockInfo().getResultType(), autoClockBean.getClockInfo().getClockNode(),
                            autoClockBean.getClockInfo().getCreateType(), hour + ":" + minute, autoClockBean.getClockInfo().getElasticDisplay());
                    clockInDialogDialog.show();

                    autoClock(autoClockBean);
                } else if (!StringUtils.isEmpty(autoClockBean.getStatus()) && StringUtils.equals(autoClockBean.getStatus(), "-1")) {
                    //如果status值为-1，则停止倒计时
                    if (null != disposables) {
                        disposables.dispose();
                    }
                } else if (!StringUtils.isEmpty(autoClockBean.getStatus()) && StringUtils.equals(autoClockBean.getStatus(), "1")) {
                    autoClock(autoClockBean);
                }
            }

        } else if (TextUtils.equals(URLs.GET_HOME_PAGE_FAST_MENU_URL, type)) {
            // The old items are cleared first, so a null or empty reply leaves the quick menu
            // empty and the middle tab inert.
            addMenuList.clear();
            List<HomePageMenuBean> tempList = (List<HomePageMenuBean>) result;
            if (CollectionUtils.isNotEmpty(tempList)) {
                addMenuList.addAll(tempList);
            }
        } else if (TextUtils.equals(type, "HEART")) {
            //有跳转标记时不显示数据
            boolean autoWindow = AppLinkConfig.getSp("APP_DOWNLOAD", true);
            boolean windows = AppLinkConfig.getSp("WX_OPEN");
            boolean jpush = AppLinkConfig.getSp("JI_GUANG");
            if (autoWindow || windows || jpush) {
                return;
            }
            // A non-empty list goes to the notice queue; an empty one leads to the
            // notification-permission prompt instead.
            List<UserActiveRecordBean> tempList = (List<UserActiveRecordBean>) result;
            if (CollectionUtils.isNotEmpty(tempList)) {
                doNotice(tempList);
            } else {
                //提示用户需要通知
                boolean enabled = PushManager.getInstance().areNotificationsEnabled(this);
                // The prompt is built at most once per activity, because the field is never
                // cleared, and only while this activity is on top.
                if (!enabled) {
                    if (null != notifyPubDialog) return;
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (null != topActivity && TextUtils.equals(topActivity.getClass().getSimpleName(), "MainActivity")) {
                        notifyPubDialog = new PubDialog(atys);
                        notifyPubDialog.setTitle("提示")
                                .setMessage("您当前未开启通知消息权限，无法及时获取推送信息，请前往开启")
                                .setCancel("取消").setConfirm("开启")
                                .setCancelCallback(() -> notifyPubDialog.dismiss())
                                .setConfirmCallback(() -> {
                                    notifyPubDialog.dismiss();
                                    try {
                                        PushManager.getInstance().openNotification(atys);
                                    } catch (Exception e) {
                                    }
                                })
                                .show();
                    }
                }
            }
        } else if (TextUtils.equals(type, URLs.GET_PRE_EMPLOYMENT_APPLY_URL)) {
            if (result instanceof PreEmploymentBean) {
                PreEmploymentBean bean = (PreEmploymentBean) result;
                // Process status "0" opens the form prompt; status "3" shows the rejection dialog,
                // but only when a reason is given.
                String processStatus = bean.getProcessStatus();
                if (TextUtils.equals(processStatus, "0")) {
                    showPreEmploymentDialog();
                } else if (TextUtils.equals(processStatus, "3")) {
                    String approvalFailReason = bean.getApprovalFailReason();
                    if (!TextUtils.isEmpty(approvalFailReason)) {
                        showPreEmploymentFailDialog(approvalFailReason);
                    }
                }
            }
        } else if (TextUtils.equals(type, URLs.GET_WORK_CALENDAR_URL)) {
            if (result instanceof GetWorkCalendarBean) {
                GetWorkCalendarBean bean = (GetWorkCalendarBean) result;
                // The device calendar is updated only when the reply has entries; the version is
                // passed along with them.
                List<String> workCalendarList = bean.getWorkCalendarList();
                String workCalendarVersion = bean.getWorkCalendarVersion();
                if (CollectionUtils.isNotEmpty(workCalendarList)) {
                    CalendarUtils.updateCalendar(Utils.getApp(), workCalendarList, workCalendarVersion);
                }
            }
        }

    }

    /**
     * 处理错误信息，非常用机型时提示是否继续打卡
     */
    @Override
    public void showError(String errorMessage) {
        // Only errors containing this marker get the retry dialog; all other errors are dropped
        // here.
        if (!StringUtils.isEmpty(errorMessage) && errorMessage.contains("SALARY_66")) {
            PubDialog dialogs = new PubDialog(this, false);
            dialogs.show();
            dialogs.setTitle("系统警示");
            dialogs.setTitleColor(R.color.base_color_red);
            dialogs.setMessage("系统检测出此次考勤打卡使用的手机为非常用机型，是否继续打卡！");
            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialogs.dismiss();

                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<Object, Object>>() {
                    }.getType();

                    // The error text itself must be a JSON object; it is parsed into the request
                    // map, marked with isForceClock "1" and sent again as a clock-in.
                    Map<String, Object> params = gson.fromJson(errorMessage, type);
                    params.put("isForceClock", "1");

                    mPresenter.autoClock(params, "autoClock");
                }
            });
        }
    }


    /**
     * 离线消息弹窗
     */
    public void showNoticeDialog() {
        //App 没有在前台运行 直接不显示弹窗
        if (!AppUtils.isAppForeground()) {
            // Notices stay queued while the app is in the background, and the next heartbeat reply
            // tries again.
            return;
        }
        //弹窗已经显示完毕 立即返回
        if (CollectionUtils.isEmpty(showNoticeList)) {
            return;
        }
        //如果已经显示弹窗 立即返回 显示完毕会重新递归调用
        if (null != noticeDialog && noticeDialog.isShowing()) {
            // While a notice is showing, new calls return; the dismiss listener below starts the
            // next notice, so only one notice is open at a time.
            return;
        }
        //延迟显示下一个弹窗
        new Handler().postDelayed(() -> {
            // The next notice shows 500 ms later on whatever activity is on top; if none is, the
            // queue stays as it is.
            Activity topActivity = ActivityUtils.getTopActivity();
            if (null == topActivity) return;
            try {
                // Each shown notice is marked seen before display, so the search moves forward
                // through the queue one entry per dismissal.
                int firstUserActiveRecordBeanPosition = getFirstUserActiveRecordBeanPosition();
                if (firstUserActiveRecordBeanPosition != -1) {
                    UserActiveRecordBean userActiveRecordBean = showNoticeList.get(firstUserActiveRecordBeanPosition);
                    userActiveRecordBean.setSeeOver(true);
                    // The counter is the 1-based position over the queue size; the second of three
                    // notices shows "2/3".
                    noticeDialog = new NoticeDialog(topActivity, userActiveRecordBean, (firstUserActiveRecordBeanPosition + 1) + "/" + showNoticeList.size());
                    noticeDialog.show();
                    // Clearing the field before the recursive call lets the next notice past the
                    // isShowing check.
                    noticeDialog.setOnDismissListener(dialog -> {
                        noticeDialog = null;
                        showNoticeDialog();
                    });
                } else {
                    // With every notice seen, the queue is emptied; an exception also empties it,
                    // which drops any unseen notices.
                    showNoticeList.clear();
                }
            } catch (Exception e) {
                showNoticeList.clear();
            }
        }, 500);
    }

    /**
     * Returns the index of the first notice not yet seen, or -1 when the queue is empty or every
     * notice is seen.
     */
    private int getFirstUserActiveRecordBeanPosition() {
        if (CollectionUtils.isEmpty(showNoticeList)) {
            return -1;
        }
        for (int i = 0; i < showNoticeList.size(); i++) {
            UserActiveRecordBean userActiveRecordBean = showNoticeList.get(i);
            if (!userActiveRecordBean.isSeeOver()) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Restarts the heartbeat on return to the foreground, with the first tick 5 s later.
     */
    @Override
    public void onForeground(Activity activity) {
        initHeartWorker();
    }

    /**
     * Stops the heartbeat in the background, so no activity records are sent while the app is not
     * visible.
     */
    @Override
    public void onBackground(Activity activity) {
        cancelDisposable(disposable);
    }

    //请求sophix补丁，每天最多20次
    private void requestSophix() {
        // REQUEST_TIME marks the start of the current 24 hour window, and REQUEST_TIMES counts
        // patch queries made within it.
        long requestTime = SPUtils.getInstance().getLong("REQUEST_TIME", 0);
        long nowTime = System.currentTimeMillis();
        // Once 86400000 ms have passed, the window and count are reset and the method calls
        // itself; the difference is then 0, so that call takes the counting branch.
        if (nowTime - requestTime > 24 * 60 * 60 * 1000) {
            SPUtils.getInstance().put("REQUEST_TIMES", 0);
            SPUtils.getInstance().put("REQUEST_TIME", nowTime);
            requestSophix();
        } else {
            // The count is saved after each query, so the 21st call within a window makes no
            // query: at 20 the check fails.
            int request_times = SPUtils.getInstance().getInt("REQUEST_TIMES", 0);
            if (request_times < 20) {
                request_times++;
                SophixManager.getInstance().queryAndLoadNewPatch();
                //把结果保存进本地
                SPUtils.getInstance().put("REQUEST_TIMES", request_times);
            }
        }
    }

    //===========================检测预入职结果===============
    private void showPreEmploymentDialog() {
        // Offers the pre-employment form; confirming opens the information web page in the hybrid
        // web view.
        PubDialog pubDialog = new PubDialog(atys);
        pubDialog.setTitle("预入职")
                .setMessage("您好,请填写以下信息进行入职材料审核!通过后将发起电子合同签订。")
                .setCancel("取消").setConfirm("确认")
                .setConfirmCallback(() -> {
                    pubDialog.dismiss();
                    ARouter.getInstance().build("/common/hybridWebViewActivity")
                            .withString("toUrl", UrlPath.getInstance().getDigitalInformationUrl()).navigation(atys);
                })
                .show();
    }

    /**
     * Built with the same flag as the auto clock-in permission dialog, and shows the rejection
     * reason; confirming opens the same web page.
     */
    private void showPreEmploymentFailDialog(String approvalFailReason) {
        PubDialog pubDialog = new PubDialog(atys, true);
        pubDialog.setTitle("提示")
                .setMessage("您的预入职信息被驳回,请点击确认后进行修改。驳回理由:" + approvalFailReason)
                .setConfirm("确认")
                .setConfirmCallback(() -> {
                    pubDialog.dismiss();
                    ARouter.getInstance().build("/common/hybridWebViewActivity")
                            .withString("toUrl", UrlPath.getInstance().getDigitalInformationUrl()).navigation(atys);
                })
                .show();
    }

    /**
     * Only users with this role code ask for their pre-employment status; the reply is handled in
     * showResult by its URL tag.
     */
    private void getPreEmploymentApply() {
        if (PermissionCodeUtils.checkRoleCode("99999")) {
            mPresenter.getPreEmploymentApply(URLs.GET_PRE_EMPLOYMENT_APPLY_URL);
        }
    }

    /**
     * homeFrameLayout is returned as the status bar view.
     */
    @Override
    public View getStatusBarView() {
        return findViewById(R.id.homeFrameLayout);
    }

    /**
     * 处理版本更新数据
     */
    @Override
    public void showResult(Object data) {
        // Handles the version reply; whichever way it ends, the pending link and pre-employment
        // steps run at the end, after a dialog or at once.
        if (data instanceof AppVersionBean) {

            AppVersionBean bean = (AppVersionBean) data;
            String downloadUrl = bean.getDownloadUrl();
            long updateFileSize = bean.getFileSize();
            MLog.e("当前App是否拥有SD卡的读写权限：" + Storage.getInstance().getLoginInfo().getSilentDownloadSwitch());
            // An update is offered only when the installed version code is lower than the server's
            // and a download URL exists; otherwise the pending steps run at once.
            if (AppUtils.getAppVersionCode() < bean.getVersionNum() && !TextUtils.isEmpty(downloadUrl)) {
                // A silent background download is used only for an optional update with the
                // storage permission held and the silent switch not "1"; every other update case
                // shows the update dialog.
                if (bean.getIsForciblyUpdate() != 1 && PermissionUtil.hasPermission(atys, PermissionData.Group.STORAGE)
                        && !TextUtils.equals(Storage.getInstance().getLoginInfo().getSilentDownloadSwitch(), "1")) {
                    try {
                        // The download target is derived from the host name of the URL, and the
                        // downloaded path goes to showInstallDialog when it finishes; exceptions
                        // during setup are swallowed.
                        String filePath = com.obravik.common_library.widgets.download.util.StringUtils.getHostName(downloadUrl);
                        DownloadUtil downloadUtil = new DownloadUtil(filePath);
                        downloadUtil.downloadFile(downloadUrl, updateFileSize, new DownloadListener() {
                            @Override
                            public void onFinish(String path) {
                                showInstallDialog(path);
                            }
                        });
                    } catch (Exception e) {
                    }
                } else {
                    // The dialog is forced when the forced flag is 1; its callback runs the
                    // pending steps after 100 ms.
                    downLoadDialog = new DownLoadDialog(atys,
                            downloadUrl, bean.getVersionDesc(),
                            updateFileSize,
                            bean.getIsForciblyUpdate() == 1, () -> {
                        // This clears APP_DOWNLOAD so heartbeat notices can show, then opens
                        // stored app links, then the startup deep link, then the pre-employment
                        // check.
                        new Handler().postDelayed(() -> {
                            AppLinkConfig.setSp("APP_DOWNLOAD", false);
                            AppLinkManager.getInstance().openAppLink(this);
                            if (!StringUtils.isEmpty(lcJumpUrl)) {
                                AppLinkManager.getInstance().h5OpenApp(this, lcJumpUrl);
                            }
                            getPreEmploymentApply();
                        }, 100);
                    });
                    downLoadDialog.show();
                }
            } else {
                // With no update to offer, the same four steps run at once, in the same order as
                // in the update dialog callback.
                AppLinkConfig.setSp("APP_DOWNLOAD", false);
                AppLinkManager.getInstance().openAppLink(this);
                if (!StringUtils.isEmpty(lcJumpUrl)) {
                    AppLinkManager.getInstance().h5OpenApp(this, lcJumpUrl);
                }

                getPreEmploymentApply();

            }
        }
    }

}
