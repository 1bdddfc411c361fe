/*
 * Binds CarOperateActivity's lin_right view and its label, two tab labels with their indicator
 * views, and a ViewPager from a root view, then attaches debouncing click listeners for project
 * selection and tab switching. Both tab rows call onTabChange with the clicked view, so the
 * activity picks the tab from that view. unbind reverses all of this, once.
 */
package com.obravik.home_module.ui.operate.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class CarOperateActivity_ViewBinding implements Unbinder {
  private CarOperateActivity target;

  private View view2131427738;

  private View view2131428417;

  private View view2131428408;

  public CarOperateActivity_ViewBinding(CarOperateActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarOperateActivity_ViewBinding(final CarOperateActivity target, View source) {
    this.target = target;

    View view;
    // lin_right is stored as linRight after castView checks that it is a LinearLayout, and the
    // same view gets the listener that calls onProjectSelect with no arguments.
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onProjectSelect'");
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    view2131427738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProjectSelect();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_operate_ranking, "field 'tvRanking'", TextView.class);
    // viewRanking and viewAvailability are taken as plain View without a type check, so any view
    // type under those ids satisfies the lookup.
    target.viewRanking = Utils.findRequiredView(source, R.id.view_operate_ranking, "field 'viewRanking'");
    target.tvAvailability = Utils.findRequiredViewAsType(source, R.id.tv_operate_availability, "field 'tvAvailability'", TextView.class);
    target.viewAvailability = Utils.findRequiredView(source, R.id.view_operate_availability, "field 'viewAvailability'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    // The tab rows themselves are not stored on the activity; only this binding keeps them, so
    // that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.lin_operate_ranking, "method 'onTabChange'");
    view2131428417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_operate_availability, "method 'onTabChange'");
    view2131428408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarOperateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linRight = null;
    target.tvRight = null;
    target.tvRanking = null;
    target.viewRanking = null;
    target.tvAvailability = null;
    target.viewAvailability = null;
    target.viewPager = null;

    // Clearing each listener releases the target that the anonymous listener captured.
    view2131427738.setOnClickListener(null);
    view2131427738 = null;
    view2131428417.setOnClickListener(null);
    view2131428417 = null;
    view2131428408.setOnClickListener(null);
    view2131428408 = null;
  }
}
