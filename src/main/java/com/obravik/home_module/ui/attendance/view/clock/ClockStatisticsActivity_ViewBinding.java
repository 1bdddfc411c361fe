/*
 * Connects a ClockStatisticsActivity to its layout. The constructor finds each view by id and
 * writes the text, list and month views into the activity's fields. It also attaches click
 * listeners to the organization text and five row containers, and these forward to the activity's
 * handler methods. The clickable views are kept in this object's own fields because unbind must
 * reach them to detach listeners after the activity's fields are cleared. Construct it once after
 * the layout is set, and unbind it once when the activity is torn down.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.home_module.R;

public class ClockStatisticsActivity_ViewBinding implements Unbinder {
  private ClockStatisticsActivity target;

  /**
   * Kept only so unbind can remove the listeners; the five lin containers have no matching field
   * in the activity, so these are their only references here.
   */
  private View tvOrgView;
  private View linAbsenteeismView;
  private View linLeaveView;
  private View linRestView;
  private View linOvertimeView;
  private View linAnalyzeView;

  public ClockStatisticsActivity_ViewBinding(ClockStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent from source or the view has another type; the quoted
   * string names the field or method in that error.
   */
  public ClockStatisticsActivity_ViewBinding(final ClockStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    target.customMonth = Utils.findRequiredViewAsType(source, R.id.custom_month, "field 'customMonth'", CustomMonthsView.class);
    target.tvPeo0 = Utils.findRequiredViewAsType(source, R.id.tv_peo0, "field 'tvPeo0'", TextView.class);
    target.tvPeo1 = Utils.findRequiredViewAsType(source, R.id.tv_peo1, "field 'tvPeo1'", TextView.class);
    target.tvPeo2 = Utils.findRequiredViewAsType(source, R.id.tv_peo2, "field 'tvPeo2'", TextView.class);
    target.tvPeo3 = Utils.findRequiredViewAsType(source, R.id.tv_peo3, "field 'tvPeo3'", TextView.class);
    target.tvAbsenteeism = Utils.findRequiredViewAsType(source, R.id.tv_absenteeism, "field 'tvAbsenteeism'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", TextView.class);
    target.tvOvertime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'tvOvertime'", TextView.class);
    // tv_org is both stored and made clickable, so it is fetched once as a plain View and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_org, "field 'tvOrg' and method 'onOrganization'");
    target.tvOrg = Utils.castView(view, R.id.tv_org, "field 'tvOrg'", TextView.class);
    tvOrgView = view;
    // The debouncing listener ignores a tap that arrives before the previous debounced tap's
    // follow-up has run on the main thread, so a quick double tap calls onOrganization once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrganization();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // These containers carry only a click handler, so the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.lin_absenteeism, "method 'onAbsenteeism'");
    linAbsenteeismView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbsenteeism();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_leave, "method 'onLeave'");
    linLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeave();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rest, "method 'onRest'");
    linRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRest();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_overtime, "method 'onOvertime'");
    linOvertimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOvertime();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_analyze, "method 'onAnalyze'");
    linAnalyzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnalyze();
      }
    });
  }

  @Override
  public void unbind() {
    ClockStatisticsActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind throw instead of touching
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customMonth = null;
    target.tvPeo0 = null;
    target.tvPeo1 = null;
    target.tvPeo2 = null;
    target.tvPeo3 = null;
    target.tvAbsenteeism = null;
    target.tvLeave = null;
    target.tvRest = null;
    target.tvOvertime = null;
    target.tvOrg = null;
    target.rvList = null;

    // The listeners capture the activity, so detaching them stops the views from keeping it
    // reachable after unbind.
    tvOrgView.setOnClickListener(null);
    tvOrgView = null;
    linAbsenteeismView.setOnClickListener(null);
    linAbsenteeismView = null;
    linLeaveView.setOnClickListener(null);
    linLeaveView = null;
    linRestView.setOnClickListener(null);
    linRestView = null;
    linOvertimeView.setOnClickListener(null);
    linOvertimeView = null;
    linAnalyzeView.setOnClickListener(null);
    linAnalyzeView = null;
  }
}
