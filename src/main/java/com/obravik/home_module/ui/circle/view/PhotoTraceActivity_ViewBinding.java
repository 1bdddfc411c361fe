/*
 * Connects a PhotoTraceActivity layout to the activity. Three text views go into its fields. Taps
 * on the time text and on the containers with ids lin_left, lin_right and lin_down each call their
 * own no-argument handler on the activity. The four tapped views are kept here so unbind can
 * detach their listeners after nulling the activity's fields, and unbind may run only once.
 */
package com.obravik.home_module.ui.circle.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class PhotoTraceActivity_ViewBinding implements Unbinder {
  private PhotoTraceActivity target;

  /**
   * These views are held only for unbind; apart from tvTime they have no field on the activity.
   */
  private View tvTimeClickView;
  private View linLeftClickView;
  private View linRightClickView;
  private View linDownClickView;

  public PhotoTraceActivity_ViewBinding(PhotoTraceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoTraceActivity_ViewBinding(final PhotoTraceActivity target, View source) {
    this.target = target;

    View view;
    // tv_time is found once and serves both the tvTime field and the click handler; the cast
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onTvTimeClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    // A click arriving before the main thread re-enables clicks is dropped, so a quick double tap
    // runs onTvTimeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTimeClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    // This view only triggers a handler, so a missing lin_left is reported under the method name
    // alone.
    view = Utils.findRequiredView(source, R.id.lin_left, "method 'onLinLeftClicked'");
    linLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_right, "method 'onLinRightClicked'");
    linRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_down, "method 'onLinDownClicked'");
    linDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinDownClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoTraceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.tvSum = null;

    // Clearing the listeners detaches anonymous listeners that capture the activity from views
    // that may outlive it.
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    linLeftClickView.setOnClickListener(null);
    linLeftClickView = null;
    linRightClickView.setOnClickListener(null);
    linRightClickView = null;
    linDownClickView.setOnClickListener(null);
    linDownClickView = null;
  }
}
