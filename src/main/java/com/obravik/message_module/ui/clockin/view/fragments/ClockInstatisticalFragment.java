/*
 * Shows a web page in a fragment whose URL comes from the "URL" argument, with the right-side
 * toolbar area hidden. initData stores the URL, and doBusiness does nothing. The page loads only
 * when initWebView is called after that, which builds a HybridHelper around the bound views.
 * onDestroyView releases the helper and resets initTag, so the next view created for this fragment
 * can load the page again.
 */
package com.obravik.message_module.ui.clockin.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.ui.webview.hybrid.HybridHelper;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.message_module.R;
import com.obravik.message_module.R2;
import com.obravik.message_module.ui.clockin.presenter.ClockInPresenter;
import com.obravik.message_module.ui.clockin.presenter.IClockInContract;

/**
 * 考勤统计
 */
public class ClockInstatisticalFragment extends BaseFragment<IClockInContract.Presenter> implements IClockInContract.View {


    @BindView(R2.id.autoToolbar)
    AutoToolbar autoToolbar;
    @BindView(R2.id.rightLinearLayout)
    LinearLayout rightLinearLayout;
    @BindView(R2.id.commonWebview)
    WebView webView;
    @BindView(R2.id.web_view_progress_bar)
    ProgressBar webViewProgressBar;
    @BindView(R2.id.webViewLayout)
    RelativeLayout webViewLayout;
    @BindView(R2.id.errorLayout)
    LinearLayout errorLayout;
    private HybridHelper hybridHelper;

    private String url;

    /**
     * The URL is read back in initData, and initWebView later loads it.
     */
    public static ClockInstatisticalFragment newInstance(String url) {
        ClockInstatisticalFragment fragment = new ClockInstatisticalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.message_clock_in_statistical_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // The toolbar's right-side area is hidden for every instance of this fragment.
        rightLinearLayout.setVisibility(View.GONE);

    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String requestType) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * True until the first initWebView call, and set back when the view is destroyed.
     */
    private boolean initTag = true;

    // loads the page only on the first call for each view
    public void initWebView() {
        if (initTag) {
            initTag = false;
            // Reads url as set by initData; if initWebView runs before initData, the helper is
            // created with a null URL.
            String toUrl = url;
            MLog.e("toUrl==" + toUrl);
            // Passes null for the right-side text and layout, and uses the constructor form that
            // takes no route table.
            hybridHelper = new HybridHelper(this, webView, null
                    , null, autoToolbar, webViewLayout, errorLayout
                    , webViewProgressBar, toUrl, "");
            hybridHelper.initWebView();
        }
    }

    /**
     * Nothing loads here; loading waits until initWebView is called.
     */
    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(Bundle bundle) {
        url = bundle.getString("URL");
    }

    @Override
    protected IClockInContract.Presenter initPresenter() {
        return new ClockInPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because initWebView may never have been called, which leaves hybridHelper null.
        if (hybridHelper != null){
            hybridHelper.onDestroy();
        }
        // Without this reset, initWebView would skip creating a helper for the WebView of a
        // recreated view.
        initTag = true;
    }
}
