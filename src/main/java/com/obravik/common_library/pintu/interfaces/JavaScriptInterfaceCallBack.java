/*
 * Receives values passed from WebView script by JavaScriptInterface.
 */
package com.obravik.common_library.pintu.interfaces;

public interface JavaScriptInterfaceCallBack {
    void getUrlCallBack(String url);
    void getPage(int page);
}
