/*
 * Binds the analysis screen's views to an OperationIndexAnalysisActivity and routes its user input
 * to the activity. There are four tabs, each made of a clickable container, a label and a plain
 * indicator view, and all four share onTabClick. A week-average label, a trend label and a share
 * container each have their own click handler. Two buttons report check changes through
 * onRadioCheck. The one-argument constructor binds against the decor view, and unbind clears
 * fields and listeners once.
 */
package com.obravik.home_module.ui.operationindexanalysis.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class OperationIndexAnalysisActivity_ViewBinding implements Unbinder {
  private OperationIndexAnalysisActivity target;

  /**
   * These nine views are held only so unbind can remove their listeners. Some of them, such as
   * radio1 and lin_share, have no field in the activity.
   */
  private View linTabOilView;
  private View linTabGarbageView;
  private View linTabMileView;
  private View linTabWorkView;
  private View tvWeekAvgView;
  private View radio1View;
  private View radio2View;
  private View tvSevenTrendView;
  private View linShareView;

  public OperationIndexAnalysisActivity_ViewBinding(OperationIndexAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist under source, or Utils throws IllegalStateException naming the quoted
   * field or method.
   */
  public OperationIndexAnalysisActivity_ViewBinding(final OperationIndexAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'radioGroup'", RadioGroup.class);
    // Each tab container is both a field and a click target. Because all four pass the clicked
    // view to onTabClick, the handler can tell the tabs apart, for example by id.
    view = Utils.findRequiredView(source, R.id.lin_tab_oil, "field 'linTabOil' and method 'onTabClick'");
    target.linTabOil = Utils.castView(view, R.id.lin_tab_oil, "field 'linTabOil'", LinearLayout.class);
    linTabOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    target.tvTabOil = Utils.findRequiredViewAsType(source, R.id.tv_tab_oil, "field 'tvTabOil'", TextView.class);
    // The indicator views are bound untyped, so any View subclass is accepted.
    target.viewTabOil = Utils.findRequiredView(source, R.id.view_tab_oil, "field 'viewTabOil'");
    view = Utils.findRequiredView(source, R.id.lin_tab_garbage, "field 'linTabGarbage' and method 'onTabClick'");
    target.linTabGarbage = Utils.castView(view, R.id.lin_tab_garbage, "field 'linTabGarbage'", LinearLayout.class);
    linTabGarbageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    target.tvTabGarbage = Utils.findRequiredViewAsType(source, R.id.tv_tab_garbage, "field 'tvTabGarbage'", TextView.class);
    target.viewTabGarbage = Utils.findRequiredView(source, R.id.view_tab_garbage, "field 'viewTabGarbage'");
    view = Utils.findRequiredView(source, R.id.lin_tab_mile, "field 'linTabMile' and method 'onTabClick'");
    target.linTabMile = Utils.castView(view, R.id.lin_tab_mile, "field 'linTabMile'", LinearLayout.class);
    linTabMileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    target.tvTabMile = Utils.findRequiredViewAsType(source, R.id.tv_tab_mile, "field 'tvTabMile'", TextView.class);
    target.viewTabMile = Utils.findRequiredView(source, R.id.view_tab_mile, "field 'viewTabMile'");
    view = Utils.findRequiredView(source, R.id.lin_tab_work, "field 'linTabWork' and method 'onTabClick'");
    target.linTabWork = Utils.castView(view, R.id.lin_tab_work, "field 'linTabWork'", LinearLayout.class);
    linTabWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    target.tvTabWork = Utils.findRequiredViewAsType(source, R.id.tv_tab_work, "field 'tvTabWork'", TextView.class);
    target.viewTabWork = Utils.findRequiredView(source, R.id.view_tab_work, "field 'viewTabWork'");
    // The week-average label is both a field and a click target; onWeekAvg receives no view.
    view = Utils.findRequiredView(source, R.id.tv_week_avg, "field 'tvWeekAvg' and method 'onWeekAvg'");
    target.tvWeekAvg = Utils.castView(view, R.id.tv_week_avg, "field 'tvWeekAvg'", TextView.class);
    tvWeekAvgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeekAvg();
      }
    });
    // The radio buttons report check changes rather than clicks, so they are cast to
    // CompoundButton; a view of another type throws ClassCastException. These callbacks are not
    // debounced, and they fire when a button becomes unchecked as well as when it becomes checked,
    // with isChecked telling the two apart.
    view = Utils.findRequiredView(source, R.id.radio1, "method 'onRadioCheck'");
    radio1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "method 'onRadioCheck'");
    radio2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    // The seven-day trend label and the share container are only click targets; the activity keeps
    // no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_seven_trend, "method 'onSevenTrend'");
    tvSevenTrendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSevenTrend();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share, "method 'onShare'");
    linShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
  }

  /**
   * The target field is cleared before the bound fields, so a repeated call fails at the null
   * check instead of nulling fields twice.
   */
  @Override
  public void unbind() {
    OperationIndexAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.radioGroup = null;
    target.linTabOil = null;
    target.tvTabOil = null;
    target.viewTabOil = null;
    target.linTabGarbage = null;
    target.tvTabGarbage = null;
    target.viewTabGarbage = null;
    target.linTabMile = null;
    target.tvTabMile = null;
    target.viewTabMile = null;
    target.linTabWork = null;
    target.tvTabWork = null;
    target.viewTabWork = null;
    target.tvWeekAvg = null;

    // Click listeners are removed with setOnClickListener(null). The two radio buttons are instead
    // cast back to CompoundButton and have their checked-change listeners cleared, since they
    // never had click listeners.
    linTabOilView.setOnClickListener(null);
    linTabOilView = null;
    linTabGarbageView.setOnClickListener(null);
    linTabGarbageView = null;
    linTabMileView.setOnClickListener(null);
    linTabMileView = null;
    linTabWorkView.setOnClickListener(null);
    linTabWorkView = null;
    tvWeekAvgView.setOnClickListener(null);
    tvWeekAvgView = null;
    ((CompoundButton) radio1View).setOnCheckedChangeListener(null);
    radio1View = null;
    ((CompoundButton) radio2View).setOnCheckedChangeListener(null);
    radio2View = null;
    tvSevenTrendView.setOnClickListener(null);
    tvSevenTrendView = null;
    linShareView.setOnClickListener(null);
    linShareView = null;
  }
}
