/*
 * Wires a ClockInActivity's bottom menu. It stores seven views in the activity's fields and routes
 * clicks on four menu layouts to the activity's onViewClicked, passing the clicked view so the
 * activity can tell them apart by id. The four clickable views are also kept in private fields so
 * unbind can still detach their listeners after it has nulled the activity's fields. A second
 * unbind throws.
 */
package com.obravik.message_module.ui.clockin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.message_module.R;

public class ClockInActivity_ViewBinding implements Unbinder {
  private ClockInActivity target;

  /**
   * Copies of the clickable views, used only in unbind to remove their listeners. The listeners
   * capture the activity, so leaving them attached would keep it reachable from the views.
   */
  private View clockInLinearLayoutView;
  private View approveLinearLayoutView;
  private View statisticalLayoutView;
  private View setLinearLayoutView;

  /**
   * Uses the window's decor view as source, so it must be called after the activity's content view
   * is set, or every required lookup fails.
   */
  public ClockInActivity_ViewBinding(ClockInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
    this.target = target;

    View view;
    target.bottomMenuLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomMenuLinearLayout, "field 'bottomMenuLinearLayout'", LinearLayout.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the untyped view is needed both to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.clockInLinearLayout, "field 'clockInLinearLayout' and method 'onViewClicked'");
    target.clockInLinearLayout = Utils.castView(view, R.id.clockInLinearLayout, "field 'clockInLinearLayout'", LinearLayout.class);
    clockInLinearLayoutView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before its debounce resets, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approveLinearLayout, "field 'approveLinearLayout' and method 'onViewClicked'");
    target.approveLinearLayout = Utils.castView(view, R.id.approveLinearLayout, "field 'approveLinearLayout'", LinearLayout.class);
    approveLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.approveImageView = Utils.findRequiredViewAsType(source, R.id.approveImageView, "field 'approveImageView'", ImageView.class);
    target.approveTextView = Utils.findRequiredViewAsType(source, R.id.approveTextView, "field 'approveTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.statisticalLayout, "field 'statisticalLayout' and method 'onViewClicked'");
    target.statisticalLayout = Utils.castView(view, R.id.statisticalLayout, "field 'statisticalLayout'", LinearLayout.class);
    statisticalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setLinearLayout, "field 'setLinearLayout' and method 'onViewClicked'");
    target.setLinearLayout = Utils.castView(view, R.id.setLinearLayout, "field 'setLinearLayout'", LinearLayout.class);
    setLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClockInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomMenuLinearLayout = null;
    target.clockInLinearLayout = null;
    target.approveLinearLayout = null;
    target.approveImageView = null;
    target.approveTextView = null;
    target.statisticalLayout = null;
    target.setLinearLayout = null;

    // Listeners are removed through the private copies because the matching target fields were
    // nulled just above.
    clockInLinearLayoutView.setOnClickListener(null);
    clockInLinearLayoutView = null;
    approveLinearLayoutView.setOnClickListener(null);
    approveLinearLayoutView = null;
    statisticalLayoutView.setOnClickListener(null);
    statisticalLayoutView = null;
    setLinearLayoutView.setOnClickListener(null);
    setLinearLayoutView = null;
  }
}
