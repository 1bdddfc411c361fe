/*
 * Connects a hybrid WebView page to the native app. Page JavaScript calls the @JavascriptInterface
 * methods with JSON strings, and those methods open native screens through ARouter or intents,
 * show dialogs, read or store values, and change a shared page stack. Answers go back to the page
 * through appCallJs, which builds a javascript: call to a named page function with a JSON or plain
 * argument and runs it on the UI thread. Each instance adds its page to the static
 * HybridConsts.activities list when constructed and removes it in onDestory. pop, stackPop, goBack
 * and onDestory walk that list and coordinate through HybridConsts.isClearAll. Results that arrive
 * later, as event-bus events or through the public on... callbacks, are matched to the waiting
 * page request by the saved uuid or scanUUID.
 */
package com.obravik.common_library.ui.webview.hybrid.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.ui.camera.view.CameraXH5Activity;
import com.obravik.common_library.ui.register.project.view.ProjectAddressActivity;
import com.obravik.common_library.ui.scan.view.CaptureActivity;
import com.obravik.common_library.ui.webview.base.utils.WebViewUtils;
import com.obravik.common_library.ui.webview.bean.H5CallNativeBean;
import com.obravik.common_library.ui.webview.bean.OnPushVCBean;
import com.obravik.common_library.ui.webview.bean.PostBusBean;
import com.obravik.common_library.ui.webview.bean.PushVCBean;
import com.obravik.common_library.ui.webview.bean.PushVCBeanDataBean;
import com.obravik.common_library.ui.webview.bean.SelectPhotoBean;
import com.obravik.common_library.ui.webview.hybrid.Hybrid;
import com.obravik.common_library.ui.webview.hybrid.HybridListener;
import com.obravik.common_library.ui.webview.hybrid.HybridNativeListener;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.ui.webview.hybrid.entity.ActivityEntiry;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridConsts;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridImageEntity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridPreviewImageEntity;
import com.obravik.common_library.ui.webview.utils.WebCallAppUtils;
import com.obravik.common_library.ui.webview.utils.share.MinProgramShareDialog;
import com.obravik.common_library.ui.webview.view.WebViewActivity;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.ContactsBizUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.NavigationDialog1;
import com.obravik.common_library.widgets.dialog.SelectCarDialog;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.WebMapNavBean;
import com.obravik.network_library.model.WebShareBean;
import com.obravik.network_library.model.h5.VersionBean;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;
import com.obravik.network_library.model.people.GetReportOrgTreeBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.LoactionBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.pelronix.base.photo.ui.ImageSelectorActivity;
import com.obravik.common_library.web.utils.WebUtils;

import toast.ToastUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.core.content.ContextCompat;

/**
 * One instance serves one hybrid page. It holds that page's activity, WebView and toolbar views,
 * plus the request ids that let late native results be routed back to the page function that asked
 * for them.
 */
public class HybridImpl implements Hybrid {
    private static final String TAG = "HybridImpl";
    /**
     * Container of the right toolbar button. It may be null, so setRightText checks it before
     * hiding or showing it.
     */
    private LinearLayout linRight;
    private TextView tvRight;
    /**
     * The page this bridge drives. It is touched only inside runOnUiThread, because WebView calls
     * must run on the UI thread.
     */
    private WebView webView;
    //混合监听
    private HybridListener hybridListener;

    //操作的 UI 界面
    private Activity activity;
    /**
     * This page's entry in the shared HybridConsts.activities list. setRouterName sets its
     * routerName, pop and onDestory match entries by that name, and onDestory removes this entry.
     */
    private ActivityEntiry activityEntiry;
    /**
     * Set by setNativeListener after construction. closeLoading, showLoading, goBack and setIsBack
     * call it without a null check, so it must be set before the page uses those calls.
     */
    private HybridNativeListener nativeListener;
    //H5 注册的事件
    private HashSet<String> actionList = new HashSet<>();
    private AutoToolbar autoToolbar;
    /**
     * Holds the whole JSON text given to setRouterName, not just the name. onDestory parses its
     * name field again.
     */
    private String routerName;
    /**
     * The uuid of the pending scan request, stored by scan(). onScan sends nothing back until it
     * is set.
     */
    private String scanUUID;
    /**
     * May be null when the shorter constructor is used. It is passed on to
     * HybridWebViewActivity.starts in push and to WebCallAppUtils.pushVCNames.
     */
    private Map<String, String> aRouterMaps;

    /**
     * @param activity          操作的UI界面
     * @param linRight          右箭头
     * @param activityTag       当前是否用
     * @param autoToolbar       toolbar
     * @param tvRight           右按钮
     * @param webView
     * @param aRouterMaps       h5跳转参数
     */
    public HybridImpl(Activity activity, boolean activityTag, WebView webView, TextView tvRight, LinearLayout linRight,
                      AutoToolbar autoToolbar, Map<String, String> aRouterMaps) {
        this.activity = activity;
        this.webView = webView;
        this.tvRight = tvRight;
        this.linRight = linRight;
        this.autoToolbar = autoToolbar;
        // activityTag is stored with the activity. Every stack walk in stackPop, pop, onDestory
        // and the -1209 event finishes only entries whose tag is true.
        activityEntiry = new ActivityEntiry(activity, activityTag);
        MLog.e(TAG,"push路由过来了aRouterMaps加进去的对象:"+activityEntiry+",name:"+activityEntiry.routerName);
        // Because registration happens at construction, each new hybrid page is appended to the
        // end of the shared list. So the last entry with a true tag is the newest page, which is
        // what getActivityForList relies on.
        HybridConsts.activities.add(activityEntiry);
        // Built from the same activity and WebView. onEvent and onEvents pass photo and event
        // results to it instead of calling the page directly.
        hybridListener = new HybridListenerImpl(activity, webView);
        this.aRouterMaps = aRouterMaps;
    }

    /**
     * Same as the full constructor with aRouterMaps set to null.
     */
    public HybridImpl(Activity activity, boolean activityTag, WebView webView, TextView tvRight, LinearLayout linRight,
                      AutoToolbar autoToolbar) {
        this(activity, activityTag, webView, tvRight, linRight, autoToolbar, null);
    }

    //往 H5 webView 回调接口
    private void appCallJs(String method, Object data) {
        // With no data the page function is called with no arguments. For example,
        // appCallJs("onClickLeft", null) loads "javascript:onClickLeft()" through loadUrl,
        // whatever the login flag says.
        if (data == null) {
            String js = String.format("javascript:%s()", method);
            runOnUiThread(() -> webView.loadUrl(js));
            return;
        }

        String params = null;
        // Strings and boxed numbers are inserted as they are, and any other object is turned into
        // JSON text. A JSONObject {"x":1} yields fn({"x":1}), and the String "{\"x\":1}" yields
        // the same call. A String that is not JSON text would appear unquoted in the script, which
        // is why setLocation, onEventBus and onPushVC all pass JSON strings.
        if (data instanceof String || data instanceof Integer ||
                data instanceof Float || data instanceof Double)
            params = String.valueOf(data);
        else
            params = JSON.toJSONString(data);
        String js = String.format("javascript:%s(%s)", method, params);
        final String finalParams =  js;
        // A flag in the stored login info picks evaluateJavascript or loadUrl. Both run the same
        // script text.
        runOnUiThread(() -> {
            if(Storage.getInstance().getLoginInfo().isKlmyDszFlag()){
                webView.evaluateJavascript(finalParams, null);
            }else {
                webView.loadUrl(finalParams);
            }
        });
    }

    //获取最后一个界面的 activity
    private ActivityEntiry getActivityForList(){
        // Walks from the newest entry back to the oldest and returns the first one whose
        // activityTag is true, or null when none is tagged. For example, [A(true), B(false)]
        // returns A.
        for (int size = HybridConsts.activities.size(),index = (size-1);index >= 0;index--) {
            ActivityEntiry entiry = HybridConsts.activities.get(index);
            if (entiry.activityTag){
                return entiry;
            }
        }
        return null;
    }

