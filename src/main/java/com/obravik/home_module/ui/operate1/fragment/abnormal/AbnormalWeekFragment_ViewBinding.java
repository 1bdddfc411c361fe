/*
 * Connects an AbnormalWeekFragment to its layout. It follows the same pattern as the month
 * binding, but with a week view and week-specific ids. The constructor assigns required views to
 * the fragment's fields and routes debounced clicks on the car-type label, the alarm row, the
 * submit button and the share label to the fragment's handlers. Unbind nulls those fields and
 * detaches the four listeners. It throws if called a second time.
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

import com.obravik.common_library.widgets.CustomWeekView;
import com.obravik.home_module.R;

public class AbnormalWeekFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound is non-null from construction until unbind.
   */
  private AbnormalWeekFragment target;

  private View tvCarTypeView;

  private View linCheckAlarmWeekView;

  private View btnSubmitView;

  private View tvShareView;

  public AbnormalWeekFragment_ViewBinding(final AbnormalWeekFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class makes this lookup throw IllegalStateException. The
    // message quotes the field name given here.
    target.customWeekView = Utils.findRequiredViewAsType(source, R.id.custom_week, "field 'customWeekView'", CustomWeekView.class);
    target.ivCheckAlarmWeek = Utils.findRequiredViewAsType(source, R.id.iv_check_alarm_week, "field 'ivCheckAlarmWeek'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // This view is fetched once for both the field and the click, so the description mentions
    // both.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onCarType'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeView = view;
    // The listener keeps a reference to target until unbind sets it to null. Rapid second clicks
    // are ignored by the debouncing base.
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
    // The alarm row is bound only for its click and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.lin_check_alarm_week, "method 'onCheckAlarm'");
    linCheckAlarmWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view argument is passed to onCheckAlarm here.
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
    AbnormalWeekFragment target = this.target;
    // This guard against double unbinding relies on the null assignment on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customWeekView = null;
    target.ivCheckAlarmWeek = null;
    target.etInput = null;
    target.tvCarType = null;
    target.rvList = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDesc3 = null;

    // Each clickable view drops its listener, so it no longer references the fragment.
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    linCheckAlarmWeekView.setOnClickListener(null);
    linCheckAlarmWeekView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
