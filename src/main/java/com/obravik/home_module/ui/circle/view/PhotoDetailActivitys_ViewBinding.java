/*
 * Binds a list screen of PhotoDetailActivitys to its layout: the RecyclerView, its
 * MySwipeRefreshLayout, a count text, a photo row and a submit text go into the activity's fields,
 * and unbind nulls all five. It looks these views up under the same ids as PhotoDetailActivity's
 * binding, but binds none of that layout's header or toolbar views.
 */
package com.obravik.home_module.ui.circle.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;

public class PhotoDetailActivitys_ViewBinding implements Unbinder {
  private PhotoDetailActivitys target;

  public PhotoDetailActivitys_ViewBinding(PhotoDetailActivitys target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoDetailActivitys_ViewBinding(PhotoDetailActivitys target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.linPhoto = Utils.findRequiredViewAsType(source, R.id.lin_photo, "field 'linPhoto'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoDetailActivitys target = this.target;
    // Calling unbind a second time throws here rather than silently doing nothing, because the
    // first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvNumber = null;
    target.linPhoto = null;
    target.tvSubmit = null;
  }
}
