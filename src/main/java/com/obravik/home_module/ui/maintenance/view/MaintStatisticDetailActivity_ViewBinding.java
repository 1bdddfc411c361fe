/*
 * Finds the detail screen's table container and search widget in the given root view, stores them
 * in MaintStatisticDetailActivity's fields, and nulls both again in unbind.
 */
package com.obravik.home_module.ui.maintenance.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.SearchView;
import com.obravik.home_module.R;

public class MaintStatisticDetailActivity_ViewBinding implements Unbinder {
  private MaintStatisticDetailActivity target;

  public MaintStatisticDetailActivity_ViewBinding(MaintStatisticDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintStatisticDetailActivity_ViewBinding(MaintStatisticDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent from the
    // layout or the view has another type, so a layout mismatch fails at bind time.
    target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'linTable'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    MaintStatisticDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTable = null;
    target.searchView = null;
  }
}
