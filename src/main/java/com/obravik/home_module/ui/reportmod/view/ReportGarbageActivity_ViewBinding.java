/*
 * Binds the garbage report form with ButterKnife: eleven text, list, input and layout views are
 * found by type, and five clickable views are found and wired, one of which is also stored, giving
 * twelve activity fields. Every click goes to the one handler onViewClicked, with the clicked
 * view. Because all five listeners share that handler, the activity must branch on the view or its
 * id. A missing id or a view of the wrong type throws an IllegalStateException naming the field or
 * method. unbind clears the twelve fields and five listeners, and can be called only once.
 */
package com.obravik.home_module.ui.reportmod.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class ReportGarbageActivity_ViewBinding implements Unbinder {
  private ReportGarbageActivity target;

  /**
   * Listener-carrying views are kept here, apart from the activity's fields, so unbind can detach
   * listeners even from views the activity never stores; only linCategoryView also backs an
   * activity field.
   */
  private View linCategoryView;

  private View linSpotView;

  private View linCarView;

  private View linTypeView;

  private View btnAddView;

  public ReportGarbageActivity_ViewBinding(ReportGarbageActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ReportGarbageActivity_ViewBinding(final ReportGarbageActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tvSpot'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvCtype = Utils.findRequiredViewAsType(source, R.id.tv_ctype, "field 'tvCtype'", TextView.class);
    target.linEventName = Utils.findRequiredViewAsType(source, R.id.lin_eventName, "field 'linEventName'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // One lookup serves both the field and the listener; castView then checks that this same view
    // is a LinearLayout, so linCategory and linCategoryView refer to one object.
    view = Utils.findRequiredView(source, R.id.lin_category, "field 'linCategory' and method 'onViewClicked'");
    target.linCategory = Utils.castView(view, R.id.lin_category, "field 'linCategory'", LinearLayout.class);
    linCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // lin_spot, lin_car and lin_type are not stored in the activity; their only binding is this
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.lin_spot, "method 'onViewClicked'");
    linSpotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_car, "method 'onViewClicked'");
    linCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type, "method 'onViewClicked'");
    linTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button goes through the same onViewClicked entry point as the four layouts above,
    // with the clicked view as its only distinguishing input.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportGarbageActivity target = this.target;
    // Clearing this.target before anything else means a repeated unbind throws here instead of
    // touching already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSpot = null;
    target.tvCar = null;
    target.tvType = null;
    target.tvCategory = null;
    target.tvAddress = null;
    target.rvPhoto = null;
    target.tvCtype = null;
    target.linEventName = null;
    target.etInput = null;
    // linCategory is nulled here and its listener is cleared below, because the field and
    // linCategoryView are two references to the same view.
    target.linCategory = null;
    target.tvPoint = null;

    // Each listener captures the final target, so detaching it stops a surviving view from keeping
    // the activity reachable.
    linCategoryView.setOnClickListener(null);
    linCategoryView = null;
    linSpotView.setOnClickListener(null);
    linSpotView = null;
    linCarView.setOnClickListener(null);
    linCarView = null;
    linTypeView.setOnClickListener(null);
    linTypeView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
