/*
 * Binds the BottomChooseDialogs layout views to the dialog's fields and sends clicks on the return
 * text to onViewClicked. The single-argument constructor uses the dialog window's decor view as
 * the root, so the dialog's content must be set before binding.
 */
package com.obravik.common_library.widgets.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class BottomChooseDialogs_ViewBinding implements Unbinder {
  private BottomChooseDialogs target;

  /**
   * The same view as target.returnText, kept here because unbind nulls that field before it
   * removes the listener.
   */
  private View returnTextView;

  public BottomChooseDialogs_ViewBinding(BottomChooseDialogs target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottomChooseDialogs_ViewBinding(final BottomChooseDialogs target, View source) {
    this.target = target;

    target.cameraText = Utils.findRequiredViewAsType(source, R.id.camera_text, "field 'cameraText'", TextView.class);
    target.photoText = Utils.findRequiredViewAsType(source, R.id.photo_text, "field 'photoText'", TextView.class);
    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.camera_layout, "field 'cameraLayout'", LinearLayout.class);
    View view;
    // If return_text is missing, construction throws before any listener is set, with the three
    // earlier fields already assigned.
    view = Utils.findRequiredView(source, R.id.return_text, "field 'returnText' and method 'onViewClicked'");
    target.returnText = Utils.castView(view, R.id.return_text, "field 'returnText'", TextView.class);
    returnTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linAppPic = Utils.findRequiredViewAsType(source, R.id.lin_app_pic, "field 'linAppPic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BottomChooseDialogs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraText = null;
    target.photoText = null;
    target.cameraLayout = null;
    target.returnText = null;
    target.linAppPic = null;

    // Detaching the listener drops its captured reference to the dialog.
    returnTextView.setOnClickListener(null);
    returnTextView = null;
  }
}
