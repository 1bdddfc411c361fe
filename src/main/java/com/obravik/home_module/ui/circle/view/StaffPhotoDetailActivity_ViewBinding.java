/*
 * Binds the RecyclerView, MySwipeRefreshLayout and CustomDaysView of a StaffPhotoDetailActivity
 * layout into the activity's fields and nulls them on unbind; no click handlers are set. The day
 * view is looked up under id custom_day, not the custom_day_view id that JobAccountActivity's
 * binding uses.
 */
package com.obravik.home_module.ui.circle.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;

public class StaffPhotoDetailActivity_ViewBinding implements Unbinder {
  private StaffPhotoDetailActivity target;

  public StaffPhotoDetailActivity_ViewBinding(StaffPhotoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffPhotoDetailActivity_ViewBinding(StaffPhotoDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    // This throws IllegalStateException if custom_day is absent or is not a CustomDaysView.
    target.customDayView = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'customDayView'", CustomDaysView.class);
  }

  @Override
  public void unbind() {
    StaffPhotoDetailActivity target = this.target;
    // The first unbind set target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.customDayView = null;
  }
}
