/*
 * Binds MaintenanceRecordFragment's two-tab layout and routes three click sources: tv_add to
 * onAdd, and both tab frames to onTabChange. The tab frames share one handler and pass the tapped
 * view, so a tap on fl_tab1 delivers that frame as the argument. unbind clears the six fields,
 * then detaches the three listeners.
 */
package com.obravik.home_module.ui.maintenance.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class MaintenanceRecordFragment_ViewBinding implements Unbinder {
  private MaintenanceRecordFragment target;

  private View tvAddView;

  /**
   * The tab frames have no fragment field, so this and tabOneView keep them for unbind.
   */
  private View tabZeroView;

  private View tabOneView;

  public MaintenanceRecordFragment_ViewBinding(final MaintenanceRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTab0 = Utils.findRequiredViewAsType(source, R.id.tv_tab0, "field 'tvTab0'", TextView.class);
    target.viewTab0 = Utils.findRequiredView(source, R.id.view_tab0, "field 'viewTab0'");
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.viewTab1 = Utils.findRequiredView(source, R.id.view_tab1, "field 'viewTab1'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onAdd'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdd();
      }
    });
    // fl_tab0 and fl_tab1 get separate listener objects, but both call the same method.
    view = Utils.findRequiredView(source, R.id.fl_tab0, "method 'onTabChange'");
    tabZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the tapped frame, the only argument onTabChange receives.
        target.onTabChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab1, "method 'onTabChange'");
    tabOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabChange(v);
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceRecordFragment target = this.target;
    // Throws on a second call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTab0 = null;
    target.viewTab0 = null;
    target.tvTab1 = null;
    target.viewTab1 = null;
    target.viewPager = null;
    target.tvAdd = null;

    // tvAdd was nulled above, yet tvAddView still holds the view, so its listener can be removed
    // here.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tabZeroView.setOnClickListener(null);
    tabZeroView = null;
    tabOneView.setOnClickListener(null);
    tabOneView = null;
  }
}
