/*
 * Binds HybridWebViewActivity's toolbar, progress bar, right-side layout and text, web view
 * container and error layout fields to views by id, and nulls them in unbind. Unlike the base web
 * bindings, it finds the progress bar, right layout and right text under the ids
 * web_view_progress_bar, lin_right and tv_right. Its layout must therefore use those three ids in
 * place of the base ones.
 */
package com.obravik.common_library.ui.webview.hybrid;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.AutoToolbar;

public class HybridWebViewActivity_ViewBinding implements Unbinder {
    private HybridWebViewActivity target;

    /**
     * Searches the window's decor view, so the content view must be set before this constructor
     * runs.
     */
    public HybridWebViewActivity_ViewBinding(HybridWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HybridWebViewActivity_ViewBinding(HybridWebViewActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // or the view has another class.
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.autoToolbar, "field 'autoToolbar'", AutoToolbar.class);
        target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress_bar, "field 'webViewProgressBar'", ProgressBar.class);
        target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", RelativeLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HybridWebViewActivity target = this.target;
        // A second unbind throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoToolbar = null;
        target.webViewProgressBar = null;
        target.linRight = null;
        target.tvRight = null;
        target.webViewLayout = null;
        target.errorLayout = null;
    }
}