    /**
     * Returns 0 when the key is missing or is not an integer, because parseInt(null) or
     * parseInt("x") throws and the exception is caught. {"isBack":"1"} gives 1. Parsing jsonStr
     * happens before the try, so malformed JSON still throws to the caller.
     */
    private int getIntValue(String jsonStr, String key) {
        String str = getValue(jsonStr, key);
        try {
            return Integer.parseInt(str);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    private JSONObject getParmas(String jsonStr) {
        return JSON.parseObject(jsonStr);
    }

    /**
     * The result of parsing is used without a check, so paramsStr must parse to a JSON object. A
     * key that is absent yields null.
     */
    private String getValue(String paramsStr, String key) {
        return getParmas(paramsStr).getString(key);
    }

    private void goMapNav(String lat, String lon, String address) {
        // Returns silently when either coordinate is empty. The address may be empty here, unlike
        // in mapNav.
        if (StringUtils.isEmpty(lat) || StringUtils.isEmpty(lon)) {
            return;
        }
        List<String> list = new ArrayList();
        // Goes through every installed package and adds a short tag for each of the two map-app
        // package names it knows. The list order follows the package manager's order, and the
        // dialog offers only the apps found.
        for (PackageInfo pkg : activity.getApplication().getPackageManager().getInstalledPackages(0)) {
            if (TextUtils.equals("com.autonavi.minimap", pkg.packageName)) {
                list.add("amap");
            } else if (TextUtils.equals("com.baidu.BaiduMap", pkg.packageName)) {
                list.add("baidu");
            }
        }
        // When neither map app is installed, a toast is shown and no dialog opens.
        if (list.isEmpty()) {
            ToastUtils.show("未找到地图软件!");
            return;
        }

        double latitude = Double.parseDouble(lat);
        double longitude = Double.parseDouble(lon);
        String addressName = address;
        if (!TextUtils.isEmpty(addressName)) {
            // Keeps only the text after the first "·". For example, "Region·Building 3" becomes
            // "Building 3".
            if (addressName.contains("·")) {
                addressName = addressName.substring(addressName.indexOf("·") + 1);
            }
        }
        addressName = StrUtil.getDefaultValue(addressName);
        NavigationDialog1 mapNavDialog1 = new NavigationDialog1(activity, list);
        mapNavDialog1.setMapValue(latitude, longitude, addressName);
        mapNavDialog1.show();
    }

    /**
     * Copies one JSON value into the Postcard as a typed extra. String, Integer and Boolean keep
     * their types, and any other Number (Long, or the BigDecimal fastjson uses for decimals) is
     * added as its string form. So {"id":12,"price":3.5} gives withInt("id",12) and
     * withString("price","3.5"). Nested objects, arrays and null are dropped.
     */
    private Postcard postcardWithData(Postcard postcard, String key, Object value) {
        if (value instanceof String) {
            postcard.withString(key, (String) value);
        } else if (value instanceof Integer) {
            postcard.withInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            postcard.withBoolean(key, (Boolean) value);
        } else if (value instanceof Number) {
            postcard.withString(key, String.valueOf(value));
        }
        return postcard;
    }

    private void runOnUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    @JavascriptInterface
    public void addToBeRead(String jsonStr){
        MLog.e(TAG, "接收的传阅信息::::" + jsonStr);
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }

        // The variable named url actually holds businessKey. Both values go to the dialog route as
        // string extras, and a missing key becomes a null extra.
        String url = getValue(jsonStr, "businessKey");
        String processId = getValue(jsonStr, "processId");
        Postcard card = ARouter.getInstance().build("/common/circulatedDialogActivity");
        card.withString("businessKey", url);
        card.withString("processId", processId);
        card.navigation(activity);
    }

    //span的长图
    @JavascriptInterface
    public void addLongPic(String jsonStr){
        MLog.e("OA审批长图："+jsonStr);
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        final Activity activity = this.activity;
        // Acts only when the host is a HybridWebViewActivity that is still alive. Any other host
        // ignores the call, and the raw JSON is handed over unchanged.
        if(activity != null && !activity.isFinishing()){
            if(activity instanceof HybridWebViewActivity){
                runOnUiThread(() -> ((HybridWebViewActivity)activity).getSalaryApproveHtml(jsonStr));
            }
        }
    }

    //统计事件上报
    @JavascriptInterface
    public void addUMengStatistics(String jsonStr){
        MLog.e(TAG, "获取到统计事件：" + jsonStr);
        // Reads the name through WebUtils.getValue rather than the local getValue. An empty or
        // missing eventName reports nothing.
        String eventName = WebUtils.getValue(jsonStr, "eventName");
        MLog.e(TAG, "获取到统计事件解析出来后：" + eventName);
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        final Activity activity = this.activity;
        if(activity != null && !activity.isFinishing()){
            runOnUiThread(() -> BuryingPointUtils.onEventObject(activity, eventName));
        }
    }

    @JavascriptInterface
    public void callPhone(String jsonStr){
        MLog.e(TAG, "拨打电话：：：：" + jsonStr);
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        // The number is read from the "name" field, and nothing happens when it is empty.
        String phone = getValue(jsonStr, "name");
        if (!TextUtils.isEmpty(phone)) {
            PhoneUtils.dial(phone);
        }
    }

    @JavascriptInterface
    public void goBenerateImages(String jsonStr){
        MLog.e(TAG,"goBenerateImages:::::"+jsonStr);
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        final Activity activity = this.activity;
        // Same guard as addLongPic: the raw JSON goes to getQualityTaskDetailHtml only for a live
        // HybridWebViewActivity host.
        if(activity != null && !activity.isFinishing()){
            if(activity instanceof HybridWebViewActivity){
                runOnUiThread(() -> ((HybridWebViewActivity)activity).getQualityTaskDetailHtml(jsonStr));
            }
        }
    }

    //打开地图查看地址
    @JavascriptInterface
    public void checkMap(String jsonStr) {
        MLog.e(TAG, "接收的传阅信息::::" + jsonStr);
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        // Both values go to the map screen as string extras. Missing keys navigate with null
        // extras.
        String id = getValue(jsonStr, "id");
        String keyWord = getValue(jsonStr, "keyWord");
        ARouter.getInstance().build("/home/checkInMapActivity")
                .withString("id", id)
                .withString("keyWord", keyWord)
                .navigation(activity);
    }

    @Override
    @JavascriptInterface
    public void closeLoading() {
        // nativeListener must already be set by setNativeListener.
        runOnUiThread(() -> nativeListener.closeLoading());
    }

    @Override
    @JavascriptInterface
    public void getData(String jsonStr) {
        // The answer is sent later through onData and carries the page's uuid so the page can
        // match it to its request. {"key":"k","uuid":"u1"} leads to
        // onData({"key":"k","value":<stored text>,"uuid":"u1"}). When nothing is stored, value is
        // null and fastjson's default output leaves the key out.
        String key = getValue(jsonStr, "key");
        String uuid = getValue(jsonStr, "uuid");
        //本地获取
        String localValue = Storage.getInstance().getH5Content(key);
        MLog.e(TAG, "本地已有：" + localValue);
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("value", localValue);
        object.put("uuid", uuid);
        appCallJs("onData", object);
    }

    /**
     * 选择离职人员
     */
    @JavascriptInterface
    public void getLeavers(){
        // Repeated calls within the double-click window are dropped. The result comes back to the
        // activity under request code 280, and onGetLeavers is the method that sends an empId to
        // the page.
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        MLog.e("离职人员选择");
        ARouter.getInstance().build("/contacts/PeopleOrganizationInsideActivity")
                .withInt("tag", 3)
                .withString("title", "选择人员")
                .navigation(activity,280);
    }

    @JavascriptInterface
    public void getMapLocation(String params) {
        // The bundle is filled only when address, lat and lon are all present. Otherwise the
        // picker opens with an empty bundle. The picked point comes back as event -1186 in
        // onEvent.
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(params)) {
            JSONObject paramsObj = JSON.parseObject(params);
            String address = paramsObj.getString("address");
            String lat = paramsObj.getString("lat");
            String lon = paramsObj.getString("lon");
            if (!StringUtils.isEmpty(address) && !StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lon)) {
                bundle.putDouble("lat", Double.parseDouble(lat));
                bundle.putDouble("lon", Double.parseDouble(lon));
                bundle.putString("address", address);
            }
        }
        ProjectAddressActivity.start(activity, bundle);
    }

    @JavascriptInterface
    public void getNativeResult(String jsonStr) {
        MLog.e("getNativeResult:" + jsonStr);

        // Parsing and dispatch both happen on the UI thread. The uuid is stored first so
        // onGetNativeResult can tag the later answer. It shares the same uuid field as the photo
        // and file requests, so a newer request replaces it.
        runOnUiThread(() -> {
            HybridEntity hybridEntity = JSON.parseObject(jsonStr, HybridEntity.class);
            HybridImpl.this.uuid = hybridEntity.getUuid();
            String type = StrUtil.getDefaultValue(hybridEntity.getType());
            final Object data = hybridEntity.getData();
            // Opens the org tree with request code 136. Any type ending in "Ocr", including the
            // three named ones, goes to the host's OCR camera, and the host must be a
            // HybridWebViewActivity for that cast.
            if (TextUtils.equals(type, "selectOrg")) {
                ARouter.getInstance().build("/contacts/OrgTreeSelectActivity")
                        .navigation(activity, 136);
            } else if (TextUtils.equals(type, "idCardOcr") || TextUtils.equals(type, "bankCardOcr")
                    || TextUtils.equals(type, "driverOcr") || type.endsWith("Ocr")) {
                ((HybridWebViewActivity) activity).takeOCRCamera(type);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void goBack() {
        // Sets isClearAll before going back, so when this page is destroyed onDestory also removes
        // list entries with the same router name.
        HybridConsts.isClearAll = true;
        runOnUiThread(() -> nativeListener.onBackPressed(true));
    }

    @Override
    @JavascriptInterface
    public void goLogin() {
        ARouter.getInstance().build("/home/loginActivity")
                .navigation(activity);
    }

    @Override
    @JavascriptInterface
    public void mapNav(String params) {
        MLog.e("===跳转到地图吧===" + params);
        if (StringUtils.isEmpty(params)) {
            return;
        }
        try {
            // Expects {"data":{"lat":..,"lon":..,"address":..}}. All three fields are required,
            // and any parse or missing-field case simply returns.
            WebMapNavBean webMapNavBean = GsonUtils.fromJson(params, WebMapNavBean.class);
            if (webMapNavBean == null) {
                return;
            }
            final WebMapNavBean.WebMapNavDataBean data = webMapNavBean.getData();
            if (data == null) {
                return;
            }
            String lat = data.getLat();
            String lon = data.getLon();
            String address = data.getAddress();
            if (StringUtils.isEmpty(lat) || StringUtils.isEmpty(lon) || StringUtils.isEmpty(address)) {
                return;
            }
            // Posted to the UI thread because goMapNav builds and shows a dialog.
            runOnUiThread(() -> goMapNav(lat, lon, address));
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void h5CallNative(String params){
        MLog.e("===H5CallNative===" + params);
        if (StringUtils.isEmpty(params) && activity != null && !activity.isFinishing()) {
            return;
        }
        // Parsed with a TypeReference so data becomes a typed H5CallNativeBean. data.type picks
        // the action: "contactsAndPhone" opens the create-contact dialog, and "getLocation" asks
        // the host, which must be a HybridWebViewActivity. Any other type does nothing.
        HybridEntity<H5CallNativeBean> h5CallNativeBeanHybridEntity = JSON.parseObject(params, new TypeReference<HybridEntity<H5CallNativeBean>>() {
        });
        if(h5CallNativeBeanHybridEntity == null){
            return;
        }
        final H5CallNativeBean data = h5CallNativeBeanHybridEntity.getData();
        if(data != null){
            String type = data.getType();
            if(TextUtils.equals(type,"contactsAndPhone")){
                new ContactsBizUtils().showCreateContactsDialog(activity, data.getRealName(), data.getPhotoUrl(), data.getPhone());
            }else if(TextUtils.equals(type,"getLocation")){
                ((HybridWebViewActivity) activity).getLocation();
            }
        }
        MLog.e("得到数据字段：：："+data);
    }

    @Override
    @JavascriptInterface
    public void handleEvent(String params) {
        // The raw params go to the event screen as the h5Item string with tag 2. Separately,
        // onEvents passes a "bus_handle_event_success" event's HybridEntity to
        // hybridListener.onHandleEvent.
        ARouter.getInstance().build("/home/newTheirEventActivity")
                .withInt("tag", 2)
                .withString("h5Item", params)
                .navigation(activity);
    }

    @Override
    @JavascriptInterface
    public void log(String params) {
        Log.e("InJavaScriptLocalObj", params);
    }

    @JavascriptInterface
    public void nativeVC(String params) {
        MLog.e("HybridImpl", "nativeVC:::" + params);
        if (TextUtils.isEmpty(params)) {
            return;
        }
        try {
            // Expects {"url":"<route path>","data":{...}}. A missing or empty url stops here. Any
            // exception, such as url not being a string, is swallowed and no navigation happens.
            HashMap hashMap = JSON.parseObject(params, HashMap.class);
            if (hashMap == null || hashMap.size() <= 0) {
                return;
            }
            String url = null;
            if (hashMap.containsKey("url")) {
                url = (String) hashMap.get("url");
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Postcard postcard = ARouter.getInstance().build(url);
            // Only Integer, Boolean, Double and String values become extras, and empty values are
            // skipped. fastjson turns decimals into BigDecimal and large integers into Long, so
            // {"n":1.5} or {"n":10000000000} add no extra.
            if (hashMap.containsKey("data")) {
                Object data = hashMap.get("data");
                if (data instanceof Map) {
                    Map dataMap = (Map) data;
                    if (dataMap.size() > 0) {
                        Set<Map.Entry<String, Object>> entries = dataMap.entrySet();
                        for (Iterator<Map.Entry<String, Object>> iterator = entries.iterator(); iterator.hasNext(); ) {
                            Map.Entry<String, Object> entry = iterator.next();
                            Object entryValue = entry.getValue();
                            String entryKey = entry.getKey();
                            if (!TextUtils.isEmpty(entryKey) && ObjectUtils.isNotEmpty(entryValue)) {
                                if (entryValue instanceof Integer) {
                                    postcard.withInt(entryKey, (int) entryValue);
                                } else if (entryValue instanceof Boolean) {
                                    postcard.withBoolean(entryKey, (boolean) entryValue);
                                } else if (entryValue instanceof Double) {
                                    postcard.withDouble(entryKey, (double) entryValue);
                                } else if (entryValue instanceof String) {
                                    postcard.withString(entryKey, (String) entryValue);
                                }
                            }

                        }
                    }
                }
            }
            postcard.navigation(activity);
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void pushExternalLink(String params) {
        if (TextUtils.isEmpty(params)) return;
        String isTitle = getValue(params, "isTitle");
        String isConfig = getValue(params, "isConfig");
        String url = getValue(params, "url");
        // 本应用服务器的页面留在带原生桥的 WebView 里，外部地址交给系统浏览器打开
        runOnUiThread(() -> {
            if (WebViewUtils.isHostUrl(url)) {
                webView.loadUrl(url);
            } else {
                // startActivity throws when no app can handle the parsed URI. The error is only
                // printed, and the page stays as it is.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClickLeft() {
        // Calls the page's onClickLeft function with no arguments.
        appCallJs("onClickLeft", null);
    }

    @Override
    public void onDestory() {
        // Clears registered actions first, so no more onEventBus calls reach this page.
        actionList.clear();
        MLog.e(TAG,"push路由过来了HybridConsts进行烧毁:"+routerName+",isClearAll:"+HybridConsts.isClearAll);
        // Pruning runs only when isClearAll is true. goBack and pop set it to true, and stackPop
        // sets it to false so its own removals are not repeated here.
        if(CollectionUtils.isNotEmpty(HybridConsts.activities) && HybridConsts.isClearAll){
            // Walks from the end so that removing by index does not skip entries. With routerName
            // {"name":"x"} and the list [A(x), B(y), C(x)], C and then A are removed, leaving [B].
            for (int size = HybridConsts.activities.size(),i = size-1;i >= 0;i--) {
                ActivityEntiry next = HybridConsts.activities.get(i);
                if(!TextUtils.isEmpty(routerName)){
                    String name = getValue(routerName, "name");
                    // For "selectPeople", it finishes and removes the last entry if that entry is
                    // tagged, then returns at once. That return skips the two statements at the
                    // end of the method, so this page's own entry is removed only if it was that
                    // last entry.
                    if(TextUtils.equals(name,"selectPeople")){
                        final LinkedList<ActivityEntiry> activities = HybridConsts.activities;
                        final ActivityEntiry activityEntiry = activities.get(activities.size() - 1);
                        if(activityEntiry.activityTag){
                            activityEntiry.activity.finish();
                            HybridConsts.activities.remove(activityEntiry);
                        }
                        return;
                    }
                    if(TextUtils.equals(name,next.routerName)){
                        HybridConsts.activities.remove(i);
                    }
                }
            }
        }
        // Removes the first entry equal to this page's entry. If the loop above already removed
        // it, this does nothing.
        HybridConsts.activities.remove(activityEntiry);
        actionList = null;
    }

    @Override
    public void onEvent(AnyEventType event) {
        if (event == null)
            return;
        // Integer codes from the app event bus. Any code not listed here is ignored.
        switch (event.getEventCode()) {
            case -1209:
                MLog.e(TAG,"===接收到了转安全事件成功后关闭当前界面==="+hybridListener);
                //接受完event事件后，关闭当前界面
                if(CollectionUtils.isNotEmpty(HybridConsts.activities)){
                    for (int size = HybridConsts.activities.size(),i = size-1;i >= 0;i--) {
                        ActivityEntiry next = HybridConsts.activities.get(i);
                        MLog.e(TAG,"关闭的界面：：："+next.routerName);
                        if(next.activityTag){
                            next.activity.finish();
                        }
                    }
                }
                break;

            //选择OA审批人回调
            case -1218:
                Object anyData = event.getAnyData();
                // Only a GetReportOrgTreeBean payload is handled. Its code and text go to the
                // page's onPushPeopleOrganization as userCode and realName.
                if(anyData instanceof GetReportOrgTreeBean){
                    GetReportOrgTreeBean treeBean = (GetReportOrgTreeBean) anyData;
                    JSONObject object = new JSONObject();
                    object.put("userCode", treeBean.getCode());
                    object.put("realName", treeBean.getText());
                    MLog.e(TAG, "OA审批人回调给H5：" + object.toJSONString());
                    appCallJs("onPushPeopleOrganization", object);
                }
                break;

            //拍照完成，进行识别
            case -1158:
                // The payload must be a String file path. An empty path, or a path whose file does
                // not exist, shows a toast and returns instead of breaking.
                String taskPath = (String) event.getAnyData();
                if (TextUtils.isEmpty(taskPath) || !new File(taskPath).exists()) {
                    ToastUtils.show("拍照图片未生成");
                    return;
                }
                if (activity instanceof HybridWebViewActivity) {
                    ((HybridWebViewActivity) activity).takeOcrCamera(taskPath);
                }
                break;

            //地图选点返回
            case -1186:
                // The payload is used without a null check, so whoever posts this event must send
                // a LoactionBean. Its address, lat and lon go to the page's setMapLocation.
                LoactionBean loactionBean = (LoactionBean) event.getAnyData();
                JSONObject object = new JSONObject();
                object.put("address", loactionBean.getTvAddress());
                object.put("lat", loactionBean.getLat());
                object.put("lon", loactionBean.getLon());
                appCallJs("setMapLocation", object);
                break;

            //选择照片
            case -1185:
                Object anyData2 = event.getAnyData();

                // The payload goes unchanged to hybridListener.onSelectPhoto, which requires it to
                // be a HybridEntity.
                hybridListener.onSelectPhoto((HybridEntity) anyData2);
                break;
            case -1259:
                Object anyData3 = event.getAnyData();
                // Any non-empty payload is wrapped as {"changePagePosition":payload} for the page.
                if(ObjectUtils.isNotEmpty(anyData3)){
                    JSONObject object1 = new JSONObject();
                    object1.put("changePagePosition",anyData3);
                    appCallJs("onChangePagePosition", object1);
                }
                break;
            //学习id回调
            case -1303:
                // The payload must be a String. An empty id returns before the page's getStudyId
                // is called.
                String studyId = (String) event.getAnyData();
                if (StringUtils.isEmpty(studyId)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("studyId", studyId);
                appCallJs("getStudyId", jsonObject);
                break;
        }
    }

    @Override
    public void onEvents(AnyEventTypes eventTypes) {
        if (eventTypes == null)
            return;
        Object anyData = null;
        // The two fixed codes are checked before actionList. So a page that registers either name
        // through registBus never gets it through onEventBus; it goes to hybridListener instead.
        String eventCode = eventTypes.getEventCode();
        if ("TYPE_EXA".equals(eventCode)) {
            anyData = eventTypes.getAnyData();
            HybridEntity hybridEntity = (HybridEntity) anyData;
            MLog.e("Hy","============到这里接收来了===============");
            hybridListener.onTakePhoto(hybridEntity);
        } else if("bus_handle_event_success".equals(eventCode)){
            anyData = eventTypes.getAnyData();
            HybridEntity hybridEntity = (HybridEntity) anyData;
            hybridListener.onHandleEvent(hybridEntity);
        } else if (this.actionList.contains(eventCode)) {
            // Forwards a registered code to the page. After registBus({"action":"refreshList"}),
            // an event "refreshList" with payload "1" calls
            // onEventBus({"action":"refreshList","data":"1"}). The JSON string is inserted into
            // the script as it is.
            anyData = eventTypes.getAnyData();

            JSONObject obj = new JSONObject();
            obj.put("action", eventCode);
            obj.put("data", anyData);

            //回调 H5 数据
            appCallJs("onEventBus", JSON.toJSONString(obj));
        }
        //接收传递过来的自定义刷新
        if(TextUtils.equals("onPushVC",eventCode)){
            // This check is separate from the chain above. If a page also registered "onPushVC",
            // it receives both an onEventBus call and this onPushVC call. Only OnPushVCBean
            // payloads are forwarded.
            anyData = eventTypes.getAnyData();
            if(anyData instanceof OnPushVCBean){
                OnPushVCBean onPushVCBean = (OnPushVCBean) anyData;
                MLog.e(TAG,"接收到的刷新参数："+onPushVCBean);
                String beanStr = JSON.toJSONString(onPushVCBean);
                appCallJs("onPushVC", beanStr);
            }
        }

    }

    /**
     * Sends {"empId":...} to the page's onGetLeavers. This is the answer side of getLeavers.
     */
    public void onGetLeavers(String empId) {
        JSONObject obj = new JSONObject();
        obj.put("empId", empId);

        appCallJs("onGetLeavers", obj);
    }

    /**
     * Wraps the raw string as data, tagged with the uuid of the most recent request. Only one
     * pending uuid is kept, so a newer selectPhoto, selectFile, takePhoto or getNativeResult call
     * replaces it.
     */
    public void onGetNativeResult(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            HybridEntity entity = new HybridEntity();
            entity.setUuid(uuid);
            entity.setData(jsonStr);
            MLog.e(TAG, "entity::::" + entity);
            appCallJs("onGetNativeResult", entity);
        }
    }

    public void onScan(String code) {
        // Sends nothing unless scan() stored a uuid. The value is not cleared afterwards, so later
        // codes reuse the same uuid.
        if (TextUtils.isEmpty(scanUUID)) {
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("uuid", scanUUID);
        obj.put("code", code);

        appCallJs("onScan", obj);
    }

    /**
     * An empty or null list sends nothing. Otherwise the uploads are sent as data, tagged with the
     * shared uuid.
     */
    public void onSelectFile(List<UploadBean> files) {
        if (CollectionUtils.isEmpty(files)) {
            return;
        }
        HybridEntity entity = new HybridEntity();
        entity.setUuid(uuid);
        entity.setData(files);
        appCallJs("onSelectFile", entity);
    }

    /**
     * Keeps only url and id from each upload. For example, two uploads become
     * onSelectPhoto({"uuid":..,"data":[{url,id},{url,id}]}).
     */
    public void onSelectPhoto(List<UploadBean> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        //所有照片
        List<GroupPhotoDetailBean.PhotoListBean> types = new ArrayList<>();
        for (UploadBean uploadBean : list) {
            GroupPhotoDetailBean.PhotoListBean photoListBean = new GroupPhotoDetailBean.PhotoListBean();
            photoListBean.setUrl(uploadBean.getUrl());
            photoListBean.setId(uploadBean.getId());
            types.add(photoListBean);
        }
        HybridEntity entity = new HybridEntity();
        entity.setUuid(uuid);
        entity.setData(types);
        MLog.e(TAG, "将图片发给web了");
        appCallJs("onSelectPhoto", entity);
    }

    /**
     * Does not call the page directly. It wraps the list in a HybridImageEntity with the saved
     * uuid and hands it to hybridListener.onTakePhoto.
     */
    public void onTakeSystemPhoto(List<UploadBean> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        HybridImageEntity bean = new HybridImageEntity();
        bean.setUploadBeanList(list);
        HybridEntity hybridEntity = new HybridEntity(this.uuid, bean);
        hybridListener.onTakePhoto(hybridEntity);
    }

    @Override
    @JavascriptInterface
    public void pop(String params) {
        MLog.e(TAG, "======pop======" + params);
        // Setting isClearAll lets the onDestory of each page finished below also remove entries
        // with matching names.
        HybridConsts.isClearAll = true;
        String name = getValue(params, "name");
        final String defaultUrl = getValue(params, "defaultUrl");
        // The outer loop finds the oldest entry named name. The inner loop walks from the newest
        // entry toward it, finishing tagged pages, and stops at the newest entry with that name.
        // With [L(list), D(detail), E(edit)] and name "list", E and D are finished and L stays. A
        // target named "writeReport" is finished as well.
        if(CollectionUtils.isNotEmpty(HybridConsts.activities)){
            for(int i = 0;i < HybridConsts.activities.size();i++){
                ActivityEntiry activityEntiry = HybridConsts.activities.get(i);
                if(activityEntiry != null && TextUtils.equals(name,activityEntiry.routerName)){
                    for(int j = HybridConsts.activities.size() - 1;j >= 0 ;j--){
                        ActivityEntiry fatherEntiry = HybridConsts.activities.get(j);
                        if(fatherEntiry != null){
                            if(TextUtils.equals(name,fatherEntiry.routerName)){
                                if(TextUtils.equals(fatherEntiry.routerName,"writeReport")){
                                    if(fatherEntiry.activityTag){
                                        //表示把最后写日志的界面关闭了
                                        fatherEntiry.activity.finish();
                                    }
                                }
                                return;
                            }else {
                                if(fatherEntiry.activityTag){
                                    fatherEntiry.activity.finish();
                                }
                            }
                        }
                    }
                    return;
                }
            }
        }
        // When no entry has that name, no page is closed and this page loads defaultUrl in place.
        runOnUiThread(() -> webView.loadUrl(defaultUrl));
    }

    @Override
    @JavascriptInterface
    public void postBus(String params) {
        MLog.e(TAG, "postBus: " + params);
        // data is expected to be Base64 (no line wrapping) of UTF-8 JSON. If it decodes to a
        // PostBusBean whose module is "dailyReport", the action is posted with "dailyReport" and
        // handling stops. A decode failure is printed, and handling falls through to the action
        // checks.
        String action = getValue(params, "action");
        String data = getValue(params, "data");
        if(!TextUtils.isEmpty(data)){
            try{
                byte[] decode = Base64.decode(data, Base64.NO_WRAP);
                String _data = new String(decode, "utf-8");
                MLog.e("_data:"+_data);
                if(!TextUtils.isEmpty(_data)){
                    PostBusBean postBusBean = GsonUtils.fromJson(_data, PostBusBean.class);
                    if(postBusBean != null){
                        if(TextUtils.equals(postBusBean.getModule(),"dailyReport")){
                            EventBusUtils.post(action, "dailyReport");
                            return;
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // "goList" runs goBack, which sets isClearAll and presses back. "JUMP_STATISTICAL" posts a
        // fixed event.
        if(TextUtils.equals(action,"goList")){
            goBack();
            return;
        }else if(TextUtils.equals(action,"JUMP_STATISTICAL")){
            EventBusUtils.post("goPersonStatistics");
            return;
        }else if(TextUtils.equals(action,"RH_PERSONNEL_CHANGE")){
            // The "SELECT_ORG" test that follows is a separate if. So for "RH_PERSONNEL_CHANGE",
            // -1157 is posted and then the else branch also posts the action with its data.
            EventBusUtils.post(-1157,"");
        }if(TextUtils.equals(action,"SELECT_ORG")){
            // Finishes every listed page, whether tagged or not. Any other action is posted with
            // the original, still-encoded data string.
            if (CollectionUtils.isNotEmpty(HybridConsts.activities)) {
                for (int size = HybridConsts.activities.size(), i = 0; i < size; i++) {
                    ActivityEntiry activityEntiry = HybridConsts.activities.get(i);
                    activityEntiry.activity.finish();
                }
            }
        }else {
            EventBusUtils.post(action, data);
        }
    }

    @Override
    @JavascriptInterface
    public void previewImage(String params) {
        MLog.e(TAG,"点击进入预览：：："+params);
        // Expects {"data":{"position":n,"imageList":[...],"watermark":..}}. data and imageList are
        // used without checks, so both must be present.
        HybridEntity<HybridPreviewImageEntity> previewImageEntityHybridEntity = JSON.parseObject(params, new TypeReference<HybridEntity<HybridPreviewImageEntity>>() {
        });
        final HybridPreviewImageEntity previewImageEntity = previewImageEntityHybridEntity.getData();
        int position = previewImageEntity.getPosition();
        final List<String> imageList = previewImageEntity.getImageList();
        final List<LocalMedia> previewList = new ArrayList<>();
        for (String imageStr : imageList) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(imageStr);
            previewList.add(localMedia);
        }
        // The dialog is built on the UI thread. A watermark is drawn only when the page sends
        // non-empty watermark text.
        runOnUiThread(() -> {
            CommonImageDialog commonImageDialog = new CommonImageDialog(activity, previewList, position);
            final String watermark = previewImageEntity.getWatermark();
            if(!TextUtils.isEmpty(watermark)){
                commonImageDialog.setShowWaterView(true).setWaterStr(watermark);
            }
            commonImageDialog.show();
        });
    }

    @Override
    @JavascriptInterface
    public void push(String params) {
        MLog.e(TAG, "push路由过来了:" + params);
        if (TextUtils.isEmpty(params)) {
            return;
        }
        MLog.e(TAG, "push路由过来了aRouterMaps:" + aRouterMaps);
        // One fixed rules page opens in a plain WebViewActivity titled "统计规则" instead of a new
        // hybrid page, and handling stops there.
        final String url = StrUtil.getDefaultValue(getValue(params, "url"));
        if(url.contains("https://service.example/fssystem/carhouse/rule/attendanceStatisticsRules.html")){
            final Bundle bundle = new Bundle();
            bundle.putString("title", "统计规则");
            bundle.putString("toUrl", "https://service.example/fssystem/carhouse/rule/attendanceStatisticsRules.html");
            if(activity != null){
                Intent intent = new Intent(activity,WebViewActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
            return;
        }

        // Any other url opens a new HybridWebViewActivity with the same aRouterMaps. The url is
        // read again here without the default value.
        HybridWebViewActivity.starts(activity, getValue(params, "url"), aRouterMaps);
    }

    @Override
    @JavascriptInterface
    public void pushFileVC(String params) {
        runOnUiThread(() -> {
            // The empty check runs inside the UI runnable so the toast is shown on the UI thread.
            if (StringUtils.isEmpty(params)) {
                ToastUtils.show("文件路径为空，请联系管理员");
                return;
            }
            String url = getValue(params, "url");
            FunctionRouterHelper.goExcelToWeb(activity, url, "");
        });
    }

    @Override
    @JavascriptInterface
    public void pushPeopleOrganization(String params) {
        String type = getValue(params,"type");
        MLog.e(TAG,"选择OA审批人：：："+params);
        // Opens the staff picker with tag 3. A choice posted as event -1218 with a
        // GetReportOrgTreeBean is sent to the page by onEvent.
        ARouter.getInstance().build("/contacts/PeopleOrganizationInsideActivity")
                .withInt("tag", 3)
                .withString("title", "在职员工")
                .navigation(activity);
    }

    @JavascriptInterface
    public void refreshPreVC(String params) {
        MLog.e(TAG, "===发送列表刷新===" + params);
        // Posts event -1206 with no payload. params are only logged.
        EventBusUtils.post(-1206);
    }

    @Override
    @JavascriptInterface
    public void registBus(String params) {
        // The set ignores duplicates. A missing action adds null, which onEvents never matches
        // because event codes are compared by value.
        String action = getValue(params, "action");
        actionList.add(action);
        Log.d(TAG, "registBus: " + action);
    }

    @Override
    @JavascriptInterface
    public void replace(String params) {
        // Loads the new url in the same WebView, so no new page entry is added to the shared list.
        runOnUiThread(() -> {
            String url = getValue(params, "url");
            webView.loadUrl(url);
        });
    }


    @Override
    @JavascriptInterface
    public void setAppVersion(String params) {
        Log.e(TAG, "setAppVersion: " + params);
        // Parsing and the SPUtils write run on a new thread for each call, off both the bridge
        // thread and the UI thread.
        new Thread(() -> {
            VersionBean version = JSON.parseObject(params, VersionBean.class);

            SPUtils.getInstance().put(version.getKey(), version.getCode());
        }).start();
    }

    @Override
    @JavascriptInterface
    public void setData(String params) {
        MLog.e(TAG, "本地存储：" + params);
        // Saved under key for getData to read back later. A nested JSON value is stored as its
        // JSON text.
        String key = getValue(params, "key");
        String value = getValue(params, "value");
        //本地存储
        Storage.getInstance().saveH5Content(key, value);
    }

    @Override
    @JavascriptInterface
    public void setIsBack(String params) {
        // A missing or non-integer isBack becomes 0 through getIntValue.
        int anInt = getIntValue(params, "isBack");
        runOnUiThread(() -> nativeListener.setIsBack(anInt));
    }

    /**
     * The string is inserted into the script as it is, so it must be JSON text.
     */
    public void setLocation(String params) {
        if (!TextUtils.isEmpty(params)) {
            appCallJs("setLocation", params);
        }
    }

    @Override
    public void setNativeListener(HybridNativeListener nativeListener) {
        this.nativeListener = nativeListener;
    }

    @JavascriptInterface
    public void getLocation(){
        // Reads the last stored location from SPUtils. The address falls back to a placeholder
        // text when none is stored.
        String locationAddress = SPUtils.getInstance().getString("locationaddress", "未获取到地址...");
        String locationLatitude = SPUtils.getInstance().getString("locationLatitude");
        String locationLongitude = SPUtils.getInstance().getString("locationLongitude");
        Map<String,Object> map = new HashMap<>();
        map.put("lat",locationLatitude);
        map.put("lon",locationLongitude);
        map.put("address",locationAddress);
        // Turned into JSON with Gson and passed as a string, so appCallJs inserts it unchanged as
        // the setLocation argument.
        String s = GsonUtils.toJson(map);
        MLog.e("===============setLocation==============="+s);
        appCallJs("setLocation", s);
    }

    @Override
    @JavascriptInterface
    public void toast(String jsonStr){
        String msg = getValue(jsonStr, "msg");
        // An empty msg shows nothing. The toast is posted to the UI thread.
        int duration = getIntValue(jsonStr, "duration");
        MLog.e(TAG,"toast::::msg:"+msg+",duration::::"+duration);
        if(TextUtils.isEmpty(msg)){
            return;
        }
        runOnUiThread(()-> ToastUtils.show(msg));
    }

    /**
     * The single pending-request id shared by getNativeResult, selectPhoto, selectFile and the
     * camera paths of takePhoto. The onGetNativeResult, onSelectFile, onSelectPhoto and
     * onTakeSystemPhoto answers read it, so only the latest request can be answered.
     */
    private String uuid;

    @Override
    @JavascriptInterface
    public void selectPhoto(String params) {
        MLog.e(TAG, "selectPhoto===========" + params);
        final HybridEntity hybridEntity = JSON.parseObject(params, HybridEntity.class);
        // data is cast to a JSONObject, so selectPhoto requires an object in the data field. A
        // non-empty moduleType is passed to a HybridWebViewActivity host.
        final JSONObject jsonObject = (JSONObject) (hybridEntity.getData());
        final String moduleType = jsonObject.getString("moduleType");
        MLog.e(TAG,"===selectPhoto=moduleType=="+moduleType);
        if(!StringUtils.isEmpty(moduleType)){
            if(activity instanceof HybridWebViewActivity){
                ((HybridWebViewActivity)activity).setModuleType(moduleType);
            }
        }
        // "watermark" opens the photo detail screen with today's date as yyyy-MM-dd and the
        // request uuid as an extra. It leaves the uuid field unchanged and swallows navigation
        // errors.
        if(TextUtils.equals(hybridEntity.getType(),"watermark")){
            runOnUiThread(() -> {
                try{
                    ARouter.getInstance().build("/home/photoDetailActivity")
                            .withString("source", "h5")
                            .withString("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                            .withString("uuid", hybridEntity.getUuid())
                            .withString("groupId",jsonObject.getString("groupId"))
                            .withInt("tag",1)
                            .navigation(activity);
                }catch (Exception e){
                }
            });
        }else if(TextUtils.equals(hybridEntity.getType(),"watersafe")){
            uuid = hybridEntity.getUuid();
            if (TextUtils.isEmpty(uuid)) {
                return;
            }
            // getInteger returns an Integer that is unboxed here, so max must be present. A value
            // of 0 or below does nothing.
            final int max = jsonObject.getInteger("max");
            if(max <= 0){
                return;
            }
            MLog.e(TAG,"===selectPhoto= max=="+max);
            // The image selector opens only after camera permission is granted, with request code
            // 0x58.
            PermissionUtil.requestPermission(activity, activity.getResources().getString(R.string.permission_camera), () -> {
                ImageSelectorActivity.start(activity, max, 1, false, true, true, 0x58);
            }, PermissionData.Group.CAMERA);
        }else if(TextUtils.equals(hybridEntity.getType(),"uploadFileQuality")){
            uuid = hybridEntity.getUuid();
            if (TextUtils.isEmpty(uuid)) {
                return;
            }
            final int max = jsonObject.getInteger("max");
            if(max <= 0){
                return;
            }
            MLog.e(TAG,"===selectPhoto= max=="+max);
            final String entryWater = jsonObject.getString("entryWater");
            final String userName = jsonObject.getString("userName");
            final String uploadUrl = jsonObject.getString("uploadUrl");
            ((HybridWebViewActivity)activity).setEntryWater(entryWater,userName);
            PermissionUtil.requestPermission(activity, activity.getResources().getString(R.string.permission_camera), () -> {
                // The request code is chosen in order: entryWater "1" gives 0x5b, otherwise an
                // empty uploadUrl gives 0x59, otherwise 0x5c. For example, entryWater "0" with
                // uploadUrl "" gives 0x59.
                ImageSelectorActivity.start(activity, max, 1, false, true, true, TextUtils.equals(entryWater,"1") ?
                        0x5b:(TextUtils.isEmpty(uploadUrl)? 0x59:0x5c));
            }, PermissionData.Group.CAMERA);
        }else if(TextUtils.equals(hybridEntity.getType(),"appphoto")){
            uuid = hybridEntity.getUuid();
            if (TextUtils.isEmpty(uuid)) {
                return;
            }
            final int max = jsonObject.getInteger("max");
            if(max <= 0){
                return;
            }
            // Types "3", "7" and "8" are passed on as they are, and any other value, missing
            // included, opens the list as type 5. No permission is requested on this path.
            final String photoType = jsonObject.getString("type");
            if(StringUtils.equals(photoType,"3")){
                ARouter.getInstance().build("/home/pictureListActivity").withInt("type",3).withInt("max",max).navigation(activity);
            }else if(StringUtils.equals(photoType,"7")){
                ARouter.getInstance().build("/home/pictureListActivity").withInt("type",7).withInt("max",max).navigation(activity);
            }else if(StringUtils.equals(photoType,"8")){
                ARouter.getInstance().build("/home/pictureListActivity").withInt("type",8).withInt("max",max).navigation(activity);
            }else {
                ARouter.getInstance().build("/home/pictureListActivity").withInt("type",5).withInt("max",max).navigation(activity);
            }
        }
    }

    @JavascriptInterface
    public void selectFile(String params) {
        MLog.e(TAG, "选择文件selectFile:" + params);
        try{
            // The uuid is stored before the permission prompt, so the later onSelectFile answer
            // uses it. The outer catch covers only parsing, because the picker code runs later on
            // the UI thread.
            HybridEntity<SelectPhotoBean> hybridEntity = JSON.parseObject(params, new TypeReference<HybridEntity<SelectPhotoBean>>() {
            });
            uuid = hybridEntity.getUuid();
            final SelectPhotoBean data = hybridEntity.getData();
            runOnUiThread(() -> {
                PermissionUtil.requestPermission(activity,"需要开启SD卡读取权限完成选取图片或者文件上传", () -> {
                            try {
                                // A non-zero formatType allows any MIME type under request code
                                // 4134. A zero formatType or missing data limits the picker to PDF
                                // under 4132.
                                final String type = data != null && data.getFormatType() != 0 ? "*/*" : "application/pdf";//选择文件的类型
                                final int startCode = data != null && data.getFormatType() != 0 ? 4134 : 4132;
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType(type);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                // Errors from starting the chooser show a toast instead of leaving
                                // the page without feedback.
                                activity.startActivityForResult(Intent.createChooser(intent,"需要选择文件"), startCode);
                            } catch (Exception e){
                                ToastUtils.show("您没有安装任何可识别的文件管理软件");
                            }
                        },
                        PermissionData.Group.STORAGE);

            });
        } catch (Exception e){
            ToastUtils.show("选择文件异常,请联系管理员");
        }

    }

    @Override
    @JavascriptInterface
    public void setRightText(String params) {
        String rightText = getValue(params, "rightText");
        runOnUiThread(() -> {
            // Empty text hides the whole right container and leaves the listener in place.
            if (StringUtils.isEmpty(rightText)) {
                if (linRight != null) {
                    linRight.setVisibility(View.GONE);
                }
            } else {
                if (tvRight != null) {
                    tvRight.setText(rightText);
                    // Only the label "统计" gets a left icon, 17 px padding and an underline.
                    if(TextUtils.equals(rightText,"统计")){
                        Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), R.mipmap.common_ic_statistics);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        //设置图片与文字的间距
                        tvRight.setCompoundDrawablePadding(17);
                        tvRight.setCompoundDrawables(drawable, null, null, null);//只放置左边
                        //加下划线
                        Paint paint = tvRight.getPaint();
                        // setFlags replaces all paint flags, which clears anti-aliasing, so the
                        // next line turns it back on.
                        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        paint.setAntiAlias(true);//抗锯齿
                    }
                }
                if (linRight != null) {
                    linRight.setVisibility(View.VISIBLE);
                    // The listener is set again on every call. A tap calls the page's onClickRight
                    // with no arguments.
                    linRight.setOnClickListener(view -> appCallJs("onClickRight", null));
                }
            }
        });

    }

    @Override
    @JavascriptInterface
    public void setRouterName(String params) {
        String name = getValue(params, "name");
        MLog.e(TAG,"setRouterName：：：："+name);
        // The entry keeps only the plain name, which pop and onDestory compare. The field keeps
        // the full JSON, so {"name":"writeReport"} is stored both ways.
        activityEntiry.routerName = name;
        this.routerName = params;
    }

    @Override
    @JavascriptInterface
    public void setTitle(String params) {
        String title = getValue(params, "title");
        runOnUiThread(() -> {
            // A null toolbar ignores the title.
            if (autoToolbar != null) {
                autoToolbar.setTitle(title);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void share(String params) {
        try {
            // A null result returns. Parse failures are swallowed, but the runnable below runs
            // later on the UI thread, outside this try.
            WebShareBean webShareBean = GsonUtils.fromJson(params, WebShareBean.class);
            if (webShareBean == null) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // type 1 opens the mini-program share dialog. Type 3 passes title, content and
                    // path (as the task id) to shareLcH5. Type 88 shares a captured image of the
                    // page. Anything else opens the generic ShareDialog.
                    final int type = webShareBean.getType();
                    MLog.e("==加班类型=="+type);
                    //小程序
                    if(type == 1){
                        new MinProgramShareDialog(activity, webShareBean.getTitle(), webShareBean.getContent(), webShareBean.getUrl(),webShareBean.getMiniprogramType(),webShareBean.getPath()).show();
                    }else if(type == 3) {
                        String title = webShareBean.getTitle();
                        String detailMsg = webShareBean.getContent();
                        String collectTaskId = webShareBean.getPath();
                        WeChatUtil.shareLcH5(activity,collectTaskId,title,detailMsg);
                    }else if(type == 88){
                        // Waits 500 ms on the UI thread, then captures the WebView as a bitmap. A
                        // null capture shares nothing.
                        SystemClock.sleep(500);
                        final Bitmap bitmap = ConvertUtils.view2Bitmap(webView);
                        MLog.e(TAG,"得到的图片0："+bitmap);
                        if(bitmap == null){
                            return;
                        }
                        // The target height is four fifths of the width. For example, a width of
                        // 1080 gives 864.
                        final Bitmap bitmap1 = WeChatUtil.drawWXMiniBitmap(bitmap, bitmap.getWidth(), (bitmap.getWidth() * 4)/5);
                        MLog.e(TAG,"裁剪后得到的图片宽："+bitmap1.getWidth()+",高:"+bitmap1.getHeight());
                        // The image is compressed by quality to at most 100 * 1024 = 102400 bytes.
                        // Passing true recycles the intermediate bitmap.
                        final byte[] bytes = ImageUtils.compressByQuality(bitmap1, 100 * 1024, true);
                        new MinProgramShareDialog(activity, webShareBean.getTitle(), webShareBean.getContent(), webShareBean.getUrl(),bytes,webShareBean.getMiniprogramType(),webShareBean.getPath()).show();
                    } else {
                        new ShareDialog(activity, webShareBean.getTitle(), webShareBean.getContent(), webShareBean.getUrl()).show();
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    public void setOrderCarNo(String data) {
        // data is inserted into the script as it is, so it must be JSON text, such as the Gson
        // output from getOrderCarNo.
        appCallJs("setOrderCarNo", data);
    }

    @JavascriptInterface
    public void getOrderCarNo(String vehicleId) {
        if(activity == null || activity.isFinishing()){
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    String vehId = null;
                    // Despite its name, the parameter is JSON text such as {"vehId":"12"}. Empty
                    // input opens the dialog with a null vehId, so no vehicle is preselected.
                    if(!TextUtils.isEmpty(vehicleId)){
                        JSONObject object = JSON.parseObject(vehicleId);
                        vehId = object.getString("vehId");
                    }
                    final SelectCarDialog dialog = new SelectCarDialog(activity,vehId);
                    // A null choice is ignored. A chosen vehicle is first posted as event -1245
                    // for native listeners and then sent to the page's setOrderCarNo.
                    dialog.setSelectCarDialogCallBack((GetUserBindVehBean bean) -> {
                        if(bean != null){
                            EventBusUtils.post(-1245, bean);
                            //获取到数据， 然后给 H5 回调
                            final String str = GsonUtils.toJson(bean);
                            if(!TextUtils.isEmpty(str)){
                                setOrderCarNo(str);
                            }
                        }
                    });
                    dialog.show();
                }catch (Exception e){

                }
            }
        });
    }
    /**
     * 打开APP内页
     *
     * @param params
     */
    @JavascriptInterface
    public void routerNativePage(String params) {
        MLog.e("===老的routerNativePage===" + params);
        if (TextUtils.isEmpty(params)) return;
        if (activity == null || activity.isFinishing()) return;
        //使用阿里的解析
        try {
            JSONObject object = JSON.parseObject(params);
            if (object != null) {
                String type = object.getString("type");
                String executionId = object.getString("executionId");
                // type picks the screen. "overtimeDetail" and "maintenanceOrderDetail" need
                // executionId, which they pass under different extra names (processInstanceId and
                // ordId). Unknown types open nothing.
                runOnUiThread(() -> {
                    //加班详情
                    if (TextUtils.equals(type, "overtimeDetail") && !TextUtils.isEmpty(executionId)) {
                        ARouter.getInstance().build("/home/overtimeDetailToActivity")
                                .withString("processInstanceId", executionId)
                                .navigation(activity);
                    } else if (TextUtils.equals(type, "trainVideo")){//掌上学院
                        MLog.e("===掌上学院数据===" + params);
                        String url = object.getString("fileUrl");
                        String studyId = object.getString("studyId");
                        String studyFileId = object.getString("studyFileId");
                        // A missing playProgress becomes 0 before it is passed on.
                        Long playProgress = object.getLong("playProgress");
                        ARouter.getInstance().build("/common/videoActivity")
                                .withString("toUrl", url)
                                .withString("studyId", studyId)
                                .withString("studyFileId", studyFileId).withBoolean("startVideo",true).withInt("videoTag", 1)
                                .withLong("playProgress", ObjectUtils.isEmpty(playProgress) ? 0 : playProgress)
                                .navigation(activity);
                    }else if(TextUtils.equals(type, "carTrack")){//轨迹回放
                        final String license = object.getString("license");
                        ARouter.getInstance().build("/contacts/carTrackActivityTo").withString("license",license).navigation(activity);
                    }else if(TextUtils.equals(type, "carDetail")){//车辆详情界面
                        final String vbiId = object.getString("vbiId");
                        ARouter.getInstance().build("/contacts/carDetailActivity").withString("vbiId",vbiId).navigation(activity);
                    }else if (TextUtils.equals(type, "maintenanceOrderDetail")  && !TextUtils.isEmpty(executionId)) {
                        //维修记录详情界面
                        String noOperate = object.getString("noOperate");
                        ARouter.getInstance().build("/home/maintenanceOrderDetailActivity")
                                .withString("ordId", executionId)
                                .withString("noOperate", noOperate)
                                .navigation(activity);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打开APP内页（参数为Base64编码）
     * @param params
     */
    @JavascriptInterface
    public void routerNativePageWithCode(String params) {
        MLog.e("===routerNativePageWithCode params===" + params);
        if (TextUtils.isEmpty(params)) return;
        if (activity == null || activity.isFinishing()) return;
        try {
            // params is Base64 (no line wrapping) of UTF-8 JSON such as
            // {"routerPath":"/a/b","params":{...}}. A decode or parse error is swallowed and
            // nothing opens.
            String decodeParams = new String(Base64.decode(params, Base64.NO_WRAP), StandardCharsets.UTF_8);

            JSONObject object = JSON.parseObject(decodeParams);
            if (object != null) {
                String routerPath = object.getString("routerPath");
                if (!TextUtils.isEmpty(routerPath)) {
                    Postcard postcard = ARouter.getInstance().build(routerPath);
                    //构建参数对象
                    JSONObject paramsJsonObject = object.getJSONObject("params");

                    if (paramsJsonObject != null) {
                        if (!paramsJsonObject.isEmpty()) {
                            // Each params entry becomes a typed extra through postcardWithData.
                            for (Map.Entry<String, Object> item : paramsJsonObject.entrySet()) {
                                postcardWithData(postcard, item.getKey(), item.getValue());
                            }
                        }
                    }

                    // This one route opens only after camera permission is granted. Every other
                    // route opens straight away.
                    if (TextUtils.equals(routerPath, "/common/CameraXKlmyActivity")) {
                        PermissionUtil.requestPermission(activity,
                                activity.getResources().getString(R.string.permission_camera),
                                () -> {
                                    postcard.navigation(activity);
                                },
                                PermissionData.Group.CAMERA);
                    } else {
                        postcard.navigation(activity);
                    }
                    return;
                }
            }
            // Without routerPath, the decoded text goes to routerNativePage's type switch. For
            // example, the Base64 of {"type":"carDetail","vbiId":"7"} opens the vehicle detail
            // screen.
            if(!TextUtils.isEmpty(decodeParams)){
                routerNativePage(decodeParams);
            }
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void scan(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        JSONObject object = JSON.parseObject(jsonStr);
        if (object == null) {
            return;
        }
        // Each call replaces the pending scan uuid. Without one, the scanner does not open, since
        // onScan could not answer.
        scanUUID = object.getString("uuid");
        if (TextUtils.isEmpty(scanUUID)) {
            return;
        }
        if (activity == null) return;
        Intent intent = new Intent(activity, CaptureActivity.class);
        // The scanner result comes back to the activity under request code 144. The page receives
        // the code only through onScan.
        activity.startActivityForResult(intent, 144);
    }

    @Override
    @JavascriptInterface
    public void showLoading() {
        runOnUiThread(() ->  {
            MLog.e(TAG, "========showLoading=========");
            // nativeListener must already be set.
            nativeListener.showLoading();
        });
    }

    @JavascriptInterface
    public void stackPop(String jsonStr) {
        MLog.e(TAG,"stackPop::::::"+jsonStr);
        if(TextUtils.isEmpty(jsonStr)){
            return;
        }
        // index is the number of pages to close, given as a string. A non-numeric value throws
        // inside the try and is only logged.
        final String index = getValue(jsonStr, "index");
        if (TextUtils.isEmpty(index)) {
            return;
        }

        try{
            if(CollectionUtils.isEmpty(HybridConsts.activities)){
                return;
            }
            final int count = Integer.parseInt(index);
            int size = HybridConsts.activities.size();
            MLog.e(TAG,"关闭界面count："+count+",size:"+size);
            // 0, or a count larger than the list, closes nothing. A negative count makes the loop
            // below run zero times.
            if(count == 0 || count > size ){
                return;
            }
            HybridConsts.isClearAll = false;
            // Each pass finds the newest tagged entry, finishes it and removes it at once, so the
            // next pass finds the one below. With [A, B, C] all tagged and index "2", C and then B
            // close, leaving [A]. Passes that find no tagged entry are skipped.
            for (int i = 0; i < count; i++) {
                final ActivityEntiry activityForList = getActivityForList();
                if(activityForList == null){
                    continue;
                }
                MLog.e(TAG,"当前关闭的界面："+activityForList.activityTag+",isClearAll:"+HybridConsts.isClearAll);
                if (activityForList.activityTag) {
                    activityForList.activity.finish();
                    HybridConsts.activities.remove(activityForList);
                }
            }
        }catch (Exception e){
            MLog.e(TAG,"stackPop:::"+e);
        }
    }

    @Override
    @JavascriptInterface
    public void takePhoto(String params) {
        MLog.e(TAG, "params==============" + params);
        // All parsing happens only after the work permission group is granted. Denial does
        // nothing.
        PermissionUtil.requestPermission(activity, Permission2MessageUtils.WORK_TIPS, new IPermissionService() {
            @Override
            public void success() {
                String type = getValue(params, "type");
                String data = getValue(params, "data");
                String photoUuid = getValue(params, "uuid");
                // data is itself a JSON object: its text is taken from params and parsed again for
                // each field read from it.
                String moduleType = getValue(data, "moduleType");
                if (!StringUtils.isEmpty(moduleType) && activity instanceof HybridWebViewActivity) {
                    ((HybridWebViewActivity) activity).setModuleType(moduleType);
                }
                runOnUiThread(() -> {
                    // type picks a CameraXH5Activity.start overload and its mode numbers. These
                    // paths pass photoUuid to the camera screen and leave the uuid field
                    // unchanged. An unknown type falls to the last overload with mode 1.
                    if (StringUtils.equals("watersafe", type)) {
                        CameraXH5Activity.start(activity, -2, photoUuid,
                                getValue(data, "evaluateGroupName"),
                                getValue(data, "evaluateEmpNum"),
                                getValue(data, "moduleType"), "");
                    } else if (StringUtils.equals("uploadFileQuality", type)) {
                        String max = getValue(data, "max");
                        MLog.e("==max==" + max);
                        CameraXH5Activity.start(activity, -3, photoUuid,
                                getValue(data, "evaluateGroupName"),
                                getValue(data, "evaluateEmpNum"), max,
                                getValue(data, "moduleType"), "");
                    } else if (StringUtils.equals("watersafes", type)) {
                        CameraXH5Activity.start(activity, 3, -2, photoUuid,
                                getValue(data, "evaluateGroupName"),
                                getValue(data, "evaluateEmpNum"),
                                getValue(data, "moduleType"));
                    } else if (StringUtils.equals("watermark", type)) {
                        CameraXH5Activity.start(activity, 7, -2, photoUuid,
                                getValue(data, "evaluateGroupName"),
                                getValue(data, "evaluateEmpNum"),
                                getValue(data, "moduleType"));
                    } else if (TextUtils.equals("simpleCamera", type)) {
                        if (activity != null && !activity.isFinishing() && activity instanceof HybridWebViewActivity) {
                            // The host's own camera paths store the uuid instead, so
                            // onTakeSystemPhoto or onGetNativeResult can tag the result. They need
                            // a live HybridWebViewActivity host.
                            HybridImpl.this.uuid = photoUuid;
                            String entryWater = getValue(data, "entryWater");
                            String userName = getValue(data, "userName");
                            ((HybridWebViewActivity) activity).setEntryWater(entryWater, userName);
                            String idCardType = getValue(data, "idCardType");
                            MLog.e(TAG, "entryWater：" + entryWater + ",userName:" + userName + ",IdCardType:" + idCardType);
                            ((HybridWebViewActivity) activity).takeSystemCamera(idCardType);
                        }
                    } else if (TextUtils.equals("systemCamera", type)) {
                        if (activity != null && !activity.isFinishing() && activity instanceof HybridWebViewActivity) {
                            HybridImpl.this.uuid = photoUuid;
                            String hasLocation = getValue(data, "hasLocation");
                            String realName = getValue(data, "realName");
                            ((HybridWebViewActivity) activity).takePhotoFromSystemCamera(realName, hasLocation);
                        }
                    } else {
                        CameraXH5Activity.start(activity, 1, photoUuid,
                                getValue(data, "evaluateGroupName"),
                                getValue(data, "evaluateEmpNum"));
                    }
                });
            }
        }, PermissionData.Group.WORK);
    }

    @JavascriptInterface
    public void pushVC(String args){
        MLog.e("pushVC接收到了web的消息::::args:"+args);
        if(TextUtils.isEmpty(args)){
            return;
        }
        try{
            // Needs a uuid and data.url. Any missing part returns, and exceptions are swallowed.
            PushVCBean pushVCBean = JSON.parseObject(args, PushVCBean.class);
            MLog.e("pushVC接收到了web的消息::::pushVCBean:"+pushVCBean);
            if(pushVCBean == null){
                return;
            }
            final String uuid = pushVCBean.getUuid();
            final PushVCBeanDataBean data = pushVCBean.getData();
            if(data == null){
                return;
            }
            if(TextUtils.isEmpty(uuid) || TextUtils.isEmpty(data.getUrl())){
                return;
            }
            MLog.e(TAG,"==========启动新的界面===============");
            // data.getId() is sent under two extra names, Id and selfCheckId, and LIST is always
            // "SHOW_LIST".
            final Postcard postcard = ARouter.getInstance().build(data.getUrl())
                    .withString("refresh", data.getRefresh())
                    .withString("uuid", uuid)
                    .withString("Id", data.getId())
                    .withString("selfCheckId", data.getId())
                    .withStringArrayList("mainDetailIds", data.getMainDetailIds())
                    .withString("LIST", "SHOW_LIST")
                    .withString("realName", data.getRealName());
            postcard.navigation(activity);
        }catch (Exception e){
        }
    }

    @JavascriptInterface
    public void pushVCNames(String args){
        MLog.e("pushVCNames接收到了web的消息::::args:"+args);
        // The result is computed by WebCallAppUtils from the args and aRouterMaps. A non-empty
        // result goes to onPushVCNames as it is, so it must be JSON text or a plain value.
        String pushVCNames = WebCallAppUtils.pushVCNames(args, aRouterMaps);
        if(!TextUtils.isEmpty(pushVCNames)){
            appCallJs("onPushVCNames", pushVCNames);
        }
    }

}
