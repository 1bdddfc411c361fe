/*
 * Dialog-style screen that shows a web page and lets the user page through it, save a full-page
 * image and download a file the page offers. The page comes from the url argument, which is
 * prefixed with Consts.HOST when relative. The page calls back through a JavaScriptInterface
 * registered as "control". getPage supplies the page count that drives the prev/next arrows, and
 * those arrows call the page's prev() and next() functions. getUrlCallBack supplies a file to
 * fetch with DownloadUtil, whose progress is shown in downLayout. onDestroy tears down the WebView
 * and cancels any running download.
 */
package com.obravik.common_library.pintu;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.pintu.interfaces.JavaScriptInterface;
import com.obravik.common_library.pintu.interfaces.JavaScriptInterfaceCallBack;
import com.obravik.common_library.ui.webview.base.utils.WebViewUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.download.listener.DownloadListener;
import com.obravik.common_library.widgets.download.util.DownloadUtil;
import com.obravik.common_library.widgets.download.util.StringUtils;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.permission.PermissionUtil;
import com.obravik.photo.utils.FileUtils;

import toast.ToastUtils;

import java.io.File;

/**
 * 弹窗图片拼图页面
 */
@Route(path = "/common/pinTuDialogActivity")
public class PinTuDialogActivity extends BaseActivity implements JavaScriptInterfaceCallBack {

    private String TAG = getClass().getSimpleName();

    private WebView webView;//显示拼图网页

    private FrameLayout downLayout;//下载等待布局

    private LinearLayout contentLinearLayout;//内容布局

    private ProgressBar progressBar;//下载进度

    private ProgressBar topProgressBar;//顶部进度条

    private TextView downTextView;//下载文本

    private TextView saveTextView;//保存按钮

    private TextView pageTextView;//页数提示

    private ImageView preImageView;//前一页 圆形

    private ImageView nextImageView;//后一页 圆形

    /**
     * Injected by ARouter in onCreate before it is read; it may be a path relative to Consts.HOST.
     */
    @Autowired(name = "url")
    public String url;//链接

    /**
     * Created anew for each accepted download request and cancelled in onDestroy.
     */
    private DownloadUtil downloadUtil;

    /**
     * Set to true in onStart on the UI thread and cleared on failure or finish; while it is true,
     * new download requests from the page are ignored.
     */
    private boolean downFlag;//下载标志

    /**
     * Stays 1 until the page reports its total through getPage.
     */
    private int pageCount = 1;//页数

    /**
     * Tracked only on this side: it changes solely through the arrow clicks and is never read back
     * from the page.
     */
    private int currentPage = 1;//当前页，默认为1

