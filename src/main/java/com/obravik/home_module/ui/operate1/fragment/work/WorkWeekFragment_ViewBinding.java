/*
 * Connects a WorkWeekFragment to its inflated layout. The constructor resolves the week view, the
 * input, the car-type label, three description labels and the list by id into the fragment's
 * fields. It then hooks the car-type, submit and share views to the fragment's handlers with
 * debounced listeners. unbind, allowed once, nulls those fields and removes the listeners stored
 * in this object.
 */
package com.obravik.home_module.ui.operate1.fragment.work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomWeekView;
import com.obravik.home_module.R;

public class WorkWeekFragment_ViewBinding implements Unbinder {
  private WorkWeekFragment target;

  private View carTypeClick;
  private View submitClick;
  private View shareClick;

  /**
   * Each required lookup throws when the id is missing under source or the view cannot be cast, so
   * the week layout must define all these ids.
   */
  public WorkWeekFragment_ViewBinding(final WorkWeekFragment target, View source) {
    this.target = target;

    View view;
    target.customWeekView = Utils.findRequiredViewAsType(source, R.id.custom_week, "field 'customWeekView'", CustomWeekView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The car-type view is fetched once and used both as the tvCarType field and as the onCarType
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onCarType'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    carTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarType();
      }
    });
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    // The list is only referenced here; nothing in this binding configures it.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // These two views exist only to route clicks, so only this object keeps them, for unbind.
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
    // Clearing this.target first turns a repeated unbind into an IllegalStateException.
    WorkWeekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customWeekView = null;
    target.etInput = null;
    target.tvCarType = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDesc3 = null;
    target.rvList = null;

    // Detaching each listener drops its captured reference to the fragment, so the views no longer
    // keep the fragment alive.
    carTypeClick.setOnClickListener(null);
    carTypeClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
  }
}
