/*
 * Bridges a WebView page and native screens by building a WebViewHelper with a "control"
 * JavaScript interface and sending native results back to page functions through appCallJs.
 * Results arrive from three places: EventBus events, activity results and presenter responses. A
 * typical path runs from a picked or captured file, through compression, to an upload through the
 * bound presenter. showResult then routes the response by its URL or request tag to a page
 * callback, wrapped in a HybridEntity that carries the current uuid. State set through the setters
 * (uuid, outFile, photoType, moduleType, entryWater, userName, hasLocation) is read later, when
 * results come back. The expected order is construct, call bindPresenter before any upload, set
 * the capture fields before starting a camera or OCR flow, and call onDestroy when the page goes
 * away.
 */
package com.obravik.common_library.ui.webview.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.webview.base.client.BaseHybridWebChromeClient;
import com.obravik.common_library.ui.webview.base.down.DownImpl;
import com.obravik.common_library.ui.webview.base.impl.BaseReceiveImpl;
import com.obravik.common_library.ui.webview.base.listener.BaseUiListener;
import com.obravik.common_library.ui.webview.base.utils.WebViewUtils;
import com.obravik.common_library.ui.webview.bean.OaApproveLongPicBean;
import com.obravik.common_library.ui.webview.bean.OnPushVCBean;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridImageEntity;
import com.obravik.common_library.ui.webview.presenter.IWebViewContract;
import com.obravik.common_library.ui.webview.utils.WebCallAppUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.share.LcShareDialog;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.location.QualityAreasInfoBean;
import com.obravik.network_library.model.people.GetReportOrgTreeBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.upload.UploadOcrBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.LoactionBean;
import com.obravik.photo.utils.FileUtils;
import com.obravik.web.WebViewHelper;
import com.obravik.web.bean.ActivityBean;
import com.obravik.web.manager.ActivityManager;

import toast.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves one WebView page and stays subscribed to EventBus from construction until
 * onDestroy, so each event it handles is pushed into that page.
 */
public class BaseWebHelper {
    private String TAG;
    /**
     * Null until bindPresenter is called; the upload paths in onActivityResult and uploadPhoto
     * call it directly, so it must be bound before any file, photo or OCR result arrives.
     */
    private IWebViewContract.Presenter mPresenter;
    private WebViewHelper webViewHelper;
    /**
     * Held weakly so the helper does not keep a finished activity alive; every use re-reads it,
     * and the compression callbacks check it again because the activity may be gone by the time
     * they run.
     */
    private WeakReference<BaseActivity> weakActivity;
    /**
     * Capture target that the caller supplies through setOutFile; request code 102 checks that it
     * exists before compressing it, and upload code 104 sends this file rather than the compressed
     * list.
     */
    private File outFile;
    /**
     * Serves as the OCR type sent with upload code 409 and as the key showResult compares the
     * response URL against, so both steps must see the same value.
     */
    private String photoType;
    private String entryWater;
    private String userName;
    /**
     * Only the exact string "true" turns into isShow "1" in the code 104 upload; any other value,
     * including null, sends "0".
     */
    private String hasLocation;
    private BaseReceiveImpl baseReceiveImpl;
    /**
     * Starts as an empty string so the upload calls never receive null unless a caller sets it to
     * null.
     */
    private String moduleType = "";
    private BaseUiListener baseUiListener;
    private WebView webView;
    private BaseHybridWebChromeClient baseHybridWebChromeClient;
    private boolean isCache;
    /**
     * Stamped on every HybridEntity built here, so each reply to the page carries the uuid most
     * recently set through setUUid.
     */
    private String uuid;
    /**
     * Event codes that the page registers through registBus; onEvents forwards only AnyEventTypes
     * whose code is in this set, and a duplicate registration has no effect because it is a set.
     */
    private HashSet<String> actionList = new HashSet<>();
    /**
     * Passed to WebCallAppUtils.pushVCNames and stays null until setARouterMaps is called.
     */
    private Map<String, String> aRouterMaps;

    public BaseWebHelper(Fragment fragment, WebView webView, BaseUiListener baseUiListener) {
        // Defaults isCache to true, which gives the WebViewHelper a DownImpl download interface.
        this(fragment, webView, baseUiListener, true);
    }

    /**
     * 功能：Fragment里面调用WebView的帮助
     */
    public BaseWebHelper(Fragment fragment, WebView webView, BaseUiListener baseUiListener, boolean isCache) {
        // All fields are assigned before bindAction because the builder there reads the activity,
        // receive handler, WebView, cache flag and UI listener.
        TAG = getClass().getSimpleName();
        baseReceiveImpl = new BaseReceiveImpl(fragment, webView, baseUiListener);
        // requireActivity throws if the fragment is not attached, and the cast requires the host
        // activity to be a BaseActivity.
        weakActivity = new WeakReference<>((BaseActivity) fragment.requireActivity());
        this.webView = webView;
        this.baseUiListener = baseUiListener;
        this.isCache = isCache;
        bindAction();
    }

    public void setARouterMaps(Map<String, String> aRouterMaps) {
        this.aRouterMaps = aRouterMaps;
    }

