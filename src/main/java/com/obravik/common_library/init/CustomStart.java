/*
 * Starts the app's third-party SDKs through one lazily created instance. confirmAndInit is the
 * entry point. When no consent is stored, it saves a consent flag in the "Const" preferences and
 * reports consent to AMap and Umeng. It then enables the world vector map and calls initAll.
 * initAll runs the JPush, Umeng, Alibaba analytics, Alibaba HA and GeTui initializers in that
 * order, once per instance. isConfirm reads the same flag back, so later calls skip the consent
 * step.
 */
package com.obravik.common_library.init;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.amap.api.maps.MapsInitializer;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.umeng.commonsdk.UMConfigure;
import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.utils.storage.Storage;

/**
 * 自定义的初始化
 */
public class CustomStart {

    /**
     * 单例
     */
    private static volatile CustomStart instance;

    /**
     * 是否完成的初始化
     */
    private boolean isInit = false;

    /**
     * 单例
     */
    public static CustomStart getInstance() {
        // Double-checked locking: the volatile field makes the fully constructed instance visible
        // to other threads once it is assigned, and the second null check stops two threads from
        // each creating one.
        if (instance == null)
            synchronized (CustomStart.class) {
                if (instance == null) {
                    instance = new CustomStart();
                }
            }
        return instance;
    }

    /**
     * 执行 首页的初始化信息
     */
    public void confirmAndInit() {
        //尚未同意隐私协议时，记录同意并通知各组件
        if (!isConfirm()) {
            // The flag is stored before the SDK calls, so isConfirm returns true on every later
            // call.
            SPUtils.getInstance("Const").put("NewMapTheirComponentAuthority", true);
            // AMap expects the privacy-shown and privacy-agreed states to be reported before its
            // map services are used, so both calls come before initAll.
            MapsInitializer.updatePrivacyShow(Utils.getApp(), true, true);
            MapsInitializer.updatePrivacyAgree(Utils.getApp(), true);

            UMConfigure.submitPolicyGrantResult(Utils.getApp(),
                    true);
        }
        // Runs on every call, not only on the first consent.
        MapsInitializer.loadWorldVectorMap(true);
        initAll();
    }

    /**
     * 初始化所有第三方组件，只执行一次
     */
    public void initAll() {
        // isInit is set before any SDK call, so repeated calls do nothing, even if an earlier
        // initializer threw out of this method. The check itself is not synchronized.
        if (!isInit) {
            isInit = true;

            initJiGuang();

            initUMeng();

            initAmas();

            initHa();

            initGeTui();
        }
    }

    /**
     * 初始化阿里移动数据分析
     */
    public void initAmas() {

        MANService manService = MANServiceProvider.getService();
        manService.getMANAnalytics().init(Utils.getApp(), Utils.getApp(), "YOUR_APP_KEY", "YOUR_APP_SECRET");
        //设置app版本号
        manService.getMANAnalytics().setAppVersion(AppUtils.getAppVersionName());
        // The account is reported only when the stored login info has a mobile number; the account
        // id is sent with it.
        if (!TextUtils.isEmpty(Storage.getInstance().getLoginInfo().getMobileNo())) {
            //上报用户账号
            manService.getMANAnalytics().updateUserAccount(Storage.getInstance().getLoginInfo().getMobileNo(), Storage.getInstance().getLoginInfo().getAccountId());
        }
    }

    /**
     * 初始化阿里ha信息
     */
    public void initHa() {
        // Any exception while configuring or starting HA is caught and printed, so initAll still
        // goes on to initGeTui.
        try {
            AliHaConfig config = new AliHaConfig();
            config.appKey = "YOUR_APP_KEY";        // alibaba open platform appKey
            config.appSecret = "YOUR_APP_SECRET";    // alibaba open platform appSecret
            config.channel = "release";                    // channel
            // HA receives the version code as a string, while initAmas reports the version name.
            config.appVersion = AppUtils.getAppVersionCode() + "";                // app version
            config.userNick = null;                      // user nick
            config.application = Utils.getApp();                 // application
            config.context = Utils.getApp();                   // context
            config.isAliyunos = Boolean.FALSE;                    // is your running device aliyunos or not

            // The crash reporter plugin must be added before start for it to take part in startup.
            AliHaAdapter.getInstance().addPlugin(Plugin.crashreporter);
            AliHaAdapter.getInstance().start(config);
            // The login name, not the mobile number, is attached as the "phone" custom field, and
            // only when it is non-empty.
            String phoneNum = Storage.getInstance().getLoginInfo().getLoginName();
            if (!TextUtils.isEmpty(phoneNum))
                AliHaAdapter.getInstance().addCustomInfo("phone", phoneNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initGeTui() {

    }

    /**
     * 极光初始化
     */
    public void initJiGuang() {

        JPushInterface.setDebugMode(false);    // 关闭调试日志
        JPushInterface.init(Utils.getApp());
    }

    /**
     * 友盟初始化
     */
    public void initUMeng() {
        UMConfigure.setLogEnabled(false);
        // Phone device type; the last argument is the push secret, passed as an empty string.
        UMConfigure.init(Utils.getApp(), Consts.UM_KEY, Consts.UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 是否同意协议
     */
    public boolean isConfirm() {

        // Returns false until confirmAndInit has recorded consent.
        return SPUtils.getInstance("Const").getBoolean("NewMapTheirComponentAuthority", false);
    }

}
