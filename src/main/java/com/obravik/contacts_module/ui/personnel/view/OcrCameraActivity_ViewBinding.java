/*
 * Wires the views of an OcrCameraActivity layout into that activity. The constructor assigns the
 * surface view field and gives three clickable views debounced listeners that forward to onAlbum,
 * onCancel and onTakePhoto. unbind reverses each of those steps. The binding keeps its own
 * references to the clicked views so that unbind can detach their listeners without looking them
 * up again.
 */
package com.obravik.contacts_module.ui.personnel.view;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class OcrCameraActivity_ViewBinding implements Unbinder {
  private OcrCameraActivity target;

  private View albumView;

  private View cancelView;

  private View takePhotoView;

  /**
   * Uses the window's decor view as the search root, so every id only has to exist somewhere in
   * the activity's view tree.
   */
  public OcrCameraActivity_ViewBinding(OcrCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OcrCameraActivity_ViewBinding(final OcrCameraActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.surface_view is absent or is not a SurfaceView; the
    // quoted string only labels that error.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onAlbum'");
    this.albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    this.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_take_photo, "method 'onTakePhoto'");
    this.takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    OcrCameraActivity target = this.target;
    // A second unbind finds target already null and throws here, because target is cleared before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;

    albumView.setOnClickListener(null);
    this.albumView = null;
    cancelView.setOnClickListener(null);
    this.cancelView = null;
    takePhotoView.setOnClickListener(null);
    this.takePhotoView = null;
  }
}
