/*
 * Displays a web page named by Intent extras in a WebView, with a toolbar title, a load progress
 * bar, and a praise, collect and share bar shaped by the business extra. initEventAndData reads
 * the extras, binds views and configures the WebView through setWebView. isStart, which needs
 * those views and extras already set, prepares the business-specific bar and loads toUrl. Praise
 * and collect taps send HttpParams requests through the presenter, and showResult flips the
 * matching local flag and icon when a result with that className arrives. Sharing either shows a
 * prepared ShareDialog or, for banner pages, asks the page's getShareData() script for content,
 * optionally fetching an image off the main thread first. A WebChromeClient swaps fullscreen video
 * into mFrameLayout in landscape, and onDestroy tears the WebView down and recycles any share
 * bitmap.
 */
package com.obravik.common_library.ui.webview.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.webview.base.utils.WebViewUtils;
import com.obravik.common_library.ui.webview.presenter.IWebViewContract;
import com.obravik.common_library.ui.webview.presenter.WebViewPresenter;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.network_library.common.URLs;

import toast.ToastUtils;

import java.util.concurrent.Future;

/**
 * Registered under this route path so ARouter can open the page by path; callers pass toUrl,
 * title, business, id, isPraise, isCollect and eventTag as extras.
 */
@Route(path = "/common/webViewActivity")
public class WebViewActivity extends BaseMvpActivity<IWebViewContract.Presenter> implements IWebViewContract.View {
    AutoToolbar autoToolbar;
    WebView webView;
    private String TAG = this.getClass().getSimpleName();
    /**
     * These start as empty strings but are replaced by getStringExtra in initEventAndData, which
     * yields null when the extra is absent.
     */
    private String title = "", toUrl = "";

    ProgressBar webViewProgressBar;


    LinearLayout linFuncation;
    LinearLayout linPraise;
    ImageView iconPraise;
    TextView tvPraise;
    ImageView iconCollect;
    TextView tvCollect;
    LinearLayout linShare;

    /**
     * These mirror the server's praise and collect state for this item: each is sent as the cancel
     * flag in its request and flipped in showResult after each result.
     */
    private boolean isPraise;
    private boolean isCollect;
    /**
     * Content id sent as advertisingId or contentId in the visit, praise and collect requests.
     */
    private String id;
    /**
     * Compared against the business extra to pick which bar controls appear and how sharing and
     * page titles behave.
     */
    public final static String BUSINESS_TYPE_AD = "资讯";
    public final static String BUSINESS_TYPE_MAINTAIN = "维修使用";
    public final static String BUSINESS_TYPE_BANNER = "banner广告";
    public final static String BUSINESS_TYPE_VIDEO = "视频";
    private String business = "";
    /**
     * Prepared in setAd or setMaintain, rebuilt by shareDialog on banner pages, and dismissed in
     * onPause.
     */
    private ShareDialog dialogShare;

    FrameLayout mFrameLayout;
    /**
     * Last share image fetched by Glide, kept so onDestroy can recycle it.
     */
    private Bitmap bitmap;
    /**
     * Copied from the eventTag extra; only the value 1 makes the final back press post event
     * -1118.
     */
    private int eventTag = -1;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_web_view;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        findViewById();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Both bars start hidden. setAd is the only path that shows the function bar, and
        // onPageFinished decides share visibility.
        linFuncation.setVisibility(View.GONE);
        linShare.setVisibility(View.GONE);
        // Extras missing from the Intent leave business, title, toUrl and id null and both flags
        // false.
        business = getIntent().getStringExtra("business");
        title = getIntent().getStringExtra("title");
        toUrl = getIntent().getStringExtra("toUrl");
        isPraise = getIntent().getBooleanExtra("isPraise", false);
        isCollect = getIntent().getBooleanExtra("isCollect", false);
        id = getIntent().getStringExtra("id");
        eventTag = getIntent().getIntExtra("eventTag", -1);


