/*
 * Bridges an H5 page and native UI in both directions. Page script calls the @JavascriptInterface
 * methods on a WebView background thread; each reads its JSON argument with fastjson or
 * WebUtils.getValue, returns early on empty or unusable input, and hands a UiListener call to
 * runOnUiThread, which posts it to the activity's UI thread. bindParams must run before the first
 * call because runOnUiThread and appCallJs read the references it sets, and after destroy
 * runOnUiThread finds no listener and drops every call. appCallJs goes the other way, loading a
 * javascript: URL that invokes a page function.
 */
package com.obravik.web.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.web.bean.HybridEntity;
import com.obravik.web.listener.UiListener;
import com.obravik.common_library.web.utils.WebUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveImpl {
    /**
     * Nulled by destroy; each posted lambda is wrapped so it runs only while this is still set.
     */
    protected UiListener uiListener;
    /**
     * Held weakly so the bridge, which the WebView keeps for its page, does not keep the activity
     * or WebView alive.
     */
    protected WeakReference<FragmentActivity> weakActivity;
    protected WeakReference<WebView> weakWebView;
    private String TAG = getClass().getSimpleName();

    /**
     * native调js的方法
     *
     * @param action
     * @param data
     */
    public void appCallJs(String action, Object data) {
        // For action onReady, null data gives javascript:onReady(); Strings and boxed numbers go
        // in unquoted, so 5 gives onReady(5) and a String must already be JS source such as a
        // quoted literal; any other object becomes JSON, so a map with code 0 gives
        // onReady({"code":0}).
        String callbackJs;

        if (data == null) {
            callbackJs = String.format("javascript:%s()", action);
        } else {
            String jsonData;
            if (data instanceof String || data instanceof Integer || data instanceof Float || data instanceof Double) {
                jsonData = String.valueOf(data);
            } else {
                jsonData = JSON.toJSONString(data);
            }
            callbackJs = String.format("javascript:%s(%s)", action, jsonData);
        }

        // loadUrl has to run on the UI thread; nothing is sent once the WebView has been collected
        // or when runOnUiThread finds no live activity or listener.
        if (weakWebView.get() != null) {
            runOnUiThread(() -> weakWebView.get().loadUrl(callbackJs));
        }
    }

    /**
     * Replaces any earlier binding; WebViewHelper calls this only on the bridge it creates itself.
     */
    public void bindParams(FragmentActivity activity, WebView webView, UiListener uiListener) {
        this.uiListener = uiListener;
        weakActivity = new WeakReference<>(activity);
        weakWebView = new WeakReference<>(webView);
    }

    @JavascriptInterface
    public void closeLoading() {
        runOnUiThread(() -> uiListener.hiddenWebLoading());
    }

    /**
     * Queued calls that have not yet run are dropped too, since the posted wrapper re-reads
     * uiListener.
     */
    public void destroy() {
        uiListener = null;
        weakWebView.clear();
        weakActivity.clear();
    }

    @JavascriptInterface
    public void getData(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        // The bridge itself is handed over with key and uuid, giving the listener access to
        // appCallJs for this page.
        String key = WebUtils.getValue(jsonString, "key");//需要返回的key
        String uuid = WebUtils.getValue(jsonString, "uuid");
        runOnUiThread(() -> uiListener.getData(ReceiveImpl.this, key, uuid));
    }

    @JavascriptInterface
    public void goBack() {
        // The page's back request always passes true to the listener.
        runOnUiThread(() -> uiListener.goBack(true));
    }

    @JavascriptInterface
    public void goLogin() {
        // weakActivity.get() is read again on the UI thread, after runOnUiThread has checked that
        // the activity was alive when posting.
        runOnUiThread(() -> uiListener.goLogin(weakActivity.get()));
    }

    /**
     * h5与native交互的方法
     *
     * @param jsonString
     */
    @JavascriptInterface
    public void nativeVC(String jsonString) {
        Log.e(TAG, "==========nativeVC============" + jsonString);
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            // The whole payload becomes a map that is forwarded with its url, e.g.
            // {"url":"page/detail","id":"7"} gives url page/detail and a map holding both keys.
            Map<String, Object> dataMap = JSON.parseObject(jsonString, HashMap.class);
            if (dataMap == null || dataMap.isEmpty()) {
                return;
            }
            String url = null;
            if (dataMap.containsKey("url")) {
                // A url that is not a JSON string fails this cast; the exception is swallowed
                // below and nothing is forwarded.
                url = (String) dataMap.get("url");
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String finalUrl1 = url;
            runOnUiThread(() -> uiListener.nativeVC(weakActivity.get(), finalUrl1, dataMap));
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void pop(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }

        try {
            JSONObject jsonObject = JSON.parseObject(jsonString);
            // Forwarded only when defaultUrl is non-empty; name may still be null.
            String name = jsonObject.getString("name"); //customHashName
            String url = jsonObject.getString("defaultUrl"); //defaultUrl
            if (!TextUtils.isEmpty(url)) {
                String finalUrl = url;
                runOnUiThread(() -> uiListener.pop(name, finalUrl));
            }
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void postBus(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(jsonString);
            String action = jsonObject.getString("action");
            // getString turns a nested object into JSON text, so
            // {"action":"refresh","data":{"module":"home"}} passes data as the string
            // {"module":"home"}; action is forwarded even when missing.
            String data = jsonObject.getString("data");
            runOnUiThread(() -> uiListener.postBus(action, data));
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void previewImage(String jsonString) {
        Log.e(TAG, "==========previewImage============" + jsonString);
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            // Parsing with the raw class leaves data as a fastjson JSONObject rather than a typed
            // value.
            HybridEntity<Object> hybridEntity = (HybridEntity<Object>) JSON.parseObject(jsonString, HybridEntity.class);
            Object data = hybridEntity.getData();
            int position = 0;
            List<String> imageList = new ArrayList<>();
            if (data instanceof JSONObject) {
                // getIntValue gives 0 when position is missing.
                position = ((JSONObject) data).getIntValue("position");
                JSONArray objects = ((JSONObject) data).getJSONArray("imageList");
                if (objects != null && objects.size() > 0) {
                    // Non-string entries are skipped without shifting position, so
                    // ["a.jpg",3,"b.jpg"] yields [a.jpg, b.jpg] while the sent index stays as it
                    // was.
                    for (Object object : objects) {
                        if (object instanceof String) {
                            imageList.add((String) object);
                        }
                    }
                }
            }
            // Nothing is shown when no string image remains.
            if (CollectionUtils.isEmpty(imageList)) {
                return;
            }
            int finalPosition = position;
            runOnUiThread(() -> uiListener.previewImage(weakActivity.get(), imageList, finalPosition));
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void push(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        String url = WebUtils.getValue(jsonString, "url");
        if (!TextUtils.isEmpty(url)) {
            runOnUiThread(() -> uiListener.push(weakActivity.get(), url));
        }
    }

    @JavascriptInterface
    public void pushFileVC(String jsonString) {
        Log.e(TAG, "==========pushFileVC============" + jsonString);
        // Unlike the other handlers, this one forwards even on empty input, passing url "" to the
        // listener.
        String url = "";
        if (!TextUtils.isEmpty(jsonString)) {
            url = WebUtils.getValue(jsonString, "url");
        }
        String finalUrl = url;
        runOnUiThread(() -> uiListener.goExcelToWeb(weakActivity.get(), finalUrl));
    }

    @JavascriptInterface
    public void registBus(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(jsonString);
            String customEvent = jsonObject.getString("action"); //registBus
            if (!TextUtils.isEmpty(customEvent)) {
                runOnUiThread(() -> uiListener.registBus(customEvent));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 切换至主线程
     *
     * @param runnable
     */
    public void runOnUiThread(Runnable runnable) {
        // Calls are silently dropped when unbound, after destroy, or once the activity is gone or
        // finishing; the listener is checked again inside because destroy may run between posting
        // and running.
        if (weakActivity != null && uiListener != null) {
            Activity activity = weakActivity.get();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> {
                    if (uiListener != null) {
                        runnable.run();
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void selectPhoto(String jsonString) {
        Log.e(TAG, "selectPhoto得到的数据：" + jsonString);
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            HybridEntity<Object> hybridEntity = (HybridEntity<Object>) JSON.parseObject(jsonString, HybridEntity.class);
            String type = hybridEntity.getType();
            String uuid = hybridEntity.getUuid();
            Object data = hybridEntity.getData();
            // Only an object payload triggers a call; a missing max cannot unbox, lands in the
            // catch below and is logged, and nothing is forwarded.
            if (data instanceof JSONObject) {
                int max = ((JSONObject) data).getInteger("max");
                runOnUiThread(() -> uiListener.selectPhoto(type, uuid, max));
            }
        } catch (Exception e) {
            Log.e(TAG, "selectPhoto 异常：" + e);
        }
    }

    @JavascriptInterface
    public void setData(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        // key and value are forwarded without an emptiness check.
        String key = WebUtils.getValue(jsonString, "key");
        String value = WebUtils.getValue(jsonString, "value");
        runOnUiThread(() -> uiListener.setData(key, value));
    }

    @JavascriptInterface
    public void setRouterName(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The name field of the JSON argument is forwarded only when non-empty.
        String customHashName = WebUtils.getValue(url, "name");
        if (!TextUtils.isEmpty(customHashName)) {
            runOnUiThread(() -> uiListener.setRouterName(customHashName));
        }
    }

    @JavascriptInterface
    public void setTitle(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }

        String title = WebUtils.getValue(jsonString, "title");
        if (!TextUtils.isEmpty(title)) {
            runOnUiThread(() -> uiListener.setTitle(title));
        }
    }

    @JavascriptInterface
    public void showLoading() {
        runOnUiThread(() -> uiListener.showWebLoading());
    }

    @JavascriptInterface
    public void takePhoto(String jsonString) {
        Log.e(TAG, "takePhoto得到的数据：" + jsonString);
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            HybridEntity<Object> parseObject = (HybridEntity<Object>) JSON.parseObject(jsonString, HybridEntity.class);
            String type = parseObject.getType();
            String uuid = parseObject.getUuid();
            Object data = parseObject.getData();
            // Any non-null data is cast to JSONObject, so an array or plain value throws and is
            // ignored, as is a missing max.
            if (data != null) {
                JSONObject jsonObject = (JSONObject) data;
                int max = jsonObject.getInteger("max");
                runOnUiThread(() -> uiListener.takePhoto(type, uuid, max));
            }
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void toast(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        // Only a non-empty msg is shown as a toast.
        JSONObject jsonObject = JSON.parseObject(jsonString);
        String msg = jsonObject.getString("msg");
        if (!TextUtils.isEmpty(msg)) {
            runOnUiThread(() -> uiListener.showUiToast(msg));
        }
    }
}
