/*
 * Binds the refuel analysis screen's two tab labels, two indicator views and a ViewPager. Both tab
 * containers send taps to the single handler onTabChange. Each click passes the tapped container,
 * so one method receives both tabs and can tell them apart. unbind clears the five fields and both
 * listeners, and it can run only once per binding.
 */
package com.obravik.home_module.ui.refuel.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class OilAnalyzeActivity_ViewBinding implements Unbinder {
  private OilAnalyzeActivity target;

  private View viewLinTabStatistics;

  private View viewLinTabAnalyze;

  public OilAnalyzeActivity_ViewBinding(OilAnalyzeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilAnalyzeActivity_ViewBinding(final OilAnalyzeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabStatistics = Utils.findRequiredViewAsType(source, R.id.tv_tab_statistics, "field 'tvTabStatistics'", TextView.class);
    // The indicator is taken as a plain View, so no class check is made, unlike the TextView
    // labels.
    target.viewTabStatistics = Utils.findRequiredView(source, R.id.view_tab_statistics, "field 'viewTabStatistics'");
    target.tvTabAnalyze = Utils.findRequiredViewAsType(source, R.id.tv_tab_analyze, "field 'tvTabAnalyze'", TextView.class);
    target.viewTabAnalyze = Utils.findRequiredView(source, R.id.view_tab_analyze, "field 'viewTabAnalyze'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Both containers get separate listener objects that call the same method. v is the container
    // that was tapped, either lin_tab_statistics or lin_tab_analyze.
    view = Utils.findRequiredView(source, R.id.lin_tab_statistics, "method 'onTabChange'");
    viewLinTabStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabChange(v);
      }
    });
    // This reuses the local view variable, so the statistics container stays reachable only
    // through viewLinTabStatistics.
    view = Utils.findRequiredView(source, R.id.lin_tab_analyze, "method 'onTabChange'");
    viewLinTabAnalyze = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabChange(v);
      }
    });
  }

  @Override
  public void unbind() {
    OilAnalyzeActivity target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabStatistics = null;
    target.viewTabStatistics = null;
    target.tvTabAnalyze = null;
    target.viewTabAnalyze = null;
    target.viewPager = null;

    // Both listeners capture target, so each must be detached to drop the activity reference.
    viewLinTabStatistics.setOnClickListener(null);
    viewLinTabStatistics = null;

    viewLinTabAnalyze.setOnClickListener(null);
    viewLinTabAnalyze = null;
  }
}
