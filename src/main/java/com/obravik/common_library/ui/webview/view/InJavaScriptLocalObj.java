/*
 * Bridges a WebView page and the native app. Each @JavascriptInterface method is called by page
 * script on a WebView background thread, reads a JSON string argument with fastjson, and then
 * opens screens through ARouter, stores values in SPUtils, posts EventBus messages or changes
 * toolbar views; view work is moved onto the UI thread through the activity. Replies go back to
 * the page through appCallJs, which builds a "javascript:fn(arg)" URL and loads it into the same
 * WebView. A static list shared by every instance records each bridge's activity and page-assigned
 * router name, so pop and postBus can finish other screens. The host must call setNativeListener
 * before the page asks for loading or back handling, and onDestroy when the screen ends.
 */
package com.obravik.common_library.ui.webview.view;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.routerManager.AlertRouterHelper;
import com.obravik.common_library.routerManager.BusinessBriefingRouterHelper;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.ui.camera.view.CameraXH5Activity;
import com.obravik.common_library.ui.webview.bean.PostBusBean;
import com.obravik.common_library.ui.webview.bean.PushVCBean;
import com.obravik.common_library.ui.webview.bean.PushVCBeanDataBean;
import com.obravik.common_library.ui.webview.bean.RouterBean;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridPreviewImageEntity;
import com.obravik.common_library.ui.webview.utils.WebCallAppUtils;
import com.obravik.common_library.ui.webview.utils.share.MinProgramShareDialog;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.ProjectUtils;
import com.obravik.common_library.utils.ToastQueue;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.network_library.model.EventRefreshBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.WebAppBean;
import com.obravik.network_library.model.WebBackBean;
import com.obravik.network_library.model.WebShareBean;
import com.obravik.network_library.model.h5.VersionBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.pelronix.base.photo.ui.ImageSelectorActivity;
import com.obravik.common_library.web.utils.WebUtils;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.core.content.ContextCompat;

/**
 * 提供给js调用的接口类
 */
public class InJavaScriptLocalObj {
    private static final String TAG = "InJavaScriptLocalObj";
    private Activity activity;
    /**
     * Both replies built by appCallJs and the direct URL loads in pop and replace go to this view.
     */
    private WebView webView;
    /**
     * Label whose text setRightText sets; the "统计" text also gets an icon and underline.
     */
    private TextView tvRight;
    /**
     * Container that setRightText hides for empty text or shows with a click handler that calls
     * the page's onClickRight.
     */
    private LinearLayout linRight;
    /**
     * Its title is replaced by setTitle.
     */
    private AutoToolbar autoToolbar;
    //处理action用的集合
    private HashSet<String> actionList = new HashSet<>();
    /**
     * Request id from the last selectPhoto of type watersafe or appphoto; onSelectPhoto echoes it
     * back so the page can match the reply to its request, and a newer request overwrites it.
     */
    private String uuid;
    /**
     * Stays null until setNativeListener runs; showLoading, closeLoading, goBack and setIsBack
     * dereference it on the UI thread.
     */
    private NativeListener nativeListener;
    /**
     * This bridge's own entry in the static activities list; setRouterName writes its name and
     * onDestroy removes it.
     */
    private ActivityEntiry activityEntiry;
    //记录打开的界面，用以关闭
    private static List<ActivityEntiry> activities = new CopyOnWriteArrayList<>();
    //H5界面可使用的路由
    private List<RouterBean> routerList;

    /**
     * Delegates with no router JSON, so routerBeanList stays null and pushVCNames matches against
     * a null list.
     */
    public InJavaScriptLocalObj(Activity activity, WebView webView,
                                TextView tvRight, LinearLayout linRight,
                                AutoToolbar autoToolbar) {
        this(activity, webView, tvRight, linRight, autoToolbar, null);
    }

    /**
     * Registers this bridge in the static list during construction, so each instance needs a
     * matching onDestroy or its activity stays referenced by the static list.
     */
    public InJavaScriptLocalObj(Activity activity, WebView webView,
                                TextView tvRight, LinearLayout linRight,
                                AutoToolbar autoToolbar,
                                String routerBeans) {
        this.activity = activity;
        this.webView = webView;
        this.tvRight = tvRight;
        this.linRight = linRight;
        this.autoToolbar = autoToolbar;
        // The entry is kept in a field so onDestroy can remove exactly this object from the shared
        // list.
        this.activityEntiry = new ActivityEntiry(activity);
        activities.add(activityEntiry);//添加进开启的界面列表
        // Only a non-empty JSON array string is parsed with Gson into RouterBean objects; null or
        // empty input leaves the list null.
        if (!TextUtils.isEmpty(routerBeans))
            routerBeanList = GsonUtils.fromJson(routerBeans, new TypeToken<List<RouterBean>>() {
            }.getType());
    }

