/*
 * Turns calls from the page in a WebView into native actions. Each @JavascriptInterface method
 * takes the page's argument string (JSON, or Base64-wrapped JSON for routerNativePageWithCode) and
 * reads fields with WebUtils, fastjson or Gson. It then opens an ARouter route, asks for a
 * permission, shows a dialog or forwards the work to the BaseUiListener. The WebView calls these
 * methods off the main thread, so most of them hand UI work to runOnUiThread. The weakActivity,
 * weakWebView and uiListener fields come from the base class, while weakFragment and
 * currentLoadIsActivity decide whether screens started for a result report back to the activity or
 * the fragment.
 */
package com.obravik.common_library.ui.webview.base.impl;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.camera.view.CameraXH5Activity;
import com.obravik.common_library.ui.scan.view.CaptureActivity;
import com.obravik.common_library.ui.webview.base.listener.BaseUiListener;
import com.obravik.common_library.ui.webview.base.utils.WebViewUtils;
import com.obravik.common_library.ui.webview.bean.H5CallNativeBean;
import com.obravik.common_library.ui.webview.bean.H5CallNativeResultBean;
import com.obravik.common_library.ui.webview.bean.OaApproveLongPicBean;
import com.obravik.common_library.ui.webview.bean.PushVCBean;
import com.obravik.common_library.ui.webview.bean.PushVCBeanDataBean;
import com.obravik.common_library.ui.webview.bean.SelectPhotoBean;
import com.obravik.common_library.ui.webview.bean.TakePhotoBean;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridPreviewImageEntity;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.ContactsBizUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.dialog.SelectCarDialog;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.WebMapNavBean;
import com.obravik.network_library.model.WebShareBean;
import com.obravik.network_library.model.home.cityPatrol.EventShareBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.pelronix.base.photo.ui.ImageSelectorActivity;
import com.obravik.web.bridge.ReceiveImpl;
import com.obravik.common_library.web.utils.WebUtils;

import toast.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * H5回调的事件接口
 */

@SuppressWarnings("all")
public class BaseReceiveImpl extends ReceiveImpl {

    /**
     * Dialog opened by getOrderCarNo. Each call dismisses one that is still showing and replaces
     * it, so only the newest is kept here.
     */
    private SelectCarDialog selectCarDialog;

    /**
     * Set only by the Fragment constructor and null otherwise. It is read only on paths where
     * currentLoadIsActivity is false. The weak reference lets the fragment be collected, so get()
     * can return null once it is gone.
     */
    protected WeakReference<Fragment> weakFragment;

    /**
     * Starts true and becomes false only in the Fragment constructor. startARouter, the scan
     * branch and selectPhoto read it to call startActivityForResult through the fragment, so
     * onActivityResult reaches that fragment instead of its activity.
     */
    private boolean currentLoadIsActivity = true;

    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private String TAG = getClass().getSimpleName();


    /**
     * Passes the activity, WebView and listener to the base class's bindParams. The weakActivity,
     * weakWebView and uiListener fields used throughout are not declared here and come from that
     * base.
     */
    public BaseReceiveImpl(FragmentActivity activity, WebView webView, BaseUiListener uiListener) {
        this.bindParams(activity, webView, uiListener);
    }

    /**
     * The fragment must already be attached, because its host activity is taken with getActivity()
     * before anything else. A detached fragment gives a null activity here.
     */
    public BaseReceiveImpl(Fragment activity, WebView webView, BaseUiListener uiListener) {
        this(activity.getActivity(), webView, uiListener);

        // Set after the chained constructor, so later launches that expect a result go through
        // this fragment.
        this.weakFragment = new WeakReference<>(activity);
        this.currentLoadIsActivity = false;

    }

    /**
     * 在主线程申请权限，授权成功后执行 runnable
     */
    private void getPermission(String permission, String[] groupArray, Runnable runnable) {
        // Makes the request on the main thread and runs the runnable only from the success
        // callback; a denied request leaves it unrun, and nothing is reported back here. The first
        // argument is the explanation text the callers supply, such as a string resource, and
        // groupArray is the permission group to ask for.
        runOnUiThread(() -> {
            PermissionUtil.requestPermission(weakActivity.get(), permission, new IPermissionService() {
                @Override
                public void success() {
                    runnable.run();
                }
            }, groupArray);
        });
    }

    /**
     * Like setModuleType and setUiUUID below, this forwards only when uiListener is a
     * BaseUiListener and does nothing otherwise.
     */
    private void setEntryWaterAndName(String entryWater, String userName) {
        if (uiListener instanceof BaseUiListener) {
            ((BaseUiListener) uiListener).setEntryWaterAndName(entryWater, userName);
        }
    }

    private void setModuleType(String moduleType) {
        if (uiListener instanceof BaseUiListener) {
            ((BaseUiListener) uiListener).setModuleType(moduleType);
        }
    }

    /**
     * Called before a screen is launched in getNativeResultImpl, selectPhoto and takePhoto, so the
     * listener holds the uuid of the latest page request; a later call overwrites it.
     */
    private void setUiUUID(String uuid) {
        if (uiListener instanceof BaseUiListener) {
            ((BaseUiListener) uiListener).setUUid(uuid);
        }
    }

