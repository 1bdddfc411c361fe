/*
 * Finds the refuel statistics screen's views by id, stores them in the activity's fields, and
 * routes taps on the date row to the activity's onDateDialog. unbind undoes both steps. The
 * one-argument constructor searches the window's decor view, so it only works after the activity
 * has set its content view. Each lookup throws if its id is missing, and each typed lookup also
 * throws if the view has another class. A binding can be unbound once: after that, target is null
 * and further calls fail.
 */
package com.obravik.home_module.ui.refuel.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.obravik.home_module.R;

/**
 * 加油数据统计
 */
public class AddOilStatisticsActivity_ViewBinding implements Unbinder {
  private AddOilStatisticsActivity target;

  /**
   * Holds the date row only so unbind can detach its listener, because the activity keeps no field
   * for this row.
   */
  private View viewLinDate;

  public AddOilStatisticsActivity_ViewBinding(AddOilStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOilStatisticsActivity_ViewBinding(final AddOilStatisticsActivity target, View source) {
    this.target = target;

    // The quoted text names the member being filled and appears in the library's error message
    // when the id is absent. waterMark is left as a plain View, so no type check is done.
    target.waterMark = Utils.findRequiredView(source, R.id.view_mark, "field 'waterMark'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddOilCount = Utils.findRequiredViewAsType(source, R.id.tv_add_oil_count, "field 'tvAddOilCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_date, "method 'onDateDialog'");
    viewLinDate = view;
    // The debouncing listener ignores a click that comes before its shared enabled flag is reset
    // on the main thread, so a fast double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateDialog();
      }
    });
  }

  @Override
  public void unbind() {
    AddOilStatisticsActivity target = this.target;
    // target is read and cleared before any field is touched, so a second unbind fails at this
    // check instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waterMark = null;
    target.tvDate = null;
    target.tvAddOilCount = null;
    target.tvMoney = null;
    target.tvQuantity = null;
    target.barChart = null;
    target.rvList = null;
    target.mSwipeRefreshLayout = null;

    // The anonymous listener captures target, so removing it stops the date row from keeping the
    // activity reachable.
    viewLinDate.setOnClickListener(null);
    viewLinDate = null;
  }
}
