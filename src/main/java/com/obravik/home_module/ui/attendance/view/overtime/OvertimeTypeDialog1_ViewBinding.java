/*
 * Connects an OvertimeTypeDialog1 to its layout. The constructor looks up each required view by
 * id, stores it in a field of the dialog, and routes clicks on two views to the dialog's onCancel
 * and onConfirm. unbind later reverses all of this. The binding keeps the dialog and both
 * clickable views so that unbind can detach their listeners. Binding must happen after the
 * dialog's content is set, and unbind may run only once.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class OvertimeTypeDialog1_ViewBinding implements Unbinder {
  private OvertimeTypeDialog1 target;

  private View view4CAC;

  private View view71C;

  /**
   * Searches the whole window from its decor view, so the dialog must already have its content
   * view or the first required lookup fails.
   */
  public OvertimeTypeDialog1_ViewBinding(OvertimeTypeDialog1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public OvertimeTypeDialog1_ViewBinding(final OvertimeTypeDialog1 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field in its message, if the id is
    // missing or the view is not of the given class. A layout mismatch therefore fails at bind
    // time rather than as a later null.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.linView0 = Utils.findRequiredViewAsType(source, R.id.lin_view0, "field 'linView0'", LinearLayout.class);
    target.etTimes = Utils.findRequiredViewAsType(source, R.id.et_times, "field 'etTimes'", EditText.class);
    target.tvTotalTimes = Utils.findRequiredViewAsType(source, R.id.tv_total_times, "field 'tvTotalTimes'", TextView.class);
    target.linView1 = Utils.findRequiredViewAsType(source, R.id.lin_view1, "field 'linView1'", LinearLayout.class);
    target.etTimes1 = Utils.findRequiredViewAsType(source, R.id.et_times1, "field 'etTimes1'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view4CAC = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a quick double tap calls onCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
    view71C = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind throw instead of running again. The
    // listeners are removed because the anonymous classes capture the dialog and would keep it
    // reachable from the views.
    OvertimeTypeDialog1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgType = null;
    target.linView0 = null;
    target.etTimes = null;
    target.tvTotalTimes = null;
    target.linView1 = null;
    target.etTimes1 = null;
    target.etMoney = null;
    target.tvTotalMoney = null;

    view4CAC.setOnClickListener(null);
    view4CAC = null;
    view71C.setOnClickListener(null);
    view71C = null;
  }
}
