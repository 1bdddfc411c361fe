/*
 * Hooks a WebView in an Activity or Fragment up to the app's native bridge. The constructor only
 * stores the views and host. initWebView must then run four steps in order: settings, clients and
 * bridge, loading the URL, and event-bus registration. Loading picks cache-first or no-cache mode
 * from a per-module timestamp kept in SPUtils. For pages on the app's own host, it also adds
 * login, location and device query parameters. One counted loading dialog is shared by page
 * progress and by HybridImpl through HybridNativeListener. Events, picker results and back presses
 * are passed on to HybridImpl, which onDestroy releases along with the event-bus registration.
 */
package com.obravik.common_library.ui.webview.hybrid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.AppInfoUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.webview.base.utils.WebViewUtils;
import com.obravik.common_library.ui.webview.hybrid.impl.HybridImpl;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.UrlUtis;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.LoadingDialog2;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.upload.UploadBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

public class HybridHelper implements HybridNativeListener {
    private static final String TAG = "HybridWebView";
    /**
     * In milliseconds: a module whose last no-cache load began less than 5000 ms ago is loaded
     * cache-first by initData.
     */
    private static final int CACHE_DURATION = 5 * 1000;
    /**
     * Set by the single-Uri openFileChooser overloads; uploadMessageAboveL is set by
     * onShowFileChooser instead.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private HybridImpl hybridEntity;
    private Activity activity;
    private Dialog loadingDialog;
    private ViewGroup webViewLayout;// 正常body
    private ViewGroup errorLayout;
    private WebView webView;
    private TextView tvRight;
    private LinearLayout linRight;
    private AutoToolbar autoToolbar;
    private ProgressBar webViewProgressBar;
    private boolean activityTag = true;//true为activity，false为fragment
    private String toUrl = "";
    private String title = "";//用来标题栏统计点击使用的
    /**
     * Tag of the last showLoading(String) caller; a repeat call with the same tag is ignored until
     * closeLoading clears it.
     */
    private String targName = null;
    /**
     * Number of outstanding showLoading calls; the dialog is dismissed only when closeLoading
     * brings this down to zero.
     */
    private int loadingCount = 0;
    private int pageTag = 0;
    private String cameraPath;
    /**
     * Changed by setIsBack; when false, the toolbar back button only notifies the page and does
     * not navigate.
     */
    private boolean isAutoBack = true;
    private boolean isError = false;
    private List<String> eventCode = new ArrayList<>();

    /**
     * Passed unchanged to HybridImpl; it is null when the shorter constructor is used.
     */
    private Map<String, String> aRouterMaps;

    /**
     * Same as the full constructor, with no router map.
     */
    public HybridHelper(Object target, WebView webView, TextView tvRight, LinearLayout linRight, AutoToolbar autoToolbar,
                        ViewGroup webViewLayout, ViewGroup errorLayout, ProgressBar webViewProgressBar, String toUrl,
                        String title) {
        this(target, webView, tvRight, linRight, autoToolbar, webViewLayout, errorLayout, webViewProgressBar, toUrl, title, null);
    }

