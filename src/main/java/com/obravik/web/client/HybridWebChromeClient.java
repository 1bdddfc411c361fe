/*
 * Forwards WebView page-load progress to the UiListener set through setUiListener, and handles
 * file-chooser requests by notifying that listener and then answering the page's callback at once.
 * Both callbacks skip the listener when none has been set.
 */
package com.obravik.web.client;

import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obravik.web.listener.UiListener;

/**
 * H5 辅助类
 */
public class HybridWebChromeClient extends WebChromeClient {
    private String TAG = getClass().getSimpleName();
    private UiListener uiListener;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Log.e(TAG, "===========onProgressChanged===========" + newProgress);
        if (uiListener != null) {
            uiListener.webViewLoadProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (uiListener != null) {
            uiListener.openFileChooser();
        }
        // Returning true means this client owns the callback, so it is answered here with null,
        // meaning no file was chosen, rather than left pending.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        return true;
    }

    public void setUiListener(UiListener uiListener) {
        this.uiListener = uiListener;
    }

}
