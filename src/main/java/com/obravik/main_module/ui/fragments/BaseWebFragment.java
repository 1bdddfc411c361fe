/*
 * Hosts a web page inside a fragment, with an optional toolbar and, for one report page, a table
 * of native routes. newInstance stores the URL and the hiddenTopView flag in the arguments Bundle.
 * initData reads them back, hides the toolbar when asked, and builds aRouterMaps for the report
 * list URL. doBusiness then hands the bound views, url and aRouterMaps to a HybridHelper that
 * drives the WebView, so it relies on initData having run first. onDestroyView releases that
 * helper.
 */
package com.obravik.main_module.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.hybrid.HybridHelper;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.main_module.R;
import com.obravik.main_module.R2;

import java.util.HashMap;

public class BaseWebFragment extends BaseFragment {
    private static final String TAG = "OperatingReportFragment";

    @BindView(R2.id.commonWebview)
    WebView webView;
    @BindView(R2.id.autoToolbar)
    AutoToolbar autoToolbar;
    @BindView(R2.id.web_view_progress_bar)
    ProgressBar webViewProgressBar;
    @BindView(R2.id.lin_right)
    LinearLayout linRight;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.webViewLayout)
    RelativeLayout webViewLayout;
    @BindView(R2.id.errorLayout)
    LinearLayout errorLayout;

    /**
     * Created in doBusiness and released in onDestroyView; it stays null until doBusiness runs.
     */
    private HybridHelper hybridHelper;
    private String url;

    /**
     * Read from the "hiddenTopView" argument; when true, initData hides the toolbar.
     */
    private boolean hiddenTopView;

    /**
     * Stores no "hiddenTopView" key, so Bundle.getBoolean returns false in initData and the
     * toolbar stays visible.
     */
    public static BaseWebFragment newInstance(String url) {
        BaseWebFragment fragment = new BaseWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL",url);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Same as the one-argument form, but also stores the flag that decides whether the toolbar is
     * hidden.
     */
    public static BaseWebFragment newInstance(String url,boolean hiddenTopView) {
        BaseWebFragment fragment = new BaseWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL",url);
        bundle.putBoolean("hiddenTopView",hiddenTopView);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.main_fragment_web_base;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
    }

    @Override
    public void doBusiness() {
        // url and aRouterMaps come from initData; aRouterMaps is still null here for any URL other
        // than the report list.
        hybridHelper = new HybridHelper(this,webView, tvRight
                , linRight, autoToolbar, webViewLayout, errorLayout
                , webViewProgressBar, url, "",aRouterMaps);
        hybridHelper.initWebView();
    }

    /**
     * Route table passed to HybridHelper; it stays null unless initData matched the report list
     * URL.
     */
    private HashMap<String,String> aRouterMaps;
    @Override
    public void initData(Bundle bundle) {
        // Both keys are written by newInstance; a fragment created without those arguments gets a
        // null url and false for the flag.
        url = bundle.getString("URL");
        hiddenTopView = bundle.getBoolean("hiddenTopView");
        if (hiddenTopView){
            autoToolbar.setVisibility(View.GONE);
        }
        // A null or empty URL returns before the route table is built and before logging, but the
        // toolbar has already been hidden by then if requested.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UrlPath.getInstance();
        // the report list page gets its own route table
        if (url.contains("/h5/managementFormDist/#/reportList")){
            // The substring test matches any URL containing that path, for example
            // ".../h5/managementFormDist/#/reportList?type=1", and maps the keys a to d to four
            // route paths.
            aRouterMaps = new HashMap<>();
            aRouterMaps.put("a", "/message/ProjectIncomeAddActivity");
            aRouterMaps.put("b","/message/operationPayBackAddActivity");
            aRouterMaps.put("c","/message/ProjectIncomeDetailActivity");
            aRouterMaps.put("d","/message/operationPayBackFinishActivity");
        }
        MLog.e("OperatingReportFragment","里面的路由表："+aRouterMaps);
        MLog.e("OperatingReportFragment","获取的URL："+url);
    }

    public void getListData() {
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("OperatingReportFragment", "onActivityCreated: ");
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that is destroyed before doBusiness has created the helper.
        if (hybridHelper != null){
            hybridHelper.onDestroy();
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
