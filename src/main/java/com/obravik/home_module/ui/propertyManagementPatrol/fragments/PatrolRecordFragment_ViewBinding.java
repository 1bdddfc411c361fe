/*
 * Connects a PatrolRecordFragment to the views of an already inflated layout. The constructor
 * looks up each required view under source and stores it in a field of the fragment. It routes
 * clicks on five LinearLayout rows to the fragment's single onViewClicked handler, and keeps those
 * five views in its own fields so unbind can detach their listeners later. unbind must follow the
 * constructor and works only once: it nulls every fragment field the constructor filled, clears
 * the listeners, and throws if called again.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;

public class PatrolRecordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PatrolRecordFragment target;

  /**
   * Keeps the lin_right row so unbind can remove its listener, since unbind nulls the fragment's
   * linRight field before it reaches that step.
   */
  private View view2131429048;

  private View view2131428161;

  private View view2131428118;

  private View view2131428248;

  private View view2131428255;

  public PatrolRecordFragment_ViewBinding(final PatrolRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the id is absent from
    // source, so a layout without lin_right stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onViewClicked'");
    // castView throws unless the found view is a LinearLayout; the same view is then also kept in
    // view2131429048 for unbind.
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    view2131429048 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before doClick
    // runs; the tapped view is passed on because all five rows share onViewClicked and only the
    // view tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.topFrameLayout = Utils.findRequiredViewAsType(source, R.id.topFrameLayout, "field 'topFrameLayout'", FrameLayout.class);
    target.tvClock1 = Utils.findRequiredViewAsType(source, R.id.tv_clock1, "field 'tvClock1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_no_camera, "field 'linNoCamera' and method 'onViewClicked'");
    target.linNoCamera = Utils.castView(view, R.id.lin_no_camera, "field 'linNoCamera'", LinearLayout.class);
    view2131428161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClock2 = Utils.findRequiredViewAsType(source, R.id.tv_clock2, "field 'tvClock2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_camera, "field 'linCamera' and method 'onViewClicked'");
    target.linCamera = Utils.castView(view, R.id.lin_camera, "field 'linCamera'", LinearLayout.class);
    view2131428118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClock3 = Utils.findRequiredViewAsType(source, R.id.tv_clock3, "field 'tvClock3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_location, "field 'linLocation' and method 'onViewClicked'");
    target.linLocation = Utils.castView(view, R.id.lin_location, "field 'linLocation'", LinearLayout.class);
    view2131428248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClock4 = Utils.findRequiredViewAsType(source, R.id.tv_clock4, "field 'tvClock4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_photo_number, "field 'linPhotoNumber' and method 'onViewClicked'");
    target.linPhotoNumber = Utils.castView(view, R.id.lin_photo_number, "field 'linPhotoNumber'", LinearLayout.class);
    view2131428255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Later lookups run only if every earlier one succeeded, so a failure partway leaves the
    // fragment partly bound.
    target.customDay = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'customDay'", CustomDaysView.class);
    target.redImageView = Utils.findRequiredViewAsType(source, R.id.redImageView, "field 'redImageView'", ImageView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", FilterLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field first, so any later call hits the exception
    // on the next line.
    PatrolRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linRight = null;
    target.tvRight = null;
    target.topFrameLayout = null;
    target.tvClock1 = null;
    target.linNoCamera = null;
    target.tvClock2 = null;
    target.linCamera = null;
    target.tvClock3 = null;
    target.linLocation = null;
    target.tvClock4 = null;
    target.linPhotoNumber = null;
    target.customDay = null;
    target.redImageView = null;
    target.filterLayout = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Each listener captures the fragment through target, so removing it before dropping the
    // stored view releases that reference.
    view2131429048.setOnClickListener(null);
    view2131429048 = null;
    view2131428161.setOnClickListener(null);
    view2131428161 = null;
    view2131428118.setOnClickListener(null);
    view2131428118 = null;
    view2131428248.setOnClickListener(null);
    view2131428248 = null;
    view2131428255.setOnClickListener(null);
    view2131428255 = null;
  }
}
