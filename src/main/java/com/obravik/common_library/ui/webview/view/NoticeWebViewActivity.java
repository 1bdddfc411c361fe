/*
 * Shows one web page, given by a toUrl route extra, in a WebView that is built at runtime,
 * configured in setWebView and then loaded by loadWebViewData. Loading picks a cache mode: when a
 * pageTag extra is present, an app-hosted /h5/ page first asks the server for its H5 version and
 * compares it with a number kept in SPUtils, and loadUrl appends login, location and project
 * parameters to such pages. A bridge object, exposed to JavaScript only for host pages, gets
 * native callbacks for the loading dialog and back handling and also receives forwarded EventBus
 * events. The back button defers to the bridge through isAutoBack. A counted loading dialog is
 * shared by page progress and the bridge, and picked images are compressed before they answer a
 * pending file-chooser callback or are uploaded, with upload results coming back through
 * showResult.
 */
package com.obravik.common_library.ui.webview.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.webview.base.utils.WebViewUtils;
import com.obravik.common_library.ui.webview.presenter.IWebViewContract;
import com.obravik.common_library.ui.webview.presenter.WebViewPresenter;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.UrlUtis;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.LoadingDialog2;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.h5.VersionBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.request.HttpService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Route(path = "/common/noticeWebViewActivity")
public class NoticeWebViewActivity extends BaseMvpActivity<IWebViewContract.Presenter> implements IWebViewContract.View {
    private static final String TAG = "NoticeWebViewActivity";

