/*
 * Hosts a web page whose url and toolbar options arrive as route arguments, and relays the page's
 * bridge calls to native code. initData injects the arguments, appends any pending position to the
 * url and, for two known page paths, builds a key-to-route map. isStart creates the WebView and
 * its BaseWebHelper, then loads the url at once unless createLoadData is false, in which case
 * onResume or onHiddenChanged loads it through refreshData. Bridge callbacks either run on the
 * helper through runBaseWebHelperFunction or go to the static WebBridgeHandlers and WebUiHandlers
 * with this fragment passed in. The fields isLoadData and isAutoBack decide whether the url may
 * load again and whether a back press leaves the page.
 */
package com.obravik.common_library.ui.webview.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.services.LocationService;
import com.obravik.common_library.ui.webview.base.listener.BaseUiListener;
import com.obravik.common_library.ui.webview.bean.OaApproveLongPicBean;
import com.obravik.common_library.ui.webview.presenter.IWebViewContract;
import com.obravik.common_library.ui.webview.presenter.WebViewPresenter;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.model.WebMapNavBean;
import com.obravik.network_library.model.WebShareBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.obravik.web.bean.PushVCBeanDataBean;
import com.obravik.web.bridge.ReceiveImpl;
import com.obravik.web.manager.ActivityManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.webbridge.WebBridgeHandlers;

import androidx.core.content.ContextCompat;

import webui.WebUiHandlers;

/**
 * Route target hosting a WebView. It forwards the page's bridge calls either to BaseWebHelper or
 * to the static handlers in WebBridgeHandlers and WebUiHandlers.
 */
@Route(path = "/common/baseWebFragment")
public class BaseWebFragment extends BaseFragment<IWebViewContract.Presenter> implements IWebViewContract.View, BaseUiListener {


    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Null until initWeb runs. While it is null, every call routed through
     * runBaseWebHelperFunction is dropped rather than queued.
     */
    private BaseWebHelper baseWebHelper;

    /**
     * Becomes true the first time loadData gets past its check. After that, loadData returns at
     * once and changePagePosition posts an event instead of editing the url.
     */
    private boolean isLoadData;

    /**
     * Positions asked for before the url is injected, appended to it in initData.
     */
    private String pendingPagePosition = "";

    /**
     * Only the latest instance is kept. A granted location request destroys the previous one
     * first, and onDestroy destroys whatever remains.
     */
    private LocationService locationService;
    /**
     * Stays null unless the url matches one of the two page paths checked in initData. It is
     * handed to the helper unchanged in initWeb.
     */
    private HashMap<String, String> aRouterMaps;

    /**
     * 加载的地址
     */
    @Autowired(name = "url")
    String url;
    /**
     * 需要隐藏顶部
     */
    @Autowired(name = "hiddenTopView")
    boolean hiddenTopView;
    /**
     * 右侧显示的文字
     */
    @Autowired(name = "rightText")
    String rightText;

    /**
     * 右侧跳转的路由
     */
    @Autowired(name = "rightARouterUrl")
    String rightARouterUrl;

    /**
     * 是否创建立马就加载数据
     */
    @Autowired(name = "createLoadData")
    boolean createLoadData = true;

    /**
     * 是否覆盖右侧图标的自定义
     */
    @Autowired(name = "rightCustom")
    boolean rightCustom;

    /**
     * 是否自动返回
     */
    private boolean isAutoBack = true;


    AutoToolbar autoToolbar;
    LinearLayout rightLinearLayout;
    TextView rightTextView;

    ProgressBar progressBar;
    RelativeLayout webViewLayout;
    /**
     * Created in code by initWeb rather than found in the layout, so it is null before then.
     * onBackPressed and onDestroy check for that.
     */
    WebView webView;
    LinearLayout errorLayout;

    @Override
    public int bindLayout() {
        return R.layout.common_fragment_web;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must come first: it overwrites url and the other flags from the arguments, and
        // the steps below read them.
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(url)) {
            url += pendingPagePosition;
        }
        MLog.e("BaseFragment--initData");
        autoToolbar = (AutoToolbar) mContentView.findViewById(R.id.autoToolbar);
        progressBar = (ProgressBar) mContentView.findViewById(R.id.progressBar);
        rightLinearLayout = (LinearLayout) mContentView.findViewById(R.id.rightLinearLayout);
        rightTextView = (TextView) mContentView.findViewById(R.id.rightTextView);
        webViewLayout = (RelativeLayout) mContentView.findViewById(R.id.webViewLayout);
        errorLayout = (LinearLayout) mContentView.findViewById(R.id.errorLayout);

