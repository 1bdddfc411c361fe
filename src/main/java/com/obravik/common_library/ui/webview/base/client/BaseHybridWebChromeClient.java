package com.obravik.common_library.ui.webview.base.client;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import com.obravik.common_library.ui.webview.base.listener.BaseUiListener;
import com.obravik.web.client.HybridWebChromeClient;

public class BaseHybridWebChromeClient extends HybridWebChromeClient {
    private BaseUiListener baseUiListener;

    public void bindParams(BaseUiListener baseUiListener){
        this.baseUiListener = baseUiListener;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        baseUiListener.onHideCustomView();
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        baseUiListener.showCustomView(view,callback);
    }
}
