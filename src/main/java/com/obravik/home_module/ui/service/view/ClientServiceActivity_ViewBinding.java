/*
 * Binds the two RecyclerView fields of ClientServiceActivity to the views with ids rv_list1 and
 * rv_list2, and sets them back to null in unbind.
 */
package com.obravik.home_module.ui.service.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class ClientServiceActivity_ViewBinding implements Unbinder {
  private ClientServiceActivity target;

  public ClientServiceActivity_ViewBinding(ClientServiceActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClientServiceActivity_ViewBinding(ClientServiceActivity target, View source) {
    this.target = target;

    target.rvList1 = Utils.findRequiredViewAsType(source, R.id.rv_list1, "field 'rvList1'", RecyclerView.class);
    target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClientServiceActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList1 = null;
    target.rvList2 = null;
  }
}
