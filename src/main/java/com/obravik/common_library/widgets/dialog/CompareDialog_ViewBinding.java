/*
 * Binds the CompareDialog layout's six views to the dialog's fields and wires five of them to
 * click handlers named after their ids. Each clickable view is found once as a View, cast into the
 * dialog's field, saved in a matching binder field and given a debouncing listener. Unbind nulls
 * the dialog fields, then detaches the listeners through the saved copies.
 */
package com.obravik.common_library.widgets.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class CompareDialog_ViewBinding implements Unbinder {
  private CompareDialog target;

  /**
   * The five private views mirror dialog fields that unbind nulls first, and these copies are what
   * let it remove the listeners afterwards.
   */
  private View textUpView;

  private View textOnView;

  private View layoutStartTiemView;

  private View textSubmitView;

  private View textCancelView;

  public CompareDialog_ViewBinding(CompareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompareDialog_ViewBinding(final CompareDialog target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split: findRequiredView reports a missing id, and castView reports a
    // view that is not a TextView.
    view = Utils.findRequiredView(source, R.id.text_up, "field 'textUp' and method 'text_up_OnClick'");
    target.textUp = Utils.castView(view, R.id.text_up, "field 'textUp'", TextView.class);
    textUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_up_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_on, "field 'textOn' and method 'text_on_OnClick'");
    target.textOn = Utils.castView(view, R.id.text_on, "field 'textOn'", TextView.class);
    textOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_on_OnClick();
      }
    });
    // textStart is the only view here without a handler, so it uses the direct typed lookup.
    target.textStart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'textStart'", TextView.class);
    // A failed cast here throws naming field layoutStartTiem, while a missing id names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.layout_start_tiem, "field 'layoutStartTiem' and method 'layout_start_tiem_OnClick'");
    target.layoutStartTiem = Utils.castView(view, R.id.layout_start_tiem, "field 'layoutStartTiem'", LinearLayout.class);
    layoutStartTiemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_start_tiem_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'textSubmit' and method 'text_submit_OnClick'");
    target.textSubmit = Utils.castView(view, R.id.text_submit, "field 'textSubmit'", TextView.class);
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_submit_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'text_cancel_OnClick'");
    target.textCancel = Utils.castView(view, R.id.text_cancel, "field 'textCancel'", TextView.class);
    textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_cancel_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompareDialog target = this.target;
    // Clearing target first means a repeated unbind throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textUp = null;
    target.textOn = null;
    target.textStart = null;
    target.layoutStartTiem = null;
    target.textSubmit = null;
    target.textCancel = null;

    // Each setOnClickListener(null) drops a listener that captured the dialog, so the views no
    // longer keep it reachable.
    textUpView.setOnClickListener(null);
    textUpView = null;
    textOnView.setOnClickListener(null);
    textOnView = null;
    layoutStartTiemView.setOnClickListener(null);
    layoutStartTiemView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
    textCancelView.setOnClickListener(null);
    textCancelView = null;
  }
}
