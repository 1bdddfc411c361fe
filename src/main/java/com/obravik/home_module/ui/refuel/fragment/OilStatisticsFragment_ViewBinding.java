/*
 * Binds an OilStatisticsFragment to its layout: six fragment fields receive views found under
 * source. The lin_date view has no field of its own and only gets a click listener that calls
 * onDateDialog. unbind reverses this once, nulling the fields and detaching that listener.
 */
package com.obravik.home_module.ui.refuel.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.obravik.home_module.R;

public class OilStatisticsFragment_ViewBinding implements Unbinder {
  private OilStatisticsFragment target;

  private View view2131428229;

  public OilStatisticsFragment_ViewBinding(final OilStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // waterMark is bound as a plain View, so the lookup makes no type check.
    target.waterMark = Utils.findRequiredView(source, R.id.view_mark, "field 'waterMark'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddOilCount = Utils.findRequiredViewAsType(source, R.id.tv_add_oil_count, "field 'tvAddOilCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    // Only the handler is wired for lin_date, so view2131428229 is the sole reference unbind can
    // use to remove this listener.
    view = Utils.findRequiredView(source, R.id.lin_date, "method 'onDateDialog'");
    view2131428229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateDialog();
      }
    });
  }

  @Override
  public void unbind() {
    OilStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waterMark = null;
    target.tvDate = null;
    target.tvAddOilCount = null;
    target.tvMoney = null;
    target.tvQuantity = null;
    target.barChart = null;

    view2131428229.setOnClickListener(null);
    view2131428229 = null;
  }
}
