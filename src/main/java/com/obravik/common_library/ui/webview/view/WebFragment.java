/*
 * Hosts a WebView page whose setup is handed to HybridHelper. initData reads the URL and two flags
 * from the arguments, finds the views, appends any page position queued earlier, and for the
 * report-list page builds a table of single-letter keys to route paths. Loading runs once per
 * view: from doBusiness when createLoadData is true, otherwise on the first resume or unhide that
 * shows the fragment. changePagePosition posts an event to an already loaded page, or adds a query
 * parameter to the URL before loading.
 */
package com.obravik.common_library.ui.webview.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.hybrid.HybridHelper;
import com.obravik.common_library.widgets.AutoToolbar;

import java.util.HashMap;

public class WebFragment extends BaseFragment {


    private static final String TAG ="OperatingReportFragment";


    LinearLayout errorLayout;
    RelativeLayout webViewLayout;
    LinearLayout rightLinearLayout;
    TextView rightTextView;
    WebView webView;
    AutoToolbar autoToolbar;
    ProgressBar webViewProgressBar;

    //防止重复加载
    private boolean isLoadData;
    /**
     * The argument URL plus any page position parameters added before loading.
     */
    private String url;
    private HybridHelper hybridHelper;
    //是否隐藏上面的导航
    private boolean hiddenTopView;
    //创建时是否加载数据
    private boolean createLoadData=true;

    //H5页面按键名跳转的路由表
    private HashMap<String,String > aRouterMaps;

    //URL参数，在URL可用之前记录
    private String pendingPagePosition="";

    @Override
    public void initView(Bundle savedInstanceState, View v) {



    }



    /**
     * Runs at most once per view. isLoadData is cleared in onDestroyView, so a new view loads again.
     */
    private void loadData(){
        if(isLoadData){
            return;
        }
        isLoadData=true;

        // HybridHelper receives the URL as it stands now; later appends to this.url only reach a
        // page loaded after the view is recreated.
        String url=this.url;

        MLog.e(TAG,"加载的url：：："+url);

        // aRouterMaps is null unless the URL matched the report-list page.
        hybridHelper = new HybridHelper(this,
                webView,
                rightTextView,
                rightLinearLayout,
                autoToolbar,
                webViewLayout,
                errorLayout,
                webViewProgressBar, url, "",aRouterMaps);
        hybridHelper.initWebView();
    }

    /**
     * Without the flags, initData reads hiddenTopView as false and createLoadData as true.
     */
    public  static WebFragment  newInstance(String url){
        WebFragment webFragment=new WebFragment();
        Bundle bundle=new Bundle();
        bundle.putString("URL",url);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    public  static WebFragment  newInstance(String url,boolean hiddenTopView){
        WebFragment webFragment=new WebFragment();
        Bundle bundle=new Bundle();
        bundle.putString("URL",url);
        bundle.putBoolean("hiddenTopView",hiddenTopView);
        webFragment.setArguments(bundle);
        return webFragment;
    }



    public  static WebFragment  newInstance(String url,boolean hiddenTopView,boolean createLoadData){
        WebFragment webFragment=new WebFragment();
        Bundle bundle=new Bundle();
        bundle.putString("URL",url);
        bundle.putBoolean("hiddenTopView",hiddenTopView);
        bundle.putBoolean("createLoadData",createLoadData);
        webFragment.setArguments(bundle);
        return webFragment;
    }


    @Override
    public int bindLayout() {
        return R.layout.common_fragment_web_base;
    }

    @Override
    public void initData(Bundle bundle) {
        webView = mContentView.findViewById(R.id.commonWebview);
        autoToolbar = mContentView.findViewById(R.id.autoToolbar);
        webViewProgressBar = mContentView.findViewById(R.id.webViewProgressBar);
        rightLinearLayout=mContentView.findViewById(R.id.rightLinearLayout);
        rightTextView=mContentView.findViewById(R.id.rightTextView);
        webViewLayout=mContentView.findViewById(R.id.webViewLayout);
        errorLayout=mContentView.findViewById(R.id.errorLayout);

        // The pending text starts with "&", so it extends an existing query, for example
        // "base?id=1" and "&changePagePosition=2" give "base?id=1&changePagePosition=2". An empty
        // URL drops it.
        url = bundle.getString("URL");
        if(!TextUtils.isEmpty(url)){
            url=url+pendingPagePosition;
        }
        hiddenTopView=bundle.getBoolean("hiddenTopView");
        createLoadData=bundle.getBoolean("createLoadData",true);
        if(hiddenTopView){
            autoToolbar.setVisibility(View.GONE);
        }else {
            autoToolbar.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(url)){
            return;
        }
        UrlPath.getInstance();
        // Only this page gets the four keys a–d mapped to route paths; any other URL leaves the
        // table null.
        if(url.contains("/h5/managementFormDist/#/reportList")){
            aRouterMaps = new HashMap<>();
            aRouterMaps.put("a","/message/ProjectIncomeAddActivity");
            aRouterMaps.put("b","/message/operationPayBackAddActivity");
            aRouterMaps.put("c","/message/ProjectIncomeDetailActivity");
            aRouterMaps.put("d","/message/operationPayBackFinishActivity");

        }



    }
    @Override
    public IPresenter initPresenter() {
        return null;
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String methodName) {

    }

    @Override
    public void showError(String message) {

    }





    @Override
    public void isStart() {

    }



    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Three cases. After load, event -1259 carries the position to the page. Before initData,
     * calls queue up, for example 1 then 2 gives "&changePagePosition=1&changePagePosition=2".
     * Otherwise the parameter is added to url for the next load.
     */
    public void  changePagePosition(int position){
        if(isLoadData){
            EventBusUtils.post(-1259,position);
        }else if(url==null){
            pendingPagePosition=pendingPagePosition+"&changePagePosition="+position;
        }else {
            url=url+"&changePagePosition="+position;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(hybridHelper!=null){
            hybridHelper.onDestroy();
        }
        // Clearing the guard lets a recreated view build a new HybridHelper. Until then,
        // changePagePosition appends to url instead of posting.
        isLoadData=false;

    }

    @Override
    public void doBusiness() {
        // Immediate loading; with the flag false, loading waits for refreshData.
        if(createLoadData)
            loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MLog.e(TAG,"onResume onHiddenChanged:::"+isHidden());
        // Becoming visible again triggers a load only in deferred mode, and the loadData guard
        // makes repeats no-ops.
        if(!isHidden()){
            refreshData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.e(TAG,"onResume:::"+isVisible());
        // Only a fragment that is both not visible and hidden is skipped; any other state goes on
        // to refreshData.
        if(!isVisible()&&isHidden()){
            return;
        }
        refreshData();

    }

    /**
     * When createLoadData is true the page was already loaded in doBusiness, so nothing runs here.
     */
    private void refreshData() {
        if(!createLoadData){
            loadData();
        }
    }
}
