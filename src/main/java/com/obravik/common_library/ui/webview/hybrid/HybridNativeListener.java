package com.obravik.common_library.ui.webview.hybrid;

/**
 * What the bridge asks of the screen that shows the page: the loading dialog, going back, and
 * whether the back key goes back in the page (isBack 1) or closes the screen.
 */
public interface HybridNativeListener {

    void showLoading();

    void closeLoading();

    void onBackPressed(boolean onSystemBackPressed);

    void setIsBack(int isBack);
}
