/*
 * Attaches EventShowActivity's layout views to its fields and routes taps on the type row and the
 * right row to onViewClicked. unbind reverses this by clearing the fields and the two click
 * listeners, and a second call throws.
 */
package com.obravik.home_module.ui.reportmod.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class EventShowActivity_ViewBinding implements Unbinder {
  private EventShowActivity target;

  /**
   * Kept so unbind can detach the click listener; lin_right has no field on the activity, so this
   * reference is its only handle.
   */
  private View linTypeView;

  private View linRightView;

  public EventShowActivity_ViewBinding(EventShowActivity target) {
    // Uses the window's decor view as the root in which every view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public EventShowActivity_ViewBinding(final EventShowActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the given description if the id is missing from source or
    // the view has the wrong type.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_type, "field 'linType' and method 'onViewClicked'");
    target.linType = Utils.castView(view, R.id.lin_type, "field 'linType'", LinearLayout.class);
    linTypeView = view;
    // Both rows call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.linEventName = Utils.findRequiredViewAsType(source, R.id.lin_eventName, "field 'linEventName'", LinearLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_right, "method 'onViewClicked'");
    linRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EventShowActivity target = this.target;
    // Binding state is one-shot: once target is cleared, a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.tvType = null;
    target.linType = null;
    target.tvPoint = null;
    target.tvAddress = null;
    target.linEventName = null;
    target.rvPhoto = null;

    // Removing the listeners stops taps from reaching the activity after unbind.
    linTypeView.setOnClickListener(null);
    linTypeView = null;
    linRightView.setOnClickListener(null);
    linRightView = null;
  }
}
