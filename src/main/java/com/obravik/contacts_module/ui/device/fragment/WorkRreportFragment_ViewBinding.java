/*
 * Binds two detail rows and a statistics label of the work-report fragment from a root view, and
 * makes the contact button call the fragment's contact handler. The button has no field in the
 * fragment, so only this binder keeps a reference to it. unbind uses that reference to detach the
 * listener after nulling the three fields.
 */
package com.obravik.contacts_module.ui.device.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomListDetailView;
import com.obravik.contacts_module.R;

public class WorkRreportFragment_ViewBinding implements Unbinder {
  private WorkRreportFragment target;

  private View btnContactView;

  public WorkRreportFragment_ViewBinding(final WorkRreportFragment target, View source) {
    this.target = target;

    View view;
    target.viewOutRecord = Utils.findRequiredViewAsType(source, R.id.view_out_record, "field 'viewOutRecord'", CustomListDetailView.class);
    target.viewLastState = Utils.findRequiredViewAsType(source, R.id.view_last_state, "field 'viewLastState'", CustomListDetailView.class);
    target.tvStatisticsDesc = Utils.findRequiredViewAsType(source, R.id.tv_statistics_desc, "field 'tvStatisticsDesc'", TextView.class);
    // The description names only the method, because the button is looked up solely for its click
    // handler; a missing btn_contact still throws during construction.
    view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onContact'");
    btnContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContact();
      }
    });
  }

  @Override
  public void unbind() {
    WorkRreportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOutRecord = null;
    target.viewLastState = null;
    target.tvStatisticsDesc = null;

    btnContactView.setOnClickListener(null);
    btnContactView = null;
  }
}
