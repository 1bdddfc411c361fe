/*
 * Binds nine views of a PhotoDetailActivity layout into the activity's fields and nulls them on
 * unbind. They include a photo selection row, a title and top image, the RecyclerView with its
 * MySwipeRefreshLayout, a count text, a photo row, a submit text and the AutoToolbar. No listeners
 * are attached, so unbind only clears fields.
 */
package com.obravik.home_module.ui.circle.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    // The content view must already be set, since lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target, View source) {
    this.target = target;

    // If any id is missing from source, or names a view of another class, the lookup throws
    // IllegalStateException naming the field, and construction fails as a whole.
    target.llPhotoSelect = Utils.findRequiredViewAsType(source, R.id.ll_photo_select, "field 'llPhotoSelect'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.linPhoto = Utils.findRequiredViewAsType(source, R.id.lin_photo, "field 'linPhoto'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPhotoSelect = null;
    target.tvTitle = null;
    target.ivTop = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvNumber = null;
    target.linPhoto = null;
    target.tvSubmit = null;
    target.autoToolbar = null;
  }
}
