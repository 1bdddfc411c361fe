/*
 * Binds a trend screen's header selector, text input and two chart containers to its activity,
 * plus day and month buttons. The constructor assigns each required view to an activity field and
 * gives three views click listeners that call activity methods. Those three views are also stored
 * here so unbind() can clear the listeners along with the fields.
 */
package com.obravik.common_library.ui.synthesize.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class TrendActivity_ViewBinding implements Unbinder {
  private TrendActivity target;

  /**
   * Read only by unbind(), together with the two fields below, to remove the click listeners.
   */
  private View linRightView;

  private View dayTrendView;

  private View monthTrendView;

  public TrendActivity_ViewBinding(TrendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrendActivity_ViewBinding(final TrendActivity target, View source) {
    this.target = target;

    View view;
    // lin_right is stored as a field and also forwards taps to onTypeSelect. A missing id or a
    // non-LinearLayout throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onTypeSelect'");
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    linRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeSelect();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.linChart1 = Utils.findRequiredViewAsType(source, R.id.lin_chart1, "field 'linChart1'", LinearLayout.class);
    target.linChart2 = Utils.findRequiredViewAsType(source, R.id.lin_chart2, "field 'linChart2'", LinearLayout.class);
    // The day and month buttons are click targets only, each calling its own handler.
    view = Utils.findRequiredView(source, R.id.tv_day_trend, "method 'onDayTrend'");
    dayTrendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayTrend();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_trend, "method 'onMonthTrend'");
    monthTrendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthTrend();
      }
    });
  }

  @Override
  public void unbind() {
    TrendActivity target = this.target;
    // A second unbind() throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linRight = null;
    target.tvRight = null;
    target.etInput = null;
    target.linChart1 = null;
    target.linChart2 = null;

    linRightView.setOnClickListener(null);
    linRightView = null;
    dayTrendView.setOnClickListener(null);
    dayTrendView = null;
    monthTrendView.setOnClickListener(null);
    monthTrendView = null;
  }
}
