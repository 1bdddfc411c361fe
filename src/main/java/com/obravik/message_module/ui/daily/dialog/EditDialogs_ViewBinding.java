/*
 * Looks up the dialog's description input and send control in the given view tree and stores them
 * in the dialog's fields, then nulls them on unbind. Binding must run before the dialog uses those
 * fields. unbind may run only once.
 */
package com.obravik.message_module.ui.daily.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.message_module.R;

public class EditDialogs_ViewBinding implements Unbinder {
  private EditDialogs target;

  /**
   * Searches from the dialog window's decor view, so the dialog's content must already be in place
   * or the required lookups throw.
   */
  public EditDialogs_ViewBinding(EditDialogs target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditDialogs_ViewBinding(EditDialogs target, View source) {
    this.target = target;

    target.etDescs = Utils.findRequiredViewAsType(source, R.id.et_descs, "field 'etDescs'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
  }

  @Override
  public void unbind() {
    EditDialogs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDescs = null;
    target.btnSend = null;
  }
}
