/*
 * Receives calls from page script: each method marked @JavascriptInterface takes one JSON text,
 * logs it, does nothing when it is empty, and reads only the fields it needs. Most calls end in a
 * runOnUiThread block that passes the values to saasBaseUiListener cast to SaasUiListener, since
 * WebView invokes bridge methods on a background thread. A few requests are handled here without
 * the listener: dialing, map navigation, statistics events, logging, opening the login route,
 * finishing activities and posting bus events.
 */
package com.obravik.common_library.saasWeb.bizExt.biz;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.saasWeb.bizExt.bean.H5CallNativeBean;
import com.obravik.common_library.saasWeb.bizExt.bean.H5CallSystemBean;
import com.obravik.common_library.saasWeb.bizExt.bean.SelectNativeFileBean;
import com.obravik.common_library.saasWeb.bridge.SaasBaseReceiveImpl;
import com.obravik.common_library.saasWeb.utils.MapNavigationUtils;
import com.obravik.common_library.saasWeb.utils.WebUtilsExt;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.web.utils.WebUtils;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拦截的H5返回数据类
 * 使用h5CallNative,  h5CallSystem和push这三个方法的话建议以json的形式返回数据
 */
public class SaasReceiveImpl extends SaasBaseReceiveImpl {
    /**
     * Log tag for the MLog calls in this class.
     */
    private String TAG = "ReceiveImpl";

    @JavascriptInterface
    public void getNetData(String params) {
        MLog.e(TAG, "===getNetData params===" + params);
        if (!TextUtils.isEmpty(params)) {
            Map<String, Object> tempParamsMap = new HashMap<>();
            Map<String, Object> tempDataMap = new HashMap<>();
            Map<String, String> tempHeaderMap = new HashMap<>();
            Map<String, Object> commonMap = WebUtilsKt.INSTANCE.getCommonMap(params);
            if (!commonMap.isEmpty()) {
                String tempUrlStr = null;
                String tempUuidStr = null;
                String tempMethodStr = null;
                Object tempUrlObject = commonMap.get("url");
                if (tempUrlObject instanceof String) {
                    tempUrlStr = (String) tempUrlObject;
                }
                Object tempMethodObject = commonMap.get("method");
                if (tempMethodObject instanceof String) {
                    tempMethodStr = (String) tempMethodObject;
                }
                Object tempUuidObject = commonMap.get("uuid");
                if (tempUuidObject instanceof String) {
                    tempUuidStr = (String) tempUuidObject;
                }
                Object tempParamsObject = commonMap.get("params");
                // The maps start as fresh empty HashMaps, so the listener gets an empty map rather
                // than null when a field is missing.
                if (tempParamsObject instanceof Map) {
                    tempParamsMap = (Map<String, Object>) tempParamsObject;
                }
                Object tempDataObject = commonMap.get("data");
                if (tempDataObject instanceof Map) {
                    tempDataMap = (Map<String, Object>) tempDataObject;
                }
                Object tempHeadersObject = commonMap.get("headers");
                if (tempHeadersObject instanceof Map) {
                    tempHeaderMap = (Map<String, String>) tempHeadersObject;
                }
                // The request is forwarded only when both url and uuid are non-empty; otherwise
                // the call ends silently.
                if (!TextUtils.isEmpty(tempUrlStr) && !TextUtils.isEmpty(tempUuidStr)) {
                    // Lambdas may capture only effectively final locals, so the values are copied
                    // into final variables first.
                    String finalUrlStr = tempUrlStr;
                    if (TextUtils.isEmpty(tempMethodStr)) {
                        // With {"url":"/a","uuid":"x"} the listener receives method "post" and
                        // empty params, data and headers.
                        tempMethodStr = "post";
                    }
                    String finalMethodStr = tempMethodStr;
                    String finalUuidStr = tempUuidStr;
                    Map<String, Object> finalParamsMap = tempParamsMap;
                    Map<String, Object> finalDataMap = tempDataMap;
                    Map<String, String> finalHeaderMap = tempHeaderMap;
                    runOnUiThread(() -> ((SaasUiListener) saasBaseUiListener).getNetData(finalUrlStr, finalMethodStr, finalUuidStr, finalParamsMap, finalDataMap, finalHeaderMap));
                }
            }
        }
    }

