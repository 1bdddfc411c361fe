/*
 * Binds MaintenanceListFragment's layout views to its fields and routes taps on the tv_screen text
 * view to onSearch; unbind later undoes both. The constructor must run after the fragment's view
 * exists, because every lookup searches source and fails on a missing id. unbind may be called
 * only once.
 */
package com.obravik.home_module.ui.maintenance.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.home_module.R;

public class MaintenanceListFragment_ViewBinding implements Unbinder {
  private MaintenanceListFragment target;

  /**
   * Kept apart from target.tvScreen so unbind can still detach the listener after it has nulled
   * the fragment's fields.
   */
  private View tvScreenView;

  public MaintenanceListFragment_ViewBinding(final MaintenanceListFragment target, View source) {
    this.target = target;

    View view;
    target.commonSearchBar = Utils.findRequiredViewAsType(source, R.id.commonSearchBar, "field 'commonSearchBar'", CommonSearchBar.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", FilterLayout.class);
    // One lookup serves both the field and the click handler. castView then checks the type, and
    // the description string names both uses in any error.
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onSearch'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    // The listener captures target, so unbind must remove it or the view would keep the fragment
    // reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MaintenanceListFragment target = this.target;
    // A second call finds target already null and throws, so each binding unbinds at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonSearchBar = null;
    target.filterLayout = null;
    target.tvScreen = null;
    target.mSwipeRefreshLayout = null;
    target.rvList = null;

    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
  }
}
