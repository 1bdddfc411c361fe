/*
 * Fills a fragment's toolbar, web view, its progress bar and wrapper, right-hand action area and
 * error layout from the given root view, and nulls them in unbind. Each lookup throws if its id is
 * absent or the view has the wrong class, so the layout must provide all seven. unbind clears the
 * target reference first, so a second call throws instead of nulling the fields again.
 */
package com.obravik.message_module.ui.operate.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.message_module.R;

public class OperatingReportFragment_ViewBinding implements Unbinder {
  private OperatingReportFragment target;

  public OperatingReportFragment_ViewBinding(OperatingReportFragment target, View source) {
    this.target = target;

    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.autoToolbar, "field 'autoToolbar'", AutoToolbar.class);
    // Looks up commonWebview, not an id named after the field, so renaming that layout id breaks
    // this lookup.
    target.webView = Utils.findRequiredViewAsType(source, R.id.commonWebview, "field 'webView'", WebView.class);
    target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.webViewProgressBar, "field 'webViewProgressBar'", ProgressBar.class);
    target.rightLinearLayout = Utils.findRequiredViewAsType(source, R.id.rightLinearLayout, "field 'rightLinearLayout'", LinearLayout.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.rightTextView, "field 'rightTextView'", TextView.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperatingReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.webView = null;
    target.webViewProgressBar = null;
    target.rightLinearLayout = null;
    target.rightTextView = null;
    target.webViewLayout = null;
    target.errorLayout = null;
  }
}
