/*
 * Binds the search input, close icon, list and swipe-refresh layout of the target activity, and
 * routes taps on the close icon to onClose, which receives no view. unbind nulls the four fields
 * and removes the single listener; calling it twice throws.
 */
package com.obravik.home_module.ui.depot.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class DepotListActivity_ViewBinding implements Unbinder {
  private DepotListActivity target;

  /**
   * Held only so unbind can detach the close listener; it is the same view stored in the
   * activity's imgClose field.
   */
  private View closeClickView;

  public DepotListActivity_ViewBinding(DepotListActivity target) {
    // Lookups start at the decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DepotListActivity_ViewBinding(final DepotListActivity target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClose'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any later unbind call throw instead of running again.
    DepotListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.imgClose = null;
    target.rvList = null;
    target.refreshLayout = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
