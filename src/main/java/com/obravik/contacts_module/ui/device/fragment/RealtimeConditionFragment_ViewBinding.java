/*
 * Binds the realtime-condition fragment's empty-state view and four detail rows from a root view
 * into the fragment's fields. Clicks on the empty-state view are routed to the fragment's no-data
 * handler. unbind reverses this by nulling the fields and detaching the listener, and calling it
 * twice throws.
 */
package com.obravik.contacts_module.ui.device.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomListDetailView;
import com.obravik.contacts_module.R;

public class RealtimeConditionFragment_ViewBinding implements Unbinder {
  private RealtimeConditionFragment target;

  private View viewEmptyView;

  public RealtimeConditionFragment_ViewBinding(final RealtimeConditionFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty' and method 'onNoDataClick'");
    // Stored as a plain View, so no cast check happens; only the view's presence is required.
    target.viewEmpty = view;
    viewEmptyView = view;
    // The debouncing listener drops taps that arrive before it re-enables itself on the main
    // thread, so a burst of quick taps does not call onNoDataClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoDataClick();
      }
    });
    target.viewWorkTime = Utils.findRequiredViewAsType(source, R.id.view_work_time, "field 'viewWorkTime'", CustomListDetailView.class);
    target.viewTodayWorkMessage = Utils.findRequiredViewAsType(source, R.id.view_today_work_message, "field 'viewTodayWorkMessage'", CustomListDetailView.class);
    target.viewTotalWorkMessage = Utils.findRequiredViewAsType(source, R.id.view_total_work_message, "field 'viewTotalWorkMessage'", CustomListDetailView.class);
    target.viewChassisMessage = Utils.findRequiredViewAsType(source, R.id.view_chassis_message, "field 'viewChassisMessage'", CustomListDetailView.class);
  }

  @Override
  public void unbind() {
    RealtimeConditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmpty = null;
    target.viewWorkTime = null;
    target.viewTodayWorkMessage = null;
    target.viewTotalWorkMessage = null;
    target.viewChassisMessage = null;

    // The anonymous listener captures the fragment, so clearing it stops the view from keeping the
    // fragment reachable after unbind.
    viewEmptyView.setOnClickListener(null);
    viewEmptyView = null;
  }
}