    public BaseWebHelper(BaseMvpActivity mActivity, WebView webView, BaseUiListener baseUiListener) {
        // Same default as the fragment form: the cache flag is true.
        this(mActivity, webView, baseUiListener, true);
    }

    /**
     * 功能：BaseMvpActivity里面调用WebView的帮助
     */
    public BaseWebHelper(BaseMvpActivity mActivity, WebView webView, BaseUiListener baseUiListener, boolean isCache) {
        TAG = getClass().getSimpleName();
        baseReceiveImpl = new BaseReceiveImpl(mActivity, webView, baseUiListener);
        weakActivity = new WeakReference<>(mActivity);
        this.webView = webView;
        this.baseUiListener = baseUiListener;
        this.isCache = isCache;
        bindAction();
    }

    /**
     * 功能：内部使用Presenter
     */
    public void bindPresenter(IWebViewContract.Presenter presenter) {
        // Must be called before any upload-driven result arrives, since the upload paths do not
        // check for null.
        this.mPresenter = presenter;
    }

    /**
     * 功能：绑定监听
     */
    private void bindAction() {
        // The chrome client receives the same UI listener that the helper gets, so page events and
        // chrome events report to one listener.
        baseHybridWebChromeClient = new BaseHybridWebChromeClient();
        baseHybridWebChromeClient.bindParams(baseUiListener);
        webViewHelper = new WebViewHelper.Builder()
                .setJavascriptInterfaceName("control")
                .setActivity(weakActivity.get())
                .setReceiveImpl(baseReceiveImpl)
                .setWebView(webView)
                .setDownInterface(isCache ? new DownImpl() : null)
                .setUiListener(baseUiListener)
                .setWebChromeClient(baseHybridWebChromeClient)
                .build();

        // The check keeps a second registration of the same instance from happening; onDestroy
        // undoes it with the matching unregister.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
    }

    /**
     * 功能：设置模块类型
     */
    public void setModuleType(String moduleName) {
        this.moduleType = moduleName;
    }

    /**
     * 功能：设置水印入口和用户名
     */
    public void setEntryWaterAndName(String moduleName, String userName) {
        this.entryWater = moduleName;
        this.userName = userName;
    }

    /**
     * 功能：设置OCR照相类型
     */
    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    /**
     * 功能：设置是否有定位功能
     */
    public void setHasLocation(String hasLocation) {
        this.hasLocation = hasLocation;
    }

    public void setOutFile(File outFile) {
        this.outFile = outFile;
    }

    public void setUUid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * 功能：加载网页--通过 全参H5
     */
    public void loadUrl(String url) {
        // A null or empty URL is ignored without any message.
        if (!TextUtils.isEmpty(url)) {
            // The URL passes through WebViewUtils.getPubParams first, and that result is what gets
            // loaded.
            String pubParams = WebViewUtils.getPubParams(url);
            runWebViewHelperFunction(() -> webViewHelper.loadUrl(pubParams));
        }
    }

    /**
     * 功能：H5调用原生后的获取值
     */
    public void onGetNativeResult(Object resultBean) {
        // A null result is dropped; anything else is wrapped with the current uuid and sent to the
        // page's onGetNativeResult.
        if (resultBean != null) {
            HybridEntity<Object> hybridEntity = new HybridEntity<>();
            hybridEntity.setUuid(uuid);
            hybridEntity.setData(resultBean);
            appCallJs("onGetNativeResult", hybridEntity);
        }
    }

    /**
     * 功能：原生调用H5的方法
     */
    public void appCallJs(String function, Object data) {
        // If the helper has not been built, the call is dropped silently rather than queued.
        runWebViewHelperFunction(() -> webViewHelper.appCallJs(function, data));
    }

