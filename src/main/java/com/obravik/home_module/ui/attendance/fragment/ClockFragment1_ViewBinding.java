/*
 * Connects ClockFragment1's fields and click handlers to its inflated layout, and later
 * disconnects them. The constructor looks up each view by id and assigns it to the fragment's
 * fields. It then attaches debounced listeners that call onCompany, onTabChange, onAdd and
 * onSignature. unbind nulls those fields, detaches the listeners and can run only once.
 */
package com.obravik.home_module.ui.attendance.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.home_module.R;

public class ClockFragment1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null check there rejects a second call.
   */
  private ClockFragment1 target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view1658;
  private View tab0ClickView;
  private View tab1ClickView;
  private View viewd3b;
  private View view17e1;

  public ClockFragment1_ViewBinding(final ClockFragment1 target, View source) {
    this.target = target;

    // Each description string names the field or method in the error that is raised when the id is
    // missing from the layout.
    target.tv_clock_statistics = Utils.findRequiredViewAsType(source, R.id.tv_clock_statistics, "field 'tv_clock_statistics'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.customDayView = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'customDayView'", CustomDaysView.class);
    target.tvTab0 = Utils.findRequiredViewAsType(source, R.id.tv_tab0, "field 'tvTab0'", TextView.class);
    target.viewTab0 = Utils.findRequiredView(source, R.id.view_tab0, "field 'viewTab0'");
    target.tvCount0 = Utils.findRequiredViewAsType(source, R.id.tv_count0, "field 'tvCount0'", TextView.class);
    target.tvCount0s = Utils.findRequiredViewAsType(source, R.id.tv_count0s, "field 'tvCount0s'", FrameLayout.class);
    target.tvCount1s = Utils.findRequiredViewAsType(source, R.id.tv_count1s, "field 'tvCount1s'", FrameLayout.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.viewTab1 = Utils.findRequiredView(source, R.id.view_tab1, "field 'viewTab1'");
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.linSubmit = Utils.findRequiredViewAsType(source, R.id.lin_submit, "field 'linSubmit'", LinearLayout.class);
    view1658 = Utils.findRequiredView(source, R.id.tv_companys, "method 'onCompany'");
    // The debouncing listener drops taps that come too soon after a previous one. This adds to the
    // fragment's own NoDoubleClickUtils check.
    view1658.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompany();
      }
    });
    // Both tab frames call the same onTabChange with the clicked view, and that method branches on
    // the view's id.
    tab0ClickView = Utils.findRequiredView(source, R.id.fl_tab0, "method 'onTabChange'");
    tab0ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
    tab1ClickView = Utils.findRequiredView(source, R.id.fl_tab1, "method 'onTabChange'");
    tab1ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
    viewd3b = Utils.findRequiredView(source, R.id.addTextView, "method 'onAdd'");
    viewd3b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    view17e1 = Utils.findRequiredView(source, R.id.tv_signature, "method 'onSignature'");
    view17e1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignature();
      }
    });
  }

  @Override
  public void unbind() {
    ClockFragment1 target = this.target;
    // A second call to unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old view tree after unbinding.
    target.tv_clock_statistics = null;
    target.tvCompany = null;
    target.customDayView = null;
    target.tvTab0 = null;
    target.viewTab0 = null;
    target.tvCount0 = null;
    target.tvCount0s = null;
    target.tvCount1s = null;
    target.tvTab1 = null;
    target.viewTab1 = null;
    target.tvCount1 = null;
    target.viewPager = null;
    target.linSubmit = null;

    // Removing the listeners drops the views' references back to the fragment.
    view1658.setOnClickListener(null);
    view1658 = null;
    tab0ClickView.setOnClickListener(null);
    tab0ClickView = null;
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    viewd3b.setOnClickListener(null);
    viewd3b = null;
    view17e1.setOnClickListener(null);
    view17e1 = null;
  }
}
