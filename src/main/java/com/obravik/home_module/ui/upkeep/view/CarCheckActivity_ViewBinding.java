/*
 * Binds a three-tab car screen for check, upkeep and insurance: each tab has a label, a plain
 * view, a count container and a count label, alongside a ViewPager, a toolbar, a tab row and a
 * right-hand selector. Taps on the three tab rows all go to onCarTabClick(View) with the tapped
 * row, while the right-hand row goes to onProjectSelect(). The one-argument constructor searches
 * the decor view, so the content view must already be set. unbind() nulls the seventeen fields and
 * removes the four listeners, and a second call throws.
 */
package com.obravik.home_module.ui.upkeep.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class CarCheckActivity_ViewBinding implements Unbinder {
  private CarCheckActivity target;

  /**
   * linRight is both a field and a click source, but the three tab rows are click sources only, so
   * these private references are unbind()'s sole handle on them.
   */
  private View viewLinRight;
  private View viewLinTabCheck;
  private View viewLinTabUpkeep;
  private View viewLinTabInsurance;

  public CarCheckActivity_ViewBinding(CarCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing or mistyped view throws IllegalStateException,
   * leaving earlier fields already assigned.
   */
  public CarCheckActivity_ViewBinding(final CarCheckActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabCheck = Utils.findRequiredViewAsType(source, R.id.tv_tab_check, "field 'tvTabCheck'", TextView.class);
    // No type is given, so the field receives the view as a plain View without a cast check.
    target.viewTabCheck = Utils.findRequiredView(source, R.id.view_tab_check, "field 'viewTabCheck'");
    target.tvTabUpkeep = Utils.findRequiredViewAsType(source, R.id.tv_tab_upkeep, "field 'tvTabUpkeep'", TextView.class);
    target.viewTabUpkeep = Utils.findRequiredView(source, R.id.view_tab_upkeep, "field 'viewTabUpkeep'");
    target.tvTabInsurance = Utils.findRequiredViewAsType(source, R.id.tv_tab_insurance, "field 'tvTabInsurance'", TextView.class);
    target.viewTabInsurance = Utils.findRequiredView(source, R.id.view_tab_insurance, "field 'viewTabInsurance'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // These count containers are expected as FrameLayout, so the views at these ids must be
    // FrameLayouts or construction fails.
    target.tvTabCheckCounts = Utils.findRequiredViewAsType(source, R.id.tv_tab_check_counts, "field 'tvTabCheckCounts'", FrameLayout.class);
    target.tvTabCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_tab_check_count, "field 'tvTabCheckCount'", TextView.class);
    target.tvTabUpkeepCounts = Utils.findRequiredViewAsType(source, R.id.tv_tab_upkeep_counts, "field 'tvTabUpkeepCounts'", FrameLayout.class);
    target.tvTabUpkeepCount = Utils.findRequiredViewAsType(source, R.id.tv_tab_upkeep_count, "field 'tvTabUpkeepCount'", TextView.class);
    target.tvTabInsuranceCounts = Utils.findRequiredViewAsType(source, R.id.tv_tab_insurance_counts, "field 'tvTabInsuranceCounts'", FrameLayout.class);
    target.tvTabInsuranceCount = Utils.findRequiredViewAsType(source, R.id.tv_tab_insurance_count, "field 'tvTabInsuranceCount'", TextView.class);
    // The description names both the field and the handler, so a missing lin_right reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onProjectSelect'");
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    viewLinRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProjectSelect();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    // The tab rows get no field on the activity; only listeners are installed, so the activity
    // reaches a row only through the View passed to onCarTabClick.
    view = Utils.findRequiredView(source, R.id.lin_tab_check, "method 'onCarTabClick'");
    viewLinTabCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tab listeners pass the tapped row, and that row is the only thing that
        // distinguishes them.
        target.onCarTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_upkeep, "method 'onCarTabClick'");
    viewLinTabUpkeep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_insurance, "method 'onCarTabClick'");
    viewLinTabInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarTabClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarCheckActivity target = this.target;
    // A repeated unbind() fails here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabCheck = null;
    target.viewTabCheck = null;
    target.tvTabUpkeep = null;
    target.viewTabUpkeep = null;
    target.tvTabInsurance = null;
    target.viewTabInsurance = null;
    target.viewPager = null;
    target.tvTabCheckCounts = null;
    target.tvTabCheckCount = null;
    target.tvTabUpkeepCounts = null;
    target.tvTabUpkeepCount = null;
    target.tvTabInsuranceCounts = null;
    target.tvTabInsuranceCount = null;
    target.linRight = null;
    target.tvRight = null;
    target.linTab = null;
    target.autoToolbar = null;

    // Listeners are removed through the private references after the fields are nulled, since the
    // tab rows were never stored on the activity.
    viewLinRight.setOnClickListener(null);
    viewLinRight = null;
    viewLinTabCheck.setOnClickListener(null);
    viewLinTabCheck = null;
    viewLinTabUpkeep.setOnClickListener(null);
    viewLinTabUpkeep = null;
    viewLinTabInsurance.setOnClickListener(null);
    viewLinTabInsurance = null;
  }
}
