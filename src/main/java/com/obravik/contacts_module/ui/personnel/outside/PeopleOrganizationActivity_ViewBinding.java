/*
 * Binds a toolbar, a text input, a clear-input container, a swipe-refresh layout and two lists
 * (people and organizations) onto the activity. It also wires debounced taps on the clear
 * container and on the search trigger to onInputClean and onSearch. A view that is both stored and
 * clickable is found once and then cast, so one lookup serves both uses. unbind reverses the
 * setup: it nulls the six fields, then detaches both listeners.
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

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.contacts_module.R;

public class PeopleOrganizationActivity_ViewBinding implements Unbinder {
  private PeopleOrganizationActivity target;

  private View view7ff0;

  private View view7ff1;

  public PeopleOrganizationActivity_ViewBinding(PeopleOrganizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeopleOrganizationActivity_ViewBinding(final PeopleOrganizationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'toolbar'", AutoToolbar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // findRequiredView throws if lin_input_clean is absent from source; castView then throws if
    // that view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_input_clean, "field 'linInputClean' and method 'onInputClean'");
    target.linInputClean = Utils.castView(view, R.id.lin_input_clean, "field 'linInputClean'", LinearLayout.class);
    view7ff0 = view;
    // DebouncingOnClickListener ignores a tap that arrives before clicks are re-enabled after the
    // previous debounced tap, so a fast double tap runs onInputClean once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClean();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvListPeo = Utils.findRequiredViewAsType(source, R.id.rv_list_peo, "field 'rvListPeo'", RecyclerView.class);
    target.rvListOrg = Utils.findRequiredViewAsType(source, R.id.rv_list_org, "field 'rvListOrg'", RecyclerView.class);
    // The search trigger is clickable but never stored on the activity, so view7ff1 is the only
    // reference unbind can use to clear its listener.
    view = Utils.findRequiredView(source, R.id.lin_search, "method 'onSearch'");
    view7ff1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  @Override
  public void unbind() {
    PeopleOrganizationActivity target = this.target;
    // A repeated unbind finds this.target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etInput = null;
    target.linInputClean = null;
    target.refreshLayout = null;
    target.rvListPeo = null;
    target.rvListOrg = null;

    view7ff0.setOnClickListener(null);
    view7ff0 = null;
    view7ff1.setOnClickListener(null);
    view7ff1 = null;
  }
}