        // hiddenTopView true removes the toolbar from layout with GONE; otherwise it is forced
        // visible.
        if (hiddenTopView) {
            autoToolbar.setVisibility(View.GONE);
        } else {
            autoToolbar.setVisibility(View.VISIBLE);
        }
        // Without a url, no page-specific route map is chosen and aRouterMaps stays null.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // These pages get single-letter keys mapped to native route paths; the map reaches the
        // helper in initWeb. Any other url leaves the map null.
        if (url.contains("/h5/managementFormDist/#/reportList")) {
            aRouterMaps = new HashMap<>();
            aRouterMaps.put("a", "/message/ProjectIncomeAddActivity");
            aRouterMaps.put("b", "/message/operationPayBackAddActivity");
            aRouterMaps.put("c", "/message/ProjectIncomeDetailActivity");
            aRouterMaps.put("d", "/message/operationPayBackFinishActivity");
        } else if (url.contains("/h5/carSafeDist/#/safe-check")) {
            aRouterMaps = new HashMap<>();
            aRouterMaps.put("a", "/message/addSafeExaminationToEventActivity");
        }

    }

    /**
     * Needs webViewLayout, mPresenter and aRouterMaps, so it depends on initData having run. The
     * WebView is built with the application context rather than the Activity and fills the
     * container.
     */
    private void initWeb() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView = new WebView(requireActivity().getApplicationContext());
        webView.setLayoutParams(params);
        webViewLayout.addView(webView);
        // The fragment is passed both as the host and as the UI listener, so the helper's
        // callbacks come back to the methods below.
        baseWebHelper = new BaseWebHelper(BaseWebFragment.this, webView, this, true);
        baseWebHelper.bindPresenter(mPresenter);
        baseWebHelper.setARouterMaps(aRouterMaps);
        // The toolbar back button takes the native back path: the page is notified, then history
        // or the Activity is closed unless setIsBack turned that off.
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed(false);
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void isStart() {
        MLog.e("BaseFragment--isStart");
        initWeb();
        // When createLoadData is false the load is deferred; refreshData from onResume or
        // onHiddenChanged triggers it instead.
        if (createLoadData) {
            loadData();
        }
        // The right toolbar area is shown only when the route supplied rightText; otherwise it
        // keeps its layout visibility.
        if (!TextUtils.isEmpty(rightText)) {
            rightLinearLayout.setVisibility(View.VISIBLE);
            rightTextView.setText(rightText);
            // Only the statistics label gets the icon and underline; any other text is shown
            // plain.
            if (TextUtils.equals(rightText, "统计")) {
                Drawable nav_up = ContextCompat.getDrawable(Utils.getApp(), R.mipmap.common_ic_statistics);
                // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
                // minimum width and height.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                rightTextView.setCompoundDrawablePadding(17);
                rightTextView.setCompoundDrawables(nav_up, null, null, null);
                Paint paint = rightTextView.getPaint();
                //下划线
                paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                //抗锯齿
                paint.setAntiAlias(true);
            }
            // Tapping does nothing when rightARouterUrl is empty; otherwise it opens that route
            // from the host Activity.
            rightLinearLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (!TextUtils.isEmpty(rightARouterUrl)) {
                        ARouter.getInstance().build(rightARouterUrl).navigation(requireActivity());
                    }
                }
            });
        }

    }


    /**
     * Loads the url at most once per fragment, guarded by isLoadData.
     */
    private void loadData() {
        if (isLoadData) {
            return;
        }

        MLog.e(TAG, "加载的url:::" + url);

        // The flag is set before the guarded helper call. A later loadData returns early even if
        // that call was skipped because the helper was missing.
        isLoadData = true;
        runBaseWebHelperFunction((() -> {
            baseWebHelper.loadUrl(url);
        }));
    }

    /**
     * Acts only for deferred loads. With createLoadData true, isStart already loaded the page and
     * this does nothing.
     */
    private void refreshData() {
        if (!createLoadData) {
            loadData();
        }
    }

    private void startLocation() {

        // The location work runs only after the permission group is granted; no callback is
        // defined here for refusal.
        PermissionUtil.requestPermission(getActivity(), "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限", new IPermissionService() {
            @Override
            public void success() {
                // Stops the earlier service before replacing it, so repeated getLocation calls
                // keep one referenced instance.
                if (locationService != null) {
                    locationService.destroy();
                }
                locationService = new LocationService(getActivity(), (LocationInfo locationInfo) -> {
                    //获取地址
                    String address = locationInfo.getAddress();
                    MLog.e(BaseWebFragment.this.TAG, "当前的地址：" + address);
                    double lat = locationInfo.getLat();
                    double lon = locationInfo.getLon();

                    // Sent to the page as a JSON object with keys lat, lon and address, for
                    // example lat 30.5, lon 114.3 and the resolved address text.
                    Map<String, Object> map = new HashMap<>();
                    map.put("lat", lat);
                    map.put("lon", lon);
                    map.put("address", address);
                    String locationJsonString = GsonUtils.toJson(map);
                    MLog.e("===============setLocation===============" + locationJsonString);
                    // The fix can arrive after the helper is gone or before it exists, so the call
                    // to the page is skipped when the helper is null.
                    if (baseWebHelper != null) {
                        baseWebHelper.appCallJs("setLocation", locationJsonString);
                    }
                });
                locationService.execute();
            }
        }, PermissionData.Group.LOCATION);
    }


    /**
     * 切换页面位置，已加载时通过事件通知，否则拼接到url中
     *
     * @param position
     */
    public void changePagePosition(int position) {
        // Three cases. If the page has loaded, the position goes out on the event bus under code
        // -1259. If injection has not happened yet (url null), it is queued in
        // pendingPagePosition. Otherwise it is appended to the url before loading. Example: two
        // calls with 1 and 2 before injection queue "&changePagePosition=1&changePagePosition=2".
        if (isLoadData) {
            //如果已经加载了，重新刷新数据
            EventBusUtils.post(-1259, position);
        } else if (url == null) {
            pendingPagePosition += "&changePagePosition=" + position;
        } else {
            url += "&changePagePosition=" + position;
        }
    }

    @Override
    public void setIsBack(int isBack) {
        // Only 1 keeps automatic back handling; any other value, such as 0 or 2, makes native back
        // presses stop after notifying the page.
        isAutoBack = isBack == 1;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while the helper exists and the Activity is not finishing;
        // otherwise they are dropped.
        runBaseWebHelperFunction((() -> {
            baseWebHelper.onActivityResult(requestCode, resultCode, data);
        }));
    }


    @Override
    public void hiddenWebLoading() {
        getDialog().dismiss();
    }

    @Override
    public void webViewStartLoading() {
        // Each view is null-checked, so a loading callback arriving before the views are looked up
        // changes nothing.
        if (webViewLayout != null) {
            webViewLayout.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void webViewLoadFinish() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        if (webViewLayout != null) {
            webViewLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void webViewLoadError() {
        // Swaps the web container for the error layout and arms a tap-to-retry listener.
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        if (webViewLayout != null) {
            webViewLayout.setVisibility(View.GONE);
        }

        if (errorLayout != null) {
            // Retrying reloads the same url through the helper directly, bypassing loadData and
            // its isLoadData flag, so it works after the first load.
            errorLayout.setOnClickListener(view -> {
                errorLayout.setVisibility(View.GONE);
                webViewLayout.setVisibility(View.VISIBLE);
                runBaseWebHelperFunction((() -> {
                    baseWebHelper.loadUrl(url);
                }));
            });
        }
    }

    /**
     * fromJs false means a native back press: the page first receives onClickLeft, and if
     * isAutoBack is false the page is left to handle it. fromJs true skips both and goes straight
     * to navigation.
     */
    public void onBackPressed(boolean fromJs) {
        if (!fromJs) {
            runBaseWebHelperFunction((() -> {
                baseWebHelper.appCallJs("onClickLeft", null);
            }));
            if (!isAutoBack) {
                return;
            }
        }
        // Walks back through the WebView's own history first. The Activity is finished only when
        // there is no earlier page and it is not already finishing.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }


    @Override
    public void showUiToast(String message) {
        WebBridgeHandlers.showToast(this, message);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {
        runBaseWebHelperFunction((() -> {
            baseWebHelper.showResult(result, tag);
        }));
    }

    @Override
    public void pushVCNames(String pushVCNames) {
        runBaseWebHelperFunction((() -> {
            baseWebHelper.pushVCNames(pushVCNames);
        }));
    }

    @Override
    public void registBus(String eventName) {
        runBaseWebHelperFunction((() -> {
            baseWebHelper.registBus(eventName);
        }));
    }

    @Override
    public void setModuleType(String moduleType) {
        runBaseWebHelperFunction((() -> {
            baseWebHelper.setModuleType(moduleType);
        }));
    }

    @Override
    public void setOutFile(File file) {
        runBaseWebHelperFunction((() -> {
            baseWebHelper.setOutFile(file);
        }));
    }

    @Override
    public void setPhotoType(String photoType) {
        runBaseWebHelperFunction((() -> {
            baseWebHelper.setPhotoType(photoType);
        }));
    }

    @Override
    public void pushVC(PushVCBeanDataBean pushVCBean) {
        WebUiHandlers.pushVC(this, pushVCBean);
    }

    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        // An empty or null path is ignored. Otherwise the photo file becomes the helper's output
        // file before compression, so both calls act on the same file.
        if (!TextUtils.isEmpty(path)) {
            runBaseWebHelperFunction((() -> {
                baseWebHelper.setOutFile(new File(path));
                baseWebHelper.compressPhoto(path, 104);
            }));
        }
    }

    @Override
    public void setEntryWaterAndName(String arg1, String arg2) {
        runBaseWebHelperFunction((() -> {
            baseWebHelper.setEntryWaterAndName(arg1, arg2);
        }));
    }

    @Override
    public void goExcelToWeb(Context context, String sourceFileUrl) {
        WebBridgeHandlers.openExcelPreview(this, context, sourceFileUrl);
    }

    @Override
    public void getData(ReceiveImpl arg1, String arg2, String arg3) {
        WebBridgeHandlers.callJsWithSpData(this, arg1, arg2, arg3);
    }

    @Override
    public void setData(String key, String value) {
        WebBridgeHandlers.saveSpData(this, key, value);
    }

    @Override
    public void takePhoto(String arg1, String arg2, int arg3) {
        WebBridgeHandlers.ignoreEvent(this, arg1, arg2, arg3);
    }

    @Override
    public void takePhotoFromSystemCamera() {
        takeSystemPhoto();
    }

    @Override
    public void selectPhoto(String arg1, String arg2, int arg3) {
        WebBridgeHandlers.ignoreEventWithType(this, arg1, arg2, arg3);
    }

    @Override
    public void selectFile(Activity arg1, String arg2) {
        WebBridgeHandlers.selectPdfFile(this, arg1, arg2);
    }

    @Override
    public void selectFile(Activity arg1, String arg2, int arg3) {
        WebBridgeHandlers.selectFile(this, arg1, arg2, arg3);
    }

    @Override
    public void previewImage(Activity arg1, List arg2, int arg3, String arg4) {
        WebBridgeHandlers.showImageDialog(this, arg1, arg2, arg3, arg4);
    }

    @Override
    public void goLogin(Activity activity) {
        WebBridgeHandlers.goLogin(this, activity);
    }

    @Override
    public void previewImage(Activity activity, List urls, int currentPosition) {
        WebBridgeHandlers.previewImages(this, activity, urls, currentPosition);
    }

    @Override
    public void push(Activity activity, String url) {
        WebBridgeHandlers.pushUrl(this, activity, url);
    }

    @Override
    public void push(Activity arg1, String arg2, boolean arg3) {
        WebBridgeHandlers.openWebPage(this, arg1, arg2, arg3);
    }

    @Override
    public void setUUid(String uuid) {
        runBaseWebHelperFunction((() -> {
            baseWebHelper.setUUid(uuid);
        }));
    }

    @Override
    public void goBack(boolean finishCurrent) {
        // finishCurrent is not read; a page-initiated back always follows the fromJs path of
        // onBackPressed.
        onBackPressed(true);
    }

    @Override
    public void mapNav(Activity activity, WebMapNavBean bean) {
        WebBridgeHandlers.navigateToMap(this, activity, bean);
    }

    @Override
    public void setRightText(String rightText) {
        // When the route set rightCustom, the page cannot replace the right-hand text chosen in
        // isStart.
        if (rightCustom) {
            return;
        }
        runBaseWebHelperFunction((() -> {
            baseWebHelper.setRightText(rightText, rightLinearLayout, rightTextView);
        }));
    }

    @Override
    public void pop(String routerName, String url) {
        WebUiHandlers.pop(this, routerName, url);
    }

    @Override
    public void goBenerateImages(String arg1) {
        runBaseWebHelperFunction((() -> {
            baseWebHelper.goBenerateImages(arg1);
        }));
    }

    @Override
    public void nativeVC(Activity activity, String routerName, Map map) {
        WebBridgeHandlers.navigateWithData(this, activity, routerName, map);
    }

    @Override
    public void setRouterName(String routerName) {
        // Registers the host Activity with the web ActivityManager under the name the page
        // supplies.
        ActivityManager.getInstance().addActivity(routerName, requireActivity());
    }

    @Override
    public void webViewLoadProgress(int progress) {
        WebUiHandlers.showLoadProgress(this, progress);
    }

    @Override
    public void setHasLocation(String hasLocation) {
        runBaseWebHelperFunction((() -> {
            baseWebHelper.setHasLocation(hasLocation);
        }));
    }

    @Override
    public void getLocation() {
        startLocation();
    }

    @Override
    public void openFileChooser() {
        WebUiHandlers.openFileChooser(this);
    }

    @Override
    public void share(Activity activity, WebView webView, WebShareBean shareBean) {
        WebBridgeHandlers.shareContent(this, activity, webView, shareBean);
    }

    @Override
    public void wgEventShare(String title, String content, String url) {
        runBaseWebHelperFunction(() -> baseWebHelper.wgEventShare(title, content, url, webView));
    }

    @Override
    public void setTitle(String title) {
        // Reports a PageView event with the current url and the new title before showing it in the
        // toolbar.
        BuryingPointUtils.onEventObjectToH5(getActivity(), "PageView", url, title);
        autoToolbar.setTitle(title);
    }


    /**
     * Central guard for helper calls: the runnable runs synchronously only when the helper exists
     * and the Activity is present and not finishing. Otherwise it is silently discarded.
     */
    public void runBaseWebHelperFunction(Runnable runnable) {
        if (baseWebHelper == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        runnable.run();
    }

    @Override
    public void addLongPic(OaApproveLongPicBean longPicBean) {
        runBaseWebHelperFunction((() -> {
            baseWebHelper.addLongPic(longPicBean);
        }));
    }

    @Override
    public void postBus(String action, String param) {
        WebBridgeHandlers.handlePostBus(this, action, param);
    }

    @Override
    public void showWebLoading() {
        getDialog().show();
    }

    @Override
    public IWebViewContract.Presenter initPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void showCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {

    }

    @Override
    public void onHideCustomView() {

    }


    @Override
    public void onDestroy() {
        // This bypasses the guard, so helper.onDestroy also runs when the host Activity is
        // already finishing.
        if (baseWebHelper != null) {
            baseWebHelper.onDestroy();
        }

        // Detaches the WebView from its container after the helper has been shut down; the WebView
        // reference itself is kept.
        if (webView != null) {
            webViewLayout.removeView(webView);
        }

        // Stops any location request still running so its callback does not reach the page after
        // teardown.
        if (locationService != null) {
            locationService.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.e(TAG, "onResume:::" + isVisible() + ",!isHidden():::" + !isHidden());
        // Either condition calls refreshData, so a resumed fragment that is not hidden attempts
        // the deferred load; isLoadData keeps it to one load.
        if (isVisible()) {
            refreshData();
        }else if (!isHidden()) {
            refreshData();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MLog.e(TAG, "onResume onHiddenChanged:::" + isHidden());
        // Showing a hidden fragment also attempts the deferred load, which covers fragments
        // switched with show and hide rather than resumed.
        if (!isHidden()) {
            refreshData();
        }
    }
}
