/*
 * Fills the view fields of a GasBillMonthRemindDetailsActivity from its layout and later releases
 * them. A constructor looks up each field by resource id under a root view and assigns it straight
 * into the activity. unbind then nulls those same fields and drops the activity reference, so each
 * binding instance can be cleared only once.
 */
package com.obravik.home_module.ui.alert.car_alert.gas_bill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;

public class GasBillMonthRemindDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as spent.
   */
  private GasBillMonthRemindDetailsActivity target;

  public GasBillMonthRemindDetailsActivity_ViewBinding(
      GasBillMonthRemindDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public GasBillMonthRemindDetailsActivity_ViewBinding(GasBillMonthRemindDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.auto_toolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'auto_toolbar'", AutoToolbar.class);
    target.monthView = Utils.findRequiredViewAsType(source, R.id.monthView, "field 'monthView'", HorizontalView.class);
    target.carTypeView = Utils.findRequiredViewAsType(source, R.id.carTypeView, "field 'carTypeView'", HorizontalView.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.noView, "field 'noView'", HorizontalView.class);
    target.projectView = Utils.findRequiredViewAsType(source, R.id.projectView, "field 'projectView'", HorizontalView.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.valueView, "field 'valueView'", HorizontalView.class);
    target.gasView = Utils.findRequiredViewAsType(source, R.id.gasView, "field 'gasView'", HorizontalView.class);
    target.projectGasView = Utils.findRequiredViewAsType(source, R.id.projectGasView, "field 'projectGasView'", HorizontalView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tipsView, "field 'tipsView'", HorizontalView.class);
  }

  @Override
  public void unbind() {
    GasBillMonthRemindDetailsActivity target = this.target;
    // A second unbind fails here, because the reference was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auto_toolbar = null;
    target.monthView = null;
    target.carTypeView = null;
    target.noView = null;
    target.projectView = null;
    target.valueView = null;
    target.gasView = null;
    target.projectGasView = null;
    target.tipsView = null;
  }
}
