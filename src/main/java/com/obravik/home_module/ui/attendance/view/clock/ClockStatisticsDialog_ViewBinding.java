/*
 * Binds a ClockStatisticsDialog's title, type and list views by id, routes taps on the cancel text
 * to onCancel, and undoes both in unbind.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class ClockStatisticsDialog_ViewBinding implements Unbinder {
  private ClockStatisticsDialog target;

  private View cancelView;

  /**
   * Uses the dialog window's decor view, so the dialog's content must be set before this runs, or
   * the required lookups throw.
   */
  public ClockStatisticsDialog_ViewBinding(ClockStatisticsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockStatisticsDialog_ViewBinding(final ClockStatisticsDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    // The cancel view has no field in the dialog; this reference exists so unbind can remove its
    // listener.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ClockStatisticsDialog target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.rvList = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
