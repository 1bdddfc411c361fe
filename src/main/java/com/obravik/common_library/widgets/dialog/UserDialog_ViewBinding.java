/*
 * Binds a UserDialog's search field and list by id, and routes taps on the cancel and confirm
 * views to onCancel and onConfirm. The dialog has no fields for those two clickable views, so they
 * are kept in private fields here, and unbind needs them to remove the listeners. unbind may be
 * called at most once.
 */
package com.obravik.common_library.widgets.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class UserDialog_ViewBinding implements Unbinder {
  private UserDialog target;

  private View view874;

  private View view875;

  public UserDialog_ViewBinding(UserDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserDialog_ViewBinding(final UserDialog target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    // Only a method is bound to tv_cancel, so the view is not stored on the dialog, yet
    // findRequiredView still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so the dialog stays reachable from
        // this view until unbind removes the listener.
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
    view875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    UserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvList = null;

    // Setting the listener to null drops the anonymous listener and, with it, the view's reference
    // to the dialog.
    view874.setOnClickListener(null);
    view874 = null;
    view875.setOnClickListener(null);
    view875 = null;
  }
}
