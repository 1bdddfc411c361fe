/*
 * Binds a PunchStatisticsActivity to a CustomDaysView, two tab rows of text and marker views, two
 * FrameLayouts, and a ViewPager. Clicks on either tab container are sent to the same onTabChange.
 * The constructor performs every lookup and attaches both listeners. unbind nulls the fields and
 * detaches the listeners through the two container views kept here. Binding requires the
 * activity's content to be set, and only the first unbind succeeds.
 */
package com.obravik.home_module.ui.attendance.view.punch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.home_module.R;

public class PunchStatisticsActivity_ViewBinding implements Unbinder {
  private PunchStatisticsActivity target;

  private View view4F1;

  private View view89F;

  /**
   * Searches from the window's decor view, so the content layout must be in place before binding.
   */
  public PunchStatisticsActivity_ViewBinding(PunchStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunchStatisticsActivity_ViewBinding(final PunchStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw IllegalStateException if an id is absent or the view is not of the given
    // class. For example, if custom_day were a plain View, this line would fail at bind time.
    target.customDayView = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'customDayView'", CustomDaysView.class);
    target.tvTab0 = Utils.findRequiredViewAsType(source, R.id.tv_tab0, "field 'tvTab0'", TextView.class);
    target.tvCount0 = Utils.findRequiredViewAsType(source, R.id.tv_count0, "field 'tvCount0'", TextView.class);
    // Bound without a class argument, so any View type is accepted here and only the presence of
    // the id is checked.
    target.viewTab0 = Utils.findRequiredView(source, R.id.view_tab0, "field 'viewTab0'");
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
    target.viewTab1 = Utils.findRequiredView(source, R.id.view_tab1, "field 'viewTab1'");
    target.tvCount0s = Utils.findRequiredViewAsType(source, R.id.tv_count0s, "field 'tvCount0s'", FrameLayout.class);
    target.tvCount1s = Utils.findRequiredViewAsType(source, R.id.tv_count1s, "field 'tvCount1s'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fl_tab0, "method 'onTabChange'");
    view4F1 = view;
    // Both tabs call onTabChange with the clicked view p0, so the handler can tell fl_tab0 from
    // fl_tab1 by that argument. Debouncing drops a repeat tap that arrives before its main-thread
    // re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab1, "method 'onTabChange'");
    view89F = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means bindings were already cleared, so a second call throws. The listeners
    // are removed because the anonymous classes hold the activity, and leaving them attached would
    // keep it reachable from the views.
    PunchStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customDayView = null;
    target.tvTab0 = null;
    target.tvCount0 = null;
    target.viewTab0 = null;
    target.tvTab1 = null;
    target.tvCount1 = null;
    target.viewTab1 = null;
    target.tvCount0s = null;
    target.tvCount1s = null;
    target.viewPager = null;

    view4F1.setOnClickListener(null);
    view4F1 = null;
    view89F.setOnClickListener(null);
    view89F = null;
  }
}
