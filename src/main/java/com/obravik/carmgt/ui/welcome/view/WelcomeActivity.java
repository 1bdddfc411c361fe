/*
 * Runs the launch screen: it shows the service agreement on first start, records device details
 * into the "Const" preferences, then routes to login, main or a project-join screen, optionally
 * after a full-screen advert with a skip countdown. initEventAndData wires the advert and skip
 * clicks, loads the splash delay, resets the API singletons when the host changed and hands any
 * push payload to GeTuiHelper. isStart either shows the agreement dialog or asks the presenter for
 * the login check and advert info. Results return through showResult, and goNextActivity is the
 * routing point that the timer, skip button, delayed posts and the EventBus event all call. Timer,
 * delayed posts and the error dialog are stopped in onDestroy.
 */
package com.obravik.carmgt.ui.welcome.view;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.AppInfoUtils;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.carmgt.R;
import com.obravik.carmgt.getui.GeTuiHelper;
import com.obravik.carmgt.ui.welcome.presenter.IWelcomeContract;
import com.obravik.carmgt.ui.welcome.presenter.WelcomePresenter;
import com.obravik.common_library.init.CustomStart;
import com.obravik.common_library.ui.scan.view.CaptureActivity;
import com.obravik.common_library.ui.webview.view.WebViewActivity;
import com.obravik.common_library.utils.DeviceUtil;
import com.obravik.common_library.utils.IpUtils;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.utils.NetworkTypeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.AgreementDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.ui.demo.view.JoinProjectActivity;
import com.obravik.home_module.ui.demo.view.JoinSelectActivity;
import com.obravik.main_module.ui.main.view.MainActivity;
import com.obravik.message_module.ui.clockin.view.ClockInActivity;
import com.obravik.message_module.ui.daily.view.DailyManagerActivity;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.welcome.AdvertisingInfoBean;

import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 过渡页
 */
public class WelcomeActivity extends BaseMvpActivity<IWelcomeContract.Presenter> implements IWelcomeContract.View {

    /**
     * Log tag used in showResult; it is the runtime simple class name.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Delay in milliseconds before routing when no advert is shown; 2000 unless initEventAndData
     * finds a stored "startupPageTime".
     */
    private int startupPageTime = 2000;
    /**
     * Holds only the error dialog from showError so onDestroy can cancel it; the agreement dialog
     * in isStart is a local variable of the same name, not this field.
     */
    private PubDialog dialog;
    private ImageView imageView;
    private TextView countDownTextView;
    /**
     * Created only after the advert image loads; null means no countdown is running, which the
     * click handlers and onDestroy check before cancelling.
     */
    private CountDownTimer countDownTimer;
    /**
     * Null until showResult receives an AdvertisingInfoBean; showDialog, readyGoLogin and the
     * image click all read it.
     */
    private AdvertisingInfoBean advertisingInfoBean;
    /**
     * Every delayed goNextActivity is posted here so onDestroy can drop them all with one call.
     */
    private final Handler delayHandler = new Handler();

