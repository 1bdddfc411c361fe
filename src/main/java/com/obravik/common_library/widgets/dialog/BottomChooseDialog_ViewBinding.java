/*
 * Connects the dialog's views and click handlers. The constructor looks up each required view in
 * the source view and assigns it to the dialog's fields. It also attaches debounced click
 * listeners that forward to the dialog's click methods. unbind later clears those fields and
 * listeners. The single-argument constructor searches the dialog window's decor view, and unbind
 * may run only once.
 */
package com.obravik.common_library.widgets.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class BottomChooseDialog_ViewBinding implements Unbinder {
  private BottomChooseDialog target;

  /**
   * Kept so unbind can detach the listener after the dialog's own field has been nulled.
   */
  private View cameraTextView;

  private View photoTextView;

  private View returnTextView;

  public BottomChooseDialog_ViewBinding(BottomChooseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottomChooseDialog_ViewBinding(final BottomChooseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.camera_text, "field 'cameraText' and method 'cameraTextClick'");
    target.cameraText = Utils.castView(view, R.id.camera_text, "field 'cameraText'", TextView.class);
    cameraTextView = view;
    // Debounced so that rapid repeated taps call cameraTextClick once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cameraTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_text, "field 'photoText' and method 'photoTextClick'");
    target.photoText = Utils.castView(view, R.id.photo_text, "field 'photoText'", TextView.class);
    photoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photoTextClick();
      }
    });
    // Views without a click handler are only looked up and cast, so no extra reference is kept for
    // them.
    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.camera_layout, "field 'cameraLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.return_text, "field 'returnText' and method 'returnTextClick'");
    target.returnText = Utils.castView(view, R.id.return_text, "field 'returnText'", TextView.class);
    returnTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnTextClick();
      }
    });
    target.linAppPic = Utils.findRequiredViewAsType(source, R.id.lin_app_pic, "field 'linAppPic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BottomChooseDialog target = this.target;
    // A null target marks bindings that have already been cleared, which makes a second unbind
    // fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraText = null;
    target.photoText = null;
    target.cameraLayout = null;
    target.returnText = null;
    target.linAppPic = null;

    // The anonymous listeners capture the dialog, so they are detached to drop that reference.
    cameraTextView.setOnClickListener(null);
    cameraTextView = null;
    photoTextView.setOnClickListener(null);
    photoTextView = null;
    returnTextView.setOnClickListener(null);
    returnTextView = null;
  }
}
