/*
 * Hosts a web page opened through an ARouter route and answers the calls the page makes across the
 * web bridge. initEventAndData injects the route extras, finds the views, and builds the WebView
 * together with a BaseWebHelper. isStart hands that helper the presenter and router map, then
 * starts location if requested and loads the URL. Most bridge callbacks either forward to
 * WebBridgeHandlers or WebUiHandlers, or run on the helper through runBaseWebHelperFunction. Back
 * handling and pop both use ActivityManager's list of activities tagged with router names, so
 * several screens can be closed in one step.
 */
package com.obravik.common_library.ui.webview.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.services.LocationService;
import com.obravik.common_library.ui.webview.base.listener.BaseUiListener;
import com.obravik.common_library.ui.webview.bean.OaApproveLongPicBean;
import com.obravik.common_library.ui.webview.presenter.IWebViewContract;
import com.obravik.common_library.ui.webview.presenter.WebViewPresenter;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.model.WebMapNavBean;
import com.obravik.network_library.model.WebShareBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.obravik.web.bean.ActivityBean;
import com.obravik.web.bean.PushVCBeanDataBean;
import com.obravik.web.bridge.ReceiveImpl;
import com.obravik.web.manager.ActivityManager;
import app.webbridge.WebBridgeHandlers;
import androidx.core.content.ContextCompat;
import webui.WebUiHandlers;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Route(path = "/common/baseWebActivity")
public class BaseWebActivity extends BaseMvpActivity<IWebViewContract.Presenter> implements IWebViewContract.View, BaseUiListener {
    /**
     * Built from getClass(), so a subclass logs under its own class name.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Stays null until initWeb creates it, so every helper call is routed through
     * runBaseWebHelperFunction.
     */
    private BaseWebHelper baseWebHelper;
    @Autowired(name = "title")
    String title;
    @Autowired(name = "toUrl")
    String url;
    @Autowired(name = "ARouters")
    String aRouters;
    @Autowired(name = "isLocation")
    boolean isLocation;
    LinearLayout rightLinearLayout;
    TextView rightTextView;

    AutoToolbar autoToolbar;
    LinearLayout errorLayout;
    RelativeLayout webViewLayout;
    WebView webView;
    ProgressBar progressBar;
    private String routerName;
    /**
     * Starts true. setIsBack lets the page change it, and while it is false a toolbar back tap
     * only notifies the page.
     */
    private boolean isAutoBack = true;
    /**
     * Non-null only while the page shows a full-screen custom view; showCustomView and
     * onHideCustomView rely on this to know whether one is up.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Parsed from the aRouters JSON in initEventAndData and left null when that extra is empty;
     * isStart passes it to the helper.
     */
    private Map<String, String> aRouterMaps;
    protected LocationService locationService;

    /**
     * Empty by default, and the injector keeps this value when the extras or the isConfig key are
     * missing.
     */
    @Autowired(name = "isConfig")
    String isConfig = "";

    /**
     * Applied only to pages whose URL matches the substring checked in initWeb. setCacheMode is
     * called twice, and the later LOAD_NO_CACHE value is the one that remains in effect.
     */
    private void ctripConfig(WebView webView) {
        WebSettings settings = webView.getSettings();
        //Cache mode
        //Cache is used by default. When the cache does not exist, it will be loaded from the network, and the network will be used when the cache is expired.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //Setting up the location where your WebView caches data
        settings.setDatabasePath(getCacheDir().getAbsolutePath());
        //Save form data
        settings.setSaveFormData(true);
        //Support Geolocation
        settings.setGeolocationEnabled(true);
        //Support multiple windows
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //Do not use the cache
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Allows third-party cookies for this WebView only, through the process-wide
        // CookieManager.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_ac_web;
    }

