/*
 * Connects three clickable views in an OcrCameraXActivity layout to the activity's onAlbum,
 * onCancel and onTakePhoto methods through debounced click listeners, and binds no view fields;
 * unbind detaches those listeners and drops every reference.
 */
package com.obravik.contacts_module.ui.personnel.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class OcrCameraXActivity_ViewBinding implements Unbinder {
  private OcrCameraXActivity target;

  private View albumView;

  private View cancelView;

  private View takePhotoView;

  /**
   * Searches from the decor view, so the ids only need to exist somewhere in the activity's
   * window.
   */
  public OcrCameraXActivity_ViewBinding(OcrCameraXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OcrCameraXActivity_ViewBinding(final OcrCameraXActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onAlbum'");
    this.albumView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach doClick, so a burst
    // of fast taps is collapsed.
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
    OcrCameraXActivity target = this.target;
    // Because target is cleared before the listeners, a repeated unbind throws at this check
    // instead of calling setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    albumView.setOnClickListener(null);
    this.albumView = null;
    cancelView.setOnClickListener(null);
    this.cancelView = null;
    takePhotoView.setOnClickListener(null);
    this.takePhotoView = null;
  }
}
