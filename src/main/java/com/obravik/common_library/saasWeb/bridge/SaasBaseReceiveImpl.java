/*
 * Exposes methods to a WebView page as a JavaScript bridge. Each @JavascriptInterface handler logs
 * its call, reads named fields from the params string through WebUtils, drops the call when a
 * required field is empty, and hands the work to SaasBaseUiListener through runOnUiThread. A host
 * must call one bindParams overload and bindListener first, or every call is silently dropped;
 * destroy clears the listener and the WebView and activity references. appCallJs is the return
 * path: it turns a method name and value into a javascript: URL and loads it into the bound
 * WebView.
 */
package com.obravik.common_library.saasWeb.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.obravik.common_library.saasWeb.listener.SaasBaseUiListener;
import com.obravik.common_library.web.utils.WebUtils;

import java.lang.ref.SoftReference;

public class SaasBaseReceiveImpl {
    
    private String TAG = "BaseReceiveImpl";
    
    /**
     * Held through SoftReference, so the bridge keeps no strong reference to its host; get()
     * returns null once the referent is cleared or collected.
     */
    protected SoftReference<FragmentActivity> weakActivity;
    protected SoftReference<Fragment> weakFragment;
    
    protected SoftReference<WebView> weakWebView;
    
    protected SaasBaseUiListener saasBaseUiListener;
    
    /**
     * Stays true for the activity overload of bindParams; the fragment overload sets it false,
     * which makes runOnUiThread also require the fragment to still be referenced.
     */
    protected boolean currentLoadIsActivity = true;
    
    public void bindListener(SaasBaseUiListener saasBaseUiListener){
        this.saasBaseUiListener = saasBaseUiListener;
    }
    
    /**
     * Does not reset currentLoadIsActivity, so binding an activity after a fragment keeps fragment
     * mode.
     */
    public void bindParams(FragmentActivity activity, WebView webView) {
        weakActivity = new SoftReference<>(activity);
        weakWebView = new SoftReference<>(webView);
    }
    
    /**
     * The activity is captured only if the fragment is attached at bind time; otherwise
     * weakActivity keeps its earlier value, and if it was never set, every runOnUiThread call is
     * dropped.
     */
    public void bindParams(Fragment fragment, WebView webView) {
        weakWebView = new SoftReference<>(webView);
        weakFragment = new SoftReference<>(fragment);
        currentLoadIsActivity = false;
        
        if (fragment.getActivity() != null) {
            weakActivity = new SoftReference<>(fragment.getActivity());
        }
    }

