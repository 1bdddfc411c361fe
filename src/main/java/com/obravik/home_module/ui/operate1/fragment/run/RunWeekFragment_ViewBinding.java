/*
 * Connects a RunWeekFragment to its layout with the same structure as the run month binding, using
 * week ids. The constructor assigns the week view, mile and work check icons, an input, a car-type
 * label, a RecyclerView and three labels to the fragment. It attaches debounced listeners to five
 * views, and both week check rows feed onCheckWeek. Unbind clears the fragment's fields, removes
 * those listeners, and rejects a second call.
 */
package com.obravik.home_module.ui.operate1.fragment.run;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomWeekView;
import com.obravik.home_module.R;

public class RunWeekFragment_ViewBinding implements Unbinder {
  /**
   * The target fragment is held until unbind, which nulls it to mark the binding as used.
   */
  private RunWeekFragment target;

  private View tvCarTypeView;

  private View linCheckMileWeekView;

  private View linCheckWorkWeekView;

  private View btnSubmitView;

  private View tvShareView;

  public RunWeekFragment_ViewBinding(final RunWeekFragment target, View source) {
    this.target = target;

    View view;
    // This throws IllegalStateException if custom_week is missing or is not of the given class.
    // The message names the field.
    target.customWeekView = Utils.findRequiredViewAsType(source, R.id.custom_week, "field 'customWeekView'", CustomWeekView.class);
    target.ivCheckMileWeek = Utils.findRequiredViewAsType(source, R.id.iv_check_mile_week, "field 'ivCheckMileWeek'", ImageView.class);
    target.ivCheckWorkWeek = Utils.findRequiredViewAsType(source, R.id.iv_check_work_week, "field 'ivCheckWorkWeek'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // A single lookup backs both the tvCarType field and the onCarType click.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onCarType'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeView = view;
    // The captured target links the view to the fragment until the listener is removed. Quick
    // double taps are dropped by the debouncing base.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarType();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    // The mile and work rows share one handler.
    view = Utils.findRequiredView(source, R.id.lin_check_mile_week, "method 'onCheckWeek'");
    linCheckMileWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onCheckWeek gets the clicked view so it can branch on which row was tapped.
        target.onCheckWeek(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_work_week, "method 'onCheckWeek'");
    linCheckWorkWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckWeek(p0);
      }
    });
    // Submit and share are wired only to their handlers and have no fragment field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShare'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    RunWeekFragment target = this.target;
    // Unbinding twice throws here, because the next line nulls the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customWeekView = null;
    target.ivCheckMileWeek = null;
    target.ivCheckWorkWeek = null;
    target.etInput = null;
    target.tvCarType = null;
    target.rvList = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDesc3 = null;

    // Detaching every listener ends the references from the views back to the fragment.
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    linCheckMileWeekView.setOnClickListener(null);
    linCheckMileWeekView = null;
    linCheckWorkWeekView.setOnClickListener(null);
    linCheckWorkWeekView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
