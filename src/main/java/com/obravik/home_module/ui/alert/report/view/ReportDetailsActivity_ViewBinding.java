/*
 * Binds the report details activity's single toolbar view by id into its autoToolbar field and
 * clears it again on unbind, which throws if called a second time.
 */
package com.obravik.home_module.ui.alert.report.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class ReportDetailsActivity_ViewBinding implements Unbinder {

  private ReportDetailsActivity target;

  public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target) {
    // Searches from the window's decor view, so the content layout must be set before this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target, View source) {
    this.target = target;
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    ReportDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
  }
}
