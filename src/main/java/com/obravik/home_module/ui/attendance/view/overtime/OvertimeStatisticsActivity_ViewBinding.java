/*
 * Binds the overtime statistics screen to OvertimeStatisticsActivity. The bound views are three
 * custom day, week and month views, an organisation text, three tab labels, count and total texts,
 * a search input with a clear row, and a table container. Six debounced listeners forward clicks.
 * The organisation text goes to onOrg, and the three tab labels go to a shared onViewClicked that
 * receives the clicked view. The clear row goes to onCleanInput and the search text to onSearch.
 * All lookups happen in the constructor, and unbind reverses them once.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.CustomWeekView;
import com.obravik.home_module.R;

public class OvertimeStatisticsActivity_ViewBinding implements Unbinder {
  private OvertimeStatisticsActivity target;

  private View orgView;

  private View text0View;

  private View text1View;

  private View text2View;

  private View cleanInputView;

  private View searchView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before
   * binding.
   */
  public OvertimeStatisticsActivity_ViewBinding(OvertimeStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OvertimeStatisticsActivity_ViewBinding(final OvertimeStatisticsActivity target, View source) {
    this.target = target;

    // These three use view classes from the common library. If the layout puts a different class
    // under any of these ids, the cast fails and construction throws.
    target.customDay = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'customDay'", CustomDaysView.class);
    target.customWeek = Utils.findRequiredViewAsType(source, R.id.custom_week, "field 'customWeek'", CustomWeekView.class);
    target.customMonth = Utils.findRequiredViewAsType(source, R.id.custom_month, "field 'customMonth'", CustomMonthsView.class);
    View view;
    // tv_org is both a field and a click target, so findRequiredView fetches it once and castView
    // types that same instance for the field. The quoted string names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_org, "field 'tvOrg' and method 'onOrg'");
    target.tvOrg = Utils.castView(view, R.id.tv_org, "field 'tvOrg'", TextView.class);
    orgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrg();
      }
    });
    view = Utils.findRequiredView(source, R.id.text0, "field 'text0' and method 'onViewClicked'");
    target.text0 = Utils.castView(view, R.id.text0, "field 'text0'", TextView.class);
    text0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // text0, text1 and text2 all land in onViewClicked with the clicked view, so the activity
        // has to branch on that view. Adding another tab means binding it here and handling it
        // there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLin = Utils.findRequiredViewAsType(source, R.id.tab_lin, "field 'tabLin'", LinearLayout.class);
    target.tvApproveCount = Utils.findRequiredViewAsType(source, R.id.tv_approve_count, "field 'tvApproveCount'", TextView.class);
    target.tvUntreatedCount = Utils.findRequiredViewAsType(source, R.id.tv_untreated_count, "field 'tvUntreatedCount'", TextView.class);
    target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // lin_close is kept both as the linClose field and as a click target for onCleanInput.
    // cleanInputView holds the same instance for unbind.
    view = Utils.findRequiredView(source, R.id.lin_close, "field 'linClose' and method 'onCleanInput'");
    target.linClose = Utils.castView(view, R.id.lin_close, "field 'linClose'", LinearLayout.class);
    cleanInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanInput();
      }
    });
    target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'linTable'", LinearLayout.class);
    // tv_search has no field on the activity. searchView is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  @Override
  public void unbind() {
    OvertimeStatisticsActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads these fields after unbind sees null.
    target.customDay = null;
    target.customWeek = null;
    target.customMonth = null;
    target.tvOrg = null;
    target.text0 = null;
    target.text1 = null;
    target.text2 = null;
    target.tabLin = null;
    target.tvApproveCount = null;
    target.tvUntreatedCount = null;
    target.tvPeoples = null;
    target.tvMoney = null;
    target.tvTimes = null;
    target.etInput = null;
    target.linClose = null;
    target.linTable = null;

    // Removing each listener releases the captured target from that view. After unbind the binding
    // holds no view or activity references.
    orgView.setOnClickListener(null);
    orgView = null;
    text0View.setOnClickListener(null);
    text0View = null;
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
    cleanInputView.setOnClickListener(null);
    cleanInputView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
