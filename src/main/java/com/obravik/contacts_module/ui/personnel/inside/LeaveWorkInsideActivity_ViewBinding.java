/*
 * Binds two text views into the activity's fields and sends clicks on them and on the submit view
 * to the activity's onDimissionName, onDimissionTime and onSubmit handlers. unbind nulls the
 * fields, removes all three listeners and throws if run a second time.
 */
package com.obravik.contacts_module.ui.personnel.inside;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class LeaveWorkInsideActivity_ViewBinding implements Unbinder {
  private LeaveWorkInsideActivity target;

  /**
   * These references are kept here because unbind nulls the activity's fields before removing
   * listeners, and the submit view has no activity field at all.
   */
  private View tvDimissionNameView;

  private View tvDimissionTimeView;

  private View tvSubmitView;

  @UiThread
  public LeaveWorkInsideActivity_ViewBinding(LeaveWorkInsideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveWorkInsideActivity_ViewBinding(final LeaveWorkInsideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_dimission_name, "field 'tvDimissionName' and method 'onDimissionName'");
    target.tvDimissionName = Utils.castView(view, R.id.tv_dimission_name, "field 'tvDimissionName'", TextView.class);
    tvDimissionNameView = view;
    // DebouncingOnClickListener drops a click that comes while an earlier one is still pending in
    // the same main-thread frame, so a fast double tap calls onDimissionName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDimissionName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dimission_time, "field 'tvDimissionTime' and method 'onDimissionTime'");
    target.tvDimissionTime = Utils.castView(view, R.id.tv_dimission_time, "field 'tvDimissionTime'", TextView.class);
    tvDimissionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDimissionTime();
      }
    });
    // Only a click handler is bound here. The lookup still throws if tv_submit is absent, and the
    // message names method 'onSubmit'.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveWorkInsideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDimissionName = null;
    target.tvDimissionTime = null;

    // Clearing each listener releases the anonymous listener's captured reference to the activity,
    // so a view that outlives it does not keep it alive.
    tvDimissionNameView.setOnClickListener(null);
    tvDimissionNameView = null;
    tvDimissionTimeView.setOnClickListener(null);
    tvDimissionTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
