/*
 * Finds the name and time text views and a submit button in the activity's layout. It stores the
 * two text views on the activity and sends taps on all three to its handler methods through
 * debounced click listeners. The view7ff fields keep each clicked view so unbind can detach its
 * listener. unbind must run once, after the constructor has finished.
 */
package com.obravik.contacts_module.ui.personnel.outside;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class LeaveWorkActivity_ViewBinding implements Unbinder {
  private LeaveWorkActivity target;

  private View view7ff0;

  private View view7ff1;

  private View view7ff2;

  public LeaveWorkActivity_ViewBinding(LeaveWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveWorkActivity_ViewBinding(final LeaveWorkActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so an exception for a missing
    // tv_dimission_name reports both uses of that view.
    view = Utils.findRequiredView(source, R.id.tv_dimission_name, "field 'tvDimissionName' and method 'onDimissionName'");
    target.tvDimissionName = Utils.castView(view, R.id.tv_dimission_name, "field 'tvDimissionName'", TextView.class);
    view7ff0 = view;
    // The listener captures the final target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDimissionName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dimission_time, "field 'tvDimissionTime' and method 'onDimissionTime'");
    target.tvDimissionTime = Utils.castView(view, R.id.tv_dimission_time, "field 'tvDimissionTime'", TextView.class);
    view7ff1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDimissionTime();
      }
    });
    // The submit button is looked up only for its click handler; the activity never receives a
    // reference to it, so view7ff2 is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    view7ff2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDimissionName = null;
    target.tvDimissionTime = null;

    // Listeners are detached after the fields are nulled; each one still holds target through its
    // captured reference.
    view7ff0.setOnClickListener(null);
    view7ff0 = null;
    view7ff1.setOnClickListener(null);
    view7ff1 = null;
    view7ff2.setOnClickListener(null);
    view7ff2 = null;
  }
}
