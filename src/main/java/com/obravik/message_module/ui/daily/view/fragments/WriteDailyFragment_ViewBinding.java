/*
 * Wires a fragment's toolbar, right-hand action area, web view with its progress bar and
 * container, and error layout from the fragment's root view into its fields, then clears them on
 * unbind. There is only a constructor that takes a source view, so the caller passes the inflated
 * fragment view. Any missing id or wrong view class makes a lookup throw, so the layout must
 * supply all seven. After unbind the fragment's fields are null, so code that runs later must not
 * reach them.
 */
package com.obravik.message_module.ui.daily.view.fragments;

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

public class WriteDailyFragment_ViewBinding implements Unbinder {
  private WriteDailyFragment target;

  public WriteDailyFragment_ViewBinding(WriteDailyFragment target, View source) {
    this.target = target;

    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.autoToolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.rightLinearLayout = Utils.findRequiredViewAsType(source, R.id.rightLinearLayout, "field 'rightLinearLayout'", LinearLayout.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.rightTextView, "field 'rightTextView'", TextView.class);
    // The layout id here is commonWebview while the field is webView, so the layout must keep that
    // id for this lookup to succeed.
    target.webView = Utils.findRequiredViewAsType(source, R.id.commonWebview, "field 'webView'", WebView.class);
    target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.webViewProgressBar, "field 'webViewProgressBar'", ProgressBar.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WriteDailyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.rightLinearLayout = null;
    target.rightTextView = null;
    target.webView = null;
    target.webViewProgressBar = null;
    target.webViewLayout = null;
    target.errorLayout = null;
  }
}
