/*
 * Finds the report screen's two tab labels, two tab underline views and its view pager in an
 * activity's view tree with ButterKnife, and stores them in the activity's fields. It also
 * attaches debounced click listeners to three views. Clicks on both tab containers go to
 * onTabChange with the clicked view, so the activity must tell the tabs apart by that argument;
 * the third clickable calls onCrosswise. unbind reverses all of this and may run only once per
 * binding.
 */
package com.obravik.home_module.ui.report.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class ReportFormActivity1_ViewBinding implements Unbinder {
  private ReportFormActivity1 target;

  /**
   * Kept only so unbind can detach the listener; this view is not written to any activity field.
   */
  private View crosswiseView;

  private View linAnalysisAttendanceView;

  private View linAnalysisAbnormalView;

  public ReportFormActivity1_ViewBinding(ReportFormActivity1 target) {
    // The window's decor view is the search root, so ids are looked up across the whole window
    // content; call this only after the layout is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReportFormActivity1_ViewBinding(final ReportFormActivity1 target, View source) {
    this.target = target;

    View view;
    target.tvAnalysisAttendance = Utils.findRequiredViewAsType(source, R.id.tv_analysis_attendance, "field 'tvAnalysisAttendance'", TextView.class);
    target.viewAnalysisAttendance = Utils.findRequiredView(source, R.id.view_analysis_attendance, "field 'viewAnalysisAttendance'");
    target.tvAnalysisAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_analysis_abnormal, "field 'tvAnalysisAbnormal'", TextView.class);
    target.viewAnalysisAbnormal = Utils.findRequiredView(source, R.id.view_analysis_abnormal, "field 'viewAnalysisAbnormal'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // findRequiredView throws an IllegalStateException if the id is absent, and the quoted text
    // names the handler so the message shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_crosswise, "method 'onCrosswise'");
    crosswiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCrosswise();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_analysis_attendance, "method 'onTabChange'");
    linAnalysisAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_analysis_abnormal, "method 'onTabChange'");
    linAnalysisAbnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportFormActivity1 target = this.target;
    // A second unbind fails here, because target is cleared before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnalysisAttendance = null;
    target.viewAnalysisAttendance = null;
    target.tvAnalysisAbnormal = null;
    target.viewAnalysisAbnormal = null;
    target.viewPager = null;

    // Each anonymous listener captures the final target parameter, so a view left with its
    // listener would keep the activity reachable.
    crosswiseView.setOnClickListener(null);
    crosswiseView = null;
    linAnalysisAttendanceView.setOnClickListener(null);
    linAnalysisAttendanceView = null;
    linAnalysisAbnormalView.setOnClickListener(null);
    linAnalysisAbnormalView = null;
  }
}