    /**
     * 功能：接收AnyEventType的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType any) {
        // Runs on the main thread; nothing is sent once the helper is missing.
        if (any == null || webViewHelper == null) {
            return;
        }
        switch (any.getEventCode()) {
            case -1259:
                Object pageIndex = any.getAnyData();
                // ObjectUtils.isNotEmpty also rejects null, so the page only hears about a real
                // index, sent as {"changePagePosition": index}.
                if (ObjectUtils.isNotEmpty(pageIndex)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("changePagePosition", pageIndex);
                    appCallJs("onChangePagePosition", jsonObject);
                }
                break;

            case -1209:
                LinkedList<ActivityBean> activityLinkedList = ActivityManager.getInstance().getActivityLinkedList();
                if (CollectionUtils.isNotEmpty(activityLinkedList)) {
                    // 结束ActivityManager中记录的所有未结束页面
                    for (int i = activityLinkedList.size() - 1; i >= 0; i--) {
                        ActivityBean activityBean = activityLinkedList.get(i);
                        Activity activity = activityBean.getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                            ActivityManager.getInstance().getActivityLinkedList().remove(i);
                        }
                    }
                }
                break;

            case -1218:
                // 原生给H5推单个审批人
                Object oneData = any.getAnyData();
                // The instanceof check also rejects null, so only an org-tree bean becomes a
                // userCode/realName pair for the page.
                if (oneData instanceof GetReportOrgTreeBean) {
                    GetReportOrgTreeBean bean = (GetReportOrgTreeBean) oneData;
                    JSONObject object = new JSONObject();
                    object.put("userCode", bean.getCode());
                    object.put("realName", bean.getText());
                    MLog.e(TAG, "OA审批人回调给H5：" + object.toJSONString());
                    appCallJs("onPushPeopleOrganization", object);
                }
                break;

            case -1114:
                // Sends an empty JSON object only as a refresh signal for the page.
                appCallJs("onRefreshCarList", new JSONObject());
                break;

            case -1185:
                // The event payload must already be a HybridEntity; it is sent to onSelectPhoto
                // unchanged.
                onSelectPhoto((HybridEntity) any.getAnyData());
                break;

            case -1186:
                // The address text and coordinates are copied into a JSON object with keys
                // address, lat and lon for setMapLocation.
                LoactionBean loactionBean = (LoactionBean) any.getAnyData();
                JSONObject localbean = new JSONObject();
                localbean.put("address", loactionBean.getTvAddress());
                localbean.put("lat", loactionBean.getLat());
                localbean.put("lon", loactionBean.getLon());
                appCallJs("setMapLocation", localbean);
                break;

            case -1250:
                List<UploadBean> photoList = (List<UploadBean>) any.getAnyData();
                // An empty list is ignored; otherwise each item is reduced to url and id by
                // onSelectPhoto.
                if (CollectionUtils.isNotEmpty(photoList)) {
                    onSelectPhoto(photoList);
                }
                break;

            case -1158:
                String filePhoto = (String) any.getAnyData();
                // The event carries a file path, and the photo is processed only when the path is
                // non-empty and the file exists on disk.
                if (!TextUtils.isEmpty(filePhoto) && new File(filePhoto).exists()) {
                    takeOcrCamera(filePhoto);
                } else {
                    ToastUtils.show("拍照图片未生成");
                }
                break;
        }
    }

    /**
     * 功能：把文件返回给H5
     */
    public void onSelectFile(List<UploadBean> uploadBeans) {
        // A null or empty list sends nothing; otherwise the list goes to the page unchanged, under
        // the current uuid.
        if (CollectionUtils.isEmpty(uploadBeans)) {
            return;
        }
        HybridEntity<Object> hybridEntity = new HybridEntity<>();
        hybridEntity.setUuid(uuid);
        hybridEntity.setData(uploadBeans);
        appCallJs("onSelectFile", hybridEntity);
    }

    /**
     * 功能：把照片返回给H5
     */
    public void onSelectPhoto(List<UploadBean> uploadBeans) {
        if (CollectionUtils.isEmpty(uploadBeans)) {
            return;
        }
        // Each UploadBean is reduced to a PhotoListBean holding only url and id, kept in input
        // order.
        List<GroupPhotoDetailBean.PhotoListBean> photoUrlList = new ArrayList<>();
        for (UploadBean uploadBean : uploadBeans) {
            GroupPhotoDetailBean.PhotoListBean photoListBean = new GroupPhotoDetailBean.PhotoListBean();
            photoListBean.setUrl(uploadBean.getUrl());
            photoListBean.setId(uploadBean.getId());
            photoUrlList.add(photoListBean);
        }
        HybridEntity<Object> hybridEntity = new HybridEntity<>();
        hybridEntity.setUuid(uuid);
        hybridEntity.setData(photoUrlList);
        appCallJs("onSelectPhoto", hybridEntity);
    }

    /**
     * 功能：把照片对象返回给H5
     */
    public void onSelectPhoto(HybridEntity entity) {
        // The entity is logged and forwarded as is; its uuid is whatever the sender set, not this
        // helper's field.
        Log.e(TAG, "onSelectPhoto发射给H5的对象：" + entity);
        appCallJs("onSelectPhoto", entity);
    }

    /**
     * 功能：推送页面名称给H5
     */
    public void pushVCNames(String data) {
        // Nothing is sent when the conversion returns an empty or null string.
        String s = WebCallAppUtils.pushVCNames(data, aRouterMaps);
        if (!TextUtils.isEmpty(s)) {
            appCallJs("onPushVCNames", s);
        }
    }


    /**
     * 功能：接收AnyEventTypes的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvents(AnyEventTypes any) {
        if (any == null) {
            return;
        }

        String eventCode = any.getEventCode();
        // Photo and handled-event results return early, so they are never forwarded as generic
        // events even if their codes were registered.
        if ("TYPE_EXA".equals(eventCode)) {
            HybridEntity o = (HybridEntity) any.getAnyData();
            MLog.e("Hy", "============到这里接收来了===============");
            onTakePhoto(o);
            return;
        }

        if ("bus_handle_event_success".equals(eventCode)) {
            HybridEntity o = (HybridEntity) any.getAnyData();
            onHandleEvent(o);
            return;
        }

        // A registered code is sent as a JSON string such as {"action":"refresh","data":...}, and
        // the method keeps going, so a registered "onPushVC" also reaches the check below.
        if (actionList.contains(eventCode)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", eventCode);
            jsonObject.put("data", any.getAnyData());
            onEventBus(JSON.toJSONString(jsonObject));
        }

        if ("onPushVC".equals(eventCode)) {
            Object oneData = any.getAnyData();
            // Only an OnPushVCBean payload is serialized and pushed; other payload types are
            // ignored.
            if (oneData instanceof OnPushVCBean) {
                OnPushVCBean onPushVCBean = (OnPushVCBean) oneData;
                MLog.e(TAG, "接收到的刷新参数：" + onPushVCBean);
                onPushVC(JSON.toJSONString(onPushVCBean));
            }
        }
    }


    /**
     * 功能：自定义事件
     */
    public void onEventBus(String any) {
        // Sends the string as is; onEvents is the place that builds the action/data JSON.
        appCallJs("onEventBus", any);
    }

