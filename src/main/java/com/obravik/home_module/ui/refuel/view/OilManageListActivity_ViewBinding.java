/*
 * Attaches five click handlers on the refuel management list screen: close, time, previous month,
 * next month and add. It stores no views in the activity. Each tapped view calls a no-argument
 * method on target, and every click goes through the debouncing listener. unbind only detaches the
 * five listeners, after a single-use check on target.
 */
package com.obravik.home_module.ui.refuel.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

/**
 * 加油管理列表
 *
 */
public class OilManageListActivity_ViewBinding implements Unbinder {
  private OilManageListActivity target;

  /**
   * One field per clickable view, since the activity keeps none of these views itself. unbind
   * needs each one to remove its listener.
   */
  private View viewImgClose;

  private View viewTvTime;

  private View viewTvBeforeMonth;

  private View viewTvAfterMonth;

  private View viewBtnAddOil;

  public OilManageListActivity_ViewBinding(OilManageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilManageListActivity_ViewBinding(final OilManageListActivity target, View source) {
    this.target = target;

    View view;
    // The description names only a method, so the close icon is not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onTime'");
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTime();
      }
    });
    // The previous-month and next-month views have separate handlers, onBeforeMonth and
    // onAfterMonth, instead of one method that takes the view.
    view = Utils.findRequiredView(source, R.id.tv_before_month, "method 'onBeforeMonth'");
    viewTvBeforeMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBeforeMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_month, "method 'onAfterMonth'");
    viewTvAfterMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAfterMonth();
      }
    });
    // Lookups run in this order, and if any id is missing the constructor throws before the later
    // listeners are set.
    view = Utils.findRequiredView(source, R.id.btn_add_oil, "method 'onAddOil'");
    viewBtnAddOil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddOil();
      }
    });
  }

  @Override
  public void unbind() {
    OilManageListActivity target = this.target;
    // No activity fields are cleared here. The target check exists only to make a second unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captures target, so detaching all five removes the views' path to the
    // activity.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;

    viewTvTime.setOnClickListener(null);
    viewTvTime = null;

    viewTvBeforeMonth.setOnClickListener(null);
    viewTvBeforeMonth = null;

    viewTvAfterMonth.setOnClickListener(null);
    viewTvAfterMonth = null;

    viewBtnAddOil.setOnClickListener(null);
    viewBtnAddOil = null;
  }
}
