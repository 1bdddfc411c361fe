/*
 * Binds PdfActivity's view_mark view to the waterMark field as a plain View and sends clicks on
 * the auto_toolbar view to onViewClicked. Unbind clears the field and the toolbar's listener.
 */
package com.obravik.home_module.ui.repair.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  private View viewAutoToolbar;

  public PdfActivity_ViewBinding(PdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PdfActivity_ViewBinding(final PdfActivity target, View source) {
    this.target = target;

    // No cast is done, so any view type under this id fits the field, but a missing id still
    // throws.
    target.waterMark = Utils.findRequiredView(source, R.id.view_mark, "field 'waterMark'");
    View view;
    view = Utils.findRequiredView(source, R.id.auto_toolbar, "method 'onViewClicked'");
    viewAutoToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waterMark = null;

    // Removing the listener drops its captured reference to the activity.
    viewAutoToolbar.setOnClickListener(null);
    viewAutoToolbar = null;
  }
}
