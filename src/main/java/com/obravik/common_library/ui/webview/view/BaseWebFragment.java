/*
 * Hosts a web page inside a fragment. The factory methods put the URL and an optional hide-toolbar
 * flag into the arguments bundle, and initData reads those keys back from the bundle it is given.
 * initData hides the toolbar when asked and, for report-list URLs, builds a small map from keys to
 * route paths. doBusiness then hands the bound views, the URL and that map to a HybridHelper that
 * sets up the WebView, and onDestroyView tells the helper to release it. The presenter and
 * view-callback overrides are empty, so nothing else feeds data into the page.
 */
package com.obravik.common_library.ui.webview.view;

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
import com.obravik.common_library.R;
import com.obravik.common_library.R2;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.hybrid.HybridHelper;
import com.obravik.common_library.widgets.AutoToolbar;

import java.util.HashMap;

public class BaseWebFragment extends BaseFragment {

    /**
     * Tag used by the MLog and Log calls below.
     */
    private static final String TAG = "OperatingReportFragment";
    private String url;
    private HybridHelper hybridHelper;

    /**
     * Set from the bundle in initData. When it is true the toolbar is set to GONE, and no code
     * here makes it visible again.
     */
    private boolean hiddenTopView;

    /**
     * Filled by BaseWebFragment_ViewBinding from the layout that bindLayout returns, and set back
     * to null by its unbind.
     */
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
     * Stays null unless the URL contains the report-list path. It is passed to HybridHelper in
     * either case.
     */
    private HashMap<String, String> aRouterMaps;

    /**
     * Stores only the URL under "URL". hiddenTopView is then absent from the bundle and reads back
     * as false.
     */
    public static BaseWebFragment newInstance(String url) {
        BaseWebFragment webViewFragment = new BaseWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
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
      // Reads url and aRouterMaps, so initData must run first. With an empty URL, initData returns
      // before the map is built and url stays null or empty.
      hybridHelper=new HybridHelper(this,webView,tvRight,linRight,autoToolbar,webViewLayout,errorLayout,webViewProgressBar,
                url,"",aRouterMaps);
      hybridHelper.initWebView();
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // Reads the same keys that the newInstance methods write. The bundle must be non-null, or
        // this line throws.
        url = savedInstanceState.getString("URL");
        hiddenTopView = savedInstanceState.getBoolean("hiddenTopView");
        if (hiddenTopView) {
            autoToolbar.setVisibility(View.GONE);
        }
        // With a null or empty URL, the route map stays null and nothing is logged.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        UrlPath.getInstance();
        // This is a substring match, so extra text after the route still counts. For example, a
        // URL ending in ...#/reportList?id=3 gets all four entries.
        if (url.contains("/h5/managementFormDist/#/reportList")) {
            aRouterMaps = new HashMap<>();
            aRouterMaps.put("a", "/message/ProjectIncomeAddActivity");
            aRouterMaps.put("b", "/message/operationPayBackAddActivity");
            aRouterMaps.put("c", "/message/ProjectIncomeDetailActivity");
            aRouterMaps.put("d", "/message/operationPayBackFinishActivity");


        }
        MLog.e(TAG, "里面的路由表：" + aRouterMaps);
        MLog.e(TAG, "获取的URL：" + url);


    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
    }

    public void getListData() {


    }


    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void showResult(Object model) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object model, String logTag) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // hybridHelper is created only in doBusiness, so it is still null if the view is destroyed
        // before that ran.
        if (hybridHelper !=null){
            hybridHelper.onDestroy();
        }


    }

    /**
     * Works like the one-argument factory but also stores the flag that initData uses to hide the
     * toolbar.
     */
    public static BaseWebFragment newInstance(String url, boolean hiddenTopView) {
        BaseWebFragment webViewFragment = new BaseWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putBoolean("hiddenTopView", hiddenTopView);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }
}