        autoToolbar.titleContent.setText(StrUtil.getDefaultValue(title));
        // Records a PageView event carrying the target URL and title.
        BuryingPointUtils.onEventObjectToH5(this, "PageView", toUrl, title);
        autoToolbar.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeated taps are ignored so a double tap cannot pop two pages.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                onBackPressed();
            }
        });


        // Without a URL the WebView is left unconfigured: setWebView is skipped, so no clients,
        // bridge or custom settings are installed.
        if (TextUtils.isEmpty(toUrl)) {
            ToastUtils.show("无法获取到此链接!");
            return;
        }
        setWebView();
    }

    /**
     * Uses views and extras set by initEventAndData. Advertising and maintenance items get their
     * bars prepared here. Banner items need nothing here because onPageFinished drives their share
     * button, and the video branch does nothing. Loading comes last, after the bars are in place.
     */
    @Override
    public void isStart() {
        if (BUSINESS_TYPE_AD.equals(business)) {
            setAd();
        } else if (BUSINESS_TYPE_MAINTAIN.equals(business)) {
            setMaintain();
        } else if (BUSINESS_TYPE_VIDEO.equals(business)) {
            setVideo();
        }
        webView.loadUrl(toUrl);
    }

    /**
     * Overloads Activity.findViewById(int) with a no-argument helper that binds every view field
     * and wires the share, praise and collect taps; it must run before any other method touches
     * these fields.
     */
    private void findViewById() {
        autoToolbar = (AutoToolbar) findViewById(R.id.autoToolbar);
        webView = (WebView) findViewById(R.id.my_webview);
        webViewProgressBar = (ProgressBar) findViewById(R.id.web_view_progress_bar);
        linFuncation = (LinearLayout) findViewById(R.id.lin_funcation);
        linPraise = (LinearLayout) findViewById(R.id.lin_praise);
        iconPraise = (ImageView) findViewById(R.id.icon_praise);
        tvPraise = (TextView) findViewById(R.id.tv_praise);
        iconCollect = (ImageView) findViewById(R.id.icon_collect);
        tvCollect = (TextView) findViewById(R.id.tv_collect);
        linShare = (LinearLayout) findViewById(R.id.lin_share);
        mFrameLayout = (FrameLayout) findViewById(R.id.mFrameLayout);
        linShare.setOnClickListener(view -> onShare());
        linPraise.setOnClickListener(view -> lin_praise_OnClick());
        findViewById(R.id.lin_collect).setOnClickListener(view -> lin_collect_OnClick());
    }


    @Override
    public IWebViewContract.Presenter initPresenter() {
        return new WebViewPresenter();
    }

    /**
     * Dispatches presenter results by className without reading data. Visit results are ignored,
     * while praise and collect results are taken as success and toggle the local flag. Example:
     * with isPraise false, a tap sends isCancelPraise=false, and the result flips isPraise to true
     * and shows the praised icon with the cancel label.
     */
    @Override
    public void showResult(Object data, String className) {
        if ("codeAddVisit".equals(className)) {

        } else if ("codeAddPraise".equals(className)) {
            // Posts event -1115 after every praise or collect result; collect results also post
            // -1126.
            EventBusUtils.post(-1115, "");
            isPraise = !isPraise;
            if (isPraise) {
                iconPraise.setBackgroundResource(R.mipmap.icon_praised);
                tvPraise.setText("取消点赞");
            } else {
                iconPraise.setBackgroundResource(R.mipmap.icon_unpraise);
                tvPraise.setText("点赞");
            }
        } else if ("codeAddCollection".equals(className)) {
            EventBusUtils.post(-1115, "");
            EventBusUtils.post(-1126, "");
            isCollect = !isCollect;
            if (isCollect) {
                iconCollect.setBackgroundResource(R.mipmap.icon_collected);
                tvCollect.setText("取消收藏");
            } else {
                iconCollect.setBackgroundResource(R.mipmap.icon_uncollect);
                tvCollect.setText("收藏");
            }
        }
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Shows the praise and collect bar with icons matching the incoming flags, keeps share hidden,
     * prepares a placeholder share dialog and reports one visit for this id.
     */
    private void setAd() {
        linFuncation.setVisibility(View.VISIBLE);
        linShare.setVisibility(View.GONE);

        dialogShare = new ShareDialog(this, "分享标题", "分享描述", "http://www.baidu.com");

        if (isPraise) {
            iconPraise.setBackgroundResource(R.mipmap.icon_praised);
            tvPraise.setText("取消点赞");
        } else {
            iconPraise.setBackgroundResource(R.mipmap.icon_unpraise);
            tvPraise.setText("点赞");
        }
        if (isCollect) {
            iconCollect.setBackgroundResource(R.mipmap.icon_collected);
            tvCollect.setText("取消收藏");
        } else {
            iconCollect.setBackgroundResource(R.mipmap.icon_uncollect);
            tvCollect.setText("收藏");
        }
        // The visit count request is keyed by advertisingId.
        HttpParams params = new HttpParams(URLs.ADD_VISIT_COUNT);
        params.put("advertisingId", id);
        mPresenter.addVisitCount(params);
    }

    /**
     * Hides the function bar as a whole, along with its praise and share parts, and syncs the
     * collect icon with isCollect.
     */
    private void setMaintain() {
        linFuncation.setVisibility(View.GONE);
        linPraise.setVisibility(View.GONE);
        linShare.setVisibility(View.GONE);

        dialogShare = new ShareDialog(this, "分享标题", "分享描述", "http://www.baidu.com");
        if (isCollect) {
            iconCollect.setBackgroundResource(R.mipmap.icon_collected);
            tvCollect.setText("取消收藏");
        } else {
            iconCollect.setBackgroundResource(R.mipmap.icon_uncollect);
            tvCollect.setText("收藏");
        }
    }

    private void setVideo() {

    }


    @SuppressLint("NewApi")
    private void setWebView() {
        // Appends a marker and the app version to the default user agent, so loaded pages can read
        // the app version from it.
        String ua = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(ua + ";udstoreapp/" + AppUtils.getAppVersionName());
        /*
         * https下webView设置，允许混合模式
         * MIXED_CONTENT_ALWAYS_ALLOW 立即加载混合内容
         * MIXED_CONTENT_COMPATIBILITY_MODE 兼容模式加载混合内容
         * MIXED_CONTENT_NEVER_ALLOW webView 将不会加载不安全的内容(http) 默认选择
         */
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setAllowFileAccess(true);

        webView.getSettings().setJavaScriptEnabled(true); //支持js
        // The second cache mode call replaces the first, so LOAD_DEFAULT applies until
        // onBackPressed switches to LOAD_NO_CACHE.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);//开启数据库

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开新窗口

        //启动支持插件
        webView.getSettings().setPluginState(WebSettings.PluginState.ON); //支持插件
        //自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.getSettings().setBlockNetworkImage(false); //支持图片
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);


        // Memory and the HTTP cache, disk files included, are cleared each time the page opens, so
        // the first load comes from the network.
        webView.freeMemory();
        webView.clearCache(true);

        // Downloads are not handled in-app: the file URL is handed to any app that can view it,
        // and a toast reports when none can be started.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("下载异常！");
                }
            }
        });

        // 原生桥只给本应用服务器的页面
        if (WebViewUtils.isHostUrl(getIntent().getStringExtra("toUrl"))) {
            // The host check runs once, on the starting URL. The object stays registered as
            // control for later pages, and shouldOverrideUrlLoading keeps only same-host links
            // inside this WebView.
            webView.addJavascriptInterface(new InJavaScriptLocalObj(), "control");//给js提供的接口
        }

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                linShare.setVisibility(View.INVISIBLE);
                if (null != view && TextUtils.equals(BUSINESS_TYPE_BANNER, business)) {
                    String currentUrl = StrUtil.getDefaultValue(view.getUrl());
                    if (!(TextUtils.equals(currentUrl, toUrl) || currentUrl.contains("/list"))) {
                        linShare.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                url = StrUtil.getDefaultValue(url);
                if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);

                    } catch (Exception e) {
                    }
                } else if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(toUrl).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }


        };
        webView.setWebViewClient(webViewClient);

        WebChromeClient webChromeClient = new WebChromeClient() {
            // Holds the fullscreen view the page asked for; non-null means fullscreen is active,
            // which blocks a second one.
            private View mCustomView;
            private CustomViewCallback mCustomViewCallback;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (null == webViewProgressBar) {
                    return;
                }
                if (newProgress == 100) {
                    webViewProgressBar.setVisibility(View.GONE);
                } else {
                    if (webViewProgressBar.getVisibility() == View.GONE) {
                        webViewProgressBar.setVisibility(View.VISIBLE);
                    }
                    webViewProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (null != title && TextUtils.isEmpty(WebViewActivity.this.title) && TextUtils.equals(business, BUSINESS_TYPE_BANNER)) {
                    autoToolbar.setTitle(title);
                }
                super.onReceivedTitle(view, WebViewActivity.this.title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                mCustomView = view;
                mFrameLayout.addView(mCustomView);
                mCustomViewCallback = callback;
                //webView gone 为了充满屏幕
                webView.setVisibility(View.GONE);
                autoToolbar.setVisibility(View.GONE);
                //切换到视频全屏方向
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }


            @Override
            public void onHideCustomView() {
                autoToolbar.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                if (mCustomView == null) {
                    return;
                }
                mCustomView.setVisibility(View.GONE);
                mFrameLayout.removeView(mCustomView);
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                //切回竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                super.onHideCustomView();

            }
        };

        webView.setWebChromeClient(webChromeClient);

    }

    /**
     * Sends a collect toggle. isCancel is the current state, so an already collected item is
     * uncollected. contentType is 1 for advertising items and 2 for all others, including
     * maintenance. The icon changes only when showResult receives the result.
     */
    public void lin_collect_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        HttpParams params = new HttpParams(URLs.ADD_COLLECTION);
        params.put("contentId", id);
        params.put("contentType", BUSINESS_TYPE_AD.equals(business) ? 1 : 2);
        params.put("isCancel", isCollect);
        mPresenter.addCollection(params);

    }

    /**
     * Follows the same toggle pattern for praise, keyed by advertisingId, with isCancelPraise set
     * to the current isPraise.
     */
    public void lin_praise_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        HttpParams params = new HttpParams(URLs.ADD_PRAISE);
        params.put("advertisingId", id);
        params.put("isCancelPraise", isPraise);
        mPresenter.addPraise(params);

    }

    @Override
    public void onBackPressed() {
        if (null != webView && webView.canGoBack()) {
            //返回上一个页面
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack();
        } else {
            if (eventTag == 1) {
                EventBusUtils.post(-1118, "");
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {//切換屏幕方向时调用
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                break;
            default:
                break;
        }
    }


    /* Js与JAVA交互 */
    public class InJavaScriptLocalObj {

        /**
         * 调用此方法，打开新的页面（链接和标题）
         */
        @JavascriptInterface
        public void readyGo(String url, String title) {
            // Opens another instance of this activity with only toUrl and title. The new page has
            // no business type, id or eventTag, so it shows none of the praise, collect or share
            // controls.
            Intent it = new Intent(WebViewActivity.this, WebViewActivity.class);
            it.putExtra("toUrl", url);
            it.putExtra("title", title);
            startActivity(it);
        }

        /**
         * 向本地存储数据
         *
         * @param key   键
         * @param value 值
         */
        @JavascriptInterface
        public boolean setSaveVlues(String key, String value) {
            // Rejects an empty key with false; otherwise it writes to the app's default SPUtils
            // store, the same one getSaveVlues reads.
            if (StringUtils.isEmpty(key)) {
                return false;
            }
            SPUtils.getInstance().put(key, value);
            return true;
        }

        /**
         * 根据key读取value
         */
        @JavascriptInterface
        public String getSaveVlues(String key) {
            // Reads from the default SPUtils store that setSaveVlues writes.
            return SPUtils.getInstance().getString(key);
        }

    }


    /**
     * Non-banner items show the dialog prepared in setAd or setMaintain, if any. Banner items
     * build share content from the page itself, which needs a loaded URL.
     */
    public void onShare() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (!TextUtils.equals(BUSINESS_TYPE_BANNER, business)) {
            if (dialogShare != null) {
                dialogShare.show();
            }
        } else {
            final String url = webView.getUrl();
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show("没有找到可分享的地址");
                return;
            }
            // evaluateJavascript delivers the result JSON-encoded, so a string comes wrapped in
            // quotes with escaped inner quotes. Stripping every backslash and the outer characters
            // leaves the object text. Example: a returned string {"title":"A"} arrives as
            // "{\"title\":\"A\"}" and becomes {"title":"A"}. An undefined result arrives as null,
            // turns into ul, fails to parse and falls back to the defaults.
            webView.evaluateJavascript("javascript:getShareData()", value -> {
                MLog.e(TAG, "得到的js结果：" + value);
                // 解析失败时使用默认的分享内容
                String shareTitle = "智汇峰景", shareDesc = "产品资料库", shareImgUrl = "";
                String link = url;
                if (!TextUtils.isEmpty(value)) {
                    try {
                        String result = value.replaceAll("\\\\", "");
                        if (result.length() > 2) {
                            result = result.substring(1, result.length() - 1);
                            MLog.e(TAG, "解析出来的字符串:" + result);
                            JSONObject object = JSON.parseObject(result);
                            if (null != object) {
                                // Empty title and link keep their fallbacks, while desc and imgUrl
                                // are taken as returned and may be null.
                                shareTitle = TextUtils.isEmpty(object.getString("title")) ? shareTitle : object.getString("title");
                                shareDesc = object.getString("desc");
                                shareImgUrl = object.getString("imgUrl");
                                link = TextUtils.isEmpty(object.getString("link")) ? link : object.getString("link");
                                // Returns so the fallback call below does not show a second
                                // dialog.
                                shareDialog(shareTitle, shareDesc, shareImgUrl, link);
                                return;
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
                shareDialog(shareTitle, shareDesc, shareImgUrl, link);
            });

        }

    }

    /**
     * With an image URL, the bitmap is fetched on an IO thread, where future.get blocks until
     * Glide finishes, and the dialog is built in onSuccess. A failed fetch returns null and falls
     * back to a text-only dialog. Without an image, the dialog is built and shown at once.
     */
    private void shareDialog(final String shareTitle, final String shareDesc, final String shareImgUrl, final String link) {
        if (!TextUtils.isEmpty(shareImgUrl)) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
                @Override
                public Bitmap doInBackground() {
                    try {
                        Future<Bitmap> future = Glide.with(Utils.getApp())
                                .asBitmap()
                                .load(shareImgUrl)
                                .submit();
                        // Stored in the field so onDestroy can recycle it.
                        WebViewActivity.this.bitmap = future.get();
                        MLog.e(WebViewActivity.this.TAG, "获取Bitmap:" + WebViewActivity.this.bitmap);
                        return WebViewActivity.this.bitmap;
                    } catch (Exception ex) {
                        return null;
                    }

                }

                @Override
                public void onSuccess(Bitmap result) {
                    if (null != result) {
                        dialogShare = new ShareDialog(atys, result, shareTitle, shareDesc, link);
                    } else {
                        dialogShare = new ShareDialog(atys, shareTitle, shareDesc, link);
                    }
                    dialogShare.show();
                }
            });

        } else {
            dialogShare = new ShareDialog(this, shareTitle, shareDesc, link);
            dialogShare.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != dialogShare && dialogShare.isShowing()) {
            dialogShare.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent before it is stopped and destroyed. The field is
        // then nulled so the null check in onBackPressed skips it afterwards.
        if (null != webView) {
            ViewParent parent = webView.getParent();
            if (null != parent) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.removeAllViews();
            webView.freeMemory();
            webView.destroy();
            webView = null;
        }
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        super.onDestroy();

    }


}
