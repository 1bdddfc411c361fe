/*
 * Finds the toolbar, search view, swipe-refresh layout and three recycler views in the activity's
 * view tree and assigns them to its fields. unbind sets the same six fields back to null. No
 * listeners are attached, so unbinding only drops references. The single-argument constructor
 * reads the window's decor view, which holds the layout only after the content view has been set.
 */
package com.obravik.contacts_module.ui.personnel.inside;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.contacts_module.R;

public class PeopleOrganizationInsideActivity_ViewBinding implements Unbinder {
  private PeopleOrganizationInsideActivity target;

  @UiThread
  public PeopleOrganizationInsideActivity_ViewBinding(PeopleOrganizationInsideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleOrganizationInsideActivity_ViewBinding(PeopleOrganizationInsideActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException, and the message
    // quotes the field name given here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'toolbar'", AutoToolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySwipeRefreshLayout, "field 'mySwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerView, "field 'contentRecyclerView'", RecyclerView.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleOrganizationInsideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the null check above and
    // throws rather than clearing twice.
    this.target = null;

    target.toolbar = null;
    target.searchView = null;
    target.topRecyclerView = null;
    target.mySwipeRefreshLayout = null;
    target.contentRecyclerView = null;
    target.searchRecyclerView = null;
  }
}
