/*
 * Looks up the toolbar, search view, swipe-refresh layout and recycler view under the given root
 * and writes them into the activity's fields. unbind nulls the same four fields. No click handlers
 * are attached. The one-argument constructor uses the window's decor view, so it must run after
 * the content view is set.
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

public class WaitEntryInsideActivity_ViewBinding implements Unbinder {
  private WaitEntryInsideActivity target;

  @UiThread
  public WaitEntryInsideActivity_ViewBinding(WaitEntryInsideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitEntryInsideActivity_ViewBinding(WaitEntryInsideActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name if the id is absent or
    // the view is another class.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySwipeRefreshLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitEntryInsideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a repeated unbind fails the check above and throws.
    this.target = null;

    target.autoToolbar = null;
    target.searchView = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
