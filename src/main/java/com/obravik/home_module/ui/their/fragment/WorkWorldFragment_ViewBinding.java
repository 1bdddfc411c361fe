/*
 * Binds a fragment's list, swipe refresh layout, toolbar, day view, and the labels and layouts
 * around several clickable rows from the given root view into nineteen fields. It attaches
 * debounced listeners to nine views, and every one calls onViewClicked with the clicked view. Six
 * of the nine are also stored in fragment fields; the other three exist only as listener holders
 * here. The fragment's handler must therefore branch on the view it is passed. unbind nulls the
 * nineteen fields, detaches all nine listeners and refuses to run a second time.
 */
package com.obravik.home_module.ui.their.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;

public class WorkWorldFragment_ViewBinding implements Unbinder {
  private WorkWorldFragment target;

  /**
   * The nine View fields keep each listener-carrying view so unbind can clear its listener; six of
   * them are the same objects as the fragment's layout fields.
   */
  private View layoutProjectView;

  private View linNoCameraView;

  private View linCameraView;

  private View linLocationView;

  private View linPhotoNumberView;

  private View linRightView;

  private View rightLinearLayoutView;

  private View layoutPersonnelView;

  private View linPhotoOkView;

  /**
   * All lookups are required, so source must contain all twenty-two ids. The first missing one
   * throws and leaves the fields assigned before it set, while the later ones stay unset.
   */
  public WorkWorldFragment_ViewBinding(final WorkWorldFragment target, View source) {
    this.target = target;

    View view;
    // The list's id is rv_list while the field is recyclerView; the quoted string names the field
    // for the exception text.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.customDayView = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'customDayView'", CustomDaysView.class);
    target.textProject = Utils.findRequiredViewAsType(source, R.id.text_project, "field 'textProject'", TextView.class);
    // Each field-and-method entry looks its id up once, casts it to LinearLayout for the field and
    // keeps that same view for the listener.
    view = Utils.findRequiredView(source, R.id.layout_project, "field 'layoutProject' and method 'onViewClicked'");
    target.layoutProject = Utils.castView(view, R.id.layout_project, "field 'layoutProject'", LinearLayout.class);
    layoutProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linTimeDay = Utils.findRequiredViewAsType(source, R.id.lin_time_day, "field 'linTimeDay'", LinearLayout.class);
    // The tvClock labels are plain fields with no listener; only the lin_ rows between them take
    // clicks.
    target.tvClock1 = Utils.findRequiredViewAsType(source, R.id.tv_clock1, "field 'tvClock1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_no_camera, "field 'linNoCamera' and method 'onViewClicked'");
    target.linNoCamera = Utils.castView(view, R.id.lin_no_camera, "field 'linNoCamera'", LinearLayout.class);
    linNoCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClock2 = Utils.findRequiredViewAsType(source, R.id.tv_clock2, "field 'tvClock2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_camera, "field 'linCamera' and method 'onViewClicked'");
    target.linCamera = Utils.castView(view, R.id.lin_camera, "field 'linCamera'", LinearLayout.class);
    linCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClock3 = Utils.findRequiredViewAsType(source, R.id.tv_clock3, "field 'tvClock3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_location, "field 'linLocation' and method 'onViewClicked'");
    target.linLocation = Utils.castView(view, R.id.lin_location, "field 'linLocation'", LinearLayout.class);
    linLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClock4 = Utils.findRequiredViewAsType(source, R.id.tv_clock4, "field 'tvClock4'", TextView.class);
    target.tvClock5 = Utils.findRequiredViewAsType(source, R.id.tv_clock5, "field 'tvClock5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_photo_number, "field 'linPhotoNumber' and method 'onViewClicked'");
    target.linPhotoNumber = Utils.castView(view, R.id.lin_photo_number, "field 'linPhotoNumber'", LinearLayout.class);
    linPhotoNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_right here and rightLinearLayout below are different ids with separate listeners, both
    // routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onViewClicked'");
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    linRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.textPersonnel = Utils.findRequiredViewAsType(source, R.id.text_personnel, "field 'textPersonnel'", TextView.class);
    // Stored only in rightLinearLayoutView; the fragment has no field for this view, nor for
    // layout_personnel and lin_photo_ok below.
    view = Utils.findRequiredView(source, R.id.rightLinearLayout, "method 'onViewClicked'");
    rightLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personnel, "method 'onViewClicked'");
    layoutPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_photo_ok, "method 'onViewClicked'");
    linPhotoOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkWorldFragment target = this.target;
    // Because target is nulled first, a second unbind throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields and the listeners are cleared as separate groups, because three of the nine
    // clickable views have no fragment field to null.
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.autoToolbar = null;
    target.customDayView = null;
    target.textProject = null;
    target.layoutProject = null;
    target.linTimeDay = null;
    target.tvClock1 = null;
    target.linNoCamera = null;
    target.tvClock2 = null;
    target.linCamera = null;
    target.tvClock3 = null;
    target.linLocation = null;
    target.tvClock4 = null;
    target.tvClock5 = null;
    target.linPhotoNumber = null;
    target.linRight = null;
    target.tvRight = null;
    target.textPersonnel = null;

    // Each listener captures the final target, so leaving one attached would let a surviving view
    // keep the fragment reachable.
    layoutProjectView.setOnClickListener(null);
    layoutProjectView = null;
    linNoCameraView.setOnClickListener(null);
    linNoCameraView = null;
    linCameraView.setOnClickListener(null);
    linCameraView = null;
    linLocationView.setOnClickListener(null);
    linLocationView = null;
    linPhotoNumberView.setOnClickListener(null);
    linPhotoNumberView = null;
    linRightView.setOnClickListener(null);
    linRightView = null;
    rightLinearLayoutView.setOnClickListener(null);
    rightLinearLayoutView = null;
    layoutPersonnelView.setOnClickListener(null);
    layoutPersonnelView = null;
    // After this last clear the binding holds no views and a null target, so nothing here refers
    // to the fragment any more.
    linPhotoOkView.setOnClickListener(null);
    linPhotoOkView = null;
  }
}
