/*
 * Binds the two list views of a GroupPhotoActivity layout, the RecyclerView with id rv_list and
 * the MySwipeRefreshLayout with id swipeLayout, into the activity's fields. unbind clears them
 * again and may run only once.
 */
package com.obravik.home_module.ui.circle.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;

public class GroupPhotoActivity_ViewBinding implements Unbinder {
  private GroupPhotoActivity target;

  public GroupPhotoActivity_ViewBinding(GroupPhotoActivity target) {
    // Lookups start at the window's decor view, so this must run after the content view is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GroupPhotoActivity_ViewBinding(GroupPhotoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
