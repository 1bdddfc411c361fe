/*
 * Binds the two save-choice rows of a CameraSetActivity and their icons, sends clicks on either
 * row to one shared handler, and releases everything in unbind.
 */
package com.obravik.common_library.ui.camera.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class CameraSetActivity_ViewBinding implements Unbinder {
  private CameraSetActivity target;

  private View linSaveClick;
  /**
   * Held here so unbind can detach both listeners after the activity's fields are cleared.
   */
  private View linUnsaveClick;

  public CameraSetActivity_ViewBinding(CameraSetActivity target) {
    // Searches the window's decor view, so the content view must already be set or the first
    // lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public CameraSetActivity_ViewBinding(final CameraSetActivity target, View source) {
    this.target = target;

    target.imgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'imgSave'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_save, "field 'linSave' and method 'onViewClicked'");
    target.linSave = Utils.castView(view, R.id.lin_save, "field 'linSave'", LinearLayout.class);
    linSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call onViewClicked with the clicked view p0, so the handler must tell lin_save
        // from lin_unsave by that view.
        target.onViewClicked(p0);
      }
    });
    target.imgUnsave = Utils.findRequiredViewAsType(source, R.id.img_unsave, "field 'imgUnsave'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_unsave, "field 'linUnsave' and method 'onViewClicked'");
    target.linUnsave = Utils.castView(view, R.id.lin_unsave, "field 'linUnsave'", LinearLayout.class);
    linUnsaveClick = view;
    // The debounce flag is shared across listeners, so quick taps on save and then unsave may
    // result in only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraSetActivity target = this.target;
    // Throws on a second call, because the first call set this.target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSave = null;
    target.linSave = null;
    target.imgUnsave = null;
    target.linUnsave = null;

    linSaveClick.setOnClickListener(null);
    linSaveClick = null;
    linUnsaveClick.setOnClickListener(null);
    linUnsaveClick = null;
  }
}