    /**
     * 知会js
     *
     * @param method js方法名
     */
    private void appCallJs(String method) {
        // Builds a call such as "javascript:next()". It is posted to the UI thread because WebView
        // calls must run there, while callers may come from the JavaScript bridge thread.
        final String call = String.format("javascript:%s()", method);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(call);
            }
        });
    }


    /**
     * 获取网页截图
     *
     * @param webView 要截图的网页
     */
    private void getBitmap(WebView webView) {
        // The save button stays disabled until the background save posts its result, so a second
        // capture cannot start meanwhile.
        saveTextView.setEnabled(false);
        // The on-screen size is kept so that the layout can be restored once saving finishes.
        int width = webView.getWidth();
        int height = webView.getHeight();
        MLog.e(TAG, "控件的w:" + width + ",h:" + height);
        // Measuring with UNSPECIFIED specs makes the WebView report its full content size instead
        // of the visible area, and laying it out at that size lets draw render the whole page.
        // This relies on enableSlowWholeDocumentDraw having been called in onCreate.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        webView.measure(widthMeasureSpec, heightMeasureSpec);
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        MLog.e(TAG, "绘制的w:" + webView.getMeasuredWidth() + ",h:" + webView.getMeasuredHeight());
        // RGB_565 uses 2 bytes per pixel, so a 1080 x 5000 page needs about 10.8 MB instead of
        // 21.6 MB with ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, webView.getMeasuredHeight(), paint);
        webView.draw(canvas);
        // Saving to a file runs on a worker thread; the dialog, the button and the layout are
        // touched only inside runOnUiThread.
        new Thread(() -> {
            String path = ImageUtils.saveBitmaps(bitmap);
            this.runOnUiThread(() -> {
                hiddenDialog();
                saveTextView.setEnabled(true);
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    // A file of fewer than 10 bytes is reported as an empty save rather than a
                    // success.
                    if (new File(path).length() < 10) {
                        ToastUtils.show("图片保存为空,请联系管理员");
                    } else {
                        ToastUtils.show("图片已保存在" + path);
                    }

                }
                webView.destroyDrawingCache();
                // Returns the WebView to its original on-screen bounds after the oversized capture
                // layout.
                webView.layout(0, 0, width, height);
            });
            // Recycling runs on the worker thread after saving; the posted UI runnable does not
            // use the bitmap.
            if (!bitmap.isRecycled())
                bitmap.recycle();
        }).start();

    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initConfig() {
        WebSettings webSettings = webView.getSettings();
        // Appends the app version name to the user agent sent with each request.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";udstoreapp/" + AppUtils.getAppVersionName());
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //启用js
        webSettings.setJavaScriptEnabled(true);
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // 启用内置缩放
        webSettings.setBuiltInZoomControls(true);
        //是否支持缩放
        webSettings.setSupportZoom(true);
        //是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置是否隐藏缩放工具
        webSettings.setDisplayZoomControls(false);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        // Fixes text scaling at 100% so the system font size does not change the page layout.
        webSettings.setTextZoom(100);
        /*添加JS监听 这样html就能调用客户端*/
        // 只给本应用服务器的页面(相对地址下面会拼上 Consts.HOST)
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || WebViewUtils.isHostUrl(url)) {
            // The check runs before onCreate adds Consts.HOST, so an empty or relative url counts
            // as this app's server. An absolute url gets the bridge only if WebViewUtils.isHostUrl
            // accepts it.
            webView.addJavascriptInterface(new JavaScriptInterface(this), "control");
        }
        // Applies only to API levels above LOLLIPOP (21).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        // 在当前WebView内打开链接
        webView.setWebViewClient(new WebViewClient());
        // The save button appears only once loading reaches 100; until then, the top bar shows the
        // progress.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    saveTextView.setVisibility(View.VISIBLE);
                    topProgressBar.setVisibility(View.GONE);//隐藏进度
                } else {
                    topProgressBar.setVisibility(View.VISIBLE);//显示进度
                    topProgressBar.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });

        saveTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                try {
                    // The capture starts only after storage permission is granted. It runs 200 ms
                    // after the loading dialog is shown, on the UI thread's looper.
                    PermissionUtil.requestPermission(PinTuDialogActivity.this, "请添加所需的权限！", () -> {
                        showDialog();
                        new Handler().postDelayed(() -> getBitmap(webView), 200);
                    }, PermissionData.Group.STORAGE);
                } catch (Exception e) {
                    ToastUtils.show("保存图片异常：" + e.getMessage());
                }
            }
        });
        preImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Going back needs more than one page and a current page above 1. The counter
                // changes before the page is told, so the label always matches the last call sent.
                if (currentPage != 1 && pageCount > 1) {
                    currentPage--;
                    appCallJs("prev");
                    setViewState();
                }

            }
        });
        nextImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Going forward is allowed only while currentPage is below pageCount, so the
                // counter never passes the reported total.
                if (pageCount > 1 && currentPage < pageCount) {
                    currentPage++;
                    appCallJs("next");
                    setViewState();
                }
            }
        });

    }

    /**
     * 设置view状态
     */
    private void setViewState() {
        // With currentPage 1 and pageCount 3, the back arrow is disabled and uses its "_n" image,
        // the next arrow is enabled, and the label reads "1/3". With a single page, both arrows
        // are disabled.
        preImageView.setEnabled(currentPage != 1);
        preImageView.setBackgroundResource(currentPage == 1 ? R.mipmap.ic_pre_circle_n : R.mipmap.ic_pre_circle_s);
        nextImageView.setEnabled(currentPage != pageCount);
        nextImageView.setBackgroundResource(currentPage == pageCount ? R.mipmap.ic_next_circle_n : R.mipmap.ic_next_circle_s);
        pageTextView.setText(currentPage + "/" + pageCount);
    }


    @Override
    public int getLayoutId() {

        return R.layout.common_ac_dialog_pin_tu;
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void isStart() {

    }

    /**
     * Called from the page with JSON that holds "url" and "size". Bad JSON, or a missing "size"
     * that fails to unbox to long, lands in the catch and shows a failure toast.
     */
    @Override
    public void getUrlCallBack(String data) {

        if (downFlag) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(data);
            String url = jsonObject.getString("url");
            long size = jsonObject.getLong("size");
            String fileName = StringUtils.getHostName(url);
            PermissionUtil.requestPermission(this, "请添加所需的权限！", () -> {
                // Each download gets its own DownloadUtil, named from StringUtils.getHostName of
                // the url.
                downloadUtil = new DownloadUtil(fileName);
                downloadUtil.downloadFile(url, size, new DownloadListener() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show("下载失败：" + msg);
                        downFlag = false;
                        // Listener callbacks may arrive off the UI thread, so all view changes go
                        // through runOnUiThread.
                        runOnUiThread(() -> downLayout.setVisibility(View.INVISIBLE));

                    }

                    @Override
                    public void onFinish(String filePath) {
                        downFlag = false;
                        runOnUiThread(() -> {
                            // After the download, the file is copied to shared picture storage
                            // before the progress layout is hidden.
                            FileUtils.copyFileToPicUri(atys, filePath);//复制到公共区
                            downLayout.setVisibility(View.INVISIBLE);
                        });
                        MLog.e(TAG, "下载完成，路径" + filePath);
                    }

                    @Override
                    public void onProgress(int ratio) {
                        MLog.e(TAG, "下载进度" + ratio);
                        runOnUiThread(() -> {
                            progressBar.setProgress(ratio);
                            downTextView.setText("正在下载..." + ratio + "%");
                        });
                    }

                    @Override
                    public void onStart() {
                        MLog.e(TAG, "开始下载");
                        runOnUiThread(() -> {
                            // The flag is raised only when the download actually starts, not when
                            // permission is requested.
                            downFlag = true;
                            downLayout.setVisibility(View.VISIBLE);
                            progressBar.setProgress(0);
                            downTextView.setText("开始下载");
                        });

                    }
                });
            }, PermissionData.Group.STORAGE);


        } catch (Exception e) {
            downFlag = false;
            ToastUtils.show("下载失败：" + e.getMessage());
        }

    }

    @Override
    public void getPage(int total_page) {
        // The count is stored at once, but the arrows and label are shown and refreshed on the UI
        // thread, since the bridge calls in on another thread. currentPage is not reset here.
        pageCount = total_page;
        runOnUiThread(() -> {
            pageTextView.setVisibility(View.VISIBLE);
            preImageView.setVisibility(View.VISIBLE);
            nextImageView.setVisibility(View.VISIBLE);
            setViewState();

        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before any WebView is created for getBitmap to be able to draw the whole
        // document, not just the visible part.
        WebView.enableSlowWholeDocumentDraw();
        super.onCreate(savedInstanceState);
        // Fills the url field from the route's extras; it must come before initConfig and loadUrl,
        // which read it.
        ARouter.getInstance().inject(this);
        // Makes the window span the screen width while its height wraps its content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The WebView is built in code from the application context and added to
        // contentLinearLayout, rather than being declared in the layout.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(layoutParams);
        saveTextView = findViewById(R.id.saveTextView);
        downLayout = findViewById(R.id.downLayout);
        topProgressBar = findViewById(R.id.topProgressBar);
        contentLinearLayout = findViewById(R.id.contentLinearLayout);
        contentLinearLayout.addView(webView);
        progressBar = findViewById(R.id.progressBar);
        downTextView = findViewById(R.id.downTextView);
        preImageView = findViewById(R.id.preImageView);
        nextImageView = findViewById(R.id.nextImageView);
        pageTextView = findViewById(R.id.pageTextView);
        // The listeners and settings are installed before the page loads, so progress and bridge
        // calls from the first load are handled.
        initEvent();
        initConfig();
        // A relative path is made absolute against Consts.HOST only after initConfig has made its
        // bridge decision.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http"))
            url = Consts.HOST + url;
        webView.loadUrl(url);
    }

    @Override
    public void showResult(Object mobj) {

    }

    @Override
    public void showResult(Object mobj, String method) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.loadUrl(null);
        webView.destroyDrawingCache();
        webView.removeAllViews();
        webView.clearCache(false);
        // The WebView is detached from its container before destroy() is called, and any running
        // download is then cancelled.
        contentLinearLayout.removeAllViews();
        webView.destroy();
        if (downloadUtil != null) {
            downloadUtil.cancel();
        }
    }
}
