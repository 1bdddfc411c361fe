/*
 * Wires BottomChooseATimeDialog's views to its fields and click methods. The constructor finds
 * each view under the given root (the dialog's decor view by default) and assigns the dialog's
 * fields. For the camera, album and cancel views it installs a DebouncingOnClickListener that
 * calls the matching dialog method. unbind undoes this by clearing the fields and listeners, and
 * it may run only once.
 */
package com.obravik.common_library.widgets.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class BottomChooseATimeDialog_ViewBinding implements Unbinder {
  private BottomChooseATimeDialog target;

  /**
   * These views are kept so unbind can detach their listeners after the dialog's fields are
   * nulled.
   */
  private View cameraTextView;

  private View photoTextView;

  private View returnTextView;

  public BottomChooseATimeDialog_ViewBinding(BottomChooseATimeDialog target) {
    // Uses the dialog's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BottomChooseATimeDialog_ViewBinding(final BottomChooseATimeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.camera_text, "field 'cameraText' and method 'cameraTextClick'");
    target.cameraText = Utils.castView(view, R.id.camera_text, "field 'cameraText'", TextView.class);
    cameraTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_text, "field 'photoText' and method 'photoTextClick'");
    target.photoText = Utils.castView(view, R.id.photo_text, "field 'photoText'", TextView.class);
    photoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoTextClick();
      }
    });
    // cameraLayout and photosText get no click listener, so unbind does not track them.
    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.camera_layout, "field 'cameraLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.return_text, "field 'returnText' and method 'returnTextClick'");
    target.returnText = Utils.castView(view, R.id.return_text, "field 'returnText'", TextView.class);
    returnTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnTextClick();
      }
    });
    target.photosText = Utils.findRequiredViewAsType(source, R.id.photos_text, "field 'photosText'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomChooseATimeDialog target = this.target;
    // A second unbind fails at once, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraText = null;
    target.photoText = null;
    target.cameraLayout = null;
    target.returnText = null;
    target.photosText = null;

    cameraTextView.setOnClickListener(null);
    cameraTextView = null;
    photoTextView.setOnClickListener(null);
    photoTextView = null;
    returnTextView.setOnClickListener(null);
    returnTextView = null;
  }
}
