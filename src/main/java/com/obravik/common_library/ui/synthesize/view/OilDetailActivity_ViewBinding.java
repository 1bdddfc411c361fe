/*
 * Connects an oil-detail screen's widgets and tap handlers to its activity by view id, and undoes
 * that link later. The constructor looks up every widget under a root view and stores each in a
 * field on the activity. For six clickable widgets it also installs a click listener that calls an
 * activity method, and keeps those widgets in fields of its own. unbind() clears the activity's
 * fields and removes those listeners, and it may run only once per binding.
 */
package com.obravik.common_library.ui.synthesize.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.obravik.common_library.R;

public class OilDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is how a second unbind() call is detected.
   */
  private OilDetailActivity target;

  /**
   * This field and the five view fields after it are read only by unbind(), which needs them to
   * remove the click listeners set in the constructor.
   */
  private View attendanceView;

  private View remarkView;

  private View iconRemarkView;

  private View trackView;

  private View shareView;

  private View oilQueryView;

  public OilDetailActivity_ViewBinding(OilDetailActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OilDetailActivity_ViewBinding(final OilDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, if the id is absent or
    // the view has the wrong type. Binding then stops partway, with earlier fields already set.
    target.iconCar = Utils.findRequiredViewAsType(source, R.id.icon_car, "field 'iconCar'", ImageView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    // One lookup serves both the tvAttendance field and the onAttention click handler, and
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_attendance, "field 'tvAttendance' and method 'onAttention'");
    target.tvAttendance = Utils.castView(view, R.id.tv_attendance, "field 'tvAttendance'", TextView.class);
    attendanceView = view;
    // The debouncing listener ignores further clicks until its own re-enable step has run on the
    // main thread, so a quick double tap calls onAttention once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttention();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTodayOil = Utils.findRequiredViewAsType(source, R.id.tv_today_oil, "field 'tvTodayOil'", TextView.class);
    target.tvAvgOil = Utils.findRequiredViewAsType(source, R.id.tv_avg_oil, "field 'tvAvgOil'", TextView.class);
    target.tvHundredOil = Utils.findRequiredViewAsType(source, R.id.tv_hundred_oil, "field 'tvHundredOil'", TextView.class);
    target.tvRunMile = Utils.findRequiredViewAsType(source, R.id.tv_run_mile, "field 'tvRunMile'", TextView.class);
    target.tvRunTime = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tvRunTime'", TextView.class);
    target.linWorkMile = Utils.findRequiredViewAsType(source, R.id.lin_work_mile, "field 'linWorkMile'", LinearLayout.class);
    target.tvWorkMile = Utils.findRequiredViewAsType(source, R.id.tv_work_mile, "field 'tvWorkMile'", TextView.class);
    target.linWorkTime = Utils.findRequiredViewAsType(source, R.id.lin_work_time, "field 'linWorkTime'", LinearLayout.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.linTransfer = Utils.findRequiredViewAsType(source, R.id.lin_transfer, "field 'linTransfer'", LinearLayout.class);
    target.tvTransferCount = Utils.findRequiredViewAsType(source, R.id.tv_transfer_count, "field 'tvTransferCount'", TextView.class);
    target.linGather = Utils.findRequiredViewAsType(source, R.id.lin_gather, "field 'linGather'", LinearLayout.class);
    target.tvGatherCount = Utils.findRequiredViewAsType(source, R.id.tv_gather_count, "field 'tvGatherCount'", TextView.class);
    target.tvOilCount = Utils.findRequiredViewAsType(source, R.id.tv_oil_count, "field 'tvOilCount'", TextView.class);
    target.tvOilQuantity = Utils.findRequiredViewAsType(source, R.id.tv_oil_quantity, "field 'tvOilQuantity'", TextView.class);
    target.tvLeakOilCount = Utils.findRequiredViewAsType(source, R.id.tv_leak_oil_count, "field 'tvLeakOilCount'", TextView.class);
    target.tvLeakOilquantity = Utils.findRequiredViewAsType(source, R.id.tv_leak_oil_quantity, "field 'tvLeakOilquantity'", TextView.class);
    target.tvLoadOil = Utils.findRequiredViewAsType(source, R.id.tv_load_oil, "field 'tvLoadOil'", TextView.class);
    target.tvRunInPeriod = Utils.findRequiredViewAsType(source, R.id.tv_run_in_period, "field 'tvRunInPeriod'", TextView.class);
    target.tvDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_displacement, "field 'tvDisplacement'", TextView.class);
    target.tvFuelType = Utils.findRequiredViewAsType(source, R.id.tv_fuel_type, "field 'tvFuelType'", TextView.class);
    target.linWeather = Utils.findRequiredViewAsType(source, R.id.lin_weather, "field 'linWeather'", LinearLayout.class);
    target.iconWeather = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    // This view is only a click target, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_remark, "method 'onDetail'");
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetail();
      }
    });
    // The remark text and the remark icon both call onDetail, so tapping either does the same
    // thing.
    view = Utils.findRequiredView(source, R.id.icon_remark, "method 'onDetail'");
    iconRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetail();
      }
    });
    // The target method is named onTtrack and must keep that exact name to match this call.
    view = Utils.findRequiredView(source, R.id.tv_track, "method 'onTtrack'");
    trackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTtrack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oil_query, "method 'onOilQuery'");
    oilQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOilQuery();
      }
    });
  }

  @Override
  public void unbind() {
    OilDetailActivity target = this.target;
    // A second unbind() lands here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so an exception later in this method still leaves the
    // binding marked as used.
    this.target = null;

    // Clearing these fields drops the activity's references to the view tree, so views from an old
    // layout are not held or used after unbinding.
    target.iconCar = null;
    target.tvPlate = null;
    target.tvState = null;
    target.tvModel = null;
    target.tvAttendance = null;
    target.tvAddress = null;
    target.tvTodayOil = null;
    target.tvAvgOil = null;
    target.tvHundredOil = null;
    target.tvRunMile = null;
    target.tvRunTime = null;
    target.linWorkMile = null;
    target.tvWorkMile = null;
    target.linWorkTime = null;
    target.tvWorkTime = null;
    target.linTransfer = null;
    target.tvTransferCount = null;
    target.linGather = null;
    target.tvGatherCount = null;
    target.tvOilCount = null;
    target.tvOilQuantity = null;
    target.tvLeakOilCount = null;
    target.tvLeakOilquantity = null;
    target.tvLoadOil = null;
    target.tvRunInPeriod = null;
    target.tvDisplacement = null;
    target.tvFuelType = null;
    target.linWeather = null;
    target.iconWeather = null;
    target.tvWeather = null;
    target.tvTemp = null;
    target.tvTime = null;
    target.lineChart = null;

    // Each listener captures the activity, so it is removed before the stored view is dropped. Any
    // view that keeps living then no longer refers to the activity.
    attendanceView.setOnClickListener(null);
    attendanceView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    iconRemarkView.setOnClickListener(null);
    iconRemarkView = null;
    trackView.setOnClickListener(null);
    trackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    oilQueryView.setOnClickListener(null);
    oilQueryView = null;
  }
}
