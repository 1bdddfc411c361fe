/*
 * Finds two LinearLayout containers, a line chart, a bar chart and a tip label in the activity's
 * window and stores them in the activity's fields. No listeners are attached, so unbind only has
 * to null those five fields.
 */
package com.obravik.home_module.ui.table;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.obravik.home_module.R;

public class ChartBigActivity_ViewBinding implements Unbinder {
  private ChartBigActivity target;

  public ChartBigActivity_ViewBinding(ChartBigActivity target) {
    // Searches from the decor view, so the content view must be set before binding or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChartBigActivity_ViewBinding(ChartBigActivity target, View source) {
    this.target = target;

    target.linLine = Utils.findRequiredViewAsType(source, R.id.lin_line, "field 'linLine'", LinearLayout.class);
    target.linBar = Utils.findRequiredViewAsType(source, R.id.lin_bar, "field 'linBar'", LinearLayout.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartBigActivity target = this.target;
    // target is cleared before the fields, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLine = null;
    target.linBar = null;
    target.mLineChart = null;
    target.mBarChart = null;
    target.tvTip = null;
  }
}
