/*
 * Looks up thirty-nine TextViews in the fragment's inflated layout by resource id and assigns them
 * to the fragment's fields. It also wires four clickable containers to the fragment's handlers
 * through Butterknife debouncing listeners. Every lookup happens in the constructor, so a missing
 * or wrongly typed view fails at bind time rather than when the fragment first writes text. unbind
 * reverses both steps, clearing the fragment's fields and detaching the listeners, and works only
 * once per binding.
 */
package com.obravik.home_module.ui.operationindexanalysis.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class OperationIndexFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null state marks the binding as cleared, so a second unbind throws.
   */
  private OperationIndexFragment target;

  /**
   * These containers are held only here, because the fragment has no fields for them; unbind needs
   * them to detach their click listeners.
   */
  private View linOilView;
  private View linTransferView;
  private View linCleanView;
  private View linWorkView;

  /**
   * source is the root of the fragment's layout, and every id below must exist under it. Otherwise
   * Utils throws IllegalStateException, naming the field or method given in the quoted
   * description.
   */
  public OperationIndexFragment_ViewBinding(final OperationIndexFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup also checks the type, so an id that resolves to something other than a TextView
    // fails here instead of at a later cast.
    target.tvOil = Utils.findRequiredViewAsType(source, R.id.tv_oil, "field 'tvOil'", TextView.class);
    target.tvOilWeek = Utils.findRequiredViewAsType(source, R.id.tv_oil_week, "field 'tvOilWeek'", TextView.class);
    target.tvOilAvg = Utils.findRequiredViewAsType(source, R.id.tv_oil_avg, "field 'tvOilAvg'", TextView.class);
    target.tvOilAvgWeek = Utils.findRequiredViewAsType(source, R.id.tv_oil_avg_week, "field 'tvOilAvgWeek'", TextView.class);
    target.tvOilHundred = Utils.findRequiredViewAsType(source, R.id.tv_oil_hundred, "field 'tvOilHundred'", TextView.class);
    target.tvOilHundredWeek = Utils.findRequiredViewAsType(source, R.id.tv_oil_hundred_week, "field 'tvOilHundredWeek'", TextView.class);
    target.tvGarbage = Utils.findRequiredViewAsType(source, R.id.tv_garbage, "field 'tvGarbage'", TextView.class);
    target.tvGarbageWeek = Utils.findRequiredViewAsType(source, R.id.tv_garbage_week, "field 'tvGarbageWeek'", TextView.class);
    target.tvTransferFrequency = Utils.findRequiredViewAsType(source, R.id.tv_transfer_frequency, "field 'tvTransferFrequency'", TextView.class);
    target.tvTransferFrequencyWeek = Utils.findRequiredViewAsType(source, R.id.tv_transfer_frequency_week, "field 'tvTransferFrequencyWeek'", TextView.class);
    target.tvTransferMile = Utils.findRequiredViewAsType(source, R.id.tv_transfer_mile, "field 'tvTransferMile'", TextView.class);
    target.tvTransferMileWeek = Utils.findRequiredViewAsType(source, R.id.tv_transfer_mile_week, "field 'tvTransferMileWeek'", TextView.class);
    target.tvCleanMile = Utils.findRequiredViewAsType(source, R.id.tv_clean_mile, "field 'tvCleanMile'", TextView.class);
    target.tvCleanMileWeek = Utils.findRequiredViewAsType(source, R.id.tv_clean_mile_week, "field 'tvCleanMileWeek'", TextView.class);
    target.tvMachineCleanMile = Utils.findRequiredViewAsType(source, R.id.tv_machine_clean_mile, "field 'tvMachineCleanMile'", TextView.class);
    target.tvMachineCleanMileWeek = Utils.findRequiredViewAsType(source, R.id.tv_machine_clean_mile_week, "field 'tvMachineCleanMileWeek'", TextView.class);
    target.tvWaterCleanMile = Utils.findRequiredViewAsType(source, R.id.tv_water_clean_mile, "field 'tvWaterCleanMile'", TextView.class);
    target.tvWaterCleanMileWeek = Utils.findRequiredViewAsType(source, R.id.tv_water_clean_mile_week, "field 'tvWaterCleanMileWeek'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvWorkWeek = Utils.findRequiredViewAsType(source, R.id.tv_work_week, "field 'tvWorkWeek'", TextView.class);
    target.tvAttendance = Utils.findRequiredViewAsType(source, R.id.tv_attendance, "field 'tvAttendance'", TextView.class);
    target.tvAttendanceWeek = Utils.findRequiredViewAsType(source, R.id.tv_attendance_week, "field 'tvAttendanceWeek'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvWorkTimeWeek = Utils.findRequiredViewAsType(source, R.id.tv_work_time_week, "field 'tvWorkTimeWeek'", TextView.class);
    target.tvOilFeeling = Utils.findRequiredViewAsType(source, R.id.tv_oil_feeling, "field 'tvOilFeeling'", TextView.class);
    target.tvChassis = Utils.findRequiredViewAsType(source, R.id.tv_chassis, "field 'tvChassis'", TextView.class);
    target.tvNotSupport = Utils.findRequiredViewAsType(source, R.id.tv_not_support, "field 'tvNotSupport'", TextView.class);
    target.tvWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tvWorkCount'", TextView.class);
    target.tvWorkClean = Utils.findRequiredViewAsType(source, R.id.tv_work_clean, "field 'tvWorkClean'", TextView.class);
    target.tvWorkMunicipal = Utils.findRequiredViewAsType(source, R.id.tv_work_municipal, "field 'tvWorkMunicipal'", TextView.class);
    target.tvWorkTransfer = Utils.findRequiredViewAsType(source, R.id.tv_work_transfer, "field 'tvWorkTransfer'", TextView.class);
    target.tvWorkCollect = Utils.findRequiredViewAsType(source, R.id.tv_work_collect, "field 'tvWorkCollect'", TextView.class);
    target.tvWorkOther = Utils.findRequiredViewAsType(source, R.id.tv_work_other, "field 'tvWorkOther'", TextView.class);
    target.tvRestCount = Utils.findRequiredViewAsType(source, R.id.tv_rest_count, "field 'tvRestCount'", TextView.class);
    target.tvRestClean = Utils.findRequiredViewAsType(source, R.id.tv_rest_clean, "field 'tvRestClean'", TextView.class);
    target.tvRestMunicipal = Utils.findRequiredViewAsType(source, R.id.tv_rest_municipal, "field 'tvRestMunicipal'", TextView.class);
    target.tvRestTransfer = Utils.findRequiredViewAsType(source, R.id.tv_rest_transfer, "field 'tvRestTransfer'", TextView.class);
    target.tvRestCollect = Utils.findRequiredViewAsType(source, R.id.tv_rest_collect, "field 'tvRestCollect'", TextView.class);
    target.tvRestOther = Utils.findRequiredViewAsType(source, R.id.tv_rest_other, "field 'tvRestOther'", TextView.class);
    // The three containers share one handler and pass the clicked view on, so onModelType can tell
    // lin_oil, lin_transfer and lin_clean apart, for example by id.
    view = Utils.findRequiredView(source, R.id.lin_oil, "method 'onModelType'");
    linOilView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the first one, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModelType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_transfer, "method 'onModelType'");
    linTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModelType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_clean, "method 'onModelType'");
    linCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModelType(v);
      }
    });
    // Unlike the three containers above, onWork takes no argument, so the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.lin_work, "method 'onWork'");
    linWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWork();
      }
    });
  }

  /**
   * The order matters: target is read into a local and the field is cleared before anything else.
   * A repeated call therefore hits the null check and throws IllegalStateException instead of
   * working on fields that are already cleared.
   */
  @Override
  public void unbind() {
    OperationIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the discarded view tree be garbage collected while the
    // fragment object itself may live on.
    target.tvOil = null;
    target.tvOilWeek = null;
    target.tvOilAvg = null;
    target.tvOilAvgWeek = null;
    target.tvOilHundred = null;
    target.tvOilHundredWeek = null;
    target.tvGarbage = null;
    target.tvGarbageWeek = null;
    target.tvTransferFrequency = null;
    target.tvTransferFrequencyWeek = null;
    target.tvTransferMile = null;
    target.tvTransferMileWeek = null;
    target.tvCleanMile = null;
    target.tvCleanMileWeek = null;
    target.tvMachineCleanMile = null;
    target.tvMachineCleanMileWeek = null;
    target.tvWaterCleanMile = null;
    target.tvWaterCleanMileWeek = null;
    target.tvWork = null;
    target.tvWorkWeek = null;
    target.tvAttendance = null;
    target.tvAttendanceWeek = null;
    target.tvWorkTime = null;
    target.tvWorkTimeWeek = null;
    target.tvOilFeeling = null;
    target.tvChassis = null;
    target.tvNotSupport = null;
    target.tvWorkCount = null;
    target.tvWorkClean = null;
    target.tvWorkMunicipal = null;
    target.tvWorkTransfer = null;
    target.tvWorkCollect = null;
    target.tvWorkOther = null;
    target.tvRestCount = null;
    target.tvRestClean = null;
    target.tvRestMunicipal = null;
    target.tvRestTransfer = null;
    target.tvRestCollect = null;
    target.tvRestOther = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener. Without this, a click arriving after unbind would still call into the
    // fragment.
    linOilView.setOnClickListener(null);
    linOilView = null;
    linTransferView.setOnClickListener(null);
    linTransferView = null;
    linCleanView.setOnClickListener(null);
    linCleanView = null;
    linWorkView.setOnClickListener(null);
    linWorkView = null;
  }
}