    /**
     * Copies one JSON value onto the postcard according to its runtime type. String, Integer and
     * Boolean map to the matching typed extras, any other Number becomes its string form, and
     * anything else (a nested object, an array or null) is skipped. For params
     * {"id":"7","n":2,"rate":1.5,"ok":true}, id becomes the string "7", n the int 2, rate the
     * string "1.5" and ok the boolean true. Returns the same postcard.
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

    /**
     * 带返回值的无所谓类型 startActivity
     */
    private void startARouter(Postcard postcard, int requestCode) {
        // A request code of zero or less means no result is wanted, so the route opens with a
        // plain navigation.
        if (requestCode <= 0) {
            postcard.navigation(weakActivity.get());
        } else {
            if (currentLoadIsActivity) {
                // ARouter starts the activity for a result from the activity itself.
                postcard.navigation(weakActivity.get(), requestCode);
            } else {
                // ARouter's navigation takes an activity, not a fragment, so completion first
                // resolves the route into its destination class and extras; without it
                // getDestination() would not be filled in. The Intent is then built by hand and
                // started from the fragment so the result comes back there.
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(weakActivity.get(), postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                weakFragment.get().startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * idCardType "1" opens the OCR camera for the front of an ID card and "2" for the back, both
     * started with request code 102 through startARouter. Any other value, null included, opens
     * the OCR CameraX route with type 0 and no request code, so that path expects no result.
     */
    private void takeScanSystemCamera(String idCardType) {
        if (TextUtils.equals(idCardType, "1") || TextUtils.equals(idCardType, "2")) {
            // The file is created before launch. Its absolute path goes to the camera as
            // outputFilePath, and the same File object is stored on the listener before the screen
            // opens.
            File outputFile = FileUtil.outPutFile();

            if (uiListener instanceof BaseUiListener) {
                ((BaseUiListener) uiListener).setOutFile(outputFile);
            }
            startARouter(ARouter.getInstance().build("/ocr/CameraActivity")
                    .withString("outputFilePath", outputFile.getAbsolutePath())
                    .withBoolean("nativeEnable", true)
                    .withBoolean("nativeEnableManual", true)
                    .withString("contentType", TextUtils.equals(idCardType, "1") ? "IDCardFront" : "IDCardBack"), 102);
        } else {
            ARouter.getInstance()
                    .build("/contacts/ocrCameraXActivity").withInt("type", 0)
                    .navigation(weakActivity.get());
        }
    }


    /**
     * 添加长图
     */
    @JavascriptInterface
    public void addLongPic(String params) {
        // Parses the JSON into a long-picture bean with Gson and hands it to the listener on the
        // main thread. Empty params, a null parse result, or a listener that is not a
        // BaseUiListener end the call without effect.
        MLog.e(TAG, "====addLongPic===" + params);
        if (!TextUtils.isEmpty(params)) {
            OaApproveLongPicBean longPicBean = GsonUtils.fromJson(params, OaApproveLongPicBean.class);
            if (longPicBean != null) {
                if (uiListener instanceof BaseUiListener) {
                    runOnUiThread(() -> ((BaseUiListener) uiListener).addLongPic(longPicBean));
                }
            }
        }
    }


    /**
     * 查阅当前审批详情
     *
     * @param params
     */
    @JavascriptInterface
    public void addToBeRead(String params) {
        // Reads businessKey and processId and opens the circulated-dialog route with both on the
        // main thread. Empty params do nothing.
        if (!TextUtils.isEmpty(params)) {
            String businessKey = WebUtils.getValue(params, "businessKey");
            String processId = WebUtils.getValue(params, "processId");
            runOnUiThread(() -> {
                ARouter.getInstance().build("/common/circulatedDialogActivity")
                        .withString("businessKey", businessKey)
                        .withString("processId", processId)
                        .navigation(weakActivity.get());
            });
        }
    }

    @JavascriptInterface
    public void addUMengStatistics(String params) {
        // Records a statistics event named by the eventName field through BuryingPointUtils on the
        // main thread. Params are not checked for emptiness first, so whatever getValue returns is
        // passed on.
        MLog.e(TAG, "获取到统计事件：" + params);
        MLog.e(TAG, "获取到统计事件：" + params);
        String eventName = WebUtils.getValue(params, "eventName");
        MLog.e(TAG, "获取到统计事件解析出来后：" + eventName);
        runOnUiThread(() -> {
            BuryingPointUtils.onEventObject(weakActivity.get(), eventName);
        });
    }

    /**
     * 拨打电话
     *
     * @param params
     */
    @JavascriptInterface
    public void callPhone(String params) {
        // The number to dial is read from the name field, and the call stops if params or that
        // value is empty. PhoneUtils.dial is called on the bridge thread without switching to the
        // main thread.
        MLog.e(TAG, "callPhone：：：：" + params);
        if (TextUtils.isEmpty(params)) return;
        String name = WebUtils.getValue(params, "name");
        if (TextUtils.isEmpty(name)) return;
        PhoneUtils.dial(name);
    }

    /**
     * 打开签到地图
     */
    @JavascriptInterface
    public void checkMap(String params) {
        // Opens the check-in map with the id and keyWord fields; empty params do nothing.
        if (!TextUtils.isEmpty(params)) {
            String id = WebUtils.getValue(params, "id");
            String keyWord = WebUtils.getValue(params, "keyWord");
            runOnUiThread(() -> {
                ARouter.getInstance().build("/home/checkInMapActivity")
                        .withString("id", id)
                        .withString("keyWord", keyWord)
                        .navigation(weakActivity.get());
            });
        }
    }


    /**
     * 选择 离职人员
     */
    @JavascriptInterface
    public void getLeavers() {
        // Takes no argument. The picker opens with tag 3 and request code 280 through the
        // activity's navigation rather than startARouter, so its result goes to the activity even
        // when this bridge was built for a fragment.
        MLog.e(TAG, "离职人员选择");
        runOnUiThread(() -> {
            ARouter.getInstance()
                    .build("/contacts/PeopleOrganizationInsideActivity")
                    .withInt("tag", 3)
                    .withString("title", "选择人员")
                    .withFlags(603979776)
                    .navigation(weakActivity.get(), 280);
        });
    }

    /**
     * Parses params with fastjson into a HybridEntity of H5CallNativeResultBean; the anonymous
     * TypeReference subclass keeps the generic argument, so data is built as that bean. Dispatch
     * happens on the main thread only when the listener is a BaseUiListener. Malformed JSON ends
     * in the empty catch with no reply to the page.
     */
    @JavascriptInterface
    public void getNativeResult(String params) {
        MLog.e(TAG, "===getNativeResult===" + params);
        MLog.e("getNativeResult:" + params);
        MLog.e("当前是否属于：" + (uiListener instanceof BaseUiListener));
        try {
            HybridEntity<H5CallNativeResultBean> hybridEntity = JSON.parseObject(
                    params,
                    new TypeReference<HybridEntity<H5CallNativeResultBean>>() {
                    });
            if (hybridEntity != null) {
                if ((uiListener instanceof BaseUiListener)) {
                    runOnUiThread(() -> getNativeResultImpl(hybridEntity));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stores the request uuid first, then picks an action by type; a type that matches none of the
     * four branches does nothing. Runs on the main thread when reached from getNativeResult.
     */
    public void getNativeResultImpl(HybridEntity<H5CallNativeResultBean> result) {
        setUiUUID(result.getUuid());
        String type = StrUtil.getDefaultValue(result.getType());
        H5CallNativeResultBean data = result.getData();
        /*筛选类型*/
        if (TextUtils.equals(type, "selectOrg")) {
            // The org tree picker gets searchProjectId only when data carries a non-empty one, and
            // it is started with request code 17.
            Postcard postcard = ARouter.getInstance().build("/contacts/OrgTreeSelectActivity");
            if (data != null) {
                String projectUuid = data.getSearchProjectId();
                if (!TextUtils.isEmpty(projectUuid)) {
                    postcard.withString("searchProjectId", projectUuid);
                }
            }
            startARouter(postcard, 17);
        } else if (TextUtils.equals(type, "idCardOcr") ||
                TextUtils.equals(type, "bankCardOcr") ||
                TextUtils.equals(type, "driverOcr") || type.endsWith("Ocr")) {//增加基础的扫描
            // Any type ending in "Ocr" reaches this branch, not only the three named ones. For
            // example, "passportOcr" goes to takeOCRCamera, which maps it to its default type 1.
            takeOCRCamera(type);
        } else if (TextUtils.equals(type, "selectMapAddress")) {
            Postcard postcard = ARouter.getInstance().build("/common/projectAddressActivity");
            // The address page opens with h5Tag 1 and request code 18 through startARouter.
            postcard.withInt("h5Tag", 1);
            startARouter(postcard, 18);
        } else if (TextUtils.equals(type, "scan")) {
            //以下是开启自定义的扫描UI扫描Activity
            Intent intent = new Intent(weakActivity.get(), CaptureActivity.class);
            // A page in a fragment gets the code back there, where its helper reads it.
            if (currentLoadIsActivity) {
                weakActivity.get().startActivityForResult(intent, 144);
            } else {
                weakFragment.get().startActivityForResult(intent, 144);
            }
        }
    }


    /**
     * 根据订单获取车辆
     *
     * @param params
     */
    @JavascriptInterface
    public void getOrderCarNo(String params) {
        // Reads vehId and shows a car-selection dialog on the main thread. When a car is picked,
        // the bean is first posted on EventBus with code -1245 and then sent as Gson JSON to the
        // page's setOrderCarNo function through appCallJs. A null bean or empty JSON sends
        // nothing.
        MLog.e(TAG, "====getOrderCarNo===" + params);
        String vehId = WebUtils.getValue(params, "vehId");
        runOnUiThread(() -> {
            // A dialog still on screen from an earlier call is dismissed before the new one is
            // created, so two of them do not stack.
            if (selectCarDialog != null && selectCarDialog.isShowing()) {
                selectCarDialog.dismiss();
                selectCarDialog = null;
            }
            selectCarDialog = new SelectCarDialog(weakActivity.get(), vehId);
            selectCarDialog.setSelectCarDialogCallBack(bean -> {
                if (bean != null) {
                    EventBusUtils.post(-1245, bean);
                    String toJson = GsonUtils.toJson(bean);
                    if (!TextUtils.isEmpty(toJson)) {
                        appCallJs("setOrderCarNo", toJson);
                    }
                }
            });
            selectCarDialog.show();
        });
    }

    @JavascriptInterface
    public void goBenerateImages(String params) {
        // The flow id comes from the id field. An empty id, or a listener that is not a
        // BaseUiListener, skips the call.
        MLog.e(TAG, "goBenerateImages:::::" + params);
        String flowId = WebUtils.getValue(params, "id");
        if (!TextUtils.isEmpty(flowId)) {
            if (uiListener instanceof BaseUiListener) {
                runOnUiThread(() -> ((BaseUiListener) uiListener).goBenerateImages(flowId));
            }
        }
    }

    @JavascriptInterface
    public void h5CallNative(String params) {
        // Same parse-and-dispatch pattern as getNativeResult, but with H5CallNativeBean as the
        // data type; parse errors are swallowed.
        MLog.e(TAG, "===H5CallNative===" + params);
        try {
            HybridEntity<H5CallNativeBean> hybridEntity = JSON.parseObject(
                    params,
                    new TypeReference<HybridEntity<H5CallNativeBean>>() {
                    });
            if (hybridEntity != null) {
                if ((uiListener instanceof BaseUiListener)) {
                    runOnUiThread(() -> h5CallNativeImpl(hybridEntity));
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Takes the action from the type inside data, not from the entity's own type. contactsAndPhone
     * shows a create-contact dialog with the name, photo URL and phone, and getLocation asks the
     * listener for a location. Other types, or a null data block, do nothing.
     */
    public void h5CallNativeImpl(HybridEntity<H5CallNativeBean> h5CallNativeBean) {
        H5CallNativeBean data = h5CallNativeBean.getData();
        if (data != null) {
            String type = data.getType();
            if (TextUtils.equals(type, "contactsAndPhone")) {
                ContactsBizUtils contactsBizUtils = new ContactsBizUtils();
                contactsBizUtils.showCreateContactsDialog(weakActivity.get(), data.getRealName(),
                        data.getPhotoUrl(), data.getPhone());
            } else if (TextUtils.equals(type, "getLocation")) {
                if ((uiListener instanceof BaseUiListener)) {
                    ((BaseUiListener) uiListener).getLocation();
                }
            }
        }
    }


    /**
     * 通知处理的事件
     * handleEvent
     */
    @JavascriptInterface
    public void handleEvent(String params) {
        // Passes the raw params string unchanged as the h5Item extra, with tag 2, so the target
        // page does the parsing; nothing is checked here.
        runOnUiThread(() -> {
            ARouter.getInstance().build("/home/newTheirEventActivity").withInt("tag", 2).withString("h5Item", params)
                    .navigation(weakActivity.get());
        });
    }


    /**
     * 日志
     */
    @JavascriptInterface
    public void log(String params) {
        // Writes the page's message to the log under this class's tag, after passing it through
        // StrUtil.getDefaultValue.
        MLog.e(TAG, StrUtil.getDefaultValue(params));
    }


    /**
     * 移动导航
     */
    @JavascriptInterface
    public void mapNav(String params) {
        // Parses navigation data with Gson and hands it, with the activity, to the listener on the
        // main thread. Empty params or a null result return early, and malformed JSON ends in the
        // empty catch.
        MLog.e(TAG, "===跳转到导航===" + params);
        if (TextUtils.isEmpty(params))
            return;
        try {
            WebMapNavBean result = GsonUtils.fromJson(params, WebMapNavBean.class);
            if (result == null)
                return;
            if ((uiListener instanceof BaseUiListener)) {
                runOnUiThread(() -> ((BaseUiListener) uiListener).mapNav(weakActivity.get(), result));
            }
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void openWgEventShare(String params) {
        // Parsing happens inside the main-thread runnable, so its errors are caught and printed
        // there. If parsing gives null, the first getter throws and lands in the same catch.
        runOnUiThread(() -> {
            try {
                EventShareBean eventShareBean = JSON.parseObject(params, EventShareBean.class);
                String eventId = eventShareBean.getEventId();
                String eventName = eventShareBean.getEventName();
                String eventPhoto = eventShareBean.getEventPhoto();
                if (uiListener instanceof BaseUiListener) {
                    ((BaseUiListener) uiListener).wgEventShare(eventId, eventName, eventPhoto);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 预览图片
     */
    @Override
    @JavascriptInterface
    public void previewImage(String params) {
        // Overrides the base version and expects a HybridEntity whose data holds position,
        // watermark and imageList. A missing data block or image list throws inside the try and
        // ends silently, and an empty list returns before anything is shown.
        MLog.e(TAG, "点击进入预览：：：" + params);
        if (TextUtils.isEmpty(params)) return;

        try {
            HybridEntity<HybridPreviewImageEntity> previewEntity = JSON.parseObject(
                    params,
                    new TypeReference<HybridEntity<HybridPreviewImageEntity>>() {
                    });
            HybridPreviewImageEntity previewImageEntity = previewEntity.getData();
            int currentPosition = previewImageEntity.getPosition();
            String watermark = previewImageEntity.getWatermark();

            List<String> imageList = previewImageEntity.getImageList();
            List<LocalMedia> localMedias = new ArrayList<>();
            for (String url : imageList) {
                LocalMedia media = new LocalMedia();
                media.setPathUrl(url);
                localMedias.add(media);
            }
            if (CollectionUtils.isEmpty(imageList)) return;
            if (uiListener instanceof BaseUiListener) {
                // The listener receives the URL list as sent, with the position and watermark, on
                // the main thread.
                runOnUiThread(() -> ((BaseUiListener)
                        uiListener).previewImage(weakActivity.get(), imageList, currentPosition, watermark));
            }
        } catch (Exception e) {

        }

    }

    /**
     * 在一个新的窗体内打开一个地址
     */
    @Override
    @JavascriptInterface
    public void push(String params) {
        // Overrides the base version and needs a non-empty url. isHasLocation is optional and read
        // with Boolean.parseBoolean, so "true" in any letter case gives true and any other text,
        // such as "1", gives false. The finally block calls the listener's push whatever happens
        // in the parse step.
        MLog.e(TAG, "push============" + params);
        if (!TextUtils.isEmpty(params)) {
            String url = WebUtils.getValue(params, "url");
            String isHasLocation = WebUtils.getValue(params, "isHasLocation");
            if (!TextUtils.isEmpty(url)) {
                runOnUiThread(() -> {
                    boolean isHas = false;
                    try {
                        if (!TextUtils.isEmpty(isHasLocation)) {
                            isHas = Boolean.parseBoolean(isHasLocation);
                        }
                    } catch (Exception e) {

                    } finally {
                        ((BaseUiListener) uiListener).push(weakActivity.get(), url, isHas);
                    }

                });
            }
        }
    }

    /**
     * push一个外部的链接
     *
     * @param params
     */
    @JavascriptInterface
    public void pushExternalLink(String params) {
        // Reads url from params and decides on the main thread where to open it; empty params do
        // nothing.
        if (!TextUtils.isEmpty(params)) {
            String isTitle = WebUtils.getValue(params, "isTitle");
            String isConfig = WebUtils.getValue(params, "isConfig");
            String url = WebUtils.getValue(params, "url");
            runOnUiThread(() -> {
                // 本应用服务器的页面留在带原生桥的 WebView 里，外部地址交给系统浏览器打开
                if (WebViewUtils.isHostUrl(url)) {
                    weakWebView.get().loadUrl(url);
                } else {
                    try {
                        // Hands the address to whatever app handles ACTION_VIEW. A failure to
                        // start it, such as no app able to open it, is caught and printed.
                        weakActivity.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 根据路由打开原生界面
     *
     * @param params
     */
    @JavascriptInterface
    public void pushVC(String params) {
        // Parses the request with fastjson and returns quietly unless it has a uuid, a data block
        // and a route path in data.url. The route opens on the main thread with the data id under
        // both "Id" and "selfCheckId", plus the uuid, refresh flag, detail id list, real name, and
        // LIST set to SHOW_LIST.
        MLog.e("pushVC接收到了web的消息::::args:" + params);
        if (TextUtils.isEmpty(params)) return;
        try {
            PushVCBean pushVCBean = JSON.parseObject(params, PushVCBean.class);
            MLog.e("pushVC接收到了web的消息::::pushVCBean:" + pushVCBean);
            if (pushVCBean == null) return;
            String uuid = pushVCBean.getUuid();
            PushVCBeanDataBean data = pushVCBean.getData();
            if (data == null || TextUtils.isEmpty(uuid)
                    || TextUtils.isEmpty(data.getUrl())) return;
            MLog.e(TAG, "==========启动新的界面===============");
            runOnUiThread(() -> {
                ARouter.getInstance().build(data.getUrl())
                        .withString("refresh", data.getRefresh())
                        .withString("uuid", uuid)
                        .withString("Id", data.getId())
                        .withString("selfCheckId", data.getId())//自检式的传递Id
                        .withStringArrayList("mainDetailIds", data.getMainDetailIds())//自检式的传递Id
                        .withString("LIST", "SHOW_LIST")
                        .withString("realName", data.getRealName())
                        .navigation(weakActivity.get());
            });
        } catch (Exception e) {

        }

    }

    /**
     * @param params
     */
    @JavascriptInterface
    public void pushVCNames(String params) {

        // Forwards the raw params to the listener's pushVCNames on the main thread.
        MLog.e(TAG, "pushVCNames接收到了web的消息::::args:" + params);
        runOnUiThread(() -> ((BaseUiListener) uiListener).pushVCNames(params));
    }

    /**
     * 通过 EventBus 通知列表刷新
     *
     * @param params
     */
    @JavascriptInterface
    public void refreshPreVC(String params) {
        // Params are only logged. The refresh is signalled by posting event code -1206 with no
        // payload.
        MLog.e(TAG, "===发送列表刷新===" + params);
        runOnUiThread(() -> EventBusUtils.post(-1206));

    }


    /**
     * 在当前 WebView 中加载新的地址
     *
     * @param params
     */
    @JavascriptInterface
    public void replace(String params) {
        // Reads url on the main thread and loads it into the same WebView, replacing the current
        // page.
        runOnUiThread(() -> {
            String url = WebUtils.getValue(params, "url");
            weakWebView.get().loadUrl(url);
        });
    }

    /**
     * H5跳转 Native 界面
     * 目前协议：
     * <p>
     * 超时详情
     * <p>
     * type:overtimeDetail
     * executionId:1234
     * <p>
     * 轨迹回放
     * <p>
     * type:carTrack
     * license:车牌号
     * <p>
     * 车辆详情
     * <p>
     * type:carDetail
     * vbiId:1232131131
     * <p>
     * 维保工单详情
     * <p>
     * type:maintenanceOrderDetail
     * executionId:1234
     * noOperate
     * <p>
     * 事件上报:地图定位选择位置
     * <p>
     * type：wgEventOpenAddressMap
     * eventTypeChildId：事件 ID
     * isProject
     * <p>
     * 指令定位，根据定位展示相关信息
     * <p>
     * type:instructionsMap
     * workerGridInfoList、postList、sceneList、postId
     * <p>
     * 加班异常:跳转到人员轨迹位置
     * <p>
     * type:overtimeException
     * <p>
     * bean:
     * employeeId：人员 Id
     * overTimeDate：加班日期
     *
     * @param params
     */
    @JavascriptInterface
    public void routerNativePage(String params) {
        // Parses the JSON once and reads executionId up front, because the overtime and
        // maintenance branches share it, then picks one of seven routes on the main thread;
        // unknown types do nothing. The try covers only parsing: the runnable runs later on the
        // main thread, outside it. A return inside the runnable leaves only the runnable.
        MLog.e("===routerNativePage===" + params);
        if (TextUtils.isEmpty(params)) return;
        try {
            // 防止获取数据错误
            JSONObject jsonObject = JSON.parseObject(params);
            if (jsonObject == null) return;
            String type = jsonObject.getString("type");
            String executionId = jsonObject.getString("executionId");
            runOnUiThread(() -> {
                // 1 超时详情
                if (TextUtils.equals(type, "overtimeDetail")) {
                    if (TextUtils.isEmpty(executionId)) return;
                    ARouter.getInstance().build("/home/overtimeDetailToActivity")
                            .withString("processInstanceId", executionId)
                            .navigation(weakActivity.get());
                }

                // 2 轨迹回放
                else if (TextUtils.equals(type, "carTrack")) {
                    // license is passed on as read, so a missing field sends null.
                    String license = jsonObject.getString("license");
                    ARouter.getInstance().build("/contacts/carTrackActivityTo")
                            .withString("license", license)
                            .navigation(weakActivity.get());
                }

                // 3 车辆详情
                else if (TextUtils.equals(type, "carDetail")) {
                    String vbiId = jsonObject.getString("vbiId");
                    ARouter.getInstance().build("/contacts/carDetailActivity").
                            withString("vbiId", vbiId).
                            navigation(weakActivity.get());
                }

                // 4 维保工单详情
                else if (TextUtils.equals(type, "maintenanceOrderDetail")) {
                    if (TextUtils.isEmpty(executionId)) return;
                    String noOperate = jsonObject.getString("noOperate");
                    ARouter.getInstance().build("/home/maintenanceOrderDetailActivity")
                            .withString("ordId", executionId)
                            .withString("noOperate", noOperate)
                            .navigation(weakActivity.get());
                }

                // 5 事件上报
                else if (TextUtils.equals(type, "wgEventOpenAddressMap")) {
                    String eventTypeChildId = jsonObject.getString("eventTypeChildId");
                    String isProject = jsonObject.getString("isProject");
                    // Location permission is requested from ActivityUtils' top activity rather
                    // than weakActivity. Only once it is granted does the sample-selection route
                    // start, with request code 1280 through startARouter, so fragment mode is
                    // followed.
                    PermissionUtil.requestPermission(ActivityUtils.getTopActivity(),
                            "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限", new IPermissionService() {
                                @Override
                                public void success() {

                                    Postcard postcard = ARouter.getInstance()
                                            .build("/home/selectSampleActivity")
                                            .withString("eventTypeChild", eventTypeChildId)
                                            .withString("isProject", isProject);
                                    startARouter(postcard, 1280);
                                }
                            }, PermissionData.Group.LOCATION);
                }

                // 6.指令定位，根据定位展示相关信息
                else if (TextUtils.equals(type, "instructionsMap")) {
                    String workerGridInfoList = jsonObject.getString("workerGridInfoList");
                    String postList = jsonObject.getString("postList");
                    String sceneList = jsonObject.getString("sceneList");
                    String postId = jsonObject.getString("postId");

                    ARouter.getInstance().build("/home/InstructionsMapActivity")
                            .withString("workerGridInfoList", workerGridInfoList)
                            .withString("postList", postList)
                            .withString("sceneList", sceneList)
                            .withString("postId", postId)
                            .navigation(weakActivity.get());
                }

                // 7.加班异常
                else if (TextUtils.equals(type, "overtimeException")) {
                    // bean arrives as a nested object and is re-parsed from its string form; a
                    // missing bean gives null and ends the runnable.
                    JSONObject bean = JSON.parseObject(jsonObject.getString("bean"));
                    if (bean == null) return;
                    String employeeId = bean.getString("employeeId");
                    String overTimeDate = bean.getString("overTimeDate");
                    // lat and lng are sent as empty strings, and this route opens with ARouter's
                    // context-free navigation() rather than with weakActivity.
                    ARouter.getInstance().build("/contacts/peopleTrackActivity")
                            .withString("employeeId", employeeId)
                            .withString("overTimeDate", overTimeDate)
                            .withString("lat", "")
                            .withString("lng", "")
                            .navigation();
                }

            });
        } catch (Exception e) {
        }
    }


    /**
     * H5跳转 Native 界面
     * 参数为 Base64 编码的 JSON：
     * 'routerPath'：路由协议
     * 'params'：传递给目标界面的参数
     * 没有 routerPath 时按 routerNativePage 的协议处理
     *
     * @param params
     */
    @JavascriptInterface
    public void routerNativePageWithCode(String params) {
        // Decodes params as Base64 with NO_WRAP into a UTF-8 string and parses it as JSON. Without
        // a routerPath, the decoded text goes to routerNativePage and its type-based protocol.
        // With one, each entry of the optional params object is copied onto the postcard by
        // postcardWithData and the route opens with the activity. For example, decoded
        // {"routerPath":"/a/b","params":{"n":2}} opens /a/b with the int extra n = 2. Bad Base64
        // or JSON ends in the empty catch.
        MLog.e("===routerNativePageWithCode params===" + params);
        if (TextUtils.isEmpty(params)) return;
        // Nothing is opened when the activity has been collected or is finishing.
        if (weakActivity.get() == null || weakActivity.get().isFinishing()) return;
        try {
            // 防止获取数据错误
            params = new String(Base64.decode(params, Base64.NO_WRAP), StandardCharsets.UTF_8);
            JSONObject jsonObject = JSON.parseObject(params);
            String routerPath = jsonObject == null ? null : jsonObject.getString("routerPath");
            if (TextUtils.isEmpty(routerPath)) {
                // The decoded text is checked on its own, apart from the earlier check on the
                // encoded input.
                if (!TextUtils.isEmpty(params)) {
                    routerNativePage(params);
                }
                return;
            }

            Postcard postcard = ARouter.getInstance().build(routerPath);
            JSONObject paramsJson = jsonObject.getJSONObject("params");
            if (paramsJson != null && !paramsJson.isEmpty()) {
                Set<Map.Entry<String, Object>> entries = paramsJson.entrySet();
                for (Map.Entry<String, Object> entry : entries) {
                    postcardWithData(postcard, entry.getKey(), entry.getValue());
                }
            }
            postcard.navigation(weakActivity.get());
        } catch (Exception e) {

        }
    }

    /**
     * 选择文件
     */
    @JavascriptInterface
    public void selectFile(String params) {
        // Parses the uuid and format options, then on the main thread asks for the storage group
        // before the listener opens the file picker; a missing data block uses format type 0. Any
        // failure before the runnable is queued, including a null entity from null params, shows
        // an error toast instead.
        MLog.e(TAG, "选择文件:" + params);
        try {
            HybridEntity<SelectPhotoBean> selectPhotoEntity = JSON.parseObject(
                    params,
                    new TypeReference<HybridEntity<SelectPhotoBean>>() {
                    }

            );
            final String uuid = selectPhotoEntity.getUuid();
            final SelectPhotoBean selectFileBean = selectPhotoEntity.getData();
            runOnUiThread(() -> {
                PermissionUtil.requestPermission(weakActivity.get(), "需要开启SD卡读取权限完成选取图片或者文件上传", () -> {
                    if (uiListener instanceof BaseUiListener) {
                        ((BaseUiListener) uiListener).selectFile(weakActivity.get(), uuid,
                                null != selectFileBean ? selectFileBean.getFormatType() : 0);
                    }
                }, PermissionData.Group.STORAGE);
            });
        } catch (Exception e) {
            ToastUtils.show("选择文件异常,请联系管理员");
        }
    }

    /**
     * 选择照片
     */
    @Override
    @JavascriptInterface
    public void selectPhoto(String params) {
        // Overrides the base version. It requires a data block and a uuid and stores the module
        // type for every kind. It then branches on the entity type: watermark, watersafe,
        // uploadFileQuality or appphoto. The last three also need max above zero, anything else
        // does nothing, and exceptions are only logged.
        MLog.e(TAG, "====selectPhoto====" + params);
        try {
            HybridEntity<SelectPhotoBean> selectPhotoEntity = JSON.parseObject(
                    params,
                    new TypeReference<HybridEntity<SelectPhotoBean>>() {
                    }
            );
            if (selectPhotoEntity != null) {
                String selectType = selectPhotoEntity.getType();
                String uuid = selectPhotoEntity.getUuid();
                SelectPhotoBean selectPhotoBean = selectPhotoEntity.getData();
                MLog.e("====selectPhoto====selectPhotoBean:" + selectPhotoBean);
                if (selectPhotoBean == null || TextUtils.isEmpty(uuid)) return;
                int max = selectPhotoBean.getMax();
                setModuleType(selectPhotoBean.getModuleType());
                MLog.e("====selectPhoto====max:" + max);

                // The watermark route gets today's date as yyyy-MM-dd in the default locale, plus
                // the uuid, the group id and tag 1. It opens without a request code.
                if (TextUtils.equals(selectPhotoEntity.getType(), "watermark")) {
                    ARouter.getInstance().build("/home/photoDetailActivity")
                            .withString("source", "h5")
                            .withString("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                            .withString("uuid", uuid)
                            .withString("groupId", selectPhotoBean.getGroupId())
                            .withInt("tag", 1)
                            .navigation(weakActivity.get());
                } else if (TextUtils.equals(selectType, "watersafe") && max > 0) {
                    // The uuid is stored before camera permission is asked. Once granted, the
                    // image selector starts with max and request code 136 from the activity or the
                    // fragment, following currentLoadIsActivity.
                    setUiUUID(uuid);
                    getPermission(StringUtils.getString(R.string.permission_camera), PermissionData.Group.CAMERA, () -> {
                        if (currentLoadIsActivity) {
                            ImageSelectorActivity.start(weakActivity.get(), max, 1, false,
                                    true,
                                    true, 136);
                        } else {
                            ImageSelectorActivity.start(weakFragment.get(), max, 1, false,
                                    true,
                                    true, 136);
                        }
                    });
                } else if (TextUtils.equals(selectPhotoEntity.getType(), "uploadFileQuality") && max > 0) {
                    // The request code depends on the data. entryWater "1" gives 145; otherwise an
                    // empty uploadUrl gives 137 and a non-empty one 146. For entryWater "0" with
                    // uploadUrl "", the selector starts with 137.
                    setUiUUID(uuid);
                    String entryWater = selectPhotoBean.getEntryWater();
                    setEntryWaterAndName(entryWater, selectPhotoBean.getUserName());
                    getPermission(StringUtils.getString(R.string.permission_camera), PermissionData.Group.CAMERA, () -> {
                        if (currentLoadIsActivity) {
                            ImageSelectorActivity.start(weakActivity.get(), max, 1, false,
                                    true,
                                    true, TextUtils.equals(entryWater, "1")
                                            ? 145
                                            : TextUtils.isEmpty(selectPhotoBean.getUploadUrl())
                                            ? 137
                                            : 146);
                        } else {
                            ImageSelectorActivity.start(weakFragment.get(), max, 1, false,
                                    true,
                                    true, TextUtils.equals(entryWater, "1")
                                            ? 145
                                            : TextUtils.isEmpty(selectPhotoBean.getUploadUrl())
                                            ? 137
                                            : 146);
                        }
                    });
                } else if (TextUtils.equals(selectPhotoEntity.getType(), "appphoto") && max > 0) {
                    // The data's type "3", "7" or "8" is passed on as that number, and any other
                    // value, null included, becomes 5. For example, "7" opens the picture list
                    // with type 7, while "2" opens it with type 5. No request code is given here.
                    setUiUUID(uuid);
                    String type = selectPhotoBean.getType();
                    if (TextUtils.equals(type, "3")
                            || TextUtils.equals(type, "7")
                            || TextUtils.equals(type, "8")
                    ) {
                        ARouter.getInstance()
                                .build("/home/pictureListActivity")
                                .withInt("type", Integer.parseInt(type))
                                .withInt("max", max)
                                .navigation(weakActivity.get());
                    } else {
                        ARouter.getInstance()
                                .build("/home/pictureListActivity")
                                .withInt("type", 5)
                                .withInt("max", max)
                                .navigation(weakActivity.get());
                    }

                }
            }
        } catch (Exception e) {
            MLog.e(TAG, "selectPhoto::::异常：" + e);
        }
    }

    @JavascriptInterface
    public void setIsBack(String params) {
        // Reads isBack as an int and passes it to the listener directly on the bridge thread,
        // without runOnUiThread.
        MLog.e(TAG, "====setIsBack===" + params);
        if (!TextUtils.isEmpty(params)) {
            int isBack = WebUtils.getIntValue(params, "isBack");
            if (uiListener instanceof BaseUiListener) {
                ((BaseUiListener) uiListener).setIsBack(isBack);
            }
        }
    }

    /**
     * 设置标题栏右侧文字
     *
     * @param params
     */
    @JavascriptInterface
    public void setRightText(String params) {
        // The rightText value is read on the main thread and set on the listener.
        if (!TextUtils.isEmpty(params)) {
            runOnUiThread(() -> {
                String rightText = WebUtils.getValue(params, "rightText");
                ((BaseUiListener) uiListener).setRightText(rightText);
            });
        }
    }



    /**
     * 分享
     */
    @JavascriptInterface
    public void share(String params) {
        // Parses share data with Gson and hands it, with the activity and WebView, to the listener
        // on the main thread. Empty params, a null result or malformed data stop the call.
        MLog.e(TAG, "====share===" + params);
        if (TextUtils.isEmpty(params)) return;
        try {
            WebShareBean result = GsonUtils.fromJson(params, WebShareBean.class);
            if (result == null)
                return;
            if ((uiListener instanceof BaseUiListener)) {
                runOnUiThread(() -> ((BaseUiListener) uiListener)
                        .share(weakActivity.get(), weakWebView.get(), result));
            }
        } catch (Exception e) {
        }
    }


    /**
     * 直接使用 OCR进行拍照
     */
    public void takeOCRCamera(String takePhotoTag) {
        // Stores the raw tag on the listener, then maps it to the OCR camera type: idCardOcr 0,
        // bankCardOcr 2, driverOcr 3, and any other tag 1. After camera permission is granted, the
        // camera route starts with request code 409 and obtainResultType "onResult".
        if (uiListener instanceof BaseUiListener) {
            ((BaseUiListener) uiListener).setPhotoType(takePhotoTag);
        }
        int type = 1;
        if (TextUtils.equals("idCardOcr", takePhotoTag)) {
            type = 0;
        } else if (TextUtils.equals("bankCardOcr", takePhotoTag)) {
            type = 2;
        } else if (TextUtils.equals("driverOcr", takePhotoTag)) {
            type = 3;
        }
        // Copied into a final local because the lambda below can capture only effectively final
        // variables, and type is reassigned above.
        final int type2 = type;
        getPermission(StringUtils.getString(R.string.permission_camera), PermissionData.Group.CAMERA, () -> {
            startARouter(ARouter.getInstance()
                    .build("/contacts/ocrCameraXActivity")
                    .withInt("type", type2)
                    .withString("obtainResultType", "onResult"), 409);
        });
    }

    /**
     * H5 请求拍照
     */

    @Override
    @JavascriptInterface
    public void takePhoto(String params) {
        // Overrides the base version. It requires a type, a uuid and a data block, stores the uuid
        // and module type, then asks for the WORK permission group and dispatches in the success
        // callback. simpleCamera goes to takeScanSystemCamera, and systemCamera stores entryWater
        // "1" and the location flag before using the system camera. Any other type opens the
        // CameraX H5 route with request code 2456 through startARouter.
        MLog.e(TAG, "====takePhoto====" + params);
        try {
            HybridEntity<TakePhotoBean> selectPhoto = JSON.parseObject(
                    params,
                    new TypeReference<HybridEntity<TakePhotoBean>>() {
                    }
            );
            if (selectPhoto == null) {
                return;
            }
            if (uiListener instanceof BaseUiListener) {
                String takePhotoTag = selectPhoto.getType();
                final String uuid = selectPhoto.getUuid();
                final TakePhotoBean takePhotoBean = selectPhoto.getData();
                // The data bean is serialized with Gson only for this log line.
                MLog.e("====takePhoto====takePhotoBean:" + new Gson().toJson(takePhotoBean));
                if (TextUtils.isEmpty(takePhotoTag) || TextUtils.isEmpty(uuid)
                        || takePhotoBean == null) return;
                setUiUUID(uuid);
                final String evaluateGroupName = takePhotoBean.getEvaluateGroupName();
                final String evaluateEmpNum = takePhotoBean.getEvaluateEmpNum();
                final String moduleType = takePhotoBean.getModuleType();
                setModuleType(moduleType);
                int max = takePhotoBean.getMax();
                // WORK_TIPS is the explanation text shown with the request.
                getPermission(Permission2MessageUtils.WORK_TIPS, PermissionData.Group.WORK, () -> {
                    if (!TextUtils.isEmpty(takePhotoTag)) {
                        if (TextUtils.equals(takePhotoTag, "simpleCamera")) {
                            setEntryWaterAndName(takePhotoBean.getEntryWater(), takePhotoBean.getUserName());
                            takeScanSystemCamera(takePhotoBean.getIdCardType());
                        } else if (TextUtils.equals(takePhotoTag, "systemCamera")) {
                            String hasLocation = takePhotoBean.getHasLocation();
                            // entryWater is set to "1" for the system camera, whatever the data
                            // holds.
                            setEntryWaterAndName("1", takePhotoBean.getUserName());
                            if (uiListener instanceof BaseUiListener) {
                                ((BaseUiListener) uiListener).setHasLocation(hasLocation);
                            }
                            takePhotoFromSystemCamera();
                        } else {
                            // Extras carry the camera type, evaluation group and employee number,
                            // the uuid, continuous mode, max, module type and upload URL.
                            startARouter(ARouter.getInstance()
                                            .build("/common/baseCameraXH5Activity")
                                            .withString("cameraType", takePhotoTag)
                                            .withString("evaluateGroupName", evaluateGroupName)
                                            .withString("evaluateEmpNum", evaluateEmpNum)
                                            .withString("uuid", uuid)
                                            .withBoolean("isContinuous", takePhotoBean.isContinuous())
                                            .withInt("max", takePhotoBean.getMax())
                                            .withString("moduleType", moduleType)
                                            .withString("uploadUrl", takePhotoBean.getUploadUrl()),
                                    2456);
                        }
                        return;
                    }
                    if (TextUtils.equals("watersafe", takePhotoTag)) {
                        CameraXH5Activity.start(weakActivity.get(), -2, uuid, evaluateGroupName, evaluateEmpNum);
                    } else if (TextUtils.equals("uploadFileQuality", takePhotoTag)) {
                        MLog.e("==max==" + max);
                        CameraXH5Activity.start(weakActivity.get(), -3, uuid, evaluateGroupName, evaluateEmpNum, String.valueOf(max));
                    } else if (TextUtils.equals("watersafes", takePhotoTag)) {
                        CameraXH5Activity.start(weakActivity.get(), 3, -2,
                                uuid, evaluateGroupName, evaluateEmpNum);
                    } else if (TextUtils.equals("watermark", takePhotoTag)) {
                        CameraXH5Activity.start(weakActivity.get(), 7, -2,
                                uuid, evaluateGroupName, evaluateEmpNum);
                    } else if (TextUtils.equals("simpleCamera", takePhotoTag)) {
                        setEntryWaterAndName(takePhotoBean.getEntryWater(), takePhotoBean.getUserName());
                        takeScanSystemCamera(takePhotoBean.getIdCardType());
                    } else if (TextUtils.equals("systemCamera", takePhotoTag)) {
                        String hasLocation = takePhotoBean.getHasLocation();
                        setEntryWaterAndName("1", takePhotoBean.getUserName());
                        if (uiListener instanceof BaseUiListener) {
                            ((BaseUiListener) uiListener).setHasLocation(hasLocation);
                        }
                        takePhotoFromSystemCamera();
                    } else {
                        CameraXH5Activity.start(weakActivity.get(), 1, uuid, evaluateGroupName, evaluateEmpNum);
                    }
                });
            }
        } catch (Exception e) {
            MLog.e(TAG, "selectPhoto::::异常：" + e);
        }
    }

    /**
     * Forwards to the listener's system-camera method and does nothing when it is not a
     * BaseUiListener. takePhoto calls it after the listener has the uuid, entry water and location
     * flag.
     */
    public void takePhotoFromSystemCamera() {
        if (uiListener instanceof BaseUiListener) {
            ((BaseUiListener) uiListener).takePhotoFromSystemCamera();
        }
    }


}
