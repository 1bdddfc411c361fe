/*
 * Static helpers that carry out requests from a web page and hold no state of their own. Each
 * takes a BaseUiListener plus already parsed arguments, and then does one job: it reads or writes
 * shared preferences, routes to a native screen through ARouter, opens a dialog or system chooser,
 * posts an event-bus message, or answers JavaScript through ReceiveImpl. The shared state is the
 * preference store, the ActivityManager stack and the callback id that the file pickers place on
 * the listener before they start a chooser.
 */
package app.webbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.routerManager.BusinessBriefingRouterHelper;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.ui.webview.base.listener.BaseUiListener;
import com.obravik.common_library.ui.webview.bean.PostBusBean;
import com.obravik.common_library.ui.webview.utils.share.MinProgramShareDialog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.NavigationDialog1;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.WebMapNavBean;
import com.obravik.network_library.model.WebShareBean;
import com.obravik.web.bean.ActivityBean;
import com.obravik.web.bridge.ReceiveImpl;
import com.obravik.web.manager.ActivityManager;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class WebBridgeHandlers {

    /**
     * Reads the stored string for key and sends it back to the page as an "onData" call carrying
     * key, value and the caller's uuid, so the page can match the reply to its request. A key
     * never saved gets whatever default SPUtils returns.
     */
    public static void callJsWithSpData(BaseUiListener listener, ReceiveImpl receiveImpl, String key, String uuid) {
        String res = SPUtils.getInstance().getString(key);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key", key);
        jsonObject.put("value", res);
        jsonObject.put("uuid", uuid);
        receiveImpl.appCallJs("onData", jsonObject);
    }

    /**
     * Does nothing when exStr is null or empty. Otherwise the string goes to the Excel preview
     * screen unchanged, with an empty second argument.
     */
    public static void openExcelPreview(BaseUiListener listener, Context context, String exStr) {
        //打开Excel预览
        if (!TextUtils.isEmpty(exStr)) {
            FunctionRouterHelper.goExcelToWeb(context, exStr, "");
        }
    }

    public static void goLogin(BaseUiListener listener, Activity context) {
        ARouter.getInstance().build("/home/loginActivity").navigation(context);
    }

    /**
     * Returns silently when data is absent or when latitude, longitude or address is empty. Any
     * later exception, such as a NumberFormatException from a non-numeric coordinate, is caught
     * and shown as a toast with its message.
     */
    public static void navigateToMap(BaseUiListener listener, Activity context, WebMapNavBean navBean) {
        WebMapNavBean.WebMapNavDataBean dataBean = navBean.getData();
        if (dataBean == null) {
            return;
        }
        String lat = dataBean.getLat();
        String lon = dataBean.getLon();
        String address = dataBean.getAddress();
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || TextUtils.isEmpty(address)) {
            return;
        }
        try {
            List<String> installedPackages = new ArrayList<>();
            PackageManager packageManager = context.getApplication().getPackageManager();
            List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
            // Scans every installed package and adds a short tag for each of the two recognized
            // map packages. The tags follow the order of the package list, and the dialog receives
            // them in that order.
            for (PackageInfo info : packageInfo) {
                if (TextUtils.equals("com.autonavi.minimap", info.packageName)) {
                    installedPackages.add("amap");
                } else if (TextUtils.equals("com.baidu.BaiduMap", info.packageName)) {
                    installedPackages.add("baidu");
                }
            }
            int size = CollectionUtils.size(installedPackages);
            if (size == 0) {
                ToastUtils.show("未找到地图软件!");
                return;
            }
            double latDouble = Double.valueOf(lat);
            double lonDouble = Double.valueOf(lon);
            String showAddressStr = address;
            // Keeps only the text after the first "·". For example, "A·B·C" becomes "B·C", and an
            // address without the separator is left whole.
            if (!TextUtils.isEmpty(showAddressStr) && showAddressStr.contains("·")) {
                int index = showAddressStr.indexOf("·");
                showAddressStr = showAddressStr.substring(index + 1);
            }
            showAddressStr = StrUtil.getDefaultValue(showAddressStr);

            NavigationDialog1 dialog1 = new NavigationDialog1(context, installedPackages);
            dialog1.setMapValue(latDouble, lonDouble, showAddressStr);
            dialog1.show();
        } catch (Exception e) {
            ToastUtils.show("导航跳转异常：" + e.getMessage());
        }
    }

    /**
     * The route is built first, and it is always navigated even when data has no usable "data"
     * entry. In that case the target opens with no extras.
     */
    public static void navigateWithData(BaseUiListener listener, Activity context, String routerStr, Map data) {
        Postcard postcard = ARouter.getInstance().build(routerStr);
        if (data.containsKey("data")) {
            Object dataObject = data.get("data");
            if (dataObject instanceof Map) {
                Map dataMap = (Map) dataObject;
                if (dataMap.size() > 0) {
                    Set<Map.Entry<String, Object>> entries = dataMap.entrySet();
                    Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> next = iterator.next();
                        Object value = next.getValue();
                        String key = next.getKey();
                        // Entries with an empty key or an empty value (as ObjectUtils judges it)
                        // are skipped. Values that are not Integer, Boolean, Double or String fall
                        // through every branch and are dropped without notice, for example a Long
                        // or a nested map.
                        if (TextUtils.isEmpty(key) || ObjectUtils.isEmpty(value)) {
                            continue;
                        }
                        if (value instanceof Integer) {
                            postcard.withInt(key, (Integer) value);
                        } else if (value instanceof Boolean) {
                            postcard.withBoolean(key, (Boolean) value);
                        } else if (value instanceof Double) {
                            postcard.withDouble(key, (Double) value);
                        } else if (value instanceof String) {
                            postcard.withString(key, (String) value);
                        }
                    }
                }
            }
        }
        postcard.navigation(context);
    }

    public static void handlePostBus(BaseUiListener listener, String eventBusStr, String module) {
        if (!TextUtils.isEmpty(module)) {
            // The module must be Base64 of UTF-8 JSON. A decode or parse failure is only printed,
            // and control falls through to the plain eventBusStr checks below.
            try {
                //需要base64解码
                byte[] data = Base64.decode(module, Base64.NO_WRAP);
                String moduleContent = new String(data, "utf-8");
                MLog.e("postBus _data:" + moduleContent);

                if (!TextUtils.isEmpty(moduleContent)) {
                    PostBusBean postBusBean = GsonUtils.fromJson(moduleContent, PostBusBean.class);
                    if (postBusBean != null) {
                        String module1 = postBusBean.getModule();
                        String isClose = postBusBean.getIsClose();
                        String position = postBusBean.getPosition();

                        // Only the "dailyReport" and "safe" modules end the method here. Any other
                        // decoded module continues to the checks below, and if none of them
                        // matches, the final post sends the raw Base64 string and not the decoded
                        // text.
                        if (TextUtils.equals(module1, "dailyReport")) {
                            EventBusUtils.post(eventBusStr, "dailyReport");
                            return;
                        } else if (TextUtils.equals(module1, "safe")) {
                            // When isClose is "1", the current page is told to go back before the
                            // safety screen is opened on whatever activity is then on top.
                            if (TextUtils.equals(isClose, "1")) {
                                listener.goBack(true);
                            }
                            ARouter.getInstance().build("/message/safeTrainActivity")
                                    .withString("showPosition", position)
                                    .navigation(ActivityUtils.getTopActivity());
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.equals(eventBusStr, "goList")) {
            listener.goBack(true);
            return;
        }

        if (TextUtils.equals(eventBusStr, "JUMP_STATISTICAL")) {
            //这里需要跳转到统计数据信息的
            EventBusUtils.post("goPersonStatistics");
            return;
        }

        // This branch does not return. A "RH_PERSONNEL_CHANGE" request therefore posts -1157,
        // fails the "SELECT_ORG" test and then also reaches the generic post at the end, so two
        // events go out.
        if (TextUtils.equals(eventBusStr, "RH_PERSONNEL_CHANGE")) {
            EventBusUtils.post(-1157, "");
        }

        //这里是一个特殊的事件
        if (TextUtils.equals(eventBusStr, "SELECT_ORG")) {
            // Walks every activity tracked by ActivityManager and finishes each one that is not
            // already finishing. Entries whose activity is null are skipped.
            LinkedList<ActivityBean> activityBeans = ActivityManager.getInstance().getActivityLinkedList();
            if (CollectionUtils.isNotEmpty(activityBeans)) {
                for (int i = 0; i < activityBeans.size(); i++) {
                    ActivityBean activityBean = activityBeans.get(i);
                    Activity activity = activityBean.getActivity();
                    if (activity == null || activity.isFinishing()) {
                        continue;
                    }
                    //关闭已打开的页面
                    activity.finish();
                }
            }
            return;
        }

        // The fallback for any eventBusStr not handled above: it is posted with module as its
        // payload, which may be null or empty.
        EventBusUtils.post(eventBusStr, module);
    }

    public static void previewImages(BaseUiListener listener, Activity context, List imgs, int curIndex) {
        listener.previewImage(context, imgs, curIndex, null);
    }

    /**
     * Each element of imgs must be a String, because the unchecked cast throws ClassCastException
     * on anything else. Each URL is wrapped in a LocalMedia in list order, so curIndex refers to
     * the same position in both lists.
     */
    public static void showImageDialog(BaseUiListener listener, Activity context, List imgs, int curIndex, String waterMarkStr) {
        List<LocalMedia> imageUrls = new ArrayList<>();
        for (String url : (List<String>) imgs) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(url);
            imageUrls.add(localMedia);
        }
        CommonImageDialog commonImageDialog = new CommonImageDialog(context, imageUrls, curIndex);
        // The watermark overlay is switched on only for a non-empty text.
        if (!TextUtils.isEmpty(waterMarkStr)) {
            commonImageDialog.setShowWaterView(true).setWaterStr(waterMarkStr);
        }
        commonImageDialog.show();
    }

    public static void pushUrl(BaseUiListener listener, Activity context, String url) {
        listener.push(context, url, false);
    }

    public static void openWebPage(BaseUiListener listener, Activity context, String url, boolean isLocation) {
        MLog.e("BaseUiListener", "push============到这里来了" + isLocation);
        Postcard postcard = ARouter.getInstance().build("/common/baseWebActivity");
        // The URL checks run in order and the first match wins. Only these routes add extra
        // parameters, while isLocation and toUrl are attached for every URL.
        if (url.contains("/h5/businessBriefingDist/#/briefing")) {
            postcard.withString("ARouters", GsonUtils.toJson(BusinessBriefingRouterHelper.getRouterMaps()));
        } else if (url.contains("https://service.example/fssystem/carhouse/rule/attendanceStatisticsRules.html")) {
            postcard.withString("title", "统计规则");
        } else if (url.contains("/h5/carSafeDist/#/")) {
            Map map = new HashMap();
            map.put("a", "/message/addSafeExaminationToEventActivity");
            postcard.withString("ARouters", GsonUtils.toJson(map));
        }
        postcard.withBoolean("isLocation", isLocation)
                .withString("toUrl", url)
                .navigation(context);
    }

    public static void selectPdfFile(BaseUiListener listener, Activity context, String callWebStr) {
        try {
            // The caller's id is stored on the listener before the chooser starts, so it is
            // already set when the result arrives. The result comes to the activity's
            // onActivityResult under request code 4132, and any handler there must use the same
            // number.
            listener.setUUid(callWebStr);

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            context.startActivityForResult(
                    Intent.createChooser(intent, "需要选择文件"), 4132);
        } catch (Exception ex) {
            ToastUtils.show("您没有安装任何可识别的文件管理软件");
        }
    }

    public static void selectFile(BaseUiListener baseUiListener, Activity context, String callWebStr, int type) {
        // Type 0 is left entirely to the listener. Every other value opens a chooser for any MIME
        // type under request code 4134, and the id is stored first as in the PDF picker.
        if (type == 0) {
            baseUiListener.selectFile(context, callWebStr);
        } else {
            try {
                baseUiListener.setUUid(callWebStr);

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                context.startActivityForResult(
                        Intent.createChooser(intent, "需要选择文件"), 4134);
            } catch (Exception ex) {
                ToastUtils.show("您没有安装任何可识别的文件管理软件");
            }
        }
    }

    public static void ignoreEventWithType(BaseUiListener listener, String eventBusStr, String module, int type) {
    }

    public static void saveSpData(BaseUiListener baseUiListener, String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void shareContent(BaseUiListener baseUiListener, Activity context, WebView webView, WebShareBean shareBean) {
        // The type selects the share path: 1 is a link share with a path, 88 shares a capture of
        // the WebView, 3 hands path, title and text to the WeChatUtil helper, and any other value
        // opens the plain link share dialog.
        int queryType = shareBean.getType();
        if (queryType == 1) {
            MinProgramShareDialog shareDialog =
                    new MinProgramShareDialog(context, shareBean.getTitle(),
                            shareBean.getContent(), shareBean.getUrl(), shareBean.getMiniprogramType(), shareBean.getPath());
            shareDialog.show();
        } else if (queryType == 88) {
            //分享当前截图
            SystemClock.sleep(500);
            Bitmap bitmap = ConvertUtils.view2Bitmap(webView);
            MLog.e("BaseUiListener", "得到的图片0：" + bitmap);
            // A failed capture ends the share without any message.
            if (bitmap == null) {
                return;
            }
            // The capture is redrawn at the full width and a height of four fifths of that width,
            // using integer arithmetic. For example, width 1080 gives height 864, and width 1001
            // gives 4004 / 5 = 800.
            bitmap = WeChatUtil.drawWXMiniBitmap(bitmap, bitmap.getWidth(), bitmap.getWidth() * 4 / 5);
            MLog.e("BaseUiListener", "裁剪后得到的图片宽：" + bitmap.getWidth() + ",高:" + bitmap.getHeight());
            // Compresses by quality to at most 100 * 1024 = 102400 bytes. The true flag lets the
            // library recycle the source bitmap, so the bitmap must not be used after this line.
            byte[] bytes = ImageUtils.compressByQuality(bitmap, 100 * 1024L, true);
            MinProgramShareDialog shareDialog =
                    new MinProgramShareDialog(context, shareBean.getTitle(),
                            shareBean.getContent(),
                            shareBean.getUrl(), bytes, shareBean.getMiniprogramType(), shareBean.getPath());
            shareDialog.show();
        } else if (queryType == 3) {
            String title = shareBean.getTitle();
            String description = shareBean.getContent();
            String path = shareBean.getPath(); //页面地址
            WeChatUtil.shareLcH5(context, path, title, description);
        } else {
            ShareDialog shareDialog = new ShareDialog(context, shareBean.getTitle(), shareBean.getContent(), shareBean.getUrl());
            shareDialog.show();
        }
    }

    /**
     * Shows msg unchanged. The listener argument takes no part.
     */
    public static void showToast(BaseUiListener baseUiListener, String msg) {
        ToastUtils.show(msg);
    }

    public static void ignoreEvent(BaseUiListener listener, String eventBusStr, String module, int type) {
    }
}
