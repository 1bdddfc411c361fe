/*
 * Connects a RunDayFragment to its layout. The constructor resolves a day view, two check icons,
 * an input, a car-type label, a LinearLayout table and three description labels into the
 * fragment's fields. It attaches debounced click listeners to five views, and two check rows share
 * a single handler. The binding holds its own references to the five clickable views so that
 * unbind can detach their listeners after nulling the fragment's fields. Unbind may run only once.
 */
package com.obravik.home_module.ui.operate1.fragment.run;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.home_module.R;

public class RunDayFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment that receives the views. Unbind nulls it, which also marks the binding as
   * spent.
   */
  private RunDayFragment target;

  private View tvCarTypeView;

  private View linCheckMileDayView;

  private View linCheckWorkDayView;

  private View btnSubmitView;

  private View tvShareView;

  public RunDayFragment_ViewBinding(final RunDayFragment target, View source) {
    this.target = target;

    View view;
    // The field named CustomDaysView is assigned as it stands. The lookup throws
    // IllegalStateException if custom_day is missing or is not that class.
    target.CustomDaysView = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'CustomDaysView'", CustomDaysView.class);
    target.ivCheckMileDay = Utils.findRequiredViewAsType(source, R.id.iv_check_mile_day, "field 'ivCheckMileDay'", ImageView.class);
    target.ivCheckWorkDay = Utils.findRequiredViewAsType(source, R.id.iv_check_work_day, "field 'ivCheckWorkDay'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // One lookup serves both the tvCarType field and the onCarType click, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onCarType'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind removes
    // it. Debouncing drops repeated quick clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarType();
      }
    });
    target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'linTable'", LinearLayout.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    // The mile row and the work row both call onCheckDay.
    view = Utils.findRequiredView(source, R.id.lin_check_mile_day, "method 'onCheckDay'");
    linCheckMileDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onCheckDay tell the mile row from the work row. A handler
        // written without the argument could not separate them.
        target.onCheckDay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_work_day, "method 'onCheckDay'");
    linCheckWorkDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDay(p0);
      }
    });
    // The submit and share views are bound only for their clicks and are never stored on the
    // fragment.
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
    RunDayFragment target = this.target;
    // A repeated unbind throws here instead of clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CustomDaysView = null;
    target.ivCheckMileDay = null;
    target.ivCheckWorkDay = null;
    target.etInput = null;
    target.tvCarType = null;
    target.linTable = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDesc3 = null;

    // Removing all five listeners releases every view-to-fragment reference that the constructor
    // created.
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    linCheckMileDayView.setOnClickListener(null);
    linCheckMileDayView = null;
    linCheckWorkDayView.setOnClickListener(null);
    linCheckWorkDayView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