    /**
     * 创建过渡页动态快捷方式
     */
    private void createShortcut() {
        // Shortcuts are set only when the launcher reports pin support; any exception is printed
        // and startup carries on without them.
        try {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
                List<ShortcutInfoCompat> shortcutList = new ArrayList<>();
                shortcutList.add(createShortcutInfo("clock", "考勤打卡", 3,
                        R.mipmap.common_clockin_t_icon, "Action-CLOCK"));
                shortcutList.add(createShortcutInfo("daily", "写日报", 2,
                        R.mipmap.common_icon_write_daily_s, "Action-DAILY"));
                shortcutList.add(createShortcutInfo("scan", "扫一扫", 2,
                        R.mipmap.icon_camera, "Action-SCAN"));
                // setDynamicShortcuts replaces the app's whole dynamic set, so running this on
                // each logged-in start does not add duplicates.
                ShortcutManagerCompat.setDynamicShortcuts(this, shortcutList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建快捷方式
     *
     * @param shortcutId   快捷方式Id   不可重复
     * @param shortLabel   快捷方式名称
     * @param rank         快捷方式优先级  显示顺序
     * @param iconResId    快捷方式图标
     * @param actionString 快捷方式点击事件的Action
     */
    private ShortcutInfoCompat createShortcutInfo(String shortcutId, String shortLabel, int rank,
                                           int iconResId, String actionString) {
        // Starts as an empty Intent, so an action matching none of the three branches still yields
        // a shortcut, one with no target component.
        Intent intent = new Intent();
        if (TextUtils.equals(actionString, "Action-CLOCK")) {
            intent = new Intent(this, ClockInActivity.class);
        } else if (TextUtils.equals(actionString, "Action-DAILY")) {
            intent = new Intent(this, DailyManagerActivity.class);
            // DailyManagerActivity gets the position as the string "1", not an int.
            intent.putExtra("showPosition", "1");
        } else if (TextUtils.equals(actionString, "Action-SCAN")) {
            intent = new Intent(this, CaptureActivity.class);
        }
        intent.setAction(Intent.ACTION_VIEW);
        // Every shortcut intent carries its own action string under "targetAction".
        intent.putExtra("targetAction", actionString);
        // SINGLE_TOP reuses a target already on top of the task instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The short label doubles as the long label.
        return new ShortcutInfoCompat.Builder(this, shortcutId)
                .setShortLabel(shortLabel).setLongLabel(shortLabel).setRank(rank)
                .setIcon(IconCompat.createWithResource(this, iconResId))
                .setIntent(intent).build();
    }

    /**
     * 下一步
     */
    private void goNextActivity() {
        // Three outcomes: logged out goes to login, logged in with hasApplyFlag "1" asks the
        // presenter, anything else opens main.
        if (Storage.getInstance().getLoginState()) {
            // SPUtils.getString returns an empty string for a missing key, so an absent flag falls
            // to the main-screen branch.
            String flag = SPUtils.getInstance("Const").getString("hasApplyFlag");
            if (flag.equals("1")) {
                //判断是否加入项目
                if (mPresenter != null) {
                    // This branch does not finish the activity; it stays open until a later result
                    // routes onward.
                    mPresenter.checkLogin();
                }
            } else {
                // finish after navigating so Back does not return to the launch screen.
                ARouter.getInstance().build("/main_module/mainActivity").navigation(this);
                finish();
            }
        } else {
            ARouter.getInstance().build("/home/loginActivity").navigation(this);
            finish();
        }
    }

    /**
     * 是否显示广告数据
     */
    private void showAd() {
        //广告的情况
        com.bumptech.glide.request.RequestOptions imageOptions = new com.bumptech.glide.request.RequestOptions();
        // The advert image bypasses the memory cache but is kept on disk for later launches.
        imageOptions.skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        // preload fetches without a view target; the listener puts the drawable into imageView
        // itself, and returning false leaves Glide's own handling in place.
        com.bumptech.glide.Glide.with(this).applyDefaultRequestOptions(imageOptions).load(advertisingInfoBean.getAdvertisingPhotoUrl()).listener(new com.bumptech.glide.request.RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) resource;
                if (drawable != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(drawable);

                    countDownTextView.setVisibility(View.VISIBLE);
                    // Duration is loadTime seconds plus 300 ms so integer division shows loadTime
                    // on the first tick: loadTime 3 gives 3300 ms, and the first tick shows
                    // 3300/1000 = "3S".
                    countDownTimer = new CountDownTimer((advertisingInfoBean.getLoadTime() * 1000) + 300, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            countDownTextView.setText("跳过\n" + millisUntilFinished / 1000 + "S");
                        }

                        @Override
                        public void onFinish() {
                            // The last tick may be skipped, so onFinish writes "0S" itself before
                            // routing.
                            countDownTextView.setText("跳过\n" + 0 + "S");
                            cancel();
                            goNextActivity();
                        }
                    };
                    countDownTimer.start();
                } else {
                    // A null drawable routes at once, with no countdown.
                    goNextActivity();
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // A failed image load skips the advert and routes immediately, not after
                // startupPageTime.
                goNextActivity();
                return false;
            }
        }).preload();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void initEventAndData() {
        // Registered here and unregistered in onDestroy, matching onEvent's subscription.
        EventBusUtils.register(this);
        imageView = findViewById(R.id.imageView);
        imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The advert click acts only when a target URL exists; the countdown is cancelled
                // first so onFinish cannot route away while the web page is open.
                if (advertisingInfoBean != null && !TextUtils.isEmpty(advertisingInfoBean.getAdvertisingUrl())) {
                    //点击了某个广告
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("title", advertisingInfoBean.getAdvertisingTitle());
                    bundle.putString("toUrl", advertisingInfoBean.getAdvertisingUrl());
                    // The activity is not finished here, so returning from the web page lands back
                    // on this screen.
                    bundle.putInt("eventTag", 1);
                    readyGo(WebViewActivity.class, bundle);
                }
            }
        });
        countDownTextView = findViewById(R.id.countDownTextView);
        countDownTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Cancel before routing so onFinish cannot call goNextActivity a second time.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                goNextActivity();
            }
        });
        // Reads from the default preferences file, not the "Const" file used elsewhere.
        startupPageTime = SPUtils.getInstance().getInt("startupPageTime", 2000);
        // When the stored address differs from Consts.HOST, both API singletons are cleared
        // before the new address is stored, so their next use builds clients against it and not
        // the old host.
        if (!TextUtils.equals(Consts.HOST, Storage.getInstance().getIpAddress())) {
            //当地址和默认的不同的时候
            Api.setINSTANCE(null);
            Apis.setINSTANCE(null);
            Storage.getInstance().setIpAddress(Consts.HOST);
        }
        // Handles the launching intent; onNewIntent repeats this for later intents.
        parseIntent(getIntent());
    }

    @Override
    public void isStart() {
        // An empty "isStartApp" means the agreement was never accepted, since the marker is
        // written only on confirm.
        if (StringUtils.isEmpty(SPUtils.getInstance("Const").getString("isStartApp"))) {

            AgreementDialog dialog = new AgreementDialog(this, false);
            dialog.setTitle("服务协议和隐私政策")
                    .setMessage(getResources().getString(R.string.welcome_agreement))
                    .setConfirm("同意")
                    .setConfirmCallback(() -> {
                        // The network type is read before confirmAndInit here, while the else
                        // branch calls confirmAndInit only after collecting device details.
                        String networkTypes = NetworkTypeUtils.isNetworkAvailables(getApplicationContext());
                        CustomStart.getInstance().confirmAndInit();
                        try {
                            // Screen width and height come from the default display in pixels and
                            // are stored as strings.
                            Display dis = getWindowManager().getDefaultDisplay();
                            Point p = new Point();
                            dis.getSize(p);
                            int width = p.x;
                            int height = p.y;

                            String iP = IpUtils.getIPAddress(getApplicationContext());
                            SPUtils.getInstance("Const").put("APP_IP", iP);
                            SPUtils.getInstance("Const").put("APP_PHONE_UUID", "" + DeviceUtil.getDeviceUUID());// 设备UUID
                            SPUtils.getInstance("Const").put("APP_NETTYPE", "" + networkTypes);
                            SPUtils.getInstance("Const").put("APP_HEIGHT", "" + height);
                            SPUtils.getInstance("Const").put("APP_WIDTH", "" + width);
                            // The emulator and developer-settings flags are stored as booleans,
                            // unlike the string values around them.
                            SPUtils.getInstance("Const").put("APP_EMULATOR", DeviceUtils.isEmulator());
                            SPUtils.getInstance("Const").put("APP_DEV_SET", DeviceUtils.isDevelopmentSettingsEnabled());
                            SPUtils.getInstance("Const").put("APP_MANF", "" + DeviceUtils.getManufacturer());
                            SPUtils.getInstance("Const").put("APP_DEVICE_UUID", "" + DeviceUtil.getDeviceUUID()); // 设备UUID
                            SPUtils.getInstance("Const").put("APP_IMEI", "" + AppInfoUtils.getIMEI());
                            SPUtils.getInstance("Const").put("APP_SDK", "" + AppInfoUtils.getSDK());
                            SPUtils.getInstance("Const").put("APP_MODEL", "" + AppInfoUtils.getModel());
                            SPUtils.getInstance("Const").put("APP_VERSION_NAME", "" + AppUtils.getAppVersionName());
                            SPUtils.getInstance("Const").put("APP_VERSION_CODE", "" + AppUtils.getAppVersionCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // After dismissing, the marker is saved and routing waits 500 ms through
                        // delayHandler; this first-run path does not request advert info or create
                        // shortcuts.
                        dialog.dismiss();
                        SPUtils.getInstance("Const").put("isStartApp", "tag");
                        delayHandler.postDelayed(() -> goNextActivity(), 500);

                    }).setCancelCallback(() -> {
                // Declining ends the process, so the app cannot be used without accepting.
                finish();
                System.exit(0);
            });
            dialog.show();
        } else {
            // Returning start: device details are refreshed on every launch.
            String networkTypes = NetworkTypeUtils.isNetworkAvailables(getApplicationContext());
            try {
                Display dis = getWindowManager().getDefaultDisplay();
                Point p = new Point();
                dis.getSize(p);
                int width = p.x;
                int height = p.y;
                String iP = IpUtils.getIPAddress(getApplicationContext());
                SPUtils.getInstance("Const").put("APP_IP", iP);
                SPUtils.getInstance("Const").put("APP_PHONE_UUID", "" + DeviceUtil.getDeviceUUID());// 设备UUID
                SPUtils.getInstance("Const").put("APP_NETTYPE", "" + networkTypes);
                SPUtils.getInstance("Const").put("APP_HEIGHT", "" + height);
                SPUtils.getInstance("Const").put("APP_WIDTH", "" + width);
                SPUtils.getInstance("Const").put("APP_EMULATOR", DeviceUtils.isEmulator());
                SPUtils.getInstance("Const").put("APP_DEV_SET", DeviceUtils.isDevelopmentSettingsEnabled());
                SPUtils.getInstance("Const").put("APP_MANF", "" + DeviceUtils.getManufacturer());
                SPUtils.getInstance("Const").put("APP_DEVICE_UUID", "" + DeviceUtil.getDeviceUUID()); // 设备UUID
                SPUtils.getInstance("Const").put("APP_IMEI", "" + AppInfoUtils.getIMEI());
                SPUtils.getInstance("Const").put("APP_SDK", "" + AppInfoUtils.getSDK());
                SPUtils.getInstance("Const").put("APP_MODEL", "" + AppInfoUtils.getModel());
                SPUtils.getInstance("Const").put("APP_VERSION_NAME", "" + AppUtils.getAppVersionName());
                SPUtils.getInstance("Const").put("APP_VERSION_CODE", "" + AppUtils.getAppVersionCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Init runs after the device details, even if collecting them fails.
            CustomStart.getInstance().confirmAndInit();
            // Shortcuts and the user-info check happen only for a logged-in user; advert info is
            // requested either way.
            boolean isLogin = Storage.getInstance().getLoginState();
            if (mPresenter != null) {
                if (isLogin) {
                    //执行创建快捷方式的操作
                    createShortcut();
                    mPresenter.checkLogin(URLs.USER_INFO);
                }
                mPresenter.getFullScreenAdvertisingInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each pending way out is stopped (dialog, timer, delayed posts) so nothing routes after
        // the activity is gone; a null token removes every callback.
        if (dialog != null) {
            dialog.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        delayHandler.removeCallbacksAndMessages(null);
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public IWelcomeContract.Presenter initPresenter() {
        return new WelcomePresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // Only event code -1118 triggers routing; other AnyEventType events are ignored.
        if (event.getEventCode() == -1118) {
            goNextActivity();
        }
    }

    @Override
    public void showDialog() {
        // An advert with a photo URL takes the image path; otherwise routing waits
        // startupPageTime, e.g. 2000 ms by default.
        if (!ObjectUtils.isEmpty(advertisingInfoBean) && !ObjectUtils.isEmpty(advertisingInfoBean.getAdvertisingPhotoUrl())) {
            showAd();
        } else {
            delayHandler.postDelayed(() -> goNextActivity(), startupPageTime);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // errorMsg is not shown; the dialog uses fixed strings, confirm reruns isStart and cancel
        // exits the process.
        dialog = new PubDialog(this, false);
        dialog.setTitle(getResources().getString(R.string.dialog_wel_title))
                .setMessage(this.getResources().getString(R.string.dialog_wel_msg))
                .setConfirm("确定")
                .setConfirmCallback(() -> {

                    isStart();
                    dialog.dismiss();

                }).setCancelCallback(() -> {
            finish();
            System.exit(0);
        });
        dialog.show();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {
        // The tag argument is ignored; the result is chosen by its runtime type.
        if (!ObjectUtils.isEmpty(result) && result instanceof AdvertisingInfoBean) {
            advertisingInfoBean = (AdvertisingInfoBean) result;
            // Stores the service phone through StrUtil.getDefaultValue before deciding whether to
            // show the advert.
            Storage.getInstance().setCustomServicePhone(StrUtil.getDefaultValue(advertisingInfoBean.getCustomServicePhone()));
            showDialog();
        } else if (!ObjectUtils.isEmpty(result) && result instanceof LoginBean) {
            MLog.e(TAG, "到这里来了");
            LoginMsgUtils.saveMsg((LoginBean) result);
            // An isProject of "-1" picks the join screen from hasApplyFlag: "1" and "2" open
            // JoinSelectActivity with that number as "tag", "9" opens JoinProjectActivity.
            if (TextUtils.equals(Storage.getInstance().getIsProject(), "-1")) {
                String hasApplyFlag = Storage.getInstance().getLoginInfo().getHasApplyFlag();

                Bundle bundle = new Bundle();

                if (TextUtils.equals(hasApplyFlag, "1")) {
                    bundle.putInt("tag", 1);
                    readyGo(JoinSelectActivity.class, bundle);
                } else if (TextUtils.equals(hasApplyFlag, "2")) {
                    bundle.putInt("tag", 2);
                    readyGo(JoinSelectActivity.class, bundle);
                } else if (TextUtils.equals(hasApplyFlag, "9")) {
                    bundle.putInt("tag", 9);
                    readyGo(JoinProjectActivity.class, bundle);
                }

            } else {
                ARouter.getInstance().build("/main_module/mainActivity").navigation(this);
            }
            // Runs for every LoginBean, including a hasApplyFlag outside "1", "2" and "9", which
            // navigates nowhere before finishing.
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Reached when an intent is delivered to an existing instance of this activity.
        super.onNewIntent(intent);

        parseIntent(intent);
    }

    public void parseIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            String payload = intent.getStringExtra("payload");
            MLog.e("DemoActivity", "payload " + payload + ",action:" + action + ",definitionId:"+intent.getStringExtra("definitionId"));
            //主页面已在栈中时关闭当前页
            if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                finish();
            }
            if (!TextUtils.isEmpty(payload)) {
                // A non-empty "payload" extra is passed to GeTuiHelper with this activity as
                // context.
                GeTuiHelper.getInstance().startOpenPush(this, payload);
            }
        }
    }

    @Override
    public void readyGoLogin() {
        // Same choice as showDialog: show the advert if a photo URL exists, otherwise route after
        // startupPageTime.
        if (!ObjectUtils.isEmpty(advertisingInfoBean) && !ObjectUtils.isEmpty(advertisingInfoBean.getAdvertisingPhotoUrl())) {
            showAd();
        } else {
            delayHandler.postDelayed(() -> goNextActivity(), startupPageTime);
        }
    }
}
