/*
 * Binds the fragment's seven view fields by looking each one up by id in the inflated view and
 * casting it to the field's type. unbind sets the same fields back to null. Butter Knife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and the field
 * description string appears in that error.
 */
package com.obravik.main_module.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.main_module.R;

public class BaseWebFragment_ViewBinding implements Unbinder {
  private BaseWebFragment target;

  /**
   * The source is the root view that contains every id looked up here, and target keeps the
   * fragment so that unbind can clear it.
   */
  public BaseWebFragment_ViewBinding(BaseWebFragment target, View source) {
    this.target = target;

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
    // unbind clears target first, so calling it a second time throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.autoToolbar = null;
    target.webViewProgressBar = null;
    target.linRight = null;
    target.tvRight = null;
    target.webViewLayout = null;
    target.errorLayout = null;
  }
}