    //传入的路由列表，供pushVCNames匹配使用
    private List<RouterBean> routerBeanList;

    /**
     * Pairs an activity with the router name the page assigns through setRouterName; the name is
     * null until then, and pop compares against it.
     */
    public class ActivityEntiry {
        public Activity activity;
        public String rounterName;

        public ActivityEntiry(Activity activity) {
            this.activity = activity;
        }

        /**
         * Only used to make the activities list readable in log output.
         */
        @Override
        public String toString() {
            return "ActivityEntiry{" +
                    "rounterName='" + rounterName + '\'' +
                    ", activity=" + activity +
                    '}';
        }
    }

    //传阅
    @JavascriptInterface
    public void addToBeRead(String params) {
        // Opens the circulated dialog with businessKey and processId taken from the JSON; a key
        // the page omits is passed on as null.
        MLog.e(TAG, "接收的传阅信息::::" + params);
        if (!TextUtils.isEmpty(params)) {
            String businessKey = getValue(params, "businessKey");
            String processId = getValue(params, "processId");
            ARouter.getInstance().build("/common/circulatedDialogActivity")
                    .withString("businessKey", businessKey)
                    .withString("processId", processId)
                    .navigation(activity);
        }
    }

    //"eventName":"eventName"
    @JavascriptInterface
    public void addUMengStatistics(String params) {
        MLog.e(TAG, "获取到统计事件：" + params);
        // Reads the event name through WebUtils.getValue, not this class's getValue; an empty
        // result reports nothing.
        String eventName = WebUtils.getValue(params, "eventName");
        MLog.e(TAG, "获取到统计事件解析出来后：" + eventName);
        if (!TextUtils.isEmpty(eventName)) {
            // The activity is captured and checked first so that no event is reported against a
            // screen that is already closing.
            final Activity tempActivity = this.activity;
            if (tempActivity == null || tempActivity.isFinishing()) return;
            activity.runOnUiThread(() -> {
                BuryingPointUtils.onEventObject(tempActivity, eventName);
            });
        }
    }

    //预警详细点击关闭，如果有参数说明有需要传递的参数
    //{"alarmId":"fdshfsfdl","customHandleName":"电话拨打","customHandleStatus":1}
    @JavascriptInterface
    public void alarmBack(String params) {
        MLog.e("接收到了异常详情的反馈消息::::params:" + params);
        // Empty input is dropped before Gson parsing; malformed JSON is caught below.
        if (StringUtils.isEmpty(params)) return;
        //发送关闭当前的Activity的消息
        //排除解析失败的情况
        try {
            WebBackBean webBackBean = GsonUtils.fromJson(params, WebBackBean.class);
            if (webBackBean == null) return;
            //再获取data的值
            WebBackBean.WebAppBeanDataBean bean = webBackBean.getData();
            if (bean == null) return;
            String alarmId = bean.getAlarmId();
            String customHandleName = bean.getCustomHandleName();
            String customHandleStatus = bean.getCustomHandleStatus();
            // Only two shapes are acted on: alarmId alone posts -1193 with status 0 and no name,
            // while alarmId plus both handle fields posts -1194 with the parsed status. For
            // example {"data":{"alarmId":"a1","customHandleName":"x","customHandleStatus":"1"}}
            // posts -1194 with status 1. Any other mix posts nothing.
            if (!StringUtils.isEmpty(alarmId) && StringUtils.isEmpty(customHandleName) && StringUtils.isEmpty(customHandleStatus)) {
                //直接关闭
                EventBusUtils.post(-1193, new EventRefreshBean(true, alarmId, 0, null));
            } else if (!StringUtils.isEmpty(alarmId) && !StringUtils.isEmpty(customHandleName) && !StringUtils.isEmpty(customHandleStatus)) {
                //需要传递数据的
                EventBusUtils.post(-1194, new EventRefreshBean(true, alarmId, Integer.parseInt(customHandleStatus), customHandleName));
            }
        } catch (Exception e) {
            // A status that is not an integer makes parseInt throw, which is caught here, so the
            // script gets no reply.
            return;
        }
    }

