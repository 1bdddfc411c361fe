/*
 * Binds the views of a WebViewActivity layout to its fields and sends clicks on three of them
 * (praise, share and collect) to the activity's handler methods. Each clickable view is found
 * once, kept in a private field of this binder and given a listener that calls the target. Unbind
 * later nulls the target's fields and then removes those listeners, which is why the binder keeps
 * its own view references.
 */
package com.obravik.common_library.ui.webview.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.AutoToolbar;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Held only so unbind can detach the click listener, because the target's linPraise field is
   * nulled before that step runs.
   */
  private View linPraiseView;

  private View linShareView;

  private View linCollectView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.autoToolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.my_webview, "field 'webView'", WebView.class);
    target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress_bar, "field 'webViewProgressBar'", ProgressBar.class);
    target.linFuncation = Utils.findRequiredViewAsType(source, R.id.lin_funcation, "field 'linFuncation'", LinearLayout.class);
    View view;
    // Fetched as a plain View first so the same instance serves both the typed field and the
    // listener; the message names both uses, so an error for a missing id reports each.
    view = Utils.findRequiredView(source, R.id.lin_praise, "field 'linPraise' and method 'lin_praise_OnClick'");
    target.linPraise = Utils.castView(view, R.id.lin_praise, "field 'linPraise'", LinearLayout.class);
    linPraiseView = view;
    // The debouncing listener drops a repeat tap that arrives before its posted reset runs, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_praise_OnClick();
      }
    });
    target.iconPraise = Utils.findRequiredViewAsType(source, R.id.icon_praise, "field 'iconPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.iconCollect = Utils.findRequiredViewAsType(source, R.id.icon_collect, "field 'iconCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'onShare'");
    target.linShare = Utils.castView(view, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    linShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    // lin_collect has a click handler but no field on the activity, so there is no cast and only
    // linCollectView keeps the reference.
    view = Utils.findRequiredView(source, R.id.lin_collect, "method 'lin_collect_OnClick'");
    linCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_collect_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.webView = null;
    target.webViewProgressBar = null;
    target.linFuncation = null;
    target.linPraise = null;
    target.iconPraise = null;
    target.tvPraise = null;
    target.iconCollect = null;
    target.tvCollect = null;
    target.linShare = null;
    target.mFrameLayout = null;

    // The anonymous listeners capture target, so removing them stops these views keeping the
    // activity reachable after unbind.
    linPraiseView.setOnClickListener(null);
    linPraiseView = null;
    linShareView.setOnClickListener(null);
    linShareView = null;
    linCollectView.setOnClickListener(null);
    linCollectView = null;
  }
}
