/*
 * Base fragment for pages that host a WebView, built on the view-model fragment base. initView
 * first obtains a WebView from a shared cache, creating a new one on the application context if
 * the cache returns null. It then builds the WebPresenter through an overridable factory.
 * onDestroyView releases that presenter.
 */
package com.pelronix.base.web.ui;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.Utils;
import com.pelronix.base.mvvm.BaseVMFragment;
import com.pelronix.base.mvvm.StateViewModel;
import com.pelronix.base.web.cache.WebViewCache;

import presenter.WebPresenter;

public abstract class BaseWebFragment<VM extends StateViewModel, B extends ViewDataBinding> extends BaseVMFragment<VM, B>  {
    public WebView webView;

    public WebPresenter webHelper;

    /**
     * Subclasses override this to supply their own presenter type.
     */
    public WebPresenter createWebHelper() {
        return new WebPresenter();
    }

    @Override
    public void initView() {
        initWeb();
        webHelper = createWebHelper();
    }

    public void initWeb() {
        webView = WebViewCache.INSTANCE.obtainWebView();
        if (webView == null) {
            webView = new WebView(Utils.getApp());
        }
        // Fills the parent in both directions.
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webHelper != null) {
            webHelper.release();
        }
    }
}
