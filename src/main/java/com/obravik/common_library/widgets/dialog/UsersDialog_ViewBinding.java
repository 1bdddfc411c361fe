/*
 * Does the same id lookups and click wiring for UsersDialog as the class above: etSearch and
 * rvList are assigned, tv_cancel calls onCancel and tv_confirm calls onConfirm. Both listeners are
 * debouncing listeners, which drop a repeated tap that arrives before they re-enable themselves.
 * unbind clears the two fields and then strips both listeners.
 */
package com.obravik.common_library.widgets.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class UsersDialog_ViewBinding implements Unbinder {
  private UsersDialog target;

  private View view874;

  private View view875;

  public UsersDialog_ViewBinding(UsersDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call back into it, and those callbacks keep
   * working until unbind clears the listeners.
   */
  public UsersDialog_ViewBinding(final UsersDialog target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // The shared local is reassigned here, which is why the cancel view was first copied into
    // view874.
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
    UsersDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvList = null;

    // These fields are non-null only if the constructor completed, because unbind dereferences
    // them without a check.
    view874.setOnClickListener(null);
    view874 = null;
    view875.setOnClickListener(null);
    view875 = null;
  }
}