    //点击对应的预警数值跳转到对应的界面 {"alarmRemindModel":"",startDate,endDate}
    @JavascriptInterface
    public void alarmItem(String params) {
        Log.e("InJavaScriptLocalObj", "跳转到对应的列表界面: " + params);
        if (StringUtils.isEmpty(params)) return;
        //排除解析失败的情况
        try {
            // The payload must wrap its fields in a data object, which getData unwraps.
            WebAppBean webAppBean = GsonUtils.fromJson(params, WebAppBean.class);
            if (webAppBean == null) return;
            //再获取data的值
            WebAppBean.WebAppBeanDataBean bean = webAppBean.getData();
            if (bean == null) return;
            String alarmRemindModel = bean.getAlarmRemindModel();
            String alarmRemindModelName = bean.getAlarmRemindModelName();
            String startTime = bean.getStartDate();
            String endTime = bean.getEndDate();
            // The remind model is required; the name and both dates may be null and are passed on
            // unchanged.
            if (StringUtils.isEmpty(alarmRemindModel)) return;
            // Navigation is posted to the UI thread because this method runs on the WebView's
            // script thread.
            activity.runOnUiThread(
                    () -> AlertRouterHelper.routerAlertList(activity,
                            alarmRemindModel, alarmRemindModelName, null, startTime, endTime));
        } catch (Exception e) {
            return;
        }
    }

    @JavascriptInterface
    public void closeLoading() {
        // Forwarded on the UI thread to the host listener, which must already be set.
        activity.runOnUiThread(() -> nativeListener.closeLoading());
    }

    @JavascriptInterface
    public void getData(String params) {
        // Reads the string saved under key, for example by setData, and replies to onData with
        // key, value and the caller's uuid. For {"key":"k","uuid":"7"} the page receives
        // onData({"key":"k","value":...,"uuid":"7"}) and can pair it with its request.
        String key = getValue(params, "key");
        String uuid = getValue(params, "uuid");
        String data = SPUtils.getInstance().getString(key);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key", key);
        jsonObject.put("value", data);
        jsonObject.put("uuid", uuid);
        // A JSONObject rather than a String is passed, so appCallJs serialises it to JSON text
        // before inserting it into the call.
        appCallJs("onData", jsonObject);
    }

    @JavascriptInterface
    public void goBack() {
        MLog.e("InJavaScriptLocalObj", "===接收到了WEB返回的goBack（）===");
        // Back handling is left to the host listener, so the host decides whether to go back in
        // page history or close the screen.
        activity.runOnUiThread(() -> nativeListener.onBackPressed());
    }

    @JavascriptInterface
    public void goBenerateImages(String params) {
        // Acts only when the host is a NoticeWebViewActivity that is not finishing; in any other
        // host the params are ignored.
        MLog.e("InJavaScriptLocalObj", "goBenerateImages:::::" + params);
        if (!TextUtils.isEmpty(params)) {
            final Activity tempActivity = this.activity;
            if (tempActivity == null || tempActivity.isFinishing()) return;
            if (tempActivity instanceof NoticeWebViewActivity) {
                activity.runOnUiThread(() -> {
                    ((NoticeWebViewActivity) tempActivity).getQualityTaskDetailHtml(params);
                });
            }
        }
    }

    @JavascriptInterface
    public void goLogin() {
        // Opens the login screen by route path without closing this one.
        ARouter.getInstance().build("/home/loginActivity").navigation(activity);
    }

    @JavascriptInterface
    public void log(String msg) {
        // Lets page script write to the Android log under this class's tag.
        Log.e(TAG, msg);
    }

    //左边按钮点击
    public void onClickLeft() {
        // Called by the native host; passing null data produces the no-argument call
        // javascript:onClickLeft().
        appCallJs("onClickLeft", null);
    }

    public void onDestroy() {
        // Cancels queued toasts so none appear after the screen is gone.
        ToastQueue.cancel();
        if (CollectionUtils.isNotEmpty(actionList))
            actionList.clear();
        // The entry's activity is cleared before removal so the shared list no longer holds the
        // activity.
        if (CollectionUtils.isNotEmpty(activities) && activities.contains(activityEntiry)) {
            activityEntiry.activity = null;
            activities.remove(activityEntiry);
            MLog.e(TAG, "移除了activityEntiry：：：：" + activityEntiry + ",activity:" + activityEntiry.activity);
        }
        MLog.e(TAG, "最后activities：：：：" + activities);
        // After this, onEvent and registBus must no longer reach this bridge, since both use
        // actionList.
        actionList = null;
    }

    /**
     * Accepts the plain event type and does nothing with it.
     */
    public void onEvent(AnyEventType eventType) {
    }

    public void onEvent(AnyEventTypes eventType) {
        // Bus events are relayed only when the page registered their code through registBus;
        // "TYPE_EXA" is handled separately and sends its payload to onTakePhoto.
        String eventCode = eventType.getEventCode();
        MLog.e(TAG, "onEvent:::eventCode：" + eventCode + ",是否包含：" + actionList.contains(eventCode));
        if (actionList.contains(eventCode)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", eventCode);
            jsonObject.put("data", eventType.getAnyData());
            // The object is turned into a JSON string first, and appCallJs inserts strings
            // verbatim. For example action "refresh" with data "x" becomes
            // javascript:onEventBus({"action":"refresh","data":"x"}).
            appCallJs("onEventBus", JSON.toJSONString(jsonObject));
        } else if ("TYPE_EXA".equals(eventCode)) {
            // Casts the payload, so a "TYPE_EXA" event must carry a HybridEntity.
            appCallJs("onTakePhoto", (HybridEntity) eventType.getAnyData());
        }
    }

