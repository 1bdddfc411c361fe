/*
 * Binds a FenceByAlarmActivity to its toolbar, map view, many labels and layouts, and a driver
 * list, all by id under the activity's decor view. Three views take clicks: tv_track calls
 * onViewClicked, tv_solve calls onSolve, and lin_control calls onControl. The constructor assigns
 * twenty-six activity fields and unbind clears the same twenty-six. The three clickable views are
 * held privately so their listeners can be removed. The constructor must run after the layout,
 * including the map view, has been inflated, or the first missing id throws.
 */
package com.obravik.contacts_module.ui.abnormal.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.contacts_module.R;

public class FenceByAlarmActivity_ViewBinding implements Unbinder {
  private FenceByAlarmActivity target;

  /**
   * view1268, view1183 and view845 hold tv_track, tv_solve and lin_control, in that order, for use
   * in unbind.
   */
  private View view1268;

  private View view1183;

  private View view845;

  public FenceByAlarmActivity_ViewBinding(FenceByAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FenceByAlarmActivity_ViewBinding(final FenceByAlarmActivity target, View source) {
    this.target = target;

    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    // The map view is only looked up here, and this binding makes none of its lifecycle calls.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.abnormalTypeTv = Utils.findRequiredViewAsType(source, R.id.abnormalTypeTv, "field 'abnormalTypeTv'", TextView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.noTv, "field 'noTv'", TextView.class);
    target.licenseTv = Utils.findRequiredViewAsType(source, R.id.licenseTv, "field 'licenseTv'", TextView.class);
    target.modeTv = Utils.findRequiredViewAsType(source, R.id.modeTv, "field 'modeTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.normalSpeedTv = Utils.findRequiredViewAsType(source, R.id.normalSpeedTv, "field 'normalSpeedTv'", TextView.class);
    target.maxSpeedTv = Utils.findRequiredViewAsType(source, R.id.maxSpeedTv, "field 'maxSpeedTv'", TextView.class);
    target.roleTv = Utils.findRequiredViewAsType(source, R.id.roleTv, "field 'roleTv'", TextView.class);
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.startDateTv, "field 'startDateTv'", TextView.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.endDateTv, "field 'endDateTv'", TextView.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.layoutSpeed = Utils.findRequiredViewAsType(source, R.id.layout_speed, "field 'layoutSpeed'", LinearLayout.class);
    target.tvSolveState = Utils.findRequiredViewAsType(source, R.id.tv_solve_state, "field 'tvSolveState'", TextView.class);
    View view;
    // tv_track is both an activity field and the trigger for the generic onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_track, "field 'tvTrack' and method 'onViewClicked'");
    target.tvTrack = Utils.castView(view, R.id.tv_track, "field 'tvTrack'", TextView.class);
    view1268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Plain field lookups resume here, and the shared local is untouched until the next clickable
    // view.
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.linSolveMsg = Utils.findRequiredViewAsType(source, R.id.lin_solve_msg, "field 'linSolveMsg'", LinearLayout.class);
    target.tvSolvePeople = Utils.findRequiredViewAsType(source, R.id.tv_solve_people, "field 'tvSolvePeople'", TextView.class);
    target.tvSolveTime = Utils.findRequiredViewAsType(source, R.id.tv_solve_time, "field 'tvSolveTime'", TextView.class);
    target.tvSolveDesc = Utils.findRequiredViewAsType(source, R.id.tv_solve_desc, "field 'tvSolveDesc'", TextView.class);
    // tv_solve calls onSolve, and the debounced listener keeps a rapid second tap from calling it
    // twice.
    view = Utils.findRequiredView(source, R.id.tv_solve, "field 'tvSolve' and method 'onSolve'");
    target.tvSolve = Utils.castView(view, R.id.tv_solve, "field 'tvSolve'", TextView.class);
    view1183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSolve();
      }
    });
    // The field is rvDriver but the id is rv_list, and the lookup returns the first view with that
    // id found under the decor view.
    target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvDriver'", RecyclerView.class);
    target.linDetail = Utils.findRequiredViewAsType(source, R.id.lin_detail, "field 'linDetail'", LinearLayout.class);
    // imageControl is bound only as a field, and the click for this area is bound to lin_control
    // below, not to this image.
    target.imageControl = Utils.findRequiredViewAsType(source, R.id.image_control, "field 'imageControl'", ImageView.class);
    // lin_control gets a listener but no activity field, so outside the view tree the only
    // reference to it is view845.
    view = Utils.findRequiredView(source, R.id.lin_control, "method 'onControl'");
    view845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onControl();
      }
    });
  }

  @Override
  public void unbind() {
    FenceByAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail fast with "Bindings already cleared."
    this.target = null;

    target.autoToolbar = null;
    target.mapView = null;
    target.abnormalTypeTv = null;
    target.noTv = null;
    target.licenseTv = null;
    target.modeTv = null;
    target.durationTv = null;
    target.normalSpeedTv = null;
    target.maxSpeedTv = null;
    target.roleTv = null;
    target.startDateTv = null;
    target.endDateTv = null;
    target.text9 = null;
    target.addressTv = null;
    target.layoutSpeed = null;
    target.tvSolveState = null;
    target.tvTrack = null;
    target.tvTimeTitle = null;
    target.linSolveMsg = null;
    target.tvSolvePeople = null;
    target.tvSolveTime = null;
    target.tvSolveDesc = null;
    target.tvSolve = null;
    target.rvDriver = null;
    target.linDetail = null;
    target.imageControl = null;

    // These dereferences assume the constructor finished, because any failed lookup would have
    // thrown before view845 was set.
    view1268.setOnClickListener(null);
    view1268 = null;
    view1183.setOnClickListener(null);
    view1183 = null;
    view845.setOnClickListener(null);
    view845 = null;
  }
}
