/*
 * Declares the callbacks a hosting screen implements so that web pages and the chrome client can
 * reach native features: login, navigation, photo and file picking, image preview, sharing, maps
 * and location. It extends UiListener and restates several of its methods. It also adds overloads
 * and setters for state the native side keeps, such as module type, photo type and the output file
 * used with the system camera.
 */
package com.obravik.common_library.ui.webview.base.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obravik.common_library.ui.webview.bean.OaApproveLongPicBean;
import com.obravik.network_library.model.WebMapNavBean;
import com.obravik.network_library.model.WebShareBean;
import com.obravik.web.bridge.ReceiveImpl;
import com.obravik.web.listener.UiListener;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface BaseUiListener extends UiListener {
    /**
     * Like every interface field, this and the constant below are implicitly public, static and
     * final.
     */
    String TAG = "BaseUiListener";

    String attendanceStatisticsRulesUrl = "https://service.cloudvendor.example/fssystem/carhouse/rule/attendanceStatisticsRules.html";

    //退出账号
    @Override
    void goLogin(Activity activity);

    @Override
    void setRightText(String rightText);

    @Override
    void setData(String key, String value);

    @Override
    void getData(ReceiveImpl receiveImpl, String key, String module);

    void setEntryWaterAndName(String entryWater, String phoneNum);

    void postBus(String action, String param);

    @Override
    void selectPhoto(String title, String uploadUrl, int max);

    void setHasLocation(String trainstr);

    @Override
    void takePhoto(String title, String uploadPhotoUrl, int max);

    void wgEventShare(String userName, String userId, String orgId);

    @Override
    void push(Activity activity, String url);

    void mapNav(Activity activity, WebMapNavBean bean);

    @Override
    void previewImage(Activity activity, List<String> urls , int currentPosition);

    /**
     * Overload that adds an allowDownload value, passed as a string rather than a boolean.
     */
    void previewImage(Activity activity, List<String> urls, int currentPosition, String allowDownload);

    void push(Activity activity, String url, boolean b);
    @Override
    void nativeVC(Activity activity, String methord, Map<String, Object> map);

    /**
     * Called by BaseHybridWebChromeClient after its own onHideCustomView has run, when the page
     * leaves full screen.
     */
    void onHideCustomView();

    /**
     * Called by BaseHybridWebChromeClient with the view and callback it received, after its
     * superclass has handled them.
     */
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void pushVCNames(String str);

    void goBenerateImages(String str);//根据H5的url生成图片

    void addLongPic(OaApproveLongPicBean str);

    void share(Activity activity, WebView webView, WebShareBean bean);//网页分享

    void getLocation();

    void setPhotoType(String type);

    void setModuleType(String type);

    void setIsBack(int isBack);

    void takePhotoFromSystemCamera();

    void setOutFile(File outFile);

    void showUiToast(String str);

    void setUUid(String uuid);

    void selectFile(Activity activity, String selectModel);//文档类型页面选择支持格式

    void selectFile(Activity activity, String selectModel, int max);//文档类型页面选择支持格式

    void goExcelToWeb(Context context,String sourceFileUrl);
}
