/*
 * Binds a fragment's top navigation bar, menu container, top menu list and pager from its root
 * view. Taps on the filter icon are routed to the fragment's filterImageViewOnClick. The icon view
 * is kept in this object, not in the fragment, so that unbind can remove its listener. The other
 * views are only nulled in the fragment.
 */
package com.obravik.message_module.ui.notice.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.message_module.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  /**
   * Held only so unbind can detach the click listener; the fragment has no field for this view.
   */
  private View filterImageView;

  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    target.commonTopNavBar = Utils.findRequiredViewAsType(source, R.id.commonTopNavBar, "field 'commonTopNavBar'", CommonTopNavBar.class);
    target.menuLinearLayout = Utils.findRequiredViewAsType(source, R.id.menuLinearLayout, "field 'menuLinearLayout'", LinearLayout.class);
    target.topMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.topMenuRecyclerView, "field 'topMenuRecyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.filterImageView, "method 'filterImageViewOnClick'");
    filterImageView = view;
    // The debouncing listener ignores clicks that follow the first one until the UI thread's next
    // queued task runs. A rapid double tap therefore calls filterImageViewOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterImageViewOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopNavBar = null;
    target.menuLinearLayout = null;
    target.topMenuRecyclerView = null;
    target.viewPager = null;

    // The listener is cleared through the stored view, because the fragment keeps no reference
    // that could be used for it.
    filterImageView.setOnClickListener(null);
    filterImageView = null;
  }
}