    /**
     * Posts the runnable to the activity's UI thread only when an activity and a listener are
     * bound, the fragment is still referenced (in fragment mode), and the activity is neither
     * collected nor finishing; in every other case the runnable is discarded without error.
     */
    public void runOnUiThread(Runnable runnable) {
        if (weakActivity != null && saasBaseUiListener != null) {
            if (currentLoadIsActivity || weakFragment.get() != null) {
                Activity activity = weakActivity.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(() -> {
                        // Checked again on the UI thread because destroy may null the listener
                        // between posting and running, in which case the queued work is skipped.
                        if (saasBaseUiListener != null) {
                            runnable.run();
                        }
                    });
                }
            }
        }
    }

    /**
     * @des 设置页面Title
     */
    @JavascriptInterface
    public void setTitle(String params){
        Log.i(TAG,"======setTitle======" + params);
        // Empty params skip the call entirely; most handlers below use the same guard.
        if (!TextUtils.isEmpty(params)){
            String title = WebUtils.getValue(params,"title");
            if (!TextUtils.isEmpty(title)){
                runOnUiThread(()->saasBaseUiListener.setTitle(title));
            }
        }
    }

    /**
     * @des 设置回退按钮isBack
     */
    @JavascriptInterface
    public void setIsBack(String params){
        Log.i(TAG,"======setIsBack======" + params);
        if (!TextUtils.isEmpty(params)){
            // Whatever integer WebUtils returns is forwarded without a range check.
            int isBack = WebUtils.getIntValue(params,"isBack");
            runOnUiThread(()->saasBaseUiListener.setIsBack(isBack));
        }
    }

    /**
     * @des 设置路由名称
     */
    @JavascriptInterface
    public void setRouterName(String params){
        Log.i(TAG,"======setRouterName======" + params);
        if (!TextUtils.isEmpty(params)){
            if (!TextUtils.isEmpty(params)){
                String name = WebUtils.getValue(params,"name");
                if (!TextUtils.isEmpty(name)){
                    runOnUiThread(()->saasBaseUiListener.setRouterName(name));
                }
            }
        }
        
    }

    /**
     * @des 跳转至新的页面
     */
    @JavascriptInterface
    public void push(String params){
        Log.i(TAG,"======push======" + params);
        if (!TextUtils.isEmpty(params)){
            String url = WebUtils.getValue(params,"url");
            if (!TextUtils.isEmpty(url)){
                runOnUiThread(()->saasBaseUiListener.push(url));
            }
        }
    }

    /**
     * @des 覆盖当前页面，跳转至新的页面
     */
    @JavascriptInterface
    public void replace(String params){
        Log.i(TAG,"======replace======" + params);
        if (!TextUtils.isEmpty(params)){
            String url = WebUtils.getValue(params,"url");
            if (!TextUtils.isEmpty(url)){
                runOnUiThread(()->saasBaseUiListener.replace(url));
            }
        }
    }

    /**
     * @des 回退事件，返回上一页
     */
    @JavascriptInterface
    public void goBack(){
        Log.i(TAG,"======goBack======");
        runOnUiThread(()->saasBaseUiListener.goBack());
    }

    /**
     * @des 返回路由页，参数name为页面name，defaultUrl为默认地址
     */
    @JavascriptInterface
    public void pop(String params){
        Log.i(TAG,"======pop======" + params);
        // Unlike the other handlers that take params, this one has no emptiness check, so name and
        // defaultUrl reach the listener exactly as WebUtils returns them.
        String name = WebUtils.getValue(params,"name");
        String defaultUrl = WebUtils.getValue(params,"defaultUrl");
        runOnUiThread(()->saasBaseUiListener.pop(name,defaultUrl));
    }

    /**
     * @des 设置路由页面值
     */
    @JavascriptInterface
    public void setData(String params){
        Log.i(TAG,"======setData======" + params);
        if (!TextUtils.isEmpty(params)){
            String key = WebUtils.getValue(params,"key");
            String value = WebUtils.getValue(params,"value");
            // Only key is required; an empty value is still forwarded, so a page can set a key to
            // an empty value.
            if (!TextUtils.isEmpty(key)){
                runOnUiThread(()->saasBaseUiListener.setData(key,value));
            }
        }
        
    }

    /**
     * @param params {key:"key",uuid:"surerUUID"}
     * @des 获取路由页面的值
     */
    @JavascriptInterface
    public void getData(String params){
        Log.i(TAG,"======getData======" + params);
        if (!TextUtils.isEmpty(params)){
            String key = WebUtils.getValue(params,"key");
            String uuid = WebUtils.getValue(params,"uuid");
            // Both key and uuid must be non-empty, or the request is ignored.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(uuid)){
                runOnUiThread(()->saasBaseUiListener.getData(key,uuid));
            }
        }
    }

    /**
     * @des 显示全局Loading
     */
    @JavascriptInterface
    public void showLoading(){
        // Unlike the other handlers, this one and closeLoading log nothing.
        runOnUiThread(()->saasBaseUiListener.showWebLoading());
    }

    /**
     * @des 隐藏Loading
     */
    @JavascriptInterface
    public void closeLoading(){
        runOnUiThread(()->saasBaseUiListener.hiddenWebLoading());
    }

    public void destroy() {
        Log.i(TAG,"========destroy========");
        // Nulled first, so runnables already queued by runOnUiThread become no-ops and later calls
        // are dropped at the listener check.
        saasBaseUiListener = null;
        weakWebView.clear();
        weakActivity.clear();
    }

    /**
     * 使用appCallJs方法将值回传给前端
     * @param method method
     * @param value value
     */
    public void appCallJs(String method, Object value){
        
        String url;
        // With no value, the function is called with no arguments; e.g. method "onBack" gives
        // javascript:onBack().
        if (value == null){
            url = String.format("javascript:%s()",method);
        }else {
            String result;
            // String, Integer, Float and Double values are inserted through String.valueOf without
            // added quotes, so a String's text becomes JavaScript source as is; e.g. method "cb"
            // with 42 gives javascript:cb(42). Any other type, such as a Map holding a=1, is
            // serialized by fastjson, giving javascript:cb({"a":1}).
            if (value instanceof String || value instanceof Integer || value instanceof Float || value instanceof Double){
                result = String.valueOf(value);
            }else {
                result = JSON.toJSONString(value);
            }

            url = String.format("javascript:%s(%s)",method,result);
        }

        if (weakWebView.get() != null){
            // Copied into a new local because url is assigned in two branches and so is not
            // effectively final, which the lambda requires.
            String finalUrl = url;
            // Loading goes through runOnUiThread, so it depends on the same activity, fragment and
            // listener conditions as the bridge callbacks.
            runOnUiThread(()->weakWebView.get().loadUrl(finalUrl));
        }
    }
}