    /**
     * Null or empty uploads send nothing. Otherwise each upload becomes a photo bean holding only
     * its URL, and the list is sent with the uuid stored by the last selectPhoto request.
     */
    public void onSelectPhoto(List<UploadBean> urls) {
        if (CollectionUtils.isEmpty(urls)) return;
        List<GroupPhotoDetailBean.PhotoListBean> list = new ArrayList<>();
        for (UploadBean url : urls) {
            GroupPhotoDetailBean.PhotoListBean photoListBean = new GroupPhotoDetailBean.PhotoListBean();
            photoListBean.setUrl(url.getUrl());
            list.add(photoListBean);
        }
        HybridEntity entity = new HybridEntity();
        entity.setUuid(uuid);
        entity.setData(list);
        MLog.e(TAG, "将图片发给web了");
        appCallJs("onSelectPhoto", entity);
    }

    public void onTitleClick() {
        // Native hook for a title tap, forwarded to the page as a no-argument call.
        appCallJs("onTitleClick", null);
    }

    @JavascriptInterface
    public void pop(String params) {
        // Expects {"name":..., "defaultUrl":...}; name is compared with the router names that
        // pages assigned through setRouterName.
        String names = getValue(params, "name");
        String defaultUrl = getValue(params, "defaultUrl");
        MLog.e(TAG, "接收到了pop::::" + names);
        // First pass only checks whether any recorded screen carries the name.
        boolean isFinish = false;
        for (ActivityEntiry activityEntiry : activities) {
            if (names.equals(activityEntiry.rounterName)) {
                isFinish = true;
                break;
            }
        }
        MLog.e(TAG, "pop:::::names:" + names + ",defaultUrl:" + defaultUrl + ",isFinish:" + isFinish + ",activities:" + activities);
        // When no screen has the name and a default URL is given, this WebView loads that URL and
        // no screen is closed. In every other case the loop below runs.
        if (!isFinish && !TextUtils.isEmpty(defaultUrl)) {//没有保存 则到指定页面并不处理页面
            activity.runOnUiThread(() -> webView.loadUrl(defaultUrl));
        } else
            for (int i = activities.size() - 1; i >= 0; i--) {
                ActivityEntiry value = activities.get(i);
                if (names.equals(value.rounterName)) {
                    MLog.e(TAG, "pop找到了对应的保存界面");
                    break;
                } else {
                    MLog.e(TAG, "pop关闭其他界面：：：" + value.rounterName);
                    value.activity.finish();
                }
            }
    }

