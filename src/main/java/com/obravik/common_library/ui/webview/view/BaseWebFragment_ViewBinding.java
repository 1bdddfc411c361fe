/*
 * Connects BaseWebFragment's annotated view fields to the views of an inflated layout, and later
 * cuts those links. The constructor looks up each view by id and casts it to the field's type.
 * unbind nulls the same seven fields and drops its own reference to the fragment, so it can run
 * only once per binding.
 */
package com.obravik.common_library.ui.webview.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.AutoToolbar;

public class BaseWebFragment_ViewBinding implements Unbinder {
  private BaseWebFragment target;

  public BaseWebFragment_ViewBinding(BaseWebFragment target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing from source or the view
    // has another type. A layout that drops any of these ids therefore breaks the whole binding.
    target.webView = Utils.findRequiredViewAsType(source, R.id.commonWebview, "field 'webView'", WebView.class);
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.autoToolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress_bar, "field 'webViewProgressBar'", ProgressBar.class);
    target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseWebFragment target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment no longer holds the destroyed view tree. Code that reads these
    // fields after unbind gets null.
    target.webView = null;
    target.autoToolbar = null;
    target.webViewProgressBar = null;
    target.linRight = null;
    target.tvRight = null;
    target.webViewLayout = null;
    target.errorLayout = null;
  }
}