    /**
     * Bridge handed to the page; stays null if initEventAndData returns early on an empty toUrl,
     * which is why every later use of it checks for null first.
     */
    private InJavaScriptLocalObj localObj;
    /**
     * Overwritten in initEventAndData straight from the intent, where a missing extra gives -1;
     * that value makes loadWebViewData skip the server version check.
     */
    @Autowired(name = "pageTag")
    public int pageTag;
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "toUrl")
    public String toUrl;
    /**
     * Filled only by ARouter injection, unlike the other extras, and passed unchanged to the
     * bridge.
     */
    @Autowired(name = "Routers")
    public String routers;
    private List<String> eventCode = new ArrayList<>();
    /**
     * Set by the bridge through setIsBack: a value of 1 means true, and any other value means
     * false. While it is false, onBackPressed only notifies the bridge and leaves navigation to
     * the page.
     */
    private boolean isAutoBack = true;
    /**
     * Raised by either onReceivedError overload and read in updateStatus when the page finishes;
     * the retry click on the error layout clears it again.
     */
    private boolean isError = false;
    /**
     * Number of open showLoading calls; the dialog is dismissed only when closeLoading brings it
     * back to zero or below.
     */
    int loadingCount = 0;
    AutoToolbar autoToolbar;
    ProgressBar webViewProgressBar;
    LinearLayout linRight;
    WebView webView;
    TextView tvRight;
    RelativeLayout webViewLayout;
    LinearLayout errorLayout;

    /**
     * Opens this screen through its ARouter path with just a URL, so pageTag stays -1 and the page
     * is loaded without the version check.
     */
    public static void start(Context context, String toUrl) {
        ARouter.getInstance().build("/common/noticeWebViewActivity").withString("toUrl", toUrl).navigation(context);
    }

    /**
     * Parses extraInfo as JSON and requests the task page only when it holds a non-empty "id". Any
     * parse failure is swallowed. The answer arrives in showResult with tag
     * GET_QUALITY_TASK_DETAIL_HTML_URL.
     */
    public void getQualityTaskDetailHtml(String extraInfo) {
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                JSONObject parseObject = JSON.parseObject(extraInfo);
                String id = parseObject.getString("id");
                if (!TextUtils.isEmpty(id)) {
                    mPresenter.getQualityTaskDetailHtml(id, URLs.GET_QUALITY_TASK_DETAIL_HTML_URL);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_web;
    }

    @SuppressLint("NewApi")
    @Override
    public void initEventAndData() {
        // Injection runs first, and the next lines then read pageTag, title and toUrl again
        // directly from the intent.
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        autoToolbar = findViewById(R.id.autoToolbar);
        webViewProgressBar = findViewById(R.id.web_view_progress_bar);
        linRight = findViewById(R.id.lin_right);
        tvRight = findViewById(R.id.tv_right);
        webViewLayout = findViewById(R.id.webViewLayout);
        errorLayout = findViewById(R.id.errorLayout);

        //动态创建webview
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Built from the application context rather than the activity and added to webViewLayout
        // by code; onDestroy detaches it from that parent and destroys it.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);
        webViewLayout.addView(webView);
        //加入硬件加速功能
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Hardware acceleration is turned on both for the window and for the WebView's own layer.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        pageTag = getIntent().getIntExtra("pageTag", -1);
        title = getIntent().getStringExtra("title");
        toUrl = getIntent().getStringExtra("toUrl");
        MLog.e("toUrl==" + toUrl);
        // Reports a "PageView" event carrying the URL and title before anything is loaded.
        BuryingPointUtils.onEventObjectToH5(this, "PageView", toUrl, title);
        autoToolbar.titleContent.setText(StrUtil.getDefaultValue(title));
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        // With no URL, the title and back button are wired up but setWebView never runs, so no
        // page, bridge or WebView client is set.
        if (TextUtils.isEmpty(toUrl)) {
            ToastUtils.show("无法获取到此链接!");
            return;
        }
        // Only the briefing page gets a tappable title. localObj is created later in setWebView,
        // but a tap can only arrive after this method has returned.
        if (toUrl.contains("/h5/businessBriefingDist/#/briefing")) {
            autoToolbar.titleContent.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    localObj.onTitleClick();
                }
            });
        }
        setWebView();
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public IWebViewContract.Presenter initPresenter() {
        return new WebViewPresenter();
    }

    @SuppressLint({"JavascriptInterface", "NewApi"})
    private void setWebView() {
        //增加自定义UA
        String ua = webView.getSettings().getUserAgentString();
        // Appends a marker and the app version to the stock user agent; for example, "Mozilla/5.0
        // ..." becomes "Mozilla/5.0 ...;udstoreapp/2.1" when the version name is 2.1.
        ua += ";udstoreapp" + "/" + AppUtils.getAppVersionName();
        //使用自定义UA
        webView.getSettings().setUserAgentString(ua);
        //混合内容只允许图片等被动内容，禁止脚本
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //允许文件访问
        webView.getSettings().setAllowFileAccess(true);
        //设置是否允许webview使用js
        webView.getSettings().setJavaScriptEnabled(true);
        // 增加api  DOM Storage 支持
        webView.getSettings().setDomStorageEnabled(true);
        //增加api 启用数据库
        webView.getSettings().setDatabaseEnabled(true);
        // Keeps page text at 100% whatever the system font scale is.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Only the document preview page gets pinch zoom with a wide viewport and hidden zoom
        // buttons; other pages keep the default settings.
        if (!TextUtils.isEmpty(toUrl) && toUrl.contains("office_view/onlinePreview")) {
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
            webView.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
            webView.setInitialScale(100);
        }
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Downloads are not handled in the WebView; the URL goes to any app that can view it as a
        // browsable link, and a toast is shown when no app accepts it.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimeType,
                                        long contentLength) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("下载异常！");
                }
            }
        });

        localObj = new InJavaScriptLocalObj(NoticeWebViewActivity.this, webView, tvRight, linRight, autoToolbar, routers);
        // Lets the bridge drive this activity's counted loading dialog and back navigation. Its
        // back request goes through onBackFocusPressed, which ignores isAutoBack and does not call
        // onClickLeft again.
        localObj.setNativeListener(new NativeListener() {
            @Override
            public void showLoading() {
                NoticeWebViewActivity.this.showLoading();
            }

            @Override
            public void closeLoading() {
                NoticeWebViewActivity.this.closeLoading();
            }

            @Override
            public void onBackPressed() {
                NoticeWebViewActivity.this.onBackFocusPressed();
            }

            @Override
            public void setIsBack(int val) {
                NoticeWebViewActivity.this.isAutoBack = val == 1;
            }
        });
        // 原生桥只给本应用服务器的页面
        if (WebViewUtils.isHostUrl(toUrl)) {
            webView.addJavascriptInterface(localObj, "control");
        }
        WebViewClient webViewClient = new WebViewClient() {
            // 带原生桥的页面要去其他网站时，交给系统浏览器打开
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Applies only when the bridge is attached. A link to a non-host URL is then
                // opened by the system, and returning true keeps it out of this WebView even when
                // no app can open it. Any other navigation returns false and loads here.
                if (WebViewUtils.isHostUrl(toUrl) && !WebViewUtils.isHostUrl(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Shows either the page or the error layout, depending on whether an error was
                // seen during this load.
                NoticeWebViewActivity.this.updateStatus();
            }

            // Legacy callback for API levels below 23.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 the request-based overload below does the work; its default super
                // implementation forwards main-frame errors to this legacy method, so returning
                // here avoids handling the same error twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                if (NoticeWebViewActivity.this.errorLayout != null) {
                    NoticeWebViewActivity.this.errorLayout.setVisibility(View.VISIBLE);
                }
                if (NoticeWebViewActivity.this.webViewLayout != null) {
                    NoticeWebViewActivity.this.webViewLayout.setVisibility(View.GONE);
                }
                if (NoticeWebViewActivity.this.webViewProgressBar != null) {
                    NoticeWebViewActivity.this.webViewProgressBar.setVisibility(View.GONE);
                }
                NoticeWebViewActivity.this.isError = true;
            }

            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError rerror) {
                super.onReceivedError(view, request, rerror);
                // Failures of subresources such as images or scripts are ignored; only a failed
                // main document switches to the error layout.
                if (request.isForMainFrame()) {
                    if (NoticeWebViewActivity.this.errorLayout != null) {
                        NoticeWebViewActivity.this.errorLayout.setVisibility(View.VISIBLE);
                    }
                    if (NoticeWebViewActivity.this.webViewLayout != null) {
                        NoticeWebViewActivity.this.webViewLayout.setVisibility(View.GONE);
                    }
                    NoticeWebViewActivity.this.isError = true;
                }
            }
        };
        // Installed before loadWebViewData runs, so the first load already goes through these
        // overrides.
        webView.setWebViewClient(webViewClient);
        //WebChromeClient辅助webview处理JavaScript的对话框、网站图标、网站标题等等
        webView.setWebChromeClient(new WebChromeClient() {
            // The three openFileChooser overloads below are older WebView hooks without @Override;
            // each one stores a single-Uri callback in uploadMessage.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            //加载进度回调
            public void onProgressChanged(WebView view, int newProgress) {
                // Each progress step below 100 calls showLoading with the same tag, and the tag
                // check there keeps repeated steps from raising the count more than once. At 100
                // the count drops by one.
                if (newProgress == 100) {
                    NoticeWebViewActivity.this.closeLoading();
                } else {
                    NoticeWebViewActivity.this.showLoading("onProgressChanged");
                }
                super.onProgressChanged(view, newProgress);
            }

            //js调试窗口
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                super.onConsoleMessage(message, lineNumber, sourceID);
                // Sends page console output to logcat under this class's tag.
                Log.d(TAG, message + " -- From line "+ lineNumber + " of " + sourceID);
            }
        });
        // Runs last, after the settings, bridge and both clients are in place.
        loadWebViewData();
    }

    /**
     * Picks how the URL is loaded from two inputs, whether pageTag was given and whether toUrl
     * starts with Consts.HOST + "/h5/". Only the first case with a host page contacts the server;
     * the others choose a cache mode directly.
     */
    private void loadWebViewData() {
        if (-1 != pageTag) {
            // Raises the loading count before the request; each load method below calls
            // closeLoading, which balances it.
            showLoading();
            try {
                if (isHostH5Url(toUrl)) {
                    //刚进入到一个新的h5加载
                    //判断是否有更新的H5应用的包（版本号对比）
                    String pattern = ".*/h5/(.*)/#/";
                    Pattern r = Pattern.compile(pattern);
                    Matcher matcher = r.matcher(toUrl);
                    matcher.find();
                    String key = matcher.group(1);
                    matcher.end();
                    if (!TextUtils.isEmpty(key)) {
                        // A separate Retrofit instance aimed at Consts.HOST is built for this
                        // single version request.
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(Consts.HOST)
                                .addConverterFactory(GsonConverterFactory.create())
                                //增加返回值为Observable<T>的支持
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .build();
                        HttpService requestApi = retrofit.create(HttpService.class);
                        requestApi.getH5Version(key)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((data) -> {
                                    // Compares the server's version code with the number stored
                                    // under the returned key, where a missing entry reads as -1.
                                    // For example, server code 3 against stored 2 gives a fresh
                                    // load, and 2 against 2 uses the cache. With nothing stored,
                                    // any code of 0 or more forces a fresh load.
                                    SPUtils sp = SPUtils.getInstance();
                                    int versionH5 = sp.getInt(data.getKey(), -1);
                                    if (data.getCode() > versionH5) {
                                        loadUrlNoCache();
                                    } else {
                                        //使用缓存
                                        loadUrlWithCache();
                                    }
                                }, (error) -> {
                                    // If the version request fails, the page is loaded fresh
                                    // rather than from the cache.
                                    loadUrlNoCache();
                                });
                    } else {
                        //不缓存页面
                        loadUrlNoCache();
                    }
                } else {
                    //不缓存页面
                    loadUrlNoCacheDirect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                //不缓存页面
                loadUrlNoCache();
            }
        } else {
            // Without pageTag no version check is made, and a host H5 page is shown from the cache
            // when one exists.
            if (isHostH5Url(toUrl)) {
                //H5默认加载本地缓存的页面
                loadUrlWithCache();
            } else {
                loadUrlNoCacheDirect();
            }
        }
    }

    /**
     * Loads toUrl exactly as given. It wipes history and the whole cache, including files on disk,
     * and switches to network-only mode first.
     */
    private void loadUrlNoCacheDirect() {
        try {
            Log.i(TAG, "loadUrlNoCache: ");
            closeLoading();
            webView.clearHistory();
            webView.clearCache(true);
            WebSettings settings = webView.getSettings();
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.loadUrl(toUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same cache reset as loadUrlNoCacheDirect, but loads through loadUrl, so host H5 pages get
     * the session parameters; nothing happens once the WebView has been cleared in onDestroy.
     */
    private void loadUrlNoCache() {
        Log.i(TAG, "loadUrlNoCache: ");
        try {
            if (null != webView) {
                closeLoading();
                webView.clearHistory();
                webView.clearCache(true);
                WebSettings settings = webView.getSettings();
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                loadUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses cached resources even when they have expired and goes to the network only for what is
     * missing.
     */
    private void loadUrlWithCache() {
        Log.i(TAG, "loadUrlWithCache: ");
        closeLoading();
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        loadUrl();
    }

    /**
     * Called from onPageFinished. In the error case it also sets a click handler that clears the
     * flag and reloads through loadUrl, keeping the cache mode that was last set.
     */
    private void updateStatus() {
        if (isError) {
            if (NoticeWebViewActivity.this.webViewLayout != null) {
                NoticeWebViewActivity.this.webViewLayout.setVisibility(View.GONE);
            }
            if (NoticeWebViewActivity.this.errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setOnClickListener((o) -> {
                    NoticeWebViewActivity.this.isError = false;
                    loadUrl();
                });
            }
        } else {
            if (NoticeWebViewActivity.this.webViewLayout != null) {
                NoticeWebViewActivity.this.webViewLayout.setVisibility(View.VISIBLE);
            }
            if (NoticeWebViewActivity.this.errorLayout != null) {
                errorLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Prefix test against Consts.HOST + "/h5/". It is narrower than WebViewUtils.isHostUrl, which
     * decides the bridge and external links; a null URL gives false.
     */
    private boolean isHostH5Url(String url) {
        return url != null && url.startsWith(Consts.HOST + "/h5/");
    }

    /**
     * Non-H5 URLs load unchanged. For H5 pages, the query after the first '?' is parsed, the
     * session values are merged over it, and the query is rebuilt. For example,
     * "HOST/h5/a/#/p?projectId=7&x=1" keeps projectId 7 and x, and gains userToken, accountId,
     * position, address, roleCode and the fixed version keys.
     */
    private void loadUrl() {
        try {
            if (!isHostH5Url(toUrl)) {
                webView.loadUrl(toUrl);
                return;
            }
            // The limit of 2 splits only at the first '?', so any later '?' stays inside the query
            // text that gets parsed.
            String[] args = toUrl.split("\\?", 2);
            String url = args[0];
            Map params = new HashMap<>();
            if (args.length == 2) {
                params = UrlUtis.getUrlParams(args[1]);
            }
            Map tempMap = new HashMap<>();
            tempMap.put("userToken", Storage.getInstance().getLoginInfo().getUserToken());
            tempMap.put("accountId", Storage.getInstance().getLoginInfo().getAccountId());
            tempMap.put("versionCode", "1.0");
            tempMap.put("versionNum", "1");
            tempMap.put("versionType", "1");
            tempMap.put("apiUser", "appapi");
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            String lonlat = "0.0,0.0";
            String address = "";
            // Without stored location info, position is sent as "0.0,0.0" with an empty address. A
            // stored address is URL-encoded as UTF-8, so a space becomes "+".
            if (locationInfo != null) {
                lonlat = locationInfo.getLon() + "," + locationInfo.getLat();
                address = locationInfo.getAddress();
                try {
                    if (!TextUtils.isEmpty(address)) {
                        address = URLEncoder.encode(address, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            tempMap.put("position", lonlat);
            tempMap.put("address", address);
            tempMap.put("roleCode", Storage.getInstance().getLoginInfo().getRoleCode());
            // A projectId already in the URL wins; otherwise the stored project is used. Every
            // other key in tempMap replaces a same-named key from the URL through putAll.
            if (!params.containsKey("projectId")) {
                tempMap.put("projectId", Storage.getInstance().getProjectId());
            }

            params.putAll(tempMap);
            String newUrl = url + '?' + UrlUtis.getUrlParamsByMap(params);
            //只记录不带参数的地址，参数中含有用户令牌
            Log.i(TAG, "newUrl: " + url);
            webView.loadUrl(newUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back request coming from the bridge: it steps back in page history and finishes the activity
     * only when there is none, with no check of isAutoBack.
     */
    private void onBackFocusPressed() {
        try {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else if (webView != null) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call must be matched by one closeLoading; the dialog stays open while the count is
     * above zero.
     */
    private void showLoading() {
        loadingCount++;
        loadingDialog.show();
    }

    /**
     * Two showLoading calls followed by one closeLoading leave the count at 1, so the dialog
     * stays; the second closeLoading dismisses it. Extra calls are clamped at 0. Resetting
     * targName lets the next progress tag open the dialog again.
     */
    private void closeLoading() {
        loadingCount--;
        if (loadingCount <= 0) {
            loadingCount = 0;
            loadingDialog.dismiss();
            targName = null;
        }

    }

    @Override
    public void isStart() {
    }

    @Override
    public void showError(String errorMsg) {
    }

    public void lubanImageZIP(List<String> filesNameList) {
        Dialog loading = getDialog ("压缩中...");
        loading.show();
        LuBanUtils.getInstance().compress(atys, filesNameList, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                if (uploadMessageAboveL != null) uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }

            @Override
            public void onSuccess(File file) {
                // Per-file result, handed on to LuBanCompressHelper with this listener.
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> files) {
                getDialog().dismiss();
                // An empty result list leaves the chooser callback pending.
                if (CollectionUtils.isNotEmpty(files)) {
                    List<Uri> uris = new ArrayList<>();
                    for (File file : files) {
                        uris.add(Uri.fromFile(file));
                    }
                    Uri[] temUri = new Uri[uris.size()];
                    if (uris != null && !uris.isEmpty()) {
                        if (null != uploadMessageAboveL) {
                            uploadMessageAboveL.onReceiveValue(uris.toArray(temUri));
                            uploadMessageAboveL = null;
                        }
                    }
                }
            }
        });
    }

    /**
     * The three request codes route results in onActivityResult.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 0x43; //0x43打开相机
    private static final int REQUEST_SELECT_FILE = 0x42; //0x42打开相册
    private static final int REQUEST_IMAGE_DETAIL = 0x58;
    /**
     * Pending chooser callbacks; each must be answered once and then cleared before the WebView
     * can open another chooser.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private String cameraPath;

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera and album results only matter while a chooser callback is waiting; without
        // one, the result is dropped.
        if (requestCode == REQUEST_SELECT_FILE || requestCode == REQUEST_IMAGE_CAPTURE) {
            if (uploadMessage == null && uploadMessageAboveL == null) {
                return;
            }
            // A cancelled or failed pick answers every pending callback with null, which closes
            // the page's file dialog without a selection.
            if (resultCode != RESULT_OK) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
            if (resultCode == RESULT_OK) {
                if (requestCode == REQUEST_SELECT_FILE) {
                    //handleSelectFile
                    List<String> filesNameList = (List<String>) data.getSerializableExtra("outputList");
                    if (CollectionUtils.isEmpty(filesNameList)) {
                        return;
                    }
                    try {
                        lubanImageZIP(filesNameList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
                    //压缩
                    lubanImageZIP(cameraPath);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE_DETAIL) {
            List<String> filesNameList = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(filesNameList)) {
                return;
            }
            handlePhoto(filesNameList, requestCode);
        }
    }

    private void openImageChooserActivity() {
    }



    /**
     * The bridge is told about every back press first. When isAutoBack is false, that is all that
     * happens; otherwise the WebView steps back in history and the activity finishes only when
     * there is no history. With a null WebView nothing happens.
     */
    @Override
    public void onBackPressed() {
        if (localObj != null) {
            localObj.onClickLeft();
        }
        if (!isAutoBack) return;
        try {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else if (webView != null) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in onCreate before super.onCreate, so it already exists for all base-class setup
     * that follows.
     */
    private Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog2(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Tears down the bridge, posts an event and unregisters from EventBus. It then detaches the
     * WebView from its parent before stopping, freeing and destroying it, and nulls it so later
     * load calls that check for null do nothing.
     */
    @Override
    public void onDestroy() {
        MLog.e(TAG, "加载webView进行销毁了");
        if (localObj != null) {
            localObj.onDestroy();
        }
        localObj = null;
        EventBusUtils.post(-1162, "");
        EventBusUtils.unregister(this);

        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.removeAllViews();
            webView.freeMemory();
            webView.destroy();
            webView = null;
        }
        eventCode.clear();
        eventCode = null;
        super.onDestroy();
    }

    /**
     * Events arriving after localObj has been cleared in onDestroy are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventTypes msg) {
        MLog.e("InJavaScriptLocalObj", "===发送事件给web AnyEventTypes===");
        if (localObj == null) return;
        localObj.onEvent(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType msg) {
        if (msg != null) {
            if (localObj == null) return;
            // One event code carries a list of UploadBean for the page and another one finishes
            // this screen; all other events go to the bridge unchanged.
            if (msg.getEventCode() == -1250) {
                MLog.e("=========PIC_SELECT_ADD=======");
                List<UploadBean> filesNameList = (List<UploadBean>) msg.getAnyData();
                localObj.onSelectPhoto(filesNameList);

            } else if (msg.getEventCode() == -1209) {
                MLog.e("NoticeWebViewActivity", "关闭当前界面");
                this.finish();
            } else {
                localObj.onEvent(msg);
            }
        }
    }

    /**
     * Tag of the last showLoading(String) call that raised the count; it is cleared when the count
     * reaches zero.
     */
    String targName = null;

    /**
     * A repeated tag is ignored until closeLoading resets targName. So ten progress updates of
     * "onProgressChanged" add 1 to the count, not 10.
     */
    private void showLoading(String tag) {
        if (!TextUtils.isEmpty(targName) && targName.equals(tag)) {
            //tag相同，就认为是同样的请求，只弹出一次等待框
        }else{
            targName = tag;
            showLoading();
        }
    }

    /**
     * A failed compression of the chosen photos: the file chooser gets an empty answer.
     */
    static void handleLubanError(NoticeWebViewActivity activity, Throwable e) {
        // Goes through closeLoading, so the dialog is dismissed only when the shared count reaches
        // zero.
        activity.closeLoading();
        if (activity.uploadMessageAboveL != null) activity.uploadMessageAboveL.onReceiveValue(null);
        activity.uploadMessageAboveL = null;
        ToastUtils.show(activity.getString(R.string.zip_exception));
    }

    /**
     * Camera path variant: the loading count is raised before compression, and on error it is
     * lowered, the chooser callback is answered with null and a toast is shown.
     */
    private void lubanImageZIP(String filePath) {
        showLoading();
        LuBanUtils.getInstance().compress(atys, filePath, e -> {
            closeLoading();
            if (uploadMessageAboveL != null) uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
            ToastUtils.show(getString(R.string.zip_exception));
        });
    }


    /**
     * Compresses the images, turns them into multipart parts and uploads them through the
     * presenter; the reply comes back in showResult with the upload URL as its tag.
     */
    private void handlePhoto(List<String> filesNameList, final int requestCode) {
        if (CollectionUtils.isEmpty(filesNameList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        Dialog dialog = getDialog(getString(R.string.base_dialog_upload));
        dialog.show();
        LuBanUtils.getInstance().compress(atys, filesNameList, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> files) {
                getDialog().dismiss();
                List<MultipartBody.Part> partList = FileUtil.file2Parts(files);
                String url = URLs.UPLOADFILE_URL;
                // REQUEST_IMAGE_DETAIL is 0x58, which is 88, so calls from onActivityResult upload
                // to UPLOAD_FILE_FAST_DFS_URL; any other code uses UPLOADFILE_URL.
                url = requestCode == 88 ? URLs.UPLOAD_FILE_FAST_DFS_URL : url;
                mPresenter.uploadPhotos(partList, url);
            }
        });
    }

    //操作回调
    @Override
    public void showResult(Object data, String tag) {
        // The tag is the URL the presenter requested, which tells the two kinds of result apart.
        // Upload replies go to the page as the selected photos.
        if (StringUtils.equals(URLs.UPLOAD_FILE_FAST_DFS_URL, tag)
                || TextUtils.equals(URLs.UPLOADFILE_URL, tag)) {//H5图片上传
            List fileInfoList = (List) data;
            if (CollectionUtils.isNotEmpty(fileInfoList)) {
                localObj.onSelectPhoto(fileInfoList);
            }
        } else if (TextUtils.equals(tag, URLs.GET_QUALITY_TASK_DETAIL_HTML_URL)) {
            // A task page URL opens the pinTuDialogActivity route; an empty URL opens nothing.
            if (data instanceof SingleStringBean) {
                String htmlUrl = ((SingleStringBean) data).getHtmlUrl();
                if (!TextUtils.isEmpty(htmlUrl)) {
                    ARouter.getInstance().build("/common/pinTuDialogActivity").withString("url", htmlUrl).navigation(this);
                }
            }
        }
    }
}
