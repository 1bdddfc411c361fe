/*
 * Connects QRCodeLoginActivity's view fields and click handlers to its layout, then detaches them
 * again. A constructor finds each id under a root view, stores the views in the activity's fields,
 * and hooks the login button and the cancel text to the activity's two handlers. unbind later
 * nulls those fields and removes both listeners, and it may run only once per instance.
 */
package com.obravik.common_library.ui.scan.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.AutoToolbar;

public class QRCodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the flag that makes a second unbind throw.
   */
  private QRCodeLoginActivity target;

  /**
   * Kept here, not read back from the activity, so unbind can still remove the listener after it
   * has nulled the activity's fields.
   */
  private View btnLoginView;

  private View tvCancelLoginView;

  public QRCodeLoginActivity_ViewBinding(QRCodeLoginActivity target) {
    // Searches the whole window's decor view, so the content layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeLoginActivity_ViewBinding(final QRCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", ImageView.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'loginBtnOnClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The anonymous listener captures target, so the button keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_login, "field 'tvCancelLogin' and method 'cancelLoginOnClick'");
    target.tvCancelLogin = Utils.castView(view, R.id.tv_cancel_login, "field 'tvCancelLogin'", TextView.class);
    tvCancelLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelLoginOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.textAddress = null;
    target.btnLogin = null;
    target.tvCancelLogin = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvCancelLoginView.setOnClickListener(null);
    tvCancelLoginView = null;
  }
}
