/*
 * Extends the library's hybrid chrome client so that a page's location request gets a native
 * allow/deny dialog and full-screen custom views are forwarded to a BaseUiListener. bindParams
 * stores the listener that both custom-view callbacks use, so it must run before a page can enter
 * or leave full screen.
 */
package com.obravik.common_library.ui.webview.base.client;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.obravik.common_library.ui.webview.base.listener.BaseUiListener;
import com.obravik.web.client.HybridWebChromeClient;

public class BaseHybridWebChromeClient extends HybridWebChromeClient {
    private BaseUiListener baseUiListener;

    public void bindParams(BaseUiListener baseUiListener){
        this.baseUiListener = baseUiListener;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The dialog is built on whichever activity is on top when the request arrives. OK grants,
        // while Cancel, back or an outside touch denies. Every answer passes false for retain, so
        // the choice holds only for this request.
        new AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setMessage("是否允许 " + origin + " 获取您的位置信息？")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                .show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // Runs after super so the base class handles the hide first; there is no null check, so an
        // unbound listener throws here.
        baseUiListener.onHideCustomView();
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        baseUiListener.showCustomView(view,callback);
    }
}
