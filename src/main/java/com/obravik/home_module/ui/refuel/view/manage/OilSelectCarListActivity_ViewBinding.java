/*
 * Binds OilSelectCarListActivity's close image to its onViewClicked handler through a debounced
 * click listener, and unbind removes that listener once.
 */
package com.obravik.home_module.ui.refuel.view.manage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class OilSelectCarListActivity_ViewBinding implements Unbinder {
  private OilSelectCarListActivity target;

  private View viewImgClose;

  public OilSelectCarListActivity_ViewBinding(OilSelectCarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilSelectCarListActivity_ViewBinding(final OilSelectCarListActivity target, View source) {
    this.target = target;

    View view;
    // Only a listener is bound here. The image has no field on the activity, so its reference is
    // kept in viewImgClose for unbind.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OilSelectCarListActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
