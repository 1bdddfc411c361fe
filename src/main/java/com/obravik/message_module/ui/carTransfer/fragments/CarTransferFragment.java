/*
 * Displays one web page whose address `newInstance` stores in the fragment arguments under "URL".
 * `initView` finds the toolbar, web view, progress bar and error layout, `initData` fills `url`,
 * and `doBusiness` picks a title from the URL. It then hands the views, URL and title to
 * `HybridHelper` and calls `initWebView`. `doBusiness` reads `url` and the views, so it has to run
 * after both `initView` and `initData`.
 */
package com.obravik.message_module.ui.carTransfer.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.common_library.ui.webview.hybrid.HybridHelper;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.message_module.R;

public class CarTransferFragment extends BaseFragment {

    AutoToolbar autoToolbar;
    LinearLayout rightLinearLayout;
    TextView rightTextView;
    ProgressBar webViewProgressBar;
    WebView webView;
    RelativeLayout webViewLayout;
    LinearLayout errorLayout;

    private String url;

    private HybridHelper hybridHelper;

    /**
     * Each call builds a new fragment, and the URL travels in the arguments Bundle, not in a
     * field.
     */
    public static CarTransferFragment newInstance(String url) {
        CarTransferFragment fragment = new CarTransferFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.common_fragment_web_base;
    }

    @Override
    public IPresenter initPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        autoToolbar = view.findViewById(R.id.autoToolbar);
        rightLinearLayout = view.findViewById(R.id.rightLinearLayout);
        rightTextView = view.findViewById(R.id.rightTextView);
        webViewProgressBar = view.findViewById(R.id.webViewProgressBar);
        webView = view.findViewById(R.id.commonWebview);
        webViewLayout = view.findViewById(R.id.webViewLayout);
        errorLayout = view.findViewById(R.id.errorLayout);
        // The toolbar is made visible here so the title that `HybridHelper` receives later has a
        // visible place to go.
        autoToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = StrUtil.getDefaultValue(savedInstanceState.getString("URL"));
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String errorInfo) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String code) {

    }

    @Override
    public void doBusiness() {

        String title;
        // The title depends only on whether the URL contains "IdleQuery". Such a URL gets the
        // idle-vehicle title, and every other URL, including the transfer-approval one, gets the
        // approval title.
        if(url.contains("IdleQuery")){
            title = "车辆闲置";
        }else{
            title = "调拨审批";
        }

        // Kept in a field so the helper stays referenced for as long as the fragment lives, not
        // just during this call.
        hybridHelper = new HybridHelper(this, webView, rightTextView, rightLinearLayout, autoToolbar, webViewLayout, errorLayout, webViewProgressBar, url, title);

        hybridHelper.initWebView();

    }
}
