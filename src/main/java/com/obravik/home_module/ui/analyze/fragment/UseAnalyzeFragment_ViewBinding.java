/*
 * Binds the use analysis fragment's tab group, its two chart containers with their tip texts and a
 * no-data label, and wires clicks on two further views to the fragment's onDiffuse. The
 * constructor resolves every id under the given root view. Unbind nulls the six fields, removes
 * both click listeners and drops the fragment reference, and it throws if run twice.
 */
package com.obravik.home_module.ui.analyze.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class UseAnalyzeFragment_ViewBinding implements Unbinder {
  private UseAnalyzeFragment target;

  private View diffuseView;
  private View diffuse2View;

  public UseAnalyzeFragment_ViewBinding(final UseAnalyzeFragment target, View source) {
    this.target = target;

    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    // The field linTable is bound to the id lin_line, while linTable2 uses lin_chart2; the id, not
    // the field name, decides which view is found.
    target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_line, "field 'linTable'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.linTable2 = Utils.findRequiredViewAsType(source, R.id.lin_chart2, "field 'linTable2'", LinearLayout.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.lin_diffuse, "method 'onDiffuse'");
    diffuseView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // it after the current one, so a quick double tap, even across both views, calls onDiffuse
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDiffuse(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_diffuse2, "method 'onDiffuse'");
    diffuse2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDiffuse(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UseAnalyzeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTab = null;
    target.linTable = null;
    target.tvTip = null;
    target.linTable2 = null;
    target.tvTip2 = null;
    target.tvNoData = null;

    diffuseView.setOnClickListener(null);
    diffuseView = null;
    diffuse2View.setOnClickListener(null);
    diffuse2View = null;
  }
}
