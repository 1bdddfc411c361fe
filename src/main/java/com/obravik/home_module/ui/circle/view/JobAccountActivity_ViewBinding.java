/*
 * Wires a JobAccountActivity layout to the activity. Toolbar, day view, search input, three
 * repair-type tabs with their text and indicator views, a ViewPager and seven icons go into the
 * activity's fields. Clicks on six containers go to onTabClick, which gets the tapped view so it
 * can tell them apart by id. Each clicked view is also kept in this binding because unbind needs
 * it to detach the listener. unbind then nulls the activity's fields and may run only once.
 */
package com.obravik.home_module.ui.circle.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.home_module.R;

public class JobAccountActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private JobAccountActivity target;

  /**
   * These views carry a click listener and are held only so unbind can remove it; the last two
   * have no field on the activity.
   */
  private View inputCleanClickView;
  private View repairTypeAllClickView;
  private View repairTypeCourseClickView;
  private View repairTypeUseClickView;
  private View timeClickView;
  private View pointClickView;

  public JobAccountActivity_ViewBinding(JobAccountActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it and calls back into it.
   */
  public JobAccountActivity_ViewBinding(final JobAccountActivity target, View source) {
    this.target = target;

    // This is reused for each view that needs both a field and a listener, so that view is found
    // once, cast once and given its listener.
    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // source or the view has another type. A layout change therefore surfaces here rather than as
    // a later null.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.customDayView = Utils.findRequiredViewAsType(source, R.id.custom_day_view, "field 'customDayView'", CustomDaysView.class);
    target.linTimeDay = Utils.findRequiredViewAsType(source, R.id.lin_time_day, "field 'linTimeDay'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'editText'", EditText.class);
    // The description names both the field and the method because one missing view breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.lin_input_clean, "field 'linInputClean' and method 'onTabClick'");
    target.linInputClean = Utils.castView(view, R.id.lin_input_clean, "field 'linInputClean'", LinearLayout.class);
    inputCleanClickView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // so a fast double tap reaches onTabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six handlers share onTabClick and pass the tapped view, so that method must branch
        // on the view's id.
        target.onTabClick(p0);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.tvRepairTypeAll = Utils.findRequiredViewAsType(source, R.id.tv_repair_type_all, "field 'tvRepairTypeAll'", TextView.class);
    // This view is bound as a plain View with no cast, so any widget type under this id is
    // accepted.
    target.viewRepairTypeAll = Utils.findRequiredView(source, R.id.view_repair_type_all, "field 'viewRepairTypeAll'");
    view = Utils.findRequiredView(source, R.id.lin_repair_type_all, "field 'linRepairTypeAll' and method 'onTabClick'");
    target.linRepairTypeAll = Utils.castView(view, R.id.lin_repair_type_all, "field 'linRepairTypeAll'", LinearLayout.class);
    repairTypeAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.tvRepairTypeCourse = Utils.findRequiredViewAsType(source, R.id.tv_repair_type_course, "field 'tvRepairTypeCourse'", TextView.class);
    target.viewRepairTypeCourse = Utils.findRequiredView(source, R.id.view_repair_type_course, "field 'viewRepairTypeCourse'");
    view = Utils.findRequiredView(source, R.id.lin_repair_type_course, "field 'linRepairTypeCourse' and method 'onTabClick'");
    target.linRepairTypeCourse = Utils.castView(view, R.id.lin_repair_type_course, "field 'linRepairTypeCourse'", LinearLayout.class);
    repairTypeCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.tvRepairTypeUse = Utils.findRequiredViewAsType(source, R.id.tv_repair_type_use, "field 'tvRepairTypeUse'", TextView.class);
    target.viewRepairTypeUse = Utils.findRequiredView(source, R.id.view_repair_type_use, "field 'viewRepairTypeUse'");
    view = Utils.findRequiredView(source, R.id.lin_repair_type_use, "field 'linRepairTypeUse' and method 'onTabClick'");
    target.linRepairTypeUse = Utils.castView(view, R.id.lin_repair_type_use, "field 'linRepairTypeUse'", LinearLayout.class);
    repairTypeUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.timeImageView = Utils.findRequiredViewAsType(source, R.id.timeImageView, "field 'timeImageView'", ImageView.class);
    target.pointImageView = Utils.findRequiredViewAsType(source, R.id.pointImageView, "field 'pointImageView'", ImageView.class);
    target.timeSortImageView = Utils.findRequiredViewAsType(source, R.id.timeSortImageView, "field 'timeSortImageView'", ImageView.class);
    target.tab3SortImageView = Utils.findRequiredViewAsType(source, R.id.tab3SortImageView, "field 'tab3SortImageView'", ImageView.class);
    target.tab4SortImageView = Utils.findRequiredViewAsType(source, R.id.tab4SortImageView, "field 'tab4SortImageView'", ImageView.class);
    target.pointSortImageView = Utils.findRequiredViewAsType(source, R.id.pointSortImageView, "field 'pointSortImageView'", ImageView.class);
    target.tab6SortImageView = Utils.findRequiredViewAsType(source, R.id.tab6SortImageView, "field 'tab6SortImageView'", ImageView.class);
    // timeLinearLayout and pointLinearLayout only get listeners; the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.timeLinearLayout, "method 'onTabClick'");
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pointLinearLayout, "method 'onTabClick'");
    pointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling this.target lets the rest of the method clear the
    // activity's fields after the binding is already marked cleared.
    JobAccountActivity target = this.target;
    // A second unbind fails here instead of dereferencing the click views, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.customDayView = null;
    target.linTimeDay = null;
    target.editText = null;
    target.linInputClean = null;
    target.linSearch = null;
    target.tvRepairTypeAll = null;
    target.viewRepairTypeAll = null;
    target.linRepairTypeAll = null;
    target.tvRepairTypeCourse = null;
    target.viewRepairTypeCourse = null;
    target.linRepairTypeCourse = null;
    target.tvRepairTypeUse = null;
    target.viewRepairTypeUse = null;
    target.linRepairTypeUse = null;
    target.viewPager = null;
    target.timeImageView = null;
    target.pointImageView = null;
    target.timeSortImageView = null;
    target.tab3SortImageView = null;
    target.tab4SortImageView = null;
    target.pointSortImageView = null;
    target.tab6SortImageView = null;

    // Removing each listener drops the view's reference to a listener that captures the activity,
    // so views that outlive this binding do not keep the activity reachable.
    inputCleanClickView.setOnClickListener(null);
    inputCleanClickView = null;
    repairTypeAllClickView.setOnClickListener(null);
    repairTypeAllClickView = null;
    repairTypeCourseClickView.setOnClickListener(null);
    repairTypeCourseClickView = null;
    repairTypeUseClickView.setOnClickListener(null);
    repairTypeUseClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    pointClickView.setOnClickListener(null);
    pointClickView = null;
  }
}
