/*
 * Finds the views of the JoinApplyQryActivity layout by resource id, stores them in the activity's
 * fields, and attaches click handlers to three rows that all call the activity's onProject. The
 * constructor binds in one pass and unbind undoes it, so an instance is bound once and unbound
 * once. The three clickable rows are held only in this object's fields, because the activity has
 * no field for them and unbind needs them to remove the listeners.
 */
package com.obravik.home_module.ui.demo.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class JoinApplyQryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks this binding as spent.
   */
  private JoinApplyQryActivity target;

  private View linCheckIngView;
  private View linCheckEdView;
  private View linCheckUnView;

  public JoinApplyQryActivity_ViewBinding(JoinApplyQryActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or each
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public JoinApplyQryActivity_ViewBinding(final JoinApplyQryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // source, so a layout change fails here rather than later as a null field.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.linProject = Utils.findRequiredViewAsType(source, R.id.lin_project, "field 'linProject'", LinearLayout.class);
    target.viewCheckIng = Utils.findRequiredView(source, R.id.view_check_ing, "field 'viewCheckIng'");
    target.viewCheckEd = Utils.findRequiredView(source, R.id.view_check_ed, "field 'viewCheckEd'");
    target.viewCheckUn = Utils.findRequiredView(source, R.id.view_check_un, "field 'viewCheckUn'");
    target.vpCheck = Utils.findRequiredViewAsType(source, R.id.vp_check, "field 'vpCheck'", ViewPager.class);
    target.linCar = Utils.findRequiredViewAsType(source, R.id.lin_car, "field 'linCar'", LinearLayout.class);
    target.viewOrderCharged = Utils.findRequiredView(source, R.id.view_order_charged, "field 'viewOrderCharged'");
    target.viewOrderPayment = Utils.findRequiredView(source, R.id.view_order_payment, "field 'viewOrderPayment'");
    target.viewOrderEvaluate = Utils.findRequiredView(source, R.id.view_order_evaluate, "field 'viewOrderEvaluate'");
    target.viewOrderAll = Utils.findRequiredView(source, R.id.view_order_all, "field 'viewOrderAll'");
    // The field name and the id differ here: vpCar is filled from R.id.home_viewpager.
    target.vpCar = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'vpCar'", ViewPager.class);
    target.linRightScreen = Utils.findRequiredViewAsType(source, R.id.lin_right_screen, "field 'linRightScreen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_check_ing, "method 'onProject'");
    linCheckIngView = view;
    // DebouncingOnClickListener ignores further clicks until it re-arms on the main thread, so a
    // quick double tap runs onProject once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows call the same handler; only the view passed in differs between them.
        target.onProject(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_ed, "method 'onProject'");
    linCheckEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProject(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_un, "method 'onProject'");
    linCheckUnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProject(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinApplyQryActivity target = this.target;
    // Because target is nulled on the first call, any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.linProject = null;
    target.viewCheckIng = null;
    target.viewCheckEd = null;
    target.viewCheckUn = null;
    target.vpCheck = null;
    target.linCar = null;
    target.viewOrderCharged = null;
    target.viewOrderPayment = null;
    target.viewOrderEvaluate = null;
    target.viewOrderAll = null;
    target.vpCar = null;
    target.linRightScreen = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // as target.
    linCheckIngView.setOnClickListener(null);
    linCheckIngView = null;
    linCheckEdView.setOnClickListener(null);
    linCheckEdView = null;
    linCheckUnView.setOnClickListener(null);
    linCheckUnView = null;
  }
}
