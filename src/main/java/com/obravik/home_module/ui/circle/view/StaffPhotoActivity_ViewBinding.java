/*
 * Attaches a StaffPhotoActivity to its layout. Nine views, from the photo selection row and top
 * image through the list, refresh layout, name text, image and tv_pt text to the toolbar, are
 * stored in the activity's fields. Taps on tv_pt call onViewClicked, and taps on tv_s call
 * onViewClickeds. Both tapped views are kept in this binding so unbind can remove their listeners;
 * tv_s has no activity field. unbind nulls the fields and listeners and throws on a second call.
 */
package com.obravik.home_module.ui.circle.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;

public class StaffPhotoActivity_ViewBinding implements Unbinder {
  private StaffPhotoActivity target;

  private View tvPtClickView;
  private View tvSClickView;

  public StaffPhotoActivity_ViewBinding(StaffPhotoActivity target) {
    // This is valid only once the activity's content view exists, since lookups search the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public StaffPhotoActivity_ViewBinding(final StaffPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.llPhotoSelect = Utils.findRequiredViewAsType(source, R.id.ll_photo_select, "field 'llPhotoSelect'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    // One lookup serves both the tvPt field and its click handler, and the description names both,
    // so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.tv_pt, "field 'tvPt' and method 'onViewClicked'");
    target.tvPt = Utils.castView(view, R.id.tv_pt, "field 'tvPt'", TextView.class);
    tvPtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    // tv_s gets a listener only and never becomes a field of the activity.
    view = Utils.findRequiredView(source, R.id.tv_s, "method 'onViewClickeds'");
    tvSClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds();
      }
    });
  }

  @Override
  public void unbind() {
    StaffPhotoActivity target = this.target;
    // A repeated unbind stops here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPhotoSelect = null;
    target.tvTitle = null;
    target.ivTop = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvName = null;
    target.imageView = null;
    target.tvPt = null;
    target.autoToolbar = null;

    // The listeners capture the activity through target, so they are removed from the views before
    // the references are dropped.
    tvPtClickView.setOnClickListener(null);
    tvPtClickView = null;
    tvSClickView.setOnClickListener(null);
    tvSClickView = null;
  }
}
