/*
 * Binds RepairDetailActivity's rv_list RecyclerView to its rvList field and clears it again on
 * unbind, with no click handlers.
 */
package com.obravik.home_module.ui.repair.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class RepairDetailActivity_ViewBinding implements Unbinder {
  private RepairDetailActivity target;

  /**
   * Looks up views from the decor view, so the layout must be set before this runs.
   */
  public RepairDetailActivity_ViewBinding(RepairDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairDetailActivity_ViewBinding(RepairDetailActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairDetailActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
