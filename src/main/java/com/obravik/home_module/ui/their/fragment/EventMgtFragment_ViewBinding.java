/*
 * Binds a fragment's toolbar and view pager from its root view. Clicks on two views, addButton and
 * lin_right, both go to the same onTabChange handler with the clicked view, so the fragment
 * decides what to do from that argument. The listeners are debounced and are detached again in
 * unbind, which may run only once per binding.
 */
package com.obravik.home_module.ui.their.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class EventMgtFragment_ViewBinding implements Unbinder {
  private EventMgtFragment target;

  /**
   * Held only so the listener can be detached; the fragment has no field for this view.
   */
  private View addButtonView;

  private View linRightView;

  public EventMgtFragment_ViewBinding(final EventMgtFragment target, View source) {
    this.target = target;

    View view;
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.addButton, "method 'onTabChange'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_right, "method 'onTabChange'");
    linRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EventMgtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.viewPager = null;

    // Both listeners capture the final target, so they are cleared to stop the views from keeping
    // the fragment reachable.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    linRightView.setOnClickListener(null);
    linRightView = null;
  }
}
