/*
 * Attaches NoticeDialog's cancel view to its onCancel handler through a debouncing click listener,
 * and removes that listener on unbind. The dialog gets no view fields.
 */
package com.obravik.home_module.ui.refuel.view.driver;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View tvCancelView;

  /**
   * Uses the dialog window's decor view as the root, so tv_cancel must already be in the window's
   * content, or the lookup throws IllegalStateException.
   */
  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops its captured reference to the dialog. A repeated unbind has
    // already thrown above, before reaching this line.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
