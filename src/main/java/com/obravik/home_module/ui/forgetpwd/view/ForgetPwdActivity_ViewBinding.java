/*
 * Connects ForgetPwdActivity's annotated fields and click handlers to views found by id, and later
 * undoes that. The constructor looks up each view and assigns it to the activity field. For the
 * five clickable views it also installs a DebouncingOnClickListener that calls the activity's
 * handler. unbind clears the fields and those listeners. Binding needs the layout already in
 * place, and unbind may run at most once.
 */
package com.obravik.home_module.ui.forgetpwd.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ForgetPwdActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the clickable views after
   * nulling those fields.
   */
  private View viewBtnCode;

  private View viewBtnActivation;

  private View viewImgLoginClose;

  private View viewImgSmsClose;

  private View viewImgPwdClose;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or of
    // another type, so a layout mismatch shows up at binding time.
    target.passwordLoginTextView = Utils.findRequiredViewAsType(source, R.id.passwordLoginTextView, "field 'passwordLoginTextView'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Each clickable view is found once, cast for the field, and kept so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onGetCode'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    viewBtnCode = view;
    // Clicks pass through ButterKnife's debouncer before reaching onGetCode, in addition to the
    // NoDoubleClickUtils check inside the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGetCode();
      }
    });
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_activation, "field 'btnActivation' and method 'onActivation'");
    target.btnActivation = Utils.castView(view, R.id.btn_activation, "field 'btnActivation'", Button.class);
    viewBtnActivation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActivation();
      }
    });
    // The three clear buttons share onViewClicked, which tells them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.img_login_close, "field 'imgLoginClose' and method 'onViewClicked'");
    target.imgLoginClose = Utils.castView(view, R.id.img_login_close, "field 'imgLoginClose'", ImageView.class);
    viewImgLoginClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sms_close, "field 'imgSmsClose' and method 'onViewClicked'");
    target.imgSmsClose = Utils.castView(view, R.id.img_sms_close, "field 'imgSmsClose'", LinearLayout.class);
    viewImgSmsClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pwd_close, "field 'imgPwdClose' and method 'onViewClicked'");
    target.imgPwdClose = Utils.castView(view, R.id.img_pwd_close, "field 'imgPwdClose'", LinearLayout.class);
    viewImgPwdClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call finds target null and throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordLoginTextView = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.btnCode = null;
    target.autoToolbar = null;
    target.btnActivation = null;
    target.imgLoginClose = null;
    target.imgSmsClose = null;
    target.imgPwdClose = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnActivation.setOnClickListener(null);
    viewBtnActivation = null;
    viewImgLoginClose.setOnClickListener(null);
    viewImgLoginClose = null;
    viewImgSmsClose.setOnClickListener(null);
    viewImgSmsClose = null;
    viewImgPwdClose.setOnClickListener(null);
    viewImgPwdClose = null;
  }
}