    @JavascriptInterface
    public void h5CallNative(String params) {
        MLog.e(TAG, "===h5CallNative===" + params);
        if (!TextUtils.isEmpty(params)) {
            String type = WebUtils.getValue(params, "type");
            String uuid = WebUtils.getValue(params, "uuid");
            String data = WebUtils.getValue(params, "data");
            H5CallNativeBean tBean = WebUtilsExt.INSTANCE.getTBean(data, H5CallNativeBean.class);
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "setToken":
                        if (tBean != null) {
                            String token = tBean.getToken();
                            if (TextUtils.isEmpty(token)) {

                            }
                        }
                        break;
                    //登录成功的回调
                    case "loginFinish":
                        MLog.e("========登录成功了0=========");
                        runOnUiThread(() -> ((SaasUiListener) saasBaseUiListener).loginFinish());
                        break;
                    case "privacyAgreement":
                        if (tBean != null) {
                            String accepted = tBean.getAccepted();
                            // The dialog is requested only when accepted is exactly "1"; any other
                            // value, or no bean, does nothing.
                            if (TextUtils.equals(accepted, "1")) {
                                //弹出弹框
                                runOnUiThread(() -> ((SaasUiListener) saasBaseUiListener).privacyAgreement());
                            }
                        }
                        break;
                    case "reload":
                        if (tBean != null) {
                            String url = tBean.getUrl();
                            // Reload is requested only with a non-empty url.
                            if (!TextUtils.isEmpty(url)) {
                                runOnUiThread(() -> ((SaasUiListener) saasBaseUiListener).reload(url));
                            }
                        }
                        break;
                    case "login":
                        // SINGLE_TOP with CLEAR_TOP reuses a login screen already in the task and
                        // finishes the activities above it instead of stacking a new one.
                        ARouter.getInstance().build("/home/loginActivity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                        break;
                    default:
                        runOnUiThread(() -> ((SaasUiListener) saasBaseUiListener).h5CallNative(type, uuid, tBean));
                        break;
                }
            }
        }
    }

    @JavascriptInterface
    public void h5CallSystem(String params) {
        MLog.e(TAG, "===h5CallSystem===" + params);
        if (!TextUtils.isEmpty(params)) {
            String type = WebUtils.getValue(params, "type");
            String data = WebUtils.getValue(params, "data");
            H5CallSystemBean tBean = WebUtilsExt.INSTANCE.getTBean(data, H5CallSystemBean.class);
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "callPhone":
                        if (tBean != null) {
                            String phoneNumber = tBean.getPhoneNumber();
                            if (!TextUtils.isEmpty(phoneNumber)) {
                                PhoneUtils.dial(phoneNumber);
                            }
                        }
                        break;
                    case "mapNav":
                        if (tBean != null) {
                            String lat = tBean.getLat();
                            String lon = tBean.getLon();
                            String address = tBean.getAddress();
                            // Takes the activity from the weak reference, which yields null once
                            // it has been collected; note that lon is passed before lat here.
                            MapNavigationUtils.INSTANCE.mapNav(weakActivity.get(), lon, lat, address);
                        }
                        break;
                    case "previewImage":
                        if (tBean != null) {
                            List<String> images = tBean.getImages();
                            if (CollectionUtils.isNotEmpty(images)) {
                                // Forwarded only when the image list is non-empty; index and
                                // images are read from the bean again inside the lambda.
                                runOnUiThread(() -> ((SaasUiListener) saasBaseUiListener).previewImage(tBean.getIndex(), tBean.getImages()));
                            }
                        }
                        break;
                    case "showLoading":
                        // The loading calls go straight to base class methods and do not use the
                        // bean.
                        showLoading();
                        break;
                    case "closeLoading":
                        closeLoading();
                        break;
                    case "addUMengStatistics":
                        if (tBean != null) {
                            String eventName = tBean.getEventName();
                            if (!TextUtils.isEmpty(eventName)) {
                                //具体跟进bean里面的eventName实现
                                BuryingPointUtils.onEventObject(Utils.getApp(), eventName);
                            }
                        }
                        break;
                    case "toast":
                        if (tBean != null) {
                            String msg = tBean.getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                // Toasts are shown on the UI thread.
                                runOnUiThread(() -> ToastUtils.show(tBean.getMsg()));
                            }
                        }
                        break;
                    case "log":
                        if (tBean != null) {
                            String text = tBean.getText();
                            if (!TextUtils.isEmpty(text)) {
                                MLog.e(tBean.getText());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    @JavascriptInterface
    public void push(String params) {
        MLog.e(TAG, "======push======" + params);
        if (!TextUtils.isEmpty(params)) {
            String url = WebUtils.getValue(params, "url");
            if (!TextUtils.isEmpty(url)) {
                String title = WebUtils.getValue(params, "title");
                String showNavBar = WebUtils.getValue(params, "showNavBar");
                runOnUiThread(() -> ((SaasUiListener) saasBaseUiListener).push(url, title, TextUtils.equals(showNavBar, "1")));
            }
        }
    }

    @JavascriptInterface
    public void stackPop(String params) {
        MLog.e(TAG, "======stackPop======" + params);
        if (!TextUtils.isEmpty(params)) {
            Integer index = WebUtils.getIntValue(params, "index");
            if (index == null) {
                return;
            }
            runOnUiThread(() -> {
                List<Activity> activityList = ActivityUtils.getActivityList();
                if (activityList == null) {
                    return;
                }
                int count = Math.min(index, activityList.size());
                for (int i = 0; i < count; i++) {
                    ActivityUtils.finishActivity(activityList.get(i));
                }
            });
        }
    }

    @JavascriptInterface
    public void registBus(String params) {
        MLog.e(TAG, "======registBus======" + params);
        if (!TextUtils.isEmpty(params)) {
            // Parse failures are caught and only logged, so malformed JSON never throws back into
            // the bridge call.
            try {
                JSONObject tJsonObject = JSON.parseObject(params);
                String action = tJsonObject.getString("action");
                // Registration happens only for a non-empty action.
                if (!TextUtils.isEmpty(action)) {
                    runOnUiThread(() -> saasBaseUiListener.registBus(action));
                }
            } catch (Exception e) {
                MLog.e(TAG, "======registBus error======" + e.getMessage());
            }
        }
    }

    @JavascriptInterface
    public void postBus(String params) {
        MLog.e(TAG, "======postBus======" + params);
        if (!TextUtils.isEmpty(params)) {
            try {
                // Reads action and data as strings and posts them through EventBusUtils on the UI
                // thread; parse errors are logged as in registBus.
                JSONObject tJsonObject = JSON.parseObject(params);
                String action = tJsonObject.getString("action");
                String data = tJsonObject.getString("data");
                runOnUiThread(() -> EventBusUtils.post(action, data));
            } catch (Exception e) {
                MLog.e(TAG, "======postBus error======" + e.getMessage());
            }
        }
    }

    @JavascriptInterface
    public void selectNativeFile(String params) {
        MLog.e(TAG, "===selectNativeFile===" + params);
        if (!TextUtils.isEmpty(params)) {
            String type = WebUtils.getValue(params, "type");
            String data = WebUtils.getValue(params, "data");
            String uuid = WebUtils.getValue(params, "uuid");
            SelectNativeFileBean tBean = WebUtilsExt.INSTANCE.getTBean(data, SelectNativeFileBean.class);
            // Forwarded only when type and uuid are non-empty and data parsed into a bean;
            // otherwise the call is ignored.
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(uuid) && tBean != null) {
                runOnUiThread(() -> ((SaasUiListener) saasBaseUiListener).selectNativeFile(type, tBean, uuid));
            }
        }
    }
}
