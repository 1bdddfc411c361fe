/*
 * Connects an AbnormalMonthFragment to its layout. The constructor resolves a month view, a check
 * icon, an input, a car-type label, a RecyclerView and three description labels into the
 * fragment's fields. It then wires debounced clicks on four views to the fragment's handlers. The
 * binding keeps the four clickable views in its own fields so that unbind can remove their
 * listeners after it nulls the fragment's fields. Unbind must be called at most once.
 */
package com.obravik.home_module.ui.operate1.fragment.abnormal;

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

public class AbnormalMonthFragment_ViewBinding implements Unbinder {
  /**
   * This field holds the bound fragment until unbind. Unbind nulls it, and a null value means the
   * bindings are cleared.
   */
  private AbnormalMonthFragment target;

  private View tvCarTypeView;

  private View linCheckAlarmMonthView;

  private View btnSubmitView;

  private View tvShareView;

  public AbnormalMonthFragment_ViewBinding(final AbnormalMonthFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent or the
    // view has the wrong class. The quoted field name appears in the message.
    target.customMonthView = Utils.findRequiredViewAsType(source, R.id.custom_month, "field 'customMonthView'", CustomMonthsView.class);
    target.ivCheckAlarmMonth = Utils.findRequiredViewAsType(source, R.id.iv_check_alarm_month, "field 'ivCheckAlarmMonth'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The car-type view is looked up once as a plain View, then cast for the field and reused for
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onCarType'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeView = view;
    // The captured target ties the listener, and so the view, to the fragment until unbind clears
    // the listener. Debouncing suppresses quick repeat taps.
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
    view = Utils.findRequiredView(source, R.id.lin_check_alarm_month, "method 'onCheckAlarm'");
    linCheckAlarmMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Here onCheckAlarm takes no argument, so the clicked view is not passed on, unlike in the
        // day binding.
        target.onCheckAlarm();
      }
    });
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
    AbnormalMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later call trips the check above.
    this.target = null;

    target.customMonthView = null;
    target.ivCheckAlarmMonth = null;
    target.etInput = null;
    target.tvCarType = null;
    target.rvList = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDesc3 = null;

    // Without these removals the listeners would still hold the fragment through the views.
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    linCheckAlarmMonthView.setOnClickListener(null);
    linCheckAlarmMonthView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