    /**
     * Accepts only an Activity or a Fragment as target and throws RuntimeException otherwise; for
     * a Fragment the host comes from getActivity(), so the fragment should already be attached.
     */
    public HybridHelper(Object target, WebView webView, TextView tvRight, LinearLayout linRight, AutoToolbar autoToolbar,
                        ViewGroup webViewLayout, ViewGroup errorLayout,
                        ProgressBar webViewProgressBar, String toUrl, String title, Map routerMaps) {
        this.aRouterMaps = routerMaps;
        this.webViewLayout = webViewLayout;
        this.errorLayout = errorLayout;
        this.webView = webView;
        this.tvRight = tvRight;
        this.linRight = linRight;
        this.autoToolbar = autoToolbar;
        this.webViewProgressBar = webViewProgressBar;
        this.toUrl = toUrl;
        this.title = title;
        if (target instanceof Activity) {
            activity = (Activity) target;
            activityTag = true;
            loadingDialog = new LoadingDialog2(activity);
        } else if (target instanceof Fragment) {
            Fragment fraTool = (Fragment) target;
            activity = fraTool.getActivity();
            activityTag = false;
            loadingDialog = new LoadingDialog2(fraTool.getContext());
        } else {
            throw new RuntimeException("target 只能是activity 或fragment类型");
        }
        // With no toolbar, both the title and the page-view event are skipped.
        if (autoToolbar != null) {
            autoToolbar.titleContent.setText(StringUtils.isEmpty(title) ? "" : title);
            // Labels the page-view event by title: a title containing "日报" is reported as "日报",
            // one containing "星期" (for example "星期一") as "打卡详情", any other as the title itself,
            // and a missing title as "".
            if (!ObjectUtils.isEmpty(title)) {
                if (title.contains("日报")) {
                    BuryingPointUtils.onEventObjectToH5(activity, "PageView", toUrl, "日报");
                } else if (title.contains("星期")) {
                    BuryingPointUtils.onEventObjectToH5(activity, "PageView", toUrl, "打卡详情");
                } else {
                    BuryingPointUtils.onEventObjectToH5(activity, "PageView", toUrl, title);
                }
            } else {
                BuryingPointUtils.onEventObjectToH5(activity, "PageView", toUrl, "");
            }
            autoToolbar.leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing false marks a toolbar press, so the page is notified first and
                    // isAutoBack is honoured.
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        onBackPressed(false);
                    }
                }
            });
        }
        MLog.e(TAG, "得到的路由表:" + routerMaps);
    }

    /**
     * These static helpers let the anonymous WebChromeClient in initEvent read and set this
     * helper's private state.
     */
    public static Activity getActivity(HybridHelper hybridHelper) {
        return hybridHelper.activity;
    }

    public static void assignUploadMessage(HybridHelper hybridHelper, ValueCallback<Uri> vc1) {
        hybridHelper.uploadMessage = vc1;
    }

    public static void launchImageChooser(HybridHelper hybridHelper) {
        hybridHelper.openImageChooserActivity();
    }

    public static void assignUploadMessageAboveL(HybridHelper hybridHelper, ValueCallback<Uri[]> vc2) {
        hybridHelper.uploadMessageAboveL = vc2;
    }

    public static void showLoadingFor(HybridHelper hybridHelper, String targName) {
        hybridHelper.showLoading(targName);
    }

    /**
     * WebView 缓存改造
     * 获取h5模块名
     *
     * @param url
     * @return
     */
    private String getH5Modules(String url) {
        String module = null;
        try {
            if (!TextUtils.isEmpty(url)) {
                String id = "/h5/";
                if (url.contains(id)) {
                    // Captures the path segment between "/h5/" and "/#/"; for example
                    // ".../h5/dailyReportDist/#/writeReport" gives "dailyReportDist". With no
                    // match, group(1) throws, the catch swallows it, and null is returned, which
                    // initData treats as "load without cache".
                    Pattern pattern = Pattern.compile(".*/h5/(.*)/#/");
                    Matcher matcher = pattern.matcher(url);
                    matcher.find();
                    module = matcher.group(1);
                    matcher.end();
                }
            }
        } catch (Throwable throwable) {
        }
        return module;
    }

    /**
     * 初始化webView配置
     */
    private void initConfig() {
        WebSettings webSettings = webView.getSettings();
        // 设置UA
        String sourceUA = webSettings.getUserAgentString();
        // Adds ";udstoreapp/" plus the app version name to the default user agent.
        webSettings.setUserAgentString(sourceUA + ";udstoreapp/" + AppUtils.getAppVersionName());
        webSettings.setAllowFileAccess(true);//在File域下，能够执行任意的JavaScript代码，同源策略跨域访问能够对私有目录文件进行访问等
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//是否开启本地DOM存储API
        webSettings.setDatabaseEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Fixes text zoom at 100 percent.
        webSettings.setTextZoom(100);


        // Strictly greater than LOLLIPOP, so this applies from API 22 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Applies only to target URLs containing this substring. The cache mode is set twice here,
        // so LOAD_NO_CACHE wins, but initData then sets the cache mode again.
        if (toUrl.contains("ctrip")) {
            WebSettings settings = webSettings;
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            //设置数据库缓存路径
            settings.setDatabasePath(activity.getCacheDir().getAbsolutePath());
            settings.setSaveFormData(true);
            settings.setGeolocationEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // 设置 缓存模式
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            CookieManager cookieManager = CookieManager.getInstance();
            // Lets this WebView accept third-party cookies.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        // 不阻塞网络图片加载
        webSettings.setBlockNetworkImage(false);
    }

    /**
     * 数据加载
     */
    private void initData() {
        //规则：带参数(isInternalUrl=1)的地址直接优先使用缓存加载
        if (!toUrl.contains("&isInternalUrl=1")) {
            // A URL without a recognisable module is always loaded without cache.
            String h5Modules = getH5Modules(toUrl);
            if (StringUtils.isEmpty(h5Modules)) {
                loadUrlNoCache();
                return;
            }
            String key = "APP_H5_" + h5Modules;
            long modulesCacheDuration =
                    SPUtils.getInstance().getLong(key);
            // 已经缓存过一次,且缓存时间在5s之内才走缓存,否则都不走缓存
            if (modulesCacheDuration == -1L || System.currentTimeMillis() - modulesCacheDuration >= CACHE_DURATION) {
                SPUtils.getInstance().put(key, System.currentTimeMillis());
                loadUrlNoCache();
                return;
            }
        }
        loadUrlWithCache();
    }

    /**
     * 事件初始化
     */
    private void initEvent() {
        // HybridImpl receives the views and router map; setNativeListener(this) gives it this
        // helper's loading and back-navigation methods.
        hybridEntity = new HybridImpl(activity, activityTag, webView, tvRight, linRight, autoToolbar, aRouterMaps);
        hybridEntity.setNativeListener(this);
        // 原生桥只给本应用服务器的页面
        if (WebViewUtils.isHostUrl(toUrl)) {
            // In page JavaScript the bridge object is named "control".
            webView.addJavascriptInterface(hybridEntity, "control");
        }
        // The web view client is given the body, error and progress views, so it can show or hide
        // them.
        webView.setWebViewClient(new HybridWebViewClient(activity, webViewLayout, errorLayout, webViewProgressBar));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                super.onConsoleMessage(message, lineNumber, sourceID);
                Log.d(TAG, message + " -- From line " + lineNumber + " of " + sourceID);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // OK grants the page location access; Cancel or dismissing the dialog denies it.
                // The third argument false means the choice is not remembered, so the prompt can
                // appear again.
                new AlertDialog.Builder(activity)
                        .setMessage("是否允许 " + origin + " 获取您的位置信息？")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Fullscreen view state: mCustomView is non-null while a custom view, such as
            // fullscreen video, is shown.
            private WebChromeClient.CustomViewCallback mCustomViewCallback;
            private View mCustomView;


            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                //隐藏视频
                if (mCustomView == null)
                    return;
                // Only a HybridWebViewActivity host is told to remove the view; other hosts just
                // get it hidden.
                if (HybridHelper.getActivity(HybridHelper.this) instanceof HybridWebViewActivity) {
                    ((HybridWebViewActivity) HybridHelper.getActivity(HybridHelper.this)).onHideCustomView(mCustomView);
                }
                mCustomView.setVisibility(View.GONE);
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // On DailyManagerActivity's write-report page, progress never opens or closes the
                // loading dialog.
                if (HybridHelper.getActivity(HybridHelper.this) != null) {
                    Class cls = HybridHelper.getActivity(HybridHelper.this).getClass();
                    if (TextUtils.equals(cls.getSimpleName(), "DailyManagerActivity")) {//日报
                        String url = StrUtil.getDefaultValue(view.getUrl());
                        if (url.contains("/h5/dailyReportDist/#/writeReport")) {//责任人写日报
                            super.onProgressChanged(view, newProgress);
                            return;
                        }
                    }
                }
                // Each progress below 100 calls showLoading with the same tag, so only the first
                // one increments loadingCount. Example: progress 10, 40 and 70 leave the count at
                // 1, and 100 brings it to 0 and dismisses the dialog. If a native showLoading()
                // has also run, the count is 2, and 100 only lowers it to 1.
                if (newProgress == 100) {
                    closeLoading();
                } else {
                    MLog.e(TAG, "=======onProgressChanged=======" + newProgress);
                    showLoading("onProgressChanged");
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // A second show request while a view is already shown is rejected at once through
                // its callback.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomViewCallback = callback;
                if (HybridHelper.getActivity(HybridHelper.this) instanceof HybridWebViewActivity) {
                    ((HybridWebViewActivity) HybridHelper.getActivity(HybridHelper.this)).onShowCustomView(mCustomView);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells WebView that the app takes over filePathCallback, which is
                // stored in uploadMessageAboveL.
                assignUploadMessageAboveL(HybridHelper.this, filePathCallback);
                launchImageChooser(HybridHelper.this);
                return true;
            }

            // These overloads are not overrides of the current WebChromeClient; they cover older
            // WebView versions that look up openFileChooser by name.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                assignUploadMessage(HybridHelper.this, uploadMsg);
                launchImageChooser(HybridHelper.this);
            }

            public void openFileChooser(ValueCallback uploadMsgs, String acceptType) {
                assignUploadMessage(HybridHelper.this, uploadMsgs);
                launchImageChooser(HybridHelper.this);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                assignUploadMessage(HybridHelper.this, uploadMsg);
                launchImageChooser(HybridHelper.this);
            }
        });
    }

    private void initEventBus() {
        EventBusUtils.register(this);
    }

    /**
     * 加载地址
     */
    private void loadUrl() {
        try {
            // 登录令牌、账号和设备信息只带给本应用服务器的页面
            if (!WebViewUtils.isHostUrl(toUrl)) {
                webView.loadUrl(toUrl);
                return;
            }
            //截取请求的地址
            String[] urlArrys = toUrl.split("\\?", 2);
            String requestUrl = urlArrys[0];
            //获取请求的所有参数信息
            Map<String, String> parameterMap = new HashMap<>();
            if (urlArrys.length == 2) {
                parameterMap = UrlUtis.getUrlParams(urlArrys[1]);
            }
            //添加对应的请求参数信息
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userToken", Storage.getInstance().getLoginInfo().getUserToken());
            paramMap.put("accountId", Storage.getInstance().getLoginInfo().getAccountId());
            paramMap.put("loginName", Storage.getInstance().getLoginInfo().getLoginName());
            paramMap.put("apiUser", "appapi");
            paramMap.put("roleCode", Storage.getInstance().getLoginInfo().getRoleCode());
            paramMap.put("projectId", Storage.getInstance().getProjectId()); /*当前项目ID*/
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            // The fallback when no location is stored; otherwise the value is longitude first,
            // then latitude.
            String position = "0.0,0.0";
            if (locationInfo != null) {//经纬度
                position = locationInfo.getLon() + "," + locationInfo.getLat();
            }
            paramMap.put("versionCode", "" + AppUtils.getAppVersionName());
            paramMap.put("versionType", "1");
            paramMap.put("position", position);//用户经纬度
            paramMap.put("positionstatus", "" + (locationInfo != null ? locationInfo.getGpsStatus() : ""));//是否开启了GPS
            paramMap.put("imei", AppInfoUtils.getIMEI());
            paramMap.put("sdk", "" + AppInfoUtils.getSDK());
            paramMap.put("model", AppInfoUtils.getModel());
            paramMap.put("netType", SPUtils.getInstance("Const").getString("APP_NETTYPE", ""));
            paramMap.put("versionNum", "" + AppUtils.getAppVersionCode());
            paramMap.put("phoneuuid", SPUtils.getInstance("Const").getString("APP_PHONE_UUID", ""));

            // putAll runs after the URL's own parameters are parsed, so app values replace any
            // same-named ones; a userToken already in the URL is overwritten.
            parameterMap.putAll(paramMap);
            requestUrl = requestUrl + "?" + UrlUtis.getUrlParamsByMap(parameterMap);
            // 不记录带登录令牌的参数
            MLog.e("newUrl：" + urlArrys[0]);
            //加载对应的请求地址
            webView.loadUrl(requestUrl);
        } catch (Exception e) {
            // On any failure here, nothing is loaded.
            e.printStackTrace();
        }
    }

    /**
     * 加载不区分本地和远端的缓存
     */
    private void loadUrlNoCache() {
        // Runs only when webView is not null. It releases one loading count, clears history and
        // the full cache including disk files, then loads with LOAD_NO_CACHE.
        Log.i(TAG, "loadUrlNoCache: ");
        try {
            if (webView != null) {
                //解除 loading
                closeLoading();
                webView.clearHistory();
                webView.clearCache(true);
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                // 加载地址
                loadUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 优先使用缓存
     */
    private void loadUrlWithCache() {
        Log.i(TAG, "loadUrlWithCache: ");
        // Releases one loading count; the page is then served from cache when available and from
        // the network otherwise.
        closeLoading();
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 加载地址
        loadUrl();
    }

    /**
     * 选择
     */
    private void openImageChooserActivity() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
    }

    private void showLoading(String targName) {
        // An empty tag never matches, so showLoading("") always increments the count.
        if (!TextUtils.isEmpty(this.targName) && this.targName.equals(targName)) {
            return;
        }
        this.targName = targName;
        showLoading();
    }

    @Override
    public void showLoading() {
        // The count goes up even if show() throws, for example when the host is gone, and the
        // exception is swallowed.
        loadingCount++;
        try {
            loadingDialog.show();
        } catch (Exception e) {//报错说未绑定到activity
        }
    }

    @Override
    public void closeLoading() {
        // Decrements first, then clamps at zero, so extra closes never drive the count negative.
        // Example: count 1 becomes 0 and the dialog is dismissed; a further close finds -1, resets
        // to 0 and dismisses again.
        if (--loadingCount <= 0) {
            loadingCount = 0;
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
            }
            // Clearing the tag lets the next progress update open the dialog again.
            targName = null;
        }
    }


    public String getCameraPath() {
        return cameraPath;
    }

    public ValueCallback<Uri> getUploadMessage() {
        return uploadMessage;
    }

    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
    }

    public ValueCallback<Uri[]> getUploadMessageAboveL() {
        return uploadMessageAboveL;
    }

    public void setUploadMessageAboveL(ValueCallback<Uri[]> uploadMessageAboveL) {
        this.uploadMessageAboveL = uploadMessageAboveL;
    }

    public void initWebView() {
        // Clients and the bridge must exist before initData loads the URL; event-bus registration
        // comes last.
        initConfig();
        initEvent();
        initData();
        initEventBus();
    }

    /**
     * 拦截返回按钮
     */
    @Override
    public void onBackPressed(boolean onSystemBackPressed) {
        // false means the toolbar button: HybridImpl is notified, and if the page has disabled
        // auto-back, navigation stops there. A system back press skips both steps.
        if (!onSystemBackPressed) {
            if (hybridEntity != null) {
                hybridEntity.onClickLeft();
            }
            if (!isAutoBack) {
                return;
            }
        }
        // Steps back through WebView history while it can; otherwise it finishes the host
        // activity, even when the host is a Fragment.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void setIsBack(int isBack) {
        // Only 1 enables auto-back; any other value disables it.
        if (isBack == 1) {
            isAutoBack = true;
        } else {
            isAutoBack = false;
        }
    }

    /**
     * Posts an event with an empty payload before unregistering. eventCode is set to null, so call
     * this once per helper; a second call would throw on clear().
     */
    public void onDestroy() {
        if (hybridEntity != null) {
            hybridEntity.onDestory();
            hybridEntity = null;
        }
        EventBusUtils.post(-1162, "");
        EventBusUtils.unregister(this);
        eventCode.clear();
        eventCode = null;
    }

    /**
     * 方案二
     * 全局事件总线，监听新增的事件code(拿相册或者照相机 例如日报)
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // Events arriving before initWebView or after onDestroy are dropped. Code -1250 carries a
        // List<UploadBean> and goes to onSelectPhoto; every other code goes to HybridImpl.
        if (event != null) {
            if (hybridEntity != null) {
                if (event.getEventCode() == -1250) {
                    MLog.e("=========PIC_SELECT_ADD=======");
                    List<UploadBean> pathList = (List<UploadBean>) event.getAnyData();
                    onSelectPhoto(pathList);
                } else {
                    hybridEntity.onEvent(event);
                }
            }
        }
    }

    /**
     * 方案二
     * 全局事件总线，监听新增的事件code(拿相册或者照相机 例如日报)
     *
     * @param events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvents(AnyEventTypes events) {
        // Batched events are forwarded only while HybridImpl exists.
        if (events != null && hybridEntity != null) {
            hybridEntity.onEvents(events);
        }
    }

    /**
     * 选择文档
     * @param uploadBeans
     */
    public void onSelectFile(List<UploadBean> uploadBeans) {
        // This and the other forwarding methods below need initWebView to have run and onDestroy
        // not yet; otherwise hybridEntity is null and the call throws NullPointerException.
        hybridEntity.onSelectFile(uploadBeans);
    }


    /**
     * 获取选择的图片信息
     *
     * @param uploadBeans
     */
    public void onSelectPhoto(List<UploadBean> uploadBeans) {
        hybridEntity.onSelectPhoto(uploadBeans);
    }

    /**
     * 获取摄像头返回的信息
     *
     * @param uploadBeans
     */
    public void onTakeSystemPhoto(List<UploadBean> uploadBeans) {
        hybridEntity.onTakeSystemPhoto(uploadBeans);
    }

    /**
     * 发送定位信息
     *
     * @param json
     */
    public void setLocation(String json) {
        hybridEntity.setLocation(json);
    }


    /**
     * 扫描结果
     *
     * @param result
     */
    public void onScan(String result) {
        hybridEntity.onScan(result);
    }

    /**
     * 请假人员
     */
    public void onGetLeavers(String jsonString) {
        hybridEntity.onGetLeavers(jsonString);
    }


    /**
     * Passes the native result JSON to HybridImpl unchanged.
     */
    public void onGetNativeResult(String json) {
        hybridEntity.onGetNativeResult(json);
    }
}
