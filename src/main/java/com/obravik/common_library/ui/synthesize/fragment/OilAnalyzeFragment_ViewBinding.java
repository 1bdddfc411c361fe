/*
 * Wires OilAnalyzeFragment to its inflated layout. The constructor looks up twenty-six required
 * views under the given root and stores them in the fragment's fields. It then attaches debounced
 * click listeners to three more views, which call the fragment's tvShare, onOilQuery and onTrend.
 * Those three views have no field on the fragment, so this object keeps them itself. unbind
 * reverses every step, and a second call throws.
 */
package com.obravik.common_library.ui.synthesize.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class OilAnalyzeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  private OilAnalyzeFragment target;

  /**
   * The share, oil-query and trend views exist only in these references, so without them unbind
   * could not reach the views to drop their listeners.
   */
  private View tvShareView;

  private View tvOilQueryView;

  private View tvTrendView;

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is absent under
   * source or the view has another type. source must therefore be a root inflated from a layout
   * that holds every one of these ids.
   */
  public OilAnalyzeFragment_ViewBinding(final OilAnalyzeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into the matching member field
    // before the next lookup overwrites it.
    View view;
    target.tvTotalOil = Utils.findRequiredViewAsType(source, R.id.tv_total_oil, "field 'tvTotalOil'", TextView.class);
    target.tvAvgOil = Utils.findRequiredViewAsType(source, R.id.tv_avg_oil, "field 'tvAvgOil'", TextView.class);
    target.tvHundredOil = Utils.findRequiredViewAsType(source, R.id.tv_hundred_oil, "field 'tvHundredOil'", TextView.class);
    target.tvTotalRunMile = Utils.findRequiredViewAsType(source, R.id.tv_total_run_mile, "field 'tvTotalRunMile'", TextView.class);
    target.tvAvgRunMile = Utils.findRequiredViewAsType(source, R.id.tv_avg_run_mile, "field 'tvAvgRunMile'", TextView.class);
    target.linWork = Utils.findRequiredViewAsType(source, R.id.lin_work, "field 'linWork'", LinearLayout.class);
    target.tvAvgWorkMile = Utils.findRequiredViewAsType(source, R.id.tv_avg_work_mile, "field 'tvAvgWorkMile'", TextView.class);
    target.linTransfer = Utils.findRequiredViewAsType(source, R.id.lin_transfer, "field 'linTransfer'", LinearLayout.class);
    target.tvAvgTransferCount = Utils.findRequiredViewAsType(source, R.id.tv_avg_transfer_count, "field 'tvAvgTransferCount'", TextView.class);
    target.linGather = Utils.findRequiredViewAsType(source, R.id.lin_gather, "field 'linGather'", LinearLayout.class);
    target.tvAvgGatherCount = Utils.findRequiredViewAsType(source, R.id.tv_avg_gather_count, "field 'tvAvgGatherCount'", TextView.class);
    target.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
    // The RecyclerView is only found and stored here; its adapter and layout manager are left to
    // the fragment.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvOilGather = Utils.findRequiredViewAsType(source, R.id.tv_oil_gather, "field 'tvOilGather'", TextView.class);
    target.tvChassisGather = Utils.findRequiredViewAsType(source, R.id.tv_chassis_gather, "field 'tvChassisGather'", TextView.class);
    target.tvSupportOil = Utils.findRequiredViewAsType(source, R.id.tv_support_oil, "field 'tvSupportOil'", TextView.class);
    target.linWeather = Utils.findRequiredViewAsType(source, R.id.lin_weather, "field 'linWeather'", LinearLayout.class);
    target.iconWeather = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotalCar = Utils.findRequiredViewAsType(source, R.id.tv_total_car, "field 'tvTotalCar'", TextView.class);
    target.tvWorkTate = Utils.findRequiredViewAsType(source, R.id.tv_work_tate, "field 'tvWorkTate'", TextView.class);
    target.tvWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tvWorkCount'", TextView.class);
    target.tvNoWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_no_work_count, "field 'tvNoWorkCount'", TextView.class);
    target.linChart = Utils.findRequiredViewAsType(source, R.id.lin_chart, "field 'linChart'", LinearLayout.class);
    // Looked up without a cast because only its click is used; the description names the method,
    // so a missing id reports which handler could not be bound.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'tvShare'");
    tvShareView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind clears
    // it; the debouncing base class ignores a tap that follows too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvShare();
      }
    });
    // Same pattern as the share view: no fragment field, only a stored reference and a debounced
    // call to the fragment's handler.
    view = Utils.findRequiredView(source, R.id.tv_oil_query, "method 'onOilQuery'");
    tvOilQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOilQuery();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trend, "method 'onTrend'");
    tvTrendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrend();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before anything else makes any later call fail at
    // the null check instead of touching references that are already null.
    OilAnalyzeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the old view tree be collected even while the fragment object
    // itself is still referenced.
    target.tvTotalOil = null;
    target.tvAvgOil = null;
    target.tvHundredOil = null;
    target.tvTotalRunMile = null;
    target.tvAvgRunMile = null;
    target.linWork = null;
    target.tvAvgWorkMile = null;
    target.linTransfer = null;
    target.tvAvgTransferCount = null;
    target.linGather = null;
    target.tvAvgGatherCount = null;
    target.linOther = null;
    target.rvList = null;
    target.tvOilGather = null;
    target.tvChassisGather = null;
    target.tvSupportOil = null;
    target.linWeather = null;
    target.iconWeather = null;
    target.tvWeather = null;
    target.tvTemp = null;
    target.tvTime = null;
    target.tvTotalCar = null;
    target.tvWorkTate = null;
    target.tvWorkCount = null;
    target.tvNoWorkCount = null;
    target.linChart = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // fragment through the captured target.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvOilQueryView.setOnClickListener(null);
    tvOilQueryView = null;
    tvTrendView.setOnClickListener(null);
    tvTrendView = null;
  }
}
