/*
 * Binds RepairUseActivity's two tab labels, their indicator views and the ViewPager to fields, and
 * sends clicks on both tab containers to a single onTabClick handler. Each container's reference
 * is held here only so that unbind can remove its listener. Unbind clears the five fields first,
 * then the two listeners, and throws if called a second time.
 */
package com.obravik.home_module.ui.repair.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class RepairUseActivity_ViewBinding implements Unbinder {
  private RepairUseActivity target;

  private View viewLinRepairTypeAll;
  private View viewLinRepairTypeCourse;

  public RepairUseActivity_ViewBinding(RepairUseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairUseActivity_ViewBinding(final RepairUseActivity target, View source) {
    this.target = target;

    target.tvRepairTypeAll = Utils.findRequiredViewAsType(source, R.id.tv_repair_type_all, "field 'tvRepairTypeAll'", TextView.class);
    // Indicator views are bound as plain Views with no cast, unlike the TextView labels.
    target.viewRepairTypeAll = Utils.findRequiredView(source, R.id.view_repair_type_all, "field 'viewRepairTypeAll'");
    target.tvRepairTypeCourse = Utils.findRequiredViewAsType(source, R.id.tv_repair_type_course, "field 'tvRepairTypeCourse'", TextView.class);
    target.viewRepairTypeCourse = Utils.findRequiredView(source, R.id.view_repair_type_course, "field 'viewRepairTypeCourse'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    // Both containers pass the clicked view to onTabClick, so one method serves both tabs and
    // receives whichever container was tapped.
    view = Utils.findRequiredView(source, R.id.lin_repair_type_all, "method 'onTabClick'");
    viewLinRepairTypeAll = view;
    // Debounced: a second tap that lands before clicks are re-enabled on the main thread is
    // dropped, even a tap on the other tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_repair_type_course, "method 'onTabClick'");
    viewLinRepairTypeCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RepairUseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRepairTypeAll = null;
    target.viewRepairTypeAll = null;
    target.tvRepairTypeCourse = null;
    target.viewRepairTypeCourse = null;
    target.viewPager = null;

    viewLinRepairTypeAll.setOnClickListener(null);
    viewLinRepairTypeAll = null;
    viewLinRepairTypeCourse.setOnClickListener(null);
    viewLinRepairTypeCourse = null;
  }
}
