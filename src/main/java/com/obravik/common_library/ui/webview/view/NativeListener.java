package com.obravik.common_library.ui.webview.view;

/**
 * What the notice page's bridge asks of its screen: the loading dialog, going back, and whether
 * the back key goes back in the page (isBack 1) or closes the screen.
 */
public interface NativeListener {

    void showLoading();

    void closeLoading();

    void onBackPressed();

    void setIsBack(int isBack);
}
