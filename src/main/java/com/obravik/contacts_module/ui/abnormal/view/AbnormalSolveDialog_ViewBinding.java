/*
 * Binds an AbnormalSolveDialog's name label and description input by id, and wires btn_cancel to
 * onCancel and btn_submit to onSubmit. The dialog holds no fields for the two buttons, so they are
 * kept only in this binding. unbind uses these references to detach the listeners after clearing
 * the dialog's two fields.
 */
package com.obravik.contacts_module.ui.abnormal.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class AbnormalSolveDialog_ViewBinding implements Unbinder {
  private AbnormalSolveDialog target;

  private View view253;

  private View view254;

  public AbnormalSolveDialog_ViewBinding(AbnormalSolveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbnormalSolveDialog_ViewBinding(final AbnormalSolveDialog target, View source) {
    this.target = target;

    target.tvSolveName = Utils.findRequiredViewAsType(source, R.id.tv_solve_name, "field 'tvSolveName'", TextView.class);
    // etDesc must be an EditText in the layout, and any other widget type makes this cast fail
    // when the binding is built rather than when the text is read.
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    view253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // The submit button's tap goes through a debounced listener, so a fast second tap does not
    // call onSubmit again before the listener re-enables.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    view254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    AbnormalSolveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSolveName = null;
    target.etDesc = null;

    // Without these calls the buttons would keep listeners that still reference the dialog through
    // the captured target.
    view253.setOnClickListener(null);
    view253 = null;
    view254.setOnClickListener(null);
    view254 = null;
  }
}
