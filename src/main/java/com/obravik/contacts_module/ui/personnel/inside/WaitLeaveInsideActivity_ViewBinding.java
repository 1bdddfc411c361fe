/*
 * Assigns the toolbar, search view, swipe-refresh layout and recycler view found under the source
 * view to the activity's fields, and unbind sets them back to null. Only references are bound,
 * with no listeners. Passing only the activity searches its window's decor view, which works once
 * the content view is in place.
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

public class WaitLeaveInsideActivity_ViewBinding implements Unbinder {
  private WaitLeaveInsideActivity target;

  @UiThread
  public WaitLeaveInsideActivity_ViewBinding(WaitLeaveInsideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitLeaveInsideActivity_ViewBinding(WaitLeaveInsideActivity target, View source) {
    this.target = target;

    // If an id is missing or the found view is not the named class, IllegalStateException is
    // thrown and mentions the quoted field.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySwipeRefreshLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitLeaveInsideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second unbind throw at the check above.
    this.target = null;

    target.autoToolbar = null;
    target.searchView = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
