/*
 * Binds the search input, list, swipe-refresh container and input-clear button of a car-check
 * fragment's layout onto the fragment, sending clear-button taps to its no-argument
 * onViewClicked(). Only the two-argument constructor exists, so the caller must pass the inflated
 * root view to search. unbind() nulls those four fields, removes the listener, and throws if
 * called a second time.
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

public class CarCheckFragment_ViewBinding implements Unbinder {
  private CarCheckFragment target;

  /**
   * Kept separately so the listener can still be removed after linInputClean has been nulled.
   */
  private View viewLinInputClean;

  public CarCheckFragment_ViewBinding(final CarCheckFragment target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.lin_input_clean, "field 'linInputClean' and method 'onViewClicked'");
    target.linInputClean = Utils.castView(view, R.id.lin_input_clean, "field 'linInputClean'", LinearLayout.class);
    viewLinInputClean = view;
    // The debouncing listener ignores a tap that arrives before it has re-enabled itself after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CarCheckFragment target = this.target;
    // A repeated unbind() fails here instead of touching fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.rvList = null;
    target.mSwipeRefreshLayout = null;
    target.linInputClean = null;

    viewLinInputClean.setOnClickListener(null);
    viewLinInputClean = null;
  }
}
