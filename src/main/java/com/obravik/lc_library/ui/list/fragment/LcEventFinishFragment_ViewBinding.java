/*
 * Binds four views of the finished-event fragment's layout (search bar, filter layout, refresh
 * layout and list) into the fragment's fields when constructed, and unbind clears them again. The
 * source view must already be inflated before construction, and unbind may run only once per
 * instance.
 */
package com.obravik.lc_library.ui.list.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.lc_library.R;

public class LcEventFinishFragment_ViewBinding implements Unbinder {
  private LcEventFinishFragment target;

  public LcEventFinishFragment_ViewBinding(LcEventFinishFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and fails with the quoted field name if the view is
    // missing or of another type.
    target.commonSearchBar = Utils.findRequiredViewAsType(source, R.id.commonSearchBar, "field 'commonSearchBar'", CommonSearchBar.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", FilterLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LcEventFinishFragment target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonSearchBar = null;
    target.filterLayout = null;
    target.refreshLayout = null;
    target.rvList = null;
  }
}
