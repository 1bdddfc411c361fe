/*
 * Binds a car-insurance fragment's search input, list, swipe-refresh container and input-clear
 * button onto the fragment, with the clear button calling its no-argument onViewClicked(). There
 * is no activity-style constructor, so the fragment must pass the root view it inflated. unbind()
 * must follow construction exactly once; it nulls the four fields and detaches the clear button's
 * listener.
 */
package com.obravik.home_module.ui.upkeep.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class CarInsuranceFragment_ViewBinding implements Unbinder {
  private CarInsuranceFragment target;

  /**
   * The private copy lets unbind() reach the clear button after the fragment's field is set to
   * null.
   */
  private View viewLinInputClean;

  public CarInsuranceFragment_ViewBinding(final CarInsuranceFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type throws IllegalStateException naming the quoted field, so
    // construction stops at the first bad view.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.lin_input_clean, "field 'linInputClean' and method 'onViewClicked'");
    target.linInputClean = Utils.castView(view, R.id.lin_input_clean, "field 'linInputClean'", LinearLayout.class);
    viewLinInputClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, since only one view is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CarInsuranceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.rvList = null;
    target.mSwipeRefreshLayout = null;
    target.linInputClean = null;

    // Removing the listener drops the reference the button holds to the fragment through the
    // captured target.
    viewLinInputClean.setOnClickListener(null);
    viewLinInputClean = null;
  }
}
