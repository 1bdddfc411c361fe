/*
 * Binds DriverOilCarListActivity's one RecyclerView field, rvList, from the layout and clears it
 * on unbind; it sets up no click handlers.
 */
package com.obravik.home_module.ui.refuel.view.driver;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class DriverOilCarListActivity_ViewBinding implements Unbinder {
  private DriverOilCarListActivity target;

  /**
   * Searches the whole window's decor view for rv_list. The lookup throws if the id is absent or
   * is not a RecyclerView.
   */
  @UiThread
  public DriverOilCarListActivity_ViewBinding(DriverOilCarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverOilCarListActivity_ViewBinding(DriverOilCarListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  /**
   * target is nulled on the first call, so a second unbind throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    DriverOilCarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
