/*
 * Looks up three required views (a search box, a custom swipe-refresh layout and a list) under a
 * root view and stores them on the activity's fields; unbind sets those fields back to null. No
 * click handlers are attached here, so unbind only nulls fields. If any id is missing from the
 * layout, or the view there has the wrong type, the constructor throws.
 */
package com.obravik.contacts_module.ui.personnel.outside;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.contacts_module.R;

public class FilePerfectActivity_ViewBinding implements Unbinder {
  private FilePerfectActivity target;

  /**
   * The decor view is the search root, so this constructor works only after the activity's content
   * view is set.
   */
  public FilePerfectActivity_ViewBinding(FilePerfectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilePerfectActivity_ViewBinding(FilePerfectActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySwipeRefreshLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilePerfectActivity target = this.target;
    // The first unbind clears this.target before the fields, so a second call fails here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
