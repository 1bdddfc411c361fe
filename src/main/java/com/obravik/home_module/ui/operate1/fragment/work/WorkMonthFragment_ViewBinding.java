/*
 * Connects a WorkMonthFragment to its inflated layout. The constructor resolves the month view,
 * the input, the car-type label, the list and three description labels by id into the fragment's
 * fields. It wires the car-type, submit and share views to the fragment's handlers through
 * debounced listeners. unbind reverses this exactly once: it nulls the fragment's fields and
 * detaches the three listeners held in this object.
 */
package com.obravik.home_module.ui.operate1.fragment.work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.home_module.R;

public class WorkMonthFragment_ViewBinding implements Unbinder {
  private WorkMonthFragment target;

  private View carTypeClick;
  private View submitClick;
  private View shareClick;

  /**
   * If any id is absent from source, or a view has the wrong class, the lookup throws, so binding
   * fails as a whole rather than leaving some fields null.
   */
  public WorkMonthFragment_ViewBinding(final WorkMonthFragment target, View source) {
    this.target = target;

    View view;
    target.customMonthView = Utils.findRequiredViewAsType(source, R.id.custom_month, "field 'customMonthView'", CustomMonthsView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // A single lookup supplies both the tvCarType field and the click source that calls onCarType.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onCarType'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    carTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarType();
      }
    });
    // Only the reference to the RecyclerView is stored here; this binding sets no adapter or
    // layout manager on it.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    // Submit and share views are bound for their clicks only and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShare'");
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    // After this.target is cleared, any later call hits the null check and throws
    // IllegalStateException.
    WorkMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customMonthView = null;
    target.etInput = null;
    target.tvCarType = null;
    target.rvList = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDesc3 = null;

    // The listeners capture the fragment, so they are removed before the view references are
    // dropped.
    carTypeClick.setOnClickListener(null);
    carTypeClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
  }
}
