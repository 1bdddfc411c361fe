/*
 * Connects a RunMonthFragment to its layout. The constructor fills the fragment's fields with a
 * month view, mile and work check icons, an input, a car-type label, a RecyclerView and three
 * description labels. It then forwards debounced clicks on five views to the fragment's handlers.
 * The binding keeps those five views so that unbind can strip their listeners after nulling the
 * fragment's fields. Unbind must not be called twice.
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

import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.home_module.R;

public class RunMonthFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment stays non-null until unbind, and its null state signals that the bindings
   * are cleared.
   */
  private RunMonthFragment target;

  private View tvCarTypeView;

  private View linCheckMileMonthView;

  private View linCheckWorkMonthView;

  private View btnSubmitView;

  private View tvShareView;

  public RunMonthFragment_ViewBinding(final RunMonthFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source or holds another class, this throws IllegalStateException
    // naming customMonthView.
    target.customMonthView = Utils.findRequiredViewAsType(source, R.id.custom_month, "field 'customMonthView'", CustomMonthsView.class);
    target.ivCheckMileMonth = Utils.findRequiredViewAsType(source, R.id.iv_check_mile_month, "field 'ivCheckMileMonth'", ImageView.class);
    target.ivCheckWorkMonth = Utils.findRequiredViewAsType(source, R.id.iv_check_work_month, "field 'ivCheckWorkMonth'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The car-type label is found once, cast into its field, and also kept for its click listener.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onCarType'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeView = view;
    // Through the captured target, the view references the fragment until unbind. Debouncing
    // ignores fast repeated taps.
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
    // Both month check rows route to onCheckMonth.
    view = Utils.findRequiredView(source, R.id.lin_check_mile_month, "method 'onCheckMonth'");
    linCheckMileMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view, which is the only thing that distinguishes the
        // mile row from the work row.
        target.onCheckMonth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_work_month, "method 'onCheckMonth'");
    linCheckWorkMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckMonth(p0);
      }
    });
    // The submit and share views exist in this binding only as click targets.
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
    RunMonthFragment target = this.target;
    // The null check, paired with the assignment that follows, makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customMonthView = null;
    target.ivCheckMileMonth = null;
    target.ivCheckWorkMonth = null;
    target.etInput = null;
    target.tvCarType = null;
    target.rvList = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDesc3 = null;

    // Each of the five listeners is detached so that no view still reaches the fragment after
    // unbind.
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    linCheckMileMonthView.setOnClickListener(null);
    linCheckMileMonthView = null;
    linCheckWorkMonthView.setOnClickListener(null);
    linCheckWorkMonthView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
