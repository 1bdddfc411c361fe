/*
 * Hosts a web page for filling in a daily report. The target URL travels in the argument bundle,
 * and initData copies it out. initView finds the toolbar, the right-side action, the WebView, the
 * progress bar and the error views in the shared web layout. doBusiness then hands all of them to
 * a HybridHelper that loads and drives the page. After that, the fragment only passes events on to
 * the helper: photos picked elsewhere arrive through onSelectPhoto, and teardown goes through
 * onDestroyView.
 */
package com.obravik.message_module.ui.daily.view.fragments;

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
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.message_module.R;
import com.obravik.network_library.model.upload.UploadBean;

import java.util.List;

/**
 * 描述: 填写日报
 */

public class WriteDailyFragment extends BaseFragment {

    AutoToolbar autoToolbar;
    LinearLayout rightLinearLayout;
    TextView rightTextView;
    WebView webView;
    ProgressBar webViewProgressBar;
    RelativeLayout webViewLayout;
    LinearLayout errorLayout;
    private String url;
    private HybridHelper hybridHelper;

    public static WriteDailyFragment newInstance(String url){
        Bundle bundle = new Bundle();
        WriteDailyFragment fragment = new WriteDailyFragment();
        // The key "URL" must match the one initData reads back.
        bundle.putString("URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.common_fragment_web_base;
    }

    @Override
    public void doBusiness() {
        // The helper takes the views and url as they are at this moment, so initView and initData
        // must already have run; otherwise null references are passed in.
        hybridHelper = new HybridHelper(this, webView, rightTextView, rightLinearLayout, autoToolbar, webViewLayout, errorLayout, webViewProgressBar,url,"");
        hybridHelper.initWebView();
    }

    @Override
    public void initData(Bundle bundle) {
        url=bundle.getString("URL");
    }

    @Override
    public void initView(Bundle saveInstanceState, View rootView) {
        autoToolbar = rootView.findViewById(R.id.autoToolbar);
        rightLinearLayout = rootView.findViewById(R.id.rightLinearLayout);
        rightTextView = rootView.findViewById(R.id.rightTextView);
        webView = rootView.findViewById(R.id.commonWebview);
        webViewProgressBar = rootView.findViewById(R.id.webViewProgressBar);
        webViewLayout = rootView.findViewById(R.id.webViewLayout);
        errorLayout = rootView.findViewById(R.id.errorLayout);

        // For this screen, the shared layout's toolbar is shown and its right-side action area is
        // hidden.
        autoToolbar.setVisibility(View.VISIBLE);
        rightLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // hybridHelper is still null if doBusiness never ran, so this check keeps teardown from
        // throwing.
        if (hybridHelper != null) {
            hybridHelper.onDestroy();
        }
    }

    public void onSelectPhoto(List<UploadBean> mImgUpLoadData) {
        // Null or empty photo lists are dropped, and so is any call made before doBusiness created
        // the helper.
        if (!CollectionUtils.isEmpty(mImgUpLoadData) && hybridHelper != null) {
            hybridHelper.onSelectPhoto(mImgUpLoadData);
        }
    }
    @Override
    public IPresenter initPresenter() {
        return null;
    }

    @Override
    public void showResult(Object resultData) {

    }

    @Override
    public void showResult(Object resultData, String other) {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
