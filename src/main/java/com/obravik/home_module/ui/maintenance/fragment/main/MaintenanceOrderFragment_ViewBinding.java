/*
 * Binds MaintenanceOrderFragment's tabbed layout. There are six tabs, indexed 0 to 5, each with
 * two text views (tvTab and tvUnread) and a plain viewTab View, plus a ViewPager and a
 * RecyclerView: 6 × 3 + 2 = 20 fields. No click listeners are attached, so the binding keeps no
 * view references of its own and unbind only has to null the fragment's fields.
 */
package com.obravik.home_module.ui.maintenance.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class MaintenanceOrderFragment_ViewBinding implements Unbinder {
  /**
   * The binding's only field; unbind clears it to mark the binding as used.
   */
  private MaintenanceOrderFragment target;

  /**
   * Unlike the other bindings, target need not be final here, since no listener captures it.
   */
  public MaintenanceOrderFragment_ViewBinding(MaintenanceOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested class, so every tab
    // view must exist in the layout.
    target.tvTab0 = Utils.findRequiredViewAsType(source, R.id.tv_tab0, "field 'tvTab0'", TextView.class);
    target.tvUnread0 = Utils.findRequiredViewAsType(source, R.id.tv_unread0, "field 'tvUnread0'", TextView.class);
    // The viewTab fields are typed as plain View, so findRequiredView is used with no cast.
    target.viewTab0 = Utils.findRequiredView(source, R.id.view_tab0, "field 'viewTab0'");
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.tvUnread1 = Utils.findRequiredViewAsType(source, R.id.tv_unread1, "field 'tvUnread1'", TextView.class);
    target.viewTab1 = Utils.findRequiredView(source, R.id.view_tab1, "field 'viewTab1'");
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.tvUnread2 = Utils.findRequiredViewAsType(source, R.id.tv_unread2, "field 'tvUnread2'", TextView.class);
    target.viewTab2 = Utils.findRequiredView(source, R.id.view_tab2, "field 'viewTab2'");
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    target.tvUnread3 = Utils.findRequiredViewAsType(source, R.id.tv_unread3, "field 'tvUnread3'", TextView.class);
    target.viewTab3 = Utils.findRequiredView(source, R.id.view_tab3, "field 'viewTab3'");
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    target.tvUnread4 = Utils.findRequiredViewAsType(source, R.id.tv_unread4, "field 'tvUnread4'", TextView.class);
    target.viewTab4 = Utils.findRequiredView(source, R.id.view_tab4, "field 'viewTab4'");
    target.tvTab5 = Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'tvTab5'", TextView.class);
    target.tvUnread5 = Utils.findRequiredViewAsType(source, R.id.tv_unread5, "field 'tvUnread5'", TextView.class);
    target.viewTab5 = Utils.findRequiredView(source, R.id.view_tab5, "field 'viewTab5'");
    // The last two lookups are independent of the tab views, so their position in the sequence has
    // no effect.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'commonRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MaintenanceOrderFragment target = this.target;
    // A second unbind throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added above must be added here
    // too, or the fragment keeps that view after unbinding.
    target.tvTab0 = null;
    target.tvUnread0 = null;
    target.viewTab0 = null;
    target.tvTab1 = null;
    target.tvUnread1 = null;
    target.viewTab1 = null;
    target.tvTab2 = null;
    target.tvUnread2 = null;
    target.viewTab2 = null;
    target.tvTab3 = null;
    target.tvUnread3 = null;
    target.viewTab3 = null;
    target.tvTab4 = null;
    target.tvUnread4 = null;
    target.viewTab4 = null;
    target.tvTab5 = null;
    target.tvUnread5 = null;
    target.viewTab5 = null;
    target.viewPager = null;
    target.commonRecyclerView = null;
  }
}
