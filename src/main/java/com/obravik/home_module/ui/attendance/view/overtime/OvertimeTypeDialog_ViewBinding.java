/*
 * Wires an OvertimeTypeDialog to its views. The constructor resolves seven required views by id
 * into the dialog's fields and attaches click handlers that forward to onCancel and onConfirm.
 * unbind nulls those fields and detaches the handlers. The two clickable views are kept in this
 * object only so that unbind can reach them. Binding needs the dialog's content in place, and the
 * binding can be released exactly once.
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

public class OvertimeTypeDialog_ViewBinding implements Unbinder {
  private OvertimeTypeDialog target;

  private View view4CAC;

  private View view71C;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * dialog's current content.
   */
  public OvertimeTypeDialog_ViewBinding(OvertimeTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OvertimeTypeDialog_ViewBinding(final OvertimeTypeDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException here, with the quoted
    // field name in the message.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.linView0 = Utils.findRequiredViewAsType(source, R.id.lin_view0, "field 'linView0'", LinearLayout.class);
    target.etTimes = Utils.findRequiredViewAsType(source, R.id.et_times, "field 'etTimes'", EditText.class);
    target.tvTotalTimes = Utils.findRequiredViewAsType(source, R.id.tv_total_times, "field 'tvTotalTimes'", TextView.class);
    target.linView1 = Utils.findRequiredViewAsType(source, R.id.lin_view1, "field 'linView1'", LinearLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view4CAC = view;
    // Repeated taps that land before the debounce re-enables itself on the main thread are
    // ignored, so onCancel runs once per burst.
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
    // A null target means unbind already ran, so a second call throws. Removing the listeners
    // drops the views' references to the dialog captured by the anonymous classes.
    OvertimeTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgType = null;
    target.linView0 = null;
    target.etTimes = null;
    target.tvTotalTimes = null;
    target.linView1 = null;
    target.etMoney = null;
    target.tvTotalMoney = null;

    view4CAC.setOnClickListener(null);
    view4CAC = null;
    view71C.setOnClickListener(null);
    view71C = null;
  }
}
