/*
 * Looks up the search view, swipe-refresh layout and recycler view in the activity's view tree and
 * stores them in the activity's fields. unbind clears those fields again. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 */
package com.obravik.contacts_module.ui.personnel.inside;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.contacts_module.R;

public class FilePerfectInsideActivity_ViewBinding implements Unbinder {
  private FilePerfectInsideActivity target;

  @UiThread
  public FilePerfectInsideActivity_ViewBinding(FilePerfectInsideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilePerfectInsideActivity_ViewBinding(FilePerfectInsideActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting the field name if the id is missing or the
    // view is a different class, so a layout lacking one of these ids fails here at bind time.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySwipeRefreshLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilePerfectInsideActivity target = this.target;
    // Because target is nulled next, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
