/*
 * Binds four views of the CameraConfigDialog layout (a RecyclerView, two text views and an image)
 * to the dialog's fields, attaches no click handlers, and nulls the fields on unbind.
 */
package com.obravik.common_library.widgets.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class CameraConfigDialog_ViewBinding implements Unbinder {
  private CameraConfigDialog target;

  /**
   * The dialog window's decor view is the search root, so lookups fail if the dialog's content
   * view is not set yet.
   */
  public CameraConfigDialog_ViewBinding(CameraConfigDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraConfigDialog_ViewBinding(CameraConfigDialog target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
  }

  @Override
  public void unbind() {
    CameraConfigDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields means unbind works exactly once.
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tvTitles = null;
    target.imgSet = null;
  }
}
