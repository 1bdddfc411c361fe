/*
 * Binds the insurance type selection dialog's three choices, traffic, business and cancel, all to
 * one handler, onViewClicked. That handler receives the clicked View so it can tell the choices
 * apart. unbind nulls the two typed fields, detaches all three listeners and throws if it is
 * called again.
 */
package com.obravik.home_module.ui.upkeep.view.insurance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class InsuranceTypeSelectDialog_ViewBinding implements Unbinder {
  private InsuranceTypeSelectDialog target;

  private View tvTrafficView;

  private View tvBusinessView;

  private View tvCancelView;

  /**
   * Views are looked up under the dialog window's decor view, so its content view has to be set
   * before this runs.
   */
  public InsuranceTypeSelectDialog_ViewBinding(InsuranceTypeSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceTypeSelectDialog_ViewBinding(final InsuranceTypeSelectDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_traffic, "field 'tvTraffic' and method 'onViewClicked'");
    target.tvTraffic = Utils.castView(view, R.id.tv_traffic, "field 'tvTraffic'", TextView.class);
    tvTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, is what lets the shared handler branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onViewClicked'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    tvBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view gets a listener but no field on the dialog, so tvCancelView is the only
    // reference unbind has for detaching it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceTypeSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTraffic = null;
    target.tvBusiness = null;

    tvTrafficView.setOnClickListener(null);
    tvTrafficView = null;
    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
