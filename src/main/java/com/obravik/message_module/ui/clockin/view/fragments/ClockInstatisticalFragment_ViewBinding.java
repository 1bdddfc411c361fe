/*
 * Binds the fragment's toolbar, right-side layout, WebView, progress bar and both page layouts by
 * id, then clears them on unbind. Every lookup is a required one, so a layout that lacks one of
 * these ids fails at bind time, and the error message names the field.
 */
package com.obravik.message_module.ui.clockin.view.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.message_module.R;

public class ClockInstatisticalFragment_ViewBinding implements Unbinder {
  private ClockInstatisticalFragment target;

  /**
   * The source must be the inflated message_clock_in_statistical_fragment view or another layout
   * that contains all six ids.
   */
  public ClockInstatisticalFragment_ViewBinding(ClockInstatisticalFragment target, View source) {
    this.target = target;

    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.autoToolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.rightLinearLayout = Utils.findRequiredViewAsType(source, R.id.rightLinearLayout, "field 'rightLinearLayout'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.commonWebview, "field 'webView'", WebView.class);
    target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress_bar, "field 'webViewProgressBar'", ProgressBar.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClockInstatisticalFragment target = this.target;
    // Clearing target before the fields makes unbind usable once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.rightLinearLayout = null;
    target.webView = null;
    target.webViewProgressBar = null;
    target.webViewLayout = null;
    target.errorLayout = null;
  }
}
