/*
 * Binds three ImageViews of a ClockInSettingFragment and routes a tap on any of them to the
 * fragment's onViewClicked, passing the tapped image so the handler can branch on its id. Each
 * image is also kept privately so unbind can remove its listener after clearing the fragment's
 * fields.
 */
package com.obravik.message_module.ui.clockin.view.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.message_module.R;

public class ClockInSettingFragment_ViewBinding implements Unbinder {
  private ClockInSettingFragment target;

  /**
   * Used only in unbind, because the fragment's own fields are nulled before the listeners are
   * removed.
   */
  private View imgGoWorkView;
  private View imgAfterWorkView;
  private View imgAutomaticView;

  /**
   * Every view here is both stored and clickable, so each uses findRequiredView then castView. The
   * untyped result is what receives the listener and is retained.
   */
  public ClockInSettingFragment_ViewBinding(final ClockInSettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_go_work, "field 'imgGoWork' and method 'onViewClicked'");
    target.imgGoWork = Utils.castView(view, R.id.img_go_work, "field 'imgGoWork'", ImageView.class);
    imgGoWorkView = view;
    // The debouncing listener ignores a second tap that arrives before it re-enables, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_after_work, "field 'imgAfterWork' and method 'onViewClicked'");
    target.imgAfterWork = Utils.castView(view, R.id.img_after_work, "field 'imgAfterWork'", ImageView.class);
    imgAfterWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_automatic, "field 'imgAutomatic' and method 'onViewClicked'");
    target.imgAutomatic = Utils.castView(view, R.id.img_automatic, "field 'imgAutomatic'", ImageView.class);
    imgAutomaticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClockInSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoWork = null;
    target.imgAfterWork = null;
    target.imgAutomatic = null;

    imgGoWorkView.setOnClickListener(null);
    imgGoWorkView = null;
    imgAfterWorkView.setOnClickListener(null);
    imgAfterWorkView = null;
    imgAutomaticView.setOnClickListener(null);
    imgAutomaticView = null;
  }
}
