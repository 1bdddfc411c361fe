/*
 * Binds the DeleteDialog1 layout's title, description and two side buttons to the dialog's fields;
 * the left and right buttons call onLeft and onRight. Views are looked up in the dialog window's
 * decor view unless a root is passed, and unbind clears the fields and then the listeners.
 */
package com.obravik.common_library.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class DeleteDialog1_ViewBinding implements Unbinder {
  private DeleteDialog1 target;

  /**
   * Kept so unbind can still reach the button after target.tvLeft is nulled.
   */
  private View tvLeftView;

  private View tvRightView;

  public DeleteDialog1_ViewBinding(DeleteDialog1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteDialog1_ViewBinding(final DeleteDialog1 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onLeft'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeft();
      }
    });
    // A missing tv_right throws after the left listener is already attached, so the constructor
    // fails part way and no binder is returned.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
  }

  @Override
  public void unbind() {
    DeleteDialog1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvLeft = null;
    target.tvRight = null;

    // Removing both listeners drops their captured reference to the dialog.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
