/*
 * Follows the same bind-then-clear cycle as the finished-event binding, but only for the refresh
 * layout and the list, with no search bar or filter.
 */
package com.obravik.lc_library.ui.list.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obravik.lc_library.R;

public class LcEventIngFragment_ViewBinding implements Unbinder {
  private LcEventIngFragment target;

  public LcEventIngFragment_ViewBinding(LcEventIngFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LcEventIngFragment target = this.target;
    // A null target means unbind already ran, and the exception blocks a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
  }
}