    /**
     * Creates the WebView in code with the application context and adds it to webViewLayout,
     * filling the parent. url must be non-null here, because contains is called on it directly.
     */
    private void initWeb() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);
        webViewLayout.addView(webView);
        // For a matching URL the title is replaced and the toolbar is restyled with black on
        // white. Its own back arrow is hidden, and a separate close area appears that finishes the
        // activity rather than stepping back through page history.
        if (url.contains("ctrip")) {
            title = "携程商旅";
            autoToolbar.setTitleColor(getResources().getColor(R.color.base_color_000000));
            autoToolbar.setRelativeLayout(getResources().getColor(R.color.base_white));
            autoToolbar.setLeftImgIsShow(false);
            LinearLayout finishLayout = findViewById(R.id.lin_finish);
            finishLayout.setVisibility(View.VISIBLE);
            finishLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(getApplicationContext(), R.color.white));
            BarUtils.setStatusBarLightMode(this, true);
            //Settings for the Ctrip page
            ctripConfig(webView);
        }
        // Created last, so the helper receives the WebView after any special settings have been
        // applied.
        baseWebHelper = new BaseWebHelper(this, webView, this, true);
    }

    @Override
    public void initEventAndData() {
        // Must come first, because initWeb reads url and the toolbar title reads title.
        ARouter.getInstance().inject(this);
        autoToolbar = findViewById(R.id.autoToolbar);
        progressBar = findViewById(R.id.progressBar);
        rightLinearLayout = findViewById(R.id.rightLinearLayout);
        rightTextView = findViewById(R.id.rightTextView);
        webViewLayout = findViewById(R.id.webViewLayout);
        errorLayout = findViewById(R.id.errorLayout);
        // Solve the problem of keyboard lifting layout
        KeyboardUtils.fixAndroidBug5497(this);
        KeyboardUtils.fixSoftInputLeaks(this);
        // Runs before the title is set, so a title that initWeb overrides is the one that gets
        // shown.
        initWeb();
        autoToolbar.setTitle(StrUtil.getDefaultValue(title));
        // The toolbar button passes false, so the page is told about the tap before any navigation
        // happens.
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed(false);
            }
        });
        // Expects a JSON object of strings; for example {"a":"b"} becomes a one-entry map.
        if (!TextUtils.isEmpty(aRouters)) {
            aRouterMaps = JSON.parseObject(aRouters, new TypeReference<Map<String, String>>() {
            });
        }

    }

    /**
     * Does nothing unless isLocation is true. Once permission is granted, any earlier
     * LocationService is destroyed so that only one runs. Each result is sent to the page as JSON
     * with lat, lon and address, through the setLocation JS call.
     */
    private void startLocation() {
        if (isLocation) {
            PermissionUtil.requestPermission(atys, "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限", new IPermissionService() {
                @Override
                public void success() {
                    if (locationService != null)
                        locationService.destroy();
                    locationService = new LocationService(BaseWebActivity.this, result -> {
                        String address1 = result.getAddress();
                        MLog.e(getTag(BaseWebActivity.this), "当前的地址：" + address1);
                        double lat = result.getLat();
                        double lon = result.getLon();
                        Map<String, Object> map = new HashMap<>();
                        map.put("lat", lat);
                        map.put("lon", lon);
                        map.put("address", address1);
                        String json = GsonUtils.toJson(map);
                        MLog.e("===============setLocation===============" + json);
                        // The JS call is skipped when no helper exists.
                        if (getBaseWebHelper(BaseWebActivity.this) != null) {
                            getBaseWebHelper(BaseWebActivity.this).appCallJs("setLocation", json);
                        }
                    });
                    locationService.execute();
                }
            }, PermissionData.Group.LOCATION);
        }
    }

    /**
     * Bridge callbacks like this one hand the work to a shared handler and pass this activity as
     * the first argument.
     */
    @Override
    public void mapNav(Activity activity, WebMapNavBean webMapBean) {
        WebBridgeHandlers.navigateToMap(this, activity, webMapBean);
    }

    @Override
    public void wgEventShare(String title, String content, String url) {
        runBaseWebHelperFunction(() -> baseWebHelper.wgEventShare(title, content, url, webView));
    }

    @Override
    public void getData(ReceiveImpl receive, String eventCode, String param) {
        WebBridgeHandlers.callJsWithSpData(this, receive, eventCode, param);
    }

    @Override
    public void nativeVC(Activity activity, String routerName, Map map) {
        WebBridgeHandlers.navigateWithData(this, activity, routerName, map);
    }

    @Override
    public void postBus(String eventCode, String param) {
        WebBridgeHandlers.handlePostBus(this, eventCode, param);
    }

    @Override
    public void showUiToast(String msg) {
        WebBridgeHandlers.showToast(this, msg);
    }

    @Override
    public void pushVCNames(String names) {
        runBaseWebHelperFunction(() -> baseWebHelper.pushVCNames(names));
    }

    @Override
    public void pushVC(PushVCBeanDataBean dataBean) {
        WebUiHandlers.pushVC(this, dataBean);
    }

    @Override
    public void push(Activity activity, String url) {
        WebBridgeHandlers.pushUrl(this, activity, url);
    }

    @Override
    public void push(Activity activity, String url, boolean isShare) {
        WebBridgeHandlers.openWebPage(this, activity, url, isShare);
    }

    @Override
    public void addLongPic(OaApproveLongPicBean data) {
        runBaseWebHelperFunction(() -> baseWebHelper.addLongPic(data));
    }

    @Override
    public void selectFile(Activity activity, String eventName, int uuid) {
        WebBridgeHandlers.selectFile(this, activity, eventName, uuid);
    }

    @Override
    public void takePhoto(String eventName, String param, int uuid) {
        WebBridgeHandlers.ignoreEvent(this, eventName, param, uuid);
    }

    @Override
    public void setUUid(String uuid) {
        runBaseWebHelperFunction(() -> baseWebHelper.setUUid(uuid));
    }

    @Override
    public void setPhotoType(String photoType) {
        runBaseWebHelperFunction(() -> baseWebHelper.setPhotoType(photoType));
    }

    @Override
    public void setIsBack(int isBack) {
        // Only the value 1 enables automatic back; 0 or 2, for example, set isAutoBack to false.
        isAutoBack = isBack == 1;
    }

    @Override
    public void selectPhoto(String eventName, String param, int uuid) {
        WebBridgeHandlers.ignoreEventWithType(this, eventName, param, uuid);
    }

    @Override
    public void setEntryWaterAndName(String water, String modelName) {
        runBaseWebHelperFunction(() -> baseWebHelper.setEntryWaterAndName(water, modelName));
    }

    @Override
    public void previewImage(Activity activity, List list, int position) {
        WebBridgeHandlers.previewImages(this, activity, list, position);
    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public void previewImage(Activity activity, List list, int position, String key) {
        WebBridgeHandlers.showImageDialog(this, activity, list, position, key);
    }

    @Override
    public void getLocation() {
        // Forces the flag on, so startLocation continues even when the route extra was false.
        isLocation = true;
        startLocation();
    }

    @Override
    public void setTitle(String title) {
        // Records a page-view event for the current url before the toolbar text changes.
        BuryingPointUtils.onEventObjectToH5(this, "PageView", url, title);
        autoToolbar.setTitle(title);
    }

    @Override
    public void setRouterName(String routerName) {
        this.routerName = routerName;
        // Tags this activity with the page's router name, so that pop and back handling can find
        // it in the manager's list.
        ActivityManager.getInstance().addActivity(routerName, this);
    }

    /**
     * If any activity in the manager's list carries routerName, activities are finished from the
     * newest back toward it, and the matching one stays open. Otherwise this page loads urls in
     * place. Example: with entries [A tagged home, B, C] and routerName home, C and then B are
     * finished.
     */
    @Override
    public void pop(String routerName, String urls) {
        LinkedList<ActivityBean> activityLinkedList = ActivityManager.getInstance().getActivityLinkedList();
        if (CollectionUtils.isNotEmpty(activityLinkedList)) {
            boolean isContainsSelectActivity = false;
            for (int i = 0; i < activityLinkedList.size(); i++) {
                ActivityBean activityBean = activityLinkedList.get(i);
                List<String> routers = activityBean.getRouterNames();
                if (CollectionUtils.isNotEmpty(routers) && routers.contains(routerName)) {
                    isContainsSelectActivity = true;
                    break;
                }
            }
            // Unwinding also runs when this page cannot load urls itself, because the WebView is
            // null or the activity is destroyed. With no match, the loop then walks the whole
            // list.
            if (isContainsSelectActivity || webView == null || isDestroyed()) {
                // Walking backwards lets remove(i) drop the current entry without shifting the
                // indices still to be visited.
                for (int i = activityLinkedList.size() - 1; i >= 0; i--) {
                    ActivityBean activityBean = activityLinkedList.get(i);
                    Activity activity = activityBean.getActivity();
                    List<String> routers = activityBean.getRouterNames();
                    if (CollectionUtils.isNotEmpty(routers) && routers.contains(routerName)) {
                        break;
                    } else {
                        // Entries whose activity is null or already finishing stay in the list
                        // untouched.
                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                            ActivityManager.getInstance().getActivityLinkedList().remove(i);
                        }
                    }
                }
            } else {
                webView.loadUrl(urls);
            }
        }
    }

    @Override
    public void share(Activity activity, WebView webView, WebShareBean shareBean) {
        WebBridgeHandlers.shareContent(this, activity, webView, shareBean);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void hiddenWebLoading() {
        hiddenDialog();
    }

    @Override
    public void showWebLoading() {
        showDialog();
    }

    @Override
    public IWebViewContract.Presenter initPresenter() {
        return new WebViewPresenter();
    }

    /**
     * The helper receives the presenter and the router map before location starts and before the
     * first URL is loaded.
     */
    @Override
    public void isStart() {
        runBaseWebHelperFunction(() -> {
            baseWebHelper.bindPresenter(mPresenter);
            baseWebHelper.setARouterMaps(aRouterMaps);
        });
        startLocation();
        loadUrl();
    }

    private void loadUrl() {
        runBaseWebHelperFunction(() -> baseWebHelper.loadUrl(url));
    }

    /**
     * With server false (a user tap), the page first gets an onClickLeft call, and handling stops
     * there when isAutoBack is false. With server true, that step is skipped. WebView history is
     * used first, and the activity is closed only when there is no history left.
     */
    public void onBackPressed(boolean server) {
        if (!server) {
            runBaseWebHelperFunction(() -> baseWebHelper.appCallJs("onClickLeft", null));
            if (!isAutoBack) {
                return;
            }
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            MLog.e(TAG, "需要关闭的路由名称:" + routerName);
            if (!TextUtils.isEmpty(routerName)) {
                // For these three router names, only the newest activity tagged with any of them
                // is finished and removed, and the method returns. If none is found, control falls
                // through to the manager's removal by routerName.
                if (TextUtils.equals(routerName, "selectPeople") ||
                        TextUtils.equals(routerName, "maintenance-history") ||
                        TextUtils.equals(routerName, "multiplePeople")) {
                    //如果是选择人员
                    LinkedList<ActivityBean> activityLinkedList = ActivityManager.getInstance().getActivityLinkedList();
                    for (int i = activityLinkedList.size() - 1; i >= 0; i--) {
                        ActivityBean activityBean = activityLinkedList.get(i);
                        Activity activity = activityBean.getActivity();
                        List<String> routerNames = activityBean.getRouterNames();
                        if (CollectionUtils.isNotEmpty(routerNames) && (routerNames.contains("selectPeople") || routerNames.contains("maintenance-history") || routerNames.contains("multiplePeople"))) {
                            if (activity != null) {
                                activity.finish();
                            }
                            // The entry is removed even when its activity is null.
                            ActivityManager.getInstance().getActivityLinkedList().remove(i);
                            return;
                        }
                    }
                }
                ActivityManager.getInstance().removeRouterNameActivityAndFinish(routerName, true);
            } else {
                // With no router name, only this activity is finished.
                finish();
            }
        }
    }

    @Override
    public void selectFile(Activity activity, String eventName) {
        WebBridgeHandlers.selectPdfFile(this, activity, eventName);
    }

    @Override
    public void goExcelToWeb(Context context, String excelUrl) {
        WebBridgeHandlers.openExcelPreview(this, context, excelUrl);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void registBus(String eventName) {
        runBaseWebHelperFunction(() -> {
            baseWebHelper.registBus(eventName);
        });
    }

    @Override
    public void goBenerateImages(String array) {
        runBaseWebHelperFunction(() -> {
            baseWebHelper.goBenerateImages(array);
        });
    }

    @Override
    public void setModuleType(String moduleType) {
        runBaseWebHelperFunction(() -> baseWebHelper.setModuleType(moduleType));
    }

    @Override
    public void setRightText(String type) {
        runBaseWebHelperFunction(() -> baseWebHelper.setRightText(type, rightLinearLayout, rightTextView));
    }

    @Override
    public void setHasLocation(String hasLocation) {
        runBaseWebHelperFunction(() -> baseWebHelper.setHasLocation(hasLocation));
    }

    @Override
    public void setData(String eventCode, String param) {
        WebBridgeHandlers.saveSpData(this, eventCode, param);
    }

    @Override
    public void goBack(boolean intercept) {
        // intercept is not read, so this always takes the server path, with no onClickLeft call
        // and no isAutoBack check.
        onBackPressed(true);
    }

    @Override
    public void showResult(Object object, String causeId) {
        runBaseWebHelperFunction(() -> {
            baseWebHelper.showResult(object, causeId);
        });
    }

    @Override
    public void takePhotoFromSystemCamera() {
        takeSystemPhoto();
    }

    /**
     * A null or empty path is ignored. Otherwise the helper records the file as its output before
     * compression starts.
     */
    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        if (!TextUtils.isEmpty(path)) {
            runBaseWebHelperFunction(() -> {
                baseWebHelper.setOutFile(new File(path));
                baseWebHelper.compressPhoto(path, 104);
            });
        }
    }

    @Override
    public void goLogin(Activity activity) {
        WebBridgeHandlers.goLogin(this, activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        runBaseWebHelperFunction(() -> baseWebHelper.onActivityResult(requestCode, resultCode, data));

    }

    /**
     * Runs the task only when the helper exists; calls that arrive while it is null are dropped
     * without notice.
     */
    public void runBaseWebHelperFunction(Runnable runnable) {
        if (baseWebHelper != null) {
            runnable.run();
        }
    }

    /**
     * Static accessors that let the location callback reach this activity's helper and tag.
     */
    public static BaseWebHelper getBaseWebHelper(BaseWebActivity baseWebActivity) {
        return baseWebActivity.baseWebHelper;
    }

    public static String getTag(BaseWebActivity baseWebActivity) {
        return baseWebActivity.TAG;
    }

    @Override
    public void openFileChooser() {
        WebUiHandlers.openFileChooser(this);
    }

    /**
     * Only one custom view can show at a time, and a second request is dismissed at once through
     * its own callback. The view is added to the page container. The WebView, toolbar and status
     * bar are then hidden, and the screen is locked to landscape.
     */
    @Override
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mCustomView = view;
        webViewLayout.addView(mCustomView);
        mCustomViewCallback = callback;
        BarUtils.setStatusBarVisibility(this, false);
        webView.setVisibility(View.GONE);
        autoToolbar.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Toolbar, WebView and status bar are restored even when no custom view is showing. The
     * callback, the removal and the return to portrait happen only when one was showing.
     */
    @Override
    public void onHideCustomView() {
        autoToolbar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        BarUtils.setStatusBarVisibility(this, true);
        if (mCustomView == null) {
            return;
        }
        mCustomView.setVisibility(View.GONE);
        webViewLayout.removeView(mCustomView);
        mCustomViewCallback.onCustomViewHidden();
        mCustomView = null;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void setOutFile(File file) {
        runBaseWebHelperFunction(() -> baseWebHelper.setOutFile(file));
    }

    /**
     * Together with webViewStartLoading and webViewLoadError, this switches between the progress,
     * page and error views, so that the error layout and the page container are never shown
     * together.
     */
    @Override
    public void webViewLoadFinish() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (errorLayout != null)
            errorLayout.setVisibility(View.GONE);
        if (webViewLayout != null)
            webViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void webViewLoadProgress(int progress) {
        WebUiHandlers.showLoadProgress(this, progress);
    }

    @Override
    public void webViewLoadError() {
        if (errorLayout != null)
            errorLayout.setVisibility(View.VISIBLE);
        if (webViewLayout != null)
            webViewLayout.setVisibility(View.GONE);
        if (errorLayout != null) {
            // Tapping the error area shows the page container again and retries the same url.
            errorLayout.setOnClickListener(v -> {
                errorLayout.setVisibility(View.GONE);
                webViewLayout.setVisibility(View.VISIBLE);
                loadUrl();
            });
        }
    }

    @Override
    public void webViewStartLoading() {
        if (webViewLayout != null)
            webViewLayout.setVisibility(View.VISIBLE);
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        if (errorLayout != null)
            errorLayout.setVisibility(View.GONE);
    }

    /**
     * The helper is torn down first. The WebView is then detached and location stopped before the
     * superclass cleanup runs.
     */
    @Override
    public void onDestroy() {
        runBaseWebHelperFunction(() -> baseWebHelper.onDestroy());
        if (webView != null)
            webViewLayout.removeView(webView);
        if (locationService != null)
            locationService.destroy();
        super.onDestroy();
    }
}
