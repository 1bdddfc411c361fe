/*
 * Looks up four views of this list screen by id, stores them on the activity and gives the
 * clear-input container a debounced listener that calls onInputClean. If an id is missing from the
 * layout, or the view has the wrong type, the constructor throws at that lookup. Fields bound
 * before that point stay set.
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

public class WaitLeaveOutsideActivity_ViewBinding implements Unbinder {
  private WaitLeaveOutsideActivity target;

  private View view7ff0;

  /**
   * Uses the decor view of the activity's window as the root, so every id must exist somewhere in
   * the content view already set.
   */
  public WaitLeaveOutsideActivity_ViewBinding(WaitLeaveOutsideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitLeaveOutsideActivity_ViewBinding(final WaitLeaveOutsideActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The clear container is found once, cast to LinearLayout for the field, and then given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.lin_input_clean, "field 'linInputClean' and method 'onInputClean'");
    target.linInputClean = Utils.castView(view, R.id.lin_input_clean, "field 'linInputClean'", LinearLayout.class);
    view7ff0 = view;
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
    WaitLeaveOutsideActivity target = this.target;
    // Nulling this.target before the fields makes unbind single-use: a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.linInputClean = null;
    target.refreshLayout = null;
    target.rvList = null;

    // The listener captured target, so removing it keeps the container from holding the activity
    // after unbind.
    view7ff0.setOnClickListener(null);
    view7ff0 = null;
  }
}
