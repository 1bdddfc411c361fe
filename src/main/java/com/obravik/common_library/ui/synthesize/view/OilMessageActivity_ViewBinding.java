/*
 * Binds the widgets of an oil-statistics screen, with car and start/end time pickers, a data list
 * and a share action, to fields on its activity by view id. The constructor finds each required
 * view under a root, assigns it to the activity and adds click listeners to four of them. Each
 * listener forwards to an activity method. The binding keeps those four views so that unbind() can
 * detach their listeners, and unbind() also clears every field it set.
 */
package com.obravik.common_library.ui.synthesize.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class OilMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings are already cleared.
   */
  private OilMessageActivity target;

  /**
   * These four views are kept only so unbind() can remove the listeners added to them.
   */
  private View carView;

  private View timeStartView;

  private View timeEndView;

  private View shareView;

  public OilMessageActivity_ViewBinding(OilMessageActivity target) {
    // The decor view covers the whole window, so this must run after the layout is inflated into
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  public OilMessageActivity_ViewBinding(final OilMessageActivity target, View source) {
    this.target = target;

    View view;
    // tv_car is both a field and the onCar click target. A missing id or a non-TextView throws
    // IllegalStateException naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onCar'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    carView = view;
    // The debouncing listener drops repeat taps until it re-enables itself on the main thread, so
    // one quick double tap gives one onCar call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCar();
      }
    });
    // The start and end time views follow the same field-plus-handler pattern, each calling its
    // own activity method.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onTimeStart'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    timeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onTimeEnd'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    timeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeEnd();
      }
    });
    // The remaining lookups only assign fields. The first missing id or wrong type throws and
    // stops binding, leaving earlier fields set.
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
    target.relForm = Utils.findRequiredViewAsType(source, R.id.rel_form, "field 'relForm'", RelativeLayout.class);
    target.linChart = Utils.findRequiredViewAsType(source, R.id.lin_chart, "field 'linChart'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The share button gets no activity field; only its listener refers to it.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    OilMessageActivity target = this.target;
    // The check fires on any second unbind() call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are reset so it no longer points into the released view tree.
    target.tvCar = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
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
    target.relForm = null;
    target.linChart = null;
    target.rvList = null;

    // Listeners hold the activity, so they are detached before the view references are dropped.
    carView.setOnClickListener(null);
    carView = null;
    timeStartView.setOnClickListener(null);
    timeStartView = null;
    timeEndView.setOnClickListener(null);
    timeEndView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