    /**
     * 功能：注册需要转发给H5的事件
     */
    public void registBus(String any) {
        // Adds to the set that onEvents checks; after onDestroy the set is null.
        actionList.add(any);
    }


    /**
     * 功能：处理页面返回结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.e("requestCode=" + requestCode + "=resultCode=" + resultCode);
        // 扫码返回的对象
        if (resultCode == 666 && requestCode == 144) {
            String msg = data.getStringExtra("scan_key");
            MLog.e("msg==" + msg);
            onGetNativeResult(msg);
            return;
        }

        // Apart from the scan, any cancelled or failed result ends here with nothing sent to the
        // page.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 18:
                // 选择地址组件
                Serializable sl = data.getSerializableExtra("address");
                // The instanceof check also skips a missing extra; the selected location bean is
                // passed to the page unchanged.
                if (sl instanceof LoactionBean) {
                    LoactionBean loactionBean = (LoactionBean) sl;
                    onGetNativeResult(loactionBean);
                }
                break;

            case 280:
                // 选择移交人员
                if (data != null) {
                    String date = data.getStringExtra("empId");
                    if (!TextUtils.isEmpty(date)) {
                        // Only a non-empty empId is sent, as {"empId": value}, to onGetLeavers.
                        onGetLeavers(date);
                    }
                }
                break;

            case 409:
                // The single path becomes a one-item list; code 409 later sends only the first
                // compressed file for OCR.
                compressPhoto(data.getStringExtra("photoUrl"), requestCode);
                break;

            case 2456:
                if (data != null) {
                    List<UploadBean> resultList = (List<UploadBean>) data.getSerializableExtra("Result");
                    if (CollectionUtils.isNotEmpty(resultList)) {
                        // Results of this code skip compression and upload and go directly to
                        // onTakePhoto.
                        onTakeSystemPhoto(resultList);
                    }
                }
                break;

            case 17:
                MLog.e(TAG, "选择机构");
                Serializable sl1 = data.getSerializableExtra("Result");
                // An organization pick is sent only when the extra is an org-tree bean.
                if (sl1 instanceof GetReportOrgTreeBean) {
                    GetReportOrgTreeBean bean = (GetReportOrgTreeBean) sl1;
                    onGetNativeResult(bean);
                }
                break;

            case 102:
                File outFile = this.outFile;
                // Code 102 means the camera wrote to outFile; a missing file shows a message and
                // returns without going through the break.
                if (outFile == null || !this.outFile.exists()) {
                    ToastUtils.show("图片生成失败!");
                    return;
                }
                List<String> stringList = Arrays.asList(this.outFile.toString());
                // This one file is compressed and uploaded with code 102, the same route that
                // takeOcrCamera uses.
                compressPhoto(stringList, 102);
                break;

            // 上传文件
            case 136:
            case 137:
            case 145:
            case 146:
                // These codes hand over an outputList of paths; uploadPhoto picks the upload URL
                // by code (136 and 137 have their own endpoints, 145 and 146 use the default).
                List<String> list = (List<String>) data.getSerializableExtra("outputList");
                compressPhoto(list, requestCode);
                break;

            case 1280:
                try {
                    // Any cast or parcel failure in reading the picked area ends in a "data
                    // parsing failed" message instead of a crash.
                    QualityAreasInfoBean qualityAreasInfoBean = (QualityAreasInfoBean) data.getSerializableExtra("RESULT");
                    String address = data.getStringExtra("ADDRESS");
                    LatLng latLng = data.getParcelableExtra("LATLNG");
                    JSONObject jsonObject = new JSONObject();
                    // sample is added only when present, while address and latlng are always put,
                    // possibly as null.
                    if (qualityAreasInfoBean != null) {
                        jsonObject.put("sample",qualityAreasInfoBean);
                    }
                    jsonObject.put("address",address);
                    jsonObject.put("latlng",latLng);
                    appCallJs("appAddressData", jsonObject);
                } catch (Exception e) {
                    ToastUtils.show("数据解析失败");
                }
                break;
            case 4132:
                try {
                    Uri uri = data.getData();
                    if (uri != null) {
                        File file = UriUtils.uri2File(uri);
                        if (file != null) {
                            String picPdfName = StrUtil.getDefaultValue(file.getName());
                            // Accepts a name ending in .pdf or .PDF, and also a name with no dot
                            // at all; any other extension is rejected with a PDF-only message.
                            if ((picPdfName.contains(".") && (picPdfName.endsWith(".pdf") || picPdfName.endsWith(".PDF"))) || !picPdfName.contains(".")) {
                                String path = FileUtils.fileOrUri2Path(file, uri);
                                if (!TextUtils.isEmpty(path)) {
                                    File oldFile = new File(path);
                                    picPdfName = oldFile.getName();
                                    // Makes sure the uploaded name ends in .pdf: a file resolved
                                    // as "report" is sent as "report.pdf".
                                    if (!picPdfName.endsWith(".pdf") && !picPdfName.endsWith(".PDF")) {
                                        picPdfName = picPdfName + ".pdf";
                                    }

                                    List<MultipartBody.Part> parts = new ArrayList<>();
                                    // The file is sent under form field "photourl" with a
                                    // text/plain media type; the response is handled in showResult
                                    // under UP_FILE_URL, which passes it to onSelectFile.
                                    parts.add(MultipartBody.Part.createFormData("photourl",
                                            picPdfName,
                                            RequestBody.create(MediaType.parse("text/plain"), new File(path))));

                                    String url = URLs.UP_FILE_URL;

                                    mPresenter.uploadFileAttachment(parts, url);
                                }
                            } else {
                                ToastUtils.showLong("文件格式不正确，请选择PDF文件");
                            }
                            // Once a file has been resolved, this return skips the "file not
                            // found" message below, whether the upload started, the path was empty
                            // or the format was rejected.
                            return;
                        }
                    }
                    ToastUtils.show("上传文件未找到");
                } catch (Exception e) {
                    ToastUtils.show("上传文件出错:" + e);
                }
                break;

            case 4134:
                try {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String name = "";
                        String uriPath = uri.getPath();
                        // The name is first taken from the last segment of the URI path, for
                        // example "doc.docx" from ".../files/doc.docx".
                        if (uriPath != null && uriPath.contains("/")) {
                            int index = uriPath.lastIndexOf("/");
                            name = uriPath.substring(index + 1);
                        }

                        File file = UriUtils.uri2File(uri);
                        if (file != null) {
                            String path = FileUtils.fileOrUri2Path(file, uri);
                            if (!TextUtils.isEmpty(path)) {
                                File oldFile = new File(path);
                                // When the URI segment is empty or has no extension, the name of
                                // the resolved file is used instead.
                                if (TextUtils.isEmpty(name) || !name.contains(".")) {
                                    name = oldFile.getName();
                                }

                                // In effect only names ending in .pdf, .PDF, .doc or .docx reach
                                // the upload; any other name shows the PDF-or-Word message and
                                // returns.
                                if (!name.endsWith(".pdf") && !name.endsWith(".PDF") && !name.endsWith(".doc") && !name.endsWith(".docx")) {
                                    if (TextUtils.isEmpty("")) {
                                        ToastUtils.show("上传文件未找到或者文件类型不正确，请选择PDF文件或者WORD文件");
                                        return;
                                    }
                                    name = "" + name;
                                }
                                List<MultipartBody.Part> parts = new ArrayList<>();
                                parts.add(MultipartBody.Part.createFormData("photourl",
                                        name,
                                        RequestBody.create(MediaType.parse("text/plain"), new File(path))));

                                String url = URLs.UP_FILE_URL;

                                mPresenter.uploadFileAttachment(parts, url);
                            }
                        } else {
                            ToastUtils.show("上传文件未找到");
                        }
                    } else {
                        ToastUtils.show("上传文件未找到或者文件类型不正确，请选择PDF文件或者WORD文件");
                    }
                } catch (Exception e) {
                    ToastUtils.show("上传文件出错:" + e);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 功能：页面生命周期onDestroy
     */
    public void onDestroy() {
        // After this the event set is null, so registBus must not be called once the page is
        // destroyed.
        actionList = null;
        // Unregistering stops any further events from reaching a page that is being torn down.
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
        if (webView != null) {
            webView.clearHistory();
            webView.removeAllViews();
            // Passing true also removes cached files on disk, not just the memory cache.
            webView.clearCache(true);
        }

        if (webViewHelper != null) {
            webViewHelper.destroy();
        }
    }

