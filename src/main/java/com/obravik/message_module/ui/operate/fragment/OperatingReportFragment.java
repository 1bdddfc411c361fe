/*
 * Hosts a web page in a fragment and hands the page to HybridHelper. newInstance stores the URL
 * and an optional auto-load flag in the arguments. initData reads both and, for report-list pages,
 * builds a map from short keys to route paths. initView binds the views that load passes to
 * HybridHelper, so load must run after initView. doBusiness loads the page at once when auto-load
 * is on; otherwise loadData starts it on demand.
 */
package com.obravik.message_module.ui.operate.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.hybrid.HybridHelper;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.message_module.R;

import java.util.HashMap;

public class OperatingReportFragment extends BaseFragment {
    private String url;
    private boolean isAutoLoadData;

    /**
     * Without the flag, initData reads auto-load as true, so the page loads in doBusiness.
     */
    public static OperatingReportFragment newInstance(String url) {
        OperatingReportFragment fragment = new OperatingReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OperatingReportFragment newInstance(String url, boolean isAutoLoadData) {
        OperatingReportFragment fragment = new OperatingReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putBoolean("isAutoLoadData", isAutoLoadData);
        fragment.setArguments(bundle);
        return fragment;
    }

    private HybridHelper hybridHelper;

    @Override
    public IPresenter initPresenter() {
        return null;
    }

    @Override
    public void isStart() {

    }

    @Override
    public void initData(Bundle bundle) {
        url = bundle.getString("URL");
        // Defaults to true when the argument is absent.
        isAutoLoadData = bundle.getBoolean("isAutoLoadData", true);

        //获取url中的关键字
        UrlPath.getInstance();
        // url must be non-null here. For any URL that lacks this path, aRouterMaps stays null and
        // null is what load passes to HybridHelper.
        if (url.contains("/h5/managementFormDist/#/reportList")) {
            aRouterMaps = new HashMap<>();
            aRouterMaps.put("a", "/message/ProjectIncomeAddActivity");
            aRouterMaps.put("b", "/message/operationPayBackAddActivity");
            aRouterMaps.put("c", "/message/ProjectIncomeDetailActivity");
            aRouterMaps.put("d", "/message/operationPayBackFinishActivity");
        }
    }

    /**
     * Keys "a" to "d" map to route paths for the income and payback screens; the map goes to
     * HybridHelper unchanged.
     */
    private HashMap<String, String> aRouterMaps;

    @Override
    public int bindLayout() {
        return R.layout.common_fragment_web_base;
    }

    @Override
    public void doBusiness() {
        if (isAutoLoadData) {
            load();
        }
    }

    AutoToolbar autoToolbar;
    WebView webView;
    ProgressBar webViewProgressBar;
    RelativeLayout webViewLayout;
    LinearLayout rightLinearLayout;
    TextView rightTextView;
    LinearLayout errorLayout;

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View fragmentRootView) {
        autoToolbar = (AutoToolbar) fragmentRootView.findViewById(R.id.autoToolbar);
        webView = (WebView) fragmentRootView.findViewById(R.id.commonWebview);
        webViewProgressBar = (ProgressBar) fragmentRootView.findViewById(R.id.webViewProgressBar);
        webViewLayout = (RelativeLayout) fragmentRootView.findViewById(R.id.webViewLayout);
        rightLinearLayout = (LinearLayout) fragmentRootView.findViewById(R.id.rightLinearLayout);
        rightTextView = (TextView) fragmentRootView.findViewById(R.id.rightTextView);
        errorLayout = (LinearLayout) fragmentRootView.findViewById(R.id.errorLayout);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object t) {

    }

    @Override
    public void showResult(Object t, String result) {

    }

    /**
     * Creates a new HybridHelper with the bound views and the stored URL, then initializes the web
     * view through it.
     */
    private void load() {
        hybridHelper = new HybridHelper(this, webView, rightTextView, rightLinearLayout,
                autoToolbar, webViewLayout, errorLayout, webViewProgressBar, url, "", aRouterMaps);
        hybridHelper.initWebView();
    }

    /**
     * Loads at most once through this path: if auto-load already ran, or an earlier call already
     * set the flag, it returns without loading.
     */
    public void loadData() {
        if (isAutoLoadData) {
            return;
        }
        isAutoLoadData = true;
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (hybridHelper != null) {
            hybridHelper.onDestroy();
        }
    }
}
