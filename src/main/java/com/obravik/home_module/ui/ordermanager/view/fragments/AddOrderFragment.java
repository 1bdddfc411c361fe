/*
 * Hosts an order-entry web page inside a hybrid web view and connects it to the order presenter.
 * The page URL is read from the arguments in initData and the views are bound in initView;
 * doBusiness then builds the HybridHelper from both, so it needs them set first. While the
 * fragment is started, it listens on the event bus for a vehicle-binding event and posts that
 * binding through the presenter. Photo selections from outside are forwarded to the helper, which
 * is torn down with the view.
 */
package com.obravik.home_module.ui.ordermanager.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.webview.hybrid.HybridHelper;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.ordermanager.presenter.IOrderManagerContract;
import com.obravik.home_module.ui.ordermanager.presenter.OrderManagerPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;
import com.obravik.network_library.model.upload.UploadBean;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOrderFragment extends BaseFragment<IOrderManagerContract.Presenter> implements IOrderManagerContract.View {
    AutoToolbar autoToolbar;
    WebView webView;
    ProgressBar webViewProgressBar;
    RelativeLayout webViewLayout;
    LinearLayout errorLayout;
    private String url;
    private HybridHelper hybridHelper;


    /**
     * Puts the page address in the arguments under "URL", the same key initData reads it back
     * from.
     */
    public static AddOrderFragment newInstance(String url) {
        AddOrderFragment fragment = new AddOrderFragment();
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
    public void doBusiness() {
        // Passes the views and url captured by initView and initData; if either step has not run
        // yet, the helper gets null references.
        hybridHelper = new HybridHelper(this, webView, null,
                null, autoToolbar, webViewLayout, errorLayout, webViewProgressBar, url, "");
        hybridHelper.initWebView();
    }

    @Override
    public void initData(Bundle bundle) {
        url = bundle.getString("URL");
    }

    @Override
    public void initView(Bundle bundle, View rootView) {
        // The IDs come from the shared web layout returned by bindLayout, so every lookup here
        // must match that layout.
        autoToolbar = (AutoToolbar) findViewById(R.id.autoToolbar);
        webView = (WebView) findViewById(R.id.commonWebview);
        webViewProgressBar = (ProgressBar) findViewById(R.id.webViewProgressBar);//进度条
        webViewLayout = (RelativeLayout) findViewById(R.id.webViewLayout);//内容
        errorLayout = (LinearLayout) findViewById(R.id.errorLayout);//错误页面
        autoToolbar.setVisibility(View.VISIBLE);
        autoToolbar.setTitleSizePX(75);
    }

    @Override
    public void isStart() {
        // The check stops a second registration when isStart runs again on the same instance; the
        // matching unregister is in onDestroy.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public IOrderManagerContract.Presenter initPresenter() {
        return new OrderManagerPresenter();
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object o, String requestCode) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when doBusiness never ran, so the helper is released only if it was created.
        if (hybridHelper != null) {
            hybridHelper.onDestroy();
        }
    }

    /**
     * Empty or null lists are dropped, and so is any call made before doBusiness has created the
     * helper.
     */
    public void onSelectPhoto(List<UploadBean> dataList) {
        if (!CollectionUtils.isEmpty(dataList) && hybridHelper != null) {
            hybridHelper.onSelectPhoto(dataList);
        }
    }

    /**
     * Delivered on the main thread, so the presenter call below starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType anyEventType) {
        if (anyEventType == null) {
            return;
        }
        Object anyData = anyEventType.getAnyData();
        switch (anyEventType.getEventCode()) {
            // Only this event code is handled, and only when its payload is a GetUserBindVehBean;
            // any other code or payload type is ignored.
            case -1245:
                if (anyData instanceof GetUserBindVehBean) {
                    GetUserBindVehBean getUserBindVehBean = (GetUserBindVehBean) anyData;
                    // 上传用户绑定车辆
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("vehId", getUserBindVehBean.getVehId());
                    map.put("license", getUserBindVehBean.getLicense());
                    // The reply is routed to showResult with ADD_USER_BIND_VEH_URL as the request
                    // code, and this fragment does nothing with it.
                    mPresenter.addUserBindVeh(map, URLs.ADD_USER_BIND_VEH_URL, false);
                }
                break;
        }
    }
}
