/*
 * Host-side callbacks that the hybrid web layer calls into. Of these, the WebView clients use only
 * the load-state callbacks and openFileChooser.
 */
package com.obravik.web.listener;

import android.app.Activity;
import android.content.Context;

import com.obravik.web.bean.PushVCBeanDataBean;
import com.obravik.web.bridge.ReceiveImpl;

import java.util.List;
import java.util.Map;

public interface UiListener {
    void showUiToast(String msg);

    void setTitle(String title);

    void setRightText(String rightBtnText);

    void setData(String name, String params);

    void getData(ReceiveImpl receive, String name, String params);

    void setRouterName(String routerName);

    void hiddenWebLoading();

    void goLogin(Activity activity);

    void pop(String routerName, String message);

    void push(Activity activity, String message);

    void pushVCNames(String message);

    void pushVC(PushVCBeanDataBean pushVCBeanDataBean);

    void goBack(boolean finishCurrent);

    void goExcelToWeb(Context context, String message);

    void nativeVC(Activity activity, String nameActivity, Map<String, Object> params);

    void registBus(String nameActivity);

    void postBus(String nameActivity, String msgReturn);

    void previewImage(Activity activity, List<String> list, int index);

    /**
     * Called from onShowFileChooser just before the WebView's callback is answered with null, so
     * files picked through this call never reach that callback.
     */
    void openFileChooser();

    void takePhoto(String uploadId, String callBackName, int requestCode);

    void selectPhoto(String uploadId, String callBackName, int requestCode);

    /**
     * Called on a main-frame error; for a failed load, webViewLoadFinish is not called.
     */
    void webViewLoadError();

    void webViewLoadFinish();

    /**
     * Called from onPageStarted, before any finish or error callback for that load.
     */
    void webViewStartLoading();

    /**
     * Receives the WebView's progress value, normally 0 to 100, from HybridWebChromeClient.
     */
    void webViewLoadProgress(int progress);

    void showWebLoading();

}
