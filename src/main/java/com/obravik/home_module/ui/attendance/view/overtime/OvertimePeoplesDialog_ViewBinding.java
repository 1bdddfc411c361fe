/*
 * Binds a people-list dialog's list, count text and people row to OvertimePeoplesDialog fields.
 * Its cancel and submit buttons are routed to onCancel and onSubmit through debounced listeners.
 * The constructor performs every lookup up front. unbind nulls the four fields and removes both
 * listeners, and it may be called only once.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class OvertimePeoplesDialog_ViewBinding implements Unbinder {
  private OvertimePeoplesDialog target;

  private View cancelView;

  private View submitView;

  /**
   * Searches from the target's window decor view, so the dialog's content must already be set when
   * this runs.
   */
  public OvertimePeoplesDialog_ViewBinding(OvertimePeoplesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OvertimePeoplesDialog_ViewBinding(final OvertimePeoplesDialog target, View source) {
    this.target = target;

    // A missing id or a mismatched type throws during construction, and the quoted string names
    // the field in the error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    target.linPeoples = Utils.findRequiredViewAsType(source, R.id.lin_peoples, "field 'linPeoples'", LinearLayout.class);
    target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
    View view;
    // The cancel and submit buttons get no field on the dialog. cancelView and submitView are kept
    // only so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    OvertimePeoplesDialog target = this.target;
    // A second unbind hits this check because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNumbers = null;
    target.linPeoples = null;
    target.tvPeoples = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
