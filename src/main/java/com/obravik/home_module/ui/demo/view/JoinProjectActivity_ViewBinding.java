/*
 * Binds the JoinProjectActivity form: five text inputs and a toolbar are stored on the activity,
 * and the join button is stored and wired to the activity's no-argument onViewClicked. unbind
 * reverses this once, nulling the fields and removing the button's listener.
 */
package com.obravik.home_module.ui.demo.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class JoinProjectActivity_ViewBinding implements Unbinder {
  private JoinProjectActivity target;

  private View btnJoinView;

  public JoinProjectActivity_ViewBinding(JoinProjectActivity target) {
    // Looks up views from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public JoinProjectActivity_ViewBinding(final JoinProjectActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // Found once and then cast to Button; a missing id or a wrong type throws an error naming the
    // quoted field.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edtCompanyName'", EditText.class);
    target.edtUser = Utils.findRequiredViewAsType(source, R.id.edt_user, "field 'edtUser'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    JoinProjectActivity target = this.target;
    // Throws on a second call, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtCode = null;
    target.btnJoin = null;
    target.edtCompanyName = null;
    target.edtUser = null;
    target.edtPhone = null;
    target.autoToolbar = null;

    // Goes through btnJoinView because target.btnJoin was nulled just above.
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
  }
}
