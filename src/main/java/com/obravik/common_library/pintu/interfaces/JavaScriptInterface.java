/*
 * Bridges script running in a WebView to native code: page script calls the two annotated methods,
 * which pass a URL or a page number to the JavaScriptInterfaceCallBack given at construction.
 */
package com.obravik.common_library.pintu.interfaces;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.web.utils.WebUtils;

public class JavaScriptInterface  {

    public JavaScriptInterfaceCallBack callBack;

    public JavaScriptInterface(JavaScriptInterfaceCallBack callBack) {
        this.callBack = callBack;
    }

    @JavascriptInterface
    public void getUrl(String url) {
        MLog.e("JavaScriptInterface", "得到的数据：" + url);
        if (!TextUtils.isEmpty(url) && callBack != null)callBack.getUrlCallBack(url);
    }

    @JavascriptInterface
    public void pageDetails(String url) {
        // Reads the page parameter from the passed URL, with "1" handed to StrUtil as the default.
        String p = WebUtils.getValue(url,"page");
        String page = StrUtil.getDefaultValue(p,"1");

        try {
            // A non-numeric page throws here and the catch swallows it, so getPage is not called.
            int i = Integer.parseInt(page);
            callBack.getPage(i);

        }catch (Exception e){
            return;
        }
    }


}
