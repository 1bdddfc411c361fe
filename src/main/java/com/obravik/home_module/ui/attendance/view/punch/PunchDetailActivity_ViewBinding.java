/*
 * Links a PunchDetailActivity to four required views and to two clickable views that call
 * onMonthBefore and onMonthNext. The constructor performs every lookup up front. unbind clears the
 * fields and detaches both listeners, which it can find because the binding keeps those two views.
 * The activity's content must be set before binding, and unbind works only once.
 */
package com.obravik.home_module.ui.attendance.view.punch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class PunchDetailActivity_ViewBinding implements Unbinder {
  private PunchDetailActivity target;

  private View view9AE;

  private View view8FA;

  /**
   * Looks views up from the window's decor view, so setContentView must have run before this
   * constructor.
   */
  public PunchDetailActivity_ViewBinding(PunchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunchDetailActivity_ViewBinding(final PunchDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is not the
    // named class, so mismatches surface immediately.
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    target.relCalendar = Utils.findRequiredViewAsType(source, R.id.rel_calendar, "field 'relCalendar'", RelativeLayout.class);
    target.tvRecordNumber = Utils.findRequiredViewAsType(source, R.id.tv_record_number, "field 'tvRecordNumber'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_month_before, "method 'onMonthBefore'");
    view9AE = view;
    // Debouncing ignores a second tap that comes before the re-enable posted to the main thread
    // has run, so one quick double tap moves one month.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthBefore();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_month_next, "method 'onMonthNext'");
    view8FA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthNext();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes repeated unbind calls throw. Clearing the listeners stops the
    // views from holding the activity through the anonymous classes.
    PunchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYearMonth = null;
    target.relCalendar = null;
    target.tvRecordNumber = null;
    target.rvList = null;

    view9AE.setOnClickListener(null);
    view9AE = null;
    view8FA.setOnClickListener(null);
    view8FA = null;
  }
}
