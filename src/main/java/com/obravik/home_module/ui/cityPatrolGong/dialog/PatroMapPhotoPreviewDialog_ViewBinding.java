/*
 * Binds a PatroMapPhotoPreviewDialog to the views of its window under the ButterKnife Unbinder
 * contract. The constructor fills seven view fields on the dialog and attaches onCancel, onLeft
 * and onRight to three views through debouncing listeners. unbind() reverses both steps. None of
 * the three clickable views is stored on the dialog, so this object keeps them in its own fields
 * solely so unbind() can reach them.
 */
package com.obravik.home_module.ui.cityPatrolGong.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class PatroMapPhotoPreviewDialog_ViewBinding implements Unbinder {
  private PatroMapPhotoPreviewDialog target;

  private View relCancelClickView;

  private View linLeftClickView;

  private View linRightClickView;

  public PatroMapPhotoPreviewDialog_ViewBinding(PatroMapPhotoPreviewDialog target) {
    // Looks up views from the dialog window's decor view, so the dialog's content must already be
    // set there; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PatroMapPhotoPreviewDialog_ViewBinding(final PatroMapPhotoPreviewDialog target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this and each later lookup throw, with the
    // quoted field name in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.linDetail = Utils.findRequiredViewAsType(source, R.id.lin_detail, "field 'linDetail'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // rel_cancel, lin_left and lin_right get only listeners, not fields. Their handlers take no
    // argument, so the clicked view p0 is not passed on.
    view = Utils.findRequiredView(source, R.id.rel_cancel, "method 'onCancel'");
    relCancelClickView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so tapping repeatedly calls onCancel, onLeft or onRight once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_left, "method 'onLeft'");
    linLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_right, "method 'onRight'");
    linRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target right after the check makes a second call throw here instead of clearing the
    // fields again.
    PatroMapPhotoPreviewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the dialog's view references so they do not outlive the window they were found in.
    target.viewPager = null;
    target.tvPage = null;
    target.linDetail = null;
    target.type = null;
    target.time = null;
    target.name = null;
    target.address = null;

    // Each anonymous listener captures the dialog as target, so clearing the listeners removes the
    // views' references back to it. The three fields are non-null because a completed constructor
    // assigned all of them.
    relCancelClickView.setOnClickListener(null);
    relCancelClickView = null;
    linLeftClickView.setOnClickListener(null);
    linLeftClickView = null;
    linRightClickView.setOnClickListener(null);
    linRightClickView = null;
  }
}
