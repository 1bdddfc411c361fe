/*
 * Looks up RegisterActivity's views by resource ID, stores them in the activity's fields and
 * connects click handlers on eight views to the activity's methods, using Butter Knife helpers.
 * The constructor does every lookup at once and throws as soon as a required view is missing or is
 * of the wrong class. unbind() later nulls the activity's view fields and removes every listener
 * set here, and it may run only once per binding. Each clickable view is also kept in a private
 * field here so that unbind() can remove its listener.
 */
package com.obravik.home_module.ui.account.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind() sets it to null; a null value here is how a second
   * unbind() call is detected.
   */
  private RegisterActivity target;

  private View btnCodeView;

  private View oneClearLinearLayoutView;

  private View twoClearLinearLayoutView;

  private View threeClearLinearLayoutView;

  private View linWxView;

  /**
   * No activity field matches btn_register, lin_agree or tv_protocol_register, so these private
   * fields are the only references unbind() can use to clear their listeners.
   */
  private View btnRegisterView;

  private View linAgreeView;

  private View tvProtocolRegisterView;

  /**
   * The search starts at the window's decor view, so the activity must have set its content view
   * first; otherwise every required lookup throws.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is not under source or the view is not of the stated class, and
    // the quoted text names the field in that error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // A view that has both a field and a handler is found once, cast for the field, kept for
    // unbind(), and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onGetCode'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // The debouncing listener ignores a click that arrives before its re-enable post has run on
    // the main thread, so a fast double tap calls onGetCode() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCode();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oneClearLinearLayout, "field 'oneClearLinearLayout' and method 'oneClearLinearLayoutOnClick'");
    target.oneClearLinearLayout = Utils.castView(view, R.id.oneClearLinearLayout, "field 'oneClearLinearLayout'", LinearLayout.class);
    oneClearLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneClearLinearLayoutOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.twoClearLinearLayout, "field 'twoClearLinearLayout' and method 'twoClearLinearLayoutOnClick'");
    target.twoClearLinearLayout = Utils.castView(view, R.id.twoClearLinearLayout, "field 'twoClearLinearLayout'", LinearLayout.class);
    twoClearLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twoClearLinearLayoutOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.threeClearLinearLayout, "field 'threeClearLinearLayout' and method 'threeClearLinearLayoutOnClick'");
    target.threeClearLinearLayout = Utils.castView(view, R.id.threeClearLinearLayout, "field 'threeClearLinearLayout'", LinearLayout.class);
    threeClearLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threeClearLinearLayoutOnClick();
      }
    });
    target.iconProtocol = Utils.findRequiredViewAsType(source, R.id.icon_protocol, "field 'iconProtocol'", ImageView.class);
    target.iconWx = Utils.findRequiredViewAsType(source, R.id.icon_wx, "field 'iconWx'", ImageView.class);
    target.threeConstraintLayout = Utils.findRequiredViewAsType(source, R.id.threeConstraintLayout, "field 'threeConstraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_wx, "field 'linWx' and method 'onLinWx'");
    target.linWx = Utils.castView(view, R.id.lin_wx, "field 'linWx'", LinearLayout.class);
    linWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinWx();
      }
    });
    // This view is bound only to a method, so any View class is accepted and no cast is done.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onActivation'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivation();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_agree, "method 'onProtocolAgree'");
    linAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocolAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol_register, "method 'onProtocol'");
    tvProtocolRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onProtocol receives the clicked view as its argument.
        target.onProtocol(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before any clearing, so a repeated call fails
    // the check and throws instead of clearing again.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views it no longer shows.
    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.btnCode = null;
    target.titleTextView = null;
    target.oneClearLinearLayout = null;
    target.twoClearLinearLayout = null;
    target.threeClearLinearLayout = null;
    target.iconProtocol = null;
    target.iconWx = null;
    target.threeConstraintLayout = null;
    target.linWx = null;

    // Clearing each listener detaches the anonymous handler, which holds the activity, from views
    // that may outlive it.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    oneClearLinearLayoutView.setOnClickListener(null);
    oneClearLinearLayoutView = null;
    twoClearLinearLayoutView.setOnClickListener(null);
    twoClearLinearLayoutView = null;
    threeClearLinearLayoutView.setOnClickListener(null);
    threeClearLinearLayoutView = null;
    linWxView.setOnClickListener(null);
    linWxView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    linAgreeView.setOnClickListener(null);
    linAgreeView = null;
    tvProtocolRegisterView.setOnClickListener(null);
    tvProtocolRegisterView = null;
  }
}
