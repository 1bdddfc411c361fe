/*
 * Adapts WebView chrome callbacks into a WebChromeClientLoadStateListener. Progress updates are
 * collapsed into one loading notice and one finished notice per load. File-chooser requests are
 * stored and then forwarded to the listener. The listener is set through
 * setWebChromeClientLoadStateListener and may be null; in that case the callbacks only store state
 * or fall through to the superclass.
 */
package com.obravik.common_library.web.client;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.web.interfaces.WebChromeClientLoadStateListener;

public class HybridWebChromeClient extends WebChromeClient {

    //文件上传（openFileChooser回调）
    private ValueCallback<Uri> uploadMessage;
    //文件上传（onShowFileChooser回调）
    private ValueCallback<Uri[]> uploadMessageAboveL;

    //是否在加载中
    private boolean isLoading = false;
    //加载状态及文件选择的回调
    private WebChromeClientLoadStateListener webChromeClientLoadStateListener;

    /**
     * isLoading records whether the listener was last told "loading", so repeated progress values
     * below 100 do not resend it. The flag changes only while a listener is set.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Example: progress 10, 60, 100 gives one webChromeClientIsLoading at 10, nothing at 60,
        // and one webChromeClientLoadFinish at 100.
        if (newProgress == 100) {
            //加载完成
            if (null != webChromeClientLoadStateListener && isLoading) {
                isLoading = false;
                webChromeClientLoadStateListener.webChromeClientLoadFinish();
            }

        } else {
            //加载中
            MLog.e("=======onProgressChanged=======" + newProgress);
            if (null != webChromeClientLoadStateListener && !isLoading) {
                isLoading = true;
                webChromeClientLoadStateListener.webChromeClientIsLoading();
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

        super.onReceivedTitle(view, title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        // The callback is stored in uploadMessageAboveL although it is answered with null below.
        // Returning true tells WebView that this client handles the chooser request.
        uploadMessageAboveL = valueCallback;
        if (null != webChromeClientLoadStateListener) {
            webChromeClientLoadStateListener.openFileChooser();
        }
        //监听没有回传文件的途径，先回复空值，页面的文件选择才能再次打开
        if (null != valueCallback) {
            valueCallback.onReceiveValue(null);
        }
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        uploadMessage = valueCallback;
        if (null != webChromeClientLoadStateListener) {
            webChromeClientLoadStateListener.openFileChooser();
        }
    }

    public void setWebChromeClientLoadStateListener(WebChromeClientLoadStateListener webChromeClientLoadStateListener) {
        this.webChromeClientLoadStateListener = webChromeClientLoadStateListener;
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        uploadMessage = valueCallback;
        if (null != webChromeClientLoadStateListener) {
            webChromeClientLoadStateListener.openFileChooser();
        }
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        uploadMessage = valueCallback;
        if (null != webChromeClientLoadStateListener) {
            webChromeClientLoadStateListener.openFileChooser();
        }
    }

}
