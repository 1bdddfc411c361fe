/*
 * Binds WaterAnalyzeFragment's fourteen view fields, including a RecyclerView and an
 * MPAndroidChart BarChart, from a root view. It adds debounced click handlers on two further views
 * that call the fragment's onShare and onDetail. The constructor does all lookups in one pass and
 * throws if any id is missing. unbind nulls the fields, detaches both listeners and can run only
 * once.
 */
package com.obravik.common_library.ui.synthesize.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.obravik.common_library.R;

public class WaterAnalyzeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the binding is active; unbind checks it and then sets it to null.
   */
  private WaterAnalyzeFragment target;

  /**
   * The share and detail views are not stored on the fragment, so this binding keeps them in order
   * to clear their listeners later.
   */
  private View tvShareView;

  private View tvDetailView;

  /**
   * Fields are filled in declaration order; if a lookup throws partway, the fields assigned before
   * it stay set on the fragment.
   */
  public WaterAnalyzeFragment_ViewBinding(final WaterAnalyzeFragment target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvWaterCount = Utils.findRequiredViewAsType(source, R.id.tv_water_count, "field 'tvWaterCount'", TextView.class);
    target.tvWaterQuantity = Utils.findRequiredViewAsType(source, R.id.tv_water_quantity, "field 'tvWaterQuantity'", TextView.class);
    target.tvAvgWaterCount = Utils.findRequiredViewAsType(source, R.id.tv_avg_water_count, "field 'tvAvgWaterCount'", TextView.class);
    target.linWork = Utils.findRequiredViewAsType(source, R.id.lin_work, "field 'linWork'", LinearLayout.class);
    target.tvWorkMile = Utils.findRequiredViewAsType(source, R.id.tv_work_mile, "field 'tvWorkMile'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
    target.linTransfer = Utils.findRequiredViewAsType(source, R.id.lin_transfer, "field 'linTransfer'", LinearLayout.class);
    target.tvTransferCount = Utils.findRequiredViewAsType(source, R.id.tv_transfer_count, "field 'tvTransferCount'", TextView.class);
    target.linGather = Utils.findRequiredViewAsType(source, R.id.lin_gather, "field 'linGather'", LinearLayout.class);
    target.tvGatherCount = Utils.findRequiredViewAsType(source, R.id.tv_gather_count, "field 'tvGatherCount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // A missing id or a view that is not a BarChart fails here with the field name in the
    // exception message.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShare'");
    tvShareView = view;
    // The captured target keeps the fragment reachable from this view until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onDetail'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetail();
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy lets the fields below be cleared after this.target is already null,
    // which is what makes a repeated unbind throw.
    WaterAnalyzeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvWaterCount = null;
    target.tvWaterQuantity = null;
    target.tvAvgWaterCount = null;
    target.linWork = null;
    target.tvWorkMile = null;
    target.tvWorkTime = null;
    target.tvWorkArea = null;
    target.linTransfer = null;
    target.tvTransferCount = null;
    target.linGather = null;
    target.tvGatherCount = null;
    target.rvList = null;
    target.barChart = null;

    // Without removing the listeners, a tap on a view that is still attached after unbind would
    // call onShare or onDetail on a fragment whose fields are all null.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
