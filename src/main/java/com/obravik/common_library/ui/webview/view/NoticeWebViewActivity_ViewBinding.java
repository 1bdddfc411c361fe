/*
 * Binds six views of a NoticeWebViewActivity layout to the activity's fields and clears them again
 * on unbind. Construction finds each view by id under a root view, checks its type and assigns it
 * straight into the target's field. Unbind may be called only once; afterwards neither this binder
 * nor the activity holds any of those views.
 */
package com.obravik.common_library.ui.webview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.AutoToolbar;

public class NoticeWebViewActivity_ViewBinding implements Unbinder {
  private NoticeWebViewActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every required lookup fails.
   */
  public NoticeWebViewActivity_ViewBinding(NoticeWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeWebViewActivity_ViewBinding(NoticeWebViewActivity target, View source) {
    this.target = target;

    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.autoToolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress_bar, "field 'webViewProgressBar'", ProgressBar.class);
    target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeWebViewActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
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
