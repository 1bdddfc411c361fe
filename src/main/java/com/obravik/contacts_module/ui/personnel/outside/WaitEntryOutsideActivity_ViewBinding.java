/*
 * Attaches the input box, the clear-input container, the swipe-refresh layout and the list to the
 * activity. Debounced taps on the clear container go to onInputClean. That container is the only
 * view with a listener; it is stored in view7ff0 so unbind can remove the listener after nulling
 * the four fields.
 */
package com.obravik.contacts_module.ui.personnel.outside;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class WaitEntryOutsideActivity_ViewBinding implements Unbinder {
  private WaitEntryOutsideActivity target;

  private View view7ff0;

  /**
   * Views are resolved from the activity window's decor view, so this must be called after the
   * content view is set.
   */
  public WaitEntryOutsideActivity_ViewBinding(WaitEntryOutsideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitEntryOutsideActivity_ViewBinding(final WaitEntryOutsideActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // A missing lin_input_clean throws here with a message naming both the field and the handler
    // method.
    view = Utils.findRequiredView(source, R.id.lin_input_clean, "field 'linInputClean' and method 'onInputClean'");
    target.linInputClean = Utils.castView(view, R.id.lin_input_clean, "field 'linInputClean'", LinearLayout.class);
    view7ff0 = view;
    // Debouncing drops any tap that arrives before clicks are re-enabled after an earlier
    // debounced tap, so a fast double tap calls onInputClean once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClean();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaitEntryOutsideActivity target = this.target;
    // After a successful unbind this.target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.linInputClean = null;
    target.refreshLayout = null;
    target.rvList = null;

    view7ff0.setOnClickListener(null);
    view7ff0 = null;
  }
}