    /**
     * 功能：标题右边设置回调
     */
    public void setRightText(String rightText, LinearLayout tvRight, TextView tvRightName) {
        // A null or empty text hides the button container and does not attach a click handler.
        if (TextUtils.isEmpty(rightText)) {
            if (tvRight != null) {
                tvRight.setVisibility(View.GONE);
            }
            return;
        }
        if (tvRightName != null) {
            tvRightName.setText(rightText);
        }

        // Only the exact text "统计" gets the statistics icon, placed to the left of the text with
        // 17 px padding, plus underlined text.
        if (TextUtils.equals(rightText, "统计")) {
            // 左侧统计图标，文字加下划线
            Drawable right = ContextCompat.getDrawable(Utils.getApp(), R.mipmap.common_ic_statistics);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            tvRightName.setCompoundDrawablePadding(17);
            tvRightName.setCompoundDrawables(right, null, null, null);
            Paint textPaint = tvRightName.getPaint();
            textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textPaint.setAntiAlias(true);
        }

        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            // Each tap calls the page's onClickRight with null data.
            tvRight.setOnClickListener(v -> appCallJs("onClickRight", null));
        }
    }


    /**
     * 功能：按请求码上传图片
     */
    private void uploadPhoto(List<File> files, int code) {
        // All files are always turned into parts, but codes 104 and 409 build their own single
        // part and ignore this list.
        List<MultipartBody.Part> parts = FileUtil.file2Parts(files);
        String url = URLs.UPLOADFILE_URL;
        // The default endpoint is UPLOADFILE_URL; 136 and 137 replace it, which lets showResult
        // route their responses back to onSelectPhoto.
        if (code == 136) {
            url = URLs.UPLOAD_FILE_FAST_DFS_URL;
        } else if (code == 137) {
            url = URLs.UPFQ_URL;
        } else if (code == 104) {
            // 拍照
            MultipartBody.Part part = FileUtil.file2Part(this.outFile);
            HttpParams httpParams = new HttpParams(url);
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            // The position is sent longitude first, as "lon,lat".
            String position = locationInfo.getLon() + "," + locationInfo.getLat();// 定位拍照使用-经纬度
            String address = locationInfo.getAddress();
            httpParams.put("isShow", TextUtils.equals(this.hasLocation, "true") ? "1" : "0");
            httpParams.put("position", position);
            httpParams.put("address", StrUtil.getDefaultValue(address));
            httpParams.put("userName", StrUtil.getDefaultValue(this.userName));
            httpParams.put("moduleType", StrUtil.getDefaultValue(this.moduleType));
            // The timestamp is the current local time formatted to the minute, with no seconds.
            httpParams.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            mPresenter.uploadPhoto(part, httpParams, url, code);
            return;
        } else if (code == 409) {
            // OCR识别
            if (CollectionUtils.isNotEmpty(files)) {
                MultipartBody.Part part = FileUtil.file2Part(files.get(0));
                mPresenter.uploadFileForOCR(part, this.photoType);
            }
            return;
        } else if (code == 102) {
            // Code 102 uses the watermark overload and passes the tag "102", which showResult
            // matches in order to route the reply to onTakePhoto.
            mPresenter.uploadPhotos(parts, String.valueOf(102), entryWater, userName, moduleType);
            return;
        }
        mPresenter.uploadPhotos(parts, moduleType, url);
    }

    /**
     * 功能：压缩图片
     */
    private void compressPhoto(List<String> outputList, int code) {
        // A null or empty list shows "image path is empty" and starts nothing.
        if (CollectionUtils.isEmpty(outputList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // If the activity is gone, the method returns without a message and no upload happens.
        if (weakActivity.get() == null) {
            return;
        }
        weakActivity.get().getDialog(StringUtils.getString(R.string.base_dialog_upload)).show();
        // The loading dialog opened just before is closed in both callbacks, and only a non-empty
        // compressed list goes on to uploadPhoto with the same code.
        LuBanUtils.getInstance().compress(weakActivity.get(), outputList, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                BaseActivity activity = weakActivity.get();
                if (activity != null) {
                    activity.getDialog().dismiss();
                }
                ToastUtils.show(StringUtils.getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(List<File> files) {
                BaseActivity activity = weakActivity.get();
                if (activity != null) {
                    activity.getDialog().dismiss();
                }
                if (CollectionUtils.isNotEmpty(files)) {
                    uploadPhoto(files, code);
                }
            }
        });
    }

    /**
     * 功能：压缩图片
     */
    public void compressPhoto(String path, int code) {
        // Wraps one path in an immutable single-item list for the list overload.
        List<String> list = Collections.singletonList(path);
        compressPhoto(list, code);
    }

    /**
     * 功能：请求结果的回调方法
     */
    public void showResult(Object o, String url) {
        // Responses from the three photo endpoints all become an onSelectPhoto list made of url
        // and id only.
        if (TextUtils.equals(URLs.UPFQ_URL, url) ||
                TextUtils.equals(URLs.UPLOAD_FILE_FAST_DFS_URL, url) ||
                TextUtils.equals(URLs.UPLOADFILE_URL, url)) {
            List<UploadBean> UploadBeans = (List<UploadBean>) o;
            if (CollectionUtils.isNotEmpty(UploadBeans)) {
                onSelectPhoto(UploadBeans);
            }
            return;
        }

        if ((TextUtils.equals(URLs.GET_QUALITY_TASK_DETAIL_HTML_URL, url)
                || TextUtils.equals(URLs.GET_SALARY_APPROVE_HTML_URL, url))
                && o instanceof SingleStringBean) {
            String webUrl = ((SingleStringBean) o).getHtmlUrl();
            if (TextUtils.isEmpty(webUrl)) {
                return;
            }

            // A relative path is prefixed with Consts.HOST, so "/a/b.html" becomes HOST +
            // "/a/b.html"; anything starting with "http", including https, is kept.
            if (!webUrl.startsWith("http")) {
                webUrl = Consts.HOST + webUrl;
            }
            String finalWebUrl = webUrl;
            // The page opens only while the activity is alive; otherwise the result is dropped.
            runActivityFunction(() -> ARouter.getInstance().build("/common/pinTuDialogActivity")
                    .withString("url", finalWebUrl)
                    .navigation(weakActivity.get()));
            return;
        }

        if (TextUtils.equals(URLs.UP_FILE_URL, url)) {
            // 上传文件
            List<UploadBean> UploadBeans = (List<UploadBean>) o;
            if (CollectionUtils.isNotEmpty(UploadBeans)) {
                onSelectFile(UploadBeans);
            }
            return;
        }

        // 单个上传系统拍照
        if (TextUtils.equals(String.valueOf(104), url)) {
            List<UploadBean> UploadBeans = (List<UploadBean>) o;
            if (CollectionUtils.isNotEmpty(UploadBeans)) {
                onTakeSystemPhoto(UploadBeans);
            }
            return;
        }

        if (TextUtils.equals(String.valueOf(102), url)) {
            List<UploadBean> UploadBeans = (List<UploadBean>) o;
            if (CollectionUtils.isNotEmpty(UploadBeans)) {
                onTakeSystemPhoto(UploadBeans);
            }
            return;
        }

        if (TextUtils.equals(String.valueOf(145), url) ||
                TextUtils.equals(String.valueOf(146), url)
        ) {
            List<UploadBean> UploadBeans = (List<UploadBean>) o;
            if (CollectionUtils.isNotEmpty(UploadBeans)) {
                onSelectPhoto(UploadBeans);
            }
            return;
        }

        // OCR replies are matched by comparing the URL with photoType, so a null photoType only
        // matches a null URL.
        if (TextUtils.equals(photoType, url)) {
            // OCR识别结果为空时提示识别失败
            if (ObjectUtils.isEmpty(o) || CollectionUtils.isEmpty((List<UploadOcrBean>) o)) {
                runActivityFunction(() -> showOcrDialog(weakActivity.get(), photoType));
                return;
            }
            List<UploadOcrBean> UploadBeans = (List<UploadOcrBean>) o;
            // Only the first OCR item is sent; an abnormal-recognition message is shown as a
            // toast, but the item is still passed to the page.
            UploadOcrBean bean = UploadBeans.get(0);
            if (!TextUtils.isEmpty(bean.getRecognitionAbnormal())) {
                ToastUtils.show("OCR错误信息：" + bean.getRecognitionAbnormal());
            }
            onGetNativeResult(bean);
        }
    }

    /**
     * 功能：把拍照上传结果返回给H5
     */
    public void onTakeSystemPhoto(List<UploadBean> beans) {
        // An empty list sends nothing; otherwise the beans are placed in a HybridImageEntity
        // tagged with the current uuid.
        if (CollectionUtils.isEmpty(beans)) {
            return;
        }
        HybridImageEntity bean = new HybridImageEntity();
        bean.setUploadBeanList(beans);
        onTakePhoto(new HybridEntity<>(uuid, bean));
    }

    /**
     * 功能：拍照结果回调给H5
     */
    public void onTakePhoto(HybridEntity data) {
        appCallJs("onTakePhoto", data);
    }

    public void runActivityFunction(Runnable runnable) {
        // The runnable runs at once on the caller's thread only while the activity is alive;
        // otherwise it is silently skipped.
        if (weakActivity.get() != null) {
            runnable.run();
        }
    }

    public void runWebViewHelperFunction(Runnable runnable) {
        // Skips the work without a message while the helper is missing.
        if (webViewHelper != null) {
            runnable.run();
        }
    }

    public void runPresenterFunction(Runnable runnable) {
        // Skips the request without a message while no presenter is bound.
        if (mPresenter != null) {
            runnable.run();
        }
    }

    /**
     * 功能：把选择的移交人员返回给H5
     */
    public void onGetLeavers(String date) {
        JSONObject jsonObject = new JSONObject();
        // Despite the parameter name, the value is sent as the page's empId.
        jsonObject.put("empId", date);
        appCallJs("onGetLeavers", jsonObject);
    }

    /**
     * 功能：通过ID获取质检详情H5地址
     */
    public void goBenerateImages(String instanceID) {
        // The response comes back through showResult with this URL and opens the returned HTML
        // page.
        runPresenterFunction(() -> mPresenter.getQualityTaskDetailHtml(instanceID,
                URLs.GET_QUALITY_TASK_DETAIL_HTML_URL));
    }

    /**
     * 功能：添加长图
     */
    public void addLongPic(OaApproveLongPicBean oaApproveLongPicBean) {
        String busId = oaApproveLongPicBean.getBusId();
        String type = oaApproveLongPicBean.getType();
        // An empty busId sends no request; the type value is passed through as is, even when null.
        if (TextUtils.isEmpty(busId)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("id", busId);
        params.put("type", type);
        // Type "3" also sends busType "1"; every other type omits busType.
        if (TextUtils.equals(type, "3")) {
            params.put("busType", "1");
        }
        runPresenterFunction(() -> mPresenter.getSalaryApproveHtml(params, URLs.GET_SALARY_APPROVE_HTML_URL));
    }


    /**
     * 功能：旋转并保存拍摄的图片后压缩上传
     */
    public void takeOcrCamera(String picPath) {
        try {
            // The photo is rotated by its recorded degree, saved again, and then compressed and
            // uploaded with code 102. Any failure on the way shows a message.
            List<String> list = Arrays.asList(com.obravik.common_library.utils.ImageUtils.saveBitmaps(com.obravik.common_library.utils.ImageUtils.rotateBitmap(ImageUtils.getBitmap(picPath),
                    com.obravik.common_library.utils.ImageUtils.getBitmapDegree(picPath))));
            // Like request code 102, the rotated copy goes through the watermark upload, and its
            // reply reaches onTakePhoto.
            compressPhoto(list, 102);
        } catch (Exception e) {
            // 图片处理失败时提示
            ToastUtils.show("图片处理失败");
        }
    }

    /**
     * 功能：事件分享
     */
    public void wgEventShare(String id, String eventTitle, String photo, WebView webView) {
        // The double-tap guard applies twice: once when opening the dialog and once for each item
        // tap.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        LcShareDialog lcShareDialog = new LcShareDialog(weakActivity.get());
        lcShareDialog.setShowSharePhoto(true);
        lcShareDialog.setOnItemClickListener(position -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            switch (position) {
                case 0:
                    // Item 0 takes a screenshot of the given WebView and shares it as an image; if
                    // the capture fails, a message is shown and nothing is shared.
                    Bitmap bitmap = ConvertUtils.view2Bitmap(webView);
                    if (bitmap == null) {
                        ToastUtils.show("截图失败");
                        return;
                    }
                    Bitmap wxImage = WeChatUtil.drawWXMiniBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
                    WeChatUtil.openSharePics(weakActivity.get(), 0, wxImage, "");
                    break;
                case 1:
                    // Item 1 needs a photo URL; the image is loaded as a bitmap and used as the
                    // thumbnail for a mini-program share.
                    if (!StringUtils.isEmpty(photo)) {
                        Glide.with(weakActivity.get()).asBitmap().load(photo).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                ToastUtils.show("图片异常，无法进行分享");
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                try {
                                    // This limits the encoded image to 102,400 bytes (100 × 1024).
                                    // With the last argument false, the loaded bitmap is left to the image library.
                                    byte[] imgData = ImageUtils.compressByQuality(resource, 100 * 1024, false);
                                    // The mini-program path carries the projectId stored in
                                    // SPUtils, or an empty string if none is stored, plus the
                                    // event id.
                                    String url = "pages/case/case-detail-handle/case-detail-handle?projectId=" + SPUtils.getInstance().getString("projectId", "") + "&id=" + id;
                                    WeChatUtil.shareLcMiniProgram(weakActivity.get(), 0, url, eventTitle, imgData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        ToastUtils.show("图片异常，无法进行分享");
                    }

                    break;

                case 2:
                    // Item 2 shares an H5 link whose jumpPage is the native page path,
                    // Base64-encoded in URL-safe form without line wraps, together with projectId
                    // and eventId.
                    String url = "https://service.example/h5/appCallDist/index.html?h5launch=HTEventToDoVC&jumpPage=" + Base64.encodeToString("/home/eventGongDetailsActivity".getBytes(), Base64.NO_WRAP | Base64.URL_SAFE) + "&projectId=" + SPUtils.getInstance().getString("projectId", "") + "&eventId=" + id;
                    WeChatUtil.shareLcH5(weakActivity.get(), url, "物管事件", eventTitle);
                    break;
            }
        });
        lcShareDialog.show();
    }


    /**
     * 功能：ocr识别错误提示
     */
    public void showOcrDialog(Activity activity, String type) {
        PubDialog pubDialog = new PubDialog(activity, true);
        pubDialog.show();
        pubDialog.setTitle("提示");
        // "bankCardOcr" and "driverOcr" get their own failure text; any other type, null included,
        // gets the ID-card text.
        if (TextUtils.equals(type, "bankCardOcr")) {
            pubDialog.setMessage("银行卡信息识别失败!");
        } else if (TextUtils.equals(type, "driverOcr")) {
            pubDialog.setMessage("驾驶证信息识别失败!");
        } else {
            pubDialog.setMessage("身份证信息识别失败!");
        }
        pubDialog.setConfirm("取消");
        // The only button closes the dialog, with the label "取消".
        pubDialog.setConfirmCallback(pubDialog::dismiss);
    }

    /**
     * 功能：事件处理结果回调给H5
     */
    public void onHandleEvent(HybridEntity bean) {
        // The handled-event entity is forwarded without setting the uuid here.
        appCallJs("onHandleEvent", bean);
    }


    /**
     * 功能：推送给H5
     */
    public void onPushVC(String date) {
        // The string is normally the JSON that onEvents serialized from an OnPushVCBean.
        appCallJs("onPushVC", date);
    }

}