    @JavascriptInterface
    public void postBus(String params) {
        // action chooses between three paths: "goList" decodes a Base64 payload, "SELECT_ORG"
        // closes recorded screens, and any other action is relayed on EventBus.
        String action = getValue(params, "action");
        String data = getValue(params, "data");
        if (TextUtils.equals(action, "goList")) {
            if (!TextUtils.isEmpty(data)) {
                try {
                    // data must be Base64 (NO_WRAP) of UTF-8 JSON that Gson maps onto PostBusBean.
                    String s = new String(Base64.decode(data, Base64.NO_WRAP), "utf-8");
                    if (!TextUtils.isEmpty(s)) {
                        PostBusBean bean = GsonUtils.fromJson(s, PostBusBean.class);
                        if (bean != null) {
                            String module = bean.getModule();
                            String isClose = bean.getIsClose();
                            String position = bean.getPosition();
                            // Only module "safe" is handled. isClose "1" inside a
                            // NoticeWebViewActivity first runs goBack, and then the safe training
                            // list opens at the given position.
                            if (TextUtils.equals(module, "safe")) {
                                if (TextUtils.equals(isClose, "1") && activity != null && activity instanceof NoticeWebViewActivity) {
                                    goBack();
                                }
                                ARouter.getInstance()
                                        .build("/message/safeTrainActivity")
                                        .withString("showPosition", position)
                                        .navigation(activity);
                            }
                        }
                    }
                    MLog.e(TAG, "解码出来的数据::::" + s);
                } catch (Exception e) {
                    // Decoding or parsing errors are only logged, and no screen opens.
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(action, "SELECT_ORG")) {
            // Finishes every recorded screen from the oldest onward, this bridge's own screen
            // included.
            if (CollectionUtils.isNotEmpty(activities)) {
                for (int i = 0; i < activities.size(); i++) {
                    activities.get(i).activity.finish();
                }
            }
        } else {
            MLog.e(TAG, "postBus:::::action:" + action + ",data:" + data);
            // Other actions are posted on EventBus with the action as the string code and the raw
            // data string as the payload.
            EventBusUtils.post(action, data);
        }
    }

    @JavascriptInterface
    public void previewImage(String param) {
        // Parsed with a TypeReference so that the generic data field is read as
        // HybridPreviewImageEntity rather than a plain JSONObject.
        HybridEntity<HybridPreviewImageEntity> hybridEntity = JSON.parseObject(param, new TypeReference<HybridEntity<HybridPreviewImageEntity>>() {
        });
        HybridPreviewImageEntity data = hybridEntity.getData();
        List<String> imageList = data.getImageList();

        // Each URL is wrapped in a LocalMedia item, which is the form the image dialog takes.
        List<LocalMedia> images = new ArrayList<>();
        for (String imageUrl : imageList) {
            LocalMedia bean = new LocalMedia();
            bean.setPathUrl(imageUrl);
            images.add(bean);
        }
        // The dialog opens at the page's position with watermarking turned on and the page's
        // watermark text.
        activity.runOnUiThread(() -> new CommonImageDialog(activity, images, data.getPosition()).setShowWaterView(true).setWaterStr(data.getWatermark()).show());
    }

    @JavascriptInterface
    public void push(String params) {
        // Opens the url in a new web screen; empty or missing url does nothing.
        MLog.e(TAG, "跳到新的界面:::" + params);
        String url = getValue(params, "url");
        if (TextUtils.isEmpty(url)) return;
        // An empty array marks that no router list applies, which sends a null "Routers" extra.
        String[] data = new String[]{};
        //BusinessBriefingDist
        if (url.contains("/h5/businessBriefingDist/#/briefing")) {
            // Only the briefing page gets the briefing router list, saved in routerList and sent
            // as JSON in the "Routers" extra.
            routerList = BusinessBriefingRouterHelper.getRouters();
            data = new String[]{GsonUtils.toJson(routerList)};
        }
        ARouter.getInstance().build("/common/noticeWebViewActivity")
                .withString("toUrl", url)
                .withString("Routers", data.length > 0 ? data[0] : null)
                .navigation(activity);
    }

    @JavascriptInterface
    public void pushFileVC(String params) {
        // The empty check runs on the UI thread so the toast can be shown there.
        activity.runOnUiThread(() -> {
            if (StringUtils.isEmpty(params)) {
                ToastUtils.show("文件路径为空，请联系管理员");
                return;
            }
            //解析文件URL
            String url = getValue(params, "url");
            // The file URL is passed on with an empty title.
            FunctionRouterHelper.goExcelToWeb(activity, url, "");
        });
    }

    @JavascriptInterface
    public void pushVC(String params) {
        // Expects {"uuid":..., "data":{...}} where data carries url and projectId; a missing uuid,
        // data, url or projectId stops the call without a reply.
        MLog.e(TAG, "pushVC接收到了web的消息::::args:" + params);
        if (TextUtils.isEmpty(params)) return;
        try {
            PushVCBean pushVCBean = JSON.parseObject(params, PushVCBean.class);
            if (pushVCBean == null) return;
            String id = pushVCBean.getUuid();
            PushVCBeanDataBean bean = pushVCBean.getData();
            if (bean == null || TextUtils.isEmpty(id) || TextUtils.isEmpty(bean.getUrl()))
                return;
            String oldProjectId = bean.getProjectId();
            if (TextUtils.isEmpty(oldProjectId))
                return;
            // changeProject returning -1 means the user may not act in that project, so a toast is
            // shown and nothing opens.
            if (ProjectUtils.changeProject(oldProjectId) == -1) {
                ToastUtils.show("您无权限操作~");
                return;
            }
            String propertyId = bean.getPropertyId();
            String url = bean.getUrl();
            if (TextUtils.isEmpty(url)) return;
            // A URL starting with "http" opens in the web screen with a fixed title and pageTag 1.
            // Any other value is used as an ARouter path and receives the record extras below.
            if (url.startsWith("http")) {
                //说明是web的界面,则到noticeWeb界面去
                ARouter.getInstance()
                        .build("/common/noticeWebViewActivity")
                        .withString("title", "经营月报")
                        .withString("toUrl", url)
                        .withInt("pageTag", 1)
                        .navigation(activity);
            } else {
                // showAdd becomes "1" only when the page sent exactly "1"; null, empty, "2" or
                // anything else becomes "0".
                String showAdd = (TextUtils.isEmpty(bean.getShowAdd())) ? "0" : ("1".equals(bean.getShowAdd())) ? "1" : "0";
                ARouter.getInstance()
                        .build(url)
                        .withString("propertyId", propertyId)
                        .withString("projectId", oldProjectId)
                        .withString("ordId", bean.getLogId())//作为单据id作用
                        .withString("id", bean.getLogId())//作为单据id作用
                        .withString("selfCheckId", bean.getId())
                        .withStringArrayList("mainDetailIds", bean.getMainDetailIds())
                        .withInt("tag", 2)
                        .withString("LIST", "SHOW_LIST")//标示类型
                        .withString("showAdd", showAdd)
                        .navigation(activity);
            }
        } catch (Exception e) {
            // Parse or navigation errors are swallowed, so the script gets no reply.
            return;
        }
    }

    //根据传入的路由列表匹配名称，结果回传给web
    @JavascriptInterface
    public void pushVCNames(String params) {
        MLog.e(TAG, "pushVCNames接收到了web的消息::::args:" + params);
        // Matching is done by WebCallAppUtils against the list given to the constructor; an empty
        // result sends no reply.
        String result = WebCallAppUtils.pushVCNames(params, routerBeanList);
        if (!TextUtils.isEmpty(result)) {
            MLog.e(TAG, "pushVCNames::::" + result);
            appCallJs("onPushVCNames", result);
        }
    }

    //发送列表刷新的消息
    @JavascriptInterface
    public void refreshPreVC(String params) {
        MLog.e(TAG, "===发送列表刷新===" + params);
        // params are only logged; the refresh message is always code -1206 with no payload.
        EventBusUtils.post(-1206);
    }

    //注册需要转发给web的事件action
    @JavascriptInterface
    public void registBus(String params) {
        // Registers an action so onEvent relays matching bus events; the HashSet ignores repeat
        // registrations, and a missing action key adds null.
        String action = getValue(params, "action");
        MLog.e(TAG, "registBus:::::action:" + action);
        actionList.add(action);
    }

    @JavascriptInterface
    public void replace(String params) {
        // Loads the URL into this same WebView without opening a new screen.
        String url = getValue(params, "url");
        activity.runOnUiThread(() -> webView.loadUrl(url));
    }

    @JavascriptInterface
    public void selectPhoto(String params) {
        MLog.e(TAG, "===selectPhoto===" + params);
        // type chooses the flow. "watermark" opens photo detail, "watersafe" opens the image
        // selector after a camera permission check, and "appphoto" opens the picture list; any
        // other type does nothing.
        HybridEntity entity = JSON.parseObject(params, HybridEntity.class);
        if ("watermark".equals(entity.getType())) {
            activity.runOnUiThread(() -> {
                try {
                    // Passes today's date as yyyy-MM-dd along with groupId from data; any error
                    // inside, such as data not being a JSON object, is swallowed.
                    ARouter.getInstance()
                            .build("/home/photoDetailActivity")
                            .withString("source", "h5")
                            .withString("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                            .withString("uuid", entity.getUuid())
                            .withString("groupId", ((JSONObject) entity.getData()).getString("groupId"))
                            .withInt("tag", 1)
                            .navigation(activity);
                } catch (Exception e) {
                }
            });
        } else if (TextUtils.equals(entity.getType(), "watersafe")) {
            // The uuid is stored before validation so that a later onSelectPhoto can tag its reply
            // with it.
            uuid = entity.getUuid();
            if (TextUtils.isEmpty(uuid)) return;
            int max = ((JSONObject) entity.getData()).getInteger("max");
            // A max of zero or less stops the request before a permission is asked for.
            if (max <= 0) return;
            MLog.e(TAG, "===selectPhoto= max==" + max);
            PermissionUtil.requestPermission(activity, StringUtils.getString(R.string.permission_camera), new IPermissionService() {
                @Override
                public void success() {
                    // Opens the selector with the page's max and request code 88 once camera
                    // permission is granted.
                    ImageSelectorActivity.start(getActivity(InJavaScriptLocalObj.this), max,
                            1, false, true, true
                            , 88);
                }
            }, PermissionData.Group.CAMERA);
        } else if (TextUtils.equals(entity.getType(), "appphoto")) {
            // As with watersafe, the uuid is kept for the reply that onSelectPhoto later sends.
            uuid = entity.getUuid();
            if (TextUtils.isEmpty(uuid)) return;
            int max = ((JSONObject) entity.getData()).getInteger("max");
            if (max <= 0) return;
            String type = ((JSONObject) entity.getData()).getString("type");
            // Types "3", "7" and "8" are passed on as they are; any other value, for example "9"
            // or null, opens the list with type 5.
            if (StringUtils.equals(type, "3")) {
                ARouter.getInstance().build("/home/pictureListActivity").withInt("type", 3).withInt("max", max).navigation(activity);
            } else if (StringUtils.equals(type, "7")) {
                ARouter.getInstance().build("/home/pictureListActivity").withInt("type", 7).withInt("max", max).navigation(activity);
            } else if (StringUtils.equals(type, "8")) {
                ARouter.getInstance().build("/home/pictureListActivity").withInt("type", 8).withInt("max", max).navigation(activity);
            } else {
                ARouter.getInstance().build("/home/pictureListActivity").withInt("type", 5).withInt("max", max).navigation(activity);
            }
        }
    }

    @JavascriptInterface
    public void setAppVersion(String params) {
        Log.e(TAG, "setAppVersion: " + params);
        // Parsing and saving run on a new thread; the stored key and code come from the
        // VersionBean fields.
        new Thread(() -> {
            VersionBean parse = JSON.parseObject(params, VersionBean.class);
            SPUtils.getInstance().put(parse.getKey(), parse.getCode());
        }).start();
    }

    @JavascriptInterface
    public void setData(String params) {
        // Saves the raw strings, which getData later returns under the same key.
        String key = getValue(params, "key");
        String value = getValue(params, "value");
        SPUtils.getInstance().put(key, value);
    }

    @JavascriptInterface
    public void setIsBack(String params) {
        // A missing or non-numeric isBack becomes 0 through getIntValue.
        int isBack = getIntValue(params, "isBack");
        activity.runOnUiThread(() -> nativeListener.setIsBack(isBack));
    }

    public void setNativeListener(NativeListener nativeListener) {
        // Must be set before the page calls showLoading, closeLoading, goBack or setIsBack.
        this.nativeListener = nativeListener;
    }

    @JavascriptInterface
    public void setRightText(String params) {
        // Empty text hides the right-hand container. Any other text is shown, and each call sets a
        // new click listener that calls the page's onClickRight.
        String rightText = getValue(params, "rightText");
        activity.runOnUiThread(() -> {
            if (StringUtils.isEmpty(rightText)) {
                linRight.setVisibility(View.GONE);
            } else {
                tvRight.setText(rightText);
                if (TextUtils.equals(rightText, "统计")) {
                    // The "统计" text gets a statistics icon on its left, 17 px of padding and
                    // underlined text.
                    Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), R.mipmap.common_ic_statistics);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight.setCompoundDrawablePadding(17);
                    tvRight.setCompoundDrawables(drawable, null, null, null);
                    Paint paint = tvRight.getPaint();
                    // setFlags replaces the paint's existing flags with underline alone, so
                    // anti-aliasing is switched back on on the next line.
                    paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    paint.setAntiAlias(true);//抗锯齿
                }
                linRight.setVisibility(View.VISIBLE);
                linRight.setOnClickListener(v -> {
                    appCallJs("onClickRight", null);
                });
            }
        });
    }

    @JavascriptInterface
    public void setRouterName(String params) {
        // Names this bridge's entry so that a later pop can stop at it; calling again overwrites
        // the name.
        String names = getValue(params, "name");
        activityEntiry.rounterName = names;
        MLog.e(TAG, "setRouterName::::::" + names + ",activities:::::" + activities);
    }

    @JavascriptInterface
    public void setTitle(String params) {
        String title = getValue(params, "title");
        // The title is set on the UI thread because the toolbar is a view.
        activity.runOnUiThread(() -> autoToolbar.setTitle(title));
    }

    /**
     * 处理js调用的分享方法
     * title 分享内容标题
     * content 分享内容描述
     * type 分享类型(1微信小程序，3微信H5，其他为弹窗分享)
     * url 分享web的url
     * path 分享跳转路径
     */
    @JavascriptInterface
    public void share(String params) {
        // Parsed on the script thread; the dialog or share call is then built on the UI thread.
        WebShareBean webShareBean = GsonUtils.fromJson(params, WebShareBean.class);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webShareBean.getType() == 1) {
                    new MinProgramShareDialog(getActivity(InJavaScriptLocalObj.this),
                            webShareBean.getTitle(), webShareBean.getContent(),
                            webShareBean.getUrl(), webShareBean.getMiniprogramType(),
                            webShareBean.getPath()).show();
                } else if (webShareBean.getType() == 3) {
                    String title = webShareBean.getTitle();
                    String content = webShareBean.getContent();
                    String path = webShareBean.getPath();
                    WeChatUtil.shareLcH5(getActivity(InJavaScriptLocalObj.this), path, title, content);
                } else {
                    new ShareDialog(getActivity(InJavaScriptLocalObj.this), webShareBean.getTitle(),
                            webShareBean.getContent(), webShareBean.getUrl()).show();
                }
            }
        });
    }

    @JavascriptInterface
    public void showLoading() {
        // Forwarded on the UI thread to the host listener, which must already be set.
        activity.runOnUiThread(() -> nativeListener.showLoading());
    }

    @JavascriptInterface
    public void takePhoto(String params) {
        MLog.e(TAG, "===takePhoto===" + params);
        // Permission is asked for first, and the params are only parsed in the granted callback.
        PermissionUtil.requestPermission(activity, Permission2MessageUtils.WORK_TIPS,
                () -> {
                    String type = getValue(params, "type");
                    String data = getValue(params, "data");
                    String uuid = getValue(params, "uuid");
                    activity.runOnUiThread(() -> {
                        // Each type chooses its own CameraXH5Activity.start overload and
                        // arguments; group name and employee number always come from the nested
                        // data JSON. A missing or unknown type falls through to the last branch.
                        if (!ObjectUtils.isEmpty(type) && StringUtils.equals("watersafe", type)) {
                            CameraXH5Activity.start(activity, -2, uuid, getValue(data, "evaluateGroupName"), getValue(data, "evaluateEmpNum"));
                        } else if (!ObjectUtils.isEmpty(type) && StringUtils.equals("uploadFileQuality", type)) {
                            String max = getValue(data, "max");
                            MLog.e("==max==" + max);
                            // Only uploadFileQuality also passes max, as the raw string from data.
                            CameraXH5Activity.start(activity, -3, uuid, getValue(data, "evaluateGroupName"), getValue(data, "evaluateEmpNum"), max);
                        } else if (!ObjectUtils.isEmpty(type) && StringUtils.equals("watersafes", type)) {
                            CameraXH5Activity.start(activity, 3, -2, uuid, getValue(data, "evaluateGroupName"), getValue(data, "evaluateEmpNum"));
                        } else if (!ObjectUtils.isEmpty(type) && StringUtils.equals("watermark", type)) {
                            //质量任务 带水印
                            CameraXH5Activity.start(activity, 7, -2, uuid, getValue(data, "evaluateGroupName"), getValue(data, "evaluateEmpNum"));
                        } else {
                            CameraXH5Activity.start(activity, 1, uuid, getValue(data, "evaluateGroupName"), getValue(data, "evaluateEmpNum"));
                        }
                    });
                },
                PermissionData.Group.WORK
        );

    }

    @JavascriptInterface
    public void toast(String params) {
        String msg = getValue(params, "msg");
        // duration must be integer text; a missing or non-numeric value makes parseInt throw, and
        // no toast is shown.
        int duration = Integer.parseInt(getValue(params, "duration"));
        activity.runOnUiThread(() -> ToastQueue.ShowToastQueue(activity, msg, duration));
    }

    //调用js中的方法
    private void appCallJs(String functionName, Object data) {
        // Null data produces a no-argument call such as javascript:onTitleClick().
        if (data == null) {
            String call = String.format("javascript:%s()", functionName);
            activity.runOnUiThread(() -> webView.loadUrl(call));
        } else {
            String data1;
            // Strings and numbers are inserted as they are, so a String must already be a valid
            // script expression such as JSON text; other objects are serialised by fastjson. For
            // example a JSONObject {"key":"k"} becomes javascript:onData({"key":"k"}).
            if (data instanceof String || data instanceof Integer || data instanceof Float || data instanceof Double) {
                data1 = String.valueOf(data);
            } else {
                data1 = JSON.toJSONString(data);
            }
            String call = String.format("javascript:%s(%s)", functionName, data1);
            // The load is posted to the UI thread because WebView methods must be called on that
            // thread.
            activity.runOnUiThread(() -> webView.loadUrl(call));
        }
    }

    /**
     * "12" returns 12; a missing key or text such as "abc" makes parseInt throw, and the catch
     * returns 0.
     */
    private int getIntValue(String params, String key) {
        JSONObject json = getParmas(params);
        String value = json.getString(key);
        try {
            int i = Integer.parseInt(value);
            return i;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    //获取json的params
    private JSONObject getParmas(String params) {
        // Each accessor parses the whole string again; input that is not a JSON object makes
        // fastjson throw back to the caller.
        return JSON.parseObject(params);
    }

    //获取json中含有的字段
    private String getValue(String params, String key) {
        // getString turns non-string values into text, so a nested object comes back as JSON text
        // that can be read again with getValue, as takePhoto does with data. A missing key returns
        // null.
        JSONObject json = getParmas(params);
        String value = json.getString(key);
        return value;
    }

    private boolean isContinue(String value) {
        // True only when routerList, filled by push, holds a bean whose value equals the given
        // text; an empty list or empty text gives false.
        if (CollectionUtils.isEmpty(routerList) || TextUtils.isEmpty(value))
            return false;
        boolean isHave = false;
        for (RouterBean bean : routerList) {
            if (TextUtils.equals(bean.getValue(), value)) {
                isHave = true;
                break;
            }
        }
        return isHave;
    }

    private void runOnUiThread(Runnable runnable) {
        // Posts to the host activity's UI thread.
        activity.runOnUiThread(runnable);
    }

    public static Activity getActivity(InJavaScriptLocalObj obj) {
        // Gives callbacks inside anonymous classes the bridge's activity field.
        return obj.activity;
    }
}
