/*
 * Connects an OperateStateActivity to its layout. The constructor binds a right-hand selector,
 * three tab labels each paired with an indicator view, a pager and a watermark view into the
 * activity's fields. It routes clicks from the selector and the three tab rows to the activity's
 * handlers through debounced listeners. unbind may run once; it nulls those fields and removes the
 * four listeners held here.
 */
package com.obravik.home_module.ui.operate1.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.MyViewPager;
import com.obravik.home_module.R;

public class OperateStateActivity_ViewBinding implements Unbinder {
  private OperateStateActivity target;

  private View linRightClick;
  private View linTabRunClick;
  private View linTabWorkClick;
  private View linTabNoticeClick;

  /**
   * With no source given, lookups run from the window's decor view, so any view in the whole
   * window can be found by id. This requires the activity's content view to be set before the
   * call.
   */
  public OperateStateActivity_ViewBinding(OperateStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateStateActivity_ViewBinding(final OperateStateActivity target, View source) {
    this.target = target;

    View view;
    // The right-hand view is looked up once and then serves both as the linRight field and as the
    // click source for onTypeSelect.
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onTypeSelect'");
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    linRightClick = view;
    // Debouncing drops clicks that arrive while an earlier click is still being handled, so a fast
    // double tap calls onTypeSelect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeSelect();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTabRun = Utils.findRequiredViewAsType(source, R.id.tv_tab_run, "field 'tvTabRun'", TextView.class);
    // The tab indicator views use findRequiredView without a cast, so any View subclass at that id
    // is accepted.
    target.viewTabRun = Utils.findRequiredView(source, R.id.view_tab_run, "field 'viewTabRun'");
    target.tvTabWork = Utils.findRequiredViewAsType(source, R.id.tv_tab_work, "field 'tvTabWork'", TextView.class);
    target.viewTabWork = Utils.findRequiredView(source, R.id.view_tab_work, "field 'viewTabWork'");
    target.tvTabNotice = Utils.findRequiredViewAsType(source, R.id.tv_tab_notice, "field 'tvTabNotice'", TextView.class);
    target.viewTabNotice = Utils.findRequiredView(source, R.id.view_tab_notice, "field 'viewTabNotice'");
    // The pager is the common-library MyViewPager type. If the layout holds another class at
    // view_pager, the typed lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    target.waterMark = Utils.findRequiredView(source, R.id.view_mark, "field 'waterMark'");
    // The three tab rows all call onTabChange and pass along the clicked view. That view is the
    // only thing that tells the three calls apart.
    view = Utils.findRequiredView(source, R.id.lin_tab_run, "method 'onTabChange'");
    linTabRunClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_work, "method 'onTabChange'");
    linTabWorkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_notice, "method 'onTabChange'");
    linTabNoticeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabChange(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target up front makes any second unbind throw instead of clearing fields again.
    OperateStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linRight = null;
    target.tvRight = null;
    target.tvTabRun = null;
    target.viewTabRun = null;
    target.tvTabWork = null;
    target.viewTabWork = null;
    target.tvTabNotice = null;
    target.viewTabNotice = null;
    target.viewPager = null;
    target.waterMark = null;

    // Each tab listener captures the activity, so all four are removed to release it from the
    // views.
    linRightClick.setOnClickListener(null);
    linRightClick = null;
    linTabRunClick.setOnClickListener(null);
    linTabRunClick = null;
    linTabWorkClick.setOnClickListener(null);
    linTabWorkClick = null;
    linTabNoticeClick.setOnClickListener(null);
    linTabNoticeClick = null;
  }
}
