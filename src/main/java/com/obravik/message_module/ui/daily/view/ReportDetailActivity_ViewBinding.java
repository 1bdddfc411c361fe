/*
 * Binds the activity's right-side layout container from its view tree into the activity field and
 * nulls it on unbind. A second unbind throws IllegalStateException because the first has already
 * cleared the target reference.
 */
package com.obravik.message_module.ui.daily.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.message_module.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    this.target = target;

    target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linRight = null;
  }
}
