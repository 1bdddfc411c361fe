/*
 * Binds the statistics screen's month picker and five cost text views from its layout into fields
 * of MaintStatisticActivity, and nulls them again on unbind. The one-argument constructor searches
 * the window's decor view, so it must run after the activity's content view is set, and unbind
 * works only once.
 */
package com.obravik.home_module.ui.maintenance.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.home_module.R;

public class MaintStatisticActivity_ViewBinding implements Unbinder {
  private MaintStatisticActivity target;

  /**
   * Searches the whole activity window; if the content view is not yet set, nothing is found and
   * the first required lookup throws.
   */
  public MaintStatisticActivity_ViewBinding(MaintStatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintStatisticActivity_ViewBinding(MaintStatisticActivity target, View source) {
    this.target = target;

    target.customMonthsView = Utils.findRequiredViewAsType(source, R.id.custom_month, "field 'customMonthsView'", CustomMonthsView.class);
    target.tvTakeCost = Utils.findRequiredViewAsType(source, R.id.tv_takeCost, "field 'tvTakeCost'", TextView.class);
    target.tvSettlementCost = Utils.findRequiredViewAsType(source, R.id.tv_settlementCost, "field 'tvSettlementCost'", TextView.class);
    target.tvMaintenanceCost = Utils.findRequiredViewAsType(source, R.id.tv_maintenanceCost, "field 'tvMaintenanceCost'", TextView.class);
    target.tvServiceCost = Utils.findRequiredViewAsType(source, R.id.tv_serviceCost, "field 'tvServiceCost'", TextView.class);
    target.tvOtherCost = Utils.findRequiredViewAsType(source, R.id.tv_otherCost, "field 'tvOtherCost'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintStatisticActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customMonthsView = null;
    target.tvTakeCost = null;
    target.tvSettlementCost = null;
    target.tvMaintenanceCost = null;
    target.tvServiceCost = null;
    target.tvOtherCost = null;
  }
}
