/*
 * Shows one web page in the shared web layout by handing its views and URL to HybridHelper.
 * newInstance stores the URL and a position in the arguments. initData reads the URL and prepares
 * a route map for the safe-check page, and initView looks up the views. doBusiness then builds and
 * starts the helper, so it needs both earlier steps, and onDestroyView releases the helper along
 * with the view.
 */
package com.obravik.message_module.ui.safe.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.common_library.ui.webview.hybrid.HybridHelper;
import com.obravik.message_module.R;

import java.util.HashMap;

/**
 * 安全管理公用Fragment
 */
public class SafeTrainFragment extends BaseFragment {
    private static final String URL = "URL";
    private static final String POSITION = "POSITION";
    WebView webView;
    ProgressBar webViewProgressBar;
    RelativeLayout webViewLayout;
    LinearLayout errorLayout;
    private HybridHelper hybridHelper;
    private String url;
    private HashMap<String, String> aRouterMaps;

    public static SafeTrainFragment newInstance(String url, int position) {
        SafeTrainFragment safeTrainFragment = new SafeTrainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putInt(POSITION, position);
        safeTrainFragment.setArguments(bundle);
        return safeTrainFragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.common_fragment_web_base;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // An empty or missing URL stops here and leaves aRouterMaps null for the helper.
        url = savedInstanceState.getString(URL);

        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only URLs containing the safe-check page path get a route map, in which key "a" is bound
        // to the /message/addSafeExaminationToEventActivity route.
        if (url.contains("/h5/carSafeDist/#/safe-check")) {
            aRouterMaps = new HashMap<>();
            aRouterMaps.put("a", "/message/addSafeExaminationToEventActivity");
        }
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void doBusiness() {
        // The three null slots after webView are passed empty; the layouts and progress bar come
        // from initView, and the route map may be null.
        hybridHelper = new HybridHelper(this, webView, null, null,
                null, webViewLayout, errorLayout, webViewProgressBar, url, "", aRouterMaps);
        hybridHelper.initWebView();
    }

    @Override
    public void isStart() {
    }


    @Override
    public void initView(Bundle savedInstanceState, View v) {
        webView = v.findViewById(R.id.commonWebview);
        webViewProgressBar = v.findViewById(R.id.webViewProgressBar);
        webViewLayout = v.findViewById(R.id.webViewLayout);
        errorLayout = v.findViewById(R.id.errorLayout);
    }


    @Override
    public IPresenter initPresenter() {
        // No presenter is created, so this fragment's callbacks below have nothing to receive.
        return null;
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper exists only once doBusiness has run, hence the null check before it is
        // released.
        if (hybridHelper != null) {
            hybridHelper.onDestroy();
        }
    }
}
